/*
 * Represents one "name = value" entry of a named syntax tree. It holds three children (a name
 * token, an equals token and an AST value) plus a location, and never forwards. Children are kept
 * as plain objects and demanded on first typed access. Attribute evaluators live in static tables
 * shared by every instance, and initProductionAttributeDefinitions must fill them before any
 * attribute is read. reify rebuilds a node from a reflected AST after checking its type, child
 * count and annotations, and Factory builds one straight from argument arrays.
 */
package silver.reflect.concretesyntax;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;
import core.reflect.PnamedAST;

import java.util.Arrays;

import silver.langutil.CAerrors;

public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0 extends NNamedAST_c {

	/**
	 * Child indices; getChild, getChildLazy, childTypes and the reify error traces all use this
	 * same order.
	 */
	public static final int i_n = 0;
	public static final int i__G_1 = 1;
	public static final int i_v = 2;
	public static final Class<?> [] childTypes = {TQName_t.class, TEqual_t.class, NAST_c.class};
	/**
	 * The count comes from Init, and occurs_local, localAttributes and localInheritedAttributes
	 * are all sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NNamedAST_c.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NNamedAST_c.num_syn_attrs];
	/**
	 * Only slot 2, the AST_c child, is given an inherited-attribute table here; slots 0 and 1 stay
	 * null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];

	static {
		childInheritedAttributes[2] = new Lazy[NAST_c.num_inh_attrs];
	}

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Typed as Object so a child may arrive undemanded; each getter writes the result of
	 * Util.demand back into its field, so later calls reuse the demanded value.
	 */
	private Object child_n;
	private Object child_equal;
	private Object child_v;

	/**
	 * Children are stored as given and are not demanded here; the location goes to the superclass.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0(final Object n, final Object equal, final Object v, final Object location) {
		super(location);

		this.child_n = n;
		this.child_equal = equal;
		this.child_v = v;
	}

	public final TQName_t getChild_n() {
		return (TQName_t) (child_n = Util.demand(child_n));
	}

	public final TEqual_t getChild__G_1() {
		return (TEqual_t) (child_equal = Util.demand(child_equal));
	}

	public final NAST_c getChild_v() {
		return (NAST_c) (child_v = Util.demand(child_v));
	}

	/**
	 * Demands the child through its typed getter; any index outside 0..2 yields null rather than
	 * throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_n();
			case 1: return getChild__G_1();
			case 2: return getChild_v();
			default: return null;
		}
	}

	/**
	 * Returns the stored field without demanding it, so the result may still be in its lazy form.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_n;
			case 1: return child_equal;
			case 2: return child_v;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	/**
	 * Reads the static table shared by all instances; indices never assigned in
	 * initProductionAttributeDefinitions return null.
	 */
	@Override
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
		return false;
	}

	/**
	 * Reached only if a caller ignores hasForward returning false, so it fails with an internal
	 * error.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0 erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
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
		return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0";
	}

	/**
	 * Unifies each child's actual type against its declared type, in child order; the first
	 * failure is rethrown as a TraceException naming that child, and the result is always
	 * NamedAST_c.
	 */
	@Override
	public final BaseTypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:QName_t"), Reflection.getType(getChild_n()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'n' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:Equal_t"), Reflection.getType(getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[] {}), Reflection.getType(getChild_v()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'v' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0'", e);
		}
		return new BaseTypeRep("silver:reflect:concretesyntax:NamedAST_c", new TypeRep[] {});
	}

	/**
	 * Writes into the static tables, so it affects every instance; until it runs, unparse, ast and
	 * errors are missing from synthesizedAttributes.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedAST_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Example: a name token with lexeme "x" and a value that unparses as "1" gives "x"
				// then " = " then "1", which is "x = 1".
				final StringCatter concatText_1 = new StringCatter(" = ");
				final StringCatter pp = new StringCatter(((TQName_t)context.childAsIs(0)).lexeme, new StringCatter(concatText_1, (StringCatter)context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c)));
				return pp;
			}
		};
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedAST_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The name child is read as-is and never decorated, while the value child is
				// decorated to obtain its ast.
				final StringCatter __0 = ((TQName_t)context.childAsIs(0)).lexeme;
				// Unlike unparse, which calls synthesized directly, this takes the child's ast
				// through the lazy accessor and passes it on to PnamedAST.
				final Object __1 = context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c);
				final core.reflect.NNamedAST compiledAST = new PnamedAST(__0, __1);
				return compiledAST;
			}
		};
		// The collection object is created only when the slot is empty, so an existing one is kept
		// and only its base is replaced.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedAST_c] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedAST_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedAST_c);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedAST_c]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The base contribution is child v's errors list; the two token children
				// contribute nothing.
				final ConsCell __1 = (ConsCell)context.childDecorated(2).synthesized(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
				return __1;
			}
		});
	}

	/**
	 * The checks run in order: result type, then exactly 3 children, then annotations; after that
	 * each child is reified by index, and a failure is wrapped with the child's name, the count 3
	 * and its position.
	 */
	public static Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0 reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);
		// Counts annotation slots as they are consumed; since exactly one annotation is accepted,
		// location is read from index 0.
		int coreLocationIndex = 0;
		final TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:NamedAST_c", new TypeRep[] {});
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0 AST.");
		}
		if (childASTs.length != 3) {
			throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0 expected 3 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] { "core:location" };
		// Arrays.equals checks both order and length, so only the single name "core:location"
		// passes; passing no annotations reports "expected core:location annotation(s), but got
		// none".
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object childN = null;
		Object childEqual = null;
		Object childV = null;
		try {
			childN = Reflection.reify(new BaseTypeRep("silver:reflect:concretesyntax:QName_t"), childASTs[0]);
		} catch (final SilverException e) {
			throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0", "n", 3, 0, e);
		}
		try {
			childEqual = Reflection.reify(new BaseTypeRep("silver:reflect:concretesyntax:Equal_t"), childASTs[1]);
		} catch (final SilverException e) {
			throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0", "_G_1", 3, 1, e);
		}
		try {
			childV = Reflection.reify(new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[] {}), childASTs[2]);
		} catch (final SilverException e) {
			throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0", "v", 3, 2, e);
		}
		Object annotationValue0 = null;
		try {
			annotationValue0 = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[] {}), annotationASTs[coreLocationIndex++]);
		} catch (final SilverException e) {
			throw new AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0", "core:location", e);
		}
		return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0(childN, childEqual, childV, annotationValue0);
	}

	/**
	 * One shared factory instance, typed as the NNamedAST_c nonterminal rather than this
	 * production.
	 */
	public static final NodeFactory<NNamedAST_c> factory = new Factory();

	public static final class Factory extends NodeFactory<NNamedAST_c> {
		public Factory() {}

		@Override
		public final NNamedAST_c invoke(final Object[] children, final Object[] annotations) {
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0(children[0], children[1], children[2], annotations[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// The declared signature is QName_t, Equal_t and AST_c, returning NamedAST_c, with one
			// annotation "core:location" of type core:Location.
			return new FunctionTypeRep(new BaseTypeRep("silver:reflect:concretesyntax:NamedAST_c", new TypeRep[] {}), new TypeRep[] {new BaseTypeRep("silver:reflect:concretesyntax:QName_t"), new BaseTypeRep("silver:reflect:concretesyntax:Equal_t"), new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[] {})}, new String[]{ "core:location" }, new TypeRep[]{ new BaseTypeRep("core:Location", new TypeRep[] {}) });
		}

		/**
		 * Gives the same production name that getName returns on instances.
		 */
		@Override
		public final String toString() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0";
		}
	}

}
