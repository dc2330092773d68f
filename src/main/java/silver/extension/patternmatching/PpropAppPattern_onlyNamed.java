/*
 * A Pattern node with four children: a qualified name, a left paren, a named pattern list and a
 * right paren, plus a core:location annotation. Children are stored as given and forced by the
 * typed getters, which write the evaluated value back so it is computed once. The node forwards:
 * evalForward builds a PprodAppPattern_named from the same name and named list, with an empty
 * positional list and freshly made paren and comma tokens. reify rebuilds the node from an AST
 * after checking its type, child count and annotation names, and Factory builds it from plain
 * argument arrays.
 */
package silver.extension.patternmatching;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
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

import core.PbogusLoc;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NQName;
import silver.definition.core.TComma_t;
import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;

public final class PpropAppPattern_onlyNamed extends NPattern {
	/**
	 * Child indices; each switch, childTypes, the constructor's argument order and reify's
	 * childASTs positions all follow this same order.
	 */
	public static final int i_prod = 0;
	public static final int i__G_2 = 1;
	public static final int i_nps = 2;
	public static final int i__G_0 = 3;
	public static final Class<?>[] childTypes = new Class<?>[] { NQName.class, TLParen_t.class, NNamedPatternList.class, TRParen_t.class };
	/**
	 * Both local tables are sized by the count from Init, and occurs_local maps a local key to its
	 * name for getNameOfLocalAttr.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_patternmatching_propAppPattern_onlyNamed;	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Static tables shared by every instance and indexed by the attribute numbers of NPattern.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NPattern.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NPattern.num_syn_attrs];
	/**
	 * One row per child, but the static block fills only the rows for prod and nps, so the token
	 * rows (1 and 3) stay null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	static {
		// Each row is sized by the inherited-attribute count of that child's nonterminal type.
		childInheritedAttributes[i_prod] = (common.Lazy[]) new common.Lazy[NQName.num_inh_attrs];
		childInheritedAttributes[i_nps] = (common.Lazy[]) new common.Lazy[NNamedPatternList.num_inh_attrs];
	}
	
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	
	// Constructor
	public PpropAppPattern_onlyNamed(final Object prod, final Object lParen, final Object nps, final Object rParen, final Object location) {
		
		super(location);
		
		// Arguments may be thunks; they are kept unevaluated until a getter demands them.
		this.prod = prod;
		this.lParen = lParen;
		this.nps = nps;
		this.rParen = rParen;
	}
	
	// Children
	private Object prod;
	public final NQName getChild_prod() {
		// Assigning the demanded value back to the field makes later calls skip the evaluation,
		// while getChildLazy then sees the forced value too.
		return (NQName)(this.prod = common.Util.demand(this.prod));
	}
	private Object lParen;
	public final TLParen_t getChild__G_2() {
		return (TLParen_t)(this.lParen = common.Util.demand(this.lParen));
	}
	private Object nps;
	public final NNamedPatternList getChild_nps() {
		return (NNamedPatternList)(this.nps = common.Util.demand(this.nps));
	}
	private Object rParen;
	public final TRParen_t getChild__G_0() {
		return (TRParen_t)(this.rParen = common.Util.demand(this.rParen));
	}
	public Object getChild(final int i) {
		switch(i) {
			case i_prod: return this.getChild_prod();
			case i__G_2: return this.getChild__G_2();
			case i_nps: return this.getChild_nps();
			case i__G_0: return this.getChild__G_0();
			// An out-of-range index yields null instead of an exception.
			default: return null;
		}
	}

	public Object getChildLazy(final int i) {
		switch(i) {
			case i_prod: return this.prod;
			case i__G_2: return this.lParen;
			case i_nps: return this.nps;
			// Unlike getChild, this returns the raw field, which may still be an unevaluated
			// thunk.
			case i__G_0: return this.rParen;
			default: return null;
		}
	}

	/**
	 * Fixed at 4, matching the length of childTypes and the index constants.
	 */
	public final int getNumberOfChildren() { return 4; }

