/*
 * Builds and evaluates a pattern-matching rule with a guard, made of five children in order: a
 * pattern list, a `when` keyword token, a condition expression, an arrow token and a result
 * expression, plus a location annotation. Children are held as plain objects and turned into typed
 * values on first access through the getters, which store the demanded value back in place. All
 * attribute behaviour lives in static Lazy tables shared by every instance, and
 * initProductionAttributeDefinitions fills them with the unparse, errors, patternVarEnv and
 * matchRuleList equations. Nodes come either from the constructor and Factory, which take ready
 * children, or from reify, which rebuilds them from reflected ASTs after checking their shape.
 */
package silver.extension.patternmatching;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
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

import core.Pcons;
import core.Pjust;
import core.PlistLength;
import core.Pnothing;
import core.Ppair;
import core.reflect.NAST;

import silver.definition.core.NExpr;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

public final class PmatchRuleWhen_c extends NMatchRule {
	/**
	 * Child positions; the constructor, childTypes, both getChild switches and the
	 * childDecorated(0/2/4) calls in the attribute equations all rely on this same order.
	 */
	public static final int i_pt = 0;
	public static final int i__G_3 = 1;
	public static final int i_cond = 2;
	public static final int i__G_1 = 3;
	public static final int i_e = 4;

	public static final Class<?>[] childTypes = new Class<?>[] { NPatternList.class, TWhen_kwd.class, NExpr.class, TArrow_kwd.class, NExpr.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_patternmatching_matchRuleWhen_c;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Only slots 0, 2 and 4 get arrays in the static block below, so the two keyword tokens at 1
	 * and 3 have no inherited-attribute table and getChildInheritedAttributes returns null for
	 * them.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	static {
		childInheritedAttributes[0] = new Lazy[NPatternList.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[NExpr.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[PmatchRuleWhen_c.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PmatchRuleWhen_c.num_local_attrs][];

	/**
	 * Children are typed Object so a caller may pass either a finished value or something still to
	 * be demanded; nothing is evaluated here, and the location goes straight to the superclass.
	 */
	public PmatchRuleWhen_c(
		final Object pt,
		final Object _G_3,
		final Object cond,
		final Object _G_1,
		final Object e,
		final Object core_location
		) {
		super(core_location);

		this.child_pt = pt;
		this.child__G_3 = _G_3;
		this.child_cond = cond;
		this.child__G_1 = _G_1;
		this.child_e = e;
	}

	private Object child_pt;
	public final NPatternList getChild_pt() {
		// The result of Util.demand is written back into the field, so later calls return the
		// stored value; a child of the wrong class fails here with a ClassCastException.
		return (NPatternList)(this.child_pt = Util.demand(this.child_pt));
	}
	private Object child__G_3;
	public final TWhen_kwd getChild__G_3() {
		return (TWhen_kwd)(this.child__G_3 = Util.demand(this.child__G_3));
	}
	private Object child_cond;
	public final NExpr getChild_cond() {
		return (NExpr)(this.child_cond = Util.demand(this.child_cond));
	}
	private Object child__G_1;
	public final TArrow_kwd getChild__G_1() {
		return (TArrow_kwd)(this.child__G_1 = Util.demand(this.child__G_1));
	}
	private Object child_e;
	public final NExpr getChild_e() {
		return (NExpr)(this.child_e = Util.demand(this.child_e));
	}

	/**
	 * Forces the requested child through its typed getter; any index outside 0 to 4 yields null
	 * rather than an exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case i_pt:
			return this.getChild_pt();
		case i__G_3:
			return this.getChild__G_3();
		case i_cond:
			return this.getChild_cond();
		case i__G_1:
			return this.getChild__G_1();
		case i_e:
			return this.getChild_e();
		default:
			return null;
		}
	}

	/**
	 * Unlike getChild, returns exactly what the field holds, which is the original constructor
	 * argument until the matching getter has demanded it.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case i_pt:
			return this.child_pt;
		case i__G_3:
			return this.child__G_3;
		case i_cond:
			return this.child_cond;
		case i__G_1:
			return this.child__G_1;
		case i_e:
			return this.child_e;
		default:
			return null;
		}
	}
	public final int getNumberOfChildren() {
		return 5;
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

	/**
	 * This production defines its attributes directly, so evalForward is never expected to run and
	 * throws if something calls it anyway.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:extension:patternmatching:matchRuleWhen_c erroneously claimed to forward");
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
		return "silver:extension:patternmatching:matchRuleWhen_c";
	}
	/**
	 * Demands all five children and checks each one's runtime type against its declared type; a
	 * failure is rethrown as a TraceException naming the offending child, so the first bad child
	 * stops the check.
	 */
	public final BaseTypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:patternmatching:PatternList", new TypeRep[0]), Reflection.getType(getChild_pt()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'pt' of production 'silver:extension:patternmatching:matchRuleWhen_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:patternmatching:When_kwd"), Reflection.getType(getChild__G_3()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:extension:patternmatching:matchRuleWhen_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), Reflection.getType(getChild_cond()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'cond' of production 'silver:extension:patternmatching:matchRuleWhen_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:patternmatching:Arrow_kwd"), Reflection.getType(getChild__G_1()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:extension:patternmatching:matchRuleWhen_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), Reflection.getType(getChild_e()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:extension:patternmatching:matchRuleWhen_c'", e);
		}
		return new BaseTypeRep("silver:extension:patternmatching:MatchRule", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
		// Rebuilds source text from the children's own unparse values; for example, pattern text
		// "x, y", condition "x > y" and body "x" give "x, y when x > y -> x".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_patternmatching_MatchRule] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return (new StringCatter(((StringCatter)context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_extension_patternmatching_PatternList)), new StringCatter(new StringCatter(" when "), new StringCatter(((StringCatter)context.childDecorated(2).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr)), new StringCatter(new StringCatter(" -> "), ((StringCatter)context.childDecorated(4).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr)))))));
			}
		};
		// errors is a collection attribute, so a single CAerrors object must exist before setBase
		// and addPiece can attach to it; the null check creates it only once.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_patternmatching_MatchRule] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_patternmatching_MatchRule] = new CAerrors(Init.silver_langutil_errors__ON__silver_extension_patternmatching_MatchRule);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_patternmatching_MatchRule]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The base value is the pattern list's own errors, and pieces added below are
				// combined with it.
				return ((ConsCell)context.childDecorated(0).synthesized(Init.silver_langutil_errors__ON__silver_extension_patternmatching_PatternList));
			}
		});
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_patternmatching_MatchRule] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_patternmatching_MatchRule] = new CAerrors(Init.silver_langutil_errors__ON__silver_extension_patternmatching_MatchRule);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_patternmatching_MatchRule]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Adds an error only when the number of entries in the pattern list differs from
				// the inherited matchRulePatternSize; for example, a case over 2 values with a
				// 3-pattern rule yields one Perr reading "case expression matching against 2
				// values, but this rule has 3 patterns", while equal counts add nil.
				return ((PlistLength.invoke(context.childDecoratedSynthesizedLazy(0, Init.silver_extension_patternmatching_patternList__ON__silver_extension_patternmatching_PatternList)))).intValue() == (((Integer)context.inherited(Init.silver_extension_patternmatching_matchRulePatternSize__ON__silver_extension_patternmatching_MatchRule))).intValue()? ConsCell.nil: Pcons.invoke(new Thunk(new Thunk.Evaluable() {
		public final Object eval() {
	return new Perr(new Thunk(new Thunk.Evaluable() {
		public final Object eval() {
	// The error is placed at the pattern list's location, not the whole rule's.
	return ((NPatternList)context.childDecorated(0).undecorate()).getAnno_core_location();
		};
	}), new Thunk(new Thunk.Evaluable() {
		public final Object eval() {
				return (new StringCatter(new StringCatter("case expression matching against "), new StringCatter(new StringCatter(String.valueOf((Integer)context.inherited(Init.silver_extension_patternmatching_matchRulePatternSize__ON__silver_extension_patternmatching_MatchRule))), new StringCatter(new StringCatter(" values, but this rule has "), new StringCatter(new StringCatter(String.valueOf(PlistLength.invoke(context.childDecoratedSynthesizedLazy(0, Init.silver_extension_patternmatching_patternList__ON__silver_extension_patternmatching_PatternList)))), new StringCatter(" patterns"))))));
		};
	}));
		};
	}), ConsCell.nil);
			}
		});
		// The pattern list starts with an empty patternVarEnv, so bindings seen by the patterns
		// come only from what the list builds itself.
		childInheritedAttributes[0][Init.silver_extension_patternmatching_patternVarEnv__ON__silver_extension_patternmatching_PatternList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
		// Produces a one-element list holding a PmatchRule: the pattern list's patternList value,
		// a just of a pair whose first part is the undecorated condition and whose second part is
		// a nothing, the undecorated result expression, and this rule's own location.
		synthesizedAttributes[Init.silver_extension_patternmatching_matchRuleList__ON__silver_extension_patternmatching_MatchRule] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return (Pcons.invoke(new Thunk(new Thunk.Evaluable() {
		public final Object eval() {
	return new PmatchRule(context.childDecoratedSynthesizedLazy(0, Init.silver_extension_patternmatching_patternList__ON__silver_extension_patternmatching_PatternList), new Thunk(new Thunk.Evaluable() {
		public final Object eval() {
	return new Pjust(new Thunk(new Thunk.Evaluable() {
		public final Object eval() {
	// transformUndecorate hands PmatchRule the plain tree of the condition instead of the
	// decorated child.
	return new Ppair(Thunk.transformUndecorate(context.childDecoratedLazy(2)), new Thunk(new Thunk.Evaluable() {
		public final Object eval() {
	return new Pnothing();
		};
	}));
		};
	}));
		};
	}), Thunk.transformUndecorate(context.childDecoratedLazy(4)), new Thunk(new Thunk.Evaluable() {
		public final Object eval() {
	// Uses the location annotation of the whole rule, read from the undecorated node.
	return ((NMatchRule)context.undecorate()).getAnno_core_location();
		};
	}));
		};
	}), ConsCell.nil));
			}
		};
	}

	/**
	 * Checks the shape before building anything: the expected type must unify with MatchRule,
	 * there must be exactly five children, and the annotation names must equal exactly
	 * {"core:location"}. Each child is then reified against its declared type, and a failure is
	 * wrapped with the child's name, the child count 5 and its index.
	 */
	public static PmatchRuleWhen_c reify(TypeRep _expect0, NAST[] _children0, String[] _annonames0, NAST[] _annoasts0) {
		// Only enforced when Java assertions are enabled; the Arrays.equals check below guards the
		// annotation names in every case.
		assert(_annonames0.length == _annoasts0.length);
	int _annoCur0 = 0;
		BaseTypeRep _res0 = new BaseTypeRep("silver:extension:patternmatching:MatchRule", new TypeRep[0]);
		if(!TypeRep.unify(_expect0, _res0)) {
			throw new SilverError("reify is constructing " + _expect0.toString() + ", but found " + _res0.toString() + " production silver:extension:patternmatching:matchRuleWhen_c AST.");
		}
		if(_children0.length != 5) {
			throw new SilverError("Production silver:extension:patternmatching:matchRuleWhen_c expected 5 child(ren), but got " + _children0.length + ".");
		}
		if(!java.util.Arrays.equals(_annonames0, new String[]{"core:location"})) {
			throw new SilverError("Production silver:extension:patternmatching:matchRuleWhen_c expected " + Util.namesToString(new String[]{"core:location"}, "no") + " annotation(s), but got " + Util.namesToString(_annonames0, "none") + ".");
		}
		Object pt;
		try {
			pt = Reflection.reify(new BaseTypeRep("silver:extension:patternmatching:PatternList", new TypeRep[0]), _children0[0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:patternmatching:matchRuleWhen_c", "pt", 5, 0, e);
		}
		Object _G_3;
		try {
			_G_3 = Reflection.reify(new BaseTypeRep("silver:extension:patternmatching:When_kwd"), _children0[1]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:patternmatching:matchRuleWhen_c", "_G_3", 5, 1, e);
		}
		Object cond;
		try {
			cond = Reflection.reify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), _children0[2]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:patternmatching:matchRuleWhen_c", "cond", 5, 2, e);
		}
		Object _G_1;
		try {
			_G_1 = Reflection.reify(new BaseTypeRep("silver:extension:patternmatching:Arrow_kwd"), _children0[3]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:patternmatching:matchRuleWhen_c", "_G_1", 5, 3, e);
		}
		Object c_e;
		try {
			c_e = Reflection.reify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), _children0[4]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:patternmatching:matchRuleWhen_c", "e", 5, 4, e);
		}
		Object core_location;
		try {
			// The single annotation is read at cursor 0; the cursor advances once, which matches
			// the one expected name.
			core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), _annoasts0[_annoCur0++]);
		} catch(SilverException e) {
			throw new AnnotationReifyTraceException("silver:extension:patternmatching:matchRuleWhen_c", "core:location", e);
		}

		// The reified result expression is passed in the last child position, matching the
		// constructor's parameter order.
		return new PmatchRuleWhen_c(pt, _G_3, cond, _G_1, c_e, core_location);
	}


	/**
	 * One shared, stateless factory that builds nodes from positional argument arrays.
	 */
	public static final NodeFactory<NMatchRule> factory = new Factory();

	public static final class Factory extends NodeFactory<NMatchRule> {
		public final NMatchRule invoke(final Object[] children, final Object[] annotations) {
			// Reads children[0] to children[4] and annotations[0] by position with no length
			// check, so shorter arrays raise ArrayIndexOutOfBoundsException.
			return new PmatchRuleWhen_c(children[0], children[1], children[2], children[3], children[4], annotations[0]);
		}
		public final common.FunctionTypeRep getType() {
			// Reports the constructor's signature as a function type: five parameter types in
			// child order, the core:location annotation of type core:Location, and MatchRule as
			// the result.
			return new common.FunctionTypeRep(new BaseTypeRep("silver:extension:patternmatching:MatchRule", new TypeRep[0]), new TypeRep[]{new BaseTypeRep("silver:extension:patternmatching:PatternList", new TypeRep[0]), new BaseTypeRep("silver:extension:patternmatching:When_kwd"), new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), new BaseTypeRep("silver:extension:patternmatching:Arrow_kwd"), new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0])}, new String[]{"core:location"}, new TypeRep[]{new BaseTypeRep("core:Location", new TypeRep[0])});
		}
		public final String toString() {
			return "silver:extension:patternmatching:matchRuleWhen_c";
		}
	}
}
