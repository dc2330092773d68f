/*
 * Builds a strategy-expression node whose one child is a token of type Id_t, stored without being
 * evaluated. It never forwards and defines two synthesized attributes: the unparse text id and an
 * AST built as a Pid. Only getChild__G_0 demands the child; getChild and getType reach it through
 * that method, while getChildLazy returns whatever is stored. Attribute tables are static arrays
 * shared by all instances, so initProductionAttributeDefinitions must run before getSynthesized
 * yields non-null values. reify validates a reflected AST, reifies the child and the location, and
 * then calls the constructor.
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

public final class Pp_silver_extension_strategyattr_ConcreteSyntax_sv_24_0 extends NStrategyExpr_c
{
	/**
	 * Position of the single child, used by getChild, getChildLazy and reify so all three agree on
	 * index 0.
	 */
	public static final int i__G_0 = 0;
	public static final Class<?>[] childTypes = { TId_t.class, };
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_24_0;
	public static final String[] occurs_local = new String [num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row for the single child. Nothing in this class fills it, so
	 * getChildInheritedAttributes(0) yields null and any other index throws.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy [num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Holds the child as it was passed in until getChild__G_0 replaces it with the demanded value.
	 */
	private Object childId;
	public Pp_silver_extension_strategyattr_ConcreteSyntax_sv_24_0(final Object c_childId, final Object a_core_location) {
		super(a_core_location);
		this.childId = c_childId;
	}
	public final TId_t getChild__G_0() {
		// The result of Util.demand is written back into the field, so later calls reuse it; the
		// cast throws ClassCastException if the value is not a TId_t.
		return (TId_t) (childId = Util.demand(childId));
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
		// Returns the stored value without calling Util.demand, so it may still be unevaluated.
		case i__G_0: return childId;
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
	
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_24_0 erroneously claimed to forward");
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
	public String getName() { return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_24_0"; }
	
	@Override
	public final BaseTypeRep getType() {
		try {
			// Demands the child so its runtime type can be checked against Id_t. Any
			// SilverException raised inside the try is rewrapped in a TraceException naming child
			// _G_0.
			if (!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:Id_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException sv_e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_24_0'", sv_e);
		}return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[]{});}
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The unparse is the fixed text id; the child token is never consulted.
				return new StringCatter("id");
			}
		};
		;
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The location is wrapped in a Thunk, so it is read from the undecorated node only
				// when Pid evaluates it. The second argument is the inherited givenGenName taken
				// from the context through contextInheritedLazy at its Init index.
				return new Pid(new Thunk(new Thunk.Evaluable() { public final Object eval() {  return ((NStrategyExpr_c)context.undecorate()).getAnno_core_location();  } }), context.contextInheritedLazy(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c));
			}
		};
		;
	}

	public static Pp_silver_extension_strategyattr_ConcreteSyntax_sv_24_0 reify(final TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {assert annotationNames.length == annotationASTs.length;
		int iaLocation=0;
		// Checks run in order: the type must unify with StrategyExpr_c, then exactly one child AST
		// is needed. Two children, for example, fail with the count 2 in the message.
		TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[]{});if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_24_0 AST.");
		}if (childASTs.length != 1) {
			throw new SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_24_0 expected 1 child(ren), but got " + childASTs.length + ".");
		}final String[] expectedAnnotationNames = new String[]{"core:location",};
		// The names must equal exactly the one entry core:location, in that order.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_24_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object childId = null;
		try {
			// The child is reified against Id_t; a failure becomes a ChildReifyTraceException
			// carrying the child name and its one-based position i__G_0 + 1, which is 1.
			childId = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:Id_t"), childASTs[i__G_0]);
		} catch (final common.exceptions.SilverException sv_e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_24_0", "_G_0", i__G_0 + 1, 0, sv_e);
		}Object childlocation = null;// location anno on production
		try {
			// The location is read from annotationASTs[0] and iaLocation then advances; failures
			// are rewrapped with the production and annotation names.
			childlocation = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[]{}), annotationASTs[iaLocation++]);
		} catch (final common.exceptions.SilverException sv_e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_24_0", "core:location", sv_e);
		}
		;
		return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_24_0(childId, childlocation);
	}

public static final NodeFactory<NStrategyExpr_c> factory = new Factory();
public static final class Factory extends NodeFactory<NStrategyExpr_c> {
	public Factory() {}
	@Override
	public final NStrategyExpr_c invoke(final Object[] children, final Object[] annotations) {
		// children[0] is stored as given, without demanding it, and annotations[0] is the
		// location; both arrays must have at least one element.
		return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_24_0(children[0], annotations[0]);
	}
	@Override
	public final FunctionTypeRep getType() {
		// Signature for reflection: result StrategyExpr_c, one Id_t parameter, and the
		// core:location annotation of type core:Location.
		return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[]{}), new TypeRep[]{
			new BaseTypeRep("silver:extension:strategyattr:Id_t"), 
		}, new String[] {"core:location", }, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[]{}), });
	}
	@Override
	public final String toString() { return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_24_0"; }
}
}
