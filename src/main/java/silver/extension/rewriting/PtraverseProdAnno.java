/*
 * A Silver expression node for a traverse form made of a name, a parenthesised list of annotation
 * arguments and a closing paren, with its five children held lazily. hasForward returns true, and
 * evalForward builds a PtraverseProdExprAnno from the same tokens, name and annotation list. That
 * forward also gets an empty positional argument list placed at the left paren and a comma token
 * with a bogus location. Nodes come from the constructor, from Factory.invoke with positional
 * children and one annotation, or from reify, which checks an AST's shape before building. getType
 * demands each child in turn and checks it by unification, failing with a trace that names the
 * child.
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

import silver.definition.core.NAnnoAppExprs;
import silver.definition.core.NExpr;
import silver.definition.core.NQName;
import silver.definition.core.PemptyAppExprs;
import silver.definition.core.TComma_t;
import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;

public final class PtraverseProdAnno extends NExpr {
  /**
   * Index constants give each child's position in getChild, getChildLazy and childTypes: token,
   * name, left paren, annotation list, right paren. The constructor, reify and Factory.invoke must
   * use the same order.
   */
  public static final int i__G_4 = 0;
  public static final int i_n = 1;
  public static final int i__G_2 = 2;
  public static final int i_anns = 3;
  public static final int i__G_0 = 4;
  public static final Class<?>[] childTypes = {TTraverse_t.class, NQName.class, TLParen_t.class, NAnnoAppExprs.class, TRParen_t.class};
  
  /**
   * The local attribute count comes from Init, and occurs_local, localAttributes and
   * localInheritedAttributes are all sized by it and indexed by local key.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_rewriting_traverseProdAnno;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These static tables are shared by every instance of this production, sized by num_inh_attrs
   * and num_syn_attrs and looked up by attribute index.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * One slot per child, but only the name at 1 and the annotation list at 3 get arrays. The slots
   * for children 0, 2 and 4 stay null, so getChildInheritedAttributes returns null for them.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  static {
    childInheritedAttributes[1] = new common.Lazy[NQName.num_inh_attrs];
    childInheritedAttributes[3] = new common.Lazy[NAnnoAppExprs.num_inh_attrs];
  }
  
  /**
   * Each field holds either a value or a thunk until it is first demanded, and the matching getter
   * then replaces it with the forced value.
   */
  private Object traverse;
  private Object n;
  private Object lParen;
  private Object anns;
  private Object rParen;
  
  
  /**
   * Nothing is forced here, so children may be passed as thunks; location goes to NExpr and is
   * later read back through getAnno_core_location.
   */
  public PtraverseProdAnno(final Object traverse, final Object n, final Object lParen, final Object anns, final Object rParen, final Object location) {
    super(location);
    this.traverse = traverse;
    this.n = n;
    this.lParen = lParen;
    this.anns = anns;
    this.rParen = rParen;
  }
  
  
  /**
   * Each getter forces its child with Util.demand and writes the result back into the field, so a
   * second call does no further evaluation. The cast fails if the demanded value has another
   * class.
   */
  public final TTraverse_t getChild__G_4() {
    return (TTraverse_t) (traverse = common.Util.demand(traverse));
  }
  public final NQName getChild_n() {
    return (NQName) (n = common.Util.demand(n));
  }
  public final TLParen_t getChild__G_2() {
    return (TLParen_t) (lParen = common.Util.demand(lParen));
  }
  public final NAnnoAppExprs getChild_anns() {
    return (NAnnoAppExprs) (anns = common.Util.demand(anns));
  }
  public final TRParen_t getChild__G_0() {
    return (TRParen_t) (rParen = common.Util.demand(rParen));
  }
  
  @Override
  public Object getChild(final int index) {
    // Forces the requested child; an index outside 0 to 4 yields null rather than an exception.
    switch (index) {
      case 0:
      return this.getChild__G_4();
      case 1:
      return this.getChild_n();
      case 2:
      return this.getChild__G_2();
      case 3:
      return this.getChild_anns();
      case 4:
      return this.getChild__G_0();
      default:
      return null;
    }
  }
  
  @Override
  public Object getChildLazy(final int index) {
    // Returns the field as stored, which may still be an unforced thunk, so callers can pass it on
    // without evaluating it.
    switch (index) {
      case 0:
      return this.traverse;
      case 1:
      return this.n;
      case 2:
      return this.lParen;
      case 3:
      return this.anns;
      case 4:
      return this.rParen;
      default:
      return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 5;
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
    // Returns true, so the runtime may answer attribute requests from the node built by
    // evalForward.
    return true;
  }
  @Override
  public common.Node evalForward(final DecoratedNode context) {
    // Children 0, 2 and 4 are passed as-is and lazily, while the name and annotation list are
    // passed undecorated through transformUndecorate. The remaining arguments are thunks, so
    // nothing is built until the forward asks for it.
    return new PtraverseProdExprAnno(context.childAsIsLazy(0), common.Thunk.transformUndecorate(context.childDecoratedLazy(1)), context.childAsIsLazy(2), new common.Thunk(new common.Thunk.Evaluable() {
      public final Object eval() {
        // The empty positional argument list takes the left paren's location, forcing child 2 only
        // when this thunk runs.
        return new PemptyAppExprs(((TLParen_t) (context.childAsIs(2))).location);
      }
    }), new common.Thunk(new common.Thunk.Evaluable() {
      public final Object eval() {
        // The comma has no position in the source text, so PbogusLoc.invoke supplies its location.
        return new TComma_t(new StringCatter(","), PbogusLoc.invoke());
      }
    }), common.Thunk.transformUndecorate(context.childDecoratedLazy(3)), context.childAsIsLazy(4), new common.Thunk(new common.Thunk.Evaluable() {
      public final Object eval() {
        // Copies core:location from the undecorated node of context, giving the forward the same
        // location as this expression.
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
    return "silver:extension:rewriting:traverseProdAnno";
  }
  
  @Override
  public final BaseTypeRep getType() {
    try {
      // Each block demands one child, unifies its runtime type with the declared type and rethrows
      // any failure as a TraceException naming that child. Checks run in child order, so the first
      // mismatching child is the one reported.
      if (!TypeRep.unify(new BaseTypeRep("silver:extension:rewriting:Traverse_t"), Reflection.getType(this.getChild__G_4()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException se) {
      throw new TraceException("While constructing type of child '_G_4' of production 'silver:extension:rewriting:traverseProdAnno'", se);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]) /* silver.definition.core.QName */, Reflection.getType(this.getChild_n()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException se) {
      throw new TraceException("While constructing type of child 'n' of production 'silver:extension:rewriting:traverseProdAnno'", se);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:LParen_t"), Reflection.getType(this.getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException se) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:rewriting:traverseProdAnno'", se);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:AnnoAppExprs", new TypeRep[0]) /* silver.definition.core.AnnoAppExprs */, Reflection.getType(this.getChild_anns()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException se) {
      throw new TraceException("While constructing type of child 'anns' of production 'silver:extension:rewriting:traverseProdAnno'", se);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:RParen_t"), Reflection.getType(this.getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException se) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:rewriting:traverseProdAnno'", se);
    }
    // Expr is returned only after all five children have unified.
    return new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]); /* silver.definition.core.Expr */
  }
  
  static void initProductionAttributeDefinitions() {
    return;
  }
  
  public static PtraverseProdAnno reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert(annotationNames.length == annotationASTs.length);
    int inhLocation = 0;
    TypeRep givenType = new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]); /* silver.definition.core.Expr */
    // Checks run in a fixed order: the result type must unify with Expr, there must be exactly
    // five child ASTs, and the annotation names must equal the expected list. Any mismatch throws
    // SilverError before any child is reified; for example, a four-child AST fails with "expected
    // 5 child(ren), but got 4."
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:rewriting:traverseProdAnno AST.");
    }
    if (childASTs.length != 5) {
      throw new SilverError("Production silver:extension:rewriting:traverseProdAnno expected 5 child(ren), but got " + childASTs.length + ".");
    }
    String[] expectedAnnotationNames = {"core:location"};
    // Arrays.equals compares length and order, so a missing, extra or differently named annotation
    // all fail.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:extension:rewriting:traverseProdAnno expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
    
    Object traverse = null;
    try {
      // Each child is reified eagerly against its declared type. A failure is wrapped in
      // ChildReifyTraceException with the child's name, the count 5 and its index.
      traverse = Reflection.reify(new BaseTypeRep("silver:extension:rewriting:Traverse_t"), childASTs[0]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:extension:rewriting:traverseProdAnno", "_G_4", 5, 0, e);
    }
    Object n = null;
    try {
      n = Reflection.reify(new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]) /* silver.definition.core.QName */, childASTs[1]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:extension:rewriting:traverseProdAnno", "n", 5, 1, e);
    }
    Object lParen = null;
    try {
      lParen = Reflection.reify(new BaseTypeRep("silver:definition:core:LParen_t"), childASTs[2]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:extension:rewriting:traverseProdAnno", "_G_2", 5, 2, e);
    }
    Object anns = null;
    try {
      anns = Reflection.reify(new BaseTypeRep("silver:definition:core:AnnoAppExprs", new TypeRep[0]) /* silver.definition.core.AnnoAppExprs */, childASTs[3]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:extension:rewriting:traverseProdAnno", "anns", 5, 3, e);
    }
    Object rParen = null;
    try {
      rParen = Reflection.reify(new BaseTypeRep("silver:definition:core:RParen_t"), childASTs[4]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:extension:rewriting:traverseProdAnno", "_G_0", 5, 4, e);
    }
    
    Object location = null;
    try {
      // annotationASTs[0] exists because the name check above admitted exactly one annotation, and
      // the assert ties the two arrays' lengths.
      location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]) /* core.Location */, annotationASTs[0]);
    } catch (SilverException e) {
      throw new AnnotationReifyTraceException("silver:extension:rewriting:traverseProdAnno", "core:location", e);
    }
    
    return new PtraverseProdAnno(traverse, n, lParen, anns, rParen, location);
  }
  
  
  /**
   * Shared factory instance; invoke maps children[0] to children[4] onto the constructor in child
   * order and annotations[0] to location, without checking array lengths.
   */
  public static final NodeFactory<NExpr> factory = new Factory();
  public static final class Factory extends NodeFactory<NExpr> {
    public Factory() {}
    @Override
    public final NExpr invoke(final Object[] children, final Object[] annotations) {
      return new PtraverseProdAnno(children[0], children[1], children[2], children[3], children[4], annotations[0]);
    }
    @Override
    public final FunctionTypeRep getType() {
      return new FunctionTypeRep(
        new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]) /* silver.definition.core.Expr */,
        new TypeRep[] { 
          new BaseTypeRep("silver:extension:rewriting:Traverse_t"), 
          new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]) /* silver.definition.core.QName */, 
          new BaseTypeRep("silver:definition:core:LParen_t"), 
          new BaseTypeRep("silver:definition:core:AnnoAppExprs", new TypeRep[0]) /* silver.definition.core.AnnoAppExprs */, 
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
      return "silver:extension:rewriting:traverseProdAnno";
    }
  }
}
