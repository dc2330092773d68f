/*
 * Tests whether one integer-valued terminal identifier is less than or equal to another, as a
 * function node callable directly or through its NodeFactory. PterminalSetEq passes this factory
 * to PsortBy as the ordering for terminal identifier lists. invoke builds and decorates a node
 * from the two possibly lazy arguments, reads both children as Integer and compares their int
 * values. Failures of any kind are rethrown as a TraceException carrying the function name. All
 * instances share the static attribute tables, whose lengths come from Init.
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

public final class PterminalIdLte extends FunctionNode {

	// Child indices
	public static final int i_t1 = 0;
	/**
	 * Argument order matters here, unlike the equality test: index 0 is the left side of <= and
	 * index 1 the right.
	 */
	public static final int i_t2 = 1;

	// Production arrays
	public static final Class<?>[] childTypes = new Class<?>[] { Integer.class, Integer.class };
	/**
	 * Sizes the three local-attribute tables below; keys passed to getLocal,
	 * getLocalInheritedAttributes and getNameOfLocalAttr must be below this count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__core_terminalIdLte;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	// Children
	private Object child_t1; /* Integer */
	private Object child_t2; /* Integer */

	public PterminalIdLte(final Object c_t1, final Object c_t2) {

		this.child_t1 = c_t1;
		this.child_t2 = c_t2;
	}

	public final Integer getChild_t1() {
		// Caches the demanded value in the field, so the argument is evaluated at most once per
		// node through this getter.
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
			// Indices outside 0 and 1 return null.
			return null;
		}
	}

	public Object getChildLazy(final int index) {
		switch (index) {
		case i_t1:
			// Hands back the possibly unevaluated stored value without forcing it.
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
		return "core:terminalIdLte";
	}

	public static Boolean invoke(final Object c_t1, final Object c_t2) {

		try {
			final DecoratedNode context = new PterminalIdLte(c_t1, c_t2).decorate();

			// Equal values count as ordered: 3 and 5 give true, 5 and 5 give true, 7 and 5 give
			// false; comparing int values rather than Integer objects keeps the result independent
			// of boxing.
			return (context.<Integer>childAsIs(i_t1)).intValue() <= (context.<Integer>childAsIs(i_t2)).intValue();

		} catch (final Throwable t) {
			// The caught Throwable becomes the cause, so the original stack trace is kept.
			throw new TraceException("Error while evaluating function core:terminalIdLte", t);
		}
	}

	/*
	 * Node factory
	 */
	public static final NodeFactory<? extends Boolean> factory = new Factory();

	public static final class Factory extends NodeFactory<Boolean> {

		public final Boolean invoke(final Object[] children, final Object[] annotations) {
			// Positional: children[0] becomes the left operand and children[1] the right.
			return PterminalIdLte.invoke(children[0], children[1]);
		}

		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("Boolean"), new TypeRep[] { new BaseTypeRep("TerminalId"), new BaseTypeRep("TerminalId") }, new String[] { }, new TypeRep[] { });
		} // getType

		public final String toString() {
			return "core:terminalIdLte";
		}
	}
}
