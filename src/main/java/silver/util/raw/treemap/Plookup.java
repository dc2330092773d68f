/*
 * Wraps the map lookup as a function node with two lazily held children, a key and a map, each
 * forced on first read. The static invoke, which the Factory also reaches, demands both and
 * returns the common.ConsCell built by common.rawlib.RawTreeMap.lookup. The key is passed without
 * a cast, while the map is cast to java.util.TreeMap. Any Throwable is rethrown as a
 * TraceException that names the function.
 */
package silver.util.raw.treemap;

import common.FunctionTypeRep;
import common.NodeFactory;
import common.TypeRep;
import common.VarTypeRep;

/**
 * Function node listing the values the key holds, or the empty list.
 */
public final class Plookup extends common.FunctionNode {
	/**
	 * These child indices are used by getChild and getChildLazy: index 0 is the key and index 1 is
	 * the map.
	 */
	public final static int i_key = 0;
	public final static int i_map = 1;
	public final static Class<?> childTypes[] = {Object.class, Object.class};
	/**
	 * This count is zero, taken from the treemap Init when the class loads, so the local-attribute
	 * tables are empty.
	 */
	public final static int num_local_attrs = silver.util.raw.treemap.Init.count_local__ON__silver_util_raw_treemap_lookup;
	public final static String[] occurs_local = new String [num_local_attrs];
	/**
	 * There is one outer slot per child, and the inner arrays stay null.
	 */
	public final static common.Lazy[][] childInheritedAttributes = new common.Lazy [2][];
	public final static common.Lazy[] localAttributes = new common.Lazy [num_local_attrs];
	public final static common.Lazy[][] localInheritedAttributes = new common.Lazy [num_local_attrs][];

	private Object child_key;
	private Object child_map;

	public Plookup(Object c_key, Object c_map) {
		super();
		this.child_key = c_key;
		this.child_map = c_map;
	}

	public final Object getChild_key() {
		// The demanded key replaces the stored argument, so repeated reads reuse it.
		child_key = common.Util.demand(child_key);
		return child_key;
	}

	public final Object getChild_map() {
		child_map = common.Util.demand(child_map);
		return child_map;
	}

	@Override
	public Object getChild(int index) {
		switch (index) {
			case 0 : return this.getChild_key();
			case 1 : return this.getChild_map();
			default : return null;
		}
	}

	@Override
	public Object getChildLazy(int index) {
		switch (index) {
			// Returns the key field without forcing it.
			case 0 : return this.child_key;
			case 1 : return this.child_map;
			default : return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public common.Lazy getLocal(int key) {
		return localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:util:raw:treemap:lookup";
	}

	public static common.ConsCell invoke(final Object c_key, final Object c_map) {
		try {
			// The key is demanded before the map; a map that is not a TreeMap fails at the cast
			// and is wrapped below.
			return common.rawlib.RawTreeMap.lookup(common.Util.demand(c_key), (java.util.TreeMap) common.Util.demand(c_map));
		} catch (Throwable e) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:util:raw:treemap:lookup", e);
		}
	}

	/**
	 * The factory is typed to ConsCell, matching invoke, because the result is always a list.
	 */
	public static final NodeFactory<? extends common.ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<common.ConsCell> {
		public Factory() { super(); }

		@Override
		public final common.ConsCell invoke(final Object[] c, final Object[] annotations) {
			// c[0] is the key and c[1] is the map, and annotations is not used.
			return Plookup.invoke(c[0], c[1]);
		}

		@Override
		public final FunctionTypeRep getType() {
			final VarTypeRep t_k = new VarTypeRep();
			final VarTypeRep t_v = new VarTypeRep();
			// The result is a list of the value type only; the key type appears only in the
			// arguments and ties the key to the map's keys.
			return new FunctionTypeRep(new common.ListTypeRep(t_v), new TypeRep[] {t_k, new common.BaseTypeRep("silver:util:raw:treemap:Map", new TypeRep [] {t_k, t_v})}, new String[] {}, new TypeRep[] {});
		}

		@Override
		public final String toString() {
			return "silver:util:raw:treemap:lookup";
		}
	}
}
