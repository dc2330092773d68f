/*
 * Defines the tree node for a lexer-class modifier built from a disambiguation keyword child and
 * an action-code child, and the equations for the attributes it defines. Children are stored as
 * given and forced on first typed access. The attribute equations live in static tables shared by
 * every instance, and those tables hold nulls until initProductionAttributeDefinitions fills them.
 * Locals myFlow and myProds look up flow data for the current grammar and feed myFlowGraph, which
 * becomes the action code's frame. reify and Factory build nodes from an AST or from argument
 * arrays.
 */
package silver.modification.copper;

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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.Pappend;
import core.Pcons;
import core.Phead;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.concrete_syntax.ast.PlexerClassDisambiguate;
import silver.definition.env.PnewScopeEnv;
import silver.definition.env.PsearchEnvTree;
import silver.definition.flow.driver.PconstructAnonymousGraph;

public final class PlexerClassModifierDisambiguate extends NLexerClassModifier {
  // Class metadata
  public static final int i__G_1 = 0;
  public static final int i_acode = 1;
  /**
   * Ordered to match the index constants i__G_1 (0) and i_acode (1), so childTypes[i_acode] is the
   * action-code type.
   */
  public static final Class<?> [] childTypes = { TDisambiguation_kwd.class, NActionCode_c.class };

  /**
   * Sized by Init, and used below to size both local attribute tables so every local key is a
   * valid index.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_modification_copper_lexerClassModifierDisambiguate;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[]           synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child, but only row 1 (acode) is allocated; row 0 stays null because no inherited
   * equations are given to the keyword child, so getChildInheritedAttributes(0) returns null.
   */
  public static final Lazy[][] childInheritedAttributes   = new Lazy[2][];
  static {
    childInheritedAttributes[1] = new Lazy[NActionCode_c.num_inh_attrs];
  }
  public static final Lazy[] localAttributes          = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes   = new Lazy[num_local_attrs][];
  
