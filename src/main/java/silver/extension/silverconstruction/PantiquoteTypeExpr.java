/*
 * Represents a $TypeExpr{...} antiquote where a type expression is expected: a TypeExpr node that
 * holds the antiquote token, the two curly braces, an embedded Expr and a core:location
 * annotation. The only equation it defines itself is unparse, which wraps the embedded
 * expression's unparse in "$TypeExpr{" and "}". Every other attribute goes through the forward, an
 * error type expression that reports the antiquote as misplaced. Children are held as possibly
 * unevaluated values, and the typed getters force them on first access. Nodes come either from the
 * constructor and Factory, given positional children, or from reify, which rebuilds them from AST
 * values after checking type, arity and annotation names.
 */
package silver.extension.silverconstruction;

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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.Pcons;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NExpr;
import silver.definition.core.TLCurly_t;
import silver.definition.core.TRCurly_t;
import silver.definition.type.syntax.NTypeExpr;
import silver.definition.type.syntax.PerrorTypeExpr;
import silver.langutil.Perr;

public final class PantiquoteTypeExpr extends NTypeExpr {

	/**
	 * Child positions used by getChild, getChildLazy, childDecorated and the reify child sequence.
	 * Index 2 is the embedded expression, the only child that is a nonterminal.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_e = 2;
	public static final int i__G_0 = 3;

	/**
	 * Runtime classes of the four children, in the same order as the index constants above.
	 */
	public static final Class<?>[] childTypes = {
		TAntiquoteTypeExpr_t.class,
		TLCurly_t.class,
		NExpr.class,
		TRCurly_t.class
	};

	/**
	 * The attribute tables are static, so every instance of this production shares them and they
	 * are filled once rather than per node.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_silverconstruction_antiquoteTypeExpr;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[NTypeExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NTypeExpr.num_syn_attrs];
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

	/**
	 * One slot per child. Only the Expr child at index 2 gets an inherited-attribute array, so the
	 * three token slots stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	static {
		childInheritedAttributes[i_e] = new Lazy[NExpr.num_inh_attrs];
	}

	// Local attributes
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public Lazy getLocal(final int index) { return localAttributes[index]; }
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	@Override public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }

	@Override public   Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }

	@Override
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

	@Override
	public boolean hasForward() { return true; }
	/**
	 * Any attribute this production does not define is answered by this forward. It is a
	 * PerrorTypeExpr whose error list holds one Perr at this node's location with the
	 * misplaced-antiquote message, and whose own location is the same. Both arguments are thunks,
	 * so the location is read from the undecorated node only when demanded.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		return new PerrorTypeExpr( new Thunk(new Thunk.Evaluable() {
			@Override public final Object eval() {
				return  Pcons.invoke( new Thunk(new Thunk.Evaluable() {
					@Override public final Object eval() {
						return  new Perr( new Thunk(new Thunk.Evaluable() {
							@Override public final Object eval() {
									return ((NTypeExpr)context.undecorate()).getAnno_core_location();
							}
						}), new StringCatter("$TypeExpr should not occur outside of quoted Silver literal") );
					}
				}), ConsCell.nil );
			}
		}), new Thunk(new Thunk.Evaluable() {
			@Override public final Object eval() {
					return ((NTypeExpr)context.undecorate()).getAnno_core_location();
			}
		}) );
	}


	/**
	 * Each child field starts as whatever the caller passed, possibly a thunk. The typed getters
	 * replace it with the forced value, so later reads skip re-evaluation.
	 */
	private  Object child_antiquote;
	private  Object child_lcurly;
	private  Object child_e;
	private  Object child_rcurly;

	/**
	 * The location annotation goes to the NTypeExpr constructor, and the children are stored
	 * without being forced.
	 */
	public PantiquoteTypeExpr(final Object c_antiquote, final Object c_lcurly, final Object c_e, final Object c_rcurly, final Object a_core_location) {
		
		super( a_core_location);

		this.child_antiquote = c_antiquote;
		this.child_lcurly = c_lcurly;
		this.child_e = c_e;
		this.child_rcurly = c_rcurly;
	}
	/**
	 * Util.demand forces the stored value and the assignment caches the result. The cast throws
	 * ClassCastException if the forced child is not the expected token type.
	 */
	public final TAntiquoteTypeExpr_t getChild__G_3() {
		return (silver.extension.silverconstruction.TAntiquoteTypeExpr_t) (child_antiquote = Util.demand(child_antiquote));
	}
	public final TLCurly_t getChild__G_2() {
		return (silver.definition.core.TLCurly_t) (child_lcurly = Util.demand(child_lcurly));
	}
	public final NExpr getChild_e() {
		return (silver.definition.core.NExpr) (child_e = Util.demand(child_e));
	}
	public final TRCurly_t getChild__G_0() {
		return (silver.definition.core.TRCurly_t) (child_rcurly = Util.demand(child_rcurly));
	}


