/*
 * Defines the expression production for AST { ... } quotes, holding the AST token, both braces,
 * the quoted concrete AST and a location annotation. Its meaning comes from forwarding.
 * evalForward reflects the quoted child's synthesized ast attribute into a value with Preflect,
 * then passes that value and this node's location to Ptranslate, which produces the forwarded
 * Expr. The only attribute set directly is unparse, which wraps the child's unparse text in the
 * surrounding braces. Children are stored lazily and forced on first getter call. Attribute tables
 * are static, shared by all instances and filled by initProductionAttributeDefinitions. reify
 * checks the requested type, four children and exactly the core:location annotation before
 * building a node; Factory builds one positionally without checks.
 */
package silver.extension.astconstruction;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

import silver.definition.core.NExpr;
import silver.definition.core.TLCurly_t;
import silver.definition.core.TRCurly_t;
import silver.metatranslation.Ptranslate;
import silver.reflect.Preflect;
import silver.reflect.concretesyntax.NAST_c;

public final class PquoteAST extends NExpr {
  /**
   * Child positions in constructor order; the terminals occupy 0, 1 and 3, and the quoted AST is
   * 2.
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_ast = 2;
  public static final int i__G_0 = 3;
  /**
   * Ordered to match the index constants above.
   */
  public static final Class<?>[] childTypes = {TAST_t.class, TLCurly_t.class, NAST_c.class, TRCurly_t.class};
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_astconstruction_quoteAST;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  static {
    // Only child 2, the AST_c nonterminal, gets an inherited-attribute table; the three terminal
    // slots stay null.
    childInheritedAttributes[2] = new Lazy[NAST_c.num_inh_attrs];
    
    
  }
  public PquoteAST(final Object c_astToken, final Object c_lcurly, final Object c_ast, final Object c_rcurly, final Object a_coreLocation) {
    // The location goes to the NExpr superclass, where evalForward later reads it through
    // getAnno_core_location.
    super(a_coreLocation);
    child_astToken = c_astToken;
    child_lcurly = c_lcurly;
    child_ast = c_ast;
    child_rcurly = c_rcurly;
  }
  private Object child_astToken;
  public final TAST_t getChild__G_3() {
    // Each getter forces its child once and stores the result back into the field, so repeat calls
    // skip the demand.
    return (TAST_t) (child_astToken = Util.demand(child_astToken));
  }
  private Object child_lcurly;
  public final TLCurly_t getChild__G_2() {
    return (TLCurly_t) (child_lcurly = Util.demand(child_lcurly));
  }
  private Object child_ast;
  public final NAST_c getChild_ast() {
    return (NAST_c) (child_ast = Util.demand(child_ast));
  }
  private Object child_rcurly;
  public final TRCurly_t getChild__G_0() {
    return (TRCurly_t) (child_rcurly = Util.demand(child_rcurly));
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
    case i__G_3:  return this.getChild__G_3();
    case i__G_2:  return this.getChild__G_2();
    case i_ast:  return this.getChild_ast();
    case i__G_0:  return this.getChild__G_0();
    // Indices outside 0 to 3 yield null rather than throwing.
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    // Returns fields as stored, so a value may still be unforced.
    case i__G_3:  return child_astToken;
    case i__G_2:  return child_lcurly;
    case i_ast:  return child_ast;
    case i__G_0:  return child_rcurly;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 4;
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

  @Override
  public boolean hasForward() {
    return true;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // Both arguments are thunks, so neither the location nor the reflected AST is computed until
    // Ptranslate demands it.
    return Ptranslate.invoke(new Thunk<Object>(new Thunk.Evaluable<Object>() {

  public final Object eval() {
    // The location comes from the undecorated node, since it is an annotation rather than an
    // attribute.
    return ((NExpr) context.undecorate()).getAnno_core_location();
  }
}
), new Thunk<Object>(new Thunk.Evaluable<Object>() {

  public final Object eval() {
    // Takes the ast attribute of child 2, decorated within this node's context, and reflects it;
    // reading it lazily defers decorating the child until this thunk runs.
    return Preflect.invoke(context.childDecoratedSynthesizedLazy(i_ast, silver.reflect.concretesyntax.Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c));
  }
}
));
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
    return "silver:extension:astconstruction:quoteAST";
  }

  @Override
  public final BaseTypeRep getType() {
    try {
      // Each child's type is checked in order, which forces all four children; the first mismatch
      // is rethrown wrapped with that child's name.
      if (!TypeRep.unify(new BaseTypeRep("silver:extension:astconstruction:AST_t"), Reflection.getType(getChild__G_3()))) {
      throw new SilverInternalError("Unification failed.");
    }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_3' of production 'silver:extension:astconstruction:quoteAST'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:LCurly_t"), Reflection.getType(getChild__G_2()))) {
      throw new SilverInternalError("Unification failed.");
    }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:astconstruction:quoteAST'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[0]), Reflection.getType(getChild_ast()))) {
      throw new SilverInternalError("Unification failed.");
    }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'ast' of production 'silver:extension:astconstruction:quoteAST'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:RCurly_t"), Reflection.getType(getChild__G_0()))) {
      throw new SilverInternalError("Unification failed.");
    }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:astconstruction:quoteAST'", e);
    }
    // Whatever the children, the production's type is Expr.
    return new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]);
  }

  /*package*/ static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Concatenates with no added spaces: a child unparse of x gives AST {x}.
        return new common.StringCatter(new common.StringCatter("AST {"), new common.StringCatter(context.childDecorated(i_ast).<common.StringCatter>synthesized(silver.reflect.concretesyntax.Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c), new common.StringCatter("}")));
      }
    };
  }
  public static PquoteAST reify(final TypeRep resultType, final NAST[] originals, final String[] annotationNames, final NAST[] annotationASTs) {
    assert annotationNames.length == annotationASTs.length;
    // core:location is the only annotation, so its reflected form is at index 0 of annotationASTs.
    final int coreLocationIndex = 0;
    final TypeRep givenType = new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]);
    if (!TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:astconstruction:quoteAST AST.");
    }
    // All four children must be present, terminals included.
    if (originals.length != 4) {
      throw new common.exceptions.SilverError("Production silver:extension:astconstruction:quoteAST expected 4 child(ren), but got " + originals.length + ".");
    }
    final java.lang.String[] expectedAnnotationNames = {"core:location"};
    // The names must equal exactly the one-element array; a missing, extra or misnamed annotation
    // fails.
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:extension:astconstruction:quoteAST expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none")  + ".");
    }
    Object c_astToken = null;
    try {
      c_astToken = Reflection.reify(new BaseTypeRep("silver:extension:astconstruction:AST_t"), originals[0]);
    } catch (common.exceptions.SilverException r) {
      // The trace names the production, the child, the child count 4 and this child's index 0; the
      // calls below differ only in name and index.
      throw new common.exceptions.ChildReifyTraceException("silver:extension:astconstruction:quoteAST", "_G_3", 4, 0, r);
    }

    Object c_lcurly = null;
    try {
      c_lcurly = Reflection.reify(new BaseTypeRep("silver:definition:core:LCurly_t"), originals[1]);
    } catch (common.exceptions.SilverException r) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:astconstruction:quoteAST", "_G_2", 4, 1, r);
    }

    Object c_ast = null;
    try {
      c_ast = Reflection.reify(new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[0]), originals[2]);
    } catch (common.exceptions.SilverException r) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:astconstruction:quoteAST", "ast", 4, 2, r);
    }

    Object c_rcurly = null;
    try {
      c_rcurly = Reflection.reify(new BaseTypeRep("silver:definition:core:RCurly_t"), originals[3]);
    } catch (common.exceptions.SilverException r) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:astconstruction:quoteAST", "_G_0", 4, 3, r);
    }

    Object a_coreLocation = null;
    try {
      // The annotation is reified as a core:Location, and a failure is wrapped with the annotation
      // name instead of a child index.
      a_coreLocation = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[coreLocationIndex]);
    } catch (SilverException r) {
      throw new AnnotationReifyTraceException("silver:extension:astconstruction:quoteAST", "core:location", r);
    }
    return new PquoteAST(c_astToken, c_lcurly, c_ast, c_rcurly, a_coreLocation);
  }
  public static final class Factory extends NodeFactory<NExpr> {
    public Factory() {}
    @Override
    public final NExpr invoke(final Object[] children, final Object[] annotations) {
      // Children are passed through in index order and annotations[0] becomes the location; array
      // lengths are not checked.
      return new PquoteAST(children[0], children[1], children[2], children[3], annotations[0]);
    }
    @Override
    public final common.FunctionTypeRep getType() {
      // Describes the production as a function from the four child types to Expr, with one named
      // annotation core:location of type Location.
      return new common.FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:extension:astconstruction:AST_t"), new BaseTypeRep("silver:definition:core:LCurly_t"), new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[0]), new BaseTypeRep("silver:definition:core:RCurly_t")}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
    }

    public final String toString() {
      return "silver:extension:astconstruction:quoteAST";
    }
  }

  /**
   * Single shared factory; it keeps no state of its own.
   */
  public static final NodeFactory<NExpr> factory = new Factory();
}
