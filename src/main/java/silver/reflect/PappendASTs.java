/*
 * Builds the concatenation of two ASTs lists. invoke decorates a node holding both lists and
 * pattern-matches the first one. On a cons it returns a new cons whose head is the old head and
 * whose tail is a thunk calling invoke again on the old tail and the second list. On nil it
 * returns the second list unchanged. Because each recursive call sits inside a thunk, a cell is
 * built only when that part of the result is forced. If the first list is neither cons nor nil,
 * the match follows forwards until one pattern fits, or calls the error function when none is
 * left.
 */
package silver.reflect;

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
import core.reflect.NASTs;
import core.reflect.PconsAST;
import core.reflect.PnilAST;

public final class PappendASTs extends FunctionNode {

	/**
	 * Child indices; getChild, getChildLazy and childInheritedAttributes are all keyed by these.
	 */
	public static final int i_a = 0;
	public static final int i_b = 1;
	public static final Class<?>[] childTypes = new Class<?>[] { NASTs.class, NASTs.class };
	/**
	 * The local attribute count comes from Init, and occurs_local, localAttributes and
	 * localInheritedAttributes are sized by it; being static, these arrays are shared by every
	 * instance.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_reflect_appendASTs;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		// Each list child gets an inherited-attribute slot array sized to the inherited-attribute
		// count of NASTs.
		childInheritedAttributes[i_a] = new Lazy[NASTs.num_inh_attrs];
		childInheritedAttributes[i_b] = new Lazy[NASTs.num_inh_attrs];
	}
	/**
	 * Children are held as Object so they can stay unevaluated thunks until first demanded.
	 */
	private Object child_a;
	private Object child_b;

	// Constructor
	public PappendASTs(final Object a, final Object b) {
		super();
		this.child_a = a;
		this.child_b = b;
	}

	// Accessors for children
	public final NASTs getChild_a() {
		// Util.demand forces the child and the result is written back to the field, so later calls
		// reuse the forced value.
		return (NASTs)(child_a = Util.demand(child_a));
	}
	public final NASTs getChild_b() {
		return (NASTs)(child_b = Util.demand(child_b));
	}

	// Accessors for children by index
	public Object getChild(final int index) {
		// Any index other than i_a or i_b falls through and returns null.
		switch(index) {
			case i_a: return this.getChild_a();
			case i_b: return this.getChild_b();
		}
		return null;
	}

	// Lazy accessors for children by index
	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored value without forcing it, so a pending thunk is handed out as is.
		switch(index) {
			case i_a: return this.child_a;
			case i_b: return this.child_b;
		}
		return null;
	}
	@Override
	public final int getNumberOfChildren() { return 2; }

	// Accessors for inherited attributes
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

	// Accessors for known attributes
	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }

	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	// Type Name
	@Override
	public String getName() { return "silver:reflect:appendASTs"; }

	// Invocation
	public static NASTs invoke(final Object a, final Object b) {
		try {
			// Decorating supplies the context whose childDecorated calls give the decorated lists
			// used by the match.
			final DecoratedNode context = new PappendASTs(a, b).decorate();
			// Match on the first list: a cons keeps its head in front of the appended tail, nil yields the second list
			final Thunk<NASTs> thunk = new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() {
				@Override
				public final NASTs eval() {
					// The first list is decorated only when the match actually starts.
					final Thunk<DecoratedNode> currMatch = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
						@Override
						public final DecoratedNode eval() {
							return context.childDecorated(i_a);
						}
					});
					return new PatternLazy<DecoratedNode, NASTs>() {
						@Override
						public final NASTs eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
							// The loop lets the match retry on a forwarded node when the current
							// production is neither cons nor nil.
							while(true) {
								final DecoratedNode scrutinee = scrutineeIter;
								Node scrutineeNode = scrutinee.undecorate();

								if(scrutineeNode instanceof PconsAST) {
									// Head and tail are bound lazily to children 0 and 1 of the
									// cons, so neither is decorated unless used.
									final Thunk<DecoratedNode> pvHead = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
										@Override
										public final DecoratedNode eval() {
											return scrutinee.childDecorated(0);
										}
									});
									final Thunk<DecoratedNode> pvTail = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
										@Override
										public final DecoratedNode eval() {
											return scrutinee.childDecorated(1);
										}
									});
									final Thunk<NASTs> thunk = new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() {
										@Override
										public final NASTs eval() {
											final Thunk<DecoratedNode> tail = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
												@Override
												public final DecoratedNode eval() {
													return pvTail.eval();
												}
											});
											final Thunk<NASTs> thunk = new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() {
												@Override
												public final NASTs eval() {
													final Thunk<DecoratedNode> head = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
														@Override
														public final DecoratedNode eval() {
															return pvHead.eval();
														}
													});
													// Example: appending [x, y] to [z] gives cons(x,
													// thunk); forcing the thunk calls invoke([y], [z]),
													// giving cons(y, thunk), whose thunk calls
													// invoke(nil, [z]) and returns [z].
													return new PconsAST(Thunk.transformUndecorate(head), new Thunk<Object>(new Thunk.Evaluable<Object>() {
														@Override
														public final Object eval() {
															// The second list is passed as a lazy decorated
															// child, so this recursive step does not force it.
															return PappendASTs.invoke(Thunk.transformUndecorate(tail), Thunk.transformUndecorate(context.childDecoratedLazy(PappendASTs.i_b)));
														}
													}));
												}
											});

											return thunk.eval();
										}
									});

									return thunk.eval();
								}
								if(scrutineeNode instanceof PnilAST) {
									// Empty first list: the second list is returned undecorated,
									// as it was given.
									return (NASTs) context.childDecorated(PappendASTs.i_b).undecorate();
								}
								// Neither pattern matched and there is no forward to try, so the
								// failure goes to the error function.
								if(!scrutineeIter.undecorate().hasForward()) {
									return (NASTs) Perror.invoke(new StringCatter("Error: pattern match failed at silver:reflect AST.sv:136:4\n"));
								}
								// Moves to the forwarded tree and tries both patterns again.
								scrutineeIter = (DecoratedNode) scrutineeIter.forward();
							}
						}
					}.eval(context, (DecoratedNode) currMatch.eval());
				}
			});

			return (NASTs) thunk.eval();
		} catch(final Throwable t) {
			// Any throwable from matching or from recursion is wrapped with this function's name,
			// so nested appends give a chain of trace exceptions.
			throw new TraceException("Error while evaluating function silver:reflect:appendASTs", t);
		}
	}

	/**
	 * Lets callers apply the function by reflection from an array of children; annotations are
	 * ignored.
	 */
	public static final NodeFactory<? extends NASTs> factory = new Factory();
	public static final class Factory extends NodeFactory<NASTs> {
		public final NASTs invoke(final Object[] children, final Object[] annotations) {
			return PappendASTs.invoke(children[0], children[1]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Declared type: two ASTs arguments to an ASTs result, with no named parameters.
			return new FunctionTypeRep(
				(TypeRep)(new BaseTypeRep("core:reflect:ASTs", new TypeRep[] {})),
				new TypeRep[] {
					(TypeRep)(new BaseTypeRep("core:reflect:ASTs", new TypeRep[] {})),
					(TypeRep)(new BaseTypeRep("core:reflect:ASTs", new TypeRep[] {})),
				},
				new String[] {

				},
				new TypeRep[] {

				}
			);
		}

		@Override
		public final String toString() {
			return "silver:reflect:appendASTs";
		}
	}
}
