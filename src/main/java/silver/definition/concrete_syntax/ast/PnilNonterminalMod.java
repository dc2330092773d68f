/*
 * Defines a childless tree node whose type is SyntaxNonterminalModifiers; it never forwards and
 * takes no annotations. Attribute evaluation goes through static Lazy tables that every instance
 * shares, looked up by attribute index. reify checks a reflected AST's type, child count and
 * annotation names before it builds a node. Factory builds a node while ignoring its arguments.
 */
package silver.definition.concrete_syntax.ast;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import core.reflect.NAST;

import java.util.Arrays;

public final class PnilNonterminalMod extends NSyntaxNonterminalModifiers {
	public static final Class<?>[] childTypes = new Class<?>[] {
		
	};
	/**
	 * Local attribute count comes from Init, and it sizes occurs_local, localAttributes and
	 * localInheritedAttributes alike.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_concrete_syntax_ast_nilNonterminalMod;
	/**
	 * Entries start as null, so getNameOfLocalAttr returns null for any slot that is never filled.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	public Object getChild(final int i) {
		switch (i) {
			default: return null;
		}
	}
	public Object getChildLazy(final int i) {
		switch (i) {
			default: return null;
		}
	}
	public final int getNumberOfChildren() { return 0; }
	/**
	 * Sized by the nonterminal's inherited attribute count; a slot that is never filled returns
	 * null.
	 */
	public final static Lazy[] forwardInheritedAttributes = new Lazy[NSyntaxNonterminalModifiers.num_inh_attrs];
	public Lazy getForwardInheritedAttributes(final int i) { return forwardInheritedAttributes[i]; }
	@Override
	public boolean hasForward() { return false; }
	/**
	 * Since hasForward returns false, reaching this method means the caller ignored that answer.
	 */
	public Node evalForward(final /*@notnull@-aliased@unused@*/ DecoratedNode context) { throw new SilverInternalError("Production silver:definition:concrete_syntax:ast:nilNonterminalMod erroneously claimed to forward"); }
	public final static Lazy[] synthesizedAttributes = new Lazy[NSyntaxNonterminalModifiers.num_syn_attrs];
	public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * A zero-length outer array, so getChildInheritedAttributes throws
	 * ArrayIndexOutOfBoundsException for any index.
	 */
	public final static Lazy[][] childInheritedAttributes = new Lazy[0][];
	/**
	 * Uses localInheritedAttributes declared below; static fields are initialized before any
	 * instance exists.
	 */
	public Lazy[] getLocalInheritedAttributes(final int prodIndex) { return localInheritedAttributes[prodIndex]; }
	public Lazy[] getChildInheritedAttributes(final int childIndex) { return childInheritedAttributes[childIndex]; }
	public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
	public Lazy getLocal(final int i) { return localAttributes[i]; }
	public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	public String getName() { return "silver:definition:concrete_syntax:ast:nilNonterminalMod"; }
	@Override
	public final BaseTypeRep getType() { return new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxNonterminalModifiers", new TypeRep[0]); }
	static void initProductionAttributeDefinitions() {
		
	}
	public PnilNonterminalMod() { super(); }
	/**
	 * Validates in a fixed order: result type first, then child count, then annotation names.
	 */
	public static PnilNonterminalMod reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Names and ASTs are parallel arrays, so their lengths must match.
		assert(annotationNames.length == annotationASTs.length);
		TypeRep givenType = new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxNonterminalModifiers", new TypeRep[0]);
		// unify may bind type variables in resultType, so a generic request can match this
		// concrete type.
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:concrete_syntax:ast:nilNonterminalMod AST."); }
		if (childASTs.length != 0) { throw new SilverError("Production silver:definition:concrete_syntax:ast:nilNonterminalMod expected 0 child(ren), but got " + childASTs.length + "."); }
		String[] expectedAnnotationNames = new String[] { };
		// Arrays.equals against an empty array passes only for a zero-length array, so any
		// annotation name is rejected.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:definition:concrete_syntax:ast:nilNonterminalMod expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		return new PnilNonterminalMod();
	}
	public final static NodeFactory<NSyntaxNonterminalModifiers> factory = new Factory();
	public final static class Factory extends NodeFactory<NSyntaxNonterminalModifiers> {
		@Override
		public final NSyntaxNonterminalModifiers invoke(final Object[] children, final Object[] annotations) {
			return new PnilNonterminalMod();
		}
		@Override
		public final FunctionTypeRep getType() {
			// Describes a function that takes no arguments and no annotations and returns
			// SyntaxNonterminalModifiers.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxNonterminalModifiers", new TypeRep[0]), new TypeRep[0], new String[0], new TypeRep[0]);
		}
		@Override
		public final String toString() {
			return "silver:definition:concrete_syntax:ast:nilNonterminalMod";
		}
	}
}
