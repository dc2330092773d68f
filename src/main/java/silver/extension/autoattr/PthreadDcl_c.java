/*
 * Represents one node of a seven-child production statement: a Thread_kwd terminal, a QName, a
 * comma, a second QName, an On_kwd terminal, a ChildNameList and a semicolon, plus a location
 * annotation passed to the superclass. Children are kept as given and forced by their typed
 * getters, which cache the evaluated value in place. Of the per-production static tables, only
 * childInheritedAttributes gets rows, and only for the three nonterminal children. The Factory and
 * reify both build instances positionally, and reify first checks the result type, a child count
 * of 7 and the single core:location annotation.
 */
package silver.extension.autoattr;

import core.reflect.NAST;

/**
 * Production: <code>silver:extension:autoattr:threadDcl_c</code>
 * <p>
 * Children: (Thread_kwd _G_6; QName inh; Comma_t _G_4; QName syn; On_kwd _G_2; ChildNameList ids; Semi_t _G_0), annotation location
 * <p>
 * The concrete statement "thread inh, syn on ids;": the only user of the Thread_kwd keyword and of
 * ChildNameList in this grammar (threadInhDcl and threadSynDcl take the inh and syn names and the
 * child names). Its children are the keywords, names and punctuation of that statement.
 * Its structure follows its callers and siblings. It has no equations of its own, so it
 * defines no attribute and does not forward.
 */
public final class PthreadDcl_c extends silver.definition.core.NProductionStmt {
	/**
	 * The index order follows the statement's token order, and this same order is used by the
	 * constructor, the Factory's children array and reify's childASTs. Reordering any one without
	 * the others would pair children with the wrong getters and types.
	 */
	public static final int i__G_6 = 0;
	public static final int i_inh = 1;
	public static final int i__G_4 = 2;
	public static final int i_syn = 3;
	public static final int i__G_2 = 4;
	public static final int i_ids = 5;
	public static final int i__G_0 = 6;
	/**
	 * Terminal children use their T classes and nonterminal children their N classes. The
	 * nonterminal positions 1, 3 and 5 are the ones given inherited-attribute rows below.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {silver.extension.autoattr.TThread_kwd.class, silver.definition.core.NQName.class, silver.definition.core.TComma_t.class, silver.definition.core.NQName.class, silver.definition.core.TOn_kwd.class, silver.extension.autoattr.NChildNameList.class, silver.definition.core.TSemi_t.class};

	/**
	 * Local attribute count from Init. It sizes the three local tables, and with a count of zero
	 * every local lookup is out of bounds.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_autoattr_threadDcl_c;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by ProductionStmt's inherited count even though this production does not forward.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.definition.core.NProductionStmt.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.definition.core.NProductionStmt.num_syn_attrs];
	/**
	 * One row per child (7). Only the rows allocated in the static block exist; the rest stay
	 * null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[7][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		// Rows are allocated only for the QName children at 1 and 3 and the ChildNameList at 5,
		// each sized by its nonterminal's inherited attribute count. The terminal positions 0, 2,
		// 4 and 6 keep null rows, so getChildInheritedAttributes returns null for them. The arrays
		// start with all entries null, and this class fills none of them.
		childInheritedAttributes[i_inh] = new common.Lazy[silver.definition.core.NQName.num_inh_attrs];
		childInheritedAttributes[i_syn] = new common.Lazy[silver.definition.core.NQName.num_inh_attrs];
		childInheritedAttributes[i_ids] = new common.Lazy[silver.extension.autoattr.NChildNameList.num_inh_attrs];
	}

	/**
	 * Each child field holds a value or a deferred computation until its getter demands it.
	 */
	private Object child__G_6;
	private Object child_inh;
	private Object child__G_4;
	private Object child_syn;
	private Object child__G_2;
	private Object child_ids;
	private Object child__G_0;

	/**
	 * The constructor stores all seven children unevaluated, so errors in a child appear only on
	 * first access.
	 */
	public PthreadDcl_c(final Object c__G_6, final Object c_inh, final Object c__G_4, final Object c_syn, final Object c__G_2, final Object c_ids, final Object c__G_0, final Object a_core_location) {
		super(a_core_location);
		this.child__G_6 = c__G_6;
		this.child_inh = c_inh;
		this.child__G_4 = c__G_4;
		this.child_syn = c_syn;
		this.child__G_2 = c__G_2;
		this.child_ids = c_ids;
		this.child__G_0 = c__G_0;
	}

