/*
 * Function node for makeCopperName, which turns a name into one with every colon replaced by an
 * underscore. invoke works directly on its argument without building a node, while the node class
 * keeps its one child as given and passes it through Util.demand on the first getChild_str.
 * Factory lets the function be passed as a value.
 */
package silver.definition.concrete_syntax.ast;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

/**
 * Turns a full name into the identifier that stands for it in the generated parser.
 */
public final class PmakeCopperName extends FunctionNode {
	public static final int i_str = 0;
	/**
	 * The single child is a StringCatter, at index i_str.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {StringCatter.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_concrete_syntax_ast_makeCopperName;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public PmakeCopperName(final Object str) {
		super();
		this.str = str;
	}

	private Object str;
	/**
	 * Stores demand's result back in str before casting it, so getChildLazy afterwards returns
	 * that stored value rather than the one given to the constructor.
	 */
	public final StringCatter getChild_str() { return (StringCatter)(str = Util.demand(str)); }

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_str();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return str;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 1; }

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }

	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	@Override
	public String getName() { return "silver:definition:concrete_syntax:ast:makeCopperName"; }

	public static StringCatter invoke(final Object str) {
		// String.replace swaps every colon, not only the first, and a name without colons comes
		// back as an equal string; the argument is forced first, and a value that is not a
		// StringCatter fails the cast with ClassCastException, which is wrapped below.
		try {
			// A full name such as "a:b:c" is not a Java identifier; its ":" separators become "_",
			// giving "a_b_c", usable as a name in the generated parser.
			return new StringCatter(((StringCatter)Util.demand(str)).toString().replace(":", "_"));
		} catch(Throwable __cause) {
			// Wraps any Throwable, keeping it as the cause, so the failure carries this function's
			// name.
			throw new TraceException("Error while evaluating function silver:definition:concrete_syntax:ast:makeCopperName", __cause);
		}
	}

	public static final NodeFactory<StringCatter> factory = new Factory();

	public static final class Factory extends NodeFactory<StringCatter> {
		@Override
		public final StringCatter invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Takes only children[0]; the array of named arguments is not used.
			return PmakeCopperName.invoke(children[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Both the argument and the result are the plain String type, with no type variables
			// and no named parameters.
			return new FunctionTypeRep(new BaseTypeRep("String"), new TypeRep[] {new BaseTypeRep("String")}, new String[0], new TypeRep[0]);
		}

		@Override
		public final String toString() { return "silver:definition:concrete_syntax:ast:makeCopperName"; }
	}
}
