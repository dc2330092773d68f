/*
 * Defines a node with one ASTExpr child that turns the child's evaluated value into an integer
 * AST. Its pp attribute prints the child wrapped as toInteger(...). Its value attribute forces the
 * child's value, decorates it and matches it against boolean, float, integer or string AST
 * constructors, following forwards until one matches, and otherwise raises an error. The attribute
 * tables are static, so every instance shares them, and their entries stay null until
 * initProductionAttributeDefinitions fills them. The reify method and Factory are two more ways to
 * build instances, one from reflected ASTs and one from a child array.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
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

import core.Perror;
import core.reflect.NAST;
import core.reflect.PbooleanAST;
import core.reflect.PfloatAST;
import core.reflect.PintegerAST;
import core.reflect.PstringAST;

import java.util.Arrays;

import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class PtoIntegerASTExpr extends NASTExpr {

	/**
	 * The count comes from Init, and occurs_local holds the name of each local attribute under the
	 * same index that localAttributes uses.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_toIntegerASTExpr;
	public static final String[] occurs_local = new String [PtoIntegerASTExpr.num_local_attrs];

	/**
	 * This is the index of the single child, used by getChildLazy and childInheritedAttributes.
	 */
	public static final int i_a = 0;
	public static final Class<?>[] childTypes = new Class<?>[] {NASTExpr.class};

	/**
	 * These tables belong to the class, not the instance, so one definition of each attribute
	 * serves every node of this production.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy [NASTExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes      = new Lazy [NASTExpr.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy [1][];
	public static final Lazy[] localAttributes            = new Lazy [PtoIntegerASTExpr.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy [PtoIntegerASTExpr.num_local_attrs][];
	static {
		// Only child 0 exists, so it alone gets an inherited-attribute array, sized by the number
		// of NASTExpr inherited attributes.
		childInheritedAttributes[0] = new Lazy [NASTExpr.num_inh_attrs];
	}

	public PtoIntegerASTExpr(final Object c_a) {
		super();
		// The child may be kept as an unevaluated thunk, and getChild_a forces it on first use.
		this.child_a = c_a;
	}
	private Object child_a;
	public final NASTExpr getChild_a() {
		// Util.demand forces a pending child, and the result is written back to the field so later
		// calls skip the evaluation.
		return (NASTExpr) (this.child_a = Util.demand(this.child_a));
	}
	@Override
	public final Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_a();
		}
		// Any index other than 0 gives null rather than an exception.
		return null;
	}
	@Override
	public final Object getChildLazy(final int index) {
		switch (index) {
		// This returns the stored child as it is, possibly still unforced, unlike getChild.
		case i_a: return this.child_a;
		}
		return null;
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override
	public final boolean hasForward() { return false; }
	@Override
	public final Node evalForward(final DecoratedNode context) {
		// hasForward returns false, so reaching this method means the runtime asked a
		// non-forwarding production to forward.
		throw new SilverInternalError("Production silver:rewrite:toIntegerASTExpr erroneously claimed to forward");
	}
	@Override
	public final Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	@Override
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return PtoIntegerASTExpr.num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return PtoIntegerASTExpr.occurs_local[index]; }

	@Override
	public final String getName() { return "silver:rewrite:toIntegerASTExpr"; }

	@Override
	public final common.BaseTypeRep getType() {
		try {
			// The child's runtime type must unify with ASTExpr, and any failure is rethrown with a
			// trace naming child 'a'.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(this.getChild_a())))
				throw new SilverInternalError("Unification failed.");
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'a' of production 'silver:rewrite:toIntegerASTExpr'", e);
		}
		// The result type is always ASTExpr, whatever the child holds.
		return new common.BaseTypeRep("silver:rewrite:ASTExpr");
	}

	static void initProductionAttributeDefinitions() {
		// The pp builds Pcat(text "toInteger(", Pcat(child pp, text ")")) with every part in a
		// thunk, so a child printing as x yields toInteger(x).
		PtoIntegerASTExpr.synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new Pcat(new common.Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return new Ptext(new StringCatter("toInteger("));
					}
				}), new common.Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						// The child's pp is passed as a lazy reference, so it is computed only
						// when the document is rendered.
						return new Pcat(context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr), new common.Thunk(new Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return new Ptext(new StringCatter(")"));
							}
						}));
					}
				}));
			}
		};
		// The value is worked out only when demanded, by matching on the child's own value
		// attribute.
		PtoIntegerASTExpr.synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new Thunk(new Thunk.Evaluable() {
					@Override
					public final NAST eval() {
						// fail is forced only when no case matches and the scrutinee has no
						// forward left, and it then calls error with the message "Invalid values".
						final Thunk<NAST> fail = new Thunk(new Thunk.Evaluable() {
							@Override
							public final NAST eval() {
								return (NAST) new Thunk(new Thunk.Evaluable() {
									@Override
									public final NAST eval() {
										new Thunk(new Thunk.Evaluable() {
											@Override
											public final NAST eval() {
												return (NAST) Perror.invoke(new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:362:4\n"));
											}
										});
										return (NAST) Perror.invoke(new StringCatter("Invalid values"));
									}
								}).eval();
							}
						});
						return (NAST) new Thunk(new Thunk.Evaluable() {
							@Override
							public final NAST eval() {
								final Thunk<NAST> currMatch = new Thunk(new Thunk.Evaluable() {
									@Override
									public final NAST eval() {
										// The child's value synthesized attribute is the NAST that
										// the match inspects.
										return (NAST) context.childDecorated(0).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr);
									}
								});
								return new PatternLazy<DecoratedNode, NAST>() {
									@Override
									public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
										// Try each case, following forwards until one matches or none remain
										for (;; scrutineeIter = scrutineeIter.forward()) {
											final DecoratedNode scrutinee = scrutineeIter;
											// Undecorating exposes the concrete production, so the
											// instanceof tests can pick a case.
											final Node scrutineeNode = scrutinee.undecorate();
											if (scrutineeNode instanceof PbooleanAST) {
												final Thunk<Boolean> boolChild = new Thunk(new Thunk.Evaluable() {
													@Override
													public final Boolean eval() {
														// childAsIs(0) reads the constructor's primitive
														// payload without decorating it.
														return (Boolean) scrutinee.childAsIs(0);
													}
												});
												return (NAST) new Thunk(new Thunk.Evaluable() {
													@Override
													public final NAST eval() {
														final Thunk<Boolean> b = new Thunk(new Thunk.Evaluable() {
															@Override
															public final Boolean eval() {
																return (Boolean) boolChild.eval();
															}
														});
														return new PintegerAST(new common.Thunk(new Thunk.Evaluable() {
															@Override
															public final Object eval() {
																// true maps to 1 and false to 0.
																return ((Boolean) b.eval()).booleanValue() ? 1 : 0;
															}
														}));
													}
												}).eval();
											}

											else if (scrutineeNode instanceof PfloatAST) {
												final Thunk<Float> floatChild = new Thunk(new Thunk.Evaluable() {
													@Override
													public final Float eval() {
														return (Float) scrutinee.childAsIs(0);
													}
												});
												return (NAST) new Thunk(new Thunk.Evaluable() {
													@Override
													public final NAST eval() {
														final Thunk<Float> f = new Thunk(new Thunk.Evaluable() {
															@Override
															public final Float eval() {
																return (Float) floatChild.eval();
															}
														});
														return new PintegerAST(new common.Thunk(new Thunk.Evaluable() {
															@Override
															public final Object eval() {
																// Float.intValue truncates toward zero, so 2.7f
																// gives 2 and -2.7f gives -2; NaN gives 0 and
																// out-of-range values clamp to Integer.MAX_VALUE or
																// MIN_VALUE.
																return ((Float) f.eval()).intValue();
															}
														}));
													}
												}).eval();
											}

											else if (scrutineeNode instanceof PintegerAST) {
												final Thunk<Integer> intChild = new Thunk(new Thunk.Evaluable() {
													@Override
													public final Integer eval() {
														return (Integer) scrutinee.childAsIs(0);
													}
												});
												return (NAST) new Thunk(new Thunk.Evaluable() {
													@Override
													public final NAST eval() {
														final Thunk<Integer> i = new Thunk(new Thunk.Evaluable() {
															@Override
															public final Integer eval() {
																return (Integer) intChild.eval();
															}
														});
														return new PintegerAST(new common.Thunk(new Thunk.Evaluable() {
															@Override
															public final Object eval() {
																// An integer passes through unchanged but is
																// rewrapped in a new PintegerAST.
																return (Integer) i.eval();
															}
														}));
													}
												}).eval();
											}

											else if (scrutineeNode instanceof PstringAST) {
												final Thunk<StringCatter> strChild = new Thunk(new Thunk.Evaluable() {
													@Override
													public final StringCatter eval() {
														return (StringCatter) scrutinee.childAsIs(0);
													}
												});
												return (NAST) new Thunk(new Thunk.Evaluable() {
													@Override
													public final NAST eval() {
														final Thunk<StringCatter> s = new Thunk(new Thunk.Evaluable() {
															@Override
															public final StringCatter eval() {
																return (StringCatter) strChild.eval();
															}
														});
														return new PintegerAST(new common.Thunk(new Thunk.Evaluable() {
															@Override
															public final Object eval() {
																// Integer.valueOf parses the string as a decimal, so
																// "42" gives 42 and "-7" gives -7, while text such
																// as "4.2" or "abc" throws NumberFormatException
																// when this thunk is forced.
																return Integer.valueOf(((StringCatter) s.eval()).toString());
															}
														}));
													}
												}).eval();
											}

											// No case matched this node, so the loop moves on to
											// its forward if it has one; otherwise matching fails.
											if (!scrutineeIter.undecorate().hasForward())
												return (NAST) fail.eval();
										}
									}
								}.eval(context, ((NAST) currMatch.eval()).decorate(context, (Lazy[]) null));
							}
						}).eval();
					}
				}).eval();
			}
		};
	}

	public static PtoIntegerASTExpr reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Annotation names and their ASTs are parallel arrays and must have the same length.
		assert(annotationNames.length == annotationASTs.length);
		final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTExpr");
		// The requested result type must unify with ASTExpr; otherwise reify reports both types.
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:toIntegerASTExpr AST.");
		}
		// Exactly one child AST is accepted.
		if (childASTs.length != 1)
			throw new SilverError("Production silver:rewrite:toIntegerASTExpr expected " + 1 + " child(ren), but got " + childASTs.length + ".");
		// The production takes no annotations, so any annotation name makes the arrays differ.
		String[] expectedAnnotationNames = {
		};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:rewrite:toIntegerASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		Object c_a = null;
		try {
			// The sole child is reified as an ASTExpr, and a failure is wrapped with the
			// production name, child name "a", child count 1 and index 0.
			c_a = Reflection.reify(new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:rewrite:toIntegerASTExpr", "a", 1, 0, e);
		}
		return new PtoIntegerASTExpr(c_a);
	}

	/**
	 * A single shared factory instance serves callers that build nodes from child arrays.
	 */
	public static final NodeFactory<NASTExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NASTExpr> {
		public Factory() { super(); }
		@Override
		public final NASTExpr invoke(final Object[] children, final Object[] annotations) {
			// Annotations are ignored, and children[0] is stored as given, possibly unforced.
			return new PtoIntegerASTExpr(children[0]);
		}
		@Override
		public final common.FunctionTypeRep getType() {
			// The type is a function from one ASTExpr to ASTExpr with no annotations.
			return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:ASTExpr"), new TypeRep[] {new BaseTypeRep("silver:rewrite:ASTExpr")}, new String[] {}, new TypeRep[] {});
		}

		@Override
		public final String toString() { return "silver:rewrite:toIntegerASTExpr"; }
	}
}
