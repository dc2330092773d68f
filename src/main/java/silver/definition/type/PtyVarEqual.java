/*
 * Wraps the function that compares two type variables as a node with two lazy NTyVar children, tv1
 * and tv2. invoke builds and decorates that node and then throws a SilverInternalError. Its catch
 * turns every Throwable, that one included, into a TraceException naming the function. factory
 * forwards the first two entries of its children array to invoke.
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
 * Function tyVarEqual: whether tv1 and tv2 are the same type variable. Not in this build: no
 * production of TyVar exists here.
 */
public final class PtyVarEqual extends FunctionNode {
	/**
	 * Child positions, matching the order of childTypes and of the constructor's arguments.
	 */
	public static final int i_tv1 = 0;
	public static final int i_tv2 = 1;
	public static final Class<?>[] childTypes = { NTyVar.class, NTyVar.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_type_tyVarEqual;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Both rows are sized for NTyVar's inherited attributes, since each child is a TyVar node that
	 * this function decorates with its own inheritance.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[0] = new Lazy[NTyVar.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NTyVar.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_tv1;
	private Object child_tv2;
	public PtyVarEqual(final Object c_tv1, final Object c_tv2) {
		super();
		this.child_tv1 = c_tv1;
		this.child_tv2 = c_tv2;
	}
	public final NTyVar getChild_tv1() {
		// Util.demand forces a thunk and the result overwrites the field. Later calls and
		// getChildLazy then see the evaluated value instead of evaluating again.
		this.child_tv1 = Util.demand(this.child_tv1);
		return (NTyVar)this.child_tv1;
	}
	public final NTyVar getChild_tv2() {
		this.child_tv2 = Util.demand(this.child_tv2);
		return (NTyVar)this.child_tv2;
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_tv1();
		case 1: return this.getChild_tv2();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		// Returns the field as stored: a thunk until a getter has forced it, and the value after
		// that.
		case 0: return this.child_tv1;
		case 1: return this.child_tv2;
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
		return "silver:definition:type:tyVarEqual";
	}
	public static Boolean invoke(final Object c_tv1, final Object c_tv2) {
		try {
			final DecoratedNode context = new PtyVarEqual(c_tv1, c_tv2).decorate();
			throw new SilverInternalError("silver:definition:type:tyVarEqual: no production of TyVar is in this build");
		} catch(final Throwable t) {
			throw new TraceException("Error while evaluating function silver:definition:type:tyVarEqual", t);
		}
	}
	public static final class Factory extends NodeFactory<Boolean> {
		@Override
		public final Boolean invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Entries beyond index 1 are ignored; an array shorter than two throws
			// ArrayIndexOutOfBoundsException.
			return PtyVarEqual.invoke(children[0], children[1]);
		}
		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("Boolean"), new TypeRep[] { new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[0]), new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[0]) }, new String[] {}, new TypeRep[] {});
		}
		@Override
		public final String toString() {
			return "silver:definition:type:tyVarEqual";
		}
	}
	public static final NodeFactory<Boolean> factory = new Factory();
}
