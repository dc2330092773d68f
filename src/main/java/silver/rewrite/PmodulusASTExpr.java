/*
 * Represents a modulus expression node with two expression children, `a` and `b`, and defines its
 * pretty-print and value attributes. Children are held as possibly unevaluated objects and forced
 * on first access through the typed getters. The attribute definitions live in static `Lazy`
 * tables shared by every instance, and `initProductionAttributeDefinitions` fills them. The value
 * attribute evaluates both children and takes the remainder when both are floats or both are
 * integers. `reify` and the nested `Factory` build instances from AST values or from plain
 * argument arrays.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.Thunk;

import core.Perror;
import core.reflect.NAST;
import core.reflect.PfloatAST;
import core.reflect.PintegerAST;

public final class PmodulusASTExpr extends NASTExpr {
	/**
	 * Child slot numbers used by `getChild` and `getChildLazy`; slot 0 is `a` and slot 1 is `b`,
	 * matching the order of `childTypes` and the constructor arguments.
	 */
	public static final int i_a = 0;
	public static final int i_b = 1;
	public static final Class<?> childTypes[] = {NASTExpr.class,NASTExpr.class};

	/**
	 * The local attribute count comes from the shared `Init` numbering, and both `occurs_local`
	 * and the local tables below are sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_modulusASTExpr;
	public static final String[] occurs_local = new String[PmodulusASTExpr.num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];
	/**
	 * Holds one inherited-attribute table per child, indexed by child slot, and each table is
	 * sized by the nonterminal's inherited-attribute count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[0] = new Lazy[NASTExpr.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NASTExpr.num_inh_attrs];
	}
	
	public static final Lazy[] localAttributes = new Lazy[PmodulusASTExpr.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PmodulusASTExpr.num_local_attrs][];

	/**
	 * Typed as `Object` because a child may arrive unevaluated, and `getChildLazy` hands it out in
	 * that raw form.
	 */
	private Object child_a;
	private Object child_b;

	public PmodulusASTExpr(final Object c_a, final Object c_b) {
		super();
		this.child_a = c_a;
		this.child_b = c_b;
	}

	public final NASTExpr getChild_a() {
		// Whatever `demand` returns is written back into the field, so later calls reuse the
		// result instead of demanding the original object again.
		return (NASTExpr) (this.child_a = common.Util.demand(this.child_a));
	}
	public final NASTExpr getChild_b() {
		return (NASTExpr) (this.child_b = common.Util.demand(this.child_b));
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case i_a: return getChild_a();
			case i_b: return getChild_b();
			// Any index other than 0 or 1, for example 2, yields null rather than an exception.
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_a: return child_a;
			case i_b: return child_b;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		// Fixed at two to match the two child slots.
		return 2;
	}

	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {return localInheritedAttributes[key]; }

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {return childInheritedAttributes[key]; }

	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode ctx) { throw new common.exceptions.SilverInternalError("Production silver:rewrite:modulusASTExpr erroneously claimed to forward"); }

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }

	@Override
	public final int getNumberOfLocalAttrs() {
		return PmodulusASTExpr.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return PmodulusASTExpr.occurs_local[i];
	}

	@Override
	public String getName() {
		return "silver:rewrite:modulusASTExpr";
	}

	/**
	 * Checks that each child's runtime type unifies with `ASTExpr` before it reports `ASTExpr` as
	 * this node's type, which forces both children.
	 */
	public final common.BaseTypeRep getType() {
		try {
			if (!common.TypeRep.unify((new common.BaseTypeRep("silver:rewrite:ASTExpr", new common.TypeRep[] {})), (common.Reflection.getType((this.getChild_a()))))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (final common.exceptions.SilverException e) {
			// Wraps the failure with the name of the child that broke, so a bad child `a` can be
			// told apart from a bad child `b`.
			throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:rewrite:modulusASTExpr'", e);
		}
		try {
			if (!common.TypeRep.unify((new common.BaseTypeRep("silver:rewrite:ASTExpr", new common.TypeRep[] {})), (common.Reflection.getType((this.getChild_b()))))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'b' of production 'silver:rewrite:modulusASTExpr'", e);
		}
		return (new common.BaseTypeRep("silver:rewrite:ASTExpr", new common.TypeRep[] {}));
	}

	static void initProductionAttributeDefinitions() {
		// The pretty-print is built as nested `Pcat` thunks, so every piece is deferred. Children
		// printing `7` and `3` give `(7 % 3)`.
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
			return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new silver.langutil.pp.Ptext(new common.StringCatter("("));
} }), new Thunk(new Thunk.Evaluable() { public final Object eval() {
// Each child's pretty-print is taken lazily from its decorated synthesized attribute.
return new silver.langutil.pp.Pcat(context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new silver.langutil.pp.Ptext(new common.StringCatter(" % "));
} }), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new silver.langutil.pp.Pcat(context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return new silver.langutil.pp.Ptext(new common.StringCatter(")"));
} }));
} }));
} }));
} }));
		} };
		// Both operands must evaluate to floats or both to integers; anything else fails with an error.
		synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
			return new Thunk(new Thunk.Evaluable() { public final NAST eval() {
// The failure path is shared by every branch that does not match. Evaluating it raises the
// "Invalid values" error instead of returning a node.
final Thunk<NAST> fail = new Thunk(new Thunk.Evaluable() { public final NAST eval() {
return (NAST) new Thunk(new Thunk.Evaluable() { public final NAST eval() {
new Thunk(new Thunk.Evaluable() { public final NAST eval() {
return (NAST) Perror.invoke(new common.StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:305:4\n"));
} });
return (NAST) Perror.invoke(new common.StringCatter("Invalid values"));
} }).eval();
} });
return (NAST) new Thunk(new Thunk.Evaluable() { public final NAST eval() {
// The left child's value is decorated with this context and no inherited attributes. It then
// becomes the first scrutinee.
final Thunk<NAST> leftMatch = new Thunk(new Thunk.Evaluable() { public final NAST eval() {
return (NAST) context.childDecorated(0).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr);
} });
// Tries the float and integer cases on the scrutinee. If neither matches and the node forwards, it
// follows the forward and tries again; once no forward remains, it fails.
return new common.PatternLazy<DecoratedNode, NAST>() { public final NAST eval(DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
Node scrutineeNode = scrutinee.undecorate();
// The right child is evaluated only after the left one proves to be a float. A float left with an
// integer right falls through to the failure path.
if (scrutineeNode instanceof PfloatAST) {
final Thunk<Float> floatX = new Thunk(new Thunk.Evaluable() { public final Float eval() {
return (Float) scrutinee.childAsIs(0);
} });
return (NAST) new Thunk(new Thunk.Evaluable() { public final NAST eval() {
final Thunk<NAST> rightFloatMatch = new Thunk(new Thunk.Evaluable() { public final NAST eval() {
return (NAST) context.childDecorated(1).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr);
} });
return new common.PatternLazy<DecoratedNode, NAST>() { public final NAST eval(DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
Node scrutineeNode = scrutinee.undecorate();
// The right side follows the same forward-following loop, but only a float match is accepted here.
if (scrutineeNode instanceof PfloatAST) {
final Thunk<Float> floatY = new Thunk(new Thunk.Evaluable() { public final Float eval() {
return (Float) scrutinee.childAsIs(0);
} });
return (NAST) new Thunk(new Thunk.Evaluable() { public final NAST eval() {
final Thunk<Float> y = new Thunk(new Thunk.Evaluable() { public final Float eval() {
return (Float) floatY.eval();
} });
return (NAST) new Thunk(new Thunk.Evaluable() { public final NAST eval() {
final Thunk<Float> x = new Thunk(new Thunk.Evaluable() { public final Float eval() {
return (Float) floatX.eval();
} });
// Java float remainder keeps the sign of the dividend, so `7.5 % 2` gives `1.5` and `-7 % 3` gives
// `-1`. A zero divisor gives NaN rather than an error.
return new PfloatAST(new Thunk(new Thunk.Evaluable() { public final Object eval() {
return (Float)(((Float) x.eval()) % ((Float) y.eval()));
} }));
} }).eval();
} }).eval();
}
// A scrutinee that neither matches nor forwards ends the search with the shared failure.
if (!(scrutineeIter.undecorate().hasForward())) return (NAST) fail.eval();
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, ((NAST) rightFloatMatch.eval()).decorate(context, (common.Lazy[]) null));
} }).eval();
}
// The integer case mirrors the float case, and a right operand must also be an integer.
if (scrutineeNode instanceof PintegerAST) {
final Thunk<Integer> intX = new Thunk(new Thunk.Evaluable() { public final Integer eval() {
return (Integer) scrutinee.childAsIs(0);
} });
return (NAST) new Thunk(new Thunk.Evaluable() { public final NAST eval() {
final Thunk<NAST> rightIntMatch = new Thunk(new Thunk.Evaluable() { public final NAST eval() {
return (NAST) context.childDecorated(1).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr);
} });
return new common.PatternLazy<DecoratedNode, NAST>() { public final NAST eval(DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
Node scrutineeNode = scrutinee.undecorate();
if (scrutineeNode instanceof PintegerAST) {
final Thunk<Integer> intY = new Thunk(new Thunk.Evaluable() { public final Integer eval() {
return (Integer) scrutinee.childAsIs(0);
} });
return (NAST) new Thunk(new Thunk.Evaluable() { public final NAST eval() {
final Thunk<Integer> yInt = new Thunk(new Thunk.Evaluable() { public final Integer eval() {
return (Integer) intY.eval();
} });
return (NAST) new Thunk(new Thunk.Evaluable() { public final NAST eval() {
final Thunk<Integer> xInt = new Thunk(new Thunk.Evaluable() { public final Integer eval() {
return (Integer) intX.eval();
} });
// The remainder is wrapped in a thunk, so it is computed only when the resulting integer node's
// child is demanded.
return new PintegerAST(new Thunk(new Thunk.Evaluable() { public final Object eval() {
// Java int remainder throws `ArithmeticException` for a zero divisor. Its sign follows the
// dividend, so `-7 % 3` gives `-1`, and `Integer.MIN_VALUE % -1` gives `0` without overflow.
return (Integer)(((Integer) xInt.eval()) % ((Integer) yInt.eval()));
} }));
} }).eval();
} }).eval();
}
if (!(scrutineeIter.undecorate().hasForward())) return (NAST) fail.eval();
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, ((NAST) rightIntMatch.eval()).decorate(context, (common.Lazy[]) null));
} }).eval();
}
if (!(scrutineeIter.undecorate().hasForward())) return (NAST) fail.eval();
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, ((NAST) leftMatch.eval()).decorate(context, (common.Lazy[]) null));
} }).eval();
} }).eval();
} };
	}

	/**
	 * Rebuilds a node from reflected ASTs after checking the requested type, the child count and
	 * the annotations. Any mismatch raises a `SilverError` that names this production.
	 */
	public static PmodulusASTExpr reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);

		final common.TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr", new common.TypeRep[] {});
		// Unification can refine `resultType`. A request for a different nonterminal fails here,
		// before any child is examined.
		if (!common.TypeRep.unify(resultType, givenType)) throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:modulusASTExpr AST.");

		if (childASTs.length != 2) throw new common.exceptions.SilverError("Production silver:rewrite:modulusASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
		final String[] expectedAnnotationNames = new String[] {};
		// No annotations are expected, so only an empty name array passes this check.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:rewrite:modulusASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

		Object c_a = null;
		Object c_b;
		// Each child is reified in its own `try`. The trace then records the failing child's name
		// and position out of two: `a` at 0 or `b` at 1.
		try {
			c_a = common.Reflection.reify(new common.BaseTypeRep("silver:rewrite:ASTExpr", new common.TypeRep[] {}), childASTs[0]);
			c_b = null;
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:modulusASTExpr", "a", 2, 0, e);
		}
		try {
			c_b = common.Reflection.reify(new common.BaseTypeRep("silver:rewrite:ASTExpr", new common.TypeRep[] {}), childASTs[1]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:modulusASTExpr", "b", 2, 1, e);
		}

		return new PmodulusASTExpr(c_a, c_b);
	}

	public static final common.NodeFactory<NASTExpr> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NASTExpr> {
		public final NASTExpr invoke(final Object[] children, final Object[] annotations) {
			// Passes both children through as given, possibly unevaluated, and ignores the
			// annotations array.
			return new PmodulusASTExpr(children[0], children[1]);
		}
		public final common.FunctionTypeRep getType() {
			// Describes a constructor taking two `ASTExpr` arguments and returning an `ASTExpr`,
			// with no annotations.
			return new common.FunctionTypeRep(new BaseTypeRep("silver:rewrite:ASTExpr", new common.TypeRep[] {}), new common.TypeRep[] {new BaseTypeRep("silver:rewrite:ASTExpr", new common.TypeRep[] {}), new BaseTypeRep("silver:rewrite:ASTExpr", new common.TypeRep[] {})}, new String[] {}, new common.TypeRep[] {});
		}

		@Override
		public final String toString() {
			return "silver:rewrite:modulusASTExpr";
		}
	}
}
