/*
 * Builds the expression form that unparses as "traverse [ ... ]" from four children: a Traverse_t
 * token, a left bracket, an AppExprs and a right bracket. The node forwards. Its local transform
 * folds the traverseTransform strategies of the es child into a chain of list congruence
 * strategies. evalForward reflects that strategy to an AST and translates it back into an Expr at
 * the node's location. The static attribute tables are shared by every instance and are filled by
 * initProductionAttributeDefinitions, and reify and the nested Factory also build nodes besides
 * the constructor.
 */
package silver.extension.rewriting;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;

import silver.extension.list.TLSqr_t;
import silver.extension.list.TRSqr_t;

public final class PtraverseList extends silver.definition.core.NExpr  {

	/**
	 * Child index constants used by getChild, getChildLazy and the childInheritedAttributes table;
	 * their order matches the constructor arguments and childTypes.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_es = 2;
	public static final int i__G_0 = 3;
	public static final Class<?>[] childTypes = { TTraverse_t.class,TLSqr_t.class,silver.definition.core.NAppExprs.class,TRSqr_t.class };
	
	/**
	 * The local attribute count comes from the package Init class; occurs_local and both local
	 * tables are sized by it, so Init indices such as the transform slot must lie below it.
	 */
	public static final int num_local_attrs = silver.extension.rewriting.Init.count_local__ON__silver_extension_rewriting_traverseList;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so every node of this production shares the same Lazy definitions;
	 * any slot not assigned in initProductionAttributeDefinitions stays null.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.definition.core.NExpr.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.definition.core.NExpr.num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	
	static {
		// Only the es child (index 2) gets a table for inherited attributes; the slots for the
		// three token children hold null.
		childInheritedAttributes[i_es] = new common.Lazy[silver.definition.core.NAppExprs.num_inh_attrs];
	}
	
	/**
	 * Each child field holds either the value as passed to the constructor or, once a getter has
	 * run, the demanded result written back over it.
	 */
	private Object child_traverse;
	private Object child_lsqr;
	private Object child_es;
	private Object child_rsqr;
	
	public PtraverseList(final Object c_traverse, final Object c_lsqr, final Object c_es, final Object c_rsqr, final Object a_silver_definition_core_location) {
		super(a_silver_definition_core_location);
		
		this.child_traverse = c_traverse;
		this.child_lsqr = c_lsqr;
		this.child_es = c_es;
		this.child_rsqr = c_rsqr;
	}

	/**
	 * Forces the child through Util.demand and stores the result back in the field before casting,
	 * so later calls and getChildLazy see the forced value.
	 */
	public final TTraverse_t getChild__G_3() {
		this.child_traverse = common.Util.demand(this.child_traverse);
		return (TTraverse_t)this.child_traverse;
	}

	public final TLSqr_t getChild__G_2() {
		this.child_lsqr = common.Util.demand(this.child_lsqr);
		return (TLSqr_t)this.child_lsqr;
	}

	public final silver.definition.core.NAppExprs getChild_es() {
		this.child_es = common.Util.demand(this.child_es);
		return (silver.definition.core.NAppExprs)this.child_es;
	}

	public final TRSqr_t getChild__G_0() {
		this.child_rsqr = common.Util.demand(this.child_rsqr);
		return (TRSqr_t)this.child_rsqr;
	}

	/**
	 * Maps an index to the matching forcing getter; an index outside 0 to 3 returns null rather
	 * than throwing.
	 */
	public Object getChild(final int i) {
		switch (i) {
		case i__G_3:
			return getChild__G_3();
		case i__G_2:
			return getChild__G_2();
		case i_es:
			return getChild_es();
		case i__G_0:
			return getChild__G_0();
		default:
			return null;
		}
	}

	/**
	 * Same mapping as getChild but returns the stored field without forcing it, so a child not yet
	 * demanded comes back as it was passed in.
	 */
	public Object getChildLazy(final int i) {
		switch (i) {
		case i__G_3:
			return this.child_traverse;
		case i__G_2:
			return this.child_lsqr;
		case i_es:
			return this.child_es;
		case i__G_0:
			return this.child_rsqr;
		default:
			return null;
		}
	}

