/*
 * Joins a list of string expressions into one expression with ++. invoke decorates a node over the
 * list and chooses by its length: an empty list gives the string constant for the empty string, a
 * one-element list gives that element unchanged, and a longer list gives head ++ fold(tail). For
 * [a, b, c] the result nests to the right as a ++ (b ++ c), because the recursive call on [b, c]
 * yields b ++ c. Each ++ token and node it creates takes its location from core.PbogusLoc.
 */
package silver.extension.testing;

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

/**
 * Function <code>silver:extension:testing:foldStringExprs</code> (Expr ::= es::[Expr]): the
 * expression that joins the string expressions es, in order, with ++.
 */
public final class PfoldStringExprs extends FunctionNode {

	public static final int i_es = 0;
	/**
	 * The single child is the list itself, stored as a ConsCell.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] { ConsCell.class };

	public static final int num_local_attrs = Init.count_local__ON__silver_extension_testing_foldStringExprs;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	private Object child_es;

	public PfoldStringExprs(final Object c_es) {
		super();
		this.child_es = c_es;
	}

	public final ConsCell getChild_es() {
		return (ConsCell) (child_es = Util.demand(child_es));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_es();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_es;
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
	public String getName() { return "silver:extension:testing:foldStringExprs"; }

	public static silver.definition.core.NExpr invoke(final Object c_es) {
		try {
			final DecoratedNode context = new PfoldStringExprs(c_es).decorate();
			// Two tests on the list pick the case; for [x, y] neither is empty-or-singleton, so
			// the result is x ++ y, where y comes from a recursive call on [y] that returns y
			// itself.
			return ((ConsCell)context.childAsIs(i_es)).nil()
				// No expressions: the empty string.
				? PstrCnst.invoke(new StringCatter(""))
				: ((ConsCell)context.childAsIs(i_es)).tail().nil()
				? (silver.definition.core.NExpr)((ConsCell)context.childAsIs(i_es)).head()
				// e1 ++ (the fold of the rest), so the strings are joined in list order.
				: new silver.definition.core.PplusPlus(new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						// The left operand is the head element itself.
						return ((ConsCell)context.childAsIs(i_es)).head();
					}
				}), new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return new silver.definition.core.TPlusPlus_t(new StringCatter("++"), core.PbogusLoc.invoke());
					}
				}), new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						// The recursion happens only when this right operand is demanded, and each
						// call decorates a new node over the tail, so a list of k elements builds
						// its k - 1 nested ++ nodes level by level.
						return PfoldStringExprs.invoke(((ConsCell)context.childAsIs(i_es)).tail());
					}
				}), new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						// Location annotation of the ++ node.
						return core.PbogusLoc.invoke();
					}
				}));
		} catch(final Throwable t) {
			// Only failures while choosing the case and building the outer node are caught here;
			// thunk bodies run later, when forced.
			throw new common.exceptions.TraceException("Error while evaluating function silver:extension:testing:foldStringExprs", t);
		}
	}

	public static final NodeFactory<silver.definition.core.NExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.definition.core.NExpr> {
		@Override
		public final silver.definition.core.NExpr invoke(final Object[] children, final Object[] namedNotApplicable) {
			// The list is passed on as given, without forcing it.
			return PfoldStringExprs.invoke(children[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Type list of Expr to Expr, with no annotations.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), new TypeRep[] {new ListTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]))}, new String[0], new TypeRep[0]);
		}

		@Override
		public final String toString() { return "silver:extension:testing:foldStringExprs"; }
	}
}
