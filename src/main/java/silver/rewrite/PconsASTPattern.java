/*
 * Defines the cons node for a list of AST patterns, which holds one head pattern and a tail list.
 * It supplies the attribute equations for pretty-printing, rebuilding the pattern list, passing a
 * reflected AST list down for matching, and collecting variable substitutions. Children are stored
 * lazily and forced on first access. The static attribute tables are shared by every instance and
 * are filled by initProductionAttributeDefinitions. The inherited matchWith list is taken apart as
 * a consAST: its head goes to the head pattern and its tail goes to the tail patterns, and
 * substitution succeeds only when both children's substitutions succeed.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.Node;
import common.NodeFactory;
import common.PatternLazy;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.NMaybe;
import core.Pappend;
import core.Pcons;
import core.Perror;
import core.Pjust;
import core.Pnothing;
import core.Punit;
import core.monad.PbindMaybe;
import core.monad.PreturnMaybe;
import core.reflect.NAST;
import core.reflect.NASTs;
import core.reflect.PconsAST;

import java.util.Arrays;

/**
 * Node with two children, h of type ASTPattern and t of type ASTPatterns; it never forwards.
 */
public final class PconsASTPattern extends NASTPatterns {
	/**
	 * Child index of the head pattern, used both to reach its decorated child and to pick its
	 * inherited-attribute table.
	 */
	public static final int i_h = 0;
	/**
	 * Child index of the tail patterns.
	 */
	public static final int i_t = 1;
	/**
	 * Expected runtime types of the children in index order, head first.
	 */
	public static final Class<?> [] childTypes = { NASTPattern.class, NASTPatterns.class };

	/**
	 * Sized from the Init count; occurs_local and the two local tables below are indexed by the
	 * same local attribute numbers.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_consASTPattern;
	public static final String [] occurs_local = new String [PconsASTPattern.num_local_attrs];
	/**
	 * Indexed by ASTPatterns inherited attribute number and read by getForwardInheritedAttributes.
	 */
	public static final Lazy [] forwardInheritedAttributes = new Lazy [NASTPatterns.num_inh_attrs];
	/**
	 * Synthesized equations indexed by ASTPatterns attribute number;
	 * initProductionAttributeDefinitions fills the pps, astPatterns and substitution slots.
	 */
	public static final Lazy [] synthesizedAttributes = new Lazy [NASTPatterns.num_syn_attrs];
	/**
	 * One inner table per child, sized in the static block by each child's own inherited attribute
	 * count.
	 */
	public static final Lazy [][] childInheritedAttributes = new Lazy [2][];
	public static final Lazy [] localAttributes = new Lazy [PconsASTPattern.num_local_attrs];
	public static final Lazy [][] localInheritedAttributes = new Lazy [PconsASTPattern.num_local_attrs] [];

	static {
		// The head's row uses ASTPattern's count and the tail's row uses ASTPatterns' count, so
		// the two rows can differ in length.
		childInheritedAttributes[0] = new Lazy[NASTPattern.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NASTPatterns.num_inh_attrs];
	}

	/**
	 * Holds either a thunk or the forced value; getChild_h overwrites it with the forced value.
	 */
	private Object child_h;
	private Object child_t;

	/**
	 * Stores both children as given without forcing them, so construction stays lazy.
	 */
	public PconsASTPattern(final Object c_h, final Object c_t) {
		super();
		this.child_h = c_h;
		this.child_t = c_t;
	}

	/**
	 * Forces the head through Util.demand and writes the result back into the field, so later
	 * calls skip evaluation; the cast fails if the demanded value is not an ASTPattern node.
	 */
	public final NASTPattern getChild_h() {
		return (NASTPattern)(child_h = Util.demand(child_h));
	}

	/**
	 * Same force-and-cache step as getChild_h, applied to the tail.
	 */
	public final NASTPatterns getChild_t() {
		return (NASTPatterns)(child_t = Util.demand(child_t));
	}

	/**
	 * Forces the child; any index other than 0 or 1 yields null.
	 */
	@Override public Object getChild(final int i) {
		switch(i) {
		case 0: return getChild_h();
		case 1: return getChild_t();
		default: return null;
		}
	}

