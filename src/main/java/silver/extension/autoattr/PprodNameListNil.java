/*
 * Represents the empty end of a production-name list, which has no children and only a location
 * annotation. Its static equations give an unparse of "" and an empty names list, and these end
 * the text and list that the non-empty list production builds on top of them.
 * initProductionAttributeDefinitions must fill the shared static table before those attributes are
 * read. reify checks a reflected AST and builds a node, while Factory builds one from an argument
 * array without any checks.
 */
package silver.extension.autoattr;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;

public final class PprodNameListNil extends NProdNameList {
  public static final Class<?> [] childTypes = new Class<?> [] {};

  public static final int num_local_attrs = Init.count_local__ON__silver_extension_autoattr_prodNameListNil;
  public static final String [] occurs_local = new String[PprodNameListNil.num_local_attrs];

  public static final Lazy [] forwardInheritedAttributes = new Lazy[NProdNameList.num_inh_attrs];

  public static final Lazy [] synthesizedAttributes = new Lazy[NProdNameList.num_syn_attrs];
  /**
   * The table has zero length because there are no children, so getChildInheritedAttributes with
   * any key throws ArrayIndexOutOfBoundsException.
   */
  public static final Lazy [][] childInheritedAttributes = new Lazy[0][];

  // Note: these arrays are sized 0 if there are no attributes to fill that role
  public static final Lazy [] localAttributes = new Lazy[PprodNameListNil.num_local_attrs];
  public Lazy getLocal(int key) { return localAttributes[key]; }
  public static final Lazy [][] localInheritedAttributes = new Lazy[PprodNameListNil.num_local_attrs][];

  public PprodNameListNil(final Object a) {
    super(a);
  }

  @Override
  public final Object getChild(final int i) {
    switch (i) {
    default: return null;
    }
  }

  @Override
  public final Object getChildLazy(final int i) {
    switch (i) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() { return 0; }

  @Override
  public final Lazy getSynthesized(final int index) { return PprodNameListNil.synthesizedAttributes[index]; }
  @Override
  public final Lazy[] getLocalInheritedAttributes(int key) { return PprodNameListNil.localInheritedAttributes[key]; }
  @Override
  public final Lazy[] getChildInheritedAttributes(int key) { return PprodNameListNil.childInheritedAttributes[key]; }

  /**
   * Because this returns false, evalForward only throws an internal error.
   */
  @Override
  public boolean hasForward() { return false; }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:extension:autoattr:prodNameListNil erroneously claimed to forward");
  }

  @Override
  public final Lazy getForwardInheritedAttributes(final int index) { return PprodNameListNil.forwardInheritedAttributes[index]; }

  @Override
  public final int getNumberOfLocalAttrs() { return PprodNameListNil.num_local_attrs; }

  @Override
  public final String getNameOfLocalAttr(int index) { return PprodNameListNil.occurs_local[index]; }

  @Override
  public final String getName() { return "silver:extension:autoattr:prodNameListNil"; }

  @Override
  public final BaseTypeRep getType() {
    return new BaseTypeRep("silver:extension:autoattr:ProdNameList", new TypeRep[0]);
  }

  // Silver-level attribute definitions for this production
  static void initProductionAttributeDefinitions() {
        // This empty text ends the cons chain, so a list built from this node keeps the ", " added
        // after its last name, as in "a, ".
        PprodNameListNil.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_autoattr_ProdNameList] = new Lazy() {
          // unparse
          @Override
          public final Object eval(final DecoratedNode context) {
            return (StringCatter)(new StringCatter("")); 
          }
        };
        // The empty list ends the append chain, so a list of n names yields exactly the n names
        // from its cons nodes.
        PprodNameListNil.synthesizedAttributes[Init.silver_definition_core_names__ON__silver_extension_autoattr_ProdNameList] = new Lazy() {
          // names
          @Override
          public final Object eval(final DecoratedNode context) {
            return (ConsCell.nil); 
          }
        };
  }

  /**
   * Like the cons case, this checks the type, the child count (here 0) and the exact annotation
   * list in that order, then reifies the location and builds the node.
   */
  public static PprodNameListNil reify(final TypeRep expectedType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
    assert (annotationNames.length == annotationASTs.length);

    int aI = 0;

    // Verify the type matches...

    final TypeRep givenType = new BaseTypeRep("silver:extension:autoattr:ProdNameList", new TypeRep[0]);
    if (!TypeRep.unify(expectedType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + expectedType.toString() + ", but found " + givenType.toString() + " production silver:extension:autoattr:prodNameListNil AST.");
    }

    // Verify we have the right number of children and annotations ...

    if (childASTs.length != 0) { 
      throw new common.exceptions.SilverError("Production silver:extension:autoattr:prodNameListNil expected 0 child(ren), but got " + childASTs.length + ".");
    }

    // The annotation names must be exactly the single core:location entry, in that order and with
    // no others.
    final String[] expectedAnnotationNames = new String[]{"core:location"};
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) { 
      throw new common.exceptions.SilverError("Production silver:extension:autoattr:prodNameListNil expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }

    // Cast all the annotation values appropriately ...

    Object _location = null;
    try {
      _location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:extension:autoattr:prodNameListNil", "core:location", e);
    }

    return new PprodNameListNil(_location);
  }

   public static final NodeFactory<NProdNameList> factory = new Factory();

  public static final class Factory extends NodeFactory<NProdNameList> {
    public Factory() {}
    @Override
    public final NProdNameList invoke(final Object[] children, final Object[] annotations) {
      // The children array is ignored, and only annotations[0] is read, so annotations must have
      // at least one entry.
      return new PprodNameListNil(annotations[0]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // The function type takes no parameters, returns ProdNameList and carries a core:location
      // annotation of type Location.
      return (FunctionTypeRep)(new FunctionTypeRep(new BaseTypeRep("silver:extension:autoattr:ProdNameList", new TypeRep[0]), new TypeRep[]{}, new String[]{"core:location"}, new TypeRep[]{new BaseTypeRep("core:Location", new TypeRep[0])})); 
    }

    @Override
    public final String toString() { return "silver:extension:autoattr:prodNameListNil"; }
  }
}
