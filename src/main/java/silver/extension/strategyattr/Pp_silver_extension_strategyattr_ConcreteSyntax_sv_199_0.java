/*
 * Defines the tree node for the concrete form "innermost ( s )" of a strategy expression, with
 * four children (an Innermost_t token, a left paren, a nested StrategyExpr_c and a right paren)
 * plus a location annotation. Children are held unevaluated until a getter demands them. Attribute
 * equations live in static Lazy tables that initProductionAttributeDefinitions fills and that
 * every instance shares: unparse wraps the inner text, ast builds a Pinnermost, and the inner
 * child gets an extended givenGenName. Nodes come from the constructor, from Factory.invoke, or
 * from reify, which rebuilds one from reflective ASTs after checking its type, child count and
 * annotation names.
 */
package silver.extension.strategyattr;

import common.BaseTypeRep;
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

import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;

/**
 * Never forwards, so every synthesized value must come from the equations in
 * synthesizedAttributes.
 */
public final class Pp_silver_extension_strategyattr_ConcreteSyntax_sv_199_0 extends NStrategyExpr_c {
  /**
   * Child slot indices in source order: 0 is the Innermost_t token, 1 the left paren, 2 the nested
   * strategy, 3 the right paren; getChild, getChildLazy and childInheritedAttributes all use these
   * positions.
   */
  public final static int i__G_3 = 0;
  public final static int i__G_2 = 1;
  public final static int i_s = 2;
  public final static int i__G_0 = 3;

  /**
   * Expected Java class of each child, indexed the same way as the i_ constants.
   */
  public static final Class<?>[] childTypes = {TInnermost_t.class,TLParen_t.class,NStrategyExpr_c.class,TRParen_t.class};

  public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_199_0;

  /**
   * These tables are static, so the equations stored in them apply to every node of this
   * production, and each is read with a DecoratedNode context.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child; only row 2 is allocated (in the static block), since the other three
   * children are tokens that take no inherited attributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes   = new Lazy[num_local_attrs][];

  /**
   * Each child field may hold a not-yet-evaluated value until its getter replaces it with the
   * demanded result.
   */
  private Object childInnermost;
  private Object childLParen;
  private Object childS;
  private Object childRParen;

  public static final NodeFactory<NStrategyExpr_c> factory;

  static {
    // Must run before initProductionAttributeDefinitions, which writes into this row and would
    // otherwise hit a null array.
    childInheritedAttributes[2] = new Lazy[num_inh_attrs];
    factory = new Factory();
  }

  /**
   * Stores children as given without evaluating them; anno_core_location is handed to the
   * superclass.
   */
  public Pp_silver_extension_strategyattr_ConcreteSyntax_sv_199_0(final Object childInnermost, final Object childLParen, final Object childS, final Object childRParen, final Object anno_core_location) {
    super(anno_core_location);

    this.childInnermost = childInnermost;
    this.childLParen = childLParen;
    this.childS = childS;
    this.childRParen = childRParen;

  }

  /**
   * Passes the stored value through Util.demand and writes the result back into the field, so
   * later calls reuse the evaluated child instead of demanding it again.
   */
  public final TInnermost_t getChild__G_3() {
    return (TInnermost_t)(childInnermost = Util.demand(childInnermost));
  }

  public final TLParen_t getChild__G_2() {
    return (TLParen_t)(childLParen = Util.demand(childLParen));
  }

  public final NStrategyExpr_c getChild_s() {
    return (NStrategyExpr_c)(childS = Util.demand(childS));
  }

