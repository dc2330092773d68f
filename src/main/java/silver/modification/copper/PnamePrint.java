/*
 * Represents a Name node built from a single print keyword terminal, plus a location annotation.
 * The terminal child may start as a thunk; getChild__G_0 forces and caches it, while getChildLazy
 * returns it as stored. Attribute tables are static arrays shared by all instances, sized from the
 * Init and NName counts. Instances come from the constructor, the Factory, or reify, which checks
 * the result type, one child and the core:location annotation before rebuilding the token.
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
 * The keyword "print" used as a name.
 * Signature: silver:definition:core:Name ::= _G_0::silver:modification:copper:Print_kwd
 */
public final class PnamePrint extends silver.definition.core.NName {
	public static final int i__G_0 = 0;
	/**
	 * The child's class is the terminal type TPrint_kwd, not a nonterminal.
	 */
	public static final Class<?>[] childTypes = {silver.modification.copper.TPrint_kwd.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_modification_copper_namePrint;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.definition.core.NName.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.definition.core.NName.num_syn_attrs];
	/**
	 * No static block fills slot 0, so getChildInheritedAttributes(0) returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	private Object child__G_0;

	/**
	 * The location goes to NName's constructor, and the token is stored unforced.
	 */
	public PnamePrint(final Object c__G_0, final Object a_core_location) {
		super(a_core_location);
		this.child__G_0 = c__G_0;
	}

	/**
	 * Forces and caches the token, so later calls return the stored value.
	 */
	public final silver.modification.copper.TPrint_kwd getChild__G_0() {
		return (silver.modification.copper.TPrint_kwd) (this.child__G_0 = Util.demand(this.child__G_0));
	}

	@Override
	public Object getChild(final int index) {
		// Only index 0 is valid; any other index gives null.
		switch(index) {
			case 0: return getChild__G_0();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_0;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 1; }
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
		throw new SilverInternalError("Production silver:modification:copper:namePrint erroneously claimed to forward");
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
	public String getName() { return "silver:modification:copper:namePrint"; }

	/**
	 * Forces the token and unifies its type with Print_kwd, which is built with the one-argument
	 * BaseTypeRep constructor rather than an empty parameter array. A SilverException is rethrown
	 * as a TraceException that names _G_0.
	 */
	@Override
	public final BaseTypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:modification:copper:Print_kwd"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:modification:copper:namePrint'", e);
		}
		return new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Example: resultType Name, one child AST and annotationNames ["core:location"] pass every
	 * check. The token is reified as Print_kwd, then the location, and both go to the constructor.
	 */
	public static PnamePrint reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:modification:copper:namePrint AST.");
		}
		if(childASTs.length != 1) {
			throw new SilverError("Production silver:modification:copper:namePrint expected 1 child(ren), but got " + childASTs.length + ".");
		}
		// An exact match is required, so the location cannot be omitted and no other annotation is
		// allowed.
		final String[] expectedAnnotationNames = {"core:location"};
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:modification:copper:namePrint expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c__G_0 = null;
		try {
			// A failure is reported with the child name _G_0, the total 1 and index 0.
			c__G_0 = Reflection.reify(new BaseTypeRep("silver:modification:copper:Print_kwd"), childASTs[0]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:copper:namePrint", "_G_0", 1, 0, e);
		}
		Object a_core_location = null;
		try {
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch(final SilverException e) {
			throw new AnnotationReifyTraceException("silver:modification:copper:namePrint", "core:location", e);
		}
		return new PnamePrint(c__G_0, a_core_location);
	}

	public static final NodeFactory<silver.definition.core.NName> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.definition.core.NName> {
		@Override
		public final silver.definition.core.NName invoke(final Object[] children, final Object[] annotations) {
			return new PnamePrint(children[0], annotations[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:modification:copper:Print_kwd")}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
		}
		@Override
		public final String toString() {
			return "silver:modification:copper:namePrint";
		}
	}
}
