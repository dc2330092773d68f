/*
 * Defines a syntax-tree node for a lexer-class modifier whose only child, acode, is a String of
 * disambiguation code. Each instance stores just that child. The attribute equations live in
 * static Lazy tables that initProductionAttributeDefinitions fills, and those tables are shared by
 * all instances. Local terms finds the class's terminals from the inherited className and
 * classTerminals. Local funName builds a function name from className. Local syntaxDcl combines
 * both with the code into a disambiguation group, and that group becomes the base of the
 * disambiguationClasses collection. reify and Factory build nodes from ASTs or from argument
 * arrays.
 */
package silver.definition.concrete_syntax.ast;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.Pcons;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.env.PsearchEnvTree;

public final class PlexerClassDisambiguate extends NSyntaxLexerClassModifier {
  /**
   * Index of the acode child, matching case 0 in getChild and getChildLazy.
   */
  public static final int i_acode = 0;
  /**
   * Runtime class of each child by position; the only child is expected to be a StringCatter.
   */
  public static final Class<?>[] childTypes = {StringCatter.class};
  /**
   * The static tables below are indexed by Init constants and shared by every instance, so
   * per-node state lives only in child_acode.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_definition_concrete_syntax_ast_lexerClassDisambiguate;
  public static final String[] occurs_local = new String[PlexerClassDisambiguate.num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NSyntaxLexerClassModifier.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NSyntaxLexerClassModifier.num_syn_attrs];
  /**
   * One row per child; the inner arrays are not allocated in this file.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[PlexerClassDisambiguate.num_local_attrs];
  /**
   * The writes in initProductionAttributeDefinitions index into the syntaxDcl row, so that row
   * must already hold an array when they run.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[PlexerClassDisambiguate.num_local_attrs][];
  /**
   * Holds either the value passed to the constructor or, after getChild_acode runs, whatever
   * Util.demand returned for it.
   */
  private Object child_acode;

  public PlexerClassDisambiguate(final Object c_acode) {
    super();
    this.child_acode = c_acode;
  }

