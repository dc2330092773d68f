/*
 * Turns a list of plain strings into a list of error messages, one per string, in the same order,
 * each placed at Init.system_location. invoke decorates a fresh node over the list. For a
 * non-empty list it appends a one-element list for the head to the result of calling itself on the
 * tail. The append arguments, the list element and the message text are all thunks, so messages
 * are built only as the resulting list is walked.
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

import core.Pappend;
import core.Pcons;
import core.Phead;
import core.Pnull;
import core.Ptail;

import silver.langutil.Perr;

public final class PgetSysMessages extends FunctionNode {

	public static final int i_es = 0;
	public static final Class<?>[] childTypes = {DecoratedNode.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_composed_idetest_getSysMessages;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_es;

	public PgetSysMessages(final Object c_es) {
		super();
		this.child_es = c_es;
	}

	public final ConsCell getChild_es() {
		// Forces the string list and stores it back, so later getChild calls reuse it.
		return (ConsCell)(this.child_es = Util.demand(this.child_es));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_es();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_es;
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
		return "silver:composed:idetest:getSysMessages";
	}

	public static ConsCell invoke(final Object c_es) {
		try {
			final DecoratedNode context = new PgetSysMessages(c_es).decorate();
			// An empty list gives nil, which also ends the recursion. Otherwise the result is the
			// append of [err(head)] and the recursive result. For ["a", "b"] that is [err(a)] ++
			// ([err(b)] ++ nil).
			return Pnull.invoke(context.childAsIsLazy(0)).booleanValue() ? ConsCell.nil : Pappend.invoke(new Thunk(new Thunk.Evaluable() {

				public final Object eval() {

					return Pcons.invoke(new Thunk(new Thunk.Evaluable() {

						public final Object eval() {

							// The message text is passed as a thunk, so the head string is not
							// demanded when the message is created.
							return new Perr(Init.system_location, new Thunk(new Thunk.Evaluable() {

									public final Object eval() {

										return ((StringCatter)Phead.invoke(context.childAsIsLazy(0)));
									}

								}));
						}

					}), ConsCell.nil);
				}

			}), new Thunk(new Thunk.Evaluable() {

					public final Object eval() {

						// Recursion goes through PgetSysMessages.invoke with a thunked tail. Once
						// the list is fully forced, there is one nested call per element.
						return PgetSysMessages.invoke(new Thunk(new Thunk.Evaluable() {

								public final Object eval() {

									return Ptail.invoke(context.childAsIsLazy(0));
								}

							}));
					}

				}));
		} catch(final Throwable t) {
			// Rewraps any failure with this function's name.
			throw new TraceException("Error while evaluating function silver:composed:idetest:getSysMessages", t);
		}
	}

	public static final NodeFactory<? extends ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<ConsCell> {

		public Factory() {
			super();
		}

		@Override
		public final ConsCell invoke(final Object[] children, final Object[] namedNotApplicable) {
			return PgetSysMessages.invoke(children[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Declared type: List<String> to List<silver:langutil:Message>.
			return new FunctionTypeRep(new ListTypeRep(new BaseTypeRep("silver:langutil:Message", new TypeRep[0])), new TypeRep[] {new ListTypeRep(new BaseTypeRep("String"))}, new String[0], new TypeRep[0]);
		}

		@Override
		public final String toString() {
			return "silver:composed:idetest:getSysMessages";
		}
	}
}
