/*
 * Represents one node of an aspect-production declaration in the AGDcl family: it holds five
 * children as plain Objects and forces each one only through its typed getter. Static tables sized
 * from counts in Init hold the attribute slots for every instance, and the instance accessors only
 * index into them. A node can be built directly, through the positional Factory, or by reify,
 * which checks the requested type, the child count and the annotation names before it reifies each
 * child in order. getType demands every child and unifies it with its expected type before it
 * reports AGDcl.
 */
package silver.definition.core;

import core.reflect.NAST;

/**
 * Production: <code>silver:definition:core:aspectProductionDcl</code>
 * <p>
 * Children: (Aspect_kwd _G_2; Production_kwd _G_1; QName id; AspectProductionSignature ns; ProductionBody body), annotation location
 * <p>
 * Its structure follows its callers. It defines no attribute of its own and does not forward.
 */
public final class PaspectProductionDcl extends NAGDcl {
	/**
	 * Positions of the children in every child array this class uses: the constructor, getChild,
	 * getChildLazy, reify's childASTs and Factory.invoke's children all follow 0 to 4.
	 */
	public static final int i__G_2 = 0;
	public static final int i__G_1 = 1;
	public static final int i_id = 2;
	public static final int i_ns = 3;
	public static final int i_body = 4;
	/**
	 * Runtime classes of the children, in index-constant order; the first two are terminals and
	 * the other three are nonterminals.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {TAspect_kwd.class, TProduction_kwd.class, NQName.class, NAspectProductionSignature.class, NProductionBody.class};

	/**
	 * Count from Init that sizes the local name table and both local attribute tables below, so
	 * the three always have the same length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_core_aspectProductionDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so one set of slots serves every node of this production; each is
	 * allocated here with every slot null.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAGDcl.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAGDcl.num_syn_attrs];
	/**
	 * One inner table per child position, but the static block fills only the nonterminal
	 * positions, so positions 0 and 1 stay null here.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		// Each inner table is sized by that child nonterminal's own inherited-attribute count, so
		// a key valid for NQName indexes the id table.
		childInheritedAttributes[i_id] = new common.Lazy[NQName.num_inh_attrs];
		childInheritedAttributes[i_ns] = new common.Lazy[NAspectProductionSignature.num_inh_attrs];
		childInheritedAttributes[i_body] = new common.Lazy[NProductionBody.num_inh_attrs];
	}

	/**
	 * Held as Object rather than the typed class so that an unforced value can sit here until a
	 * getter demands it.
	 */
	private Object child__G_2;
	private Object child__G_1;
	private Object child_id;
	private Object child_ns;
	private Object child_body;

	/**
	 * Stores the children as given, without demanding or checking them; the location annotation
	 * goes to the superclass.
	 */
	public PaspectProductionDcl(final Object c__G_2, final Object c__G_1, final Object c_id, final Object c_ns, final Object c_body, final Object a_core_location) {
		super(a_core_location);
		this.child__G_2 = c__G_2;
		this.child__G_1 = c__G_1;
		this.child_id = c_id;
		this.child_ns = c_ns;
		this.child_body = c_body;
	}

	/**
	 * Demands the stored value and writes the result back into the field, so later calls start
	 * from the forced value; a result of another class fails the cast with ClassCastException.
	 */
	public final TAspect_kwd getChild__G_2() {
		return (TAspect_kwd) (child__G_2 = common.Util.demand(child__G_2));
	}

	public final TProduction_kwd getChild__G_1() {
		return (TProduction_kwd) (child__G_1 = common.Util.demand(child__G_1));
	}

	/**
	 * Same demand-and-store pattern, here for the qualified-name child at index 2.
	 */
	public final NQName getChild_id() {
		return (NQName) (child_id = common.Util.demand(child_id));
	}

	public final NAspectProductionSignature getChild_ns() {
		return (NAspectProductionSignature) (child_ns = common.Util.demand(child_ns));
	}

	public final NProductionBody getChild_body() {
		return (NProductionBody) (child_body = common.Util.demand(child_body));
	}

	/**
	 * Forces the child through its typed getter; an index outside 0 to 4 gives null instead of an
	 * exception.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i__G_2: return getChild__G_2();
		case i__G_1: return getChild__G_1();
		case i_id: return getChild_id();
		case i_ns: return getChild_ns();
		case i_body: return getChild_body();
		default: return null;
		}
	}

	/**
	 * Returns the field as stored, without demand, so the value may still be unforced; unlike
	 * getChild it never writes back.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i__G_2: return child__G_2;
		case i__G_1: return child__G_1;
		case i_id: return child_id;
		case i_ns: return child_ns;
		case i_body: return child_body;
		default: return null;
		}
	}

	/**
	 * Fixed at 5, matching the lengths of childTypes and childInheritedAttributes.
	 */
	@Override
	public final int getNumberOfChildren() { return 5; }
	/**
	 * These accessors index straight into the static tables: an out-of-range index throws
	 * ArrayIndexOutOfBoundsException, and a slot that holds nothing returns null.
	 */
	@Override
	public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	/**
	 * The key is a child position, so keys 0 and 1 return the null entries left for the terminal
	 * children.
	 */
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * Callers check this before they call evalForward, which only throws.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:definition:core:aspectProductionDcl erroneously claimed to forward");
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
	public String getName() { return "silver:definition:core:aspectProductionDcl"; }

