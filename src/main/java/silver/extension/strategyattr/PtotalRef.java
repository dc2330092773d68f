/*
 * Defines the strategy-expression node that refers to an attribute by name as a total strategy,
 * with its one child, the attribute reference. The static tables declared at the top are shared by
 * every instance and are filled once by initProductionAttributeDefinitions with lazy equations.
 * Those equations look up the attribute's declaration, check that it can serve as a total
 * strategy, and build a translation that accesses the attribute on the frame's output. Nodes are
 * built either directly through the constructor or Factory, or from a reflected AST through reify,
 * which checks types, child count and annotation names before calling the constructor.
 */
package silver.extension.strategyattr;

import common.ConsCell;
import common.Lazy;

import core.Pjust;
import core.Ploc;

import silver.definition.core.NBlockContext;
import silver.definition.core.NQNameAttrOccur;
import silver.definition.core.Paccess;
import silver.definition.core.PbaseExpr;
import silver.definition.core.PqNameAttrOccur;
import silver.definition.core.PqNameId;
import silver.definition.core.TDot_t;
import silver.definition.env.NDclInfo;
import silver.definition.env.NNamedSignature;
import silver.definition.env.NNamedSignatureElement;
import silver.definition.env.PgetOccursDcl;
import silver.definition.type.NPolyType;
import silver.definition.type.NTyVar;
import silver.definition.type.NType;
import silver.definition.type.PerrorType;
import silver.definition.type.PnonterminalType;
import silver.definition.type.PtyVarEqual;
import silver.definition.type.PvarType;
import silver.langutil.CAerrors;
import silver.langutil.Perr;
import silver.langutil.Pwrn;
import silver.metatranslation.PmakeName;

/**
 * A strategy expression with exactly one child and no forward, so every attribute it supplies must
 * come from the equations installed in initProductionAttributeDefinitions; a slot left null there
 * has no definition for this node.
 */
public final class PtotalRef extends silver.extension.strategyattr.NStrategyExpr  {

	/**
	 * Index of the sole child; every equation below reads the attribute reference through this
	 * index, so it must stay in step with getChild, getChildLazy and the size-1
	 * childInheritedAttributes table.
	 */
	public static final int i_attr = 0; 
	/**
	 * Declared child classes in index order, one entry matching i_attr.
	 */
	public static final Class<?> [] childTypes = new Class<?> [] {silver.definition.core.NQNameAttrOccur.class};
 /**
  * Per-production attribute tables are static, so all PtotalRef nodes share one set of equations;
  * array sizes come from counts kept in Init and in the nonterminal classes, and the child's
  * inherited-attribute row is sized by the child's own nonterminal count.
  */
 public static final int num_local_attrs = silver.extension.strategyattr.Init.count_local__ON__silver_extension_strategyattr_totalRef; public static final String[] occurs_local = new String[num_local_attrs]; public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.extension.strategyattr.NStrategyExpr.num_inh_attrs]; public static final Lazy[] synthesizedAttributes = new Lazy[silver.extension.strategyattr.NStrategyExpr.num_syn_attrs]; public static final Lazy[][] childInheritedAttributes = new Lazy[1][];static{childInheritedAttributes[0] = new Lazy[silver.definition.core.NQNameAttrOccur.num_inh_attrs];} public static final Lazy[] localAttributes = new Lazy[num_local_attrs]; public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Holds either the child value itself or a not-yet-evaluated value; getChild_attr replaces it
	 * with the demanded result the first time it is read.
	 */
	private Object child_attr;
/**
 * Location and genName annotations go to the superclass; the child is stored as given, without
 * forcing it.
 */
public PtotalRef(final Object param_attr , final Object anno_core_location , final Object anno_silver_extension_strategyattr_genName ) {
super(anno_core_location, anno_silver_extension_strategyattr_genName);

this.child_attr = param_attr;

}

/**
 * Demands the stored child and writes the result back into the field, so later calls reuse the
 * evaluated value instead of evaluating again.
 */
public final silver.definition.core.NQNameAttrOccur getChild_attr(){ return (silver.definition.core.NQNameAttrOccur)(child_attr = common.Util.demand(child_attr));}

