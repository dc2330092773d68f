/*
 * Represents one strategy-expression node with three children: a left strategy expression, a
 * Sequence_t token and a right strategy expression. Attribute equations live in static tables
 * shared by every instance, and initProductionAttributeDefinitions fills them. The getters then
 * index into those tables. The unparse equation renders both sides around " <* ", and the ast
 * equation builds a Psequence from the two children's ast values. Each side gets a distinct
 * givenGenName derived from the parent's. Instances come from the constructor, from Factory.invoke
 * with positional arrays, or from reify, which checks a reflected AST before building.
 */
package silver.extension.strategyattr;

public final class Pp_silver_extension_strategyattr_ConcreteSyntax_sv_34_0 extends NStrategyExpr_c
{
	/**
	 * Child positions, matching the getChild switch cases and the childInheritedAttributes slots,
	 * with the token child at position 1.
	 */
	public static final int i_s1 = 0;
	public static final int i__G_1 = 1;
	public static final int i_s2 = 2;
	public static final Class<?>[] childTypes = {NStrategyExpr_c.class,TSequence_t.class,NStrategyExpr_c.class};
	/**
	 * The local attribute count comes from Init, and occurs_local, localAttributes and
	 * localInheritedAttributes are all sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_34_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These static tables are indexed by attribute number and start out all null. A slot stays
	 * null unless initProductionAttributeDefinitions assigns an equation to it.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategyExpr_c.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategyExpr_c.num_syn_attrs];
	/**
	 * The outer array has three slots, but only s1 and s2 get inner arrays here. Slot 1, for the
	 * token child, stays null, so getChildInheritedAttributes(1) returns null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	static
	{
		childInheritedAttributes[Pp_silver_extension_strategyattr_ConcreteSyntax_sv_34_0.i_s1] = new common.Lazy[NStrategyExpr_c.num_inh_attrs];
		childInheritedAttributes[Pp_silver_extension_strategyattr_ConcreteSyntax_sv_34_0.i_s2] = new common.Lazy[NStrategyExpr_c.num_inh_attrs];
	}
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * Children are held as Object so they can arrive unevaluated. Each typed getter replaces the
	 * field with the demanded value.
	 */
	private Object child_s1;
	private Object child__G_1;
	private Object child_s2;
	public static final common.NodeFactory<NStrategyExpr_c> factory = new Factory();
	/**
	 * The arguments are stored as given, without being evaluated, and the location annotation goes
	 * to the superclass.
	 */
	public Pp_silver_extension_strategyattr_ConcreteSyntax_sv_34_0(final Object e_s1, final Object e__G_1, final Object e_s2, final Object anno_core_location) {
		super(anno_core_location);
		this.child_s1 = e_s1;
		this.child__G_1 = e__G_1;
		this.child_s2 = e_s2;
	}
	public final NStrategyExpr_c getChild_s1() {
		// Writing the demanded value back into the field means later calls reuse it instead of
		// demanding the original value again.
		this.child_s1 = common.Util.demand(this.child_s1);
		return (NStrategyExpr_c) this.child_s1;
	}
	public final TSequence_t getChild__G_1() {
		this.child__G_1 = common.Util.demand(this.child__G_1);
		return (TSequence_t) this.child__G_1;
	}
	public final NStrategyExpr_c getChild_s2() {
		this.child_s2 = common.Util.demand(this.child_s2);
		return (NStrategyExpr_c) this.child_s2;
	}
	/**
	 * This forces the child, while getChildLazy returns the stored value untouched. Both return
	 * null for any index other than 0, 1 or 2.
	 */
	public Object getChild(final int i) {
		switch (i) {
			case 0: return this.getChild_s1();
			case 1: return this.getChild__G_1();
			case 2: return this.getChild_s2();
			default: return null;
		}
	}
	public Object getChildLazy(final int i) {
		switch (i) {
			case 0: return this.child_s1;
			case 1: return this.child__G_1;
			case 2: return this.child_s2;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}
	/**
	 * Returns the shared equation for attribute i. This is null if no equation was registered, and
	 * an index past the table size throws ArrayIndexOutOfBoundsException.
	 */
	public common.Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	public common.Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	public common.Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	/**
	 * Because this returns false, callers should not reach evalForward, which only throws.
	 */
	public boolean hasForward() {
		return false;
	}
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_34_0 erroneously claimed to forward");
	}
	public common.Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	public common.Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public String getName() {
		return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_34_0";
	}
	/**
	 * Forces all three children and checks, in order s1, _G_1, s2, that each child's runtime type
	 * unifies with its declared type. A failed unify becomes a SilverInternalError, and any
	 * SilverException is wrapped in a TraceException naming the child. On success the result is
	 * StrategyExpr_c whatever the children are.
	 */
	public final common.BaseTypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]), common.Reflection.getType(this.getChild_s1()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(final common.exceptions.SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child 's1' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_34_0'", se);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:strategyattr:Sequence_t"), common.Reflection.getType(this.getChild__G_1()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(final common.exceptions.SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_34_0'", se);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]), common.Reflection.getType(this.getChild_s2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(final common.exceptions.SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child 's2' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_34_0'", se);
		}
		return new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]);
	}
	/**
	 * Must run before attributes are read on these nodes. Until it does, the synthesized and
	 * child-inherited slots below return null.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse ignores the token child and uses the literal " <* ". For example, if s1 unparses
		// to "a" and s2 to "b", the result is "(a <* b)". The parentheses keep the nesting
		// readable, as in "((a <* b) <* c)".
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_34_0.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return new common.StringCatter(new common.StringCatter("("), new common.StringCatter(((common.StringCatter)context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c)), new common.StringCatter(new common.StringCatter(" <* "), new common.StringCatter(((common.StringCatter)context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c)), new common.StringCatter(")")))));
			}
		};
		// Nothing is evaluated here. Psequence receives lazy references to both children's ast
		// attributes, a thunk that reads the location from the undecorated node, and this node's
		// inherited givenGenName, also lazily.
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_34_0.synthesizedAttributes[Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return new Psequence(context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c), context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c), new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						return ((NStrategyExpr_c)context.undecorate()).getAnno_core_location();
					}
				}), context.contextInheritedLazy(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c));
			}
		};
		// The left child's givenGenName is the parent's with "_fst" appended. For example, a
		// parent given "g" yields "g_fst", and the left child of that yields "g_fst_fst", so the
		// two branches never share a name.
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_34_0.childInheritedAttributes[Pp_silver_extension_strategyattr_ConcreteSyntax_sv_34_0.i_s1][Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return new common.StringCatter(((common.StringCatter)context.inherited(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c)), new common.StringCatter("_fst"));
			}
		};
		// The right child's name gets "_snd" instead, so with parent "g" it becomes "g_snd".
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_34_0.childInheritedAttributes[Pp_silver_extension_strategyattr_ConcreteSyntax_sv_34_0.i_s2][Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return new common.StringCatter(((common.StringCatter)context.inherited(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c)), new common.StringCatter("_snd"));
			}
		};
	}
	/**
	 * Validation runs before any child is built: first the result type must unify with
	 * StrategyExpr_c, then there must be exactly three child ASTs, then the annotation names must
	 * equal exactly ["core:location"]. Children are then reified in order with their declared
	 * types, followed by the location. A failure is wrapped with the production name and the child
	 * name and index, or with the annotation name.
	 */
	public static Pp_silver_extension_strategyattr_ConcreteSyntax_sv_34_0 reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
		// This assert only runs when assertions are enabled, so unequal arrays could otherwise
		// reach the name check.
		assert(annotationNames.length == annotationASTs.length);
		// Location is the only expected annotation, so its AST sits at index 0.
		int core_location_index = 0;
		final common.TypeRep given_resultType = new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]);
		if(!common.TypeRep.unify(resultType, given_resultType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + given_resultType.toString() + " production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_34_0 AST.");
		}
		if(childASTs.length != 3) {
			throw new common.exceptions.SilverError(("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_34_0 expected 3 child(ren), but got " + childASTs.length + "."));
		}
		final String[] expectedAnnotationNames = new String[]{"core:location"};
		// The comparison is by length and order. An empty annotationNames array fails, and the
		// message reports it as "none".
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError(("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_34_0 expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + "."));
		}
		final Object child_s1;
		try {
			child_s1 = common.Reflection.reify(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]), childASTs[0]);
		} catch(final common.exceptions.SilverException se) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_34_0", "s1", 3, 0, se);
		}
		final Object child__G_1;
		try {
			child__G_1 = common.Reflection.reify(new common.BaseTypeRep("silver:extension:strategyattr:Sequence_t"), childASTs[1]);
		} catch(final common.exceptions.SilverException se) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_34_0", "_G_1", 3, 1, se);
		}
		final Object child_s2;
		try {
			child_s2 = common.Reflection.reify(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]), childASTs[2]);
		} catch(final common.exceptions.SilverException se) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_34_0", "s2", 3, 2, se);
		}
		final Object anno_core_location;
		try {
			anno_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[core_location_index]);
		} catch(final common.exceptions.SilverException se) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_34_0", "core:location", se);
		}
		return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_34_0(child_s1, child__G_1, child_s2, anno_core_location);
	}
	public static final class Factory extends common.NodeFactory<NStrategyExpr_c> {
		/**
		 * No checks are made here: children are taken by position 0 to 2 and the location by
		 * annotations[0]. Shorter arrays throw ArrayIndexOutOfBoundsException, and wrong types
		 * only surface when a getter casts.
		 */
		public final NStrategyExpr_c invoke(final Object[] children, final Object[] annotations) {
			return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_34_0(children[0], children[1], children[2], annotations[0]);
		}
		public final common.FunctionTypeRep getType() {
			// The signature lists StrategyExpr_c, Sequence_t, StrategyExpr_c, which gives
			// StrategyExpr_c, with one annotation "core:location" of type core:Location.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]), new common.TypeRep[]{new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]), new common.BaseTypeRep("silver:extension:strategyattr:Sequence_t"), new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0])}, new String[]{"core:location"}, new common.TypeRep[]{new common.BaseTypeRep("core:Location", new common.TypeRep[0])});
		}
		/**
		 * Returns the same production name as getName on the node.
		 */
		public final String toString() {
			return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_34_0";
		}
	}
}
