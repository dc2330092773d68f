/*
 * Represents one syntax node of the form "rule on Name :: TypeExpr of ... end" as a nine-child
 * node of the StrategyExpr_c nonterminal. Children are kept as given, possibly unevaluated, and
 * each typed getter forces its child on first use and caches the value back into its field.
 * Attribute tables are static and shared by every instance: a static block sizes them and
 * initProductionAttributeDefinitions fills the unparse and ast equations, which read the id, ty
 * and ml children through a DecoratedNode context. reify rebuilds a node from a reflective AST
 * after checking result type, child count and annotation names, and Factory builds one from plain
 * arrays. The production never forwards.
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

import silver.definition.core.NName;
import silver.definition.core.TColonColon_t;
import silver.definition.core.TOn_kwd;
import silver.definition.type.syntax.NTypeExpr;
import silver.extension.patternmatching.NMRuleList;
import silver.extension.patternmatching.TOf_kwd;
import silver.extension.patternmatching.TOpt_Vbar_t;
import silver.modification.let_fix.TEnd_kwd;

public final class Pp_silver_extension_strategyattr_ConcreteSyntax_sv_79_0 extends NStrategyExpr_c {

  // Constructor
  public Pp_silver_extension_strategyattr_ConcreteSyntax_sv_79_0(final Object rule, final Object on, final Object id, final Object colonColon, final Object ty, final Object of, final Object optVbar, final Object ml, final Object end, final Object anno_core_location) {
    // The location annotation goes to the superclass constructor. The nine children are stored
    // exactly as passed, so any of them may still be a thunk until a getter demands it.
    super(anno_core_location);
    this.childRule = rule;
    this.childOn = on;
    this.childId = id;
    this.childColonColon = colonColon;
    this.childTy = ty;
    this.childOf = of;
    this.childOptVbar = optVbar;
    this.childMl = ml;
    this.childEnd = end;
  }

  // Child access by index
  public Object getChild(final int index) {
    // Indices follow source order, from 0 for the rule token to 8 for the end token, matching the
    // i_ constants. Each case forces the child through its typed getter, so a pending thunk is
    // evaluated here. An index outside 0..8 returns null rather than throwing.
    switch (index) {
      case 0: return getChild__G_8();
      case 1: return getChild__G_7();
      case 2: return getChild_id();
      case 3: return getChild__G_5();
      case 4: return getChild_ty();
      case 5: return getChild__G_3();
      case 6: return getChild__G_2();
      case 7: return getChild_ml();
      case 8: return getChild__G_0();
      default: return null;
    }
  }
  
  // Child access by index (lazily)
  public Object getChildLazy(final int index) {
    // Unlike getChild, this returns the field as currently stored without forcing it. A child not
    // yet demanded comes back as the object originally given to the constructor, while a demanded
    // one comes back as its cached value.
    switch (index) {
      case 0: return childRule;
      case 1: return childOn;
      case 2: return childId;
      case 3: return childColonColon;
      case 4: return childTy;
      case 5: return childOf;
      case 6: return childOptVbar;
      case 7: return childMl;
      case 8: return childEnd;
      default: return null;
    }
  }
  
  /**
   * The count is fixed at nine. reify rejects any other child count, and childInheritedAttributes
   * has nine rows.
   */
  public final int getNumberOfChildren() { return 9; }
  
  // Synthesized attribute access
  public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  
  /**
   * The returned row comes from a static table, so every instance of this production shares the
   * same array for a given local key.
   */
  public Lazy[] getLocalInheritedAttributes(final int key){
    return localInheritedAttributes[key];
  }
  /**
   * Only the rows for i_id, i_ty and i_ml are allocated in the static block. For the six token
   * children this returns null.
   */
  public  Lazy[] getChildInheritedAttributes(final int childIndex) {
    return childInheritedAttributes[childIndex];
  }
  /**
   * Because this returns false, evalForward should never be reached. If it is called anyway, it
   * throws an internal error naming the production.
   */
  public boolean hasForward() { return false; }
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_79_0 erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
  
  // Local attribute access
  public Lazy getLocal(final int index) { return localAttributes[index]; }
  
  /**
   * Both local-attribute accessors read static data sized by num_local_attrs. An index at or
   * beyond that count throws ArrayIndexOutOfBoundsException.
   */
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
  public String getName() { return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_79_0"; }
  /**
   * Each child is checked in index order by unifying its declared type with the runtime type of
   * the forced child. Calling this therefore evaluates all nine children. The first failing check
   * stops the method with a TraceException naming that child. On success the result is always the
   * unparameterised StrategyExpr_c type.
   */
  public final BaseTypeRep getType() {
    try {
      // Terminal types such as Rule_t are built from a name alone, while nonterminal types such as
      // Name and TypeExpr are built with an empty type-argument array.
      if(!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:Rule_t"), Reflection.getType(getChild__G_8())))
        throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_8' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_79_0'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:On_kwd"), Reflection.getType(getChild__G_7())))
        throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_7' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_79_0'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[] { }), Reflection.getType(getChild_id())))
        throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'id' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_79_0'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:ColonColon_t"), Reflection.getType(getChild__G_5())))
        throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_5' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_79_0'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[] { }), Reflection.getType(getChild_ty())))
        throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'ty' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_79_0'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:extension:patternmatching:Of_kwd"), Reflection.getType(getChild__G_3())))
        throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_3' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_79_0'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:extension:patternmatching:Opt_Vbar_t"), Reflection.getType(getChild__G_2())))
        throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_79_0'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:extension:patternmatching:MRuleList", new TypeRep[] { }), Reflection.getType(getChild_ml())))
        throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'ml' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_79_0'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:modification:let_fix:End_kwd"), Reflection.getType(getChild__G_0())))
        throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_79_0'", e);
    }
    return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[] {  });
  }
  
  // Child access
  public final TRule_t getChild__G_8() {
    // Util.demand evaluates the stored object if it is still pending, and the assignment caches
    // the result so later calls skip evaluation. The cast throws ClassCastException if the value
    // is of another class.
    return (TRule_t) (childRule = Util.demand(childRule));
  }
  private Object childRule;
  /**
   * These index constants are what the attribute equations pass to context.childDecorated and
   * childDecoratedLazy, so they must stay in step with the constructor order.
   */
  public static final int i__G_8 = 0;
  public final TOn_kwd getChild__G_7() {
    return (TOn_kwd) (childOn = Util.demand(childOn));
  }
  private Object childOn;
  public static final int i__G_7 = 1;
  public final NName getChild_id() {
    return (NName) (childId = Util.demand(childId));
  }
  private Object childId;
  public static final int i_id = 2;
  public final TColonColon_t getChild__G_5() {
    return (TColonColon_t) (childColonColon = Util.demand(childColonColon));
  }
  private Object childColonColon;
  public static final int i__G_5 = 3;
  public final NTypeExpr getChild_ty() {
    return (NTypeExpr) (childTy = Util.demand(childTy));
  }
  private Object childTy;
  public static final int i_ty = 4;
  public final TOf_kwd getChild__G_3() {
    return (TOf_kwd) (childOf = Util.demand(childOf));
  }
  private Object childOf;
  public static final int i__G_3 = 5;
  public final TOpt_Vbar_t getChild__G_2() {
    return (TOpt_Vbar_t) (childOptVbar = Util.demand(childOptVbar));
  }
  private Object childOptVbar;
  public static final int i__G_2 = 6;
  public final NMRuleList getChild_ml() {
    return (NMRuleList) (childMl = Util.demand(childMl));
  }
  private Object childMl;
  public static final int i_ml = 7;
  public final TEnd_kwd getChild__G_0() {
    return (TEnd_kwd) (childEnd = Util.demand(childEnd));
  }
  private Object childEnd;
  public static final int i__G_0 = 8;
  /**
   * Classes appear in the same index order as getChild, with token classes at the _G_ positions
   * and nonterminal classes at id, ty and ml.
   */
  public static final Class<?> childTypes[] = {TRule_t.class, TOn_kwd.class, NName.class, TColonColon_t.class, NTypeExpr.class, TOf_kwd.class, TOpt_Vbar_t.class, NMRuleList.class, TEnd_kwd.class};
  
  /**
   * The local count is read from Init, so this class's static initialisation depends on that
   * constant being available first.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_79_0;
  public  static final String[] occurs_local = new String[num_local_attrs];
  
  // Attribute tables
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr_c.num_inh_attrs];
  /**
   * Each slot holds a Lazy that is evaluated against a DecoratedNode context. That is why one
   * static table can serve every node of this production. Slots stay null until
   * initProductionAttributeDefinitions assigns them.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr_c.num_syn_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes;
  public static final Lazy[][] localInheritedAttributes; //dim: num_local_attrs

  static{
    // Local attributes
    localInheritedAttributes = new Lazy[num_local_attrs][];
    
    // Child attribute initializers
    childInheritedAttributes = new Lazy[9][];
    // Each nonterminal child gets a row sized by its own nonterminal's inherited-attribute count,
    // so equations for those children can be stored per index.
    childInheritedAttributes[i_id] = new Lazy[NName.num_inh_attrs];
    childInheritedAttributes[i_ty] = new Lazy[NTypeExpr.num_inh_attrs];
    childInheritedAttributes[i_ml] = new Lazy[NMRuleList.num_inh_attrs];
  }
  /**
   * This must run before any node's unparse or ast attribute is requested. Until then
   * getSynthesized returns a null slot for those indices.
   */
  static void initProductionAttributeDefinitions(){
    // Synthesized attribute definitions
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() {
      public final Object eval(final DecoratedNode context){
        // The result is built from the unparses of the id, ty and ml children joined by fixed
        // text. For example, if id unparses to "r", ty to "Integer" and ml to "M", the result is
        // "rule on r::Integer of M end". The token children contribute nothing, and "::" is
        // inserted with no surrounding spaces.
        return new StringCatter(new StringCatter("rule on "), new StringCatter((StringCatter)context.childDecorated(i_id).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Name), new StringCatter(new StringCatter("::"), new StringCatter((StringCatter)context.childDecorated(i_ty).synthesized(silver.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_definition_type_syntax_TypeExpr), new StringCatter(new StringCatter(" of "), new StringCatter((StringCatter)context.childDecorated(i_ml).synthesized(silver.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_extension_patternmatching_MRuleList), new StringCatter(" end")))))));
      }
    };
    synthesizedAttributes[silver.extension.strategyattr.Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() {
      public final Object eval(final DecoratedNode context){
        // The id, ty and ml children are handed over as lazy undecorated values rather than forced
        // here. The location is read from the undecorated node inside a Thunk. givenGenName is
        // passed as this node's inherited value in lazy form, so none of these is evaluated until
        // PrewriteRule uses it.
        return new PrewriteRule(Thunk.transformUndecorate(context.childDecoratedLazy(i_id)), Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)), Thunk.transformUndecorate(context.childDecoratedLazy(i_ml)), new Thunk(new Thunk.Evaluable() { public final Object eval() {
          return ((NStrategyExpr_c)context.undecorate()).getAnno_core_location();
        }}), context.contextInheritedLazy(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c));
      }
    };

  }
  /**
   * A single shared factory instance is used to build this production from child and annotation
   * arrays.
   */
  public static final NodeFactory<NStrategyExpr_c> factory = new Factory();
  
  /**
   * The checks run in a fixed order: result type, child count, annotation names, then each child
   * from index 0 to 8, then the location annotation. The first failure aborts the method before
   * any node is built.
   */
  public static Pp_silver_extension_strategyattr_ConcreteSyntax_sv_79_0 reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert(annotationNames.length == annotationASTs.length);
    
    int coreLocationIndex = 0;
    final TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[] {});

    // This fails when the caller's requested type cannot be unified with StrategyExpr_c, and the
    // error message names both types.
    if(!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_79_0 AST.");
    }

    if(childASTs.length != 9) {
      throw new SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_79_0 expected 9 child(ren), but got " + childASTs.length + ".");
    }
    
    final String[] expectedAnnotationNames = new String[] { "core:location" };
    // Arrays.equals compares length and order, so the names must be exactly the single entry
    // "core:location". An empty array or any extra name is rejected.
    if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_79_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }

    Object child0 = null;
    try {
      // Each child AST is reified against the type at its index. A failure is rethrown as
      // ChildReifyTraceException carrying the production name, the child's name, the total of 9
      // and the child's index.
      child0 = (Object)Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:Rule_t"), childASTs[0]);
    }
    catch(final SilverException e) {
      throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_79_0", "_G_8", 9, 0, e);
    }
    Object child1 = null;
    try {
      child1 = (Object)Reflection.reify(new BaseTypeRep("silver:definition:core:On_kwd"), childASTs[1]);
    }
    catch(final SilverException e) {
      throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_79_0", "_G_7", 9, 1, e);
    }
    Object child2 = null;
    try {
      child2 = (Object)Reflection.reify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[] {}), childASTs[2]);
    }
    catch(final SilverException e) {
      throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_79_0", "id", 9, 2, e);
    }
    Object child3 = null;
    try {
      child3 = (Object)Reflection.reify(new BaseTypeRep("silver:definition:core:ColonColon_t"), childASTs[3]);
    }
    catch(final SilverException e) {
      throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_79_0", "_G_5", 9, 3, e);
    }
    Object child4 = null;
    try {
      child4 = (Object)Reflection.reify(new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[] {}), childASTs[4]);
    }
    catch(final SilverException e) {
      throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_79_0", "ty", 9, 4, e);
    }
    Object child5 = null;
    try {
      child5 = (Object)Reflection.reify(new BaseTypeRep("silver:extension:patternmatching:Of_kwd"), childASTs[5]);
    }
    catch(final SilverException e) {
      throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_79_0", "_G_3", 9, 5, e);
    }
    Object child6 = null;
    try {
      child6 = (Object)Reflection.reify(new BaseTypeRep("silver:extension:patternmatching:Opt_Vbar_t"), childASTs[6]);
    }
    catch(final SilverException e) {
      throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_79_0", "_G_2", 9, 6, e);
    }
    Object child7 = null;
    try {
      child7 = (Object)Reflection.reify(new BaseTypeRep("silver:extension:patternmatching:MRuleList", new TypeRep[] {}), childASTs[7]);
    }
    catch(final SilverException e) {
      throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_79_0", "ml", 9, 7, e);
    }
    Object child8 = null;
    try {
      child8 = (Object)Reflection.reify(new BaseTypeRep("silver:modification:let_fix:End_kwd"), childASTs[8]);
    }
    catch(final SilverException e) {
      throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_79_0", "_G_0", 9, 8, e);
    }
    Object anno0 = null;
    try {
      // Only index 0 is read, which the name check above guarantees is the location annotation.
      anno0 = (Object)Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[] {}), annotationASTs[0]);
    }
    catch(final SilverException e) {
      throw new AnnotationReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_79_0", "core:location", e);
    }
    // Children are passed in the same order as the constructor parameters, so child0 becomes
    // childRule and child8 becomes childEnd.
    NStrategyExpr_c result = new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_79_0(child0, child1, child2, child3, child4, child5, child6, child7, child8, anno0);
    

    return (Pp_silver_extension_strategyattr_ConcreteSyntax_sv_79_0)result;
  }
  
  public static final class Factory extends NodeFactory<NStrategyExpr_c> {
    /**
     * The children array must supply at least nine entries and the annotations array at least one,
     * in getChildLazy order. Any extra entries are ignored, and a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    public final NStrategyExpr_c invoke(final Object[] children, final Object[] annotations) {
      return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_79_0(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], annotations[0]);
    }
    /**
     * The signature lists the annotation as "core:location", the qualified name reify expects.
     * The child types repeat childTypes in the same order.
     */
    public final FunctionTypeRep getType() {
      return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[] {  }), new TypeRep[] { new BaseTypeRep("silver:extension:strategyattr:Rule_t"), new BaseTypeRep("silver:definition:core:On_kwd"), new BaseTypeRep("silver:definition:core:Name", new TypeRep[] {  }), new BaseTypeRep("silver:definition:core:ColonColon_t"), new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[] {  }), new BaseTypeRep("silver:extension:patternmatching:Of_kwd"), new BaseTypeRep("silver:extension:patternmatching:Opt_Vbar_t"), new BaseTypeRep("silver:extension:patternmatching:MRuleList", new TypeRep[] {  }), new BaseTypeRep("silver:modification:let_fix:End_kwd") }, new String[] { "core:location" }, new TypeRep[] { new BaseTypeRep("core:Location", new TypeRep[] {  }) });
    }
    /**
     * This returns the same production name as getName on the node class.
     */
    public final String toString() { return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_79_0"; }
  }
}
