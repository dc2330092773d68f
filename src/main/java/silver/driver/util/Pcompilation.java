/*
 * Defines the production that builds a Compilation from two Grammars trees, the requested
 * grammar's name and a BuildEnv, and supplies what the attribute-grammar runtime asks of a tree
 * node. Children are stored possibly unevaluated and forced on first access. Decorated views read
 * equations from the static tables below, which Init fills through
 * initProductionAttributeDefinitions and through the decorator applied in Init.postInit. The node
 * never forwards. reify rebuilds a node from an AST after checking its type, arity and
 * annotations, and Factory builds one from an argument array.
 */
package silver.driver.util;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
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

// top::Compilation ::= g::silver:driver:util:Grammars r::silver:driver:util:Grammars buildGrammar::String benv::silver:driver:util:BuildEnv
/**
 * A whole build: two sets of grammars (g, whose jarName names the jar, and r), the name of the grammar asked for and the build environment.
 */
public final class Pcompilation extends NCompilation {

	/**
	 * Child positions; getChild, getChildLazy, the static block, reify and Factory.invoke all
	 * follow this order.
	 */
	public static final int i_g = 0;
	public static final int i_r = 1;
	public static final int i_buildGrammar = 2;
	public static final int i_benv = 3;

	/**
	 * Java classes of the four children, in the same order; the String child is held as a
	 * StringCatter.
	 */
	public static final Class<?>[] childTypes = { silver.driver.util.NGrammars.class, silver.driver.util.NGrammars.class, common.StringCatter.class, silver.driver.util.NBuildEnv.class };

	/**
	 * Read once when this class is initialized; Init claims six locals for this production (0 to
	 * 5), so the count is at least 6, and occurs_local and the local tables hold at least that
	 * many entries.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_driver_util_compilation;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Sized by NCompilation's inherited and synthesized counts; getForwardInheritedAttributes and
	 * getSynthesized index these tables with the occurrence constants from Init.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	static {
		// Only children that carry attributes get an inherited table: g and r use NGrammars' size
		// and benv uses NBuildEnv's. Slot 2, the String, stays null, so
		// getChildInheritedAttributes(2) returns null.
		childInheritedAttributes[0] = new Lazy[silver.driver.util.NGrammars.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.driver.util.NGrammars.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.driver.util.NBuildEnv.num_inh_attrs];
	}

	/**
	 * Each field holds the argument as given, possibly a thunk; the getters below force it and
	 * store the value back.
	 */
	private Object child_g;
	private Object child_r;
	private Object child_buildGrammar;
	private Object child_benv;

	public Pcompilation(final Object c_g, final Object c_r, final Object c_buildGrammar, final Object c_benv) {
		super();
		this.child_g = c_g;
		this.child_r = c_r;
		this.child_buildGrammar = c_buildGrammar;
		this.child_benv = c_benv;
	}

