/*
 * Defines a childless node production of the OptionalName type whose only stored value is a
 * location annotation, passed to the superclass. The static attribute tables are sized from the
 * inherited, synthesized and local counts, and the getters read them by index. Nodes come from one
 * of two places. The nested factory takes the location from the first annotation slot. The reify
 * method first checks the requested type, the child count and the annotation names against the
 * AST, then reifies the location. The production never forwards.
 */
package silver.extension.convenience;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import core.reflect.NAST;

import java.util.Arrays;

public final class PnoOptionalName extends NOptionalName {

  public static final Class<?> [] childTypes = new Class<?> [] {
  };

  /**
   * The count comes from Init and sets the length of occurs_local, localAttributes and
   * localInheritedAttributes, so an index that is valid for one of them is valid for all three.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_convenience_noOptionalName;
  public static final String [] occurs_local = new String [num_local_attrs];
  public static final Lazy [] forwardInheritedAttributes = new Lazy [num_inh_attrs];
  public static final Lazy [] synthesizedAttributes = new Lazy [num_syn_attrs];
  /**
   * The outer array has length zero because the production has no children, so
   * getChildInheritedAttributes throws ArrayIndexOutOfBoundsException for any index.
   */
  public static final Lazy [][] childInheritedAttributes = new Lazy [0][];
  public static final Lazy [] localAttributes = new Lazy [num_local_attrs];
  public static final Lazy [][] localInheritedAttributes = new Lazy [num_local_attrs][];

  public PnoOptionalName(final Object child__core__location) {
    super(child__core__location);
  }

  @Override
  public Object getChild(final int i) {
    // With no children, every index falls to the default and yields null instead of throwing.
    switch(i) {
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch(i) {
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 0;
  }

  @Override
  public Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:extension:convenience:noOptionalName erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }

  @Override
  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  public String getName() {
    return "silver:extension:convenience:noOptionalName";
  }

  @Override
  public final BaseTypeRep getType() {
    return new BaseTypeRep("silver:extension:convenience:OptionalName", new TypeRep[0]);
  }

  static void initProductionAttributeDefinitions() {
  }

  public static PnoOptionalName reify(final TypeRep taken, final NAST[] children, final String[] annotationsNames, final NAST[] annotationsValues) {
    // This check runs only when assertions are enabled; the code below pairs names with values by
    // position, which relies on the two arrays having equal length.
    assert(annotationsNames.length == annotationsValues.length);

    @SuppressWarnings("unchecked")
    final Object child__core__location;

    final TypeRep ANSWER_TYPE = new BaseTypeRep("silver:extension:convenience:OptionalName", new TypeRep[0]);
    // The requested type must unify with the fixed OptionalName type, so asking this AST for any
    // other nonterminal fails here, before the children are counted.
    if (!TypeRep.unify(taken, ANSWER_TYPE)) {
      throw new SilverError("reify is constructing " + taken.toString() + ", but found " + ANSWER_TYPE.toString() + " production silver:extension:convenience:noOptionalName AST.");
    }

    if (children.length != 0) { throw new SilverError("Production silver:extension:convenience:noOptionalName expected 0 child(ren), but got " + children.length + "."); }
    final String[] REQUIRED_ANNOTATIONS = new String[] {  "core:location" };
    // Arrays.equals demands exactly one name, core:location, so an extra, missing or renamed
    // annotation is rejected, and annotationsValues[0] below is known to be the location.
    if (!Arrays.equals(annotationsNames, REQUIRED_ANNOTATIONS)) {
      throw new SilverError("Production silver:extension:convenience:noOptionalName expected " + Util.namesToString(REQUIRED_ANNOTATIONS, "no") + " annotation(s), but got " + Util.namesToString(annotationsNames, "none") + ".");
    }

    {
      Object __tmp = null;
      try {
        __tmp = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationsValues[0]);
      } catch (final SilverException __e) { throw new AnnotationReifyTraceException("silver:extension:convenience:noOptionalName", "core:location", __e); }
      @SuppressWarnings("unchecked") final Object tempN = __tmp;
      child__core__location = tempN;
    }

    return new PnoOptionalName((Object)child__core__location);
  }

  public static final NodeFactory<NOptionalName> factory = new Factory();

  public static final class Factory extends NodeFactory<NOptionalName> {

    public Factory() {
      super();
    }

    @Override
    public final NOptionalName invoke(final Object[] children, final Object[] annotations) {
      // The children array is ignored, and annotations[0] is taken as the location without any
      // check, matching the single annotation declared in getType.
      return new PnoOptionalName((Object)annotations[0]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // The function type returns OptionalName, takes no positional parameters and declares one
      // named annotation, core:location, of type core:Location.
      return new FunctionTypeRep(
          new BaseTypeRep("silver:extension:convenience:OptionalName", new TypeRep[0]),
          new TypeRep[] {
            },
          new String[] {
              "core:location"
            },
          new TypeRep[] {
              new BaseTypeRep("core:Location", new TypeRep[0])
            });
    }

    @Override
    public final String toString() {
      return "silver:extension:convenience:noOptionalName";
    }

  }
}
