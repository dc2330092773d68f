/*
 * Represents the production that applies an expression f to positional arguments args and named
 * arguments namedArgs. Children are stored lazily and forced by the getters. The shared static
 * synthesizedAttributes table gets two entries from initProductionAttributeDefinitions: pp, which
 * prints f(arg, ..., named, ...), and value, which asks silver.reflect.PapplyAST to apply f's
 * value to the argument values. value unwraps PapplyAST's Either result into an AST or raises an
 * error that quotes the printed call. reify and Factory are two further ways to build the node,
 * from an array of ASTs and from a plain argument array.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.PatternLazy;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.NEither;
import core.Pappend;
import core.Perror;
import core.Pleft;
import core.Pright;
import core.reflect.NAST;

import java.util.Arrays;

import silver.langutil.pp.Pcat;
import silver.langutil.pp.Pshow;
import silver.langutil.pp.Ptext;

public final class PapplyASTExpr extends NASTExpr {
/**
 * Child slots for the function, the positional arguments and the named arguments. The
 * childDecorated* calls below use the same positions 0, 1 and 2.
 */
public static final int i_f = 0;
public static final int i_args = 1;
public static final int i_namedArgs = 2;
  public static final Class<?>[] childTypes = {NASTExpr.class,NASTExprs.class,NNamedASTExprs.class};
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_applyASTExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Allocated at full size, but hasForward returns false, so it is never consulted through
   * forwarding.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];
  /**
   * Shared by all instances and indexed by Init attribute numbers. Entries stay null, and
   * getSynthesized returns null for them, until initProductionAttributeDefinitions has run.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
static {
childInheritedAttributes[i_f] = new Lazy[NASTExpr.num_inh_attrs];
childInheritedAttributes[i_args] = new Lazy[NASTExprs.num_inh_attrs];
childInheritedAttributes[i_namedArgs] = new Lazy[NNamedASTExprs.num_inh_attrs];
}
  private Object child_f;
  private Object child_args;
  private Object child_namedArgs;
  public PapplyASTExpr(final Object f, final Object args, final Object namedArgs) {
    super();
    this.child_f = f;
    this.child_args = args;
    this.child_namedArgs = namedArgs;
  }

  public final NASTExpr getChild_f() {
    // Forces the stored child and caches the forced value in the field.
    child_f = Util.demand(child_f);
    return (NASTExpr)child_f;
  }
  public final NASTExprs getChild_args() {
    child_args = Util.demand(child_args);
    return (NASTExprs)child_args;
  }
  public final NNamedASTExprs getChild_namedArgs() {
    child_namedArgs = Util.demand(child_namedArgs);
    return (NNamedASTExprs)child_namedArgs;
  }
  public Object getChild(final int index) {
    switch(index) {
    case i_f: return this.getChild_f();
    case i_args: return this.getChild_args();
    case i_namedArgs: return this.getChild_namedArgs();
    default: return null;
    }
  }
  public Object getChildLazy(final int index) {
    switch(index) {
    case i_f: return this.child_f;
    case i_args: return this.child_args;
    case i_namedArgs: return this.child_namedArgs;
    default: return null;
    }
  }
  public final int getNumberOfChildren() { return 3; }
  public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key];}
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key];}
  /**
   * This production never forwards, so evalForward can only be reached by an inconsistency and
   * throws SilverInternalError.
   */
  public boolean hasForward() { return false; }
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:rewrite:applyASTExpr erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
  public Lazy getLocal(final int key) { return localAttributes[key];}
  public final int getNumberOfLocalAttrs() { return num_local_attrs;}
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index];}
  public String getName() {return "silver:rewrite:applyASTExpr";}
  public final BaseTypeRep getType() {
  try {
    // Each child is forced and its runtime type unified with the declared type. A mismatch throws
    // SilverInternalError, which the TraceException wraps with the child's name. If all three
    // unify, the result is the fixed ASTExpr type.
    if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[]{}), Reflection.getType(getChild_f()))) {throw new SilverInternalError("Unification failed.");}
  } catch (SilverException e) {
    throw new TraceException("While constructing type of child 'f' of production 'silver:rewrite:applyASTExpr'", e);
  }
  try {
    if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExprs", new TypeRep[]{}), Reflection.getType(getChild_args()))) {throw new SilverInternalError("Unification failed.");}
  } catch (SilverException e) {
    throw new TraceException("While constructing type of child 'args' of production 'silver:rewrite:applyASTExpr'", e);
  }
  try {
    if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:NamedASTExprs", new TypeRep[]{}), Reflection.getType(getChild_namedArgs()))) {throw new SilverInternalError("Unification failed.");}
  } catch (SilverException e) {
    throw new TraceException("While constructing type of child 'namedArgs' of production 'silver:rewrite:applyASTExpr'", e);
  }
    return new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[]{});}

  static void initProductionAttributeDefinitions() {
    // pp concatenates f's pp, "(", the positional and named argument docs joined by ", ", and ")".
    // For example, with f as g, positional docs x and y, and one named doc n, it prints g(x, y,
    // n).
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new Pcat(context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Pcat(new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Ptext(new common.StringCatter("("));}}), new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Pcat(new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return silver.langutil.pp.PppImplode.invoke(new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new Ptext(new common.StringCatter(", "));}}), new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        // Pappend puts the positional docs first, so named arguments always print
                        // after the positional ones.
                        return Pappend.invoke(context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pps__ON__silver_rewrite_ASTExprs), context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_pps__ON__silver_rewrite_NamedASTExprs));}}));}}), new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new Ptext(new common.StringCatter(")"));}}));}}));}}));
      }
    };
    // value builds the result in a thunk, so PapplyAST is not called until the attribute is
    // demanded.
    synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
          public final NAST eval() {
        final Thunk<NEither> currMatch;
        currMatch = new Thunk(new Thunk.Evaluable<NEither>() {
          public final NEither eval() {
            // Each child provides a different attribute: value for f, appValues for args, and
            // namedAppValues for namedArgs. PapplyAST combines them into an Either.
            return silver.reflect.PapplyAST.invoke(context.childDecoratedSynthesizedLazy(0, Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr), context.childDecoratedSynthesizedLazy(1, Init.silver_rewrite_appValues__ON__silver_rewrite_ASTExprs), context.childDecoratedSynthesizedLazy(2, Init.silver_rewrite_namedAppValues__ON__silver_rewrite_NamedASTExprs));}});
        return new PatternLazy<DecoratedNode, NAST>() {
public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {while (true) {final DecoratedNode scrutinee = scrutineeIter;
            common.Node scrutineeNode = scrutinee.undecorate();
            // A Left carries a failure message string, which becomes part of the error raised
            // below.
            if (scrutineeNode instanceof Pleft) {
            final Thunk<common.StringCatter> pvMsg;
            pvMsg = new Thunk(new Thunk.Evaluable<common.StringCatter>() {
              public final common.StringCatter eval() {
                return (common.StringCatter)scrutinee.childAsIs(0);}});
            return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
              public final NAST eval() {
            final Thunk<common.StringCatter> msg;
            msg = new Thunk(new Thunk.Evaluable<common.StringCatter>() {
              public final common.StringCatter eval() {
                return pvMsg.eval();}});
            return (NAST)Perror.invoke(new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The error text is "Error applying " + f's pp + "(" + the joined argument docs +
                // "): " + msg, with each doc rendered by Pshow at width 80. With f as g, one
                // argument x and message m, it reads "Error applying g(x): m".
                return new common.StringCatter(new common.StringCatter("Error applying "), new common.StringCatter(Pshow.invoke(Integer.valueOf(80), context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)), new common.StringCatter(new common.StringCatter("("), new common.StringCatter(Pshow.invoke(Integer.valueOf(80), new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return silver.langutil.pp.PppImplode.invoke(new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new Ptext(new common.StringCatter(", "));}}), new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return Pappend.invoke(context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pps__ON__silver_rewrite_ASTExprs), context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_pps__ON__silver_rewrite_NamedASTExprs));}}));}})), new common.StringCatter(new common.StringCatter("): "), msg.eval())))));}}));}}).eval();
        } else if (scrutineeNode instanceof Pright) {
            final Thunk<NAST> pvA;
            pvA = new Thunk(new Thunk.Evaluable<NAST>() {
              public final NAST eval() {
                return (NAST)scrutinee.childAsIs(0);}});
            return (NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
              public final NAST eval() {
            final Thunk<NAST> a;
            a = new Thunk(new Thunk.Evaluable<NAST>() {
              public final NAST eval() {
                return pvA.eval();}});
            return a.eval();}}).eval();} else {
            // Any other constructor is handled by following its forward and matching again. If the
            // node does not forward, the pattern-match error is raised.
            if (scrutineeIter.undecorate().hasForward()) {
            scrutineeIter = scrutineeIter.forward();} else {
            return (NAST)Perror.invoke(new common.StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:119:4\n"));}}}
        
}}.eval(context, (DecoratedNode)currMatch.eval().decorate(context, (Lazy[])null));
}}).eval();

      }
    };
  }
  

  /**
   * Rebuilds this production from reflected ASTs. It checks the requested type, the child count
   * and the annotations, then reifies each child against its declared type.
   */
  public static PapplyASTExpr reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // This check runs only when Java assertions are enabled.
    assert(annotationNames.length == annotationASTs.length);
    final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[]{});
    // Unification can bind type variables in resultType, so a caller asking for a general type
    // still matches ASTExpr.
    if(!TypeRep.unify(resultType, givenType))
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:applyASTExpr AST.");
    // Exactly three child ASTs are accepted. For example, two children raise "expected 3
    // child(ren), but got 2."
    if (childASTs.length != 3)
      throw new SilverError("Production " + "silver:rewrite:applyASTExpr" + " expected " + 3 + " child(ren), but got " + childASTs.length + ".");
    final String[] expectedAnnotationNames = {};
    // The production declares no annotations, so any annotation name at all causes a SilverError.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames))
      throw new SilverError("Production " + "silver:rewrite:applyASTExpr" + " expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    Object tmp_f = null; // Java requires definite assignment.
    try {
      // A failure here is rethrown as ChildReifyTraceException, carrying the child name "f", the
      // arity 3 and the index 0. The args and namedArgs steps below follow the same pattern with
      // indices 1 and 2.
      tmp_f = Reflection.reify(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[]{}), childASTs[0]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:rewrite:applyASTExpr", "f", 3, 0, e);
    }
    final Object f = tmp_f;
    Object tmp_args = null; // Java requires definite assignment.
    try {
      tmp_args = Reflection.reify(new BaseTypeRep("silver:rewrite:ASTExprs", new TypeRep[]{}), childASTs[1]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:rewrite:applyASTExpr", "args", 3, 1, e);
    }
    final Object args = tmp_args;
    Object tmp_namedArgs = null; // Java requires definite assignment.
    try {
      tmp_namedArgs = Reflection.reify(new BaseTypeRep("silver:rewrite:NamedASTExprs", new TypeRep[]{}), childASTs[2]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:rewrite:applyASTExpr", "namedArgs", 3, 2, e);
    }
    final Object namedArgs = tmp_namedArgs;
    // The reified children are passed straight to the constructor and are forced later by the
    // getters.
    return new PapplyASTExpr(f, args, namedArgs);
  }

  public static final class Factory extends common.NodeFactory<NASTExpr> {
    public Factory() {}
    public final NASTExpr invoke(final Object[] args, final Object[] namedNotApplicable) {
      // Maps positions 0, 1 and 2 of args to f, args and namedArgs, and ignores
      // namedNotApplicable.
      return new PapplyASTExpr(args[0], args[1], args[2]);}
    public final FunctionTypeRep getType() {
      return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[]{}), new TypeRep[]{new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[]{}), new BaseTypeRep("silver:rewrite:ASTExprs", new TypeRep[]{}), new BaseTypeRep("silver:rewrite:NamedASTExprs", new TypeRep[]{})}, new String[]{}, new TypeRep[]{});
}
    public final String toString() {
   return "silver:rewrite:applyASTExpr";}
}
  /**
   * Shared factory instance, whose getType reports the signature (ASTExpr, ASTExprs,
   * NamedASTExprs) returning ASTExpr.
   */
  public static final NodeFactory<NASTExpr> factory = new Factory();
}
