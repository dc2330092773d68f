/*
 * Builds the Expr node for a keyword, an open brace, an ExprInh and a close brace; the node's own
 * type is Expr even though the inner child is an ExprInh. Children are kept lazily and stored back
 * once forced. The node gets its meaning by forwarding: evalForward reflects the plain ExprInh
 * child into an AST value and passes it, with this node's location, to Ptranslate, whose result is
 * the forward tree. unparse is the one attribute defined here, and reify and Factory rebuild the
 * node from reflected ASTs or positional arrays.
 */
package silver.extension.silverconstruction;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.TLCurly_t;
import silver.definition.core.TRCurly_t;

public final class PquoteExprInh extends silver.definition.core.NExpr {
	/**
	 * Child positions; the ExprInh child is index 2, which is the index read by evalForward, by
	 * unparse and by the static block.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_ast = 2;
	public static final int i__G_0 = 3;
	/**
	 * Declared child classes in constructor order; the third is NExprInh rather than NExpr.
	 */
	public static final Class<?> [] childTypes = {
		TSilverExprInh_t.class,
		TLCurly_t.class,
		silver.definition.core.NExprInh.class,
		TRCurly_t.class
	};
	/**
	 * The local attribute count from Init sizes occurs_local, localAttributes and
	 * localInheritedAttributes, and so bounds the keys that getLocal and getNameOfLocalAttr
	 * accept.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_silverconstruction_quoteExprInh;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * The forward and synthesized tables are sized by NExpr's attribute counts, since this node is
	 * an Expr; all instances share them.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.definition.core.NExpr.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.definition.core.NExpr.num_syn_attrs];
	/**
	 * Four child rows, of which only row 2 is filled, in the static block; rows 0, 1 and 3 stay
	 * null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * Each field holds the constructor's argument, possibly a thunk, until its getter overwrites
	 * it with the demanded value.
	 */
	private Object keyword;
	private Object openCurly;
	private Object ast;
	private Object closeCurly;
	public PquoteExprInh(Object _keyword, Object _openCurly, Object _ast, Object _closeCurly, Object anno_core_location) {
		super(anno_core_location);
		this.keyword = _keyword;
		this.openCurly = _openCurly;
		this.ast = _ast;
		this.closeCurly = _closeCurly;
	}
	public final TSilverExprInh_t getChild__G_3() {
		// The demanded value replaces the field and is cast to the keyword terminal class; a child
		// of any other class fails the cast.
		return (TSilverExprInh_t)(this.keyword = Util.demand(this.keyword));
	}
	public final TLCurly_t getChild__G_2() {
		return (TLCurly_t)(this.openCurly = Util.demand(this.openCurly));
	}
	public final silver.definition.core.NExprInh getChild_ast() {
		// The cast target is NExprInh, matching childTypes and the ExprInh type that getType
		// checks.
		return (silver.definition.core.NExprInh)(this.ast = Util.demand(this.ast));
	}
	public final TRCurly_t getChild__G_0() {
		return (TRCurly_t)(this.closeCurly = Util.demand(this.closeCurly));
	}
	/**
	 * Forces children 0 to 3 through their getters; any other index gives null.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild__G_3();
		case 1: return this.getChild__G_2();
		case 2: return this.getChild_ast();
		case 3: return this.getChild__G_0();
		default: return null;
		}
	}
	/**
	 * No forcing here; the result is a thunk or a value depending on whether the getter ran.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.keyword;
		case 1: return this.openCurly;
		case 2: return this.ast;
		case 3: return this.closeCurly;
		default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 4;
	}
	public common.Lazy getSynthesized(final int index) {
		return this.synthesizedAttributes[index];
	}
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return this.localInheritedAttributes[key];
	}
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return this.childInheritedAttributes[key];
	}
	/**
	 * Fixed true, so evalForward supplies the tree this node stands for.
	 */
	public boolean hasForward() {
		return true;
	}
	/**
	 * Ptranslate receives two thunks, so the location lookup and the reflection are deferred until
	 * Ptranslate demands them.
	 */
	public common.Node evalForward(final DecoratedNode context) {
		return (silver.metatranslation.Ptranslate.invoke(new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
				return ((silver.definition.core.NExpr)context.undecorate()).getAnno_core_location();
			}
		}), new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
				return silver.reflect.Preflect.invoke(new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						// Child 2 is fetched decorated and undecorated again, so Preflect sees the
						// plain ExprInh tree; the cast is to NExprInh, not NExpr.
						return ((silver.definition.core.NExprInh)context.childDecorated(2).undecorate());
					}
				}));
			}
		})));
	}
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return this.forwardInheritedAttributes[index];
	}
	public common.Lazy getLocal(final int key) {
		return this.localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return this.num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return this.occurs_local[index];
	}
	public String getName() {
		return "silver:extension:silverconstruction:quoteExprInh";
	}
	/**
	 * Each child's type is unified in order with its declared type, which forces the child. A
	 * failed unification throws SilverInternalError, and any SilverException is rethrown as a
	 * TraceException naming that child.
	 */
	public final BaseTypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:silverconstruction:SilverExprInh_t"), Reflection.getType(this.getChild__G_3()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child \'_G_3\' of production \'silver:extension:silverconstruction:quoteExprInh\'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:LCurly_t"), Reflection.getType(this.getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child \'_G_2\' of production \'silver:extension:silverconstruction:quoteExprInh\'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:ExprInh", new TypeRep[] { }), Reflection.getType(this.getChild_ast()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child \'ast\' of production \'silver:extension:silverconstruction:quoteExprInh\'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:RCurly_t"), Reflection.getType(this.getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child \'_G_0\' of production \'silver:extension:silverconstruction:quoteExprInh\'", e);
		}
		// The result is Expr, not ExprInh: the production builds an expression even though its
		// inner child is an ExprInh.
		return new BaseTypeRep("silver:definition:core:Expr", new TypeRep[] { });
	}
	static void initProductionAttributeDefinitions() {
		// The result goes in Expr's unparse slot but reads the child's ExprInh unparse attribute;
		// an inner unparse of "a = 1" yields "Silver_ExprInh {a = 1}".
		synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter((StringCatter)(new StringCatter("Silver_ExprInh {")), new StringCatter((StringCatter)(context.childDecorated(2).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_ExprInh)), new StringCatter((StringCatter)(new StringCatter("}")))));
			}
		};
	}
	/**
	 * Checks, in this order, that resultType unifies with Expr, that exactly four child ASTs are
	 * given and that the annotation names equal exactly core:location, and throws SilverError on
	 * the first failure; for example, five child ASTs give "expected 4 child(ren), but got 5."
	 */
	public static PquoteExprInh reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Checked only with assertions enabled; names and ASTs pair by position.
		assert(annotationNames.length == annotationASTs.length);
		int coreLocationIndex = 0;
		final TypeRep givenType = new BaseTypeRep("silver:definition:core:Expr", new TypeRep[] { });
		if(!TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:silverconstruction:quoteExprInh AST.");
		}
		if(childASTs.length != 4) {
			throw new common.exceptions.SilverError("Production silver:extension:silverconstruction:quoteExprInh expected 4 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] { "core:location" };
		// Order and length both matter to Arrays.equals, so no annotations, or an extra one, is
		// rejected.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:extension:silverconstruction:quoteExprInh expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object child_keyword = null;
		Object child_openCurly = null;
		Object child_ast = null;
		Object child_closeCurly = null;
		Object anno_core_location = null;
		// Each child is reified against its declared type, and child 2 must reify as ExprInh. A
		// failure is wrapped with the production name, the child name, the count 4 and the
		// position.
		try {
			child_keyword = Reflection.reify(new BaseTypeRep("silver:extension:silverconstruction:SilverExprInh_t"), childASTs[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:silverconstruction:quoteExprInh", "_G_3", 4, 0, e);
		}
		try {
			child_openCurly = Reflection.reify(new BaseTypeRep("silver:definition:core:LCurly_t"), childASTs[1]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:silverconstruction:quoteExprInh", "_G_2", 4, 1, e);
		}
		try {
			child_ast = Reflection.reify(new BaseTypeRep("silver:definition:core:ExprInh", new TypeRep[] { }), childASTs[2]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:silverconstruction:quoteExprInh", "ast", 4, 2, e);
		}
		try {
			child_closeCurly = Reflection.reify(new BaseTypeRep("silver:definition:core:RCurly_t"), childASTs[3]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:silverconstruction:quoteExprInh", "_G_0", 4, 3, e);
		}
		try {
			// The location is at position 0, as the name check above ensures.
			anno_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[] { }), annotationASTs[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:silverconstruction:quoteExprInh", "core:location", e);
		}
		return new PquoteExprInh(child_keyword, child_openCurly, child_ast, child_closeCurly, anno_core_location);
	}
	/**
	 * The factory is typed for NExpr, since the node is an Expr.
	 */
	public static final NodeFactory<silver.definition.core.NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.definition.core.NExpr> {
		public Factory() { super(); }
		/**
		 * Performs no checks, so children needs four entries in childTypes order and annotations
		 * needs the location at index 0.
		 */
		public final silver.definition.core.NExpr invoke(final Object[] children, final Object[] annotations) {
			return new silver.extension.silverconstruction.PquoteExprInh(children[0], children[1], children[2], children[3], annotations[0]);
		}
		/**
		 * Constructor signature for reflection: four child types with ExprInh third, one
		 * core:location annotation of type Location, and Expr as the result.
		 */
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[] { }), new TypeRep[] { new BaseTypeRep("silver:extension:silverconstruction:SilverExprInh_t"), new BaseTypeRep("silver:definition:core:LCurly_t"), new BaseTypeRep("silver:definition:core:ExprInh", new TypeRep[] { }), new BaseTypeRep("silver:definition:core:RCurly_t") }, new String[] { "core:location" }, new TypeRep[] { new BaseTypeRep("core:Location", new TypeRep[] { }) });
		}
		public final String toString() {
			return "silver:extension:silverconstruction:quoteExprInh";
		}
	}
	static {
		// Only the ExprInh child gets an inherited-attribute table, sized by NExprInh's count
		// rather than NExpr's.
		childInheritedAttributes[2] = new common.Lazy[silver.definition.core.NExprInh.num_inh_attrs];
	}
}
