/*
 * Represents one match rule in abstract form as a node with three children: a list of decorated
 * patterns, an optional guard and the result expression. Children are stored as given and demanded
 * on first access through the getters, which overwrite the stored value, while getChildLazy
 * returns them as stored. getType and reify check the same nested types, with the guard typed as
 * Maybe<Pair<Expr, Maybe<Pattern>>>, and the Factory declares the same signature, so all three
 * must change together. Static attribute tables are shared by every node of this production.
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
 * Production <code>silver:extension:patternmatching:matchRule</code> (top::AbstractMatchRule ::=
 * pl::[Decorated Pattern] cond::Maybe<Pair<Expr Maybe<Pattern>>> e::Expr): a rule in abstract
 * form: its decorated patterns pl, its optional guard cond (a condition, with the pattern it must
 * match for "when c matches p"), and its result e.
 */
public final class PmatchRule extends NAbstractMatchRule {

	/**
	 * Child positions in constructor order: patterns, guard, result.
	 */
	public static final int i_pl = 0;
	public static final int i_cond = 1;
	public static final int i_e = 2;

	/**
	 * The pattern list is held as a ConsCell, so the class at child 0 says nothing about element
	 * type; getType checks that separately.
	 */
	public static final Class<?>[] childTypes = { ConsCell.class, core.NMaybe.class, silver.definition.core.NExpr.class };

	public static final int num_local_attrs = Init.count_local__ON__silver_extension_patternmatching_matchRule;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Three slots; slot 0, the pattern list, is never filled, so getChildInheritedAttributes(0)
	 * returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	static {
		// Only the guard and the result get arrays, sized by the inherited-attribute counts of
		// Maybe and Expr.
		childInheritedAttributes[1] = new Lazy[core.NMaybe.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.definition.core.NExpr.num_inh_attrs];
	}

	/**
	 * Fields start as the constructor's arguments and are replaced by demanded values when a
	 * getter runs.
	 */
	private Object child_pl;
	private Object child_cond;
	private Object child_e;

	public PmatchRule(final Object c_pl, final Object c_cond, final Object c_e, final Object a_core_location) {
		super(a_core_location);
		this.child_pl = c_pl;
		this.child_cond = c_cond;
		this.child_e = c_e;
	}

	/**
	 * Demands the list and writes it back; the cast checks only for ConsCell, not that the
	 * elements are decorated patterns.
	 */
	public final ConsCell getChild_pl() {
		return (ConsCell) (child_pl = Util.demand(child_pl));
	}
	public final core.NMaybe getChild_cond() {
		return (core.NMaybe) (child_cond = Util.demand(child_cond));
	}
	public final silver.definition.core.NExpr getChild_e() {
		return (silver.definition.core.NExpr) (child_e = Util.demand(child_e));
	}

