/*
 * Implements core:isDirectory as a tree node with two children, a path string and an IO token, and
 * as a static function that asks the token whether the path is a directory. Each child is stored
 * undemanded. Its getter forces it once and caches the result in the field, and getChildLazy
 * returns the field as it stands. invoke and Factory return the NIOVal produced by
 * IOToken.isDirectory. Failures surface as a TraceException.
 */
package core;

import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.IOToken;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

public final class PisDirectory extends FunctionNode {

  public static final int i_s = 0;

  public static final int i_i = 1;

  /**
   * The order matches i_s and i_i: slot 0 holds the path string and slot 1 holds the IO token.
   */
  public static final Class<?>[] childTypes = { StringCatter.class, IOToken.class };

  public static final int num_local_attrs = Init.count_local__ON__core_isDirectory;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One row per child, shared by all instances. Nothing in this class fills the rows, so they
   * start as null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public PisDirectory(final Object path, final Object io) {
    this.path = path;
    this.io = io;
  }

  private Object path;
  @SuppressWarnings("unchecked") public final StringCatter getChild_s() {
    // Caching the demanded path means getChildLazy(i_s) returns the forced value after this has
    // run once.
    return (StringCatter)(path = Util.demand(path));
  }

  private Object io;
  @SuppressWarnings("unchecked") public final IOToken getChild_i() {
    // The IO token is cached the same way the path is.
    return (IOToken)(io = Util.demand(io));
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case i_s:
      return getChild_s();
    case i_i:
      return getChild_i();
    default:
      // Any index other than 0 or 1 returns null.
      return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case i_s:
      return path;
    case i_i:
      return io;
    default:
      return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    // A key outside 0 to num_local_attrs minus 1 throws ArrayIndexOutOfBoundsException from this
    // shared table.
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
    return "core:isDirectory";
  }


  public static NIOVal invoke(final Object _path$, final Object _io$) {
    try {
    // Java evaluates the receiver first, so io is demanded before path. A failed demand, a failed
    // cast or an error inside isDirectory is rethrown as a TraceException.
    return ((IOToken)Util.demand(_io$)).isDirectory((StringCatter)Util.demand(_path$));
    } catch (Throwable t) {
      throw new TraceException("Error while evaluating function core:isDirectory", t);
    }
  }

  public static final NodeFactory<? extends NIOVal> factory = new Factory();

  public static final class Factory extends NodeFactory<NIOVal> {
    @Override
    public final NIOVal invoke(final Object[] args, final Object[] namedArgs) {
      // args[0] is the path and args[1] the IO token, matching the parameter order in getType.
      // namedArgs is unused.
      return PisDirectory.invoke(args[0], args[1]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // The result is core:IOVal parameterised by Boolean. The parameters are a String and a
      // core:IO with no type arguments.
      return new FunctionTypeRep(
        new BaseTypeRep("core:IOVal", new TypeRep[] {
          new BaseTypeRep("Boolean")
        }),
        new TypeRep[] {
          new BaseTypeRep("String"), new BaseTypeRep("core:IO", new TypeRep[0])
        },
        new String[0],
        new TypeRep[0]
      );
    }

    @Override
    public final String toString() {
      return "core:isDirectory";
    }
  }

}
