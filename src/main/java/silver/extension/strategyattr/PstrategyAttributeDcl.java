/*
 * Declares a strategy attribute in an attribute grammar from five children: a totality flag, a
 * name, two lists that pair recursion-variable names with Strings and with Booleans, and a
 * strategy expression, plus a location annotation. The equations are stored in static tables
 * shared by every node of this production. initProductionAttributeDefinitions fills those tables,
 * so it must run before any node is evaluated. The equations build the unparse text, report a
 * duplicate name, a missing core:monad import or a broken totality promise, and pass flow, frame
 * and recursion information down to the expression. Each node forwards to an environment
 * definition for the attribute, preceded by one more declaration of this same production for each
 * strategy lifted out of the expression.
 */
package silver.extension.strategyattr;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.NMaybe;
import core.NPair;
import core.Pcons;
import core.Pfoldr;
import core.Pfst;
import core.Phead;
import core.Pjust;
import core.PlistLength;
import core.Pmap;
import core.Pnull;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NAGDcl;
import silver.definition.core.NName;
import silver.definition.core.PappendAGDcl;
import silver.definition.core.PdefsAGDcl;
import silver.definition.core.PglobalExprContext;
import silver.definition.core.Pname;
import silver.definition.env.CAmoduleNames;
import silver.definition.env.PattrDef;
import silver.definition.env.PdefaultEnvItem;
import silver.definition.env.PemptyEnv;
import silver.definition.env.PgetAttrDclAll;
import silver.definition.env.PgetValueDcl;
import silver.definition.env.PsearchEnvTree;
import silver.definition.flow.driver.PconstructAnonymousGraph;
import silver.definition.type.PfreshTyVar;
import silver.langutil.CAerrors;
import silver.langutil.Perr;
import silver.langutil.Pwrn;

/**
 * Node for one declaration. Child values live in the instance, while every attribute equation
 * lives in the static arrays below and reads the node through the DecoratedNode context passed to
 * it.
 */
public final class PstrategyAttributeDcl extends NAGDcl {

  // Constructor
  public PstrategyAttributeDcl(final Object c_isTotal, final Object c_a, final Object c_recVarNameEnv, final Object c_recVarTotalEnv, final Object c_e, final Object a_core_location) {
    // Children are stored exactly as given and may still be unevaluated thunks; the getters below
    // force them on first use.
    super(a_core_location);
    this.child_isTotal = c_isTotal;
    this.child_a = c_a;
    this.child_recVarNameEnv = c_recVarNameEnv;
    this.child_recVarTotalEnv = c_recVarTotalEnv;
    this.child_e = c_e;
  }

  /**
   * Builds nodes from positional arrays: children in the order isTotal, a, recVarNameEnv,
   * recVarTotalEnv, e, then the location annotation.
   */
  public static final class Factory extends NodeFactory<NAGDcl> {

