/*
 * Defines the onceTopDown strategy node, which has one StrategyExpr child `s` and has no meaning
 * of its own: evalForward rewrites it into a recursive strategy. Under a fresh name taken from the
 * local attribute recVarName, it tries `s` and, if that fails, applies the same named strategy to
 * one child through a one-traversal. Static Lazy tables shared by every instance hold the
 * attribute definitions; initProductionAttributeDefinitions must fill the local slot before any
 * forward is evaluated. Nodes are built through the constructor, the Factory (positional arrays)
 * or reify (from an AST, after checking its shape).
 */
package silver.extension.strategyattr;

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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import core.reflect.NAST;

import java.util.Arrays;

import silver.metatranslation.PmakeName;
import silver.metatranslation.PmakeQName;

public final class PonceTopDown extends NStrategyExpr {
  /**
   * Index of the single child `s`, used both for child lookups and as the key into
   * childInheritedAttributes.
   */
  public static final int i_s = 0;
  public static final Class<?>[] childTypes = {NStrategyExpr.class};
  
  /**
   * Sized by the count kept in Init for this production; every instance shares these static
   * tables, and their entries stay null until filled.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_onceTopDown;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  
  static {
    // The child slot needs its own inherited-attribute array, sized to StrategyExpr's inherited
    // attribute count, before any definitions can be stored into it.
    childInheritedAttributes[i_s] = new Lazy[NStrategyExpr.num_inh_attrs];
  }
  
  /**
   * Stores the recVarName definition at its Init index; evalForward reads this slot through
   * context.localAsIsLazy, so this must run before forwarding.
   */
  static void initProductionAttributeDefinitions() { 
    localAttributes[Init.recVarName__ON__silver_extension_strategyattr_onceTopDown] =
        new Lazy() {
          @Override
          public final Object eval(final DecoratedNode context) {
            // Joins the prefix with the integer from core.PgenInt; for example, a return of 7
            // yields "onceTopDown_7", which both the binder and the reference in the forward use.
            return
                    (new common.StringCatter(new common.StringCatter("onceTopDown_"), new common.StringCatter(String.valueOf(core.PgenInt.invoke()))));
          }
        };
    
  }
  
  /**
   * Holds either an unevaluated thunk or the child value itself; getChild_s overwrites it with the
   * demanded result.
   */
  private Object child_s;
  
  public PonceTopDown(final Object c_s, final Object a_core_location, final Object a_silver_extension_strategyattr_genName) {
    super(a_core_location, a_silver_extension_strategyattr_genName);
    this.child_s = c_s;
  }
  
