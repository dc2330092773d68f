/*
 * Builds the node for a term-precedence list written as one list child, with a core:location
 * annotation, and defines its unparse as that child's unparse wrapped in braces. All instances
 * share the static attribute tables, which are indexed by Init constants; the per-instance getters
 * only read those tables. initProductionAttributeDefinitions fills the unparse slot. reify
 * rebuilds a node from an AST after checking the result type, the child count and the annotation
 * names, and Factory builds one from positional arrays. The node never forwards, so every
 * attribute it answers must come from these tables.
 */
package silver.modification.copper;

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

public final class PtermPrecs extends NTermPrecs {
	public static final int i_terms = 0;
	/**
	 * One entry per child index, so position 0 here matches i_terms.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {NTermPrecList.class };
	public static final int num_local_attrs = 
		Init.count_local__ON__silver_modification_copper_termPrecs;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Shared by every PtermPrecs instance and sized from the nonterminal's attribute counts; slots
	 * stay null until some initializer stores a Lazy in them.
	 */
	public static final Lazy forwardInheritedAttributes[] = new Lazy[NTermPrecs.num_inh_attrs];
	public static final Lazy synthesizedAttributes[]      = new Lazy[NTermPrecs.num_syn_attrs];
	public static final Lazy[] childInheritedAttributes[] = 
	                                           new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes   = 
	                                  new Lazy[num_local_attrs][];
	static { 
		// Only the single child gets an inherited-attribute array, sized by the child
		// nonterminal's inherited count, so getChildInheritedAttributes(i_terms) returns it.
		childInheritedAttributes[i_terms] = 
		     new Lazy[NTermPrecList.num_inh_attrs];
	}
	/**
	 * Holds either the value passed to the constructor or, after the first getChild_terms call,
	 * whatever Util.demand returned for it.
	 */
	private Object child_terms;
	public final NTermPrecList getChild_terms() {
		// Writing the demanded result back into the field means later calls reuse it instead of
		// demanding the stored value again.
		return (NTermPrecList)(child_terms = Util.demand(child_terms));
	}
	public PtermPrecs(final Object c_terms, final Object a_core_location) {
		super( a_core_location);
		this.child_terms = c_terms;
	}
	/**
	 * Returns the demanded child for index 0; any other index yields null, not an exception.
	 */
	public Object getChild(final int i) {
		switch(i) {
		case i_terms:
			return getChild_terms();
		default:
			return null;
		}
	}
	/**
	 * Unlike getChild, this hands back the stored field as is, without calling Util.demand.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
		case i_terms:
			return child_terms;
		default:
			return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	public final Lazy getSynthesized(int i) {
		return synthesizedAttributes[i];
	}
	public final Lazy[] getLocalInheritedAttributes(final int local_id) {
		return localInheritedAttributes[local_id];
	}
	public final Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	/**
	 * Because this is false, evalForward should never be reached, and it throws if it is.
	 */
	public final boolean hasForward() {
		return false;
	}
	public final Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError(
			"Production silver:modification:copper:termPrecs " +
			"erroneously claimed to forward");
	}
	public final Lazy getForwardInheritedAttributes(int i) {
		return forwardInheritedAttributes[i];
	}
	public final Lazy getLocal(int i) {
		return localAttributes[i];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(int i) {
		return occurs_local[i];
	}
	public final String getName() {
		return "silver:modification:copper:termPrecs";
	}
	/**
	 * Checks that the demanded child unifies with TermPrecList before returning the fixed
	 * TermPrecs type; a failed unification or any SilverException is rethrown as a TraceException
	 * naming the child 'terms'.
	 */
	public final BaseTypeRep getType() {
		try {
			if (! TypeRep.unify(new BaseTypeRep("silver:modification:copper:TermPrecList", new TypeRep[0]), 
				Reflection.getType(getChild_terms()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child " +
				"'terms' of production 'silver:modification:copper:termPrecs'", e);
		}
		return new BaseTypeRep("silver:modification:copper:TermPrecs", new TypeRep[0]);
	}
	/**
	 * Stores the unparse equation in the shared synthesizedAttributes table; the tables are
	 * static, so this affects every PtermPrecs.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_modification_copper_TermPrecs] = 
		new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Decorates child 0, reads its unparse, and concatenates three pieces; for a child
				// unparse of "a, b" the result is "{a, b}".
				return new StringCatter(new StringCatter("{"),
					new StringCatter((StringCatter)context.childDecorated(i_terms).synthesized(Init.silver_langutil_unparse__ON__silver_modification_copper_TermPrecList),
					new StringCatter("}")));
			}
		};
	}
	/**
	 * Checks in order: the requested type unifies with TermPrecs, there is exactly one child AST,
	 * and the annotation names are exactly {"core:location"}; then it reifies the child and the
	 * annotation.
	 */
	public static PtermPrecs reify(final TypeRep resultType, 
	final NAST[] childASTs, 
	final String[] annotationNames,
	final NAST[] annotationASTs) {
		// A plain assert, so the length match is checked only when assertions are enabled.
		assert(annotationNames.length == annotationASTs.length);
		final int ia_core_location = 0;
		final TypeRep givenType = 
		    new BaseTypeRep("silver:modification:copper:TermPrecs", new TypeRep[0]);
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError(
			    "reify is constructing " + resultType.toString() + 
			    ", but found " + givenType.toString() + 
				" production silver:modification:copper:termPrecs AST.");
		}
		if (childASTs.length != 1) {
			throw new SilverError(
			"Production silver:modification:copper:termPrecs expected 1 child(ren), " +
			"but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {"core:location", };
		// Arrays.equals needs the same names in the same order, so an empty array or an extra
		// annotation fails, and the message lists what was received.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError(
			    "Production silver:modification:copper:termPrecs expected " +
			    Util.namesToString(expectedAnnotationNames, "no") + " " +
				"annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_terms = null;
		Object a_core_location;
		try {
			c_terms =
				Reflection.reify(
				new BaseTypeRep("silver:modification:copper:TermPrecList", new TypeRep[0]),
				childASTs[i_terms]);
			a_core_location = null;
		} catch(common.exceptions.SilverException e) {
			// Wraps the failure with the production name, the child name, the child count 1 and
			// the failing index.
			throw new ChildReifyTraceException("silver:modification:copper:termPrecs", "terms", 1, i_terms, e);
		}
		try {
			a_core_location = 
				Reflection.reify(
				new BaseTypeRep("core:Location", new TypeRep[0]),
				annotationASTs[ia_core_location]);
		} catch(common.exceptions.SilverException e) {
			// The child has already reified at this point, so this failure concerns only the
			// location annotation.
			throw new AnnotationReifyTraceException("silver:modification:copper:termPrecs", "core:location", e);
		}
		return new PtermPrecs(c_terms, a_core_location);
	}
	public final static NodeFactory<NTermPrecs> factory = 
		new Factory();
	public final static class Factory extends NodeFactory<NTermPrecs> {
		public Factory() {
		}
		public final NTermPrecs invoke(final Object[] children, final Object[] annotations) {
			// Positional: children[0] is the terms list and annotations[0] the location; the array
			// lengths are not checked here.
			return new PtermPrecs(children[0], annotations[0]);
		}
		public final FunctionTypeRep getType() {
			// The annotation is listed under its full name core:location here, as reify
			// expects.
			return new FunctionTypeRep(new BaseTypeRep("silver:modification:copper:TermPrecs", new TypeRep[0]), new TypeRep[]{new BaseTypeRep("silver:modification:copper:TermPrecList", new TypeRep[0])}, new String[]{"core:location"}, new TypeRep[]{new BaseTypeRep("core:Location", new TypeRep[0])});
		}
		public final String toString() {
			return "silver:modification:copper:termPrecs";
		}
	}
}
