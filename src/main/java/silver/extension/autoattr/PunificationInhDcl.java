/*
 * Builds one kind of Silver declaration-info node whose four children are a grammar name string, a
 * location, a full-name string and a type variable. The constructor stores children unforced, and
 * the typed getters force and cache them on demand. Static tables of Lazy equations are filled by
 * initProductionAttributeDefinitions and shared by every instance; the runtime looks them up by
 * attribute index through the overridden accessors. The factory and reify are the two ways to
 * build a node from outside, and reify checks the requested type, child count and annotations
 * against the AST first. The type scheme it reports quantifies the single tyVar child, and
 * isInherited is constant true.
 */
package silver.extension.autoattr;

import common.BaseTypeRep;
import common.ConsCell;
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.NLocation;
import core.Pcons;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.env.NDclInfo;
import silver.definition.type.NTyVar;
import silver.definition.type.PpolyType;

public final class PunificationInhDcl extends NDclInfo {

	/**
	 * Child indices must agree with the constructor order, getChild, getChildLazy, childTypes and
	 * the positions read in reify.
	 */
	public static final int i_sg = 0;
	public static final int i_sl = 1;
	public static final int i_fn = 2;
	public static final int i_tyVar = 3;
	/**
	 * Runtime classes of the children, listed in the same index order as the i_ constants.
	 */
	public static final Class<?> [] childTypes = {StringCatter.class, NLocation.class, StringCatter.class, NTyVar.class};
	/**
	 * Size of occurs_local, localAttributes and localInheritedAttributes comes from the Init count
	 * for this production.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_autoattr_unificationInhDcl;

	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[NDclInfo.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NDclInfo.num_syn_attrs];
	/**
	 * Only the nonterminal children sl and tyVar get inherited-attribute arrays below; slots 0 and
	 * 2 hold Strings and stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static { childInheritedAttributes[i_sl] = new Lazy[NLocation.num_inh_attrs]; }
	static { childInheritedAttributes[i_tyVar] = new Lazy[NTyVar.num_inh_attrs]; }


	// Constructor
	public  PunificationInhDcl(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_tyVar) {
		// Arguments may be values or unevaluated thunks; storing them as given keeps construction
		// from evaluating anything.
		this.child_sg = c_sg;
		this.child_sl = c_sl;
		this.child_fn = c_fn;
		this.child_tyVar = c_tyVar;
	}

	private Object child_sg;
	/**
	 * demand forces a possible thunk and the result is written back, so later calls reuse the
	 * evaluated value instead of recomputing it.
	 */
	public final StringCatter getChild_sg() { return (StringCatter) (this.child_sg = common.Util.demand(this.child_sg)); }
	private Object child_sl;
	public final NLocation getChild_sl() { return (NLocation) (this.child_sl = common.Util.demand(this.child_sl)); }
	private Object child_fn;
	public final StringCatter getChild_fn() { return (StringCatter) (this.child_fn = common.Util.demand(this.child_fn)); }
	private Object child_tyVar;
	public final NTyVar getChild_tyVar() { return (NTyVar) (this.child_tyVar = common.Util.demand(this.child_tyVar)); }

	@Override
	public Object getChild(final int i) {
		// Forces the selected child through its getter; any index outside 0..3 yields null rather
		// than throwing.
		switch (i) {
		case 0: return this.getChild_sg();
		case 1: return this.getChild_sl();
		case 2: return this.getChild_fn();
		case 3: return this.getChild_tyVar();
		default: return null;
		}

	}

	@Override
	public Object getChildLazy(final int i) {
		// Returns the stored field as is, which may still be an unevaluated thunk, without forcing
		// or caching it.
		switch (i) {
		case 0: return this.child_sg;
		case 1: return this.child_sl;
		case 2: return this.child_fn;
		case 3: return this.child_tyVar;
		default: return null;
		}

	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
	}

	@Override
	public Lazy getSynthesized(final int i) {
		// Indices are the Init constants for DclInfo attributes; a slot that
		// initProductionAttributeDefinitions leaves unset reads as null.
		return synthesizedAttributes[i];
	}


	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	@Override
	public boolean hasForward() { return false; /* No forwarding */ }

