/*
 * Appends two NamedASTExprs lists. invoke decorates a node over both arguments and matches on the
 * first. A cons produces a new cons keeping the same head, with a tail thunk that appends the
 * remaining elements onto the second list by calling invoke again. A nil returns the second
 * argument's node as is, so elements after the join are shared. Any other production is retried
 * through its forward until a cons or nil appears, or an error ends the match when none is left.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import core.Perror;

public final class PappendNamedASTExprs extends FunctionNode {

/**
 * Child indices: i_a is the list consumed element by element, i_b the list joined after it.
 */
public static final int i_a = 0;
public static final int i_b = 1;
/**
 * Each child's declared type in slot order; both are NamedASTExprs.
 */
public static final Class<?>[] childTypes = {NNamedASTExprs.class,NNamedASTExprs.class};

/**
 * The local-attribute count from Init fixes the length of the three local tables below.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_appendNamedASTExprs;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
static {
	// A per-child inherited-attribute table, each as long as the number of inherited attributes on
	// NamedASTExprs.
	childInheritedAttributes[0] = new Lazy[NNamedASTExprs.num_inh_attrs];
	childInheritedAttributes[1] = new Lazy[NNamedASTExprs.num_inh_attrs];
}


/**
 * Children start out as given, possibly deferred, and are only forced by the getters or the match.
 */
private Object child_a;
private Object child_b;
public PappendNamedASTExprs(final Object c_a, final Object c_b) {
	super();

	this.child_a = c_a;
	this.child_b = c_b;
}

public final NNamedASTExprs getChild_a() {
	// Writing the demanded value back keeps later reads from forcing the original deferred child
	// again.
	this.child_a = Util.demand(child_a);
	return (NNamedASTExprs)child_a;
}

public final NNamedASTExprs getChild_b() {
	this.child_b = Util.demand(child_b);
	return (NNamedASTExprs)child_b;
}

public final Object getChild(final int index) {
	switch(index) {
	case i_a: return getChild_a();
	case i_b: return getChild_b();
	}
	// An out-of-range index yields null.
	return null;
}

public final Object getChildLazy(final int index) {
	switch(index) {
	// Returns the child without demanding it, so a deferred argument stays deferred.
	case i_a: return child_a;
	case i_b: return child_b;
	}
	return null;
}

public final int getNumberOfChildren() {
	return 2;
}

public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

public final Lazy getLocal(final int key) { return localAttributes[key]; }

public final int getNumberOfLocalAttrs() { return num_local_attrs; }

public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }

public final String getName() { return "silver:rewrite:appendNamedASTExprs"; }

