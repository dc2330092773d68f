/*
 * Implements the Silver function isAutocopy(attr, e) as a FunctionNode with two lazily held
 * children. invoke builds a node from its arguments and decorates it. It then appends the attr
 * child, as a string, to a fixed message prefix and passes the result to core.Perror, casting
 * whatever comes back to Boolean. The Factory gives the function the same entry point as a value
 * taking an argument array. Any Throwable raised along the way is wrapped in a TraceException that
 * names the function.
 */
package silver.analysis.warnings.flow;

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
 * Type: Boolean ::= attr::String e::Decorated Env
 * Whether the inherited attribute named attr is an autocopy attribute. What marks a declaration as
 * autocopy (the autocopy grammar's attribute on DclInfo) is not in this build, so asking fails with
 * an internal error instead of giving a guessed answer.
 */
public final class PisAutocopy extends FunctionNode {

  /**
   * Child positions matching the order of the constructor arguments.
   */
  public static final int i_attr = 0;
  public static final int i_e = 1;
  /**
   * The attr child is typed as Object and e as an already decorated node. The length of this
   * array, 2, sizes childInheritedAttributes.
   */
  public static final Class<?>[] childTypes = new Class<?>[]{Object.class, DecoratedNode.class};

  /**
   * This is read from Init's counter at class load, and the three local tables below are sized by
   * it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_analysis_warnings_flow_isAutocopy;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Each field holds the raw argument until its getter demands it and caches the result.
   */
  private Object child_attr;
  private Object child_e;

  public PisAutocopy(final Object c_attr, final Object c_e) {
    super();
    this.child_attr = c_attr;
    this.child_e = c_e;
  }

  public final StringCatter getChild_attr() {
    // Forces the argument once and keeps the result. The cast throws ClassCastException if attr is
    // not a StringCatter.
    return (StringCatter) (this.child_attr = Util.demand(this.child_attr));
  }

  public final DecoratedNode getChild_e() {
    return (DecoratedNode) (this.child_e = Util.demand(this.child_e));
  }

  @Override
  public Object getChild(final int index) {
    // Forces the child. Indexes other than 0 and 1 return null.
    switch (index) {
    case 0: return this.getChild_attr();
    case 1: return this.getChild_e();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored child unforced, or the cached value if the getter has already run.
    switch (index) {
    case 0: return this.child_attr;
    case 1: return this.child_e;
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
    return "silver:analysis:warnings:flow:isAutocopy";
  }

  public static Boolean invoke(final Object c_attr, final Object c_e) {
    try {
      // Decorating the node gives childAsIs access to the arguments through a DecoratedNode.
      final DecoratedNode context = new PisAutocopy(c_attr, c_e).decorate();
      // The attr child is read as stored and must be a StringCatter. It is concatenated after the
      // prefix, so the reported message ends with the attribute name.
      return (Boolean) (core.Perror.invoke(new StringCatter(new StringCatter("isAutocopy: the autocopy declarations are not in this build; asked about "), (StringCatter) context.childAsIs(0))));
    } catch (final Throwable t) {
      // Every Throwable, including whatever core.Perror raises, is wrapped so that the trace names
      // this function.
      throw new common.exceptions.TraceException("Error while evaluating function silver:analysis:warnings:flow:isAutocopy", t);
    }
  }

  public static final NodeFactory<Boolean> factory = new Factory();

  public static final class Factory extends NodeFactory<Boolean> {
    @Override
    public final Boolean invoke(final Object[] children, final Object[] namedNotApplicable) {
      // Named arguments are ignored. The first two positional arguments are passed on unforced.
      return PisAutocopy.invoke(children[0], children[1]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // The function type takes a String and a Decorated Env, and returns Boolean.
      return new FunctionTypeRep(new common.BaseTypeRep("Boolean"), new TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("Decorated silver:definition:env:Env", new common.TypeRep[] {})}, new String[] {}, new TypeRep[] {});
    }

    @Override
    public final String toString() {
      return "silver:analysis:warnings:flow:isAutocopy";
    }
  }
}
