/*
 * Represents one production's flow graph as a nonterminal node with six children and no forward.
 * Values come either from the factory, which stores the six children unevaluated, or from reify,
 * which rebuilds them from a reflected AST after checking type, arity and annotations.
 * initProductionAttributeDefinitions fills the shared synthesizedAttributes table. Its prod, lhsNt
 * and flowTypeVertexes equations hand back their children unchanged, and edgeMap partially applies
 * an edge lookup to the graph. Each getter forces its child on first use and keeps the forced
 * value.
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
 * A production's flow graph: the production's name, its left-hand nonterminal, the vertices whose
 * dependencies make up flow types, the graph, the suspect edges and the stitch points. The equations
 * of stitchedGraph, transitiveClosure, suspectEdgeMap and cullSuspect are not in this build.
 */
public final class PproductionGraph extends NProductionGraph {
	/**
	 * Child positions, used by getChild, the attribute equations and the indices in reify's
	 * ChildReifyTraceException.
	 */
	public static final int i_prod = 0;
	public static final int i_lhsNt = 1;
	public static final int i_flowTypeVertexes = 2;
	public static final int i_graph = 3;
	public static final int i_suspectEdges = 4;
	public static final int i_stitchPoints = 5;

	/**
	 * All six slots are Object; the getters apply the real types when forcing.
	 */
	public static final Class<?> [] childTypes = {Object.class, Object.class, Object.class, Object.class, Object.class, Object.class};

	public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_driver_productionGraph;
	public static final String[] occurs_local = new String[PproductionGraph.num_local_attrs];

	/**
	 * Per-class tables indexed by the attribute numbers of NProductionGraph and Init. They are
	 * static, so every PproductionGraph shares the same equations.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionGraph.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NProductionGraph.num_syn_attrs];
	/**
	 * Six rows, one per child, each starting null: no child is given inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	public static final Lazy[] localAttributes = new Lazy[PproductionGraph.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PproductionGraph.num_local_attrs][];

	/**
	 * Each field holds its child as passed, possibly a thunk, until the getter forces it and
	 * stores the result.
	 */
	private Object child_prod;
	private Object child_lhsNt;
	private Object child_flowTypeVertexes;
	private Object child_graph;
	private Object child_suspectEdges;
	private Object child_stitchPoints;

	public PproductionGraph(final Object c_prod, final Object c_lhsNt, final Object c_flowTypeVertexes, final Object c_graph, final Object c_suspectEdges, final Object c_stitchPoints) {
		super();
		this.child_prod = c_prod;
		this.child_lhsNt = c_lhsNt;
		this.child_flowTypeVertexes = c_flowTypeVertexes;
		this.child_graph = c_graph;
		this.child_suspectEdges = c_suspectEdges;
		this.child_stitchPoints = c_stitchPoints;
	}

	public final StringCatter getChild_prod() {
		// prod is a StringCatter after forcing. The assignment caches it, so later calls skip the
		// demand work.
		return (StringCatter) (this.child_prod = Util.demand(this.child_prod));
	}

	public final StringCatter getChild_lhsNt() {
		return (StringCatter) (this.child_lhsNt = Util.demand(this.child_lhsNt));
	}

	public final ConsCell getChild_flowTypeVertexes() {
		return (ConsCell) (this.child_flowTypeVertexes = Util.demand(this.child_flowTypeVertexes));
	}

	/**
	 * graph is returned as a plain Object, with no cast.
	 */
	public final Object getChild_graph() {
		return (this.child_graph = Util.demand(this.child_graph));
	}

	public final ConsCell getChild_suspectEdges() {
		return (ConsCell) (this.child_suspectEdges = Util.demand(this.child_suspectEdges));
	}

	public final ConsCell getChild_stitchPoints() {
		return (ConsCell) (this.child_stitchPoints = Util.demand(this.child_stitchPoints));
	}

