/*
 * Implements the cons node of a list of named AST patterns, holding a head pattern and a tail list
 * as children that may still be unevaluated. Its attribute equations sit in static tables shared
 * by all instances, indexed by Init constants; initProductionAttributeDefinitions fills them, and
 * the instance methods only look them up. Synthesized pps and substitution flow upward from the
 * two children. The inherited matchWith flows downward unchanged into both children. reify
 * rebuilds a node from reflected ASTs after validating them, and Factory builds one from an
 * argument array.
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
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

import java.util.Arrays;

public final class PconsNamedASTPattern extends NNamedASTPatterns {
	/**
	 * Child positions: head is 0 and tail is 1; the same indexes select rows of
	 * childInheritedAttributes and children in the attribute equations.
	 */
	public static final int i_h = 0;
	public static final int i_t = i_h + 1;
	public static final Class<?>[] childTypes = {
		NNamedASTPattern.class,
		NNamedASTPatterns.class
	}
	;
	
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_consNamedASTPattern;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NNamedASTPatterns.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NNamedASTPatterns.num_syn_attrs];
	/**
	 * Row i_h is sized by the inherited-attribute count of NNamedASTPattern and row i_t by that of
	 * NNamedASTPatterns, since the two children have different nonterminal types.
	 */
	public static final Lazy[][] childInheritedAttributes = {
		new Lazy[NNamedASTPattern.num_inh_attrs],
		new Lazy[NNamedASTPatterns.num_inh_attrs]
	}
	;
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/**
	 * Outer array only; the inner arrays stay null unless assigned elsewhere.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Holds the child or a deferred value until getChild_h or getChild_t forces it.
	 */
	private Object child_h;
	private Object child_t;
	
	public PconsNamedASTPattern(final Object c_h, final Object c_t) {
		super();
		this.child_h = c_h;
		this.child_t = c_t;
	}
	
	
	
	/**
	 * Forces the child and caches it in the field, so later calls and getChildLazy return the
	 * forced value.
	 */
	public final NNamedASTPattern getChild_h() {
		return (NNamedASTPattern)(child_h=Util.demand(child_h));
	}
	
	public final NNamedASTPatterns getChild_t() {
		return (NNamedASTPatterns)(child_t=Util.demand(child_t));
	}
	
	
	
	@Override
	public Object getChild(final int index) {
		// Indexes other than 0 and 1 return null.
		switch(index) {
			case i_h: return getChild_h();
			case i_t: return getChild_t();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored field without forcing it.
		switch(index) {
			case i_h: return child_h;
			case i_t: return child_t;
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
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
	/**
	 * With no forward, evalForward should not be reached and throws if it is.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(DecoratedNode d) {
		throw new SilverInternalError("Production silver:rewrite:consNamedASTPattern erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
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
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}


	@Override
	public String getName() {
		return "silver:rewrite:consNamedASTPattern";
	}

	@Override
	public final BaseTypeRep getType() {
		// Forces both children and unifies each with its declared type; any failure is rethrown as
		// a TraceException that names the child.
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:NamedASTPattern", new TypeRep[]{}), Reflection.getType(getChild_h()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException se) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:rewrite:consNamedASTPattern'", se);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:NamedASTPatterns", new TypeRep[]{}), Reflection.getType(getChild_t()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException se) {
			throw new TraceException("While constructing type of child 't' of production 'silver:rewrite:consNamedASTPattern'", se);
		}
		return new BaseTypeRep("silver:rewrite:NamedASTPatterns", new TypeRep[]{});
	}
	static void initProductionAttributeDefinitions(){
		// Pretty-print list: the head's pp consed lazily onto the tail's pps.
		synthesizedAttributes[Init.silver_langutil_pps__ON__silver_rewrite_NamedASTPatterns] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return core.Pcons.invoke(context.childDecoratedSynthesizedLazy(i_h, Init.silver_langutil_pp__ON__silver_rewrite_NamedASTPattern), context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_pps__ON__silver_rewrite_NamedASTPatterns));
			}
		};
		// Combines the children's optional substitutions with Maybe bind: the head's is bound
		// first, then the tail's, and the two lists are appended; for head just [("a", x)] and
		// tail just [("b", y)] the result is just [("a", x), ("b", y)], and if either child yields
		// nothing the whole result is nothing.
		synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_NamedASTPatterns] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return core.monad.PbindMaybe.invoke(context.childDecoratedSynthesizedLazy(i_h, Init.silver_rewrite_substitution__ON__silver_rewrite_NamedASTPattern), new NodeFactory<core.NMaybe>() {
					@Override
					public final core.NMaybe invoke(final Object[] args, final Object[] namedArgs) {
						// args[0] is the head's unwrapped list of (String, AST) pairs, kept
						// unforced.
						final Object lambdaParam_1966_hSubstitution = (args[0]);
						return core.monad.PbindMaybe.invoke(context.childDecoratedSynthesizedLazy(i_t, Init.silver_rewrite_substitution__ON__silver_rewrite_NamedASTPatterns), new NodeFactory<core.NMaybe>() {
							@Override
							public final core.NMaybe invoke(final Object[] args, final Object[] namedArgs) {
								final Object lambdaParam_1970_tSubstitution = (args[0]);
								// The append is put in a Thunk, so neither list is forced until
								// the combined substitution is demanded.
								return core.monad.PreturnMaybe.invoke(new Thunk(
									new Thunk.Evaluable() {
										@Override
										public final Object eval() {
											return core.Pappend.invoke((ConsCell) Util.demand(lambdaParam_1966_hSubstitution), (ConsCell) Util.demand(lambdaParam_1970_tSubstitution));
										}
									}
								));
							}
							
							@Override
							public final FunctionTypeRep getType() {
								// Type of this inner lambda: a list of (String, AST) pairs to a
								// Maybe of such a list.
								return new FunctionTypeRep(new BaseTypeRep("core:Maybe", new TypeRep[]{new ListTypeRep(new BaseTypeRep("core:Pair", new TypeRep[]{new BaseTypeRep("String"), new BaseTypeRep("core:reflect:AST", new TypeRep[]{})}))}), new TypeRep[]{new ListTypeRep(new BaseTypeRep("core:Pair", new TypeRep[]{new BaseTypeRep("String"), new BaseTypeRep("core:reflect:AST", new TypeRep[]{})}))}, new String[]{}, new TypeRep[]{});
							}
							
							@Override
							public final String toString() {
								return "lambda at silver:rewrite:ASTPattern.sv:180:6";
							}
						});
					}
					
					@Override
					public final FunctionTypeRep getType() {
						// The outer lambda has the same type as the inner one, since both take the
						// unwrapped list and return the Maybe result of the bind.
						return new FunctionTypeRep(new BaseTypeRep("core:Maybe", new TypeRep[]{new ListTypeRep(new BaseTypeRep("core:Pair", new TypeRep[]{new BaseTypeRep("String"), new BaseTypeRep("core:reflect:AST", new TypeRep[]{})}))}), new TypeRep[]{new ListTypeRep(new BaseTypeRep("core:Pair", new TypeRep[]{new BaseTypeRep("String"), new BaseTypeRep("core:reflect:AST", new TypeRep[]{})}))}, new String[]{}, new TypeRep[]{});
					}
					
					@Override
					public final String toString() {
						return "lambda at silver:rewrite:ASTPattern.sv:179:6";
					}
				});
			}
		};
		// The head receives the parent's matchWith list unchanged.
		childInheritedAttributes[i_h][Init.silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPattern] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return (ConsCell) context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPatterns);
			}
		};
		// The tail receives the same matchWith list as the head, so both children match against
		// one shared list.
		childInheritedAttributes[i_t][Init.silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPatterns] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return (ConsCell) context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPatterns);
			}
		};
	}

	/**
	 * Validates the result type, then the child count, then the absence of annotations, before
	 * reifying any child.
	 */
	public static PconsNamedASTPattern reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Checked only when assertions are enabled.
		assert annotationNames.length == annotationASTs.length;
		
		final TypeRep givenType = new BaseTypeRep("silver:rewrite:NamedASTPatterns", new TypeRep[]{});
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:consNamedASTPattern AST.");
		}

		if (childASTs.length != 2) {
			throw new SilverError("Production silver:rewrite:consNamedASTPattern expected 2 child(ren), but got " + childASTs.length + ".");
		}

		// No annotations are allowed, so any entry in annotationNames gives a SilverError.
		String[] expectedAnnotationNames = new String[]{};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:rewrite:consNamedASTPattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}

		// The head is reified before the tail; a failure is wrapped with the production name,
		// child name, child count 2 and that child's index.
		Object c_h = null, c_t = null;
		try {
			c_h = Reflection.reify(new BaseTypeRep("silver:rewrite:NamedASTPattern", new TypeRep[]{}), childASTs[0]);
		} catch (SilverException se) {
			throw new ChildReifyTraceException("silver:rewrite:consNamedASTPattern", "h", 2, 0, se);
		}
		try {
			c_t = Reflection.reify(new BaseTypeRep("silver:rewrite:NamedASTPatterns", new TypeRep[]{}), childASTs[1]);
		} catch (SilverException se) {
			throw new ChildReifyTraceException("silver:rewrite:consNamedASTPattern", "t", 2, 1, se);
		}

		return new PconsNamedASTPattern(c_h, c_t);
	}

	public static final NodeFactory<NNamedASTPatterns> factory = new Factory();

	public static final class Factory extends NodeFactory<NNamedASTPatterns> {
		@Override
		public final NNamedASTPatterns invoke(final Object[] children, final Object[] annotations) {
			// Passes children[0] and children[1] through unforced; the annotations are not used.
			return new PconsNamedASTPattern(children[0], children[1]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Type of the constructor: (NamedASTPattern, NamedASTPatterns) -> NamedASTPatterns,
			// with no named parameters.
			return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:NamedASTPatterns", new TypeRep[]{}), new TypeRep[]{new BaseTypeRep("silver:rewrite:NamedASTPattern", new TypeRep[]{}), new BaseTypeRep("silver:rewrite:NamedASTPatterns", new TypeRep[]{})}, new String[]{}, new TypeRep[]{});
		}

		@Override
		public final String toString() {
			return "silver:rewrite:consNamedASTPattern";
		}
	}

}
