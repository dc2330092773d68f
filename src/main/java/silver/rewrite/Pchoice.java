/*
 * Represents a rewrite strategy node with two sub-strategies, s1 and s2. Its attribute equations
 * live in static tables that every instance shares, and initProductionAttributeDefinitions fills
 * those tables. Children may be stored unevaluated and are forced on first access through the
 * typed getters. The node's inherited term goes unchanged to both children, its result is the
 * orElse of the two children's results, and its pretty-print wraps the children's forms as "(s1 <+
 * s2)". The nested Factory builds instances from a plain child array, and reify builds them from
 * reflected ASTs.
 */
package silver.rewrite;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.PorElse;
import core.reflect.NAST;

import java.util.Arrays;

import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class  Pchoice extends NStrategy {
/**
 * These are the slot indices of the two children. getChild, getChildLazy, the
 * childInheritedAttributes rows and the reify array positions all rely on s1 being 0 and s2 being
 * 1.
 */
public static final int i_s1 = 0;
public static final int i_s2 = 1;
/**
 * Lists the declared child classes in the same order as the indices above.
 */
public static final Class<?> [] childTypes = {NStrategy.class
,NStrategy.class};
public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_choice;
  public static final String[] occurs_local = new String[num_local_attrs];
/**
 * These equation tables are indexed by attribute number. They are static, so all instances share
 * one set of equations, and each entry stays null until initProductionAttributeDefinitions assigns
 * it.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategy.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NStrategy.num_syn_attrs];
  /**
   * Holds one inherited-attribute row per child. The static block creates both rows before
   * initProductionAttributeDefinitions writes into them.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    childInheritedAttributes[i_s1] = new Lazy[NStrategy.num_inh_attrs];
    childInheritedAttributes[i_s2] = new Lazy[NStrategy.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * Each child field holds either a ready value or a deferred one. The getters overwrite the field
 * with the demanded value, so later reads skip re-evaluation.
 */
private Object child_s1;
private Object child_s2;
public Pchoice(final Object c_s1, final Object c_s2) {
super();
this.child_s1 = c_s1;
this.child_s2 = c_s2;
}
public final NStrategy getChild_s1() {
// Util.demand forces the stored value, and the assignment caches the forced result back into the
// field.
return (NStrategy) (child_s1 = Util.demand(child_s1));
}
public final NStrategy getChild_s2() {
return (NStrategy) (child_s2 = Util.demand(child_s2));
}
@Override
public Object getChild(final int index) {
// An index other than 0 or 1 yields null rather than throwing.
switch(index) {  case 0: return getChild_s1();
  case 1: return getChild_s2();
  default: return null;
}
}
@Override
public Object getChildLazy(final int index) {
// Returns the stored child without forcing it, so a caller can pass it on lazily.
switch(index) {  case 0: return child_s1;
  case 1: return child_s2;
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
/**
 * The node never forwards, so reaching evalForward only raises an internal error.
 */
@Override
public boolean hasForward() { return false; }
@Override
public Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production silver:rewrite:choice erroneously claimed to forward"); }
@Override
public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
@Override
public Lazy getLocal(final int key) { return localAttributes[key]; }
@Override
public final int getNumberOfLocalAttrs() { return num_local_attrs; }
@Override
public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
@Override
public String getName() { return "silver:rewrite:choice"; }

@Override
public final BaseTypeRep getType() {
// Both getters force their child here. Each child's type must unify with Strategy, and any failure
// is wrapped in a TraceException that names the child. The returned type is always Strategy.
TypeRep childType_s1 = null; try {
  childType_s1 = Reflection.getType(getChild_s1());
  if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0]), childType_s1)) throw new SilverInternalError("Unification failed.");
 } catch ( SilverException e ) {
  throw new TraceException("While constructing type of child 's1' of production 'silver:rewrite:choice'", e);
 }
TypeRep childType_s2 = null; try {
  childType_s2 = Reflection.getType(getChild_s2());
  if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0]), childType_s2)) throw new SilverInternalError("Unification failed.");
 } catch ( SilverException e ) {
  throw new TraceException("While constructing type of child 's2' of production 'silver:rewrite:choice'", e);
 }

return new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0]);

}
/**
 * This must run before any node of this kind is decorated, because the tables it fills start out
 * empty.
 */
