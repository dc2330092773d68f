/*
 * Parses a string by passing a new Parser_silver_reflect_astParser, the text and a file name to
 * report to Util.callCopperParser. It returns the resulting ParseResult, whose tree type according
 * to the factory is AST_c. The node class keeps both string children lazily and forces them on
 * first access. Errors from the parse call are rethrown wrapped with the function's name.
 */
package silver.reflect;

import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import core.NParseResult;

public final class PastParser extends FunctionNode {

	/**
	 * Child indices: the text to parse first, then the file name handed to the parser along with
	 * it.
	 */
	public static final int i_stringToParse = 0;
	public static final int i_filenameToReport = 1;
	public static final Class<?>[] childTypes = new Class<?>[] { StringCatter.class, StringCatter.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_reflect_astParser;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Held as Object so either child may still be a thunk; the accessors force and cache it.
	 */
	private Object child_stringToParse;
	private Object child_filenameToReport;

	// Constructor
	public PastParser(final Object stringToParse, final Object filenameToReport) {
		super();
		this.child_stringToParse = stringToParse;
		this.child_filenameToReport = filenameToReport;
	}

	// Accessors for children
	public final StringCatter getChild_stringToParse() {
		return (StringCatter)(child_stringToParse = Util.demand(child_stringToParse));
	}
	public final StringCatter getChild_filenameToReport() {
		return (StringCatter)(child_filenameToReport = Util.demand(child_filenameToReport));
	}

	// Accessors for children by index
	public Object getChild(final int index) {
		// Unknown indices return null.
		switch(index) {
			case i_stringToParse: return this.getChild_stringToParse();
			case i_filenameToReport: return this.getChild_filenameToReport();
		}
		return null;
	}

	// Lazy accessors for children by index
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_stringToParse: return this.child_stringToParse;
			case i_filenameToReport: return this.child_filenameToReport;
		}
		return null;
	}
	@Override
	public final int getNumberOfChildren() { return 2; }

	// Accessors for inherited attributes
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

	// Accessors for known attributes
	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }

	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	// Type Name
	@Override
	public String getName() { return "silver:reflect:astParser"; }

	// Invocation
	public static NParseResult invoke(final Object stringToParse, final Object filenameToReport) {
		try {
			// A new parser object is built on every call, the two arguments are passed through
			// without being forced here, and the helper's result is cast to NParseResult.
			return (NParseResult)Util.callCopperParser(new Parser_silver_reflect_astParser(), stringToParse, filenameToReport);
		} catch(final Throwable t) {
			// Failures from the parse call are wrapped so the trace names this function.
			throw new TraceException("Error while evaluating function silver:reflect:astParser", t);
		}
	}

	/**
	 * Reflective factory: children 0 and 1 are the text and the file name, and annotations are
	 * unused.
	 */
	public static final NodeFactory<? extends NParseResult> factory = new Factory();
	public static final class Factory extends NodeFactory<NParseResult> {
		public final NParseResult invoke(final Object[] children, final Object[] annotations) {
			return PastParser.invoke(children[0], children[1]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Declared type: (String, String) to ParseResult of AST_c.
			return new FunctionTypeRep(
				(TypeRep)(new BaseTypeRep("core:ParseResult", new TypeRep[] {
						(TypeRep)(new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[] {
							
						})),
					})),
				new TypeRep[] {
					(TypeRep)(new BaseTypeRep("String")),
					(TypeRep)(new BaseTypeRep("String")),
				},
				new String[] {
					
				},
				new TypeRep[] {
					
				}
			);
		}

		@Override
		public final String toString() {
			return "silver:reflect:astParser";
		}
	}
}
