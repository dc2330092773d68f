/*
 * Represents a strategy expression written as "rule on <type> of <optional bar> <match rules>
 * end". It stores seven children and evaluates each one only when it is first requested. It
 * defines two synthesized attributes: unparse, which rebuilds the source text, and ast, which
 * builds a PrewriteRule from the type and rule-list children. The attribute definitions live in
 * static Lazy tables indexed by numbers from Init, and initProductionAttributeDefinitions fills
 * them. Nodes can be built from reflective ASTs through reify, which checks the result type, the
 * child count, the annotation names and each child's type, or from plain positional arrays through
 * Factory.
 */
package silver.extension.strategyattr;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.Pname;
import silver.definition.core.TOn_kwd;
import silver.definition.type.syntax.NTypeExpr;
import silver.extension.patternmatching.NMRuleList;
import silver.extension.patternmatching.TOf_kwd;
import silver.extension.patternmatching.TOpt_Vbar_t;
import silver.modification.let_fix.TEnd_kwd;

public final class Pp_silver_extension_strategyattr_ConcreteSyntax_sv_84_0 extends NStrategyExpr_c {
    /**
     * Child indices in the same order as the constructor parameters and childTypes, from the rule
     * keyword at 0 to the end keyword at 6; getChild and getChildLazy switch on these same values.
     */
    public static final int i__G_6 = 0;
    public static final int i__G_5 = 1;
    public static final int i_ty = 2;
    public static final int i__G_3 = 3;
    public static final int i__G_2 = 4;
    public static final int i_ml = 5;
    public static final int i__G_0 = 6;
  /**
   * Its length, 7, is what reify compares against the number of incoming child ASTs, and it is
   * passed to ChildReifyTraceException so errors can report the child position out of the total.
   */
  public static final Class<?>[] childTypes = {TRule_t.class, TOn_kwd.class, NTypeExpr.class, TOf_kwd.class, TOpt_Vbar_t.class, NMRuleList.class, TEnd_kwd.class};
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_84_0;
  /**
   * Holds one name per local attribute; getNameOfLocalAttr reads it by index, so it has exactly
   * num_local_attrs entries.
   */
  public static final String[] occurs_local = new String[Pp_silver_extension_strategyattr_ConcreteSyntax_sv_84_0.num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr_c.num_inh_attrs];
  /**
   * Indexed by the Init attribute numbers for StrategyExpr_c; initProductionAttributeDefinitions
   * fills only the unparse and ast slots, and getSynthesized returns null for any other slot.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr_c.num_syn_attrs];
  /**
   * Has one slot per child, but only slots 2 (ty) and 5 (ml) get arrays in the static block below;
   * the other five children are tokens, so getChildInheritedAttributes returns null for them.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
  static {
    // Sized by the child nonterminal's inherited-attribute count, so these slot numbers must come
    // from NTypeExpr's and NMRuleList's own numbering.
    Pp_silver_extension_strategyattr_ConcreteSyntax_sv_84_0.childInheritedAttributes[2] = new Lazy[NTypeExpr.num_inh_attrs];
    Pp_silver_extension_strategyattr_ConcreteSyntax_sv_84_0.childInheritedAttributes[5] = new Lazy[NMRuleList.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[Pp_silver_extension_strategyattr_ConcreteSyntax_sv_84_0.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Pp_silver_extension_strategyattr_ConcreteSyntax_sv_84_0.num_local_attrs][];
    /**
     * Each field starts as whatever the constructor was given, which may be an unevaluated thunk;
     * the typed getters store Util.demand's result back, so later reads reuse that value.
     */
    private Object childRule;
    private Object childOn;
    private Object childTy;
    private Object childOf;
    private Object childOptVbar;
    private Object childMl;
    private Object childEnd;
  
