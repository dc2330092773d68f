/*
 * Represents a strategy node with two child strategies, s1 and s2, that defines no attribute
 * equations of its own. hasForward returns true. evalForward builds choice(choice(s1,
 * some(someDownUp(s1, s2))), s2) from the undecorated children, so s1 appears first, then the
 * recursive step, then s2. The recursive someDownUp is built inside nested Thunks only when
 * demanded. Both children are stored lazily and forced on demand. getType checks s1 before s2, and
 * reify requires exactly two children with no annotations.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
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

public final class PsomeDownUp extends NStrategy {
	
	/**
	 * Index of the first child, placed in children[0] by reify.
	 */
	public static final int i_s1 = 0;
	
	/**
	 * Index of the second child, placed in children[1] by reify.
	 */
	public static final int i_s2 = 1;
	

	public static final Class<?> childTypes[] = new Class<?>[] {NStrategy       .class, NStrategy       .class};

	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_someDownUp;
	public static final   String[] occurs_local  = new   String[num_local_attrs];
	public static final    Lazy[] forwardInheritedAttributes = new    Lazy[NStrategy   .num_inh_attrs];
	public static final    Lazy[] synthesizedAttributes      = new    Lazy[NStrategy   .num_syn_attrs];
	/**
	 * Holds two rows, one per child, each sized to the Strategy inherited-attribute count.
	 */
	public static final    Lazy[][] childInheritedAttributes  = new    Lazy[2][];
	static {
		childInheritedAttributes[0] = new    Lazy[NStrategy   .num_inh_attrs];
		childInheritedAttributes[1] = new    Lazy[NStrategy   .num_inh_attrs];
	}
	public static final    Lazy[] localAttributes            = new    Lazy[num_local_attrs];
	public static final    Lazy[][] localInheritedAttributes  = new    Lazy[num_local_attrs][];
	
	
	/**
	 * Each child field holds either an unevaluated value or the child; its getter overwrites it
	 * with the demanded result.
	 */
	private Object child_s1;
	
	private Object child_s2;
	

	
	public PsomeDownUp(final Object c_s1, final Object c_s2) {
		super();
		this.child_s1 = c_s1;
		this.child_s2 = c_s2;
	}
	
	public final NStrategy getChild_s1() {
		return (NStrategy) (this.child_s1 = Util.demand(this.child_s1));
	}
	
	public final NStrategy getChild_s2() {
		return (NStrategy) (this.child_s2 = Util.demand(this.child_s2));
	}
	
	@Override
	public Object getChild(final int index) {
		
		switch (index) {
			case 0: return this.getChild_s1();
			case 1: return this.getChild_s2();
			// Any index other than 0 or 1 yields null rather than an exception.
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		
		// Returns the raw fields without forcing them, so either child may still be unevaluated.
		switch (index) {
			case 0: return this.child_s1;
			case 1: return this.child_s2;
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

	@Override
	public boolean hasForward() {
		return true;
	}
	
	@Override
	public Node evalForward(final DecoratedNode context) {
		// The outer choice is choice(inner, s2), and the inner choice is choice(s1,
		// some(someDownUp(s1, s2))); s1 and s2 each appear twice, always undecorated.
		return new Pchoice(new Thunk(new Thunk.Evaluable() {
			@Override public final Object eval() {
				return new Pchoice(Thunk.transformUndecorate(context.childDecoratedLazy(0)), new Thunk(new Thunk.Evaluable() {
					@Override public final Object eval() {
						// The nested Thunks delay building the recursive someDownUp, so
						// constructing the forward does not recurse without end.
						return new Psome(new Thunk(new Thunk.Evaluable() {
							@Override public final Object eval() {
								return new PsomeDownUp(Thunk.transformUndecorate(context.childDecoratedLazy(0)), Thunk.transformUndecorate(context.childDecoratedLazy(1)));}}));}}));}}), Thunk.transformUndecorate(context.childDecoratedLazy(1)));
		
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
		return "silver:rewrite:someDownUp";
	}
	@Override
	public final BaseTypeRep getType() {
		try {
			// s1 is forced and checked first, so when both children mismatch, the error names s1.
			if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"), Reflection.getType(this.getChild_s1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException s) {
			throw new TraceException("While constructing type of child 's1' of production 'silver:rewrite:someDownUp'", s);
		}
		try {
			// s2 is checked only after s1 has passed, and a failure is traced with the name 's2'.
			if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"), Reflection.getType(this.getChild_s2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException s) {
			throw new TraceException("While constructing type of child 's2' of production 'silver:rewrite:someDownUp'", s);
		}
		return new BaseTypeRep("silver:rewrite:Strategy");
	}
	
	/**
	 * Left empty because this node's behavior comes from the tree evalForward returns.
	 */
	static void initProductionAttributeDefinitions() {
		
	}
	
	// Lang+AST reify
	
	public static PsomeDownUp reify(final TypeRep returnType, final NAST[] children, final String[] annotationNames, final NAST[] annotationValues) {
		assert annotationNames.length == annotationValues.length;
		
		final TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
		// The requested return type must unify with Strategy, or reify fails before examining
		// children.
		if (!TypeRep.unify(returnType, givenType)) {
			throw new SilverError( "reify is constructing " + returnType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:someDownUp AST." );
		}
		
		// Exactly two children are required; one child gives "expected 2 child(ren), but got 1."
		if (children.length != 2) {
			throw new SilverError( "Production silver:rewrite:someDownUp expected 2 child(ren), but got " + children.length + "." );
		}
		
		final   String[] expectedNames = new String[] {};
		// Any annotation name fails, because the expected list is empty.
		if (!Arrays.equals(annotationNames, expectedNames)) {
			throw new SilverError( "Production silver:rewrite:someDownUp expected " + Util.namesToString(expectedNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "." );
		}
		
	final Object c_s1;
	// Failures are reported with arity 2 and position 0 for s1; the next line uses position 1 for
	// s2.
	try { c_s1 = Reflection.reify(new BaseTypeRep("silver:rewrite:Strategy"), children[i_s1]); } catch (final SilverException s) { throw new ChildReifyTraceException("silver:rewrite:someDownUp", "s1", 2, 0, s); }
		
	final Object c_s2;
	try { c_s2 = Reflection.reify(new BaseTypeRep("silver:rewrite:Strategy"), children[i_s2]); } catch (final SilverException s) { throw new ChildReifyTraceException("silver:rewrite:someDownUp", "s2", 2, 1, s); }
		
		return new PsomeDownUp(c_s1, c_s2);
	}
	
	public static final NodeFactory<NStrategy> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategy> {
		@Override
		public final NStrategy invoke(final Object[] children, final Object[] annotations) {
			// Passes children[0] as s1 and children[1] as s2, ignoring annotations.
			return new PsomeDownUp(children[0], children[1]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Describes a function taking two Strategy arguments and returning Strategy, with no
			// annotations.
			return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:Strategy"), new TypeRep[] { new BaseTypeRep("silver:rewrite:Strategy"), new BaseTypeRep("silver:rewrite:Strategy")}, new String[] {  }, new TypeRep[] {  });
		}
		@Override
		public final String toString() {
			return "silver:rewrite:someDownUp";
		}
	}
}
