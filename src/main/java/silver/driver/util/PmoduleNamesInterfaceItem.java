/*
 * Defines a tree node that holds one child, a list of strings, and produces an InterfaceItem. It
 * keeps that child unevaluated until first read. Its only attribute rule gives the
 * maybeModuleNames collection attribute a base value of just(child 0). Such nodes are built in one
 * of two ways: from already-built children through the Factory, or from reflected ASTs through
 * reify, which checks the type, child count and annotations before reifying the child.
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
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.Pjust;
import core.reflect.NAST;

import java.util.Arrays;

/**
 * Production silver:driver:util:moduleNamesInterfaceItem
 */
public final class PmoduleNamesInterfaceItem extends NInterfaceItem {
  /**
   * Index of the single child; getChild and getChildLazy answer only for this value and return
   * null for any other.
   */
  public static final int i_val = 0;
	
	
	public static final Class<?>[] childTypes = {DecoratedNode.class};
	
	/**
	 * These tables are static, so every instance shares them; they are indexed by the Init
	 * constants and filled in by initProductionAttributeDefinitions.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_driver_util_moduleNamesInterfaceItem;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NInterfaceItem.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NInterfaceItem.num_syn_attrs];
	/**
	 * One row, because the production has exactly one child.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	
	/**
	 * Holds either an unevaluated value or, after getChild_val, the demanded result.
	 */
	private Object child_val;
	
	public PmoduleNamesInterfaceItem(final Object c_val) {
		super();
		this.child_val = c_val;
	}

	public final ConsCell getChild_val() {
		// Writes the demanded value back into the field, so the value is demanded on the first
		// call and the stored result is reused after that.
		return (ConsCell) (this.child_val = Util.demand(this.child_val));
	}
	
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_val();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the stored value without demanding it, unlike getChild.
			case 0: return child_val;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	
	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	
	@Override
	public boolean hasForward() {
		return false;
	}
	
	@Override
	public Node evalForward(final DecoratedNode context) {
		// hasForward is false, so reaching this method means the caller broke that contract.
		throw new SilverInternalError("Production silver:driver:util:moduleNamesInterfaceItem erroneously claimed to forward");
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
	public String getName() { return "silver:driver:util:moduleNamesInterfaceItem"; }
	
	@Override
	public final BaseTypeRep getType() {
		try {
			// Demands the child and unifies its reflected type with List<String>; for example, a
			// list of integers fails unification and throws.
			if (!TypeRep.unify(new ListTypeRep(new BaseTypeRep("String")), Reflection.getType(this.getChild_val()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException s) {
			// Any SilverException raised while checking the child is rethrown with the production
			// and child name attached.
			throw new TraceException("While constructing type of child 'val' of production 'silver:driver:util:moduleNamesInterfaceItem'", s);
		}
		return new BaseTypeRep("silver:driver:util:InterfaceItem", new TypeRep[] {});
	}
	
	static void initProductionAttributeDefinitions() {
		// Creates the collection attribute object only if the slot is still empty; a repeated call
		// reuses it.
		if(null == synthesizedAttributes[Init.silver_driver_util_maybeModuleNames__ON__silver_driver_util_InterfaceItem]) {
			synthesizedAttributes[Init.silver_driver_util_maybeModuleNames__ON__silver_driver_util_InterfaceItem] = new CAmaybeModuleNames(Init.silver_driver_util_maybeModuleNames__ON__silver_driver_util_InterfaceItem);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_driver_util_maybeModuleNames__ON__silver_driver_util_InterfaceItem]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new Pjust(context.childAsIsLazy(0));
			}
		});
	}
	
	public static PmoduleNamesInterfaceItem reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);
		TypeRep givenType = new BaseTypeRep("silver:driver:util:InterfaceItem", new TypeRep[] {});
		// The caller's expected type must unify with InterfaceItem before any child is touched.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:driver:util:moduleNamesInterfaceItem AST.");
		}
		if (childASTs.length != 1) {
			throw new SilverError("Production silver:driver:util:moduleNamesInterfaceItem expected 1 child(ren), but got " + childASTs.length + ".");
		}
		String[] expectedAnnotationNames = new String[] {};
		// No annotations are accepted, so any non-empty name array fails here.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:driver:util:moduleNamesInterfaceItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		
		Object c_val = null;
		try {
			// The single child AST is reified as a List<String>; a failure is rethrown with the
			// production and child named.
			c_val = Reflection.reify(new ListTypeRep(new BaseTypeRep("String")), childASTs[0]);
		} catch (SilverException s) {
			throw new ChildReifyTraceException("silver:driver:util:moduleNamesInterfaceItem", "val", 1, 0, s);
		}
		
		return new PmoduleNamesInterfaceItem(c_val);
	}
	
	public static final NodeFactory<NInterfaceItem> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NInterfaceItem> {
		public final NInterfaceItem invoke(final Object[] children, final Object[] annotations) {
			// Takes children[0] as given, without demanding it; the annotations array is ignored.
			return new PmoduleNamesInterfaceItem(children[0]);
		}
		public final FunctionTypeRep getType() {
			// The constructor type: one List<String> parameter, no annotations, and an
			// InterfaceItem result.
			return new FunctionTypeRep(new BaseTypeRep("silver:driver:util:InterfaceItem", new TypeRep[] {}), new TypeRep[] {new ListTypeRep(new BaseTypeRep("String"))}, new String[] {}, new TypeRep[] {});
		}
		public final String toString() { return "silver:driver:util:moduleNamesInterfaceItem"; }
	}
}
