/*
 * Defines the tree node for a less-than expression over two ASTExpr children, with the static
 * attribute tables the runtime reads through the getters. After initProductionAttributeDefinitions
 * has filled them, the tables hold a pretty-print equation and a value equation. The value
 * equation takes child a's value, matches it as a float, integer or string AST, and then requires
 * child b's value to be the same kind. It returns a boolean AST holding the comparison. If a value
 * matches none of the kinds and has no forward, the shared fail thunk raises an error. reify
 * builds a node from reflected AST children after checking type, child count and annotations,
 * while Factory builds one directly from an array of children.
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

// AST < AST
public final class PltASTExpr extends NASTExpr {
  /**
   * Child positions. getChild and getChildLazy use the same positions 0 and 1, and reify reads
   * childASTs in this order.
   */
  public static final int i_a = 0;
  public static final int i_b = 1;
  /**
   * Both children are declared as ASTExpr nodes, matching the types that getType unifies and that
   * reify asks for.
   */
  public static final Class<?> [] childTypes = {
    NASTExpr.class, NASTExpr.class};
  /**
   * The size comes from Init, so occurs_local and both local tables share one length;
   * getNameOfLocalAttr looks names up in occurs_local by the same key.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_ltASTExpr;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Sized to the inherited-attribute count of ASTExpr but not filled here; hasForward is false, so
   * this table is not reached through forwarding.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];
  /**
   * Indexed by Init's synthesized-attribute numbers for ASTExpr. Only the pp and value slots are
   * set, by initProductionAttributeDefinitions, and every other slot stays null, so getSynthesized
   * returns null for it.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];
  /**
   * One row per child, each sized to the inherited-attribute count, so
   * getChildInheritedAttributes(0) serves child a and (1) serves child b.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    childInheritedAttributes[0] = new Lazy[NASTExpr.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NASTExpr.num_inh_attrs];
  }
  /**
   * localAttributes is indexed by local key, and localInheritedAttributes holds one row per local.
   * The rows are left unallocated here.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Each child field starts as whatever the constructor received, which may be an unevaluated
   * value. The getters overwrite it with the demanded result so later reads see that result.
   */
  private Object child_a;
  private Object child_b;
  public PltASTExpr(final Object c_a, final Object c_b) {
    super();
    this.child_a = c_a;
    this.child_b = c_b;
  }
  /**
   * Demands child a, stores the result back into the field and casts it; the cast fails if the
   * demanded value is not an ASTExpr.
   */
  public final NASTExpr getChild_a() {
    this.child_a = Util.demand(this.child_a);
    return (NASTExpr) this.child_a;
  }
  public final NASTExpr getChild_b() {
    this.child_b = Util.demand(this.child_b);
    return (NASTExpr) this.child_b;
  }

  /**
   * Forces the child at the index; any index other than 0 or 1 yields null rather than an
   * exception.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_a();
      case 1: return getChild_b();
      default: return null;
    }
  }
  /**
   * Returns the stored field without demanding it, so before getChild has run this can be an
   * unevaluated value rather than an ASTExpr.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.child_a;
      case 1: return this.child_b;
      default: return null;
    }
  }
  public final int getNumberOfChildren() { 
    return 2;
  }

  public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  /**
   * No forward exists, so the pattern loops in the value equation stop at this node instead of
   * stepping further.
   */
  @Override
  public boolean hasForward() { return false; }
  /**
   * Only reachable if a caller ignores hasForward; it always throws.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:rewrite:ltASTExpr erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
  public Lazy getLocal(final int key) { return localAttributes[key]; }

  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  public String getName() { return "silver:rewrite:ltASTExpr"; }

  /**
   * Forces both children and checks that each one's runtime type unifies with ASTExpr. A failure,
   * including the "Unification failed." thrown inside the try, is wrapped in a TraceException that
   * names the child. The result is always the parameterless ASTExpr type.
   */
  @Override
  public final BaseTypeRep getType() {
    try {
    if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]), Reflection.getType(this.getChild_a()))) {
      throw new SilverInternalError("Unification failed.");
    }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child \'a\' of production \'silver:rewrite:ltASTExpr\'", e);
    }
    try {
    if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]), Reflection.getType(this.getChild_b()))) {
      throw new SilverInternalError("Unification failed.");
    }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child \'b\' of production \'silver:rewrite:ltASTExpr\'", e);
    }
    return new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]);
  }

  /**
   * Must run before attribute lookups on this production, since until then the pp and value slots
   * of synthesizedAttributes are null.
   */
  static void initProductionAttributeDefinitions() {
  // Builds the document text "(" then pp of a, " < ", pp of b and ")", nested as right-leaning
  // Pcat pairs. For example, children printing "x" and "y" give "(x < y)".
  synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
    @SuppressWarnings("unchecked")
    public final Object eval(final DecoratedNode context) {
      return new Pcat(new Thunk(new Thunk.Evaluable() {

        @SuppressWarnings("unchecked")
        public final Object eval() {
          return new Ptext(new StringCatter("("));
        }
      }), new Thunk(new Thunk.Evaluable() {

        @SuppressWarnings("unchecked")
        public final Object eval() {
          // The child's pp is passed lazily through childDecoratedSynthesizedLazy, so it is only
          // computed when this part of the document is forced.
          return new Pcat(context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr), new Thunk(new Thunk.Evaluable() {

            @SuppressWarnings("unchecked")
            public final Object eval() {
              return new Pcat(new Thunk(new Thunk.Evaluable() {

                @SuppressWarnings("unchecked")
                public final Object eval() {
                  return new Ptext(new StringCatter(" < "));
                }
              }), new Thunk(new Thunk.Evaluable() {

                @SuppressWarnings("unchecked")
                public final Object eval() {
                  return new Pcat(context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr), new Thunk(new Thunk.Evaluable() {

                    @SuppressWarnings("unchecked")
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
  // The value equation evaluates child a's value and matches it on its node type, then evaluates
  // child b's value and matches it against the same kind. The result is a PbooleanAST built from
  // the comparison.
  synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
    @SuppressWarnings("unchecked")
    public final Object eval(final DecoratedNode context) {
      return new Thunk(new Thunk.Evaluable() {

        @SuppressWarnings("unchecked")
        public final NAST eval() {
          // Shared failure result for all four match loops. It is evaluated only when a loop
          // reaches a node with no pattern match and no forward, and it returns Perror.invoke with
          // "Invalid values".
          final Thunk<NAST> fail = (Thunk<NAST>) new Thunk<NAST>(new Thunk.Evaluable() {

            @SuppressWarnings("unchecked")
            public final NAST eval() {
              return (NAST) new Thunk(new Thunk.Evaluable() {

                @SuppressWarnings("unchecked")
                public final NAST eval() {
                  new Thunk(new Thunk.Evaluable() {

                    @SuppressWarnings("unchecked")
                    public final NAST eval() {
                      return (NAST) Perror.invoke(new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:178:4\n"));
                    }
                  });
                  return (NAST) Perror.invoke(new StringCatter("Invalid values"));
                }
              }).eval();
            }
          });
          return (NAST) new Thunk(new Thunk.Evaluable() {

            @SuppressWarnings("unchecked")
            public final NAST eval() {
              // Lazily reads child a's value attribute. It is forced only when the outer match
              // below decorates it.
              final Thunk<NAST> matchA = (Thunk<NAST>) new Thunk<NAST>(new Thunk.Evaluable() {

                @SuppressWarnings("unchecked")
                public final NAST eval() {
                  return (NAST) ((DecoratedNode) context.childDecorated(0)).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr);
                }
              });
              // Outer match on child a's value. Each pass checks the current node's undecorated
              // type; if nothing matches, it moves to that node's forward and repeats.
              return new PatternLazy<DecoratedNode, NAST>() {
                @SuppressWarnings("unchecked")
                public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                  // walk the forwarding chain until a pattern matches
                  while (true) {
                  DecoratedNode scrutinee = scrutineeIter;
                  Node scrutineeNode = scrutinee.undecorate();
                  if (scrutineeNode instanceof PfloatAST) {
                    // The float held in child 0 of the matched node. It is read only if the
                    // comparison is finally forced.
                    final Thunk<Float> rawX = (Thunk<Float>) new Thunk(new Thunk.Evaluable() {

                      public final Float eval() {
                        return (Float) scrutinee.childAsIs(0);
                      }
                    });
                    return (NAST) new Thunk(new Thunk.Evaluable() {

                      @SuppressWarnings("unchecked")
                      public final NAST eval() {
                        // Child b's value is demanded only after a has matched, so b is never
                        // evaluated when a fails to match.
                        final Thunk<NAST> matchB = (Thunk<NAST>) new Thunk<NAST>(new Thunk.Evaluable() {

                          @SuppressWarnings("unchecked")
                          public final NAST eval() {
                            return (NAST) ((DecoratedNode) context.childDecorated(1)).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr);
                          }
                        });
                        // Inner match for the float case. b must also be a float AST, so a float a
                        // with an integer b, such as 1.5 and 2, finds no match and reaches fail
                        // once b's forward chain ends.
                        return new PatternLazy<DecoratedNode, NAST>() {
                          @SuppressWarnings("unchecked")
                          public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                            // walk the forwarding chain until a pattern matches
                            while (true) {
                            DecoratedNode scrutinee = scrutineeIter;
                            Node scrutineeNode = scrutinee.undecorate();
                            if (scrutineeNode instanceof PfloatAST) {
                              final Thunk<Float> rawY = (Thunk<Float>) new Thunk(new Thunk.Evaluable() {

                                public final Float eval() {
                                  return (Float) scrutinee.childAsIs(0);
                                }
                              });
                              return (NAST) new Thunk(new Thunk.Evaluable() {

                                @SuppressWarnings("unchecked")
                                public final NAST eval() {
                                  final Thunk<Float> y = (Thunk<Float>) new Thunk(new Thunk.Evaluable() {

                                    public final Float eval() {
                                      return (Float) rawY.eval();
                                    }
                                  });
                                  return (NAST) new Thunk(new Thunk.Evaluable() {

                                    @SuppressWarnings("unchecked")
                                    public final NAST eval() {
                                      final Thunk<Float> x = (Thunk<Float>) new Thunk(new Thunk.Evaluable() {

                                        public final Float eval() {
                                          return (Float) rawX.eval();
                                        }
                                      });
                                      // The comparison sits inside a thunk, so neither float is
                                      // unboxed until the boolean is forced. For example, x = 1.5
                                      // and y = 2.0 give true.
                                      return new PbooleanAST(new Thunk(new Thunk.Evaluable() {

                                        @SuppressWarnings("unchecked")
                                        public final Object eval() {
                                          return x.eval() < y.eval();
                                        }
                                      }));
                                    }
                                  }).eval();
                                }
                              }).eval();
                            } else 
                            if (!scrutineeIter.undecorate().hasForward()) {
                              return fail.eval();
                            } else {
                              // Reassigning scrutineeIter makes the next loop pass test the
                              // forwarded node.
                              scrutineeIter = scrutineeIter.forward();
                            }
                            }
                          }
                        }.eval(context, ((NAST) matchB.eval()).decorate(context, (Lazy[]) null));
                      }
                    }).eval();
                  } else 
                  if (scrutineeNode instanceof PintegerAST) {
                    // Integer case. It has the same shape as the float case, but both sides must
                    // be integer ASTs.
                    final Thunk<Integer> rawX = (Thunk<Integer>) new Thunk(new Thunk.Evaluable() {

                      public final Integer eval() {
                        return (Integer) scrutinee.childAsIs(0);
                      }
                    });
                    return (NAST) new Thunk(new Thunk.Evaluable() {

                      @SuppressWarnings("unchecked")
                      public final NAST eval() {
                        final Thunk<NAST> matchB = (Thunk<NAST>) new Thunk<NAST>(new Thunk.Evaluable() {

                          @SuppressWarnings("unchecked")
                          public final NAST eval() {
                            return (NAST) ((DecoratedNode) context.childDecorated(1)).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr);
                          }
                        });
                        return new PatternLazy<DecoratedNode, NAST>() {
                          @SuppressWarnings("unchecked")
                          public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                            // walk the forwarding chain until a pattern matches
                            while (true) {
                            DecoratedNode scrutinee = scrutineeIter;
                            Node scrutineeNode = scrutinee.undecorate();
                            // b must be an integer AST as well. A float or string b falls through
                            // to forwarding and then to fail.
                            if (scrutineeNode instanceof PintegerAST) {
                              final Thunk<Integer> rawY = (Thunk<Integer>) new Thunk(new Thunk.Evaluable() {

                                public final Integer eval() {
                                  return (Integer) scrutinee.childAsIs(0);
                                }
                              });
                              return (NAST) new Thunk(new Thunk.Evaluable() {

                                @SuppressWarnings("unchecked")
                                public final NAST eval() {
                                  final Thunk<Integer> y = (Thunk<Integer>) new Thunk(new Thunk.Evaluable() {

                                    public final Integer eval() {
                                      return (Integer) rawY.eval();
                                    }
                                  });
                                  return (NAST) new Thunk(new Thunk.Evaluable() {

                                    @SuppressWarnings("unchecked")
                                    public final NAST eval() {
                                      final Thunk<Integer> x = (Thunk<Integer>) new Thunk(new Thunk.Evaluable() {

                                        public final Integer eval() {
                                          return (Integer) rawX.eval();
                                        }
                                      });
                                      return new PbooleanAST(new Thunk(new Thunk.Evaluable() {

                                        @SuppressWarnings("unchecked")
                                        public final Object eval() {
                                          // Compares the unboxed ints. For example, 3 and 3 give
                                          // false and 2 and 3 give true.
                                          return x.eval().intValue() < y.eval().intValue();
                                        }
                                      }));
                                    }
                                  }).eval();
                                }
                              }).eval();
                            } else 
                            if (!scrutineeIter.undecorate().hasForward()) {
                              // Same stop rule as the float case: no match and no forward returns
                              // the shared fail result.
                              return fail.eval();
                            } else {
                              scrutineeIter = scrutineeIter.forward();
                            }
                            }
                          }
                        }.eval(context, ((NAST) matchB.eval()).decorate(context, (Lazy[]) null));
                      }
                    }).eval();
                  } else 
                  if (scrutineeNode instanceof PstringAST) {
                    // String case. The child is read as a StringCatter and converted to a String
                    // only at comparison time.
                    final Thunk<StringCatter> rawX = (Thunk<StringCatter>) new Thunk(new Thunk.Evaluable() {

                      public final StringCatter eval() {
                        return (StringCatter) scrutinee.childAsIs(0);
                      }
                    });
                    return (NAST) new Thunk(new Thunk.Evaluable() {

                      @SuppressWarnings("unchecked")
                      public final NAST eval() {
                        final Thunk<NAST> matchB = (Thunk<NAST>) new Thunk<NAST>(new Thunk.Evaluable() {

                          @SuppressWarnings("unchecked")
                          public final NAST eval() {
                            return (NAST) ((DecoratedNode) context.childDecorated(1)).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr);
                          }
                        });
                        return new PatternLazy<DecoratedNode, NAST>() {
                          @SuppressWarnings("unchecked")
                          public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                            // walk the forwarding chain until a pattern matches
                            while (true) {
                            DecoratedNode scrutinee = scrutineeIter;
                            Node scrutineeNode = scrutinee.undecorate();
                            // b must be a string AST. Mixing a string with a number fails in the
                            // same way as the other cases.
                            if (scrutineeNode instanceof PstringAST) {
                              final Thunk<StringCatter> rawY = (Thunk<StringCatter>) new Thunk(new Thunk.Evaluable() {

                                public final StringCatter eval() {
                                  return (StringCatter) scrutinee.childAsIs(0);
                                }
                              });
                              return (NAST) new Thunk(new Thunk.Evaluable() {

                                @SuppressWarnings("unchecked")
                                public final NAST eval() {
                                  final Thunk<StringCatter> y = (Thunk<StringCatter>) new Thunk(new Thunk.Evaluable() {

                                    public final StringCatter eval() {
                                      return (StringCatter) rawY.eval();
                                    }
                                  });
                                  return (NAST) new Thunk(new Thunk.Evaluable() {

                                    @SuppressWarnings("unchecked")
                                    public final NAST eval() {
                                      final Thunk<StringCatter> x = (Thunk<StringCatter>) new Thunk(new Thunk.Evaluable() {

                                        public final StringCatter eval() {
                                          return (StringCatter) rawX.eval();
                                        }
                                      });
                                      return new PbooleanAST(new Thunk(new Thunk.Evaluable() {

                                        @SuppressWarnings("unchecked")
                                        public final Object eval() {
                                          // String.compareTo orders strings by UTF-16 code units,
                                          // so "apple" < "banana" gives true, "Z" < "a" gives true
                                          // because uppercase letters come first, and "b" < "abc"
                                          // gives false.
                                          return x.eval().toString().compareTo(y.eval().toString()) < 0;
                                        }
                                      }));
                                    }
                                  }).eval();
                                }
                              }).eval();
                            } else 
                            if (!scrutineeIter.undecorate().hasForward()) {
                              // Same stop rule: no match and no forward returns the shared fail
                              // result.
                              return fail.eval();
                            } else {
                              scrutineeIter = scrutineeIter.forward();
                            }
                            }
                          }
                        }.eval(context, ((NAST) matchB.eval()).decorate(context, (Lazy[]) null));
                      }
                    }).eval();
                  } else 
                  if (!scrutineeIter.undecorate().hasForward()) {
                    // a's value is not a float, integer or string AST along its whole forward
                    // chain, so the match fails before b is ever evaluated.
                    return fail.eval();
                  } else {
                    // Retry the outer match on a's forward, which may be one of the three matched
                    // kinds.
                    scrutineeIter = scrutineeIter.forward();
                  }
                  }
                }
              }.eval(context, ((NAST) matchA.eval()).decorate(context, (Lazy[]) null));
            }
          }).eval();
        }
      }).eval();
    }
  };
  }

  /**
   * Rebuilds this production from reflected ASTs. It checks the requested type, the child count
   * and the absence of annotations, then reifies each child as ASTExpr.
   */
  public static PltASTExpr reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Names and values are paired by index, so the two arrays must have the same length.
    assert annotationNames.length == annotationASTs.length;
    final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]);
    // A requested type that does not unify with ASTExpr is rejected before any child is looked at.
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:ltASTExpr AST.");
    }
    // Exactly two children are needed; for example, three ASTs fail here with "got 3".
    if (childASTs.length != 2) {
      throw new SilverError("Production silver:rewrite:ltASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
    }
    final String[] expectedAnnotationNames = new String[0];
    // The expected list is empty, so any annotation name at all makes the arrays differ and raises
    // an error.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:rewrite:ltASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }

    final Object c_a, c_b;
    // A failure reifying a child is rewrapped with the production name, the child name, the child
    // count 2 and the child's index, so the trace points at the failing child.
    try {
      c_a = Reflection.reify(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]), childASTs[0]);
    } catch (final SilverException e) {
      throw new ChildReifyTraceException("silver:rewrite:ltASTExpr", "a", 2, 0, e);
    }
    try {
      c_b = Reflection.reify(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]), childASTs[1]);
    } catch (final SilverException e) {
      throw new ChildReifyTraceException("silver:rewrite:ltASTExpr", "b", 2, 1, e);
    }

    // The children are passed already reified, so the getters' demand step has nothing left to
    // evaluate.
    return new PltASTExpr(c_a, c_b);
  }

  /**
   * Shared factory instance; it needs no state of its own.
   */
  public static final NodeFactory<NASTExpr> factory = new Factory();
  public static final class Factory extends NodeFactory<NASTExpr> {
    public Factory() { super(); }
    @Override
    public final NASTExpr invoke(final Object[] children, final Object[] annotations) {
      return new PltASTExpr(
        children[0],
        children[1]);
    }
    @Override
    public final FunctionTypeRep getType() {
      return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]), new TypeRep[] {
        new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]),
        new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0])}, new String[0], new TypeRep[0]);
    }
    /**
     * Same production name that getName returns and that the error messages use.
     */
    @Override
    public final String toString() { return "silver:rewrite:ltASTExpr"; }
  }
}
