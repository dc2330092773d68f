/*
 * Defines the strategy production printed as traverse [], which checks the term being rewritten
 * against the empty-list shape. It takes no children and does not forward. The term arrives
 * through the inherited term attribute on Strategy and is copied into a local. result is then read
 * from the nilListCongruenceResult attribute of that decorated local. The decision is therefore
 * made on the AST side, and this production only routes the term there. The equations sit in
 * static arrays filled by initProductionAttributeDefinitions, which must run before result or pp
 * is demanded.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.TypeRep;

public final class PnilListCongruence extends NStrategy {
  /**
   * There are no children, so childInheritedAttributes is sized zero and getChild returns null for
   * every index.
   */
  public static final Class<?>[] childTypes = {};
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_nilListCongruence;
  public static final String[] occurs_local = new String[num_local_attrs];
  @SuppressWarnings("unchecked") public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  @SuppressWarnings("unchecked") public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  @SuppressWarnings("unchecked") public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
  @SuppressWarnings("unchecked") public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  @SuppressWarnings("unchecked") public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public Object getChild(final int i) {
    switch(i) {
    
      default: return null;
    }
  }
  
  @Override
  public common.Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }
  
  public common.Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }
  
  public common.Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  
  public Object getChildLazy(final int i) {
    switch(i) {
    
      default: return null;
    }
  }
  
  
  /**
   * Because this returns false, evalForward below is not expected to be called.
   */
  public boolean hasForward() {return false;}
  
  
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:nilListCongruence erroneously claimed to forward");
  }
  
  @Override
  public common.Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }
  
  @Override
  public common.Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  
  public String getName() {
    return "silver:rewrite:nilListCongruence";
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 0;
  }
  
  @Override
  public final common.BaseTypeRep getType() {
    return new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[] {});
  }
  
  static void initProductionAttributeDefinitions() {
    // The pretty-print is the fixed text traverse [], independent of the term being rewritten.
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        return new silver.langutil.pp.Ptext(new common.StringCatter("traverse []"));
      }
    };
    // Holding the inherited term in a local lets it be decorated as part of this node. The result
    // equation needs that decoration before it can read a synthesized attribute of the AST.
    localAttributes[Init.term__ON__silver_rewrite_nilListCongruence] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        return (core.reflect.NAST) context.inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy);
      }
    };
    // Whatever Maybe nilListCongruenceResult yields for the term is passed through unchanged, with
    // no further test in this production.
    synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        return (core.NMaybe) context.localDecorated(Init.term__ON__silver_rewrite_nilListCongruence).synthesized(Init.silver_rewrite_nilListCongruenceResult__ON__core_reflect_AST);
      }
    };
    
  }
  
  
  
  /**
   * The type must unify with Strategy, there must be no children, and there must be no annotation
   * names. Each mismatch throws SilverError, and the checks run in that order.
   */
  public static PnilListCongruence reify(common.TypeRep reified_type, final core.reflect.NAST[] reified_children, final String[] reified_annotationNames, final core.reflect.NAST[] reified_annotations) {
    assert reified_annotationNames.length == reified_annotations.length;
    
    // Make sure we're reifying at the right type.
    common.TypeRep node_type = new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[] {});
    if (!common.TypeRep.unify(reified_type, node_type)) {
      throw new common.exceptions.SilverError("reify is constructing " + reified_type.toString() + ", but found " + node_type.toString() + " production silver:rewrite:nilListCongruence AST.");
    }
    
    // Check children count can be correct.
    if (reified_children.length != 0) {
      throw new common.exceptions.SilverError("Production silver:rewrite:nilListCongruence expected 0 child(ren), but got " + reified_children.length + ".");
    }
    
    // Check annotations match exactly. Note that order matters.
    String[] annotation_names_expected = new String[] {};
    if (!java.util.Arrays.equals(reified_annotationNames, annotation_names_expected)) {
      throw new common.exceptions.SilverError("Production silver:rewrite:nilListCongruence expected " + common.Util.namesToString(annotation_names_expected, "no") + " annotation(s), but got " + common.Util.namesToString(reified_annotationNames, "none") + ".");
    }
    
    return new PnilListCongruence();
  }
  
  public static final NodeFactory<NStrategy> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NStrategy> {
    /**
     * Both arrays are ignored, since this strategy carries no children or annotations.
     */
    public final NStrategy invoke(final Object[] children, final Object[] annotations) {
      return new PnilListCongruence();
    }
    
    @Override
    public final FunctionTypeRep getType() {
      return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[] {}), new TypeRep[] {}, new String[] {}, new TypeRep[] {});
    }
    
    @Override
    public final String toString() {
      return "silver:rewrite:nilListCongruence";
    }
  }
}
