/*
 * Defines the pattern node for a quoted AST pattern. It has four children (an AST keyword token, a
 * left brace, a concrete-syntax AST child and a right brace) plus a required location annotation.
 * Children may arrive unevaluated; each typed getter forces its child on first access and stores
 * the result back. The node forwards to translatePattern applied to the reflected value of the
 * inner child's ast attribute. Its own unparse wraps the inner unparse in braces after the AST
 * keyword. Attribute tables are static and shared by every instance, and reify and Factory rebuild
 * the node from reflected trees or raw arrays.
 */
package silver.extension.astconstruction;

import common.BaseTypeRep;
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

import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.TLCurly_t;
import silver.definition.core.TRCurly_t;
import silver.extension.patternmatching.NPattern;
import silver.metatranslation.PtranslatePattern;
import silver.reflect.Preflect;
import silver.reflect.concretesyntax.NAST_c;

public final class PquoteASTPattern extends NPattern {

	/**
	 * Child slot indexes that follow the constructor's argument order and childTypes, so i_ast = 2
	 * is the slot that evalForward and the unparse rule read.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_ast = 2;
	public static final int i__G_0 = 3;
	// Child Types
	public static final Class<?>[] childTypes = {
		TAST_t.class,
		TLCurly_t.class,
		NAST_c.class,
		TRCurly_t.class,
	};
	// Occurs
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_astconstruction_quoteASTPattern;
	/**
	 * Static tables indexed by attribute or child number and shared by every instance; a slot left
	 * null means this production defines no rule there.
	 */
	public static final String[] occurs_local = new String[PquoteASTPattern.num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NPattern.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NPattern.num_syn_attrs];
	/**
	 * One entry per child, but only the static block below gives child 2 an array, so the three
	 * token children keep null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[PquoteASTPattern.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PquoteASTPattern.num_local_attrs][];

	static {
		// Sized by the inherited-attribute count of AST_c because child 2 is the only nonterminal
		// child.
		childInheritedAttributes[2] = new Lazy[NAST_c.num_inh_attrs];
	}
	/**
	 * Each field holds either a ready value or a deferred one until its getter forces it.
	 */
	private Object child_astKeyword;
	private Object child_lcurly;
	private Object child_ast;
	private Object child_rcurly;

	public PquoteASTPattern(final Object c_astKeyword, final Object c_lcurly, final Object c_ast, final Object c_rcurly, final Object core_location) {
		super(core_location);
		child_astKeyword = c_astKeyword;
		child_lcurly = c_lcurly;
		child_ast = c_ast;
		child_rcurly = c_rcurly;
	}

	public final TAST_t getChild__G_3() {
		// Forces the child and overwrites the field with the result, so later calls skip the
		// evaluation; the other three getters work the same way.
		return (TAST_t) (child_astKeyword = Util.demand(child_astKeyword));
	}

	public final TLCurly_t getChild__G_2() {
		return (TLCurly_t) (child_lcurly = Util.demand(child_lcurly));
	}

	public final NAST_c getChild_ast() {
		return (NAST_c) (child_ast = Util.demand(child_ast));
	}

	public final TRCurly_t getChild__G_0() {
		return (TRCurly_t) (child_rcurly = Util.demand(child_rcurly));
	}