	/**
	 * Checks each child against its declared type; a mismatch names the child in the trace.
	 */
	@Override
	public final common.BaseTypeRep getType() {
		// Children are checked in declaration order and the first failure ends the method, so the
		// children after it are never demanded.
		try {
			// Terminal types are built from a name alone and nonterminal types below from a name
			// with an empty parameter array; getChild__G_2 demands the child before its type is
			// read.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Aspect_kwd"), common.Reflection.getType(getChild__G_2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:definition:core:aspectProductionDcl'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Production_kwd"), common.Reflection.getType(getChild__G_1()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:definition:core:aspectProductionDcl'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:QName", new common.TypeRep[0]), common.Reflection.getType(getChild_id()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'id' of production 'silver:definition:core:aspectProductionDcl'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:AspectProductionSignature", new common.TypeRep[0]), common.Reflection.getType(getChild_ns()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'ns' of production 'silver:definition:core:aspectProductionDcl'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:ProductionBody", new common.TypeRep[0]), common.Reflection.getType(getChild_body()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'body' of production 'silver:definition:core:aspectProductionDcl'", e);
		}
		// Reached only when all five checks pass; the result carries no type parameters.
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
	 * child count must be 5 and the annotations exactly core:location.
	 */
	public static PaspectProductionDcl reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Checked only when the JVM runs with assertions enabled; annotationASTs is later read at
		// position 0 alone.
		assert annotationNames.length == annotationASTs.length;
		final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[0]);
		// The caller's expected type must unify with AGDcl; a resultType naming QName, for
		// example, fails here before any child AST is touched.
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:core:aspectProductionDcl AST.");
		}
		// The count must be exact: four child ASTs give the message expected 5 child(ren), but got
		// 4.
		if (childASTs.length != 5) {
			throw new common.exceptions.SilverError("Production silver:definition:core:aspectProductionDcl expected 5 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {"core:location"};
		// Arrays.equals requires the same length and the same elements in order, so only the
		// single name core:location passes; an empty or longer array raises SilverError.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:definition:core:aspectProductionDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		// Children are reified in index order and each result is kept as an Object for the
		// constructor; the first failure stops reify.
		Object c__G_2 = null;
		try {
			c__G_2 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Aspect_kwd"), childASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			// The trace records the production, the child name, the child count and the position,
			// here _G_2 at 0 of 5.
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:aspectProductionDcl", "_G_2", 5, 0, e);
		}
		Object c__G_1 = null;
		try {
			c__G_1 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Production_kwd"), childASTs[1]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:aspectProductionDcl", "_G_1", 5, 1, e);
		}
		Object c_id = null;
		try {
			c_id = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:QName", new common.TypeRep[0]), childASTs[2]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:aspectProductionDcl", "id", 5, 2, e);
		}
		Object c_ns = null;
		try {
			c_ns = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:AspectProductionSignature", new common.TypeRep[0]), childASTs[3]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:aspectProductionDcl", "ns", 5, 3, e);
		}
		Object c_body = null;
		try {
			c_body = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:ProductionBody", new common.TypeRep[0]), childASTs[4]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:aspectProductionDcl", "body", 5, 4, e);
		}
		// The location annotation is reified last as core:Location, after every child has
		// succeeded, and a failure is traced by annotation name rather than by position.
		Object a_core_location = null;
		try {
			a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:definition:core:aspectProductionDcl", "core:location", e);
		}
		return new PaspectProductionDcl(c__G_2, c__G_1, c_id, c_ns, c_body, a_core_location);
	}

	/**
	 * Shared instance that builds nodes positionally, without reify's checks.
	 */
	public static final common.NodeFactory<NAGDcl> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NAGDcl> {
		@Override
		public final NAGDcl invoke(final Object[] children, final Object[] annotations) {
			// Takes children[0] to children[4] in index-constant order and annotations[0] as the
			// location, with no length or type check; shorter arrays throw
			// ArrayIndexOutOfBoundsException.
			return new PaspectProductionDcl(children[0], children[1], children[2], children[3], children[4], annotations[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// Describes the production as a function from the five child types, in index order, to
			// AGDcl, with the annotation name core:location paired with the type core:Location.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("silver:definition:core:Aspect_kwd"), new common.BaseTypeRep("silver:definition:core:Production_kwd"), new common.BaseTypeRep("silver:definition:core:QName", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:AspectProductionSignature", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:ProductionBody", new common.TypeRep[0])}, new String[] {"core:location"}, new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[0])});
		}

		@Override
		public final String toString() { return "silver:definition:core:aspectProductionDcl"; }
	}
}
