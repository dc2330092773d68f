/*
 * Decides whether two DclInfo declarations have type schemes with the same arity, and returns the
 * answer as a Boolean. The static invoke wraps both arguments in a new node and decorates it. It
 * then reads each child's typeScheme attribute, decorates that PolyType against the same context
 * and compares the two arity integers. Children stay in their given form until getChild_l or
 * getChild_r demands them. The nested Factory lets callers apply the function generically through
 * an Object array.
 */
package silver.extension.treegen;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.definition.env.NDclInfo;
import silver.definition.type.NPolyType;

public final class PprodDclInfoNumChildEq extends FunctionNode {
	public static final int i_l = 0;
	public static final int i_r = 1;

	public static final Class<?>[] childTypes = new Class<?>[] {NDclInfo.class,NDclInfo.class};
	/**
	 * The local attribute count comes from Init, and it sizes occurs_local, localAttributes and
	 * localInheritedAttributes, which all instances share.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_treegen_prodDclInfoNumChildEq;
		public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	static {
		// Each child, indexed by i_l or i_r, gets a slot array sized to the number of inherited
		// attributes that DclInfo declares.
		childInheritedAttributes[i_l] = new Lazy[NDclInfo.num_inh_attrs];
		childInheritedAttributes[i_r] = new Lazy[NDclInfo.num_inh_attrs];
	}

	private Object child_l;
	private Object child_r;

	/**
	 * Construct a new PprodDclInfoNumChildEq node.
	 * @param c_l Physical AST (enabling forwarding) silver:definition:env:NDclInfo for l
	 * @param c_r Physical AST (enabling forwarding) silver:definition:env:NDclInfo for r
	 */
	public PprodDclInfoNumChildEq(final Object c_l, final Object c_r) {
		super();
		this.child_l = c_l;
		this.child_r = c_r;
	}
	public final NDclInfo getChild_l() {
		// The demanded result is stored back into the field, so later calls pass Util.demand the
		// already-demanded value instead of the original argument.
		this.child_l = Util.demand(this.child_l);
		return (NDclInfo)this.child_l;
	}
	public final NDclInfo getChild_r() {
		this.child_r = Util.demand(this.child_r);
		return (NDclInfo)this.child_r;
	}

	// Children access by index
	public Object getChild(final int i) {
		switch(i) {
			case i_l: return this.getChild_l();
			case i_r: return this.getChild_r();
			// An index other than 0 or 1 yields null rather than an exception.
			default: return null;
		}
	}

	// Lazy children access by index
	public Object getChildLazy(final int i) {
		switch(i) {
			// Returns the stored object without demanding it, so it may still be unevaluated if
			// getChild_l has not yet run.
			case i_l: return this.child_l;
			case i_r: return this.child_r;
			default: return null;
		}
	}

	// Total number of children
	public final int getNumberOfChildren() {
		return 2;
	}

	// Inherited for locals
	public Lazy[] getLocalInheritedAttributes(final int i) {
		// There is no bounds check, so an index at or beyond num_local_attrs throws
		// ArrayIndexOutOfBoundsException.
		return localInheritedAttributes[i];
	}

	// Inherited for children
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	// Local attributes access by index
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}

	// Total number of local attributes
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	// Names of local attributes by index
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	public String getName() {
		return "silver:extension:treegen:prodDclInfoNumChildEq";
	}

public static Boolean invoke(final Object c_l, final Object c_r) {
	try {
		// A fresh node is built and decorated on every call, so nothing is cached between
		// invocations with the same arguments.
		final DecoratedNode context = new PprodDclInfoNumChildEq(c_l, c_r).decorate();

		// Compares the arities of both declarations' type schemes
		return (Boolean)(((java.lang.Integer)((NPolyType)
				context.childDecorated(i_l).synthesized(silver.definition.env.Init.silver_definition_env_typeScheme__ON__silver_definition_env_DclInfo)).
				decorate(context, (Lazy[])null).synthesized(silver.definition.type.Init.silver_definition_type_arity__ON__silver_definition_type_PolyType)).intValue()==((java.lang.Integer)((NPolyType)
				context.childDecorated(i_r).synthesized(silver.definition.env.Init.silver_definition_env_typeScheme__ON__silver_definition_env_DclInfo)).
				decorate(context, (Lazy[])null).synthesized(silver.definition.type.Init.silver_definition_type_arity__ON__silver_definition_type_PolyType)).intValue());

	} catch (final Throwable e) {
		// Any Throwable, such as a failed demand or cast, is rethrown with this function's name so
		// the trace shows where evaluation failed.
		throw new TraceException("Error while evaluating function silver:extension:treegen:prodDclInfoNumChildEq", e);
	}
}
	// Factory for nodes of this type.
	public static final NodeFactory<? extends Boolean> factory =
		new Factory();

	// Factory for nodes of this type.
	public static final class Factory extends NodeFactory<Boolean> {
		public final Boolean invoke(final Object[] children, final Object[] annotations) {
			// Positions 0 and 1 map to l and r, and annotations are ignored. The array must hold
			// at least two entries or indexing throws.
			return PprodDclInfoNumChildEq.invoke(children[0], children[1]);
		}
		public final FunctionTypeRep getType() {
			// Describes the function as taking two DclInfo values and returning Boolean, with
			// empty annotation name and type arrays. A new object is built per call.
			return new FunctionTypeRep(
				new BaseTypeRep("Boolean"),
				new TypeRep[] { new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[] {}), new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[] {}) },
				new String[] {},
				new TypeRep[] {});
		}
		public final String toString() {
			return "silver:extension:treegen:prodDclInfoNumChildEq";
		}
	}

}
