/*
 * Models a strategy-expression list that holds just one expression, as a node variant of
 * NStrategyExprs_c. The single child is stored unevaluated and forced on first access. Its
 * attribute table makes the unparse text the child's own text and builds the abstract list as a
 * cons of the child's ast onto an empty list, so a one-element input still gives a proper list.
 * The head child receives a generated name built from the inherited name and index; no index is
 * passed further since there is no tail. reify and Factory construct instances from reflected ASTs
 * or positional arrays.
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
 * Unlike the comma form, this variant has no comma or tail child, so it ends a list.
 */
public final class Pp_silver_extension_strategyattr_ConcreteSyntax_sv_224_0 extends NStrategyExprs_c {
public static final int i_h = 0;
public static final Class<?>[] childTypes = {
NStrategyExpr_c.class};

public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_224_0;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * A single slot, for the head child, which gets an array sized to the inherited attributes of
 * NStrategyExpr_c.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
static {
childInheritedAttributes[i_h] = new Lazy[NStrategyExpr_c.num_inh_attrs];
}

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
private Object h;

public Pp_silver_extension_strategyattr_ConcreteSyntax_sv_224_0(final Object h, final Object location) {
super(location);
this.h = h;
}

public final NStrategyExpr_c getChild_h() {
// Forcing once and storing the result keeps later reads from evaluating the child again.
return (NStrategyExpr_c)(this.h = Util.demand(this.h));
}

/**
 * Only index 0 is valid; any other index returns null.
 */
public Object getChild(final int index) {
switch (index) {
case i_h: return this.getChild_h();
default: return null;
}
}

/**
 * Gives the raw stored child without forcing it.
 */
public Object getChildLazy(final int index) {
switch (index) {
case i_h: return this.h;
default: return null;
}
}

public final int getNumberOfChildren() {
return 1;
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
 * This production never forwards, so evalForward throws an internal error if it is ever called.
 */
@Override
public boolean hasForward() {
return false;
}

public Node evalForward(final DecoratedNode context) {
throw new SilverInternalError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_224_0 " +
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
return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_224_0";
}

@Override
public final BaseTypeRep getType() {
// The child's runtime type must unify with StrategyExpr_c; a failure becomes a TraceException
// naming child 'h'.
try {
if(!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), Reflection.getType(this.getChild_h()))) {
throw new SilverInternalError("Unification failed.");
}
} catch (SilverException e) {
throw new TraceException("While constructing type of child 'h' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_224_0'", e);
}
return new BaseTypeRep("silver:extension:strategyattr:StrategyExprs_c", new TypeRep[0]);
}
/**
 * Populates the static attribute tables shared by all instances; entries read before this runs are
 * null.
 */
static void initProductionAttributeDefinitions() {
synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExprs_c] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		// No separator is added: the list's text is the single element's text, so a head "a"
		// unparses as "a".
		return ((StringCatter)(context.childDecorated(i_h).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c)));
	}};
synthesizedAttributes[Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExprs_c] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		// The tail of the cons is a thunk producing an empty list, so a list of one expression "a"
		// becomes cons(a, nil); the thunk delays building the nil node until the tail is read.
		return new PconsStrategyExpr(context.childDecoratedSynthesizedLazy(i_h, Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c), new Thunk(new Thunk.Evaluable() {
	@Override
	public final Object eval() {
		return new PnilStrategyExpr();
	}}));
	}};
childInheritedAttributes[i_h][Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		// Same naming rule as the comma form: with inherited name "s" and index 2 the head gets
		// "s_arg2", so in a list started at 0 the last element's suffix equals its position.
		return new StringCatter((StringCatter)(context.inherited(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExprs_c)), new StringCatter(new StringCatter("_arg"), new StringCatter(String.valueOf((Integer)(context.inherited(Init.silver_extension_strategyattr_index__ON__silver_extension_strategyattr_StrategyExprs_c))))));
	}};
}

/**
 * Validates the result type, that there is exactly one child AST, and that the only annotation is
 * core:location, then reifies the child and the location.
 */
public static Pp_silver_extension_strategyattr_ConcreteSyntax_sv_224_0 reify(TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
assert(annotationNames.length == annotationASTs.length);
Object location = null;
final TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExprs_c", new TypeRep[0]);
if (!TypeRep.unify(resultType, givenType)) throw new SilverError(
	"reify is constructing " + resultType.toString() + ", but found " + givenType.toString()
	+ " production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_224_0 AST.");
if (childASTs.length != 1) throw new SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_224_0 expected " + 1 + " child(ren), but got " + childASTs.length + ".");
final String[] expectedAnnotationNames = {"core:location"};
if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_224_0 expected " +
	Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
	Util.namesToString(annotationNames, "none") + ".");
// A child reify failure is rethrown with child name h, child count 1 and position 0.
Object h = null; try {h = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), childASTs[0]);}catch (SilverException e) {throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_224_0", "h", 1, 0, e);}
try {location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);} catch (SilverException e) {throw new AnnotationReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_224_0", "core:location", e);}
return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_224_0(h, location);
}
public static final class Factory extends NodeFactory<NStrategyExprs_c> {
@Override
public final NStrategyExprs_c invoke(final Object[] children, final Object[] annotations) {
// No checks are made here: children[0] is the head expression and annotations[0] the location.
return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_224_0(children[0], annotations[0]);
}
@Override
public final FunctionTypeRep getType() {
// Describes a production taking one StrategyExpr_c and a core:location annotation, yielding
// StrategyExprs_c.
return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExprs_c", new TypeRep[0]), new TypeRep[]{new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0])}, new String[]{"core:location"}, new TypeRep[]{new BaseTypeRep("core:Location", new TypeRep[0])});
}
@Override
public final String toString() {
return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_224_0";
}
}

/**
 * Shared factory instance for this single-element production.
 */
public static final NodeFactory<NStrategyExprs_c> factory = new Factory();}
