/*
 * Builds an Expr tree node with six children (a traverse token, a left paren, a head Expr h, a
 * colon-colon token, an AppExpr tail t and a right paren) and a core:location annotation handed to
 * the NExpr superclass. Children may arrive as unevaluated thunks; each typed getter forces its
 * child once and caches the forced value in the field. The node defines no attribute equations of
 * its own and reports a forward, so evalForward supplies a traverseConsList tree that answers
 * attribute queries. getType checks every child against its declared type, and Factory and reify
 * are the two entry points that build instances from positional arrays or reflected ASTs.
 */
package silver.extension.rewriting;

import common.Lazy;
import common.Node;
import common.Thunk;

import core.reflect.NAST;

import silver.definition.core.NAppExpr;
import silver.definition.core.NExpr;
import silver.definition.core.TColonColon_t;
import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;

/**
 * Forwards to traverseConsList, wrapping the head expression in a presentAppExpr.
 */
public final class PtraverseConsListFirstPresent extends NExpr {
/**
 * Child index constants follow the constructor parameter order, which is also the order used by
 * getChild, getChildLazy, childTypes and the Factory arrays, so all of them must change together.
 */
public static final int i__G_5 = 0;
public static final int i__G_4 = 1;
public static final int i_h = 2;
public static final int i__G_2 = 3;
public static final int i_t = 4;
public static final int i__G_0 = 5;
/**
 * Java class expected at each child index, aligned with the index constants: slot 2 is NExpr and
 * slot 4 is NAppExpr, while the rest are terminal token classes.
 */
public static final Class<?>[] childTypes = {TTraverse_t.class,TLParen_t.class,NExpr.class,TColonColon_t.class,NAppExpr.class,TRParen_t.class};

/**
 * The local attribute count comes from Init, and occurs_local, localAttributes and
 * localInheritedAttributes are all sized by it, so their indices range over 0 to num_local_attrs -
 * 1.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_extension_rewriting_traverseConsListFirstPresent;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * These static tables are shared by every instance of this production and are indexed by attribute
 * number; the getter methods below return their entries without any bounds or null checks.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
/**
 * One slot per child; only the nonterminal children get an inherited-attribute array, so the token
 * slots stay null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

static {
	// Child 2 (h) is an Expr and child 4 (t) is an AppExpr, so each array is sized by its own
	// nonterminal's inherited attribute count.
	childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
	childInheritedAttributes[4] = new Lazy[NAppExpr.num_inh_attrs];
}

/**
 * Arguments are stored as given, without forcing, so a thunk passed in stays unevaluated until its
 * getter is called.
 */
public PtraverseConsListFirstPresent(final Object c_traverse, final Object c_lParen, final Object c_h, final Object c_colonColon, final Object c_t, final Object c_rParen, final Object a_core_location) {
	super(a_core_location);
	this.child_traverse = c_traverse;
	this.child_lParen = c_lParen;
	this.child_h = c_h;
	this.child_colonColon = c_colonColon;
	this.child_t = c_t;
	this.child_rParen = c_rParen;
}
private Object child_traverse;
public final TTraverse_t getChild__G_5() {
	// demand evaluates a thunk and the result is written back into the field, so later calls skip
	// the evaluation and getChildLazy then sees the forced value.
	return (TTraverse_t)(child_traverse = common.Util.demand(child_traverse));
}
private Object child_lParen;
public final TLParen_t getChild__G_4() {
	return (TLParen_t)(child_lParen = common.Util.demand(child_lParen));
}
private Object child_h;
public final NExpr getChild_h() {
	return (NExpr)(child_h = common.Util.demand(child_h));
}
private Object child_colonColon;
public final TColonColon_t getChild__G_2() {
	return (TColonColon_t)(child_colonColon = common.Util.demand(child_colonColon));
}
private Object child_t;
public final NAppExpr getChild_t() {
	return (NAppExpr)(child_t = common.Util.demand(child_t));
}
private Object child_rParen;
public final TRParen_t getChild__G_0() {
	return (TRParen_t)(child_rParen = common.Util.demand(child_rParen));
}
/**
 * Forces the requested child; an index outside 0..5 falls through and returns null instead of
 * throwing.
 */
public Object getChild(final int index) {
	switch (index) {
		case 0: return this.getChild__G_5();
		case 1: return this.getChild__G_4();
		case 2: return this.getChild_h();
		case 3: return this.getChild__G_2();
		case 4: return this.getChild_t();
		case 5: return this.getChild__G_0();
	}
	return null;
}
/**
 * Returns whatever is currently stored, which may be an unforced thunk or a value already forced
 * by an earlier getter call.
 */
public Object getChildLazy(final int index) {
	switch (index) {
			case 0: return this.child_traverse;
			case 1: return this.child_lParen;
			case 2: return this.child_h;
			case 3: return this.child_colonColon;
			case 4: return this.child_t;
			case 5: return this.child_rParen;
	}
	return null;
}
public final int getNumberOfChildren() {
	return 6;
}
public common.Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];
}
public Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}
public Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}
/**
 * Always true, so any attribute not defined by this production is taken from the tree built in
 * evalForward.
 */
