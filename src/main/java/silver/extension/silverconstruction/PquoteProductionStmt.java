/*
 * Represents one syntax-tree node for an expression that quotes a production statement between
 * curly braces. It holds four children that may arrive deferred and are forced, then cached in
 * their fields, on first access through the typed getters. The node answers attributes through its
 * forward: evalForward hands Ptranslate.invoke a thunk for the node's location and a thunk that
 * applies Preflect.invoke to the undecorated statement child. Per-class static tables hold shared
 * attribute definitions, of which only unparse is filled here. Factory and reify build instances,
 * from positional values and from AST values respectively.
 */
package silver.extension.silverconstruction;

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

import core.NLocation;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NExpr;
import silver.definition.core.NProductionStmt;
import silver.definition.core.TLCurly_t;
import silver.definition.core.TRCurly_t;
import silver.metatranslation.Ptranslate;
import silver.reflect.Preflect;

// Quotes a production statement written as Silver_ProductionStmt { ... }, forwarding to the translation of its reflected AST
public final class PquoteProductionStmt extends NExpr {
   /**
    * The child order is 0 to 3, and childTypes, getChild, getChildLazy, the Factory and reify all
    * rely on it. Position 0 lives in silverProductionStmt, 1 in lCurly, 2 in ast and 3 in rCurly.
    */
   public static final int i__G_3 = 0;
   public static final int i__G_2 = 1;
   public static final int i_ast = 2;
   public static final int i__G_0 = 3;
  /**
   * Lists the children's Java classes in index order: the keyword terminal, the left brace, the
   * statement and the right brace.
   */
  public static final Class<?> [] childTypes = new Class<?> [] {TSilverProductionStmt_t.class,TLCurly_t.class,NProductionStmt.class,TRCurly_t.class};
  /**
   * This count from Init sets the length of occurs_local, localAttributes and
   * localInheritedAttributes, so local keys must stay below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_silverconstruction_quoteProductionStmt;
  public static final String [] occurs_local = new String [PquoteProductionStmt.num_local_attrs];
  /**
   * This table is indexed by NExpr inherited attribute numbers, and a slot left null has no
   * definition supplied here for the forward.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
  /**
   * Only slot 2, the statement child, receives an array in the static block, sized by
   * NProductionStmt.num_inh_attrs. The remaining three slots stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[PquoteProductionStmt.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PquoteProductionStmt.num_local_attrs][];
  static {
    PquoteProductionStmt.childInheritedAttributes[2] = new Lazy[NProductionStmt.num_inh_attrs];
  }


private Object silverProductionStmt;
private Object lCurly;
private Object ast;
private Object rCurly;

  /**
   * Stores the children exactly as given without forcing them, and passes the location annotation
   * up to NExpr.
   */
  public PquoteProductionStmt(final Object silverProdRes, final Object lCurlRes, final Object aRes, final Object rCurlRes, final Object aanno_core_location) {
    super(aanno_core_location);
    this.silverProductionStmt = silverProdRes;
    this.lCurly = lCurlRes;
    this.ast = aRes;
    this.rCurly = rCurlRes;
    
  }
  @SuppressWarnings("unchecked")
    public final TSilverProductionStmt_t getChild__G_3() {
      this.silverProductionStmt = Util.<TSilverProductionStmt_t>demand(this.silverProductionStmt);
      return (TSilverProductionStmt_t)this.silverProductionStmt;
    }
  @SuppressWarnings("unchecked")
    public final TLCurly_t getChild__G_2() {
      this.lCurly = Util.<TLCurly_t>demand(this.lCurly);
      return (TLCurly_t)this.lCurly;
    }
  @SuppressWarnings("unchecked")
    public final NProductionStmt getChild_ast() {
      // Replaces the field with the demanded statement, so later getChildLazy(i_ast) calls see the
      // forced value rather than the original argument.
      this.ast = Util.<NProductionStmt>demand(this.ast);
      return (NProductionStmt)this.ast;
    }
  @SuppressWarnings("unchecked")
    public final TRCurly_t getChild__G_0() {
      this.rCurly = Util.<TRCurly_t>demand(this.rCurly);
      return (TRCurly_t)this.rCurly;
    }
  /**
   * An index outside 0 to 3 falls to the default branch and returns null instead of throwing.
   */
  @Override
    public final Object getChild(final int index) {
      switch(index) {
        case i__G_3: return this.getChild__G_3();
        case i__G_2: return this.getChild__G_2();
        case i_ast: return this.getChild_ast();
        case i__G_0: return this.getChild__G_0();
        default: return null;
      }
    }
  /**
   * Unlike getChild, this does not force anything, so it can return a still-deferred value.
   */
  @Override
    public final Object getChildLazy(final int index) {
      switch(index) {
        case i__G_3: return this.silverProductionStmt;
        case i__G_2: return this.lCurly;
        case i_ast: return this.ast;
        case i__G_0: return this.rCurly;
        default: return null;
      }
    }
  @Override
    public final int getNumberOfChildren() {
      return 4;
    }
  @Override
    public final Lazy getSynthesized(final int index) {
      return PquoteProductionStmt.synthesizedAttributes[index];
    }
  @Override
    public final Lazy[] getLocalInheritedAttributes(final int key) {
      return PquoteProductionStmt.localInheritedAttributes[key];
    }
  @Override
    public final Lazy[] getChildInheritedAttributes(final int key) {
      // Returns null for keys 0, 1 and 3, because only the statement child has an
      // inherited-attribute table.
      return PquoteProductionStmt.childInheritedAttributes[key];
    }
  /**
   * Because this always returns true, evalForward is consulted for attributes that this node does
   * not define.
   */
  @Override
    public final boolean hasForward() {
      return true;
    }
  @SuppressWarnings("unchecked")
    @Override
    public final Node evalForward(final DecoratedNode context) {
      // Wrapping both arguments in thunks delays reading the location and calling Preflect.invoke
      // until something evaluates them. Child 2 is undecorated before reflection, so
      // Preflect.invoke gets the bare ProductionStmt tree rather than the decorated node.
      return Ptranslate.invoke(new Thunk<NLocation>(new Thunk.Evaluable<NLocation>() { @Override public final NLocation eval() {
      return (((NExpr)(context.undecorate())).getAnno_core_location());
    }
    }), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
      return Preflect.invoke(new Thunk<NProductionStmt>(new Thunk.Evaluable<NProductionStmt>() { @Override public final NProductionStmt eval() {
      return ((NProductionStmt)context.childDecorated(2).undecorate());
    }
    }));
    }
    }));
    }
  @Override
    public final Lazy getForwardInheritedAttributes(final int index) {
      return PquoteProductionStmt.forwardInheritedAttributes[index];
    }
  @Override
    public final Lazy getLocal(final int key) {
      return PquoteProductionStmt.localAttributes[key];
    }
  @Override
    public final int getNumberOfLocalAttrs() {
      return PquoteProductionStmt.num_local_attrs;
    }
  @Override
    public final String getNameOfLocalAttr(final int index) {
      return PquoteProductionStmt.occurs_local[index];
    }
  @Override
    public final String getName() {
      return "silver:extension:silverconstruction:quoteProductionStmt";
    }


  /**
   * Each child is forced and its runtime type unified with the declared one, from index 0 to 3.
   * The first failure is rethrown as a TraceException naming that child, and otherwise the type is
   * always Expr.
   */
  @Override
    public final BaseTypeRep getType() {

      // Check the type of component "_G_3"
      try {
        if(!TypeRep.unify(new BaseTypeRep("silver:extension:silverconstruction:SilverProductionStmt_t"), Reflection.getType(this.getChild__G_3()))) { throw new SilverInternalError("Unification failed."); }
      } catch(SilverException e) {
        throw new TraceException("While constructing type of child '_G_3' of production 'silver:extension:silverconstruction:quoteProductionStmt'", e);
      }

      // Check the type of component "_G_2"
      try {
        if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:LCurly_t"), Reflection.getType(this.getChild__G_2()))) { throw new SilverInternalError("Unification failed."); }
      } catch(SilverException e) {
        throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:silverconstruction:quoteProductionStmt'", e);
      }

      // Check the type of component "ast"
      try {
        if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[] {}), Reflection.getType(this.getChild_ast()))) { throw new SilverInternalError("Unification failed."); }
      } catch(SilverException e) {
        throw new TraceException("While constructing type of child 'ast' of production 'silver:extension:silverconstruction:quoteProductionStmt'", e);
      }

      // Check the type of component "_G_0"
      try {
        if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:RCurly_t"), Reflection.getType(this.getChild__G_0()))) { throw new SilverInternalError("Unification failed."); }
      } catch(SilverException e) {
        throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:silverconstruction:quoteProductionStmt'", e);
      }
      return new BaseTypeRep("silver:definition:core:Expr", new TypeRep[] {});
    }

  static void initProductionAttributeDefinitions() {
    // Concatenates "Silver_Pattern {" style text for statements: the fixed prefix, the statement
    // child's unparse and "}". For example, a statement unparsing to "s;" gives
    // "Silver_ProductionStmt {s;}". The slot is null until this method runs.
    PquoteProductionStmt.synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr] = new Lazy() { public final Object eval(final DecoratedNode context) {
      return (StringCatter)(new StringCatter((StringCatter)(new StringCatter("Silver_ProductionStmt {")), (StringCatter)(new StringCatter((StringCatter)((StringCatter)context.childDecorated(2).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_ProductionStmt)), (StringCatter)(new StringCatter("}"))))));
    }
    };
  }


