/*
 * Checks the Either, Maybe, list and State helpers of core.monad after running this grammar's
 * three Init phases once for the class. Either results are unwrapped by casting to the right or
 * left production and reading its value child. The State test builds a one-argument function node
 * by hand. It then decorates a modifyState tree with stateIn supplied as an inherited attribute,
 * and reads back stateOut and stateVal.
 */
package core.monad;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import core.NEither;
import core.Pleft;
import core.Pright;
import core.Punit;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MonadsTest {

	@BeforeAll
	static void init() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	private static Object rightValue(final NEither e) {
		// The cast means a Left result fails with a ClassCastException rather than an assertion
		// message.
		return ((Pright) e).getChild_value();
	}

	private static Object leftValue(final NEither e) {
		return ((Pleft) e).getChild_value();
	}

	@Test
	void eitherOperations() {
		assertEquals(5, rightValue(PreturnEither.invoke(5)));
		assertEquals("no", leftValue(PfailEither.invoke(new StringCatter("no"))).toString());
		// mplusEither takes the first right, else the second right, else the first argument.
		assertEquals(2, rightValue(PmplusEither.invoke(new Pleft(1), new Pright(2))));
		// When both arguments are right, the first wins, so the result is 1 and not 2.
		assertEquals(1, rightValue(PmplusEither.invoke(new Pright(1), new Pright(2))));
		// Neither argument is right, so the first argument, Left(1), comes back unchanged.
		assertEquals(1, leftValue(PmplusEither.invoke(new Pleft(1), new Pleft(2))));
	}

	@Test
	void failMaybeAndFailList() {
		// The result is decorated and its isJust attribute is read, which must be false.
		assertFalse((Boolean) PfailMaybe.invoke(3).decorate().synthesized(core.Init.core_isJust__ON__core_Maybe));
		// assertSame requires the shared nil cell itself, not just an equal empty list.
		assertSame(ConsCell.nil, PfailList.invoke(3));
	}

	@Test
	void modifyStateThroughTheStateMonad() {
		final NodeFactory<Object> inc = new NodeFactory<Object>() {
			public Object invoke(final Object[] children, final Object[] annotations) {
				// Children arrive as lazy values, so demand forces the first one before adding
				// one: 41 becomes 42.
				return (Integer) Util.demand(children[0]) + 1;
			}

			public FunctionTypeRep getType() {
				return new FunctionTypeRep(new BaseTypeRep("Integer"), new TypeRep[] {new BaseTypeRep("Integer")}, new String[0], new TypeRep[0]);
			}
		};
		// populateInh sizes the inherited array to State's count and puts the Lazy returning 41 at
		// stateIn's index.
		final DecoratedNode d = new PmodifyState(inc).decorate(common.TopNode.singleton, Util.populateInh(NState.num_inh_attrs,
				new int[] {Init.core_monad_stateIn__ON__core_monad_State}, new Lazy[] {context -> 41}));
		assertEquals(42, d.<Integer>synthesized(Init.core_monad_stateOut__ON__core_monad_State));
		// The value is unit; only the state changes.
		assertTrue(d.synthesized(Init.core_monad_stateVal__ON__core_monad_State) instanceof Punit);
	}
}
