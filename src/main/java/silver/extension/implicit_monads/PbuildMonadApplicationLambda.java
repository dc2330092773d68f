/*
 * Builds a lambda expression node (Plambdap) from a list of types, a list of type/integer pairs, a
 * function type, a wrap-return flag and a location. invoke wraps the five arguments in a node and
 * decorates it. It then reads the local attributes params and body, whose equations are registered
 * through Init, and hands them undecorated to Plambdap together with the loc child. Children are
 * held as possibly unevaluated objects and forced on first access by the getChild_ accessors.
 * Factory lets callers reach the same function through a positional argument array.
 */
package silver.extension.implicit_monads;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.ListTypeRep;
import common.NodeFactory;
import common.TypeRep;

import core.NLocation;

import silver.definition.core.NExpr;
import silver.definition.type.NType;
import silver.modification.lambda_fn.Plambdap;

@SuppressWarnings({"unchecked", "static-method", "unused"})
public final class PbuildMonadApplicationLambda extends FunctionNode {
  // Child indices; they must agree with the constructor parameter order, childTypes, both getChild
  // switches and the array positions Factory reads.
  public static final int i_realtys = 0;
	public static final int i_monadTysLocs = 1;
	public static final int i_funType = 2;
	public static final int i_wrapReturn = 3;
	public static final int i_loc = 4;
	// Runtime class recorded for each child, indexed by the i_ constants above.
	public static final Class<?>[] childTypes = {
		DecoratedNode.class,
		DecoratedNode.class,
		NType.class,
		Boolean.class,
		NLocation.class
	};

	public static final int num_local_attrs = Init.count_local__ON__silver_extension_implicit_monads_buildMonadApplicationLambda;
	public static final String[] occurs_local = new String[num_local_attrs];
	// Per-child inherited-attribute tables. The static block allocates arrays only for funType and
	// loc, sized by their nonterminals' inherited-attribute counts, so the other three slots stay
	// null.
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[i_funType] = new common.Lazy[NType.num_inh_attrs];
		childInheritedAttributes[i_loc] = new common.Lazy[NLocation.num_inh_attrs];
	}

	// Each child field first holds whatever the caller passed, possibly a thunk, and is
	// overwritten with the forced value the first time its getter runs.
	private Object child_realtys;

	private Object child_monadTysLocs;

	private Object child_funType;

	private Object child_wrapReturn;

	private Object child_loc;

	public PbuildMonadApplicationLambda(final Object c_realtys, final Object c_monadTysLocs, final Object c_funType, final Object c_wrapReturn, final Object c_loc) {
		super();
		child_realtys = c_realtys;
		child_monadTysLocs = c_monadTysLocs;
		child_funType = c_funType;
		child_wrapReturn = c_wrapReturn;
		child_loc = c_loc;
	}

	public final common.ConsCell getChild_realtys() {
		// Util.demand forces the stored object; writing the result back means later calls skip
		// re-evaluation.
		child_realtys = common.Util.demand(child_realtys);
		return (common.ConsCell) child_realtys;
	}

	public final common.ConsCell getChild_monadTysLocs() {
		child_monadTysLocs = common.Util.demand(child_monadTysLocs);
		return (common.ConsCell) child_monadTysLocs;
	}

	public final NType getChild_funType() {
		child_funType = common.Util.demand(child_funType);
		return (NType) child_funType;
	}

	public final Boolean getChild_wrapReturn() {
		child_wrapReturn = common.Util.demand(child_wrapReturn);
		return (Boolean) child_wrapReturn;
	}

	public final NLocation getChild_loc() {
		child_loc = common.Util.demand(child_loc);
		return (NLocation) child_loc;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_realtys();
		case 1: return getChild_monadTysLocs();
		case 2: return getChild_funType();
		case 3: return getChild_wrapReturn();
		case 4: return getChild_loc();
// Indices outside 0..4 return null instead of throwing.
default: return null; }
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		// Returns the stored object without forcing it, so an unevaluated thunk stays unevaluated.
		case 0: return child_realtys;
		case 1: return child_monadTysLocs;
		case 2: return child_funType;
		case 3: return child_wrapReturn;
		case 4: return child_loc;
default: return null; }
	}

	@Override
	public final int getNumberOfChildren() {
		return 5;
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
  return localInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
  return childInheritedAttributes[key];
	}
	@Override
	public common.Lazy getLocal(final int key) {
  return localAttributes[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
  return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:extension:implicit_monads:buildMonadApplicationLambda";
	}

	public static NExpr invoke(final Object c_realtys, final Object c_monadTysLocs, final Object c_funType, final Object c_wrapReturn, final Object c_loc) {
		try {
			// Decorating supplies the local and inherited attribute tables from which the params
			// and body locals are computed on demand.
			final DecoratedNode context = new PbuildMonadApplicationLambda(c_realtys, c_monadTysLocs, c_funType, c_wrapReturn, c_loc).decorate();

			// All three Plambdap arguments are lazy undecorated views, so params and body are only
			// computed when the lambda's children are demanded.
			return (NExpr)(new Plambdap(common.Thunk.transformUndecorate(context.localDecoratedLazy(Init.params__ON__silver_extension_implicit_monads_buildMonadApplicationLambda)), common.Thunk.transformUndecorate(context.localDecoratedLazy(Init.body__ON__silver_extension_implicit_monads_buildMonadApplicationLambda)), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_loc))));
		} catch (final Throwable t) {
			// Failures raised while building the node are rethrown wrapped with this function's
			// name, for tracing.
			throw new common.exceptions.TraceException("Error while evaluating function silver:extension:implicit_monads:buildMonadApplicationLambda", t);
		}
	}

	public static final class Factory extends NodeFactory<NExpr> {
		@Override
		public final NExpr invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Children must arrive in index order (realtys, monadTysLocs, funType, wrapReturn,
			// loc); the named-argument array is ignored.
			return PbuildMonadApplicationLambda.invoke(children[0], children[1], children[2], children[3], children[4]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Signature: returns Expr and takes [Type], [Pair<Type, Integer>], Type, Boolean and
			// Location, with no named parameters.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[] {}), new TypeRep[] {new ListTypeRep(new BaseTypeRep("silver:definition:type:Type", new TypeRep[] {})), new ListTypeRep(new BaseTypeRep("core:Pair", new TypeRep[] {new BaseTypeRep("silver:definition:type:Type", new TypeRep[] {}), new BaseTypeRep("Integer")})), new BaseTypeRep("silver:definition:type:Type", new TypeRep[] {}), new BaseTypeRep("Boolean"), new BaseTypeRep("core:Location", new TypeRep[] {})}, new String[] {}, new TypeRep[] {});
		}
		@Override
		public final String toString() {
			return "silver:extension:implicit_monads:buildMonadApplicationLambda";
		}
	}

	
	public static final common.NodeFactory<? extends NExpr> factory = new Factory();
}
