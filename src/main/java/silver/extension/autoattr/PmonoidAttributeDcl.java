/*
 * Represents one node of the monoidAttributeDcl production, an AGDcl with eleven children: the
 * keyword, name, type-parameter, type, expression, operator and punctuation parts of a monoid
 * attribute declaration. It also carries a location annotation, which is handed to the NAGDcl
 * constructor. Children are stored as given, and each typed getter forces its child and keeps the
 * forced value; getChild uses those getters, while getChildLazy does not. The static attribute
 * tables are sized from Init and NAGDcl and shared by every node, and this class adds no equations
 * to them. getType, reify and Factory.getType all check or declare the same eleven child types in
 * index order.
 */
package silver.extension.autoattr;

import core.reflect.NAST;

/**
 * Production: <code>silver:extension:autoattr:monoidAttributeDcl</code>
 * <p>
 * Children: (Monoid_kwd _G_10; Attribute_kwd _G_9; Name a; BracketedOptTypeExprs tl; ColonColon_t _G_6; TypeExpr te; With_kwd _G_4; Expr e; Comma_t _G_2; NameOrBOperator q; Semi_t _G_0), annotation location
 * <p>
 * The declaration "monoid attribute a<tl> :: te with e, q;" that monoidAttributeDclMultiple forwards
 * to (with the children it names). The locals fName, errCheck1, myFlow, myProds, myFlowGraph are
 * numbered in Init.
 * Its structure follows its callers and siblings. It has no equations of its own, so it
 * defines no attribute and does not forward.
 */
public final class PmonoidAttributeDcl extends silver.definition.core.NAGDcl {
	/**
	 * Indices run upward while the _G_ suffixes run downward, so _G_k sits at index 10 minus k:
	 * _G_10 is 0, _G_4 is 6, and _G_0, the semicolon, is 10.
	 */
	public static final int i__G_10 = 0;
	public static final int i__G_9 = 1;
	/**
	 * The named children a, tl, te, e and q sit at 2, 3, 5, 7 and 9, between the token children.
	 */
	public static final int i_a = 2;
	public static final int i_tl = 3;
	public static final int i__G_6 = 4;
	public static final int i_te = 5;
	public static final int i__G_4 = 6;
	public static final int i_e = 7;
	public static final int i__G_2 = 8;
	public static final int i_q = 9;
	public static final int i__G_0 = 10;
	/**
	 * In index order, six entries are token classes (T prefix) and five are nonterminal classes (N
	 * prefix).
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {silver.extension.autoattr.TMonoid_kwd.class, silver.definition.core.TAttribute_kwd.class, silver.definition.core.NName.class, silver.definition.type.syntax.NBracketedOptTypeExprs.class, silver.definition.core.TColonColon_t.class, silver.definition.type.syntax.NTypeExpr.class, silver.definition.core.TWith_kwd.class, silver.definition.core.NExpr.class, silver.definition.core.TComma_t.class, silver.modification.collection.NNameOrBOperator.class, silver.definition.core.TSemi_t.class};

	/**
	 * Init supplies the local count, which sizes occurs_local, localAttributes and
	 * localInheritedAttributes alike, so keys passed to getLocal and getNameOfLocalAttr must be
	 * below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_autoattr_monoidAttributeDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by NAGDcl's inherited and synthesized attribute counts so that any attribute index of
	 * AGDcl fits; slots nobody fills stay null.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.definition.core.NAGDcl.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.definition.core.NAGDcl.num_syn_attrs];
	/**
	 * One slot per child, 11 in all.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[11][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		// Only the five nonterminal children, a, tl, te, e and q, get inner arrays, each sized by
		// that child's own inherited attribute count. The six token children keep null entries.
		childInheritedAttributes[i_a] = new common.Lazy[silver.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[i_tl] = new common.Lazy[silver.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
		childInheritedAttributes[i_te] = new common.Lazy[silver.definition.type.syntax.NTypeExpr.num_inh_attrs];
		childInheritedAttributes[i_e] = new common.Lazy[silver.definition.core.NExpr.num_inh_attrs];
		childInheritedAttributes[i_q] = new common.Lazy[silver.modification.collection.NNameOrBOperator.num_inh_attrs];
	}

	/**
	 * Each field holds its child as given until the getter replaces it with the demanded value.
	 */
	private Object child__G_10;
	private Object child__G_9;
	private Object child_a;
	private Object child_tl;
	private Object child__G_6;
	private Object child_te;
	private Object child__G_4;
	private Object child_e;
	private Object child__G_2;
	private Object child_q;
	private Object child__G_0;

