/*
 * Builds the environment definitions for a list of lexical type variable names. invoke wraps its
 * three lazy arguments (grammar name gn, location sl and name list l) in a decorated node and maps
 * a per-name factory over l through core.Pmap. Each name becomes a PlexTyVarDef that reuses the
 * same gn and sl and carries its own thunk calling freshTyVar. Any failure along the way is
 * rethrown as a TraceException naming the function.
 */
package silver.definition.type.syntax;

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

import silver.definition.env.NDef;

/**
 * Function addNewLexicalTyVars: the definitions of the new lexical type variables named l.
 */
public final class PaddNewLexicalTyVars extends FunctionNode {
	/**
	 * Child positions. invoke reads gn and sl through these indices, so every Def shares the same
	 * unforced values.
	 */
	public static final int i_gn = 0;
	public static final int i_sl = 1;
	public static final int i_l = 2;
	public static final Class<?>[] childTypes = { StringCatter.class, core.NLocation.class, ConsCell.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_type_syntax_addNewLexicalTyVars;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		// Only the location child, a nonterminal, gets an inherited-attribute row. Rows 0 and 2
		// stay null because a String and a list are not decorated.
		childInheritedAttributes[1] = new Lazy[core.NLocation.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_gn;
	private Object child_sl;
	private Object child_l;
	public PaddNewLexicalTyVars(final Object c_gn, final Object c_sl, final Object c_l) {
		super();
		this.child_gn = c_gn;
		this.child_sl = c_sl;
		this.child_l = c_l;
	}
	public final StringCatter getChild_gn() {
		// Forced once and cached in the field, so later calls skip evaluation.
		this.child_gn = Util.demand(this.child_gn);
		return (StringCatter)this.child_gn;
	}
	public final core.NLocation getChild_sl() {
		this.child_sl = Util.demand(this.child_sl);
		return (core.NLocation)this.child_sl;
	}
	public final ConsCell getChild_l() {
		this.child_l = Util.demand(this.child_l);
		return (ConsCell)this.child_l;
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_gn();
		case 1: return this.getChild_sl();
		case 2: return this.getChild_l();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.child_gn;
		case 1: return this.child_sl;
		case 2: return this.child_l;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 3;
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
		return "silver:definition:type:syntax:addNewLexicalTyVars";
	}
	public static ConsCell invoke(final Object c_gn, final Object c_sl, final Object c_l) {
		try {
			// Decorating first lets the mapped factory read the children through context without
			// forcing them.
			final DecoratedNode context = new PaddNewLexicalTyVars(c_gn, c_sl, c_l).decorate();
			// One lexical type variable definition for each name of l, each bound to its own fresh type
			// variable, declared in grammar gn at sl.
			return core.Pmap.invoke(new NodeFactory<NDef>() {
				@Override
				public final NDef invoke(final Object[] args, final Object[] namedArgs) {
					// A new Thunk per element means freshTyVar is called separately for each name,
					// and only when that Def's variable is demanded. For example, l = ["a", "b"]
					// yields two Defs, and freshTyVar runs once for each. gn, sl and l all come
					// through childAsIsLazy, so none of them is forced here.
					return silver.definition.env.PlexTyVarDef.invoke(context.childAsIsLazy(i_gn), context.childAsIsLazy(i_sl), args[0], new Thunk(new Thunk.Evaluable() {
						@Override
						public final Object eval() {
							return silver.definition.type.PfreshTyVar.invoke();
						}
					}));
				}
				@Override
				public final FunctionTypeRep getType() {
					// The mapped function's type, String to Def, matching what the callback
					// returns.
					return new FunctionTypeRep(new BaseTypeRep("silver:definition:env:Def", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("String") }, new String[] {}, new TypeRep[] {});
				}
			}, context.childAsIsLazy(i_l));
		} catch(final Throwable t) {
			throw new TraceException("Error while evaluating function silver:definition:type:syntax:addNewLexicalTyVars", t);
		}
	}
	public static final class Factory extends NodeFactory<ConsCell> {
		@Override
		public final ConsCell invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Children must arrive in gn, sl, l order, matching the i_ constants; extra entries
			// are ignored.
			return PaddNewLexicalTyVars.invoke(children[0], children[1], children[2]);
		}
		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new ListTypeRep(new BaseTypeRep("silver:definition:env:Def", new TypeRep[0])), new TypeRep[] { new BaseTypeRep("String"), new BaseTypeRep("core:Location", new TypeRep[0]), new ListTypeRep(new BaseTypeRep("String")) }, new String[] {}, new TypeRep[] {});
		}
		@Override
		public final String toString() {
			return "silver:definition:type:syntax:addNewLexicalTyVars";
		}
	}
	public static final NodeFactory<ConsCell> factory = new Factory();
}
