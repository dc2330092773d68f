/*
 * Node of function cmdLineRun, whose children are its three arguments (raw command line, parser
 * factory, IO) in the order of the i_ constants. invoke decorates a new node and returns its run
 * local. The names and bodies of all locals live in static arrays that Init fills during its init,
 * so Init's init must have run before the first call. Children may arrive unevaluated and are
 * forced on first use.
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
 * Function cmdLineRun: the driver. It reads the command line, the build environment and the grammar
 * to build, parses the grammar's files with the given parser and reports what goes wrong; its
 * value is the exit code of the program.
 */
public final class PcmdLineRun extends FunctionNode {

	public static final int i_args = 0;
	public static final int i_svParser = 1;
	public static final int i_ioin = 2;
	public static final Class<?>[] childTypes = {DecoratedNode.class, NodeFactory.class, IOToken.class};
	/**
	 * Read from Init's counter; Init's constants alone bring it to nine.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_driver_cmdLineRun;
	/**
	 * These arrays are shared by every node of this function. Init writes the names and bodies
	 * into them, and the nodes only read them.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_args;
	private Object child_svParser;
	private Object child_ioin;

	public PcmdLineRun(final Object c_args, final Object c_svParser, final Object c_ioin) {
		super();
		this.child_args = c_args;
		this.child_svParser = c_svParser;
		this.child_ioin = c_ioin;
	}

	public final ConsCell getChild_args() {
		// Forces a possibly deferred child and stores the result back, so later calls do not
		// evaluate it again; the other two getters work the same way.
		return (ConsCell)(this.child_args = Util.demand(this.child_args));
	}

	public final NodeFactory<core.NParseResult> getChild_svParser() {
		return (NodeFactory<core.NParseResult>)(this.child_svParser = Util.demand(this.child_svParser));
	}

	public final IOToken getChild_ioin() {
		return (IOToken)(this.child_ioin = Util.demand(this.child_ioin));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_args();
			case 1: return this.getChild_svParser();
			case 2: return this.getChild_ioin();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the stored value as it is, which may still be a thunk.
			case 0: return this.child_args;
			case 1: return this.child_svParser;
			case 2: return this.child_ioin;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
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
		return "silver:driver:cmdLineRun";
	}

	public static core.NIOVal invoke(final Object c_args, final Object c_svParser, final Object c_ioin) {
		try {
			// Each call builds a new node, so no locals are shared between calls. Any failure is
			// wrapped with the function's name.
			final DecoratedNode context = new PcmdLineRun(c_args, c_svParser, c_ioin).decorate();
			// The body is the run local: the checks and the IO they print, in order.
			return (core.NIOVal)context.localAsIs(Init.run__ON__silver_driver_cmdLineRun);
		} catch(final Throwable t) {
			throw new TraceException("Error while evaluating function silver:driver:cmdLineRun", t);
		}
	}

	public static final NodeFactory<? extends core.NIOVal> factory = new Factory();

	public static final class Factory extends NodeFactory<core.NIOVal> {

		public Factory() {
			super();
		}

		@Override
		public final core.NIOVal invoke(final Object[] children, final Object[] namedNotApplicable) {
			// The children are positional: args, then svParser, then ioin.
			return PcmdLineRun.invoke(children[0], children[1], children[2]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Takes a list of strings, a function from two strings to a ParseResult of Root, and
			// an IO; gives an IOVal of Integer.
			return new FunctionTypeRep(new BaseTypeRep("core:IOVal", new TypeRep[] {new BaseTypeRep("Integer")}), new TypeRep[] {new ListTypeRep(new BaseTypeRep("String")), new FunctionTypeRep(new BaseTypeRep("core:ParseResult", new TypeRep[] {new BaseTypeRep("silver:definition:core:Root", new TypeRep[0])}), new TypeRep[] {new BaseTypeRep("String"), new BaseTypeRep("String")}, new String[0], new TypeRep[0]), new BaseTypeRep("core:IO", new TypeRep[0])}, new String[0], new TypeRep[0]);
		}

		@Override
		public final String toString() {
			return "silver:driver:cmdLineRun";
		}
	}
}
