/*
 * Defines a grammar node for a declaration that combines a strategy attribute with the list of
 * names it occurs on, holding nine children in source order. It does not compute most attributes
 * itself: evalForward rewrites it into two appended declarations. The first is a single strategy
 * attribute declaration built from the name, the strategy expression and the punctuation children.
 * The second is a set of occurs declarations made by PmakeOccursDclsHelp from the qualified-name
 * list. Attribute definitions, child inherited-attribute slots and local slots live in static
 * tables shared by every instance, and initProductionAttributeDefinitions must fill them before
 * unparse can be read.
 */
package silver.extension.strategyattr.convenience;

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
import common.exceptions.SilverInternalError;

import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NAGDcl;
import silver.definition.core.NName;
import silver.definition.core.PappendAGDcl;
import silver.definition.core.PqNameId;
import silver.definition.core.TAttribute_kwd;
import silver.definition.core.TEqual_t;
import silver.definition.core.TOccurs_kwd;
import silver.definition.core.TOn_kwd;
import silver.definition.core.TSemi_t;
import silver.definition.type.syntax.PbotlNone;
import silver.extension.convenience.NQNames;
import silver.extension.convenience.PmakeOccursDclsHelp;
import silver.extension.convenience.PqNameWithTL;
import silver.extension.strategyattr.NStrategyExpr_c;
import silver.extension.strategyattr.PtotalStrategyAttributeDcl;
import silver.extension.strategyattr.TStrategy_kwd;

/**
 * Node class for one production of NAGDcl; instances keep only their children and location, and
 * all per-production behaviour comes from the static tables and the forward.
 */
public final class PtotalStrategyAttributeDclMultiple  extends NAGDcl {

  /**
   * Child positions in constructor order; getChild, getChildLazy, reify and the factory all use
   * these same nine indices, from 0 to 8.
   */
  public final static int i__G_8 = 0;
  public final static int i__G_7 = 1;
  public final static int i_a = 2;
  public final static int i__G_5 = 3;
  public final static int i_e = 4;
  public final static int i__G_3 = 5;
  public final static int i__G_2 = 6;
  public final static int i_qs = 7;
  public final static int i__G_0 = 8;
  /**
   * Runtime class of each child, listed in the same index order as the i_ constants.
   */
  public static final Class<?>[] childTypes = new Class<?>[] {TStrategy_kwd.class, TAttribute_kwd.class, NName.class, TEqual_t.class, NStrategyExpr_c.class, TOccurs_kwd.class, TOn_kwd.class, NQNames.class, TSemi_t.class};
  /**
   * The local-attribute count comes from the generated Init class, so the local tables below are
   * sized at class load.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_convenience_totalStrategyAttributeDclMultiple;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static, so every instance of this production shares one set of attribute
   * definitions, and the instance accessors below simply index into them.
   */
  public final static Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
  public final static Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
  /**
   * Outer array has one slot per child; slots stay null except for the nonterminal children set up
   * in the static block.
   */
  public final static Lazy[][] childInheritedAttributes = new Lazy[9][];
  public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
  public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  static {
    // Only the Name, StrategyExpr_c and QNames children (indices 2, 4 and 7) get
    // inherited-attribute arrays; the six terminal children have no inherited attributes, so their
    // slots stay null.
    childInheritedAttributes[2] = new Lazy[NName.num_inh_attrs];
    childInheritedAttributes[4] = new Lazy[NStrategyExpr_c.num_inh_attrs];
    childInheritedAttributes[7] = new Lazy[NQNames.num_inh_attrs];
  }

  /**
   * Each child field starts as whatever the caller passed, possibly an unevaluated thunk, and the
   * matching getter replaces it with the evaluated value.
   */
  private Object childStrategy;
  private Object childAttribute;
  private Object childA;
  private Object childEqual;
  private Object childE;
  private Object childOccurs;
  private Object childOn;
  private Object childQs;
  private Object childSemi;

  /**
   * Stores the children without forcing them, so building the node costs nothing until a child is
   * read.
   */
  public PtotalStrategyAttributeDclMultiple(final Object c_strategy, final Object c_attribute, final Object c_a, final Object c_equal, final Object c_e, final Object c_occurs, final Object c_on, final Object c_qs, final Object c_semi, final Object a_core_location) {
    super(a_core_location);
    childStrategy = c_strategy;
    childAttribute = c_attribute;
    childA = c_a;
    childEqual = c_equal;
    childE = c_e;
    childOccurs = c_occurs;
    childOn = c_on;
    childQs = c_qs;
    childSemi = c_semi;
  }

