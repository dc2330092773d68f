/*
 * Defines an IO-monad action that takes a file path string, yields an Integer file time and
 * threads the IO state through. A node stores the path child lazily, and its attributes come from
 * static tables shared by all instances and filled by initProductionAttributeDefinitions. When the
 * node is decorated, the local res calls core.PfileTime with the path and the inherited stateIn
 * token. The synthesized stateOut and stateVal read the io and iovalue attributes of that same
 * decorated res. Nodes are made by the constructor, the Factory, or reify, which checks an AST
 * against the expected shape before building one.
 */
package core.monad;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.IOToken;
import common.Lazy;
import common.NodeFactory;
import common.TypeRep;
import common.exceptions.ChildReifyTraceException;

import java.util.Arrays;

public final class PfileTimeM extends core.monad.NIOMonad {

  public static final int i_s = 0;
  public static final Class<?>[] childTypes = new Class<?>[] { common.StringCatter.class };
  public static final int num_local_attrs = Init.count_local__ON__core_monad_fileTimeM;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * There is one row, for the single child s; index 0 matches i_s.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

  private Object child_s;

  public PfileTimeM(final Object c_s) {
    super();
    this.child_s = c_s;
  }

  public final common.StringCatter getChild_s() {
    // The cast to StringCatter throws ClassCastException if the demanded child is of another
    // class. The demanded value is stored back in child_s.
    return ((common.StringCatter)(this.child_s = common.Util.demand(this.child_s)));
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
    case 0: return this.child_s;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
    return PfileTimeM.synthesizedAttributes[index];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return PfileTimeM.localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return PfileTimeM.childInheritedAttributes[key];
  }

  @Override
  public boolean hasForward() {
    // Returns false, so evalForward is not expected to be reached; it throws if it is.
    return false;
  }

  @Override
  public common.Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production core:monad:fileTimeM erroneously claimed to forward");
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return PfileTimeM.forwardInheritedAttributes[index];
  }

  @Override
  public common.Lazy getLocal(final int key) {
    return PfileTimeM.localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PfileTimeM.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PfileTimeM.occurs_local[index];
  }

  @Override
  public String getName() {
    return "core:monad:fileTimeM";
  }

  @Override
  public final BaseTypeRep getType() {
    try {
      // Checks that the demanded child's runtime type unifies with String before reporting IOMonad
      // of Integer. A mismatch throws, and that error or any other SilverException from this block
      // is wrapped in a TraceException naming child s.
      if (!TypeRep.unify(new BaseTypeRep("String"), common.Reflection.getType(this.getChild_s())))
        throw new common.exceptions.SilverInternalError("Unification failed.");

    } catch (common.exceptions.SilverException __cause) {
      throw new common.exceptions.TraceException("While constructing type of child 's' of production 'core:monad:fileTimeM'", __cause);
    }
    return new BaseTypeRep("core:monad:IOMonad", new BaseTypeRep("Integer"));
  }

  /**
   * Must run before any node's attributes are evaluated. Until it does, the res, stateOut and
   * stateVal slots in the static tables are null.
   */
  static void initProductionAttributeDefinitions() {
    PfileTimeM.localAttributes[Init.res__ON__core_monad_fileTimeM] = new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        // Child 0 is passed unevaluated together with the lazily read stateIn token from the
        // context, so PfileTime receives the incoming IO state.
        return core.PfileTime.invoke(context.childAsIsLazy(0), context.contextInheritedLazy(Init.core_monad_stateIn__ON__core_monad_IOMonad));
      }
    };
    // Both synthesized attributes read the same local res. stateOut takes its io token, and
    // stateVal takes its iovalue cast to Integer.
    PfileTimeM.synthesizedAttributes[Init.core_monad_stateOut__ON__core_monad_IOMonad] = new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        return ((IOToken)context.localDecorated(Init.res__ON__core_monad_fileTimeM).synthesized(core.Init.core_io__ON__core_IOVal));
      }
    };
    PfileTimeM.synthesizedAttributes[Init.core_monad_stateVal__ON__core_monad_IOMonad] = new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        return ((Integer)context.localDecorated(Init.res__ON__core_monad_fileTimeM).synthesized(core.Init.core_iovalue__ON__core_IOVal));
      }
    };
  }

  public static core.monad.PfileTimeM reify(final TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
    assert(annotationNames.length == annotationASTs.length);
    final TypeRep givenType = new BaseTypeRep("core:monad:IOMonad", new BaseTypeRep("Integer"));
    // resultType is unified with IOMonad of Integer first. For example, a request for IOMonad of
    // String fails here before any child is examined.
    if (!TypeRep.unify(resultType, givenType))
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production core:monad:fileTimeM AST.");
    if (childASTs.length != 1)
      throw new common.exceptions.SilverError("Production core:monad:fileTimeM expected 1 child(ren), but got " + childASTs.length + ".");
    final String[] expectedAnnotationNames = new String[]{};
    // The annotation names must match an empty array, so any annotation at all is rejected.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames))
      throw new common.exceptions.SilverError("Production core:monad:fileTimeM expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    Object c_s = null;
    try {
    // The single child AST is reified as a String. A failure is rethrown as a
    // ChildReifyTraceException naming this production and child s.
    c_s = common.Reflection.reify(new BaseTypeRep("String"), childASTs[0]);
    } catch (final common.exceptions.SilverException __cause) {
      throw new ChildReifyTraceException("core:monad:fileTimeM", "s", 1, 0, __cause);
    }
    return new PfileTimeM(c_s);
  }

  public static final NodeFactory<NIOMonad> factory = new Factory();

  public static final class Factory extends NodeFactory<NIOMonad> {
    public Factory() { super(); }

    @Override
    public final NIOMonad invoke(final Object[] children, final Object[] annotations) {
      // Builds the node directly from children[0] without checking it, and ignores annotations.
      return new core.monad.PfileTimeM(children[0]);
    }

    @Override
    public final FunctionTypeRep getType() {
      return new FunctionTypeRep(new BaseTypeRep("core:monad:IOMonad", new BaseTypeRep("Integer")), new TypeRep[]{new BaseTypeRep("String")}, new String[]{}, new TypeRep[]{});
    }

    @Override
    public final String toString() {
      return "core:monad:fileTimeM";
    }
  }
}
