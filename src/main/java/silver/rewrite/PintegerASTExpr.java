/*
 * Defines integerASTExpr, an ASTExpr leaf that wraps one Integer and does not forward.
 * initProductionAttributeDefinitions puts its two synthesized equations into the shared static
 * synthesizedAttributes table: pp renders the integer as text and value wraps it in an integerAST
 * node. Instances come from the constructor, the factory, or reify over a reflective AST, and each
 * keeps the integer, possibly still lazy, in child_i.
 */
package silver.rewrite;

import common.NodeFactory;

import core.reflect.NAST;

// Decorable rule: silver:rewrite:integerASTExpr
public final class PintegerASTExpr extends NASTExpr {

public static final int i_i = 0;

public static final Class<?>[] childTypes = {Integer.class};

public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_integerASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NASTExpr.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NASTExpr.num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

private Object child_i;
	public PintegerASTExpr(final Object p_i) {
		super();
		this.child_i = p_i;
	}
	public final Integer getChild_i() {
		// Writing the demanded result back into child_i keeps it for later calls and for
		// getChildLazy.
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
		// False, so evalForward is never meant to be reached; it throws SilverInternalError if it
		// is.
		return false;
	}
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:rewrite:integerASTExpr erroneously claimed to forward");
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
		return "silver:rewrite:integerASTExpr";
	}

	@Override
	public final common.BaseTypeRep getType() {
		try {
		// The child must unify with Integer even though the node's own type is ASTExpr; this only
		// checks that the stored child value really is an integer, and failures are rethrown as a
		// TraceException naming child 'i'.
		if(!common.TypeRep.unify(
			new common.BaseTypeRep("Integer"),
			common.Reflection.getType(this.getChild_i())
		)) throw new common.exceptions.SilverInternalError("Unification failed.");

		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'i' of production 'silver:rewrite:integerASTExpr'", e);
		}
		return new common.BaseTypeRep("silver:rewrite:ASTExpr", new common.TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
		/** decorate silver:rewrite:integerASTExpr with {pp = silver:langutil:pp:text(toString(i));}*/
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			return new silver.langutil.pp.Ptext(new common.Thunk(new common.Thunk. Evaluable() { public Object eval() {
				return new common.StringCatter(String.valueOf((Integer)context.childAsIs(PintegerASTExpr.i_i)));
			}}));
		}};
		/** decorate silver:rewrite:integerASTExpr with {value = core:reflect:integerAST(i);}*/
		synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			// value hands integerAST the child through childAsIsLazy, whereas pp demands it with
			// childAsIs; for i = 42 the result is integerAST(42).
			return new core.reflect.PintegerAST(context.childAsIsLazy(PintegerASTExpr.i_i));
		}};
	}

	/**
	 * Checks in order that the requested type unifies with ASTExpr, that there is exactly one
	 * child AST and that no annotation names are given; a mismatch at any step throws SilverError
	 * before the child is reified.
	 */
	public static PintegerASTExpr reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;

		common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTExpr", new common.TypeRep[0]);
		if(!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:integerASTExpr AST.");
		}

		if(childASTs.length != 1) {
			throw new common.exceptions.SilverError("Production silver:rewrite:integerASTExpr expected 1 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[0];
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:rewrite:integerASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}

		Object c_i = null;
		try {
			// Reified against the builtin Integer type; a failure is rethrown as
			// ChildReifyTraceException naming this production and child 'i'.
			c_i = common.Reflection.reify(new common.BaseTypeRep("Integer"), childASTs[0]);

		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:integerASTExpr", "i", 1, 0, e);
		}

		return new PintegerASTExpr(c_i);
	}

	public static final NodeFactory<NASTExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NASTExpr> {

		@Override
		public final NASTExpr invoke(final Object[] children, final Object[] annotations) {
			// Takes children[0] unchecked, possibly lazy, and ignores annotations.
			return new PintegerASTExpr(children[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// Describes the constructor as Integer to ASTExpr with no annotations, the same shape
			// reify enforces.
			return new common.FunctionTypeRep(
				new common.BaseTypeRep("silver:rewrite:ASTExpr", new common.TypeRep[0]),
				new common.TypeRep[]{new common.BaseTypeRep("Integer")},
				new String[0],
				new common.TypeRep[0]
			);
		}

		@Override
		public final String toString() {
			return "silver:rewrite:integerASTExpr";
		}
	}

}
