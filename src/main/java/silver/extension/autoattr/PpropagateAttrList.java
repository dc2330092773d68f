/*
 * Defines the syntax-tree node for a propagate statement naming a list of attributes: a keyword, a
 * name list and a semicolon, plus a location annotation. Apart from its unparse text, its meaning
 * comes from evalForward. evalForward matches on the decorated name list and peels off one name at
 * a time into a single-attribute propagate statement. That statement is joined by an append
 * statement to a recursive list statement for the remaining names. Attribute definitions live in
 * static tables shared by every instance and are filled by initProductionAttributeDefinitions.
 * Factory and reify build instances from positional children, either from a call or from a
 * reflected AST.
 */
package silver.extension.autoattr;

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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.Perror;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NNameList;
import silver.definition.core.NProductionStmt;
import silver.definition.core.NQName;
import silver.definition.core.PnameListCons;
import silver.definition.core.PnameListOne;
import silver.definition.core.PproductionStmtAppend;
import silver.definition.core.TComma_t;
import silver.definition.core.TSemi_t;

// abstract production silver:extension:autoattr:propagateAttrList
public final class PpropagateAttrList extends NProductionStmt {
	/**
	 * Positions of the keyword, name list and semicolon in the child order used by getChild,
	 * getChildLazy and reify.
	 */
	public static final int i__G_2 = 0;
	public static final int i_ns = 1;
	public static final int i__G_0 = 2;
	/**
	 * Builds a PpropagateAttrList from its children and annotations.
	 */
	public static final NodeFactory<NProductionStmt> factory = new Factory();
	
