/*
 * Defines integerASTPattern, an ASTPattern leaf holding one Integer that pretty-prints as that
 * number and computes a substitution by matching the inherited matchWith AST against itself. The
 * substitution equation decorates the matchWith value, follows its forwards until it reaches an
 * integerAST node or a node without a forward, then compares the two numbers. A match binds
 * nothing, so the only possible results are an empty list inside just or nothing. State lives in
 * child_i and in the static per-production Lazy tables that initProductionAttributeDefinitions
 * fills.
 */
package silver.rewrite;

import common.NodeFactory;

import core.reflect.NAST;
import core.reflect.PintegerAST;

// Decorable rule: silver:rewrite:integerASTPattern
public final class PintegerASTPattern extends NASTPattern {

public static final int i_i = 0;

public static final Class<?>[] childTypes = {Integer.class};

public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_integerASTPattern;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NASTPattern.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NASTPattern.num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

private Object child_i;
	public PintegerASTPattern(final Object p_i) {
		super();
		this.child_i = p_i;
	}
	public final Integer getChild_i() {
		return (Integer)(this.child_i = common.Util.demand(this.child_i));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_i();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_i;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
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
		return false;
	}
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:rewrite:integerASTPattern erroneously claimed to forward");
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
		return "silver:rewrite:integerASTPattern";
	}

	@Override
	public final common.BaseTypeRep getType() {
		try {
		if(!common.TypeRep.unify(
			new common.BaseTypeRep("Integer"),
			common.Reflection.getType(this.getChild_i())
		)) throw new common.exceptions.SilverInternalError("Unification failed.");

		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'i' of production 'silver:rewrite:integerASTPattern'", e);
		}
		return new common.BaseTypeRep("silver:rewrite:ASTPattern", new common.TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
		/** decorate silver:rewrite:integerASTPattern with {pp = silver:langutil:pp:text(toString(i));}*/
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			// Same rendering as the expression form: the integer is demanded and converted with
			// String.valueOf, so i = 5 yields text("5").
			return new silver.langutil.pp.Ptext(new common.Thunk(new common.Thunk. Evaluable() { public Object eval() {
				return new common.StringCatter(String.valueOf((Integer)context.childAsIs(PintegerASTPattern.i_i)));
			}}));
		}};
		/** substitution: just([]) when matchWith is an integerAST holding the same integer, otherwise nothing */
		synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			return new common.Thunk(new common.Thunk. Evaluable() { public Object eval() {
				// fail evaluates to nothing, and both mismatch paths below, a different integer or
				// a non-forwarding non-integer node, return it.
				final common.Thunk<core.NMaybe> fail = new common.Thunk(new common.Thunk. Evaluable() { public Object eval() {
					return new common.Thunk(new common.Thunk. Evaluable() { public Object eval() {
						new common.Thunk(new common.Thunk. Evaluable() { public Object eval() {
							return core.Perror.invoke(new common.StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:82:4\n"));
						}});
						return new core.Pnothing();
					}}).eval();
				}});
				return new common.Thunk(new common.Thunk. Evaluable() { public Object eval() {
					// matchWith is supplied by the parent as an inherited attribute and is only
					// read when the match below runs.
					final common.Thunk<NAST> currMatch = new common.Thunk(new common.Thunk. Evaluable() { public Object eval() {
						return (NAST)context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern);
					}});
					// The scrutinee passed in is the matchWith AST decorated with this node's
					// context as parent and no inherited attributes; each pass of the loop either
					// settles the match or moves on to the node the scrutinee forwards to.
					return (new common.PatternLazy<common.DecoratedNode, core.NMaybe>() { public final core.NMaybe eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
						while (true) {
							final common.DecoratedNode scrutinee = scrutineeIter;
							common.Node scrutineeNode = scrutinee.undecorate();
							// Only an integerAST node is compared directly; any other node goes to
							// the forwarding branch.
							if (scrutineeNode instanceof PintegerAST) {
								final common.Thunk<Integer> scrutineeI = new common.Thunk(new common.Thunk. Evaluable() { public Object eval() {
									return (Integer)scrutinee.childAsIs(0);
								}});
								return (core.NMaybe) (((Boolean) new common.Thunk(new common.Thunk. Evaluable() { public Object eval() {
									final common.Thunk<Integer> iValue = new common.Thunk(new common.Thunk. Evaluable() { public Object eval() {
										return (Integer)scrutineeI.eval();
									}});
									// intValue is used so the two numbers are compared by value
									// rather than as Integer object references. For pattern 3,
									// integerAST(3) gives just([]) and integerAST(4) gives
									// nothing.
									return ((Integer)context.childAsIs(0)).intValue() == ((Integer)iValue.eval()).intValue();
								}}).eval()).booleanValue()? new common.Thunk(new common.Thunk. Evaluable() { public Object eval() {
									new common.Thunk(new common.Thunk. Evaluable() { public Object eval() {
										return (Integer)scrutineeI.eval();
									}});
									// The empty list means the match succeeded without binding any
									// variables.
									return new core.Pjust(common.ConsCell.nil);
								}}).eval() : fail.eval());
							} else {
								// A non-integer node that forwards is retried as its forward, so a
								// node forwarding to integerAST(3) still matches pattern 3; a node
								// with no forward fails at once, and the loop ends after a finite
								// number of forward steps if the forward chain is finite.
								if (scrutineeIter.undecorate().hasForward()) {
									scrutineeIter = scrutineeIter.forward();
									continue;
								} else {
									return (core.NMaybe) (fail.eval());
								}
							}
						}
					}}).eval(context, ((NAST)(currMatch.eval())).decorate(context, (common.Lazy[])null));
				}}).eval();
			}}).eval();
		}};
	}

	/**
	 * Checks in order that the requested type unifies with ASTPattern, that exactly one child AST
	 * is given and that there are no annotations, throwing SilverError at the first failure.
	 */
	public static PintegerASTPattern reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;

		common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTPattern", new common.TypeRep[0]);
		if(!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:integerASTPattern AST.");
		}

		if(childASTs.length != 1) {
			throw new common.exceptions.SilverError("Production silver:rewrite:integerASTPattern expected 1 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[0];
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:rewrite:integerASTPattern expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}

		Object c_i = null;
		try {
			// Reified against the builtin Integer type; failures are rethrown as
			// ChildReifyTraceException naming child 'i'.
			c_i = common.Reflection.reify(new common.BaseTypeRep("Integer"), childASTs[0]);

		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:integerASTPattern", "i", 1, 0, e);
		}

		return new PintegerASTPattern(c_i);
	}

	public static final NodeFactory<NASTPattern> factory = new Factory();
	public static final class Factory extends NodeFactory<NASTPattern> {

		@Override
		public final NASTPattern invoke(final Object[] children, final Object[] annotations) {
			// Builds the node from children[0] as given, possibly lazy, with annotations ignored
			// and none of reify's checks applied.
			return new PintegerASTPattern(children[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			return new common.FunctionTypeRep(
				new common.BaseTypeRep("silver:rewrite:ASTPattern", new common.TypeRep[0]),
				new common.TypeRep[]{new common.BaseTypeRep("Integer")},
				new String[0],
				new common.TypeRep[0]
			);
		}

		@Override
		public final String toString() {
			return "silver:rewrite:integerASTPattern";
		}
	}

}
