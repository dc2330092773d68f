/*
 * Tests whether two lists of terminal identifiers hold the same elements with the same counts,
 * ignoring order. invoke decorates a node from the two list arguments and first compares their
 * lengths with PlistLength. Only when the lengths match does it sort both lists with PsortBy,
 * using PterminalIdLte as the ordering. It then pairs the sorted lists with PzipWith under
 * PterminalIdEq and hands the result to Pall. Thunks delay the sorting and zipping until Pall
 * demands them, and any failure is rethrown as a TraceException.
 */
package core;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.NodeFactory;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

public final class PterminalSetEq extends FunctionNode {

	// Child indices
	public static final int i_ts1 = 0;
	/**
	 * Both children are lists; index 0 is the first list and index 1 the second.
	 */
	public static final int i_ts2 = 1;

	// Production arrays
	public static final Class<?>[] childTypes = new Class<?>[] { DecoratedNode.class, DecoratedNode.class };
	public static final int num_local_attrs = Init.count_local__ON__core_terminalSetEq;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	// Children
	private Object child_ts1; /* ConsCell */
	private Object child_ts2; /* ConsCell */

	public PterminalSetEq(final Object c_ts1, final Object c_ts2) {

		this.child_ts1 = c_ts1;
		this.child_ts2 = c_ts2;
	}

	public final ConsCell getChild_ts1() {
		// Stores the demanded list back into the field so later reads reuse it.
		return (ConsCell)(this.child_ts1 = Util.demand(this.child_ts1));
	}

	public final ConsCell getChild_ts2() {
		return (ConsCell)(this.child_ts2 = Util.demand(this.child_ts2));
	}

	public Object getChild(final int index) {
		switch (index) {
		case i_ts1:
			return this.getChild_ts1();
		case i_ts2:
			return this.getChild_ts2();
		default:
			// Unknown indices yield null.
			return null;
		}
	}

	public Object getChildLazy(final int index) {
		switch (index) {
		case i_ts1:
			return this.child_ts1;
		case i_ts2:
			return this.child_ts2;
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
		return "core:terminalSetEq";
	}

	public static Boolean invoke(final Object c_ts1, final Object c_ts2) {

		try {
			final DecoratedNode context = new PterminalSetEq(c_ts1, c_ts2).decorate();

			// Because && short-circuits, unequal lengths such as [1,2] against [1,2,3] (2 against
			// 3) return false before any thunk is built or forced. Equal lengths go on to the
			// sorted comparison: [3,1,2] against [2,3,1] both sort to [1,2,3] and every pair
			// matches, giving true. Duplicates are counted, so [1,1,2] against [1,2,2] differ at
			// the second pair, 1 against 2, giving false.
			return PlistLength.invoke(context.childAsIsLazy(i_ts1)).intValue() == PlistLength.invoke(context.childAsIsLazy(i_ts2)).intValue() && Pall.invoke(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
				return PzipWith.invoke(PterminalIdEq.factory, new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
					// context.childAsIsLazy is read inside the thunk, so the list is fetched only
					// when PzipWith forces this sorted copy.
					return PsortBy.invoke(PterminalIdLte.factory, context.childAsIsLazy(i_ts1));
				}
				}), new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
					return PsortBy.invoke(PterminalIdLte.factory, context.childAsIsLazy(i_ts2));
				}
				}));
			}
			}));

		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function core:terminalSetEq", t);
		}
	}

	/*
	 * Node factory
	 */
	public static final NodeFactory<? extends Boolean> factory = new Factory();

	public static final class Factory extends NodeFactory<Boolean> {

		public final Boolean invoke(final Object[] children, final Object[] annotations) {
			return PterminalSetEq.invoke(children[0], children[1]);
		}

		public final FunctionTypeRep getType() {
			// Each parameter is a list of TerminalId; the two empty arrays mean the function takes
			// no named parameters.
			return new FunctionTypeRep(new BaseTypeRep("Boolean"), new TypeRep[] { new ListTypeRep(new BaseTypeRep("TerminalId")), new ListTypeRep(new BaseTypeRep("TerminalId")) }, new String[] { }, new TypeRep[] { });
		} // getType

		public final String toString() {
			return "core:terminalSetEq";
		}
	}
}
