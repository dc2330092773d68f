/*
 * Represents a strategy expression made of one StrategyQName child with a core:location
 * annotation, and defines two synthesized attributes on it: unparse and ast. The attribute tables
 * are static arrays shared by every instance and are filled by initProductionAttributeDefinitions,
 * so that method must run before any instance is decorated and its attributes are demanded.
 * Instances come from the constructor, from the Factory (positional children and annotations), or
 * from reify (generic ASTs, with type, arity and annotation checks). The node never forwards, and
 * every attribute lookup goes through index-based getters into the static tables.
 */
package silver.extension.strategyattr;

import core.reflect.NAST;

import silver.definition.core.NQName;

public final class Pp_silver_extension_strategyattr_ConcreteSyntax_sv_89_0 extends NStrategyExpr_c {
	public static final int i_id = 0;
	/**
	 * Runtime class of each child by position; index 0 matches i_id.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] { NStrategyQName.class };
	/**
	 * The count comes from Init, and occurs_local, localAttributes and localInheritedAttributes
	 * are all allocated with this length, so the index-based local getters must stay below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_89_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so all instances share one set of definitions; each Lazy receives
	 * the DecoratedNode it is evaluated for, which is how a single definition serves every node.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategyExpr_c.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategyExpr_c.num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		// Only the one child slot gets an inner array, sized by the child type's
		// inherited-attribute count, so definitions can be stored by inherited attribute index.
		childInheritedAttributes[0] = new common.Lazy[NStrategyQName.num_inh_attrs];
	}

	/**
	 * Holds whatever the constructor received until getChild_id replaces it with the demanded
	 * result.
	 */
	private Object child_id;

	public Pp_silver_extension_strategyattr_ConcreteSyntax_sv_89_0(final Object child_id,  final Object annotation_core_location) {
		super(annotation_core_location);
		this.child_id = child_id;
	}

	public final NStrategyQName getChild_id() {
		// The result of common.Util.demand is written back into child_id, so later calls reuse it
		// and getChildLazy then returns the demanded value instead of the constructor's argument.
		return (NStrategyQName) (this.child_id = common.Util.demand(this.child_id));
	}

	@Override
	public Object getChild(final int i) {
		// Any index other than i_id (0) yields null rather than throwing.
		switch(i) {
		case i_id:	return getChild_id();
		default:	return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
		case i_id:	return this.child_id;
		default:	return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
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
			// Only the first element of each array is read; extra elements are ignored, and an
			// empty array throws ArrayIndexOutOfBoundsException.
			return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_89_0(children[0], annotations[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// Describes the production as a function from one StrategyQName to StrategyExpr_c with
			// a single core:location annotation of type core:Location.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]), new common.TypeRep[] { new common.BaseTypeRep("silver:extension:strategyattr:StrategyQName", new common.TypeRep[0]) }, new String[] { "core:location" }, new common.TypeRep[] { new common.BaseTypeRep("core:Location", new common.TypeRep[0]) });
		}

		@Override
		public final String toString() { return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_89_0"; }
	}

	@Override
	public String getName() {
		return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_89_0";
	}
	
	@Override
	public final common.BaseTypeRep getType() {
		//Type of the children should be the same as the types of their children
		//in the production signature. However, we verbosely (& safely) unify
		//here, just in case typechecking specification is too weak.
		try {
			// getChild_id forces the child before its runtime type is unified with StrategyQName;
			// a SilverException raised by this check is wrapped in a TraceException naming child
			// 'id'.
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:strategyattr:StrategyQName", new common.TypeRep[0]), common.Reflection.getType(getChild_id()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'id' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_89_0'", e);
		}
		return new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]);
	}
	
	static void initProductionAttributeDefinitions() {
		// Unparse goes through the child's ast: that value is a QName, which is decorated here
		// with this node as parent and no inherited attributes, and its own unparse string is
		// returned.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c] = 
			new common.Lazy() {
				@Override
				public final Object eval(final common.DecoratedNode context) {
				// silver_langutil_unparse (Pp_silver_extension_strategyattr_ConcreteSyntax_sv_89_0)
				return (common.StringCatter) ((NQName) 
						context.childDecorated(0)
						.synthesized(Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyQName)
							).decorate(context, (common.Lazy[]) null)
						.synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QName);
				}
			};
		// Builds a PnameRef from three parts: the child's ast attribute, this node's location
		// annotation, and the givenGenName this node inherits.
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c] = 
			new common.Lazy() {
				@Override
				public final Object eval(final common.DecoratedNode context) {
				// silver_langutil_ast (Pp_silver_extension_strategyattr_ConcreteSyntax_sv_89_0)
				return new PnameRef(
						context.childDecoratedSynthesizedLazy(i_id, Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyQName)
					,
						// generate syntax location info for things to use
						new common.Thunk<Object>(
							new common.Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
								// The location is read inside a Thunk from the undecorated node,
								// so it is fetched only when the Thunk is evaluated.
								return ((NStrategyExpr_c) context.undecorate()).getAnno_core_location();
								}
							}
						)
					,
						context.contextInheritedLazy(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c)
					);
				}
			};

	}
	
	public static Pp_silver_extension_strategyattr_ConcreteSyntax_sv_89_0 reify(final common.TypeRep rt, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Names and ASTs are parallel arrays; annotationASTs[0] is used as core:location only
		// after the names array has matched exactly.
		assert annotationNames.length == annotationASTs.length;
		
		final int coreLocationIndex = 0;
		
		final common.TypeRep givenType = new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[0]);
		// The requested type is unified with StrategyExpr_c before any child is inspected, so a
		// request for another type fails early with a SilverError.
		if(!common.TypeRep.unify(rt, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + rt.toString() + ", but found " + givenType.toString() + " production " + "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_89_0" + " AST.");
		}
		if (childASTs.length != 1) {
			throw new common.exceptions.SilverError("Production " + "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_89_0" + " expected 1 child(ren), but got " + childASTs.length + ".");
		}
		
		final String[] expectedAnnotationNames = {"core:location"};
		// Arrays.equals requires the same names in the same order, so a missing, extra or
		// differently named annotation fails here.
		if(! java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new common.exceptions.SilverError("Production " + "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_89_0" + " expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		
		final Object child_id;
		final Object annotation_core_location;
		
		 try {
			 // A failure reifying the child is rethrown with the production name, child name 'id',
			 // the child count 1 and its index 0.
			 child_id = common.Reflection.reify(new common.BaseTypeRep("silver:extension:strategyattr:StrategyQName", new common.TypeRep[0]), childASTs[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_89_0", "id", 1, 0, e);
		}
		
		
		
		try {
			annotation_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_89_0", "core:location", e);
		}
		
		return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_89_0(child_id, annotation_core_location);
	}
}
