/*
 * Builds and inspects one tree node for a return expression. The node has three children, an Expr,
 * a Boolean and a QName, plus a location annotation that is handed to the superclass. Children are
 * stored as given and demanded on first typed access, and the demanded value is written back into
 * the field. Attribute lookups go through static tables shared by every instance; they are sized
 * from counters when the class is initialized, and initProductionAttributeDefinitions registers
 * nothing into them. The node never forwards. reify rebuilds a node from ASTs after checking the
 * type, child count and annotations, and the nested Factory builds one from positional arrays.
 */
package silver.extension.monad;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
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

/**
 * Production <code>silver:extension:monad:returnExpr</code> (top::Expr ::= e::Expr
 * isUnit::Boolean returnFn::QName): the return of the value e through the function named returnFn
 * (returnUnitExpr gives the unit value and true). What it means and forwards to is not in this
 * build (see the README).
 */
public final class PreturnExpr extends silver.definition.core.NExpr {

	/**
	 * Positions of the children, matching the order in getChild, getChildLazy, childTypes, reify
	 * and the Factory's children array.
	 */
	public static final int i_e = 0;
	public static final int i_isUnit = 1;
	public static final int i_returnFn = 2;

	public static final Class<?>[] childTypes = { silver.definition.core.NExpr.class, Boolean.class, silver.definition.core.NQName.class };

	/**
	 * Read once when this class is initialized, so the local counter must hold its final value by
	 * then. occurs_local, localAttributes and localInheritedAttributes all share this size.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_monad_returnExpr;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * num_inh_attrs and num_syn_attrs are used unqualified and so come from the Expr superclass.
	 * These tables therefore take the same indices as Expr's inherited and synthesized
	 * occurrences.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child. The static block fills only slots 0 and 2, for the Expr and QName
	 * children, so getChildInheritedAttributes(1) for the Boolean child returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	static {
		childInheritedAttributes[0] = new Lazy[silver.definition.core.NExpr.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.definition.core.NQName.num_inh_attrs];
	}

	/**
	 * Each field holds the value or thunk given to the constructor until the first typed getter
	 * call, and after that call it holds the demanded result.
	 */
	private Object child_e;
	private Object child_isUnit;
	private Object child_returnFn;

	public PreturnExpr(final Object c_e, final Object c_isUnit, final Object c_returnFn, final Object a_core_location) {
		super(a_core_location);
		this.child_e = c_e;
		this.child_isUnit = c_isUnit;
		this.child_returnFn = c_returnFn;
	}

	public final silver.definition.core.NExpr getChild_e() {
		// Writing the demanded result back into the field means a second call demands an already
		// evaluated value, and getChildLazy then returns that value too.
		return (silver.definition.core.NExpr) (child_e = Util.demand(child_e));
	}
	public final Boolean getChild_isUnit() {
		return (Boolean) (child_isUnit = Util.demand(child_isUnit));
	}
	public final silver.definition.core.NQName getChild_returnFn() {
		return (silver.definition.core.NQName) (child_returnFn = Util.demand(child_returnFn));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_e();
			case 1: return getChild_isUnit();
			case 2: return getChild_returnFn();
			// Any index other than 0, 1 or 2 gives null rather than throwing.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the field exactly as stored, without demanding it, so callers may receive an
			// unevaluated thunk.
			case 0: return child_e;
			case 1: return child_isUnit;
			case 2: return child_returnFn;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 3; }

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
		// hasForward returns false, so a correct caller never reaches this method.
		throw new SilverInternalError("Production silver:extension:monad:returnExpr erroneously claimed to forward");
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
	public String getName() { return "silver:extension:monad:returnExpr"; }

	@Override
	public final BaseTypeRep getType() {
		try {
			// Demands each child in the order e, isUnit, returnFn and unifies its runtime type
			// with the declared one. A failed unification throws inside the try, and any
			// SilverException raised there is rethrown as a TraceException naming that child. A
			// failure on e therefore stops before isUnit is demanded.
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), Reflection.getType(getChild_e()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:extension:monad:returnExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(getChild_isUnit()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'isUnit' of production 'silver:extension:monad:returnExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]), Reflection.getType(getChild_returnFn()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'returnFn' of production 'silver:extension:monad:returnExpr'", e);
		}
		// The result type is fixed; the unifications above only check the children.
		return new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
	}

	public static PreturnExpr reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// The assert runs only when assertions are enabled. Later code reads annotationASTs[0] by
		// position.
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]);
		// A resultType that does not unify with Expr is rejected before any child is reified.
		if(!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:monad:returnExpr AST.");
		if(childASTs.length != 3)
			throw new SilverError("Production silver:extension:monad:returnExpr expected 3 child(ren), but got " + childASTs.length + ".");
		String[] expectedAnnotationNames = new String[] {"core:location"};
		// Arrays.equals compares both length and order. The names must therefore be exactly the
		// single entry core:location, and an empty array or any extra name fails here.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:extension:monad:returnExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		Object c_e = null;
		try {
			// Children are reified in order. An error in child i is rethrown naming the
			// production, the child, the count 3 and the index i; for example, a bad Boolean AST
			// reports isUnit at index 1.
			c_e = Reflection.reify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), childASTs[0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:monad:returnExpr", "e", 3, 0, e);
		}
		Object c_isUnit = null;
		try {
			c_isUnit = Reflection.reify(new BaseTypeRep("Boolean"), childASTs[1]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:monad:returnExpr", "isUnit", 3, 1, e);
		}
		Object c_returnFn = null;
		try {
			c_returnFn = Reflection.reify(new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]), childASTs[2]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:monad:returnExpr", "returnFn", 3, 2, e);
		}
		Object a_core_location = null;
		try {
			// Reaching this line means annotationNames matched its one expected entry.
			// annotationASTs[0] is then the location AST whenever the two arrays have equal
			// length.
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch(SilverException e) {
			throw new AnnotationReifyTraceException("silver:extension:monad:returnExpr", "core:location", e);
		}
		return new PreturnExpr(c_e, c_isUnit, c_returnFn, a_core_location);
	}

	public static final NodeFactory<silver.definition.core.NExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.definition.core.NExpr> {
		@Override
		public final silver.definition.core.NExpr invoke(final Object[] children, final Object[] annotations) {
			// Performs no count or type checks. children must hold at least three entries in child
			// order, and annotations must hold at least one, the location.
			return new PreturnExpr(children[0], children[1], children[2], annotations[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Describes Expr ::= Expr Boolean QName with the single annotation core:location of
			// type Location. These are the same shapes that reify checks.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]),
				new TypeRep[] {new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), new BaseTypeRep("Boolean"), new BaseTypeRep("silver:definition:core:QName", new TypeRep[0])}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
		}

		@Override
		public final String toString() { return "silver:extension:monad:returnExpr"; }
	}
}
