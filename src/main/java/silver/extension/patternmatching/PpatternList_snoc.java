/*
 * Represents a pattern list made from an earlier pattern list, a comma and one more trailing
 * pattern. The node forwards to appending a one-element list that holds that pattern onto the
 * earlier list. Children are kept as possibly unevaluated values, and the first getter call on
 * each one replaces it with the demanded result. Attribute definitions live in static tables that
 * are shared by every instance and looked up by index. reify rebuilds a node from an AST after
 * checking its type, child count and annotation names, and Factory builds one from plain arrays.
 */
package silver.extension.patternmatching;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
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

import silver.definition.core.TComma_t;

public final class PpatternList_snoc extends NPatternList {

/**
 * These child indices match the order in childTypes, getChild, getChildLazy and the constructor
 * arguments.
 */
public static final int i_ps = 0;
public static final int i__G_1 = 1;
public static final int i_p = 2;

public static final Class<?>[] childTypes = {NPatternList.class,TComma_t.class,NPattern.class};

public static final int num_local_attrs = Init.count_local__ON__silver_extension_patternmatching_patternList_snoc;
public static final String[] occurs_local = new String[num_local_attrs];

public static final Lazy[] forwardInheritedAttributes = new Lazy[NPatternList.num_inh_attrs];

public static final Lazy[] synthesizedAttributes = new Lazy[NPatternList.num_syn_attrs];

/**
 * Only children 0 and 2 get inherited-attribute arrays. Child 1, the comma token, has no entry, so
 * getChildInheritedAttributes(1) returns null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
static {
	childInheritedAttributes[0] = new Lazy[NPatternList.num_inh_attrs];
	childInheritedAttributes[2] = new Lazy[NPattern.num_inh_attrs];
}

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

/**
 * Each field holds whatever the constructor was given until its getter runs, and from then on
 * holds the demanded result.
 */
private Object child_ps;
private Object child__G_1;
private Object child_p;

public static final NodeFactory<NPatternList> factory = new Factory();

public PpatternList_snoc(final Object ps, final Object _G_1, final Object p, final Object coreLocation) {
	super(coreLocation);
	this.child_ps = ps;
	this.child__G_1 = _G_1;
	this.child_p = p;
}

public final NPatternList getChild_ps() {
	// The demanded value is written back to the field, so later calls reuse it instead of
	// demanding again.
	NPatternList result = (NPatternList) Util.demand(child_ps);
	this.child_ps = result;
	return result;
}

public final TComma_t getChild__G_1() {
	TComma_t result = (TComma_t) Util.demand(child__G_1);
	this.child__G_1 = result;
	return result;
}

public final NPattern getChild_p() {
	NPattern result = (NPattern) Util.demand(child_p);
	this.child_p = result;
	return result;
}

@Override
public Object getChild(final int index) {
	switch (index) {
		case 0: return getChild_ps();
		case 1: return getChild__G_1();
		case 2: return getChild_p();
		default: return null;
	}
}

@Override
public Object getChildLazy(final int index) {
	switch (index) {
		case 0: return child_ps;
		case 1: return child__G_1;
		case 2: return child_p;
		default: return null;
	}
}

@Override
public final int getNumberOfChildren() {
	return 3;
}

@Override
public Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];
}

@Override
public Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}

@Override
public Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}

@Override
public boolean hasForward() {
	return true;
}

@Override
public Node evalForward(final DecoratedNode context) {
	return PappendPatternList.invoke(Thunk.transformUndecorate(context.childDecoratedLazy(0)), new Thunk(
			new Thunk.Evaluable() {

			@Override
			public final Object eval() {
				return new PpatternList_one(
					Thunk.transformUndecorate(context.childDecoratedLazy(2)),
					new Thunk(
						new Thunk.Evaluable() {

						@Override
						public final Object eval() {
							return ((NPattern) context.childDecorated(2).undecorate()).getAnno_core_location();
						}
					}
					)
				);
			}
		}
		)
	);
}

@Override
public Lazy getForwardInheritedAttributes(final int index) {
	return forwardInheritedAttributes[index];
}

@Override
public Lazy getLocal(final int key) {
	return localAttributes[key];
}

@Override
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}

@Override
public final String getNameOfLocalAttr(final int index) {
	return occurs_local[index];
}

@Override
public String getName() {
	return "silver:extension:patternmatching:patternList_snoc";
}

@Override
public final BaseTypeRep getType() {
	try {
		if (!TypeRep.unify(
			new BaseTypeRep(
				"silver:extension:patternmatching:PatternList", new TypeRep[0]
			),
			Reflection.getType(getChild_ps())
		)) { throw new SilverInternalError("Unification failed."); }
	} catch (final SilverException $e) {
		throw new TraceException("While constructing type of child 'ps' of production 'silver:extension:patternmatching:patternList_snoc'", $e);
	}
	try {
		if (!TypeRep.unify(
			new BaseTypeRep(
				"silver:definition:core:Comma_t"
			),
			Reflection.getType(getChild__G_1())
		)) { throw new SilverInternalError("Unification failed."); }
	} catch (final SilverException $e) {
		throw new TraceException("While constructing type of child '_G_1' of production 'silver:extension:patternmatching:patternList_snoc'", $e);
	}
	try {
		if (!TypeRep.unify(
			new BaseTypeRep(
				"silver:extension:patternmatching:Pattern", new TypeRep[0]
			),
			Reflection.getType(getChild_p())
		)) { throw new SilverInternalError("Unification failed."); }
	} catch (final SilverException $e) {
		throw new TraceException("While constructing type of child 'p' of production 'silver:extension:patternmatching:patternList_snoc'", $e);
	}
	return new BaseTypeRep(
		"silver:extension:patternmatching:PatternList", new TypeRep[0]
	);
}

