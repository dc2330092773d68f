/*
 * Defines a reflected-AST production that wraps one Pattern child and reports misuse instead of
 * translating it. Both the translation and patternTranslation attributes build an error node
 * holding a single err message at the inherited givenLocation. That message says variable and
 * wildcard patterns belong only inside an AST { } pattern. The child is stored lazily and forced
 * on first access through getChild_p. Attribute tables are static, so every instance shares them,
 * and they stay empty until initProductionAttributeDefinitions fills them. reify rebuilds a node
 * from reflected ASTs after checking the type, the child count and the absence of annotations;
 * Factory builds one directly without those checks.
 */
package silver.extension.astconstruction;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.Pcons;
import core.Perror;
import core.reflect.NAST;

import silver.definition.core.PerrorExpr;
import silver.extension.patternmatching.NPattern;
import silver.extension.patternmatching.PerrorPattern;
import silver.langutil.Perr;

public final class PantiquotePatternAST extends NAST {
  /**
   * Position of the only child; getChild and getChildLazy switch on it, and slot 0 of
   * childInheritedAttributes belongs to it.
   */
  public static final int i_p = 0;
  public static final Class<?>[] childTypes = {NPattern.class};
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_astconstruction_antiquotePatternAST;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Attribute tables below are indexed by attribute number and shared by all instances; slots not
   * assigned in the static block or initProductionAttributeDefinitions stay null.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAST.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NAST.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  static {
    // Only child 0 gets an inherited-attribute table, sized to the number of inherited attributes
    // a Pattern takes.
    childInheritedAttributes[0] = new Lazy[NPattern.num_inh_attrs];
    
  }
  public PantiquotePatternAST(final Object c_p) {
    
    child_p = c_p;
  }
  /**
   * Holds either the unforced child or, after the first getChild_p call, its demanded value.
   */
  private Object child_p;
  public final NPattern getChild_p() {
    // Writing the demanded result back means later calls return the value without forcing again.
    return (NPattern) (child_p = Util.demand(child_p));
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
    case i_p:  return this.getChild_p();
    // Any index other than 0 yields null rather than throwing.
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    // Returns the stored object as is, so it may still be unforced.
    case i_p:  return child_p;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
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
    // Demanding the forward passes a message to Perror instead of building a tree; the cast only
    // fits the NAST return type.
    return (NAST) Perror.invoke(new common.StringCatter("forward shouldn't be needed here"));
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
    return "silver:extension:astconstruction:antiquotePatternAST";
  }

  @Override
  public final BaseTypeRep getType() {
    try {
      // Forces the child and checks that its type unifies with Pattern; a failure of any kind is
      // rethrown wrapped with the child name and production.
      if (!TypeRep.unify(new BaseTypeRep("silver:extension:patternmatching:Pattern", new TypeRep[0]), Reflection.getType(getChild_p()))) {
      throw new SilverInternalError("Unification failed.");
    }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'p' of production 'silver:extension:astconstruction:antiquotePatternAST'", e);
    }
    return new BaseTypeRep("core:reflect:AST", new TypeRep[0]);
  }

  /*package*/ static void initProductionAttributeDefinitions() {
    // translation yields an error expression whose message list is a cons of one Perr and nil; the
    // location is read lazily from the inherited givenLocation and used both for the message and
    // the error node.
    synthesizedAttributes[silver.metatranslation.Init.silver_metatranslation_translation__ON__core_reflect_AST] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return new PerrorExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() {

  public final Object eval() {
    return Pcons.invoke(new Thunk<Object>(new Thunk.Evaluable<Object>() {

  public final Object eval() {
    return new Perr(context.contextInheritedLazy(silver.metatranslation.Init.silver_metatranslation_givenLocation__ON__core_reflect_AST), new common.StringCatter("Variable and wildcard patterns should only occur inside AST { } pattern"));
  }
}
), ConsCell.nil);
  }
}
), context.contextInheritedLazy(silver.metatranslation.Init.silver_metatranslation_givenLocation__ON__core_reflect_AST));
      }
    };
    // Same message and location as translation, so using this node in either expression or pattern
    // position gives the same diagnostic.
    synthesizedAttributes[silver.metatranslation.Init.silver_metatranslation_patternTranslation__ON__core_reflect_AST] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return new PerrorPattern(new Thunk<Object>(new Thunk.Evaluable<Object>() {

  public final Object eval() {
    return Pcons.invoke(new Thunk<Object>(new Thunk.Evaluable<Object>() {

  public final Object eval() {
    return new Perr(context.contextInheritedLazy(silver.metatranslation.Init.silver_metatranslation_givenLocation__ON__core_reflect_AST), new common.StringCatter("Variable and wildcard patterns should only occur inside AST { } pattern"));
  }
}
), ConsCell.nil);
  }
}
), context.contextInheritedLazy(silver.metatranslation.Init.silver_metatranslation_givenLocation__ON__core_reflect_AST));
      }
    };
  }
  public static PantiquotePatternAST reify(final TypeRep resultType, final NAST[] originals, final String[] annotationNames, final NAST[] annotationASTs) {
    // Only checked when Java assertions are enabled.
    assert annotationNames.length == annotationASTs.length;
    final TypeRep givenType = new BaseTypeRep("core:reflect:AST", new TypeRep[0]);
    // If the caller asked for another type, for example Expr, unification with AST fails and a
    // SilverError names both types.
    if (!TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:astconstruction:antiquotePatternAST AST.");
    }
    if (originals.length != 1) {
      throw new common.exceptions.SilverError("Production silver:extension:astconstruction:antiquotePatternAST expected 1 child(ren), but got " + originals.length + ".");
    }
    final String[] expectedAnnotationNames = {};
    // The expected array is empty, so any annotation is rejected; a null array also fails because
    // Arrays.equals matches null only with null.
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:extension:astconstruction:antiquotePatternAST expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none")  + ".");
    }
    Object c_p = null;
    try {
      // The single original is reified as a Pattern; a failure is wrapped with the production
      // name, child name p, child count 1 and index 0.
      c_p = Reflection.reify(new BaseTypeRep("silver:extension:patternmatching:Pattern", new TypeRep[0]), originals[0]);
    } catch (common.exceptions.SilverException r) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:astconstruction:antiquotePatternAST", "p", 1, 0, r);
    }

    return new PantiquotePatternAST(c_p);
  }
  public static final class Factory extends NodeFactory<NAST> {
    public Factory() {}
    @Override
    public final NAST invoke(final Object[] children, final Object[] annotations) {
      // Takes children[0] unchanged and ignores annotations, doing none of the checks reify does.
      return new PantiquotePatternAST(children[0]);
    }
    @Override
    public final common.FunctionTypeRep getType() {
      // Describes the production as a function from one Pattern to AST with no annotations.
      return new common.FunctionTypeRep(new BaseTypeRep("core:reflect:AST", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:extension:patternmatching:Pattern", new TypeRep[0])}, new String[] {}, new TypeRep[] {});
    }

    public final String toString() {
      return "silver:extension:astconstruction:antiquotePatternAST";
    }
  }

  public static final NodeFactory<NAST> factory = new Factory();
}