  /**
   * Stores the children without evaluating them; the location annotation is handed to the
   * superclass, where getAnno_core_location later reads it.
   */
  public Pp_silver_extension_strategyattr_ConcreteSyntax_sv_84_0(final Object c_rule, final Object c_on, final Object c_ty, final Object c_of, final Object c_optVbar, final Object c_ml, final Object c_end, final Object a_core_location) {
    super(a_core_location);
  
    this.childRule = c_rule;
    this.childOn = c_on;
    this.childTy = c_ty;
    this.childOf = c_of;
    this.childOptVbar = c_optVbar;
    this.childMl = c_ml;
    this.childEnd = c_end;
  }
  public final TRule_t getChild__G_6() {
    // The assignment inside the cast writes the demanded value back into the field before it is
    // cast, so a second call does not demand the original thunk again.
    return (TRule_t)(this.childRule=Util.demand(this.childRule));
  }
  public final TOn_kwd getChild__G_5() {
    return (TOn_kwd)(this.childOn=Util.demand(this.childOn));
  }
  public final NTypeExpr getChild_ty() {
    return (NTypeExpr)(this.childTy=Util.demand(this.childTy));
  }
  public final TOf_kwd getChild__G_3() {
    return (TOf_kwd)(this.childOf=Util.demand(this.childOf));
  }
  public final TOpt_Vbar_t getChild__G_2() {
    return (TOpt_Vbar_t)(this.childOptVbar=Util.demand(this.childOptVbar));
  }
  public final NMRuleList getChild_ml() {
    return (NMRuleList)(this.childMl=Util.demand(this.childMl));
  }
  public final TEnd_kwd getChild__G_0() {
    return (TEnd_kwd)(this.childEnd=Util.demand(this.childEnd));
  }
  /**
   * Returns demanded children by index; an index outside 0 to 6, such as 7 or -1, yields null
   * rather than throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild__G_6();
      case 1: return getChild__G_5();
      case 2: return getChild_ty();
      case 3: return getChild__G_3();
      case 4: return getChild__G_2();
      case 5: return getChild_ml();
      case 6: return getChild__G_0();
      default: return null;
    }
  }
  /**
   * Unlike getChild, this returns the stored object as is, which is still an unevaluated thunk if
   * the matching typed getter has never been called.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.childRule;
      case 1: return this.childOn;
      case 2: return this.childTy;
      case 3: return this.childOf;
      case 4: return this.childOptVbar;
      case 5: return this.childMl;
      case 6: return this.childEnd;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 7;
  }
  public Lazy getSynthesized(final int index) {
    return Pp_silver_extension_strategyattr_ConcreteSyntax_sv_84_0.synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return Pp_silver_extension_strategyattr_ConcreteSyntax_sv_84_0.localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return Pp_silver_extension_strategyattr_ConcreteSyntax_sv_84_0.childInheritedAttributes[key];
  }
  /**
   * Always false, so evalForward below is never expected to run and throws SilverInternalError if
   * something calls it anyway.
   */
  public boolean hasForward() {
    return false;
  }
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_84_0 erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(final int index) {
    return Pp_silver_extension_strategyattr_ConcreteSyntax_sv_84_0.forwardInheritedAttributes[index];
  }
  public Lazy getLocal(final int key) {
    return Pp_silver_extension_strategyattr_ConcreteSyntax_sv_84_0.localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return Pp_silver_extension_strategyattr_ConcreteSyntax_sv_84_0.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return Pp_silver_extension_strategyattr_ConcreteSyntax_sv_84_0.occurs_local[index];
  }
  public String getName() {
    return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_84_0";
  }
  /**
   * Demands all seven children in order and unifies each one's runtime type with its declared
   * type. The first mismatch is wrapped in a TraceException naming that child, so a bad 'ty' is
   * reported before any check on 'ml' runs.
   */
  public final BaseTypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:Rule_t"), Reflection.getType(getChild__G_6()))) throw new SilverInternalError("Unification failed.");
    }  catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_6' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_84_0'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:On_kwd"), Reflection.getType(getChild__G_5()))) throw new SilverInternalError("Unification failed.");
    }  catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_5' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_84_0'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[0]), Reflection.getType(getChild_ty()))) throw new SilverInternalError("Unification failed.");
    }  catch (SilverException e) {
      throw new TraceException("While constructing type of child 'ty' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_84_0'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:extension:patternmatching:Of_kwd"), Reflection.getType(getChild__G_3()))) throw new SilverInternalError("Unification failed.");
    }  catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_3' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_84_0'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:extension:patternmatching:Opt_Vbar_t"), Reflection.getType(getChild__G_2()))) throw new SilverInternalError("Unification failed.");
    }  catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_84_0'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:extension:patternmatching:MRuleList", new TypeRep[0]), Reflection.getType(getChild_ml()))) throw new SilverInternalError("Unification failed.");
    }  catch (SilverException e) {
      throw new TraceException("While constructing type of child 'ml' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_84_0'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:modification:let_fix:End_kwd"), Reflection.getType(getChild__G_0()))) throw new SilverInternalError("Unification failed.");
    }  catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_84_0'", e);
    }
    // Returned only after all seven checks pass, so calling getType also serves as a full
    // consistency check of the children.
    return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]);
  }
  
  /**
   * Fills the two synthesized-attribute slots; until this runs, getSynthesized returns null for
   * unparse and ast as well.
   */
  static void initProductionAttributeDefinitions() {
    // Builds the text from the decorated ty and ml children's own unparse values: with ty
    // unparsing to "Expr" and ml to "a -> b", the result is "rule on Expr of a -> b end". The
    // optional bar child is not included in the text.
    Pp_silver_extension_strategyattr_ConcreteSyntax_sv_84_0.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          return new StringCatter(new StringCatter("rule on "), new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_definition_type_syntax_TypeExpr), new StringCatter(new StringCatter(" of "), new StringCatter((StringCatter)context.childDecorated(5).synthesized(silver.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_extension_patternmatching_MRuleList), new StringCatter(" end")))));
        }
      };
    
    // Builds a PrewriteRule from five lazily evaluated arguments: a name "top" at this node's
    // location, the undecorated ty and ml children, the location itself, and the inherited
    // givenGenName. Nothing here is computed until the PrewriteRule demands it.
    Pp_silver_extension_strategyattr_ConcreteSyntax_sv_84_0.synthesizedAttributes[Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          return new PrewriteRule(
              new Thunk(new Thunk.Evaluable() {
                public final Object eval() {
                  // Pname receives its location as a thunk as well, so the annotation is read only
                  // if the name's location is actually needed.
                  return Pname.invoke(new StringCatter("top"), new Thunk(new Thunk.Evaluable() {
                      public final Object eval() {
                        // The location annotation lives on the undecorated node, so context is
                        // undecorated and cast to the nonterminal type that declares
                        // getAnno_core_location.
                        return ((NStrategyExpr_c)context.undecorate()).getAnno_core_location();
                      }
                    })
                  );
                }
              }),
              Thunk.transformUndecorate(context.childDecoratedLazy(2)),
              Thunk.transformUndecorate(context.childDecoratedLazy(5)),
              new Thunk(new Thunk.Evaluable() {
                public final Object eval() {
                  return ((NStrategyExpr_c)context.undecorate()).getAnno_core_location();
                }
              }),
              context.contextInheritedLazy(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c)
            );
        }
      };
    
  }
  /**
   * Rebuilds a node from reflective ASTs. It checks the requested result type, then the child
   * count, then the exact annotation list, and then converts each child and the annotation in
   * index order, so the first failing child determines the reported error.
   */
  public static Pp_silver_extension_strategyattr_ConcreteSyntax_sv_84_0 reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Runs only when Java assertions are enabled; the annotation-name check below runs regardless.
    assert(annotationNames.length == annotationASTs.length);
    int locationIndex = 0;
    {
      TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]);
      // Unification lets a caller ask for StrategyExpr_c or for a type variable that binds to it;
      // any other requested type is rejected with both types in the message.
      if(!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_84_0 AST.");
    }
    // With 6 or 8 child ASTs, this fails with a message such as "expected 7 child(ren), but got
    // 6".
    if(childASTs.length != Pp_silver_extension_strategyattr_ConcreteSyntax_sv_84_0.childTypes.length)
      throw new SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_84_0 expected " + Integer.toString(Pp_silver_extension_strategyattr_ConcreteSyntax_sv_84_0.childTypes.length) + " child(ren), but got " + Integer.toString(childASTs.length) + ".");
    {
      // Arrays.equals requires exactly one annotation named "core:location"; an empty list or an
      // extra annotation fails here, even if core:location is present.
      String[] expectedAnnotationNames = {"core:location"};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_84_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
    // Reify children types and attributes.
    Object c_rule = null;
    Object c_on = null;
    Object c_ty = null;
    Object c_of = null;
    Object c_optVbar = null;
    Object c_ml = null;
    Object c_end = null;
    Object a_core_location = null;
    try {
              // Each child AST is converted to its declared type; a failure is wrapped with the
              // child's name, the total child count and its position, here "_G_6" at 0 of 7.
              c_rule = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:Rule_t"), childASTs[0]);
    }  catch (SilverException e){
      throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_84_0", "_G_6", Pp_silver_extension_strategyattr_ConcreteSyntax_sv_84_0.childTypes.length, 0, e);
    }
    try {
              c_on = Reflection.reify(new BaseTypeRep("silver:definition:core:On_kwd"), childASTs[1]);
    }  catch (SilverException e){
      throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_84_0", "_G_5", Pp_silver_extension_strategyattr_ConcreteSyntax_sv_84_0.childTypes.length, 1, e);
    }
    try {
              c_ty = Reflection.reify(new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[0]), childASTs[2]);
    }  catch (SilverException e){
      throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_84_0", "ty", Pp_silver_extension_strategyattr_ConcreteSyntax_sv_84_0.childTypes.length, 2, e);
    }
    try {
              c_of = Reflection.reify(new BaseTypeRep("silver:extension:patternmatching:Of_kwd"), childASTs[3]);
    }  catch (SilverException e){
      throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_84_0", "_G_3", Pp_silver_extension_strategyattr_ConcreteSyntax_sv_84_0.childTypes.length, 3, e);
    }
    try {
              c_optVbar = Reflection.reify(new BaseTypeRep("silver:extension:patternmatching:Opt_Vbar_t"), childASTs[4]);
    }  catch (SilverException e){
      throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_84_0", "_G_2", Pp_silver_extension_strategyattr_ConcreteSyntax_sv_84_0.childTypes.length, 4, e);
    }
    try {
              c_ml = Reflection.reify(new BaseTypeRep("silver:extension:patternmatching:MRuleList", new TypeRep[0]), childASTs[5]);
    }  catch (SilverException e){
      throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_84_0", "ml", Pp_silver_extension_strategyattr_ConcreteSyntax_sv_84_0.childTypes.length, 5, e);
    }
    try {
              c_end = Reflection.reify(new BaseTypeRep("silver:modification:let_fix:End_kwd"), childASTs[6]);
    }  catch (SilverException e){
      throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_84_0", "_G_0", Pp_silver_extension_strategyattr_ConcreteSyntax_sv_84_0.childTypes.length, 6, e);
    }
    try {
              // The single annotation is converted to core:Location, the type the superclass
              // constructor receives.
              a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
    }  catch (SilverException e){
      throw new AnnotationReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_84_0", "core:location", e);
    }
    // Children are passed already reified, so the getters' demand calls find values rather than
    // thunks.
    return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_84_0(c_rule, c_on, c_ty, c_of, c_optVbar, c_ml, c_end, a_core_location);
  }
  /**
   * Builds nodes from positional arrays without any of reify's checks: children must hold at least
   * seven entries in the childTypes order, and annotations must hold the location at index 0.
   */
  public static final class Factory extends NodeFactory<NStrategyExpr_c> {
    public final NStrategyExpr_c invoke(final Object[] children, final Object[] annotations) {
      return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_84_0(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
    }
    /**
     * This is the declared signature of the production: seven child types in order, one annotation
     * named "core:location" of type core:Location, and the result type StrategyExpr_c.
     */
    public final FunctionTypeRep getType() {
      return new FunctionTypeRep(
      new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]),
      new TypeRep[] {new BaseTypeRep("silver:extension:strategyattr:Rule_t"), new BaseTypeRep("silver:definition:core:On_kwd"), new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[0]), new BaseTypeRep("silver:extension:patternmatching:Of_kwd"), new BaseTypeRep("silver:extension:patternmatching:Opt_Vbar_t"), new BaseTypeRep("silver:extension:patternmatching:MRuleList", new TypeRep[0]), new BaseTypeRep("silver:modification:let_fix:End_kwd")},
      new String[] {"core:location"},
      new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
    }
    /**
     * Returns the same fully qualified production name that getName and the error messages use.
     */
    public final String toString() {
      return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_84_0";
    }
  }
  /**
   * A single shared factory instance; Factory keeps no state, so one instance serves every caller.
   */
  public static final NodeFactory<NStrategyExpr_c> factory = new Factory();
}