	/**
	 * Returns the stored value without forcing it, so it may still be a thunk if getChild has not
	 * yet run for that index.
	 */
	@Override public Object getChildLazy(final int i) {
		switch(i) {
		case 0: return child_h;
		case 1: return child_t;
		default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * Reads the shared static table, so an attribute with no equation installed yields null.
	 */
	@Override public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}

	@Override public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}

	@Override public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	/**
	 * With no forward, evalForward is not meant to be reached.
	 */
	@Override public boolean hasForward() {
		return false;
	}

	@Override public Node evalForward(final DecoratedNode context) {
		// Reaching this means a caller ignored hasForward returning false.
		throw new SilverInternalError("Production silver:rewrite:consASTPattern erroneously claimed to forward");
	}

	@Override public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}

	@Override public Lazy getLocal(final int i) {
		return localAttributes[i];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	@Override public String getName() {
		return "silver:rewrite:consASTPattern";
	}

	/**
	 * Checks each forced child against its declared nonterminal type by unification, then reports
	 * ASTPatterns as the node's own type; calling it therefore evaluates both children.
	 */
	@Override public final BaseTypeRep getType() {
		try {
			// A failed unification throws SilverInternalError, which the catch turns into a
			// TraceException naming child h.
			if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTPattern", new TypeRep[0]), Reflection.getType(getChild_h()))) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:rewrite:consASTPattern'", e);
		}

		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTPatterns", new TypeRep[0]), Reflection.getType(getChild_t()))) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:rewrite:consASTPattern'", e);
		}

		// The result type has no parameters, so it does not depend on what the children unified
		// to.
		return new BaseTypeRep("silver:rewrite:ASTPatterns", new TypeRep[0]);
	}

	/**
	 * Installs equations into the shared static tables; until it runs, the corresponding slots
	 * stay null.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_pps__ON__silver_rewrite_ASTPatterns] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				// pps is the head's pp followed by the tail's pps, both passed lazily so neither
				// is computed until the list is inspected.
				return Pcons.invoke(
					context.childDecoratedSynthesizedLazy(PconsASTPattern.i_h, Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern),
					context.childDecoratedSynthesizedLazy(PconsASTPattern.i_t, Init.silver_langutil_pps__ON__silver_rewrite_ASTPatterns)
				);

			}

		};
		synthesizedAttributes[Init.silver_rewrite_astPatterns__ON__silver_rewrite_ASTPatterns] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				// The head contributes its undecorated pattern node and the tail contributes its
				// own astPatterns list, so the result lists every pattern in order.
				return Pcons.invoke(
					Thunk.transformUndecorate(context.childDecoratedLazy(PconsASTPattern.i_h)),
					context.childDecoratedSynthesizedLazy(PconsASTPattern.i_t, Init.silver_rewrite_astPatterns__ON__silver_rewrite_ASTPatterns)
				);

			}

		};
		// Gives the head pattern its matchWith by taking the first element of this node's
		// inherited matchWith list.
		childInheritedAttributes[PconsASTPattern.i_h][Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				// The head pattern is matched against the head of the consAST.
				return new Thunk(new Thunk.Evaluable() { @Override public final NAST eval() {
					// The match argument as a Thunk, since it may be used multiple times.
					final Thunk<NASTs> currMatch = new Thunk(new Thunk.Evaluable() { @Override public final NASTs eval() {
						return (NASTs)(context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns));
					} });
					// Matches the decorated matchWith list against consAST; when the node is
					// another production, the loop follows its forwards and retries, and only a
					// node with no match and no forward reaches the error.
					return new PatternLazy<DecoratedNode,NAST>() {
						@Override public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
							while(true) {
								final DecoratedNode scrutinee = scrutineeIter;
								final Node scrutineeNode = (Node)(scrutinee.undecorate());
								// Only consAST is accepted here, so any other production falls
								// through to the forward check.
								if((scrutineeNode instanceof PconsAST)) {
									// Head of the matched consAST
									final Thunk<DecoratedNode> hChild = new Thunk(new Thunk.Evaluable() { @Override public final DecoratedNode eval() {
										return scrutinee.childDecorated(0);
									} });
									// Tail of the matched consAST
									final Thunk<DecoratedNode> tlChild = new Thunk(new Thunk.Evaluable() { @Override public final DecoratedNode eval() {
										return scrutinee.childDecorated(1);
									} });
									// Child 0 of the consAST is forced and undecorated, so the
									// head pattern receives the plain AST rather than a decorated
									// node.
									final NAST matchRuleExpr = (NAST)(new Thunk(new Thunk.Evaluable() { @Override public final NAST eval() {
										return (NAST)((DecoratedNode)(new Thunk(new Thunk.Evaluable() { @Override public final DecoratedNode eval() {
											return (DecoratedNode)(hChild.eval());
										} }).eval())).undecorate();
									} }).eval());
									return matchRuleExpr;
								}
								// With no forward left to try, evaluation ends in Perror carrying
								// the source position of the match.
								if(!scrutineeIter.undecorate().hasForward()) 
									return (NAST)(Perror.invoke(new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:135:16\n")));
								// Moves to the forwarded node, so productions that forward to
								// consAST still match.
								scrutineeIter = scrutineeIter.forward();
							}
						}
					}.eval(context, ((NASTs)(currMatch.eval())).decorate(context, (Lazy[])null));
				} }).eval();
			}
		};
		// Gives the tail patterns their matchWith from the rest of this node's matchWith list,
		// using the same forward-following match as the head equation.
		childInheritedAttributes[PconsASTPattern.i_t][Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				// The tail patterns are matched against the tail of the consAST.
				return new Thunk(new Thunk.Evaluable() { @Override public final NASTs eval() {
					// The match argument as a Thunk, since it may be used multiple times.
					final Thunk<NASTs> currMatch = new Thunk(new Thunk.Evaluable() { @Override public final NASTs eval() {
						return (NASTs)(context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns));
					} });
					return new PatternLazy<DecoratedNode,NASTs>() {
						@Override public final NASTs eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
							while(true) {
								final DecoratedNode scrutinee = scrutineeIter;
								final Node scrutineeNode = (Node)(scrutinee.undecorate());
								if((scrutineeNode instanceof PconsAST)) {
									// Head of the matched consAST
									final Thunk<DecoratedNode> hdChild = new Thunk(new Thunk.Evaluable() { @Override public final DecoratedNode eval() {
										return scrutinee.childDecorated(0);
									} });
									// Tail of the matched consAST
									final Thunk<DecoratedNode> tChild = new Thunk(new Thunk.Evaluable() { @Override public final DecoratedNode eval() {
										return scrutinee.childDecorated(1);
									} });
									// Child 1 of the consAST, undecorated, becomes the tail's
									// matchWith, so the remaining patterns line up with the
									// remaining ASTs.
									final NASTs matchRuleExpr = (NASTs)(new Thunk(new Thunk.Evaluable() { @Override public final NASTs eval() {
										return (NASTs)((DecoratedNode)(new Thunk(new Thunk.Evaluable() { @Override public final DecoratedNode eval() {
											return (DecoratedNode)(tChild.eval());
										} }).eval())).undecorate();
									} }).eval());
									return matchRuleExpr;
								}
								if(!scrutineeIter.undecorate().hasForward()) 
									return (NASTs)(Perror.invoke(new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:136:16\n")));
								scrutineeIter = scrutineeIter.forward();
							}
						}
					}.eval(context, ((NASTs)(currMatch.eval())).decorate(context, (Lazy[])null));
				} }).eval();
			}
		};
		// Substitution chains three Maybe binds: the shape check on matchWith, then the head's
		// substitution, then the tail's, and a nothing at any step makes the whole result nothing.
		// For example, a consAST matchWith with head result just [("x", a)] and tail result just
		// [("y", b)] gives just [("x", a), ("y", b)].
		synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPatterns] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				// Check that the matched AST is a consAST, then join the substitutions of head and tail.
				return PbindMaybe.invoke(new Thunk(new Thunk.Evaluable() { @Override public final NMaybe eval() {
					// Result when the matched AST is not a consAST.
					final Thunk<NMaybe> fail = new Thunk(new Thunk.Evaluable() { @Override public final NMaybe eval() {
						return (NMaybe)(new Thunk(new Thunk.Evaluable() { @Override public final NMaybe eval() {
							new Thunk(new Thunk.Evaluable() { @Override public final NMaybe eval() {
								return (NMaybe)(Perror.invoke(new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:139:6\n")));
							} });
							// The fail case produces nothing, so a matchWith that is not a consAST
							// makes substitution nothing instead of stopping evaluation.
							return (NMaybe)(new Pnothing());
						} }).eval());
					} });
					return (NMaybe)(new Thunk(new Thunk.Evaluable() { @Override public final NMaybe eval() {
						// The match argument as a Thunk, since it may be used multiple times.
						final Thunk<NASTs> currMatch = new Thunk(new Thunk.Evaluable() { @Override public final NASTs eval() {
							return (NASTs)(context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns));
						} });
						return new PatternLazy<DecoratedNode,NMaybe>() {
							@Override public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
								while(true) {
									final DecoratedNode scrutinee = scrutineeIter;
									final Node scrutineeNode = (Node)(scrutinee.undecorate());
									// A consAST here only signals success with just unit; matching
									// the elements is left to the head and tail through their
									// matchWith equations.
									if((scrutineeNode instanceof PconsAST)) {
										// Head of the matched consAST
										final Thunk<DecoratedNode> hdChild = new Thunk(new Thunk.Evaluable() { @Override public final DecoratedNode eval() {
											return scrutinee.childDecorated(0);
										} });
										// Tail of the matched consAST
										final Thunk<DecoratedNode> tChild = new Thunk(new Thunk.Evaluable() { @Override public final DecoratedNode eval() {
											return scrutinee.childDecorated(1);
										} });
										return (NMaybe)(new Pjust(new Thunk(new Thunk.Evaluable() { @Override public final Object eval() {
											return (Punit)(new Punit());
										} })));
									}
									// A non-cons node with no forward yields the fail value, that
									// is nothing.
									if(!scrutineeIter.undecorate().hasForward()) 
										return (NMaybe)(fail.eval());
									scrutineeIter = scrutineeIter.forward();
								}
							}
						}.eval(context, ((NASTs)(currMatch.eval())).decorate(context, (Lazy[])null));
					} }).eval());
				} }), new NodeFactory<NMaybe>() {
					@Override public final NMaybe invoke(final Object[] args, final Object[] namedArgs) {
						final Object unit = args[0];
						// Binds the head's substitution; when it is nothing, the tail's
						// substitution is never demanded.
						return PbindMaybe.invoke(context.childDecoratedSynthesizedLazy(PconsASTPattern.i_h, Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern), new NodeFactory<NMaybe>() {
							@Override public final NMaybe invoke(final Object[] args, final Object[] namedArgs) {
								final Object hSubstitution = args[0];
								return PbindMaybe.invoke(context.childDecoratedSynthesizedLazy(PconsASTPattern.i_t, Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPatterns), new NodeFactory<NMaybe>() {
									@Override public final NMaybe invoke(final Object[] args, final Object[] namedArgs) {
										final Object tSubstitution = args[0];
										return PreturnMaybe.invoke(new Thunk(new Thunk.Evaluable() { @Override public final Object eval() {
											// The bound values may still be thunks, so both are
											// demanded before append, with the head's pairs placed
											// first.
											return Pappend.invoke((ConsCell)Util.demand(hSubstitution), (ConsCell)Util.demand(tSubstitution));
										} }));
									}
									// Describes this lambda as taking a list of String and AST
									// pairs and returning a Maybe of such a list.
									@Override public final FunctionTypeRep getType() {
										return new FunctionTypeRep(new BaseTypeRep("core:Maybe", new TypeRep[] { new ListTypeRep(new BaseTypeRep("core:Pair", new TypeRep[] { new BaseTypeRep("String"), new BaseTypeRep("core:reflect:AST", new TypeRep[0]) })) }), new TypeRep[] { new ListTypeRep(new BaseTypeRep("core:Pair", new TypeRep[] { new BaseTypeRep("String"), new BaseTypeRep("core:reflect:AST", new TypeRep[0]) })) }, new String[]{}, new TypeRep[] {  });
									}
									@Override public final String toString() {
										return "lambda at silver:rewrite:ASTPattern.sv:144:6";
									}
								});
							}
							@Override public final FunctionTypeRep getType() {
								return new FunctionTypeRep(new BaseTypeRep("core:Maybe", new TypeRep[] { new ListTypeRep(new BaseTypeRep("core:Pair", new TypeRep[] { new BaseTypeRep("String"), new BaseTypeRep("core:reflect:AST", new TypeRep[0]) })) }), new TypeRep[] { new ListTypeRep(new BaseTypeRep("core:Pair", new TypeRep[] { new BaseTypeRep("String"), new BaseTypeRep("core:reflect:AST", new TypeRep[0]) })) }, new String[]{}, new TypeRep[] {  });
							}
							@Override public final String toString() {
								return "lambda at silver:rewrite:ASTPattern.sv:143:6";
							}
						});
					}
					@Override public final FunctionTypeRep getType() {
						// The outermost lambda takes Unit, matching the just unit produced by the
						// shape check.
						return new FunctionTypeRep(new BaseTypeRep("core:Maybe", new TypeRep[] { new ListTypeRep(new BaseTypeRep("core:Pair", new TypeRep[] { new BaseTypeRep("String"), new BaseTypeRep("core:reflect:AST", new TypeRep[0]) })) }), new TypeRep[] { new BaseTypeRep("core:Unit", new TypeRep[0]) }, new String[]{}, new TypeRep[] {  });
					}
					@Override public final String toString() {
						return "lambda at silver:rewrite:ASTPattern.sv:139:6";
					}
				});
			}
		};
	}

	/**
	 * Rebuilds the node from reflected ASTs after checking, in this order, that the requested type
	 * unifies with ASTPatterns, that exactly two children are given and that there are no
	 * annotations; each child is then reified against its own nonterminal type.
	 */
	public static PconsASTPattern reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);

		Object c_h = null;
		Object c_t = null;

		final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTPatterns", new TypeRep[0]);
		if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() +
				", but found " + givenType.toString() + " production silver:rewrite:consASTPattern AST.");

		// For example, three child ASTs fail here with a message reporting 3, before any child is
		// reified.
		if (childASTs.length != 2) throw new SilverError("Production silver:rewrite:consASTPattern expected 2 child(ren), but got " + childASTs.length + ".");
		final String [] expectedAnnotationNames = { };
		// Only an empty annotation list passes, since the expected names array is empty.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:rewrite:consASTPattern expected " +  Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		try {
			c_h = (Object)Reflection.reify(new BaseTypeRep("silver:rewrite:ASTPattern", new TypeRep[0]), childASTs[0]);
		} catch (SilverException e) {
			// Wraps the failure with the production name, child name, child count and index 0, so
			// the trace points at the head.
			throw new ChildReifyTraceException("silver:rewrite:consASTPattern", "h", 2, 0, e);
		}

		try {
			c_t = (Object)Reflection.reify(new BaseTypeRep("silver:rewrite:ASTPatterns", new TypeRep[0]), childASTs[1]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:rewrite:consASTPattern", "t", 2, 1, e);
		}

		// The children are passed already reified, not as thunks.
		return new PconsASTPattern(c_h, c_t);
	}

	/**
	 * Shared factory instance for building this production from a child array.
	 */
	public static final NodeFactory<NASTPatterns> factory = new Factory();

	public static final class Factory extends NodeFactory<NASTPatterns> {
		/**
		 * Annotations are ignored, and children are stored as given, so they may still be thunks.
		 */
		@Override public final NASTPatterns invoke(final Object[] children, final Object[] annotations) {
			return new PconsASTPattern(children[0], children[1]);
		}
		@Override public final FunctionTypeRep getType() {
			// Describes the constructor as taking an ASTPattern and an ASTPatterns, producing
			// ASTPatterns, with no annotations.
			return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:ASTPatterns", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("silver:rewrite:ASTPattern", new TypeRep[0]), new BaseTypeRep("silver:rewrite:ASTPatterns", new TypeRep[0]) }, new String[]{}, new TypeRep[] {  });
		}
		@Override public final String toString() {
			return "silver:rewrite:consASTPattern";
		}
	}
}
