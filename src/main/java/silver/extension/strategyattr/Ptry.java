/*
 * Models a one-child strategy expression, carrying location and genName annotations, whose meaning
 * comes entirely from forwarding. initProductionAttributeDefinitions adds no equations, so every
 * lookup in its static tables yields null and attributes come from the forward. The forward is a
 * Pchoice of the child and a new Pid, and the generated names of both are derived from this node's
 * genName. The child is stored as given and forced and written back on first access; reify
 * rebuilds the node from a reflective AST after checking its type, arity and annotation names.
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

import core.Ploc;
import core.reflect.NAST;

import java.util.Arrays;

public final class Ptry extends NStrategyExpr {
  /**
   * The only child position, used by getChild and evalForward.
   */
  public static final int i_s = 0;
  public static final Class<?>[] childTypes = {NStrategyExpr.class};
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_try;
  public static final String[] occurs_local = new String[Ptry.num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
  /**
   * One slot for the single child; the static block gives it a table sized by StrategyExpr's
   * inherited-attribute count, and no entry in it is filled here.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[Ptry.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Ptry.num_local_attrs][];
  

  static {
    childInheritedAttributes[0] = new Lazy[NStrategyExpr.num_inh_attrs];
    
  }
  private Object child_s;
  /**
   * Passes both annotations up to NStrategyExpr in location-then-genName order; the child is
   * stored unevaluated.
   */
  public Ptry(final Object p0 , final Object anno_core_location , final Object anno_silver_extension_strategyattr_genName) {
    super(anno_core_location , anno_silver_extension_strategyattr_genName);
    child_s = p0;
  }
  /**
   * Replaces the stored value with the demanded result so that later calls do not evaluate it
   * again.
   */
  public final NStrategyExpr getChild_s() {
    return (NStrategyExpr) (child_s = Util.demand(child_s));
  }
  

  /**
   * Only index 0 exists; any other index returns null.
   */
  public Object getChild(final int index) {
    switch(index) {
    case 0:
      return this.getChild_s();
    default:
      return null;
    }
  }
  

  public Object getChildLazy(final int index) {
    switch(index) {
    case 0:
      return this.child_s;
    default:
      return null;
    }
  }
  

  public final int getNumberOfChildren() {
    return 1;
  }
  

  public Lazy getSynthesized(final int index) {
    return Ptry.synthesizedAttributes[index];
  }
  

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return Ptry.localInheritedAttributes[key];
  }
  

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return Ptry.childInheritedAttributes[key];
  }
  

  // try(s) forwards to the choice between s and id
  @Override public Node evalForward(final DecoratedNode context) {
    // Each Pchoice argument is a thunk or a lazily undecorated child, so nothing is built until
    // the forward's attributes are demanded. The choice's location is a fixed constant rather than
    // this node's location annotation.
    final Node result = new Pchoice(Thunk.transformUndecorate(context.childDecoratedLazy(Ptry.i_s)), new Thunk(new Thunk.Evaluable() {
      
      public final Object eval() { return new Pid(new Thunk(new Thunk.Evaluable() {
        
        // Pid gets its own fixed location constant, again independent of this node's location.
        public final Object eval() { return new Ploc(new StringCatter("StrategyUtils.sv"), 30, 26, 30, 28, 707, 709);
        }
      }), new Thunk(new Thunk.Evaluable() {
        
        // The Pid's genName is this node's genName plus "_right", so "t3" becomes "t3_right" and
        // differs from the name given to the choice.
        public final Object eval() { return new StringCatter(((NStrategyExpr)context.undecorate()).getAnno_silver_extension_strategyattr_genName(), new StringCatter("_right"));
        }
      }));
      }
    }), new Thunk(new Thunk.Evaluable() {
      
      public final Object eval() { return new Ploc(new StringCatter("StrategyUtils.sv"), 30, 6, 30, 28, 687, 709);
      }
    }), new Thunk(new Thunk.Evaluable() {
      
      // Concatenating with an empty string keeps the text unchanged, so the choice carries this
      // node's genName, "t3" staying "t3".
      public final Object eval() { return new StringCatter(((NStrategyExpr)context.undecorate()).getAnno_silver_extension_strategyattr_genName(), new StringCatter(""));
      }
    }));
    return result;
  }
  

  @Override
  public boolean hasForward() {
    return true;
  }
  

  public Lazy getForwardInheritedAttributes(final int index) {
    return Ptry.forwardInheritedAttributes[index];
  }
  

  public Lazy getLocal(final int key) {
    return Ptry.localAttributes[key];
  }
  

  public final int getNumberOfLocalAttrs() {
    return Ptry.num_local_attrs;
  }
  

  public final String getNameOfLocalAttr(final int index) {
    return Ptry.occurs_local[index];
  }
  

  public String getName() {
    return "silver:extension:strategyattr:try";
  }
  

  /**
   * Forces the child and unifies its type with StrategyExpr; a failure is wrapped in a
   * TraceException naming child s.
   */
  @Override
  public final BaseTypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), Reflection.getType(this.getChild_s()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 's' of production 'silver:extension:strategyattr:try'", e);
    }
    return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]);
  }
  

  /**
   * Empty, so the synthesized and child-inherited tables keep only null slots.
   */
  static void initProductionAttributeDefinitions() {
    
  }
  

  public final static NodeFactory<NStrategyExpr> factory = new Factory();
  public final static class Factory extends NodeFactory<NStrategyExpr> {
    public Factory() {}
    @Override
    public final NStrategyExpr invoke(final Object[] children, final Object[] anno) {
      // anno[0] must be the location and anno[1] the genName, the same order reify checks.
      return new Ptry(children[0], anno[0], anno[1]);
    }
    

    @Override
    public final String toString() {
      return "silver:extension:strategyattr:try";
    }
    

    @Override
    public final FunctionTypeRep getType() {
      // Declares one StrategyExpr parameter, returns StrategyExpr, and lists the two annotations
      // with Location and String types.
      return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]),new TypeRep[] {new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0])},new String[] {"core:location","silver:extension:strategyattr:genName"},new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0]),new BaseTypeRep("String")});
      
    }
    

  }
  

  public static Ptry reify(final TypeRep resultType, final NAST[] children, final String[] annoNames, final NAST[] annoValues) {
    assert (annoNames.length == annoValues.length);
    final int anno_core_location_index = 0;
    final int anno_silver_extension_strategyattr_genName_index = 1;
    final TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]);
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:try AST.");
    }
    if (children.length != 1) {
      throw new SilverError("Production silver:extension:strategyattr:try expected 1 child(ren), but got " + children.length + ".");
    }
    final String[] sortedAnnoNames = {"core:location","silver:extension:strategyattr:genName"};
    // The names must match in exactly this order, which fixes annoValues[0] as the location and
    // annoValues[1] as the genName.
    if (!Arrays.equals(annoNames, sortedAnnoNames)) {
      throw new SilverError("Production silver:extension:strategyattr:try expected " + Util.namesToString(sortedAnnoNames, "no") + " annotation(s), but got " + Util.namesToString(annoNames, "none") + ".");
    }
    Object child_s = null;
    Object anno_core_location = null;
    Object anno_silver_extension_strategyattr_genName = null;
    try {
      // A failure is wrapped with the child name s, the count of 1 and position 0.
      child_s = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), children[0]);
    } catch (final SilverException e) {
      throw new ChildReifyTraceException("silver:extension:strategyattr:try", "s", 1, 0, e);
    }
    try {
      anno_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annoValues[0]);
    } catch (final SilverException e) {
      throw new AnnotationReifyTraceException("silver:extension:strategyattr:try", "core:location", e);
    }
    try {
      // genName is reified as a plain String.
      anno_silver_extension_strategyattr_genName = Reflection.reify(new BaseTypeRep("String"), annoValues[1]);
    } catch (final SilverException e) {
      throw new AnnotationReifyTraceException("silver:extension:strategyattr:try", "silver:extension:strategyattr:genName", e);
    }
    return new Ptry(child_s, anno_core_location, anno_silver_extension_strategyattr_genName);
  }
  

}
