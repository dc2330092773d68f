/*
 * Ptext is the Document production with one String child, s, and no forward, locals or equations
 * of its own. The child is kept as given, possibly unevaluated, until getChild_s forces it and
 * stores the forced value back. getChildLazy hands out whatever is stored, forced or not. There
 * are two ways to build one from outside: reify works from a reflected AST after checking the
 * result type, the child count and the annotations, and the Factory works from a children array.
 */
package silver.langutil.pp;

/**
 * A document that renders as the string s, unchanged.
 */
public final class Ptext extends NDocument {
	/**
	 * Index of s in getChild and getChildLazy, and the key of its entry in
	 * childInheritedAttributes.
	 */
	public static final int i_s = 0;
	/**
	 * Class of the child once forced, which matches the cast in getChild_s.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] { common.StringCatter.class };
	/**
	 * Read from this package's Init when the class loads, so that counter must be final by then;
	 * every local table below is sized from it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_langutil_pp_text;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by Document's inherited and synthesized attribute numbers; a slot never assigned
	 * reads as null from getForwardInheritedAttributes or getSynthesized.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NDocument.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NDocument.num_syn_attrs];
	/**
	 * One entry for the single child; the inner array starts null, so
	 * getChildInheritedAttributes(0) returns null until something assigns one.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * Holds the thunk passed to the constructor, or the forced value after the first getChild_s.
	 */
	private Object child_s;

	public Ptext(final Object c_s) {
		super();
		this.child_s = c_s;
	}

	public final common.StringCatter getChild_s() {
		// Util.demand forces the value and the assignment caches it, so later calls skip the
		// forcing; a forced value that is not a StringCatter fails the cast with
		// ClassCastException.
		return (common.StringCatter)(child_s = common.Util.demand(child_s));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_s: return getChild_s();
			// Any index other than 0 yields null rather than throwing.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returned unforced, so a caller can pass it on without evaluating it.
			case i_s: return child_s;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 1; }
	@Override
	public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * With no forward, evalForward is not meant to be reached; if it is, it throws
	 * SilverInternalError.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:langutil:pp:text erroneously claimed to forward");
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
	public String getName() { return "silver:langutil:pp:text"; }

	@Override
	public final common.BaseTypeRep getType() {
		try {
			// Forces s and checks that its runtime type unifies with String; a SilverException
			// raised during the check is rethrown as a TraceException that names child s and this
			// production.
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_s()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:langutil:pp:text'", e);
		}
		return new common.BaseTypeRep("silver:langutil:pp:Document", new common.TypeRep[0]);
	}

	/**
	 * Empty: text adds no attribute equations here.
	 */
	static void initProductionAttributeDefinitions() {

	}

	public static Ptext reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
		// Checked only when assertions are enabled.
		assert(annotationNames.length == annotationASTs.length);
		final common.TypeRep givenType = new common.BaseTypeRep("silver:langutil:pp:Document", new common.TypeRep[0]);
		// The requested type must unify with Document; for example, asking reify for a String from
		// a text AST throws SilverError quoting both types.
		if(!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:langutil:pp:text AST.");
		}
		// Exactly one child is required; two children give "expected 1 child(ren), but got 2.".
		if(childASTs.length != 1) {
			throw new common.exceptions.SilverError("Production silver:langutil:pp:text expected 1 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[0];
		// Comparing against an empty array means any annotation name at all is rejected.
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:langutil:pp:text expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_s = null;
		try {
			// The single child AST is reified as a String; a failure is wrapped in a
			// ChildReifyTraceException naming this production and child s.
			c_s = common.Reflection.reify(new common.BaseTypeRep("String"), childASTs[0]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:langutil:pp:text", "s", 1, 0, e);
		}
		return new Ptext(c_s);
	}

	public static final common.NodeFactory<NDocument> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NDocument> {
		@Override
		public final NDocument invoke(final Object[] children, final Object[] annotations) {
			// The annotations array is ignored and children[0] is stored unforced.
			return new Ptext(children[0]);
		}
		@Override
		public final common.FunctionTypeRep getType() {
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:langutil:pp:Document", new common.TypeRep[0]), new common.TypeRep[] { new common.BaseTypeRep("String") }, new String[0], new common.TypeRep[0]);
		}
		@Override
		public final String toString() { return "silver:langutil:pp:text"; }
	}
}
