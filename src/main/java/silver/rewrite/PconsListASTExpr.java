/*
 * Builds a two-child expression node whose head and tail are both of the same expression type, and
 * defines its attributes. Two synthesized attributes are given: a pretty-printed form "(h :: t)",
 * and a value that takes the tail's value, requires it to be a list AST, and puts the head's value
 * in front of that list. The static tables are shared by every instance and hold the attribute
 * definitions by index. initProductionAttributeDefinitions fills those tables, and any attribute
 * lookup reads from them afterward. Factory and reify each build instances, the second from a
 * reflected AST after checking its type, child count and annotations.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import core.Perror;
import core.reflect.NAST;

import java.util.Arrays;

import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class PconsListASTExpr extends NASTExpr {

/**
 * Child index constants; getChild, getChildLazy, childInheritedAttributes and
 * context.childDecorated all use these same positions, so their values must stay 0 and 1.
 */
public static final int i_h = 0;
public static final int i_t = 1;


/**
 * Util.demand's result is written back into child_h, so from the first call on the field holds the
 * demanded value rather than whatever was passed to the constructor.
 */
public final NASTExpr getChild_h() {
  return (NASTExpr)(child_h = common.Util.demand(child_h));
}

/**
 * Holds either the head as given to the constructor or, after getChild_h runs, the value demand
 * produced for it.
 */
private Object child_h;

public final NASTExpr getChild_t() {
  return (NASTExpr)(child_t = common.Util.demand(child_t));
}

private Object child_t;


/**
 * Constructs a new occurrence of PconsListASTExpr.
 *
 * Corresponds to production:
 * consListASTExpr(h::ASTExpr, t::ASTExpr )
 *
 */
public PconsListASTExpr(final Object c_h, final Object c_t) {
  super();
  
  
  // Children are stored as given without being evaluated; evaluation is deferred to the getters.
  child_h = c_h;
  child_t = c_t;
}


/**
 * The length of this array sets how many rows childInheritedAttributes gets, one per child in
 * i_h/i_t order.
 */
public static final Class<?>[] childTypes = {
  NASTExpr.class,
  NASTExpr.class
};


public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_consListASTExpr;
/**
 * Names of local attributes by index, read by getNameOfLocalAttr; its size matches
 * localAttributes.
 */
public static final String[] occurs_local = new String[num_local_attrs];

public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

/**
 * Indexed by synthesized attribute number and shared across all instances; entries stay null until
 * initProductionAttributeDefinitions assigns them.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * One row per child; the static block below gives each row an inherited-attribute slot array.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
static {
  childInheritedAttributes[i_h] = new Lazy[num_inh_attrs];
  childInheritedAttributes[i_t] = new Lazy[num_inh_attrs];
}

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

/**
 * Returns the demanded child for index 0 or 1 and null for any other index.
 */
public final Object getChild(final int index) {
  switch (index) {
    case i_h: return getChild_h();
    case i_t: return getChild_t();
    default: return null;
  }
}
/**
 * Returns the child field as currently stored, without demanding it, so it may be an unevaluated
 * thunk.
 */
public final Object getChildLazy(final int index) {
  switch (index) {
    case i_h: return child_h;
    case i_t: return child_t;
    default: return null;
  }
}

public final int getNumberOfChildren() { return 2; }

/**
 * This production defines its attributes directly, so it never forwards, and evalForward throws if
 * it is reached anyway.
 */
@Override
public final boolean hasForward() { return false; }
public final Node evalForward(final DecoratedNode context) {
  throw new common.exceptions.SilverInternalError("Production silver:rewrite:consListASTExpr erroneously claimed to forward");
}
public final Lazy getForwardInheritedAttributes(final int i) { return forwardInheritedAttributes[i]; }

public final Lazy getLocal(final int key) { return localAttributes[key]; }
public final int getNumberOfLocalAttrs() { return num_local_attrs; }
public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
public final String getName() { return "silver:rewrite:consListASTExpr"; }

/**
 * Checks each child's runtime type against the expression type before returning it. A failed
 * unification becomes an internal error, and any runtime exception is wrapped with the child's
 * name.
 */