  public final TStrategy_kwd getChild__G_8() {
    // Util.demand forces the field if it holds a thunk; the cast then checks that the result is
    // the expected terminal class.
    TStrategy_kwd undecChildStrategy = (silver.extension.strategyattr.TStrategy_kwd)Util.demand(childStrategy);
    // Writing the value back means later calls skip the thunk and every caller sees the same child
    // object.
    childStrategy = undecChildStrategy;
    return undecChildStrategy;
  }

  public final TAttribute_kwd getChild__G_7() {
    TAttribute_kwd undecChildAttribute = (silver.definition.core.TAttribute_kwd)Util.demand(childAttribute);
    childAttribute = undecChildAttribute;
    return undecChildAttribute;
  }

  public final NName getChild_a() {
    NName undecChildA = (silver.definition.core.NName)Util.demand(childA);
    childA = undecChildA;
    return undecChildA;
  }

  public final TEqual_t getChild__G_5() {
    TEqual_t undecChildEqual = (silver.definition.core.TEqual_t)Util.demand(childEqual);
    childEqual = undecChildEqual;
    return undecChildEqual;
  }

  public final NStrategyExpr_c getChild_e() {
    NStrategyExpr_c undecChildE = (silver.extension.strategyattr.NStrategyExpr_c)Util.demand(childE);
    childE = undecChildE;
    return undecChildE;
  }

  public final TOccurs_kwd getChild__G_3() {
    TOccurs_kwd undecChildOccurs = (silver.definition.core.TOccurs_kwd)Util.demand(childOccurs);
    childOccurs = undecChildOccurs;
    return undecChildOccurs;
  }

  public final TOn_kwd getChild__G_2() {
    TOn_kwd undecChildOn = (silver.definition.core.TOn_kwd)Util.demand(childOn);
    childOn = undecChildOn;
    return undecChildOn;
  }

  public final NQNames getChild_qs() {
    NQNames undecChildQs = (silver.extension.convenience.NQNames)Util.demand(childQs);
    childQs = undecChildQs;
    return undecChildQs;
  }

  public final TSemi_t getChild__G_0() {
    TSemi_t undecChildSemi = (silver.definition.core.TSemi_t)Util.demand(childSemi);
    childSemi = undecChildSemi;
    return undecChildSemi;
  }

