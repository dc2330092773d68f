/*
 * Builds a strategy-expression node whose single child is a token of type Fail_t, kept as passed
 * in until first demanded. It never forwards, and its two synthesized attributes give the unparse
 * text fail and an AST built as a Pfail. getChild and getType demand the child through
 * getChild__G_0, while getChildLazy hands back the stored value untouched. Attribute tables are
 * static and shared across instances, so initProductionAttributeDefinitions must fill them first,
 * or getSynthesized returns null. reify checks a reflected AST's type, child count and annotations
 * before reifying its parts and constructing the node.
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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

public final class Pp_silver_extension_strategyattr_ConcreteSyntax_sv_29_0 extends NStrategyExpr_c
{
	/**
	 * Index 0 for the only child, shared by getChild, getChildLazy and reify.
	 */
	public static final int i__G_0 = 0;
	public static final Class<?>[] childTypes = { TFail_t.class, };
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_29_0;
	public static final String[] occurs_local = new String [num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * A single row for the one child; no slot is filled in this class, so index 0 yields null and
	 * any other index throws ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy [num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Either the value as given to the constructor or, after getChild__G_0, its demanded form.
	 */
	private Object childFail;
	public Pp_silver_extension_strategyattr_ConcreteSyntax_sv_29_0(final Object c_childFail, final Object a_core_location) {
		super(a_core_location);
		this.childFail = c_childFail;
	}
	public final TFail_t getChild__G_0() {
		// Stores the demanded value back into childFail so repeated calls skip the evaluation; a
		// value that is not a TFail_t fails the cast with ClassCastException.
		return (TFail_t) (childFail = Util.demand(childFail));
	}
	@Override
	public Object getChild(final int i) {
		switch (i) {
		case i__G_0: return getChild__G_0();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
		// Skips Util.demand, so callers may receive the child before it is evaluated.
		case i__G_0: return childFail;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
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
	 * Only reached if a caller disregards hasForward returning false; it always throws.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_29_0 erroneously claimed to forward");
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
	public String getName() { return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_29_0"; }
	
	@Override
	public final BaseTypeRep getType() {
		try {
			// Demanding the child here means getType can trigger its evaluation. A runtime type
			// that does not unify with Fail_t, or any SilverException raised in the try, ends up
			// wrapped in a TraceException naming child _G_0.
			if (!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:Fail_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException sv_e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_29_0'", sv_e);
		}return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[]{});}
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The unparse is the constant text fail and does not look at the child.
				return new StringCatter("fail");
			}
		};
		;
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The Thunk delays reading the location annotation from the undecorated node until
				// Pfail evaluates it. givenGenName is passed as the context's inherited value for
				// its Init index, obtained through contextInheritedLazy.
				return new Pfail(new Thunk(new Thunk.Evaluable() { public final Object eval() {  return ((NStrategyExpr_c)context.undecorate()).getAnno_core_location();  } }), context.contextInheritedLazy(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c));
			}
		};
		;
	}

	/**
	 * The assert on equal array lengths applies only with assertions enabled.
	 */
	public static Pp_silver_extension_strategyattr_ConcreteSyntax_sv_29_0 reify(final TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {assert annotationNames.length == annotationASTs.length;
		int iaLocation=0;
		// The requested type must unify with StrategyExpr_c first; the child count is checked next
		// and must be exactly 1, so zero children fail with the count 0 in the message.
		TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[]{});if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_29_0 AST.");
		}if (childASTs.length != 1) {
			throw new SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_29_0 expected 1 child(ren), but got " + childASTs.length + ".");
		}final String[] expectedAnnotationNames = new String[]{"core:location",};
		// Order-sensitive comparison: only the exact array holding core:location alone passes.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_29_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object childFail = null;
		try {
			// Reifies the first child AST as Fail_t; failures become a ChildReifyTraceException
			// with name _G_0 and one-based position 1.
			childFail = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:Fail_t"), childASTs[i__G_0]);
		} catch (final common.exceptions.SilverException sv_e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_29_0", "_G_0", i__G_0 + 1, 0, sv_e);
		}Object childlocation = null;// location anno on production
		try {
			// iaLocation starts at 0, so the location comes from the first annotation AST; reify
			// errors are rewrapped with the production and annotation names.
			childlocation = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[]{}), annotationASTs[iaLocation++]);
		} catch (final common.exceptions.SilverException sv_e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_29_0", "core:location", sv_e);
		}
		;
		return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_29_0(childFail, childlocation);
	}

public static final NodeFactory<NStrategyExpr_c> factory = new Factory();
public static final class Factory extends NodeFactory<NStrategyExpr_c> {
	public Factory() {}
	@Override
	public final NStrategyExpr_c invoke(final Object[] children, final Object[] annotations) {
		// Passes children[0] and annotations[0] straight to the constructor without demanding
		// them; shorter arrays throw ArrayIndexOutOfBoundsException.
		return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_29_0(children[0], annotations[0]);
	}
	@Override
	public final FunctionTypeRep getType() {
		// Signature for reflection: result StrategyExpr_c, one Fail_t parameter, and the
		// core:location annotation of type core:Location.
		return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[]{}), new TypeRep[]{
			new BaseTypeRep("silver:extension:strategyattr:Fail_t"), 
		}, new String[] {"core:location", }, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[]{}), });
	}
	@Override
	public final String toString() { return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_29_0"; }
}
}
