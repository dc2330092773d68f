/*
 * Builds the node for a single QName written where a term-precedence list is expected, with a
 * core:location annotation. It defines no attribute equations itself. Instead it forwards to a
 * PtermPrecs whose list holds just that name followed by an empty-list node. reify checks the
 * requested type, one child AST and the single annotation before rebuilding the node. Factory
 * builds it from positional arrays.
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

import silver.definition.core.NQName;

public final class PtermPrecsOne extends NTermPrecs {
	/**
	 * The only child index; every child-related table and switch below has just this slot.
	 */
	public static final int i_t = 0;
	public static final Class<?>[] childTypes = new Class<?>[] {NQName.class };
	public static final int num_local_attrs = 
		Init.count_local__ON__silver_modification_copper_termPrecsOne;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy forwardInheritedAttributes[] = new Lazy[NTermPrecs.num_inh_attrs];
	public static final Lazy synthesizedAttributes[]      = new Lazy[NTermPrecs.num_syn_attrs];
	public static final Lazy[] childInheritedAttributes[] = 
	                                           new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes   = 
	                                  new Lazy[num_local_attrs][];
	static { 
		// Sized by QName's inherited-attribute count, since the one child is a QName.
		childInheritedAttributes[i_t] = 
		     new Lazy[NQName.num_inh_attrs];
	}
	private Object child_t;
	public final NQName getChild_t() {
		// Demands the name child and stores the result back, so later calls skip Util.demand on
		// the original value.
		return (NQName)(child_t = Util.demand(child_t));
	}
	public PtermPrecsOne(final Object c_t, final Object a_core_location) {
		super( a_core_location);
		this.child_t = c_t;
	}
	/**
	 * Index 0 returns the demanded name; any other index returns null.
	 */
	public Object getChild(final int i) {
		switch(i) {
		case i_t:
			return getChild_t();
		default:
			return null;
		}
	}
	/**
	 * Returns the stored child without demanding it.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
		case i_t:
			return child_t;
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
	 * True, since all attributes come from the PtermPrecs built in evalForward.
	 */
	public final boolean hasForward() {
		return true;
	}
	/**
	 * Builds a one-element list around the name. For a name x at location L1 inside a node at L2,
	 * the forward is termPrecs(termPrecList(x, termPrecListNull() at L1) at L1) at L2. Each layer
	 * sits in a Thunk, so nothing is constructed until the forward is demanded.
	 */
	public final Node evalForward(final DecoratedNode context) {
		return new PtermPrecs(
		new Thunk(// new PtermPrecs
		new Thunk.Evaluable() {
			public final Object eval() {
				// transformUndecorate keeps the name child lazy, and it becomes the head of the
				// new list cell.
				return (Object)new PtermPrecList(Thunk.transformUndecorate(context.childDecoratedLazy(i_t)),
				new Thunk(// new PtermPrecList
				new Thunk.Evaluable() {
					public final Object eval() {
						// The empty-list terminator closes the list after the single name.
						return (Object)new PtermPrecListNull(
						new Thunk(// new PtermPrecListNull
						new Thunk.Evaluable() {
							public final Object eval() {
								// The terminator takes its location from the undecorated QName
								// child, not from this node.
								return (Object)((NQName)context.childDecorated(i_t).undecorate()).getAnno_core_location();
							}
						}));
					}
				}), 
				new Thunk(// anno
				new Thunk.Evaluable() {
					public final Object eval() {
						// The list cell uses the same child location as its terminator, while only
						// the outer PtermPrecs below gets this node's own location.
						return (Object)((NQName)context.childDecorated(i_t).undecorate()).getAnno_core_location();
					}
				}));
			}
		}), 
		new Thunk(// anno
		new Thunk.Evaluable() {
			public final Object eval() {
				// Reads this node's annotation through the undecorated node, so the forward keeps
				// this node's source position.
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
		return "silver:modification:copper:termPrecsOne";
	}
	/**
	 * Checks that the demanded child unifies with QName; a failure becomes a TraceException naming
	 * child 't', otherwise the fixed TermPrecs type is returned.
	 */
	public final BaseTypeRep getType() {
		try {
			if (! TypeRep.unify(new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]), 
				Reflection.getType(getChild_t()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child " +
				"'t' of production 'silver:modification:copper:termPrecsOne'", e);
		}
		return new BaseTypeRep("silver:modification:copper:TermPrecs", new TypeRep[0]);
	}
	/**
	 * Empty, because every attribute is answered by the forward.
	 */
	static void initProductionAttributeDefinitions() {
	}
	public static PtermPrecsOne reify(final TypeRep resultType, 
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
				" production silver:modification:copper:termPrecsOne AST.");
		}
		// Exactly one child AST is accepted, the name.
		if (childASTs.length != 1) {
			throw new SilverError(
			"Production silver:modification:copper:termPrecsOne expected 1 child(ren), " +
			"but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {"core:location", };
		// The annotation names must equal {"core:location"} exactly; any other list, including an
		// empty one, is rejected with both lists in the message.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError(
			    "Production silver:modification:copper:termPrecsOne expected " +
			    Util.namesToString(expectedAnnotationNames, "no") + " " +
				"annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_t = null;
		Object a_core_location;
		try {
			c_t =
				Reflection.reify(
				new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]),
				childASTs[i_t]);
			a_core_location = null;
		} catch(common.exceptions.SilverException e) {
			// Reports the production, the child 't', the count 1 and index 0 when reifying the
			// name fails.
			throw new ChildReifyTraceException("silver:modification:copper:termPrecsOne", "t", 1, i_t, e);
		}
		try {
			a_core_location = 
				Reflection.reify(
				new BaseTypeRep("core:Location", new TypeRep[0]),
				annotationASTs[ia_core_location]);
		} catch(common.exceptions.SilverException e) {
			throw new AnnotationReifyTraceException("silver:modification:copper:termPrecsOne", "core:location", e);
		}
		return new PtermPrecsOne(c_t, a_core_location);
	}
	public final static NodeFactory<NTermPrecs> factory = 
		new Factory();
	public final static class Factory extends NodeFactory<NTermPrecs> {
		public Factory() {
		}
		public final NTermPrecs invoke(final Object[] children, final Object[] annotations) {
			// children[0] must be the QName and annotations[0] the location, and no length check
			// is made.
			return new PtermPrecsOne(children[0], annotations[0]);
		}
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:modification:copper:TermPrecs", new TypeRep[0]), new TypeRep[]{new BaseTypeRep("silver:definition:core:QName", new TypeRep[0])}, new String[]{"core:location"}, new TypeRep[]{new BaseTypeRep("core:Location", new TypeRep[0])});
		}
		public final String toString() {
			return "silver:modification:copper:termPrecsOne";
		}
	}
}
