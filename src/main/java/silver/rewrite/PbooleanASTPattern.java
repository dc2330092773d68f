/*
 * Matches a Boolean literal pattern in the rewrite ASTPattern tree against a reflective AST,
 * holding the Boolean lazily as the expression form does. Besides a pretty-print equation, it
 * defines substitution. The inherited matchWith AST is decorated and followed through its forwards
 * until a PbooleanAST appears, and that node's Boolean is compared with this pattern's. Equal
 * values give just an empty list; a different value, or a non-forwarding AST of another
 * production, gives nothing. Equations sit in static arrays that all instances share and are
 * installed by initProductionAttributeDefinitions, while reify and Factory build instances from
 * one child.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.TraceException;

import core.NMaybe;
import core.Perror;
import core.Pjust;
import core.Pnothing;
import core.reflect.NAST;
import core.reflect.PbooleanAST;

import java.util.Arrays;

import silver.langutil.pp.Ptext;

public final class PbooleanASTPattern extends silver.rewrite.NASTPattern {

public static final int i_b = 0;
public static final Class<?> [] childTypes = {Boolean.class};
public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_booleanASTPattern;
public static final String [] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * Slot 0 is never allocated in this class, so getChildInheritedAttributes(0) returns null for the
 * Boolean child.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

/**
 * Either the constructor's possibly unevaluated argument or, after the first getChild_b, the
 * forced Boolean.
 */
private Object b;

// Constructor
public PbooleanASTPattern(final Object demand_b) {
  super();
  this.b = demand_b;
}

// Access to children
public final Boolean getChild_b() {
  // Forces the child and stores the result back, so the pattern's Boolean is computed once and
  // then reused.
  return (Boolean) (b = Util.demand(b));
}


public Object getChild(final int i) {
  switch(i) {
    case i_b:
      return getChild_b();
    default:
      return null;
  }
}

public Object getChildLazy(final int i) {
  switch(i) {
    case i_b:
      // Gives the stored field without forcing it.
      return b;
    default:
      return null;
  }
}

public final int getNumberOfChildren() {
  return 1;
}

/*
 * Access to synthesized attributes
 */
public Lazy getSynthesized(final int attr) {
  return synthesizedAttributes[attr];
}

/*
 * Access to local inherited attributes
 */
public Lazy[] getLocalInheritedAttributes(final int attr) {
  return localInheritedAttributes[attr];
}

/*
 * Access to child inherited attributes
 */
public Lazy[] getChildInheritedAttributes(final int attr) {
  return childInheritedAttributes[attr];
}

@Override public boolean hasForward() {
  // No forward, because both equations are defined directly on this production.
  return false;
}

public Node evalForward(final common.DecoratedNode context) {
  throw new common.exceptions.SilverInternalError("Production silver:rewrite:booleanASTPattern erroneously claimed to forward");
}

// Access to forward's inherited attributes
public Lazy getForwardInheritedAttributes(final int attr) {
  return forwardInheritedAttributes[attr];
}

public Lazy getLocal(final int idx) {
  return localAttributes[idx];
}

public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}

public final String getNameOfLocalAttr(final int idx) {
  return occurs_local[idx];
}

public String getName() {
  return "silver:rewrite:booleanASTPattern";
}

@Override public final BaseTypeRep getType() {
  try {
    // Verifies that the forced child has type Boolean and reports a failure with the child and
    // production names.
    if (!TypeRep.unify(new BaseTypeRep("Boolean"),common.Reflection.getType(getChild_b())))
      throw new common.exceptions.SilverInternalError("Unification failed.");
  } catch (common.exceptions.SilverException e) {
    throw new TraceException("While constructing type of child 'b' of production 'silver:rewrite:booleanASTPattern'", e);
  }
  return new BaseTypeRep("silver:rewrite:ASTPattern", new TypeRep[0]);
}

