/*
 * Represents one parse-tree node for a local attribute declaration statement inside a production
 * body. It has eight children: five terminal tokens and three nonterminal subtrees (a name, a type
 * expression and an operator). The constructor stores children as passed, and each typed getter
 * forces its child and writes the forced value back into the child field. Attribute tables are
 * static arrays shared by every instance, and the node never forwards. Nodes come from the
 * constructor, from the shared Factory, or from reify, which rebuilds a node from a reflected AST
 * after checking its type, child count and annotations.
 */
package silver.modification.collection;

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
 * Declaration of a local collection attribute in a production body (child 4 the type, child 6 the operator).
 * Signature: silver:definition:core:ProductionStmt ::= _G_7::silver:definition:core:Local_kwd _G_6::silver:definition:core:Attribute_kwd a::silver:definition:core:Name _G_4::silver:definition:core:ColonColon_t te::silver:definition:type:syntax:TypeExpr _G_2::silver:definition:core:With_kwd q::silver:modification:collection:NameOrBOperator _G_0::silver:definition:core:Semi_t
 */
public final class PcollectionAttributeDclProd extends silver.definition.core.NProductionStmt {
	/**
	 * Child positions. Each constant must match the slot order in childTypes, the constructor
	 * parameters, getChild, getChildLazy and the indexes reify reads from childASTs.
	 */
	public static final int i__G_7 = 0;
	public static final int i__G_6 = 1;
	public static final int i_a = 2;
	public static final int i__G_4 = 3;
	public static final int i_te = 4;
	public static final int i__G_2 = 5;
	public static final int i_q = 6;
	public static final int i__G_0 = 7;
	/**
	 * Runtime classes of the children, indexed by the constants above. Terminals sit at 0, 1, 3, 5
	 * and 7, and nonterminals at 2, 4 and 6.
	 */
	public static final Class<?>[] childTypes = {silver.definition.core.TLocal_kwd.class, silver.definition.core.TAttribute_kwd.class, silver.definition.core.NName.class, silver.definition.core.TColonColon_t.class, silver.definition.type.syntax.NTypeExpr.class, silver.definition.core.TWith_kwd.class, silver.modification.collection.NNameOrBOperator.class, silver.definition.core.TSemi_t.class};
	/**
	 * The local-attribute count is read from Init, so occurs_local, localAttributes and
	 * localInheritedAttributes all have that length. If the count is zero, every local lookup
	 * fails with an index error.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_modification_collection_collectionAttributeDclProd;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so every node of this production reads the same entries. They are
	 * sized from the nonterminal's inherited and synthesized attribute counts.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.definition.core.NProductionStmt.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.definition.core.NProductionStmt.num_syn_attrs];
	/**
	 * One slot per child, eight in all. Only nonterminal children receive an inner array in the
	 * static block below, so the slots for terminal children stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		// Each inner array is sized by the inherited attribute count of that child's nonterminal
		// type; for example, slot 4 takes the count of the type expression nonterminal.
		childInheritedAttributes[2] = new Lazy[silver.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[silver.definition.type.syntax.NTypeExpr.num_inh_attrs];
		childInheritedAttributes[6] = new Lazy[silver.modification.collection.NNameOrBOperator.num_inh_attrs];
	}

	/**
	 * Each field first holds whatever the constructor received, possibly an unevaluated value. The
	 * matching getter later overwrites it with the result of Util.demand.
	 */
	private Object child__G_7;
	private Object child__G_6;
	private Object child_a;
	private Object child__G_4;
	private Object child_te;
	private Object child__G_2;
	private Object child_q;
	private Object child__G_0;

	/**
	 * The location annotation goes to the superclass. Children are stored exactly as passed, with
	 * no null or type check, so a wrong value only shows up when a getter casts it.
	 */
	public PcollectionAttributeDclProd(final Object c__G_7, final Object c__G_6, final Object c_a, final Object c__G_4, final Object c_te, final Object c__G_2, final Object c_q, final Object c__G_0, final Object a_core_location) {
		super(a_core_location);
		this.child__G_7 = c__G_7;
		this.child__G_6 = c__G_6;
		this.child_a = c_a;
		this.child__G_4 = c__G_4;
		this.child_te = c_te;
		this.child__G_2 = c__G_2;
		this.child_q = c_q;
		this.child__G_0 = c__G_0;
	}

