/*
 * Builds the expression that refers to a name: given a string n and a location l, it returns a
 * baseExpr whose qualified name PqName makes from l and n, and whose own location annotation is
 * also l. attrAcc uses it for the left side of n.a. invoke decorates a node over the two arguments
 * and hands the children on through childAsIsLazy, and the qualified name is built only when its
 * Thunk is forced.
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
 * Function <code>silver:extension:testing:mkNameExpr</code> (Expr ::= n::String l::Location): the
 * expression that refers to the name n, at l.
 */
public final class PmkNameExpr extends FunctionNode {

	/**
	 * Child indices; they must match the constructor order and childTypes.
	 */
	public static final int i_n = 0;
	public static final int i_l = 1;
	public static final Class<?>[] childTypes = new Class<?>[] { common.StringCatter.class, core.NLocation.class };

	public static final int num_local_attrs = Init.count_local__ON__silver_extension_testing_mkNameExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Only row 1, the location, gets a table, sized in the static block; row 0, for the string,
	 * stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	static {
		childInheritedAttributes[1] = new Lazy[core.NLocation.num_inh_attrs];
	}

	/**
	 * Each field holds either a pending value or the forced one; the getters force it and store
	 * the result back.
	 */
	private Object child_n;
	private Object child_l;

	public PmkNameExpr(final Object c_n, final Object c_l) {
		super();
		this.child_n = c_n;
		this.child_l = c_l;
	}

	public final common.StringCatter getChild_n() {
		return (common.StringCatter) (child_n = Util.demand(child_n));
	}
	public final core.NLocation getChild_l() {
		return (core.NLocation) (child_l = Util.demand(child_l));
	}

	@Override
	public Object getChild(final int index) {
		// An index outside 0 to 1 returns null rather than throwing.
		switch(index) {
			case 0: return getChild_n();
			case 1: return getChild_l();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns each child as stored, without forcing it.
		switch(index) {
			case 0: return child_n;
			case 1: return child_l;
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
	public String getName() { return "silver:extension:testing:mkNameExpr"; }

	public static silver.definition.core.NExpr invoke(final Object c_n, final Object c_l) {
		try {
			// The context lets the thunk below read the children after invoke has returned.
			final DecoratedNode context = new PmkNameExpr(c_n, c_l).decorate();
			return new silver.definition.core.PbaseExpr(new Thunk(new Thunk.Evaluable() {
				public final Object eval() {
					// PqName takes the location first and the name second, the reverse of this
					// function's own parameter order n, l.
					return silver.definition.core.PqName.invoke(context.childAsIsLazy(i_l), context.childAsIsLazy(i_n));
				}
			}), context.childAsIsLazy(i_l));
		} catch(final Throwable t) {
			// Only failures while decorating and building the baseExpr are caught here; the thunk
			// body runs later, when forced.
			throw new common.exceptions.TraceException("Error while evaluating function silver:extension:testing:mkNameExpr", t);
		}
	}

	public static final NodeFactory<silver.definition.core.NExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.definition.core.NExpr> {
		@Override
		public final silver.definition.core.NExpr invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Children arrive in declaration order n, l; the second array is not used because the
			// function has no annotations.
			return PmkNameExpr.invoke(children[0], children[1]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Type String, Location to Expr, with no annotations.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("String"), new BaseTypeRep("core:Location", new TypeRep[0])}, new String[0], new TypeRep[0]);
		}

		@Override
		public final String toString() { return "silver:extension:testing:mkNameExpr"; }
	}
}
