/*
 * Represents a declaration of the form "unification attribute inh, synPartial, syn occurs on qs;"
 * as a tree node with eleven children. The children are kept in fields that may hold unforced
 * values until a typed getter demands them. The declaration's meaning comes mostly from
 * forwarding: evalForward builds a nested chain of append nodes. That chain joins the plain
 * three-name declaration with one occurs-declaration helper call per name, each applied to the
 * qnames list of the qs child. The unparse equation set here lives in static tables shared by all
 * instances, which getSynthesized and the other lookup methods read.
 */
package silver.extension.autoattr.convenience;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NAGDcl;
import silver.definition.core.NName;
import silver.definition.core.PappendAGDcl;
import silver.definition.core.PqNameId;
import silver.definition.core.TAttribute_kwd;
import silver.definition.core.TComma_t;
import silver.definition.core.TOccurs_kwd;
import silver.definition.core.TOn_kwd;
import silver.definition.core.TSemi_t;
import silver.definition.type.syntax.PbotlNone;
import silver.extension.autoattr.PunificationAttributeDcl;
import silver.extension.autoattr.TUnification_kwd;
import silver.extension.convenience.NQNames;
import silver.extension.convenience.PmakeOccursDclsHelp;
import silver.extension.convenience.PqNameWithTL;

public final class PunificationAttributeDclMultiple extends NAGDcl {

  /**
   * Child positions, numbered in the order the tokens and names appear in the source text.
   * getChild, getChildLazy and childInheritedAttributes index by these constants. evalForward also
   * uses the raw numbers 0 to 10 with the same meaning, so renumbering here means changing those
   * literals too.
   */
  public static final int i__G_10 = 0;
  public static final int i__G_9 = 1;
  public static final int i_inh = 2;
  public static final int i__G_7 = 3;
  public static final int i_synPartial = 4;
  public static final int i__G_5 = 5;
  public static final int i_syn = 6;
  public static final int i__G_3 = 7;
  public static final int i__G_2 = 8;
  public static final int i_qs = 9;
  public static final int i__G_0 = 10;
  /**
   * Expected runtime class at each child position, in the same order as the index constants. The
   * three NName slots and the NQNames slot are the nonterminal children; the other seven are
   * terminal tokens.
   */
  public static final Class<?>[] childTypes = new Class<?>[] { TUnification_kwd.class, TAttribute_kwd.class, NName.class, TComma_t.class, NName.class, TComma_t.class, NName.class, TOccurs_kwd.class, TOn_kwd.class, NQNames.class, TSemi_t.class };

  /**
   * The local-attribute count comes from the package's Init class. occurs_local, localAttributes
   * and localInheritedAttributes are all sized from it, so they stay in step.
   */
  public static final int num_local_attrs = silver.extension.autoattr.convenience.Init.count_local__ON__silver_extension_autoattr_convenience_unificationAttributeDclMultiple;
  public static final String occurs_local[] = new String [num_local_attrs];
  /**
   * These tables are static and shared by every instance of this production. They hold equations,
   * Lazy objects evaluated against a DecoratedNode, not values belonging to one node.
   */
  public static final Lazy forwardInheritedAttributes[] = new Lazy [num_inh_attrs];
  public static final Lazy synthesizedAttributes[] = new Lazy [num_syn_attrs];
  /**
   * One row per child position. Only the rows for the four nonterminal children are allocated
   * below, so a terminal position keeps a null row and getChildInheritedAttributes returns null
   * for it.
   */
  public static final Lazy childInheritedAttributes[][] = new Lazy[11][];
  public static final Lazy localAttributes[] = new Lazy [num_local_attrs];
  public static final Lazy localInheritedAttributes[][] = new Lazy[num_local_attrs][];
  static {
    // Each row is sized by the inherited-attribute count of that child's nonterminal: Name for
    // inh, synPartial and syn, QNames for qs.
    childInheritedAttributes[i_inh] = new Lazy[NName.num_inh_attrs];
    childInheritedAttributes[i_synPartial] = new Lazy[NName.num_inh_attrs];
    childInheritedAttributes[i_syn] = new Lazy[NName.num_inh_attrs];
    childInheritedAttributes[i_qs] = new Lazy[NQNames.num_inh_attrs];
  }

