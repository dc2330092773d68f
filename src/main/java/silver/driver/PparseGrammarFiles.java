/*
 * Runs a given parser over the grammar source files in one directory and gathers the errors of
 * those that fail to parse. invoke decorates a node of this function to reach its arguments and
 * lists the directory with listContents. For each entry ending in ".sv" it calls isFile, then
 * readFile, then the svParser child on the text and path. The IO token returned by each step is
 * passed into the next, which fixes their order; the parse step takes no token. The result pairs
 * the last token with one error value per failed file.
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
 * Function parseGrammarFiles: reads the source files (names ending in ".sv") of a grammar folder, in
 * the order of their names, and parses each with the given parser; its value is the parse errors
 * of the files that do not parse (empty when all parse).
 */
public final class PparseGrammarFiles extends FunctionNode {

	/**
	 * Child positions used by getChild, getChildLazy and invoke's childAsIs calls, in the
	 * constructor's argument order.
	 */
	public static final int i_dir = 0;
	public static final int i_svParser = 1;
	public static final int i_ioin = 2;
	public static final Class<?>[] childTypes = {StringCatter.class, NodeFactory.class, IOToken.class};
	/**
	 * Read from Init when this class is initialized; the local tables below are sized by this
	 * value.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_driver_parseGrammarFiles;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Each field holds the argument as given, possibly a thunk; the getters force it with
	 * Util.demand and store the value back, so later calls find the value already in place.
	 */
	private Object child_dir;
	private Object child_svParser;
	private Object child_ioin;

	public PparseGrammarFiles(final Object c_dir, final Object c_svParser, final Object c_ioin) {
		super();
		this.child_dir = c_dir;
		this.child_svParser = c_svParser;
		this.child_ioin = c_ioin;
	}

	public final StringCatter getChild_dir() {
		return (StringCatter)(this.child_dir = Util.demand(this.child_dir));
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
			case 0: return this.getChild_dir();
			case 1: return this.getChild_svParser();
			case 2: return this.getChild_ioin();
			default: return null;
		}
	}

	/**
	 * Returns the stored child without forcing it; invoke passes the IO child to listContents this
	 * way.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_dir;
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
		return "silver:driver:parseGrammarFiles";
	}

	public static core.NIOVal invoke(final Object c_dir, final Object c_svParser, final Object c_ioin) {
		try {
			final DecoratedNode context = new PparseGrammarFiles(c_dir, c_svParser, c_ioin).decorate();
			final StringCatter dir = (StringCatter)context.childAsIs(i_dir);
			// The IO child goes in unforced; the listing's io is the token after listing, and its
			// iovalue is the list of entry names.
			final DecoratedNode names = core.PlistContents.invoke(dir, context.childAsIsLazy(i_ioin)).decorate(context, (Lazy[])null);
			Object io = names.contextSynthesizedLazy(core.Init.core_io__ON__core_IOVal);
			final java.util.ArrayList<Object> errors = new java.util.ArrayList<Object>();
			for(final Object name : (ConsCell)names.synthesized(core.Init.core_iovalue__ON__core_IOVal)) {
				final StringCatter file = new StringCatter(dir, (StringCatter)Util.demand(name));
				// Entries whose names do not end in ".sv" are skipped before any IO call, so io is
				// unchanged for them.
				if(!Util.demand(name).toString().endsWith(".sv")) {
					continue;
				}
				final DecoratedNode isFile = core.PisFile.invoke(file, io).decorate(context, (Lazy[])null);
				io = isFile.contextSynthesizedLazy(core.Init.core_io__ON__core_IOVal);
				// When isFile is false the entry is skipped, but io already holds the token
				// returned by isFile.
				if(!((Boolean)isFile.synthesized(core.Init.core_iovalue__ON__core_IOVal)).booleanValue()) {
					continue;
				}
				final DecoratedNode text = core.PreadFile.invoke(file, io).decorate(context, (Lazy[])null);
				io = text.contextSynthesizedLazy(core.Init.core_io__ON__core_IOVal);
				// The parser gets the text as a lazy value and the path, matching the (String,
				// String) parser type declared in Factory.getType.
				final DecoratedNode result = ((NodeFactory<core.NParseResult>)context.childAsIs(i_svParser)).invoke(new Object[] {text.contextSynthesizedLazy(core.Init.core_iovalue__ON__core_IOVal), file}, null).decorate(context, (Lazy[])null);
				if(!((Boolean)result.synthesized(core.Init.core_parseSuccess__ON__core_ParseResult)).booleanValue()) {
					// Only failed parses add an entry, so the list is empty when every .sv file
					// parses or when there are none.
					errors.add(result.synthesized(core.Init.core_parseErrors__ON__core_ParseResult));
				}
			}
			return new core.Pioval(io, ConsCell.fromList(errors));
		} catch(final Throwable t) {
			// Any failure inside, such as a failed cast or an exception from one of the steps, is
			// rethrown wrapped with this function's name.
			throw new TraceException("Error while evaluating function silver:driver:parseGrammarFiles", t);
		}
	}

	public static final NodeFactory<? extends core.NIOVal> factory = new Factory();

	public static final class Factory extends NodeFactory<core.NIOVal> {

		public Factory() {
			super();
		}

		@Override
		public final core.NIOVal invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Arguments are passed in declaration order: directory, parser, IO token. Named
			// arguments are ignored.
			return PparseGrammarFiles.invoke(children[0], children[1], children[2]);
		}

		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("core:IOVal", new TypeRep[] {new ListTypeRep(new BaseTypeRep("String"))}), new TypeRep[] {new BaseTypeRep("String"), new FunctionTypeRep(new BaseTypeRep("core:ParseResult", new TypeRep[] {new BaseTypeRep("silver:definition:core:Root", new TypeRep[0])}), new TypeRep[] {new BaseTypeRep("String"), new BaseTypeRep("String")}, new String[0], new TypeRep[0]), new BaseTypeRep("core:IO", new TypeRep[0])}, new String[0], new TypeRep[0]);
		}

		@Override
		public final String toString() {
			return "silver:driver:parseGrammarFiles";
		}
	}
}
