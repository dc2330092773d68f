/*
 * Defines the tree node for a `$Name{...}` antiquote used where a name is expected, with four
 * children (antiquote token, left curly, expression, right curly) and a location annotation. The
 * typed getters force each stored child on first access and keep the forced value. The static
 * attribute tables are shared by every instance and indexed by attribute numbers from the Init
 * classes. The node always forwards to a plain name "err" at its own location, while its unparse
 * attribute reprints the antiquote around the expression's unparse. Instances come from the
 * constructor, from the Factory's positional arrays, or from reify, which validates an AST before
 * rebuilding each child.
 */
package silver.extension.silverconstruction;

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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NExpr;
import silver.definition.core.NName;
import silver.definition.core.Pname;
import silver.definition.core.TLCurly_t;
import silver.definition.core.TRCurly_t;

public final class PantiquoteName extends NName {
	/**
	 * Child positions: the numeric suffixes run opposite to the positions, so i__G_3 is position 0
	 * and i__G_0 is position 3.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_e = 2;
	public static final int i__G_0 = 3;
	/**
	 * Runtime classes of the children in position order; only position 2 holds a nonterminal, and
	 * the rest are token classes.
	 */
	public static final Class<?>[] childTypes = {TAntiquoteName_t.class,TLCurly_t.class,NExpr.class,TRCurly_t.class};
	/**
	 * The local attribute count comes from Init, and occurs_local, localAttributes and
	 * localInheritedAttributes are all sized by it, so the local getters accept indices 0 to
	 * num_local_attrs-1.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_silverconstruction_antiquoteName;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NName.num_inh_attrs];
	/**
	 * Shared by all instances: filled by initProductionAttributeDefinitions and only read by
	 * getSynthesized.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NName.num_syn_attrs];
	/**
	 * One slot per child, but only slot 2 gets an array, so getChildInheritedAttributes returns
	 * null for positions 0, 1 and 3.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		// Initialize the inherited attributes.
		childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
	}

	/**
	 * Holds either the token or a deferred value; the getter forces it with Util.demand and writes
	 * the result back, so later calls skip the forcing.
	 */
	private Object child_antiquote;

	public final TAntiquoteName_t getChild__G_3() {
		return (TAntiquoteName_t) (child_antiquote = Util.demand(child_antiquote));
	}

	private Object child_lCurly;

	public final TLCurly_t getChild__G_2() {
		return (TLCurly_t) (child_lCurly = Util.demand(child_lCurly));
	}

	private Object child_e;

	public final NExpr getChild_e() {
		return (NExpr) (child_e = Util.demand(child_e));
	}

	private Object child_rCurly;

	public final TRCurly_t getChild__G_0() {
		return (TRCurly_t) (child_rCurly = Util.demand(child_rCurly));
	}

	/**
	 * Children are only stored here, not forced, so they stay unevaluated until a getter or
	 * getChild demands them.
	 */
	public PantiquoteName(final Object c_antiquote, final Object c_lCurly, final Object c_e, final Object c_rCurly, final Object a_core_location) {
		super(a_core_location);

		this.child_antiquote = c_antiquote;
		this.child_lCurly = c_lCurly;
		this.child_e = c_e;
		this.child_rCurly = c_rCurly;
	}

