/*
 * Defines an Expr production with six children (a traverse token, left paren, underscore, double
 * colon, AppExpr and right paren) plus a location annotation. The production has no attributes of
 * its own and gets its meaning by forwarding to PtraverseConsList. Children are held as possibly
 * unevaluated objects and forced on first access through Util.demand. evalForward rebuilds the
 * same children, replacing the underscore token with a PmissingAppExpr at the underscore's
 * location. getType checks each child against its declared type, while the nested Factory and the
 * static reify build instances from plain child arrays or from reflected ASTs.
 */
package silver.extension.rewriting;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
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

import silver.definition.core.NAppExpr;
import silver.definition.core.NExpr;
import silver.definition.core.PmissingAppExpr;
import silver.definition.core.TColonColon_t;
import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;
import silver.definition.core.TUnderScore_t;

/**
 * Node class for the traverseConsListFirstMissing production; the static attribute tables below
 * are shared by every instance, while the six child fields are per node.
 */
public final class PtraverseConsListFirstMissing extends NExpr {
	// Constructor-related things.
	// Children indices.
	public static final int i__G_5 = 0;
	public static final int i__G_4 = 1;
	public static final int i_h = 2;
	public static final int i__G_2 = 3;
	public static final int i_t = 4;
	/**
	 * These indices must agree with childTypes, getChild, getChildLazy, the constructor argument
	 * order and reify's childASTs positions; changing one without the others misroutes children.
	 */
	public static final int i__G_0 = 5;
	// Types of children.
	public static final Class<?>[] childTypes = new Class[] {
		TTraverse_t.class, TLParen_t.class, TUnderScore_t.class, TColonColon_t.class, NAppExpr.class, TRParen_t.class
	};
	
