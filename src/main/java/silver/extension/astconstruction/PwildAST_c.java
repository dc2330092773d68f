/*
 * Represents a wildcard underscore as a concrete-syntax AST node of type AST_c, with one
 * underscore-token child and a core:location annotation. The child is stored unevaluated and
 * getChild__G_0 forces it on first access. Attribute tables are static and shared by every
 * instance, and initProductionAttributeDefinitions must fill the unparse, ast and errors entries
 * before they are read. reify rebuilds a node from reflected ASTs after checking the result type,
 * the child count and the annotation names. The Factory builds a node directly from child and
 * annotation arrays.
 */
package silver.extension.astconstruction;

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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import core.PbogusLoc;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.TUnderScore_t;
import silver.extension.patternmatching.PwildcPattern;
import silver.langutil.CAerrors;
import silver.reflect.concretesyntax.NAST_c;

public final class PwildAST_c extends silver.reflect.concretesyntax.NAST_c {
	/**
	 * Index of the only child, matching case 0 in getChild and getChildLazy.
	 */
	public static final int i__G_0 = 0;

	public static final Class<?>[] childTypes = {
		TUnderScore_t.class
	};

	/**
	 * The Init counter sizes occurs_local, localAttributes and localInheritedAttributes alike.
	 */
	public static final int num_local_attrs = silver.extension.astconstruction.Init.count_local__ON__silver_extension_astconstruction_wildAST_c;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are sized by the AST_c attribute counts and filled statically, not per node, so
	 * every PwildAST_c sees the same definitions.
	 */
	public static final Lazy[] forwardInheritedAttributes  = new Lazy[silver.reflect.concretesyntax.NAST_c.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.reflect.concretesyntax.NAST_c.num_syn_attrs];
	/**
	 * One row per child; row 0 belongs to the underscore.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Holds either an unforced value or its demanded result, so it is not final.
	 */
	private Object underScore;

	public PwildAST_c(final Object underScore, final Object location) {
		super(location);

		this.underScore = underScore;
	}

	public final TUnderScore_t getChild__G_0() {
		// Writing the demanded value back means later calls skip forcing it again.
		return (TUnderScore_t)(underScore = Util.demand(underScore));
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild__G_0();
		// Indices other than 0 yield null instead of throwing.
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.underScore; // Properly demanded in getChild(). 
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Slots never assigned in initProductionAttributeDefinitions keep Java's default null.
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

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Reached only if a caller ignores hasForward, which is always false here.
		throw new SilverInternalError("Production silver:extension:astconstruction:wildAST_c erroneously claimed to forward");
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
		return "silver:extension:astconstruction:wildAST_c";
	}

	@Override
	public final BaseTypeRep getType() {
		try {
			// Computing the type forces the child and checks that its runtime type unifies with
			// UnderScore_t; a SilverException raised here is rethrown as a TraceException naming
			// child _G_0.
			if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:UnderScore_t"), Reflection.getType(this.getChild__G_0())))
			throw new SilverInternalError("Unification failed.");
		} catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:extension:astconstruction:wildAST_c'", e);
		}

		return new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
	}

	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Unparsing always yields "_", independent of the child token's lexeme.
				return new StringCatter("_");
			}
		};
		synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Every level is wrapped in a Thunk, so nothing is built until demanded; the inner
				// wildcard gets a fresh "_" token at a bogus location, while the pattern itself
				// takes this node's location annotation.
				return new PantiquotePatternAST(new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return new PwildcPattern(new Thunk(new Thunk.Evaluable() {
						public final Object eval() {
							return new TUnderScore_t(new StringCatter("_"), PbogusLoc.invoke());
						}
						}), new Thunk(new Thunk.Evaluable() {
						public final Object eval() {
							return ((silver.reflect.concretesyntax.NAST_c)context.undecorate()).getAnno_core_location();
						}
						}));
					}
				}));
			}
		};
		// The null check keeps an already installed CAerrors when this initialiser runs more than
		// once.
		if (synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null) {
			synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = // collection attribute silver:langutil:errors
			new CAerrors(silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
		}
		((CollectionAttribute)synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(new Lazy() {
		// The base value is the empty list, so this production adds no errors of its own.
		public final Object eval(final DecoratedNode context) {
			return ConsCell.nil;
		}
		});
	}

	public static PwildAST_c reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Equal lengths let annotationASTs be indexed by the positions checked in annotationNames
		// below.
		assert(annotationNames.length == annotationASTs.length);
		// Check signature
		{
			int locationIndex = 0;
			final TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
			// For example, asking reify for a String result fails here, because String does not
			// unify with AST_c.
			if (!TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:astconstruction:wildAST_c AST.");

			// Exactly one child is accepted; zero or two raise a SilverError.
			if (childASTs.length != 1)
				throw new common.exceptions.SilverError("Production silver:extension:astconstruction:wildAST_c expected 1 child(ren), but got " + childASTs.length + ".");

			final String[] expectedAnnotationNames = { "core:location" };
			// Arrays.equals requires exactly {"core:location"}, so no annotations, extra
			// annotations or a different name all fail.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:extension:astconstruction:wildAST_c expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

		}
		Object underScore = null;
		Object location = null;
		// Deserialize children
		try {
			// A failure is rethrown as ChildReifyTraceException with child name _G_0, one child in
			// total and index 0.
			underScore = Reflection.reify(new BaseTypeRep("silver:definition:core:UnderScore_t"), childASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:astconstruction:wildAST_c", "_G_0", 1, 0, e);
		}
		// Reify annotations
		try {
			// Index 0 is core:location, as guaranteed by the name check above.
			location = Reflection.reify(new BaseTypeRep("core:Location"), annotationASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:astconstruction:wildAST_c", "core:location", e);
		}
		return new PwildAST_c(underScore, location);
	}

	public static final NodeFactory<NAST_c> factory = new Factory();

	public static final class Factory extends NodeFactory<NAST_c> {
		@Override
		public final NAST_c invoke(final Object[] children, final Object[] annotations) {
			// Arguments are passed through unforced; getChild__G_0 demands the child later.
			return new PwildAST_c(children[0], annotations[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Describes the constructor as one UnderScore_t child plus a core:location annotation
			// of type Location, producing AST_c.
			return new FunctionTypeRep(new BaseTypeRep("silver:reflect:concretesyntax:AST_c"), 
new TypeRep[] {new BaseTypeRep("silver:definition:core:UnderScore_t")}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location")});
		}

		@Override
		public final String toString() {
			return "silver:extension:astconstruction:wildAST_c";
		}
	}
}
