/*
 * Represents one cons node of a match-rule list: a head rule h, the bar token written between
 * rules, and the remaining list t, so a longer list nests through t. Children are stored as given
 * and demanded only when a typed getter or getChild reads them, while getChildLazy hands back
 * whatever is stored. The static attribute tables are shared by every node of this production and
 * are indexed by the positions i_h, i__G_1 and i_t. Nodes are built three ways: the constructor,
 * the Factory for generic positional construction, and reify, which rebuilds one from an AST after
 * checking its shape.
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
 * Production <code>silver:extension:patternmatching:mRuleList_cons</code> (top::MRuleList ::=
 * h::MatchRule '|' t::MRuleList): a rule followed by a bar and the other rules.
 */
public final class PmRuleList_cons extends NMRuleList {

	/**
	 * Child positions; they match the order of the constructor arguments, childTypes, getChild,
	 * getChildLazy and the slots of childInheritedAttributes.
	 */
	public static final int i_h = 0;
	public static final int i__G_1 = 1;
	public static final int i_t = 2;

	/**
	 * The runtime class expected at each child position, indexed by i_h, i__G_1 and i_t.
	 */
	public static final Class<?>[] childTypes = { silver.extension.patternmatching.NMatchRule.class, silver.extension.patternmatching.TVbar_kwd.class, silver.extension.patternmatching.NMRuleList.class };

	/**
	 * Number of local attributes; it sizes occurs_local, localAttributes and
	 * localInheritedAttributes, so all three accept the same keys, 0 through num_local_attrs - 1.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_patternmatching_mRuleList_cons;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Per-production tables, static so every node of this production shares them; num_inh_attrs
	 * and num_syn_attrs are inherited counts and are not declared here.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child; slot 1, the bar token, is never filled, so
	 * getChildInheritedAttributes(1) returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	static {
		// Only the two nonterminal children get an array, each sized by that child type's own
		// inherited-attribute count.
		childInheritedAttributes[0] = new Lazy[NMatchRule.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NMRuleList.num_inh_attrs];
	}

	/**
	 * Each field first holds the value passed to the constructor and is overwritten with the
	 * demanded value the first time its getter runs.
	 */
	private Object child_h;
	private Object child__G_1;
	private Object child_t;

	/**
	 * Stores the children without demanding them and hands the location annotation to the
	 * superclass.
	 */
	public PmRuleList_cons(final Object c_h, final Object c__G_1, final Object c_t, final Object a_core_location) {
		super(a_core_location);
		this.child_h = c_h;
		this.child__G_1 = c__G_1;
		this.child_t = c_t;
	}

	/**
	 * Demands the stored child, writes the result back so later calls reuse it, then casts; a
	 * child of the wrong class fails here with a ClassCastException, not at construction.
	 */
	public final NMatchRule getChild_h() {
		return (NMatchRule) (child_h = Util.demand(child_h));
	}
	public final TVbar_kwd getChild__G_1() {
		return (TVbar_kwd) (child__G_1 = Util.demand(child__G_1));
	}
	public final NMRuleList getChild_t() {
		return (NMRuleList) (child_t = Util.demand(child_t));
	}

