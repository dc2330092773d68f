/*
 * Models a rewrite-rule strategy node with a pattern child and a result child. It prints as
 * rule(pattern -> result) and yields a Maybe holding the rewritten AST. The term the rule is
 * applied to goes to the pattern as matchWith. The pattern's substitution then serves two
 * purposes: it becomes the result expression's substitutionEnv, and it decides whether the result
 * expression's value is returned at all. All attribute equations live in static Lazy tables that
 * every instance shares; initProductionAttributeDefinitions fills them, while reify and Factory
 * build instances.
 */
package silver.rewrite;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;

import core.NMaybe;
import core.monad.PbindMaybe;
import core.monad.PreturnMaybe;
import core.reflect.NAST;

import java.util.Arrays;

import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

@SuppressWarnings({"unchecked", "static-method", "unused"})
public final class PrewriteRule extends NStrategy {

	// Child indices used by getChild and by the equations below: pattern is 0 and result is 1, and
	// childTypes lists their node classes in the same order.
	public static final int i_pattern = 0;
	public static final int i_result = 1;
	public static final Class<?>[] childTypes = {NASTPattern.class, NASTExpr.class};

	// These tables are static, so one set of equations serves every rewriteRule node; any slot
	// initProductionAttributeDefinitions does not assign stays null.
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_rewriteRule;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	// Row 0 holds the inherited equations supplied to the pattern child and row 1 those for the
	// result child, each sized from that child's own inherited-attribute count.
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[0] = new Lazy[NASTPattern.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NASTExpr.num_inh_attrs];
	}

	// Children are typed Object because they may arrive as unevaluated thunks; the typed getters
	// force them and store the forced value back, so later calls skip the evaluation.
	private Object child_pattern;
	private Object child_result;
	public PrewriteRule(final Object parent_pattern, final Object parent_result) {
		super();
		this.child_pattern = parent_pattern;
		this.child_result = parent_result;
	}
	public final NASTPattern getChild_pattern() { return (NASTPattern) (child_pattern = common.Util.demand(child_pattern)); }
	public final NASTExpr getChild_result() { return (NASTExpr) (child_result = common.Util.demand(child_result)); }
	// Any index other than 0 or 1 yields null rather than throwing.
	public Object getChild(final int i) {
		switch (i) {
			case 0: return this.getChild_pattern();
			case 1: return this.getChild_result();
			default: return null;
		}
	}
	// Unlike getChild, returns the stored value without forcing it, so the caller may receive a
	// thunk.
	public Object getChildLazy(final int i) {
		switch (i) {
			case 0: return this.child_pattern;
			case 1: return this.child_result;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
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
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode dn) {
		throw new common.exceptions.SilverInternalError("Production silver:rewrite:rewriteRule erroneously claimed to forward");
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
	public String getName() {
		return "silver:rewrite:rewriteRule";
	}

	@Override
	public final common.BaseTypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTPattern", new common.TypeRep[0]), common.Reflection.getType(this.getChild_pattern()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'pattern' of production 'silver:rewrite:rewriteRule'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr", new common.TypeRep[0]), common.Reflection.getType(this.getChild_result()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'result' of production 'silver:rewrite:rewriteRule'", e);
		}

		return new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0]);
	}

	// Fills the shared tables; it has to run before any rewriteRule node is decorated, because the
	// getters return whatever the arrays hold at that moment.
	static void initProductionAttributeDefinitions() {
		// The pretty-print is nested lazy Pcat pieces, so each child's pp is demanded only when
		// that part is rendered; a pattern printing x and a result printing y give rule(x -> y).
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return new Pcat(new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return new Ptext(new StringCatter("rule("));
					}
				}), 
				new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return new Pcat(context.childDecoratedSynthesizedLazy(PrewriteRule.i_pattern, Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern), 
				new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return new Pcat(new Thunk(new Thunk.Evaluable() {
								public final Object eval() {
									return new Ptext(new StringCatter(" -> "));
								}
							}), 
							new Thunk(new Thunk.Evaluable() {
								public final Object eval() {
									return new Pcat(context.childDecoratedSynthesizedLazy(PrewriteRule.i_result, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr), 
				new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return new Ptext(new StringCatter(")"));
					}
				}));
								}
							}));
				}
			}));
					}
				}));
		} };
		// The pattern is matched against this strategy's own inherited term, passed through
		// unchanged.
		childInheritedAttributes[0][Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return (NAST) (context.inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy));
		} };
		// The result expression sees the pattern's bindings: the pattern's Maybe substitution is
		// decorated and unwrapped with fromJust, so this value is meaningful only when the pattern
		// matched.
		childInheritedAttributes[1][Init.silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return (ConsCell) (((NMaybe) (context.childDecorated(PrewriteRule.i_pattern).synthesized(Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern))).decorate(context, (Lazy[]) null).synthesized(core.Init.core_fromJust__ON__core_Maybe));
		} };
		// Binds over the pattern's substitution; the continuation wraps the result expression's
		// value in returnMaybe. The bound substitution parameter is not read here, because the
		// result child already receives it through substitutionEnv.
		synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return PbindMaybe.invoke(context.childDecoratedSynthesizedLazy(PrewriteRule.i_pattern, Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern), new NodeFactory<NMaybe>() { public final NMaybe invoke(final Object[] params, final Object[] namedNodes) {
			final Object substitution = params[0];
			return PreturnMaybe.invoke(context.childDecoratedSynthesizedLazy(PrewriteRule.i_result, Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
		} 
			public final common.FunctionTypeRep getType() {
				return new common.FunctionTypeRep(new common.BaseTypeRep("core:Maybe", new common.TypeRep[]{new common.BaseTypeRep("core:reflect:AST", new common.TypeRep[0])}), new common.TypeRep[]{new common.ListTypeRep(new common.BaseTypeRep("core:Pair", new common.TypeRep[]{new common.BaseTypeRep("String"), new common.BaseTypeRep("core:reflect:AST", new common.TypeRep[0])}))}, new String[0], new common.TypeRep[0]);
			}
			
			@Override
			public final String toString() {
				return "lambda at silver:rewrite:Strategy.sv:118:6";
			}
		});
	} };
	}

	// Rebuilds a rewriteRule from reflected ASTs. The requested type must unify with Strategy,
	// exactly two children are required, and the annotation list must be empty; three children,
	// for example, fail with "expected 2 child(ren), but got 3."
	public static PrewriteRule reify(final common.TypeRep reifiedType, final NAST[] reifiedChildren, final String[] annoNames, final NAST[] annoNodes) {
		assert annoNames.length == annoNodes.length;
		final common.TypeRep tmpReifiedType = new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0]);
		if (!common.TypeRep.unify(reifiedType, tmpReifiedType)) throw new common.exceptions.SilverError("reify is constructing " + reifiedType.toString() + ", but found " + tmpReifiedType.toString() + " production silver:rewrite:rewriteRule AST.");
		if (reifiedChildren.length != 2) throw new common.exceptions.SilverError("Production silver:rewrite:rewriteRule expected 2 child(ren), but got " + reifiedChildren.length + ".");
		final String[] tmpAnnoNames = new String[]{
			
		};
		if (!Arrays.equals(annoNames, tmpAnnoNames)) throw new common.exceptions.SilverError("Production silver:rewrite:rewriteRule expected " + common.Util.namesToString(tmpAnnoNames, "no") + " annotation(s), but got " + common.Util.namesToString(annoNames, "none") + ".");

		Object c_pattern = null;
		Object c_result = null;

		// Each child is reified against its declared nonterminal, pattern first; a failure is
		// rethrown carrying the production name, child name, child count and index.
		try {
			c_pattern = common.Reflection.reify(new common.BaseTypeRep("silver:rewrite:ASTPattern", new common.TypeRep[0]), reifiedChildren[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:rewriteRule", "pattern", 2, 0, e);
		}
		try {
			c_result = common.Reflection.reify(new common.BaseTypeRep("silver:rewrite:ASTExpr", new common.TypeRep[0]), reifiedChildren[1]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:rewriteRule", "result", 2, 1, e);
		}

		return new PrewriteRule(c_pattern, c_result);
	}

	// Shared factory: invoke passes the two children through unforced and ignores annotations,
	// while getType reports (ASTPattern, ASTExpr) -> Strategy.
	public static final NodeFactory<NStrategy> factory = new Factory();
	public static final class Factory extends NodeFactory<NStrategy> {
		public final NStrategy invoke(final Object[] children, final Object[] annotations) {
			return new PrewriteRule(children[0], children[1]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0]), new common.TypeRep[]{new common.BaseTypeRep("silver:rewrite:ASTPattern", new common.TypeRep[0]), new common.BaseTypeRep("silver:rewrite:ASTExpr", new common.TypeRep[0])}, new String[0], new common.TypeRep[0]);
		}

		public final String toString() {
			return "silver:rewrite:rewriteRule";
		}
	}
}
