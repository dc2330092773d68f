/*
 * Tree node for a lambda expression written as keyword, parameter list, arrow and body expression,
 * carrying a core:location annotation that is passed to the Expr base. Its children stay
 * unevaluated until a getter demands them, and getType forces all four of them to check their
 * runtime types. reify builds the node from reflected ASTs, and Factory builds it from positional
 * arrays. The node does not forward, and it defines no equations itself; its attribute tables are
 * static and shared by every instance.
 */
package silver.modification.lambda_fn;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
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

import core.reflect.NAST;

import java.util.Arrays;

/**
 * Concrete lambda: keyword, parameters, arrow, body.
 * Signature: silver:definition:core:Expr ::= _G_3::silver:modification:lambda_fn:Lambda_kwd params::silver:definition:core:ProductionRHS _G_1::silver:modification:lambda_fn:Arrow_t e::silver:definition:core:Expr
 */
public final class Plambda_c extends silver.definition.core.NExpr {
	/**
	 * These are the child positions used by getChild, getChildLazy and the
	 * childInheritedAttributes table; _G_3 and _G_1 are the keyword and arrow tokens.
	 */
	public static final int i__G_3 = 0;
	public static final int i_params = 1;
	public static final int i__G_1 = 2;
	public static final int i_e = 3;
	public static final Class<?>[] childTypes = {silver.modification.lambda_fn.TLambda_kwd.class, silver.definition.core.NProductionRHS.class, silver.modification.lambda_fn.TArrow_t.class, silver.definition.core.NExpr.class};
	/**
	 * This is taken from the lambda_fn Init when this class loads. The shown Init never raises
	 * that count above zero, so both local tables have length zero.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_modification_lambda_fn_lambda_c;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.definition.core.NExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.definition.core.NExpr.num_syn_attrs];
	/**
	 * There is one row per child. The static block below gives rows only to params and e, the two
	 * nonterminal children, each sized by its nonterminal's inherited attribute count; the
	 * terminal rows 0 and 2 stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[1] = new Lazy[silver.definition.core.NProductionRHS.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.definition.core.NExpr.num_inh_attrs];
	}

	/**
	 * Each child is held as Object so that it can arrive unevaluated; each typed getter stores
	 * Util.demand's result back in its field, so later calls see that value.
	 */
	private Object child__G_3;
	private Object child_params;
	private Object child__G_1;
	private Object child_e;

	/**
	 * The location annotation goes to the NExpr constructor, and the four children are stored as
	 * given, without being demanded.
	 */
	public Plambda_c(final Object c__G_3, final Object c_params, final Object c__G_1, final Object c_e, final Object a_core_location) {
		super(a_core_location);
		this.child__G_3 = c__G_3;
		this.child_params = c_params;
		this.child__G_1 = c__G_1;
		this.child_e = c_e;
	}

	public final silver.modification.lambda_fn.TLambda_kwd getChild__G_3() {
		return (silver.modification.lambda_fn.TLambda_kwd) (this.child__G_3 = Util.demand(this.child__G_3));
	}
	public final silver.definition.core.NProductionRHS getChild_params() {
		return (silver.definition.core.NProductionRHS) (this.child_params = Util.demand(this.child_params));
	}
	public final silver.modification.lambda_fn.TArrow_t getChild__G_1() {
		return (silver.modification.lambda_fn.TArrow_t) (this.child__G_1 = Util.demand(this.child__G_1));
	}
	public final silver.definition.core.NExpr getChild_e() {
		return (silver.definition.core.NExpr) (this.child_e = Util.demand(this.child_e));
	}

	/**
	 * Demands the child at the index through its getter, while getChildLazy below returns the
	 * stored field instead. Indices outside 0 to 3 return null.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild__G_3();
			case 1: return getChild_params();
			case 2: return getChild__G_1();
			case 3: return getChild_e();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_3;
			case 1: return this.child_params;
			case 2: return this.child__G_1;
			case 3: return this.child_e;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 4; }
	/**
	 * Synthesized and inherited equations come from the shared static tables. This class defines
	 * none of them itself, and Init.postInit applies the Expr decorators to this class.
	 */
	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * There is no forward: evalForward only throws an internal error.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:modification:lambda_fn:lambda_c erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() { return "silver:modification:lambda_fn:lambda_c"; }