	public PmonoidAttributeDcl(final Object c__G_10, final Object c__G_9, final Object c_a, final Object c_tl, final Object c__G_6, final Object c_te, final Object c__G_4, final Object c_e, final Object c__G_2, final Object c_q, final Object c__G_0, final Object a_core_location) {
		// The location annotation goes to NAGDcl rather than into a field here, so this class has
		// no getter for it.
		super(a_core_location);
		this.child__G_10 = c__G_10;
		this.child__G_9 = c__G_9;
		this.child_a = c_a;
		this.child_tl = c_tl;
		this.child__G_6 = c__G_6;
		this.child_te = c_te;
		this.child__G_4 = c__G_4;
		this.child_e = c_e;
		this.child__G_2 = c__G_2;
		this.child_q = c_q;
		this.child__G_0 = c__G_0;
	}

	public final silver.extension.autoattr.TMonoid_kwd getChild__G_10() {
		// As with every getter here, the demanded value is written back, so getChildLazy
		// afterwards returns it instead of the constructor argument.
		return (silver.extension.autoattr.TMonoid_kwd) (child__G_10 = common.Util.demand(child__G_10));
	}

	public final silver.definition.core.TAttribute_kwd getChild__G_9() {
		return (silver.definition.core.TAttribute_kwd) (child__G_9 = common.Util.demand(child__G_9));
	}

	public final silver.definition.core.NName getChild_a() {
		return (silver.definition.core.NName) (child_a = common.Util.demand(child_a));
	}

	public final silver.definition.type.syntax.NBracketedOptTypeExprs getChild_tl() {
		return (silver.definition.type.syntax.NBracketedOptTypeExprs) (child_tl = common.Util.demand(child_tl));
	}

	public final silver.definition.core.TColonColon_t getChild__G_6() {
		return (silver.definition.core.TColonColon_t) (child__G_6 = common.Util.demand(child__G_6));
	}

	public final silver.definition.type.syntax.NTypeExpr getChild_te() {
		return (silver.definition.type.syntax.NTypeExpr) (child_te = common.Util.demand(child_te));
	}

	public final silver.definition.core.TWith_kwd getChild__G_4() {
		return (silver.definition.core.TWith_kwd) (child__G_4 = common.Util.demand(child__G_4));
	}

	public final silver.definition.core.NExpr getChild_e() {
		return (silver.definition.core.NExpr) (child_e = common.Util.demand(child_e));
	}

	public final silver.definition.core.TComma_t getChild__G_2() {
		return (silver.definition.core.TComma_t) (child__G_2 = common.Util.demand(child__G_2));
	}

	public final silver.modification.collection.NNameOrBOperator getChild_q() {
		return (silver.modification.collection.NNameOrBOperator) (child_q = common.Util.demand(child_q));
	}

	public final silver.definition.core.TSemi_t getChild__G_0() {
		return (silver.definition.core.TSemi_t) (child__G_0 = common.Util.demand(child__G_0));
	}

