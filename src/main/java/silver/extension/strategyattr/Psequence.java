/*
 * Defines the sequence form of a strategy expression: a tree node with two strategy children, s1
 * and s2, plus location and genName annotations, together with the attribute equations evaluated
 * when such a node is decorated. A static init method fills tables shared by every instance
 * (synthesized, local and child-inherited equations), and the accessor methods index into those
 * tables, so that method must run before any sequence node is decorated. The equations unparse the
 * pair as (s1 <* s2), collect lifted strategies, combine totality, and build expression trees that
 * apply s1's translation and then read an attribute named for s2 from the decorated result. Nodes
 * are created through the constructor, the shared Factory, or reify from reflected ASTs, and each
 * of these stores the children without evaluating them.
 */
package silver.extension.strategyattr;

import common.AttributeSection;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.NMaybe;
import core.Pappend;
import core.Pcons;
import core.Perror;
import core.Pfilter;
import core.PflatMap;
import core.Pfoldr;
import core.PfromMaybe;
import core.Ploc;
import core.Pmap;
import core.Pnothing;
import core.Ppair;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NBlockContext;
import silver.definition.core.NExpr;
import silver.definition.core.NExprInh;
import silver.definition.core.NExprInhs;
import silver.definition.core.Paccess;
import silver.definition.core.PapplicationExpr;
import silver.definition.core.PbaseExpr;
import silver.definition.core.PdecorateExprWith;
import silver.definition.core.PexprInh;
import silver.definition.core.PexprInhsCons;
import silver.definition.core.PexprInhsEmpty;
import silver.definition.core.PexprLhsExpr;
import silver.definition.core.PnameIdLower;
import silver.definition.core.PoneAppExprs;
import silver.definition.core.PpresentAppExpr;
import silver.definition.core.PproductionRHSCons;
import silver.definition.core.PproductionRHSElem;
import silver.definition.core.PproductionRHSNil;
import silver.definition.core.PqNameAttrOccur;
import silver.definition.core.PqNameCons;
import silver.definition.core.PqNameId;
import silver.definition.core.PsnocAppExprs;
import silver.definition.core.TColonColon_t;
import silver.definition.core.TColon_t;
import silver.definition.core.TComma_t;
import silver.definition.core.TDecorate_kwd;
import silver.definition.core.TDot_t;
import silver.definition.core.TEqual_t;
import silver.definition.core.TIdLower_t;
import silver.definition.core.TLCurly_t;
import silver.definition.core.TLParen_t;
import silver.definition.core.TRCurly_t;
import silver.definition.core.TRParen_t;
import silver.definition.core.TSemi_t;
import silver.definition.core.TWith_kwd;
import silver.definition.env.NDclInfo;
import silver.definition.env.NNamedSignature;
import silver.definition.env.NNamedSignatureElement;
import silver.definition.env.PgetAttrDcl;
import silver.definition.env.PgetAttrsOn;
import silver.definition.type.NType;
import silver.definition.type.syntax.PtyperepTypeExpr;
import silver.metatranslation.PmakeName;
import silver.modification.lambda_fn.Plambda_c;
import silver.modification.lambda_fn.TArrow_t;
import silver.modification.lambda_fn.TLambda_kwd;

/**
 * One object per sequence expression. The only per-node state is the two child slots; every
 * equation lives in static tables shared by all instances and keyed by index constants from Init.
 * The superclass receives the two annotation values, and the methods below expose children and
 * tables to the decoration machinery, which reads them through a DecoratedNode context.
 */