	public final silver.driver.util.NGrammars getChild_g() {
		return (silver.driver.util.NGrammars) (child_g = Util.demand(child_g));
	}
	public final silver.driver.util.NGrammars getChild_r() {
		return (silver.driver.util.NGrammars) (child_r = Util.demand(child_r));
	}
	public final common.StringCatter getChild_buildGrammar() {
		return (common.StringCatter) (child_buildGrammar = Util.demand(child_buildGrammar));
	}
	public final silver.driver.util.NBuildEnv getChild_benv() {
		return (silver.driver.util.NBuildEnv) (child_benv = Util.demand(child_benv));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_g();
			case 1: return getChild_r();
			case 2: return getChild_buildGrammar();
			case 3: return getChild_benv();
			default: return null;
		}
	}

	/**
	 * Returns stored children without forcing them, so a thunk child stays unevaluated.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_g;
			case 1: return child_r;
			case 2: return child_buildGrammar;
			case 3: return child_benv;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 4; }

	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

	/**
	 * With hasForward false, evalForward has no forward to build and throws if it is called.
	 */
	@Override
	public boolean hasForward() { return false; }

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:driver:util:compilation erroneously claimed to forward");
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
	public String getName() { return "silver:driver:util:compilation"; }

	/**
	 * Forces all four children through their getters, then unifies each one's runtime type with
	 * the declared child type. A failed unification raises SilverInternalError, and a
	 * SilverException is rewrapped with the child's name. The returned type has no parameters, so
	 * it does not depend on the children.
	 */
	@Override
	public final BaseTypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:driver:util:Grammars", new TypeRep[0]), Reflection.getType(getChild_g()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'g' of production 'silver:driver:util:compilation'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:driver:util:Grammars", new TypeRep[0]), Reflection.getType(getChild_r()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'r' of production 'silver:driver:util:compilation'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_buildGrammar()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'buildGrammar' of production 'silver:driver:util:compilation'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:driver:util:BuildEnv", new TypeRep[0]), Reflection.getType(getChild_benv()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'benv' of production 'silver:driver:util:compilation'", e);
		}
		return new BaseTypeRep("silver:driver:util:Compilation", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
		// The grammars of the build are those read (g).
		synthesizedAttributes[Init.silver_driver_util_grammarList__ON__silver_driver_util_Compilation] = new Lazy() {
			// childDecorated(i_g) gives the g child decorated under this node's context, and its
			// grammarList (slot 1 on Grammars) is returned unchanged; r is not read here.
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(i_g).synthesized(Init.silver_driver_util_grammarList__ON__silver_driver_util_Grammars);
			}
		};
	}

	public static Pcompilation reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Annotation names and values are paired by position, so the two arrays must be the same
		// length.
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:driver:util:Compilation", new TypeRep[0]);
		// The requested type must unify with Compilation before any child is read, so asking for
		// another nonterminal fails without reifying anything.
		if(!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:driver:util:compilation AST.");
		// Arity check: for example, three child ASTs give "expected 4 child(ren), but got 3."
		if(childASTs.length != 4)
			throw new SilverError("Production silver:driver:util:compilation expected 4 child(ren), but got " + childASTs.length + ".");
		String[] expectedAnnotationNames = new String[] {};
		// This production takes no annotations, so only an empty name array passes.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:driver:util:compilation expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		Object c_g = null;
		// Each child is reified against its declared type, in order. The first failure is rethrown
		// with the production name, child name, arity 4 and its index, so the children after it
		// are not tried.
		try {
			c_g = Reflection.reify(new BaseTypeRep("silver:driver:util:Grammars", new TypeRep[0]), childASTs[0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:driver:util:compilation", "g", 4, 0, e);
		}
		Object c_r = null;
		try {
			c_r = Reflection.reify(new BaseTypeRep("silver:driver:util:Grammars", new TypeRep[0]), childASTs[1]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:driver:util:compilation", "r", 4, 1, e);
		}
		Object c_buildGrammar = null;
		try {
			c_buildGrammar = Reflection.reify(new BaseTypeRep("String"), childASTs[2]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:driver:util:compilation", "buildGrammar", 4, 2, e);
		}
		Object c_benv = null;
		try {
			c_benv = Reflection.reify(new BaseTypeRep("silver:driver:util:BuildEnv", new TypeRep[0]), childASTs[3]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:driver:util:compilation", "benv", 4, 3, e);
		}
		return new Pcompilation(c_g, c_r, c_buildGrammar, c_benv);
	}

	public static final NodeFactory<NCompilation> factory = new Factory();

	public static final class Factory extends NodeFactory<NCompilation> {
		/**
		 * Builds the node straight from the array without forcing or checking the children; the
		 * annotation array is ignored.
		 */
		@Override
		public final NCompilation invoke(final Object[] children, final Object[] annotations) {
			return new Pcompilation(children[0], children[1], children[2], children[3]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Declared type: (Grammars, Grammars, String, BuildEnv) -> Compilation, with no named
			// parameters.
			return new FunctionTypeRep(new BaseTypeRep("silver:driver:util:Compilation", new TypeRep[0]),
				new TypeRep[] {new BaseTypeRep("silver:driver:util:Grammars", new TypeRep[0]), new BaseTypeRep("silver:driver:util:Grammars", new TypeRep[0]), new BaseTypeRep("String"), new BaseTypeRep("silver:driver:util:BuildEnv", new TypeRep[0])}, new String[0], new TypeRep[0]);
		}

		@Override
		public final String toString() { return "silver:driver:util:compilation"; }
	}
}
