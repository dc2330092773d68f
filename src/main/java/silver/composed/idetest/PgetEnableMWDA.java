/*
 * Reads one yes/no IDE setting from a list of IDE property nodes by scanning from the front for
 * the first one named exactly "enable_mwda". The static invoke wraps the list in a freshly
 * decorated node so that it can be read lazily as child 0. It tests the head and, when the name
 * does not match, calls itself on the tail. Factory exposes the same call through the generic
 * NodeFactory interface.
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

import core.Phead;
import core.Pnull;
import core.Ptail;

import ide.NIdeProperty;

public final class PgetEnableMWDA extends FunctionNode {

	public static final int i_args = 0;
	/**
	 * There is a single child slot, for the property list. childInheritedAttributes is sized 1 to
	 * match, so key 0 is the only index it accepts.
	 */
	public static final Class<?>[] childTypes = {DecoratedNode.class};
	/**
	 * Sizes the local-attribute tables below. Any key given to getLocal, getNameOfLocalAttr or
	 * getLocalInheritedAttributes must be under this count, or the array access throws.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_composed_idetest_getEnableMWDA;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_args;

	public PgetEnableMWDA(final Object c_args) {
		super();
		this.child_args = c_args;
	}

	public final ConsCell getChild_args() {
		// Forces the argument if it is still a thunk and stores the forced value back in the
		// field. Later calls skip the forcing, and getChildLazy then sees the forced list.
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
		return "silver:composed:idetest:getEnableMWDA";
	}

	public static Boolean invoke(final Object c_args) {
		try {
			final DecoratedNode context = new PgetEnableMWDA(c_args).decorate();
			// An empty list gives false. If the head is named "enable_mwda", the result is whether
			// its value equals "true" in an exact, case-sensitive comparison, and later entries
			// are never read. Otherwise the tail, wrapped in a thunk, is checked recursively. For
			// [(x, 1), (enable_mwda, TRUE)] the first step recurses and the second returns false.
			// Each skipped property adds one Java stack frame.
			return Pnull.invoke(context.childAsIsLazy(0)).booleanValue() ? false : (((StringCatter)((NIdeProperty)Phead.invoke(context.childAsIsLazy(0))).decorate(context, (Lazy[])null).synthesized(ide.Init.ide_propName__ON__ide_IdeProperty)).toString().compareTo((new StringCatter("enable_mwda")).toString()) == 0) ? (((StringCatter)((NIdeProperty)Phead.invoke(context.childAsIsLazy(0))).decorate(context, (Lazy[])null).synthesized(ide.Init.ide_propValue__ON__ide_IdeProperty)).toString().compareTo((new StringCatter("true")).toString()) == 0) : invoke(new Thunk(new Thunk.Evaluable() {

				@Override
				public final Object eval() {

					return Ptail.invoke(context.childAsIsLazy(0));
				}

			})).booleanValue();
		} catch(final Throwable t) {
			// Any failure, including one inside the recursive call, is rewrapped with this
			// function's name, so a deep scan produces nested traces.
			throw new TraceException("Error while evaluating function silver:composed:idetest:getEnableMWDA", t);
		}
	}

	public static final NodeFactory<? extends Boolean> factory = new Factory();

	public static final class Factory extends NodeFactory<Boolean> {

		public Factory() {
			super();
		}

		@Override
		public final Boolean invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Passes the first array element on as it is, forced or not. Named arguments are
			// ignored because the declared type lists none.
			return PgetEnableMWDA.invoke(children[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("Boolean"), new TypeRep[] {new ListTypeRep(new BaseTypeRep("ide:IdeProperty", new TypeRep[0]))}, new String[0], new TypeRep[0]);
		}

		@Override
		public final String toString() {
			return "silver:composed:idetest:getEnableMWDA";
		}
	}
}
