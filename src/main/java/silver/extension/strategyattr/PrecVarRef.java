/*
 * Defines one StrategyExpr node whose single child is a decorated QName naming a recursion
 * variable, and supplies that node's attribute equations. The static Lazy arrays are shared by
 * every instance and must be filled by initProductionAttributeDefinitions before a node is
 * evaluated; the instance methods only index into them. The equations look the name up in the
 * inherited name and totality environments. They then produce either a direct attribute access on
 * the frame's output or a conversion through asPartial or asTotal. reify and the nested Factory
 * are two more ways to build an instance: one from a reflected AST, the other from child and
 * annotation arrays.
 */
package silver.extension.strategyattr;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.NMaybe;
import core.Ploc;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NBlockContext;
import silver.definition.core.Paccess;
import silver.definition.env.NNamedSignature;
import silver.definition.env.NNamedSignatureElement;
import silver.definition.type.NType;

/**
 * Has no forward, so every synthesized attribute it supplies comes from the equations set up in
 * initProductionAttributeDefinitions; the location and genName annotations go straight to the
 * NStrategyExpr constructor.
 */
public final class PrecVarRef extends NStrategyExpr {

	/**
	 * Index of the id child, matching case 0 in getChild and getChildLazy and the only slot of
	 * childInheritedAttributes.
	 */
	public static final int i_id = 0;

	/**
	 * Declared child types in child order; one entry because the node has one child.
	 */
	public static final Class<?>[] childTypes = { DecoratedNode.class };

	/**
	 * The number of local slots comes from the shared Init table; occurs_local holds one name per
	 * slot and is what getNameOfLocalAttr reads.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_recVarRef;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Equations for inherited attributes given to a forward, sized to every inherited attribute of
	 * the nonterminal and looked up by getForwardInheritedAttributes.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];

	/**
	 * One slot per synthesized attribute of StrategyExpr, indexed by Init constants; slots the
	 * initializer does not set stay null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
	/**
	 * Outer array has one entry per child, here only id; getChildInheritedAttributes returns that
	 * entry unchanged.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	/**
	 * Local equations and the inherited equations for each local, both indexed by the same local
	 * slot number.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Holds the id child as passed in, which may be unevaluated, until getChild_id replaces it
	 * with the demanded value.
	 */
	private Object child_id;
	/**
	 * Stores the child without forcing it, so building the node never evaluates id.
	 */
	public PrecVarRef(final Object child_id, final Object l_coreLocation, final Object l_genName) {
		super(l_coreLocation, l_genName);
		this.child_id = child_id;
	}

	public final DecoratedNode getChild_id() {
		// Demands the value and writes it back into the field, so getChildLazy sees the evaluated
		// child after the first call.
		return (DecoratedNode) (this.child_id = Util.demand(this.child_id));
	}

