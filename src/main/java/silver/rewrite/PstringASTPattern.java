/*
 * Represents an ASTPattern that matches only a string AST equal to its own string child, and it
 * does not forward. Its pp equation escapes the string into text, as the string expression form
 * does. Its substitution equation reads the inherited matchWith AST, decorates it, and follows its
 * forwards until it reaches a PstringAST. It then compares strings: equal strings give just of an
 * empty list, and anything else gives nothing. Whoever decorates this pattern must supply
 * matchWith, since the equation reads it through context.inherited.
 */
package silver.rewrite;

import common.BaseTypeRep;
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.NMaybe;
import core.Perror;
import core.PescapeString;
import core.Pjust;
import core.Pnothing;
import core.reflect.NAST;
import core.reflect.PstringAST;

import java.util.Arrays;

import silver.langutil.pp.Ptext;

public final class PstringASTPattern extends NASTPattern {

  public static final int i_s = 0;
  /**
   * The single child is a StringCatter, checked against String in getType.
   */
  public static final Class<?>[] childTypes = new Class<?>[] { StringCatter.class };
  
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_stringASTPattern;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  

  private Object child_s;

  public PstringASTPattern(final Object c_s) {
    super();
    child_s = c_s;
  }

  public final StringCatter getChild_s() {
    // Forces the child and stores the forced value back, so later reads do no evaluation.
    return (StringCatter) (child_s = Util.demand(child_s));
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case i_s:
      return getChild_s();
    default:
      return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case i_s:
      return child_s;
    default:
      return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public boolean hasForward() {
    // There is no forward, so evalForward only throws if something calls it.
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:rewrite:stringASTPattern erroneously claimed to forward");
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
    return "silver:rewrite:stringASTPattern";
  }

  @Override
  public final BaseTypeRep getType() {
    try {
      // Forces the child and unifies its type with String. The node's own type is ASTPattern
      // regardless.
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_s()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 's' of production 'silver:rewrite:stringASTPattern'", e);
    }
    return new BaseTypeRep("silver:rewrite:ASTPattern", new TypeRep[0]);
  }

  static void initProductionAttributeDefinitions() {
    // pp equation: the string is escaped lazily through childAsIsLazy and wrapped in Ptext, the
    // same as in the expression form.
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern] = new Lazy() {
  @Override
  public final Object eval(final DecoratedNode context) {
    return new Ptext(new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        return PescapeString.invoke(context.childAsIsLazy(i_s));
      }
    }));
  }
};

    // substitution equation: the result is a Maybe of a list, with just meaning a match and
    // nothing meaning no match.
    synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern] = new Lazy() {
  @Override
  public final Object eval(final DecoratedNode context) {
    // Returns the Thunk itself rather than the Maybe, so matching runs only when that thunk is
    // forced.
    return new Thunk(new Thunk.Evaluable() {
      public final NMaybe eval() {
        // Shared fallback used both when the strings differ and when no string AST is reached.
        // Forcing it yields Pnothing.
        final Thunk<NMaybe> fail = new Thunk(new Thunk.Evaluable() {
      public final NMaybe eval() {
        return (NMaybe) new Thunk(new Thunk.Evaluable() {
      public final NMaybe eval() {
        // The error thunk is built but never forced; a failed match yields nothing.
        new Thunk(new Thunk.Evaluable() {
      public final NMaybe eval() {
        return (NMaybe) Perror.invoke(new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:71:4\n"));
      }
    });
        return new Pnothing();
      }
    }).eval();
      }
    });
        return (NMaybe) new Thunk(new Thunk.Evaluable() {
      public final NMaybe eval() {
        // The AST this pattern is matched against. It comes from the inherited matchWith
        // attribute, so evaluation fails if the decorator did not provide it.
        final Thunk<NAST> currMatch = new Thunk(new Thunk.Evaluable() {
      public final NAST eval() {
        return (NAST) context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern);
      }
    });
        // Pattern matcher run over the matchWith AST, which is decorated with a null
        // inherited-attribute array before being passed in as the first scrutinee.
        return new PatternLazy<DecoratedNode, NMaybe>() {
          @Override
          public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
            // Each pass either returns a result or moves scrutineeIter to its forward. The loop
            // ends at the first PstringAST, or at a node that has no forward.
            while (true) {
              final DecoratedNode scrutinee = scrutineeIter;
              final Node scrutineeNode = scrutinee.undecorate();
               if (scrutineeNode instanceof PstringAST) {
                final Thunk<common.StringCatter> s1Pv = new Thunk(new Thunk.Evaluable() {
      public final common.StringCatter eval() {
        // Child 0 of a PstringAST is its string, read without further decoration.
        return (common.StringCatter) scrutinee.childAsIs(0);
      }
    });
        return ((java.lang.Boolean) new Thunk(new Thunk.Evaluable() {
      public final java.lang.Boolean eval() {
        final Thunk<common.StringCatter> s1 = new Thunk(new Thunk.Evaluable() {
      public final common.StringCatter eval() {
        return (common.StringCatter) s1Pv.eval();
      }
    });
        // Compares this pattern's own child 0 with the scrutinee's string using compareTo == 0,
        // which is exact, case-sensitive equality. For example, pattern "abc" against AST string
        // "abc" gives 0, so the match succeeds; against "ABC" the result is nonzero, so fail is
        // used.
        return ((((common.StringCatter) (context.childAsIs(0))).toString().compareTo((((common.StringCatter) (s1.eval()))).toString()) == 0));
      }
    }).eval()).booleanValue() ? 
           (NMaybe) new Thunk(new Thunk.Evaluable() {
      public final NMaybe eval() {
        new Thunk(new Thunk.Evaluable() {
      public final common.StringCatter eval() {
        return (common.StringCatter) s1Pv.eval();
      }
    });
        // A string pattern binds no variables, so a successful match yields just the empty list
        // ConsCell.nil.
        return new Pjust(ConsCell.nil);
      }
    }).eval() : (NMaybe) fail.eval();

              } else {
                // If the scrutinee is not a string AST and has no forward, the match fails with
                // nothing. Otherwise the loop retries on the forwarded tree.
                if (!scrutineeIter.undecorate().hasForward()) return (NMaybe) fail.eval();
                scrutineeIter = scrutineeIter.forward();
              }
            }

          }
        }.eval(context, ((NAST) currMatch.eval()).decorate(context, (Lazy[]) null));
      }
    }).eval();
      }
    }).eval();
  }
};

  }

  public static final NodeFactory<NASTPattern> factory = new Factory();

  public static final class Factory extends NodeFactory<NASTPattern> {
    @Override
    public final NASTPattern invoke(final Object[] children, final Object[] annotations) {
      // Builds from children[0] only; the annotations array is not read.
      return new PstringASTPattern(children[i_s]);
    }

    @Override
    public final String toString() {
      return "silver:rewrite:stringASTPattern";
    }

    @Override
    public final FunctionTypeRep getType() {
      // Function type from one String argument to ASTPattern, with no annotations.
      return new FunctionTypeRep(
          new BaseTypeRep("silver:rewrite:ASTPattern", new TypeRep[0]),
          new TypeRep[] { new BaseTypeRep("String") },
          new String[] {},
          new TypeRep[] {});
    }
  }

  /**
   * Checks that the requested type unifies with ASTPattern, that exactly one child AST is given
   * and that no annotations are present. Each mismatch throws SilverError with the production
   * name. For example, a single annotation name such as "x" fails the empty-array comparison.
   */
  public static PstringASTPattern reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert(annotationNames.length == annotationASTs.length);
    // First, check the type:
    final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTPattern", new TypeRep[0]);

    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:stringASTPattern AST.");
    }

    // Check the length of the child ASTs:
    if (childASTs.length != 1) {
      throw new SilverError("Production silver:rewrite:stringASTPattern expected 1 child(ren), but got " + childASTs.length + ".");
    }

    // Check that no annotations are present:
    final String[] expectedAnnotationNames = new String[] {};
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:rewrite:stringASTPattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + '.');
    }

    // Finally, build our actual object
    Object c_s = null;
    try {
      // The child is reified eagerly as a String, so a non-string child fails before construction.
      // The failure is wrapped with child name s, count 1 and index 0.
      c_s = Reflection.reify(new BaseTypeRep("String"), childASTs[0]); // typecheck, then reflect
    } catch (final SilverException e) {
      throw new ChildReifyTraceException("silver:rewrite:stringASTPattern", "s", 1, 0, e);
    }

    return new PstringASTPattern(c_s);
  }
}
