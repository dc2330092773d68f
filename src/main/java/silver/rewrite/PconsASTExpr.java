/*
 * Represents the non-empty case of a list of AST expressions: a head expression h followed by a
 * tail list t. Its attribute equations live in static tables that all instances share. Each
 * list-valued synthesized attribute conses something taken from the head onto the same attribute
 * of the tail, so the whole list is computed by recursion down the tail. Children may be stored
 * unevaluated and are forced on first access through the getters. The Factory builds instances
 * from a child array, and reify builds them from reflected ASTs.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.PatternLazy;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.NMaybe;
import core.Pcons;
import core.Perror;
import core.Pjust;
import core.Pnothing;
import core.reflect.NAST;

import java.util.Arrays;

public final class  PconsASTExpr extends NASTExprs {
/**
 * These are the slot indices of the head and the tail. The child tables, getChild, getChildLazy
 * and the reify array positions all depend on this order.
 */
public static final int i_h = 0;
public static final int i_t = 1;
public static final Class<?> [] childTypes = {NASTExpr.class
,NASTExprs.class};
public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_consASTExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExprs.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NASTExprs.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    // The head's row is sized by ASTExpr's inherited attribute count and the tail's row by
    // ASTExprs', because the two children have different types.
    childInheritedAttributes[i_h] = new Lazy[NASTExpr.num_inh_attrs];
    childInheritedAttributes[i_t] = new Lazy[NASTExprs.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * Each child field holds either a ready value or a deferred one, and the getters replace it with
 * the demanded value.
 */
private Object child_h;
private Object child_t;
public PconsASTExpr(final Object c_h, final Object c_t) {
super();
this.child_h = c_h;
this.child_t = c_t;
}
public final NASTExpr getChild_h() {
// Util.demand forces the child, and the assignment caches the result so later calls skip
// evaluation.
return (NASTExpr) (child_h = Util.demand(child_h));
}
public final NASTExprs getChild_t() {
return (NASTExprs) (child_t = Util.demand(child_t));
}
@Override
public Object getChild(final int index) {
// An index other than 0 or 1 yields null.
switch(index) {  case 0: return getChild_h();
  case 1: return getChild_t();
  default: return null;
}
}
@Override
public Object getChildLazy(final int index) {
// Returns the child as stored, without forcing it.
switch(index) {  case 0: return child_h;
  case 1: return child_t;
  default: return null;
}
}
@Override
public final int getNumberOfChildren() {
return 2;
}
@Override
public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
@Override
public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
@Override
public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
@Override
public boolean hasForward() { return false; }
@Override
public Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production silver:rewrite:consASTExpr erroneously claimed to forward"); }
@Override
public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
@Override
public Lazy getLocal(final int key) { return localAttributes[key]; }
@Override
public final int getNumberOfLocalAttrs() { return num_local_attrs; }
@Override
public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
@Override
public String getName() { return "silver:rewrite:consASTExpr"; }

@Override
public final BaseTypeRep getType() {
// Forces both children and checks that the head unifies with ASTExpr and the tail with ASTExprs. A
// failure is wrapped in a TraceException that names the child. The result is always ASTExprs.
TypeRep childType_h = null; try {
  childType_h = Reflection.getType(getChild_h());
  if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]), childType_h)) throw new SilverInternalError("Unification failed.");
 } catch ( SilverException e ) {
  throw new TraceException("While constructing type of child 'h' of production 'silver:rewrite:consASTExpr'", e);
 }
TypeRep childType_t = null; try {
  childType_t = Reflection.getType(getChild_t());
  if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExprs", new TypeRep[0]), childType_t)) throw new SilverInternalError("Unification failed.");
 } catch ( SilverException e ) {
  throw new TraceException("While constructing type of child 't' of production 'silver:rewrite:consASTExpr'", e);
 }

return new BaseTypeRep("silver:rewrite:ASTExprs", new TypeRep[0]);

}
/**
 * This must run before any node of this kind is decorated, because the equation tables start out
 * empty.
 */
