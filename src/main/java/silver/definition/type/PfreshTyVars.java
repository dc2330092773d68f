/*
 * Builds a lazy list of n type variables, each one from freshTyVar. invoke decorates a node
 * holding n, reads n, and returns either nil or a cons whose head and tail are both Thunks. The
 * tail thunk calls invoke again with n - 1, so the list unfolds one cell at a time as it is
 * demanded. No freshTyVar call happens until a head is forced. The child n may arrive unevaluated;
 * getChild_n demands it and stores the result back in place.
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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

/**
 * Function freshTyVars: a list of n fresh type variables.
 */
public final class PfreshTyVars extends FunctionNode {
	/**
	 * Child index of n, used with context.childAsIs and by the Factory's children[0].
	 */
	public static final int i_n = 0;
	public static final Class<?>[] childTypes = { Integer.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_type_freshTyVars;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One row, for n; the row is never filled here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Holds n as passed in, possibly still needing to be demanded, until getChild_n replaces it.
	 */
	private Object child_n;
	public PfreshTyVars(final Object c_n) {
		super();
		this.child_n = c_n;
	}
	public final Integer getChild_n() {
		// Writing the demanded value back means later calls skip the demand.
		this.child_n = Util.demand(this.child_n);
		return (Integer)this.child_n;
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_n();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		// Returns the field as stored, without demanding it.
		case 0: return this.child_n;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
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
		return "silver:definition:type:freshTyVars";
	}
	public static ConsCell invoke(final Object c_n) {
		try {
			final DecoratedNode context = new PfreshTyVars(c_n).decorate();
			// One fresh type variable per unit of n; n of 0 or less gives the empty list.
			final int n = ((Integer)context.childAsIs(i_n)).intValue();
			// Example: n = 2 gives cons(head, thunk of invoke(1)); forcing the tail gives
			// cons(head, thunk of invoke(0)), which is nil, so there are two cells in all. A
			// negative n is treated like 0.
			if(n <= 0) {
				return ConsCell.nil;
			}
			// Building the cell runs neither freshTyVar nor the recursive call; each runs only
			// when its thunk is forced.
			return new ConsCell(new Thunk(new Thunk.Evaluable() {
				@Override
				public final Object eval() {
					return PfreshTyVar.invoke();
				}
			}), new Thunk(new Thunk.Evaluable() {
				@Override
				public final Object eval() {
					// n is a final local, so the anonymous class can capture it. It is boxed
					// because invoke takes an Object.
					return PfreshTyVars.invoke(Integer.valueOf(n - 1));
				}
			}));
		} catch(final Throwable t) {
			throw new TraceException("Error while evaluating function silver:definition:type:freshTyVars", t);
		}
	}
	public static final class Factory extends NodeFactory<ConsCell> {
		@Override
		public final ConsCell invoke(final Object[] children, final Object[] namedNotApplicable) {
			// children[0] goes through untouched, so it may still be lazy.
			return PfreshTyVars.invoke(children[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Advertised signature: Integer in, list of TyVar out.
			return new FunctionTypeRep(new ListTypeRep(new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[0])), new TypeRep[] { new BaseTypeRep("Integer") }, new String[] {}, new TypeRep[] {});
		}
		@Override
		public final String toString() {
			return "silver:definition:type:freshTyVars";
		}
	}
	public static final NodeFactory<ConsCell> factory = new Factory();
}