/**
 * Index 0 returns the demanded child; any other index yields null rather than throwing, since the
 * node has only one child.
 */
@Override
public Object getChild(final int index) {
	switch(index) {
case 0: return this.getChild_attr();default: return null;
}
}
/**
 * Unlike getChild, returns the stored field without demanding it, so a caller may receive a
 * pending value.
 */
@Override
public Object getChildLazy(final int index) {
	switch(index) {
case 0: return this.child_attr;default: return null;
}
}
@Override
public final int getNumberOfChildren() {
	return 1;
}
@Override
public common.Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];
}
@Override
public common.Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}
@Override
public common.Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}
/**
 * This node never forwards, which is why evalForward below only throws.
 */
@Override
public boolean hasForward() {
	return false;
}
@Override
public common.Node evalForward(final common.DecoratedNode context) {
	throw new common.exceptions.SilverInternalError("Production silver:extension:strategyattr:totalRef erroneously claimed to forward");
}
/**
 * Inherited attributes for a forward are still answered from the table, though with no forward
 * they have nothing to feed.
 */
@Override
public common.Lazy getForwardInheritedAttributes(final int index) {
	return forwardInheritedAttributes[index];
}
@Override
public common.Lazy getLocal(final int key) {
	return localAttributes[key];
}
@Override
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int index) {
	return occurs_local[index];
}
@Override
public String getName() {
	return "silver:extension:strategyattr:totalRef";
}
/**
 * Checks that the current child's runtime type unifies with QNameAttrOccur before reporting the
 * node type; any failure is rethrown wrapped with the child and production names so the trace
 * points at this child.
 */
@Override
public final common.BaseTypeRep getType() {
	try {
		if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:QNameAttrOccur", new common.TypeRep[0]), common.Reflection.getType(this.getChild_attr())))
	{
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException(
			"While constructing type of child 'attr' of production 'silver:extension:strategyattr:totalRef'", e);
	}
	return new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new common.TypeRep[0]);
}
/**
 * Installs every equation of this node into the static tables; must run before any PtotalRef is
 * decorated, or lookups will find null slots.
 */
