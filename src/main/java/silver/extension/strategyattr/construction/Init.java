/*
 * Sets up the strategy construction module in three phases: initAllStatics, init and postInit.
 * Each phase is guarded by its own static flag, so a second call returns at once. Each phase first
 * runs the same phase of every module this one depends on, always in the same fixed order. The
 * init phase then fills the production equation tables. The postInit phase then applies
 * nonterminal decorators to this module's productions. The local-attribute counters at the bottom
 * are read by the production classes when they load.
 */
package silver.extension.strategyattr.construction;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Decorator;
import common.Lazy;
import common.StringCatter;
import common.TopNode;

import core.Pcons;
import core.reflect.PnonterminalAST;

import silver.definition.core.NExpr;
import silver.extension.strategyattr.NStrategyExpr;
import silver.extension.strategyattr.NStrategyExpr_c;
import silver.extension.strategyattr.NStrategyQName;

public class Init {
  public static void initAllStatics() {
    // The flag is set before the dependencies are called, so a cycle that leads back here stops
    // instead of recursing without end.
    if(preInit){
      return;
    }else{
      preInit = true;
    }
    silver.langutil.reflect.Init.initAllStatics();
    core.reflect.Init.initAllStatics();
    silver.extension.strategyattr.convenience.Init.initAllStatics();
    silver.definition.flow.env.Init.initAllStatics();
    silver.analysis.typechecking.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    core.Init.initAllStatics();
    silver.langutil.pp.Init.initAllStatics();
    silver.rewrite.Init.initAllStatics();
    silver.metatranslation.Init.initAllStatics();
    silver.reflect.Init.initAllStatics();
    silver.extension.silverconstruction.Init.initAllStatics();
    silver.extension.strategyattr.Init.initAllStatics();
    silver.definition.core.Init.initAllStatics();
    // This call to itself, like the ones ending init and postInit, returns at once because its
    // flag is already true.
    initAllStatics();
  }

  public static void init() {
    if(init){
      return;
    }else{
      init = true;
    }
    // Inherited-attribute setup runs before any dependency's init. Production equations are
    // installed only after all of them have finished.
    setupInheritedAttributes();
    silver.langutil.reflect.Init.init();
    core.reflect.Init.init();
    silver.extension.strategyattr.convenience.Init.init();
    silver.definition.flow.env.Init.init();
    silver.analysis.typechecking.core.Init.init();
    silver.langutil.Init.init();
    core.Init.init();
    silver.langutil.pp.Init.init();
    silver.rewrite.Init.init();
    silver.metatranslation.Init.init();
    silver.reflect.Init.init();
    silver.extension.silverconstruction.Init.init();
    silver.extension.strategyattr.Init.init();
    silver.definition.core.Init.init();
    init();
    initProductionAttributeDefinitions();
  }

  public static void postInit() {
    if(postInit){
      return;
    }else{
      postInit = true;
    }
    silver.langutil.reflect.Init.postInit();
    core.reflect.Init.postInit();
    silver.extension.strategyattr.convenience.Init.postInit();
    silver.definition.flow.env.Init.postInit();
    silver.analysis.typechecking.core.Init.postInit();
    silver.langutil.Init.postInit();
    core.Init.postInit();
    silver.langutil.pp.Init.postInit();
    silver.rewrite.Init.postInit();
    silver.metatranslation.Init.postInit();
    silver.reflect.Init.postInit();
    silver.extension.silverconstruction.Init.postInit();
    silver.extension.strategyattr.Init.postInit();
    silver.definition.core.Init.postInit();
    postInit();
    // Decorators are applied only after every dependency's postInit has run. Each call pairs a
    // nonterminal's decorator list with one production class of this module.
    Decorator.applyDecorators(NExpr.decorators, PquoteStrategyExpr.class);
    Decorator.applyDecorators(NStrategyExpr_c.decorators, PantiquoteStrategyExpr_c.class);
    Decorator.applyDecorators(NStrategyQName.decorators, Pantiquote_strategyQName.class);
    Decorator.applyDecorators(NStrategyExpr.decorators, PantiquoteStrategyExpr.class);
  }

  private static boolean preInit = false;
  private static boolean init = false;
  private static boolean postInit = false;

  private static void setupInheritedAttributes() {

  }

  /**
   * Each production fills its own equation tables. After that, a piece is added to the collection
   * attribute directAntiquoteProductions on nonterminalAST.
   */
  private static void initProductionAttributeDefinitions() {
    PquoteStrategyExpr.initProductionAttributeDefinitions();
    PantiquoteStrategyExpr_c.initProductionAttributeDefinitions();
    Pantiquote_strategyQName.initProductionAttributeDefinitions();
    PantiquoteStrategyExpr.initProductionAttributeDefinitions();
    ((CollectionAttribute)PnonterminalAST.localAttributes[silver.metatranslation.Init.directAntiquoteProductions__ON__core_reflect_nonterminalAST]).
      addPiece(new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          // The piece is a one-element list holding the full name of antiquoteStrategyExpr, built
          // with Pcons on the empty ConsCell.nil.
          return Pcons.invoke(
              new StringCatter("silver:extension:strategyattr:construction:antiquoteStrategyExpr"),
              ConsCell.nil);
        }
      });
  }

  static final DecoratedNode context = TopNode.singleton;



  /**
   * Counts of local attributes per production. A production class copies its counter into its
   * final num_local_attrs when it loads, so a change made after that point is never seen.
   */
  public static int count_local__ON__silver_extension_strategyattr_construction_quoteStrategyExpr = 0;

  public static int count_local__ON__silver_extension_strategyattr_construction_antiquoteStrategyExpr_c = 0;

  public static int count_local__ON__silver_extension_strategyattr_construction_antiquote_strategyQName = 0;

  public static int count_local__ON__silver_extension_strategyattr_construction_antiquoteStrategyExpr = 0;

}
