/*
 * Defines the leaf node of InterfaceItems, which has no children. Its one attribute rule sets the
 * base of the interfaceErrors collection attribute to a one-element list holding the message
 * "Missing all items". Instances are made by the Factory or by reify. reify accepts only a
 * matching result type, zero child ASTs and no annotations. Attribute tables are static and shared
 * by every instance.
 */
package silver.driver.util;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import core.Pcons;
import core.reflect.NAST;

import java.util.Arrays;

/**
 * Production silver:driver:util:nilInterfaceItem
 */
public final class PnilInterfaceItem extends NInterfaceItems {
	
	
	/**
	 * Empty, matching getNumberOfChildren returning 0.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {};
	
	public static final int num_local_attrs = Init.count_local__ON__silver_driver_util_nilInterfaceItem;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NInterfaceItems.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NInterfaceItems.num_syn_attrs];
	/**
	 * Zero rows, so getChildInheritedAttributes throws ArrayIndexOutOfBoundsException for every
	 * key.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	@Override
	public Object getChild(final int index) {
		switch(index) {
			// No child exists, so every index yields null.
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// As with getChild, every index yields null; there is no unevaluated child to return.
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 0;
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
		// hasForward is false, so a call here means the caller ignored that answer.
		throw new SilverInternalError("Production silver:driver:util:nilInterfaceItem erroneously claimed to forward");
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
	public String getName() { return "silver:driver:util:nilInterfaceItem"; }
	
	@Override
	public final BaseTypeRep getType() {
		// The type is fixed and needs no check, since there is no child to unify.
		return new BaseTypeRep("silver:driver:util:InterfaceItems", new TypeRep[] {});
	}
	
	static void initProductionAttributeDefinitions() {
		// Creates the collection attribute object only when its slot is empty, so repeated
		// initialisation reuses it.
		if(null == synthesizedAttributes[Init.silver_driver_util_interfaceErrors__ON__silver_driver_util_InterfaceItems]) {
			synthesizedAttributes[Init.silver_driver_util_interfaceErrors__ON__silver_driver_util_InterfaceItems] = new CAinterfaceErrors(Init.silver_driver_util_interfaceErrors__ON__silver_driver_util_InterfaceItems);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_driver_util_interfaceErrors__ON__silver_driver_util_InterfaceItems]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Builds a new list holding the single message each time a decorated node
				// evaluates the attribute.
				return Pcons.invoke(new StringCatter("Missing all items"), ConsCell.nil);
			}
		});
	}
	
	public static PnilInterfaceItem reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);
		TypeRep givenType = new BaseTypeRep("silver:driver:util:InterfaceItems", new TypeRep[] {});
		// Fails before the child-count check if the expected type does not unify with
		// InterfaceItems.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:driver:util:nilInterfaceItem AST.");
		}
		// Any child AST is an error; for example, one child gives "expected 0 child(ren), but got
		// 1."
		if (childASTs.length != 0) {
			throw new SilverError("Production silver:driver:util:nilInterfaceItem expected 0 child(ren), but got " + childASTs.length + ".");
		}
		String[] expectedAnnotationNames = new String[] {};
		// Accepts only an empty annotation-name array.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:driver:util:nilInterfaceItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		
		return new PnilInterfaceItem();
	}
	
	public static final NodeFactory<NInterfaceItems> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NInterfaceItems> {
		public final NInterfaceItems invoke(final Object[] children, final Object[] annotations) {
			// Ignores both arrays and always returns a new childless node.
			return new PnilInterfaceItem();
		}
		public final FunctionTypeRep getType() {
			// A constructor type with no parameters, no annotations and an InterfaceItems result.
			return new FunctionTypeRep(new BaseTypeRep("silver:driver:util:InterfaceItems", new TypeRep[] {}), new TypeRep[] {}, new String[] {}, new TypeRep[] {});
		}
		public final String toString() { return "silver:driver:util:nilInterfaceItem"; }
	}
}
