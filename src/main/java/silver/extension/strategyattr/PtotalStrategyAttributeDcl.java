/*
 * Models a strategy-attribute declaration made of six children (keyword, attribute keyword, name,
 * equals token, strategy expression, semicolon) and a location annotation, and gives it most of
 * its meaning by forwarding. Each child is stored as given and forced on first access by its typed
 * getter, which writes the forced value back into the field. Attribute lookups read static
 * per-production tables, whose slots stay null until initProductionAttributeDefinitions fills
 * them. The forward is a PstrategyAttributeDcl built from the name and the expression's AST
 * attribute, while unparse and the expression's givenGenName are defined here. reify rebuilds the
 * node from a reflective AST after checking its type, arity and annotations.
 */
package silver.extension.strategyattr;

import common.BaseTypeRep;
import common.ConsCell;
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

import silver.definition.core.NAGDcl;
import silver.definition.core.NName;
import silver.definition.core.TAttribute_kwd;
import silver.definition.core.TEqual_t;
import silver.definition.core.TSemi_t;

public final class PtotalStrategyAttributeDcl extends NAGDcl {
  /**
   * Child positions in the order the constructor, getChild and the factory use them; the _G_
   * suffixes count down from 5 to 0 as the position rises from 0 to 5.
   */
  public static final int i__G_5 = 0;
  public static final int i__G_4 = 1;
  public static final int i_a = 2;
  public static final int i__G_2 = 3;
  public static final int i_e = 4;
  public static final int i__G_0 = 5;
  /**
   * Indexed by child position, matching the i_ constants above.
   */
  public static final Class<?>[] childTypes = {TStrategy_kwd.class,TAttribute_kwd.class,NName.class,TEqual_t.class,NStrategyExpr_c.class,TSemi_t.class};
  /**
   * The local-attribute arrays below are sized by this count taken from Init, so a key passed to
   * getLocal or getLocalInheritedAttributes must be below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_totalStrategyAttributeDcl;
  public static final String[] occurs_local = new String[PtotalStrategyAttributeDcl.num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
  /**
   * One slot per child, but the static block creates tables only for the name (2) and the
   * expression (4); the token children keep null, and getChildInheritedAttributes returns null for
   * them.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
  public static final Lazy[] localAttributes = new Lazy[PtotalStrategyAttributeDcl.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PtotalStrategyAttributeDcl.num_local_attrs][];
  

  static {
    // Sized by the child's own inherited-attribute count, so the indices used to fill it come from
    // that nonterminal's numbering, not from AGDcl's.
    childInheritedAttributes[2] = new Lazy[NName.num_inh_attrs];
    childInheritedAttributes[4] = new Lazy[NStrategyExpr_c.num_inh_attrs];
    
  }
  /**
   * Before its getter runs, each field holds whatever the constructor received; afterwards it
   * holds the result of Util.demand, so getChildLazy sees a different object depending on whether
   * the getter was called.
   */
  private Object childStrategy;
  private Object childAttribute;
  private Object child_a;
  private Object childEqual;
  private Object child_e;
  private Object childSemi;
  /**
   * Children are stored without evaluation; only the location annotation goes up to NAGDcl.
   */
  public PtotalStrategyAttributeDcl(final Object p0 , final Object p1 , final Object p2 , final Object p3 , final Object p4 , final Object p5 , final Object anno_core_location) {
    super(anno_core_location);
    childStrategy = p0;
    childAttribute = p1;
    child_a = p2;
    childEqual = p3;
    child_e = p4;
    childSemi = p5;
  }
  public final TStrategy_kwd getChild__G_5() {
    return (TStrategy_kwd) (childStrategy = Util.demand(childStrategy));
  }
  public final TAttribute_kwd getChild__G_4() {
    return (TAttribute_kwd) (childAttribute = Util.demand(childAttribute));
  }
  public final NName getChild_a() {
    return (NName) (child_a = Util.demand(child_a));
  }
  public final TEqual_t getChild__G_2() {
    return (TEqual_t) (childEqual = Util.demand(childEqual));
  }
  public final NStrategyExpr_c getChild_e() {
    return (NStrategyExpr_c) (child_e = Util.demand(child_e));
  }
  public final TSemi_t getChild__G_0() {
    return (TSemi_t) (childSemi = Util.demand(childSemi));
  }
  

