/*
 * Compares two Boolean children for equality and returns a Boolean. Children are held as plain
 * objects; the typed getters pass them through Util.demand and store the result back. The static
 * invoke wraps its arguments in a node, decorates it and compares the two children. Factory lets
 * callers apply the function to an argument array and reports its type.
 */
package lib.extcore;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

public final class PequalsBoolean extends FunctionNode {
	public static final int i_a = 0;
	/**
	 * i_b is one past i_a, so the indices are 0 and 1, matching getNumberOfChildren and every
	 * switch below.
	 */
	public static final int i_b = i_a + 1;
	public static final Class<?>[] childTypes = { java.lang.Boolean.class,
			java.lang.Boolean.class };
	private java.lang.Object child_a;
	private java.lang.Object child_b;
	/**
	 * Writes the Util.demand result back into child_a, so later calls and getChildLazy see that
	 * value instead of the constructor argument.
	 */
	public final java.lang.Boolean getChild_a() {
		return (java.lang.Boolean) (child_a = Util.demand(child_a));
	}

	public final java.lang.Boolean getChild_b() {
		return (java.lang.Boolean) (child_b = Util.demand(child_b));
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	public java.lang.Object getChild(final int index) {
		switch (index) {
		case i_a:
			return getChild_a();
		case i_b:
			return getChild_b();
		default:
			return null;
		}
	}

	/**
	 * Skips Util.demand, so before any typed getter runs this returns exactly what the constructor
	 * received.
	 */
	public java.lang.Object getChildLazy(final int index) {
		switch (index) {
		case i_a:
			return child_a;
		case i_b:
			return child_b;
		default:
			return null;
		}
	}

	/**
	 * These arrays are static, so every instance shares one set of local-attribute tables sized by
	 * the Init count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__lib_extcore_equalsBoolean;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public final int getNumberOfLocalAttrs(){ return num_local_attrs; }
	public final String getNameOfLocalAttr(int index){ return occurs_local[index]; }
	public Lazy[] getLocalInheritedAttributes(int index){ return localInheritedAttributes[index];}
	public Lazy[] getChildInheritedAttributes(int index){ return childInheritedAttributes[index];}
	public Lazy getLocal(int index){ return localAttributes[index];}
	public String getName() {
		return "lib:extcore:equalsBoolean";
	}
	public PequalsBoolean(final Object c_a, final Object c_b) {
		child_a = c_a;
		child_b = c_b;
	}
	public static java.lang.Boolean invoke(final Object c_a, final Object c_b) {
		try {
			DecoratedNode context = new PequalsBoolean(c_a, c_b).decorate();
			// Unboxes both children; true and false give false, while a null child throws
			// NullPointerException, which the catch wraps with the function name.
			return ((java.lang.Boolean) context.childAsIs(PequalsBoolean.i_a)).booleanValue() == ((java.lang.Boolean) context.childAsIs(PequalsBoolean.i_b)).booleanValue();
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function lib:extcore:equalsBoolean", t);
		}
	}
	public static final NodeFactory<? extends java.lang.Boolean> factory = new Factory();
	public static final class Factory extends NodeFactory<java.lang.Boolean> {
		public final java.lang.Boolean invoke(final Object[] children, final Object[] annotations) {
			// Uses only the first two entries of children and ignores annotations.
			return PequalsBoolean.invoke(children[0], children[1]);
		}
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("Boolean"), new TypeRep[]{ new BaseTypeRep("Boolean"), new BaseTypeRep("Boolean") }, new String[0], new TypeRep[0]);
		}
		@Override
		public final String toString() {
			return "lib:extcore:equalsBoolean";
		}
	}
}