	public final silver.extension.autoattr.TThread_kwd getChild__G_6() {
		// demand evaluates the stored object and writes the result back into the field, so repeat
		// calls skip evaluation. A value of another class fails at the cast.
		return (silver.extension.autoattr.TThread_kwd) (child__G_6 = common.Util.demand(child__G_6));
	}

	public final silver.definition.core.NQName getChild_inh() {
		// The QName child is returned undecorated; giving it inherited attributes relies on the
		// row allocated for index 1.
		return (silver.definition.core.NQName) (child_inh = common.Util.demand(child_inh));
	}

	public final silver.definition.core.TComma_t getChild__G_4() {
		return (silver.definition.core.TComma_t) (child__G_4 = common.Util.demand(child__G_4));
	}

	public final silver.definition.core.NQName getChild_syn() {
		return (silver.definition.core.NQName) (child_syn = common.Util.demand(child_syn));
	}

	public final silver.definition.core.TOn_kwd getChild__G_2() {
		return (silver.definition.core.TOn_kwd) (child__G_2 = common.Util.demand(child__G_2));
	}

	public final silver.extension.autoattr.NChildNameList getChild_ids() {
		// The ChildNameList child at index 5 is the third nonterminal child and the last that has
		// an inherited-attribute row.
		return (silver.extension.autoattr.NChildNameList) (child_ids = common.Util.demand(child_ids));
	}

	public final silver.definition.core.TSemi_t getChild__G_0() {
		return (silver.definition.core.TSemi_t) (child__G_0 = common.Util.demand(child__G_0));
	}

