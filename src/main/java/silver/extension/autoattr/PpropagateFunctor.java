/*
 * Defines the `propagate` statement for functor attributes as a production-statement node, and
 * makes it forward to an ordinary attribute equation. The equation is built from the enclosing
 * production's signature. For an output element named `top`, attribute `f` and production full
 * name `p`, the forward is `top.f = p(<inputs>, <annotations>);`. The two local attributes supply
 * the argument lists of that call, mapping each input element through `makeArg` and each named
 * input element through `makeAnnoArg`. The rest of the file covers child access, the unparse, type
 * checking, reification from a `NAST` and a factory.
 */
package silver.extension.autoattr;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.TypeRep;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import core.PbogusLoc;
import core.Pmap;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NBlockContext;
import silver.definition.core.NProductionStmt;
import silver.definition.core.NQName;
import silver.definition.core.PattributeDef;
import silver.definition.core.PbaseExpr;
import silver.definition.core.PconcreteDefLHS;
import silver.definition.core.PmkFullFunctionInvocation;
import silver.definition.core.PqName;
import silver.definition.core.PqNameAttrOccur;
import silver.definition.core.TDot_t;
import silver.definition.core.TEqual_t;
import silver.definition.core.TSemi_t;
import silver.definition.env.NNamedSignature;
import silver.definition.env.NNamedSignatureElement;

/**
 * Production-statement node with one child, the decorated attribute name. The attribute tables
 * below are static and shared by every instance; `initProductionAttributeDefinitions` fills them
 * in.
 */
