/*
 * Represents one node of the core root production, holding a grammar declaration, module
 * statements, import statements and attribute-grammar declarations, plus a location annotation
 * handed to NRoot. Children arrive as plain objects and are demanded on first typed access, with
 * the demanded value written back into the field. The static tables hold attribute slots shared by
 * every instance, sized from the children's nonterminal counts and from Init's local count.
 * getType and reify both check the children against the same declared types in index order, and
 * Factory builds instances from positional arrays in that order.
 */
package silver.definition.core;

import core.reflect.NAST;

/**
 * Production: <code>silver:definition:core:root</code>
 * <p>
 * Children: (GrammarDcl gdcl; ModuleStmts ms; ImportStmts ims; AGDcls ags), annotation location
 * <p>
 * Its structure follows its callers. It defines no attribute of its own and does not forward.
 */
public final class Proot extends NRoot {
	/**
	 * Child positions, numbered 0 to 3; getChild, getChildLazy, the childInheritedAttributes rows,
	 * the constructor and Factory.invoke all rely on this same numbering.
	 */
	public static final int i_gdcl = 0;
	public static final int i_ms = 1;
	public static final int i_ims = 2;
	public static final int i_ags = 3;
	/**
	 * Indexed by the i_ constants, so childTypes[i_ims] is NImportStmts; its length must match
	 * getNumberOfChildren.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {NGrammarDcl.class, NModuleStmts.class, NImportStmts.class, NAGDcls.class};

	/**
	 * Sizes occurs_local, localAttributes and localInheritedAttributes, so every local key passed
	 * to getLocal or getNameOfLocalAttr must be below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_core_root;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are shared by all instances of the production and only allocated here; the
	 * shown code writes nothing into them, so a lookup gives null until some other code fills the
	 * slot.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NRoot.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NRoot.num_syn_attrs];
	/**
	 * One row per child; every row is filled in the static block below.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		// Each row is sized by that child's own inherited-attribute count, because it holds
		// equations supplied to the child rather than to this node.
		childInheritedAttributes[i_gdcl] = new common.Lazy[NGrammarDcl.num_inh_attrs];
		childInheritedAttributes[i_ms] = new common.Lazy[NModuleStmts.num_inh_attrs];
		childInheritedAttributes[i_ims] = new common.Lazy[NImportStmts.num_inh_attrs];
		childInheritedAttributes[i_ags] = new common.Lazy[NAGDcls.num_inh_attrs];
	}

	/**
	 * Each field first holds whatever the constructor received and, once the matching getter has
	 * run, the value returned by common.Util.demand.
	 */
	private Object child_gdcl;
	private Object child_ms;
	private Object child_ims;
	private Object child_ags;

	public Proot(final Object c_gdcl, final Object c_ms, final Object c_ims, final Object c_ags, final Object a_core_location) {
		// The location annotation goes to NRoot; this class stores only the four children.
		super(a_core_location);
		this.child_gdcl = c_gdcl;
		this.child_ms = c_ms;
		this.child_ims = c_ims;
		this.child_ags = c_ags;
	}

	public final NGrammarDcl getChild_gdcl() {
		// The demanded value replaces the stored one before the cast, so a later getChildLazy sees
		// it; a value that is not an NGrammarDcl fails here with ClassCastException.
		return (NGrammarDcl) (child_gdcl = common.Util.demand(child_gdcl));
	}

	public final NModuleStmts getChild_ms() {
		return (NModuleStmts) (child_ms = common.Util.demand(child_ms));
	}

	public final NImportStmts getChild_ims() {
		return (NImportStmts) (child_ims = common.Util.demand(child_ims));
	}

	public final NAGDcls getChild_ags() {
		return (NAGDcls) (child_ags = common.Util.demand(child_ags));
	}

