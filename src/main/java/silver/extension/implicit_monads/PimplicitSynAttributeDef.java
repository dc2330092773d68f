/*
 * Defines a Silver statement form that assigns an expression to a synthesized attribute, where the
 * expression may use monadic values implicitly. The statement's meaning comes entirely from
 * forwarding. A local attribute inspects the expression's monad errors and monad types. It then
 * builds either a plain synthesized attribute definition or an error definition. All attribute
 * equations live in static arrays shared by every instance. The node's getters read those arrays
 * by index, and initProductionAttributeDefinitions must fill them before any instance is
 * decorated.
 */
package silver.extension.implicit_monads;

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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.Pfst;
import core.Ploc;
import core.Pnull;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NExpr;
import silver.definition.core.NProductionStmt;
import silver.definition.core.PapplicationExpr;
import silver.definition.core.PerrorAttributeDef;
import silver.definition.core.PoneAppExprs;
import silver.definition.core.PpresentAppExpr;
import silver.definition.core.PsynthesizedAttributeDef;
import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;
import silver.definition.type.NSubstitution;
import silver.definition.type.NType;

/**
 * Production node with three children, kept as possibly-unevaluated thunks until a getter demands
 * them; the location annotation is passed to the superclass.
 */
public final class PimplicitSynAttributeDef extends silver.definition.core.NProductionStmt {
  /**
   * Child indices used by getChild, getChildLazy and the context lookups below; the order matches
   * the constructor, the factory and reify.
   */
  public static final int i_dl = 0;
  public static final int i_attr = 1;
  public static final int i_e = 2;
  /**
   * Runtime classes of the children by index; dl and attr arrive already decorated, while e is an
   * undecorated expression.
   */
  @SuppressWarnings("unchecked")
  public static final Class<? extends Object>[] childTypes = new Class[]{DecoratedNode.class, DecoratedNode.class, silver.definition.core.NExpr.class};
  /**
   * Sized by a count kept in Init, so every local-attribute array below must use this same length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_implicit_monads_implicitSynAttributeDef;
  public static final String[] occurs_local = new String[PimplicitSynAttributeDef.num_local_attrs];
  /**
   * Indexed by the inherited-attribute numbering of ProductionStmt; shared by all instances and
   * read through getForwardInheritedAttributes.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.definition.core.NProductionStmt.num_inh_attrs];
  /**
   * Equations for synthesized attributes, indexed by ProductionStmt's synthesized-attribute
   * numbering; only unparse is set in this class.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[silver.definition.core.NProductionStmt.num_syn_attrs];
  /**
   * One slot per child; only slot 2 (e) gets an array, so getChildInheritedAttributes returns null
   * for dl and attr, which are already decorated.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];

  static {
    // Sized by Expr's inherited-attribute count because the entries are looked up with Expr
    // attribute indices.
    PimplicitSynAttributeDef.childInheritedAttributes[2] = new Lazy[silver.definition.core.NExpr.num_inh_attrs];
  }

  /**
   * Holds the equation for each local attribute; the forward tree is stored here under the fwd
   * index.
   */
  public static final Lazy[] localAttributes = new Lazy[PimplicitSynAttributeDef.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PimplicitSynAttributeDef.num_local_attrs][];

  /**
   * Each child field first holds whatever was passed in, possibly a thunk, and is overwritten with
   * the demanded value on first access.
   */
  private Object child_dl;
  private Object child_attr;
  private Object child_e;

  public PimplicitSynAttributeDef(final Object child_dl, final Object child_attr, final Object child_e, final Object undecorated_core_location) {
    super(undecorated_core_location);
    this.child_dl = child_dl;
    this.child_attr = child_attr;
    this.child_e = child_e;
  }

  /**
   * Util.demand forces a thunk, and the assignment caches the result so the thunk is evaluated
   * only once per node.
   */
  public final DecoratedNode getChild_dl() {
    return (DecoratedNode)(this.child_dl = common.Util.demand(this.child_dl));
  }

