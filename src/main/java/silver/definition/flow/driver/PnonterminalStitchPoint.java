/*
 * A production of StitchPoint with two children, a nonterminal name and a vertex type. Children
 * are stored as given and demanded on first access through the getters. Its attribute slots are
 * static arrays shared by every instance, and initProductionAttributeDefinitions adds nothing to
 * them. reify rebuilds the node from an AST after checking its type, child count and annotations,
 * while the Factory builds it straight from an argument array. It never forwards.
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
 * Stitches the flow type of the nonterminal nt into a graph at the vertices of vertexType. Its
 * stitchEdges equation is not in this build.
 */
public final class PnonterminalStitchPoint extends NStitchPoint {
	public static final int i_nt = 0;
	public static final int i_vertexType = 1;

	/**
	 * Typed Object so each child can stay a thunk until demanded; the getters cast to StringCatter
	 * and NVertexType.
	 */
	public static final Class<?> [] childTypes = {Object.class, Object.class};

	public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_driver_nonterminalStitchPoint;
	public static final String[] occurs_local = new String[PnonterminalStitchPoint.num_local_attrs];

	/**
	 * Sized by NStitchPoint's inherited and synthesized attribute counts, so an attribute index
	 * from NStitchPoint selects its slot directly.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStitchPoint.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NStitchPoint.num_syn_attrs];
	/**
	 * No row is allocated, so getChildInheritedAttributes returns null for both children.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[PnonterminalStitchPoint.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PnonterminalStitchPoint.num_local_attrs][];

	private Object child_nt;
	private Object child_vertexType;

	public PnonterminalStitchPoint(final Object c_nt, final Object c_vertexType) {
		super();
		this.child_nt = c_nt;
		this.child_vertexType = c_vertexType;
	}

	public final StringCatter getChild_nt() {
		// Stores the demanded result back, so getChildLazy afterwards returns it rather than the
		// original argument.
		return (StringCatter) (this.child_nt = Util.demand(this.child_nt));
	}

	public final silver.definition.flow.ast.NVertexType getChild_vertexType() {
		return (silver.definition.flow.ast.NVertexType) (this.child_vertexType = Util.demand(this.child_vertexType));
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_nt();
		case 1: return getChild_vertexType();
		// Any index but 0 or 1 gives null.
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.child_nt;
		case 1: return this.child_vertexType;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// index is a synthesized-attribute number of NStitchPoint; the slot is shared by all
		// instances of this production.
		return PnonterminalStitchPoint.synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PnonterminalStitchPoint.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PnonterminalStitchPoint.childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		// Callers that check hasForward do not reach evalForward, which throws SilverInternalError
		// if called.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:definition:flow:driver:nonterminalStitchPoint erroneously called forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return PnonterminalStitchPoint.forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return PnonterminalStitchPoint.localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PnonterminalStitchPoint.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PnonterminalStitchPoint.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:definition:flow:driver:nonterminalStitchPoint";
	}

	@Override
	public final BaseTypeRep getType() {
		// Builds a fresh StitchPoint type with no type arguments on each call.
		return new BaseTypeRep("silver:definition:flow:driver:StitchPoint", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
	}

	public static PnonterminalStitchPoint reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Checked only when assertions are enabled; names and ASTs are paired by position.
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:definition:flow:driver:StitchPoint", new TypeRep[0]);
		// Unification fails when the caller asks for a type other than StitchPoint; for example,
		// reifying a String from this AST raises a SilverError naming both types.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:flow:driver:nonterminalStitchPoint AST.");
		}
		// Example: three child ASTs give the message "expected 2 child(ren), but got 3."
		if(childASTs.length != 2) {
			throw new SilverError("Production silver:definition:flow:driver:nonterminalStitchPoint expected " + 2 + " child(ren), but got " + childASTs.length + ".");
		}
		String[] expectedAnnotationNames = new String[] {};
		// Comparing with Arrays.equals against an empty array means any annotation name at all is
		// rejected.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:definition:flow:driver:nonterminalStitchPoint expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_nt = null;
		try {
			// Each child is reified against its declared type. A failure is wrapped with the
			// child's name, the child count 2 and its index (0 here, 1 for vertexType).
			c_nt = Reflection.reify(new common.BaseTypeRep("String"), childASTs[0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:definition:flow:driver:nonterminalStitchPoint", "nt", 2, 0, e);
		}
		Object c_vertexType = null;
		try {
			c_vertexType = Reflection.reify(new common.BaseTypeRep("silver:definition:flow:ast:VertexType", new common.TypeRep[] {}), childASTs[1]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:definition:flow:driver:nonterminalStitchPoint", "vertexType", 2, 1, e);
		}
		// The reified values become the node's children directly.
		return new PnonterminalStitchPoint(c_nt, c_vertexType);
	}

	public static final NodeFactory<NStitchPoint> factory = new Factory();

	public static final class Factory extends NodeFactory<NStitchPoint> {
		public Factory() {}
		@Override
		public final NStitchPoint invoke(final Object[] children, final Object[] annotations) {
			// Unlike reify, no checks run here: children[0] and children[1] become nt and
			// vertexType as given, and the annotation array is not read.
			return new PnonterminalStitchPoint(children[0], children[1]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Signature StitchPoint ::= String VertexType, with no named parameters.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:flow:driver:StitchPoint", new TypeRep[0]), new TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("silver:definition:flow:ast:VertexType", new common.TypeRep[] {})}, new String[] {}, new TypeRep[] {});
		}
		@Override
		public final String toString() {
			return "silver:definition:flow:driver:nonterminalStitchPoint";
		}
	}
}
