/*
 * Tests the rewriting strategies by running them as a program would. Each value is reflected into
 * an AST, and the strategy is decorated with that AST as its term attribute. The Maybe in its
 * result attribute is then read. Where it holds a term, the term is reified to a value and
 * reflected again, so each test compares printed text. The static setup runs once before any test.
 * The helpers below build pairs, lists, integer rules and pattern or expression lists for the
 * tests.
 */
package silver.rewrite;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.TopNode;
import common.Util;
import common.VarTypeRep;

import core.NMaybe;
import core.reflect.NAST;

class RewriteTest {

	@BeforeAll
	static void init() {
		// The three setup steps run in this order, once for the whole class, before any test
		// decorates a node.
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	// Terms and strategies

	static Object pair(final Object a, final Object b) {
		// A pair built here is reflected and shown as core:pair(a, b), as the expected strings
		// below show.
		return new core.Ppair(a, b);
	}

	static ConsCell list(final Object... xs) {
		// List.of rejects null elements. No arguments gives the empty list, which is shown as [].
		return ConsCell.fromList(List.of(xs));
	}

	/** The rule n -> to, for the integer n. */
	static NStrategy rule(final int n, final int to) {
		// The rule matches only the integer n. On any other term, a pair or list included, the
		// strategy fails.
		return new PrewriteRule(new PintegerASTPattern(n), new PintegerASTExpr(to));
	}

	static final NStrategy ONE_TO_TEN = rule(1, 10);

	// Running a strategy as a program does

	/** The result AST of s applied to the term, or null where s fails. */
	static NAST apply(final NStrategy s, final NAST term) {
		// Only the term inherited attribute is supplied, and its Lazy ignores the context and
		// returns the given AST.
		final DecoratedNode d = s.decorate(TopNode.singleton, Util.populateInh(NStrategy.num_inh_attrs,
				new int[] { Init.silver_rewrite_term__ON__silver_rewrite_Strategy }, new Lazy[] { c -> term }));
		// The result attribute is a Maybe, decorated with no inherited attributes so that isJust
		// and fromJust can be read.
		final DecoratedNode m = ((NMaybe) d.synthesized(Init.silver_rewrite_result__ON__silver_rewrite_Strategy))
				.decorate(TopNode.singleton, (Lazy[]) null);
		// fromJust is read only after isJust is true, so null always means the strategy failed.
		return (Boolean) m.synthesized(core.Init.core_isJust__ON__core_Maybe)
				? (NAST) m.synthesized(core.Init.core_fromJust__ON__core_Maybe) : null;
	}

	/** s applied to the reflected value, reified back and shown; null where s fails. */
	static String rewrite(final NStrategy s, final Object value) {
		final NAST r = apply(s, Reflection.reflect(value));
		// The round trip through reify means the shown text comes from a value the runtime
		// rebuilt. For example, ONE_TO_TEN on 1 gives the AST 10, shown as "10".
		return r == null ? null : show(Reflection.reflect(Reflection.reify(new VarTypeRep(), r)));
	}

	static String show(final NAST ast) {
		// The AST's pp attribute is laid out at width 80.
		return silver.langutil.pp.Pshow.invoke(80, ast.decorate(TopNode.singleton, (Lazy[]) null)
				.synthesized(silver.langutil.reflect.Init.silver_langutil_pp__ON__core_reflect_AST)).toString();
	}

	static String pp(final NStrategy s) {
		return silver.langutil.pp.Pshow.invoke(80, s.decorate(TopNode.singleton, (Lazy[]) null)
				.synthesized(Init.silver_langutil_pp__ON__silver_rewrite_Strategy)).toString();
	}

	// Tests

	@Test
	void basicStrategies() {
		final Object t = pair(1, 2);
		assertEquals("core:pair(1, 2)", rewrite(new Pid(), t));
		assertNull(rewrite(new Pfail(), t));
		assertNull(rewrite(new Psequence(new Pid(), new Pfail()), t));
		// The sequence runs the rule and then id, so 1 becomes 10. If either step fails, the whole
		// sequence fails, as in the line above.
		assertEquals("10", rewrite(new Psequence(ONE_TO_TEN, new Pid()), 1));
		assertEquals("core:pair(1, 2)", rewrite(new Pchoice(new Pfail(), new Pid()), t));
		assertEquals("10", rewrite(new Pchoice(ONE_TO_TEN, new Pfail()), 1));
		assertEquals("10", rewrite(new Ptry(ONE_TO_TEN), 1));
		// try falls back to id where the rule fails, so 2 is returned as it came in.
		assertEquals("2", rewrite(new Ptry(ONE_TO_TEN), 2));
	}

	@Test
	void oneLevelTraversals() {
		// all needs every child to succeed, so the 2 in the next case fails it. one rewrites only
		// the first child that matches, and some rewrites every child it can but fails when none
		// match.
		assertEquals("core:pair(10, 10)", rewrite(new Pall(ONE_TO_TEN), pair(1, 1)));
		assertNull(rewrite(new Pall(ONE_TO_TEN), pair(1, 2)));
		assertEquals("core:pair(10, 1)", rewrite(new Pone(ONE_TO_TEN), pair(1, 1)));
		assertNull(rewrite(new Pone(ONE_TO_TEN), pair(2, 2)));
		assertEquals("core:pair(2, 10)", rewrite(new Psome(ONE_TO_TEN), pair(2, 1)));
		assertNull(rewrite(new Psome(ONE_TO_TEN), pair(2, 2)));
		// Lists: the elements are the children; a leaf has none.
		assertEquals("[10, 2, 10]", rewrite(new Pall(new Ptry(ONE_TO_TEN)), list(1, 2, 1)));
		// one stops at the first matching element: in [2, 1, 1] that is the middle 1.
		assertEquals("[2, 10, 1]", rewrite(new Pone(ONE_TO_TEN), list(2, 1, 1)));
		assertEquals("[10, 2, 10]", rewrite(new Psome(ONE_TO_TEN), list(1, 2, 1)));
		// An integer has no children, so all succeeds vacuously while some, which needs at least
		// one child to succeed, fails.
		assertEquals("1", rewrite(new Pall(new Pfail()), 1));
		assertNull(rewrite(new Psome(new Pid()), 1));
		// Annotation values are children too, after the positional ones.
		final NAST foo = new core.reflect.PnonterminalAST(new StringCatter("foo"),
				new core.reflect.PconsAST(new core.reflect.PintegerAST(2), new core.reflect.PnilAST()),
				new core.reflect.PconsNamedAST(new core.reflect.PnamedAST(new StringCatter("a"), new core.reflect.PintegerAST(1)),
						new core.reflect.PnilNamedAST()));
		// foo has a positional child 2 that the rule skips and an annotation a=1 that it rewrites.
		assertEquals("foo(2, a=10)", show(apply(new Pone(ONE_TO_TEN), foo)));
		assertEquals("foo(2, a=10)", show(apply(new Pall(new Ptry(ONE_TO_TEN)), foo)));
		// all fails here because the positional 2 does not match the rule.
		assertNull(apply(new Pall(ONE_TO_TEN), foo));
		// The traversal names the production, gives one strategy per positional child and one per
		// annotation by name.
		assertEquals("foo(2, a=10)", show(apply(new Ptraversal(new StringCatter("foo"), list(new Pid()),
				list(pair(new StringCatter("a"), ONE_TO_TEN))), foo)));
		// foo(_, a=x) -> x
		assertEquals("1", show(apply(new PrewriteRule(new PprodCallASTPattern(new StringCatter("foo"), patterns(new PwildASTPattern()),
				new PconsNamedASTPattern(new PnamedASTPattern(new StringCatter("a"), new PvarASTPattern(new StringCatter("x"))),
						new PnilNamedASTPattern())), var("x")), foo)));
	}

	@Test
	void fullTraversals() {
		// The term holds two 1s, one in the inner pair and one at the head of the list, and every
		// other leaf is left alone.
		final Object t = pair(pair(1, 2), list(1, 3));
		final NStrategy r = ONE_TO_TEN;
		final String all = "core:pair(core:pair(10, 2), [10, 3])";
		assertEquals(all, rewrite(new PtopDown(new Ptry(r)), t));
		assertEquals(all, rewrite(new PbottomUp(new Ptry(r)), t));
		assertEquals(all, rewrite(new PdownUp(new Ptry(r), new Pid()), t));
		assertEquals(all, rewrite(new PallTopDown(r), t));
		// once rewrites only the first match, the 1 inside the inner pair, and leaves the list's
		// 1.
		assertEquals("core:pair(core:pair(10, 2), [1, 3])", rewrite(new PonceTopDown(r), t));
		assertEquals("core:pair(core:pair(10, 2), [1, 3])", rewrite(new PonceBottomUp(r), t));
		assertEquals(all, rewrite(new PsomeTopDown(r), t));
		assertEquals(all, rewrite(new PsomeBottomUp(r), t));
		// No 5 occurs in the term, so some-traversals fail rather than return the term unchanged.
		assertNull(rewrite(new PsomeTopDown(rule(5, 6)), t));
		assertEquals("core:pair(core:pair(10, 2), [1, 3])", rewrite(new PonceDownUp(r, new Pfail()), t));
		assertEquals(all, rewrite(new PsomeDownUp(r, new Pfail()), t));
		assertEquals(all, rewrite(new PallDownUp(r, new Pfail()), t));
		// n -> n - 1 while n > 0.
		final NStrategy down = new Psequence(
				new Prequire(new PvarASTPattern(new StringCatter("n")), new PgtASTExpr(var("n"), new PintegerASTExpr(0))),
				new PrewriteRule(new PvarASTPattern(new StringCatter("n")), new PminusASTExpr(var("n"), new PintegerASTExpr(1))));
		// repeat applies down until it fails: 3 becomes 2, then 1, then 0, and the require fails
		// at 0, so 0 is the result.
		assertEquals("0", rewrite(new Prepeat(down), 3));
		// core:pair(_, x) -> x
		final NStrategy snd = new PrewriteRule(new PprodCallASTPattern(new StringCatter("core:pair"),
				patterns(new PwildASTPattern(), new PvarASTPattern(new StringCatter("x"))), new PnilNamedASTPattern()), var("x"));
		// Either order gives [3, 4]. Innermost first turns pair(2, 3) into 3 and then pair(1, 3)
		// into 3. Outermost first turns the outer pair into pair(2, 3) and then into 3.
		final Object nested = list(pair(1, pair(2, 3)), 4);
		assertEquals("[3, 4]", rewrite(new Pinnermost(snd), nested));
		assertEquals("[3, 4]", rewrite(new Poutermost(snd), nested));
		assertEquals("[3, 4]", rewrite(new Preduce(snd), nested));
		// rec(x -> choice(r, all(x))): r where it applies, else into the children.
		final NStrategy rec = new Prec(new NodeFactory<NStrategy>() {
			public NStrategy invoke(final Object[] args, final Object[] named) {
				// args[0] is the recursive strategy itself. On pair(1, [1, 2]) the rule fails on
				// the pair and the list, so all descends. Each 1 becomes 10, and 2 is a leaf, so
				// all on it succeeds vacuously.
				return new Pchoice(r, new Pall(args[0]));
			}

			public common.FunctionTypeRep getType() {
				return null;
			}
		});
		assertEquals("core:pair(10, [10, 2])", rewrite(rec, pair(1, list(1, 2))));
		// List congruences and the traversal of a named production.
		final NStrategy headOnly = new PconsListCongruence(r, new Pid());
		assertEquals("[10, 1]", rewrite(headOnly, list(1, 1)));
		assertNull(rewrite(headOnly, list()));
		assertNull(rewrite(headOnly, pair(1, 1)));
		assertEquals("[10, 10]", rewrite(new PconsListCongruence(r, new PconsListCongruence(r, new PnilListCongruence())), list(1, 1)));
		// The tail [1] is not empty, so the nil congruence on it fails the whole strategy.
		assertNull(rewrite(new PconsListCongruence(r, new PnilListCongruence()), list(1, 1)));
		assertEquals("[]", rewrite(new PnilListCongruence(), list()));
		// Two child strategies for core:pair's two children and no annotation strategies. A list
		// fails, and so does a single child strategy for a pair.
		final NStrategy trav = new Ptraversal(new StringCatter("core:pair"), list(new Pid(), r), ConsCell.nil);
		assertEquals("core:pair(1, 10)", rewrite(trav, pair(1, 1)));
		assertNull(rewrite(trav, list(1, 1)));
		assertNull(rewrite(new Ptraversal(new StringCatter("core:pair"), list(r), ConsCell.nil), pair(1, 1)));
	}

	static NASTExpr var(final String n) {
		return new PvarASTExpr(new StringCatter(n));
	}

	static NASTPatterns patterns(final NASTPattern... ps) {
		NASTPatterns r = new PnilASTPattern();
		// The list is built from the last argument back, so its order matches the argument order.
		// No arguments gives the nil pattern.
		for (int i = ps.length - 1; i >= 0; i--) {
			r = new PconsASTPattern(ps[i], r);
		}
		return r;
	}

	static NASTExprs exprs(final NASTExpr... es) {
		NASTExprs r = new PnilASTExpr();
		// The list is built from the last argument back, so the expressions keep the argument
		// order.
		for (int i = es.length - 1; i >= 0; i--) {
			r = new PconsASTExpr(es[i], r);
		}
		return r;
	}

	@Test
	void rewriteRule() {
		// core:pair(x, core:pair(_, 5)) ->
		//   core:pair(if x > 0 then x * 2 else 0 - x,
		//             let y = x + 1 in match y with 3 -> "three" | _ -> y != 0 end)
		final NASTPattern pattern = new PprodCallASTPattern(new StringCatter("core:pair"),
				patterns(new PvarASTPattern(new StringCatter("x")),
						new PprodCallASTPattern(new StringCatter("core:pair"),
								patterns(new PwildASTPattern(), new PintegerASTPattern(5)), new PnilNamedASTPattern())),
				new PnilNamedASTPattern());
		// The first component is x * 2 when x > 0, else 0 - x.
		final NASTExpr first = new PifThenElseASTExpr(new PgtASTExpr(var("x"), new PintegerASTExpr(0)),
				new PmultiplyASTExpr(var("x"), new PintegerASTExpr(2)),
				new PminusASTExpr(new PintegerASTExpr(0), var("x")));
		// The second component binds y = x + 1, gives "three" when y is 3, and otherwise gives
		// whether y is not 0.
		final NASTExpr second = new PletASTExpr(
				new PconsNamedASTExpr(new PnamedASTExpr(new StringCatter("y"), new PplusASTExpr(var("x"), new PintegerASTExpr(1))),
						new PnilNamedASTExpr()),
				new PmatchASTExpr(var("y"), new PintegerASTPattern(3), new PstringASTExpr(new StringCatter("three")),
						new PneqASTExpr(var("y"), new PintegerASTExpr(0))));
		final NStrategy r = new PrewriteRule(pattern,
				new PprodCallASTExpr(new StringCatter("core:pair"), exprs(first, second), new PnilNamedASTExpr()));
		// With x=2: 4 and y=3 gives "three". With x=-3: 3 and y=-2 gives true. With x=-1: 1 and
		// y=0 gives false. The wildcard accepts true, "a" and 0 alike.
		assertEquals("core:pair(4, \"three\")", rewrite(r, pair(2, pair(true, 5))));
		assertEquals("core:pair(3, true)", rewrite(r, pair(-3, pair("a", 5))));
		assertEquals("core:pair(1, false)", rewrite(r, pair(-1, pair(0, 5))));
		// Each case that fails breaks the pattern: an inner 6, a second child that is not a pair,
		// or a list in place of core:pair.
		assertNull(rewrite(r, pair(2, pair(true, 6))));
		assertNull(rewrite(r, pair(2, 5)));
		assertNull(rewrite(r, list(2, pair(true, 5))));
	}

	@Test
	void printTermAndPrettyPrinting() {
		final PrintStream out = System.out;
		final ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Standard output goes to a buffer so that what print writes can be checked. The finally
		// block puts it back even if the rewrite throws.
		System.setOut(new PrintStream(buf, true));
		final String r;
		try {
			r = rewrite(new Psequence(new PprintTerm(), new Pall(new Ptry(ONE_TO_TEN))), pair(1, list(2)));
		} finally {
			System.setOut(out);
		}
		assertEquals("core:pair(10, [2])", r);
		// print runs before all, so it shows the unrewritten term, followed by two line ends.
		assertEquals("core:pair(1, [2])\n\n", buf.toString());
		// A sequence prints as <*, and try prints as a choice with id (<+).
		assertEquals("(print() <* all((rule(1 -> 10) <+ id())))", pp(new Psequence(new PprintTerm(), new Pall(new Ptry(ONE_TO_TEN)))));
	}
}
