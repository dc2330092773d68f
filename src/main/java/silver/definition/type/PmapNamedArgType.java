/*
 * Rebuilds a named-argument type with a function applied to its type part. invoke decorates a node
 * for f and nat, reads nat decorated, and builds a new namedArgType. The first child of the new
 * node is nat's child 0 as stored; the second is a Thunk that applies f to nat's child 1. f is a
 * NodeFactory, advertised as Type to Type, and it is called only when the new type child is
 * demanded. The Factory passes its two positional children through unchanged.
 */
package silver.definition.type;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

/**
 * Function mapNamedArgType: the named argument nat with f applied to its type.
 */
public final class PmapNamedArgType extends FunctionNode {
	/**
	 * Child indexes: f first, nat second, as in the Factory's children array.
	 */
	public static final int i_f = 0;
	public static final int i_nat = 1;
	public static final Class<?>[] childTypes = { NodeFactory.class, NNamedArgType.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_type_mapNamedArgType;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Two rows. Only row 1, for nat, gets an array sized to NNamedArgType's inherited attributes;
	 * row 0, for f, stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[1] = new Lazy[NNamedArgType.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Both fields hold their arguments as given until the getters demand them and store the
	 * results back.
	 */
	private Object child_f;
	private Object child_nat;
	public PmapNamedArgType(final Object c_f, final Object c_nat) {
		super();
		this.child_f = c_f;
		this.child_nat = c_nat;
	}
	/**
	 * The cast is to the raw NodeFactory type, so f's type parameter is not checked at run time.
	 */
	public final NodeFactory getChild_f() {
		this.child_f = Util.demand(this.child_f);
		return (NodeFactory)this.child_f;
	}
	public final NNamedArgType getChild_nat() {
		this.child_nat = Util.demand(this.child_nat);
		return (NNamedArgType)this.child_nat;
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_f();
		case 1: return this.getChild_nat();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.child_f;
		case 1: return this.child_nat;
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
		return "silver:definition:type:mapNamedArgType";
	}
	public static NNamedArgType invoke(final Object c_f, final Object c_nat) {
		try {
			final DecoratedNode context = new PmapNamedArgType(c_f, c_nat).decorate();
			// The same name, with f applied to the type.
			final DecoratedNode nat = context.childDecorated(i_nat);
			// childAsIsLazy carries the name over without evaluating it.
			return new PnamedArgType(nat.childAsIsLazy(0), new Thunk(new Thunk.Evaluable() {
				@Override
				public final Object eval() {
					// f receives a one-element positional array holding nat's type child, still
					// lazy, and null for named arguments. The result becomes the new node's type.
					return ((NodeFactory)context.childAsIs(i_f)).invoke(new Object[] { nat.childAsIsLazy(1) }, null);
				}
			}));
		} catch(final Throwable t) {
			// Any Throwable from decorating or building is rethrown with this function's name
			// attached.
			throw new TraceException("Error while evaluating function silver:definition:type:mapNamedArgType", t);
		}
	}
	public static final class Factory extends NodeFactory<NNamedArgType> {
		@Override
		public final NNamedArgType invoke(final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is f and children[1] is nat, passed through as stored.
			return PmapNamedArgType.invoke(children[0], children[1]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Advertised signature: a function from Type to Type and a NamedArgType in, a
			// NamedArgType out.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:type:NamedArgType", new TypeRep[0]), new TypeRep[] { new FunctionTypeRep(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]) }, new String[] {}, new TypeRep[] {}), new BaseTypeRep("silver:definition:type:NamedArgType", new TypeRep[0]) }, new String[] {}, new TypeRep[] {});
		}
		@Override
		public final String toString() {
			return "silver:definition:type:mapNamedArgType";
		}
	}
	public static final NodeFactory<NNamedArgType> factory = new Factory();
}