  @Override
  public Object getChild(final int index) {
    // Forces the requested child through its getter; an index outside 0 to 8 gives null instead of
    // throwing.
    switch (index) {
    case i__G_8: return getChild__G_8();
    case i__G_7: return getChild__G_7();
    case i_a: return getChild_a();
    case i__G_5: return getChild__G_5();
    case i_e: return getChild_e();
    case i__G_3: return getChild__G_3();
    case i__G_2: return getChild__G_2();
    case i_qs: return getChild_qs();
    case i__G_0: return getChild__G_0();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored field as it is, possibly still a thunk, so callers can pass a child on
    // without evaluating it.
    switch (index) {
    case i__G_8: return childStrategy;
    case i__G_7: return childAttribute;
    case i_a: return childA;
    case i__G_5: return childEqual;
    case i_e: return childE;
    case i__G_3: return childOccurs;
    case i__G_2: return childOn;
    case i_qs: return childQs;
    case i__G_0: return childSemi;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // Matches the length of childTypes and the nine index constants.
    return 9;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // Looks up the shared definition table; a slot with no definition for this production returns
    // null.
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
    // Attributes not defined in synthesizedAttributes are answered by the tree built in
    // evalForward.
    return true;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // The forward is PappendAGDcl of three thunks: the single strategy attribute declaration, the
    // generated occurs declarations, and this node's location; nothing inside is built until a
    // thunk is demanded.
    return new PappendAGDcl(new Thunk(new Thunk.Evaluable() {

      @Override
      public final Object eval() {
        // Passes the two keyword children, the equal sign and the semicolon as-is; the name and
        // strategy expression are taken decorated and undecorated again, and the occurs, on and qs
        // children are left out because the second half of the append covers them.
        return new PtotalStrategyAttributeDcl(context.childAsIsLazy(0), context.childAsIsLazy(1), Thunk.<NName>transformUndecorate(context.<NName>childDecoratedLazy(2)), context.childAsIsLazy(3), Thunk.<NStrategyExpr_c>transformUndecorate(context.<NStrategyExpr_c>childDecoratedLazy(4)), context.childAsIsLazy(8), new Thunk(new Thunk.Evaluable() {

          @Override
          public final Object eval() {
            // The new declaration gets the source location of the attribute name rather than of
            // the whole declaration.
            return ((NName)context.<NName>childDecorated(2).undecorate()).getAnno_core_location();
          }
        }));
      }
    }), new Thunk(new Thunk.Evaluable() {

      @Override
      public final Object eval() {
        // Builds the occurs declarations from the location of the strategy keyword, a
        // qualified-name reference to the new attribute, and the qnames synthesized attribute of
        // child 7, read lazily so the name list is decorated only when needed.
        return PmakeOccursDclsHelp.invoke(((TStrategy_kwd)context.childAsIs(0)).location, new Thunk(new Thunk.Evaluable() {

          @Override
          public final Object eval() {
            // Wraps the attribute name as a qualified name with type arguments, so each generated
            // occurs declaration refers back to the attribute declared above.
            return new PqNameWithTL(new Thunk(new Thunk.Evaluable() {

              @Override
              public final Object eval() {
                // The qualified name reuses the undecorated Name child and takes its location from
                // that same child.
                return new PqNameId(Thunk.<NName>transformUndecorate(context.<NName>childDecoratedLazy(2)), new Thunk(new Thunk.Evaluable() {

                  @Override
                  public final Object eval() {
                    return ((NName)context.<NName>childDecorated(2).undecorate()).getAnno_core_location();
                  }
                }));
              }
            }), new Thunk(new Thunk.Evaluable() {

              @Override
              public final Object eval() {
                // PbotlNone supplies an empty type-argument list, located at this whole
                // declaration.
                return new PbotlNone(new Thunk(new Thunk.Evaluable() {

                  @Override
                  public final Object eval() {
                    return ((NAGDcl)context.undecorate()).getAnno_core_location();
                  }
                }));
              }
            }));
          }
        }), context.<NQNames>childDecoratedSynthesizedLazy(7, silver.extension.convenience.Init.silver_extension_convenience_qnames__ON__silver_extension_convenience_QNames));
      }
    }), new Thunk(new Thunk.Evaluable() {

      @Override
      public final Object eval() {
        // The appended pair carries the location of this declaration, so messages about the
        // combined result point at the full source text.
        return ((NAGDcl)context.undecorate()).getAnno_core_location();
      }
    }));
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
    return "silver:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple";
  }

  /**
   * Fills the shared synthesized table; until this runs, getSynthesized returns null for unparse
   * on every instance.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_AGDcl] = new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        // Concatenates "strategy attribute ", the name child's name, " occurs on ", the unparse of
        // the qs child and ";"; with name "s" and a list unparsing as "A, B" the result is
        // "strategy attribute s occurs on A, B;".
        return new StringCatter(new StringCatter("strategy attribute "), new StringCatter(((StringCatter)context.childDecorated(2).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_Name)), new StringCatter(new StringCatter(" occurs on "), new StringCatter(((StringCatter)context.childDecorated(7).synthesized(silver.extension.convenience.Init.silver_langutil_unparse__ON__silver_extension_convenience_QNames)), new StringCatter(";")))));
      }
    };
  }

  @Override
  public final BaseTypeRep getType() {
    // Each child is forced and its runtime type unified with the type expected at that position; a
    // mismatch throws SilverInternalError, which is wrapped with the child's name so the trace
    // shows which child failed.
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:Strategy_kwd"), Reflection.getType(getChild__G_8()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException cause) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_8' of production 'silver:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple'", cause);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Attribute_kwd"), Reflection.getType(getChild__G_7()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException cause) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_7' of production 'silver:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple'", cause);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), Reflection.getType(getChild_a()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException cause) {
      throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple'", cause);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Equal_t"), Reflection.getType(getChild__G_5()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException cause) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple'", cause);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), Reflection.getType(getChild_e()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException cause) {
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple'", cause);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Occurs_kwd"), Reflection.getType(getChild__G_3()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException cause) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple'", cause);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:On_kwd"), Reflection.getType(getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException cause) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple'", cause);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:extension:convenience:QNames", new TypeRep[0]), Reflection.getType(getChild_qs()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException cause) {
      throw new common.exceptions.TraceException("While constructing type of child 'qs' of production 'silver:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple'", cause);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException cause) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple'", cause);
    }
    // Once all nine children pass, the production's own result type is a plain AGDcl with no type
    // arguments.
    return new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[0]);
  }

  /**
   * Shared factory used to build this node from positional child and annotation arrays.
   */
  public static final NodeFactory<NAGDcl> factory = new Factory();

  public static PtotalStrategyAttributeDclMultiple reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Annotation names and values are matched by position, so the two arrays must be the same
    // length.
    assert(annotationNames.length == annotationASTs.length);
    int iaCoreLocation = 0;
    TypeRep givenType = new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[0]);
    // The requested type must unify with AGDcl, otherwise the AST describes a different kind of
    // node than the caller asked for.
    if (!TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple AST.");
    }
    // Exactly nine child ASTs are required; any other count is rejected before any child is
    // reified.
    if (childASTs.length != 9) {
      throw new common.exceptions.SilverError("Production silver:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple expected 9 child(ren), but got " + childASTs.length + ".");
    }
    // The only accepted annotation list is exactly "core:location"; an empty list, extra names or
    // a different order all fail this check.
    String[] expectedAnnotationNames = { "core:location" };
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
    // Locals start null and each is set by its own reify step, so a failure stops before the
    // constructor is reached.
    Object cStrategy = null;
    Object cAttribute = null;
    Object cA = null;
    Object cEqual = null;
    Object cE = null;
    Object cOccurs = null;
    Object cOn = null;
    Object cQs = null;
    Object cSemi = null;
    Object coreLocation = null;
    try {
      // Each child is reified against the type expected at its index; a failure is rethrown with
      // the production name, child name, child count and index, here 0 of 9.
      cStrategy = Reflection.<TStrategy_kwd>reify(new BaseTypeRep("silver:extension:strategyattr:Strategy_kwd"), childASTs[0]);
    } catch (common.exceptions.SilverException cause) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple", "_G_8", 9, 0, cause);
    }
    try {
      cAttribute = Reflection.<TAttribute_kwd>reify(new BaseTypeRep("silver:definition:core:Attribute_kwd"), childASTs[1]);
    } catch (common.exceptions.SilverException cause) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple", "_G_7", 9, 1, cause);
    }
    try {
      cA = Reflection.<NName>reify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), childASTs[2]);
    } catch (common.exceptions.SilverException cause) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple", "a", 9, 2, cause);
    }
    try {
      cEqual = Reflection.<TEqual_t>reify(new BaseTypeRep("silver:definition:core:Equal_t"), childASTs[3]);
    } catch (common.exceptions.SilverException cause) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple", "_G_5", 9, 3, cause);
    }
    try {
      cE = Reflection.<NStrategyExpr_c>reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), childASTs[4]);
    } catch (common.exceptions.SilverException cause) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple", "e", 9, 4, cause);
    }
    try {
      cOccurs = Reflection.<TOccurs_kwd>reify(new BaseTypeRep("silver:definition:core:Occurs_kwd"), childASTs[5]);
    } catch (common.exceptions.SilverException cause) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple", "_G_3", 9, 5, cause);
    }
    try {
      cOn = Reflection.<TOn_kwd>reify(new BaseTypeRep("silver:definition:core:On_kwd"), childASTs[6]);
    } catch (common.exceptions.SilverException cause) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple", "_G_2", 9, 6, cause);
    }
    try {
      cQs = Reflection.<NQNames>reify(new BaseTypeRep("silver:extension:convenience:QNames", new TypeRep[0]), childASTs[7]);
    } catch (common.exceptions.SilverException cause) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple", "qs", 9, 7, cause);
    }
    try {
      cSemi = Reflection.<TSemi_t>reify(new BaseTypeRep("silver:definition:core:Semi_t"), childASTs[8]);
    } catch (common.exceptions.SilverException cause) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple", "_G_0", 9, 8, cause);
    }
    try {
      // The location is read from annotationASTs[0], which is its only valid position after the
      // name check above.
      coreLocation = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
    } catch (common.exceptions.SilverException cause) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple", "core:location", cause);
    }
    // Reified children are passed in index order, matching the constructor's parameter order.
    return new PtotalStrategyAttributeDclMultiple(cStrategy, cAttribute, cA, cEqual, cE, cOccurs, cOn, cQs, cSemi, coreLocation);
  }

  public static final class Factory extends NodeFactory<NAGDcl> {

    public final NAGDcl invoke(final Object[] children, final Object[] annotations) {
      // Children are taken positionally from 0 to 8 and the single annotation from position 0, so
      // callers must use the same order as childTypes.
      return new PtotalStrategyAttributeDclMultiple(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], annotations[0]);
    }

    public final FunctionTypeRep getType() {
      // The function type lists the nine child types in index order, with "core:location" as the
      // only annotation.
      return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:extension:strategyattr:Strategy_kwd"), new BaseTypeRep("silver:definition:core:Attribute_kwd"), new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Equal_t"), new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Occurs_kwd"), new BaseTypeRep("silver:definition:core:On_kwd"), new BaseTypeRep("silver:extension:convenience:QNames", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Semi_t")}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
    }

    /**
     * Returns the same full production name that getName reports for instances.
     */
    public final String toString() {
      return "silver:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple";
    }
  }
}
