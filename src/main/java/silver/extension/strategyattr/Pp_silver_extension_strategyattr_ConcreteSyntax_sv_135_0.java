/*
 * Represents the concrete-syntax strategy form downUp( s1 , s2 ) as a tree node with six children:
 * a keyword token, a left paren, a nested strategy expression, a comma, a second strategy
 * expression and a right paren. Each child is stored as passed in and only run through Util.demand
 * when its typed getter is first called, and getChild and getType reuse those getters. Attribute
 * behaviour lives in static Lazy tables that every instance shares, and
 * initProductionAttributeDefinitions fills the unparse, ast and givenGenName slots. The nested
 * Factory and the static reify method both create instances, and reify first checks the counts,
 * annotation names and types.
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
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.TComma_t;
import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;

public final class Pp_silver_extension_strategyattr_ConcreteSyntax_sv_135_0 extends NStrategyExpr_c {
	/**
	 * Positions of each child in the order shared by getChild, getChildLazy, childTypes,
	 * childInheritedAttributes and the constructor arguments.
	 */
	public static final int i__G_5 = 0;
	public static final int i__G_4 = 1;
	public static final int i_s1 = 2;
	public static final int i__G_2 = 3;
	public static final int i_s2 = 4;
	public static final int i__G_0 = 5;
	/**
	 * Java class expected at each child position, listed in the same order as the index constants
	 * above.
	 */
	public static final Class<?> [] childTypes = {TDownUp_t.class, TLParen_t.class, NStrategyExpr_c.class, TComma_t.class, NStrategyExpr_c.class, TRParen_t.class};
	/**
	 * Size of all three local-attribute tables, taken from a count kept in Init, so occurs_local,
	 * localAttributes and localInheritedAttributes always agree in length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_135_0;
	public static final String [] occurs_local = new String [num_local_attrs];
	/**
	 * These tables are static, so every node of this production shares one set, indexed by the
	 * attribute numbers in Init; a slot no equation fills reads as null.
	 */
	public static final Lazy [] forwardInheritedAttributes = new Lazy[NStrategyExpr_c.num_inh_attrs];
	public static final Lazy [] synthesizedAttributes = new Lazy[NStrategyExpr_c.num_syn_attrs];
	/**
	 * The outer index is a child position from 0 to 5, and an inner array exists only where the
	 * static block below allocates one.
	 */
	public static final Lazy [][] childInheritedAttributes = new Lazy[6][];
	public static final Lazy [] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy [][] localInheritedAttributes = new Lazy[num_local_attrs][];
