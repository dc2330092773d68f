package silver.definition.type;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.ConsCell;
import common.StringCatter;

import silver.definition.env.NDclInfo;
import silver.definition.env.PunifyNamedSignature;
import silver.definition.type.syntax.NTypeExpr;
import silver.definition.type.syntax.PnominalTypeExpr;
import silver.definition.type.syntax.PrefTypeExpr;

/**
 * The grammars type, type.syntax, env and regex initialize in the order the start uses (every
 * initAllStatics first, then every init, then every postInit), and the tables they set up are the
 * ones the equations read.
 */
class DefinitionInitTest {

	@BeforeAll
	static void init() {
		silver.definition.type.Init.initAllStatics();
		silver.definition.type.syntax.Init.initAllStatics();
		silver.definition.env.Init.initAllStatics();
		silver.definition.regex.Init.initAllStatics();
		silver.definition.type.Init.init();
		silver.definition.type.syntax.Init.init();
		silver.definition.env.Init.init();
		silver.definition.regex.Init.init();
		silver.definition.type.Init.postInit();
		silver.definition.type.syntax.Init.postInit();
		silver.definition.env.Init.postInit();
		silver.definition.regex.Init.postInit();
	}

	@Test
	void slotsAreNamed() {
		assertEquals("silver:definition:type:freeVariables",
			NType.occurs_syn[Init.silver_definition_type_freeVariables__ON__silver_definition_type_Type]);
		// env numbers its own attribute on type's Type from type's counter.
		assertEquals("silver:definition:env:typeName",
			NType.occurs_syn[silver.definition.env.Init.silver_definition_env_typeName__ON__silver_definition_type_Type]);
		assertEquals("silver:definition:env:givenNonterminalType",
			NDclInfo.occurs_inh[silver.definition.env.Init.silver_definition_env_givenNonterminalType__ON__silver_definition_env_DclInfo]);
		// The decorated local subst of unifyNamedSignature has room for Substitution's inherited attributes.
		assertEquals(NSubstitution.num_inh_attrs,
			PunifyNamedSignature.localInheritedAttributes[silver.definition.env.Init.subst__ON__silver_definition_env_unifyNamedSignature].length);
	}

	@Test
	void envIsCopiedDownTypeExpressions() {
		final int env = silver.definition.type.syntax.Init.silver_definition_env_env__ON__silver_definition_type_syntax_TypeExpr;
		assertEquals("silver:definition:env:env", NTypeExpr.occurs_inh[env]);
		// After postInit the TypeExpr child of refTypeExpr gets the production's own env, and so
		// does the BracketedOptTypeExprs child of nominalTypeExpr.
		assertNotNull(PrefTypeExpr.childInheritedAttributes[PrefTypeExpr.i_t][env]);
		final int botlEnv = silver.definition.type.syntax.Init.silver_definition_env_env__ON__silver_definition_type_syntax_BracketedOptTypeExprs;
		assertNotNull(PnominalTypeExpr.childInheritedAttributes[PnominalTypeExpr.i_tl][botlEnv]);
	}

	@Test
	void decoratedTypeHasTheFreeVariablesOfItsType() {
		// Decorated a:Thing<String>: decoratedType takes them from nonterminalType, which takes them
		// from its type arguments.
		final NType t = new PdecoratedType(new PnonterminalType(new StringCatter("a:Thing"), new ConsCell(new PstringType(), ConsCell.nil)));
		assertTrue(((ConsCell)t.decorate().synthesized(Init.silver_definition_type_freeVariables__ON__silver_definition_type_Type)).nil());
	}
}
