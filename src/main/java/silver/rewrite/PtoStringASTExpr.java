/*
 * Defines a Silver tree node with one ASTExpr child that wraps that child in a toString call. It
 * registers two synthesized equations into static tables shared by every instance. One
 * pretty-prints the node as "toString(" followed by the child's pp and ")". The other evaluates
 * the child's value and turns a boolean, float, integer or string AST result into a string AST.
 * The child is held lazily and demanded on first access, the node never forwards, and reify and
 * Factory build instances from reflected ASTs or from plain child arrays.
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

public final class PtoStringASTExpr extends NASTExpr {
  /**
   * Index of the single child a, matching the case 0 used by getChild, getChildLazy and the child
   * tables.
   */
  public static final int i_a = 0;
  /**
   * One entry per child, in child order; the only child must be an ASTExpr node.
   */
  public static final Class<?> [] childTypes = {NASTExpr.class};
  /**
   * Count of local attributes, taken from Init; it sizes occurs_local, localAttributes and
   * localInheritedAttributes so all three share one index space.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_toStringASTExpr;
  public static final String [] occurs_local = new String [PtoStringASTExpr.num_local_attrs];
  public static final Lazy [] forwardInheritedAttributes = new Lazy [NASTExpr.num_inh_attrs];
  /**
   * Indexed by the Init attribute indices on ASTExpr; the pp and value entries stay null until
   * initProductionAttributeDefinitions stores their equations here.
   */
  public static final Lazy [] synthesizedAttributes = new Lazy [NASTExpr.num_syn_attrs];
  /**
   * One row per child; with one child there is a single row, created in the static block below.
   */
  public static final Lazy [][] childInheritedAttributes = new Lazy [1][];
  public static final Lazy [] localAttributes = new Lazy [PtoStringASTExpr.num_local_attrs];
  public static final Lazy [][] localInheritedAttributes = new Lazy [PtoStringASTExpr.num_local_attrs][];
  static {
    // The row for child 0 is sized to every inherited attribute of ASTExpr, so any inherited index
    // can be looked up without a bounds error.
    childInheritedAttributes[0] = new Lazy[NASTExpr.num_inh_attrs];
  }
  /**
   * Holds either the child itself or a not-yet-evaluated value, exactly as passed to the
   * constructor.
   */
  private Object child_a;
  public PtoStringASTExpr(final Object c_a) {
    super();
    this.child_a = c_a;
  }
  public final NASTExpr getChild_a() {
    // Writes the demanded result back into child_a, so later reads, including getChildLazy, see
    // the demanded value rather than the original lazy one.
    return (NASTExpr) (this.child_a = Util.demand(this.child_a));
  }
  /**
   * Demands the child for index 0; any other index yields null rather than an exception.
   */
  public Object getChild(final int i) {
    switch (i) {
      case 0: return this.getChild_a();
      default: return null;
    }
  }
  /**
   * Returns the stored child without demanding it, so it may still be lazy unless getChild_a ran
   * first.
   */
  public Object getChildLazy(final int i) {
    switch (i) {
      case 0: return this.child_a;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  /**
   * Only reachable if a caller ignores hasForward returning false, and then always fails.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:rewrite:toStringASTExpr erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return PtoStringASTExpr.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return PtoStringASTExpr.occurs_local[index];
  }
  public String getName() {
    return "silver:rewrite:toStringASTExpr";
  }
  @Override
  public final BaseTypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]), Reflection.getType(this.getChild_a()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'a' of production 'silver:rewrite:toStringASTExpr'", e);
    }
    return new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]);
  }
  static void initProductionAttributeDefinitions() {
    // The pp equation builds a nested Pcat of "toString(", the child's pp and ")"; every piece is
    // a thunk, so the child's pp is requested only when the document is used. For a child whose pp
    // reads x, the result reads toString(x).
    PtoStringASTExpr.synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new Pcat(new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Ptext(new StringCatter("toString("));
          }
        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // childDecoratedSynthesizedLazy asks for the child's pp through the decorated context
            // without computing it now.
            return new Pcat(context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Ptext(new StringCatter(")"));
              }
            }));
          }
        }));
      }
    };
    // The value equation evaluates the child's value, matches its kind and returns a string AST
    // holding its printed form, or falls to the failure thunk if no case matches.
    PtoStringASTExpr.synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
          public final NAST eval() {
            // avoid repeating this work later
            final Thunk<NAST> __SV_LOCAL_2851___fail_2852 = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
              public final NAST eval() {
                return new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                  public final NAST eval() {
                    new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                      public final NAST eval() {
                        return (NAST) Perror.invoke(new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:404:4\n"));
                        };
                      });
                    // The failure path hands the message "Invalid values" to Perror and casts what
                    // it returns to NAST.
                    return (NAST) Perror.invoke(new StringCatter("Invalid values"));
                    };
                  }).eval();
                }
              });
            return new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
              public final NAST eval() {
                // avoid repeating this work later
                final Thunk<NAST> __SV_LOCAL_2858___curr_match_2857 = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                  public final NAST eval() {
                    return (NAST) context.childDecorated(0).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr);
                    }
                  });
                // Matches the child's value, decorated against this context with a null
                // inherited-attribute array, by production class. Each case builds a PstringAST
                // from String.valueOf of the matched node's child 0, so an integer AST holding 42
                // becomes a string AST holding "42".
                return new PatternLazy<DecoratedNode, NAST>() {
                  @SuppressWarnings("unchecked")
                  public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                    // Each pass tests the current scrutinee against the four cases; if none
                    // matches, it moves to that node's forward and tests again, so a production
                    // forwarding to one of these kinds is still converted.
                    while (true) {
                      final DecoratedNode scrutinee = scrutineeIter;
                      {
                        // Class tests are made on the undecorated node, while child values are
                        // read from the decorated scrutinee.
                        final Node scrutineeNode = scrutinee.undecorate();
                        // pattern match of pbooleanAST
                        if (scrutineeNode instanceof PbooleanAST) {
                          // avoid repeating this work later
                          final Thunk<java.lang.Boolean> __SV_LOCAL___pv2861___sv_pv_2860_b = new Thunk<java.lang.Boolean>(new Thunk.Evaluable<java.lang.Boolean>() {
                            public final java.lang.Boolean eval() {
                              // childAsIs reads child 0 as stored; the cast expects a boolean AST
                              // to carry a Boolean there.
                              return (java.lang.Boolean) scrutinee.childAsIs(0);
                              }
                            });
                          return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                            public final NAST eval() {
                              // avoid repeating this work later
                              final Thunk<java.lang.Boolean> __SV_LOCAL_2862_b = new Thunk<java.lang.Boolean>(new Thunk.Evaluable<java.lang.Boolean>() {
                                public final java.lang.Boolean eval() {
                                  return (java.lang.Boolean) __SV_LOCAL___pv2861___sv_pv_2860_b.eval();
                                  }
                                });
                              return new PstringAST(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  // String.valueOf of a Boolean gives "true" or "false", so a
                                  // boolean AST holding true yields a string AST holding "true".
                                  return new StringCatter(java.lang.String.valueOf((java.lang.Boolean) __SV_LOCAL_2862_b.eval()));
                                }
                              }));
                              };
                            }).eval();
                          }
                        // pattern match of pfloatAST
                        if (scrutineeNode instanceof PfloatAST) {
                          // avoid repeating this work later
                          final Thunk<java.lang.Float> __SV_LOCAL___pv2864___sv_pv_2863_f = new Thunk<java.lang.Float>(new Thunk.Evaluable<java.lang.Float>() {
                            public final java.lang.Float eval() {
                              return (java.lang.Float) scrutinee.childAsIs(0);
                              }
                            });
                          return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                            public final NAST eval() {
                              // avoid repeating this work later
                              final Thunk<java.lang.Float> __SV_LOCAL_2865_f = new Thunk<java.lang.Float>(new Thunk.Evaluable<java.lang.Float>() {
                                public final java.lang.Float eval() {
                                  return (java.lang.Float) __SV_LOCAL___pv2864___sv_pv_2863_f.eval();
                                  }
                                });
                              return new PstringAST(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  // Float values print through Float.toString, so a float AST
                                  // holding 1.5 yields "1.5".
                                  return new StringCatter(java.lang.String.valueOf((java.lang.Float) __SV_LOCAL_2865_f.eval()));
                                }
                              }));
                              };
                            }).eval();
                          }
                        // pattern match of pintegerAST
                        if (scrutineeNode instanceof PintegerAST) {
                          // avoid repeating this work later
                          final Thunk<java.lang.Integer> __SV_LOCAL___pv2867___sv_pv_2866_i = new Thunk<java.lang.Integer>(new Thunk.Evaluable<java.lang.Integer>() {
                            public final java.lang.Integer eval() {
                              return (java.lang.Integer) scrutinee.childAsIs(0);
                              }
                            });
                          return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                            public final NAST eval() {
                              // avoid repeating this work later
                              final Thunk<java.lang.Integer> __SV_LOCAL_2868_i = new Thunk<java.lang.Integer>(new Thunk.Evaluable<java.lang.Integer>() {
                                public final java.lang.Integer eval() {
                                  return (java.lang.Integer) __SV_LOCAL___pv2867___sv_pv_2866_i.eval();
                                  }
                                });
                              return new PstringAST(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return new StringCatter(java.lang.String.valueOf((java.lang.Integer) __SV_LOCAL_2868_i.eval()));
                                }
                              }));
                              };
                            }).eval();
                          }
                        // pattern match of pstringAST
                        if (scrutineeNode instanceof PstringAST) {
                          // avoid repeating this work later
                          final Thunk<StringCatter> __SV_LOCAL___pv2870___sv_pv_2869_s = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                            public final StringCatter eval() {
                              return (StringCatter) scrutinee.childAsIs(0);
                              }
                            });
                          return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                            public final NAST eval() {
                              // avoid repeating this work later
                              final Thunk<StringCatter> __SV_LOCAL_2871_s = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                public final StringCatter eval() {
                                  return (StringCatter) __SV_LOCAL___pv2870___sv_pv_2869_s.eval();
                                  }
                                });
                              return new PstringAST(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  // String.valueOf here calls the StringCatter's toString, and the
                                  // resulting text is wrapped in a new StringCatter.
                                  return new StringCatter(java.lang.String.valueOf((StringCatter) __SV_LOCAL_2871_s.eval()));
                                }
                              }));
                              };
                            }).eval();
                          }
                        }
                      // Only a node that reports a forward is stepped past; otherwise the loop
                      // ends with the failure result.
                      if (scrutineeIter.undecorate().hasForward()) {
                          scrutineeIter = scrutineeIter.forward();
                        } else {
                          // no more forwards
                          return (NAST) __SV_LOCAL_2851___fail_2852.eval();
                        }
                      }
                    }
                  }.eval(context, ((NAST) __SV_LOCAL_2858___curr_match_2857.eval()).decorate(context, (Lazy[]) null));
                  };
                }).eval();
              };
            }).eval();
        }
      };
    }
  /**
   * Checks in order that resultType unifies with ASTExpr, that exactly one child AST is given and
   * that no annotations are given; each failed check throws a SilverError, e.g. two child ASTs
   * give "expected 1 child(ren), but got 2.".
   */
  public static PtoStringASTExpr reify (final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Checked only when the JVM runs with assertions enabled.
    assert (annotationNames.length == annotationASTs.length);
    final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[]{});
    if (TypeRep.unify(resultType, givenType)) {
      if (childASTs.length == 1) {
        final String[] expectedAnnotationNames = new String[]{};
        if (Arrays.equals(annotationNames, expectedAnnotationNames)) {
          Object c_a = null;
          try {
            // The child is reified as an ASTExpr; a SilverException there becomes a
            // ChildReifyTraceException naming child "a" at index 0 of 1.
            c_a = Reflection.reify(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[]{}), childASTs[0]);
          } catch(SilverException e) {
            throw new ChildReifyTraceException("silver:rewrite:toStringASTExpr", "a", 1, 0, e);
          }
          return new PtoStringASTExpr(c_a);
        } else {
          throw new SilverError("Production silver:rewrite:toStringASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
        }
      } else {
        throw new SilverError("Production silver:rewrite:toStringASTExpr expected 1 child(ren), but got " + childASTs.length + ".");
      }
    } else {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:toStringASTExpr AST.");
    }
  }
  /**
   * Builds the production from plain arrays without the type, count and annotation checks done in
   * reify.
   */
  public final static class Factory extends NodeFactory<NASTExpr> {
    public Factory() {
      super();
    }
    @Override
    public final NASTExpr invoke(final Object[] children, final Object[] annotations) {
      // Takes only children[0]; annotations are ignored since the production declares none.
      return new PtoStringASTExpr(children[0]);
    }
    @Override
    public final FunctionTypeRep getType() {
      // Describes the production as a function from one ASTExpr to ASTExpr with no annotations.
      return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[]{}), new TypeRep[]{new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[]{})}, new String[]{}, new TypeRep[]{});
    }
    @Override
    public final String toString() {
      return "silver:rewrite:toStringASTExpr";
    }
  }
  /**
   * Single shared factory instance for building this production.
   */
  public final static NodeFactory<NASTExpr> factory = new Factory();
}
