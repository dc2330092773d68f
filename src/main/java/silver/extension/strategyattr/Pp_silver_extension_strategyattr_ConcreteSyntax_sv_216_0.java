/*
 * Models a strategy-expression list written as a head expression, a comma token and a tail list,
 * as one node variant of NStrategyExprs_c. The constructor stores the three children unevaluated,
 * and the getChild accessors force and cache them on first use. Static Lazy tables filled by
 * initProductionAttributeDefinitions give the unparse text, the abstract cons list built from the
 * children's ast values, and the givenGenName and index values passed down to the children. reify
 * rebuilds an instance from reflected ASTs after checking the type, the child count and the
 * location annotation, while Factory builds one from positional arrays.
 */
package silver.extension.strategyattr;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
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

public final class Pp_silver_extension_strategyattr_ConcreteSyntax_sv_216_0 extends NStrategyExprs_c {
/**
 * Child positions used by getChild, getChildLazy, childDecorated and the childInheritedAttributes
 * table; they must match the constructor's argument order.
 */
public static final int i_h = 0;
public static final int i__G_1 = 1;
public static final int i_t = 2;
public static final Class<?>[] childTypes = {
NStrategyExpr_c.class,
TComma_t.class,
NStrategyExprs_c.class};

public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_216_0;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * One slot per child, but only h and t get arrays below; the comma token slot stays null, so
 * getChildInheritedAttributes(i__G_1) returns null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
static {
childInheritedAttributes[i_h] = new Lazy[NStrategyExpr_c.num_inh_attrs];
childInheritedAttributes[i_t] = new Lazy[NStrategyExprs_c.num_inh_attrs];
}

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * Children are held as Object so a thunk can sit here until the child is first demanded.
 */
private Object h;
private Object comma;
private Object t;

public Pp_silver_extension_strategyattr_ConcreteSyntax_sv_216_0(final Object h, final Object comma, final Object t, final Object location) {
super(location);
this.h = h;
this.comma = comma;
this.t = t;
}

public final NStrategyExpr_c getChild_h() {
// The demanded value is written back into the field, so later calls reuse it instead of forcing
// again.
return (NStrategyExpr_c)(this.h = Util.demand(this.h));
}

public final TComma_t getChild__G_1() {
return (TComma_t)(this.comma = Util.demand(this.comma));
}

public final NStrategyExprs_c getChild_t() {
return (NStrategyExprs_c)(this.t = Util.demand(this.t));
}

/**
 * Any index other than 0, 1 or 2 yields null rather than an exception.
 */
public Object getChild(final int index) {
switch (index) {
case i_h: return this.getChild_h();
case i__G_1: return this.getChild__G_1();
case i_t: return this.getChild_t();
default: return null;
}
}

/**
 * Returns the stored value as is, which may still be unevaluated, unlike getChild.
 */
public Object getChildLazy(final int index) {
switch (index) {
case i_h: return this.h;
case i__G_1: return this.comma;
case i_t: return this.t;
default: return null;
}
}

public final int getNumberOfChildren() {
return 3;
}
public Lazy getSynthesized(final int index) {
return synthesizedAttributes[index];
}

public Lazy[] getLocalInheritedAttributes(final int key) {
return localInheritedAttributes[key];
}

public Lazy[] getChildInheritedAttributes(final int key) {
return childInheritedAttributes[key];
}

/**
 * With no forward, evalForward must never be reached; it throws if it is.
 */
@Override
public boolean hasForward() {
return false;
}

public Node evalForward(final DecoratedNode context) {
throw new SilverInternalError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_216_0 " +
	"erroneously claimed to forward");
}

public Lazy getForwardInheritedAttributes(final int index) {
return forwardInheritedAttributes[index];
}

public Lazy getLocal(final int key) {
return localAttributes[key];
}

public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}

public final String getNameOfLocalAttr(final int index) {
return occurs_local[index];
}

public String getName() {
return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_216_0";
}

@Override
public final BaseTypeRep getType() {
// Each child's runtime type must unify with its declared type; a failure is wrapped in a
// TraceException naming the child, so the error says which of the three broke.
try {
if(!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), Reflection.getType(this.getChild_h()))) {
throw new SilverInternalError("Unification failed.");
}
} catch (SilverException e) {
throw new TraceException("While constructing type of child 'h' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_216_0'", e);
}
try {
if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Comma_t"), Reflection.getType(this.getChild__G_1()))) {
throw new SilverInternalError("Unification failed.");
}
} catch (SilverException e) {
throw new TraceException("While constructing type of child '_G_1' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_216_0'", e);
}
try {
if(!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExprs_c", new TypeRep[0]), Reflection.getType(this.getChild_t()))) {
throw new SilverInternalError("Unification failed.");
}
} catch (SilverException e) {
throw new TraceException("While constructing type of child 't' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_216_0'", e);
}
return new BaseTypeRep("silver:extension:strategyattr:StrategyExprs_c", new TypeRep[0]);
}
/**
 * Fills the shared static tables for every instance of this production; until it runs,
 * getSynthesized and getChildInheritedAttributes hand back null entries for these attributes.
 */
