/*
 * Node for the concrete caseExpr_c production, whose six children are a case keyword, an Exprs, an
 * of keyword, an optional bar terminal, an MRuleList and an end keyword. The typed getters force
 * and cache the children on demand, and getChild uses them. getType unifies each child's runtime
 * type with its declared type. reify rebuilds a node from a reflected AST after checking the
 * result type, child count and annotation names, and Factory builds one from positional arrays.
 * The node does not forward, and every instance shares the static attribute tables.
 */
package silver.extension.patternmatching;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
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
 * Production <code>silver:extension:patternmatching:caseExpr_c</code> (top::Expr ::= 'case'
 * es::Exprs 'of' Opt_Vbar_t ml::MRuleList 'end'): the concrete case expression "case es of |
 * rules end". What it forwards to is not in this build (see the README).
 */
public final class PcaseExpr_c extends silver.definition.core.NExpr {

	/**
	 * The terminals sit at indices 0, 2, 3 and 5, with es at 1 and ml at 4. Every indexed
	 * structure below (childTypes, getChild, getChildLazy, childInheritedAttributes, the childASTs
	 * in reify and the children in Factory.invoke) relies on this same order.
	 */
	public static final int i__G_6 = 0;
	public static final int i_es = 1;
	public static final int i__G_4 = 2;
	public static final int i__G_3 = 3;
	public static final int i_ml = 4;
	public static final int i__G_0 = 5;

	/**
	 * Four entries are terminal classes and two are nonterminals. The end keyword class comes from
	 * the let_fix package, not from this one.
	 */
	public static final Class<?>[] childTypes = { silver.extension.patternmatching.TCase_kwd.class, silver.definition.core.NExprs.class, silver.extension.patternmatching.TOf_kwd.class, silver.extension.patternmatching.TOpt_Vbar_t.class, silver.extension.patternmatching.NMRuleList.class, silver.modification.let_fix.TEnd_kwd.class };

	public static final int num_local_attrs = Init.count_local__ON__silver_extension_patternmatching_caseExpr_c;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * These tables are static, so every caseExpr_c node shares them. Their entries begin as null,
	 * and the getters below return them by index without checks.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	static {
		// Only the nonterminal children es and ml get inherited-attribute arrays, sized by NExprs
		// and NMRuleList counts. The terminal slots 0, 2, 3 and 5 stay null, so
		// getChildInheritedAttributes returns null for them.
		childInheritedAttributes[1] = new Lazy[silver.definition.core.NExprs.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[NMRuleList.num_inh_attrs];
	}

	/**
	 * Each field may hold a pending value until its typed getter first runs and replaces it with
	 * the demanded result.
	 */
	private Object child__G_6;
	private Object child_es;
	private Object child__G_4;
	private Object child__G_3;
	private Object child_ml;
	private Object child__G_0;

	public PcaseExpr_c(final Object c__G_6, final Object c_es, final Object c__G_4, final Object c__G_3, final Object c_ml, final Object c__G_0, final Object a_core_location) {
		super(a_core_location);
		this.child__G_6 = c__G_6;
		this.child_es = c_es;
		this.child__G_4 = c__G_4;
		this.child__G_3 = c__G_3;
		this.child_ml = c_ml;
		this.child__G_0 = c__G_0;
	}

	/**
	 * The demanded value is stored back before the cast, so each child is demanded at most once. A
	 * value of the wrong class throws ClassCastException here.
	 */
	public final TCase_kwd getChild__G_6() {
		return (TCase_kwd) (child__G_6 = Util.demand(child__G_6));
	}
	public final silver.definition.core.NExprs getChild_es() {
		return (silver.definition.core.NExprs) (child_es = Util.demand(child_es));
	}
	public final TOf_kwd getChild__G_4() {
		return (TOf_kwd) (child__G_4 = Util.demand(child__G_4));
	}
	public final TOpt_Vbar_t getChild__G_3() {
		return (TOpt_Vbar_t) (child__G_3 = Util.demand(child__G_3));
	}
	public final NMRuleList getChild_ml() {
		return (NMRuleList) (child_ml = Util.demand(child_ml));
	}
	public final silver.modification.let_fix.TEnd_kwd getChild__G_0() {
		return (silver.modification.let_fix.TEnd_kwd) (child__G_0 = Util.demand(child__G_0));
	}

	/**
	 * Indices 0 to 5 map to the six children in declaration order; any other index, such as 6,
	 * returns null.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild__G_6();
			case 1: return getChild_es();
			case 2: return getChild__G_4();
			case 3: return getChild__G_3();
			case 4: return getChild_ml();
			case 5: return getChild__G_0();
			default: return null;
		}
	}

	/**
	 * Returns the raw field without forcing, so a child that was never demanded is returned still
	 * pending.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child__G_6;
			case 1: return child_es;
			case 2: return child__G_4;
			case 3: return child__G_3;
			case 4: return child_ml;
			case 5: return child__G_0;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 6; }

	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

	/**
	 * No forwarding takes place: hasForward is false, and evalForward throws SilverInternalError
	 * if it is invoked.
	 */
	@Override
	public boolean hasForward() { return false; }

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:extension:patternmatching:caseExpr_c erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }

	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	@Override
	public String getName() { return "silver:extension:patternmatching:caseExpr_c"; }

