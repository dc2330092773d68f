/*
 * Exposes RawTreeSet.isEmpty as a one-argument function node that returns a Boolean. The single
 * argument is stored unevaluated and is forced either by getChild_s, which keeps the forced value,
 * or by the static invoke. That method demands the argument, casts it to java.util.TreeSet and
 * wraps any failure in a TraceException. Factory adapts array-based calls and reports the type as
 * Set<a> to Boolean.
 */
package silver.util.raw.treeset;

import common.FunctionTypeRep;
import common.NodeFactory;
import common.TypeRep;
import common.VarTypeRep;

public final class PisEmpty extends common.FunctionNode {
	public final static int i_s = 0;
	public final static Class<?> childTypes[] = {Object.class};
	public final static int num_local_attrs = silver.util.raw.treeset.Init.count_local__ON__silver_util_raw_treeset_isEmpty;
	public final static String[] occurs_local = new String [num_local_attrs];
	/**
	 * There is a single row because this node has exactly one child.
	 */
	public final static common.Lazy[][] childInheritedAttributes = new common.Lazy [1][];
	public final static common.Lazy[] localAttributes = new common.Lazy [num_local_attrs];
	public final static common.Lazy[][] localInheritedAttributes = new common.Lazy [num_local_attrs][];

	private Object child_s;

	public PisEmpty(Object c_s) {
		super();
		this.child_s = c_s;

	}

	public final Object getChild_s() {
		// Storing the demanded value in the field means getChildLazy returns it after the first
		// forced read.
		child_s = common.Util.demand(child_s);
		return child_s;
	}

	@Override
	public Object getChild(int index) {
		switch (index) {
			case 0 : return this.getChild_s();
			// Any index other than 0 returns null.
			default : return null;
		}
	}

	@Override
	public Object getChildLazy(int index) {
		switch (index) {
			case 0 : return this.child_s;
			default : return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public common.Lazy getLocal(int key) {
		return localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:util:raw:treeset:isEmpty";
	}


	public static Boolean invoke(final Object c_s) {
		try {
			// The cast fails with ClassCastException for an argument that is not a TreeSet, and
			// that exception, like every other Throwable, becomes a TraceException naming this
			// function.
			return common.rawlib.RawTreeSet.isEmpty( (java.util.TreeSet) common.Util.demand(c_s));
		} catch (Throwable e) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:util:raw:treeset:isEmpty", e);
		}
	}

	public static final NodeFactory<? extends Boolean> factory = new Factory();

	public static final class Factory extends NodeFactory<Boolean> {
		public Factory() { super(); }

		@Override
		public final Boolean invoke(final Object[] c, final Object[] annotations) {
			// Only c[0] is read, and extra entries and annotations are ignored.
			return PisEmpty.invoke(c[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// The type variable appears only in the argument, so a set of any element type is
			// accepted.
			final VarTypeRep t_a = new VarTypeRep();
			return new FunctionTypeRep(				new common.BaseTypeRep("Boolean"),				new TypeRep[] {					new common.BaseTypeRep("silver:util:raw:treeset:Set", new TypeRep [] {t_a})				},				new String[] {				},			new common.TypeRep[] {			});
		}

		@Override
		public final String toString() {
			return "silver:util:raw:treeset:isEmpty";
		}
	}
}
