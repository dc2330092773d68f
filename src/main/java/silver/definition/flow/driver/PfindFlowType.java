/*
 * Looks up the flow type of one nonterminal in a map of flow types. invoke decorates a node over
 * the two inputs so that Init's local lookup can use them, then returns the first element of that
 * local. Children are kept lazy until a getter forces them, and the getter caches the forced value
 * on the node. The Factory offers the same call to generic callers, and the static tables give
 * every instance the same local-attribute layout.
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
 * Type: Graph<String> ::= nt::String flowTypes::Map<String Graph<String>>
 * The flow type of the nonterminal nt: the entry found by the local lookup.
 */
public final class PfindFlowType extends FunctionNode {

  /**
   * Child positions used by getChild, getChildLazy and the Factory's array order.
   */
  public static final int i_nt = 0;
  public static final int i_flowTypes = 1;
  public static final Class<?>[] childTypes = new Class<?>[]{Object.class, Object.class};

  /**
   * Sizes all local tables below; keys passed to the local accessors must stay below this Init
   * count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_driver_findFlowType;
  /**
   * Static and shared by every instance; entries are null until something stores into them.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  private Object child_nt;
  private Object child_flowTypes;

  /**
   * Stores both inputs unforced, so building the node evaluates nothing.
   */
  public PfindFlowType(final Object c_nt, final Object c_flowTypes) {
    super();
    this.child_nt = c_nt;
    this.child_flowTypes = c_flowTypes;
  }

  public final StringCatter getChild_nt() {
    // Forces and caches nt; a value that is not a StringCatter fails the cast.
    return (StringCatter) (this.child_nt = Util.demand(this.child_nt));
  }

  public final Object getChild_flowTypes() {
    // Forced and cached like nt but returned as a plain Object, so callers must cast the map
    // themselves.
    return (this.child_flowTypes = Util.demand(this.child_flowTypes));
  }

  @Override
  public Object getChild(final int index) {
    // Index 0 is nt and 1 is flowTypes; any other index gives null.
    switch (index) {
    case 0: return this.getChild_nt();
    case 1: return this.getChild_flowTypes();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Gives back the raw stored value, which may still be a thunk.
    switch (index) {
    case 0: return this.child_nt;
    case 1: return this.child_flowTypes;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    // Reads the shared static table; an out-of-range key throws ArrayIndexOutOfBoundsException.
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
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
    return "silver:definition:flow:driver:findFlowType";
  }

  public static Object invoke(final Object c_nt, final Object c_flowTypes) {
    try {
      final DecoratedNode context = new PfindFlowType(c_nt, c_flowTypes).decorate();
      // The lookup local is handed over unforced and core.Phead forces only as much as it needs;
      // when lookup holds several entries, only the first is returned.
      return (Object) (core.Phead.invoke(context.localAsIsLazy(silver.definition.flow.driver.Init.lookup__ON__silver_definition_flow_driver_findFlowType)));
    } catch (final Throwable t) {
      // Wraps any failure, such as one from forcing lookup or its inputs, with this function's
      // name for the trace.
      throw new common.exceptions.TraceException("Error while evaluating function silver:definition:flow:driver:findFlowType", t);
    }
  }

  public static final NodeFactory<Object> factory = new Factory();

  public static final class Factory extends NodeFactory<Object> {
    @Override
    public final Object invoke(final Object[] children, final Object[] namedNotApplicable) {
      // Children are positional: children[0] is nt and children[1] is flowTypes; the named array
      // is not read.
      return PfindFlowType.invoke(children[0], children[1]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // Runtime type of the function, built to match the Type line; change it together with
      // invoke's signature.
      return new FunctionTypeRep(new common.BaseTypeRep("silver:util:raw:graph:Graph", new common.TypeRep[] {new common.BaseTypeRep("String")}), new TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("silver:util:raw:treemap:Map", new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("silver:util:raw:graph:Graph", new common.TypeRep[] {new common.BaseTypeRep("String")})})}, new String[] {}, new TypeRep[] {});
    }

    @Override
    public final String toString() {
      return "silver:definition:flow:driver:findFlowType";
    }
  }
}
