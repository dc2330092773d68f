/*
 * Defines a Silver Strategy node with one Strategy child whose behaviour comes entirely from
 * forwarding. evalForward combines the child with Psequence and Pall around a new PtopDown built
 * from the same child, and the class defines no equations of its own. The child is held lazily and
 * demanded on first access. reify and Factory rebuild instances from reflected ASTs or from plain
 * child arrays.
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

import core.reflect.NAST;

import java.util.Arrays;

public final class PtopDown extends NStrategy {
  /**
   * Index of child s, used as case 0 in getChild and getChildLazy and as childDecoratedLazy(0) in
   * evalForward.
   */
  public static final int i_s = 0;
  public static final Class<?> [] childTypes = {NStrategy.class};
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_topDown;
  public static final String [] occurs_local = new String [PtopDown.num_local_attrs];
  public static final Lazy [] forwardInheritedAttributes = new Lazy [NStrategy.num_inh_attrs];
  /**
   * Indexed by Strategy attribute indices; initProductionAttributeDefinitions stores nothing in it
   * for this production.
   */
  public static final Lazy [] synthesizedAttributes = new Lazy [NStrategy.num_syn_attrs];
  public static final Lazy [][] childInheritedAttributes = new Lazy [1][];
  public static final Lazy [] localAttributes = new Lazy [PtopDown.num_local_attrs];
  public static final Lazy [][] localInheritedAttributes = new Lazy [PtopDown.num_local_attrs][];
  static {
    // The single child row is sized for every inherited attribute of Strategy.
    childInheritedAttributes[0] = new Lazy[NStrategy.num_inh_attrs];
  }
  private Object child_s;
  public PtopDown(final Object c_s) {
    super();
    this.child_s = c_s;
  }
  public final NStrategy getChild_s() {
    // Stores the demanded result back into child_s, so getChildLazy afterwards returns the
    // demanded value.
    return (NStrategy) (this.child_s = Util.demand(this.child_s));
  }
  public Object getChild(final int i) {
    switch (i) {
      case 0: return this.getChild_s();
      default: return null;
    }
  }
  /**
   * Returns child_s as stored, possibly still lazy; indexes other than 0 give null.
   */
  public Object getChildLazy(final int i) {
    switch (i) {
      case 0: return this.child_s;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  @Override
  public boolean hasForward() {
    // Always true, so callers take this production's behaviour from evalForward.
    return true;
  }
  // forwards to sequence(s, all(topDown(s)))
  public Node evalForward(final DecoratedNode context) {
    // Both uses of the child pass it lazily and undecorated through transformUndecorate. The inner
    // PtopDown is built inside a thunk, so it is created only when the Pall node demands its
    // child.
    return (Node) new Psequence(Thunk.<Object>transformUndecorate(context.childDecoratedLazy(0)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new Pall(new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new PtopDown(Thunk.<Object>transformUndecorate(context.childDecoratedLazy(0)));
          }
        }));
      }
    }));
  }
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return PtopDown.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return PtopDown.occurs_local[index];
  }
  public String getName() {
    return "silver:rewrite:topDown";
  }
  @Override
  public final BaseTypeRep getType() {
    // Checks that the child's type unifies with Strategy, wrapping any SilverException in a
    // TraceException naming child 's', then reports Strategy as this node's type.
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0]), Reflection.getType(this.getChild_s()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 's' of production 'silver:rewrite:topDown'", e);
    }
    return new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0]);
  }
  /**
   * Empty: this production adds no equations and relies on its forward.
   */
  static void initProductionAttributeDefinitions() {
  }
  /**
   * Checks in order that the result type unifies with Strategy, that exactly one child AST is
   * given and that no annotations are given; e.g. zero child ASTs throw "expected 1 child(ren),
   * but got 0.".
   */
  public static PtopDown reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert (annotationNames.length == annotationASTs.length);
    final TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[]{});
    if (TypeRep.unify(resultType, givenType)) {
      if (childASTs.length == 1) {
        final String[] expectedAnnotationNames = new String[]{};
        if (Arrays.equals(annotationNames, expectedAnnotationNames)) {
          Object c_s = null;
          try {
            // Reifies the child as a Strategy; failures are rethrown as a ChildReifyTraceException
            // for child "s" at index 0 of 1.
            c_s = Reflection.reify(new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[]{}), childASTs[0]);
          } catch(SilverException e) {
            throw new ChildReifyTraceException("silver:rewrite:topDown", "s", 1, 0, e);
          }
          return new PtopDown(c_s);
        } else {
          throw new SilverError("Production silver:rewrite:topDown expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
        }
      } else {
        throw new SilverError("Production silver:rewrite:topDown expected 1 child(ren), but got " + childASTs.length + ".");
      }
    } else {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:topDown AST.");
    }
  }
  public final static class Factory extends NodeFactory<NStrategy> {
    public Factory() {
      super();
    }
    @Override
    public final NStrategy invoke(final Object[] children, final Object[] annotations) {
      // Uses children[0] and ignores annotations, with none of the checks done in reify.
      return new PtopDown(children[0]);
    }
    @Override
    public final FunctionTypeRep getType() {
      // Describes the production as a function from one Strategy to Strategy with no annotations.
      return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[]{}), new TypeRep[]{new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[]{})}, new String[]{}, new TypeRep[]{});
    }
    @Override
    public final String toString() {
      return "silver:rewrite:topDown";
    }
  }
  public final static NodeFactory<NStrategy> factory = new Factory();
  }
