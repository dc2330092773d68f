/*
 * Represents a Boolean literal inside the rewrite ASTExpr tree as a node with one Boolean child,
 * held lazily until first read. All attribute equations live in static arrays that every instance
 * shares. initProductionAttributeDefinitions fills those arrays once and must run before any node
 * is evaluated. Two equations are defined: a pretty-print giving the literal's text, and a value
 * equation that wraps the child in a reflective PbooleanAST. reify and Factory are the other two
 * ways to build an instance, and both take exactly one child.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.TraceException;

import core.reflect.NAST;
import core.reflect.PbooleanAST;

import java.util.Arrays;

import silver.langutil.pp.Ptext;

public final class PbooleanASTExpr extends silver.rewrite.NASTExpr {

public static final int i_b = 0;
public static final Class<?> [] childTypes = {Boolean.class};
public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_booleanASTExpr;
public static final String [] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * One slot per child, but slot 0 is never filled in this class, so getChildInheritedAttributes(0)
 * returns null for the Boolean child.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

/**
 * Holds either the child as passed to the constructor, possibly unevaluated, or the forced Boolean
 * once getChild_b has run.
 */
private Object b;

// Constructor
public PbooleanASTExpr(final Object demand_b) {
  super();
  this.b = demand_b;
}

// Access to children
public final Boolean getChild_b() {
  // The forced result is written back into the field, so later calls reuse the stored Boolean
  // instead of demanding the original value again.
  return (Boolean) (b = Util.demand(b));
}


public Object getChild(final int i) {
  switch(i) {
    case i_b:
      return getChild_b();
    default:
      // Any index other than i_b has no child and yields null rather than throwing.
      return null;
  }
}

public Object getChildLazy(final int i) {
  switch(i) {
    case i_b:
      // Returns the field exactly as stored, which may still be unforced; getChild forces it
      // instead.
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
  // The production supplies its own equations, so it reports no forward and evalForward is never
  // meant to be reached.
  return false;
}

public Node evalForward(final common.DecoratedNode context) {
  throw new common.exceptions.SilverInternalError("Production silver:rewrite:booleanASTExpr erroneously claimed to forward");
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
  return "silver:rewrite:booleanASTExpr";
}

@Override public final BaseTypeRep getType() {
  try {
    // Checks at run time that the forced child really has type Boolean; a failure from unification
    // or from reading the child is rewrapped below with the child and production names.
    if (!TypeRep.unify(new BaseTypeRep("Boolean"),common.Reflection.getType(getChild_b())))
      throw new common.exceptions.SilverInternalError("Unification failed.");
  } catch (common.exceptions.SilverException e) {
    throw new TraceException("While constructing type of child 'b' of production 'silver:rewrite:booleanASTExpr'", e);
  }
  return new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]);
}

// initProductionAttributeDefinitions method (for setting up production attributes)
static void initProductionAttributeDefinitions() {
  // Pretty-print equation: the thunk delays String.valueOf until the text is needed, so a child of
  // true prints as the text true.
  PbooleanASTExpr.synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      return new Ptext(new Thunk(new Thunk.Evaluable() {
        public final Object eval() {
          return new StringCatter(String.valueOf(((Boolean) context.childAsIs(0))));
        }
      }));
    }
  };
  PbooleanASTExpr.synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      // Passes the child still lazy, so building the reflective AST does not force the Boolean.
      return new PbooleanAST(context.childAsIsLazy(0));
    }
  };
}

public static PbooleanASTExpr reify(TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
  // The annotation name and AST arrays must be parallel; this is checked only when assertions are
  // enabled.
  assert annotationNames.length == annotationASTs.length;

  {
    TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]);
    // Rejects any requested type that does not unify with ASTExpr before any child is examined.
    if (!TypeRep.unify(resultType, givenType))
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:booleanASTExpr AST.");
  }

  // Exactly one child AST is required; for example, 0 or 2 child ASTs throw with that count in the
  // message.
  if (childASTs.length != 1)
    throw new SilverError("Production silver:rewrite:booleanASTExpr expected 1 child(ren), but got " + childASTs.length + ".");

  {
    String[] expectedAnnotationNames = new String[0];
    // The production declares no annotations, so any non-empty name array fails here.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames))
      throw new SilverError("Production silver:rewrite:booleanASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
  }

  Object b = null;

  try {
    b = common.Reflection.reify(new BaseTypeRep("Boolean"), childASTs[0]);
  } catch (SilverException e) {
    // Rewraps the child failure with the production name, child name b, child count 1 and child
    // index 0, so the trace shows which child failed.
    throw new ChildReifyTraceException("silver:rewrite:booleanASTExpr", "b", 1, 0, e);
  }

  return new PbooleanASTExpr(b);
}

public static final common.NodeFactory<NASTExpr> factory = new Factory();

public static final class Factory extends common.NodeFactory<NASTExpr> {

  public Factory() {
    super();
  }

  public final NASTExpr invoke(final Object[] children, final Object[] annotations) {
    // Annotations are ignored because the production has none, and children[0] is stored unforced.
    return new PbooleanASTExpr(children[0]);
  }

  public final common.FunctionTypeRep getType() {
    return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]),new TypeRep[]{new BaseTypeRep("Boolean")}, new String[0], new TypeRep[0]);
  }

  @Override public final String toString() {
    return "silver:rewrite:booleanASTExpr";
  }
}


} // end class