	@Override
	public Object getChild(final int i) {
		// Forces the child at the given position; indices outside 0 to 3 give null rather than an
		// exception.
		switch (i) {
			case 0: return getChild__G_3();
			case 1: return getChild__G_2();
			case 2: return getChild_e();
			case 3: return getChild__G_0();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		// Same mapping as getChild but returns the stored value unforced, which may still be a
		// deferred value if never demanded.
		switch (i) {
			case 0: return child_antiquote;
			case 1: return child_lCurly;
			case 2: return child_e;
			case 3: return child_rCurly;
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
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	@Override
	public boolean hasForward() {
		return true;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// a name of $Name{...} gets an err name.
		return Pname.invoke(new StringCatter("err"), new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
				return ((NName) context.undecorate()).getAnno_core_location();
			}
		}));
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

	@Override
	public String getName() {
		// Fully qualified production name, repeated in the error messages of getType and reify.
		return "silver:extension:silverconstruction:antiquoteName";
	}

	@Override
	public final BaseTypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:extension:silverconstruction:AntiquoteName_t"), Reflection.getType(getChild__G_3()))) { throw new SilverInternalError("Unification failed."); }
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:extension:silverconstruction:antiquoteName'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:LCurly_t"), Reflection.getType(getChild__G_2()))) { throw new SilverInternalError("Unification failed."); }
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:silverconstruction:antiquoteName'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Expr",new TypeRep[] {}), Reflection.getType(getChild_e()))) { throw new SilverInternalError("Unification failed."); }
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:extension:silverconstruction:antiquoteName'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:RCurly_t"), Reflection.getType(getChild__G_0()))) { throw new SilverInternalError("Unification failed."); }
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:silverconstruction:antiquoteName'", e);
		}
		return new BaseTypeRep("silver:definition:core:Name",new TypeRep[] {});
	}

	/**
	 * Initialize the production attribute definitions of equations in this production for the synthesized attributes.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Name] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Builds "$Name{" + unparse of decorated child 2 + "}"; an expression that
				// unparses to "x" gives "$Name{x}".
				return new StringCatter(new StringCatter("$Name{"),new StringCatter((StringCatter) context.childDecorated(2).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr),new StringCatter("}")));
			}
		};
	}

	/**
	 * Rebuilds the node from reflected ASTs, checking in order the requested result type, the
	 * child count and the annotation names before reifying anything. Each child is then reified
	 * against its declared type, and a failure is rethrown with the production, child name, child
	 * total 4 and position.
	 */
	public static PantiquoteName reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		int ia_core_location = 0;

		final TypeRep givenType = new BaseTypeRep("silver:definition:core:Name",new TypeRep[] {});
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:silverconstruction:antiquoteName AST.");
		}

		// A call with 3 child ASTs fails with "expected 4 child(ren), but got 3."
		if (childASTs.length != 4) {
			throw new SilverError("Production silver:extension:silverconstruction:antiquoteName expected 4 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] { "core:location" };
		// Arrays.equals needs the same length and order, so the names must be exactly
		// ["core:location"]; an empty list fails and is reported as "none".
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:extension:silverconstruction:antiquoteName expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}

		Object c_antiquote = null;
		try {
			c_antiquote = Reflection.reify(new BaseTypeRep("silver:extension:silverconstruction:AntiquoteName_t"), childASTs[0]);
		} catch (final SilverException e) {
			throw new ChildReifyTraceException("silver:extension:silverconstruction:antiquoteName", "_G_3", 4, 0, e);
		}

		Object c_lCurly = null;
		try {
			c_lCurly = Reflection.reify(new BaseTypeRep("silver:definition:core:LCurly_t"), childASTs[1]);
		} catch (final SilverException e) {
			throw new ChildReifyTraceException("silver:extension:silverconstruction:antiquoteName", "_G_2", 4, 1, e);
		}

		Object c_e = null;
		try {
			c_e = Reflection.reify(new BaseTypeRep("silver:definition:core:Expr",new TypeRep[] {}), childASTs[2]);
		} catch (final SilverException e) {
			throw new ChildReifyTraceException("silver:extension:silverconstruction:antiquoteName", "e", 4, 2, e);
		}

		Object c_rCurly = null;
		try {
			c_rCurly = Reflection.reify(new BaseTypeRep("silver:definition:core:RCurly_t"), childASTs[3]);
		} catch (final SilverException e) {
			throw new ChildReifyTraceException("silver:extension:silverconstruction:antiquoteName", "_G_0", 4, 3, e);
		}

		Object a_core_location = null;
		try {
			// Index 0 pairs with the single annotation name checked above.
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location",new TypeRep[] {}), annotationASTs[0]);
		} catch (final SilverException e) {
			throw new AnnotationReifyTraceException("silver:extension:silverconstruction:antiquoteName", "core:location", e);
		}

		return new PantiquoteName(c_antiquote, c_lCurly, c_e, c_rCurly, a_core_location);
	}

	/**
	 * Shared factory for positional construction; it performs no type or count checks of its own.
	 */
	public static final NodeFactory<NName> factory = new Factory();

	public static final class Factory extends NodeFactory<NName> {
		public Factory() {}

		@Override
		public final NName invoke(final Object[] children, final Object[] annotations) {
			// Children and annotation pass through unforced, in the constructor's order, so the
			// arrays must hold at least four children and one annotation.
			return new PantiquoteName(children[0], children[1], children[2], children[3], annotations[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Signature: the four child types in position order yield Name, with one annotation
			// core:location of type Location.
			return new FunctionTypeRep(
					new BaseTypeRep("silver:definition:core:Name",new TypeRep[]{}),
					new TypeRep[] { new BaseTypeRep("silver:extension:silverconstruction:AntiquoteName_t"), new BaseTypeRep("silver:definition:core:LCurly_t"), new BaseTypeRep("silver:definition:core:Expr",new TypeRep[]{}), new BaseTypeRep("silver:definition:core:RCurly_t") },
					new String[] { "core:location" },
					new TypeRep[] { new BaseTypeRep("core:Location",new TypeRep[]{}) });
		}

		@Override
		public final String toString() { return "silver:extension:silverconstruction:antiquoteName"; }
	}
}
