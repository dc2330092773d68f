/*
 * Implements a braced statement block production with three children, the left brace token, the
 * statements and the right brace token, plus a required core:location annotation handed to the
 * superclass. Children may be stored undemanded and are resolved through the typed getters, which
 * getChild uses and getChildLazy bypasses. Attribute tables are static arrays shared by every
 * instance. reify rebuilds a node from reflected ASTs in a fixed order: result type, child count,
 * annotation names, each child, then the location. Factory builds one straight from argument
 * arrays.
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
 * A block of statements in action code.
 * Signature: silver:definition:core:ProductionStmt ::= _G_2::silver:definition:core:LCurly_t stmts::silver:definition:core:ProductionStmts _G_0::silver:definition:core:RCurly_t
 */
public final class PblockStmt extends silver.definition.core.NProductionStmt {
	/**
	 * Child indices; getChild, getChildLazy, reify and Factory all assume this order of left
	 * brace, statements, right brace.
	 */
	public static final int i__G_2 = 0;
	public static final int i_stmts = 1;
	public static final int i__G_0 = 2;
	public static final Class<?>[] childTypes = {silver.definition.core.TLCurly_t.class, silver.definition.core.NProductionStmts.class, silver.definition.core.TRCurly_t.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_modification_copper_blockStmt;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.definition.core.NProductionStmt.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.definition.core.NProductionStmt.num_syn_attrs];
	/**
	 * Only slot 1 gets an array in the static block; slots 0 and 2, for the brace tokens, stay
	 * null, so getChildInheritedAttributes(0) or (2) returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/**
	 * No inner arrays are allocated in this class, so every entry starts null.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[1] = new Lazy[silver.definition.core.NProductionStmts.num_inh_attrs];
	}

	private Object child__G_2;
	private Object child_stmts;
	private Object child__G_0;

	public PblockStmt(final Object c__G_2, final Object c_stmts, final Object c__G_0, final Object a_core_location) {
		// The location goes to the superclass constructor; this class stores only the three
		// children.
		super(a_core_location);
		this.child__G_2 = c__G_2;
		this.child_stmts = c_stmts;
		this.child__G_0 = c__G_0;
	}

	public final silver.definition.core.TLCurly_t getChild__G_2() {
		// Each typed getter writes the demanded value back to its field, so getChildLazy later
		// returns the resolved child; a value of the wrong class fails the cast with
		// ClassCastException.
		return (silver.definition.core.TLCurly_t) (this.child__G_2 = Util.demand(this.child__G_2));
	}
	public final silver.definition.core.NProductionStmts getChild_stmts() {
		return (silver.definition.core.NProductionStmts) (this.child_stmts = Util.demand(this.child_stmts));
	}
	public final silver.definition.core.TRCurly_t getChild__G_0() {
		return (silver.definition.core.TRCurly_t) (this.child__G_0 = Util.demand(this.child__G_0));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild__G_2();
			case 1: return getChild_stmts();
			case 2: return getChild__G_0();
			// Indices outside 0 to 2 give null instead of throwing.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_2;
			case 1: return this.child_stmts;
			case 2: return this.child__G_0;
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
		// hasForward returns false, and this method throws on every call.
		throw new SilverInternalError("Production silver:modification:copper:blockStmt erroneously claimed to forward");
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
	public String getName() { return "silver:modification:copper:blockStmt"; }

	@Override
	public final BaseTypeRep getType() {
		try {
			// Children are forced and checked in order, and the first failure ends the method. For
			// example, if the stmts check fails, the right brace is never demanded.
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:LCurly_t"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			// Wraps a SilverException from this child's check with the child's name, so the trace
			// shows which of the three failed.
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:modification:copper:blockStmt'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:ProductionStmts", new TypeRep[0]), Reflection.getType(getChild_stmts()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'stmts' of production 'silver:modification:copper:blockStmt'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:RCurly_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:modification:copper:blockStmt'", e);
		}
		return new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
	}

	public static PblockStmt reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		// A requested type that cannot unify with ProductionStmt is rejected before the children
		// are counted.
		final TypeRep givenType = new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:modification:copper:blockStmt AST.");
		}
		// Exactly three child ASTs are required; for example, two gives a SilverError ending
		// "expected 3 child(ren), but got 2."
		if(childASTs.length != 3) {
			throw new SilverError("Production silver:modification:copper:blockStmt expected 3 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {"core:location"};
		// Arrays.equals needs exactly the list {core:location}, so no annotations, an extra one or
		// a different name all throw.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:modification:copper:blockStmt expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c__G_2 = null;
		try {
			c__G_2 = Reflection.reify(new BaseTypeRep("silver:definition:core:LCurly_t"), childASTs[0]);
		} catch(final SilverException e) {
			// Arguments are the production, the child name, the child count 3 and the failing
			// index; the stmts and right brace handlers pass indices 1 and 2.
			throw new ChildReifyTraceException("silver:modification:copper:blockStmt", "_G_2", 3, 0, e);
		}
		Object c_stmts = null;
		try {
			c_stmts = Reflection.reify(new BaseTypeRep("silver:definition:core:ProductionStmts", new TypeRep[0]), childASTs[1]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:copper:blockStmt", "stmts", 3, 1, e);
		}
		Object c__G_0 = null;
		try {
			c__G_0 = Reflection.reify(new BaseTypeRep("silver:definition:core:RCurly_t"), childASTs[2]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:copper:blockStmt", "_G_0", 3, 2, e);
		}
		Object a_core_location = null;
		try {
			// Reads annotationASTs[0] without a length check of its own; the name check guarantees
			// one name, and only the assertion ties that to the AST count.
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch(final SilverException e) {
			throw new AnnotationReifyTraceException("silver:modification:copper:blockStmt", "core:location", e);
		}
		return new PblockStmt(c__G_2, c_stmts, c__G_0, a_core_location);
	}

	public static final NodeFactory<silver.definition.core.NProductionStmt> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.definition.core.NProductionStmt> {
		@Override
		public final silver.definition.core.NProductionStmt invoke(final Object[] children, final Object[] annotations) {
			// Maps children[0..2] and annotations[0] straight to the constructor with no type or
			// count checks; shorter arrays throw ArrayIndexOutOfBoundsException.
			return new PblockStmt(children[0], children[1], children[2], annotations[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Lists the three child types in constructor order and core:location as the single
			// annotation, of type core:Location, matching what reify checks.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:definition:core:LCurly_t"), new BaseTypeRep("silver:definition:core:ProductionStmts", new TypeRep[0]), new BaseTypeRep("silver:definition:core:RCurly_t")}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
		}
		@Override
		public final String toString() {
			return "silver:modification:copper:blockStmt";
		}
	}
}
