/*
 * Sets up the attribute slots and lazy equations that build flow graphs and solve flow types, and
 * links this package's three startup phases to the packages it depends on. The static index fields
 * at the bottom give each attribute its slot. setupInheritedAttributes names those slots and
 * allocates inherited-equation arrays for locals that hold nonterminals.
 * initProductionAttributeDefinitions then fills the slots with Lazy equations. The phases must run
 * as initAllStatics, init, postInit; each has its own guard flag, so a repeated or cyclic call
 * returns at once.
 */
package silver.definition.flow.driver;

import common.AttributeSection;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Decorator;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;

import core.NPair;
import core.Pappend;
import core.Pcons;
import core.Perror;
import core.Pfilter;
import core.PflatMap;
import core.Pfoldr;
import core.PgroupBy;
import core.Phead;
import core.PlastIndexOf;
import core.Pmap;
import core.Pnull;
import core.Ppair;
import core.Ppartition;
import core.PsortBy;
import core.Psubstring;
import core.Ptail;

import silver.analysis.warnings.flow.PisAutocopy;
import silver.analysis.warnings.flow.PisOccursSynthesized;
import silver.definition.env.NNamedSignature;
import silver.definition.env.NNamedSignatureElement;
import silver.definition.env.PdirectBuildTree;
import silver.definition.env.PgetAttrsOn;
import silver.definition.env.PsearchEnvTree;
import silver.definition.flow.ast.NFlowVertex;
import silver.definition.flow.ast.PanonEqVertex;
import silver.definition.flow.ast.PanonVertex;
import silver.definition.flow.ast.PcompareFlowVertex;
import silver.definition.flow.ast.PforwardEqVertex;
import silver.definition.flow.ast.PlhsInhVertex;
import silver.definition.flow.ast.PlhsSynVertex;
import silver.definition.flow.ast.PlocalEqVertex;
import silver.definition.flow.ast.PlocalVertex;
import silver.definition.flow.ast.PrhsVertex;
import silver.definition.flow.env.PgetGraphContribsFor;
import silver.definition.flow.env.PgetHostSynsFor;
import silver.definition.flow.env.PgetNonSuspectAttrsForProd;
import silver.definition.flow.env.PgetSpecifiedSynsForNt;
import silver.definition.flow.env.PlookupFwd;
import silver.definition.type.NType;
import silver.driver.PparseArgs;
import silver.driver.util.CApostOps;
import silver.driver.util.NDriverAction;
import silver.driver.util.Pcompilation;
import silver.util.Prem;
import silver.util.cmdargs.NCmdArgs;
import silver.util.cmdargs.PendCmdArgs;
import silver.util.cmdargs.Pflag;
import silver.util.raw.graph.PedgesFrom;
import silver.util.raw.treemap.Pupdate;
import silver.util.raw.treeset.Padd;
import silver.util.raw.treeset.Pcontains;
import silver.util.raw.treeset.Pdifference;
import silver.util.raw.treeset.Pempty;
import silver.util.raw.treeset.PtoList;
import silver.util.raw.treeset.Punion;