static void initProductionAttributeDefinitions() {
// The unparse of this node is just the unparse of the attribute reference child.
silver.extension.strategyattr.PtotalRef.synthesizedAttributes[silver.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr] = 
new common.Lazy() { 
@Override
public final java.lang.Object eval(final common.DecoratedNode context) { 
return 
((common.StringCatter)(((common.DecoratedNode)context.childDecorated(silver.extension.strategyattr.PtotalRef.i_attr)).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QNameAttrOccur)));
}};
// Local attrDcl: pattern-matches the decorated child; when it is a qualified attribute occurrence,
// its first child's lookupAttribute result yields the declaration via dcl. If the child is another
// form, the loop follows its forward and matches again, and only a child with no forward left
// reaches the pattern-match error.
silver.extension.strategyattr.PtotalRef.localAttributes[silver.extension.strategyattr.Init.attrDcl__ON__silver_extension_strategyattr_totalRef] = 
new common.Lazy() { 
@Override
public final java.lang.Object eval(final common.DecoratedNode context) { 
return(NDclInfo)(new common.Thunk<NDclInfo>(new common.Thunk.Evaluable<NDclInfo>() {public final NDclInfo eval() {
common.Thunk<common.DecoratedNode> currMatch = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {public final common.DecoratedNode eval(){ 
return(common.DecoratedNode)(((common.DecoratedNode)context.childDecorated(silver.extension.strategyattr.PtotalRef.i_attr)));
}});
return new common.PatternLazy<common.DecoratedNode , NDclInfo>() { @Override public final NDclInfo eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter){ 
// Each pass tests the current node; the loop ends by returning a result, raising the error, or
// moving scrutineeIter to the forward and repeating.
while(true){
final common.DecoratedNode scrutinee = scrutineeIter;
final  common.Node scrutineeNode = scrutinee.undecorate();
if (scrutineeNode instanceof PqNameAttrOccur){
final common.Thunk<common.DecoratedNode> pvA = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {public final common.DecoratedNode eval(){ 
return(common.DecoratedNode)(((common.DecoratedNode)scrutinee.childDecorated(0)));
}});
return(NDclInfo)(new common.Thunk<NDclInfo>(new common.Thunk.Evaluable<NDclInfo>() {public final NDclInfo eval() {
final common.Thunk<common.DecoratedNode> aDecorated = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {public final common.DecoratedNode eval(){ 
return(common.DecoratedNode)(((common.DecoratedNode)pvA.eval()));
}});
return(NDclInfo)((common.DecoratedNode)((common.DecoratedNode)((common.DecoratedNode)aDecorated.eval())).synthesized(silver.definition.core.Init.silver_definition_core_lookupAttribute__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_definition_env_dcl__ON__silver_definition_core_QNameLookup);
}})).eval();
}else if(!scrutineeIter.undecorate().hasForward()) { 
return(NDclInfo)(core.Perror.invoke(new common.StringCatter("Error: pattern match failed at silver:extension:strategyattr StrategyExpr.sv:911:27\n")));
} else { 
scrutineeIter = scrutineeIter.forward();
}}}}.eval(context, currMatch.eval());
}})).eval();
}};
// Supplies givenNonterminalType to the attrDcl local, but evaluating it raises an error, so
// anything that demands it from this declaration fails.
silver.extension.strategyattr.PtotalRef.localInheritedAttributes[silver.extension.strategyattr.Init.attrDcl__ON__silver_extension_strategyattr_totalRef][silver.definition.env.Init.silver_definition_env_givenNonterminalType__ON__silver_definition_env_DclInfo] = 
new common.Lazy() { 
@Override
public final java.lang.Object eval(final common.DecoratedNode context) { 
return 
(NType)(core.Perror.invoke(new common.StringCatter("Not actually needed")));
}};
// Local attrTypeScheme: the polymorphic type of the looked-up declaration; the errors equation
// reads both its typerep and its bound variables.
silver.extension.strategyattr.PtotalRef.localAttributes[silver.extension.strategyattr.Init.attrTypeScheme__ON__silver_extension_strategyattr_totalRef] = 
new common.Lazy() { 
@Override
public final java.lang.Object eval(final common.DecoratedNode context) { 
return 
(NPolyType)(((common.DecoratedNode)context.localDecorated(silver.extension.strategyattr.Init.attrDcl__ON__silver_extension_strategyattr_totalRef)).synthesized(silver.definition.env.Init.silver_definition_env_typeScheme__ON__silver_definition_env_DclInfo));
}};
// Collection attributes are created on first use and shared across productions; the null check
// makes sure this node has one before its base value is set.
if (silver.extension.strategyattr.PtotalRef.synthesizedAttributes[silver.extension.strategyattr.Init.silver_langutil_errors__ON__silver_extension_strategyattr_StrategyExpr] == null) {
	(silver.extension.strategyattr.PtotalRef.synthesizedAttributes[silver.extension.strategyattr.Init.silver_langutil_errors__ON__silver_extension_strategyattr_StrategyExpr]) = new CAerrors(silver.extension.strategyattr.Init.silver_langutil_errors__ON__silver_extension_strategyattr_StrategyExpr);
}
((common.CollectionAttribute)(silver.extension.strategyattr.PtotalRef.synthesizedAttributes[silver.extension.strategyattr.Init.silver_langutil_errors__ON__silver_extension_strategyattr_StrategyExpr])).setBase(
new common.Lazy() { 
@Override
public final java.lang.Object eval(final common.DecoratedNode context) { 
// First check: a declaration that is not synthesized yields a single error at the child's location
// naming the attribute; only synthesized attributes go on to the type checks below.
return 
(!((Boolean)((common.DecoratedNode)context.localDecorated(silver.extension.strategyattr.Init.attrDcl__ON__silver_extension_strategyattr_totalRef)).synthesized(silver.definition.env.Init.silver_definition_env_isSynthesized__ON__silver_definition_env_DclInfo)).booleanValue() )
	?
(core.Pcons.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() {
return(
new Perr(new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {public final Object eval() {
return(
((NQNameAttrOccur)((common.DecoratedNode)context.childDecorated(silver.extension.strategyattr.PtotalRef.i_attr)).undecorate()).getAnno_core_location());}}), new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {public final Object eval() {
return(
new common.StringCatter(new common.StringCatter("Attribute "),new common.StringCatter(((common.StringCatter)((common.DecoratedNode)context.childDecorated(silver.extension.strategyattr.PtotalRef.i_attr)).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_QNameAttrOccur)),new common.StringCatter(" cannot be used as a total strategy, because it is not a synthesized attribute"))));
}}))
);
}}),
	((ConsCell)(ConsCell.nil))
)):
(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {public final common.ConsCell eval() {
// Shared fallback result: one error saying the attribute cannot be used as a total strategy,
// located at the child; each type shape that is not accepted below returns this.
final common.Thunk<common.ConsCell> fail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {public final common.ConsCell eval(){ 
return(common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {public final common.ConsCell eval() {
new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {public final common.ConsCell eval(){ 
return(common.ConsCell)(core.Perror.invoke(new common.StringCatter("Error: pattern match failed at silver:extension:strategyattr StrategyExpr.sv:917:9\n")));
}});
return 
(core.Pcons.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() {
return(
new Perr(new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {public final Object eval() {
return(
((NQNameAttrOccur)((common.DecoratedNode)context.childDecorated(silver.extension.strategyattr.PtotalRef.i_attr)).undecorate()).getAnno_core_location());}}), new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {public final Object eval() {
return(
new common.StringCatter(new common.StringCatter("Attribute "),new common.StringCatter(((common.StringCatter)((common.DecoratedNode)context.childDecorated(silver.extension.strategyattr.PtotalRef.i_attr)).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_QNameAttrOccur)),new common.StringCatter(" cannot be used as a total strategy"))));
}}))
);
}}),
	((ConsCell)(ConsCell.nil))
));
}})).eval();
}});
// Matches on the declaration's type: an error type gives no messages; a nonterminal type gives a
// warning if the attribute has no occurs declaration on that nonterminal in the environment, else
// nothing; a type variable is accepted only if it is the scheme's one bound variable; any other
// shape falls back to fail.
return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {public final common.ConsCell eval() {
final common.Thunk<NType> currMatch2 = new common.Thunk<NType>(new common.Thunk.Evaluable<NType>() {public final NType eval(){ 
return(NType)(((common.DecoratedNode)context.localDecorated(silver.extension.strategyattr.Init.attrTypeScheme__ON__silver_extension_strategyattr_totalRef)).synthesized(silver.definition.type.Init.silver_definition_type_typerep__ON__silver_definition_type_PolyType));
}});
// The typerep is decorated with no inherited attributes so its shape and children can be read;
// non-matching nodes are followed through their forwards before fail is chosen.
return new common.PatternLazy<common.DecoratedNode , common.ConsCell>() { @Override public final common.ConsCell eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter){ 
while(true){
final common.DecoratedNode scrutinee = scrutineeIter;
final  common.Node scrutineeNode = scrutinee.undecorate();
// An error type gives an empty list, so this equation adds nothing for it.
if (scrutineeNode instanceof PerrorType){
return (common.ConsCell)(ConsCell.nil);
}else if (scrutineeNode instanceof PnonterminalType){
// Binds the nonterminal's name, which is both the lookup key for the occurs check and the name
// shown in the warning.
final common.Thunk<common.StringCatter> pvNt = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {public final common.StringCatter eval(){ 
return(common.StringCatter)(((common.StringCatter)scrutinee.childAsIs(0)));
}});
new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {public final common.ConsCell eval(){ 
return(common.ConsCell)(((common.ConsCell)scrutinee.childAsIs(1)));
}});
return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {public final common.ConsCell eval() {
final common.Thunk<common.StringCatter> ntLocal = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {public final common.StringCatter eval(){ 
return(common.StringCatter)(((common.StringCatter)pvNt.eval()));
}});
// getOccursDcl is given the attribute's full name, the nonterminal name and the inherited env; a
// null result means no occurrence was found, which produces a warning rather than an error.
return 
((core.Pnull.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() {
return(
PgetOccursDcl.invoke(new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {public final Object eval() {
return(
((common.StringCatter)((common.DecoratedNode)context.localDecorated(silver.extension.strategyattr.Init.attrDcl__ON__silver_extension_strategyattr_totalRef)).synthesized(silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_DclInfo)));}}), ntLocal, context.contextInheritedLazy(silver.extension.strategyattr.Init.silver_definition_env_env__ON__silver_extension_strategyattr_StrategyExpr)));
}}))).booleanValue()
	?
(core.Pcons.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() {
return(
new Pwrn(new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {public final Object eval() {
return(
((NQNameAttrOccur)((common.DecoratedNode)context.childDecorated(silver.extension.strategyattr.PtotalRef.i_attr)).undecorate()).getAnno_core_location());}}), new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {public final Object eval() {
return(
new common.StringCatter(new common.StringCatter("Attribute "),new common.StringCatter(((common.StringCatter)((common.DecoratedNode)context.childDecorated(silver.extension.strategyattr.PtotalRef.i_attr)).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_QNameAttrOccur)),new common.StringCatter(new common.StringCatter(" cannot be used as a total strategy, because it doesn't occur on its own nonterminal type "),((common.StringCatter)ntLocal.eval())))));
}}))
);
}}),
	((ConsCell)(ConsCell.nil))
))
	:
