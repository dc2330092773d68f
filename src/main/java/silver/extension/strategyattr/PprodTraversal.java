/*
 * Implements the strategy expression written as prod(s): it applies a named production to a list
 * of strategy arguments and computes the attributes of that occurrence. The QName child is looked
 * up, and the input elements of the found declaration are handed down to the argument list as
 * givenInputElements. The list's attrRefNames are then counted for an arity check and zipped with
 * the enclosing production's input names into the local childAccesses. partialTranslation reads
 * childAccesses three times to build a case expression that rebuilds the enclosing production, and
 * is core:nothing() when the looked-up full name differs from the enclosing one. All equations
 * live in static tables shared by every instance, and initProductionAttributeDefinitions has to
 * fill them before any attribute is demanded.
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
import common.PatternLazy;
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
import core.Perror;
import core.Pexplode;
import core.PflatMap;
import core.Pjust;
import core.Plast;
import core.PlistLength;
import core.Ploc;
import core.Pmap;
import core.Pnothing;
import core.Ppair;
import core.PzipWith;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NBlockContext;
import silver.definition.core.NExpr;
import silver.definition.core.NQName;
import silver.definition.core.Paccess;
import silver.definition.core.PapplicationEmpty;
import silver.definition.core.PapplicationExpr;
import silver.definition.core.PbaseExpr;
import silver.definition.core.PmkFullFunctionInvocation;
import silver.definition.core.PnameIdLower;
import silver.definition.core.PoneAppExprs;
import silver.definition.core.PpresentAppExpr;
import silver.definition.core.PqName;
import silver.definition.core.PqNameAttrOccur;
import silver.definition.core.PqNameCons;
import silver.definition.core.PqNameId;
import silver.definition.core.TColon_t;
import silver.definition.core.TDot_t;
import silver.definition.core.TIdLower_t;
import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;
import silver.definition.env.NDclInfo;
import silver.definition.env.NNamedSignature;
import silver.definition.env.NNamedSignatureElement;
import silver.definition.type.NType;
import silver.definition.type.PnonterminalType;
import silver.extension.autoattr.PmakeAnnoArg;
import silver.extension.patternmatching.NPattern;
import silver.extension.patternmatching.PcaseExpr;
import silver.extension.patternmatching.PmatchRule;
import silver.extension.patternmatching.PpatternList_one;
import silver.extension.patternmatching.PprodAppPattern;
import silver.extension.patternmatching.PvarPattern;
import silver.langutil.CAerrors;
import silver.langutil.Perr;
import silver.metatranslation.PmakeName;

/**
 * Each instance stores only its two children, plus the location and genName annotations through
 * the superclass. Every attribute equation sits in per-class static tables indexed by Init
 * constants, so instances add no per-node equation state. Evaluation always goes through a
 * DecoratedNode, which the equations receive as context.
 */
public final class PprodTraversal extends NStrategyExpr {
  /**
   * Child positions used by childDecorated, getChild, getChildLazy and the
   * childInheritedAttributes rows: 0 is the production name and 1 is the strategy argument list.
   * They must stay in step with childTypes, the constructor argument order, Factory.invoke and the
   * child indexes used in reify.
   */
  public static final int i_prod = 0;
  public static final int i_s = 1;
  /**
   * Declared child classes in position order, parallel to i_prod and i_s.
   */
  public static final Class<?>[] childTypes = {NQName.class, NStrategyExprs.class};

  /**
   * Number of locals on this production, taken from Init. It sizes occurs_local, localAttributes
   * and localInheritedAttributes. The locals numParams, numArgs and childAccesses are stored at
   * their own Init indices inside localAttributes, so each of those indices must be smaller than
   * this count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_prodTraversal;
  /**
   * Names of the locals by index, read by getNameOfLocalAttr. Only its length is set in this
   * class.
   */
  public static final String[] occurs_local = new String[PprodTraversal.num_local_attrs];
  /**
   * Sized for every inherited attribute of StrategyExpr even though hasForward returns false.
   * getForwardInheritedAttributes reads from it by index.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
  /**
   * Equations for the synthesized attributes of StrategyExpr, shared by all instances.
   * initProductionAttributeDefinitions fills the unparse, errors, liftedStrategies and
   * partialTranslation slots. getSynthesized returns the slot as it is, so a slot that was never
   * filled comes back as null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
  /**
   * One row of inherited equations per child, in position order, each row sized by the
   * inherited-attribute count of that child's nonterminal. Row 1 receives the givenInputElements
   * equation in initProductionAttributeDefinitions; row 0 is not filled in this class.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NStrategyExprs.num_inh_attrs];
  }
  /**
   * Equations for the locals, indexed by Init constants. getLocal returns an entry, and
   * context.localAsIs on the same index evaluates it for a particular node.
   */
  public static final Lazy[] localAttributes = new Lazy[PprodTraversal.num_local_attrs];
  /**
   * One row of inherited equations per local, returned by getLocalInheritedAttributes for a
   * local's key.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[PprodTraversal.num_local_attrs][];

  /**
   * Each child field first holds whatever the constructor received, possibly an unevaluated thunk.
   * The typed getters overwrite it with the demanded value on first access.
   */
  private Object child_prod;
  private Object child_s;
  /**
   * Neither child is demanded here, so a costly or failing child is only evaluated when it is
   * first requested. The location and genName annotations are passed straight to the NStrategyExpr
   * constructor.
   */
  public PprodTraversal(final Object c_prod, final Object c_s, final Object a_core_location, final Object a_silver_extension_strategyattr_genName) {
    super(a_core_location, a_silver_extension_strategyattr_genName);
    this.child_prod = c_prod;
    this.child_s = c_s;
  }

  public final NQName getChild_prod() {
    // Util.demand forces the stored object and the assignment writes the result back into the
    // field, so later calls skip re-evaluation. The cast throws ClassCastException if the child is
    // not an NQName; getChild_s works the same way for NStrategyExprs.
    return (NQName)(child_prod = Util.demand(child_prod));
  }

  public final NStrategyExprs getChild_s() {
    return (NStrategyExprs)(child_s = Util.demand(child_s));
  }

