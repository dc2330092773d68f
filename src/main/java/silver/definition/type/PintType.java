package silver.definition.type;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import core.reflect.NAST;

import java.util.Arrays;

/**
 * Production intType of Type: the primitive type Integer. It has no children and no free type
 * variables.
 */
public final class PintType extends NType {
	/**
	 * No children: childTypes is empty and childInheritedAttributes has zero rows.
	 */
	public static final Class<?>[] childTypes = {  };
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_type_intType;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NType.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NType.num_syn_attrs];
	/**
	 * Zero rows, so getChildInheritedAttributes throws for every key.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public PintType() {
		super();
	}
	@Override
	public Object getChild(final int index) {
		// Every index gives null, because this production has no children.
		switch (index) {
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 0;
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
		throw new SilverInternalError("Production silver:definition:type:intType erroneously claimed to forward");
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
		return "silver:definition:type:intType";
	}
	@Override
	public final BaseTypeRep getType() {
		return new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]);
	}
	static void initProductionAttributeDefinitions() {
		// Integer contains no type variables, so freeVariables is nil. This is the only attribute
		// set in this method.
		synthesizedAttributes[Init.silver_definition_type_freeVariables__ON__silver_definition_type_Type] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
	}
	/**
	 * All three checks must pass: the result type unifies with Type, there are 0 children, and
	 * there are no annotations. Otherwise a SilverError names this production.
	 */
	public static PintType reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);
		final TypeRep givenType = new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:type:intType AST.");
		}
		if(childASTs.length != 0) {
			throw new SilverError("Production silver:definition:type:intType expected 0 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {};
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:definition:type:intType expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		return new PintType();
	}
	public static final class Factory extends NodeFactory<NType> {
		@Override
		public final NType invoke(final Object[] children, final Object[] annotations) {
			// Arguments are ignored, and a new node is returned on each call.
			return new PintType();
		}
		@Override
		public final FunctionTypeRep getType() {
			// A constructor with no parameters and no annotations, returning Type.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), new TypeRep[] {  }, new String[] {  }, new TypeRep[] {  });
		}
		@Override
		public final String toString() {
			return "silver:definition:type:intType";
		}
	}
	public static final NodeFactory<NType> factory = new Factory();
}