	@Override
	public Object getChild(final int index) {
		// Indices 0 to 2 follow i_pl, i_cond and i_e; any other index returns null.
		switch(index) {
			case 0: return getChild_pl();
			case 1: return getChild_cond();
			case 2: return getChild_e();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_pl;
			case 1: return child_cond;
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
	 * No forward exists, so evalForward throws if reached.
	 */
	@Override
	public boolean hasForward() { return false; }

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:extension:patternmatching:matchRule erroneously claimed to forward");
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
	public String getName() { return "silver:extension:patternmatching:matchRule"; }

	/**
	 * Demands and checks the children in the order pl, cond, e. The first failing unification
	 * stops the method, and a SilverException in a block comes back as a TraceException naming
	 * that child.
	 */
	@Override
	public final BaseTypeRep getType() {
		try {
			// The element type is a single base-type name that includes the word Decorated, and
			// the same string appears in reify and the Factory, so all three must spell it
			// identically.
			if(!TypeRep.unify(new ListTypeRep(new BaseTypeRep("Decorated silver:extension:patternmatching:Pattern", new TypeRep[0])), Reflection.getType(getChild_pl()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'pl' of production 'silver:extension:patternmatching:matchRule'", e);
		}
		try {
			// The guard type nests four levels, Maybe of Pair of Expr and Maybe of Pattern; the
			// inner Pattern is undecorated, unlike the list elements.
			if(!TypeRep.unify(new BaseTypeRep("core:Maybe", new TypeRep[] {new BaseTypeRep("core:Pair", new TypeRep[] {new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), new BaseTypeRep("core:Maybe", new TypeRep[] {new BaseTypeRep("silver:extension:patternmatching:Pattern", new TypeRep[0])})})}), Reflection.getType(getChild_cond()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'cond' of production 'silver:extension:patternmatching:matchRule'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), Reflection.getType(getChild_e()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:extension:patternmatching:matchRule'", e);
		}
		// Once all three checks pass, the result is AbstractMatchRule whatever the children hold.
		return new BaseTypeRep("silver:extension:patternmatching:AbstractMatchRule", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Checks the result type, a child count of 3 and the annotation names {"core:location"} before
	 * reifying anything. It then reifies pl, cond, e and the location in that order, and the first
	 * failure stops it. For example, a 2-child AST fails with "expected 3 child(ren), but got 2."
	 */
	public static PmatchRule reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:extension:patternmatching:AbstractMatchRule", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:patternmatching:matchRule AST.");
		if(childASTs.length != 3)
			throw new SilverError("Production silver:extension:patternmatching:matchRule expected 3 child(ren), but got " + childASTs.length + ".");
		String[] expectedAnnotationNames = new String[] {"core:location"};
		// Arrays.equals requires the same length and the same order.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:extension:patternmatching:matchRule expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		Object c_pl = null;
		try {
			// The list is reified against the same list type that getType checks.
			c_pl = Reflection.reify(new ListTypeRep(new BaseTypeRep("Decorated silver:extension:patternmatching:Pattern", new TypeRep[0])), childASTs[0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:patternmatching:matchRule", "pl", 3, 0, e);
		}
		Object c_cond = null;
		try {
			c_cond = Reflection.reify(new BaseTypeRep("core:Maybe", new TypeRep[] {new BaseTypeRep("core:Pair", new TypeRep[] {new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), new BaseTypeRep("core:Maybe", new TypeRep[] {new BaseTypeRep("silver:extension:patternmatching:Pattern", new TypeRep[0])})})}), childASTs[1]);
		} catch(SilverException e) {
			// The trace carries the production, the child name cond, the count 3 and position 1.
			throw new ChildReifyTraceException("silver:extension:patternmatching:matchRule", "cond", 3, 1, e);
		}
		Object c_e = null;
		try {
			c_e = Reflection.reify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), childASTs[2]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:patternmatching:matchRule", "e", 3, 2, e);
		}
		Object a_core_location = null;
		try {
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch(SilverException e) {
			throw new AnnotationReifyTraceException("silver:extension:patternmatching:matchRule", "core:location", e);
		}
		// The reified values go through the ordinary constructor.
		return new PmatchRule(c_pl, c_cond, c_e, a_core_location);
	}

	public static final NodeFactory<NAbstractMatchRule> factory = new Factory();

	public static final class Factory extends NodeFactory<NAbstractMatchRule> {
		/**
		 * Maps children[0], children[1] and children[2] to pl, cond and e, and annotations[0] to
		 * the location; lengths are not checked.
		 */
		@Override
		public final NAbstractMatchRule invoke(final Object[] children, final Object[] annotations) {
			return new PmatchRule(children[0], children[1], children[2], annotations[0]);
		}

		/**
		 * Signature in the order pl, cond, e, with one named annotation core:location of type
		 * core:Location, returning AbstractMatchRule; it must match reify and getType.
		 */
		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:extension:patternmatching:AbstractMatchRule", new TypeRep[0]),
				new TypeRep[] {new ListTypeRep(new BaseTypeRep("Decorated silver:extension:patternmatching:Pattern", new TypeRep[0])), new BaseTypeRep("core:Maybe", new TypeRep[] {new BaseTypeRep("core:Pair", new TypeRep[] {new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), new BaseTypeRep("core:Maybe", new TypeRep[] {new BaseTypeRep("silver:extension:patternmatching:Pattern", new TypeRep[0])})})}), new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0])}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
		}

		@Override
		public final String toString() { return "silver:extension:patternmatching:matchRule"; }
	}
}
