/*
 * Defines a pattern node that matches a non-empty list AST by pairing a head pattern with a tail
 * pattern, both of the same pattern type. Its two children are stored lazily and forced on first
 * access. The static equation tables, filled by initProductionAttributeDefinitions, pretty-print
 * the node, hand each child the part of the inherited matchWith AST it must match, and join the
 * children's substitutions. A mismatch walks the AST's forward chain before giving up: the child
 * equations then raise an error, while the substitution becomes nothing. reify rebuilds the node
 * from an AST after checking its type, child count and annotations.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.Node;
import common.NodeFactory;
import common.PatternLazy;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.NMaybe;
import core.Pappend;
import core.Perror;
import core.Pjust;
import core.Pnothing;
import core.Punit;
import core.monad.PbindMaybe;
import core.monad.PreturnMaybe;
import core.reflect.NAST;
import core.reflect.PconsAST;
import core.reflect.PlistAST;

import java.util.Arrays;

import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

// Production
public final class PconsListASTPattern extends NASTPattern {
/**
 * Either child may be a value or a lazy thunk; nothing is forced here, so building the node never
 * evaluates its children.
 */
public PconsListASTPattern(final Object c1, final Object c2) {
  super();
  this.childH = c1;
  this.childT = c2;
}
/**
 * Child indices used by getChild, getChildLazy and the childInheritedAttributes table; they must
 * match the constructor's argument order.
 */
public static final int i_h = 0;
public static final int i_t = 1;


/**
 * Util.demand forces the stored value and the result overwrites the field, so later calls reuse
 * the forced pattern instead of forcing again.
 */
public final NASTPattern getChild_h() {
  this.childH = Util.demand(this.childH);
  return (NASTPattern) this.childH;
}
private Object childH;

public final NASTPattern getChild_t() {
  this.childT = Util.demand(this.childT);
  return (NASTPattern) this.childT;
}
private Object childT;

/**
 * Forces the child at index 0 or 1; any other index yields null rather than throwing.
 */
public Object getChild(final int index) {
  switch(index) {
    case 0: return this.getChild_h();
    case 1: return this.getChild_t();
    default: return null;
  }
}
/**
 * Returns the stored child without forcing it, so the result may still be a thunk.
 */
public Object getChildLazy(final int index) {
  switch(index) {
    case 0: return this.childH;
    case 1: return this.childT;
    default: return null;
  }
}
/**
 * Declared child classes in index order, one per constructor argument.
 */
public final static Class<?> [] childTypes = new Class[] {NASTPattern.class, NASTPattern.class};
public final int getNumberOfChildren() {
  return 2;
}


/**
 * Index comes from the Init attribute numbering for this nonterminal; only slots filled in
 * initProductionAttributeDefinitions hold equations, the rest stay null.
 */
public Lazy getSynthesized(final int index) {
  return synthesizedAttributes[index];
}
/**
 * Indexed by local attribute key; each row is created with no inner array, so entries are null
 * unless set elsewhere.
 */
public Lazy[] getLocalInheritedAttributes(final int key) {
  return localInheritedAttributes[key];
}
public Lazy[] getChildInheritedAttributes(final int key) {
  return childInheritedAttributes[key];
}
/**
 * No forward equation exists, so evalForward must never be reached and throws if it is.
 */
public boolean hasForward() { return false; }
// Evaluate the forward dec tree.
public Node evalForward(final DecoratedNode context) {throw new SilverInternalError("Production silver:rewrite:consListASTPattern erroneously claimed to forward");}
/**
 * Entries stay null here because this production has no forward.
 */
public Lazy getForwardInheritedAttributes(final int index) {
  return forwardInheritedAttributes[index];
}



// Local Attr/Equation access

public Lazy getLocal(final int key) {
  return localAttributes[key];
}

/**
 * The local attribute count is read from Init and sizes both arrays below.
 */
public final static int num_local_attrs = Init.count_local__ON__silver_rewrite_consListASTPattern;
public final static String[] occurs_local = new String[num_local_attrs];

public final int getNumberOfLocalAttrs() {
  return PconsListASTPattern.num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
  return PconsListASTPattern.occurs_local[index];
}


public String getName() {
  return "silver:rewrite:consListASTPattern";
}
/**
 * Forces both children and checks each has the ASTPattern type; a mismatch or any SilverException
 * is rethrown as a TraceException naming the child.
 */
