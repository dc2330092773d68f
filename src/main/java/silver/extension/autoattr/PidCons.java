/*
 * Builds one link of a comma-separated child-name list: a ChildName head, the comma token and the
 * rest of the list, plus a core:location annotation handed to the superclass constructor. Nodes
 * come from the constructor, the Factory's invoke or reify, which checks the result type, the
 * child count and that the one annotation is core:location before reifying the three children and
 * then the annotation. initProductionAttributeDefinitions installs two synthesized attributes in
 * the shared static table: unparse joins the head's text and the tail's text with ", ", and ids
 * conses the head's id onto the tail's ids. Both recurse through whatever production builds the
 * tail.
 */
package silver.extension.autoattr;

import common.BaseTypeRep;
import common.TypeRep;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

public final class PidCons extends silver.extension.autoattr.NChildNameList {
  /**
   * Child indices: 0 is the head name, 1 the comma token, 2 the rest of the list.
   */
  public static final int i_id1 = 0;
  public static final int i__G_1 = 1;
  public static final int i_id2 = 2;
  /**
   * Java classes of the three children in index order; the middle one is the comma terminal.
   */
  public static final Class<?>[] childTypes = new Class<?>[] {silver.extension.autoattr.NChildName.class,silver.definition.core.TComma_t.class,silver.extension.autoattr.NChildNameList.class};
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_autoattr_idCons;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.extension.autoattr.NChildNameList.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.extension.autoattr.NChildNameList.num_syn_attrs];
  /**
   * Only children 0 and 2 get inherited-attribute arrays below; the comma terminal at 1 keeps a
   * null slot.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  static {
    childInheritedAttributes[0] = new common.Lazy[silver.extension.autoattr.NChildName.num_inh_attrs];
    childInheritedAttributes[2] = new common.Lazy[silver.extension.autoattr.NChildNameList.num_inh_attrs];
  }

  // Constructor
  public PidCons(final Object c_id1, final Object c__G_1, final Object c_id2, final Object a_core_location) {
    // The location annotation is passed up rather than stored as a child, so it is not counted by
    // getNumberOfChildren.
    super(a_core_location);
    this.child_id1 = c_id1;
    this.child__G_1 = c__G_1;
    this.child_id2 = c_id2;
  }

  // Children
  private Object child_id1;
  public final silver.extension.autoattr.NChildName getChild_id1() {
    // The demanded value replaces the stored one, so later reads through getChildLazy see it.
    return (silver.extension.autoattr.NChildName) (child_id1 = common.Util.demand(child_id1));
  }
  private Object child__G_1;
  public final silver.definition.core.TComma_t getChild__G_1() {
    return (silver.definition.core.TComma_t) (child__G_1 = common.Util.demand(child__G_1));
  }
  private Object child_id2;
  public final silver.extension.autoattr.NChildNameList getChild_id2() {
    return (silver.extension.autoattr.NChildNameList) (child_id2 = common.Util.demand(child_id2));
  }

  // Child Access
  public Object getChild(final int index) {
    switch(index) {
      case i_id1: return getChild_id1();
      case i__G_1: return getChild__G_1();
      case i_id2: return getChild_id2();
      // Indices other than 0 to 2 yield null.
      default: return null;
    }
  }
  /**
   * Returns the stored field without demanding it.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_id1: return child_id1;
      case i__G_1: return child__G_1;
      case i_id2: return child_id2;
      default: return null;
    }
  }
  public final int getNumberOfChildren() { return 3; }

  // Synthesized Access
  public common.Lazy getSynthesized(final int synIndex) { return synthesizedAttributes[synIndex]; }
  public common.Lazy[] getLocalInheritedAttributes(final int localKey) { return localInheritedAttributes[localKey]; }
  public common.Lazy[] getChildInheritedAttributes(final int childIndex) { return childInheritedAttributes[childIndex]; }

  // Forward Access
  public boolean hasForward() { return false; }
  /**
   * hasForward is false, so this only runs if a caller asks for a forward anyway.
   */
  public common.Node evalForward(final common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Production silver:extension:autoattr:idCons erroneously claimed to forward"); }
  public common.Lazy getForwardInheritedAttributes(final int i) { return forwardInheritedAttributes[i]; }

  // Locals access
  public common.Lazy getLocal(final int localKey) { return localAttributes[localKey]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

  public String getName() { return "silver:extension:autoattr:idCons"; }
  /**
   * Demands each child and unifies its runtime type with the declared type; the first mismatch is
   * wrapped in a TraceException naming that child.
   */
  public final common.BaseTypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:autoattr:ChildName", new common.TypeRep[] { }), common.Reflection.getType(getChild_id1())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'id1' of production 'silver:extension:autoattr:idCons'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Comma_t"), common.Reflection.getType(getChild__G_1())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:extension:autoattr:idCons'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:autoattr:ChildNameList", new common.TypeRep[] { }), common.Reflection.getType(getChild_id2())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'id2' of production 'silver:extension:autoattr:idCons'", e);
    }
    return new common.BaseTypeRep("silver:extension:autoattr:ChildNameList", new common.TypeRep[] { });
  }

  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.extension.autoattr.Init.silver_langutil_unparse__ON__silver_extension_autoattr_ChildNameList] = new common.Lazy() {
      @Override public final Object eval(final common.DecoratedNode context) {
        // unparse is the head's text, then ", ", then the tail's text; a head "a" and a tail
        // unparsing to "b, c" give "a, b, c".
        return new common.StringCatter(((common.StringCatter)((common.DecoratedNode)context.childDecorated(0)).synthesized(silver.extension.autoattr.Init.silver_langutil_unparse__ON__silver_extension_autoattr_ChildName)), new common.StringCatter(new common.StringCatter(", "), (common.StringCatter)((common.DecoratedNode)context.childDecorated(2)).synthesized(silver.extension.autoattr.Init.silver_langutil_unparse__ON__silver_extension_autoattr_ChildNameList)));
      }
    };
    synthesizedAttributes[silver.extension.autoattr.Init.silver_extension_autoattr_ids__ON__silver_extension_autoattr_ChildNameList] = new common.Lazy() {
      @Override public final Object eval(final common.DecoratedNode context) {
        // ids builds a cons cell from lazy reads of the head's id and the tail's ids, so neither
        // child is evaluated until the list is inspected; heads a then b, c give [a, b, c] if the
        // tail yields [b, c].
        return core.Pcons.invoke(context.childDecoratedSynthesizedLazy(0, silver.extension.autoattr.Init.silver_extension_autoattr_id__ON__silver_extension_autoattr_ChildName), context.childDecoratedSynthesizedLazy(2, silver.extension.autoattr.Init.silver_extension_autoattr_ids__ON__silver_extension_autoattr_ChildNameList));
      }
    };
  }

  /**
   * Checks run in order and the first failure throws: result type, child count 3, annotation
   * names, then children 0 to 2, then the location annotation.
   */
  public static PidCons reify(
    final common.TypeRep resultType,
    final core.reflect.NAST[] childASTs,
    final String[] annotationNames,
    final core.reflect.NAST[] annotationASTs
  ) {
    assert(annotationNames.length == annotationASTs.length);
    int ia_core_location = 0;
    // resultType must unify with ChildNameList; any other requested type is rejected before the
    // children are looked at.
    TypeRep givenType = new BaseTypeRep("silver:extension:autoattr:ChildNameList", new TypeRep[0]);
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:autoattr:idCons AST.");
    }
    if (childASTs.length != 3) {
      throw new SilverError("Production silver:extension:autoattr:idCons expected " + 3 + " child(ren), but got " + childASTs.length + ".");
    }
    // Exactly one annotation, named core:location, is accepted; a missing annotation or any extra
    // one fails Arrays.equals.
    String[] expectedAnnotationNames = new String[]{
      "core:location" };
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:extension:autoattr:idCons expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }

    Object c_id1 = null;
    Object c__G_1;
    try {
      // Each child failure is rethrown with the production name, the child name, the child count 3
      // and the failing index.
      c_id1 = common.Reflection.reify(new BaseTypeRep("silver:extension:autoattr:ChildName", new TypeRep[0]), childASTs[0]);
      c__G_1 = null;
    } catch (SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:idCons", "id1", 3, 0, e);
    }
    
    Object c_id2;
    try {
      c__G_1 = common.Reflection.reify(new BaseTypeRep("silver:definition:core:Comma_t"), childASTs[1]);
      c_id2 = null;
    } catch (SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:idCons", "_G_1", 3, 1, e);
    }
    
    Object a_core_location;
    try {
      c_id2 = common.Reflection.reify(new BaseTypeRep("silver:extension:autoattr:ChildNameList", new TypeRep[0]), childASTs[2]);
      a_core_location = null;
    } catch (SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:idCons", "id2", 3, 2, e);
    }
    
    try {
      // annotationASTs[0] matches annotationNames[0], which the name check above has fixed as
      // core:location.
      a_core_location = common.Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
    } catch (SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:extension:autoattr:idCons", "core:location", e);
    }
    
    // The annotation value goes in last, matching the constructor's parameter order.
    return new PidCons(c_id1, c__G_1, c_id2, a_core_location);
  }

  /**
   * One shared Factory instance for building this production from positional children and
   * annotations.
   */
  public static final common.NodeFactory<silver.extension.autoattr.NChildNameList> factory = new Factory();

  public static final class Factory extends common.NodeFactory<silver.extension.autoattr.NChildNameList> {
    // Constructor
    public Factory() { super(); }
    @Override public final silver.extension.autoattr.NChildNameList invoke(final Object[] children, final Object[] annotations) {
      // Children are read from positions 0 to 2 and the location from annotations[0], so the
      // annotations array must hold at least one entry.
      return new PidCons(children[0], children[1], children[2], annotations[0]);
    }
    @Override public final common.FunctionTypeRep getType() {
      // Declares the annotation under the qualified name "core:location", the same name reify
      // checks.
      return new common.FunctionTypeRep(new common.BaseTypeRep("silver:extension:autoattr:ChildNameList", new common.TypeRep[] { }), new common.TypeRep[] {new common.BaseTypeRep("silver:extension:autoattr:ChildName", new common.TypeRep[] { }),new common.BaseTypeRep("silver:definition:core:Comma_t"),new common.BaseTypeRep("silver:extension:autoattr:ChildNameList", new common.TypeRep[] { })}, new String[] { "core:location" }, new common.TypeRep[] { new common.BaseTypeRep("core:Location", new common.TypeRep[] { })});
    }
    @Override public final String toString() {
      // Same qualified production name as getName.
      return "silver:extension:autoattr:idCons";
    }
  }

}