  /**
   * Children are taken as plain Objects, and nothing is forced here. The getters pass each field
   * through Util.demand on first use. The location annotation goes to the superclass constructor.
   */
  public PunificationAttributeDclMultiple(final Object c_unification_kwd, final Object c_attribute_kwd, final Object c_inh, final Object c_comma1, final Object c_synPartial, final Object c_comma2, final Object c_syn, final Object c_occurs_kwd, final Object c_on_kwd, final Object c_qs, final Object c_semi, final Object a_core_location) {
    super(a_core_location);
    this.childUnificationKwd = c_unification_kwd;
    this.childAttributeKwd = c_attribute_kwd;
    this.child_inh = c_inh;
    this.childComma1 = c_comma1;
    this.child_synPartial = c_synPartial;
    this.childComma2 = c_comma2;
    this.child_syn = c_syn;
    this.childOccursKwd = c_occurs_kwd;
    this.childOnKwd = c_on_kwd;
    this.child_qs = c_qs;
    this.childSemi = c_semi;

  }

  private Object childUnificationKwd;
  /**
   * The value returned by Util.demand is written back into the field before the cast. The next
   * call therefore demands the already-replaced value, not the constructor argument. A child of
   * the wrong class fails at this cast with a ClassCastException.
   */
  public final TUnification_kwd getChild__G_10() {
    return (TUnification_kwd)(childUnificationKwd = Util.demand(childUnificationKwd));
  }

  private Object childAttributeKwd;
  public final TAttribute_kwd getChild__G_9() {
    return (TAttribute_kwd)(childAttributeKwd = Util.demand(childAttributeKwd));
  }

  private Object child_inh;
  /**
   * inh is read in two ways. evalForward passes it undecorated to the single declaration and to
   * the first occurs helper, and the unparse equation reads its decorated unparse attribute.
   */
  public final NName getChild_inh() {
    return (NName)(child_inh = Util.demand(child_inh));
  }

  private Object childComma1;
  public final TComma_t getChild__G_7() {
    return (TComma_t)(childComma1 = Util.demand(childComma1));
  }

  private Object child_synPartial;
  /**
   * synPartial is the second Name. The unparse equation reads its name attribute rather than its
   * unparse.
   */
  public final NName getChild_synPartial() {
    return (NName)(child_synPartial = Util.demand(child_synPartial));
  }

  private Object childComma2;
  public final TComma_t getChild__G_5() {
    return (TComma_t)(childComma2 = Util.demand(childComma2));
  }

  private Object child_syn;
  /**
   * syn is the third Name and is handled like synPartial in both the forward and the unparse
   * equation.
   */
  public final NName getChild_syn() {
    return (NName)(child_syn = Util.demand(child_syn));
  }

  private Object childOccursKwd;
  public final TOccurs_kwd getChild__G_3() {
    return (TOccurs_kwd)(childOccursKwd = Util.demand(childOccursKwd));
  }

  private Object childOnKwd;
  public final TOn_kwd getChild__G_2() {
    return (TOn_kwd)(childOnKwd = Util.demand(childOnKwd));
  }

  private Object child_qs;
  /**
   * qs is the only QNames child. Its qnames attribute is the nonterminal list handed to all three
   * occurs-declaration helper calls in evalForward.
   */
  public final NQNames getChild_qs() {
    return (NQNames)(child_qs = Util.demand(child_qs));
  }

  private Object childSemi;
  public final TSemi_t getChild__G_0() {
    return (TSemi_t)(childSemi = Util.demand(childSemi));
  }