public final BaseTypeRep getType() {
  // Check childreferences for type errors
  try { if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTPattern"), Reflection.getType(getChild_h()))) throw new SilverInternalError("Unification failed."); } catch (SilverException e) { throw new TraceException("While constructing type of child 'h' of production 'silver:rewrite:consListASTPattern'", e); }
  try { if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTPattern"), Reflection.getType(getChild_t()))) throw new SilverInternalError("Unification failed."); } catch (SilverException e) { throw new TraceException("While constructing type of child 't' of production 'silver:rewrite:consListASTPattern'", e); }
  return new BaseTypeRep("silver:rewrite:ASTPattern");
}


// Attribute equation tables
public final static Lazy[] forwardInheritedAttributes = new Lazy[NASTPattern.num_inh_attrs];
/**
 * One shared table for every instance, so equations read the node through the context argument
 * rather than through fields.
 */
public final static Lazy[] synthesizedAttributes = new Lazy[NASTPattern.num_syn_attrs];
/**
 * One row per child, each sized to the nonterminal's inherited attribute count.
 */
public final static Lazy[][] childInheritedAttributes;

static {
  childInheritedAttributes = new Lazy[2][];
  childInheritedAttributes[0] = new Lazy[NASTPattern.num_inh_attrs];
  childInheritedAttributes[1] = new Lazy[NASTPattern.num_inh_attrs];
}
/**
 * Both local tables are sized by num_local_attrs from Init.
 */
public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];



/**
 * Must run before any node of this production is decorated, since until then the equation slots it
 * fills are null.
 */
static void initProductionAttributeDefinitions() {
// Initialize synthesized attributes
  synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern] = new Lazy() { public final Object eval(final DecoratedNode context) {
  // The pp equation nests cat calls to lay out "(", h.pp, " :: ", t.pp, ")"; for example, children
  // printing x and y give (x :: y).
  return new Pcat(new Thunk(new Thunk.Evaluable() {public final Object eval() {
  return new Ptext(new StringCatter("("));
  }}), new Thunk(new Thunk.Evaluable() {public final Object eval() {
  // The child pp values come in lazily, so a child is only pretty-printed when this part of the
  // document is forced.
  return new Pcat(context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern), new Thunk(new Thunk.Evaluable() {public final Object eval() {
  return new Pcat(new Thunk(new Thunk.Evaluable() {public final Object eval() {
  return new Ptext(new StringCatter(" :: "));
  }}), new Thunk(new Thunk.Evaluable() {public final Object eval() {
  return new Pcat(context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern), new Thunk(new Thunk.Evaluable() {public final Object eval() {
  return new Ptext(new StringCatter(")"));
  }}));
  }}));
  }}));
  }}));
  }};

