/*
 * Represents the pattern form prod(ps) as a tree node whose four children may be held unevaluated
 * and are replaced by their demanded values on first typed access. Per-production attribute tables
 * are static arrays shared by every instance and read by index through the accessor overrides. The
 * node always forwards: evalForward rebuilds it as a PprodAppPattern_named node with the same
 * name, parentheses and positional list, plus a synthesized comma and an empty named list. reify
 * builds a node from AST values after checking their shape, while the nested Factory builds one
 * from plain arrays without checks.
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
import common.Thunk;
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
 * Production <code>silver:extension:patternmatching:prodAppPattern</code> (top::Pattern ::=
 * prod::QName '(' ps::PatternList ')'): a production application pattern "prod(ps)"; it forwards
 * to prodAppPattern_named with an empty list of named patterns.
 */
public final class PprodAppPattern extends NPattern {

	/**
	 * Child positions. They must agree with the constructor's argument order, with childTypes and
	 * with the getChild switches, and evalForward reads children by these indices.
	 */
	public static final int i_prod = 0;
	public static final int i__G_2 = 1;
	public static final int i_ps = 2;
	public static final int i__G_0 = 3;

	/**
	 * Classes of the four children in index order: the production name, the left parenthesis
	 * token, the positional pattern list and the right parenthesis token.
	 */
	public static final Class<?>[] childTypes = { silver.definition.core.NQName.class, silver.definition.core.TLParen_t.class, silver.extension.patternmatching.NPatternList.class, silver.definition.core.TRParen_t.class };

	/**
	 * Count of locals on this production, taken from Init; it sizes occurs_local and both local
	 * tables.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_patternmatching_prodAppPattern;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * These tables are static, so every node of this production shares them; the getters below
	 * only index into them.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Only slots 0 and 2 get arrays here, for the QName and PatternList children; slots 1 and 3
	 * belong to the parenthesis tokens and stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	static {
		childInheritedAttributes[0] = new Lazy[silver.definition.core.NQName.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NPatternList.num_inh_attrs];
	}

	/**
	 * Each child may be held unevaluated until a typed getter demands it.
	 */
	private Object child_prod;
	private Object child__G_2;
	private Object child_ps;
	private Object child__G_0;

	public PprodAppPattern(final Object c_prod, final Object c__G_2, final Object c_ps, final Object c__G_0, final Object a_core_location) {
		super(a_core_location);
		this.child_prod = c_prod;
		this.child__G_2 = c__G_2;
		this.child_ps = c_ps;
		this.child__G_0 = c__G_0;
	}

	public final silver.definition.core.NQName getChild_prod() {
		// Writes the demanded value back into the field, so later calls reuse it and getChildLazy
		// afterwards returns the evaluated child.
		return (silver.definition.core.NQName) (child_prod = Util.demand(child_prod));
	}
	public final silver.definition.core.TLParen_t getChild__G_2() {
		return (silver.definition.core.TLParen_t) (child__G_2 = Util.demand(child__G_2));
	}
	public final NPatternList getChild_ps() {
		return (NPatternList) (child_ps = Util.demand(child_ps));
	}
	public final silver.definition.core.TRParen_t getChild__G_0() {
		return (silver.definition.core.TRParen_t) (child__G_0 = Util.demand(child__G_0));
	}

