/*
 * Represents a rewrite-rule strategy expression with three children (a name, a type expression and
 * a match rule list), stored unforced and forced on first access. getType forces all three and
 * checks each against its expected nonterminal before reporting StrategyExpr. reify runs similar
 * checks on reflective ASTs before building a node, and Factory builds one directly from argument
 * arrays. The static tables are shared across instances and sized from Init, and
 * initProductionAttributeDefinitions adds no entries to them.
 */
package silver.extension.strategyattr;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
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
 * Node for the strategy expression "rule on id::ty of ml end": a rewrite rule given as the match
 * rules ml over a term of type ty, whose matched term is named id (the form without a name passes
 * the name "top"). It does not forward and registers no equations.
 */
public final class PrewriteRule extends NStrategyExpr {
	/**
	 * These indexes are shared by the child accessors and childInheritedAttributes, and they match
	 * the argument order of the constructor, reify and the factory.
	 */
	public static final int i_id = 0;
	public static final int i_ty = 1;
	public static final int i_ml = 2;
	public static final Class<?>[] childTypes = {silver.definition.core.NName.class, silver.definition.type.syntax.NTypeExpr.class, silver.extension.patternmatching.NMRuleList.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_rewriteRule;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		// Rows are indexed with the child constants and sized for each child's own nonterminal. A
		// change to i_id, i_ty or i_ml must be matched here and in childTypes.
		childInheritedAttributes[i_id] = new Lazy[silver.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[i_ty] = new Lazy[silver.definition.type.syntax.NTypeExpr.num_inh_attrs];
		childInheritedAttributes[i_ml] = new Lazy[silver.extension.patternmatching.NMRuleList.num_inh_attrs];
	}

	private Object child_id;
	private Object child_ty;
	private Object child_ml;

	public PrewriteRule(final Object c_id, final Object c_ty, final Object c_ml, final Object a_core_location, final Object a_silver_extension_strategyattr_genName) {
		super(a_core_location, a_silver_extension_strategyattr_genName);
		this.child_id = c_id;
		this.child_ty = c_ty;
		this.child_ml = c_ml;
	}

	public final silver.definition.core.NName getChild_id() {
		// Forcing writes the result back into the field, so after the first call getChildLazy
		// returns the forced value.
		return (silver.definition.core.NName) (this.child_id = Util.demand(this.child_id));
	}

	public final silver.definition.type.syntax.NTypeExpr getChild_ty() {
		return (silver.definition.type.syntax.NTypeExpr) (this.child_ty = Util.demand(this.child_ty));
	}

	public final silver.extension.patternmatching.NMRuleList getChild_ml() {
		return (silver.extension.patternmatching.NMRuleList) (this.child_ml = Util.demand(this.child_ml));
	}

	@Override public Object getChild(final int index) {
		switch (index) {
		case i_id: return this.getChild_id();
		case i_ty: return this.getChild_ty();
		case i_ml: return this.getChild_ml();
		// Negative indexes and indexes above 2 yield null.
		default: return null;
		}
	}
	@Override public Object getChildLazy(final int index) {
		switch (index) {
		case i_id: return this.child_id;
		case i_ty: return this.child_ty;
		case i_ml: return this.child_ml;
		default: return null;
		}
	}
	@Override public final int getNumberOfChildren() { return 3; }
	@Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * evalForward below only throws, so this must stay false.
	 */
	@Override public boolean hasForward() { return false; }
	@Override public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:extension:strategyattr:rewriteRule erroneously claimed to forward");
	}
	@Override public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	@Override public Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override public String getName() { return "silver:extension:strategyattr:rewriteRule"; }

