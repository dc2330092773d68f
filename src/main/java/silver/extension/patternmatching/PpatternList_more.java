/*
 * Represents a pattern list made of a first pattern, a comma token and a further pattern list,
 * together with a location annotation. Because the third child is itself a pattern list, lists
 * nest to the right; for example more(a, ',', more(b, ',', one(c))) holds three patterns. Children
 * are held as given and replaced by their demanded value on first typed access. The static
 * attribute tables are shared by all nodes of this production. reify validates an AST before
 * rebuilding the children in order, while the Factory builds directly from positional arrays.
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
 * Production <code>silver:extension:patternmatching:patternList_more</code> (top::PatternList ::=
 * p::Pattern ',' ps::PatternList): a pattern, a comma and the other patterns.
 */
public final class PpatternList_more extends NPatternList {

	/**
	 * Child positions: pattern 0, comma token 1, rest of the list 2. They are used by getChild,
	 * getChildLazy and the reify error indices.
	 */
	public static final int i_p = 0;
	public static final int i__G_1 = 1;
	public static final int i_ps = 2;

	/**
	 * Java classes of the children in index order; the last entry is this node's own nonterminal,
	 * which is what makes the list recursive.
	 */
	public static final Class<?>[] childTypes = { silver.extension.patternmatching.NPattern.class, silver.definition.core.TComma_t.class, silver.extension.patternmatching.NPatternList.class };

	/**
	 * The local count comes from Init, and occurs_local maps a local index to its name.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_patternmatching_patternList_more;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Static tables shared across nodes, addressed by attribute index; a slot that is never filled
	 * stays null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Only rows 0 and 2 are allocated below, so the comma token at index 1 has no
	 * inherited-attribute row and its lookup returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	static {
		// Row sizes equal the inherited-attribute counts of Pattern and PatternList.
		childInheritedAttributes[0] = new Lazy[NPattern.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NPatternList.num_inh_attrs];
	}

	/**
	 * Each field holds the constructor argument until its getter stores the result of Util.demand
	 * in it.
	 */
	private Object child_p;
	private Object child__G_1;
	private Object child_ps;

	public PpatternList_more(final Object c_p, final Object c__G_1, final Object c_ps, final Object a_core_location) {
		super(a_core_location);
		this.child_p = c_p;
		this.child__G_1 = c__G_1;
		this.child_ps = c_ps;
	}

	public final NPattern getChild_p() {
		// The assignment caches the demanded value, so later calls see the stored result rather
		// than the original argument.
		return (NPattern) (child_p = Util.demand(child_p));
	}
	public final silver.definition.core.TComma_t getChild__G_1() {
		return (silver.definition.core.TComma_t) (child__G_1 = Util.demand(child__G_1));
	}
	public final NPatternList getChild_ps() {
		// Demands only the immediate rest of the list; deeper nodes stay as stored until they are
		// demanded themselves.
		return (NPatternList) (child_ps = Util.demand(child_ps));
	}

	@Override
	public Object getChild(final int index) {
		// Any index other than 0, 1 or 2 gives null.
		switch(index) {
			case 0: return getChild_p();
			case 1: return getChild__G_1();
			case 2: return getChild_ps();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the fields without demanding them, so a caller can inspect a child without
		// forcing it.
		switch(index) {
			case 0: return child_p;
			case 1: return child__G_1;
			case 2: return child_ps;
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
	 * No forward exists, so evalForward only throws an internal error.
	 */
	@Override
	public boolean hasForward() { return false; }

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:extension:patternmatching:patternList_more erroneously claimed to forward");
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
	public String getName() { return "silver:extension:patternmatching:patternList_more"; }

	@Override
	public final BaseTypeRep getType() {
		// Unifies the demanded first pattern, comma token and tail list with their declared types,
		// in that order. The first failing child is named in a TraceException; a false unify
		// throws SilverInternalError. For the tail, only the outer type of the direct child is
		// compared.
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:patternmatching:Pattern", new TypeRep[0]), Reflection.getType(getChild_p()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'p' of production 'silver:extension:patternmatching:patternList_more'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Comma_t"), Reflection.getType(getChild__G_1()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:extension:patternmatching:patternList_more'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:patternmatching:PatternList", new TypeRep[0]), Reflection.getType(getChild_ps()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'ps' of production 'silver:extension:patternmatching:patternList_more'", e);
		}
		return new BaseTypeRep("silver:extension:patternmatching:PatternList", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Rejects the AST unless resultType unifies with PatternList, exactly three child ASTs are
	 * given and the annotation names equal core:location. It then reifies the pattern, the comma
	 * and the tail list. The tail call recurses through whatever production that AST names. A
	 * failure reports child name, arity 3 and index; for example, a bad tail reports "ps" at index
	 * 2.
	 */
	public static PpatternList_more reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:extension:patternmatching:PatternList", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:patternmatching:patternList_more AST.");
		if(childASTs.length != 3)
			throw new SilverError("Production silver:extension:patternmatching:patternList_more expected 3 child(ren), but got " + childASTs.length + ".");
		String[] expectedAnnotationNames = new String[] {"core:location"};
		// The names must match exactly in count and order, so an empty annotation array fails as
		// well.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:extension:patternmatching:patternList_more expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		Object c_p = null;
		try {
			c_p = Reflection.reify(new BaseTypeRep("silver:extension:patternmatching:Pattern", new TypeRep[0]), childASTs[0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:patternmatching:patternList_more", "p", 3, 0, e);
		}
		Object c__G_1 = null;
		try {
			c__G_1 = Reflection.reify(new BaseTypeRep("silver:definition:core:Comma_t"), childASTs[1]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:patternmatching:patternList_more", "_G_1", 3, 1, e);
		}
		Object c_ps = null;
		try {
			c_ps = Reflection.reify(new BaseTypeRep("silver:extension:patternmatching:PatternList", new TypeRep[0]), childASTs[2]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:patternmatching:patternList_more", "ps", 3, 2, e);
		}
		Object a_core_location = null;
		try {
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch(SilverException e) {
			throw new AnnotationReifyTraceException("silver:extension:patternmatching:patternList_more", "core:location", e);
		}
		return new PpatternList_more(c_p, c__G_1, c_ps, a_core_location);
	}

	/**
	 * A shared factory; it trusts its arrays and checks neither count nor type.
	 */
	public static final NodeFactory<NPatternList> factory = new Factory();

	public static final class Factory extends NodeFactory<NPatternList> {
		@Override
		public final NPatternList invoke(final Object[] children, final Object[] annotations) {
			// Positions 0, 1 and 2 become pattern, comma and tail, and annotations[0] becomes the
			// location.
			return new PpatternList_more(children[0], children[1], children[2], annotations[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Signature: Pattern, Comma_t and PatternList in child order, returning PatternList,
			// with one named core:location annotation of type Location.
			return new FunctionTypeRep(new BaseTypeRep("silver:extension:patternmatching:PatternList", new TypeRep[0]),
				new TypeRep[] {new BaseTypeRep("silver:extension:patternmatching:Pattern", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Comma_t"), new BaseTypeRep("silver:extension:patternmatching:PatternList", new TypeRep[0])}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
		}

		@Override
		public final String toString() { return "silver:extension:patternmatching:patternList_more"; }
	}
}
