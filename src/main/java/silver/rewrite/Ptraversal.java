/*
 * Defines the Strategy production built from a production name, a list of child strategies and a
 * list of (name, strategy) pairs for annotations. The three children are held as thunks or values
 * and forced on first access through the getters. Its pretty-print attribute renders the node as a
 * "traverse" call. Its result attribute hands the work to the Strategy's inherited term: the term
 * is held as a local and given this node's three children as inherited attributes. The result is
 * that term's traversalResult. A static factory and reify build instances from raw children or
 * from reflected ASTs.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.Node;
import common.Thunk;
import common.TypeRep;

import core.NMaybe;
import core.reflect.NAST;

import java.util.Arrays;

import silver.langutil.pp.NDocument;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class Ptraversal extends NStrategy {
	public static final int i_prodName = 0;
	public static final int i_childStrategies = 1;
	public static final int i_annotationStrategies = 2;
	public static final Class<?>[] childTypes = new Class<?>[] { common.StringCatter.class, common.DecoratedNode.class, common.DecoratedNode.class};
	/**
	 * Per-production attribute tables are static and shared by all instances, indexed by the
	 * attribute numbers from Init; initProductionAttributeDefinitions fills the slots this
	 * production defines.
	 */
	public static final int num_local_attrs = silver.rewrite.Init.count_local__ON__silver_rewrite_traversal;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child (three children); a row is looked up by child index through
	 * getChildInheritedAttributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Each child field starts as whatever the constructor was given, possibly an unevaluated
	 * thunk, and is replaced by its demanded value on first access.
	 */
	private Object prodName;
	private Object childStrategies;
	private Object annotationStrategies;
	public Ptraversal(final Object prodName , final Object childStrategies , final Object annotationStrategies ) {
		super();
		this.prodName = prodName;
		this.childStrategies = childStrategies;
		this.annotationStrategies = annotationStrategies;

	}
	public final common.StringCatter getChild_prodName() {
		// Storing the demanded value back into the field means later calls skip re-evaluation and
		// return the same object.
		return (common.StringCatter) (prodName = common.Util.demand(prodName));
	}
	public final common.ConsCell getChild_childStrategies() {
		return (common.ConsCell) (childStrategies = common.Util.demand(childStrategies));
	}
	public final common.ConsCell getChild_annotationStrategies() {
		return (common.ConsCell) (annotationStrategies = common.Util.demand(annotationStrategies));
	}

	/**
	 * Forces the requested child; an index outside 0..2 yields null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case i_prodName:
			return getChild_prodName();
		case i_childStrategies:
			return getChild_childStrategies();
		case i_annotationStrategies:
			return getChild_annotationStrategies();
		default:
			return null;
		}
	}
	/**
	 * Returns the child as stored, so it may still be an unevaluated thunk if no getter has forced
	 * it yet.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_prodName:
			return prodName;
		case i_childStrategies:
			return childStrategies;
		case i_annotationStrategies:
			return annotationStrategies;
		default:
			return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * This production defines its attributes directly, so the runtime must never ask it for a
	 * forward; evalForward throws to flag that inconsistency.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:rewrite:traversal erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:rewrite:traversal";
	}
	/**
	 * Checks each child's runtime type against its declared type (String, list of Strategy, list
	 * of Pair<String, Strategy>), forcing every child on the way; the returned type is always
	 * Strategy once all three unify.
	 */
	public final BaseTypeRep getType() {
		// Set up child types, unify, and get stitched type
		try {
			if (!TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_prodName()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			// The failure is rewrapped with the child's name so the trace shows which child had
			// the wrong type.
			throw new common.exceptions.TraceException("While constructing type of child 'prodName' of production 'silver:rewrite:traversal'", e);
		}
		try {
			if (!TypeRep.unify(new common.ListTypeRep(new common.BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0])), common.Reflection.getType(getChild_childStrategies()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'childStrategies' of production 'silver:rewrite:traversal'", e);
		}
		try {
			if (!TypeRep.unify(new common.ListTypeRep(new common.BaseTypeRep("core:Pair", new TypeRep[]{new common.BaseTypeRep("String"), new common.BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0])})), common.Reflection.getType(getChild_annotationStrategies()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'annotationStrategies' of production 'silver:rewrite:traversal'", e);
		}
		return new common.BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0]);
	}
	static void initProductionAttributeDefinitions() {
		// Pretty-print builds nested Pcat documents lazily: with prodName "foo", childStrategies
		// [s1, s2] and annotationStrategies [("x", s3)], the output reads "traverse foo(" then pp
		// of s1, ", ", pp of s2, ", ", "x=", pp of s3, then ")".
		synthesizedAttributes[silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.langutil.pp.Pcat(new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						return new silver.langutil.pp.Ptext(new common.StringCatter("traverse "));
					}
				}), new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						return new silver.langutil.pp.Pcat(new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return new silver.langutil.pp.Ptext(context.childAsIsLazy(0));
							}
						}), new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return new silver.langutil.pp.Pcat(new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										return new silver.langutil.pp.Ptext(new common.StringCatter("("));
									}
								}), new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										return new silver.langutil.pp.Pcat(new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												// The separator ", " goes between list items, so an
												// empty pair of lists yields "traverse foo()".
												return silver.langutil.pp.PppImplode.invoke(new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return new silver.langutil.pp.Ptext(new common.StringCatter(", "));
													}
												}), new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														// Child strategy documents come first and annotation
														// documents after, matching the order of children in
														// the constructor.
														return core.Pappend.invoke(new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																// The attribute section maps the pp attribute over
																// each undecorated child strategy, decorating each
																// in this node's context.
																return core.Pmap.invoke((new common.AttributeSection.Undecorated(silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_Strategy, context)), context.childAsIsLazy(1));
															}
														}), new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																// Inline function applied to each (name, strategy)
																// pair, producing "name=" followed by the strategy's
																// pretty-print.
																return core.Pmap.invoke((new common.NodeFactory<NDocument>(){
																	public final NDocument invoke(final Object[] args, final Object[] namedArgs) {
																		final Object pair = args[0];
																		return new Pcat(new Thunk(new Thunk.Evaluable() {
																			public final Object eval() {
																				return new Ptext(new Thunk(new Thunk.Evaluable() {
																					public final Object eval() {
																						// The pair is decorated with no inherited attributes
																						// just to read its fst synthesized attribute, the
																						// annotation name.
																						return (common.StringCatter)(((core.NPair)common.Util.demand(pair)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_fst__ON__core_Pair));
																					}
																				}));
																			}
																		}), new Thunk(new Thunk.Evaluable() {
																			public final Object eval() {
																				return new Pcat(new Thunk(new Thunk.Evaluable() {
																					public final Object eval() {
																						return new Ptext(new common.StringCatter("="));
																					}
																				}), new Thunk(new Thunk.Evaluable() {
																					public final Object eval() {
																						// Reads the pair's snd, then decorates that strategy
																						// in this context to get its own pp document.
																						return (NDocument)(((NStrategy)((core.NPair)common.Util.demand(pair)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_snd__ON__core_Pair)).decorate(context, (Lazy[]) null).synthesized(silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_Strategy));
																					}
																				}));
																			}
																		}));
																	}
																	public final common.FunctionTypeRep getType() {
																		return new FunctionTypeRep(new BaseTypeRep("silver:langutil:pp:Document", new TypeRep[0]), new TypeRep[]{new BaseTypeRep("core:Pair", new TypeRep[]{new BaseTypeRep("String"), new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0])})}, new String[0], new TypeRep[0]);
																	}
																	public final String toString() {
																		return "lambda at silver:rewrite:Strategy.sv:83:12";
																	}
																}), context.childAsIsLazy(2));
															}
														}));
													}
												}));
											}
										}), new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												return new silver.langutil.pp.Ptext(new common.StringCatter(")"));
											}
										}));
									}
								}));
							}
						}));
					}
				}));
			}
		};
		// The local term is the term inherited by this strategy node; declaring it as a local lets
		// this production supply inherited attributes to it.
		localAttributes[silver.rewrite.Init.term__ON__silver_rewrite_traversal] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return (NAST)(context.inherited(silver.rewrite.Init.silver_rewrite_term__ON__silver_rewrite_Strategy));
			}
		};
		// The term's productionName comes straight from child 0 as stored, without forcing it
		// here.
		localInheritedAttributes[silver.rewrite.Init.term__ON__silver_rewrite_traversal][silver.rewrite.Init.silver_rewrite_productionName__ON__core_reflect_AST] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return (common.StringCatter)(context.childAsIs(0));
			}
		};
		// The term receives the list of child strategies from child 1 as stored.
		localInheritedAttributes[silver.rewrite.Init.term__ON__silver_rewrite_traversal][silver.rewrite.Init.silver_rewrite_childStrategies__ON__core_reflect_AST] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return (common.ConsCell)(context.childAsIs(1));
			}
		};
		// The term receives the annotation strategy pairs from child 2 as stored.
		localInheritedAttributes[silver.rewrite.Init.term__ON__silver_rewrite_traversal][silver.rewrite.Init.silver_rewrite_annotationStrategies__ON__core_reflect_AST] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return (common.ConsCell)(context.childAsIs(2));
			}
		};
		// Result is the Maybe computed by the decorated local term's traversalResult; it depends
		// on the three inherited attributes defined just above being present for that decoration.
		synthesizedAttributes[silver.rewrite.Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return (NMaybe)(context.localDecorated(silver.rewrite.Init.term__ON__silver_rewrite_traversal).synthesized(silver.rewrite.Init.silver_rewrite_traversalResult__ON__core_reflect_AST));
			}
		};
	}
	/**
	 * Rebuilds a traversal node from a reflected AST; resultType must unify with Strategy, there
	 * must be exactly three child ASTs, and no annotation names are accepted.
	 */
	public static Ptraversal reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new common.BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0]);
		if (!TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:traversal AST.");
		}
		if (childASTs.length != 3) {
			throw new common.exceptions.SilverError("Production silver:rewrite:traversal expected 3 child(ren), but got " + childASTs.length + ".");
		}
		// With an empty expected list, any annotation name at all makes the comparison fail and
		// raises an error.
		final String[] expectedAnnotationNames = {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:rewrite:traversal expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object prodName = null;
		Object childStrategies;
		try {
			// Children are reified in order 0, 1, 2 with their declared types; a failure reports
			// the production, the child's name, the count 3 and the failing index.
			prodName = common.Reflection.reify(new common.BaseTypeRep("String"), childASTs[0]);
			childStrategies = null;
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:traversal", "prodName", 3, 0, e);
		}
		Object annotationStrategies;
		try {
			childStrategies = common.Reflection.reify(new common.ListTypeRep(new common.BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0])), childASTs[1]);
			annotationStrategies = null;
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:traversal", "childStrategies", 3, 1, e);
		}
		try {
			annotationStrategies = common.Reflection.reify(new common.ListTypeRep(new common.BaseTypeRep("core:Pair", new TypeRep[]{new common.BaseTypeRep("String"), new common.BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0])})), childASTs[2]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:traversal", "annotationStrategies", 3, 2, e);
		}
		return new Ptraversal(prodName, childStrategies, annotationStrategies);
	}

	// Node factory
	public static final common.NodeFactory<NStrategy> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NStrategy> {
		/**
		 * Annotations are ignored since the production declares none; children pass through
		 * unforced, keeping construction lazy.
		 */
		public final NStrategy invoke(final Object[] children, final Object[] annotations) {
			return new Ptraversal(children[0], children[1], children[2]);
		}
		/**
		 * Function type String, list of Strategy, list of Pair<String, Strategy> to Strategy, with
		 * no named parameters.
		 */
		public final common.FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0]), new TypeRep[]{new BaseTypeRep("String"), new ListTypeRep(new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0])), new ListTypeRep(new BaseTypeRep("core:Pair", new TypeRep[]{new BaseTypeRep("String"), new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0])}))}, new String[0], new TypeRep[0]);
		}
		public final String toString() {
			return "silver:rewrite:traversal";
		}
	}

}
