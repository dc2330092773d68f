/*
 * Defines the choice node of the strategy-expression tree, which combines two strategy-expression
 * children. The children are stored as given and are only forced on first access. The attribute
 * equations live in static Lazy tables that every instance shares.
 * initProductionAttributeDefinitions fills these tables, and until it runs their slots are null.
 * The equations cover five things: an unparse of the form "(left <+ right)", the two children's
 * liftedStrategies appended, a totality flag taken as the OR of the children's flags, an outerAttr
 * of nothing passed to each child, and partial and total translations built as expression trees.
 * reify and the nested Factory are two ways to build an instance, from reflected ASTs or from
 * plain arrays.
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

import core.Pappend;
import core.Ploc;
import core.Pnothing;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NExpr;
import silver.definition.core.PapplicationExpr;
import silver.definition.core.PbaseExpr;
import silver.definition.core.PnameIdLower;
import silver.definition.core.PoneAppExprs;
import silver.definition.core.PpresentAppExpr;
import silver.definition.core.PqNameCons;
import silver.definition.core.PqNameId;
import silver.definition.core.PsnocAppExprs;
import silver.definition.core.TColon_t;
import silver.definition.core.TComma_t;
import silver.definition.core.TIdLower_t;
import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;

/**
 * Node for the binary choice form, with children at positions 0 and 1 and no forward.
 */
public final class Pchoice extends NStrategyExpr {
  /**
   * Index constants for the two children; they match the switch cases in getChild and getChildLazy
   * and the rows of childInheritedAttributes.
   */
  public static final int i_s1 = 0;
  public static final int i_s2 = 1;
  /**
   * Declared child classes in child order; both slots hold strategy expressions.
   */
  public static final Class<?>[] childTypes = new Class<?>[] {NStrategyExpr.class, NStrategyExpr.class};

  /**
   * The local-attribute count comes from Init, and occurs_local, localAttributes and
   * localInheritedAttributes are all sized by it, so keys passed to their getters must stay below
   * this count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_choice;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static, so one equation per attribute is shared by every Pchoice instance,
   * and each equation reads per-node data only through the DecoratedNode context it is given.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
  /**
   * One row per child, indexed by child position; the rows are allocated in the static block
   * below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

    static {
    // Each row is sized by the strategy-expression inherited-attribute count, so a child's
    // inherited equations are indexed by the same Init attribute numbers used elsewhere.
    childInheritedAttributes[0] = new Lazy[NStrategyExpr.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NStrategyExpr.num_inh_attrs];
    }

  /**
   * Each field holds either the object passed to the constructor or, once a getter has run, the
   * result of Util.demand on it.
   */
  private Object child_s1;
  private Object child_s2;

