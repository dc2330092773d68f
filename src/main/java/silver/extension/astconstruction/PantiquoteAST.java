/*
 * Represents an antiquote as a core:reflect:AST node whose single child is a Silver Expr. Its
 * translation and pattern-translation equations each yield one located error, because an antiquote
 * only makes sense inside an AST { } expression. The child is stored lazily and forced on the
 * first getter call. The static attribute tables are shared by every instance, and
 * initProductionAttributeDefinitions fills the synthesized ones. A node is built directly, through
 * the Factory from positional children, or by reify, which rebuilds it from reflected child ASTs
 * after checking the result type, the child count and the annotations.
 */
package silver.extension.astconstruction;

import core.Pcons;
import core.reflect.NAST;

import silver.definition.core.NExpr;
import silver.definition.core.PerrorExpr;
import silver.extension.patternmatching.PerrorPattern;
import silver.langutil.Perr;

@SuppressWarnings("unused")
public final class PantiquoteAST extends NAST {
  /**
   * Position of the Expr child, used by getChild, getChildLazy and childInheritedAttributes.
   */
  public static final int i_e = 0;
  public static final Class<?>[] childTypes = {NExpr.class};
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_astconstruction_antiquoteAST;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are indexed by attribute number and shared by all instances; any entry never
   * assigned reads as null.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAST.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAST.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  static {
    // Only child slot 0 exists, sized by the number of inherited attributes an Expr takes, so
    // equations for the child can be stored per attribute index.
    childInheritedAttributes[0] = new common.Lazy[NExpr.num_inh_attrs];
  }
  public static final class Factory extends common.NodeFactory<NAST> {
    /**
     * Builds the node from the first positional child; the annotations array is not read because
     * this production declares none.
     */
    public final NAST invoke(final Object[] children, final Object[] annotations) {
      return new PantiquoteAST(children[0]);
    }
  	public final common.FunctionTypeRep getType() {
      // The signature maps one Expr to AST, with empty annotation name and type arrays.
      return new common.FunctionTypeRep(new common.BaseTypeRep("core:reflect:AST", new common.TypeRep[0]), new common.TypeRep[]{new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0])}, new String[0], new common.TypeRep[0]);
    }
    public final String toString() {
      return "silver:extension:astconstruction:antiquoteAST";
    }
  }
  public static final common.NodeFactory<NAST> factory = new Factory();
  private Object child_e;
  public final NExpr getChild_e() {
    // Forces the stored child through demand and writes the result back into the field, so later
    // calls read the forced value.
    return (NExpr)(child_e = common.Util.demand(child_e));
  }
  public PantiquoteAST(final Object c_e) {
    child_e = c_e;
  }
  /**
   * Forces the child before returning it; any index other than 0 yields null.
   */
  public Object getChild(final int i) {
    switch(i) {
    case 0: return getChild_e();
    default: return null;
    }
  }
  /**
   * Returns the field as stored, possibly still unevaluated; indices other than 0 yield null.
   */
  public Object getChildLazy(final int i) {
    switch(i) {
    case 0: return child_e;
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  public final common.Lazy getSynthesized(final int attr) {
    return synthesizedAttributes[attr];
  }
  public final common.Lazy[] getLocalInheritedAttributes(final int attr) {
    return localInheritedAttributes[attr];
  }
  public final common.Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  public boolean hasForward() {
    return true;
  }
  /**
   * Although hasForward reports true, evaluating the forward raises an error with this message
   * instead of producing a tree.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    return (NAST)core.Perror.invoke(new common.StringCatter("forward shouldn't be needed here"));
  }
  public final common.Lazy getForwardInheritedAttributes(final int attr) {
    return forwardInheritedAttributes[attr];
  }
  public final common.Lazy getLocal(final int attr) {
    return localAttributes[attr];
  }
  public final int getNumberOfLocalAttrs() {
    return PantiquoteAST.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  public String getName() {
    return "silver:extension:astconstruction:antiquoteAST";
  }
  public final common.BaseTypeRep getType() {
    try {
      // Checks the forced child's runtime type against Expr; a failed unification, or any Silver
      // exception from the check, is rethrown as a TraceException naming child e.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), common.Reflection.getType(getChild_e()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:extension:astconstruction:antiquoteAST'", e);
    }
    return new common.BaseTypeRep("core:reflect:AST", new common.TypeRep[0]);
  }

  // Installs the attribute equations of this production
  static void initProductionAttributeDefinitions() {
    // translation builds an error expression carrying a one-element error list at the inherited
    // givenLocation. The list and the location are passed as thunks, so nothing is evaluated until
    // the expression is demanded.
    synthesizedAttributes[silver.metatranslation.Init.silver_metatranslation_translation__ON__core_reflect_AST] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        return new PerrorExpr(new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            return Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                return new Perr(context.contextInheritedLazy(silver.metatranslation.Init.silver_metatranslation_givenLocation__ON__core_reflect_AST), new common.StringCatter("${} should only occur inside AST { } expression"));
              }
            }), common.ConsCell.nil);
          }
        }), context.contextInheritedLazy(silver.metatranslation.Init.silver_metatranslation_givenLocation__ON__core_reflect_AST));
      }
    };
    // patternTranslation mirrors translation but builds an error pattern, so an antiquote in
    // pattern position reports the same message.
    synthesizedAttributes[silver.metatranslation.Init.silver_metatranslation_patternTranslation__ON__core_reflect_AST] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        return new PerrorPattern(new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            return Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                return new Perr(context.contextInheritedLazy(silver.metatranslation.Init.silver_metatranslation_givenLocation__ON__core_reflect_AST), new common.StringCatter("${} should only occur inside AST { } expression"));
              }
            }), common.ConsCell.nil);
          }
        }), context.contextInheritedLazy(silver.metatranslation.Init.silver_metatranslation_givenLocation__ON__core_reflect_AST));
      }
    };
  }

  // Reification of nonterminals
  public static PantiquoteAST reify(
      final common.TypeRep resultType,
      final core.reflect.NAST[] childASTs,
      final String[] annotationNames,
      final core.reflect.NAST[] annotationASTs
  ) {
    // Annotation names and values must pair up one to one.
    assert (annotationNames.length == annotationASTs.length);
    final common.TypeRep givenType = new common.BaseTypeRep("core:reflect:AST", new common.TypeRep[0]);

    // Check that reification is building what is expected.
    if (!common.TypeRep.unify(resultType, givenType)) {
      // Fails when the requested type cannot unify with AST, for example when an Expr is requested
      // from this production.
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:astconstruction:antiquoteAST AST.");
    }

    // Check that we have the correct number of children
    if (childASTs.length != 1) {
      throw new common.exceptions.SilverError("Production silver:extension:astconstruction:antiquoteAST expected 1 child(ren), but got " + childASTs.length + ".");
    }

    // No annotations are declared, so only an empty name array passes the check below.
    final String[] expectedAnnotationNames = new String[] { };

    // Check that we have the expected annotations
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:extension:astconstruction:antiquoteAST expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }

    Object c_e = null;
    try {
      // Reifies the single child as an Expr; a failure is wrapped with the production name, the
      // child name, the child count 1 and position 0.
      c_e = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), childASTs[0]);
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:astconstruction:antiquoteAST", "e", 1, 0, e);
    }

    return new PantiquoteAST(c_e);
  }
}
