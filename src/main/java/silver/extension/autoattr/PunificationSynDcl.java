/*
 * Builds a declaration-info node for a synthesized attribute whose declared type is Bool. The node
 * has five children: one Location and four Strings. Children may arrive unevaluated and are forced
 * and cached on first access. initProductionAttributeDefinitions fills the static
 * synthesizedAttributes table, shared by every instance, with Lazy evaluators that read children
 * through the DecoratedNode context. Until it runs, getSynthesized returns null entries. reify
 * rebuilds a node from AST children after checking the result type, child count and annotations,
 * while Factory builds one directly from an array of children.
 */
package silver.extension.autoattr;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.TraceException;

import core.NLocation;

import java.util.Arrays;

import silver.definition.core.PaccessBounceDecorate;
import silver.definition.core.PdefaultAttributionDcl;
import silver.definition.core.PsynDecoratedAccessHandler;
import silver.definition.core.PsynthesizedAttributeDef;
import silver.definition.env.NDclInfo;
import silver.definition.type.PboolType;
import silver.definition.type.PmonoType;

public final class PunificationSynDcl extends NDclInfo {

	/**
	 * Child indices shared by getChild, getChildLazy and the attribute evaluators; they must match
	 * the constructor's parameter order and the positions in childTypes.
	 */
	public static final int i_sg = 0;
	public static final int i_sl = 1;
	public static final int i_inh = 2;
	public static final int i_synPartial = 3;
	public static final int i_syn = 4;
	/**
	 * Runtime classes of the children in index order: index 1 is NLocation and every other index
	 * is StringCatter.
	 */
	public static final Class<?> [] childTypes = new Class<?> [] 
		{common.StringCatter.class,core.NLocation.class,common.StringCatter.class,common.StringCatter.class,common.StringCatter.class};

	/**
	 * Local-attribute count comes from Init, and occurs_local, localAttributes and
	 * localInheritedAttributes are all sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_autoattr_unificationSynDcl;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child; the static block fills only slot 1, the NLocation child, so the String
	 * children's slots stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[1] = new Lazy[core.NLocation.num_inh_attrs];
	}

	
	/**
	 * Each child field holds either a ready value or something Util.demand can force; the typed
	 * getters overwrite the field with the forced value so later reads skip evaluation.
	 */
	private Object child_sg;
	private Object child_sl;
	private Object child_inh;
	private Object child_synPartial;
	private Object child_syn;

	public static final NodeFactory<NDclInfo> factory = new Factory();

	public PunificationSynDcl(final Object c_sg, final Object c_sl, final Object c_inh, final Object c_synPartial, final Object c_syn) {
		super();
		this.child_sg = c_sg;
		this.child_sl = c_sl;
		this.child_inh = c_inh;
		this.child_synPartial = c_synPartial;
		this.child_syn = c_syn;
	}

