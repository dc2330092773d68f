/*
 * Syntax node for the declaration "makeTestSuite name;", an AGDcl with three terminal children
 * (the keyword, the lower-case identifier and the semicolon) and a core:location annotation. The
 * runtime reaches children, inherited tables and locals through index-based accessors, each backed
 * by a static table that every instance shares. The node does not forward, and its
 * initProductionAttributeDefinitions registers no equations. Nodes come from the constructor, from
 * the Factory, or from reify, which rebuilds one from reflected ASTs after checking the result
 * type, the child count and the annotation names, in that order.
 */
package silver.extension.testing;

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
 * Production <code>silver:extension:testing:makeTestSuite_p</code> (top::AGDcl ::=
 * 'makeTestSuite' nme::IdLower_t ';'): the declaration "makeTestSuite name;", which mainTestSuite
 * forwards to. The test-suite declaration it stands for is not in this build (see the README).
 */
public final class PmakeTestSuite_p extends silver.definition.core.NAGDcl {

	/**
	 * Child indices in source order: the keyword is at 0, the identifier at 1 and the semicolon at
	 * 2.
	 */
	public static final int i__G_2 = 0;
	public static final int i_nme = 1;
	public static final int i__G_0 = 2;

	public static final Class<?>[] childTypes = { silver.extension.testing.TMakeTestSuite_t.class, silver.definition.core.TIdLower_t.class, silver.definition.core.TSemi_t.class };

	public static final int num_local_attrs = Init.count_local__ON__silver_extension_testing_makeTestSuite_p;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Sized by the AGDcl attribute counts inherited from NAGDcl; indexed by attribute number and
	 * shared by every instance of this production.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child; no row is filled in here, so each stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Each field holds either a pending value or the forced terminal; the getters force it and
	 * store the result back.
	 */
	private Object child__G_2;
	private Object child_nme;
	private Object child__G_0;

	public PmakeTestSuite_p(final Object c__G_2, final Object c_nme, final Object c__G_0, final Object a_core_location) {
		// The location annotation is handed, unforced, to the NAGDcl constructor.
		super(a_core_location);
		this.child__G_2 = c__G_2;
		this.child_nme = c_nme;
		this.child__G_0 = c__G_0;
	}

	public final TMakeTestSuite_t getChild__G_2() {
		return (TMakeTestSuite_t) (child__G_2 = Util.demand(child__G_2));
	}
	public final silver.definition.core.TIdLower_t getChild_nme() {
		return (silver.definition.core.TIdLower_t) (child_nme = Util.demand(child_nme));
	}
	public final silver.definition.core.TSemi_t getChild__G_0() {
		return (silver.definition.core.TSemi_t) (child__G_0 = Util.demand(child__G_0));
	}

	@Override
	public Object getChild(final int index) {
		// An index outside 0 to 2 returns null rather than throwing.
		switch(index) {
			case 0: return getChild__G_2();
			case 1: return getChild_nme();
			case 2: return getChild__G_0();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns each child as stored, without forcing it.
		switch(index) {
			case 0: return child__G_2;
			case 1: return child_nme;
			case 2: return child__G_0;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 3; }

	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

	/**
	 * Returning false tells the runtime there is no forward; evalForward throws an internal error
	 * if it is called anyway.
	 */
	@Override
	public boolean hasForward() { return false; }

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:extension:testing:makeTestSuite_p erroneously claimed to forward");
	}

	/**
	 * Indexed by inherited attribute number.
	 */
	@Override
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }

	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	@Override
	public String getName() { return "silver:extension:testing:makeTestSuite_p"; }

	@Override
	public final BaseTypeRep getType() {
		try {
			// Each child's runtime type must unify with the terminal type it is declared to have;
			// the first mismatch throws, wrapped with the child's name, and each getter here
			// forces its child.
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:testing:MakeTestSuite_t"), Reflection.getType(getChild__G_2()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:testing:makeTestSuite_p'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:IdLower_t"), Reflection.getType(getChild_nme()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'nme' of production 'silver:extension:testing:makeTestSuite_p'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:testing:makeTestSuite_p'", e);
		}
		// Reached only when all three children unify; the result is AGDcl with no type arguments.
		return new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[0]);
	}

	/**
	 * Empty: this production registers no equations.
	 */
	static void initProductionAttributeDefinitions() {
	}

	public static PmakeTestSuite_p reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// The names and ASTs are parallel arrays; this check is made only when Java assertions are
		// enabled.
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[0]);
		// The caller's requested type must unify with AGDcl; for example, asking for an Expr fails
		// here before any child is looked at.
		if(!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:testing:makeTestSuite_p AST.");
		// Exactly three child ASTs are accepted, one per terminal.
		if(childASTs.length != 3)
			throw new SilverError("Production silver:extension:testing:makeTestSuite_p expected 3 child(ren), but got " + childASTs.length + ".");
		String[] expectedAnnotationNames = new String[] {"core:location"};
		// The names must equal the array holding only core:location, compared element by element,
		// so an empty array or one with extra names is rejected.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:extension:testing:makeTestSuite_p expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		Object c__G_2 = null;
		try {
			// Each child is reified against its declared terminal type; a failure is rethrown with
			// the production name, the child's name, the child count 3 and its index.
			c__G_2 = Reflection.reify(new BaseTypeRep("silver:extension:testing:MakeTestSuite_t"), childASTs[0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:testing:makeTestSuite_p", "_G_2", 3, 0, e);
		}
		Object c_nme = null;
		try {
			c_nme = Reflection.reify(new BaseTypeRep("silver:definition:core:IdLower_t"), childASTs[1]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:testing:makeTestSuite_p", "nme", 3, 1, e);
		}
		Object c__G_0 = null;
		try {
			c__G_0 = Reflection.reify(new BaseTypeRep("silver:definition:core:Semi_t"), childASTs[2]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:testing:makeTestSuite_p", "_G_0", 3, 2, e);
		}
		Object a_core_location = null;
		try {
			// annotationASTs[0] belongs to core:location, since the name check above matched the
			// names exactly.
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch(SilverException e) {
			throw new AnnotationReifyTraceException("silver:extension:testing:makeTestSuite_p", "core:location", e);
		}
		// The reified values are passed to the constructor as the children and the location.
		return new PmakeTestSuite_p(c__G_2, c_nme, c__G_0, a_core_location);
	}

	public static final NodeFactory<silver.definition.core.NAGDcl> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.definition.core.NAGDcl> {
		@Override
		public final silver.definition.core.NAGDcl invoke(final Object[] children, final Object[] annotations) {
			// Children in order keyword, identifier, semicolon; annotations[0] is the location.
			return new PmakeTestSuite_p(children[0], children[1], children[2], annotations[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// The type lists core:location as the one named annotation, of type Location.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[0]),
				new TypeRep[] {new BaseTypeRep("silver:extension:testing:MakeTestSuite_t"), new BaseTypeRep("silver:definition:core:IdLower_t"), new BaseTypeRep("silver:definition:core:Semi_t")}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
		}

		@Override
		public final String toString() { return "silver:extension:testing:makeTestSuite_p"; }
	}
}
