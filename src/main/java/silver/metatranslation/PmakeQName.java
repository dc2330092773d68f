/*
 * PmakeQName builds a QName from a string and a location by handing both to the qName production.
 * invoke builds a node holding the two arguments as given, decorates it, and reads the children
 * back unforced for PqName.invoke, with the argument order reversed. Any Throwable raised along
 * the way is wrapped in a TraceException naming this function. The Factory lets generic code call
 * it with a children array and reports its type as String and Location to QName.
 */
package silver.metatranslation;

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
 * Type: QName ::= n::String l::Location
 * The qualified name with the text n (parts separated by ':') at the location l.
 */
public final class PmakeQName extends FunctionNode {

  public static final int i_n = 0;
  public static final int i_l = 1;
  /**
   * Both children are declared as Object; the only check on their types is the cast in getChild_n.
   */
  public static final Class<?>[] childTypes = new Class<?>[]{Object.class, Object.class};

  public static final int num_local_attrs = Init.count_local__ON__silver_metatranslation_makeQName;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One entry per child, each left null, so neither child receives inherited attributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  private Object child_n;
  private Object child_l;

  public PmakeQName(final Object c_n, final Object c_l) {
    super();
    this.child_n = c_n;
    this.child_l = c_l;
  }

  public final StringCatter getChild_n() {
    // Forces n and caches the forced value; a value that is not a StringCatter fails the cast.
    return (StringCatter) (this.child_n = Util.demand(this.child_n));
  }

  public final Object getChild_l() {
    // Forced and cached but not cast; any forced value is returned.
    return (this.child_l = Util.demand(this.child_l));
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_n();
    case 1: return this.getChild_l();
    // Indexes other than 0 and 1 give null.
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.child_n;
    case 1: return this.child_l;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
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
    return "silver:metatranslation:makeQName";
  }

  public static silver.definition.core.NQName invoke(final Object c_n, final Object c_l) {
    try {
      final DecoratedNode context = new PmakeQName(c_n, c_l).decorate();
      // The order is swapped: child 1, the location, goes first and child 0, the text, second. So
      // invoke("a:b", loc) becomes PqName.invoke(loc, "a:b"), with neither argument forced here.
      return (silver.definition.core.NQName) (silver.definition.core.PqName.invoke(context.childAsIsLazy(1), context.childAsIsLazy(0)));
    } catch (final Throwable t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:metatranslation:makeQName", t);
    }
  }

  public static final NodeFactory<silver.definition.core.NQName> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.definition.core.NQName> {
    @Override
    public final silver.definition.core.NQName invoke(final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is the text and children[1] the location, as in the declared type; named
      // arguments are ignored.
      return PmakeQName.invoke(children[0], children[1]);
    }

    @Override
    public final FunctionTypeRep getType() {
      return new FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:QName", new common.TypeRep[] {}), new TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("core:Location", new common.TypeRep[] {})}, new String[] {}, new TypeRep[] {});
    }

    @Override
    public final String toString() {
      return "silver:metatranslation:makeQName";
    }
  }
}
