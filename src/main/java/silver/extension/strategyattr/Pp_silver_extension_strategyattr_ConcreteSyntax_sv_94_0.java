/*
 * Represents a parenthesized strategy expression: a left parenthesis token, an inner
 * StrategyExpr_c, and a right parenthesis token, with a core:location annotation. Its unparse
 * rebuilds the text by wrapping the inner expression's unparse in parentheses, while its ast is
 * the inner expression's ast, so the parentheses leave no trace in the abstract tree. Attribute
 * definitions live in static tables filled by initProductionAttributeDefinitions, which must run
 * before attributes are demanded. Nodes are built by the constructor, the Factory or reify, and
 * the node never forwards.
 */
package silver.extension.strategyattr;

import core.reflect.NAST;

import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;

public final class Pp_silver_extension_strategyattr_ConcreteSyntax_sv_94_0 extends NStrategyExpr_c {
	/**
	 * Child positions are i__G_2 = 0 for the left parenthesis, i_s = 1 for the inner expression
	 * and i__G_0 = 2 for the right parenthesis; getChild, the Factory and reify all rely on this
	 * order.
	 */
	public static final int i__G_2 = 0;
	public static final int i_s = 1;
	public static final int i__G_0 = 2;
	/**
	 * Runtime classes of the three children in position order.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] { TLParen_t.class, NStrategyExpr_c.class, TRParen_t.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_94_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategyExpr_c.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategyExpr_c.num_syn_attrs];
	/**
	 * One slot per child, but only slot 1 gets an inner array in the static block, so slots 0 and
	 * 2 stay null and getChildInheritedAttributes returns null for the tokens.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		// Sized by the inner expression's inherited-attribute count so that the givenGenName index
		// can be filled by initProductionAttributeDefinitions.
		childInheritedAttributes[1] = new common.Lazy[NStrategyExpr_c.num_inh_attrs];
	}

	/**
	 * Each child field holds whatever the constructor received until its getter replaces it with
	 * the demanded result.
	 */
	private Object child__G_2;
	private Object child_s;
	private Object child__G_0;

	public Pp_silver_extension_strategyattr_ConcreteSyntax_sv_94_0(final Object child__G_2, final Object child_s, final Object child__G_0,  final Object annotation_core_location) {
		super(annotation_core_location);
		this.child__G_2 = child__G_2;
		this.child_s = child_s;
		this.child__G_0 = child__G_0;
	}

	public final TLParen_t getChild__G_2() {
		// The demanded value is written back, so after this call getChildLazy(0) returns the
		// demanded token instead of the constructor's argument.
		return (TLParen_t) (this.child__G_2 = common.Util.demand(this.child__G_2));
	}

	public final NStrategyExpr_c getChild_s() {
		return (NStrategyExpr_c) (this.child_s = common.Util.demand(this.child_s));
	}

	public final TRParen_t getChild__G_0() {
		return (TRParen_t) (this.child__G_0 = common.Util.demand(this.child__G_0));
	}