  // Child values{{{
  private Object disambiguation;
  private Object actionCode;
  // Child access{{{
  public final TDisambiguation_kwd getChild__G_1() {
    // The field is overwritten with the demanded value, so later calls reuse it instead of
    // demanding the original again.
    return (TDisambiguation_kwd) (disambiguation = Util.demand(disambiguation));
  }
  public final NActionCode_c getChild_acode() {
    return (NActionCode_c) (actionCode = Util.demand(actionCode));
  }
  public Object getChild(final int index) {
    switch(index) {
    case i__G_1: return getChild__G_1();
    case i_acode: return getChild_acode();
    // An out-of-range index yields null rather than an exception.
    default: return null;
    }
  }
  /**
   * Returns whatever is stored, forced or not, without demanding it.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
    case i__G_1: return disambiguation;
    case i_acode: return actionCode;
    default: return null;
    }
  }
  public final int getNumberOfChildren() { return 2; }

  // Constructor {{{ 
  public PlexerClassModifierDisambiguate(final Object __tmp_disambiguation, final Object __tmp_actionCode, final Object annotation_core_location) {
    super(annotation_core_location);
    this.disambiguation = __tmp_disambiguation;
    this.actionCode = __tmp_actionCode;
  }

  //}}}

  // Attribute access{{{
  public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

  // Constructor and reference for forwarding{{{
  public boolean hasForward() { return false; }
  /**
   * hasForward returns false, so decoration should never reach this; reaching it means the
   * forwarding claim and the call disagree.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:modification:copper:lexerClassModifierDisambiguate erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
  // }}}

  // Occurs access {{{
  public Lazy getLocal(final int key) { return localAttributes[key]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
//}}}

  // Misc.
  public String getName() { return "silver:modification:copper:lexerClassModifierDisambiguate"; }

  //}}}

  // Type information{{{
  public final BaseTypeRep getType() {
    // Checks each child's actual type against its declared type; a failed unification is raised as
    // an internal error and wrapped in a TraceException that names the child.
    try {
      final TypeRep rt = Reflection.getType(getChild__G_1());
      if (!TypeRep.unify(
            new BaseTypeRep("silver:modification:copper:Disambiguation_kwd")
            , rt)
         )
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException se) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:modification:copper:lexerClassModifierDisambiguate'", se);
    }
    try {
      final TypeRep rt = Reflection.getType(getChild_acode());
      if (!TypeRep.unify(
            new BaseTypeRep("silver:modification:copper:ActionCode_c", new TypeRep[0])
            , rt)
         )
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException se) {
      throw new TraceException("While constructing type of child 'acode' of production 'silver:modification:copper:lexerClassModifierDisambiguate'", se);
    }
    return new BaseTypeRep("silver:modification:copper:LexerClassModifier", new TypeRep[0]);
  }
  // }}}

  
  // Definitions of attribute equations for this production

  static void initProductionAttributeDefinitions() {
    // Attribute definitions{{{
synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_modification_copper_LexerClassModifier] = new Lazy() {
  @Override
  public final Object eval(final DecoratedNode context) {
    // Prefixes the action code's unparse with the keyword, so an action code unparsing to "x"
    // gives "disambiguate x".
    return new StringCatter(new StringCatter("disambiguate "), (StringCatter) (context.childDecorated(1).synthesized(Init.silver_langutil_unparse__ON__silver_modification_copper_ActionCode_c)));
  }
};

// The collection attribute is created only if absent, so an instance already installed in the
// shared table is kept and only its base is set here.
if (synthesizedAttributes[Init.silver_modification_copper_lexerClassModifiers__ON__silver_modification_copper_LexerClassModifier] == null) {
  synthesizedAttributes[Init.silver_modification_copper_lexerClassModifiers__ON__silver_modification_copper_LexerClassModifier] = new CAlexerClassModifiers(Init.silver_modification_copper_lexerClassModifiers__ON__silver_modification_copper_LexerClassModifier);
}
((CollectionAttribute) synthesizedAttributes[Init.silver_modification_copper_lexerClassModifiers__ON__silver_modification_copper_LexerClassModifier]).setBase(new Lazy() {
  @Override
  public final Object eval(final DecoratedNode context) {
    // The base contribution is a one-element list holding a PlexerClassDisambiguate built lazily
    // from the child's actionCode attribute.
    return Pcons.invoke(new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        return new PlexerClassDisambiguate (
                    (context.childDecoratedSynthesizedLazy(1,Init.silver_modification_copper_actionCode__ON__silver_modification_copper_ActionCode_c))
               );
      }
    }), ConsCell.nil);
  }
});


// Searches the compiled grammars for the current grammar name, takes the first result as a
// decorated RootSpec, and reads its grammarFlowTypes attribute.
localAttributes[Init.myFlow__ON__silver_modification_copper_lexerClassModifierDisambiguate] = new Lazy() {
  @Override
  public final Object eval(final DecoratedNode context) {
    return ((DecoratedNode) (Phead.invoke(new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        return PsearchEnvTree.invoke(context.contextInheritedLazy(Init.silver_definition_core_grammarName__ON__silver_modification_copper_LexerClassModifier), context.contextInheritedLazy(Init.silver_definition_env_compiledGrammars__ON__silver_modification_copper_LexerClassModifier));
      }
    })))).inherited(silver.driver.util.Init.silver_definition_env_grammarFlowTypes__ON__silver_driver_util_RootSpec);
  }
};


// Same lookup as myFlow, but reads productionFlowGraphs from the found RootSpec.
localAttributes[Init.myProds__ON__silver_modification_copper_lexerClassModifierDisambiguate] = new Lazy() {
  @Override
  public final Object eval(final DecoratedNode context) {
    return ((DecoratedNode) (Phead.invoke(new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        return PsearchEnvTree.invoke(context.contextInheritedLazy(Init.silver_definition_core_grammarName__ON__silver_modification_copper_LexerClassModifier), context.contextInheritedLazy(Init.silver_definition_env_compiledGrammars__ON__silver_modification_copper_LexerClassModifier));
      }
    })))).inherited(silver.driver.util.Init.silver_definition_env_productionFlowGraphs__ON__silver_driver_util_RootSpec);
  }
};


// Builds a flow graph from the action code's flowDefs, the inherited env and the two locals above;
// the locals are passed lazily, so the grammar lookup runs only if construction demands them.
localAttributes[Init.myFlowGraph__ON__silver_modification_copper_lexerClassModifierDisambiguate] = new Lazy() {
  @Override
  public final Object eval(final DecoratedNode context) {
    return PconstructAnonymousGraph.invoke(context.childDecoratedSynthesizedLazy(1,Init.silver_definition_flow_env_flowDefs__ON__silver_modification_copper_ActionCode_c), context.contextInheritedLazy(Init.silver_definition_env_env__ON__silver_modification_copper_LexerClassModifier), context.localAsIsLazy(Init.myProds__ON__silver_modification_copper_lexerClassModifierDisambiguate), context.localAsIsLazy(Init.myFlow__ON__silver_modification_copper_lexerClassModifierDisambiguate));
  }
};


// The action code sees a new scope whose definitions are disambiguationClassActionVars followed by
// its own defs, layered over the env this node inherits. Because both are lazy, the child's env
// can depend on its own defs.
childInheritedAttributes[1][Init.silver_definition_env_env__ON__silver_modification_copper_ActionCode_c] = new Lazy() {
  @Override
  public final Object eval(final DecoratedNode context) {
    return PnewScopeEnv.invoke(new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        return Pappend.invoke(Init.disambiguationClassActionVars, (context.childDecoratedSynthesizedLazy(1,Init.silver_definition_env_defs__ON__silver_modification_copper_ActionCode_c)));
      }
    }), context.contextInheritedLazy(Init.silver_definition_env_env__ON__silver_modification_copper_LexerClassModifier));
  }
};

childInheritedAttributes[1][Init.silver_definition_core_frame__ON__silver_modification_copper_ActionCode_c] = new Lazy() {
  @Override
  public final Object eval(final DecoratedNode context) {
    // The frame wraps myFlowGraph, demanded lazily from the local and converted to undecorated
    // form before being handed to the context.
    return new PdisambiguationContext(Thunk.transformUndecorate(context.localDecoratedLazy(Init.myFlowGraph__ON__silver_modification_copper_lexerClassModifierDisambiguate)));
  }
};

    //}}}
  }

  // Reconstruction of this production from an AST{{{
  public static PlexerClassModifierDisambiguate reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Rebuilds a node from reflected ASTs, first checking the requested type, then the child
    // count, then the exact annotation names, before reifying any child.
    assert annotationNames.length == annotationASTs.length;
    // core:location is the only expected annotation, so its AST is always at position 0 once the
    // name check passes.
    int ia_core_location = 0;
    final TypeRep givenType = new BaseTypeRep("silver:modification:copper:LexerClassModifier", new TypeRep[0]);
    // Unification can fail when the caller asks for a type other than LexerClassModifier.
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:modification:copper:lexerClassModifierDisambiguate AST.");
    }
    if (childASTs.length != 2) {
      throw new SilverError("Production silver:modification:copper:lexerClassModifierDisambiguate expected 2 child(ren), but got " + childASTs.length + ".");
    }
    // Arrays.equals compares in order and requires exactly one name, so an AST with extra or
    // missing annotations is rejected.
    final String[] expectedAnnotationNames = new String[] {"core:location"};
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:modification:copper:lexerClassModifierDisambiguate expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }

    final Object c__G_1;
    try {
      c__G_1 = Reflection.reify(new BaseTypeRep("silver:modification:copper:Disambiguation_kwd"), childASTs[0]);
    } catch (SilverException se) {
      // The trace records the production name, child name, child count 2 and failing index 0.
      throw new ChildReifyTraceException("silver:modification:copper:lexerClassModifierDisambiguate", "_G_1", 2, 0, se);
    }
    final Object c_acode;
    try {
      c_acode = Reflection.reify(new BaseTypeRep("silver:modification:copper:ActionCode_c", new TypeRep[0]), childASTs[1]);
    } catch (SilverException se) {
      // Same as above for the action code at index 1.
      throw new ChildReifyTraceException("silver:modification:copper:lexerClassModifierDisambiguate", "acode", 2, 1, se);
    }
    final Object a_core_location;
    try {
      // The location annotation is reified as core:Location; a failure is traced by annotation
      // name.
      a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[ia_core_location]);
    } catch (SilverException se) {
      throw new AnnotationReifyTraceException("silver:modification:copper:lexerClassModifierDisambiguate", "core:location", se);
    }

    return new PlexerClassModifierDisambiguate(c__G_1, c_acode, a_core_location);
  }
  //}}}
  
  // Factory for this production
  public final static NodeFactory<NLexerClassModifier> factory = new Factory();

  // Factory for instantiating nodes of this type.
  public static final class Factory extends NodeFactory<NLexerClassModifier> {
    // Factory for this production{{{
    public final NLexerClassModifier invoke(final Object[] children, final Object[] annotations) {
      // Takes children in the order keyword then action code and uses the first annotation as the
      // location; the arrays' lengths are not checked here.
      return new PlexerClassModifierDisambiguate(children[0], children[1], annotations[0]);
    }
    //}}}

    // Type of the factory{{{
    public final FunctionTypeRep getType() {
      // Describes the production as a function from the two child types, with one core:location
      // annotation, to LexerClassModifier, matching the checks in getType and reify.
      return new FunctionTypeRep(new BaseTypeRep("silver:modification:copper:LexerClassModifier", new TypeRep[0]), new TypeRep[]{new BaseTypeRep("silver:modification:copper:Disambiguation_kwd"),new BaseTypeRep("silver:modification:copper:ActionCode_c", new TypeRep[0])}, new String[]{"core:location"}, new TypeRep[]{new BaseTypeRep("core:Location", new TypeRep[0])});
    }
    //}}}

    // Name used by pp and errors{{{
    public final String toString() { return "silver:modification:copper:lexerClassModifierDisambiguate"; }
    //}}}
    
  }
  
}
//}}}