	@Override
	public Object getChild(final int index) {
		// Gives the demanded child for indexes 0 to 3 and null for anything else, such as 4 or -1,
		// instead of throwing.
		switch (index) {
		case i_gdcl: return getChild_gdcl();
		case i_ms: return getChild_ms();
		case i_ims: return getChild_ims();
		case i_ags: return getChild_ags();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the field without demanding it, so before the typed getter has run the result
		// can be the raw constructor argument.
		switch (index) {
		case i_gdcl: return child_gdcl;
		case i_ms: return child_ms;
		case i_ims: return child_ims;
		case i_ags: return child_ags;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 4; }
	@Override
	public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * Callers are expected to test this before calling evalForward, which always throws for this
	 * production.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:definition:core:root erroneously claimed to forward");
	}
	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	@Override
	public common.Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	/**
	 * occurs_local is only allocated here, so this gives null for each index unless other code has
	 * stored the names.
	 */
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() { return "silver:definition:core:root"; }

	/**
	 * Checks each child against its declared type; a mismatch names the child in the trace.
	 */
	@Override
	public final common.BaseTypeRep getType() {
		// Children are demanded and checked in the order gdcl, ms, ims, ags; a failure in one
		// block ends the method, so later children are not demanded by this call.
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:GrammarDcl", new common.TypeRep[0]), common.Reflection.getType(getChild_gdcl()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			// The TraceException keeps the original exception as its cause and adds which child
			// was being typed.
			throw new common.exceptions.TraceException("While constructing type of child 'gdcl' of production 'silver:definition:core:root'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:ModuleStmts", new common.TypeRep[0]), common.Reflection.getType(getChild_ms()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'ms' of production 'silver:definition:core:root'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:ImportStmts", new common.TypeRep[0]), common.Reflection.getType(getChild_ims()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'ims' of production 'silver:definition:core:root'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:AGDcls", new common.TypeRep[0]), common.Reflection.getType(getChild_ags()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'ags' of production 'silver:definition:core:root'", e);
		}
		// Reached only after all four children unify with their declared types; the result is a
		// new Root type without type parameters.
		return new common.BaseTypeRep("silver:definition:core:Root", new common.TypeRep[0]);
	}

	/**
	 * This production defines no equations of its own; Init calls this so that
	 * every production of the grammar registers its equations the same way.
	 */
	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Rebuilds the production from reflected ASTs: the result type must unify with Root, the
	 * child count must be 4 and the annotations exactly core:location.
	 */
	public static Proot reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// The assertion runs only when the JVM has assertions enabled; the checks after it go
		// result type, then child count, then annotation names, each failing with a SilverError.
		assert annotationNames.length == annotationASTs.length;
		final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:Root", new common.TypeRep[0]);
		// Example: a request for a nonterminal whose type does not unify with Root stops here,
		// before any child AST is examined.
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:core:root AST.");
		}
		// Example: three child ASTs give the message "expected 4 child(ren), but got 3."
		if (childASTs.length != 4) {
			throw new common.exceptions.SilverError("Production silver:definition:core:root expected 4 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {"core:location"};
		// Arrays.equals compares both length and order, so an empty list or a second annotation
		// both fail; on success exactly one annotation name remains, which is why
		// annotationASTs[0] is read below.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:definition:core:root expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_gdcl = null;
		// Each child is reified against its declared type in index order; a failure is wrapped
		// with the production name, the child name, the child count 4 and the child position.
		try {
			c_gdcl = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:GrammarDcl", new common.TypeRep[0]), childASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:root", "gdcl", 4, 0, e);
		}
		Object c_ms = null;
		try {
			c_ms = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:ModuleStmts", new common.TypeRep[0]), childASTs[1]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:root", "ms", 4, 1, e);
		}
		Object c_ims = null;
		try {
			c_ims = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:ImportStmts", new common.TypeRep[0]), childASTs[2]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:root", "ims", 4, 2, e);
		}
		Object c_ags = null;
		try {
			c_ags = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:AGDcls", new common.TypeRep[0]), childASTs[3]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:root", "ags", 4, 3, e);
		}
		Object a_core_location = null;
		try {
			// The location AST is rebuilt as a core:Location value and passed through the
			// constructor to NRoot.
			a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:definition:core:root", "core:location", e);
		}
		return new Proot(c_gdcl, c_ms, c_ims, c_ags, a_core_location);
	}

	/**
	 * A single factory instance shared by every use of this production.
	 */
	public static final common.NodeFactory<NRoot> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NRoot> {
		@Override
		public final NRoot invoke(final Object[] children, final Object[] annotations) {
			// Children are taken positionally in i_ order and the location from annotations[0];
			// array lengths are not checked, so fewer than four children or no annotation throws
			// ArrayIndexOutOfBoundsException.
			return new Proot(children[0], children[1], children[2], children[3], annotations[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// Describes the production as a function from the four child types to Root with one
			// core:location annotation of type core:Location; the parameter order must match
			// invoke.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:Root", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("silver:definition:core:GrammarDcl", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:ModuleStmts", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:ImportStmts", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:AGDcls", new common.TypeRep[0])}, new String[] {"core:location"}, new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[0])});
		}

		@Override
		public final String toString() { return "silver:definition:core:root"; }
	}
}
