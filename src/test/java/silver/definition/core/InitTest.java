package silver.definition.core;

import static org.junit.jupiter.api.Assertions.assertSame;

import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;
import common.TopNode;

import core.PbogusLoc;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The grammar's start as a compiled program runs it: the three Init phases, after which the
 * autocopy decorators registered by init and applied by postInit hand the inherited env and
 * grammarName of a production on to its children.
 */
class InitTest {

	@BeforeAll
	static void start() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	@Test
	void autocopiedAttributesReachTheChildren() {
		// Only the identity of env matters, since it is only handed on, never read.
		final Object env = new Object();
		final Object grammarName = new StringCatter("a:b");
		// The array has a slot for every inherited attribute of Expr; only env and grammarName are
		// filled.
		final Lazy[] inh = new Lazy[NExpr.num_inh_attrs];
		inh[Init.silver_definition_env_env__ON__silver_definition_core_Expr] = context -> env;
		inh[Init.silver_definition_core_grammarName__ON__silver_definition_core_Expr] = context -> grammarName;

		// a.b, with the access's two decorable children: an Expr and a QNameAttrOccur
		final NExpr access = new Paccess(
			new PbaseExpr(PqName.invoke(PbogusLoc.invoke(), new StringCatter("a")), PbogusLoc.invoke()),
			new TDot_t(new StringCatter("."), PbogusLoc.invoke()),
			new PqNameAttrOccur(PqName.invoke(PbogusLoc.invoke(), new StringCatter("b")), PbogusLoc.invoke()),
			PbogusLoc.invoke());
		final DecoratedNode d = access.decorate(TopNode.singleton, inh);

		final DecoratedNode e = d.childDecorated(Paccess.i_e);
		// assertSame requires the very same objects to reach the child, not copies.
		assertSame(env, e.inherited(Init.silver_definition_env_env__ON__silver_definition_core_Expr));
		assertSame(grammarName, e.inherited(Init.silver_definition_core_grammarName__ON__silver_definition_core_Expr));
		// For the QNameAttrOccur child only env is checked.
		assertSame(env, d.childDecorated(Paccess.i_q).inherited(Init.silver_definition_env_env__ON__silver_definition_core_QNameAttrOccur));
	}
}
