/*
 * Builds an AGDcl node from seven children and passes the core:location annotation to the NAGDcl
 * constructor. The children, in order, are an Inherited_kwd, an Attribute_kwd, a Name a, a
 * BracketedOptTypeExprs tl, a ColonColon_t, a TypeExpr te and a Semi_t. Children are stored as
 * given and forced by typed getters that write the demanded value back; getChild uses those
 * getters, getChildLazy the raw fields. Only a, tl and te get inherited-attribute rows in the
 * shared static tables. getType, reify and Factory.getType list the same seven types in the same
 * order, and a change to one has to be made in all three.
 */
package silver.definition.core;

import core.reflect.NAST;

/**
 * Production: <code>silver:definition:core:attributeDclInh</code>
 * <p>
 * Children: (Inherited_kwd _G_4; Attribute_kwd _G_3; Name a; BracketedOptTypeExprs tl; ColonColon_t _G_2; TypeExpr te; Semi_t _G_1), annotation location
 * <p>
 * Its structure follows its callers. It defines no attribute of its own and does not forward.
 */
public final class PattributeDclInh extends NAGDcl {
	/**
	 * Child positions 0 to 6 in declaration order; the constructor, reify's childASTs and
	 * Factory.invoke's children all use this order, so te, for example, is always index 5.
	 */
	public static final int i__G_4 = 0;
	public static final int i__G_3 = 1;
	public static final int i_a = 2;
	public static final int i_tl = 3;
	public static final int i__G_2 = 4;
	public static final int i_te = 5;
	public static final int i__G_1 = 6;
	/**
	 * Class of each child in index order; four of the seven are T-prefixed classes of this
	 * package, and the other three are nonterminal classes.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {TInherited_kwd.class, TAttribute_kwd.class, NName.class, silver.definition.type.syntax.NBracketedOptTypeExprs.class, TColonColon_t.class, silver.definition.type.syntax.NTypeExpr.class, TSemi_t.class};

	/**
	 * Sizes occurs_local, localAttributes and localInheritedAttributes; any key at or above it
	 * throws ArrayIndexOutOfBoundsException in the local accessors.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_core_attributeDclInh;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Static, so every attributeDclInh node shares these slots; the empty
	 * initProductionAttributeDefinitions assigns none of them, so unassigned ones read back as
	 * null.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAGDcl.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAGDcl.num_syn_attrs];
	/**
	 * Seven rows, one per child position, but only some of them are allocated below.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[7][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		// Rows are made only for a, tl and te; rows 0, 1, 4 and 6, for _G_4, _G_3, _G_2 and _G_1,
		// stay null, so getChildInheritedAttributes returns null for those keys rather than an
		// empty array.
		childInheritedAttributes[i_a] = new common.Lazy[NName.num_inh_attrs];
		childInheritedAttributes[i_tl] = new common.Lazy[silver.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
		childInheritedAttributes[i_te] = new common.Lazy[silver.definition.type.syntax.NTypeExpr.num_inh_attrs];
	}

	/**
	 * Each field holds the constructor argument until its getter runs, and afterwards the value
	 * common.Util.demand returned.
	 */
	private Object child__G_4;
	private Object child__G_3;
	private Object child_a;
	private Object child_tl;
	private Object child__G_2;
	private Object child_te;
	private Object child__G_1;

	/**
	 * Arguments are taken in child-index order and stored without any check; type errors appear
	 * only when a getter casts the demanded value.
	 */
	public PattributeDclInh(final Object c__G_4, final Object c__G_3, final Object c_a, final Object c_tl, final Object c__G_2, final Object c_te, final Object c__G_1, final Object a_core_location) {
		super(a_core_location);
		this.child__G_4 = c__G_4;
		this.child__G_3 = c__G_3;
		this.child_a = c_a;
		this.child_tl = c_tl;
		this.child__G_2 = c__G_2;
		this.child_te = c_te;
		this.child__G_1 = c__G_1;
	}

