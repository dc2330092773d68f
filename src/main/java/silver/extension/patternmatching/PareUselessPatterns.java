/*
 * Reports whether a list of abstract match rules holds a rule whose second child is nothing and
 * that is followed by at least one more rule. invoke walks the list: each head rule is decorated
 * and matched as PmatchRule. A just value in its second child moves on to the remaining rules by
 * calling invoke again. A nothing value ends the walk with true if rules follow it and false if it
 * is last, and an empty list gives false. Factory exposes the same function with a child array,
 * declared as list of AbstractMatchRule to Boolean.
 */
package silver.extension.patternmatching;

import common.ConsCell;
import common.DecoratedNode;
import common.NodeFactory;

import core.NPair;
import core.Perror;
import core.Pjust;
import core.Pnothing;

public final class PareUselessPatterns extends common.FunctionNode {
  /**
   * Index of the single child, the rule list.
   */
  public static final int i_ml = 0;
  public static final Class<?> [] childTypes = new Class<?> [] {DecoratedNode.class};
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_patternmatching_areUselessPatterns;
  public static final String [] occurs_local = new String [PareUselessPatterns.num_local_attrs];
  public static final common.Lazy [][] childInheritedAttributes = new common.Lazy [1][];
  public static final common.Lazy [] localAttributes = new common.Lazy [PareUselessPatterns.num_local_attrs];
  public static final common.Lazy [][] localInheritedAttributes = new common.Lazy [PareUselessPatterns.num_local_attrs][];
  /**
   * Holds the rule list as given, possibly an unevaluated thunk, until getChild_ml demands it.
   */
  private Object child_ml;
  public PareUselessPatterns(final Object c_ml)  {
    super();
    this.child_ml = c_ml;
  }
  @SuppressWarnings("unchecked")
  public final ConsCell getChild_ml() {
    // The demanded value is cast to ConsCell and written back to the field, so later calls reuse
    // it instead of forcing again.
    return (ConsCell)(this.child_ml = common.Util.demand(this.child_ml));
  }
  public Object getChild(final int i) {
    switch(i) {
    case 0: return this.getChild_ml();
    default: return null;
    } 
  }
  public Object getChildLazy(final int i) {
    switch(i) {
    case 0: return this.child_ml;
    default: return null;
    } 
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return PareUselessPatterns.localInheritedAttributes[key];
  }
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return PareUselessPatterns.childInheritedAttributes[key];
  }
  public common.Lazy getLocal(final int key) {
    return PareUselessPatterns.localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return PareUselessPatterns.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int i) {
    return PareUselessPatterns.occurs_local[i];
  }
  public String getName() { return "silver:extension:patternmatching:areUselessPatterns"; }
  /**
   * Worked example: for rules [r1 with just, r2 with nothing, r3], r1 sends the call on to [r2,
   * r3]; r2 has nothing and its tail [r3] is non-empty, so the result is true. For [r1 with just,
   * r2 with nothing], the tail after r2 is empty and the result is false.
   */
  public static Boolean invoke(final Object c_ml) {
    try {
      // Decorate an instance of ourselves so attributes can be accessed in actions
      final common.DecoratedNode context = (new PareUselessPatterns(c_ml)).decorate();
      return (Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
        public final Boolean eval() {
          common.Thunk<ConsCell> currMatch = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
            public final ConsCell eval() {
              // childAsIs returns the list without decorating it, because a ConsCell is matched
              // through nil, head and tail rather than through attributes.
              return (ConsCell)context.childAsIs(0);
            }
          });
          return new common.PatternLazy<ConsCell, Boolean>() {
            public final Boolean eval(final common.DecoratedNode context, final ConsCell scrutineeIter) {
              final ConsCell scrutinee = scrutineeIter;
              // Non-empty list: head and tail are wrapped in thunks, so tail is evaluated only
              // when a later case needs it.
              if(!scrutineeIter.nil()) {
                common.Thunk<NAbstractMatchRule> head = new common.Thunk<NAbstractMatchRule>(new common.Thunk.Evaluable<NAbstractMatchRule>() {
                  public final NAbstractMatchRule eval() {
                    return (NAbstractMatchRule)scrutinee.head();
                  }
                });
                common.Thunk<ConsCell> tail = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
                  public final ConsCell eval() {
                    return scrutinee.tail();
                  }
                });
                return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                  public final Boolean eval() {
                    common.Thunk<NAbstractMatchRule> ruleMatch = new common.Thunk<NAbstractMatchRule>(new common.Thunk.Evaluable<NAbstractMatchRule>() {
                      public final NAbstractMatchRule eval() {
                        return (NAbstractMatchRule)head.eval();
                      }
                    });
                    // The head rule is decorated with this function's node as parent and no
                    // inherited attributes before matching, which childDecorated on its second
                    // child relies on.
                    return new common.PatternLazy<common.DecoratedNode, Boolean>() {
                      public final Boolean eval(final common.DecoratedNode context, final common.DecoratedNode scrutineeIter) {
                        final common.DecoratedNode scrutinee = scrutineeIter;
                        common.Node scrutineeNode = scrutinee.undecorate();
                        // Only PmatchRule is handled directly; its first and third children are
                        // bound but unused, and only the second child decides the result.
                        if(scrutineeNode instanceof PmatchRule) {
                          common.Thunk<? extends Object> ignore_1 = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
                            public final ConsCell eval() {
                              return (ConsCell)scrutinee.childAsIs(0);
                            }
                          });
                          common.Thunk<common.DecoratedNode> body = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                            public final common.DecoratedNode eval() {
                              return scrutinee.childDecorated(1);
                            }
                          });
                          common.Thunk<? extends Object> ignore_2 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                            public final common.DecoratedNode eval() {
                              return scrutinee.childDecorated(2);
                            }
                          });
                          return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                            public final Boolean eval() {
                              common.Thunk<common.DecoratedNode> bodyMatch = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                                public final common.DecoratedNode eval() {
                                  return (common.DecoratedNode)body.eval();
                                }
                              });
                              return new common.PatternLazy<common.DecoratedNode, Boolean>() {
                                public final Boolean eval(final common.DecoratedNode context, final common.DecoratedNode scrutineeIter) {
                                  final common.DecoratedNode scrutinee = scrutineeIter;
                                  common.Node scrutineeNode = scrutinee.undecorate();
                                  // A just value: this rule does not settle the answer, so the
                                  // same test is applied to the rest of the list through a fresh
                                  // invoke.
                                  if(scrutineeNode instanceof Pjust) {
                                    common.Thunk<? extends Object> ignore_1 = new common.Thunk<NPair>(new common.Thunk.Evaluable<NPair>() {
                                      public final NPair eval() {
                                        return (NPair)scrutinee.childAsIs(0);
                                      }
                                    });
                                    return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                      public final Boolean eval() {
                                        common.Thunk<ConsCell> restList = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
                                          public final ConsCell eval() {
                                            return (ConsCell)tail.eval();
                                          }
                                        });
                                        // Each recursive call decorates a new PareUselessPatterns
                                        // node, so stack depth grows with the number of leading
                                        // rules whose second child is just.
                                        return PareUselessPatterns.invoke(restList);
                                      }
                                    }).eval();
                                  }
                                  // A nothing value: the answer now depends only on whether any
                                  // rule follows this one.
                                  if(scrutineeNode instanceof Pnothing) {
                                    return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                      public final Boolean eval() {
                                        common.Thunk<ConsCell> tailMatch = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
                                          public final ConsCell eval() {
                                            return (ConsCell)tail.eval();
                                          }
                                        });
                                        return new common.PatternLazy<ConsCell, Boolean>() {
                                          public final Boolean eval(final common.DecoratedNode context, final ConsCell scrutineeIter) {
                                            final ConsCell scrutinee = scrutineeIter;
                                            if(!scrutineeIter.nil()) {
                                              common.Thunk<? extends Object> ignore_1 = new common.Thunk<NAbstractMatchRule>(new common.Thunk.Evaluable<NAbstractMatchRule>() {
                                                public final NAbstractMatchRule eval() {
                                                  return (NAbstractMatchRule)scrutinee.head();
                                                }
                                              });
                                              common.Thunk<? extends Object> ignore_2 = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
                                                public final ConsCell eval() {
                                                  return scrutinee.tail();
                                                }
                                              });
                                              // At least one rule follows, so true is returned
                                              // without inspecting those rules.
                                              return true;
                                            }
                                            if(scrutinee.nil()) {
                                              // This rule was last in the list.
                                              return false;
                                            }
                                            return (Boolean)Perror.invoke((new common.StringCatter("Error: pattern match failed at silver:extension:patternmatching Case.sv:548:4\n")));
                                          }
                                        }.eval(context, (ConsCell)tailMatch.eval());
                                      }
                                    }).eval();
                                  }
                                  // The second child is neither just nor nothing, so the match is
                                  // retried on its forward before failing.
                                  if(scrutineeIter.undecorate().hasForward()) {
                                    return eval(context, scrutineeIter.forward());
                                  }
                                  return (Boolean)Perror.invoke((new common.StringCatter("Error: pattern match failed at silver:extension:patternmatching Case.sv:548:4\n")));
                                }
                              }.eval(context, (common.DecoratedNode)bodyMatch.eval());
                            }
                          }).eval();
                        }
                        // Rule productions other than PmatchRule are matched through their
                        // forwards; one with no forward ends in the error below.
                        if(scrutineeIter.undecorate().hasForward()) {
                          return eval(context, scrutineeIter.forward());
                        }
                        return (Boolean)Perror.invoke((new common.StringCatter("Error: pattern match failed at silver:extension:patternmatching Case.sv:548:4\n")));
                      }
                    }.eval(context, ruleMatch.eval().decorate(context, (common.Lazy[])null));
                  }
                }).eval();
              }
              // Empty list, either from the start or after every rule had just: no rule is
              // reported, so the result is false.
              if(scrutinee.nil()) {
                return false;
              }
              return (Boolean)Perror.invoke((new common.StringCatter("Error: pattern match failed at silver:extension:patternmatching Case.sv:548:4\n")));
            }
          }.eval(context, (ConsCell)currMatch.eval());
        }
      }).eval());
    } catch (final Throwable __t) {
      // Wraps any failure, including a failed match, with this function's name for the trace.
      throw new common.exceptions.TraceException("Error while evaluating function silver:extension:patternmatching:areUselessPatterns", __t);
    }
  }
  public static final NodeFactory<? extends Boolean> factory = new Factory();
  
  public static final class Factory extends NodeFactory<Boolean> {
    public Factory() { super(); }
    public final Boolean invoke(final Object[] children, final Object[] annotations) {
      // Annotations are ignored; children[0] is the rule list.
      return PareUselessPatterns.invoke(children[0]);
    }
    public final common.FunctionTypeRep getType() {
      // Declared type: list of AbstractMatchRule to Boolean, with no named parameters.
      return new common.FunctionTypeRep((new common.BaseTypeRep("Boolean")), new common.TypeRep[] {new common.ListTypeRep((new common.BaseTypeRep("silver:extension:patternmatching:AbstractMatchRule", new common.TypeRep[0])))}, new String[0], new common.TypeRep[0]);
    }
    public final String toString() { return "silver:extension:patternmatching:areUselessPatterns"; }
  }
}
