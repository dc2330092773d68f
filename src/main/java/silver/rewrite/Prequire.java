/*
 * Defines the rewrite strategy production `require`, which has two children: a pattern and a
 * condition expression. Its `result` attribute matches the pattern against the term being
 * rewritten. If the match succeeds, it evaluates the condition under the resulting substitution
 * and yields the unchanged term when the condition's value is a true `booleanAST`, or nothing when
 * it is false. Attribute equations live in static `Lazy` arrays indexed by `Init` constants and
 * are filled by `initProductionAttributeDefinitions`. Children are held lazily and forced on
 * access. `reify` and `Factory` build instances from reflected ASTs or from argument arrays.
 */
package silver.rewrite;

import common.BaseTypeRep;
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.NMaybe;
import core.Perror;
import core.Pjust;
import core.Pnothing;
import core.Punit;
import core.monad.PbindMaybe;
import core.monad.PreturnMaybe;
import core.reflect.NAST;
import core.reflect.PbooleanAST;

import java.util.Arrays;

import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class Prequire extends NStrategy {

  public static final int i_pattern = 0;
  public static final int i_cond = 1;

  /**
   * Positions match `i_pattern` and `i_cond`, so `childTypes[0]` is the pattern type and
   * `childTypes[1]` is the condition type.
   */
  public static final Class<?>[] childTypes = new Class<?>[] {
    NASTPattern.class, NASTExpr.class
  };

  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_require;

  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategy.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NStrategy.num_syn_attrs];
  /**
   * The outer index is the child position and the inner index is an inherited attribute of that
   * child, so each row is sized by its own child's inherited attribute count.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    childInheritedAttributes[i_pattern] = new Lazy[NASTPattern.num_inh_attrs];
    childInheritedAttributes[i_cond] = new Lazy[NASTExpr.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Fills the static equation tables that every `require` node shares. The arrays above are read
   * through the getters further down.
   */
  static void initProductionAttributeDefinitions() {
    // Pretty-prints as `require(<pattern> -> when <cond>)`, taking the two inner documents from
    // each child's own pp attribute. Every piece is wrapped in a thunk, so nothing is built until
    // it is demanded.
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new Pcat(new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return new Ptext(new StringCatter("require("));
          }
        }), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return new Pcat(context.childDecoratedSynthesizedLazy(i_pattern, Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return new Pcat(new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return new Ptext(new StringCatter(" -> when "));
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return new Pcat(context.childDecoratedSynthesizedLazy(i_cond, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr), new Thunk(new Thunk.Evaluable() {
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
    // The pattern is matched against `term`, the term this strategy is being applied to.
    childInheritedAttributes[i_pattern][Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return (NAST)context.inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy);
      }
    };
    // The condition sees the variables bound by the pattern match: the pattern's `substitution`
    // Maybe, unwrapped with `fromJust`. It is read only from the continuation of the first bind
    // below, which runs on a successful match.
    childInheritedAttributes[i_cond][Init.silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return (ConsCell)((NMaybe)context.childDecorated(i_pattern).synthesized(Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern)).decorate(context, (Lazy[])null).synthesized(core.Init.core_fromJust__ON__core_Maybe);
      }
    };
    // Two chained Maybe binds. The first continues only if the pattern's substitution is just. The
    // second continues only if the condition evaluates to `booleanAST(true)`, and then returns
    // just the original term. Any nothing along the way makes the whole result nothing.
    synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return PbindMaybe.invoke(context.childDecoratedSynthesizedLazy(i_pattern, Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern), new NodeFactory<NMaybe>() {
          public final NMaybe invoke(final Object[] args, final Object[] namedArgs) {
            Object substitution = args[0];
            return PbindMaybe.invoke(new Thunk(new Thunk.Evaluable() {
              public final NMaybe eval() {
                // Used when the condition's value, after following all forwards, is never a
                // `booleanAST`. It reports the message below through `Perror` rather than yielding
                // a Maybe.
                final Thunk<NMaybe> fail = new Thunk(new Thunk.Evaluable() {
                  public final NMaybe eval() {
                    return (NMaybe)new Thunk(new Thunk.Evaluable() {
                        public final NMaybe eval() {
                          new Thunk(new Thunk.Evaluable() {
                            public final NMaybe eval() {
                              return (NMaybe)Perror.invoke(new StringCatter("Error: pattern match failed at silver:rewrite Strategy.sv:132:6\n"));
                            }
                          });
                          return (NMaybe)Perror.invoke(new StringCatter("require condition should return a boolean"));
                        }
                      }).eval();
                  }
                });

                return (NMaybe)new Thunk(new Thunk.Evaluable(){
                  public final NMaybe eval() {
                    // A thunk, so the condition's `value` is computed only when the match below
                    // decorates it.
                    final Thunk<NAST> currMatch = new Thunk(new Thunk.Evaluable(){
                      public final NAST eval() {
                        return (NAST)context.childDecorated(i_cond).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr);
                      }
                    });
                    // Match the condition's value against booleanAST, following forwards until a match or none remain
                    return new PatternLazy<DecoratedNode,NMaybe>() {
                      // Each pass checks the current scrutinee. If it is not a `booleanAST` and
                      // has a forward, the loop moves to the forwarded node and tries again.
                      // Otherwise it falls through to `fail`.
                      @Override public NMaybe eval(DecoratedNode context, DecoratedNode _s) {
                        while(true) {
                        final DecoratedNode scrutinee = _s;
                        Node scrutineeNode = scrutinee.undecorate();
                        if (scrutineeNode instanceof PbooleanAST) {
                          final Thunk<Boolean> boolValue = new Thunk(new Thunk.Evaluable(){
                            public final Boolean eval() {
                              // Child 0 of `booleanAST` is taken as-is and cast to `Boolean`. It
                              // is the raw boolean, not a decorated node.
                              return (Boolean)scrutinee.childAsIs(0);
                            }
                          });
                          return (NMaybe)new Thunk(new Thunk.Evaluable(){
                            public final NMaybe eval() {
                              Thunk<Boolean> b = new Thunk(new Thunk.Evaluable(){
                                public final Boolean eval() {
                                  return (Boolean)boolValue.eval();
                                }
                              });
                              // Example: `booleanAST(true)` gives `just(unit)`, so the second bind
                              // runs and returns `just(term)`. `booleanAST(false)` gives
                              // `nothing`, so the whole result is `nothing`.
                              return ((Boolean)b.eval()).booleanValue() ? new Pjust(new Thunk(new Thunk.Evaluable(){
                                public final Object eval() {
                                  return new Punit();
                                }
                              })) : new Pnothing();
                            }
                          }).eval();
                        }
                        // Without this step, a condition value that forwards to a `booleanAST`
                        // would be rejected.
                        if (_s.undecorate().hasForward())
                          _s = _s.forward();
                        else
                          return fail.eval();
                        }
                      }
                    }.eval(context, currMatch.eval().decorate(context, (Lazy[])null));
                  }
                }).eval();
              }
            }), new NodeFactory<NMaybe>() {
              // The unit argument is ignored. Reaching this point already means the condition
              // held, so the term is returned unchanged.
              public final NMaybe invoke(final Object[] args, final Object[] namedArgs) {
                Object unit = args[0];
                return PreturnMaybe.invoke(context.contextInheritedLazy(Init.silver_rewrite_term__ON__silver_rewrite_Strategy));
              }

              public final FunctionTypeRep getType() {
                // The runtime type of this continuation is Unit to Maybe AST.
                return new FunctionTypeRep(new BaseTypeRep("core:Maybe", new TypeRep[]{new BaseTypeRep("core:reflect:AST",new TypeRep[]{})}), new TypeRep[]{new BaseTypeRep("core:Unit",new TypeRep[]{})}, new String[]{}, new TypeRep[]{});
              }

              public final String toString() {
                return "lambda at silver:rewrite:Strategy.sv:132:6";
              }
            });
          }

          public final FunctionTypeRep getType() {
            // The runtime type of this continuation is a list of String and AST pairs (the
            // substitution) to Maybe AST.
            return new FunctionTypeRep(new BaseTypeRep("core:Maybe", new TypeRep[]{new BaseTypeRep("core:reflect:AST",new TypeRep[]{})}), new TypeRep[]{new ListTypeRep(new BaseTypeRep("core:Pair", new TypeRep[]{new BaseTypeRep("String"), new BaseTypeRep("core:reflect:AST",new TypeRep[]{})}))}, new String[]{}, new TypeRep[]{});
          }

          public final String toString() {
            return "lambda at silver:rewrite:Strategy.sv:131:6";
          }
        });
      }
    };
  }
  private Object child_pattern;
  /**
   * Demands the stored value and writes the result back into the field, so later calls return it
   * without forcing again.
   */
  public final NASTPattern getChild_pattern() { return (NASTPattern)(child_pattern = Util.demand(child_pattern)); }
  private Object child_cond;
  public final NASTExpr getChild_cond() { return (NASTExpr)(child_cond = Util.demand(child_cond)); }
  /**
   * Returns the forced child for indexes 0 and 1, and `null` for any other index.
   */
  public Object getChild(int index) {
    switch(index) {
      case i_pattern:
      return this.getChild_pattern();
      case i_cond:
      return this.getChild_cond();
      default:
      return null;
    }
  }
  /**
   * Returns the stored value without forcing it, so the caller may receive a thunk.
   */
  public Object getChildLazy(int index) {
    switch(index) {
      case i_pattern:
      return this.child_pattern;
      case i_cond:
      return this.child_cond;
      default:
      return null;
    }
  }
  /**
   * Children may be passed as thunks. They are kept as given and forced on first access through
   * the getters.
   */
  public Prequire(final Object c_pattern, final Object c_cond) {
    super();
    this.child_pattern = c_pattern;
    this.child_cond = c_cond;
  }
  public final int getNumberOfChildren() {
    return 2;
  }
  public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  /**
   * Never forwards, so `evalForward` below is not expected to run. It throws if it is reached.
   */
  public boolean hasForward() {
    return false;
  }
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:rewrite:require erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
  public Lazy getLocal(final int key) { return localAttributes[key]; }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:rewrite:require";
  }
  /**
   * Checks that each child unifies with its declared type, forcing the children to do so. A
   * failure is wrapped in a `TraceException` that names the child. If both checks pass, it returns
   * the Strategy type.
   */
  public final BaseTypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTPattern", new TypeRep[]{}), Reflection.getType(getChild_pattern())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException silver__cxa) {
      throw new TraceException("While constructing type of child 'pattern' of production 'silver:rewrite:require'", silver__cxa);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[]{}), Reflection.getType(getChild_cond())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException silver__cxa) {
      throw new TraceException("While constructing type of child 'cond' of production 'silver:rewrite:require'", silver__cxa);
    }
    return new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[]{});
  }
  /**
   * Rebuilds a `require` node from reflected ASTs. The requested type must unify with Strategy,
   * there must be exactly two child ASTs, and the annotation name list must be empty. Any mismatch
   * throws a `SilverError` describing it.
   */
  public static Prequire reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert(annotationNames.length == annotationASTs.length);
    TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[]{});
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:require AST.");
    }
    if (childASTs.length != 2) {
      throw new SilverError("Production silver:rewrite:require expected 2 child(ren), but got " + childASTs.length + ".");
    }
    String[] expectedAnnotationNames = new String[]{};
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:rewrite:require expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
    Object pattern = null;
    Object cond = null;
    try {
      // Errors raised while reifying a child are rethrown with the production name, the child
      // name, the child count and the child's index, so a nested failure can be located.
      pattern = Reflection.reify(new BaseTypeRep("silver:rewrite:ASTPattern", new TypeRep[]{}), childASTs[0]);
    } catch (SilverException silver__cxa) {
      throw new ChildReifyTraceException("silver:rewrite:require", "pattern", 2, 0, silver__cxa);
    }
    try {
      cond = Reflection.reify(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[]{}), childASTs[1]);
    } catch (SilverException silver__cxa) {
      throw new ChildReifyTraceException("silver:rewrite:require", "cond", 2, 1, silver__cxa);
    }
    return new Prequire(pattern, cond);
  }
  public static final class Factory extends NodeFactory<NStrategy> {
    /**
     * Annotations are ignored because the production declares none. `children` must hold the
     * pattern at 0 and the condition at 1.
     */
    public final NStrategy invoke(final Object[] children, final Object[] annotations) {
      return new Prequire(children[0], children[1]);
    }
    public final FunctionTypeRep getType() {
      // The constructor's type: pattern and condition in, Strategy out, with no named parameters.
      return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[]{}), new TypeRep[]{new BaseTypeRep("silver:rewrite:ASTPattern", new TypeRep[]{}), new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[]{})}, new String[]{}, new TypeRep[]{});
    }
    public final String toString() {
      return "silver:rewrite:require";
    }
  }
  /**
   * A single shared factory instance. It keeps no state, so reuse across calls is harmless.
   */
  public static final NodeFactory<NStrategy> factory = new Factory();
}
