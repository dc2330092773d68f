/*
 * Represents the strategy expression `fail`: a StrategyExpr production with no children and two
 * annotations, a location and a generated name. Its attribute equations sit in static tables
 * shared by every instance. initProductionAttributeDefinitions fills them, and getSynthesized,
 * getLocal and the other lookups read them by indexes taken from Init. reify rebuilds a node from
 * reflected AST pieces after checking its type, child count and annotation names, while Factory
 * builds one straight from an annotation array. The production never forwards, so evalForward only
 * raises an error.
 */
package silver.extension.strategyattr;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;

public final class Pfail extends NStrategyExpr {

	/**
	 * Empty because the production has no children; getChild and getChildLazy return null for
	 * every index.
	 */
	public static final Class<?>[] childTypes = {
	};

	/**
	 * Sizes both local tables below; occurs_local holds the local attribute names that
	 * getNameOfLocalAttr returns by index.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_fail;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Static, so one table serves every Pfail node; hasForward is false, so nothing here is meant
	 * to be consulted through a forward.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];

	/**
	 * Indexed by synthesized attribute indexes from Init; slots that
	 * initProductionAttributeDefinitions leaves unset stay null.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];

	/**
	 * Has no rows, so getChildInheritedAttributes throws ArrayIndexOutOfBoundsException for any
	 * index, including 0.
	 */
	public static final common.Lazy[][] childInheritedAttributes = { 
	};

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

	/**
	 * Row arrays start null; a row exists only if something assigns it.
	 */
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	/**
	 * Both annotations go to the NStrategyExpr constructor unchanged; there are no children to
	 * store.
	 */
	public Pfail(final Object a_core_location, final Object a_silver_extension_strategyattr_genName) {
		super(a_core_location, a_silver_extension_strategyattr_genName);
	}

	@Override
	public Object getChild(final int i) {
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
		// Returns the shared equation, or null if none was installed for index i.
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
		// Must stay in step with evalForward, which assumes this is never true.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Reaching this means a caller ignored hasForward() == false, so it is reported as an
		// internal error, not a user error.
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
		return "silver:extension:strategyattr:fail";
	}

