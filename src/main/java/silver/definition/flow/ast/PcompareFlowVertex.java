/*
 * Orders two FlowVertex values, each possibly unevaluated, by demanding both and comparing
 * production names, then the text of each child. The static invoke does the work, and
 * Factory.invoke forwards the first two elements of its array to it. The constructor and the child
 * accessors keep l and r as function-node children, lazily like production children. Any failure,
 * including a value that is not a FlowVertex, is wrapped in a TraceException naming the function.
 */
package silver.definition.flow.ast;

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

/**
 * Compares two flow vertices: negative, zero or positive as l sorts before, equal to or after r.
 */
public final class PcompareFlowVertex extends FunctionNode {
	public static final int i_l = 0;
	public static final int i_r = 1;
	public static final Class<?>[] childTypes = new Class<?>[] {NFlowVertex.class, NFlowVertex.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_ast_compareFlowVertex;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One row per argument; none is filled here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public PcompareFlowVertex(final Object l, final Object r) {
		super();
		this.l = l;
		this.r = r;
	}

	/**
	 * Stored as given until getChild_l demands it and stores the result back; r below works the
	 * same way.
	 */
	private Object l;
	public final NFlowVertex getChild_l() { return (NFlowVertex)(l = Util.demand(l)); }
	private Object r;
	public final NFlowVertex getChild_r() { return (NFlowVertex)(r = Util.demand(r)); }

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_l();
			case 1: return getChild_r();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return l;
			case 1: return r;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 2; }

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }

	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	@Override
	public String getName() { return "silver:definition:flow:ast:compareFlowVertex"; }

	public static Integer invoke(final Object l, final Object r) {
		try {
			// A total order on vertices, for the ordered sets of vertices: first by the kind of
			// vertex (its production), then by its names, child by child.
			final NFlowVertex lv = (NFlowVertex)Util.demand(l);
			final NFlowVertex rv = (NFlowVertex)Util.demand(r);
			// For example, anonEqVertex against anonVertex share the prefix up to "anon", then 'E'
			// (69) meets 'V' (86), giving -17. So every anonEqVertex sorts before every
			// anonVertex, whatever their children.
			int c = lv.getName().compareTo(rv.getName());
			// Stops at the first nonzero result. The bound is lv's child count, which equals rv's
			// once the names match for the productions shown. Example: children texts "f","a"
			// against "f","b" give 0 at child 0, then "a".compareTo("b") = -1.
			for(int i = 0; c == 0 && i < lv.getNumberOfChildren(); i++) {
				c = lv.getChild(i).toString().compareTo(rv.getChild(i).toString());
			}
			// The raw compareTo value is returned, not clamped to -1, 0 or 1.
			return Integer.valueOf(c);
		} catch(Throwable __cause) {
			throw new TraceException("Error while evaluating function silver:definition:flow:ast:compareFlowVertex", __cause);
		}
	}

	public static final NodeFactory<Integer> factory = new Factory();

	public static final class Factory extends NodeFactory<Integer> {
		@Override
		public final Integer invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Extra elements and named arguments are ignored.
			return PcompareFlowVertex.invoke(children[0], children[1]);
		}

		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("Integer"), new TypeRep[] {new BaseTypeRep("silver:definition:flow:ast:FlowVertex", new TypeRep[0]), new BaseTypeRep("silver:definition:flow:ast:FlowVertex", new TypeRep[0])}, new String[0], new TypeRep[0]);
		}

		@Override
		public final String toString() { return "silver:definition:flow:ast:compareFlowVertex"; }
	}
}