public static NNamedASTExprs invoke
	(final Object c_a, final Object c_b) {
	try {

	// Decorating here lets the match read both children as decorated nodes; the same context
	// serves each deferred tail created below.
	final DecoratedNode context = new PappendNamedASTExprs(c_a, c_b).decorate();

		// Evaluated immediately, so only the tail of the result is left lazy.
		return new Thunk<NNamedASTExprs>(new Thunk.Evaluable<NNamedASTExprs>() {
	public final NNamedASTExprs eval() {
		// Decoration of the first list is put off until the match needs it.
		final Thunk<DecoratedNode> currMatch = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
			public final DecoratedNode eval() { return context.childDecorated(PappendNamedASTExprs.i_a); }
		});

		return new PatternLazy<DecoratedNode, NNamedASTExprs>() {
			public final NNamedASTExprs eval(final DecoratedNode context, final DecoratedNode scrutineeIter) {
				final DecoratedNode scrutinee = scrutineeIter;
				// The production check uses the undecorated node, while child access goes through
				// the decorated scrutinee.
				final Node scrutineeNode = scrutinee.undecorate();

				// First case for when the production under scrutiny is pconsNamedASTExpr.
				if(scrutineeNode instanceof PconsNamedASTExpr) {

					// Deferred head and tail mean an element that is never looked at is never
					// decorated.
					final Thunk<DecoratedNode> pvHead = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
						public final DecoratedNode eval() { return scrutinee.childDecorated(0); }
					});
					final Thunk<DecoratedNode> pvTail = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
						public final DecoratedNode eval() { return scrutinee.childDecorated(1); }
					});

					return new Thunk<NNamedASTExprs>(new Thunk.Evaluable<NNamedASTExprs>() {
						public final NNamedASTExprs eval() {
							final Thunk<DecoratedNode> tail = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
								public final DecoratedNode eval() { return pvTail.eval(); }
							});
							return new Thunk<NNamedASTExprs>(new Thunk.Evaluable<NNamedASTExprs>() {
								public final NNamedASTExprs eval() {
									final Thunk<DecoratedNode> head = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
										public final DecoratedNode eval() { return pvHead.eval(); }
									});
									// Example: with a = cons(n1, cons(n2, nil)) and b = M, this
									// gives cons(n1, T). Forcing T gives cons(n2, T2), and forcing
									// T2 returns M, so the full list is cons(n1, cons(n2, M)) with
									// M shared, not copied.
									return new PconsNamedASTExpr(
									Thunk.transformUndecorate(head)
									,
									new Thunk(new Thunk.Evaluable() {
										// Recursion happens only when this tail is forced; the
										// second list is handed on through childDecoratedLazy
										// without being evaluated.
										public final Object eval() {
											return PappendNamedASTExprs.invoke(
											Thunk.transformUndecorate(tail)
											,
											Thunk.transformUndecorate(context.childDecoratedLazy(1)));
										}
									}));
								}
							}).eval();
						}
					}).eval();
				}
				/* End if(scrutineeNode instanceof PconsNamedASTExpr) */
				// Next case for when the production under scrutiny is pnilNamedASTExpr.
				if(scrutineeNode instanceof PnilNamedASTExpr) {

					// Appending to an empty list yields the second list.
					return (NNamedASTExprs) context.childDecorated(1).undecorate();
				}
				/* End if(scrutineeNode instanceof PnilNamedASTExpr) */

				// If there's another case to try, try it.  Otherwise fall off the end.
				if (!scrutineeIter.undecorate().hasForward())
					{
					// Reached when the first list's production, and every forward after it, is
					// neither cons nor nil.
					return (NNamedASTExprs) Perror.invoke(
						new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:502:4\n"));
					}
				else {
					// This case fell through.  Re-attempt on the Forward's production instead.
					return this.eval(context, scrutineeIter.forward() /* Update the iterator to the next's forward */);
				}
			}
		}.eval(context, currMatch.eval());
	}
}).eval();

	} catch (Throwable t) {
		// Any failure at this level, the match error included, is rethrown tagged with the
		// function's name; each deferred tail carries its own wrapper from its own invoke.
		throw new TraceException("Error while evaluating function silver:rewrite:appendNamedASTExprs", t);
	}
} // end invoke()


/**
 * Maps children[0] and children[1] to the two lists and ignores annotations.
 */
public static final class Factory extends NodeFactory<NNamedASTExprs> {
	public final NNamedASTExprs invoke(final Object[] children, final Object[] annotations) {
		return PappendNamedASTExprs.invoke(children[0], children[1]);
	}
	public final FunctionTypeRep getType() {
		// Type of a function taking two NamedASTExprs and returning NamedASTExprs, with no named
		// parameters.
		return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:NamedASTExprs", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:rewrite:NamedASTExprs", new TypeRep[0]),new BaseTypeRep("silver:rewrite:NamedASTExprs", new TypeRep[0])}, new String[] {}, new TypeRep[] {});
	}
	public final String toString() { return "silver:rewrite:appendNamedASTExprs"; }
}
/**
 * One shared factory instance for generic callers.
 */
public static final NodeFactory<? extends NNamedASTExprs> factory = new Factory();

}
