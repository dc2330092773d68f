/*
 * Builds one fixed term that mixes a list, strings holding a quote and a newline, Maybe, Boolean,
 * Float, and a terminal with a location. The term goes through reflect and reify, serialize and
 * deserialize, and pretty printing, and each result is compared with the serialization TEXT.
 * TERM_TYPE is the type reify needs to rebuild the term. Deserialization failures come back as a
 * Left with a file:line:column message. The helpers test covers nativeToString, reflectTypeName,
 * appendASTs and applyAST, including a call that leaves arguments open.
 */
package silver.reflect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.BaseTypeRep;
import common.ConsCell;
import common.ListTypeRep;
import common.Node;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.exceptions.SilverException;
import core.reflect.NAST;

/**
 * Reflection, serialization, deserialization and pretty printing of a term through the grammar's
 * own functions and attributes.
 */
public class ReflectTest {

	@BeforeAll
	static void init() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	static Node pair(final Object a, final Object b) {
		return new core.Ppair(a, b);
	}

	static StringCatter s(final String s) {
		return new StringCatter(s);
	}

	/** pair([pair("x", just(1)), pair("y\"\n", nothing())], pair(true, pair(2.5, QName_t "abc"))) */
	static Object term() {
		// The quote and newline in "y\"\n" are there to check escaping; TEXT expects them written
		// as \" and \n.
		final Object list = ConsCell.fromList(java.util.List.of(pair(s("x"), new core.Pjust(1)), pair(s("y\"\n"), new core.Pnothing())));
		// Serialization writes all seven location fields as core:loc(...), while the pretty
		// printer shows only f.txt:1:0.
		final Object name = new silver.reflect.concretesyntax.TQName_t(s("abc"), new core.Ploc(s("f.txt"), 1, 0, 1, 3, 0, 3));
		return pair(list, pair(true, pair(2.5f, name)));
	}

	static TypeRep base(final String n, final TypeRep... ps) {
		return new BaseTypeRep(n, ps);
	}

	/**
	 * This type must match the term's shape exactly; reify with Maybe<Integer> fails because the
	 * AST's root is a pair.
	 */
	static final TypeRep TERM_TYPE = base("core:Pair",
			new ListTypeRep(base("core:Pair", base("String"), base("core:Maybe", base("Integer")))),
			base("core:Pair", base("Boolean"), base("core:Pair", base("Float"), base("silver:reflect:concretesyntax:QName_t"))));

	static final String TEXT = "core:pair([core:pair(\"x\", core:just(1)), core:pair(\"y\\\"\\n\", core:nothing())], "
			+ "core:pair(true, core:pair(2.5, terminal(silver:reflect:concretesyntax:QName_t, \"abc\", core:loc(\"f.txt\", 1, 0, 1, 3, 0, 3)))))";

	static String serialize(final NAST ast) {
		// The serialize attribute is an Either, and right() unwraps it.
		return right(ast.decorate().synthesized(Init.silver_reflect_serialize__ON__core_reflect_AST)).toString();
	}

	static Object right(final Object either) {
		// The message supplier runs only on failure, showing what the Left contained.
		assertTrue(either instanceof core.Pright, () -> "expected right, got " + ((Node) either).getChild(0));
		return ((Node) either).getChild(0);
	}

	@Test
	void reflectThenReify() {
		final NAST ast = Preflect.invoke(term());
		final Object back = Reflection.reify(TERM_TYPE, ast);
		// Reflecting the reified values again must give the original text, so nothing was lost in
		// either direction.
		assertEquals(TEXT, serialize(Preflect.invoke(back)));
		final SilverException e = assertThrows(SilverException.class, () -> Reflection.reify(base("core:Maybe", base("Integer")), ast));
		assertTrue(SilverException.getRootCause(e).getMessage().startsWith("reify is constructing core:Maybe<Integer>, but found core:Pair"),
				SilverException.getRootCause(e).getMessage());
	}

	@Test
	void serializeThenDeserialize() {
		assertEquals(TEXT, right(Pserialize.invoke(term())).toString());
		// Putting a newline and two spaces after every comma checks that whitespace between tokens
		// is ignored.
		final NAST parsed = (NAST) right(PdeserializeAST.invoke(s("in.txt"), s(TEXT.replace(", ", ",\n  "))));
		assertEquals(TEXT, serialize(parsed));
		assertEquals(TEXT, serialize(Preflect.invoke(Reflection.reify(TERM_TYPE, parsed))));
		assertEquals("[]", serialize((NAST) right(PdeserializeAST.invoke(s("in.txt"), s("[ ]")))));
		// NaN and an exponent float are read and written back unchanged, and named arguments are
		// kept as name=value.
		assertEquals("p(x=NaN, y=-1.0E-5)", serialize((NAST) right(PdeserializeAST.invoke(s("in.txt"), s("p(x=NaN, y=-1.0E-5)")))));
	}