	@Override
	public Object getChild(final int index) {
		// Forces the requested child through its getter. An index outside 0 to 6 returns null.
		switch (index) {
		case i__G_6: return getChild__G_6();
		case i_inh: return getChild_inh();
		case i__G_4: return getChild__G_4();
		case i_syn: return getChild_syn();
		case i__G_2: return getChild__G_2();
		case i_ids: return getChild_ids();
		case i__G_0: return getChild__G_0();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the raw field without forcing it. Before the matching getter has run, this can
		// still be a deferred computation.
		switch (index) {
		case i__G_6: return child__G_6;
		case i_inh: return child_inh;
		case i__G_4: return child__G_4;
		case i_syn: return child_syn;
		case i__G_2: return child__G_2;
		case i_ids: return child_ids;
		case i__G_0: return child__G_0;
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
	 * Returns a row of childInheritedAttributes directly: an array for keys 1, 3 and 5, null for
	 * the terminal keys, and an exception for keys past 6.
	 */
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:extension:autoattr:threadDcl_c erroneously claimed to forward");
	}
	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	/**
	 * Lookups index the shared local tables directly, so a key at or past num_local_attrs throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public common.Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() { return "silver:extension:autoattr:threadDcl_c"; }

	/**
	 * Checks each child against its declared type; a mismatch names the child in the trace.
	 */
	@Override
	public final common.BaseTypeRep getType() {
		// Children are forced and checked in index order, and the first mismatch stops the walk.
		// For example, a wrong comma at 2 means syn, _G_2, ids and _G_0 are never demanded. The
		// internal error thrown inside each try is caught and wrapped, so the caller always gets a
		// TraceException that names the child.
		try {
			// Terminal types are built with a name alone, while nonterminal types such as QName
			// below also take an empty type-argument array.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:autoattr:Thread_kwd"), common.Reflection.getType(getChild__G_6()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_6' of production 'silver:extension:autoattr:threadDcl_c'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:QName", new common.TypeRep[0]), common.Reflection.getType(getChild_inh()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'inh' of production 'silver:extension:autoattr:threadDcl_c'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Comma_t"), common.Reflection.getType(getChild__G_4()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:extension:autoattr:threadDcl_c'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:QName", new common.TypeRep[0]), common.Reflection.getType(getChild_syn()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'syn' of production 'silver:extension:autoattr:threadDcl_c'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:On_kwd"), common.Reflection.getType(getChild__G_2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:extension:autoattr:threadDcl_c'", e);
		}
		try {
			// ChildNameList is checked as a nonterminal type with no type arguments, the same as
			// in reify and Factory.getType.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:autoattr:ChildNameList", new common.TypeRep[0]), common.Reflection.getType(getChild_ids()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'ids' of production 'silver:extension:autoattr:threadDcl_c'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Semi_t"), common.Reflection.getType(getChild__G_0()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:extension:autoattr:threadDcl_c'", e);
		}
		// The result is the nonterminal type, not a type of this production.
		return new common.BaseTypeRep("silver:definition:core:ProductionStmt", new common.TypeRep[0]);
	}

	/**
	 * This production defines no equations of its own; Init calls this so that
	 * every production of the grammar registers its equations the same way.
	 */
	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Rebuilds the production from reflected ASTs: the result type must unify with ProductionStmt, the
	 * child count must be 7 and the annotations exactly core:location.
	 */
	public static PthreadDcl_c reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Checked only when assertions are on. Without them, a missing annotation AST surfaces
		// later as an index error at annotationASTs[0].
		assert annotationNames.length == annotationASTs.length;
		final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:ProductionStmt", new common.TypeRep[0]);
		// Unifying resultType with ProductionStmt may bind its type variables. A mismatch throws
		// SilverError naming both types.
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:autoattr:threadDcl_c AST.");
		}
		// For example, six child ASTs give "expected 7 child(ren), but got 6."
		if (childASTs.length != 7) {
			throw new common.exceptions.SilverError("Production silver:extension:autoattr:threadDcl_c expected 7 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {"core:location"};
		// Arrays.equals needs identical length and order, so only {"core:location"} passes. No
		// annotations, or an extra one, fails before any child is reified.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:extension:autoattr:threadDcl_c expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c__G_6 = null;
		try {
			// Each child is reified against its declared type in index order. A failure is wrapped
			// with the child name, the total of 7 and the failing position, so child 0 is reported
			// as 0 of 7.
			c__G_6 = common.Reflection.reify(new common.BaseTypeRep("silver:extension:autoattr:Thread_kwd"), childASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:threadDcl_c", "_G_6", 7, 0, e);
		}
		Object c_inh = null;
		try {
			c_inh = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:QName", new common.TypeRep[0]), childASTs[1]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:threadDcl_c", "inh", 7, 1, e);
		}
		Object c__G_4 = null;
		try {
			c__G_4 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Comma_t"), childASTs[2]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:threadDcl_c", "_G_4", 7, 2, e);
		}
		Object c_syn = null;
		try {
			c_syn = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:QName", new common.TypeRep[0]), childASTs[3]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:threadDcl_c", "syn", 7, 3, e);
		}
		Object c__G_2 = null;
		try {
			c__G_2 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:On_kwd"), childASTs[4]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:threadDcl_c", "_G_2", 7, 4, e);
		}
		Object c_ids = null;
		try {
			// The ChildNameList child is reified as a nonterminal with no type arguments, at
			// position 5.
			c_ids = common.Reflection.reify(new common.BaseTypeRep("silver:extension:autoattr:ChildNameList", new common.TypeRep[0]), childASTs[5]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:threadDcl_c", "ids", 7, 5, e);
		}
		Object c__G_0 = null;
		try {
			c__G_0 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Semi_t"), childASTs[6]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:threadDcl_c", "_G_0", 7, 6, e);
		}
		Object a_core_location = null;
		try {
			// Index 0 is the single annotation the name check allows.
			a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:autoattr:threadDcl_c", "core:location", e);
		}
		// The reified values are already evaluated, so the getters only cast them.
		return new PthreadDcl_c(c__G_6, c_inh, c__G_4, c_syn, c__G_2, c_ids, c__G_0, a_core_location);
	}

	/**
	 * A single stateless factory shared by every caller that builds this production by position.
	 */
	public static final common.NodeFactory<silver.definition.core.NProductionStmt> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.definition.core.NProductionStmt> {
		@Override
		public final silver.definition.core.NProductionStmt invoke(final Object[] children, final Object[] annotations) {
			// Maps children[0] to children[6] in index order and annotations[0] to the location.
			// Shorter arrays throw ArrayIndexOutOfBoundsException, and no types are checked here.
			return new PthreadDcl_c(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// Signature of the production: seven child types in index order, one annotation
			// core:location of type core:Location, and result ProductionStmt. It must stay in step
			// with getType and reify.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:ProductionStmt", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("silver:extension:autoattr:Thread_kwd"), new common.BaseTypeRep("silver:definition:core:QName", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:Comma_t"), new common.BaseTypeRep("silver:definition:core:QName", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:On_kwd"), new common.BaseTypeRep("silver:extension:autoattr:ChildNameList", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:Semi_t")}, new String[] {"core:location"}, new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[0])});
		}

		@Override
		public final String toString() { return "silver:extension:autoattr:threadDcl_c"; }
	}
}