static void initProductionAttributeDefinitions() {
// Builds the document as nested Pcat pairs. For example, if the children print a and b, the pieces
// are "(", a, " <+ ", b and ")", giving (a <+ b). Each piece is wrapped in a Thunk, so it is built
// only when the output is demanded.
synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] =new Lazy() { @Override public final Object eval(final DecoratedNode context){return new Pcat(
new Thunk(new Thunk.Evaluable() { @Override public final Object eval(){return new Ptext(
new StringCatter("(")
);}}),
new Thunk(new Thunk.Evaluable() { @Override public final Object eval(){return new Pcat(
context.childDecoratedSynthesizedLazy(i_s1, Init.silver_langutil_pp__ON__silver_rewrite_Strategy)
,
new Thunk(new Thunk.Evaluable() { @Override public final Object eval(){return new Pcat(
new Thunk(new Thunk.Evaluable() { @Override public final Object eval(){return new Ptext(
new StringCatter(" <+ ")
);}})
,
new Thunk(new Thunk.Evaluable() { @Override public final Object eval(){return new Pcat(
context.childDecoratedSynthesizedLazy(i_s2, Init.silver_langutil_pp__ON__silver_rewrite_Strategy)
,
new Thunk(new Thunk.Evaluable() { @Override public final Object eval(){return new Ptext(
new StringCatter(")")
);}})
);}})
);}})
);}})
);
}
};
// Both children receive this node's own term unchanged, so s2 sees the original term rather than
// anything s1 produced.
childInheritedAttributes[i_s1][Init.silver_rewrite_term__ON__silver_rewrite_Strategy] =new Lazy() { @Override public final Object eval(final DecoratedNode context){return (NAST)(context.inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy));
}
};
childInheritedAttributes[i_s2][Init.silver_rewrite_term__ON__silver_rewrite_Strategy] =new Lazy() { @Override public final Object eval(final DecoratedNode context){return (NAST)(context.inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy));
}
};
// Combines the children's result attributes with PorElse, passing both as lazy values taken from
// the decorated children.
synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] =new Lazy() { @Override public final Object eval(final DecoratedNode context){return PorElse.invoke(
context.childDecoratedSynthesizedLazy(i_s1, Init.silver_rewrite_result__ON__silver_rewrite_Strategy)
,
context.childDecoratedSynthesizedLazy(i_s2, Init.silver_rewrite_result__ON__silver_rewrite_Strategy)
);
}
};
}
/**
 * Builds a node from positional arguments: children[0] becomes s1 and children[1] becomes s2, and
 * the annotations array is not read.
 */
public static final class Factory extends NodeFactory<NStrategy> {
@Override
public final NStrategy invoke(final Object[] children, final Object[] annotations) {
return new Pchoice(children[0], children[1]);
}
@Override
public final FunctionTypeRep getType() { 
  // The signature takes two Strategy arguments and returns a Strategy, with no annotations.
  return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0]), new TypeRep[]{new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0])
,new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0])}
, new String[]{}, new TypeRep[]{});
}
@Override
public final String toString() { return "silver:rewrite:choice"; }
}

public static final NodeFactory<NStrategy> factory = new Factory();

/**
 * The checks run in order: the requested type must unify with Strategy, exactly two child ASTs
 * must be given, and the annotation name list must be empty. Any failure throws SilverError before
 * either child is reified.
 */
public static Pchoice reify(final TypeRep resultType, final NAST[] childASTs, final String [] annotationNames, final NAST[] annotationASTs) {
  // This assertion is only checked when the JVM runs with assertions enabled.
  assert annotationNames.length == annotationASTs.length;
  TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0]);
  if(!TypeRep.unify(resultType, givenType)) {
    throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:choice AST.");
  }
  if(childASTs.length != 2) {
    throw new SilverError("Production silver:rewrite:choice expected 2 child(ren), " +
        "but got " + childASTs.length + ".");
  }
  final String[] expectedAnnotationNames = new String[] { };
  if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
    throw new SilverError("Production silver:rewrite:choice expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
  }
Object c_s1 = null;
// A failure while reifying a child is rethrown as a ChildReifyTraceException carrying the
// production name, the child name, the arity 2 and the child's index.
try {
  c_s1 = Reflection.reify(new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0]), childASTs[0]);
 } catch ( SilverException e ) {
  throw new ChildReifyTraceException("silver:rewrite:choice", "s1", 2, 0, e);
 }
Object c_s2 = null;
try {
  c_s2 = Reflection.reify(new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0]), childASTs[1]);
 } catch ( SilverException e ) {
  throw new ChildReifyTraceException("silver:rewrite:choice", "s2", 2, 1, e);
 }
return new Pchoice(c_s1, c_s2);
}
}
