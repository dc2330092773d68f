/*
 * Picks how two values of a monadic type are combined: the result is either an expression naming
 * the mplus function for that type, or a message saying there is none. invoke decorates a node
 * holding the type and a source location, then matches the type. A decorated type is unwrapped and
 * run again. A list type and the nonterminals core:Either and core:Maybe yield Right of a name
 * expression, while IOMonad and State yield Left with a message. Any other type follows its
 * forward chain, and once the chain ends it raises an error that cites the location.
 */
package silver.extension.implicit_monads;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import core.NEither;
import core.NLocation;
import core.Perror;
import core.Pleft;
import core.Pright;

import silver.definition.core.PbaseExpr;
import silver.definition.core.Pname;
import silver.definition.core.PqNameId;
import silver.definition.type.NType;
import silver.definition.type.PdecoratedType;
import silver.definition.type.PnonterminalType;
import silver.extension.list.PlistType;

public final class PmonadPlus extends FunctionNode {
	/**
	 * Child indexes; ty is the type being matched, and l only supplies the location for generated
	 * syntax and error text.
	 */
	public static final int i_ty = 0;
	public static final int i_l = 1;
	/**
	 * The two children have different types, so each child slot below is sized from its own
	 * nonterminal's inherited attribute count.
	 */
	public static final Class<?> [] childTypes = { NType.class, NLocation.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_implicit_monads_monadPlus;
	public final static String[] occurs_local = new String[num_local_attrs];
	public final static Lazy[][] childInheritedAttributes = new Lazy[2][];
	public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
	public final static  Lazy[][] localInheritedAttributes = new  Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
		// Slot 1 is sized for Location's inherited attributes, while slot 0 uses Type's count.
		childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
	}
	private Object child_ty;
	private Object child_l;
	public final NType getChild_ty() {
		// Forces the child and caches it in the field, so a later getChildLazy also returns the
		// forced value.
		return (NType) (child_ty = Util.demand(child_ty));
	}
	public final NLocation getChild_l() {
		return (NLocation) (child_l = Util.demand(child_l));
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_ty();
			case 1: return getChild_l();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_ty;
			case 1: return child_l;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	@Override
	public  Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public  Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }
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
		return "silver:extension:implicit_monads:monadPlus";
	}
	/**
	 * Children are stored as given and may be unevaluated thunks; nothing is forced until a getter
	 * or the decorated context asks for it.
	 */
	public PmonadPlus(final Object  c_ty, final Object  c_l) {
		super();
		this.child_ty = c_ty;
		this.child_l = c_l;
	}
	public static NEither invoke(final Object  c_ty, final Object  c_l) {
		try {
		// The decorated context serves two uses: matching child 0, and reading child 1 lazily as
		// the location for every node built below.
		final DecoratedNode context = new PmonadPlus(c_ty, c_l).decorate();
	 // Each nested thunk is evaluated as soon as it is built, so the match runs right away inside
	 // the try rather than being deferred to the caller.
	 return		new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
			public final NEither eval() {
				// Raised when no pattern matches the monad type
				final Thunk<NEither> fail = new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
					public final NEither eval() {
						return new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
							public final NEither eval() {
								new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
									public final NEither eval() {
										return (NEither) Perror.invoke(new StringCatter("Error: pattern match failed at silver:extension:implicit_monads Util.sv:273:9\n"));
									}
								});
								// The message ends with the location rendered through its unparse
								// attribute, so it points at the source that asked for mplus.
								return (NEither) Perror.invoke(new Thunk((new Thunk.Evaluable<Object>() {
									public final Object eval(){return new StringCatter((new StringCatter("Tried to get MPlus for a non-monadic type at "))
									,((StringCatter)context.childDecorated(1).synthesized(silver.langutil.Init.silver_langutil_unparse__ON__core_Location)));
									}})));
							}
						}).eval();
					}
				});
				return new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
					public final NEither eval() {
									final Thunk<DecoratedNode> currMatch = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
										public final DecoratedNode eval() {
										return context.childDecorated(0);
									}
								});
				return new PatternLazy<DecoratedNode, NEither>() {
					public final  NEither eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
						// Follow forwarding until one of the patterns matches
						while (true) {
							final DecoratedNode scrutinee = scrutineeIter;
							final Node scrutineeNode = scrutinee.undecorate();
							if(scrutineeNode instanceof PdecoratedType) {
									final Thunk<DecoratedNode> pvThunk = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
										public final DecoratedNode eval() {
										 return (	(DecoratedNode) scrutinee.childDecorated(0));
										}
									});
									return ((Thunk<NEither>)new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
										public final NEither eval() {
											final Thunk<DecoratedNode> pv =new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
												public final DecoratedNode eval()  {
													return pvThunk.eval();
												}
											});
											// Peels one decorated wrapper and runs the match again
											// on the wrapped type with the same location.
											return invoke(Thunk.transformUndecorate(pv), Thunk.transformUndecorate(context.childDecoratedLazy(1)));
										}
									})).eval();
							} else if(scrutineeNode instanceof PnonterminalType) {
									final Thunk<StringCatter> nameThunk = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
										public final StringCatter eval() {
										 return (	(StringCatter) scrutinee.childAsIs(0));
										}
									});
									new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
										public final ConsCell eval() {
										 return (	(ConsCell) scrutinee.childAsIs(1));
										}
									});
									return ((Thunk<NEither>)new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
										public final NEither eval() {
											final Thunk<StringCatter> name =new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
												public final StringCatter eval()  {
													return nameThunk.eval();
												}
											});
											// Pick the mplus implementation by nonterminal name
											return new PatternLazy<StringCatter, NEither>() {
												public final  NEither eval(final DecoratedNode context, StringCatter scrutineeIter) {
													final StringCatter scrutinee = scrutineeIter;
													// Names are compared in full qualified form. A
													// nonterminal whose name is not one of these four
													// fails at once rather than trying its forward,
													// because this return leaves the outer loop.
													if(scrutinee.equals("core:Either")) {
															// Builds baseExpr over qNameId over
															// name("mplusEither"), with each layer given
															// location l, so the caller gets a reference to
															// mplusEither.
															return new Pright(new Thunk((new Thunk.Evaluable<Object>() {
																public final Object eval() {
																return new PbaseExpr(new Thunk((new Thunk.Evaluable<Object>() {
																	public final Object eval() {
																	return new PqNameId(new Thunk((new Thunk.Evaluable<Object>() {
																		public final Object eval(){return Pname.invoke(new StringCatter("mplusEither"),Thunk.transformUndecorate(context.childDecoratedLazy(1)));
																	}})),Thunk.transformUndecorate(context.childDecoratedLazy(1)));
																	}})),Thunk.transformUndecorate(context.childDecoratedLazy(1)));
																}})));
													} else if(scrutinee.equals("core:Maybe")) {
															return new Pright(new Thunk((new Thunk.Evaluable<Object>() {
																public final Object eval() {
																return new PbaseExpr(new Thunk((new Thunk.Evaluable<Object>() {
																	public final Object eval() {
																	return new PqNameId(new Thunk((new Thunk.Evaluable<Object>() {
																		public final Object eval(){return Pname.invoke(new StringCatter("mplusMaybe"),Thunk.transformUndecorate(context.childDecoratedLazy(1)));
																	}})),Thunk.transformUndecorate(context.childDecoratedLazy(1)));
																	}})),Thunk.transformUndecorate(context.childDecoratedLazy(1)));
																}})));
													} else if(scrutinee.equals("core:monad:IOMonad")) {
															// Known monads without mplus give Left with a
															// message instead of raising an error, which leaves
															// the caller to choose how to report it.
															return new Pleft(new StringCatter("MPlus undefined for IOMonad"));
													} else if(scrutinee.equals("core:monad:State")) {
															return new Pleft(new StringCatter("MPlus undefined for State monad"));
													}
													return (NEither) fail.eval();
												}
											}.eval(context,(StringCatter)name.eval());
										}
									})).eval();
							} else if(scrutineeNode instanceof PlistType) {
									new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
										public final DecoratedNode eval() {
										 return (	(DecoratedNode) scrutinee.childDecorated(0));
										}
									});
									// Any list type maps to a reference to mplusList, whatever its
									// element type.
									return new Pright(new Thunk((new Thunk.Evaluable<Object>() {
										public final Object eval() {
										return new PbaseExpr(new Thunk((new Thunk.Evaluable<Object>() {
											public final Object eval() {
											return new PqNameId(new Thunk((new Thunk.Evaluable<Object>() {
												public final Object eval(){return Pname.invoke(new StringCatter("mplusList"),Thunk.transformUndecorate(context.childDecoratedLazy(1)));
											}})),Thunk.transformUndecorate(context.childDecoratedLazy(1)));
											}})),Thunk.transformUndecorate(context.childDecoratedLazy(1)));
										}})));
							}
							// Only types matching none of the three constructors get here;
							// forwarding is followed until one matches or the chain ends.
							if(!scrutineeIter.undecorate().hasForward())
								{
									return (NEither) fail.eval();
								}
							else scrutineeIter = scrutineeIter.forward();
						}
					}
					}.eval(context,(DecoratedNode)currMatch.eval());
				}
			}).eval();
			}}).eval();
		} catch(final Throwable t) {
			// Failures raised anywhere in the match, including the location-bearing no-match
			// error, are rethrown tagged with this function's name.
			throw new TraceException("Error while evaluating function silver:extension:implicit_monads:monadPlus", t);
		}

	}
	public static final class Factory extends NodeFactory<NEither> {
		@java.lang.Override
		public final NEither invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Positional children map straight onto invoke, and named arguments are ignored.
			return PmonadPlus.invoke(children[ 0 ], children[ 1 ]);
		}
		@java.lang.Override
		public final FunctionTypeRep getType() {
			// Declares result core:Either of String and Expr, with parameters Type and Location
			// and no named parameters.
			return new FunctionTypeRep(new BaseTypeRep("core:Either" 
	, new TypeRep[] { new BaseTypeRep("String" 
	), new BaseTypeRep("silver:definition:core:Expr" 
	, new TypeRep[0]) }), new TypeRep[] { new BaseTypeRep("silver:definition:type:Type" 
	, new TypeRep[0]), new BaseTypeRep("core:Location" 
	, new TypeRep[0]) }, new String[] {  }, new TypeRep[] {  });
		}
		public final String toString(){ return "silver:extension:implicit_monads:monadPlus"; }
	}
	public static final NodeFactory<? extends NEither> factory = new Factory();
}
