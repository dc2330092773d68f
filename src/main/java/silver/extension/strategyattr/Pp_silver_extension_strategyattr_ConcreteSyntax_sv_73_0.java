/*
 * Represents one StrategyExpr_c alternative with four children (a Rec_t token, a Name, an Arrow_t
 * token and a nested StrategyExpr_c body) plus a core:location annotation. Children are held
 * unevaluated and forced on first access by typed getters, which cache the forced value back into
 * the field. Attribute equations live in static Lazy tables shared by every instance;
 * initProductionAttributeDefinitions fills them, and until it runs the looked-up entries are null.
 * The unparse equation prints "rec name -> (body)", the ast equation builds a PrecComb, and the
 * body inherits givenGenName from this node. Instances come from the constructor, from reify over
 * reflective ASTs, or from the shared factory.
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NName;
import silver.modification.lambda_fn.TArrow_t;

public final class Pp_silver_extension_strategyattr_ConcreteSyntax_sv_73_0 extends NStrategyExpr_c {
	/**
	 * Child positions shared by getChild, getChildLazy, reify and the equations below, so
	 * childDecorated(1) is the name and childDecorated(3) is the body.
	 */
	public static final int i__G_3 = 0;
	public static final int i_n = 1;
	public static final int i__G_1 = 2;
	public static final int i_s = 3;
	/**
	 * Declared class of each child, listed in the same index order as the constants above.
	 */
	public static final Class<?> [] childTypes = {TRec_t.class,NName.class,TArrow_t.class,NStrategyExpr_c.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_73_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Only slots 1 and 3 receive tables, so getChildInheritedAttributes returns null for the two
	 * token children at 0 and 2.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	static {
		childInheritedAttributes[1] = new Lazy[silver.definition.core.NName.num_inh_attrs];
		// The body is itself a StrategyExpr_c, so its table uses the same inherited-attribute
		// count as this node's own.
		childInheritedAttributes[3] = new Lazy[num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	
	/**
	 * Each child field holds either a forced value or a pending thunk, depending on whether its
	 * getter has run yet.
	 */
	private Object child_rec;
	private Object child_n;
	private Object child_arrow;
	private Object child_s;
	/**
	 * Children are stored without forcing them, and the location annotation is handed to the
	 * superclass.
	 */
	public Pp_silver_extension_strategyattr_ConcreteSyntax_sv_73_0(final Object c_rec, final Object c_n, final Object c_arrow, final Object c_s, final Object a_core_location) {
		super(a_core_location);
		this.child_rec = c_rec;
		this.child_n = c_n;
		this.child_arrow = c_arrow;
		this.child_s = c_s;
	}
	public final TRec_t getChild__G_3() {
		// Util.demand forces the stored value, and the assignment caches it so that later calls
		// and getChildLazy see the forced object instead of the thunk.
		return (TRec_t)(this.child_rec = Util.demand(this.child_rec));
	}
	public final NName getChild_n() {
		return (NName)(this.child_n = Util.demand(this.child_n));
	}
	public final TArrow_t getChild__G_1() {
		return (TArrow_t)(this.child_arrow = Util.demand(this.child_arrow));
	}
	public final NStrategyExpr_c getChild_s() {
		return (NStrategyExpr_c)(this.child_s = Util.demand(this.child_s));
	}
	/**
	 * Any index outside 0 to 3 yields null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case i__G_3: return getChild__G_3();
			case i_n: return getChild_n();
			case i__G_1: return getChild__G_1();
			case i_s: return getChild_s();
			default: return null;
		}
	}
	/**
	 * Returns the field as it currently stands, so this may be a thunk or an already forced value
	 * depending on earlier getter calls.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			case i__G_3: return child_rec;
			case i_n: return child_n;
			case i__G_1: return child_arrow;
			case i_s: return child_s;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 4;
	}
	/**
	 * A key with no equation yields null; a key beyond the table size throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * This production never forwards, so evalForward below is unreachable through normal dispatch
	 * and throws if called.
	 */
	public boolean hasForward() {
		return false;
	}
	
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_73_0 erroneously claimed to forward");
	}
	
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_73_0";
	}
	/**
	 * Unifies each forced child's runtime type with its declared type in index order. The first
	 * failure is wrapped in a TraceException that names that child, and the later children are
	 * then not checked.
	 */
	public final BaseTypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:Rec_t"), Reflection.getType(getChild__G_3())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_73_0'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), Reflection.getType(getChild_n())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'n' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_73_0'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:modification:lambda_fn:Arrow_t"), Reflection.getType(getChild__G_1())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_73_0'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), Reflection.getType(getChild_s())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_73_0'", e);
		}
		// The result type is fixed and does not depend on the children.
		return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]);
	}
	
	static void initProductionAttributeDefinitions() {
		// For a name "x" whose body unparses as "fail", the nested catters produce "rec x ->
		// (fail)". Children 0 and 2 contribute only the fixed text "rec " and " -> (".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter(new StringCatter("rec "), new StringCatter((common.StringCatter)context.childDecorated(1).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_Name), new StringCatter(new StringCatter(" -> ("), new StringCatter((common.StringCatter)context.childDecorated(3).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c), new StringCatter(")")))));
			}
		};
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Every PrecComb argument is passed lazily: the undecorated name, the body's ast,
				// the location and the inherited givenGenName. None of them is computed until the
				// PrecComb demands it.
				return new PrecComb(Thunk.transformUndecorate(context.childDecoratedLazy(1)), context.childDecoratedSynthesizedLazy(3,Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c), new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						// Undecorates back to this node type to read the location annotation
						// stored on it.
						return ((NStrategyExpr_c)context.undecorate()).getAnno_core_location();
					}
				}), context.contextInheritedLazy(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c));
			}
		};
		// Copies this node's own givenGenName down to the body unchanged, so the body sees the
		// same value as its parent.
		childInheritedAttributes[3][Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return (common.StringCatter)context.inherited(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c);
			}
		};
	}
	
	/**
	 * Validation order: the result type is checked first, then the child count, then the exact
	 * annotation list, then each child in index order, then the location. The first failure throws
	 * and nothing is built.
	 */
	public static Pp_silver_extension_strategyattr_ConcreteSyntax_sv_73_0 reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// The assertion runs only when assertions are enabled; without them, mismatched lengths
		// surface later as an index error or a name mismatch.
		assert annotationNames.length == annotationASTs.length;
		// core:location is the only expected annotation, so it sits at index 0 once the name check
		// below passes.
		int core_location_index = 0;
		
		TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]);
		if (!TypeRep.unify(resultType, givenType))
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_73_0 AST.");
		
		if (childASTs.length != 4)
			throw new common.exceptions.SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_73_0 expected 4 child(ren), but got " + childASTs.length + ".");
		
		String[] expectedAnnotationNames = {"core:location"};
		// Arrays.equals requires exactly one name, "core:location", so an extra or missing
		// annotation fails here before any child is reified.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new common.exceptions.SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_73_0 expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		
		Object c_rec = null,
			c_n = null,
			c_arrow = null,
			c_s = null,
			a_core_location = null;
		
		try {
			// Reification failures are rethrown with the production name, the child name, the
			// child count 4 and the child index, so the trace points at the bad child.
			c_rec = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:Rec_t"), childASTs[i__G_3]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_73_0", "_G_3", 4,i__G_3, e);
		}
		
		try {
			c_n = Reflection.reify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), childASTs[i_n]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_73_0", "n", 4,i_n, e);
		}
		
		try {
			c_arrow = Reflection.reify(new BaseTypeRep("silver:modification:lambda_fn:Arrow_t"), childASTs[i__G_1]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_73_0", "_G_1", 4,i__G_1, e);
		}
		
		try {
			c_s = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), childASTs[i_s]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_73_0", "s", 4,i_s, e);
		}
		
		try {
			// Runs only after all four children have reified successfully.
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[core_location_index]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_73_0", "core:location", e);
		}
		return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_73_0(c_rec, c_n, c_arrow, c_s, a_core_location);
	}
	public static final class Factory extends NodeFactory<NStrategyExpr_c> {
		/**
		 * Expects the four children in index order and the location at a[0]; the array lengths are
		 * not checked, so shorter arrays throw ArrayIndexOutOfBoundsException.
		 */
		public final NStrategyExpr_c invoke(final Object[] c, final Object[] a) {
			return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_73_0(c[0], c[1], c[2], c[3], a[0]);
		}
		public final FunctionTypeRep getType() {
			// Describes the constructor as a function from the four child types, with a
			// core:location annotation of type core:Location, to StrategyExpr_c, mirroring the
			// checks in reify.
			return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), new TypeRep[]{new BaseTypeRep("silver:extension:strategyattr:Rec_t"), new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), new BaseTypeRep("silver:modification:lambda_fn:Arrow_t"), new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0])}, new String[]{"core:location"}, new TypeRep[]{new BaseTypeRep("core:Location", new TypeRep[0])});
		}
		public final String toString() { return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_73_0"; }
	}
	/**
	 * One stateless factory instance is shared by all callers.
	 */
	public static final NodeFactory<NStrategyExpr_c> factory = new Factory();
}
