/*
 * Converts an AGDcls list into one AGDcl by pattern-matching its first cell: a cons cell becomes
 * appendAGDcl of the head and a converted tail, and the nil cell becomes emptyAGDcl. The tail is
 * wrapped in a Thunk whose eval calls invoke again, so each call handles one cell and leaves the
 * rest unconverted. The factory exposes the same conversion for positional calls.
 */
package silver.definition.core;

/**
 * Function: <code>silver:definition:core:makeAppendAGDclOfAGDcls</code>
 * <p>
 * Signature: <code>AGDcl ::= dcls::AGDcls</code>
 * <p>
 * The declarations of the list as one AGDcl: appendAGDcl of the head and the rest, emptyAGDcl for
 * the empty list; each made at the location of the list it stands for.
 */
public final class PmakeAppendAGDclOfAGDcls extends common.FunctionNode {
	public static final int i_dcls = 0;
	public static final Class<?>[] childTypes = new Class<?>[] {NAGDcls.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_core_makeAppendAGDclOfAGDcls;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * A single row for the dcls child, allocated in the static block from AGDcls's
	 * inherited-attribute count.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[i_dcls] = new common.Lazy[NAGDcls.num_inh_attrs];
	}

	private Object child_dcls;
	public PmakeAppendAGDclOfAGDcls(final Object c_dcls) {
		super();
		this.child_dcls = c_dcls;
	}
	public final NAGDcls getChild_dcls() {
		return (NAGDcls) (child_dcls = common.Util.demand(child_dcls));
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_dcls: return getChild_dcls();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_dcls: return child_dcls;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() { return 1; }
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override
	public common.Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() { return "silver:definition:core:makeAppendAGDclOfAGDcls"; }

	/**
	 * Worked case: the list d1, d2 gives appendAGDcl(d1, thunk); evaluating that thunk gives
	 * appendAGDcl(d2, thunk), and the last thunk gives emptyAGDcl for the nil tail.
	 */
	public static NAGDcl invoke(final Object a_dcls) {
		try {
			// The argument may be unevaluated, so it is demanded before the type tests.
			final NAGDcls dcls = (NAGDcls) common.Util.demand(a_dcls);
			if (dcls instanceof PconsAGDcls) {
				final PconsAGDcls cons = (PconsAGDcls) dcls;
				// The head is passed unforced through getChildLazy, and the location is taken from
				// the cons cell itself.
				return new PappendAGDcl(cons.getChildLazy(PconsAGDcls.i_h), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() { return invoke(cons.getChildLazy(PconsAGDcls.i_t)); }
				}), dcls.getAnno_core_location());
			}
			if (dcls instanceof PnilAGDcls) {
				return new PemptyAGDcl(dcls.getAnno_core_location());
			}
			// Any AGDcls production other than cons or nil reaches this error.
			throw new common.exceptions.SilverError("Error: pattern match failed in silver:definition:core:makeAppendAGDclOfAGDcls on " + dcls.getName());
		} catch (final Throwable t) {
			// Because Throwable is caught, the error above and any failure from demanding the
			// argument surface as a TraceException naming this function.
			throw new common.exceptions.TraceException("Error while evaluating function silver:definition:core:makeAppendAGDclOfAGDcls", t);
		}
	}


	public static final common.NodeFactory<NAGDcl> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NAGDcl> {
		@Override
		public final NAGDcl invoke(final Object[] children, final Object[] namedNotApplicable) {
			// The named-argument array is ignored, and children[0] must exist.
			return PmakeAppendAGDclOfAGDcls.invoke(children[0]);
		}
		@Override
		public final common.FunctionTypeRep getType() {
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("silver:definition:core:AGDcls", new common.TypeRep[0])}, new String[0], new common.TypeRep[0]);
		}
		@Override
		public final String toString() { return "silver:definition:core:makeAppendAGDclOfAGDcls"; }
	}
}
