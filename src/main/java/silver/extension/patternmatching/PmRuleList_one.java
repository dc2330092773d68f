/*
 * Represents a match-rule list that holds a single rule m. The child is stored as given and
 * demanded on first use through getChild_m or getChild(0), while getChildLazy returns it as
 * stored. The static attribute tables are shared by all nodes of this production. Nodes come from
 * the constructor, from the Factory, or from reify rebuilding one out of an AST.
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
 * Production <code>silver:extension:patternmatching:mRuleList_one</code> (top::MRuleList ::=
 * m::MatchRule): a rule list of one rule.
 */
public final class PmRuleList_one extends NMRuleList {

	/**
	 * The only child position; it indexes childTypes, childInheritedAttributes, getChild and
	 * getChildLazy.
	 */
	public static final int i_m = 0;

	public static final Class<?>[] childTypes = { silver.extension.patternmatching.NMatchRule.class };

	/**
	 * Sizes the three local tables below, so local keys run from 0 to num_local_attrs - 1.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_patternmatching_mRuleList_one;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * A single slot, filled in the static block with an array sized by MatchRule's
	 * inherited-attribute count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	static {
		childInheritedAttributes[0] = new Lazy[NMatchRule.num_inh_attrs];
	}

	/**
	 * Holds the constructor's value until getChild_m replaces it with the demanded value.
	 */
	private Object child_m;

	public PmRuleList_one(final Object c_m, final Object a_core_location) {
		super(a_core_location);
		this.child_m = c_m;
	}

	/**
	 * Demands the child, writes it back so later calls reuse it, then casts; a wrong class shows
	 * up here as a ClassCastException.
	 */
	public final NMatchRule getChild_m() {
		return (NMatchRule) (child_m = Util.demand(child_m));
	}

	@Override
	public Object getChild(final int index) {
		// Only index 0 is valid; any other index returns null.
		switch(index) {
			case 0: return getChild_m();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_m;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 1; }

	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

	/**
	 * No forward exists, so evalForward throws if it is ever called.
	 */
	@Override
	public boolean hasForward() { return false; }

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:extension:patternmatching:mRuleList_one erroneously claimed to forward");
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
	public String getName() { return "silver:extension:patternmatching:mRuleList_one"; }

	/**
	 * Demands m and unifies its type with MatchRule; a SilverException there is wrapped in a
	 * TraceException naming child m. When the method returns, the result is MRuleList.
	 */
	@Override
	public final BaseTypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:patternmatching:MatchRule", new TypeRep[0]), Reflection.getType(getChild_m()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'm' of production 'silver:extension:patternmatching:mRuleList_one'", e);
		}
		return new BaseTypeRep("silver:extension:patternmatching:MRuleList", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Checks, in order, that resultType unifies with MRuleList, that exactly 1 child AST is given
	 * and that the annotation names equal {"core:location"}, and only then reifies the child and
	 * the location. An AST with 3 children fails at the count check with "expected 1 child(ren),
	 * but got 3."
	 */
	public static PmRuleList_one reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:extension:patternmatching:MRuleList", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:patternmatching:mRuleList_one AST.");
		if(childASTs.length != 1)
			throw new SilverError("Production silver:extension:patternmatching:mRuleList_one expected 1 child(ren), but got " + childASTs.length + ".");
		String[] expectedAnnotationNames = new String[] {"core:location"};
		// Both order and length count, so an empty list or an extra annotation fails.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:extension:patternmatching:mRuleList_one expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		Object c_m = null;
		try {
			c_m = Reflection.reify(new BaseTypeRep("silver:extension:patternmatching:MatchRule", new TypeRep[0]), childASTs[0]);
		} catch(SilverException e) {
			// The trace reports the production, child m, child count 1 and position 0.
			throw new ChildReifyTraceException("silver:extension:patternmatching:mRuleList_one", "m", 1, 0, e);
		}
		Object a_core_location = null;
		try {
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch(SilverException e) {
			// An annotation failure gets its own trace type that names core:location instead of a
			// child position.
			throw new AnnotationReifyTraceException("silver:extension:patternmatching:mRuleList_one", "core:location", e);
		}
		return new PmRuleList_one(c_m, a_core_location);
	}

	public static final NodeFactory<NMRuleList> factory = new Factory();

	public static final class Factory extends NodeFactory<NMRuleList> {
		/**
		 * Reads children[0] and annotations[0] without checking lengths and passes both to the
		 * constructor undemanded.
		 */
		@Override
		public final NMRuleList invoke(final Object[] children, final Object[] annotations) {
			return new PmRuleList_one(children[0], annotations[0]);
		}

		/**
		 * Signature: MatchRule plus the core:location annotation of type core:Location, giving
		 * MRuleList; it matches the checks in reify and getType.
		 */
		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:extension:patternmatching:MRuleList", new TypeRep[0]),
				new TypeRep[] {new BaseTypeRep("silver:extension:patternmatching:MatchRule", new TypeRep[0])}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
		}

		@Override
		public final String toString() { return "silver:extension:patternmatching:mRuleList_one"; }
	}
}
