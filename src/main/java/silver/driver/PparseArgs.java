/*
 * Parses the command line by decorating itself and reading its result local. The flag table, the
 * call that reads the arguments and any usage text come from the equations of its locals, whose
 * indices are taken from Init. This class only holds the argument list and starts the evaluation.
 * Callers go through invoke or the factory, and both return the Either stored in that local.
 */
package silver.driver;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.IOToken;
import common.Lazy;
import common.ListTypeRep;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

/**
 * Function parseArgs: the command line, read with the flags of every grammar in the build (the flags
 * collection local). Its result is Either<String, Decorated CmdArgs>: left holds the text to show
 * (an error followed by the usage text, or the usage text alone for --help), right the arguments.
 */
public final class PparseArgs extends FunctionNode {

	/**
	 * Index of the only child, the argument list.
	 */
	public static final int i_args = 0;
	public static final Class<?>[] childTypes = {DecoratedNode.class};
	/**
	 * The local count comes from Init. These tables hold the local equations by index, and this
	 * file fills none of them.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_driver_parseArgs;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Stored as given and demanded by getChild_args on first use.
	 */
	private Object child_args;

	public PparseArgs(final Object c_args) {
		super();
		this.child_args = c_args;
	}

	public final ConsCell getChild_args() {
		// Demands the list, stores the result back into the field, and casts it to ConsCell.
		return (ConsCell)(this.child_args = Util.demand(this.child_args));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_args();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the field without demanding it. Any index other than 0 gives null.
			case 0: return this.child_args;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:driver:parseArgs";
	}

	public static core.NEither invoke(final Object c_args) {
		try {
			// Decoration gives the context in which the result local is looked up.
			final DecoratedNode context = new PparseArgs(c_args).decorate();
			// localAsIs reads the result local by its Init index, and the cast expects an Either.
			return (core.NEither)context.localAsIs(Init.result__ON__silver_driver_parseArgs);
		} catch(final Throwable t) {
			// Any Throwable from decoration or from the local's equations is rethrown with this
			// function's name.
			throw new TraceException("Error while evaluating function silver:driver:parseArgs", t);
		}
	}

	public static final NodeFactory<? extends core.NEither> factory = new Factory();

	public static final class Factory extends NodeFactory<core.NEither> {

		public Factory() {
			super();
		}

		@Override
		public final core.NEither invoke(final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is the argument list. The named-argument array is ignored.
			return PparseArgs.invoke(children[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// The type takes a list of String and gives Either of String and CmdArgs.
			return new FunctionTypeRep(new BaseTypeRep("core:Either", new TypeRep[] {new BaseTypeRep("String"), new BaseTypeRep("silver:util:cmdargs:CmdArgs", new TypeRep[0])}), new TypeRep[] {new ListTypeRep(new BaseTypeRep("String"))}, new String[0], new TypeRep[0]);
		}

		@Override
		public final String toString() {
			return "silver:driver:parseArgs";
		}
	}
}