  /**
   * The location and genName annotations go to the superclass. The children are stored unchanged,
   * so a child that is still a thunk is not evaluated here.
   */
  public Pchoice(final Object c_s1, final Object c_s2, final Object a_core_location, final Object a_silver_extension_strategyattr_genName) {
    super(a_core_location, a_silver_extension_strategyattr_genName);

    this.child_s1 = c_s1;
    this.child_s2 = c_s2;
  }
  /**
   * The result of Util.demand is written back into the field, so later calls pass the already
   * demanded object instead of the original one. The cast to NStrategyExpr throws
   * ClassCastException if the demanded value is some other kind of node.
   */
  public final NStrategyExpr getChild_s1() {
    return (NStrategyExpr) (child_s1 = Util.demand(child_s1));
  }
  public final NStrategyExpr getChild_s2() {
    return (NStrategyExpr) (child_s2 = Util.demand(child_s2));
  }
  /**
   * Forces the child through its typed getter. Any index other than 0 or 1 yields null instead of
   * throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_s1();
      case 1: return getChild_s2();
      default: return null;
    }
  }
  /**
   * Unlike getChild, returns the stored field as is, without calling Util.demand, so a caller can
   * pass a child on without evaluating it; an out-of-range index gives null.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_s1;
      case 1: return child_s2;
      default: return null;
    }
  }
  /**
   * Fixed at 2, matching childTypes and the two cases in getChild.
   */
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  /**
   * Looks up the shared table by attribute index; the slot is null until
   * initProductionAttributeDefinitions has filled it, and also for any attribute this node never
   * defines.
   */
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  /**
   * There is no forward, so the runtime must rely on the equations in the tables and must not call
   * evalForward.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  /**
   * Throws unconditionally, because hasForward reports false and no forward tree exists to build.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:extension:strategyattr:choice erroneously claimed to forward");
  }
  /**
   * Reads the shared forward table, which nothing in this class fills, so each slot returns
   * whatever the table holds.
   */
  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  /**
   * Local attributes are looked up by key in the static table; the key must be below
   * num_local_attrs or the array access throws.
   */
  @Override
  public Lazy getLocal(final int key) {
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
    return "silver:extension:strategyattr:choice";
  }
  /**
   * Checks both children against the strategy-expression type before returning that type, which
   * forces both children on the way.
   */
  @Override
  public final BaseTypeRep getType() {
    try {
      // Child s1 is forced through its getter, and its reflected type must unify with the base
      // type. A failed unification throws, and any SilverException raised inside the try is
      // rewrapped in a TraceException that names child s1.
      if (!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), Reflection.getType(this.getChild_s1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException se) {
      throw new TraceException("While constructing type of child 's1' of production 'silver:extension:strategyattr:choice'", se);
    }
    // Same check for child s2, run only after s1 has passed, so an error report names the first
    // child that fails.
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), Reflection.getType(this.getChild_s2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException se) {
      throw new TraceException("While constructing type of child 's2' of production 'silver:extension:strategyattr:choice'", se);
    }
    // The result type carries no type arguments, so it is the same for every instance.
    return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]);
  }

  /**
   * Fills the static equation tables that every instance reads. It must run before any attribute
   * on a choice node is demanded, or the lookups return null slots.
   */
  static void initProductionAttributeDefinitions() {


    // Unparse surrounds the children's unparses with parentheses and puts " <+ " between them. For
    // example, children that unparse to "a" and "b" give "(a <+ b)".
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Both children are decorated and their unparse strings are demanded as soon as this
        // equation runs; the nested StringCatter objects are built right to left around them.
        return (new StringCatter(new StringCatter("("), new StringCatter(((StringCatter) context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr)), new StringCatter(new StringCatter(" <+ "), new StringCatter(((StringCatter) context.childDecorated(1).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr)), new StringCatter(")"))))));
      }
    };

    // A slot that already holds an entry is kept rather than replaced. Only the base equation is
    // set on it afterwards, so nothing else attached to that collection attribute is dropped.
    if (synthesizedAttributes[Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr] == null) {
      synthesizedAttributes[Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute) (synthesizedAttributes[Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr])).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The base value is child 0's list followed by child 1's list. Each list is passed as a
        // lazy reference from childDecoratedSynthesizedLazy, so neither child's list is computed
        // until Pappend needs it.
        return Pappend.invoke(context.childDecoratedSynthesizedLazy(0, Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr), context.childDecoratedSynthesizedLazy(1, Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr));
      }
    });

    // The choice counts as total when either alternative is total.
    synthesizedAttributes[Init.silver_extension_strategyattr_isTotal__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Java's || short-circuits: when child 0 reports true, child 1's isTotal is never
        // demanded, and otherwise both values are unboxed from Boolean.
        return (Boolean) context.childDecorated(0).synthesized(Init.silver_extension_strategyattr_isTotal__ON__silver_extension_strategyattr_StrategyExpr) || (Boolean) context.childDecorated(1).synthesized(Init.silver_extension_strategyattr_isTotal__ON__silver_extension_strategyattr_StrategyExpr);
      }
    };

    // Both children receive a fresh Pnothing for outerAttr, so no outer attribute passes into
    // either alternative from this node.
    childInheritedAttributes[0][Init.silver_extension_strategyattr_outerAttr__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return new Pnothing();
      }
    };

    // Same equation as for child 0, but stored in child 1's row, since each child has its own
    // table row.
    childInheritedAttributes[1][Init.silver_extension_strategyattr_outerAttr__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return new Pnothing();
      }
    };

    // The partial translation builds the expression core:orElse(s1.partialTranslation,
    // s2.partialTranslation) as an expression tree.
    synthesizedAttributes[Init.silver_extension_strategyattr_partialTranslation__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Every part of the application (function name, parentheses, argument list and locations)
        // sits inside its own Thunk, so each subtree is built only when something demands it. Each
        // piece also gets a Ploc built from fixed values.
        return (NExpr) (new PapplicationExpr(new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return (PbaseExpr) (new PbaseExpr(new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                // The function name core:orElse is a qualified name: a lower-case identifier
                // "core", a colon token, and then a PqNameId that holds "orElse".
                return (PqNameCons) (new PqNameCons(new Thunk(new Thunk.Evaluable() {
                  @Override
                  public final Object eval() {
                    return (PnameIdLower) (new PnameIdLower(new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final Object eval() {
                        return (TIdLower_t) (new TIdLower_t(new StringCatter("core"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(262), Integer.valueOf(6), Integer.valueOf(262), Integer.valueOf(10), Integer.valueOf(11515), Integer.valueOf(11519))));
                      }
                    }), new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final Object eval() {
                        return new Ploc(new StringCatter("StrategyExpr.sv"), 262, 6, 262, 10, 11515, 11519);
                      }
                    })));
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  @Override
                  public final Object eval() {
                    return (TColon_t) (new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(262), Integer.valueOf(10), Integer.valueOf(262), Integer.valueOf(11), Integer.valueOf(11519), Integer.valueOf(11520))));
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  @Override
                  public final Object eval() {
                    return (PqNameId) (new PqNameId(new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final Object eval() {
                        return (PnameIdLower) (new PnameIdLower(new Thunk(new Thunk.Evaluable() {
                          @Override
                          public final Object eval() {
                            return (TIdLower_t) (new TIdLower_t(new StringCatter("orElse"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(262), Integer.valueOf(11), Integer.valueOf(262), Integer.valueOf(17), Integer.valueOf(11520), Integer.valueOf(11526))));
                          }
                        }), new Thunk(new Thunk.Evaluable() {
                          @Override
                          public final Object eval() {
                            return new Ploc(new StringCatter("StrategyExpr.sv"), 262, 11, 262, 17, 11520, 11526);
                          }
                        })));
                      }
                    }), new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final Object eval() {
                        return new Ploc(new StringCatter("StrategyExpr.sv"), 262, 11, 262, 17, 11520, 11526);
                      }
                    })));
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  @Override
                  public final Object eval() {
                    return new Ploc(new StringCatter("StrategyExpr.sv"), 262, 6, 262, 17, 11515, 11526);
                  }
                })));
              }
            }), new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                return new Ploc(new StringCatter("StrategyExpr.sv"), 262, 6, 262, 17, 11515, 11526);
              }
            })));
          }
        }), new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return (TLParen_t) (new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(262), Integer.valueOf(17), Integer.valueOf(262), Integer.valueOf(18), Integer.valueOf(11526), Integer.valueOf(11527))));
          }
        }), new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            // The two-argument list is built by wrapping the first argument in PoneAppExprs and
            // then using PsnocAppExprs to add a comma and the second argument after it.
            return (PsnocAppExprs) (new PsnocAppExprs(new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                return (PoneAppExprs) (new PoneAppExprs(new Thunk(new Thunk.Evaluable() {
                  @Override
                  public final Object eval() {
                    // The first argument is child 0's partialTranslation, passed as a lazy
                    // reference, so that child is not translated until the argument itself is
                    // demanded.
                    return (PpresentAppExpr) (new PpresentAppExpr(context.childDecoratedSynthesizedLazy(0, Init.silver_extension_strategyattr_partialTranslation__ON__silver_extension_strategyattr_StrategyExpr), new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final Object eval() {
                        return new Ploc(new StringCatter("StrategyExpr.sv"), 262, 18, 262, 46, 11527, 11555);
                      }
                    })));
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  @Override
                  public final Object eval() {
                    return new Ploc(new StringCatter("StrategyExpr.sv"), 262, 18, 262, 46, 11527, 11555);
                  }
                })));
              }
            }), new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                return (TComma_t) (new TComma_t(new StringCatter(","), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(262), Integer.valueOf(46), Integer.valueOf(262), Integer.valueOf(47), Integer.valueOf(11555), Integer.valueOf(11556))));
              }
            }), new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                // The second argument is child 1's partialTranslation, taken lazily in the same
                // way, which keeps the left-to-right order of the two alternatives.
                return (PpresentAppExpr) (new PpresentAppExpr(context.childDecoratedSynthesizedLazy(1, Init.silver_extension_strategyattr_partialTranslation__ON__silver_extension_strategyattr_StrategyExpr), new Thunk(new Thunk.Evaluable() {
                  @Override
                  public final Object eval() {
                    return new Ploc(new StringCatter("StrategyExpr.sv"), 262, 48, 262, 76, 11557, 11585);
                  }
                })));
              }
            }), new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                return new Ploc(new StringCatter("StrategyExpr.sv"), 262, 18, 262, 76, 11527, 11585);
              }
            })));
          }
        }), new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return (TRParen_t) (new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(262), Integer.valueOf(76), Integer.valueOf(262), Integer.valueOf(77), Integer.valueOf(11585), Integer.valueOf(11586))));
          }
        }), new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return new Ploc(new StringCatter("StrategyExpr.sv"), 262, 6, 262, 77, 11515, 11586);
          }
        })));
      }
    };

    // When child 0 is total, the total translation is child 0's own total translation. Otherwise
    // it is core:fromMaybe(s2.totalTranslation, s1.partialTranslation).
    synthesizedAttributes[Init.silver_extension_strategyattr_totalTranslation__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Child 0's isTotal is demanded first to choose the branch. When it is true, child 1 is
        // never consulted here. For example, if s1 is partial, the false branch builds the
        // fromMaybe application, so child 1 must supply a total translation.
        return (((Boolean) context.childDecorated(0).synthesized(Init.silver_extension_strategyattr_isTotal__ON__silver_extension_strategyattr_StrategyExpr)).booleanValue()) ? (NExpr) context.childDecorated(0).synthesized(Init.silver_extension_strategyattr_totalTranslation__ON__silver_extension_strategyattr_StrategyExpr) : (NExpr) (new PapplicationExpr(new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return (PbaseExpr) (new PbaseExpr(new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                return (PqNameCons) (new PqNameCons(new Thunk(new Thunk.Evaluable() {
                  @Override
                  public final Object eval() {
                    return (PnameIdLower) (new PnameIdLower(new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final Object eval() {
                        return (TIdLower_t) (new TIdLower_t(new StringCatter("core"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(269), Integer.valueOf(8), Integer.valueOf(269), Integer.valueOf(12), Integer.valueOf(11704), Integer.valueOf(11708))));
                      }
                    }), new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final Object eval() {
                        return new Ploc(new StringCatter("StrategyExpr.sv"), 269, 8, 269, 12, 11704, 11708);
                      }
                    })));
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  @Override
                  public final Object eval() {
                    return (TColon_t) (new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(269), Integer.valueOf(12), Integer.valueOf(269), Integer.valueOf(13), Integer.valueOf(11708), Integer.valueOf(11709))));
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  @Override
                  public final Object eval() {
                    return (PqNameId) (new PqNameId(new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final Object eval() {
                        return (PnameIdLower) (new PnameIdLower(new Thunk(new Thunk.Evaluable() {
                          @Override
                          public final Object eval() {
                            return (TIdLower_t) (new TIdLower_t(new StringCatter("fromMaybe"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(269), Integer.valueOf(13), Integer.valueOf(269), Integer.valueOf(22), Integer.valueOf(11709), Integer.valueOf(11718))));
                          }
                        }), new Thunk(new Thunk.Evaluable() {
                          @Override
                          public final Object eval() {
                            return new Ploc(new StringCatter("StrategyExpr.sv"), 269, 13, 269, 22, 11709, 11718);
                          }
                        })));
                      }
                    }), new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final Object eval() {
                        return new Ploc(new StringCatter("StrategyExpr.sv"), 269, 13, 269, 22, 11709, 11718);
                      }
                    })));
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  @Override
                  public final Object eval() {
                    return new Ploc(new StringCatter("StrategyExpr.sv"), 269, 8, 269, 22, 11704, 11718);
                  }
                })));
              }
            }), new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                return new Ploc(new StringCatter("StrategyExpr.sv"), 269, 8, 269, 22, 11704, 11718);
              }
            })));
          }
        }), new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return (TLParen_t) (new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(269), Integer.valueOf(22), Integer.valueOf(269), Integer.valueOf(23), Integer.valueOf(11718), Integer.valueOf(11719))));
          }
        }), new Thunk(new Thunk.Evaluable() {
          // The argument list of fromMaybe is built the same way as for orElse, with a one-element
          // list extended by a comma and a second argument.
          @Override
          public final Object eval() {
            return (PsnocAppExprs) (new PsnocAppExprs(new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                return (PoneAppExprs) (new PoneAppExprs(new Thunk(new Thunk.Evaluable() {
                  @Override
                  public final Object eval() {
                    // The first argument of fromMaybe is child 1's totalTranslation, so here the
                    // right alternative comes before the left one, unlike in the partial
                    // translation.
                    return (PpresentAppExpr) (new PpresentAppExpr(context.childDecoratedSynthesizedLazy(1, Init.silver_extension_strategyattr_totalTranslation__ON__silver_extension_strategyattr_StrategyExpr), new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final Object eval() {
                        return new Ploc(new StringCatter("StrategyExpr.sv"), 269, 23, 269, 49, 11719, 11745);
                      }
                    })));
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  @Override
                  public final Object eval() {
                    return new Ploc(new StringCatter("StrategyExpr.sv"), 269, 23, 269, 49, 11719, 11745);
                  }
                })));
              }
            }), new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                return (TComma_t) (new TComma_t(new StringCatter(","), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(269), Integer.valueOf(49), Integer.valueOf(269), Integer.valueOf(50), Integer.valueOf(11745), Integer.valueOf(11746))));
              }
            }), new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                // The second argument is child 0's partialTranslation, taken lazily through
                // childDecoratedSynthesizedLazy like the other child values here.
                return (PpresentAppExpr) (new PpresentAppExpr(context.childDecoratedSynthesizedLazy(0, Init.silver_extension_strategyattr_partialTranslation__ON__silver_extension_strategyattr_StrategyExpr), new Thunk(new Thunk.Evaluable() {
                  @Override
                  public final Object eval() {
                    return new Ploc(new StringCatter("StrategyExpr.sv"), 269, 51, 269, 79, 11747, 11775);
                  }
                })));
              }
            }), new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                return new Ploc(new StringCatter("StrategyExpr.sv"), 269, 23, 269, 79, 11719, 11775);
              }
            })));
          }
        }), new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return (TRParen_t) (new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(269), Integer.valueOf(79), Integer.valueOf(269), Integer.valueOf(80), Integer.valueOf(11775), Integer.valueOf(11776))));
          }
        }), new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return new Ploc(new StringCatter("StrategyExpr.sv"), 269, 8, 269, 80, 11704, 11776);
          }
        })));
      }
    };

  }
  /**
   * Rebuilds a choice node from reflected ASTs. It checks the type, then the child count, then the
   * annotation names, and then reifies the children and annotations in order, throwing a
   * SilverError or trace exception at the first failure.
   */
  public static Pchoice reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Only checked when Java assertions are enabled; the annotation loop below indexes both arrays
    // by the same positions.
    assert annotationNames.length == annotationASTs.length;
    final int ia_core_location = 0;
    final int ia_silver_extension_strategyattr_genName = 1;
    final TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]);
    // The requested result type must unify with the strategy-expression type, or reify reports
    // both types in the error.
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:choice AST.");
    } 
    // Exactly two child ASTs are accepted; for example, three children give an error reporting
    // that 2 were expected and 3 were received.
    if (childASTs.length != 2) {
      throw new SilverError("Production silver:extension:strategyattr:choice expected " + 2 + " child(ren), but got " + childASTs.length + ".");
    } 
    final String[] expectedAnnotationNames = new String[] {"core:location", "silver:extension:strategyattr:genName"};
    // Arrays.equals compares element by element in order, so the names must be exactly
    // core:location followed by genName. The same two names in the other order are rejected.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:extension:strategyattr:choice expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    } 
    Object a_silver_extension_strategyattr_genName;
    Object a_core_location;
    Object c_s1 = null;
    Object c_s2;
    // Each child is reified against the strategy-expression type, and a failure is wrapped with
    // the production name, the child name, the child count of 2 and the child's index.
    try {
      c_s1 = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), childASTs[0]);
      c_s2 = null;
    } catch (final SilverException se) {
      // Index 0 and name s1 identify the left alternative in the wrapped error.
      throw new ChildReifyTraceException("silver:extension:strategyattr:choice", "s1", 2, 0, se);
    } 
    try {
      c_s2 = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), childASTs[1]);
      a_core_location = null;
    } catch (final SilverException se) {
      throw new ChildReifyTraceException("silver:extension:strategyattr:choice", "s2", 2, 1, se);
    } 
    // Annotation 0 is reified as core:Location, which the name check above guarantees to be the
    // location annotation.
    try {
      a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
      a_silver_extension_strategyattr_genName = null;
    } catch (final SilverException se) {
      throw new AnnotationReifyTraceException("silver:extension:strategyattr:choice", "core:location", se);
    } 
    try {
      // Annotation 1 is the genName annotation, reified as a String.
      a_silver_extension_strategyattr_genName = Reflection.reify(new BaseTypeRep("String"), annotationASTs[1]);
    } catch (final SilverException se) {
      throw new AnnotationReifyTraceException("silver:extension:strategyattr:choice", "silver:extension:strategyattr:genName", se);
    } 
    // The reified values are passed in the same order as the constructor parameters: children
    // first, then location, then genName.
    return new Pchoice(c_s1, c_s2, a_core_location, a_silver_extension_strategyattr_genName);
  }

  /**
   * Shared factory instance for code that builds nodes from positional child and annotation
   * arrays.
   */
  public static final NodeFactory<NStrategyExpr> factory = new Factory();

  /**
   * Builds choice nodes from arrays and reports this production's function type.
   */
  public static final class Factory extends NodeFactory<NStrategyExpr> {
    public Factory() { super(); }
    @Override
    public final NStrategyExpr invoke(final Object[] children, final Object[] annotations) {
      // The arrays are read by position, with children 0 and 1 as s1 and s2 and annotations 0 and
      // 1 as location and genName. Each array needs at least two entries, and the values are
      // stored without any check.
      return new Pchoice(children[0], children[1], annotations[0], annotations[1]);
    }
    @Override
    public final FunctionTypeRep getType() {
      // The named parameter list uses the qualified names of location and genName, as reify checks.
      return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0])}, new String[] {"core:location", "silver:extension:strategyattr:genName"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0]), new BaseTypeRep("String")});
    }
    @Override
    public final String toString() {
      // Returns the production's full qualified name, the same string that getName gives.
      return "silver:extension:strategyattr:choice";
    }
  }
}
