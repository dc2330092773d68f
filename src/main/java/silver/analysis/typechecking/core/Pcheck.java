/*
 * Defines the production node that pairs two Type values under the TypeCheck nonterminal. Each
 * instance stores its two children as given, possibly as unevaluated thunks, and forces and caches
 * each child on first access through its getter. All instances share the static attribute tables,
 * which are indexed by attribute slot number. A node can be built in two ways: reify checks a
 * reflected AST against the production's shape before building, while the Factory builds directly
 * from an argument array with no checks. getType verifies that both children are Types and then
 * reports TypeCheck.
 */
package silver.analysis.typechecking.core;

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

// top::TypeCheck ::= l::silver:definition:type:Type r::silver:definition:type:Type
/**
 * Checks that the types l and r unify under the substitution given as downSubst.
 */
public final class Pcheck extends NTypeCheck {

	/**
	 * Child positions used by getChild, getChildLazy and the childInheritedAttributes rows: l is 0
	 * and r is 1.
	 */
	public static final int i_l = 0;
	public static final int i_r = 1;

	/**
	 * The child classes, listed in the same order as i_l and i_r.
	 */
	public static final Class<?>[] childTypes = { silver.definition.type.NType.class, silver.definition.type.NType.class };

	/**
	 * This count is read from the grammar's Init counter when the class is loaded. The local
	 * tables below are sized to whatever that counter holds at that moment.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_analysis_typechecking_core_check;
	/**
	 * Qualified names of the locals, indexed by local slot and returned by getNameOfLocalAttr.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * The size comes from num_inh_attrs inherited from NTypeCheck. No forward is ever evaluated
	 * here, because hasForward returns false.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Holds one row per child. The static block below creates each row with one slot per inherited
	 * attribute of NType.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	static {
		childInheritedAttributes[0] = new Lazy[silver.definition.type.NType.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.definition.type.NType.num_inh_attrs];
	}

	/**
	 * Each field holds either the value passed to the constructor or, once its getter has run, the
	 * demanded value that replaced it.
	 */
	private Object child_l;
	private Object child_r;

	public Pcheck(final Object c_l, final Object c_r) {
		super();
		this.child_l = c_l;
		this.child_r = c_r;
	}

	public final silver.definition.type.NType getChild_l() {
		// Storing the demanded value back means later calls do not force the child again. The cast
		// throws ClassCastException if the child is not an NType.
		return (silver.definition.type.NType) (child_l = Util.demand(child_l));
	}
	public final silver.definition.type.NType getChild_r() {
		return (silver.definition.type.NType) (child_r = Util.demand(child_r));
	}

	@Override
	public Object getChild(final int index) {
		// Forces the requested child. An index other than 0 or 1 returns null instead of throwing.
		switch(index) {
			case 0: return getChild_l();
			case 1: return getChild_r();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored object without forcing it. This may be an unevaluated thunk, or the
		// cached value if the getter has already run.
		switch(index) {
			case 0: return child_l;
			case 1: return child_r;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 2; }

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
		// This is reachable only if a caller ignores hasForward, which is false for this
		// production.
		throw new SilverInternalError("Production silver:analysis:typechecking:core:check erroneously claimed to forward");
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
	public String getName() { return "silver:analysis:typechecking:core:check"; }

	/**
	 * Each child's runtime type must unify with the base type Type. A failed unification raises
	 * SilverInternalError, which the catch wraps in a TraceException naming that child. Because l
	 * is checked first, a bad l is reported even when r is also bad.
	 */
	@Override
	public final BaseTypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), Reflection.getType(getChild_l()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'l' of production 'silver:analysis:typechecking:core:check'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), Reflection.getType(getChild_r()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'r' of production 'silver:analysis:typechecking:core:check'", e);
		}
		// Reached only after both checks pass. The result is the TypeCheck base type with no type
		// arguments.
		return new BaseTypeRep("silver:analysis:typechecking:core:TypeCheck", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
	}

	/**
	 * The checks run in a fixed order: the result type, then the child count, then the
	 * annotations, then each child. The first failure stops the build. For example, three child
	 * ASTs raise "expected 2 child(ren), but got 3." before any child is reified.
	 */
	public static Pcheck reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// This assert runs only when the JVM has assertions enabled; otherwise mismatched arrays
		// pass through to the checks below.
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:analysis:typechecking:core:TypeCheck", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:analysis:typechecking:core:check AST.");
		if(childASTs.length != 2)
			throw new SilverError("Production silver:analysis:typechecking:core:check expected 2 child(ren), but got " + childASTs.length + ".");
		String[] expectedAnnotationNames = new String[] {};
		// The expected array is empty, so Arrays.equals succeeds only when no annotation names are
		// given. Any annotation is therefore rejected.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:analysis:typechecking:core:check expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		Object c_l = null;
		// Each child is reified as a Type. A failure is wrapped in ChildReifyTraceException with
		// the production name, the child name, the total of 2 children and the child's index (0
		// here, 1 for r).
		try {
			c_l = Reflection.reify(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), childASTs[0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:analysis:typechecking:core:check", "l", 2, 0, e);
		}
		Object c_r = null;
		try {
			c_r = Reflection.reify(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), childASTs[1]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:analysis:typechecking:core:check", "r", 2, 1, e);
		}
		// The children are already reified values, not thunks, so the getters have nothing left to
		// force.
		return new Pcheck(c_l, c_r);
	}

	/**
	 * A single shared factory instance that builds this production from an argument array.
	 */
	public static final NodeFactory<NTypeCheck> factory = new Factory();

	public static final class Factory extends NodeFactory<NTypeCheck> {
		@Override
		public final NTypeCheck invoke(final Object[] children, final Object[] annotations) {
			// The annotations array is ignored and the children are passed through unforced. There
			// is no count check: an array shorter than 2 throws ArrayIndexOutOfBoundsException,
			// and extra elements are ignored.
			return new Pcheck(children[0], children[1]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// The function type takes two positional Type parameters, has no named parameters, and
			// returns TypeCheck.
			return new FunctionTypeRep(new BaseTypeRep("silver:analysis:typechecking:core:TypeCheck", new TypeRep[0]),
				new TypeRep[] {new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), new BaseTypeRep("silver:definition:type:Type", new TypeRep[0])}, new String[0], new TypeRep[0]);
		}

		@Override
		public final String toString() { return "silver:analysis:typechecking:core:check"; }
	}
}
