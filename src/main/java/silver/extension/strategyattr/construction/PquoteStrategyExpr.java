/*
 * Defines the Expr production for the strategy-quoting syntax, whose seven children are the
 * keyword, a parenthesised generated-name expression and a braced strategy expression. Its unparse
 * rebuilds that text from the two nonterminal children, and it gives the strategy child an empty
 * givenGenName. The real meaning comes through forwarding: evalForward takes the strategy child's
 * ast, reflects it, translates it into an AST that builds it, and reflects that again. It then
 * runs a PallTopDown rewrite over the result that splices the genName child into matching
 * annotation arguments, and reifies the rewritten AST back into an Expr. The static attribute
 * tables are shared by every instance and are filled by initProductionAttributeDefinitions, while
 * reify and Factory give reflective and generic ways to construct the node.
 */
package silver.extension.strategyattr.construction;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.PatternLazy;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;

import core.NEither;
import core.NMaybe;
import core.PbogusLoc;
import core.Perror;
import core.Pjust;
import core.Pleft;
import core.Pnothing;
import core.Pright;
import core.reflect.NAST;

import silver.definition.core.NExpr;
import silver.definition.core.NQName;
import silver.definition.core.TLCurly_t;
import silver.definition.core.TLParen_t;
import silver.definition.core.TRCurly_t;
import silver.definition.core.TRParen_t;
import silver.extension.strategyattr.NStrategyExpr_c;
import silver.metatranslation.Ptranslate;
import silver.reflect.Preflect;
import silver.rewrite.NStrategy;
import silver.rewrite.PallTopDown;
import silver.rewrite.PanyASTExpr;
import silver.rewrite.PapplyASTExpr;
import silver.rewrite.PconsASTExpr;
import silver.rewrite.PconsASTPattern;
import silver.rewrite.PconsNamedASTExpr;
import silver.rewrite.PconsNamedASTPattern;
import silver.rewrite.PeqeqASTExpr;
import silver.rewrite.PnamedASTExpr;
import silver.rewrite.PnamedASTPattern;
import silver.rewrite.PnilASTExpr;
import silver.rewrite.PnilASTPattern;
import silver.rewrite.PnilNamedASTExpr;
import silver.rewrite.PnilNamedASTPattern;
import silver.rewrite.PprodCallASTExpr;
import silver.rewrite.PprodCallASTPattern;
import silver.rewrite.Prequire;
import silver.rewrite.PrewriteRule;
import silver.rewrite.Psequence;
import silver.rewrite.PstringASTExpr;
import silver.rewrite.PterminalASTExpr;
import silver.rewrite.PvarASTExpr;
import silver.rewrite.PvarASTPattern;
import silver.rewrite.PwildASTPattern;

/**
 * Each instance holds its seven children as possibly unevaluated values. Attribute equations live
 * in static tables indexed by attribute number, so per-node state is limited to the child fields
 * and the location annotation passed to the NExpr constructor.
 */
public final class PquoteStrategyExpr extends NExpr {
  /**
   * These child indices follow the order of childTypes, the constructor parameters, getChild and
   * getChildLazy. For example, i_cst = 5 matches childTypes[5] = NStrategyExpr_c, and getChild(5)
   * returns getChild_cst(). Changing one of them without the others would misroute children.
   */
  public static final int i__G_6 = 0;
  public static final int i__G_5 = 1;
  public static final int i_genName = 2;
  public static final int i__G_3 = 3;
  public static final int i__G_2 = 4;
  public static final int i_cst = 5;
  public static final int i__G_0 = 6;
  
  /**
   * Declared classes of the seven children, by position. Positions 2 and 5 are the only
   * nonterminals (NExpr and NStrategyExpr_c); the rest are terminal classes.
   */
  public static final Class<?>[] childTypes = {
    TSilverStrategyExpr_t.class,
    TLParen_t.class,
    NExpr.class,
    TRParen_t.class,
    TLCurly_t.class,
    NStrategyExpr_c.class,
    TRCurly_t.class
  };
  
  /**
   * The local-attribute count is read from the Init class, so the two local arrays below are sized
   * to whatever that count is when this class initialises.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_construction_quoteStrategyExpr;
  /**
   * Names of local attributes, indexed by local key and read by getNameOfLocalAttr; nothing in
   * this class fills the array.
   */
  public static final String[] occurs_local = new String[PquoteStrategyExpr.num_local_attrs];
  
