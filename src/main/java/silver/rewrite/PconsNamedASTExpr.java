/*
 * Implements the cons node of a list of named AST expressions: it holds a head (one named
 * expression) and a tail (the rest of the list) as children that may still be unevaluated.
 * Attribute equations live in static tables shared by every instance, indexed by constants from
 * Init, and the instance methods only look entries up in them. initProductionAttributeDefinitions
 * fills the synthesized slots; until it runs they are null. Each synthesized attribute builds a
 * list by consing the head's value onto the tail's list. reify rebuilds a node from reflected ASTs
 * after checking its type, child count and annotations, and Factory builds one from an argument
 * array.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

import java.util.Arrays;

public final class PconsNamedASTExpr extends NNamedASTExprs {
	/**
	 * Child positions: head is 0 and tail is 1, used both by getChild and by
	 * childDecoratedSynthesizedLazy in the attribute equations.
	 */
	public static final int i_h = 0;
	public static final int i_t = i_h + 1;
	/**
	 * Listed in the same order as i_h and i_t.
	 */
	public static final Class<?>[] childTypes = {
		NNamedASTExpr.class,
		NNamedASTExprs.class
	}
	;
	
	/**
	 * Sizes occurs_local, localAttributes and localInheritedAttributes alike, so any key valid for
	 * one is valid for all three.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_consNamedASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NNamedASTExprs.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NNamedASTExprs.num_syn_attrs];
	/**
	 * One row per child: row i_h is sized by the inherited-attribute count of NNamedASTExpr, row
	 * i_t by that of NNamedASTExprs.
	 */
	public static final Lazy[][] childInheritedAttributes = {
		new Lazy[NNamedASTExpr.num_inh_attrs],
		new Lazy[NNamedASTExprs.num_inh_attrs]
	}
	;
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/**
	 * Only the outer array is allocated; each inner array stays null unless assigned elsewhere.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Holds either the child itself or a deferred value until a getter forces it.
	 */
	private Object child_h;
	private Object child_t;
	
	public PconsNamedASTExpr(final Object c_h, final Object c_t) {
		super();
		this.child_h = c_h;
		this.child_t = c_t;
	}
	
	
	
	/**
	 * Util.demand forces the stored value and the result is written back to the field, so later
	 * calls and getChildLazy return the forced child.
	 */
	public final NNamedASTExpr getChild_h() {
		return (NNamedASTExpr)(child_h=Util.demand(child_h));
	}
	
	public final NNamedASTExprs getChild_t() {
		return (NNamedASTExprs)(child_t=Util.demand(child_t));
	}
	
	
	
	@Override
	public Object getChild(final int index) {
		// Indexes other than 0 and 1 return null rather than throwing.
		switch(index) {
			case i_h: return getChild_h();
			case i_t: return getChild_t();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		// Returns the field as stored, without forcing it, so a deferred child stays deferred.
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
	 * Because this returns false, evalForward is not expected to be called and throws if it is.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(DecoratedNode d) {
		throw new SilverInternalError("Production silver:rewrite:consNamedASTExpr erroneously claimed to forward");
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
		return "silver:rewrite:consNamedASTExpr";
	}

	@Override
	public final BaseTypeRep getType() {
		// Forces both children and unifies each one's runtime type with its declared type; a
		// failed unification or any SilverException is rethrown as a TraceException naming the
		// child.
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:NamedASTExpr", new TypeRep[]{}), Reflection.getType(getChild_h()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException se) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:rewrite:consNamedASTExpr'", se);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:NamedASTExprs", new TypeRep[]{}), Reflection.getType(getChild_t()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException se) {
			throw new TraceException("While constructing type of child 't' of production 'silver:rewrite:consNamedASTExpr'", se);
		}
		return new BaseTypeRep("silver:rewrite:NamedASTExprs", new TypeRep[]{});
	}
	static void initProductionAttributeDefinitions(){
		// The pretty-print list is the head's pp consed lazily onto the tail's pps; for a head
		// printing x and a tail giving [y, z], the result is [x, y, z].
		synthesizedAttributes[Init.silver_langutil_pps__ON__silver_rewrite_NamedASTExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return core.Pcons.invoke(context.childDecoratedSynthesizedLazy(i_h, Init.silver_langutil_pp__ON__silver_rewrite_NamedASTExpr), context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_pps__ON__silver_rewrite_NamedASTExprs));
			}
		};
		// Same cons shape: the head's namedValue goes in front of the tail's namedValues.
		synthesizedAttributes[Init.silver_rewrite_namedValues__ON__silver_rewrite_NamedASTExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return core.Pcons.invoke(context.childDecoratedSynthesizedLazy(i_h, Init.silver_rewrite_namedValue__ON__silver_rewrite_NamedASTExpr), context.childDecoratedSynthesizedLazy(i_t, Init.silver_rewrite_namedValues__ON__silver_rewrite_NamedASTExprs));
			}
		};
		synthesizedAttributes[Init.silver_rewrite_namedAppValues__ON__silver_rewrite_NamedASTExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return core.Pcons.invoke(context.childDecoratedSynthesizedLazy(i_h, Init.silver_rewrite_namedAppValue__ON__silver_rewrite_NamedASTExpr), context.childDecoratedSynthesizedLazy(i_t, Init.silver_rewrite_namedAppValues__ON__silver_rewrite_NamedASTExprs));
			}
		};
	}

	/**
	 * Checks run in a fixed order (result type, child count, annotations) before any child is
	 * reified, so a malformed AST fails without reifying anything.
	 */
	public static PconsNamedASTExpr reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Checked only when assertions are enabled with -ea.
		assert annotationNames.length == annotationASTs.length;
		
		final TypeRep givenType = new BaseTypeRep("silver:rewrite:NamedASTExprs", new TypeRep[]{});
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:consNamedASTExpr AST.");
		}

		if (childASTs.length != 2) {
			throw new SilverError("Production silver:rewrite:consNamedASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
		}

		// The production takes no annotations, so annotationNames must be empty; any name gives a
		// SilverError.
		String[] expectedAnnotationNames = new String[]{};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:rewrite:consNamedASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}

		// The head is reified before the tail; a failure is wrapped with the production name,
		// child name, child count 2 and that child's index.
		Object c_h = null, c_t = null;
		try {
			c_h = Reflection.reify(new BaseTypeRep("silver:rewrite:NamedASTExpr", new TypeRep[]{}), childASTs[0]);
		} catch (SilverException se) {
			throw new ChildReifyTraceException("silver:rewrite:consNamedASTExpr", "h", 2, 0, se);
		}
		try {
			c_t = Reflection.reify(new BaseTypeRep("silver:rewrite:NamedASTExprs", new TypeRep[]{}), childASTs[1]);
		} catch (SilverException se) {
			throw new ChildReifyTraceException("silver:rewrite:consNamedASTExpr", "t", 2, 1, se);
		}

		return new PconsNamedASTExpr(c_h, c_t);
	}

	public static final NodeFactory<NNamedASTExprs> factory = new Factory();

	public static final class Factory extends NodeFactory<NNamedASTExprs> {
		@Override
		public final NNamedASTExprs invoke(final Object[] children, final Object[] annotations) {
			// Stores children[0] and children[1] as given, without forcing them; the annotations
			// array is not used.
			return new PconsNamedASTExpr(children[0], children[1]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Type of the constructor: (NamedASTExpr, NamedASTExprs) -> NamedASTExprs, with no
			// named parameters.
			return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:NamedASTExprs", new TypeRep[]{}), new TypeRep[]{new BaseTypeRep("silver:rewrite:NamedASTExpr", new TypeRep[]{}), new BaseTypeRep("silver:rewrite:NamedASTExprs", new TypeRep[]{})}, new String[]{}, new TypeRep[]{});
		}

		@Override
		public final String toString() {
			return "silver:rewrite:consNamedASTExpr";
		}
	}

}
