/*
 * Represents one parsed `some( s )` strategy expression as a tree node with four children: a
 * Some_t token, a left parenthesis, a nested StrategyExpr_c and a right parenthesis, plus a
 * location annotation. Children are held unforced and are demanded when first read through the
 * typed getters. Attribute equations live in static tables shared by every instance, and those
 * tables are filled by initProductionAttributeDefinitions. The node unparses as "some(...)". Its
 * ast attribute builds a PsomeTraversal from the inner expression's ast, and it passes the inner
 * expression a givenGenName with "_some_arg" appended. Nodes can also be rebuilt from an NAST
 * through reify, or from plain argument arrays through Factory.
 */
package silver.extension.strategyattr;

import core.reflect.NAST;

import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;

/**
 * A leaf production that never forwards, so every attribute it answers for must come from the
 * static tables below.
 */
public final class Pp_silver_extension_strategyattr_ConcreteSyntax_sv_54_0 extends NStrategyExpr_c {
  /**
   * These constants give each child's slot in getChild, getChildLazy and childInheritedAttributes;
   * i__G_3 is 0 for the leading keyword and i__G_0 is 3 for the closing parenthesis.
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_s = 2;
  public static final int i__G_0 = 3;
  /**
   * Each entry is the Java class expected at the matching child index, in the same order as the
   * constructor arguments.
   */
  public static final Class<?> [] childTypes = {TSome_t.class,TLParen_t.class,NStrategyExpr_c.class,TRParen_t.class};
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_54_0;;
  /**
   * These tables are static and shared by all instances, indexed by attribute numbers from Init;
   * every slot starts as null.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategyExpr_c.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategyExpr_c.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  
  static { childInheritedAttributes[2] = new common.Lazy[NStrategyExpr_c.num_inh_attrs]; }
  public static final common.NodeFactory<NStrategyExpr_c> factory = new Factory();
  
  /**
   * Children are typed Object because they may be stored unevaluated; the typed getters below
   * overwrite each field with its demanded value.
   */
  private Object child_some; // silver:extension:strategyattr:Some_t
  private Object child_lparen; // silver:definition:core:LParen_t
  private Object child_s; // silver:extension:strategyattr:StrategyExpr_c
  private Object child_rparen; // silver:definition:core:RParen_t
  
  /**
   * The location annotation goes to the superclass, and the four children are stored exactly as
   * given, without being forced.
   */
  public Pp_silver_extension_strategyattr_ConcreteSyntax_sv_54_0(final Object c_some, final Object c_lparen, final Object c_s, final Object c_rparen, final Object a_core_location) {
    super(a_core_location);

    this.child_some = c_some;
    this.child_lparen = c_lparen;
    this.child_s = c_s;
    this.child_rparen = c_rparen;}
  
  public final TSome_t getChild__G_3() {
    // Writing the demanded result back into the field lets later calls read the stored value
    // instead of demanding the original object again.
    return (TSome_t)(child_some = common.Util.demand(child_some));
  }
  
  public final TLParen_t getChild__G_2() {
    return (TLParen_t)(child_lparen = common.Util.demand(child_lparen));
  }
  
  public final NStrategyExpr_c getChild_s() {
    return (NStrategyExpr_c)(child_s = common.Util.demand(child_s));
  }
  
  public final TRParen_t getChild__G_0() {
    return (TRParen_t)(child_rparen = common.Util.demand(child_rparen));
  }
  
  /**
   * Forces the requested child through its typed getter; any index outside 0 to 3 yields null
   * rather than an exception.
   */
  public Object getChild(final int i) {
    switch(i) {
      case 0: return getChild__G_3();
      case 1: return getChild__G_2();
      case 2: return getChild_s();
      case 3: return getChild__G_0();
      default: return null;
    }
  }
  
