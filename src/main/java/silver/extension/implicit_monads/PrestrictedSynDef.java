/*
 * restrictedSynDef is a function that turns its five arguments into a Def. It decorates a
 * PrestrictedSynDef node holding the arguments, then returns an attrDef whose content is a thunk.
 * That thunk calls defaultEnvItem with a further thunk, which builds a PrestrictedSynDcl from the
 * decorated node's children. The location and type children are undecorated and the other three
 * are passed lazily, so the declaration is built only when the Def's contents are demanded. Only
 * failures raised while invoke runs are wrapped in a TraceException naming the function.
 */
package silver.extension.implicit_monads;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.ListTypeRep;
import common.StringCatter;
import common.TypeRep;
import common.exceptions.TraceException;

import core.NLocation;

import silver.definition.env.NDef;
import silver.definition.env.PattrDef;
import silver.definition.env.PdefaultEnvItem;
import silver.definition.type.NType;

public final class PrestrictedSynDef extends common.FunctionNode {

  /**
   * Stores the arguments as given, without forcing any of them.
   */
  public PrestrictedSynDef(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_bound, final Object c_ty) {
    super();
    child_sg = c_sg;
    child_sl = c_sl;
    child_fn = c_fn;
    child_bound = c_bound;
    child_ty = c_ty;
  }

  public static final Class<?>[] childTypes = {StringCatter.class, NLocation.class, StringCatter.class, DecoratedNode.class, NType.class};

  private Object child_sg;
  public static final int i_sg = 0;
  public final StringCatter getChild_sg() {
    // Forces a pending child and caches the result in the field.
    return (StringCatter) (child_sg = common.Util.demand(child_sg));
  }
  private Object child_sl;
  public static final int i_sl = 1;
  public final NLocation getChild_sl() {
    return (NLocation) (child_sl = common.Util.demand(child_sl));
  }
  private Object child_fn;
  public static final int i_fn = 2;
  public final StringCatter getChild_fn() {
    return (StringCatter) (child_fn = common.Util.demand(child_fn));
  }
  private Object child_bound;
  public static final int i_bound = 3;
  public final ConsCell getChild_bound() {
    return (ConsCell) (child_bound = common.Util.demand(child_bound));
  }
  private Object child_ty;
  public static final int i_ty = 4;
  public final NType getChild_ty() {
    return (NType) (child_ty = common.Util.demand(child_ty));
  }
  /**
   * Forces the requested child; an index outside 0..4 returns null.
   */
  public Object getChild(final int i) {
    switch(i) {
      case i_sg: return getChild_sg();
      case i_sl: return getChild_sl();
      case i_fn: return getChild_fn();
      case i_bound: return getChild_bound();
      case i_ty: return getChild_ty();
      default: return null;
    }
  }

  /**
   * Returns the stored child without forcing it.
   */
  public Object getChildLazy(final int i) {
    switch(i) {
      case i_sg: return child_sg;
      case i_sl: return child_sl;
      case i_fn: return child_fn;
      case i_bound: return child_bound;
      case i_ty: return child_ty;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 5;
  }

  public static final int num_local_attrs = Init.count_local__ON__silver_extension_implicit_monads_restrictedSynDef;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final common.Lazy[][] childInheritedAttributes;

  static {
    // Only the location and type children get inherited-attribute arrays; the other three slots
    // stay null.
    childInheritedAttributes = new common.Lazy[5][];
    childInheritedAttributes[i_sl] = new common.Lazy[core.NLocation.num_inh_attrs];
    childInheritedAttributes[i_ty] = new common.Lazy[NType.num_inh_attrs];
  }

  public final common.Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }
  public final common.Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

  public final common.Lazy getLocal(final int i) {
    return localAttributes[i];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  public String getName() {
    return "silver:extension:implicit_monads:restrictedSynDef";
  }

  public static final common.NodeFactory<? extends NDef> factory = new Factory();

  public static NDef invoke(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_bound, final Object c_ty) {
    try {
      // Decoration exists so the nested thunk can read the children back through context, as-is or
      // decorated.
      final common.DecoratedNode context = new PrestrictedSynDef(c_sg, c_sl, c_fn, c_bound, c_ty).decorate();
      return new PattrDef(new common.Thunk(new common.Thunk.Evaluable() {
        public final Object eval() {
          return PdefaultEnvItem.invoke(
            new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                // Reads children 0, 2 and 3 lazily as-is, and reads 1 and 4 as lazy undecorated
                // values, so none is forced until the declaration asks for it.
                return new PrestrictedSynDcl(context.childAsIsLazy(0), common.Thunk.transformUndecorate(context.childDecoratedLazy(1)), context.childAsIsLazy(2), context.childAsIsLazy(3), common.Thunk.transformUndecorate(context.childDecoratedLazy(4)));
              }
            }));
        }
      }));
    } catch(Throwable t){
      throw new TraceException("Error while evaluating function silver:extension:implicit_monads:restrictedSynDef", t);
    }
  }
  public static final class Factory extends common.NodeFactory<NDef> {
    public Factory() {}
    @Override
    public final NDef invoke(final Object[] children, final Object[] namedNotApplicable) {
      // Forwards children 0 to 4 in order to invoke; the named-argument array is not read.
      return PrestrictedSynDef.invoke(children[0], children[1], children[2], children[3], children[4]);
    }
    @Override
    public final FunctionTypeRep getType() {
      return new FunctionTypeRep(new BaseTypeRep("silver:definition:env:Def", new TypeRep[] {}), new TypeRep[] {new BaseTypeRep("String"), new BaseTypeRep("core:Location", new TypeRep[] {}), new BaseTypeRep("String"), new ListTypeRep(new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[] {})), new BaseTypeRep("silver:definition:type:Type", new TypeRep[] {})}, new String[] {}, new TypeRep[] {});
    }
    @Override
    public final String toString() {
      return "silver:extension:implicit_monads:restrictedSynDef";
    }
  }

}