	@Override
	public Object getChild(final int i) {
		// Any index other than 0 falls through and returns null.
		switch(i) {
			case 0: return this.getChild_id();
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int i) {
		// Unlike getChild, this returns the field as stored, so before getChild_id has run the
		// result can still be unevaluated.
		switch(i) {
			case 0: return this.child_id;
		}
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int i) {
		// The index is an Init synthesized-attribute constant; since the array is static, all
		// instances share the same equations.
		return synthesizedAttributes[i];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	@Override
	public boolean hasForward() {
		// Always false, which keeps evalForward and the forward tables from being used for this
		// node.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Reached only if a caller asks for a forward despite hasForward returning false; it fails
		// with an internal error rather than returning a node.
		throw new SilverInternalError("Production silver:extension:strategyattr:recVarRef erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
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
		// Same production name used in the error messages of getType and reify and in
		// Factory.toString.
		return "silver:extension:strategyattr:recVarRef";
	}

	@Override
	public final BaseTypeRep getType() {
		// Calling getChild_id here forces the child before its runtime type is compared with
		// Decorated QName.
		try {
			if (!TypeRep.unify(new BaseTypeRep("Decorated silver:definition:core:QName", new TypeRep[0]), Reflection.getType(this.getChild_id()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException s) {
			// Any SilverException raised during the check is rethrown inside a TraceException that
			// names child id of this production.
			throw new TraceException("While constructing type of child 'id' of production 'silver:extension:strategyattr:recVarRef'", s);
		}
		// The result does not depend on the child's type, so once the check passes the type is
		// always StrategyExpr.
		return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]);
	}

	/**
	 * Fills the static synthesizedAttributes slots that getSynthesized reads. unparse and
	 * freeRecVars come straight from id. attrRefName looks id.name up in recVarNameEnv and yields
	 * a Maybe, while isTotal applies fromJust to a lookup in recVarTotalEnv, so it relies on the
	 * name being bound. For collection attributes, a contributor is created only when the slot is
	 * empty, keeping one already there, before its base is set. partialTranslation and
	 * totalTranslation each fall back on the other under opposite results of the same attrIsTotal
	 * test, so evaluation never loops.
	 */
	static void initProductionAttributeDefinitions() {
		// silver:langutil:unparse = id.unparse;
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr] =   (new Lazy() { public final Object eval(final DecoratedNode context) {  return (common.StringCatter)((DecoratedNode)context.childAsIs(0)).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QName); } });
		// silver:extension:strategyattr:liftedStrategies := [];
		if(synthesizedAttributes[silver.extension.strategyattr.Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr] == null) { ((Object[])synthesizedAttributes)[silver.extension.strategyattr.Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(silver.extension.strategyattr.Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr); };
		((CollectionAttribute)synthesizedAttributes[silver.extension.strategyattr.Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr]).setBase((new Lazy() { public final Object eval(final DecoratedNode context) {  return common.ConsCell.nil; } }));
		// silver:extension:strategyattr:attrRefName = core:lookupBy(core:stringEq, id.name, top.recVarNameEnv);
		synthesizedAttributes[Init.silver_extension_strategyattr_attrRefName__ON__silver_extension_strategyattr_StrategyExpr] =   (new Lazy() { public final Object eval(final DecoratedNode context) {  return core.PlookupBy.invoke(core.PstringEq.factory, context.childAsIsSynthesizedLazy(0, silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_QName), context.contextInheritedLazy(Init.silver_extension_strategyattr_recVarNameEnv__ON__silver_extension_strategyattr_StrategyExpr)); } });
		// silver:extension:strategyattr:isTotal = core:lookupBy(core:stringEq, id.name, top.recVarTotalEnv).fromJust;
		synthesizedAttributes[Init.silver_extension_strategyattr_isTotal__ON__silver_extension_strategyattr_StrategyExpr] =   (new Lazy() { public final Object eval(final DecoratedNode context) {  return (Boolean)(((NMaybe)core.PlookupBy.invoke(core.PstringEq.factory, context.childAsIsSynthesizedLazy(0, silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_QName), context.contextInheritedLazy(Init.silver_extension_strategyattr_recVarTotalEnv__ON__silver_extension_strategyattr_StrategyExpr)))).decorate(context, (Lazy[]) null).synthesized(core.Init.core_fromJust__ON__core_Maybe); } });
		// silver:extension:strategyattr:freeRecVars := [id.name];
		if(synthesizedAttributes[silver.extension.strategyattr.Init.silver_extension_strategyattr_freeRecVars__ON__silver_extension_strategyattr_StrategyExpr] == null) { ((Object[])synthesizedAttributes)[silver.extension.strategyattr.Init.silver_extension_strategyattr_freeRecVars__ON__silver_extension_strategyattr_StrategyExpr] = new CAfreeRecVars(silver.extension.strategyattr.Init.silver_extension_strategyattr_freeRecVars__ON__silver_extension_strategyattr_StrategyExpr); };
		((CollectionAttribute)synthesizedAttributes[silver.extension.strategyattr.Init.silver_extension_strategyattr_freeRecVars__ON__silver_extension_strategyattr_StrategyExpr]).setBase((new Lazy() { public final Object eval(final DecoratedNode context) {  return core.Pcons.invoke(context.childAsIsSynthesizedLazy(0, silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_QName), common.ConsCell.nil); } }));
		// silver:extension:strategyattr:partialTranslation = if attrIsTotal(top.env, attrRefName.fromJust) then asPartial(top.totalTranslation) else <frame output name>.<attrRefName.fromJust>;
		synthesizedAttributes[Init.silver_extension_strategyattr_partialTranslation__ON__silver_extension_strategyattr_StrategyExpr] =   (new Lazy() { public final Object eval(final DecoratedNode context) {  return ((Boolean)PattrIsTotal.invoke(context.contextInheritedLazy(Init.silver_definition_env_env__ON__silver_extension_strategyattr_StrategyExpr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return (common.StringCatter)(((NMaybe)context.synthesized(Init.silver_extension_strategyattr_attrRefName__ON__silver_extension_strategyattr_StrategyExpr))).decorate(context, (Lazy[]) null).synthesized(core.Init.core_fromJust__ON__core_Maybe); } }))) ? (PasPartial.invoke(context.contextSynthesizedLazy(Init.silver_extension_strategyattr_totalTranslation__ON__silver_extension_strategyattr_StrategyExpr))) : (new Paccess(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.definition.core.PbaseExpr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.definition.core.PqNameId(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.metatranslation.PmakeName.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return (common.StringCatter)(((NNamedSignatureElement)(((NNamedSignature)(((NBlockContext)context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr))).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext))).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature))).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ploc(new common.StringCatter("StrategyExpr.sv"), 864, 23, 864, 75, 34186, 34238); } })); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ploc(new common.StringCatter("StrategyExpr.sv"), 864, 23, 864, 75, 34186, 34238); } })); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ploc(new common.StringCatter("StrategyExpr.sv"), 864, 23, 864, 75, 34186, 34238); } })); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.definition.core.TDot_t(new common.StringCatter("."), new Ploc(new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(864), Integer.valueOf(75), Integer.valueOf(864), Integer.valueOf(76), Integer.valueOf(34238), Integer.valueOf(34239))); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.definition.core.PqNameAttrOccur(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.metatranslation.PmakeQName.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return (common.StringCatter)(((NMaybe)context.synthesized(Init.silver_extension_strategyattr_attrRefName__ON__silver_extension_strategyattr_StrategyExpr))).decorate(context, (Lazy[]) null).synthesized(core.Init.core_fromJust__ON__core_Maybe); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ploc(new common.StringCatter("StrategyExpr.sv"), 864, 76, 864, 108, 34239, 34271); } })); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ploc(new common.StringCatter("StrategyExpr.sv"), 864, 76, 864, 108, 34239, 34271); } })); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ploc(new common.StringCatter("StrategyExpr.sv"), 864, 23, 864, 108, 34186, 34271); } }))); } });
		// silver:extension:strategyattr:totalTranslation = if attrIsTotal(top.env, attrRefName.fromJust) then <frame output name>.<attrRefName.fromJust> else asTotal(<frame output type>, top.partialTranslation);
		synthesizedAttributes[Init.silver_extension_strategyattr_totalTranslation__ON__silver_extension_strategyattr_StrategyExpr] =   (new Lazy() { public final Object eval(final DecoratedNode context) {  return ((Boolean)PattrIsTotal.invoke(context.contextInheritedLazy(Init.silver_definition_env_env__ON__silver_extension_strategyattr_StrategyExpr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return (common.StringCatter)(((NMaybe)context.synthesized(Init.silver_extension_strategyattr_attrRefName__ON__silver_extension_strategyattr_StrategyExpr))).decorate(context, (Lazy[]) null).synthesized(core.Init.core_fromJust__ON__core_Maybe); } }))) ? (new Paccess(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.definition.core.PbaseExpr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.definition.core.PqNameId(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.metatranslation.PmakeName.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return (common.StringCatter)(((NNamedSignatureElement)(((NNamedSignature)(((NBlockContext)context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr))).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext))).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature))).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ploc(new common.StringCatter("StrategyExpr.sv"), 867, 23, 867, 75, 34377, 34429); } })); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ploc(new common.StringCatter("StrategyExpr.sv"), 867, 23, 867, 75, 34377, 34429); } })); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ploc(new common.StringCatter("StrategyExpr.sv"), 867, 23, 867, 75, 34377, 34429); } })); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.definition.core.TDot_t(new common.StringCatter("."), new Ploc(new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(867), Integer.valueOf(75), Integer.valueOf(867), Integer.valueOf(76), Integer.valueOf(34429), Integer.valueOf(34430))); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.definition.core.PqNameAttrOccur(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.metatranslation.PmakeQName.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return (common.StringCatter)(((NMaybe)context.synthesized(Init.silver_extension_strategyattr_attrRefName__ON__silver_extension_strategyattr_StrategyExpr))).decorate(context, (Lazy[]) null).synthesized(core.Init.core_fromJust__ON__core_Maybe); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ploc(new common.StringCatter("StrategyExpr.sv"), 867, 76, 867, 108, 34430, 34462); } })); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ploc(new common.StringCatter("StrategyExpr.sv"), 867, 76, 867, 108, 34430, 34462); } })); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ploc(new common.StringCatter("StrategyExpr.sv"), 867, 23, 867, 108, 34377, 34462); } }))) : (PasTotal.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((NType)(((NNamedSignatureElement)(((NNamedSignature)(((NBlockContext)context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr))).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext))).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature))).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_type_typerep__ON__silver_definition_env_NamedSignatureElement)); } }), context.contextSynthesizedLazy(Init.silver_extension_strategyattr_partialTranslation__ON__silver_extension_strategyattr_StrategyExpr))); } });
	}

	/**
	 * Rebuilds a node from a reflected AST. It checks the demanded type, then the child count,
	 * then the annotation names, and only then reifies the child and each annotation, so a
	 * mismatch fails early with a SilverError naming this production.
	 */
	public static PrecVarRef reify(final TypeRep demandedType, final NAST[] astChildren, final String[] astAnnoNames, final NAST[] astAnnoVals) {
		// Annotation names and values are paired by position, so the two arrays must have the same
		// length.
		assert(astAnnoNames.length == astAnnoVals.length);
		// Positions of each annotation value in astAnnoVals; they follow the order of
		// expectedAnnoNames.
		int auxindex_reifiedAnno_coreLocation = 0;
		int auxindex_reifiedAnno_genName = 1;
		final TypeRep concreteType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]);
		// If demandedType cannot unify with StrategyExpr, for example when a different nonterminal
		// is requested, reify stops here before touching the children.
		if (!TypeRep.unify(demandedType, concreteType)) {
			throw new SilverError("reify is constructing " + demandedType.toString() + ", but found " + concreteType.toString() + " production silver:extension:strategyattr:recVarRef AST.");
		}
		// The production takes exactly one child, so an AST with zero or two children is rejected.
		if (astChildren.length != 1) {
			throw new SilverError("Production silver:extension:strategyattr:recVarRef expected 1 child(ren), but got " + astChildren.length + ".");
		}
		final String[] expectedAnnoNames = {"core:location", "silver:extension:strategyattr:genName"};
		// Arrays.equals compares element by element in order, so the names must appear exactly in
		// this order; an AST listing genName before core:location is rejected even though both
		// names are present.
		if (!Arrays.equals(astAnnoNames, expectedAnnoNames)) {
			throw new SilverError("Production silver:extension:strategyattr:recVarRef expected " + Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " + Util.namesToString(astAnnoNames, "none") + ".");
		}
		Object reifiedChild_id = null;
		try {
			// The child is reified against Decorated QName, the same type getType later checks; a
			// failure is wrapped so the message names child id.
			reifiedChild_id = Reflection.reify(new BaseTypeRep("Decorated silver:definition:core:QName", new TypeRep[0]), astChildren[0]);
		} catch (final SilverException downcast) {
			throw new ChildReifyTraceException("silver:extension:strategyattr:recVarRef", "id", 1, 0, downcast);
		}
		Object reifiedAnno_coreLocation = null;
		try {
			// Each annotation is reified against its own declared type, Location here and String
			// below, and a failure is wrapped with the annotation's full name.
			reifiedAnno_coreLocation = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), astAnnoVals[auxindex_reifiedAnno_coreLocation]);
		} catch (final SilverException downcast) {
			throw new AnnotationReifyTraceException("silver:extension:strategyattr:recVarRef", "core:location", downcast);
		}
		Object reifiedAnno_genName = null;
		try {
			reifiedAnno_genName = Reflection.reify(new BaseTypeRep("String"), astAnnoVals[auxindex_reifiedAnno_genName]);
		} catch (final SilverException downcast) {
			throw new AnnotationReifyTraceException("silver:extension:strategyattr:recVarRef", "silver:extension:strategyattr:genName", downcast);
		}

		// Arguments follow the constructor order: child, then location, then genName.
		return new PrecVarRef(reifiedChild_id, reifiedAnno_coreLocation, reifiedAnno_genName);
	}

	/**
	 * Shared factory instance; its invoke passes arguments in the same order as the constructor.
	 */
	public static final NodeFactory<NStrategyExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategyExpr> {
		@Override
		public final NStrategyExpr invoke(final Object[] children, final Object[] annotations) {
			// Expects children[0] to be the id child and the annotations in the order listed by
			// getType, location then genName; shorter arrays throw ArrayIndexOutOfBoundsException.
			return new PrecVarRef(children[0], annotations[0], annotations[1]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// A function type taking one Decorated QName child and returning StrategyExpr; the
			// annotation names are paired by position with their types, Location and String.
			return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]),
				new TypeRep[] { new BaseTypeRep("Decorated silver:definition:core:QName", new TypeRep[0]) },
				new String[] { "core:location", "silver:extension:strategyattr:genName" },
				new TypeRep[] { new BaseTypeRep("core:Location", new TypeRep[0]), new BaseTypeRep("String") });
		}

		@Override
		public final String toString() {
			return "silver:extension:strategyattr:recVarRef";
		}
	}

}
