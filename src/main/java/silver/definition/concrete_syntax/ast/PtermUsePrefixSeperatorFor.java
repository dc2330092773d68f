/*
 * Defines the syntax-tree node for a terminal modifier that asks for the prefix separator of other
 * terminals, each named by a string in `terms` or found through the grammars named in `grams`. The
 * node does not forward. All of its behaviour lives in static attribute tables that
 * `initProductionAttributeDefinitions` fills once and every instance shares. Evaluation is lazy
 * and demand-driven. The local `allTerms` feeds `termRefs` (the declarations each name resolves
 * to), which in turn feeds the chosen `prefixSeperatorToApply` value, the `distinctSepTermRefs`
 * list and three groups of `cstErrors` messages. `reify` and `Factory` are the two ways of
 * building a node from its two string-list children.
 */
package silver.definition.concrete_syntax.ast;

import common.AttributeSection;
import common.BaseTypeRep;
import common.CollectionAttribute;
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
import core.NPair;
import core.Pappend;
import core.Pconcat;
import core.Pcons;
import core.Perror;
import core.PflatMap;
import core.Phead;
import core.Pimplode;
import core.Pjust;
import core.PlistLength;
import core.Pmap;
import core.Pnothing;
import core.PnubBy;
import core.Pnull;
import core.Ppair;
import core.PzipWith;
import core.reflect.NAST;