  public final DecoratedNode getChild_attr() {
    return (DecoratedNode)(this.child_attr = common.Util.demand(this.child_attr));
  }

  public final silver.definition.core.NExpr getChild_e() {
    return (silver.definition.core.NExpr)(this.child_e = common.Util.demand(this.child_e));
  }

  /**
   * Unknown indices fall through to null rather than throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case i_dl: return this.getChild_dl();
      case i_attr: return this.getChild_attr();
      case i_e: return this.getChild_e();
    }
    return null;
  }

  /**
   * Returns the stored field without forcing it, so a caller can pass the child on while keeping
   * it lazy.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_dl: return this.child_dl;
      case i_attr: return this.child_attr;
      case i_e: return this.child_e;
    }
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    return PimplicitSynAttributeDef.synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PimplicitSynAttributeDef.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PimplicitSynAttributeDef.childInheritedAttributes[key];
  }

  /**
   * Always true: the statement has no meaning of its own and is replaced by the tree built in the
   * fwd local.
   */
  @Override
  public boolean hasForward() {
    return true;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // Decorates the fwd local in this context, then undecorates it to return the bare
    // ProductionStmt tree used as the forward.
    return (silver.definition.core.NProductionStmt)context.localDecorated(silver.extension.implicit_monads.Init.fwd__ON__silver_extension_implicit_monads_implicitSynAttributeDef).undecorate();
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return PimplicitSynAttributeDef.forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(final int key) {
    return PimplicitSynAttributeDef.localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PimplicitSynAttributeDef.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int key) {
    return PimplicitSynAttributeDef.occurs_local[key];
  }

  @Override
  public String getName() {
    return "silver:extension:implicit_monads:implicitSynAttributeDef";
  }

  /**
   * Checks each child's runtime type against its declared type before reporting the production's
   * result type. A failed unification becomes an internal error, and any Silver exception is
   * wrapped so the trace names the failing child.
   */
  @Override
  public final BaseTypeRep getType() {
    try {
      final boolean unified = TypeRep.unify(new BaseTypeRep("Decorated silver:definition:core:DefLHS", new TypeRep[0]), Reflection.getType(this.getChild_dl()));
      if(!unified) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch(common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child 'dl' of production 'silver:extension:implicit_monads:implicitSynAttributeDef'", s);
    }
    try {
      final boolean unified = TypeRep.unify(new BaseTypeRep("Decorated silver:definition:core:QNameAttrOccur", new TypeRep[0]), Reflection.getType(this.getChild_attr()));
      if(!unified) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch(common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child 'attr' of production 'silver:extension:implicit_monads:implicitSynAttributeDef'", s);
    }
    try {
      final boolean unified = TypeRep.unify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), Reflection.getType(this.getChild_e()));
      if(!unified) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch(common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:extension:implicit_monads:implicitSynAttributeDef'", s);
    }
    return new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]);
  }