public static final NodeFactory<NExpr> factory = new Factory();

public static final class Factory extends NodeFactory<NExpr> {
  public Factory() { super(); }
  @Override
    public final NExpr invoke(final Object[] children, final Object[] annotations) {
      // Maps children[0] to children[3] onto the constructor in index order and uses
      // annotations[0] as the location, so arrays shorter than that throw.
      return new PquoteProductionStmt(children[0], children[1], children[2], children[3], annotations[0]);
    }
 @Override
    public final FunctionTypeRep getType() {
      // Gives the production's type as four argument types in index order returning Expr, plus one
      // core:location annotation of type core:Location.
      return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[] {}), new TypeRep[] {new BaseTypeRep("silver:extension:silverconstruction:SilverProductionStmt_t"), new BaseTypeRep("silver:definition:core:LCurly_t"), new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[] {}), new BaseTypeRep("silver:definition:core:RCurly_t")}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[] {})});
    }
 @Override
    public final String toString() {
      return "silver:extension:silverconstruction:quoteProductionStmt";
    }
}

/**
 * Three checks run before any child is reified: the requested type must unify with Expr, childASTs
 * must have length 4, and the annotation names must equal {"core:location"} exactly. For example,
 * names {} fail with "expected core:location annotation(s), but got none." if Util.namesToString
 * renders them that way.
 */
