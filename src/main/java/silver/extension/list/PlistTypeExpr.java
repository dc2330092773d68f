/*
 * Represents the bracketed list type syntax as a tree node with three children in order: the left
 * bracket terminal _G_2, the element type expression te and the right bracket terminal _G_0, plus
 * a location annotation kept by NTypeExpr. Children are stored unevaluated and forced on first
 * typed access, and the attribute tables are static and shared by every instance. getType, reify
 * and Factory.getType check the same three child types in the same order. The names _G_2 and _G_0
 * do not follow their positions, so code must go by the index constants.
 */
package silver.extension.list;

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
 * Production <code>silver:extension:list:listTypeExpr</code> (top::TypeExpr ::= '[' te::TypeExpr
 * ']'): the list type written "[te]". Its equations are not in this build (see the README).
 */
public final class PlistTypeExpr extends silver.definition.type.syntax.NTypeExpr {

	/**
	 * _G_2 sits at index 0 and _G_0 at index 2; getChild, reify and Factory.invoke all rely on
	 * these positions.
	 */
	public static final int i__G_2 = 0;
	public static final int i_te = 1;
	public static final int i__G_0 = 2;

	/**
	 * Bracket terminals at positions 0 and 2, with the nested TypeExpr at 1.
	 */
	public static final Class<?>[] childTypes = { silver.extension.list.TLSqr_t.class, silver.definition.type.syntax.NTypeExpr.class, silver.extension.list.TRSqr_t.class };

	/**
	 * Fixed at class initialization from Init's counter; the local tables below never grow after
	 * that.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_list_listTypeExpr;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Three slots, but only te at index 1 gets an array below; the terminal slots stay null, so
	 * getChildInheritedAttributes returns null for indices 0 and 2.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	static {
		// Sized to TypeExpr's inherited attribute count so each inherited equation for te can be
		// stored at its attribute index.
		childInheritedAttributes[1] = new Lazy[silver.definition.type.syntax.NTypeExpr.num_inh_attrs];
	}

	private Object child__G_2;
	private Object child_te;
	private Object child__G_0;

	public PlistTypeExpr(final Object c__G_2, final Object c_te, final Object c__G_0, final Object a_core_location) {
		// The location is handed to NTypeExpr, and the children are stored without being
		// evaluated.
		super(a_core_location);
		this.child__G_2 = c__G_2;
		this.child_te = c_te;
		this.child__G_0 = c__G_0;
	}

	public final TLSqr_t getChild__G_2() {
		// Writing the forced value back lets later calls reuse it; the cast throws
		// ClassCastException if the child has another class.
		return (TLSqr_t) (child__G_2 = Util.demand(child__G_2));
	}
	public final silver.definition.type.syntax.NTypeExpr getChild_te() {
		return (silver.definition.type.syntax.NTypeExpr) (child_te = Util.demand(child_te));
	}
	public final TRSqr_t getChild__G_0() {
		return (TRSqr_t) (child__G_0 = Util.demand(child__G_0));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild__G_2();
			case 1: return getChild_te();
			case 2: return getChild__G_0();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored form without forcing, so a child may still be unevaluated.
		switch(index) {
			case 0: return child__G_2;
			case 1: return child_te;
			case 2: return child__G_0;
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

	/**
	 * Always false; evalForward throws if it is called.
	 */
	@Override
	public boolean hasForward() { return false; }

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:extension:list:listTypeExpr erroneously claimed to forward");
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
	public String getName() { return "silver:extension:list:listTypeExpr"; }

	@Override
	public final BaseTypeRep getType() {
		try {
			// Terminal types use the one-argument BaseTypeRep, and the name matches what
			// TLSqr_t.getName returns.
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:list:LSqr_t"), Reflection.getType(getChild__G_2()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:list:listTypeExpr'", e);
		}
		try {
			// Each child is forced and checked in order; a SilverException raised while reflecting
			// or unifying is wrapped in a TraceException that names the child, here te.
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[0]), Reflection.getType(getChild_te()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'te' of production 'silver:extension:list:listTypeExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:list:RSqr_t"), Reflection.getType(getChild__G_0()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:list:listTypeExpr'", e);
		}
		// All three children matched, so the node's type is TypeExpr.
		return new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
	}

	public static PlistTypeExpr reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:list:listTypeExpr AST.");
		// For example, passing only the te AST without the brackets gives "expected 3 child(ren),
		// but got 1."
		if(childASTs.length != 3)
			throw new SilverError("Production silver:extension:list:listTypeExpr expected 3 child(ren), but got " + childASTs.length + ".");
		String[] expectedAnnotationNames = new String[] {"core:location"};
		// The names must be exactly core:location, so annotationASTs[0] below is the location.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:extension:list:listTypeExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		Object c__G_2 = null;
		try {
			// The bracket tokens are also rebuilt from their ASTs, at positions 0 and 2, with the
			// count 3 in any error.
			c__G_2 = Reflection.reify(new BaseTypeRep("silver:extension:list:LSqr_t"), childASTs[0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:list:listTypeExpr", "_G_2", 3, 0, e);
		}
		Object c_te = null;
		try {
			c_te = Reflection.reify(new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[0]), childASTs[1]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:list:listTypeExpr", "te", 3, 1, e);
		}
		Object c__G_0 = null;
		try {
			c__G_0 = Reflection.reify(new BaseTypeRep("silver:extension:list:RSqr_t"), childASTs[2]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:list:listTypeExpr", "_G_0", 3, 2, e);
		}
		Object a_core_location = null;
		try {
			// Rebuilt as a core:Location and handed to the constructor, which passes it to
			// NTypeExpr.
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch(SilverException e) {
			throw new AnnotationReifyTraceException("silver:extension:list:listTypeExpr", "core:location", e);
		}
		return new PlistTypeExpr(c__G_2, c_te, c__G_0, a_core_location);
	}

	public static final NodeFactory<silver.definition.type.syntax.NTypeExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.definition.type.syntax.NTypeExpr> {
		@Override
		public final silver.definition.type.syntax.NTypeExpr invoke(final Object[] children, final Object[] annotations) {
			// Positional: children[0] is _G_2, children[1] is te, children[2] is _G_0 and
			// annotations[0] is the location; no checks are made here.
			return new PlistTypeExpr(children[0], children[1], children[2], annotations[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Function type TypeExpr over LSqr_t, TypeExpr and RSqr_t, with the core:location
			// annotation; it must agree with getType and reify.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[0]),
				new TypeRep[] {new BaseTypeRep("silver:extension:list:LSqr_t"), new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[0]), new BaseTypeRep("silver:extension:list:RSqr_t")}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
		}

		@Override
		public final String toString() { return "silver:extension:list:listTypeExpr"; }
	}
}