public boolean hasForward() {
	return true;
}
/**
 * Children 0, 1, 3 and 5 are passed on as-is and lazily, child 4 is passed undecorated and lazily,
 * and child 2 is wrapped in a thunk building a presentAppExpr around the undecorated head. Because
 * every argument is a thunk, nothing here is evaluated until the forward tree demands that child.
 */
public common.Node evalForward(final common.DecoratedNode context) {
	return new silver.extension.rewriting.PtraverseConsList(context.childAsIsLazy(0), context.childAsIsLazy(1), new Thunk(new Thunk.Evaluable() {
		public final Object eval() {
			return new silver.definition.core.PpresentAppExpr(common.Thunk.<Node>transformUndecorate(context.childDecoratedLazy(2)), new Thunk(new Thunk.Evaluable() {
		public final Object eval() {
			// The presentAppExpr takes the head expression's own location, not the location of the
			// whole node, so anything reported against it points at h.
			return ((NExpr)context.childDecorated(2).undecorate()).getAnno_core_location();
		}
	}));
		}
	}), context.childAsIsLazy(3), common.Thunk.<Node>transformUndecorate(context.childDecoratedLazy(4)), context.childAsIsLazy(5), new Thunk(new Thunk.Evaluable() {
		public final Object eval() {
			// The forward traverseConsList carries this node's location, read from the undecorated
			// node when first needed.
			return ((NExpr)context.undecorate()).getAnno_core_location();
		}
	}));
}
public common.Lazy getForwardInheritedAttributes(final int index) {
	return forwardInheritedAttributes[index];
}
public common.Lazy getLocal(final int key) {
	return localAttributes[key];
}
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
	return occurs_local[index];
}
public String getName() {
	return "silver:extension:rewriting:traverseConsListFirstPresent";
}
/**
 * Forces every child and unifies its reflected type with the expected one. A failed unification,
 * or any SilverException raised while forcing, is rethrown as a TraceException naming that child.
 * When all six checks pass, the result is always Expr.
 */
public final common.BaseTypeRep getType() {
	try {
		if (!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:rewriting:Traverse_t"), common.Reflection.getType(this.getChild__G_5()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch (final common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:extension:rewriting:traverseConsListFirstPresent'", e);
	}
	try {
		if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:LParen_t"), common.Reflection.getType(this.getChild__G_4()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch (final common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:extension:rewriting:traverseConsListFirstPresent'", e);
	}
	try {
		if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), common.Reflection.getType(this.getChild_h()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch (final common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:extension:rewriting:traverseConsListFirstPresent'", e);
	}
	try {
		if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:ColonColon_t"), common.Reflection.getType(this.getChild__G_2()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch (final common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:extension:rewriting:traverseConsListFirstPresent'", e);
	}
	try {
		if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:AppExpr", new common.TypeRep[0]), common.Reflection.getType(this.getChild_t()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch (final common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:extension:rewriting:traverseConsListFirstPresent'", e);
	}
	try {
		if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:RParen_t"), common.Reflection.getType(this.getChild__G_0()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch (final common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:extension:rewriting:traverseConsListFirstPresent'", e);
	}
	return new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]);
}
/**
 * Empty, so this production registers no attribute equations and relies entirely on its forward.
 */
