/*
 * Defines the production for an empty list expression of type silver:rewrite:ASTExpr. The node has
 * no children, no forward and no annotations. Its attribute equations live in static arrays that
 * every instance shares. initProductionAttributeDefinitions fills those arrays, so it must run
 * before any instance is asked for pp or value. A node is built in one of two ways: reify rebuilds
 * it from a reflected AST after checking the type, child count and annotation names, and Factory
 * builds it from an argument list that it ignores.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.TypeRep;

public final class PnilListASTExpr extends NASTExpr {
  /**
   * This is empty because the production takes no children, and childInheritedAttributes below has
   * length zero for the same reason.
   */
  public static final Class<?>[] childTypes = {};
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_nilListASTExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These arrays are sized from num_inh_attrs and num_syn_attrs, which NASTExpr provides. Any slot
   * that initProductionAttributeDefinitions does not assign stays null.
   */
  @SuppressWarnings("unchecked") public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  @SuppressWarnings("unchecked") public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  @SuppressWarnings("unchecked") public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
  @SuppressWarnings("unchecked") public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  @SuppressWarnings("unchecked") public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public Object getChild(final int i) {
    // There are no children, so every index, including negative or large ones, yields null rather
    // than throwing.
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
   * Because this returns false, attribute lookup is not expected to call evalForward below.
   */
  public boolean hasForward() {return false;}
  
  
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:nilListASTExpr erroneously claimed to forward");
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
    return "silver:rewrite:nilListASTExpr";
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 0;
  }
  
  @Override
  public final common.BaseTypeRep getType() {
    return new common.BaseTypeRep("silver:rewrite:ASTExpr", new common.TypeRep[] {});
  }
  
  static void initProductionAttributeDefinitions() {
    // The pretty-print is the literal text [] whatever the context holds.
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        return new silver.langutil.pp.Ptext(new common.StringCatter("[]"));
      }
    };
    // The value is a reflected AST: a listAST node whose only child is nilAST, the reflected form
    // of an empty list. The thunk builds that child lazily.
    synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        return new core.reflect.PlistAST(new common.Thunk<common.Node>(new common.Thunk.Evaluable<common.Node>() {
          public final common.Node eval() {
            return new core.reflect.PnilAST();
          }
        }));
      }
    };
    
  }
  
  
  
  /**
   * Mismatched input is rejected with SilverError, and the checks run in a fixed order: type
   * first, then child count, then annotation names. For example, a reified type of Strategy fails
   * unification and throws before the children are looked at.
   */
  public static PnilListASTExpr reify(common.TypeRep reified_type, final core.reflect.NAST[] reified_children, final String[] reified_annotationNames, final core.reflect.NAST[] reified_annotations) {
    assert reified_annotationNames.length == reified_annotations.length;
    
    // Make sure we're reifying at the right type.
    common.TypeRep node_type = new common.BaseTypeRep("silver:rewrite:ASTExpr", new common.TypeRep[] {});
    if (!common.TypeRep.unify(reified_type, node_type)) {
      throw new common.exceptions.SilverError("reify is constructing " + reified_type.toString() + ", but found " + node_type.toString() + " production silver:rewrite:nilListASTExpr AST.");
    }
    
    // Check children count can be correct.
    if (reified_children.length != 0) {
      throw new common.exceptions.SilverError("Production silver:rewrite:nilListASTExpr expected 0 child(ren), but got " + reified_children.length + ".");
    }
    
    // Check annotations match exactly. Note that order matters.
    String[] annotation_names_expected = new String[] {};
    // The expected array is empty, so any non-empty name array fails here. Arrays.equals also
    // treats null as unequal to an empty array.
    if (!java.util.Arrays.equals(reified_annotationNames, annotation_names_expected)) {
      throw new common.exceptions.SilverError("Production silver:rewrite:nilListASTExpr expected " + common.Util.namesToString(annotation_names_expected, "no") + " annotation(s), but got " + common.Util.namesToString(reified_annotationNames, "none") + ".");
    }
    
    return new PnilListASTExpr();
  }
  
  public static final NodeFactory<NASTExpr> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NASTExpr> {
    /**
     * Both arguments are ignored because there are no children or annotations to store.
     */
    public final NASTExpr invoke(final Object[] children, final Object[] annotations) {
      return new PnilListASTExpr();
    }
    
    @Override
    public final FunctionTypeRep getType() {
      return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[] {}), new TypeRep[] {}, new String[] {}, new TypeRep[] {});
    }
    
    @Override
    public final String toString() {
      return "silver:rewrite:nilListASTExpr";
    }
  }
}
