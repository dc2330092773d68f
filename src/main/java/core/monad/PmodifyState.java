/*
 * Models a State action of type State<a, Unit> whose only child is a function from a to a.
 * Decorating the node makes stateOut apply that function to the incoming stateIn, and stateVal is
 * always a new unit value. The node never forwards. Instances come from the constructor, from
 * Factory, or from reify. In reify, unifying the expected type with State<a, Unit> binds a before
 * the child is reified, so the function must match that state type.
 * initProductionAttributeDefinitions must have filled the static synthesizedAttributes slots
 * before getSynthesized returns anything other than null.
 */
package core.monad;

import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.TypeRep;

import core.reflect.NAST;

public final  class PmodifyState extends NState {

	/**
	 * Index of the sole child, used by both child switches.
	 */
	public static final int i_fun = 0;
	// Instances of core:monad:State<a b>
	public static final Class<?>[] childTypes = new Class<?>[] {
		common.NodeFactory.class,
	};

	public static final int num_local_attrs = core.monad.Init.count_local__ON__core_monad_modifyState;

	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * Holds the function child, lazy or evaluated, until getChild_fun demands it.
	 */
	private Object fun;

	public PmodifyState(final Object fun) {
		super();

		this.fun = fun;
	}

	/**
	 * Caches the demanded function back into fun. The cast to NodeFactory<Object> is unchecked, so
	 * a wrong element type only fails later, when invoke uses the result.
	 */
	public final common.NodeFactory<Object> getChild_fun() {
		fun = common.Util.demand(fun);
		return (common.NodeFactory<Object>) fun;
	}
	@Override
	public  Object getChild(final int i) {
		// Indices other than i_fun give null.
		switch(i) {
		case i_fun: return getChild_fun();
		default: return null;
		}
	}
	@Override
	public  Object getChildLazy(final int i) {
		// Returns fun as stored, without demanding it.
		switch(i) {
		case i_fun: return fun;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public  common.Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode forward__) {
		// Only reached if a caller ignores hasForward returning false.
		throw new common.exceptions.SilverInternalError("Production core:monad:modifyState erroneously claimed to forward");
	}

	@Override
	public  common.Lazy getForwardInheritedAttributes(final int i) { return forwardInheritedAttributes[i]; }
	@Override
	public common.Lazy getLocal(final int i) { return localAttributes[i]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	@Override
	public String getName() { return "core:monad:modifyState"; }
	@Override
	public final common.BaseTypeRep getType() {
		// One fresh type variable serves as both the argument and the result of the expected
		// function type, and the same variable becomes the state type. For example, if fun is an
		// Integer-to-Integer function, tv__3 binds to Integer and the result is State<Integer,
		// Unit>.
		final common.VarTypeRep tv__3 = new common.VarTypeRep();
		try {
		// A unification failure, or any SilverException raised while forcing fun, is rewrapped in
		// a TraceException naming child 'fun'.
		if(!common.TypeRep.unify(new common.FunctionTypeRep(tv__3, new common.TypeRep[] {tv__3}, new String[] {}, new common.TypeRep[] {}), common.Reflection.getType(getChild_fun()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException impossible) { throw new common.exceptions.TraceException("While constructing type of child 'fun' of production 'core:monad:modifyState'", impossible); }
		return new common.BaseTypeRep("core:monad:State", new common.TypeRep[] {tv__3, new common.BaseTypeRep("core:Unit", new common.TypeRep[0])});
	}

	static void initProductionAttributeDefinitions() {
		core.monad.PmodifyState.synthesizedAttributes[core.monad.Init.core_monad_stateOut__ON__core_monad_State] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// Passes stateIn lazily as the single argument and null for annotations. The new
				// state is therefore whatever the function returns, computed only when stateOut is
				// demanded.
				return ((common.NodeFactory<Object>)context.childAsIs(0)).invoke(new Object[]{context.contextInheritedLazy(core.monad.Init.core_monad_stateIn__ON__core_monad_State)}, null);
			}
		};

		core.monad.PmodifyState.synthesizedAttributes[core.monad.Init.core_monad_stateVal__ON__core_monad_State] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// Builds a new unit each time this Lazy is evaluated; no instance is shared.
				return new core.Punit();
			}
		};
	}

	public static PmodifyState reify(final common.TypeRep expectedType, final NAST[] childTrees, final String[] annotationNames, final NAST[] annotationTrees) {
		assert annotationNames.length == annotationTrees.length;

		// tv__3 is shared between actualType and the child's expected type. Unifying with
		// expectedType therefore constrains how the child is reified: an expected State<String,
		// Unit> requires fun to reify as a String-to-String function.
		final common.VarTypeRep tv__3 = new common.VarTypeRep();
		final common.TypeRep actualType = new common.BaseTypeRep("core:monad:State", new common.TypeRep[] {tv__3, new common.BaseTypeRep("core:Unit", new common.TypeRep[0])});
		if(!common.TypeRep.unify(expectedType, actualType)) {
			throw new common.exceptions.SilverError("reify is constructing " + expectedType.toString() + ", but found " + actualType.toString() + " production core:monad:modifyState AST.");
		}

		if(childTrees.length != 1) {
			throw new common.exceptions.SilverError("Production core:monad:modifyState expected 1 child(ren), but got " + childTrees.length + ".");
		}

		final String[] expectedAnnotationNames = new String[] {};
		// The expected list is empty, so any annotation fails this check.
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production core:monad:modifyState expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}

		// Declaration of arguments to this production
		Object fun = null;
		try {
			// A failure is rewrapped with the production name, child name 'fun', count 1 and index
			// 0.
			fun = common.Reflection.reify(new common.FunctionTypeRep(tv__3, new common.TypeRep[] {tv__3}, new String[] {}, new common.TypeRep[] {}), childTrees[0]);
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("core:monad:modifyState", "fun", 1, 0, e); }

		return new core.monad.PmodifyState(fun);
	}

	public static final NodeFactory<NState> factory = new Factory();

	public static final class Factory extends NodeFactory<NState> {
		public Factory() { super(); }
		@Override
		public final NState invoke(final Object[] children, final Object[] annotations) {
			// Stores children[0] as given and ignores annotations.
			return new core.monad.PmodifyState(children[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
		// Each call makes a fresh variable, so separate getType results do not share bindings.
		final common.VarTypeRep tv__3 = new common.VarTypeRep();
		return new FunctionTypeRep(new BaseTypeRep("core:monad:State", new TypeRep[] {tv__3, new BaseTypeRep("core:Unit", new TypeRep[0])}), new TypeRep[] {new FunctionTypeRep(tv__3, new TypeRep[] {tv__3}, new String[0], new TypeRep[0])}, new String[0], new TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:monad:modifyState"; }
	}
}