  /**
   * Returns the demanded child for positions 0 and 1 and null for any other index, so callers have
   * to stay below getNumberOfChildren.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0:
        return this.getChild_prod();
      case 1:
        return this.getChild_s();
      default:
        return null;
    }
  }

  /**
   * Unlike getChild, this returns the field as stored, which is still an unevaluated thunk if
   * neither typed getter has run yet. It never forces evaluation.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return this.child_prod;
      case 1:
        return this.child_s;
      default:
        return null;
    }
  }

  /**
   * Fixed at two, matching childTypes and the two cases in getChild and getChildLazy.
   */
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // Looks up the shared static table with no bounds or null check. The index comes from the Init
    // constants for StrategyExpr synthesized attributes.
    return PprodTraversal.synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PprodTraversal.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PprodTraversal.childInheritedAttributes[key];
  }

  /**
   * This production defines its own attributes and does not forward, so decoration never needs a
   * forward tree for it.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // Reaching this means a caller did not consult hasForward first, so it fails with an internal
    // error that names the production.
    throw new SilverInternalError("Production silver:extension:strategyattr:prodTraversal erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    // Reads by index from the static forward table, even though the production reports no forward.
    return PprodTraversal.forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(final int key) {
    return PprodTraversal.localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    // Same constant that sized the local tables, so callers can iterate the locals 0 .. n-1
    // safely.
    return PprodTraversal.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    // Reads occurs_local directly; the entry is whatever that array holds at the index.
    return PprodTraversal.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:extension:strategyattr:prodTraversal";
  }

  @Override
  public final BaseTypeRep getType() {
    // Checks that each child's reflected type unifies with its declared child type and wraps any
    // failure in a TraceException naming that child. It then reports StrategyExpr as the result
    // type. Calling it demands both children through the typed getters, so a failing child
    // surfaces here.
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:QName"), Reflection.getType(this.getChild_prod()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child \'prod\' of production \'silver:extension:strategyattr:prodTraversal\'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExprs"), Reflection.getType(this.getChild_s()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child \'s\' of production \'silver:extension:strategyattr:prodTraversal\'", e);
    }
    // The result type is fixed; only the child checks above can fail.
    return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr");
  }

  /**
   * Fills the static equation tables for this production, so it has to run before any instance is
   * evaluated; until then those slots are null. Each Lazy gets the DecoratedNode being evaluated
   * as context, so one equation object serves every instance. Within this method the errors slot
   * is created once and later contributions reuse it.
   */
  static void initProductionAttributeDefinitions() {
    PprodTraversal.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // unparse joins the child name's unparse, an opening parenthesis, the argument list's
        // unparse and a closing parenthesis. For example, if the name unparses as foo and the list
        // as "a, b", the result is "foo(a, b)".
        return new StringCatter((StringCatter) (((DecoratedNode) context.childDecorated(0)).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QName)), new StringCatter(new StringCatter("("), new StringCatter((StringCatter) (((DecoratedNode) context.childDecorated(1)).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExprs)), new StringCatter(")"))));
      }
    };
    // errors is a collection attribute: the CAerrors object is created only if the slot is still
    // empty, and each contribution is added to it as a piece. The second null check further down
    // finds this same object, so both error pieces end up in one collection.
    if (PprodTraversal.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_strategyattr_StrategyExpr] == null) {
      PprodTraversal.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_strategyattr_StrategyExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute) PprodTraversal.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_strategyattr_StrategyExpr]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // First piece: the errors produced by looking up the production name. An unknown name is
        // therefore reported by the lookup itself, not by this production.
        return (ConsCell) ((DecoratedNode) ((DecoratedNode) context.childDecorated(0)).synthesized(silver.definition.core.Init.silver_definition_core_lookupValue__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_QNameLookup);
      }
    });
    // numParams is the length of the list that this production passes down to child 1 as
    // givenInputElements. Reading the child's inherited attribute evaluates the equation set on
    // row 1 below: the found production's input elements, or the empty list when the name is not
    // found, giving 0.
    PprodTraversal.localAttributes[Init.numParams__ON__silver_extension_strategyattr_prodTraversal] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return PlistLength.invoke(new Thunk(new Thunk.Evaluable() {
            @Override
            public final Object eval() {
              return (ConsCell) (((DecoratedNode) context.childDecorated(1)).inherited(Init.silver_extension_strategyattr_givenInputElements__ON__silver_extension_strategyattr_StrategyExprs));
            }
          }
        ));
      }
    };
    // numArgs counts the entries of the argument list's attrRefNames.
    // childDecoratedSynthesizedLazy defers demanding that list until listLength needs it.
    PprodTraversal.localAttributes[Init.numArgs__ON__silver_extension_strategyattr_prodTraversal] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Each attrRefNames entry stands for one argument, so its length is the argument count
        // compared with numParams.
        return PlistLength.invoke(context.childDecoratedSynthesizedLazy(1, Init.silver_extension_strategyattr_attrRefNames__ON__silver_extension_strategyattr_StrategyExprs));
      }
    };
    // Finds the CAerrors object created above, so the arity piece joins the lookup-error piece
    // instead of replacing it.
    if (PprodTraversal.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_strategyattr_StrategyExpr] == null) {
      PprodTraversal.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_strategyattr_StrategyExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute) PprodTraversal.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_strategyattr_StrategyExpr]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Second piece: an arity error only when the lookup succeeded and the counts differ,
        // otherwise the empty list. Requiring found avoids a second, spurious mismatch for an
        // unknown name, whose numParams is 0. For example, 2 parameters and 3 arguments give one
        // error, while 2 and 2 give none.
        return (((Boolean) ((DecoratedNode) ((DecoratedNode) context.childDecorated(0)).synthesized(silver.definition.core.Init.silver_definition_core_lookupValue__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_definition_core_found__ON__silver_definition_core_QNameLookup))).booleanValue() && (((Integer) (context.localAsIs(Init.numArgs__ON__silver_extension_strategyattr_prodTraversal))).intValue()) != (((Integer) (context.localAsIs(Init.numParams__ON__silver_extension_strategyattr_prodTraversal))).intValue())? Pcons.invoke(new Thunk(new Thunk.Evaluable() {
            @Override
            public final Object eval() {
              return new Perr(new Thunk(new Thunk.Evaluable() {
                  @Override
                  public final Object eval() {
                    // The error is placed at this expression's location annotation.
                    return ((NStrategyExpr) (context.undecorate())).getAnno_core_location();
                  }
                }
                ), new Thunk(new Thunk.Evaluable() {
                  @Override
                  public final Object eval() {
                    // Message text: for a production named foo with numParams 2 and numArgs 3 it
                    // reads "Wrong number of arguments to foo: expected 2, got 3". Both counts are
                    // read back from the same locals as the comparison, so the message always
                    // matches the test.
                    return new StringCatter(new StringCatter("Wrong number of arguments to "), new StringCatter((StringCatter) (((DecoratedNode) context.childDecorated(0)).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_QName)), new StringCatter(new StringCatter(": expected "), new StringCatter(new StringCatter(new StringBuilder().append(((Integer) (context.localAsIs(Init.numParams__ON__silver_extension_strategyattr_prodTraversal))).intValue()).toString()), new StringCatter(new StringCatter(", got "), new StringCatter(new StringBuilder().append(((Integer) (context.localAsIs(Init.numArgs__ON__silver_extension_strategyattr_prodTraversal))).intValue()).toString()))))));
                  }
                }
                ));
            }
          }
          ), ConsCell.nil) : ConsCell.nil;
      }
    });
    // liftedStrategies is a collection attribute. setBase gives its base value, here just the
    // argument list's own liftedStrategies, so strategies lifted out of the arguments pass up
    // through this node.
    if (PprodTraversal.synthesizedAttributes[Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr] == null) {
      PprodTraversal.synthesizedAttributes[Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute) PprodTraversal.synthesizedAttributes[Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Demands child 1 decorated; the arguments' liftedStrategies are computed in their own
        // context.
        return (ConsCell) (((DecoratedNode) context.childDecorated(1)).synthesized(Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExprs));
      }
    });
    // Inherited equation for child 1. When the name resolves, it is the input elements of the
    // namedSignature of the found declaration; otherwise it is the empty list. The empty list
    // makes numParams 0 and gives the argument list a defined value even for an unknown name.
    PprodTraversal.childInheritedAttributes[1][Init.silver_extension_strategyattr_givenInputElements__ON__silver_extension_strategyattr_StrategyExprs] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // found is tested before dcl is used, so the declaration's signature is only touched for a
        // name that resolved. Both the DclInfo and the NamedSignature are decorated with this node
        // as context to read their synthesized attributes.
        return (((Boolean) ((DecoratedNode) ((DecoratedNode) context.childDecorated(0)).synthesized(silver.definition.core.Init.silver_definition_core_lookupValue__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_definition_core_found__ON__silver_definition_core_QNameLookup))).booleanValue() ? (ConsCell) (((NNamedSignature) ((NDclInfo) ((DecoratedNode) ((DecoratedNode) context.childDecorated(0)).synthesized(silver.definition.core.Init.silver_definition_core_lookupValue__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_definition_env_dcl__ON__silver_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_namedSignature__ON__silver_definition_env_DclInfo)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_inputElements__ON__silver_definition_env_NamedSignature)) : ConsCell.nil;
      }
    };
    // childAccesses pairs each input name of the enclosing production's signature, taken from the
    // frame, with the attrRefNames entry at the same position, giving Pair(String, Maybe String)
    // values. All three parts of partialTranslation iterate over this one local, which keeps them
    // aligned with each other. For example, inputs [l, r] and refs [just(a:s1), nothing()] give
    // [pair(l, just(a:s1)), pair(r, nothing())].
    PprodTraversal.localAttributes[Init.childAccesses__ON__silver_extension_strategyattr_prodTraversal] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // zipWith with the pair factory builds one pair per shared position of the two lists.
        return PzipWith.invoke(Ppair.factory, new Thunk(new Thunk.Evaluable() {
            @Override
            public final Object eval() {
              // The names come from the frame's signature, not from the looked-up production. They
              // therefore name the children of the production whose equation contains this
              // strategy, which is what the generated case refers to.
              return (ConsCell) (((NNamedSignature) ((NBlockContext) context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_inputNames__ON__silver_definition_env_NamedSignature));
            }
          }
          ), context.childDecoratedSynthesizedLazy(1, Init.silver_extension_strategyattr_attrRefNames__ON__silver_extension_strategyattr_StrategyExprs));
      }
    };
    // Traversing the enclosing production builds a case over its children; any other production gives nothing().
    PprodTraversal.synthesizedAttributes[Init.silver_extension_strategyattr_partialTranslation__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The case is built only when the looked-up full name equals the frame's full name,
        // compared as strings with compareTo returning 0. PcaseExpr is given, in order: the
        // scrutinee expressions, a list with one match rule, a core:nothing() application, a
        // core:Maybe type and this node's location.
        return ((StringCatter) ((DecoratedNode) ((DecoratedNode) context.childDecorated(0)).synthesized(silver.definition.core.Init.silver_definition_core_lookupValue__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_definition_env_fullName__ON__silver_definition_core_QNameLookup)).toString().compareTo(((StringCatter) ((NBlockContext) context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_env_fullName__ON__silver_definition_core_BlockContext)).toString()) == 0 ? new PcaseExpr(new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            // Scrutinees: flatMap turns each childAccesses pair into a list of zero or one
            // expression and concatenates them. A pair contributes childName.attr only when its
            // Maybe is just(attr) and attrIsTotal is false for attr in the env; every other pair
            // contributes nothing. For example, [pair(l, just(a:s1)), pair(r, nothing())] with
            // a:s1 not total gives [l.a:s1].
            return PflatMap.invoke(new NodeFactory<ConsCell>() {
              @Override
              public final ConsCell invoke(final Object[] children, final Object[] annotations) {
                // children[0] is the single argument flatMap supplies, one childAccesses pair,
                // kept undemanded until a thunk below needs it.
                final Object pair = (children[0]);
                return (ConsCell) new Thunk(new Thunk.Evaluable() {
                  @Override
                  public final ConsCell eval() {
                    // fail is the result for pairs that produce no scrutinee. It evaluates to the
                    // empty list, so flatMap simply drops those pairs.
                    final Thunk<ConsCell> fail = new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final ConsCell eval() {
                        return (ConsCell) new Thunk(new Thunk.Evaluable() {
                          @Override
                          public final ConsCell eval() {
                            new Thunk(new Thunk.Evaluable() {
                              @Override
                              public final ConsCell eval() {
                                return (ConsCell) (Perror.invoke(new StringCatter("Error: pattern match failed at silver:extension:strategyattr StrategyExpr.sv:573:12\n")));
                              }
                            });
                            return ConsCell.nil;
                          }
                        }).eval();
                      }
                    });
                    return (ConsCell) new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final ConsCell eval() {
                        // Takes the pair's second component, the Maybe attribute name. It is
                        // decorated and matched below.
                        final Thunk<NMaybe> currMatch = new Thunk(new Thunk.Evaluable() {
                          @Override
                          public final NMaybe eval() {
                            // The pair is demanded and decorated here so that its snd attribute
                            // can be read.
                            return (NMaybe) ((NPair) Util.demand(pair)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_snd__ON__core_Pair);
                          }
                        });
                        return new PatternLazy<DecoratedNode,ConsCell>() {
                          @Override
                          public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                            // Pattern-matching loop. The current production is tested against
                            // just; if it is not just but has a forward, the test is retried on
                            // the forwarded node. When no forward remains, the loop returns fail,
                            // and it is only ever left by a return.
                            while (true) {
                              final DecoratedNode scrutinee = scrutineeIter;
                              final Node scrutineeNode = scrutinee.undecorate();
                              // pvAttr binds the string inside just without demanding it; attr in
                              // each branch is that same value under the pattern variable's name.
                              if (scrutineeNode instanceof Pjust) {
                                final Thunk<StringCatter> pvAttr = new Thunk(new Thunk.Evaluable() {
                                  @Override
                                  public final StringCatter eval() {
                                    return (StringCatter) (scrutinee.childAsIs(0));
                                  }
                                });
                                return ((Boolean) new Thunk(new Thunk.Evaluable() {
                                  @Override
                                  public final Boolean eval() {
                                    final Thunk<StringCatter> attr = new Thunk(new Thunk.Evaluable() {
                                      @Override
                                      public final StringCatter eval() {
                                        return (StringCatter) (pvAttr.eval());
                                      }
                                    });
                                    // Guard of the scrutinee case: only attributes for which
                                    // attrIsTotal returns false get a scrutinee. Total attributes
                                    // go to fail here and are handled by direct access in the rule
                                    // body instead.
                                    return !(PattrIsTotal.invoke(context.contextInheritedLazy(Init.silver_definition_env_env__ON__silver_extension_strategyattr_StrategyExpr), attr));
                                  }
                                }).eval()).booleanValue() ? (ConsCell) new Thunk(new Thunk.Evaluable() {
                                  @Override
                                  public final ConsCell eval() {
                                    final Thunk<StringCatter> attr = new Thunk(new Thunk.Evaluable() {
                                      @Override
                                      public final StringCatter eval() {
                                        return (StringCatter) (pvAttr.eval());
                                      }
                                    });
                                    // Returns a one-element list holding the access expression
                                    // childName.attr. The child name and the attribute each become
                                    // Name nodes through makeName, wrapped as a base expression
                                    // and an attribute occurrence joined by a dot token.
                                    return Pcons.invoke(new Thunk(new Thunk.Evaluable() {
                                      @Override
                                      public final Object eval() {
                                        return new Paccess(new Thunk(new Thunk.Evaluable() {
                                          @Override
                                          public final Object eval() {
                                            return new PbaseExpr(new Thunk(new Thunk.Evaluable() {
                                              @Override
                                              public final Object eval() {
                                                return new PqNameId(new Thunk(new Thunk.Evaluable() {
                                                  @Override
                                                  public final Object eval() {
                                                    return PmakeName.invoke(new Thunk(new Thunk.Evaluable() {
                                                      @Override
                                                      public final Object eval() {
                                                        // The base of the access is the pair's first
                                                        // component, the child's name from the frame
                                                        // signature.
                                                        return (StringCatter) (((NPair) Util.demand(pair)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_fst__ON__core_Pair));
                                                      }
                                                    }), new Thunk(new Thunk.Evaluable() {
                                                      @Override
                                                      public final Object eval() {
                                                        return new Ploc(new StringCatter("StrategyExpr.sv"), 574, 76, 574, 88, 24025, 24037);
                                                      }
                                                    }));
                                                  }
                                                }), new Thunk(new Thunk.Evaluable() {
                                                  @Override
                                                  public final Object eval() {
                                                    return new Ploc(new StringCatter("StrategyExpr.sv"), 574, 76, 574, 88, 24025, 24037);
                                                  }
                                                }));
                                              }
                                            }), new Thunk(new Thunk.Evaluable() {
                                              @Override
                                              public final Object eval() {
                                                return new Ploc(new StringCatter("StrategyExpr.sv"), 574, 76, 574, 88, 24025, 24037);
                                              }
                                            }));
                                          }
                                        }), new Thunk(new Thunk.Evaluable() {
                                          @Override
                                          public final Object eval() {
                                            return new TDot_t(new StringCatter("."), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(574), Integer.valueOf(88), Integer.valueOf(574), Integer.valueOf(89), Integer.valueOf(24037), Integer.valueOf(24038)));
                                          }
                                        }), new Thunk(new Thunk.Evaluable() {
                                          @Override
                                          public final Object eval() {
                                            return new PqNameAttrOccur(new Thunk(new Thunk.Evaluable() {
                                              @Override
                                              public final Object eval() {
                                                return new PqNameId(new Thunk(new Thunk.Evaluable() {
                                                  @Override
                                                  public final Object eval() {
                                                    // The attribute part uses attr exactly as given,
                                                    // qualified name included, unlike the variable names
                                                    // below, which keep only its last segment.
                                                    return PmakeName.invoke(attr, new Thunk(new Thunk.Evaluable() {
                                                      @Override
                                                      public final Object eval() {
                                                        return new Ploc(new StringCatter("StrategyExpr.sv"), 574, 89, 574, 100, 24038, 24049);
                                                      }
                                                    }));
                                                  }
                                                }), new Thunk(new Thunk.Evaluable() {
                                                  @Override
                                                  public final Object eval() {
                                                    return new Ploc(new StringCatter("StrategyExpr.sv"), 574, 89, 574, 100, 24038, 24049);
                                                  }
                                                }));
                                              }
                                            }), new Thunk(new Thunk.Evaluable() {
                                              @Override
                                              public final Object eval() {
                                                return new Ploc(new StringCatter("StrategyExpr.sv"), 574, 89, 574, 100, 24038, 24049);
                                              }
                                            }));
                                          }
                                        }), new Thunk(new Thunk.Evaluable() {
                                          @Override
                                          public final Object eval() {
                                            return new Ploc(new StringCatter("StrategyExpr.sv"), 574, 76, 574, 100, 24025, 24049);
                                          }
                                        }));
                                      }
                                    }), ConsCell.nil);
                                  }
                                }).eval() : (ConsCell) fail.eval();
                              }
                              // Not a just: follow the forward if there is one; otherwise fail and
                              // contribute no scrutinee. A nothing entry reaches this point once
                              // its forward chain is exhausted.
                              if (!scrutineeIter.undecorate().hasForward()) {
                                return (ConsCell) fail.eval();
                              }
                              scrutineeIter = scrutineeIter.forward();
                            }
                          }
                        }.eval(context, ((NMaybe) currMatch.eval()).decorate(context, (Lazy[]) null));
                      }
                    }).eval();
                  }
                }).eval();
              }
              public final FunctionTypeRep getType() {
                // Reflection type of this lambda: from Pair<String, Maybe<String>> to a list of
                // Expr, the element type flatMap concatenates.
                return new FunctionTypeRep(new ListTypeRep(new BaseTypeRep("silver:definition:core:Expr")), new TypeRep[] {new BaseTypeRep("core:Pair", new TypeRep[] {new BaseTypeRep("String"), new BaseTypeRep("core:Maybe", new TypeRep[] {new BaseTypeRep("String")})})}, new String[] {}, new TypeRep[] {});
              }
              public final String toString() {
                // Text shown when the lambda value is printed.
                return "lambda at silver:extension:strategyattr:StrategyExpr.sv:572:10";
              }
            }, context.localAsIsLazy(Init.childAccesses__ON__silver_extension_strategyattr_prodTraversal));
          }
        }), new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            // The rule list has exactly one rule, and its patterns correspond one to one with the
            // scrutinees above.
            return Pcons.invoke(new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                return new PmatchRule(new Thunk(new Thunk.Evaluable() {
                  @Override
                  public final Object eval() {
                    // Patterns: built with the same filter as the scrutinees (just, and
                    // attrIsTotal false), so each scrutinee has exactly one pattern at the same
                    // position. Changing either filter alone would misalign patterns and
                    // scrutinees. All other pairs give the empty list through fail.
                    return PflatMap.invoke(new NodeFactory<ConsCell>() {
                      @Override
                      public final ConsCell invoke(final Object[] children, final Object[] annotations) {
                        final Object pair = (children[0]);
                        return (ConsCell) new Thunk(new Thunk.Evaluable() {
                          @Override
                          public final ConsCell eval() {
                            final Thunk<ConsCell> fail = new Thunk(new Thunk.Evaluable() {
                              @Override
                              public final ConsCell eval() {
                                return (ConsCell) new Thunk(new Thunk.Evaluable() {
                                  @Override
                                  public final ConsCell eval() {
                                    new Thunk(new Thunk.Evaluable() {
                                      @Override
                                      public final ConsCell eval() {
                                        return (ConsCell) (Perror.invoke(new StringCatter("Error: pattern match failed at silver:extension:strategyattr StrategyExpr.sv:581:15\n")));
                                      }
                                    });
                                    return ConsCell.nil;
                                  }
                                }).eval();
                              }
                            });
                            return (ConsCell) new Thunk(new Thunk.Evaluable() {
                              @Override
                              public final ConsCell eval() {
                                final Thunk<NMaybe> currMatch = new Thunk(new Thunk.Evaluable() {
                                  @Override
                                  public final NMaybe eval() {
                                    // As in the scrutinee lambda, the match is on the pair's Maybe
                                    // attribute name.
                                    return (NMaybe) ((NPair) Util.demand(pair)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_snd__ON__core_Pair);
                                  }
                                });
                                return new PatternLazy<DecoratedNode,ConsCell>() {
                                  @Override
                                  public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                    while (true) {
                                      final DecoratedNode scrutinee = scrutineeIter;
                                      final Node scrutineeNode = scrutinee.undecorate();
                                      if (scrutineeNode instanceof Pjust) {
                                        final Thunk<StringCatter> pvAttr = new Thunk(new Thunk.Evaluable() {
                                          @Override
                                          public final StringCatter eval() {
                                            return (StringCatter) (scrutinee.childAsIs(0));
                                          }
                                        });
                                        return ((Boolean) new Thunk(new Thunk.Evaluable() {
                                          @Override
                                          public final Boolean eval() {
                                            final Thunk<StringCatter> attr = new Thunk(new Thunk.Evaluable() {
                                              @Override
                                              public final StringCatter eval() {
                                                return (StringCatter) (pvAttr.eval());
                                              }
                                            });
                                            // Same totality test as the scrutinee guard; this is
                                            // what keeps the two lists the same length.
                                            return !(PattrIsTotal.invoke(context.contextInheritedLazy(Init.silver_definition_env_env__ON__silver_extension_strategyattr_StrategyExpr), attr));
                                          }
                                        }).eval()).booleanValue() ? (ConsCell) new Thunk(new Thunk.Evaluable() {
                                          @Override
                                          public final ConsCell eval() {
                                            final Thunk<StringCatter> attr = new Thunk(new Thunk.Evaluable() {
                                              @Override
                                              public final StringCatter eval() {
                                                return (StringCatter) (pvAttr.eval());
                                              }
                                            });
                                            return Pcons.invoke(new Thunk(new Thunk.Evaluable() {
                                              @Override
                                              public final Object eval() {
                                                // Each pattern is core:just(v): a
                                                // production-application pattern over the qualified
                                                // name core:just with a one-variable pattern list.
                                                // The rule therefore applies only when every
                                                // non-total attribute access yields just.
                                                return ((NPattern) new PprodAppPattern(new Thunk(new Thunk.Evaluable() {
                                                  @Override
                                                  public final Object eval() {
                                                    return new PqNameCons(new Thunk(new Thunk.Evaluable() {
                                                      @Override
                                                      public final Object eval() {
                                                        return new PnameIdLower(new Thunk(new Thunk.Evaluable() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new TIdLower_t(new StringCatter("core"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(583), Integer.valueOf(44), Integer.valueOf(583), Integer.valueOf(48), Integer.valueOf(24344), Integer.valueOf(24348)));
                                                          }
                                                        }), new Thunk(new Thunk.Evaluable() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new Ploc(new StringCatter("StrategyExpr.sv"), 583, 44, 583, 48, 24344, 24348);
                                                          }
                                                        }));
                                                      }
                                                    }), new Thunk(new Thunk.Evaluable() {
                                                      @Override
                                                      public final Object eval() {
                                                        return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(583), Integer.valueOf(48), Integer.valueOf(583), Integer.valueOf(49), Integer.valueOf(24348), Integer.valueOf(24349)));
                                                      }
                                                    }), new Thunk(new Thunk.Evaluable() {
                                                      @Override
                                                      public final Object eval() {
                                                        return new PqNameId(new Thunk(new Thunk.Evaluable() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new PnameIdLower(new Thunk(new Thunk.Evaluable() {
                                                              @Override
                                                              public final Object eval() {
                                                                return new TIdLower_t(new StringCatter("just"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(583), Integer.valueOf(49), Integer.valueOf(583), Integer.valueOf(53), Integer.valueOf(24349), Integer.valueOf(24353)));
                                                              }
                                                            }), new Thunk(new Thunk.Evaluable() {
                                                              @Override
                                                              public final Object eval() {
                                                                return new Ploc(new StringCatter("StrategyExpr.sv"), 583, 49, 583, 53, 24349, 24353);
                                                              }
                                                            }));
                                                          }
                                                        }), new Thunk(new Thunk.Evaluable() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new Ploc(new StringCatter("StrategyExpr.sv"), 583, 49, 583, 53, 24349, 24353);
                                                          }
                                                        }));
                                                      }
                                                    }), new Thunk(new Thunk.Evaluable() {
                                                      @Override
                                                      public final Object eval() {
                                                        return new Ploc(new StringCatter("StrategyExpr.sv"), 583, 44, 583, 53, 24344, 24353);
                                                      }
                                                    }));
                                                  }
                                                }), new Thunk(new Thunk.Evaluable() {
                                                  @Override
                                                  public final Object eval() {
                                                    return new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(583), Integer.valueOf(53), Integer.valueOf(583), Integer.valueOf(54), Integer.valueOf(24353), Integer.valueOf(24354)));
                                                  }
                                                }), new Thunk(new Thunk.Evaluable() {
                                                  @Override
                                                  public final Object eval() {
                                                    return new PpatternList_one(new Thunk(new Thunk.Evaluable() {
                                                      @Override
                                                      public final Object eval() {
                                                        return new PvarPattern(new Thunk(new Thunk.Evaluable() {
                                                          @Override
                                                          public final Object eval() {
                                                            return PmakeName.invoke(new Thunk(new Thunk.Evaluable() {
                                                              @Override
                                                              public final Object eval() {
                                                                // The variable name is the child name, an
                                                                // underscore, and the last colon-separated segment
                                                                // of attr, found with explode on ":" and last. For
                                                                // child l and attr a:b:s1 this gives l_s1. The rule
                                                                // body rebuilds the same name for the same pair, and
                                                                // that shared name is what links the binding to its
                                                                // use.
                                                                return new StringCatter((StringCatter) (((NPair) Util.demand(pair)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_fst__ON__core_Pair)), new StringCatter(new StringCatter("_"), (StringCatter) Plast.invoke(new Thunk(new Thunk.Evaluable() {
                                                                  @Override
                                                                  public final Object eval() {
                                                                    return Pexplode.invoke(new StringCatter(":"), attr);
                                                                  }
                                                                }))));
                                                              }
                                                            }), new Thunk(new Thunk.Evaluable() {
                                                              @Override
                                                              public final Object eval() {
                                                                return new Ploc(new StringCatter("StrategyExpr.sv"), 583, 54, 583, 101, 24354, 24401);
                                                              }
                                                            }));
                                                          }
                                                        }), new Thunk(new Thunk.Evaluable() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new Ploc(new StringCatter("StrategyExpr.sv"), 583, 54, 583, 101, 24354, 24401);
                                                          }
                                                        }));
                                                      }
                                                    }), new Thunk(new Thunk.Evaluable() {
                                                      @Override
                                                      public final Object eval() {
                                                        return new Ploc(new StringCatter("StrategyExpr.sv"), 583, 54, 583, 101, 24354, 24401);
                                                      }
                                                    }));
                                                  }
                                                }), new Thunk(new Thunk.Evaluable() {
                                                  @Override
                                                  public final Object eval() {
                                                    return new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(583), Integer.valueOf(101), Integer.valueOf(583), Integer.valueOf(102), Integer.valueOf(24401), Integer.valueOf(24402)));
                                                  }
                                                }), new Thunk(new Thunk.Evaluable() {
                                                  @Override
                                                  public final Object eval() {
                                                    return new Ploc(new StringCatter("StrategyExpr.sv"), 583, 44, 583, 102, 24344, 24402);
                                                  }
                                                }))).decorate(context, Util.populateInh(NPattern.num_inh_attrs, new int[] {silver.extension.patternmatching.Init.silver_definition_env_config__ON__silver_extension_patternmatching_Pattern, silver.extension.patternmatching.Init.silver_definition_env_env__ON__silver_extension_patternmatching_Pattern, silver.extension.patternmatching.Init.silver_definition_core_frame__ON__silver_extension_patternmatching_Pattern, silver.extension.patternmatching.Init.silver_extension_patternmatching_patternVarEnv__ON__silver_extension_patternmatching_Pattern}, new Lazy[] {new Lazy() {
                                                  @Override
                                                  public final Object eval(final DecoratedNode context) {
                                                    return ((DecoratedNode) context.inherited(Init.silver_definition_env_config__ON__silver_extension_strategyattr_StrategyExpr));
                                                  }
                                                }, new Lazy() {
                                                  @Override
                                                  public final Object eval(final DecoratedNode context) {
                                                    return ((DecoratedNode) context.inherited(Init.silver_definition_env_env__ON__silver_extension_strategyattr_StrategyExpr));
                                                  }
                                                }, new Lazy() {
                                                  @Override
                                                  public final Object eval(final DecoratedNode context) {
                                                    return ((NBlockContext) context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr));
                                                  }
                                                }, new Lazy() {
                                                  @Override
                                                  public final Object eval(final DecoratedNode context) {
                                                    return ConsCell.nil;
                                                  }
                                                }}));
                                              }
                                            }), ConsCell.nil);
                                          }
                                        }).eval() : (ConsCell) fail.eval();
                                      }
                                      if (!scrutineeIter.undecorate().hasForward()) {
                                        return (ConsCell) fail.eval();
                                      }
                                      scrutineeIter = scrutineeIter.forward();
                                    }
                                  }
                                }.eval(context, ((NMaybe) currMatch.eval()).decorate(context, (Lazy[]) null));
                              }
                            }).eval();
                          }
                        }).eval();
                      }
                      public final FunctionTypeRep getType() {
                        // Reflection type of this lambda: from the same pair type to a list of
                        // decorated Pattern.
                        return new FunctionTypeRep(new ListTypeRep(new BaseTypeRep("Decorated silver:extension:patternmatching:Pattern")), new TypeRep[] {new BaseTypeRep("core:Pair", new TypeRep[] {new BaseTypeRep("String"), new BaseTypeRep("core:Maybe", new TypeRep[] {new BaseTypeRep("String")})})}, new String[] {}, new TypeRep[] {});
                      }
                      public final String toString() {
                        return "lambda at silver:extension:strategyattr:StrategyExpr.sv:580:13";
                      }
                    }, context.localAsIsLazy(Init.childAccesses__ON__silver_extension_strategyattr_prodTraversal));
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  @Override
                  public final Object eval() {
                    // The match rule's middle argument is nothing().
                    return new Pnothing();
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  @Override
                  public final Object eval() {
                    // Rule body: core:just applied to a single argument, a full invocation of the
                    // enclosing production. A successful match therefore yields a Maybe of the
                    // production's output type.
                    return new PapplicationExpr(new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final Object eval() {
                        return new PbaseExpr(new Thunk(new Thunk.Evaluable() {
                          @Override
                          public final Object eval() {
                            return new PqNameCons(new Thunk(new Thunk.Evaluable() {
                              @Override
                              public final Object eval() {
                                return new PnameIdLower(new Thunk(new Thunk.Evaluable() {
                                  @Override
                                  public final Object eval() {
                                    return new TIdLower_t(new StringCatter("core"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(590), Integer.valueOf(13), Integer.valueOf(590), Integer.valueOf(17), Integer.valueOf(24642), Integer.valueOf(24646)));
                                  }
                                }), new Thunk(new Thunk.Evaluable() {
                                  @Override
                                  public final Object eval() {
                                    return new Ploc(new StringCatter("StrategyExpr.sv"), 590, 13, 590, 17, 24642, 24646);
                                  }
                                }));
                              }
                            }), new Thunk(new Thunk.Evaluable() {
                              @Override
                              public final Object eval() {
                                return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(590), Integer.valueOf(17), Integer.valueOf(590), Integer.valueOf(18), Integer.valueOf(24646), Integer.valueOf(24647)));
                              }
                            }), new Thunk(new Thunk.Evaluable() {
                              @Override
                              public final Object eval() {
                                return new PqNameId(new Thunk(new Thunk.Evaluable() {
                                  @Override
                                  public final Object eval() {
                                    return new PnameIdLower(new Thunk(new Thunk.Evaluable() {
                                      @Override
                                      public final Object eval() {
                                        return new TIdLower_t(new StringCatter("just"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(590), Integer.valueOf(18), Integer.valueOf(590), Integer.valueOf(22), Integer.valueOf(24647), Integer.valueOf(24651)));
                                      }
                                    }), new Thunk(new Thunk.Evaluable() {
                                      @Override
                                      public final Object eval() {
                                        return new Ploc(new StringCatter("StrategyExpr.sv"), 590, 18, 590, 22, 24647, 24651);
                                      }
                                    }));
                                  }
                                }), new Thunk(new Thunk.Evaluable() {
                                  @Override
                                  public final Object eval() {
                                    return new Ploc(new StringCatter("StrategyExpr.sv"), 590, 18, 590, 22, 24647, 24651);
                                  }
                                }));
                              }
                            }), new Thunk(new Thunk.Evaluable() {
                              @Override
                              public final Object eval() {
                                return new Ploc(new StringCatter("StrategyExpr.sv"), 590, 13, 590, 22, 24642, 24651);
                              }
                            }));
                          }
                        }), new Thunk(new Thunk.Evaluable() {
                          @Override
                          public final Object eval() {
                            return new Ploc(new StringCatter("StrategyExpr.sv"), 590, 13, 590, 22, 24642, 24651);
                          }
                        }));
                      }
                    }), new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final Object eval() {
                        return new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(590), Integer.valueOf(22), Integer.valueOf(590), Integer.valueOf(23), Integer.valueOf(24651), Integer.valueOf(24652)));
                      }
                    }), new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final Object eval() {
                        return new PoneAppExprs(new Thunk(new Thunk.Evaluable() {
                          @Override
                          public final Object eval() {
                            return new PpresentAppExpr(new Thunk(new Thunk.Evaluable() {
                              @Override
                              public final Object eval() {
                                // mkFullFunctionInvocation is given, in order: the location, the
                                // function expression, the list of positional argument expressions
                                // and the list of annotation arguments.
                                return PmkFullFunctionInvocation.invoke(new Thunk(new Thunk.Evaluable() {
                                  @Override
                                  public final Object eval() {
                                    return ((NStrategyExpr) (context.undecorate())).getAnno_core_location();
                                  }
                                }), new Thunk(new Thunk.Evaluable() {
                                  @Override
                                  public final Object eval() {
                                    return new PbaseExpr(new Thunk(new Thunk.Evaluable() {
                                      @Override
                                      public final Object eval() {
                                        return PqName.invoke(new Thunk(new Thunk.Evaluable() {
                                          @Override
                                          public final Object eval() {
                                            return ((NStrategyExpr) (context.undecorate())).getAnno_core_location();
                                          }
                                        }), new Thunk(new Thunk.Evaluable() {
                                          @Override
                                          public final Object eval() {
                                            // The function is named by the frame's fullName, the
                                            // same name the condition compared against, so the
                                            // rebuilt term belongs to the enclosing production.
                                            return (StringCatter) (((NBlockContext) context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_env_fullName__ON__silver_definition_core_BlockContext));
                                          }
                                        }));
                                      }
                                    }), new Thunk(new Thunk.Evaluable() {
                                      @Override
                                      public final Object eval() {
                                        return ((NStrategyExpr) (context.undecorate())).getAnno_core_location();
                                      }
                                    }));
                                  }
                                }), new Thunk(new Thunk.Evaluable() {
                                  @Override
                                  public final Object eval() {
                                    // Positional arguments: exactly one per childAccesses pair, in
                                    // the same order. just(attr) with a total attr gives
                                    // childName.attr; just(attr) otherwise gives the variable
                                    // childName_lastSegment bound by the pattern; nothing gives
                                    // the child's plain name. For example, [pair(l, just(a:s1)),
                                    // pair(r, nothing())] with s1 not total gives the arguments
                                    // (l_s1, r).
                                    return Pmap.invoke(new NodeFactory<NExpr>() {
                                      @Override
                                      public final NExpr invoke(final Object[] children, final Object[] annotations) {
                                        final Object pair = (children[0]);
                                        return (NExpr) new Thunk(new Thunk.Evaluable() {
                                          @Override
                                          public final NExpr eval() {
                                            final Thunk<NMaybe> currMatch = new Thunk(new Thunk.Evaluable() {
                                              @Override
                                              public final NMaybe eval() {
                                                return (NMaybe) ((NPair) Util.demand(pair)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_snd__ON__core_Pair);
                                              }
                                            });
                                            return new PatternLazy<DecoratedNode,NExpr>() {
                                              @Override
                                              public final NExpr eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                                while (true) {
                                                  final DecoratedNode scrutinee = scrutineeIter;
                                                  final Node scrutineeNode = scrutinee.undecorate();
                                                  if (scrutineeNode instanceof Pjust) {
                                                    final Thunk<StringCatter> pvAttr = new Thunk(new Thunk.Evaluable() {
                                                      @Override
                                                      public final StringCatter eval() {
                                                        return (StringCatter) (scrutinee.childAsIs(0));
                                                      }
                                                    });
                                                    return ((Boolean) new Thunk(new Thunk.Evaluable() {
                                                      @Override
                                                      public final Boolean eval() {
                                                        final Thunk<StringCatter> attr = new Thunk(new Thunk.Evaluable() {
                                                          @Override
                                                          public final StringCatter eval() {
                                                            return (StringCatter) (pvAttr.eval());
                                                          }
                                                        });
                                                        // Here the totality test is not negated: a total
                                                        // attribute was not matched on, so it is accessed
                                                        // directly.
                                                        return (PattrIsTotal.invoke(context.contextInheritedLazy(Init.silver_definition_env_env__ON__silver_extension_strategyattr_StrategyExpr), attr));
                                                      }
                                                    }).eval()).booleanValue() ? (NExpr) new Thunk(new Thunk.Evaluable() {
                                                      @Override
                                                      public final NExpr eval() {
                                                        final Thunk<StringCatter> attr = new Thunk(new Thunk.Evaluable() {
                                                          @Override
                                                          public final StringCatter eval() {
                                                            return (StringCatter) (pvAttr.eval());
                                                          }
                                                        });
                                                        return new Paccess(new Thunk(new Thunk.Evaluable() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new PbaseExpr(new Thunk(new Thunk.Evaluable() {
                                                              @Override
                                                              public final Object eval() {
                                                                return new PqNameId(new Thunk(new Thunk.Evaluable() {
                                                                  @Override
                                                                  public final Object eval() {
                                                                    return PmakeName.invoke(new Thunk(new Thunk.Evaluable() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return (StringCatter) (((NPair) Util.demand(pair)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_fst__ON__core_Pair));
                                                                      }
                                                                    }), new Thunk(new Thunk.Evaluable() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return new Ploc(new StringCatter("StrategyExpr.sv"), 598, 85, 598, 97, 25046, 25058);
                                                                      }
                                                                    }));
                                                                  }
                                                                }), new Thunk(new Thunk.Evaluable() {
                                                                  @Override
                                                                  public final Object eval() {
                                                                    return new Ploc(new StringCatter("StrategyExpr.sv"), 598, 85, 598, 97, 25046, 25058);
                                                                  }
                                                                }));
                                                              }
                                                            }), new Thunk(new Thunk.Evaluable() {
                                                              @Override
                                                              public final Object eval() {
                                                                return new Ploc(new StringCatter("StrategyExpr.sv"), 598, 85, 598, 97, 25046, 25058);
                                                              }
                                                            }));
                                                          }
                                                        }), new Thunk(new Thunk.Evaluable() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new TDot_t(new StringCatter("."), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(598), Integer.valueOf(97), Integer.valueOf(598), Integer.valueOf(98), Integer.valueOf(25058), Integer.valueOf(25059)));
                                                          }
                                                        }), new Thunk(new Thunk.Evaluable() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new PqNameAttrOccur(new Thunk(new Thunk.Evaluable() {
                                                              @Override
                                                              public final Object eval() {
                                                                return new PqNameId(new Thunk(new Thunk.Evaluable() {
                                                                  @Override
                                                                  public final Object eval() {
                                                                    return PmakeName.invoke(attr, new Thunk(new Thunk.Evaluable() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return new Ploc(new StringCatter("StrategyExpr.sv"), 598, 98, 598, 109, 25059, 25070);
                                                                      }
                                                                    }));
                                                                  }
                                                                }), new Thunk(new Thunk.Evaluable() {
                                                                  @Override
                                                                  public final Object eval() {
                                                                    return new Ploc(new StringCatter("StrategyExpr.sv"), 598, 98, 598, 109, 25059, 25070);
                                                                  }
                                                                }));
                                                              }
                                                            }), new Thunk(new Thunk.Evaluable() {
                                                              @Override
                                                              public final Object eval() {
                                                                return new Ploc(new StringCatter("StrategyExpr.sv"), 598, 98, 598, 109, 25059, 25070);
                                                              }
                                                            }));
                                                          }
                                                        }), new Thunk(new Thunk.Evaluable() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new Ploc(new StringCatter("StrategyExpr.sv"), 598, 85, 598, 109, 25046, 25070);
                                                          }
                                                        }));
                                                      }
                                                    }).eval() : (NExpr) new Thunk(new Thunk.Evaluable() {
                                                      @Override
                                                      public final NExpr eval() {
                                                        final Thunk<StringCatter> attr = new Thunk(new Thunk.Evaluable() {
                                                          @Override
                                                          public final StringCatter eval() {
                                                            return (StringCatter) (pvAttr.eval());
                                                          }
                                                        });
                                                        // Non-total attribute: refer to the variable bound
                                                        // by the core:just(...) pattern, rebuilt with the
                                                        // same childName_lastSegment formula as the pattern.
                                                        return new PbaseExpr(new Thunk(new Thunk.Evaluable() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new PqNameId(new Thunk(new Thunk.Evaluable() {
                                                              @Override
                                                              public final Object eval() {
                                                                return PmakeName.invoke(new Thunk(new Thunk.Evaluable() {
                                                                  @Override
                                                                  public final Object eval() {
                                                                    return new StringCatter((StringCatter) (((NPair) Util.demand(pair)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_fst__ON__core_Pair)), new StringCatter(new StringCatter("_"), (StringCatter) Plast.invoke(new Thunk(new Thunk.Evaluable() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return Pexplode.invoke(new StringCatter(":"), attr);
                                                                      }
                                                                    }))));
                                                                  }
                                                                }), new Thunk(new Thunk.Evaluable() {
                                                                  @Override
                                                                  public final Object eval() {
                                                                    return new Ploc(new StringCatter("StrategyExpr.sv"), 599, 53, 599, 100, 25126, 25173);
                                                                  }
                                                                }));
                                                              }
                                                            }), new Thunk(new Thunk.Evaluable() {
                                                              @Override
                                                              public final Object eval() {
                                                                return new Ploc(new StringCatter("StrategyExpr.sv"), 599, 53, 599, 100, 25126, 25173);
                                                              }
                                                            }));
                                                          }
                                                        }), new Thunk(new Thunk.Evaluable() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new Ploc(new StringCatter("StrategyExpr.sv"), 599, 53, 599, 100, 25126, 25173);
                                                          }
                                                        }));
                                                      }
                                                    }).eval();
                                                  }
                                                  // A nothing entry passes the child through
                                                  // unchanged, by name.
                                                  if (scrutineeNode instanceof Pnothing) {
                                                    return new PbaseExpr(new Thunk(new Thunk.Evaluable() {
                                                      @Override
                                                      public final Object eval() {
                                                        return new PqNameId(new Thunk(new Thunk.Evaluable() {
                                                          @Override
                                                          public final Object eval() {
                                                            return PmakeName.invoke(new Thunk(new Thunk.Evaluable() {
                                                              @Override
                                                              public final Object eval() {
                                                                return (StringCatter) (((NPair) Util.demand(pair)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_fst__ON__core_Pair));
                                                              }
                                                            }), new Thunk(new Thunk.Evaluable() {
                                                              @Override
                                                              public final Object eval() {
                                                                return new Ploc(new StringCatter("StrategyExpr.sv"), 600, 52, 600, 64, 25228, 25240);
                                                              }
                                                            }));
                                                          }
                                                        }), new Thunk(new Thunk.Evaluable() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new Ploc(new StringCatter("StrategyExpr.sv"), 600, 52, 600, 64, 25228, 25240);
                                                          }
                                                        }));
                                                      }
                                                    }), new Thunk(new Thunk.Evaluable() {
                                                      @Override
                                                      public final Object eval() {
                                                        return new Ploc(new StringCatter("StrategyExpr.sv"), 600, 52, 600, 64, 25228, 25240);
                                                      }
                                                    }));
                                                  }
                                                  // Neither just nor nothing anywhere along the
                                                  // forward chain: the argument becomes a call to core
                                                  // error with a pattern-match-failure message.
                                                  if (!scrutineeIter.undecorate().hasForward()) {
                                                    return (NExpr) (Perror.invoke(new StringCatter("Error: pattern match failed at silver:extension:strategyattr StrategyExpr.sv:597:23\n")));
                                                  }
                                                  scrutineeIter = scrutineeIter.forward();
                                                }
                                              }
                                            }.eval(context, ((NMaybe) currMatch.eval()).decorate(context, (Lazy[]) null));
                                          }
                                        }).eval();
                                      }
                                      public final FunctionTypeRep getType() {
                                        // Reflection type of the argument lambda: from the pair
                                        // type to a single Expr, as map requires.
                                        return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr"), new TypeRep[] {new BaseTypeRep("core:Pair", new TypeRep[] {new BaseTypeRep("String"), new BaseTypeRep("core:Maybe", new TypeRep[] {new BaseTypeRep("String")})})}, new String[] {}, new TypeRep[] {});
                                      }
                                      public final String toString() {
                                        return "lambda at silver:extension:strategyattr:StrategyExpr.sv:596:21";
                                      }
                                    }, context.localAsIsLazy(Init.childAccesses__ON__silver_extension_strategyattr_prodTraversal));
                                  }
                                }), new Thunk(new Thunk.Evaluable() {
                                  @Override
                                  public final Object eval() {
                                    // Annotation arguments: makeAnnoArg, partially applied to the
                                    // location and the output element's name, is mapped over the
                                    // frame signature's namedInputElements. This gives one
                                    // argument per named input element of the enclosing
                                    // production.
                                    return Pmap.invoke(new Thunk(new Thunk.Evaluable() {
                                      @Override
                                      public final Object eval() {
                                        return PmakeAnnoArg.factory.invokePartial(new int[] {0, 1}, new Object[] {new Thunk(new Thunk.Evaluable() {
                                          @Override
                                          public final Object eval() {
                                            return ((NStrategyExpr) (context.undecorate())).getAnno_core_location();
                                          }
                                        }), new Thunk(new Thunk.Evaluable() {
                                          @Override
                                          public final Object eval() {
                                            // Name of the frame signature's output element, fixed
                                            // as makeAnnoArg's second argument.
                                            return (StringCatter) (((NNamedSignatureElement) ((NNamedSignature) ((NBlockContext) context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement));
                                          }
                                        })});
                                      }
                                    }), new Thunk(new Thunk.Evaluable() {
                                      @Override
                                      public final Object eval() {
                                        // The list the partial application is mapped over; it
                                        // supplies makeAnnoArg's remaining argument one element at
                                        // a time.
                                        return (ConsCell) (((NNamedSignature) ((NBlockContext) context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_namedInputElements__ON__silver_definition_env_NamedSignature));
                                      }
                                    }));
                                  }
                                }));
                              }
                            }), new Thunk(new Thunk.Evaluable() {
                              @Override
                              public final Object eval() {
                                return new Ploc(new StringCatter("StrategyExpr.sv"), 591, 15, 605, 62, 24668, 25492);
                              }
                            }));
                          }
                        }), new Thunk(new Thunk.Evaluable() {
                          @Override
                          public final Object eval() {
                            return new Ploc(new StringCatter("StrategyExpr.sv"), 591, 15, 605, 62, 24668, 25492);
                          }
                        }));
                      }
                    }), new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final Object eval() {
                        return new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(605), Integer.valueOf(62), Integer.valueOf(605), Integer.valueOf(63), Integer.valueOf(25492), Integer.valueOf(25493)));
                      }
                    }), new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final Object eval() {
                        return new Ploc(new StringCatter("StrategyExpr.sv"), 590, 13, 605, 63, 24642, 25493);
                      }
                    }));
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  @Override
                  public final Object eval() {
                    return ((NStrategyExpr) (context.undecorate())).getAnno_core_location();
                  }
                }));
              }
            }), ConsCell.nil);
          }
        }), new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            // Expression used when the single rule does not match: core:nothing().
            return new PapplicationEmpty(new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                return new PbaseExpr(new Thunk(new Thunk.Evaluable() {
                  @Override
                  public final Object eval() {
                    return new PqNameCons(new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final Object eval() {
                        return new PnameIdLower(new Thunk(new Thunk.Evaluable() {
                          @Override
                          public final Object eval() {
                            return new TIdLower_t(new StringCatter("core"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(608), Integer.valueOf(22), Integer.valueOf(608), Integer.valueOf(26), Integer.valueOf(25566), Integer.valueOf(25570)));
                          }
                        }), new Thunk(new Thunk.Evaluable() {
                          @Override
                          public final Object eval() {
                            return new Ploc(new StringCatter("StrategyExpr.sv"), 608, 22, 608, 26, 25566, 25570);
                          }
                        }));
                      }
                    }), new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final Object eval() {
                        return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(608), Integer.valueOf(26), Integer.valueOf(608), Integer.valueOf(27), Integer.valueOf(25570), Integer.valueOf(25571)));
                      }
                    }), new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final Object eval() {
                        return new PqNameId(new Thunk(new Thunk.Evaluable() {
                          @Override
                          public final Object eval() {
                            return new PnameIdLower(new Thunk(new Thunk.Evaluable() {
                              @Override
                              public final Object eval() {
                                return new TIdLower_t(new StringCatter("nothing"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(608), Integer.valueOf(27), Integer.valueOf(608), Integer.valueOf(34), Integer.valueOf(25571), Integer.valueOf(25578)));
                              }
                            }), new Thunk(new Thunk.Evaluable() {
                              @Override
                              public final Object eval() {
                                return new Ploc(new StringCatter("StrategyExpr.sv"), 608, 27, 608, 34, 25571, 25578);
                              }
                            }));
                          }
                        }), new Thunk(new Thunk.Evaluable() {
                          @Override
                          public final Object eval() {
                            return new Ploc(new StringCatter("StrategyExpr.sv"), 608, 27, 608, 34, 25571, 25578);
                          }
                        }));
                      }
                    }), new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final Object eval() {
                        return new Ploc(new StringCatter("StrategyExpr.sv"), 608, 22, 608, 34, 25566, 25578);
                      }
                    }));
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  @Override
                  public final Object eval() {
                    return new Ploc(new StringCatter("StrategyExpr.sv"), 608, 22, 608, 34, 25566, 25578);
                  }
                }));
              }
            }), new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                return new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(608), Integer.valueOf(34), Integer.valueOf(608), Integer.valueOf(35), Integer.valueOf(25578), Integer.valueOf(25579)));
              }
            }), new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                return new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(608), Integer.valueOf(35), Integer.valueOf(608), Integer.valueOf(36), Integer.valueOf(25579), Integer.valueOf(25580)));
              }
            }), new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                return new Ploc(new StringCatter("StrategyExpr.sv"), 608, 22, 608, 36, 25566, 25580);
              }
            }));
          }
        }), new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            // Result type of the case: core:Maybe applied to the type of the frame's output
            // element. This agrees with the just(...) body and the nothing() fallback.
            return new PnonterminalType(new StringCatter("core:Maybe"), new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                return Pcons.invoke(new Thunk(new Thunk.Evaluable() {
                  @Override
                  public final Object eval() {
                    return (NType) (((NNamedSignatureElement) ((NNamedSignature) ((NBlockContext) context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_type_typerep__ON__silver_definition_env_NamedSignatureElement));
                  }
                }), ConsCell.nil);
              }
            }));
          }
        }), new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            // The case expression carries this node's location annotation.
            return ((NStrategyExpr) (context.undecorate())).getAnno_core_location();
          }
        })) : new PapplicationEmpty(new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            // When the names differ, partialTranslation is just core:nothing() and no case is
            // built.
            return new PbaseExpr(new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                return new PqNameCons(new Thunk(new Thunk.Evaluable() {
                  @Override
                  public final Object eval() {
                    return new PnameIdLower(new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final Object eval() {
                        return new TIdLower_t(new StringCatter("core"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(611), Integer.valueOf(23), Integer.valueOf(611), Integer.valueOf(27), Integer.valueOf(25722), Integer.valueOf(25726)));
                      }
                    }), new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final Object eval() {
                        return new Ploc(new StringCatter("StrategyExpr.sv"), 611, 23, 611, 27, 25722, 25726);
                      }
                    }));
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  @Override
                  public final Object eval() {
                    return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(611), Integer.valueOf(27), Integer.valueOf(611), Integer.valueOf(28), Integer.valueOf(25726), Integer.valueOf(25727)));
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  @Override
                  public final Object eval() {
                    return new PqNameId(new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final Object eval() {
                        return new PnameIdLower(new Thunk(new Thunk.Evaluable() {
                          @Override
                          public final Object eval() {
                            return new TIdLower_t(new StringCatter("nothing"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(611), Integer.valueOf(28), Integer.valueOf(611), Integer.valueOf(35), Integer.valueOf(25727), Integer.valueOf(25734)));
                          }
                        }), new Thunk(new Thunk.Evaluable() {
                          @Override
                          public final Object eval() {
                            return new Ploc(new StringCatter("StrategyExpr.sv"), 611, 28, 611, 35, 25727, 25734);
                          }
                        }));
                      }
                    }), new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final Object eval() {
                        return new Ploc(new StringCatter("StrategyExpr.sv"), 611, 28, 611, 35, 25727, 25734);
                      }
                    }));
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  @Override
                  public final Object eval() {
                    return new Ploc(new StringCatter("StrategyExpr.sv"), 611, 23, 611, 35, 25722, 25734);
                  }
                }));
              }
            }), new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                return new Ploc(new StringCatter("StrategyExpr.sv"), 611, 23, 611, 35, 25722, 25734);
              }
            }));
          }
        }), new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(611), Integer.valueOf(35), Integer.valueOf(611), Integer.valueOf(36), Integer.valueOf(25734), Integer.valueOf(25735)));
          }
        }), new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(611), Integer.valueOf(36), Integer.valueOf(611), Integer.valueOf(37), Integer.valueOf(25735), Integer.valueOf(25736)));
          }
        }), new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return new Ploc(new StringCatter("StrategyExpr.sv"), 611, 23, 611, 37, 25722, 25736);
          }
        }));
      }
    };
  }

  /**
   * Reify method for node;
   */
  public static PprodTraversal reify(TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Rebuilds this production from reflected ASTs. The checks run in this order: result type,
    // exactly 2 children, annotation names, then reification of the children and the annotations.
    // The first failure throws, tagged with the production name. The assert runs only when Java
    // assertions are enabled.
    assert annotationNames.length == annotationASTs.length;
    final int ia_core_location = 0;
    // Positions in annotationASTs, matching the order of expectedAnnotationNames.
    final int ia_silver_extension_strategyattr_genName = 1;

    // check resultType
    final TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr");
    // A resultType that does not unify with StrategyExpr is rejected, and both types appear in the
    // message.
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() +  ", but found " + givenType.toString() + " production silver:extension:strategyattr:prodTraversal AST.");
    }

    // check child count
    if (childASTs.length != 2) {
      throw new SilverError("Production silver:extension:strategyattr:prodTraversal expected " + 2 + " child(ren), but got " + childASTs.length + ".");
    }

    // check annotation names
    final String[] expectedAnnotationNames = { "core:location", "silver:extension:strategyattr:genName" };
    // Arrays.equals compares length and order, so the names must be exactly core:location followed
    // by genName. A reordered, missing or extra name is rejected.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:extension:strategyattr:prodTraversal expected " +
          Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
          Util.namesToString(annotationNames, "none") + ".");
    }

    // call Reflection.reify for each child
    Object c_prod;
    try {
      // Each child is reified against its declared type. A failure is rethrown as
      // ChildReifyTraceException carrying the production, the child name, the child count 2 and
      // the child's index.
      c_prod = Reflection.reify(new BaseTypeRep("silver:definition:core:QName"), childASTs[0]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:extension:strategyattr:prodTraversal", "prod", 2, 0, e);
    }
    Object c_s;
    try {
      c_s = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExprs"), childASTs[1]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:extension:strategyattr:prodTraversal", "s", 2, 1, e);
    }

    // call Reflection.reify for each annotation
    Object a_core_location;
    try {
      // Annotations are reified by position: index 0 as a core:Location and index 1 as a String,
      // each failure naming its annotation.
      a_core_location = Reflection.reify(new BaseTypeRep("core:Location"), annotationASTs[0]);
    } catch (SilverException e) {
      throw new AnnotationReifyTraceException("silver:extension:strategyattr:prodTraversal", "core:location", e);
    }
    Object a_silver_extension_strategyattr_genName;
    try {
      a_silver_extension_strategyattr_genName = Reflection.reify(new BaseTypeRep("String"), annotationASTs[1]);
    } catch (SilverException e) {
      throw new AnnotationReifyTraceException("silver:extension:strategyattr:prodTraversal", "silver:extension:strategyattr:genName", e);
    }

    // Children and annotations go to the constructor in its argument order.
    return new PprodTraversal(c_prod, c_s, a_core_location, a_silver_extension_strategyattr_genName);
  }

  /**
   * NodeFactory that applies the production as a function value. Its type lists two children and
   * two named annotations.
   */
  public static final class Factory extends NodeFactory<NStrategyExpr> {
    public final NStrategyExpr invoke(final Object[] children, final Object[] annotations) {
      // Expects children in position order and annotations in the order core:location, genName;
      // unlike reify, it checks neither count nor type.
      return new PprodTraversal(children[0], children[1], annotations[0], annotations[1]);
    }
    public final FunctionTypeRep getType() {
      // Reflection type: (QName, StrategyExprs), with annotations core:location of type Location
      // and genName of type String, returning StrategyExpr.
      return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr"), new TypeRep[] {new BaseTypeRep("silver:definition:core:QName"), new BaseTypeRep("silver:extension:strategyattr:StrategyExprs")}, new String[] {"core:location", "silver:extension:strategyattr:genName"}, new TypeRep[] {new BaseTypeRep("core:Location"), new BaseTypeRep("String")});
    }
    public final String toString() {
      return "silver:extension:strategyattr:prodTraversal";
    }
  }

  /**
   * Single shared Factory instance for this production.
   */
  public static final NodeFactory<NStrategyExpr> factory = new Factory();
}
