/*
 * Defines a statement production with a string child (inh) and a decorated QName child (syn) that
 * gets its meaning by forwarding. evalForward lazily builds the syntax tree of an attribute
 * definition on the enclosing production's output element. In that definition, syn is set by a
 * case over the output's inh attribute. The case matches the same production, binds each input
 * under its own name with "2" appended, and joins one check per input with &&; any other value
 * gives false. Each check is either an == comparison or an access of syn on the input, depending
 * on whether syn occurs on the input's type in the environment. The rest is runtime plumbing:
 * cached child access, static attribute tables shared by every instance, type reconstruction, an
 * unparse equation, and construction through reify and a factory, both of which end in the same
 * three-argument constructor.
 */
package silver.extension.autoattr;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.PbogusLoc;
import core.Pfoldr;
import core.Ploc;
import core.Pmap;
import core.Pnull;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NBlockContext;
import silver.definition.core.NExpr;
import silver.definition.core.NProductionStmt;
import silver.definition.core.NQName;
import silver.definition.core.Paccess;
import silver.definition.core.Pand;
import silver.definition.core.PattributeDef;
import silver.definition.core.PbaseExpr;
import silver.definition.core.PconcreteDefLHS;
import silver.definition.core.Peqeq;
import silver.definition.core.PexprsSingle;
import silver.definition.core.PfalseConst;
import silver.definition.core.PqName;
import silver.definition.core.PqNameAttrOccur;
import silver.definition.core.PqNameId;
import silver.definition.core.PtrueConst;
import silver.definition.core.TAnd_t;
import silver.definition.core.TComma_t;
import silver.definition.core.TDot_t;
import silver.definition.core.TEQEQ_t;
import silver.definition.core.TEqual_t;
import silver.definition.core.TFalse_kwd;
import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;
import silver.definition.core.TSemi_t;
import silver.definition.core.TTrue_kwd;
import silver.definition.core.TUnderScore_t;
import silver.definition.env.NDclInfo;
import silver.definition.env.NNamedSignature;
import silver.definition.env.NNamedSignatureElement;
import silver.definition.env.PgetOccursDcl;
import silver.definition.type.NType;
import silver.extension.patternmatching.NPattern;
import silver.extension.patternmatching.NPatternList;
import silver.extension.patternmatching.PcaseExpr_c;
import silver.extension.patternmatching.PmRuleList_cons;
import silver.extension.patternmatching.PmRuleList_one;
import silver.extension.patternmatching.PmatchRule_c;
import silver.extension.patternmatching.PpatternList_more;
import silver.extension.patternmatching.PpatternList_nil;
import silver.extension.patternmatching.PpatternList_one;
import silver.extension.patternmatching.PprodAppPattern;
import silver.extension.patternmatching.PvarPattern;
import silver.extension.patternmatching.PwildcPattern;
import silver.extension.patternmatching.TArrow_kwd;
import silver.extension.patternmatching.TCase_kwd;
import silver.extension.patternmatching.TOf_kwd;
import silver.extension.patternmatching.TOpt_Vbar_t;
import silver.extension.patternmatching.TVbar_kwd;
import silver.metatranslation.PmakeName;
import silver.modification.let_fix.TEnd_kwd;

/**
 * The only per-instance state is the two child slots plus the location handed to the superclass.
 * The attribute tables below are static, so every instance of this production shares the same
 * equations, and installing an equation affects all of them at once.
 */
public final class PpropagateEqualitySyn extends NProductionStmt {
  /**
   * Index of the string child holding the attribute name read in the case scrutinee. evalForward
   * hard-codes 0 and 1 in childAsIsLazy(0) and childAsIs(1), so these constants must stay in step
   * with that order.
   */
  public static final int i_inh = 0;
  /**
   * Index of the decorated QName child. It supplies both the attribute defined on the left-hand
   * side and the attribute read on inputs whose type carries it.
   */
  public static final int i_syn = 1;
  /**
   * Runtime classes of the children in index order, matching the casts in getChild_inh and
   * getChild_syn and the types checked in getType and reify.
   */
  public static final Class<?>[] childTypes = {StringCatter.class , DecoratedNode.class };
  /**
   * Local attribute count taken from Init; it sizes occurs_local, localAttributes and
   * localInheritedAttributes, so all three share the same slot numbering.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_autoattr_propagateEqualitySyn;
  /**
   * Names of local attributes by slot. The array starts with null entries, and getNameOfLocalAttr
   * returns whatever is stored at the requested slot.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Equations for inherited attributes supplied to the forward tree, by attribute slot, sized by
   * num_inh_attrs; getForwardInheritedAttributes reads it and yields null for any slot with no
   * equation.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  /**
   * Synthesized equations by attribute slot. initProductionAttributeDefinitions stores the unparse
   * equation here; any other slot stays null unless assigned, and getSynthesized returns that
   * null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child, so its length matches getNumberOfChildren. Rows start null, so
   * getChildInheritedAttributes returns null for a child whose row was never assigned.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  /**
   * Equations for local attributes by local slot, read by getLocal.
   */
  public static final Lazy[] localAttributes = new Lazy[PpropagateEqualitySyn.num_local_attrs];
  /**
   * For each local slot, the inherited equations given to that local, read by
   * getLocalInheritedAttributes; entries start null.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[PpropagateEqualitySyn.num_local_attrs][];

  /**
   * Holds the constructor argument as given, which may be an unevaluated thunk. getChild_inh
   * replaces it with the forced value on first access.
   */
  private Object child_inh;
  /**
   * Same arrangement for the syn child: raw until getChild_syn forces it and overwrites the field
   * with the result.
   */
  private Object child_syn;

  /**
   * Stores both children without forcing them, so building a node never evaluates its arguments.
   * The third argument goes to the superclass and is what getAnno_core_location returns in
   * evalForward.
   */
  public PpropagateEqualitySyn(final Object param_inh, final Object param_syn, final Object param_core_location) {
    super(param_core_location);
    this.child_inh = param_inh;
    this.child_syn = param_syn;
    
  }

  /**
   * Forces child_inh through Util.demand and writes the result back, so a thunk is evaluated at
   * most once. The cast fails with ClassCastException if the forced value is not a StringCatter.
   */
  public final StringCatter getChild_inh() {
    return (StringCatter) (child_inh = Util.demand(child_inh));
  }

  /**
   * Same demand-and-cache pattern for the syn child. The value must already be a DecoratedNode,
   * not a bare QName node, or the cast fails.
   */
  public final DecoratedNode getChild_syn() {
    return (DecoratedNode) (child_syn = Util.demand(child_syn));
  }

  /**
   * Forced access by index, delegating to the caching getters. Any index other than 0 or 1 yields
   * null rather than throwing.
   */
  public Object getChild(final int i) {
    switch (i) {
      case i_inh: return getChild_inh();
      case i_syn: return getChild_syn();
      default: return null;
    }
  }