	/**
	 * Writing the demanded result back into the field means later calls pass the already forced
	 * value to Util.demand. A ClassCastException is thrown here if the child is not a TLocal_kwd.
	 */
	public final silver.definition.core.TLocal_kwd getChild__G_7() {
		return (silver.definition.core.TLocal_kwd) (this.child__G_7 = Util.demand(this.child__G_7));
	}
	public final silver.definition.core.TAttribute_kwd getChild__G_6() {
		return (silver.definition.core.TAttribute_kwd) (this.child__G_6 = Util.demand(this.child__G_6));
	}
	public final silver.definition.core.NName getChild_a() {
		return (silver.definition.core.NName) (this.child_a = Util.demand(this.child_a));
	}
	public final silver.definition.core.TColonColon_t getChild__G_4() {
		return (silver.definition.core.TColonColon_t) (this.child__G_4 = Util.demand(this.child__G_4));
	}
	public final silver.definition.type.syntax.NTypeExpr getChild_te() {
		return (silver.definition.type.syntax.NTypeExpr) (this.child_te = Util.demand(this.child_te));
	}
	public final silver.definition.core.TWith_kwd getChild__G_2() {
		return (silver.definition.core.TWith_kwd) (this.child__G_2 = Util.demand(this.child__G_2));
	}
	public final silver.modification.collection.NNameOrBOperator getChild_q() {
		return (silver.modification.collection.NNameOrBOperator) (this.child_q = Util.demand(this.child_q));
	}
	public final silver.definition.core.TSemi_t getChild__G_0() {
		return (silver.definition.core.TSemi_t) (this.child__G_0 = Util.demand(this.child__G_0));
	}