	@Override
	public Object getChild(final int index) {
		// Index order must match i_h, i__G_1 and i_t; an index outside 0 to 2 yields null rather
		// than an exception.
		switch(index) {
			case 0: return getChild_h();
			case 1: return getChild__G_1();
			case 2: return getChild_t();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Same mapping as getChild but without demanding, so it can return a child not yet
		// evaluated; once a getter has run, it returns the demanded value that replaced it.
		switch(index) {
			case 0: return child_h;
			case 1: return child__G_1;
			case 2: return child_t;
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
	 * This production defines no forward, so evalForward must not be reached; callers check
	 * hasForward before asking for a forward.
	 */
	@Override
	public boolean hasForward() { return false; }

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:extension:patternmatching:mRuleList_cons erroneously claimed to forward");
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
	public String getName() { return "silver:extension:patternmatching:mRuleList_cons"; }

	/**
	 * Demands the children in the order h, _G_1, t and unifies each runtime type with its declared
	 * type. A failed unification throws, and a SilverException inside a block is wrapped in a
	 * TraceException naming that child, so the first bad child stops the check.
	 */
	@Override
	public final BaseTypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:patternmatching:MatchRule", new TypeRep[0]), Reflection.getType(getChild_h()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:extension:patternmatching:mRuleList_cons'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:patternmatching:Vbar_kwd"), Reflection.getType(getChild__G_1()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:extension:patternmatching:mRuleList_cons'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:patternmatching:MRuleList", new TypeRep[0]), Reflection.getType(getChild_t()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:extension:patternmatching:mRuleList_cons'", e);
		}
		// Reached only after all three children unify; the returned type is the fixed MRuleList
		// whatever the children hold.
		return new BaseTypeRep("silver:extension:patternmatching:MRuleList", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Rebuilds a node from an AST. It first checks that resultType unifies with MRuleList, that
	 * there are exactly 3 child ASTs and that the annotation names are exactly {"core:location"}.
	 * Only then does it reify each child and the annotation, in order. For example, an AST with 2
	 * children fails with "expected 3 child(ren), but got 2." before any child is reified.
	 */
	public static PmRuleList_cons reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Checked only when assertions are enabled; otherwise an empty annotationASTs would fail
		// later at annotationASTs[0].
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:extension:patternmatching:MRuleList", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:patternmatching:mRuleList_cons AST.");
		if(childASTs.length != 3)
			throw new SilverError("Production silver:extension:patternmatching:mRuleList_cons expected 3 child(ren), but got " + childASTs.length + ".");
		String[] expectedAnnotationNames = new String[] {"core:location"};
		// Arrays.equals compares length and order, so no annotations, an extra annotation or a
		// different name all fail here.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:extension:patternmatching:mRuleList_cons expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		Object c_h = null;
		try {
			c_h = Reflection.reify(new BaseTypeRep("silver:extension:patternmatching:MatchRule", new TypeRep[0]), childASTs[0]);
		} catch(SilverException e) {
			// The trace carries the production name, the child name, the child count 3 and
			// position 0, so it points at the child that failed.
			throw new ChildReifyTraceException("silver:extension:patternmatching:mRuleList_cons", "h", 3, 0, e);
		}
		Object c__G_1 = null;
		try {
			c__G_1 = Reflection.reify(new BaseTypeRep("silver:extension:patternmatching:Vbar_kwd"), childASTs[1]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:patternmatching:mRuleList_cons", "_G_1", 3, 1, e);
		}
		Object c_t = null;
		try {
			c_t = Reflection.reify(new BaseTypeRep("silver:extension:patternmatching:MRuleList", new TypeRep[0]), childASTs[2]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:patternmatching:mRuleList_cons", "t", 3, 2, e);
		}
		Object a_core_location = null;
		try {
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch(SilverException e) {
			throw new AnnotationReifyTraceException("silver:extension:patternmatching:mRuleList_cons", "core:location", e);
		}
		// The reified values go through the same constructor as direct construction.
		return new PmRuleList_cons(c_h, c__G_1, c_t, a_core_location);
	}

	/**
	 * Shared factory instance for building this production from positional arrays.
	 */
	public static final NodeFactory<NMRuleList> factory = new Factory();

	public static final class Factory extends NodeFactory<NMRuleList> {
		/**
		 * Takes the children in the order h, bar, t and the location from annotations[0]; array
		 * lengths are not checked, so too few entries raise ArrayIndexOutOfBoundsException.
		 */
		@Override
		public final NMRuleList invoke(final Object[] children, final Object[] annotations) {
			return new PmRuleList_cons(children[0], children[1], children[2], annotations[0]);
		}

		/**
		 * Describes the production as a function from MatchRule, Vbar_kwd and MRuleList, plus the
		 * named annotation core:location of type core:Location, to MRuleList; it must stay in step
		 * with reify and getType.
		 */
		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:extension:patternmatching:MRuleList", new TypeRep[0]),
				new TypeRep[] {new BaseTypeRep("silver:extension:patternmatching:MatchRule", new TypeRep[0]), new BaseTypeRep("silver:extension:patternmatching:Vbar_kwd"), new BaseTypeRep("silver:extension:patternmatching:MRuleList", new TypeRep[0])}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
		}

		@Override
		public final String toString() { return "silver:extension:patternmatching:mRuleList_cons"; }
	}
}
