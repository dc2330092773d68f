/*
 * Represents one match rule without a guard, as a node with three children (a pattern list, an
 * arrow token and a result expression) and a location annotation. Each child stays as the object
 * the constructor received until its typed getter demands it and writes the demanded value back.
 * getChildLazy hands out the stored object untouched. The attribute tables are static, so every
 * node of this production shares them, and they are indexed by attribute number. Nodes come either
 * from the Factory, which takes positional arrays, or from reify, which checks an AST's shape
 * before rebuilding each child and then the annotation.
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
 * Production <code>silver:extension:patternmatching:matchRule_c</code> (top::MatchRule ::=
 * pt::PatternList '->' e::Expr): a rule without a guard, "patterns -> e".
 */
public final class PmatchRule_c extends NMatchRule {

	/**
	 * Child positions used by getChild, getChildLazy and the reify error indices: pattern list 0,
	 * arrow token 1, expression 2.
	 */
	public static final int i_pt = 0;
	public static final int i__G_1 = 1;
	public static final int i_e = 2;

	/**
	 * Java classes of the three children, in the same order as the index constants.
	 */
	public static final Class<?>[] childTypes = { silver.extension.patternmatching.NPatternList.class, silver.extension.patternmatching.TArrow_kwd.class, silver.definition.core.NExpr.class };

	/**
	 * The local-attribute count comes from Init, and occurs_local maps each local index to the
	 * name that getNameOfLocalAttr returns.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_patternmatching_matchRule_c;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * These tables are shared by all nodes of this production and are looked up by attribute
	 * index; a slot that is never filled stays null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Holds one row per child, but only rows 0 and 2 are allocated below, so
	 * getChildInheritedAttributes(1) for the arrow token returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	static {
		// Each row is sized by the child nonterminal's count of inherited attributes.
		childInheritedAttributes[0] = new Lazy[NPatternList.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.definition.core.NExpr.num_inh_attrs];
	}

	/**
	 * Each field starts as the constructor argument and is overwritten by its getter with the
	 * result of Util.demand.
	 */
	private Object child_pt;
	private Object child__G_1;
	private Object child_e;

	public PmatchRule_c(final Object c_pt, final Object c__G_1, final Object c_e, final Object a_core_location) {
		super(a_core_location);
		this.child_pt = c_pt;
		this.child__G_1 = c__G_1;
		this.child_e = c_e;
	}

	public final NPatternList getChild_pt() {
		// Storing the demanded result back means a later call passes the stored result to
		// Util.demand, not the original argument.
		return (NPatternList) (child_pt = Util.demand(child_pt));
	}
	public final TArrow_kwd getChild__G_1() {
		return (TArrow_kwd) (child__G_1 = Util.demand(child__G_1));
	}
	public final silver.definition.core.NExpr getChild_e() {
		return (silver.definition.core.NExpr) (child_e = Util.demand(child_e));
	}

	@Override
	public Object getChild(final int index) {
		// An index outside 0 to 2 returns null instead of throwing.
		switch(index) {
			case 0: return getChild_pt();
			case 1: return getChild__G_1();
			case 2: return getChild_e();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Unlike getChild, this returns the field as stored, without Util.demand, so a child that
		// was never demanded comes back in its original form.
		switch(index) {
			case 0: return child_pt;
			case 1: return child__G_1;
			case 2: return child_e;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 3; }

	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

	/**
	 * This production never forwards, so evalForward is reached only when a caller ignores this
	 * flag, and it then fails with an internal error.
	 */
	@Override
	public boolean hasForward() { return false; }

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:extension:patternmatching:matchRule_c erroneously claimed to forward");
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
	public String getName() { return "silver:extension:patternmatching:matchRule_c"; }

	@Override
	public final BaseTypeRep getType() {
		// Demands the three children in order and unifies each child's runtime type with its
		// declared type. A false unify throws SilverInternalError, and a SilverException caught in
		// a block is rethrown as a TraceException naming that child. MatchRule is returned only
		// after all three checks pass.
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:patternmatching:PatternList", new TypeRep[0]), Reflection.getType(getChild_pt()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'pt' of production 'silver:extension:patternmatching:matchRule_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:patternmatching:Arrow_kwd"), Reflection.getType(getChild__G_1()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:extension:patternmatching:matchRule_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), Reflection.getType(getChild_e()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:extension:patternmatching:matchRule_c'", e);
		}
		return new BaseTypeRep("silver:extension:patternmatching:MatchRule", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Checks, in order, that resultType unifies with MatchRule, that there are exactly three child
	 * ASTs and that the annotation names are exactly core:location. For example, two child ASTs
	 * fail with "expected 3 child(ren), but got 2." before any child is reified. It then reifies
	 * children 0, 1 and 2 and the location last. The first failure is wrapped with the production
	 * name, the child name, the arity 3 and its index.
	 */
	public static PmatchRule_c reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:extension:patternmatching:MatchRule", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:patternmatching:matchRule_c AST.");
		if(childASTs.length != 3)
			throw new SilverError("Production silver:extension:patternmatching:matchRule_c expected 3 child(ren), but got " + childASTs.length + ".");
		String[] expectedAnnotationNames = new String[] {"core:location"};
		// Arrays.equals compares length and order, so no annotations, an extra annotation or a
		// different name all fail here.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:extension:patternmatching:matchRule_c expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		Object c_pt = null;
		try {
			c_pt = Reflection.reify(new BaseTypeRep("silver:extension:patternmatching:PatternList", new TypeRep[0]), childASTs[0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:patternmatching:matchRule_c", "pt", 3, 0, e);
		}
		Object c__G_1 = null;
		try {
			c__G_1 = Reflection.reify(new BaseTypeRep("silver:extension:patternmatching:Arrow_kwd"), childASTs[1]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:patternmatching:matchRule_c", "_G_1", 3, 1, e);
		}
		Object c_e = null;
		try {
			c_e = Reflection.reify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), childASTs[2]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:patternmatching:matchRule_c", "e", 3, 2, e);
		}
		Object a_core_location = null;
		try {
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch(SilverException e) {
			throw new AnnotationReifyTraceException("silver:extension:patternmatching:matchRule_c", "core:location", e);
		}
		return new PmatchRule_c(c_pt, c__G_1, c_e, a_core_location);
	}

	/**
	 * A single shared factory; unlike reify, its invoke does no checking.
	 */
	public static final NodeFactory<NMatchRule> factory = new Factory();

	public static final class Factory extends NodeFactory<NMatchRule> {
		@Override
		public final NMatchRule invoke(final Object[] children, final Object[] annotations) {
			// Takes the children strictly by position and the location from annotations[0]; an
			// array shorter than that throws ArrayIndexOutOfBoundsException.
			return new PmatchRule_c(children[0], children[1], children[2], annotations[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Describes the constructor as a function: three positional parameters in child order
			// returning MatchRule, plus the named core:location annotation of type Location.
			return new FunctionTypeRep(new BaseTypeRep("silver:extension:patternmatching:MatchRule", new TypeRep[0]),
				new TypeRep[] {new BaseTypeRep("silver:extension:patternmatching:PatternList", new TypeRep[0]), new BaseTypeRep("silver:extension:patternmatching:Arrow_kwd"), new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0])}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
		}

		@Override
		public final String toString() { return "silver:extension:patternmatching:matchRule_c"; }
	}
}
