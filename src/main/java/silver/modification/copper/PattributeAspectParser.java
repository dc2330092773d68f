/*
 * Represents one parsed AGDcl declaration made of seven children: three keyword tokens, a
 * qualified attribute name, an action keyword, a block of action code and a semicolon.
 * initProductionAttributeDefinitions fills static tables shared by every instance with lazy
 * equations for unparse text, errors, defs, syntax AST entries, several locals, and the frame and
 * env handed down to the action code. A DecoratedNode supplies per-node context when these
 * equations are evaluated, so the tables must be initialised before any instance is decorated.
 * Nodes are built directly, through Factory from arrays, or by reify from reflected ASTs.
 */
package silver.modification.copper;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.TypeRep;

import core.Pcons;
import core.Phead;
import core.Pnull;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.concrete_syntax.CAsyntaxAst;
import silver.definition.concrete_syntax.ast.PsyntaxParserAttributeAspect;
import silver.definition.core.NAGDcl;
import silver.definition.core.NQName;
import silver.definition.core.TAspect_kwd;
import silver.definition.core.TAttribute_kwd;
import silver.definition.core.TSemi_t;
import silver.definition.env.CAdefs;
import silver.definition.env.NDclInfo;
import silver.definition.env.PnewScopeEnv;
import silver.definition.env.PsearchEnvTree;
import silver.definition.flow.driver.PconstructAnonymousGraph;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * All attribute tables below are static, so one set of equations serves every node of this
 * production, and node-specific values come only from the DecoratedNode passed to each eval.
 */
public final class PattributeAspectParser extends NAGDcl {
  /**
   * Each index constant is a child's position in the constructor, in childTypes, in getChild and
   * in the context.childDecorated calls; for example i_a = 3 selects the QName and i_acode = 5
   * selects the action code.
   */
  public static final int i__G_6 = 0;
  public static final int i__G_5 = 1;
  public static final int i__G_4 = 2;
  public static final int i_a = 3;
  public static final int i__G_2 = 4;
  public static final int i_acode = 5;
  public static final int i__G_0 = 6;
  /**
   * The order here must match the constructor parameters and the index constants, or type checks
   * and reflection would pair children with the wrong types.
   */
  public static final Class<?>[] childTypes = {TAspect_kwd.class, TParser_kwd.class, TAttribute_kwd.class, NQName.class, TAction_kwd.class, NActionCode_c.class, TSemi_t.class};
  /**
   * Local attribute ids from Init index localAttributes, localInheritedAttributes and occurs_local
   * alike, so all three are sized by this one count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_modification_copper_attributeAspectParser;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized by the AGDcl inherited count; because hasForward returns false, entries here are read
   * only through getForwardInheritedAttributes.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAGDcl.num_inh_attrs];
  /**
   * Indexed by AGDcl synthesized attribute ids; the slots used by this production are set in
   * initProductionAttributeDefinitions.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAGDcl.num_syn_attrs];
  /**
   * One slot per child, but only the children that receive inherited equations get an inner array.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[7][];
  
  static {
    // Only the QName child and the action code child get arrays, so getChildInheritedAttributes
    // returns null for the keyword and semicolon positions 0, 1, 2, 4 and 6.
    childInheritedAttributes[3] = new common.Lazy[NQName.num_inh_attrs];
    // Holds the frame and env equations defined for the action code child.
    childInheritedAttributes[5] = new common.Lazy[NActionCode_c.num_inh_attrs];
  }
  
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * Each child field starts as whatever the constructor received and is overwritten with the
   * demanded value on first access through its getter.
   */
  private Object child_aspectKwd;
  private Object child_parserKwd;
  private Object child_attributeKwd;
  private Object child_attrName;
  private Object child_actionKwd;
  private Object child_actionCode;
  private Object child_semi;
  
