/*
 * Builds and evaluates the tree node for a strategy expression written as an "all" keyword
 * followed by a parenthesised inner strategy expression. The four children are stored as given,
 * and each is forced on first access through its getter. Attribute behaviour lives in static Lazy
 * tables shared by every instance: the unparse attribute wraps the inner text in "all(" and ")".
 * The ast attribute builds a PallTraversal from the inner ast, the location and the given name,
 * and the inner child receives the given name with "_all_arg" appended. reify rebuilds a node from
 * a reflected NAST after checking its type, child count and annotation, and Factory builds one
 * from plain arrays.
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

import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;

/**
 * This is a class representing the AST structure corresponding to production:
 *p_silver_extension_strategyattr_ConcreteSyntax_sv_48_0  which looks like:
 *abstract production p_silver_extension_strategyattr_ConcreteSyntax_sv_48_0...
 *top::StrategyExpr_c ::= _G_3::All_t _G_2::LParen_t s::StrategyExpr_c 
                          _G_0::RParen_t ;
            

 */
public final class Pp_silver_extension_strategyattr_ConcreteSyntax_sv_48_0 extends NStrategyExpr_c 
{

/**
 * children indexes
 */
public static final int i__G_3 = 0;
public static final int i__G_2 = 1;
/**
 * Position 2 is the only child that is itself a strategy expression, and the attribute code below
 * reaches it through childDecorated(2) and related calls using this same number.
 */
public static final int i_s = 2;
public static final int i__G_0 = 3;

/**
 * children types
 */
public static final Class<?>[] childTypes = new Class<?>[]{
 TAll_t.class
 , TLParen_t.class
 , NStrategyExpr_c.class
 , TRParen_t.class
};

/**
 * Read from Init when the class loads, this count sizes occurs_local, localAttributes and
 * localInheritedAttributes, so those arrays cannot grow afterwards.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_48_0;
/**
 * occurs names
 */
public static final String[] occurs_local = new String[num_local_attrs];

/**
 * Attribute inherited access nodes
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr_c.num_inh_attrs];
/**
 * Static and shared by every node of this production, with slots indexed by Init constants; slots
 * that initProductionAttributeDefinitions never assigns stay null, as Java array slots start out.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr_c.num_syn_attrs];
/**
 * One row per child in grammar order; rows 0, 1 and 3 are left null because those children are
 * terminals.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

// Only child 's' (index 2) receives inherited attributes
static {
childInheritedAttributes[2] = new Lazy[NStrategyExpr_c.num_inh_attrs];
}

/**
 * Children storage
 */
private Object childAll;
private Object childLParen;
/**
 * Each child field may hold either a finished value or a deferred one until the matching getter
 * replaces it with the demanded result.
 */
private Object childS;
private Object childRParen;

/**
 * Factory for top node of this type.
 */
public static final NodeFactory<NStrategyExpr_c> factory = new Factory();

/**
 * Constructor for Pp_silver_extension_strategyattr_ConcreteSyntax_sv_48_0. Stores all inputs as children.
 */
 public Pp_silver_extension_strategyattr_ConcreteSyntax_sv_48_0(final Object p_childAll, final Object p_childLParen, final Object p_childS, final Object p_childRParen, final Object p_coreLocation) {
 // The location goes to the superclass as the node's annotation, which the ast attribute later
 // reads back through getAnno_core_location.
 super(p_coreLocation);
 childAll = p_childAll;
 childLParen = p_childLParen;
 childS = p_childS;
 childRParen = p_childRParen;
 }

/**
 * child accessors
 */
public final TAll_t getChild__G_3() {
 // Writing the demanded value back into the field means later getter calls and getChildLazy see
 // the forced value; the cast throws ClassCastException if the stored object is not a TAll_t.
 childAll = Util.demand(childAll);return (TAll_t)childAll;
}
public final TLParen_t getChild__G_2() {
 childLParen = Util.demand(childLParen);return (TLParen_t)childLParen;
}
public final NStrategyExpr_c getChild_s() {
 childS = Util.demand(childS);return (NStrategyExpr_c)childS;
}
public final TRParen_t getChild__G_0() {
 childRParen = Util.demand(childRParen);return (TRParen_t)childRParen;
}

/**
 * Child access by index.
 */
public Object getChild(final int i) {
// Forces the child through its typed getter, while an index outside 0 to 3 yields null instead of
// throwing.
switch(i) {
case 0: return getChild__G_3();
case 1: return getChild__G_2();
case 2: return getChild_s();
case 3: return getChild__G_0();

default: return null;
}
}
/**
 * Returns the raw field without forcing it, so the result is the deferred form or the forced value
 * depending on whether a getter already ran.
 */
public Object getChildLazy(final int i) {
switch(i) {
case 0: return childAll;
case 1: return childLParen;
case 2: return childS;
case 3: return childRParen;
default: return null;
}
} 
public final int getNumberOfChildren(){
return 4;
}

/**
 * Access synthesized attributes
 */
public Lazy getSynthesized(final int index) {
// The index must be one of Init's slots for StrategyExpr_c; a larger index throws
// ArrayIndexOutOfBoundsException and an undefined slot returns null.
return synthesizedAttributes[index];
}

/**
 * Access inh attributes
 */
public Lazy[] getLocalInheritedAttributes(final int key) {
return localInheritedAttributes[key];
}
public Lazy[] getChildInheritedAttributes(final int key) {
// Keys 0, 1 and 3 return null because only the row for child s was allocated.
return childInheritedAttributes[key];
}

/**
 * This production doesn't forward.
 */
@Override
public boolean hasForward() {
 // Callers are expected to check this before calling evalForward, which throws unconditionally for
 // this production.
 return false;
}
public Node evalForward(final DecoratedNode context) {
 throw new SilverInternalError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_48_0 erroneously claimed to forward");
 }

