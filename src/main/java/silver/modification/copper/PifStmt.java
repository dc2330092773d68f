/*
 * Represents an if statement with no else branch inside a production body: five children (the if
 * keyword, the two parentheses, a condition expression and a body statement) plus a location
 * annotation. Children are kept as possibly unevaluated objects and are forced on first typed
 * access. getChild and getChildLazy dispatch on the i_ index constants. The static attribute
 * tables are shared by every instance, and initProductionAttributeDefinitions must fill them
 * before decoration reads them. Here it installs only the unparse equation; hasForward is true,
 * and evalForward rebuilds the node as a PifElseStmt whose else branch is an empty block.
 */
package silver.modification.copper;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import core.PbogusLoc;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NExpr;
import silver.definition.core.NProductionStmt;
import silver.definition.core.PproductionStmtsNil;
import silver.definition.core.TElse_kwd;
import silver.definition.core.TIf_kwd;
import silver.definition.core.TLCurly_t;
import silver.definition.core.TLParen_t;
import silver.definition.core.TRCurly_t;
import silver.definition.core.TRParen_t;

public final class PifStmt extends NProductionStmt {
  /**
   * Child positions. These must agree with the order in childTypes, the constructor parameters,
   * the getChild and getChildLazy switches, and the childASTs indices read by reify.
   */
  public static final int i__G_4 = 0;
  public static final int i__G_3 = 1;
  public static final int i_condition = 2;
  public static final int i__G_1 = 3;
  public static final int i_th = 4;
  public static final Class<?>[] childTypes = new Class<?>[] {TIf_kwd.class, TLParen_t.class, NExpr.class, TRParen_t.class, NProductionStmt.class};
  /**
   * The local attribute count comes from Init and sizes occurs_local, localAttributes and
   * localInheritedAttributes, so those three arrays always have the same length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_modification_copper_ifStmt;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static, so every PifStmt instance shares one set of equations; a slot that is
   * never assigned stays null.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NProductionStmt.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NProductionStmt.num_syn_attrs];
  /**
   * One slot per child. Only the condition (2) and body (4) get arrays in the static block; the
   * keyword and parenthesis slots stay null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  static {
    // Each array is sized by the inherited-attribute count of that child's nonterminal type, so
    // indices from the matching Init constants fit.
    childInheritedAttributes[2] = new common.Lazy[NExpr.num_inh_attrs];
    childInheritedAttributes[4] = new common.Lazy[NProductionStmt.num_inh_attrs];
  }
  /**
   * Each field holds either a finished value or something common.Util.demand can force; the typed
   * getters overwrite the field with the forced result.
   */
  private Object child_kwIf;
  private Object child_lparen;
  private Object child_condition;
  private Object child_rparen;
  private Object child_th;
  
  /**
   * The location goes to the superclass; the children are stored exactly as passed, and nothing is
   * evaluated here.
   */
  public PifStmt(final Object c_kwIf, final Object c_lparen, final Object c_condition, final Object c_rparen, final Object c_th, Object a_core_location) {
    super(a_core_location);
    this.child_kwIf = c_kwIf;
    this.child_lparen = c_lparen;
    this.child_condition = c_condition;
    this.child_rparen = c_rparen;
    this.child_th = c_th;
  }
  public final TIf_kwd getChild__G_4() {
    // Storing the demanded value back into the field means the forcing work runs once, and later
    // calls and getChildLazy see the finished object.
    return (TIf_kwd)(child_kwIf = common.Util.demand(child_kwIf));
  }
  public final TLParen_t getChild__G_3() {
    return (TLParen_t)(child_lparen = common.Util.demand(child_lparen));
  }
  public final NExpr getChild_condition() {
    return (NExpr)(child_condition = common.Util.demand(child_condition));
  }
  public final TRParen_t getChild__G_1() {
    return (TRParen_t)(child_rparen = common.Util.demand(child_rparen));
  }
  public final NProductionStmt getChild_th() {
    return (NProductionStmt)(child_th = common.Util.demand(child_th));
  }
  
  /**
   * Forces the requested child through its typed getter. Indices outside 0 to 4 return null rather
   * than throwing.
   */
  public Object getChild(final int i) {
    switch (i) {
      case 0: {
        return this.getChild__G_4();
      }
      case 1: {
        return this.getChild__G_3();
      }
      case 2: {
        return this.getChild_condition();
      }
      case 3: {
        return this.getChild__G_1();
      }
      case 4: {
        return this.getChild_th();
      }
      default: {
        return null;
      }
    }
  }
  /**
   * Returns the stored object without forcing it, so the result may be a pending value or, once a
   * getter has run, the finished child.
   */
  public Object getChildLazy(final int i) {
    switch (i) {
      case 0: {
        return this.child_kwIf;
      }
      case 1: {
        return this.child_lparen;
      }
      case 2: {
        return this.child_condition;
      }
      case 3: {
        return this.child_rparen;
      }
      case 4: {
        return this.child_th;
      }
      default: {
        return null;
      }
    }
  }
  /**
   * Must stay equal to childTypes.length and to the 5 that reify checks.
   */
  public final int getNumberOfChildren() {
    return 5;
  }
  
