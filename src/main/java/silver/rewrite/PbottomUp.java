/*
 * Defines a strategy node with one strategy child that has no equations of its own and gets all of
 * its attributes through its forward. The forward is built on demand as a Psequence whose first
 * part is a Pall holding a fresh PbottomUp of the same child, and whose second part is the child
 * itself. Because every part is wrapped in a thunk, the self-reference unfolds by only one level
 * each time a forward is evaluated. The static block prepares inherited-attribute slots for the
 * strategy child, and reify and Factory build instances from a single strategy child.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.TraceException;

import core.reflect.NAST;

import java.util.Arrays;

public final class PbottomUp extends silver.rewrite.NStrategy {

public static final int i_s = 0;
public static final Class<?> [] childTypes = {NStrategy.class};
public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_bottomUp;
public static final String [] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

static {
  // Child 0 is a Strategy node, so it gets num_inh_attrs slots; this runs once at class load, and
  // every instance shares the resulting array.
  childInheritedAttributes[0] = new Lazy[num_inh_attrs];
}

/**
 * Either the constructor's possibly unevaluated strategy or, after getChild_s, the forced
 * NStrategy.
 */
private Object s;

// Constructor
public PbottomUp(final Object demand_s) {
  super();
  this.s = demand_s;
}

// Access to children
public final NStrategy getChild_s() {
  // Forces the child once and caches it in the field for later calls.
  return (NStrategy) (s = Util.demand(s));
}


public Object getChild(final int i) {
  switch(i) {
    case i_s:
      return getChild_s();
    default:
      return null;
  }
}

public Object getChildLazy(final int i) {
  switch(i) {
    case i_s:
      return s;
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
  // All attributes come through the forward, which is why initProductionAttributeDefinitions is
  // empty for this production.
  return true;
}

public Node evalForward(final common.DecoratedNode context) {
  // Builds Psequence(Pall(PbottomUp(s)), s), taking s from the decorated context and undecorating
  // it lazily, so the same child serves both places.
  return new Psequence(new Thunk(new Thunk.Evaluable() {
    public final Object eval() {
      return new Pall(new Thunk(new Thunk.Evaluable() {
        public final Object eval() {
          // The inner PbottomUp is created only when the Pall thunk is forced, and its own forward
          // only when demanded, so building a forward never recurses without end.
          return new PbottomUp(Thunk.transformUndecorate(context.childDecoratedLazy(0)));
        }
      }));
    }
  }), Thunk.transformUndecorate(context.childDecoratedLazy(0)));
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
  return "silver:rewrite:bottomUp";
}

@Override public final BaseTypeRep getType() {
  try {
    // Checks that the forced child has type Strategy and rewraps any failure with the child and
    // production names.
    if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0]),common.Reflection.getType(getChild_s())))
      throw new common.exceptions.SilverInternalError("Unification failed.");
  } catch (common.exceptions.SilverException e) {
    throw new TraceException("While constructing type of child 's' of production 'silver:rewrite:bottomUp'", e);
  }
  return new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0]);
}

// initProductionAttributeDefinitions method (for setting up production attributes)
static void initProductionAttributeDefinitions() {
}

public static PbottomUp reify(TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
  assert annotationNames.length == annotationASTs.length;

  {
    TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0]);
    // Fails unless the requested type unifies with Strategy.
    if (!TypeRep.unify(resultType, givenType))
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:bottomUp AST.");
  }

  // One child AST is required, as with the other single-child productions.
  if (childASTs.length != 1)
    throw new SilverError("Production silver:rewrite:bottomUp expected 1 child(ren), but got " + childASTs.length + ".");

  {
    String[] expectedAnnotationNames = new String[0];
    // Only an empty annotation name array is accepted.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames))
      throw new SilverError("Production silver:rewrite:bottomUp expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
  }

  Object s = null;

  try {
    // The child is reified as a Strategy node, so a nested strategy AST becomes the child node.
    s = common.Reflection.reify(new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0]), childASTs[0]);
  } catch (SilverException e) {
    // Rewraps the failure with production name, child name s, child count 1 and index 0.
    throw new ChildReifyTraceException("silver:rewrite:bottomUp", "s", 1, 0, e);
  }

  return new PbottomUp(s);
}

public static final common.NodeFactory<NStrategy> factory = new Factory();

public static final class Factory extends common.NodeFactory<NStrategy> {

  public Factory() {
    super();
  }

  public final NStrategy invoke(final Object[] children, final Object[] annotations) {
    // Stores children[0] as given, without forcing it, and ignores annotations.
    return new PbottomUp(children[0]);
  }

  public final common.FunctionTypeRep getType() {
    return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0]),new TypeRep[]{new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0])}, new String[0], new TypeRep[0]);
  }

  @Override public final String toString() {
    return "silver:rewrite:bottomUp";
  }
}


} // end class
