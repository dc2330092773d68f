/*
 * Defines the abstract-syntax node for an inequality between two ASTExpr children and how it is
 * evaluated and printed. The node keeps both children unforced. Static tables map each attribute
 * index to a Lazy rule shared by every instance, and the getters look rules up in them.
 * initProductionAttributeDefinitions fills in the rules for the 'value' and 'pp' attributes.
 * 'value' matches each child's value against the boolean, float, integer and string literal forms
 * and yields a boolean literal saying whether they differ. Factory and reify build new nodes from
 * plain child objects or from reflected ASTs, checking the child count and types first.
 */
package silver.rewrite;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.Perror;
import core.reflect.NAST;
import core.reflect.PbooleanAST;
import core.reflect.PfloatAST;
import core.reflect.PintegerAST;
import core.reflect.PstringAST;

import java.util.Arrays;

import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

/**
 * One instance per inequality node; per-production data lives in static arrays, so instances hold
 * only their two children.
 */
public final class PneqASTExpr extends NASTExpr {
  /**
   * Child positions used with childDecorated and childDecoratedSynthesizedLazy; they must match
   * the order of the constructor arguments and the getChild switch.
   */
  public static final int i_a = 0;
  public static final int i_b = 1;

  /**
   * Declared class of each child, in the same order as i_a and i_b.
   */
  public static final Class<?>[] childTypes = {NASTExpr.class, NASTExpr.class};
  /**
   * Count of local attributes, taken from Init; it sizes occurs_local, localAttributes and
   * localInheritedAttributes alike.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_neqASTExpr;
  public static final String[] occurs_local = new String[PneqASTExpr.num_local_attrs];

  /**
   * One slot per inherited attribute of ASTExpr, read through getForwardInheritedAttributes by
   * index.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];
  /**
   * Always false, so evaluation never asks this node for a forward; the pattern loops below stop
   * following forwards at nodes like this one.
   */
  public boolean hasForward() {
    return false;
  }

  /**
   * Reaching this means a caller ignored hasForward returning false, so it fails loudly instead of
   * returning a node.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:rewrite:neqASTExpr erroneously claimed to forward");
  }

  /**
   * Plain array lookup; an index outside the inherited-attribute count throws
   * ArrayIndexOutOfBoundsException.
   */
  public Lazy getForwardInheritedAttributes(final int index) {
    return PneqASTExpr.forwardInheritedAttributes[index];
  }

  /**
   * Indexed by synthesized-attribute number of ASTExpr; only the slots filled in
   * initProductionAttributeDefinitions hold rules, the rest stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];
  /**
   * One row per child (a then b); each row is sized in the static block below to hold a rule for
   * every inherited attribute of ASTExpr.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

  static {
    // Both children are ASTExpr, so both rows get the same length.
    PneqASTExpr.childInheritedAttributes[0] = new Lazy[NASTExpr.num_inh_attrs];
    PneqASTExpr.childInheritedAttributes[1] = new Lazy[NASTExpr.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[PneqASTExpr.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PneqASTExpr.num_local_attrs][];

  private Object child_a;
  private Object child_b;

  /**
   * Arguments may be finished nodes or deferred values; nothing is forced here, so building the
   * node is cheap and cannot fail on a bad child.
   */
  public PneqASTExpr(final Object c_a, final Object c_b) {
    super();
    this.child_a = c_a;
    this.child_b = c_b;
  }

  /**
   * Returns the shared rule for the attribute, or null if this production defines none for that
   * index.
   */
  public Lazy getSynthesized(final int index) {
    return PneqASTExpr.synthesizedAttributes[index];
  }

  public Lazy getLocal(final int index) {
    return PneqASTExpr.localAttributes[index];
  }

  /**
   * Rows of this table are never allocated in this class, so every lookup yields null unless
   * filled elsewhere.
   */
  public Lazy[] getLocalInheritedAttributes(final int index) {
    return PneqASTExpr.localInheritedAttributes[index];
  }

