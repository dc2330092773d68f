/*
 * Builds the node for a term-precedence list written between a left and a right curly-brace token,
 * with a core:location annotation. It defines no attribute equations of its own, since
 * initProductionAttributeDefinitions is empty. Instead hasForward returns true and evalForward
 * builds a PtermPrecs from the middle child and this node's location, dropping both brace tokens.
 * reify checks the type, the three child ASTs and the single annotation, then reifies the children
 * in index order. Factory builds the same node from positional arrays.
 */
package silver.modification.copper;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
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

import silver.definition.core.TLCurly_t;
import silver.definition.core.TRCurly_t;

public final class PtermPrecsList extends NTermPrecs {
	/**
	 * The children sit in source order: left brace at 0, list at 1, right brace at 2, and
	 * getChild, getChildLazy, reify and Factory.invoke all rely on this order.
	 */
	public static final int i__G_2 = 0;
	public static final int i_terms = 1;
	public static final int i__G_0 = 2;
	/**
	 * Two entries are token classes rather than nonterminals, which is why only the middle slot
	 * gets inherited attributes below.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {TLCurly_t.class, NTermPrecList.class, TRCurly_t.class };
	public static final int num_local_attrs = 
		Init.count_local__ON__silver_modification_copper_termPrecsList;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy forwardInheritedAttributes[] = new Lazy[NTermPrecs.num_inh_attrs];
	public static final Lazy synthesizedAttributes[]      = new Lazy[NTermPrecs.num_syn_attrs];
	/**
	 * Has three slots, one per child, but only i_terms is filled in the static block; asking for
	 * index 0 or 2 returns null.
	 */
	public static final Lazy[] childInheritedAttributes[] = 
	                                           new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes   = 
	                                  new Lazy[num_local_attrs][];
	static { 
		childInheritedAttributes[i_terms] = 
		     new Lazy[NTermPrecList.num_inh_attrs];
	}
	private Object child__G_2;
	/**
	 * Demands the left-brace child and caches the result in the field, as the other two child
	 * getters do for theirs.
	 */
	public final TLCurly_t getChild__G_2() {
		return (TLCurly_t)(child__G_2 = Util.demand(child__G_2));
	}
	private Object child_terms;
	public final NTermPrecList getChild_terms() {
		return (NTermPrecList)(child_terms = Util.demand(child_terms));
	}
	private Object child__G_0;
	public final TRCurly_t getChild__G_0() {
		return (TRCurly_t)(child__G_0 = Util.demand(child__G_0));
	}
	public PtermPrecsList(final Object c__G_2, final Object c_terms, final Object c__G_0, final Object a_core_location) {
		super( a_core_location);
		this.child__G_2 = c__G_2;
		this.child_terms = c_terms;
		this.child__G_0 = c__G_0;
	}
	/**
	 * Each child index demands and returns its child; an index outside 0 to 2 gives null.
	 */
	public Object getChild(final int i) {
		switch(i) {
		case i__G_2:
			return getChild__G_2();
		case i_terms:
			return getChild_terms();
		case i__G_0:
			return getChild__G_0();
		default:
			return null;
		}
	}
	/**
	 * Returns the stored fields without demanding them, so a child that was passed in unevaluated
	 * stays that way.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
		case i__G_2:
			return child__G_2;
		case i_terms:
			return child_terms;
		case i__G_0:
			return child__G_0;
		default:
			return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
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
	 * True, so the runtime can ask evalForward for the node this one stands for.
	 */
	public final boolean hasForward() {
		return true;
	}
	/**
	 * The forward target keeps only the terms child, and transformUndecorate wraps the lazily
	 * decorated child so the list is not built until it is needed. The location is read from this
	 * node's own undecorated annotation, so the forward shares its source position.
	 */
	public final Node evalForward(final DecoratedNode context) {
		return new PtermPrecs(
		Thunk.transformUndecorate(context.childDecoratedLazy(i_terms)), 
		new Thunk(// anno
		new Thunk.Evaluable() {
			public final Object eval() {
				// Casting to NTermPrecs is needed because getAnno_core_location is looked up on
				// the undecorated node, not on the DecoratedNode context.
				return (Object)((NTermPrecs)context.undecorate()).getAnno_core_location();
			}
		}));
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
		return "silver:modification:copper:termPrecsList";
	}
	/**
	 * Checks all three children in index order against their expected types; the first mismatch
	 * throws a TraceException naming that child, so later children are not examined.
	 */
	public final BaseTypeRep getType() {
		try {
			// Token types are built with the single-argument BaseTypeRep, while nonterminal types
			// such as TermPrecList pass an empty type-argument array.
			if (! TypeRep.unify(new BaseTypeRep("silver:definition:core:LCurly_t"), 
				Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child " +
				"'_G_2' of production 'silver:modification:copper:termPrecsList'", e);
		}
		try {
			if (! TypeRep.unify(new BaseTypeRep("silver:modification:copper:TermPrecList", new TypeRep[0]), 
				Reflection.getType(getChild_terms()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child " +
				"'terms' of production 'silver:modification:copper:termPrecsList'", e);
		}
		try {
			if (! TypeRep.unify(new BaseTypeRep("silver:definition:core:RCurly_t"), 
				Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child " +
				"'_G_0' of production 'silver:modification:copper:termPrecsList'", e);
		}
		return new BaseTypeRep("silver:modification:copper:TermPrecs", new TypeRep[0]);
	}
	/**
	 * Left empty because all attribute values are reached through the forward built in
	 * evalForward.
	 */
	static void initProductionAttributeDefinitions() {
	}
	public static PtermPrecsList reify(final TypeRep resultType, 
	final NAST[] childASTs, 
	final String[] annotationNames,
	final NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);
		final int ia_core_location = 0;
		final TypeRep givenType = 
		    new BaseTypeRep("silver:modification:copper:TermPrecs", new TypeRep[0]);
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError(
			    "reify is constructing " + resultType.toString() + 
			    ", but found " + givenType.toString() + 
				" production silver:modification:copper:termPrecsList AST.");
		}
		// Exactly three child ASTs are required, one for each brace and one for the list.
		if (childASTs.length != 3) {
			throw new SilverError(
			"Production silver:modification:copper:termPrecsList expected 3 child(ren), " +
			"but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {"core:location", };
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError(
			    "Production silver:modification:copper:termPrecsList expected " +
			    Util.namesToString(expectedAnnotationNames, "no") + " " +
				"annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		// The children are reified one at a time in index order, so a failure in an early child
		// stops before later ones are reified.
		Object c__G_2 = null;
		Object c_terms;
		Object c__G_0;
		Object a_core_location;
		try {
			c__G_2 =
				Reflection.reify(
				new BaseTypeRep("silver:definition:core:LCurly_t"),
				childASTs[i__G_2]);
			c_terms = null;
		} catch(common.exceptions.SilverException e) {
			// The exception records the production, the child name, the total count 3 and the
			// failing index, so the message points at the AST slot that broke.
			throw new ChildReifyTraceException("silver:modification:copper:termPrecsList", "_G_2", 3, i__G_2, e);
		}
		try {
			c_terms =
				Reflection.reify(
				new BaseTypeRep("silver:modification:copper:TermPrecList", new TypeRep[0]),
				childASTs[i_terms]);
			c__G_0 = null;
		} catch(common.exceptions.SilverException e) {
			throw new ChildReifyTraceException("silver:modification:copper:termPrecsList", "terms", 3, i_terms, e);
		}
		try {
			c__G_0 =
				Reflection.reify(
				new BaseTypeRep("silver:definition:core:RCurly_t"),
				childASTs[i__G_0]);
			a_core_location = null;
		} catch(common.exceptions.SilverException e) {
			throw new ChildReifyTraceException("silver:modification:copper:termPrecsList", "_G_0", 3, i__G_0, e);
		}
		// The annotation is reified only after all three children have succeeded.
		try {
			a_core_location = 
				Reflection.reify(
				new BaseTypeRep("core:Location", new TypeRep[0]),
				annotationASTs[ia_core_location]);
		} catch(common.exceptions.SilverException e) {
			throw new AnnotationReifyTraceException("silver:modification:copper:termPrecsList", "core:location", e);
		}
		return new PtermPrecsList(c__G_2, c_terms, c__G_0, a_core_location);
	}
	public final static NodeFactory<NTermPrecs> factory = 
		new Factory();
	public final static class Factory extends NodeFactory<NTermPrecs> {
		public Factory() {
		}
		public final NTermPrecs invoke(final Object[] children, final Object[] annotations) {
			// The array order must match the child indices: children[0] the left brace,
			// children[1] the list, children[2] the right brace.
			return new PtermPrecsList(children[0], children[1], children[2], annotations[0]);
		}
		public final FunctionTypeRep getType() {
			// The parameter list mirrors childTypes, with the two token types on either side of
			// TermPrecList.
			return new FunctionTypeRep(new BaseTypeRep("silver:modification:copper:TermPrecs", new TypeRep[0]), new TypeRep[]{new BaseTypeRep("silver:definition:core:LCurly_t"),new BaseTypeRep("silver:modification:copper:TermPrecList", new TypeRep[0]),new BaseTypeRep("silver:definition:core:RCurly_t")}, new String[]{"core:location"}, new TypeRep[]{new BaseTypeRep("core:Location", new TypeRep[0])});
		}
		public final String toString() {
			return "silver:modification:copper:termPrecsList";
		}
	}
}
