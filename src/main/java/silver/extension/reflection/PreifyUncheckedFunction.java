/*
 * A Silver expression production that holds four children, a keyword token, an opening
 * parenthesis, an inner expression `e` and a closing parenthesis, and gives its meaning by
 * forwarding. When decorated, it forwards to the tree `case reify(e) of | left(msg) -> error(msg)
 * | right(a) -> a end`, so a `left` result raises an error with the message and a `right` result
 * yields the wrapped value. Children are stored unevaluated and forced on first access by the
 * getters, which cache the forced value back in the field. Per-attribute equation tables are
 * static arrays shared by every instance and indexed by attribute number. `reify` and `Factory`
 * are two further ways to build an instance, from a reflective AST with checks and from positional
 * arrays without them.
 */
package silver.extension.reflection;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.Ploc;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NExpr;
import silver.definition.core.PapplicationExpr;
import silver.definition.core.PbaseExpr;
import silver.definition.core.PexprsSingle;
import silver.definition.core.PnameIdLower;
import silver.definition.core.PoneAppExprs;
import silver.definition.core.PpresentAppExpr;
import silver.definition.core.PqNameId;
import silver.definition.core.PreifyFunctionLiteral;
import silver.definition.core.TIdLower_t;
import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;
import silver.definition.core.TReify_kwd;
import silver.extension.patternmatching.PcaseExpr_c;
import silver.extension.patternmatching.PmRuleList_cons;
import silver.extension.patternmatching.PmRuleList_one;
import silver.extension.patternmatching.PmatchRule_c;
import silver.extension.patternmatching.PpatternList_one;
import silver.extension.patternmatching.PprodAppPattern;
import silver.extension.patternmatching.PvarPattern;
import silver.extension.patternmatching.TArrow_kwd;
import silver.extension.patternmatching.TCase_kwd;
import silver.extension.patternmatching.TOf_kwd;
import silver.extension.patternmatching.TOpt_Vbar_t;
import silver.extension.patternmatching.TVbar_kwd;
import silver.modification.let_fix.TEnd_kwd;

public final class PreifyUncheckedFunction extends silver.definition.core.NExpr {

/**
 * Child index constants: the keyword is 0, the left parenthesis 1, `e` 2 and the right parenthesis
 * 3. `getChild`, `getChildLazy`, `childTypes` and the `childASTs` order in `reify` all follow this
 * numbering, so it must stay in step with them.
 */
public static final int i__G_3 = 0;

public static final int i__G_2 = 1;

public static final int i_e = 2;

public static final int i__G_0 = 3;

/**
 * Child classes listed in the same order as the index constants; its length of 4 agrees with
 * `getNumberOfChildren` and the child count checked in `reify`.
 */
public static final Class<?>[] childTypes = new Class<?>[] {TReifyUnchecked_kwd.class, TLParen_t.class, NExpr.class, TRParen_t.class};

/**
 * The local attribute count comes from `Init`, and it sizes `occurs_local`, `localAttributes` and
 * `localInheritedAttributes` alike, so these three arrays always have the same length.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_extension_reflection_reifyUncheckedFunction;

/**
 * Local attribute names indexed by local attribute number and read by `getNameOfLocalAttr`;
 * entries not assigned are null by Java array defaults.
 */
public static final String[] occurs_local = new String[PreifyUncheckedFunction.num_local_attrs];

/**
 * One slot per inherited attribute of `NExpr`, read by `getForwardInheritedAttributes` when
 * inherited attributes are given to the forward tree; empty slots are null.
 */
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NExpr.num_inh_attrs];

/**
 * Synthesized attribute equations indexed by `NExpr` synthesized attribute number and returned by
 * `getSynthesized`; slots without an equation stay null.
 */
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NExpr.num_syn_attrs];

/**
 * The outer array has one slot per child. Only slot 2 receives an inner array in the static block,
 * so `getChildInheritedAttributes` returns null for the three token children.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];

static {
// Child `e` is the only child of type `NExpr`, so it alone gets a table sized to the number of
// `Expr` inherited attributes.
childInheritedAttributes[2] = new common.Lazy[NExpr.num_inh_attrs];

}

/**
 * Local attribute equations indexed by local attribute number, returned by `getLocal`.
 */
public static final common.Lazy[] localAttributes = new common.Lazy[PreifyUncheckedFunction.num_local_attrs];