public final class Psequence extends NStrategyExpr  {


/**
 * Child positions used by getChild, getChildLazy and every childDecorated call in the equations:
 * s1 is position 0 and s2 is position 1. This matches the constructor's argument order, the
 * Factory's children array and the order in which reify reads child ASTs, so all four must change
 * together.
 */
public static final int i_s1 = 0;
public static final int i_s2 = 1;
/**
 * Declared child types in position order. Both children must be strategy expressions, the same
 * type getType unifies each child against and the type reify asks Reflection to build for each
 * child AST.
 */
public static final Class<?>[] childTypes = {NStrategyExpr.class,NStrategyExpr.class};
/**
 * Count of this production's local attributes, taken from Init. It sizes occurs_local,
 * localAttributes and localInheritedAttributes, so each local index used below (s2Name, s2Total,
 * allInhs and totalTrans) must be smaller than it, or the table stores in
 * initProductionAttributeDefinitions throw ArrayIndexOutOfBoundsException.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_sequence;
/**
 * Names of local attributes by index, read back by getNameOfLocalAttr. This class only reads from
 * the array and never stores names into it.
 */
public static final String[] occurs_local = new String[Psequence.num_local_attrs];
/**
 * Equations for inherited attributes given to a forward, indexed by inherited attribute. Since
 * hasForward returns false, this class sizes the table but writes nothing into it;
 * getForwardInheritedAttributes is its only reader here.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
/**
 * Synthesized attribute equations indexed by the StrategyExpr synthesized attribute numbering.
 * Slots stay null until initProductionAttributeDefinitions stores the unparse, liftedStrategies,
 * isTotal, partialTranslation and totalTranslation equations; any other slot remains null.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
/**
 * Inherited attribute equations each child receives, one row per child position. The rows must be
 * allocated by the static block below before initProductionAttributeDefinitions writes the
 * outerAttr entries, because writing into a missing row would throw NullPointerException.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
static {
// Both rows use the StrategyExpr inherited attribute count because both children are StrategyExpr
// nodes, so an inherited index for that nonterminal is valid in either row.
childInheritedAttributes[0] = new Lazy[NStrategyExpr.num_inh_attrs];
childInheritedAttributes[1] = new Lazy[NStrategyExpr.num_inh_attrs];
}
/**
 * Equations for this production's locals, by local index. The s2Name, s2Total, allInhs and
 * totalTrans equations are stored here and read back during decoration through context.localAsIs,
 * localAsIsLazy, localDecorated and localDecoratedLazy.
 */
public static final Lazy[] localAttributes = new Lazy[Psequence.num_local_attrs];
/**
 * Per-local tables of inherited attributes given to decorated locals. The outer array is sized by
 * the local count, but this class allocates no rows and stores no entries in it.
 */
public static final Lazy[][] localInheritedAttributes = new Lazy[Psequence.num_local_attrs][];
/**
 * Child slots hold whatever the constructor received, possibly an unevaluated thunk. The typed
 * getters overwrite a slot with its demanded value, so after the first getChild_s1 call
 * getChildLazy(0) returns that value rather than the original argument.
 */
private Object child_s1;
private Object child_s2;

/**
 * Stores both children without evaluating them and hands location and genName to the superclass.
 * The equations later read those annotations back through getAnno_core_location and
 * getAnno_silver_extension_strategyattr_genName on the undecorated node.
 */
public Psequence(final Object p_s1, final Object p_s2, final Object eq_forward_core_location, final Object eq_forward_silver_extension_strategyattr_genName) {
  super(eq_forward_core_location, eq_forward_silver_extension_strategyattr_genName);

  this.child_s1 = p_s1;
  this.child_s2 = p_s2;
}

/**
 * Demands s1 and writes the result back into the field, so later calls pass Util.demand the
 * already demanded value instead of the original argument. The cast throws ClassCastException if
 * the demanded value is not a StrategyExpr node.
 */
public final NStrategyExpr getChild_s1() {
  return (NStrategyExpr) (this.child_s1 = Util.demand(this.child_s1));
}

/**
 * Same demand-and-store step as getChild_s1, applied to the second child; the first call may
 * evaluate s2 if it arrived as a thunk.
 */
public final NStrategyExpr getChild_s2() {
  return (NStrategyExpr) (this.child_s2 = Util.demand(this.child_s2));
}


/**
 * Positional access that evaluates the child: 0 gives s1, 1 gives s2, and any other index,
 * including a negative one, returns null instead of throwing.
 */
public Object getChild(final int index) {
  switch (index) {
    case 0: return this.getChild_s1();
    case 1: return this.getChild_s2();
    default: return null;
  }
}

/**
 * Variant of getChild that does not demand anything: it returns the raw slot contents, which is
 * the constructor argument until a typed getter has stored the demanded value. Indexes other than
 * 0 and 1 return null.
 */
public Object getChildLazy(final int index) {
  switch (index) {
    case 0: return this.child_s1;
    case 1: return this.child_s2;
    default: return null;
  }
}

@Override
public final int getNumberOfChildren() {
  // Fixed at two, agreeing with childTypes, the two rows of childInheritedAttributes and the
  // child-count check in reify.
  return 2;
}

/**
 * Looks up the shared equation for one synthesized attribute. The result is null for attributes
 * this class gives no equation, and an index outside the table throws
 * ArrayIndexOutOfBoundsException.
 */
public Lazy getSynthesized(final int index) {
  return Psequence.synthesizedAttributes[index];
}

/**
 * Returns the inherited-attribute row stored for the local with the given index, or null when no
 * row has been stored for it.
 */
public Lazy[] getLocalInheritedAttributes(final int key) {
  return Psequence.localInheritedAttributes[key];
}

/**
 * Returns the inherited equations for the child at position key. Once initialization has run, rows
 * 0 and 1 each hold an outerAttr equation; other entries in those rows are null.
 */
public Lazy[] getChildInheritedAttributes(final int key) {
  return Psequence.childInheritedAttributes[key];
}

/**
 * Sequence nodes do not forward, so every attribute is answered from the tables in this class and
 * evalForward must not be reached.
 */
@Override
public boolean hasForward() {
  return false;
}

/**
 * Paired with hasForward returning false. Reaching this method means a caller ignored that answer,
 * so it throws an internal error naming the production instead of returning a node.
 */
@Override
public Node evalForward(final DecoratedNode dn) {
  throw new SilverInternalError("Production silver:extension:strategyattr:sequence erroneously claimed to forward");
}

/**
 * Reads the forward-inherited table, which this class sizes by the StrategyExpr inherited
 * attribute count and never fills.
 */
@Override
public Lazy getForwardInheritedAttributes(final int key) {
  return Psequence.forwardInheritedAttributes[key];
}

/**
 * Returns the equation for a local by index; the indices this file uses come from Init constants
 * specific to this production.
 */
@Override
public Lazy getLocal(final int key) {
  return Psequence.localAttributes[key];
}

@Override
public final int getNumberOfLocalAttrs() {
  return Psequence.num_local_attrs;
}

@Override
public final String getNameOfLocalAttr(final int i) {
  // Maps a local index to its name through occurs_local; an index outside the local count throws
  // ArrayIndexOutOfBoundsException.
  return Psequence.occurs_local[i];
}

@Override
public String getName() {
  // Fully qualified production name. The same string appears in Factory.toString, the evalForward
  // message and the error messages built by reify.
  return "silver:extension:strategyattr:sequence";
}

/**
 * Checks the runtime type of each child against StrategyExpr before reporting the production's
 * result type. Demanding each child here evaluates it if it was still lazy, and stores it through
 * the typed getter.
 */
@Override
public final BaseTypeRep getType() {
  try {
    // unify returns false on a mismatch, which becomes an internal error; that error, or any
    // SilverException raised while demanding or typing s1, is wrapped in a TraceException that
    // names child s1.
    if(!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr"), Reflection.getType(this.getChild_s1())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException ex) {
    throw new TraceException("While constructing type of child 's1' of production 'silver:extension:strategyattr:sequence'", ex);
  }
  try {
    // Same check for s2, with failures labelled as child s2 so a trace shows which operand had the
    // wrong type.
    if(!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr"), Reflection.getType(this.getChild_s2())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException ex) {
    throw new TraceException("While constructing type of child 's2' of production 'silver:extension:strategyattr:sequence'", ex);
  }
  // The production's own type is fixed and does not depend on the children, so a fresh base type
  // is returned once both checks pass.
  return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr");
}

/**
 * Fills the shared equation tables. Until it runs, the slots are null and decoration of a sequence
 * node finds no equations. Each entry is a Lazy evaluated separately for each decorated node,
 * where context gives access to that node's children, locals, inherited attributes and undecorated
 * annotations.
 */
static void initProductionAttributeDefinitions() {
// unparse places the two children's unparse strings around the <* operator inside parentheses. For
// children that unparse to a and b, the result is (a <* b). Both child strings are read directly
// when this equation runs, and StringCatter only joins them.
Psequence.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
  public final Object eval(final DecoratedNode context) {
    return new StringCatter(new StringCatter("("), new StringCatter(((StringCatter)context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr)), new StringCatter(new StringCatter(" <* "), new StringCatter(((StringCatter)context.childDecorated(1).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr)), new StringCatter(")")))));
  }
};
// s2Name is the attribute name the translations read from s2: s2's attrRefName when it is present,
// otherwise genName followed by _snd. With genName gen7 and attrRefName nothing it is gen7_snd;
// with attrRefName just(x) it is x.
Psequence.localAttributes[Init.s2Name__ON__silver_extension_strategyattr_sequence] = new Lazy() {
  public final Object eval(final DecoratedNode context) {
    // The genName default is passed as a Thunk and s2's attrRefName is passed as a lazy
    // synthesized attribute, so PfromMaybe receives neither one already evaluated.
    return (StringCatter)PfromMaybe.invoke(new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        return new StringCatter(((NStrategyExpr)context.undecorate()).getAnno_silver_extension_strategyattr_genName(), new StringCatter("_snd"));
      }
    }), context.childDecoratedSynthesizedLazy(1, Init.silver_extension_strategyattr_attrRefName__ON__silver_extension_strategyattr_StrategyExpr));
  }
};
// s2Total holds the result of attrIsTotal for the attribute named by s2Name. It is the value that
// chooses between the shapes built by partialTranslation and between the two results of
// totalTranslation.
Psequence.localAttributes[Init.s2Total__ON__silver_extension_strategyattr_sequence] = new Lazy() {
  public final Object eval(final DecoratedNode context) {
    // env is this node's own inherited env, not one computed for s2, so the lookup uses the
    // environment the sequence expression itself is decorated with. Both arguments are passed
    // lazily.
    return PattrIsTotal.invoke(context.contextInheritedLazy(Init.silver_definition_env_env__ON__silver_extension_strategyattr_StrategyExpr), context.localAsIsLazy(Init.s2Name__ON__silver_extension_strategyattr_sequence));
  }
};
// liftedStrategies is a collection attribute. A new CAliftedStrategies object is put into the slot
// only while the slot is still null, and this equation is then set as its base value. Running
// initialization a second time reuses the existing object and replaces its base.
if(Psequence.synthesizedAttributes[Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr] == null) ((Object[])Psequence.synthesizedAttributes)[Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr);((CollectionAttribute)Psequence.synthesizedAttributes[Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
  public final Object eval(final DecoratedNode context) {
    // The base value is s1's lifted strategies followed by at most one entry for s2. Example: if
    // s1 lifts [p] and s2 has no attrRefName, the result is [p, (s2Name, s2)]; if s2 has an
    // attrRefName, the result is [p].
    return Pappend.invoke(context.childDecoratedSynthesizedLazy(0, Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr), new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        // s2's attrRefName Maybe is decorated to read isJust. When a name is present nothing is
        // appended; when it is absent, one pair is appended. This is the same case in which s2Name
        // falls back to genName followed by _snd, so the pair carries the generated name.
        return (Boolean)((NMaybe)context.childDecorated(1).synthesized(Init.silver_extension_strategyattr_attrRefName__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[])null).synthesized(core.Init.core_isJust__ON__core_Maybe) ? ConsCell.nil : Pcons.invoke(new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            // The pair holds s2Name as a lazy local and s2 as this node's decorated child, so the
            // list entry refers to the same decorated s2 that the other equations use.
            return new Ppair(context.localAsIsLazy(Init.s2Name__ON__silver_extension_strategyattr_sequence), context.childDecoratedLazy(1));
          }
        }), ConsCell.nil);
      }
    }));
  }
});
// The sequence is total only when both parts are: with s1 total and s2 not, the result is false.
// Java's && does not read s2's isTotal at all when s1's is false.
Psequence.synthesizedAttributes[Init.silver_extension_strategyattr_isTotal__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
  public final Object eval(final DecoratedNode context) {
    return ((Boolean)context.childDecorated(0).synthesized(Init.silver_extension_strategyattr_isTotal__ON__silver_extension_strategyattr_StrategyExpr) && ((Boolean)context.childDecorated(1).synthesized(Init.silver_extension_strategyattr_isTotal__ON__silver_extension_strategyattr_StrategyExpr)));
  }
};
// Each child receives outerAttr set to nothing, so neither operand inherits an outer attribute
// value from this node, whatever this node itself received.
Psequence.childInheritedAttributes[0][Init.silver_extension_strategyattr_outerAttr__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
  public final Object eval(final DecoratedNode context) {
    return new Pnothing();
  }
};
// Same nothing value for s2; both children are given the same outerAttr equation.
Psequence.childInheritedAttributes[1][Init.silver_extension_strategyattr_outerAttr__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
  public final Object eval(final DecoratedNode context) {
    return new Pnothing();
  }
};
// allInhs builds the equation list placed between the braces of every decorate ... with { } in the
// translations: one equation for each inherited attribute occurring on the left-hand-side
// nonterminal, copying that attribute from the output element. For an output element named top and
// inherited attributes a:x and a:y, the list reads a:x = top.a:x; a:y = top.a:y;.
Psequence.localAttributes[Init.allInhs__ON__silver_extension_strategyattr_sequence] = new Lazy() {
  public final Object eval(final DecoratedNode context) {
    // foldr walks the list from the right, consing each ExprInh onto what has been built so far
    // and ending in exprInhsEmpty. An empty attribute list yields just exprInhsEmpty, giving
    // decorate an empty brace block.
    return (NExprInhs)Pfoldr.invoke(new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        // Partially applies exprInhsCons with only its location annotation supplied, leaving a
        // two-argument function of head and tail that foldr can use as its combining step.
        return PexprInhsCons.factory.invokeNamedPartial(null, new int[]{0}, new Object[]{new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            // Every cons cell takes this node's own location annotation, read from the undecorated
            // node, so the built list is attributed to the sequence expression.
            return ((NStrategyExpr)context.undecorate()).getAnno_core_location();
          }
        })});
      }
    }), new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        // The empty end of the list also carries this node's location, matching the cons cells.
        return new PexprInhsEmpty(new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return ((NStrategyExpr)context.undecorate()).getAnno_core_location();
          }
        }));
      }
    }), new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        // The mapped function is an anonymous NodeFactory that takes one child, a DclInfo, and
        // returns one inherited-attribute equation of the form name = output.name; for that
        // declaration.
        return Pmap.invoke(new NodeFactory<NExprInh>() {
          public final NExprInh invoke(final Object[] children, final Object[] annotations) {
            // dcl may still be a thunk; each use below demands it through Util.demand rather than
            // evaluating it once here.
            final Object dcl = children[0];
            // The ExprInh node takes a left side, an '=' token, a right side, a ';' token and a
            // location, each wrapped in a thunk so each piece is built only when the tree is
            // inspected.
            return new PexprInh(new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                // The left side names the attribute being defined through qNameAttrOccur over a
                // qNameId, built from the declaration's full name.
                return new PexprLhsExpr(new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return new PqNameAttrOccur(new Thunk(new Thunk.Evaluable() {
                      public final Object eval() {
                        return new PqNameId(new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            // makeName turns the declaration's full name into a name node at a
                            // fixed location; the same full name is used again for the attribute
                            // after the dot on the right side.
                            return PmakeName.invoke(new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                // fullName is read by decorating dcl with this node's context and
                                // no extra inherited attributes.
                                return (StringCatter)((NDclInfo)Util.demand(dcl)).decorate(context, (Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_DclInfo);
                              }
                            }), new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                // Locations inside this tree are constants that refer to
                                // StrategyExpr.sv rather than to this node's location; only the
                                // list cells and the type expressions take this node's own
                                // location annotation.
                                return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(209), Integer.valueOf(12), Integer.valueOf(209), Integer.valueOf(29), Integer.valueOf(9594), Integer.valueOf(9611));
                              }
                            }));
                          }
                        }), new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(209), Integer.valueOf(12), Integer.valueOf(209), Integer.valueOf(29), Integer.valueOf(9594), Integer.valueOf(9611));
                          }
                        }));
                      }
                    }), new Thunk(new Thunk.Evaluable() {
                      public final Object eval() {
                        return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(209), Integer.valueOf(12), Integer.valueOf(209), Integer.valueOf(29), Integer.valueOf(9594), Integer.valueOf(9611));
                      }
                    }));
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(209), Integer.valueOf(12), Integer.valueOf(209), Integer.valueOf(29), Integer.valueOf(9594), Integer.valueOf(9611));
                  }
                }));
              }
            }), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                // Terminal positions are filled with token objects built from their lexeme and a
                // constant location, here the '=' between the two sides of the equation.
                return new TEqual_t((new StringCatter("=")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(209), Integer.valueOf(30), Integer.valueOf(209), Integer.valueOf(31), Integer.valueOf(9612), Integer.valueOf(9613)));
              }
            }), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                // The right side is an access expression: a base name for the output element, a
                // '.', and the same attribute name, so each equation copies that attribute from
                // the production's output onto the decorated value.
                return (NExpr)new Paccess(new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return (NExpr)new PbaseExpr(new Thunk(new Thunk.Evaluable() {
                      public final Object eval() {
                        return new PqNameId(new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            return PmakeName.invoke(new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                // The output element's name comes from the inherited frame:
                                // frame's signature, then its outputElement, then elementName,
                                // each step decorated with this node's context and no further
                                // inherited attributes.
                                return (StringCatter)((NNamedSignatureElement)((NNamedSignature)((NBlockContext)context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[])null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature)).decorate(context, (Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement);
                              }
                            }), new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(209), Integer.valueOf(32), Integer.valueOf(209), Integer.valueOf(84), Integer.valueOf(9614), Integer.valueOf(9666));
                              }
                            }));
                          }
                        }), new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(209), Integer.valueOf(32), Integer.valueOf(209), Integer.valueOf(84), Integer.valueOf(9614), Integer.valueOf(9666));
                          }
                        }));
                      }
                    }), new Thunk(new Thunk.Evaluable() {
                      public final Object eval() {
                        return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(209), Integer.valueOf(32), Integer.valueOf(209), Integer.valueOf(84), Integer.valueOf(9614), Integer.valueOf(9666));
                      }
                    }));
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    // The dot token separates the output element's name from the attribute name in
                    // the access.
                    return new TDot_t((new StringCatter(".")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(209), Integer.valueOf(84), Integer.valueOf(209), Integer.valueOf(85), Integer.valueOf(9666), Integer.valueOf(9667)));
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return new PqNameAttrOccur(new Thunk(new Thunk.Evaluable() {
                      public final Object eval() {
                        return new PqNameId(new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            return PmakeName.invoke(new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                // Second lookup of the same declaration's full name, for the
                                // attribute after the dot; it matches the left side, so each
                                // equation passes one attribute through unchanged.
                                return (StringCatter)((NDclInfo)Util.demand(dcl)).decorate(context, (Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_DclInfo);
                              }
                            }), new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(209), Integer.valueOf(85), Integer.valueOf(209), Integer.valueOf(102), Integer.valueOf(9667), Integer.valueOf(9684));
                              }
                            }));
                          }
                        }), new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(209), Integer.valueOf(85), Integer.valueOf(209), Integer.valueOf(102), Integer.valueOf(9667), Integer.valueOf(9684));
                          }
                        }));
                      }
                    }), new Thunk(new Thunk.Evaluable() {
                      public final Object eval() {
                        return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(209), Integer.valueOf(85), Integer.valueOf(209), Integer.valueOf(102), Integer.valueOf(9667), Integer.valueOf(9684));
                      }
                    }));
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    // The access expression's own location spans from the base name to the end of
                    // the attribute name.
                    return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(209), Integer.valueOf(32), Integer.valueOf(209), Integer.valueOf(102), Integer.valueOf(9614), Integer.valueOf(9684));
                  }
                }));
              }
            }), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                // Each equation ends with a ';' token, as the inherited-equation syntax inside
                // decorate ... with { } requires.
                return new TSemi_t((new StringCatter(";")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(209), Integer.valueOf(102), Integer.valueOf(209), Integer.valueOf(103), Integer.valueOf(9684), Integer.valueOf(9685)));
              }
            }), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(209), Integer.valueOf(12), Integer.valueOf(209), Integer.valueOf(103), Integer.valueOf(9594), Integer.valueOf(9685));
              }
            }));
          }
          // Reports the lambda's type as a function from one DclInfo to an ExprInh, with no named
          // parameters.
          public final FunctionTypeRep getType() {
            return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:ExprInh"), new TypeRep[]{new BaseTypeRep("silver:definition:env:DclInfo")}, new String[]{}, new TypeRep[]{});
          }
          public final String toString() {
            // Text form of the lambda, naming its place in StrategyExpr.sv so a printed function
            // value can be traced to its definition.
            return "lambda at silver:extension:strategyattr:StrategyExpr.sv:207:8";
          }
        }, new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            // Keeps only declarations whose isInherited attribute is true; the attribute section
            // reads that attribute by decorating each undecorated DclInfo with this node's
            // context.
            return Pfilter.invoke(new AttributeSection.Undecorated(silver.definition.env.Init.silver_definition_env_isInherited__ON__silver_definition_env_DclInfo, context), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                // flatMap resolves each attribute name through getAttrDcl in this node's env and
                // concatenates the resulting lists, so a name whose lookup returns an empty list
                // adds no declaration and one that returns several adds all of them.
                return PflatMap.invoke(new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    // The partial application fixes the second argument, the env, leaving the name
                    // as the parameter that flatMap supplies.
                    return PgetAttrDcl.factory.invokePartial(new int[]{1}, new Object[]{context.contextInheritedLazy(Init.silver_definition_env_env__ON__silver_extension_strategyattr_StrategyExpr)});
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    // Maps each occurrence declaration to its attrOccurring value, the name that
                    // is then passed to getAttrDcl.
                    return Pmap.invoke(new AttributeSection.Undecorated(silver.definition.env.Init.silver_definition_env_attrOccurring__ON__silver_definition_env_DclInfo, context), new Thunk(new Thunk.Evaluable() {
                      public final Object eval() {
                        // getAttrsOn lists the occurrence declarations for the nonterminal named
                        // by frame.lhsNtName, looked up in this node's env.
                        return PgetAttrsOn.invoke(new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            return (StringCatter)((NBlockContext)context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[])null).synthesized(silver.definition.core.Init.silver_definition_core_lhsNtName__ON__silver_definition_core_BlockContext);
                          }
                        }), context.contextInheritedLazy(Init.silver_definition_env_env__ON__silver_extension_strategyattr_StrategyExpr));
                      }
                    }));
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
// partialTranslation chooses among four expression shapes using s1.isTotal and the local s2Total.
// Every shape takes s1's translation, decorates it with the allInhs equations and reads the
// attribute named s2Name; the cases differ in whether s1's partial or total translation is used
// and in how the optional results are combined.
Psequence.synthesizedAttributes[Init.silver_extension_strategyattr_partialTranslation__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
  public final Object eval(final DecoratedNode context) {
    // The body is wrapped in a Thunk that is evaluated immediately, so the case analysis runs when
    // this equation is evaluated.
    return new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        // The first scrutinee is s1's isTotal, read from the decorated child; it is evaluated when
        // it is passed to the outer match.
        final Thunk<Boolean> currMatch1 = new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return (Boolean)context.childDecorated(0).synthesized(Init.silver_extension_strategyattr_isTotal__ON__silver_extension_strategyattr_StrategyExpr);
          }
        });
        // Outer match on s1.isTotal: the false branch builds shapes around s1.partialTranslation
        // and the true branch builds shapes around s1.totalTranslation.
        return new PatternLazy<Boolean,NExpr>() {
          public final NExpr eval(final DecoratedNode context, final Boolean scrutinee) {
            // s1 is not total here, so the inner match on s2Total decides how the optional result
            // of s1.partialTranslation is passed on to the access of s2Name.
            if (!scrutinee) {
              return (NExpr)new Thunk(new Thunk.Evaluable() {
                public final Object eval() {
                  // The second scrutinee is this node's s2Total local, read as-is and evaluated
                  // when the inner match is entered.
                  final Thunk<Boolean> currMatch2 = new Thunk(new Thunk.Evaluable() {
                    public final Object eval() {
                      return (Boolean)context.localAsIs(Init.s2Total__ON__silver_extension_strategyattr_sequence);
                    }
                  });
                  return new PatternLazy<Boolean,NExpr>() {
                    public final NExpr eval(final DecoratedNode context, final Boolean scrutinee) {
                      // When s2's attribute is not total either, the access on res is itself an
                      // optional step, so the lambda's result is given directly to bindMaybe and
                      // is not wrapped again.
                      if (!scrutinee) {
                        // core:monad:bindMaybe(s1.partialTranslation, \res -> decorate res with {...}.s2Name)
                        return (NExpr)new PapplicationExpr(new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            return (NExpr)new PbaseExpr(new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                return new PqNameCons(new Thunk(new Thunk.Evaluable() {
                                  public final Object eval() {
                                    return new PnameIdLower(new Thunk(new Thunk.Evaluable() {
                                      public final Object eval() {
                                        return new TIdLower_t((new StringCatter("core")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(237), Integer.valueOf(8), Integer.valueOf(237), Integer.valueOf(12), Integer.valueOf(10672), Integer.valueOf(10676)));
                                      }
                                    }), new Thunk(new Thunk.Evaluable() {
                                      public final Object eval() {
                                        return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(237), Integer.valueOf(8), Integer.valueOf(237), Integer.valueOf(12), Integer.valueOf(10672), Integer.valueOf(10676));
                                      }
                                    }));
                                  }
                                }), new Thunk(new Thunk.Evaluable() {
                                  public final Object eval() {
                                    return new TColon_t((new StringCatter(":")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(237), Integer.valueOf(12), Integer.valueOf(237), Integer.valueOf(13), Integer.valueOf(10676), Integer.valueOf(10677)));
                                  }
                                }), new Thunk(new Thunk.Evaluable() {
                                  public final Object eval() {
                                    return new PqNameCons(new Thunk(new Thunk.Evaluable() {
                                      public final Object eval() {
                                        return new PnameIdLower(new Thunk(new Thunk.Evaluable() {
                                          public final Object eval() {
                                            return new TIdLower_t((new StringCatter("monad")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(237), Integer.valueOf(13), Integer.valueOf(237), Integer.valueOf(18), Integer.valueOf(10677), Integer.valueOf(10682)));
                                          }
                                        }), new Thunk(new Thunk.Evaluable() {
                                          public final Object eval() {
                                            return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(237), Integer.valueOf(13), Integer.valueOf(237), Integer.valueOf(18), Integer.valueOf(10677), Integer.valueOf(10682));
                                          }
                                        }));
                                      }
                                    }), new Thunk(new Thunk.Evaluable() {
                                      public final Object eval() {
                                        return new TColon_t((new StringCatter(":")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(237), Integer.valueOf(18), Integer.valueOf(237), Integer.valueOf(19), Integer.valueOf(10682), Integer.valueOf(10683)));
                                      }
                                    }), new Thunk(new Thunk.Evaluable() {
                                      public final Object eval() {
                                        return new PqNameId(new Thunk(new Thunk.Evaluable() {
                                          public final Object eval() {
                                            return new PnameIdLower(new Thunk(new Thunk.Evaluable() {
                                              public final Object eval() {
                                                return new TIdLower_t((new StringCatter("bindMaybe")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(237), Integer.valueOf(19), Integer.valueOf(237), Integer.valueOf(28), Integer.valueOf(10683), Integer.valueOf(10692)));
                                              }
                                            }), new Thunk(new Thunk.Evaluable() {
                                              public final Object eval() {
                                                return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(237), Integer.valueOf(19), Integer.valueOf(237), Integer.valueOf(28), Integer.valueOf(10683), Integer.valueOf(10692));
                                              }
                                            }));
                                          }
                                        }), new Thunk(new Thunk.Evaluable() {
                                          public final Object eval() {
                                            return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(237), Integer.valueOf(19), Integer.valueOf(237), Integer.valueOf(28), Integer.valueOf(10683), Integer.valueOf(10692));
                                          }
                                        }));
                                      }
                                    }), new Thunk(new Thunk.Evaluable() {
                                      public final Object eval() {
                                        return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(237), Integer.valueOf(13), Integer.valueOf(237), Integer.valueOf(28), Integer.valueOf(10677), Integer.valueOf(10692));
                                      }
                                    }));
                                  }
                                }), new Thunk(new Thunk.Evaluable() {
                                  public final Object eval() {
                                    return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(237), Integer.valueOf(8), Integer.valueOf(237), Integer.valueOf(28), Integer.valueOf(10672), Integer.valueOf(10692));
                                  }
                                }));
                              }
                            }), new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(237), Integer.valueOf(8), Integer.valueOf(237), Integer.valueOf(28), Integer.valueOf(10672), Integer.valueOf(10692));
                              }
                            }));
                          }
                        }), new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            return new TLParen_t((new StringCatter("(")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(237), Integer.valueOf(28), Integer.valueOf(237), Integer.valueOf(29), Integer.valueOf(10692), Integer.valueOf(10693)));
                          }
                        }), new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            return new PsnocAppExprs(new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                return new PoneAppExprs(new Thunk(new Thunk.Evaluable() {
                                  public final Object eval() {
                                    // The first argument is s1's partialTranslation, passed as a
                                    // lazily read synthesized attribute of child 0; the lambda
                                    // follows after the comma.
                                    return new PpresentAppExpr(context.childDecoratedSynthesizedLazy(0, Init.silver_extension_strategyattr_partialTranslation__ON__silver_extension_strategyattr_StrategyExpr), new Thunk(new Thunk.Evaluable() {
                                      public final Object eval() {
                                        return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(238), Integer.valueOf(10), Integer.valueOf(238), Integer.valueOf(38), Integer.valueOf(10704), Integer.valueOf(10732));
                                      }
                                    }));
                                  }
                                }), new Thunk(new Thunk.Evaluable() {
                                  public final Object eval() {
                                    return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(238), Integer.valueOf(10), Integer.valueOf(238), Integer.valueOf(38), Integer.valueOf(10704), Integer.valueOf(10732));
                                  }
                                }));
                              }
                            }), new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                return new TComma_t((new StringCatter(",")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(238), Integer.valueOf(38), Integer.valueOf(238), Integer.valueOf(39), Integer.valueOf(10732), Integer.valueOf(10733)));
                              }
                            }), new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                return new PpresentAppExpr(new Thunk(new Thunk.Evaluable() {
                                  public final Object eval() {
                                    // The lambda has a single parameter, res, whose type
                                    // annotation is the output element's type taken from the
                                    // frame, so res is declared with the same type as the
                                    // production's output.
                                    return new Plambda_c(new Thunk(new Thunk.Evaluable() {
                                      public final Object eval() {
                                        return new TLambda_kwd((new StringCatter("\\")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(239), Integer.valueOf(10), Integer.valueOf(239), Integer.valueOf(11), Integer.valueOf(10744), Integer.valueOf(10745)));
                                      }
                                    }), new Thunk(new Thunk.Evaluable() {
                                      public final Object eval() {
                                        return new PproductionRHSCons(new Thunk(new Thunk.Evaluable() {
                                          public final Object eval() {
                                            return new PproductionRHSElem(new Thunk(new Thunk.Evaluable() {
                                              public final Object eval() {
                                                return new PnameIdLower(new Thunk(new Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    return new TIdLower_t((new StringCatter("res")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(239), Integer.valueOf(12), Integer.valueOf(239), Integer.valueOf(15), Integer.valueOf(10746), Integer.valueOf(10749)));
                                                  }
                                                }), new Thunk(new Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(239), Integer.valueOf(12), Integer.valueOf(239), Integer.valueOf(15), Integer.valueOf(10746), Integer.valueOf(10749));
                                                  }
                                                }));
                                              }
                                            }), new Thunk(new Thunk.Evaluable() {
                                              public final Object eval() {
                                                return new TColonColon_t((new StringCatter("::")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(239), Integer.valueOf(15), Integer.valueOf(239), Integer.valueOf(17), Integer.valueOf(10749), Integer.valueOf(10751)));
                                              }
                                            }), new Thunk(new Thunk.Evaluable() {
                                              public final Object eval() {
                                                return new PtyperepTypeExpr(new Thunk(new Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    // The type lookup goes frame, signature,
                                                    // outputElement, typerep, each decorated with this
                                                    // node's context; typerepTypeExpr embeds that type
                                                    // value directly rather than spelling it out as
                                                    // syntax.
                                                    return (NType)((NNamedSignatureElement)((NNamedSignature)((NBlockContext)context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[])null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature)).decorate(context, (Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_type_typerep__ON__silver_definition_env_NamedSignatureElement);
                                                  }
                                                }), new Thunk(new Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    return ((NStrategyExpr)context.undecorate()).getAnno_core_location();
                                                  }
                                                }));
                                              }
                                            }), new Thunk(new Thunk.Evaluable() {
                                              public final Object eval() {
                                                return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(239), Integer.valueOf(12), Integer.valueOf(239), Integer.valueOf(109), Integer.valueOf(10746), Integer.valueOf(10843));
                                              }
                                            }));
                                          }
                                        }), new Thunk(new Thunk.Evaluable() {
                                          public final Object eval() {
                                            return new PproductionRHSNil(new Thunk(new Thunk.Evaluable() {
                                              public final Object eval() {
                                                return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(239), Integer.valueOf(109), Integer.valueOf(239), Integer.valueOf(109), Integer.valueOf(10843), Integer.valueOf(10843));
                                              }
                                            }));
                                          }
                                        }), new Thunk(new Thunk.Evaluable() {
                                          public final Object eval() {
                                            return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(239), Integer.valueOf(12), Integer.valueOf(239), Integer.valueOf(109), Integer.valueOf(10746), Integer.valueOf(10843));
                                          }
                                        }));
                                      }
                                    }), new Thunk(new Thunk.Evaluable() {
                                      public final Object eval() {
                                        return new TArrow_t((new StringCatter("->")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(239), Integer.valueOf(110), Integer.valueOf(239), Integer.valueOf(112), Integer.valueOf(10844), Integer.valueOf(10846)));
                                      }
                                    }), new Thunk(new Thunk.Evaluable() {
                                      public final Object eval() {
                                        return (NExpr)new Paccess(new Thunk(new Thunk.Evaluable() {
                                          public final Object eval() {
                                            // The lambda body decorates res with the allInhs
                                            // equations, so the attribute named s2Name is read
                                            // from res with the output's inherited attributes
                                            // supplied.
                                            return (NExpr)new PdecorateExprWith(new Thunk(new Thunk.Evaluable() {
                                              public final Object eval() {
                                                return new TDecorate_kwd((new StringCatter("decorate")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(240), Integer.valueOf(12), Integer.valueOf(240), Integer.valueOf(20), Integer.valueOf(10859), Integer.valueOf(10867)));
                                              }
                                            }), new Thunk(new Thunk.Evaluable() {
                                              public final Object eval() {
                                                return (NExpr)new PbaseExpr(new Thunk(new Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    return new PqNameId(new Thunk(new Thunk.Evaluable() {
                                                      public final Object eval() {
                                                        return new PnameIdLower(new Thunk(new Thunk.Evaluable() {
                                                          public final Object eval() {
                                                            return new TIdLower_t((new StringCatter("res")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(240), Integer.valueOf(21), Integer.valueOf(240), Integer.valueOf(24), Integer.valueOf(10868), Integer.valueOf(10871)));
                                                          }
                                                        }), new Thunk(new Thunk.Evaluable() {
                                                          public final Object eval() {
                                                            return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(240), Integer.valueOf(21), Integer.valueOf(240), Integer.valueOf(24), Integer.valueOf(10868), Integer.valueOf(10871));
                                                          }
                                                        }));
                                                      }
                                                    }), new Thunk(new Thunk.Evaluable() {
                                                      public final Object eval() {
                                                        return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(240), Integer.valueOf(21), Integer.valueOf(240), Integer.valueOf(24), Integer.valueOf(10868), Integer.valueOf(10871));
                                                      }
                                                    }));
                                                  }
                                                }), new Thunk(new Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(240), Integer.valueOf(21), Integer.valueOf(240), Integer.valueOf(24), Integer.valueOf(10868), Integer.valueOf(10871));
                                                  }
                                                }));
                                              }
                                            }), new Thunk(new Thunk.Evaluable() {
                                              public final Object eval() {
                                                return new TWith_kwd((new StringCatter("with")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(240), Integer.valueOf(25), Integer.valueOf(240), Integer.valueOf(29), Integer.valueOf(10872), Integer.valueOf(10876)));
                                              }
                                            }), new Thunk(new Thunk.Evaluable() {
                                              public final Object eval() {
                                                // The block between the braces is this node's
                                                // allInhs local, undecorated so the list node can be
                                                // placed as a child of the new decorate expression.
                                                return new TLCurly_t((new StringCatter("{")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(240), Integer.valueOf(30), Integer.valueOf(240), Integer.valueOf(31), Integer.valueOf(10877), Integer.valueOf(10878)));
                                              }
                                            }), Thunk.transformUndecorate(context.localDecoratedLazy(Init.allInhs__ON__silver_extension_strategyattr_sequence)), new Thunk(new Thunk.Evaluable() {
                                              public final Object eval() {
                                                return new TRCurly_t((new StringCatter("}")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(240), Integer.valueOf(51), Integer.valueOf(240), Integer.valueOf(52), Integer.valueOf(10898), Integer.valueOf(10899)));
                                              }
                                            }), new Thunk(new Thunk.Evaluable() {
                                              public final Object eval() {
                                                return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(240), Integer.valueOf(12), Integer.valueOf(240), Integer.valueOf(52), Integer.valueOf(10859), Integer.valueOf(10899));
                                              }
                                            }));
                                          }
                                        }), new Thunk(new Thunk.Evaluable() {
                                          public final Object eval() {
                                            return new TDot_t((new StringCatter(".")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(240), Integer.valueOf(52), Integer.valueOf(240), Integer.valueOf(53), Integer.valueOf(10899), Integer.valueOf(10900)));
                                          }
                                        }), new Thunk(new Thunk.Evaluable() {
                                          public final Object eval() {
                                            return new PqNameAttrOccur(new Thunk(new Thunk.Evaluable() {
                                              public final Object eval() {
                                                return new PqNameId(new Thunk(new Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    // The attribute read after decoration is s2Name, so
                                                    // the translation uses one name whether s2 supplied
                                                    // an attrRefName or the genName _snd default
                                                    // applies.
                                                    return PmakeName.invoke(context.localAsIsLazy(Init.s2Name__ON__silver_extension_strategyattr_sequence), new Thunk(new Thunk.Evaluable() {
                                                      public final Object eval() {
                                                        return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(240), Integer.valueOf(53), Integer.valueOf(240), Integer.valueOf(66), Integer.valueOf(10900), Integer.valueOf(10913));
                                                      }
                                                    }));
                                                  }
                                                }), new Thunk(new Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(240), Integer.valueOf(53), Integer.valueOf(240), Integer.valueOf(66), Integer.valueOf(10900), Integer.valueOf(10913));
                                                  }
                                                }));
                                              }
                                            }), new Thunk(new Thunk.Evaluable() {
                                              public final Object eval() {
                                                return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(240), Integer.valueOf(53), Integer.valueOf(240), Integer.valueOf(66), Integer.valueOf(10900), Integer.valueOf(10913));
                                              }
                                            }));
                                          }
                                        }), new Thunk(new Thunk.Evaluable() {
                                          public final Object eval() {
                                            return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(240), Integer.valueOf(12), Integer.valueOf(240), Integer.valueOf(66), Integer.valueOf(10859), Integer.valueOf(10913));
                                          }
                                        }));
                                      }
                                    }), new Thunk(new Thunk.Evaluable() {
                                      public final Object eval() {
                                        return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(239), Integer.valueOf(10), Integer.valueOf(240), Integer.valueOf(66), Integer.valueOf(10744), Integer.valueOf(10913));
                                      }
                                    }));
                                  }
                                }), new Thunk(new Thunk.Evaluable() {
                                  public final Object eval() {
                                    return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(239), Integer.valueOf(10), Integer.valueOf(240), Integer.valueOf(66), Integer.valueOf(10744), Integer.valueOf(10913));
                                  }
                                }));
                              }
                            }), new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(238), Integer.valueOf(10), Integer.valueOf(240), Integer.valueOf(66), Integer.valueOf(10704), Integer.valueOf(10913));
                              }
                            }));
                          }
                        }), new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            return new TRParen_t((new StringCatter(")")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(240), Integer.valueOf(66), Integer.valueOf(240), Integer.valueOf(67), Integer.valueOf(10913), Integer.valueOf(10914)));
                          }
                        }), new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(237), Integer.valueOf(8), Integer.valueOf(240), Integer.valueOf(67), Integer.valueOf(10672), Integer.valueOf(10914));
                          }
                        }));
                      }
                      // s1 may fail but s2's attribute is total, so the access is applied inside
                      // the optional value with mapMaybe, the lambda first and
                      // s1.partialTranslation second.
                      if (scrutinee) {
                        // core:mapMaybe(\res -> decorate res with {...}.s2Name, s1.partialTranslation)
                        return (NExpr)new PapplicationExpr(new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            return (NExpr)new PbaseExpr(new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                return new PqNameCons(new Thunk(new Thunk.Evaluable() {
                                  public final Object eval() {
                                    return new PnameIdLower(new Thunk(new Thunk.Evaluable() {
                                      public final Object eval() {
                                        return new TIdLower_t((new StringCatter("core")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(230), Integer.valueOf(8), Integer.valueOf(230), Integer.valueOf(12), Integer.valueOf(10378), Integer.valueOf(10382)));
                                      }
                                    }), new Thunk(new Thunk.Evaluable() {
                                      public final Object eval() {
                                        return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(230), Integer.valueOf(8), Integer.valueOf(230), Integer.valueOf(12), Integer.valueOf(10378), Integer.valueOf(10382));
                                      }
                                    }));
                                  }
                                }), new Thunk(new Thunk.Evaluable() {
                                  public final Object eval() {
                                    return new TColon_t((new StringCatter(":")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(230), Integer.valueOf(12), Integer.valueOf(230), Integer.valueOf(13), Integer.valueOf(10382), Integer.valueOf(10383)));
                                  }
                                }), new Thunk(new Thunk.Evaluable() {
                                  public final Object eval() {
                                    return new PqNameId(new Thunk(new Thunk.Evaluable() {
                                      public final Object eval() {
                                        return new PnameIdLower(new Thunk(new Thunk.Evaluable() {
                                          public final Object eval() {
                                            return new TIdLower_t((new StringCatter("mapMaybe")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(230), Integer.valueOf(13), Integer.valueOf(230), Integer.valueOf(21), Integer.valueOf(10383), Integer.valueOf(10391)));
                                          }
                                        }), new Thunk(new Thunk.Evaluable() {
                                          public final Object eval() {
                                            return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(230), Integer.valueOf(13), Integer.valueOf(230), Integer.valueOf(21), Integer.valueOf(10383), Integer.valueOf(10391));
                                          }
                                        }));
                                      }
                                    }), new Thunk(new Thunk.Evaluable() {
                                      public final Object eval() {
                                        return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(230), Integer.valueOf(13), Integer.valueOf(230), Integer.valueOf(21), Integer.valueOf(10383), Integer.valueOf(10391));
                                      }
                                    }));
                                  }
                                }), new Thunk(new Thunk.Evaluable() {
                                  public final Object eval() {
                                    return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(230), Integer.valueOf(8), Integer.valueOf(230), Integer.valueOf(21), Integer.valueOf(10378), Integer.valueOf(10391));
                                  }
                                }));
                              }
                            }), new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(230), Integer.valueOf(8), Integer.valueOf(230), Integer.valueOf(21), Integer.valueOf(10378), Integer.valueOf(10391));
                              }
                            }));
                          }
                        }), new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            return new TLParen_t((new StringCatter("(")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(230), Integer.valueOf(21), Integer.valueOf(230), Integer.valueOf(22), Integer.valueOf(10391), Integer.valueOf(10392)));
                          }
                        }), new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            return new PsnocAppExprs(new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                return new PoneAppExprs(new Thunk(new Thunk.Evaluable() {
                                  public final Object eval() {
                                    return new PpresentAppExpr(new Thunk(new Thunk.Evaluable() {
                                      public final Object eval() {
                                        return new Plambda_c(new Thunk(new Thunk.Evaluable() {
                                          public final Object eval() {
                                            return new TLambda_kwd((new StringCatter("\\")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(231), Integer.valueOf(10), Integer.valueOf(231), Integer.valueOf(11), Integer.valueOf(10403), Integer.valueOf(10404)));
                                          }
                                        }), new Thunk(new Thunk.Evaluable() {
                                          public final Object eval() {
                                            return new PproductionRHSCons(new Thunk(new Thunk.Evaluable() {
                                              public final Object eval() {
                                                return new PproductionRHSElem(new Thunk(new Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    return new PnameIdLower(new Thunk(new Thunk.Evaluable() {
                                                      public final Object eval() {
                                                        return new TIdLower_t((new StringCatter("res")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(231), Integer.valueOf(12), Integer.valueOf(231), Integer.valueOf(15), Integer.valueOf(10405), Integer.valueOf(10408)));
                                                      }
                                                    }), new Thunk(new Thunk.Evaluable() {
                                                      public final Object eval() {
                                                        return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(231), Integer.valueOf(12), Integer.valueOf(231), Integer.valueOf(15), Integer.valueOf(10405), Integer.valueOf(10408));
                                                      }
                                                    }));
                                                  }
                                                }), new Thunk(new Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    return new TColonColon_t((new StringCatter("::")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(231), Integer.valueOf(15), Integer.valueOf(231), Integer.valueOf(17), Integer.valueOf(10408), Integer.valueOf(10410)));
                                                  }
                                                }), new Thunk(new Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    return new PtyperepTypeExpr(new Thunk(new Thunk.Evaluable() {
                                                      public final Object eval() {
                                                        return (NType)((NNamedSignatureElement)((NNamedSignature)((NBlockContext)context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[])null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature)).decorate(context, (Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_type_typerep__ON__silver_definition_env_NamedSignatureElement);
                                                      }
                                                    }), new Thunk(new Thunk.Evaluable() {
                                                      public final Object eval() {
                                                        return ((NStrategyExpr)context.undecorate()).getAnno_core_location();
                                                      }
                                                    }));
                                                  }
                                                }), new Thunk(new Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(231), Integer.valueOf(12), Integer.valueOf(231), Integer.valueOf(109), Integer.valueOf(10405), Integer.valueOf(10502));
                                                  }
                                                }));
                                              }
                                            }), new Thunk(new Thunk.Evaluable() {
                                              public final Object eval() {
                                                return new PproductionRHSNil(new Thunk(new Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(231), Integer.valueOf(109), Integer.valueOf(231), Integer.valueOf(109), Integer.valueOf(10502), Integer.valueOf(10502));
                                                  }
                                                }));
                                              }
                                            }), new Thunk(new Thunk.Evaluable() {
                                              public final Object eval() {
                                                return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(231), Integer.valueOf(12), Integer.valueOf(231), Integer.valueOf(109), Integer.valueOf(10405), Integer.valueOf(10502));
                                              }
                                            }));
                                          }
                                        }), new Thunk(new Thunk.Evaluable() {
                                          public final Object eval() {
                                            return new TArrow_t((new StringCatter("->")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(231), Integer.valueOf(110), Integer.valueOf(231), Integer.valueOf(112), Integer.valueOf(10503), Integer.valueOf(10505)));
                                          }
                                        }), new Thunk(new Thunk.Evaluable() {
                                          public final Object eval() {
                                            return (NExpr)new Paccess(new Thunk(new Thunk.Evaluable() {
                                              public final Object eval() {
                                                return (NExpr)new PdecorateExprWith(new Thunk(new Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    return new TDecorate_kwd((new StringCatter("decorate")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(232), Integer.valueOf(12), Integer.valueOf(232), Integer.valueOf(20), Integer.valueOf(10518), Integer.valueOf(10526)));
                                                  }
                                                }), new Thunk(new Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    return (NExpr)new PbaseExpr(new Thunk(new Thunk.Evaluable() {
                                                      public final Object eval() {
                                                        return new PqNameId(new Thunk(new Thunk.Evaluable() {
                                                          public final Object eval() {
                                                            return new PnameIdLower(new Thunk(new Thunk.Evaluable() {
                                                              public final Object eval() {
                                                                return new TIdLower_t((new StringCatter("res")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(232), Integer.valueOf(21), Integer.valueOf(232), Integer.valueOf(24), Integer.valueOf(10527), Integer.valueOf(10530)));
                                                              }
                                                            }), new Thunk(new Thunk.Evaluable() {
                                                              public final Object eval() {
                                                                return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(232), Integer.valueOf(21), Integer.valueOf(232), Integer.valueOf(24), Integer.valueOf(10527), Integer.valueOf(10530));
                                                              }
                                                            }));
                                                          }
                                                        }), new Thunk(new Thunk.Evaluable() {
                                                          public final Object eval() {
                                                            return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(232), Integer.valueOf(21), Integer.valueOf(232), Integer.valueOf(24), Integer.valueOf(10527), Integer.valueOf(10530));
                                                          }
                                                        }));
                                                      }
                                                    }), new Thunk(new Thunk.Evaluable() {
                                                      public final Object eval() {
                                                        return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(232), Integer.valueOf(21), Integer.valueOf(232), Integer.valueOf(24), Integer.valueOf(10527), Integer.valueOf(10530));
                                                      }
                                                    }));
                                                  }
                                                }), new Thunk(new Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    return new TWith_kwd((new StringCatter("with")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(232), Integer.valueOf(25), Integer.valueOf(232), Integer.valueOf(29), Integer.valueOf(10531), Integer.valueOf(10535)));
                                                  }
                                                }), new Thunk(new Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    return new TLCurly_t((new StringCatter("{")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(232), Integer.valueOf(30), Integer.valueOf(232), Integer.valueOf(31), Integer.valueOf(10536), Integer.valueOf(10537)));
                                                  }
                                                }), Thunk.transformUndecorate(context.localDecoratedLazy(Init.allInhs__ON__silver_extension_strategyattr_sequence)), new Thunk(new Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    return new TRCurly_t((new StringCatter("}")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(232), Integer.valueOf(51), Integer.valueOf(232), Integer.valueOf(52), Integer.valueOf(10557), Integer.valueOf(10558)));
                                                  }
                                                }), new Thunk(new Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(232), Integer.valueOf(12), Integer.valueOf(232), Integer.valueOf(52), Integer.valueOf(10518), Integer.valueOf(10558));
                                                  }
                                                }));
                                              }
                                            }), new Thunk(new Thunk.Evaluable() {
                                              public final Object eval() {
                                                return new TDot_t((new StringCatter(".")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(232), Integer.valueOf(52), Integer.valueOf(232), Integer.valueOf(53), Integer.valueOf(10558), Integer.valueOf(10559)));
                                              }
                                            }), new Thunk(new Thunk.Evaluable() {
                                              public final Object eval() {
                                                return new PqNameAttrOccur(new Thunk(new Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    return new PqNameId(new Thunk(new Thunk.Evaluable() {
                                                      public final Object eval() {
                                                        return PmakeName.invoke(context.localAsIsLazy(Init.s2Name__ON__silver_extension_strategyattr_sequence), new Thunk(new Thunk.Evaluable() {
                                                          public final Object eval() {
                                                            return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(232), Integer.valueOf(53), Integer.valueOf(232), Integer.valueOf(66), Integer.valueOf(10559), Integer.valueOf(10572));
                                                          }
                                                        }));
                                                      }
                                                    }), new Thunk(new Thunk.Evaluable() {
                                                      public final Object eval() {
                                                        return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(232), Integer.valueOf(53), Integer.valueOf(232), Integer.valueOf(66), Integer.valueOf(10559), Integer.valueOf(10572));
                                                      }
                                                    }));
                                                  }
                                                }), new Thunk(new Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(232), Integer.valueOf(53), Integer.valueOf(232), Integer.valueOf(66), Integer.valueOf(10559), Integer.valueOf(10572));
                                                  }
                                                }));
                                              }
                                            }), new Thunk(new Thunk.Evaluable() {
                                              public final Object eval() {
                                                return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(232), Integer.valueOf(12), Integer.valueOf(232), Integer.valueOf(66), Integer.valueOf(10518), Integer.valueOf(10572));
                                              }
                                            }));
                                          }
                                        }), new Thunk(new Thunk.Evaluable() {
                                          public final Object eval() {
                                            return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(231), Integer.valueOf(10), Integer.valueOf(232), Integer.valueOf(66), Integer.valueOf(10403), Integer.valueOf(10572));
                                          }
                                        }));
                                      }
                                    }), new Thunk(new Thunk.Evaluable() {
                                      public final Object eval() {
                                        return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(231), Integer.valueOf(10), Integer.valueOf(232), Integer.valueOf(66), Integer.valueOf(10403), Integer.valueOf(10572));
                                      }
                                    }));
                                  }
                                }), new Thunk(new Thunk.Evaluable() {
                                  public final Object eval() {
                                    return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(231), Integer.valueOf(10), Integer.valueOf(232), Integer.valueOf(66), Integer.valueOf(10403), Integer.valueOf(10572));
                                  }
                                }));
                              }
                            }), new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                return new TComma_t((new StringCatter(",")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(232), Integer.valueOf(66), Integer.valueOf(232), Integer.valueOf(67), Integer.valueOf(10572), Integer.valueOf(10573)));
                              }
                            }), new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                // Here s1.partialTranslation is the second argument, after the
                                // lambda, which is the opposite of its position in the bindMaybe
                                // shape above.
                                return new PpresentAppExpr(context.childDecoratedSynthesizedLazy(0, Init.silver_extension_strategyattr_partialTranslation__ON__silver_extension_strategyattr_StrategyExpr), new Thunk(new Thunk.Evaluable() {
                                  public final Object eval() {
                                    return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(233), Integer.valueOf(10), Integer.valueOf(233), Integer.valueOf(38), Integer.valueOf(10584), Integer.valueOf(10612));
                                  }
                                }));
                              }
                            }), new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(231), Integer.valueOf(10), Integer.valueOf(233), Integer.valueOf(38), Integer.valueOf(10403), Integer.valueOf(10612));
                              }
                            }));
                          }
                        }), new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            return new TRParen_t((new StringCatter(")")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(233), Integer.valueOf(38), Integer.valueOf(233), Integer.valueOf(39), Integer.valueOf(10612), Integer.valueOf(10613)));
                          }
                        }), new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(230), Integer.valueOf(8), Integer.valueOf(233), Integer.valueOf(39), Integer.valueOf(10378), Integer.valueOf(10613));
                          }
                        }));
                      }
                      // Reached only if the Boolean satisfied neither test above; it ends in a
                      // call to core error with the match-failure message instead of returning an
                      // expression.
                      return (NExpr)Perror.invoke(new StringCatter("Error: pattern match failed at silver:extension:strategyattr StrategyExpr.sv:219:4\n"));
                    }
                  }.eval(context, (Boolean)currMatch2.eval());
                }
              }).eval();
            }
            // s1 is total, so its totalTranslation is used directly, and only s2Total decides
            // whether the access needs a wrapper.
            if (scrutinee) {
              return (NExpr)new Thunk(new Thunk.Evaluable() {
                public final Object eval() {
                  // The same s2Total local used in the partial branch, read again into its own
                  // thunk for this inner match.
                  final Thunk<Boolean> currMatch3 = new Thunk(new Thunk.Evaluable() {
                    public final Object eval() {
                      return (Boolean)context.localAsIs(Init.s2Total__ON__silver_extension_strategyattr_sequence);
                    }
                  });
                  return new PatternLazy<Boolean,NExpr>() {
                    public final NExpr eval(final DecoratedNode context, final Boolean scrutinee) {
                      // s2's attribute is not total here, so the access on the decorated
                      // s1.totalTranslation already yields the optional result and is returned
                      // without a wrapper.
                      if (!scrutinee) {
                        // decorate s1.totalTranslation with {...}.s2Name
                        return (NExpr)new Paccess(new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            return (NExpr)new PdecorateExprWith(new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                // decorate's operand is s1's totalTranslation, passed as a lazily
                                // read synthesized attribute of child 0 and followed by with and
                                // the allInhs block.
                                return new TDecorate_kwd((new StringCatter("decorate")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(226), Integer.valueOf(8), Integer.valueOf(226), Integer.valueOf(16), Integer.valueOf(10243), Integer.valueOf(10251)));
                              }
                            }), context.childDecoratedSynthesizedLazy(0, Init.silver_extension_strategyattr_totalTranslation__ON__silver_extension_strategyattr_StrategyExpr), new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                return new TWith_kwd((new StringCatter("with")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(226), Integer.valueOf(44), Integer.valueOf(226), Integer.valueOf(48), Integer.valueOf(10279), Integer.valueOf(10283)));
                              }
                            }), new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                return new TLCurly_t((new StringCatter("{")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(226), Integer.valueOf(49), Integer.valueOf(226), Integer.valueOf(50), Integer.valueOf(10284), Integer.valueOf(10285)));
                              }
                            }), Thunk.transformUndecorate(context.localDecoratedLazy(Init.allInhs__ON__silver_extension_strategyattr_sequence)), new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                return new TRCurly_t((new StringCatter("}")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(226), Integer.valueOf(70), Integer.valueOf(226), Integer.valueOf(71), Integer.valueOf(10305), Integer.valueOf(10306)));
                              }
                            }), new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(226), Integer.valueOf(8), Integer.valueOf(226), Integer.valueOf(71), Integer.valueOf(10243), Integer.valueOf(10306));
                              }
                            }));
                          }
                        }), new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            return new TDot_t((new StringCatter(".")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(226), Integer.valueOf(71), Integer.valueOf(226), Integer.valueOf(72), Integer.valueOf(10306), Integer.valueOf(10307)));
                          }
                        }), new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            return new PqNameAttrOccur(new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                return new PqNameId(new Thunk(new Thunk.Evaluable() {
                                  public final Object eval() {
                                    return PmakeName.invoke(context.localAsIsLazy(Init.s2Name__ON__silver_extension_strategyattr_sequence), new Thunk(new Thunk.Evaluable() {
                                      public final Object eval() {
                                        return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(226), Integer.valueOf(72), Integer.valueOf(226), Integer.valueOf(85), Integer.valueOf(10307), Integer.valueOf(10320));
                                      }
                                    }));
                                  }
                                }), new Thunk(new Thunk.Evaluable() {
                                  public final Object eval() {
                                    return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(226), Integer.valueOf(72), Integer.valueOf(226), Integer.valueOf(85), Integer.valueOf(10307), Integer.valueOf(10320));
                                  }
                                }));
                              }
                            }), new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(226), Integer.valueOf(72), Integer.valueOf(226), Integer.valueOf(85), Integer.valueOf(10307), Integer.valueOf(10320));
                              }
                            }));
                          }
                        }), new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(226), Integer.valueOf(8), Integer.valueOf(226), Integer.valueOf(85), Integer.valueOf(10243), Integer.valueOf(10320));
                          }
                        }));
                      }
                      // When both sides are total, the access gives a plain value, so it is
                      // wrapped in core:just to give partialTranslation the same optional shape as
                      // the other three cases.
                      if (scrutinee) {
                        // core:just(decorate s1.totalTranslation with {...}.s2Name)
                        return (NExpr)new PapplicationExpr(new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            return (NExpr)new PbaseExpr(new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                return new PqNameCons(new Thunk(new Thunk.Evaluable() {
                                  public final Object eval() {
                                    return new PnameIdLower(new Thunk(new Thunk.Evaluable() {
                                      public final Object eval() {
                                        return new TIdLower_t((new StringCatter("core")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(222), Integer.valueOf(8), Integer.valueOf(222), Integer.valueOf(12), Integer.valueOf(10097), Integer.valueOf(10101)));
                                      }
                                    }), new Thunk(new Thunk.Evaluable() {
                                      public final Object eval() {
                                        return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(222), Integer.valueOf(8), Integer.valueOf(222), Integer.valueOf(12), Integer.valueOf(10097), Integer.valueOf(10101));
                                      }
                                    }));
                                  }
                                }), new Thunk(new Thunk.Evaluable() {
                                  public final Object eval() {
                                    return new TColon_t((new StringCatter(":")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(222), Integer.valueOf(12), Integer.valueOf(222), Integer.valueOf(13), Integer.valueOf(10101), Integer.valueOf(10102)));
                                  }
                                }), new Thunk(new Thunk.Evaluable() {
                                  public final Object eval() {
                                    return new PqNameId(new Thunk(new Thunk.Evaluable() {
                                      public final Object eval() {
                                        return new PnameIdLower(new Thunk(new Thunk.Evaluable() {
                                          public final Object eval() {
                                            return new TIdLower_t((new StringCatter("just")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(222), Integer.valueOf(13), Integer.valueOf(222), Integer.valueOf(17), Integer.valueOf(10102), Integer.valueOf(10106)));
                                          }
                                        }), new Thunk(new Thunk.Evaluable() {
                                          public final Object eval() {
                                            return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(222), Integer.valueOf(13), Integer.valueOf(222), Integer.valueOf(17), Integer.valueOf(10102), Integer.valueOf(10106));
                                          }
                                        }));
                                      }
                                    }), new Thunk(new Thunk.Evaluable() {
                                      public final Object eval() {
                                        return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(222), Integer.valueOf(13), Integer.valueOf(222), Integer.valueOf(17), Integer.valueOf(10102), Integer.valueOf(10106));
                                      }
                                    }));
                                  }
                                }), new Thunk(new Thunk.Evaluable() {
                                  public final Object eval() {
                                    return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(222), Integer.valueOf(8), Integer.valueOf(222), Integer.valueOf(17), Integer.valueOf(10097), Integer.valueOf(10106));
                                  }
                                }));
                              }
                            }), new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(222), Integer.valueOf(8), Integer.valueOf(222), Integer.valueOf(17), Integer.valueOf(10097), Integer.valueOf(10106));
                              }
                            }));
                          }
                        }), new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            return new TLParen_t((new StringCatter("(")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(222), Integer.valueOf(17), Integer.valueOf(222), Integer.valueOf(18), Integer.valueOf(10106), Integer.valueOf(10107)));
                          }
                        }), new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            return new PoneAppExprs(new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                return new PpresentAppExpr(new Thunk(new Thunk.Evaluable() {
                                  public final Object eval() {
                                    return (NExpr)new Paccess(new Thunk(new Thunk.Evaluable() {
                                      public final Object eval() {
                                        return (NExpr)new PdecorateExprWith(new Thunk(new Thunk.Evaluable() {
                                          public final Object eval() {
                                            return new TDecorate_kwd((new StringCatter("decorate")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(222), Integer.valueOf(18), Integer.valueOf(222), Integer.valueOf(26), Integer.valueOf(10107), Integer.valueOf(10115)));
                                          }
                                        }), context.childDecoratedSynthesizedLazy(0, Init.silver_extension_strategyattr_totalTranslation__ON__silver_extension_strategyattr_StrategyExpr), new Thunk(new Thunk.Evaluable() {
                                          public final Object eval() {
                                            return new TWith_kwd((new StringCatter("with")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(222), Integer.valueOf(54), Integer.valueOf(222), Integer.valueOf(58), Integer.valueOf(10143), Integer.valueOf(10147)));
                                          }
                                        }), new Thunk(new Thunk.Evaluable() {
                                          public final Object eval() {
                                            return new TLCurly_t((new StringCatter("{")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(222), Integer.valueOf(59), Integer.valueOf(222), Integer.valueOf(60), Integer.valueOf(10148), Integer.valueOf(10149)));
                                          }
                                        }), Thunk.transformUndecorate(context.localDecoratedLazy(Init.allInhs__ON__silver_extension_strategyattr_sequence)), new Thunk(new Thunk.Evaluable() {
                                          public final Object eval() {
                                            return new TRCurly_t((new StringCatter("}")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(222), Integer.valueOf(80), Integer.valueOf(222), Integer.valueOf(81), Integer.valueOf(10169), Integer.valueOf(10170)));
                                          }
                                        }), new Thunk(new Thunk.Evaluable() {
                                          public final Object eval() {
                                            return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(222), Integer.valueOf(18), Integer.valueOf(222), Integer.valueOf(81), Integer.valueOf(10107), Integer.valueOf(10170));
                                          }
                                        }));
                                      }
                                    }), new Thunk(new Thunk.Evaluable() {
                                      public final Object eval() {
                                        return new TDot_t((new StringCatter(".")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(222), Integer.valueOf(81), Integer.valueOf(222), Integer.valueOf(82), Integer.valueOf(10170), Integer.valueOf(10171)));
                                      }
                                    }), new Thunk(new Thunk.Evaluable() {
                                      public final Object eval() {
                                        return new PqNameAttrOccur(new Thunk(new Thunk.Evaluable() {
                                          public final Object eval() {
                                            return new PqNameId(new Thunk(new Thunk.Evaluable() {
                                              public final Object eval() {
                                                return PmakeName.invoke(context.localAsIsLazy(Init.s2Name__ON__silver_extension_strategyattr_sequence), new Thunk(new Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(222), Integer.valueOf(82), Integer.valueOf(222), Integer.valueOf(95), Integer.valueOf(10171), Integer.valueOf(10184));
                                                  }
                                                }));
                                              }
                                            }), new Thunk(new Thunk.Evaluable() {
                                              public final Object eval() {
                                                return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(222), Integer.valueOf(82), Integer.valueOf(222), Integer.valueOf(95), Integer.valueOf(10171), Integer.valueOf(10184));
                                              }
                                            }));
                                          }
                                        }), new Thunk(new Thunk.Evaluable() {
                                          public final Object eval() {
                                            return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(222), Integer.valueOf(82), Integer.valueOf(222), Integer.valueOf(95), Integer.valueOf(10171), Integer.valueOf(10184));
                                          }
                                        }));
                                      }
                                    }), new Thunk(new Thunk.Evaluable() {
                                      public final Object eval() {
                                        return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(222), Integer.valueOf(18), Integer.valueOf(222), Integer.valueOf(95), Integer.valueOf(10107), Integer.valueOf(10184));
                                      }
                                    }));
                                  }
                                }), new Thunk(new Thunk.Evaluable() {
                                  public final Object eval() {
                                    return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(222), Integer.valueOf(18), Integer.valueOf(222), Integer.valueOf(95), Integer.valueOf(10107), Integer.valueOf(10184));
                                  }
                                }));
                              }
                            }), new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(222), Integer.valueOf(18), Integer.valueOf(222), Integer.valueOf(95), Integer.valueOf(10107), Integer.valueOf(10184));
                              }
                            }));
                          }
                        }), new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            return new TRParen_t((new StringCatter(")")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(222), Integer.valueOf(95), Integer.valueOf(222), Integer.valueOf(96), Integer.valueOf(10184), Integer.valueOf(10185)));
                          }
                        }), new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(222), Integer.valueOf(8), Integer.valueOf(222), Integer.valueOf(96), Integer.valueOf(10097), Integer.valueOf(10185));
                          }
                        }));
                      }
                      // Fallthrough for the inner match on s2Total in the s1-total branch, using
                      // the same match-failure message as the other two fallthroughs.
                      return (NExpr)Perror.invoke(new StringCatter("Error: pattern match failed at silver:extension:strategyattr StrategyExpr.sv:219:4\n"));
                    }
                  }.eval(context, (Boolean)currMatch3.eval());
                }
              }).eval();
            }
            // Fallthrough for the outer match on s1.isTotal.
            return (NExpr)Perror.invoke(new StringCatter("Error: pattern match failed at silver:extension:strategyattr StrategyExpr.sv:219:4\n"));
          }
        }.eval(context, (Boolean)currMatch1.eval());
      }
    }).eval();
  }
};
// totalTrans is the expression decorate s1.totalTranslation with { allInhs }.s2Name, stored as a
// local so that both branches of totalTranslation read the same tree.
Psequence.localAttributes[Init.totalTrans__ON__silver_extension_strategyattr_sequence] = new Lazy() {
  public final Object eval(final DecoratedNode context) {
    return (NExpr)new Paccess(new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        return (NExpr)new PdecorateExprWith(new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            // This tree has the same form as the access built in the two s1-total
            // partialTranslation cases, but it is constructed separately and shares no nodes with
            // them.
            return new TDecorate_kwd((new StringCatter("decorate")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(245), Integer.valueOf(6), Integer.valueOf(245), Integer.valueOf(14), Integer.valueOf(10983), Integer.valueOf(10991)));
          }
        }), context.childDecoratedSynthesizedLazy(0, Init.silver_extension_strategyattr_totalTranslation__ON__silver_extension_strategyattr_StrategyExpr), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return new TWith_kwd((new StringCatter("with")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(245), Integer.valueOf(42), Integer.valueOf(245), Integer.valueOf(46), Integer.valueOf(11019), Integer.valueOf(11023)));
          }
        }), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return new TLCurly_t((new StringCatter("{")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(245), Integer.valueOf(47), Integer.valueOf(245), Integer.valueOf(48), Integer.valueOf(11024), Integer.valueOf(11025)));
          }
        }), Thunk.transformUndecorate(context.localDecoratedLazy(Init.allInhs__ON__silver_extension_strategyattr_sequence)), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return new TRCurly_t((new StringCatter("}")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(245), Integer.valueOf(68), Integer.valueOf(245), Integer.valueOf(69), Integer.valueOf(11045), Integer.valueOf(11046)));
          }
        }), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(245), Integer.valueOf(6), Integer.valueOf(245), Integer.valueOf(69), Integer.valueOf(10983), Integer.valueOf(11046));
          }
        }));
      }
    }), new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        return new TDot_t((new StringCatter(".")), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(245), Integer.valueOf(69), Integer.valueOf(245), Integer.valueOf(70), Integer.valueOf(11046), Integer.valueOf(11047)));
      }
    }), new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        return new PqNameAttrOccur(new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return new PqNameId(new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                // The attribute after the dot is again s2Name, read lazily from this node's local.
                return PmakeName.invoke(context.localAsIsLazy(Init.s2Name__ON__silver_extension_strategyattr_sequence), new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(245), Integer.valueOf(70), Integer.valueOf(245), Integer.valueOf(83), Integer.valueOf(11047), Integer.valueOf(11060));
                  }
                }));
              }
            }), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(245), Integer.valueOf(70), Integer.valueOf(245), Integer.valueOf(83), Integer.valueOf(11047), Integer.valueOf(11060));
              }
            }));
          }
        }), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(245), Integer.valueOf(70), Integer.valueOf(245), Integer.valueOf(83), Integer.valueOf(11047), Integer.valueOf(11060));
          }
        }));
      }
    }), new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(245), Integer.valueOf(6), Integer.valueOf(245), Integer.valueOf(83), Integer.valueOf(10983), Integer.valueOf(11060));
      }
    }));
  }
};
// When s2Total holds, totalTranslation is totalTrans as it is; otherwise totalTrans is passed to
// asTotal together with the output element's type. Both branches build on s1.totalTranslation,
// whatever s1.isTotal reports.
Psequence.synthesizedAttributes[Init.silver_extension_strategyattr_totalTranslation__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
  public final Object eval(final DecoratedNode context) {
    // The true branch undecorates the decorated local to return a plain Expr; the false branch
    // passes the local through transformUndecorate as a lazy, undecorated argument to asTotal.
    return (Boolean)context.localAsIs(Init.s2Total__ON__silver_extension_strategyattr_sequence) ? ((NExpr)context.localDecorated(Init.totalTrans__ON__silver_extension_strategyattr_sequence).undecorate()) : PasTotal.invoke(new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        // Same chain from frame through signature and outputElement to typerep as the lambda type
        // annotations in partialTranslation, giving the production's output type.
        return (NType)((NNamedSignatureElement)((NNamedSignature)((NBlockContext)context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[])null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature)).decorate(context, (Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_type_typerep__ON__silver_definition_env_NamedSignatureElement);
      }
    }), Thunk.transformUndecorate(context.localDecoratedLazy(Init.totalTrans__ON__silver_extension_strategyattr_sequence)));
  }
};
}

