/*
 * Builds the cons cell of a list of SyntaxNonterminalModifier values, holding a head child and a
 * tail child that may arrive unevaluated and are forced and cached on first typed access. Static
 * per-production tables of Lazy attribute equations (synthesized, child-inherited, local and
 * forward-inherited) are read by index when a node is decorated. This production does not forward,
 * and its attribute-definition initializer body is empty. Instances come from the constructor,
 * from the shared factory given a children array, or from reify, which checks the requested type,
 * the child count and the annotations before reifying each child AST.
 */
package silver.definition.concrete_syntax.ast;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

import java.util.Arrays;

public final class PconsNonterminalMod extends NSyntaxNonterminalModifiers {

  /**
   * Child indices; they match the order used by getChild, getChildLazy, childInheritedAttributes
   * and reify's childASTs.
   */
  public static final int i_h = 0;
  public static final int i_t = 1;
  /**
   * Runtime classes of the head and tail children, in the same index order.
   */
  public static final Class<?>[] childTypes = {NSyntaxNonterminalModifier.class,NSyntaxNonterminalModifiers.class};

  public static final int num_local_attrs = Init.count_local__ON__silver_definition_concrete_syntax_ast_consNonterminalMod;
  public final static String[] occurs_local = new String[num_local_attrs];
  /**
   * Tables sized from the nonterminal's attribute counts and read by index; a slot that receives
   * no equation stays null, so the matching getter returns null for it.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NSyntaxNonterminalModifiers.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NSyntaxNonterminalModifiers.num_syn_attrs];
  /**
   * One inherited-attribute table per child, each sized by that child's own type: slot 0 uses
   * SyntaxNonterminalModifier's count, slot 1 the list type's count.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    
    childInheritedAttributes[0] = new Lazy[NSyntaxNonterminalModifier.num_inh_attrs];
    
    childInheritedAttributes[1] = new Lazy[NSyntaxNonterminalModifiers.num_inh_attrs];
    
  }
  
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  
  /**
   * Each field holds either a thunk or an already computed value; the typed getters overwrite a
   * thunk with its result so it is evaluated only once.
   */
  private Object child_h;
  private Object child_t;

  public PconsNonterminalMod(final Object h, final Object t) {
    super();
    this.child_h = h;
    this.child_t = t;
  }

  public final NSyntaxNonterminalModifier getChild_h() {
    // Util.demand forces the stored value and the assignment caches it, so later calls skip
    // evaluation.
    return (NSyntaxNonterminalModifier)(child_h = Util.demand(child_h));
  }
  public final NSyntaxNonterminalModifiers getChild_t() {
    return (NSyntaxNonterminalModifiers)(child_t = Util.demand(child_t));
  }

  @Override
  public Object getChild(final int i) {
    switch(i) {
      case 0:return getChild_h();
      case 1:return getChild_t();
      // Indices other than 0 and 1 yield null rather than throwing.
      default:return null;
    }
  }
  @Override
  public Object getChildLazy(final int i) {
    switch(i) {
      // Returns the stored object without forcing it, so the caller may receive an unevaluated
      // thunk.
      case 0:return child_h;
      case 1:return child_t;
      default:return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {return 2;}

  @Override
  public Lazy getSynthesized(final int att) {
    return synthesizedAttributes[att];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int index) {
    return localInheritedAttributes[index];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int index) {
    return childInheritedAttributes[index];
  }

  @Override
  public boolean hasForward() {
    // Because this returns false, evalForward is not expected to run, and reaching it is reported
    // as an internal error.
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:definition:concrete_syntax:ast:consNonterminalMod erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  @Override
  public Lazy getLocal(final int index) {
    return localAttributes[index];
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
  public String getName() { return "silver:definition:concrete_syntax:ast:consNonterminalMod"; }

  @Override
  public final BaseTypeRep getType() {
    try {
      // Forces the head and unifies its runtime type with the expected modifier type; a failed
      // unification or any SilverException is wrapped in a TraceException naming child 'h'.
      if(!TypeRep.unify(new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxNonterminalModifier"), Reflection.getType(getChild_h())))
        throw new SilverInternalError("Unification failed.");
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'h' of production 'silver:definition:concrete_syntax:ast:consNonterminalMod'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxNonterminalModifiers"), Reflection.getType(getChild_t())))
        throw new SilverInternalError("Unification failed.");
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 't' of production 'silver:definition:concrete_syntax:ast:consNonterminalMod'", e);
    }

    // Reached only when both children type-check, so the node's type is the list nonterminal.
    return new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxNonterminalModifiers");
  }

  static void initProductionAttributeDefinitions() {
    
  }

  public static PconsNonterminalMod reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Annotation names and values are parallel arrays.
    assert annotationNames.length == annotationASTs.length;

    final TypeRep givenType = new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxNonterminalModifiers");
    // Fails when the requested result type cannot unify with the list nonterminal, for example
    // when a single SyntaxNonterminalModifier is requested.
    if(!TypeRep.unify(resultType, givenType))
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:concrete_syntax:ast:consNonterminalMod AST.");

    if(childASTs.length != 2) {
      throw new SilverError("Production silver:definition:concrete_syntax:ast:consNonterminalMod expected 2 child(ren), but got " + childASTs.length + ".");
    }
    
    // The production declares no annotations, so only an empty name array passes the comparison.
    final String[] expectedAnnotationNames = {  };
    if(!Arrays.equals(annotationNames, expectedAnnotationNames))
      throw new SilverError("Production silver:definition:concrete_syntax:ast:consNonterminalMod expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

    Object child_h = null;
    Object child_t = null;
    
    try {
      child_h = Reflection.reify(new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxNonterminalModifier"), childASTs[0]);
    } catch(final SilverException e) {
      // Arguments give the production, the child name, the child count 2 and the failing index 0,
      // so the error points at the head.
      throw new ChildReifyTraceException("silver:definition:concrete_syntax:ast:consNonterminalMod", "h", 2, 0, e);
    }
    try {
      child_t = Reflection.reify(new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxNonterminalModifiers"), childASTs[1]);
    } catch(final SilverException e) {
      throw new ChildReifyTraceException("silver:definition:concrete_syntax:ast:consNonterminalMod", "t", 2, 1, e);
    }

    return new PconsNonterminalMod(child_h, child_t);
  }

  public static final class Factory extends NodeFactory<NSyntaxNonterminalModifiers> {
    @Override
    public final NSyntaxNonterminalModifiers invoke(final Object[] children, final Object[] annotations) {
      // Takes children in index order and ignores annotations; children may be thunks that the
      // getters force later.
      return new PconsNonterminalMod(children[0],children[1]);
    }
  
    @Override
    public final FunctionTypeRep getType() {
      // Signature: a head modifier and a tail list map to a list, with no annotation names or
      // types.
      return new FunctionTypeRep(
        new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxNonterminalModifiers"),
        new TypeRep[]{
          new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxNonterminalModifier"),new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxNonterminalModifiers")
        },
      new String[0], new TypeRep[0]);
    }
  
    @Override
    public final String toString() {
      return "silver:definition:concrete_syntax:ast:consNonterminalMod";
    }
  }
  /**
   * Shared factory instance; Factory has no fields, so a single instance serves all callers.
   */
  public static final NodeFactory<NSyntaxNonterminalModifiers> factory = new Factory();

}
