/*
 * Defines a runtime tree node with six children that answers declaration queries. The children are
 * a source grammar string, a location, two more strings, a list of type variables and a type. The
 * constructor stores each child as given, and the getters force it on first use. Static tables of
 * `Lazy` equations, filled by `initProductionAttributeDefinitions`, compute the node's synthesized
 * attributes from those children. `reify` rebuilds a node from AST children after checking the
 * type, child count and annotations. `Factory` builds a node straight from an argument array.
 */
package silver.extension.autoattr;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import core.NLocation;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.PaccessBounceDecorate;
import silver.definition.core.PdefaultAttributionDcl;
import silver.definition.core.PsynDecoratedAccessHandler;
import silver.definition.core.PsynthesizedAttributeDef;
import silver.definition.env.NDclInfo;
import silver.definition.type.NType;
import silver.definition.type.PpolyType;

/**
 * Production:    silver:extension:autoattr:threadedSynDcl (silver.extension.autoattr.PthreadedSynDcl)
 * Top Type:      silver:definition:env:DclInfo
 * Type Argument: silver:definition:env:DclInfo
 */
@SuppressWarnings({ "unchecked" })
public final class PthreadedSynDcl extends NDclInfo {
	// Class info and data
	public static final int i_sg = 0;
	public static final int i_sl = 1;
	public static final int i_inh = 2;
	public static final int i_syn = 3;
	public static final int i_bound = 4;
	public static final int i_ty = 5;
	// One entry per child index, in the same order as the `i_` constants, `getChild` and the
	// `childAsIs`/`childDecorated` calls below.
	public static final Class<?>[] childTypes = new Class<?>[] {StringCatter.class, NLocation.class, StringCatter.class, StringCatter.class, DecoratedNode.class, NType.class};
	// Every array from here down is static, so the equation tables are shared by every instance of
	// the production, not kept per node.
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_autoattr_threadedSynDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NDclInfo.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NDclInfo.num_syn_attrs];
	// Six slots, one per child, but the static block only allocates arrays for children 1 and 5.
	// Those are the decorable children; the string and list children keep null entries because
	// they are never decorated.
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
		childInheritedAttributes[5] = new Lazy[NType.num_inh_attrs];
	}
	// Decorable children:
	private Object child_sl;
	private Object child_ty;
	// Undecorable children:
	private Object child_sg;
	private Object child_inh;
	private Object child_syn;
	private Object child_bound;
	// Children are stored exactly as passed, possibly as unevaluated thunks. Nothing is forced or
	// type-checked here; `getType` or the getters do that later.
	public PthreadedSynDcl(final Object c_sg, final Object c_sl, final Object c_inh, final Object c_syn, final Object c_bound, final Object c_ty) {
		super();
		child_sg = c_sg;
		child_sl = c_sl;
		child_inh = c_inh;
		child_syn = c_syn;
		child_bound = c_bound;
		child_ty = c_ty;
	}
	public final StringCatter getChild_sg() {
		// `Util.demand` forces a thunk, and the assignment writes the forced value back into the
		// field. Later calls return the cached value without evaluating again.
		return (StringCatter) (child_sg = Util.demand(child_sg));
	}
	public final NLocation getChild_sl() {
		return (NLocation) (child_sl = Util.demand(child_sl));
	}
	public final StringCatter getChild_inh() {
		return (StringCatter) (child_inh = Util.demand(child_inh));
	}
	public final StringCatter getChild_syn() {
		return (StringCatter) (child_syn = Util.demand(child_syn));
	}
	public final ConsCell getChild_bound() {
		return (ConsCell) (child_bound = Util.demand(child_bound));
	}
	public final NType getChild_ty() {
		return (NType) (child_ty = Util.demand(child_ty));
	}
	@Override
	public Object getChild(final int i) {
		// Forces the child through its getter. An index outside 0..5 yields null rather than an
		// exception.
		switch (i) {
		case 0: return getChild_sg();
		case 1: return getChild_sl();
		case 2: return getChild_inh();
		case 3: return getChild_syn();
		case 4: return getChild_bound();
		case 5: return getChild_ty();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int i)  {
		// Returns the raw field without forcing. It may be a thunk or, if a getter already ran,
		// the evaluated value.
		switch (i) {
		case 0: return child_sg;
		case 1: return child_sl;
		case 2: return child_inh;
		case 3: return child_syn;
		case 4: return child_bound;
		case 5: return child_ty;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 6;
	}
	@Override
	public Lazy getSynthesized(final int i) {
		// Looks the slot up in the shared static table. It is null if
		// `initProductionAttributeDefinitions` has not run or gave that index no equation, and an
		// out-of-range index throws.
		return synthesizedAttributes[i];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int k) {
		return localInheritedAttributes[k];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int k) {
		return childInheritedAttributes[k];
	}
	@Override
	public boolean hasForward() {
		// The production never forwards, so `evalForward` below is only a guard.
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		// This should never be reachable.
		throw new SilverInternalError("Production silver:extension:autoattr:threadedSynDcl erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	@Override
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return PthreadedSynDcl.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return PthreadedSynDcl.occurs_local[i];
	}
	@Override
	public String getName() {
		return "silver:extension:autoattr:threadedSynDcl";
	}
	@Override
	public final BaseTypeRep getType() {
		try {
			// Each block forces one child and unifies its runtime type with the expected type. A
			// mismatch is wrapped in a `TraceException` naming the child. The checks run in child
			// order, so the first bad child is the one reported.
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_sg()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'sg' of production 'silver:extension:autoattr:threadedSynDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("core:Location", new TypeRep[0]), Reflection.getType(getChild_sl()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'sl' of production 'silver:extension:autoattr:threadedSynDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_inh()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'inh' of production 'silver:extension:autoattr:threadedSynDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_syn()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'syn' of production 'silver:extension:autoattr:threadedSynDcl'", e);
		}
		try {
			// Child `bound` must be a list whose elements unify with `TyVar`.
			if(!TypeRep.unify(new ListTypeRep(new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[0])), Reflection.getType(getChild_bound()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'bound' of production 'silver:extension:autoattr:threadedSynDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), Reflection.getType(getChild_ty()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:extension:autoattr:threadedSynDcl'", e);
		}
		// The checks above only validate the children, and the result is always `DclInfo` with no
		// type arguments.
		return new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[0]);
	}
	// Fills the static equation slots. Until this runs, those entries of `synthesizedAttributes`
	// are null, and demanding them through `getSynthesized` returns null.
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.definition.env.Init.silver_definition_env_sourceGrammar__ON__silver_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// `childAsIs` reads the undecorated child. Child 0 (`sg`) becomes the source
				// grammar.
				return (StringCatter)(context.childAsIs(0));
			}
		};
		synthesizedAttributes[silver.definition.env.Init.silver_definition_env_sourceLocation__ON__silver_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Child 1 is decorable, so it is fetched decorated and then undecorated back to a
				// plain `NLocation`.
				return (NLocation)(context.childDecorated(1).undecorate());
			}
		};
		synthesizedAttributes[silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The full name comes from child 3 (`syn`), not from child 2 (`inh`), which only
				// the propagate dispatcher at the end uses.
				return (StringCatter)(context.childAsIs(3));
			}
		};
		synthesizedAttributes[silver.definition.env.Init.silver_definition_env_typeScheme__ON__silver_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Both children are passed lazily. The type child is wrapped by
				// `transformUndecorate`, so building the type scheme forces neither `bound` nor
				// `ty` until the scheme itself is inspected.
				return new PpolyType(context.childAsIsLazy(4), common.Thunk.<DecoratedNode>transformUndecorate(context.childDecoratedLazy(5)));
			}
		};
		synthesizedAttributes[silver.definition.env.Init.silver_definition_env_isSynthesized__ON__silver_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Constant for every node of this production, whatever its children hold.
				return true;
			}
		};
		synthesizedAttributes[silver.definition.core.Init.silver_definition_core_decoratedAccessHandler__ON__silver_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Returns a partially applied function value taken from the handler's factory. No
				// child of this node is read.
				return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null);
			}
		};
		synthesizedAttributes[silver.definition.core.Init.silver_definition_core_undecoratedAccessHandler__ON__silver_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The undecorated handler applies `PaccessBounceDecorate` to the decorated
				// handler. That handler is wrapped in a `Thunk`, so it is only built when the
				// bounce handler actually needs it.
				return PaccessBounceDecorate.factory.invokePartial(new int[]{0}, new Object[]{new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null);
					}}
				)});
			}
		};
		synthesizedAttributes[silver.definition.core.Init.silver_definition_core_attrDefDispatcher__ON__silver_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// As with the access handlers, these dispatchers are function values that do not
				// depend on the node's children.
				return PsynthesizedAttributeDef.factory.invokeNamedPartial(new int[]{0}, null, null);
			}
		};
		synthesizedAttributes[silver.definition.core.Init.silver_definition_core_attributionDispatcher__ON__silver_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return PdefaultAttributionDcl.factory.invokeNamedPartial(new int[]{0}, null, null);
			}
		};
		synthesizedAttributes[Init.silver_extension_autoattr_propagateDispatcher__ON__silver_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Child 2 (`inh`) is supplied lazily as argument 0 of `PpropagateThreadedSyn`, and
				// the result is partially applied again. So the dispatcher returned differs per
				// node only through that child.
				return PpropagateThreadedSyn.factory.invokePartial(new int[]{0}, new Object[]{context.childAsIsLazy(2)}).invokeNamedPartial(new int[]{0}, null, null);
			}
		};
	}
	public static PthreadedSynDcl reify(final TypeRep td, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Java only checks this assertion when assertions are enabled. Otherwise mismatched
		// annotation arrays reach the `Arrays.equals` test below.
		assert annotationNames.length == annotationASTs.length;
		// Check to make sure that the type we're trying to reify this node as is actually a supertype.
		final TypeRep tc = new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[0]);
		// Unification succeeds only if the requested type can be `DclInfo`. For example, asking
		// `reify` for a `String` throws here before any child is examined.
		if (!TypeRep.unify(td, tc)) {
			throw new SilverError("reify is constructing " + td.toString() + ", but found " + tc.toString() + " production silver:extension:autoattr:threadedSynDcl AST.");
		}
		// Exactly six child ASTs are required; any other count throws before any child is reified.
		if(childASTs.length != 6) {
			throw new SilverError("Production silver:extension:autoattr:threadedSynDcl expected " + Integer.toString(6) + " child(ren), but got " + childASTs.length + ".");
		}
		// The production takes no annotations, so any non-empty `annotationNames` array fails the
		// comparison and throws.
		final String[] expectedAnnotationNames = new String[]{};
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:extension:autoattr:threadedSynDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_sg = null;
		try {
			// Each child AST is reified against the same type that `getType` checks for that
			// position. A failure is rethrown with the child's name, the total count 6 and its
			// index.
			c_sg = Reflection.reify(new BaseTypeRep("String"), childASTs[0]);
		} catch (final SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:threadedSynDcl", "sg", 6, 0, e);
		}
		Object c_sl = null;
		try {
			c_sl = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), childASTs[1]);
		} catch (final SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:threadedSynDcl", "sl", 6, 1, e);
		}
		Object c_inh = null;
		try {
			c_inh = Reflection.reify(new BaseTypeRep("String"), childASTs[2]);
		} catch (final SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:threadedSynDcl", "inh", 6, 2, e);
		}
		Object c_syn = null;
		try {
			c_syn = Reflection.reify(new BaseTypeRep("String"), childASTs[3]);
		} catch (final SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:threadedSynDcl", "syn", 6, 3, e);
		}
		Object c_bound = null;
		try {
			c_bound = Reflection.reify(new ListTypeRep(new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[0])), childASTs[4]);
		} catch (final SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:threadedSynDcl", "bound", 6, 4, e);
		}
		Object c_ty = null;
		try {
			c_ty = Reflection.reify(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), childASTs[5]);
		} catch (final SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:threadedSynDcl", "ty", 6, 5, e);
		}
		// Unlike factory-built nodes, a reified node receives already-evaluated children.
		final PthreadedSynDcl result = new PthreadedSynDcl(c_sg, c_sl, c_inh, c_syn, c_bound, c_ty);
		return result;
	}
	// A single shared factory, used where nodes of this production are built from argument arrays.
	public static final NodeFactory<NDclInfo> factory = new Factory();
	public static final class Factory extends NodeFactory<NDclInfo> {
		@Override
		public final NDclInfo invoke(final Object[] children, final Object[] annotations) {
			// Reads the first six entries of `children` in child order and ignores `annotations`.
			// A shorter array throws `ArrayIndexOutOfBoundsException`.
			return new PthreadedSynDcl(children[0], children[1], children[2], children[3], children[4], children[5]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// The constructor's function type lists the six parameter types in child order and
			// returns `DclInfo`. The two empty arrays mean it has no named parameters.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("String"), new BaseTypeRep("core:Location", new TypeRep[0]), new BaseTypeRep("String"), new BaseTypeRep("String"), new ListTypeRep(new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[0])), new BaseTypeRep("silver:definition:type:Type", new TypeRep[0])}, new String[]{}, new TypeRep[]{});
		}
		@Override
		public final String toString() {
			return "silver:extension:autoattr:threadedSynDcl";
		}
	}
}
