/*
 * Wraps the monadsMatch function, which takes two Types and a Substitution and is typed to give a
 * Pair of a Boolean and a Substitution, for the runtime. A node instance keeps the three arguments
 * lazily, and getChild demands each on first use and stores the result back in its field. All
 * three children are nonterminals, so each gets an inherited-attribute array in the static block.
 * The static invoke, reached directly or through the shared factory, ends each call in a
 * TraceException around a SilverError, so no pair is built and no argument is demanded.
 */
package silver.extension.implicit_monads;

/**
 * Function: <code>silver:extension:implicit_monads:monadsMatch</code>
 * <p>
 * Signature: <code>Pair&lt;Boolean Substitution&gt; ::= ty1::Type ty2::Type sub::Substitution</code>
 * <p>
 * Whether ty1 and ty2 are the same monad under sub (first), with the substitution that makes them so.
 * It has no body in this build, so calling it is an error.
 */
public final class PmonadsMatch extends common.FunctionNode {
	/**
	 * Child positions: ty1 at 0, ty2 at 1, sub at 2. getChild, getChildLazy, childTypes, the
	 * factory and the type rep all use this order.
	 */
	public static final int i_ty1 = 0;
	public static final int i_ty2 = 1;
	public static final int i_sub = 2;
	/**
	 * Runtime classes in index order: Type twice, then Substitution.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {silver.definition.type.NType.class, silver.definition.type.NType.class, silver.definition.type.NSubstitution.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_implicit_monads_monadsMatch;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Three slots, one per child, each filled below with an array sized by its nonterminal's
	 * inherited-attribute count.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		// The two Type children get separate arrays of the same length, so each one's inherited
		// attributes are kept apart.
		childInheritedAttributes[i_ty1] = new common.Lazy[silver.definition.type.NType.num_inh_attrs];
		childInheritedAttributes[i_ty2] = new common.Lazy[silver.definition.type.NType.num_inh_attrs];
		childInheritedAttributes[i_sub] = new common.Lazy[silver.definition.type.NSubstitution.num_inh_attrs];
	}

	/**
	 * The three fields start as the caller's arguments and are overwritten by their getters with
	 * demanded values.
	 */
	private Object child_ty1;
	private Object child_ty2;
	private Object child_sub;

	public PmonadsMatch(final Object c_ty1, final Object c_ty2, final Object c_sub) {
		this.child_ty1 = c_ty1;
		this.child_ty2 = c_ty2;
		this.child_sub = c_sub;
	}

	public final silver.definition.type.NType getChild_ty1() {
		// Storing demand's result in child_ty1 means later getChildLazy(i_ty1) calls return the
		// demanded Type rather than the original argument.
		return (silver.definition.type.NType) (child_ty1 = common.Util.demand(child_ty1));
	}

	public final silver.definition.type.NType getChild_ty2() {
		return (silver.definition.type.NType) (child_ty2 = common.Util.demand(child_ty2));
	}

	public final silver.definition.type.NSubstitution getChild_sub() {
		return (silver.definition.type.NSubstitution) (child_sub = common.Util.demand(child_sub));
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_ty1: return getChild_ty1();
		case i_ty2: return getChild_ty2();
		case i_sub: return getChild_sub();
		// An index outside 0 to 2 returns null.
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_ty1: return child_ty1;
		case i_ty2: return child_ty2;
		// Returns the stored field without demanding it.
		case i_sub: return child_sub;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 3; }
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override
	public common.Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() { return "silver:extension:implicit_monads:monadsMatch"; }

	public static core.NPair invoke(final Object a_ty1, final Object a_ty2, final Object a_sub) {
		try {
			// The surrounding catch turns this SilverError into the cause of a TraceException
			// naming monadsMatch. Every call fails this way, and none of the three arguments is
			// read.
			throw new common.exceptions.SilverError("silver:extension:implicit_monads:monadsMatch is not part of this build: its body is not in the first commit");
		} catch (final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:extension:implicit_monads:monadsMatch", t);
		}
	}

	public static final common.NodeFactory<core.NPair> factory = new Factory();

	public static final class Factory extends common.NodeFactory<core.NPair> {
		@Override
		public final core.NPair invoke(final Object[] children, final Object[] namedNotApplicable) {
			// children[0], children[1] and children[2] go to a_ty1, a_ty2 and a_sub in index
			// order. Named arguments are ignored.
			return PmonadsMatch.invoke(children[0], children[1], children[2]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// The result is core:Pair applied to Boolean and Substitution. The positional
			// parameters are Type, Type and Substitution, and there are no named parameters.
			return new common.FunctionTypeRep(new common.BaseTypeRep("core:Pair", new common.TypeRep[] {new common.BaseTypeRep("Boolean"), new common.BaseTypeRep("silver:definition:type:Substitution", new common.TypeRep[0])}), new common.TypeRep[] {new common.BaseTypeRep("silver:definition:type:Type", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:type:Type", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:type:Substitution", new common.TypeRep[0])}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "silver:extension:implicit_monads:monadsMatch"; }
	}
}
