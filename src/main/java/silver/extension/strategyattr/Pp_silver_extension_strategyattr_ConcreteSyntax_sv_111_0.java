/*
 * Represents one parsed `repeat ( s )` strategy expression as a four-child tree node (repeat
 * token, left paren, nested strategy, right paren) carrying a location annotation. Children are
 * held as possibly unevaluated objects and forced on first access by the typed getters, which
 * store the forced value back into the field. Attribute equations live in static Lazy arrays
 * shared by every instance and indexed by slots from Init; the instance accessors only index into
 * them, and entries stay null until initProductionAttributeDefinitions stores the equations. reify
 * rebuilds a node from a reflected AST after checking its type, child count and annotation names.
 */
package silver.extension.strategyattr;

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

import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;

public final class Pp_silver_extension_strategyattr_ConcreteSyntax_sv_111_0 extends NStrategyExpr_c {
	/**
	 * Child positions in constructor order; the numeric suffixes in the names do not match the
	 * positions, so _G_3 is child 0 and _G_0 is child 3.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_s = 2;
	public static final int i__G_0 = 3;
	/**
	 * Expected Java class of each child, in the same order as the index constants above.
	 */
	public static final Class<?>[] childTypes = { TRepeat_t.class, TLParen_t.class, NStrategyExpr_c.class, TRParen_t.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_111_0;
	/**
	 * Sized from the Init count, but nothing in this class fills it, so getNameOfLocalAttr returns
	 * whatever has been stored elsewhere, or null.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * No entries are assigned in this class, so every slot reads null unless set elsewhere.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr_c.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr_c.num_syn_attrs];
	/**
	 * Only the nested strategy at index 2 gets an array of inherited equations; the token slots 0,
	 * 1 and 3 stay null, so getChildInheritedAttributes returns null for them.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[2] = new Lazy[NStrategyExpr_c.num_inh_attrs];
	}
	
	public static final NodeFactory<NStrategyExpr_c> factory = new Factory();
	
	private Object childRepeat;
	private Object childLParen;
	private Object childStrategy;
	private Object childRParen;
	/**
	 * Each child argument may be an unevaluated value or an already computed one; the location
	 * annotation is handed to the superclass.
	 */
	public Pp_silver_extension_strategyattr_ConcreteSyntax_sv_111_0(final Object c_repeat, final Object c_lParen, final Object c_strategy, final Object c_rParen, final Object a_core_location) {
		super(a_core_location);
		
		this.childRepeat = c_repeat;
		this.childLParen = c_lParen;
		this.childStrategy = c_strategy;
		this.childRParen = c_rParen;
	}
	public final TRepeat_t getChild__G_3() {
		// Util.demand forces a pending value, and writing the result back means later calls reuse
		// it instead of forcing again; the cast fails with ClassCastException if the child is not
		// a TRepeat_t.
		childRepeat = Util.demand(childRepeat);
		return (TRepeat_t) childRepeat;
	}
	public final TLParen_t getChild__G_2() {
		childLParen = Util.demand(childLParen);
		return (TLParen_t) childLParen;
	}
	public final NStrategyExpr_c getChild_s() {
		childStrategy = Util.demand(childStrategy);
		return (NStrategyExpr_c) childStrategy;
	}
	public final TRParen_t getChild__G_0() {
		childRParen = Util.demand(childRParen);
		return (TRParen_t) childRParen;
	}
	/**
	 * Indexes outside 0 to 3 yield null rather than an exception.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild__G_3();
		case 1: return getChild__G_2();
		case 2: return getChild_s();
		case 3: return getChild__G_0();
		default: return null;
		}
	}
	/**
	 * Returns the field exactly as stored, which is still unforced unless the matching typed
	 * getter has already run.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return childRepeat;
		case 1: return childLParen;
		case 2: return childStrategy;
		case 3: return childRParen;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 4;
	}
	/**
	 * The index is an Init slot for the nonterminal; slots with no equation here return null, and
	 * an index past the array length throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public Lazy getSynthesized(final int index) {
		return Pp_silver_extension_strategyattr_ConcreteSyntax_sv_111_0.synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return Pp_silver_extension_strategyattr_ConcreteSyntax_sv_111_0.localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return Pp_silver_extension_strategyattr_ConcreteSyntax_sv_111_0.childInheritedAttributes[key];
	}
	/**
	 * Because this returns false, callers must not reach evalForward, which always throws.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production " + "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_111_0" + " erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return Pp_silver_extension_strategyattr_ConcreteSyntax_sv_111_0.forwardInheritedAttributes[index];
	}
	@Override
	public Lazy getLocal(final int key) {
		return Pp_silver_extension_strategyattr_ConcreteSyntax_sv_111_0.localAttributes[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return Pp_silver_extension_strategyattr_ConcreteSyntax_sv_111_0.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return Pp_silver_extension_strategyattr_ConcreteSyntax_sv_111_0.occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_111_0";
	}
	/**
	 * Forces all four children and unifies each one's runtime type with its declared type,
	 * wrapping any failure in a TraceException that names the child. The result carries no type
	 * arguments, so it is the same for every instance once the checks pass.
	 */
	@Override
	public final BaseTypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:Repeat_t" /* silver:extension:strategyattr:Repeat_t */), Reflection.getType(getChild__G_3()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_111_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:LParen_t" /* silver:definition:core:LParen_t */), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_111_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[] {
			}), Reflection.getType(getChild_s()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 's' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_111_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:RParen_t" /* silver:definition:core:RParen_t */), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_111_0'", e);
		}
		
		return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[] {
		});
	}
	
	/**
	 * Stores three equations into the shared static arrays; until this runs, demanding unparse,
	 * ast or the child's givenGenName finds a null entry.
	 */
	static void initProductionAttributeDefinitions() {
		// Uses literal text rather than the token children, so a nested unparse of "fail" yields
		// "repeat(fail)".
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_111_0.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
			return new StringCatter(new StringCatter("repeat("), new StringCatter((StringCatter) (context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c)), new StringCatter(")")));
		}};
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_111_0.synthesizedAttributes[Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
			// Builds a PrepeatS from the nested strategy's ast, this node's own location (read
			// lazily from the undecorated node) and this node's inherited givenGenName, all passed
			// without forcing.
			return new PrepeatS(context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c), new Thunk(new Thunk.Evaluable() { @Override public final Object eval() {
				return /* undecorated */ ((NStrategyExpr_c) context.undecorate()).getAnno_core_location();
			}}), context.contextInheritedLazy(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c));
		}};
		// Gives the nested strategy a name extended from the parent's: "foo" becomes
		// "foo_repeat_arg", and a repeat inside a repeat gets "foo_repeat_arg_repeat_arg".
		Pp_silver_extension_strategyattr_ConcreteSyntax_sv_111_0.childInheritedAttributes[2][Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
			return new StringCatter((StringCatter) (context.inherited(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c)), new StringCatter("_repeat_arg"));
		}};
	}
	public static Pp_silver_extension_strategyattr_ConcreteSyntax_sv_111_0 reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Annotation names and values are paired by position, so both arrays must have the same
		// length.
		assert annotationNames.length == annotationASTs.length;
		
		// We first construct the types this production should have, to ensure (for better error messages) it has the expected type
		final Object[] annotationBoxes = new Object[1];
		final int a_core_location_idx = 0;
		
		final TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[] {
		});
		// Unification runs before any child is examined, so a request for the wrong result type
		// fails first with a message showing both types.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " " + "production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_111_0" + " AST.");
		}
		
		// Child ASTs are matched by position, so exactly four are required.
		if(childASTs.length != 4) {
			throw new SilverError("Production " + "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_111_0" + " expected " + 4 + " child(ren), but got " + childASTs.length + ".");
		}
		
		final String[] expectedAnnotationNames = { "core:location" };
		// Arrays.equals compares element by element, so the names must be exactly
		// ["core:location"] in that order; an empty array fails too.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production " + "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_111_0" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		
		Object c_repeat = null;
		Object c_lParen = null;
		Object c_strategy = null;
		Object c_rParen = null;
		
		// Each child is reified against its declared type in order; a failure is rethrown with the
		// child name, the child count 4 and the child's position so the error points to the bad
		// subtree.
		try {
			c_repeat = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:Repeat_t" /* silver:extension:strategyattr:Repeat_t */), childASTs[0]);
		} catch (final SilverException e) {
			throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_111_0", "_G_3", 4, 0, e);
		}
		try {
			c_lParen = Reflection.reify(new BaseTypeRep("silver:definition:core:LParen_t" /* silver:definition:core:LParen_t */), childASTs[1]);
		} catch (final SilverException e) {
			throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_111_0", "_G_2", 4, 1, e);
		}
		try {
			c_strategy = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[] {
			}), childASTs[2]);
		} catch (final SilverException e) {
			throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_111_0", "s", 4, 2, e);
		}
		try {
			c_rParen = Reflection.reify(new BaseTypeRep("silver:definition:core:RParen_t" /* silver:definition:core:RParen_t */), childASTs[3]);
		} catch (final SilverException e) {
			throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_111_0", "_G_0", 4, 3, e);
		}
		
		try {
			// Reifies the single annotation as a core:Location; failures name the annotation.
			annotationBoxes[0] = Reflection.reify(new BaseTypeRep("core:Location", /* core:Location */ new TypeRep[] {
			}), annotationASTs[0]);
		} catch (final SilverException e) {
			throw new AnnotationReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_111_0", "core:location", e);
		}
		
		// All parts are already reified, so the node starts with computed children rather than
		// pending ones.
		return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_111_0(c_repeat, c_lParen, c_strategy, c_rParen, annotationBoxes[a_core_location_idx]);
	}
	/**
	 * Builds nodes from positional arrays: c needs at least four children in constructor order and
	 * a at least the location; neither length is checked here.
	 */
	public static final class Factory extends NodeFactory<NStrategyExpr_c> {
		public Factory() {}
		@Override
		public final NStrategyExpr_c invoke(final Object[] c, final Object[] a) {
			return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_111_0(c[0], c[1], c[2], c[3], a[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[] {
			}), new TypeRep[] {
					new BaseTypeRep("silver:extension:strategyattr:Repeat_t" /* silver:extension:strategyattr:Repeat_t */),
					new BaseTypeRep("silver:definition:core:LParen_t" /* silver:definition:core:LParen_t */),
					new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[] {
					}),
					new BaseTypeRep("silver:definition:core:RParen_t" /* silver:definition:core:RParen_t */),
			}, new String[] {
					"core:location",
			}, new TypeRep[] {
					new BaseTypeRep("core:Location", /* core:Location */ new TypeRep[] {
					}),
			});
		}
		/**
		 * Prints the production's full qualified name, the same string getName returns.
		 */
		@Override
		public final String toString() {
			return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_111_0";
		}
	}
}
