/*
 * Implements a one-argument function that discards its argument and returns the empty Maybe case,
 * a new Pnothing. invoke builds and decorates a node holding the argument without forcing it, then
 * returns the Pnothing. A Throwable from either step is rethrown as a TraceException carrying the
 * function name. Factory.invoke passes on children[0] only, and getType describes a function from
 * any type to a Maybe of an independent type.
 */
package core.monad;

import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.TypeRep;
import common.VarTypeRep;

public final class PfailMaybe extends FunctionNode {

  public static final int i_x = 0;
  public static final Class<?>[] childTypes = new Class<?>[] { Object.class };
  public static final int num_local_attrs = Init.count_local__ON__core_monad_failMaybe;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * There is one row per child; the single row for child x is left null here.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

  private Object child_x;

  public PfailMaybe(final Object c_x) {
    super();
    this.child_x = c_x;
  }

  public final Object getChild_x() {
    // Caches by assignment: after the first call the field holds what demand returned, which
    // getChildLazy then also returns.
    return (this.child_x = common.Util.demand(this.child_x));
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_x();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.child_x;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return PfailMaybe.localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return PfailMaybe.childInheritedAttributes[key];
  }

  @Override
  public common.Lazy getLocal(final int key) {
    return PfailMaybe.localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PfailMaybe.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PfailMaybe.occurs_local[index];
  }

  @Override
  public String getName() {
    return "core:monad:failMaybe";
  }

  public static core.NMaybe invoke(final Object c_x) {
    try {
      (new PfailMaybe(c_x)).decorate();
      // Each call allocates a new Pnothing rather than sharing one instance.
      return new core.Pnothing();
    } catch (java.lang.Throwable __cause) {
      throw new common.exceptions.TraceException("Error while evaluating function core:monad:failMaybe", __cause);
    }
  }

  public static final NodeFactory<? extends core.NMaybe> factory = new Factory();

  public static final class Factory extends NodeFactory<core.NMaybe> {
    public Factory() { super(); }

    @Override
    public final core.NMaybe invoke(final Object[] children, final Object[] namedNotApplicable) {
      return core.monad.PfailMaybe.invoke(children[0]);
    }

    @Override
    public final FunctionTypeRep getType() {
      final TypeRep freshTypeVar_30567 = new VarTypeRep();
      final TypeRep freshTypeVar_37421 = new VarTypeRep();
      // The Maybe is built from freshTypeVar_30567 while the argument uses freshTypeVar_37421.
      // With no shared variable, the argument places no constraint on the payload type.
      return new FunctionTypeRep(new BaseTypeRep("core:Maybe", freshTypeVar_30567), new TypeRep[]{freshTypeVar_37421}, new String[]{}, new TypeRep[]{});
    }

    @Override
    public final String toString() {
      return "core:monad:failMaybe";
    }
  }
}
