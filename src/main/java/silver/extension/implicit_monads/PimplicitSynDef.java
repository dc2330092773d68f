/*
 * Implements the function implicitSynDef, which turns the five pieces of a synthesized attribute
 * declaration into an environment Def. invoke wraps the arguments in a node of this class,
 * decorates it, and returns an attrDef whose contents are a defaultEnvItem holding a
 * PimplicitSynDcl built from the same children. The inner steps are wrapped in thunks, so the
 * PimplicitSynDcl is constructed only if that content is demanded. Child storage, indices and
 * inherited-attribute rows follow the same layout as PimplicitSynDcl, and the children are passed
 * through to it in the same order.
 */
package silver.extension.implicit_monads;

import common.DecoratedNode;
import common.StringCatter;

import core.NLocation;

import silver.definition.type.NType;

public final class PimplicitSynDef extends common.FunctionNode {
  
  /**
   * Child index constants shared by the getters, childInheritedAttributes and invoke; they line up
   * one-to-one with PimplicitSynDcl's indices.
   */
  public static final int i_sg = 0;
  public static final int i_sl = 1;
  public static final int i_fn = 2;
  public static final int i_bound = 3;
  public static final int i_ty = 4;
  public final static Class<?> childTypes[] = new Class<?>[] { StringCatter.class, NLocation.class, StringCatter.class, DecoratedNode.class, NType.class };
  public static final int num_local_attrs = silver.extension.implicit_monads.Init.count_local__ON__silver_extension_implicit_monads_implicitSynDef;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Outer index is the child index; only the i_sl and i_ty rows are allocated in the static block,
   * so the other rows are null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
  public PimplicitSynDef(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_bound, final Object c_ty) {
    super();
    this.child_sg = c_sg;
    this.child_sl = c_sl;
    this.child_fn = c_fn;
    this.child_bound = c_bound;
    this.child_ty = c_ty;
  }
  private Object child_sg;
  /**
   * The result of common.Util.demand is written back into the field, so later calls reuse the
   * demanded value.
   */
  public final StringCatter getChild_sg() {
    return (StringCatter) (child_sg = common.Util.demand(child_sg));
  }
  private Object child_sl;
  public final core.NLocation getChild_sl() {
    return (core.NLocation) (child_sl = common.Util.demand(child_sl));
  }
  private Object child_fn;
  public final StringCatter getChild_fn() {
    return (StringCatter) (child_fn = common.Util.demand(child_fn));
  }
  private Object child_bound;
  public final common.ConsCell getChild_bound() {
    return (common.ConsCell) (child_bound = common.Util.demand(child_bound));
  }
  private Object child_ty;
  public final silver.definition.type.NType getChild_ty() {
    return (silver.definition.type.NType) (child_ty = common.Util.demand(child_ty));
  }
  public final Object getChild(final int index) {
    switch (index) {
    case i_sg: return this.getChild_sg();
    case i_sl: return this.getChild_sl();
    case i_fn: return this.getChild_fn();
    case i_bound: return this.getChild_bound();
    case i_ty: return this.getChild_ty();
    default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch (index) {
    case i_sg: return this.child_sg;
    case i_sl: return this.child_sl;
    case i_fn: return this.child_fn;
    case i_bound: return this.child_bound;
    case i_ty: return this.child_ty;
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 5;
  }
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public final common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public final common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public final static common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public final common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public final String getName() {
    return "silver:extension:implicit_monads:implicitSynDef";
  }
  
  /**
   * Decorating the new node gives the context from which the children are read lazily: sg, fn and
   * bound are passed as-is, while sl and ty are read decorated and undecorated through
   * transformUndecorate. The try covers only the work done before return, namely construction,
   * decoration and building the outer PattrDef; anything deferred into the thunks runs outside it
   * if demanded later.
   */
  public final static silver.definition.env.NDef invoke(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_bound, final Object c_ty) {
    try {
      final common.DecoratedNode context = new PimplicitSynDef(c_sg, c_sl, c_fn, c_bound, c_ty).decorate();
      return new silver.definition.env.PattrDef(new common.Thunk(new common.Thunk.Evaluable() {
        @Override public Object eval() {
          return silver.definition.env.PdefaultEnvItem.invoke(new common.Thunk(new common.Thunk.Evaluable() {
            @Override public Object eval() {
              return new silver.extension.implicit_monads.PimplicitSynDcl(context.childAsIsLazy(PimplicitSynDef.i_sg), common.Thunk.<core.NLocation>transformUndecorate(context.childDecoratedLazy(PimplicitSynDef.i_sl)), context.childAsIsLazy(PimplicitSynDef.i_fn), context.childAsIsLazy(PimplicitSynDef.i_bound), common.Thunk.<silver.definition.type.NType>transformUndecorate(context.childDecoratedLazy(PimplicitSynDef.i_ty)));
            }}));
        }}));
    } catch (final Throwable throwable) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:extension:implicit_monads:implicitSynDef", throwable);
    }
  }
  public final static common.NodeFactory<? extends silver.definition.env.NDef> factory = new Factory();
  
  public final static class Factory extends common.NodeFactory<silver.definition.env.NDef> {
    @Override
    public final silver.definition.env.NDef invoke(final Object[] children, final Object[] annotations) {
      // Passes children[0..4] to invoke in index order; the annotations are ignored because the
      // function takes none.
      return PimplicitSynDef.invoke(children[0], children[1], children[2], children[3], children[4]);
    }
    @Override
    public final common.FunctionTypeRep getType() {
      // Same parameter list as PimplicitSynDcl's factory, but the result type is Def rather than
      // DclInfo.
      return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:env:Def", new common.TypeRep[] {}), new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("core:Location", new common.TypeRep[] {}), new common.BaseTypeRep("String"), new common.ListTypeRep(new common.BaseTypeRep("silver:definition:type:TyVar", new common.TypeRep[] {})), new common.BaseTypeRep("silver:definition:type:Type", new common.TypeRep[] {})}, new String[] {}, new common.TypeRep[] {});
    }
    @Override
    public final String toString() {
      return "silver:extension:implicit_monads:implicitSynDef";
    }
  }
  static {
    childInheritedAttributes[PimplicitSynDef.i_sl] = new common.Lazy[core.NLocation.num_inh_attrs];
    childInheritedAttributes[PimplicitSynDef.i_ty] = new common.Lazy[silver.definition.type.NType.num_inh_attrs];
  }
}
