/*
 * Builds an environment definition for an inherited attribute from the same five children that
 * PimplicitInhDcl takes. The static invoke decorates a fresh instance of this node and returns a
 * PattrDef holding a thunk. Forcing that thunk calls PdefaultEnvItem.invoke with another thunk,
 * which constructs the PimplicitInhDcl from the decorated context's children. Factory.invoke
 * forwards a positional child array to that static invoke. Child storage mirrors the declaration
 * node: each field holds what was passed until its getter replaces it with the result of
 * Util.demand.
 */
package silver.extension.implicit_monads;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.ListTypeRep;
import common.NodeFactory;
import common.TypeRep;
import common.exceptions.TraceException;

import core.NLocation;

import silver.definition.env.NDef;
import silver.definition.env.PattrDef;
import silver.definition.type.NType;

@SuppressWarnings("unused")

public final class PimplicitInhDef extends common.FunctionNode
{
  public static final int i_sg = 0;
  public static final int i_sl = 1;
  public static final int i_fn = 2;
  public static final int i_bound = 3;
  public static final int i_ty = 4;
  public static final Class<?>[] childTypes = new Class<?>[] { common.StringCatter.class, core.NLocation.class, common.StringCatter.class, common.DecoratedNode.class, silver.definition.type.NType.class };
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_implicit_monads_implicitInhDef;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Only the location and type positions get arrays in the static block; the other three entries
   * remain null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  private Object child_sg;
  private Object child_sl;
  private Object child_fn;
  private Object child_bound;
  private Object child_ty;

  static {
    childInheritedAttributes[i_sl] = new common.Lazy[NLocation.num_inh_attrs];
    childInheritedAttributes[i_ty] = new common.Lazy[NType.num_inh_attrs];
  }

  /**
   * Only stores the children. The definition itself is produced by the static invoke, which is
   * also what Factory calls.
   */
  public PimplicitInhDef(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_bound, final Object c_ty) {
    super();
    this.child_sg = c_sg;
    this.child_sl = c_sl;
    this.child_fn = c_fn;
    this.child_bound = c_bound;
    this.child_ty = c_ty;
  }

  public final common.StringCatter getChild_sg() {
    return (common.StringCatter) (this.child_sg = common.Util.demand(this.child_sg));
  }

  public final core.NLocation getChild_sl() {
    return (core.NLocation) (this.child_sl = common.Util.demand(this.child_sl));
  }

  public final common.StringCatter getChild_fn() {
    return (common.StringCatter) (this.child_fn = common.Util.demand(this.child_fn));
  }

  public final common.ConsCell getChild_bound() {
    return (common.ConsCell) (this.child_bound = common.Util.demand(this.child_bound));
  }

  public final silver.definition.type.NType getChild_ty() {
    return (silver.definition.type.NType) (this.child_ty = common.Util.demand(this.child_ty));
  }

  /**
   * Demands and caches the child through its typed getter; an index outside 0 to 4 yields null.
   */
  public Object getChild(final int index) {
    switch(index) {
      case (int) i_sg:
        return this.getChild_sg();
      case (int) i_sl:
        return this.getChild_sl();
      case (int) i_fn:
        return this.getChild_fn();
      case (int) i_bound:
        return this.getChild_bound();
      case (int) i_ty:
        return this.getChild_ty();
      default:
        return null;
    }
  }

  /**
   * Returns the field as currently stored, without demanding it.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case (int) i_sg:
        return this.child_sg;
      case (int) i_sl:
        return this.child_sl;
      case (int) i_fn:
        return this.child_fn;
      case (int) i_bound:
        return this.child_bound;
      case (int) i_ty:
        return this.child_ty;
      default:
        return null;
    }
  }

  public final int getNumberOfChildren() {
    return 5;
  }

  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  public String getName() {
    return "silver:extension:implicit_monads:implicitInhDef";
  }

  /**
   * Declared as a factory of some NDef subtype; its invoke returns the NDef built by the static
   * invoke below.
   */
  public static final NodeFactory<? extends NDef> factory = new Factory();

  public static final class Factory extends NodeFactory<NDef> {
    public Factory() {
      super();
    }

    /**
     * Positions 0 to 4 go to the static invoke in child order; the named-argument array is
     * ignored.
     */
    public final NDef invoke(final Object[] children, final Object[] namedNotApplicable) {
      return PimplicitInhDef.invoke(children[0], children[1], children[2], children[3], children[4]);
    }

    public final FunctionTypeRep getType() {
      return new FunctionTypeRep(new BaseTypeRep("silver:definition:env:Def", new TypeRep[] {  }), new TypeRep[] { new BaseTypeRep("String"), new BaseTypeRep("core:Location", new TypeRep[] {  }), new BaseTypeRep("String"), new ListTypeRep(new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[] {  })), new BaseTypeRep("silver:definition:type:Type", new TypeRep[] {  }) }, new String[] {  }, new TypeRep[] {  });
    }

    public final String toString() {
      return "silver:extension:implicit_monads:implicitInhDef";
    }
  }

  public static NDef invoke(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_bound, final Object c_ty) {
    try {
        // Decorating first yields the DecoratedNode whose children the nested thunks read. The
        // thunks capture this context, so the node stays reachable for as long as the returned
        // definition holds them.
        final DecoratedNode context = new PimplicitInhDef(c_sg, c_sl, c_fn, c_bound, c_ty).decorate();
        return new PattrDef(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          return silver.definition.env.PdefaultEnvItem.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
              // The location and type children are decorated lazily and undecorated inside their
              // thunks. The sg, fn and bound children are passed as stored via childAsIsLazy, the
              // same split PimplicitInhDcl's own equations use.
              return new PimplicitInhDcl(context.childAsIsLazy(0), common.Thunk.<core.NLocation>transformUndecorate(context.childDecoratedLazy(1)), context.childAsIsLazy(2), context.childAsIsLazy(3), common.Thunk.<silver.definition.type.NType>transformUndecorate(context.childDecoratedLazy(4)));
          }}));
        }}));
    } catch(Throwable t) {
      // Only failures during construction, decoration and the PattrDef allocation reach this
      // handler; errors raised later, when the thunks are forced, propagate outside this try.
      throw new TraceException("Error while evaluating function silver:extension:implicit_monads:implicitInhDef", t);
    }
  }

}
