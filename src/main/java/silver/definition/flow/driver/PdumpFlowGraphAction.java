/*
 * Defines a tree node of type DriverAction with three list children: two lists of ProductionGraph
 * and a list of Pair<String, Graph<String>>. Each child is stored as it was passed in, which may
 * be an unevaluated thunk. It is forced the first time its getter runs, and the forced value is
 * written back into the field. Attribute lookups go through static Lazy tables that every instance
 * shares, and the node has no forward. reify rebuilds the node from reflected ASTs after checking
 * the result type, the child count and the annotations.
 */
package silver.definition.flow.driver;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

import java.util.Arrays;

/**
 * Driver action that writes the flow graphs (the production graphs before and after solving, and
 * the flow types) as dot files. Its run equation belongs to the driver-action attributes, which are
 * not in this build.
 */
public final class PdumpFlowGraphAction extends silver.driver.util.NDriverAction {
	/**
	 * Child index constants; they match the positions used by getChild, getChildLazy and the
	 * childASTs array in reify.
	 */
	public static final int i_prodGraph = 0;
	public static final int i_finalGraphs = 1;
	public static final int i_flowTypes = 2;

	/**
	 * All three children are typed Object because each may be held as a thunk; their real list
	 * types appear only in reify and Factory.getType.
	 */
	public static final Class<?> [] childTypes = {Object.class, Object.class, Object.class};

	/**
	 * Sized from Init, so occurs_local and both local tables have this many slots; keys passed to
	 * getLocal or getNameOfLocalAttr must be below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_driver_dumpFlowGraphAction;
	public static final String[] occurs_local = new String[PdumpFlowGraphAction.num_local_attrs];

	/**
	 * Static tables shared by every instance; a null slot means this production stores no equation
	 * for that attribute index.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.driver.util.NDriverAction.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.driver.util.NDriverAction.num_syn_attrs];
	/**
	 * One row per child, but no row is filled, so getChildInheritedAttributes returns null for
	 * keys 0 to 2.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[PdumpFlowGraphAction.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PdumpFlowGraphAction.num_local_attrs][];

	/**
	 * Holds either the raw constructor argument or, after the first getter call, its demanded
	 * value.
	 */
	private Object child_prodGraph;
	private Object child_finalGraphs;
	private Object child_flowTypes;

	public PdumpFlowGraphAction(final Object c_prodGraph, final Object c_finalGraphs, final Object c_flowTypes) {
		super();
		this.child_prodGraph = c_prodGraph;
		this.child_finalGraphs = c_finalGraphs;
		this.child_flowTypes = c_flowTypes;
	}

	public final ConsCell getChild_prodGraph() {
		// Util.demand forces a thunk and the result is stored back, so later calls skip
		// evaluation; the cast throws ClassCastException if the value is not a ConsCell.
		return (ConsCell) (this.child_prodGraph = Util.demand(this.child_prodGraph));
	}

	public final ConsCell getChild_finalGraphs() {
		return (ConsCell) (this.child_finalGraphs = Util.demand(this.child_finalGraphs));
	}