((ConsCell)(ConsCell.nil))
);
}})).eval();
}else if (scrutineeNode instanceof PvarType){
// For a type variable, binds its variable so it can be compared with the scheme's bound variables.
final common.Thunk<common.DecoratedNode> pvA1 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {public final common.DecoratedNode eval(){ 
return(common.DecoratedNode)(((common.DecoratedNode)scrutinee.childDecorated(0)));
}});
return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {public final common.ConsCell eval() {
final common.Thunk<common.ConsCell> currMatch3 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {public final common.ConsCell eval(){ 
return(common.ConsCell)(((common.ConsCell)(((common.DecoratedNode)context.localDecorated(silver.extension.strategyattr.Init.attrTypeScheme__ON__silver_extension_strategyattr_totalRef)).synthesized(silver.definition.type.Init.silver_definition_type_boundVars__ON__silver_definition_type_PolyType))));
}});
// Outer list match: an empty bound-variable list drops to fail; otherwise the head is kept and the
// tail is matched next.
return new common.PatternLazy<common.ConsCell , common.ConsCell>() { @Override public final common.ConsCell eval(final common.DecoratedNode context, common.ConsCell scrutineeIter){ 
final common.ConsCell  scrutinee = scrutineeIter;
if (!scrutineeIter.nil()){ 
final common.Thunk<NTyVar> pvA2 = new common.Thunk<NTyVar>(new common.Thunk.Evaluable<NTyVar>() {public final NTyVar eval(){ 
return(NTyVar)(((NTyVar) scrutinee.head()));
}});
final common.Thunk<common.ConsCell> tmpPv = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {public final common.ConsCell eval(){ 
return(common.ConsCell)(((common.ConsCell) scrutinee.tail()));
}});
return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {public final common.ConsCell eval() {
final common.Thunk<common.ConsCell> currMatch4 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {public final common.ConsCell eval(){ 
return(common.ConsCell)(tmpPv.eval());
}});
// Inner match requires the tail to be empty, so the scheme must bind exactly one variable; e.g.
// bound variables [a] with type a pass, while [a, b] or [] reach fail.
return new common.PatternLazy<common.ConsCell , common.ConsCell>() { @Override public final common.ConsCell eval(final common.DecoratedNode context, common.ConsCell scrutineeIter){ 
final common.ConsCell  scrutinee = scrutineeIter;
if (scrutinee.nil()){ 
return 
(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {
final common.Thunk<NTyVar> a2Local = new common.Thunk<NTyVar>(new common.Thunk.Evaluable<NTyVar>() {public final NTyVar eval(){ 
return(NTyVar)(((NTyVar)pvA2.eval()));
}});
return (Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {
final common.Thunk<common.DecoratedNode> a1Local = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {public final common.DecoratedNode eval(){ 
return(common.DecoratedNode)(((common.DecoratedNode)pvA1.eval()));
}});
// The type's own variable must equal that single bound variable; if they differ the result is the
// fail error.
return PtyVarEqual.invoke(common.Thunk.transformUndecorate(a1Local), a2Local);
}})).eval();
}})).eval().booleanValue()
	?
(common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {public final common.ConsCell eval() {
new common.Thunk<NTyVar>(new common.Thunk.Evaluable<NTyVar>() {public final NTyVar eval(){ 
return(NTyVar)(((NTyVar)pvA2.eval()));
}});
return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {public final common.ConsCell eval() {
new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {public final common.DecoratedNode eval(){ 
return(common.DecoratedNode)(((common.DecoratedNode)pvA1.eval()));
}});
return ((common.ConsCell)(ConsCell.nil));
}})).eval();
}})).eval()
	:
