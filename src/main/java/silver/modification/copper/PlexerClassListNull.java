/*
 * Represents the empty lexer-class list: a node with no children, no forward and no local
 * attributes. Its only attribute equation is installed by initProductionAttributeDefinitions and
 * makes unparse the empty string. Instances are built either directly through the factory or from
 * a reflected AST by reify. reify first checks the requested type, the child count and the
 * annotation names, then rebuilds the location annotation. The attribute tables are static, so
 * every instance shares them, and the unparse slot stays null until
 * initProductionAttributeDefinitions has run.
 */
package silver.modification.copper;

import common.DecoratedNode;
import common.Lazy;
import common.Node;

public final class PlexerClassListNull extends NLexerClassList {
  public static final Class<?>[] childTypes = new Class<?>[0];

  /**
   * The count comes from Init and sizes occurs_local, localAttributes and localInheritedAttributes
   * alike, so getLocal, getNameOfLocalAttr and getLocalInheritedAttributes accept only keys below
   * it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_modification_copper_lexerClassListNull;

  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[] forwardInheritedAttributes = new Lazy[NLexerClassList.num_inh_attrs];

  public static final Lazy[] synthesizedAttributes = new Lazy[NLexerClassList.num_syn_attrs];

  /**
   * Has zero rows because the production has no children, so getChildInheritedAttributes has no
   * key it can index.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public PlexerClassListNull(final Object a_core_location) {
    super(a_core_location);
  }

  @Override
  public Object getChild(final int index) {
    // Every index falls to the default branch, matching the zero that getNumberOfChildren reports.
    switch(index) {
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 0;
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

  /**
   * Returning false tells callers not to ask for a forward; evalForward only throws.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:modification:copper:lexerClassListNull erroneously claimed to forward");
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
    return "silver:modification:copper:lexerClassListNull";
  }

  @Override
  public final common.BaseTypeRep getType() {
    return new common.BaseTypeRep("silver:modification:copper:LexerClassList");
  }

  /**
   * Fills the shared unparse slot with a lazy equation returning an empty StringCatter, so an
   * empty list unparses to nothing. Other synthesized slots are not set here.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_modification_copper_LexerClassList] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return new common.StringCatter("");
      }
    };
  }

  public static PlexerClassListNull reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs,
                                          final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
    // This is checked only when assertions are enabled. Otherwise the read of annotationASTs[0]
    // below relies on the name check alone.
    assert annotationNames.length == annotationASTs.length;
    int ia_core_location = 0;

    final common.TypeRep givenType = new common.BaseTypeRep("silver:modification:copper:LexerClassList");
    // Unification lets a caller requesting any type compatible with LexerClassList get this node.
    // Any other requested type is rejected, and the found type is named in the message.
    if (!common.TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:modification:copper:lexerClassListNull AST.");
    }

    if (childASTs.length != 0) {
      throw new common.exceptions.SilverError("Production silver:modification:copper:lexerClassListNull expected 0 child(ren), but got " + childASTs.length + ".");
    }

    final String[] expectedAnnotationNames =
        {"core:location", };
    // Arrays.equals needs the exact names in the exact order, so {"core:location"} passes while an
    // empty array or one with an extra name fails.
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:modification:copper:lexerClassListNull expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }

    Object a_core_location = null;
    // A reify error in the location AST is rewrapped with the production and annotation names, so
    // the failing part of the tree can be traced.
    try {
      a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location"), annotationASTs[0]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:modification:copper:lexerClassListNull", "core:location", e);
    }

    return new PlexerClassListNull(a_core_location);
  }

  public static final common.NodeFactory<NLexerClassList> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NLexerClassList> {
    public Factory() {}

    @Override
    public final NLexerClassList invoke(final Object[] children, final Object[] annotations) {
      return new PlexerClassListNull(annotations[0]);
    }

    @Override
    public final common.FunctionTypeRep getType() {
      return new common.FunctionTypeRep(new common.BaseTypeRep("silver:modification:copper:LexerClassList"), new common.TypeRep[0], new String[] {"core:location"}, new common.TypeRep[] {new common.BaseTypeRep("core:Location")});
    }

    @Override
    public final String toString() {
      return "silver:modification:copper:lexerClassListNull";
    }
  }

}
