/*
 * Defines a concrete-syntax AST node that holds a single qualified-name token and stands for a
 * pattern variable inside quoted AST syntax. It does not forward.
 * initProductionAttributeDefinitions installs three rules into static tables shared by every
 * instance: unparse gives the token text, ast builds an antiquoted variable pattern, and errors
 * adds an error when the name is qualified. The child may be stored unevaluated and is forced once
 * by getChild_n. reify and Factory rebuild the node from reflected trees or raw arrays, with
 * core:location as its one required annotation.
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.Pcons;
import core.PindexOf;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.Pname;
import silver.extension.patternmatching.PvarPattern;
import silver.langutil.CAerrors;
import silver.langutil.Perr;
import silver.reflect.concretesyntax.NAST_c;
import silver.reflect.concretesyntax.TQName_t;

public final class PvarAST_c extends NAST_c {

	public static final int i_n = 0;
	// Child Types
	public static final Class<?>[] childTypes = {
		TQName_t.class,
	};
	// Occurs
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_astconstruction_varAST_c;
	public static final String[] occurs_local = new String[PvarAST_c.num_local_attrs];
	/**
	 * Static tables indexed by attribute or child number and shared by every instance;
	 * childInheritedAttributes has one entry, for the token child, and it stays null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAST_c.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NAST_c.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[PvarAST_c.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PvarAST_c.num_local_attrs][];

	/**
	 * Holds either the token or a deferred value until getChild_n forces and caches it.
	 */
	private Object child_n;

	public PvarAST_c(final Object c_n, final Object core_location) {
		super(core_location);
		child_n = c_n;
	}

	public final TQName_t getChild_n() {
		return (TQName_t) (child_n = Util.demand(child_n));
	}

	@Override
	public Object getChild(final int index) {
		// Only index 0 is valid; any other index returns null rather than throwing.
		switch (index) {
			case 0: return getChild_n();
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_n;
		}
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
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
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// hasForward returns false, so callers must check it first; reaching this method is
		// reported as an internal error.
		throw new SilverInternalError("Production silver:extension:astconstruction:varAST_c erroneously claimed to forward");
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
		return PvarAST_c.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:extension:astconstruction:varAST_c";
	}

	@Override
	public final BaseTypeRep getType() {
		try {
			// The forced child must unify with QName_t; a failure is rethrown naming child n.
			if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:QName_t"), Reflection.getType(getChild_n()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException ex) {
			throw new TraceException("While constructing type of child 'n' of production 'silver:extension:astconstruction:varAST_c'", ex);
		}
		return new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// unparse is the raw token text, read with childAsIs because a token needs no
				// decoration.
				return ((TQName_t)context.childAsIs(0)).lexeme;
			}
		};
		synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// ast is built lazily as an antiquote wrapping a variable pattern; the name takes
				// the token's text and location, and the pattern takes this node's location
				// annotation.
				return new PantiquotePatternAST(new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return new PvarPattern(new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								return Pname.invoke(((TQName_t)context.childAsIs(0)).lexeme, ((TQName_t)context.childAsIs(0)).location);
							}
						}), new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								return ((NAST_c)context.undecorate()).getAnno_core_location();
							}
						}));
					}
				}));
			}
		};
		// errors is a collection that other contributions share; a new one is created only when
		// the slot is still empty, so an existing collection is kept.
		if (synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null) {
			synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new CAerrors(silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
		}
		((CollectionAttribute)synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// A name with a colon is rejected: for "a:b" indexOf returns 1, giving a
				// one-element list with an error at the token's location, while for "x" it returns
				// -1 and the list is empty.
				return PindexOf.invoke(new StringCatter(":"), ((TQName_t)context.childAsIs(0)).lexeme).intValue() != -1 ? Pcons.invoke(new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return new Perr(((TQName_t)context.childAsIs(0)).location, new StringCatter("Pattern variable name must be unqualified"));
					}
				}), ConsCell.nil) : ConsCell.nil;
			}
		});
	}
	public static PvarAST_c reify(
		final TypeRep resultType,
		final NAST[] childASTs,
		final String[] annotationNames,
		final NAST[] annotationASTs
	) {
		// Checked only when assertions are enabled.
		assert annotationNames.length == annotationASTs.length;
		// Zero is correct because the name check below accepts only the single-element array
		// holding core:location.
		int coreLocationIndex = 0;
		final TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[0]);
		// resultType must unify with AST_c; on a mismatch reify fails before any child is reified.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:astconstruction:varAST_c AST.");
		}
		if (childASTs.length != 1) {
			throw new SilverError("Production silver:extension:astconstruction:varAST_c expected 1 child(ren), "
				+ "but got " + childASTs.length + ".");
		}
		{
			final String[] expectedAnnotationNames = {
				"core:location",
			};
			// Requires exactly one annotation, core:location, compared by length and order.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:extension:astconstruction:varAST_c expected "
					+ Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), "
					+ "but got " + Util.namesToString(annotationNames, "none") + ".");
			}
		}
		Object c_n = null;
		Object core_location = null;
		// A child failure is rethrown with the production name, child n, child count 1 and slot 0;
		// the location is reified only after the child succeeds.
		try {
			c_n = Reflection.reify(new BaseTypeRep("silver:reflect:concretesyntax:QName_t"), childASTs[0]);
		} catch (final SilverException ex) {
			throw new ChildReifyTraceException("silver:extension:astconstruction:varAST_c", "n", 1, 0, ex);
		}
		try {
			core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[coreLocationIndex]);
		} catch (final SilverException ex) {
			throw new AnnotationReifyTraceException("silver:extension:astconstruction:varAST_c", "core:location", ex);
		}
		return new PvarAST_c(c_n, core_location);
	}
	public final static NodeFactory<NAST_c> factory = new Factory();

	public final static class Factory extends NodeFactory<NAST_c> {

		@Override
		public final NAST_c invoke(final Object[] children, final Object[] annotations) {
			// There are no length checks, so children and annotations must each have at least one
			// element or the access throws.
			return new PvarAST_c(children[0], annotations[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:reflect:concretesyntax:QName_t")}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
		}

		@Override
		public final String toString() {
			return "silver:extension:astconstruction:varAST_c";
		}
	}
}
