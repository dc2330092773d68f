/*
 * Builds an environment Def for a restricted inherited attribute from five arguments: grammar,
 * location, full name, bound type variables and type. invoke first decorates a node holding those
 * arguments, then returns an attrDef wrapping a defaultEnvItem that wraps a restrictedInhDcl built
 * from the decorated node's children. Both inner layers sit behind Thunks, so the declaration is
 * only built when the Def's contents are demanded.
 */
package silver.extension.implicit_monads;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import core.NLocation;

import silver.definition.env.NDef;
import silver.definition.env.PattrDef;
import silver.definition.env.PdefaultEnvItem;
import silver.definition.type.NType;

public final class PrestrictedInhDef extends FunctionNode  {
public static final int i_sg = 0;
public static final int i_sl = 1;
public static final int i_fn = 2;
public static final int i_bound = 3;
public static final int i_ty = 4;
public static final Class<?>[] childTypes = {StringCatter.class, NLocation.class, StringCatter.class, DecoratedNode.class, NType.class};
public static final int num_local_attrs = Init.count_local__ON__silver_extension_implicit_monads_restrictedInhDef;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Only the location (1) and type (4) children get inherited-attribute tables, since invoke reads
 * just those two through childDecoratedLazy.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  static {
    childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
    childInheritedAttributes[4] = new Lazy[NType.num_inh_attrs];
  }
/**
 * The getter stores back what Util.demand returns, so later calls read the demanded value rather
 * than the original field contents.
 */
private Object child_sg;
public final StringCatter getChild_sg() {
  return (StringCatter)(child_sg = Util.demand(child_sg));
}
private Object child_sl;
public final NLocation getChild_sl() {
  return (NLocation)(child_sl = Util.demand(child_sl));
}
private Object child_fn;
public final StringCatter getChild_fn() {
  return (StringCatter)(child_fn = Util.demand(child_fn));
}
private Object child_bound;
public final ConsCell getChild_bound() {
  return (ConsCell)(child_bound = Util.demand(child_bound));
}
private Object child_ty;
public final NType getChild_ty() {
  return (NType)(child_ty = Util.demand(child_ty));
}

public PrestrictedInhDef(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_bound, final Object c_ty) {
  super();
  this.child_sg = c_sg;
  this.child_sl = c_sl;
  this.child_fn = c_fn;
  this.child_bound = c_bound;
  this.child_ty = c_ty;
}
@SuppressWarnings("unchecked")
public Object getChild(final int i) {
  switch(i) {
  case 0: return this.getChild_sg();
  case 1: return this.getChild_sl();
  case 2: return this.getChild_fn();
  case 3: return this.getChild_bound();
  case 4: return this.getChild_ty();
  default: return null;
  }
}
/**
 * Returns the stored field without forcing it.
 */
public Object getChildLazy(final int i) {
  switch(i) {
  case 0: return this.child_sg;
  case 1: return this.child_sl;
  case 2: return this.child_fn;
  case 3: return this.child_bound;
  case 4: return this.child_ty;
  default: return null;
  }
}
public final int getNumberOfChildren() {
  return 5;
}
public Lazy[] getLocalInheritedAttributes(final int i) {
  return localInheritedAttributes[i];
}
public Lazy[] getChildInheritedAttributes(final int i) {
  return childInheritedAttributes[i];
}
public Lazy getLocal(final int i) {
  return localAttributes[i];
}
public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}
public final String getNameOfLocalAttr(final int i) {
  return occurs_local[i];
}
public String getName() {
  return "silver:extension:implicit_monads:restrictedInhDef";
}
/**
 * The context is decorated before the thunks are created so that they close over it. Location and
 * type are passed undecorated through transformUndecorate, while sg, fn and bound are passed as
 * stored and still lazy. The restrictedInhDcl therefore receives the same five values, in the same
 * order, that were given here.
 */
public static NDef invoke(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_bound, final Object c_ty) {
  try {
  final DecoratedNode context = new PrestrictedInhDef(c_sg, c_sl, c_fn, c_bound, c_ty).decorate();
return new PattrDef(new Thunk(new Thunk.Evaluable() { public Object eval() {
return (PdefaultEnvItem.invoke(new Thunk(new Thunk.Evaluable() { public Object eval() {
return (new PrestrictedInhDcl(context.childAsIsLazy(0), Thunk.transformUndecorate(context.childDecoratedLazy(1)), context.childAsIsLazy(2), context.childAsIsLazy(3), Thunk.transformUndecorate(context.childDecoratedLazy(4))));
}})));
}}));
  } catch(final Throwable t) {
    throw new TraceException("Error while evaluating function silver:extension:implicit_monads:restrictedInhDef", t);
  }}
public static final NodeFactory<? extends NDef> factory = new Factory();
public static final class Factory extends NodeFactory<NDef> {
public Factory() {
super();
}
/**
 * Named arguments are ignored, and children must supply the five positional values in order.
 */
public final NDef invoke(final Object[] children, final Object[] namedNotApplicable) {
return PrestrictedInhDef.invoke(children[0], children[1], children[2], children[3], children[4]);
}
public final FunctionTypeRep getType() {
// Declares five positional parameters, no named parameters, returning Def.
return new FunctionTypeRep(new BaseTypeRep("silver:definition:env:Def", new TypeRep[0]), new TypeRep[]{new BaseTypeRep("String"), new BaseTypeRep("core:Location", new TypeRep[0]), new BaseTypeRep("String"), new ListTypeRep(new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[0])), new BaseTypeRep("silver:definition:type:Type", new TypeRep[0])}, new String[0], new TypeRep[0]);
}
public final String toString() {
return "silver:extension:implicit_monads:restrictedInhDef";
}
}
}