	@Test
	void deserializeErrors() {
		// A syntax error is a left with the place in the named file.
		final core.NEither bad = PdeserializeAST.invoke(s("bad.txt"), s("core:pair(1,\n  )"));
		assertTrue(bad instanceof core.Pleft);
		assertTrue(bad.getChild(0).toString().startsWith("bad.txt:2:2: syntax error: unexpected RParen_t"), bad.getChild(0).toString());
		final core.NEither lexical = PdeserializeAST.invoke(s("bad.txt"), s("[1, #]"));
		// '#' sits at index 4 of "[1, #]", which gives 1:4.
		assertTrue(lexical.getChild(0).toString().startsWith("bad.txt:1:4: "), lexical.getChild(0).toString());
		// It parses, but the terminal's location is no location: the errors attribute reports it.
		final core.NEither noLoc = PdeserializeAST.invoke(s("bad.txt"), s("terminal(a:B_t, \"x\", 3)"));
		assertTrue(noLoc instanceof core.Pleft);
		// Column 21 is where the 3 that stands in the location's place begins.
		assertTrue(noLoc.getChild(0).toString().startsWith("bad.txt:1:21: error: "), noLoc.getChild(0).toString());
		// The same error as the only element of a list, or as the only named argument, is reported too.
		assertTrue(PdeserializeAST.invoke(s("bad.txt"), s("[terminal(a:B_t, \"x\", 3)]")) instanceof core.Pleft);
		assertTrue(PdeserializeAST.invoke(s("bad.txt"), s("p(x=terminal(a:B_t, \"x\", 3))")) instanceof core.Pleft);
	}

	@Test
	void prettyPrint() {
		final NAST ast = Preflect.invoke(term());
		final Object doc = ast.decorate().synthesized(silver.langutil.reflect.Init.silver_langutil_pp__ON__core_reflect_AST);
		assertEquals("core:pair([core:pair(\"x\", core:just(1)), core:pair(\"y\\\"\\n\", core:nothing())], "
				+ "core:pair(true, core:pair(2.5, terminal(silver:reflect:concretesyntax:QName_t, \"abc\", f.txt:1:0))))",
				silver.langutil.pp.Pshow.invoke(80, doc).toString());
	}

	@Test
	void helpers() {
		assertEquals("2.5", PnativeToString.invoke(2.5f).toString());
		// The result's first child is the type name, here "Boolean".
		assertEquals("Boolean", PreflectTypeName.invoke(true).getChild(0).toString());
		final NAST list = Preflect.invoke(ConsCell.fromList(java.util.List.of(1, 2)));
		// Child 0 of a reflected list is its element list; the two are appended and wrapped again
		// in PlistAST.
		final Object both = PappendASTs.invoke(list.getChild(0), Preflect.invoke(ConsCell.fromList(java.util.List.of(3))).getChild(0));
		assertEquals("[1, 2, 3]", serialize(new core.reflect.PlistAST(both)));
		// applyAST calls a reflected function: nativeToString(5) gives the reflected "5".
		final Object applied = right(PapplyAST.invoke(Preflect.invoke(PnativeToString.factory),
				ConsCell.fromList(java.util.List.of(new core.Pjust(Preflect.invoke(5)))), ConsCell.nil));
		assertEquals("\"5\"", serialize((NAST) applied));
		// A named argument goes by the annotation's full name; the arguments given as nothing stay open.
		final Object loc = Preflect.invoke(new core.Ploc(s("f.txt"), 1, 0, 1, 3, 0, 3));
		final Object open = right(PapplyAST.invoke(Preflect.invoke(silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0.factory),
				ConsCell.fromList(java.util.List.of(new core.Pnothing(), new core.Pnothing(), new core.Pnothing(), new core.Pnothing())),
				ConsCell.fromList(java.util.List.of(pair(s("core:location"), new core.Pjust(loc))))));
		// location was supplied by its full name, so the partially applied function has no named
		// parameters left.
		assertEquals(0, ((common.NodeFactory<?>) ((Node) open).getChild(0)).getType().namedParamNames.length);
	}
}
