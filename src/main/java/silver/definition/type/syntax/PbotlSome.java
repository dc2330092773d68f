/*
 * Represents a bracketed, non-empty list of type arguments as a node with three children: an
 * opening token, the TypeExprs list and a closing token, plus a location annotation. Children are
 * stored as given and demanded on first access through the typed getters, while getChildLazy
 * returns the stored value as it is. Attribute behaviour lives in static tables shared by all
 * instances and indexed by the getters; this production adds no synthesized equations of its own.
 * reify rebuilds a node from reflective ASTs, and getType checks each child's type against the
 * declared signature.
 */
package silver.definition.type.syntax;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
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
 * Production botlSome of BracketedOptTypeExprs: the type arguments ts in angle brackets.
 */
public final class PbotlSome extends NBracketedOptTypeExprs {
	/**
	 * Child positions used by getChild, getChildLazy and childInheritedAttributes; they must match
	 * the order of childTypes and of the constructor arguments.
	 */
	public static final int i_lt = 0;
	public static final int i_ts = 1;
	public static final int i_gt = 2;
	public static final Class<?>[] childTypes = { silver.definition.core.TLT_t.class, NTypeExprs.class, silver.definition.core.TGT_t.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_type_syntax_botlSome;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NBracketedOptTypeExprs.num_syn_attrs];
	/**
	 * One row per child, but only the TypeExprs child at index 1 gets an array of inherited
	 * equations; the two token rows stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		childInheritedAttributes[1] = new Lazy[NTypeExprs.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Each child field holds whatever the constructor received until its getter stores the result
	 * of Util.demand back into it.
	 */
	private Object child_lt;
	private Object child_ts;
	private Object child_gt;
	public PbotlSome(final Object c_lt, final Object c_ts, final Object c_gt, final Object a_core_location) {
		super(a_core_location);
		this.child_lt = c_lt;
		this.child_ts = c_ts;
		this.child_gt = c_gt;
	}
	public final silver.definition.core.TLT_t getChild_lt() {
		// Writing the demanded value back means later calls, and getChildLazy, see that value
		// instead of the one first passed in.
		this.child_lt = Util.demand(this.child_lt);
		return (silver.definition.core.TLT_t)this.child_lt;
	}
	public final NTypeExprs getChild_ts() {
		this.child_ts = Util.demand(this.child_ts);
		return (NTypeExprs)this.child_ts;
	}
	public final silver.definition.core.TGT_t getChild_gt() {
		this.child_gt = Util.demand(this.child_gt);
		return (silver.definition.core.TGT_t)this.child_gt;
	}
	@Override
	public Object getChild(final int index) {
		// Goes through the getters, so asking for a child demands it; an index outside 0 to 2
		// yields null.
		switch (index) {
		case 0: return this.getChild_lt();
		case 1: return this.getChild_ts();
		case 2: return this.getChild_gt();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored field without demanding it, so the result may be the constructor's
		// value or one already replaced by a getter.
		switch (index) {
		case 0: return this.child_lt;
		case 1: return this.child_ts;
		case 2: return this.child_gt;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 3;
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
		throw new SilverInternalError("Production silver:definition:type:syntax:botlSome erroneously claimed to forward");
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
		return "silver:definition:type:syntax:botlSome";
	}
	/**
	 * Demands each child and unifies its runtime type with the declared child type, in the order
	 * lt, ts, gt; the first mismatch or error stops the check and is rewrapped in a TraceException
	 * naming that child. Only when all three succeed is the production's own type returned.
	 */
	@Override
	public final BaseTypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:LT_t"), Reflection.getType(getChild_lt()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'lt' of production 'silver:definition:type:syntax:botlSome'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:type:syntax:TypeExprs", new TypeRep[0]), Reflection.getType(getChild_ts()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'ts' of production 'silver:definition:type:syntax:botlSome'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:GT_t"), Reflection.getType(getChild_gt()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'gt' of production 'silver:definition:type:syntax:botlSome'", e);
		}
		return new BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new TypeRep[0]);
	}
	/**
	 * Left empty: this method registers no synthesized equations for this production.
	 */
	static void initProductionAttributeDefinitions() {
	}
	public static PbotlSome reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);
		final TypeRep givenType = new BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new TypeRep[0]);
		// A result type that cannot be unified with BracketedOptTypeExprs is rejected before the
		// children are looked at.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:type:syntax:botlSome AST.");
		}
		// Exactly three child ASTs are required; the reads of childASTs[0] to childASTs[2] below
		// depend on this check.
		if(childASTs.length != 3) {
			throw new SilverError("Production silver:definition:type:syntax:botlSome expected 3 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {"core:location"};
		// Arrays.equals demands the single name core:location with nothing before or after it,
		// which also makes annotationASTs[0] below a valid index.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:definition:type:syntax:botlSome expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_lt = null;
		Object c_ts = null;
		Object c_gt = null;
		Object a_core_location = null;
		// Children are reified left to right with their declared types and the annotation last;
		// the first failure stops the method, and the trace exception records the child name, the
		// child count 3 and its index, for example ts at index 1.
		try {
			c_lt = Reflection.reify(new BaseTypeRep("silver:definition:core:LT_t"), childASTs[0]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:definition:type:syntax:botlSome", "lt", 3, 0, e);
		}
		try {
			c_ts = Reflection.reify(new BaseTypeRep("silver:definition:type:syntax:TypeExprs", new TypeRep[0]), childASTs[1]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:definition:type:syntax:botlSome", "ts", 3, 1, e);
		}
		try {
			c_gt = Reflection.reify(new BaseTypeRep("silver:definition:core:GT_t"), childASTs[2]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:definition:type:syntax:botlSome", "gt", 3, 2, e);
		}
		try {
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch(final SilverException e) {
			throw new AnnotationReifyTraceException("silver:definition:type:syntax:botlSome", "core:location", e);
		}
		return new PbotlSome(c_lt, c_ts, c_gt, a_core_location);
	}
	public static final class Factory extends NodeFactory<NBracketedOptTypeExprs> {
		@Override
		public final NBracketedOptTypeExprs invoke(final Object[] children, final Object[] annotations) {
			// Children are taken by position, so the array must hold lt, ts and gt at indices 0, 1
			// and 2; only annotations[0] is read.
			return new PbotlSome(children[0], children[1], children[2], annotations[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("silver:definition:core:LT_t"), new BaseTypeRep("silver:definition:type:syntax:TypeExprs", new TypeRep[0]), new BaseTypeRep("silver:definition:core:GT_t") }, new String[] { "core:location" }, new TypeRep[] { new BaseTypeRep("core:Location", new TypeRep[0]) });
		}
		@Override
		public final String toString() {
			return "silver:definition:type:syntax:botlSome";
		}
	}
	public static final NodeFactory<NBracketedOptTypeExprs> factory = new Factory();
}
