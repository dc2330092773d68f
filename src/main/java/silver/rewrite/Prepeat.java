/*
 * Builds a strategy node over one Strategy child s whose meaning comes only from forwarding. It
 * forwards to a Ptry around a Psequence of s followed by a new Prepeat of s. That nested Prepeat
 * forwards the same way when its own forward is demanded, so the structure unfolds one level per
 * demand. Thunks delay every child built in the forward, the static attribute tables are shared by
 * all instances, and reify and Factory build nodes from ASTs or an argument array.
 */
package silver.rewrite;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

public final class Prepeat extends silver.rewrite.NStrategy {

  public static final int i_s = 0;

  public static final Class<?>[] childTypes = {
    silver.rewrite.NStrategy.class
  };

  // Attribute offsets
  public static final int num_local_attrs = silver.rewrite.Init.count_local__ON__silver_rewrite_repeat;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[Prepeat.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[Prepeat.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  static { childInheritedAttributes[0] = new Lazy[Prepeat.num_inh_attrs]; }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

/**
 * Holds the child as passed in until getChild_s demands it and stores the result back.
 */
private Object s;

public Prepeat(final Object s) {
  super();
  this.s = s;
}

public final NStrategy getChild_s() {
  // Storing the demanded value means later calls read the evaluated child directly.
  s = Util.demand(s);
  return (NStrategy)s;
}

@Override
public Object getChild(final int index) {
  switch (index) {
    case 0: return this.getChild_s();
    default: return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  switch (index) {
    // Returns the stored value without demanding it, so it may still be unevaluated.
    case 0: return this.s;
    default: return null;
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
  return true;
}

@Override
public Node evalForward(final DecoratedNode context) {
  // The recursion comes from forwarding to Ptry over Psequence(s, Prepeat(s)). Each level is a new
  // Prepeat, and each is created only when evaluation reaches it.
  return new Ptry(
      new Thunk(new Thunk.Evaluable() {
        public final Object eval() {
          return new silver.rewrite.Psequence(
              Thunk.transformUndecorate(context.childDecoratedLazy(0)),
              new Thunk(new Thunk.Evaluable() {
                public final Object eval() {
                  return new Prepeat(
                      Thunk.transformUndecorate(context.childDecoratedLazy(0)));
                }
              }));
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

public String getName() {
  return "silver:rewrite:repeat";
}

@Override
public final BaseTypeRep getType() {
  try {
    // Demands s and checks that its type unifies with Strategy. The node's own type is Strategy
    // regardless.
    if (!TypeRep.unify((new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[]{})), Reflection.getType(getChild_s()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (SilverException ex) {
    throw new TraceException("While constructing type of child 's' of production 'silver:rewrite:repeat'", ex);
  }
  return (new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[]{}));
}

static void initProductionAttributeDefinitions() {
}

/**
 * Rebuilds a node from ASTs. The result type must unify with Strategy, there must be exactly one
 * child AST and there must be no annotations. Each mismatch raises a SilverError naming what was
 * found.
 */
public static Prepeat reify(final TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
  assert annotationNames.length == annotationASTs.length;
  TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[]{});
  if (!TypeRep.unify(resultType, givenType)) {
    throw new SilverError(("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:repeat AST."));
  }
  if (childASTs.length != 1) {
    throw new SilverError(("Production silver:rewrite:repeat expected 1 child(ren), but got " + childASTs.length + "."));
  }
  String[] expectedAnnotationNames = {};
  if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
    throw new SilverError(("Production silver:rewrite:repeat expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."));
  }
  Object s = null;
  try {
    // The single child AST is reified as a Strategy, and failures are rethrown with the production
    // and child name.
    s = Reflection.reify(new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[]{}), childASTs[0]);
  } catch (common.exceptions.SilverException ex) {
    throw new ChildReifyTraceException("silver:rewrite:repeat", "s", 1, 0, ex);
  }
  return new Prepeat(s);
}

public static final NodeFactory<NStrategy> factory = new Factory();

public static final class Factory extends NodeFactory<NStrategy> {

  public final NStrategy invoke(final Object[] children, final Object[] namedNotErrors) {
    // Only children[0] is read and stored unevaluated; named arguments are ignored.
    return new Prepeat(children[0]);
  }
  /**
   * The constructor's type is a function from one Strategy to a Strategy.
   */
  public final FunctionTypeRep getType() { return (new FunctionTypeRep((new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[]{})), new TypeRep[]{(new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[]{}))}, new String[]{}, new TypeRep[]{})); }
  public String toString() { return "silver:rewrite:repeat"; }
}

}
