/*
 * Defines the outermost strategy node, which has one StrategyExpr child `s` and forwards to
 * repeat(onceTopDown(s)): it applies `s` once at the first place a top-down search succeeds, and
 * repeats that for as long as the repeat keeps going. It defines no attributes of its own, so its
 * shared static tables are only sized and its definition hook is empty. Nodes are built through
 * the constructor, the Factory or reify, which check the same child and annotation shape as
 * PonceTopDown.
 */
package silver.extension.strategyattr;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import core.reflect.NAST;

import java.util.Arrays;

/**
 * Every attribute comes from the forwarded tree, since initProductionAttributeDefinitions
 * registers nothing.
 */
public final class Poutermost extends NStrategyExpr {
  public static final int i_s = 0;
  public static final Class<?>[] childTypes = {NStrategyExpr.class};
  
  /**
   * These static tables are shared by every instance and sized by the counts kept in Init for this
   * production.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_outermost;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  
  static {
    // Gives the only child its inherited-attribute array, sized to StrategyExpr's inherited
    // attribute count.
    childInheritedAttributes[i_s] = new Lazy[NStrategyExpr.num_inh_attrs];
  }
  
  static void initProductionAttributeDefinitions() { 
    
  }
  
  private Object child_s;
  
  public Poutermost(final Object c_s, final Object a_core_location, final Object a_silver_extension_strategyattr_genName) {
    super(a_core_location, a_silver_extension_strategyattr_genName);
    this.child_s = c_s;
  }
  
  public final NStrategyExpr getChild_s() {
    // Stores the demanded child back into child_s, so the thunk is forced at most once per node.
    return (NStrategyExpr)(child_s = common.Util.demand(child_s));
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case i_s: return this.getChild_s();
    // Indices other than 0 return null.
    default: return null;
    }
  }
  
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    // Returns the possibly unevaluated child without forcing it.
    case i_s: return child_s;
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
  
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  @Override
  public boolean hasForward() {
    // Always forwards; the tree built in evalForward supplies every attribute.
    return true;
  }
  
  @Override
  public Node evalForward(final DecoratedNode context) {
    // Builds repeatS(onceTopDown(s)) lazily; with genName "g" the repeatS gets "g" and the inner
    // onceTopDown "g_repeat_arg", which in turn derives "g_repeat_arg_right" and others for its
    // own parts.
    return
        new PrepeatS(new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final Object eval() {
                        // Passes the decorated child through Thunk.transformUndecorate, so `s` is
                        // not taken until the new node demands it.
                        return new PonceTopDown(Thunk.transformUndecorate(context.childDecoratedLazy(i_s)), new Thunk(new Thunk.Evaluable() {
                                      @Override
                                      public final Object eval() {
                                        return new core.Ploc(new common.StringCatter("StrategyUtils.sv"), 189, 13, 189, 42, 5312, 5341);
                                      }
                                    }), new Thunk(new Thunk.Evaluable() {
                                      @Override
                                      public final Object eval() {
                                        return (new common.StringCatter(((silver.extension.strategyattr.NStrategyExpr)(context.undecorate())).getAnno_silver_extension_strategyattr_genName(), new common.StringCatter("_repeat_arg")));
                                      }
                                    }));
                      }
                    }), new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                return new core.Ploc(new common.StringCatter("StrategyUtils.sv"), 189, 6, 189, 43, 5305, 5342);
              }
            }), new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                // An empty suffix gives the outer repeatS exactly this node's genName.
                return (new common.StringCatter(((silver.extension.strategyattr.NStrategyExpr)(context.undecorate())).getAnno_silver_extension_strategyattr_genName(), new common.StringCatter("")));
              }
            }));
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
    return num_local_attrs;
  }
  
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  
  @Override
  public String getName() {
    return "silver:extension:strategyattr:outermost";
  }
  @Override
  public final BaseTypeRep getType() {
    try {
    // Forces the child so its runtime type can be unified with StrategyExpr; failures are rethrown
    // as a TraceException naming child 's'.
    if(!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[] {}), (Reflection.getType(getChild_s())))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:extension:strategyattr:outermost'", e);
    }
    return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[] {});
  }
  
  
  
  public static final NodeFactory<NStrategyExpr> factory = new Factory();
  public static final class Factory extends NodeFactory<NStrategyExpr> {
    public Factory() {}
    
    @Override
    public final NStrategyExpr invoke(final Object[] children, final Object[] annotations) {
      // children[0] is `s`; annotations[0] is the location and annotations[1] is the genName.
      return new Poutermost(children[0], annotations[0], annotations[1]);
    }
    
    @Override
    public final FunctionTypeRep getType() {
      return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[] {}), new TypeRep[] {new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[] {})}, new String[] {
        "core:location",
        "silver:extension:strategyattr:genName"
      }, new TypeRep[] {
        new BaseTypeRep("core:Location", new TypeRep[] {}),
        new BaseTypeRep("String")
      });
    }
    
    @Override
    public final String toString() {
      return "silver:extension:strategyattr:outermost";
    }
  }
  public static Poutermost reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Runs only when assertions are enabled.
    assert(annotationNames.length == annotationASTs.length);
    
    final int ia_core_location = 0;
    final int ia_silver_extension_strategyattr_genName = 1;
    TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[] {});
    // Rejects a request for any type that does not unify with StrategyExpr.
    if (!TypeRep.unify(resultType, givenType))
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:outermost AST.");
    if (childASTs.length != 1)
      throw new SilverError("Production silver:extension:strategyattr:outermost expected 1 child(ren), but got " + childASTs.length + ".");
    final String[] expectedAnnotationNames = {
      "core:location",
      "silver:extension:strategyattr:genName"
    };
    // The order of names matters: exactly location first, then genName.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:extension:strategyattr:outermost expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
    
    Object c_s = null;
    try {
      // Reifies the child first; a failure is wrapped with child name 's', count 1 and index 0.
      c_s = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[] {}), childASTs[0]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:extension:strategyattr:outermost", "s", 1, 0, e);
    }
    
    Object a_core_location = null;
    try {
      a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[] {}), annotationASTs[0]);
    } catch (SilverException e) {
      throw new AnnotationReifyTraceException("silver:extension:strategyattr:outermost", "core:location", e);
    }
    Object a_silver_extension_strategyattr_genName = null;
    try {
      a_silver_extension_strategyattr_genName = Reflection.reify(new BaseTypeRep("String"), annotationASTs[1]);
    } catch (SilverException e) {
      throw new AnnotationReifyTraceException("silver:extension:strategyattr:outermost", "silver:extension:strategyattr:genName", e);
    }
    
    // Builds the node from the reified child and annotations.
    return new Poutermost(c_s, a_core_location, a_silver_extension_strategyattr_genName);
  }
}