@SuppressWarnings({ "unused", "all" })
public class Init {
  // Each flag is set before its phase does any work, so a dependency whose own phase calls back
  // into this class sees true and returns instead of recursing without end.
  private static boolean preInit = false, init = false, postInit = false;
  // First phase: it only forwards to the initAllStatics of every package this one builds on, in a
  // fixed order, after raising its own guard flag.
  public static void initAllStatics() {
    if (preInit) return;
    preInit = true;
    silver.driver.util.Init.initAllStatics();
    silver.definition.flow.env.Init.initAllStatics();
    silver.analysis.typechecking.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    core.Init.initAllStatics();
    silver.definition.type.Init.initAllStatics();
    silver.util.Init.initAllStatics();
    silver.util.raw.treemap.Init.initAllStatics();
    silver.util.cmdargs.Init.initAllStatics();
    silver.driver.Init.initAllStatics();
    silver.util.raw.treeset.Init.initAllStatics();
    silver.util.raw.graph.Init.initAllStatics();
    silver.modification.autocopyattr.Init.initAllStatics();
    silver.analysis.warnings.flow.Init.initAllStatics();
    silver.definition.flow.ast.Init.initAllStatics();
    silver.definition.env.Init.initAllStatics();
    silver.definition.core.Init.initAllStatics();
    initAllStatics();
  }
  // Second phase: slot metadata is prepared first, then every dependency's init runs, and only
  // after those are this package's equations installed.
  public static void init() {
    if (init) return;
    init = true;
    // Runs before anything else so that the slot-name tables and the inherited-equation arrays for
    // locals holding nonterminals exist when initProductionAttributeDefinitions writes into them,
    // for example the flowTypes equation stored under updateGraph's stitchedGraph local.
    setupInheritedAttributes();
    silver.driver.util.Init.init();
    silver.definition.flow.env.Init.init();
    silver.analysis.typechecking.core.Init.init();
    silver.langutil.Init.init();
    core.Init.init();
    silver.definition.type.Init.init();
    silver.util.Init.init();
    silver.util.raw.treemap.Init.init();
    silver.util.cmdargs.Init.init();
    silver.driver.Init.init();
    silver.util.raw.treeset.Init.init();
    silver.util.raw.graph.Init.init();
    silver.modification.autocopyattr.Init.init();
    silver.analysis.warnings.flow.Init.init();
    silver.definition.flow.ast.Init.init();
    silver.definition.env.Init.init();
    silver.definition.core.Init.init();
    init();
    // The cast of PparseArgs's flags slot to CollectionAttribute has no null check, so that slot
    // must already be filled when this runs; placing it after the dependencies' init calls,
    // silver.driver's among them, keeps that order.
    initProductionAttributeDefinitions();
  }
  // Third phase: after every dependency's postInit, it attaches decorators to the productions
  // defined in this package.
  public static void postInit() {
    if (postInit) return;
    postInit = true;
    silver.driver.util.Init.postInit();
    silver.definition.flow.env.Init.postInit();
    silver.analysis.typechecking.core.Init.postInit();
    silver.langutil.Init.postInit();
    core.Init.postInit();
    silver.definition.type.Init.postInit();
    silver.util.Init.postInit();
    silver.util.raw.treemap.Init.postInit();
    silver.util.cmdargs.Init.postInit();
    silver.driver.Init.postInit();
    silver.util.raw.treeset.Init.postInit();
    silver.util.raw.graph.Init.postInit();
    silver.modification.autocopyattr.Init.postInit();
    silver.analysis.warnings.flow.Init.postInit();
    silver.definition.flow.ast.Init.postInit();
    silver.definition.env.Init.postInit();
    silver.definition.core.Init.postInit();
    postInit();
    {
      // Each applyDecorators call attaches one nonterminal's decorator list to a production
      // defined here: NStitchPoint's to both stitch-point productions, NCmdArgs's to the flag,
      // NDriverAction's to the action and NProductionGraph's to PproductionGraph. These calls
      // follow every dependency's postInit, so any decorator added to those lists during those
      // calls is included.
      Decorator.applyDecorators(NStitchPoint.decorators, PnonterminalStitchPoint.class);
      Decorator.applyDecorators(NStitchPoint.decorators, PprojectionStitchPoint.class);
      Decorator.applyDecorators(NCmdArgs.decorators, PdumpFlowGraphFlag.class);
      Decorator.applyDecorators(NDriverAction.decorators, PdumpFlowGraphAction.class);
      Decorator.applyDecorators(NProductionGraph.decorators, PproductionGraph.class);
    }
  }
  // Records metadata only; no equations are set here. For every index declared at the bottom of
  // the class it stores the qualified attribute name in the owning occurs_local, occurs_inh or
  // occurs_syn table. For locals whose value is a nonterminal it also allocates the array that
  // will hold that local's inherited equations. The subscripts are static final fields, fixed
  // during class initialization, before this method can be called.
  private static void setupInheritedAttributes() {
    // findFlowType, findProductionGraph and expandGraph have one local each, so their names all go
    // into slot 0 of their tables.
    PfindFlowType.occurs_local[lookup__ON__silver_definition_flow_driver_findFlowType] = "silver:definition:flow:driver:findFlowType:local:lookup";
    PfindProductionGraph.occurs_local[lookup__ON__silver_definition_flow_driver_findProductionGraph] = "silver:definition:flow:driver:findProductionGraph:local:lookup";
    PexpandGraph.occurs_local[initial__ON__silver_definition_flow_driver_expandGraph] = "silver:definition:flow:driver:expandGraph:local:initial";
    {
      // thisvertex holds an NFlowVertex, so it gets a Lazy array of NFlowVertex.num_inh_attrs
      // entries for inherited equations; nothing in this class writes into that array.
      PexpandSuspectEdges.localInheritedAttributes[thisvertex__ON__silver_definition_flow_driver_expandSuspectEdges] = new Lazy[NFlowVertex.num_inh_attrs];
      PexpandSuspectEdges.occurs_local[thisvertex__ON__silver_definition_flow_driver_expandSuspectEdges] = "silver:definition:flow:driver:expandSuspectEdges:local:thisvertex";
    }
    // result and filtered hold lists, not nonterminals to decorate, so they get a name but no
    // inherited-equation array.
    PexpandSuspectEdges.occurs_local[result__ON__silver_definition_flow_driver_expandSuspectEdges] = "silver:definition:flow:driver:expandSuspectEdges:local:result";
    PexpandSuspectEdges.occurs_local[filtered__ON__silver_definition_flow_driver_expandSuspectEdges] = "silver:definition:flow:driver:expandSuspectEdges:local:filtered";
    // StitchPoint takes two inherited attributes, prodGraphs and flowTypes, and yields one
    // synthesized attribute, stitchEdges; stitchEdgesFor supplies the inherited pair in
    // initProductionAttributeDefinitions.
    NStitchPoint.occurs_inh[silver_definition_flow_driver_prodGraphs__ON__silver_definition_flow_driver_StitchPoint] = "silver:definition:flow:driver:prodGraphs";
    NStitchPoint.occurs_inh[silver_definition_flow_driver_flowTypes__ON__silver_definition_flow_driver_StitchPoint] = "silver:definition:flow:driver:flowTypes";
    NStitchPoint.occurs_syn[silver_definition_flow_driver_stitchEdges__ON__silver_definition_flow_driver_StitchPoint] = "silver:definition:flow:driver:stitchEdges";
    PcomputeInitialFlowTypes.occurs_local[specs__ON__silver_definition_flow_driver_computeInitialFlowTypes] = "silver:definition:flow:driver:computeInitialFlowTypes:local:specs";
    PfullySolveFlowTypes.occurs_local[prodEnv__ON__silver_definition_flow_driver_fullySolveFlowTypes] = "silver:definition:flow:driver:fullySolveFlowTypes:local:prodEnv";
    {
      // iter holds the NPair that PsolveFlowTypes returns, so its array is sized for NPair's
      // inherited attributes.
      PfullySolveFlowTypes.localInheritedAttributes[iter__ON__silver_definition_flow_driver_fullySolveFlowTypes] = new Lazy[NPair.num_inh_attrs];
      PfullySolveFlowTypes.occurs_local[iter__ON__silver_definition_flow_driver_fullySolveFlowTypes] = "silver:definition:flow:driver:fullySolveFlowTypes:local:iter";
    }
    {
      // updatedGraph holds an NProductionGraph, so its array is sized for that nonterminal's
      // inherited attributes; solveFlowTypes reads its synthesized lhsNt and flowTypeVertexes.
      PsolveFlowTypes.localInheritedAttributes[updatedGraph__ON__silver_definition_flow_driver_solveFlowTypes] = new Lazy[NProductionGraph.num_inh_attrs];
      PsolveFlowTypes.occurs_local[updatedGraph__ON__silver_definition_flow_driver_solveFlowTypes] = "silver:definition:flow:driver:solveFlowTypes:local:updatedGraph";
    }
    PsolveFlowTypes.occurs_local[currentFlowType__ON__silver_definition_flow_driver_solveFlowTypes] = "silver:definition:flow:driver:solveFlowTypes:local:currentFlowType";
    PsolveFlowTypes.occurs_local[synExpansion__ON__silver_definition_flow_driver_solveFlowTypes] = "silver:definition:flow:driver:solveFlowTypes:local:synExpansion";
    PsolveFlowTypes.occurs_local[brandNewEdges__ON__silver_definition_flow_driver_solveFlowTypes] = "silver:definition:flow:driver:solveFlowTypes:local:brandNewEdges";
    PsolveFlowTypes.occurs_local[newFlowType__ON__silver_definition_flow_driver_solveFlowTypes] = "silver:definition:flow:driver:solveFlowTypes:local:newFlowType";
    {
      // recurse, like iter, holds the pair that PsolveFlowTypes returns, hence the NPair-sized
      // array.
      PsolveFlowTypes.localInheritedAttributes[recurse__ON__silver_definition_flow_driver_solveFlowTypes] = new Lazy[NPair.num_inh_attrs];
      PsolveFlowTypes.occurs_local[recurse__ON__silver_definition_flow_driver_solveFlowTypes] = "silver:definition:flow:driver:solveFlowTypes:local:recurse";
    }
    // findBrandNewEdges has four locals that build on each other in this order: syn, inhs,
    // newinhs, newEdges.
    PfindBrandNewEdges.occurs_local[syn__ON__silver_definition_flow_driver_findBrandNewEdges] = "silver:definition:flow:driver:findBrandNewEdges:local:syn";
    PfindBrandNewEdges.occurs_local[inhs__ON__silver_definition_flow_driver_findBrandNewEdges] = "silver:definition:flow:driver:findBrandNewEdges:local:inhs";
    PfindBrandNewEdges.occurs_local[newinhs__ON__silver_definition_flow_driver_findBrandNewEdges] = "silver:definition:flow:driver:findBrandNewEdges:local:newinhs";
    PfindBrandNewEdges.occurs_local[newEdges__ON__silver_definition_flow_driver_findBrandNewEdges] = "silver:definition:flow:driver:findBrandNewEdges:local:newEdges";
    // flowTypeName is attached to NFlowVertex from outside its package; its index, like dotName's
    // further down, takes the next free number of the ast package's FlowVertex counter at the
    // moment this class is initialized.
    NFlowVertex.occurs_syn[silver_definition_flow_driver_flowTypeName__ON__silver_definition_flow_ast_FlowVertex] = "silver:definition:flow:driver:flowTypeName";
    // dumpFlowGraph is attached to NCmdArgs the same way, by taking the next number from the
    // cmdargs package's counter.
    NCmdArgs.occurs_syn[silver_definition_flow_driver_dumpFlowGraph__ON__silver_util_cmdargs_CmdArgs] = "silver:definition:flow:driver:dumpFlowGraph";
    PunList.occurs_local[recurse__ON__silver_definition_flow_driver_unList] = "silver:definition:flow:driver:unList:local:recurse";
    PgenerateFlowDotGraph.occurs_local[nt__ON__silver_definition_flow_driver_generateFlowDotGraph] = "silver:definition:flow:driver:generateFlowDotGraph:local:nt";
    PgenerateFlowDotGraph.occurs_local[edges__ON__silver_definition_flow_driver_generateFlowDotGraph] = "silver:definition:flow:driver:generateFlowDotGraph:local:edges";
    PmakeLabelDcls.occurs_local[a__ON__silver_definition_flow_driver_makeLabelDcls] = "silver:definition:flow:driver:makeLabelDcls:local:a";
    NFlowVertex.occurs_syn[silver_definition_flow_driver_dotName__ON__silver_definition_flow_ast_FlowVertex] = "silver:definition:flow:driver:dotName";
    // ProductionGraph gets two inherited attributes, flowTypes and prodGraphs, and eight
    // synthesized ones, from stitchedGraph to flowTypeVertexes; the field initializers at the
    // bottom of the class fix their numbers.
    NProductionGraph.occurs_inh[silver_definition_flow_driver_flowTypes__ON__silver_definition_flow_driver_ProductionGraph] = "silver:definition:flow:driver:flowTypes";
    NProductionGraph.occurs_syn[silver_definition_flow_driver_stitchedGraph__ON__silver_definition_flow_driver_ProductionGraph] = "silver:definition:flow:driver:stitchedGraph";
    NProductionGraph.occurs_syn[silver_definition_flow_driver_prod__ON__silver_definition_flow_driver_ProductionGraph] = "silver:definition:flow:driver:prod";
    NProductionGraph.occurs_syn[silver_definition_flow_driver_lhsNt__ON__silver_definition_flow_driver_ProductionGraph] = "silver:definition:flow:driver:lhsNt";
    NProductionGraph.occurs_syn[silver_definition_flow_driver_transitiveClosure__ON__silver_definition_flow_driver_ProductionGraph] = "silver:definition:flow:driver:transitiveClosure";
    NProductionGraph.occurs_syn[silver_definition_flow_driver_edgeMap__ON__silver_definition_flow_driver_ProductionGraph] = "silver:definition:flow:driver:edgeMap";
    NProductionGraph.occurs_syn[silver_definition_flow_driver_suspectEdgeMap__ON__silver_definition_flow_driver_ProductionGraph] = "silver:definition:flow:driver:suspectEdgeMap";
    NProductionGraph.occurs_syn[silver_definition_flow_driver_cullSuspect__ON__silver_definition_flow_driver_ProductionGraph] = "silver:definition:flow:driver:cullSuspect";
    NProductionGraph.occurs_syn[silver_definition_flow_driver_flowTypeVertexes__ON__silver_definition_flow_driver_ProductionGraph] = "silver:definition:flow:driver:flowTypeVertexes";
    NProductionGraph.occurs_inh[silver_definition_flow_driver_prodGraphs__ON__silver_definition_flow_driver_ProductionGraph] = "silver:definition:flow:driver:prodGraphs";
    {
      // stitchedGraph in updateGraph is the only local that gets an inherited equation in this
      // class (flowTypes). The array must therefore exist before
      // initProductionAttributeDefinitions stores that equation, and the call order inside init
      // ensures it.
      PupdateGraph.localInheritedAttributes[stitchedGraph__ON__silver_definition_flow_driver_updateGraph] = new Lazy[NProductionGraph.num_inh_attrs];
      PupdateGraph.occurs_local[stitchedGraph__ON__silver_definition_flow_driver_updateGraph] = "silver:definition:flow:driver:updateGraph:local:stitchedGraph";
    }
    // constructProductionGraph owns sixteen locals; the suspect and forwarding locals depend on
    // nonForwarding and synsBySuspicion, named below.
    PconstructProductionGraph.occurs_local[prod__ON__silver_definition_flow_driver_constructProductionGraph] = "silver:definition:flow:driver:constructProductionGraph:local:prod";
    PconstructProductionGraph.occurs_local[nt__ON__silver_definition_flow_driver_constructProductionGraph] = "silver:definition:flow:driver:constructProductionGraph:local:nt";
    PconstructProductionGraph.occurs_local[attrs__ON__silver_definition_flow_driver_constructProductionGraph] = "silver:definition:flow:driver:constructProductionGraph:local:attrs";
    PconstructProductionGraph.occurs_local[syns__ON__silver_definition_flow_driver_constructProductionGraph] = "silver:definition:flow:driver:constructProductionGraph:local:syns";
    PconstructProductionGraph.occurs_local[inhs__ON__silver_definition_flow_driver_constructProductionGraph] = "silver:definition:flow:driver:constructProductionGraph:local:inhs";
    PconstructProductionGraph.occurs_local[autos__ON__silver_definition_flow_driver_constructProductionGraph] = "silver:definition:flow:driver:constructProductionGraph:local:autos";
    PconstructProductionGraph.occurs_local[nonForwarding__ON__silver_definition_flow_driver_constructProductionGraph] = "silver:definition:flow:driver:constructProductionGraph:local:nonForwarding";
    PconstructProductionGraph.occurs_local[normalEdges__ON__silver_definition_flow_driver_constructProductionGraph] = "silver:definition:flow:driver:constructProductionGraph:local:normalEdges";
    PconstructProductionGraph.occurs_local[fixedEdges__ON__silver_definition_flow_driver_constructProductionGraph] = "silver:definition:flow:driver:constructProductionGraph:local:fixedEdges";
    {
      // synsBySuspicion holds the pair returned by Ppartition. It is decorated as a local so that
      // fixedEdges can read its fst and suspectEdges its snd.
      PconstructProductionGraph.localInheritedAttributes[synsBySuspicion__ON__silver_definition_flow_driver_constructProductionGraph] = new Lazy[NPair.num_inh_attrs];
      PconstructProductionGraph.occurs_local[synsBySuspicion__ON__silver_definition_flow_driver_constructProductionGraph] = "silver:definition:flow:driver:constructProductionGraph:local:synsBySuspicion";
    }
    PconstructProductionGraph.occurs_local[suspectEdges__ON__silver_definition_flow_driver_constructProductionGraph] = "silver:definition:flow:driver:constructProductionGraph:local:suspectEdges";
    PconstructProductionGraph.occurs_local[stitchPoints__ON__silver_definition_flow_driver_constructProductionGraph] = "silver:definition:flow:driver:constructProductionGraph:local:stitchPoints";
    PconstructProductionGraph.occurs_local[flowTypeVertexesOverall__ON__silver_definition_flow_driver_constructProductionGraph] = "silver:definition:flow:driver:constructProductionGraph:local:flowTypeVertexesOverall";
    PconstructProductionGraph.occurs_local[flowTypeSpecs__ON__silver_definition_flow_driver_constructProductionGraph] = "silver:definition:flow:driver:constructProductionGraph:local:flowTypeSpecs";
    PconstructProductionGraph.occurs_local[flowTypeVertexes__ON__silver_definition_flow_driver_constructProductionGraph] = "silver:definition:flow:driver:constructProductionGraph:local:flowTypeVertexes";
    PconstructProductionGraph.occurs_local[initialGraph__ON__silver_definition_flow_driver_constructProductionGraph] = "silver:definition:flow:driver:constructProductionGraph:local:initialGraph";
    PconstructFunctionGraph.occurs_local[prod__ON__silver_definition_flow_driver_constructFunctionGraph] = "silver:definition:flow:driver:constructFunctionGraph:local:prod";
    PconstructFunctionGraph.occurs_local[nt__ON__silver_definition_flow_driver_constructFunctionGraph] = "silver:definition:flow:driver:constructFunctionGraph:local:nt";
    PconstructFunctionGraph.occurs_local[defs__ON__silver_definition_flow_driver_constructFunctionGraph] = "silver:definition:flow:driver:constructFunctionGraph:local:defs";
    PconstructFunctionGraph.occurs_local[normalEdges__ON__silver_definition_flow_driver_constructFunctionGraph] = "silver:definition:flow:driver:constructFunctionGraph:local:normalEdges";
    PconstructFunctionGraph.occurs_local[suspectEdges__ON__silver_definition_flow_driver_constructFunctionGraph] = "silver:definition:flow:driver:constructFunctionGraph:local:suspectEdges";
    PconstructFunctionGraph.occurs_local[initialGraph__ON__silver_definition_flow_driver_constructFunctionGraph] = "silver:definition:flow:driver:constructFunctionGraph:local:initialGraph";
    PconstructFunctionGraph.occurs_local[stitchPoints__ON__silver_definition_flow_driver_constructFunctionGraph] = "silver:definition:flow:driver:constructFunctionGraph:local:stitchPoints";
    PconstructFunctionGraph.occurs_local[flowTypeVertexes__ON__silver_definition_flow_driver_constructFunctionGraph] = "silver:definition:flow:driver:constructFunctionGraph:local:flowTypeVertexes";
    {
      // The function, anonymous and default graph builders each keep a local g that holds a
      // production graph, hence the NProductionGraph-sized array.
      PconstructFunctionGraph.localInheritedAttributes[g__ON__silver_definition_flow_driver_constructFunctionGraph] = new Lazy[NProductionGraph.num_inh_attrs];
      PconstructFunctionGraph.occurs_local[g__ON__silver_definition_flow_driver_constructFunctionGraph] = "silver:definition:flow:driver:constructFunctionGraph:local:g";
    }
    PconstructAnonymousGraph.occurs_local[prod__ON__silver_definition_flow_driver_constructAnonymousGraph] = "silver:definition:flow:driver:constructAnonymousGraph:local:prod";
    PconstructAnonymousGraph.occurs_local[nt__ON__silver_definition_flow_driver_constructAnonymousGraph] = "silver:definition:flow:driver:constructAnonymousGraph:local:nt";
    PconstructAnonymousGraph.occurs_local[normalEdges__ON__silver_definition_flow_driver_constructAnonymousGraph] = "silver:definition:flow:driver:constructAnonymousGraph:local:normalEdges";
    PconstructAnonymousGraph.occurs_local[suspectEdges__ON__silver_definition_flow_driver_constructAnonymousGraph] = "silver:definition:flow:driver:constructAnonymousGraph:local:suspectEdges";
    PconstructAnonymousGraph.occurs_local[initialGraph__ON__silver_definition_flow_driver_constructAnonymousGraph] = "silver:definition:flow:driver:constructAnonymousGraph:local:initialGraph";
    PconstructAnonymousGraph.occurs_local[stitchPoints__ON__silver_definition_flow_driver_constructAnonymousGraph] = "silver:definition:flow:driver:constructAnonymousGraph:local:stitchPoints";
    PconstructAnonymousGraph.occurs_local[flowTypeVertexes__ON__silver_definition_flow_driver_constructAnonymousGraph] = "silver:definition:flow:driver:constructAnonymousGraph:local:flowTypeVertexes";
    {
      PconstructAnonymousGraph.localInheritedAttributes[g__ON__silver_definition_flow_driver_constructAnonymousGraph] = new Lazy[NProductionGraph.num_inh_attrs];
      PconstructAnonymousGraph.occurs_local[g__ON__silver_definition_flow_driver_constructAnonymousGraph] = "silver:definition:flow:driver:constructAnonymousGraph:local:g";
    }
    PconstructDefaultProductionGraph.occurs_local[prod__ON__silver_definition_flow_driver_constructDefaultProductionGraph] = "silver:definition:flow:driver:constructDefaultProductionGraph:local:prod";
    PconstructDefaultProductionGraph.occurs_local[nt__ON__silver_definition_flow_driver_constructDefaultProductionGraph] = "silver:definition:flow:driver:constructDefaultProductionGraph:local:nt";
    PconstructDefaultProductionGraph.occurs_local[normalEdges__ON__silver_definition_flow_driver_constructDefaultProductionGraph] = "silver:definition:flow:driver:constructDefaultProductionGraph:local:normalEdges";
    PconstructDefaultProductionGraph.occurs_local[suspectEdges__ON__silver_definition_flow_driver_constructDefaultProductionGraph] = "silver:definition:flow:driver:constructDefaultProductionGraph:local:suspectEdges";
    PconstructDefaultProductionGraph.occurs_local[initialGraph__ON__silver_definition_flow_driver_constructDefaultProductionGraph] = "silver:definition:flow:driver:constructDefaultProductionGraph:local:initialGraph";
    PconstructDefaultProductionGraph.occurs_local[stitchPoints__ON__silver_definition_flow_driver_constructDefaultProductionGraph] = "silver:definition:flow:driver:constructDefaultProductionGraph:local:stitchPoints";
    PconstructDefaultProductionGraph.occurs_local[flowTypeVertexes__ON__silver_definition_flow_driver_constructDefaultProductionGraph] = "silver:definition:flow:driver:constructDefaultProductionGraph:local:flowTypeVertexes";
    {
      PconstructDefaultProductionGraph.localInheritedAttributes[g__ON__silver_definition_flow_driver_constructDefaultProductionGraph] = new Lazy[NProductionGraph.num_inh_attrs];
      PconstructDefaultProductionGraph.occurs_local[g__ON__silver_definition_flow_driver_constructDefaultProductionGraph] = "silver:definition:flow:driver:constructDefaultProductionGraph:local:g";
    }
    // The phantom builder names its eight locals but allocates no inherited arrays, since none of
    // its locals is decorated.
    PconstructPhantomProductionGraph.occurs_local[attrs__ON__silver_definition_flow_driver_constructPhantomProductionGraph] = "silver:definition:flow:driver:constructPhantomProductionGraph:local:attrs";
    PconstructPhantomProductionGraph.occurs_local[syns__ON__silver_definition_flow_driver_constructPhantomProductionGraph] = "silver:definition:flow:driver:constructPhantomProductionGraph:local:syns";
    PconstructPhantomProductionGraph.occurs_local[extSyns__ON__silver_definition_flow_driver_constructPhantomProductionGraph] = "silver:definition:flow:driver:constructPhantomProductionGraph:local:extSyns";
    PconstructPhantomProductionGraph.occurs_local[phantomEdges__ON__silver_definition_flow_driver_constructPhantomProductionGraph] = "silver:definition:flow:driver:constructPhantomProductionGraph:local:phantomEdges";
    PconstructPhantomProductionGraph.occurs_local[stitchPoints__ON__silver_definition_flow_driver_constructPhantomProductionGraph] = "silver:definition:flow:driver:constructPhantomProductionGraph:local:stitchPoints";
    PconstructPhantomProductionGraph.occurs_local[flowTypeVertexes__ON__silver_definition_flow_driver_constructPhantomProductionGraph] = "silver:definition:flow:driver:constructPhantomProductionGraph:local:flowTypeVertexes";
    PconstructPhantomProductionGraph.occurs_local[initialGraph__ON__silver_definition_flow_driver_constructPhantomProductionGraph] = "silver:definition:flow:driver:constructPhantomProductionGraph:local:initialGraph";
    PconstructPhantomProductionGraph.occurs_local[suspectEdges__ON__silver_definition_flow_driver_constructPhantomProductionGraph] = "silver:definition:flow:driver:constructPhantomProductionGraph:local:suspectEdges";
    // findAdmissibleEdges has three locals: currentDeps and targetNotSource feed validDeps.
    PfindAdmissibleEdges.occurs_local[currentDeps__ON__silver_definition_flow_driver_findAdmissibleEdges] = "silver:definition:flow:driver:findAdmissibleEdges:local:currentDeps";
    PfindAdmissibleEdges.occurs_local[targetNotSource__ON__silver_definition_flow_driver_findAdmissibleEdges] = "silver:definition:flow:driver:findAdmissibleEdges:local:targetNotSource";
    PfindAdmissibleEdges.occurs_local[validDeps__ON__silver_definition_flow_driver_findAdmissibleEdges] = "silver:definition:flow:driver:findAdmissibleEdges:local:validDeps";
  }
  // Stores one Lazy per slot. Each eval receives the DecoratedNode of the production or function
  // being evaluated. It reads children by position (childAsIs, childAsIsLazy, childDecorated) and
  // other locals by slot (localAsIs, localDecorated). Slots can therefore be assigned here in any
  // order, and no equation body runs until its eval is called.
  private static void initProductionAttributeDefinitions() {
    PfindFlowType.localAttributes[lookup__ON__silver_definition_flow_driver_findFlowType] = new Lazy() {

      // silver:definition:flow:driver:findFlowType
      public final Object eval(final DecoratedNode context) {
        // findFlowType and findProductionGraph define lookup the same way: child 0 and child 1 are
        // handed unevaluated to PsearchEnvTree, so neither is forced unless the search forces it.
        return PsearchEnvTree.invoke(context.childAsIsLazy(0), context.childAsIsLazy(1));
      }
    };
    PfindProductionGraph.localAttributes[lookup__ON__silver_definition_flow_driver_findProductionGraph] = new Lazy() {

      // silver:definition:flow:driver:findProductionGraph
      public final Object eval(final DecoratedNode context) {
        // Same equation as findFlowType's lookup, kept in a separate slot because each function
        // owns its own localAttributes table.
        return PsearchEnvTree.invoke(context.childAsIsLazy(0), context.childAsIsLazy(1));
      }
    };
    // initial: the starting vertices of child 0 together with every vertex that child 1's edgeMap
    // gives for any of them, as one set ordered by PcompareFlowVertex.
    PexpandGraph.localAttributes[initial__ON__silver_definition_flow_driver_expandGraph] = new Lazy() {

      // silver:definition:flow:driver:expandGraph
      public final Object eval(final DecoratedNode context) {
        // Padd adds child 0's own vertices to the union, so a starting vertex appears even with no
        // outgoing entries. Example: starting list [a], where edgeMap yields {b} for a, gives {a,
        // b}.
        return Padd.invoke(context.childAsIsLazy(0), new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:expandGraph
          public final Object eval() {
            // Pfoldr folds Punion over the sets that edgeMap produces per starting vertex, seeded
            // with an empty set built with PcompareFlowVertex as its order; with an empty starting
            // list the fold returns that seed and Padd adds nothing.
            return Pfoldr.invoke(Punion.factory, new Thunk(new Thunk.Evaluable() {

              // silver:definition:flow:driver:expandGraph
              public final Object eval() {
                return Pempty.invoke(PcompareFlowVertex.factory);
              }
            }), new Thunk(new Thunk.Evaluable() {

              // silver:definition:flow:driver:expandGraph
              public final Object eval() {
                // edgeMap is read as a synthesized attribute of child 1 decorated as a
                // ProductionGraph, and its value serves as the mapping function handed to Pmap.
                return Pmap.invoke(context.childDecoratedSynthesizedLazy(1, silver_definition_flow_driver_edgeMap__ON__silver_definition_flow_driver_ProductionGraph), context.childAsIsLazy(0));
              }
            }));
          }
        }));
      }
    };
    PexpandSuspectEdges.localAttributes[thisvertex__ON__silver_definition_flow_driver_expandSuspectEdges] = new Lazy() {

      // silver:definition:flow:driver:expandSuspectEdges
      public final Object eval(final DecoratedNode context) {
        // thisvertex: the head of child 0. The cast fails at run time if that head is not an
        // NFlowVertex.
        return (NFlowVertex) Phead.invoke(context.childAsIsLazy(0));
      }
    };
    PexpandSuspectEdges.localAttributes[result__ON__silver_definition_flow_driver_expandSuspectEdges] = new Lazy() {

      // silver:definition:flow:driver:expandSuspectEdges
      public final Object eval(final DecoratedNode context) {
        // result: suspectEdgeMap of the decorated production graph in child 2 is itself a function
        // value, so it is invoked directly. thisvertex goes through transformUndecorate so the
        // function gets the plain vertex rather than its decorated form, and the answer is cast to
        // a list.
        return (ConsCell) ((NodeFactory) context.childDecorated(2).synthesized(silver_definition_flow_driver_suspectEdgeMap__ON__silver_definition_flow_driver_ProductionGraph)).invoke(new Object[]{Thunk.transformUndecorate(context.localDecoratedLazy(thisvertex__ON__silver_definition_flow_driver_expandSuspectEdges))}, null);
      }
    };
    PexpandSuspectEdges.localAttributes[filtered__ON__silver_definition_flow_driver_expandSuspectEdges] = new Lazy() {

      // silver:definition:flow:driver:expandSuspectEdges
      public final Object eval(final DecoratedNode context) {
        // filtered keeps the entries of result that the set in child 1 does not contain. Example:
        // result [x, y] with child 1 holding y gives [x].
        return Pfilter.invoke(new NodeFactory<Boolean>() {

          // The lambda forces its single lazily passed argument with Util.demand before the set
          // lookup; getType reports it as a function from FlowVertex to Boolean.
          public final Boolean invoke(final Object[] params, final Object[] namedParams) {
            final Object v = ((Object) params[0]);
            return !Pcontains.invoke((NFlowVertex) Util.demand(v), context.childAsIsLazy(1));
          }

          public final FunctionTypeRep getType() {
            return new FunctionTypeRep(new BaseTypeRep("Boolean"), new TypeRep[]{new BaseTypeRep("silver:definition:flow:ast:FlowVertex", new TypeRep[0])}, new String[]{}, new TypeRep[]{});
          }

          public final String toString() {
            return "lambda at silver:definition:flow:driver:FlowGraph.sv:47:42";
          }
        }, context.localAsIsLazy(result__ON__silver_definition_flow_driver_expandSuspectEdges));
      }
    };
    // The two stitch-point productions keep their equations in their own classes and install them
    // here, in the same pass as the rest.
    PnonterminalStitchPoint.initProductionAttributeDefinitions();
    PprojectionStitchPoint.initProductionAttributeDefinitions();
    // stitchEdgesFor decorates child 0, a StitchPoint, with prodGraphs from child 2 and flowTypes
    // from child 1. The child positions run opposite to the attribute order, so swapping them
    // would hand the flow-type map to the slot that expects production graphs.
    PstitchEdgesFor.childInheritedAttributes[0][silver_definition_flow_driver_prodGraphs__ON__silver_definition_flow_driver_StitchPoint] = new Lazy() {

      // silver:definition:flow:driver:stitchEdgesFor
      public final Object eval(final DecoratedNode context) {
        return context.childAsIs(2);
      }
    };
    PstitchEdgesFor.childInheritedAttributes[0][silver_definition_flow_driver_flowTypes__ON__silver_definition_flow_driver_StitchPoint] = new Lazy() {

      // silver:definition:flow:driver:stitchEdgesFor
      public final Object eval(final DecoratedNode context) {
        return context.childAsIs(1);
      }
    };
    // specs: the flow-type specification contributions of child 0 are sorted, grouped and then
    // coalesced, one entry per nonterminal group.
    PcomputeInitialFlowTypes.localAttributes[specs__ON__silver_definition_flow_driver_computeInitialFlowTypes] = new Lazy() {

      // silver:definition:flow:driver:computeInitialFlowTypes
      public final Object eval(final DecoratedNode context) {
        return PntListCoalesce.invoke(new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:computeInitialFlowTypes
          public final Object eval() {
            // Sorting by PntListLte before PgroupBy with PntListEq puts entries the equality
            // treats as the same side by side, which run-based grouping needs in order to join
            // them.
            return PgroupBy.invoke(PntListEq.factory, new Thunk(new Thunk.Evaluable() {

              // silver:definition:flow:driver:computeInitialFlowTypes
              public final Object eval() {
                // specContribs is read lazily as a synthesized attribute of child 0, a FlowDefs
                // node from the ast package.
                return PsortBy.invoke(PntListLte.factory, context.childAsIsSynthesizedLazy(0, silver.definition.flow.ast.Init.silver_definition_flow_ast_specContribs__ON__silver_definition_flow_ast_FlowDefs));
              }
            }));
          }
        }));
      }
    };
    // prodEnv: every graph in child 0 becomes an environment entry through PprodGraphToEnv, and
    // PdirectBuildTree builds a tree from them. PsolveFlowTypes gets this tree as child 1 and,
    // through recurse, passes it unchanged to each later step.
    PfullySolveFlowTypes.localAttributes[prodEnv__ON__silver_definition_flow_driver_fullySolveFlowTypes] = new Lazy() {

      // silver:definition:flow:driver:fullySolveFlowTypes
      public final Object eval(final DecoratedNode context) {
        return PdirectBuildTree.invoke(new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:fullySolveFlowTypes
          public final Object eval() {
            return Pmap.invoke(PprodGraphToEnv.factory, context.childAsIsLazy(0));
          }
        }));
      }
    };
    PfullySolveFlowTypes.localAttributes[iter__ON__silver_definition_flow_driver_fullySolveFlowTypes] = new Lazy() {

      // silver:definition:flow:driver:fullySolveFlowTypes
      public final Object eval(final DecoratedNode context) {
        // iter starts the solving pass with the graphs of child 0, the tree above and the starting
        // flow-type map from child 1.
        return PsolveFlowTypes.invoke(context.childAsIsLazy(0), context.localAsIsLazy(prodEnv__ON__silver_definition_flow_driver_fullySolveFlowTypes), context.childAsIsLazy(1));
      }
    };
    // updatedGraph: PupdateGraph applied to the first graph of child 0, the environment in child 1
    // and the current flow types in child 2. Every other solveFlowTypes local reads this updated
    // graph, not the original head.
    PsolveFlowTypes.localAttributes[updatedGraph__ON__silver_definition_flow_driver_solveFlowTypes] = new Lazy() {

      // silver:definition:flow:driver:solveFlowTypes
      public final Object eval(final DecoratedNode context) {
        return PupdateGraph.invoke(new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:solveFlowTypes
          public final Object eval() {
            return (NProductionGraph) Phead.invoke(context.childAsIsLazy(0));
          }
        }), context.childAsIsLazy(1), context.childAsIsLazy(2));
      }
    };
    // currentFlowType: PfindFlowType looks up the map in child 2 using updatedGraph's lhsNt as the
    // key.
    PsolveFlowTypes.localAttributes[currentFlowType__ON__silver_definition_flow_driver_solveFlowTypes] = new Lazy() {

      // silver:definition:flow:driver:solveFlowTypes
      public final Object eval(final DecoratedNode context) {
        return PfindFlowType.invoke(new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:solveFlowTypes
          public final Object eval() {
            return (StringCatter) context.localDecorated(updatedGraph__ON__silver_definition_flow_driver_solveFlowTypes).synthesized(silver_definition_flow_driver_lhsNt__ON__silver_definition_flow_driver_ProductionGraph);
          }
        }), context.childAsIsLazy(2));
      }
    };
    // synExpansion: PexpandVertexFilterTo is applied to each vertex of updatedGraph's
    // flowTypeVertexes. The graph is fixed at parameter position 1 by invokePartial, which leaves
    // position 0 for the vertex supplied by Pmap.
    PsolveFlowTypes.localAttributes[synExpansion__ON__silver_definition_flow_driver_solveFlowTypes] = new Lazy() {

      // silver:definition:flow:driver:solveFlowTypes
      public final Object eval(final DecoratedNode context) {
        return Pmap.invoke(new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:solveFlowTypes
          public final Object eval() {
            return PexpandVertexFilterTo.factory.invokePartial(new int[]{1}, new Object[]{Thunk.transformUndecorate(context.localDecoratedLazy(updatedGraph__ON__silver_definition_flow_driver_solveFlowTypes))});
          }
        }), new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:solveFlowTypes
          public final Object eval() {
            return (ConsCell) context.localDecorated(updatedGraph__ON__silver_definition_flow_driver_solveFlowTypes).synthesized(silver_definition_flow_driver_flowTypeVertexes__ON__silver_definition_flow_driver_ProductionGraph);
          }
        }));
      }
    };
    PsolveFlowTypes.localAttributes[brandNewEdges__ON__silver_definition_flow_driver_solveFlowTypes] = new Lazy() {

      // silver:definition:flow:driver:solveFlowTypes
      public final Object eval(final DecoratedNode context) {
        // brandNewEdges: PfindBrandNewEdges compares synExpansion with currentFlowType; its syn,
        // inhs and newinhs locals drop targets the flow type already has.
        return PfindBrandNewEdges.invoke(context.localAsIsLazy(synExpansion__ON__silver_definition_flow_driver_solveFlowTypes), context.localAsIsLazy(currentFlowType__ON__silver_definition_flow_driver_solveFlowTypes));
      }
    };
    PsolveFlowTypes.localAttributes[newFlowType__ON__silver_definition_flow_driver_solveFlowTypes] = new Lazy() {

      // silver:definition:flow:driver:solveFlowTypes
      public final Object eval(final DecoratedNode context) {
        // newFlowType uses the graph package's Padd to add the new edges to currentFlowType; it is
        // a different Padd from the treeset one imported by name and used in expandGraph.
        return silver.util.raw.graph.Padd.invoke(context.localAsIsLazy(brandNewEdges__ON__silver_definition_flow_driver_solveFlowTypes), context.localAsIsLazy(currentFlowType__ON__silver_definition_flow_driver_solveFlowTypes));
      }
    };
    PsolveFlowTypes.localAttributes[recurse__ON__silver_definition_flow_driver_solveFlowTypes] = new Lazy() {

      // silver:definition:flow:driver:solveFlowTypes
      public final Object eval(final DecoratedNode context) {
        // recurse: the next step works on the tail of child 0 with the same environment. Its
        // flow-type map is child 2 after Pupdate stores the one-element list [newFlowType] under
        // updatedGraph's lhsNt. Example: graphs [p1, p2], where p1's lhsNt is N; p2 is then solved
        // against a map whose N entry went through that update, so edges learned from p1 reach p2.
        return PsolveFlowTypes.invoke(new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:solveFlowTypes
          public final Object eval() {
            return Ptail.invoke(context.childAsIsLazy(0));
          }
        }), context.childAsIsLazy(1), new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:solveFlowTypes
          public final Object eval() {
            return Pupdate.invoke(new Thunk(new Thunk.Evaluable() {

              // silver:definition:flow:driver:solveFlowTypes
              public final Object eval() {
                return (StringCatter) context.localDecorated(updatedGraph__ON__silver_definition_flow_driver_solveFlowTypes).synthesized(silver_definition_flow_driver_lhsNt__ON__silver_definition_flow_driver_ProductionGraph);
              }
            }), new Thunk(new Thunk.Evaluable() {

              // silver:definition:flow:driver:solveFlowTypes
              public final Object eval() {
                return Pcons.invoke(context.localAsIsLazy(newFlowType__ON__silver_definition_flow_driver_solveFlowTypes), ConsCell.nil);
              }
            }), context.childAsIsLazy(2));
          }
        }));
      }
    };
    PfindBrandNewEdges.localAttributes[syn__ON__silver_definition_flow_driver_findBrandNewEdges] = new Lazy() {

      // silver:definition:flow:driver:findBrandNewEdges
      public final Object eval(final DecoratedNode context) {
        // syn: the head of child 0 (the list that synExpansion produces) is decorated as an NPair,
        // and its fst is taken as a name string.
        return (StringCatter) ((NPair) Phead.invoke(context.childAsIsLazy(0))).decorate(context, (Lazy[]) null).synthesized(core.Init.core_fst__ON__core_Pair);
      }
    };
    PfindBrandNewEdges.localAttributes[inhs__ON__silver_definition_flow_driver_findBrandNewEdges] = new Lazy() {

      // silver:definition:flow:driver:findBrandNewEdges
      public final Object eval(final DecoratedNode context) {
        // inhs: the snd of the same head pair, a list of inherited attribute names.
        return (ConsCell) ((NPair) Phead.invoke(context.childAsIsLazy(0))).decorate(context, (Lazy[]) null).synthesized(core.Init.core_snd__ON__core_Pair);
      }
    };
    PfindBrandNewEdges.localAttributes[newinhs__ON__silver_definition_flow_driver_findBrandNewEdges] = new Lazy() {

      // silver:definition:flow:driver:findBrandNewEdges
      public final Object eval(final DecoratedNode context) {
        // newinhs: Prem drops from inhs every target already reachable from syn in the flow-type
        // graph of child 1. Example: head (s, [i1, i2]) with s to i1 already present gives [i2].
        return Prem.invoke(context.localAsIsLazy(inhs__ON__silver_definition_flow_driver_findBrandNewEdges), new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:findBrandNewEdges
          public final Object eval() {
            return PtoList.invoke(new Thunk(new Thunk.Evaluable() {

              // silver:definition:flow:driver:findBrandNewEdges
              public final Object eval() {
                return PedgesFrom.invoke(context.localAsIsLazy(syn__ON__silver_definition_flow_driver_findBrandNewEdges), context.childAsIsLazy(1));
              }
            }));
          }
        }));
      }
    };
    PfindBrandNewEdges.localAttributes[newEdges__ON__silver_definition_flow_driver_findBrandNewEdges] = new Lazy() {

      // silver:definition:flow:driver:findBrandNewEdges
      public final Object eval(final DecoratedNode context) {
        // newEdges: Ppair is applied with syn fixed at position 0, so each remaining inh becomes a
        // pair (syn, inh). Continuing the example, [i2] gives [(s, i2)].
        return Pmap.invoke(new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:findBrandNewEdges
          public final Object eval() {
            return Ppair.factory.invokePartial(new int[]{0}, new Object[]{context.localAsIsLazy(syn__ON__silver_definition_flow_driver_findBrandNewEdges)});
          }
        }), context.localAsIsLazy(newinhs__ON__silver_definition_flow_driver_findBrandNewEdges));
      }
    };
    // flowTypeName is defined for all seven vertex productions, but only lhsSynVertex and
    // localEqVertex return a name (their child 0). The other five abort through Perror, so callers
    // must request it only on those two kinds.
    PlhsSynVertex.synthesizedAttributes[silver_definition_flow_driver_flowTypeName__ON__silver_definition_flow_ast_FlowVertex] = new Lazy() {

      // silver:definition:flow:ast:lhsSynVertex
      public final Object eval(final DecoratedNode context) {
        return (StringCatter) context.childAsIs(0);
      }
    };
    PlhsInhVertex.synthesizedAttributes[silver_definition_flow_driver_flowTypeName__ON__silver_definition_flow_ast_FlowVertex] = new Lazy() {

      // silver:definition:flow:ast:lhsInhVertex
      public final Object eval(final DecoratedNode context) {
        // Requesting a flow-type name for an lhs inherited vertex aborts evaluation through
        // Perror; the declared StringCatter result is never produced.
        return (StringCatter) Perror.invoke(new StringCatter("Internal compiler error: shouldn\'t be solving flow types for inherited attributes?"));
      }
    };
    PrhsVertex.synthesizedAttributes[silver_definition_flow_driver_flowTypeName__ON__silver_definition_flow_ast_FlowVertex] = new Lazy() {

      // silver:definition:flow:ast:rhsVertex
      public final Object eval(final DecoratedNode context) {
        // Child (rhs) vertices likewise have no flow-type name; demanding one aborts with the
        // message shown.
        return (StringCatter) Perror.invoke(new StringCatter("Internal compiler error: shouldn\'t be solving flow types for child attributes?"));
      }
    };
    PlocalEqVertex.synthesizedAttributes[silver_definition_flow_driver_flowTypeName__ON__silver_definition_flow_ast_FlowVertex] = new Lazy() {

      // silver:definition:flow:ast:localEqVertex
      public final Object eval(final DecoratedNode context) {
        return (StringCatter) context.childAsIs(0);
      }
    };
    PlocalVertex.synthesizedAttributes[silver_definition_flow_driver_flowTypeName__ON__silver_definition_flow_ast_FlowVertex] = new Lazy() {

      // silver:definition:flow:ast:localVertex
      public final Object eval(final DecoratedNode context) {
        // Local and anonymous vertices other than localEqVertex abort the same way, each with its
        // own message.
        return (StringCatter) Perror.invoke(new StringCatter("Internal compiler error: shouldn\'t be solving flow types for local inherited attributes?"));
      }
    };
    PanonEqVertex.synthesizedAttributes[silver_definition_flow_driver_flowTypeName__ON__silver_definition_flow_ast_FlowVertex] = new Lazy() {

      // silver:definition:flow:ast:anonEqVertex
      public final Object eval(final DecoratedNode context) {
        return (StringCatter) Perror.invoke(new StringCatter("Internal compiler error: shouldn\'t be solving flow types for anon equations?"));
      }
    };
    PanonVertex.synthesizedAttributes[silver_definition_flow_driver_flowTypeName__ON__silver_definition_flow_ast_FlowVertex] = new Lazy() {

      // silver:definition:flow:ast:anonVertex
      public final Object eval(final DecoratedNode context) {
        return (StringCatter) Perror.invoke(new StringCatter("Internal compiler error: shouldn\'t be solving flow types for anon inherited attributes?"));
      }
    };
    PendCmdArgs.synthesizedAttributes[silver_definition_flow_driver_dumpFlowGraph__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {

      // silver:util:cmdargs:endCmdArgs
      public final Object eval(final DecoratedNode context) {
        // endCmdArgs ends the argument chain and answers false, so dumpFlowGraph is false unless a
        // flag production earlier in the chain defines it otherwise.
        return false;
      }
    };
    // The flag production installs its own equations from its class before the parser entries that
    // refer to it are added.
    PdumpFlowGraphFlag.initProductionAttributeDefinitions();
    ((CollectionAttribute) PparseArgs.localAttributes[silver.driver.Init.flags__ON__silver_driver_parseArgs]).addPiece(new Lazy() {

      // silver:driver:parseArgs
      public final Object eval(final DecoratedNode context) {
        // Adds two entries to parseArgs's flags collection: "--dump-flow-graph" and
        // "--dump-flow-graphs". Both build the same Pflag from PdumpFlowGraphFlag.factory, so the
        // two spellings are treated the same.
        return Pcons.invoke(new Thunk(new Thunk.Evaluable() {

          // silver:driver:parseArgs
          public final Object eval() {
            return new Ppair(new StringCatter("--dump-flow-graph"), new Thunk(new Thunk.Evaluable() {

              // silver:driver:parseArgs
              public final Object eval() {
                return new Pflag(PdumpFlowGraphFlag.factory);
              }
            }));
          }
        }), new Thunk(new Thunk.Evaluable() {

          // silver:driver:parseArgs
          public final Object eval() {
            return Pcons.invoke(new Thunk(new Thunk.Evaluable() {

              // silver:driver:parseArgs
              public final Object eval() {
                return new Ppair(new StringCatter("--dump-flow-graphs"), new Thunk(new Thunk.Evaluable() {

                  // silver:driver:parseArgs
                  public final Object eval() {
                    return new Pflag(PdumpFlowGraphFlag.factory);
                  }
                }));
              }
            }), ConsCell.nil);
          }
        }));
      }
    });
    // Whichever package contributes to postOps first finds the slot null and creates the CApostOps
    // collection; later contributors find it filled. Without this check the addPiece call below
    // would fail if no collection existed yet.
    if (Pcompilation.synthesizedAttributes[silver.driver.util.Init.silver_driver_util_postOps__ON__silver_driver_util_Compilation] == null) {
      ((Object[]) Pcompilation.synthesizedAttributes)[silver.driver.util.Init.silver_driver_util_postOps__ON__silver_driver_util_Compilation] = new CApostOps(silver.driver.util.Init.silver_driver_util_postOps__ON__silver_driver_util_Compilation);
    }
    ((CollectionAttribute) Pcompilation.synthesizedAttributes[silver.driver.util.Init.silver_driver_util_postOps__ON__silver_driver_util_Compilation]).addPiece(new Lazy() {

      // silver:driver:util:compilation
      public final Object eval(final DecoratedNode context) {
        // The piece reads dumpFlowGraph from the compilation's inherited config. When it is true
        // the piece contributes a one-element list holding a PdumpFlowGraphAction; when it is
        // false it contributes an empty list, which adds no action.
        return ((Boolean) ((DecoratedNode) context.inherited(silver.driver.util.Init.silver_definition_env_config__ON__silver_driver_util_Compilation)).synthesized(silver_definition_flow_driver_dumpFlowGraph__ON__silver_util_cmdargs_CmdArgs)).booleanValue() ? Pcons.invoke(new Thunk(new Thunk.Evaluable() {

          // silver:driver:util:compilation
          public final Object eval() {
            // The action gets the compilation's prodGraph and finalGraphs locals lazily, plus its
            // flow-type map turned into a list.
            return new PdumpFlowGraphAction(context.localAsIsLazy(silver.driver.util.Init.prodGraph__ON__silver_driver_util_compilation), context.localAsIsLazy(silver.driver.util.Init.finalGraphs__ON__silver_driver_util_compilation), new Thunk(new Thunk.Evaluable() {

              // silver:driver:util:compilation
              public final Object eval() {
                return PunList.invoke(new Thunk(new Thunk.Evaluable() {

                  // silver:driver:util:compilation
                  public final Object eval() {
                    // The treemap package's PtoList turns the flowTypes map into a list, which
                    // PunList then reshapes before the action receives it.
                    return silver.util.raw.treemap.PtoList.invoke(context.localAsIsLazy(silver.driver.util.Init.flowTypes__ON__silver_driver_util_compilation));
                  }
                }));
              }
            }));
          }
        }), ConsCell.nil) : ConsCell.nil;
      }
    });
    PunList.localAttributes[recurse__ON__silver_definition_flow_driver_unList] = new Lazy() {

      // silver:definition:flow:driver:unList
      public final Object eval(final DecoratedNode context) {
        // recurse: PunList applied to the tail of child 0, so each call handles one element and
        // hands the rest to this local.
        return PunList.invoke(new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:unList
          public final Object eval() {
            return Ptail.invoke(context.childAsIsLazy(0));
          }
        }));
      }
    };
    PdumpFlowGraphAction.initProductionAttributeDefinitions();
    PgenerateFlowDotGraph.localAttributes[nt__ON__silver_definition_flow_driver_generateFlowDotGraph] = new Lazy() {

      // silver:definition:flow:driver:generateFlowDotGraph
      public final Object eval(final DecoratedNode context) {
        // nt: child 0 is a list of pairs, and the fst of its head, a string, names the nonterminal
        // being drawn.
        return (StringCatter) ((NPair) Phead.invoke(context.childAsIsLazy(0))).decorate(context, (Lazy[]) null).synthesized(core.Init.core_fst__ON__core_Pair);
      }
    };
    PgenerateFlowDotGraph.localAttributes[edges__ON__silver_definition_flow_driver_generateFlowDotGraph] = new Lazy() {

      // silver:definition:flow:driver:generateFlowDotGraph
      public final Object eval(final DecoratedNode context) {
        // edges: from the head pair's snd, which is a list, only its first element is taken and
        // converted to a list of edges by the graph package's PtoList.
        return silver.util.raw.graph.PtoList.invoke(new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:generateFlowDotGraph
          public final Object eval() {
            return Phead.invoke(new Thunk(new Thunk.Evaluable() {

              // silver:definition:flow:driver:generateFlowDotGraph
              public final Object eval() {
                return (ConsCell) ((NPair) Phead.invoke(context.childAsIsLazy(0))).decorate(context, (Lazy[]) null).synthesized(core.Init.core_snd__ON__core_Pair);
              }
            }));
          }
        }));
      }
    };
    PmakeLabelDcls.localAttributes[a__ON__silver_definition_flow_driver_makeLabelDcls] = new Lazy() {

      // silver:definition:flow:driver:makeLabelDcls
      public final Object eval(final DecoratedNode context) {
        // a: the part of child 1 after its last ':'. Example: "pkg:sub:name" has its last colon at
        // index 7, so the start is 8 and the end is the length 12, giving "name".
        return Psubstring.invoke(new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:makeLabelDcls
          public final Object eval() {
            // The + 1 skips the colon itself. If PlastIndexOf reports -1 for no colon, the start
            // becomes 0 and the whole string is kept.
            return PlastIndexOf.invoke(new StringCatter(":"), context.childAsIsLazy(1)).intValue() + 1;
          }
        }), new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:makeLabelDcls
          public final Object eval() {
            return ((StringCatter) context.childAsIs(1)).length();
          }
        }), context.childAsIsLazy(1));
      }
    };
    // dotName gives each vertex its label. lhsSynVertex, lhsInhVertex, localEqVertex and
    // anonEqVertex use child 0 alone. rhsVertex, localVertex and anonVertex join child 0 and child
    // 1 with "/".
    PlhsSynVertex.synthesizedAttributes[silver_definition_flow_driver_dotName__ON__silver_definition_flow_ast_FlowVertex] = new Lazy() {

      // silver:definition:flow:ast:lhsSynVertex
      public final Object eval(final DecoratedNode context) {
        return (StringCatter) context.childAsIs(0);
      }
    };
    PlhsInhVertex.synthesizedAttributes[silver_definition_flow_driver_dotName__ON__silver_definition_flow_ast_FlowVertex] = new Lazy() {

      // silver:definition:flow:ast:lhsInhVertex
      public final Object eval(final DecoratedNode context) {
        return (StringCatter) context.childAsIs(0);
      }
    };
    PrhsVertex.synthesizedAttributes[silver_definition_flow_driver_dotName__ON__silver_definition_flow_ast_FlowVertex] = new Lazy() {

      // silver:definition:flow:ast:rhsVertex
      public final Object eval(final DecoratedNode context) {
        // Example: an rhsVertex with children "e" and "env" is labelled "e/env", which keeps
        // attributes of different children apart in the output.
        return new StringCatter((StringCatter) context.childAsIs(0), new StringCatter(new StringCatter("/"), (StringCatter) context.childAsIs(1)));
      }
    };
    PlocalEqVertex.synthesizedAttributes[silver_definition_flow_driver_dotName__ON__silver_definition_flow_ast_FlowVertex] = new Lazy() {

      // silver:definition:flow:ast:localEqVertex
      public final Object eval(final DecoratedNode context) {
        return (StringCatter) context.childAsIs(0);
      }
    };
    PlocalVertex.synthesizedAttributes[silver_definition_flow_driver_dotName__ON__silver_definition_flow_ast_FlowVertex] = new Lazy() {

      // silver:definition:flow:ast:localVertex
      public final Object eval(final DecoratedNode context) {
        return new StringCatter((StringCatter) context.childAsIs(0), new StringCatter(new StringCatter("/"), (StringCatter) context.childAsIs(1)));
      }
    };
    PanonEqVertex.synthesizedAttributes[silver_definition_flow_driver_dotName__ON__silver_definition_flow_ast_FlowVertex] = new Lazy() {

      // silver:definition:flow:ast:anonEqVertex
      public final Object eval(final DecoratedNode context) {
        return (StringCatter) context.childAsIs(0);
      }
    };
    PanonVertex.synthesizedAttributes[silver_definition_flow_driver_dotName__ON__silver_definition_flow_ast_FlowVertex] = new Lazy() {

      // silver:definition:flow:ast:anonVertex
      public final Object eval(final DecoratedNode context) {
        return new StringCatter((StringCatter) context.childAsIs(0), new StringCatter(new StringCatter("/"), (StringCatter) context.childAsIs(1)));
      }
    };
    // PproductionGraph installs its own equations from its class at this point.
    PproductionGraph.initProductionAttributeDefinitions();
    // updateGraph decorates child 0 with flowTypes from child 2 and prodGraphs from child 1, the
    // same crossed order that stitchEdgesFor uses.
    PupdateGraph.childInheritedAttributes[0][silver_definition_flow_driver_flowTypes__ON__silver_definition_flow_driver_ProductionGraph] = new Lazy() {

      // silver:definition:flow:driver:updateGraph
      public final Object eval(final DecoratedNode context) {
        return context.childAsIs(2);
      }
    };
    PupdateGraph.childInheritedAttributes[0][silver_definition_flow_driver_prodGraphs__ON__silver_definition_flow_driver_ProductionGraph] = new Lazy() {

      // silver:definition:flow:driver:updateGraph
      public final Object eval(final DecoratedNode context) {
        return context.childAsIs(1);
      }
    };
    PupdateGraph.localAttributes[stitchedGraph__ON__silver_definition_flow_driver_updateGraph] = new Lazy() {

      // silver:definition:flow:driver:updateGraph
      public final Object eval(final DecoratedNode context) {
        // stitchedGraph: the stitchedGraph synthesized by the decorated child 0, which is itself a
        // ProductionGraph and is decorated again as a local.
        return (NProductionGraph) context.childDecorated(0).synthesized(silver_definition_flow_driver_stitchedGraph__ON__silver_definition_flow_driver_ProductionGraph);
      }
    };
    // The stitched graph gets only flowTypes (child 2) as an inherited equation; nothing supplies
    // its prodGraphs here. This write relies on the array allocated in setupInheritedAttributes.
    PupdateGraph.localInheritedAttributes[stitchedGraph__ON__silver_definition_flow_driver_updateGraph][silver_definition_flow_driver_flowTypes__ON__silver_definition_flow_driver_ProductionGraph] = new Lazy() {

      // silver:definition:flow:driver:updateGraph
      public final Object eval(final DecoratedNode context) {
        return context.childAsIs(2);
      }
    };
    PconstructProductionGraph.localAttributes[prod__ON__silver_definition_flow_driver_constructProductionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructProductionGraph
      public final Object eval(final DecoratedNode context) {
        // prod: the full name of the production declaration in child 0; it is the key for the
        // forwarding, non-suspect and autocopy lookups below.
        return (StringCatter) context.childDecorated(0).synthesized(silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_DclInfo);
      }
    };
    PconstructProductionGraph.localAttributes[nt__ON__silver_definition_flow_driver_constructProductionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructProductionGraph
      public final Object eval(final DecoratedNode context) {
        // nt: the production's signature gives its output element, then that element's type, then
        // the type's name, so nt is the name of the left-hand-side nonterminal.
        return (StringCatter) ((NType) ((NNamedSignatureElement) ((NNamedSignature) context.childDecorated(0).synthesized(silver.definition.env.Init.silver_definition_env_namedSignature__ON__silver_definition_env_DclInfo)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_type_typerep__ON__silver_definition_env_NamedSignatureElement)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_typeName__ON__silver_definition_type_Type);
      }
    };
    PconstructProductionGraph.localAttributes[attrs__ON__silver_definition_flow_driver_constructProductionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructProductionGraph
      public final Object eval(final DecoratedNode context) {
        // attrs: the attribute declarations that PgetAttrsOn finds for nt in child 3.
        return PgetAttrsOn.invoke(context.localAsIsLazy(nt__ON__silver_definition_flow_driver_constructProductionGraph), context.childAsIsLazy(3));
      }
    };
    PconstructProductionGraph.localAttributes[syns__ON__silver_definition_flow_driver_constructProductionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructProductionGraph
      public final Object eval(final DecoratedNode context) {
        // syns: attrs filtered by PisOccursSynthesized, with child 3 fixed at position 1, then
        // mapped to the attrOccurring name of each declaration.
        return Pmap.invoke(new AttributeSection.Undecorated(silver.definition.env.Init.silver_definition_env_attrOccurring__ON__silver_definition_env_DclInfo, context), new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:constructProductionGraph
          public final Object eval() {
            return Pfilter.invoke(new Thunk(new Thunk.Evaluable() {

              // silver:definition:flow:driver:constructProductionGraph
              public final Object eval() {
                return PisOccursSynthesized.factory.invokePartial(new int[]{1}, new Object[]{context.childAsIsLazy(3)});
              }
            }), context.localAsIsLazy(attrs__ON__silver_definition_flow_driver_constructProductionGraph));
          }
        }));
      }
    };
    PconstructProductionGraph.localAttributes[inhs__ON__silver_definition_flow_driver_constructProductionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructProductionGraph
      public final Object eval(final DecoratedNode context) {
        // inhs: built the same way as syns, with PisOccursInherited as the filter.
        return Pmap.invoke(new AttributeSection.Undecorated(silver.definition.env.Init.silver_definition_env_attrOccurring__ON__silver_definition_env_DclInfo, context), new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:constructProductionGraph
          public final Object eval() {
            return Pfilter.invoke(new Thunk(new Thunk.Evaluable() {

              // silver:definition:flow:driver:constructProductionGraph
              public final Object eval() {
                return PisOccursInherited.factory.invokePartial(new int[]{1}, new Object[]{context.childAsIsLazy(3)});
              }
            }), context.localAsIsLazy(attrs__ON__silver_definition_flow_driver_constructProductionGraph));
          }
        }));
      }
    };
    PconstructProductionGraph.localAttributes[autos__ON__silver_definition_flow_driver_constructProductionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructProductionGraph
      public final Object eval(final DecoratedNode context) {
        // autos: the inherited names that PisAutocopy accepts with child 3; only these get
        // autocopy equations in fixedEdges.
        return Pfilter.invoke(new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:constructProductionGraph
          public final Object eval() {
            return PisAutocopy.factory.invokePartial(new int[]{1}, new Object[]{context.childAsIsLazy(3)});
          }
        }), context.localAsIsLazy(inhs__ON__silver_definition_flow_driver_constructProductionGraph));
      }
    };
    PconstructProductionGraph.localAttributes[nonForwarding__ON__silver_definition_flow_driver_constructProductionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructProductionGraph
      public final Object eval(final DecoratedNode context) {
        // nonForwarding: true when PlookupFwd finds nothing for prod in child 2. It decides three
        // things: whether default or forward equations go into fixedEdges, whether suspectEdges
        // adds forward syn edges, and whether the forward vertex is a flow-type vertex.
        return Pnull.invoke(new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:constructProductionGraph
          public final Object eval() {
            return PlookupFwd.invoke(context.localAsIsLazy(prod__ON__silver_definition_flow_driver_constructProductionGraph), context.childAsIsLazy(2));
          }
        }));
      }
    };
    PconstructProductionGraph.localAttributes[normalEdges__ON__silver_definition_flow_driver_constructProductionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructProductionGraph
      public final Object eval(final DecoratedNode context) {
        // normalEdges: flowEdges of every flow definition in child 1, concatenated.
        return PflatMap.invoke(new AttributeSection.Undecorated(silver.definition.flow.ast.Init.silver_definition_flow_ast_flowEdges__ON__silver_definition_flow_ast_FlowDef, context), context.childAsIsLazy(1));
      }
    };
    PconstructProductionGraph.localAttributes[fixedEdges__ON__silver_definition_flow_driver_constructProductionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructProductionGraph
      public final Object eval(final DecoratedNode context) {
        // fixedEdges: normalEdges, then either the default or the forwarding equations, then the
        // autocopy equations. PcreateFlowGraph builds initialGraph from exactly this list.
        return Pappend.invoke(context.localAsIsLazy(normalEdges__ON__silver_definition_flow_driver_constructProductionGraph), new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:constructProductionGraph
          public final Object eval() {
            return Pappend.invoke(new Thunk(new Thunk.Evaluable() {

              // silver:definition:flow:driver:constructProductionGraph
              public final Object eval() {
                // Without forwarding, PaddDefEqs supplies default edges for syns. With forwarding,
                // the forward syn vertex gets an edge to the forward equation vertex, non-suspect
                // syns get forward syn equations, and every inherited attribute gets a forward
                // inherited equation.
                return ((Boolean) context.localAsIs(nonForwarding__ON__silver_definition_flow_driver_constructProductionGraph)).booleanValue() ? PaddDefEqs.invoke(context.localAsIsLazy(prod__ON__silver_definition_flow_driver_constructProductionGraph), context.localAsIsLazy(nt__ON__silver_definition_flow_driver_constructProductionGraph), context.localAsIsLazy(syns__ON__silver_definition_flow_driver_constructProductionGraph), context.childAsIsLazy(2)) : Pappend.invoke(new Thunk(new Thunk.Evaluable() {

                  // silver:definition:flow:driver:constructProductionGraph
                  public final Object eval() {
                    return Pcons.invoke(new Thunk(new Thunk.Evaluable() {

                      // silver:definition:flow:driver:constructProductionGraph
                      public final Object eval() {
                        // This edge ties the synthesized vertex named "forward" to the forward
                        // equation vertex; the phantom builder adds the same edge first.
                        return new Ppair(new Thunk(new Thunk.Evaluable() {

                          // silver:definition:flow:driver:constructProductionGraph
                          public final Object eval() {
                            return new PlhsSynVertex(new StringCatter("forward"));
                          }
                        }), new Thunk(new Thunk.Evaluable() {

                          // silver:definition:flow:driver:constructProductionGraph
                          public final Object eval() {
                            return PforwardEqVertex.invoke();
                          }
                        }));
                      }
                    }), new Thunk(new Thunk.Evaluable() {

                      // silver:definition:flow:driver:constructProductionGraph
                      public final Object eval() {
                        return PaddFwdSynEqs.invoke(context.localAsIsLazy(prod__ON__silver_definition_flow_driver_constructProductionGraph), new Thunk(new Thunk.Evaluable() {

                          // silver:definition:flow:driver:constructProductionGraph
                          public final Object eval() {
                            // Only the fst half of synsBySuspicion, the syns that pass the
                            // non-suspect test, gets fixed forward edges here; the rest go to
                            // suspectEdges.
                            return (ConsCell) context.localDecorated(synsBySuspicion__ON__silver_definition_flow_driver_constructProductionGraph).synthesized(core.Init.core_fst__ON__core_Pair);
                          }
                        }), context.childAsIsLazy(2));
                      }
                    }));
                  }
                }), new Thunk(new Thunk.Evaluable() {

                  // silver:definition:flow:driver:constructProductionGraph
                  public final Object eval() {
                    return PaddFwdInhEqs.invoke(context.localAsIsLazy(prod__ON__silver_definition_flow_driver_constructProductionGraph), context.localAsIsLazy(inhs__ON__silver_definition_flow_driver_constructProductionGraph), context.childAsIsLazy(2));
                  }
                }));
              }
            }), new Thunk(new Thunk.Evaluable() {

              // silver:definition:flow:driver:constructProductionGraph
              public final Object eval() {
                // Autocopy edges are added in both cases, using the production's input elements so
                // that each child can get its copies.
                return PaddAllAutoCopyEqs.invoke(context.localAsIsLazy(prod__ON__silver_definition_flow_driver_constructProductionGraph), new Thunk(new Thunk.Evaluable() {

                  // silver:definition:flow:driver:constructProductionGraph
                  public final Object eval() {
                    return (ConsCell) ((NNamedSignature) context.childDecorated(0).synthesized(silver.definition.env.Init.silver_definition_env_namedSignature__ON__silver_definition_env_DclInfo)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_inputElements__ON__silver_definition_env_NamedSignature);
                  }
                }), context.localAsIsLazy(autos__ON__silver_definition_flow_driver_constructProductionGraph), context.childAsIsLazy(2), context.childAsIsLazy(3));
              }
            }));
          }
        }));
      }
    };
    PconstructProductionGraph.localAttributes[synsBySuspicion__ON__silver_definition_flow_driver_constructProductionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructProductionGraph
      public final Object eval(final DecoratedNode context) {
        // synsBySuspicion: Ppartition splits syns by membership in PgetNonSuspectAttrsForProd for
        // prod. Example: syns [s1, s2] where only s1 is listed gives fst [s1] for fixed edges and
        // snd [s2] for suspect edges.
        return Ppartition.invoke(new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:constructProductionGraph
          public final Object eval() {
            return silver.util.Pcontains.factory.invokePartial(new int[]{1}, new Object[]{new Thunk(new Thunk.Evaluable() {

              // silver:definition:flow:driver:constructProductionGraph
              public final Object eval() {
                return PgetNonSuspectAttrsForProd.invoke(context.localAsIsLazy(prod__ON__silver_definition_flow_driver_constructProductionGraph), context.childAsIsLazy(2));
              }
            })});
          }
        }), context.localAsIsLazy(syns__ON__silver_definition_flow_driver_constructProductionGraph));
      }
    };
    PconstructProductionGraph.localAttributes[suspectEdges__ON__silver_definition_flow_driver_constructProductionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructProductionGraph
      public final Object eval(final DecoratedNode context) {
        // suspectEdges: suspectFlowEdges of every definition in child 1, plus forward syn
        // equations for the snd half of synsBySuspicion when the production forwards; without
        // forwarding that second part is empty.
        return Pappend.invoke(new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:constructProductionGraph
          public final Object eval() {
            return PflatMap.invoke(new AttributeSection.Undecorated(silver.definition.flow.ast.Init.silver_definition_flow_ast_suspectFlowEdges__ON__silver_definition_flow_ast_FlowDef, context), context.childAsIsLazy(1));
          }
        }), new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:constructProductionGraph
          public final Object eval() {
            return ((Boolean) context.localAsIs(nonForwarding__ON__silver_definition_flow_driver_constructProductionGraph)).booleanValue() ? ConsCell.nil : PaddFwdSynEqs.invoke(context.localAsIsLazy(prod__ON__silver_definition_flow_driver_constructProductionGraph), new Thunk(new Thunk.Evaluable() {

              // silver:definition:flow:driver:constructProductionGraph
              public final Object eval() {
                return (ConsCell) context.localDecorated(synsBySuspicion__ON__silver_definition_flow_driver_constructProductionGraph).synthesized(core.Init.core_snd__ON__core_Pair);
              }
            }), context.childAsIsLazy(2));
          }
        }));
      }
    };
    PconstructProductionGraph.localAttributes[stitchPoints__ON__silver_definition_flow_driver_constructProductionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructProductionGraph
      public final Object eval(final DecoratedNode context) {
        // stitchPoints: points for each child in the signature, then points for locals found among
        // the definitions in child 1 (PlocalStitchPoints also gets nt), then points for pattern
        // variables, checked against child 3.
        return Pappend.invoke(new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:constructProductionGraph
          public final Object eval() {
            return PrhsStitchPoints.invoke(new Thunk(new Thunk.Evaluable() {

              // silver:definition:flow:driver:constructProductionGraph
              public final Object eval() {
                return (ConsCell) ((NNamedSignature) context.childDecorated(0).synthesized(silver.definition.env.Init.silver_definition_env_namedSignature__ON__silver_definition_env_DclInfo)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_inputElements__ON__silver_definition_env_NamedSignature);
              }
            }));
          }
        }), new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:constructProductionGraph
          public final Object eval() {
            return Pappend.invoke(new Thunk(new Thunk.Evaluable() {

              // silver:definition:flow:driver:constructProductionGraph
              public final Object eval() {
                return PlocalStitchPoints.invoke(context.localAsIsLazy(nt__ON__silver_definition_flow_driver_constructProductionGraph), context.childAsIsLazy(1));
              }
            }), new Thunk(new Thunk.Evaluable() {

              // silver:definition:flow:driver:constructProductionGraph
              public final Object eval() {
                return PpatternStitchPoints.invoke(context.childAsIsLazy(3), context.childAsIsLazy(1));
              }
            }));
          }
        }));
      }
    };
    PconstructProductionGraph.localAttributes[flowTypeVertexesOverall__ON__silver_definition_flow_driver_constructProductionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructProductionGraph
      public final Object eval(final DecoratedNode context) {
        // flowTypeVertexesOverall: the forward equation vertex (only when the production forwards)
        // followed by one lhsSynVertex per name in syns.
        return Pappend.invoke(new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:constructProductionGraph
          public final Object eval() {
            return ((Boolean) context.localAsIs(nonForwarding__ON__silver_definition_flow_driver_constructProductionGraph)).booleanValue() ? ConsCell.nil : Pcons.invoke(new Thunk(new Thunk.Evaluable() {

              // silver:definition:flow:driver:constructProductionGraph
              public final Object eval() {
                return PforwardEqVertex.invoke();
              }
            }), ConsCell.nil);
          }
        }), new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:constructProductionGraph
          public final Object eval() {
            return Pmap.invoke(PlhsSynVertex.factory, context.localAsIsLazy(syns__ON__silver_definition_flow_driver_constructProductionGraph));
          }
        }));
      }
    };
    PconstructProductionGraph.localAttributes[flowTypeSpecs__ON__silver_definition_flow_driver_constructProductionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructProductionGraph
      public final Object eval(final DecoratedNode context) {
        // flowTypeSpecs: the synthesized names that already have a specified flow type for nt,
        // according to child 2.
        return PgetSpecifiedSynsForNt.invoke(context.localAsIsLazy(nt__ON__silver_definition_flow_driver_constructProductionGraph), context.childAsIsLazy(2));
      }
    };
    PconstructProductionGraph.localAttributes[flowTypeVertexes__ON__silver_definition_flow_driver_constructProductionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructProductionGraph
      public final Object eval(final DecoratedNode context) {
        // flowTypeVertexes: drops every vertex whose flowTypeName is in flowTypeSpecs, so
        // specified attributes are not inferred. Example: syns [s1, s2] with s1 specified leaves
        // only s2's vertex, plus the forward vertex when forwarding.
        return Pfilter.invoke(new NodeFactory<Boolean>() {

          // silver:definition:flow:driver:ProductionGraph
          public final Boolean invoke(final Object[] params, final Object[] namedParams) {
            final Object x = ((Object) params[0]);
            return !silver.util.Pcontains.invoke(new Thunk(new Thunk.Evaluable() {

              // silver:definition:flow:driver:ProductionGraph
              public final Object eval() {
                // Each vertex is decorated with this production's context to read flowTypeName.
                // Every element, including the PforwardEqVertex result, must therefore be one of
                // the two kinds that define a name, or Perror fires.
                return (StringCatter) ((NFlowVertex) Util.demand(x)).decorate(context, (Lazy[]) null).synthesized(silver_definition_flow_driver_flowTypeName__ON__silver_definition_flow_ast_FlowVertex);
              }
            }), context.localAsIsLazy(flowTypeSpecs__ON__silver_definition_flow_driver_constructProductionGraph));
          }

          // silver:definition:flow:driver:ProductionGraph
          public final FunctionTypeRep getType() {
            return new FunctionTypeRep(new BaseTypeRep("Boolean"), new TypeRep[]{new BaseTypeRep("silver:definition:flow:ast:FlowVertex", new TypeRep[0])}, new String[]{}, new TypeRep[]{});
          }

          // silver:definition:flow:driver:ProductionGraph
          public final String toString() {
            return "lambda at silver:definition:flow:driver:ProductionGraph.sv:212:11";
          }
        }, context.localAsIsLazy(flowTypeVertexesOverall__ON__silver_definition_flow_driver_constructProductionGraph));
      }
    };
    PconstructProductionGraph.localAttributes[initialGraph__ON__silver_definition_flow_driver_constructProductionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructProductionGraph
      public final Object eval(final DecoratedNode context) {
        // initialGraph is built from fixedEdges only; suspect edges are kept apart in their own
        // local.
        return PcreateFlowGraph.invoke(context.localAsIsLazy(fixedEdges__ON__silver_definition_flow_driver_constructProductionGraph));
      }
    };
    PconstructFunctionGraph.localAttributes[prod__ON__silver_definition_flow_driver_constructFunctionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructFunctionGraph
      public final Object eval(final DecoratedNode context) {
        // For a function, child 0 is a NamedSignature rather than a declaration, so prod is that
        // signature's full name.
        return (StringCatter) context.childDecorated(0).synthesized(silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_NamedSignature);
      }
    };
    PconstructFunctionGraph.localAttributes[nt__ON__silver_definition_flow_driver_constructFunctionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructFunctionGraph
      public final Object eval(final DecoratedNode context) {
        // Functions have no left-hand nonterminal, so nt is the fixed marker "::nolhs"; the
        // anonymous builder uses the same marker.
        return new StringCatter("::nolhs");
      }
    };
    PconstructFunctionGraph.localAttributes[defs__ON__silver_definition_flow_driver_constructFunctionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructFunctionGraph
      public final Object eval(final DecoratedNode context) {
        // defs: the flow definitions that PgetGraphContribsFor finds for prod in child 1; every
        // edge and stitch point of the function comes from this list.
        return PgetGraphContribsFor.invoke(context.localAsIsLazy(prod__ON__silver_definition_flow_driver_constructFunctionGraph), context.childAsIsLazy(1));
      }
    };
    PconstructFunctionGraph.localAttributes[normalEdges__ON__silver_definition_flow_driver_constructFunctionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructFunctionGraph
      public final Object eval(final DecoratedNode context) {
        // normalEdges and suspectEdges take the flowEdges and suspectFlowEdges of defs; unlike in
        // productions, nothing is added to them.
        return PflatMap.invoke(new AttributeSection.Undecorated(silver.definition.flow.ast.Init.silver_definition_flow_ast_flowEdges__ON__silver_definition_flow_ast_FlowDef, context), context.localAsIsLazy(defs__ON__silver_definition_flow_driver_constructFunctionGraph));
      }
    };
    PconstructFunctionGraph.localAttributes[suspectEdges__ON__silver_definition_flow_driver_constructFunctionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructFunctionGraph
      public final Object eval(final DecoratedNode context) {
        return PflatMap.invoke(new AttributeSection.Undecorated(silver.definition.flow.ast.Init.silver_definition_flow_ast_suspectFlowEdges__ON__silver_definition_flow_ast_FlowDef, context), context.localAsIsLazy(defs__ON__silver_definition_flow_driver_constructFunctionGraph));
      }
    };
    PconstructFunctionGraph.localAttributes[initialGraph__ON__silver_definition_flow_driver_constructFunctionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructFunctionGraph
      public final Object eval(final DecoratedNode context) {
        return PcreateFlowGraph.invoke(context.localAsIsLazy(normalEdges__ON__silver_definition_flow_driver_constructFunctionGraph));
      }
    };
    PconstructFunctionGraph.localAttributes[stitchPoints__ON__silver_definition_flow_driver_constructFunctionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructFunctionGraph
      public final Object eval(final DecoratedNode context) {
        // stitchPoints: one set for the signature's input elements, then local and pattern points
        // from defs, with child 2 used for patterns.
        return Pappend.invoke(new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:constructFunctionGraph
          public final Object eval() {
            return PrhsStitchPoints.invoke(context.childDecoratedSynthesizedLazy(0, silver.definition.env.Init.silver_definition_env_inputElements__ON__silver_definition_env_NamedSignature));
          }
        }), new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:constructFunctionGraph
          public final Object eval() {
            return Pappend.invoke(new Thunk(new Thunk.Evaluable() {

              // silver:definition:flow:driver:constructFunctionGraph
              public final Object eval() {
                return PlocalStitchPoints.invoke(new Thunk(new Thunk.Evaluable() {

                  // silver:definition:flow:driver:constructFunctionGraph
                  public final Object eval() {
                    // The nt given to PlocalStitchPoints is a thunk that calls Perror, so the
                    // error fires only if that function forces its nonterminal argument, that is,
                    // only for a definition that needs the forwarding nonterminal.
                    return (StringCatter) Perror.invoke(new StringCatter("functions shouldn\'t have a forwarding equation?"));
                  }
                }), context.localAsIsLazy(defs__ON__silver_definition_flow_driver_constructFunctionGraph));
              }
            }), new Thunk(new Thunk.Evaluable() {

              // silver:definition:flow:driver:constructFunctionGraph
              public final Object eval() {
                return PpatternStitchPoints.invoke(context.childAsIsLazy(2), context.localAsIsLazy(defs__ON__silver_definition_flow_driver_constructFunctionGraph));
              }
            }));
          }
        }));
      }
    };
    PconstructFunctionGraph.localAttributes[flowTypeVertexes__ON__silver_definition_flow_driver_constructFunctionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructFunctionGraph
      public final Object eval(final DecoratedNode context) {
        // Functions get no flow-type vertices, so solving adds no edges to a flow type for them.
        return ConsCell.nil;
      }
    };
    PconstructFunctionGraph.localAttributes[g__ON__silver_definition_flow_driver_constructFunctionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructFunctionGraph
      public final Object eval(final DecoratedNode context) {
        // g wraps the function's locals in a new PproductionGraph, decorates it without inherited
        // equations and returns its transitiveClosure; that closure must not depend on flowTypes
        // or prodGraphs.
        return (NProductionGraph) ((NProductionGraph) new PproductionGraph(context.localAsIsLazy(prod__ON__silver_definition_flow_driver_constructFunctionGraph), context.localAsIsLazy(nt__ON__silver_definition_flow_driver_constructFunctionGraph), context.localAsIsLazy(flowTypeVertexes__ON__silver_definition_flow_driver_constructFunctionGraph), context.localAsIsLazy(initialGraph__ON__silver_definition_flow_driver_constructFunctionGraph), context.localAsIsLazy(suspectEdges__ON__silver_definition_flow_driver_constructFunctionGraph), context.localAsIsLazy(stitchPoints__ON__silver_definition_flow_driver_constructFunctionGraph))).decorate(context, (Lazy[]) null).synthesized(silver_definition_flow_driver_transitiveClosure__ON__silver_definition_flow_driver_ProductionGraph);
      }
    };
    PconstructAnonymousGraph.localAttributes[prod__ON__silver_definition_flow_driver_constructAnonymousGraph] = new Lazy() {

      // silver:definition:flow:driver:constructAnonymousGraph
      public final Object eval(final DecoratedNode context) {
        // Anonymous graphs have no production, so prod is the fixed name "_NULL_" and nt is
        // "::nolhs".
        return new StringCatter("_NULL_");
      }
    };
    PconstructAnonymousGraph.localAttributes[nt__ON__silver_definition_flow_driver_constructAnonymousGraph] = new Lazy() {

      // silver:definition:flow:driver:constructAnonymousGraph
      public final Object eval(final DecoratedNode context) {
        return new StringCatter("::nolhs");
      }
    };
    PconstructAnonymousGraph.localAttributes[normalEdges__ON__silver_definition_flow_driver_constructAnonymousGraph] = new Lazy() {

      // silver:definition:flow:driver:constructAnonymousGraph
      public final Object eval(final DecoratedNode context) {
        // Child 0 holds the flow definitions directly; there is no lookup by name as in the
        // function builder.
        return PflatMap.invoke(new AttributeSection.Undecorated(silver.definition.flow.ast.Init.silver_definition_flow_ast_flowEdges__ON__silver_definition_flow_ast_FlowDef, context), context.childAsIsLazy(0));
      }
    };
    PconstructAnonymousGraph.localAttributes[suspectEdges__ON__silver_definition_flow_driver_constructAnonymousGraph] = new Lazy() {

      // silver:definition:flow:driver:constructAnonymousGraph
      public final Object eval(final DecoratedNode context) {
        // Anonymous graphs carry no suspect edges, and initialGraph is built from normalEdges
        // alone.
        return ConsCell.nil;
      }
    };
    PconstructAnonymousGraph.localAttributes[initialGraph__ON__silver_definition_flow_driver_constructAnonymousGraph] = new Lazy() {

      // silver:definition:flow:driver:constructAnonymousGraph
      public final Object eval(final DecoratedNode context) {
        return PcreateFlowGraph.invoke(context.localAsIsLazy(normalEdges__ON__silver_definition_flow_driver_constructAnonymousGraph));
      }
    };
    PconstructAnonymousGraph.localAttributes[stitchPoints__ON__silver_definition_flow_driver_constructAnonymousGraph] = new Lazy() {

      // silver:definition:flow:driver:constructAnonymousGraph
      public final Object eval(final DecoratedNode context) {
        // Local stitch points come from child 0, pattern points from child 1 checked against child
        // 0; there are no child points, since there is no signature.
        return Pappend.invoke(new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:constructAnonymousGraph
          public final Object eval() {
            return PlocalStitchPoints.invoke(new Thunk(new Thunk.Evaluable() {

              // silver:definition:flow:driver:constructAnonymousGraph
              public final Object eval() {
                return (StringCatter) Perror.invoke(new StringCatter("global expressions shouldn\'t have a forwarding equation?"));
              }
            }), context.childAsIsLazy(0));
          }
        }), new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:constructAnonymousGraph
          public final Object eval() {
            return PpatternStitchPoints.invoke(context.childAsIsLazy(1), context.childAsIsLazy(0));
          }
        }));
      }
    };
    PconstructAnonymousGraph.localAttributes[flowTypeVertexes__ON__silver_definition_flow_driver_constructAnonymousGraph] = new Lazy() {

      // silver:definition:flow:driver:constructAnonymousGraph
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    // Built like the function graph's g: decorated without inherited equations, and only
    // transitiveClosure is read.
    PconstructAnonymousGraph.localAttributes[g__ON__silver_definition_flow_driver_constructAnonymousGraph] = new Lazy() {

      // silver:definition:flow:driver:constructAnonymousGraph
      public final Object eval(final DecoratedNode context) {
        return (NProductionGraph) ((NProductionGraph) new PproductionGraph(context.localAsIsLazy(prod__ON__silver_definition_flow_driver_constructAnonymousGraph), context.localAsIsLazy(nt__ON__silver_definition_flow_driver_constructAnonymousGraph), context.localAsIsLazy(flowTypeVertexes__ON__silver_definition_flow_driver_constructAnonymousGraph), context.localAsIsLazy(initialGraph__ON__silver_definition_flow_driver_constructAnonymousGraph), context.localAsIsLazy(suspectEdges__ON__silver_definition_flow_driver_constructAnonymousGraph), context.localAsIsLazy(stitchPoints__ON__silver_definition_flow_driver_constructAnonymousGraph))).decorate(context, (Lazy[]) null).synthesized(silver_definition_flow_driver_transitiveClosure__ON__silver_definition_flow_driver_ProductionGraph);
      }
    };
    PconstructDefaultProductionGraph.localAttributes[prod__ON__silver_definition_flow_driver_constructDefaultProductionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructDefaultProductionGraph
      public final Object eval(final DecoratedNode context) {
        // A default production is described by the NamedSignature in child 0; prod is its full
        // name.
        return (StringCatter) context.childDecorated(0).synthesized(silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_NamedSignature);
      }
    };
    PconstructDefaultProductionGraph.localAttributes[nt__ON__silver_definition_flow_driver_constructDefaultProductionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructDefaultProductionGraph
      public final Object eval(final DecoratedNode context) {
        // nt: the type name of the signature's output element, obtained like nt in
        // constructProductionGraph but starting one step further down, since child 0 is the
        // signature itself.
        return (StringCatter) ((NType) ((NNamedSignatureElement) context.childDecorated(0).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_type_typerep__ON__silver_definition_env_NamedSignatureElement)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_typeName__ON__silver_definition_type_Type);
      }
    };
    PconstructDefaultProductionGraph.localAttributes[normalEdges__ON__silver_definition_flow_driver_constructDefaultProductionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructDefaultProductionGraph
      public final Object eval(final DecoratedNode context) {
        return PflatMap.invoke(new AttributeSection.Undecorated(silver.definition.flow.ast.Init.silver_definition_flow_ast_flowEdges__ON__silver_definition_flow_ast_FlowDef, context), context.childAsIsLazy(1));
      }
    };
    PconstructDefaultProductionGraph.localAttributes[suspectEdges__ON__silver_definition_flow_driver_constructDefaultProductionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructDefaultProductionGraph
      public final Object eval(final DecoratedNode context) {
        // Default productions carry no suspect edges and no flow-type vertices; their initialGraph
        // comes from normalEdges alone.
        return ConsCell.nil;
      }
    };
    PconstructDefaultProductionGraph.localAttributes[initialGraph__ON__silver_definition_flow_driver_constructDefaultProductionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructDefaultProductionGraph
      public final Object eval(final DecoratedNode context) {
        return PcreateFlowGraph.invoke(context.localAsIsLazy(normalEdges__ON__silver_definition_flow_driver_constructDefaultProductionGraph));
      }
    };
    PconstructDefaultProductionGraph.localAttributes[stitchPoints__ON__silver_definition_flow_driver_constructDefaultProductionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructDefaultProductionGraph
      public final Object eval(final DecoratedNode context) {
        // stitchPoints: a nonterminal stitch point for nt on the lhs vertex type comes first, then
        // local points from child 1 and pattern points from child 2.
        return Pappend.invoke(new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:constructDefaultProductionGraph
          public final Object eval() {
            return Pcons.invoke(new Thunk(new Thunk.Evaluable() {

              // silver:definition:flow:driver:constructDefaultProductionGraph
              public final Object eval() {
                return new PnonterminalStitchPoint(context.localAsIsLazy(nt__ON__silver_definition_flow_driver_constructDefaultProductionGraph), silver.definition.flow.ast.Init.lhsVertexType);
              }
            }), ConsCell.nil);
          }
        }), new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:constructDefaultProductionGraph
          public final Object eval() {
            return Pappend.invoke(new Thunk(new Thunk.Evaluable() {

              // silver:definition:flow:driver:constructDefaultProductionGraph
              public final Object eval() {
                return PlocalStitchPoints.invoke(new Thunk(new Thunk.Evaluable() {

                  // silver:definition:flow:driver:constructDefaultProductionGraph
                  public final Object eval() {
                    return (StringCatter) Perror.invoke(new StringCatter("default production shouldn\'t have a forwarding equation?"));
                  }
                }), context.childAsIsLazy(1));
              }
            }), new Thunk(new Thunk.Evaluable() {

              // silver:definition:flow:driver:constructDefaultProductionGraph
              public final Object eval() {
                return PpatternStitchPoints.invoke(context.childAsIsLazy(2), context.childAsIsLazy(1));
              }
            }));
          }
        }));
      }
    };
    PconstructDefaultProductionGraph.localAttributes[flowTypeVertexes__ON__silver_definition_flow_driver_constructDefaultProductionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructDefaultProductionGraph
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    PconstructDefaultProductionGraph.localAttributes[g__ON__silver_definition_flow_driver_constructDefaultProductionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructDefaultProductionGraph
      public final Object eval(final DecoratedNode context) {
        // g is built and closed the same way as in the function and anonymous builders.
        return (NProductionGraph) ((NProductionGraph) new PproductionGraph(context.localAsIsLazy(prod__ON__silver_definition_flow_driver_constructDefaultProductionGraph), context.localAsIsLazy(nt__ON__silver_definition_flow_driver_constructDefaultProductionGraph), context.localAsIsLazy(flowTypeVertexes__ON__silver_definition_flow_driver_constructDefaultProductionGraph), context.localAsIsLazy(initialGraph__ON__silver_definition_flow_driver_constructDefaultProductionGraph), context.localAsIsLazy(suspectEdges__ON__silver_definition_flow_driver_constructDefaultProductionGraph), context.localAsIsLazy(stitchPoints__ON__silver_definition_flow_driver_constructDefaultProductionGraph))).decorate(context, (Lazy[]) null).synthesized(silver_definition_flow_driver_transitiveClosure__ON__silver_definition_flow_driver_ProductionGraph);
      }
    };
    PconstructPhantomProductionGraph.localAttributes[attrs__ON__silver_definition_flow_driver_constructPhantomProductionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructPhantomProductionGraph
      public final Object eval(final DecoratedNode context) {
        // attrs: attributes on the nonterminal named by child 0, looked up in child 2.
        return PgetAttrsOn.invoke(context.childAsIsLazy(0), context.childAsIsLazy(2));
      }
    };
    PconstructPhantomProductionGraph.localAttributes[syns__ON__silver_definition_flow_driver_constructPhantomProductionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructPhantomProductionGraph
      public final Object eval(final DecoratedNode context) {
        // syns: the synthesized names among attrs, found with the same filter and map as in
        // constructProductionGraph.
        return Pmap.invoke(new AttributeSection.Undecorated(silver.definition.env.Init.silver_definition_env_attrOccurring__ON__silver_definition_env_DclInfo, context), new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:constructPhantomProductionGraph
          public final Object eval() {
            return Pfilter.invoke(new Thunk(new Thunk.Evaluable() {

              // silver:definition:flow:driver:constructPhantomProductionGraph
              public final Object eval() {
                return PisOccursSynthesized.factory.invokePartial(new int[]{1}, new Object[]{context.childAsIsLazy(2)});
              }
            }), context.localAsIsLazy(attrs__ON__silver_definition_flow_driver_constructPhantomProductionGraph));
          }
        }));
      }
    };
    PconstructPhantomProductionGraph.localAttributes[extSyns__ON__silver_definition_flow_driver_constructPhantomProductionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructPhantomProductionGraph
      public final Object eval(final DecoratedNode context) {
        // extSyns: syns minus those PgetHostSynsFor reports for child 0 and child 1. Example: syns
        // [h, e] with host syns [h] gives [e].
        return Prem.invoke(context.localAsIsLazy(syns__ON__silver_definition_flow_driver_constructPhantomProductionGraph), new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:constructPhantomProductionGraph
          public final Object eval() {
            return PgetHostSynsFor.invoke(context.childAsIsLazy(0), context.childAsIsLazy(1));
          }
        }));
      }
    };
    PconstructPhantomProductionGraph.localAttributes[phantomEdges__ON__silver_definition_flow_driver_constructPhantomProductionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructPhantomProductionGraph
      public final Object eval(final DecoratedNode context) {
        // phantomEdges: the forward syn edge to the forward equation vertex first, then
        // PgetPhantomEdge for each name in extSyns; continuing the example, [e] adds one edge.
        return Pcons.invoke(new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:constructPhantomProductionGraph
          public final Object eval() {
            return new Ppair(new Thunk(new Thunk.Evaluable() {

              // silver:definition:flow:driver:constructPhantomProductionGraph
              public final Object eval() {
                return new PlhsSynVertex(new StringCatter("forward"));
              }
            }), new Thunk(new Thunk.Evaluable() {

              // silver:definition:flow:driver:constructPhantomProductionGraph
              public final Object eval() {
                return PforwardEqVertex.invoke();
              }
            }));
          }
        }), new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:constructPhantomProductionGraph
          public final Object eval() {
            return Pmap.invoke(PgetPhantomEdge.factory, context.localAsIsLazy(extSyns__ON__silver_definition_flow_driver_constructPhantomProductionGraph));
          }
        }));
      }
    };
    PconstructPhantomProductionGraph.localAttributes[stitchPoints__ON__silver_definition_flow_driver_constructPhantomProductionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructPhantomProductionGraph
      public final Object eval(final DecoratedNode context) {
        return Pcons.invoke(new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:constructPhantomProductionGraph
          public final Object eval() {
            // The only stitch point is on the nonterminal in child 0 at the lhs vertex type.
            return new PnonterminalStitchPoint(context.childAsIsLazy(0), silver.definition.flow.ast.Init.lhsVertexType);
          }
        }), ConsCell.nil);
      }
    };
    PconstructPhantomProductionGraph.localAttributes[flowTypeVertexes__ON__silver_definition_flow_driver_constructPhantomProductionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructPhantomProductionGraph
      public final Object eval(final DecoratedNode context) {
        // flowTypeVertexes: the forward equation vertex followed by an lhsSynVertex for every name
        // in syns. Unlike constructProductionGraph, this list is not filtered by specified flow
        // types.
        return Pappend.invoke(new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:constructPhantomProductionGraph
          public final Object eval() {
            return Pcons.invoke(new Thunk(new Thunk.Evaluable() {

              // silver:definition:flow:driver:constructPhantomProductionGraph
              public final Object eval() {
                return PforwardEqVertex.invoke();
              }
            }), ConsCell.nil);
          }
        }), new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:constructPhantomProductionGraph
          public final Object eval() {
            return Pmap.invoke(PlhsSynVertex.factory, context.localAsIsLazy(syns__ON__silver_definition_flow_driver_constructPhantomProductionGraph));
          }
        }));
      }
    };
    PconstructPhantomProductionGraph.localAttributes[initialGraph__ON__silver_definition_flow_driver_constructPhantomProductionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructPhantomProductionGraph
      public final Object eval(final DecoratedNode context) {
        // initialGraph comes from phantomEdges alone, and suspectEdges is empty.
        return PcreateFlowGraph.invoke(context.localAsIsLazy(phantomEdges__ON__silver_definition_flow_driver_constructPhantomProductionGraph));
      }
    };
    PconstructPhantomProductionGraph.localAttributes[suspectEdges__ON__silver_definition_flow_driver_constructPhantomProductionGraph] = new Lazy() {

      // silver:definition:flow:driver:constructPhantomProductionGraph
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    PfindAdmissibleEdges.localAttributes[currentDeps__ON__silver_definition_flow_driver_findAdmissibleEdges] = new Lazy() {

      // silver:definition:flow:driver:findAdmissibleEdges
      public final Object eval(final DecoratedNode context) {
        // currentDeps: the edges that the flow-type graph in child 2 already has from the
        // flowTypeName of the candidate edge's source. The source, fst of child 0, must therefore
        // be an lhsSynVertex or localEqVertex.
        return PedgesFrom.invoke(new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:findAdmissibleEdges
          public final Object eval() {
            return (StringCatter) ((NFlowVertex) context.childDecorated(0).synthesized(core.Init.core_fst__ON__core_Pair)).decorate(context, (Lazy[]) null).synthesized(silver_definition_flow_driver_flowTypeName__ON__silver_definition_flow_ast_FlowVertex);
          }
        }), context.childAsIsLazy(2));
      }
    };
    PfindAdmissibleEdges.localAttributes[targetNotSource__ON__silver_definition_flow_driver_findAdmissibleEdges] = new Lazy() {

      // silver:definition:flow:driver:findAdmissibleEdges
      public final Object eval(final DecoratedNode context) {
        // targetNotSource: in the graph of child 1, whatever the target (snd) reaches minus
        // whatever the source (fst) already reaches. Example: the source reaches {x} and the
        // target reaches {x, y}, giving {y}.
        return Pdifference.invoke(new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:findAdmissibleEdges
          public final Object eval() {
            return PedgesFrom.invoke(context.childDecoratedSynthesizedLazy(0, core.Init.core_snd__ON__core_Pair), context.childAsIsLazy(1));
          }
        }), new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:findAdmissibleEdges
          public final Object eval() {
            return PedgesFrom.invoke(context.childDecoratedSynthesizedLazy(0, core.Init.core_fst__ON__core_Pair), context.childAsIsLazy(1));
          }
        }));
      }
    };
    PfindAdmissibleEdges.localAttributes[validDeps__ON__silver_definition_flow_driver_findAdmissibleEdges] = new Lazy() {

      // silver:definition:flow:driver:findAdmissibleEdges
      public final Object eval(final DecoratedNode context) {
        // validDeps: the list form of targetNotSource, keeping only the entries that PisLhsInhSet
        // accepts when its position 1 is fixed to currentDeps.
        return Pfilter.invoke(new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:findAdmissibleEdges
          public final Object eval() {
            return PisLhsInhSet.factory.invokePartial(new int[]{1}, new Object[]{context.localAsIsLazy(currentDeps__ON__silver_definition_flow_driver_findAdmissibleEdges)});
          }
        }), new Thunk(new Thunk.Evaluable() {

          // silver:definition:flow:driver:findAdmissibleEdges
          public final Object eval() {
            return PtoList.invoke(context.localAsIsLazy(targetNotSource__ON__silver_definition_flow_driver_findAdmissibleEdges));
          }
        }));
      }
    };
  }
  // Each eval in this class has its own parameter named context, which hides this field inside
  // those bodies.
  static final DecoratedNode context = TopNode.singleton;
  // Every counter starts at 0 and goes up once for each index declared below for its owner. After
  // class initialization each counter therefore equals the number of slots its owner has in this
  // class, and counters with no index below stay at 0.
  public static int count_local__ON__silver_definition_flow_driver_findFlowType = 0, count_local__ON__silver_definition_flow_driver_findProductionGraph = 0, count_local__ON__silver_definition_flow_driver_expandGraph = 0, count_local__ON__silver_definition_flow_driver_onlyLhsInh = 0, count_local__ON__silver_definition_flow_driver_expandSuspectEdges = 0, count_local__ON__silver_definition_flow_driver_inhDepsForSyn = 0, count_local__ON__silver_definition_flow_driver_isLhsInhSet = 0, count_local__ON__silver_definition_flow_driver_createFlowGraph = 0, count_local__ON__silver_definition_flow_driver_extendFlowGraph = 0, count_local__ON__silver_definition_flow_driver_transitiveClose = 0, count_local__ON__silver_definition_flow_driver_repairClosure = 0, count_inh__ON__StitchPoint = 0, count_syn__ON__StitchPoint = 0, count_local__ON__silver_definition_flow_driver_nonterminalStitchPoint = 0, count_local__ON__silver_definition_flow_driver_projectionStitchPoint = 0, count_local__ON__silver_definition_flow_driver_projectAttribute = 0, count_local__ON__silver_definition_flow_driver_stitchEdgesFor = 0, count_local__ON__silver_definition_flow_driver_edgeIsNew = 0, count_local__ON__silver_definition_flow_driver_flowTypeEdge = 0, count_local__ON__silver_definition_flow_driver_computeInitialFlowTypes = 0, count_local__ON__silver_definition_flow_driver_initialFlowType = 0, count_local__ON__silver_definition_flow_driver_ntListLte = 0, count_local__ON__silver_definition_flow_driver_ntListEq = 0, count_local__ON__silver_definition_flow_driver_ntListCoalesce = 0, count_local__ON__silver_definition_flow_driver_toFlatEdges = 0, count_local__ON__silver_definition_flow_driver_fullySolveFlowTypes = 0, count_local__ON__silver_definition_flow_driver_solveFlowTypes = 0, count_local__ON__silver_definition_flow_driver_findBrandNewEdges = 0, count_local__ON__silver_definition_flow_driver_expandVertexFilterTo = 0, count_local__ON__silver_definition_flow_driver_filterLhsInh = 0, count_local__ON__silver_definition_flow_driver_collectInhs = 0, count_local__ON__silver_definition_flow_driver_flowVertexEq = 0, count_local__ON__silver_definition_flow_driver_dumpFlowGraphFlag = 0, count_local__ON__silver_definition_flow_driver_unList = 0, count_local__ON__silver_definition_flow_driver_dumpFlowGraphAction = 0, count_local__ON__silver_definition_flow_driver_generateFlowDotGraph = 0, count_local__ON__silver_definition_flow_driver_expandLabels = 0, count_local__ON__silver_definition_flow_driver_makeLabelDcls = 0, count_local__ON__silver_definition_flow_driver_makeNtFlow = 0, count_local__ON__silver_definition_flow_driver_generateDotGraph = 0, count_local__ON__silver_definition_flow_driver_makeDotArrow = 0, count_inh__ON__ProductionGraph = 0, count_syn__ON__ProductionGraph = 0, count_local__ON__silver_definition_flow_driver_productionGraph = 0, count_local__ON__silver_definition_flow_driver_updateGraph = 0, count_local__ON__silver_definition_flow_driver_computeAllProductionGraphs = 0, count_local__ON__silver_definition_flow_driver_constructProductionGraph = 0, count_local__ON__silver_definition_flow_driver_constructFunctionGraph = 0, count_local__ON__silver_definition_flow_driver_constructAnonymousGraph = 0, count_local__ON__silver_definition_flow_driver_constructDefaultProductionGraph = 0, count_local__ON__silver_definition_flow_driver_constructPhantomProductionGraph = 0, count_local__ON__silver_definition_flow_driver_getPhantomEdge = 0, count_local__ON__silver_definition_flow_driver_addFwdSynEqs = 0, count_local__ON__silver_definition_flow_driver_addFwdInhEqs = 0, count_local__ON__silver_definition_flow_driver_addDefEqs = 0, count_local__ON__silver_definition_flow_driver_addAllAutoCopyEqs = 0, count_local__ON__silver_definition_flow_driver_addAutocopyEqs = 0, count_local__ON__silver_definition_flow_driver_localStitchPoints = 0, count_local__ON__silver_definition_flow_driver_rhsStitchPoints = 0, count_local__ON__silver_definition_flow_driver_patternStitchPoints = 0, count_local__ON__silver_definition_flow_driver_patVarStitchPoints = 0, count_local__ON__silver_definition_flow_driver_getInhsForNtForPatternVars = 0, count_local__ON__silver_definition_flow_driver_prodGraphToEnv = 0, count_local__ON__silver_definition_flow_driver_isOccursInherited = 0, count_local__ON__silver_definition_flow_driver_findAdmissibleEdges = 0;
  public static final int lookup__ON__silver_definition_flow_driver_findFlowType = count_local__ON__silver_definition_flow_driver_findFlowType++;
  public static final int lookup__ON__silver_definition_flow_driver_findProductionGraph = count_local__ON__silver_definition_flow_driver_findProductionGraph++;
  public static final int initial__ON__silver_definition_flow_driver_expandGraph = count_local__ON__silver_definition_flow_driver_expandGraph++;
  // The post-increments hand out numbers in declaration order: thisvertex gets 0, result 1 and
  // filtered 2, which leaves the expandSuspectEdges counter at 3.
  public static final int thisvertex__ON__silver_definition_flow_driver_expandSuspectEdges = count_local__ON__silver_definition_flow_driver_expandSuspectEdges++, result__ON__silver_definition_flow_driver_expandSuspectEdges = count_local__ON__silver_definition_flow_driver_expandSuspectEdges++, filtered__ON__silver_definition_flow_driver_expandSuspectEdges = count_local__ON__silver_definition_flow_driver_expandSuspectEdges++;
  // Inherited and synthesized attributes are counted apart, so prodGraphs and flowTypes take
  // inherited slots 0 and 1, while stitchEdges takes synthesized slot 0.
  public static final int silver_definition_flow_driver_prodGraphs__ON__silver_definition_flow_driver_StitchPoint = count_inh__ON__StitchPoint++, silver_definition_flow_driver_flowTypes__ON__silver_definition_flow_driver_StitchPoint = count_inh__ON__StitchPoint++, silver_definition_flow_driver_stitchEdges__ON__silver_definition_flow_driver_StitchPoint = count_syn__ON__StitchPoint++;
  public static final int specs__ON__silver_definition_flow_driver_computeInitialFlowTypes = count_local__ON__silver_definition_flow_driver_computeInitialFlowTypes++;
  public static final int prodEnv__ON__silver_definition_flow_driver_fullySolveFlowTypes = count_local__ON__silver_definition_flow_driver_fullySolveFlowTypes++, iter__ON__silver_definition_flow_driver_fullySolveFlowTypes = count_local__ON__silver_definition_flow_driver_fullySolveFlowTypes++;
  // solveFlowTypes numbers its locals updatedGraph 0, currentFlowType 1, synExpansion 2,
  // brandNewEdges 3, newFlowType 4 and recurse 5, which leaves its counter at 6.
  public static final int updatedGraph__ON__silver_definition_flow_driver_solveFlowTypes = count_local__ON__silver_definition_flow_driver_solveFlowTypes++, currentFlowType__ON__silver_definition_flow_driver_solveFlowTypes = count_local__ON__silver_definition_flow_driver_solveFlowTypes++, synExpansion__ON__silver_definition_flow_driver_solveFlowTypes = count_local__ON__silver_definition_flow_driver_solveFlowTypes++, brandNewEdges__ON__silver_definition_flow_driver_solveFlowTypes = count_local__ON__silver_definition_flow_driver_solveFlowTypes++, newFlowType__ON__silver_definition_flow_driver_solveFlowTypes = count_local__ON__silver_definition_flow_driver_solveFlowTypes++, recurse__ON__silver_definition_flow_driver_solveFlowTypes = count_local__ON__silver_definition_flow_driver_solveFlowTypes++;
  public static final int syn__ON__silver_definition_flow_driver_findBrandNewEdges = count_local__ON__silver_definition_flow_driver_findBrandNewEdges++, inhs__ON__silver_definition_flow_driver_findBrandNewEdges = count_local__ON__silver_definition_flow_driver_findBrandNewEdges++, newinhs__ON__silver_definition_flow_driver_findBrandNewEdges = count_local__ON__silver_definition_flow_driver_findBrandNewEdges++, newEdges__ON__silver_definition_flow_driver_findBrandNewEdges = count_local__ON__silver_definition_flow_driver_findBrandNewEdges++;
  // This index comes from the ast package's FlowVertex counter, so its value depends on how many
  // synthesized attributes that counter has handed out when this field is initialized.
  public static final int silver_definition_flow_driver_flowTypeName__ON__silver_definition_flow_ast_FlowVertex = silver.definition.flow.ast.Init.count_syn__ON__FlowVertex++;
  public static final int silver_definition_flow_driver_dumpFlowGraph__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
  public static final int recurse__ON__silver_definition_flow_driver_unList = count_local__ON__silver_definition_flow_driver_unList++;
  public static final int nt__ON__silver_definition_flow_driver_generateFlowDotGraph = count_local__ON__silver_definition_flow_driver_generateFlowDotGraph++, edges__ON__silver_definition_flow_driver_generateFlowDotGraph = count_local__ON__silver_definition_flow_driver_generateFlowDotGraph++;
  public static final int a__ON__silver_definition_flow_driver_makeLabelDcls = count_local__ON__silver_definition_flow_driver_makeLabelDcls++;
  public static final int silver_definition_flow_driver_dotName__ON__silver_definition_flow_ast_FlowVertex = silver.definition.flow.ast.Init.count_syn__ON__FlowVertex++;
  // In this declaration flowTypes takes inherited slot 0 and prodGraphs slot 1. stitchedGraph
  // through flowTypeVertexes take synthesized slots 0 to 7, so the two ProductionGraph counters
  // end at 2 and 8 here.
  public static final int silver_definition_flow_driver_flowTypes__ON__silver_definition_flow_driver_ProductionGraph = count_inh__ON__ProductionGraph++, silver_definition_flow_driver_stitchedGraph__ON__silver_definition_flow_driver_ProductionGraph = count_syn__ON__ProductionGraph++, silver_definition_flow_driver_prod__ON__silver_definition_flow_driver_ProductionGraph = count_syn__ON__ProductionGraph++, silver_definition_flow_driver_lhsNt__ON__silver_definition_flow_driver_ProductionGraph = count_syn__ON__ProductionGraph++, silver_definition_flow_driver_transitiveClosure__ON__silver_definition_flow_driver_ProductionGraph = count_syn__ON__ProductionGraph++, silver_definition_flow_driver_edgeMap__ON__silver_definition_flow_driver_ProductionGraph = count_syn__ON__ProductionGraph++, silver_definition_flow_driver_suspectEdgeMap__ON__silver_definition_flow_driver_ProductionGraph = count_syn__ON__ProductionGraph++, silver_definition_flow_driver_cullSuspect__ON__silver_definition_flow_driver_ProductionGraph = count_syn__ON__ProductionGraph++, silver_definition_flow_driver_flowTypeVertexes__ON__silver_definition_flow_driver_ProductionGraph = count_syn__ON__ProductionGraph++, silver_definition_flow_driver_prodGraphs__ON__silver_definition_flow_driver_ProductionGraph = count_inh__ON__ProductionGraph++;
  public static final int stitchedGraph__ON__silver_definition_flow_driver_updateGraph = count_local__ON__silver_definition_flow_driver_updateGraph++;
  // constructProductionGraph's sixteen locals are numbered 0 to 15, from prod to initialGraph, in
  // the order written here.
  public static final int prod__ON__silver_definition_flow_driver_constructProductionGraph = count_local__ON__silver_definition_flow_driver_constructProductionGraph++, nt__ON__silver_definition_flow_driver_constructProductionGraph = count_local__ON__silver_definition_flow_driver_constructProductionGraph++, attrs__ON__silver_definition_flow_driver_constructProductionGraph = count_local__ON__silver_definition_flow_driver_constructProductionGraph++, syns__ON__silver_definition_flow_driver_constructProductionGraph = count_local__ON__silver_definition_flow_driver_constructProductionGraph++, inhs__ON__silver_definition_flow_driver_constructProductionGraph = count_local__ON__silver_definition_flow_driver_constructProductionGraph++, autos__ON__silver_definition_flow_driver_constructProductionGraph = count_local__ON__silver_definition_flow_driver_constructProductionGraph++, nonForwarding__ON__silver_definition_flow_driver_constructProductionGraph = count_local__ON__silver_definition_flow_driver_constructProductionGraph++, normalEdges__ON__silver_definition_flow_driver_constructProductionGraph = count_local__ON__silver_definition_flow_driver_constructProductionGraph++, fixedEdges__ON__silver_definition_flow_driver_constructProductionGraph = count_local__ON__silver_definition_flow_driver_constructProductionGraph++, synsBySuspicion__ON__silver_definition_flow_driver_constructProductionGraph = count_local__ON__silver_definition_flow_driver_constructProductionGraph++, suspectEdges__ON__silver_definition_flow_driver_constructProductionGraph = count_local__ON__silver_definition_flow_driver_constructProductionGraph++, stitchPoints__ON__silver_definition_flow_driver_constructProductionGraph = count_local__ON__silver_definition_flow_driver_constructProductionGraph++, flowTypeVertexesOverall__ON__silver_definition_flow_driver_constructProductionGraph = count_local__ON__silver_definition_flow_driver_constructProductionGraph++, flowTypeSpecs__ON__silver_definition_flow_driver_constructProductionGraph = count_local__ON__silver_definition_flow_driver_constructProductionGraph++, flowTypeVertexes__ON__silver_definition_flow_driver_constructProductionGraph = count_local__ON__silver_definition_flow_driver_constructProductionGraph++, initialGraph__ON__silver_definition_flow_driver_constructProductionGraph = count_local__ON__silver_definition_flow_driver_constructProductionGraph++;
  // The function builder has nine locals, numbered 0 to 8, with g last; the anonymous, default and
  // phantom builders below have eight each.
  public static final int prod__ON__silver_definition_flow_driver_constructFunctionGraph = count_local__ON__silver_definition_flow_driver_constructFunctionGraph++, nt__ON__silver_definition_flow_driver_constructFunctionGraph = count_local__ON__silver_definition_flow_driver_constructFunctionGraph++, defs__ON__silver_definition_flow_driver_constructFunctionGraph = count_local__ON__silver_definition_flow_driver_constructFunctionGraph++, normalEdges__ON__silver_definition_flow_driver_constructFunctionGraph = count_local__ON__silver_definition_flow_driver_constructFunctionGraph++, suspectEdges__ON__silver_definition_flow_driver_constructFunctionGraph = count_local__ON__silver_definition_flow_driver_constructFunctionGraph++, initialGraph__ON__silver_definition_flow_driver_constructFunctionGraph = count_local__ON__silver_definition_flow_driver_constructFunctionGraph++, stitchPoints__ON__silver_definition_flow_driver_constructFunctionGraph = count_local__ON__silver_definition_flow_driver_constructFunctionGraph++, flowTypeVertexes__ON__silver_definition_flow_driver_constructFunctionGraph = count_local__ON__silver_definition_flow_driver_constructFunctionGraph++, g__ON__silver_definition_flow_driver_constructFunctionGraph = count_local__ON__silver_definition_flow_driver_constructFunctionGraph++;
  public static final int prod__ON__silver_definition_flow_driver_constructAnonymousGraph = count_local__ON__silver_definition_flow_driver_constructAnonymousGraph++, nt__ON__silver_definition_flow_driver_constructAnonymousGraph = count_local__ON__silver_definition_flow_driver_constructAnonymousGraph++, normalEdges__ON__silver_definition_flow_driver_constructAnonymousGraph = count_local__ON__silver_definition_flow_driver_constructAnonymousGraph++, suspectEdges__ON__silver_definition_flow_driver_constructAnonymousGraph = count_local__ON__silver_definition_flow_driver_constructAnonymousGraph++, initialGraph__ON__silver_definition_flow_driver_constructAnonymousGraph = count_local__ON__silver_definition_flow_driver_constructAnonymousGraph++, stitchPoints__ON__silver_definition_flow_driver_constructAnonymousGraph = count_local__ON__silver_definition_flow_driver_constructAnonymousGraph++, flowTypeVertexes__ON__silver_definition_flow_driver_constructAnonymousGraph = count_local__ON__silver_definition_flow_driver_constructAnonymousGraph++, g__ON__silver_definition_flow_driver_constructAnonymousGraph = count_local__ON__silver_definition_flow_driver_constructAnonymousGraph++;
  public static final int prod__ON__silver_definition_flow_driver_constructDefaultProductionGraph = count_local__ON__silver_definition_flow_driver_constructDefaultProductionGraph++, nt__ON__silver_definition_flow_driver_constructDefaultProductionGraph = count_local__ON__silver_definition_flow_driver_constructDefaultProductionGraph++, normalEdges__ON__silver_definition_flow_driver_constructDefaultProductionGraph = count_local__ON__silver_definition_flow_driver_constructDefaultProductionGraph++, suspectEdges__ON__silver_definition_flow_driver_constructDefaultProductionGraph = count_local__ON__silver_definition_flow_driver_constructDefaultProductionGraph++, initialGraph__ON__silver_definition_flow_driver_constructDefaultProductionGraph = count_local__ON__silver_definition_flow_driver_constructDefaultProductionGraph++, stitchPoints__ON__silver_definition_flow_driver_constructDefaultProductionGraph = count_local__ON__silver_definition_flow_driver_constructDefaultProductionGraph++, flowTypeVertexes__ON__silver_definition_flow_driver_constructDefaultProductionGraph = count_local__ON__silver_definition_flow_driver_constructDefaultProductionGraph++, g__ON__silver_definition_flow_driver_constructDefaultProductionGraph = count_local__ON__silver_definition_flow_driver_constructDefaultProductionGraph++;
  public static final int attrs__ON__silver_definition_flow_driver_constructPhantomProductionGraph = count_local__ON__silver_definition_flow_driver_constructPhantomProductionGraph++, syns__ON__silver_definition_flow_driver_constructPhantomProductionGraph = count_local__ON__silver_definition_flow_driver_constructPhantomProductionGraph++, extSyns__ON__silver_definition_flow_driver_constructPhantomProductionGraph = count_local__ON__silver_definition_flow_driver_constructPhantomProductionGraph++, phantomEdges__ON__silver_definition_flow_driver_constructPhantomProductionGraph = count_local__ON__silver_definition_flow_driver_constructPhantomProductionGraph++, stitchPoints__ON__silver_definition_flow_driver_constructPhantomProductionGraph = count_local__ON__silver_definition_flow_driver_constructPhantomProductionGraph++, flowTypeVertexes__ON__silver_definition_flow_driver_constructPhantomProductionGraph = count_local__ON__silver_definition_flow_driver_constructPhantomProductionGraph++, initialGraph__ON__silver_definition_flow_driver_constructPhantomProductionGraph = count_local__ON__silver_definition_flow_driver_constructPhantomProductionGraph++, suspectEdges__ON__silver_definition_flow_driver_constructPhantomProductionGraph = count_local__ON__silver_definition_flow_driver_constructPhantomProductionGraph++;
  // findAdmissibleEdges numbers currentDeps 0, targetNotSource 1 and validDeps 2.
  public static final int currentDeps__ON__silver_definition_flow_driver_findAdmissibleEdges = count_local__ON__silver_definition_flow_driver_findAdmissibleEdges++, targetNotSource__ON__silver_definition_flow_driver_findAdmissibleEdges = count_local__ON__silver_definition_flow_driver_findAdmissibleEdges++, validDeps__ON__silver_definition_flow_driver_findAdmissibleEdges = count_local__ON__silver_definition_flow_driver_findAdmissibleEdges++;
}
