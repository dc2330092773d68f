/*
 * Models the if/else statement form inside a production body as a tree node with seven children
 * (if keyword, left paren, condition expression, right paren, then statement, else keyword, else
 * statement) plus a location annotation. Children are stored lazily and forced on first access by
 * their getters. Every attribute equation lives in static tables shared by all instances and is
 * filled by initProductionAttributeDefinitions, which must have run before any instance is
 * decorated. The equations give unparsing, Java translation, an errors collection, and
 * type-substitution threading that checks the condition is Boolean. reify and Factory build
 * instances from reflective ASTs or from plain argument arrays.
 */
package silver.modification.copper;

import common.BaseTypeRep;
import common.ConsCell;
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

import core.Pappend;
import core.Pcons;
import core.reflect.NAST;

import java.util.Arrays;

import silver.analysis.typechecking.core.Pcheck;
import silver.definition.core.TElse_kwd;
import silver.definition.core.TIf_kwd;
import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;
import silver.definition.type.PboolType;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

public final class PifElseStmt extends silver.definition.core.NProductionStmt {

/**
 * Child positions in constructor order; getChild, getChildLazy and childInheritedAttributes all
 * index by these, so the condition is 2, the then statement 4 and the else statement 6.
 */
public static final int i__G_6 = 0;
public static final int i__G_5 = 1;
public static final int i_condition = 2;
public static final int i__G_3 = 3;
public static final int i_th = 4;
public static final int i__G_1 = 5;
public static final int i_el = 6;
/**
 * Runtime classes of the children in the same order as the index constants; positions 2, 4 and 6
 * are nonterminals, the other four are tokens.
 */
public static final Class<?>[] childTypes = {TIf_kwd.class,TLParen_t.class,silver.definition.core.NExpr.class,TRParen_t.class,silver.definition.core.NProductionStmt.class,TElse_kwd.class,silver.definition.core.NProductionStmt.class};

public static final int num_local_attrs = Init.count_local__ON__silver_modification_copper_ifElseStmt;
/**
 * Names of locals, read by getNameOfLocalAttr using the same index as localAttributes.
 */
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * One row per child, but the static block allocates rows only for the nonterminal children at 2, 4
 * and 6, so getChildInheritedAttributes returns null for the token positions.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
static {
// Each row is sized to that child's nonterminal inherited-attribute count and filled by
// initProductionAttributeDefinitions.
childInheritedAttributes[2] = new Lazy[silver.definition.core.NExpr.num_inh_attrs];
childInheritedAttributes[4] = new Lazy[silver.definition.core.NProductionStmt.num_inh_attrs];
childInheritedAttributes[6] = new Lazy[silver.definition.core.NProductionStmt.num_inh_attrs];
}
/**
 * Equations for locals, keyed by local index; errCheck1 is the local assigned in
 * initProductionAttributeDefinitions.
 */
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * Each child field first holds whatever the constructor received, possibly an unevaluated thunk,
 * and is overwritten by its getter with the value Util.demand returns.
 */
private Object child_ifKwd;
private Object child_lParen;
private Object child_condition;
private Object child_rParen;
private Object child_th;
private Object child_elseKwd;
private Object child_el;
/**
 * Stores children without touching them, so building a node never evaluates its subtrees; the
 * location is handed to the superclass.
 */
public PifElseStmt(final Object c_ifKwd, final Object c_lParen, final Object c_condition, final Object c_rParen, final Object c_th, final Object c_elseKwd, final Object c_el, final Object a_core_location) {
	super(a_core_location);
	child_ifKwd = c_ifKwd;
	child_lParen = c_lParen;
	child_condition = c_condition;
	child_rParen = c_rParen;
	child_th = c_th;
	child_elseKwd = c_elseKwd;
	child_el = c_el;
}
/**
 * The demanded value is written back into the field, so the next call returns the stored result
 * directly; the cast throws ClassCastException if the child is of another type.
 */
public final TIf_kwd getChild__G_6() {
	return (TIf_kwd) (child_ifKwd = Util.demand(child_ifKwd));
}
public final TLParen_t getChild__G_5() {
	return (TLParen_t) (child_lParen = Util.demand(child_lParen));
}
public final silver.definition.core.NExpr getChild_condition() {
	return (silver.definition.core.NExpr) (child_condition = Util.demand(child_condition));
}
public final TRParen_t getChild__G_3() {
	return (TRParen_t) (child_rParen = Util.demand(child_rParen));
}
public final silver.definition.core.NProductionStmt getChild_th() {
	return (silver.definition.core.NProductionStmt) (child_th = Util.demand(child_th));
}
public final TElse_kwd getChild__G_1() {
	return (TElse_kwd) (child_elseKwd = Util.demand(child_elseKwd));
}
public final silver.definition.core.NProductionStmt getChild_el() {
	return (silver.definition.core.NProductionStmt) (child_el = Util.demand(child_el));
}
/**
 * Forces and returns the child at positions 0 to 6; any other index yields null rather than an
 * exception.
 */
public Object getChild(final int index) {
	switch(index) {
	case 0: return this.getChild__G_6();
	case 1: return this.getChild__G_5();
	case 2: return this.getChild_condition();
	case 3: return this.getChild__G_3();
	case 4: return this.getChild_th();
	case 5: return this.getChild__G_1();
	case 6: return this.getChild_el();
	default: return null;
	}
}
/**
 * Returns the child field as stored, without forcing it, so it may still be a thunk if the
 * matching getter has not run yet.
 */
public Object getChildLazy(final int index) {
	switch(index) {
	case 0: return child_ifKwd;
	case 1: return child_lParen;
	case 2: return child_condition;
	case 3: return child_rParen;
	case 4: return child_th;
	case 5: return child_elseKwd;
	case 6: return child_el;
	default: return null;
	}
}
public final int getNumberOfChildren() { return 7; }
/**
 * The tables are static and shared by every instance, so the index is an attribute number, not
 * anything specific to this node.
 */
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
 * The production defines its attributes directly and never forwards, so evalForward must not be
 * reached; if it is, it throws.
 */
public boolean hasForward() { return false; }
public Node evalForward(final DecoratedNode context) {
	throw new common.exceptions.SilverInternalError("Production silver:modification:copper:ifElseStmt erroneously claimed to forward");
}
public Lazy getForwardInheritedAttributes(final int index) {
	return forwardInheritedAttributes[index];
}
/**
 * Local equations are static as well; callers pass a local index such as errCheck1's.
 */
public Lazy getLocal(final int key) { return localAttributes[key]; }
public final int getNumberOfLocalAttrs() { return num_local_attrs; }
public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
public String getName() { return "silver:modification:copper:ifElseStmt"; }
/**
 * Unifies each child's runtime type with its declared type, forcing every child on the way; a
 * false unify throws SilverInternalError, and a SilverException caught during a check is rethrown
 * as a TraceException naming the child. Only when all seven checks pass is the ProductionStmt type
 * returned.
 */
public final BaseTypeRep getType() {
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:If_kwd"),Reflection.getType(this.getChild__G_6())))
			throw new common.exceptions.SilverInternalError("Unification failed.");
	} catch (SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_6' of production 'silver:modification:copper:ifElseStmt'", e); }
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:LParen_t"),Reflection.getType(this.getChild__G_5())))
			throw new common.exceptions.SilverInternalError("Unification failed.");
	} catch (SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:modification:copper:ifElseStmt'", e); }
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]),Reflection.getType(this.getChild_condition())))
			throw new common.exceptions.SilverInternalError("Unification failed.");
	} catch (SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'condition' of production 'silver:modification:copper:ifElseStmt'", e); }
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:RParen_t"),Reflection.getType(this.getChild__G_3())))
			throw new common.exceptions.SilverInternalError("Unification failed.");
	} catch (SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:modification:copper:ifElseStmt'", e); }
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]),Reflection.getType(this.getChild_th())))
			throw new common.exceptions.SilverInternalError("Unification failed.");
	} catch (SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'th' of production 'silver:modification:copper:ifElseStmt'", e); }
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Else_kwd"),Reflection.getType(this.getChild__G_1())))
			throw new common.exceptions.SilverInternalError("Unification failed.");
	} catch (SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:modification:copper:ifElseStmt'", e); }
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]),Reflection.getType(this.getChild_el())))
			throw new common.exceptions.SilverInternalError("Unification failed.");
	} catch (SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'el' of production 'silver:modification:copper:ifElseStmt'", e); }
	return new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]);
}
/**
 * Fills the shared static tables; each equation is a closure over the DecoratedNode it is given,
 * so one set serves every instance. The errors collection slot is created by whichever of the
 * guarded blocks reaches it first.
 */