	@Override
	public Object getChild(final int index) {
		// Forces the child through its typed getter; an index outside 0 to 10 returns null.
		switch (index) {
		case i__G_10: return getChild__G_10();
		case i__G_9: return getChild__G_9();
		case i_a: return getChild_a();
		case i_tl: return getChild_tl();
		case i__G_6: return getChild__G_6();
		case i_te: return getChild_te();
		case i__G_4: return getChild__G_4();
		case i_e: return getChild_e();
		case i__G_2: return getChild__G_2();
		case i_q: return getChild_q();
		case i__G_0: return getChild__G_0();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored field without forcing it; an index outside 0 to 10 returns null.
		switch (index) {
		case i__G_10: return child__G_10;
		case i__G_9: return child__G_9;
		case i_a: return child_a;
		case i_tl: return child_tl;
		case i__G_6: return child__G_6;
		case i_te: return child_te;
		case i__G_4: return child__G_4;
		case i_e: return child_e;
		case i__G_2: return child__G_2;
		case i_q: return child_q;
		case i__G_0: return child__G_0;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 11; }
	/**
	 * A shared static lookup. An index at or beyond NAGDcl.num_syn_attrs throws
	 * ArrayIndexOutOfBoundsException, and a slot nobody filled returns null.
	 */
	@Override
	public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	/**
	 * Returns the shared inner array for a local key. That slot is null unless something fills it,
	 * since this class allocates none.
	 */
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * Because hasForward returns false, evalForward is reached only by a caller that skips that
	 * check, so it raises an internal error instead of building a node.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:extension:autoattr:monoidAttributeDcl erroneously claimed to forward");
	}
	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	@Override
	public common.Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	/**
	 * Reads occurs_local, which this class allocates but does not fill. An index at or beyond
	 * num_local_attrs throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	/**
	 * getName and Factory.toString return the same full production name.
	 */
	@Override
	public String getName() { return "silver:extension:autoattr:monoidAttributeDcl"; }

	/**
	 * Checks each child against its declared type; a mismatch names the child in the trace.
	 */
	@Override
	public final common.BaseTypeRep getType() {
		// Children are checked in index order, each forced through its getter, and the first
		// failing check ends the method. For example, a bad te at index 5 means the five later
		// children are neither forced nor checked here.
		try {
			// Token types are built with the one-argument BaseTypeRep constructor, while
			// nonterminal types such as Name pass an empty type-argument array; the same split
			// appears in reify and Factory.getType.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:autoattr:Monoid_kwd"), common.Reflection.getType(getChild__G_10()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_10' of production 'silver:extension:autoattr:monoidAttributeDcl'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Attribute_kwd"), common.Reflection.getType(getChild__G_9()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_9' of production 'silver:extension:autoattr:monoidAttributeDcl'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]), common.Reflection.getType(getChild_a()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:extension:autoattr:monoidAttributeDcl'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[0]), common.Reflection.getType(getChild_tl()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'tl' of production 'silver:extension:autoattr:monoidAttributeDcl'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:ColonColon_t"), common.Reflection.getType(getChild__G_6()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_6' of production 'silver:extension:autoattr:monoidAttributeDcl'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:type:syntax:TypeExpr", new common.TypeRep[0]), common.Reflection.getType(getChild_te()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'te' of production 'silver:extension:autoattr:monoidAttributeDcl'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:With_kwd"), common.Reflection.getType(getChild__G_4()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:extension:autoattr:monoidAttributeDcl'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), common.Reflection.getType(getChild_e()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:extension:autoattr:monoidAttributeDcl'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Comma_t"), common.Reflection.getType(getChild__G_2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:extension:autoattr:monoidAttributeDcl'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:modification:collection:NameOrBOperator", new common.TypeRep[0]), common.Reflection.getType(getChild_q()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'q' of production 'silver:extension:autoattr:monoidAttributeDcl'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Semi_t"), common.Reflection.getType(getChild__G_0()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:extension:autoattr:monoidAttributeDcl'", e);
		}
		// Once all eleven children unify, the node's own type is AGDcl with no type arguments,
		// matching the result Factory.getType declares.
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
	 * child count must be 11 and the annotations exactly core:location.
	 */
	public static PmonoidAttributeDcl reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Checked only when the JVM runs with assertions enabled.
		assert annotationNames.length == annotationASTs.length;
		final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[0]);
		// Checks run in a fixed order: result type, child count, then annotation names, all before
		// any child is reified. Ten child ASTs, for instance, fail with "expected 11 child(ren),
		// but got 10."
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:autoattr:monoidAttributeDcl AST.");
		}
		if (childASTs.length != 11) {
			throw new common.exceptions.SilverError("Production silver:extension:autoattr:monoidAttributeDcl expected 11 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {"core:location"};
		// Arrays.equals requires exactly the one name core:location, so a missing location, a
		// different name or any extra annotation fails here.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:extension:autoattr:monoidAttributeDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		// Children are reified in index order against the same types getType checks. A failure
		// reports the child's name, the total of 11 and its index, so a bad q is reported as child
		// 9 of 11.
		Object c__G_10 = null;
		try {
			c__G_10 = common.Reflection.reify(new common.BaseTypeRep("silver:extension:autoattr:Monoid_kwd"), childASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:monoidAttributeDcl", "_G_10", 11, 0, e);
		}
		Object c__G_9 = null;
		try {
			c__G_9 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Attribute_kwd"), childASTs[1]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:monoidAttributeDcl", "_G_9", 11, 1, e);
		}
		Object c_a = null;
		try {
			c_a = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]), childASTs[2]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:monoidAttributeDcl", "a", 11, 2, e);
		}
		Object c_tl = null;
		try {
			c_tl = common.Reflection.reify(new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[0]), childASTs[3]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:monoidAttributeDcl", "tl", 11, 3, e);
		}
		Object c__G_6 = null;
		try {
			c__G_6 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:ColonColon_t"), childASTs[4]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:monoidAttributeDcl", "_G_6", 11, 4, e);
		}
		Object c_te = null;
		try {
			c_te = common.Reflection.reify(new common.BaseTypeRep("silver:definition:type:syntax:TypeExpr", new common.TypeRep[0]), childASTs[5]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:monoidAttributeDcl", "te", 11, 5, e);
		}
		Object c__G_4 = null;
		try {
			c__G_4 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:With_kwd"), childASTs[6]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:monoidAttributeDcl", "_G_4", 11, 6, e);
		}
		Object c_e = null;
		try {
			c_e = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), childASTs[7]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:monoidAttributeDcl", "e", 11, 7, e);
		}
		Object c__G_2 = null;
		try {
			c__G_2 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Comma_t"), childASTs[8]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:monoidAttributeDcl", "_G_2", 11, 8, e);
		}
		Object c_q = null;
		try {
			c_q = common.Reflection.reify(new common.BaseTypeRep("silver:modification:collection:NameOrBOperator", new common.TypeRep[0]), childASTs[9]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:monoidAttributeDcl", "q", 11, 9, e);
		}
		Object c__G_0 = null;
		try {
			c__G_0 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Semi_t"), childASTs[10]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:monoidAttributeDcl", "_G_0", 11, 10, e);
		}
		// Read from annotationASTs[0] because the name check above allows only the single name
		// core:location. A failure here raises an annotation trace naming core:location instead of
		// a child trace.
		Object a_core_location = null;
		try {
			a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:autoattr:monoidAttributeDcl", "core:location", e);
		}
		// The location comes last, after the eleven children, matching the constructor's parameter
		// order.
		return new PmonoidAttributeDcl(c__G_10, c__G_9, c_a, c_tl, c__G_6, c_te, c__G_4, c_e, c__G_2, c_q, c__G_0, a_core_location);
	}

	/**
	 * A shared factory instance, through which other code builds this production from arrays
	 * instead of calling the constructor.
	 */
	public static final common.NodeFactory<silver.definition.core.NAGDcl> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.definition.core.NAGDcl> {
		@Override
		public final silver.definition.core.NAGDcl invoke(final Object[] children, final Object[] annotations) {
			// Children 0 to 10 are passed by position and annotations[0] becomes the location, so
			// both arrays must follow the orders declared in getType. Shorter arrays throw
			// ArrayIndexOutOfBoundsException.
			return new PmonoidAttributeDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], children[10], annotations[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// Declares the eleven child types in index order, the AGDcl result, and a single
			// annotation core:location of type Location, matching getType and reify.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("silver:extension:autoattr:Monoid_kwd"), new common.BaseTypeRep("silver:definition:core:Attribute_kwd"), new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:ColonColon_t"), new common.BaseTypeRep("silver:definition:type:syntax:TypeExpr", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:With_kwd"), new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:Comma_t"), new common.BaseTypeRep("silver:modification:collection:NameOrBOperator", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:Semi_t")}, new String[] {"core:location"}, new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[0])});
		}

		@Override
		public final String toString() { return "silver:extension:autoattr:monoidAttributeDcl"; }
	}
}
