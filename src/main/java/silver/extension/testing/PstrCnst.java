/*
 * Turns a string value into the string-constant expression that denotes it. invoke decorates a
 * node over s and returns a stringConst node whose first child is a String_t token, built lazily.
 * The token's lexeme is a double quote, then s passed through core.PescapeString, then another
 * double quote. Both the token and the stringConst node take their locations from core.PbogusLoc;
 * foldStringExprs uses this function for its empty-list case.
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
 * Function <code>silver:extension:testing:strCnst</code> (Expr ::= s::String): the string
 * constant expression whose value is s.
 */
public final class PstrCnst extends FunctionNode {

	/**
	 * Index of the only child; invoke reads s back from the context by this number.
	 */
	public static final int i_s = 0;
	public static final Class<?>[] childTypes = new Class<?>[] { common.StringCatter.class };

	public static final int num_local_attrs = Init.count_local__ON__silver_extension_testing_strCnst;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One row for the string child; no table is made for it, so the row stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Holds either a pending value or the forced string; getChild_s forces it and stores the
	 * result back.
	 */
	private Object child_s;

	public PstrCnst(final Object c_s) {
		super();
		this.child_s = c_s;
	}

	public final common.StringCatter getChild_s() {
		return (common.StringCatter) (child_s = Util.demand(child_s));
	}

	@Override
	public Object getChild(final int index) {
		// Any index other than 0 returns null rather than throwing.
		switch(index) {
			case 0: return getChild_s();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_s;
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
	public String getName() { return "silver:extension:testing:strCnst"; }

	public static silver.definition.core.NExpr invoke(final Object c_s) {
		try {
			final DecoratedNode context = new PstrCnst(c_s).decorate();
			// The token is built only when the stringConst node demands its first child.
			return new silver.definition.core.PstringConst(new Thunk(new Thunk.Evaluable() {
				public final Object eval() {
					// The lexeme of a string literal is the escaped text between double quotes.
					return new silver.definition.core.TString_t(new StringCatter(new StringCatter("\""), new StringCatter(core.PescapeString.invoke(context.childAsIsLazy(i_s)), new StringCatter("\""))), core.PbogusLoc.invoke());
				}
			}), new Thunk(new Thunk.Evaluable() {
				public final Object eval() {
					// Location annotation of the stringConst node.
					return core.PbogusLoc.invoke();
				}
			}));
		} catch(final Throwable t) {
			// Only failures while decorating and building the stringConst node are caught here;
			// the thunk bodies run later, when forced.
			throw new common.exceptions.TraceException("Error while evaluating function silver:extension:testing:strCnst", t);
		}
	}

	public static final NodeFactory<silver.definition.core.NExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.definition.core.NExpr> {
		@Override
		public final silver.definition.core.NExpr invoke(final Object[] children, final Object[] namedNotApplicable) {
			// The single child is passed on as given, without forcing it.
			return PstrCnst.invoke(children[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Type String to Expr, with no annotations.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("String")}, new String[0], new TypeRep[0]);
		}

		@Override
		public final String toString() { return "silver:extension:testing:strCnst"; }
	}
}
