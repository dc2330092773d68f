/*
 * Tests two pairs for equal first components. invoke decorates a node over both pairs, then
 * decorates each child and reads its fst synthesized attribute. It turns both values into Java
 * strings and compares them with compareTo. Only the first parts are read, so the second parts may
 * be of any type, shown as the variable b in the signature. The Factory hands an argument array to
 * invoke.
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
 * Type: Boolean ::= a::Pair<String b> b::Pair<String b>
 * Whether the nonterminal name of a (its first part) is equal to that of b; the flow-type
 * contributions are sorted and grouped by it.
 */
public final class PntListEq extends FunctionNode {

  public static final int i_a = 0;
  public static final int i_b = 1;
  /**
   * Both children are typed Object so thunks can be passed; getChild_a and getChild_b cast to
   * NPair after demanding.
   */
  public static final Class<?>[] childTypes = new Class<?>[]{Object.class, Object.class};

  public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_driver_ntListEq;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
  static {
    // Each pair child gets a row sized to Pair's inherited-attribute count, since invoke decorates
    // both.
    childInheritedAttributes[0] = new Lazy[core.NPair.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[core.NPair.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  private Object child_a;
  private Object child_b;

  public PntListEq(final Object c_a, final Object c_b) {
    super();
    this.child_a = c_a;
    this.child_b = c_b;
  }

  public final core.NPair getChild_a() {
    // Writes the demanded pair back, so later reads of the field see it rather than the original
    // argument.
    return (core.NPair) (this.child_a = Util.demand(this.child_a));
  }

  public final core.NPair getChild_b() {
    return (core.NPair) (this.child_b = Util.demand(this.child_b));
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_a();
    case 1: return this.getChild_b();
    // Indexes other than 0 and 1 give null.
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.child_a;
    case 1: return this.child_b;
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
    return "silver:definition:flow:driver:ntListEq";
  }

  public static Boolean invoke(final Object c_a, final Object c_b) {
    try {
      final DecoratedNode context = new PntListEq(c_a, c_b).decorate();
      // compareTo returns 0 only when both strings hold the same characters, so this is string
      // equality. For example, fst values "a:Expr" and "a:Expr" give true, while "a:Expr" and
      // "a:Stmt" give false.
      return (Boolean) (context.childDecorated(0).synthesized(core.Init.core_fst__ON__core_Pair).toString().compareTo(context.childDecorated(1).synthesized(core.Init.core_fst__ON__core_Pair).toString()) == 0);
    } catch (final Throwable t) {
      // Any failure, such as a child that is not a Pair, is wrapped with the function name.
      throw new common.exceptions.TraceException("Error while evaluating function silver:definition:flow:driver:ntListEq", t);
    }
  }

  public static final NodeFactory<Boolean> factory = new Factory();

  public static final class Factory extends NodeFactory<Boolean> {
    @Override
    public final Boolean invoke(final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is a and children[1] is b; named arguments are not read.
      return PntListEq.invoke(children[0], children[1]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // Signature Boolean ::= Pair<String b> Pair<String b>, where b is one type variable shared
      // by both pairs.
      return new FunctionTypeRep(new common.BaseTypeRep("Boolean"), new TypeRep[] {new common.BaseTypeRep("core:Pair", new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("b", new common.TypeRep[] {})}), new common.BaseTypeRep("core:Pair", new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("b", new common.TypeRep[] {})})}, new String[] {}, new TypeRep[] {});
    }

    @Override
    public final String toString() {
      return "silver:definition:flow:driver:ntListEq";
    }
  }
}
