/*
 * Builds the non-empty case of a named-pattern list: a named pattern, a comma token and the rest
 * of the list, plus a source location handed to the superclass. Children are held as possibly
 * unevaluated objects until a getter forces one and caches it. The static tables hold the
 * attribute equations shared by every instance; initProductionAttributeDefinitions fills them, and
 * the runtime reaches them through getSynthesized, getChildInheritedAttributes and the other
 * accessors. Unparse text, errors, pattern variables and the named-pattern list are each formed by
 * joining the head's value with the tail's, and the tail's pattern variable environment adds the
 * head's variables to the head's own. reify and Factory build instances from a reflected AST or
 * from argument arrays.
 */
package silver.extension.patternmatching;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;

import core.Pappend;
import core.reflect.NAST;

import silver.definition.core.TComma_t;
import silver.langutil.CAerrors;

public final class PnamedPatternList_more extends NNamedPatternList {

/**
 * Child positions, used by getChild and getChildLazy and by the equations through
 * context.childDecorated.
 */
public static final int i_p = 0;
public static final int i__G_1 = 1;
public static final int i_ps = 2;
/**
 * Class of each child in index order; slot 1 is the comma token.
 */
public static final Class<?>[] childTypes = new Class<?>[] {NNamedPattern.class, TComma_t.class, NNamedPatternList.class};

/**
 * Sizes occurs_local, localAttributes and localInheritedAttributes.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_extension_patternmatching_namedPatternList_more;
public static final String[] occurs_local = new String[num_local_attrs];

public static final Lazy[] forwardInheritedAttributes = new Lazy[NNamedPatternList.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NNamedPatternList.num_syn_attrs];
/**
 * Only slots 0 and 2 get arrays in the static block, so getChildInheritedAttributes(1) for the
 * comma token returns null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
static {
	childInheritedAttributes[0] = new Lazy[NNamedPattern.num_inh_attrs];
	childInheritedAttributes[2] = new Lazy[NNamedPatternList.num_inh_attrs];
}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

private Object child_p;
private Object comma;
private Object child_ps;
/**
 * The children are stored as given and are not forced here.
 */
public PnamedPatternList_more(final Object c_p, final Object c_comma, final Object c_ps, final Object a_core_location) {
	super(a_core_location);
	this.child_p = c_p;
	this.comma = c_comma;
	this.child_ps = c_ps;
}

// access function for child 'p'
public final NNamedPattern getChild_p() {
	// The result of common.Util.demand is written back into the field, so later calls return that
	// value instead of the object first passed in.
	return (NNamedPattern) (this.child_p = common.Util.demand(this.child_p));
}

// access function for child '_G_1'
public final TComma_t getChild__G_1() {
	return (TComma_t) (this.comma = common.Util.demand(this.comma));
}

// access function for child 'ps'
public final NNamedPatternList getChild_ps() {
	return (NNamedPatternList) (this.child_ps = common.Util.demand(this.child_ps));
}

/**
 * Forces the requested child; any index other than 0, 1 or 2 gives null.
 */
public final Object getChild(final int index) {
	switch (index) {
	case i_p: return getChild_p();
	case i__G_1: return getChild__G_1();
	case i_ps: return getChild_ps();
	default: return null;
	}
}

/**
 * Returns the stored object without forcing it, which is the forced value only if the matching
 * getter has already run.
 */
public final Object getChildLazy(final int index) {
	switch (index) {
	case i_p: return child_p;
	case i__G_1: return comma;
	case i_ps: return child_ps;
	default: return null;
	}
}

public final int getNumberOfChildren() { return 3; }

public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

/**
 * With no forward, evalForward is never expected to run and throws an internal error if it does.
 */
public final boolean hasForward() { return false; }

public final Node evalForward(final DecoratedNode ctx)
{ throw new common.exceptions.SilverInternalError("Production silver:extension:patternmatching:namedPatternList_more erroneously claimed to forward"); }

public final Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

public final Lazy getLocal(final int key) { return localAttributes[key]; }

public final int getNumberOfLocalAttrs() { return num_local_attrs; }
public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }

public final String getName() { return "silver:extension:patternmatching:namedPatternList_more"; }

/**
 * Forces all three children in order p, _G_1, ps and unifies each one's runtime type with its
 * declared type. A failed unification, or any SilverException, is rethrown as a TraceException
 * naming that child, so the first bad child stops the check.
 */
