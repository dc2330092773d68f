/*
 * Defines a tree node for a match rule written as a pattern list, a `when` condition expression, a
 * `matches` pattern and an arrow to a result expression, as the unparse definition rebuilds it.
 * Each of the seven children is stored as given and resolved on first access through its typed
 * getter, which getChild and getType both go through. The attribute tables are static, so all
 * instances share them, and initProductionAttributeDefinitions fills them with unparse, errors
 * (the pattern list's errors plus a pattern count check), the pattern environments for children 0
 * and 4, and matchRuleList. reify and Factory are the other ways to build a node, and both pass
 * the children in the same seven-slot order plus one location annotation.
 */
package silver.extension.patternmatching;

import common.CollectionAttribute;

import core.reflect.NAST;

import silver.definition.core.NExpr;
import silver.langutil.Perr;

public final class PmatchRuleWhenMatches_c extends NMatchRule {

	/**
	 * Child index constants; they must agree with the order in childTypes, the switches in
	 * getChild and getChildLazy, and the childDecorated indices used in the attribute definitions.
	 * Slots 1, 3 and 5 hold the keyword tokens, the others nonterminals.
	 */
	public static final int i_pt = 0;
	public static final int i__G_5 = 1;
	public static final int i_cond = 2;
	public static final int i__G_3 = 3;
	public static final int i_p = 4;
	public static final int i__G_1 = 5;
	public static final int i_e = 6;
	/**
	 * Expected class for each child slot, listed in the same index order as the constants above.
	 */
	public static final Class<?>[] childTypes = { NPatternList.class, TWhen_kwd.class, NExpr.class, TMatches_kwd.class, NPattern.class, TArrow_kwd.class, NExpr.class, };

	/**
	 * The local attribute count comes from Init and sizes occurs_local, localAttributes and
	 * localInheritedAttributes alike.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_patternmatching_matchRuleWhenMatches_c;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * Seven outer slots, one per child, but the static block below allocates inner arrays only for
	 * the nonterminal children 0, 2, 4 and 6. Slots 1, 3 and 5 stay null, so
	 * getChildInheritedAttributes returns null for the keyword children.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[7][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[0] = new common.Lazy[silver.extension.patternmatching.NPatternList.num_inh_attrs];
		childInheritedAttributes[2] = new common.Lazy[silver.definition.core.NExpr.num_inh_attrs];
		childInheritedAttributes[4] = new common.Lazy[silver.extension.patternmatching.NPattern.num_inh_attrs];
		childInheritedAttributes[6] = new common.Lazy[silver.definition.core.NExpr.num_inh_attrs];
	}

	/**
	 * Each child field holds whatever the constructor received, and its getter stores the result
	 * of common.Util.demand back into the field. Later calls and getChildLazy therefore see that
	 * stored result instead of the original argument.
	 */
	private Object child_pt;
	public final silver.extension.patternmatching.NPatternList getChild_pt() {
		return (NPatternList) (child_pt = common.Util.demand(child_pt));
	}

	private Object child_when_kwd;
	public final silver.extension.patternmatching.TWhen_kwd getChild__G_5() {
		return (TWhen_kwd) (child_when_kwd = common.Util.demand(child_when_kwd));
	}

	private Object child_cond;
	public final silver.definition.core.NExpr getChild_cond() {
		return (NExpr) (child_cond = common.Util.demand(child_cond));
	}

	private Object child_matches_kwd;
	public final silver.extension.patternmatching.TMatches_kwd getChild__G_3() {
		return (TMatches_kwd) (child_matches_kwd = common.Util.demand(child_matches_kwd));
	}

	private Object child_p;
	public final silver.extension.patternmatching.NPattern getChild_p() {
		return (NPattern) (child_p = common.Util.demand(child_p));
	}

	private Object child_arrow_kwd;
	public final silver.extension.patternmatching.TArrow_kwd getChild__G_1() {
		return (TArrow_kwd) (child_arrow_kwd = common.Util.demand(child_arrow_kwd));
	}

	private Object child_e;
	public final silver.definition.core.NExpr getChild_e() {
		return (NExpr) (child_e = common.Util.demand(child_e));
	}