 public Lazy getForwardInheritedAttributes(final int index) {
 // No entries are assigned in this code, so every index in range returns null.
 return forwardInheritedAttributes[index];
 }

/**
 * Access local attributes
 */
public Lazy getLocal(final int key) {
 return localAttributes[key];
}
public final int getNumberOfLocalAttrs(){
return num_local_attrs;
}
public final String getNameOfLocalAttr(final int i) {
return occurs_local[i]; 
}

/**
 * Get the name of the production (fully-qualified)
 */
public String getName() {
return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_48_0";
}

/**
 * Get the type of this production (instance of BaseTypeRep)
 */

 @Override
 public final common.BaseTypeRep getType() {

 // Forces each child and unifies its reflected type with the expected one in grammar order; the
 // first mismatch raises SilverInternalError, wrapped in a TraceException naming that child.
 try {
 if (!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:All_t"), Reflection.getType(getChild__G_3()))) {
 throw new SilverInternalError("Unification failed.");
 }
} catch (SilverException e) { throw new TraceException("While constructing type of child '_G_3' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_48_0'", e); }
try {
 if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:LParen_t"), Reflection.getType(getChild__G_2()))) {
 throw new SilverInternalError("Unification failed.");
 }
} catch (SilverException e) { throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_48_0'", e); }
try {
 if (!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c",new TypeRep[]{}), Reflection.getType(getChild_s()))) {
 throw new SilverInternalError("Unification failed.");
 }
} catch (SilverException e) { throw new TraceException("While constructing type of child 's' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_48_0'", e); }
try {
 if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) {
 throw new SilverInternalError("Unification failed.");
 }
} catch (SilverException e) { throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_48_0'", e); }

 return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c",new TypeRep[]{});
 }

/**
 * Initialization of attribute definitions for this production
 */
 static void initProductionAttributeDefinitions() {
// *** Atr:silver:langutil:unparse [silver.langutil:unparse]
 synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c] =
 new Lazy() {
 public final Object eval(final DecoratedNode context){
// Concatenates around the inner child's own unparse result, so an inner text of "id" yields
// "all(id)".
return new StringCatter(new StringCatter("all("), new StringCatter((StringCatter)(context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c)), new StringCatter(")")));}
};
;
 // *** Atr:silver:langutil:ast [silver.langutil:ast]
 synthesizedAttributes[Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c] =
 new Lazy() {
 public final Object eval(final DecoratedNode context){
// The inner ast and this node's givenGenName are passed as lazy values, and the location sits
// inside a Thunk, so none of them is evaluated until the PallTraversal asks.
return new PallTraversal(context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c), new Thunk(new Thunk.Evaluable(){
		 public final Object eval(){
				return ((NStrategyExpr_c)context.undecorate()).getAnno_core_location();
			}
	}
),context.contextInheritedLazy(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c));}
};
;
 // *** Atr:silver:extension:strategyattr:givenGenName [silver.extension.strategyattr]
 childInheritedAttributes[2][Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c] =
 new Lazy() {
 public final Object eval(final DecoratedNode context){
// Extends this node's inherited name for the inner child, so a node given "g" hands "g_all_arg" to
// child s, which in turn builds on that for its own children.
return new StringCatter((StringCatter) context.inherited(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c), new StringCatter("_all_arg"));}
};
;
}

