/*
 * Function node for makeOccursDclsHelp. invoke wraps its three arguments, as given and possibly
 * still pending, in a node and decorates it, then returns the result of core.Perror.invoke with a
 * fixed message, cast to NAGDcl. Children are demanded only when read through the getChild
 * methods. Factory lets the runtime call the function with a positional argument array.
 */
package silver.extension.convenience;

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
 * Function <code>silver:extension:convenience:makeOccursDclsHelp</code> (AGDcl ::= l::Location
 * at::QNameWithTL qns::[QNameWithTL]): the declarations "attribute at occurs on q" for every q of
 * qns, at l. They are built from the occurs-on declaration production of silver:definition:core,
 * which is not in this build, so calling it stops with an error.
 */
public final class PmakeOccursDclsHelp extends FunctionNode {

	public static final int i_l = 0;
	public static final int i_at = 1;
	public static final int i_qns = 2;
	public static final Class<?>[] childTypes = new Class<?>[] { core.NLocation.class, silver.extension.convenience.NQNameWithTL.class, ConsCell.class };

	/**
	 * Copied from the Init counter when this class is initialized; occurs_local, localAttributes
	 * and localInheritedAttributes all take this size.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_convenience_makeOccursDclsHelp;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per child, in i_l, i_at, i_qns order. Only the first two get tables below, so slot
	 * 2, the ConsCell list, stays null and getChildInheritedAttributes(2) returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	static {
		childInheritedAttributes[0] = new Lazy[core.NLocation.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NQNameWithTL.num_inh_attrs];
	}

	private Object child_l;
	private Object child_at;
	private Object child_qns;

	public PmakeOccursDclsHelp(final Object c_l, final Object c_at, final Object c_qns) {
		super();
		this.child_l = c_l;
		this.child_at = c_at;
		this.child_qns = c_qns;
	}

	/**
	 * The value from Util.demand replaces the stored argument, so the first call does the
	 * demanding and later calls return the stored result.
	 */
	public final core.NLocation getChild_l() {
		return (core.NLocation) (child_l = Util.demand(child_l));
	}
	public final NQNameWithTL getChild_at() {
		return (NQNameWithTL) (child_at = Util.demand(child_at));
	}
	public final ConsCell getChild_qns() {
		return (ConsCell) (child_qns = Util.demand(child_qns));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_l();
			case 1: return getChild_at();
			case 2: return getChild_qns();
			// Any index other than 0, 1 or 2 yields null rather than an exception.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the argument as stored, without demanding it; after a getChild call for the
			// same index, this is the demanded value.
			case 0: return child_l;
			case 1: return child_at;
			case 2: return child_qns;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 3; }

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
	public String getName() { return "silver:extension:convenience:makeOccursDclsHelp"; }

	public static silver.definition.core.NAGDcl invoke(final Object c_l, final Object c_at, final Object c_qns) {
		// Any Throwable from building, decorating or the Perror call, including a failed cast, is
		// rethrown as a TraceException naming this function, with the original as its cause.
		try {
			final DecoratedNode context = new PmakeOccursDclsHelp(c_l, c_at, c_qns).decorate();
			return (silver.definition.core.NAGDcl) core.Perror.invoke(new StringCatter("silver:extension:convenience:makeOccursDclsHelp: the body of this function is not in this build"));
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:extension:convenience:makeOccursDclsHelp", t);
		}
	}

	public static final NodeFactory<silver.definition.core.NAGDcl> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.definition.core.NAGDcl> {
		@Override
		public final silver.definition.core.NAGDcl invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Arguments are read by position, so children must hold l, at and qns in that order;
			// the second array is ignored.
			return PmakeOccursDclsHelp.invoke(children[0], children[1], children[2]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Type AGDcl ::= Location QNameWithTL [QNameWithTL], with no named parameters, in the
			// same order as childTypes.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0]), new BaseTypeRep("silver:extension:convenience:QNameWithTL", new TypeRep[0]), new ListTypeRep(new BaseTypeRep("silver:extension:convenience:QNameWithTL", new TypeRep[0]))}, new String[0], new TypeRep[0]);
		}

		@Override
		public final String toString() { return "silver:extension:convenience:makeOccursDclsHelp"; }
	}
}
