/*
 * Implements a one-argument function that ignores its argument and returns the empty list. invoke
 * wraps the argument in a node and decorates it, then returns ConsCell.nil whatever the argument
 * is, without forcing it on this path. The Factory forwards only children[0] to invoke. Its type
 * says any argument type yields a list of an unrelated element type. Failures during construction
 * or decoration are rethrown as a TraceException naming the function.
 */
package core.monad;

import common.FunctionNode;
import common.FunctionTypeRep;
import common.ListTypeRep;
import common.NodeFactory;
import common.TypeRep;
import common.VarTypeRep;

public final class PfailList extends FunctionNode {

  public static final int i_x = 0;
  public static final Class<?>[] childTypes = new Class<?>[] { Object.class };
  public static final int num_local_attrs = Init.count_local__ON__core_monad_failList;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

  private Object child_x;

  public PfailList(final Object c_x) {
    super();
    this.child_x = c_x;
  }

  public final Object getChild_x() {
    // Assigns the demanded value back into the field, so getChildLazy afterwards returns it rather
    // than the original.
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
    return PfailList.localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return PfailList.childInheritedAttributes[key];
  }

  @Override
  public common.Lazy getLocal(final int key) {
    return PfailList.localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PfailList.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PfailList.occurs_local[index];
  }

  @Override
  public String getName() {
    return "core:monad:failList";
  }

  public static common.ConsCell invoke(final Object c_x) {
    try {
      (new PfailList(c_x)).decorate();
      // The result does not depend on the argument. Decoration above is still performed, and any
      // exception from it reaches the catch below.
      return common.ConsCell.nil;
    } catch (java.lang.Throwable __cause) {
      throw new common.exceptions.TraceException("Error while evaluating function core:monad:failList", __cause);
    }
  }

  public static final NodeFactory<? extends common.ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<common.ConsCell> {
    public Factory() { super(); }

    @Override
    public final common.ConsCell invoke(final Object[] children, final Object[] namedNotApplicable) {
      return core.monad.PfailList.invoke(children[0]);
    }

    @Override
    public final FunctionTypeRep getType() {
      final TypeRep freshTypeVar_30366 = new VarTypeRep();
      final TypeRep freshTypeVar_37420 = new VarTypeRep();
      // Two separate fresh variables are used, so the list element type and the argument type are
      // not unified. For example, an Integer argument can yield a list of String.
      return new FunctionTypeRep(new ListTypeRep(freshTypeVar_30366), new TypeRep[]{freshTypeVar_37420}, new String[]{}, new TypeRep[]{});
    }

    @Override
    public final String toString() {
      return "core:monad:failList";
    }
  }
}
