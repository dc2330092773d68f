/*
 * Production qNameWithTL pairs a QName child with a BracketedOptTypeExprs child; it does not
 * forward and defines no equations here. Children are stored as given and demanded on first
 * access. getType demands both children to check their runtime types. reify rebuilds the node from
 * an AST after checking the result type, the child count and the annotations. The static tables
 * are sized from the NQNameWithTL counts and the Init local counter when this class is
 * initialized.
 */
package silver.extension.convenience;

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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

import java.util.Arrays;

/**
 * Production <code>silver:extension:convenience:qNameWithTL</code> (top::QNameWithTL ::=
 * qn::QName tl::BracketedOptTypeExprs): a name qn with its type arguments tl.
 */
public final class PqNameWithTL extends NQNameWithTL {

	public static final int i_qn = 0;
	public static final int i_tl = 1;

	/**
	 * Declared child classes in i_qn, i_tl order; reify and Factory rely on the same order.
	 */
	public static final Class<?>[] childTypes = { silver.definition.core.NQName.class, silver.definition.type.syntax.NBracketedOptTypeExprs.class };

	public static final int num_local_attrs = Init.count_local__ON__silver_extension_convenience_qNameWithTL;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Sized like the nonterminal's inherited table even though hasForward is false, so
	 * getForwardInheritedAttributes still indexes a real array.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Indexed by the synthesized attribute numbers from Init; this class's
	 * initProductionAttributeDefinitions puts nothing in it.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	static {
		// Each child gets a table sized by its own nonterminal's inherited count, so equations for
		// qn and tl can be stored at that child's index.
		childInheritedAttributes[0] = new Lazy[silver.definition.core.NQName.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
	}

	private Object child_qn;
	private Object child_tl;

	public PqNameWithTL(final Object c_qn, final Object c_tl) {
		super();
		this.child_qn = c_qn;
		this.child_tl = c_tl;
	}

	public final silver.definition.core.NQName getChild_qn() {
		// The result of Util.demand replaces the stored child, so later calls read the field
		// without demanding again.
		return (silver.definition.core.NQName) (child_qn = Util.demand(child_qn));
	}
	public final silver.definition.type.syntax.NBracketedOptTypeExprs getChild_tl() {
		return (silver.definition.type.syntax.NBracketedOptTypeExprs) (child_tl = Util.demand(child_tl));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_qn();
			case 1: return getChild_tl();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_qn;
			case 1: return child_tl;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 2; }

	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

	/**
	 * With no forward, evalForward must not be called; it throws if it is.
	 */
	@Override
	public boolean hasForward() { return false; }

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:extension:convenience:qNameWithTL erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }

	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	@Override
	public String getName() { return "silver:extension:convenience:qNameWithTL"; }

	@Override
	public final BaseTypeRep getType() {
		try {
			// Unifies the declared QName type with the child's runtime type, which demands the
			// child. A false result throws, and a SilverException raised here is rethrown as a
			// TraceException naming child qn.
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]), Reflection.getType(getChild_qn()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'qn' of production 'silver:extension:convenience:qNameWithTL'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new TypeRep[0]), Reflection.getType(getChild_tl()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'tl' of production 'silver:extension:convenience:qNameWithTL'", e);
		}
		// Reached only when both children pass, so the type is a fixed QNameWithTL with no type
		// arguments.
		return new BaseTypeRep("silver:extension:convenience:QNameWithTL", new TypeRep[0]);
	}

	/**
	 * Called from Init.initProductionAttributeDefinitions during init; this production adds no
	 * equations.
	 */
	static void initProductionAttributeDefinitions() {
	}

	public static PqNameWithTL reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Checked only when assertions are enabled; the name check below compares annotationNames
		// alone.
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:extension:convenience:QNameWithTL", new TypeRep[0]);
		// A resultType that does not unify with QNameWithTL, for example one naming QName, stops
		// here before any child is reified.
		if(!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:convenience:qNameWithTL AST.");
		// The count must be exactly 2; with three child ASTs the message reads "expected 2
		// child(ren), but got 3."
		if(childASTs.length != 2)
			throw new SilverError("Production silver:extension:convenience:qNameWithTL expected 2 child(ren), but got " + childASTs.length + ".");
		String[] expectedAnnotationNames = new String[] {};
		// Comparing against an empty array means a non-empty annotationNames array always fails.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:extension:convenience:qNameWithTL expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		Object c_qn = null;
		try {
			// A failure reifying qn is rethrown with the production name, the child name, the
			// child count 2 and index 0, so the trace points to the bad subtree; tl below uses
			// index 1.
			c_qn = Reflection.reify(new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]), childASTs[0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:convenience:qNameWithTL", "qn", 2, 0, e);
		}
		Object c_tl = null;
		try {
			c_tl = Reflection.reify(new BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new TypeRep[0]), childASTs[1]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:convenience:qNameWithTL", "tl", 2, 1, e);
		}
		// Both reified children go into the constructor in qn, tl order.
		return new PqNameWithTL(c_qn, c_tl);
	}

	public static final NodeFactory<NQNameWithTL> factory = new Factory();

	public static final class Factory extends NodeFactory<NQNameWithTL> {
		@Override
		public final NQNameWithTL invoke(final Object[] children, final Object[] annotations) {
			// Unlike reify, this does no checks: children are taken by position and annotations
			// are ignored.
			return new PqNameWithTL(children[0], children[1]);
		}

		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:extension:convenience:QNameWithTL", new TypeRep[0]),
				new TypeRep[] {new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]), new BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new TypeRep[0])}, new String[] {}, new TypeRep[] {});
		}

		@Override
		public final String toString() { return "silver:extension:convenience:qNameWithTL"; }
	}
}
