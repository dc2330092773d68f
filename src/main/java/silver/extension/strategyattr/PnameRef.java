/*
 * Represents a strategy expression that refers to a name through its single QName child, and
 * settles what that reference means by forwarding. On decoration, evalForward tests three things
 * in order: whether the name is bound in the inherited recVarNameEnv, whether attribute lookup on
 * the child reported errors, and whether PattrIsTotal holds for the name in env. The first test
 * that passes picks PrecVarRef, PerrorRef or PtotalRef, and PpartialRef is used when none do.
 * Equations live in static tables shared by every instance, which
 * initProductionAttributeDefinitions fills in and which must be filled before any instance is
 * decorated. reify and Factory build instances from an AST or from child and annotation arrays.
 */
package silver.extension.strategyattr;

import common.Node;

public final class PnameRef extends NStrategyExpr {

	/**
	 * Position of the id child, which matches case 0 in getChild and slot 0 in
	 * childInheritedAttributes.
	 */
	public static final int i_id = 0;
	public static final Class<?>[] childTypes = new Class<?>[] {silver.definition.core.NQName.class};
	/**
	 * Init supplies the local-attribute count, and occurs_local, localAttributes and
	 * localInheritedAttributes are all sized from it so they share one index space.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_nameRef;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Each slot of these static tables holds the equation for the attribute with that index, and
	 * the getters below read them for every instance.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategyExpr.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategyExpr.num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		// Child 0 needs one slot for each inherited attribute that QName declares.
		childInheritedAttributes[0] = new common.Lazy[silver.definition.core.NQName.num_inh_attrs];
	}
	/**
	 * Holds an unevaluated thunk until getChild_id first demands it, and the evaluated QName after
	 * that.
	 */
	private Object child_id;
	public PnameRef(final Object c_id, final Object a_core_location, final Object a_silver_extension_strategyattr_genName) {
		super(a_core_location, a_silver_extension_strategyattr_genName);
		this.child_id = c_id;
	}
	
