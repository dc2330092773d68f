/*
 * Registers this grammar's attributes with the runtime. When the class loads, its static fields
 * claim slot numbers by incrementing counters held in this class and in other grammars' Init
 * classes. The three phase methods then use those slots. Each phase forwards to the same seven
 * dependency grammars in the same order. init also names the new CmdArgs and DefLHS slots before
 * forwarding and writes the CmdArgs flag defaults after it. postInit finishes by applying the
 * CmdArgs decorators to the two flag production classes.
 */
package silver.analysis.warnings.flow;
import common.DecoratedNode;
import common.TopNode;

/**
 * Holds only static state and methods. Calling any phase method first initializes the class, which
 * runs every field initializer below, so all slot numbers are fixed before any phase body
 * executes.
 */
public class Init {

/**
 * The three phases of this grammar (the callers run initAllStatics, then init, then postInit on
 * every grammar). Each returns at once when it has already run.
 */
private static boolean preInit = false, init = false, postInit = false;
/**
 * The guard is set before any dependency is called. If a dependency calls back into this method
 * while it is still running, the nested call returns at once instead of recursing. The body adds
 * nothing of its own; it only forwards to the seven dependency grammars.
 */
public static void initAllStatics() {
if (preInit) return;
preInit = true;
core.Init.initAllStatics();
silver.util.cmdargs.Init.initAllStatics();
silver.definition.env.Init.initAllStatics();
silver.definition.core.Init.initAllStatics();
silver.definition.flow.env.Init.initAllStatics();
silver.modification.collection.Init.initAllStatics();
silver.modification.primitivepattern.Init.initAllStatics();
}
/**
 * As in initAllStatics, the flag is set before any other work, so a re-entrant call made during
 * the dependency calls does nothing.
 */
public static void init() {
if (init) return;
init = true;
// Slot names are recorded before any dependency's init runs.
setupInheritedAttributes();
core.Init.init();
silver.util.cmdargs.Init.init();
silver.definition.env.Init.init();
silver.definition.core.Init.init();
silver.definition.flow.env.Init.init();
silver.modification.collection.Init.init();
silver.modification.primitivepattern.Init.init();
// Runs last, only after all seven dependency init calls have returned.
initProductionAttributeDefinitions();
}
/**
 * Same guard pattern as the other two phases: the flag is set first, so a re-entrant call is a
 * no-op.
 */
public static void postInit() {
if (postInit) return;
postInit = true;
core.Init.postInit();
silver.util.cmdargs.Init.postInit();
silver.definition.env.Init.postInit();
silver.definition.core.Init.postInit();
silver.definition.flow.env.Init.postInit();
silver.modification.collection.Init.postInit();
silver.modification.primitivepattern.Init.postInit();
// Both decorator applications run only after every dependency's postInit has finished. Each call
// passes the full NCmdArgs decorator list together with one of the two flag production classes
// that initProductionAttributeDefinitions also sets up.
common.Decorator.applyDecorators(silver.util.cmdargs.NCmdArgs.decorators, PwarnMissingInhFlag.class);
common.Decorator.applyDecorators(silver.util.cmdargs.NCmdArgs.decorators, PwarnMissingSynFlag.class);
}
/**
 * Stores each attribute's full colon-separated name at the slot this grammar claimed for it. There
 * are five slots on NCmdArgs.occurs_syn and one on NDefLHS.occurs_syn. The arrays are indexed
 * directly by the static slot numbers, so each array must already be longer than the largest slot
 * written to it, or this throws ArrayIndexOutOfBoundsException.
 */
private static void setupInheritedAttributes() {
silver.util.cmdargs.NCmdArgs.occurs_syn[silver_analysis_warnings_flow_warnFwd__ON__silver_util_cmdargs_CmdArgs] = "silver:analysis:warnings:flow:warnFwd";
silver.util.cmdargs.NCmdArgs.occurs_syn[silver_analysis_warnings_flow_warnMissingInh__ON__silver_util_cmdargs_CmdArgs] = "silver:analysis:warnings:flow:warnMissingInh";
silver.util.cmdargs.NCmdArgs.occurs_syn[silver_analysis_warnings_flow_warnOrphaned__ON__silver_util_cmdargs_CmdArgs] = "silver:analysis:warnings:flow:warnOrphaned";
silver.util.cmdargs.NCmdArgs.occurs_syn[silver_analysis_warnings_flow_warnMissingSyn__ON__silver_util_cmdargs_CmdArgs] = "silver:analysis:warnings:flow:warnMissingSyn";
silver.util.cmdargs.NCmdArgs.occurs_syn[silver_analysis_warnings_flow_warnEqdef__ON__silver_util_cmdargs_CmdArgs] = "silver:analysis:warnings:flow:warnEqdef";
// The single slot taken from count_syn__ON__DefLHS is named here, next to the CmdArgs flags.
silver.definition.core.NDefLHS.occurs_syn[silver_analysis_warnings_flow_lookupEqDefLHS__ON__silver_definition_core_DefLHS] = "silver:analysis:warnings:flow:lookupEqDefLHS";
}
/**
 * The warning flags are off unless a flag production sets them; the two flag productions of this
 * grammar set theirs.
 */
private static void initProductionAttributeDefinitions() {
// These are the same five CmdArgs slots that setupInheritedAttributes names, in the same order
// they were claimed.
final int[] flags = {silver_analysis_warnings_flow_warnFwd__ON__silver_util_cmdargs_CmdArgs, silver_analysis_warnings_flow_warnMissingInh__ON__silver_util_cmdargs_CmdArgs, silver_analysis_warnings_flow_warnOrphaned__ON__silver_util_cmdargs_CmdArgs, silver_analysis_warnings_flow_warnMissingSyn__ON__silver_util_cmdargs_CmdArgs, silver_analysis_warnings_flow_warnEqdef__ON__silver_util_cmdargs_CmdArgs};
for (final int flag : flags) {
// Each slot gets its own anonymous Lazy that ignores the decoration context and returns an
// autoboxed Boolean false. On a PendCmdArgs node, all five flags therefore evaluate to false in
// any context.
silver.util.cmdargs.PendCmdArgs.synthesizedAttributes[flag] = new common.Lazy() { public final Object eval(final DecoratedNode context) { return false; } };
}
// The two production classes are set up only after the PendCmdArgs defaults loop has finished.
PwarnMissingInhFlag.initProductionAttributeDefinitions();
PwarnMissingSynFlag.initProductionAttributeDefinitions();
}

/**
 * Counters that hand out local slot numbers, one per name suffix. The slot fields below take
 * numbers from them with ++. They are declared above those fields because static initializers run
 * in textual order, so each counter is 0 when its first slot is claimed.
 */
public static int count_local__ON__silver_analysis_warnings_flow_warnFwdFlag = 0;;
public static int count_local__ON__silver_analysis_warnings_flow_raiseImplicitFwdEqFlowTypes = 0;;
public static int count_local__ON__silver_analysis_warnings_flow_warnMissingInhFlag = 0;;
public static int count_local__ON__silver_analysis_warnings_flow_isEquationMissing = 0;;
public static int count_local__ON__silver_analysis_warnings_flow_ignoreIfAutoCopyOnLhs = 0;;
public static int count_local__ON__silver_analysis_warnings_flow_sigNotAReference = 0;;
public static int count_local__ON__silver_analysis_warnings_flow_checkEqDeps = 0;;
public static int count_local__ON__silver_analysis_warnings_flow_checkAllEqDeps = 0;;
public static int count_local__ON__silver_analysis_warnings_flow_toAnonInhs = 0;;
public static int count_local__ON__silver_analysis_warnings_flow_remoteProdMissingEq = 0;;
public static int count_local__ON__silver_analysis_warnings_flow_isOccursSynthesized = 0;;
public static int count_local__ON__silver_analysis_warnings_flow_isAutocopy = 0;;
public static int count_local__ON__silver_analysis_warnings_flow_isInherited = 0;;
public static int count_local__ON__silver_analysis_warnings_flow_isLhsInh = 0;;
public static int count_local__ON__silver_analysis_warnings_flow_warnOrphanedFlag = 0;;
public static int count_local__ON__silver_analysis_warnings_flow_warnMissingSynFlag = 0;;
public static int count_local__ON__silver_analysis_warnings_flow_raiseMissingProds = 0;;
public static int count_local__ON__silver_analysis_warnings_flow_raiseMissingAttrs = 0;;
public static int count_local__ON__silver_analysis_warnings_flow_warnEqdefFlag = 0;;

/**
 * Five CmdArgs synthesized slots are claimed in this order: warnFwd, warnMissingInh, warnOrphaned,
 * warnMissingSyn, warnEqdef. If count_syn__ON__CmdArgs is n when this line runs and nothing else
 * increments it meanwhile, they get n, n+1, n+2, n+3 and n+4, and the counter ends at n+5.
 */
public final static int silver_analysis_warnings_flow_warnFwd__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;;
/**
 * Eight consecutive productionDcl locals come from the definition.core counter, and attrs further
 * down takes one more. Starting from k, ntDefGram gets k and hostSyns gets k+7.
 */
public final static int ntDefGram__ON__silver_definition_core_productionDcl = silver.definition.core.Init.count_local__ON__silver_definition_core_productionDcl++;;
public final static int isClosedNt__ON__silver_definition_core_productionDcl = silver.definition.core.Init.count_local__ON__silver_definition_core_productionDcl++;;
public final static int myFlow__ON__silver_definition_core_productionDcl = silver.definition.core.Init.count_local__ON__silver_definition_core_productionDcl++;;
public final static int myGraphs__ON__silver_definition_core_productionDcl = silver.definition.core.Init.count_local__ON__silver_definition_core_productionDcl++;;
public final static int transitiveDeps__ON__silver_definition_core_productionDcl = silver.definition.core.Init.count_local__ON__silver_definition_core_productionDcl++;;
public final static int fwdFlowDeps__ON__silver_definition_core_productionDcl = silver.definition.core.Init.count_local__ON__silver_definition_core_productionDcl++;;
public final static int lhsNt__ON__silver_definition_core_productionDcl = silver.definition.core.Init.count_local__ON__silver_definition_core_productionDcl++;;
public final static int hostSyns__ON__silver_definition_core_productionDcl = silver.definition.core.Init.count_local__ON__silver_definition_core_productionDcl++;;
/**
 * Uses this class's own counter. Starting from 0, depsForThisAttr gets 0 and diff gets 1, leaving
 * the counter at 2, provided no other code has incremented it first.
 */
public final static int depsForThisAttr__ON__silver_analysis_warnings_flow_raiseImplicitFwdEqFlowTypes = count_local__ON__silver_analysis_warnings_flow_raiseImplicitFwdEqFlowTypes++;;
public final static int diff__ON__silver_analysis_warnings_flow_raiseImplicitFwdEqFlowTypes = count_local__ON__silver_analysis_warnings_flow_raiseImplicitFwdEqFlowTypes++;;
public final static int silver_analysis_warnings_flow_warnMissingInh__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;;
/**
 * The one local on sigNotAReference. Starting from 0, it gets 0 and leaves the counter at 1.
 */
public final static int d__ON__silver_analysis_warnings_flow_sigNotAReference = count_local__ON__silver_analysis_warnings_flow_sigNotAReference++;;
/**
 * Four synthesizedAttributeDef locals are claimed here. exportedBy further down takes a fifth
 * number from the same counter.
 */
public final static int myFlow__ON__silver_definition_core_synthesizedAttributeDef = silver.definition.core.Init.count_local__ON__silver_definition_core_synthesizedAttributeDef++;;
public final static int transitiveDeps__ON__silver_definition_core_synthesizedAttributeDef = silver.definition.core.Init.count_local__ON__silver_definition_core_synthesizedAttributeDef++;;
public final static int lhsInhDeps__ON__silver_definition_core_synthesizedAttributeDef = silver.definition.core.Init.count_local__ON__silver_definition_core_synthesizedAttributeDef++;;
public final static int lhsInhExceedsFlowType__ON__silver_definition_core_synthesizedAttributeDef = silver.definition.core.Init.count_local__ON__silver_definition_core_synthesizedAttributeDef++;;
/**
 * Paired with exportedBy further down; both come from the inheritedAttributeDef counter.
 */
public final static int transitiveDeps__ON__silver_definition_core_inheritedAttributeDef = silver.definition.core.Init.count_local__ON__silver_definition_core_inheritedAttributeDef++;;
/**
 * Collection slots follow the same four-field pattern as synthesizedAttributeDef, but draw on the
 * collection grammar's counters. synBaseColAttributeDef gets a fifth slot, exportedBy, further
 * down.
 */
public final static int myFlow__ON__silver_modification_collection_synBaseColAttributeDef = silver.modification.collection.Init.count_local__ON__silver_modification_collection_synBaseColAttributeDef++;;
public final static int transitiveDeps__ON__silver_modification_collection_synBaseColAttributeDef = silver.modification.collection.Init.count_local__ON__silver_modification_collection_synBaseColAttributeDef++;;
public final static int lhsInhDeps__ON__silver_modification_collection_synBaseColAttributeDef = silver.modification.collection.Init.count_local__ON__silver_modification_collection_synBaseColAttributeDef++;;
public final static int lhsInhExceedsFlowType__ON__silver_modification_collection_synBaseColAttributeDef = silver.modification.collection.Init.count_local__ON__silver_modification_collection_synBaseColAttributeDef++;;
/**
 * synAppendColAttributeDef has its own counter, so its four numbers are independent of
 * synBaseColAttributeDef's.
 */
public final static int myFlow__ON__silver_modification_collection_synAppendColAttributeDef = silver.modification.collection.Init.count_local__ON__silver_modification_collection_synAppendColAttributeDef++;;
public final static int transitiveDeps__ON__silver_modification_collection_synAppendColAttributeDef = silver.modification.collection.Init.count_local__ON__silver_modification_collection_synAppendColAttributeDef++;;
public final static int lhsInhDeps__ON__silver_modification_collection_synAppendColAttributeDef = silver.modification.collection.Init.count_local__ON__silver_modification_collection_synAppendColAttributeDef++;;
public final static int lhsInhExceedsFlowType__ON__silver_modification_collection_synAppendColAttributeDef = silver.modification.collection.Init.count_local__ON__silver_modification_collection_synAppendColAttributeDef++;;
/**
 * The inhBaseColAttributeDef counter is used again later, by exportedBy.
 */
public final static int transitiveDeps__ON__silver_modification_collection_inhBaseColAttributeDef = silver.modification.collection.Init.count_local__ON__silver_modification_collection_inhBaseColAttributeDef++;;
public final static int transitiveDeps__ON__silver_modification_collection_inhAppendColAttributeDef = silver.modification.collection.Init.count_local__ON__silver_modification_collection_inhAppendColAttributeDef++;;
/**
 * forwardsTo and forwardInh each claim the same four locals, from separate counters.
 */
public final static int myFlow__ON__silver_definition_core_forwardsTo = silver.definition.core.Init.count_local__ON__silver_definition_core_forwardsTo++;;
public final static int transitiveDeps__ON__silver_definition_core_forwardsTo = silver.definition.core.Init.count_local__ON__silver_definition_core_forwardsTo++;;
public final static int lhsInhDeps__ON__silver_definition_core_forwardsTo = silver.definition.core.Init.count_local__ON__silver_definition_core_forwardsTo++;;
public final static int lhsInhExceedsFlowType__ON__silver_definition_core_forwardsTo = silver.definition.core.Init.count_local__ON__silver_definition_core_forwardsTo++;;
public final static int myFlow__ON__silver_definition_core_forwardInh = silver.definition.core.Init.count_local__ON__silver_definition_core_forwardInh++;;
public final static int transitiveDeps__ON__silver_definition_core_forwardInh = silver.definition.core.Init.count_local__ON__silver_definition_core_forwardInh++;;
public final static int lhsInhDeps__ON__silver_definition_core_forwardInh = silver.definition.core.Init.count_local__ON__silver_definition_core_forwardInh++;;
public final static int lhsInhExceedsFlowType__ON__silver_definition_core_forwardInh = silver.definition.core.Init.count_local__ON__silver_definition_core_forwardInh++;;
/**
 * localValueDef and returnDef each claim a single transitiveDeps slot.
 */
public final static int transitiveDeps__ON__silver_definition_core_localValueDef = silver.definition.core.Init.count_local__ON__silver_definition_core_localValueDef++;;
public final static int transitiveDeps__ON__silver_definition_core_returnDef = silver.definition.core.Init.count_local__ON__silver_definition_core_returnDef++;;
/**
 * Six consecutive appendCollectionValueDef locals. Starting from j, productionFlowGraph gets j and
 * lhsInhExceedsFlowType gets j+5.
 */
public final static int productionFlowGraph__ON__silver_modification_collection_appendCollectionValueDef = silver.modification.collection.Init.count_local__ON__silver_modification_collection_appendCollectionValueDef++;;
public final static int transitiveDeps__ON__silver_modification_collection_appendCollectionValueDef = silver.modification.collection.Init.count_local__ON__silver_modification_collection_appendCollectionValueDef++;;
public final static int originalEqDeps__ON__silver_modification_collection_appendCollectionValueDef = silver.modification.collection.Init.count_local__ON__silver_modification_collection_appendCollectionValueDef++;;
public final static int lhsInhDeps__ON__silver_modification_collection_appendCollectionValueDef = silver.modification.collection.Init.count_local__ON__silver_modification_collection_appendCollectionValueDef++;;
public final static int originalEqLhsInhDeps__ON__silver_modification_collection_appendCollectionValueDef = silver.modification.collection.Init.count_local__ON__silver_modification_collection_appendCollectionValueDef++;;
public final static int lhsInhExceedsFlowType__ON__silver_modification_collection_appendCollectionValueDef = silver.modification.collection.Init.count_local__ON__silver_modification_collection_appendCollectionValueDef++;;
/**
 * Three synDecoratedAccessHandler locals, then two attributeSection locals, each drawn from its
 * own counter.
 */
public final static int myFlow__ON__silver_definition_core_synDecoratedAccessHandler = silver.definition.core.Init.count_local__ON__silver_definition_core_synDecoratedAccessHandler++;;
public final static int eTypeName__ON__silver_definition_core_synDecoratedAccessHandler = silver.definition.core.Init.count_local__ON__silver_definition_core_synDecoratedAccessHandler++;;
public final static int diff__ON__silver_definition_core_synDecoratedAccessHandler = silver.definition.core.Init.count_local__ON__silver_definition_core_synDecoratedAccessHandler++;;
public final static int myFlow__ON__silver_definition_core_attributeSection = silver.definition.core.Init.count_local__ON__silver_definition_core_attributeSection++;;
public final static int acceptable__ON__silver_definition_core_attributeSection = silver.definition.core.Init.count_local__ON__silver_definition_core_attributeSection++;;
/**
 * Four matchPrimitiveReal locals from the primitivepattern grammar's counter.
 */
public final static int sinkVertexName__ON__silver_modification_primitivepattern_matchPrimitiveReal = silver.modification.primitivepattern.Init.count_local__ON__silver_modification_primitivepattern_matchPrimitiveReal++;;
public final static int transitiveDeps__ON__silver_modification_primitivepattern_matchPrimitiveReal = silver.modification.primitivepattern.Init.count_local__ON__silver_modification_primitivepattern_matchPrimitiveReal++;;
public final static int inhDeps__ON__silver_modification_primitivepattern_matchPrimitiveReal = silver.modification.primitivepattern.Init.count_local__ON__silver_modification_primitivepattern_matchPrimitiveReal++;;
public final static int diff__ON__silver_modification_primitivepattern_matchPrimitiveReal = silver.modification.primitivepattern.Init.count_local__ON__silver_modification_primitivepattern_matchPrimitiveReal++;;
/**
 * Four inherited-attribute slots, one on each of VarBinders, VarBinder, PrimPatterns and
 * PrimPattern. They come from four separate count_inh counters, so the four numbers need not be
 * equal.
 */
public final static int silver_analysis_warnings_flow_receivedDeps__ON__silver_modification_primitivepattern_VarBinders = silver.modification.primitivepattern.Init.count_inh__ON__VarBinders++;;
public final static int silver_analysis_warnings_flow_receivedDeps__ON__silver_modification_primitivepattern_VarBinder = silver.modification.primitivepattern.Init.count_inh__ON__VarBinder++;;
public final static int silver_analysis_warnings_flow_receivedDeps__ON__silver_modification_primitivepattern_PrimPatterns = silver.modification.primitivepattern.Init.count_inh__ON__PrimPatterns++;;
public final static int silver_analysis_warnings_flow_receivedDeps__ON__silver_modification_primitivepattern_PrimPattern = silver.modification.primitivepattern.Init.count_inh__ON__PrimPattern++;;
/**
 * Two varVarBinder locals: requiredInhs, then missingInhs.
 */
public final static int requiredInhs__ON__silver_modification_primitivepattern_varVarBinder = silver.modification.primitivepattern.Init.count_local__ON__silver_modification_primitivepattern_varVarBinder++;;
public final static int missingInhs__ON__silver_modification_primitivepattern_varVarBinder = silver.modification.primitivepattern.Init.count_local__ON__silver_modification_primitivepattern_varVarBinder++;;
public final static int silver_analysis_warnings_flow_warnOrphaned__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;;
/**
 * isClosedNt, nfprods and suppress_this_error still take consecutive attributionDcl numbers even
 * though a CmdArgs slot is claimed between them, because that claim uses a different counter.
 */
public final static int isClosedNt__ON__silver_definition_core_attributionDcl = silver.definition.core.Init.count_local__ON__silver_definition_core_attributionDcl++;;
public final static int silver_analysis_warnings_flow_warnMissingSyn__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;;
public final static int nfprods__ON__silver_definition_core_attributionDcl = silver.definition.core.Init.count_local__ON__silver_definition_core_attributionDcl++;;
public final static int suppress_this_error__ON__silver_definition_core_attributionDcl = silver.definition.core.Init.count_local__ON__silver_definition_core_attributionDcl++;;
/**
 * raiseMissingProds uses this class's own counter and gets 0 if the counter has not been used
 * elsewhere. raiseMissingAttrs, two lines on, similarly hands out 0, 1 and 2.
 */
public final static int shortName__ON__silver_analysis_warnings_flow_raiseMissingProds = count_local__ON__silver_analysis_warnings_flow_raiseMissingProds++;;
/**
 * Continues the productionDcl numbering after hostSyns, for example k+8 when ntDefGram got k.
 */
public final static int attrs__ON__silver_definition_core_productionDcl = silver.definition.core.Init.count_local__ON__silver_definition_core_productionDcl++;;
public final static int shortName__ON__silver_analysis_warnings_flow_raiseMissingAttrs = count_local__ON__silver_analysis_warnings_flow_raiseMissingAttrs++;;
public final static int lacks_default_equation__ON__silver_analysis_warnings_flow_raiseMissingAttrs = count_local__ON__silver_analysis_warnings_flow_raiseMissingAttrs++;;
public final static int missing_explicit_equation__ON__silver_analysis_warnings_flow_raiseMissingAttrs = count_local__ON__silver_analysis_warnings_flow_raiseMissingAttrs++;;
public final static int silver_analysis_warnings_flow_warnEqdef__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;;
/**
 * Each of the four definition kinds gets one exportedBy slot, numbered after that kind's earlier
 * slots in this class.
 */
public final static int exportedBy__ON__silver_definition_core_synthesizedAttributeDef = silver.definition.core.Init.count_local__ON__silver_definition_core_synthesizedAttributeDef++;;
public final static int exportedBy__ON__silver_definition_core_inheritedAttributeDef = silver.definition.core.Init.count_local__ON__silver_definition_core_inheritedAttributeDef++;;
public final static int exportedBy__ON__silver_modification_collection_synBaseColAttributeDef = silver.modification.collection.Init.count_local__ON__silver_modification_collection_synBaseColAttributeDef++;;
public final static int exportedBy__ON__silver_modification_collection_inhBaseColAttributeDef = silver.modification.collection.Init.count_local__ON__silver_modification_collection_inhBaseColAttributeDef++;;
/**
 * The only DefLHS slot; setupInheritedAttributes records its name under this number.
 */
public final static int silver_analysis_warnings_flow_lookupEqDefLHS__ON__silver_definition_core_DefLHS = silver.definition.core.Init.count_syn__ON__DefLHS++;;



/**
 * A shared decoration context for this grammar, fixed once at class load.
 */
static final DecoratedNode context;

static {
// The static block follows every field initializer, so this assignment runs last, after all slot
// numbers have been claimed.
context = TopNode.singleton;

}

}