fail.eval();
}
return fail.eval();
}}.eval(context, currMatch4.eval());
}})).eval();
}
return fail.eval();
}}.eval(context, currMatch3.eval());
}})).eval();
}else if(!scrutineeIter.undecorate().hasForward()) { 
return(common.ConsCell)(fail.eval());
} else { 
scrutineeIter = scrutineeIter.forward();
}}}}.eval(context, ((NType)currMatch2.eval()).decorate(context, (common.Lazy[])null));
}})).eval();
}})).eval();
}});
// liftedStrategies gets an empty base for this node, since a bare attribute reference contributes
// no strategies of its own.
if (silver.extension.strategyattr.PtotalRef.synthesizedAttributes[silver.extension.strategyattr.Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr] == null) {
	(silver.extension.strategyattr.PtotalRef.synthesizedAttributes[silver.extension.strategyattr.Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr]) = new silver.extension.strategyattr.CAliftedStrategies(silver.extension.strategyattr.Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr);
}
((common.CollectionAttribute)(silver.extension.strategyattr.PtotalRef.synthesizedAttributes[silver.extension.strategyattr.Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr])).setBase(
new common.Lazy() { 
@Override
public final java.lang.Object eval(final common.DecoratedNode context) { 
return 
((ConsCell)(ConsCell.nil));
}});
// attrRefName is the child's name wrapped in just, passed lazily so the name is only computed if
// read.
silver.extension.strategyattr.PtotalRef.synthesizedAttributes[silver.extension.strategyattr.Init.silver_extension_strategyattr_attrRefName__ON__silver_extension_strategyattr_StrategyExpr] = 
new common.Lazy() { 
@Override
public final java.lang.Object eval(final common.DecoratedNode context) { 
return 
(new Pjust(context.childDecoratedSynthesizedLazy(silver.extension.strategyattr.PtotalRef.i_attr,silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_QNameAttrOccur)));
}};
// matchesFrame starts from the child's own matchesFrame answer.
if (silver.extension.strategyattr.PtotalRef.synthesizedAttributes[silver.extension.strategyattr.Init.silver_extension_strategyattr_matchesFrame__ON__silver_extension_strategyattr_StrategyExpr] == null) {
	(silver.extension.strategyattr.PtotalRef.synthesizedAttributes[silver.extension.strategyattr.Init.silver_extension_strategyattr_matchesFrame__ON__silver_extension_strategyattr_StrategyExpr]) = new silver.extension.strategyattr.CAmatchesFrame(silver.extension.strategyattr.Init.silver_extension_strategyattr_matchesFrame__ON__silver_extension_strategyattr_StrategyExpr);
}
((common.CollectionAttribute)(silver.extension.strategyattr.PtotalRef.synthesizedAttributes[silver.extension.strategyattr.Init.silver_extension_strategyattr_matchesFrame__ON__silver_extension_strategyattr_StrategyExpr])).setBase(
new common.Lazy() { 
@Override
public final java.lang.Object eval(final common.DecoratedNode context) { 
return 
((Boolean)(((common.DecoratedNode)context.childDecorated(silver.extension.strategyattr.PtotalRef.i_attr)).synthesized(silver.extension.strategyattr.Init.silver_extension_strategyattr_matchesFrame__ON__silver_definition_core_QNameAttrOccur)));
}});
// A reference through this node is always reported as total.
silver.extension.strategyattr.PtotalRef.synthesizedAttributes[silver.extension.strategyattr.Init.silver_extension_strategyattr_isTotal__ON__silver_extension_strategyattr_StrategyExpr] = 
new common.Lazy() { 
@Override
public final java.lang.Object eval(final common.DecoratedNode context) { 
return 
(Boolean)true;
}};
// Unlike the other collections, this uses addPiece: it adds a one-element list holding the
// declaration's full name to totalRefs rather than replacing the base.
if (silver.extension.strategyattr.PtotalRef.synthesizedAttributes[silver.extension.strategyattr.Init.silver_extension_strategyattr_totalRefs__ON__silver_extension_strategyattr_StrategyExpr] == null) {
	(silver.extension.strategyattr.PtotalRef.synthesizedAttributes[silver.extension.strategyattr.Init.silver_extension_strategyattr_totalRefs__ON__silver_extension_strategyattr_StrategyExpr]) = new silver.extension.strategyattr.CAtotalRefs(silver.extension.strategyattr.Init.silver_extension_strategyattr_totalRefs__ON__silver_extension_strategyattr_StrategyExpr);
}
((common.CollectionAttribute)(silver.extension.strategyattr.PtotalRef.synthesizedAttributes[silver.extension.strategyattr.Init.silver_extension_strategyattr_totalRefs__ON__silver_extension_strategyattr_StrategyExpr])).addPiece(
new common.Lazy() { 
@Override
public final java.lang.Object eval(final common.DecoratedNode context) { 
return 
(core.Pcons.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() {
return(
((common.StringCatter)((common.DecoratedNode)context.localDecorated(silver.extension.strategyattr.Init.attrDcl__ON__silver_extension_strategyattr_totalRef)).synthesized(silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_DclInfo)));}}), ((ConsCell)(ConsCell.nil))));
}});
// Tells the child which type the attribute is read from: the type of the output element of the
// frame's signature, reached by decorating the frame, its signature and the output element in
// turn.
silver.extension.strategyattr.PtotalRef.childInheritedAttributes[0][silver.definition.core.Init.silver_definition_core_attrFor__ON__silver_definition_core_QNameAttrOccur] = 
new common.Lazy() { 
@Override
public final java.lang.Object eval(final common.DecoratedNode context) { 
return 
(NType)(((NNamedSignatureElement)((NNamedSignature)((NBlockContext)context.inherited(silver.extension.strategyattr.Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[])null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (common.Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_type_typerep__ON__silver_definition_env_NamedSignatureElement));
}};
// Translation is an access expression of the form output-name dot attribute: the frame signature's
// output element name becomes a name expression, followed by a dot token and the undecorated
// child; every location value here is a fixed constant rather than the node's own location.
silver.extension.strategyattr.PtotalRef.synthesizedAttributes[silver.extension.strategyattr.Init.silver_extension_strategyattr_totalTranslation__ON__silver_extension_strategyattr_StrategyExpr] = 
new common.Lazy() { 
@Override
public final java.lang.Object eval(final common.DecoratedNode context) { 
return 
(new Paccess(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() {
return(
new PbaseExpr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() {
return(
new PqNameId(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() {
return(
PmakeName.invoke(new common.Thunk<Object>(
new common.Thunk.Evaluable<Object>() {public final Object eval() {
return(
((common.StringCatter)((NNamedSignatureElement)((NNamedSignature)((NBlockContext)context.inherited(silver.extension.strategyattr.Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[])null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (common.Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement)));}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() {
return(
new Ploc(new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(935), Integer.valueOf(39), Integer.valueOf(935), Integer.valueOf(91), Integer.valueOf(37657), Integer.valueOf(37709)));}})));
}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() {
return(
new Ploc(new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(935), Integer.valueOf(39), Integer.valueOf(935), Integer.valueOf(91), Integer.valueOf(37657), Integer.valueOf(37709)));}})));
}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() {
return(
new Ploc(new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(935), Integer.valueOf(39), Integer.valueOf(935), Integer.valueOf(91), Integer.valueOf(37657), Integer.valueOf(37709)));}})));
}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() {
return(
new TDot_t(new common.StringCatter("."), new Ploc(new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(935), Integer.valueOf(91), Integer.valueOf(935), Integer.valueOf(92), Integer.valueOf(37709), Integer.valueOf(37710))));}}), common.Thunk.transformUndecorate(context.childDecoratedLazy(silver.extension.strategyattr.PtotalRef.i_attr)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() {
return(
new Ploc(new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(935), Integer.valueOf(39), Integer.valueOf(935), Integer.valueOf(113), Integer.valueOf(37657), Integer.valueOf(37731)));}})));
}};
}
/**
 * Rebuilds a node from a reflected AST; checks run in order: result type, child count, then exact
 * annotation names, so a wrong type is reported before a wrong child count.
 */