@Override
public final BaseTypeRep getType() {
	try {
		if (!common.TypeRep.unify(new BaseTypeRep("silver:extension:patternmatching:NamedPattern", new TypeRep[] {}), common.Reflection.getType(getChild_p())))
			throw new common.exceptions.SilverInternalError("Unification failed.");
	} catch (common.exceptions.SilverException se) { throw new common.exceptions.TraceException("While constructing type of child 'p' of production 'silver:extension:patternmatching:namedPatternList_more'", se); }
	try {
		if (!common.TypeRep.unify(new BaseTypeRep("silver:definition:core:Comma_t"), common.Reflection.getType(getChild__G_1())))
			throw new common.exceptions.SilverInternalError("Unification failed.");
	} catch (common.exceptions.SilverException se) { throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:extension:patternmatching:namedPatternList_more'", se); }
	try {
		if (!common.TypeRep.unify(new BaseTypeRep("silver:extension:patternmatching:NamedPatternList", new TypeRep[] {}), common.Reflection.getType(getChild_ps())))
			throw new common.exceptions.SilverInternalError("Unification failed.");
	} catch (common.exceptions.SilverException se) { throw new common.exceptions.TraceException("While constructing type of child 'ps' of production 'silver:extension:patternmatching:namedPatternList_more'", se); }
	return new BaseTypeRep("silver:extension:patternmatching:NamedPatternList", new TypeRep[] {});
}
static void initProductionAttributeDefinitions() {
	// Unparse is the head's text, then ", ", then the tail's text. For a list of a then b ending
	// in the empty list, the inner node gives "b" + ", " + "" = "b, " and the outer gives "a, b,
	// ".
	synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_patternmatching_NamedPatternList] = new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				return new StringCatter((StringCatter)context.childDecorated(i_p).synthesized(Init.silver_langutil_unparse__ON__silver_extension_patternmatching_NamedPattern), new StringCatter(new StringCatter(", "), (StringCatter)context.childDecorated(i_ps).synthesized(Init.silver_langutil_unparse__ON__silver_extension_patternmatching_NamedPatternList)));
			}
		};
	// The CAerrors object is created only while the slot is empty, so an existing one is reused,
	// and then its base value is set to the equation below.
	if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_patternmatching_NamedPatternList] == null) {
		((Object[])synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_extension_patternmatching_NamedPatternList] = new CAerrors(Init.silver_langutil_errors__ON__silver_extension_patternmatching_NamedPatternList);
	}
	((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_patternmatching_NamedPatternList]).setBase(
		new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				// Errors are the head's errors followed by the tail's, with both child attributes
				// passed to Pappend as lazy values.
				return Pappend.invoke(context.childDecoratedSynthesizedLazy(i_p, Init.silver_langutil_errors__ON__silver_extension_patternmatching_NamedPattern), context.childDecoratedSynthesizedLazy(i_ps, Init.silver_langutil_errors__ON__silver_extension_patternmatching_NamedPatternList));
			}
		}
	);
	synthesizedAttributes[Init.silver_extension_patternmatching_patternVars__ON__silver_extension_patternmatching_NamedPatternList] = new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				return Pappend.invoke(context.childDecoratedSynthesizedLazy(i_p, Init.silver_extension_patternmatching_patternVars__ON__silver_extension_patternmatching_NamedPattern), context.childDecoratedSynthesizedLazy(i_ps, Init.silver_extension_patternmatching_patternVars__ON__silver_extension_patternmatching_NamedPatternList));
			}
		};
	// The tail's patternVarEnv is the head's patternVarEnv followed by the head's patternVars, so
	// each later pattern sees the variables bound by earlier ones; for example, env [e] and head
	// vars [x] give the tail [e, x].
	childInheritedAttributes[2][Init.silver_extension_patternmatching_patternVarEnv__ON__silver_extension_patternmatching_NamedPatternList] = new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				// The thunk delays reading the head's inherited environment until Pappend demands
				// it.
				return Pappend.invoke(new Thunk<Object>(new Thunk.Evaluable<Object>() {

					public final Object eval() {
						return (ConsCell)context.childDecorated(i_p).inherited(Init.silver_extension_patternmatching_patternVarEnv__ON__silver_extension_patternmatching_NamedPattern);
					}
				}), context.childDecoratedSynthesizedLazy(i_p, Init.silver_extension_patternmatching_patternVars__ON__silver_extension_patternmatching_NamedPattern));
			}
		};
	// The named-pattern list is the head's entries followed by the tail's, so order matches source
	// order.
	synthesizedAttributes[Init.silver_extension_patternmatching_namedPatternList__ON__silver_extension_patternmatching_NamedPatternList] = new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				return Pappend.invoke(context.childDecoratedSynthesizedLazy(i_p, Init.silver_extension_patternmatching_namedPatternList__ON__silver_extension_patternmatching_NamedPattern), context.childDecoratedSynthesizedLazy(i_ps, Init.silver_extension_patternmatching_namedPatternList__ON__silver_extension_patternmatching_NamedPatternList));
			}
		};
}

