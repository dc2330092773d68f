/*
 * Implements svParse(text, fileName) as a FunctionNode returning ParseResult<Root>. Unlike the
 * other functions, invoke never builds or decorates a node. It hands a new parser object and both
 * raw arguments straight to Util.callCopperParser and casts the result to core.NParseResult. The
 * Factory exposes the call as a value: silver.composed.idetest's Init passes PsvParse.factory as
 * the parser argument to ideAnalyze and ideGenerate. The node class itself only supplies the lazy
 * child access and the attribute tables shared by function nodes.
 */
package silver.composed.Default;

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
 * The parser of the compiled language, (String text, String file name) -> ParseResult<Root>. It runs
 * the generated parser, which this build has only as a stand-in (see stubs/).
 */
public final class PsvParse extends FunctionNode {

	/**
	 * Child positions: the text to parse is 0 and the name to report is 1.
	 */
	public static final int i_stringToParse = 0;
	public static final int i_filenameToReport = 1;
	/**
	 * Both children are strings, so no inherited-attribute rows are needed for them.
	 */
	public static final Class<?>[] childTypes = {StringCatter.class, StringCatter.class};
	/**
	 * This is read from silver.composed.Default.Init, where the counter stays 0, so the local
	 * tables are empty.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_composed_Default_svParse;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Each child is held as given until its getter forces it and stores the result.
	 */
	private Object child_stringToParse;
	private Object child_filenameToReport;

	public PsvParse(final Object c_stringToParse, final Object c_filenameToReport) {
		super();
		this.child_stringToParse = c_stringToParse;
		this.child_filenameToReport = c_filenameToReport;
	}

	public final StringCatter getChild_stringToParse() {
		// Forces the text once and caches it. The cast throws ClassCastException for a non-string.
		return (StringCatter)(this.child_stringToParse = Util.demand(this.child_stringToParse));
	}

	public final StringCatter getChild_filenameToReport() {
		return (StringCatter)(this.child_filenameToReport = Util.demand(this.child_filenameToReport));
	}

	@Override
	public Object getChild(final int index) {
		// Forces the child. Indexes other than 0 and 1 return null.
		switch(index) {
			case 0: return this.getChild_stringToParse();
			case 1: return this.getChild_filenameToReport();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored child without forcing it.
		switch(index) {
			case 0: return this.child_stringToParse;
			case 1: return this.child_filenameToReport;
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
		return "silver:composed:Default:svParse";
	}

	public static core.NParseResult invoke(final Object c_stringToParse, final Object c_filenameToReport) {
		try {
			// A fresh parser is built for each call, so no parser object is shared between parses.
			// The arguments are passed as received, possibly unforced, and any Throwable is
			// wrapped with the function name.
			return (core.NParseResult)Util.callCopperParser(new Parser_silver_composed_Default_svParse(), c_stringToParse, c_filenameToReport);
		} catch(final Throwable t) {
			throw new TraceException("Error while evaluating function silver:composed:Default:svParse", t);
		}
	}

	/**
	 * A single shared factory that other grammars pass around as the parser function value.
	 */
	public static final NodeFactory<? extends core.NParseResult> factory = new Factory();

	public static final class Factory extends NodeFactory<core.NParseResult> {

		public Factory() {
			super();
		}

		@Override
		public final core.NParseResult invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Named arguments are ignored. Only the first two positional arguments are forwarded.
			return PsvParse.invoke(children[0], children[1]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// The result type is core:ParseResult applied to Root, and the function takes two
			// String parameters.
			return new FunctionTypeRep(new BaseTypeRep("core:ParseResult", new TypeRep[] {new BaseTypeRep("silver:definition:core:Root", new TypeRep[0])}), new TypeRep[] {new BaseTypeRep("String"), new BaseTypeRep("String")}, new String[0], new TypeRep[0]);
		}

		@Override
		public final String toString() {
			return "silver:composed:Default:svParse";
		}
	}
}
