/*
 * Wraps the graph add operation as a function node whose two arguments are stored unevaluated and
 * forced only when they are read. The static invoke, which the Factory also reaches, forces both
 * arguments and passes them to common.rawlib.RawGraph.add. The list is cast to common.ConsCell and
 * the graph to java.util.TreeMap, so a graph value must be that map at run time. Any Throwable
 * raised during evaluation is rethrown as a TraceException that names this function.
 */
package silver.util.raw.graph;

import common.FunctionTypeRep;
import common.NodeFactory;
import common.TypeRep;
import common.VarTypeRep;

/**
 * Function node returning the graph with each (source, target) edge of the list added.
 */
public final class Padd extends common.FunctionNode {
	/**
	 * These child indices are used by getChild and getChildLazy: index 0 is the list of edge pairs
	 * and index 1 is the graph.
	 */
	public final static int i_lst = 0;
	public final static int i_graph = 1;
	public final static Class<?> childTypes[] = {Object.class, Object.class};
	/**
	 * This value is copied from Init when the class loads, and it is zero there, so the three
	 * local-attribute tables below have length zero.
	 */
	public final static int num_local_attrs = silver.util.raw.graph.Init.count_local__ON__silver_util_raw_graph_add;
	public final static String[] occurs_local = new String [num_local_attrs];
	/**
	 * There is one outer slot per child, and the inner arrays are left null by this class.
	 */
	public final static common.Lazy[][] childInheritedAttributes = new common.Lazy [2][];
	public final static common.Lazy[] localAttributes = new common.Lazy [num_local_attrs];
	public final static common.Lazy[][] localInheritedAttributes = new common.Lazy [num_local_attrs][];

	private Object child_lst;
	private Object child_graph;

	public Padd(Object c_lst, Object c_graph) {
		super();
		this.child_lst = c_lst;
		this.child_graph = c_graph;
	}

	public final common.ConsCell getChild_lst() {
		// The demanded value is written back into the field, so later reads reuse the stored
		// result instead of starting from the unevaluated argument again.
		child_lst = common.Util.demand(child_lst);
		return (common.ConsCell) child_lst;
	}

	public final Object getChild_graph() {
		child_graph = common.Util.demand(child_graph);
		return child_graph;
	}

	@Override
	public Object getChild(int index) {
		switch (index) {
			case 0 : return this.getChild_lst();
			case 1 : return this.getChild_graph();
			default : return null;
		}
	}

	@Override
	public Object getChildLazy(int index) {
		switch (index) {
			// Returns the field as it stands, without forcing it; the field holds the demanded
			// value only after getChild_lst has run.
			case 0 : return this.child_lst;
			case 1 : return this.child_graph;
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
		return "silver:util:raw:graph:add";
	}

	public static Object invoke(final Object c_lst, final Object c_graph) {
		try {
			// Both arguments are demanded before the call, list first and then graph; a wrong
			// run-time type fails at the cast and is wrapped below.
			return common.rawlib.RawGraph.add((common.ConsCell) common.Util.demand(c_lst), (java.util.TreeMap) common.Util.demand(c_graph));
		} catch (Throwable e) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:util:raw:graph:add", e);
		}
	}

	public static final NodeFactory<? extends Object> factory = new Factory();

	public static final class Factory extends NodeFactory<Object> {
		public Factory() { super(); }

		@Override
		public final Object invoke(final Object[] c, final Object[] annotations) {
			// The array c holds the arguments in child order, list then graph, and annotations is
			// not used.
			return Padd.invoke(c[0], c[1]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// One fresh type variable is shared by the result graph, both components of each pair
			// and the input graph, so the edge ends and the graph must agree on the vertex type.
			final VarTypeRep t_a = new VarTypeRep();
			return new FunctionTypeRep(new common.BaseTypeRep("silver:util:raw:graph:Graph", new TypeRep [] {t_a}), new TypeRep[] {new common.ListTypeRep(new common.BaseTypeRep("core:Pair", new TypeRep [] {t_a, t_a})), new common.BaseTypeRep("silver:util:raw:graph:Graph", new TypeRep [] {t_a})}, new String[] {}, new TypeRep[] {});
		}

		@Override
		public final String toString() {
			return "silver:util:raw:graph:add";
		}
	}
}
