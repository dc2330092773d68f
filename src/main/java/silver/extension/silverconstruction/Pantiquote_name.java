/*
 * Represents a $name{...} antiquote where a Name is expected: a Name node that holds the antiquote
 * token, the braces, an embedded Expr and a core:location annotation. Only unparse is defined
 * here, as the embedded expression's unparse inside "$name{" and "}". All other attributes come
 * from the forward, a plain name "err" at the same location. The typed getters force and cache
 * children on first use, and getType checks the runtime types of all four children. Instances are
 * made by the constructor, by Factory from positional arrays, or by reify after it validates the
 * result type, the child count and the annotation names.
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

public final class Pantiquote_name extends NName {

	/**
	 * Positions of the four children. Index 2 is the embedded Expr, the only child that is
	 * decorated with inherited attributes.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_e = 2;
	public static final int i__G_0 = 3;

	/**
	 * Runtime classes of the children, ordered to match the index constants.
	 */
	public static final Class<?>[] childTypes = {
		TAntiquote_name_t.class,
		TLCurly_t.class,
		NExpr.class,
		TRCurly_t.class
	};

	public static final int num_local_attrs = Init.count_local__ON__silver_extension_silverconstruction_antiquote_name;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * These tables are static and sized by the NName attribute counts, so all instances of this
	 * production share one set of equations.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NName.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NName.num_syn_attrs];
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

	/**
	 * Only the Expr slot at index 2 receives an inherited-attribute array. The token slots at 0, 1
	 * and 3 remain null.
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
	 * Forwards to an ordinary Name whose text is "err" rather than to an error node. Every
	 * attribute not defined here is therefore computed as if the identifier err appeared at this
	 * node's location. The location is wrapped in a thunk and read only when forced.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		return Pname.invoke( new StringCatter("err"), new Thunk(new Thunk.Evaluable() {
			@Override public final Object eval() {
					return ((NName)context.undecorate()).getAnno_core_location();
			}
		}) );
	}


	/**
	 * The child fields may hold unevaluated thunks until a typed getter forces and replaces them.
	 */
	private  Object child_antiquote;
	private  Object child_lcurly;
	private  Object child_e;
	private  Object child_rcurly;

	/**
	 * The location is handed to the NName constructor, and the children are kept unforced.
	 */
	public Pantiquote_name(final Object c_antiquote, final Object c_lcurly, final Object c_e, final Object c_rcurly, final Object a_core_location) {
		
		super( a_core_location);

		this.child_antiquote = c_antiquote;
		this.child_lcurly = c_lcurly;
		this.child_e = c_e;
		this.child_rcurly = c_rcurly;
	}
	/**
	 * Forces the antiquote token once and stores the forced value back in the field. A forced
	 * value of the wrong class fails at the cast.
	 */
	public final TAntiquote_name_t getChild__G_3() {
		return (silver.extension.silverconstruction.TAntiquote_name_t) (child_antiquote = Util.demand(child_antiquote));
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
	 * Forces and returns the child at the given position, or returns null for any index outside
	 * 0..3.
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
	 * Returns the raw stored child, possibly still a thunk, using the same index mapping as
	 * getChild.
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
	public String getName() { return "silver:extension:silverconstruction:antiquote_name"; }

	/**
	 * Unifies each child's runtime type with its declared type, in order from _G_3 to _G_0. Any
	 * failure, whether a false result or a thrown SilverException, becomes a TraceException that
	 * names the child. All four children are forced as a side effect.
	 */
	@Override
	public final BaseTypeRep getType() {

		
			try {
				if( !TypeRep.unify(
						new BaseTypeRep("silver:extension:silverconstruction:Antiquote_name_t"),
						 Reflection.getType(getChild__G_3())) ) {
					throw new SilverInternalError("Unification failed.");
				}
			} catch(SilverException te) {
				throw new TraceException(	"While constructing type of child '_G_3' of production 'silver:extension:silverconstruction:antiquote_name'", te);
			}
			try {
				if( !TypeRep.unify(
						new BaseTypeRep("silver:definition:core:LCurly_t"),
						 Reflection.getType(getChild__G_2())) ) {
					throw new SilverInternalError("Unification failed.");
				}
			} catch(SilverException te) {
				throw new TraceException(	"While constructing type of child '_G_2' of production 'silver:extension:silverconstruction:antiquote_name'", te);
			}
			try {
				if( !TypeRep.unify(
						new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]),
						 Reflection.getType(getChild_e())) ) {
					throw new SilverInternalError("Unification failed.");
				}
			} catch(SilverException te) {
				throw new TraceException(	"While constructing type of child 'e' of production 'silver:extension:silverconstruction:antiquote_name'", te);
			}
			try {
				if( !TypeRep.unify(
						new BaseTypeRep("silver:definition:core:RCurly_t"),
						 Reflection.getType(getChild__G_0())) ) {
					throw new SilverInternalError("Unification failed.");
				}
			} catch(SilverException te) {
				throw new TraceException(	"While constructing type of child '_G_0' of production 'silver:extension:silverconstruction:antiquote_name'", te);
			}
		// The production's own type is the non-parameterized Name.
		return new BaseTypeRep("silver:definition:core:Name", new TypeRep[0] );
	}


	/**
	 * Puts the unparse equation into the shared synthesized table under the Name unparse index.
	 * Reads of that slot before this runs get null.
	 */
	static void initProductionAttributeDefinitions() { 
		
			
				synthesizedAttributes[ silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Name ] =

					 new Lazy() { 
						@Override public final Object eval(final DecoratedNode context) {
		// For example, if child e unparses as "n", the result is "$name{n}".
		return new StringCatter(new StringCatter("$name{"),new StringCatter(((common.StringCatter)context.childDecorated(i_e).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr)),new StringCatter("}")));
						}
					};
	}

	/**
	 * Validates the shape before building anything. The result type must unify with Name, there
	 * must be exactly 4 child ASTs, and the annotation names must equal ["core:location"] in
	 * order. Children are then reified in index order and the location last, and each failure is
	 * wrapped so the trace names the production and the child or annotation.
	 */
	public static Pantiquote_name reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);

		final int iaCoreLocation = 0;

		final TypeRep givenType = new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString()
				+ ", but found " + givenType.toString() + " production silver:extension:silverconstruction:antiquote_name AST.");
		}

		if(childASTs.length != 4) {
			throw new SilverError("Production silver:extension:silverconstruction:antiquote_name expected 4 child(ren), but got " + childASTs.length + ".");
		}

		final String[] expectedAnnotationNames = {
			"core:location"
		};
		// The comparison is length- and order-sensitive, so a missing, duplicated or extra
		// annotation name fails with both name lists in the message.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:extension:silverconstruction:antiquote_name expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}

		Object a_core_location;
		// Each reified child is stored as a plain value, so the constructed node's getters have
		// nothing left to force.
		Object  c_antiquote; try {
			c_antiquote = null;
			c_antiquote = Reflection.reify(new BaseTypeRep("silver:extension:silverconstruction:Antiquote_name_t"), childASTs[0]);
		} catch (SilverException te) {
			throw new ChildReifyTraceException("silver:extension:silverconstruction:antiquote_name", "_G_3", 4, 0, te);
		} Object  c_lcurly; try {
			c_lcurly = null;
			c_lcurly = Reflection.reify(new BaseTypeRep("silver:definition:core:LCurly_t"), childASTs[1]);
		} catch (SilverException te) {
			throw new ChildReifyTraceException("silver:extension:silverconstruction:antiquote_name", "_G_2", 4, 1, te);
		} Object  c_e; try {
			c_e = null;
			c_e = Reflection.reify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), childASTs[2]);
		} catch (SilverException te) {
			throw new ChildReifyTraceException("silver:extension:silverconstruction:antiquote_name", "e", 4, 2, te);
		} Object  c_rcurly; try {
			c_rcurly = null;
			c_rcurly = Reflection.reify(new BaseTypeRep("silver:definition:core:RCurly_t"), childASTs[3]);
		} catch (SilverException te) {
			throw new ChildReifyTraceException("silver:extension:silverconstruction:antiquote_name", "_G_0", 4, 3, te);
		}
		// Index 0 is the location, since the check above allows exactly one annotation.
		try {
			a_core_location = null;
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch (SilverException te) {
			throw new AnnotationReifyTraceException("silver:extension:silverconstruction:antiquote_name", "core:location", te);
		}

		return new Pantiquote_name(c_antiquote, c_lcurly, c_e, c_rcurly, a_core_location);
	}

	public static final NodeFactory<NName> factory = new Factory();

	/**
	 * Builds nodes positionally. Its getType gives the same child and annotation types that reify
	 * and getType check.
	 */
	public static final class Factory extends NodeFactory<NName> {
		public Factory() {}

		/**
		 * Maps children[0..3] to antiquote, lcurly, e and rcurly, and annotations[0] to the
		 * location, without checking the array lengths.
		 */
		@Override
		public final NName invoke(final Object[] children, final Object[] annotations) {
			return new Pantiquote_name(children[0], children[1], children[2], children[3], annotations[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(
				new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]),
				new TypeRep[] {
					new BaseTypeRep("silver:extension:silverconstruction:Antiquote_name_t"),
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

		/**
		 * Returns the same production name as getName.
		 */
		@Override
		public final String toString() { return "silver:extension:silverconstruction:antiquote_name"; }
	}

}