	// Synthesized attributes
	public common.Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

	// Local attributes
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	// Inherited attributes
	public common.Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}

	// Forward
	@Override
	public boolean hasForward() { return true; }
	/**
	 * Argument order for the forward is name, left paren, positional list, comma, named list,
	 * right paren, location; the name (child 0) and named list (child 2) come from this node's
	 * decorated children, undecorated again by transformUndecorate, so their original trees are
	 * reused.
	 */
	public Node evalForward(final DecoratedNode context) {
		return
			new PprodAppPattern_named(
				Thunk.transformUndecorate(context.childDecoratedLazy(0)),
				new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						// Tokens created here have no source text behind them, so they get
						// PbogusLoc instead of a real location.
						return new TLParen_t(new StringCatter("("), PbogusLoc.invoke());
					}
				}),
				new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						// The positional part is always an empty list, since this production
						// carries only named sub-patterns.
						return new PpatternList_nil(new Thunk(new Thunk.Evaluable() {
							@Override
							public final Object eval() {
								// The empty list takes this node's own location annotation, read
								// lazily from the undecorated node.
								return ((NPattern)context.undecorate()).getAnno_core_location();
							}
						}));
					}
				}),
				new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return new TComma_t(new StringCatter(","), PbogusLoc.invoke());
					}
				}),
				Thunk.transformUndecorate(context.childDecoratedLazy(2)),
				new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return new TRParen_t(new StringCatter(")"), PbogusLoc.invoke());
					}
				}),
				new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						// The forward node reuses this node's location, so errors in it point back
						// at this source position.
						return ((NPattern)context.undecorate()).getAnno_core_location();
					}
				})
			);
	}
	public common.Lazy getForwardInheritedAttributes (final int key) {
		return forwardInheritedAttributes[key];
	}

	// Local attributes
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	public String getName() { return "silver:extension:patternmatching:propAppPattern_onlyNamed"; }

	@Override
	public final BaseTypeRep getType() {
		try {
			// Each check forces the child through its getter and compares its runtime type to the
			// declared one; a failed unify, or any SilverException during it, is rethrown as a
			// TraceException naming the child.
			if (!(TypeRep.unify(new BaseTypeRep("silver:definition:core:QName", new TypeRep[]{}), Reflection.getType(getChild_prod())))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException ex) {
			throw new TraceException("While constructing type of child 'prod' of production 'silver:extension:patternmatching:propAppPattern_onlyNamed'", ex);
		}
		try {
			if (!(TypeRep.unify(new BaseTypeRep("silver:definition:core:LParen_t"), Reflection.getType(getChild__G_2())))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException ex) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:patternmatching:propAppPattern_onlyNamed'", ex);
		}
		try {
			if (!(TypeRep.unify(new BaseTypeRep("silver:extension:patternmatching:NamedPatternList", new TypeRep[]{}), Reflection.getType(getChild_nps())))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException ex) {
			throw new TraceException("While constructing type of child 'nps' of production 'silver:extension:patternmatching:propAppPattern_onlyNamed'", ex);
		}
		try {
			if (!(TypeRep.unify(new BaseTypeRep("silver:definition:core:RParen_t"), Reflection.getType(getChild__G_0())))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException ex) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:patternmatching:propAppPattern_onlyNamed'", ex);
		}
		// Reached only when all four children unify; the result type has no type parameters.
		return new BaseTypeRep("silver:extension:patternmatching:Pattern", new TypeRep[]{});
	}

	static void initProductionAttributeDefinitions() {
	}


	

	public static PpropAppPattern_onlyNamed reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// This assertion runs only when Java assertions are enabled; the name and AST arrays must
		// pair up one to one.
		assert(annotationNames.length == annotationASTs.length);
		// core:location is the only annotation, so its AST sits at index 0.
		int annoIndex_location = 0; 
		
		final TypeRep givenType = new BaseTypeRep("silver:extension:patternmatching:Pattern", new TypeRep[]{});
		// A mismatch between the requested type and Pattern stops reification before any child is
		// touched.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:patternmatching:propAppPattern_onlyNamed AST.");
		}
		if (childASTs.length != 4) {
			throw new SilverError("Production silver:extension:patternmatching:propAppPattern_onlyNamed expected 4 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[]{"core:location"};
		// Arrays.equals demands exactly the single name "core:location"; an empty array, extra
		// names or a different name all fail here.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:extension:patternmatching:propAppPattern_onlyNamed expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		
		final Object reified_prod;
		final Object reified__G_2;
		final Object reified_nps;
		final Object reified__G_0;
		final Object reified_location;
		
		try {
			// Each child is reified against its declared type; a failure is wrapped with the
			// production name, the child name, the child count 4 and the child index, e.g. index 2
			// for nps.
			reified_prod = Reflection.reify(new BaseTypeRep("silver:definition:core:QName", new TypeRep[]{}), childASTs[0]);
		} catch (SilverException ex) {
			throw new ChildReifyTraceException("silver:extension:patternmatching:propAppPattern_onlyNamed", "prod", 4, 0, ex);
		}
		try {
			reified__G_2 = Reflection.reify(new BaseTypeRep("silver:definition:core:LParen_t"), childASTs[1]);
		} catch (SilverException ex) {
			throw new ChildReifyTraceException("silver:extension:patternmatching:propAppPattern_onlyNamed", "_G_2", 4, 1, ex);
		}
		try {
			reified_nps = Reflection.reify(new BaseTypeRep("silver:extension:patternmatching:NamedPatternList", new TypeRep[]{}), childASTs[2]);
		} catch (SilverException ex) {
			throw new ChildReifyTraceException("silver:extension:patternmatching:propAppPattern_onlyNamed", "nps", 4, 2, ex);
		}
		try {
			reified__G_0 = Reflection.reify(new BaseTypeRep("silver:definition:core:RParen_t"), childASTs[3]);
		} catch (SilverException ex) {
			throw new ChildReifyTraceException("silver:extension:patternmatching:propAppPattern_onlyNamed", "_G_0", 4, 3, ex);
		}
		try {
			reified_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[]{}), annotationASTs[annoIndex_location]);
		} catch (SilverException ex) {
			throw new AnnotationReifyTraceException("silver:extension:patternmatching:propAppPattern_onlyNamed", "core:location", ex);
		}
		// Reified values are passed in child index order, with the location last.
		return new PpropAppPattern_onlyNamed(reified_prod, reified__G_2, reified_nps, reified__G_0, reified_location);
	}

	/**
	 * One shared factory instance serves all callers.
	 */
	public static final NodeFactory<NPattern> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NPattern> {
		@Override
		public final NPattern invoke(final Object[] children, final Object[] annotations) {
			// Arrays are read by position with no length check, so callers must supply at least
			// four children and one annotation.
			return new PpropAppPattern_onlyNamed(children[0], children[1], children[2], children[3], annotations[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Result type Pattern, the four child types in index order, and one annotation
			// core:location of type core:Location.
			return new FunctionTypeRep(new BaseTypeRep("silver:extension:patternmatching:Pattern", new TypeRep[]{}), new TypeRep[]{
				new BaseTypeRep("silver:definition:core:QName", new TypeRep[]{}),
				new BaseTypeRep("silver:definition:core:LParen_t"),
				new BaseTypeRep("silver:extension:patternmatching:NamedPatternList", new TypeRep[]{}),
				new BaseTypeRep("silver:definition:core:RParen_t")
			}, new String[]{"core:location"}, new TypeRep[]{new BaseTypeRep("core:Location", new TypeRep[]{})});
		}

		@Override
		public final String toString() {
			// Same string as getName, so the factory and its nodes report one production name.
			return "silver:extension:patternmatching:propAppPattern_onlyNamed";
		}
	}
}
