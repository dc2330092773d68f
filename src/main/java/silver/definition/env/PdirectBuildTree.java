/*
 * Builds a string-keyed treemap from a list of name/value pairs. invoke hands the list, still
 * unevaluated, to the treemap add function together with a deferred empty map ordered by
 * STRING_ORDER, and returns whatever that call yields. Any failure along the way, including during
 * decoration, surfaces as a TraceException naming this function. Factory exposes the same entry
 * point and reports the polymorphic type Map<String, a> from [Pair<String, a>].
 */
package silver.definition.env;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.NodeFactory;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

/**
 * Function directBuildTree: the environment tree that holds the given (name, value) pairs.
 */
public final class PdirectBuildTree extends FunctionNode {
	public static final int i_l = 0;
	public static final Class<?>[] childTypes = { ConsCell.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_env_directBuildTree;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * The order of the tree's keys: names compared as strings.
	 */
	private static final NodeFactory<Integer> STRING_ORDER = new NodeFactory<Integer>() {
		@Override
		public final Integer invoke(final Object[] args, final Object[] namedArgs) {
			// Forces both arguments, turns them into strings and returns String.compareTo's
			// result: "ab" against "ac" gives -1, "b" against "a" gives 1, and equal names give 0.
			return Integer.valueOf(Util.demand(args[0]).toString().compareTo(Util.demand(args[1]).toString()));
		}
		@Override
		public final FunctionTypeRep getType() {
			// Reports the comparator as a function from two Strings to an Integer.
			return new FunctionTypeRep(new BaseTypeRep("Integer"), new TypeRep[] { new BaseTypeRep("String"), new BaseTypeRep("String") }, new String[] {}, new TypeRep[] {});
		}
	};
	/**
	 * Holds the raw list argument, possibly a thunk, until getChild_l forces and stores it.
	 */
	private Object child_l;
	public PdirectBuildTree(final Object c_l) {
		super();
		this.child_l = c_l;
	}
	public final ConsCell getChild_l() {
		// The cast requires a ConsCell; a forced value of any other class throws
		// ClassCastException.
		this.child_l = Util.demand(this.child_l);
		return (ConsCell)this.child_l;
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_l();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.child_l;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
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
		return "silver:definition:env:directBuildTree";
	}
	public static Object invoke(final Object c_l) {
		try {
			// Decoration gives a context whose childAsIsLazy passes the list along without forcing
			// it here.
			final DecoratedNode context = new PdirectBuildTree(c_l).decorate();
			// A tree keyed by the names, holding each pair's value under its name; names are ordered as
			// strings.
			return silver.util.raw.treemap.Padd.invoke(context.childAsIsLazy(i_l), new Thunk(new Thunk.Evaluable() {
				@Override
				public final Object eval() {
					return silver.util.raw.treemap.Pempty.invoke(STRING_ORDER);
				}
			}));
		} catch(final Throwable t) {
			// Wraps any Throwable, so callers see only a TraceException from this function.
			throw new TraceException("Error while evaluating function silver:definition:env:directBuildTree", t);
		}
	}
	public static final class Factory extends NodeFactory<Object> {
		@Override
		public final Object invoke(final Object[] children, final Object[] namedNotApplicable) {
			return PdirectBuildTree.invoke(children[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// One fresh type variable serves as both the map's value type and the pair's second
			// component, tying output to input: for example, [Pair<String,Integer>] gives
			// Map<String,Integer>.
			final VarTypeRep tv0 = new VarTypeRep();
			return new FunctionTypeRep(new BaseTypeRep("silver:util:raw:treemap:Map", new TypeRep[] { new BaseTypeRep("String"), tv0 }), new TypeRep[] { new ListTypeRep(new BaseTypeRep("core:Pair", new TypeRep[] { new BaseTypeRep("String"), tv0 })) }, new String[] {}, new TypeRep[] {});
		}
		@Override
		public final String toString() {
			return "silver:definition:env:directBuildTree";
		}
	}
	public static final NodeFactory<Object> factory = new Factory();
}
