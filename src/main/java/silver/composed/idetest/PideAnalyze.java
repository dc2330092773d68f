/*
 * Runs a build check and returns the IO token to continue with, plus the messages to show. invoke
 * decorates a node over the argument list, the parser factory and the incoming IO token. It then
 * picks the first of four cases that applies: argument errors, environment errors, a compilation
 * unit with no grammars, or a normal build. A case that returns early does not itself read the
 * locals used by later cases. Factory adapts the call to NodeFactory.
 */
package silver.composed.idetest;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.IOToken;
import common.Lazy;
import common.ListTypeRep;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import core.NIOVal;
import core.NParseResult;
import core.Pcons;
import core.Pioval;
import core.Pnull;

import silver.langutil.Perr;

public final class PideAnalyze extends FunctionNode {

	public static final int i_args = 0;
	public static final int i_svParser = 1;
	public static final int i_ioin = 2;
	/**
	 * Child order is args, parser, then IO token. The constructor, getChild, getChildLazy and
	 * childInheritedAttributes (sized 3) all follow this order.
	 */
	public static final Class<?>[] childTypes = {DecoratedNode.class, NodeFactory.class, IOToken.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_composed_idetest_ideAnalyze;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_args;
	private Object child_svParser;
	private Object child_ioin;

	public PideAnalyze(final Object c_args, final Object c_svParser, final Object c_ioin) {
		super();
		this.child_args = c_args;
		this.child_svParser = c_svParser;
		this.child_ioin = c_ioin;
	}

	public final ConsCell getChild_args() {
		return (ConsCell)(this.child_args = Util.demand(this.child_args));
	}

	public final NodeFactory<NParseResult> getChild_svParser() {
		// This is an unchecked cast. The forced child is taken to be a factory whose results are
		// ParseResult nodes, matching the parser type declared in getType.
		return (NodeFactory<NParseResult>)(this.child_svParser = Util.demand(this.child_svParser));
	}

	public final IOToken getChild_ioin() {
		// Forces and caches the incoming IO token, in the same way as the other children.
		return (IOToken)(this.child_ioin = Util.demand(this.child_ioin));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_args();
			case 1: return this.getChild_svParser();
			case 2: return this.getChild_ioin();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_args;
			case 1: return this.child_svParser;
			case 2: return this.child_ioin;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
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
		return "silver:composed:idetest:ideAnalyze";
	}

	public static NIOVal invoke(final Object c_args, final Object c_svParser, final Object c_ioin) {
		try {
			final DecoratedNode context = new PideAnalyze(c_args, c_svParser, c_ioin).decorate();
			// Case one: a non-empty argErrors local returns the incoming token untouched, with a
			// single fixed error message. The benvResult and buildrun locals are not read in this
			// case.
			return !Pnull.invoke(context.localAsIsLazy(Init.argErrors__ON__silver_composed_idetest_ideAnalyze)).booleanValue() ? (new Pioval(context.childAsIsLazy(2), new Thunk(new Thunk.Evaluable() {

					public final Object eval() {

						return Pcons.invoke(new Thunk(new Thunk.Evaluable() {

									public final Object eval() {

										return new Perr(Init.system_location, (new StringCatter("Parsing failed during build. If source code/resources are changed outside IDE, refresh and rebuild is needed.")));
									}

								}), ConsCell.nil);
					}

				}))) : (!Pnull.invoke(context.localAsIsLazy(Init.envErrors__ON__silver_composed_idetest_ideAnalyze)).booleanValue()) ? (new Pioval(new Thunk(new Thunk.Evaluable() {

						public final Object eval() {

							// Case two: the token is taken from the io attribute of the benvResult
							// local rather than from the incoming token.
							return ((IOToken)context.localDecorated(Init.benvResult__ON__silver_composed_idetest_ideAnalyze).synthesized(core.Init.core_io__ON__core_IOVal));
						}

					}), new Thunk(new Thunk.Evaluable() {

						public final Object eval() {

							// Each string in envErrors becomes its own error message at the system
							// location, in order.
							return PgetSysMessages.invoke(context.localAsIsLazy(Init.envErrors__ON__silver_composed_idetest_ideAnalyze));
						}

					}))) : (Pnull.invoke(new Thunk(new Thunk.Evaluable() {

							public final Object eval() {

								// Case three test: the unit local is taken as already decorated,
								// and its grammarList is checked for emptiness.
								return ((ConsCell)((DecoratedNode)context.localAsIs(Init.unit__ON__silver_composed_idetest_ideAnalyze)).synthesized(silver.driver.util.Init.silver_driver_util_grammarList__ON__silver_driver_util_Compilation));
							}

					})).booleanValue()) ? (new Pioval(new Thunk(new Thunk.Evaluable() {

							public final Object eval() {

								// From case three on, the returned token is the io of the buildrun
								// local.
								return ((IOToken)context.localDecorated(Init.buildrun__ON__silver_composed_idetest_ideAnalyze).synthesized(core.Init.core_io__ON__core_IOVal));
							}

						}), new Thunk(new Thunk.Evaluable() {

							public final Object eval() {

								return Pcons.invoke(new Thunk(new Thunk.Evaluable() {

											public final Object eval() {

												return new Perr(Init.system_location, new Thunk(new Thunk.Evaluable() {

														public final Object eval() {

															// An empty buildGrammar gives the not-specified
															// message. Otherwise the name is quoted in the
															// not-found text; for example, x gives: The
															// specified grammar "x" could not be found. Check
															// configuration for this project.
															return (((StringCatter)context.localAsIs(Init.buildGrammar__ON__silver_composed_idetest_ideAnalyze)).toString().compareTo((new StringCatter("")).toString()) == 0) ? (new StringCatter("No grammar is specified for compilation. Check configuration for this project.")) : (new StringCatter((new StringCatter("The specified grammar \"")), new StringCatter((StringCatter)context.localAsIs(Init.buildGrammar__ON__silver_composed_idetest_ideAnalyze), new StringCatter("\" could not be found. Check configuration for this project."))));
														}

													}));
											}

										}), ConsCell.nil);
							}

						}))) : (new Pioval(new Thunk(new Thunk.Evaluable() {

						public final Object eval() {

							// Case four is the normal result: buildrun's token paired with the
							// messages local, which is passed lazily.
							return ((IOToken)context.localDecorated(Init.buildrun__ON__silver_composed_idetest_ideAnalyze).synthesized(core.Init.core_io__ON__core_IOVal));
						}

				}), context.localAsIsLazy(Init.messages__ON__silver_composed_idetest_ideAnalyze)));
		} catch(final Throwable t) {
			// Any failure while choosing or building the result is rewrapped with this function's
			// name.
			throw new TraceException("Error while evaluating function silver:composed:idetest:ideAnalyze", t);
		}
	}

	public static final NodeFactory<? extends NIOVal> factory = new Factory();

	public static final class Factory extends NodeFactory<NIOVal> {

		public Factory() {
			super();
		}

		@Override
		public final NIOVal invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Children are passed positionally in the same args, parser, IO order.
			return PideAnalyze.invoke(children[0], children[1], children[2]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Declared type: (List<String>, (String, String) to
			// ParseResult<silver:definition:core:Root>, IO) to
			// IOVal<List<silver:langutil:Message>>.
			return new FunctionTypeRep(new BaseTypeRep("core:IOVal", new TypeRep[] {new ListTypeRep(new BaseTypeRep("silver:langutil:Message", new TypeRep[0]))}), new TypeRep[] {new ListTypeRep(new BaseTypeRep("String")), new FunctionTypeRep(new BaseTypeRep("core:ParseResult", new TypeRep[] {new BaseTypeRep("silver:definition:core:Root", new TypeRep[0])}), new TypeRep[] {new BaseTypeRep("String"), new BaseTypeRep("String")}, new String[0], new TypeRep[0]), new BaseTypeRep("core:IO", new TypeRep[0])}, new String[0], new TypeRep[0]);
		}

		@Override
		public final String toString() {
			return "silver:composed:idetest:ideAnalyze";
		}
	}
}
