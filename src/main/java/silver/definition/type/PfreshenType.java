/*
 * Renames chosen type variables in a type. invoke builds a substitution that pairs the variables
 * of tvs with new variable types and applies it to te through performRenaming. Data flows from the
 * inside out: listLength of tvs, then freshTyVars of that length, then map varType over the
 * result, then zipVarsAndTypesIntoSubstitution with tvs, then performRenaming. Each inner stage
 * sits in a Thunk, so none of them runs until its value is demanded. Both children may arrive
 * unevaluated; the getters demand them and store the results back.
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
 * Function freshenType: te with the type variables tvs replaced by fresh ones.
 */
public final class PfreshenType extends FunctionNode {
	/**
	 * Child indexes, matching the order of the constructor arguments and the Factory's children
	 * array.
	 */
	public static final int i_te = 0;
	public static final int i_tvs = 1;
	public static final Class<?>[] childTypes = { NType.class, ConsCell.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_type_freshenType;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Two rows. Only row 0, for the Type child te, gets an array sized to NType's inherited
	 * attributes; row 1, for the list tvs, stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Both fields hold their arguments as given until a getter replaces them with demanded values.
	 */
	private Object child_te;
	private Object child_tvs;
	public PfreshenType(final Object c_te, final Object c_tvs) {
		super();
		this.child_te = c_te;
		this.child_tvs = c_tvs;
	}
	public final NType getChild_te() {
		// Demands the child and stores it back, so later calls reuse the value.
		this.child_te = Util.demand(this.child_te);
		return (NType)this.child_te;
	}
	public final ConsCell getChild_tvs() {
		this.child_tvs = Util.demand(this.child_tvs);
		return (ConsCell)this.child_tvs;
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_te();
		case 1: return this.getChild_tvs();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.child_te;
		case 1: return this.child_tvs;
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
		return "silver:definition:type:freshenType";
	}
	public static NType invoke(final Object c_te, final Object c_tvs) {
		try {
			final DecoratedNode context = new PfreshenType(c_te, c_tvs).decorate();
			// Renames each variable of tvs in te to its own fresh type variable.
			return PperformRenaming.invoke(context.childAsIsLazy(i_te), new Thunk(new Thunk.Evaluable() {
				@Override
				public final Object eval() {
					// tvs is also passed lazily, here and to listLength below, so the same stored
					// child feeds both uses.
					return PzipVarsAndTypesIntoSubstitution.invoke(context.childAsIsLazy(i_tvs), new Thunk(new Thunk.Evaluable() {
						@Override
						public final Object eval() {
							// map turns each fresh TyVar into a Type through PvarType.factory. The
							// result has exactly one entry per fresh variable.
							return core.Pmap.invoke(PvarType.factory, new Thunk(new Thunk.Evaluable() {
								@Override
								public final Object eval() {
									return PfreshTyVars.invoke(new Thunk(new Thunk.Evaluable() {
										@Override
										public final Object eval() {
											// The fresh list's length is taken from tvs. For
											// example, tvs of length 2 yields two fresh variable
											// types, and an empty tvs yields nil, so the zip gets
											// two empty lists.
											return core.PlistLength.invoke(context.childAsIsLazy(i_tvs));
										}
									}));
								}
							}));
						}
					}));
				}
			}));
		} catch(final Throwable t) {
			throw new TraceException("Error while evaluating function silver:definition:type:freshenType", t);
		}
	}
	public static final class Factory extends NodeFactory<NType> {
		@Override
		public final NType invoke(final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is te and children[1] is tvs, both passed through as stored.
			return PfreshenType.invoke(children[0], children[1]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Advertised signature: Type and list of TyVar in, Type out.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), new ListTypeRep(new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[0])) }, new String[] {}, new TypeRep[] {});
		}
		@Override
		public final String toString() {
			return "silver:definition:type:freshenType";
		}
	}
	public static final NodeFactory<NType> factory = new Factory();
}
