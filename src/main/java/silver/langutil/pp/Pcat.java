/*
 * Concatenates two documents as a node of the Document nonterminal; it is the only composite shape
 * that show expands, with text as the leaf. The children are stored lazily and demanded by the
 * getters, which show calls to push d2 and then d1, so that d1 renders first. No synthesized
 * equations are registered, so all output comes from show reading the children directly. reify and
 * Factory rebuild a cat from an AST or from a child array, and getType checks that both children
 * are documents.
 */
package silver.langutil.pp;

/**
 * A document that renders as d1 followed directly by d2.
 */
public final class Pcat extends NDocument {
	public static final int i_d1 = 0;
	public static final int i_d2 = 1;
	/**
	 * Both children are documents, in the order i_d1 then i_d2.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] { NDocument.class, NDocument.class };
	/**
	 * Read from Init when this class loads; the local arrays below are sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_langutil_pp_cat;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Static tables shared by all cat nodes and sized from NDocument's counts; with those counts
	 * at zero they are empty.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NDocument.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NDocument.num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		// Each child is a document, so both slots get a table, unlike productions whose second
		// child is a plain value.
		childInheritedAttributes[i_d1] = new common.Lazy[NDocument.num_inh_attrs];
		childInheritedAttributes[i_d2] = new common.Lazy[NDocument.num_inh_attrs];
	}
	private Object child_d1;
	private Object child_d2;

	/**
	 * Arguments may be thunks and are stored as given, which lets ppImplode pass a thunk for the
	 * rest of a list.
	 */
	public Pcat(final Object c_d1, final Object c_d2) {
		super();
		this.child_d1 = c_d1;
		this.child_d2 = c_d2;
	}

	public final NDocument getChild_d1() {
		// Demands d1 and keeps the result in the field; show calls this each time it expands the
		// node.
		return (NDocument)(child_d1 = common.Util.demand(child_d1));
	}
	public final NDocument getChild_d2() {
		return (NDocument)(child_d2 = common.Util.demand(child_d2));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_d1: return getChild_d1();
			case i_d2: return getChild_d2();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_d1: return child_d1;
			case i_d2: return child_d2;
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
	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// Not reached while hasForward returns false; it throws rather than make up a forward.
		throw new common.exceptions.SilverInternalError("Production silver:langutil:pp:cat erroneously claimed to forward");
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
	public String getName() { return "silver:langutil:pp:cat"; }

	@Override
	public final common.BaseTypeRep getType() {
		try {
			// Demands d1 and requires its runtime type to unify with Document; the error is
			// rethrown naming the child, and then d2 is checked the same way.
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:langutil:pp:Document", new common.TypeRep[0]), common.Reflection.getType(getChild_d1()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'd1' of production 'silver:langutil:pp:cat'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:langutil:pp:Document", new common.TypeRep[0]), common.Reflection.getType(getChild_d2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'd2' of production 'silver:langutil:pp:cat'", e);
		}
		return new common.BaseTypeRep("silver:langutil:pp:Document", new common.TypeRep[0]);
	}

	/**
	 * Init calls this during init, and it registers nothing, since show reads a cat's children
	 * directly.
	 */
	static void initProductionAttributeDefinitions() {

	}

	public static Pcat reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);
		final common.TypeRep givenType = new common.BaseTypeRep("silver:langutil:pp:Document", new common.TypeRep[0]);
		// A result type that does not unify with Document is rejected before the child count is
		// checked.
		if(!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:langutil:pp:cat AST.");
		}
		// Requires exactly two child ASTs; for three, the message reads expected 2 child(ren), but
		// got 3.
		if(childASTs.length != 2) {
			throw new common.exceptions.SilverError("Production silver:langutil:pp:cat expected 2 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[0];
		// The expected list is empty, so any annotation is an error.
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:langutil:pp:cat expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_d1 = null;
		try {
			// Each child is reified as a Document in order; a failure in d2 reports index 1 of 2.
			c_d1 = common.Reflection.reify(new common.BaseTypeRep("silver:langutil:pp:Document", new common.TypeRep[0]), childASTs[0]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:langutil:pp:cat", "d1", 2, 0, e);
		}
		Object c_d2 = null;
		try {
			c_d2 = common.Reflection.reify(new common.BaseTypeRep("silver:langutil:pp:Document", new common.TypeRep[0]), childASTs[1]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:langutil:pp:cat", "d2", 2, 1, e);
		}
		return new Pcat(c_d1, c_d2);
	}

	public static final common.NodeFactory<NDocument> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NDocument> {
		@Override
		public final NDocument invoke(final Object[] children, final Object[] annotations) {
			// children[0] becomes d1 and children[1] becomes d2; annotations are ignored.
			return new Pcat(children[0], children[1]);
		}
		@Override
		public final common.FunctionTypeRep getType() {
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:langutil:pp:Document", new common.TypeRep[0]), new common.TypeRep[] { new common.BaseTypeRep("silver:langutil:pp:Document", new common.TypeRep[0]), new common.BaseTypeRep("silver:langutil:pp:Document", new common.TypeRep[0]) }, new String[0], new common.TypeRep[0]);
		}
		@Override
		public final String toString() { return "silver:langutil:pp:cat"; }
	}
}