	@Override
	public Object getChild(final int index) {
		// Maps an index to its getter in the order of the i_ constants; any index outside 0..3
		// falls through to null instead of throwing.
		switch (index) {
			case 0: return getChild__G_3();
			case 1: return getChild__G_2();
			case 2: return getChild_ast();
			case 3: return getChild__G_0();
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored field without forcing it, so a deferred child stays deferred.
		switch (index) {
			case 0: return child_astKeyword;
			case 1: return child_lcurly;
			case 2: return child_ast;
			case 3: return child_rcurly;
		}
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
	}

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
		return true;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Both arguments are wrapped in thunks, so neither the location nor the reflection work
		// runs unless translatePattern demands it.
		return PtranslatePattern.invoke(new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
				return ((NPattern)context.undecorate()).getAnno_core_location();
			}
		}), new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
				// Reads child 2's ast attribute lazily and reflects it into a generic tree, which
				// translatePattern turns into the forwarded pattern.
				return Preflect.invoke(context.childDecoratedSynthesizedLazy(2, silver.reflect.concretesyntax.Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c));
			}
		}));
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
		return PquoteASTPattern.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:extension:astconstruction:quoteASTPattern";
	}

	@Override
	public final BaseTypeRep getType() {
		// Children are checked in slot order; the first failure is rethrown wrapped with that
		// child's name, so the trace shows which child broke.
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:extension:astconstruction:AST_t"), Reflection.getType(getChild__G_3()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException ex) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:extension:astconstruction:quoteASTPattern'", ex);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:LCurly_t"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException ex) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:astconstruction:quoteASTPattern'", ex);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[0]), Reflection.getType(getChild_ast()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException ex) {
			throw new TraceException("While constructing type of child 'ast' of production 'silver:extension:astconstruction:quoteASTPattern'", ex);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:RCurly_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException ex) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:astconstruction:quoteASTPattern'", ex);
		}
		// Reached only when all four children unified, so the node's own type is the fixed Pattern
		// type.
		return new BaseTypeRep("silver:extension:patternmatching:Pattern", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_extension_patternmatching_Pattern] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// For an inner unparse of x the result is "AST {x}"; no spaces are added inside
				// the braces.
				return new StringCatter(new StringCatter("AST {"), new StringCatter(((StringCatter)context.childDecorated(2).synthesized(silver.reflect.concretesyntax.Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c)), new StringCatter("}")));
			}
		};
	}
	public static PquoteASTPattern reify(
		final TypeRep resultType,
		final NAST[] childASTs,
		final String[] annotationNames,
		final NAST[] annotationASTs
	) {
		// Checked only when assertions are enabled; otherwise a mismatch shows up later as a name
		// mismatch or an index error.
		assert annotationNames.length == annotationASTs.length;
		// Zero is correct because the name check below accepts only the single-element array
		// holding core:location.
		int coreLocationIndex = 0;
		final TypeRep givenType = new BaseTypeRep("silver:extension:patternmatching:Pattern", new TypeRep[0]);
		// resultType must unify with Pattern; on a mismatch reify fails before any child is
		// reified.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:astconstruction:quoteASTPattern AST.");
		}
		if (childASTs.length != 4) {
			throw new SilverError("Production silver:extension:astconstruction:quoteASTPattern expected 4 child(ren), "
				+ "but got " + childASTs.length + ".");
		}
		{
			final String[] expectedAnnotationNames = {
				"core:location",
			};
			// Arrays.equals needs the same length and order, so an empty, extra or renamed
			// annotation list is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:extension:astconstruction:quoteASTPattern expected "
					+ Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), "
					+ "but got " + Util.namesToString(annotationNames, "none") + ".");
			}
		}
		Object c_astKeyword = null;
		Object c_lcurly = null;
		Object c_ast = null;
		Object c_rcurly = null;
		Object core_location = null;
		// Children are reified in slot order; a failure is rethrown with the production name,
		// child name, child count 4 and slot index, and later children are not attempted.
		try {
			c_astKeyword = Reflection.reify(new BaseTypeRep("silver:extension:astconstruction:AST_t"), childASTs[0]);
		} catch (final SilverException ex) {
			throw new ChildReifyTraceException("silver:extension:astconstruction:quoteASTPattern", "_G_3", 4, 0, ex);
		}
		try {
			c_lcurly = Reflection.reify(new BaseTypeRep("silver:definition:core:LCurly_t"), childASTs[1]);
		} catch (final SilverException ex) {
			throw new ChildReifyTraceException("silver:extension:astconstruction:quoteASTPattern", "_G_2", 4, 1, ex);
		}
		try {
			c_ast = Reflection.reify(new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[0]), childASTs[2]);
		} catch (final SilverException ex) {
			throw new ChildReifyTraceException("silver:extension:astconstruction:quoteASTPattern", "ast", 4, 2, ex);
		}
		try {
			c_rcurly = Reflection.reify(new BaseTypeRep("silver:definition:core:RCurly_t"), childASTs[3]);
		} catch (final SilverException ex) {
			throw new ChildReifyTraceException("silver:extension:astconstruction:quoteASTPattern", "_G_0", 4, 3, ex);
		}
		// The location is reified only after all four children succeed, from the one accepted
		// annotation.
		try {
			core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[coreLocationIndex]);
		} catch (final SilverException ex) {
			throw new AnnotationReifyTraceException("silver:extension:astconstruction:quoteASTPattern", "core:location", ex);
		}
		return new PquoteASTPattern(c_astKeyword, c_lcurly, c_ast, c_rcurly, core_location);
	}
	public final static NodeFactory<NPattern> factory = new Factory();

	public final static class Factory extends NodeFactory<NPattern> {

		@Override
		public final NPattern invoke(final Object[] children, final Object[] annotations) {
			// There are no length checks, so callers must pass at least four children and one
			// annotation or the array access throws.
			return new PquoteASTPattern(children[0], children[1], children[2], children[3], annotations[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Describes the production as a function from the four child types to Pattern, with
			// core:location as its only annotation.
			return new FunctionTypeRep(new BaseTypeRep("silver:extension:patternmatching:Pattern", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:extension:astconstruction:AST_t"), new BaseTypeRep("silver:definition:core:LCurly_t"), new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[0]), new BaseTypeRep("silver:definition:core:RCurly_t")}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
		}

		@Override
		public final String toString() {
			return "silver:extension:astconstruction:quoteASTPattern";
		}
	}
}