/**
 * Per-local inherited attribute tables; each inner array is null until assigned, and
 * `getLocalInheritedAttributes` returns whatever is stored.
 */
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PreifyUncheckedFunction.num_local_attrs][];

/**
 * Each child field holds either a thunk or a value; the typed getter replaces it with the result
 * of `Util.demand`.
 */
private Object kwd;

private Object lparen;

private Object e;

private Object rparen;

/**
 * Arguments are stored as given, without being forced, so building the node does not evaluate its
 * children; the location annotation goes to the `NExpr` superclass.
 */
public  PreifyUncheckedFunction(final Object kwd__, final Object lparen__, final Object e__, final Object rparen__, final Object a_core_location) {
super(a_core_location);

this.kwd = kwd__;

this.lparen = lparen__;

this.e = e__;

this.rparen = rparen__;

}

/**
 * Forces the stored child and writes the result back, so later calls start from the forced value
 * rather than the thunk. The cast throws `ClassCastException` if the forced child is not of the
 * declared token type.
 */
public final TReifyUnchecked_kwd getChild__G_3() {
return (TReifyUnchecked_kwd)(this.kwd = Util.demand(this.kwd));}

/**
 * Same demand-and-cache pattern as the keyword getter, cast to the left parenthesis token type.
 */
public final TLParen_t getChild__G_2() {
return (TLParen_t)(this.lparen = Util.demand(this.lparen));}

/**
 * Same pattern for the inner expression; this is the child whose decorated form the forward tree
 * reuses.
 */
public final NExpr getChild_e() {
return (NExpr)(this.e = Util.demand(this.e));}

/**
 * Same pattern, cast to the right parenthesis token type.
 */
public final TRParen_t getChild__G_0() {
return (TRParen_t)(this.rparen = Util.demand(this.rparen));}

/**
 * Forcing accessor keyed by the index constants. An index outside 0 to 3 returns null rather than
 * throwing.
 */
public Object getChild(final int index) {
switch (index) {
case i__G_3: return this.getChild__G_3();
case i__G_2: return this.getChild__G_2();
case i_e: return this.getChild_e();
case i__G_0: return this.getChild__G_0();
default: return null;
}
}

/**
 * Returns the stored field unforced, so the result may still be a thunk; calling it does not
 * trigger evaluation or caching.
 */
public Object getChildLazy(final int index) {
switch (index) {
case i__G_3: return this.kwd;
case i__G_2: return this.lparen;
case i_e: return this.e;
case i__G_0: return this.rparen;
default: return null;
}
}

/**
 * Fixed at 4 to match `childTypes` and the check in `reify`.
 */
public final int getNumberOfChildren() {
return 4;
}

/**
 * Direct array lookup. An index past `NExpr.num_syn_attrs` throws
 * `ArrayIndexOutOfBoundsException`, and an unset slot returns null.
 */
public common.Lazy getSynthesized(final int index) {
return synthesizedAttributes[index];
}

/**
 * Direct lookup in the shared table; the key must be below `num_local_attrs`.
 */
public common.Lazy[] getLocalInheritedAttributes(final int key) {
return localInheritedAttributes[key];
}

/**
 * Keys 0, 1 and 3 yield null and key 2 yields the `e` table; any key above 3 throws.
 */
public common.Lazy[] getChildInheritedAttributes(final int key) {
return childInheritedAttributes[key];
}

/**
 * Returning true makes the runtime take this node's meaning from `evalForward` for whatever it
 * does not define itself.
 */
@Override
public boolean hasForward() {
return true;
}

/**
 * Builds the forward tree with every node wrapped in a `Thunk`, so only the parts that are
 * demanded get constructed. The only input from this node is `context.childDecoratedLazy(2)`, the
 * decorated `e`, which is undecorated and used as the argument; the keyword and parenthesis
 * children never appear in the forward. The `Ploc` values are fixed and point into
 * `BuiltinFunctions.sv` rather than at the user's source.
 */
