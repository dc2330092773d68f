/*
 * Builds a declaration record for a lexically scoped type variable from five children: the source
 * grammar string, a source location, the full name string, an aspect flag and the type variable.
 * Children are stored exactly as passed in. The first call to a getter replaces the stored value
 * with the result of Util.demand. Attribute definitions live in static tables shared by all
 * instances and keyed by indices from Init. initProductionAttributeDefinitions fills four
 * synthesized slots, and getSynthesized then serves them. Instances come from the constructor,
 * from Factory.invoke with a positional array, or from reify, which checks the AST shape before
 * reifying each child.
 */
package silver.definition.env;

import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.NLocation;
import core.reflect.NAST;

public final class PlexTyVarDcl extends silver.definition.env.NDclInfo {
	/**
	 * Child positions, in the same order used by the constructor, getChild, getChildLazy,
	 * childTypes, getType and reify.
	 */
	public static final int i_sg = 0;
	public static final int i_sl = 1;
	public static final int i_fn = 2;
	public static final int i_isAspect = 3;
	public static final int i_tv = 4;


	/**
	 * Expected runtime class of each child, indexed by child position; only positions 1 and 4 are
	 * node types that carry inherited attributes.
	 */
	@SuppressWarnings("unchecked")
	public static final Class<?>[] childTypes = {StringCatter.class,NLocation.class,StringCatter.class,Boolean.class,silver.definition.type.NTyVar.class};

	/**
	 * The size of the local attribute tables comes from Init; occurs_local holds one name per
	 * local key, the same key used for localAttributes.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_env_lexTyVarDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * These tables are static, so a definition placed in a slot applies to every node of this
	 * production rather than to one instance.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NDclInfo.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NDclInfo.num_syn_attrs];
	/**
	 * One inherited-attribute table per child position; positions 0, 2 and 3 hold strings or a
	 * Boolean and are left null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		
		// Each table is sized by that child's own inherited-attribute count, so
		// getChildInheritedAttributes(0), (2) or (3) returns null.
		childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[silver.definition.type.NTyVar.num_inh_attrs];
	}
	
	/**
	 * Nothing is evaluated here, so a child that fails only raises its error when a getter first
	 * reads it.
	 */
	public PlexTyVarDcl(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_isAspect, final Object c_tv) {
		child_sg = c_sg;
		child_sl = c_sl;
		child_fn = c_fn;
		child_isAspect = c_isAspect;
		child_tv = c_tv;

	}
	
	private Object child_sg;
	public final StringCatter getChild_sg() {
		// The demanded value is written back into the field, so later calls reuse it; the cast
		// throws ClassCastException if the child has another type.
		return (StringCatter) (child_sg = Util.demand(child_sg));
	}
	private Object child_sl;
	public final NLocation getChild_sl() {
		return (NLocation) (child_sl = Util.demand(child_sl));
	}
	private Object child_fn;
	public final StringCatter getChild_fn() {
		return (StringCatter) (child_fn = Util.demand(child_fn));
	}
	private Object child_isAspect;
	public final Boolean getChild_isAspect() {
		return (Boolean) (child_isAspect = Util.demand(child_isAspect));
	}
	private Object child_tv;
	public final silver.definition.type.NTyVar getChild_tv() {
		return (silver.definition.type.NTyVar) (child_tv = Util.demand(child_tv));
	}
	