	public final silver.definition.core.NQName getChild_id() {
		// The demanded value is stored back into the field, so later calls skip the evaluation.
		return (silver.definition.core.NQName) (this.child_id = common.Util.demand(this.child_id));
	}
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_id();
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
			// Unlike getChild, this hands back the field exactly as stored, so a pending thunk is
			// not forced.
			case 0: return this.child_id;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	
	public common.Lazy getSynthesized(final int index) {
		return PnameRef.synthesizedAttributes[index];
	}
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return PnameRef.localInheritedAttributes[key];
	}
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return PnameRef.childInheritedAttributes[key];
	}
	public boolean hasForward() {
		return true;
	}
	/**
	 * The error list is wrapped in a thunk, so it is only computed when the name is missing from
	 * recVarNameEnv. For example, if lookupBy finds "s" in recVarNameEnv, isJust is true and a
	 * PrecVarRef is built without consulting lookup errors or totality. Pnull is negated here, so
	 * any non-empty error list selects PerrorRef.
	 */
	public Node evalForward(final common.DecoratedNode context) {
		return ((Boolean)core.PlookupBy.invoke(core.PstringEq.factory, context.childDecoratedSynthesizedLazy(0, silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_QName), context.contextInheritedLazy(Init.silver_extension_strategyattr_recVarNameEnv__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[])null).synthesized(core.Init.core_isJust__ON__core_Maybe)).booleanValue() ? retPrecVarRef(context) : (!core.Pnull.invoke(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return (common.ConsCell)((common.DecoratedNode)context.childDecorated(0).synthesized(silver.definition.core.Init.silver_definition_core_lookupAttribute__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_QNameLookup); } })).booleanValue() ? retPerrorRef(context) : (PattrIsTotal.invoke(context.contextInheritedLazy(Init.silver_definition_env_env__ON__silver_extension_strategyattr_StrategyExpr), context.childDecoratedSynthesizedLazy(0, silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_QName)).booleanValue() ? retTotalRef(context) : retPartialRef(context)));
	}
	private PrecVarRef retPrecVarRef(final common.DecoratedNode context) {
		// The child is handed over as its lazily decorated form, and the location and genName
		// annotations are read from the undecorated node only when they are demanded.
		return new PrecVarRef(context.childDecoratedLazy(0), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return ((NStrategyExpr)context.undecorate()).getAnno_core_location(); } }), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return ((NStrategyExpr)context.undecorate()).getAnno_silver_extension_strategyattr_genName(); } }));
	}
	
	private PerrorRef retPerrorRef(final common.DecoratedNode context) {
		// The error list is built by the same expression evalForward tested, rebuilt inside a new
		// thunk.
		return new PerrorRef(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return (common.ConsCell)((common.DecoratedNode)context.childDecorated(0).synthesized(silver.definition.core.Init.silver_definition_core_lookupAttribute__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_QNameLookup); } }), context.childDecoratedLazy(0), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return ((NStrategyExpr)context.undecorate()).getAnno_core_location(); } }), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return ((NStrategyExpr)context.undecorate()).getAnno_silver_extension_strategyattr_genName(); } }));
	}
	
	private PtotalRef retTotalRef(final common.DecoratedNode context) {
		// The child is undecorated and wrapped in a qNameAttrOccur, which reuses this node's
		// location as its own.
		return new PtotalRef(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return new silver.definition.core.PqNameAttrOccur(common.Thunk.transformUndecorate(context.childDecoratedLazy(0)), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return ((NStrategyExpr)context.undecorate()).getAnno_core_location(); } })); } }), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return ((NStrategyExpr)context.undecorate()).getAnno_core_location(); } }), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return ((NStrategyExpr)context.undecorate()).getAnno_silver_extension_strategyattr_genName(); } }));
	}
	
	private PpartialRef retPartialRef(final common.DecoratedNode context) {
		// Builds its argument exactly as retTotalRef does and differs only in constructing
		// PpartialRef.
		return new PpartialRef(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return new silver.definition.core.PqNameAttrOccur(common.Thunk.transformUndecorate(context.childDecoratedLazy(0)), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return ((NStrategyExpr)context.undecorate()).getAnno_core_location(); } })); } }), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return ((NStrategyExpr)context.undecorate()).getAnno_core_location(); } }), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return ((NStrategyExpr)context.undecorate()).getAnno_silver_extension_strategyattr_genName(); } }));
	}
	
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return PnameRef.forwardInheritedAttributes[index];
	}
	public common.Lazy getLocal(final int key) {
		return PnameRef.localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return PnameRef.num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return PnameRef.occurs_local[index];
	}
	public String getName() {
		return "silver:extension:strategyattr:nameRef";
	}
	public final common.BaseTypeRep getType() {
		try {
			// Fails if the reflected type of the demanded child does not unify with QName, and the
			// catch below wraps that failure with the child and production names.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:QName", new common.TypeRep[0]), common.Reflection.getType(this.getChild_id())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'id' of production 'silver:extension:strategyattr:nameRef'", e);
		}
		return new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new common.TypeRep[0]);
	}
	static void initProductionAttributeDefinitions() {
		
		// In silver:extension:strategyattr
		
		// defs for prod nameRef
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			// The unparse is taken directly from the child's unparse, with nothing added around
			// it.
			return (common.StringCatter)context.childDecorated(0).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QName);
			}};
		// The collection attribute object is created only if the slot is still empty, and the base
		// value is then set on whichever object occupies the slot.
		if (synthesizedAttributes[Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr] == null)
			synthesizedAttributes[Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr);
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			// A plain name reference contributes no lifted strategies.
			return common.ConsCell.nil;
			}});
		synthesizedAttributes[Init.silver_extension_strategyattr_attrRefName__ON__silver_extension_strategyattr_StrategyExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			// The result is always a just. Its string is the name's entry in recVarNameEnv when
			// one exists, and the name itself otherwise. For example, "s" mapped to "s_rec" gives
			// just("s_rec"), and an unmapped "s" gives just("s").
			return new core.Pjust(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return (common.StringCatter)core.PfromMaybe.invoke(context.childDecoratedSynthesizedLazy(0, silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_QName), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return core.PlookupBy.invoke(core.PstringEq.factory, context.childDecoratedSynthesizedLazy(0, silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_QName), context.contextInheritedLazy(Init.silver_extension_strategyattr_recVarNameEnv__ON__silver_extension_strategyattr_StrategyExpr)); } })); } }));
			}};
		synthesizedAttributes[Init.silver_extension_strategyattr_isId__ON__silver_extension_strategyattr_StrategyExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			return false;
			}};
		localAttributes[Init.attrDcl__ON__silver_extension_strategyattr_nameRef] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			// The declaration is taken from the child's lookupAttribute result, so it depends on
			// the inherited environment reaching child 0.
			return (silver.definition.env.NDclInfo)((common.DecoratedNode)context.childDecorated(0).synthesized(silver.definition.core.Init.silver_definition_core_lookupAttribute__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_definition_env_dcl__ON__silver_definition_core_QNameLookup);
			}};
		localInheritedAttributes[Init.attrDcl__ON__silver_extension_strategyattr_nameRef][silver.definition.env.Init.silver_definition_env_givenNonterminalType__ON__silver_definition_env_DclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			// Demanding this inherited value raises an error through Perror, so anything that
			// reads attrDcl must not demand givenNonterminalType from it.
			return (silver.definition.type.NType)core.Perror.invoke(new common.StringCatter("Not actually needed"));
			}};
	}
	/**
	 * Checks that the requested type unifies with StrategyExpr, that there is exactly one child,
	 * and that the annotation names match the expected list. It then reifies the child and each
	 * annotation in turn, and each failure is rethrown with a trace naming the part that failed.
	 */
	public static PnameRef reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);
		final int ia_core_location = 0;
		final int ia_silver_extension_strategyattr_genName = 1;
		final common.TypeRep givenType = new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new common.TypeRep[0]);
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:nameRef AST.");
		}
		if (childASTs.length != 1) {
			throw new common.exceptions.SilverError("Production silver:extension:strategyattr:nameRef expected " + 1 + " child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[]{
			"core:location",
			"silver:extension:strategyattr:genName",
		};
		// Arrays.equals compares order as well as content, so genName given before location is
		// rejected.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new common.exceptions.SilverError("Production silver:extension:strategyattr:nameRef expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		Object c_id = null;
		Object a_core_location;
		try {
			c_id = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:QName", new common.TypeRep[0]), childASTs[0]);
			a_core_location = null;
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:nameRef", "id", 1, 0, e);
		}
		Object a_silver_extension_strategyattr_genName;
		try {
			a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
			a_silver_extension_strategyattr_genName = null;
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:nameRef", "core:location", e);
		}
		try {
			a_silver_extension_strategyattr_genName = common.Reflection.reify(new common.BaseTypeRep("String"), annotationASTs[1]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:nameRef", "silver:extension:strategyattr:genName", e);
		}
		return new PnameRef(c_id, a_core_location, a_silver_extension_strategyattr_genName);
	}
	public static final common.NodeFactory<NStrategyExpr> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<NStrategyExpr> {
		public Factory() {}
		public final NStrategyExpr invoke(final Object[] children, final Object[] annotations) {
			// The slots are passed unchecked, and their order must follow getType: child 0 is id,
			// annotation 0 is location and annotation 1 is genName.
			return new PnameRef(children[0], annotations[0], annotations[1]);
		}
		public final common.FunctionTypeRep getType() {
			// Describes the constructor as a function from QName to StrategyExpr that takes the
			// location and genName annotations, in that order.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new common.TypeRep[0]),
				new common.TypeRep[]{new common.BaseTypeRep("silver:definition:core:QName", new common.TypeRep[0])},
				new String[]{"core:location", "silver:extension:strategyattr:genName"},
				new common.TypeRep[]{new common.BaseTypeRep("core:Location", new common.TypeRep[0]), new common.BaseTypeRep("String")});
		}
		public final String toString() {
			return "silver:extension:strategyattr:nameRef";
		}
	}
}