  // Defined by this production.
  static void initProductionAttributeDefinitions() {
    // Unparse is rebuilt from the children: dl's unparse, ".", attr's unparse, " = ", e's unparse,
    // ";". For example, pieces "top", "val" and "x" give "top.val = x;".
    PimplicitSynAttributeDef.synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_ProductionStmt] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter((StringCatter)((DecoratedNode)context.childAsIs(i_dl)).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_DefLHS), new StringCatter(new StringCatter("."), new StringCatter((StringCatter)((DecoratedNode)context.childAsIs(i_attr)).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QNameAttrOccur), new StringCatter(new StringCatter(" = "), new StringCatter((StringCatter)context.childDecorated(silver.extension.implicit_monads.PimplicitSynAttributeDef.i_e).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr), new StringCatter(";"))))));
      }
    };
    // The expression starts from the statement's incoming substitution for both the ordinary and
    // the monad-aware downward substitution chains.
    PimplicitSynAttributeDef.childInheritedAttributes[PimplicitSynAttributeDef.i_e][silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return (NSubstitution)context.inherited(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_ProductionStmt);
      }
    };
    PimplicitSynAttributeDef.childInheritedAttributes[PimplicitSynAttributeDef.i_e][Init.silver_extension_implicit_monads_mDownSubst__ON__silver_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return (NSubstitution)context.inherited(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_ProductionStmt);
      }
    };
    // The expression's final substitution is taken from its own monad-aware upward substitution,
    // so types it solved are applied back to itself.
    PimplicitSynAttributeDef.childInheritedAttributes[PimplicitSynAttributeDef.i_e][silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_finalSubst__ON__silver_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return (NSubstitution)context.childDecorated(PimplicitSynAttributeDef.i_e).synthesized(Init.silver_extension_implicit_monads_mUpSubst__ON__silver_definition_core_Expr);
      }
    };
    // The monad the expression is expected to produce is the declared type of the attribute being
    // defined.
    PimplicitSynAttributeDef.childInheritedAttributes[PimplicitSynAttributeDef.i_e][Init.silver_extension_implicit_monads_expectedMonad__ON__silver_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return (NType)((DecoratedNode)context.childAsIs(PimplicitSynAttributeDef.i_attr)).synthesized(silver.definition.core.Init.silver_definition_type_typerep__ON__silver_definition_core_QNameAttrOccur);
      }
    };
    // Builds the forward statement. If the expression reports no monad errors, a monadsMatch check
    // decides the shape. When its first component is true, the rewritten expression is used as is.
    // Otherwise the rewritten expression is wrapped in a call to the attribute type's monad
    // return. If errors exist, an error attribute definition carrying them is produced instead.
    PimplicitSynAttributeDef.localAttributes[Init.fwd__ON__silver_extension_implicit_monads_implicitSynAttributeDef] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Pnull tests the expression's merrors list; an empty list selects one of the two
        // synthesized-definition branches.
        return Pnull.invoke(context.childDecoratedSynthesizedLazy(PimplicitSynAttributeDef.i_e, silver.extension.implicit_monads.Init.silver_extension_implicit_monads_merrors__ON__silver_definition_core_Expr)).booleanValue() ? ((Boolean)Pfst.invoke(new Thunk(new Thunk.Evaluable() {
            public final Object eval() {
              // monadsMatch compares the attribute's type with the expression's monad type under
              // the expression's upward substitution; only the first element of its result, read
              // by Pfst, is used here.
              return PmonadsMatch.invoke(context.childAsIsSynthesizedLazy(PimplicitSynAttributeDef.i_attr, silver.definition.core.Init.silver_definition_type_typerep__ON__silver_definition_core_QNameAttrOccur), context.childDecoratedSynthesizedLazy(PimplicitSynAttributeDef.i_e, silver.extension.implicit_monads.Init.silver_extension_implicit_monads_mtyperep__ON__silver_definition_core_Expr), context.childDecoratedSynthesizedLazy(PimplicitSynAttributeDef.i_e, silver.extension.implicit_monads.Init.silver_extension_implicit_monads_mUpSubst__ON__silver_definition_core_Expr));
            }
          }))).booleanValue() ? new PsynthesizedAttributeDef(context.childAsIsLazy(PimplicitSynAttributeDef.i_dl), context.childAsIsLazy(PimplicitSynAttributeDef.i_attr), context.childDecoratedSynthesizedLazy(PimplicitSynAttributeDef.i_e, Init.silver_extension_implicit_monads_monadRewritten__ON__silver_definition_core_Expr), new Thunk(new Thunk.Evaluable() {
            // The forward statement reuses this statement's own location annotation.
            public final Object eval() {
              return ((silver.definition.core.NProductionStmt)context.undecorate()).getAnno_core_location();
            }
          })) : new PsynthesizedAttributeDef(context.childAsIsLazy(PimplicitSynAttributeDef.i_dl), context.childAsIsLazy(PimplicitSynAttributeDef.i_attr), new Thunk(new Thunk.Evaluable() {
            public final Object eval() {
              // Builds an application node, return-function ( rewritten-e ), so a non-monadic
              // result is lifted into the monad of the attribute's type.
              return new PapplicationExpr(new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    // monadReturn is given the attribute's type, so the return function matches
                    // the monad the attribute expects.
                    return PmonadReturn.invoke(context.childAsIsSynthesizedLazy(PimplicitSynAttributeDef.i_attr, silver.definition.core.Init.silver_definition_type_typerep__ON__silver_definition_core_QNameAttrOccur), new Thunk(new Thunk.Evaluable() {
                      public final Object eval() {
                        return ((silver.definition.core.NProductionStmt)context.undecorate()).getAnno_core_location();
                      }
                    }));
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    // The parenthesis terminals and the nodes below get fixed source locations,
                    // not this statement's location.
                    return new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("ProductionBody.sv"), 225, 60, 225, 61, 8223, 8224));
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    // A single-argument list whose only element is the monad-rewritten expression.
                    return new PoneAppExprs(new Thunk(new Thunk.Evaluable() {
                        public final Object eval() {
                          return new PpresentAppExpr(context.childDecoratedSynthesizedLazy(PimplicitSynAttributeDef.i_e, Init.silver_extension_implicit_monads_monadRewritten__ON__silver_definition_core_Expr), new Thunk(new Thunk.Evaluable() {
                            public final Object eval() {
                              return new Ploc(new StringCatter("ProductionBody.sv"), 225, 61, 225, 85, 8224, 8248);
                            }
                          }));
                        }
                      }), new Thunk(new Thunk.Evaluable() {
                        public final Object eval() {
                          return new Ploc(new StringCatter("ProductionBody.sv"), 225, 61, 225, 85, 8224, 8248);
                        }
                      }));
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("ProductionBody.sv"), 225, 85, 225, 86, 8248, 8249));
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return new Ploc(new StringCatter("ProductionBody.sv"), 224, 56, 225, 86, 8115, 8249);
                  }
                }));
            }
          }), new Thunk(new Thunk.Evaluable() {
            public final Object eval() {
              return ((silver.definition.core.NProductionStmt)context.undecorate()).getAnno_core_location();
            }
          })) : new PerrorAttributeDef(context.childDecoratedSynthesizedLazy(PimplicitSynAttributeDef.i_e, silver.extension.implicit_monads.Init.silver_extension_implicit_monads_merrors__ON__silver_definition_core_Expr), context.childAsIsLazy(PimplicitSynAttributeDef.i_dl), context.childAsIsLazy(PimplicitSynAttributeDef.i_attr), context.childDecoratedSynthesizedLazy(PimplicitSynAttributeDef.i_e, Init.silver_extension_implicit_monads_monadRewritten__ON__silver_definition_core_Expr), new Thunk(new Thunk.Evaluable() {
          // Location for the error definition, again taken from the undecorated statement.
          public final Object eval() {
            return ((silver.definition.core.NProductionStmt)context.undecorate()).getAnno_core_location();
          }
        }));
      }
    };
  }

  /**
   * Rebuilds this production from reflected ASTs, checking the requested result type, then the
   * child count, then the annotation names, before reifying any child. Each failure raises a
   * SilverError or a trace exception that names the production and the child or annotation.
   */
  public static PimplicitSynAttributeDef reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Names and ASTs are matched by position, so their lengths must agree.
    assert(annotationNames.length == annotationASTs.length);

    final int coreLocationIndex = 0;

    // The result type of this production; resultType must unify with it or reify fails.
    final TypeRep givenType = new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]);
    if(!TypeRep.unify(resultType, givenType))
      throw new common.exceptions.SilverError(
	"reify is constructing " + resultType.toString() + ", "
	+ "but found " + givenType.toString() + " "
	+ "production silver:extension:implicit_monads:implicitSynAttributeDef AST."
      );

    if(childASTs.length != 3)
      throw new common.exceptions.SilverError(
	"Production silver:extension:implicit_monads:implicitSynAttributeDef expected 3 child(ren), "
	+ "but got " + childASTs.length + "."
      );

    // Arrays.equals also requires order and count to match, so exactly one annotation named
    // core:location is accepted.
    final String[] expectedAnnotationNames = {"core:location"};
    if(!Arrays.equals(annotationNames, expectedAnnotationNames))
      throw new common.exceptions.SilverError(
	"Production silver:extension:implicit_monads:implicitSynAttributeDef expected "
	+ common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), "
	+ "but got " + common.Util.namesToString(annotationNames, "none") + "."
      );

    Object child_dl = null;
    try {
      // Each child is reified against the same declared type that getType checks and the factory
      // reports.
      child_dl = Reflection.reify(new BaseTypeRep("Decorated silver:definition:core:DefLHS", new TypeRep[0]), childASTs[0]);
    } catch(common.exceptions.SilverException s) { 
      // The trace exception records the child name, the total child count and the child's
      // position.
      throw new common.exceptions.ChildReifyTraceException("silver:extension:implicit_monads:implicitSynAttributeDef", "dl", 3, 0, s);
    }

    Object child_attr = null;
    try {
      child_attr = Reflection.reify(new BaseTypeRep("Decorated silver:definition:core:QNameAttrOccur", new TypeRep[0]), childASTs[1]);
    } catch(common.exceptions.SilverException s) { 
      throw new common.exceptions.ChildReifyTraceException("silver:extension:implicit_monads:implicitSynAttributeDef", "attr", 3, 1, s);
    }

    Object child_e = null;
    try {
      child_e = Reflection.reify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), childASTs[2]);
    } catch(common.exceptions.SilverException s) { 
      throw new common.exceptions.ChildReifyTraceException("silver:extension:implicit_monads:implicitSynAttributeDef", "e", 3, 2, s);
    }

    Object anno_core_location = null;
    try {
      // The core:location annotation is read from position 0, which the name check above
      // guarantees.
      anno_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
    } catch(common.exceptions.SilverException s) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:extension:implicit_monads:implicitSynAttributeDef", "core:location", s);
    }

    // Children are passed already reified, so the getters' demand calls find values rather than
    // thunks.
    return new PimplicitSynAttributeDef(
    	child_dl, 
    	child_attr, 
    	child_e, 
    	anno_core_location
    );
  }

  /**
   * Generic constructor used when the production is built by reference rather than by a direct
   * constructor call.
   */
  public final static class Factory extends NodeFactory<silver.definition.core.NProductionStmt> {
    @Override
    public final silver.definition.core.NProductionStmt invoke(final Object[] children, final Object[] annotations) {
      // Relies on callers passing children in dl, attr, e order and the location as the single
      // annotation; no length checks are done here.
      return new PimplicitSynAttributeDef(children[0], children[1], children[2], annotations[0]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // Reports the production as a function from the three child types to ProductionStmt, with
      // one core:location annotation of type core:Location.
      return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]), new TypeRep[]{new BaseTypeRep("Decorated silver:definition:core:DefLHS", new TypeRep[0]), new BaseTypeRep("Decorated silver:definition:core:QNameAttrOccur", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0])}, new String[]{"core:location"}, new TypeRep[]{new BaseTypeRep("core:Location", new TypeRep[0])});
    }

    @Override
    public final String toString() {
      return "silver:extension:implicit_monads:implicitSynAttributeDef";
    }
  }

  /**
   * Shared factory instance; Factory holds no state, so one instance serves all callers.
   */
  public static final NodeFactory<silver.definition.core.NProductionStmt> factory = new Factory();
}