/**
 * Checks run in order: expected type, exactly 3 child ASTs, and annotation names exactly
 * ["core:location"]. Then children are reified p, comma, ps, and the first failure is wrapped with
 * that child's name and index.
 */
public static PnamedPatternList_more reify(final common.TypeRep __expected, final NAST[] childASTs, final String[] annoNames, final NAST[] annoASTs) {
	assert(annoNames.length == annoASTs.length);
	int iaCoreLocation = 0;


	final BaseTypeRep __given = new BaseTypeRep("silver:extension:patternmatching:NamedPatternList", new TypeRep[] {});
	if (!common.TypeRep.unify(__expected, __given)) {
		throw new common.exceptions.SilverError("reify is constructing " + __expected.toString() + ", but found " + __given.toString() + " production silver:extension:patternmatching:namedPatternList_more AST.");
	}

	if (childASTs.length != 3) {
		throw new common.exceptions.SilverError("Production silver:extension:patternmatching:namedPatternList_more expected 3 child(ren), but got " + childASTs.length + ".");
	}

	final String[] expectedAnnoNames = new String[] {"core:location"};
	// Arrays.equals needs the same length and order, so a missing, extra or differently ordered
	// annotation is rejected.
	if (!java.util.Arrays.equals (annoNames, expectedAnnoNames)) {
		throw new common.exceptions.SilverError("Production silver:extension:patternmatching:namedPatternList_more expected " + common.Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " + common.Util.namesToString(annoNames, "none") + ".");
	}
	Object c_p = null;
	Object comma = null;
	Object c_ps = null;
	Object a_core_location = null;
	try {
		c_p = common.Reflection.reify(new BaseTypeRep("silver:extension:patternmatching:NamedPattern", new TypeRep[] {}), childASTs[0]);
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.ChildReifyTraceException("silver:extension:patternmatching:namedPatternList_more", "p", 3, 0, e);
	}

	try {
		comma = common.Reflection.reify(new BaseTypeRep("silver:definition:core:Comma_t"), childASTs[1]);
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.ChildReifyTraceException("silver:extension:patternmatching:namedPatternList_more", "_G_1", 3, 1, e);
	}

	try {
		c_ps = common.Reflection.reify(new BaseTypeRep("silver:extension:patternmatching:NamedPatternList", new TypeRep[] {}), childASTs[2]);
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.ChildReifyTraceException("silver:extension:patternmatching:namedPatternList_more", "ps", 3, 2, e);
	}

	try {
		// annoASTs[0] is the location, since the name check above allows only that one annotation.
		a_core_location = common.Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[] {}), annoASTs[0]);
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.AnnotationReifyTraceException("silver:extension:patternmatching:namedPatternList_more", "core:location", e);
	}

	return new PnamedPatternList_more(c_p, comma, c_ps, a_core_location);
}

public static final NodeFactory<NNamedPatternList> factory = new Factory();

public static final class Factory extends NodeFactory<NNamedPatternList> {
	public Factory() {}

@Override
	public final NNamedPatternList invoke(final Object[] c, final Object[] a) {
		// Children are taken positionally as p, comma, ps, and a[0] is the location.
		return new PnamedPatternList_more(c[0], c[1], c[2], a[0]);
	}

@Override
	public final FunctionTypeRep getType() {
		// Describes a function from NamedPattern, Comma_t and NamedPatternList to NamedPatternList
		// with one core:location annotation of type Location.
		return new FunctionTypeRep(new BaseTypeRep("silver:extension:patternmatching:NamedPatternList", new TypeRep[] {}), new TypeRep[] {new BaseTypeRep("silver:extension:patternmatching:NamedPattern", new TypeRep[] {}), new BaseTypeRep("silver:definition:core:Comma_t"), new BaseTypeRep("silver:extension:patternmatching:NamedPatternList", new TypeRep[] {})}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[] {})});
	}

@Override
	public final String toString() { return "silver:extension:patternmatching:namedPatternList_more"; }
}}
