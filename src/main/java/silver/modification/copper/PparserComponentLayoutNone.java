/*
 * Represents a parser component made of a layout keyword, a left brace, a right brace and a
 * semicolon, and it carries one location annotation. Each child is stored as given, possibly
 * unevaluated, and the typed getters force it on first use. initProductionAttributeDefinitions
 * fills the static attribute tables that every instance reads: the unparse string, plus one piece
 * of the customLayout collection. Those tables stay empty until that method runs. reify rebuilds a
 * node from reflective ASTs and Factory builds one from positional arrays, and both map children
 * to the same four positions.
 */
package silver.modification.copper;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.Pjust;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.concrete_syntax.ast.CAcustomLayout;
import silver.definition.core.TLCurly_t;
import silver.definition.core.TRCurly_t;
import silver.definition.core.TSemi_t;

/**
 * The node never forwards, so every attribute it answers must come from the static tables below.
 */
public final class PparserComponentLayoutNone extends NParserComponent {

  private Object layout;
  private Object lCurly;
  private Object rCurly;
  private Object semi;

  /**
   * Child positions run opposite to the suffixes: _G_3 is the keyword at index 0 and _G_0 is the
   * semicolon at index 3. reify uses these constants to pick entries from childASTs, and getChild
   * uses the same order.
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i__G_1 = 2;
  public static final int i__G_0 = 3;
  /**
   * Entry i gives the expected class of the child at index i, in the same order as the index
   * constants.
   */
  public static final Class<?>[] childTypes = new Class<?>[] {
    TLayout_kwd.class,
    TLCurly_t.class,
    TRCurly_t.class,
    TSemi_t.class
  };
  /**
   * Sizes both local-attribute tables; the count comes from the grammar-wide Init class.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_modification_copper_parserComponentLayoutNone;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These arrays are static, so one set of tables is shared by every node of this production.
   * Slots that initProductionAttributeDefinitions does not set stay null.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Four rows, one per child, and none of them is allocated here, so getChildInheritedAttributes
   * returns null for every child.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Children are stored without forcing; the location annotation is handed to the superclass.
   */
  public PparserComponentLayoutNone(final Object p_layout, final Object p_lCurly, final Object p_rCurly, final Object p_semi, final Object p_coreLocation) {
    super(p_coreLocation);
    this.layout = p_layout;
    this.lCurly = p_lCurly;
    this.rCurly = p_rCurly;
    this.semi = p_semi;    
  }

  /**
   * Util.demand forces the stored value and the result is written back, so later calls skip the
   * forcing. The cast throws ClassCastException if the forced value has a different class.
   */
  public final TLayout_kwd getChild__G_3() {
    return (TLayout_kwd)(this.layout = Util.demand(this.layout));
  }

  public final TLCurly_t getChild__G_2() {
    return (TLCurly_t)(this.lCurly = Util.demand(this.lCurly));
  }

  public final TRCurly_t getChild__G_1() {
    return (TRCurly_t)(this.rCurly = Util.demand(this.rCurly));
  }

  public final TSemi_t getChild__G_0() {
    return (TSemi_t)(this.semi = Util.demand(this.semi));
  }

