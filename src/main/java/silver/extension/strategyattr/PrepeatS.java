/*
 * Defines the repeatS strategy node, which holds one child strategy s and gets all its behaviour
 * by forwarding. evalForward builds PrecComb(name, Ptry(Psequence(s, PnameRef(name)))), so the
 * body runs s and then refers back to the same name inside a Ptry. The name comes from the local
 * recVarName, defined in initProductionAttributeDefinitions as "repeat_" followed by a generated
 * integer and read through the decorated context. reify checks the wanted type, child count and
 * annotation names before building a node; Factory builds one directly from child and annotation
 * arrays.
 */
package silver.extension.strategyattr;

import common.BaseTypeRep;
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
import common.exceptions.TraceException;

import java.util.Arrays;

public final class PrepeatS extends NStrategyExpr {
  /**
   * Index of child s, used by getChild, getChildLazy and the childInheritedAttributes table.
   */
  public static final int i_s = 0;
  public static final Class<?> [] childTypes = { NStrategyExpr.class };

  /**
   * Sized from the Init count for repeatS, which must include the recVarName slot that the
   * initializer writes.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_repeatS;
  public static final String [] occurs_local = new String [num_local_attrs];
  /**
   * These static tables belong to the production, not to a node, so every repeatS node sees the
   * same attribute definitions.
   */
  public static final Lazy [] forwardInheritedAttributes = new Lazy [num_inh_attrs];
  public static final Lazy [] synthesizedAttributes = new Lazy [num_syn_attrs];
  public static final Lazy [][] childInheritedAttributes = new Lazy [1][];
  public static final Lazy [] localAttributes = new Lazy [num_local_attrs];
  public static final Lazy [][] localInheritedAttributes = new Lazy [num_local_attrs][];

  static {
    // The single child gets an inherited-attribute table sized to the nonterminal's inherited
    // attribute count.
    childInheritedAttributes[0] = new Lazy [num_inh_attrs];
  }

  /**
   * Stays Object because it can hold a thunk before the first demand and the evaluated child
   * afterwards.
   */
  private Object child_s;

  public PrepeatS(final Object c_s, final Object a_core_location, final Object a_silver_extension_strategyattr_genName) {
    super(a_core_location, a_silver_extension_strategyattr_genName);
    child_s = c_s;
  }

  public final NStrategyExpr getChild_s() {
    // Util.demand forces the value and the assignment caches it, so repeated calls do not evaluate
    // the child again.
    return (NStrategyExpr)(child_s = Util.demand(child_s));
  }

