/*
 * Represents the two-argument entry function, taking command-line arguments and an IO token. Its
 * invoke decorates a node and passes both children, by position, to the driver's command-line
 * runner together with the default parser's factory, returning the runner's result unchanged.
 * Accessors run each child through Util.demand on first access and store the result back in its
 * field. Factory exposes the function for positional invocation and reports its type.
 */
package silver.composed.idetest;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.ConsCell;
import common.IOToken;
import common.Lazy;
import common.ListTypeRep;
import common.NodeFactory;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import core.NIOVal;

public final class Pmain extends FunctionNode {
	/**
	 * Child positions; they match the constructor argument order, childTypes, and the indices 0
	 * and 1 passed to childAsIsLazy in invoke.
	 */
	public static final int i_args = 0;
	public static final int i_ioin = 1;
	public static final Class<?>[] childTypes;
	static {
		childTypes = new Class<?>[] {DecoratedNode.class,IOToken.class};
	}
	/**
	 * Size of the static local attribute tables, read from Init; they are shared by every
	 * instance, and a key at or beyond this count throws ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_composed_idetest_main;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object args;
	private Object ioin;

	public Pmain(final Object a0, final Object a1) {
		super();
		this.args = a0;
		this.ioin = a1;
	}

	public final ConsCell getChild_args() {
		// Stores the demanded value back into the field, so getChildLazy afterwards returns that
		// value rather than the original argument.
		return (ConsCell) (this.args = Util.demand(this.args));
	}

	public final IOToken getChild_ioin() {
		return (IOToken) (this.ioin = Util.demand(this.ioin));
	}

	public final Object getChild(final int index) {
		switch (index) {
		case i_args:
			return this.getChild_args();
		case i_ioin:
			return this.getChild_ioin();
		default:
			// Indices other than 0 and 1 yield null instead of throwing.
			return null;
		}
	}

	public final Object getChildLazy(final int index) {
		switch (index) {
		case i_args:
			return this.args;
		case i_ioin:
			return this.ioin;
		default:
			return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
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
		return "silver:composed:idetest:main";
	}

	public static final NIOVal invoke(final Object c1, final Object c2) {
		// Failures during construction, decoration or the runner call are rethrown as a
		// TraceException naming this function.
		try {
			final DecoratedNode context = (new Pmain(c1, c2)).decorate();
			// Children are fetched through childAsIsLazy rather than the demanding getChild_
			// accessors, and the parser handed to the runner is fixed here as PsvParse's factory.
			return silver.driver.PcmdLineRun.invoke(context.childAsIsLazy(0),silver.composed.Default.PsvParse.factory,context.childAsIsLazy(1));
		} catch (Throwable t) { throw new TraceException("Error while evaluating function silver:composed:idetest:main", t); }
	}

	public static final NodeFactory<? extends NIOVal> factory = new Factory();

	public static final class Factory extends NodeFactory<NIOVal> {
		public Factory() {}

		public final NIOVal invoke(final Object[] children, final Object[] annotations) {
			// Annotations are ignored; children needs at least two entries, args first and ioin
			// second.
			return Pmain.invoke(children[0],children[1]);
		}

		public final FunctionTypeRep getType() {
			// The function takes a String list and an IO token and returns an IOVal holding an
			// Integer.
			return new FunctionTypeRep(new BaseTypeRep("core:IOVal",new TypeRep[]{new BaseTypeRep("Integer")}),new TypeRep[]{new ListTypeRep(new BaseTypeRep("String")),new BaseTypeRep("core:IO",new TypeRep[]{})},new String[]{},new TypeRep[]{});
		}

		public final String toString() {
			return "silver:composed:idetest:main";
		}
	}
}
