/*
 * Appends two pattern lists. The elements of the first argument are rebuilt one by one in front of
 * the second list, which is reused unchanged as the end of the result. The static invoke decorates
 * a node of this class so its two arguments can be reached as decorated children. A PatternLazy
 * matcher then switches on the undecorated first child, and the multi-element case calls invoke
 * again on the tail. Factory lets the same function be called generically with an array of
 * children, and the static tables size attribute storage for the two children and any locals.
 */
package silver.extension.patternmatching;

import common.NodeFactory;

import core.PbogusLoc;
import core.Perror;

import silver.definition.core.TComma_t;

public final class PappendPatternList extends common.FunctionNode {
  /**
   * Child indices used by getChild, getChildLazy and the childInheritedAttributes table: p1 is the
   * list whose elements come first, p2 the list appended after it.
   */
  public static final int i_p1 = 0;
  public static final int i_p2 = 1;
  public static final Class<?> [] childTypes = new Class<?> [] {NPatternList.class, NPatternList.class};
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_patternmatching_appendPatternList;
  public static final String [] occurs_local = new String [PappendPatternList.num_local_attrs];
  /**
   * One array per child, each sized to the inherited attributes of PatternList; being static, both
   * slots are shared by every instance of this class.
   */
  public static final common.Lazy [][] childInheritedAttributes = new common.Lazy [2][];
  static {
        childInheritedAttributes[0] = new common.Lazy[NPatternList.num_inh_attrs];
        childInheritedAttributes[1] = new common.Lazy[NPatternList.num_inh_attrs];
  }
  public static final common.Lazy [] localAttributes = new common.Lazy [PappendPatternList.num_local_attrs];
  public static final common.Lazy [][] localInheritedAttributes = new common.Lazy [PappendPatternList.num_local_attrs][];
  /**
   * Each holds either an unevaluated thunk or the demanded value; the getters below replace the
   * thunk with its value.
   */
  private Object child_p1;
  private Object child_p2;
  public PappendPatternList(final Object c_p1, final Object c_p2)  {
    super();
    this.child_p1 = c_p1;
    this.child_p2 = c_p2;
  }
  @SuppressWarnings("unchecked")
  public final NPatternList getChild_p1() {
    // Util.demand forces the stored child, and the result overwrites the field, so later calls
    // return the already evaluated list without forcing it again.
    return (NPatternList)(this.child_p1 = common.Util.demand(this.child_p1));
  }
  @SuppressWarnings("unchecked")
  public final NPatternList getChild_p2() {
    return (NPatternList)(this.child_p2 = common.Util.demand(this.child_p2));
  }
  public Object getChild(final int i) {
    switch(i) {
    case 0: return this.getChild_p1();
    case 1: return this.getChild_p2();
    // Any index other than 0 or 1 yields null rather than throwing.
    default: return null;
    } 
  }
  public Object getChildLazy(final int i) {
    switch(i) {
    // Returns the stored child without forcing it, so the result may still be a thunk.
    case 0: return this.child_p1;
    case 1: return this.child_p2;
    default: return null;
    } 
  }
  public final int getNumberOfChildren() {
    return 2;
  }
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return PappendPatternList.localInheritedAttributes[key];
  }
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return PappendPatternList.childInheritedAttributes[key];
  }
  public common.Lazy getLocal(final int key) {
    return PappendPatternList.localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return PappendPatternList.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int i) {
    return PappendPatternList.occurs_local[i];
  }
  public String getName() { return "silver:extension:patternmatching:appendPatternList"; }
  /**
   * The result is built lazily: the nil case hands back the second list itself, while the one and
   * more cases allocate new PpatternList_more nodes whose comma token carries a bogus location.
   * Example: with p1 = more(a, one(b)) and p2 = [c], the more case gives more(a, append(one(b),
   * [c])), and the one case turns that inner call into more(b, [c]), so the result reads a, b, c.
   */
  public static NPatternList invoke(final Object c_p1, final Object c_p2) {
    try {
      // Decorate an instance of ourselves so attributes can be accessed in actions
      final common.DecoratedNode context = (new PappendPatternList(c_p1, c_p2)).decorate();
      return (NPatternList)(new common.Thunk<NPatternList>(new common.Thunk.Evaluable<NPatternList>() {
        public final NPatternList eval() {
          // The scrutinee is the first argument, decorated, so its constructor can be inspected
          // after undecorate.
          common.Thunk<common.DecoratedNode> currMatch = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
            public final common.DecoratedNode eval() {
              return context.childDecorated(0);
            }
          });
          return new common.PatternLazy<common.DecoratedNode, NPatternList>() {
            public final NPatternList eval(final common.DecoratedNode context, final common.DecoratedNode scrutineeIter) {
              final common.DecoratedNode scrutinee = scrutineeIter;
              common.Node scrutineeNode = scrutinee.undecorate();
              // A list of two or more elements: head is kept, and the remaining tail is appended
              // recursively to the second list.
              if(scrutineeNode instanceof PpatternList_more) {
                common.Thunk<common.DecoratedNode> head = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                  public final common.DecoratedNode eval() {
                    return scrutinee.childDecorated(0);
                  }
                });
                // The original comma token is bound but never used; a fresh comma is built below
                // instead.
                common.Thunk<? extends Object> ignore_1 = new common.Thunk<TComma_t>(new common.Thunk.Evaluable<TComma_t>() {
                  public final TComma_t eval() {
                    return (TComma_t)scrutinee.childAsIs(1);
                  }
                });
                common.Thunk<common.DecoratedNode> tail = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                  public final common.DecoratedNode eval() {
                    return scrutinee.childDecorated(2);
                  }
                });
                return (NPatternList)new common.Thunk<NPatternList>(new common.Thunk.Evaluable<NPatternList>() {
                  public final NPatternList eval() {
                    common.Thunk<common.DecoratedNode> tail_1 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                      public final common.DecoratedNode eval() {
                        return (common.DecoratedNode)tail.eval();
                      }
                    });
                    return (NPatternList)new common.Thunk<NPatternList>(new common.Thunk.Evaluable<NPatternList>() {
                      public final NPatternList eval() {
                        common.Thunk<common.DecoratedNode> head_1 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                          public final common.DecoratedNode eval() {
                            return (common.DecoratedNode)head.eval();
                          }
                        });
                        return (new PpatternList_more(common.Thunk.<NPattern>transformUndecorate(head_1), (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return new TComma_t((new common.StringCatter(",")), PbogusLoc.invoke());
                          }
                        })), (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            // Recursive step: the tail becomes the new first argument, while the
                            // second argument is passed on unforced through childDecoratedLazy, so
                            // it is evaluated only when the end of the first list is reached.
                            return PappendPatternList.invoke(common.Thunk.<NPatternList>transformUndecorate(tail_1), common.Thunk.<NPatternList>transformUndecorate(context.childDecoratedLazy(1)));
                          }
                        })), (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            // The location annotation of each rebuilt node is copied from the
                            // first argument of that call, so inner nodes take the location of the
                            // tail they were built from.
                            return ((NPatternList)context.childDecorated(0).undecorate()).getAnno_core_location();
                          }
                        }))));
                      }
                    }).eval();
                  }
                }).eval();
              }
              // Empty first list: the result is exactly the second list, undecorated, with no copy
              // made.
              if(scrutineeNode instanceof PpatternList_nil) {
                return (NPatternList)context.childDecorated(1).undecorate();
              }
              // Single-element list ends the recursion for a non-empty first list, making head the
              // last element placed before the second list.
              if(scrutineeNode instanceof PpatternList_one) {
                common.Thunk<common.DecoratedNode> head = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                  public final common.DecoratedNode eval() {
                    return scrutinee.childDecorated(0);
                  }
                });
                return (NPatternList)new common.Thunk<NPatternList>(new common.Thunk.Evaluable<NPatternList>() {
                  public final NPatternList eval() {
                    common.Thunk<common.DecoratedNode> head_4 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                      public final common.DecoratedNode eval() {
                        return (common.DecoratedNode)head.eval();
                      }
                    });
                    return (new PpatternList_more(common.Thunk.<NPattern>transformUndecorate(head_4), (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new TComma_t((new common.StringCatter(",")), PbogusLoc.invoke());
                      }
                    })), common.Thunk.<NPatternList>transformUndecorate(context.childDecoratedLazy(1)), (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((NPatternList)context.childDecorated(0).undecorate()).getAnno_core_location();
                      }
                    }))));
                  }
                }).eval();
              }
              // A production that is none of the three list constructors is matched again on its
              // forward; only a node without a forward reaches the error.
              if(scrutineeIter.undecorate().hasForward()) {
                return eval(context, scrutineeIter.forward());
              }
              return (NPatternList)Perror.invoke((new common.StringCatter("Error: pattern match failed at silver:extension:patternmatching Case.sv:345:4\n")));
            }
          }.eval(context, currMatch.eval());
        }
      }).eval());
    } catch (final Throwable __t) {
      // Any failure during evaluation, including the pattern-match error, is wrapped with the
      // function's name so the trace shows which function failed.
      throw new common.exceptions.TraceException("Error while evaluating function silver:extension:patternmatching:appendPatternList", __t);
    }
  }
  public static final NodeFactory<? extends NPatternList> factory = new Factory();

  public static final class Factory extends NodeFactory<NPatternList> {
    public Factory() { super(); }
    public final NPatternList invoke(final Object[] children, final Object[] annotations) {
      // Annotations are ignored; only the first two children are passed on.
      return PappendPatternList.invoke(children[0], children[1]);
    }
    public final common.FunctionTypeRep getType() {
      // Type signature: two PatternList arguments producing a PatternList, with no named
      // parameters.
      return new common.FunctionTypeRep((new common.BaseTypeRep("silver:extension:patternmatching:PatternList", new common.TypeRep[0])), new common.TypeRep[] {new common.BaseTypeRep("silver:extension:patternmatching:PatternList", new common.TypeRep[0]), new common.BaseTypeRep("silver:extension:patternmatching:PatternList", new common.TypeRep[0])}, new String[0], new common.TypeRep[0]);
    }
    public final String toString() { return "silver:extension:patternmatching:appendPatternList"; }
  }
}
