/*
 * Looks up a String key in a treemap and returns the list of values stored under it. The static
 * invoke wraps both arguments in a node, decorates it, and passes the still-lazy children to the
 * treemap lookup. Any Throwable on that path is rethrown as a TraceException naming this function.
 * The factory's type ties the map's value type to the element type of the result list through a
 * shared type variable.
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
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

/**
 * Function searchEnvTree: the entries stored under the name search in the environment tree.
 */
public final class PsearchEnvTree extends FunctionNode {
	public static final int i_search = 0;
	public static final int i_tree = 1;
	/**
	 * The tree child is typed only as Object because the map's value type is polymorphic.
	 */
	public static final Class<?>[] childTypes = { StringCatter.class, Object.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_env_searchEnvTree;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_search;
	private Object child_tree;
	/**
	 * Both arguments are stored without being demanded.
	 */
	public PsearchEnvTree(final Object c_search, final Object c_tree) {
		super();
		this.child_search = c_search;
		this.child_tree = c_tree;
	}
	public final StringCatter getChild_search() {
		this.child_search = Util.demand(this.child_search);
		return (StringCatter)this.child_search;
	}
	public final Object getChild_tree() {
		// Demands the tree child and keeps the result in the field; the Object cast performs no
		// check.
		this.child_tree = Util.demand(this.child_tree);
		return (Object)this.child_tree;
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_search();
		case 1: return this.getChild_tree();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.child_search;
		case 1: return this.child_tree;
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
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	@Override
	public String getName() {
		return "silver:definition:env:searchEnvTree";
	}
	public static ConsCell invoke(final Object c_search, final Object c_tree) {
		try {
			// The node is decorated first, then the children are read with childAsIsLazy, so this
			// method itself does not demand them. Any failure, including one thrown inside the
			// lookup, is wrapped with this function's name.
			final DecoratedNode context = new PsearchEnvTree(c_search, c_tree).decorate();
			// Every value stored under the key search in the tree, or the empty list.
			return silver.util.raw.treemap.Plookup.invoke(context.childAsIsLazy(i_search), context.childAsIsLazy(i_tree));
		} catch(final Throwable t) {
			throw new TraceException("Error while evaluating function silver:definition:env:searchEnvTree", t);
		}
	}
	public static final class Factory extends NodeFactory<ConsCell> {
		@Override
		public final ConsCell invoke(final Object[] children, final Object[] namedNotApplicable) {
			return PsearchEnvTree.invoke(children[0], children[1]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// One tv0 appears as the map's value type and as the result list's element type, so a
			// Map of String to Def is typed as yielding a list of Def.
			final VarTypeRep tv0 = new VarTypeRep();
			return new FunctionTypeRep(new ListTypeRep(tv0), new TypeRep[] { new BaseTypeRep("String"), new BaseTypeRep("silver:util:raw:treemap:Map", new TypeRep[] { new BaseTypeRep("String"), tv0 }) }, new String[] {}, new TypeRep[] {});
		}
		@Override
		public final String toString() {
			return "silver:definition:env:searchEnvTree";
		}
	}
	public static final NodeFactory<ConsCell> factory = new Factory();
}
