/*
 * Builds the tree node for an expression written as a keyword, an open brace, an inner Expr and a
 * close brace, and the node's own type is Expr. The four children are held lazily, and each one is
 * forced on first access and the forced value is stored back into its field. The node gets its
 * meaning by forwarding: evalForward reflects the undecorated inner Expr into an AST value and
 * hands that, with this node's location, to Ptranslate, whose result is the forward tree. The one
 * attribute defined here is unparse. reify and Factory rebuild the node from reflected ASTs or
 * from positional argument arrays.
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

public final class PquoteExpr extends silver.definition.core.NExpr {
	/**
	 * Child positions; the inner expression is index 2, which is the index that evalForward,
	 * unparse and the static block use for childDecorated and childInheritedAttributes.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_ast = 2;
	public static final int i__G_0 = 3;
	/**
	 * Declared child classes in constructor order, matching the positions above and the types
	 * checked by getType and reify.
	 */
	public static final Class<?> [] childTypes = {
		TSilverExpr_t.class,
		TLCurly_t.class,
		silver.definition.core.NExpr.class,
		TRCurly_t.class
	};
	/**
	 * The local attribute count comes from Init, and occurs_local, localAttributes and
	 * localInheritedAttributes are all sized by it, so keys passed to getLocal must lie below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_silverconstruction_quoteExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are shared by every instance and indexed by NExpr attribute numbers; entries
	 * stay null until something fills them, as initProductionAttributeDefinitions does for
	 * unparse.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.definition.core.NExpr.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.definition.core.NExpr.num_syn_attrs];
	/**
	 * One row per child; only row 2 is allocated, in the static block at the end, so the other
	 * rows are null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * Each child field starts as whatever the constructor got, which may be an unevaluated thunk,
	 * and the matching getChild method overwrites it.
	 */
	private Object keyword;
	private Object openCurly;
	private Object ast;
	private Object closeCurly;
	public PquoteExpr(Object _keyword, Object _openCurly, Object _ast, Object _closeCurly, Object anno_core_location) {
		super(anno_core_location);
		this.keyword = _keyword;
		this.openCurly = _openCurly;
		this.ast = _ast;
		this.closeCurly = _closeCurly;
	}
	public final TSilverExpr_t getChild__G_3() {
		// Util.demand's result replaces the field, so getChildLazy afterwards sees the forced
		// value; the cast fails if the child has another class.
		return (TSilverExpr_t)(this.keyword = Util.demand(this.keyword));
	}
	public final TLCurly_t getChild__G_2() {
		return (TLCurly_t)(this.openCurly = Util.demand(this.openCurly));
	}
	public final silver.definition.core.NExpr getChild_ast() {
		return (silver.definition.core.NExpr)(this.ast = Util.demand(this.ast));
	}
	public final TRCurly_t getChild__G_0() {
		return (TRCurly_t)(this.closeCurly = Util.demand(this.closeCurly));
	}
	/**
	 * Forces the child at index 0 to 3; any other index gives null rather than an exception.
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
	 * Returns the stored field without forcing it, so the result may be a thunk or a value
	 * depending on whether getChild ran first.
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
		// Indexed by attribute number; a slot this production never filled returns null.
		return this.synthesizedAttributes[index];
	}
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return this.localInheritedAttributes[key];
	}
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return this.childInheritedAttributes[key];
	}
	/**
	 * Always true, so this node's meaning is taken from the tree that evalForward builds.
	 */
	public boolean hasForward() {
		return true;
	}
	/**
	 * Both arguments to Ptranslate are thunks, so neither the location nor the reflection is
	 * computed unless Ptranslate demands it.
	 */
	public common.Node evalForward(final DecoratedNode context) {
		return (silver.metatranslation.Ptranslate.invoke(new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
				// context.undecorate() gives back this production's plain node, whose
				// core:location annotation is passed on.
				return ((silver.definition.core.NExpr)context.undecorate()).getAnno_core_location();
			}
		}), new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
				return silver.reflect.Preflect.invoke(new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						// The inner expression is taken decorated from the context and undecorated
						// again, so Preflect reflects the plain Expr tree of child 2.
						return ((silver.definition.core.NExpr)context.childDecorated(2).undecorate());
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
		return "silver:extension:silverconstruction:quoteExpr";
	}
	/**
	 * Checks the four children in order against their declared types, forcing each one. The first
	 * failing unification raises SilverInternalError, which is rethrown as a TraceException naming
	 * that child, and any other SilverException from a child's type is wrapped the same way.
	 */
	public final BaseTypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:silverconstruction:SilverExpr_t"), Reflection.getType(this.getChild__G_3()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child \'_G_3\' of production \'silver:extension:silverconstruction:quoteExpr\'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:LCurly_t"), Reflection.getType(this.getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child \'_G_2\' of production \'silver:extension:silverconstruction:quoteExpr\'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[] { }), Reflection.getType(this.getChild_ast()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child \'ast\' of production \'silver:extension:silverconstruction:quoteExpr\'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:RCurly_t"), Reflection.getType(this.getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child \'_G_0\' of production \'silver:extension:silverconstruction:quoteExpr\'", e);
		}
		// The node's own type is Expr with no type arguments, whatever the children are, once they
		// unify.
		return new BaseTypeRep("silver:definition:core:Expr", new TypeRep[] { });
	}
	static void initProductionAttributeDefinitions() {
		// Unparse concatenates three parts; for an inner unparse of "x + 1" the result is
		// "Silver_Expr {x + 1}".
		synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter((StringCatter)(new StringCatter("Silver_Expr {")), new StringCatter((StringCatter)(context.childDecorated(2).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr)), new StringCatter((StringCatter)(new StringCatter("}")))));
			}
		};
	}
	/**
	 * Rebuilds the node from reflected ASTs after three checks in order: resultType must unify
	 * with Expr, there must be exactly four child ASTs, and the annotation names must be exactly
	 * core:location. With three child ASTs, for instance, it throws "expected 4 child(ren), but
	 * got 3."
	 */
	public static PquoteExpr reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Names and ASTs are paired by position; this check runs only when assertions are enabled.
		assert(annotationNames.length == annotationASTs.length);
		int coreLocationIndex = 0;
		final TypeRep givenType = new BaseTypeRep("silver:definition:core:Expr", new TypeRep[] { });
		if(!TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:silverconstruction:quoteExpr AST.");
		}
		if(childASTs.length != 4) {
			throw new common.exceptions.SilverError("Production silver:extension:silverconstruction:quoteExpr expected 4 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] { "core:location" };
		// Arrays.equals needs the same length and order, so an empty array or an extra annotation
		// is rejected.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:extension:silverconstruction:quoteExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object child_keyword = null;
		Object child_openCurly = null;
		Object child_ast = null;
		Object child_closeCurly = null;
		Object anno_core_location = null;
		// Children are reified one at a time against their declared types; a failure at position i
		// is wrapped with the production name, the child name, the count 4 and i.
		try {
			child_keyword = Reflection.reify(new BaseTypeRep("silver:extension:silverconstruction:SilverExpr_t"), childASTs[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:silverconstruction:quoteExpr", "_G_3", 4, 0, e);
		}
		try {
			child_openCurly = Reflection.reify(new BaseTypeRep("silver:definition:core:LCurly_t"), childASTs[1]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:silverconstruction:quoteExpr", "_G_2", 4, 1, e);
		}
		try {
			child_ast = Reflection.reify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[] { }), childASTs[2]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:silverconstruction:quoteExpr", "ast", 4, 2, e);
		}
		try {
			child_closeCurly = Reflection.reify(new BaseTypeRep("silver:definition:core:RCurly_t"), childASTs[3]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:silverconstruction:quoteExpr", "_G_0", 4, 3, e);
		}
		try {
			// The single annotation is at position 0, which the name check above guarantees.
			anno_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[] { }), annotationASTs[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:silverconstruction:quoteExpr", "core:location", e);
		}
		// Arguments go in childTypes order, with the location last.
		return new PquoteExpr(child_keyword, child_openCurly, child_ast, child_closeCurly, anno_core_location);
	}
	/**
	 * Shared factory for building this production from positional arrays.
	 */
	public static final NodeFactory<silver.definition.core.NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.definition.core.NExpr> {
		public Factory() { super(); }
		/**
		 * Unlike reify, invoke checks nothing, so children must hold four entries in childTypes
		 * order and annotations must hold the location at index 0.
		 */
		public final silver.definition.core.NExpr invoke(final Object[] children, final Object[] annotations) {
			return new silver.extension.silverconstruction.PquoteExpr(children[0], children[1], children[2], children[3], annotations[0]);
		}
		public final FunctionTypeRep getType() {
			// Describes the constructor for reflection. The annotation is listed as "core:location",
			// as reify expects.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[] { }), new TypeRep[] { new BaseTypeRep("silver:extension:silverconstruction:SilverExpr_t"), new BaseTypeRep("silver:definition:core:LCurly_t"), new BaseTypeRep("silver:definition:core:Expr", new TypeRep[] { }), new BaseTypeRep("silver:definition:core:RCurly_t") }, new String[] { "core:location" }, new TypeRep[] { new BaseTypeRep("core:Location", new TypeRep[] { }) });
		}
		public final String toString() {
			return "silver:extension:silverconstruction:quoteExpr";
		}
	}
	static {
		// Only the inner expression can receive inherited attributes here, so only its row gets a
		// table, sized by NExpr's count of inherited attributes.
		childInheritedAttributes[2] = new common.Lazy[silver.definition.core.NExpr.num_inh_attrs];
	}
}