  public final StringCatter getChild_acode() {
    // The demanded value is written back to the field, so later calls return it without demanding
    // again.
    return (StringCatter)(this.child_acode = Util.demand(this.child_acode));
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    // getChild returns the demanded child; any index other than 0 gives null.
    case 0: return this.getChild_acode();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    // Returns the stored child without demanding it, which may be the unevaluated value.
    case 0: return this.child_acode;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public boolean hasForward() {
    // This production defines all its attributes itself, so evalForward is not expected to be
    // reached.
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:definition:concrete_syntax:ast:lexerClassDisambiguate erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PlexerClassDisambiguate.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:definition:concrete_syntax:ast:lexerClassDisambiguate";
  }

  @Override
  public final BaseTypeRep getType() {
    try {
      // Checks that the demanded child's runtime type unifies with String; any SilverException,
      // including a failed unification, is rethrown wrapped with the child and production names.
      if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_acode()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException ex) {
      throw new TraceException("While constructing type of child 'acode' of production 'silver:definition:concrete_syntax:ast:lexerClassDisambiguate'", ex);
    }

    return new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxLexerClassModifier", new TypeRep[0]);
  }

  static void initProductionAttributeDefinitions() {
    // Local terms: searchEnvTree called with the inherited className and classTerminals, both
    // passed lazily.
    PlexerClassDisambiguate.localAttributes[Init.terms__ON__silver_definition_concrete_syntax_ast_lexerClassDisambiguate] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          // return
          return PsearchEnvTree.invoke(

              // term className
              context.contextInheritedLazy(Init.silver_definition_concrete_syntax_ast_className__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier),

              // term classTerminals
              context.contextInheritedLazy(Init.silver_definition_concrete_syntax_ast_classTerminals__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier)

            ); // invoke
        } // eval
      };  // Lazy
    // Local funName: "disambiguate_" joined to makeCopperName(className); if makeCopperName
    // returned "Kw", the name would be "disambiguate_Kw".
    PlexerClassDisambiguate.localAttributes[Init.funName__ON__silver_definition_concrete_syntax_ast_lexerClassDisambiguate] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          // return
          return new StringCatter(
              // text "disambiguate_"
              new StringCatter("disambiguate_"),

              // makeCopperName(term className)
              PmakeCopperName.invoke(context.contextInheritedLazy(Init.silver_definition_concrete_syntax_ast_className__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier))

            ); // text
        } // eval
      };  // Lazy
    // Local syntaxDcl: a disambiguation group built from funName, terms, the constant true and a
    // lazily built code string; funName and terms are passed as-is and lazily, not decorated.
    PlexerClassDisambiguate.localAttributes[Init.syntaxDcl__ON__silver_definition_concrete_syntax_ast_lexerClassDisambiguate] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          // return
          return new PsyntaxDisambiguationGroup(
              // local funName
              context.localAsIsLazy(Init.funName__ON__silver_definition_concrete_syntax_ast_lexerClassDisambiguate),

              // local terms
              context.localAsIsLazy(Init.terms__ON__silver_definition_concrete_syntax_ast_lexerClassDisambiguate),

              // true
              true,

              // disambiguation code
              new Thunk(new Thunk.Evaluable() {
                  // The generated Java first builds shiftableList by consing each index from
                  // nextMember over shiftable onto the front, which reverses the order (indices 2
                  // then 5 give the list 5, 2). The raw acode child and a newline come after it,
                  // so that code can use shiftableList.
                  @Override
                  public final Object eval() {
                    // return
                    return new StringCatter(
                        // text building shiftableList
                        new StringCatter("\ncommon.ConsCell tempShiftableList = common.ConsCell.nil;\nfor (int i = nextMember(0, shiftable); i >= 0; i = nextMember(i+1, shiftable)) {\n\ttempShiftableList = new common.ConsCell(i, tempShiftableList);\n}\nfinal common.ConsCell shiftableList = tempShiftableList;\n"),

                        // childValue acode
                        new StringCatter((StringCatter)context.childAsIs(0), new StringCatter("\n"))
                      ); // text
                  } // eval
                })
            ); // PsyntaxDisambiguationGroup
        } // eval
      };  // Lazy
    // syntaxDcl's cstEnv is this node's own inherited cstEnv, passed through unchanged.
    PlexerClassDisambiguate.localInheritedAttributes[Init.syntaxDcl__ON__silver_definition_concrete_syntax_ast_lexerClassDisambiguate][Init.silver_definition_concrete_syntax_ast_cstEnv__ON__silver_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          // return
          return context.inherited(Init.silver_definition_concrete_syntax_ast_cstEnv__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
        } // eval
      };  // Lazy
    // syntaxDcl's containingGrammar is likewise copied from this node's inherited
    // containingGrammar.
    PlexerClassDisambiguate.localInheritedAttributes[Init.syntaxDcl__ON__silver_definition_concrete_syntax_ast_lexerClassDisambiguate][Init.silver_definition_concrete_syntax_ast_containingGrammar__ON__silver_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          // return
          return (StringCatter)context.inherited(Init.silver_definition_concrete_syntax_ast_containingGrammar__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
        } // eval
      };  // Lazy
    // Creates the collection attribute only if the slot is empty, so an instance already installed
    // is kept and only its base is set below.
    if(PlexerClassDisambiguate.synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_disambiguationClasses__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier] == null) {
      ((Object[])PlexerClassDisambiguate.synthesizedAttributes)[Init.silver_definition_concrete_syntax_ast_disambiguationClasses__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = new CAdisambiguationClasses(Init.silver_definition_concrete_syntax_ast_disambiguationClasses__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier);

    }
    ((CollectionAttribute)PlexerClassDisambiguate.synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_disambiguationClasses__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier]).setBase(
        new Lazy() {
          // Base value is a one-element list holding the decorated syntaxDcl, which therefore sees
          // the two inherited attributes set above.
          @Override
          public final Object eval(final DecoratedNode context) {
            // return
            return Pcons.invoke(

                // local syntaxDcl
                context.localDecoratedLazy(Init.syntaxDcl__ON__silver_definition_concrete_syntax_ast_lexerClassDisambiguate),

                // empty list
                ConsCell.nil

              ); // Pcons
          } // eval
        }); // base
  } // initProductionAttributeDefinitions

  public static PlexerClassDisambiguate reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Runs only when Java assertions are enabled; the checks below run always.
    assert(annotationNames.length == annotationASTs.length);

    // Check that the type we're going to try to reify is a supertype of what this production actually constructs
    {
      final TypeRep givenType = new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxLexerClassModifier", new TypeRep[0]);
      // resultType must unify with SyntaxLexerClassModifier, the type this production builds;
      // otherwise reify fails with both types in the message.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:concrete_syntax:ast:lexerClassDisambiguate AST.");
      }
    }

    // Exactly one child AST is accepted, for acode.
    if(childASTs.length != 1) {
      throw new SilverError("Production silver:definition:concrete_syntax:ast:lexerClassDisambiguate expected 1 child(ren), but got " + childASTs.length + ".");
    }
    {
      // No annotations are expected, so annotationNames must be an empty array.
      final String[] expectedAnnotationNames = {
      };
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:definition:concrete_syntax:ast:lexerClassDisambiguate expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
    }

    // Reify children
    Object c_acode = null;
    try {
      // The single child AST is reified as a String; a failure is rethrown naming the production,
      // the child acode, the child count 1 and the index 0.
      c_acode = Reflection.reify(new BaseTypeRep("String"), childASTs[0]);
    } catch (SilverException ex) {
      throw new ChildReifyTraceException("silver:definition:concrete_syntax:ast:lexerClassDisambiguate", "acode", 1, 0, ex);
    }

    // The reified value is passed to the constructor as-is.
    return new PlexerClassDisambiguate(
        c_acode
      ); // PlexerClassDisambiguate

  } // reify

  /**
   * Shared factory for building this production from an argument array.
   */
  public static final NodeFactory<NSyntaxLexerClassModifier> factory = new Factory();

  public static final class Factory extends NodeFactory<NSyntaxLexerClassModifier> {
    public Factory() { super(); }
  
    @Override
    public final NSyntaxLexerClassModifier invoke(final Object[] children, final Object[] annotations) {
      // Uses children[0] as acode; annotations are ignored, since the production takes none.
      return new PlexerClassDisambiguate(children[0]);
    }
  
    @Override
    public final FunctionTypeRep getType() {
      // Reports the type String -> SyntaxLexerClassModifier with no annotation names or annotation
      // types.
      return new FunctionTypeRep(new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxLexerClassModifier", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("String")}, new String[] {}, new TypeRep[] {});
    }

    @Override
    public final String toString() {
      return "silver:definition:concrete_syntax:ast:lexerClassDisambiguate";
    }
  }
}
