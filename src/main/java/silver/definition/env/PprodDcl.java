/*
 * Represents the declaration record of a production as a DclInfo node with four children: source
 * grammar, source location, named signature and a Boolean forwarding flag. Nodes come from the
 * constructor, the static factory, or reify, which rebuilds one from child ASTs after checking its
 * expected type, arity and annotations. Children stay unevaluated until an accessor or getType
 * demands them. initProductionAttributeDefinitions fills four synthesized slots in the shared
 * static tables, sourceGrammar, sourceLocation, namedSignature and hasForward, and each reads back
 * one child. The node itself never forwards.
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
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

import java.util.Arrays;

/**
 * Production prodDcl of DclInfo: the declaration of a production, from grammar sg at sl, with the
 * named signature ns, and whether it forwards.
 */
public final class PprodDcl extends NDclInfo {
	public static final int i_sg = 0;
	public static final int i_sl = 1;
	public static final int i_ns = 2;
	public static final int i_hasForward = 3;
	/**
	 * Entry k is the Java class of child k, in the order sg, sl, ns, hasForward, matching the i_
	 * constants 0 through 3.
	 */
	public static final Class<?>[] childTypes = { StringCatter.class, core.NLocation.class, NNamedSignature.class, Boolean.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_env_prodDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NDclInfo.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NDclInfo.num_syn_attrs];
	/**
	 * Only the Location (1) and NamedSignature (2) children receive inherited-attribute tables;
	 * slots 0 (String) and 3 (Boolean) remain null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	static {
		childInheritedAttributes[1] = new Lazy[core.NLocation.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NNamedSignature.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_sg;
	private Object child_sl;
	private Object child_ns;
	private Object child_hasForward;
	/**
	 * All four arguments are stored undemanded; a Boolean child may still be an unevaluated value
	 * here.
	 */
	public PprodDcl(final Object c_sg, final Object c_sl, final Object c_ns, final Object c_hasForward) {
		super();
		this.child_sg = c_sg;
		this.child_sl = c_sl;
		this.child_ns = c_ns;
		this.child_hasForward = c_hasForward;
	}
	public final StringCatter getChild_sg() {
		this.child_sg = Util.demand(this.child_sg);
		return (StringCatter)this.child_sg;
	}
	public final core.NLocation getChild_sl() {
		this.child_sl = Util.demand(this.child_sl);
		return (core.NLocation)this.child_sl;
	}
	public final NNamedSignature getChild_ns() {
		this.child_ns = Util.demand(this.child_ns);
		return (NNamedSignature)this.child_ns;
	}
	/**
	 * This child is stored data about the declared production, separate from hasForward() below,
	 * which reports whether this node forwards.
	 */
	public final Boolean getChild_hasForward() {
		this.child_hasForward = Util.demand(this.child_hasForward);
		return (Boolean)this.child_hasForward;
	}
	@Override
	public Object getChild(final int index) {
		// Indexes outside 0 to 3 return null.
		switch (index) {
		case 0: return this.getChild_sg();
		case 1: return this.getChild_sl();
		case 2: return this.getChild_ns();
		case 3: return this.getChild_hasForward();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.child_sg;
		case 1: return this.child_sl;
		case 2: return this.child_ns;
		case 3: return this.child_hasForward;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 4;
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
	/**
	 * Always false, so evalForward is reached only when a caller ignores this result.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:definition:env:prodDcl erroneously claimed to forward");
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
		return "silver:definition:env:prodDcl";
	}
	@Override
	public final BaseTypeRep getType() {
		// Each child is demanded and checked in turn, sg, sl, ns, then hasForward, and the first
		// failure stops the rest. A mismatch throws SilverInternalError, and any SilverException
		// raised during a check is wrapped in a TraceException naming that child.
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_sg()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'sg' of production 'silver:definition:env:prodDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("core:Location", new TypeRep[0]), Reflection.getType(getChild_sl()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'sl' of production 'silver:definition:env:prodDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:env:NamedSignature", new TypeRep[0]), Reflection.getType(getChild_ns()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'ns' of production 'silver:definition:env:prodDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(getChild_hasForward()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'hasForward' of production 'silver:definition:env:prodDcl'", e);
		}
		return new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[0]);
	}
	static void initProductionAttributeDefinitions() {
		// Slots are indexed by Init constants and read null through getSynthesized until this
		// method runs.
		synthesizedAttributes[Init.silver_definition_env_sourceGrammar__ON__silver_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The grammar name is returned as stored, without decoration.
				return (StringCatter)context.childAsIs(0);
			}
		};
		synthesizedAttributes[Init.silver_definition_env_sourceLocation__ON__silver_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Unlike the String and Boolean children, the location is fetched as a decorated
				// child and then undecorated before it is returned. The same pattern serves the
				// named signature below.
				return (core.NLocation)context.childDecorated(1).undecorate();
			}
		};
		synthesizedAttributes[Init.silver_definition_env_namedSignature__ON__silver_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return (NNamedSignature)context.childDecorated(2).undecorate();
			}
		};
		synthesizedAttributes[Init.silver_definition_env_hasForward__ON__silver_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Returns the stored flag for the declared production, whatever this node's own
				// hasForward() reports.
				return (Boolean)context.childAsIs(3);
			}
		};
	}
	public static PprodDcl reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// The assert is active only when the JVM runs with assertions enabled.
		assert(annotationNames.length == annotationASTs.length);
		final TypeRep givenType = new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[0]);
		// The caller's expected type must unify with DclInfo before the child ASTs are examined.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:env:prodDcl AST.");
		}
		// For example, passing three child ASTs fails with "expected 4 child(ren), but got 3.".
		if(childASTs.length != 4) {
			throw new SilverError("Production silver:definition:env:prodDcl expected 4 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {};
		// The expected annotation list is empty, so any annotation name causes rejection.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:definition:env:prodDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_sg = null;
		Object c_sl = null;
		Object c_ns = null;
		Object c_hasForward = null;
		// Children are reified in index order, each against its declared type. The first failure
		// throws ChildReifyTraceException carrying the child name, the arity 4 and that index, so
		// later children are never attempted.
		try {
			c_sg = Reflection.reify(new BaseTypeRep("String"), childASTs[0]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:definition:env:prodDcl", "sg", 4, 0, e);
		}
		try {
			c_sl = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), childASTs[1]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:definition:env:prodDcl", "sl", 4, 1, e);
		}
		try {
			c_ns = Reflection.reify(new BaseTypeRep("silver:definition:env:NamedSignature", new TypeRep[0]), childASTs[2]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:definition:env:prodDcl", "ns", 4, 2, e);
		}
		try {
			c_hasForward = Reflection.reify(new BaseTypeRep("Boolean"), childASTs[3]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:definition:env:prodDcl", "hasForward", 4, 3, e);
		}
		return new PprodDcl(c_sg, c_sl, c_ns, c_hasForward);
	}
	public static final class Factory extends NodeFactory<NDclInfo> {
		@Override
		public final NDclInfo invoke(final Object[] children, final Object[] annotations) {
			// Positional children are passed through undemanded, and the annotations are ignored.
			return new PprodDcl(children[0], children[1], children[2], children[3]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Describes a function of (String, Location, NamedSignature, Boolean) returning
			// DclInfo, with no named parameters.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("String"), new BaseTypeRep("core:Location", new TypeRep[0]), new BaseTypeRep("silver:definition:env:NamedSignature", new TypeRep[0]), new BaseTypeRep("Boolean") }, new String[] {  }, new TypeRep[] {  });
		}
		@Override
		public final String toString() {
			return "silver:definition:env:prodDcl";
		}
	}
	public static final NodeFactory<NDclInfo> factory = new Factory();
}
