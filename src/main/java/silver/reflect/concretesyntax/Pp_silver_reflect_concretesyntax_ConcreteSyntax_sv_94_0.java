/*
 * Builds the abstract-syntax node for a float literal: one child, a TFloat_t token, plus a
 * core:location annotation. Instances come from the constructor, from Factory.invoke, or from
 * reify, which checks a reflected tree against this production's shape before building. The
 * attribute tables are static, so every instance shares them. initProductionAttributeDefinitions
 * must fill them before nodes are decorated. They define unparse as the token text, ast as a
 * PfloatAST built from the parsed number, and errors as a collection that starts from an empty
 * list.
 */
package silver.reflect.concretesyntax;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.FunctionTypeRep;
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
import core.reflect.PfloatAST;

import java.util.Arrays;

import silver.langutil.CAerrors;

public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0 extends NAST_c {
public static final int i_f = 0;
/**
 * One entry per child, in child order, kept in step with getNumberOfChildren returning 1.
 */
public static final Class<?> [] childTypes = {TFloat_t.class};
public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0;
public static final String[] occurs_local = new String[num_local_attrs];
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAST_c.num_inh_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAST_c.num_syn_attrs];
/**
 * One row per child, indexed by child position. The inner arrays are not allocated here, so a row
 * stays null until some other code assigns it.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
/**
 * Holds either the unevaluated value passed to the constructor or, after the first getChild_f
 * call, the demanded TFloat_t.
 */
private Object child_f;
public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0(final Object c_f, final Object anno_core_location) {
	super(anno_core_location);
this.child_f = c_f;
}
public final TFloat_t getChild_f() {
	// Writes the demanded value back into child_f, so later calls return the token without
	// evaluating again.
	return (TFloat_t)(child_f = common.Util.demand(child_f));
}
public Object getChild(final int index) {
	switch(index) {
		case 0:
			return getChild_f();
		default:
			return null;
	}
}
/**
 * Returns the stored child without forcing it, so it may still be unevaluated if getChild_f has
 * not yet run.
 */
public Object getChildLazy(final int index) {
	switch(index) {
		case 0:
			return child_f;
		default:
			return null;
	}
}
public final int getNumberOfChildren() {
	return 1;
}
@Override
public common.Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];
}
@Override
public common.Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}
@Override
public common.Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}
@Override
public boolean hasForward() {
	// Because this returns false, evalForward is never expected to run; reaching it raises an
	// internal error.
	return false;
}
@Override
public Node evalForward(final common.DecoratedNode context) {
	throw new common.exceptions.SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0 erroneously claimed to forward");
}
@Override
public common.Lazy getForwardInheritedAttributes(final int index) {
	return forwardInheritedAttributes[index];
}
@Override
public common.Lazy getLocal(final int key) {
	return localAttributes[key];
}
@Override
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int i) {
	return occurs_local[i];
}
@Override
public String getName() {
	return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0";
}
@Override
public final BaseTypeRep getType() {
	// Forces the child and checks that its runtime type unifies with Float_t. Any failure is
	// rethrown as a TraceException naming child 'f'.
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:Float_t"), Reflection.getType(getChild_f())))
			throw new SilverInternalError("Unification failed.");
	} catch(SilverException e) {
		throw new TraceException("While constructing type of child 'f' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0'", e);
	}
	return new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[0]);
}
static void initProductionAttributeDefinitions() {
	// unparse is simply the token's lexeme, so the source text "3.25" unparses to "3.25"
	// unchanged.
	synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = new common.Lazy() {
		@Override
		public final Object eval(final common.DecoratedNode context) {
			return (((TFloat_t) context.childAsIs(0)).lexeme);
		}
	};
	synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = new common.Lazy() {
		@Override
		public final Object eval(final common.DecoratedNode context) {
			// The thunk delays parsing until the float value is demanded. For example, lexeme
			// "2.5" gives 2.5f, while text Float.valueOf cannot parse throws NumberFormatException
			// only at that point.
			return new PfloatAST(new common.Thunk(new common.Thunk.Evaluable() {
				@Override
				public final Object eval() {
					return Float.valueOf(((TFloat_t) context.childAsIs(0)).lexeme.toString());
				}
			}));
		}
	};
	// A collection attribute is created only if the slot is empty, so an existing one is kept. Its
	// base value is the empty list, which yields no errors unless something adds contributions.
	if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null)
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
	((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(new common.Lazy() {
		@Override
		public final Object eval(final common.DecoratedNode context) {
			return common.ConsCell.nil;
		}
	});
}
/**
 * Checks run in this order: result type, child count, annotation names, then reifying the child
 * and the annotation. The first failure throws, so nothing is constructed.
 */
public static Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0 reify(final TypeRep expected, final NAST [] children, final String [] annotationNames, final NAST [] annotations) {
	assert annotationNames.length == annotations.length;
	int locationIndex = 0;
	TypeRep got = new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[0]);
	if(!TypeRep.unify(expected, got))
		throw new SilverError("reify is constructing " + expected.toString() + ", but found " + got.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0 AST.");
	if(children.length != 1)
		throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0 expected 1 child(ren), but got " + children.length + ".");
	String [] expectedAnnotationNames = {"core:location"};
	// Arrays.equals needs exactly one annotation, named "core:location", in that position. An
	// empty array or any extra name fails.
	if(!Arrays.equals(annotationNames, expectedAnnotationNames))
		throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
	Object c_f = null;
	Object anno_core_location = null;
	try {
		// If the child cannot be reified as a Float_t, the error is wrapped with the production
		// name, child name "f", a child count of 1 and index 0.
		c_f = Reflection.reify(new BaseTypeRep("silver:reflect:concretesyntax:Float_t"), children[0]);
	} catch(SilverException e) {
		throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0", "f", 1, 0, e);
	}
	try {
		anno_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotations[0]);
	} catch(SilverException e) {
		throw new AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0", "core:location", e);
	}
	return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0(c_f, anno_core_location);
}
public static final NodeFactory<NAST_c> factory = new Factory();
public static final class Factory extends NodeFactory<NAST_c> {
	@Override
	public final NAST_c invoke(final Object[] children, final Object[] annotations) {
		// No length checks are made here: an empty children or annotations array throws
		// ArrayIndexOutOfBoundsException.
		return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0(children[0], annotations[0]);
	}
	@Override
	public final FunctionTypeRep getType() {
		return new FunctionTypeRep(new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("silver:reflect:concretesyntax:Float_t") }, new String[]{ "core:location" }, new TypeRep[]{ new BaseTypeRep("core:Location", new TypeRep[0])});
	}
	@Override
	public final String toString() {
		return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0";
	}
}
}