static {
	// only the two strategy-expression children receive inherited attributes
	childInheritedAttributes[2] = new Lazy[NStrategyExpr_c.num_inh_attrs];
	childInheritedAttributes[4] = new Lazy[NStrategyExpr_c.num_inh_attrs];
}

	/**
	 * Stores each child argument unchanged, so nothing is evaluated during construction; the
	 * location goes to the superclass constructor.
	 */
	public Pp_silver_extension_strategyattr_ConcreteSyntax_sv_135_0(final Object cDownUpKeyword, final Object cLParen, final Object c_s1, final Object cComma, final Object c_s2, final Object cRParen, final Object a_core_location) {
		super(a_core_location);
		this.childDownUpKeyword = cDownUpKeyword;
		this.childLParen = cLParen;
		this.child_s1 = c_s1;
		this.childComma = cComma;
		this.child_s2 = c_s2;
		this.childRParen = cRParen;
	}

	private Object	childDownUpKeyword;
	/**
	 * Passes the stored child through Util.demand and writes the result back into the field, so
	 * later calls work on that returned value; the cast throws ClassCastException if the value is
	 * not a TDownUp_t.
	 */
	public final TDownUp_t getChild__G_5() {
		return (TDownUp_t) (childDownUpKeyword = Util.demand(childDownUpKeyword));
	}
	private Object	childLParen;
	public final TLParen_t getChild__G_4() {
		return (TLParen_t) (childLParen = Util.demand(childLParen));
	}
	private Object	child_s1;
	public final NStrategyExpr_c getChild_s1() {
		return (NStrategyExpr_c) (child_s1 = Util.demand(child_s1));
	}
	private Object	childComma;
	public final TComma_t getChild__G_2() {
		return (TComma_t) (childComma = Util.demand(childComma));
	}
	private Object	child_s2;
	public final NStrategyExpr_c getChild_s2() {
		return (NStrategyExpr_c) (child_s2 = Util.demand(child_s2));
	}
	private Object	childRParen;
	public final TRParen_t getChild__G_0() {
		return (TRParen_t) (childRParen = Util.demand(childRParen));
	}
	/**
	 * Maps a position to its typed getter, so this demands that child; a position outside 0 to 5
	 * yields null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild__G_5();
		case 1: return this.getChild__G_4();
		case 2: return this.getChild_s1();
		case 3: return this.getChild__G_2();
		case 4: return this.getChild_s2();
		case 5: return this.getChild__G_0();
		default: return null;
		}
	}
	/**
	 * Returns the field exactly as stored, without Util.demand, so a child no getter has touched
	 * comes back in the form the constructor received; an out-of-range position yields null.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return childDownUpKeyword;
		case 1: return childLParen;
		case 2: return child_s1;
		case 3: return childComma;
		case 4: return child_s2;
		case 5: return childRParen;
		default: return null;
		}
	}
	/**
	 * Fixed at six, matching childTypes and the six switch cases above.
	 */
	public final int getNumberOfChildren() {
		return 6;
	}


	/**
	 * An attribute this production defines no equation for returns null, and an index of
	 * NStrategyExpr_c.num_syn_attrs or more throws ArrayIndexOutOfBoundsException.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	/**
	 * key is a child position; positions 0, 1, 3 and 5 return null because no inner array was
	 * allocated for them.
	 */
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * This production never forwards, and evalForward below only throws, so callers must consult
	 * hasForward before asking for a forward.
	 */
	public boolean hasForward() { return false; }
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_135_0 erroneously claimed to forward");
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
		return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_135_0";
	}
	/**
	 * Demands each child in position order and unifies its runtime type with the type declared for
	 * that position; a SilverException raised by one check is rethrown as a TraceException naming
	 * that child, and later children are not checked. Once all six pass, it returns StrategyExpr_c
	 * with no type arguments.
	 */
	public final BaseTypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:DownUp_t"), Reflection.getType(this.getChild__G_5()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_135_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:LParen_t"), Reflection.getType(this.getChild__G_4()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_135_0'", e);
		}
		try {
			// The two StrategyExpr_c positions use an empty type-argument array, the same shape as
			// the result type returned at the end.
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[]{  }), Reflection.getType(this.getChild_s1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 's1' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_135_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Comma_t"), Reflection.getType(this.getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_135_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[]{  }), Reflection.getType(this.getChild_s2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 's2' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_135_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:RParen_t"), Reflection.getType(this.getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_135_0'", e);
		}
		return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[]{  });
	}

	/**
	 * Installs the attribute equations into the shared static tables. It writes into the inner
	 * arrays of childInheritedAttributes, which the static block allocates during class
	 * initialization, and calling this static method already forces that initialization.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse joins the literal pieces with each decorated child's unparse; for example,
		// children that unparse to a and b give downUp(a, b). Each child value is cast to
		// StringCatter, so a child whose unparse is some other type fails here.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter(
  new StringCatter("downUp("), 
  new StringCatter(
   (StringCatter)context.childDecorated(i_s1).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c), 
  new StringCatter(new StringCatter(", "), 
  new StringCatter(
   (StringCatter)context.childDecorated(i_s2).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c), 
  new StringCatter(")"))))
);
			}
		};
		// ast builds a PdownUp node, and its first two arguments are the children's own ast
		// attributes passed in lazily, so neither is computed until PdownUp demands it.
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new PdownUp(
   context.childDecoratedSynthesizedLazy(i_s1, Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c), 
   context.childDecoratedSynthesizedLazy(i_s2, Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c), 
  new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
   return ((NStrategyExpr_c) context.undecorate()).getAnno_core_location();
}} ), 
   context.contextInheritedLazy(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c)
);
			}
		};
		// Each strategy child gets its own givenGenName by appending a suffix to the parent's; a
		// parent name x gives x_downUp_arg1 here and x_downUp_arg2 for s2, so the two children's
		// names differ from each other and from the parent's.
		childInheritedAttributes[i_s1][Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter(
  (StringCatter)context.inherited(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c), 
  new StringCatter("_downUp_arg1")
);
			}
		};
		// Same rule as for s1, but with the second suffix, so s2 never shares s1's name under one
		// parent.
		childInheritedAttributes[i_s2][Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter(
  (StringCatter)context.inherited(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c), 
  new StringCatter("_downUp_arg2")
);
			}
		};
	}

	/**
	 * Builds the node from positional arrays: children must hold the six children in position
	 * order and annotations[0] the location. A shorter children array or an empty annotations
	 * array ends in ArrayIndexOutOfBoundsException.
	 */
	public static final class Factory extends NodeFactory<NStrategyExpr_c> {
		public final NStrategyExpr_c invoke(final Object[] children, final Object[] annotations) {
			return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_135_0(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}
		/**
		 * Describes the production as a function from the six child types, plus one core:location
		 * annotation of type core:Location, to StrategyExpr_c.
		 */
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[]{  }), new TypeRep[]{new BaseTypeRep("silver:extension:strategyattr:DownUp_t"), new BaseTypeRep("silver:definition:core:LParen_t"), new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[]{  }), new BaseTypeRep("silver:definition:core:Comma_t"), new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[]{  }), new BaseTypeRep("silver:definition:core:RParen_t")}, new String[]{"core:location"}, new TypeRep[]{new BaseTypeRep("core:Location", new TypeRep[]{  })});
		}
		public final String toString() {
			return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_135_0";
		}
	}
	/**
	 * Single shared Factory instance, so code that builds this production by reference does not
	 * create its own.
	 */
	public static final NodeFactory<NStrategyExpr_c> factory = new Factory();

	/**
	 * Rebuilds a node from reflected ASTs. In order, it checks that the requested result type
	 * unifies with StrategyExpr_c, that there are exactly six child ASTs and that the annotation
	 * names are exactly core:location; each failure throws SilverError before any child is
	 * reified.
	 */
	public static Pp_silver_extension_strategyattr_ConcreteSyntax_sv_135_0 reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);

		int ia_core_location = 0;


		TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[]{  });

		// The check is made against the requested type, so asking for any type that does not unify
		// with StrategyExpr_c is rejected here, before the ASTs are looked at.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() +  " production " + "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_135_0" + " AST.");
		}

		// Any other count stops here; for example, five child ASTs produce the message expected 6
		// child(ren), but got 5.
		if(childASTs.length != 6) {
			throw new SilverError("Production " + "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_135_0" + " expected " + 6 + " child(ren), but got " + childASTs.length + ".");
		}

		String[] expectedAnnotationNames = {"core:location"};
		// Arrays.equals requires the same names in the same order, so a missing, extra or repeated
		// annotation is rejected here.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production " + "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_135_0" + " expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}

		// Each child is reified against its declared type in position order; a failure is wrapped
		// with the child's name, the total of six and its position, and it stops the remaining
		// children from being reified.
		Object t_silver_extension_strategyattr_Pp_silver_extension_strategyattr_ConcreteSyntax_sv_135_0_downUpKeyword_child = null;
		try {
			 t_silver_extension_strategyattr_Pp_silver_extension_strategyattr_ConcreteSyntax_sv_135_0_downUpKeyword_child = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:DownUp_t"), childASTs[0]);
		} catch(SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_135_0", "_G_5", 6, 0, e);
		}
		Object t_silver_extension_strategyattr_Pp_silver_extension_strategyattr_ConcreteSyntax_sv_135_0_lParen_child = null;
		try {
			 t_silver_extension_strategyattr_Pp_silver_extension_strategyattr_ConcreteSyntax_sv_135_0_lParen_child = Reflection.reify(new BaseTypeRep("silver:definition:core:LParen_t"), childASTs[1]);
		} catch(SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_135_0", "_G_4", 6, 1, e);
		}
		Object t_silver_extension_strategyattr_Pp_silver_extension_strategyattr_ConcreteSyntax_sv_135_0__s1_child = null;
		try {
			 t_silver_extension_strategyattr_Pp_silver_extension_strategyattr_ConcreteSyntax_sv_135_0__s1_child = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[]{  }), childASTs[2]);
		} catch(SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_135_0", "s1", 6, 2, e);
		}
		Object t_silver_extension_strategyattr_Pp_silver_extension_strategyattr_ConcreteSyntax_sv_135_0_comma_child = null;
		try {
			 t_silver_extension_strategyattr_Pp_silver_extension_strategyattr_ConcreteSyntax_sv_135_0_comma_child = Reflection.reify(new BaseTypeRep("silver:definition:core:Comma_t"), childASTs[3]);
		} catch(SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_135_0", "_G_2", 6, 3, e);
		}
		Object t_silver_extension_strategyattr_Pp_silver_extension_strategyattr_ConcreteSyntax_sv_135_0__s2_child = null;
		try {
			 t_silver_extension_strategyattr_Pp_silver_extension_strategyattr_ConcreteSyntax_sv_135_0__s2_child = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[]{  }), childASTs[4]);
		} catch(SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_135_0", "s2", 6, 4, e);
		}
		Object t_silver_extension_strategyattr_Pp_silver_extension_strategyattr_ConcreteSyntax_sv_135_0_rParen_child = null;
		try {
			 t_silver_extension_strategyattr_Pp_silver_extension_strategyattr_ConcreteSyntax_sv_135_0_rParen_child = Reflection.reify(new BaseTypeRep("silver:definition:core:RParen_t"), childASTs[5]);
		} catch(SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_135_0", "_G_0", 6, 5, e);
		}
		// Reading index 0 relies on the name check above having proved exactly one annotation
		// name; the assert at the top ties the two array lengths together only when assertions are
		// enabled.
		Object aan_core_location = null;

		try {
			aan_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[]{  }), annotationASTs[0]);
		} catch(SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_135_0", "core:location" , e);
		}

		// The reified values go to the constructor in the same order as the index constants, and
		// the location is last.
		return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_135_0(
																 t_silver_extension_strategyattr_Pp_silver_extension_strategyattr_ConcreteSyntax_sv_135_0_downUpKeyword_child,
																 t_silver_extension_strategyattr_Pp_silver_extension_strategyattr_ConcreteSyntax_sv_135_0_lParen_child,
																 t_silver_extension_strategyattr_Pp_silver_extension_strategyattr_ConcreteSyntax_sv_135_0__s1_child,
																 t_silver_extension_strategyattr_Pp_silver_extension_strategyattr_ConcreteSyntax_sv_135_0_comma_child,
																 t_silver_extension_strategyattr_Pp_silver_extension_strategyattr_ConcreteSyntax_sv_135_0__s2_child,
																 t_silver_extension_strategyattr_Pp_silver_extension_strategyattr_ConcreteSyntax_sv_135_0_rParen_child,
																 aan_core_location 	);
	}

}
