/*
 * Appends two ASTPatterns lists lazily. invoke wraps both arguments in a decorated node and
 * examines the first. A cons yields a fresh cons of the same head and a tail that, when forced,
 * appends the rest onto the second list through another invoke. A nil hands back the second list
 * unchanged. A production that is neither is replaced by its forward and examined again, failing
 * with an error once no forward remains. The static tables give the child types and attribute
 * slots the decorated node reads, and the nested Factory exposes invoke with its type.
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

public final class PappendASTPatterns extends FunctionNode {

/**
 * Slot 0 holds the list being taken apart, slot 1 the list appended after it; the match and both
 * child getters index by these.
 */
public static final int i_a = 0;
public static final int i_b = 1;
/**
 * Types of the two children in slot order, both ASTPatterns.
 */
public static final Class<?>[] childTypes = {NASTPatterns.class,NASTPatterns.class};

/**
 * Init supplies the local-attribute count that sizes occurs_local, localAttributes and
 * localInheritedAttributes.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_appendASTPatterns;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
static {
	// Inherited-attribute tables for the two children, each with one slot per inherited attribute
	// of ASTPatterns.
	childInheritedAttributes[0] = new Lazy[NASTPatterns.num_inh_attrs];
	childInheritedAttributes[1] = new Lazy[NASTPatterns.num_inh_attrs];
}


/**
 * Fields may hold deferred values until first demanded.
 */
private Object child_a;
private Object child_b;
public PappendASTPatterns(final Object c_a, final Object c_b) {
	super();

	this.child_a = c_a;
	this.child_b = c_b;
}

public final NASTPatterns getChild_a() {
	// Storing the demanded result back means the child is forced at most once through this getter.
	this.child_a = Util.demand(child_a);
	return (NASTPatterns)child_a;
}

public final NASTPatterns getChild_b() {
	this.child_b = Util.demand(child_b);
	return (NASTPatterns)child_b;
}

public final Object getChild(final int index) {
	switch(index) {
	case i_a: return getChild_a();
	case i_b: return getChild_b();
	}
	// Indices outside 0 and 1 return null.
	return null;
}

public final Object getChildLazy(final int index) {
	switch(index) {
	// Gives the child as stored, forced or not.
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

public final String getName() { return "silver:rewrite:appendASTPatterns"; }

public static NASTPatterns invoke
	(final Object c_a, final Object c_b) {
	try {

	// The decorated context carries both arguments; the match and each deferred tail read the
	// second list from it.
	final DecoratedNode context = new PappendASTPatterns(c_a, c_b).decorate();

		// The outer thunk is evaluated at once, so invoke returns this level's result directly,
		// with only the tail left deferred.
		return new Thunk<NASTPatterns>(new Thunk.Evaluable<NASTPatterns>() {
	public final NASTPatterns eval() {
		// The first list is decorated only when the match begins.
		final Thunk<DecoratedNode> currMatch = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
			public final DecoratedNode eval() { return context.childDecorated(PappendASTPatterns.i_a); }
		});

		return new PatternLazy<DecoratedNode, NASTPatterns>() {
			public final NASTPatterns eval(final DecoratedNode context, final DecoratedNode scrutineeIter) {
				final DecoratedNode scrutinee = scrutineeIter;
				// Production type is tested on the undecorated node; children come from the
				// decorated one.
				final Node scrutineeNode = scrutinee.undecorate();

				// First case for when the production under scrutiny is pconsASTPattern.
				if(scrutineeNode instanceof PconsASTPattern) {

					// Head and tail are decorated only when a later step forces them.
					final Thunk<DecoratedNode> pvHead = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
						public final DecoratedNode eval() { return scrutinee.childDecorated(0); }
					});
					final Thunk<DecoratedNode> pvTail = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
						public final DecoratedNode eval() { return scrutinee.childDecorated(1); }
					});

					return new Thunk<NASTPatterns>(new Thunk.Evaluable<NASTPatterns>() {
						public final NASTPatterns eval() {
							final Thunk<DecoratedNode> tail = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
								public final DecoratedNode eval() { return pvTail.eval(); }
							});
							return new Thunk<NASTPatterns>(new Thunk.Evaluable<NASTPatterns>() {
								public final NASTPatterns eval() {
									final Thunk<DecoratedNode> head = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
										public final DecoratedNode eval() { return pvHead.eval(); }
									});
									// Example: for a = cons(p, nil) and b = Q, this returns
									// cons(p, T); forcing T runs invoke(nil, Q), which takes the
									// nil case and yields Q, giving cons(p, Q) with Q itself as
									// the tail.
									return new PconsASTPattern(
									Thunk.transformUndecorate(head)
									,
									new Thunk(new Thunk.Evaluable() {
										// Each step of the recursion waits in this thunk, so a
										// suffix nobody reads is never copied, and the second list
										// travels on lazily via childDecoratedLazy.
										public final Object eval() {
											return PappendASTPatterns.invoke(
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
				/* End if(scrutineeNode instanceof PconsASTPattern) */
				// Next case for when the production under scrutiny is pnilASTPattern.
				if(scrutineeNode instanceof PnilASTPattern) {

					// Appending to an empty list yields the second list.
					return (NASTPatterns) context.childDecorated(1).undecorate();
				}
				/* End if(scrutineeNode instanceof PnilASTPattern) */

				// If there's another case to try, try it.  Otherwise fall off the end.
				if (!scrutineeIter.undecorate().hasForward())
					{
					// Only a first list with no cons or nil production anywhere along its forward
					// chain reaches this error.
					return (NASTPatterns) Perror.invoke(
						new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:165:4\n"));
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
		// Wraps any failure at this level with the function's name; tails forced later are wrapped
		// by their own invoke.
		throw new TraceException("Error while evaluating function silver:rewrite:appendASTPatterns", t);
	}
} // end invoke()


/**
 * Calls invoke with children[0] as the first list and children[1] as the second, ignoring
 * annotations.
 */
public static final class Factory extends NodeFactory<NASTPatterns> {
	public final NASTPatterns invoke(final Object[] children, final Object[] annotations) {
		return PappendASTPatterns.invoke(children[0], children[1]);
	}
	public final FunctionTypeRep getType() {
		// Describes a function from two ASTPatterns to ASTPatterns with no named parameters.
		return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:ASTPatterns", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:rewrite:ASTPatterns", new TypeRep[0]),new BaseTypeRep("silver:rewrite:ASTPatterns", new TypeRep[0])}, new String[] {}, new TypeRep[] {});
	}
	public final String toString() { return "silver:rewrite:appendASTPatterns"; }
}
/**
 * Shared factory for callers that only hold a NodeFactory.
 */
public static final NodeFactory<? extends NASTPatterns> factory = new Factory();

}