public static PquoteProductionStmt reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
  // The assertion is checked only when assertions are enabled, and without it an empty
  // annotationASTs fails at the read of index 0 below.
  assert annotationNames.length == annotationASTs.length;
  int iaCoreLocation = 0;
  final TypeRep givenType = new BaseTypeRep("silver:definition:core:Expr", new TypeRep[] {});
  if(!TypeRep.unify(resultType, givenType)) {
    throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:silverconstruction:quoteProductionStmt AST.");
  }
  if(childASTs.length != 4) {
    throw new SilverError("Production silver:extension:silverconstruction:quoteProductionStmt expected 4 child(ren), but got " + childASTs.length + ".");
  }
  final String[] expectedAnnotationNames = new String[] {"core:location"};
  if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
    throw new SilverError("Production silver:extension:silverconstruction:quoteProductionStmt expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
  }

  Object cSilverProductionStmt = null;
  Object cLCurly;
  try {
    // Each child is reified against its declared type in index order. A failure becomes a
    // ChildReifyTraceException carrying the child's name, the total 4 and its position, so a bad
    // statement reports position 2.
    cSilverProductionStmt = Reflection.reify(new BaseTypeRep("silver:extension:silverconstruction:SilverProductionStmt_t"), childASTs[0]);
    cLCurly = null;
  } catch(SilverException e) {
    throw new ChildReifyTraceException("silver:extension:silverconstruction:quoteProductionStmt", "_G_3", 4, 0, e);
  }

  Object cAst;
  try {
    cLCurly = Reflection.reify(new BaseTypeRep("silver:definition:core:LCurly_t"), childASTs[1]);
    cAst = null;
  } catch(SilverException e) {
    throw new ChildReifyTraceException("silver:extension:silverconstruction:quoteProductionStmt", "_G_2", 4, 1, e);
  }

  Object cRCurly;
  try {
    cAst = Reflection.reify(new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[] {}), childASTs[2]);
    cRCurly = null;
  } catch(SilverException e) {
    throw new ChildReifyTraceException("silver:extension:silverconstruction:quoteProductionStmt", "ast", 4, 2, e);
  }

  Object coreLocation;
  try {
    cRCurly = Reflection.reify(new BaseTypeRep("silver:definition:core:RCurly_t"), childASTs[3]);
    coreLocation = null;
  } catch(SilverException e) {
    throw new ChildReifyTraceException("silver:extension:silverconstruction:quoteProductionStmt", "_G_0", 4, 3, e);
  }

  try {
    // The location is reified only after every child succeeds, and its failure is reported under
    // the name core:location.
    coreLocation = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[] {}), annotationASTs[0]);
  } catch(SilverException e) {
    throw new AnnotationReifyTraceException("silver:extension:silverconstruction:quoteProductionStmt", "core:location", e);
  }

  return new PquoteProductionStmt(cSilverProductionStmt, cLCurly, cAst, cRCurly, coreLocation);
}

}
