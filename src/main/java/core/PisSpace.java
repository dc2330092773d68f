/*
 * Wraps the core:isSpace string test as a one-child tree node and as a static function. The
 * constructor stores the argument unevaluated. getChild_str demands it once and caches the result,
 * and getChildLazy returns the field in whatever state it is in. invoke, which Factory delegates
 * to, passes the demanded string's text to Util.isSpace and turns any failure into a
 * TraceException.
 */
package core;

import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

public final class PisSpace extends FunctionNode {

  public static final int i_str = 0;

  public static final Class<?>[] childTypes = { StringCatter.class };

  public static final int num_local_attrs = Init.count_local__ON__core_isSpace;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * A single row for the single child. It is shared statically by all instances, and this class
   * never assigns it.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public PisSpace(final Object str) {
    this.str = str;
  }

  private Object str;
  @SuppressWarnings("unchecked") public final StringCatter getChild_str() {
    // The demanded value replaces the original argument in the field, so later reads, including
    // getChildLazy, see it.
    return (StringCatter)(str = Util.demand(str));
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case i_str:
      return getChild_str();
    default:
      // Unknown indexes produce null instead of an exception.
      return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case i_str:
      return str;
    default:
      return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    // Indexes the shared table directly. A key outside 0 to num_local_attrs minus 1 throws
    // ArrayIndexOutOfBoundsException.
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
    return "core:isSpace";
  }


  public static Boolean invoke(final Object _str$) {
    try {
    // Any Throwable, such as a ClassCastException for a non-StringCatter value, is rethrown as a
    // TraceException naming core:isSpace.
    return Util.isSpace(((StringCatter)Util.demand(_str$)).toString());
    } catch (Throwable t) {
      throw new TraceException("Error while evaluating function core:isSpace", t);
    }
  }

  public static final NodeFactory<? extends Boolean> factory = new Factory();

  public static final class Factory extends NodeFactory<Boolean> {
    @Override
    public final Boolean invoke(final Object[] args, final Object[] namedArgs) {
      // Reads args[0] alone and ignores namedArgs, so at least one positional argument is
      // required.
      return PisSpace.invoke(args[0]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // The result type is Boolean and the single positional parameter is a String. There are no
      // named parameters, and a new object is made per call.
      return new FunctionTypeRep(
        new BaseTypeRep("Boolean"),
        new TypeRep[] {
          new BaseTypeRep("String")
        },
        new String[0],
        new TypeRep[0]
      );
    }

    @Override
    public final String toString() {
      return "core:isSpace";
    }
  }

}
