/*
 * Unifies two NamedSignatures and returns a Substitution. invoke wraps both arguments in a node,
 * decorates it and reads the local attribute at Init.subst. When that substitution's failure flag
 * is false, the undecorated substitution is returned. Otherwise an error substitution is built
 * from the first signature's typerep. Factory gives the same entry point through an argument
 * array.
 */
package silver.definition.env;

import silver.definition.type.NSubstitution;

public final class PunifyNamedSignature extends common.FunctionNode {
	/**
	 * Child indices; ns1 is 0 and ns2 is 1, matching getChild and the 0 passed in invoke.
	 */
	public static final int i_ns1 = 0;
	public static final int i_ns2 = 1;
	public static final Class<?>[] childTypes = {NNamedSignature.class, NNamedSignature.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_env_unifyNamedSignature;
	public static final String[] occurs_local = new String[PunifyNamedSignature.num_local_attrs];
	/**
	 * One inherited-attribute slot per child, each sized by NamedSignature's inherited count.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	static {
		childInheritedAttributes[0] = new common.Lazy[NNamedSignature.num_inh_attrs];
		childInheritedAttributes[1] = new common.Lazy[NNamedSignature.num_inh_attrs];
	}
	public static final common.Lazy[] localAttributes = new common.Lazy[PunifyNamedSignature.num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PunifyNamedSignature.num_local_attrs][];
	public PunifyNamedSignature(final Object c_ns1, final Object c_ns2) {
		super();
		this.child_ns1 = c_ns1;
		this.child_ns2 = c_ns2;
	}
	private Object child_ns1;
	public final NNamedSignature getChild_ns1() {
		// The demanded result replaces the stored object, so both signatures are forced at most
		// once through these getters.
		return (NNamedSignature)(this.child_ns1 = common.Util.demand(this.child_ns1));
	}
	private Object child_ns2;
	public final NNamedSignature getChild_ns2() {
		return (NNamedSignature)(this.child_ns2 = common.Util.demand(this.child_ns2));
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
		// Indices other than 0 and 1 yield null.
		case 0: return this.getChild_ns1();
		case 1: return this.getChild_ns2();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.child_ns1;
		case 1: return this.child_ns2;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return PunifyNamedSignature.localInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return PunifyNamedSignature.childInheritedAttributes[key];
	}
	@Override
	public common.Lazy getLocal(final int key) {
		return PunifyNamedSignature.localAttributes[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return PunifyNamedSignature.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PunifyNamedSignature.occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:definition:env:unifyNamedSignature";
	}
	public static NSubstitution invoke(final Object c_ns1, final Object c_ns2) {
		try {
			// Decoration is needed before local or child attributes can be read from context.
			final common.DecoratedNode context = new PunifyNamedSignature(c_ns1, c_ns2).decorate();
			// Reads the failure flag of the decorated subst; when false the subst itself is
			// undecorated and returned, when true errorSubstitution receives a lazy reference to
			// child 0's typerep, so only ns1's type appears in the error.
			return !((Boolean)(context.localDecorated(Init.subst__ON__silver_definition_env_unifyNamedSignature).synthesized(silver.definition.type.Init.silver_definition_type_failure__ON__silver_definition_type_Substitution))).booleanValue() ? (NSubstitution)(context.localDecorated(Init.subst__ON__silver_definition_env_unifyNamedSignature).undecorate()) : silver.definition.type.PerrorSubstitution.invoke(context.childDecoratedSynthesizedLazy(0, Init.silver_definition_type_typerep__ON__silver_definition_env_NamedSignature));
		} catch (final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:definition:env:unifyNamedSignature", t);
		}
	}
	public static final class Factory extends common.NodeFactory<NSubstitution> {
		public Factory() { super(); }
		@Override
		public final NSubstitution invoke(final Object[] children, final Object[] annotations) {
			// Annotations are ignored; children[0] and children[1] become ns1 and ns2.
			return PunifyNamedSignature.invoke(children[0], children[1]);
		}
		@Override
		public final common.FunctionTypeRep getType() {
			// Function type is NamedSignature, NamedSignature to Substitution, with no named
			// parameters.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:type:Substitution", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("silver:definition:env:NamedSignature", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:env:NamedSignature", new common.TypeRep[0])}, new String[] {}, new common.TypeRep[0]);
		}
		@Override
		public final String toString() {
			return "silver:definition:env:unifyNamedSignature";
		}
	}
	public static final common.NodeFactory<? extends NSubstitution> factory = new Factory();
}
