/*
 * Runtime node for computeInitialFlowTypes, a one-argument function over a decorated FlowDefs
 * value. The argument sits in child_d until getChild_d demands it. invoke decorates a fresh node
 * around the argument and turns any Throwable into a TraceException naming the function. The
 * result is returned as plain Object, matching the Map type that Factory.getType declares.
 */
package silver.definition.flow.driver;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;

/**
 * Type: Map<String Graph<String>> ::= d::Decorated FlowDefs
 * Its locals are defined in Init; the expression that gives its result is not in this build
 * (see the README), so calling it stops with an error.
 */
public final class PcomputeInitialFlowTypes extends FunctionNode {

  public static final int i_d = 0;
  /**
   * The single child arrives already decorated, so its Java class is DecoratedNode.
   */
  public static final Class<?>[] childTypes = new Class<?>[]{DecoratedNode.class};

  public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_driver_computeInitialFlowTypes;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized by childTypes.length, which is 1. The inner array stays null, so this function passes no
   * inherited attributes to its child.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  private Object child_d;

  public PcomputeInitialFlowTypes(final Object c_d) {
    super();
    this.child_d = c_d;
  }

  public final DecoratedNode getChild_d() {
    // The cast assumes the argument demands to a DecoratedNode; anything else fails with
    // ClassCastException. The demanded value replaces the field.
    return (DecoratedNode) (this.child_d = Util.demand(this.child_d));
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_d();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    // Returns the stored field untouched, which may still be the unevaluated argument.
    case 0: return this.child_d;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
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
  public Lazy getLocal(final int key) {
    // A direct array lookup, so keys must lie in 0..num_local_attrs-1.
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
    return "silver:definition:flow:driver:computeInitialFlowTypes";
  }

  public static Object invoke(final Object c_d) {
    try {
      // A new node is built and decorated on each call, so nothing is cached between calls at this
      // level.
      final DecoratedNode context = new PcomputeInitialFlowTypes(c_d).decorate();
      return (Object) (core.Perror.invoke(new StringCatter("silver:definition:flow:driver:computeInitialFlowTypes: the body of this function is not in this build")));
    } catch (final Throwable t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:definition:flow:driver:computeInitialFlowTypes", t);
    }
  }

  public static final NodeFactory<Object> factory = new Factory();

  public static final class Factory extends NodeFactory<Object> {
    @Override
    public final Object invoke(final Object[] children, final Object[] namedNotApplicable) {
      // Only children[0] is read; any further entries are ignored.
      return PcomputeInitialFlowTypes.invoke(children[0]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // Declares Map<String, Graph<String>> as the result of one Decorated FlowDefs parameter,
      // with no named parameters.
      return new FunctionTypeRep(new common.BaseTypeRep("silver:util:raw:treemap:Map", new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("silver:util:raw:graph:Graph", new common.TypeRep[] {new common.BaseTypeRep("String")})}), new TypeRep[] {new common.BaseTypeRep("Decorated silver:definition:flow:ast:FlowDefs", new common.TypeRep[] {})}, new String[] {}, new TypeRep[] {});
    }

    @Override
    public final String toString() {
      return "silver:definition:flow:driver:computeInitialFlowTypes";
    }
  }
}
