/*
 * Appends two NamedASTPatterns lists lazily. invoke wraps both arguments in a decorated node and
 * pattern-matches the first one. A cons cell becomes a new cons with the same head and a tail that
 * is a deferred recursive append of the old tail onto the second list. A nil returns the second
 * list itself. Any other node is followed through its forwards until one of these two shapes
 * appears, and an error is raised if it never does.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.PatternLazy;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import core.Perror;

public final class PappendNamedASTPatterns extends FunctionNode {
/**
 * Child slots used by getChild, getChildLazy and the inherited-attribute table: a is the list
 * whose cells are copied, and b is the list placed after it.
 */
public static final int i_a = 0;
public static final int i_b = 1;
  public static final Class<?>[] childTypes = {NNamedASTPatterns.class,NNamedASTPatterns.class};
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_appendNamedASTPatterns;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Holds one inherited-attribute table per child, sized in the static block below. The field is
   * static, so every instance shares the same tables.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
static {
childInheritedAttributes[i_a] = new Lazy[NNamedASTPatterns.num_inh_attrs];
childInheritedAttributes[i_b] = new Lazy[NNamedASTPatterns.num_inh_attrs];
}
  private Object child_a;
  private Object child_b;
  public PappendNamedASTPatterns(final Object a, final Object b) {
    super();
    this.child_a = a;
    this.child_b = b;
  }

  public final NNamedASTPatterns getChild_a() {
    // Util.demand forces a possibly lazy child and writes the result back into the field, so later
    // calls do not force it again.
    child_a = Util.demand(child_a);
    return (NNamedASTPatterns)child_a;
  }
  public final NNamedASTPatterns getChild_b() {
    child_b = Util.demand(child_b);
    return (NNamedASTPatterns)child_b;
  }
  public Object getChild(final int index) {
    switch(index) {
    case i_a: return this.getChild_a();
    case i_b: return this.getChild_b();
    default: return null;
    }
  }
  /**
   * Returns the child exactly as stored, which may still be an unforced thunk, unlike getChild.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
    case i_a: return this.child_a;
    case i_b: return this.child_b;
    default: return null;
    }
  }
  public final int getNumberOfChildren() { return 2; }
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key];}
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key];}
  public Lazy getLocal(final int key) { return localAttributes[key];}
  public final int getNumberOfLocalAttrs() { return num_local_attrs;}
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index];}
  public String getName() {return "silver:rewrite:appendNamedASTPatterns";}

  public static NNamedASTPatterns invoke(final Object arg_a, final Object arg_b) {
    try {
    // Decorating this node is what makes childDecorated(0) and childDecorated(1) below refer to
    // arguments a and b.
    final DecoratedNode context = new PappendNamedASTPatterns(arg_a, arg_b).decorate();
    return (NNamedASTPatterns)new Thunk<NNamedASTPatterns>(new Thunk.Evaluable<NNamedASTPatterns>() {
      public final NNamedASTPatterns eval() {
    final Thunk<DecoratedNode> currMatch;
    currMatch = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
      public final DecoratedNode eval() {
        return context.childDecorated(0);}});
    return new PatternLazy<DecoratedNode, NNamedASTPatterns>() {
// The loop repeats only when the scrutinee forwards; each cons or nil branch returns on its first
// pass.
public final NNamedASTPatterns eval(final DecoratedNode context, DecoratedNode scrutineeIter) {while (true) {final DecoratedNode scrutinee = scrutineeIter;
    common.Node scrutineeNode = scrutinee.undecorate();
    if (scrutineeNode instanceof PconsNamedASTPattern) {
    final Thunk<DecoratedNode> pvHead;
    pvHead = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
      public final DecoratedNode eval() {
        return scrutinee.childDecorated(0);}});
    final Thunk<DecoratedNode> pvTail;
    pvTail = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
      public final DecoratedNode eval() {
        return scrutinee.childDecorated(1);}});
    return (NNamedASTPatterns)new Thunk<NNamedASTPatterns>(new Thunk.Evaluable<NNamedASTPatterns>() {
      public final NNamedASTPatterns eval() {
    final Thunk<DecoratedNode> t;
    t = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
      public final DecoratedNode eval() {
        return pvTail.eval();}});
    return (NNamedASTPatterns)new Thunk<NNamedASTPatterns>(new Thunk.Evaluable<NNamedASTPatterns>() {
      public final NNamedASTPatterns eval() {
    final Thunk<DecoratedNode> h;
    h = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
      public final DecoratedNode eval() {
        return pvHead.eval();}});
    // The recursive append of the tail sits inside a thunk, so each cell is built only on demand.
    // For a = cons(p1, nil) and b = L, the result is cons(p1, append(nil, L)), and forcing that
    // tail gives L.
    return new PconsNamedASTPattern(Thunk.<NNamedASTPattern>transformUndecorate(h), new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return silver.rewrite.PappendNamedASTPatterns.invoke(Thunk.<NNamedASTPatterns>transformUndecorate(t), Thunk.<NNamedASTPatterns>transformUndecorate(context.childDecoratedLazy(1)));}}));}}).eval();}}).eval();
} else if (scrutineeNode instanceof PnilNamedASTPattern) {
    // In the nil case the result is b's own undecorated node, so the end of every result shares
    // structure with b rather than copying it.
    return (NNamedASTPatterns)context.childDecorated(1).undecorate();} else {
    if (scrutineeIter.undecorate().hasForward()) {
    scrutineeIter = scrutineeIter.forward();} else {
    return (NNamedASTPatterns)Perror.invoke(new common.StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:199:4\n"));}}}
}}.eval(context, currMatch.eval());
}}).eval();
} catch (Throwable t) { throw new TraceException("Error while evaluating function silver:rewrite:appendNamedASTPatterns", t); }
  }

  public static final class Factory extends common.NodeFactory<NNamedASTPatterns> {
    public Factory() {}
    public final NNamedASTPatterns invoke(final Object[] args, final Object[] namedNotApplicable) {
      // Takes the two arguments from positions 0 and 1 and ignores namedNotApplicable.
      return PappendNamedASTPatterns.invoke(args[0], args[1]);}
    public final FunctionTypeRep getType() {
      return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:NamedASTPatterns", new TypeRep[]{}), new TypeRep[]{new BaseTypeRep("silver:rewrite:NamedASTPatterns", new TypeRep[]{}), new BaseTypeRep("silver:rewrite:NamedASTPatterns", new TypeRep[]{})}, new String[]{}, new TypeRep[]{});
}
    public final String toString() {
   return "silver:rewrite:appendNamedASTPatterns";}
}
  public static final NodeFactory<? extends NNamedASTPatterns> factory = new Factory();
}
