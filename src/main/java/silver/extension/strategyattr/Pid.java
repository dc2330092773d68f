/*
 * Represents the strategy id as a leaf tree node and supplies what the runtime needs to evaluate
 * and rebuild it: attribute tables, its equations, a reflective reify path and a factory. Its
 * constructor only passes the two annotations on to NStrategyExpr.
 * initProductionAttributeDefinitions fills the shared synthesized table with an unparse equation
 * and the base of the liftedStrategies collection, and getSynthesized reads that table by index.
 * The node never forwards, so evalForward only throws.
 */
package silver.extension.strategyattr;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.TypeRep;

/**
 * Production node for the strategy expression "id". It has no children and carries two
 * annotations, a location and a generated name, in that order.
 */
public final class Pid extends NStrategyExpr {

	public static final Class<?>[] childTypes = {
	};

	public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_id;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * These tables are static and shared by every Pid instance. They are filled once by
	 * initProductionAttributeDefinitions, not per node.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];

	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];

	/**
	 * Zero-length, so getChildInheritedAttributes throws ArrayIndexOutOfBoundsException for any
	 * index.
	 */
	public static final common.Lazy[][] childInheritedAttributes = { 
	};

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	public Pid(final Object a_core_location, final Object a_silver_extension_strategyattr_genName) {
		super(a_core_location, a_silver_extension_strategyattr_genName);
	}

	@Override
	public Object getChild(final int i) {
		// No child exists, so every index, including 0, yields null.
		switch(i) {
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 0;
	}

	@Override
	public common.Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(int i) {
		return localInheritedAttributes[i];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(int i) {
		return childInheritedAttributes[i];
	}

	@Override
	public boolean hasForward() {
		// evalForward only throws, so this must keep reporting that there is no forward.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production " + getName() + " erroneously claimed to forward");
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}

	@Override
	public common.Lazy getLocal(final int i) {
		return localAttributes[i];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(int i) {
		return occurs_local[i];
	}

	public String getName() {
		return "silver:extension:strategyattr:id";
	}

	@Override
	public final BaseTypeRep getType() {
		// Always a fresh StrategyExpr type with no type arguments; with no children there is
		// nothing to unify, unlike the productions here that check their child types.
		return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]
			);
	}

	/**
	 * Until this runs, the unparse and liftedStrategies slots of synthesizedAttributes stay null
	 * for every id node. A second run replaces the unparse equation but keeps the existing
	 * collection object.
	 */
	static void initProductionAttributeDefinitions() {
		// The unparse form is the keyword itself, as for the concrete "id".
		synthesizedAttributes[silver.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr] = new common.Lazy() { public Object eval(final DecoratedNode context) {
				// A fresh StringCatter is built on each evaluation; context is not read.
				return new StringCatter("id");
			}};
		// id has no children, so it lifts no strategies.
		if(synthesizedAttributes[silver.extension.strategyattr.Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr] == null)
			synthesizedAttributes[silver.extension.strategyattr.Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(silver.extension.strategyattr.Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr);
		((common.CollectionAttribute)synthesizedAttributes[silver.extension.strategyattr.Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() { public Object eval(final DecoratedNode context) {
				// ConsCell.nil is the empty list. Because the slot is created only when it is
				// still null, an object already placed there is kept and just receives this base.
				// Whatever occupies the slot must be a CollectionAttribute, or the cast above
				// fails.
				return common.ConsCell.nil;
			}});
	}

		/**
		 * Rebuilds an id node from its reflective AST. The checks run in order: result type,
		 * child count, annotation names, then each annotation value. The first mismatch throws a
		 * SilverError.
		 */
		public static Pid reify(final TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {

		// This is only an assert and is checked only when assertions are enabled; if
		// annotationASTs is shorter than the names, the indexing below can throw
		// ArrayIndexOutOfBoundsException.
		assert(annotationNames.length == annotationASTs.length);
		// Don't warn about unused variables when none are used
		@SuppressWarnings("unused")
		final int indexAnno_core_location = 0, indexAnno_silver_extension_strategyattr_genName = 1;

		final BaseTypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]);
		// A result type other than StrategyExpr stops here, before any child or annotation is
		// looked at.
		if(!TypeRep.unify(resultType, givenType))
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:id AST.");

		if(childASTs.length != 0) //error!
			throw new common.exceptions.SilverError("Production silver:extension:strategyattr:id expected 0 child(ren), but got " + childASTs.length + ".");
		final String[] expectedAnnotationNames = new String[] {"core:location","silver:extension:strategyattr:genName"};
		// Order matters: Arrays.equals compares position by position, so
		// {"silver:extension:strategyattr:genName","core:location"} fails even though it holds the
		// same two names.
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new common.exceptions.SilverError("Production silver:extension:strategyattr:id expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

		Object anno_core_location = null, anno_silver_extension_strategyattr_genName = null;
		try {
			// Each annotation is reified against its declared type. A SilverException is rewrapped
			// with the production and annotation names, so the message identifies the failing
			// annotation.
			anno_core_location = common.Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch(common.exceptions.SilverException reifyEx) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:id", "core:location", reifyEx);
		}
		try {
			anno_silver_extension_strategyattr_genName = common.Reflection.reify(new BaseTypeRep("String"), annotationASTs[1]);
		} catch(common.exceptions.SilverException reifyEx) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:id", "silver:extension:strategyattr:genName", reifyEx);
		}

		// Argument order follows the annotation indexes: location first, genName second.
		return new Pid(anno_core_location, anno_silver_extension_strategyattr_genName);
	}

	public static final NodeFactory<NStrategyExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategyExpr> {
		public Factory() {}

		@Override
		public final NStrategyExpr invoke(final Object[] children, final Object[] annotations) {
			// children is not read; annotations[0] and annotations[1] must be the location and
			// genName, in the order given by getType below.
			return new Pid(annotations[0], annotations[1]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// The function type lists no child types. Annotation names here are fully qualified,
			// as in reify.
			return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]),
					new TypeRep[] {},
					new String[] {"core:location","silver:extension:strategyattr:genName"},
					new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0]),new BaseTypeRep("String")});
		}

		@Override
		public final String toString() {
			return "silver:extension:strategyattr:id";
		}

	}
}
