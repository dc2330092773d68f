/*
 * Builds an environment Def for a nonterminal from its grammar, location, full name and arity.
 * invoke decorates a fresh PntDef over its arguments and returns a typeDef wrapping defaultEnvItem
 * wrapping an ntDcl whose closed flag is fixed to false. Each layer inside typeDef is a thunk
 * reading children from the decorated context, so the PntDcl is built only when demanded. The node
 * class itself only holds and exposes the four children for that decoration.
 */
package silver.definition.env;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import core.NLocation;

public final class PntDef extends FunctionNode {
	public static final int i_sg = 0;
	public static final int i_sl = 1;
	public static final int i_fn = 2;
	public static final int i_arity = 3;
	public static final Class<?>[] childTypes = { StringCatter.class, NLocation.class, StringCatter.class, Integer.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_env_ntDef;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * There is one slot per child, and only the location child at index 1 has an
	 * inherited-attribute table.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	static {
		childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_sg;
	private Object child_sl;
	private Object child_fn;
	private Object child_arity;
	public PntDef(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_arity) {
		super();
		this.child_sg = c_sg;
		this.child_sl = c_sl;
		this.child_fn = c_fn;
		this.child_arity = c_arity;
	}
	public final StringCatter getChild_sg() {
		this.child_sg = Util.demand(this.child_sg);
		return (StringCatter)this.child_sg;
	}
	public final NLocation getChild_sl() {
		this.child_sl = Util.demand(this.child_sl);
		return (NLocation)this.child_sl;
	}
	public final StringCatter getChild_fn() {
		this.child_fn = Util.demand(this.child_fn);
		return (StringCatter)this.child_fn;
	}
	public final Integer getChild_arity() {
		this.child_arity = Util.demand(this.child_arity);
		return (Integer)this.child_arity;
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: {
			return this.getChild_sg();
		}
		case 1: {
			return this.getChild_sl();
		}
		case 2: {
			return this.getChild_fn();
		}
		case 3: {
			return this.getChild_arity();
		}
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: {
			return this.child_sg;
		}
		case 1: {
			return this.child_sl;
		}
		case 2: {
			return this.child_fn;
		}
		case 3: {
			return this.child_arity;
		}
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 4;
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
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	@Override
	public String getName() {
		return "silver:definition:env:ntDef";
	}
	/**
	 * Decorating the node gives a context whose children the nested thunks can read lazily, so no
	 * argument is forced here.
	 */
	public static NDef invoke(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_arity) {
		try {
			final DecoratedNode context = new PntDef(c_sg, c_sl, c_fn, c_arity).decorate();
			return new PtypeDef(new Thunk(new Thunk.Evaluable() {
				@Override
				public final Object eval() {
					return PdefaultEnvItem.invoke(new Thunk(new Thunk.Evaluable() {
						@Override
						public final Object eval() {
							// The location is read as a decorated child and then mapped back to an
							// undecorated thunk, which matches ntDcl's plain location child. The
							// closed flag is always false here.
							return new PntDcl(context.childAsIsLazy(0), Thunk.transformUndecorate(context.childDecoratedLazy(1)), context.childAsIsLazy(2), context.childAsIsLazy(3), false);
						}
					}));
				}
			}));
		} catch(final Throwable t) {
			throw new TraceException("Error while evaluating function silver:definition:env:ntDef", t);
		}
	}
	public static final class Factory extends NodeFactory<NDef> {
		public Factory() { super(); }
		@Override
		public final NDef invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Named arguments are ignored, and the first four children are passed in sg, sl, fn,
			// arity order.
			return PntDef.invoke(children[0], children[1], children[2], children[3]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Unlike ntDcl's factory, the function type has four parameters and returns Def,
			// because no closed argument is accepted.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:env:Def", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("String"), new BaseTypeRep("core:Location", new TypeRep[0]), new BaseTypeRep("String"), new BaseTypeRep("Integer") }, new String[] { }, new TypeRep[] { });
		}
		@Override
		public final String toString() {
			return "silver:definition:env:ntDef";
		}
	}
	public static final NodeFactory<? extends NDef> factory = new Factory();
}