	/**
	 * Checks the runtime type of each child in child order against the declared signature,
	 * demanding each one, and wraps a failed unification in a TraceException that names that
	 * child. A child of the wrong Java class fails at its getter's cast instead, and that failure
	 * is not wrapped.
	 */
	@Override
	public final BaseTypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:modification:lambda_fn:Lambda_kwd"), Reflection.getType(getChild__G_3()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:modification:lambda_fn:lambda_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:ProductionRHS", new TypeRep[0]), Reflection.getType(getChild_params()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'params' of production 'silver:modification:lambda_fn:lambda_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:modification:lambda_fn:Arrow_t"), Reflection.getType(getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:modification:lambda_fn:lambda_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), Reflection.getType(getChild_e()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:modification:lambda_fn:lambda_c'", e);
		}
		return new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]);
	}

	/**
	 * Empty: this production adds no equations, and Init.initProductionAttributeDefinitions still
	 * calls it.
	 */
	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Rebuilds the node from reflected ASTs, checking in order that the wanted result type unifies
	 * with Expr, that exactly four child ASTs are given and that the annotation names are exactly
	 * core:location. For example, a call with no annotation names fails at that check, before any
	 * child is reified. The assert runs only when assertions are enabled.
	 */
	public static Plambda_c reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:modification:lambda_fn:lambda_c AST.");
		}
		if(childASTs.length != 4) {
			throw new SilverError("Production silver:modification:lambda_fn:lambda_c expected 4 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {"core:location"};
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:modification:lambda_fn:lambda_c expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		// The children are reified in order against their declared types; the first failure is
		// wrapped with the production name, the child name, the child count 4 and the index, and
		// the remaining children are not tried.
		Object c__G_3 = null;
		try {
			c__G_3 = Reflection.reify(new BaseTypeRep("silver:modification:lambda_fn:Lambda_kwd"), childASTs[0]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:lambda_fn:lambda_c", "_G_3", 4, 0, e);
		}
		Object c_params = null;
		try {
			c_params = Reflection.reify(new BaseTypeRep("silver:definition:core:ProductionRHS", new TypeRep[0]), childASTs[1]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:lambda_fn:lambda_c", "params", 4, 1, e);
		}
		Object c__G_1 = null;
		try {
			c__G_1 = Reflection.reify(new BaseTypeRep("silver:modification:lambda_fn:Arrow_t"), childASTs[2]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:lambda_fn:lambda_c", "_G_1", 4, 2, e);
		}
		Object c_e = null;
		try {
			c_e = Reflection.reify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), childASTs[3]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:lambda_fn:lambda_c", "e", 4, 3, e);
		}
		// annotationASTs[0] is the location, because the name check above allows only
		// core:location; it is reified as a core:Location.
		Object a_core_location = null;
		try {
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch(final SilverException e) {
			throw new AnnotationReifyTraceException("silver:modification:lambda_fn:lambda_c", "core:location", e);
		}
		return new Plambda_c(c__G_3, c_params, c__G_1, c_e, a_core_location);
	}

	/**
	 * Shared factory: invoke passes children 0 to 3 in order and annotations[0] as the location.
	 */
	public static final NodeFactory<silver.definition.core.NExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.definition.core.NExpr> {
		@Override
		public final silver.definition.core.NExpr invoke(final Object[] children, final Object[] annotations) {
			return new Plambda_c(children[0], children[1], children[2], children[3], annotations[0]);
		}
		/**
		 * Describes the production as a function from the four child types to Expr, with the
		 * single annotation core:location of type core:Location.
		 */
		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:modification:lambda_fn:Lambda_kwd"), new BaseTypeRep("silver:definition:core:ProductionRHS", new TypeRep[0]), new BaseTypeRep("silver:modification:lambda_fn:Arrow_t"), new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0])}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
		}
		@Override
		public final String toString() {
			return "silver:modification:lambda_fn:lambda_c";
		}
	}
}