	@Override
	public Object getChild(final int index) {
		// Forces the selected child; indices outside 0..5 give null.
		switch (index) {
		case 0: return getChild_prod();
		case 1: return getChild_lhsNt();
		case 2: return getChild_flowTypeVertexes();
		case 3: return getChild_graph();
		case 4: return getChild_suspectEdges();
		case 5: return getChild_stitchPoints();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored child without forcing it, so a thunk may come back.
		switch (index) {
		case 0: return this.child_prod;
		case 1: return this.child_lhsNt;
		case 2: return this.child_flowTypeVertexes;
		case 3: return this.child_graph;
		case 4: return this.child_suspectEdges;
		case 5: return this.child_stitchPoints;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 6;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// The index comes from the NProductionGraph numbering. A slot that
		// initProductionAttributeDefinitions did not fill returns null.
		return PproductionGraph.synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PproductionGraph.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PproductionGraph.childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		// Reports no forward, so evalForward below is not meant to be reached and throws if it is
		// called.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:definition:flow:driver:productionGraph erroneously called forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		// Sized to NProductionGraph's inherited-attribute count, with every entry starting null.
		return PproductionGraph.forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return PproductionGraph.localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PproductionGraph.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PproductionGraph.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:definition:flow:driver:productionGraph";
	}

	@Override
	public final BaseTypeRep getType() {
		// Each call returns a new BaseTypeRep with no type arguments.
		return new BaseTypeRep("silver:definition:flow:driver:ProductionGraph", new TypeRep[0]);
	}

	/**
	 * Must run before these attributes are read; until then their slots in synthesizedAttributes
	 * are null. Each Lazy reads the child from the context at evaluation time, so one shared
	 * equation serves every instance.
	 */
	static void initProductionAttributeDefinitions() {
		// prod is the child of the same name.
		PproductionGraph.synthesizedAttributes[Init.silver_definition_flow_driver_prod__ON__silver_definition_flow_driver_ProductionGraph] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// childAsIs gives the child without decorating it, so prod comes back as the child
				// value itself.
				return context.childAsIs(i_prod);
			}
		};
		// lhsNt is the child of the same name.
		PproductionGraph.synthesizedAttributes[Init.silver_definition_flow_driver_lhsNt__ON__silver_definition_flow_driver_ProductionGraph] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childAsIs(i_lhsNt);
			}
		};
		// flowTypeVertexes is the child of the same name.
		PproductionGraph.synthesizedAttributes[Init.silver_definition_flow_driver_flowTypeVertexes__ON__silver_definition_flow_driver_ProductionGraph] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childAsIs(i_flowTypeVertexes);
			}
		};
		// edgeMap gives, for a vertex, the set of vertices it has edges to in the graph.
		PproductionGraph.synthesizedAttributes[Init.silver_definition_flow_driver_edgeMap__ON__silver_definition_flow_driver_ProductionGraph] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Only argument position 1 is filled, with the graph left lazy. The partial
				// application still waits for its other argument, so edgeMap is a function value
				// and the graph is not forced here.
				return silver.util.raw.graph.PedgesFrom.factory.invokePartial(new int[]{1}, new Object[]{context.childAsIsLazy(i_graph)});
			}
		};
	}

	/**
	 * Rebuilds the node from reflected child ASTs. resultType is the type the caller expects, and
	 * it must unify with ProductionGraph.
	 */
	public static PproductionGraph reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Names and ASTs are parallel arrays and must have the same length.
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:definition:flow:driver:ProductionGraph", new TypeRep[0]);
		// A failed unify means the caller asked for a different type than this production builds.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:flow:driver:productionGraph AST.");
		}
		// Exactly six child ASTs are accepted; for example, five gives "expected 6 child(ren), but
		// got 5.".
		if(childASTs.length != 6) {
			throw new SilverError("Production silver:definition:flow:driver:productionGraph expected " + 6 + " child(ren), but got " + childASTs.length + ".");
		}
		String[] expectedAnnotationNames = new String[] {};
		// This production takes no annotations. Arrays.equals against the empty array is true only
		// for length 0, so any non-empty annotationNames is rejected.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:definition:flow:driver:productionGraph expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		// Children are reified in order 0..5. The first failure stops the rest and is wrapped with
		// the child's name, the count 6 and its index.
		Object c_prod = null;
		try {
			// prod and lhsNt are both reified as String.
			c_prod = Reflection.reify(new common.BaseTypeRep("String"), childASTs[0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:definition:flow:driver:productionGraph", "prod", 6, 0, e);
		}
		Object c_lhsNt = null;
		try {
			c_lhsNt = Reflection.reify(new common.BaseTypeRep("String"), childASTs[1]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:definition:flow:driver:productionGraph", "lhsNt", 6, 1, e);
		}
		Object c_flowTypeVertexes = null;
		try {
			c_flowTypeVertexes = Reflection.reify(new common.ListTypeRep(new common.BaseTypeRep("silver:definition:flow:ast:FlowVertex", new common.TypeRep[] {})), childASTs[2]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:definition:flow:driver:productionGraph", "flowTypeVertexes", 6, 2, e);
		}
		Object c_graph = null;
		try {
			// The graph's element type is FlowVertex, the same type as the entries of
			// flowTypeVertexes.
			c_graph = Reflection.reify(new common.BaseTypeRep("silver:util:raw:graph:Graph", new common.TypeRep[] {new common.BaseTypeRep("silver:definition:flow:ast:FlowVertex", new common.TypeRep[] {})}), childASTs[3]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:definition:flow:driver:productionGraph", "graph", 6, 3, e);
		}
		Object c_suspectEdges = null;
		try {
			// Each suspect edge is reified as a pair of two FlowVertex values.
			c_suspectEdges = Reflection.reify(new common.ListTypeRep(new common.BaseTypeRep("core:Pair", new common.TypeRep[] {new common.BaseTypeRep("silver:definition:flow:ast:FlowVertex", new common.TypeRep[] {}), new common.BaseTypeRep("silver:definition:flow:ast:FlowVertex", new common.TypeRep[] {})})), childASTs[4]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:definition:flow:driver:productionGraph", "suspectEdges", 6, 4, e);
		}
		Object c_stitchPoints = null;
		try {
			c_stitchPoints = Reflection.reify(new common.ListTypeRep(new common.BaseTypeRep("silver:definition:flow:driver:StitchPoint", new common.TypeRep[] {})), childASTs[5]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:definition:flow:driver:productionGraph", "stitchPoints", 6, 5, e);
		}
		// The reified values become the children directly, with no check beyond what
		// Reflection.reify did.
		return new PproductionGraph(c_prod, c_lhsNt, c_flowTypeVertexes, c_graph, c_suspectEdges, c_stitchPoints);
	}

	/**
	 * One shared, stateless factory for building this production from positional children.
	 */
	public static final NodeFactory<NProductionGraph> factory = new Factory();

	public static final class Factory extends NodeFactory<NProductionGraph> {
		public Factory() {}
		@Override
		public final NProductionGraph invoke(final Object[] children, final Object[] annotations) {
			// Unlike reify, this performs no arity or type checks. Children are stored as given,
			// and annotations are ignored.
			return new PproductionGraph(children[0], children[1], children[2], children[3], children[4], children[5]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Parameter order matches the child indices above: prod, lhsNt, flowTypeVertexes,
			// graph, suspectEdges, stitchPoints.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:flow:driver:ProductionGraph", new TypeRep[0]), new TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("String"), new common.ListTypeRep(new common.BaseTypeRep("silver:definition:flow:ast:FlowVertex", new common.TypeRep[] {})), new common.BaseTypeRep("silver:util:raw:graph:Graph", new common.TypeRep[] {new common.BaseTypeRep("silver:definition:flow:ast:FlowVertex", new common.TypeRep[] {})}), new common.ListTypeRep(new common.BaseTypeRep("core:Pair", new common.TypeRep[] {new common.BaseTypeRep("silver:definition:flow:ast:FlowVertex", new common.TypeRep[] {}), new common.BaseTypeRep("silver:definition:flow:ast:FlowVertex", new common.TypeRep[] {})})), new common.ListTypeRep(new common.BaseTypeRep("silver:definition:flow:driver:StitchPoint", new common.TypeRep[] {}))}, new String[] {}, new TypeRep[] {});
		}
		@Override
		public final String toString() {
			return "silver:definition:flow:driver:productionGraph";
		}
	}
}
