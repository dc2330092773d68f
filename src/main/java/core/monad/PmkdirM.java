/*
 * Models one node whose only child is a string and whose type is IOMonad<Boolean>, an IO action
 * that calls core.Pmkdir. When the node is decorated, the local attribute res calls core.Pmkdir
 * with the child and the incoming stateIn token. The synthesized stateOut and stateVal then read
 * the io token and the Boolean result from that decorated local. The node never forwards.
 * Instances come from the constructor, from Factory given an argument array, or from reify given a
 * reflected AST. initProductionAttributeDefinitions fills the static tables that getLocal and
 * getSynthesized read; until it runs, those slots hold null.
 */
package core.monad;

import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.IOToken;
import common.NodeFactory;
import common.StringCatter;
import common.TypeRep;

import core.reflect.NAST;

public final  class PmkdirM extends NIOMonad {

	/**
	 * Index of the sole child, shared by the getChild and getChildLazy switches.
	 */
	public static final int i_s = 0;
	// Instances of core:monad:IOMonad<Boolean>
	public static final Class<?>[] childTypes = new Class<?>[] {
		common.StringCatter.class,
	};

	/**
	 * Taken from core.monad.Init; this count sizes occurs_local, localAttributes and
	 * localInheritedAttributes alike.
	 */
	public static final int num_local_attrs = core.monad.Init.count_local__ON__core_monad_mkdirM;

	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * Holds either the evaluated child or a still-lazy value until getChild_s demands it.
	 */
	private Object s;

	public PmkdirM(final Object s) {
		super();

		this.s = s;
	}

	/**
	 * Writes the demanded value back into s, so later calls skip evaluation. The cast throws
	 * ClassCastException if the result is not a StringCatter.
	 */
	public final StringCatter getChild_s() {
		s = common.Util.demand(s);
		return (StringCatter) s;
	}
	@Override
	public  Object getChild(final int i) {
		// Any index other than i_s yields null, not an exception.
		switch(i) {
		case i_s: return getChild_s();
		default: return null;
		}
	}
	@Override
	public  Object getChildLazy(final int i) {
		// Returns the stored value without forcing it, so callers can pass the child on
		// unevaluated.
		switch(i) {
		case i_s: return s;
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
		// Reachable only if a caller ignores hasForward returning false.
		throw new common.exceptions.SilverInternalError("Production core:monad:mkdirM erroneously claimed to forward");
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
	public String getName() { return "core:monad:mkdirM"; }
	@Override
	public final common.BaseTypeRep getType() {
		try {
		// Forces the child and checks that its runtime type unifies with String. Any
		// SilverException from this is rewrapped in a TraceException that names child 's'.
		if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_s()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException impossible) { throw new common.exceptions.TraceException("While constructing type of child 's' of production 'core:monad:mkdirM'", impossible); }
		return new common.BaseTypeRep("core:monad:IOMonad", new common.TypeRep[] {new common.BaseTypeRep("Boolean")});
	}

	static void initProductionAttributeDefinitions() {
		core.monad.PmkdirM.localAttributes[core.monad.Init.res__ON__core_monad_mkdirM] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// Both the child and the stateIn token are passed lazily, so neither is forced
				// before core.Pmkdir asks for it.
				return core.Pmkdir.invoke(context.childAsIsLazy(0), context.contextInheritedLazy(core.monad.Init.core_monad_stateIn__ON__core_monad_IOMonad));
			}
		};

		core.monad.PmkdirM.synthesizedAttributes[core.monad.Init.core_monad_stateOut__ON__core_monad_IOMonad] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// Reads the io half of the decorated res local. stateVal reads the value half of
				// the same local.
				return (IOToken)context.localDecorated(core.monad.Init.res__ON__core_monad_mkdirM).synthesized(core.Init.core_io__ON__core_IOVal);
			}
		};

		core.monad.PmkdirM.synthesizedAttributes[core.monad.Init.core_monad_stateVal__ON__core_monad_IOMonad] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return (Boolean)context.localDecorated(core.monad.Init.res__ON__core_monad_mkdirM).synthesized(core.Init.core_iovalue__ON__core_IOVal);
			}
		};
	}

	/**
	 * The checks run in order: type, then child count, then annotations. For example, two child
	 * trees fail with "expected 1 child(ren), but got 2." before any child is reified.
	 */
	public static PmkdirM reify(final common.TypeRep expectedType, final NAST[] childTrees, final String[] annotationNames, final NAST[] annotationTrees) {
		assert annotationNames.length == annotationTrees.length;

		final common.TypeRep actualType = new common.BaseTypeRep("core:monad:IOMonad", new common.TypeRep[] {new common.BaseTypeRep("Boolean")});
		if(!common.TypeRep.unify(expectedType, actualType)) {
			throw new common.exceptions.SilverError("reify is constructing " + expectedType.toString() + ", but found " + actualType.toString() + " production core:monad:mkdirM AST.");
		}

		if(childTrees.length != 1) {
			throw new common.exceptions.SilverError("Production core:monad:mkdirM expected 1 child(ren), but got " + childTrees.length + ".");
		}

		// The expected list is empty, so any annotation at all is rejected.
		final String[] expectedAnnotationNames = new String[] {};
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production core:monad:mkdirM expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}

		// Declaration of arguments to this production
		Object s = null;
		try {
			// A failure here is rewrapped with the production name, child name 's', child count 1
			// and index 0.
			s = common.Reflection.reify(new common.BaseTypeRep("String"), childTrees[0]);
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("core:monad:mkdirM", "s", 1, 0, e); }

		return new core.monad.PmkdirM(s);
	}

	public static final NodeFactory<NIOMonad> factory = new Factory();

	public static final class Factory extends NodeFactory<NIOMonad> {
		public Factory() { super(); }
		@Override
		public final NIOMonad invoke(final Object[] children, final Object[] annotations) {
			// Annotations are ignored, and children[0] is stored as given, possibly unevaluated.
			return new core.monad.PmkdirM(children[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
		// Describes a function from one String to IOMonad<Boolean>, with no named parameters.
		return new FunctionTypeRep(new BaseTypeRep("core:monad:IOMonad", new TypeRep[] {new BaseTypeRep("Boolean")}), new TypeRep[] {new BaseTypeRep("String")}, new String[0], new TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:monad:mkdirM"; }
	}
}
