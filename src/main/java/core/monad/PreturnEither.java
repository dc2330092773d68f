/*
 * Wraps one argument in the right case of an Either. invoke builds a node holding the argument,
 * decorates it, reads the child back from the decorated context and passes it to Pright. Factory
 * exposes invoke through the generic NodeFactory interface and reports its polymorphic type. The
 * attribute tables are static, so every instance shares them.
 */
package core.monad;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import core.NEither;
import core.Pright;

/** Function Definition Node: core:monad:returnEither */
public final class PreturnEither extends FunctionNode {
	/**
	 * Index of the sole child; getChild, getChildLazy and invoke all use it to reach the argument.
	 */
	public final static int i_x = 0;

	/*Hidden non-terminal: core:Either<a b>*/

	public final static Class<?>[] childTypes = {Object.class};

	/**
	 * May hold an undemanded value until getChild_x runs.
	 */
	private Object child_x;

	/** Local Attribute Reference Indicies */

	/* Local attribute key for core:monad:returnEither */
	public final static int num_local_attrs = Init.count_local__ON__core_monad_returnEither;
	public final static String[] occurs_local = new String[num_local_attrs];

	/** Inherited Attribute Reference Indicies */
	public final static Lazy[][] childInheritedAttributes = new Lazy[1][];

	public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
	public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/** Child Storage & Setup */
	public PreturnEither(final Object c_x) {
		super();
		this.child_x = c_x;
	}

	public final Object getChild_x() {
		// Stores the demanded value back into the field, so later calls start from it rather than
		// from the value first given.
		return this.child_x = Util.demand(this.child_x);
	}

	public Object getChild(final int index) {
		switch(index) {
		case i_x: return this.getChild_x();
		// Any index other than zero yields null rather than throwing.
		default: return null;
		}
	}

	public Object getChildLazy(final int index) {
		switch(index) {
		// Returns the stored value without demanding it.
		case i_x: return this.child_x;
		default: return null;
		}
	}

	/** Access to number of children. */
	public final int getNumberOfChildren() {
		return 1;
	}

	/** Attribute Reference methods */

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return PreturnEither.num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return PreturnEither.occurs_local[index];
	}

	public String getName() {
		return "core:monad:returnEither";
	}

	public static NEither invoke(final Object c_x) {
		try {

		// Decoration supplies the context from which invoke reads the child.
		final DecoratedNode context = (new PreturnEither(c_x)).decorate();

		// The child is read with childAsIsLazy and placed unchanged as the only argument of
		// Pright.
		final NEither result = (new Pright(context.childAsIsLazy(PreturnEither.i_x)));

		return result;
		} catch(final Throwable t) {
			// Any failure, in construction, decoration or wrapping, is rethrown tagged with the
			// function name.
			throw new TraceException("Error while evaluating function core:monad:returnEither", t);
		}
	}

	public static final NodeFactory<? extends NEither> factory = new Factory();
	public static final class Factory extends NodeFactory<NEither> {
		public Factory() { super(); }
		public final NEither invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Only the first child is used, and named arguments are ignored.
			return PreturnEither.invoke(children[0]);
		}
		public final common.FunctionTypeRep getType() {
			// Fresh variables on each call keep each use's type independent: an Integer argument
			// gives Either<t, Integer>, with t left free.
			final VarTypeRep freshTypeVar_30029 = new VarTypeRep();
			final VarTypeRep freshTypeVar_30028 = new VarTypeRep();
			return new common.FunctionTypeRep(new BaseTypeRep("core:Either", new TypeRep[] {freshTypeVar_30029, freshTypeVar_30028}), new TypeRep[] {freshTypeVar_30028}, new String[] {}, new TypeRep[] {});
		}
		public final String toString() { return "core:monad:returnEither"; }
	}
}
