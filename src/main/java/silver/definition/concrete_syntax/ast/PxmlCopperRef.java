/*
 * Implements a function that takes one decorated SyntaxDcl and returns a String. It can be called
 * directly through the static invoke, or through Factory, whose invoke adapts an argument array to
 * that call. The node form keeps its single argument lazily, the same way a production keeps a
 * child, and its local tables are static arrays sized from the package Init counter.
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
 * The reference to a syntax declaration in the parser specification text. Its body is not in this build.
 */
public final class PxmlCopperRef extends FunctionNode {
	public static final int i_d = 0;
	public static final Class<?>[] childTypes = new Class<?>[] {DecoratedNode.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_concrete_syntax_ast_xmlCopperRef;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public PxmlCopperRef(final Object d) {
		super();
		this.d = d;
	}

	private Object d;
	/**
	 * Writes the demanded value back into d, so getChild and getChildLazy agree after the first
	 * call. The cast throws ClassCastException if the value is not a DecoratedNode.
	 */
	public final DecoratedNode getChild_d() { return (DecoratedNode)(d = Util.demand(d)); }

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_d();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return d;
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
	public String getName() { return "silver:definition:concrete_syntax:ast:xmlCopperRef"; }

	public static StringCatter invoke(final Object d) {
		try {
			// The form of the reference is not known to this build.
			throw new common.exceptions.SilverError("xmlCopperRef: the reference form of a syntax declaration is not in this build");
		} catch(Throwable __cause) {
			// Any Throwable from the body, errors included, is rewrapped in a TraceException that
			// names this function and keeps the original as its cause.
			throw new TraceException("Error while evaluating function silver:definition:concrete_syntax:ast:xmlCopperRef", __cause);
		}
	}

	public static final NodeFactory<StringCatter> factory = new Factory();

	public static final class Factory extends NodeFactory<StringCatter> {
		@Override
		public final StringCatter invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Uses only children[0]. The second array is ignored, since this function declares no
			// named parameters.
			return PxmlCopperRef.invoke(children[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Declares one parameter whose type name is the Decorated form of SyntaxDcl, and a
			// String result.
			return new FunctionTypeRep(new BaseTypeRep("String"), new TypeRep[] {new BaseTypeRep("Decorated silver:definition:concrete_syntax:ast:SyntaxDcl", new TypeRep[0])}, new String[0], new TypeRep[0]);
		}

		@Override
		public final String toString() { return "silver:definition:concrete_syntax:ast:xmlCopperRef"; }
	}
}