	public final TInherited_kwd getChild__G_4() {
		// Writes the demanded value back so later calls reuse it; the cast throws
		// ClassCastException if the child is not a TInherited_kwd.
		return (TInherited_kwd) (child__G_4 = common.Util.demand(child__G_4));
	}

	public final TAttribute_kwd getChild__G_3() {
		return (TAttribute_kwd) (child__G_3 = common.Util.demand(child__G_3));
	}

	public final NName getChild_a() {
		// The same demand-and-store pattern applies to a, tl and te, each cast to its nonterminal
		// class.
		return (NName) (child_a = common.Util.demand(child_a));
	}

	public final silver.definition.type.syntax.NBracketedOptTypeExprs getChild_tl() {
		return (silver.definition.type.syntax.NBracketedOptTypeExprs) (child_tl = common.Util.demand(child_tl));
	}

	public final TColonColon_t getChild__G_2() {
		return (TColonColon_t) (child__G_2 = common.Util.demand(child__G_2));
	}

	public final silver.definition.type.syntax.NTypeExpr getChild_te() {
		return (silver.definition.type.syntax.NTypeExpr) (child_te = common.Util.demand(child_te));
	}

	public final TSemi_t getChild__G_1() {
		return (TSemi_t) (child__G_1 = common.Util.demand(child__G_1));
	}

	@Override
	public Object getChild(final int index) {
		// Forces the chosen child through its getter; any index outside 0 to 6 gives null.
		switch (index) {
		case i__G_4: return getChild__G_4();
		case i__G_3: return getChild__G_3();
		case i_a: return getChild_a();
		case i_tl: return getChild_tl();
		case i__G_2: return getChild__G_2();
		case i_te: return getChild_te();
		case i__G_1: return getChild__G_1();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored field without demanding it, which can differ from getChild's result
		// until that child's getter has run.
		switch (index) {
		case i__G_4: return child__G_4;
		case i__G_3: return child__G_3;
		case i_a: return child_a;
		case i_tl: return child_tl;
		case i__G_2: return child__G_2;
		case i_te: return child_te;
		case i__G_1: return child__G_1;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 7; }
	@Override
	public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	/**
	 * For keys 0, 1, 4 and 6 this returns the null rows left by the static block, and keys above 6
	 * throw ArrayIndexOutOfBoundsException.
	 */
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * Kept false to match evalForward, which throws SilverInternalError if it is called anyway.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:definition:core:attributeDclInh erroneously claimed to forward");
	}
	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	@Override
	public common.Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() { return "silver:definition:core:attributeDclInh"; }

	/**
	 * Checks each child against its declared type; a mismatch names the child in the trace.
	 */
	@Override
	public final common.BaseTypeRep getType() {
		// The seven children are checked in index order and the first failure ends the method, so
		// a bad a (index 2) hides any problem in tl or te; every getter called here forces its
		// child.
		try {
			// The expected type for _G_4, _G_3, _G_2 and _G_1 is built with the one-argument
			// BaseTypeRep constructor, while a, tl and te pass an empty TypeRep array.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Inherited_kwd"), common.Reflection.getType(getChild__G_4()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:definition:core:attributeDclInh'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Attribute_kwd"), common.Reflection.getType(getChild__G_3()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:definition:core:attributeDclInh'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]), common.Reflection.getType(getChild_a()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:definition:core:attributeDclInh'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[0]), common.Reflection.getType(getChild_tl()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'tl' of production 'silver:definition:core:attributeDclInh'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:ColonColon_t"), common.Reflection.getType(getChild__G_2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:definition:core:attributeDclInh'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:type:syntax:TypeExpr", new common.TypeRep[0]), common.Reflection.getType(getChild_te()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'te' of production 'silver:definition:core:attributeDclInh'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Semi_t"), common.Reflection.getType(getChild__G_1()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:definition:core:attributeDclInh'", e);
		}
		// Reached only when all seven children unify, and it returns AGDcl with no type arguments.
		return new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[0]);
	}

