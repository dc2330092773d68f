/*
 * Concrete-syntax form of an antiquote, made of an escape token, a left curly, an Expr and a right
 * curly, with a core:location annotation. Its equations unparse the node back to ${...} text. They
 * also turn it into the abstract PantiquoteAST by handing over the undecorated Expr child, and
 * give the errors collection an empty base. Children are kept lazily and forced by the getters.
 * getType and reify both walk the four children in order 0 to 3, checking or rebuilding each
 * against its declared type. The static attribute tables are shared by all instances, and
 * initProductionAttributeDefinitions fills the synthesized ones.
 */
package silver.extension.astconstruction;

import silver.definition.core.NExpr;
import silver.definition.core.TLCurly_t;
import silver.definition.core.TRCurly_t;
import silver.reflect.concretesyntax.NAST_c;

@SuppressWarnings("unused")
public final class PantiquoteAST_c extends NAST_c {
  /**
   * Child positions are 0 for the escape token, 1 for the left curly, 2 for the Expr and 3 for the
   * right curly; the getter with the matching suffix reads that child.
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_e = 2;
  public static final int i__G_0 = 3;
  public static final Class<?>[] childTypes = {TEscapeAST_t.class,TLCurly_t.class,NExpr.class,TRCurly_t.class};
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_astconstruction_antiquoteAST_c;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAST_c.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAST_c.num_syn_attrs];
  /**
   * There are four child slots, but only index 2 is allocated below, so the three terminal entries
   * stay null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  static {
    // Sized by Expr's inherited attribute count so equations for the Expr child can be stored per
    // attribute.
    childInheritedAttributes[2] = new common.Lazy[NExpr.num_inh_attrs];
  }
  public static final class Factory extends common.NodeFactory<NAST_c> {
    public final NAST_c invoke(final Object[] children, final Object[] annotations) {
      // Children arrive in declared order, and annotations[0] is taken as the location, matching
      // the single annotation name in getType.
      return new PantiquoteAST_c(children[0], children[1], children[2], children[3], annotations[0]);
    }
  	public final common.FunctionTypeRep getType() {
      // The signature has four child types and one annotation, core:location of type Location, and
      // produces AST_c; the terminal type reps are built without a parameter array.
      return new common.FunctionTypeRep(new common.BaseTypeRep("silver:reflect:concretesyntax:AST_c", new common.TypeRep[0]), new common.TypeRep[]{new common.BaseTypeRep("silver:extension:astconstruction:EscapeAST_t"),new common.BaseTypeRep("silver:definition:core:LCurly_t"),new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]),new common.BaseTypeRep("silver:definition:core:RCurly_t")}, new String[]{ "core:location" }, new common.TypeRep[]{new common.BaseTypeRep("core:Location", new common.TypeRep[0])});
    }
    public final String toString() {
      return "silver:extension:astconstruction:antiquoteAST_c";
    }
  }
  public static final common.NodeFactory<NAST_c> factory = new Factory();
  private Object child_escape;
  public final TEscapeAST_t getChild__G_3() {
    // Each getter demands its field and writes the result back, so a child is forced on first
    // access and the stored value is returned afterwards.
    return (TEscapeAST_t)(child_escape = common.Util.demand(child_escape));
  }
  private Object child_lcurly;
  public final TLCurly_t getChild__G_2() {
    return (TLCurly_t)(child_lcurly = common.Util.demand(child_lcurly));
  }
  private Object child_e;
  public final NExpr getChild_e() {
    return (NExpr)(child_e = common.Util.demand(child_e));
  }
  private Object child_rcurly;
  public final TRCurly_t getChild__G_0() {
    return (TRCurly_t)(child_rcurly = common.Util.demand(child_rcurly));
  }
  public PantiquoteAST_c(final Object c_escape, final Object c_lcurly, final Object c_e, final Object c_rcurly, final Object a_core_location) {
    // The location annotation goes to the superclass constructor; the four children are stored
    // exactly as received, without being forced.
    super(a_core_location);
    child_escape = c_escape;
    child_lcurly = c_lcurly;
    child_e = c_e;
    child_rcurly = c_rcurly;
  }
  public Object getChild(final int i) {
    switch(i) {
    // Indices 0 to 3 force and return the matching child; any other index yields null.
    case 0: return getChild__G_3();
    case 1: return getChild__G_2();
    case 2: return getChild_e();
    case 3: return getChild__G_0();
    default: return null;
    }
  }
  public Object getChildLazy(final int i) {
    switch(i) {
    // Returns the fields without forcing them, so a value here may still be unevaluated;
    // out-of-range indices yield null.
    case 0: return child_escape;
    case 1: return child_lcurly;
    case 2: return child_e;
    case 3: return child_rcurly;
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 4;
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
    // This production defines its attributes directly, so evalForward is reached only if asked
    // anyway, and then it raises an internal error.
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:extension:astconstruction:antiquoteAST_c erroneously claimed to forward");
  }
  public final common.Lazy getForwardInheritedAttributes(final int attr) {
    return forwardInheritedAttributes[attr];
  }
  public final common.Lazy getLocal(final int attr) {
    return localAttributes[attr];
  }
  public final int getNumberOfLocalAttrs() {
    return PantiquoteAST_c.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  public String getName() {
    return "silver:extension:astconstruction:antiquoteAST_c";
  }
  public final common.BaseTypeRep getType() {
    try {
      // Each child is checked in position order against its declared type. The first failure is
      // wrapped in a TraceException naming that child, so later children are not checked.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:astconstruction:EscapeAST_t"), common.Reflection.getType(getChild__G_3()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:extension:astconstruction:antiquoteAST_c'", e);
    }
    try {
          if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:LCurly_t"), common.Reflection.getType(getChild__G_2()))) {
            throw new common.exceptions.SilverInternalError("Unification failed.");
          }
        } catch(common.exceptions.SilverException e) {
          throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:extension:astconstruction:antiquoteAST_c'", e);
        }
        try {
          if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), common.Reflection.getType(getChild_e()))) {
            throw new common.exceptions.SilverInternalError("Unification failed.");
          }
        } catch(common.exceptions.SilverException e) {
          throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:extension:astconstruction:antiquoteAST_c'", e);
        }
        try {
          if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:RCurly_t"), common.Reflection.getType(getChild__G_0()))) {
            throw new common.exceptions.SilverInternalError("Unification failed.");
          }
        } catch(common.exceptions.SilverException e) {
          throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:extension:astconstruction:antiquoteAST_c'", e);
        }
    // Reached only when all four children unify with their declared types.
    return new common.BaseTypeRep("silver:reflect:concretesyntax:AST_c", new common.TypeRep[0]);
  }

  // Installs the attribute equations of this production
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        // Unparse wraps the Expr child's unparse in the delimiters, so an Expr that unparses to x
        // gives ${x}. Only child 2 is consulted, so the token children's own text never appears in
        // the result.
        return new common.StringCatter(new common.StringCatter("${"), new common.StringCatter((common.StringCatter)context.childDecorated(2).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr), new common.StringCatter("}")));
      }
    };
    synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        // The abstract node gets the Expr child lazily, with decoration removed by
        // transformUndecorate, so the Expr is not evaluated until the AST node demands it.
        return new PantiquoteAST(common.Thunk.transformUndecorate(context.childDecoratedLazy(2)));
      }
    };
    // The errors slot holds a collection attribute. It is created only when the slot is still
    // null, so an existing one is kept and only gets its base set below.
    if (synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null) {
      synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new silver.langutil.CAerrors(silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
    }
    ((common.CollectionAttribute)synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        return common.ConsCell.nil;
      }
    });
  }

  // Reification of nonterminals
  public static PantiquoteAST_c reify(
      final common.TypeRep resultType,
      final core.reflect.NAST[] childASTs,
      final String[] annotationNames,
      final core.reflect.NAST[] annotationASTs
  ) {
    // Annotation names and values must pair up one to one.
    assert (annotationNames.length == annotationASTs.length);

    // The name check below accepts only the single name core:location, so that annotation's AST
    // sits at index 0.
    int ia_core_location = 0;

    final common.TypeRep givenType = new common.BaseTypeRep("silver:reflect:concretesyntax:AST_c", new common.TypeRep[0]);

    // Check that reification is building what is expected.
    if (!common.TypeRep.unify(resultType, givenType)) {
      // Fails when the requested type cannot unify with AST_c, for example when an Expr is
      // requested from this production.
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:astconstruction:antiquoteAST_c AST.");
    }

    // Check that we have the correct number of children
    if (childASTs.length != 4) {
      // For example, a reflected node with 3 children fails here with the message expected 4
      // child(ren), but got 3.
      throw new common.exceptions.SilverError("Production silver:extension:astconstruction:antiquoteAST_c expected 4 child(ren), but got " + childASTs.length + ".");
    }

    // Names are compared in order with Arrays.equals, so an empty name list, an extra name or a
    // different name all fail the check below.
    final String[] expectedAnnotationNames = new String[] {"core:location"};

    // Check that we have the expected annotations
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:extension:astconstruction:antiquoteAST_c expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }

    Object c_escape = null;
    try {
      // Each child is reified against its declared type in position order. A failure reports the
      // production, the child name, the child count 4 and that child's position, and the remaining
      // children are skipped.
      c_escape = common.Reflection.reify(new common.BaseTypeRep("silver:extension:astconstruction:EscapeAST_t"), childASTs[0]);
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:astconstruction:antiquoteAST_c", "_G_3", 4, 0, e);
    }

    Object c_lcurly = null;
    try {
      c_lcurly = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:LCurly_t"), childASTs[1]);
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:astconstruction:antiquoteAST_c", "_G_2", 4, 1, e);
    }

    Object c_e = null;
    try {
      c_e = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), childASTs[2]);
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:astconstruction:antiquoteAST_c", "e", 4, 2, e);
    }

    Object c_rcurly = null;
    try {
      c_rcurly = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:RCurly_t"), childASTs[3]);
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:astconstruction:antiquoteAST_c", "_G_0", 4, 3, e);
    }

    Object a_core_location = null;
    try {
      // The location is reified as a core:Location; a failure is reported against the annotation
      // name rather than a child position.
      a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[ia_core_location]);
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:extension:astconstruction:antiquoteAST_c", "core:location", e);
    }

    // Arguments follow constructor order: escape, lcurly, e, rcurly, then the location.
    return new PantiquoteAST_c(c_escape, c_lcurly, c_e, c_rcurly, a_core_location);
  }
}