  /**
   * Returns the stored object without forcing it. Before a getter has run this may be a thunk;
   * afterwards it is the cached value.
   */
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_inh: return child_inh;
      case i_syn: return child_syn;
      default: return null;
    }
  }

  /**
   * Fixed at 2, matching childTypes, the rows of childInheritedAttributes and the count check in
   * reify.
   */
  public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * Plain lookup in the shared static table; an out-of-range slot throws
   * ArrayIndexOutOfBoundsException, and an unfilled one gives null.
   */
  public Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }

  /**
   * Reads the static per-local table, so the result is the same for every instance of this
   * production.
   */
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }

  /**
   * Row for child i, either 0 or 1; any larger index throws because the table has exactly two
   * rows.
   */
  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }

  /**
   * Always true. The only equation this class installs itself is unparse, so every other attribute
   * is answered by the tree evalForward builds.
   */
  public boolean hasForward() {
    return true;
  }

  /**
   * Builds the forward tree as nested thunks. Each node's children are Thunk objects, so each
   * piece, and the signature and environment lookups inside it, runs only when that part of the
   * tree is demanded. The result has the shape `out.syn = case out.inh of | prod(a2, b2, ...) ->
   * ca && (cb && true) | _ -> false end;`, where out is the output element's name, a and b are
   * input names, and ca and cb are their per-input checks.
   */
  public Node evalForward(final DecoratedNode context) {
    // The attribute definition takes seven thunks in order: left-hand side, dot token, attribute
    // occurrence, equals token, right-hand case expression, semicolon token and the definition's
    // location.
    return new PattributeDef(new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        // The left-hand side is a plain name reference to the enclosing production's output
        // element, so the generated definition sets syn on that element.
        return new PconcreteDefLHS(new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return new PqNameId(new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                // Turns the output element's name string into a Name node, pairing it with the
                // fixed location in the second thunk.
                return PmakeName.invoke(
                  new Thunk(new Thunk.Evaluable() {
                    public final Object eval() {
                      // Reaches the name through frame, then signature, then outputElement, then
                      // elementName. Each intermediate node is decorated under this context with a
                      // null inherited-attribute array before its synthesized attribute is read.
                      // The same chain is repeated for the scrutinee, so both sides name the same
                      // element.
                      return (StringCatter) (
                        (NNamedSignatureElement) (
                          (NNamedSignature) (
                            (NBlockContext) context.inherited(
                              silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_ProductionStmt
                            )
                          ).decorate(context, (Lazy[]) null).synthesized(
                            silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext
                          )
                        ).decorate(context, (Lazy[]) null).synthesized(
                          silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature
                        )
                      ).decorate(context, (Lazy[]) null).synthesized(
                        silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement
                      );
                    }
                  }), 
                  new Thunk(new Thunk.Evaluable() {
                    public final Object eval() {
                      // Fixed Equality.sv location values. The name, the QName built from it and
                      // the left-hand side node all receive identical ones, so they report the
                      // same span.
                      return new Ploc(
                        new StringCatter("Equality.sv"), 
                        Integer.valueOf(86), 
                        Integer.valueOf(6), 
                        Integer.valueOf(86), 
                        Integer.valueOf(58), 
                        Integer.valueOf(3605), 
                        Integer.valueOf(3657)
                      );
                    }
                  })
                );
              }
            }), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return new Ploc(
                  new StringCatter("Equality.sv"), 
                  Integer.valueOf(86), 
                  Integer.valueOf(6), 
                  Integer.valueOf(86), 
                  Integer.valueOf(58), 
                  Integer.valueOf(3605), 
                  Integer.valueOf(3657)
                );
              }
            }));
          }
        }), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return new Ploc(
              new StringCatter("Equality.sv"), 
              Integer.valueOf(86), 
              Integer.valueOf(6), 
              Integer.valueOf(86), 
              Integer.valueOf(58), 
              Integer.valueOf(3605), 
              Integer.valueOf(3657)
            );
          }
        }));
      }
    }), new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        // Tokens in this tree carry their own fixed Equality.sv locations; they shape the syntax
        // only.
        return new TDot_t(
          new StringCatter("."), 
          new Ploc(
            new StringCatter("Equality.sv"), 
            Integer.valueOf(86), 
            Integer.valueOf(58), 
            Integer.valueOf(86), 
            Integer.valueOf(59), 
            Integer.valueOf(3657), 
            Integer.valueOf(3658)
          )
        );
      }
    }), new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        // The defined attribute reuses the syn child's QName, paired with a fixed location.
        return new PqNameAttrOccur(new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            // childAsIs(1) reads the decorated QName from the context without redecorating it.
            // undecorate then recovers the plain node so it can be placed inside the new tree.
            return (NQName) ((DecoratedNode) context.childAsIs(1)).undecorate();
          }
        }), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return new Ploc(
              new StringCatter("Equality.sv"), 
              Integer.valueOf(86), 
              Integer.valueOf(59), 
              Integer.valueOf(86), 
              Integer.valueOf(75), 
              Integer.valueOf(3658), 
              Integer.valueOf(3674)
            );
          }
        }));
      }
    }), new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        return new TEqual_t(
          new StringCatter("="), 
          new Ploc(
            new StringCatter("Equality.sv"), 
            Integer.valueOf(86), 
            Integer.valueOf(76), 
            Integer.valueOf(86), 
            Integer.valueOf(77), 
            Integer.valueOf(3675), 
            Integer.valueOf(3676)
          )
        );
      }
    }), new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        // The case node takes, in order: case keyword, scrutinee list, of keyword, optional
        // leading bar, rule list, end keyword and location.
        return new PcaseExpr_c(new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return new TCase_kwd(
              new StringCatter("case"), 
              new Ploc(
                new StringCatter("Equality.sv"), 
                Integer.valueOf(87), 
                Integer.valueOf(8), 
                Integer.valueOf(87), 
                Integer.valueOf(12), 
                Integer.valueOf(3685), 
                Integer.valueOf(3689)
              )
            );
          }
        }), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            // A single scrutinee: the output element's value with the attribute named by the inh
            // child accessed on it, that is `out.inh`.
            return new PexprsSingle(new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                // Access node built from a base expression, dot token, attribute occurrence and
                // location. The base is the output name produced by the same signature chain used
                // on the left-hand side.
                return new Paccess(new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return new PbaseExpr(new Thunk(new Thunk.Evaluable() {
                      public final Object eval() {
                        return new PqNameId(new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            return PmakeName.invoke(
                              new Thunk(new Thunk.Evaluable() {
                                public final Object eval() {
                                  return (StringCatter) (
                                    (NNamedSignatureElement) (
                                      (NNamedSignature) (
                                        (NBlockContext) context.inherited(
                                          silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_ProductionStmt
                                        )
                                      ).decorate(context, (Lazy[]) null).synthesized(
                                        silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext
                                      )
                                    ).decorate(context, (Lazy[]) null).synthesized(
                                      silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature
                                    )
                                  ).decorate(context, (Lazy[]) null).synthesized(
                                    silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement
                                  );
                                }
                              }), 
                              new Thunk(new Thunk.Evaluable() {
                                public final Object eval() {
                                  return new Ploc(
                                    new StringCatter("Equality.sv"), 
                                    Integer.valueOf(87), 
                                    Integer.valueOf(13), 
                                    Integer.valueOf(87), 
                                    Integer.valueOf(65), 
                                    Integer.valueOf(3690), 
                                    Integer.valueOf(3742)
                                  );
                                }
                              })
                            );
                          }
                        }), new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            return new Ploc(
                              new StringCatter("Equality.sv"), 
                              Integer.valueOf(87), 
                              Integer.valueOf(13), 
                              Integer.valueOf(87), 
                              Integer.valueOf(65), 
                              Integer.valueOf(3690), 
                              Integer.valueOf(3742)
                            );
                          }
                        }));
                      }
                    }), new Thunk(new Thunk.Evaluable() {
                      public final Object eval() {
                        return new Ploc(
                          new StringCatter("Equality.sv"), 
                          Integer.valueOf(87), 
                          Integer.valueOf(13), 
                          Integer.valueOf(87), 
                          Integer.valueOf(65), 
                          Integer.valueOf(3690), 
                          Integer.valueOf(3742)
                        );
                      }
                    }));
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return new TDot_t(
                      new StringCatter("."), 
                      new Ploc(
                        new StringCatter("Equality.sv"), 
                        Integer.valueOf(87), 
                        Integer.valueOf(65), 
                        Integer.valueOf(87), 
                        Integer.valueOf(66), 
                        Integer.valueOf(3742), 
                        Integer.valueOf(3743)
                      )
                    );
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return new PqNameAttrOccur(new Thunk(new Thunk.Evaluable() {
                      public final Object eval() {
                        return new PqNameId(new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            // The accessed attribute's name comes from the inh string child.
                            // childAsIsLazy(0) passes it unforced, so the string is read only when
                            // this name is needed. For example, inh holding `other` makes the
                            // scrutinee `out.other`.
                            return PmakeName.invoke(
                              context.childAsIsLazy(0), 
                              new Thunk(new Thunk.Evaluable() {
                                public final Object eval() {
                                  return new Ploc(
                                    new StringCatter("Equality.sv"), 
                                    Integer.valueOf(87), 
                                    Integer.valueOf(66), 
                                    Integer.valueOf(87), 
                                    Integer.valueOf(76), 
                                    Integer.valueOf(3743), 
                                    Integer.valueOf(3753)
                                  );
                                }
                              })
                            );
                          }
                        }), new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            return new Ploc(
                              new StringCatter("Equality.sv"), 
                              Integer.valueOf(87), 
                              Integer.valueOf(66), 
                              Integer.valueOf(87), 
                              Integer.valueOf(76), 
                              Integer.valueOf(3743), 
                              Integer.valueOf(3753)
                            );
                          }
                        }));
                      }
                    }), new Thunk(new Thunk.Evaluable() {
                      public final Object eval() {
                        return new Ploc(
                          new StringCatter("Equality.sv"), 
                          Integer.valueOf(87), 
                          Integer.valueOf(66), 
                          Integer.valueOf(87), 
                          Integer.valueOf(76), 
                          Integer.valueOf(3743), 
                          Integer.valueOf(3753)
                        );
                      }
                    }));
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return new Ploc(
                      new StringCatter("Equality.sv"), 
                      Integer.valueOf(87), 
                      Integer.valueOf(13), 
                      Integer.valueOf(87), 
                      Integer.valueOf(76), 
                      Integer.valueOf(3690), 
                      Integer.valueOf(3753)
                    );
                  }
                }));
              }
            }), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return new Ploc(
                  new StringCatter("Equality.sv"), 
                  Integer.valueOf(87), 
                  Integer.valueOf(13), 
                  Integer.valueOf(87), 
                  Integer.valueOf(76), 
                  Integer.valueOf(3690), 
                  Integer.valueOf(3753)
                );
              }
            }));
          }
        }), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return new TOf_kwd(
              new StringCatter("of"), 
              new Ploc(
                new StringCatter("Equality.sv"), 
                Integer.valueOf(87), 
                Integer.valueOf(77), 
                Integer.valueOf(87), 
                Integer.valueOf(79), 
                Integer.valueOf(3754), 
                Integer.valueOf(3756)
              )
            );
          }
        }), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            // Optional leading bar before the first rule, kept so the generated tree follows the
            // concrete case syntax.
            return new TOpt_Vbar_t(
              new StringCatter("|"), 
              new Ploc(
                new StringCatter("Equality.sv"), 
                Integer.valueOf(88), 
                Integer.valueOf(8), 
                Integer.valueOf(88), 
                Integer.valueOf(9), 
                Integer.valueOf(3765), 
                Integer.valueOf(3766)
              )
            );
          }
        }), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            // Two rules: the head matches the enclosing production, and the tail, PmRuleList_one
            // further down, is the wildcard fallback. The production pattern comes first and the
            // wildcard last, so only values built by some other production reach the false arm.
            return new PmRuleList_cons(new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                // A match rule consists of its pattern list, arrow token, result expression and
                // location.
                return new PmatchRule_c(new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return new PpatternList_one(new Thunk(new Thunk.Evaluable() {
                      public final Object eval() {
                        // Constructor pattern: qualified production name, parenthesis tokens, the
                        // generated argument pattern list, and the statement's own location.
                        return new PprodAppPattern(new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            // Builds the QName from the signature's fullName, so the pattern names
                            // exactly the production this statement sits in. The first thunk gives
                            // the QName the statement's location.
                            return PqName.invoke(
                              new Thunk(new Thunk.Evaluable() {
                                public final Object eval() {
                                  // Location read from the undecorated propagate statement, so
                                  // generated pieces carry the statement's position instead of a
                                  // fixed Equality.sv one.
                                  return ((NProductionStmt) context.undecorate()).getAnno_core_location();
                                }
                              }), 
                              new Thunk(new Thunk.Evaluable() {
                                public final Object eval() {
                                  return (StringCatter) (
                                    (NNamedSignature) (
                                      (NBlockContext) context.inherited(
                                        silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_ProductionStmt
                                      )
                                    ).decorate(context, (Lazy[]) null).synthesized(
                                      silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext
                                    )
                                  ).decorate(context, (Lazy[]) null).synthesized(
                                    silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_NamedSignature
                                  );
                                }
                              })
                            );
                          }
                        }), new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            // Tokens invented for the generated pattern have no source text, so
                            // they get PbogusLoc rather than a real position.
                            return new TLParen_t(new StringCatter("("), PbogusLoc.invoke());
                          }
                        }), new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            // Right fold that turns the mapped variable patterns into a
                            // pattern-list tree. Inputs [a, b] give more(a2, more(b2, nil)). With
                            // no inputs the fold returns only the nil seed, so the pattern becomes
                            // `prod()`.
                            return (NPatternList) (
                              Pfoldr.invoke(new Thunk(new Thunk.Evaluable() {
                                public final Object eval() {
                                  // Partially applies PpatternList_more. invokePartial fills child
                                  // position 1 with a comma token, and invokeNamedPartial binds
                                  // the statement location. What remains is filled by foldr with a
                                  // head pattern and the tail list.
                                  return ((NodeFactory<NPatternList>) PpatternList_more.factory).invokePartial(
                                    new int[] { 1 }, 
                                    new Object[] { new Thunk(new Thunk.Evaluable() {
                                      public final Object eval() {
                                        return new TComma_t(new StringCatter(","), PbogusLoc.invoke());
                                      }
                                    }) }
                                  ).invokeNamedPartial(
                                    null, 
                                    new int[] { 0 }, 
                                    new Object[] { new Thunk(new Thunk.Evaluable() {
                                      public final Object eval() {
                                        return ((NProductionStmt) context.undecorate()).getAnno_core_location();
                                      }
                                    }) }
                                  );
                                }
                              }), new Thunk(new Thunk.Evaluable() {
                                public final Object eval() {
                                  // Fold seed: the empty pattern list, carrying the statement
                                  // location.
                                  return new PpatternList_nil(new Thunk(new Thunk.Evaluable() {
                                    public final Object eval() {
                                      return ((NProductionStmt) context.undecorate()).getAnno_core_location();
                                    }
                                  }));
                                }
                              }), new Thunk(new Thunk.Evaluable() {
                                public final Object eval() {
                                  // Maps each input element of the signature to a variable
                                  // pattern. The anonymous factory acts as a one-argument lambda
                                  // whose only child is the element.
                                  return Pmap.invoke(new NodeFactory<NPattern>() {
                                    public final NPattern invoke(
                                      final Object[] children, 
                                      final Object[] annotations
                                    ) {
                                      // The element may arrive unforced; Util.demand below forces
                                      // it before it is decorated and its name read.
                                      final Object element = children[0];
                                      return new PvarPattern(new Thunk(new Thunk.Evaluable() {
                                        public final Object eval() {
                                          return PmakeName.invoke(
                                            new Thunk(new Thunk.Evaluable() {
                                              public final Object eval() {
                                                // The pattern variable is the input's name with "2"
                                                // appended. An input `left` binds `left2`, so the
                                                // result expression can refer to both the original
                                                // `left` and the matched `left2`.
                                                return new StringCatter(
                                                  ((StringCatter) (
                                                    (NNamedSignatureElement) Util.demand(
                                                      element
                                                    )
                                                  ).decorate(context, (Lazy[]) null).synthesized(
                                                    silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement
                                                  )), 
                                                  new StringCatter("2")
                                                );
                                              }
                                            }), 
                                            new Thunk(new Thunk.Evaluable() {
                                              public final Object eval() {
                                                return new Ploc(
                                                  new StringCatter("Equality.sv"), 
                                                  Integer.valueOf(96), 
                                                  Integer.valueOf(66), 
                                                  Integer.valueOf(96), 
                                                  Integer.valueOf(94), 
                                                  Integer.valueOf(4121), 
                                                  Integer.valueOf(4149)
                                                );
                                              }
                                            })
                                          );
                                        }
                                      }), new Thunk(new Thunk.Evaluable() {
                                        public final Object eval() {
                                          return new Ploc(
                                            new StringCatter("Equality.sv"), 
                                            Integer.valueOf(96), 
                                            Integer.valueOf(66), 
                                            Integer.valueOf(96), 
                                            Integer.valueOf(94), 
                                            Integer.valueOf(4121), 
                                            Integer.valueOf(4149)
                                          );
                                        }
                                      }));
                                    }
                                    
                                    // Declared type of this lambda: NamedSignatureElement to
                                    // Pattern, with no named parameters.
                                    public final FunctionTypeRep getType() {
                                      return new FunctionTypeRep(
                                        new BaseTypeRep("silver:extension:patternmatching:Pattern", new TypeRep[] {  }), 
                                        new TypeRep[] { new BaseTypeRep("silver:definition:env:NamedSignatureElement", new TypeRep[] {  }) }, 
                                        new String[] {  }, 
                                        new TypeRep[] {  }
                                      );
                                    }
                                    
                                    // Label used when the lambda value is printed.
                                    public final String toString() {
                                      return "lambda at silver:extension:autoattr:Equality.sv:96:18";
                                    }
                                  }, new Thunk(new Thunk.Evaluable() {
                                    public final Object eval() {
                                      // The list being mapped is the signature's input elements in
                                      // signature order. This fixes the order of the pattern
                                      // variables, and because the check map below reads the same
                                      // list, the i-th variable and the i-th check refer to the
                                      // same input.
                                      return (ConsCell) (
                                        (NNamedSignature) (
                                          (NBlockContext) context.inherited(
                                            silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_ProductionStmt
                                          )
                                        ).decorate(context, (Lazy[]) null).synthesized(
                                          silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext
                                        )
                                      ).decorate(context, (Lazy[]) null).synthesized(
                                        silver.definition.env.Init.silver_definition_env_inputElements__ON__silver_definition_env_NamedSignature
                                      );
                                    }
                                  }));
                                }
                              })
                            ));
                          }
                        }), new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            return new TRParen_t(new StringCatter(")"), PbogusLoc.invoke());
                          }
                        }), new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            return ((NProductionStmt) context.undecorate()).getAnno_core_location();
                          }
                        }));
                      }
                    }), new Thunk(new Thunk.Evaluable() {
                      public final Object eval() {
                        return new Ploc(
                          new StringCatter("Equality.sv"), 
                          Integer.valueOf(88), 
                          Integer.valueOf(10), 
                          Integer.valueOf(99), 
                          Integer.valueOf(37), 
                          Integer.valueOf(3767), 
                          Integer.valueOf(4264)
                        );
                      }
                    }));
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return new TArrow_kwd(
                      new StringCatter("->"), 
                      new Ploc(
                        new StringCatter("Equality.sv"), 
                        Integer.valueOf(99), 
                        Integer.valueOf(38), 
                        Integer.valueOf(99), 
                        Integer.valueOf(40), 
                        Integer.valueOf(4265), 
                        Integer.valueOf(4267)
                      )
                    );
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    // Folds the per-input checks into one conjunction seeded with true. Checks
                    // [ca, cb] give `ca && (cb && true)`. A production with no inputs gives plain
                    // `true`, so its production arm always yields true.
                    return (NExpr) (
                      Pfoldr.invoke(new Thunk(new Thunk.Evaluable() {
                        public final Object eval() {
                          // Partial application of Pand that mirrors the pattern fold: the &&
                          // token and the statement location are bound, and foldr supplies the two
                          // operand expressions.
                          return ((NodeFactory<NExpr>) Pand.factory).invokePartial(
                            new int[] { 1 }, 
                            new Object[] { new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                return new TAnd_t(new StringCatter("&&"), PbogusLoc.invoke());
                              }
                            }) }
                          ).invokeNamedPartial(
                            null, 
                            new int[] { 0 }, 
                            new Object[] { new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                return ((NProductionStmt) context.undecorate()).getAnno_core_location();
                              }
                            }) }
                          );
                        }
                      }), new Thunk(new Thunk.Evaluable() {
                        public final Object eval() {
                          // The seed `true` gets a PbogusLoc keyword token and the statement
                          // location.
                          return new PtrueConst(new Thunk(new Thunk.Evaluable() {
                            public final Object eval() {
                              return new TTrue_kwd(new StringCatter("true"), PbogusLoc.invoke());
                            }
                          }), new Thunk(new Thunk.Evaluable() {
                            public final Object eval() {
                              return ((NProductionStmt) context.undecorate()).getAnno_core_location();
                            }
                          }));
                        }
                      }), new Thunk(new Thunk.Evaluable() {
                        public final Object eval() {
                          // Builds one check per input element. The element is forced and
                          // decorated separately inside each thunk that needs its name or type.
                          return Pmap.invoke(new NodeFactory<NExpr>() {
                            public final NExpr invoke(
                              final Object[] children, 
                              final Object[] annotations
                            ) {
                              final Object element = children[0];
                              // Chooses the check for one input. When the occurs lookup returns an
                              // empty list, meaning no occurrence of syn on the input's type was
                              // found, the check is `a == a2`. Otherwise it is `a.syn`. For
                              // example, an input whose type carries syn contributes `a.syn`, and
                              // one whose lookup is empty contributes the comparison.
                              return
                                ((Pnull.invoke(new Thunk(new Thunk.Evaluable() {
                                  public final Object eval() {
                                    // Looks up occurs declarations by the syn attribute's full
                                    // name and the input type's name in the statement's env. env
                                    // is passed lazily through contextInheritedLazy, so it is read
                                    // only when this test runs.
                                    return PgetOccursDcl.invoke(
                                      new Thunk(new Thunk.Evaluable() {
                                        public final Object eval() {
                                          // The attribute's full name comes from the syn QName's
                                          // lookupAttribute result, then its dcl, then fullName.
                                          // The QName is already decorated, so only the dcl needs
                                          // decorating here.
                                          return (StringCatter) (
                                            (NDclInfo) (
                                              (DecoratedNode) (
                                                (DecoratedNode) context.childAsIs(1)
                                              ).synthesized(
                                                silver.definition.core.Init.silver_definition_core_lookupAttribute__ON__silver_definition_core_QName
                                              )
                                            ).synthesized(
                                              silver.definition.core.Init.silver_definition_env_dcl__ON__silver_definition_core_QNameLookup
                                            )
                                          ).decorate(context, (Lazy[]) null).synthesized(
                                            silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_DclInfo
                                          );
                                        }
                                      }), 
                                      new Thunk(new Thunk.Evaluable() {
                                        public final Object eval() {
                                          // Type name of the input, read from its typerep. The
                                          // element and its type are each decorated under this
                                          // context with a null inherited-attribute array.
                                          return (StringCatter) (
                                            (NType) (
                                              (NNamedSignatureElement) Util.demand(
                                                element
                                              )
                                            ).decorate(context, (Lazy[]) null).synthesized(
                                              silver.definition.env.Init.silver_definition_type_typerep__ON__silver_definition_env_NamedSignatureElement
                                            )
                                          ).decorate(context, (Lazy[]) null).synthesized(
                                            silver.definition.env.Init.silver_definition_env_typeName__ON__silver_definition_type_Type
                                          );
                                        }
                                      }), 
                                      context.contextInheritedLazy(
                                        silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_ProductionStmt
                                      )
                                    );
                                  }
                                }))).booleanValue() ?
                                  new Peqeq(new Thunk(new Thunk.Evaluable() {
                                    // Left operand of the comparison: a plain reference to the
                                    // input by its own name, for example `a`.
                                    public final Object eval() {
                                      return new PbaseExpr(new Thunk(new Thunk.Evaluable() {
                                        public final Object eval() {
                                          return new PqNameId(new Thunk(new Thunk.Evaluable() {
                                            public final Object eval() {
                                              return PmakeName.invoke(
                                                new Thunk(new Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    return (StringCatter) (
                                                      (NNamedSignatureElement) Util.demand(
                                                        element
                                                      )
                                                    ).decorate(context, (Lazy[]) null).synthesized(
                                                      silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement
                                                    );
                                                  }
                                                }), 
                                                new Thunk(new Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    return new Ploc(
                                                      new StringCatter("Equality.sv"), 
                                                      Integer.valueOf(107), 
                                                      Integer.valueOf(37), 
                                                      Integer.valueOf(107), 
                                                      Integer.valueOf(58), 
                                                      Integer.valueOf(4621), 
                                                      Integer.valueOf(4642)
                                                    );
                                                  }
                                                })
                                              );
                                            }
                                          }), new Thunk(new Thunk.Evaluable() {
                                            public final Object eval() {
                                              return new Ploc(
                                                new StringCatter("Equality.sv"), 
                                                Integer.valueOf(107), 
                                                Integer.valueOf(37), 
                                                Integer.valueOf(107), 
                                                Integer.valueOf(58), 
                                                Integer.valueOf(4621), 
                                                Integer.valueOf(4642)
                                              );
                                            }
                                          }));
                                        }
                                      }), new Thunk(new Thunk.Evaluable() {
                                        public final Object eval() {
                                          return new Ploc(
                                            new StringCatter("Equality.sv"), 
                                            Integer.valueOf(107), 
                                            Integer.valueOf(37), 
                                            Integer.valueOf(107), 
                                            Integer.valueOf(58), 
                                            Integer.valueOf(4621), 
                                            Integer.valueOf(4642)
                                          );
                                        }
                                      }));
                                    }
                                  }), new Thunk(new Thunk.Evaluable() {
                                    public final Object eval() {
                                      // The == token and the comparison node use fixed Equality.sv
                                      // locations rather than the statement location used by the
                                      // fold and the pattern.
                                      return new TEQEQ_t(
                                        new StringCatter("=="), 
                                        new Ploc(
                                          new StringCatter("Equality.sv"), 
                                          Integer.valueOf(107), 
                                          Integer.valueOf(59), 
                                          Integer.valueOf(107), 
                                          Integer.valueOf(61), 
                                          Integer.valueOf(4643), 
                                          Integer.valueOf(4645)
                                        )
                                      );
                                    }
                                  }), new Thunk(new Thunk.Evaluable() {
                                    public final Object eval() {
                                      return new PbaseExpr(new Thunk(new Thunk.Evaluable() {
                                        public final Object eval() {
                                          return new PqNameId(new Thunk(new Thunk.Evaluable() {
                                            public final Object eval() {
                                              return PmakeName.invoke(
                                                new Thunk(new Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    // Right operand: the matching pattern variable with
                                                    // "2" appended, for example `a2`, bound by the
                                                    // production pattern above.
                                                    return new StringCatter(
                                                      ((StringCatter) (
                                                        (NNamedSignatureElement) Util.demand(
                                                          element
                                                        )
                                                      ).decorate(context, (Lazy[]) null).synthesized(
                                                        silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement
                                                      )), 
                                                      new StringCatter("2")
                                                    );
                                                  }
                                                }), 
                                                new Thunk(new Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    return new Ploc(
                                                      new StringCatter("Equality.sv"), 
                                                      Integer.valueOf(107), 
                                                      Integer.valueOf(62), 
                                                      Integer.valueOf(107), 
                                                      Integer.valueOf(90), 
                                                      Integer.valueOf(4646), 
                                                      Integer.valueOf(4674)
                                                    );
                                                  }
                                                })
                                              );
                                            }
                                          }), new Thunk(new Thunk.Evaluable() {
                                            public final Object eval() {
                                              return new Ploc(
                                                new StringCatter("Equality.sv"), 
                                                Integer.valueOf(107), 
                                                Integer.valueOf(62), 
                                                Integer.valueOf(107), 
                                                Integer.valueOf(90), 
                                                Integer.valueOf(4646), 
                                                Integer.valueOf(4674)
                                              );
                                            }
                                          }));
                                        }
                                      }), new Thunk(new Thunk.Evaluable() {
                                        public final Object eval() {
                                          return new Ploc(
                                            new StringCatter("Equality.sv"), 
                                            Integer.valueOf(107), 
                                            Integer.valueOf(62), 
                                            Integer.valueOf(107), 
                                            Integer.valueOf(90), 
                                            Integer.valueOf(4646), 
                                            Integer.valueOf(4674)
                                          );
                                        }
                                      }));
                                    }
                                  }), new Thunk(new Thunk.Evaluable() {
                                    public final Object eval() {
                                      return new Ploc(
                                        new StringCatter("Equality.sv"), 
                                        Integer.valueOf(107), 
                                        Integer.valueOf(37), 
                                        Integer.valueOf(107), 
                                        Integer.valueOf(90), 
                                        Integer.valueOf(4621), 
                                        Integer.valueOf(4674)
                                      );
                                    }
                                  }))
                                :
                                  new Paccess(new Thunk(new Thunk.Evaluable() {
                                    // The other branch reads syn on the input, forming `a.syn`
                                    // from a base name reference, a dot token and the attribute
                                    // occurrence.
                                    public final Object eval() {
                                      return new PbaseExpr(new Thunk(new Thunk.Evaluable() {
                                        public final Object eval() {
                                          return new PqNameId(new Thunk(new Thunk.Evaluable() {
                                            public final Object eval() {
                                              return PmakeName.invoke(
                                                new Thunk(new Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    return (StringCatter) (
                                                      (NNamedSignatureElement) Util.demand(
                                                        element
                                                      )
                                                    ).decorate(context, (Lazy[]) null).synthesized(
                                                      silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement
                                                    );
                                                  }
                                                }), 
                                                new Thunk(new Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    return new Ploc(
                                                      new StringCatter("Equality.sv"), 
                                                      Integer.valueOf(108), 
                                                      Integer.valueOf(37), 
                                                      Integer.valueOf(108), 
                                                      Integer.valueOf(58), 
                                                      Integer.valueOf(4714), 
                                                      Integer.valueOf(4735)
                                                    );
                                                  }
                                                })
                                              );
                                            }
                                          }), new Thunk(new Thunk.Evaluable() {
                                            public final Object eval() {
                                              return new Ploc(
                                                new StringCatter("Equality.sv"), 
                                                Integer.valueOf(108), 
                                                Integer.valueOf(37), 
                                                Integer.valueOf(108), 
                                                Integer.valueOf(58), 
                                                Integer.valueOf(4714), 
                                                Integer.valueOf(4735)
                                              );
                                            }
                                          }));
                                        }
                                      }), new Thunk(new Thunk.Evaluable() {
                                        public final Object eval() {
                                          return new Ploc(
                                            new StringCatter("Equality.sv"), 
                                            Integer.valueOf(108), 
                                            Integer.valueOf(37), 
                                            Integer.valueOf(108), 
                                            Integer.valueOf(58), 
                                            Integer.valueOf(4714), 
                                            Integer.valueOf(4735)
                                          );
                                        }
                                      }));
                                    }
                                  }), new Thunk(new Thunk.Evaluable() {
                                    public final Object eval() {
                                      return new TDot_t(
                                        new StringCatter("."), 
                                        new Ploc(
                                          new StringCatter("Equality.sv"), 
                                          Integer.valueOf(108), 
                                          Integer.valueOf(58), 
                                          Integer.valueOf(108), 
                                          Integer.valueOf(59), 
                                          Integer.valueOf(4735), 
                                          Integer.valueOf(4736)
                                        )
                                      );
                                    }
                                  }), new Thunk(new Thunk.Evaluable() {
                                    public final Object eval() {
                                      return new PqNameAttrOccur(new Thunk(new Thunk.Evaluable() {
                                        public final Object eval() {
                                          // The same QName as the attribute being defined, so the
                                          // value set on the output is built from that same
                                          // attribute read on each input.
                                          return (NQName) ((DecoratedNode) context.childAsIs(1)).undecorate();
                                        }
                                      }), new Thunk(new Thunk.Evaluable() {
                                        public final Object eval() {
                                          return new Ploc(
                                            new StringCatter("Equality.sv"), 
                                            Integer.valueOf(108), 
                                            Integer.valueOf(59), 
                                            Integer.valueOf(108), 
                                            Integer.valueOf(75), 
                                            Integer.valueOf(4736), 
                                            Integer.valueOf(4752)
                                          );
                                        }
                                      }));
                                    }
                                  }), new Thunk(new Thunk.Evaluable() {
                                    public final Object eval() {
                                      return new Ploc(
                                        new StringCatter("Equality.sv"), 
                                        Integer.valueOf(108), 
                                        Integer.valueOf(37), 
                                        Integer.valueOf(108), 
                                        Integer.valueOf(75), 
                                        Integer.valueOf(4714), 
                                        Integer.valueOf(4752)
                                      );
                                    }
                                  })));
                            }
                            
                            // Declared type of this lambda: NamedSignatureElement to Expr.
                            public final FunctionTypeRep getType() {
                              return new FunctionTypeRep(
                                new BaseTypeRep("silver:definition:core:Expr", new TypeRep[] {  }), 
                                new TypeRep[] { new BaseTypeRep("silver:definition:env:NamedSignatureElement", new TypeRep[] {  }) }, 
                                new String[] {  }, 
                                new TypeRep[] {  }
                              );
                            }
                            
                            public final String toString() {
                              return "lambda at silver:extension:autoattr:Equality.sv:105:16";
                            }
                          }, new Thunk(new Thunk.Evaluable() {
                            public final Object eval() {
                              // Same input-element list as the pattern map, which keeps the checks
                              // aligned one-to-one with the pattern variables.
                              return (ConsCell) (
                                (NNamedSignature) (
                                  (NBlockContext) context.inherited(
                                    silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_ProductionStmt
                                  )
                                ).decorate(context, (Lazy[]) null).synthesized(
                                  silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext
                                )
                              ).decorate(context, (Lazy[]) null).synthesized(
                                silver.definition.env.Init.silver_definition_env_inputElements__ON__silver_definition_env_NamedSignature
                              );
                            }
                          }));
                        }
                      })
                    ));
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    // Fixed Equality.sv location for the whole first rule.
                    return new Ploc(
                      new StringCatter("Equality.sv"), 
                      Integer.valueOf(88), 
                      Integer.valueOf(10), 
                      Integer.valueOf(109), 
                      Integer.valueOf(52), 
                      Integer.valueOf(3767), 
                      Integer.valueOf(4808)
                    );
                  }
                }));
              }
            }), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                // Bar separating the production rule from the fallback rule.
                return new TVbar_kwd(
                  new StringCatter("|"), 
                  new Ploc(
                    new StringCatter("Equality.sv"), 
                    Integer.valueOf(110), 
                    Integer.valueOf(8), 
                    Integer.valueOf(110), 
                    Integer.valueOf(9), 
                    Integer.valueOf(4817), 
                    Integer.valueOf(4818)
                  )
                );
              }
            }), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                // The last rule in the list: a wildcard pattern that matches anything the
                // production pattern did not.
                return new PmRuleList_one(new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return new PmatchRule_c(new Thunk(new Thunk.Evaluable() {
                      public final Object eval() {
                        return new PpatternList_one(new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            return new PwildcPattern(new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                return new TUnderScore_t(
                                  new StringCatter("_"), 
                                  new Ploc(
                                    new StringCatter("Equality.sv"), 
                                    Integer.valueOf(110), 
                                    Integer.valueOf(10), 
                                    Integer.valueOf(110), 
                                    Integer.valueOf(11), 
                                    Integer.valueOf(4819), 
                                    Integer.valueOf(4820)
                                  )
                                );
                              }
                            }), new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                return new Ploc(
                                  new StringCatter("Equality.sv"), 
                                  Integer.valueOf(110), 
                                  Integer.valueOf(10), 
                                  Integer.valueOf(110), 
                                  Integer.valueOf(11), 
                                  Integer.valueOf(4819), 
                                  Integer.valueOf(4820)
                                );
                              }
                            }));
                          }
                        }), new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            return new Ploc(
                              new StringCatter("Equality.sv"), 
                              Integer.valueOf(110), 
                              Integer.valueOf(10), 
                              Integer.valueOf(110), 
                              Integer.valueOf(11), 
                              Integer.valueOf(4819), 
                              Integer.valueOf(4820)
                            );
                          }
                        }));
                      }
                    }), new Thunk(new Thunk.Evaluable() {
                      public final Object eval() {
                        return new TArrow_kwd(
                          new StringCatter("->"), 
                          new Ploc(
                            new StringCatter("Equality.sv"), 
                            Integer.valueOf(110), 
                            Integer.valueOf(12), 
                            Integer.valueOf(110), 
                            Integer.valueOf(14), 
                            Integer.valueOf(4821), 
                            Integer.valueOf(4823)
                          )
                        );
                      }
                    }), new Thunk(new Thunk.Evaluable() {
                      public final Object eval() {
                        // The fallback result is false. When the scrutinee was built by a
                        // different production, the defined attribute is false without any
                        // per-input check running.
                        return new PfalseConst(new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            return new TFalse_kwd(
                              new StringCatter("false"), 
                              new Ploc(
                                new StringCatter("Equality.sv"), 
                                Integer.valueOf(110), 
                                Integer.valueOf(15), 
                                Integer.valueOf(110), 
                                Integer.valueOf(20), 
                                Integer.valueOf(4824), 
                                Integer.valueOf(4829)
                              )
                            );
                          }
                        }), new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            return new Ploc(
                              new StringCatter("Equality.sv"), 
                              Integer.valueOf(110), 
                              Integer.valueOf(15), 
                              Integer.valueOf(110), 
                              Integer.valueOf(20), 
                              Integer.valueOf(4824), 
                              Integer.valueOf(4829)
                            );
                          }
                        }));
                      }
                    }), new Thunk(new Thunk.Evaluable() {
                      public final Object eval() {
                        return new Ploc(
                          new StringCatter("Equality.sv"), 
                          Integer.valueOf(110), 
                          Integer.valueOf(10), 
                          Integer.valueOf(110), 
                          Integer.valueOf(20), 
                          Integer.valueOf(4819), 
                          Integer.valueOf(4829)
                        );
                      }
                    }));
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return new Ploc(
                      new StringCatter("Equality.sv"), 
                      Integer.valueOf(110), 
                      Integer.valueOf(10), 
                      Integer.valueOf(110), 
                      Integer.valueOf(20), 
                      Integer.valueOf(4819), 
                      Integer.valueOf(4829)
                    );
                  }
                }));
              }
            }), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return new Ploc(
                  new StringCatter("Equality.sv"), 
                  Integer.valueOf(88), 
                  Integer.valueOf(10), 
                  Integer.valueOf(110), 
                  Integer.valueOf(20), 
                  Integer.valueOf(3767), 
                  Integer.valueOf(4829)
                );
              }
            }));
          }
        }), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            // The end keyword closes the case expression.
            return new TEnd_kwd(
              new StringCatter("end"), 
              new Ploc(
                new StringCatter("Equality.sv"), 
                Integer.valueOf(111), 
                Integer.valueOf(8), 
                Integer.valueOf(111), 
                Integer.valueOf(11), 
                Integer.valueOf(4838), 
                Integer.valueOf(4841)
              )
            );
          }
        }), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return new Ploc(
              new StringCatter("Equality.sv"), 
              Integer.valueOf(87), 
              Integer.valueOf(8), 
              Integer.valueOf(111), 
              Integer.valueOf(11), 
              Integer.valueOf(3685), 
              Integer.valueOf(4841)
            );
          }
        }));
      }
    }), new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        // The semicolon token ends the generated attribute definition.
        return new TSemi_t(
          new StringCatter(";"), 
          new Ploc(
            new StringCatter("Equality.sv"), 
            Integer.valueOf(111), 
            Integer.valueOf(11), 
            Integer.valueOf(111), 
            Integer.valueOf(12), 
            Integer.valueOf(4841), 
            Integer.valueOf(4842)
          )
        );
      }
    }), new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        // Location given to the whole attribute definition: a fixed Equality.sv location, not the
        // statement's own.
        return new Ploc(
          new StringCatter("Equality.sv"), 
          Integer.valueOf(86), 
          Integer.valueOf(6), 
          Integer.valueOf(111), 
          Integer.valueOf(12), 
          Integer.valueOf(3605), 
          Integer.valueOf(4842)
        );
      }
    }));
  }

  /**
   * Forward inherited equation by slot from the shared static table; null where none was stored.
   */
  public Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }

  /**
   * Local attribute equation by slot from the shared static table.
   */
  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }

  /**
   * Same count that sized the local tables, so valid local slots run from 0 to this value minus
   * one.
   */
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  /**
   * Returns the stored name or null. The index must be below num_local_attrs or the array access
   * throws.
   */
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  /**
   * Fully qualified production name. It is the same string Factory.toString returns and the one
   * the reify and getType messages embed.
   */
  public String getName() {
    return "silver:extension:autoattr:propagateEqualitySyn";
  }

  /**
   * Reconstructs the production's type by checking each child's runtime type against its declared
   * type, then returns ProductionStmt. Each child is read through its getter, so calling this
   * forces and caches both children.
   */
  public final BaseTypeRep getType() {
    try {
      // Unification with String. A false result becomes an internal error, which the catch below
      // then wraps.
      if (
        !TypeRep.unify(
          new BaseTypeRep("String"), 
          Reflection.getType(getChild_inh())
        )
      ) {
        // Raised inside the try on purpose, so it too passes through the TraceException wrapper
        // naming child 'inh'.
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      // Wraps any SilverException, including the one thrown just above, so the failure names the
      // child and production being typed.
      throw new TraceException("While constructing type of child 'inh' of production 'silver:extension:autoattr:propagateEqualitySyn'", e);
    }
    try {
      // The second child must unify with Decorated QName, matching childTypes and the factory's
      // declared parameter type.
      if (
        !TypeRep.unify(
          new BaseTypeRep("Decorated silver:definition:core:QName", new TypeRep[] {  }), 
          Reflection.getType(getChild_syn())
        )
      ) {
        // Routed through the same catch, producing a trace that names child 'syn'.
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'syn' of production 'silver:extension:autoattr:propagateEqualitySyn'", e);
    }
    // The result type is fixed; nothing from the children flows into it once both checks pass.
    return new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[] {  });
  }

  /**
   * Installs this production's synthesized equations into the shared static table. It must run
   * before unparse is requested through getSynthesized, or that slot holds null.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_ProductionStmt] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Unparses as "propagate ", then the syn QName's unparse, then ";". A QName unparsing to
        // `isEqual` gives `propagate isEqual;`. The inh child does not appear in the text.
        return new StringCatter(
          new StringCatter("propagate "), 
          new StringCatter(
            (StringCatter) (
              (DecoratedNode) context.childAsIs(1)
            ).synthesized(
              silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QName
            ), 
            new StringCatter(";")
          )
        );
      }
    };
  }

  /**
   * Rebuilds an instance from reflected ASTs. It checks, in order, the requested type, the child
   * count and the annotation names, then reifies each child and the location. Every failure is
   * rethrown with the production name and the failing child or annotation attached.
   */
  public static PpropagateEqualitySyn reify(
    final TypeRep resultType, 
    final NAST[] childASTs, 
    final String[] reifiedAnnotationNames, 
    final NAST[] reifiedAnnotations
  ) {
    // Checked only when Java assertions are enabled. The indexing of reifiedAnnotations below
    // relies on both arrays having the same length.
    assert(reifiedAnnotationNames.length == reifiedAnnotations.length);
    // Position of core:location in reifiedAnnotations. It is valid because the name check below
    // requires exactly that one annotation.
    final int __core_location = 0;
    // The only type this production builds; it must unify with whatever type the caller asked for.
    final TypeRep givenType = new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[] {  });
    // Fails when the caller requested a type that does not unify with ProductionStmt, before any
    // child is examined.
    if (
      !TypeRep.unify(
        resultType, 
        givenType
      )
    ) {
      // The message names both the requested type and ProductionStmt, so a mismatch shows what was
      // expected on each side.
      throw new SilverError(
        new StringBuilder().append("reify is constructing ").append(
          resultType.toString()
        ).append(", but found ").append(
          givenType.toString()
        ).append(" production silver:extension:autoattr:propagateEqualitySyn AST.").toString()
      );
    }
    // Any count other than 2 is rejected before any child is reified. Three ASTs, for example,
    // produce a message ending "expected 2 child(ren), but got 3."
    if (childASTs.length != 2) {
      throw new SilverError(
        new StringBuilder().append(
          "Production silver:extension:autoattr:propagateEqualitySyn expected 2 child(ren), but got "
        ).append(childASTs.length).append(".").toString()
      );
    }
    // The exact annotation list this production accepts: one entry, core:location.
    final String[] tmpAnnoNames = { "core:location" };
    // Arrays.equals needs the same length and the same order, so an empty array, a different name
    // or an extra annotation is rejected.
    if (!Arrays.equals(reifiedAnnotationNames, tmpAnnoNames)) {
      // The message lists both the expected names and the names received, using "no" and "none" as
      // the placeholders when a list is empty.
      throw new SilverError(
        new StringBuilder().append(
          "Production silver:extension:autoattr:propagateEqualitySyn expected "
        ).append(Util.namesToString(tmpAnnoNames, "no")).append(
          " annotation(s), but got "
        ).append(Util.namesToString(reifiedAnnotationNames, "none")).append(".").toString()
      );
    }
    // Declared outside the try blocks so each can be assigned in its own try and then used in the
    // final constructor call.
    Object reifiedChild_inh = null;
    Object reifiedChild_syn = null;
    Object reified__core_location = null;
    try {
      // The inh child reifies as a String from childASTs[0].
      reifiedChild_inh = Reflection.reify(
        new BaseTypeRep("String"), 
        childASTs[0]
      );
    } catch (final SilverException e) {
      // Records the child name, the total child count 2 and index 0, so the trace points at the
      // failing position.
      throw new ChildReifyTraceException("silver:extension:autoattr:propagateEqualitySyn", "inh", 2, 0, e);
    }
    try {
      // The syn child must reify as a Decorated QName from childASTs[1].
      reifiedChild_syn = Reflection.reify(
        new BaseTypeRep("Decorated silver:definition:core:QName", new TypeRep[] {  }), 
        childASTs[1]
      );
    } catch (final SilverException e) {
      // Same trace form for the second child, with index 1.
      throw new ChildReifyTraceException("silver:extension:autoattr:propagateEqualitySyn", "syn", 2, 1, e);
    }
    try {
      // The location annotation reifies as core:Location from the slot fixed above.
      reified__core_location = Reflection.reify(
        new BaseTypeRep("core:Location", new TypeRep[] {  }), 
        reifiedAnnotations[__core_location]
      );
    } catch (final SilverException e) {
      // Annotation failures use their own trace type, naming core:location instead of a child
      // index.
      throw new AnnotationReifyTraceException("silver:extension:autoattr:propagateEqualitySyn", "core:location", e);
    }
    // Passes the reified values directly; the constructor stores them without forcing.
    return new PpropagateEqualitySyn(reifiedChild_inh, reifiedChild_syn, reified__core_location);
  }

  /**
   * Shared factory instance, typed as NodeFactory<NProductionStmt>, for applying this production
   * as a function value with positional arrays.
   */
  public static final NodeFactory<NProductionStmt> factory = new Factory();

  /**
   * Adapts the constructor to NodeFactory, which takes children and annotations as positional
   * arrays.
   */
  public static final class Factory extends NodeFactory<NProductionStmt> {
    /**
     * Takes children in index order and the single annotation as the location. Arrays shorter than
     * two children or one annotation throw ArrayIndexOutOfBoundsException.
     */
    public final NProductionStmt invoke(final Object[] children, final Object[] annotations) {
      return new PpropagateEqualitySyn(children[0], children[1], annotations[0]);
    }
    
    /**
     * Function type: (String, Decorated QName) to ProductionStmt, with one named annotation
     * core:location of type core:Location, in the same order reify checks.
     */
    public final FunctionTypeRep getType() {
      return new FunctionTypeRep(
        new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[] {  }), 
        new TypeRep[] { new BaseTypeRep("String") , new BaseTypeRep("Decorated silver:definition:core:QName", new TypeRep[] {  }) }, 
        new String[] { "core:location" }, 
        new TypeRep[] { new BaseTypeRep("core:Location", new TypeRep[] {  }) }
      );
    }
    
    /**
     * Same string as getName, so a printed factory names the production it builds.
     */
    public final String toString() {
      return "silver:extension:autoattr:propagateEqualitySyn";
    }
  }
}
