/*
 * Represents a ChildName node built from the `forward` keyword, with one keyword child and a
 * `core:location` annotation passed to the superclass. Attribute equations live in static Lazy
 * tables that every instance shares. initProductionAttributeDefinitions must fill these tables
 * before getSynthesized is used, or the slots read back as null. A node is built in one of two
 * ways: directly, through the constructor or Factory, or from a reflected AST through reify, which
 * checks the AST's shape first. The child is held as a possibly unevaluated value until something
 * asks for it.
 */
package silver.extension.autoattr;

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

import silver.definition.core.Pname;
import silver.definition.core.TForward_kwd;

public final class PidForward extends NChildName {

	/**
	 * Index of the single keyword child, used by getChild and getChildLazy.
	 */
	public static final int i__G_0 = 0;

	/** Node type information. */
	public static final Class<?>[] childTypes = { TForward_kwd.class };
	/**
	 * Local attribute count comes from the shared Init tables, so the local arrays below are sized
	 * to match them.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_autoattr_idForward;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy [num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy [num_syn_attrs];
	/**
	 * Only the outer row for the one child is allocated; no inner array is assigned here, so
	 * getChildInheritedAttributes(0) returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/** Children */
	private Object child_forward;

	/** Constructor. */
	public PidForward(final Object fc_forward, final Object fc_core_location) {
		// The location annotation is stored by the superclass, where the id equation reads it back
		// through getAnno_core_location.
		super(fc_core_location);
		child_forward = fc_forward;
	}

	public final TForward_kwd getChild__G_0() {
		// Util.demand's result is written back into the field, so later calls reuse the demanded
		// keyword rather than forcing the original value again.
		return (TForward_kwd) (child_forward = Util.demand(child_forward));
	}

	public Object getChild(final int i) {
		switch(i) {
		case i__G_0: return getChild__G_0();
		// Any index other than 0 yields null rather than throwing.
		default: return null;
		}
	}
	
	public Object getChildLazy(final int i) {
		switch(i) {
		// Returns the stored value without forcing it, unlike getChild.
		case i__G_0: return child_forward;
		default: return null;
		}
	}

	public final int getNumberOfChildren() { return 1; }

	/** Lazy accessor for synthesized attributes. */
	public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

	/** Lazy accessor for local child attributes. */
	public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }

	/** Lazy accessor for inherited child attributes. */
	public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }

	/** Has forward flag.  This production doesn't forward, so this is false. */
	@Override
	public boolean hasForward() { return false; }

	/** Induced forward method; this production does not forward, so it always throws. */
	public Node evalForward(final DecoratedNode context) {
		// hasForward returns false, so reaching this means a caller ignored that flag.
		throw new SilverInternalError("Production silver:extension:autoattr:idForward erroneously claimed to forward");
	}

 	/** Lazy accessor to inherited attributes to be passed to forward. */
	public Lazy getForwardInheritedAttributes(final int i) { return forwardInheritedAttributes[i]; }

	/** Lazy accessor for local attributes. */
	public Lazy getLocal(final int i) { return localAttributes[i]; }

	// Misc. type information
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	public String getName () { return "silver:extension:autoattr:idForward"; }

	@Override
	public final BaseTypeRep getType() {
		try {
		// Checks the demanded child against Forward_kwd, which forces the child; a mismatch is
		// rethrown below as a TraceException naming child '_G_0'.
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Forward_kwd"), Reflection.getType(getChild__G_0()))) {
			throw new SilverInternalError("Unification failed.");
		}
		} catch(SilverException e) { throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:autoattr:idForward'", e); }
		return new BaseTypeRep("silver:extension:autoattr:ChildName", new TypeRep[0]);
	}

	/** Attribute definitions of this production: unparse and id. */
	static void initProductionAttributeDefinitions() {
		// Unparse ignores the child and the location and is always the literal text "forward".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_autoattr_ChildName] = new Lazy() { 
			public final Object eval(final DecoratedNode context) {
				return new StringCatter("forward");
		}};
		synthesizedAttributes[Init.silver_extension_autoattr_id__ON__silver_extension_autoattr_ChildName] = new Lazy() { 
			public final Object eval(final DecoratedNode context) {
				// Builds a Name from the text "forward". The location is wrapped in a Thunk, so
				// the annotation is only read from the undecorated node if the Name asks for it.
				return Pname.invoke(new StringCatter("forward"), new Thunk(new Thunk.Evaluable() { public final Object eval() {return ((NChildName) context.undecorate()).getAnno_core_location();} }));
		}};
	}

	/** Reify method. */
	public static PidForward reify(final TypeRep type, final NAST[] children, final String[] annotationNames, final NAST[] annotationValues) {
		// The two annotation arrays are parallel, so annotationValues[0] below pairs with the name
		// checked as "core:location".
		assert (annotationNames.length == annotationValues.length);
		TypeRep realType = new BaseTypeRep("silver:extension:autoattr:ChildName", new TypeRep[0]);
		if(!TypeRep.unify(type, realType)) {
			throw new SilverError("reify is constructing " + type.toString() + ", but found " + realType.toString() + " production silver:extension:autoattr:idForward AST.");
		}

		if(children.length != 1) {
			throw new SilverError("Production silver:extension:autoattr:idForward expected 1 child(ren), but got " + children.length + ".");
		}

		String[] expectedAnnotationNames = { "core:location" };
		// Arrays.equals checks both order and count, so the list must be exactly
		// ["core:location"]. A missing or extra annotation fails here.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {

			throw new SilverError("Production silver:extension:autoattr:idForward expected " + Util.namesToString(expectedAnnotationNames,"no") + " annotation(s), but got " + Util.namesToString(annotationNames,"none") + ".");
		}

		Object _G_0 = null;
		try { 
			_G_0 = Reflection.reify(new BaseTypeRep("silver:definition:core:Forward_kwd"), children[0]); 
		} catch(SilverException e) {
			// Child reify failures are wrapped with the production and child name so the error
			// shows where in the AST it happened.
			throw new ChildReifyTraceException("silver:extension:autoattr:idForward", "_G_0", 1, 0, e);
		}

		Object anno_core_location = null;
		try { 
			anno_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationValues[0]); 
        } catch(SilverException e) {
			throw new AnnotationReifyTraceException("silver:extension:autoattr:idForward", "core:location", e);
        }

		return new PidForward(_G_0, anno_core_location);
	}

	public static final NodeFactory<NChildName> factory = new Factory();

	public static final class Factory extends NodeFactory<NChildName> {
		public final NChildName invoke(final Object[] children, final Object[] annotations) {
			// Takes children and annotations by position, with no type or count checks, unlike
			// reify.
			return new PidForward(children[0], annotations[0]);
		}
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:extension:autoattr:ChildName", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("silver:definition:core:Forward_kwd") }, new String[] { "core:location" }, new TypeRep[] { new BaseTypeRep("core:Location", new TypeRep[0]) });
			}
		public final String toString() { return "silver:extension:autoattr:idForward"; }
	}

}
