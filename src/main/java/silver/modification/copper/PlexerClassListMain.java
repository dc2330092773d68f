/*
 * Represents a lexer class list node that holds a qualified name, another lexer class list and a
 * location annotation, so lists form chains through the cl child. Both children may start as
 * thunks; the typed getters force and cache them, while getChildLazy returns them as stored.
 * Attribute tables are static arrays shared by all instances, sized from Init and the nonterminal
 * counts. Nodes are built by the constructor, the Factory, or reify, which validates the result
 * type, the child count and the annotation names before rebuilding the children from ASTs.
 */
package silver.modification.copper;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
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
 * The list form that lexerClassListOne and lexerClassListCons forward to: a name and the rest of the list.
 * Signature: silver:modification:copper:LexerClassList ::= n::silver:definition:core:QName cl::silver:modification:copper:LexerClassList
 */
public final class PlexerClassListMain extends NLexerClassList {
	/**
	 * Index of the name child; i_cl is 1. Both are used by getChild, getChildLazy and
	 * childInheritedAttributes.
	 */
	public static final int i_n = 0;
	public static final int i_cl = 1;
	public static final Class<?>[] childTypes = {silver.definition.core.NQName.class, silver.modification.copper.NLexerClassList.class};
	/**
	 * This length is shared by occurs_local, localAttributes and localInheritedAttributes.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_modification_copper_lexerClassListMain;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NLexerClassList.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NLexerClassList.num_syn_attrs];
	/**
	 * The static block sizes slot 0 for QName and slot 1 for LexerClassList, so each child gets an
	 * array that matches its own nonterminal's inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[0] = new Lazy[silver.definition.core.NQName.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.modification.copper.NLexerClassList.num_inh_attrs];
	}

	/**
	 * Each child field holds the value or a thunk until it is first forced.
	 */
	private Object child_n;
	private Object child_cl;

	/**
	 * The location goes to the NLexerClassList constructor; the children are not evaluated here.
	 */
	public PlexerClassListMain(final Object c_n, final Object c_cl, final Object a_core_location) {
		super(a_core_location);
		this.child_n = c_n;
		this.child_cl = c_cl;
	}

	public final silver.definition.core.NQName getChild_n() {
		return (silver.definition.core.NQName) (this.child_n = Util.demand(this.child_n));
	}
	/**
	 * Forces and caches cl; the cast throws ClassCastException if the forced value is not an
	 * NLexerClassList.
	 */
	public final silver.modification.copper.NLexerClassList getChild_cl() {
		return (silver.modification.copper.NLexerClassList) (this.child_cl = Util.demand(this.child_cl));
	}

	@Override
	public Object getChild(final int index) {
		// Indices 0 and 1 force the child; any other index gives null.
		switch(index) {
			case 0: return getChild_n();
			case 1: return getChild_cl();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// No forcing happens here, so a thunk can be returned.
		switch(index) {
			case 0: return this.child_n;
			case 1: return this.child_cl;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 2; }
	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * hasForward reports false, and evalForward throws SilverInternalError if it is called anyway.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:modification:copper:lexerClassListMain erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() { return "silver:modification:copper:lexerClassListMain"; }

	/**
	 * Forces n and then cl, unifying each with its declared type. A SilverException is rethrown as
	 * a TraceException that names the failing child, so an error in n stops before cl is forced.
	 */
	@Override
	public final BaseTypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]), Reflection.getType(getChild_n()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'n' of production 'silver:modification:copper:lexerClassListMain'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:modification:copper:LexerClassList", new TypeRep[0]), Reflection.getType(getChild_cl()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'cl' of production 'silver:modification:copper:lexerClassListMain'", e);
		}
		// The result is fixed; the children only decide whether the checks pass.
		return new BaseTypeRep("silver:modification:copper:LexerClassList", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Example: resultType LexerClassList, two child ASTs and annotationNames ["core:location"]
	 * pass every check. Then n is reified as QName, cl as LexerClassList, and the location from
	 * annotationASTs[0].
	 */
	public static PlexerClassListMain reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:modification:copper:LexerClassList", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:modification:copper:lexerClassListMain AST.");
		}
		if(childASTs.length != 2) {
			throw new SilverError("Production silver:modification:copper:lexerClassListMain expected 2 child(ren), but got " + childASTs.length + ".");
		}
		// Arrays.equals needs an exact length and order, so a missing location or an extra
		// annotation fails.
		final String[] expectedAnnotationNames = {"core:location"};
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:modification:copper:lexerClassListMain expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_n = null;
		try {
			c_n = Reflection.reify(new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]), childASTs[0]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:copper:lexerClassListMain", "n", 2, 0, e);
		}
		Object c_cl = null;
		try {
			// A failure is reported with the child name cl, the total 2 and index 1.
			c_cl = Reflection.reify(new BaseTypeRep("silver:modification:copper:LexerClassList", new TypeRep[0]), childASTs[1]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:copper:lexerClassListMain", "cl", 2, 1, e);
		}
		Object a_core_location = null;
		try {
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch(final SilverException e) {
			throw new AnnotationReifyTraceException("silver:modification:copper:lexerClassListMain", "core:location", e);
		}
		return new PlexerClassListMain(c_n, c_cl, a_core_location);
	}

	public static final NodeFactory<NLexerClassList> factory = new Factory();

	public static final class Factory extends NodeFactory<NLexerClassList> {
		@Override
		public final NLexerClassList invoke(final Object[] children, final Object[] annotations) {
			return new PlexerClassListMain(children[0], children[1], annotations[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:modification:copper:LexerClassList", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]), new BaseTypeRep("silver:modification:copper:LexerClassList", new TypeRep[0])}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
		}
		@Override
		public final String toString() {
			return "silver:modification:copper:lexerClassListMain";
		}
	}
}
