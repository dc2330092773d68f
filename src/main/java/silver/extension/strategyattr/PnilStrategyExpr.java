/*
 * End of a StrategyExprs list: a node with no children that does not forward. Its static equations
 * give an empty-string unparse, an empty base for the liftedStrategies collection and an empty
 * attrRefNames list. initProductionAttributeDefinitions must run before these tables are read.
 * reify accepts only an AST with no children and no annotations, and the factory ignores its
 * arguments.
 */
package silver.extension.strategyattr;

import common.Node;

public final class PnilStrategyExpr extends NStrategyExprs {

	public static final Class<?>[] childTypes = new Class<?>[] {};
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_nilStrategyExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategyExprs.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategyExprs.num_syn_attrs];
	/**
	 * The array has zero length because there are no children, so getChildInheritedAttributes
	 * throws ArrayIndexOutOfBoundsException for any key.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * With no children, every index falls through to null, in both this method and getChildLazy.
	 */
	public Object getChild(final int index) {
		switch (index) {
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 0;
	}
	public common.Lazy getSynthesized(final int index) {
		return PnilStrategyExpr.synthesizedAttributes[index];
	}
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return PnilStrategyExpr.localInheritedAttributes[key];
	}
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return PnilStrategyExpr.childInheritedAttributes[key];
	}
	/**
	 * Returns false, so callers that check it first never reach evalForward, which only throws.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:extension:strategyattr:nilStrategyExpr" + " erroneously claimed to forward");
	}
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return PnilStrategyExpr.forwardInheritedAttributes[index];
	}
	public common.Lazy getLocal(final int key) {
		return PnilStrategyExpr.localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return PnilStrategyExpr.num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return PnilStrategyExpr.occurs_local[index];
	}
	public String getName() {
		return "silver:extension:strategyattr:nilStrategyExpr";
	}
	public final common.BaseTypeRep getType() {
		return new common.BaseTypeRep("silver:extension:strategyattr:StrategyExprs", new common.TypeRep[0]);
	}
	static void initProductionAttributeDefinitions() {
		
		// In silver:extension:strategyattr
		
		// defs for prod nilStrategyExpr
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			// The empty list unparses to an empty string, so it adds nothing to the text of the
			// enclosing list.
			return new common.StringCatter("");
			}};
		// As in other productions, the collection object is created only when the slot is empty,
		// and the nil base is then set on it.
		if (synthesizedAttributes[Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExprs] == null)
			synthesizedAttributes[Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExprs] = new CAliftedStrategies(Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExprs);
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExprs]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			return common.ConsCell.nil;
			}});
		// An empty list refers to no attributes, so it yields nil without demanding anything.
		synthesizedAttributes[Init.silver_extension_strategyattr_attrRefNames__ON__silver_extension_strategyattr_StrategyExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			return common.ConsCell.nil;
			}};
	}
	/**
	 * Checks that the requested type unifies with StrategyExprs, that childASTs is empty, and that
	 * no annotation names were given; any mismatch raises a SilverError describing it.
	 */
	public static PnilStrategyExpr reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);
		final common.TypeRep givenType = new common.BaseTypeRep("silver:extension:strategyattr:StrategyExprs", new common.TypeRep[0]);
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:nilStrategyExpr AST.");
		}
		if (childASTs.length != 0) {
			throw new common.exceptions.SilverError("Production silver:extension:strategyattr:nilStrategyExpr expected " + 0 + " child(ren), but got " +  childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[]{
		};
		// The expected array is empty, so supplying any annotation at all fails the comparison.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new common.exceptions.SilverError("Production silver:extension:strategyattr:nilStrategyExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		return new PnilStrategyExpr();
	}
	public static final common.NodeFactory<NStrategyExprs> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<NStrategyExprs> {
		public Factory() {}
		public final NStrategyExprs invoke(final Object[] children, final Object[] annotations) {
			// Both arrays are ignored, since the production takes no children and no annotations.
			return new PnilStrategyExpr();
		}
		public final common.FunctionTypeRep getType() {
			// Types the constructor as a function of no children and no annotations that returns
			// StrategyExprs.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExprs", new common.TypeRep[0]),
				new common.TypeRep[0], new String[0], new common.TypeRep[0]);
		}
		public final String toString() {
			return "silver:extension:strategyattr:nilStrategyExpr";
		}
	}
}
