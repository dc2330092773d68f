/*
 * Represents a ChildNameList that holds exactly one ChildName, plus a `core:location` annotation.
 * Its unparse passes the child's text through, and its ids list wraps the child's id as a list
 * with one element. The equations sit in static Lazy tables that every instance shares, filled by
 * initProductionAttributeDefinitions. The child's inherited slots are sized in the static block.
 * reify validates a reflected AST before building a node, while Factory builds one by position.
 */
package silver.extension.autoattr;

import common.BaseTypeRep;
import common.ConsCell;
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

import core.Pcons;
import core.reflect.NAST;

import java.util.Arrays;

public final class PidSingle extends NChildNameList {

	/**
	 * Index of the only child; the equations reach it as childDecorated(0).
	 */
	public static final int i_id = 0;

	/** Node type information. */
	public static final Class<?>[] childTypes = { NChildName.class };
	/**
	 * Local attribute count taken from Init, which sizes the local arrays.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_autoattr_idSingle;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy [num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy [num_syn_attrs];
	/**
	 * One row for the single child, filled in the static block with a slot for each inherited
	 * attribute of ChildName.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	static {
		// Inherited attribute instances
		childInheritedAttributes[0] = new Lazy[NChildName.num_inh_attrs];
	}

	/** Children */
	private Object child_id;

	/** Constructor. */
	public PidSingle(final Object fc_id, final Object fc_core_location) {
		super(fc_core_location);
		child_id = fc_id;
	}

	public final NChildName getChild_id() {
		// Writes the demanded ChildName back to the field so later reads skip the demand step.
		return (NChildName) (child_id = Util.demand(child_id));
	}

	public Object getChild(final int i) {
		switch(i) {
		case i_id: return getChild_id();
		// Any index other than 0 gives null.
		default: return null;
		}
	}
	
	public Object getChildLazy(final int i) {
		switch(i) {
		// Returns the child without forcing it.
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
		// Always throws, because hasForward reports false.
		throw new SilverInternalError("Production silver:extension:autoattr:idSingle erroneously claimed to forward");
	}

 	/** Lazy accessor to inherited attributes to be passed to forward. */
	public Lazy getForwardInheritedAttributes(final int i) { return forwardInheritedAttributes[i]; }

	/** Lazy accessor for local attributes. */
	public Lazy getLocal(final int i) { return localAttributes[i]; }

	// Misc. type information
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	public String getName () { return "silver:extension:autoattr:idSingle"; }

	@Override
	public final BaseTypeRep getType() {
		try {
		// Forces the child and unifies its type with ChildName; failures are wrapped in a
		// TraceException naming child 'id'.
		if(!TypeRep.unify(new BaseTypeRep("silver:extension:autoattr:ChildName", new TypeRep[0]), Reflection.getType(getChild_id()))) {
			throw new SilverInternalError("Unification failed.");
		}
		} catch(SilverException e) { throw new TraceException("While constructing type of child 'id' of production 'silver:extension:autoattr:idSingle'", e); }
		return new BaseTypeRep("silver:extension:autoattr:ChildNameList", new TypeRep[0]);
	}

	/** Attribute definitions of this production: unparse and ids. */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_autoattr_ChildNameList] = new Lazy() { 
			public final Object eval(final DecoratedNode context) {
				// The list's unparse is the same text as its one child's unparse. For example, a
				// child built by the `forward` production gives "forward".
				return ((StringCatter) context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_extension_autoattr_ChildName));
		}};
		synthesizedAttributes[Init.silver_extension_autoattr_ids__ON__silver_extension_autoattr_ChildNameList] = new Lazy() { 
			public final Object eval(final DecoratedNode context) {
				// Conses the child's id onto nil, giving a list with one element. The id is
				// fetched with childDecoratedSynthesizedLazy, so it is not computed until the list
				// head is demanded. For example, an idName child wrapping name x gives [x].
				return Pcons.invoke(context.childDecoratedSynthesizedLazy(0, Init.silver_extension_autoattr_id__ON__silver_extension_autoattr_ChildName), ConsCell.nil);
		}};
	}

	/** Reify method. */
	public static PidSingle reify(final TypeRep type, final NAST[] children, final String[] annotationNames, final NAST[] annotationValues) {
		assert (annotationNames.length == annotationValues.length);
		TypeRep realType = new BaseTypeRep("silver:extension:autoattr:ChildNameList", new TypeRep[0]);
		// Only a request for ChildNameList unifies; anything else is an error.
		if(!TypeRep.unify(type, realType)) {
			throw new SilverError("reify is constructing " + type.toString() + ", but found " + realType.toString() + " production silver:extension:autoattr:idSingle AST.");
		}

		if(children.length != 1) {
			throw new SilverError("Production silver:extension:autoattr:idSingle expected 1 child(ren), but got " + children.length + ".");
		}

		String[] expectedAnnotationNames = { "core:location" };
		// The annotation names must be exactly ["core:location"]; order and count both matter to
		// Arrays.equals.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {

			throw new SilverError("Production silver:extension:autoattr:idSingle expected " + Util.namesToString(expectedAnnotationNames,"no") + " annotation(s), but got " + Util.namesToString(annotationNames,"none") + ".");
		}

		Object child_id = null;
		try { 
			// The child is reified as a ChildName, so any production of that type is accepted,
			// such as idName or idForward.
			child_id = Reflection.reify(new BaseTypeRep("silver:extension:autoattr:ChildName", new TypeRep[0]), children[0]); 
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:autoattr:idSingle", "id", 1, 0, e);
		}

		Object anno_core_location = null;
		try { 
			anno_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationValues[0]); 
        } catch(SilverException e) {
			throw new AnnotationReifyTraceException("silver:extension:autoattr:idSingle", "core:location", e);
        }

		return new PidSingle(child_id, anno_core_location);
	}

	public static final NodeFactory<NChildNameList> factory = new Factory();

	public static final class Factory extends NodeFactory<NChildNameList> {
		public final NChildNameList invoke(final Object[] children, final Object[] annotations) {
			// Builds from positional arrays without checking their length or types.
			return new PidSingle(children[0], annotations[0]);
		}
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:extension:autoattr:ChildNameList", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("silver:extension:autoattr:ChildName", new TypeRep[0]) }, new String[] { "core:location" }, new TypeRep[] { new BaseTypeRep("core:Location", new TypeRep[0]) });
			}
		public final String toString() { return "silver:extension:autoattr:idSingle"; }
	}

}
