/*
 * Answers, for an occurs declaration and an environment, whether the attribute it names is
 * inherited. invoke builds and decorates a node over the two children. It reads the attrOccurring
 * synthesized attribute of the decorated occs child and passes it, with e as given, to PgetAttrDcl
 * to look up the attribute's declarations. The first declaration found is decorated under this
 * node, and its isInherited attribute is the result; an empty lookup gives false. The Factory lets
 * generic callers reach invoke through an argument array.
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
 * Type: Boolean ::= occs::DclInfo e::Decorated Env
 * Whether the attribute of the occurs declaration occs is an inherited attribute: its declaration,
 * looked up by name in e, says isInherited. An attribute with no declaration in e is not.
 */
public final class PisOccursInherited extends FunctionNode {

  public static final int i_occs = 0;
  public static final int i_e = 1;
  /**
   * Child 0 is typed Object because it may arrive as a thunk and is decorated here. Child 1 is
   * declared as a DecoratedNode, so this node builds no decoration slots for it.
   */
  public static final Class<?>[] childTypes = new Class<?>[]{Object.class, DecoratedNode.class};

  /**
   * The count comes from Init, and these arrays are static, so every instance shares one set of
   * local equation slots.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_driver_isOccursInherited;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
  static {
    // Only the occs child gets inherited-attribute slots, sized for DclInfo. Row 1 stays null
    // because e arrives already decorated.
    childInheritedAttributes[0] = new Lazy[silver.definition.env.NDclInfo.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  private Object child_occs;
  private Object child_e;

  public PisOccursInherited(final Object c_occs, final Object c_e) {
    super();
    this.child_occs = c_occs;
    this.child_e = c_e;
  }

  public final silver.definition.env.NDclInfo getChild_occs() {
    // Stores what Util.demand returns back into the field, so later reads of the field see that
    // result instead of the constructor's argument.
    return (silver.definition.env.NDclInfo) (this.child_occs = Util.demand(this.child_occs));
  }

  public final DecoratedNode getChild_e() {
    return (DecoratedNode) (this.child_e = Util.demand(this.child_e));
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_occs();
    case 1: return this.getChild_e();
    // Any index other than 0 or 1 yields null rather than an exception.
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    // Returns the field as it stands: the raw argument if neither getter has run yet, or the
    // demanded value after one has.
    case 0: return this.child_occs;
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
    return "silver:definition:flow:driver:isOccursInherited";
  }

  public static Boolean invoke(final Object c_occs, final Object c_e) {
    try {
      final DecoratedNode context = new PisOccursInherited(c_occs, c_e).decorate();
      // childDecoratedSynthesizedLazy and childAsIsLazy hand PgetAttrDcl deferred references
      // rather than computed values.
      final ConsCell dcls = silver.definition.env.PgetAttrDcl.invoke(context.childDecoratedSynthesizedLazy(0, silver.definition.env.Init.silver_definition_env_attrOccurring__ON__silver_definition_env_DclInfo), context.childAsIsLazy(1));
      // The nil check comes first, so && never touches the head of an empty list. Only the head is
      // consulted: if the lookup yields two declarations, the second is ignored. The head is
      // decorated with this node as parent and a null inherited-attribute array before isInherited
      // is read.
      return (Boolean) (!dcls.nil() && (Boolean) ((silver.definition.env.NDclInfo) dcls.head()).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_isInherited__ON__silver_definition_env_DclInfo));
    } catch (final Throwable t) {
      // Any failure, including a cast of a non-Boolean result, is wrapped with the function name
      // so the trace shows where evaluation broke.
      throw new common.exceptions.TraceException("Error while evaluating function silver:definition:flow:driver:isOccursInherited", t);
    }
  }

  public static final NodeFactory<Boolean> factory = new Factory();

  public static final class Factory extends NodeFactory<Boolean> {
    @Override
    public final Boolean invoke(final Object[] children, final Object[] namedNotApplicable) {
      // The named-argument array is not read; children[0] and children[1] map to occs and e, in
      // that order.
      return PisOccursInherited.invoke(children[0], children[1]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // Describes the signature Boolean ::= DclInfo Decorated Env with no named parameters,
      // building a new representation on each call.
      return new FunctionTypeRep(new common.BaseTypeRep("Boolean"), new TypeRep[] {new common.BaseTypeRep("silver:definition:env:DclInfo", new common.TypeRep[] {}), new common.BaseTypeRep("Decorated silver:definition:env:Env", new common.TypeRep[] {})}, new String[] {}, new TypeRep[] {});
    }

    @Override
    public final String toString() {
      return "silver:definition:flow:driver:isOccursInherited";
    }
  }
}
