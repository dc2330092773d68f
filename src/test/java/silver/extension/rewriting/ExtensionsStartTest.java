/*
 * Runs each Init phase for all compiler extension grammars before starting the next phase. It then
 * decorates an ifThen expression from implicit_monads with env, from the core grammar, and
 * boundVars, from rewriting, as inherited attributes. Identity checks show that the production
 * passes both attributes to its condition child, and passes boundVars to its then-branch, without
 * any equation of its own.
 */
package silver.extension.rewriting;

import static org.junit.jupiter.api.Assertions.assertSame;

import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;
import common.TopNode;

import core.PbogusLoc;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import silver.definition.core.NExpr;
import silver.definition.core.PbaseExpr;
import silver.definition.core.PqName;
import silver.extension.implicit_monads.PifThen;

/**
 * The start of the compiler extensions as a compiled program runs it: the three phases of every
 * extension grammar's Init, after which a production of one extension hands the autocopied
 * attributes of the host (env) and of another extension (boundVars) on to its children.
 */
class ExtensionsStartTest {

	@BeforeAll
	static void start() {
		// Every initAllStatics comes before any init, and every init before any postInit, so each
		// grammar has counted its attributes before decorators are registered and applied.
		silver.extension.autoattr.Init.initAllStatics();
		silver.extension.autoattr.convenience.Init.initAllStatics();
		silver.extension.implicit_monads.Init.initAllStatics();
		silver.extension.rewriting.Init.initAllStatics();
		silver.extension.reflection.Init.initAllStatics();
		silver.extension.astconstruction.Init.initAllStatics();
		silver.extension.silverconstruction.Init.initAllStatics();
		silver.extension.autoattr.Init.init();
		silver.extension.autoattr.convenience.Init.init();
		silver.extension.implicit_monads.Init.init();
		silver.extension.rewriting.Init.init();
		silver.extension.reflection.Init.init();
		silver.extension.astconstruction.Init.init();
		silver.extension.silverconstruction.Init.init();
		silver.extension.autoattr.Init.postInit();
		silver.extension.autoattr.convenience.Init.postInit();
		silver.extension.implicit_monads.Init.postInit();
		silver.extension.rewriting.Init.postInit();
		silver.extension.reflection.Init.postInit();
		silver.extension.astconstruction.Init.postInit();
		silver.extension.silverconstruction.Init.postInit();
	}

	/**
	 * Builds a plain name reference with a bogus location.
	 */
	private static NExpr name(final String n) {
		return new PbaseExpr(PqName.invoke(PbogusLoc.invoke(), new StringCatter(n)), PbogusLoc.invoke());
	}

	@Test
	void autocopiedAttributesReachTheChildrenOfAnExtensionProduction() {
		final Object env = new Object();
		final Object boundVars = new Object();
		// The array is sized to Expr's inherited count; only env and boundVars are set, and the
		// rest stay null.
		final Lazy[] inh = new Lazy[NExpr.num_inh_attrs];
		inh[silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_Expr] = context -> env;
		inh[Init.silver_extension_rewriting_boundVars__ON__silver_definition_core_Expr] = context -> boundVars;

		// if c then b end
		final NExpr e = new PifThen(new silver.definition.core.TIf_kwd(new StringCatter("if"), PbogusLoc.invoke()), name("c"),
			new silver.definition.core.TThen_kwd(new StringCatter("then"), PbogusLoc.invoke()), name("b"),
			new silver.modification.let_fix.TEnd_kwd(new StringCatter("end"), PbogusLoc.invoke()), PbogusLoc.invoke());
		final DecoratedNode d = e.decorate(TopNode.singleton, inh);

		final DecoratedNode cond = d.childDecorated(PifThen.i_e1);
		// assertSame means the child receives the very object the parent got, not a copy or a
		// recomputed value.
		assertSame(env, cond.inherited(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_Expr));
		assertSame(boundVars, cond.inherited(Init.silver_extension_rewriting_boundVars__ON__silver_definition_core_Expr));
		// The then-branch gets boundVars as well; env is checked only on the condition.
		assertSame(boundVars, d.childDecorated(PifThen.i_e2).inherited(Init.silver_extension_rewriting_boundVars__ON__silver_definition_core_Expr));
	}
}