  /**
   * Children are stored as given, without forcing, so a child passed as a thunk is evaluated only
   * when its getter runs; the location annotation goes to NAGDcl.
   */
  public PattributeAspectParser(final Object _ch_i_aspectKwd, final Object _ch_i_parserKwd, final Object _ch_i_attributeKwd, final Object _ch_i_attrName, final Object _ch_i_actionKwd, final Object _ch_i_actionCode, final Object _ch_i_semi, final Object _childAnno_core_location) {
    super(_childAnno_core_location);
    child_aspectKwd = _ch_i_aspectKwd;
    child_parserKwd = _ch_i_parserKwd;
    child_attributeKwd = _ch_i_attributeKwd;
    child_attrName = _ch_i_attrName;
    child_actionKwd = _ch_i_actionKwd;
    child_actionCode = _ch_i_actionCode;
    child_semi = _ch_i_semi;
  }
  
  /**
   * Assigning the result of demand back to the field means the cast and later calls reuse the
   * evaluated child rather than forcing it again.
   */
  public final TAspect_kwd getChild__G_6() {
    child_aspectKwd = common.Util.demand(child_aspectKwd);
    return (TAspect_kwd)child_aspectKwd;
  }
  
  public final TParser_kwd getChild__G_5() {
    child_parserKwd = common.Util.demand(child_parserKwd);
    return (TParser_kwd)child_parserKwd;
  }
  
  public final TAttribute_kwd getChild__G_4() {
    child_attributeKwd = common.Util.demand(child_attributeKwd);
    return (TAttribute_kwd)child_attributeKwd;
  }
  
  /**
   * The attribute name child, read as child index 3 by the equations below.
   */
  public final NQName getChild_a() {
    child_attrName = common.Util.demand(child_attrName);
    return (NQName)child_attrName;
  }
  
  public final TAction_kwd getChild__G_2() {
    child_actionKwd = common.Util.demand(child_actionKwd);
    return (TAction_kwd)child_actionKwd;
  }
  
  /**
   * The action code child, read as child index 5; its errors, defs, flowDefs and actionCode feed
   * this node's attributes.
   */
  public final NActionCode_c getChild_acode() {
    child_actionCode = common.Util.demand(child_actionCode);
    return (NActionCode_c)child_actionCode;
  }
  
  public final TSemi_t getChild__G_0() {
    child_semi = common.Util.demand(child_semi);
    return (TSemi_t)child_semi;
  }
  
  /**
   * Forces the child at index 0 to 6 through its typed getter; any other index yields null rather
   * than throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0:
        return this.getChild__G_6();
      case 1:
        return this.getChild__G_5();
      case 2:
        return this.getChild__G_4();
      case 3:
        return this.getChild_a();
      case 4:
        return this.getChild__G_2();
      case 5:
        return this.getChild_acode();
      case 6:
        return this.getChild__G_0();
      default: return null;
    }
  }
  
  /**
   * Returns the stored field without forcing it, so the result may still be unevaluated or may
   * already be the demanded value if a getter ran earlier.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return child_aspectKwd;
      case 1:
        return child_parserKwd;
      case 2:
        return child_attributeKwd;
      case 3:
        return child_attrName;
      case 4:
        return child_actionKwd;
      case 5:
        return child_actionCode;
      case 6:
        return child_semi;
      default: return null;
    }
  }
  
  /**
   * Must stay equal to the length of childTypes and the cases handled by getChild.
   */
  public final int getNumberOfChildren() {
    return 7;
  }
  
  /**
   * attrRef indexes the shared table directly, so an id outside the array throws
   * ArrayIndexOutOfBoundsException and a slot with no equation yields null.
   */
  public common.Lazy getSynthesized(final int attrRef) {
    return synthesizedAttributes[attrRef];
  }
  
  public common.Lazy[] getLocalInheritedAttributes(final int attrRef) {
    return localInheritedAttributes[attrRef];
  }
  
  /**
   * Returns null for children without an inherited-attribute array, as set up in the static block.
   */
  public common.Lazy[] getChildInheritedAttributes(final int childIndex) {
    return childInheritedAttributes[childIndex];
  }
  
