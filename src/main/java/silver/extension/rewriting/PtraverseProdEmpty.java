/*
 * A Silver expression node for a traverse form made of a name followed by an empty pair of
 * parentheses, holding its four children lazily. It forwards to PtraverseProdExprAnno and fills in
 * both argument lists itself. Those are an empty positional list placed at the left paren, a comma
 * token with a bogus location, and an empty annotation list placed at the right paren.
 * Construction, child access and type checking follow the same pattern as PtraverseProdAnno, with
 * four children instead of five.
 */
package silver.extension.rewriting;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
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

import core.PbogusLoc;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NExpr;
import silver.definition.core.NQName;
import silver.definition.core.PemptyAnnoAppExprs;
import silver.definition.core.PemptyAppExprs;
import silver.definition.core.TComma_t;
import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;

public final class PtraverseProdEmpty extends NExpr {
  /**
   * Child positions 0 to 3 are token, name, left paren and right paren. They must agree with
   * childTypes, the constructor argument order, getChild, getChildLazy and reify's childASTs
   * indexes.
   */
  public static final int i__G_3 = 0;
  public static final int i_n = 1;
  public static final int i__G_1 = 2;
  public static final int i__G_0 = 3;
  public static final Class<?>[] childTypes = {TTraverse_t.class, NQName.class, TLParen_t.class, TRParen_t.class};
  
  /**
   * The count comes from Init and sizes occurs_local, localAttributes and
   * localInheritedAttributes, all indexed by local key.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_rewriting_traverseProdEmpty;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Static tables shared by every instance of this production, sized by num_inh_attrs and
   * num_syn_attrs.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * Four slots, one per child, but only the name at index 1 receives an inherited-attribute array.
   * The other three slots stay null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  static {
    childInheritedAttributes[1] = new common.Lazy[NQName.num_inh_attrs];
  }
  
  /**
   * Each field holds a value or an unforced thunk until its getter demands it and stores the
   * result back.
   */
  private Object traverse;
  private Object n;
  private Object lParen;
  private Object rParen;
  
  
  /**
   * Children are stored unforced; location is passed to NExpr and later read through
   * getAnno_core_location.
   */
  public PtraverseProdEmpty(final Object traverse, final Object n, final Object lParen, final Object rParen, final Object location) {
    super(location);
    this.traverse = traverse;
    this.n = n;
    this.lParen = lParen;
    this.rParen = rParen;
  }
  
  
  /**
   * Forces the child with Util.demand and caches the forced value in the field, so repeated calls
   * evaluate it once. The cast fails if the value has another class.
   */
  public final TTraverse_t getChild__G_3() {
    return (TTraverse_t) (traverse = common.Util.demand(traverse));
  }
  public final NQName getChild_n() {
    return (NQName) (n = common.Util.demand(n));
  }
  public final TLParen_t getChild__G_1() {
    return (TLParen_t) (lParen = common.Util.demand(lParen));
  }
  public final TRParen_t getChild__G_0() {
    return (TRParen_t) (rParen = common.Util.demand(rParen));
  }
  
  @Override
  public Object getChild(final int index) {
    // Forces the child at the given index; anything outside 0 to 3 returns null.
    switch (index) {
      case 0:
      return this.getChild__G_3();
      case 1:
      return this.getChild_n();
      case 2:
      return this.getChild__G_1();
      case 3:
      return this.getChild__G_0();
      default:
      return null;
    }
  }
  