	/**
	 * Forces the requested child through its typed getter. Any index outside 0 to 7 returns null
	 * instead of throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild__G_7();
			case 1: return getChild__G_6();
			case 2: return getChild_a();
			case 3: return getChild__G_4();
			case 4: return getChild_te();
			case 5: return getChild__G_2();
			case 6: return getChild_q();
			case 7: return getChild__G_0();
			default: return null;
		}
	}

	/**
	 * Returns the stored child without forcing it. Before the matching getter has run the result
	 * is the original lazy value, and afterwards it is the forced value; indexes outside 0 to 7
	 * give null.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_7;
			case 1: return this.child__G_6;
			case 2: return this.child_a;
			case 3: return this.child__G_4;
			case 4: return this.child_te;
			case 5: return this.child__G_2;
			case 6: return this.child_q;
			case 7: return this.child__G_0;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 8; }
	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	/**
	 * The key is a child position. Terminal positions 0, 1, 3, 5 and 7 return null because the
	 * static block fills only 2, 4 and 6.
	 */
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * This production does not forward, so callers must check hasForward before calling
	 * evalForward, which only throws.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:modification:collection:collectionAttributeDclProd erroneously claimed to forward");
	}
	/**
	 * Unlike getChild, an out-of-range index in these table lookups throws
	 * ArrayIndexOutOfBoundsException instead of returning null.
	 */
	@Override
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() { return "silver:modification:collection:collectionAttributeDclProd"; }

	/**
	 * Checks every child in position order by forcing it and unifying its runtime type with the
	 * declared type, stopping at the first mismatch. The declared result is ProductionStmt with no
	 * type arguments.
	 */
	@Override
	public final BaseTypeRep getType() {
		try {
			// A false unification result is turned into an exception. Any SilverException raised
			// while checking a child is wrapped in a TraceException that names that child, so a
			// failure reports which of the eight children is wrong.
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Local_kwd"), Reflection.getType(getChild__G_7()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_7' of production 'silver:modification:collection:collectionAttributeDclProd'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Attribute_kwd"), Reflection.getType(getChild__G_6()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_6' of production 'silver:modification:collection:collectionAttributeDclProd'", e);
		}
		try {
			// Nonterminal types are built with an empty type-argument array; terminal types are
			// built without one.
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), Reflection.getType(getChild_a()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'a' of production 'silver:modification:collection:collectionAttributeDclProd'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:ColonColon_t"), Reflection.getType(getChild__G_4()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:modification:collection:collectionAttributeDclProd'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[0]), Reflection.getType(getChild_te()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'te' of production 'silver:modification:collection:collectionAttributeDclProd'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:With_kwd"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:modification:collection:collectionAttributeDclProd'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:modification:collection:NameOrBOperator", new TypeRep[0]), Reflection.getType(getChild_q()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'q' of production 'silver:modification:collection:collectionAttributeDclProd'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:modification:collection:collectionAttributeDclProd'", e);
		}
		return new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]);
	}

	/**
	 * Adds no attribute equations to the static tables above.
	 */
	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Rebuilds a node from a reflected AST. The checks run in a fixed order: result type, child
	 * count, annotation names, each child from position 0 to 7, and finally the location
	 * annotation.
	 */
	public static PcollectionAttributeDclProd reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// This assertion runs only when assertions are enabled; otherwise mismatched lengths are
		// not caught here.
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]);
		// Unification with ProductionStmt fails when the caller asks for some other type, and the
		// message reports both types.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:modification:collection:collectionAttributeDclProd AST.");
		}
		// For example, seven child ASTs give "expected 8 child(ren), but got 7."
		if(childASTs.length != 8) {
			throw new SilverError("Production silver:modification:collection:collectionAttributeDclProd expected 8 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {"core:location"};
		// Arrays.equals requires exactly one name, equal to core:location, so an empty array or an
		// extra annotation is rejected. When both arrays have the same length, this also makes
		// index 0 below the location AST.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:modification:collection:collectionAttributeDclProd expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c__G_7 = null;
		try {
			// Each child is reified against the type it must have. The first failure stops the
			// sequence and is rethrown as a ChildReifyTraceException carrying the production name,
			// the child name, the child count 8 and the failing position.
			c__G_7 = Reflection.reify(new BaseTypeRep("silver:definition:core:Local_kwd"), childASTs[0]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:collection:collectionAttributeDclProd", "_G_7", 8, 0, e);
		}
		Object c__G_6 = null;
		try {
			c__G_6 = Reflection.reify(new BaseTypeRep("silver:definition:core:Attribute_kwd"), childASTs[1]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:collection:collectionAttributeDclProd", "_G_6", 8, 1, e);
		}
		Object c_a = null;
		try {
			c_a = Reflection.reify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), childASTs[2]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:collection:collectionAttributeDclProd", "a", 8, 2, e);
		}
		Object c__G_4 = null;
		try {
			c__G_4 = Reflection.reify(new BaseTypeRep("silver:definition:core:ColonColon_t"), childASTs[3]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:collection:collectionAttributeDclProd", "_G_4", 8, 3, e);
		}
		Object c_te = null;
		try {
			c_te = Reflection.reify(new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[0]), childASTs[4]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:collection:collectionAttributeDclProd", "te", 8, 4, e);
		}
		Object c__G_2 = null;
		try {
			c__G_2 = Reflection.reify(new BaseTypeRep("silver:definition:core:With_kwd"), childASTs[5]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:collection:collectionAttributeDclProd", "_G_2", 8, 5, e);
		}
		Object c_q = null;
		try {
			c_q = Reflection.reify(new BaseTypeRep("silver:modification:collection:NameOrBOperator", new TypeRep[0]), childASTs[6]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:collection:collectionAttributeDclProd", "q", 8, 6, e);
		}
		Object c__G_0 = null;
		try {
			c__G_0 = Reflection.reify(new BaseTypeRep("silver:definition:core:Semi_t"), childASTs[7]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:collection:collectionAttributeDclProd", "_G_0", 8, 7, e);
		}
		Object a_core_location = null;
		try {
			// Reified as core:Location with no type arguments; a failure is reported as an
			// AnnotationReifyTraceException naming core:location.
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch(final SilverException e) {
			throw new AnnotationReifyTraceException("silver:modification:collection:collectionAttributeDclProd", "core:location", e);
		}
		// The reified children are passed to the constructor in the same order as childTypes.
		return new PcollectionAttributeDclProd(c__G_7, c__G_6, c_a, c__G_4, c_te, c__G_2, c_q, c__G_0, a_core_location);
	}

	/**
	 * One factory instance shared by every user of this production.
	 */
	public static final NodeFactory<silver.definition.core.NProductionStmt> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.definition.core.NProductionStmt> {
		@Override
		public final silver.definition.core.NProductionStmt invoke(final Object[] children, final Object[] annotations) {
			// No length check is made. The arrays must hold at least eight children, in childTypes
			// order, and one annotation, or an ArrayIndexOutOfBoundsException is thrown.
			return new PcollectionAttributeDclProd(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Builds a function type from the eight child types in position order, plus the
			// core:location annotation of type core:Location, to ProductionStmt. It must stay in
			// step with the constructor and getType.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:definition:core:Local_kwd"), new BaseTypeRep("silver:definition:core:Attribute_kwd"), new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), new BaseTypeRep("silver:definition:core:ColonColon_t"), new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[0]), new BaseTypeRep("silver:definition:core:With_kwd"), new BaseTypeRep("silver:modification:collection:NameOrBOperator", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Semi_t")}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
		}
		@Override
		public final String toString() {
			// Returns the full production name, the same string getName returns.
			return "silver:modification:collection:collectionAttributeDclProd";
		}
	}
}
