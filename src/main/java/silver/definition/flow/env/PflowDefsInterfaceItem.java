/*
 * Represents an interface item that holds one child, a list of FlowDef values per getType, and
 * adds that list as the base of the maybeFlowDefs collection attribute. The attribute tables are
 * static arrays indexed by positions from Init and shared by every instance.
 * initProductionAttributeDefinitions fills the maybeFlowDefs slot, and getSynthesized and the
 * other getters read those tables. Nodes are built by the constructor, by Factory.invoke, or by
 * reify, which validates a reflected AST before constructing one.
 */
package silver.definition.flow.env;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.Pjust;
import core.reflect.NAST;

import java.util.Arrays;

import silver.driver.util.NInterfaceItem;

public final class PflowDefsInterfaceItem extends NInterfaceItem  {
	public static final int i_val = 0;
	public static final Class<?>[] childTypes = new Class<?>[] {DecoratedNode.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_env_flowDefsInterfaceItem;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NInterfaceItem.num_inh_attrs];
	/**
	 * These tables are indexed by InterfaceItem's attribute positions and are static, so a slot
	 * set once serves every node of this production; slots start as null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NInterfaceItem.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	// Constructor
	public PflowDefsInterfaceItem(
		 final Object val
	) {
		super();
		this.val = val;
	}
	
	
	// Children
	
	private Object val;
	/**
	 * Forces the stored child and writes the result back into val; the cast requires the child to
	 * be a ConsCell list.
	 */
	public final ConsCell getChild_val() {return (ConsCell)(val = Util.demand(val));}
	
	// Access for reflection/rewriting
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_val();
			default: return null;
		}
	}
	/**
	 * Unlike getChild, this returns the child without forcing it; any index other than 0 yields
	 * null.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.val;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	
	// Synthesized attributes
	public Lazy getSynthesized(final int index) {
		// Reads the shared static table through this; a slot that
		// initProductionAttributeDefinitions never filled comes back null.
		return this.synthesizedAttributes[index];
	}
	// Local inherited attributes
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	// Children inherited attributes
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	// Forwarding
	public boolean hasForward() {
		// This production does not forward, so evalForward is not meant to be reached and throws
		// if it is.
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:definition:flow:env:flowDefsInterfaceItem erroneously claimed to forward");
	}
	
	// Forward inherited attributes
	public Lazy  getForwardInheritedAttributes(final int index) {
		return this.forwardInheritedAttributes[index];
	}
	
	// Local attributes
	public Lazy getLocal(final int key) {
		return PflowDefsInterfaceItem.localAttributes[key];
	}
	
	// Access for reflection
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return PflowDefsInterfaceItem.occurs_local[index];
	}
	public String getName() {
		return "silver:definition:flow:env:flowDefsInterfaceItem";
	}
	
	/**
	 * Forces val and unifies its runtime type with [FlowDef]; a mismatch or any SilverException
	 * along the way becomes a TraceException naming child 'val', and on success the result is
	 * always InterfaceItem.
	 */
	public final BaseTypeRep getType() {
		try {
			if(!TypeRep.unify(new ListTypeRep(new BaseTypeRep("silver:definition:flow:ast:FlowDef", new TypeRep[0])),
					  Reflection.getType(getChild_val()))) {
				
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException __cause) {
			throw new TraceException("While constructing type of child 'val' of production 'silver:definition:flow:env:flowDefsInterfaceItem'", __cause);
		}
		return new BaseTypeRep("silver:driver:util:InterfaceItem", new TypeRep[0]);
	}
	
	// Sets the base value of the maybeFlowDefs collection attribute for this production
	static void initProductionAttributeDefinitions() {
		// The collection attribute is created only when the slot is empty, so an already installed
		// CAmaybeFlowDefs is kept and only its base is set.
		if (synthesizedAttributes[Init.silver_definition_flow_env_maybeFlowDefs__ON__silver_driver_util_InterfaceItem] == null) {
			synthesizedAttributes[Init.silver_definition_flow_env_maybeFlowDefs__ON__silver_driver_util_InterfaceItem] = new CAmaybeFlowDefs(Init.silver_definition_flow_env_maybeFlowDefs__ON__silver_driver_util_InterfaceItem);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_definition_flow_env_maybeFlowDefs__ON__silver_driver_util_InterfaceItem]).setBase(
		new Lazy() {
			// The child is passed to Pjust as obtained from childAsIsLazy(0), so the list is
			// wrapped without being evaluated here.
			public final Object eval(final DecoratedNode context) {
				return new Pjust(context.childAsIsLazy(0));
			}
		});
	}
	
	// Reify support
	public static PflowDefsInterfaceItem reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// This length check runs only when Java assertions are enabled.
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:driver:util:InterfaceItem", new TypeRep[0]);
		// Rejects an AST whose requested result type cannot unify with InterfaceItem before
		// looking at any child.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() +
				" production silver:definition:flow:env:flowDefsInterfaceItem AST.");
		}
		// For example, an AST with 2 children fails with "expected 1 child(ren), but got 2."
		if (childASTs.length != 1) {
			throw new SilverError("Production silver:definition:flow:env:flowDefsInterfaceItem expected 1 child(ren), but got " + childASTs.length + ".");
		}
		String[] expectedAnnotationNames = {};
		// The expected name list is empty, so any annotation at all is rejected.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:definition:flow:env:flowDefsInterfaceItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object val = null;
		try {
			// A reification failure is wrapped with the production name, child name 'val', child
			// count 1 and child index 0.
			val = Reflection.reify(new ListTypeRep(new BaseTypeRep("silver:definition:flow:ast:FlowDef", new TypeRep[0])), childASTs[0]);
		} catch(SilverException __cause) {
			throw new ChildReifyTraceException("silver:definition:flow:env:flowDefsInterfaceItem", "val", 1, 0, __cause);
		}
		return new PflowDefsInterfaceItem(val);}
	public static final NodeFactory<NInterfaceItem> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NInterfaceItem> {
		public Factory() { super(); }
		// I can't help but call invoke, invoke!
		public final NInterfaceItem invoke(final Object[] children, final Object[] annotations) {
			return new silver.definition.flow.env.PflowDefsInterfaceItem(
				children[0]
);		}
		/**
		 * Describes the production as a function from [FlowDef] to InterfaceItem with no named
		 * parameters.
		 */
		public final FunctionTypeRep getType() {return new FunctionTypeRep(
			new BaseTypeRep("silver:driver:util:InterfaceItem", new TypeRep[0]),
			
			new TypeRep[] {
				
				new ListTypeRep(new BaseTypeRep("silver:definition:flow:ast:FlowDef", new TypeRep[0]))
			}, new String[] { }, new TypeRep[] { });}
		public final String toString() { return "silver:definition:flow:env:flowDefsInterfaceItem"; }
	}
	
}
