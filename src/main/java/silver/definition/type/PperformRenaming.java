/*
 * Wraps a call on a Type and a Substitution as a function node whose two children are stored
 * unevaluated and forced by their getters through Util.demand. The inherited-attribute tables for
 * both children are static and shared by every instance. invoke builds a node, decorates it and
 * then throws. Its catch of Throwable wraps that error, and anything decorate itself throws, in a
 * TraceException naming the function, so invoke never returns a value. Factory passes its first
 * two children to invoke.
 */
package silver.definition.type;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

/**
 * Function performRenaming: te with the type variables renamed by s. Not in this build: the
 * equations on Type that rename are missing.
 */
public final class PperformRenaming extends FunctionNode {
	public static final int i_te = 0;
	public static final int i_s = 1;
	public static final Class<?>[] childTypes = { NType.class, NSubstitution.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_type_performRenaming;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Both rows are allocated because both children are nonterminals: row 0 is sized by NType's
	 * inherited count and row 1 by NSubstitution's.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NSubstitution.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_te;
	private Object child_s;
	public PperformRenaming(final Object c_te, final Object c_s) {
		super();
		this.child_te = c_te;
		this.child_s = c_s;
	}
	public final NType getChild_te() {
		// Writing the forced value back means getChildLazy returns it afterwards instead of the
		// thunk.
		this.child_te = Util.demand(this.child_te);
		return (NType)this.child_te;
	}
	public final NSubstitution getChild_s() {
		this.child_s = Util.demand(this.child_s);
		return (NSubstitution)this.child_s;
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_te();
		case 1: return this.getChild_s();
		// Indices other than 0 and 1 give null.
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.child_te;
		case 1: return this.child_s;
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
		return "silver:definition:type:performRenaming";
	}
	public static NType invoke(final Object c_te, final Object c_s) {
		try {
			// decorate runs inside the try, so an exception from it is wrapped by the same
			// TraceException as the explicit throw below.
			final DecoratedNode context = new PperformRenaming(c_te, c_s).decorate();
			throw new SilverInternalError("silver:definition:type:performRenaming: the renaming equations on Type are not in this build");
		} catch(final Throwable t) {
			throw new TraceException("Error while evaluating function silver:definition:type:performRenaming", t);
		}
	}
	public static final class Factory extends NodeFactory<NType> {
		@Override
		public final NType invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Reads only children[0] and children[1]; any further entries and the second array are
			// not read.
			return PperformRenaming.invoke(children[0], children[1]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Declares (Type, Substitution) to Type, with no named parameters.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), new BaseTypeRep("silver:definition:type:Substitution", new TypeRep[0]) }, new String[] {}, new TypeRep[] {});
		}
		@Override
		public final String toString() {
			return "silver:definition:type:performRenaming";
		}
	}
	public static final NodeFactory<NType> factory = new Factory();
}