	public final StringCatter getChild_sg() {
		// Assigning the demanded value back into the field caches it; the cast fails if the forced
		// value is not a StringCatter.
		return (StringCatter) (this.child_sg = Util.demand(this.child_sg));
	}
	public final core.NLocation getChild_sl() {
		return (core.NLocation) (this.child_sl = Util.demand(this.child_sl));
	}
	public final StringCatter getChild_inh() {
		return (StringCatter) (this.child_inh = Util.demand(this.child_inh));
	}
	public final StringCatter getChild_synPartial() {
		return (StringCatter) (this.child_synPartial = Util.demand(this.child_synPartial));
	}
	public final StringCatter getChild_syn() {
		return (StringCatter) (this.child_syn = Util.demand(this.child_syn));
	}
	/**
	 * Forcing accessor keyed by the i_ constants; an index outside 0 to 4 yields null rather than
	 * an exception.
	 */
	public Object getChild(final int i) {
		switch(i) {
		case i_sg: return getChild_sg();
		case i_sl: return getChild_sl();
		case i_inh: return getChild_inh();
		case i_synPartial: return getChild_synPartial();
		case i_syn: return getChild_syn();
		default: return null;
		}
	}
	/**
	 * Returns the stored field unforced, so callers can pass an unevaluated child along without
	 * triggering its computation.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
		case i_sg: return this.child_sg;
		case i_sl: return this.child_sl;
		case i_inh: return this.child_inh;
		case i_synPartial: return this.child_synPartial;
		case i_syn: return this.child_syn;
		default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 5;
	}

	/**
	 * Indexes the shared static table; any attribute index not assigned in
	 * initProductionAttributeDefinitions returns null.
	 */
	public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public Lazy[] getLocalInheritedAttributes(final int i){ return localInheritedAttributes[i]; }
	public Lazy[] getChildInheritedAttributes(final int i){ return childInheritedAttributes[i]; }
	/**
	 * hasForward reports false, so evalForward is never expected to run and throws if it is
	 * reached.
	 */
	public boolean hasForward() { return false; }
	public common.Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:extension:autoattr:unificationSynDcl erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(int i) { return forwardInheritedAttributes[i]; }
	public Lazy getLocal(final int i) { return localAttributes[i]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int attr) { return occurs_local[attr]; }	public String getName() { return "silver:extension:autoattr:unificationSynDcl"; }
	/**
	 * Forces every child and unifies its runtime type with the declared one in index order; the
	 * first mismatch throws, wrapped in a TraceException naming that child.
	 */
	public final BaseTypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_sg())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(SilverException trans) {
			throw new TraceException("While constructing type of child 'sg' of production 'silver:extension:autoattr:unificationSynDcl'", trans);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("core:Location", new TypeRep[0]), Reflection.getType(getChild_sl())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(SilverException trans) {
			throw new TraceException("While constructing type of child 'sl' of production 'silver:extension:autoattr:unificationSynDcl'", trans);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_inh())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(SilverException trans) {
			throw new TraceException("While constructing type of child 'inh' of production 'silver:extension:autoattr:unificationSynDcl'", trans);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_synPartial())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(SilverException trans) {
			throw new TraceException("While constructing type of child 'synPartial' of production 'silver:extension:autoattr:unificationSynDcl'", trans);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_syn())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(SilverException trans) {
			throw new TraceException("While constructing type of child 'syn' of production 'silver:extension:autoattr:unificationSynDcl'", trans);
		}
		// Reached only when all five children check out; the production's result type is DclInfo.
		return new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
	
		
		// Returns the sg child exactly as stored, without decorating it.
		synthesizedAttributes[silver.definition.env.Init.silver_definition_env_sourceGrammar__ON__silver_definition_env_DclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return (StringCatter)context.childAsIs(PunificationSynDcl.i_sg);
			} };
	
		synthesizedAttributes[silver.definition.env.Init.silver_definition_env_sourceLocation__ON__silver_definition_env_DclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The location child is taken decorated and then undecorated, so the attribute
				// value is a plain NLocation.
				return (NLocation)context.childDecorated(PunificationSynDcl.i_sl).undecorate();
			} };
	
		synthesizedAttributes[silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_DclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// fullName is the syn child, not the synPartial one.
				return (StringCatter)context.childAsIs(PunificationSynDcl.i_syn);
			} };
	
		synthesizedAttributes[silver.definition.env.Init.silver_definition_env_typeScheme__ON__silver_definition_env_DclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The monomorphic Bool type is wrapped in a Thunk, so PboolType is created only
				// when the type scheme is inspected.
				return new PmonoType(new Thunk(new Thunk.Evaluable() { public final Object eval() {
					return new PboolType();
				}}));
			} };
	
		synthesizedAttributes[silver.definition.env.Init.silver_definition_env_isSynthesized__ON__silver_definition_env_DclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Constant true for every node of this production.
				return true;
			} };
	
		synthesizedAttributes[silver.definition.core.Init.silver_definition_core_decoratedAccessHandler__ON__silver_definition_env_DclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Returns a partial application of the synthesized decorated-access handler rather
				// than a computed result; callers apply it later.
				return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null);
			} };
	
		synthesizedAttributes[silver.definition.core.Init.silver_definition_core_undecoratedAccessHandler__ON__silver_definition_env_DclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The undecorated handler is PaccessBounceDecorate with argument 0 fixed to the
				// decorated handler, which is supplied as a Thunk so it is built only if used.
				return PaccessBounceDecorate.factory.invokePartial(new int[]{0}, new Object[]{new Thunk(new Thunk.Evaluable() { public final Object eval() {
					return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null);
				}})});
			} };
	
		synthesizedAttributes[silver.definition.core.Init.silver_definition_core_attrDefDispatcher__ON__silver_definition_env_DclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PsynthesizedAttributeDef.factory.invokeNamedPartial(new int[]{0}, null, null);
			} };
	
		synthesizedAttributes[silver.definition.core.Init.silver_definition_core_attributionDispatcher__ON__silver_definition_env_DclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PdefaultAttributionDcl.factory.invokeNamedPartial(new int[]{0}, null, null);
			} };
	
		synthesizedAttributes[Init.silver_extension_autoattr_propagateDispatcher__ON__silver_definition_env_DclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The inh and synPartial children are passed as arguments 0 and 1 via
				// childAsIsLazy, so neither is forced here; the result then gets the same named
				// partial step as the other dispatchers.
				return PpropagateUnificationSyn.factory.invokePartial(new int[]{0, 1}, new Object[]{context.childAsIsLazy(PunificationSynDcl.i_inh), context.childAsIsLazy(PunificationSynDcl.i_synPartial)}).invokeNamedPartial(new int[]{0}, null, null);
			} };
	
	}

	/**
	 * Rebuilds a node from reflected ASTs. Checks run in order: result type, child count,
	 * annotations, then each child; the first failure throws.
	 */
	public static PunificationSynDcl reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames,
			final core.reflect.NAST[] annotationASTs) {
		// This check runs only when Java assertions are enabled.
		assert annotationNames.length == annotationASTs.length;
		
		TypeRep givenType;
		
		givenType = new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[0]);
	
		// If resultType was, for example, String, unification with DclInfo fails and a SilverError
		// names both types.
		if (!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:autoattr:unificationSynDcl AST.");

		// Exactly five child ASTs are required; four or six, for instance, raise a SilverError
		// reporting the count received.
		if (childASTs.length != 5)
			throw new SilverError("Production silver:extension:autoattr:unificationSynDcl expected 5 child(ren), but got " + childASTs.length + ".");
		
		String[] expectedAnnotationNames = new String[0];
		// The expected list is empty, so any annotation name at all causes an error.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:extension:autoattr:unificationSynDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		Object c_sg = null;
		Object c_sl = null;
		Object c_inh = null;
		Object c_synPartial = null;
		Object c_syn = null;
		

		try {
			// Each child is reified at its declared type. A failure is wrapped with the production
			// name, the child name, the total of 5 and the child's index, so errors point at the
			// exact child.
			c_sg = Reflection.reify(new BaseTypeRep("String"), childASTs[0]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:autoattr:unificationSynDcl", "sg", 5, 0, e);
		}
		try {
			c_sl = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), childASTs[1]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:autoattr:unificationSynDcl", "sl", 5, 1, e);
		}
		try {
			c_inh = Reflection.reify(new BaseTypeRep("String"), childASTs[2]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:autoattr:unificationSynDcl", "inh", 5, 2, e);
		}
		try {
			c_synPartial = Reflection.reify(new BaseTypeRep("String"), childASTs[3]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:autoattr:unificationSynDcl", "synPartial", 5, 3, e);
		}
		try {
			c_syn = Reflection.reify(new BaseTypeRep("String"), childASTs[4]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:autoattr:unificationSynDcl", "syn", 5, 4, e);
		}


		// Children here are already reified values, so the getters' demand step simply returns
		// them.
		return new PunificationSynDcl(c_sg, c_sl, c_inh, c_synPartial, c_syn);
	}

public static final class Factory extends NodeFactory<NDclInfo> {
	
	@Override
	public final NDclInfo invoke(final Object[] children, final Object[] annotations) {
		// Children are taken positionally in i_ order and annotations are ignored; an array
		// shorter than five throws ArrayIndexOutOfBoundsException.
		return new PunificationSynDcl(children[0], children[1], children[2], children[3], children[4]);
		
	}

	@Override
	public final FunctionTypeRep getType() {
		// Function type from String, Location, String, String, String to DclInfo, with no named
		// parameters, matching childTypes and the instance getType checks.
		return new FunctionTypeRep(new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("String"), new BaseTypeRep("core:Location", new TypeRep[0]), new BaseTypeRep("String"), new BaseTypeRep("String"), new BaseTypeRep("String")}, new String[0], new TypeRep[0]);
	}

	@Override
	public final String toString() { return "silver:extension:autoattr:unificationSynDcl"; }
}
}
