/*
 * Hands out a fresh integer on each call from one counter shared by the whole class. It is exposed
 * as a tree node with no children, a static invoke and a factory. The child-related methods and
 * arrays are empty to match the zero children.
 */
package core;

/**
 * Function core:genInt: a new integer on each call (0, 1, 2, ...), for fresh names.
 */
public final class PgenInt extends common.FunctionNode {

	public static final Class<?>[] childTypes = new Class<?>[] {};
	/**
	 * Static, so every node, factory call and thread draws from the same sequence. AtomicInteger
	 * gives each concurrent caller a distinct value.
	 */
	private static final java.util.concurrent.atomic.AtomicInteger counter = new java.util.concurrent.atomic.AtomicInteger();
	public static final int num_local_attrs = core.Init.count_local__ON__core_genInt;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Zero rows, since the function takes no children.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];


	public PgenInt() {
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
	public String getName() { return "core:genInt"; }

	public static Integer invoke() {
		try {
			// Returns the value before incrementing: 0 on the first call, 1 on the second. After
			// Integer.MAX_VALUE the counter wraps to Integer.MIN_VALUE, so values repeat only
			// after 2^32 calls.
			return counter.getAndIncrement();
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function core:genInt", t);
		}
	}

	public static final common.NodeFactory<Integer> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Integer> {
		@Override
		public final Integer invoke(final Object[] children, final Object[] annotations) {
			return PgenInt.invoke();
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// Builds () -> Integer, a function type with an empty parameter list.
			return new common.FunctionTypeRep(new common.BaseTypeRep("Integer"), new common.TypeRep[] {}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:genInt"; }
	}
}
