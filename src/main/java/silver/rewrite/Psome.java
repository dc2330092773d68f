/*
 * Represents a strategy node with one child strategy, built by a constructor, by the Factory, or
 * by reify from an AST. The child is stored lazily and forced only through getChild_s. Every Psome
 * node shares static attribute tables indexed by Init constants, and
 * initProductionAttributeDefinitions fills them. Those equations print the node as "some(" plus
 * the child's printing plus ")". They also decorate the inherited term with the child as
 * givenStrategy and read result from that term's someResult.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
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
import core.reflect.NAST;

import java.util.Arrays;

import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class Psome extends NStrategy {
	
	/**
	 * Index of the only child; reify uses it to pick children[0].
	 */
	public static final int i_s = 0;
	

	public static final Class<?> childTypes[] = new Class<?>[] {NStrategy       .class};

	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_some;
	public static final   String[] occurs_local  = new   String[num_local_attrs];
	/**
	 * These tables are static, so all Psome instances share them; slots not set in
	 * initProductionAttributeDefinitions stay null.
	 */
	public static final    Lazy[] forwardInheritedAttributes = new    Lazy[NStrategy   .num_inh_attrs];
	public static final    Lazy[] synthesizedAttributes      = new    Lazy[NStrategy   .num_syn_attrs];
	/**
	 * Holds one row per child, and each row is sized to the Strategy inherited-attribute count.
	 */
	public static final    Lazy[][] childInheritedAttributes  = new    Lazy[1][];
	static {
		childInheritedAttributes[0] = new    Lazy[NStrategy   .num_inh_attrs];
	}
	public static final    Lazy[] localAttributes            = new    Lazy[num_local_attrs];
	public static final    Lazy[][] localInheritedAttributes  = new    Lazy[num_local_attrs][];
	
	
	/**
	 * Holds either an unevaluated value or the child itself; getChild_s overwrites it with the
	 * demanded result, so later calls skip evaluation.
	 */
	private Object child_s;
	

	
	public Psome(final Object c_s) {
		super();
		this.child_s = c_s;
	}
	
	public final NStrategy getChild_s() {
		return (NStrategy) (this.child_s = Util.demand(this.child_s));
	}
	
	@Override
	public Object getChild(final int index) {
		
		switch (index) {
			case 0: return this.getChild_s();
			default: return null;
		}
	}
	
	/**
	 * Returns the stored field without forcing it, so the result may still be unevaluated.
	 */
	@Override
	public Object getChildLazy(final int index) {
		
		switch (index) {
			case 0: return this.child_s;
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 1;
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

	@Override
	public boolean hasForward() {
		return false;
	}
	
	@Override
	public Node evalForward(final DecoratedNode context) {
		// Reached only if a caller ignores hasForward returning false, so it is reported as an
		// internal error.
		throw new SilverInternalError("Production silver:rewrite:some erroneously claimed to forward" );
		
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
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
		return "silver:rewrite:some";
	}
	@Override
	public final BaseTypeRep getType() {
		try {
			// Calling getChild_s forces the child before its type is unified with Strategy.
			if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"), Reflection.getType(this.getChild_s()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException s) {
			// Any unification failure is rethrown with the child name 's' so the trace shows which
			// child failed.
			throw new TraceException("While constructing type of child 's' of production 'silver:rewrite:some'", s);
		}
		return new BaseTypeRep("silver:rewrite:Strategy");
	}
	
	static void initProductionAttributeDefinitions() {
		
		// Builds Pcat(Ptext "some(", Pcat(child pp, Ptext ")")), each part wrapped in a Thunk so
		// it is built only on demand; a child printing as X yields "some(X)".
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				return new Pcat(new Thunk(new Thunk.Evaluable() {
					@Override public final Object eval() {
						return new Ptext(new StringCatter("some(" ));}}), new Thunk(new Thunk.Evaluable() {
					@Override public final Object eval() {
						return new Pcat(context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_Strategy), new Thunk(new Thunk.Evaluable() {
							@Override public final Object eval() {
								return new Ptext(new StringCatter(")" ));}}));}}));}
		};
		
		// The local term is this node's inherited term attribute, cast to NAST.
		localAttributes[Init.term__ON__silver_rewrite_some] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				return (NAST) context.inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy);
			}
		};
		// The term local gets givenStrategy as the child undecorated; this writes into an existing
		// row of localInheritedAttributes, so that row must be allocated before this method runs.
		localInheritedAttributes[Init.term__ON__silver_rewrite_some][Init.silver_rewrite_givenStrategy__ON__core_reflect_AST] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				return (NStrategy) context.childDecorated(0).undecorate();
			}
		};
		
		// Result is the term local's someResult, so the child strategy reaches that computation
		// only through the givenStrategy equation above.
		synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				return (NMaybe) context.localDecorated(Init.term__ON__silver_rewrite_some)
					.synthesized(Init.silver_rewrite_someResult__ON__core_reflect_AST);
			}
		};
		
	}
	
	// Lang+AST reify
	
	public static Psome reify(final TypeRep returnType, final NAST[] children, final String[] annotationNames, final NAST[] annotationValues) {
		assert annotationNames.length == annotationValues.length;
		
		final TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
		// The requested return type must unify with Strategy, or reify fails before looking at
		// children.
		if (!TypeRep.unify(returnType, givenType)) {
			throw new SilverError( "reify is constructing " + returnType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:some AST." );
		}
		
		// Exactly one child is accepted; for example, two children give "expected 1 child(ren),
		// but got 2."
		if (children.length != 1) {
			throw new SilverError( "Production silver:rewrite:some expected 1 child(ren), but got " + children.length + "." );
		}
		
		// With an empty expected list, any annotation name at all makes the Arrays.equals check
		// fail.
		final   String[] expectedNames = new String[] {};
		if (!Arrays.equals(annotationNames, expectedNames)) {
			throw new SilverError( "Production silver:rewrite:some expected " + Util.namesToString(expectedNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "." );
		}
		
	final Object c_s;
	// A child reify failure is wrapped with arity 1 and position 0.
	try { c_s = Reflection.reify(new BaseTypeRep("silver:rewrite:Strategy"), children[i_s]); } catch (final SilverException s) { throw new ChildReifyTraceException("silver:rewrite:some", "s", 1, 0, s); }
		
		return new Psome(c_s);
	}
	
	public static final NodeFactory<NStrategy> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategy> {
		@Override
		public final NStrategy invoke(final Object[] children, final Object[] annotations) {
			// Only children[0] is used and annotations are ignored, matching the no-annotation
			// type below.
			return new Psome(children[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Describes a function from one Strategy to Strategy with no annotations.
			return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:Strategy"), new TypeRep[] { new BaseTypeRep("silver:rewrite:Strategy")}, new String[] {  }, new TypeRep[] {  });
		}
		@Override
		public final String toString() {
			return "silver:rewrite:some";
		}
	}
}