@Override
public final BaseTypeRep getType() {
  try {
    if (!common.TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]), common.Reflection.getType(getChild_h())))     {
      throw new common.exceptions.SilverInternalError("Unification failed.");
    }
  }
 catch ( common.exceptions.    SilverException e) {
    throw new common.exceptions.    TraceException("While constructing type of child 'h' of production 'silver:rewrite:consListASTExpr'", e);
  }
  try {
    if (!common.TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]), common.Reflection.getType(getChild_t())))     {
      throw new common.exceptions.SilverInternalError("Unification failed.");
    }
  }
 catch ( common.exceptions.    SilverException e) {
    throw new common.exceptions.    TraceException("While constructing type of child 't' of production 'silver:rewrite:consListASTExpr'", e);
  }
  return new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]);
}


/**
 * Assigns the shared attribute definitions; getSynthesized returns null for these indices until
 * this has run.
 */
static void initProductionAttributeDefinitions() {
  
  // Pretty-print: concatenates "(", the head's pp, " :: ", the tail's pp and ")", each wrapped in
  // a thunk so it is built only when needed; e.g. head "1" and tail "[2]" give "(1 :: [2])".
  synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      return new Pcat(
        new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return 
            new Ptext(new common.StringCatter("("));
            
          }
        }),
        new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return new Pcat(
              context.childDecoratedSynthesizedLazy(i_h, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr),
              new Thunk(new Thunk.Evaluable() {
                @Override
                public final Object eval() {
                  return new Pcat(
                    new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final Object eval() {
                        return 
                        new Ptext(new common.StringCatter(" :: "));
                        
                      }
                    }),
                    new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final Object eval() {
                        return new Pcat(
                          context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr),
                          new Thunk(new Thunk.Evaluable() {
                            @Override
                            public final Object eval() {
                              return 
                              new Ptext(new common.StringCatter(")"));
                              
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
        })
      );
      
    }
  };
  
  
  // Value attribute: builds the result from the tail's value (which must turn out to be a list
  // AST) and the head's value.
  synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      return new Thunk(new Thunk.Evaluable() {
        @Override
        public final NAST eval() {
          // The fallback for a tail value that is not a list AST: evaluating it calls Perror with
          // "Rewrite type error" instead of returning a value.
          final Thunk<NAST> fail = new Thunk(new Thunk.Evaluable() {
            @Override
            public final NAST eval() {
              return 
            (NAST)(new Thunk(new Thunk.Evaluable() {
                @Override
                public final NAST eval() {
                  new Thunk(new Thunk.Evaluable() {
                  @Override
                  public final NAST eval() {
                    return 
                    (NAST)(
                    Perror.invoke(
                      new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:28:4\n")
                      
                    )
                      
                    );
                  }
                });
                return 
                (NAST)(
                  Perror.invoke(
                    new StringCatter("Rewrite type error")
                  )
                    
                );
              }
            })).eval();
            }
          });
          return (NAST)(new Thunk(new Thunk.Evaluable() {
            @Override
            public final NAST eval() {
              // Evaluates the tail child's value attribute; it is then decorated with this context
              // and no inherited attributes so that it can be matched on.
              final Thunk<NAST> currMatch = new Thunk(new Thunk.Evaluable() {
                @Override
                public final NAST eval() {
                  return 
                  (NAST)(context.childDecorated(i_t).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
                }
              });
              
              return new PatternLazy<DecoratedNode, NAST>() {
                @Override
                @SuppressWarnings("unchecked")
                public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                  // Matches on the scrutinee, following its forward chain one step per pass until
                  // a PlistAST is found or a node with no forward is reached.
                  for (;;) {
                    final DecoratedNode scrutinee = scrutineeIter;
                    final Node scrutineeNode = scrutinee.undecorate();
                    
                    // Case: plistAST
                    if (scrutineeNode instanceof core.reflect.PlistAST) {
                      // Lazily picks out the PlistAST's element child (index i_a) as a decorated
                      // node.
                      final Thunk<DecoratedNode> pvA = new Thunk(new Thunk.Evaluable() {
                        @Override
                        public final DecoratedNode eval() {
                          return (DecoratedNode)(scrutinee.childDecorated(core.reflect.PlistAST.i_a));
                        }
                      });
                      
                      return (NAST)(new Thunk(new Thunk.Evaluable() {
                        @Override
                        public final NAST eval() {
                          final Thunk<DecoratedNode> a = new Thunk(new Thunk.Evaluable() {
                            @Override
                            public final DecoratedNode eval() {
                              return (DecoratedNode)(pvA.eval());
                            }
                          });
                          // Rebuilds a list AST whose element is a PconsAST of the head's value
                          // and the matched element a (undecorated). For example, if the tail's
                          // value is PlistAST(a), the result is PlistAST(PconsAST(headValue, a)).
                          return new core.reflect.PlistAST(
                            new Thunk(new Thunk.Evaluable() {
                              @Override
                              public final Object eval() {
                                return new core.reflect.PconsAST(
                                  context.childDecoratedSynthesizedLazy(i_h, Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr),
                                  Thunk.<NAST>transformUndecorate(a)
                                );
                                
                              }
                            })
                          );
                        }
                      })).eval();
                    }
                    
                    // Case: var default case
                    if (!scrutineeIter.undecorate().hasForward()) {
                      // No list AST was found and there is nowhere else to forward, so the match
                      // fails with the rewrite type error.
                      return fail.eval();
                    }
                    
                    // Moves to the forwarded node and retries the PlistAST case on it.
                    scrutineeIter = scrutineeIter.forward();
                    continue;
                    
                  }
                }
              }.eval(context, ((NAST)(currMatch.eval())).decorate(context, (Lazy[])null));
              
            }
          })).eval();
        }
      }).eval();
      
    }
  };
  
}



  // Factory for instances of this node
  public static final NodeFactory<NASTExpr> factory = new Factory();
  /**
   * Builds instances from an argument array positionally: children[0] is the head and children[1]
   * the tail, and annotations are ignored.
   */
  public static final class Factory extends NodeFactory<NASTExpr> {
    public Factory() {}
    @Override
    public final NASTExpr invoke(final Object[] children, final Object[] annotations) {
      return new PconsListASTExpr(children[0], children[1]);
    }
    @Override
    public final FunctionTypeRep getType() {
      // Function type: two expression-type arguments producing an expression, with no annotations.
      return new FunctionTypeRep(
        new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]),
        new TypeRep[]{
          new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]),
          new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0])
        },
        new String[]{},
        new TypeRep[]{}
      );
    }
    @Override
    public final String toString() {
      return "silver:rewrite:consListASTExpr";
    }
  }




  // Reify method for AST
  public static PconsListASTExpr reify(
  final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
    // The annotation names and their ASTs are paired by position, so the two arrays must be the
    // same length.
    assert(annotationNames.length == annotationASTs.length);
    // Check that types match to prevent type confusion.
    final common.TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]);
    // Rejects a requested result type that does not unify with the expression type, before any
    // child is touched.
    if (!common.TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:consListASTExpr AST.");
    }
    
    // Check the number of children
    if (childASTs.length != 2) {
      throw new SilverError("Production silver:rewrite:consListASTExpr expected 2 child(ren), but got " + childASTs.length + '.');
    }
    
    // Check the number and names of annotations
    final String[] expectedAnnotationNames = new String[]{};
    // This production takes no annotations, so only an empty name array passes this check.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:rewrite:consListASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no")  + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + '.');
    }
    
    // Each child is reified as an expression. A failure is rethrown with the child's name, the
    // child count 2 and its index, so the error points at the bad child.
    final Object[] reifiedChildren = new Object[2];
    try {
      reifiedChildren[0] = common.Reflection.reify(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]), childASTs[0]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:rewrite:consListASTExpr", "h", 2, 0, e);
    }
    try {
      reifiedChildren[1] = common.Reflection.reify(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]), childASTs[1]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:rewrite:consListASTExpr", "t", 2, 1, e);
    }
    return new PconsListASTExpr(reifiedChildren[0], reifiedChildren[1]);
  }
}
