/*
 * Wraps the function that pairs a list of type variables with a list of types into a Substitution,
 * as a node with two lazy list children, tvs and tes. invoke decorates that node and then throws a
 * SilverInternalError. Its catch turns that error, like any other Throwable, into a TraceException
 * naming the function. factory forwards its first two children to invoke and reports the type
 * [TyVar], [Type] to Substitution.
 */
package silver.definition.type;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.NodeFactory;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

/**
 * Function zipVarsAndTypesIntoSubstitution: the substitution that maps each variable of tvs to the
 * type at the same place in tes. Not in this build: no production of Substitution exists here.
 */
public final class PzipVarsAndTypesIntoSubstitution extends FunctionNode {
	public static final int i_tvs = 0;
	public static final int i_tes = 1;
	/**
	 * Both children are plain cons lists, not nonterminal nodes.
	 */
	public static final Class<?>[] childTypes = { ConsCell.class, ConsCell.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_type_zipVarsAndTypesIntoSubstitution;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Both rows stay null because list children are not decorated. As a result,
	 * getChildInheritedAttributes returns null for key 0 or 1.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_tvs;
	private Object child_tes;
	public PzipVarsAndTypesIntoSubstitution(final Object c_tvs, final Object c_tes) {
		super();
		this.child_tvs = c_tvs;
		this.child_tes = c_tes;
	}
	public final ConsCell getChild_tvs() {
		// Forces the list and caches it in the field; the cast fails with ClassCastException if
		// the value is not a ConsCell.
		this.child_tvs = Util.demand(this.child_tvs);
		return (ConsCell)this.child_tvs;
	}
	public final ConsCell getChild_tes() {
		this.child_tes = Util.demand(this.child_tes);
		return (ConsCell)this.child_tes;
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_tvs();
		case 1: return this.getChild_tes();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		// Returns the raw fields, which hold a thunk or the forced value depending on whether a
		// getter has run.
		case 0: return this.child_tvs;
		case 1: return this.child_tes;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	@Override
	public String getName() {
		return "silver:definition:type:zipVarsAndTypesIntoSubstitution";
	}
	public static NSubstitution invoke(final Object c_tvs, final Object c_tes) {
		try {
			final DecoratedNode context = new PzipVarsAndTypesIntoSubstitution(c_tvs, c_tes).decorate();
			throw new SilverInternalError("silver:definition:type:zipVarsAndTypesIntoSubstitution: no production of Substitution is in this build");
		} catch(final Throwable t) {
			throw new TraceException("Error while evaluating function silver:definition:type:zipVarsAndTypesIntoSubstitution", t);
		}
	}
	public static final class Factory extends NodeFactory<NSubstitution> {
		@Override
		public final NSubstitution invoke(final Object[] children, final Object[] namedNotApplicable) {
			return PzipVarsAndTypesIntoSubstitution.invoke(children[0], children[1]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Lists are described by a ListTypeRep around the element type, so the parameters read
			// [TyVar] and [Type].
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:type:Substitution", new TypeRep[0]), new TypeRep[] { new ListTypeRep(new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[0])), new ListTypeRep(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0])) }, new String[] {}, new TypeRep[] {});
		}
		@Override
		public final String toString() {
			return "silver:definition:type:zipVarsAndTypesIntoSubstitution";
		}
	}
	public static final NodeFactory<NSubstitution> factory = new Factory();
}