  @Override
  public Object getChildLazy(final int index) {
    // Hands back the stored field without forcing it, so it may still be a thunk.
    switch (index) {
      case 0:
      return this.traverse;
      case 1:
      return this.n;
      case 2:
      return this.lParen;
      case 3:
      return this.rParen;
      default:
      return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 4;
  }
  
  @Override
  public common.Lazy getSynthesized(final int index) {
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
    // Returns true, so attribute requests may be answered by the node that evalForward builds.
    return true;
  }
  @Override
  public common.Node evalForward(final DecoratedNode context) {
    // The token, left paren and right paren pass through lazily, and the name is passed
    // undecorated. The forward's extra argument slots are filled by thunks, so each is built only
    // on demand.
    return new PtraverseProdExprAnno(context.childAsIsLazy(0), common.Thunk.transformUndecorate(context.childDecoratedLazy(1)), context.childAsIsLazy(2), new common.Thunk(new common.Thunk.Evaluable() {
      public final Object eval() {
        return new PemptyAppExprs(((TLParen_t) (context.childAsIs(2))).location);
      }
    }), new common.Thunk(new common.Thunk.Evaluable() {
      public final Object eval() {
        // No source text backs this comma, so PbogusLoc.invoke supplies its location.
        return new TComma_t(new StringCatter(","), PbogusLoc.invoke());
      }
    }), new common.Thunk(new common.Thunk.Evaluable() {
      public final Object eval() {
        // The empty annotation list takes the right paren's location, while the empty positional
        // list above takes the left paren's. The same right paren is also passed on as the
        // forward's closing token.
        return new PemptyAnnoAppExprs(((TRParen_t) (context.childAsIs(3))).location);
      }
    }), context.childAsIsLazy(3), new common.Thunk(new common.Thunk.Evaluable() {
      public final Object eval() {
        // Gives the forward the core:location of this expression, read from context's undecorated
        // node.
        return ((NExpr) (context.undecorate())).getAnno_core_location();
      }
    }));
  }
  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  
  @Override
  public common.Lazy getLocal(final int key) {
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
    return "silver:extension:rewriting:traverseProdEmpty";
  }
  
  @Override
  public final BaseTypeRep getType() {
    // Each block forces one child and unifies its runtime type with the declared one. A mismatch
    // or any SilverException becomes a TraceException naming the child, and the checks run from
    // child 0 to child 3.
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:extension:rewriting:Traverse_t"), Reflection.getType(this.getChild__G_3()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException se) {
      throw new TraceException("While constructing type of child '_G_3' of production 'silver:extension:rewriting:traverseProdEmpty'", se);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]) /* silver.definition.core.QName */, Reflection.getType(this.getChild_n()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException se) {
      throw new TraceException("While constructing type of child 'n' of production 'silver:extension:rewriting:traverseProdEmpty'", se);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:LParen_t"), Reflection.getType(this.getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException se) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:extension:rewriting:traverseProdEmpty'", se);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:RParen_t"), Reflection.getType(this.getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException se) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:rewriting:traverseProdEmpty'", se);
    }
    // Reached only when all four children unify, and the node's type is then Expr.
    return new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]); /* silver.definition.core.Expr */
  }
  
  static void initProductionAttributeDefinitions() {
    return;
  }
  
  public static PtraverseProdEmpty reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert(annotationNames.length == annotationASTs.length);
    int inhLocation = 0;
    TypeRep givenType = new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]); /* silver.definition.core.Expr */
    // Shape checks come before any child is reified: the result type must unify with Expr, there
    // must be exactly four child ASTs, and the only annotation must be core:location. For example,
    // a five-child AST fails with "expected 4 child(ren), but got 5."
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:rewriting:traverseProdEmpty AST.");
    }
    if (childASTs.length != 4) {
      throw new SilverError("Production silver:extension:rewriting:traverseProdEmpty expected 4 child(ren), but got " + childASTs.length + ".");
    }
    String[] expectedAnnotationNames = {"core:location"};
    // Arrays.equals demands the same length and order, so a missing or extra annotation is
    // rejected here.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:extension:rewriting:traverseProdEmpty expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
    
    Object traverse = null;
    try {
      // Each child is reified against its declared type. A failure is wrapped with the child's
      // name, the count 4 and its index.
      traverse = Reflection.reify(new BaseTypeRep("silver:extension:rewriting:Traverse_t"), childASTs[0]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:extension:rewriting:traverseProdEmpty", "_G_3", 4, 0, e);
    }
    Object n = null;
    try {
      n = Reflection.reify(new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]) /* silver.definition.core.QName */, childASTs[1]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:extension:rewriting:traverseProdEmpty", "n", 4, 1, e);
    }
    Object lParen = null;
    try {
      lParen = Reflection.reify(new BaseTypeRep("silver:definition:core:LParen_t"), childASTs[2]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:extension:rewriting:traverseProdEmpty", "_G_1", 4, 2, e);
    }
    Object rParen = null;
    try {
      rParen = Reflection.reify(new BaseTypeRep("silver:definition:core:RParen_t"), childASTs[3]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:extension:rewriting:traverseProdEmpty", "_G_0", 4, 3, e);
    }
    
    Object location = null;
    try {
      // Reading annotationASTs[0] relies on the name check above, which admitted exactly one
      // annotation.
      location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]) /* core.Location */, annotationASTs[0]);
    } catch (SilverException e) {
      throw new AnnotationReifyTraceException("silver:extension:rewriting:traverseProdEmpty", "core:location", e);
    }
    
    return new PtraverseProdEmpty(traverse, n, lParen, rParen, location);
  }
  
  
  /**
   * Shared factory whose invoke passes children[0] to children[3] and annotations[0] straight to
   * the constructor, without checking the arrays' lengths.
   */
  public static final NodeFactory<NExpr> factory = new Factory();
  public static final class Factory extends NodeFactory<NExpr> {
    public Factory() {}
    @Override
    public final NExpr invoke(final Object[] children, final Object[] annotations) {
      return new PtraverseProdEmpty(children[0], children[1], children[2], children[3], annotations[0]);
    }
    @Override
    public final FunctionTypeRep getType() {
      return new FunctionTypeRep(
        new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]) /* silver.definition.core.Expr */,
        new TypeRep[] { 
          new BaseTypeRep("silver:extension:rewriting:Traverse_t"), 
          new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]) /* silver.definition.core.QName */, 
          new BaseTypeRep("silver:definition:core:LParen_t"), 
          new BaseTypeRep("silver:definition:core:RParen_t") 
        },
        new String[] { "core:location" },
        new TypeRep[] { 
          new BaseTypeRep("core:Location", new TypeRep[0]) /* core.Location */
        }
      );
    }
    @Override
    public final String toString() {
      return "silver:extension:rewriting:traverseProdEmpty";
    }
  }
}