	/**
	 * Stores the children without forcing or checking them; type mismatches surface only later, in
	 * getType or in a getter's cast. The location goes to the superclass, which later serves
	 * getAnno_core_location for error positions and matchRuleList.
	 */
	public PmatchRuleWhenMatches_c(Object _child_pt, Object _child_when_kwd, Object _child_cond, Object _child_matches_kwd, Object _child_p, Object _child_arrow_kwd, Object _child_e, final Object _core_location) {
		super(_core_location);
		this.child_pt = _child_pt;
		this.child_when_kwd = _child_when_kwd;
		this.child_cond = _child_cond;
		this.child_matches_kwd = _child_matches_kwd;
		this.child_p = _child_p;
		this.child_arrow_kwd = _child_arrow_kwd;
		this.child_e = _child_e;
	}

	/**
	 * Forces the requested child through its getter. An index outside 0 to 6 yields null rather
	 * than an exception.
	 */
	public Object getChild(final int i) {
		switch(i) {
		
			case i_pt: return getChild_pt();
			case i__G_5: return getChild__G_5();
			case i_cond: return getChild_cond();
			case i__G_3: return getChild__G_3();
			case i_p: return getChild_p();
			case i__G_1: return getChild__G_1();
			case i_e: return getChild_e();
			default: return null;
		}
	}
	/**
	 * Returns the raw field without forcing it, so the value is either what the constructor stored
	 * or what a getter has already written back.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
			
			case i_pt: return child_pt;
			case i__G_5: return child_when_kwd;
			case i_cond: return child_cond;
			case i__G_3: return child_matches_kwd;
			case i_p: return child_p;
			case i__G_1: return child_arrow_kwd;
			case i_e: return child_e;
			default: return null;}
	}
	public final int getNumberOfChildren() {
		return 7;
	}

	/**
	 * Reads the shared static table by attribute index. Only the unparse, errors and matchRuleList
	 * slots are assigned in this class, so other indices yield null unless set elsewhere.
	 */
	public common.Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	/**
	 * Looks up the shared per-local inherited-attribute arrays; every entry is null unless
	 * assigned elsewhere, since this class fills none.
	 */
	public common.Lazy[] getLocalInheritedAttributes(final int prod) {
		return localInheritedAttributes[prod];
	}
	public common.Lazy[] getChildInheritedAttributes(final int child) {
		return childInheritedAttributes[child];
	}
	/**
	 * This production does not forward, so evalForward must never be reached, and
	 * forwardInheritedAttributes is left unfilled here.
	 */
	public boolean hasForward() {
		return false;
	}
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:extension:patternmatching:matchRuleWhenMatches_c erroneously claimed to forward");
	}
	public common.Lazy getForwardInheritedAttributes(final int inhAttr) {
		return forwardInheritedAttributes[inhAttr];
	}
	public common.Lazy getLocal(final int attr) {
		return localAttributes[attr];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public String getName() {
		return "silver:extension:patternmatching:matchRuleWhenMatches_c";
	}

	/**
	 * Forces every child in index order and unifies its runtime type with the declared child type.
	 * A failed unification throws an internal error, which is then wrapped in a TraceException
	 * naming the offending child. Only when all seven pass does it return the fixed MatchRule
	 * type.
	 */
	@Override
	public final common.BaseTypeRep getType() {
		try { if (!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:patternmatching:PatternList", new common.TypeRep[] {}), common.Reflection.getType(getChild_pt()))) { throw new common.exceptions.SilverInternalError("Unification failed."); } }
		catch (common.exceptions.SilverException ex) { throw new common.exceptions.TraceException("While constructing type of child 'pt' of production 'silver:extension:patternmatching:matchRuleWhenMatches_c'", ex); }
		try { if (!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:patternmatching:When_kwd"), common.Reflection.getType(getChild__G_5()))) { throw new common.exceptions.SilverInternalError("Unification failed."); } }
		catch (common.exceptions.SilverException ex) { throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:extension:patternmatching:matchRuleWhenMatches_c'", ex); }
		try { if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[] {}), common.Reflection.getType(getChild_cond()))) { throw new common.exceptions.SilverInternalError("Unification failed."); } }
		catch (common.exceptions.SilverException ex) { throw new common.exceptions.TraceException("While constructing type of child 'cond' of production 'silver:extension:patternmatching:matchRuleWhenMatches_c'", ex); }
		try { if (!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:patternmatching:Matches_kwd"), common.Reflection.getType(getChild__G_3()))) { throw new common.exceptions.SilverInternalError("Unification failed."); } }
		catch (common.exceptions.SilverException ex) { throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:extension:patternmatching:matchRuleWhenMatches_c'", ex); }
		try { if (!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:patternmatching:Pattern", new common.TypeRep[] {}), common.Reflection.getType(getChild_p()))) { throw new common.exceptions.SilverInternalError("Unification failed."); } }
		catch (common.exceptions.SilverException ex) { throw new common.exceptions.TraceException("While constructing type of child 'p' of production 'silver:extension:patternmatching:matchRuleWhenMatches_c'", ex); }
		try { if (!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:patternmatching:Arrow_kwd"), common.Reflection.getType(getChild__G_1()))) { throw new common.exceptions.SilverInternalError("Unification failed."); } }
		catch (common.exceptions.SilverException ex) { throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:extension:patternmatching:matchRuleWhenMatches_c'", ex); }
		try { if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[] {}), common.Reflection.getType(getChild_e()))) { throw new common.exceptions.SilverInternalError("Unification failed."); } }
		catch (common.exceptions.SilverException ex) { throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:extension:patternmatching:matchRuleWhenMatches_c'", ex); }
		return new common.BaseTypeRep("silver:extension:patternmatching:MatchRule", new common.TypeRep[] {});
	}

	/**
	 * Writes lazy definitions into the static tables. It has to run before any node of this
	 * production is decorated, otherwise getSynthesized and getChildInheritedAttributes return
	 * null for these attributes.
	 */
	static void initProductionAttributeDefinitions() {
		// Concatenates the unparse of children 0, 2, 4 and 6 with literal separators; keyword
		// tokens contribute nothing themselves. For example, child unparses "x, y", "c", "p" and
		// "e" give "x, y when c matches p -> e".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_patternmatching_MatchRule] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
 return new common.StringCatter(((common.StringCatter)context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_extension_patternmatching_PatternList)),new common.StringCatter(new common.StringCatter(" when "),new common.StringCatter(((common.StringCatter)context.childDecorated(2).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr)),new common.StringCatter(new common.StringCatter(" matches "),new common.StringCatter(((common.StringCatter)context.childDecorated(4).synthesized(Init.silver_langutil_unparse__ON__silver_extension_patternmatching_Pattern)),new common.StringCatter(new common.StringCatter(" -> "),((common.StringCatter)context.childDecorated(6).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr))))))));}};

		// errors is a collection attribute, so its collector object is created only if absent,
		// which keeps any collector installed earlier. setBase then makes the pattern list's
		// errors the starting value.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_patternmatching_MatchRule] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_patternmatching_MatchRule] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_extension_patternmatching_MatchRule);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_patternmatching_MatchRule]).setBase(new common.Lazy() { public Object eval(final common.DecoratedNode context) {
 return (common.ConsCell) context.childDecorated(0).synthesized(Init.silver_langutil_errors__ON__silver_extension_patternmatching_PatternList);}});
		// Repeats the absence check before adding a piece, so the count check below is appended to
		// the same collector that received the base.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_patternmatching_MatchRule] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_patternmatching_MatchRule] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_extension_patternmatching_MatchRule);
		}
		// Report an error when the number of patterns differs from the number of matched values.
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_patternmatching_MatchRule]).addPiece(new common.Lazy() { public Object eval(final common.DecoratedNode context) {
 // Compares the length of the pattern list's patternList with the inherited matchRulePatternSize.
 // For example, size 2 with three patterns yields a one-element list holding an err at the pattern
 // list's location reading "case expression matching against 2 values, but this rule has 3
 // patterns". Equal counts contribute the empty list.
 return core.PlistLength.invoke(context.childDecoratedSynthesizedLazy(0, Init.silver_extension_patternmatching_patternList__ON__silver_extension_patternmatching_PatternList)).intValue() == ((java.lang.Integer)context.inherited(Init.silver_extension_patternmatching_matchRulePatternSize__ON__silver_extension_patternmatching_MatchRule)).intValue() ? common.ConsCell.nil : core.Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return new Perr(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return ((silver.extension.patternmatching.NPatternList)context.childDecorated(0).undecorate()).getAnno_core_location(); }}), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return new common.StringCatter(new common.StringCatter("case expression matching against "),new common.StringCatter(new common.StringCatter(String.valueOf((java.lang.Integer)context.inherited(Init.silver_extension_patternmatching_matchRulePatternSize__ON__silver_extension_patternmatching_MatchRule))),new common.StringCatter(new common.StringCatter(" values, but this rule has "),new common.StringCatter(new common.StringCatter(String.valueOf(core.PlistLength.invoke(context.childDecoratedSynthesizedLazy(0, Init.silver_extension_patternmatching_patternList__ON__silver_extension_patternmatching_PatternList)))),new common.StringCatter(" patterns"))))); }}));}}), common.ConsCell.nil); }});

		// The leading pattern list starts with an empty pattern variable environment. The pattern
		// after `matches` instead receives the variables the pattern list synthesizes, so p
		// depends on child 0 and never the reverse.
		childInheritedAttributes[0][Init.silver_extension_patternmatching_patternVarEnv__ON__silver_extension_patternmatching_PatternList] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
 return common.ConsCell.nil;}};
		childInheritedAttributes[4][Init.silver_extension_patternmatching_patternVarEnv__ON__silver_extension_patternmatching_Pattern] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
 return (common.ConsCell) context.childDecorated(0).synthesized(Init.silver_extension_patternmatching_patternVars__ON__silver_extension_patternmatching_PatternList);}};

		// Rewrites this rule as a one-element list holding a PmatchRule. It is built from the
		// pattern list's patternList, a just of a pair of the undecorated condition and a just of
		// the undecorated pattern p, the undecorated result expression, and this node's location.
		// The keyword children are dropped.
		synthesizedAttributes[Init.silver_extension_patternmatching_matchRuleList__ON__silver_extension_patternmatching_MatchRule] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
 return core.Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return new PmatchRule(context.childDecoratedSynthesizedLazy(0, Init.silver_extension_patternmatching_patternList__ON__silver_extension_patternmatching_PatternList), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return new core.Pjust(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return new core.Ppair(common.Thunk.transformUndecorate(context.childDecoratedLazy(2)), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return new core.Pjust(common.Thunk.transformUndecorate(context.childDecoratedLazy(4))); }})); }})); }}), common.Thunk.transformUndecorate(context.childDecoratedLazy(6)), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return ((silver.extension.patternmatching.NMatchRule)context.undecorate()).getAnno_core_location(); }})); }}), common.ConsCell.nil); }};
	}
	/**
	 * Builds a node from reflected ASTs. It checks the requested type against MatchRule, demands
	 * exactly seven children and exactly the single annotation name core:location, then reifies
	 * each child with its declared type in index order. A child failure is rethrown with the
	 * production name, child name, child count and index.
	 */
	public static PmatchRuleWhenMatches_c reify(common.TypeRep reifiedType, NAST[] childASTs, String[] annoNames, NAST[] annoASTs) {
		// Takes effect only when assertions are enabled; otherwise a longer annoNames than
		// annoASTs is still caught by the exact name check below.
		assert annoNames.length == annoASTs.length;
		
		final String reifyError = "reify is constructing " + reifiedType.toString() + ", but found " ;
		final String prodError = " production silver:extension:patternmatching:matchRuleWhenMatches_c" + " AST.";
		common.TypeRep expectedType = new common.BaseTypeRep("silver:extension:patternmatching:MatchRule", new common.TypeRep[] {});
		if(!common.TypeRep.unify(reifiedType, expectedType)) {
			throw new common.exceptions.SilverError(reifyError +	expectedType.toString() + prodError);
		}
		if(!(childASTs.length == 7)) {
			throw new common.exceptions.SilverError("Production silver:extension:patternmatching:matchRuleWhenMatches_c expected 7 child(ren), but got " + childASTs.length + ".");
		}
		
		// Arrays.equals needs the same length and order, so a missing, duplicate or extra
		// annotation name is rejected before any child is reified.
		if(!java.util.Arrays.equals(annoNames, new String[] { "core:location" })) {
			throw new common.exceptions.SilverError("Production silver:extension:patternmatching:matchRuleWhenMatches_c expected " + common.Util.namesToString(new String[] { "core:location" }, "no") + " annotation(s), but got " + common.Util.namesToString(annoNames, "none") + ".");
		}
		
		Object child_pt = null;
		try {
			child_pt = common.Reflection.reify(new common.BaseTypeRep("silver:extension:patternmatching:PatternList", new common.TypeRep[] {}), childASTs[0]);
		} catch(common.exceptions.SilverException ex) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:patternmatching:matchRuleWhenMatches_c", "pt", 7, 0, ex);
		}
		Object child_when_kwd = null;
		try {
			child_when_kwd = common.Reflection.reify(new common.BaseTypeRep("silver:extension:patternmatching:When_kwd"), childASTs[1]);
		} catch(common.exceptions.SilverException ex) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:patternmatching:matchRuleWhenMatches_c", "_G_5", 7, 1, ex);
		}
		Object child_cond = null;
		try {
			child_cond = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[] {}), childASTs[2]);
		} catch(common.exceptions.SilverException ex) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:patternmatching:matchRuleWhenMatches_c", "cond", 7, 2, ex);
		}
		Object child_matches_kwd = null;
		try {
			child_matches_kwd = common.Reflection.reify(new common.BaseTypeRep("silver:extension:patternmatching:Matches_kwd"), childASTs[3]);
		} catch(common.exceptions.SilverException ex) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:patternmatching:matchRuleWhenMatches_c", "_G_3", 7, 3, ex);
		}
		Object child_p = null;
		try {
			child_p = common.Reflection.reify(new common.BaseTypeRep("silver:extension:patternmatching:Pattern", new common.TypeRep[] {}), childASTs[4]);
		} catch(common.exceptions.SilverException ex) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:patternmatching:matchRuleWhenMatches_c", "p", 7, 4, ex);
		}
		Object child_arrow_kwd = null;
		try {
			child_arrow_kwd = common.Reflection.reify(new common.BaseTypeRep("silver:extension:patternmatching:Arrow_kwd"), childASTs[5]);
		} catch(common.exceptions.SilverException ex) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:patternmatching:matchRuleWhenMatches_c", "_G_1", 7, 5, ex);
		}
		Object child_e = null;
		try {
			child_e = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[] {}), childASTs[6]);
		} catch(common.exceptions.SilverException ex) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:patternmatching:matchRuleWhenMatches_c", "e", 7, 6, ex);
		}
		
		// Index 0 is the location AST, which the name check above has matched to "core:location".
		Object anno_core_location = null;
		try {
			anno_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[] {}), annoASTs[0]);
		} catch(common.exceptions.SilverException ex) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:patternmatching:matchRuleWhenMatches_c", "core:location", ex);
		}
		
		return new PmatchRuleWhenMatches_c(child_pt, child_when_kwd, child_cond, child_matches_kwd, child_p, child_arrow_kwd, child_e, anno_core_location);
	}

	/**
	 * Builds nodes from positional arrays with no validation. children needs at least seven
	 * entries and annotations at least one, or the array access throws.
	 */
	public static final class Factory extends common.NodeFactory<NMatchRule> {
		public final NMatchRule invoke(final Object[] children, final Object[] annotations) {
			return new PmatchRuleWhenMatches_c(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
		}
		/**
		 * Describes the constructor as a function type: the seven child types in index order
		 * returning MatchRule, with a core:location annotation of type Location.
		 */
		public final common.FunctionTypeRep getType() {
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:extension:patternmatching:MatchRule", new common.TypeRep[] {}),
				new common.TypeRep[] { new common.BaseTypeRep("silver:extension:patternmatching:PatternList", new common.TypeRep[] {}), new common.BaseTypeRep("silver:extension:patternmatching:When_kwd"), new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[] {}), new common.BaseTypeRep("silver:extension:patternmatching:Matches_kwd"), new common.BaseTypeRep("silver:extension:patternmatching:Pattern", new common.TypeRep[] {}), new common.BaseTypeRep("silver:extension:patternmatching:Arrow_kwd"), new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[] {}) },
				new String[] { "core:location" }, new common.TypeRep[] { new common.BaseTypeRep("core:Location", new common.TypeRep[] {}) });
		}
		public final String toString() {
			return "silver:extension:patternmatching:matchRuleWhenMatches_c";
		}
	}
	/**
	 * Single shared factory instance; Factory holds no state, so sharing it is harmless.
	 */
	public static final common.NodeFactory<NMatchRule> factory = new Factory();

}