	/**
	 * Calling this forces all three children, checked in the order id, ty, ml, so the first bad
	 * child is the one reported. Each check unifies the expected nonterminal with the child's
	 * runtime type, and a unification failure throws SilverInternalError. A SilverException raised
	 * within a check is rewrapped as a TraceException naming that child.
	 */
	@Override public final BaseTypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Name"), Reflection.getType(this.getChild_id())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException s) {
			throw new TraceException("While constructing type of child 'id' of production 'silver:extension:strategyattr:rewriteRule'", s);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_ty())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException s) {
			throw new TraceException("While constructing type of child 'ty' of production 'silver:extension:strategyattr:rewriteRule'", s);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:extension:patternmatching:MRuleList"), Reflection.getType(this.getChild_ml())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException s) {
			throw new TraceException("While constructing type of child 'ml' of production 'silver:extension:strategyattr:rewriteRule'", s);
		}
		// Reached only when all three checks pass; the returned type does not depend on the
		// children.
		return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr");
	}

	static void initProductionAttributeDefinitions() {
	}

	/**
	 * The checks run in order: result type, child count, annotation names, then the three children
	 * and the two annotations in index order. The first failure throws. For example, two child
	 * ASTs give "expected 3 child(ren), but got 2."
	 */
	public static PrewriteRule reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);
		final TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr");
		if (!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:rewriteRule AST.");
		if (childASTs.length != 3)
			throw new SilverError("Production silver:extension:strategyattr:rewriteRule expected 3 child(ren), but got " + childASTs.length + ".");
		final String[] expectedAnnotationNames = {"core:location", "silver:extension:strategyattr:genName"};
		// Names are compared position by position, so they must come in exactly this order with no
		// extras; an empty annotationNames also fails here.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:extension:strategyattr:rewriteRule expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		final Object c_id;
		try {
			// Children are reified before annotations. A failing child is reported with the child
			// count 3 and its index, here 0.
			c_id = Reflection.reify(new BaseTypeRep("silver:definition:core:Name"), childASTs[0]);
		} catch (SilverException s) {
			throw new ChildReifyTraceException("silver:extension:strategyattr:rewriteRule", "id", 3, 0, s);
		}
		final Object c_ty;
		try {
			c_ty = Reflection.reify(new BaseTypeRep("silver:definition:type:syntax:TypeExpr"), childASTs[1]);
		} catch (SilverException s) {
			throw new ChildReifyTraceException("silver:extension:strategyattr:rewriteRule", "ty", 3, 1, s);
		}
		final Object c_ml;
		try {
			c_ml = Reflection.reify(new BaseTypeRep("silver:extension:patternmatching:MRuleList"), childASTs[2]);
		} catch (SilverException s) {
			throw new ChildReifyTraceException("silver:extension:strategyattr:rewriteRule", "ml", 3, 2, s);
		}
		final Object a_core_location;
		try {
			// Annotation failures are reported by annotation name instead of an index.
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location"), annotationASTs[0]);
		} catch (SilverException s) {
			throw new AnnotationReifyTraceException("silver:extension:strategyattr:rewriteRule", "core:location", s);
		}
		final Object a_silver_extension_strategyattr_genName;
		try {
			a_silver_extension_strategyattr_genName = Reflection.reify(new BaseTypeRep("String"), annotationASTs[1]);
		} catch (SilverException s) {
			throw new AnnotationReifyTraceException("silver:extension:strategyattr:rewriteRule", "silver:extension:strategyattr:genName", s);
		}
		// Values go in constructor order: children id, ty and ml, then location and genName.
		return new PrewriteRule(c_id, c_ty, c_ml, a_core_location, a_silver_extension_strategyattr_genName);
	}

	public static final NodeFactory<NStrategyExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategyExpr> {
		@Override public final NStrategyExpr invoke(final Object[] children, final Object[] annotations) {
			// children must hold id, ty and ml at indexes 0 to 2, and annotations the location
			// then genName. Nothing is checked here, so a wrong value only fails when the child is
			// forced and cast by its accessor.
			return new PrewriteRule(children[0], children[1], children[2], annotations[0], annotations[1]);
		}
		@Override public final FunctionTypeRep getType() {
			// Argument types follow childTypes order, and annotation names pair with annotation
			// types by position.
			return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr"), new TypeRep[] {new BaseTypeRep("silver:definition:core:Name"), new BaseTypeRep("silver:definition:type:syntax:TypeExpr"), new BaseTypeRep("silver:extension:patternmatching:MRuleList")}, new String[] {"core:location", "silver:extension:strategyattr:genName"}, new TypeRep[] {new BaseTypeRep("core:Location"), new BaseTypeRep("String")});
		}
		@Override public final String toString() { return "silver:extension:strategyattr:rewriteRule"; }
	}
}