  public final NStrategyExpr getChild_s() {
    // Writes the demanded value back into child_s, so later calls return the stored node instead
    // of forcing again.
    return (NStrategyExpr)(child_s = common.Util.demand(child_s));
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case i_s: return this.getChild_s();
    // Any index other than 0 gives null rather than an exception.
    default: return null;
    }
  }
  
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    // Returns the stored object as is, so a thunk here is not forced.
    case i_s: return child_s;
    default: return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 1;
  }
  
  @Override
  public Lazy getSynthesized(final int index) {
    // The index must lie in [0, num_syn_attrs); an out-of-range index throws
    // ArrayIndexOutOfBoundsException.
    return synthesizedAttributes[index];
  }
  
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  @Override
  public boolean hasForward() {
    // Always true: every attribute not defined here comes from the tree built by evalForward.
    return true;
  }
  
  @Override
  public Node evalForward(final DecoratedNode context) {
    // Builds recComb(name, choice(s, oneTraversal(nameRef(name)))), each part inside a thunk so
    // nothing is built until demanded; the genName annotations derive from this node's own, so
    // with genName "g" the recComb and the choice get "g", the oneTraversal "g_right" and the
    // nameRef "g_right_one_arg".
    return
        new PrecComb(new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final Object eval() {
                        // The binder's name comes from the recVarName local plus a fixed location
                        // value.
                        return PmakeName.invoke(context.localAsIsLazy(Init.recVarName__ON__silver_extension_strategyattr_onceTopDown), new Thunk(new Thunk.Evaluable() {
                              @Override
                              public final Object eval() {
                                return new core.Ploc(new common.StringCatter("StrategyUtils.sv"), 160, 10, 160, 27, 4476, 4493);
                              }
                            }));
                      }
                    }), new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                // `s` is the first alternative, taken from the decorated child lazily and
                // undecorated; the one-traversal is the fallback.
                return new Pchoice(Thunk.transformUndecorate(context.childDecoratedLazy(i_s)), new Thunk(new Thunk.Evaluable() {
                          @Override
                          public final Object eval() {
                            return new PoneTraversal(new Thunk(new Thunk.Evaluable() {
                                      @Override
                                      public final Object eval() {
                                        return new PnameRef(new Thunk(new Thunk.Evaluable() {
                                                              @Override
                                                              public final Object eval() {
                                                                // Builds the reference from the same recVarName
                                                                // local as the binder, so the traversal refers back
                                                                // to the enclosing recComb.
                                                                return PmakeQName.invoke(context.localAsIsLazy(Init.recVarName__ON__silver_extension_strategyattr_onceTopDown), new Thunk(new Thunk.Evaluable() {
                                                                                              @Override
                                                                                              public final Object eval() {
                                                                                                return new core.Ploc(new common.StringCatter("StrategyUtils.sv"), 160, 55, 160, 81, 4521, 4547);
                                                                                              }
                                                                                            }));
                                                              }
                                                            }), new Thunk(new Thunk.Evaluable() {
                                                  @Override
                                                  public final Object eval() {
                                                    return new core.Ploc(new common.StringCatter("StrategyUtils.sv"), 160, 55, 160, 81, 4521, 4547);
                                                  }
                                                }), new Thunk(new Thunk.Evaluable() {
                                                  @Override
                                                  public final Object eval() {
                                                    // Reads genName from the undecorated node each time;
                                                    // the suffix keeps the generated names of sibling
                                                    // parts apart.
                                                    return (new common.StringCatter(((silver.extension.strategyattr.NStrategyExpr)(context.undecorate())).getAnno_silver_extension_strategyattr_genName(), new common.StringCatter("_right_one_arg")));
                                                  }
                                                }));
                                      }
                                    }), new Thunk(new Thunk.Evaluable() {
                              @Override
                              public final Object eval() {
                                return new core.Ploc(new common.StringCatter("StrategyUtils.sv"), 160, 51, 160, 82, 4517, 4548);
                              }
                            }), new Thunk(new Thunk.Evaluable() {
                              @Override
                              public final Object eval() {
                                return (new common.StringCatter(((silver.extension.strategyattr.NStrategyExpr)(context.undecorate())).getAnno_silver_extension_strategyattr_genName(), new common.StringCatter("_right")));
                              }
                            }));
                          }
                        }), new Thunk(new Thunk.Evaluable() {
                          @Override
                          public final Object eval() {
                            return new core.Ploc(new common.StringCatter("StrategyUtils.sv"), 160, 31, 160, 82, 4497, 4548);
                          }
                        }), new Thunk(new Thunk.Evaluable() {
                          @Override
                          public final Object eval() {
                            // An empty suffix gives the choice exactly this node's genName.
                            return (new common.StringCatter(((silver.extension.strategyattr.NStrategyExpr)(context.undecorate())).getAnno_silver_extension_strategyattr_genName(), new common.StringCatter("")));
                          }
                        }));
              }
            }), new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                return new core.Ploc(new common.StringCatter("StrategyUtils.sv"), 160, 6, 160, 82, 4472, 4548);
              }
            }), new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                return (new common.StringCatter(((silver.extension.strategyattr.NStrategyExpr)(context.undecorate())).getAnno_silver_extension_strategyattr_genName(), new common.StringCatter("")));
              }
            }));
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
    return num_local_attrs;
  }
  
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  
  @Override
  public String getName() {
    return "silver:extension:strategyattr:onceTopDown";
  }
  @Override
  public final BaseTypeRep getType() {
    try {
    // Demands the child and unifies its runtime type with StrategyExpr; any SilverException raised
    // along the way is rethrown as a TraceException naming child 's'.
    if(!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[] {}), (Reflection.getType(getChild_s())))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:extension:strategyattr:onceTopDown'", e);
    }
    return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[] {});
  }
  
  
  
  public static final NodeFactory<NStrategyExpr> factory = new Factory();
  public static final class Factory extends NodeFactory<NStrategyExpr> {
    public Factory() {}
    
    @Override
    public final NStrategyExpr invoke(final Object[] children, final Object[] annotations) {
      // Expects location at annotations[0] and genName at annotations[1], in the same order reify
      // checks.
      return new PonceTopDown(children[0], annotations[0], annotations[1]);
    }
    
    @Override
    public final FunctionTypeRep getType() {
      // Describes the function type StrategyExpr -> StrategyExpr, with the annotations
      // core:location of type Location and genName of type String.
      return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[] {}), new TypeRep[] {new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[] {})}, new String[] {
        "core:location",
        "silver:extension:strategyattr:genName"
      }, new TypeRep[] {
        new BaseTypeRep("core:Location", new TypeRep[] {}),
        new BaseTypeRep("String")
      });
    }
    
    @Override
    public final String toString() {
      return "silver:extension:strategyattr:onceTopDown";
    }
  }
  public static PonceTopDown reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Checked only when assertions are enabled; otherwise a shorter annotationASTs array fails
    // later at its index.
    assert(annotationNames.length == annotationASTs.length);
    
    final int ia_core_location = 0;
    final int ia_silver_extension_strategyattr_genName = 1;
    TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[] {});
    // Fails unless the requested type unifies with StrategyExpr.
    if (!TypeRep.unify(resultType, givenType))
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:onceTopDown AST.");
    if (childASTs.length != 1)
      throw new SilverError("Production silver:extension:strategyattr:onceTopDown expected 1 child(ren), but got " + childASTs.length + ".");
    final String[] expectedAnnotationNames = {
      "core:location",
      "silver:extension:strategyattr:genName"
    };
    // Arrays.equals compares order as well as names, so the two annotations swapped are rejected.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:extension:strategyattr:onceTopDown expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
    
    Object c_s = null;
    try {
      // Reifies the child before the annotations; a failure is reported with the production name,
      // the child name 's', the child count 1 and the index 0.
      c_s = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[] {}), childASTs[0]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:extension:strategyattr:onceTopDown", "s", 1, 0, e);
    }
    
    Object a_core_location = null;
    try {
      a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[] {}), annotationASTs[0]);
    } catch (SilverException e) {
      throw new AnnotationReifyTraceException("silver:extension:strategyattr:onceTopDown", "core:location", e);
    }
    Object a_silver_extension_strategyattr_genName = null;
    try {
      a_silver_extension_strategyattr_genName = Reflection.reify(new BaseTypeRep("String"), annotationASTs[1]);
    } catch (SilverException e) {
      throw new AnnotationReifyTraceException("silver:extension:strategyattr:onceTopDown", "silver:extension:strategyattr:genName", e);
    }
    
    // All parts are already reified values, so the node holds no thunks at this point.
    return new PonceTopDown(c_s, a_core_location, a_silver_extension_strategyattr_genName);
  }
}