static void initProductionAttributeDefinitions() {
	// Unparse text: a condition unparsing to x with branches a and b gives "\tif (x) a\nelse b".
	synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_ProductionStmt] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
				return
				new StringCatter(new StringCatter("\t"),
				new StringCatter(new StringCatter("if ("),
				new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr),
				new StringCatter(new StringCatter(") "),
				new StringCatter((StringCatter)context.childDecorated(4).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_ProductionStmt),
				new StringCatter(new StringCatter("\nelse "),
				(StringCatter)context.childDecorated(6).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_ProductionStmt)))))));
		}};
	// Creates the errors collection slot if nothing has yet, so setBase and addPiece always act on
	// a CAerrors; the same guard repeats before each contribution so reordering these blocks keeps
	// them valid.
	if(synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_ProductionStmt] == null) {
		synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_ProductionStmt] = new CAerrors(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_ProductionStmt);
	}
	((common.CollectionAttribute)(synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_ProductionStmt])).setBase(new Lazy() {
		public final Object eval(final DecoratedNode context) {
				return Pappend.invoke(context.childDecoratedSynthesizedLazy(2, silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_Expr), new Thunk(new Thunk.Evaluable() {
				public final Object eval() { return Pappend.invoke(context.childDecoratedSynthesizedLazy(4, silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_ProductionStmt), context.childDecoratedSynthesizedLazy(6, silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_ProductionStmt));
				}}));
		}});
	if(synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_ProductionStmt] == null) {
		synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_ProductionStmt] = new CAerrors(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_ProductionStmt);
	}
	((common.CollectionAttribute)(synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_ProductionStmt])).addPiece(new Lazy() {
		public final Object eval(final DecoratedNode context) {
				// The frame is decorated with no inherited attributes just to read permitActions
				// from it.
				return !((Boolean)((silver.definition.core.NBlockContext)context.inherited(silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_ProductionStmt)).decorate(context, (Lazy[])null).synthesized(Init.silver_modification_copper_permitActions__ON__silver_definition_core_BlockContext)).booleanValue()? 
				Pcons.invoke(new Thunk(new Thunk.Evaluable() {
				public final Object eval() { return new Perr(new Thunk(new Thunk.Evaluable() {
				public final Object eval() { return ((silver.definition.core.NProductionStmt)context.undecorate()).getAnno_core_location();
				}}), new StringCatter("If statement is only permitted in action blocks"));
				}}), ConsCell.nil): ConsCell.nil;
		}});
	// Java output wraps each branch in braces with no added whitespace: condition c and branches A
	// and B give "if(c) {A} else {B}".
	synthesizedAttributes[silver.translation.java.core.Init.silver_translation_java_core_translation__ON__silver_definition_core_ProductionStmt] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
				return
				new StringCatter(new StringCatter("if("),
				new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.translation.java.core.Init.silver_translation_java_core_translation__ON__silver_definition_core_Expr),
				new StringCatter(new StringCatter(") {"),
				new StringCatter((StringCatter)context.childDecorated(4).synthesized(silver.translation.java.core.Init.silver_translation_java_core_translation__ON__silver_definition_core_ProductionStmt),
				new StringCatter(new StringCatter("} else {"),
				new StringCatter((StringCatter)context.childDecorated(6).synthesized(silver.translation.java.core.Init.silver_translation_java_core_translation__ON__silver_definition_core_ProductionStmt),
				new StringCatter("}")))))));
		}};
	// errCheck1 receives the parent's finalSubst unchanged.
	localInheritedAttributes[Init.errCheck1__ON__silver_modification_copper_ifElseStmt][silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_finalSubst__ON__silver_analysis_typechecking_core_TypeCheck] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
				return (silver.definition.type.NSubstitution)context.inherited(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_finalSubst__ON__silver_definition_core_ProductionStmt);
		}};
	// Substitution threading runs left to right: the parent's downSubst enters the condition, the
	// condition's upSubst becomes errCheck1's downSubst, and errCheck1's upSubst becomes this
	// statement's upSubst.
	childInheritedAttributes[2][silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_Expr] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
				return (silver.definition.type.NSubstitution)context.inherited(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_ProductionStmt);
		}};
	localInheritedAttributes[Init.errCheck1__ON__silver_modification_copper_ifElseStmt][silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_downSubst__ON__silver_analysis_typechecking_core_TypeCheck] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
				return (silver.definition.type.NSubstitution)context.childDecorated(2).synthesized(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_upSubst__ON__silver_definition_core_Expr);
		}};
	synthesizedAttributes[silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_upSubst__ON__silver_definition_core_ProductionStmt] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
				return (silver.definition.type.NSubstitution)context.localDecorated(Init.errCheck1__ON__silver_modification_copper_ifElseStmt).synthesized(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_upSubst__ON__silver_analysis_typechecking_core_TypeCheck);
		}};
	// Each branch starts from the parent's downSubst rather than the condition's result, and its
	// finalSubst is its own upSubst, so substitutions found inside a branch stay with that branch
	// and never reach this statement's upSubst.
	childInheritedAttributes[4][silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_ProductionStmt] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
				return (silver.definition.type.NSubstitution)context.inherited(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_ProductionStmt);
		}};
	childInheritedAttributes[4][silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_finalSubst__ON__silver_definition_core_ProductionStmt] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
				return (silver.definition.type.NSubstitution)context.childDecorated(4).synthesized(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_upSubst__ON__silver_definition_core_ProductionStmt);
		}};
	childInheritedAttributes[6][silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_ProductionStmt] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
				return (silver.definition.type.NSubstitution)context.inherited(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_ProductionStmt);
		}};
	// Same feedback as for the then branch: the else branch's finalSubst is its own upSubst.
	childInheritedAttributes[6][silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_finalSubst__ON__silver_definition_core_ProductionStmt] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
				return (silver.definition.type.NSubstitution)context.childDecorated(6).synthesized(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_upSubst__ON__silver_definition_core_ProductionStmt);
		}};
	// errCheck1 is a Pcheck comparing the condition's typerep with a fresh Boolean type; its
	// typeerror and leftpp results drive the error piece below.
	localAttributes[Init.errCheck1__ON__silver_modification_copper_ifElseStmt] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
				return new Pcheck(context.childDecoratedSynthesizedLazy(2, silver.definition.core.Init.silver_definition_type_typerep__ON__silver_definition_core_Expr), new Thunk(new Thunk.Evaluable() {
				public final Object eval() { return new PboolType();
				}}));
		}};
	if(synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_ProductionStmt] == null) {
		synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_ProductionStmt] = new CAerrors(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_ProductionStmt);
	}
	((common.CollectionAttribute)(synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_ProductionStmt])).addPiece(new Lazy() {
		public final Object eval(final DecoratedNode context) {
				return ((Boolean)context.localDecorated(Init.errCheck1__ON__silver_modification_copper_ifElseStmt).synthesized(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_typeerror__ON__silver_analysis_typechecking_core_TypeCheck)).booleanValue()? 
				Pcons.invoke(new Thunk(new Thunk.Evaluable() {
				public final Object eval() { return new Perr(new Thunk(new Thunk.Evaluable() {
				public final Object eval() { return ((silver.definition.core.NExpr)context.childDecorated(2).undecorate()).getAnno_core_location();
				}}), new Thunk(new Thunk.Evaluable() {
				public final Object eval() { return
				new StringCatter(new StringCatter("if condition has type "),
				new StringCatter((StringCatter)context.localDecorated(Init.errCheck1__ON__silver_modification_copper_ifElseStmt).synthesized(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_leftpp__ON__silver_analysis_typechecking_core_TypeCheck),
				new StringCatter(" which is not a Boolean")));
				}}));
				}}), ConsCell.nil): ConsCell.nil;
		}});
}
/**
 * Builds a node from a reflective AST: first unifies the requested result type with
 * ProductionStmt, then requires exactly seven children and exactly the annotation list
 * core:location, raising SilverError on any mismatch. Each child is then reified against its
 * declared type, and a failure is wrapped with the production name, child name, arity and
 * position, for example a bad condition reports condition at index 2 of 7.
 */
