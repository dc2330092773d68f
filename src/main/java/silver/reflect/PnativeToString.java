/*
 * Turns any value into a String by forcing it, calling its Java toString and wrapping the text in
 * a StringCatter. The factory gives it a polymorphic type, a fresh type variable to String, so any
 * argument type is accepted. Failures, including a toString that throws, are rethrown wrapped with
 * the function's name.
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
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PnativeToString extends FunctionNode {

	public static final int i_x = 0;
	/**
	 * The single child is typed Object because the argument may be a value of any type.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] { Object.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_reflect_nativeToString;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_x;

	// Constructor
	public PnativeToString(final Object x) {
		super();
		this.child_x = x;
	}

	// Accessors for children
	public final Object getChild_x() {
		// Forces the child and stores the forced value back, so later reads skip the evaluation.
		return child_x = Util.demand(child_x);
	}

	// Accessors for children by index
	public Object getChild(final int index) {
		switch(index) {
			case i_x: return this.getChild_x();
		}
		return null;
	}

	// Lazy accessors for children by index
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_x: return this.child_x;
		}
		return null;
	}
	@Override
	public final int getNumberOfChildren() { return 1; }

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
	public String getName() { return "silver:reflect:nativeToString"; }

	// Invocation
	public static StringCatter invoke(final Object x) {
		try {
			// Util.demand forces a thunk argument first, so toString runs on the computed value
			// and not on its wrapper.
			return new StringCatter(Util.demand(x).toString());
		} catch(final Throwable t) {
			// Wrapped so the trace names this function.
			throw new TraceException("Error while evaluating function silver:reflect:nativeToString", t);
		}
	}

	public static final NodeFactory<? extends StringCatter> factory = new Factory();
	public static final class Factory extends NodeFactory<StringCatter> {
		public final StringCatter invoke(final Object[] children, final Object[] annotations) {
			return PnativeToString.invoke(children[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// A new VarTypeRep is built on each getType call and used as the parameter type,
			// leaving the argument type unconstrained.
			final VarTypeRep typeVar = new VarTypeRep();
			return new FunctionTypeRep(
				(TypeRep)(new BaseTypeRep("String")),
				new TypeRep[] {
					typeVar,
				},
				new String[] {

				},
				new TypeRep[] {

				}
			);
		}

		@Override
		public final String toString() {
			return "silver:reflect:nativeToString";
		}
	}
}
