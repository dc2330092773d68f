/*
 * Represents the boolean literal `false` in concrete syntax as a node with one lazily demanded
 * False_kwd child and a location annotation. Attribute behaviour is held in static Lazy tables
 * shared by all instances and indexed by Init constants. initProductionAttributeDefinitions
 * installs unparse as "false", ast as a false boolean AST, and an empty base for errors. reify
 * checks result type, child count and annotation names before rebuilding a node from reflected
 * ASTs, while Factory builds one directly from positional arrays.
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
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.PbooleanAST;

import silver.langutil.CAerrors;

public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0 extends NAST_c {
	/**
	 * Position of the single child in the getChild and getChildLazy switches.
	 */
	public static final int i__G_0 = 0;

	/**
	 * Lists child classes in order; its one entry agrees with getNumberOfChildren.
	 */
	public static final Class<?>[] childTypes = {
		TFalse_kwd.class
	};

	/**
	 * Init supplies the local count, which sizes all three local tables below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0;

	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAST_c.num_inh_attrs];

	/**
	 * Entries stay null until initProductionAttributeDefinitions runs, so getSynthesized returns
	 * null before then.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NAST_c.num_syn_attrs];

	/**
	 * Indexed by child number; no row is set in this class, so lookups for child 0 return null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Starts as whatever the constructor or factory passed and is replaced by its demanded value
	 * on first access.
	 */
	private Object child;

	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0(final Object child, final Object location) {
		super(location);
		this.child = child;
	}

	// child demand-driven getter and accessor
	public final TFalse_kwd getChild__G_0() {
		// Storing the result of Util.demand back into child means it is evaluated once per node.
		return (TFalse_kwd) (TFalse_kwd)(child = Util.demand(child));
	}

	// generic access to children by index
	public Object getChild(final int index) {
		switch(index) {
			case i__G_0: return getChild__G_0();
			// Any index but 0 yields null.
			default: return null;
		}
	}

	public Object getChildLazy(final int index) {
		switch(index) {
			// Gives the stored value as is, without forcing it.
			case i__G_0: return child;
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 1;
	}

	public Lazy getSynthesized(final int index) {
		return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0.synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0.localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0.childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Only reachable if hasForward's false result is ignored.
		throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0 erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(final int index) {
		return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0.forwardInheritedAttributes[index];
	}

	public Lazy getLocal(final int key) {
		return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0.localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0.num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0.occurs_local[index];
	}

	public String getName() {
		return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0";
	}

	@Override
	public final BaseTypeRep getType() {
		try {
			// Demands the child and requires its type to unify with False_kwd; a failed unify
			// throws SilverInternalError, and any SilverException becomes a TraceException naming
			// child and production.
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:False_kwd"), Reflection.getType(getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException se) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0'", se);
		}
		return new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[]{});
	}

	static void initProductionAttributeDefinitions() {
		// production attribute "unparse"
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter("false");
			}
		};

		// production attribute "ast"
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new PbooleanAST(false);
			}
		};

		// production attribute "errors"
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null)
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});

	}

	public static Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0 reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
		// Names and ASTs for annotations must line up one to one.
		assert(annotationNames.length == annotationASTs.length);
		final int locationIndex = 0;

		// check resultType agrees with the type of this node
		final common.TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[]{});
		// The requested type must unify with AST_c, otherwise a SilverError reports both types.
		if(!common.TypeRep.unify(resultType, givenType))
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0 AST.");

		// check number of children is correct
		if(childASTs.length != 1)
			throw new common.exceptions.SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0 expected 1 child(ren), but got " + childASTs.length + ".");

		// check annotation names are correct
		final String[] expectedAnnotationNames = new String[]{"core:location"};
		// The comparison is exact in length and order, so missing, extra or reordered names all
		// throw.
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new common.exceptions.SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0 expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

		// reify children
		Object reified_0 = null;
		try {
			// Errors while reifying the child are wrapped in ChildReifyTraceException naming this
			// production and child.
			reified_0 = common.Reflection.reify(new BaseTypeRep("silver:reflect:concretesyntax:False_kwd"), childASTs[0]);
		} catch (common.exceptions.SilverException s) {
			throw new common.exceptions.ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0", "_G_0", 1, 0, s);
		}

		// reify annotations
		Object annreif_location = null;
		try {
			// locationIndex 0 is valid here because the names check admitted exactly one
			// annotation.
			annreif_location = common.Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[]{}), annotationASTs[locationIndex]);
		} catch (common.exceptions.SilverException s) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0", "core:location", s);
		}

		return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0(reified_0, annreif_location);
	}

	/**
	 * One shared factory; unlike reify it does no validation.
	 */
	public static final NodeFactory<NAST_c> factory = new Factory();

	public static final class Factory extends NodeFactory<NAST_c> {
		public Factory() {}
		public final NAST_c invoke(final Object[] children, final Object[] annotations) {
			// Reads children[0] and annotations[0] positionally, so shorter arrays throw
			// ArrayIndexOutOfBoundsException.
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0(children[0], annotations[0]);
		}
		public final FunctionTypeRep getType() {
			// Function type with one False_kwd child and a core:location Location annotation,
			// returning AST_c, matching what reify checks.
			return new FunctionTypeRep(new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[]{}), new TypeRep[]{new BaseTypeRep("silver:reflect:concretesyntax:False_kwd")}, new String[]{"core:location"}, new TypeRep[]{new BaseTypeRep("core:Location", new TypeRep[]{})});
		}
		public final String toString() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0";
		}
	}
}
