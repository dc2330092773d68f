/*
 * Represents a strategy node with one child strategy that defines no attribute equations of its
 * own. hasForward returns true, and evalForward builds choice(some(someBottomUp(s)), s) from the
 * undecorated child. The recursive someBottomUp inside that tree sits in a Thunk, so it is built
 * only when demanded and building the forward does not loop. Child storage, type checking, reify
 * and the Factory follow the one-child pattern: the child is forced on demand, and AST input must
 * have one child and no annotations.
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

public final class PsomeBottomUp extends NStrategy {
	
	/**
	 * Index of the only child, used by reify to pick children[0].
	 */
	public static final int i_s = 0;
	

	public static final Class<?> childTypes[] = new Class<?>[] {NStrategy       .class};

	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_someBottomUp;
	public static final   String[] occurs_local  = new   String[num_local_attrs];
	public static final    Lazy[] forwardInheritedAttributes = new    Lazy[NStrategy   .num_inh_attrs];
	/**
	 * These static tables are shared by every PsomeBottomUp node;
	 * initProductionAttributeDefinitions adds nothing to them.
	 */
	public static final    Lazy[] synthesizedAttributes      = new    Lazy[NStrategy   .num_syn_attrs];
	public static final    Lazy[][] childInheritedAttributes  = new    Lazy[1][];
	static {
		childInheritedAttributes[0] = new    Lazy[NStrategy   .num_inh_attrs];
	}
	public static final    Lazy[] localAttributes            = new    Lazy[num_local_attrs];
	public static final    Lazy[][] localInheritedAttributes  = new    Lazy[num_local_attrs][];
	
	
	/**
	 * Holds either an unevaluated value or the child; getChild_s replaces it with the demanded
	 * value.
	 */
	private Object child_s;
	

	
	public PsomeBottomUp(final Object c_s) {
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
	
	@Override
	public Object getChildLazy(final int index) {
		
		// Returns the stored field unforced, so callers can pass the child on without evaluating
		// it.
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
		// True here, so evalForward is the path through which this node gets its tree.
		return true;
	}
	
	@Override
	public Node evalForward(final DecoratedNode context) {
		// The first choice branch is some(someBottomUp(s)) and the second is s itself; both use
		// the child undecorated.
		return new Pchoice(new Thunk(new Thunk.Evaluable() {
			@Override public final Object eval() {
				// Wrapping the new PsomeBottomUp in a Thunk delays its construction; building it
				// eagerly would make each forward construct another node immediately.
				return new Psome(new Thunk(new Thunk.Evaluable() {
					@Override public final Object eval() {
						return new PsomeBottomUp(Thunk.transformUndecorate(context.childDecoratedLazy(0)));}}));}}), Thunk.transformUndecorate(context.childDecoratedLazy(0)));
		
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
		return "silver:rewrite:someBottomUp";
	}
	@Override
	public final BaseTypeRep getType() {
		try {
			// Forcing the child here evaluates it before unifying its type with Strategy.
			if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"), Reflection.getType(this.getChild_s()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException s) {
			// The child name 's' is attached so a failed unification can be traced to this
			// production.
			throw new TraceException("While constructing type of child 's' of production 'silver:rewrite:someBottomUp'", s);
		}
		return new BaseTypeRep("silver:rewrite:Strategy");
	}
	
	/**
	 * It is left empty because this production supplies its behavior through its forward.
	 */
	static void initProductionAttributeDefinitions() {
		
	}
	
	// Lang+AST reify
	
	public static PsomeBottomUp reify(final TypeRep returnType, final NAST[] children, final String[] annotationNames, final NAST[] annotationValues) {
		assert annotationNames.length == annotationValues.length;
		
		final TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
		// The requested type must unify with Strategy before children are checked.
		if (!TypeRep.unify(returnType, givenType)) {
			throw new SilverError( "reify is constructing " + returnType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:someBottomUp AST." );
		}
		
		// Exactly one child is accepted; three children give "expected 1 child(ren), but got 3."
		if (children.length != 1) {
			throw new SilverError( "Production silver:rewrite:someBottomUp expected 1 child(ren), but got " + children.length + "." );
		}
		
		final   String[] expectedNames = new String[] {};
		// Only an empty annotation list passes, since the expected names array is empty.
		if (!Arrays.equals(annotationNames, expectedNames)) {
			throw new SilverError( "Production silver:rewrite:someBottomUp expected " + Util.namesToString(expectedNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "." );
		}
		
	final Object c_s;
	// A child reify failure is reported with arity 1 and position 0.
	try { c_s = Reflection.reify(new BaseTypeRep("silver:rewrite:Strategy"), children[i_s]); } catch (final SilverException s) { throw new ChildReifyTraceException("silver:rewrite:someBottomUp", "s", 1, 0, s); }
		
		return new PsomeBottomUp(c_s);
	}
	
	public static final NodeFactory<NStrategy> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategy> {
		@Override
		public final NStrategy invoke(final Object[] children, final Object[] annotations) {
			// Uses children[0] only and ignores annotations.
			return new PsomeBottomUp(children[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:Strategy"), new TypeRep[] { new BaseTypeRep("silver:rewrite:Strategy")}, new String[] {  }, new TypeRep[] {  });
		}
		@Override
		public final String toString() {
			return "silver:rewrite:someBottomUp";
		}
	}
}