public static PifElseStmt reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
	// sanity check
	assert annotationNames.length == annotationASTs.length;

	// the following should never be referenced (because of the assert), but to be safe
	// we'll initialize them to something.
	int ia_core_location = 0;

	// check production type and arity
	TypeRep givenType = new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]);
	if(!TypeRep.unify(resultType, givenType))
		throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:modification:copper:ifElseStmt AST.");
	if(childASTs.length != 7)
		throw new SilverError("Production silver:modification:copper:ifElseStmt expected 7 child(ren), but got " + childASTs.length + ".");
	{
		// Arrays.equals compares length and order, so a missing, extra or renamed annotation all
		// fail this check.
		String[] expectedAnnotationNames = {"core:location"};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:modification:copper:ifElseStmt expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
	}

	// Reflectively reify children and annotations
	Object c_ifKwd = null;
	try {
		c_ifKwd = Reflection.reify(new BaseTypeRep("silver:definition:core:If_kwd"), childASTs[0]);
	} catch (SilverException he) {
		throw new ChildReifyTraceException("silver:modification:copper:ifElseStmt", "_G_6", 7, 0, he);
	}
	Object c_lParen = null;
	try {
		c_lParen = Reflection.reify(new BaseTypeRep("silver:definition:core:LParen_t"), childASTs[1]);
	} catch (SilverException he) {
		throw new ChildReifyTraceException("silver:modification:copper:ifElseStmt", "_G_5", 7, 1, he);
	}
	Object c_condition = null;
	try {
		c_condition = Reflection.reify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), childASTs[2]);
	} catch (SilverException he) {
		throw new ChildReifyTraceException("silver:modification:copper:ifElseStmt", "condition", 7, 2, he);
	}
	Object c_rParen = null;
	try {
		c_rParen = Reflection.reify(new BaseTypeRep("silver:definition:core:RParen_t"), childASTs[3]);
	} catch (SilverException he) {
		throw new ChildReifyTraceException("silver:modification:copper:ifElseStmt", "_G_3", 7, 3, he);
	}
	Object c_th = null;
	try {
		c_th = Reflection.reify(new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]), childASTs[4]);
	} catch (SilverException he) {
		throw new ChildReifyTraceException("silver:modification:copper:ifElseStmt", "th", 7, 4, he);
	}
	Object c_elseKwd = null;
	try {
		c_elseKwd = Reflection.reify(new BaseTypeRep("silver:definition:core:Else_kwd"), childASTs[5]);
	} catch (SilverException he) {
		throw new ChildReifyTraceException("silver:modification:copper:ifElseStmt", "_G_1", 7, 5, he);
	}
	Object c_el = null;
	try {
		c_el = Reflection.reify(new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]), childASTs[6]);
	} catch (SilverException he) {
		throw new ChildReifyTraceException("silver:modification:copper:ifElseStmt", "el", 7, 6, he);
	}
	Object a_core_location = null;
	try {
		// Index 0 exists because the name check accepted exactly one annotation; the assert ties
		// the two array lengths together only when assertions are enabled.
		a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
	} catch (SilverException he) {
		throw new AnnotationReifyTraceException("silver:modification:copper:ifElseStmt", "core:location", he);
	}

	// The reified values go through the same constructor the factory uses.
	return new PifElseStmt(c_ifKwd, c_lParen, c_condition, c_rParen, c_th, c_elseKwd, c_el, a_core_location);
}
/**
 * Builds nodes from positional arrays with no checks: children must follow the index order above
 * and annotations[0] must be the location; getType describes the same seven parameters and one
 * named annotation.
 */
public static final class Factory extends NodeFactory<silver.definition.core.NProductionStmt> {
	public Factory() {}
	public final silver.definition.core.NProductionStmt invoke(final Object[] children, final Object[] annotations) {
		return new PifElseStmt(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
	}
	public final FunctionTypeRep getType() {return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:definition:core:If_kwd"), new BaseTypeRep("silver:definition:core:LParen_t"), new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), new BaseTypeRep("silver:definition:core:RParen_t"), new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Else_kwd"), new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0])}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])}); }
	public final String toString() { return "silver:modification:copper:ifElseStmt"; }
}
/**
 * One shared factory instance; Factory holds no fields, so a single object serves every caller.
 */
public static final NodeFactory<silver.definition.core.NProductionStmt> factory = new Factory();
}
