/*
 * Appends two ASTExprs lists. invoke decorates a node holding both arguments and matches the first
 * list. For a cons, it builds a new cons whose head is that list's head and whose tail is a
 * deferred recursive append of its tail onto the second list. For a nil, the second list is
 * returned as the very node passed in, so it is shared and not rebuilt. Any other production is
 * retried along its forward chain, and one with no forward ends in an error; Factory reaches
 * invoke through a generic children array.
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

public final class PappendASTExprs extends FunctionNode {

/**
 * Child slot indices used by getChild, getChildLazy and the match; slot a is the list walked
 * element by element, slot b the list placed after it.
 */
public static final int i_a = 0;
public static final int i_b = 1;
public static final Class<?>[] childTypes = {NASTExprs.class,NASTExprs.class};

/**
 * The local-attribute count comes from Init and sizes the three local tables below, so the count
 * and the tables must stay in step.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_appendASTExprs;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
static {
	// Each child gets its own inherited-attribute table, sized to the number of inherited
	// attributes ASTExprs declares.
	childInheritedAttributes[0] = new Lazy[NASTExprs.num_inh_attrs];
	childInheritedAttributes[1] = new Lazy[NASTExprs.num_inh_attrs];
}


/**
 * Children are held as given, possibly still unevaluated, until a getter demands them.
 */
private Object child_a;
private Object child_b;
public PappendASTExprs(final Object c_a, final Object c_b) {
	super();

	this.child_a = c_a;
	this.child_b = c_b;
}

public final NASTExprs getChild_a() {
	// The demanded value is written back into the field, so later calls and getChildLazy see the
	// evaluated child instead of the deferred one.
	this.child_a = Util.demand(child_a);
	return (NASTExprs)child_a;
}

public final NASTExprs getChild_b() {
	this.child_b = Util.demand(child_b);
	return (NASTExprs)child_b;
}

public final Object getChild(final int index) {
	switch(index) {
	case i_a: return getChild_a();
	case i_b: return getChild_b();
	}
	// Any index other than 0 or 1 gives null instead of an exception.
	return null;
}

public final Object getChildLazy(final int index) {
	switch(index) {
	// Returns the stored child without forcing it.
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

public final String getName() { return "silver:rewrite:appendASTExprs"; }

public static NASTExprs invoke
	(final Object c_a, final Object c_b) {
	try {

	// Decoration exposes both children as decorated nodes; this one context is shared by the match
	// and by every deferred tail built below.
	final DecoratedNode context = new PappendASTExprs(c_a, c_b).decorate();

		return new Thunk<NASTExprs>(new Thunk.Evaluable<NASTExprs>() {
	public final NASTExprs eval() {
		// The first list is only decorated once the match actually starts.
		final Thunk<DecoratedNode> currMatch = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
			public final DecoratedNode eval() { return context.childDecorated(PappendASTExprs.i_a); }
		});

		return new PatternLazy<DecoratedNode, NASTExprs>() {
			public final NASTExprs eval(final DecoratedNode context, final DecoratedNode scrutineeIter) {
				final DecoratedNode scrutinee = scrutineeIter;
				// The case test runs on the undecorated production, while head and tail are read
				// from the decorated scrutinee.
				final Node scrutineeNode = scrutinee.undecorate();

				// First case for when the production under scrutiny is pconsASTExpr.
				if(scrutineeNode instanceof PconsASTExpr) {

					final Thunk<DecoratedNode> pvHead = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
						public final DecoratedNode eval() { return scrutinee.childDecorated(0); }
					});
					final Thunk<DecoratedNode> pvTail = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
						public final DecoratedNode eval() { return scrutinee.childDecorated(1); }
					});

					return new Thunk<NASTExprs>(new Thunk.Evaluable<NASTExprs>() {
						public final NASTExprs eval() {
							final Thunk<DecoratedNode> tail = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
								public final DecoratedNode eval() { return pvTail.eval(); }
							});
							return new Thunk<NASTExprs>(new Thunk.Evaluable<NASTExprs>() {
								public final NASTExprs eval() {
									final Thunk<DecoratedNode> head = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
										public final DecoratedNode eval() { return pvHead.eval(); }
									});
									// Example: with a = cons(x, cons(y, nil)) and b = L, this
									// level returns cons(x, T). Forcing T calls invoke(cons(y,
									// nil), L), giving cons(y, T2), and forcing T2 hits the nil
									// case and returns L, so the result reads cons(x, cons(y, L)).
									return new PconsASTExpr(
									Thunk.transformUndecorate(head)
									,
									new Thunk(new Thunk.Evaluable() {
										// The recursive call sits in an unforced thunk, so each
										// later step runs only when a consumer reaches that tail;
										// the second list is passed on via childDecoratedLazy and
										// stays unevaluated here.
										public final Object eval() {
											return PappendASTExprs.invoke(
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
				/* End if(scrutineeNode instanceof PconsASTExpr) */
				// Next case for when the production under scrutiny is pnilASTExpr.
				if(scrutineeNode instanceof PnilASTExpr) {

					// Appending to an empty list yields the second list.
					return (NASTExprs) context.childDecorated(1).undecorate();
				}
				/* End if(scrutineeNode instanceof PnilASTExpr) */

				// If there's another case to try, try it.  Otherwise fall off the end.
				if (!scrutineeIter.undecorate().hasForward())
					{
					// Reached only when the first list is neither cons nor nil and has no forward
					// left to try.
					return (NASTExprs) Perror.invoke(
						new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:471:4\n"));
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
		// Any failure while this level runs, the match error included, is rethrown wrapped with
		// the function's name; a deferred tail that fails later is wrapped by its own invoke call.
		throw new TraceException("Error while evaluating function silver:rewrite:appendASTExprs", t);
	}
} // end invoke()


/**
 * children[0] becomes the first list and children[1] the second; annotations are ignored.
 */
public static final class Factory extends NodeFactory<NASTExprs> {
	public final NASTExprs invoke(final Object[] children, final Object[] annotations) {
		return PappendASTExprs.invoke(children[0], children[1]);
	}
	public final FunctionTypeRep getType() {
		// Function type: two ASTExprs arguments to an ASTExprs result, with no named parameters.
		return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:ASTExprs", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:rewrite:ASTExprs", new TypeRep[0]),new BaseTypeRep("silver:rewrite:ASTExprs", new TypeRep[0])}, new String[] {}, new TypeRep[] {});
	}
	public final String toString() { return "silver:rewrite:appendASTExprs"; }
}
public static final NodeFactory<? extends NASTExprs> factory = new Factory();

}