  @Override
  public Object getChild(final int index) {
    // Indexes 0 to 3 return forced children in constructor order; any other index returns null
    // instead of throwing.
    switch (index) {
      case 0: return this.getChild__G_3();
      case 1: return this.getChild__G_2();
      case 2: return this.getChild__G_1();
      case 3: return this.getChild__G_0();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the field as it stands: still lazy if no getter has run yet, or already forced if
    // one has.
    switch (index) {
      case 0: return this.layout;
      case 1: return this.lCurly;
      case 2: return this.rCurly;
      case 3: return this.semi;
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
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:modification:copper:parserComponentLayoutNone erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(int index) {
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
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:modification:copper:parserComponentLayoutNone";
  }

  @Override
  public final BaseTypeRep getType() {
    // Forces each child in turn and unifies its runtime type with the declared one. A failed
    // unification, or an error while evaluating the child, is rethrown as a TraceException that
    // names the child. Only after all four checks pass does it return ParserComponent with no type
    // arguments.
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:modification:copper:Layout_kwd"), Reflection.getType(this.getChild__G_3()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_3' of production 'silver:modification:copper:parserComponentLayoutNone'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:LCurly_t"), Reflection.getType(this.getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:modification:copper:parserComponentLayoutNone'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:RCurly_t"), Reflection.getType(this.getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:modification:copper:parserComponentLayoutNone'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:modification:copper:parserComponentLayoutNone'", e);
    }
    return new BaseTypeRep("silver:modification:copper:ParserComponent", new TypeRep[] {});
  }

  /**
   * Initialization method for attribute definitions.
   */
  static void initProductionAttributeDefinitions() {
    // Unparsing ignores the children entirely and always yields the same fixed text.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_modification_copper_ParserComponent] =
    new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        return new StringCatter("layout {};");
      }
    };

    // The null check keeps a collection that is already present. Each call to this method still
    // adds one more piece below.
    if (synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_customLayout__ON__silver_modification_copper_ParserComponent] == null) {
        // Create the collection attribute on first use; this production's piece is added below.
        synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_customLayout__ON__silver_modification_copper_ParserComponent] = new CAcustomLayout(Init.silver_definition_concrete_syntax_ast_customLayout__ON__silver_modification_copper_ParserComponent);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_customLayout__ON__silver_modification_copper_ParserComponent]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The piece yields a just holding an empty list, which is a present but empty value rather
        // than no value.
        return new Pjust(ConsCell.nil);
      }
    });
  }

  /**
   * Reification method for production PparserComponentLayoutNone
   */
  public static PparserComponentLayoutNone reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Checks run in a fixed order: the result type must unify with ParserComponent, there must be
    // exactly four child ASTs, and the annotation names must match. For example, three child ASTs
    // raise "expected 4 child(ren), but got 3." before any child is reified.
    assert (annotationNames.length == annotationASTs.length);

    // The location is the only annotation, so its AST sits at position 0 of annotationASTs.
    int coreLocationIndex = 0;

    final TypeRep givenType = new BaseTypeRep("silver:modification:copper:ParserComponent", new TypeRep[] {});
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found "+ givenType.toString() + " production silver:modification:copper:parserComponentLayoutNone AST.");
    }

    if (childASTs.length != 4) {
      throw new SilverError("Production silver:modification:copper:parserComponentLayoutNone expected 4 child(ren), but got " + childASTs.length + ".");
    }

    final String[] expectedAnnotationNames = new String[] { "core:location" };
    // Arrays.equals compares both length and order, so a missing annotation and an extra
    // annotation both fail here.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:modification:copper:parserComponentLayoutNone expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }

    Object _G_3;
    Object _G_2;
    Object _G_1;
    Object _G_0;
    Object coreLocation;

    _G_3 = null;
    try {
      // Each child is reified against its declared type. A failure is wrapped with the child's
      // name, the child count 4 and its position, here 0.
      _G_3 = Reflection.reify(new BaseTypeRep("silver:modification:copper:Layout_kwd"), childASTs[i__G_3]);
      _G_2 = null;
    } catch (SilverException silver_exc_) {
      throw new ChildReifyTraceException("silver:modification:copper:parserComponentLayoutNone", "_G_3", 4, 0, silver_exc_);
    }
    try {
      _G_2 = Reflection.reify(new BaseTypeRep("silver:definition:core:LCurly_t"), childASTs[i__G_2]);
      _G_1 = null;
    } catch (SilverException silver_exc_) {
      throw new ChildReifyTraceException("silver:modification:copper:parserComponentLayoutNone", "_G_2", 4, 1, silver_exc_);
    }
    try {
      _G_1 = Reflection.reify(new BaseTypeRep("silver:definition:core:RCurly_t"), childASTs[i__G_1]);
      _G_0 = null;
    } catch (SilverException silver_exc_) {
      throw new ChildReifyTraceException("silver:modification:copper:parserComponentLayoutNone", "_G_1", 4, 2, silver_exc_);
    }
    try {
      _G_0 = Reflection.reify(new BaseTypeRep("silver:definition:core:Semi_t"), childASTs[i__G_0]);
      coreLocation = null;
    } catch (SilverException silver_exc_) {
      throw new ChildReifyTraceException("silver:modification:copper:parserComponentLayoutNone", "_G_0", 4, 3, silver_exc_);
    }

    try {
      // The annotation is reified only after all four children have succeeded.
      coreLocation = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[] {}), annotationASTs[coreLocationIndex]);
    } catch (SilverException silver_exc_) {
      throw new AnnotationReifyTraceException("silver:modification:copper:parserComponentLayoutNone", expectedAnnotationNames[coreLocationIndex], silver_exc_);
    }
    return new PparserComponentLayoutNone(_G_3, _G_2, _G_1, _G_0, coreLocation);
  }

  /**
   * One shared factory instance serves every caller.
   */
  public static final NodeFactory<NParserComponent> factory = new Factory();

  public static final class Factory extends NodeFactory<NParserComponent> {
    public Factory() {}

    @Override
    public final NParserComponent invoke(final Object[] children, final Object[] annotations) {
      // Positions 0 to 3 become _G_3 through _G_0 and annotations[0] becomes the location. There
      // is no length check, so shorter arrays throw ArrayIndexOutOfBoundsException.
      return new PparserComponentLayoutNone(children[0], children[1], children[2], children[3], annotations[0]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // The function type must agree with invoke and reify: four child types in index order, one
      // named annotation core:location of type Location, and a ParserComponent result.
      return new FunctionTypeRep(new BaseTypeRep("silver:modification:copper:ParserComponent", new TypeRep[] {}),
                                 new TypeRep[] {
                                        new BaseTypeRep("silver:modification:copper:Layout_kwd"),
                                        new BaseTypeRep("silver:definition:core:LCurly_t"),
                                        new BaseTypeRep("silver:definition:core:RCurly_t"),
                                        new BaseTypeRep("silver:definition:core:Semi_t")
                                       },
                                 new String[] {
                                        "core:location"
                                       },
                                 new TypeRep[] {
                                        new BaseTypeRep("core:Location", new TypeRep[] {})
                                       });
    }

    public final String toString() {
      return "silver:modification:copper:parserComponentLayoutNone";
    }
  }
}
