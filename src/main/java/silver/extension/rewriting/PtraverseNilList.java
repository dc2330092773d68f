/*
 * Builds the empty form of the traverse expression, which unparses as "traverse []" and has three
 * children: a Traverse_t token and the two bracket tokens. Its transform local is a fresh
 * nilListCongruence strategy, and evalForward reflects that strategy to an AST and translates it
 * back into an Expr at the node's location. The static attribute tables are shared by all
 * instances and filled by initProductionAttributeDefinitions, while reify and the nested Factory
 * also construct nodes.
 */
package silver.extension.rewriting;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;

import silver.extension.list.TLSqr_t;
import silver.extension.list.TRSqr_t;

public final class PtraverseNilList extends silver.definition.core.NExpr  {

	/**
	 * Child index constants in constructor order: _G_2 is index 0, _G_1 is 1 and _G_0 is 2.
	 */
	public static final int i__G_2 = 0;
	public static final int i__G_1 = 1;
	public static final int i__G_0 = 2;
	public static final Class<?>[] childTypes = { TTraverse_t.class,TLSqr_t.class,TRSqr_t.class };
	
	public static final int num_local_attrs = silver.extension.rewriting.Init.count_local__ON__silver_extension_rewriting_traverseNilList;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.definition.core.NExpr.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.definition.core.NExpr.num_syn_attrs];
	/**
	 * One slot per child; none of them is assigned an inherited-attribute table, so all three stay
	 * null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	
	/**
	 * Each field holds a child that may stay unevaluated until its getter demands it and writes
	 * the result back.
	 */
	private Object child_traverse;
	private Object child_lsqr;
	private Object child_rsqr;
	
	public PtraverseNilList(final Object c_traverse, final Object c_lsqr, final Object c_rsqr, final Object a_silver_definition_core_location) {
		super(a_silver_definition_core_location);
		
		this.child_traverse = c_traverse;
		this.child_lsqr = c_lsqr;
		this.child_rsqr = c_rsqr;
	}

	/**
	 * Forces the child via Util.demand, caches the result in the field and casts it to the token
	 * type.
	 */
	public final TTraverse_t getChild__G_2() {
		this.child_traverse = common.Util.demand(this.child_traverse);
		return (TTraverse_t)this.child_traverse;
	}

	public final TLSqr_t getChild__G_1() {
		this.child_lsqr = common.Util.demand(this.child_lsqr);
		return (TLSqr_t)this.child_lsqr;
	}

	public final TRSqr_t getChild__G_0() {
		this.child_rsqr = common.Util.demand(this.child_rsqr);
		return (TRSqr_t)this.child_rsqr;
	}

	/**
	 * Index 0 to 2 selects a forcing getter; any other index returns null.
	 */
	public Object getChild(final int i) {
		switch (i) {
		case i__G_2:
			return getChild__G_2();
		case i__G_1:
			return getChild__G_1();
		case i__G_0:
			return getChild__G_0();
		default:
			return null;
		}
	}

	/**
	 * Returns the stored child without forcing it.
	 */
	public Object getChildLazy(final int i) {
		switch (i) {
		case i__G_2:
			return this.child_traverse;
		case i__G_1:
			return this.child_lsqr;
		case i__G_0:
			return this.child_rsqr;
		default:
			return null;
		}
	}

	public final int getNumberOfChildren() {
		return 3;
	}

	public common.Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}

	public common.Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}

	public common.Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	public boolean hasForward() {
		return true;
	}

	/**
	 * Same forwarding shape as the four-child traverseList form: the location and the reflected
	 * transform strategy are passed as Thunks, so they are computed only when translate needs
	 * them.
	 */
	public common.Node evalForward(final DecoratedNode context) {
		return silver.metatranslation.Ptranslate.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.definition.core.NExpr)context.undecorate()).getAnno_core_location(); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.reflect.Preflect.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.rewrite.NStrategy)context.localDecorated(silver.extension.rewriting.Init.transform__ON__silver_extension_rewriting_traverseNilList).undecorate()); } })); } }));
	}

	public common.Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}

	public common.Lazy getLocal(final int i) {
		return localAttributes[i];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	public String getName() {
		return "silver:extension:rewriting:traverseNilList";
	}

	/**
	 * Unifies each token child's runtime type with its declared type in order; the first failure
	 * is wrapped in a TraceException naming that child, otherwise the result is Expr.
	 */
	public final common.BaseTypeRep getType() {
		
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:rewriting:Traverse_t"), common.Reflection.getType(getChild__G_2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:extension:rewriting:traverseNilList'", se);
		}
		
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:list:LSqr_t"), common.Reflection.getType(getChild__G_1()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:extension:rewriting:traverseNilList'", se);
		}
		
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:list:RSqr_t"), common.Reflection.getType(getChild__G_0()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:extension:rewriting:traverseNilList'", se);
		}
		return new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]);
	}

	/**
	 * Must run before nodes of this production are evaluated, as it supplies the unparse and
	 * transform slots that otherwise stay null.
	 */
	static void initProductionAttributeDefinitions() {
		
		// No child is consulted: the text is the constant "traverse []".
		silver.extension.rewriting.PtraverseNilList.synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) { return new common.StringCatter("traverse []"); } };
		
		// A new nilListCongruence is built on each evaluation, the same strategy the four-child
		// form's fold gives for an empty es list.
		silver.extension.rewriting.PtraverseNilList.localAttributes[silver.extension.rewriting.Init.transform__ON__silver_extension_rewriting_traverseNilList] = new common.Lazy() { public final Object eval(final DecoratedNode context) { return ((silver.rewrite.NStrategy)new silver.rewrite.PnilListCongruence()); } };
	}

	/**
	 * Rebuilds the node from reflected ASTs after checking that the requested type unifies with
	 * Expr, that exactly three child ASTs are given and that the annotation names are exactly
	 * core:location; each failure names this production.
	 */
	public static PtraverseNilList reify(common.TypeRep expectedReifiedType,
			core.reflect.NAST[] childASTs, String[] annotationNames, core.reflect.NAST[] annotationASTs)
	{
		assert(annotationNames.length == annotationASTs.length);
		
		int location = 0;

		final common.TypeRep typeOfThisProduction = new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]);
			if (!common.TypeRep.unify(expectedReifiedType, typeOfThisProduction)) {
				throw new common.exceptions.SilverError("reify is constructing " + expectedReifiedType.toString() + ", but found " + typeOfThisProduction.toString() + " production silver:extension:rewriting:traverseNilList AST.");
			}

		if (childASTs.length != 3)
			throw new common.exceptions.SilverError("Production silver:extension:rewriting:traverseNilList expected 3 child(ren), but got " + childASTs.length + ".");
		// The comparison is order- and length-sensitive, so any extra, missing or differently
		// named annotation fails.
		if (!java.util.Arrays.equals(annotationNames, new String[] {"core:location", }))
			throw new common.exceptions.SilverError("Production silver:extension:rewriting:traverseNilList expected " + common.Util.namesToString(new String[] {"core:location", }, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		
		Object c_traverse = null;
		Object c_lsqr = null;
		Object c_rsqr = null;
		Object a_core_location = null;
		
		try {
				c_traverse = common.Reflection.reify(new common.BaseTypeRep("silver:extension:rewriting:Traverse_t"), childASTs[0]);
		} catch (common.exceptions.SilverException se) {
			// Records child _G_2 at position 0 of 3 so the reflection error points at the failing
			// child.
			throw new common.exceptions.ChildReifyTraceException("silver:extension:rewriting:traverseNilList", "_G_2", 3, 0, se);
		}
		
		try {
				c_lsqr = common.Reflection.reify(new common.BaseTypeRep("silver:extension:list:LSqr_t"), childASTs[1]);
		} catch (common.exceptions.SilverException se) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:rewriting:traverseNilList", "_G_1", 3, 1, se);
		}
		
		try {
				c_rsqr = common.Reflection.reify(new common.BaseTypeRep("silver:extension:list:RSqr_t"), childASTs[2]);
		} catch (common.exceptions.SilverException se) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:rewriting:traverseNilList", "_G_0", 3, 2, se);
		}
		
		// The location is reified as core:Location; a failure here becomes an
		// AnnotationReifyTraceException rather than a child error.
		try {
				a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
		} catch (common.exceptions.SilverException se) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:rewriting:traverseNilList", "core:location", se);
		}
		
		return new PtraverseNilList(c_traverse, c_lsqr, c_rsqr, a_core_location);
	}
	
public static final NodeFactory<silver.definition.core.NExpr> factory = new Factory();

public static final class Factory extends NodeFactory<silver.definition.core.NExpr> {
public final silver.definition.core.NExpr invoke(final Object[] children, final Object[] annotations) {
	// Positions 0 to 2 of children map to the three constructor children, and annotations[0] to
	// the location.
	return new PtraverseNilList(children[0], children[1], children[2], annotations[0]);
}

public final FunctionTypeRep getType() {
	// Function type from the three token types, with a core:location annotation of type Location,
	// to Expr.
	return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), new common.TypeRep[] { new common.BaseTypeRep("silver:extension:rewriting:Traverse_t"), new common.BaseTypeRep("silver:extension:list:LSqr_t"), new common.BaseTypeRep("silver:extension:list:RSqr_t") }, new String[] { "core:location" }, new common.TypeRep[] { new common.BaseTypeRep("core:Location", new common.TypeRep[0]) });
}

public final String toString() { return "silver:extension:rewriting:traverseNilList"; }
}

}