	@Override
	public Object getChild(final int index) {
		// Indices outside 0 to 3 yield null rather than throwing.
		switch(index) {
			case 0: return getChild_prod();
			case 1: return getChild__G_2();
			case 2: return getChild_ps();
			case 3: return getChild__G_0();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored object without demanding it, so the result may be unevaluated or
		// already demanded.
		switch(index) {
			case 0: return child_prod;
			case 1: return child__G_2;
			case 2: return child_ps;
			case 3: return child__G_0;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 4; }

	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

	/**
	 * Returning true is what permits evalForward to be called, and each call builds a fresh
	 * forward node.
	 */
	@Override
	public boolean hasForward() { return true; }

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Forwards to the named form with no named patterns, as propAppPattern_onlyNamed forwards
		// to it with no positional ones.
		return new PprodAppPattern_named(
			Thunk.transformUndecorate(context.childDecoratedLazy(i_prod)),
			context.childAsIsLazy(i__G_2),
			Thunk.transformUndecorate(context.childDecoratedLazy(i_ps)),
			new Thunk(new Thunk.Evaluable() {
				// Deferred, so the comma token is built only when that child of the forward is
				// demanded; it gets a location from PbogusLoc because the prod(ps) syntax has no
				// comma.
				public final Object eval() {
					return new silver.definition.core.TComma_t(new common.StringCatter(","), core.PbogusLoc.invoke());
				}
			}),
			new Thunk(new Thunk.Evaluable() {
				public final Object eval() {
					// The empty named list takes its location from this node rather than from any
					// token.
					return new PnamedPatternList_nil(new Thunk(new Thunk.Evaluable() {
						public final Object eval() {
							// Reads the location annotation of the undecorated node behind
							// context, cast to NPattern.
							return ((NPattern)context.undecorate()).getAnno_core_location();
						}
					}));
				}
			}),
			context.childAsIsLazy(i__G_0),
			new Thunk(new Thunk.Evaluable() {
				public final Object eval() {
					// The forward node gets the same location as this node.
					return ((NPattern)context.undecorate()).getAnno_core_location();
				}
			}));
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
	public String getName() { return "silver:extension:patternmatching:prodAppPattern"; }

	@Override
	public final BaseTypeRep getType() {
		try {
			// Children are checked in index order: each child's runtime type must unify with the
			// declared type. Any SilverException raised while doing so is rethrown as a
			// TraceException naming that child, which stops the remaining checks.
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]), Reflection.getType(getChild_prod()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'prod' of production 'silver:extension:patternmatching:prodAppPattern'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:LParen_t"), Reflection.getType(getChild__G_2()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:patternmatching:prodAppPattern'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:patternmatching:PatternList", new TypeRep[0]), Reflection.getType(getChild_ps()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'ps' of production 'silver:extension:patternmatching:prodAppPattern'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:patternmatching:prodAppPattern'", e);
		}
		// Reached only if all four children unified; the result is the nonterminal Pattern with no
		// type arguments.
		return new BaseTypeRep("silver:extension:patternmatching:Pattern", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Validates in a fixed order: the result type, then the child count, then the annotation
	 * names, then each child, and finally the location. For example, three child ASTs fail at the
	 * count check with "expected 4 child(ren), but got 3." before any child is reified.
	 */
	public static PprodAppPattern reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Only checked when assertions are enabled.
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:extension:patternmatching:Pattern", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:patternmatching:prodAppPattern AST.");
		if(childASTs.length != 4)
			throw new SilverError("Production silver:extension:patternmatching:prodAppPattern expected 4 child(ren), but got " + childASTs.length + ".");
		String[] expectedAnnotationNames = new String[] {"core:location"};
		// Arrays.equals requires exactly the single name core:location, so extra, missing or
		// differently spelled annotations are all rejected.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:extension:patternmatching:prodAppPattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		Object c_prod = null;
		try {
			c_prod = Reflection.reify(new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]), childASTs[0]);
		} catch(SilverException e) {
			// Records the production, the child name, the arity 4 and the failing index; no later
			// child is reified after a failure.
			throw new ChildReifyTraceException("silver:extension:patternmatching:prodAppPattern", "prod", 4, 0, e);
		}
		Object c__G_2 = null;
		try {
			c__G_2 = Reflection.reify(new BaseTypeRep("silver:definition:core:LParen_t"), childASTs[1]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:patternmatching:prodAppPattern", "_G_2", 4, 1, e);
		}
		Object c_ps = null;
		try {
			c_ps = Reflection.reify(new BaseTypeRep("silver:extension:patternmatching:PatternList", new TypeRep[0]), childASTs[2]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:patternmatching:prodAppPattern", "ps", 4, 2, e);
		}
		Object c__G_0 = null;
		try {
			c__G_0 = Reflection.reify(new BaseTypeRep("silver:definition:core:RParen_t"), childASTs[3]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:patternmatching:prodAppPattern", "_G_0", 4, 3, e);
		}
		Object a_core_location = null;
		try {
			// Any SilverException here is rethrown as an AnnotationReifyTraceException naming
			// core:location.
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch(SilverException e) {
			throw new AnnotationReifyTraceException("silver:extension:patternmatching:prodAppPattern", "core:location", e);
		}
		return new PprodAppPattern(c_prod, c__G_2, c_ps, c__G_0, a_core_location);
	}

	public static final NodeFactory<NPattern> factory = new Factory();

	public static final class Factory extends NodeFactory<NPattern> {
		@Override
		public final NPattern invoke(final Object[] children, final Object[] annotations) {
			// Takes children by position with no count or type checks; arrays with fewer than four
			// children or no annotation raise ArrayIndexOutOfBoundsException.
			return new PprodAppPattern(children[0], children[1], children[2], children[3], annotations[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Describes the constructor as a function from the four child types, plus a
			// core:location annotation of type Location, to Pattern.
			return new FunctionTypeRep(new BaseTypeRep("silver:extension:patternmatching:Pattern", new TypeRep[0]),
				new TypeRep[] {new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]), new BaseTypeRep("silver:definition:core:LParen_t"), new BaseTypeRep("silver:extension:patternmatching:PatternList", new TypeRep[0]), new BaseTypeRep("silver:definition:core:RParen_t")}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
		}

		@Override
		public final String toString() { return "silver:extension:patternmatching:prodAppPattern"; }
	}
}