  /**
   * A null result means no equation was installed for that attribute index; an index past the
   * array length throws ArrayIndexOutOfBoundsException.
   */
  public common.Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }
  public common.Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }
  public common.Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  
  /*
   * Forward dispatch
   */
  public boolean hasForward() {
    return true;
  }
  
  /**
   * Builds an if-else from this node. The keyword and parentheses are passed as-is, and the
   * condition and body are passed undecorated. A new else keyword and an empty block with an empty
   * statement list are added, each wrapped in a Thunk, so nothing is built until it is demanded.
   * For example, if (x) s becomes if (x) s else { }.
   */
  public Node evalForward(final common.DecoratedNode context) {
    return
      new PifElseStmt(
        context.childAsIsLazy(PifStmt.i__G_4),
        context.childAsIsLazy(PifStmt.i__G_3),
        Thunk.transformUndecorate(context.childDecoratedLazy(PifStmt.i_condition)),
        context.childAsIsLazy(PifStmt.i__G_1),
        Thunk.transformUndecorate(context.childDecoratedLazy(PifStmt.i_th)),
        new Thunk<TElse_kwd>(new Thunk.Evaluable<TElse_kwd>() { public final TElse_kwd eval() {
          // Synthesized tokens take PbogusLoc, while the empty statement list, the block and the
          // forwarded statement take this node's own location.
          return new TElse_kwd(new StringCatter("else"), PbogusLoc.invoke());
        }}),
        new Thunk<PblockStmt>(new Thunk.Evaluable<PblockStmt>() { public final PblockStmt eval() {
          return new PblockStmt(
            new Thunk<TLCurly_t>(new Thunk.Evaluable<TLCurly_t>() { public final TLCurly_t eval() {
              return new TLCurly_t(new StringCatter("{"), PbogusLoc.invoke());
            }}),
            new Thunk<PproductionStmtsNil>(new Thunk.Evaluable<PproductionStmtsNil>() { public final PproductionStmtsNil eval() {
              return new PproductionStmtsNil(new Thunk<core.NLocation>(new Thunk.Evaluable<core.NLocation>() { public final core.NLocation eval() {
                // Reads the location annotation from the undecorated original node, so the
                // forwarded tree reports the same position as the source if statement.
                return ((NProductionStmt)context.undecorate()).getAnno_core_location();
              }}));
            }}),
            new Thunk<TRCurly_t>(new Thunk.Evaluable<TRCurly_t>() { public final TRCurly_t eval() {
              return new TRCurly_t(new StringCatter("}"), PbogusLoc.invoke());
            }}),
            new Thunk<core.NLocation>(new Thunk.Evaluable<core.NLocation>() { public final core.NLocation eval() {
              return ((NProductionStmt)context.undecorate()).getAnno_core_location();
            }})
          );
        }}),
        new Thunk<core.NLocation>(new Thunk.Evaluable<core.NLocation>() { public final core.NLocation eval() {
          return ((NProductionStmt)context.undecorate()).getAnno_core_location();
        }})
      );
  }
  
  /**
   * No entry is filled in this file, so each lookup returns null unless another initializer sets
   * the slot.
   */
  public common.Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }
  
  /*
   * Local equations
   */
  public common.Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  
  /*
   * Component meta
   */
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  public String getName() {
    return "silver:modification:copper:ifStmt";
  }
  /**
   * Forces every child and unifies its runtime type with the expected type. A failed unification
   * throws SilverInternalError, and any SilverException is wrapped in a TraceException naming the
   * child. Only if all five pass is ProductionStmt returned.
   */
  public final BaseTypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:If_kwd"), common.Reflection.getType(this.getChild__G_4()))) {
        throw new SilverInternalError("Unification failed.");
      }
    }catch (SilverException ex) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_4\' of production \'silver:modification:copper:ifStmt\'", ex);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:LParen_t"), common.Reflection.getType(this.getChild__G_3()))) {
        throw new SilverInternalError("Unification failed.");
      }
    }catch (SilverException ex) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_3\' of production \'silver:modification:copper:ifStmt\'", ex);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[] { }), common.Reflection.getType(this.getChild_condition()))) {
        throw new SilverInternalError("Unification failed.");
      }
    }catch (SilverException ex) {
      throw new common.exceptions.TraceException("While constructing type of child \'condition\' of production \'silver:modification:copper:ifStmt\'", ex);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:RParen_t"), common.Reflection.getType(this.getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    }catch (SilverException ex) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_1\' of production \'silver:modification:copper:ifStmt\'", ex);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[] { }), common.Reflection.getType(this.getChild_th()))) {
        throw new SilverInternalError("Unification failed.");
      }
    }catch (SilverException ex) {
      throw new common.exceptions.TraceException("While constructing type of child \'th\' of production \'silver:modification:copper:ifStmt\'", ex);
    }
    return new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[] { });
  }
  
  /*
   * Production Initialization
   */
  
  static void initProductionAttributeDefinitions() {
    // Unparse is a tab, then "if (", the condition's unparse, ") " and the body's unparse. For
    // example, a condition unparsing as a and a body as b gives "\tif (a) b". Children 2 and 4 are
    // i_condition and i_th.
    synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_ProductionStmt] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
          return
            new StringCatter(
              new StringCatter("\t"),
              new StringCatter(
                new StringCatter("if ("),
                new StringCatter(
                  (StringCatter)context.childDecorated(2).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr),
                  new StringCatter(
                    new StringCatter(") "),
                    (StringCatter)context.childDecorated(4).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_ProductionStmt)
                  )
                )
              )
            );
      }
    };
  }
  /*
   * Term reification
   */
  
  public static PifStmt reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Checks run in order: the result type must unify with ProductionStmt, there must be exactly 5
    // children, and the annotation names must match. Children are then reified in index order. The
    // first failure is wrapped in a ChildReifyTraceException carrying the child's name, the child
    // count and its index.
    assert annotationNames.length == annotationASTs.length;
    int ia_core_location = 0;
    final TypeRep givenType = new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[] { });
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:modification:copper:ifStmt AST.");
    }
    if (childASTs.length != 5) {
      throw new SilverError("Production silver:modification:copper:ifStmt" + " expected " + "5" + " child(ren), but got " + childASTs.length + ".");
    }
    final String[] expectedAnnotationNames = new String[] { "core:location" };
    // Arrays.equals needs the same length and order, so a missing annotation or any extra one is
    // rejected.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:modification:copper:ifStmt" + " expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }
    Object c_kwIf = null;
    try {
      c_kwIf = common.Reflection.reify(new BaseTypeRep("silver:definition:core:If_kwd"), childASTs[0]);
    }catch (SilverException ex) {
      throw new common.exceptions.ChildReifyTraceException("silver:modification:copper:ifStmt", "_G_4", 5, 0, ex);
    }
    Object c_lparen = null;
    try {
      c_lparen = common.Reflection.reify(new BaseTypeRep("silver:definition:core:LParen_t"), childASTs[1]);
    }catch (SilverException ex) {
      throw new common.exceptions.ChildReifyTraceException("silver:modification:copper:ifStmt", "_G_3", 5, 1, ex);
    }
    Object c_condition = null;
    try {
      c_condition = common.Reflection.reify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[] { }), childASTs[2]);
    }catch (SilverException ex) {
      throw new common.exceptions.ChildReifyTraceException("silver:modification:copper:ifStmt", "condition", 5, 2, ex);
    }
    Object c_rparen = null;
    try {
      c_rparen = common.Reflection.reify(new BaseTypeRep("silver:definition:core:RParen_t"), childASTs[3]);
    }catch (SilverException ex) {
      throw new common.exceptions.ChildReifyTraceException("silver:modification:copper:ifStmt", "_G_1", 5, 3, ex);
    }
    Object c_th = null;
    try {
      c_th = common.Reflection.reify(new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[] { }), childASTs[4]);
    }catch (SilverException ex) {
      throw new common.exceptions.ChildReifyTraceException("silver:modification:copper:ifStmt", "th", 5, 4, ex);
    }
    // The name check above ensures exactly one annotation name, "core:location", so index 0 is the
    // location AST.
    Object a_core_location = null;
    try {
      a_core_location = common.Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[] { }), annotationASTs[0]);
    } catch (final SilverException ex) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:modification:copper:ifStmt", "core:location", ex);
    }
    return
      new PifStmt(
        c_kwIf,
        c_lparen,
        c_condition,
        c_rparen,
        c_th,
        a_core_location
      );
  }
  
  /*
   * Production Factory
   */
  
  public static final NodeFactory<NProductionStmt> factory = new Factory();
  
  /**
   * invoke passes children in constructor order and takes annotations[0] as the location, with no
   * length checks on either array.
   */
  public static final class Factory extends NodeFactory<NProductionStmt> {
    // Factory requires no internal state.
    public Factory() { super(); }
    public final NProductionStmt invoke(final Object[] children, final Object[] annotations) {
      return new PifStmt(children[0], children[1], children[2], children[3], children[4], annotations[0]);
    }
    public final FunctionTypeRep getType() {
      // The named annotation is listed as "core:location", the same name reify expects.
      return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[] { }), new TypeRep[] { new BaseTypeRep("silver:definition:core:If_kwd"), new BaseTypeRep("silver:definition:core:LParen_t"), new BaseTypeRep("silver:definition:core:Expr", new TypeRep[] { }), new BaseTypeRep("silver:definition:core:RParen_t"), new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[] { }) }, new String[] { "core:location" }, new TypeRep[] { new BaseTypeRep("core:Location", new TypeRep[] { }) });
    }
    /**
     * Returns the same production name as getName.
     */
    public final String toString() {
      return "silver:modification:copper:ifStmt";
    }
  }
  
}