	@Override
	public Object getChild(final int i) {
		// Maps each position to its forcing getter; positions outside 0..2 yield null.
		switch(i) {
		case i__G_2:	return getChild__G_2();
		case i_s:	return getChild_s();
		case i__G_0:	return getChild__G_0();
		default:	return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		// Returns the fields as currently stored, whether or not a getter has already demanded
		// them.
		switch(i) {
		case i__G_2:	return this.child__G_2;
		case i_s:	return this.child_s;
		case i__G_0:	return this.child__G_0;
		default:	return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public common.Lazy getSynthesized(final int i) {
		// Entries this production does not define are null; an index at or past num_syn_attrs
		// throws ArrayIndexOutOfBoundsException.
		return synthesizedAttributes[i];
	}
	
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	
	@Override
	public boolean hasForward() {
		return false;
	}
	
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// Reaching this means a caller ignored hasForward returning false, so it fails loudly
		// instead of producing a forward.
		throw new common.exceptions.SilverInternalError("Production " + getName() + " erroneously claimed to forward");
	}
	
	@Override
	public common.Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	
	@Override
	public common.Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	public final static common.NodeFactory<NStrategyExpr_c> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<NStrategyExpr_c> {
		public Factory() {}

		@Override
		public final NStrategyExpr_c invoke(final Object[] children, final Object[] annotations) {
			// The children must arrive in token, expression, token order; only annotations[0] is
			// read, as the location.
			return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_94_0(children[0], children[1], children[2], annotations[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// Describes the production as a function from LParen_t, StrategyExpr_c and RParen_t to
			// StrategyExpr_c, with one core:location annotation of type core:Location.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]), new common.TypeRep[] { new common.BaseTypeRep("silver:definition:core:LParen_t"), new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:RParen_t") }, new String[] { "core:location" }, new common.TypeRep[] { new common.BaseTypeRep("core:Location", new common.TypeRep[0]) });
		}

		@Override
		public final String toString() { return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_94_0"; }
	}

	@Override
	public String getName() {
		return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_94_0";
	}
	
	@Override
	public final common.BaseTypeRep getType() {
		//Type of the children should be the same as the types of their children
		//in the production signature. However, we verbosely (& safely) unify
		//here, just in case typechecking specification is too weak.
		try {
			// Each child is forced and unified with its declared type in position order, so the
			// first mismatch stops the check; a SilverException is wrapped in a TraceException
			// naming that child.
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:LParen_t"), common.Reflection.getType(getChild__G_2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_94_0'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]), common.Reflection.getType(getChild_s()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_94_0'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:RParen_t"), common.Reflection.getType(getChild__G_0()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_94_0'", e);
		}
		return new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]);
	}
	
	static void initProductionAttributeDefinitions() {
		// Concatenates three StringCatter parts around child 1's unparse, which is read from that
		// child as decorated under this node; for example, an inner unparse x becomes (x).
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c] = 
			new common.Lazy() {
				@Override
				public final Object eval(final common.DecoratedNode context) {
				// silver_langutil_unparse (Pp_silver_extension_strategyattr_ConcreteSyntax_sv_94_0)
				return new common.StringCatter(new common.StringCatter("("),
						new common.StringCatter(
							(common.StringCatter) context.childDecorated(1)
							.synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c)
						,
							new common.StringCatter(")")
					));
				}
			};
		// Returns the inner expression's ast unchanged, so the parentheses affect only unparsing
		// and not the abstract tree.
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c] = 
			new common.Lazy() {
				@Override
				public final Object eval(final common.DecoratedNode context) {
				// silver_langutil_ast (Pp_silver_extension_strategyattr_ConcreteSyntax_sv_94_0)
				return (NStrategyExpr) context.childDecorated(1).synthesized(Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c);
				}
			};

		// the parenthesized expression inherits givenGenName unchanged
		childInheritedAttributes[1][Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c] = 
			new common.Lazy() {
				@Override
				public final Object eval(final common.DecoratedNode context) {
				// The value is read from this node's own givenGenName when the child demands it,
				// and it is cast to StringCatter, so the parent must supply a string-valued
				// givenGenName.
				return (common.StringCatter) context.inherited(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c);
				}
			};

	}
	
	public static Pp_silver_extension_strategyattr_ConcreteSyntax_sv_94_0 reify(final common.TypeRep rt, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Names and ASTs are parallel arrays; annotationASTs[0] is used as core:location only
		// after the names array has matched exactly.
		assert annotationNames.length == annotationASTs.length;
		
		final int coreLocationIndex = 0;
		
		final common.TypeRep givenType = new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]);
		// The requested type is unified with StrategyExpr_c before any child is inspected, so a
		// request for another type fails early with a SilverError.
		if(!common.TypeRep.unify(rt, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + rt.toString() + ", but found " + givenType.toString() + " production " + "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_94_0" + " AST.");
		}
		// The arity check runs before any child is reified, so a wrong count fails before any
		// reification is attempted.
		if (childASTs.length != 3) {
			throw new common.exceptions.SilverError("Production " + "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_94_0" + " expected 3 child(ren), but got " + childASTs.length + ".");
		}
		
		final String[] expectedAnnotationNames = {"core:location"};
		// Arrays.equals requires the same names in the same order, so a missing, extra or
		// differently named annotation fails here.
		if(! java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new common.exceptions.SilverError("Production " + "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_94_0" + " expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		
		final Object child__G_2;
		final Object child_s;
		final Object child__G_0;
		final Object annotation_core_location;
		
		 try {
			 // Each child is reified against its declared type in position order; a failure is
			 // reported with the child's name, the child count 3 and its position, here 0.
			 child__G_2 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:LParen_t"), childASTs[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_94_0", "_G_2", 3, 0, e);
		}
		
		 try {
			 // The inner expression is reified against StrategyExpr_c, and a failure is reported
			 // under the name 's' at position 1.
			 child_s = common.Reflection.reify(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]), childASTs[1]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_94_0", "s", 3, 1, e);
		}
		
		 try {
			 child__G_0 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:RParen_t"), childASTs[2]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_94_0", "_G_0", 3, 2, e);
		}
		
		
		
		try {
			// The location is reified only after all three children succeed, so child errors are
			// reported before annotation errors.
			annotation_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_94_0", "core:location", e);
		}
		
		return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_94_0(child__G_2, child_s, child__G_0, annotation_core_location);
	}
}