	/**
	 * Forcing accessor by position. Indexes outside 0..3 yield null rather than throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0:
				return getChild__G_3();
			case 1:
				return getChild__G_2();
			case 2:
				return getChild_e();
			case 3:
				return getChild__G_0();
			default:
				return null;

		}
	}

	/**
	 * Uses the same mapping as getChild but returns the stored value without forcing it, so a
	 * pending thunk comes back as is.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0:
				return child_antiquote;
			case 1:
				return child_lcurly;
			case 2:
				return child_e;
			case 3:
				return child_rcurly;
			default:
				return null;

		}
	}

	@Override
	public final int getNumberOfChildren() { return 4; }

	@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	@Override
	public String getName() { return "silver:extension:silverconstruction:antiquoteTypeExpr"; }

	/**
	 * Checks each child in order 0 to 3 by unifying its runtime type with the declared one. The
	 * first mismatch or unification error is rethrown as a TraceException naming that child.
	 * Calling this forces all four children, and a successful result is always the
	 * non-parameterized TypeExpr type.
	 */
	@Override
	public final BaseTypeRep getType() {

		
			try {
				if( !TypeRep.unify(
						new BaseTypeRep("silver:extension:silverconstruction:AntiquoteTypeExpr_t"),
						 Reflection.getType(getChild__G_3())) ) {
					throw new SilverInternalError("Unification failed.");
				}
			} catch(SilverException te) {
				throw new TraceException(	"While constructing type of child '_G_3' of production 'silver:extension:silverconstruction:antiquoteTypeExpr'", te);
			}
			try {
				if( !TypeRep.unify(
						new BaseTypeRep("silver:definition:core:LCurly_t"),
						 Reflection.getType(getChild__G_2())) ) {
					throw new SilverInternalError("Unification failed.");
				}
			} catch(SilverException te) {
				throw new TraceException(	"While constructing type of child '_G_2' of production 'silver:extension:silverconstruction:antiquoteTypeExpr'", te);
			}
			try {
				if( !TypeRep.unify(
						new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]),
						 Reflection.getType(getChild_e())) ) {
					throw new SilverInternalError("Unification failed.");
				}
			} catch(SilverException te) {
				throw new TraceException(	"While constructing type of child 'e' of production 'silver:extension:silverconstruction:antiquoteTypeExpr'", te);
			}
			try {
				if( !TypeRep.unify(
						new BaseTypeRep("silver:definition:core:RCurly_t"),
						 Reflection.getType(getChild__G_0())) ) {
					throw new SilverInternalError("Unification failed.");
				}
			} catch(SilverException te) {
				throw new TraceException(	"While constructing type of child '_G_0' of production 'silver:extension:silverconstruction:antiquoteTypeExpr'", te);
			}
		return new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[0] );
	}


	/**
	 * Installs the unparse equation into the shared synthesizedAttributes table. Until this runs,
	 * getSynthesized returns null for that slot.
	 */
	static void initProductionAttributeDefinitions() { 
		
			
				synthesizedAttributes[ silver.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_definition_type_syntax_TypeExpr ] =

					 new Lazy() { 
						@Override public final Object eval(final DecoratedNode context) {
		// Decorates child e, reads its Expr unparse and wraps it, so an expression that unparses
		// as "x" gives "$TypeExpr{x}".
		return new StringCatter(new StringCatter("$TypeExpr{"),new StringCatter(((common.StringCatter)context.childDecorated(i_e).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr)),new StringCatter("}")));
						}
					};
	}

	/**
	 * Rebuilds a node from AST values. It first checks that the requested resultType unifies with
	 * TypeExpr, then that exactly 4 child ASTs were given, then that the annotation names are
	 * exactly ["core:location"]. Only after that does it reify the children in order and the
	 * annotation last, so a bad shape is reported before any child work is done.
	 */
	public static PantiquoteTypeExpr reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);

		final int iaCoreLocation = 0;

		final TypeRep givenType = new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString()
				+ ", but found " + givenType.toString() + " production silver:extension:silverconstruction:antiquoteTypeExpr AST.");
		}

		// For example, 3 child ASTs fail here with "expected 4 child(ren), but got 3." before any
		// child is reified.
		if(childASTs.length != 4) {
			throw new SilverError("Production silver:extension:silverconstruction:antiquoteTypeExpr expected 4 child(ren), but got " + childASTs.length + ".");
		}

		final String[] expectedAnnotationNames = {
			"core:location"
		};
		// Arrays.equals compares both length and order, so an empty array, a duplicated name or an
		// extra annotation is rejected.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:extension:silverconstruction:antiquoteTypeExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}

		Object a_core_location;
		// Each child is reified against its declared type. A SilverException is wrapped with the
		// production name, the child name, the child count 4 and the child's index, so the trace
		// identifies which child failed.
		Object  c_antiquote; try {
			c_antiquote = null;
			c_antiquote = Reflection.reify(new BaseTypeRep("silver:extension:silverconstruction:AntiquoteTypeExpr_t"), childASTs[0]);
		} catch (SilverException te) {
			throw new ChildReifyTraceException("silver:extension:silverconstruction:antiquoteTypeExpr", "_G_3", 4, 0, te);
		} Object  c_lcurly; try {
			c_lcurly = null;
			c_lcurly = Reflection.reify(new BaseTypeRep("silver:definition:core:LCurly_t"), childASTs[1]);
		} catch (SilverException te) {
			throw new ChildReifyTraceException("silver:extension:silverconstruction:antiquoteTypeExpr", "_G_2", 4, 1, te);
		} Object  c_e; try {
			c_e = null;
			c_e = Reflection.reify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), childASTs[2]);
		} catch (SilverException te) {
			throw new ChildReifyTraceException("silver:extension:silverconstruction:antiquoteTypeExpr", "e", 4, 2, te);
		} Object  c_rcurly; try {
			c_rcurly = null;
			c_rcurly = Reflection.reify(new BaseTypeRep("silver:definition:core:RCurly_t"), childASTs[3]);
		} catch (SilverException te) {
			throw new ChildReifyTraceException("silver:extension:silverconstruction:antiquoteTypeExpr", "_G_0", 4, 3, te);
		}
		// The annotation is read from position 0, because the name check above guarantees exactly
		// one entry.
		try {
			a_core_location = null;
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch (SilverException te) {
			throw new AnnotationReifyTraceException("silver:extension:silverconstruction:antiquoteTypeExpr", "core:location", te);
		}

		return new PantiquoteTypeExpr(c_antiquote, c_lcurly, c_e, c_rcurly, a_core_location);
	}

	/**
	 * Shared factory instance that builds this production from positional arrays.
	 */
	public static final NodeFactory<NTypeExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NTypeExpr> {
		public Factory() {}

		/**
		 * Takes children in index order 0 to 3 and the location as annotations[0]. The arrays are
		 * not length-checked here.
		 */
		@Override
		public final NTypeExpr invoke(final Object[] children, final Object[] annotations) {
			return new PantiquoteTypeExpr(children[0], children[1], children[2], children[3], annotations[0]);
		}

		/**
		 * Describes the production as a function from the four child types, plus a core:location
		 * annotation of type Location, to TypeExpr. This matches the types checked in getType and
		 * reify.
		 */
		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(
				new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[0]),
				new TypeRep[] {
					new BaseTypeRep("silver:extension:silverconstruction:AntiquoteTypeExpr_t"),
					new BaseTypeRep("silver:definition:core:LCurly_t"),
					new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]),
					new BaseTypeRep("silver:definition:core:RCurly_t")
				},
				new String[] {
					"core:location"
				},
				new TypeRep[] {
					new BaseTypeRep("core:Location", new TypeRep[0])
				}
			);
		}

		@Override
		public final String toString() { return "silver:extension:silverconstruction:antiquoteTypeExpr"; }
	}

}
