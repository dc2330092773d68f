/*
 * Represents one interface item node whose single child is a list of strings held lazily, and
 * connects that child to the node runtime's child, attribute, typing and reflection hooks. The
 * child starts as whatever value or thunk the constructor received. getChild_val forces it on
 * first typed access and stores the result back. Attribute tables are static and shared by every
 * instance, and initProductionAttributeDefinitions fills the collection attribute's base so that
 * it wraps the raw child in a just value. reify rebuilds a node from an AST after checking its
 * type, arity and annotations, while the nested factory builds nodes directly from argument
 * arrays.
 */
package silver.driver.util;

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
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

public final class PallDepsInterfaceItem extends NInterfaceItem  {

	/**
	 * Holds either an unforced thunk or the already forced list; getChildLazy hands it out in
	 * whichever state it is currently in.
	 */
	private Object child_val;

	public final ConsCell getChild_val() {
		// Storing the demanded value back means later calls return the forced list without
		// evaluating it again.
		child_val = Util.demand(child_val);
		return (ConsCell)child_val;
	}

	public PallDepsInterfaceItem(final Object c_val) {
		super();
		this.child_val = c_val;
	}

	@Override
	public Object getChild(final int i) {
		switch(i) {
		// Index 0 is the only child, so any other index yields null rather than an exception.
		case i_val: return getChild_val();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
		case i_val: return child_val;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int i){
		// Looks up a static table shared by all instances, so the result depends on what
		// initProductionAttributeDefinitions has installed.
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
		// hasForward returns false, so reaching this method means a caller ignored that answer.
		throw new common.exceptions.SilverInternalError("Production silver:driver:util:allDepsInterfaceItem erroneously claimed to forward");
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
		return "silver:driver:util:allDepsInterfaceItem";
	}
	@Override
	public final BaseTypeRep getType() {
		try {
			// Forces the child and unifies its reflected type with a list of String; a failure
			// here or inside unification is rethrown as a TraceException naming child 'val'.
			if(!TypeRep.unify(new ListTypeRep(new BaseTypeRep("String")), Reflection.getType(getChild_val()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'val' of production 'silver:driver:util:allDepsInterfaceItem'", e);
		}
		return new BaseTypeRep("silver:driver:util:InterfaceItem", new TypeRep[]{});
	}

	public static final int i_val = 0;

	public static final Class<?> [] childTypes = new Class<?> [] {

		DecoratedNode.class,

	};

	public static final int num_local_attrs = Init.count_local__ON__silver_driver_util_allDepsInterfaceItem;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Has one row because the node has exactly one child.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static final void initProductionAttributeDefinitions(){
		// Creates the collection attribute only when the slot is empty, so repeated calls keep the
		// same object, although setBase below runs on every call.
		if( synthesizedAttributes[Init.silver_driver_util_maybeAllGrammarDependencies__ON__silver_driver_util_InterfaceItem] == null ){
			synthesizedAttributes[Init.silver_driver_util_maybeAllGrammarDependencies__ON__silver_driver_util_InterfaceItem] = new CAmaybeAllGrammarDependencies(Init.silver_driver_util_maybeAllGrammarDependencies__ON__silver_driver_util_InterfaceItem);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_driver_util_maybeAllGrammarDependencies__ON__silver_driver_util_InterfaceItem]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// childAsIsLazy(0) passes the child unforced, so the just value wraps the list
				// without evaluating it.
				return new core.Pjust(context.childAsIsLazy(0));
			}
		});
	}
	public static PallDepsInterfaceItem reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:driver:util:InterfaceItem", new TypeRep []{});
		// Checks run in a fixed order: result type, then child count, then annotations, and only
		// then reification of the child. For example, two child ASTs fail before any child is
		// reified.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:driver:util:allDepsInterfaceItem" + " AST.");
		}
		if(childASTs.length != 1) {
			throw new common.exceptions.SilverError("Production " + "silver:driver:util:allDepsInterfaceItem" + " expected 1 child(ren), but got " + childASTs.length + ".");
		}
		final String[] annotationsExpected = {};
		// The expected list is empty, so any supplied annotation name makes the arrays unequal and
		// raises an error.
		if(!java.util.Arrays.equals(annotationNames, annotationsExpected)) {
			throw new common.exceptions.SilverError("Production " + "silver:driver:util:allDepsInterfaceItem" + " expected " + common.Util.namesToString(annotationsExpected, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_val = null;
		try {
			// Reifies the single child AST as a list of String; a failure is wrapped with the
			// production and child name for tracing.
			c_val = Reflection.reify(new ListTypeRep(new BaseTypeRep("String")), childASTs[0]);
		} catch (SilverException f1) {
			throw new ChildReifyTraceException("silver:driver:util:allDepsInterfaceItem", "val", 1, 0, f1);
		}

		return new PallDepsInterfaceItem(c_val);
	}

	public static final NodeFactory<NInterfaceItem> factory = new Factory();

	public static final class Factory extends NodeFactory<NInterfaceItem> {
		@Override
		public final NInterfaceItem invoke(final Object[] child, final Object[] annotations) {
			// Passes child[0] through unforced and ignores the annotations array, because the
			// production declares none.
			return new PallDepsInterfaceItem(child[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Describes one positional parameter, a list of String, with no annotations and an
			// InterfaceItem result, matching the check that reify applies.
			return new FunctionTypeRep(new BaseTypeRep("silver:driver:util:InterfaceItem", new TypeRep[]{}), new TypeRep[]{new ListTypeRep(new BaseTypeRep("String"))}, new String[] {}, new TypeRep[] {});
		}
		@Override
		public final String toString() {
			return "silver:driver:util:allDepsInterfaceItem";
		}
	}

}
