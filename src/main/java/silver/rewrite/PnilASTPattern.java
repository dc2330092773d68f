/*
 * Represents the empty end of a pattern list and defines how it matches a list of ASTs. Its pps
 * and astPatterns attributes are the empty list. Its substitution attribute reads the inherited
 * matchWith list, follows forwards until it finds an empty AST list, and then returns just an
 * empty binding list; if no empty list is found, it returns nothing. matchWith must therefore be
 * supplied by the parent before substitution is demanded, and initProductionAttributeDefinitions
 * must run before any attribute is read.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Thunk.Evaluable;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import core.NMaybe;
import core.Perror;
import core.Pjust;
import core.Pnothing;
import core.reflect.NAST;
import core.reflect.NASTs;
import core.reflect.PnilAST;

import java.util.Arrays;

public final class PnilASTPattern extends NASTPatterns {

	public static final Class<?>[] childTypes = new Class<?>[] {};
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_nilASTPattern;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTPatterns.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NASTPatterns.num_syn_attrs];
	/**
	 * Zero rows, as there are no children to pass inherited attributes to.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	@Override
	public Object getChild(final int index) {
		switch (index) {
			// Every index gives null, since there are no children.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 0;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return PnilASTPattern.synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PnilASTPattern.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PnilASTPattern.childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:nilASTPattern erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return PnilASTPattern.forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return PnilASTPattern.localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PnilASTPattern.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PnilASTPattern.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:rewrite:nilASTPattern";
	}

	@Override
	public final BaseTypeRep getType() {
		return new BaseTypeRep("silver:rewrite:ASTPatterns");
	}

	static void initProductionAttributeDefinitions() {
		// Pretty-prints of an empty pattern list form an empty list.
		PnilASTPattern.synthesizedAttributes[Init.silver_langutil_pps__ON__silver_rewrite_ASTPatterns] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
		// Also the empty list, so converting an empty pattern list gives no ASTs.
		PnilASTPattern.synthesizedAttributes[Init.silver_rewrite_astPatterns__ON__silver_rewrite_ASTPatterns] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
		// Matches an empty pattern list against the inherited AST list; a successful match binds
		// no names, so the result holds an empty list.
		PnilASTPattern.synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPatterns] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new Thunk(new Evaluable() {
					@Override
					public final NMaybe eval() {
						// Used when the AST list is not, and does not forward to, an empty list; a
						// failed match yields nothing rather than an error.
						final Thunk<NMaybe> fail = new Thunk(new Evaluable() {
							@Override
							public final NMaybe eval() {
								// start pattern match (s4) line 155 --------->
								return (NMaybe) new Thunk(new Evaluable() {
									@Override
									public final NMaybe eval() {
										new Thunk(new Evaluable() {
											@Override
											public final NMaybe eval() {
												return (NMaybe) Perror.invoke(new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:155:4\n"));
											}
										});
												return (NMaybe) new Pnothing();
									}
								}).eval();
							}
						});
						return (NMaybe) new Thunk(new Evaluable() {
							@Override
							public final NMaybe eval() {
								// start pattern match (s4) line 155 --------->
								final Thunk<NASTs> currMatch = new Thunk(new Evaluable() {
									@Override
									public final NASTs eval() {
										// The list being matched comes from the parent through the
										// inherited matchWith attribute.
										return (NASTs) context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns);
									}
								});
								return new PatternLazy<DecoratedNode, NMaybe>() {
									@Override
									public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
										// Each pass checks for an empty AST list, then steps to
										// the forward; the loop stops at a match or at a node with
										// no forward.
										while (true) {
											final DecoratedNode scrutinee = scrutineeIter;
											final Node scrutineeNode = scrutinee.undecorate();
										
											if (scrutineeNode instanceof PnilAST) {
												// An empty pattern list matches an empty AST list,
												// and no bindings result.
												return (NMaybe) new Pjust(ConsCell.nil);
											}
											//go through forwards...
											if (!scrutineeIter.undecorate().hasForward()) {
												// A list that is neither empty nor forwarding, such
												// as one holding a single AST, gives nothing.
												return (NMaybe) fail.eval();
											}
											// Retries the empty-list test against the forward.
											scrutineeIter = scrutineeIter.forward();
										}
									}
								}.eval(context, ((NASTs) currMatch.eval()).decorate(context, (Lazy[]) null));	
								// stop pattern match (s4) --------->
							} 
						}).eval();
					}
				}).eval();
			}
		};
	}

	/**
	 * Validates a reflected AST for this production: the result type must unify with ASTPatterns,
	 * and there must be zero children and no annotations.
	 */
	public static PnilASTPattern reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);

		final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTPatterns");
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() +
					", but found " + givenType.toString() + " production silver:rewrite:nilASTPattern AST.");
		}

		// Check the number of children:
		if (childASTs.length != 0) {
			// Any child is rejected; passing two child ASTs reports "expected 0 child(ren), but
			// got 2."
			throw new SilverError("Production silver:rewrite:nilASTPattern expected " + 0 + " child(ren), but got " + childASTs.length + '.');
		}

		// Check the annotation names:
		final String[] expectedAnnotationNames = new String[] {};
		// Only an empty list of annotation names is accepted.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:rewrite:nilASTPattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + '.');
		}

		return new PnilASTPattern();
	}

	public static final NodeFactory<NASTPatterns> factory = new Factory();

	public static final class Factory extends NodeFactory<NASTPatterns> {
		public Factory() {}
		@Override
		public final NASTPatterns invoke(final Object[] children, final Object[] annotations) {
			// Ignores both arrays and always builds a fresh node with no children.
			return new PnilASTPattern();
		}
		@Override
		public final FunctionTypeRep getType() {
			// Type is a function with no parameters and no annotations that yields ASTPatterns.
			return new FunctionTypeRep(
				new BaseTypeRep("silver:rewrite:ASTPatterns"),
				new TypeRep[] {
				},
				new String[] {
				},
				new TypeRep[] {
				});
		}
		@Override
		public final String toString() {
			return "silver:rewrite:nilASTPattern";
		}
	}
}
