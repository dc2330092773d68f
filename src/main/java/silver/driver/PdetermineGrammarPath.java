/*
 * Computes the grammar path as an IOVal, all inside invoke with no locals. It reads GRAMMAR_PATH,
 * collects the -I folders from the decorated CmdArgs' searchPath, then the variable's non-empty
 * parts, and checks each folder with isDirectory. The IO is threaded through the read and every
 * check in turn. The value is right(all folders) when every check passes, otherwise left(one
 * message per failing folder).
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
 * Function determineGrammarPath: the grammar path of a build, the folders given with -I (in the order
 * given) followed by those of the environment variable GRAMMAR_PATH (separated by ":"). Its value
 * is right(the folders), or left(one message for each of them that is not a folder).
 */
public final class PdetermineGrammarPath extends FunctionNode {

	public static final int i_a = 0;
	public static final int i_ioin = 1;
	public static final Class<?>[] childTypes = {DecoratedNode.class, IOToken.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_driver_determineGrammarPath;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_a;
	private Object child_ioin;

	public PdetermineGrammarPath(final Object c_a, final Object c_ioin) {
		super();
		this.child_a = c_a;
		this.child_ioin = c_ioin;
	}

	public final DecoratedNode getChild_a() {
		return (DecoratedNode)(this.child_a = Util.demand(this.child_a));
	}

	public final IOToken getChild_ioin() {
		return (IOToken)(this.child_ioin = Util.demand(this.child_ioin));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_a();
			case 1: return this.getChild_ioin();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_a;
			case 1: return this.child_ioin;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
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
		return "silver:driver:determineGrammarPath";
	}

	public static core.NIOVal invoke(final Object c_a, final Object c_ioin) {
		try {
			final DecoratedNode context = new PdetermineGrammarPath(c_a, c_ioin).decorate();
			// The variable is read first, so its IO comes before any folder check. The decorated
			// result is queried twice below, for its value and for its IO.
			final DecoratedNode env = core.PenvVar.invoke(new StringCatter("GRAMMAR_PATH"), context.childAsIsLazy(i_ioin)).decorate(context, (Lazy[])null);
			final java.util.ArrayList<Object> path = new java.util.ArrayList<Object>();
			// The -I folders keep the order searchPath gives them. Each element is forced, since
			// list elements may be deferred.
			for(final Object d : (ConsCell)((DecoratedNode)context.childAsIs(i_a)).synthesized(Init.silver_driver_searchPath__ON__silver_util_cmdargs_CmdArgs)) {
				path.add(Util.demand(d));
			}
			// Empty parts are dropped, so "a::b:" contributes only a and b, after the -I folders.
			for(final String d : env.synthesized(core.Init.core_iovalue__ON__core_IOVal).toString().split(":")) {
				if(!d.isEmpty()) {
					path.add(new StringCatter(d));
				}
			}
			// Each folder is checked in turn, the IO of one check going to the next.
			Object io = env.synthesized(core.Init.core_io__ON__core_IOVal);
			final java.util.ArrayList<Object> errors = new java.util.ArrayList<Object>();
			// No check stops early: every folder is tested, so all missing ones are reported
			// together. A folder listed twice is tested twice and kept twice.
			for(final Object d : path) {
				final DecoratedNode isDir = core.PisDirectory.invoke(d, io).decorate(context, (Lazy[])null);
				io = isDir.synthesized(core.Init.core_io__ON__core_IOVal);
				if(!((Boolean)isDir.synthesized(core.Init.core_iovalue__ON__core_IOVal)).booleanValue()) {
					errors.add(new StringCatter("The grammar path folder " + d + " does not exist."));
				}
			}
			// Example: folders [x, y] with only y missing give left(["The grammar path folder y
			// does not exist."]). Either way the IO is the one after the last check.
			return new core.Pioval(io, errors.isEmpty() ? new core.Pright(ConsCell.fromList(path)) : new core.Pleft(ConsCell.fromList(errors)));
		} catch(final Throwable t) {
			throw new TraceException("Error while evaluating function silver:driver:determineGrammarPath", t);
		}
	}

	public static final NodeFactory<? extends core.NIOVal> factory = new Factory();

	public static final class Factory extends NodeFactory<core.NIOVal> {

		public Factory() {
			super();
		}

		@Override
		public final core.NIOVal invoke(final Object[] children, final Object[] namedNotApplicable) {
			// The children are positional: the decorated CmdArgs, then the IO.
			return PdetermineGrammarPath.invoke(children[0], children[1]);
		}

		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("core:IOVal", new TypeRep[] {new BaseTypeRep("core:Either", new TypeRep[] {new ListTypeRep(new BaseTypeRep("String")), new ListTypeRep(new BaseTypeRep("String"))})}), new TypeRep[] {new BaseTypeRep("silver:util:cmdargs:CmdArgs", new TypeRep[0]), new BaseTypeRep("core:IO", new TypeRep[0])}, new String[0], new TypeRep[0]);
		}

		@Override
		public final String toString() {
			return "silver:driver:determineGrammarPath";
		}
	}
}