public final class PpropagateFunctor extends NProductionStmt {
  public static final int i_attr = 0;
  public static final Class<?>[] childTypes = {DecoratedNode.class};
  /**
   * The count comes from `Init` and sizes both local-attribute tables, so the indexes `inputs` and
   * `annotations` must be below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_autoattr_propagateFunctor;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
  /**
   * Sized for exactly one child. It matches `getNumberOfChildren`.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Starts as whatever the caller passed, possibly an unevaluated thunk, and is replaced by its
   * demanded value on first access.
   */
  private Object attr;
  public PpropagateFunctor(final Object attr__a, final Object core_location__an) {
    super(core_location__an);
    this.attr = attr__a;
  }
  public final DecoratedNode getChild_attr() {
    // Writing the demanded value back into `attr` means later calls return the same object without
    // demanding again.
    return (DecoratedNode)(this.attr = common.Util.demand(this.attr));
  }
  /**
   * Any index other than 0 yields null rather than throwing.
   */
  public Object getChild(int i__i) {
    switch(i__i)
    {
      case 0 : return getChild_attr();
    default: return null;
    }
  }
  /**
   * Returns the stored child without demanding it, so an unevaluated thunk is returned as-is.
   */
  public Object getChildLazy(int i__i) {
    switch(i__i)
    {
      case 0 : return attr;
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  /**
   * Reads the shared static table. An index outside `NProductionStmt.num_syn_attrs` throws
   * `ArrayIndexOutOfBoundsException`.
   */
  public Lazy getSynthesized(int i__i) {
    return synthesizedAttributes[i__i];
  }
  public Lazy[] getLocalInheritedAttributes(int i_i) {
    return localInheritedAttributes[i_i];
  }
  public Lazy[] getChildInheritedAttributes(int i__i) {
    return childInheritedAttributes[i__i];
  }
  
  /**
   * Always true, so attributes this production does not define are taken from the tree built by
   * `evalForward`.
   */
  public boolean hasForward() {
    return true;
  }
  
/**
 * Every piece is wrapped in a thunk, so nothing here is computed until the forward tree demands
 * it. Most pieces reuse this statement's location annotation. The dot, equals and semicolon tokens
 * use `bogusLoc` instead.
 */
public Node evalForward(final common.DecoratedNode context) {
    return new PattributeDef(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new PconcreteDefLHS(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The left-hand side names the production's output element, found through `frame`,
            // then `signature`, then `outputElement`, then `elementName`.
            return PqName.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((NProductionStmt)context.undecorate()).getAnno_core_location();
              }
            }
            ), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                // Each step decorates the previous result with this statement as context and no
                // extra inherited attributes, because `signature` and `outputElement` are read as
                // plain nodes.
                return (StringCatter)((NNamedSignatureElement)((NNamedSignature)((NBlockContext)context.inherited(silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_ProductionStmt)).decorate(context, (Lazy[])null
                  ).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (Lazy[])null
                  ).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature)).decorate(context, (Lazy[])null
                  ).synthesized(silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement);
              }
            }
            ));
          }
        }
        ), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((NProductionStmt)context.undecorate()).getAnno_core_location();
          }
        }
        ));
      }
    }
    ), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new TDot_t(new StringCatter("."), PbogusLoc.invoke());
      }
    }
    ), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        // The attribute being defined is the same QName that was written after `propagate`.
        return new PqNameAttrOccur(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The child is undecorated, so the forward tree decorates its own copy in its own
            // context instead of sharing this statement's decoration.
            return (NQName)((DecoratedNode)context.childAsIs(0)).undecorate();
          }
        }
        ), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((NProductionStmt)context.undecorate()).getAnno_core_location();
          }
        }
        ));
      }
    }
    ), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new TEqual_t(new StringCatter("="), PbogusLoc.invoke());
      }
    }
    ), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        // The right-hand side calls the enclosing production by its full name. Its positional and
        // named argument lists are the `inputs` and `annotations` locals, passed lazily.
        return PmkFullFunctionInvocation.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((NProductionStmt)context.undecorate()).getAnno_core_location();
          }
        }
        ), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new PbaseExpr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return PqName.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return ((NProductionStmt)context.undecorate()).getAnno_core_location();
                  }
                }
                ), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // Reads the production's full name from `frame`. This is what makes the
                    // equation rebuild a node of the same production.
                    return (StringCatter)((NBlockContext)context.inherited(silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_ProductionStmt)).decorate(context, (Lazy[])null
                      ).synthesized(silver.definition.core.Init.silver_definition_env_fullName__ON__silver_definition_core_BlockContext);
                  }
                }
                ));
              }
            }
            ), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((NProductionStmt)context.undecorate()).getAnno_core_location();
              }
            }
            ));
          }
        }
        ), context.localAsIsLazy(Init.inputs__ON__silver_extension_autoattr_propagateFunctor), context.localAsIsLazy(Init.annotations__ON__silver_extension_autoattr_propagateFunctor));
      }
    }
    ), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke());
      }
    }
    ), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        return ((NProductionStmt)context.undecorate()).getAnno_core_location();
      }
    }
    ));
  }
  
  /**
   * Like the other getters, this is an index into a static table shared by all instances.
   */
  public Lazy getForwardInheritedAttributes(int i_i) {
    return forwardInheritedAttributes[i_i];
  }
  public Lazy getLocal(int i_i) {
    return localAttributes[i_i];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(int i_i) {
    return occurs_local[i_i];
  }
  /**
   * Same qualified name as the factory's `toString` and the messages in `reify`.
   */
  public String getName() {
    return "silver:extension:autoattr:propagateFunctor";
  }
  /**
   * Demands the child, so a child thunk that fails surfaces here.
   */
  public final BaseTypeRep getType() {
    try {
      // The child must unify with `Decorated silver:definition:core:QName`. Any `SilverException`
      // from demanding or unifying is rethrown as a `TraceException` naming the child `attr`.
      if(!TypeRep.unify(new BaseTypeRep("Decorated silver:definition:core:QName"), common.Reflection.getType(getChild_attr()))) throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'attr' of production 'silver:extension:autoattr:propagateFunctor'", e);
    }
    return new BaseTypeRep("silver:definition:core:ProductionStmt");
  }
  /**
   * Fills the static tables once for all instances. It must run before any instance is decorated,
   * or lookups return null.
   */
  static void initProductionAttributeDefinitions() {
    
    synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_ProductionStmt] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Produces `propagate <attr>;` from the child's own unparse. For attribute `f` this gives
        // `propagate f;`.
        return new StringCatter(new StringCatter("propagate "), new StringCatter((StringCatter)((DecoratedNode) context.childAsIs(0)).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QName), new StringCatter(";")));
      }};
    // Argument list for the forward's call: one entry per element of the signature's
    // `inputElements`, in signature order. An empty signature gives an empty list.
    localAttributes[Init.inputs__ON__silver_extension_autoattr_propagateFunctor] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return Pmap.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public Object eval() {
            // `invokePartial` binds positions 0, 1 and 2 to the location, the inherited `env` and
            // the lazy `attr` child. `map` then supplies the remaining argument from each input
            // element.
            return PmakeArg.factory.invokePartial(new int[]{0, 1, 2}, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              @Override
              public Object eval() {
                return ((NProductionStmt)context.undecorate()).getAnno_core_location();
              }
            }
            ), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_ProductionStmt), context.childAsIsLazy(0)});
          }}
        ), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public Object eval() {
            // Reached through the same `frame`/`signature` path as the forward's left-hand side,
            // so both sides agree on which production they describe.
            return (ConsCell)((NNamedSignature)((NBlockContext)context.inherited(silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_ProductionStmt)).decorate(context, (Lazy[])null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_env_inputElements__ON__silver_definition_env_NamedSignature);
          }}
        ));
      }};
    // Named argument list: one entry per element of `namedInputElements`. A production with no
    // annotations yields an empty list.
    localAttributes[Init.annotations__ON__silver_extension_autoattr_propagateFunctor] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return Pmap.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public Object eval() {
            // Binds the location and the output element's name, so each annotation argument is
            // built relative to the output element, as is the left-hand side.
            return PmakeAnnoArg.factory.invokePartial(new int[]{0, 1}, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              @Override
              public Object eval() {
                return ((NProductionStmt)context.undecorate()).getAnno_core_location();
              }
            }
            ), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              @Override
              public Object eval() {
                return (StringCatter)((NNamedSignatureElement)((NNamedSignature)((NBlockContext)context.inherited(silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_ProductionStmt)).decorate(context, (Lazy[])null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature)).decorate(context, (Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement);
              }}
            )});
          }}
        ), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public Object eval() {
            return (ConsCell)((NNamedSignature)((NBlockContext)context.inherited(silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_ProductionStmt)).decorate(context, (Lazy[])null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_env_namedInputElements__ON__silver_definition_env_NamedSignature);
          }}
        ));
      }};
  }
  /**
   * Rebuilds the node from a reflected AST. It checks the result type, the child count and the
   * annotation names before reifying any value.
   */
  public static PpropagateFunctor reify(final common.TypeRep resultType__tr, final NAST[] children__n, final String[] annotationNames__s, final NAST[] annotationValues__an) {
    assert(annotationNames__s.length == annotationValues__an.length);
    int annotationLocationIndex = 0;
    final BaseTypeRep type__c = new BaseTypeRep("silver:definition:core:ProductionStmt");
    // Fails unless the requested type unifies with `silver:definition:core:ProductionStmt`.
    if(!TypeRep.unify(resultType__tr, type__c)) throw new SilverError("reify is constructing " + resultType__tr.toString() + ", but found " + type__c.toString() + " production silver:extension:autoattr:propagateFunctor AST.");
    if(children__n.length != 1) throw new SilverError("Production silver:extension:autoattr:propagateFunctor expected 1 child(ren), but got " + children__n.length + ".");
    final String[] annoNames__c = new String[]{"core:location"};
    // `Arrays.equals` requires exactly the single name `core:location`. A missing, renamed or
    // extra annotation fails, as would a different order.
    if(!Arrays.equals(annotationNames__s, annoNames__c)) throw new SilverError("Production silver:extension:autoattr:propagateFunctor expected " + common.Util.namesToString(annoNames__c, "no") + " " + "annotation(s), but got " + common.Util.namesToString(annotationNames__s, "none") + ".");
    java.lang.Object attr__o = null;
    java.lang.Object core_location__o;
    try {
      // The child is reified at the same `Decorated silver:definition:core:QName` type that
      // `getType` unifies against.
      attr__o = common.Reflection.reify(new BaseTypeRep("Decorated silver:definition:core:QName"), children__n[0]);
      core_location__o = null;
    } catch(SilverException e) {
      // The trace exception records the production, the child name `attr`, the child count 1 and
      // index 0.
      throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:propagateFunctor", "attr", 1, 0, e);
    }
    try {
      // Index 0 is valid here only because the name check above fixed the array to one annotation,
      // and the assert keeps the values array the same length.
      core_location__o = common.Reflection.reify(new BaseTypeRep("core:Location"), annotationValues__an[0]);
    } catch(SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:extension:autoattr:propagateFunctor", "core:location", e);
    }
    // Values are passed already reified, so the constructor's demand on `attr` has nothing left to
    // evaluate.
    return new PpropagateFunctor(attr__o, core_location__o);
  }
  /**
   * Shared factory used wherever this production is built from argument arrays.
   */
  public static final NodeFactory<NProductionStmt> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NProductionStmt> {
    public Factory() {}
    @Override
    public final NProductionStmt invoke(final Object[] children, final Object[] annotations) {
      // Only the first child and first annotation are read, and both may still be thunks since the
      // constructor does not force them.
      return new PpropagateFunctor(children[0], annotations[0]);
    }
    @Override
    public final FunctionTypeRep getType() {
      // The annotation is declared here by its qualified name "core:location", the same name
      // reify checks for.
      return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:ProductionStmt"), new TypeRep[]{new BaseTypeRep("Decorated silver:definition:core:QName")}, new String[]{"core:location"}, new TypeRep[]{new BaseTypeRep("core:Location")});
    }
    /**
     * Matches `getName`, so factory and node report the same production name.
     */
    @Override
    public final String toString() {
      return "silver:extension:autoattr:propagateFunctor";
    }
  }
}