  public final TRParen_t getChild__G_0() {
    return (TRParen_t)(childRParen = Util.demand(childRParen));
  }

  
  /**
   * Returns evaluated children for indices 0 to 3 and null for any other index.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return this.getChild__G_3();
      case 1: return this.getChild__G_2();
      case 2: return this.getChild_s();
      case 3: return this.getChild__G_0();
      default: return null;
    }
  }

  
  /**
   * Unlike getChild, returns whatever is stored without demanding it, so a child may come back
   * still unevaluated.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.childInnermost;
      case 1: return this.childLParen;
      case 2: return this.childS;
      case 3: return this.childRParen;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 4;
  }

  
  /**
   * Slot indices come from the Init constants; a slot with no equation here yields null.
   */
  public Lazy getSynthesized(final int __slotIndex) {
    return synthesizedAttributes[__slotIndex];
  }

  
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  
  /**
   * Answering false means evalForward should never be called; if it is, it fails at once with an
   * internal error.
   */
  public boolean hasForward() {
    return false;
  }

  
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_199_0 erroneously claimed to forward");
  }

  
  public Lazy getForwardInheritedAttributes(final int __slotIndex) {
    return forwardInheritedAttributes[__slotIndex];
  }

  
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  
  public final String getNameOfLocalAttr(final int key) {
    return occurs_local[key];
  }

  public String getName() {
    return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_199_0";
  }

  /**
   * Forces all four children and unifies each one's runtime type with its declared type; a failure
   * is rethrown as a TraceException naming the offending child, and on success the node type is
   * always StrategyExpr_c with no type arguments.
   */
  @Override
  public final BaseTypeRep getType() {
    try {
      if (! TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:Innermost_t"), Reflection.getType(getChild__G_3()))) { throw new SilverInternalError("Unification failed."); }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_3' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_199_0'", e);
    }
    try {
      if (! TypeRep.unify(new BaseTypeRep("silver:definition:core:LParen_t"), Reflection.getType(getChild__G_2()))) { throw new SilverInternalError("Unification failed."); }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_199_0'", e);
    }
    try {
      if (! TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), Reflection.getType(getChild_s()))) { throw new SilverInternalError("Unification failed."); }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 's' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_199_0'", e);
    }
    try {
      if (! TypeRep.unify(new BaseTypeRep("silver:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) { throw new SilverInternalError("Unification failed."); }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_199_0'", e);
    }
    return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]);
  }


  /**
   * Fills the static equation tables; it writes into childInheritedAttributes[2], so it depends on
   * the static block having run first.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Concatenates "innermost(", the nested child's unparse and ")"; for example an inner
        // unparse of "id" gives "innermost(id)".
        return new StringCatter(new StringCatter("innermost("), new StringCatter((StringCatter)(context.childDecorated(2)).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c), new StringCatter(")")));
      }
    };
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Builds a Pinnermost from the child's ast, the location and this node's givenGenName, all
        // passed lazily, so none of them is computed until Pinnermost asks.
        return new Pinnermost(context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            // Reads the location from the undecorated node only when the thunk is forced.
            return ((NStrategyExpr_c)context.undecorate()).getAnno_core_location();
          }
        }), context.contextInheritedLazy(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c));
      }
    };

    // Gives the nested strategy a name derived from this node's own inherited givenGenName: "foo"
    // becomes "foo_innermost_arg".
    childInheritedAttributes[2][Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter((StringCatter)context.inherited(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c), new StringCatter("_innermost_arg"));
      }
    };
  }

  /**
   * Rebuilds a node from reflective ASTs. The checks run in order: result type, then child count,
   * then annotation names. Each child is then reified against its declared type, and a failure
   * names the child and its position.
   */
  public static Pp_silver_extension_strategyattr_ConcreteSyntax_sv_199_0 reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // The two annotation arrays are read in parallel, so their lengths must match.
    assert(annotationNames.length == annotationASTs.length);
    int coreLocationIndex = 0;

    final TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]);
    // Fails when the requested type does not unify with StrategyExpr_c.
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_199_0 AST.");
    }
    // Exactly four child ASTs are required.
    if (childASTs.length != 4) {
      throw new SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_199_0 expected 4 child(ren), but got " + childASTs.length + ".");
    }
    final String[] expectedAnnotationNames = { "core:location" };
    // Requires exactly one annotation, named "core:location"; an extra, missing or differently
    // named annotation is rejected.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_199_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
    Object childInnermost_reified, childLParen_reified, childS_reified, childRParen_reified, anno_core_location_reified;
    try {
      childInnermost_reified = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:Innermost_t"), childASTs[0]);
      childLParen_reified = null;
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_199_0", "_G_3", 4, 0, e);
    }
    try {
      childLParen_reified = Reflection.reify(new BaseTypeRep("silver:definition:core:LParen_t"), childASTs[1]);
      childS_reified = null;
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_199_0", "_G_2", 4, 1, e);
    }
    try {
      childS_reified = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), childASTs[2]);
      childRParen_reified = null;
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_199_0", "s", 4, 2, e);
    }
    try {
      childRParen_reified = Reflection.reify(new BaseTypeRep("silver:definition:core:RParen_t"), childASTs[3]);
      anno_core_location_reified = null;
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_199_0", "_G_0", 4, 3, e);
    }
    try {
      // The location is taken from annotationASTs[0]; this is valid only because the name check
      // above has already guaranteed a single annotation.
      anno_core_location_reified = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
    } catch (SilverException e) {
      throw new AnnotationReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_199_0", "core:location", e);
    }
    // Hands the reified values to the constructor in the same positional order the getters use.
    return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_199_0(childInnermost_reified, childLParen_reified, childS_reified, childRParen_reified, anno_core_location_reified);
  }

  /**
   * Creates nodes from positional arrays, which is how callers without a direct reference to this
   * class can construct it.
   */
  public static final class Factory extends NodeFactory<NStrategyExpr_c> {
    @Override
    public final NStrategyExpr_c invoke(final Object[] children, final Object[] annotations) {
      // Expects children in slot order 0 to 3 and the location at annotations[0]; it performs no
      // length or type checks.
      return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_199_0(children[0], children[1], children[2], children[3], annotations[0]);
    }
    @Override
    public final FunctionTypeRep getType() {
      // The function type mirrors the declaration: four child types in slot order, one
      // core:location annotation of type core:Location, and a StrategyExpr_c result.
      return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:extension:strategyattr:Innermost_t"),new BaseTypeRep("silver:definition:core:LParen_t"),new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]),new BaseTypeRep("silver:definition:core:RParen_t")}, new String[] {"core:location",}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
    }
    @Override
    public final String toString() {
      return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_199_0";
    }
  }
}