// Initialize inherited attributes
childInheritedAttributes[PconsListASTPattern.i_h][Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern] = new Lazy() { public final Object eval(final DecoratedNode context) {
  // The head child's matchWith is the first element of the list AST this node is matched against.
  return new Thunk(new Thunk.Evaluable() {public final NAST eval() {
  final Thunk<NAST >currMatch = new Thunk(new Thunk.Evaluable() {public final NAST eval() {
  return (NAST)context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern);
  }});
  // The inherited AST is decorated with no inherited attributes so the match can inspect its
  // production and its children.
  return (NAST)new PatternLazy<DecoratedNode, NAST >() {public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
    // Each pass tests one node; on a miss the loop moves to that node's forward and tries again,
    // ending only on a match or at a node without forward.
    for(;;) { final DecoratedNode scrutinee;scrutinee =scrutineeIter;
      final Node scrutineeNode = scrutinee.undecorate();
    // The outer pattern needs a listAST; its child 0 holds the list of element ASTs that the inner
    // pattern examines.
    if(scrutineeNode instanceof PlistAST) {
      final Thunk<DecoratedNode >pvTmp = new Thunk(new Thunk.Evaluable() {public final DecoratedNode eval() {
      return scrutinee.childDecorated(0);
      }});
      return (NAST)new Thunk(new Thunk.Evaluable() {public final NAST eval() {
      final Thunk<DecoratedNode >innerCurrMatch = new Thunk(new Thunk.Evaluable() {public final DecoratedNode eval() {
      return pvTmp.eval();
      }});
      // The inner pattern needs a consAST, meaning the list has at least one element.
      return (NAST)new PatternLazy<DecoratedNode, NAST >() {public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
        for(;;) { final DecoratedNode scrutinee;scrutinee =scrutineeIter;
          final Node scrutineeNode = scrutinee.undecorate();
        if(scrutineeNode instanceof PconsAST) {
          final Thunk<DecoratedNode >pvH = new Thunk(new Thunk.Evaluable() {public final DecoratedNode eval() {
          return scrutinee.childDecorated(0);
          }});
          new Thunk(new Thunk.Evaluable() {public final DecoratedNode eval() {
          return scrutinee.childDecorated(1);
          }});
          return (NAST)new Thunk(new Thunk.Evaluable() {public final NAST eval() {
          final Thunk<DecoratedNode >h = new Thunk(new Thunk.Evaluable() {public final DecoratedNode eval() {
          return pvH.eval();
          }});
          // The head element is undecorated and returned as a plain AST, which becomes the head
          // pattern's matchWith.
          return (NAST)h.eval().undecorate();
          }}).eval();
        };
        // A nil list or any other production with no forward ends here in a runtime error, not in
        // a failed substitution.
        if(!scrutineeIter.undecorate().hasForward()) {return (NAST)Perror.invoke(new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:33:16\n"));}
        scrutineeIter = scrutineeIter.forward();
        }}
      }.eval(context, ((DecoratedNode)innerCurrMatch.eval()));}
      }).eval();
    };
    // The outer loop stops the same way when the matched AST is not a list and has no forward.
    if(!scrutineeIter.undecorate().hasForward()) {return (NAST)Perror.invoke(new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:33:16\n"));}
    scrutineeIter = scrutineeIter.forward();
    }}
  }.eval(context, currMatch.eval().decorate(context, (Lazy[])null));
  }}).eval();
  }};
// The tail child's matchWith is rebuilt as a list AST of the remaining elements, so the tail
// pattern sees a list just as this node did.
childInheritedAttributes[PconsListASTPattern.i_t][Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern] = new Lazy() { public final Object eval(final DecoratedNode context) {
  return new Thunk(new Thunk.Evaluable() {public final NAST eval() {
  final Thunk<NAST >currMatch = new Thunk(new Thunk.Evaluable() {public final NAST eval() {
  return (NAST)context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern);
  }});
  return (NAST)new PatternLazy<DecoratedNode, NAST >() {public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
    for(;;) { final DecoratedNode scrutinee;scrutinee =scrutineeIter;
      final Node scrutineeNode = scrutinee.undecorate();
    if(scrutineeNode instanceof PlistAST) {
      final Thunk<DecoratedNode >pvTmp = new Thunk(new Thunk.Evaluable() {public final DecoratedNode eval() {
      return scrutinee.childDecorated(0);
      }});
      return (NAST)new Thunk(new Thunk.Evaluable() {public final NAST eval() {
      final Thunk<DecoratedNode >innerCurrMatch = new Thunk(new Thunk.Evaluable() {public final DecoratedNode eval() {
      return pvTmp.eval();
      }});
      return (NAST)new PatternLazy<DecoratedNode, NAST >() {public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
        for(;;) { final DecoratedNode scrutinee;scrutinee =scrutineeIter;
          final Node scrutineeNode = scrutinee.undecorate();
        // Same listAST-then-consAST match as the head equation, but only child 1, the rest of the
        // list, is kept.
        if(scrutineeNode instanceof PconsAST) {
          new Thunk(new Thunk.Evaluable() {public final DecoratedNode eval() {
          return scrutinee.childDecorated(0);
          }});
          final Thunk<DecoratedNode >pvT = new Thunk(new Thunk.Evaluable() {public final DecoratedNode eval() {
          return scrutinee.childDecorated(1);
          }});
          return (NAST)new Thunk(new Thunk.Evaluable() {public final NAST eval() {
          final Thunk<DecoratedNode >t = new Thunk(new Thunk.Evaluable() {public final DecoratedNode eval() {
          return pvT.eval();
          }});
          // Wrapping the tail in a new listAST lets a nested cons pattern match again; for the
          // list [a, b, c], the tail child receives a list AST of [b, c].
          return new PlistAST(Thunk.transformUndecorate(t));
          }}).eval();
        };
        // Failure is handled the same way as in the head equation.
        if(!scrutineeIter.undecorate().hasForward()) {return (NAST)Perror.invoke(new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:34:16\n"));}
        scrutineeIter = scrutineeIter.forward();
        }}
      }.eval(context, ((DecoratedNode)innerCurrMatch.eval()));}
      }).eval();
    };
    if(!scrutineeIter.undecorate().hasForward()) {return (NAST)Perror.invoke(new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:34:16\n"));}
    scrutineeIter = scrutineeIter.forward();
    }}
  }.eval(context, currMatch.eval().decorate(context, (Lazy[])null));
  }}).eval();
  }};


// Initialize synthesized substitution attribute
synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern] = new Lazy() { public final Object eval(final DecoratedNode context) {
    // Chains three Maybe steps with bindMaybe: a shape check, the head substitution and then the
    // tail substitution, so nothing from any step makes the whole result nothing.
    return PbindMaybe.invoke(new Thunk(new Thunk.Evaluable() {public final NMaybe eval() {
    // fail is forced only when the shape check runs out of forwards, and it yields nothing.
    final Thunk<NMaybe >fail = new Thunk(new Thunk.Evaluable() {public final NMaybe eval() {
    return (NMaybe)new Thunk(new Thunk.Evaluable() {public final NMaybe eval() {
    new Thunk(new Thunk.Evaluable() {public final NMaybe eval() {
    return (NMaybe)Perror.invoke(new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:37:6\n"));
    }});
    return new Pnothing();
    }}).eval();
    }});
    return (NMaybe)new Thunk(new Thunk.Evaluable() {public final NMaybe eval() {
    final Thunk<NAST >currMatch = new Thunk(new Thunk.Evaluable() {public final NAST eval() {
    return (NAST)context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern);
    }});
    // Performs the same listAST then consAST match as the child equations; here it only checks the
    // shape, binding neither element.
    return (NMaybe)new PatternLazy<DecoratedNode, NMaybe >() {public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
      for(;;) { final DecoratedNode scrutinee;scrutinee =scrutineeIter;
        final Node scrutineeNode = scrutinee.undecorate();
      if(scrutineeNode instanceof PlistAST) {
        final Thunk<DecoratedNode >pvTmp = new Thunk(new Thunk.Evaluable() {public final DecoratedNode eval() {
        return scrutinee.childDecorated(0);
        }});
        return (NMaybe)new Thunk(new Thunk.Evaluable() {public final NMaybe eval() {
        final Thunk<DecoratedNode >innerCurrMatch = new Thunk(new Thunk.Evaluable() {public final DecoratedNode eval() {
        return pvTmp.eval();
        }});
        return (NMaybe)new PatternLazy<DecoratedNode, NMaybe >() {public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
          for(;;) { final DecoratedNode scrutinee;scrutinee =scrutineeIter;
            final Node scrutineeNode = scrutinee.undecorate();
          if(scrutineeNode instanceof PconsAST) {
            new Thunk(new Thunk.Evaluable() {public final DecoratedNode eval() {
            return scrutinee.childDecorated(0);
            }});
            new Thunk(new Thunk.Evaluable() {public final DecoratedNode eval() {
            return scrutinee.childDecorated(1);
            }});
            // A successful shape match gives just(unit), which lets the chain go on to the
            // children's substitutions.
            return new Pjust(new Thunk(new Thunk.Evaluable() {public final Object eval() {
            return new Punit();
            }}));
          };
          if(!scrutineeIter.undecorate().hasForward()) {return (NMaybe)fail.eval();}
          scrutineeIter = scrutineeIter.forward();
          }}
        }.eval(context, ((DecoratedNode)innerCurrMatch.eval()));}
        }).eval();
      };
      // When the matched AST is not a list and has no forward, this gives nothing rather than an
      // error.
      if(!scrutineeIter.undecorate().hasForward()) {return (NMaybe)fail.eval();}
      scrutineeIter = scrutineeIter.forward();
      }}
    }.eval(context, currMatch.eval().decorate(context, (Lazy[])null));
    }}).eval();
    }}), new NodeFactory<NMaybe >() {public final NMaybe invoke(final Object[] children, final Object[] annotations) {
      // The unit from the shape check is bound but never read; it only orders the steps.
      final Object unitParam = children[0];
      // The head substitution is requested only after the shape check succeeds.
      return PbindMaybe.invoke(context.childDecoratedSynthesizedLazy(PconsListASTPattern.i_h, Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern), new NodeFactory<NMaybe >() {public final NMaybe invoke(final Object[] children, final Object[] annotations) {
        final Object hSubstitution = children[0];
        // The tail substitution is requested only when the head one is just.
        return PbindMaybe.invoke(context.childDecoratedSynthesizedLazy(PconsListASTPattern.i_t, Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern), new NodeFactory<NMaybe >() {public final NMaybe invoke(final Object[] children, final Object[] annotations) {
          final Object tSubstitution = children[0];
          return PreturnMaybe.invoke(new Thunk(new Thunk.Evaluable() {public final Object eval() {
          // The head's bindings come before the tail's; for example, [(x, a)] and [(y, b)] give
          // just([(x, a), (y, b)]).
          return Pappend.invoke(((ConsCell)Util.demand(hSubstitution)), ((ConsCell)Util.demand(tSubstitution)));
          }}));
        }
        public final FunctionTypeRep getType() {
          // Describes this lambda as taking a list of name and AST pairs and returning a Maybe of
          // that list.
          return new FunctionTypeRep(new BaseTypeRep("core:Maybe", new TypeRep[] {new ListTypeRep(new BaseTypeRep("core:Pair", new TypeRep[] {new BaseTypeRep("String"), new BaseTypeRep("core:reflect:AST")}))}), new TypeRep[] {new ListTypeRep(new BaseTypeRep("core:Pair", new TypeRep[] {new BaseTypeRep("String"), new BaseTypeRep("core:reflect:AST")}))}, new String[0], new TypeRep[0]); }
        public final String toString() { return "lambda at silver:rewrite:ASTPattern.sv:42:6"; }
      });
    }
    public final FunctionTypeRep getType() {
      return new FunctionTypeRep(new BaseTypeRep("core:Maybe", new TypeRep[] {new ListTypeRep(new BaseTypeRep("core:Pair", new TypeRep[] {new BaseTypeRep("String"), new BaseTypeRep("core:reflect:AST")}))}), new TypeRep[] {new ListTypeRep(new BaseTypeRep("core:Pair", new TypeRep[] {new BaseTypeRep("String"), new BaseTypeRep("core:reflect:AST")}))}, new String[0], new TypeRep[0]); }
    public final String toString() { return "lambda at silver:rewrite:ASTPattern.sv:41:6"; }
  });
}
public final FunctionTypeRep getType() {
  // The outermost lambda takes the Unit from the shape check and returns the same Maybe list type.
  return new FunctionTypeRep(new BaseTypeRep("core:Maybe", new TypeRep[] {new ListTypeRep(new BaseTypeRep("core:Pair", new TypeRep[] {new BaseTypeRep("String"), new BaseTypeRep("core:reflect:AST")}))}), new TypeRep[] {new BaseTypeRep("core:Unit")}, new String[0], new TypeRep[0]); }
public final String toString() { return "lambda at silver:rewrite:ASTPattern.sv:37:6"; }
});
}};
}
/**
 * Shared factory that builds this production from an array of children.
 */
