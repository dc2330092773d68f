/*
 * Represents one strategy-expression node built from a list of messages and a decorated qualified
 * name, holding both children as possibly unevaluated values that are forced and cached on first
 * access. Attribute behaviour lives in static Lazy tables shared by every instance, and
 * initProductionAttributeDefinitions fills the synthesized table, so it must run before those
 * attributes are read. The node does not forward, reports its messages child through the errors
 * collection, and translates to an empty application of core:nothing. reify rebuilds a node from
 * reflective ASTs after checking type, child count and annotation names, while Factory builds one
 * from plain arrays.
 */
package silver.extension.strategyattr;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.NodeFactory;
import common.StringCatter;
import common.TypeRep;

import core.reflect.NAST;

import silver.langutil.CAerrors;

/**
 * Children are read through getChild or the typed getters, which overwrite the stored value with
 * the result of demand, so later reads see the stored result.
 */
public final class PerrorRef extends NStrategyExpr {
  /**
   * Positions of the two children; reify uses them to index childASTs and to label child reify
   * failures, and they match the cases in getChild and getChildLazy.
   */
  public static final int i_msg = 0;
  public static final int i_id = 1;
  /**
   * One entry per child, in the order given by i_msg and i_id.
   */
  public static final Class<?>[] childTypes = {
   common.DecoratedNode.class,
   common.DecoratedNode.class
  };
  /**
   * The local-attribute count comes from Init and sizes occurs_local, localAttributes and
   * localInheritedAttributes, so all three share one index range.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_errorRef;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These tables are static, so every PerrorRef instance shares the same attribute definitions.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * The outer index is the child position, 0 for msg and 1 for id; the inner arrays are not
   * allocated here.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Children are stored exactly as given and only forced by the getters; the two annotation values
   * go to the supertype constructor in the order location then genName, the same order reify and
   * Factory use.
   */
  public PerrorRef(final Object demandInputchild_msg, final Object demandInputchild_id, final Object annoInputNoforward_1, final Object annoInputNoforward_2) {
    super(annoInputNoforward_1, annoInputNoforward_2);
    child_msg = demandInputchild_msg;
    child_id = demandInputchild_id;
  }
  private Object child_msg;
  /**
   * Forces the msg child through demand and writes the result back into the field, so getChildLazy
   * also sees the evaluated list afterwards.
   */
  public final common.ConsCell getChild_msg() { 
    child_msg = common.Util.demand(child_msg);
    return (common.ConsCell) child_msg;
  }
  private Object child_id;
  public final common.DecoratedNode getChild_id() { 
    child_id = common.Util.demand(child_id);
    return (common.DecoratedNode) child_id;
  }
  /**
   * Index 0 is msg and 1 is id, each forced through its getter; any other index, negative ones
   * included, yields null instead of throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
    case 0: return getChild_msg();
    case 1: return getChild_id();
    default: return null;
    }
  }
  /**
   * Returns the stored value without forcing it, so it may still be unevaluated if the matching
   * getter has not run.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return child_msg;
    case 1: return child_id;
    default: return null;
    }
  }
  public final int getNumberOfChildren() { return 2; }
  /**
   * Plain lookups into the static tables; an index past a table's size throws
   * ArrayIndexOutOfBoundsException, and an unset slot comes back as null.
   */
  public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  /**
   * hasForward reports no forward, and evalForward throws an internal error whenever it is called.
   */
  public boolean hasForward() { return false; }
  public common.Node evalForward(final common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Production silver:extension:strategyattr:errorRef erroneously claimed to forward"); }
  public Lazy getForwardInheritedAttributes(final int index ) { return forwardInheritedAttributes[index]; }
  public Lazy getLocal(final int key) { return localAttributes[key]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  public String getName() { return "silver:extension:strategyattr:errorRef"; }
  
  @Override
  public final common.BaseTypeRep getType() {
    // Checks the runtime type of each child against its declared one, msg as a list of
    // silver:langutil:Message and id as a decorated QName; a failed unify, or any Silver error
    // raised while forcing or typing the child, is rethrown as a TraceException naming that child.
    try {
      if (!common.TypeRep.unify(new common.ListTypeRep(new common.BaseTypeRep("silver:langutil:Message")), common.Reflection.getType(getChild_msg()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'msg' of production 'silver:extension:strategyattr:errorRef'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("Decorated silver:definition:core:QName"), common.Reflection.getType(getChild_id()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'id' of production 'silver:extension:strategyattr:errorRef'", e);
    }
    // Reached only when both children unify with their declared types.
    return new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr");
  }
  

  /**
   * Fills the shared synthesized-attribute table for this production; each entry is a Lazy that
   * reads children from the DecoratedNode context passed to eval, not from instance fields.
   */
  static void initProductionAttributeDefinitions() {
    // The unparse of this node is just the unparse of the id child at position 1; the msg child
    // adds nothing to it.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return (StringCatter) ((DecoratedNode) context.childAsIs(1)).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QName);
      }
    };
    // The collection attribute is created only when its slot is still empty, so an instance
    // already placed there, with whatever it holds, is kept rather than replaced.
    if (synthesizedAttributes[Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr] == null) { synthesizedAttributes[Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr); }
    ((CollectionAttribute) synthesizedAttributes[Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    });
    // Wraps the id child's name attribute in core:just, passing it in lazy form through
    // childAsIsSynthesizedLazy rather than evaluating it here.
    synthesizedAttributes[Init.silver_extension_strategyattr_attrRefName__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return new core.Pjust(context.childAsIsSynthesizedLazy(1, silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_QName));
      }
    };
    // Same empty-slot check as for liftedStrategies, here creating a CAerrors collection for the
    // errors attribute.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_strategyattr_StrategyExpr] == null) { synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_strategyattr_StrategyExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_extension_strategyattr_StrategyExpr); }
    ((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_strategyattr_StrategyExpr]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return (ConsCell) context.childAsIs(0);
      }
    });
    // Builds the expression core:nothing() as nested thunks: an empty application whose function
    // is a base expression of the qualified name core, colon, nothing, followed by the left and
    // right parenthesis tokens. Each token and node gets a fixed core.Ploc in StrategyExpr.sv, and
    // no part is built until its thunk is forced.
    synthesizedAttributes[Init.silver_extension_strategyattr_partialTranslation__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return new silver.definition.core.PapplicationEmpty(new common.Thunk(new common.Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return new silver.definition.core.PbaseExpr(new common.Thunk(new common.Thunk.Evaluable() {
              @Override
              public final Object eval() {
                return new silver.definition.core.PqNameCons(new common.Thunk(new common.Thunk.Evaluable() {
                  @Override
                  public final Object eval() {
                    return new silver.definition.core.PnameIdLower(new common.Thunk(new common.Thunk.Evaluable() {
                      @Override
                      public final Object eval() {
                        return new silver.definition.core.TIdLower_t(new common.StringCatter("core"), new core.Ploc(new common.StringCatter("StrategyExpr.sv"), 849, 41, 849, 45, 33709, 33713));
                      }
                    }), new common.Thunk(new common.Thunk.Evaluable() {
                      @Override
                      public final Object eval() {
                        return new core.Ploc(new common.StringCatter("StrategyExpr.sv"), 849, 41, 849, 45, 33709, 33713);
                      }
                    }));
                  }
                }), new common.Thunk(new common.Thunk.Evaluable() {
                  @Override
                  public final Object eval() {
                    return new silver.definition.core.TColon_t(new common.StringCatter(":"), new core.Ploc(new common.StringCatter("StrategyExpr.sv"), 849, 45, 849, 46, 33713, 33714));
                  }
                }), new common.Thunk(new common.Thunk.Evaluable() {
                  @Override
                  public final Object eval() {
                    return new silver.definition.core.PqNameId(new common.Thunk(new common.Thunk.Evaluable() {
                      @Override
                      public final Object eval() {
                        return new silver.definition.core.PnameIdLower(new common.Thunk(new common.Thunk.Evaluable() {
                          @Override
                          public final Object eval() {
                            return new silver.definition.core.TIdLower_t(new common.StringCatter("nothing"), new core.Ploc(new common.StringCatter("StrategyExpr.sv"), 849, 46, 849, 53, 33714, 33721));
                          }
                        }), new common.Thunk(new common.Thunk.Evaluable() {
                          @Override
                          public final Object eval() {
                            return new core.Ploc(new common.StringCatter("StrategyExpr.sv"), 849, 46, 849, 53, 33714, 33721);
                          }
                        }));
                      }
                    }), new common.Thunk(new common.Thunk.Evaluable() {
                      @Override
                      public final Object eval() {
                        return new core.Ploc(new common.StringCatter("StrategyExpr.sv"), 849, 46, 849, 53, 33714, 33721);
                      }
                    }));
                  }
                }), new common.Thunk(new common.Thunk.Evaluable() {
                  @Override
                  public final Object eval() {
                    return new core.Ploc(new common.StringCatter("StrategyExpr.sv"), 849, 41, 849, 53, 33709, 33721);
                  }
                }));
              }
            }), new common.Thunk(new common.Thunk.Evaluable() {
              @Override
              public final Object eval() {
                return new core.Ploc(new common.StringCatter("StrategyExpr.sv"), 849, 41, 849, 53, 33709, 33721);
              }
            }));
          }
        }), new common.Thunk(new common.Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return new silver.definition.core.TLParen_t(new common.StringCatter("("), new core.Ploc(new common.StringCatter("StrategyExpr.sv"), 849, 53, 849, 54, 33721, 33722));
          }
        }), new common.Thunk(new common.Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return new silver.definition.core.TRParen_t(new common.StringCatter(")"), new core.Ploc(new common.StringCatter("StrategyExpr.sv"), 849, 54, 849, 55, 33722, 33723));
          }
        }), new common.Thunk(new common.Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return new core.Ploc(new common.StringCatter("StrategyExpr.sv"), 849, 41, 849, 55, 33709, 33723);
          }
        }));
      }
    };
  }
  /**
   * Rebuilds a node from reflective ASTs: the requested type must unify with StrategyExpr, there
   * must be exactly two children, and the annotation names must equal core:location then
   * silver:extension:strategyattr:genName. Each child and annotation is reified against its
   * declared type, and a failure is rethrown with the production and the child or annotation name
   * attached.
   */
  public static PerrorRef reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Checked only when Java assertions are enabled; otherwise mismatched lengths pass this line
    // unchecked.
    assert annotationNames.length == annotationASTs.length;
    // Positions in annotationASTs, fixed by the order the names check below requires.
    int ia_core_location = 0;
    int ia_silver_extension_strategyattr_genName = 1;
  
    common.TypeRep givenType = new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr");
    if (!common.TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:errorRef AST.");
    }
    if (childASTs.length != 2) {
      throw new common.exceptions.SilverError("Production silver:extension:strategyattr:errorRef expected 2 child(ren), but got " + childASTs.length + ".");
    }
    final String[] expectedAnnotationNames = new String[]{"core:location", "silver:extension:strategyattr:genName"};
    // Arrays.equals compares length and order, so the same two names in reverse order, a missing
    // name or an extra annotation are all rejected.
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:extension:strategyattr:errorRef expected " + common.Util.namesToString(expectedAnnotationNames, "no")
         + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }
    Object c_msg = null;
    try {
      c_msg = common.Reflection.reify(new common.ListTypeRep(new common.BaseTypeRep("silver:langutil:Message")), childASTs[i_msg]);
    } catch (common.exceptions.SilverException e) {
      // The trace records the child name, the total child count of 2 and the failing index.
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:errorRef", "msg", 2, i_msg, e);
    }
    Object c_id = null;
    try {
      c_id = common.Reflection.reify(new common.BaseTypeRep("Decorated silver:definition:core:QName"), childASTs[i_id]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:errorRef", "id", 2, i_id, e);
    }
    Object a_core_location = null;
    try {
      a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location"), annotationASTs[ia_core_location]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:errorRef", "core:location", e);
    }
    Object a_silver_extension_strategyattr_genName = null;
    try {
      a_silver_extension_strategyattr_genName = common.Reflection.reify(new common.BaseTypeRep("String"), annotationASTs[ia_silver_extension_strategyattr_genName]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:errorRef", "silver:extension:strategyattr:genName", e);
    }
    // Arguments follow the constructor order: msg, id, location, genName.
    return new PerrorRef(c_msg, c_id, a_core_location, a_silver_extension_strategyattr_genName);
  }
  /**
   * Shared factory instance; invoke reads children and annotations by position in the
   * constructor's order with no type or length checks, so an array shorter than two throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final NodeFactory<NStrategyExpr> factory = new Factory();
  public static final class Factory extends NodeFactory<NStrategyExpr> {
    public Factory() { super(); }
    @Override
    public final NStrategyExpr invoke(final Object[] children, final Object[] annotations) {
      return new PerrorRef(children[0], children[1], annotations[0], annotations[1]);
    }
    @Override
    public final FunctionTypeRep getType() {
      // The annotation names here are the fully qualified ones that reify checks; both lists
      // follow the same order, location then genName.
      return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr"), new TypeRep[] {new ListTypeRep(new BaseTypeRep("silver:langutil:Message")), new BaseTypeRep("Decorated silver:definition:core:QName")}, new String[] { "core:location", "silver:extension:strategyattr:genName" }, new TypeRep[] { new BaseTypeRep("core:Location"), new BaseTypeRep("String") });
    }
    /**
     * The factory prints as the full production name, the same string getName returns.
     */
    @Override
    public final String toString() {
      return "silver:extension:strategyattr:errorRef";
    }
  };
  
}