  /**
   * Forces the child at position i through its typed getter, so every call after the first returns
   * the stored forced value. An index outside 0 to 10 yields null rather than an exception.
   */
  public Object getChild(int i) {
    switch(i) {
    case i__G_10: return getChild__G_10();
    case i__G_9: return getChild__G_9();
    case i_inh: return getChild_inh();
    case i__G_7: return getChild__G_7();
    case i_synPartial: return getChild_synPartial();
    case i__G_5: return getChild__G_5();
    case i_syn: return getChild_syn();
    case i__G_3: return getChild__G_3();
    case i__G_2: return getChild__G_2();
    case i_qs: return getChild_qs();
    case i__G_0: return getChild__G_0();
    default:
      return null;
    }
  }

  /**
   * Returns the stored field without forcing it. The result is the constructor argument if the
   * matching getter has never run, or the demanded value if it has.
   */
  public Object getChildLazy(int i) {
    switch(i) {
    case i__G_10: return childUnificationKwd;
    case i__G_9: return childAttributeKwd;
    case i_inh: return child_inh;
    case i__G_7: return childComma1;
    case i_synPartial: return child_synPartial;
    case i__G_5: return childComma2;
    case i_syn: return child_syn;
    case i__G_3: return childOccursKwd;
    case i__G_2: return childOnKwd;
    case i_qs: return child_qs;
    case i__G_0: return childSemi;
    default:
      return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // Must stay equal to childTypes.length and to the eleven cases handled in getChild,
    // getChildLazy and reify.
    return 11;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // index is an attribute slot of the shared table; a slot that was never assigned yields null.
    return synthesizedAttributes[index];
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    // key is a local-attribute index below num_local_attrs; each row lists the inherited equations
    // given to that local.
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    // key is a child position constant; rows for terminal positions were never allocated and come
    // back null.
    return childInheritedAttributes[key];
  }

  @Override
  public boolean hasForward() {
    // Returning true marks every instance as forwarding; evalForward builds the tree it forwards
    // to.
    return true;
  }

  // Forwards to the single declaration followed by occurs declarations of each attribute on every listed nonterminal
  @Override
  public Node evalForward(final DecoratedNode context) {
    // The forward has the shape append(single declaration, append(occurs for inh, append(occurs
    // for synPartial, occurs for syn))). Every piece is wrapped in a Thunk, so nothing below is
    // built until that part of the forward tree is demanded. Each append node takes this node's
    // own location.
    return new PappendAGDcl(new Thunk(new Thunk.Evaluable() {
        @Override
        public final Object eval() {
          // The single declaration reuses the tokens at positions 0, 1, 3, 5 and 10 as-is, namely
          // both keywords, both commas and the semicolon. It takes the three names undecorated.
          // The occurs and on keywords and qs are not passed to it.
          return new PunificationAttributeDcl(context.childAsIsLazy(0), context.childAsIsLazy(1), Thunk.transformUndecorate(context.childDecoratedLazy(i_inh)), context.childAsIsLazy(3), Thunk.transformUndecorate(context.childDecoratedLazy(i_synPartial)), context.childAsIsLazy(5), Thunk.transformUndecorate(context.childDecoratedLazy(i_syn)), context.childAsIsLazy(10), new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                // The location annotation of this node, read from its undecorated form; the same
                // read appears for every append and every empty type list below.
                return ((NAGDcl)context.undecorate()).getAnno_core_location();
              }

            }));
        }

      }), new Thunk(new Thunk.Evaluable() {
        @Override
        public final Object eval() {
          return new PappendAGDcl(new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                // The first helper argument is the location of the unification keyword token at
                // position 0. All three helper calls use that same location, and all three receive
                // the qnames attribute of position 9 lazily.
                return PmakeOccursDclsHelp.invoke(((TUnification_kwd)context.childAsIs(0)).location, new Thunk(new Thunk.Evaluable() {
                    @Override
                    public final Object eval() {
                      // The attribute reference is a qualified name paired with an empty type-list
                      // node, so the occurs declaration names the attribute without type
                      // arguments.
                      return new PqNameWithTL(new Thunk(new Thunk.Evaluable() {
                          @Override
                          public final Object eval() {
                            // Position 2 is inh, taken undecorated so the helper receives a fresh
                            // Name rather than this tree's decorated child.
                            return new PqNameId(Thunk.transformUndecorate(context.childDecoratedLazy(2)), new Thunk(new Thunk.Evaluable() {
                                @Override
                                public final Object eval() {
                                  // The qualified name takes the Name child's own location, while
                                  // the helper argument and the empty type list use the keyword
                                  // and the whole declaration.
                                  return ((NName)context.childDecorated(2).undecorate()).getAnno_core_location();
                                }

                              }));
                          }

                        }), new Thunk(new Thunk.Evaluable() {
                          @Override
                          public final Object eval() {
                            // The empty type list takes the whole declaration's location, because
                            // it has no source text of its own.
                            return new PbotlNone(new Thunk(new Thunk.Evaluable() {
                                @Override
                                public final Object eval() {
                                  return ((NAGDcl)context.undecorate()).getAnno_core_location();
                                }

                              }));
                          }

                        }));
                    }

                  }), context.childDecoratedSynthesizedLazy(9, silver.extension.convenience.Init.silver_extension_convenience_qnames__ON__silver_extension_convenience_QNames));

              }

            }), new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                // The inner append places synPartial before syn, so the occurs declarations follow
                // inh, synPartial and syn in source order.
                return new PappendAGDcl(new Thunk(new Thunk.Evaluable() {
                    @Override
                    public final Object eval() {
                      // Same helper call and keyword location as for inh, now for the second name.
                      return PmakeOccursDclsHelp.invoke(((TUnification_kwd)context.childAsIs(0)).location, new Thunk(new Thunk.Evaluable() {
                          @Override
                          public final Object eval() {
                            return new PqNameWithTL(new Thunk(new Thunk.Evaluable() {
                                @Override
                                public final Object eval() {
                                  // Position 4 is synPartial; otherwise this builds the same
                                  // qualified name with an empty type list as for inh.
                                  return new PqNameId(Thunk.transformUndecorate(context.childDecoratedLazy(4)), new Thunk(new Thunk.Evaluable() {
                                      @Override
                                      public final Object eval() {
                                        // Location of the synPartial Name child itself.
                                        return ((NName)context.childDecorated(4).undecorate()).getAnno_core_location();
                                      }

                                    }));
                                }

                              }), new Thunk(new Thunk.Evaluable() {
                                @Override
                                public final Object eval() {
                                  return new PbotlNone(new Thunk(new Thunk.Evaluable() {
                                      @Override
                                      public final Object eval() {
                                        // Whole-declaration location for the empty type list of
                                        // synPartial.
                                        return ((NAGDcl)context.undecorate()).getAnno_core_location();
                                      }

                                    }));
                                }

                              }));
                          }

                        }), context.childDecoratedSynthesizedLazy(9, silver.extension.convenience.Init.silver_extension_convenience_qnames__ON__silver_extension_convenience_QNames));

                    }

                  }), new Thunk(new Thunk.Evaluable() {
                    @Override
                    public final Object eval() {
                      // Third and last helper call, for syn; it is the tail of the innermost
                      // append, so nothing follows it.
                      return PmakeOccursDclsHelp.invoke(((TUnification_kwd)context.childAsIs(0)).location, new Thunk(new Thunk.Evaluable() {
                          @Override
                          public final Object eval() {
                            return new PqNameWithTL(new Thunk(new Thunk.Evaluable() {
                                @Override
                                public final Object eval() {
                                  // Position 6 is syn, taken undecorated like the other two names.
                                  return new PqNameId(Thunk.transformUndecorate(context.childDecoratedLazy(6)), new Thunk(new Thunk.Evaluable() {
                                      @Override
                                      public final Object eval() {
                                        // Location of the syn Name child itself.
                                        return ((NName)context.childDecorated(6).undecorate()).getAnno_core_location();
                                      }

                                    }));
                                }

                              }), new Thunk(new Thunk.Evaluable() {
                                @Override
                                public final Object eval() {
                                  return new PbotlNone(new Thunk(new Thunk.Evaluable() {
                                      @Override
                                      public final Object eval() {
                                        // Whole-declaration location for the empty type list of
                                        // syn.
                                        return ((NAGDcl)context.undecorate()).getAnno_core_location();
                                      }

                                    }));
                                }

                              }));
                          }

                        }), context.childDecoratedSynthesizedLazy(9, silver.extension.convenience.Init.silver_extension_convenience_qnames__ON__silver_extension_convenience_QNames));

                    }

                  }), new Thunk(new Thunk.Evaluable() {
                    @Override
                    public final Object eval() {
                      // Location of the innermost append, which joins the synPartial and syn
                      // occurs declarations.
                      return ((NAGDcl)context.undecorate()).getAnno_core_location();
                    }

                  }));
              }

            }), new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                // Location of the middle append, which joins the inh occurs declarations to the
                // rest.
                return ((NAGDcl)context.undecorate()).getAnno_core_location();
              }

            }));
        }

      }), new Thunk(new Thunk.Evaluable() {
        @Override
        public final Object eval() {
          // Location of the outermost append, which joins the single declaration to all three
          // occurs declarations.
          return ((NAGDcl)context.undecorate()).getAnno_core_location();
        }

      }));
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    // Returns the shared equation for an inherited attribute given to the forward tree; an
    // unassigned slot is null.
    return forwardInheritedAttributes[index];
  }
  @Override
  public Lazy getLocal(final int key) {
    // key is a local-attribute index; an unassigned slot is null.
    return localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    // Returns the name of the local attribute at that index from the shared occurs_local array,
    // which is sized from num_local_attrs.
    return occurs_local[index];
  }

  @Override
  public String getName() {
    // The full production name, the same string used in the trace messages of getType and reify
    // and in Factory.toString.
    return "silver:extension:autoattr:convenience:unificationAttributeDclMultiple";
  }

  /**
   * Checks each child's runtime type against its declared type in child order, forcing every child
   * through its getter. The first mismatch throws SilverInternalError, which is caught and
   * rethrown as a TraceException naming that child. When all eleven match, the production's own
   * type, AGDcl, is returned.
   */
  @Override
  public final BaseTypeRep getType() {
    try {
      // Terminal types are built with no argument array, while Name, QNames and AGDcl are built
      // with an empty TypeRep array.
      if (!TypeRep.unify(new BaseTypeRep("silver:extension:autoattr:Unification_kwd"), common.Reflection.getType(getChild__G_10()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_10' of production 'silver:extension:autoattr:convenience:unificationAttributeDclMultiple'", e);
    }

    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Attribute_kwd"), common.Reflection.getType(getChild__G_9()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_9' of production 'silver:extension:autoattr:convenience:unificationAttributeDclMultiple'", e);
    }

    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), common.Reflection.getType(getChild_inh()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'inh' of production 'silver:extension:autoattr:convenience:unificationAttributeDclMultiple'", e);
    }

    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Comma_t"), common.Reflection.getType(getChild__G_7()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_7' of production 'silver:extension:autoattr:convenience:unificationAttributeDclMultiple'", e);
    }

    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), common.Reflection.getType(getChild_synPartial()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'synPartial' of production 'silver:extension:autoattr:convenience:unificationAttributeDclMultiple'", e);
    }

    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Comma_t"), common.Reflection.getType(getChild__G_5()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:extension:autoattr:convenience:unificationAttributeDclMultiple'", e);
    }

    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), common.Reflection.getType(getChild_syn()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'syn' of production 'silver:extension:autoattr:convenience:unificationAttributeDclMultiple'", e);
    }

    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Occurs_kwd"), common.Reflection.getType(getChild__G_3()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:extension:autoattr:convenience:unificationAttributeDclMultiple'", e);
    }

    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:On_kwd"), common.Reflection.getType(getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:extension:autoattr:convenience:unificationAttributeDclMultiple'", e);
    }

    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:extension:convenience:QNames", new TypeRep[0]), common.Reflection.getType(getChild_qs()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'qs' of production 'silver:extension:autoattr:convenience:unificationAttributeDclMultiple'", e);
    }

    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Semi_t"), common.Reflection.getType(getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:extension:autoattr:convenience:unificationAttributeDclMultiple'", e);
    }

    return new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[0]);
  }

  /**
   * Fills the shared synthesized table. The stored Lazy runs per node, with that node's
   * DecoratedNode as context. This must run before any node asks getSynthesized for unparse, or
   * that slot is still null.
   */
  static void initProductionAttributeDefinitions() {
    // generate attribute synthesized equations
    {
      // Slot for the unparse attribute as it occurs on AGDcl. The equation reads the decorated
      // inh, synPartial, syn and qs children, so all four are decorated when it runs.
      synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_AGDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {
          // This rebuilds source text as "unification attribute <inh>, <synPartial>, <syn> occurs on
          // <qs>;". For example, names a, b and c on list X give "unification attribute a, b, c
          // occurs on X;". The inh child contributes its unparse, while synPartial and syn
          // contribute their name attribute.
          return new StringCatter(new StringCatter("unification attribute "), new StringCatter(((StringCatter)context.childDecorated(i_inh).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Name)), new StringCatter(new StringCatter(", "), new StringCatter(((StringCatter)context.childDecorated(i_synPartial).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_Name)), new StringCatter(new StringCatter(", "), new StringCatter(((StringCatter)context.childDecorated(i_syn).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_Name)), new StringCatter(new StringCatter(" occurs on "), new StringCatter(((StringCatter)context.childDecorated(i_qs).synthesized(silver.extension.convenience.Init.silver_langutil_unparse__ON__silver_extension_convenience_QNames)), new StringCatter(";")))))))));
        } };
    }

  }

  /**
   * Rebuilds a node from reflected ASTs. It checks, in this order, that resultType unifies with
   * AGDcl, that there are exactly eleven child ASTs, and that the annotation names are exactly
   * core:location. It then reifies each child against its expected type and stops at the first
   * failure.
   */
  public static PunificationAttributeDclMultiple reify(common.TypeRep resultType, NAST[] childASTs, String annotationNames[], NAST[] annotationASTs) {
    // Java assertions are disabled unless the JVM is started with -ea, so this length check does
    // not run in a default JVM.
    assert annotationNames.length == annotationASTs.length;
    // Advanced as each annotation is read; with core:location as the single annotation it is 0
    // when that one is reified.
    int annotationIndex = 0;
    // check type is correct
    common.TypeRep givenType = new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[0]);
    // Unification may bind type variables inside resultType; if it fails, the error reports both
    // the requested type and AGDcl.
    if (!common.TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:autoattr:convenience:unificationAttributeDclMultiple AST.");
    }

    // initialize each child, given an AST if it exists and the child's TypeRep
    if (childASTs.length != 11) {
      throw new common.exceptions.SilverError("Production silver:extension:autoattr:convenience:unificationAttributeDclMultiple expected " + 11 + " child(ren), but got " + childASTs.length + ".");
    }

    // Arrays.equals compares length and order, so a missing annotation, an extra one or a
    // different name all fail the check below.
    final String[] expectedAnnotationNames = new String[] { "core:location" };
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:extension:autoattr:convenience:unificationAttributeDclMultiple expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }

    Object c_unification_kwd = null;
    try {
      c_unification_kwd = common.Reflection.reify(new BaseTypeRep("silver:extension:autoattr:Unification_kwd"), childASTs[0]);
    } catch(common.exceptions.SilverException e) {
      // Each failure is rethrown with the production name, the child's name, the child count of 11
      // and the failing position.
      throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:unificationAttributeDclMultiple", "_G_10", 11, 0, e);
    }

    Object c_attribute_kwd = null;
    try {
      c_attribute_kwd = common.Reflection.reify(new BaseTypeRep("silver:definition:core:Attribute_kwd"), childASTs[1]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:unificationAttributeDclMultiple", "_G_9", 11, 1, e);
    }

    Object c_inh = null;
    try {
      // The three Name children are reified against the same type, so only their positions 2, 4
      // and 6 tell inh, synPartial and syn apart.
      c_inh = common.Reflection.reify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), childASTs[2]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:unificationAttributeDclMultiple", "inh", 11, 2, e);
    }

    Object c_comma1 = null;
    try {
      c_comma1 = common.Reflection.reify(new BaseTypeRep("silver:definition:core:Comma_t"), childASTs[3]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:unificationAttributeDclMultiple", "_G_7", 11, 3, e);
    }

    Object c_synPartial = null;
    try {
      c_synPartial = common.Reflection.reify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), childASTs[4]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:unificationAttributeDclMultiple", "synPartial", 11, 4, e);
    }

    Object c_comma2 = null;
    try {
      c_comma2 = common.Reflection.reify(new BaseTypeRep("silver:definition:core:Comma_t"), childASTs[5]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:unificationAttributeDclMultiple", "_G_5", 11, 5, e);
    }

    Object c_syn = null;
    try {
      c_syn = common.Reflection.reify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), childASTs[6]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:unificationAttributeDclMultiple", "syn", 11, 6, e);
    }

    Object c_occurs_kwd = null;
    try {
      c_occurs_kwd = common.Reflection.reify(new BaseTypeRep("silver:definition:core:Occurs_kwd"), childASTs[7]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:unificationAttributeDclMultiple", "_G_3", 11, 7, e);
    }

    Object c_on_kwd = null;
    try {
      c_on_kwd = common.Reflection.reify(new BaseTypeRep("silver:definition:core:On_kwd"), childASTs[8]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:unificationAttributeDclMultiple", "_G_2", 11, 8, e);
    }

    Object c_qs = null;
    try {
      // Position 9 is reified as QNames, the list whose qnames attribute drives the occurs
      // declarations in the forward.
      c_qs = common.Reflection.reify(new BaseTypeRep("silver:extension:convenience:QNames", new TypeRep[0]), childASTs[9]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:unificationAttributeDclMultiple", "qs", 11, 9, e);
    }

    Object c_semi = null;
    try {
      c_semi = common.Reflection.reify(new BaseTypeRep("silver:definition:core:Semi_t"), childASTs[10]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:unificationAttributeDclMultiple", "_G_0", 11, 10, e);
    }

    Object a_core_location = null;
    try {
      // Reads annotationASTs at index 0 and moves the index past it; the name check above already
      // ensured this is core:location.
      a_core_location = common.Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[annotationIndex++]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:extension:autoattr:convenience:unificationAttributeDclMultiple", "core:location", e);
    }

    // Arguments follow the childTypes order, with the location annotation last.
    PunificationAttributeDclMultiple result = new PunificationAttributeDclMultiple(c_unification_kwd, c_attribute_kwd, c_inh, c_comma1, c_synPartial, c_comma2, c_syn, c_occurs_kwd, c_on_kwd, c_qs, c_semi, a_core_location);
    return result;
  }

  /**
   * Shared factory instance, so callers that build this production from positional arrays need not
   * create their own.
   */
  public static final NodeFactory<NAGDcl> factory = new Factory();

  public static final class Factory extends NodeFactory<NAGDcl> {
    public Factory() {}

    @Override
    public final NAGDcl invoke(final Object[] children, final Object[] annotations) {
      // children must follow the childTypes order. An array shorter than eleven, or an empty
      // annotations array, throws ArrayIndexOutOfBoundsException, and entries beyond those read
      // are ignored.
      return new PunificationAttributeDclMultiple(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], children[10], annotations[0]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // Parameters follow the same child order as childTypes. The single named argument
      // "core:location" has type core:Location.
      return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("silver:extension:autoattr:Unification_kwd"), new BaseTypeRep("silver:definition:core:Attribute_kwd"), new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Comma_t"), new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Comma_t"), new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Occurs_kwd"), new BaseTypeRep("silver:definition:core:On_kwd"), new BaseTypeRep("silver:extension:convenience:QNames", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Semi_t") }, new String[] {"core:location"}, new TypeRep[] { new BaseTypeRep("core:Location", new TypeRep[0]) });
    }

    @Override
    public final String toString() {
      // Same production name as getName, so a printed factory reads like the production it builds.
      return "silver:extension:autoattr:convenience:unificationAttributeDclMultiple";
    }

  }

}