	/**
	 * Lets generic code build this production from arrays, without calling the constructor by
	 * name.
	 */
	public static final class Factory extends NodeFactory<NProductionStmt> {
		public Factory() {}
		/**
		 * Children must arrive in the order keyword, name list, semicolon, and annotations[0] must
		 * be the location, matching getType below.
		 */
		public final NProductionStmt invoke(final Object[] children, final Object[] annotations) {
			return new PpropagateAttrList(children[0], children[1], children[2], annotations[0]);
		}
		/**
		 * Describes the constructor as a function from the three child types, plus a named
		 * core:location argument, to ProductionStmt.
		 */
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]), new TypeRep[]{new BaseTypeRep("silver:extension:autoattr:Propagate_kwd"), new BaseTypeRep("silver:definition:core:NameList", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Semi_t")}, new String[]{"core:location"}, new TypeRep[]{new BaseTypeRep("core:Location", new TypeRep[0])});
		}
		public final String toString() {
			return "silver:extension:autoattr:propagateAttrList";
		}
	}
	
	/**
	 * Each child field holds either a value or a lazy thunk until its getter forces it.
	 */
	private Object child_kwd;
	private Object child_ns;
	private Object child_semi;
	public static final Class<?>[] childTypes = new Class<?>[]{TPropagate_kwd.class, NNameList.class, TSemi_t.class};
	/**
	 * Taken from the package's Init counts, so the local tables below are sized before any
	 * instance exists.
	 */
	public static final int num_local_attrs = silver.extension.autoattr.Init.count_local__ON__silver_extension_autoattr_propagateAttrList;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Inherited attribute definitions supplied to the forward.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];
	/**
	 * Synthesized attribute definitions of this production.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
	/**
	 * Inherited attribute definitions for the children, indexed by child.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	/**
	 * Definitions of the locals on this production.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/**
	 * Inherited attribute definitions for the locals on this production.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		// Only the name list child gets a slot array for inherited attributes here; the keyword
		// and semicolon children are given none.
		childInheritedAttributes[1] = new Lazy[NNameList.num_inh_attrs];
	}
	
	/**
	 * Stores children unforced, so building a node never evaluates its children.
	 */
	public PpropagateAttrList(Object c_kwd, Object c_ns, Object c_semi, Object a_core_location) {
		super(a_core_location);
		
		child_kwd = c_kwd;
		child_ns = c_ns;
		child_semi = c_semi;
	}
	
	public final TPropagate_kwd getChild__G_2() {
		// Writes the demanded value back into the field, so later calls return the stored result
		// instead of demanding again.
		return (TPropagate_kwd)(child_kwd = Util.demand(child_kwd));
	}
	public final NNameList getChild_ns() {
		return (NNameList)(child_ns = Util.demand(child_ns));
	}
	public final TSemi_t getChild__G_0() {
		return (TSemi_t)(child_semi = Util.demand(child_semi));
	}

	/**
	 * Any index other than 0, 1 or 2 yields null rather than an exception.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0:
				return getChild__G_2();
			case 1:
				return getChild_ns();
			case 2:
				return getChild__G_0();
			default:
				return null;
		}
	}
	
	/**
	 * Returns the child exactly as stored, forced or not, so callers can pass it on without
	 * evaluating it.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0:
				return child_kwd;
			case 1:
				return child_ns;
			case 2:
				return child_semi;
			default:
				return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	/**
	 * Lookups go to the static table, so every instance shares the same definitions and the index
	 * must be a valid synthesized slot for ProductionStmt.
	 */
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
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
	public boolean hasForward() {
		return true;
	}
	/**
	 * Builds the replacement statement by matching on child 1, the decorated name list, and
	 * returns whichever production the matching branch creates.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		return (Node)/*substitution*/new Thunk(new Thunk.Evaluable() {
		
			@Override
			public final NProductionStmt eval() {
				// The scrutinee is the decorated name list, so its own attributes and forwards are
				// available while matching.
				final Thunk<DecoratedNode> currMatch = new Thunk(new Thunk.Evaluable() {
				
					public final DecoratedNode eval() {
						return context.childDecorated(1);
					}
				});
				return /*match*/new PatternLazy<DecoratedNode,NProductionStmt>() {
					public NProductionStmt eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
						// Each pass tests the current node against the two name-list shapes; if
						// neither matches, the loop moves to that node's forward and tries again.
						while (true) {
							final DecoratedNode scrutinee = scrutineeIter;
							final Node scrutineeNode = scrutinee.undecorate();
							// A list of two or more names: head, comma and tail are bound lazily,
							// so only the parts used below are ever evaluated.
							if (scrutineeNode instanceof PnameListCons) {
								// Declare variables for the children
								final Thunk<DecoratedNode> consHead = new Thunk(new Thunk.Evaluable() {
								
									public final DecoratedNode eval() {
										return scrutinee.childDecorated(0);
									}
								});
								final Thunk<TComma_t> consCommas = new Thunk(new Thunk.Evaluable() {
								
									public final TComma_t eval() {
										return (TComma_t)scrutinee.childAsIs(1);
									}
								});
								final Thunk<DecoratedNode> consTail = new Thunk(new Thunk.Evaluable() {
								
									public final DecoratedNode eval() {
										return scrutinee.childDecorated(2);
									}
								});
								
								return (NProductionStmt)/*substitution*/new Thunk(new Thunk.Evaluable() {
								
									public final NProductionStmt eval() {
										/*let*/final Thunk<DecoratedNode> rest = new Thunk(new Thunk.Evaluable() {
										
											public final DecoratedNode eval() {
												return consTail.eval();
											}
										});
										return (NProductionStmt)new Thunk(new Thunk.Evaluable() {
										
											public final NProductionStmt eval() {
												/*let*/final Thunk<DecoratedNode> n = new Thunk(new Thunk.Evaluable() {
												
													public final DecoratedNode eval() {
														return consHead.eval();
													}
												});
												// Joins the statement for the first name with a new
												// list statement for the rest, e.g. "propagate a, b,
												// c;" becomes append(one(a), list(b, c)), and the
												// inner list later becomes append(one(b), one(c)).
												return new PproductionStmtAppend(new Thunk(new Thunk.Evaluable() {
												
													public final Object eval() {
														// The single-attribute statement takes the location
														// of the name itself, so its diagnostics point at
														// that name.
														return new PpropagateOneAttr(Thunk.transformUndecorate(n), new Thunk(new Thunk.Evaluable() {
														
															public final Object eval() {
																return ((NQName)n.eval().undecorate()).getAnno_core_location();
															}
														}));
													}
												}), new Thunk(new Thunk.Evaluable() {
												
													public final Object eval() {
														// Reuses this node's keyword and semicolon lazily,
														// with the undecorated tail as the new name list;
														// the recursion ends when the tail matches the
														// single-name case.
														return new PpropagateAttrList(context.childAsIsLazy(0), Thunk.transformUndecorate(rest), context.childAsIsLazy(2), new Thunk(new Thunk.Evaluable() {
														
															public final Object eval() {
																return ((NProductionStmt)context.undecorate()).getAnno_core_location();
															}
														}));
													}
												}), new Thunk(new Thunk.Evaluable() {
												
													public final Object eval() {
														return ((NProductionStmt)context.undecorate()).getAnno_core_location();
													}
												}));
											}
										}).eval();
									}
								}).eval();
							}
							// A list holding exactly one name ends the recursion with a
							// single-attribute statement and no append.
							if (scrutineeNode instanceof PnameListOne) {
								// Declare variables for the children
								final Thunk<DecoratedNode> oneHead = new Thunk(new Thunk.Evaluable() {
								
									public final DecoratedNode eval() {
										return scrutinee.childDecorated(0);
									}
								});
								
								return (NProductionStmt)/*substitution*/new Thunk(new Thunk.Evaluable() {
								
									public final NProductionStmt eval() {
										/*let*/final Thunk<DecoratedNode> n = new Thunk(new Thunk.Evaluable() {
										
											public final DecoratedNode eval() {
												return oneHead.eval();
											}
										});
										// Here the single-attribute statement takes the whole
										// statement's location, unlike the cons case, which uses
										// the name's location.
										return new PpropagateOneAttr(Thunk.transformUndecorate(n), new Thunk(new Thunk.Evaluable() {
										
											public final Object eval() {
												return ((NProductionStmt)context.undecorate()).getAnno_core_location();
											}
										}));
									}
								}).eval();
							}
							// When the node matches neither shape and has no forward left to try,
							// the forward becomes a call to Perror with a fixed message.
							if (!scrutineeIter.undecorate().hasForward()) { return /*fail*/(NProductionStmt)Perror.invoke(new StringCatter("Error: pattern match failed at silver:extension:autoattr Propagate.sv:113:4\n")); }
							scrutineeIter = scrutineeIter.forward();
						}
					}
				}.eval(context, currMatch.eval());
			}
		}).eval();
	}
	@Override
	public Lazy getForwardInheritedAttributes(int index) {
		return forwardInheritedAttributes[index];
	}
	@Override
	public Lazy getLocal(int key) {
		return localAttributes[key];
	}
	
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}
	
	@Override
	public String getName() {
		return "silver:extension:autoattr:propagateAttrList";
	}
	/**
	 * Checks each child's runtime type against its declared type in child order and wraps any
	 * failure with the child's name, so the message shows which child broke.
	 */
	@Override
	public final BaseTypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:extension:autoattr:Propagate_kwd"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException se) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:autoattr:propagateAttrList'", se);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:NameList", new TypeRep[0]), Reflection.getType(getChild_ns()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException se) {
			throw new TraceException("While constructing type of child 'ns' of production 'silver:extension:autoattr:propagateAttrList'", se);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException se) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:autoattr:propagateAttrList'", se);
		}
		return new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]);
	}
	static void initProductionAttributeDefinitions() {
		// Unparse rebuilds the source text from the name list's unparse, e.g. a list unparsing as
		// "a, b" gives "propagate a, b;".
		synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_ProductionStmt] = new Lazy() {
			@Override
			public final Object eval(DecoratedNode context) {
				return new StringCatter(new StringCatter("propagate "), new StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_NameList), new StringCatter(";")));
			}
		};
	}
	/**
	 * Rebuilds a node from reflected ASTs, checking the requested type, child count and annotation
	 * names before reifying anything.
	 */
	public static PpropagateAttrList reify(TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		// Ensure the result type is correct
		int ia_core_location = 0;
		TypeRep givenType = new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]);
		// The requested type must unify with ProductionStmt, otherwise the error names both types.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:autoattr:propagateAttrList AST.");
		}
		// Check that the number of children and annotations match
		if (childASTs.length != 3) {
			// Exactly three child ASTs are accepted, matching the three children.
			throw new SilverError("Production silver:extension:autoattr:propagateAttrList expected " + 3 + " child(ren), but got " + childASTs.length + ".");
		}
		{
			String[] expectedAnnotationNames = new String[]{"core:location"};
			// Arrays.equals needs the same names in the same order, so the annotation list must be
			// exactly core:location.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:extension:autoattr:propagateAttrList expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
		}
		Object c_kwd = null;
		Object c_ns = null;
		Object c_semi = null;
		Object a_core_location = null;
		
		// Children are reified in positional order, and each failure is wrapped with the child's
		// name, the child count and the index.
		try {
			c_kwd = (Object)Reflection.reify(new BaseTypeRep("silver:extension:autoattr:Propagate_kwd"), childASTs[0]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:autoattr:propagateAttrList", "_G_2", 3, 0, e);
		}
		try {
			c_ns = (Object)Reflection.reify(new BaseTypeRep("silver:definition:core:NameList", new TypeRep[0]), childASTs[1]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:autoattr:propagateAttrList", "ns", 3, 1, e);
		}
		try {
			c_semi = (Object)Reflection.reify(new BaseTypeRep("silver:definition:core:Semi_t"), childASTs[2]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:autoattr:propagateAttrList", "_G_0", 3, 2, e);
		}
		try {
			a_core_location = (Object)Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch (SilverException e) {
			throw new AnnotationReifyTraceException("silver:extension:autoattr:propagateAttrList", "core:location", e);
		}
		// The reified values are passed in already built, so the getters find nothing left to
		// demand.
		return new PpropagateAttrList(c_kwd, c_ns, c_semi, a_core_location);
	}

}
