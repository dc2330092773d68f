/*
 * Represents an Expr production holding one child of type Type and a location annotation; it
 * exists to carry that type as an expression's typerep. Its typerep equation returns the
 * undecorated child, while everything else comes from forwarding to an errorExpr with no errors
 * and the same location. As in the other production classes, equations live in static tables
 * filled by initProductionAttributeDefinitions. reify and Factory both build instances, the former
 * after checking type, arity and annotations of a reflected AST.
 */
package silver.extension.strategyattr;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.Thunk;
import common.TypeRep;

import silver.definition.core.NExpr;
import silver.definition.type.NType;

public final class PhackExprType extends NExpr {

	public static final int i_t = 0;
	/**
	 * One entry, so index 0 (i_t) is the only valid child index.
	 */
	public static final Class<?>[] childTypes = {
		NType.class
	};

	public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_hackExprType;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];

	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];

	/**
	 * One row for child t, sized by the number of inherited attributes on Type.
	 */
	public static final common.Lazy[][] childInheritedAttributes = { 
		new common.Lazy[NType.num_inh_attrs]
	};

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	/**
	 * Holds either the child value or an unevaluated thunk until getChild_t forces it.
	 */
	private Object childT;

	public PhackExprType(final Object c_t, final Object a_core_location) {
		super(a_core_location);
		this.childT = c_t;
	}

	/**
	 * Forces the child with Util.demand and writes the result back, so later calls skip evaluation
	 * and getChildLazy sees the forced value.
	 */
	public final NType getChild_t() {
		return (NType)(this.childT = common.Util.demand(this.childT));
	}

	@Override
	public Object getChild(final int i) {
		switch(i) {
		case 0: return this.getChild_t();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
		// Returns the stored value as is, without forcing it, unlike getChild.
		case 0: return this.childT;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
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
		// True means attributes lacking an equation here are taken from the tree evalForward
		// builds.
		return true;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Forwards to an errorExpr with an empty error list; its location is read lazily from the
		// undecorated node, so it equals this node's own location.
		return new silver.definition.core.PerrorExpr(common.ConsCell.nil, new Thunk(new Thunk.Evaluable() { public Object eval() {
			return ((NExpr)context.undecorate()).getAnno_core_location();
		}}));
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
		return "silver:extension:strategyattr:hackExprType";
	}

	@Override
	public final BaseTypeRep getType() {
		// Checks that the child really is a Type before answering; a failed unification or a
		// reflection error is rewrapped with the child name.
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]),common.Reflection.getType(getChild_t())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException reifyEx) {
			throw new common.exceptions.TraceException("While constructing type of child \'t\' of production \'" + getName() + "\'", reifyEx);
		}
		return new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]
			);
	}

	@SuppressWarnings("unchecked")
	static void initProductionAttributeDefinitions() {
		// typerep is the one equation defined here: it decorates child 0 and returns the plain
		// Type node, so the expression's type is exactly the carried child.
		synthesizedAttributes[silver.definition.core.Init.silver_definition_type_typerep__ON__silver_definition_core_Expr] = new common.Lazy() { public Object eval(final DecoratedNode context) {
				return (NType)context.childDecorated(0).undecorate();
			}};
	}

		/**
		 * Same checks as other reify methods: result type must unify with Expr, exactly one child
		 * AST, and annotations exactly {"core:location"}.
		 */
		public static PhackExprType reify(final TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {

		assert(annotationNames.length == annotationASTs.length);
		// Don't warn about unused variables when none are used
		@SuppressWarnings("unused")
		final int indexAnno_core_location = 0;

		final BaseTypeRep givenType = new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType))
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:hackExprType AST.");

		if(childASTs.length != 1) //error!
			throw new common.exceptions.SilverError("Production silver:extension:strategyattr:hackExprType expected 1 child(ren), but got " + childASTs.length + ".");
		final String[] expectedAnnotationNames = new String[] {"core:location"};
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new common.exceptions.SilverError("Production silver:extension:strategyattr:hackExprType expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

		Object child_t = null, anno_core_location = null;
		try {
			 // The child is reified against Type; a failure is rewrapped as a
			 // ChildReifyTraceException naming child `t`.
			 child_t = common.Reflection.reify(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), childASTs[0]);
		} catch(common.exceptions.SilverException reifyEx) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:hackExprType", "t", 1, 0, reifyEx);
		}
		try {
			anno_core_location = common.Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch(common.exceptions.SilverException reifyEx) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:hackExprType", "core:location", reifyEx);
		}

		// The child is passed already reified, so getChild_t's demand has nothing left to
		// evaluate.
		return new PhackExprType(child_t, anno_core_location);
	}

	public static final NodeFactory<NExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NExpr> {
		public Factory() {}

		@Override
		public final NExpr invoke(final Object[] children, final Object[] annotations) {
			// Expects children[0] to hold the Type child, possibly a thunk, and annotations[0] the
			// location.
			return new PhackExprType(children[0], annotations[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]),
					new TypeRep[] {new BaseTypeRep("silver:definition:type:Type", new TypeRep[0])},
					new String[] {"core:location"},
					new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
		}

		@Override
		public final String toString() {
			return "silver:extension:strategyattr:hackExprType";
		}

	}
}