public static Pp_silver_extension_strategyattr_ConcreteSyntax_sv_48_0 reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
 // This check runs only when Java assertions are enabled; otherwise mismatched lengths surface
 // later as an index error.
 assert (annotationNames.length == annotationASTs.length);
 TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c",new TypeRep[]{});
 // The requested result type must unify with StrategyExpr_c, otherwise reify stops before touching
 // any child.
 if (!TypeRep.unify(resultType, givenType)) {
 throw new SilverError("reify is constructing " + resultType.toString() +", but found " + givenType.toString() + " production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_48_0 AST.");
 }
 // Exactly four child ASTs are required, one per grammar symbol in the same order as childTypes.
 if (childASTs.length != 4) {
 throw new SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_48_0 expected 4 child(ren), but got " + childASTs.length + ".");
 }
 String[] expectedAnnotationNames = new String[]{"core:location"};
 // Arrays.equals compares length and order, so a missing, extra or renamed annotation is rejected
 // with both lists in the message.
 if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
 throw new SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_48_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
 }
 // The location is the only expected annotation, so its AST is at index 0.
 int iaCoreLocation = 0;
Object cAll = null;
Object cLParen;
 try {
 // Each child is reified in its own try block, so a failure reports the child's name, the child
 // count 4 and its position.
 cAll = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:All_t"), childASTs[0]);
 cLParen = null;
 } catch (SilverException e) {
 throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_48_0", "_G_3", 4, 0, e);
 }
Object cS;
 try {
 cLParen = Reflection.reify(new BaseTypeRep("silver:definition:core:LParen_t"), childASTs[1]);
 cS = null;
 } catch (SilverException e) {
 throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_48_0", "_G_2", 4, 1, e);
 }
Object cRParen;
 try {
 cS = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c",new TypeRep[]{}), childASTs[2]);
 cRParen = null;
 } catch (SilverException e) {
 throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_48_0", "s", 4, 2, e);
 }
Object coreLocation;
 try {
 cRParen = Reflection.reify(new BaseTypeRep("silver:definition:core:RParen_t"), childASTs[3]);
 coreLocation = null;
 } catch (SilverException e) {
 throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_48_0", "_G_0", 4, 3, e);
 }
 try {
 // Annotation failures are reported with their own exception type naming "core:location", separate
 // from child failures.
 coreLocation = Reflection.reify(new BaseTypeRep("core:Location",new TypeRep[]{}), annotationASTs[iaCoreLocation]);
 } catch (SilverException e) {
 throw new AnnotationReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_48_0", "core:location", e);
 }
 // The children arrive already reified, so the getters' demand calls act on finished values.
 return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_48_0(cAll, cLParen, cS, cRParen, coreLocation);
}

/**
 * A single instance is kept in the static factory field and builds nodes from positional arrays.
 */
public static final class Factory extends NodeFactory<NStrategyExpr_c> {
public final NStrategyExpr_c invoke(final Object[] children, final Object[] annotations) {
 // The children must arrive in grammar order (All, LParen, s, RParen). annotations[0] must be the
 // location, matching the single "core:location" entry in getType.
 return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_48_0(children[0], children[1], children[2], children[3], annotations[0]);
}
/**
 * Describes the constructor as a function from four child types plus a "core:location" annotation
 * of type Location to StrategyExpr_c; its order must match the array positions read by invoke.
 */
public final FunctionTypeRep getType() {
 return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c",new TypeRep[]{})
 , new TypeRep[]{
new BaseTypeRep("silver:extension:strategyattr:All_t"),
 new BaseTypeRep("silver:definition:core:LParen_t"),
 new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c",new TypeRep[]{}),
 new BaseTypeRep("silver:definition:core:RParen_t")
}
, new String[] { "core:location"
}
, new TypeRep[] { new BaseTypeRep("core:Location",new TypeRep[]{})
}
);
}
/**
 * Returns the same fully qualified production name as getName on the node.
 */
public final String toString() {
return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_48_0";
}
}
}
