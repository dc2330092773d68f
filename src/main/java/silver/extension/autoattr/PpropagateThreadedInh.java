/*
 * Builds a production statement with two children, an already decorated QName and a String, plus a
 * location annotation. Neither child gets inherited-attribute slots, because one arrives decorated
 * and the other is not a nonterminal. The attribute tables are static arrays shared by every
 * instance, and the accessors only index into them. Instances come from the constructor, the
 * positional Factory, or reify, which validates the result type, the child count of two and the
 * annotation names before reifying inh, then syn, then the location. getType forces both children
 * and checks them in the same order.
 */
package silver.extension.autoattr;

import core.reflect.NAST;

/**
 * Production: <code>silver:extension:autoattr:propagateThreadedInh</code>
 * <p>
 * Children: (Decorated QName inh; String syn), annotation location
 * <p>
 * The propagate statement of the inherited half of a threaded attribute: threadedInhDcl's dispatcher
 * fixes syn (its child 3) and leaves inh and the location open.
 * Its structure follows its callers and siblings. It has no equations of its own, so it
 * defines no attribute and does not forward.
 */
public final class PpropagateThreadedInh extends silver.definition.core.NProductionStmt {
	/**
	 * inh is position 0 and syn position 1 in every positional structure here: getChild,
	 * childASTs, Factory children and the type lists.
	 */
	public static final int i_inh = 0;
	public static final int i_syn = 1;
	/**
	 * The String child is held as a StringCatter, as the cast in getChild_syn also requires.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {common.DecoratedNode.class, common.StringCatter.class};

	/**
	 * Init's count sizes all three local tables, so local keys must stay below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_autoattr_propagateThreadedInh;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.definition.core.NProductionStmt.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.definition.core.NProductionStmt.num_syn_attrs];
	/**
	 * Two outer slots, one per child, both left null because no static block fills them.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	/**
	 * Each child field holds either its value or a thunk until its getter forces it.
	 */
	private Object child_inh;
	private Object child_syn;

	public PpropagateThreadedInh(final Object c_inh, final Object c_syn, final Object a_core_location) {
		super(a_core_location);
		this.child_inh = c_inh;
		this.child_syn = c_syn;
	}

	public final common.DecoratedNode getChild_inh() {
		// The forced value is written back, so the decorated node is evaluated once and then
		// reused.
		return (common.DecoratedNode) (child_inh = common.Util.demand(child_inh));
	}

	public final common.StringCatter getChild_syn() {
		// The demanded value is cached in the field; a result that is not a StringCatter fails the
		// cast with ClassCastException.
		return (common.StringCatter) (child_syn = common.Util.demand(child_syn));
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_inh: return getChild_inh();
		case i_syn: return getChild_syn();
		// Any index other than 0 or 1 yields null.
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_inh: return child_inh;
		// Returns syn as stored, unforced, so this may be a thunk or a StringCatter depending on
		// earlier getChild calls.
		case i_syn: return child_syn;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 2; }
	@Override
	public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * Callers must see false here and skip evalForward, which only throws.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:extension:autoattr:propagateThreadedInh erroneously claimed to forward");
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
	public String getName() { return "silver:extension:autoattr:propagateThreadedInh"; }

	/**
	 * Checks each child against its declared type; a mismatch names the child in the trace.
	 */
	@Override
	public final common.BaseTypeRep getType() {
		try {
			// inh is forced and checked first; if it fails, the exception leaves before syn is
			// ever forced.
			if (!common.TypeRep.unify(new common.BaseTypeRep("Decorated silver:definition:core:QName", new common.TypeRep[0]), common.Reflection.getType(getChild_inh()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'inh' of production 'silver:extension:autoattr:propagateThreadedInh'", e);
		}
		try {
			// syn is checked against the one-argument String type rep, the same form reify and
			// Factory.getType use, so all three describe it identically.
			if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_syn()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'syn' of production 'silver:extension:autoattr:propagateThreadedInh'", e);
		}
		// The production's type is returned only when both child checks pass.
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
	 * child count must be 2 and the annotations exactly core:location.
	 */
	public static PpropagateThreadedInh reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// The assert runs only with assertions enabled; otherwise an empty annotationASTs fails at
		// annotationASTs[0].
		assert annotationNames.length == annotationASTs.length;
		final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:ProductionStmt", new common.TypeRep[0]);
		// The result type is checked before the child count, so a mismatched target is reported
		// even if the child count is also wrong.
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:autoattr:propagateThreadedInh AST.");
		}
		// For example, a single child AST gives "expected 2 child(ren), but got 1." before either
		// child is reified.
		if (childASTs.length != 2) {
			throw new common.exceptions.SilverError("Production silver:extension:autoattr:propagateThreadedInh expected 2 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {"core:location"};
		// Exactly one annotation named core:location must be present, in that single position.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:extension:autoattr:propagateThreadedInh expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_inh = null;
		try {
			// inh is reified first; if it fails, syn and the location are never attempted.
			c_inh = common.Reflection.reify(new common.BaseTypeRep("Decorated silver:definition:core:QName", new common.TypeRep[0]), childASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			// Names child inh with the total child count 2 and its index 0.
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:propagateThreadedInh", "inh", 2, 0, e);
		}
		Object c_syn = null;
		try {
			c_syn = common.Reflection.reify(new common.BaseTypeRep("String"), childASTs[1]);
		} catch (final common.exceptions.SilverException e) {
			// Same trace form as inh, but with index 1, so the trace identifies syn as the second
			// child.
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:propagateThreadedInh", "syn", 2, 1, e);
		}
		Object a_core_location = null;
		try {
			a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:autoattr:propagateThreadedInh", "core:location", e);
		}
		// Both children and the location are reified eagerly by this point, so none of the stored
		// fields is a thunk.
		return new PpropagateThreadedInh(c_inh, c_syn, a_core_location);
	}

	public static final common.NodeFactory<silver.definition.core.NProductionStmt> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.definition.core.NProductionStmt> {
		@Override
		public final silver.definition.core.NProductionStmt invoke(final Object[] children, final Object[] annotations) {
			// Passes children[0] as inh and children[1] as syn without checking lengths; swapping
			// them would only fail later, in getType or in the getter casts.
			return new PpropagateThreadedInh(children[0], children[1], annotations[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// The child types are listed in constructor order, Decorated QName then String,
			// followed by the single core:location annotation of type Location.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:ProductionStmt", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("Decorated silver:definition:core:QName", new common.TypeRep[0]), new common.BaseTypeRep("String")}, new String[] {"core:location"}, new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[0])});
		}

		@Override
		public final String toString() { return "silver:extension:autoattr:propagateThreadedInh"; }
	}
}