	/**
	 * The local attribute count comes from the grammar's Init class, and occurs_local,
	 * localAttributes and localInheritedAttributes are all sized from it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_rewriting_traverseConsListFirstMissing;
	public static final String[] occurs_local = new String[num_local_attrs];
	// Allocate some space.
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	/**
	 * There is one slot per child, but only slot 4 (the AppExpr child) receives an array in the
	 * static block; the token slots stay null because tokens carry no inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	
	// Initialize child inherited attribute arrays.
	static {
		// Total arrays allocated: 1
		childInheritedAttributes[4] = new Lazy[NAppExpr.num_inh_attrs];
	}
	// Children
	private Object traverse;
	private Object lParen;
	private Object h;
	private Object colonColon;
	private Object t;
	private Object rParen;
	// Access methods
	public final TTraverse_t getChild__G_5() {
		// Util.demand forces the stored value if it is still lazy and writes the result back into
		// the field, so later calls skip re-evaluation; each getter below follows the same
		// pattern.
		return (TTraverse_t)(traverse = Util.demand(traverse));
	}
	public final TLParen_t getChild__G_4() {
		return (TLParen_t)(lParen = Util.demand(lParen));
	}
	public final TUnderScore_t getChild_h() {
		return (TUnderScore_t)(h = Util.demand(h));
	}
	public final TColonColon_t getChild__G_2() {
		return (TColonColon_t)(colonColon = Util.demand(colonColon));
	}
	public final NAppExpr getChild_t() {
		return (NAppExpr)(t = Util.demand(t));
	}
	public final TRParen_t getChild__G_0() {
		return (TRParen_t)(rParen = Util.demand(rParen));
	}
	// Generic navigation and access methods
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild__G_5();
		case 1: return getChild__G_4();
		case 2: return getChild_h();
		case 3: return getChild__G_2();
		case 4: return getChild_t();
		case 5: return getChild__G_0();
		// An index outside 0..5 yields null instead of throwing, and getChildLazy does the same.
		default: return null;
		}
	}
	/**
	 * Unlike getChild, this returns the field as stored, which may still be an unevaluated thunk,
	 * so nothing is forced.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return traverse;
		case 1: return lParen;
		case 2: return h;
		case 3: return colonColon;
		case 4: return t;
		case 5: return rParen;
		default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 6;
	}
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	// Evaluation-related things
	public PtraverseConsListFirstMissing(final Object traverse, final Object lParen, final Object h, final Object colonColon, final Object t, final Object rParen, final Object _location) {
		// The location annotation is handed to the NExpr base constructor rather than kept in a
		// field here.
		super(_location);
		this.traverse = traverse;
		this.lParen = lParen;
		this.h = h;
		this.colonColon = colonColon;
		this.t = t;
		this.rParen = rParen;
	}
	/**
	 * Because this returns true, any attribute not defined on this production is answered by the
	 * node built in evalForward.
	 */
	public final boolean hasForward() { return true; }
	/**
	 * Children 0, 1, 3 and 5 pass through lazily as-is, and child 4 is demanded decorated and then
	 * undecorated through Thunk.transformUndecorate. Only the underscore at position 2 and the
	 * location are replaced, each inside a Thunk so nothing is built until the forward node needs
	 * it.
	 */
	public Node evalForward(final DecoratedNode context) {
		return new PtraverseConsList(
			context.childAsIsLazy(0),
			context.childAsIsLazy(1),
			// The underscore becomes a missing application argument.
			new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
				
					// The new missing-argument node receives the underscore token lazily plus that
					// token's own location; the cast throws ClassCastException if child 2 is not a
					// TUnderScore_t.
					return new PmissingAppExpr(context.childAsIsLazy(2), ((TUnderScore_t)((Object)context.childAsIs(2))).location);
				
			}
			}),
			context.childAsIsLazy(3),
			Thunk.transformUndecorate(context.childDecoratedLazy(4)),
			context.childAsIsLazy(5),
			// Reuse this node's location annotation.
			new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
				
					// The forward inherits the location annotation read from this node's
					// undecorated form, so both nodes report the same source position.
					return ((NExpr)context.undecorate()).getAnno_core_location();
				
			}
			})
		);
	}
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	// Local attributes
	public Lazy getLocal(int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(int index) { return occurs_local[index]; }
	public String getName()
	{
		return "silver:extension:rewriting:traverseConsListFirstMissing";
	}
	// Types-related things
	public final BaseTypeRep getType() {
		try {
			// Each of the six blocks below unifies a child's declared type with its runtime type.
			// A failed unification raises SilverInternalError, and any SilverException is wrapped
			// in a TraceException naming the child, so the first bad child stops the check.
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:rewriting:Traverse_t"), Reflection.getType(getChild__G_5()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:extension:rewriting:traverseConsListFirstMissing'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:LParen_t"), Reflection.getType(getChild__G_4()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:extension:rewriting:traverseConsListFirstMissing'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:UnderScore_t"), Reflection.getType(getChild_h()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:extension:rewriting:traverseConsListFirstMissing'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:ColonColon_t"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:rewriting:traverseConsListFirstMissing'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:AppExpr", new TypeRep[] {}), Reflection.getType(getChild_t()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:extension:rewriting:traverseConsListFirstMissing'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:rewriting:traverseConsListFirstMissing'", e);
		}
		// Once all six children pass, the result is always the non-parameterised Expr type,
		// whatever the children were.
		return new BaseTypeRep("silver:definition:core:Expr", new TypeRep[] {});
	}
	// Production attribute definitions
	static void initProductionAttributeDefinitions() {
	}
	// Factory
	public static final NodeFactory<NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NExpr> {
		public final NExpr invoke(final Object[] children, final Object[] annotations) {
			// Children are passed positionally in index order, and annotations[0] is taken as the
			// location because the production declares exactly one annotation.
			return new PtraverseConsListFirstMissing(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}
		public final FunctionTypeRep getType() {
			// The function type has an Expr result, six parameter types in child order, and one
			// named annotation core:location of type core:Location, matching what reify checks.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[] {}), new TypeRep[] {
				new BaseTypeRep("silver:extension:rewriting:Traverse_t"), new BaseTypeRep("silver:definition:core:LParen_t"), new BaseTypeRep("silver:definition:core:UnderScore_t"), new BaseTypeRep("silver:definition:core:ColonColon_t"), new BaseTypeRep("silver:definition:core:AppExpr", new TypeRep[] {}), new BaseTypeRep("silver:definition:core:RParen_t")
			}, new String[] {
				"core:location"
			}, new TypeRep[] {
				new BaseTypeRep("core:Location", new TypeRep[] {})
			});
 		}
		public final String toString() { return "silver:extension:rewriting:traverseConsListFirstMissing"; }
	}
	// ReificationSupport
	public static PtraverseConsListFirstMissing reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		
		// The assertion checks the name and AST arrays are parallel; it runs only with assertions
		// enabled, so the equality check against expectedAnnotationNames below is what actually
		// enforces the shape.
		assert annotationNames.length == annotationASTs.length;
		int coreLocationIndex = 0;
		final TypeRep givenType = new BaseTypeRep("silver:definition:core:Expr", new TypeRep[] {});
		// The requested result type must unify with Expr before any child is touched; a caller
		// asking for another type receives a SilverError naming both types.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:rewriting:traverseConsListFirstMissing AST.");
		}
		else if(childASTs.length != 6) {
			// The AST must supply exactly six children; for example five children fail here with
			// "expected 6 child(ren), but got 5."
			throw new SilverError("Production silver:extension:rewriting:traverseConsListFirstMissing expected 6 child(ren), but got " + childASTs.length + ".");
		}
		else {
			String[] expectedAnnotationNames = new String[] { "core:location"  };
			// Arrays.equals requires exactly one name, "core:location", so an absent, extra or
			// differently named annotation fails here.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:extension:rewriting:traverseConsListFirstMissing expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			else {
				Object traverse = null;
				{
					try {
						traverse = Reflection.reify(new BaseTypeRep("silver:extension:rewriting:Traverse_t"), childASTs[0]);
					} catch (SilverException e) {
						// The trace exception records the production name, the child's name, the
						// arity 6 and the failing index 0; each child block below does the same
						// with its own name and index.
						throw new ChildReifyTraceException("silver:extension:rewriting:traverseConsListFirstMissing", "_G_5", 6, 0, e);
					}
				}
				Object lParen = null;
				{
					try {
						lParen = Reflection.reify(new BaseTypeRep("silver:definition:core:LParen_t"), childASTs[1]);
					} catch (SilverException e) {
						throw new ChildReifyTraceException("silver:extension:rewriting:traverseConsListFirstMissing", "_G_4", 6, 1, e);
					}
				}
				Object h = null;
				{
					try {
						h = Reflection.reify(new BaseTypeRep("silver:definition:core:UnderScore_t"), childASTs[2]);
					} catch (SilverException e) {
						throw new ChildReifyTraceException("silver:extension:rewriting:traverseConsListFirstMissing", "h", 6, 2, e);
					}
				}
				Object colonColon = null;
				{
					try {
						colonColon = Reflection.reify(new BaseTypeRep("silver:definition:core:ColonColon_t"), childASTs[3]);
					} catch (SilverException e) {
						throw new ChildReifyTraceException("silver:extension:rewriting:traverseConsListFirstMissing", "_G_2", 6, 3, e);
					}
				}
				Object t = null;
				{
					try {
						t = Reflection.reify(new BaseTypeRep("silver:definition:core:AppExpr", new TypeRep[] {}), childASTs[4]);
					} catch (SilverException e) {
						throw new ChildReifyTraceException("silver:extension:rewriting:traverseConsListFirstMissing", "t", 6, 4, e);
					}
				}
				Object rParen = null;
				{
					try {
						rParen = Reflection.reify(new BaseTypeRep("silver:definition:core:RParen_t"), childASTs[5]);
					} catch (SilverException e) {
						throw new ChildReifyTraceException("silver:extension:rewriting:traverseConsListFirstMissing", "_G_0", 6, 5, e);
					}
				}
				Object core_location = null;
				{
					try {
						// Index 0 is valid because the annotation name check above has already
						// required exactly one name.
						core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[] {}), annotationASTs[0]);
					} catch (SilverException e) {
						throw new AnnotationReifyTraceException("silver:extension:rewriting:traverseConsListFirstMissing", "core:location", e);
					}
				}
				
				// Children are reified in index order 0 to 5 and the annotation last, so the first
				// failing position determines which trace exception is raised.
				return new PtraverseConsListFirstMissing(traverse, lParen, h, colonColon, t, rParen, core_location);
			}
		}
	}
	
}
