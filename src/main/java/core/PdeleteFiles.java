/*
 * Wraps the core:deleteFiles function both as a tree node and as a callable factory entry. A node
 * keeps its two arguments unevaluated and forces each one only when its getter runs. The forced
 * value is stored back so that work happens once. The static invoke forces the IO token and the
 * list, passes the list to the token's deleteFiles, and returns the IOVal that comes back. The
 * Factory sends generic child arrays to that same method and reports the function's type.
 */
package core;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.IOToken;
import common.Lazy;
import common.ListTypeRep;
import common.NodeFactory;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

public final class PdeleteFiles extends FunctionNode {


  /**
   * Child indices shared by getChild and getChildLazy: s is the list argument, i the IO token.
   */
  public static final int i_s = 0;
  public static final int i_i = 1;
  public static final Class<?> [] childTypes = new Class<?> [] {DecoratedNode.class, IOToken.class};
  /**
   * These tables are static, so every instance reads the same arrays, sized from the
   * local-attribute count kept in Init.
   */
  public static final int num_local_attrs = Init.count_local__ON__core_deleteFiles;
  public static final String [] occurs_local = new String [num_local_attrs];
  public static final Lazy [][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy [] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy [][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Each field holds either a pending value or, once its getter has run, the forced one.
   */
  private Object child_s;
  private Object child_i;

  public PdeleteFiles(final Object c_s, final Object c_i) {
    super();
    child_s = c_s;
    child_i = c_i;
  }
  @SuppressWarnings("unchecked")
  public final ConsCell getChild_s() {
    // The result of Util.demand replaces the field, so a second call returns the cached value
    // without demanding again.
    return (ConsCell)(child_s = Util.demand(child_s));
  }
  @SuppressWarnings("unchecked")
  public final IOToken getChild_i() {
    return (IOToken)(child_i = Util.demand(child_i));
  }
  public Object getChild(final int index) {
    switch(index) {
      case i_s: return getChild_s();
      case i_i: return getChild_i();
      // Any index other than 0 or 1 yields null rather than throwing.
      default: return null;
    }
  }
  /**
   * Returns whatever is stored without forcing it, so a caller can pass the child on lazily.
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
  public Lazy[] getLocalInheritedAttributes(final int key) {
    // The key must lie within the table bounds, and the shared array itself is returned.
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
    return "core:deleteFiles";
  }

  public static NIOVal invoke(final Object c_s, final Object c_i) {
    try {

    final IOToken c_i_u;
    // The token is forced before the list, so a failure in the token surfaces first.
    c_i_u = (IOToken)Util.demand(c_i);
    return c_i_u.deleteFiles((ConsCell)Util.demand(c_s));

    } catch(final Throwable t) {
      throw new TraceException("Error while evaluating function core:deleteFiles", t);
    }
  }
  public static final NodeFactory<? extends NIOVal> factory = new Factory();

  public static final class Factory extends NodeFactory<NIOVal> {
    public Factory() { super(); }
    public final NIOVal invoke(final Object[] children, final Object[] annotations) {
      // The children must come in declaration order, with the list at 0 and the token at 1;
      // annotations are ignored.
      return PdeleteFiles.invoke(children[0], children[1]);
    }
    public final FunctionTypeRep getType() {
      // Builds the signature: a list of String and an IO go in, and an IOVal of Boolean comes out.
      return new FunctionTypeRep(
                 new BaseTypeRep("core:IOVal", new TypeRep[] {new BaseTypeRep("Boolean")}),
                 new TypeRep[] {new ListTypeRep(new BaseTypeRep("String")), new BaseTypeRep("core:IO", new TypeRep[] {})},
                 new String[] {},
                 new TypeRep[] {}
               );
    }
    public final String toString() {
      return "core:deleteFiles";
    }
  }
}
