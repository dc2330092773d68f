/*
 * Wraps the core:deleteTree function both as a tree node and as a callable factory entry. The node
 * keeps its string argument and IO token lazy until a getter forces them, then caches the forced
 * value in the field. The static invoke forces the token and then the string, passes the string to
 * the token's deleteTree, and returns the IOToken it produces. The Factory maps a generic child
 * array onto invoke and reports the type.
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

public final class PdeleteTree extends FunctionNode {


  /**
   * Index 0 is the string argument and index 1 is the IO token; both child accessors rely on this
   * order.
   */
  public static final int i_s = 0;
  public static final int i_i = 1;
  public static final Class<?> [] childTypes = new Class<?> [] {StringCatter.class, IOToken.class};
  /**
   * These static tables are sized from Init's count, and all instances read the same arrays.
   */
  public static final int num_local_attrs = Init.count_local__ON__core_deleteTree;
  public static final String [] occurs_local = new String [num_local_attrs];
  public static final Lazy [][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy [] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy [][] localInheritedAttributes = new Lazy[num_local_attrs][];

  private Object child_s;
  private Object child_i;

  public PdeleteTree(final Object c_s, final Object c_i) {
    super();
    child_s = c_s;
    child_i = c_i;
  }
  @SuppressWarnings("unchecked")
  public final StringCatter getChild_s() {
    // After the first call the field holds the forced StringCatter, so later calls return it
    // without forcing again.
    return (StringCatter)(child_s = Util.demand(child_s));
  }
  @SuppressWarnings("unchecked")
  public final IOToken getChild_i() {
    return (IOToken)(child_i = Util.demand(child_i));
  }
  public Object getChild(final int index) {
    switch(index) {
      case i_s: return getChild_s();
      case i_i: return getChild_i();
      // Indices outside 0 and 1 give null.
      default: return null;
    }
  }
  /**
   * Gives back whatever is stored, forced or not, without triggering evaluation.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_s: return child_s;
      case i_i: return child_i;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 2;
  }
  /**
   * The key must be within the table bounds, otherwise the array access throws.
   */
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes [key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes [key];
  }
  public Lazy getLocal(final int key) {
    return localAttributes [key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local [index];
  }

  public String getName() {
    return "core:deleteTree";
  }

  public static IOToken invoke(final Object c_s, final Object c_i) {
    try {

    final IOToken c_i_u;
    c_i_u = (IOToken)Util.demand(c_i);
    // The string is forced after the token and cast to StringCatter before being handed to
    // deleteTree.
    return c_i_u.deleteTree((StringCatter)Util.demand(c_s));

    } catch(final Throwable t) {
      throw new TraceException("Error while evaluating function core:deleteTree", t);
    }
  }
  public static final NodeFactory<? extends IOToken> factory = new Factory();

  public static final class Factory extends NodeFactory<IOToken> {
    public Factory() { super(); }
    public final IOToken invoke(final Object[] children, final Object[] annotations) {
      // Expects the string at index 0 and the token at index 1; annotations are not used.
      return PdeleteTree.invoke(children[0], children[1]);
    }
    public final FunctionTypeRep getType() {
      // Builds the signature: a String and an IO go in, and an IO comes out.
      return new FunctionTypeRep(
                 new BaseTypeRep("core:IO", new TypeRep[] {}),
                 new TypeRep[] {new BaseTypeRep("String"), new BaseTypeRep("core:IO", new TypeRep[] {})},
                 new String[] {},
                 new TypeRep[] {}
               );
    }
    public final String toString() {
      return "core:deleteTree";
    }
  }
}
