/*
 * Implements core:any as a function node: invoke wraps the list argument in a Pany, decorates it,
 * and passes the list child, still unevaluated, to Pfoldr with a Boolean-or lambda and the seed
 * false. The nested Factory exposes the same function through the generic NodeFactory interface,
 * and both getType methods describe the signatures. Static tables sized from Init answer the
 * local-attribute lookups shared by every instance.
 */
package core;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.NodeFactory;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

public final class Pany extends FunctionNode
{

  public static final int i_l = 0;
  public static final Class<?>[] childTypes ={DecoratedNode.class};
  public static final int num_local_attrs = Init.count_local__ON__core_any;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes =
      new Lazy[num_local_attrs][];

  /**
   * Holds the raw argument until getChild_l demands it, then the demanded value; getChildLazy
   * returns whatever is stored at that moment.
   */
  private Object child_l;

  public Pany(final Object c_l) {
    super();
    this.child_l = c_l;
  }

  public final ConsCell getChild_l() {
    // The demanded result replaces the field, so later calls skip evaluation; a value that is not
    // a ConsCell throws ClassCastException.
    return (ConsCell)(this.child_l = Util.demand(this.child_l));
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
    case i_l: return this.getChild_l();
    // Only index zero exists, so any other index yields null rather than an error.
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case i_l: return this.child_l;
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


  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "core:any";
  }

  public static Boolean invoke(
      final Object c_l) {
    try {
      final DecoratedNode context = (new Pany(c_l)).decorate();
      return (Boolean) Pfoldr.invoke(new NodeFactory<Boolean>()
      {

        public final Boolean invoke(final Object[] children, final Object[] annotations) {
          final Object x = (children[0]);
          final Object y = (children[1]);
          // Java || short-circuits, so y is demanded only when x is false: for x true the result
          // is true and y is never forced.
          return (Boolean) Util.demand(x) || (Boolean) Util.demand(y);
        }

        public final FunctionTypeRep getType() {
          return new FunctionTypeRep(new BaseTypeRep("Boolean"),
            new TypeRep[]{
                new BaseTypeRep("Boolean"),
                new BaseTypeRep("Boolean")
            },
            new String[]{},
            new TypeRep[]{}
          );
        }

        public final String toString() {
          return "lambda at core:List.sv:423:15";
        }
      }, false, context.childAsIsLazy(0));
    } catch (final Throwable t) {
      // Anything thrown while Pfoldr runs is rethrown wrapped, with this function's name, so
      // traces point to core:any.
      throw new TraceException("Error while evaluating function core:any", t);
    }
  }

  public static final NodeFactory<? extends Boolean> factory = new Factory();

  public static final class Factory extends NodeFactory<Boolean>
  {

    public final Boolean invoke(final Object[] children, final Object[] annotations) {
      // Only children[0] is used and annotations are ignored; the child may still be unevaluated,
      // since invoke defers demanding it.
      return Pany.invoke(
          children[0]);
    }

    public final FunctionTypeRep getType() {
      return new FunctionTypeRep(new BaseTypeRep("Boolean"),
        new TypeRep[]{
            new ListTypeRep(new BaseTypeRep("Boolean"))
        },
        new String[]{},
        new TypeRep[]{}
      );
    }

    public final String toString() {
      return "core:any";
    }
  }
}