// initProductionAttributeDefinitions method (for setting up production attributes)
static void initProductionAttributeDefinitions() {
  PbooleanASTPattern.synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      return new Ptext(new Thunk(new Thunk.Evaluable() {
        public final Object eval() {
          // Pretty-prints the literal as its Java text, for example true or false.
          return new StringCatter(String.valueOf(((Boolean) context.childAsIs(0))));
        }
      }));
    }
  };
  // Substitution equation: its result is an NMaybe whose just case holds a list (ConsCell), built
  // entirely from nested thunks evaluated on the spot.
  PbooleanASTPattern.synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      return new Thunk(new Thunk.Evaluable() {
        public final NMaybe eval() {
          // Shared failure branch, used both when the Booleans differ and when no PbooleanAST is
          // reached; evaluating it yields Pnothing.
          final common.Thunk __core_fail_2 = new Thunk(new Thunk.Evaluable() {
            public final NMaybe eval() {
              return (NMaybe) new Thunk(new Thunk.Evaluable() {
                public final NMaybe eval() {
                  // ERROR: pattern match failed at silver:rewrite ASTPattern.sv:104:4
                  new Thunk(new Thunk.Evaluable() {
                    public final NMaybe eval() {
                      return (NMaybe) Perror.invoke(new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:104:4\n"));
                    }
                  });
                  return new Pnothing();
                }
              }).eval();
            }
          });
          return (NMaybe) new Thunk(new Thunk.Evaluable() {
            public final NMaybe eval() {
              // The AST to match against comes from the inherited matchWith attribute and is read
              // only when this thunk is forced at the call below.
              final common.Thunk __core_matchWith_18 = new Thunk(new Thunk.Evaluable() {
                public final NAST eval() {
                  return (NAST) context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern);
                }
              });
              return new PatternLazy<DecoratedNode, NMaybe>() {
                public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                  // Each pass either decides the match or replaces the scrutinee with its forward,
                  // so an AST whose forward chain reaches a booleanAST still matches.
                  for(;;) {
                    final common.DecoratedNode scrutinee = (common.DecoratedNode) scrutineeIter;
                    Node scrutineeNode = scrutinee.undecorate();
                    // The test is on the undecorated node's class, so only the reflective Boolean
                    // AST production is accepted directly.
                    if (scrutineeNode instanceof PbooleanAST) {
                      // pvB reads the scrutinee's Boolean child only when the comparison asks for
                      // it.
                      final common.Thunk pvB = new Thunk(new Thunk.Evaluable() {
                        public final Boolean eval() {
                          return (Boolean) scrutinee.childAsIs(0);
                        }
                      });
                      return ((Boolean) new Thunk(new Thunk.Evaluable() {
                        public final Boolean eval() {
                          final common.Thunk b1 = new Thunk(new Thunk.Evaluable() {
                            public final Boolean eval() {
                              return (Boolean) pvB.eval();
                            }
                          });
                          // Compares the pattern's Boolean with the scrutinee's. Example: pattern
                          // true against booleanAST(true) gives true and so just of the empty
                          // list, while against booleanAST(false) it gives false, takes the
                          // failure branch and yields nothing.
                          return ((Boolean) context.childAsIs(0)).booleanValue() == ((Boolean) b1.eval()).booleanValue();
                        }
                      }).eval()).booleanValue() ? 
                        (NMaybe) new Thunk(new Thunk.Evaluable() {
                          public final NMaybe eval() {
                            new Thunk(new Thunk.Evaluable() {
                              public final Boolean eval() {
                                return (Boolean) pvB.eval();
                              }
                            });
                            // Success carries the empty list ConsCell.nil, because this production
                            // contributes no bindings.
                            return new Pjust(ConsCell.nil);
                          }
                        }).eval() :
                        (NMaybe) __core_fail_2.eval()
                      ;
                    } else if (!scrutineeIter.undecorate().hasForward()) {
                      // A node of another production with no forward ends the match with nothing
                      // instead of looping.
                      return (NMaybe) __core_fail_2.eval();
                    } else {
                      // Follows the forward and retries; the loop ends only at a PbooleanAST or at
                      // a node without a forward.
                      scrutineeIter = scrutineeIter.forward();
                    }
                  }
                }
              }.eval(context, ((NAST) __core_matchWith_18.eval()).decorate(context, (Lazy[]) null));
            }
          }).eval();
        }
      }).eval();
    }
  };
}

public static PbooleanASTPattern reify(TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
  // The annotation arrays must be parallel; this is checked only with assertions enabled.
  assert annotationNames.length == annotationASTs.length;

  {
    TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTPattern", new TypeRep[0]);
    // Fails unless the requested type unifies with ASTPattern, before any child is looked at.
    if (!TypeRep.unify(resultType, givenType))
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:booleanASTPattern AST.");
  }

  // Exactly one child AST is required; any other count throws with that count in the message.
  if (childASTs.length != 1)
    throw new SilverError("Production silver:rewrite:booleanASTPattern expected 1 child(ren), but got " + childASTs.length + ".");

  {
    String[] expectedAnnotationNames = new String[0];
    // Only an empty annotation name array passes.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames))
      throw new SilverError("Production silver:rewrite:booleanASTPattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
  }

  Object b = null;

  try {
    // The single child is reified as a plain Boolean value, not as a node.
    b = common.Reflection.reify(new BaseTypeRep("Boolean"), childASTs[0]);
  } catch (SilverException e) {
    // Reports production name, child name b, child count 1 and index 0 for tracing.
    throw new ChildReifyTraceException("silver:rewrite:booleanASTPattern", "b", 1, 0, e);
  }

  return new PbooleanASTPattern(b);
}

public static final common.NodeFactory<NASTPattern> factory = new Factory();

public static final class Factory extends common.NodeFactory<NASTPattern> {

  public Factory() {
    super();
  }

  public final NASTPattern invoke(final Object[] children, final Object[] annotations) {
    // Stores children[0] unforced and ignores annotations, since the production declares none.
    return new PbooleanASTPattern(children[0]);
  }

  public final common.FunctionTypeRep getType() {
    return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:ASTPattern", new TypeRep[0]),new TypeRep[]{new BaseTypeRep("Boolean")}, new String[0], new TypeRep[0]);
  }

  @Override public final String toString() {
    return "silver:rewrite:booleanASTPattern";
  }
}


} // end class