	/**
	 * Forces each requested child through its getter; an index outside 0–4 yields null instead of
	 * throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_sg();
		case 1: return getChild_sl();
		case 2: return getChild_fn();
		case 3: return getChild_isAspect();
		case 4: return getChild_tv();
		default: return null;
		}
	}

	/**
	 * Returns the fields as currently stored, possibly still undemanded, so callers can pass a
	 * child along without forcing it.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_sg;
		case 1: return child_sl;
		case 2: return child_fn;
		case 3: return child_isAspect;
		case 4: return child_tv;
		default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 5;
	}

	/**
	 * Returns null for a synthesized attribute this production does not define, and throws for an
	 * index outside NDclInfo.num_syn_attrs.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	@Override
	public boolean hasForward() {
		return false;
	}
	/**
	 * Callers are expected to check hasForward first; since it returns false, reaching here always
	 * throws.
	 */
	public Node evalForward(final common.DecoratedNode context) {
		throw new SilverInternalError("Production silver:definition:env:lexTyVarDcl erroneously claimed to forward");
	}
	
	
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:definition:env:lexTyVarDcl";
	}

	@Override
	public final BaseTypeRep getType() {
		{
			try {
				// Each check forces its child and unifies its runtime type with the declared one,
				// in child order. For example, if sg held a Boolean, unifying String with Boolean
				// fails. The resulting SilverException is rethrown as a TraceException naming
				// 'sg', and the remaining children are never checked.
				if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_sg())))
					throw new SilverInternalError("Unification failed.");
			} catch (SilverException e) {
				throw new TraceException("While constructing type of child 'sg' of production 'silver:definition:env:lexTyVarDcl'",e);
			}
		}
		{
			try {
				if(!TypeRep.unify(new BaseTypeRep("core:Location",new TypeRep[]{}), Reflection.getType(getChild_sl())))
					throw new SilverInternalError("Unification failed.");
			} catch (SilverException e) {
				throw new TraceException("While constructing type of child 'sl' of production 'silver:definition:env:lexTyVarDcl'",e);
			}
		}
		{
			try {
				if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fn())))
					throw new SilverInternalError("Unification failed.");
			} catch (SilverException e) {
				throw new TraceException("While constructing type of child 'fn' of production 'silver:definition:env:lexTyVarDcl'",e);
			}
		}
		{
			try {
				if(!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(getChild_isAspect())))
					throw new SilverInternalError("Unification failed.");
			} catch (SilverException e) {
				throw new TraceException("While constructing type of child 'isAspect' of production 'silver:definition:env:lexTyVarDcl'",e);
			}
		}
		{
			try {
				if(!TypeRep.unify(new BaseTypeRep("silver:definition:type:TyVar",new TypeRep[]{}), Reflection.getType(getChild_tv())))
					throw new SilverInternalError("Unification failed.");
			} catch (SilverException e) {
				throw new TraceException("While constructing type of child 'tv' of production 'silver:definition:env:lexTyVarDcl'",e);
			}
		}

		// Reached only when all five children unify, and reports the production's result type.
		return new BaseTypeRep("silver:definition:env:DclInfo",new TypeRep[]{});
	}

	/**
	 * Must run before any synthesized attribute of this production is read; otherwise
	 * getSynthesized returns null for these four slots. Each Lazy is evaluated against the
	 * DecoratedNode of the instance being asked.
	 */
	static void initProductionAttributeDefinitions() {
		{
			Lazy val;
			val = new common.Lazy() {
				@Override
				public final Object eval(final common.DecoratedNode context) {
					// Child 0 is a plain string, so it is read as-is without decoration.
					return (StringCatter) context.childAsIs(0);
				}
			};
			synthesizedAttributes[Init.silver_definition_env_sourceGrammar__ON__silver_definition_env_DclInfo] = val;
		}
		{
			Lazy val;
			val = new common.Lazy() {
				@Override
				public final Object eval(final common.DecoratedNode context) {
					// The location child is read through its decorated form and then undecorated,
					// so the attribute yields a plain location node.
					return (NLocation) context.childDecorated(1).undecorate();
				}
			};
			synthesizedAttributes[Init.silver_definition_env_sourceLocation__ON__silver_definition_env_DclInfo] = val;
		}
		{
			Lazy val;
			val = new common.Lazy() {
				@Override
				public final Object eval(final common.DecoratedNode context) {
					return (StringCatter) context.childAsIs(2);
				}
			};
			synthesizedAttributes[Init.silver_definition_env_fullName__ON__silver_definition_env_DclInfo] = val;
		}
		{
			Lazy val;
			val = new common.Lazy() {
				@Override
				public final Object eval(final common.DecoratedNode context) {
					// an aspect's type variable is a unification variable, otherwise it is rigid
					return new silver.definition.type.PmonoType(new common.Thunk<silver.definition.type.NType>(new common.Thunk.Evaluable<silver.definition.type.NType>() { public final silver.definition.type.NType eval() {
						// The flag is read inside the thunk, so neither child 3 nor child 4 is
						// touched until the monoType's type is demanded. Both branches wrap the
						// same undecorated tv; for example, isAspect false yields skolemType(tv).
						return (((Boolean)context.childAsIs(3)).booleanValue() ? new silver.definition.type.PvarType(common.Thunk.transformUndecorate(context.childDecoratedLazy(4))) : new silver.definition.type.PskolemType(common.Thunk.transformUndecorate(context.childDecoratedLazy(4))));
					}}));
				}
			};
			synthesizedAttributes[Init.silver_definition_env_typeScheme__ON__silver_definition_env_DclInfo] = val;
		}
	}

	
	/**
	 * A single shared factory, letting generic code build this production from an array of
	 * children.
	 */
	public static final common.NodeFactory<silver.definition.env.NDclInfo> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<silver.definition.env.NDclInfo> {
		public Factory() {}
		
		@Override
		public final silver.definition.env.NDclInfo invoke(final Object[] children, final Object[] annotations) {
			// Children are taken by position and the annotations array is ignored. The array must
			// have at least five entries, or indexing throws.
			return new silver.definition.env.PlexTyVarDcl(children[0], children[1], children[2], children[3], children[4]);
		}
		
		@Override
		public final FunctionTypeRep getType() {
			// Must match childTypes and the per-child checks in getType: DclInfo built from
			// String, Location, String, Boolean and TyVar, with no annotations.
			return new FunctionTypeRep(
				new BaseTypeRep("silver:definition:env:DclInfo",new TypeRep[]{}),
				new TypeRep[]{
					new BaseTypeRep("String"),
					new BaseTypeRep("core:Location",new TypeRep[]{}),
					new BaseTypeRep("String"),
					new BaseTypeRep("Boolean"),
					new BaseTypeRep("silver:definition:type:TyVar",new TypeRep[]{})
				},
				new String[] {},
				new TypeRep[] {}
			);

		}
		
		@Override
		public final String toString() {
			return "silver:definition:env:lexTyVarDcl";
		}
	}
	
	public static silver.definition.env.PlexTyVarDcl reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:definition:env:DclInfo",new TypeRep[]{});
		// The requested result type is unified with DclInfo before anything else, so a mismatched
		// request fails before any child AST is examined.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:env:lexTyVarDcl AST.");
		}
		if(childASTs.length != 5) {
			throw new SilverError("Production silver:definition:env:lexTyVarDcl expected 5 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {};
		// Compared against an empty array, so any annotation name at all causes a failure;
		// annotationASTs is only length-checked by the assert.
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:definition:env:lexTyVarDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		
		Object child0, child1, child2, child3, child4;
		// Each child is reified in its own try, so a failure names the child, the total count and
		// the index. For example, a bad childASTs[3] raises a ChildReifyTraceException carrying
		// "isAspect", 5 and 3.
		try {
			child0 = Reflection.reify(new BaseTypeRep("String"), childASTs[0]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:definition:env:lexTyVarDcl", "sg", 5, 0, e);
		}
		try {
			child1 = Reflection.reify(new BaseTypeRep("core:Location",new TypeRep[]{}), childASTs[1]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:definition:env:lexTyVarDcl", "sl", 5, 1, e);
		}
		try {
			child2 = Reflection.reify(new BaseTypeRep("String"), childASTs[2]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:definition:env:lexTyVarDcl", "fn", 5, 2, e);
		}
		try {
			child3 = Reflection.reify(new BaseTypeRep("Boolean"), childASTs[3]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:definition:env:lexTyVarDcl", "isAspect", 5, 3, e);
		}
		try {
			child4 = Reflection.reify(new BaseTypeRep("silver:definition:type:TyVar",new TypeRep[]{}), childASTs[4]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:definition:env:lexTyVarDcl", "tv", 5, 4, e);
		}
		return new silver.definition.env.PlexTyVarDcl(child0, child1, child2, child3, child4);
	}
}
