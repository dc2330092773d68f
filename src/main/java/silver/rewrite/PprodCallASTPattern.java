/*
 * Models a pattern node for a production call with three children: a production name, a list of
 * child patterns and a list of named annotation patterns. Children are stored lazily and forced
 * once by their getters; attribute equations are kept in static tables that
 * initProductionAttributeDefinitions fills and the getSynthesized, getChildInheritedAttributes and
 * getLocal overrides read. The pretty-print equation renders the node as a call. Both child
 * matchWith equations and the substitution equation first walk the inherited matchWith AST,
 * following forwards, until they reach a nonterminalAST node. Substitution checks that node's
 * production name against this one and joins the children's substitutions.
 */
package silver.rewrite;

public final class PprodCallASTPattern extends silver.rewrite.NASTPattern {

  /**
   * Child index constants; the attribute equations and getChild/getChildLazy use these positions,
   * and the static tables at 17 to 20 are laid out in the same order.
   */
  public static final int i_prodName = 0;
  public static final int i_children = 1;
  public static final int i_annotations = 2;
  /**
   * Declared Java classes of the three children, indexed by the i_ constants above.
   */
  public static final Class<?>[] childTypes = {common.StringCatter.class, silver.rewrite.NASTPatterns.class, silver.rewrite.NNamedASTPatterns.class};
  /**
   * The local attribute count comes from Init, so the local tables below are sized before any
   * equation is stored in them.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_prodCallASTPattern;

  /**
   * Local attribute names, returned by getNameOfLocalAttr; slot i names the attribute stored at
   * localAttributes[i].
   */
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Shared by every instance. hasForward is always false, so these slots are only read through
   * getForwardInheritedAttributes.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NASTPattern.num_inh_attrs];

  /**
   * Synthesized equations shared by every instance, filled by initProductionAttributeDefinitions
   * for pp and substitution.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NASTPattern.num_syn_attrs];
  /**
   * One row per child. Row 0 (the String prodName) is never allocated, so
   * getChildInheritedAttributes(0) returns null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  static {
    // Rows are sized from the child nonterminals' inherited-attribute counts;
    // initProductionAttributeDefinitions writes the matchWith slot of rows 1 and 2.
    childInheritedAttributes[1] = new common.Lazy[silver.rewrite.NASTPatterns.num_inh_attrs];
    childInheritedAttributes[2] = new common.Lazy[silver.rewrite.NNamedASTPatterns.num_inh_attrs];
  }
  /**
   * Locals are indexed by keys from Init; both tables start empty and getLocal returns null for a
   * slot that nothing fills.
   */
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * Each child field holds either an unforced value or, once its getter has run, the forced value
   * that replaced it.
   */
  private Object child_prodName;
  private Object child_children;
  private Object child_annotations;

  /**
   * A single shared factory, used to build this production from an array of children.
   */
  public static final common.NodeFactory<silver.rewrite.NASTPattern> factory = new Factory();

  /**
   * Stores the arguments as they are, without forcing them, so a child that is never used is never
   * evaluated.
   */
  public PprodCallASTPattern(final Object c_prodName, final Object c_children, final Object c_annotations) {
    super();
    this.child_prodName = c_prodName;
    this.child_children = c_children;
    this.child_annotations = c_annotations;
  }
  /**
   * Demands the stored child and writes the result back into the field, so later calls return it
   * without demanding again; the getters at 41 and 46 work the same way.
   */
  public final common.StringCatter getChild_prodName() {
    common.StringCatter tmp_prodName = (common.StringCatter) common.Util.demand(this.child_prodName);
    this.child_prodName = tmp_prodName;
    return tmp_prodName;
  }
  public final silver.rewrite.NASTPatterns getChild_children() {
    silver.rewrite.NASTPatterns tmp_children = (silver.rewrite.NASTPatterns) common.Util.demand(this.child_children);
    this.child_children = tmp_children;
    return tmp_children;
  }
  public final silver.rewrite.NNamedASTPatterns getChild_annotations() {
    silver.rewrite.NNamedASTPatterns tmp_annotations = (silver.rewrite.NNamedASTPatterns) common.Util.demand(this.child_annotations);
    this.child_annotations = tmp_annotations;
    return tmp_annotations;
  }
  /**
   * Forcing access by index: 0, 1 and 2 go through the caching getters, and any other index
   * returns null instead of throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0:
      return getChild_prodName();
    case 1:
      return getChild_children();
    case 2:
      return getChild_annotations();
    default:
      return null;
    }
  }
  /**
   * Same index mapping as getChild, but returns the raw field, which may still be unevaluated.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0:
      return this.child_prodName;
    case 1:
      return this.child_children;
    case 2:
      return this.child_annotations;
    default:
      return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * These accessors index straight into the static tables, so an out-of-range key throws
   * ArrayIndexOutOfBoundsException rather than returning null.
   */
  @Override public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  @Override public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  @Override public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  /**
   * This production defines all its equations itself and never forwards.
   */
  @Override
  public boolean hasForward() {
    return false;
  }


  /**
   * Reached only if a caller ignores hasForward returning false; it throws instead of building a
   * forward tree.
   */
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production " + "silver:rewrite:prodCallASTPattern" + " erroneously claimed to forward");
  }
  /**
   * Forward inherited slots are looked up even though this production has no forward.
   */
  @Override public common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

  @Override public common.Lazy getLocal(final int key) { return localAttributes[key]; }
  /**
   * Count and names both come from the sizes of the static local tables.
   */
  public final int getNumberOfLocalAttrs() { return PprodCallASTPattern.num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return PprodCallASTPattern.occurs_local[index]; }
  public String getName() {
    return "silver:rewrite:prodCallASTPattern";
  }
  /**
   * Forces each child and unifies its runtime type with the declared type: String, ASTPatterns,
   * then NamedASTPatterns. The first failed unification throws, and the surrounding catch wraps it
   * in a TraceException that names the child.
   */
  @Override
  public final common.BaseTypeRep getType() {
    try {
      // prodName
      {
        // A false result from unify is turned into an exception here so that the catch below
        // attaches the child name.
        if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_prodName()))) {
          throw new common.exceptions.SilverInternalError("Unification failed.");
        }
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'prodName' of production 'silver:rewrite:prodCallASTPattern'", e);
    }
    try {
      // children
      {
        if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTPatterns", new common.TypeRep[0]), common.Reflection.getType(this.getChild_children()))) {
          throw new common.exceptions.SilverInternalError("Unification failed.");
        }
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'children' of production 'silver:rewrite:prodCallASTPattern'", e);
    }
    try {
      // annotations
      {
        if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:NamedASTPatterns", new common.TypeRep[0]), common.Reflection.getType(this.getChild_annotations()))) {
          throw new common.exceptions.SilverInternalError("Unification failed.");
        }
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'annotations' of production 'silver:rewrite:prodCallASTPattern'", e);
    }
    // The result type is fixed and does not depend on the children once all three unify.
    return new common.BaseTypeRep("silver:rewrite:ASTPattern", new common.TypeRep[0]);
  }

  /**
   * Fills the static equation tables. The tables are shared, so this must run before any
   * instance's attributes are demanded.
   */
  static void initProductionAttributeDefinitions() {
    // Synthesized
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // pp renders prodName, then "(", then the children's pps followed by the annotations' pps
        // joined with ", ", then ")". For example, a prodName of foo with child pps a and b and no
        // annotation pps gives foo(a, b).
        return new silver.langutil.pp.Pcat(
          new common.Thunk(new common.Thunk.Evaluable() {
            @Override
            public final Object eval() {
              return new silver.langutil.pp.Ptext(context.childAsIsLazy(i_prodName));
            }
          }),
          new common.Thunk(new common.Thunk.Evaluable() {
            @Override
            public final Object eval() {
              return new silver.langutil.pp.Pcat(
                new common.Thunk(new common.Thunk.Evaluable() {
                  @Override
                  public final Object eval() {
                    return new silver.langutil.pp.Ptext(new common.StringCatter("("));
                  }
                 }),
                new common.Thunk(new common.Thunk.Evaluable() {
                  @Override
                  public final Object eval() {
                    return new silver.langutil.pp.Pcat(
                      new common.Thunk(new common.Thunk.Evaluable() {
                        @Override
                        public final Object eval() {
                          return silver.langutil.pp.PppImplode.invoke(
                            new common.Thunk(new common.Thunk.Evaluable() {
                              @Override
                              public final Object eval() {
                                return new silver.langutil.pp.Ptext(new common.StringCatter(", "));
                              }
                            }),
                            new common.Thunk(new common.Thunk.Evaluable() {
                              @Override
                              public final Object eval() {
                                // Child pps come before annotation pps in the appended list, which
                                // fixes the printed order of arguments.
                                return core.Pappend.invoke(
                                  context.childDecoratedSynthesizedLazy(i_children, Init.silver_langutil_pps__ON__silver_rewrite_ASTPatterns),
                                  context.childDecoratedSynthesizedLazy(i_annotations, Init.silver_langutil_pps__ON__silver_rewrite_NamedASTPatterns)
                                );
                              }
                            })
                          );
                        }
                       }),
                      new common.Thunk(new common.Thunk.Evaluable() {
                        @Override
                        public final Object eval() {
                          return new silver.langutil.pp.Ptext(new common.StringCatter(")"));
                        }
                       })
                    );
                  }
                 })
              );
            }
           })
        );
      }
    };

    // Inherited
    childInheritedAttributes[1][Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // matchWith for the children child: the AST this pattern is matched against arrives as
        // this node's own matchWith inherited attribute and is decorated with no inherited
        // attributes before the match.
        return new common.Thunk(new common.Thunk.Evaluable() {
          @Override
          public final core.reflect.NASTs eval() {
      
            final common.Thunk currMatch = new common.Thunk(new common.Thunk.Evaluable() {
              @Override
              public final core.reflect.NAST eval() {
                return (core.reflect.NAST) context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern);
              }
            });
      
            return new common.PatternLazy<common.DecoratedNode, core.reflect.NASTs>() {
              public core.reflect.NASTs eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                
                // The loop tries the scrutinee and then each node along its forward chain; it
                // stops at the first nonterminalAST node or at a node with no forward.
                while (true) {
                  final common.DecoratedNode scrutinee = scrutineeIter;
          
                  final common.Node scrutineeNode = scrutinee.undecorate();
                  if (scrutineeNode instanceof core.reflect.PnonterminalAST) {
                    // match rule for a NonterminalAST pattern
                    final common.Thunk otherProdName = new common.Thunk(new common.Thunk.Evaluable() {
                      @Override
                      public final common.StringCatter eval() {
                        return (common.StringCatter) scrutinee.childAsIs(i_prodName);
                      }
                    });
                    final common.Thunk children = new common.Thunk(new common.Thunk.Evaluable() {
                      @Override
                      public final common.DecoratedNode eval() {
                        return scrutinee.childDecorated(i_children);
                      }
                    });
                    final common.Thunk annotations = new common.Thunk(new common.Thunk.Evaluable() {
                      @Override
                      public final common.DecoratedNode eval() {
                        return scrutinee.childDecorated(i_annotations);
                      }
                    });
                    // Bindings
                    return (core.reflect.NASTs) new common.Thunk(new common.Thunk.Evaluable() {
                      @Override
                      public final core.reflect.NASTs eval() {
                        final common.Thunk childrenNode = new common.Thunk(new common.Thunk.Evaluable() {
                          @Override
                          public final common.DecoratedNode eval() {
                            return (common.DecoratedNode) children.eval();
                          }
                        });
                        // The children pattern list is matched against the matched AST node's
                        // child 1, undecorated back to an ASTs value.
                        return (core.reflect.NASTs) (((common.DecoratedNode) (childrenNode.eval())).undecorate());
                      }
                    }).eval();
                  }
          
                  // A node that is not a nonterminalAST and has no forward has no cases left to
                  // try, so evaluation reports a pattern-match failure through error.
                  if (!scrutineeIter.undecorate().hasForward()) {
                    // evaluate errors
                    return (core.reflect.NASTs) core.Perror.invoke(new common.StringCatter("Error: pattern match failed at silver:rewrite "+"ASTPattern.sv"+":"+14+":"+23+"\n"));
                  }
                  // Move to the forwarded tree and test it again on the next pass of the loop.
                  scrutineeIter = scrutineeIter.forward();
                }
              }
            }.eval(context, ((core.reflect.NAST) currMatch.eval()).decorate(context, (common.Lazy[]) null));
          }
        }
      ).eval();
      }
    };
    // matchWith for the annotations child follows the same walk, but takes the matched node's
    // child 2 and passes down its synthesized bindings list rather than the node itself.
    childInheritedAttributes[2][Init.silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPatterns] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return new common.Thunk(new common.Thunk.Evaluable() {
          @Override
          public final common.ConsCell eval() {
      
            final common.Thunk currMatch = new common.Thunk(new common.Thunk.Evaluable() {
              @Override
              public final core.reflect.NAST eval() {
                return (core.reflect.NAST) context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern);
              }
            });
      
            return new common.PatternLazy<common.DecoratedNode, common.ConsCell>() {
              public common.ConsCell eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                
                while (true) {
                  final common.DecoratedNode scrutinee = scrutineeIter;
          
                  final common.Node scrutineeNode = scrutinee.undecorate();
                  if (scrutineeNode instanceof core.reflect.PnonterminalAST) {
                    // match rule for a NonterminalAST pattern
                    final common.Thunk otherProdName = new common.Thunk(new common.Thunk.Evaluable() {
                      @Override
                      public final common.StringCatter eval() {
                        return (common.StringCatter) scrutinee.childAsIs(i_prodName);
                      }
                    });
                    final common.Thunk children = new common.Thunk(new common.Thunk.Evaluable() {
                      @Override
                      public final common.DecoratedNode eval() {
                        return scrutinee.childDecorated(i_children);
                      }
                    });
                    final common.Thunk annotations = new common.Thunk(new common.Thunk.Evaluable() {
                      @Override
                      public final common.DecoratedNode eval() {
                        return scrutinee.childDecorated(i_annotations);
                      }
                    });
                    // Bindings
                    return (common.ConsCell) new common.Thunk(new common.Thunk.Evaluable() {
                      @Override
                      public final common.ConsCell eval() {
                        final common.Thunk annotationsNode = new common.Thunk(new common.Thunk.Evaluable() {
                          @Override
                          public final common.DecoratedNode eval() {
                            return (common.DecoratedNode) annotations.eval();
                          }
                        });
                        // Child 2 is used decorated, since bindings is a synthesized attribute on
                        // NamedASTs and cannot be read from the undecorated node.
                        return (common.ConsCell) (((common.DecoratedNode) (annotationsNode.eval())).synthesized(Init.silver_rewrite_bindings__ON__core_reflect_NamedASTs));
                      }
                    }).eval();
                  }
          
                  // As in the children case, running out of forwards ends in an error call rather
                  // than a default value.
                  if (!scrutineeIter.undecorate().hasForward()) {
                    // evaluate errors
                    return (common.ConsCell) core.Perror.invoke(new common.StringCatter("Error: pattern match failed at silver:rewrite "+"ASTPattern.sv"+":"+15+":"+26+"\n"));
                  }
                  scrutineeIter = scrutineeIter.forward();
                }
              }
            }.eval(context, ((core.reflect.NAST) currMatch.eval()).decorate(context, (common.Lazy[]) null));
          }
        }
      ).eval();
      }
    };
    // substitution is a bindMaybe chain: first check that the matched AST names the same
    // production, then take the children's substitution, then the annotations' substitution, and
    // return the two lists appended. A nothing at any step makes the whole result nothing.
    synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return core.monad.PbindMaybe.invoke(
          new common.Thunk(new common.Thunk.Evaluable() {
            @Override
            public final core.NMaybe eval() {
      
              // Shared by both failure paths, a production name mismatch and a scrutinee with no
              // nonterminalAST on its forward chain, so each of them yields nothing.
              final common.Thunk fail = new common.Thunk(new common.Thunk.Evaluable() {
                @Override
                public final core.NMaybe eval() {
                  return (core.NMaybe) new common.Thunk(new common.Thunk.Evaluable() {
                    @Override
                    public final core.NMaybe eval() {
                      final common.Thunk suggestion = new common.Thunk(new common.Thunk.Evaluable() {
                        @Override
                        public final core.NMaybe eval() {
                          return (core.NMaybe) core.Perror.invoke(new common.StringCatter("Error: pattern match failed at silver:rewrite "+"ASTPattern.sv"+":"+18+":"+6+"\n"));
                        }
                      }
                    );
                      // Returns nothing instead of raising an error, so a failed match is an
                      // ordinary absent substitution that callers can test.
                      return new core.Pnothing();
                    }
                  }
                 ).eval();
                }
              });
      
              return (core.NMaybe) new common.Thunk(new common.Thunk.Evaluable() {
                @Override
                public final core.NMaybe eval() {
            
                  final common.Thunk currMatch = new common.Thunk(new common.Thunk.Evaluable() {
                    @Override
                    public final core.reflect.NAST eval() {
                      return (core.reflect.NAST) context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern);
                    }
                  });
            
                  // Same forward-chain walk as the matchWith equations, but it ends in fail rather
                  // than an error.
                  return new common.PatternLazy<common.DecoratedNode, core.NMaybe>() {
                    public core.NMaybe eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                      
                      while (true) {
                        final common.DecoratedNode scrutinee = scrutineeIter;
                
                        final common.Node scrutineeNode = scrutinee.undecorate();
                        if (scrutineeNode instanceof core.reflect.PnonterminalAST) {
                          // match rule for a NonterminalAST pattern
                          final common.Thunk otherProdName = new common.Thunk(new common.Thunk.Evaluable() {
                            @Override
                            public final common.StringCatter eval() {
                              return (common.StringCatter) scrutinee.childAsIs(i_prodName);
                            }
                          });
                          final common.Thunk children = new common.Thunk(new common.Thunk.Evaluable() {
                            @Override
                            public final common.DecoratedNode eval() {
                              return scrutinee.childDecorated(i_children);
                            }
                          });
                          final common.Thunk annotations = new common.Thunk(new common.Thunk.Evaluable() {
                            @Override
                            public final common.DecoratedNode eval() {
                              return scrutinee.childDecorated(i_annotations);
                            }
                          });
                          // Bindings
                          final common.Thunk fold$Decider$silver_rewrite_Guarded_silver_rewrite_ASTPattern_5_2 =
                            new common.Thunk(new common.Thunk.Evaluable() {
                              @Override
                              public final Boolean eval() {
                      
                                final common.Thunk otherProdName_fold$Decider = new common.Thunk(new common.Thunk.Evaluable() {
                                  @Override
                                  public final common.StringCatter eval() {
                                    return (common.StringCatter) otherProdName.eval();
                                  }
                                });
                      
                                // Names match only when the two strings compare equal as Java
                                // Strings. For example, foo against foo gives 0 and continues; foo
                                // against bar gives a mismatch and goes to fail.
                                return (((common.StringCatter) context.childAsIs(i_prodName)).toString().compareTo(((common.StringCatter) otherProdName_fold$Decider.eval()).toString())) == 0;
                              }
                            });
                          // On a name match it yields just a unit, which only lets the bind chain
                          // go on; no binding comes from the name.
                          return (((Boolean) fold$Decider$silver_rewrite_Guarded_silver_rewrite_ASTPattern_5_2.eval()).booleanValue() ? ((core.NMaybe) new common.Thunk(new common.Thunk.Evaluable() {
                              @Override
                              public final core.NMaybe eval() {
                                final common.Thunk boundProdName = new common.Thunk(new common.Thunk.Evaluable() {
                                  @Override
                                  public final common.StringCatter eval() {
                                    return (common.StringCatter) otherProdName.eval();
                                  }
                                });
                                return new core.Pjust(
                                  new common.Thunk(new common.Thunk.Evaluable() {
                                    @Override
                                    public final Object eval() {
                                      return new core.Punit();
                                    }
                                  })
                                );
                              }
                            }).eval()) : ((core.NMaybe) fail.eval()));
                        }
                        // No nonterminalAST anywhere on the forward chain counts as a failed match
                        // and gives nothing.
                        if (!scrutineeIter.undecorate().hasForward()) {
                          return (core.NMaybe) fail.eval();
                        }
                        scrutineeIter = scrutineeIter.forward();
                      }
                    }
                  }.eval(context, ((core.reflect.NAST) currMatch.eval()).decorate(context, (common.Lazy[]) null));
                }
              }
            ).eval();
            }
          }
        ),
        new common.NodeFactory<core.NMaybe>() { // new at silver:rewrite:ASTPattern.sv:18:6
          // Continuation run after the name check succeeds; its unit argument is ignored.
          @Override
          public final core.NMaybe invoke(final Object[] children, final Object[] annotations) {
            final Object unitArg = children[0];
            // Reads the substitution of child 1 (the ASTPatterns child) from this pattern's own
            // decorated node, not from the scrutinee.
            return core.monad.PbindMaybe.invoke(
              context.childDecoratedSynthesizedLazy(1, silver.rewrite.Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPatterns),
              new common.NodeFactory<core.NMaybe>() { // new at silver:rewrite:ASTPattern.sv:22:6
                @Override
                public final core.NMaybe invoke(final Object[] children, final Object[] annotations) {
                  // Holds the children's list of name and AST pairs and waits for the annotations'
                  // result before it is used.
                  final Object childrenSubstitution = children[0];
                  // Child 2 (the NamedASTPatterns) is bound next, so a nothing from the
                  // annotations also yields nothing overall even when the children succeeded.
                  return core.monad.PbindMaybe.invoke(
                    context.childDecoratedSynthesizedLazy(2, silver.rewrite.Init.silver_rewrite_substitution__ON__silver_rewrite_NamedASTPatterns),
                    new common.NodeFactory<core.NMaybe>() { // new at silver:rewrite:ASTPattern.sv:23:6
                      @Override
                      public final core.NMaybe invoke(final Object[] children, final Object[] annotations) {
                        // Children pairs come first in the appended list, followed by the
                        // annotation pairs. If a name appears in both lists, both pairs are kept.
                        final Object annotationsSubstitution = children[0];
                        // Wraps the joined list in a just. The append is deferred in a thunk and
                        // both sides are demanded only when the list is used.
                        return core.monad.PreturnMaybe.invoke(
                          new common.Thunk(new common.Thunk.Evaluable() {
                            @Override
                            public final Object eval() {
                              return core.Pappend.invoke(
                                (common.ConsCell) common.Util.demand(childrenSubstitution),
                                (common.ConsCell) common.Util.demand(annotationsSubstitution)
                              );
                            }
                          })
                        );
                      }
                      // Each lambda reports its type as a function returning a Maybe of a list of
                      // String and AST pairs; only the argument type differs between the three.
                      @Override
                      public final common.FunctionTypeRep getType() {
                        return new common.FunctionTypeRep(
                          new common.BaseTypeRep("core:Maybe", new common.TypeRep[]{new common.ListTypeRep(new common.BaseTypeRep("core:Pair", new common.TypeRep[]{new common.BaseTypeRep("String"), new common.BaseTypeRep("core:reflect:AST", new common.TypeRep[0])}))}),
                          new common.TypeRep[]{new common.ListTypeRep(new common.BaseTypeRep("core:Pair", new common.TypeRep[]{new common.BaseTypeRep("String"), new common.BaseTypeRep("core:reflect:AST", new common.TypeRep[0])}))},
                          new String[0],
                          new common.TypeRep[0]
                        );
                      }
                      @Override
                      public final String toString() {
                        return "lambda at silver:rewrite:ASTPattern.sv:23:6";
                      }
                    }
                  );
                }
                @Override
                public final common.FunctionTypeRep getType() {
                  return new common.FunctionTypeRep(
                    new common.BaseTypeRep("core:Maybe", new common.TypeRep[]{new common.ListTypeRep(new common.BaseTypeRep("core:Pair", new common.TypeRep[]{new common.BaseTypeRep("String"), new common.BaseTypeRep("core:reflect:AST", new common.TypeRep[0])}))}),
                    new common.TypeRep[]{new common.ListTypeRep(new common.BaseTypeRep("core:Pair", new common.TypeRep[]{new common.BaseTypeRep("String"), new common.BaseTypeRep("core:reflect:AST", new common.TypeRep[0])}))},
                    new String[0],
                    new common.TypeRep[0]
                  );
                }
                @Override
                public final String toString() {
                  return "lambda at silver:rewrite:ASTPattern.sv:22:6";
                }
              }
            );
          }
          // The outer lambda takes a Unit, matching the just-unit produced by the name check.
          @Override
          public final common.FunctionTypeRep getType() {
            return new common.FunctionTypeRep(
              new common.BaseTypeRep("core:Maybe", new common.TypeRep[]{new common.ListTypeRep(new common.BaseTypeRep("core:Pair", new common.TypeRep[]{new common.BaseTypeRep("String"), new common.BaseTypeRep("core:reflect:AST", new common.TypeRep[0])}))}),
              new common.TypeRep[]{new common.BaseTypeRep("core:Unit", new common.TypeRep[0])},
              new String[0],
              new common.TypeRep[0]
            );
          }
          @Override
          public final String toString() {
            return "lambda at silver:rewrite:ASTPattern.sv:18:6";
          }
        }
      );
      }
    };
  }
  /**
   * Builds instances from positional children in the order prodName, children, annotations;
   * annotations are ignored, as this production declares none.
   */
  public static final class Factory extends common.NodeFactory<silver.rewrite.NASTPattern> {
    @Override
    public final silver.rewrite.NASTPattern invoke(final Object[] children, final Object[] annotations) {
      // Children are passed through unforced, so the factory never evaluates them.
      return new PprodCallASTPattern(children[0], children[1], children[2]);
    }
    /**
     * Reports the constructor type with the same three child types that getType and reify check.
     */
    @Override
    public final common.FunctionTypeRep getType() {
      return new common.FunctionTypeRep(
        new common.BaseTypeRep("silver:rewrite:ASTPattern", new common.TypeRep[0]), 
        new common.TypeRep[]{
          new common.BaseTypeRep("String"),
          new common.BaseTypeRep("silver:rewrite:ASTPatterns", new common.TypeRep[0]),
          new common.BaseTypeRep("silver:rewrite:NamedASTPatterns", new common.TypeRep[0])
        },
        new String[0],
        new common.TypeRep[0]
      );
    }
    @Override
    public final String toString() {
      return "silver:rewrite:prodCallASTPattern";
    }
  }
  /**
   * Rebuilds a node from reflected ASTs. The expected result type must unify with ASTPattern,
   * there must be exactly three children and there must be no annotations; each child is then
   * reified against its declared type, and the first child that fails aborts the whole call.
   */
  public static PprodCallASTPattern reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
    // Names and annotation ASTs are parallel arrays, so their lengths must match.
    assert (annotationNames.length == annotationASTs.length);
    final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTPattern", new common.TypeRep[0]);
    // Unification may bind type variables in resultType, so this check runs before any child is
    // reified.
    if (!common.TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString()
          + " production silver:rewrite:prodCallASTPattern AST.");
    }
    // For example, passing two ASTs throws with the message expected 3 child(ren), but got 2.
    if (childASTs.length != 3) {
      throw new common.exceptions.SilverError("Production silver:rewrite:prodCallASTPattern expected 3 child(ren), but got " + childASTs.length + ".");
    }
    // Empty because this production declares no annotations, so any annotation name given makes
    // the check below fail.
    final String[] expectedAnnotationNames = {};

    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:rewrite:prodCallASTPattern expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }
    Object c_prodName = null;
    Object c_children = null;
    Object c_annotations = null;
    // Each child has its own try so that ChildReifyTraceException records the child's name and
    // index (0, 1 or 2) out of 3.
    try {
      c_prodName = common.Reflection.reify(new common.BaseTypeRep("String"), childASTs[0]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:rewrite:prodCallASTPattern", "prodName", 3, 0, e);
    }
    try {
      c_children = common.Reflection.reify(new common.BaseTypeRep("silver:rewrite:ASTPatterns", new common.TypeRep[0]), childASTs[1]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:rewrite:prodCallASTPattern", "children", 3, 1, e);
    }
    try {
      c_annotations = common.Reflection.reify(new common.BaseTypeRep("silver:rewrite:NamedASTPatterns", new common.TypeRep[0]), childASTs[2]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:rewrite:prodCallASTPattern", "annotations", 3, 2, e);
    }
    // The reified children are already values, so the node's getters only store them back and have
    // nothing left to evaluate.
    return new PprodCallASTPattern(c_prodName, c_children, c_annotations);
  }
}