    @Override
    public final NAGDcl invoke(final Object[] children, final Object[] annotations) {
      // Only annotations[0] is read, so the location must come first; a children array shorter
      // than five or an empty annotation array throws an index exception.
      return new PstrategyAttributeDcl(children[0], children[1], children[2], children[3], children[4], annotations[0]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // Describes the production as a function from Boolean, Name, a list of String/String pairs,
      // a list of String/Boolean pairs and a StrategyExpr to AGDcl, with one named annotation,
      // core:location, of type Location.
      return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[]{}), new TypeRep[]{ new BaseTypeRep("Boolean"), new BaseTypeRep("silver:definition:core:Name", new TypeRep[]{}), new ListTypeRep(new BaseTypeRep("core:Pair", new TypeRep[]{ new BaseTypeRep("String"), new BaseTypeRep("String") })), new ListTypeRep(new BaseTypeRep("core:Pair", new TypeRep[]{ new BaseTypeRep("String"), new BaseTypeRep("Boolean") })), new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[]{}) }, new String[]{ "core:location" }, new TypeRep[]{ new BaseTypeRep("core:Location", new TypeRep[]{}) });
    }

    @Override
    public final String toString() {
      return "silver:extension:strategyattr:strategyAttributeDcl";
    }

  }

  /**
   * Child positions; they match the constructor order, the cases in getChild and getChildLazy, and
   * the indices every equation below uses.
   */
  public static final int i_isTotal = 0;
  public static final int i_a = 1;
  public static final int i_recVarNameEnv = 2;
  public static final int i_recVarTotalEnv = 3;
  public static final int i_e = 4;

  /**
   * Runtime classes of the five children, indexed by the position constants above.
   */
  public static final Class<?>[] childTypes = {
    Boolean.class,
    NName.class,
    DecoratedNode.class,
    DecoratedNode.class,
    NStrategyExpr.class
  };

  /**
   * Number of local attributes of this production, counted in Init; it sizes the three local
   * tables below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_strategyAttributeDcl;

  /**
   * One name slot per local attribute; this class only sizes the array and never writes into it.
   */
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Equations for inherited attributes supplied to the forward tree; this class assigns none of
   * these slots.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
  /**
   * Per-child inherited equations, indexed first by child position. Only the positions of a and e
   * get arrays, in the static block; isTotal and the two lists are plain values that are never
   * decorated, so their slots stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Shared factory for building this production by position, set once in the static block.
   */
  public static final NodeFactory<NAGDcl> factory;

  static {
    // Each array is sized by that child's count of inherited attributes, so an equation can be
    // stored under the attribute's index.
    childInheritedAttributes[i_a] = new Lazy[NName.num_inh_attrs];
    childInheritedAttributes[i_e] = new Lazy[NStrategyExpr.num_inh_attrs];
    factory = new Factory();
  }

  /**
   * Fills the static tables. Each assignment installs a Lazy that runs later against one
   * particular decorated node. Collection attributes such as errors are created on first
   * contribution and then extended, so several equations here add to the same list.
   */
  static void initProductionAttributeDefinitions() {
    // silver:extension:strategyattr:strategyAttributeDcl.unparse = ...;
    synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_AGDcl] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          // Concatenates an optional "partial " prefix, the keyword phrase, the name's unparse,
          // "=", the expression's unparse and ";". A partial declaration named s whose expression
          // unparses as fail gives "partial strategy attribute s=fail;"; when isTotal is true the
          // prefix is empty.
          return new common.StringCatter(((Boolean)(context.childAsIs(i_isTotal))).booleanValue() ? new common.StringCatter("")  : new common.StringCatter("partial "), new common.StringCatter(new common.StringCatter("strategy attribute "), new common.StringCatter((common.StringCatter)(context.childDecorated(i_a)).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Name), new common.StringCatter(new common.StringCatter("="), new common.StringCatter((common.StringCatter)(context.childDecorated(i_e)).synthesized(silver.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr), new common.StringCatter(";"))))));
        }
    };

    // silver:extension:strategyattr:strategyAttributeDcl.fName = ...;
    localAttributes[Init.fName__ON__silver_extension_strategyattr_strategyAttributeDcl] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          // Fully qualified name: the inherited grammar name, a colon, then the short name of
          // child a. In grammar a:b a declaration named s gets a:b:s, the key used by the
          // duplicate check and the environment entry.
          return new common.StringCatter((common.StringCatter)(context.inherited(silver.definition.core.Init.silver_definition_core_grammarName__ON__silver_definition_core_AGDcl)), new common.StringCatter(new common.StringCatter(":"), (common.StringCatter)(context.childDecorated(i_a)).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_Name)));
        }
    };

    // silver:extension:strategyattr:strategyAttributeDcl.errors <- e.errors
    if (synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] == null) {
      // Creates the errors collection if no earlier equation has; the same guard repeats before
      // every contribution, so the blocks do not depend on their order.
      synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] = new CAerrors(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl);
    }
    ((CollectionAttribute)(synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl])).setBase(new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          // The base of the errors collection is the expression's own error list; the pieces added
          // below are combined with it.
          return (ConsCell)(context.childDecorated(i_e)).synthesized(Init.silver_langutil_errors__ON__silver_extension_strategyattr_StrategyExpr);
        }
    });

    // silver:extension:strategyattr:strategyAttributeDcl.moduleNames <- []
    if (synthesizedAttributes[silver.definition.core.Init.silver_definition_env_moduleNames__ON__silver_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.definition.core.Init.silver_definition_env_moduleNames__ON__silver_definition_core_AGDcl] = new CAmoduleNames(silver.definition.core.Init.silver_definition_env_moduleNames__ON__silver_definition_core_AGDcl);
    }
    ((CollectionAttribute)(synthesizedAttributes[silver.definition.core.Init.silver_definition_env_moduleNames__ON__silver_definition_core_AGDcl])).setBase(new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          // This declaration contributes no module names.
          return ConsCell.nil;
        }
    });

    // Duplicate declaration error check
    // silver:extension:strategyattr:strategyAttributeDcl.errors <- if length(getAttrDclAll(fName, top.env)) > 1
    //                              then [err(a.location, "Attribute '" ++ fName ++ "' is already bound.")]
    //                              else []
    if (synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] = new CAerrors(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl);
    }
    ((CollectionAttribute)(synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl])).addPiece(new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          // Looks up every attribute declaration named fName in the inherited environment. When
          // there are two or more, it reports one error at the name's location; a count of zero or
          // one gives an empty list. For two declarations of a:b:s the message reads "Attribute
          // 'a:b:s' is already bound."
          return PlistLength.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() { return PgetAttrDclAll.invoke(context.localAsIsLazy(Init.fName__ON__silver_extension_strategyattr_strategyAttributeDcl), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_AGDcl));}})).intValue() > 1 ? Pcons.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Perr(new Thunk(new Thunk.Evaluable() { public final Object eval() { return ((NName) context.childDecorated(i_a).undecorate()).getAnno_core_location();}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new StringCatter(new StringCatter("Attribute '"), new StringCatter((StringCatter)(context.localAsIs(Init.fName__ON__silver_extension_strategyattr_strategyAttributeDcl)), new StringCatter("' is already bound.")));}}));}}), ConsCell.nil) : ConsCell.nil;
        }
    });

    // Strategy attributes depend on core:monad being imported.
    if (synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] = new CAerrors(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl);
    }
    ((CollectionAttribute)(synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl])).addPiece(new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          // Looks up the value core:monad:bindMaybe in the environment. An empty result means the
          // import is missing and adds one error located at the whole declaration; any non-empty
          // result passes.
          return Pnull.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() { return PgetValueDcl.invoke(new StringCatter("core:monad:bindMaybe"), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_AGDcl));}})).booleanValue() ? Pcons.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Perr(new Thunk(new Thunk.Evaluable() { public final Object eval() { return ((NAGDcl) context.undecorate()).getAnno_core_location();}}), new StringCatter("Strategy attributes require import of core:monad"));}}), ConsCell.nil) : ConsCell.nil;
        }
    });

    // Check the totality of the strategy and emit a warning if this attribute is promised to be total, but
    // the implementation was not.
    if (synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] = new CAerrors(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl);
    }
    ((CollectionAttribute)(synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl])).addPiece(new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          // Warns only when the declaration is marked total but the expression's own isTotal is
          // false, and places the warning at the expression. A partial declaration never warns.
          // The message uses the short name, for example "Implementation of total strategy s is
          // not total". The warning joins the errors collection, so it also makes the
          // non-empty-errors flag given to strategyDcl in the forward true.
          return ((Boolean)(context.childAsIs(i_isTotal))).booleanValue() && !((Boolean)(context.childDecorated(i_e).synthesized(Init.silver_extension_strategyattr_isTotal__ON__silver_extension_strategyattr_StrategyExpr))).booleanValue() ? Pcons.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Pwrn(new Thunk(new Thunk.Evaluable() { public final Object eval() { return ((NStrategyExpr) context.childDecorated(i_e).undecorate()).getAnno_core_location();}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new StringCatter(new StringCatter("Implementation of total strategy "), new StringCatter((StringCatter)(context.childDecorated(i_a).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_Name)), new StringCatter(" is not total")));}}));}}), ConsCell.nil) : ConsCell.nil;
        }
    });

    // Look up this grammar in the set of compiled grammars
    localAttributes[Init.myFlow__ON__silver_extension_strategyattr_strategyAttributeDcl] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          // Searches the compiled grammars for this grammar's name, takes the head of the matches
          // and reads that root's grammarFlowTypes; at least one match has to exist.
          return ((DecoratedNode) Phead.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() { return PsearchEnvTree.invoke(context.contextInheritedLazy(silver.definition.core.Init.silver_definition_core_grammarName__ON__silver_definition_core_AGDcl), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_compiledGrammars__ON__silver_definition_core_AGDcl));}}))).inherited(silver.driver.util.Init.silver_definition_env_grammarFlowTypes__ON__silver_driver_util_RootSpec);
        }
    };
    localAttributes[Init.myProds__ON__silver_extension_strategyattr_strategyAttributeDcl] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          // Same search as myFlow, but reads the production flow graphs from the matched root
          // instead.
          return ((DecoratedNode) Phead.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() { return PsearchEnvTree.invoke(context.contextInheritedLazy(silver.definition.core.Init.silver_definition_core_grammarName__ON__silver_definition_core_AGDcl), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_compiledGrammars__ON__silver_definition_core_AGDcl));}}))).inherited(silver.driver.util.Init.silver_definition_env_productionFlowGraphs__ON__silver_driver_util_RootSpec);
        }
    };

    // Flow graph for the strategy expression.
    // constructAnonymousGraph(e.flowDefs, top.env, myProds, myFlow)
    localAttributes[Init.myFlowGraph__ON__silver_extension_strategyattr_strategyAttributeDcl] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          // Builds a flow graph for the expression alone from its flowDefs, the environment and
          // the two lookups above. Every argument is passed lazily, so none of them is computed
          // until the graph itself is demanded.
          return (PconstructAnonymousGraph.invoke((context.childDecoratedSynthesizedLazy(i_e, Init.silver_definition_flow_env_flowDefs__ON__silver_extension_strategyattr_StrategyExpr)), (context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_AGDcl)), (context.localAsIsLazy(Init.myProds__ON__silver_extension_strategyattr_strategyAttributeDcl)), (context.localAsIsLazy(Init.myFlow__ON__silver_extension_strategyattr_strategyAttributeDcl))));
        }
    };

    // e.frame = globalExprContext(myFlowGraph)
    childInheritedAttributes[i_e][Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          // The frame gives the expression a global expression context over that graph, taken from
          // the decorated local and undecorated only when forced.
          return (new PglobalExprContext(Thunk.transformUndecorate(context.localDecoratedLazy(Init.myFlowGraph__ON__silver_extension_strategyattr_strategyAttributeDcl))));
        }
    };

    // Provide the top level of the recVarEnv with the local parameter (child index 2)
    childInheritedAttributes[i_e][Init.silver_extension_strategyattr_recVarNameEnv__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          // The expression's recursion-variable name list starts from this declaration's child
          // unchanged. For a lifted declaration built in the forward, this is the list the lifted
          // expression had inherited.
          return (ConsCell)(context.childAsIs(i_recVarNameEnv));
        }
    };
    // Same as above for the totality list, which pairs each recursion-variable name with a
    // Boolean.
    childInheritedAttributes[i_e][Init.silver_extension_strategyattr_recVarTotalEnv__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          return (ConsCell)(context.childAsIs(i_recVarTotalEnv));
        }
    };
    // Pass the name of this strategy down to the body of the strategy for use in
    // recursive calls.
    childInheritedAttributes[i_e][Init.silver_extension_strategyattr_outerAttr__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          // outerAttr carries the short name of child a, not fName, wrapped in just.
          return new Pjust(context.childDecoratedSynthesizedLazy(i_a, silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_Name));
        }
    };

    // forward = foldr(appendAGDcl(location=top.location),
    //                 defsAGDcl([attrDef(defaultEnvItem(strategyDcl(...)))]),
    //                 map(<strategy attribute declaration for each lifted strategy>, e.liftedStrategies))
    localAttributes[Init.fwrd__ON__silver_extension_strategyattr_strategyAttributeDcl] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          // Folds right with appendAGDcl, whose location annotation is already fixed by
          // invokeNamedPartial, starting from the definition of this attribute. With lifted
          // declarations L1 and L2 the forward is appendAGDcl(L1, appendAGDcl(L2, defs)); with
          // none it is the defsAGDcl alone. strategyDcl receives the grammar name, the name's
          // location, fName, isTotal, a fresh type variable, a flag that is true whenever
          // top.errors is non-empty, the first parts of e.liftedStrategies, both recursion lists,
          // e.partialRefs, e.totalRefs and e undecorated.
          return (NAGDcl) Pfoldr.invoke(
            new Thunk(new Thunk.Evaluable() { public final Object eval() { return PappendAGDcl.factory.invokeNamedPartial(null, new int[]{0}, new Object[]{ new Thunk(new Thunk.Evaluable() { public final Object eval() { return ((NAGDcl) context.undecorate()).getAnno_core_location();}}) });}}),
            new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PdefsAGDcl(new Thunk(new Thunk.Evaluable() { public final Object eval() { return Pcons.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PattrDef(new Thunk(new Thunk.Evaluable() { public final Object eval() { return PdefaultEnvItem.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PstrategyDcl(
                context.contextInheritedLazy(silver.definition.core.Init.silver_definition_core_grammarName__ON__silver_definition_core_AGDcl),
                new Thunk(new Thunk.Evaluable() { public final Object eval() { return ((NName) context.childDecorated(i_a).undecorate()).getAnno_core_location();}}),
                context.localAsIsLazy(Init.fName__ON__silver_extension_strategyattr_strategyAttributeDcl),
                context.childAsIsLazy(i_isTotal),
                new Thunk(new Thunk.Evaluable() { public final Object eval() { return PfreshTyVar.invoke();}}),
                new Thunk(new Thunk.Evaluable() { public final Object eval() { return !Pnull.invoke(context.contextSynthesizedLazy(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl));}}),
                new Thunk(new Thunk.Evaluable() { public final Object eval() { return Pmap.invoke(Pfst.factory, context.childDecoratedSynthesizedLazy(i_e, Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr));}}),
                context.childAsIsLazy(i_recVarNameEnv),
                context.childAsIsLazy(i_recVarTotalEnv),
                context.childDecoratedSynthesizedLazy(i_e, Init.silver_extension_strategyattr_partialRefs__ON__silver_extension_strategyattr_StrategyExpr),
                context.childDecoratedSynthesizedLazy(i_e, Init.silver_extension_strategyattr_totalRefs__ON__silver_extension_strategyattr_StrategyExpr),
                Thunk.transformUndecorate(context.childDecoratedLazy(i_e)));}}));}}));}}), ConsCell.nil);}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return ((NAGDcl) context.undecorate()).getAnno_core_location();}}));}}),
            new Thunk(new Thunk.Evaluable() { public final Object eval() { return Pmap.invoke(new NodeFactory<NAGDcl>() {
                // Turns one (name, decorated expression) pair into a new declaration of this same
                // production. The node is built with every child as an unevaluated thunk.
                @Override
                public final NAGDcl invoke(final Object[] args, final Object[] namedArgs) {
                  // Each lifted strategy becomes a strategy attribute declaration of its own.
                  final Object liftedPair = args[0];
                  // The new declaration is total exactly when the lifted expression's isTotal is.
                  // It is named by the pair's first part at this declaration's location and gets
                  // the recursion lists that the lifted expression inherited. Its body is that
                  // expression undecorated, and it is annotated with this declaration's location.
                  // Each thunk decorates the pair on its own before reading from it.
                  return new PstrategyAttributeDcl(
                    new Thunk(new Thunk.Evaluable() { public final Object eval() { return (Boolean) ((DecoratedNode) ((NPair) Util.demand(liftedPair)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_snd__ON__core_Pair)).synthesized(Init.silver_extension_strategyattr_isTotal__ON__silver_extension_strategyattr_StrategyExpr);}}),
                    new Thunk(new Thunk.Evaluable() { public final Object eval() { return Pname.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() { return (StringCatter) ((NPair) Util.demand(liftedPair)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_fst__ON__core_Pair);}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return ((NAGDcl) context.undecorate()).getAnno_core_location();}}));}}),
                    new Thunk(new Thunk.Evaluable() { public final Object eval() { return (ConsCell) ((DecoratedNode) ((NPair) Util.demand(liftedPair)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_snd__ON__core_Pair)).inherited(Init.silver_extension_strategyattr_recVarNameEnv__ON__silver_extension_strategyattr_StrategyExpr);}}),
                    new Thunk(new Thunk.Evaluable() { public final Object eval() { return (ConsCell) ((DecoratedNode) ((NPair) Util.demand(liftedPair)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_snd__ON__core_Pair)).inherited(Init.silver_extension_strategyattr_recVarTotalEnv__ON__silver_extension_strategyattr_StrategyExpr);}}),
                    new Thunk(new Thunk.Evaluable() { public final Object eval() { return (NStrategyExpr) ((DecoratedNode) ((NPair) Util.demand(liftedPair)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_snd__ON__core_Pair)).undecorate();}}),
                    new Thunk(new Thunk.Evaluable() { public final Object eval() { return ((NAGDcl) context.undecorate()).getAnno_core_location();}}));
                }

                @Override
                public final FunctionTypeRep getType() {
                  // Type of the lambda: from a pair of String and decorated StrategyExpr to AGDcl,
                  // with no named arguments.
                  return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[]{}), new TypeRep[]{ new BaseTypeRep("core:Pair", new TypeRep[]{ new BaseTypeRep("String"), new BaseTypeRep("Decorated silver:extension:strategyattr:StrategyExpr", new TypeRep[]{}) }) }, new String[]{}, new TypeRep[]{});
                }

                @Override
                public final String toString() {
                  // Label shown when the lambda is printed.
                  return "lambda at silver:extension:strategyattr:Strategy.sv:55:8";
                }
              }, new Thunk(new Thunk.Evaluable() { public final Object eval() { return (ConsCell) ((NStrategyExpr) context.childDecorated(i_e).undecorate()).decorate(context, Util.populateInh(NStrategyExpr.num_inh_attrs, new int[]{Init.silver_definition_env_env__ON__silver_extension_strategyattr_StrategyExpr, Init.silver_definition_env_config__ON__silver_extension_strategyattr_StrategyExpr, Init.silver_definition_core_grammarName__ON__silver_extension_strategyattr_StrategyExpr, Init.silver_extension_strategyattr_recVarNameEnv__ON__silver_extension_strategyattr_StrategyExpr, Init.silver_extension_strategyattr_recVarTotalEnv__ON__silver_extension_strategyattr_StrategyExpr, Init.silver_extension_strategyattr_outerAttr__ON__silver_extension_strategyattr_StrategyExpr}, new Lazy[]{new Lazy() { public final Object eval(final DecoratedNode dn) {
          // The list being mapped comes from a fresh decoration of e, not from the child itself.
          // That decoration gets an empty environment, so computing the lifted strategies never
          // reads top.env.
          return PemptyEnv.invoke();}}, new Lazy() { public final Object eval(final DecoratedNode dn) {
          // config and grammarName are copied from what the child e inherits at this node.
          return (DecoratedNode) (dn.childDecorated(i_e).inherited(Init.silver_definition_env_config__ON__silver_extension_strategyattr_StrategyExpr));}}, new Lazy() { public final Object eval(final DecoratedNode dn) {
          return (StringCatter) (dn.childDecorated(i_e).inherited(Init.silver_definition_core_grammarName__ON__silver_extension_strategyattr_StrategyExpr));}}, new Lazy() { public final Object eval(final DecoratedNode dn) {
          // Both recursion lists come straight from this node's children, as they do for the child
          // e.
          return (ConsCell) (dn.childAsIs(i_recVarNameEnv));}}, new Lazy() { public final Object eval(final DecoratedNode dn) {
          return (ConsCell) (dn.childAsIs(i_recVarTotalEnv));}}, new Lazy() { public final Object eval(final DecoratedNode dn) {
          // outerAttr is copied from the child e. Only these six inherited attributes are supplied
          // to the fresh decoration; frame is not among them.
          return (NMaybe) (dn.childDecorated(i_e).inherited(Init.silver_extension_strategyattr_outerAttr__ON__silver_extension_strategyattr_StrategyExpr));}}})).synthesized(Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr);}}));}}));
        }
    };
  } // End initProductionAttributeDefinitions

  // General AG Node stuff
  private Object child_isTotal;
  /**
   * Like child_isTotal, each slot holds the constructor argument until its getter replaces it with
   * the forced value.
   */
  private Object child_a;
  private Object child_recVarNameEnv;
  private Object child_recVarTotalEnv;
  private Object child_e;

  /**
   * Forces the stored value and writes it back, so later calls return the cached result without
   * evaluating again; the same pattern holds for every getter below.
   */
  public final Boolean getChild_isTotal() {
    return (Boolean)((child_isTotal = common.Util.demand(child_isTotal)));
  }

  public final NName getChild_a() {
    return (NName)((child_a = common.Util.demand(child_a)));
  }

  public final ConsCell getChild_recVarNameEnv() {
    return (ConsCell)((child_recVarNameEnv = common.Util.demand(child_recVarNameEnv)));
  }

  public final ConsCell getChild_recVarTotalEnv() {
    return (ConsCell)((child_recVarTotalEnv = common.Util.demand(child_recVarTotalEnv)));
  }

  public final NStrategyExpr getChild_e() {
    return (NStrategyExpr)((child_e = common.Util.demand(child_e)));
  }

  /**
   * Forces the child at the given position; positions outside 0 to 4 give null.
   */
  public Object getChild(final int index) {
    switch(index) {
    case 0: return getChild_isTotal();
    case 1: return getChild_a();
    case 2: return getChild_recVarNameEnv();
    case 3: return getChild_recVarTotalEnv();
    case 4: return getChild_e();
    default: return null;
    }
  }

  /**
   * Returns the slot without forcing it, so the result may still be a thunk; positions outside 0
   * to 4 give null.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child_isTotal;
    case 1: return child_a;
    case 2: return child_recVarNameEnv;
    case 3: return child_recVarTotalEnv;
    case 4: return child_e;
    default: return null;
    }
  }

  /**
   * Fixed at five, matching the position constants and childInheritedAttributes.
   */
  public final int getNumberOfChildren() {
    return 5;
  }

  /**
   * Reads the shared static table, so every node of the production answers with the same Lazy for
   * a given index.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
  /**
   * Gives null for positions 0, 2 and 3, which have no inherited equations.
   */
  public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }

  /**
   * Every node of this production forwards; evalForward supplies the forward tree.
   */
  @Override
  public boolean hasForward() { return true; }

  public Node evalForward(final DecoratedNode context) {
    // The forward is the fwrd local, decorated through this context and then undecorated back into
    // a plain AGDcl.
    return (NAGDcl) context.localDecorated(Init.fwrd__ON__silver_extension_strategyattr_strategyAttributeDcl).undecorate();
  }
  /**
   * Reads the static forward table, which this class leaves empty.
   */
  public Lazy getForwardInheritedAttributes(final int i) { return forwardInheritedAttributes[i]; }

  public Lazy getLocal(final int index) {
    return localAttributes[index];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  /**
   * Reads occurs_local, whose entries this class does not set.
   */
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:extension:strategyattr:strategyAttributeDcl";
  }

  @Override
  public final BaseTypeRep getType() {
    // Forces each child in turn and unifies its runtime type with the declared one. A failure is
    // rethrown as a TraceException that names the child, so the first mismatch, checked in the
    // order isTotal, a, the two lists, e, ends the check.
    try {
      if (!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(getChild_isTotal()))) {
        throw new SilverInternalError("Unification failed.");
      }
    }
    catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'isTotal' of production 'silver:extension:strategyattr:strategyAttributeDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[]{}), Reflection.getType(getChild_a()))) {
        throw new SilverInternalError("Unification failed.");
      }
    }
    catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'a' of production 'silver:extension:strategyattr:strategyAttributeDcl'", e);
    }
    try {
      if (!TypeRep.unify(new ListTypeRep(new BaseTypeRep("core:Pair", new TypeRep[]{ new BaseTypeRep("String"), new BaseTypeRep("String") })), Reflection.getType(getChild_recVarNameEnv()))) {
        throw new SilverInternalError("Unification failed.");
      }
    }
    catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'recVarNameEnv' of production 'silver:extension:strategyattr:strategyAttributeDcl'", e);
    }
    try {
      if (!TypeRep.unify(new ListTypeRep(new BaseTypeRep("core:Pair", new TypeRep[]{ new BaseTypeRep("String"), new BaseTypeRep("Boolean") })), Reflection.getType(getChild_recVarTotalEnv()))) {
        throw new SilverInternalError("Unification failed.");
      }
    }
    catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'recVarTotalEnv' of production 'silver:extension:strategyattr:strategyAttributeDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[]{}), Reflection.getType(getChild_e()))) {
        throw new SilverInternalError("Unification failed.");
      }
    }
    catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:extension:strategyattr:strategyAttributeDcl'", e);
    }
    // Once all five children have unified, the result is the production's fixed AGDcl type.
    return new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[]{});
  }

  /**
   * Rebuilds a node from AST values. It checks the requested type, the child count and the
   * annotation names before reifying any child.
   */
  public static PstrategyAttributeDcl reify(final TypeRep resultType, final NAST[] childASTs, final String[] annoNames, final NAST[] annoASTs) {
    // Names and values must pair up one to one; this is only checked when Java assertions are
    // enabled.
    assert annoNames.length == annoASTs.length;
    int loc_index = 0;
    final TypeRep givenType = new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[]{});
    // resultType may hold type variables; it must unify with AGDcl, or reify fails with a
    // SilverError naming both types.
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:strategyAttributeDcl AST.");
    }
    // Exactly five child ASTs are required; the message reports how many were found.
    if (childASTs.length != 5) {
      throw new SilverError("Production silver:extension:strategyattr:strategyAttributeDcl expected 5 child(ren), but got " + childASTs.length + ".");
    }
    final String[] reified_annoNames = new String[] { "core:location" };
    // Arrays.equals compares in order, so the names must be exactly ["core:location"]; a missing,
    // extra or renamed annotation fails.
    if (!Arrays.equals(annoNames, reified_annoNames)) {
      throw new SilverError("Production silver:extension:strategyattr:strategyAttributeDcl expected " + common.Util.namesToString(reified_annoNames, "no") + " annotation(s), but got " + common.Util.namesToString(annoNames, "none") + ".");
    }

    Object child_0, child_1, child_2, child_3, child_4, ann_0;
    // Each child is reified against its declared type in constructor order. A failure is wrapped
    // with the production name, the child name, the child count and the position, so the first bad
    // child stops the rest.
    try { child_0 = null; child_0 = Reflection.reify(new BaseTypeRep("Boolean"), childASTs[0]); }
    catch (final SilverException sEx) { throw new ChildReifyTraceException("silver:extension:strategyattr:strategyAttributeDcl", "isTotal", 5, 0, sEx); }
    try { child_1 = null; child_1 = Reflection.reify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[]{}), childASTs[1]); }
    catch (final SilverException sEx) { throw new ChildReifyTraceException("silver:extension:strategyattr:strategyAttributeDcl", "a", 5, 1, sEx); }
    try { child_2 = null; child_2 = Reflection.reify(new ListTypeRep(new BaseTypeRep("core:Pair", new TypeRep[]{ new BaseTypeRep("String"), new BaseTypeRep("String") })), childASTs[2]); }
    catch (final SilverException sEx) { throw new ChildReifyTraceException("silver:extension:strategyattr:strategyAttributeDcl", "recVarNameEnv", 5, 2, sEx); }
    try { child_3 = null; child_3 = Reflection.reify(new ListTypeRep(new BaseTypeRep("core:Pair", new TypeRep[]{ new BaseTypeRep("String"), new BaseTypeRep("Boolean") })), childASTs[3]); }
    catch (final SilverException sEx) { throw new ChildReifyTraceException("silver:extension:strategyattr:strategyAttributeDcl", "recVarTotalEnv", 5, 3, sEx); }
    try { child_4 = null; child_4 = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[]{}), childASTs[4]); }
    catch (final SilverException sEx) { throw new ChildReifyTraceException("silver:extension:strategyattr:strategyAttributeDcl", "e", 5, 4, sEx); }
    // The location annotation is reified last, and its failure names the annotation instead of a
    // position.
    try { ann_0 = null; ann_0 = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[]{}), annoASTs[0]); }
    catch (final SilverException sEx) { throw new AnnotationReifyTraceException("silver:extension:strategyattr:strategyAttributeDcl", "core:location", sEx); }

    // Builds the node from the reified values in constructor order, with the location as its
    // annotation.
    return new PstrategyAttributeDcl(child_0, child_1, child_2, child_3, child_4, ann_0);
  }

}
