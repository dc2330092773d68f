/*
 * Builds a placeholder location and takes no children: each call of invoke, directly or through
 * the Factory, makes a new Ploc whose text argument is "??" and whose six int arguments are all
 * -1.
 */
package core;

/**
 * Function core:bogusLoc: the location given to things that do not come from a source text.
 */
public final class PbogusLoc extends common.FunctionNode {

	public static final Class<?>[] childTypes = new Class<?>[] {};
	public static final int num_local_attrs = core.Init.count_local__ON__core_bogusLoc;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * With no children the table has no rows, and every index given to getChild or getChildLazy
	 * yields null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];


	public PbogusLoc() {
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 0; }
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
	public String getName() { return "core:bogusLoc"; }

	public static core.NLocation invoke() {
		try {
			// No input is read, so every call gives the same contents, but each call makes a new
			// Ploc object.
			return new core.Ploc(new common.StringCatter("??"), -1, -1, -1, -1, -1, -1);
		} catch(final Throwable t) {
			// Wrapped like the other core functions so that a failure shows this function's name
			// in the trace.
			throw new common.exceptions.TraceException("Error while evaluating function core:bogusLoc", t);
		}
	}

	public static final common.NodeFactory<core.NLocation> factory = new Factory();

	public static final class Factory extends common.NodeFactory<core.NLocation> {
		@Override
		public final core.NLocation invoke(final Object[] children, final Object[] annotations) {
			return PbogusLoc.invoke();
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// The result type is the base type core:Location with no type arguments, and the
			// argument array is empty because the function takes none.
			return new common.FunctionTypeRep(new common.BaseTypeRep("core:Location", new common.TypeRep[] {}), new common.TypeRep[] {}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:bogusLoc"; }
	}
}
