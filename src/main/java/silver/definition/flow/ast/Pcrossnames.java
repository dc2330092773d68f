/*
 * Builds a single string key from two names by joining them with a slash, so the name pair "Expr"
 * and "pp" becomes "Expr/pp". The class holds both names as lazily evaluated children, forcing
 * each only on first access. The static invoke computes the key directly from its two arguments.
 * Factory.invoke passes its two positional children on to invoke.
 */
package silver.definition.flow.ast;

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
 * The key under which a pair of names (a production and an attribute) is filed in a flow environment tree.
 */
public final class Pcrossnames extends FunctionNode {
	/**
	 * Child positions used by getChild and getChildLazy: a sits at index 0 and b at index 1.
	 */
	public static final int i_a = 0;
	public static final int i_b = 1;
	public static final Class<?>[] childTypes = new Class<?>[] {StringCatter.class, StringCatter.class};
	/**
	 * Sizes the three local-attribute tables below, so all of them share one length taken from
	 * Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_ast_crossnames;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public Pcrossnames(final Object a, final Object b) {
		super();
		this.a = a;
		this.b = b;
	}

	/**
	 * Holds either a pending thunk or an already computed value; getChild_a replaces it with the
	 * demanded value, so later reads skip evaluation.
	 */
	private Object a;
	public final StringCatter getChild_a() { return (StringCatter)(a = Util.demand(a)); }
	private Object b;
	public final StringCatter getChild_b() { return (StringCatter)(b = Util.demand(b)); }

	@Override
	public Object getChild(final int index) {
		// Indexes other than 0 and 1 return null instead of throwing.
		switch(index) {
			case 0: return getChild_a();
			case 1: return getChild_b();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored field without forcing it, so the caller may get an unevaluated thunk.
		switch(index) {
			case 0: return a;
			case 1: return b;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 2; }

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
	public String getName() { return "silver:definition:flow:ast:crossnames"; }

	/**
	 * Demands both arguments before concatenating, a first and then b, so an error in either
	 * surfaces here.
	 */
	public static StringCatter invoke(final Object a, final Object b) {
		try {
			// Joins the two names into one key, in the same "owner/attribute" form the flow graph
			// uses for the names of its vertices.
			return new StringCatter((StringCatter)Util.demand(a), new StringCatter(new StringCatter("/"), (StringCatter)Util.demand(b)));
		} catch(Throwable __cause) {
			// Any failure, including a cast failure when an argument is not a StringCatter, is
			// rethrown with the function name and keeps the original as its cause.
			throw new TraceException("Error while evaluating function silver:definition:flow:ast:crossnames", __cause);
		}
	}

	public static final NodeFactory<StringCatter> factory = new Factory();

	public static final class Factory extends NodeFactory<StringCatter> {
		@Override
		public final StringCatter invoke(final Object[] children, final Object[] namedNotApplicable) {
			// children[0] becomes a and children[1] becomes b; named arguments are ignored.
			return Pcrossnames.invoke(children[0], children[1]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Declares the function type String, String to String, with no named parameters.
			return new FunctionTypeRep(new BaseTypeRep("String"), new TypeRep[] {new BaseTypeRep("String"), new BaseTypeRep("String")}, new String[0], new TypeRep[0]);
		}

		@Override
		public final String toString() { return "silver:definition:flow:ast:crossnames"; }
	}
}
