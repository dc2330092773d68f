/*
 * Represents a nonterminal declaration record as a tree node with five children: source grammar,
 * source location, full name, arity and a closed flag. Each child may be held unevaluated and is
 * forced on first access through its typed getter. Attribute equations are kept in static tables
 * that every instance shares; initProductionAttributeDefinitions fills them, and the lookup
 * methods return whatever those tables hold, so they must be filled before decoration reads them.
 * reify rebuilds a node from reflective ASTs after checking type, child count and annotations, and
 * Factory builds nodes from argument arrays.
 */
package silver.definition.env;

import common.BaseTypeRep;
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
import core.Pmap;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.type.PfreshTyVars;
import silver.definition.type.PnonterminalType;
import silver.definition.type.PpolyType;
import silver.definition.type.PvarType;

public final class PntDcl extends NDclInfo {
	/**
	 * The child index constants follow constructor argument order, which is the same order used by
	 * getChild, getChildLazy and childTypes.
	 */
	public static final int i_sg = 0;
	public static final int i_sl = 1;
	public static final int i_fn = 2;
	public static final int i_arity = 3;
	public static final int i_closed = 4;
	/**
	 * These are the Java classes each child is expected to have once forced, listed in child index
	 * order.
	 */
	public static final Class<?>[] childTypes = { StringCatter.class, NLocation.class, StringCatter.class, Integer.class, Boolean.class };
	/**
	 * The local attribute count comes from Init and sizes occurs_local, localAttributes and
	 * localInheritedAttributes alike.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_env_ntDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NDclInfo.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NDclInfo.num_syn_attrs];
	/**
	 * There is one slot per child. Only the location child at index 1 gets a table, sized by
	 * NLocation's inherited attribute count; the String, Integer and Boolean children keep null
	 * entries.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	static {
		childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Children are typed Object so each can hold either an unevaluated thunk or its computed
	 * value.
	 */
	private Object child_sg;
	private Object child_sl;
	private Object child_fn;
	private Object child_arity;
	private Object child_closed;
	public PntDcl(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_arity, final Object c_closed) {
		super();
		this.child_sg = c_sg;
		this.child_sl = c_sl;
		this.child_fn = c_fn;
		this.child_arity = c_arity;
		this.child_closed = c_closed;
	}
	public final StringCatter getChild_sg() {
		// The demanded result is written back into the field, so later calls return the stored
		// value instead of forcing a thunk again.
		this.child_sg = Util.demand(this.child_sg);
		return (StringCatter)this.child_sg;
	}
	public final NLocation getChild_sl() {
		this.child_sl = Util.demand(this.child_sl);
		return (NLocation)this.child_sl;
	}
	public final StringCatter getChild_fn() {
		this.child_fn = Util.demand(this.child_fn);
		return (StringCatter)this.child_fn;
	}
	public final Integer getChild_arity() {
		this.child_arity = Util.demand(this.child_arity);
		return (Integer)this.child_arity;
	}
	public final Boolean getChild_closed() {
		this.child_closed = Util.demand(this.child_closed);
		return (Boolean)this.child_closed;
	}
	@Override
	public Object getChild(final int index) {
		// Indices 0 to 4 force and return the matching child; any other index returns null rather
		// than throwing.
		switch (index) {
		case 0: {
			return this.getChild_sg();
		}
		case 1: {
			return this.getChild_sl();
		}
		case 2: {
			return this.getChild_fn();
		}
		case 3: {
			return this.getChild_arity();
		}
		case 4: {
			return this.getChild_closed();
		}
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// This uses the same index mapping as getChild but returns the stored object unforced, so
		// callers can pass thunks along without evaluating them.
		switch (index) {
		case 0: {
			return this.child_sg;
		}
		case 1: {
			return this.child_sl;
		}
		case 2: {
			return this.child_fn;
		}
		case 3: {
			return this.child_arity;
		}
		case 4: {
			return this.child_closed;
		}
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 5;
	}
	@Override
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:definition:env:ntDcl erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	@Override
	public String getName() {
		return "silver:definition:env:ntDcl";
	}
	@Override
	public final BaseTypeRep getType() {
		// Each child is forced and its runtime type is unified with its declared type, in child
		// order, so the first mismatching child is the one reported. Any SilverException raised
		// during a check is wrapped in a TraceException naming that child.
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_sg()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'sg' of production 'silver:definition:env:ntDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("core:Location", new TypeRep[0]), Reflection.getType(getChild_sl()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'sl' of production 'silver:definition:env:ntDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fn()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'fn' of production 'silver:definition:env:ntDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("Integer"), Reflection.getType(getChild_arity()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'arity' of production 'silver:definition:env:ntDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(getChild_closed()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'closed' of production 'silver:definition:env:ntDcl'", e);
		}
		// Once all five checks pass, the node's type is DclInfo with no type arguments.
		return new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[0]);
	}
	/**
	 * Installs the equations for sourceGrammar, sourceLocation, fullName, the local tvs and
	 * typeScheme into the shared static tables; every PntDcl reads these same entries.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_definition_env_sourceGrammar__ON__silver_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// childAsIs hands back child 0 as stored, with no decoration.
				return (StringCatter)context.childAsIs(0);
			}
		};
		synthesizedAttributes[Init.silver_definition_env_sourceLocation__ON__silver_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The location child is decorated and then undecorated, so the attribute yields a
				// plain NLocation value.
				return (NLocation)context.childDecorated(1).undecorate();
			}
		};
		synthesizedAttributes[Init.silver_definition_env_fullName__ON__silver_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return (StringCatter)context.childAsIs(2);
			}
		};
		localAttributes[Init.tvs__ON__silver_definition_env_ntDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The arity child is passed lazily to PfreshTyVars, so the fresh type variables
				// are created only when tvs is first demanded.
				return PfreshTyVars.invoke(context.childAsIsLazy(3));
			}
		};
		synthesizedAttributes[Init.silver_definition_env_typeScheme__ON__silver_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Both the quantified list and the body read the same local tvs, so the variables
				// bound by the poly type are exactly those applied to the nonterminal. For
				// example, with full name "g:Pair" and tvs [a, b], the body is
				// nonterminalType("g:Pair", [varType(a), varType(b)]). The nested thunks defer
				// building the body until it is demanded.
				return new PpolyType(context.localAsIsLazy(Init.tvs__ON__silver_definition_env_ntDcl), new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return new PnonterminalType(context.childAsIsLazy(2), new Thunk(new Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return Pmap.invoke(PvarType.factory, context.localAsIsLazy(Init.tvs__ON__silver_definition_env_ntDcl));
							}
						}));
					}
				}));
			}
		};
	}
	public static PntDcl reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// This is a plain Java assert, so the length check runs only when assertions are enabled.
		assert(annotationNames.length == annotationASTs.length);
		final TypeRep givenType = new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[0]);
		// The requested result type is unified with DclInfo before any child is examined, so a
		// wrong expectation fails immediately.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:env:ntDcl AST.");
		}
		if(childASTs.length != 5) {
			throw new SilverError("Production silver:definition:env:ntDcl expected 5 child(ren), but got " + childASTs.length + ".");
		}
		// ntDcl declares no annotations, so any non-empty annotation name array is rejected.
		final String[] expectedAnnotationNames = new String[0];
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:definition:env:ntDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_sg = null;
		Object c_sl = null;
		Object c_fn = null;
		Object c_arity = null;
		Object c_closed = null;
		// Each child is reified against its declared type in index order. A failure is wrapped
		// with the production name, child name, total child count 5 and the child's index, and it
		// stops the remaining children from being reified.
		try {
			c_sg = Reflection.reify(new BaseTypeRep("String"), childASTs[0]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:definition:env:ntDcl", "sg", 5, 0, e);
		}
		try {
			c_sl = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), childASTs[1]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:definition:env:ntDcl", "sl", 5, 1, e);
		}
		try {
			c_fn = Reflection.reify(new BaseTypeRep("String"), childASTs[2]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:definition:env:ntDcl", "fn", 5, 2, e);
		}
		try {
			c_arity = Reflection.reify(new BaseTypeRep("Integer"), childASTs[3]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:definition:env:ntDcl", "arity", 5, 3, e);
		}
		try {
			c_closed = Reflection.reify(new BaseTypeRep("Boolean"), childASTs[4]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:definition:env:ntDcl", "closed", 5, 4, e);
		}
		// Here the children passed to the constructor are already-reified values rather than
		// thunks.
		return new PntDcl(c_sg, c_sl, c_fn, c_arity, c_closed);
	}
	public static final class Factory extends NodeFactory<NDclInfo> {
		public Factory() { super(); }
		@Override
		public final NDclInfo invoke(final Object[] children, final Object[] annotations) {
			return new PntDcl(children[0], children[1], children[2], children[3], children[4]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// The function type lists the five parameter types in child order, returns DclInfo,
			// and has empty annotation name and type arrays.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("String"), new BaseTypeRep("core:Location", new TypeRep[0]), new BaseTypeRep("String"), new BaseTypeRep("Integer"), new BaseTypeRep("Boolean") }, new String[] { }, new TypeRep[] { });
		}
		@Override
		public final String toString() {
			return "silver:definition:env:ntDcl";
		}
	}
	public static final NodeFactory<NDclInfo> factory = new Factory();
}
