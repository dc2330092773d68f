/*
 * Implements a block-context production with one child, the flow graph g, and with neither
 * annotations nor a forward. The child may be stored undemanded: getChild resolves it through
 * getChild_g, while getChildLazy returns whatever is currently stored. Attribute tables are static
 * arrays shared by all instances and read by index. reify rebuilds a node from reflected ASTs
 * after checking the result type, child count and annotation list, while Factory builds one
 * directly from an argument array.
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
 * The context of parser action code; g is the flow graph of the action.
 * Signature: silver:definition:core:BlockContext ::= g::silver:definition:flow:driver:ProductionGraph
 */
public final class PactionContext extends silver.definition.core.NBlockContext {
	/**
	 * Position of g in the child list; getChild, getChildLazy, reify and Factory all use index 0
	 * for it.
	 */
	public static final int i_g = 0;
	public static final Class<?>[] childTypes = {silver.definition.flow.driver.NProductionGraph.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_modification_copper_actionContext;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.definition.core.NBlockContext.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.definition.core.NBlockContext.num_syn_attrs];
	/**
	 * One slot per child; the static block fills slot 0 with an array sized for the graph's
	 * inherited attributes, so getChildInheritedAttributes(0) does not return null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/**
	 * No inner arrays are allocated in this class, so each entry starts out null.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[0] = new Lazy[silver.definition.flow.driver.NProductionGraph.num_inh_attrs];
	}

	private Object child_g;

	public PactionContext(final Object c_g) {
		// The superclass constructor takes no location, so only the child is kept.
		super();
		this.child_g = c_g;
	}

	public final silver.definition.flow.driver.NProductionGraph getChild_g() {
		// Overwrites the stored child with the demanded value, so getChildLazy returns that value
		// after the first call.
		return (silver.definition.flow.driver.NProductionGraph) (this.child_g = Util.demand(this.child_g));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_g();
			// Any index other than 0 yields null rather than an exception.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_g;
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
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		// hasForward returns false, and this method throws on every call.
		throw new SilverInternalError("Production silver:modification:copper:actionContext erroneously claimed to forward");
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
	public String getName() { return "silver:modification:copper:actionContext"; }

	@Override
	public final BaseTypeRep getType() {
		try {
			// Forces g and requires its runtime type to unify with ProductionGraph; a
			// SilverException raised during the check is rewrapped as a TraceException naming
			// child g.
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:flow:driver:ProductionGraph", new TypeRep[0]), Reflection.getType(getChild_g()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'g' of production 'silver:modification:copper:actionContext'", e);
		}
		return new BaseTypeRep("silver:definition:core:BlockContext", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
	}

	public static PactionContext reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Checked only when assertions are enabled; otherwise mismatched lengths pass this point
		// unnoticed.
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:definition:core:BlockContext", new TypeRep[0]);
		// A requested type that cannot unify with BlockContext is rejected before any child is
		// examined.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:modification:copper:actionContext AST.");
		}
		if(childASTs.length != 1) {
			throw new SilverError("Production silver:modification:copper:actionContext expected 1 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {};
		// The expected list is empty, so any annotation at all, such as a single core:location,
		// makes the arrays differ and throws.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:modification:copper:actionContext expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_g = null;
		try {
			c_g = Reflection.reify(new BaseTypeRep("silver:definition:flow:driver:ProductionGraph", new TypeRep[0]), childASTs[0]);
		} catch(final SilverException e) {
			// Arguments give the production, the child name, the child count 1 and the failing
			// index 0.
			throw new ChildReifyTraceException("silver:modification:copper:actionContext", "g", 1, 0, e);
		}
		// The reified child is stored as returned; getChild_g demands it on first typed access.
		return new PactionContext(c_g);
	}

	public static final NodeFactory<silver.definition.core.NBlockContext> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.definition.core.NBlockContext> {
		@Override
		public final silver.definition.core.NBlockContext invoke(final Object[] children, final Object[] annotations) {
			// Ignores the annotations array and reads only children[0]; an empty children array
			// throws ArrayIndexOutOfBoundsException.
			return new PactionContext(children[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Describes a one-argument function from ProductionGraph to BlockContext, with empty
			// annotation-name and annotation-type arrays matching reify's empty annotation list.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:BlockContext", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:definition:flow:driver:ProductionGraph", new TypeRep[0])}, new String[] {}, new TypeRep[] {});
		}
		@Override
		public final String toString() {
			return "silver:modification:copper:actionContext";
		}
	}
}
