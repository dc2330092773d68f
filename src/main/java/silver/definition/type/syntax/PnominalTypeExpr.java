/*
 * Represents a type expression made of a qualified type name and its optional bracketed type
 * arguments, with a location annotation. The two children are stored as given and demanded on
 * first access through the typed getters, while getChildLazy returns them as stored. Both children
 * get arrays for inherited equations in the shared childInheritedAttributes table, and
 * initProductionAttributeDefinitions registers no synthesized equations here. reify and the
 * Factory build nodes from reflective ASTs or from plain arrays, and getType checks each child's
 * runtime type.
 */
package silver.definition.type.syntax;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

import java.util.Arrays;

/**
 * Production nominalTypeExpr of TypeExpr: the type named q, applied to the type arguments tl
 * (which may be none).
 */
public final class PnominalTypeExpr extends NTypeExpr {
	/**
	 * Child positions: q is at 0 and tl at 1, matching childTypes, the constructor and the
	 * Factory's children array.
	 */
	public static final int i_q = 0;
	public static final int i_tl = 1;
	public static final Class<?>[] childTypes = { silver.definition.core.NQNameType.class, NBracketedOptTypeExprs.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_type_syntax_nominalTypeExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NTypeExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NTypeExpr.num_syn_attrs];
	/**
	 * Both children are nonterminals, so each row gets an array sized by the inherited attribute
	 * count of that child's own nonterminal.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[0] = new Lazy[silver.definition.core.NQNameType.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Each field keeps the constructor's value until its getter writes back the result of
	 * Util.demand.
	 */
	private Object child_q;
	private Object child_tl;
	public PnominalTypeExpr(final Object c_q, final Object c_tl, final Object a_core_location) {
		super(a_core_location);
		this.child_q = c_q;
		this.child_tl = c_tl;
	}
	public final silver.definition.core.NQNameType getChild_q() {
		this.child_q = Util.demand(this.child_q);
		return (silver.definition.core.NQNameType)this.child_q;
	}
	public final NBracketedOptTypeExprs getChild_tl() {
		this.child_tl = Util.demand(this.child_tl);
		return (NBracketedOptTypeExprs)this.child_tl;
	}
	@Override
	public Object getChild(final int index) {
		// Demands the child through its getter; indices other than 0 and 1 yield null.
		switch (index) {
		case 0: return this.getChild_q();
		case 1: return this.getChild_tl();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored field without demanding it, so it may still be the value first passed
		// to the constructor.
		switch (index) {
		case 0: return this.child_q;
		case 1: return this.child_tl;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	@Override
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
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
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:definition:type:syntax:nominalTypeExpr erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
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
		return "silver:definition:type:syntax:nominalTypeExpr";
	}
	/**
	 * Checks q against QNameType and then tl against BracketedOptTypeExprs, demanding each; the
	 * first failure is rewrapped in a TraceException naming the child, and TypeExpr is returned
	 * only if both unify.
	 */
	@Override
	public final BaseTypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:QNameType", new TypeRep[0]), Reflection.getType(getChild_q()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'q' of production 'silver:definition:type:syntax:nominalTypeExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new TypeRep[0]), Reflection.getType(getChild_tl()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'tl' of production 'silver:definition:type:syntax:nominalTypeExpr'", e);
		}
		return new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[0]);
	}
	/**
	 * This method registers no synthesized equations for this production.
	 */
	static void initProductionAttributeDefinitions() {
	}
	public static PnominalTypeExpr reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);
		final TypeRep givenType = new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[0]);
		// A caller expecting a type that cannot be unified with TypeExpr is rejected before any
		// child is reified.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:type:syntax:nominalTypeExpr AST.");
		}
		// Two child ASTs are required, for q and tl in that order; the indexed reads below rely on
		// it.
		if(childASTs.length != 2) {
			throw new SilverError("Production silver:definition:type:syntax:nominalTypeExpr expected 2 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {"core:location"};
		// The annotation list must be exactly core:location, which makes annotationASTs[0] a valid
		// index.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:definition:type:syntax:nominalTypeExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_q = null;
		Object c_tl = null;
		Object a_core_location = null;
		// q is reified first, then tl, then the location; the first failure stops the method, and
		// a child failure records the child's name, the count 2 and its index, for example tl at
		// index 1.
		try {
			c_q = Reflection.reify(new BaseTypeRep("silver:definition:core:QNameType", new TypeRep[0]), childASTs[0]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:definition:type:syntax:nominalTypeExpr", "q", 2, 0, e);
		}
		try {
			c_tl = Reflection.reify(new BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new TypeRep[0]), childASTs[1]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:definition:type:syntax:nominalTypeExpr", "tl", 2, 1, e);
		}
		try {
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch(final SilverException e) {
			throw new AnnotationReifyTraceException("silver:definition:type:syntax:nominalTypeExpr", "core:location", e);
		}
		return new PnominalTypeExpr(c_q, c_tl, a_core_location);
	}
	public static final class Factory extends NodeFactory<NTypeExpr> {
		@Override
		public final NTypeExpr invoke(final Object[] children, final Object[] annotations) {
			// Children are read by position, q from index 0 and tl from index 1, with the location
			// from annotations[0].
			return new PnominalTypeExpr(children[0], children[1], annotations[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("silver:definition:core:QNameType", new TypeRep[0]), new BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new TypeRep[0]) }, new String[] { "core:location" }, new TypeRep[] { new BaseTypeRep("core:Location", new TypeRep[0]) });
		}
		@Override
		public final String toString() {
			return "silver:definition:type:syntax:nominalTypeExpr";
		}
	}
	public static final NodeFactory<NTypeExpr> factory = new Factory();
}