	/**
	 * Forces and checks all six children in index order. The terminal types are built with the
	 * name-only BaseTypeRep constructor, and Exprs and MRuleList with an empty type-argument
	 * array. A false unification throws SilverInternalError. A SilverException is wrapped in a
	 * TraceException naming the child, for example '_G_3'. The result is Expr even though no child
	 * has that type.
	 */
	@Override
	public final BaseTypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:patternmatching:Case_kwd"), Reflection.getType(getChild__G_6()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_6' of production 'silver:extension:patternmatching:caseExpr_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Exprs", new TypeRep[0]), Reflection.getType(getChild_es()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'es' of production 'silver:extension:patternmatching:caseExpr_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:patternmatching:Of_kwd"), Reflection.getType(getChild__G_4()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:extension:patternmatching:caseExpr_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:patternmatching:Opt_Vbar_t"), Reflection.getType(getChild__G_3()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:extension:patternmatching:caseExpr_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:patternmatching:MRuleList", new TypeRep[0]), Reflection.getType(getChild_ml()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'ml' of production 'silver:extension:patternmatching:caseExpr_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:modification:let_fix:End_kwd"), Reflection.getType(getChild__G_0()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:patternmatching:caseExpr_c'", e);
		}
		return new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
	}

	/**
	 * The checks run in this order: resultType must unify with Expr, exactly 6 child ASTs are
	 * required, and annotationNames must be exactly {"core:location"}. Any mismatch throws
	 * SilverError before any child is reified.
	 */
	public static PcaseExpr_c reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// This is only checked with assertions enabled. The read of annotationASTs[0] further down
		// relies on one AST per annotation name.
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:patternmatching:caseExpr_c AST.");
		if(childASTs.length != 6)
			throw new SilverError("Production silver:extension:patternmatching:caseExpr_c expected 6 child(ren), but got " + childASTs.length + ".");
		String[] expectedAnnotationNames = new String[] {"core:location"};
		if(!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:extension:patternmatching:caseExpr_c expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		// Children are reified from index 0 to 5, and the first failure stops the remainder.
		// ChildReifyTraceException records the child name, the count 6 and the index; a bad ml,
		// for example, reports index 4.
		Object c__G_6 = null;
		try {
			c__G_6 = Reflection.reify(new BaseTypeRep("silver:extension:patternmatching:Case_kwd"), childASTs[0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:patternmatching:caseExpr_c", "_G_6", 6, 0, e);
		}
		Object c_es = null;
		try {
			c_es = Reflection.reify(new BaseTypeRep("silver:definition:core:Exprs", new TypeRep[0]), childASTs[1]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:patternmatching:caseExpr_c", "es", 6, 1, e);
		}
		Object c__G_4 = null;
		try {
			c__G_4 = Reflection.reify(new BaseTypeRep("silver:extension:patternmatching:Of_kwd"), childASTs[2]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:patternmatching:caseExpr_c", "_G_4", 6, 2, e);
		}
		Object c__G_3 = null;
		try {
			c__G_3 = Reflection.reify(new BaseTypeRep("silver:extension:patternmatching:Opt_Vbar_t"), childASTs[3]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:patternmatching:caseExpr_c", "_G_3", 6, 3, e);
		}
		Object c_ml = null;
		try {
			c_ml = Reflection.reify(new BaseTypeRep("silver:extension:patternmatching:MRuleList", new TypeRep[0]), childASTs[4]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:patternmatching:caseExpr_c", "ml", 6, 4, e);
		}
		Object c__G_0 = null;
		try {
			c__G_0 = Reflection.reify(new BaseTypeRep("silver:modification:let_fix:End_kwd"), childASTs[5]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:patternmatching:caseExpr_c", "_G_0", 6, 5, e);
		}
		// The location annotation is reified after all children, as a core:Location, from the
		// single annotation slot.
		Object a_core_location = null;
		try {
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch(SilverException e) {
			throw new AnnotationReifyTraceException("silver:extension:patternmatching:caseExpr_c", "core:location", e);
		}
		return new PcaseExpr_c(c__G_6, c_es, c__G_4, c__G_3, c_ml, c__G_0, a_core_location);
	}

	public static final NodeFactory<silver.definition.core.NExpr> factory = new Factory();

	/**
	 * invoke does no type checking. It passes children[0..5] in i_ order and annotations[0] as the
	 * location straight to the constructor, still unforced.
	 */
	public static final class Factory extends NodeFactory<silver.definition.core.NExpr> {
		@Override
		public final silver.definition.core.NExpr invoke(final Object[] children, final Object[] annotations) {
			return new PcaseExpr_c(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}

		/**
		 * Describes the production as a function from the six child types, terminals included, to
		 * Expr, with one named annotation, core:location, of type core:Location.
		 */
		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]),
				new TypeRep[] {new BaseTypeRep("silver:extension:patternmatching:Case_kwd"), new BaseTypeRep("silver:definition:core:Exprs", new TypeRep[0]), new BaseTypeRep("silver:extension:patternmatching:Of_kwd"), new BaseTypeRep("silver:extension:patternmatching:Opt_Vbar_t"), new BaseTypeRep("silver:extension:patternmatching:MRuleList", new TypeRep[0]), new BaseTypeRep("silver:modification:let_fix:End_kwd")}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
		}

		@Override
		public final String toString() { return "silver:extension:patternmatching:caseExpr_c"; }
	}
}