/**
 * Factory lets generic code build a sequence from arrays: children in s1, s2 order and annotations
 * in location, genName order, which is the order getType declares and reify checks.
 */
public static final class Factory extends NodeFactory<NStrategyExpr> {
  public final NStrategyExpr invoke(final Object[] children, final Object[] annotations) {
    // No length checks: a children or annotations array that is too short throws
    // ArrayIndexOutOfBoundsException, and the values are stored unevaluated, just as the
    // constructor stores them.
    return new Psequence(children[0], children[1], annotations[0], annotations[1]);
  }
  public final FunctionTypeRep getType() {
    // The function type takes two StrategyExpr children and returns a StrategyExpr, with
    // annotations core:location of type Location and genName of type String, listed in the same
    // order as the annotations array.
    return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr"), new TypeRep[]{new BaseTypeRep("silver:extension:strategyattr:StrategyExpr"), new BaseTypeRep("silver:extension:strategyattr:StrategyExpr")}, new String[]{ "core:location", "silver:extension:strategyattr:genName"}, new TypeRep[]{new BaseTypeRep("core:Location"), new BaseTypeRep("String")});
  }
  public final String toString() {
    return "silver:extension:strategyattr:sequence";
  }
}

/**
 * Single shared Factory instance; the class holds no fields, so one object serves every
 * construction.
 */