  /**
   * Forces the requested child through its getter; an index outside 0 to 5 yields null rather than
   * an exception.
   */
  public Object getChild(final int index) {
    switch(index) {
    case 0:
      return this.getChild__G_5();
    case 1:
      return this.getChild__G_4();
    case 2:
      return this.getChild_a();
    case 3:
      return this.getChild__G_2();
    case 4:
      return this.getChild_e();
    case 5:
      return this.getChild__G_0();
    default:
      return null;
    }
  }
  

  /**
   * Returns the stored field without forcing it, the counterpart of getChild for callers that must
   * not trigger evaluation.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0:
      return this.childStrategy;
    case 1:
      return this.childAttribute;
    case 2:
      return this.child_a;
    case 3:
      return this.childEqual;
    case 4:
      return this.child_e;
    case 5:
      return this.childSemi;
    default:
      return null;
    }
  }
  

  public final int getNumberOfChildren() {
    return 6;
  }
  

  /**
   * The index follows AGDcl's synthesized-attribute numbering; only the unparse slot is filled in
   * this file, and every other slot holds null.
   */
  public Lazy getSynthesized(final int index) {
    return PtotalStrategyAttributeDcl.synthesizedAttributes[index];
  }
  

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PtotalStrategyAttributeDcl.localInheritedAttributes[key];
  }
  

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PtotalStrategyAttributeDcl.childInheritedAttributes[key];
  }
  

  @Override
  public boolean hasForward() {
    return true;
  }
  

  /**
   * The name child is decorated and then undecorated lazily, the expression contributes only its
   * AST synthesized attribute, and the two ConsCell.nil arguments pass empty lists. The location
   * is read from this node's own annotation when the thunk is forced, so the forward reports the
   * declaration's source position.
   */
  public Node evalForward(final DecoratedNode context) {
    return new PstrategyAttributeDcl(true, Thunk.transformUndecorate(context.childDecoratedLazy(2)), ConsCell.nil, ConsCell.nil, context.childDecoratedSynthesizedLazy(4, Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c), new Thunk(new Thunk.Evaluable() {
      
      public final Object eval() { return ((NAGDcl)context.undecorate()).getAnno_core_location();
      }
    }));
  }
  

  /**
   * No entry of this array is set in this file, so each lookup returns null here.
   */
  @SuppressWarnings("unchecked")
  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  

  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  

  public String getName() {
    return "silver:extension:strategyattr:totalStrategyAttributeDcl";
  }
  

  /**
   * Forces all six children and unifies each one's runtime type with its declared type; a failed
   * unification raises SilverInternalError, which is wrapped in a TraceException naming the child,
   * as is any other SilverException raised while checking that child.
   */
  @Override
  public final BaseTypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:Strategy_kwd"), Reflection.getType(this.getChild__G_5()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_5' of production 'silver:extension:strategyattr:totalStrategyAttributeDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Attribute_kwd"), Reflection.getType(this.getChild__G_4()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_4' of production 'silver:extension:strategyattr:totalStrategyAttributeDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), Reflection.getType(this.getChild_a()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'a' of production 'silver:extension:strategyattr:totalStrategyAttributeDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Equal_t"), Reflection.getType(this.getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:strategyattr:totalStrategyAttributeDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), Reflection.getType(this.getChild_e()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:extension:strategyattr:totalStrategyAttributeDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:strategyattr:totalStrategyAttributeDcl'", e);
    }
    return new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[0]);
  }
  

  /**
   * Defines two equations. Unparse joins a fixed prefix with the name's unparse, "=", the
   * expression's unparse and ";", with no spaces around "=". For example, a name unparsing to x
   * and an expression unparsing to id give "strategy attribute x=id;". The expression child's
   * givenGenName is set to the name child's name attribute.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_AGDcl] = new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        return new StringCatter(new StringCatter("strategy attribute "), new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Name), new StringCatter(new StringCatter("="), new StringCatter((StringCatter)context.childDecorated(4).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c), new StringCatter(";")))));
        
      }
    };
    // Writes into the table created for child 4 in the static block, using an index from the
    // expression nonterminal's numbering.
    childInheritedAttributes[4][Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        return (StringCatter)context.childDecorated(2).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_Name);
      }
    };
    
  }
  

  public final static NodeFactory<NAGDcl> factory = new Factory();
  public final static class Factory extends NodeFactory<NAGDcl> {
    public Factory() {}
    @Override
    public final NAGDcl invoke(final Object[] children, final Object[] anno) {
      // Expects at least six children and one annotation, in declaration order; the location is
      // read from anno[0].
      return new PtotalStrategyAttributeDcl(children[0], children[1], children[2], children[3], children[4], children[5], anno[0]);
    }
    

    @Override
    public final String toString() {
      return "silver:extension:strategyattr:totalStrategyAttributeDcl";
    }
    

    @Override
    public final FunctionTypeRep getType() {
      // Describes the production as a function from the six child types to AGDcl, with one
      // annotation, core:location, of type Location.
      return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[0]),new TypeRep[] {new BaseTypeRep("silver:extension:strategyattr:Strategy_kwd"),new BaseTypeRep("silver:definition:core:Attribute_kwd"),new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]),new BaseTypeRep("silver:definition:core:Equal_t"),new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]),new BaseTypeRep("silver:definition:core:Semi_t")},new String[] {"core:location"},new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
      
    }
    

  }
  

  /**
   * Checks in this order: result type, child count, annotation names, then each child and the
   * annotation. The first failure stops the build, and a failing child is wrapped with its name,
   * the total of 6 and its position.
   */
  public static PtotalStrategyAttributeDcl reify(final TypeRep resultType, final NAST[] children, final String[] annoNames, final NAST[] annoValues) {
    assert (annoNames.length == annoValues.length);
    final int anno_core_location_index = 0;
    
    final TypeRep givenType = new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[0]);
    // Unification fails when the caller asks for a type other than AGDcl, and the error then names
    // both types.
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:totalStrategyAttributeDcl AST.");
    }
    if (children.length != 6) {
      throw new SilverError("Production silver:extension:strategyattr:totalStrategyAttributeDcl expected 6 child(ren), but got " + children.length + ".");
    }
    final String[] sortedAnnoNames = {"core:location"};
    // Arrays.equals requires exactly the single name core:location; any missing or extra
    // annotation is rejected.
    if (!Arrays.equals(annoNames, sortedAnnoNames)) {
      throw new SilverError("Production silver:extension:strategyattr:totalStrategyAttributeDcl expected " + Util.namesToString(sortedAnnoNames, "no") + " annotation(s), but got " + Util.namesToString(annoNames, "none") + ".");
    }
    Object childStrategy = null;
    Object childAttribute = null;
    Object child_a = null;
    Object childEqual = null;
    Object child_e = null;
    Object childSemi = null;
    Object anno_core_location = null;
    try {
      // Each child is reified against the same type that getType later checks for that position.
      childStrategy = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:Strategy_kwd"), children[0]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:extension:strategyattr:totalStrategyAttributeDcl", "_G_5", 6, 0, e);
    }
    try {
      childAttribute = Reflection.reify(new BaseTypeRep("silver:definition:core:Attribute_kwd"), children[1]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:extension:strategyattr:totalStrategyAttributeDcl", "_G_4", 6, 1, e);
    }
    try {
      child_a = Reflection.reify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), children[2]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:extension:strategyattr:totalStrategyAttributeDcl", "a", 6, 2, e);
    }
    try {
      childEqual = Reflection.reify(new BaseTypeRep("silver:definition:core:Equal_t"), children[3]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:extension:strategyattr:totalStrategyAttributeDcl", "_G_2", 6, 3, e);
    }
    try {
      child_e = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), children[4]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:extension:strategyattr:totalStrategyAttributeDcl", "e", 6, 4, e);
    }
    try {
      childSemi = Reflection.reify(new BaseTypeRep("silver:definition:core:Semi_t"), children[5]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:extension:strategyattr:totalStrategyAttributeDcl", "_G_0", 6, 5, e);
    }
    try {
      // annoValues[0] matches the first entry of sortedAnnoNames, which has already been checked.
      anno_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annoValues[0]);
    } catch (SilverException e) {
      throw new AnnotationReifyTraceException("silver:extension:strategyattr:totalStrategyAttributeDcl", "core:location", e);
    }
    return new PtotalStrategyAttributeDcl(childStrategy, childAttribute, child_a, childEqual, child_e, childSemi, anno_core_location);
  }
  

}