@Override
public Node evalForward(final DecoratedNode context) {
// `PcaseExpr_c` receives, in order, the `case` token, the scrutinee list, the `of` token, the
// optional leading bar, the rule list, the `end` token and the location thunk.
return new PcaseExpr_c(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new TCase_kwd(new StringCatter("case"), new Ploc(new StringCatter("BuiltinFunctions.sv"), (Object)Integer.valueOf(18), (Object)Integer.valueOf(6), (Object)Integer.valueOf(18), (Object)Integer.valueOf(10), (Object)Integer.valueOf(580), (Object)Integer.valueOf(584))); } })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
// The scrutinee list holds one expression: the reify function literal applied to a single
// argument.
return new PexprsSingle(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new PapplicationExpr(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
// The function part has its own `reify` keyword token and location; it does not reuse this node's
// keyword child.
return new PreifyFunctionLiteral(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new TReify_kwd(new StringCatter("reify"), new Ploc(new StringCatter("BuiltinFunctions.sv"), (Object)Integer.valueOf(18), (Object)Integer.valueOf(11), (Object)Integer.valueOf(18), (Object)Integer.valueOf(16), (Object)Integer.valueOf(585), (Object)Integer.valueOf(590))); } })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new Ploc(new StringCatter("BuiltinFunctions.sv"), 18, 11, 18, 16, 585, 590); } }));
} })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("BuiltinFunctions.sv"), (Object)Integer.valueOf(18), (Object)Integer.valueOf(16), (Object)Integer.valueOf(18), (Object)Integer.valueOf(17), (Object)Integer.valueOf(590), (Object)Integer.valueOf(591))); } })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
// The argument list holds exactly one present argument.
return new PoneAppExprs(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
// `transformUndecorate` turns the lazily decorated child 2 back into a plain tree, so `e` is
// decorated again inside the forward, where the forward's own inherited attributes apply.
return new PpresentAppExpr(common.Thunk.transformUndecorate(context.childDecoratedLazy(2)), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new Ploc(new StringCatter("BuiltinFunctions.sv"), 18, 17, 18, 25, 591, 599); } }));
} })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new Ploc(new StringCatter("BuiltinFunctions.sv"), 18, 17, 18, 25, 591, 599); } }));
} })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
// This closing parenthesis token belongs to the synthesized call, not to this node's own `rparen`
// child.
return new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("BuiltinFunctions.sv"), (Object)Integer.valueOf(18), (Object)Integer.valueOf(25), (Object)Integer.valueOf(18), (Object)Integer.valueOf(26), (Object)Integer.valueOf(599), (Object)Integer.valueOf(600))); } })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new Ploc(new StringCatter("BuiltinFunctions.sv"), 18, 11, 18, 26, 585, 600); } }));
} })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new Ploc(new StringCatter("BuiltinFunctions.sv"), 18, 11, 18, 26, 585, 600); } }));
} })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
// `of` separates the scrutinee from the match rules.
return new TOf_kwd(new StringCatter("of"), new Ploc(new StringCatter("BuiltinFunctions.sv"), (Object)Integer.valueOf(18), (Object)Integer.valueOf(27), (Object)Integer.valueOf(18), (Object)Integer.valueOf(29), (Object)Integer.valueOf(601), (Object)Integer.valueOf(603))); } })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
// Optional bar placed before the first rule.
return new TOpt_Vbar_t(new StringCatter("|"), new Ploc(new StringCatter("BuiltinFunctions.sv"), (Object)Integer.valueOf(19), (Object)Integer.valueOf(6), (Object)Integer.valueOf(19), (Object)Integer.valueOf(7), (Object)Integer.valueOf(610), (Object)Integer.valueOf(611))); } })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
// A cons list: the first rule handles `left` and the tail holds the `right` rule.
return new PmRuleList_cons(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new PmatchRule_c(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new PpatternList_one(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
// Production pattern on `left` with one sub-pattern, a variable pattern that binds the payload to
// `msg`.
return new PprodAppPattern(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new PqNameId(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new PnameIdLower(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new TIdLower_t(new StringCatter("left"), new Ploc(new StringCatter("BuiltinFunctions.sv"), (Object)Integer.valueOf(19), (Object)Integer.valueOf(8), (Object)Integer.valueOf(19), (Object)Integer.valueOf(12), (Object)Integer.valueOf(612), (Object)Integer.valueOf(616))); } })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new Ploc(new StringCatter("BuiltinFunctions.sv"), 19, 8, 19, 12, 612, 616); } }));
} })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new Ploc(new StringCatter("BuiltinFunctions.sv"), 19, 8, 19, 12, 612, 616); } }));
} })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("BuiltinFunctions.sv"), (Object)Integer.valueOf(19), (Object)Integer.valueOf(12), (Object)Integer.valueOf(19), (Object)Integer.valueOf(13), (Object)Integer.valueOf(616), (Object)Integer.valueOf(617))); } })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new PpatternList_one(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new PvarPattern(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new PnameIdLower(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new TIdLower_t(new StringCatter("msg"), new Ploc(new StringCatter("BuiltinFunctions.sv"), (Object)Integer.valueOf(19), (Object)Integer.valueOf(13), (Object)Integer.valueOf(19), (Object)Integer.valueOf(16), (Object)Integer.valueOf(617), (Object)Integer.valueOf(620))); } })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new Ploc(new StringCatter("BuiltinFunctions.sv"), 19, 13, 19, 16, 617, 620); } }));
} })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new Ploc(new StringCatter("BuiltinFunctions.sv"), 19, 13, 19, 16, 617, 620); } }));
} })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new Ploc(new StringCatter("BuiltinFunctions.sv"), 19, 13, 19, 16, 617, 620); } }));
} })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("BuiltinFunctions.sv"), (Object)Integer.valueOf(19), (Object)Integer.valueOf(16), (Object)Integer.valueOf(19), (Object)Integer.valueOf(17), (Object)Integer.valueOf(620), (Object)Integer.valueOf(621))); } })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new Ploc(new StringCatter("BuiltinFunctions.sv"), 19, 8, 19, 17, 612, 621); } }));
} })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new Ploc(new StringCatter("BuiltinFunctions.sv"), 19, 8, 19, 17, 612, 621); } }));
} })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
// Arrow token between the `left(msg)` pattern and its result expression.
return new TArrow_kwd(new StringCatter("->"), new Ploc(new StringCatter("BuiltinFunctions.sv"), (Object)Integer.valueOf(19), (Object)Integer.valueOf(18), (Object)Integer.valueOf(19), (Object)Integer.valueOf(20), (Object)Integer.valueOf(622), (Object)Integer.valueOf(624))); } })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
// Right-hand side of the first rule: an application of `error` to the bound `msg`, so a `left`
// result becomes an error carrying that message.
return new PapplicationExpr(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new PbaseExpr(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new PqNameId(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new PnameIdLower(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new TIdLower_t(new StringCatter("error"), new Ploc(new StringCatter("BuiltinFunctions.sv"), (Object)Integer.valueOf(19), (Object)Integer.valueOf(21), (Object)Integer.valueOf(19), (Object)Integer.valueOf(26), (Object)Integer.valueOf(625), (Object)Integer.valueOf(630))); } })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new Ploc(new StringCatter("BuiltinFunctions.sv"), 19, 21, 19, 26, 625, 630); } }));
} })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new Ploc(new StringCatter("BuiltinFunctions.sv"), 19, 21, 19, 26, 625, 630); } }));
} })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new Ploc(new StringCatter("BuiltinFunctions.sv"), 19, 21, 19, 26, 625, 630); } }));
} })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("BuiltinFunctions.sv"), (Object)Integer.valueOf(19), (Object)Integer.valueOf(26), (Object)Integer.valueOf(19), (Object)Integer.valueOf(27), (Object)Integer.valueOf(630), (Object)Integer.valueOf(631))); } })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new PoneAppExprs(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
// The argument is a reference to `msg`, the name bound by the pattern above.
return new PpresentAppExpr(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new PbaseExpr(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new PqNameId(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new PnameIdLower(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new TIdLower_t(new StringCatter("msg"), new Ploc(new StringCatter("BuiltinFunctions.sv"), (Object)Integer.valueOf(19), (Object)Integer.valueOf(27), (Object)Integer.valueOf(19), (Object)Integer.valueOf(30), (Object)Integer.valueOf(631), (Object)Integer.valueOf(634))); } })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new Ploc(new StringCatter("BuiltinFunctions.sv"), 19, 27, 19, 30, 631, 634); } }));
} })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new Ploc(new StringCatter("BuiltinFunctions.sv"), 19, 27, 19, 30, 631, 634); } }));
} })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new Ploc(new StringCatter("BuiltinFunctions.sv"), 19, 27, 19, 30, 631, 634); } }));
} })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new Ploc(new StringCatter("BuiltinFunctions.sv"), 19, 27, 19, 30, 631, 634); } }));
} })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new Ploc(new StringCatter("BuiltinFunctions.sv"), 19, 27, 19, 30, 631, 634); } }));
} })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("BuiltinFunctions.sv"), (Object)Integer.valueOf(19), (Object)Integer.valueOf(30), (Object)Integer.valueOf(19), (Object)Integer.valueOf(31), (Object)Integer.valueOf(634), (Object)Integer.valueOf(635))); } })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new Ploc(new StringCatter("BuiltinFunctions.sv"), 19, 21, 19, 31, 625, 635); } }));
} })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new Ploc(new StringCatter("BuiltinFunctions.sv"), 19, 8, 19, 31, 612, 635); } }));
} })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
// Bar token separating the first rule from the second.
return new TVbar_kwd(new StringCatter("|"), new Ploc(new StringCatter("BuiltinFunctions.sv"), (Object)Integer.valueOf(20), (Object)Integer.valueOf(6), (Object)Integer.valueOf(20), (Object)Integer.valueOf(7), (Object)Integer.valueOf(642), (Object)Integer.valueOf(643))); } })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
// A one-element list ends the rule list: `right(a) -> a` returns the bound payload unchanged.
return new PmRuleList_one(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new PmatchRule_c(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new PpatternList_one(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
// Production pattern on `right` with one variable sub-pattern binding `a`.
return new PprodAppPattern(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new PqNameId(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new PnameIdLower(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new TIdLower_t(new StringCatter("right"), new Ploc(new StringCatter("BuiltinFunctions.sv"), (Object)Integer.valueOf(20), (Object)Integer.valueOf(8), (Object)Integer.valueOf(20), (Object)Integer.valueOf(13), (Object)Integer.valueOf(644), (Object)Integer.valueOf(649))); } })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new Ploc(new StringCatter("BuiltinFunctions.sv"), 20, 8, 20, 13, 644, 649); } }));
} })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new Ploc(new StringCatter("BuiltinFunctions.sv"), 20, 8, 20, 13, 644, 649); } }));
} })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("BuiltinFunctions.sv"), (Object)Integer.valueOf(20), (Object)Integer.valueOf(13), (Object)Integer.valueOf(20), (Object)Integer.valueOf(14), (Object)Integer.valueOf(649), (Object)Integer.valueOf(650))); } })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new PpatternList_one(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new PvarPattern(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new PnameIdLower(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new TIdLower_t(new StringCatter("a"), new Ploc(new StringCatter("BuiltinFunctions.sv"), (Object)Integer.valueOf(20), (Object)Integer.valueOf(14), (Object)Integer.valueOf(20), (Object)Integer.valueOf(15), (Object)Integer.valueOf(650), (Object)Integer.valueOf(651))); } })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new Ploc(new StringCatter("BuiltinFunctions.sv"), 20, 14, 20, 15, 650, 651); } }));
} })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new Ploc(new StringCatter("BuiltinFunctions.sv"), 20, 14, 20, 15, 650, 651); } }));
} })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new Ploc(new StringCatter("BuiltinFunctions.sv"), 20, 14, 20, 15, 650, 651); } }));
} })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("BuiltinFunctions.sv"), (Object)Integer.valueOf(20), (Object)Integer.valueOf(15), (Object)Integer.valueOf(20), (Object)Integer.valueOf(16), (Object)Integer.valueOf(651), (Object)Integer.valueOf(652))); } })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new Ploc(new StringCatter("BuiltinFunctions.sv"), 20, 8, 20, 16, 644, 652); } }));
} })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new Ploc(new StringCatter("BuiltinFunctions.sv"), 20, 8, 20, 16, 644, 652); } }));
} })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
// Arrow token for the second rule.
return new TArrow_kwd(new StringCatter("->"), new Ploc(new StringCatter("BuiltinFunctions.sv"), (Object)Integer.valueOf(20), (Object)Integer.valueOf(17), (Object)Integer.valueOf(20), (Object)Integer.valueOf(19), (Object)Integer.valueOf(653), (Object)Integer.valueOf(655))); } })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
// Right-hand side of the second rule: a bare reference to `a`, with no call around it.
return new PbaseExpr(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new PqNameId(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new PnameIdLower(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new TIdLower_t(new StringCatter("a"), new Ploc(new StringCatter("BuiltinFunctions.sv"), (Object)Integer.valueOf(20), (Object)Integer.valueOf(20), (Object)Integer.valueOf(20), (Object)Integer.valueOf(21), (Object)Integer.valueOf(656), (Object)Integer.valueOf(657))); } })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new Ploc(new StringCatter("BuiltinFunctions.sv"), 20, 20, 20, 21, 656, 657); } }));
} })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new Ploc(new StringCatter("BuiltinFunctions.sv"), 20, 20, 20, 21, 656, 657); } }));
} })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new Ploc(new StringCatter("BuiltinFunctions.sv"), 20, 20, 20, 21, 656, 657); } }));
} })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new Ploc(new StringCatter("BuiltinFunctions.sv"), 20, 8, 20, 21, 644, 657); } }));
} })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
return new Ploc(new StringCatter("BuiltinFunctions.sv"), 20, 8, 20, 21, 644, 657); } }));
} })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
// This location spans both rules, from the first rule's start to the end of the second.
return new Ploc(new StringCatter("BuiltinFunctions.sv"), 19, 8, 20, 21, 612, 657); } }));
} })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
// `end` token closing the case expression.
return new TEnd_kwd(new StringCatter("end"), new Ploc(new StringCatter("BuiltinFunctions.sv"), (Object)Integer.valueOf(21), (Object)Integer.valueOf(6), (Object)Integer.valueOf(21), (Object)Integer.valueOf(9), (Object)Integer.valueOf(664), (Object)Integer.valueOf(667))); } })
, new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
// Location covering the whole case expression; it belongs to the forward node, not to this
// production's own location annotation.
return new Ploc(new StringCatter("BuiltinFunctions.sv"), 18, 6, 21, 9, 580, 667); } }));
}