public static final NodeFactory<NStrategyExpr> factory = new Factory();

/**
 * Rebuilds a sequence node from reflected ASTs. It checks, in this order, the requested type, the
 * child count and the exact annotation name list, then reifies the children and the annotations
 * one by one and passes them to the constructor.
 */
public static Psequence reify(final TypeRep reifiedType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
  // The two annotation arrays must be parallel; the assertion runs only when assertions are
  // enabled, and without it a shorter annotationASTs array fails later at the
  // annotationASTs[aIndex++] reads.
  assert(annotationNames.length == annotationASTs.length);
  // Index of the next annotation AST to read; it moves forward once per annotation, so location is
  // read from index 0 and genName from index 1.
  int aIndex = 0;
  final TypeRep type1 = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr");
  // The requested type must unify with StrategyExpr; otherwise a SilverError names both types
  // before anything is reified.
  if (!TypeRep.unify(reifiedType, type1)) {
    throw new SilverError("reify is constructing " + reifiedType.toString() + ", but found " + type1.toString() + " production silver:extension:strategyattr:sequence AST.");
  }
  // Exactly two child ASTs are required; three children, for example, fail here with a message
  // reporting 3.
  if (childASTs.length != 2) throw new SilverError("Production silver:extension:strategyattr:sequence expected 2 child(ren), but got " + childASTs.length + ".");
  final String[] expectedAnnotations = new String[]{ "core:location", "silver:extension:strategyattr:genName"};
  // Annotation names must equal the expected array element by element, order included, so the
  // reversed order or a missing genName is rejected before any reification.
  if (!Arrays.equals(annotationNames, expectedAnnotations)) {
    throw new SilverError("Production silver:extension:strategyattr:sequence expected " + Util.namesToString(expectedAnnotations, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
  }
  // All four values start as null and are filled one by one; any failing step throws, so the
  // constructor is reached only when every value has been reified.
  Object p_s1 = null,p_s2 = null,eq_forward_core_location = null,eq_forward_silver_extension_strategyattr_genName = null;
  try {
    // Child 0 is reified as a StrategyExpr; a SilverException becomes a ChildReifyTraceException
    // naming s1 at position 0 of 2.
    p_s1 = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr"), childASTs[0]);
    p_s2 = null;
  } catch (SilverException e) {
    throw new ChildReifyTraceException("silver:extension:strategyattr:sequence", "s1", 2, 0, e);
  }
  try {
    // Child 1 is reified the same way and is reported as s2 at position 1 on failure.
    p_s2 = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr"), childASTs[1]);
    eq_forward_core_location = null;
  } catch (SilverException e) {
    throw new ChildReifyTraceException("silver:extension:strategyattr:sequence", "s2", 2, 1, e);
  }
  try {
    // The location annotation is reified as a core:Location, and failures are reported under the
    // name core:location.
    eq_forward_core_location = Reflection.reify(new BaseTypeRep("core:Location"), annotationASTs[aIndex++]);
    eq_forward_silver_extension_strategyattr_genName = null;
  } catch (SilverException e) {
    throw new AnnotationReifyTraceException("silver:extension:strategyattr:sequence", "core:location", e);
  }
  try {
    // genName is reified as a String and is reported under its full annotation name on failure.
    eq_forward_silver_extension_strategyattr_genName = Reflection.reify(new BaseTypeRep("String"), annotationASTs[aIndex++]);
  } catch (SilverException e) {
    throw new AnnotationReifyTraceException("silver:extension:strategyattr:sequence", "silver:extension:strategyattr:genName", e);
  }
  // Values are passed in the constructor's order, the same order Factory.invoke uses.
  return new Psequence(p_s1, p_s2, eq_forward_core_location, eq_forward_silver_extension_strategyattr_genName);
}
}