static void initProductionAttributeDefinitions() {
}
public static final class Factory extends common.NodeFactory<NExpr> {
	/**
	 * Children are taken by position 0..5 and annotations[0] is the location, so the arrays need
	 * at least six and one entries.
	 */
	public final NExpr invoke(final Object[] children, final Object[] annotations) {
		return new PtraverseConsListFirstPresent(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
	}
	public final common.FunctionTypeRep getType() {
		// Signature: six parameter types in child order, an Expr result, and one named annotation
		// core:location of type core:Location.
		return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), new common.TypeRep[]{new common.BaseTypeRep("silver:extension:rewriting:Traverse_t"), new common.BaseTypeRep("silver:definition:core:LParen_t"), new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:ColonColon_t"), new common.BaseTypeRep("silver:definition:core:AppExpr", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:RParen_t")}, new String[] {"core:location"}, new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[0])});
	}
	public final String toString() {
		return "silver:extension:rewriting:traverseConsListFirstPresent";
	}
}
public static final common.NodeFactory<NExpr> factory = new Factory();
/**
 * Validation runs in order: result type, child count, annotation names, then each child from index
 * 0 to 5 and finally the location. The first failure stops construction. A child failure is
 * wrapped with the child's name, the count 6 and its index, for example "h" at index 2.
 */
public static PtraverseConsListFirstPresent reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
	// This check only runs when Java assertions are enabled; otherwise a length mismatch surfaces
	// later.
	assert (annotationNames.length == annotationASTs.length);
	int coreLocationIndex = 0;

	{
		final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]);
		// resultType may contain type variables that unification binds. A result type that does
		// not unify with Expr means the AST belongs elsewhere and is rejected before any child is
		// read.
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:rewriting:traverseConsListFirstPresent AST.");
		}
	}

	if (childASTs.length != 6) {
		throw new common.exceptions.SilverError("Production silver:extension:rewriting:traverseConsListFirstPresent expected 6 child(ren), but got " + childASTs.length + ".");
	}

	{
		final String[] expectedAnnotationNames = new String[] {"core:location"};
		// Arrays.equals requires exactly one name equal to "core:location", so an empty array or
		// any extra annotation is rejected.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:extension:rewriting:traverseConsListFirstPresent expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
	}

	Object c_traverse = null;
	try {
		c_traverse = common.Reflection.reify(new common.BaseTypeRep("silver:extension:rewriting:Traverse_t"), childASTs[0]);
	} catch (final common.exceptions.SilverException e) {
		throw new common.exceptions.ChildReifyTraceException("silver:extension:rewriting:traverseConsListFirstPresent", "_G_5", 6, 0, e);
	}

	Object c_lParen = null;
	try {
		c_lParen = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:LParen_t"), childASTs[1]);
	} catch (final common.exceptions.SilverException e) {
		throw new common.exceptions.ChildReifyTraceException("silver:extension:rewriting:traverseConsListFirstPresent", "_G_4", 6, 1, e);
	}

	Object c_h = null;
	try {
		c_h = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), childASTs[2]);
	} catch (final common.exceptions.SilverException e) {
		throw new common.exceptions.ChildReifyTraceException("silver:extension:rewriting:traverseConsListFirstPresent", "h", 6, 2, e);
	}

	Object c_colonColon = null;
	try {
		c_colonColon = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:ColonColon_t"), childASTs[3]);
	} catch (final common.exceptions.SilverException e) {
		throw new common.exceptions.ChildReifyTraceException("silver:extension:rewriting:traverseConsListFirstPresent", "_G_2", 6, 3, e);
	}

	Object c_t = null;
	try {
		c_t = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:AppExpr", new common.TypeRep[0]), childASTs[4]);
	} catch (final common.exceptions.SilverException e) {
		throw new common.exceptions.ChildReifyTraceException("silver:extension:rewriting:traverseConsListFirstPresent", "t", 6, 4, e);
	}

	Object c_rParen = null;
	try {
		c_rParen = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:RParen_t"), childASTs[5]);
	} catch (final common.exceptions.SilverException e) {
		throw new common.exceptions.ChildReifyTraceException("silver:extension:rewriting:traverseConsListFirstPresent", "_G_0", 6, 5, e);
	}

	Object a_core_location = null;
	try {
		// Index 0 pairs with the single annotation name accepted by the check above.
		a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
	} catch (final common.exceptions.SilverException e) {
		throw new common.exceptions.AnnotationReifyTraceException("silver:extension:rewriting:traverseConsListFirstPresent", "core:location", e);
	}

	// The reified values are already forced objects rather than thunks, so the getters' demand
	// calls just return them.
	return new PtraverseConsListFirstPresent(c_traverse, c_lParen, c_h, c_colonColon, c_t, c_rParen, a_core_location);
}
}