/**
 * Lookup in the shared forward inherited table; an unset slot returns null.
 */
public common.Lazy getForwardInheritedAttributes(final int index) {
return forwardInheritedAttributes[index];
}

/**
 * Lookup in the shared local equation table by local attribute number.
 */
public common.Lazy getLocal(final int key) {
return localAttributes[key];
}

/**
 * Returns the `Init`-derived count that sized the local attribute arrays.
 */
public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}

/**
 * Name lookup in `occurs_local`; an index at or beyond `num_local_attrs` throws.
 */
public final String getNameOfLocalAttr(final int index) {
return PreifyUncheckedFunction.occurs_local[index];
}

/**
 * Full production name; the same string appears in `getType`'s trace messages, in `reify`'s errors
 * and in `Factory.toString`.
 */
@Override
public String getName() {
return "silver:extension:reflection:reifyUncheckedFunction";
}

/**
 * Forces all four children in index order and unifies each child's runtime type with its declared
 * type. A failed unification throws `SilverInternalError`, and any `SilverException` raised while
 * checking a child is wrapped in a `TraceException` naming that child. Because it forces the
 * children, calling this evaluates any pending child thunks; on success the type is always `Expr`
 * with no type arguments.
 */
@Override
public final BaseTypeRep getType() {
try {
if(!TypeRep.unify(new BaseTypeRep("silver:extension:reflection:ReifyUnchecked_kwd"), Reflection.getType(this.getChild__G_3()))) {
throw new SilverInternalError("Unification failed.");
}
} catch (SilverException e) {
throw new TraceException("While constructing type of child \'_G_3\' of production \'silver:extension:reflection:reifyUncheckedFunction\'", e);
}
try {
if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:LParen_t"), Reflection.getType(this.getChild__G_2()))) {
throw new SilverInternalError("Unification failed.");
}
} catch (SilverException e) {
throw new TraceException("While constructing type of child \'_G_2\' of production \'silver:extension:reflection:reifyUncheckedFunction\'", e);
}
try {
// `Expr` takes no type parameters, hence the empty `TypeRep` array, which matches the result type
// returned below.
if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), Reflection.getType(this.getChild_e()))) {
throw new SilverInternalError("Unification failed.");
}
} catch (SilverException e) {
throw new TraceException("While constructing type of child \'e\' of production \'silver:extension:reflection:reifyUncheckedFunction\'", e);
}
try {
if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:RParen_t"), Reflection.getType(this.getChild__G_0()))) {
throw new SilverInternalError("Unification failed.");
}
} catch (SilverException e) {
throw new TraceException("While constructing type of child \'_G_0\' of production \'silver:extension:reflection:reifyUncheckedFunction\'", e);
}
    return new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]);
}