	public final ConsCell getChild_flowTypes() {
		return (ConsCell) (this.child_flowTypes = Util.demand(this.child_flowTypes));
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_prodGraph();
		case 1: return getChild_finalGraphs();
		case 2: return getChild_flowTypes();
		// Indices outside 0..2 give null instead of throwing.
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		// Returns the stored value without forcing it, so it can still be a thunk if the getter
		// has not run yet.
		case 0: return this.child_prodGraph;
		case 1: return this.child_finalGraphs;
		case 2: return this.child_flowTypes;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// No bounds check: an index at or past the length of the synthesized table throws
		// ArrayIndexOutOfBoundsException.
		return PdumpFlowGraphAction.synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PdumpFlowGraphAction.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PdumpFlowGraphAction.childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// hasForward returns false, and this method throws whenever it is called.
		throw new SilverInternalError("Production silver:definition:flow:driver:dumpFlowGraphAction erroneously called forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return PdumpFlowGraphAction.forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return PdumpFlowGraphAction.localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PdumpFlowGraphAction.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PdumpFlowGraphAction.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:definition:flow:driver:dumpFlowGraphAction";
	}

	@Override
	public final BaseTypeRep getType() {
		// Builds a new type object on each call, with no type arguments.
		return new BaseTypeRep("silver:driver:util:DriverAction", new TypeRep[0]);
	}

	/**
	 * Empty, so class setup stores no equations in any of this production's tables.
	 */
	static void initProductionAttributeDefinitions() {
	}

	public static PdumpFlowGraphAction reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Checked only when the JVM runs with assertions enabled.
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:driver:util:DriverAction", new TypeRep[0]);
		// unify may bind type variables inside resultType; if the requested type cannot match
		// DriverAction, reify fails before any child is examined.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:flow:driver:dumpFlowGraphAction AST.");
		}
		if(childASTs.length != 3) {
			throw new SilverError("Production silver:definition:flow:driver:dumpFlowGraphAction expected " + 3 + " child(ren), but got " + childASTs.length + ".");
		}
		// An empty expected list, so Arrays.equals fails for any annotation name at all.
		String[] expectedAnnotationNames = new String[] {};
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:definition:flow:driver:dumpFlowGraphAction expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_prodGraph = null;
		// Each child is reified against its declared list type; a failure is rethrown with the
		// production name, child name, child count 3 and index 0, so the trace shows which child
		// broke.
		try {
			c_prodGraph = Reflection.reify(new common.ListTypeRep(new common.BaseTypeRep("silver:definition:flow:driver:ProductionGraph", new common.TypeRep[] {})), childASTs[0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:definition:flow:driver:dumpFlowGraphAction", "prodGraph", 3, 0, e);
		}
		Object c_finalGraphs = null;
		try {
			c_finalGraphs = Reflection.reify(new common.ListTypeRep(new common.BaseTypeRep("silver:definition:flow:driver:ProductionGraph", new common.TypeRep[] {})), childASTs[1]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:definition:flow:driver:dumpFlowGraphAction", "finalGraphs", 3, 1, e);
		}
		Object c_flowTypes = null;
		try {
			// The third child expects a list of Pair<String, Graph<String>>, unlike the first two,
			// which are lists of ProductionGraph.
			c_flowTypes = Reflection.reify(new common.ListTypeRep(new common.BaseTypeRep("core:Pair", new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("silver:util:raw:graph:Graph", new common.TypeRep[] {new common.BaseTypeRep("String")})})), childASTs[2]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:definition:flow:driver:dumpFlowGraphAction", "flowTypes", 3, 2, e);
		}
		return new PdumpFlowGraphAction(c_prodGraph, c_finalGraphs, c_flowTypes);
	}

	/**
	 * Shared factory used to build this node from an array of arguments.
	 */
	public static final NodeFactory<silver.driver.util.NDriverAction> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.driver.util.NDriverAction> {
		public Factory() {}
		@Override
		public final silver.driver.util.NDriverAction invoke(final Object[] children, final Object[] annotations) {
			// Children are passed without forcing, and annotations are ignored; the array needs at
			// least three entries.
			return new PdumpFlowGraphAction(children[0], children[1], children[2]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Parameters in order prodGraph, finalGraphs, flowTypes, returning DriverAction, with
			// no named parameters.
			return new FunctionTypeRep(new BaseTypeRep("silver:driver:util:DriverAction", new TypeRep[0]), new TypeRep[] {new common.ListTypeRep(new common.BaseTypeRep("silver:definition:flow:driver:ProductionGraph", new common.TypeRep[] {})), new common.ListTypeRep(new common.BaseTypeRep("silver:definition:flow:driver:ProductionGraph", new common.TypeRep[] {})), new common.ListTypeRep(new common.BaseTypeRep("core:Pair", new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("silver:util:raw:graph:Graph", new common.TypeRep[] {new common.BaseTypeRep("String")})}))}, new String[] {}, new TypeRep[] {});
		}
		@Override
		public final String toString() {
			return "silver:definition:flow:driver:dumpFlowGraphAction";
		}
	}
}
