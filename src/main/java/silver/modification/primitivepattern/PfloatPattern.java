/*
 * Represents a pattern-match case whose pattern is a float literal. It holds three children: the
 * float token, an arrow token and the result expression. Children are kept as given and only
 * demanded when a getter is called. Static tables of lazy equations are shared by every instance
 * and indexed by slots from Init. initProductionAttributeDefinitions fills them with the unparse
 * text, two type checks, the error list, the substitution chain and the Java translation. The
 * substitution runs downSubst, then errCheck1, then child e, then errCheck2, then upSubst. reify
 * and Factory build instances from an AST or from positional argument arrays.
 */
package silver.modification.primitivepattern;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.TypeRep;

import core.Pcons;
import core.reflect.NAST;

import java.util.Arrays;

import silver.analysis.typechecking.core.Pcheck;
import silver.definition.core.NExpr;
import silver.definition.core.TFloat_t;
import silver.definition.type.NSubstitution;
import silver.definition.type.PfloatType;
import silver.definition.type.PperformSubstitution;
import silver.extension.patternmatching.TArrow_kwd;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

public final class PfloatPattern extends NPrimPattern  {
  /**
   * Child index constants; these positions match the getChild and getChildLazy switches,
   * childTypes and the reify order.
   */
  public static final int i_f = 0;
  public static final int i__G_1 = 1;
  public static final int i_e = 2;
  /**
   * Declared child classes, in the same order as the index constants above.
   */
  public static final Class<?> [] childTypes = { silver.definition.core.TFloat_t.class, silver.extension.patternmatching.TArrow_kwd.class, NExpr.class };
  /**
   * Number of local attributes on this production. It sizes occurs_local, localAttributes and
   * localInheritedAttributes.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_modification_primitivepattern_floatPattern;
  /**
   * Local attribute names indexed by local slot, read by getNameOfLocalAttr.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NPrimPattern.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NPrimPattern.num_syn_attrs];
  /**
   * Only child 2 (the expression) gets an inherited-attribute table. Slots 0 and 1 stay null
   * because those children are tokens, so getChildInheritedAttributes(0) or (1) returns null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  static { childInheritedAttributes[2] = new common.Lazy[NExpr.num_inh_attrs]; }
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  /**
   * Rows are indexed by local slot, then by TypeCheck inherited slot. The rows for errCheck1 and
   * errCheck2 are written into by initProductionAttributeDefinitions, so those rows must already
   * be allocated when it runs, or the writes throw NullPointerException.
   */
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * Children are stored as given, possibly unevaluated, until a typed getter demands them.
   */
  private Object child_f;
  private Object child_arrow;
  private Object child_e;
/**
 * The location annotation is passed to the superclass; the children are stored without being
 * demanded.
 */
public PfloatPattern(final Object c_f, final Object c_arrow, final Object c_e, final Object a_core_location) {
    super(a_core_location);
    this.child_f = c_f;
    this.child_arrow = c_arrow;
    this.child_e = c_e;
  }
  public final TFloat_t getChild_f() {
    // Writes the demanded result back into the field, so later calls reuse it and getChildLazy
    // afterwards returns that result instead of the original argument.
    return (TFloat_t) (this.child_f = common.Util.demand(this.child_f));
  }
  public final TArrow_kwd getChild__G_1() {
    return (TArrow_kwd) (this.child_arrow = common.Util.demand(this.child_arrow));
  }
  public final NExpr getChild_e() {
    return (NExpr) (this.child_e = common.Util.demand(this.child_e));
  }
  @Override
  public Object getChild(final int index) {
    // An index outside 0 to 2 returns null rather than throwing.
    switch(index) {
      case 0:
        return this.getChild_f();
      case 1:
        return this.getChild__G_1();
      case 2:
        return this.getChild_e();
      default:
        return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // Returns whatever is currently stored without demanding it. This may be the constructor
    // argument or a value cached by an earlier typed getter.
    switch(index) {
      case 0:
        return this.child_f;
      case 1:
        return this.child_arrow;
      case 2:
        return this.child_e;
      default:
        return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 3;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // Returns null for any synthesized slot that initProductionAttributeDefinitions did not fill,
    // as Java leaves array slots null.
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
  @Override
  public boolean hasForward() {
    // No forwarding is used, so evalForward must never be reached.
    return false;
  }
  @Override
  public common.Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:modification:primitivepattern:floatPattern erroneously claimed to forward");
  }
  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PfloatPattern.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PfloatPattern.occurs_local[index];
  }
  @Override
  public String getName() {
    return "silver:modification:primitivepattern:floatPattern";
  }
  @Override
  public final common.BaseTypeRep getType() {
    // Unifies each child's runtime type with its declared type, in the order f, arrow, e. The
    // first failure is rewrapped as a TraceException naming that child, and the later children are
    // not checked.
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Float_t"), common.Reflection.getType(this.getChild_f()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException se) {
      throw new common.exceptions.TraceException("While constructing type of child 'f' of production 'silver:modification:primitivepattern:floatPattern'", se);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:patternmatching:Arrow_kwd"), common.Reflection.getType(this.getChild__G_1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException se) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:modification:primitivepattern:floatPattern'", se);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[] {}), common.Reflection.getType(this.getChild_e()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException se) {
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:modification:primitivepattern:floatPattern'", se);
    }
    // Reached only when all three children unify; the result is the fixed PrimPattern type.
    return new common.BaseTypeRep("silver:modification:primitivepattern:PrimPattern", new common.TypeRep[] {});
  }
  static void initProductionAttributeDefinitions() {
    // Unparse is the float lexeme, then " -> ", then the expression's unparse. For example, lexeme
    // "1.5" and an expression unparsing to "x" give "1.5 -> x".
    PfloatPattern.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_modification_primitivepattern_PrimPattern] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
            return new common.StringCatter(((TFloat_t)context.childAsIs(0)).lexeme, new common.StringCatter(new common.StringCatter(" -> "), (common.StringCatter)context.childDecorated(2).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr)));
          }};
    // Both checks resolve types with the same final substitution the pattern itself inherits (see
    // also the errCheck2 equation below).
    localInheritedAttributes[Init.errCheck1__ON__silver_modification_primitivepattern_floatPattern][silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_finalSubst__ON__silver_analysis_typechecking_core_TypeCheck] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
            return (NSubstitution)context.inherited(Init.silver_analysis_typechecking_core_finalSubst__ON__silver_modification_primitivepattern_PrimPattern);
          }};
    localInheritedAttributes[Init.errCheck2__ON__silver_modification_primitivepattern_floatPattern][silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_finalSubst__ON__silver_analysis_typechecking_core_TypeCheck] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
            return (NSubstitution)context.inherited(Init.silver_analysis_typechecking_core_finalSubst__ON__silver_modification_primitivepattern_PrimPattern);
          }};
    // errCheck1 compares the float type against the scrutinee type the pattern inherits. Both
    // sides are passed lazily, so neither is computed until the check is demanded.
    PfloatPattern.localAttributes[Init.errCheck1__ON__silver_modification_primitivepattern_floatPattern] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
            return new Pcheck(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
                    return new PfloatType();
                  }}), context.contextInheritedLazy(Init.silver_modification_primitivepattern_scrutineeType__ON__silver_modification_primitivepattern_PrimPattern));
          }};
    // The errors collection is created only if no earlier equation created it. The same null test
    // before the second piece lets both pieces share one collection.
    if (PfloatPattern.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_modification_primitivepattern_PrimPattern] == null) {
      PfloatPattern.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_modification_primitivepattern_PrimPattern] = new CAerrors(Init.silver_langutil_errors__ON__silver_modification_primitivepattern_PrimPattern);
    }
    ((common.CollectionAttribute)PfloatPattern.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_modification_primitivepattern_PrimPattern]).
    addPiece(new common.Lazy() { public final Object eval(final DecoratedNode context) {
            // If errCheck1 reports a type error, this piece is a one-element list holding an error
            // at the pattern's own location. The message reads "<lexeme> is a <errCheck1 leftpp>
            // but we're trying to match against <errCheck1 rightpp>". Otherwise the piece is the
            // empty list.
            return ((Boolean)context.localDecorated(Init.errCheck1__ON__silver_modification_primitivepattern_floatPattern).synthesized(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_typeerror__ON__silver_analysis_typechecking_core_TypeCheck)).booleanValue() ? Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
            return new Perr(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
            return ((NPrimPattern)context.undecorate()).getAnno_core_location();
          }}), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
            return new common.StringCatter(((TFloat_t)context.childAsIs(0)).lexeme, new common.StringCatter(new common.StringCatter(" is a "), new common.StringCatter((common.StringCatter)context.localDecorated(Init.errCheck1__ON__silver_modification_primitivepattern_floatPattern).synthesized(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_leftpp__ON__silver_analysis_typechecking_core_TypeCheck), new common.StringCatter(new common.StringCatter(" but we're trying to match against "), (common.StringCatter)context.localDecorated(Init.errCheck1__ON__silver_modification_primitivepattern_floatPattern).synthesized(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_rightpp__ON__silver_analysis_typechecking_core_TypeCheck)))));
          }}));
          }}), ConsCell.nil) : ConsCell.nil;
          }});
    // errCheck2 compares the expression's computed type (left) with the return type the pattern
    // inherits (right).
    localAttributes[Init.errCheck2__ON__silver_modification_primitivepattern_floatPattern] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
            return new Pcheck(context.childDecoratedSynthesizedLazy(2, silver.definition.core.Init.silver_definition_type_typerep__ON__silver_definition_core_Expr), context.contextInheritedLazy(Init.silver_modification_primitivepattern_returnType__ON__silver_modification_primitivepattern_PrimPattern));
          }};
    if (PfloatPattern.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_modification_primitivepattern_PrimPattern] == null) {
      PfloatPattern.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_modification_primitivepattern_PrimPattern] = new CAerrors(Init.silver_langutil_errors__ON__silver_modification_primitivepattern_PrimPattern);
    }
    ((common.CollectionAttribute)PfloatPattern.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_modification_primitivepattern_PrimPattern]).
    addPiece(new common.Lazy() { public final Object eval(final DecoratedNode context) {
            // This error is located at the expression child rather than the pattern. Its message
            // puts the expected return type (rightpp) before the actual expression type (leftpp).
            return ((Boolean)context.localDecorated(Init.errCheck2__ON__silver_modification_primitivepattern_floatPattern).synthesized(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_typeerror__ON__silver_analysis_typechecking_core_TypeCheck)).booleanValue() ? Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
            return new Perr(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
            return ((NExpr)context.childDecorated(2).undecorate()).getAnno_core_location();
          }}), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
            return new common.StringCatter(new common.StringCatter("pattern expression should have type "), new common.StringCatter((common.StringCatter)context.localDecorated(Init.errCheck2__ON__silver_modification_primitivepattern_floatPattern).synthesized(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_rightpp__ON__silver_analysis_typechecking_core_TypeCheck), new common.StringCatter(new common.StringCatter(" instead it has type "), (common.StringCatter)context.localDecorated(Init.errCheck2__ON__silver_modification_primitivepattern_floatPattern).synthesized(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_leftpp__ON__silver_analysis_typechecking_core_TypeCheck))));
          }}));
          }}), ConsCell.nil) : ConsCell.nil;
          }});
    // The substitution enters errCheck1 from the pattern's downSubst. The scrutinee check is
    // therefore applied before the expression is typechecked.
    localInheritedAttributes[Init.errCheck1__ON__silver_modification_primitivepattern_floatPattern][silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_downSubst__ON__silver_analysis_typechecking_core_TypeCheck] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
            return (NSubstitution)context.inherited(Init.silver_analysis_typechecking_core_downSubst__ON__silver_modification_primitivepattern_PrimPattern);
          }};
    // The expression starts from errCheck1's output substitution, so bindings found while matching
    // the scrutinee against the float type are visible to e.
    childInheritedAttributes[2][silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_Expr] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
            return (NSubstitution)context.localDecorated(Init.errCheck1__ON__silver_modification_primitivepattern_floatPattern).synthesized(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_upSubst__ON__silver_analysis_typechecking_core_TypeCheck);
          }};
    // errCheck2 continues from the expression's output. Reordering these three links would let
    // later checks miss earlier bindings.
    localInheritedAttributes[Init.errCheck2__ON__silver_modification_primitivepattern_floatPattern][silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_downSubst__ON__silver_analysis_typechecking_core_TypeCheck] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
            return (NSubstitution)context.childDecorated(2).synthesized(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_upSubst__ON__silver_definition_core_Expr);
          }};
    // The pattern's output substitution is errCheck2's, so it carries the effects of both checks
    // and of the expression.
    synthesizedAttributes[Init.silver_analysis_typechecking_core_upSubst__ON__silver_modification_primitivepattern_PrimPattern] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
            return (NSubstitution)context.localDecorated(Init.errCheck2__ON__silver_modification_primitivepattern_floatPattern).synthesized(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_upSubst__ON__silver_analysis_typechecking_core_TypeCheck);
          }};
    // Builds "if(scrutinee == <lexeme>) { return (<javaType>)<expr translation>; }". The Java type
    // comes from transType of the inherited return type after applying the final substitution. For
    // lexeme 2.0 this starts "if(scrutinee == 2.0)".
    synthesizedAttributes[Init.silver_translation_java_core_translation__ON__silver_modification_primitivepattern_PrimPattern] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
            return new common.StringCatter(new common.StringCatter("if(scrutinee == "), new common.StringCatter(((TFloat_t)context.childAsIs(0)).lexeme, new common.StringCatter(new common.StringCatter(") { return ("), new common.StringCatter((common.StringCatter)PperformSubstitution.invoke(context.contextInheritedLazy(Init.silver_modification_primitivepattern_returnType__ON__silver_modification_primitivepattern_PrimPattern), context.contextInheritedLazy(Init.silver_analysis_typechecking_core_finalSubst__ON__silver_modification_primitivepattern_PrimPattern)).decorate(context, (common.Lazy[])null).synthesized(silver.translation.java.type.Init.silver_translation_java_type_transType__ON__silver_definition_type_Type), new common.StringCatter(new common.StringCatter(")"), new common.StringCatter((common.StringCatter)context.childDecorated(2).synthesized(silver.translation.java.core.Init.silver_translation_java_core_translation__ON__silver_definition_core_Expr), new common.StringCatter("; }")))))));
          }};
  }
  /**
   * Rebuilds a node from a generic AST. It checks, in this order, the result type, the child
   * count, the annotation names, then reifies each child and finally the location, throwing on the
   * first mismatch.
   */
  public static PfloatPattern reify(final TypeRep resultType, final NAST [] childASTs, final String [] annotationNames, final NAST [] annotationASTs) {
    // Checked only when JVM assertions are enabled. The later annotationASTs[0] access relies on
    // these lengths agreeing.
    assert(annotationNames.length == annotationASTs.length);
    Object ia_core_location;
    Object c_f;
    Object c_arrow;
    Object c_e;
    {
      // Get the resulting production type's prod name and type fragment
      final TypeRep myType = new BaseTypeRep("silver:modification:primitivepattern:PrimPattern", new TypeRep []{});
      // Fails when the requested type cannot unify with PrimPattern, for example when a caller
      // asks for an Expr.
      if (!common.TypeRep.unify(resultType, myType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + myType.toString() + " production silver:modification:primitivepattern:floatPattern AST.");
      }
    }
    {
      // Check the number of children on the AST
      if (childASTs.length != 3) {
        throw new common.exceptions.SilverError("Production silver:modification:primitivepattern:floatPattern expected 3 child(ren), but got " + childASTs.length + ".");
      }
    }
    {
      // See if the named annotations we're searching for occur literally in annotationNames
      java.lang.String[] expectedAnnotationNames = new java.lang.String[]{"core:location"};
      // Arrays.equals needs the same length and order. Thus an empty array, or {"core:location",
      // "x"}, is rejected, and only exactly one location annotation passes.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:modification:primitivepattern:floatPattern expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
    }
    {
      // Reify the non-terminal/terminal children
      c_f = null;
      c_arrow = null;
      c_e = null;
      try {
        // Each child is reified against its declared type. A failure is rewrapped with the child's
        // name, the child count 3 and its index.
        c_f = common.Reflection.reify(new BaseTypeRep("silver:definition:core:Float_t"), childASTs[0]);
      } catch (common.exceptions.SilverException ex) {
        throw new common.exceptions.ChildReifyTraceException("silver:modification:primitivepattern:floatPattern", "f", 3, 0, ex);
      }
      try {
        c_arrow = common.Reflection.reify(new BaseTypeRep("silver:extension:patternmatching:Arrow_kwd"), childASTs[1]);
      } catch (common.exceptions.SilverException ex) {
        throw new common.exceptions.ChildReifyTraceException("silver:modification:primitivepattern:floatPattern", "_G_1", 3, 1, ex);
      }
      try {
        c_e = common.Reflection.reify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep []{}), childASTs[2]);
      } catch (common.exceptions.SilverException ex) {
        throw new common.exceptions.ChildReifyTraceException("silver:modification:primitivepattern:floatPattern", "e", 3, 2, ex);
      }
    }
    {
      // Reify the located annotations
      // Annotation core:location
      try {
        // Index 0 is the location, because the name check above allowed exactly one annotation.
        ia_core_location = common.Reflection.reify(new BaseTypeRep("core:Location", new TypeRep []{}), annotationASTs[0]);
      } catch (common.exceptions.SilverException ex) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:modification:primitivepattern:floatPattern", "core:location", ex);
      }
    }
    // Children are passed already reified, so the typed getters have nothing left to evaluate
    // apart from what demand does.
    return new silver.modification.primitivepattern.PfloatPattern(c_f, c_arrow, c_e, ia_core_location);
  }
  /**
   * Builds nodes from positional arrays without checking their lengths. c must hold f, arrow, e at
   * indices 0 to 2, and a must hold the location at index 0.
   */
  public static final class Factory extends NodeFactory<NPrimPattern> {
    public final NPrimPattern invoke(final Object[] c, final Object[] a) {
      return new PfloatPattern(c[0], c[1], c[2], a[0]);
    }
    public final FunctionTypeRep getType() {
      // Describes the production as a function from Float_t, Arrow_kwd and Expr to PrimPattern,
      // with one core:location annotation of type Location.
      return new FunctionTypeRep(new BaseTypeRep("silver:modification:primitivepattern:PrimPattern", new TypeRep []{}), new TypeRep []{new BaseTypeRep("silver:definition:core:Float_t"), new BaseTypeRep("silver:extension:patternmatching:Arrow_kwd"), new BaseTypeRep("silver:definition:core:Expr", new TypeRep []{})}, new String []{"core:location"}, new TypeRep []{new BaseTypeRep("core:Location", new TypeRep []{})});
    }
    public final String toString() {
      return "silver:modification:primitivepattern:floatPattern";
    }
  }
  /**
   * A single shared factory instance; Factory holds no fields, so sharing it is harmless.
   */
  public static final NodeFactory<NPrimPattern> factory = new Factory();
}
