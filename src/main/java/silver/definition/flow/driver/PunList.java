/*
 * Wraps the Silver function unList as a function node, with the same lazy-child and static-table
 * layout used by the other function nodes of this grammar. Its single child is a list of
 * string-keyed pairs. invoke decorates a node built from the argument, then returns the value of a
 * core.Perror call cast to a list, so invoke itself never reads the child. Factory exposes the
 * call with its polymorphic type, in which a is a type variable.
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
 * Type: [Pair<String a>] ::= l::[Pair<String [a]>]
 * Its locals are defined in Init; the expression that gives its result is not in this build
 * (see the README), so calling it stops with an error.
 */
public final class PunList extends FunctionNode {

  public static final int i_l = 0;
  /**
   * The one child is a list, held as an Object so that it can be stored unevaluated.
   */
  public static final Class<?>[] childTypes = new Class<?>[]{Object.class};

  /**
   * Sized from Init's local count for unList, which Init must finish incrementing before this
   * class loads.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_driver_unList;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Unlike the stitch point in stitchEdgesFor, the list child is given no inherited-attribute
   * array in this class, so its entry stays null here.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  private Object child_l;

  public PunList(final Object c_l) {
    super();
    this.child_l = c_l;
  }

  public final ConsCell getChild_l() {
    // Forces the child once and caches the forced list back into child_l.
    return (ConsCell) (this.child_l = Util.demand(this.child_l));
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_l();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.child_l;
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
    return "silver:definition:flow:driver:unList";
  }

  public static ConsCell invoke(final Object c_l) {
    try {
      final DecoratedNode context = new PunList(c_l).decorate();
      // The decorated context plays no part in the result. The value comes from core.Perror with a
      // fixed message and is cast to ConsCell.
      return (ConsCell) (core.Perror.invoke(new StringCatter("silver:definition:flow:driver:unList: the body of this function is not in this build")));
    } catch (final Throwable t) {
      // Wraps any Throwable, including one raised from core.Perror, with the function's name.
      throw new common.exceptions.TraceException("Error while evaluating function silver:definition:flow:driver:unList", t);
    }
  }

  public static final NodeFactory<ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<ConsCell> {
    @Override
    public final ConsCell invoke(final Object[] children, final Object[] namedNotApplicable) {
      return PunList.invoke(children[0]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // a is a BaseTypeRep with no arguments, and the same name appears in both the parameter and
      // the result, tying the two together.
      return new FunctionTypeRep(new common.ListTypeRep(new common.BaseTypeRep("core:Pair", new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("a", new common.TypeRep[] {})})), new TypeRep[] {new common.ListTypeRep(new common.BaseTypeRep("core:Pair", new common.TypeRep[] {new common.BaseTypeRep("String"), new common.ListTypeRep(new common.BaseTypeRep("a", new common.TypeRep[] {}))}))}, new String[] {}, new TypeRep[] {});
    }

    @Override
    public final String toString() {
      return "silver:definition:flow:driver:unList";
    }
  }
}
