/*
 * A function node taking two strings, a nonterminal name and an attribute name, with a String
 * result. invoke decorates a new node over them, then returns the result of core.Perror.invoke on
 * a fixed message, cast to StringCatter. Any Throwable becomes a TraceException naming the
 * function. Equation slots are static arrays shared by every instance, and the Factory adapts an
 * argument array to invoke.
 */
package silver.definition.flow.driver;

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
 * Type: String ::= nt::String attr::String
 * Its locals are defined in Init; the expression that gives its result is not in this build
 * (see the README), so calling it stops with an error.
 */
public final class PmakeLabelDcls extends FunctionNode {

  public static final int i_nt = 0;
  public static final int i_attr = 1;
  /**
   * Children are typed Object so either a thunk or a ready StringCatter can be passed; the getters
   * cast only after demanding.
   */
  public static final Class<?>[] childTypes = new Class<?>[]{Object.class, Object.class};

  public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_driver_makeLabelDcls;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Rows stay null because neither String child is decorated, so getChildInheritedAttributes
   * yields null for keys 0 and 1.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  private Object child_nt;
  private Object child_attr;

  public PmakeLabelDcls(final Object c_nt, final Object c_attr) {
    super();
    this.child_nt = c_nt;
    this.child_attr = c_attr;
  }

  public final StringCatter getChild_nt() {
    // Assigns the demanded value back to the field, so later reads of the field, including
    // getChildLazy, see that result.
    return (StringCatter) (this.child_nt = Util.demand(this.child_nt));
  }

  public final StringCatter getChild_attr() {
    return (StringCatter) (this.child_attr = Util.demand(this.child_attr));
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_nt();
    case 1: return this.getChild_attr();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.child_nt;
    case 1: return this.child_attr;
    // Unknown indexes yield null.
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
    // Shared across instances: the slot at key serves every PmakeLabelDcls node alike.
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
    return "silver:definition:flow:driver:makeLabelDcls";
  }

  public static StringCatter invoke(final Object c_nt, final Object c_attr) {
    try {
      final DecoratedNode context = new PmakeLabelDcls(c_nt, c_attr).decorate();
      return (StringCatter) (core.Perror.invoke(new StringCatter("silver:definition:flow:driver:makeLabelDcls: the body of this function is not in this build")));
    } catch (final Throwable t) {
      // Wraps any failure with the function's full name for the trace.
      throw new common.exceptions.TraceException("Error while evaluating function silver:definition:flow:driver:makeLabelDcls", t);
    }
  }

  public static final NodeFactory<StringCatter> factory = new Factory();

  public static final class Factory extends NodeFactory<StringCatter> {
    @Override
    public final StringCatter invoke(final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is nt and children[1] is attr; named arguments are not read.
      return PmakeLabelDcls.invoke(children[0], children[1]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // Signature String ::= String String, with no named parameters.
      return new FunctionTypeRep(new common.BaseTypeRep("String"), new TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("String")}, new String[] {}, new TypeRep[] {});
    }

    @Override
    public final String toString() {
      return "silver:definition:flow:driver:makeLabelDcls";
    }
  }
}