	@Override
	public final BaseTypeRep getType() {
		// The type has no parameters, so a fresh BaseTypeRep with an empty argument array fully
		// describes it.
		return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]
			);
	}

	/**
	 * Installs this production's equations into the shared static tables; it must run before any
	 * node is decorated, or the lookups return null.
	 */
	@SuppressWarnings("unchecked")
	static void initProductionAttributeDefinitions() {
		// Unparsing `fail` always yields the fixed text "fail", whatever the context.
		synthesizedAttributes[silver.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr] = new common.Lazy() { public Object eval(final DecoratedNode context) {
				return new StringCatter("fail");
			}};
		// liftedStrategies is a collection attribute: the CAliftedStrategies object is created
		// only if the slot is still empty, so an existing one is kept, and then its base value is
		// set to the empty list, leaving `fail` with no lifted strategies of its own.
		if(synthesizedAttributes[silver.extension.strategyattr.Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr] == null)
			synthesizedAttributes[silver.extension.strategyattr.Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(silver.extension.strategyattr.Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr);
		((common.CollectionAttribute)synthesizedAttributes[silver.extension.strategyattr.Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() { public Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}});
		// Builds, lazily through nested Thunks, the expression tree for the call `core:nothing()`:
		// an empty-argument application whose function is the qualified name `core` `:` `nothing`,
		// followed by `(` and `)` tokens.
		synthesizedAttributes[silver.extension.strategyattr.Init.silver_extension_strategyattr_partialTranslation__ON__silver_extension_strategyattr_StrategyExpr] = new common.Lazy() { public Object eval(final DecoratedNode context) {
				return new silver.definition.core.PapplicationEmpty(new Thunk(new Thunk.Evaluable() { public Object eval() {
					return new silver.definition.core.PbaseExpr(new Thunk(new Thunk.Evaluable() { public Object eval() {
						return new silver.definition.core.PqNameCons(new Thunk(new Thunk.Evaluable() { public Object eval() {
							return new silver.definition.core.PnameIdLower(new Thunk(new Thunk.Evaluable() { public Object eval() {
								// Each terminal and node is given a core.Ploc made from constant
								// arguments; the enclosing nodes receive Plocs whose ranges span
								// their parts.
								return new silver.definition.core.TIdLower_t(new StringCatter("core"),new core.Ploc(new StringCatter("StrategyExpr.sv"),Integer.valueOf(177),Integer.valueOf(41),Integer.valueOf(177),Integer.valueOf(45),Integer.valueOf(8453),Integer.valueOf(8457)));
							}}), new Thunk(new Thunk.Evaluable() { public Object eval() {
								return new core.Ploc(new StringCatter("StrategyExpr.sv"),177,41,177,45,8453,8457);
							}}));
						}}), new Thunk(new Thunk.Evaluable() { public Object eval() {
							return new silver.definition.core.TColon_t(new StringCatter(":"),new core.Ploc(new StringCatter("StrategyExpr.sv"),Integer.valueOf(177),Integer.valueOf(45),Integer.valueOf(177),Integer.valueOf(46),Integer.valueOf(8457),Integer.valueOf(8458)));
						}}), new Thunk(new Thunk.Evaluable() { public Object eval() {
							return new silver.definition.core.PqNameId(new Thunk(new Thunk.Evaluable() { public Object eval() {
								return new silver.definition.core.PnameIdLower(new Thunk(new Thunk.Evaluable() { public Object eval() {
									return new silver.definition.core.TIdLower_t(new StringCatter("nothing"),new core.Ploc(new StringCatter("StrategyExpr.sv"),Integer.valueOf(177),Integer.valueOf(46),Integer.valueOf(177),Integer.valueOf(53),Integer.valueOf(8458),Integer.valueOf(8465)));
								}}), new Thunk(new Thunk.Evaluable() { public Object eval() {
									return new core.Ploc(new StringCatter("StrategyExpr.sv"),177,46,177,53,8458,8465);
								}}));
							}}), new Thunk(new Thunk.Evaluable() { public Object eval() {
								return new core.Ploc(new StringCatter("StrategyExpr.sv"),177,46,177,53,8458,8465);
							}}));
						}}), new Thunk(new Thunk.Evaluable() { public Object eval() {
							return new core.Ploc(new StringCatter("StrategyExpr.sv"),177,41,177,53,8453,8465);
						}}));
					}}), new Thunk(new Thunk.Evaluable() { public Object eval() {
						return new core.Ploc(new StringCatter("StrategyExpr.sv"),177,41,177,53,8453,8465);
					}}));
				}}), new Thunk(new Thunk.Evaluable() { public Object eval() {
					// The parenthesis tokens make this an application with an empty argument list,
					// as PapplicationEmpty expects.
					return new silver.definition.core.TLParen_t(new StringCatter("("),new core.Ploc(new StringCatter("StrategyExpr.sv"),Integer.valueOf(177),Integer.valueOf(53),Integer.valueOf(177),Integer.valueOf(54),Integer.valueOf(8465),Integer.valueOf(8466)));
				}}), new Thunk(new Thunk.Evaluable() { public Object eval() {
					return new silver.definition.core.TRParen_t(new StringCatter(")"),new core.Ploc(new StringCatter("StrategyExpr.sv"),Integer.valueOf(177),Integer.valueOf(54),Integer.valueOf(177),Integer.valueOf(55),Integer.valueOf(8466),Integer.valueOf(8467)));
				}}), new Thunk(new Thunk.Evaluable() { public Object eval() {
					return new core.Ploc(new StringCatter("StrategyExpr.sv"),177,41,177,55,8453,8467);
				}}));
			}};
	}

		/**
		 * Fails with SilverError on a type mismatch, a nonzero child count or annotation names
		 * that differ in content or order from the expected pair.
		 */
		public static Pfail reify(final TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {

		assert(annotationNames.length == annotationASTs.length);
		// Don't warn about unused variables when none are used
		@SuppressWarnings("unused")
		final int indexAnno_core_location = 0, indexAnno_silver_extension_strategyattr_genName = 1;

		final BaseTypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]);
		// unify also succeeds when resultType is a variable that can take StrategyExpr, so a
		// caller may pass an open type.
		if(!TypeRep.unify(resultType, givenType))
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:fail AST.");

		if(childASTs.length != 0) //error!
			throw new common.exceptions.SilverError("Production silver:extension:strategyattr:fail expected 0 child(ren), but got " + childASTs.length + ".");
		final String[] expectedAnnotationNames = new String[] {"core:location","silver:extension:strategyattr:genName"};
		// Arrays.equals checks order too, so
		// {"silver:extension:strategyattr:genName","core:location"} is rejected even though the
		// same names appear.
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new common.exceptions.SilverError("Production silver:extension:strategyattr:fail expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

		Object anno_core_location = null, anno_silver_extension_strategyattr_genName = null;
		// Each annotation is reified against its declared type; a failure is rewrapped with the
		// production and annotation name so the error says which annotation broke.
		try {
			anno_core_location = common.Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch(common.exceptions.SilverException reifyEx) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:fail", "core:location", reifyEx);
		}
		try {
			anno_silver_extension_strategyattr_genName = common.Reflection.reify(new BaseTypeRep("String"), annotationASTs[1]);
		} catch(common.exceptions.SilverException reifyEx) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:fail", "silver:extension:strategyattr:genName", reifyEx);
		}

		// Constructor argument order matches expectedAnnotationNames: location first, genName
		// second.
		return new Pfail(anno_core_location, anno_silver_extension_strategyattr_genName);
	}

	/**
	 * Shared Factory instance for building `fail` nodes without reflection.
	 */
	public static final NodeFactory<NStrategyExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategyExpr> {
		public Factory() {}

		@Override
		public final NStrategyExpr invoke(final Object[] children, final Object[] annotations) {
			// children is ignored since there are none; annotations must hold at least two entries
			// in the same location-then-genName order.
			return new Pfail(annotations[0], annotations[1]);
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
			// Gives the same fully qualified name as getName.
			return "silver:extension:strategyattr:fail";
		}

	}
}
