/*
 * Implements a one-argument function that places its argument in the left case of an Either. Its
 * type takes some a and yields an Either of a and an unrelated fresh type. Calls reach invoke
 * either directly or through the shared Factory, which reads only the first element of the
 * children array. invoke builds a node holding the still-unevaluated argument, decorates it, and
 * returns child 0 as it is stored, so the argument is not demanded here. Any Throwable is rethrown
 * as a TraceException naming the function.
 */
package core.monad;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.TypeRep;
import common.VarTypeRep;

public final class PfailEither extends FunctionNode {

  public static final int i_x = 0;
  public static final Class<?>[] childTypes = new Class<?>[] { Object.class };
  public static final int num_local_attrs = Init.count_local__ON__core_monad_failEither;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

  private Object child_x;

  public PfailEither(final Object c_x) {
    super();
    this.child_x = c_x;
  }

  public final Object getChild_x() {
    // Stores whatever demand returns back into the field, so later calls and getChildLazy see that
    // result instead of the original value.
    return (this.child_x = common.Util.demand(this.child_x));
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_x();
    // Only index 0 exists; any other index yields null rather than an exception.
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
    return PfailEither.localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return PfailEither.childInheritedAttributes[key];
  }

  @Override
  public common.Lazy getLocal(final int key) {
    return PfailEither.localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PfailEither.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PfailEither.occurs_local[index];
  }

  @Override
  public String getName() {
    return "core:monad:failEither";
  }

  public static core.NEither invoke(final Object c_x) {
    try {
      final DecoratedNode context = (new PfailEither(c_x)).decorate();
      // The Left wraps child 0 as obtained through childAsIsLazy, that is, the argument as stored
      // rather than a value demanded by this call.
      return new core.Pleft(context.childAsIsLazy(0));
    } catch (java.lang.Throwable __cause) {
      throw new common.exceptions.TraceException("Error while evaluating function core:monad:failEither", __cause);
    }
  }

  public static final NodeFactory<? extends core.NEither> factory = new Factory();

  public static final class Factory extends NodeFactory<core.NEither> {
    public Factory() { super(); }

    @Override
    public final core.NEither invoke(final Object[] children, final Object[] namedNotApplicable) {
      return core.monad.PfailEither.invoke(children[0]);
    }

    @Override
    public final FunctionTypeRep getType() {
      final TypeRep freshTypeVar_30454 = new VarTypeRep();
      final TypeRep freshTypeVar_30460 = new VarTypeRep();
      // The first fresh variable is both the argument type and the Either's first parameter, which
      // ties them together. The second stays free, so the right side can be any type.
      return new FunctionTypeRep(new BaseTypeRep("core:Either", freshTypeVar_30454, freshTypeVar_30460), new TypeRep[]{freshTypeVar_30454}, new String[]{}, new TypeRep[]{});
    }

    @Override
    public final String toString() {
      return "core:monad:failEither";
    }
  }
}
