/*
 * Represents a three-argument function taking command-line arguments, a parser factory and an IO
 * token. Its invoke builds and decorates a node, then returns an IO result. The token of that
 * result comes lazily from the node's local actions attribute, and its value is an empty list.
 * Children are kept as given and are passed through Util.demand by the getChild_ accessors, while
 * getChildLazy hands back whatever the field currently holds. Factory lets callers invoke the
 * function from a positional child array and reports its type.
 */
package silver.composed.idetest;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.IOToken;
import common.Lazy;
import common.ListTypeRep;
import common.NodeFactory;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import core.NIOVal;
import core.NParseResult;
import core.Pioval;

public final class PideGenerate extends FunctionNode {
	/**
	 * Child positions used by getChild, getChildLazy and the childInheritedAttributes table; they
	 * match the order of the constructor arguments and of childTypes.
	 */
	public static final int i_args = 0;
	public static final int i_svParser = 1;
	public static final int i_ioin = 2;
	public static final Class<?>[] childTypes;
	static {
		childTypes = new Class<?>[] {DecoratedNode.class,NodeFactory.class,IOToken.class};
	}
	/**
	 * Size of the local attribute tables below, read from Init; those arrays are static, so every
	 * instance shares them, and a key at or beyond this count throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_composed_idetest_ideGenerate;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object args;
	private Object svParser;
	private Object ioin;

	public PideGenerate(final Object a0, final Object a1, final Object a2) {
		super();
		this.args = a0;
		this.svParser = a1;
		this.ioin = a2;
	}

	public final ConsCell getChild_args() {
		// Writes the demanded value back into the field, so later reads of this child, including
		// getChildLazy, see that value instead of the argument first passed in.
		return (ConsCell) (this.args = Util.demand(this.args));
	}

	public final NodeFactory<NParseResult> getChild_svParser() {
		return (NodeFactory) (this.svParser = Util.demand(this.svParser));
	}

	public final IOToken getChild_ioin() {
		return (IOToken) (this.ioin = Util.demand(this.ioin));
	}

	public final Object getChild(final int index) {
		switch (index) {
		case i_args:
			return this.getChild_args();
		case i_svParser:
			return this.getChild_svParser();
		case i_ioin:
			return this.getChild_ioin();
		default:
			// An index other than the three child positions yields null rather than an exception.
			return null;
		}
	}

	public final Object getChildLazy(final int index) {
		switch (index) {
		case i_args:
			return this.args;
		case i_svParser:
			return this.svParser;
		case i_ioin:
			return this.ioin;
		default:
			return null;
		}
	}

	public final int getNumberOfChildren() {
		return 3;
	}

	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public final Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	public final Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public final String getName() {
		return "silver:composed:idetest:ideGenerate";
	}

	public static final NIOVal invoke(final Object c1, final Object c2, final Object c3) {
		// Any Throwable raised inside this try is rethrown as a TraceException naming this
		// function, with the original kept as its cause.
		try {
			// The decorated context supplies the local actions attribute read in the thunk; the
			// Pioval pairs that deferred IO token with ConsCell.nil, so the value part is an empty
			// Message list.
			final DecoratedNode context = (new PideGenerate(c1, c2, c3)).decorate();
			return new Pioval(new Thunk(new Thunk.Evaluable() {
				public final Object eval() {
					return (common.IOToken) context.localDecorated(Init.actions__ON__silver_composed_idetest_ideGenerate).synthesized(core.Init.core_io__ON__core_IOVal);
				}
			}), ConsCell.nil);
		} catch (Throwable t) { throw new TraceException("Error while evaluating function silver:composed:idetest:ideGenerate", t); }
	}

	public static final NodeFactory<? extends NIOVal> factory = new Factory();

	public static final class Factory extends NodeFactory<NIOVal> {
		public Factory() {}

		public final NIOVal invoke(final Object[] children, final Object[] annotations) {
			// Annotations are ignored; children must hold at least three entries, in the order
			// args, svParser, ioin.
			return PideGenerate.invoke(children[0],children[1],children[2]);
		}

		public final FunctionTypeRep getType() {
			// The function takes a String list, a parser from two Strings to a ParseResult of
			// Root, and an IO token, and returns an IOVal holding a Message list.
			return new FunctionTypeRep(new BaseTypeRep("core:IOVal",new TypeRep[]{new ListTypeRep(new BaseTypeRep("silver:langutil:Message",new TypeRep[]{}))}),new TypeRep[]{new ListTypeRep(new BaseTypeRep("String")),new FunctionTypeRep(new BaseTypeRep("core:ParseResult",new TypeRep[]{new BaseTypeRep("silver:definition:core:Root",new TypeRep[]{})}),new TypeRep[]{new BaseTypeRep("String"),new BaseTypeRep("String")},new String[]{},new TypeRep[]{}),new BaseTypeRep("core:IO",new TypeRep[]{})},new String[]{},new TypeRep[]{});
		}

		public final String toString() {
			return "silver:composed:idetest:ideGenerate";
		}
	}
}
