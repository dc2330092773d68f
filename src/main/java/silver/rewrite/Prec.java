/*
 * Builds a strategy node with one child, a factory from Strategy to Strategy, and defines the node
 * only by forwarding. When the forward is demanded, the factory is invoked with this node's own
 * undecorated form, so the strategy it returns can refer back to the whole node. The static tables
 * hold attribute slots for this production and are shared by every instance. reify rebuilds a node
 * from reflected ASTs and checks the child's function type, while Factory builds one from an
 * argument array and declares that type.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

public final class Prec extends silver.rewrite.NStrategy {

  /**
   * Index of the only child; it matches the single case in getChild and getChildLazy.
   */
  public static final int i_ctr = 0;

  /**
   * Runtime class for each child slot; the one child here is a factory, not a node.
   */
  public static final Class<?>[] childTypes = {
    NodeFactory.class
  };

  // Attribute offsets
  public static final int num_local_attrs = silver.rewrite.Init.count_local__ON__silver_rewrite_rec;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[Prec.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[Prec.num_syn_attrs];
  /**
   * There is one slot for the one child, but slot 0 is never filled in this class, so
   * getChildInheritedAttributes(0) returns null; evalForward uses the child as it is, undecorated.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

/**
 * Holds either the child as passed in, which may be unevaluated, or the demanded factory once
 * getChild_ctr has run.
 */
private Object ctr;

public Prec(final Object ctr) {
  super();
  this.ctr = ctr;
}

public final NodeFactory<NStrategy> getChild_ctr() {
  // The demanded value is stored back into the field, so later calls start from the evaluated
  // factory.
  ctr = Util.demand(ctr);
  return (NodeFactory<NStrategy>)ctr;
}

@Override
public Object getChild(final int index) {
  switch (index) {
    case 0: return this.getChild_ctr();
    default: return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  switch (index) {
    // Returns the stored value without demanding it, so the caller may get an unevaluated child.
    case 0: return this.ctr;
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
  // Takes child 0 without decorating it and invokes it with a one-element argument array holding
  // this node undecorated. The result is cast to NStrategy. For a factory f, the forward is
  // therefore f applied to this same production.
  return (((NStrategy)(((NodeFactory<Object>)(context.childAsIs(0)))).invoke(new Object[]{((NStrategy)(context.undecorate()))}, null)));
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
  return "silver:rewrite:rec";
}

@Override
public final BaseTypeRep getType() {
  try {
    // Demands the child and checks that its type unifies with a function from Strategy to
    // Strategy. The node's own type is always Strategy.
    if (!TypeRep.unify((new FunctionTypeRep((new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[]{})), new TypeRep[]{(new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[]{}))}, new String[]{}, new TypeRep[]{})), Reflection.getType(getChild_ctr()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (SilverException ex) {
    // Adds the child and production names to the failure, so a trace shows where building the type
    // went wrong.
    throw new TraceException("While constructing type of child 'ctr' of production 'silver:rewrite:rec'", ex);
  }
  return (new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[]{}));
}

static void initProductionAttributeDefinitions() {
}

/**
 * Rebuilds a node from reflected ASTs. The requested type must unify with Strategy, there must be
 * exactly one child AST and there must be no annotations. Each failed check raises a SilverError
 * that reports what was found.
 */
public static Prec reify(final TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
  assert annotationNames.length == annotationASTs.length;
  TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[]{});
  if (!TypeRep.unify(resultType, givenType)) {
    throw new SilverError(("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:rec AST."));
  }
  if (childASTs.length != 1) {
    throw new SilverError(("Production silver:rewrite:rec expected 1 child(ren), but got " + childASTs.length + "."));
  }
  String[] expectedAnnotationNames = {};
  if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
    throw new SilverError(("Production silver:rewrite:rec expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."));
  }
  Object ctr = null;
  try {
    // The child AST must reify as a function from Strategy to Strategy. A SilverException from
    // that step is rethrown with this production and the child name attached.
    ctr = Reflection.reify(new FunctionTypeRep((new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[]{})), new TypeRep[]{(new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[]{}))}, new String[]{}, new TypeRep[]{}), childASTs[0]);
  } catch (common.exceptions.SilverException ex) {
    throw new ChildReifyTraceException("silver:rewrite:rec", "ctr", 1, 0, ex);
  }
  return new Prec(ctr);
}

/**
 * Shared instance for building this production from an argument array.
 */
public static final NodeFactory<NStrategy> factory = new Factory();

public static final class Factory extends NodeFactory<NStrategy> {

  public final NStrategy invoke(final Object[] children, final Object[] namedNotErrors) {
    // Reads only children[0] and ignores named arguments; the child is stored as given and is not
    // demanded here.
    return new Prec(children[0]);
  }
  /**
   * Type of the constructor itself: it takes a function from Strategy to Strategy and yields a
   * Strategy.
   */
  public final FunctionTypeRep getType() { return (new FunctionTypeRep((new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[]{})), new TypeRep[]{(new FunctionTypeRep((new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[]{})), new TypeRep[]{(new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[]{}))}, new String[]{}, new TypeRep[]{}))}, new String[]{}, new TypeRep[]{})); }
  public String toString() { return "silver:rewrite:rec"; }
}

}
