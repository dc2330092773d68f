/*
 * Builds a two-child ASTExpr node for logical or. It prints as "(a || b)". Its value is computed
 * by matching child a's value against a boolean AST, then either returning true or evaluating
 * child b's value. Like other nodes, it keeps static Lazy tables shared by every instance, indexed
 * by Init slot numbers and filled by initProductionAttributeDefinitions. The children are stored
 * lazily and forced on first access. reify validates an AST before building a node, whereas the
 * Factory builds one straight from an argument array.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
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

import java.util.Arrays;

import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class PorASTExpr extends NASTExpr {
  /**
   * Child slots: a is 0 and b is 1. This order is shared by getChild, getChildLazy, reify, the
   * Factory and the type's parameter list.
   */
  public static final int i_a = 0;
  public static final int i_b = 1;

  public static final Class<?>[] childTypes = {
    NASTExpr.class,
    NASTExpr.class
  };

  /**
   * Number of local attributes, from Init; it sizes occurs_local and both local tables.
   */
  public static final int num_local_attrs = 
    Init.count_local__ON__silver_rewrite_orASTExpr;


  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[] forwardInheritedAttributes = 
    new Lazy[NASTExpr.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes =
    new Lazy[NASTExpr.num_syn_attrs];
  /**
   * One row per child, both allocated in the static block below and sized by ASTExpr's inherited
   * attribute count.
   */
  public static final Lazy[][] childInheritedAttributes =
    new Lazy[2][];
  public static final Lazy[] localAttributes =
    new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes =
    new Lazy[num_local_attrs][];

  static {
    childInheritedAttributes[0] = 
      new Lazy[NASTExpr.num_inh_attrs];
    childInheritedAttributes[1] = 
      new Lazy[NASTExpr.num_inh_attrs];
  }

  /**
   * Each child field may hold a thunk until its getter forces and caches it.
   */
  private Object child_a;
  private Object child_b;

  public PorASTExpr(final Object c_a, final Object c_b) {
    super();
    this.child_a = c_a;
    this.child_b = c_b;
  }

  public final NASTExpr getChild_a() {
    // Forces and stores the value, so the child is evaluated once however often it is read.
    return (NASTExpr)(this.child_a = Util.demand(this.child_a));
  }
  public final NASTExpr getChild_b() {
    return (NASTExpr)(this.child_b = Util.demand(this.child_b));
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return this.getChild_a();
      case 1: return this.getChild_b();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored form without forcing it; an index other than 0 or 1 gives null rather
    // than an exception.
    switch (index) {
      case 0: return this.child_a;
      case 1: return this.child_b;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    return this.synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return this.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return this.childInheritedAttributes[key];
  }

  /**
   * False means the evaluator never calls evalForward; a call anyway throws an internal error.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:rewrite:orASTExpr erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return this.forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(final int key) {
    return this.localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return this.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:rewrite:orASTExpr";

  }

  /**
   * Forces both children and checks, in order, that each unifies with ASTExpr. If a fails, the
   * exception names child 'a' and b is never checked.
   */
  @Override
  public final BaseTypeRep getType() {
    try {
      if(!TypeRep.unify(
        new BaseTypeRep("silver:rewrite:ASTExpr"),
        Reflection.getType(getChild_a())
      ))
        throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'a' of production 'silver:rewrite:orASTExpr'", e);
    }
    try {
      if(!TypeRep.unify(
        new BaseTypeRep("silver:rewrite:ASTExpr"),
        Reflection.getType(getChild_b())
      ))
        throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'b' of production 'silver:rewrite:orASTExpr'", e);
    }

    return new BaseTypeRep(
      "silver:rewrite:ASTExpr"
      );
  }

  static void initProductionAttributeDefinitions() {
    // Printout nests Pcat as "(" + a + " || " + b + ")". For example, children printing x and y
    // give "(x || y)". Each piece is a thunk built only when rendered.
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
          @Override
          public final Object eval(final DecoratedNode context) {
            return new Pcat(((Thunk)(new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                return new Ptext(new common.StringCatter("("));
              }
            }))),((Thunk)(new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                return new Pcat(context.childDecoratedSynthesizedLazy(PorASTExpr.i_a, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr),((Thunk)(new Thunk(new Thunk.Evaluable() {
                  @Override
                  public final Object eval() {
                    return new Pcat(((Thunk)(new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final Object eval() {
                        return new Ptext(new common.StringCatter(" || "));
                      }
                    }))),((Thunk)(new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final Object eval() {
                        return new Pcat(context.childDecoratedSynthesizedLazy(PorASTExpr.i_b, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr),((Thunk)(new Thunk(new Thunk.Evaluable() {
                          @Override
                          public final Object eval() {
                            return new Ptext(new common.StringCatter(")"));
                          }
                        })))
                          );
                      }
                    }))));
                  }
                })))
                  );
              }
            }))));
          }
        };

    // Short-circuiting or: a true left value gives true, otherwise the right value is used.
    synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The outer thunk is evaluated at once, so the attribute's value is the resulting NAST and
        // not a deferred wrapper.
        return new common.Thunk(new common.Thunk.Evaluable() {
          @Override
          public final NAST eval() {
            // Fallback used when a's value is not a boolean AST and has no forward to follow; it
            // produces an error value carrying "Invalid values".
            final common.Thunk<NAST> fail = new common.Thunk(new common.Thunk.Evaluable() {
              @Override
              public final NAST eval() {
                return (NAST)new common.Thunk(new common.Thunk.Evaluable() {
                  @Override
                  public final NAST eval() {
                    {new common.Thunk(new common.Thunk.Evaluable() {
                      @Override
                      public final NAST eval() {
                        return (NAST)Perror.invoke(new common.StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:142:4\n"));
                      }
                    });}
                    return (NAST)Perror.invoke(new common.StringCatter("Invalid values"));
                  }
                }).eval();
              }
            });
            return (NAST)new common.Thunk(new common.Thunk.Evaluable() {
              @Override
              public final NAST eval() {
                // Scrutinee is child a's value. It is decorated with no inherited attributes
                // before matching, which only needs its production and first child.
                final common.Thunk<NAST> currMatch = new common.Thunk(new common.Thunk.Evaluable() {
                  @Override
                  public final NAST eval() {
                    return (NAST)context.childDecorated(PorASTExpr.i_a).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr);
                  }
                });
                return new common.PatternLazy<common.DecoratedNode,NAST>() {
                  @Override
                  public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                    // Tries to match the scrutinee as a boolean AST. If it is some other node that
                    // forwards, the loop repeats on the forward, so a forwarding node can still
                    // match. A non-forwarding non-boolean ends in fail.
                    while(true) {
                      final DecoratedNode scrutinee = scrutineeIter;
                      Node scrutineeNode = scrutinee.undecorate();
                      if(scrutineeNode instanceof PbooleanAST) {
                        final common.Thunk<Boolean> boolValue = new common.Thunk(new common.Thunk.Evaluable() {
                          @Override
                          public final Boolean eval() {
                            // The boolean payload is the first child of the boolean AST node, read
                            // as stored without decoration.
                            return (Boolean)scrutinee.childAsIs(0);
                          }
                        });
                        return (NAST)new common.Thunk(new common.Thunk.Evaluable() {
                          @Override
                          public final NAST eval() {
                            final common.Thunk<Boolean> boolCurrMatch = new common.Thunk(new common.Thunk.Evaluable() {
                              @Override
                              public final Boolean eval() {
                                return (Boolean)boolValue.eval();
                              }
                            });
                            return new common.PatternLazy<Boolean,NAST>() {
                              @Override
                              public final NAST eval(final DecoratedNode context, Boolean scrutineeIter) {
                                final Boolean scrutinee = scrutineeIter;
                                
                                // False left value: child b's value is computed only in this
                                // branch, so b is never evaluated when a is true. For example, a =
                                // false and b = true gives b's booleanAST(true).
                                if(!scrutinee){
                                  return (NAST)context.childDecorated(PorASTExpr.i_b).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr);
                                }
                                if(scrutinee) {
                                  // True left value: returns a fresh booleanAST(true) instead of
                                  // a's own node, and b is left untouched.
                                  return (NAST)new PbooleanAST(true);
                                }
                                return (NAST)fail.eval();
                              }
                            }.eval(context, (Boolean)boolCurrMatch.eval());
                          }
                        }).eval();
                      }
                      // No forward means no further chance to match a boolean, so the fallback
                      // error is returned.
                      if(!scrutineeIter.undecorate().hasForward())
                        return (NAST)fail.eval();
                      scrutineeIter = scrutineeIter.forward();
                    }
                  }
                }.eval(context, ((NAST)currMatch.eval()).decorate(context, (Lazy[])null));
              }
            }).eval();
          }
        }).eval();
      }
    };
  }

  public static PorASTExpr reify(
    final TypeRep resultType,
    final NAST[] childASTs,
    final String[] annotationNames,
    final NAST[] annotationASTs
    ) {
    // Enforced only when JVM assertions are enabled.
    assert(annotationNames.length == annotationASTs.length);
    
    TypeRep givenType =
      new BaseTypeRep("silver:rewrite:ASTExpr");

    // The requested type must unify with ASTExpr, or reification stops before any child is
    // reified.
    if(!TypeRep.unify(resultType, givenType))
      throw new SilverError("reify is constructing " + resultType.toString() +
                            ", but found " + givenType.toString() +
                            " production silver:rewrite:orASTExpr AST.");

    // Exactly two child ASTs are required; one or three is reported with the actual count.
    if(childASTs.length != 2)
      throw new SilverError("Production silver:rewrite:orASTExpr expected 2 child(ren)" +
                            ", but got " + childASTs.length + ".");



    String[] expectedAnnotationNames = new String[]
      {};

    // Only an empty annotation name array is accepted.
    if(!Arrays.equals(annotationNames, expectedAnnotationNames))
      throw new SilverError("Production silver:rewrite:orASTExpr expected " +
                            Util.namesToString(expectedAnnotationNames, "no") +
                            " annotation(s), but got " +
                            Util.namesToString(annotationNames, "none") + ".");

    // Child a is reified first; if it fails, the error names 'a' with count 2 and index 0, and b
    // is not attempted.
    Object c_a = null;
    try {
      c_a = Reflection.reify(
        new BaseTypeRep("silver:rewrite:ASTExpr"),
        
        childASTs[PorASTExpr.i_a]
        );
    } catch(SilverException e) {
      throw new ChildReifyTraceException("silver:rewrite:orASTExpr", "a", 2, PorASTExpr.i_a, e);
    }

    Object c_b = null;
    try {
      // Child b is reified as ASTExpr in the same way; its failure reports index 1.
      c_b = Reflection.reify(
        new BaseTypeRep("silver:rewrite:ASTExpr"),
        
        childASTs[PorASTExpr.i_b]
        );
    } catch(SilverException e) {
      throw new ChildReifyTraceException("silver:rewrite:orASTExpr", "b", 2, PorASTExpr.i_b, e);
    }


    return new PorASTExpr(
           c_a
           ,
           c_b
           );
  }

  /**
   * A single shared factory that builds the node from an argument array.
   */
  public static final NodeFactory<NASTExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NASTExpr> {
    public Factory() { super(); }
    @Override
    public final NASTExpr invoke(final Object[] children, final Object[] annotations) {
      // The annotations argument is ignored; children[0] becomes a and children[1] becomes b,
      // stored unevaluated.
      return new PorASTExpr(
             children[0]
             , 
             children[1]
             );
    }

    @Override
    public final FunctionTypeRep getType() {
      // Type is (ASTExpr, ASTExpr) -> ASTExpr, with no annotations.
      return new FunctionTypeRep(new BaseTypeRep(
        "silver:rewrite:ASTExpr"
        ),new TypeRep[] {
          new BaseTypeRep(
          "silver:rewrite:ASTExpr"
          ), 
          new BaseTypeRep(
          "silver:rewrite:ASTExpr"
          )        }, new String[] {
        }, new TypeRep[] {
        }
      );
    }

    @Override
    public final String toString() {
      // Prints the production name, the same string that getName returns.
      return "silver:rewrite:orASTExpr";
    }
  }
}
