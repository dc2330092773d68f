/*
 * Defines the reflected AST node that wraps a single string value. The one child is stored as
 * received and is demanded and cached by getChild_s. Attribute tables are static arrays shared by
 * all instances and sized from counts in Init. Nodes are made by the constructor, by
 * Factory.invoke, or by reify after it checks the wanted type, the child count and the annotation
 * names.
 */
package core.reflect;

import common.NodeFactory;

public final class PstringAST extends core.reflect.NAST {
  /**
   * Index of the only child; getChild, getChildLazy and reify all use position 0 for it.
   */
  public static final int i_s = 0;
  // Child     Name: s     Type: String
  public static final Class<?> childTypes[] = {common.StringCatter.class};
    /**
     * Count from Init that sizes the local tables and bounds valid local keys to 0 up to
     * num_local_attrs minus 1.
     */
    public static final int num_local_attrs = core.reflect.Init.count_local__ON__core_reflect_stringAST;
  public static final String occurs_local[] = new String[num_local_attrs];
  public static final common.Lazy forwardInheritedAttributes[] = new common.Lazy[core.reflect.NAST.num_inh_attrs];
  public static final common.Lazy synthesizedAttributes[] = new common.Lazy[core.reflect.NAST.num_syn_attrs];

  /**
   * Single row for child s that is never allocated, so getChildInheritedAttributes(0) returns
   * null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];

  public static final common.Lazy[] localAttributes    = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * Holds the constructor argument as given until getChild_s replaces it with the demanded value.
   */
  private Object child_s;
  public PstringAST(final Object c_s) {
    super();
    this.child_s = c_s;
  }
  /**
   * Demands, caches back into the field, then casts; a non-StringCatter value throws
   * ClassCastException.
   */
  public final common.StringCatter getChild_s() {
    return (common.StringCatter)(child_s = common.Util.demand(child_s));
  }

  /**
   * Only index 0 exists; it is forced through getChild_s, and every other index yields null.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_s();
      default: return null;
    }
  }

  /**
   * Returns the stored value without demanding it, so it may still be unevaluated.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_s;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  /**
   * Indexes the shared static table directly, so an out-of-range index throws
   * ArrayIndexOutOfBoundsException.
   */
  @Override
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  // Production stringAST does not forward
  @Override
  public boolean hasForward() { return false; }
  /**
   * Always throws, because hasForward returns false.
   */
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production core:reflect:stringAST erroneously claimed to forward");
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public common.Lazy getLocal(final int key) {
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
  public String getName(){return "core:reflect:stringAST";}
  /**
   * Forces s and checks that its runtime type unifies with String; a failure is wrapped in a
   * TraceException naming child s, and otherwise the type is AST.
   */
  @Override
  public final common.BaseTypeRep getType() {
    try {
    if(!common.TypeRep.unify(
       new common.BaseTypeRep("String"),
       common.Reflection.getType(getChild_s()))) {
     throw new common.exceptions.SilverInternalError("Unification failed.");
    }
  } catch(common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child 's' of production 'core:reflect:stringAST'", e);
  }
        return new common.BaseTypeRep("core:reflect:AST", new common.TypeRep[0]);
  }
  
  // Initialize attribute definitions for this production
  static void initProductionAttributeDefinitions() {}
  
  // Reify Factory
  public static PstringAST reify(
    common.TypeRep resultType,
    core.reflect.NAST[] childASTs,
    String[] annotationNames,
    core.reflect.NAST[] annotationASTs
  ) {
    // Checked only with assertions enabled; the result type is checked first, then the count of
    // exactly one child, then the annotations.
    assert(annotationNames.length == annotationASTs.length);
    
    // Check result type unification
    common.TypeRep givenType = new common.BaseTypeRep("core:reflect:AST", new common.TypeRep[0]);
    if(!common.TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing "
        + resultType.toString() +
        ", but found " + givenType.toString() +
        " production core:reflect:stringAST AST.");}
    
    // Check arity
    if(childASTs.length != 1) {
      throw new common.exceptions.SilverError(
        "Production core:reflect:stringAST expected 1 child(ren), but got "
          + childASTs.length + ".");}
    
    // Check annotation names
    String[] expectedAnnotationNames = new String[0];
    
    // No annotations are accepted, so any supplied name fails this comparison with the empty
    // array.
    if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError(
        "Production core:reflect:stringAST expected " +
        common.Util.namesToString(expectedAnnotationNames, "no") +
        " annotation(s), but got " +
        common.Util.namesToString(annotationNames, "none") + ".");}
    
    // The child is reified as a String; a failure is rethrown with child name s, count 1 and index
    // 0.
    Object
    	c_s = null;
    
    // Reify each child AST
    try {c_s = common.Reflection.reify(
      new common.BaseTypeRep("String"),
      childASTs[0]);
    }
    catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("core:reflect:stringAST", "s", 1, 0, e);}
    
    return new PstringAST(c_s);
  }
  
  /**
   * Shared factory that builds this node from a generic child array.
   */
  public static final NodeFactory<NAST> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NAST> {
    @Override
    public final NAST invoke(final Object[] children, final Object[] annotations) {
      // Stores children[0] unforced and ignores annotations; an empty children array throws
      // ArrayIndexOutOfBoundsException.
      return new PstringAST(children[0]);
    }
    @Override
    public final common.FunctionTypeRep getType() {
        // Types the production as a function from one String to AST, with no named parameters.
        return new common.FunctionTypeRep(new common.BaseTypeRep("core:reflect:AST", new common.TypeRep[0]),
                   new common.TypeRep[]{
                         new common.BaseTypeRep("String")
                         }, new String[]{}, new common.TypeRep[]{});
    }
    @Override
    public final String toString() { return "core:reflect:stringAST";}
  }
}
