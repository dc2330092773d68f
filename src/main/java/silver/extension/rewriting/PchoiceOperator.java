/*
 * Builds an Expr node from two expression children with a choice token between them. The children
 * are stored as lazy values and forced on first access. Its forward is a call to the function
 * named "silver:rewrite:choice", with the location and a two-element list of the undecorated
 * children, built entirely from thunks. Its unparse joins the two children's unparse strings
 * around " <+ ". reify (from reflective ASTs) and Factory (from positional arrays) both build it
 * from children in the order left, token, right, plus one location annotation.
 */
package silver.extension.rewriting;

import common.BaseTypeRep;
import common.ConsCell;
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.Pcons;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NExpr;
import silver.definition.core.PmkStrFunctionInvocation;

public final class PchoiceOperator extends NExpr {
	/**
	 * Child positions shared by getChild, getChildLazy and context.childDecorated, so these must
	 * stay in step with the constructor's argument order.
	 */
	public static final int i_s1 = 0;
	public static final int i__G_1 = 1;
	public static final int i_s2 = 2;
	public static final Class<?>[] childTypes = {NExpr.class, TChoice_t.class, NExpr.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_rewriting_choiceOperator;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	/**
	 * Sized for three children, but the static block fills only slots 0 and 2, so the token child
	 * at index 1 keeps a null inherited-attribute array.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[0] = new Lazy[NExpr.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
	}
	/**
	 * Each child field holds either an unevaluated thunk or, once a getter has run, the forced
	 * value that replaced it.
	 */
	private Object child_left;
	private Object child_choice;
	private Object child_right;
	public PchoiceOperator(final Object c_left, final Object c_choice, final Object c_right, final Object a_location) {
		super(a_location);
		this.child_left = c_left;
		this.child_choice = c_choice;
		this.child_right = c_right;
	}
	public final NExpr getChild_s1() {
		// Util.demand forces a thunk and the result is written back, so later calls return the
		// cached node without evaluating again.
		return (NExpr)(this.child_left = Util.demand(this.child_left));
	}
	public final TChoice_t getChild__G_1() {
		return (TChoice_t)(this.child_choice = Util.demand(this.child_choice));
	}
	public final NExpr getChild_s2() {
		return (NExpr)(this.child_right = Util.demand(this.child_right));
	}
	public Object getChild(final int index) {
		switch(index) {
		case 0:
			return this.getChild_s1();
		case 1:
			return this.getChild__G_1();
		case 2:
			return this.getChild_s2();
		default:
			return null;
		}
	}
	/**
	 * Returns the stored object without forcing it, which may still be a thunk; callers that need
	 * the node must use getChild instead.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0:
			return this.child_left;
		case 1:
			return this.child_choice;
		case 2:
			return this.child_right;
		default:
			return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public boolean hasForward() {
		return true;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		// Every argument is wrapped in a Thunk, so neither the location nor either child is
		// evaluated until the invoked function demands it.
		return PmkStrFunctionInvocation.invoke(new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				return ((NExpr)context.undecorate()).getAnno_core_location();}}), 
			new StringCatter("silver:rewrite:choice"), new Thunk(new Thunk.Evaluable() {
				@Override
				public final Object eval() {
					// Children are passed undecorated, so the callee gets the plain trees rather
					// than the decorations this node received.
					return Pcons.invoke(
						Thunk.transformUndecorate(context.childDecoratedLazy(i_s1)), 
						new Thunk(new Thunk.Evaluable() {
							@Override
							public final Object eval() {
								// The nested cons ends in ConsCell.nil, giving a list of exactly
								// two items: [s1, s2].
								return Pcons.invoke(
									Thunk.transformUndecorate(context.childDecoratedLazy(i_s2)), 
									ConsCell.nil);}}));}}));
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:extension:rewriting:choiceOperator";
	}
	@Override
	public final BaseTypeRep getType() {
		try {
			// Each child is checked in order (s1, token, s2); the first failed unification throws,
			// wrapped in a TraceException that names that child.
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), Reflection.<TypeRep>getType(this.getChild_s1()))){
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 's1' of production 'silver:extension:rewriting:choiceOperator'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:rewriting:Choice_t"), Reflection.<TypeRep>getType(this.getChild__G_1()))){
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:extension:rewriting:choiceOperator'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), Reflection.<TypeRep>getType(this.getChild_s2()))){
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 's2' of production 'silver:extension:rewriting:choiceOperator'", e);
		}
		return new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]);
	}
	static void initProductionAttributeDefinitions() {
		// With children that unparse to "x" and "y", this yields "(x <+ y)"; the parentheses keep
		// nested choices unambiguous when printed.
		synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			return new StringCatter(new StringCatter("("), new StringCatter(((StringCatter)context.childDecorated(i_s1).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr)), new StringCatter(new StringCatter(" <+ "), new StringCatter(((StringCatter)context.childDecorated(i_s2).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr)), new StringCatter(")")))));
		}
		};
	}
	@SuppressWarnings("unused")
	public static PchoiceOperator reify(final TypeRep  resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Checks run in a fixed order: result type, child count, annotation names, then each child
		// and the location, and the first failure throws.
		assert(annotationNames.length == annotationASTs.length);
		int locationIndex = 0;
		final TypeRep givenType = new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:rewriting:choiceOperator AST.");
		}
		if(childASTs.length != 3) {
			throw new SilverError("Production silver:extension:rewriting:choiceOperator expected 3 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {
			"core:location"
		};
		// Arrays.equals demands the exact list ["core:location"]: a missing, extra or reordered
		// annotation name fails.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:extension:rewriting:choiceOperator expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object child_s1 = null;
		try{
			child_s1 = Reflection.reify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), childASTs[0]);
		} catch(final SilverException e) {
			// The trace records the production, the child name, the total child count 3 and the
			// failing index, here 0.
			throw new ChildReifyTraceException("silver:extension:rewriting:choiceOperator", "s1", 3, 0, e);
		}
		Object child__G_1 = null;
		try{
			child__G_1 = Reflection.reify(new BaseTypeRep("silver:extension:rewriting:Choice_t"), childASTs[1]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:extension:rewriting:choiceOperator", "_G_1", 3, 1, e);
		}
		Object child_s2 = null;
		try{
			child_s2 = Reflection.reify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), childASTs[2]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:extension:rewriting:choiceOperator", "s2", 3, 2, e);
		}
		Object annotation_core_location = null;
		try{
			annotation_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch(final SilverException e) {
			throw new AnnotationReifyTraceException("silver:extension:rewriting:choiceOperator", "core:location", e);
		}
		return new PchoiceOperator(child_s1, child__G_1, child_s2, annotation_core_location);
	}
	public static final class Factory extends NodeFactory<NExpr> {
		@Override
		public final NExpr invoke(final Object[] children, final Object[] annotations) {
			// No checks on the array contents; children must arrive as [left, token, right] and
			// the location as annotations[0].
			return new PchoiceOperator(children[0], children[1], children[2], annotations[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Describes the constructor signature: three children of types Expr, Choice_t and
			// Expr, and one named annotation core:location of type Location, giving an Expr.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), new TypeRep[]{new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), new BaseTypeRep("silver:extension:rewriting:Choice_t"), new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0])}, new String[]{"core:location"}, new TypeRep[]{new BaseTypeRep("core:Location", new TypeRep[0])});
		}
		@Override
		public final String toString() {
			return "silver:extension:rewriting:choiceOperator";
		}
	}
	/**
	 * One shared factory instance, whose toString gives the production name.
	 */
	public static final NodeFactory<NExpr> factory = new Factory();
}