public static PtotalRef reify(common.TypeRep resultType, core.reflect.NAST[] childASTs, String[] annotationNames, core.reflect.NAST[] annotationASTs) {
	// Each annotation name must have a matching AST at the same index.
	assert(annotationNames.length == annotationASTs.length);
	// Annotation positions follow expectedAnnotationNames, which the equality check below enforces
	// before these indexes are used.
	final int iaCoreLocation = 0;
	final int iaGenName = 1;

	
	// Unify with result type
	common.TypeRep givenType = new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new common.TypeRep[0]);
	// Unification may bind variables in resultType; if it fails, nothing is built and a
	// SilverError names both types.
	if(!common.TypeRep.unify(resultType, givenType)) {
		throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:totalRef AST.");
	}

	// Check child count
	if(childASTs.length != 1) {
		throw new common.exceptions.SilverError("Production silver:extension:strategyattr:totalRef expected 1 child(ren), but got " + childASTs.length + ".");
	}

	// Check annotation count and names
	final String[] expectedAnnotationNames = new String[] {"core:location", "silver:extension:strategyattr:genName"};
	// Arrays.equals demands the same names in the same order, so a reordered or partial list is
	// rejected even if the names are valid.
	if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
		throw new common.exceptions.SilverError("Production silver:extension:strategyattr:totalRef expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
	}

	// Initialize all the fields
	Object a_attr = null;
	Object a_anno_core_location = null;
	Object a_anno_silver_extension_strategyattr_genName = null;

	// Reify the child 'attr'
	try {
			// A failure while reifying the child is wrapped with the production name, child name,
			// child count and index for the trace.
			a_attr = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:QNameAttrOccur", new common.TypeRep[0]), childASTs[0]);
	} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:totalRef", "attr", 1, 0, e);
	}

	// Reify the annotation 'core:location'
	try {
		// Annotation failures are wrapped with the annotation's name, keeping the failing field
		// visible.
		a_anno_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[iaCoreLocation]);
	} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:totalRef", "core:location", e);
	}

	// Reify the annotation 'silver:extension:strategyattr:genName'
	try {
		a_anno_silver_extension_strategyattr_genName = common.Reflection.reify(new common.BaseTypeRep("String"), annotationASTs[iaGenName]);
	} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:totalRef", "silver:extension:strategyattr:genName", e);
	}

	// Argument order matches the constructor: child, location, then genName.
	return new PtotalRef(a_attr, a_anno_core_location, a_anno_silver_extension_strategyattr_genName);
}
/**
 * Builds nodes from positional arrays; callers must place the attribute child at children index 0
 * and the annotations in the order location, genName, as getType below describes.
 */
public static final class Factory extends common.NodeFactory<silver.extension.strategyattr.NStrategyExpr>  {
public final silver.extension.strategyattr.NStrategyExpr invoke(final Object[] children, final Object[] annotations) {
return new PtotalRef(children[0], annotations[0], annotations[1]);
}
/**
 * Function type: one QNameAttrOccur child and the two named annotations with their types,
 * producing a StrategyExpr; it must agree with the argument order used in invoke.
 */
public final common.FunctionTypeRep getType() {
return new common.FunctionTypeRep(
	new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new common.TypeRep[0]),
	new common.TypeRep[] { new common.BaseTypeRep("silver:definition:core:QNameAttrOccur", new common.TypeRep[0]) },
	new String[] { "core:location", "silver:extension:strategyattr:genName" },
	new common.TypeRep[] { new common.BaseTypeRep("core:Location", new common.TypeRep[0]), new common.BaseTypeRep("String") });
}
public final String toString() {
return "silver:extension:strategyattr:totalRef";
}
}
/**
 * Single shared factory instance for building this production by position.
 */
public static final common.NodeFactory<silver.extension.strategyattr.NStrategyExpr> factory = new Factory();
}
