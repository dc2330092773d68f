/*
 * Represents a Strategy term with one Strategy child s. It defines no attribute equations of its
 * own. Instead it forwards to a tree that evalForward builds lazily, so attribute lookups are
 * answered by that forward tree. The child is stored possibly unevaluated and is forced on first
 * access through getChild_s. The static attribute tables are shared by every instance and indexed
 * by numbers taken from Init.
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

public final class PsomeTopDown extends NStrategy {

  public static final int i_s = 0;
  public static final Class<?>[] childTypes = new Class<?>[] { NStrategy.class };
  
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_someTopDown;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child. The static block below gives row 0 num_inh_attrs slots, one for each
   * inherited attribute.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  static {
    childInheritedAttributes[0] = new Lazy[num_inh_attrs];
  }

  /**
   * Holds whatever the constructor was given, which may be an unevaluated thunk. getChild_s
   * overwrites it with the forced value.
   */
  private Object child_s;

  public PsomeTopDown(final Object c_s) {
    super();
    child_s = c_s;
  }

  public final NStrategy getChild_s() {
    // Forces the stored value and writes the result back into child_s, so later calls reuse it
    // instead of evaluating it again.
    return (NStrategy) (child_s = Util.demand(child_s));
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case i_s:
      return getChild_s();
    default:
      // Only index 0 exists. Any other index yields null rather than an exception.
      return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case i_s:
      // Returns the stored value without forcing it, so the caller may receive a thunk.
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
    // Because this returns true, evalForward supplies the tree that answers every attribute this
    // production leaves undefined.
    return true;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // Builds Pchoice(s, Psome(PsomeTopDown(s))) from the child's decorated form turned back into
    // an undecorated value. The second branch is a thunk, and the inner PsomeTopDown sits inside a
    // further thunk. The recursive node is therefore created only when that branch is forced;
    // built eagerly, each new node would immediately build another one without end.
    return new Pchoice(Thunk.transformUndecorate(context.childDecoratedLazy(i_s)), new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        return new Psome(new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return new PsomeTopDown(Thunk.transformUndecorate(context.childDecoratedLazy(i_s)));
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

  @Override
  public String getName() {
    return "silver:rewrite:someTopDown";
  }

  @Override
  public final BaseTypeRep getType() {
    try {
      // Forces child s and unifies its type with Strategy. Any SilverException raised during the
      // check is rethrown as a TraceException that names child s.
      if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0]), Reflection.getType(getChild_s()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 's' of production 'silver:rewrite:someTopDown'", e);
    }
    return new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0]);
  }

  /**
   * Empty, so every attribute of this production is reached through the forward.
   */
  static void initProductionAttributeDefinitions() {
  }

  public static final NodeFactory<NStrategy> factory = new Factory();

  public static final class Factory extends NodeFactory<NStrategy> {
    @Override
    public final NStrategy invoke(final Object[] children, final Object[] annotations) {
      return new PsomeTopDown(children[i_s]);
    }

    @Override
    public final String toString() {
      return "silver:rewrite:someTopDown";
    }

    @Override
    public final FunctionTypeRep getType() {
      // Function type taking one Strategy argument and returning Strategy, with no annotation
      // names or types.
      return new FunctionTypeRep(
          new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0]),
          new TypeRep[] { new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0]) },
          new String[] {},
          new TypeRep[] {});
    }
  }

  /**
   * Checks, in this order, that the requested type unifies with Strategy, that exactly one child
   * AST is given and that no annotations are present, and only then reifies the child. For
   * example, two child ASTs fail with "expected 1 child(ren), but got 2."
   */
  public static PsomeTopDown reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert(annotationNames.length == annotationASTs.length);
    // First, check the type:
    final TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0]);

    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:someTopDown AST.");
    }

    // Check the length of the child ASTs:
    if (childASTs.length != 1) {
      throw new SilverError("Production silver:rewrite:someTopDown expected 1 child(ren), but got " + childASTs.length + ".");
    }

    // Check that no annotations are present:
    final String[] expectedAnnotationNames = new String[] {};
    // Compares against an empty array, so any annotation name at all makes this check fail.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:rewrite:someTopDown expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + '.');
    }

    // Finally, build our actual object
    Object c_s = null;
    try {
      // The child is reified now rather than lazily, so a bad child AST fails here. The failure is
      // wrapped with the production name, child name s, child count 1 and child index 0.
      c_s = Reflection.reify(new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0]), childASTs[0]); // typecheck, then reflect
    } catch (final SilverException e) {
      throw new ChildReifyTraceException("silver:rewrite:someTopDown", "s", 1, 0, e);
    }

    return new PsomeTopDown(c_s);
  }
}