	public final int getNumberOfChildren() {
		return 4;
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
	 * Builds the forward tree lazily: each argument is a Thunk, so neither the location nor the
	 * transform strategy is computed until translate demands them. The transform local is
	 * decorated through the context, then undecorated to a plain Strategy before reflect turns it
	 * into an AST.
	 */
	public common.Node evalForward(final DecoratedNode context) {
		return silver.metatranslation.Ptranslate.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.definition.core.NExpr)context.undecorate()).getAnno_core_location(); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.reflect.Preflect.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.rewrite.NStrategy)context.localDecorated(silver.extension.rewriting.Init.transform__ON__silver_extension_rewriting_traverseList).undecorate()); } })); } }));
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
		return "silver:extension:rewriting:traverseList";
	}

	/**
	 * Checks each child's runtime type against its declared type in index order, stopping at the
	 * first mismatch; a failed unification becomes a SilverInternalError, and any SilverException
	 * is wrapped in a TraceException naming the child. On success the result is Expr.
	 */
	public final common.BaseTypeRep getType() {
		
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:rewriting:Traverse_t"), common.Reflection.getType(getChild__G_3()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:extension:rewriting:traverseList'", se);
		}
		
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:list:LSqr_t"), common.Reflection.getType(getChild__G_2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:extension:rewriting:traverseList'", se);
		}
		
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:AppExprs", new common.TypeRep[0]), common.Reflection.getType(getChild_es()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child 'es' of production 'silver:extension:rewriting:traverseList'", se);
		}
		
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:list:RSqr_t"), common.Reflection.getType(getChild__G_0()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:extension:rewriting:traverseList'", se);
		}
		return new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]);
	}

	/**
	 * Fills the shared static tables; it has to run before any node of this production evaluates
	 * unparse or transform, since those slots start out null.
	 */
	static void initProductionAttributeDefinitions() {
		
		// unparse wraps the es child's unparse in fixed text; for example, if es unparses to "a,
		// b" the result is "traverse [a, b]".
		silver.extension.rewriting.PtraverseList.synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) { return new common.StringCatter(new common.StringCatter("traverse ["), new common.StringCatter(((common.StringCatter)context.childDecorated(2).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_AppExprs)), new common.StringCatter("]"))); } };
		
		// transform folds the es child's traverseTransform list from the right, starting from a
		// nil list congruence; for strategies [s1, s2] it yields consListCongruence(s1,
		// consListCongruence(s2, nilListCongruence())), and an empty list gives
		// nilListCongruence() alone.
		silver.extension.rewriting.PtraverseList.localAttributes[silver.extension.rewriting.Init.transform__ON__silver_extension_rewriting_traverseList] = new common.Lazy() { public final Object eval(final DecoratedNode context) { return ((silver.rewrite.NStrategy)core.Pfoldr.invoke(silver.rewrite.PconsListCongruence.factory, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.rewrite.PnilListCongruence(); } }), context.childDecoratedSynthesizedLazy(2, silver.extension.rewriting.Init.silver_extension_rewriting_traverseTransform__ON__silver_definition_core_AppExprs))); } };
	}

	/**
	 * Rebuilds a node from reflected ASTs after checking that the requested type unifies with
	 * Expr, that exactly four child ASTs were given and that the annotation names are exactly
	 * core:location; each child is then reified against its declared type in order.
	 */
	public static PtraverseList reify(common.TypeRep expectedReifiedType,
			core.reflect.NAST[] childASTs, String[] annotationNames, core.reflect.NAST[] annotationASTs)
	{
		// Runs only when Java assertions are enabled.
		assert(annotationNames.length == annotationASTs.length);
		
		int location = 0;

		final common.TypeRep typeOfThisProduction = new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]);
			if (!common.TypeRep.unify(expectedReifiedType, typeOfThisProduction)) {
				throw new common.exceptions.SilverError("reify is constructing " + expectedReifiedType.toString() + ", but found " + typeOfThisProduction.toString() + " production silver:extension:rewriting:traverseList AST.");
			}

		if (childASTs.length != 4)
			throw new common.exceptions.SilverError("Production silver:extension:rewriting:traverseList expected 4 child(ren), but got " + childASTs.length + ".");
		// Arrays.equals compares length and order, so an extra, missing or reordered annotation
		// name is rejected.
		if (!java.util.Arrays.equals(annotationNames, new String[] {"core:location", }))
			throw new common.exceptions.SilverError("Production silver:extension:rewriting:traverseList expected " + common.Util.namesToString(new String[] {"core:location", }, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		
		Object c_traverse = null;
		Object c_lsqr = null;
		Object c_es = null;
		Object c_rsqr = null;
		Object a_core_location = null;
		
		try {
				c_traverse = common.Reflection.reify(new common.BaseTypeRep("silver:extension:rewriting:Traverse_t"), childASTs[0]);
		} catch (common.exceptions.SilverException se) {
			// The error records the production, the child name, the expected child count and the
			// failing child's position, here 0 of 4.
			throw new common.exceptions.ChildReifyTraceException("silver:extension:rewriting:traverseList", "_G_3", 4, 0, se);
		}
		
		try {
				c_lsqr = common.Reflection.reify(new common.BaseTypeRep("silver:extension:list:LSqr_t"), childASTs[1]);
		} catch (common.exceptions.SilverException se) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:rewriting:traverseList", "_G_2", 4, 1, se);
		}
		
		try {
				c_es = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:AppExprs", new common.TypeRep[0]), childASTs[2]);
		} catch (common.exceptions.SilverException se) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:rewriting:traverseList", "es", 4, 2, se);
		}
		
		try {
				c_rsqr = common.Reflection.reify(new common.BaseTypeRep("silver:extension:list:RSqr_t"), childASTs[3]);
		} catch (common.exceptions.SilverException se) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:rewriting:traverseList", "_G_0", 4, 3, se);
		}
		
		try {
				a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
		} catch (common.exceptions.SilverException se) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:rewriting:traverseList", "core:location", se);
		}
		
		return new PtraverseList(c_traverse, c_lsqr, c_es, c_rsqr, a_core_location);
	}
	
/**
 * Shared factory instance for building nodes from argument arrays.
 */
public static final NodeFactory<silver.definition.core.NExpr> factory = new Factory();

public static final class Factory extends NodeFactory<silver.definition.core.NExpr> {
public final silver.definition.core.NExpr invoke(final Object[] children, final Object[] annotations) {
	// Children are taken by position in constructor order, and annotations[0] supplies the
	// location.
	return new PtraverseList(children[0], children[1], children[2], children[3], annotations[0]);
}

public final FunctionTypeRep getType() {
	// Describes the production as a function from the four child types, with a core:location
	// annotation of type Location, to Expr.
	return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), new common.TypeRep[] { new common.BaseTypeRep("silver:extension:rewriting:Traverse_t"), new common.BaseTypeRep("silver:extension:list:LSqr_t"), new common.BaseTypeRep("silver:definition:core:AppExprs", new common.TypeRep[0]), new common.BaseTypeRep("silver:extension:list:RSqr_t") }, new String[] { "core:location" }, new common.TypeRep[] { new common.BaseTypeRep("core:Location", new common.TypeRep[0]) });
}

public final String toString() { return "silver:extension:rewriting:traverseList"; }
}

}
