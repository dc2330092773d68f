/*
 * Represents a type scheme as a node with two children: a list of bound type variables and the
 * body Type. Both children stay unevaluated until a getter forces them through Util.demand. The
 * static attribute tables are shared across instances, and initProductionAttributeDefinitions
 * fills one of them: boundVars returns the bound list as it is. getType checks both children
 * against their declared types, reify rebuilds the node from an AST after checking the result
 * type, the child count and the annotations, and Factory builds it from a children array without
 * checks.
 */
package silver.definition.type;

import common.BaseTypeRep;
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

import core.reflect.NAST;

import java.util.Arrays;

/**
 * Production polyType of PolyType: the type ty with the type variables bound that it binds.
 */
public final class PpolyType extends NPolyType {
	/**
	 * bound is index 0 and ty is index 1, matching childTypes, getChild and getChildLazy.
	 */
	public static final int i_bound = 0;
	public static final int i_ty = 1;
	/**
	 * The list child is typed as ConsCell at runtime; its element type, TyVar, is checked only in
	 * getType and reify.
	 */
	public static final Class<?>[] childTypes = { ConsCell.class, NType.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_type_polyType;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NPolyType.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NPolyType.num_syn_attrs];
	/**
	 * Only row 1, for the Type body, gets an array. Row 0 is left null because the bound list is a
	 * ConsCell, not a nonterminal.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_bound;
	private Object child_ty;
	public PpolyType(final Object c_bound, final Object c_ty) {
		super();
		this.child_bound = c_bound;
		this.child_ty = c_ty;
	}
	public final ConsCell getChild_bound() {
		// The forced list replaces the thunk in the field, so getChildLazy returns it from then
		// on.
		this.child_bound = Util.demand(this.child_bound);
		return (ConsCell)this.child_bound;
	}
	public final NType getChild_ty() {
		this.child_ty = Util.demand(this.child_ty);
		return (NType)this.child_ty;
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_bound();
		case 1: return this.getChild_ty();
		// Any index beyond 1 gives null.
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.child_bound;
		case 1: return this.child_ty;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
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
		// hasForward is false, so this is reached only if a caller ignores that answer.
		throw new SilverInternalError("Production silver:definition:type:polyType erroneously claimed to forward");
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
		return "silver:definition:type:polyType";
	}
	@Override
	public final BaseTypeRep getType() {
		try {
			if(!TypeRep.unify(new ListTypeRep(new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[0])), Reflection.getType(getChild_bound()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'bound' of production 'silver:definition:type:polyType'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), Reflection.getType(getChild_ty()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'ty' of production 'silver:definition:type:polyType'", e);
		}
		return new BaseTypeRep("silver:definition:type:PolyType", new TypeRep[0]);
	}
	static void initProductionAttributeDefinitions() {
		// The boundVars equation returns child 0 through childAsIs, undecorated, so it yields the
		// same ConsCell that was passed in.
		synthesizedAttributes[Init.silver_definition_type_boundVars__ON__silver_definition_type_PolyType] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return (ConsCell)context.childAsIs(0);
			}
		};
	}
	/**
	 * The result type must unify with PolyType, there must be exactly two child ASTs, and no
	 * annotations are allowed. A single child AST, for instance, fails with "expected 2
	 * child(ren), but got 1.".
	 */
	public static PpolyType reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);
		final TypeRep givenType = new BaseTypeRep("silver:definition:type:PolyType", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:type:polyType AST.");
		}
		if(childASTs.length != 2) {
			throw new SilverError("Production silver:definition:type:polyType expected 2 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {};
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:definition:type:polyType expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_bound = null;
		Object c_ty = null;
		try {
			// The first child AST is reified against a list-of-TyVar type; a failure is rethrown
			// with child index 0 of 2.
			c_bound = Reflection.reify(new ListTypeRep(new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[0])), childASTs[0]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:definition:type:polyType", "bound", 2, 0, e);
		}
		try {
			// The body is reified against Type; a failure is rethrown with child index 1 of 2.
			c_ty = Reflection.reify(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), childASTs[1]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:definition:type:polyType", "ty", 2, 1, e);
		}
		return new PpolyType(c_bound, c_ty);
	}
	public static final class Factory extends NodeFactory<NPolyType> {
		@Override
		public final NPolyType invoke(final Object[] children, final Object[] annotations) {
			// Accepts children[0] and children[1] as given, without forcing or type checks;
			// annotations are not read.
			return new PpolyType(children[0], children[1]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Declares ([TyVar], Type) to PolyType.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:type:PolyType", new TypeRep[0]), new TypeRep[] { new ListTypeRep(new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[0])), new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]) }, new String[] {  }, new TypeRep[] {  });
		}
		@Override
		public final String toString() {
			return "silver:definition:type:polyType";
		}
	}
	public static final NodeFactory<NPolyType> factory = new Factory();
}
