/*
 * Tests whether two integer-valued terminal identifiers are equal, packaged as a function node so
 * it can be called directly or through a NodeFactory. The static invoke wraps the two possibly
 * lazy arguments in a new node and decorates it. It then reads both children as Integer and
 * compares their int values. Any Throwable raised on the way is rethrown as a TraceException
 * naming the function. The static attribute arrays are sized from Init and shared by every
 * instance, so the accessors below all index into the same tables.
 */
package core;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

public final class PterminalIdEq extends FunctionNode {

	// Child indices
	public static final int i_t1 = 0;
	/**
	 * Child indices used by getChild, getChildLazy and invoke; their order must match childTypes
	 * and the children array passed to Factory.invoke.
	 */
	public static final int i_t2 = 1;

	// Production arrays
	public static final Class<?>[] childTypes = new Class<?>[] { Integer.class, Integer.class };
	/**
	 * The occurs_local, localAttributes and localInheritedAttributes tables are all sized by this
	 * count, so keys given to their accessors must stay below it or an
	 * ArrayIndexOutOfBoundsException follows.
	 */
	public static final int num_local_attrs = Init.count_local__ON__core_terminalIdEq;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	// Children
	private Object child_t1; /* Integer */
	private Object child_t2; /* Integer */

	public PterminalIdEq(final Object c_t1, final Object c_t2) {

		this.child_t1 = c_t1;
		this.child_t2 = c_t2;
	}

	public final Integer getChild_t1() {
		// The demanded value is written back into the field, so later calls reuse it instead of
		// demanding again; a non-Integer value fails the cast with ClassCastException.
		return (Integer)(this.child_t1 = Util.demand(this.child_t1));
	}

	public final Integer getChild_t2() {
		return (Integer)(this.child_t2 = Util.demand(this.child_t2));
	}

	public Object getChild(final int index) {
		switch (index) {
		case i_t1:
			return this.getChild_t1();
		case i_t2:
			return this.getChild_t2();
		default:
			// Any index other than 0 or 1 yields null rather than throwing.
			return null;
		}
	}

	public Object getChildLazy(final int index) {
		switch (index) {
		case i_t1:
			// Returns the field as stored, which is still undemanded unless getChild_t1 has
			// already replaced it.
			return this.child_t1;
		case i_t2:
			return this.child_t2;
		default:
			return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}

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
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "core:terminalIdEq";
	}

	public static Boolean invoke(final Object c_t1, final Object c_t2) {

		try {
			final DecoratedNode context = new PterminalIdEq(c_t1, c_t2).decorate();

			// Comparing intValue() avoids reference equality on boxed Integers: two separate
			// Integer objects holding 300 give false under ==, but 300 == 300 here gives true; a
			// null child throws NullPointerException, which the catch wraps.
			return (context.<Integer>childAsIs(i_t1)).intValue() == (context.<Integer>childAsIs(i_t2)).intValue();

		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function core:terminalIdEq", t);
		}
	}

	/*
	 * Node factory
	 */
	public static final NodeFactory<? extends Boolean> factory = new Factory();

	public static final class Factory extends NodeFactory<Boolean> {

		public final Boolean invoke(final Object[] children, final Object[] annotations) {
			// children[1] is read before invoke is entered, so an array shorter than two throws
			// outside the TraceException wrapping; annotations are ignored.
			return PterminalIdEq.invoke(children[0], children[1]);
		}

		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("Boolean"), new TypeRep[] { new BaseTypeRep("TerminalId"), new BaseTypeRep("TerminalId") }, new String[] { }, new TypeRep[] { });
		} // getType

		public final String toString() {
			return "core:terminalIdEq";
		}
	}
}