/**
 * This fills the shared synthesizedAttributes table and must run before unparse is requested
 * through getSynthesized. Unparse joins the two children's unparses with ", ", so "x, y" and "z"
 * give "x, y, z".
 */
static void initProductionAttributeDefinitions() {
	synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_patternmatching_PatternList] = new Lazy() {
		@Override
			public final Object eval(final DecoratedNode context) {
				return new StringCatter(
					(StringCatter) context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_extension_patternmatching_PatternList),
					new StringCatter(new StringCatter(", "), (StringCatter) context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_extension_patternmatching_Pattern))
				);
			}
		};
}

/**
 * Validation runs in a fixed order: result type, then child count, then annotation names, and only
 * then are the children and the annotation reified. A bad shape therefore fails before any child
 * is reified.
 */
public static PpatternList_snoc reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
	assert annotationNames.length == annotationASTs.length;

	// The index is 0 because the names check below allows core:location as the only annotation.
	int coreLocationIndex = 0;
	
	final TypeRep givenType = new BaseTypeRep("silver:extension:patternmatching:PatternList", new TypeRep[0]);
	if(!TypeRep.unify(resultType, givenType)) {
		throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:patternmatching:patternList_snoc AST.");
	}
	
	if (childASTs.length != 3) {
		throw new SilverError("Production silver:extension:patternmatching:patternList_snoc expected " + 3 + " child(ren), but got " + childASTs.length + ".");
	}
	
	final String[] expectedAnnotationNames = new String[] {"core:location"};
	// Arrays.equals needs the same length and order, so a missing, extra or renamed annotation
	// fails here.
	if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
		throw new SilverError("Production silver:extension:patternmatching:patternList_snoc expected "
			+ Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got "
			+ Util.namesToString(annotationNames, "none") + ".");
	}
	
	// Each child is reified against its declared type. A failure is wrapped with the production
	// name, the child name, the child count of 3 and the child's index.
	Object ps = null;
	try {
		ps = Reflection.reify(
			new BaseTypeRep("silver:extension:patternmatching:PatternList", new TypeRep[0]),
			childASTs[0]
		);
	} catch (final SilverException $e) {
		throw new ChildReifyTraceException("silver:extension:patternmatching:patternList_snoc", "ps", 3, 0, $e);
	}
	Object _G_1 = null;
	try {
		_G_1 = Reflection.reify(
			new BaseTypeRep("silver:definition:core:Comma_t"),
			childASTs[1]
		);
	} catch (final SilverException $e) {
		throw new ChildReifyTraceException("silver:extension:patternmatching:patternList_snoc", "_G_1", 3, 1, $e);
	}
	Object p = null;
	try {
		p = Reflection.reify(
			new BaseTypeRep("silver:extension:patternmatching:Pattern", new TypeRep[0]),
			childASTs[2]
		);
	} catch (final SilverException $e) {
		throw new ChildReifyTraceException("silver:extension:patternmatching:patternList_snoc", "p", 3, 2, $e);
	}

	// The location annotation is reified as core:Location from the slot that the names check
	// guaranteed.
	Object coreLocation = null;
	try {
		coreLocation = Reflection.reify(
			new BaseTypeRep("core:Location", new TypeRep[0]),
	annotationASTs[coreLocationIndex]);
	} catch (final SilverException $e) {
		throw new AnnotationReifyTraceException("silver:extension:patternmatching:patternList_snoc", "core:location", $e);
	}
	
	return new PpatternList_snoc(ps, _G_1, p, coreLocation);
	
}

public static final class Factory extends NodeFactory<NPatternList> {

	@Override
	public final NPatternList invoke(final Object[] children, final Object[] annotations) {
		return new PpatternList_snoc(children[0], children[1], children[2], annotations[0]);
	}

	@Override
	public final FunctionTypeRep getType() {
		return new FunctionTypeRep(
			new BaseTypeRep(
				"silver:extension:patternmatching:PatternList", new TypeRep[0]
			),
			new TypeRep[] {
				new BaseTypeRep(
					"silver:extension:patternmatching:PatternList", new TypeRep[0]
				),
				new BaseTypeRep(
					"silver:definition:core:Comma_t"
				),
				new BaseTypeRep(
					"silver:extension:patternmatching:Pattern", new TypeRep[0]
				)
			},
			new String[] {"core:location"},
			new TypeRep[] { new BaseTypeRep("core:Location", new TypeRep[0]) }
		);
	}

	@Override
	public final String toString() {
		return "silver:extension:patternmatching:patternList_snoc";
	}

}

}