  public Object getChild(final int index) {
    return switch(index) {
    case 0 -> getChild_s();
    default -> null;
    };
  }
  /**
   * Returns the stored value as is, thunk or node, without forcing evaluation.
   */
  public Object getChildLazy(final int index) {
    return switch(index) {
    case 0 -> child_s;
    default -> null;
    };
  }
  public final int getNumberOfChildren() { return 1; }
  public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  /**
   * Returning true makes the tree from evalForward answer every attribute this production does not
   * define.
   */
  public boolean hasForward() { return true; }
  public Node evalForward(final DecoratedNode context) {
    // Builds PrecComb(name, Ptry(Psequence(s, PnameRef(name)))) lazily; each constructor argument
    // is a Thunk evaluated only on demand.
    return new silver.extension.strategyattr.PrecComb(new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        // The PrecComb name is built from the recVarName local, so the string is generated once
        // for this decorated node and reused by the reference below.
        return silver.metatranslation.PmakeName.invoke(context.localAsIsLazy(Init.recVarName__ON__silver_extension_strategyattr_repeatS), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return new core.Ploc(new StringCatter("StrategyUtils.sv"), 40, 10, 40, 27, 950, 967);
          }
        }));
      }
    }), new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        return new silver.extension.strategyattr.Ptry(new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            // The sequence's first part is child 0, taken from its decorated thunk and undecorated
            // so the new tree decorates s again in its own position.
            return new silver.extension.strategyattr.Psequence(Thunk.<silver.extension.strategyattr.NStrategyExpr>transformUndecorate((Thunk<? extends Node>)context.childDecoratedLazy(0)), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return new silver.extension.strategyattr.PnameRef(new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    // Uses the same recVarName local as the bound name, so for a local of
                    // "repeat_3" both the name and this reference carry "repeat_3".
                    return silver.metatranslation.PmakeQName.invoke(context.localAsIsLazy(Init.recVarName__ON__silver_extension_strategyattr_repeatS), new Thunk(new Thunk.Evaluable() {
                      public final Object eval() {
                        return new core.Ploc(new StringCatter("StrategyUtils.sv"), 40, 55, 40, 81, 995, 1021);
                      }
                    }));
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return new core.Ploc(new StringCatter("StrategyUtils.sv"), 40, 55, 40, 81, 995, 1021);
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    // Names the sequence's second part after this node's genName; with genName "p"
                    // it becomes "p_try_arg_snd", and the sequence itself is "p_try_arg".
                    return new StringCatter(((NStrategyExpr)(context.undecorate())).getAnno_silver_extension_strategyattr_genName(), new StringCatter("_try_arg_snd"));
                  }
                }));
              }
            }), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return new core.Ploc(new StringCatter("StrategyUtils.sv"), 40, 35, 40, 81, 975, 1021);
              }
            }), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return new StringCatter(((NStrategyExpr)(context.undecorate())).getAnno_silver_extension_strategyattr_genName(), new StringCatter("_try_arg"));
              }
            }));
          }
        }), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return new core.Ploc(new StringCatter("StrategyUtils.sv"), 40, 31, 40, 82, 971, 1022);
          }
        }), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            // The Ptry and the PrecComb both take the genName unchanged, because each adds an
            // empty suffix.
            return new StringCatter(((NStrategyExpr)(context.undecorate())).getAnno_silver_extension_strategyattr_genName(), new StringCatter(""));
          }
        }));
      }
    }), new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        // The outer location spans the whole helper expression in StrategyUtils.sv, while the
        // inner Plocs cover its sub-expressions.
        return new core.Ploc(new StringCatter("StrategyUtils.sv"), 40, 6, 40, 82, 946, 1022);
      }
    }), new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        return new StringCatter(((NStrategyExpr)(context.undecorate())).getAnno_silver_extension_strategyattr_genName(), new StringCatter(""));
      }
    }));
  }
  public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
  public Lazy getLocal(final int key) { return localAttributes[key]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  public String getName() { return "silver:extension:strategyattr:repeatS"; }

  public final BaseTypeRep getType() {
    try {
      // The child is demanded here, so getType forces the child thunk; unification failure or a
      // SilverException ends in an error naming child 's' of repeatS.
      if(!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), Reflection.getType(getChild_s()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch(common.exceptions.SilverException e) {
      throw new TraceException("While constructing type of child 's' of production 'silver:extension:strategyattr:repeatS'", e);
    }

    return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]);
  }

  @SuppressWarnings("unused")
  static void initProductionAttributeDefinitions() {
    // Installs the only local definition for repeatS into the shared table, keyed by the Init
    // index for recVarName.
    localAttributes[Init.recVarName__ON__silver_extension_strategyattr_repeatS] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        // Calls PgenInt for a new integer, so a result of 12 gives "repeat_12"; nested or sibling
        // repeatS nodes therefore get separate names.
        return new StringCatter(new StringCatter("repeat_"), new StringCatter(String.valueOf(core.PgenInt.invoke())));
      }
    };
  }

  @SuppressWarnings("unused")
  public static PrepeatS reify(final TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
    // Checked only with assertions on; a length mismatch otherwise surfaces as a name mismatch or
    // an out-of-range index below.
    assert annotationNames.length == annotationASTs.length;
    final int ia_core_location = 0;
    final int ia_silver_extension_strategyattr_genName = 1;

    {
      final TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]);
      // Fails early when the caller wants a type other than StrategyExpr, naming both types in the
      // message.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:repeatS AST.");
      }
    }

    // The AST must supply exactly one child, matching the single child slot s.
    if(childASTs.length != 1) {
      throw new common.exceptions.SilverError("Production " + "silver:extension:strategyattr:repeatS" + " expected " + 1 + " child(ren), but got " + childASTs.length + ".");
    }

    {
      final String[] expectedAnnotationNames = {"core:location", "silver:extension:strategyattr:genName"};
      // Requires both annotations, with full names, in location-then-genName order; missing, extra
      // or reordered names are rejected with both lists in the message.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production " + "silver:extension:strategyattr:repeatS" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
    }

    Object c_s = null;
    Object a_core_location = null;
    Object a_silver_extension_strategyattr_genName = null;
    try {
      // Each reify step runs in its own try, so an error reports exactly which child or annotation
      // failed.
      c_s = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), childASTs[0]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:repeatS", "s", 1, 0, e);
    }

    try {
      a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:repeatS", "core:location", e);
    }

    try {
      // genName is reified as a plain String, the type under which Factory.getType reports it.
      a_silver_extension_strategyattr_genName = Reflection.reify(new BaseTypeRep("String"), annotationASTs[1]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:repeatS", "silver:extension:strategyattr:genName", e);
    }

    // Built like any other repeatS node, so the local name and forward tree are made only when the
    // node is decorated and demanded.
    return new PrepeatS(c_s, a_core_location, a_silver_extension_strategyattr_genName);
  }

  public final static class Factory extends NodeFactory<NStrategyExpr> {
    public final NStrategyExpr invoke(final Object[] children, final Object[] annotations) {
      // Takes the child from children[0] and the two annotations by position, the same order reify
      // uses.
      return new PrepeatS(children[0], annotations[0], annotations[1]);
    }
    public final FunctionTypeRep getType() {
      // Reports the signature: one StrategyExpr child to a StrategyExpr result, with Location and
      // String annotations.
      return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0])}, new String[] { "core:location", "silver:extension:strategyattr:genName" }, new TypeRep[] { new BaseTypeRep("core:Location", new TypeRep[0]), new BaseTypeRep("String") });
    }
    public final String toString() { return "silver:extension:strategyattr:repeatS"; }
  }

  /**
   * Shared factory that constructs repeatS nodes through Factory.invoke.
   */
  public final static NodeFactory<NStrategyExpr> factory = new Factory();

}
