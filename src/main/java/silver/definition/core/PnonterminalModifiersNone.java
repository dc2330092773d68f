/*
 * Defines the childless NonterminalModifiers production that carries only a location annotation.
 * Each instance uses the same static attribute tables. `initProductionAttributeDefinitions` fills
 * in only the unparse slot, which evaluates to an empty string. `reify` rebuilds a node from an
 * AST after checking its type, child count and annotation names, and `Factory` builds one straight
 * from an annotations array.
 */
package silver.definition.core;

import common.DecoratedNode;
import common.Node;
import common.Util;

import java.util.Arrays;

// nonterminalModifiersNone
public final class PnonterminalModifiersNone extends NNonterminalModifiers {
  /**
   * The array is empty because the production has no children, so `getChild` and `getChildLazy`
   * return null for every index.
   */
  public static final Class<?>[] childTypes = new Class<?>[] { };
  /**
   * The local-attribute count comes from `Init` and sizes both local tables below, so a local slot
   * exists only if `Init` counts it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_definition_core_nonterminalModifiersNone;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are indexed by attribute numbers from `Init` and are shared by every instance, so
   * writing into them changes behaviour for all nodes of this production.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * The array has zero length because there are no children, so `getChildInheritedAttributes`
   * throws `ArrayIndexOutOfBoundsException` for any key.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public PnonterminalModifiersNone(final Object coreLocation$) {
    // The location is handed to the superclass without any check, and it is the only per-instance
    // state this class has.
    super(coreLocation$);
    
  }
  @Override
  public Object getChild(final int index) {
    switch (index) {
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 0;
  }
  @Override
  public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key];  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key];  }
  /**
   * Callers must test `hasForward` before calling `evalForward`; since this returns false,
   * reaching `evalForward` raises an internal error.
   */
  @Override
  public boolean hasForward() { return false; }
  @Override
  public Node evalForward(final DecoratedNode context) { throw new common.exceptions.SilverInternalError("Production silver:definition:core:nonterminalModifiersNone erroneously claimed to forward"); }
  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
  @Override
  public common.Lazy getLocal(final int key) { return localAttributes[key]; }
  @Override
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  @Override
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  @Override
  public String getName() { return "silver:definition:core:nonterminalModifiersNone"; }
  @Override
  public final common.BaseTypeRep getType() {
    return new common.BaseTypeRep("silver:definition:core:NonterminalModifiers", new common.TypeRep[0]);
  }
  /**
   * This must run before the unparse attribute is looked up, otherwise `getSynthesized` returns
   * null for that index; every synthesized slot it does not set stays null.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_definition_core_NonterminalModifiers] = new common.Lazy() { @Override public final Object eval(final DecoratedNode context) {
      // The lazy ignores its context and always yields an empty string, because a node without
      // modifiers has nothing to print.
      return new common.StringCatter("");
    }};
  }
  public static PnonterminalModifiersNone reify(
      final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs)
  {
    // This assert only runs when the JVM has assertions enabled; otherwise mismatched arrays
    // surface later as an index error or a failed name check.
    assert annotationNames.length == annotationASTs.length;
    int firstAnnotationArgOffset = 0;
    
    common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:NonterminalModifiers", new common.TypeRep[0]);
    // The type check comes first so that an AST of the wrong nonterminal fails with a type message
    // before any child or annotation checks run.
    if (!common.TypeRep.unify(resultType, givenType))
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:core:nonterminalModifiersNone AST.");
    if (childASTs.length != 0)
      throw new common.exceptions.SilverError("Production silver:definition:core:nonterminalModifiersNone expected 0 child(ren), but got " + childASTs.length + ".");
    String[] expectedAnnotationNames = new String[] { "core:location" };
    // `Arrays.equals` demands the same length and order, so the single name must be exactly
    // "core:location"; an empty names array reports "got none".
    if (!Arrays.equals(annotationNames, expectedAnnotationNames))
      throw new common.exceptions.SilverError("Production silver:definition:core:nonterminalModifiersNone expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    
    Object coreLocation = null;
    
    try {
      // Index 0 is valid here because the name check above guarantees exactly one annotation AST.
      coreLocation = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
    } catch (common.exceptions.SilverException e) {
      // A reify failure is wrapped with the production and annotation names, so nested errors show
      // where in the tree they arose.
      throw new common.exceptions.AnnotationReifyTraceException("silver:definition:core:nonterminalModifiersNone", "core:location", e);
    }
    return new PnonterminalModifiersNone(coreLocation);
  }
  public static final common.NodeFactory<NNonterminalModifiers> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NNonterminalModifiers> {
    public Factory() {}
    
    @Override
    public final NNonterminalModifiers invoke(final Object[] children, final Object[] annotations) {
      // Children are ignored and `annotations[0]` is taken as the location without any length or
      // type check.
      return new PnonterminalModifiersNone(annotations[0]);
    }
    
    @Override
    public final common.FunctionTypeRep getType() {
      // The function type has no positional parameters and one named annotation, "core:location",
      // of type `core:Location`, which matches what `reify` checks.
      return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:NonterminalModifiers", new common.TypeRep[0]),
          new common.TypeRep[] { },
          new String[] { "core:location" },
          new common.TypeRep[] { new common.BaseTypeRep("core:Location", new common.TypeRep[0]) });
    }
    
    @Override
    public final String toString() {
      return "silver:definition:core:nonterminalModifiersNone";
    }
  }
}