static void initProductionAttributeDefinitions() {
// Conses the head's single pp document onto the tail's pps list, giving one document per element
// in list order.
synthesizedAttributes[Init.silver_langutil_pps__ON__silver_rewrite_ASTExprs] =new Lazy() { @Override public final Object eval(final DecoratedNode context){return Pcons.invoke(
context.childDecoratedSynthesizedLazy(i_h, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)
,
context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_pps__ON__silver_rewrite_ASTExprs)
);
}
};
// Conses the head itself, undecorated, rather than any of its attributes, so this list holds the
// original head expressions.
synthesizedAttributes[Init.silver_rewrite_astExprs__ON__silver_rewrite_ASTExprs] =new Lazy() { @Override public final Object eval(final DecoratedNode context){return Pcons.invoke(
Thunk.transformUndecorate(context.childDecoratedLazy(i_h))
,
context.childDecoratedSynthesizedLazy(i_t, Init.silver_rewrite_astExprs__ON__silver_rewrite_ASTExprs)
);
}
};
// Conses the head's value attribute onto the tail's values, in the same order as the elements.
synthesizedAttributes[Init.silver_rewrite_values__ON__silver_rewrite_ASTExprs] =new Lazy() { @Override public final Object eval(final DecoratedNode context){return Pcons.invoke(
context.childDecoratedSynthesizedLazy(i_h, Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr)
,
context.childDecoratedSynthesizedLazy(i_t, Init.silver_rewrite_values__ON__silver_rewrite_ASTExprs)
);
}
};
// Each element of this list is a Maybe. The head yields nothing when it is a missingArgASTExpr,
// either directly or through its chain of forwards, and just its value otherwise. For example, a
// head that forwards once to a missingArgASTExpr gives nothing. A head with no forward that is not
// one gives just its value.
synthesizedAttributes[Init.silver_rewrite_appValues__ON__silver_rewrite_ASTExprs] =new Lazy() { @Override public final Object eval(final DecoratedNode context){return Pcons.invoke(
new Thunk(new Thunk.Evaluable() { @Override public final NMaybe eval(){
      //result used when no missingArgASTExpr is found
      final Thunk<NMaybe> giveUp = new Thunk<NMaybe>(new Thunk.Evaluable() { @Override public final NMaybe eval(){return (NMaybe) new Thunk(new Thunk.Evaluable() { @Override public final NMaybe eval(){new Thunk(new Thunk.Evaluable() { @Override public final NMaybe eval(){return (NMaybe) Perror.invoke(new StringCatter
("Error: pattern match failed at silver:rewrite ASTExpr.sv:452:4\n"
));}});

            // This fallback is taken when the forward chain ends without a missing-argument node,
            // and it wraps the head's value attribute in Pjust.
            return new Pjust(context.childDecoratedSynthesizedLazy(i_h, Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
          }}).eval();}});
      return (NMaybe) new Thunk(new Thunk.Evaluable() { @Override public final NMaybe eval(){
      // The head is decorated only when the match starts, and the decorated head becomes the first
      // scrutinee.
      final Thunk<DecoratedNode> currMatch = new Thunk<DecoratedNode>(new Thunk.Evaluable() { @Override public final DecoratedNode eval() {
        return context.childDecorated(i_h);
      }});
      return new PatternLazy<DecoratedNode, NMaybe>() {@Override public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
      //follow the forwards until a missingArgASTExpr is found or none remain
      while(true) {
        final DecoratedNode scrutinee = (DecoratedNode) scrutineeIter;
        final Node scrutineeNode = scrutinee.undecorate();
        if(scrutineeNode instanceof PmissingArgASTExpr) {
          return new Pnothing();
        }
        // A node without a forward ends the search, so the fallback result is returned.
        if (!scrutineeIter.undecorate().hasForward()) {
          //no forward left, the match fails
          return (NMaybe) giveUp.eval();
        } else {
          scrutineeIter = (DecoratedNode)scrutineeIter.forward();
        }
      }
    }}.eval(context, (DecoratedNode) currMatch.eval());}}).eval();
}})
,
context.childDecoratedSynthesizedLazy(i_t, Init.silver_rewrite_appValues__ON__silver_rewrite_ASTExprs)
);
}
};
}
/**
 * Builds a node from positional arguments: children[0] becomes the head and children[1] the tail,
 * and the annotations array is not read.
 */
public static final class Factory extends NodeFactory<NASTExprs> {
@Override
public final NASTExprs invoke(final Object[] children, final Object[] annotations) {
return new PconsASTExpr(children[0], children[1]);
}
@Override
public final FunctionTypeRep getType() { 
  // The signature takes an ASTExpr and an ASTExprs and returns an ASTExprs, with no annotations.
  return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:ASTExprs", new TypeRep[0]), new TypeRep[]{new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0])
,new BaseTypeRep("silver:rewrite:ASTExprs", new TypeRep[0])}
, new String[]{}, new TypeRep[]{});
}
@Override
public final String toString() { return "silver:rewrite:consASTExpr"; }
}

public static final NodeFactory<NASTExprs> factory = new Factory();

/**
 * The checks run in order: the requested type must unify with ASTExprs, exactly two child ASTs
 * must be given, and no annotations may be present. Only then are the head and tail reified, as
 * ASTExpr and ASTExprs respectively.
 */
public static PconsASTExpr reify(final TypeRep resultType, final NAST[] childASTs, final String [] annotationNames, final NAST[] annotationASTs) {
  assert annotationNames.length == annotationASTs.length;
  TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExprs", new TypeRep[0]);
  if(!TypeRep.unify(resultType, givenType)) {
    throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:consASTExpr AST.");
  }
  if(childASTs.length != 2) {
    throw new SilverError("Production silver:rewrite:consASTExpr expected 2 child(ren), " +
        "but got " + childASTs.length + ".");
  }
  final String[] expectedAnnotationNames = new String[] { };
  if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
    throw new SilverError("Production silver:rewrite:consASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
  }
Object c_h = null;
// A failure while reifying the head is rethrown as a ChildReifyTraceException naming child "h" at
// index 0 of 2. The tail is handled the same way at index 1.
try {
  c_h = Reflection.reify(new BaseTypeRep("silver:rewrite:ASTExpr", new TypeRep[0]), childASTs[0]);
 } catch ( SilverException e ) {
  throw new ChildReifyTraceException("silver:rewrite:consASTExpr", "h", 2, 0, e);
 }
Object c_t = null;
try {
  c_t = Reflection.reify(new BaseTypeRep("silver:rewrite:ASTExprs", new TypeRep[0]), childASTs[1]);
 } catch ( SilverException e ) {
  throw new ChildReifyTraceException("silver:rewrite:consASTExpr", "t", 2, 1, e);
 }
return new PconsASTExpr(c_h, c_t);
}
}
