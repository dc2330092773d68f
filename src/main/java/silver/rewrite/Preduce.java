/*
 * Builds a strategy node over one Strategy child s and defines it entirely by forwarding to a
 * composition of other productions. The composition is a Prepeat around a Prec, and the Prec's
 * factory, given x, yields a Pchoice of a Psome over x followed by s. Each part of that
 * composition is wrapped in a thunk, so nothing beyond the outer Prepeat is built until it is
 * demanded. The static attribute tables are shared by all instances, and reify and Factory are the
 * two ways to construct the node besides the constructor.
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

public final class Preduce extends silver.rewrite.NStrategy {

  public static final int i_s = 0;

  public static final Class<?>[] childTypes = {
    silver.rewrite.NStrategy.class
  };

  // Attribute offsets
  public static final int num_local_attrs = silver.rewrite.Init.count_local__ON__silver_rewrite_reduce;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[Preduce.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[Preduce.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  static { childInheritedAttributes[0] = new Lazy[Preduce.num_inh_attrs]; }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

/**
 * Holds the child as passed in until getChild_s demands it and stores the result back.
 */
private Object s;

public Preduce(final Object s) {
  super();
  this.s = s;
}

public final NStrategy getChild_s() {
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
  // The outer Prepeat receives its child as a thunk, so the Prec and its factory are created only
  // when that child is demanded.
  return new Prepeat(
      new Thunk(new Thunk.Evaluable() {
        public final Object eval() {
          return new silver.rewrite.Prec(
              new NodeFactory<NStrategy>() {
                // Prec invokes this factory with the Prec node itself, so x is bound to the whole
                // recursive strategy and the Pchoice built here can refer back to it.
                public final NStrategy invoke(final Object[] args, final Object[] namedNotErrors) {
                  final Object x = args[0];
                  // The first child of Pchoice is Psome over x and the second is s. The Psome is
                  // built inside a thunk, so x is demanded only when that first child is needed.
                  return new silver.rewrite.Pchoice(
                      new Thunk(new Thunk.Evaluable() {
                        public final Object eval() {
                          return new silver.rewrite.Psome(
                              ((NStrategy)Util.demand(x)));
                        }
                      }),
                      Thunk.transformUndecorate(context.childDecoratedLazy(0)));
                }
                // Declares the lambda's type as Strategy to Strategy, the same shape that Prec's
                // getType checks its child against.
                public final FunctionTypeRep getType() { return (new FunctionTypeRep((new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[]{})), new TypeRep[]{(new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[]{}))}, new String[]{}, new TypeRep[]{})); }
                // Name printed for this lambda; it gives its source position instead of a
                // production name.
                public String toString() { return "lambda at silver:rewrite:Strategy.sv:184:25"; }
              });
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
  return "silver:rewrite:reduce";
}

@Override
public final BaseTypeRep getType() {
  try {
    // Demands s and checks that its runtime type unifies with Strategy. A failure is wrapped with
    // the child and production names.
    if (!TypeRep.unify((new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[]{})), Reflection.getType(getChild_s()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (SilverException ex) {
    throw new TraceException("While constructing type of child 's' of production 'silver:rewrite:reduce'", ex);
  }
  return (new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[]{}));
}

static void initProductionAttributeDefinitions() {
}

/**
 * Rebuilds a node from ASTs. The result type must unify with Strategy, there must be exactly one
 * child AST and no annotations, and that child is reified as a Strategy.
 */
public static Preduce reify(final TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
  assert annotationNames.length == annotationASTs.length;
  TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[]{});
  if (!TypeRep.unify(resultType, givenType)) {
    throw new SilverError(("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:reduce AST."));
  }
  if (childASTs.length != 1) {
    throw new SilverError(("Production silver:rewrite:reduce expected 1 child(ren), but got " + childASTs.length + "."));
  }
  String[] expectedAnnotationNames = {};
  if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
    throw new SilverError(("Production silver:rewrite:reduce expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."));
  }
  Object s = null;
  try {
    s = Reflection.reify(new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[]{}), childASTs[0]);
  } catch (common.exceptions.SilverException ex) {
    throw new ChildReifyTraceException("silver:rewrite:reduce", "s", 1, 0, ex);
  }
  return new Preduce(s);
}

public static final NodeFactory<NStrategy> factory = new Factory();

public static final class Factory extends NodeFactory<NStrategy> {

  public final NStrategy invoke(final Object[] children, final Object[] namedNotErrors) {
    // Only children[0] is used, stored as given; named arguments are ignored.
    return new Preduce(children[0]);
  }
  /**
   * The constructor maps one Strategy to a Strategy.
   */
  public final FunctionTypeRep getType() { return (new FunctionTypeRep((new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[]{})), new TypeRep[]{(new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[]{}))}, new String[]{}, new TypeRep[]{})); }
  public String toString() { return "silver:rewrite:reduce"; }
}

}