	@Override
	public Node evalForward(final DecoratedNode context) {
		// hasForward returns false, so reaching this method means a caller ignored that answer.
		throw new SilverInternalError("Production silver:extension:autoattr:unificationInhDcl erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}


	@Override
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public String getName() { return "silver:extension:autoattr:unificationInhDcl"; }

	@Override
	public final BaseTypeRep getType() {
		// Forces each child in order sg, sl, fn, tyVar and unifies its runtime type with the
		// declared one; a failed unify becomes a SilverInternalError wrapped in a TraceException
		// naming the child, and the returned type is always DclInfo.
		try { if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_sg()))) { throw new SilverInternalError("Unification failed."); } } catch (final SilverException e) { throw new TraceException("While constructing type of child 'sg' of production 'silver:extension:autoattr:unificationInhDcl'", e); }		try { if (!TypeRep.unify(new BaseTypeRep("core:Location", new TypeRep[0]), Reflection.getType(this.getChild_sl()))) { throw new SilverInternalError("Unification failed."); } } catch (final SilverException e) { throw new TraceException("While constructing type of child 'sl' of production 'silver:extension:autoattr:unificationInhDcl'", e); }		try { if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_fn()))) { throw new SilverInternalError("Unification failed."); } } catch (final SilverException e) { throw new TraceException("While constructing type of child 'fn' of production 'silver:extension:autoattr:unificationInhDcl'", e); }		try { if (!TypeRep.unify(new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[0]), Reflection.getType(this.getChild_tyVar()))) { throw new SilverInternalError("Unification failed."); } } catch (final SilverException e) { throw new TraceException("While constructing type of child 'tyVar' of production 'silver:extension:autoattr:unificationInhDcl'", e); }		return new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[0]);
	}

	/**
	 * One stateless factory shared by all callers.
	 */
	public static final NodeFactory<NDclInfo> factory = new Factory();

	public static final class Factory extends NodeFactory<NDclInfo> {
		@Override
		public final NDclInfo invoke(final Object[] children, final Object[] annotations) {
			// Array positions 0 to 3 map to sg, sl, fn and tyVar; the annotations array is not
			// read.
			return new PunificationInhDcl(children[0], children[1], children[2], children[3]);}
		@Override
		public final FunctionTypeRep getType() {
			// Function type from String, Location, String and TyVar to DclInfo, with empty
			// named-parameter name and type arrays.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[0]), new TypeRep []{ new BaseTypeRep("String"), new BaseTypeRep("core:Location", new TypeRep[0]), new BaseTypeRep("String"), new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[0])}, new String[0], new TypeRep[0] );
		}
		@Override
		public final String toString() { return "silver:extension:autoattr:unificationInhDcl"; }
	}

	/**
	 * Fills the shared synthesized-attribute table; until it runs every slot reads null, so it
	 * must run before any of these attributes is demanded.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.definition.env.Init.silver_definition_env_sourceGrammar__ON__silver_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// childAsIs hands back the stored child without decorating it, so the grammar
				// string is returned unchanged.
				return (StringCatter) context.childAsIs(i_sg);
			}
		};
		synthesizedAttributes[silver.definition.env.Init.silver_definition_env_sourceLocation__ON__silver_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The location child is fetched decorated and then undecorated, so the attribute
				// value is a plain NLocation.
				return ((NLocation) context.childDecorated(i_sl).undecorate());
			}
		};
		synthesizedAttributes[silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return (StringCatter) context.childAsIs(i_fn);
			}
		};
		synthesizedAttributes[silver.definition.env.Init.silver_definition_env_typeScheme__ON__silver_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Both arguments are thunks over the same undecorated tyVar child: the
				// bound-variable list is the one-element list of that variable and the body is a
				// varType of it, so for a variable a the scheme reads as for all a, a.
				return new PpolyType(new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return Pcons.invoke(Thunk.transformUndecorate(context.childDecoratedLazy(PunificationInhDcl.i_tyVar)), ConsCell.nil);
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new silver.definition.type.PvarType(Thunk.transformUndecorate(context.childDecoratedLazy(PunificationInhDcl.i_tyVar)));
					}
				}));
			}
		};
		synthesizedAttributes[silver.definition.env.Init.silver_definition_env_isInherited__ON__silver_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The constant true here is what marks this declaration as inherited to code
				// reading isInherited.
				return true;
			}
		};
		synthesizedAttributes[silver.definition.core.Init.silver_definition_core_decoratedAccessHandler__ON__silver_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The {0} index array and the null name and value arrays go straight to
				// invokeNamedPartial, which returns the handler production as a function value
				// rather than applying it.
				return silver.definition.core.PinhDecoratedAccessHandler.factory.invokeNamedPartial(new int []{0}, null, null);
			}
		};
		synthesizedAttributes[silver.definition.core.Init.silver_definition_core_undecoratedAccessHandler__ON__silver_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The plain-access handler is accessBounceDecorate partially applied, with the
				// decorated-access handler passed as a thunk so that handler is only built if it
				// gets used.
				return silver.definition.core.PaccessBounceDecorate.factory.invokePartial(new int []{0}, new Object[]{
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return silver.definition.core.PinhDecoratedAccessHandler.factory.invokeNamedPartial(new int []{0}, null, null);
						}
					})});
			}
		};
		synthesizedAttributes[silver.definition.core.Init.silver_definition_core_attrDefDispatcher__ON__silver_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Attribute definitions on this declaration go to the inherited-attribute
				// definition production, handed back as a partial function in the same way as the
				// handlers above.
				return silver.definition.core.PinheritedAttributeDef.factory.invokeNamedPartial(new int []{0}, null, null);
			}
		};
		synthesizedAttributes[silver.definition.core.Init.silver_definition_core_attributionDispatcher__ON__silver_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Attribution of this declaration is routed to PunificationInhAttributionDcl,
				// returned partially applied with the same argument pattern.
				return PunificationInhAttributionDcl.factory.invokeNamedPartial(new int []{0}, null, null);
			}
		};
		synthesizedAttributes[Init.silver_extension_autoattr_propagateDispatcher__ON__silver_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// propagate statements for this attribute are handled by PpropagateEqualityInh,
				// returned as a partially applied production.
				return PpropagateEqualityInh.factory.invokeNamedPartial(new int []{0}, null, null);
			}
		};

	}

	public static PunificationInhDcl reify(final TypeRep type, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Checked only when Java assertions are enabled; otherwise mismatched arrays pass this
		// line silently.
		assert annotationNames.length == annotationASTs.length;
		final TypeRep given = new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[0]);
		// unify may bind type variables inside the requested type; when it fails, the error names
		// both the requested type and DclInfo.
		if (!TypeRep.unify(type, given)) { throw new SilverError("reify is constructing " + type.toString() + ", but found " + given.toString() + " production silver:extension:autoattr:unificationInhDcl AST."); }
		if (childASTs.length != 4) { throw new SilverError("Production silver:extension:autoattr:unificationInhDcl expected 4 child(ren), but got " + childASTs.length + "."); }
		// The expected annotation list is empty, so Arrays.equals fails for any non-empty
		// annotationNames.
		final String[] annotationNamesExpected = new String[] {};
		if (!Arrays.equals(annotationNames, annotationNamesExpected)) { throw new SilverError("Production silver:extension:autoattr:unificationInhDcl expected " + Util.namesToString(annotationNamesExpected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		Object c_sg;
		// Each child is reified at its declared type; a failure is rewrapped with the production
		// name, the child name, the child count 4 and that child's index.
		try { c_sg = Reflection.reify(new BaseTypeRep("String"), childASTs[i_sg]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:extension:autoattr:unificationInhDcl", "sg", 4, 0, e); }
		Object c_sl;
		try { c_sl = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), childASTs[i_sl]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:extension:autoattr:unificationInhDcl", "sl", 4, 1, e); }
		Object c_fn;
		try { c_fn = Reflection.reify(new BaseTypeRep("String"), childASTs[i_fn]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:extension:autoattr:unificationInhDcl", "fn", 4, 2, e); }
		Object c_tyVar;
		try { c_tyVar = Reflection.reify(new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[0]), childASTs[i_tyVar]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:extension:autoattr:unificationInhDcl", "tyVar", 4, 3, e); }

		// Children go to the constructor as already reified values, so the getters' demand calls
		// have nothing left to force.
		return new PunificationInhDcl(c_sg, c_sl, c_fn, c_tyVar);}

}