  public Lazy[] getChildInheritedAttributes(final int index) {
    return PneqASTExpr.childInheritedAttributes[index];
  }

  /**
   * Equals the length of occurs_local, so valid indexes for getNameOfLocalAttr run from 0 to this
   * value minus one.
   */
  public final int getNumberOfLocalAttrs() {
    return PneqASTExpr.num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return PneqASTExpr.occurs_local[index];
  }

  /**
   * Full production name; it is the same text used in error messages, Factory.toString and reify.
   */
  public String getName() {
    return "silver:rewrite:neqASTExpr";
  }

  public final NASTExpr getChild_a() {
    // Replaces the stored field with the result of Util.demand before casting, so the work happens
    // at most once and later getChildLazy calls see the demanded value instead of the original
    // argument.
    return (NASTExpr) (this.child_a = Util.demand(this.child_a));
  }

  public final NASTExpr getChild_b() {
    return (NASTExpr) (this.child_b = Util.demand(this.child_b));
  }

  /**
   * Forces the child through its getter; any index other than 0 or 1 yields null rather than an
   * exception.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0:
        return this.getChild_a();
      case 1:
        return this.getChild_b();
      default:
        return null;
    }
  }

  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        // Hands back the field as stored, without demanding it, so a caller can pass the child on
        // still deferred.
        return (this.child_a);
      case 1:
        return (this.child_b);
      default:
        return null;
    }
  }

  /**
   * Fixed at two, matching childTypes and the reify check.
   */
  public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * Forces both children to check that each has type ASTExpr; a failed check or any
   * SilverException while finding a child's type is rethrown as a TraceException naming that
   * child.
   */
  public final BaseTypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[]{}), Reflection.getType(this.getChild_a()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'a' of production 'silver:rewrite:neqASTExpr'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[]{}), Reflection.getType(this.getChild_b()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'b' of production 'silver:rewrite:neqASTExpr'", e);
    }
    // The node's type does not depend on the children, so a fresh ASTExpr type is returned once
    // both checks pass.
    return new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[]{});
  }

  /**
   * Installs the 'value' and 'pp' rules into synthesizedAttributes; until it runs, getSynthesized
   * returns null for those two indexes.
   */
  static void initProductionAttributeDefinitions() {
    // Compares the values of both children when they are literals of the same type
    PneqASTExpr.synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
      // Each request builds a chain of thunks evaluated at once: demand child a's value, match its
      // literal form, then demand child b's value and require the same form. For example, integers
      // 3 and 4 give a boolean literal holding true, and 3 and 3 give false.
      public final Object eval(final DecoratedNode context) {
        return new Thunk(new Thunk.Evaluable() {
          public final NAST eval() {
            // Shared fallback for every failed match in the nested loops; it returns the Perror
            // result for the message "Invalid values" instead of a comparison.
            final Thunk<NAST> fail = new Thunk(new Thunk.Evaluable() {
              public final NAST eval() {
                return (NAST) new Thunk(new Thunk.Evaluable() {
                  public final NAST eval() {
                    new Thunk(new Thunk.Evaluable() {
                      public final NAST eval() {
                        return (NAST) Perror.invoke(new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:231:4\n"));
                      }
                    });
                    return (NAST) Perror.invoke(new StringCatter("Invalid values"));
                  }
                }).eval();
              }
            });
            return (NAST) new Thunk(new Thunk.Evaluable() {
              public final NAST eval() {
                // Child a's value is demanded only when the match loop below needs it, and it is
                // decorated with a null inherited-attribute array before matching.
                final Thunk<NAST> currMatch = new Thunk(new Thunk.Evaluable() {
                  public final NAST eval() {
                    return (NAST) context.childDecorated(PneqASTExpr.i_a).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr);
                  }
                });
                // Loops over the scrutinee: try each literal form in turn, and if none fits, move
                // to the node's forward and retry until a node with no forward is reached.
                return new PatternLazy<DecoratedNode, NAST>() {
                  public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                    while (true) {
                      // Copied into a final local on each pass so the thunks created in this pass
                      // keep the node that matched, even after scrutineeIter moves on.
                      final DecoratedNode scrutinee = scrutineeIter;
                      final Node scrutineeNode = scrutinee.undecorate();
                      // Each branch returns when it matches, so a later check runs only when every
                      // earlier form failed.
                      if ((scrutineeNode instanceof PbooleanAST)) {
                        final Thunk<Boolean> xRaw = new Thunk(new Thunk.Evaluable() {
                          public final Boolean eval() {
                            // The literal's raw payload is read without decoration and cast to the
                            // Java type of this form.
                            return (Boolean) scrutinee.childAsIs(0);
                          }
                        });
                        return (NAST) new Thunk(new Thunk.Evaluable() {
                          public final NAST eval() {
                            final Thunk<NAST> currMatch = new Thunk(new Thunk.Evaluable() {
                              public final NAST eval() {
                                // Child b is decorated and matched only after a has matched, so an
                                // unmatched a never forces b.
                                return (NAST) context.childDecorated(PneqASTExpr.i_b).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr);
                              }
                            });
                            return new PatternLazy<DecoratedNode, NAST>() {
                              public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                while (true) {
                                  final DecoratedNode scrutinee = scrutineeIter;
                                  final Node scrutineeNode = scrutinee.undecorate();
                                  // Only the same form as a is accepted here; for example a
                                  // boolean a and an integer b reach fail, with no conversion
                                  // attempted.
                                  if ((scrutineeNode instanceof PbooleanAST)) {
                                    final Thunk<Boolean> yRaw = new Thunk(new Thunk.Evaluable() {
                                      public final Boolean eval() {
                                        return (Boolean) scrutinee.childAsIs(0);
                                      }
                                    });
                                    return (NAST) new Thunk(new Thunk.Evaluable() {
                                      public final NAST eval() {
                                        final Thunk<Boolean> y = new Thunk(new Thunk.Evaluable() {
                                          public final Boolean eval() {
                                            return (Boolean) yRaw.eval();
                                          }
                                        });
                                        return (NAST) new Thunk(new Thunk.Evaluable() {
                                          public final NAST eval() {
                                            final Thunk<Boolean> x = new Thunk(new Thunk.Evaluable() {
                                              public final Boolean eval() {
                                                return (Boolean) xRaw.eval();
                                              }
                                            });
                                            // The comparison sits inside another thunk, so both
                                            // payloads are read only when the new literal's value
                                            // is demanded; for example true and false give true.
                                            return new PbooleanAST((new Thunk(new Thunk.Evaluable() {
                                              public final Object eval() {
                                                return ((Boolean) x.eval()).booleanValue() != ((Boolean) y.eval()).booleanValue();
                                              }
                                            })));
                                          }
                                        }).eval();
                                      }
                                    }).eval();
                                  }
                                  // No form matched at this node; without a forward there is
                                  // nothing left to try, so the fallback is used.
                                  if (!(scrutineeIter.undecorate().hasForward())) {
                                    return (NAST) fail.eval();
                                  }
                                  scrutineeIter = scrutineeIter.forward();
                                }
                              }
                            }.eval(context, (currMatch.eval()).decorate(context, (Lazy[]) null));
                          }
                        }).eval();
                      }
                      // Float form of a; it is tried only when a is not a boolean literal.
                      if ((scrutineeNode instanceof PfloatAST)) {
                        final Thunk<Float> xRaw = new Thunk(new Thunk.Evaluable() {
                          public final Float eval() {
                            return (Float) scrutinee.childAsIs(0);
                          }
                        });
                        return (NAST) new Thunk(new Thunk.Evaluable() {
                          public final NAST eval() {
                            final Thunk<NAST> currMatch = new Thunk(new Thunk.Evaluable() {
                              public final NAST eval() {
                                return (NAST) context.childDecorated(PneqASTExpr.i_b).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr);
                              }
                            });
                            return new PatternLazy<DecoratedNode, NAST>() {
                              public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                while (true) {
                                  final DecoratedNode scrutinee = scrutineeIter;
                                  final Node scrutineeNode = scrutinee.undecorate();
                                  // b must also be a float literal; an integer b with a float a
                                  // falls through to fail.
                                  if ((scrutineeNode instanceof PfloatAST)) {
                                    final Thunk<Float> yRaw = new Thunk(new Thunk.Evaluable() {
                                      public final Float eval() {
                                        return (Float) scrutinee.childAsIs(0);
                                      }
                                    });
                                    return (NAST) new Thunk(new Thunk.Evaluable() {
                                      public final NAST eval() {
                                        final Thunk<Float> y = new Thunk(new Thunk.Evaluable() {
                                          public final Float eval() {
                                            return (Float) yRaw.eval();
                                          }
                                        });
                                        return (NAST) new Thunk(new Thunk.Evaluable() {
                                          public final NAST eval() {
                                            final Thunk<Float> x = new Thunk(new Thunk.Evaluable() {
                                              public final Float eval() {
                                                return (Float) xRaw.eval();
                                              }
                                            });
                                            return new PbooleanAST((new Thunk(new Thunk.Evaluable() {
                                              public final Object eval() {
                                                // Uses Java float inequality, so 1.5 and 2.0 give
                                                // true, 0.0 and -0.0 give false, and NaN against NaN
                                                // gives true.
                                                return ((Float) x.eval()).floatValue() != ((Float) y.eval()).floatValue();
                                              }
                                            })));
                                          }
                                        }).eval();
                                      }
                                    }).eval();
                                  }
                                  if (!(scrutineeIter.undecorate().hasForward())) {
                                    return (NAST) fail.eval();
                                  }
                                  scrutineeIter = scrutineeIter.forward();
                                }
                              }
                            }.eval(context, (currMatch.eval()).decorate(context, (Lazy[]) null));
                          }
                        }).eval();
                      }
                      // Integer form of a, tried only after the boolean and float checks fail.
                      if ((scrutineeNode instanceof PintegerAST)) {
                        final Thunk<Integer> xRaw = new Thunk(new Thunk.Evaluable() {
                          public final Integer eval() {
                            return (Integer) scrutinee.childAsIs(0);
                          }
                        });
                        return (NAST) new Thunk(new Thunk.Evaluable() {
                          public final NAST eval() {
                            final Thunk<NAST> currMatch = new Thunk(new Thunk.Evaluable() {
                              public final NAST eval() {
                                return (NAST) context.childDecorated(PneqASTExpr.i_b).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr);
                              }
                            });
                            return new PatternLazy<DecoratedNode, NAST>() {
                              public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                while (true) {
                                  final DecoratedNode scrutinee = scrutineeIter;
                                  final Node scrutineeNode = scrutinee.undecorate();
                                  // b must also be an integer literal for a result to be produced.
                                  if ((scrutineeNode instanceof PintegerAST)) {
                                    final Thunk<Integer> yRaw = new Thunk(new Thunk.Evaluable() {
                                      public final Integer eval() {
                                        return (Integer) scrutinee.childAsIs(0);
                                      }
                                    });
                                    return (NAST) new Thunk(new Thunk.Evaluable() {
                                      public final NAST eval() {
                                        final Thunk<Integer> y = new Thunk(new Thunk.Evaluable() {
                                          public final Integer eval() {
                                            return (Integer) yRaw.eval();
                                          }
                                        });
                                        return (NAST) new Thunk(new Thunk.Evaluable() {
                                          public final NAST eval() {
                                            final Thunk<Integer> x = new Thunk(new Thunk.Evaluable() {
                                              public final Integer eval() {
                                                return (Integer) xRaw.eval();
                                              }
                                            });
                                            return new PbooleanAST((new Thunk(new Thunk.Evaluable() {
                                              public final Object eval() {
                                                // Compares unboxed ints; 7 and 7 give false, 7 and
                                                // -7 give true.
                                                return ((Integer) x.eval()).intValue() != ((Integer) y.eval()).intValue();
                                              }
                                            })));
                                          }
                                        }).eval();
                                      }
                                    }).eval();
                                  }
                                  if (!(scrutineeIter.undecorate().hasForward())) {
                                    return (NAST) fail.eval();
                                  }
                                  scrutineeIter = scrutineeIter.forward();
                                }
                              }
                            }.eval(context, (currMatch.eval()).decorate(context, (Lazy[]) null));
                          }
                        }).eval();
                      }
                      // String form of a, the last literal form tried before following a's
                      // forward.
                      if ((scrutineeNode instanceof PstringAST)) {
                        final Thunk<StringCatter> xRaw = new Thunk(new Thunk.Evaluable() {
                          public final StringCatter eval() {
                            return (StringCatter) scrutinee.childAsIs(0);
                          }
                        });
                        return (NAST) new Thunk(new Thunk.Evaluable() {
                          public final NAST eval() {
                            final Thunk<NAST> currMatch = new Thunk(new Thunk.Evaluable() {
                              public final NAST eval() {
                                return (NAST) context.childDecorated(PneqASTExpr.i_b).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr);
                              }
                            });
                            return new PatternLazy<DecoratedNode, NAST>() {
                              public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                while (true) {
                                  final DecoratedNode scrutinee = scrutineeIter;
                                  final Node scrutineeNode = scrutinee.undecorate();
                                  // b must also be a string literal; any other form goes on to b's
                                  // forward or to fail.
                                  if ((scrutineeNode instanceof PstringAST)) {
                                    final Thunk<StringCatter> yRaw = new Thunk(new Thunk.Evaluable() {
                                      public final StringCatter eval() {
                                        return (StringCatter) scrutinee.childAsIs(0);
                                      }
                                    });
                                    return (NAST) new Thunk(new Thunk.Evaluable() {
                                      public final NAST eval() {
                                        final Thunk<StringCatter> y = new Thunk(new Thunk.Evaluable() {
                                          public final StringCatter eval() {
                                            return (StringCatter) yRaw.eval();
                                          }
                                        });
                                        return (NAST) new Thunk(new Thunk.Evaluable() {
                                          public final NAST eval() {
                                            final Thunk<StringCatter> x = new Thunk(new Thunk.Evaluable() {
                                              public final StringCatter eval() {
                                                return (StringCatter) xRaw.eval();
                                              }
                                            });
                                            return new PbooleanAST((new Thunk(new Thunk.Evaluable() {
                                              public final Object eval() {
                                                // Both payloads are turned into full Java strings
                                                // and compared by compareTo, so "ab" and "ab" give 0
                                                // and hence false, while "ab" and "ac" give true.
                                                return (0 != ((StringCatter) x.eval()).toString().compareTo(((StringCatter) y.eval()).toString()));
                                              }
                                            })));
                                          }
                                        }).eval();
                                      }
                                    }).eval();
                                  }
                                  if (!(scrutineeIter.undecorate().hasForward())) {
                                    return (NAST) fail.eval();
                                  }
                                  scrutineeIter = scrutineeIter.forward();
                                }
                              }
                            }.eval(context, (currMatch.eval()).decorate(context, (Lazy[]) null));
                          }
                        }).eval();
                      }
                      // a matched none of the four forms; its forward is tried next, or the
                      // fallback is used when it has none.
                      if (!(scrutineeIter.undecorate().hasForward())) {
                        return (NAST) fail.eval();
                      }
                      scrutineeIter = scrutineeIter.forward();
                    }
                  }
                }.eval(context, (currMatch.eval()).decorate(context, (Lazy[]) null));
              }
            }).eval();
          }
        }).eval();
      }
    };
    // Prints the two children in parentheses around " != "; for children printing as x and y the
    // result reads "(x != y)".
    PneqASTExpr.synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new Pcat(new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return new Ptext(new StringCatter("("));
          }
        }), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            // Each child's 'pp' is passed lazily, so a child is printed only when the enclosing
            // document is rendered.
            return new Pcat(context.childDecoratedSynthesizedLazy(PneqASTExpr.i_a, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return new Pcat(new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return new Ptext(new StringCatter(" != "));
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return new Pcat(context.childDecoratedSynthesizedLazy(PneqASTExpr.i_b, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr), new Thunk(new Thunk.Evaluable() {
                      public final Object eval() {
                        return new Ptext(new StringCatter(")"));
                      }
                    }));
                  }
                }));
              }
            }));
          }
        }));
      }
    };
  }

  /**
   * Shared factory set once when the class loads, for callers that build nodes without naming this
   * class.
   */
  public static final NodeFactory<NASTExpr> factory;

  static {
    factory = new Factory();
  }

  public static final class Factory extends NodeFactory<NASTExpr> {
    /**
     * Uses the first two entries of children in order and ignores annotations, since this
     * production declares none.
     */
    public final NASTExpr invoke(final Object[] children, final Object[] annotations) {
      return new PneqASTExpr(children[0], children[1]);
    }

    public final FunctionTypeRep getType() {
      // Function type taking two ASTExpr arguments and returning ASTExpr, with no named
      // parameters.
      return new FunctionTypeRep(new BaseTypeRep( "silver:rewrite:ASTExpr", new TypeRep[]{}), new TypeRep[]{new BaseTypeRep( "silver:rewrite:ASTExpr", new TypeRep[]{}), new BaseTypeRep( "silver:rewrite:ASTExpr", new TypeRep[]{})}, new String[]{}, new TypeRep[]{});
    }

    public final String toString() {
      return "silver:rewrite:neqASTExpr";
    }
  }

  /**
   * Builds a node from reflected ASTs after checking the requested result type, the child count
   * and the annotation names. Each child is then reified as an ASTExpr in order; a failure names
   * the child and its position.
   */
  static public PneqASTExpr reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Names and values of annotations are paired by position, so both arrays must have the same
    // length.
    assert(annotationNames.length == annotationASTs.length);
    final TypeRep givenType = new BaseTypeRep( "silver:rewrite:ASTExpr", new TypeRep[]{});
    // The requested type must unify with ASTExpr, or no node of this production can satisfy it.
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:neqASTExpr AST.");
    }
    // Exactly two children are required; for example three ASTs are rejected before any child is
    // reified.
    if (childASTs.length != 2) {
      throw new SilverError("Production silver:rewrite:neqASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
    }
    String[] expectedAnnotationNames = {};
    // The expected list is empty, so any supplied annotation name makes the arrays differ and the
    // call fails.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:rewrite:neqASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
    Object childA = null;
    try {
      // Child a is reified before b, so when both are bad only a's error is reported.
      childA = Reflection.reify(new BaseTypeRep( "silver:rewrite:ASTExpr", new TypeRep[]{}), childASTs[0]);
    } catch(SilverException e) {
      // The exception records the production, the child name, the total child count and the
      // failing index, here 0 of 2.
      throw new ChildReifyTraceException("silver:rewrite:neqASTExpr", "a", 2, 0, e);
    }
    Object childB = null;
    try {
      childB = Reflection.reify(new BaseTypeRep( "silver:rewrite:ASTExpr", new TypeRep[]{}), childASTs[1]);
    } catch(SilverException e) {
      throw new ChildReifyTraceException("silver:rewrite:neqASTExpr", "b", 2, 1, e);
    }

    // Both children are already concrete values here, unlike the possibly deferred arguments
    // accepted through Factory.
    return new PneqASTExpr(childA, childB);
  }
}
