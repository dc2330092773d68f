/*
 * Represents a ChildName node that wraps an ordinary Name child and carries a `core:location`
 * annotation. Its two equations either reuse the child's unparse text or return the child Name
 * itself. The equations live in static Lazy tables that all instances share.
 * initProductionAttributeDefinitions must run before getSynthesized is used, and the child's
 * inherited-attribute slots are allocated in the static block. reify rebuilds a node from a
 * reflected AST after checking its type, child count and annotation names. Factory builds a node
 * by position without those checks.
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

import silver.definition.core.NName;

public final class PidName extends NChildName {

	/**
	 * Index of the Name child, used by getChild, getChildLazy and the equations' childDecorated(0)
	 * calls.
	 */
	public static final int i_id = 0;

	/** Node type information. */
	public static final Class<?>[] childTypes = { NName.class };
	/**
	 * Local attribute count from the shared Init tables, which sizes the three local arrays.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_autoattr_idName;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy [num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy [num_syn_attrs];
	/**
	 * One row per child; the static block below fills row 0.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	static {
		// Inherited attribute instances
		childInheritedAttributes[0] = new Lazy[NName.num_inh_attrs];
	}

	/** Children */
	private Object child_id;

	/** Constructor. */
	public PidName(final Object fc_id, final Object fc_core_location) {
		// Location goes to the superclass, which owns the annotation.
		super(fc_core_location);
		child_id = fc_id;
	}

	public final NName getChild_id() {
		// Stores the demanded Name back into the field, so the child is evaluated once and then
		// reused.
		return (NName) (child_id = Util.demand(child_id));
	}

	public Object getChild(final int i) {
		switch(i) {
		case i_id: return getChild_id();
		// Indexes other than 0 return null.
		default: return null;
		}
	}
	
	public Object getChildLazy(final int i) {
		switch(i) {
		// Gives back the stored child as it is, possibly unevaluated.
		case i_id: return child_id;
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
		// hasForward is false, so this is only reached if a caller ignores that flag.
		throw new SilverInternalError("Production silver:extension:autoattr:idName erroneously claimed to forward");
	}

 	/** Lazy accessor to inherited attributes to be passed to forward. */
	public Lazy getForwardInheritedAttributes(final int i) { return forwardInheritedAttributes[i]; }

	/** Lazy accessor for local attributes. */
	public Lazy getLocal(final int i) { return localAttributes[i]; }

	// Misc. type information
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	public String getName () { return "silver:extension:autoattr:idName"; }

	@Override
	public final BaseTypeRep getType() {
		try {
		// Demands the child and unifies its runtime type with Name; both a false result and a
		// thrown SilverException end in a TraceException for child 'id'.
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), Reflection.getType(getChild_id()))) {
			throw new SilverInternalError("Unification failed.");
		}
		} catch(SilverException e) { throw new TraceException("While constructing type of child 'id' of production 'silver:extension:autoattr:idName'", e); }
		return new BaseTypeRep("silver:extension:autoattr:ChildName", new TypeRep[0]);
	}

	/** Attribute definitions of this production: unparse and id. */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_autoattr_ChildName] = new Lazy() { 
			public final Object eval(final DecoratedNode context) {
				// Unparse is copied from the decorated child's own unparse attribute. For example,
				// a Name child that unparses as "x" gives "x" here.
				return ((StringCatter) context.childDecorated(0).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Name));
		}};
		synthesizedAttributes[Init.silver_extension_autoattr_id__ON__silver_extension_autoattr_ChildName] = new Lazy() { 
			public final Object eval(final DecoratedNode context) {
				// The id is the undecorated Name child itself, so the location here comes from
				// that Name and not from this node's annotation.
				return (NName) (context.childDecorated(0).undecorate());
		}};
	}

	/** Reify method. */
	public static PidName reify(final TypeRep type, final NAST[] children, final String[] annotationNames, final NAST[] annotationValues) {
		assert (annotationNames.length == annotationValues.length);
		TypeRep realType = new BaseTypeRep("silver:extension:autoattr:ChildName", new TypeRep[0]);
		// Unification fails if the requested type is anything but ChildName.
		if(!TypeRep.unify(type, realType)) {
			throw new SilverError("reify is constructing " + type.toString() + ", but found " + realType.toString() + " production silver:extension:autoattr:idName AST.");
		}

		if(children.length != 1) {
			throw new SilverError("Production silver:extension:autoattr:idName expected 1 child(ren), but got " + children.length + ".");
		}

		String[] expectedAnnotationNames = { "core:location" };
		// The annotation names must equal ["core:location"] exactly, in order and in count.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {

			throw new SilverError("Production silver:extension:autoattr:idName expected " + Util.namesToString(expectedAnnotationNames,"no") + " annotation(s), but got " + Util.namesToString(annotationNames,"none") + ".");
		}

		Object child_id = null;
		try { 
			// Reifies the child as a Name; a failure is rethrown with the production and child
			// name.
			child_id = Reflection.reify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), children[0]); 
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:autoattr:idName", "id", 1, 0, e);
		}

		Object anno_core_location = null;
		try { 
			anno_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationValues[0]); 
        } catch(SilverException e) {
			throw new AnnotationReifyTraceException("silver:extension:autoattr:idName", "core:location", e);
        }

		return new PidName(child_id, anno_core_location);
	}

	public static final NodeFactory<NChildName> factory = new Factory();

	public static final class Factory extends NodeFactory<NChildName> {
		public final NChildName invoke(final Object[] children, final Object[] annotations) {
			// Positional construction: children[0] is the Name and annotations[0] is the location,
			// with no checks.
			return new PidName(children[0], annotations[0]);
		}
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:extension:autoattr:ChildName", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]) }, new String[] { "core:location" }, new TypeRep[] { new BaseTypeRep("core:Location", new TypeRep[0]) });
			}
		public final String toString() { return "silver:extension:autoattr:idName"; }
	}

}