/**
 * Empty: this production has no attribute equations to register.
 */
static void initProductionAttributeDefinitions() {

}

/**
 * Rebuilds the node from a reflective AST. Checks run in a fixed order, and the first failure
 * throws: result type unification, child count, exact annotation names, then each child in index
 * order, then the location annotation. Each child is reified against its declared type, so a
 * mistyped child AST fails at its own index.
 */
public static PreifyUncheckedFunction reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert annotationNames.length == annotationASTs.length;
    int coreLocationIndex = 0;
        TypeRep productionType = new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]);
        // The caller's expected type must unify with `Expr`. For example, if the caller expects a
        // `String`, the error reads "reify is constructing String, but found ... production ...
        // AST."
        if(!TypeRep.unify(resultType, productionType)) {
            throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + productionType.toString() + " production silver:extension:reflection:reifyUncheckedFunction AST.");
        }
        // Worked case: three child ASTs give "expected 4 child(ren), but got 3.", and no child is
        // reified.
        if(childASTs.length != 4) {
            throw new SilverError("Production silver:extension:reflection:reifyUncheckedFunction expected 4 child(ren), but got " + childASTs.length + ".");
        }
        
    // `Arrays.equals` needs the same length and order, so the names must be exactly the single
    // entry `core:location`; extra or missing annotations are rejected.
    String[] expectedAnnotationNames = {"core:location"};
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:extension:reflection:reifyUncheckedFunction expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
    
    // Declare temporary variables to hold children.
    
    Object child__G_3 = null;
    try {
    // A failure on this child is wrapped in a `ChildReifyTraceException` carrying the production
    // name, the child name, the child count 4 and index 0; the later children keep this shape with
    // indices 1 to 3.
    child__G_3 = Reflection.reify(new BaseTypeRep("silver:extension:reflection:ReifyUnchecked_kwd"), childASTs[0]);
    } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:extension:reflection:reifyUncheckedFunction", "_G_3", 4, 0, e);
    }
    
    Object child__G_2 = null;
    try {
    child__G_2 = Reflection.reify(new BaseTypeRep("silver:definition:core:LParen_t"), childASTs[1]);
    } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:extension:reflection:reifyUncheckedFunction", "_G_2", 4, 1, e);
    }
    
    Object child_e = null;
    try {
    // The inner expression child is reified as a parameterless `Expr`, matching the type that
    // `getType` checks.
    child_e = Reflection.reify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), childASTs[2]);
    } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:extension:reflection:reifyUncheckedFunction", "e", 4, 2, e);
    }
    
    Object child__G_0 = null;
    try {
    child__G_0 = Reflection.reify(new BaseTypeRep("silver:definition:core:RParen_t"), childASTs[3]);
    } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:extension:reflection:reifyUncheckedFunction", "_G_0", 4, 3, e);
    }
    
    
    // Declare temporary variables to hold annotations
    
    Object annotation_core_location = null;
    try {
        // The names check above proved there is exactly one annotation name; `annotationASTs` is
        // expected to match it in length, which the leading `assert` verifies only when assertions
        // are enabled.
        annotation_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
    } catch (SilverException e) {
        // Annotation failures are wrapped with the production and annotation names, with no index,
        // because only one annotation exists.
        throw new AnnotationReifyTraceException("silver:extension:reflection:reifyUncheckedFunction", "core:location", e);
    }
    
    
        // Builds the node from the reified values in the same positional order as the
        // constructor's parameters.
        return new PreifyUncheckedFunction(
            child__G_3,child__G_2,child_e,child__G_0,
            annotation_core_location);
    }

/**
 * Builds nodes from positional arrays without any type or count checks. `children` must follow the
 * index constants, 0 to 3, and `annotations[0]` must be the location; shorter arrays throw
 * `ArrayIndexOutOfBoundsException`.
 */
public static final class Factory extends NodeFactory<NExpr> {

  @Override
  public final NExpr invoke(final Object[] children, final Object[] annotations) {
    return new PreifyUncheckedFunction(children[0],children[1],children[2],children[3],
      annotations[0]);
  }

  /**
   * The function type is four child types producing `Expr`, plus one named annotation
   * `core:location` of type `core:Location`. It is the same signature that `reify` enforces.
   */
  @Override
  public final FunctionTypeRep getType() {
    return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:extension:reflection:ReifyUnchecked_kwd"),new BaseTypeRep("silver:definition:core:LParen_t"),new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]),new BaseTypeRep("silver:definition:core:RParen_t")},
                                      new String[] {"core:location"},
                                      new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
  }

  @Override
  public final String toString() {
    return "silver:extension:reflection:reifyUncheckedFunction";
  }

}

/**
 * Single shared factory instance typed as `NodeFactory<NExpr>`.
 */
public static final NodeFactory<NExpr> factory = new Factory();
}
