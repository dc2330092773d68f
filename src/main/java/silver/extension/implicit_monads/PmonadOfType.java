/*
 * Computes the type you get by swapping the last type argument of a monadic type for a new one, so
 * a monadic type can be re-aimed at a different inner type. invoke decorates a fresh node holding
 * both arguments, then matches the first child by constructor. A decorated type is unwrapped and
 * run through invoke again. A nonterminal type keeps its name and all but its last parameter, then
 * gains the new type at the end, and a list type becomes a list of the new type. An unmatched type
 * follows its forward chain, and a type with no match and no forward raises an error.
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

import core.Pappend;
import core.Pcons;
import core.Perror;
import core.Pinit;

import silver.definition.type.NType;
import silver.definition.type.PdecoratedType;
import silver.definition.type.PnonterminalType;
import silver.extension.list.PlistType;

public final class PmonadOfType extends FunctionNode {
	/**
	 * Child indexes shared by getChild, getChildLazy and the decorated context; mty is the type
	 * being matched, newInner is only substituted into the result.
	 */
	public static final int i_mty = 0;
	public static final int i_newInner = 1;
	public static final Class<?> [] childTypes = { NType.class, NType.class };
	/**
	 * Attribute tables are static and shared by every instance, so the only per-node state is the
	 * two child fields.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_implicit_monads_monadOfType;
	public final static String[] occurs_local = new String[num_local_attrs];
	public final static Lazy[][] childInheritedAttributes = new Lazy[2][];
	public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
	public final static  Lazy[][] localInheritedAttributes = new  Lazy[num_local_attrs][];
	static {
		// Each child slot gets room for every inherited attribute a Type can carry, indexed by
		// attribute number.
		childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
	}
	private Object child_mty;
	private Object child_newInner;
	public final NType getChild_mty() {
		// Util.demand forces a pending child, and storing the result back lets later calls hand
		// demand the forced value instead of the original thunk.
		return (NType) (child_mty = Util.demand(child_mty));
	}
	public final NType getChild_newInner() {
		return (NType) (child_newInner = Util.demand(child_newInner));
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_mty();
			case 1: return getChild_newInner();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_mty;
			case 1: return child_newInner;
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
		return "silver:extension:implicit_monads:monadOfType";
	}
	public PmonadOfType(final Object  c_mty, final Object  c_newInner) {
		super();
		this.child_mty = c_mty;
		this.child_newInner = c_newInner;
	}
	public static NType invoke(final Object  c_mty, final Object  c_newInner) {
		try {
		// Decorating first lets the matcher below work on context.childDecorated(0) and read
		// newInner lazily through context.childDecoratedLazy(1).
		final DecoratedNode context = new PmonadOfType(c_mty, c_newInner).decorate();
	 return		new Thunk<NType>(new Thunk.Evaluable<NType>() {
			public final NType eval() {
				// Raised when no pattern matches the monad type
				final Thunk<NType> fail = new Thunk<NType>(new Thunk.Evaluable<NType>() {
					public final NType eval() {
						return new Thunk<NType>(new Thunk.Evaluable<NType>() {
							public final NType eval() {
								new Thunk<NType>(new Thunk.Evaluable<NType>() {
									public final NType eval() {
										return (NType) Perror.invoke(new StringCatter("Error: pattern match failed at silver:extension:implicit_monads Util.sv:152:9\n"));
									}
								});
								// Reached only through fail.eval(), that is after no constructor
								// matched and the scrutinee had no further forward.
								return (NType) Perror.invoke(new StringCatter("Tried to take a monad out of a non-monadic type to apply"));
							}
						}).eval();
					}
				});
				return new Thunk<NType>(new Thunk.Evaluable<NType>() {
					public final NType eval() {
									final Thunk<DecoratedNode> currMatch = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
										public final DecoratedNode eval() {
										return context.childDecorated(0);
									}
								});
				return new PatternLazy<DecoratedNode, NType>() {
					public final  NType eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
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
									return ((Thunk<NType>)new Thunk<NType>(new Thunk.Evaluable<NType>() {
										public final NType eval() {
											final Thunk<DecoratedNode> pv =new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
												public final DecoratedNode eval()  {
													return pvThunk.eval();
												}
											});
											// Peels one decorated wrapper and restarts the whole
											// match on the wrapped type with the same newInner, so
											// nested wrappers are removed one per call.
											return invoke(Thunk.transformUndecorate(pv), Thunk.transformUndecorate(context.childDecoratedLazy(1)));
										}
									})).eval();
							} else if(scrutineeNode instanceof PnonterminalType) {
									final Thunk<StringCatter> nameThunk = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
										public final StringCatter eval() {
										 return (	(StringCatter) scrutinee.childAsIs(0));
										}
									});
									final Thunk<ConsCell> paramsThunk = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
										public final ConsCell eval() {
										 return (	(ConsCell) scrutinee.childAsIs(1));
										}
									});
									return ((Thunk<NType>)new Thunk<NType>(new Thunk.Evaluable<NType>() {
										public final NType eval() {
											final Thunk<ConsCell> params =new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
												public final ConsCell eval()  {
													return paramsThunk.eval();
												}
											});
											return ((Thunk<NType>)new Thunk<NType>(new Thunk.Evaluable<NType>() {
												public final NType eval() {
													final Thunk<StringCatter> name =new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
														public final StringCatter eval()  {
															return nameThunk.eval();
														}
													});
													// Replace the last type parameter with the new inner type
													return new PnonterminalType(name,new Thunk((new Thunk.Evaluable<Object>() {
														public final Object eval() {
														return Pappend.invoke(new Thunk((new Thunk.Evaluable<Object>() {
															// Example: nonterminalType named core:Either with
															// parameters [String, Integer] and newInner Boolean;
															// init gives [String], appending [Boolean] yields
															// core:Either with [String, Boolean].
															public final Object eval(){return Pinit.invoke(params);
														}})),new Thunk((new Thunk.Evaluable<Object>() {
															public final Object eval(){return Pcons.invoke(Thunk.transformUndecorate(context.childDecoratedLazy(1)),ConsCell.nil);
														}})));
														}})));
												}
											})).eval();
										}
									})).eval();
							} else if(scrutineeNode instanceof PlistType) {
									new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
										public final DecoratedNode eval() {
										 return (	(DecoratedNode) scrutinee.childDecorated(0));
										}
									});
									// A list has a single element type, so the result is just a
									// list of newInner and the old element type is never read.
									return new PlistType(Thunk.transformUndecorate(context.childDecoratedLazy(1)));
							}
							// Reached only when none of the three constructors matched; forwarding
							// lets a derived type form be matched through what it forwards to.
							if(!scrutineeIter.undecorate().hasForward())
								{
									return (NType) fail.eval();
								}
							else scrutineeIter = scrutineeIter.forward();
						}
					}
					}.eval(context,(DecoratedNode)currMatch.eval());
				}
			}).eval();
			}}).eval();
		} catch(final Throwable t) {
			// Every step of the match is forced inside the try, so any failure, including the
			// no-match error, is rethrown tagged with this function's name.
			throw new TraceException("Error while evaluating function silver:extension:implicit_monads:monadOfType", t);
		}

	}
	public static final class Factory extends NodeFactory<NType> {
		@java.lang.Override
		public final NType invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Adapter for generic callers: the positional children go straight to invoke and named
			// arguments are ignored.
			return PmonadOfType.invoke(children[ 0 ], children[ 1 ]);
		}
		@java.lang.Override
		public final FunctionTypeRep getType() {
			// Declares the signature (Type, Type) -> Type with no named parameters.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:type:Type" 
	, new TypeRep[0]), new TypeRep[] { new BaseTypeRep("silver:definition:type:Type" 
	, new TypeRep[0]), new BaseTypeRep("silver:definition:type:Type" 
	, new TypeRep[0]) }, new String[] {  }, new TypeRep[] {  });
		}
		public final String toString(){ return "silver:extension:implicit_monads:monadOfType"; }
	}
	public static final NodeFactory<? extends NType> factory = new Factory();
}