static void initProductionAttributeDefinitions() {
// Joins the head's unparse, then ", ", then the tail's unparse; a head "a" and a tail "b, c" give
// "a, b, c".
synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExprs_c] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		return new StringCatter((StringCatter)(context.childDecorated(i_h).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c)), new StringCatter(new StringCatter(", "), (StringCatter)(context.childDecorated(i_t).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExprs_c))));
	}};
// Builds a cons node whose head and tail are the children's ast attributes taken lazily, so
// neither child's ast is computed until the cons is inspected.
synthesizedAttributes[Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExprs_c] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		return new PconsStrategyExpr(context.childDecoratedSynthesizedLazy(i_h, Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c), context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExprs_c));
	}};
// The head's name is the inherited name plus "_arg" plus the inherited index; with name "s" and
// index 0 the head receives "s_arg0".
childInheritedAttributes[i_h][Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		return new StringCatter((StringCatter)(context.inherited(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExprs_c)), new StringCatter(new StringCatter("_arg"), new StringCatter(String.valueOf((Integer)(context.inherited(Init.silver_extension_strategyattr_index__ON__silver_extension_strategyattr_StrategyExprs_c))))));
	}};
// The tail keeps the same base name, so the position suffix alone tells list elements apart.
childInheritedAttributes[i_t][Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExprs_c] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		return ((StringCatter)(context.inherited(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExprs_c)));
	}};
// The tail's index is one more than this node's, so for the list "x, y, z" starting at 0 the heads
// are numbered 0, 1 and 2.
childInheritedAttributes[i_t][Init.silver_extension_strategyattr_index__ON__silver_extension_strategyattr_StrategyExprs_c] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		return (((Integer)(context.inherited(Init.silver_extension_strategyattr_index__ON__silver_extension_strategyattr_StrategyExprs_c))))+(Integer)(1);
	}};
}

/**
 * Checks run in order: result type, child count, annotation names, then each child and the
 * location annotation are reified; any mismatch throws SilverError before a node is built.
 */
public static Pp_silver_extension_strategyattr_ConcreteSyntax_sv_216_0 reify(TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
assert(annotationNames.length == annotationASTs.length);
Object location = null;
final TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExprs_c", new TypeRep[0]);
if (!TypeRep.unify(resultType, givenType)) throw new SilverError(
	"reify is constructing " + resultType.toString() + ", but found " + givenType.toString()
	+ " production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_216_0 AST.");
if (childASTs.length != 3) throw new SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_216_0 expected " + 3 + " child(ren), but got " + childASTs.length + ".");
// Arrays.equals requires exactly this one name in this order; a missing or extra annotation is
// rejected.
final String[] expectedAnnotationNames = {"core:location"};
if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_216_0 expected " +
	Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
	Util.namesToString(annotationNames, "none") + ".");
// A failure while reifying a child is rethrown with the production name, child name, child count 3
// and position, here 0.
Object h = null; try {h = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), childASTs[0]);}catch (SilverException e) {throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_216_0", "h", 3, 0, e);}
Object _G_1 = null; try {_G_1 = Reflection.reify(new BaseTypeRep("silver:definition:core:Comma_t"), childASTs[1]);}catch (SilverException e) {throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_216_0", "_G_1", 3, 1, e);}
Object t = null; try {t = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExprs_c", new TypeRep[0]), childASTs[2]);}catch (SilverException e) {throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_216_0", "t", 3, 2, e);}
// The only annotation is reified last, from annotationASTs[0], which the name check above
// guarantees exists.
try {location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);} catch (SilverException e) {throw new AnnotationReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_216_0", "core:location", e);}
return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_216_0(h, _G_1, t, location);
}
/**
 * Builds nodes from positional arrays with no type or length checks: children[0..2] are head,
 * comma and tail, and annotations[0] is the location.
 */
public static final class Factory extends NodeFactory<NStrategyExprs_c> {
@Override
public final NStrategyExprs_c invoke(final Object[] children, final Object[] annotations) {
return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_216_0(children[0], children[1], children[2], annotations[0]);
}
@Override
public final FunctionTypeRep getType() {
// The signature lists the three child types in constructor order plus the one location annotation
// of type core:Location.
return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExprs_c", new TypeRep[0]), new TypeRep[]{new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Comma_t"), new BaseTypeRep("silver:extension:strategyattr:StrategyExprs_c", new TypeRep[0])}, new String[]{"core:location"}, new TypeRep[]{new BaseTypeRep("core:Location", new TypeRep[0])});
}
@Override
public final String toString() {
return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_216_0";
}
}

/**
 * A single shared factory instance for this production.
 */
public static final NodeFactory<NStrategyExprs_c> factory = new Factory();}
