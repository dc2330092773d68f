/*
 * Represents one kind of stitch point as a nonterminal node with four children: a production name,
 * two vertex types and a list of attribute names. It has no forward, and its attribute tables are
 * static and shared by every instance. The factory stores the children unevaluated. reify builds
 * them from reflected ASTs after checking the requested type, the count of four and the absence of
 * annotations, and wraps a failing child with that child's name and index.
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
 * Stitches the graph of the production prod into a graph, projecting the attributes attrs from
 * the vertices of sourceType to those of targetType. Its children (prod, sourceType, targetType,
 * attrs) are named from that role; its stitchEdges equation is not in this build.
 */
public final class PprojectionStitchPoint extends NStitchPoint {
	/**
	 * Child positions, used by getChild, getChildLazy and the indices in reify's errors.
	 */
	public static final int i_prod = 0;
	public static final int i_sourceType = 1;
	public static final int i_targetType = 2;
	public static final int i_attrs = 3;

	/**
	 * All slots are Object; the getters cast after forcing.
	 */
	public static final Class<?> [] childTypes = {Object.class, Object.class, Object.class, Object.class};

	public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_driver_projectionStitchPoint;
	public static final String[] occurs_local = new String[PprojectionStitchPoint.num_local_attrs];

	/**
	 * Static per-class tables indexed by NStitchPoint and Init attribute numbers, with all entries
	 * starting null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStitchPoint.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NStitchPoint.num_syn_attrs];
	/**
	 * Four rows, one per child, each starting null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[PprojectionStitchPoint.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PprojectionStitchPoint.num_local_attrs][];

	/**
	 * Each field holds its child as passed until the getter forces it and caches the result.
	 */
	private Object child_prod;
	private Object child_sourceType;
	private Object child_targetType;
	private Object child_attrs;

	public PprojectionStitchPoint(final Object c_prod, final Object c_sourceType, final Object c_targetType, final Object c_attrs) {
		super();
		this.child_prod = c_prod;
		this.child_sourceType = c_sourceType;
		this.child_targetType = c_targetType;
		this.child_attrs = c_attrs;
	}

	public final StringCatter getChild_prod() {
		// Forces prod once and keeps the StringCatter in the field.
		return (StringCatter) (this.child_prod = Util.demand(this.child_prod));
	}

	public final silver.definition.flow.ast.NVertexType getChild_sourceType() {
		// sourceType and targetType are both VertexType nodes; the cast fails if the forced value
		// is not one.
		return (silver.definition.flow.ast.NVertexType) (this.child_sourceType = Util.demand(this.child_sourceType));
	}

	public final silver.definition.flow.ast.NVertexType getChild_targetType() {
		return (silver.definition.flow.ast.NVertexType) (this.child_targetType = Util.demand(this.child_targetType));
	}

	public final ConsCell getChild_attrs() {
		// attrs is a list of attribute names as strings.
		return (ConsCell) (this.child_attrs = Util.demand(this.child_attrs));
	}

	@Override
	public Object getChild(final int index) {
		// Forces the selected child; out-of-range indices give null.
		switch (index) {
		case 0: return getChild_prod();
		case 1: return getChild_sourceType();
		case 2: return getChild_targetType();
		case 3: return getChild_attrs();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the children without forcing them.
		switch (index) {
		case 0: return this.child_prod;
		case 1: return this.child_sourceType;
		case 2: return this.child_targetType;
		case 3: return this.child_attrs;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Returns null for any attribute that has no equation in the shared table.
		return PprojectionStitchPoint.synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PprojectionStitchPoint.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PprojectionStitchPoint.childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		// Reports no forward, so evalForward is not meant to be reached and throws if it is.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:definition:flow:driver:projectionStitchPoint erroneously called forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return PprojectionStitchPoint.forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return PprojectionStitchPoint.localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PprojectionStitchPoint.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PprojectionStitchPoint.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:definition:flow:driver:projectionStitchPoint";
	}

	@Override
	public final BaseTypeRep getType() {
		// Each call returns a fresh StitchPoint type with no arguments.
		return new BaseTypeRep("silver:definition:flow:driver:StitchPoint", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Rebuilds a projection stitch point from reflected ASTs. resultType must unify with
	 * StitchPoint.
	 */
	public static PprojectionStitchPoint reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:definition:flow:driver:StitchPoint", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:flow:driver:projectionStitchPoint AST.");
		}
		// Exactly four child ASTs are accepted; for example, three fails with "expected 4
		// child(ren), but got 3.".
		if(childASTs.length != 4) {
			throw new SilverError("Production silver:definition:flow:driver:projectionStitchPoint expected " + 4 + " child(ren), but got " + childASTs.length + ".");
		}
		String[] expectedAnnotationNames = new String[] {};
		// Any annotation name at all is rejected, since the expected list is empty.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:definition:flow:driver:projectionStitchPoint expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		// Children are reified in order. The first failing one aborts the rest and is wrapped with
		// its name, the count 4 and its index.
		Object c_prod = null;
		try {
			c_prod = Reflection.reify(new common.BaseTypeRep("String"), childASTs[0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:definition:flow:driver:projectionStitchPoint", "prod", 4, 0, e);
		}
		Object c_sourceType = null;
		try {
			// Both vertex types are reified against the same VertexType type.
			c_sourceType = Reflection.reify(new common.BaseTypeRep("silver:definition:flow:ast:VertexType", new common.TypeRep[] {}), childASTs[1]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:definition:flow:driver:projectionStitchPoint", "sourceType", 4, 1, e);
		}
		Object c_targetType = null;
		try {
			c_targetType = Reflection.reify(new common.BaseTypeRep("silver:definition:flow:ast:VertexType", new common.TypeRep[] {}), childASTs[2]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:definition:flow:driver:projectionStitchPoint", "targetType", 4, 2, e);
		}
		Object c_attrs = null;
		try {
			// attrs must reify as a list of strings.
			c_attrs = Reflection.reify(new common.ListTypeRep(new common.BaseTypeRep("String")), childASTs[3]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:definition:flow:driver:projectionStitchPoint", "attrs", 4, 3, e);
		}
		// The reified values become the children directly.
		return new PprojectionStitchPoint(c_prod, c_sourceType, c_targetType, c_attrs);
	}

	public static final NodeFactory<NStitchPoint> factory = new Factory();

	public static final class Factory extends NodeFactory<NStitchPoint> {
		public Factory() {}
		@Override
		public final NStitchPoint invoke(final Object[] children, final Object[] annotations) {
			// No checks here: children are stored as given, and annotations are ignored.
			return new PprojectionStitchPoint(children[0], children[1], children[2], children[3]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Parameters are in child order: prod, sourceType, targetType, attrs.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:flow:driver:StitchPoint", new TypeRep[0]), new TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("silver:definition:flow:ast:VertexType", new common.TypeRep[] {}), new common.BaseTypeRep("silver:definition:flow:ast:VertexType", new common.TypeRep[] {}), new common.ListTypeRep(new common.BaseTypeRep("String"))}, new String[] {}, new TypeRep[] {});
		}
		@Override
		public final String toString() {
			return "silver:definition:flow:driver:projectionStitchPoint";
		}
	}
}