import java.util.Arrays;

 final public class PtermUsePrefixSeperatorFor extends NSyntaxTerminalModifier {
  /**
   * Child slot indices used by `getChild`, `getChildLazy` and the attribute code; `terms` is slot
   * 0 and `grams` is slot 1, matching the constructor order.
   */
  final public static int i_terms = 0;
  final public static int i_grams = 1;
  final public static Class<?>[] childTypes = 
  {
    DecoratedNode.class, // terms
    DecoratedNode.class // grams
  };
  /**
   * Size of the local attribute tables below; every local index such as `allTerms` or `termRefs`
   * must fall below this count.
   */
  final public static int num_local_attrs = Init.count_local__ON__silver_definition_concrete_syntax_ast_termUsePrefixSeperatorFor;
  final public static String[] occurs_local = new String[PtermUsePrefixSeperatorFor.num_local_attrs];
  /**
   * These tables are static, so every node of this production shares them; they stay empty until
   * `initProductionAttributeDefinitions` runs, and lookups before then return null entries.
   */
  final public static Lazy[] forwardInheritedAttributes = new Lazy[NSyntaxTerminalModifier.num_inh_attrs];
  final public static Lazy[] synthesizedAttributes = new Lazy[NSyntaxTerminalModifier.num_syn_attrs];
  /**
   * One row per child, so the length 2 must match `getNumberOfChildren`.
   */
  final public static Lazy[][] childInheritedAttributes = new Lazy[2][];
  final public static Lazy[] localAttributes = new Lazy[PtermUsePrefixSeperatorFor.num_local_attrs];
  final public static Lazy[][] localInheritedAttributes = new Lazy[PtermUsePrefixSeperatorFor.num_local_attrs][];

  /**
   * Holds either an unforced thunk or the forced list; the getter replaces it with the demanded
   * value so later calls skip re-evaluation.
   */
  private Object child_terms;
  public final ConsCell getChild_terms() {
    return (ConsCell)(child_terms = Util.demand(child_terms));
  }
  private Object child_grams;
  public final ConsCell getChild_grams() {
    return (ConsCell)(child_grams = Util.demand(child_grams));
  }

  /**
   * Children are stored as given, possibly unevaluated; nothing is forced or type-checked until a
   * getter or `getType` runs.
   */
  public PtermUsePrefixSeperatorFor(final Object c_terms, final Object c_grams) {
    super();
    this.child_terms = c_terms;
    this.child_grams = c_grams;

  }

  @Override
  public Object getChild(final int index) {
    // Forces the child, unlike `getChildLazy`; an index other than 0 or 1 yields null rather than
    // an exception.
    switch(index) {
      case 0: return getChild_terms();
      case 1: return getChild_grams();
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      // Returns the stored object without demanding it, so a caller can pass the child on lazily.
      case 0: return this.child_terms;
      case 1: return this.child_grams;
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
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
   * With no forward, every synthesized attribute must come from the tables filled in
   * `initProductionAttributeDefinitions`.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:definition:concrete_syntax:ast:termUsePrefixSeperatorFor erroneously claimed to forward");
  }
  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PtermUsePrefixSeperatorFor.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PtermUsePrefixSeperatorFor.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:definition:concrete_syntax:ast:termUsePrefixSeperatorFor";
  }

  @Override
  public final BaseTypeRep getType() {
    try {
      // Forces both children and checks that each unifies with a list of strings; a mismatch on
      // `terms` is wrapped in a trace naming `terms` before `grams` is ever checked.
      if(!TypeRep.unify(new ListTypeRep(new BaseTypeRep("String")), Reflection.getType(getChild_terms()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException silver_c_) {
      throw new TraceException("While constructing type of child 'terms' of production 'silver:definition:concrete_syntax:ast:termUsePrefixSeperatorFor'", silver_c_);
    }
    try {
      if(!TypeRep.unify(new ListTypeRep(new BaseTypeRep("String")), Reflection.getType(getChild_grams()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException silver_c_) {
      throw new TraceException("While constructing type of child 'grams' of production 'silver:definition:concrete_syntax:ast:termUsePrefixSeperatorFor'", silver_c_);
    }
      // Returned only after both child checks pass; the production type has no type parameters,
      // hence the empty array.
      return new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxTerminalModifier", new TypeRep[]{});
  }

  /**
   * Fills the shared tables; every entry is a lazy definition, so the order of these assignments
   * does not fix evaluation order, but each collection slot must exist before its base or pieces
   * are attached.
   */
  static void initProductionAttributeDefinitions() {
    // `allTerms` puts the explicit names from `terms` first and the names derived from `grams`
    // after them, so the leading entries of anything computed per name line up with `terms`.
    PtermUsePrefixSeperatorFor.localAttributes[Init.allTerms__ON__silver_definition_concrete_syntax_ast_termUsePrefixSeperatorFor] = new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        return Pappend.invoke(
        context.childAsIsLazy(PtermUsePrefixSeperatorFor.i_terms),
        new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return Pconcat.invoke(
            new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                return Pconcat.invoke(
                new Thunk(new Thunk.Evaluable() {
                  @Override
                  public final Object eval() {
                    // The grammar names are looked up in the inherited
                    // `componentGrammarMarkingTerminals` environment, and the result is flattened
                    // twice by the nested `concat` calls before being appended.
                    return PlookupStrings.invoke( context.childAsIsLazy(PtermUsePrefixSeperatorFor.i_grams), context.contextInheritedLazy(Init.silver_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier));
                  }
                }));
              }
            }));
          }
        }));
      }
    };
    PtermUsePrefixSeperatorFor.localAttributes[Init.termRefs__ON__silver_definition_concrete_syntax_ast_termUsePrefixSeperatorFor] = new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        // Looks every name of `allTerms` up in the inherited `cstEnv`; the lambda types below show
        // the result is one list of decorated declarations per name, possibly empty when the name
        // is unknown.
        return PlookupStrings.invoke( context.localAsIsLazy(Init.allTerms__ON__silver_definition_concrete_syntax_ast_termUsePrefixSeperatorFor), context.contextInheritedLazy(Init.silver_definition_concrete_syntax_ast_cstEnv__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier));
      }
    };
    // The slot may already hold the collection object; it is created only when empty so that the
    // cast and `setBase` below always act on a single shared collection.
    if(PtermUsePrefixSeperatorFor.synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_prefixSeperatorToApply__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) {
      PtermUsePrefixSeperatorFor.synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_prefixSeperatorToApply__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new CAprefixSeperatorToApply(Init.silver_definition_concrete_syntax_ast_prefixSeperatorToApply__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier);
    }
    // The first referenced name must resolve to exactly one terminal, whose prefix separator is used;
    // with no referenced names there is no separator.
    ((CollectionAttribute)(PtermUsePrefixSeperatorFor.synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_prefixSeperatorToApply__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier])).setBase(new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        // Matches on `termRefs` as nested list patterns; for example `[[d]]` yields `d`'s
        // separator, `[]` yields nothing, and `[[]]` or `[[d1, d2]]` fall to `failure`.
        return new Thunk(new Thunk.Evaluable() {
          @Override
          public final NMaybe eval() {
            // Shared fallback for every non-matching shape; forcing it returns whatever `Perror`
            // produces for a message saying the lookup failure should have been reported by error
            // checking, so no separator value is invented.
            final Thunk failure = new Thunk(new Thunk.Evaluable() {
              @Override
              public final NMaybe eval() {
                return (NMaybe) new Thunk(new Thunk.Evaluable() {
                  @Override
                  public final NMaybe eval() {
                    new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final NMaybe eval() {
                        return (NMaybe) Perror.invoke(new StringCatter("Error: pattern match failed at silver:definition:concrete_syntax:ast TerminalModifiers.sv:190:4\n"));
                      }
                    });
                    return (NMaybe) Perror.invoke(new StringCatter("Lookup failure not caught during error checking"));
                  }
                })
                .eval();
              }
            });
            return (NMaybe) new Thunk(new Thunk.Evaluable() {
              @Override
              public final NMaybe eval() {
                final Thunk termRefsMatch = new Thunk(new Thunk.Evaluable() {
                  @Override
                  public final ConsCell eval() {
                    return (ConsCell)(context.localAsIs(Init.termRefs__ON__silver_definition_concrete_syntax_ast_termUsePrefixSeperatorFor));
                  }
                });
                return new PatternLazy<ConsCell, NMaybe>() {
                  @Override
                  public final NMaybe eval(DecoratedNode context, final ConsCell termRefsList) {
                    final ConsCell scrutinee = termRefsList;
                    // A non-empty list always returns inside this branch, so the later `nil` test
                    // is reached only for an empty `termRefs`.
                    if(!termRefsList.nil())
                    {
                      final Thunk firstRefs = new Thunk(new Thunk.Evaluable() {
                        @Override
                        public final ConsCell eval() {
                          return (ConsCell)(scrutinee.head());
                        }
                      });
                      new Thunk(new Thunk.Evaluable() {
                        @Override
                        public final ConsCell eval() {
                          return scrutinee.tail();
                        }
                      });
                      return (NMaybe) new Thunk(new Thunk.Evaluable() {
                        @Override
                        public final NMaybe eval() {
                          final Thunk firstRefsMatch = new Thunk(new Thunk.Evaluable() {
                            @Override
                            public final ConsCell eval() {
                              return (ConsCell)(firstRefs.eval());
                            }
                          });
                          return new PatternLazy<ConsCell, NMaybe>() {
                            @Override
                            public final NMaybe eval(DecoratedNode context, final ConsCell firstRefsList) {
                              final ConsCell scrutinee2 = firstRefsList;
                              // Only the first name's declarations are examined here; the
                              // declarations of later names do not affect the chosen separator.
                              if(!firstRefsList.nil())
                              {
                                final Thunk ref = new Thunk(new Thunk.Evaluable() {
                                  @Override
                                  public final DecoratedNode eval() {
                                    return (DecoratedNode)(scrutinee2.head());
                                  }
                                });
                                final Thunk restRefs = new Thunk(new Thunk.Evaluable() {
                                  @Override
                                  public final ConsCell eval() {
                                    return scrutinee2.tail();
                                  }
                                });
                                return (NMaybe) new Thunk(new Thunk.Evaluable() {
                                  @Override
                                  public final NMaybe eval() {
                                    final Thunk restRefsMatch = new Thunk(new Thunk.Evaluable() {
                                      @Override
                                      public final ConsCell eval() {
                                        return (ConsCell)(restRefs.eval());
                                      }
                                    });
                                    return new PatternLazy<ConsCell, NMaybe>() {
                                      @Override
                                      public final NMaybe eval(DecoratedNode context, final ConsCell restRefsList) {
                                        final ConsCell scrutinee3 = restRefsList;
                                        // An empty tail means the first name resolved to exactly
                                        // one declaration; two or more fall through to `failure`.
                                        if(scrutinee3.nil()) {
                                          return (NMaybe) new Thunk(new Thunk.Evaluable() {
                                            @Override
                                            public final NMaybe eval() {
                                              final Thunk refValue = new Thunk(new Thunk.Evaluable() {
                                                @Override
                                                public final DecoratedNode eval() {
                                                  return (DecoratedNode)(ref.eval());
                                                }
                                              });
                                              // Passes the declaration's own optional separator
                                              // through unchanged, so a terminal that defines none
                                              // gives nothing here as well.
                                              return (NMaybe)((DecoratedNode)refValue.eval()).synthesized(Init.silver_definition_concrete_syntax_ast_prefixSeperator__ON__silver_definition_concrete_syntax_ast_SyntaxDcl);
                                            }
                                          })
                                          .eval();
                                        }
                                        return (NMaybe) failure.eval();
                                      }
                                    }
                                    .eval(context, ((ConsCell) (restRefsMatch.eval())));
                                  }
                                })
                                .eval();
                              }
                              return (NMaybe) failure.eval();
                            }
                          }
                          .eval(context, ((ConsCell) (firstRefsMatch.eval())));
                        }
                      })
                      .eval();
                    }
                    // Only an empty `termRefs` gets here, which happens when both `terms` and the
                    // `grams` lookup contribute no names.
                    if(scrutinee.nil())
                    {
                      return new Pnothing();
                    }
                    return (NMaybe) failure.eval();
                  }
                }
                .eval(context, ((ConsCell) (termRefsMatch.eval())));
              }
            })
            .eval();
          }
        })
        .eval();
      }
    });
    // Same create-once guard as for `prefixSeperatorToApply`; the later guards for `cstErrors`
    // find the slot filled and reuse it.
    if(PtermUsePrefixSeperatorFor.synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) {
      PtermUsePrefixSeperatorFor.synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new CAcstErrors(Init.silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier);
    }
    ((CollectionAttribute)(PtermUsePrefixSeperatorFor.synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier])).setBase(new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        // `flatMap` lets each pair produce zero or one message, and the messages are concatenated
        // in the order of the names.
        return PflatMap.invoke(
        new NodeFactory<ConsCell>() {

          @Override
          public final ConsCell invoke(final Object[] children, final Object[] annotations) {
            final Object pair = children[0];
            return
            !Pnull.invoke(
            new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                // Decorates the pair to read its second component; an empty declaration list means
                // the name was not found, so the condition yields one message, and a non-empty
                // list yields none.
                return ((ConsCell)(((NPair) (Util.demand(pair))).decorate(context, (Lazy[]) null).synthesized(core.Init.core_snd__ON__core_Pair)));
              }
            }))
            .booleanValue()?ConsCell.nil : Pcons.invoke(new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                // For example, an unknown name `T` gives "Terminal T was referenced but this
                // grammar was not included in this parser. (Referenced from use prefix seperator
                // for clause for terminal)".
                return new StringCatter(new StringCatter("Terminal "), new StringCatter(((StringCatter)(((NPair) (Util.demand(pair))).decorate(context, (Lazy[]) null).synthesized(core.Init.core_fst__ON__core_Pair))), new StringCatter(new StringCatter(" was referenced but "), new StringCatter("this grammar was not included in this parser. (Referenced from use prefix seperator for clause for terminal)"))));
              }
            }), ConsCell.nil);
          }

          @Override
          public final FunctionTypeRep getType() {
            // Argument type is a pair of a name and its list of decorated declarations, returning
            // a list of message strings.
            return new FunctionTypeRep(new ListTypeRep(new BaseTypeRep("String")), new TypeRep[]{new BaseTypeRep("core:Pair", new TypeRep[]{new BaseTypeRep("String"), new ListTypeRep(new BaseTypeRep("Decorated silver:definition:concrete_syntax:ast:SyntaxDcl", new TypeRep[]{}))})}, new String[]{}, new TypeRep[]{});
          }

          @Override
          public final String toString() {
            return "lambda at silver:definition:concrete_syntax:ast:TerminalModifiers.sv:196:27";
          }
        }
        , new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            // Pairs names from `terms` with `termRefs` by position; because `allTerms` begins with
            // `terms`, the i-th pair joins the i-th explicit name with its own lookup result.
            return PzipWith.invoke(
            Ppair.factory,
            context.childAsIsLazy(PtermUsePrefixSeperatorFor.i_terms),
            context.localAsIsLazy(Init.termRefs__ON__silver_definition_concrete_syntax_ast_termUsePrefixSeperatorFor));
          }
        }));
      }
    });
    if(PtermUsePrefixSeperatorFor.synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) {
      PtermUsePrefixSeperatorFor.synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new CAcstErrors(Init.silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier);
    }
    ((CollectionAttribute)(PtermUsePrefixSeperatorFor.synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier])).addPiece(new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        return PflatMap.invoke(
        new NodeFactory<ConsCell>() {

          @Override
          public final ConsCell invoke(final Object[] children, final Object[] annotations) {
            final Object syntaxDcl = children[0];
            // Reads the first declaration's separator and tests `isJust`; a missing separator
            // produces one message naming the terminal by its full name, and a present one
            // produces none.
            return
            !((Boolean)((NMaybe)(((DecoratedNode) (Util.demand(syntaxDcl))).synthesized(Init.silver_definition_concrete_syntax_ast_prefixSeperator__ON__silver_definition_concrete_syntax_ast_SyntaxDcl)))
            .decorate(context, (Lazy[]) null).synthesized(core.Init.core_isJust__ON__core_Maybe))
            .booleanValue()?Pcons.invoke(new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                return new StringCatter(new StringCatter("Terminal "), new StringCatter(((StringCatter)(((DecoratedNode) (Util.demand(syntaxDcl))).synthesized(Init.silver_definition_env_fullName__ON__silver_definition_concrete_syntax_ast_SyntaxDcl))), new StringCatter(" does not define a prefix separator, and must use an explicit terminal to define a prefix.")));
              }
            }), ConsCell.nil)
            : ConsCell.nil;
          }

          @Override
          public final FunctionTypeRep getType() {
            return new FunctionTypeRep(new ListTypeRep(new BaseTypeRep("String")), new TypeRep[]{new BaseTypeRep("Decorated silver:definition:concrete_syntax:ast:SyntaxDcl", new TypeRep[]{})}, new String[]{}, new TypeRep[]{});
          }

          @Override
          public final String toString() {
            return "lambda at silver:definition:concrete_syntax:ast:TerminalModifiers.sv:204:6";
          }
        }
        , new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            // Takes the first declaration for each name, so every further declaration under the
            // same name is ignored by this check.
            return Pmap.invoke(
            Phead.factory,
            context.localAsIsLazy(Init.termRefs__ON__silver_definition_concrete_syntax_ast_termUsePrefixSeperatorFor));
          }
        }));
      }
    });
    PtermUsePrefixSeperatorFor.localAttributes[Init.distinctSepTermRefs__ON__silver_definition_concrete_syntax_ast_termUsePrefixSeperatorFor] = new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        // `nubBy` keeps a declaration only if the predicate calls it unequal to those already
        // kept, so the result has one declaration per distinct separator.
        return PnubBy.invoke(
        new NodeFactory<Boolean>() {

          @Override
          public final Boolean invoke(final Object[] children, final Object[] annotations) {
            // Both arguments are decorated declarations taken from the first-declaration list
            // built at the end of this definition.
            final Object s1 = children[0];
            final Object s2 = children[1];
            return (Boolean) new Thunk(new Thunk.Evaluable() {
              @Override
              public final Boolean eval() {
                // Used when either separator is not a `just`; the predicate then answers false, so
                // such declarations are never merged with any other.
                final Thunk failure = new Thunk(new Thunk.Evaluable() {
                  @Override
                  public final Boolean eval() {
                    return (Boolean) new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final Boolean eval() {
                        new Thunk(new Thunk.Evaluable() {
                          @Override
                          public final Boolean eval() {
                            return (Boolean) Perror.invoke(new StringCatter("Error: pattern match failed at silver:definition:concrete_syntax:ast TerminalModifiers.sv:220:8\n"));
                          }
                        });
                        // Returning false means two terminals with no separator both survive the
                        // `nubBy`; with two of them the length check below reports differing
                        // separators in addition to the missing-separator messages.
                        return false;
                      }
                    })
                    .eval();
                  }
                });
                return (Boolean) new Thunk(new Thunk.Evaluable() {
                  @Override
                  public final Boolean eval() {
                    final Thunk firstSeparator = new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final NMaybe eval() {
                        return (NMaybe)(((DecoratedNode) (Util.demand(s1))).synthesized(Init.silver_definition_concrete_syntax_ast_prefixSeperator__ON__silver_definition_concrete_syntax_ast_SyntaxDcl));
                      }
                    });
                    return new PatternLazy<DecoratedNode, Boolean>() {
                      @Override
                      public final Boolean eval(DecoratedNode context, DecoratedNode firstIter) {
                        // Walks the forward chain of the decorated `Maybe` until it finds a
                        // `Pjust`; if a node has no forward and is not `just`, the answer is
                        // `failure`.
                        while(true)
                        {
                          final DecoratedNode scrutinee = firstIter;
                          final Node scrutineeNode = scrutinee.undecorate();
                          if(scrutineeNode instanceof Pjust)
                          {
                            final Thunk firstValue = new Thunk(new Thunk.Evaluable() {
                              @Override
                              public final StringCatter eval() {
                                return (StringCatter)(scrutinee.childAsIs(0));
                              }
                            });
                            return (Boolean) new Thunk(new Thunk.Evaluable() {
                              @Override
                              public final Boolean eval() {
                                final Thunk secondSeparator = new Thunk(new Thunk.Evaluable() {
                                  @Override
                                  public final NMaybe eval() {
                                    return (NMaybe)(((DecoratedNode) (Util.demand(s2))).synthesized(Init.silver_definition_concrete_syntax_ast_prefixSeperator__ON__silver_definition_concrete_syntax_ast_SyntaxDcl));
                                  }
                                });
                                // Same forward-following match as for the first argument, applied
                                // to the second declaration's separator.
                                return new PatternLazy<DecoratedNode, Boolean>() {
                                  @Override
                                  public final Boolean eval(DecoratedNode context, DecoratedNode secondIter) {
                                    while(true)
                                    {
                                      final DecoratedNode scrutinee2 = secondIter;
                                      final Node scrutineeNode2 = scrutinee2.undecorate();
                                      if(scrutineeNode2 instanceof Pjust)
                                      {
                                        final Thunk secondValue = new Thunk(new Thunk.Evaluable() {
                                          @Override
                                          public final StringCatter eval() {
                                            return (StringCatter)(scrutinee2.childAsIs(0));
                                          }
                                        });
                                        return (Boolean) new Thunk(new Thunk.Evaluable() {
                                          @Override
                                          public final Boolean eval() {
                                            final Thunk ps2 = new Thunk(new Thunk.Evaluable() {
                                              @Override
                                              public final StringCatter eval() {
                                                return (StringCatter)(secondValue.eval());
                                              }
                                            });
                                            return (Boolean) new Thunk(new Thunk.Evaluable() {
                                              @Override
                                              public final Boolean eval() {
                                                final Thunk ps1 = new Thunk(new Thunk.Evaluable() {
                                                  @Override
                                                  public final StringCatter eval() {
                                                    return (StringCatter)(firstValue.eval());
                                                  }
                                                });
                                                // Compares the two separators by exact text; for
                                                // example ":" and ":" are equal and merge, while ":"
                                                // and "::" stay apart.
                                                return ((StringCatter) (ps1.eval())).toString().compareTo(((StringCatter) (ps2.eval())).toString()) == 0;
                                              }
                                            })
                                            .eval();
                                          }
                                        })
                                        .eval();
                                      }
                                      if(!secondIter.undecorate().hasForward())
                                      {
                                        return (Boolean) failure.eval();
                                      }
                                      // Follows one forward step and retries the match on the
                                      // forwarded node.
                                      secondIter = secondIter.forward();
                                    }
                                  }
                                }
                                .eval(context, ((NMaybe) (secondSeparator.eval())).decorate(context, (Lazy[]) null));
                              }
                            })
                            .eval();
                          }
                          if(!firstIter.undecorate().hasForward()) {
                            return (Boolean) failure.eval();
                          }
                          // Follows one forward step for the first separator before retrying the
                          // match.
                          firstIter = firstIter.forward();
                        }
                      }
                    }
                    .eval(context, ((NMaybe) (firstSeparator.eval())).decorate(context, (Lazy[]) null));
                  }
                })
                .eval();
              }
            })
            .eval();
          }

          @Override
          public final FunctionTypeRep getType() {
            // Predicate over two decorated declarations returning a boolean, as `nubBy` expects.
            return new FunctionTypeRep(new BaseTypeRep("Boolean"), new TypeRep[]{new BaseTypeRep("Decorated silver:definition:concrete_syntax:ast:SyntaxDcl", new TypeRep[]{}), new BaseTypeRep("Decorated silver:definition:concrete_syntax:ast:SyntaxDcl", new TypeRep[]{})}, new String[]{}, new TypeRep[]{});
          }

          @Override
          public final String toString() {
            return "lambda at silver:definition:concrete_syntax:ast:TerminalModifiers.sv:219:6";
          }
        }
        , new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            // Input to `nubBy` is the first declaration of each name in `termRefs`, the same list
            // used by the missing-separator check.
            return Pmap.invoke(
            Phead.factory,
            context.localAsIsLazy(Init.termRefs__ON__silver_definition_concrete_syntax_ast_termUsePrefixSeperatorFor));
          }
        }));
      }
    };
    if(PtermUsePrefixSeperatorFor.synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) {
      PtermUsePrefixSeperatorFor.synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new CAcstErrors(Init.silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier);
    }
    ((CollectionAttribute)(PtermUsePrefixSeperatorFor.synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier])).addPiece(new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        // More than one distinct separator triggers the message; for example separators ":", ":"
        // and "::" reduce to two entries, so one message is produced, while a single shared
        // separator gives none.
        return PlistLength.invoke(
        context.localAsIsLazy(Init.distinctSepTermRefs__ON__silver_definition_concrete_syntax_ast_termUsePrefixSeperatorFor))
        .intValue() > 1?Pcons.invoke(new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            // Lists the full names of the distinct declarations joined by ", ", such as "Terminals
            // a:X, a:Y have different prefix separators, …".
            return new StringCatter(new StringCatter("Terminals "), new StringCatter(Pimplode.invoke(new StringCatter(", "), new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                return Pmap.invoke(
                new AttributeSection(Init.silver_definition_env_fullName__ON__silver_definition_concrete_syntax_ast_SyntaxDcl),
                context.localAsIsLazy(Init.distinctSepTermRefs__ON__silver_definition_concrete_syntax_ast_termUsePrefixSeperatorFor));
              }
            }))
            , new StringCatter(" have different prefix separators, so their prefixes must be specified seperately")));
          }
        }), ConsCell.nil)
        : ConsCell.nil;
      }
    });
  }

  /**
   * One shared factory instance; it builds nodes from child arrays, for example when this
   * production is passed around as a function value.
   */
  public static final NodeFactory<NSyntaxTerminalModifier> factory = new Factory();

  public static final class Factory extends NodeFactory<NSyntaxTerminalModifier> {
    public Factory() {}

    @Override
    public final NSyntaxTerminalModifier invoke(final Object[] children, final Object[] annotations) {
      // Children are taken in declaration order, `terms` then `grams`; the annotation array is not
      // read because the production has no annotations.
      return new PtermUsePrefixSeperatorFor(children[0], children[1]);
    }
    @Override
    public final FunctionTypeRep getType() {
      // Mirrors the constructor: two string lists in, a `SyntaxTerminalModifier` out.
      return new FunctionTypeRep(new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxTerminalModifier", new TypeRep[]{}), new TypeRep[]{new ListTypeRep(new BaseTypeRep("String")), new ListTypeRep(new BaseTypeRep("String"))}, new String[]{}, new TypeRep[]{});
    }

    @Override
    public final String toString() {
      return "silver:definition:concrete_syntax:ast:termUsePrefixSeperatorFor";
    }
  }

  /**
   * Rebuilds a node from a generic AST, checking the requested type, the child count of 2 and an
   * empty annotation list before reifying children.
   */
  public static PtermUsePrefixSeperatorFor reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert(annotationNames.length == annotationASTs.length);
    final TypeRep givenType = new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxTerminalModifier", new TypeRep[]{});
    // Unification fails when the caller asked for a type other than `SyntaxTerminalModifier`, and
    // the error names both types.
    if(!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:concrete_syntax:ast:termUsePrefixSeperatorFor AST.");
    }
    if(childASTs.length != 2) {
      throw new SilverError("Production silver:definition:concrete_syntax:ast:termUsePrefixSeperatorFor expected 2 child(ren), but got " + childASTs.length + ".");
    }
    final String[] expectedAnnoNames = new String[]{};
    // Any annotation name at all is rejected, since the expected list is empty.
    if(!Arrays.equals(annotationNames, expectedAnnoNames)) {
      throw new SilverError("Production silver:definition:concrete_syntax:ast:termUsePrefixSeperatorFor expected " + Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
    Object c_terms = null, c_grams = null;
    // Each child is reified as a list of strings; a failure is rethrown with the child's name and
    // index so the trace points at the child that went wrong.
    try {
      c_terms = Reflection.reify(new ListTypeRep(new BaseTypeRep("String")), childASTs[0]);
    } catch(final SilverException silver_e_) {
      throw new ChildReifyTraceException("silver:definition:concrete_syntax:ast:termUsePrefixSeperatorFor", "terms", 2, 0, silver_e_);
    }
    try {
      c_grams = Reflection.reify(new ListTypeRep(new BaseTypeRep("String")), childASTs[1]);
    } catch(final SilverException silver_e_) {
      throw new ChildReifyTraceException("silver:definition:concrete_syntax:ast:termUsePrefixSeperatorFor", "grams", 2, 1, silver_e_);
    }
    final PtermUsePrefixSeperatorFor result = new PtermUsePrefixSeperatorFor(c_terms, c_grams);
    return result;
  }
}
