/*
 * Represents the empty list of bracketed type arguments as a leaf tree node with no children and
 * one location annotation. Its behaviour comes from static tables for this production that every
 * instance shares: initProductionAttributeDefinitions fills the synthesized slots, and the
 * instance getters only index into those tables. Nodes come from the constructor, from the Factory
 * when children and annotations arrive as arrays, or from reify, which rebuilds one from a
 * reflective AST after checking its type, child count and annotation names. The production never
 * forwards.
 */
package silver.definition.type.syntax;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import core.reflect.NAST;

import java.util.Arrays;

/**
 * Production botlNone of BracketedOptTypeExprs: no type arguments.
 */
public final class PbotlNone extends NBracketedOptTypeExprs {
	/**
	 * Empty because the production has no children; the Factory's function type likewise lists no
	 * parameters.
	 */
	public static final Class<?>[] childTypes = {  };
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_type_syntax_botlNone;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NBracketedOptTypeExprs.num_syn_attrs];
	/**
	 * Zero rows: with no children there is no child index for getChildInheritedAttributes to look
	 * up.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * The location annotation is handed straight to the superclass; nothing else is stored per
	 * instance.
	 */
	public PbotlNone(final Object a_core_location) {
		super(a_core_location);
	}
	@Override
	public Object getChild(final int index) {
		// Any index yields null, as there is no child to return, forced or lazy.
		switch (index) {
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 0;
	}
	@Override
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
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
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:definition:type:syntax:botlNone erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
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
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	@Override
	public String getName() {
		return "silver:definition:type:syntax:botlNone";
	}
	@Override
	public final BaseTypeRep getType() {
		return new BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new TypeRep[0]);
	}
	/**
	 * Fills the shared synthesized table; until it runs, getSynthesized returns null for these
	 * slots. Both equations ignore the context and yield ConsCell.nil, so an absent argument list
	 * contributes no type expressions and no free variables.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_definition_type_syntax_types__ON__silver_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
		synthesizedAttributes[Init.silver_definition_type_freeVariables__ON__silver_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
	}
	public static PbotlNone reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// The two annotation arrays are parallel; this assert is checked only when assertions are
		// enabled.
		assert(annotationNames.length == annotationASTs.length);
		final TypeRep givenType = new BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new TypeRep[0]);
		// Rejects the AST when the caller expects a type that cannot be unified with
		// BracketedOptTypeExprs, before any part is reified.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:type:syntax:botlNone AST.");
		}
		if(childASTs.length != 0) {
			throw new SilverError("Production silver:definition:type:syntax:botlNone expected 0 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {"core:location"};
		// Arrays.equals needs the same names in the same order and count, so the only accepted
		// list is exactly core:location; a missing or extra annotation fails here.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:definition:type:syntax:botlNone expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object a_core_location = null;
		try {
			// Index 0 is valid because the name check above guarantees exactly one annotation; a
			// failure is rewrapped so the trace names this production and the annotation.
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch(final SilverException e) {
			throw new AnnotationReifyTraceException("silver:definition:type:syntax:botlNone", "core:location", e);
		}
		return new PbotlNone(a_core_location);
	}
	public static final class Factory extends NodeFactory<NBracketedOptTypeExprs> {
		@Override
		public final NBracketedOptTypeExprs invoke(final Object[] children, final Object[] annotations) {
			// The children array is ignored; only the first annotation, the location, is used.
			return new PbotlNone(annotations[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new TypeRep[0]), new TypeRep[] {  }, new String[] { "core:location" }, new TypeRep[] { new BaseTypeRep("core:Location", new TypeRep[0]) });
		}
		@Override
		public final String toString() {
			return "silver:definition:type:syntax:botlNone";
		}
	}
	public static final NodeFactory<NBracketedOptTypeExprs> factory = new Factory();
}