  /**
   * Unlike getChild, this returns whatever the field currently holds, which may still be
   * unevaluated if no getter has run yet.
   */
  public Object getChildLazy(final int i) {
    switch(i) {
      case 0: return child_some;
      case 1: return child_lparen;
      case 2: return child_s;
      case 3: return child_rparen;
      default: return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 4;
  }
  
  /**
   * Returns null for any attribute occurrence that initProductionAttributeDefinitions did not
   * fill.
   */
  public common.Lazy getSynthesized(final int attrOccurrence) {
    return synthesizedAttributes[attrOccurrence];
  }
  
  public common.Lazy[] getLocalInheritedAttributes(final int index) {
    return localInheritedAttributes[index];
  }
  
  public common.Lazy[] getChildInheritedAttributes(final int childIndex) {
    return childInheritedAttributes[childIndex];
  }
  
  public boolean hasForward() {
    return false;
  }
  
  /**
   * Since hasForward returns false, callers are not expected to reach this, so reaching it throws.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_54_0 erroneously claimed to forward");
  }
  
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  
  public String getName() {
    return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_54_0";
  }
  
  /**
   * Checks each forced child's runtime type against its declared type in child order, wrapping any
   * failure in a TraceException that names the child, then reports StrategyExpr_c with no type
   * arguments.
   */
  public final common.BaseTypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:strategyattr:Some_t"), common.Reflection.getType(getChild__G_3()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_54_0'", s);
    }
    
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:LParen_t"), common.Reflection.getType(getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_54_0'", s);
    }
    
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]), common.Reflection.getType(getChild_s()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_54_0'", s);
    }
    
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:RParen_t"), common.Reflection.getType(getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_54_0'", s);
    }
    
    return new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]);
  }
  
  /**
   * Must run before attributes on these nodes are demanded, since until then the synthesized and
   * child-inherited slots it sets stay null.
   */
  static void initProductionAttributeDefinitions() {
    // unparse wraps the inner expression's unparse in the literal text; for example, an inner
    // unparse of "id" yields "some(id)".
    synthesizedAttributes[silver.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        return new common.StringCatter(new common.StringCatter("some("), new common.StringCatter((common.StringCatter)(context.childDecorated(2)).synthesized(silver.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c), new common.StringCatter(")")));
      }
    };
    
    // ast builds a PsomeTraversal from three values that are all deferred: child 2's ast, a thunk
    // reading this node's location, and the givenGenName inherited from the context.
    synthesizedAttributes[silver.extension.strategyattr.Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        return new silver.extension.strategyattr.PsomeTraversal(context.childDecoratedSynthesizedLazy(2, silver.extension.strategyattr.Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          return ((NStrategyExpr_c)context.undecorate()).getAnno_core_location(); }
        }), context.contextInheritedLazy(silver.extension.strategyattr.Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c));
      }
    };
    
    
    
    // The inner expression inherits this node's givenGenName with a suffix appended; a parent name
    // of "s1" becomes "s1_some_arg" for child 2.
    childInheritedAttributes[2][silver.extension.strategyattr.Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        return new common.StringCatter((common.StringCatter)context.inherited(silver.extension.strategyattr.Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c), new common.StringCatter("_some_arg"));
      }
    };
    
    
    
  }
  
  /**
   * Rebuilds a node from an NAST after three checks: the requested type must unify with
   * StrategyExpr_c, there must be exactly four child ASTs, and the annotation names must match.
   */
  public static Pp_silver_extension_strategyattr_ConcreteSyntax_sv_54_0 reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert(annotationNames.length == annotationASTs.length);
    // Index into annotationASTs for core:location; it is 0 because that is the only annotation
    // allowed.
    int ia_core_location = 0;
    
    final common.TypeRep givenType = new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]);
    if (!common.TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_54_0 AST.");
    }
    
    if (childASTs.length != 4) {
      throw new common.exceptions.SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_54_0 expected 4 child(ren), but got " + childASTs.length + ".");
    }
    
    final String[] expectedAnnotationNames = {"core:location"};
    // Arrays.equals needs the same names in the same order, so a missing, extra or differently
    // named annotation is rejected before any child is reified.
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_54_0 expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }
    
    Object c_some = null;
    Object c_lparen = null;
    // Each child is reified against its declared type in order; a failure is rethrown naming the
    // child, the total of 4 children and the failing index.
    try {
      c_some = common.Reflection.reify(new common.BaseTypeRep("silver:extension:strategyattr:Some_t"), childASTs[0]);
    } catch (final common.exceptions.SilverException s) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_54_0", "_G_3", 4, 0, s);
    }
    
    Object c_s = null;
    Object c_rparen = null;
    try {
      c_lparen = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:LParen_t"), childASTs[1]);
    } catch (final common.exceptions.SilverException s) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_54_0", "_G_2", 4, 1, s);
    }
    
    Object a_core_location = null;
    try {
      c_s = common.Reflection.reify(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]), childASTs[2]);
    } catch (final common.exceptions.SilverException s) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_54_0", "s", 4, 2, s);
    }
    
    try {
      c_rparen = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:RParen_t"), childASTs[3]);
    } catch (final common.exceptions.SilverException s) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_54_0", "_G_0", 4, 3, s);
    }
    
    try {
      // The location is reified last, after all four children have succeeded.
      a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[ia_core_location]);
    } catch (final common.exceptions.SilverException s) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_54_0", "core:location", s);
    }
    return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_54_0(c_some, c_lparen, c_s, c_rparen, a_core_location);
  }
  
  /**
   * Builds nodes from positional arrays, so callers must supply the children in the order some,
   * lparen, s, rparen, with the location at annotations[0].
   */
  public static final class Factory extends common.NodeFactory<NStrategyExpr_c> {
    
    public final NStrategyExpr_c invoke(final Object[] children, final Object[] annotations) {
      // No reification or type check happens here; the objects are passed straight to the
      // constructor and stay unforced.
      return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_54_0(children[0], children[1], children[2], children[3], annotations[0]);
    }
    
    public final common.FunctionTypeRep getType() {
      // Annotation is listed as the qualified "core:location" here, as reify expects.
      return new common.FunctionTypeRep(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("silver:extension:strategyattr:Some_t"), new common.BaseTypeRep("silver:definition:core:LParen_t"), new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:RParen_t")}, new String[] {"core:location"}, new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[0])});
    }
    
    public final String toString() {
      return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_54_0";
    }
  }
  
}
