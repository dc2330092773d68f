/*
 * Finds the grammar to compile in a list of IDE property nodes. The first property named exactly
 * "grammar_to_compile" yields a one-element list holding its value, and no match yields the empty
 * list. invoke decorates a fresh node around the argument so that the list is read lazily as child
 * 0, then recurses on the tail. Factory adapts the call to the NodeFactory interface.
 */
package silver.composed.idetest;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import core.Pcons;
import core.Phead;
import core.Pnull;
import core.Ptail;

import ide.NIdeProperty;

public final class PgetGrammarToCompile extends FunctionNode {

	public static final int i_args = 0;
	public static final Class<?>[] childTypes = {DecoratedNode.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_composed_idetest_getGrammarToCompile;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_args;

	public PgetGrammarToCompile(final Object c_args) {
		super();
		this.child_args = c_args;
	}

	public final ConsCell getChild_args() {
		// Forces and caches the argument in place. After this, getChildLazy returns the cached
		// list rather than the original thunk.
		return (ConsCell)(this.child_args = Util.demand(this.child_args));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_args();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_args;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:composed:idetest:getGrammarToCompile";
	}

	public static ConsCell invoke(final Object c_args) {
		try {
			final DecoratedNode context = new PgetGrammarToCompile(c_args).decorate();
			// There are three cases, tried in order. An empty list gives nil. A matching head name
			// gives a singleton whose element is a thunk, so the value is read only when that
			// element is demanded. Otherwise the call recurses on the tail. For
			// [(grammar_to_compile, a:b), (grammar_to_compile, c)] the result is [a:b], and the
			// second entry is never examined.
			return Pnull.invoke(context.childAsIsLazy(0)).booleanValue() ? ConsCell.nil : (((StringCatter)((NIdeProperty)Phead.invoke(context.childAsIsLazy(0))).decorate(context, (Lazy[])null).synthesized(ide.Init.ide_propName__ON__ide_IdeProperty)).toString().compareTo((new StringCatter("grammar_to_compile")).toString()) == 0) ? Pcons.invoke(new Thunk(new Thunk.Evaluable() {

					public final Object eval() {

						// Decorates the head a second time, separately from the name test, to read
						// its value attribute.
						return ((StringCatter)((NIdeProperty)Phead.invoke(context.childAsIsLazy(0))).decorate(context, (Lazy[])null).synthesized(ide.Init.ide_propValue__ON__ide_IdeProperty));
					}

				}), ConsCell.nil) : invoke(new Thunk(new Thunk.Evaluable() {

					public final Object eval() {

						// The tail is computed only when the recursive call forces its argument.
						return Ptail.invoke(context.childAsIsLazy(0));
					}

				}));
		} catch(final Throwable t) {
			// Wraps any failure with this function's name, and each recursive call adds one more
			// layer.
			throw new TraceException("Error while evaluating function silver:composed:idetest:getGrammarToCompile", t);
		}
	}

	public static final NodeFactory<? extends ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<ConsCell> {

		public Factory() {
			super();
		}

		@Override
		public final ConsCell invoke(final Object[] children, final Object[] namedNotApplicable) {
			return PgetGrammarToCompile.invoke(children[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Declared type: List<ide:IdeProperty> to List<String>, with no named parameters.
			return new FunctionTypeRep(new ListTypeRep(new BaseTypeRep("String")), new TypeRep[] {new ListTypeRep(new BaseTypeRep("ide:IdeProperty", new TypeRep[0]))}, new String[0], new TypeRep[0]);
		}

		@Override
		public final String toString() {
			return "silver:composed:idetest:getGrammarToCompile";
		}
	}
}