  /**
   * Paired with evalForward: since this reports no forward, callers are not expected to ask for
   * one.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  
  public Node evalForward(final common.DecoratedNode context) {
    // Reached only if forwarding were requested despite hasForward returning false, so it fails
    // loudly with an internal error.
    throw new common.exceptions.SilverInternalError("Production silver:modification:copper:attributeAspectParser erroneously claimed to forward");
  }
  
  public common.Lazy getForwardInheritedAttributes(final int attrRef) {
    return forwardInheritedAttributes[attrRef];
  }
  
  public common.Lazy getLocal(final int attrRef) {
    return localAttributes[attrRef];
  }
  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int attrRef) {
    return occurs_local[attrRef];
  }
  
  public String getName() {
    return "silver:modification:copper:attributeAspectParser";
  }
  
  /**
   * Each child's runtime type is unified with its expected base type in child order; a failed
   * unification or any SilverException is rewrapped in a TraceException naming the child, so the
   * first mismatching child stops the check.
   */
  @Override
  public final BaseTypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Aspect_kwd"), common.Reflection.getType(this.getChild__G_6()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_6' of production 'silver:modification:copper:attributeAspectParser'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:modification:copper:Parser_kwd"), common.Reflection.getType(this.getChild__G_5()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:modification:copper:attributeAspectParser'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Attribute_kwd"), common.Reflection.getType(this.getChild__G_4()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:modification:copper:attributeAspectParser'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:QName", new TypeRep[] {  }), common.Reflection.getType(this.getChild_a()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:modification:copper:attributeAspectParser'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:modification:copper:Action_kwd"), common.Reflection.getType(this.getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:modification:copper:attributeAspectParser'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:modification:copper:ActionCode_c", new TypeRep[] {  }), common.Reflection.getType(this.getChild_acode()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'acode' of production 'silver:modification:copper:attributeAspectParser'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Semi_t"), common.Reflection.getType(this.getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:modification:copper:attributeAspectParser'", e);
    }
    // Only reached after all seven children unify, giving the fixed result type AGDcl.
    return new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[] {  });
  }
  
  /**
   * Installs every equation for this production into the static tables; it must run before any
   * node of this production is decorated, since the getters only read the tables.
   */
  static void initProductionAttributeDefinitions() {
    // Builds the unparse text by concatenation, e.g. name "foo" and action code unparse "{ x = 1;
    // }" give "aspect parser attribute foo action { x = 1; } ;".
    synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_AGDcl] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return new StringCatter(new StringCatter("aspect parser attribute "), new StringCatter((StringCatter)context.childDecorated(i_a).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_QName), new StringCatter(new StringCatter(" action "), new StringCatter((StringCatter)context.childDecorated(i_acode).synthesized(Init.silver_langutil_unparse__ON__silver_modification_copper_ActionCode_c), new StringCatter(" ;")))));
      }
    };
    // fName is found by looking the name child up, taking the dcl of that lookup, decorating that
    // DclInfo with this context and no inherited attributes, and reading its fullName.
    localAttributes[Init.fName__ON__silver_modification_copper_attributeAspectParser] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return (StringCatter)((NDclInfo)((DecoratedNode)context.childDecorated(i_a).synthesized(silver.definition.core.Init.silver_definition_core_lookupValue__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_definition_env_dcl__ON__silver_definition_core_QNameLookup)).decorate(context, (common.Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_DclInfo);
      }
    };
    // The defs slot is a collection attribute shared with other productions of AGDcl, so it is
    // created only if still empty; here its base is the empty list, so this declaration adds no
    // definitions of its own.
    if (synthesizedAttributes[silver.definition.core.Init.silver_definition_env_defs__ON__silver_definition_core_AGDcl] == null)
      synthesizedAttributes[silver.definition.core.Init.silver_definition_env_defs__ON__silver_definition_core_AGDcl] = new CAdefs(silver.definition.core.Init.silver_definition_env_defs__ON__silver_definition_core_AGDcl);
    ((CollectionAttribute)synthesizedAttributes[silver.definition.core.Init.silver_definition_env_defs__ON__silver_definition_core_AGDcl]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return ConsCell.nil;
      }
    });
    // Same create-if-empty rule for errors; this piece contributes the undefined-attribute check
    // described below.
    if (synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] == null)
      synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] = new CAerrors(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl);
    ((CollectionAttribute)synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl]).addPiece(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Pnull tests the dcls list of the name lookup; an empty list yields a one-element list
        // holding an error, and a non-empty list yields nil, so exactly zero or one error comes
        // from this piece.
        return (Pnull.invoke(new common.Thunk(new common.Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return (ConsCell)((DecoratedNode)context.childDecorated(i_a).synthesized(silver.definition.core.Init.silver_definition_core_lookupValue__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_definition_core_dcls__ON__silver_definition_core_QNameLookup);
          }
        })).booleanValue()) ? Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return new Perr(new common.Thunk(new common.Thunk.Evaluable() {
              @Override
              public final Object eval() {
                // The error is placed at the location annotation of the undecorated name child,
                // pointing at the name rather than the whole declaration.
                return ((NQName)context.childDecorated(i_a).undecorate()).getAnno_core_location();
              }
            }), new common.Thunk(new common.Thunk.Evaluable() {
              @Override
              public final Object eval() {
                // Message text built from the name, e.g. name "foo" gives "Undefined attribute
                // 'foo'.".
                return new StringCatter(new StringCatter("Undefined attribute '"), new StringCatter((StringCatter)context.childDecorated(i_a).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_QName), new StringCatter("'.")));
              }
            }));
          }
        }), ConsCell.nil) : ConsCell.nil;
      }
    });
    // The second null check finds the slot already created above, so the base and the piece land
    // on the same CAerrors object; the base is the action code's own error list.
    if (synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] == null)
      synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] = new CAerrors(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl);
    ((CollectionAttribute)synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return (ConsCell)context.childDecorated(i_acode).synthesized(Init.silver_langutil_errors__ON__silver_modification_copper_ActionCode_c);
      }
    });
    // myFlow searches the environment tree of compiled grammars for this node's grammarName, takes
    // the first match with Phead, and reads its grammarFlowTypes.
    localAttributes[Init.myFlow__ON__silver_modification_copper_attributeAspectParser] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return ((DecoratedNode)Phead.invoke(new common.Thunk(new common.Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return PsearchEnvTree.invoke(context.contextInheritedLazy(silver.definition.core.Init.silver_definition_core_grammarName__ON__silver_definition_core_AGDcl), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_compiledGrammars__ON__silver_definition_core_AGDcl));
          }
        }))).inherited(silver.driver.util.Init.silver_definition_env_grammarFlowTypes__ON__silver_driver_util_RootSpec);
      }
    };
    // myProds repeats the same search as myFlow but reads productionFlowGraphs from the first
    // matching root.
    localAttributes[Init.myProds__ON__silver_modification_copper_attributeAspectParser] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return ((DecoratedNode)Phead.invoke(new common.Thunk(new common.Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return PsearchEnvTree.invoke(context.contextInheritedLazy(silver.definition.core.Init.silver_definition_core_grammarName__ON__silver_definition_core_AGDcl), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_compiledGrammars__ON__silver_definition_core_AGDcl));
          }
        }))).inherited(silver.driver.util.Init.silver_definition_env_productionFlowGraphs__ON__silver_driver_util_RootSpec);
      }
    };
    // myFlowGraph is built from the action code's flowDefs, the outer env and the two locals
    // above, all passed lazily, so nothing is computed until the graph is demanded.
    localAttributes[Init.myFlowGraph__ON__silver_modification_copper_attributeAspectParser] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return PconstructAnonymousGraph.invoke(context.childDecoratedSynthesizedLazy(i_acode, Init.silver_definition_flow_env_flowDefs__ON__silver_modification_copper_ActionCode_c), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_AGDcl), context.localAsIsLazy(Init.myProds__ON__silver_modification_copper_attributeAspectParser), context.localAsIsLazy(Init.myFlow__ON__silver_modification_copper_attributeAspectParser));
      }
    };
    // The action code's frame wraps myFlowGraph in a PactionContext; the graph is taken decorated
    // from the local and then undecorated before wrapping.
    childInheritedAttributes[5][Init.silver_definition_core_frame__ON__silver_modification_copper_ActionCode_c] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return new PactionContext(common.Thunk.transformUndecorate(context.localDecoratedLazy(Init.myFlowGraph__ON__silver_modification_copper_attributeAspectParser)));
      }
    };
    // The action code sees its own defs in a new scope over the outer env; both arguments are
    // lazy, so the child's defs can be read while its env is still being supplied.
    childInheritedAttributes[5][Init.silver_definition_env_env__ON__silver_modification_copper_ActionCode_c] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return PnewScopeEnv.invoke(context.childDecoratedSynthesizedLazy(i_acode, Init.silver_definition_env_defs__ON__silver_modification_copper_ActionCode_c), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_AGDcl));
      }
    };
    // The syntaxAst collection gets a base of one element: a PsyntaxParserAttributeAspect pairing
    // the attribute's full name with the action code's actionCode value.
    if (synthesizedAttributes[silver.definition.concrete_syntax.Init.silver_definition_concrete_syntax_syntaxAst__ON__silver_definition_core_AGDcl] == null)
      synthesizedAttributes[silver.definition.concrete_syntax.Init.silver_definition_concrete_syntax_syntaxAst__ON__silver_definition_core_AGDcl] = new CAsyntaxAst(silver.definition.concrete_syntax.Init.silver_definition_concrete_syntax_syntaxAst__ON__silver_definition_core_AGDcl);
    ((CollectionAttribute)synthesizedAttributes[silver.definition.concrete_syntax.Init.silver_definition_concrete_syntax_syntaxAst__ON__silver_definition_core_AGDcl]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return new PsyntaxParserAttributeAspect(context.localAsIsLazy(Init.fName__ON__silver_modification_copper_attributeAspectParser), context.childDecoratedSynthesizedLazy(i_acode, Init.silver_modification_copper_actionCode__ON__silver_modification_copper_ActionCode_c));
          }
        }), ConsCell.nil);
      }
    });
  }
  
  /**
   * Rebuilds a node from reflected ASTs after checking, in order, the result type, the child count
   * and the annotation names, then reifies each child against its expected type.
   */
  public static PattributeAspectParser reify(final TypeRep reifiedType, final NAST[] childASTs, final String[] annoNames, final NAST[] annoASTs) {
    // The length check runs only when Java assertions are enabled.
    assert annoNames.length == annoASTs.length;
    int loc = 0;
    
    TypeRep givenType = new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[] {  });
    // The requested type must unify with AGDcl, otherwise reify reports both types in a
    // SilverError.
    if (!TypeRep.unify(reifiedType, givenType))
      throw new common.exceptions.SilverError("reify is constructing " + reifiedType.toString() + ", but found " + givenType.toString() + " production silver:modification:copper:attributeAspectParser AST.");
    // Exactly seven child ASTs are accepted, matching getNumberOfChildren.
    if (childASTs.length != 7)
      throw new common.exceptions.SilverError("Production silver:modification:copper:attributeAspectParser expected 7 child(ren), but got " + childASTs.length + ".");
    String[] expectedAnnotations = {  "core:location" };
    // The annotation names must equal exactly ["core:location"] in content and order; a missing,
    // extra or renamed annotation is rejected.
    if (!Arrays.equals(annoNames, expectedAnnotations))
      throw new common.exceptions.SilverError("Production silver:modification:copper:attributeAspectParser expected " + common.Util.namesToString(expectedAnnotations, "no") + " annotation(s), but got " + common.Util.namesToString(annoNames, "none") + ".");
    // Each child is reified with its expected type; a failure is rewrapped with the production
    // name, child name, total count 7 and the child's index, e.g. index 3 for a.
    Object child__G_6 = null;
    try {
      child__G_6 = common.Reflection.reify(new BaseTypeRep("silver:definition:core:Aspect_kwd"), childASTs[0]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:modification:copper:attributeAspectParser", "_G_6", 7, 0, e);
    }
    Object child__G_5 = null;
    try {
      child__G_5 = common.Reflection.reify(new BaseTypeRep("silver:modification:copper:Parser_kwd"), childASTs[1]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:modification:copper:attributeAspectParser", "_G_5", 7, 1, e);
    }
    Object child__G_4 = null;
    try {
      child__G_4 = common.Reflection.reify(new BaseTypeRep("silver:definition:core:Attribute_kwd"), childASTs[2]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:modification:copper:attributeAspectParser", "_G_4", 7, 2, e);
    }
    Object child_a = null;
    try {
      child_a = common.Reflection.reify(new BaseTypeRep("silver:definition:core:QName", new TypeRep[] {  }), childASTs[3]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:modification:copper:attributeAspectParser", "a", 7, 3, e);
    }
    Object child__G_2 = null;
    try {
      child__G_2 = common.Reflection.reify(new BaseTypeRep("silver:modification:copper:Action_kwd"), childASTs[4]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:modification:copper:attributeAspectParser", "_G_2", 7, 4, e);
    }
    Object child_acode = null;
    try {
      child_acode = common.Reflection.reify(new BaseTypeRep("silver:modification:copper:ActionCode_c", new TypeRep[] {  }), childASTs[5]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:modification:copper:attributeAspectParser", "acode", 7, 5, e);
    }
    Object child__G_0 = null;
    try {
      child__G_0 = common.Reflection.reify(new BaseTypeRep("silver:definition:core:Semi_t"), childASTs[6]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:modification:copper:attributeAspectParser", "_G_0", 7, 6, e);
    }
    
    Object anno_core_location = null;
    try {
      // annoASTs[0] is safe to read here because the earlier check proved annoNames has one entry
      // and the assert expects annoASTs to match its length.
      anno_core_location = common.Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[] {  }), annoASTs[0]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:modification:copper:attributeAspectParser", "core:location", e);
    }
    
    // Children are passed in constructor order, already reified, so the getters' demand calls act
    // on values rather than pending thunks.
    return new PattributeAspectParser(child__G_6, child__G_5, child__G_4, child_a, child__G_2, child_acode, child__G_0, anno_core_location);
  }
  
  /**
   * A single shared factory instance for building nodes of this production from arrays.
   */
  public static final NodeFactory<NAGDcl> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NAGDcl> {
    @Override
    public final NAGDcl invoke(final Object[] children, final Object[] annotations) {
      // Reads children[0] to children[6] and annotations[0] positionally, so the arrays must
      // follow the constructor order and hold at least seven children and one annotation.
      return new PattributeAspectParser(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
    }
    
    @Override
    public final FunctionTypeRep getType() {
      // The signature must list the same child types as childTypes and getType, and the annotation
      // "core:location" maps to the core:location value passed to the constructor.
      return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[] {  }), new TypeRep[] {
        new BaseTypeRep("silver:definition:core:Aspect_kwd"), 
        new BaseTypeRep("silver:modification:copper:Parser_kwd"), 
        new BaseTypeRep("silver:definition:core:Attribute_kwd"), 
        new BaseTypeRep("silver:definition:core:QName", new TypeRep[] {  }), 
        new BaseTypeRep("silver:modification:copper:Action_kwd"), 
        new BaseTypeRep("silver:modification:copper:ActionCode_c", new TypeRep[] {  }), 
        new BaseTypeRep("silver:definition:core:Semi_t"), 
      }, new String[] {
        "core:location", 
      }, new TypeRep[] {
        new BaseTypeRep("core:Location", new TypeRep[] {  }), 
      });
    }
    
    @Override
    public final String toString() {
      // Returns the same production name as getName, so printed factories and nodes name the
      // production identically.
      return "silver:modification:copper:attributeAspectParser";
    }
  }
}
