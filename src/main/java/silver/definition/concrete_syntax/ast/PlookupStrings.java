/*
 * Function node for lookupStrings: invoke builds and decorates a node holding the list of names t
 * and the environment tree e, then maps a search of e over t. The getters pass each child through
 * Util.demand and store the result back in its field, while getChildLazy returns the field as it
 * stands without calling demand. Factory lets the function be passed as a value, forwarding its
 * two children to invoke.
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

import core.Pmap;

import silver.definition.env.PsearchEnvTree;

/**
 * Looks up each name of t in the environment tree e, giving one list of results for each name.
 */
public final class PlookupStrings extends FunctionNode {
	public static final int i_t = 0;
	public static final int i_e = 1;
	public static final Class<?>[] childTypes = new Class<?>[] {ConsCell.class, Object.class};
	/**
	 * The count is read once, when this class loads; raising it later does not resize
	 * occurs_local, localAttributes or localInheritedAttributes.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_concrete_syntax_ast_lookupStrings;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One row per child, indexed by i_t or i_e; each row stays null until something assigns it.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public PlookupStrings(final Object t, final Object e) {
		super();
		this.t = t;
		this.e = e;
	}

	private Object t;
	public final ConsCell getChild_t() { return (ConsCell)(t = Util.demand(t)); }
	private Object e;
	public final Object getChild_e() { return (Object)(e = Util.demand(e)); }

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_t();
			case 1: return getChild_e();
			// Any index other than 0 or 1 gives null rather than an exception; getChildLazy below
			// does the same.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return t;
			case 1: return e;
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
	public String getName() { return "silver:definition:concrete_syntax:ast:lookupStrings"; }

	public static ConsCell invoke(final Object t, final Object e) {
		try {
			// The anonymous factory below captures this decorated node, so every name in t is
			// searched in the same tree.
			final DecoratedNode context = new PlookupStrings(t, e).decorate();
			// One result list per name, in the order of the names: each is what the tree holds
			// under that name (empty where it holds nothing).
			return Pmap.invoke(new NodeFactory<ConsCell>() {
				@Override
				public final ConsCell invoke(final Object[] children, final Object[] namedNotApplicable) {
					// children[0] is the single argument this String-to-list function receives;
					// the tree is taken from child 1 of the decorated node, not passed in.
					return PsearchEnvTree.invoke(children[0], context.childAsIsLazy(1));
				}
				@Override
				public final FunctionTypeRep getType() {
					// The mapped function's type is String to a list of a fresh type variable,
					// separate from the variable built in Factory.getType.
					return new FunctionTypeRep(new ListTypeRep(new common.VarTypeRep()), new TypeRep[] {new BaseTypeRep("String")}, new String[0], new TypeRep[0]);
				}
			}, context.childAsIsLazy(0));
		} catch(Throwable __cause) {
			// Any Throwable, errors included, is rethrown inside a TraceException naming this
			// function, with the original kept as its cause.
			throw new TraceException("Error while evaluating function silver:definition:concrete_syntax:ast:lookupStrings", __cause);
		}
	}

	public static final NodeFactory<ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<ConsCell> {
		@Override
		public final ConsCell invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Children arrive in the order t then e, matching i_t and i_e; the array of named
			// arguments is not used.
			return PlookupStrings.invoke(children[0], children[1]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// [String] ::= EnvTree<a> -> [[a]], with the same a on both sides.
			final TypeRep a = new common.VarTypeRep();
			return new FunctionTypeRep(new ListTypeRep(new ListTypeRep(a)), new TypeRep[] {new ListTypeRep(new BaseTypeRep("String")), new BaseTypeRep("silver:definition:env:EnvTree", new TypeRep[] {a})}, new String[0], new TypeRep[0]);
		}

		@Override
		public final String toString() { return "silver:definition:concrete_syntax:ast:lookupStrings"; }
	}
}