  /**
   * Inherited equations for the forwarded-to tree, one slot per NExpr inherited attribute. A slot
   * left null means this production defines no equation there.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NExpr.num_inh_attrs];
  /**
   * Synthesized equations keyed by NExpr attribute index; initProductionAttributeDefinitions fills
   * the unparse slot.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NExpr.num_syn_attrs];
  /**
   * One slot per child position (seven). Only the nonterminal positions get an inner array in the
   * static block below; the terminal positions stay null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[7][];
  
  /**
   * Local attribute equations, indexed the same way as occurs_local.
   */
  public static final common.Lazy[] localAttributes = new common.Lazy[PquoteStrategyExpr.num_local_attrs];
  /**
   * Inherited equations supplied to each local attribute, one inner array per local key, none
   * allocated here.
   */
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PquoteStrategyExpr.num_local_attrs][];
  
  static {
    // Child 2 is an NExpr and child 5 a StrategyExpr_c, so each inner array is sized to that
    // nonterminal's own inherited-attribute count. This must run before
    // initProductionAttributeDefinitions writes childInheritedAttributes[5].
    childInheritedAttributes[2] = new common.Lazy[NExpr.num_inh_attrs];
    childInheritedAttributes[5] = new common.Lazy[NStrategyExpr_c.num_inh_attrs];
    
  }
  /**
   * Each child field starts as whatever the constructor received, possibly a thunk. The typed
   * getter replaces it with the demanded value on first access.
   */
  private Object child_strategyKeyword;
  private Object child_lParen;
  private Object child_genName;
  private Object child_rParen;
  private Object child_lCurly;
  private Object child_cst;
  private Object child_rCurly;
  /**
   * Stores the children unevaluated, in the positional order fixed by childTypes. The location
   * annotation goes to the NExpr superclass, where evalForward later reads it through
   * getAnno_core_location.
   */
  public PquoteStrategyExpr(final Object __CHILD_strategyKeyword, final Object __CHILD_lParen, final Object __CHILD_genName, final Object __CHILD_rParen, final Object __CHILD_lCurly, final Object __CHILD_cst, final Object __CHILD_rCurly, final Object __ANNO_core_location) {
    super(__ANNO_core_location);
    child_strategyKeyword = __CHILD_strategyKeyword;
    child_lParen = __CHILD_lParen;
    child_genName = __CHILD_genName;
    child_rParen = __CHILD_rParen;
    child_lCurly = __CHILD_lCurly;
    child_cst = __CHILD_cst;
    child_rCurly = __CHILD_rCurly;
  }
  /**
   * Util.demand forces the stored value, and the assignment writes the result back. Later calls
   * therefore reuse the same object instead of forcing again; the cast relies on the child really
   * being the declared class.
   */
  public final TSilverStrategyExpr_t getChild__G_6() {
    return (TSilverStrategyExpr_t) (child_strategyKeyword = common.Util.demand(child_strategyKeyword));
  }
  public final TLParen_t getChild__G_5() {
    return (TLParen_t) (child_lParen = common.Util.demand(child_lParen));
  }
  /**
   * Typed, demanded access to the genName expression; evalForward reads the same child through
   * context.childDecorated(2) instead.
   */
  public final NExpr getChild_genName() {
    return (NExpr) (child_genName = common.Util.demand(child_genName));
  }
  public final TRParen_t getChild__G_3() {
    return (TRParen_t) (child_rParen = common.Util.demand(child_rParen));
  }
  public final TLCurly_t getChild__G_2() {
    return (TLCurly_t) (child_lCurly = common.Util.demand(child_lCurly));
  }
  /**
   * Typed access to the strategy expression. Its ast attribute, read through the decorated context
   * in evalForward, is the input to the whole translation.
   */
  public final NStrategyExpr_c getChild_cst() {
    return (NStrategyExpr_c) (child_cst = common.Util.demand(child_cst));
  }
  public final TRCurly_t getChild__G_0() {
    return (TRCurly_t) (child_rCurly = common.Util.demand(child_rCurly));
  }
  /**
   * Forces and returns the child at a position. Any index outside 0 to 6 falls to the default and
   * yields null rather than throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
    case 0: return getChild__G_6();
    case 1: return getChild__G_5();
    case 2: return getChild_genName();
    case 3: return getChild__G_3();
    case 4: return getChild__G_2();
    case 5: return getChild_cst();
    case 6: return getChild__G_0();
    default: return null;
    }
  }
  /**
   * Returns the stored child without forcing it: a thunk before the typed getter has run and the
   * demanded value after. Out-of-range indices yield null.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return child_strategyKeyword;
    case 1: return child_lParen;
    case 2: return child_genName;
    case 3: return child_rParen;
    case 4: return child_lCurly;
    case 5: return child_cst;
    case 6: return child_rCurly;
    default: return null;
    }
  }
  /**
   * Must agree with the length of childTypes and the switch cases above.
   */
  public final int getNumberOfChildren() {
    return 7;
  }
  /**
   * Looks up the shared static table. An attribute this production gives no equation for returns
   * null, and an index past the table's length throws.
   */
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  /**
   * Returns the inherited equations for a local attribute; with no local arrays allocated here,
   * the result is null for every key.
   */
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  /**
   * Gives the shared per-child inherited equations; keys 2 and 5 have arrays, other child keys
   * return null.
   */
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  /**
   * Returning true makes the runtime use evalForward for any attribute this production does not
   * define itself, which is everything except unparse.
   */
  @Override
  public boolean hasForward() {
    return true;
  }
  /**
   * Result path: decorate a PallTopDown strategy with the translated strategy AST as its term and
   * read its result attribute. Then match that Maybe, reifying a Just into an Expr, and build a
   * new Maybe. Finally decorate the outer Maybe and take its fromJust attribute.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    // Forwards to the translated strategy AST, reified as an Expr, with every
    // `n = e` annotation argument rewritten to `n = <genName> ++ e` for the annotation named "genName".
    return (NExpr) ((NMaybe) new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
      @Override
      public final NMaybe eval() {
        // Thunk holding the strategy's result, so the rewrite runs only when the pattern match
        // below demands its scrutinee.
        final Thunk<NMaybe> currMatch = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
          @Override
          public final NMaybe eval() {
            // The traversal strategy wraps one sequence, so the same check-then-rewrite step is
            // offered to nodes throughout the term.
            return (NMaybe) ((NStrategy) new PallTopDown(new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // The sequence puts the require step before the rewrite rule, so a node reaches
                // the rule only after the name test has held for it.
                return new Psequence(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    // The require step pairs a pattern with a boolean AST expression over the
                    // pattern's variables. Here that expression tests the bound name n, which
                    // keeps the rewrite to one annotation name.
                    return new Prequire(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        // Matches an annoExpr node with three positional children: a name, any
                        // second child and a presentAppExpr. It also binds the core:location
                        // annotation. This shape must stay identical to the rewrite rule's pattern
                        // below, or the check and the rewrite would see different nodes.
                        return new PprodCallASTPattern(new StringCatter("silver:definition:core:annoExpr"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new PconsASTPattern(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                // Binds the annotation's QName to n, used by the name test and
                                // copied into the output.
                                return new PvarASTPattern(new StringCatter("n"));
                              }
                            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new PconsASTPattern(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    // The second child is not inspected; the rewrite replaces it
                                    // with a fresh "=" terminal.
                                    return new PwildASTPattern();
                                  }
                                }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new PconsASTPattern(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        // Only a presentAppExpr with exactly one positional child,
                                        // bound to e, and no named entries fits this subpattern.
                                        return new PprodCallASTPattern(new StringCatter("silver:definition:core:presentAppExpr"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return new PconsASTPattern(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return new PvarASTPattern(new StringCatter("e"));
                                              }
                                            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return new PnilASTPattern();
                                              }
                                            }));
                                          }
                                        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            // Requires an empty named-annotation list on the
                                            // presentAppExpr being matched.
                                            return new PnilNamedASTPattern();
                                          }
                                        }));
                                      }
                                    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        // The annoExpr's positional list must end after three
                                        // children; a fourth child makes the match fail.
                                        return new PnilASTPattern();
                                      }
                                    }));
                                  }
                                }));
                              }
                            }));
                          }
                        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new PconsNamedASTPattern(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                // Captures the annoExpr's location as l so the output can reuse it
                                // on the rebuilt nodes.
                                return new PnamedASTPattern(new StringCatter("core:location"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new PvarASTPattern(new StringCatter("l"));
                                  }
                                }));
                              }
                            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new PnilNamedASTPattern();
                              }
                            }));
                          }
                        }));
                      }
                    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        // Compares the QName's name string with the literal "genName"; only when
                        // they are equal does the require succeed.
                        return new PeqeqASTExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            // Applies the lambda below to n, with no named arguments, to get the
                            // name string for the comparison.
                            return new PapplyASTExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                // The lambda receives the matched QName, decorates it in this
                                // node's context with no inherited attributes, and reads its name
                                // synthesized attribute.
                                return new PanyASTExpr(new NodeFactory<StringCatter>() {
                                  @Override
                                  public final StringCatter invoke(final Object[] args, final Object[] namedArgs) {
                                    final Object qname = args[0];
                                    return (StringCatter) ((NQName) Util.demand(qname)).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_QName);
                                  }
                                  @Override
                                  public final FunctionTypeRep getType() {
                                    // Declared type of the lambda: one QName argument, a String
                                    // result, and no named parameters.
                                    return new FunctionTypeRep(new BaseTypeRep("String"), new TypeRep[]{new BaseTypeRep("silver:definition:core:QName", new TypeRep[0])}, new String[0], new TypeRep[0]);
                                  }
                                  @Override
                                  public final String toString() {
                                    return "lambda at silver:extension:strategyattr:construction:Expr.sv:228:14";
                                  }
                                });
                              }
                            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new PconsASTExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    // The single argument passed to the name lambda is the bound
                                    // variable n.
                                    return new PvarASTExpr(new StringCatter("n"));
                                  }
                                }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new PnilASTExpr();
                                  }
                                }));
                              }
                            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new PnilNamedASTExpr();
                              }
                            }));
                          }
                        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            // The literal compared with the QName's name.
                            return new PstringASTExpr(new StringCatter("genName"));
                          }
                        }));
                      }
                    }));
                  }
                }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    // The rewrite rule reuses the same pattern as the require step and builds a
                    // new annoExpr from the bindings n, e and l.
                    return new PrewriteRule(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        // Repeated pattern; the require step's bindings are not carried over, so
                        // the rule must rebind n, e and l itself.
                        return new PprodCallASTPattern(new StringCatter("silver:definition:core:annoExpr"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new PconsASTPattern(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new PvarASTPattern(new StringCatter("n"));
                              }
                            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new PconsASTPattern(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new PwildASTPattern();
                                  }
                                }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new PconsASTPattern(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return new PprodCallASTPattern(new StringCatter("silver:definition:core:presentAppExpr"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return new PconsASTPattern(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return new PvarASTPattern(new StringCatter("e"));
                                              }
                                            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return new PnilASTPattern();
                                              }
                                            }));
                                          }
                                        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return new PnilNamedASTPattern();
                                          }
                                        }));
                                      }
                                    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return new PnilASTPattern();
                                      }
                                    }));
                                  }
                                }));
                              }
                            }));
                          }
                        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new PconsNamedASTPattern(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new PnamedASTPattern(new StringCatter("core:location"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new PvarASTPattern(new StringCatter("l"));
                                  }
                                }));
                              }
                            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new PnilNamedASTPattern();
                              }
                            }));
                          }
                        }));
                      }
                    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        // The output annoExpr keeps the name n, puts a new "=" terminal second,
                        // and wraps a ++ expression as its value, all under the original location
                        // l.
                        return new PprodCallASTExpr(new StringCatter("silver:definition:core:annoExpr"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new PconsASTExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                // The original QName is reused unchanged as the first child.
                                return new PvarASTExpr(new StringCatter("n"));
                              }
                            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new PconsASTExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    // Builds an Equal_t terminal with lexeme "=" and a location
                                    // obtained by calling bogusLoc.
                                    return new PterminalASTExpr(new StringCatter("silver:definition:core:Equal_t"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return new PstringASTExpr(new StringCatter("="));
                                      }
                                    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return new PapplyASTExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            // The terminal's location comes from applying
                                            // PbogusLoc.factory with no positional or named
                                            // arguments, not from l.
                                            return new PanyASTExpr(PbogusLoc.factory);
                                          }
                                        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return new PnilASTExpr();
                                          }
                                        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return new PnilNamedASTExpr();
                                          }
                                        }));
                                      }
                                    }));
                                  }
                                }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new PconsASTExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        // The new value is again a presentAppExpr with one
                                        // positional child, so the result has the same shape the
                                        // pattern matched; it also carries location l.
                                        return new PprodCallASTExpr(new StringCatter("silver:definition:core:presentAppExpr"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return new PconsASTExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                // Builds a plusPlus with three children: the genName
                                                // expression, a ++ terminal and the original e. For
                                                // example, a matched argument whose value is "x"
                                                // becomes "pre" ++ "x" when the genName child is
                                                // "pre".
                                                return new PprodCallASTExpr(new StringCatter("silver:definition:core:plusPlus"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                  @Override
                                                  public final Object eval() {
                                                    return new PconsASTExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                      @Override
                                                      public final Object eval() {
                                                        return new PanyASTExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            // Splices in this node's own genName child,
                                                            // undecorated, as an opaque value rather than a
                                                            // pattern variable. Each rewritten site therefore
                                                            // receives the same expression object.
                                                            return (NExpr) context.childDecorated(2).undecorate();
                                                          }
                                                        }));
                                                      }
                                                    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                      @Override
                                                      public final Object eval() {
                                                        return new PconsASTExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            // PlusPlus_t terminal with lexeme "++", located the
                                                            // same way as the "=" terminal.
                                                            return new PterminalASTExpr(new StringCatter("silver:definition:core:PlusPlus_t"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                              @Override
                                                              public final Object eval() {
                                                                return new PstringASTExpr(new StringCatter("++"));
                                                              }
                                                            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                              @Override
                                                              public final Object eval() {
                                                                return new PapplyASTExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                  @Override
                                                                  public final Object eval() {
                                                                    return new PanyASTExpr(PbogusLoc.factory);
                                                                  }
                                                                }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                  @Override
                                                                  public final Object eval() {
                                                                    return new PnilASTExpr();
                                                                  }
                                                                }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                  @Override
                                                                  public final Object eval() {
                                                                    return new PnilNamedASTExpr();
                                                                  }
                                                                }));
                                                              }
                                                            }));
                                                          }
                                                        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new PconsASTExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                              @Override
                                                              public final Object eval() {
                                                                // The original argument value e becomes the right
                                                                // operand of ++.
                                                                return new PvarASTExpr(new StringCatter("e"));
                                                              }
                                                            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                              @Override
                                                              public final Object eval() {
                                                                return new PnilASTExpr();
                                                              }
                                                            }));
                                                          }
                                                        }));
                                                      }
                                                    }));
                                                  }
                                                }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                  @Override
                                                  public final Object eval() {
                                                    return new PconsNamedASTExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                      @Override
                                                      public final Object eval() {
                                                        // The plusPlus node reuses the location captured
                                                        // from the matched annoExpr.
                                                        return new PnamedASTExpr(new StringCatter("core:location"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new PvarASTExpr(new StringCatter("l"));
                                                          }
                                                        }));
                                                      }
                                                    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                      @Override
                                                      public final Object eval() {
                                                        return new PnilNamedASTExpr();
                                                      }
                                                    }));
                                                  }
                                                }));
                                              }
                                            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                // Closes the presentAppExpr's positional list after
                                                // its single child.
                                                return new PnilASTExpr();
                                              }
                                            }));
                                          }
                                        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return new PconsNamedASTExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                // The presentAppExpr wrapper also gets location l.
                                                return new PnamedASTExpr(new StringCatter("core:location"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                  @Override
                                                  public final Object eval() {
                                                    return new PvarASTExpr(new StringCatter("l"));
                                                  }
                                                }));
                                              }
                                            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return new PnilNamedASTExpr();
                                              }
                                            }));
                                          }
                                        }));
                                      }
                                    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        // The output annoExpr has exactly three positional
                                        // children, matching the pattern's length.
                                        return new PnilASTExpr();
                                      }
                                    }));
                                  }
                                }));
                              }
                            }));
                          }
                        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new PconsNamedASTExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                // The rebuilt annoExpr keeps the location l of the node it
                                // replaces.
                                return new PnamedASTExpr(new StringCatter("core:location"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new PvarASTExpr(new StringCatter("l"));
                                  }
                                }));
                              }
                            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new PnilNamedASTExpr();
                              }
                            }));
                          }
                        }));
                      }
                    }));
                  }
                }));
              }
            }))).decorate(context, Util.populateInh(NStrategy.num_inh_attrs, new int[]{silver.rewrite.Init.silver_rewrite_term__ON__silver_rewrite_Strategy}, new Lazy[]{new Lazy() {
              @Override
              public final Object eval(final DecoratedNode context) {
                // The strategy's term attribute is computed in three stages. The strategy child's
                // ast is reflected to an AST, translated into an AST that constructs it, and that
                // result is reflected once more, giving the doubly-reflected term the rewrite
                // walks.
                return Preflect.invoke(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return Ptranslate.invoke(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        // Location of this quote node, passed to translate.
                        return ((NExpr) context.undecorate()).getAnno_core_location();
                      }
                    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        // Demands the ast synthesized attribute on the decorated strategy child
                        // and reflects it into an AST value.
                        return Preflect.invoke(context.childDecoratedSynthesizedLazy(5, silver.extension.strategyattr.Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c));
                      }
                    }));
                  }
                }));
              }
            }})).synthesized(silver.rewrite.Init.silver_rewrite_result__ON__silver_rewrite_Strategy);
          }
        });
        // Matches the strategy's Maybe result. A Just holding an AST yields a Just of the reified
        // Expr; a Nothing yields Nothing.
        return new PatternLazy<DecoratedNode, NMaybe>() {
          @Override
          public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
            // If the scrutinee is neither Pjust nor Pnothing, the loop follows its forward and
            // tries again. It reports a match failure once a node has no forward.
            while (true) {
              final DecoratedNode scrutinee = scrutineeIter;
              final Node scrutineeNode = scrutinee.undecorate();
              // The Just branch keeps every step lazy: the AST, its reification and the resulting
              // Expr are each wrapped in thunks, so nothing is reified until the Just's contents
              // are demanded.
              if (scrutineeNode instanceof Pjust) {
                final Thunk<NAST> justValue = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                  @Override
                  public final NAST eval() {
                    // Child 0 of Pjust is the rewritten AST produced by the strategy.
                    return (NAST) scrutinee.childAsIs(0);
                  }
                });
                return (NMaybe) new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
                  @Override
                  public final NMaybe eval() {
                    final Thunk<NAST> ast = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                      @Override
                      public final NAST eval() {
                        return (NAST) justValue.eval();
                      }
                    });
                    return (NMaybe) new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
                      @Override
                      public final NMaybe eval() {
                        final Thunk<NExpr> result = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
                          @Override
                          public final NExpr eval() {
                            return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
                              @Override
                              public final NExpr eval() {
                                // Reifies the AST with Reflection.reifyChecked against the Expr
                                // type. The result is an Either: Left carries an error message
                                // string and Right carries the Expr.
                                final Thunk<NEither> reifyMatch = new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
                                  @Override
                                  public final NEither eval() {
                                    return new NodeFactory<NEither>() {
                                      @Override
                                      public final NEither invoke(final Object[] args, final Object[] namedArgs) {
                                        // The reify function expects exactly one positional
                                        // argument and no named arguments.
                                        assert args != null && args.length == 1;
                                        assert namedArgs == null || namedArgs.length == 0;
                                        // Target type for reification; a rewritten AST that is not
                                        // an Expr comes back as a Left.
                                        final TypeRep resultType = new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]);
                                        return Reflection.reifyChecked(resultType, (NAST) Util.demand(args[0]));
                                      }
                                      @Override
                                      public final FunctionTypeRep getType() {
                                        return new FunctionTypeRep(new BaseTypeRep("core:Either", new TypeRep[]{new BaseTypeRep("String"), new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0])}), new TypeRep[]{new BaseTypeRep("core:reflect:AST", new TypeRep[0])}, new String[0], new TypeRep[0]);
                                      }
                                      @Override
                                      public final String toString() {
                                        return "reify";
                                      }
                                    }.invoke(new Object[]{ast}, null);
                                  }
                                });
                                // Matches the Either from reification, again following forwards
                                // until Pleft or Pright is found.
                                return new PatternLazy<DecoratedNode, NExpr>() {
                                  @Override
                                  public final NExpr eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                    while (true) {
                                      final DecoratedNode scrutinee = scrutineeIter;
                                      final Node scrutineeNode = scrutinee.undecorate();
                                      // On Left, the message from reification becomes an error
                                      // through Perror instead of an Expr.
                                      if (scrutineeNode instanceof Pleft) {
                                        final Thunk<StringCatter> leftMsg = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                          @Override
                                          public final StringCatter eval() {
                                            return (StringCatter) scrutinee.childAsIs(0);
                                          }
                                        });
                                        return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
                                          @Override
                                          public final NExpr eval() {
                                            final Thunk<StringCatter> msg = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                              @Override
                                              public final StringCatter eval() {
                                                return (StringCatter) leftMsg.eval();
                                              }
                                            });
                                            // The message is passed lazily as a thunk.
                                            return (NExpr) Perror.invoke(msg);
                                          }
                                        }).eval();
                                      }
                                      // On Right, child 0 is the reified Expr and is returned as
                                      // the forward's value.
                                      if (scrutineeNode instanceof Pright) {
                                        final Thunk<NExpr> rightValue = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
                                          @Override
                                          public final NExpr eval() {
                                            return (NExpr) scrutinee.childAsIs(0);
                                          }
                                        });
                                        return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
                                          @Override
                                          public final NExpr eval() {
                                            final Thunk<NExpr> value = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
                                              @Override
                                              public final NExpr eval() {
                                                return (NExpr) rightValue.eval();
                                              }
                                            });
                                            return (NExpr) value.eval();
                                          }
                                        }).eval();
                                      }
                                      // A scrutinee that is neither Left nor Right and cannot
                                      // forward ends the match with an error naming the failed
                                      // pattern.
                                      if (!scrutineeIter.undecorate().hasForward()) {
                                        return (NExpr) Perror.invoke(new StringCatter("Error: pattern match failed at silver:extension:strategyattr:construction BuiltinFunctions.sv:18:6\n"));
                                      }
                                      // Follows the forward chain so that productions forwarding
                                      // to Pleft or Pright still match.
                                      scrutineeIter = scrutineeIter.forward();
                                    }
                                  }
                                }.eval(context, ((NEither) reifyMatch.eval()).decorate(context, (Lazy[]) null));
                              }
                            }).eval();
                          }
                        });
                        // Wraps the still-unevaluated Expr thunk, so a reification error surfaces
                        // only when the Just's contents are demanded.
                        return new Pjust(result);
                      }
                    }).eval();
                  }
                }).eval();
              }
              // A Nothing from the strategy is passed on as a new Nothing, and the outer fromJust
              // then receives it.
              if (scrutineeNode instanceof Pnothing) {
                return new Pnothing();
              }
              // Same forward-following fallback as the inner match, for scrutinees that are
              // neither Pjust nor Pnothing.
              if (!scrutineeIter.undecorate().hasForward()) {
                return (NMaybe) Perror.invoke(new StringCatter("Error: pattern match failed at silver:extension:strategyattr:construction Rewriting.sv:54:6\n"));
              }
              scrutineeIter = scrutineeIter.forward();
            }
          }
        }.eval(context, ((NMaybe) currMatch.eval()).decorate(context, (Lazy[]) null));
      }
    }).eval()).decorate(context, (Lazy[]) null).synthesized(core.Init.core_fromJust__ON__core_Maybe);
  }
  /**
   * Reads the shared forward inherited-equation table; a null slot means no equation is given for
   * that attribute.
   */
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  /**
   * Local equations come from the shared table; with no entries filled here, every lookup returns
   * null.
   */
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  /**
   * Looks up a name in occurs_local, which this class never fills, so the result depends on code
   * elsewhere writing that array.
   */
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  /**
   * Fully qualified production name, matching the one used in reify's errors and in
   * Factory.toString.
   */
  public String getName() {
    return "silver:extension:strategyattr:construction:quoteStrategyExpr";
  }
  /**
   * Checks each child's runtime type against the declared child type, in the same order as
   * childTypes. Any mismatch or failure is rethrown as a TraceException naming that child. This
   * forces all seven children along the way.
   */
  @Override
  public final common.BaseTypeRep getType() {
    try {
      // A false result from unify is turned into a SilverInternalError, and the catch below then
      // wraps it together with any other SilverException.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:strategyattr:construction:SilverStrategyExpr_t"), common.Reflection.getType(getChild__G_6()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_6' of production 'silver:extension:strategyattr:construction:quoteStrategyExpr'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:LParen_t"), common.Reflection.getType(getChild__G_5()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:extension:strategyattr:construction:quoteStrategyExpr'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[]{}), common.Reflection.getType(getChild_genName()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'genName' of production 'silver:extension:strategyattr:construction:quoteStrategyExpr'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:RParen_t"), common.Reflection.getType(getChild__G_3()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:extension:strategyattr:construction:quoteStrategyExpr'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:LCurly_t"), common.Reflection.getType(getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:extension:strategyattr:construction:quoteStrategyExpr'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[]{}), common.Reflection.getType(getChild_cst()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'cst' of production 'silver:extension:strategyattr:construction:quoteStrategyExpr'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:RCurly_t"), common.Reflection.getType(getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:extension:strategyattr:construction:quoteStrategyExpr'", e);
    }
    // The production's own type is always Expr, with no type parameters.
    return new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[]{});
  }
  /**
   * Fills the shared tables with this production's equations. It must run after the static block
   * has allocated childInheritedAttributes[5], since it writes into that inner array.
   */
  static void initProductionAttributeDefinitions() {
    // Defines unparse here rather than through forwarding, so printing shows the original quote
    // syntax instead of the expanded Expr.
    synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Joins the literal pieces with the unparses of children 2 and 5. For example, a genName
        // unparsing to n and a strategy unparsing to id gives the string Silver_StrategyExpr (n)
        // {id}.
        return new StringCatter(new StringCatter("Silver_StrategyExpr ("), new StringCatter((StringCatter) context.childDecorated(2).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr), new StringCatter(new StringCatter(") {"), new StringCatter((StringCatter) context.childDecorated(5).synthesized(silver.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c), new StringCatter("}")))));
      }
    };
    // Sets the strategy child's givenGenName inherited attribute.
    childInheritedAttributes[5][silver.extension.strategyattr.Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The strategy child receives an empty string as its givenGenName.
        return new StringCatter("");
      }
    };
  }
    
  /**
   * Rebuilds a node from reflected child and annotation ASTs. It checks the requested type, the
   * child count and the annotation names before reifying anything, and every failure is reported
   * as a SilverError or trace exception naming the production.
   */
  public static PquoteStrategyExpr reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Annotation names and their ASTs are parallel arrays and must have equal length.
    assert annotationNames.length == annotationASTs.length;
    
    // Position of core:location within the annotation arrays; it is 0 because the expected names
    // list holds that single entry.
    int ia_core_location = 0;
    
    final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[]{});
    // The requested result type must unify with Expr; asking for any other type fails before the
    // children are looked at.
    if (!common.TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:construction:quoteStrategyExpr AST.");
    }
    
    // Exactly seven child ASTs are required, one per position in childTypes.
    if (childASTs.length != 7) {
      throw new common.exceptions.SilverError("Production silver:extension:strategyattr:construction:quoteStrategyExpr expected 7 child(ren), but got " + childASTs.length + ".");
    }
    
    final String[] expectedAnnotationNames = new String[]{"core:location"};
    // The annotation names must equal ["core:location"] exactly, in order; an empty list or an
    // extra name is rejected.
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:extension:strategyattr:construction:quoteStrategyExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }
    
    Object reified__CHILD_strategyKeyword = null;
    Object reified__CHILD_lParen = null;
    Object reified__CHILD_genName = null;
    Object reified__CHILD_rParen = null;
    Object reified__CHILD_lCurly = null;
    Object reified__CHILD_cst = null;
    Object reified__CHILD_rCurly = null;
    
    // Each child is reified against its declared type. A failure is rethrown as a
    // ChildReifyTraceException recording the child's name, the total of seven and its index, so
    // the first bad child stops the rebuild.
    try {
      reified__CHILD_strategyKeyword = common.Reflection.reify(new common.BaseTypeRep("silver:extension:strategyattr:construction:SilverStrategyExpr_t"), childASTs[0]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:construction:quoteStrategyExpr", "_G_6", 7, 0, e);
    }
    try {
      reified__CHILD_lParen = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:LParen_t"), childASTs[1]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:construction:quoteStrategyExpr", "_G_5", 7, 1, e);
    }
    try {
      reified__CHILD_genName = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[]{}), childASTs[2]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:construction:quoteStrategyExpr", "genName", 7, 2, e);
    }
    try {
      reified__CHILD_rParen = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:RParen_t"), childASTs[3]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:construction:quoteStrategyExpr", "_G_3", 7, 3, e);
    }
    try {
      reified__CHILD_lCurly = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:LCurly_t"), childASTs[4]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:construction:quoteStrategyExpr", "_G_2", 7, 4, e);
    }
    try {
      reified__CHILD_cst = common.Reflection.reify(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[]{}), childASTs[5]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:construction:quoteStrategyExpr", "cst", 7, 5, e);
    }
    try {
      reified__CHILD_rCurly = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:RCurly_t"), childASTs[6]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:construction:quoteStrategyExpr", "_G_0", 7, 6, e);
    }
    
    Object reified__ANNO_core_location = null;
    
    try {
      // Reifies the location annotation as a core:Location, wrapping any failure with the
      // annotation's name.
      reified__ANNO_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[]{}), annotationASTs[ia_core_location]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:construction:quoteStrategyExpr", "core:location", e);
    }
    
    // The reified values go to the constructor in child order, followed by the location.
    return new PquoteStrategyExpr(reified__CHILD_strategyKeyword, reified__CHILD_lParen, reified__CHILD_genName, reified__CHILD_rParen, reified__CHILD_lCurly, reified__CHILD_cst, reified__CHILD_rCurly, reified__ANNO_core_location);
  }
  
  
  /**
   * Shared factory instance for building this production from argument arrays.
   */
  public static final common.NodeFactory<NExpr> factory = new Factory();
  
  /**
   * Generic constructor: positional arrays in, node out, together with the function type used to
   * check applications.
   */
  public static final class Factory extends common.NodeFactory<NExpr> {
    @Override
    public final NExpr invoke(final Object[] children, final Object[] annotations) {
      // Reads children 0 to 6 and annotations[0] directly; shorter arrays throw
      // ArrayIndexOutOfBoundsException.
      return new PquoteStrategyExpr(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
    }
    
    @Override
    public final common.FunctionTypeRep getType() {
      // Function type of the production: seven child types in constructor order, returning Expr,
      // with one named annotation core:location of type core:Location.
      return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[]{}),
        new common.TypeRep[]{new common.BaseTypeRep("silver:extension:strategyattr:construction:SilverStrategyExpr_t"), 
                             new common.BaseTypeRep("silver:definition:core:LParen_t"), 
                             new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[]{}), 
                             new common.BaseTypeRep("silver:definition:core:RParen_t"), 
                             new common.BaseTypeRep("silver:definition:core:LCurly_t"), 
                             new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new common.TypeRep[]{}), 
                             new common.BaseTypeRep("silver:definition:core:RCurly_t")},
        new String[]{"core:location"}, new common.TypeRep[]{new common.BaseTypeRep("core:Location", new common.TypeRep[]{})});
    }
    
    @Override
    public final String toString() {
      // Prints as the production's qualified name, the same string getName returns.
      return "silver:extension:strategyattr:construction:quoteStrategyExpr";
    }
  }
}
