/*
 * Builds the empty node of a list of strategy expressions. It has no children, never forwards, and
 * defines two synthesized attributes: an empty unparse string and an AST that is a
 * PnilStrategyExpr. Its attribute tables are static arrays shared by every instance, so
 * initProductionAttributeDefinitions must fill them before getSynthesized returns anything but
 * null. Nodes come from the constructor, from Factory.invoke, or from reify, which checks a
 * reflected AST against this production's shape before building the node.
 */
package silver.extension.strategyattr;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;

import java.util.Arrays;

public final class Pp_silver_extension_strategyattr_ConcreteSyntax_sv_230_0 extends NStrategyExprs_c
{
	public static final Class<?>[] childTypes = { };
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_230_0;
	public static final String[] occurs_local = new String [num_local_attrs];
	/**
	 * Sized by num_inh_attrs from the superclass and shared by all instances; nothing in this
	 * class fills a slot.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Has zero rows, so getChildInheritedAttributes throws ArrayIndexOutOfBoundsException for
	 * every index, matching the absence of children.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy [num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public Pp_silver_extension_strategyattr_ConcreteSyntax_sv_230_0(final Object a_core_location) {
		super(a_core_location);
	}
	@Override
	public Object getChild(final int i) {
		// No index is valid here, so every call falls to the default and returns null;
		// getChildLazy behaves the same.
		switch (i) {
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 0;
	}
	
	@Override
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	
	@Override
	public boolean hasForward() {
		return false;
	}
	
	/**
	 * Reached only if a caller ignores hasForward returning false; it always throws instead of
	 * producing a node.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_230_0 erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	
	@Override
	public Lazy getLocal(final int i) { return localAttributes[i]; }
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	
	@Override
	public String getName() { return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_230_0"; }
	
	@Override
	public final BaseTypeRep getType() {return new BaseTypeRep("silver:extension:strategyattr:StrategyExprs_c", new TypeRep[]{});}
	/**
	 * Fills the two shared synthesized slots. Running it again only swaps in equivalent Lazy
	 * objects.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExprs_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// A new StringCatter is built on each evaluation rather than shared.
				return new StringCatter("");
			}
		};
		;
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExprs_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The AST takes no arguments, so the location annotation is not carried into it.
				return new PnilStrategyExpr();
			}
		};
		;
	}

	/**
	 * The assert runs only when assertions are enabled. Without it, fewer location ASTs than names
	 * fail later with an index error, and extra ASTs are ignored.
	 */
	public static Pp_silver_extension_strategyattr_ConcreteSyntax_sv_230_0 reify(final TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {assert annotationNames.length == annotationASTs.length;
		int iaLocation=0;
		// The requested type must unify with StrategyExprs_c; a request for StrategyExpr_c, for
		// example, fails here before the children or annotations are examined.
		TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExprs_c", new TypeRep[]{});if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_230_0 AST.");
		}if (childASTs.length != 0) {
			throw new SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_230_0 expected 0 child(ren), but got " + childASTs.length + ".");
		}final String[] expectedAnnotationNames = new String[]{"core:location",};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_230_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		@SuppressWarnings("unused")Object childlocation = null;// location anno on production
		try {
			// iaLocation walks annotationASTs in the order of expectedAnnotationNames, so the
			// location is read from index 0; a reify failure is rewrapped with the production and
			// annotation names.
			childlocation = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[]{}), annotationASTs[iaLocation++]);
		} catch (final common.exceptions.SilverException sv_e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_230_0", "core:location", sv_e);
		}
		;
		return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_230_0(childlocation);
	}

public static final NodeFactory<NStrategyExprs_c> factory = new Factory();
public static final class Factory extends NodeFactory<NStrategyExprs_c> {
	public Factory() {}
	@Override
	public final NStrategyExprs_c invoke(final Object[] children, final Object[] annotations) {
		// children is ignored because the production has none; annotations[0] is taken as the
		// location, so the array needs at least one element.
		return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_230_0(annotations[0]);
	}
	@Override
	public final FunctionTypeRep getType() {
		// Describes the signature for reflection: result StrategyExprs_c, no positional
		// parameters, and one named annotation core:location of type core:Location.
		return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExprs_c", new TypeRep[]{}), new TypeRep[]{
		}, new String[] {"core:location", }, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[]{}), });
	}
	@Override
	public final String toString() { return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_230_0"; }
}
}