public static final NodeFactory<NASTPattern> factory = new Factory();

public static final class Factory extends NodeFactory<NASTPattern> {
/**
 * Reads the children by position (h at 0, t at 1) and does not read annotations.
 */
public final NASTPattern invoke(final Object[] children, final Object[] annotations) {
  return new PconsListASTPattern(children[0], children[1]);
}
public final FunctionTypeRep getType() {
  return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:ASTPattern"), new TypeRep[] {new BaseTypeRep("silver:rewrite:ASTPattern"), new BaseTypeRep("silver:rewrite:ASTPattern")}, new String[0], new TypeRep[0]);
}
public final String toString() { return "silver:rewrite:consListASTPattern"; }
}
/**
 * Rebuilds a node from its AST form, checking the requested type, the child count and the
 * annotation names in that order before reifying any child.
 */
public static PconsListASTPattern reify(TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
assert(annotationNames.length == annotationASTs.length);
BaseTypeRep givenType = new BaseTypeRep("silver:rewrite:ASTPattern");
// Unification also binds any type variables in resultType to ASTPattern.
if(!TypeRep.unify(resultType, givenType)) {
  throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:consListASTPattern AST.");
}

// Exactly two child ASTs are required; any other count throws before a child is reified.
if(childASTs.length != 2) {
  throw new SilverError("Production silver:rewrite:consListASTPattern expected " + 2 + " child(ren), but got " + childASTs.length + ".");
}

String[] expectedAnnotationNames = new String[] {};
// This production has no annotations, so any annotation name at all is rejected.
if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
  throw new SilverError("Production silver:rewrite:consListASTPattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
}
Object cH_reified;
Object cT_reified;




          // Each child is reified as an ASTPattern; a failure is wrapped with the production name,
          // the child's name and its index out of two.
          try {
                  cH_reified = Reflection.reify(new BaseTypeRep("silver:rewrite:ASTPattern"), childASTs[0]);
          } catch (SilverException z) {
                  throw new ChildReifyTraceException("silver:rewrite:consListASTPattern", "h", 2, 0, z);
          }
          try {
                  cT_reified = Reflection.reify(new BaseTypeRep("silver:rewrite:ASTPattern"), childASTs[1]);
          } catch (SilverException z) {
                  throw new ChildReifyTraceException("silver:rewrite:consListASTPattern", "t", 2, 1, z);
          }

// The reified children are passed as they are, so they are typed only when getType or the child
// getters force them.
return new PconsListASTPattern(cH_reified, cT_reified);
}

}