	/**
	 * This production defines no equations of its own; Init calls this so that
	 * every production of the grammar registers its equations the same way.
	 */
	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Rebuilds the production from reflected ASTs: the result type must unify with AGDcl, the
	 * child count must be 7 and the annotations exactly core:location.
	 */
	public static PattributeDclInh reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Only enforced with assertions enabled; without it a short annotationASTs fails later at
		// annotationASTs[0].
		assert annotationNames.length == annotationASTs.length;
		final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[0]);
		// The checks run in the order result type, child count, annotation names, so an AST aimed
		// at a type other than AGDcl is reported before its child count is looked at.
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:core:attributeDclInh AST.");
		}
		// Exactly seven child ASTs are required; with six, the message reads "expected 7
		// child(ren), but got 6." and no child is reified.
		if (childASTs.length != 7) {
			throw new common.exceptions.SilverError("Production silver:definition:core:attributeDclInh expected 7 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {"core:location"};
		// Arrays.equals needs the same count and order, so only {"core:location"} passes; an empty
		// array or one with an extra name fails.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:definition:core:attributeDclInh expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c__G_4 = null;
		// Children are reified one by one in index order, and the first failure stops the loop;
		// each is wrapped in a ChildReifyTraceException with the child's name, the count 7 and its
		// index, so a bad te gives ("te", 7, 5).
		try {
			c__G_4 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Inherited_kwd"), childASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:attributeDclInh", "_G_4", 7, 0, e);
		}
		Object c__G_3 = null;
		try {
			c__G_3 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Attribute_kwd"), childASTs[1]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:attributeDclInh", "_G_3", 7, 1, e);
		}
		Object c_a = null;
		try {
			c_a = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]), childASTs[2]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:attributeDclInh", "a", 7, 2, e);
		}
		Object c_tl = null;
		try {
			c_tl = common.Reflection.reify(new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[0]), childASTs[3]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:attributeDclInh", "tl", 7, 3, e);
		}
		Object c__G_2 = null;
		try {
			c__G_2 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:ColonColon_t"), childASTs[4]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:attributeDclInh", "_G_2", 7, 4, e);
		}
		Object c_te = null;
		try {
			c_te = common.Reflection.reify(new common.BaseTypeRep("silver:definition:type:syntax:TypeExpr", new common.TypeRep[0]), childASTs[5]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:attributeDclInh", "te", 7, 5, e);
		}
		Object c__G_1 = null;
		try {
			c__G_1 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Semi_t"), childASTs[6]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:attributeDclInh", "_G_1", 7, 6, e);
		}
		Object a_core_location = null;
		try {
			// Read from index 0 because the names check leaves core:location as the single
			// annotation.
			a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:definition:core:attributeDclInh", "core:location", e);
		}
		// Arguments are passed in the constructor's child-index order followed by the location;
		// reordering them would store a child under the wrong field and fail only later, in a
		// getter's cast.
		return new PattributeDclInh(c__G_4, c__G_3, c_a, c_tl, c__G_2, c_te, c__G_1, a_core_location);
	}

	/**
	 * A single shared factory; building through it skips all the checks reify makes.
	 */
	public static final common.NodeFactory<NAGDcl> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NAGDcl> {
		@Override
		public final NAGDcl invoke(final Object[] children, final Object[] annotations) {
			// Children are read by position 0 to 6 with no length or type check; a shorter array
			// throws ArrayIndexOutOfBoundsException here, and a child of the wrong class fails
			// only when its getter casts it.
			return new PattributeDclInh(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// Lists the seven parameter types in child order, the core:location annotation of type
			// core:Location and the AGDcl result; it has to match getType and reify, including the
			// one-argument BaseTypeRep form for _G_4, _G_3, _G_2 and _G_1.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("silver:definition:core:Inherited_kwd"), new common.BaseTypeRep("silver:definition:core:Attribute_kwd"), new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:ColonColon_t"), new common.BaseTypeRep("silver:definition:type:syntax:TypeExpr", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:Semi_t")}, new String[] {"core:location"}, new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[0])});
		}

		@Override
		public final String toString() { return "silver:definition:core:attributeDclInh"; }
	}
}
