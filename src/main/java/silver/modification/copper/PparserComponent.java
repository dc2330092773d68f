/*
 * Builds a node for one component of a parser declaration from three children: a module name m, a
 * modifier list mods, and a Semi_t terminal. Each child is stored lazily and cached on first
 * access through its getter. getType forces m, mods and then the terminal, and requires each
 * runtime type to unify with its declared type. reify and the Factory both produce the node. reify
 * first checks the requested type, the child count of 3 and the single core:location annotation,
 * then reifies the children in order. The attribute tables are static arrays shared by every
 * instance.
 */
package silver.modification.copper;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.Node;
import common.NodeFactory;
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

import core.reflect.NAST;

import java.util.Arrays;

/**
 * A grammar included in a parser, with its modifiers.
 * Signature: silver:modification:copper:ParserComponent ::= m::silver:definition:core:ModuleName mods::silver:modification:copper:ParserComponentModifiers _G_0::silver:definition:core:Semi_t
 */
public final class PparserComponent extends NParserComponent {
	/**
	 * These constants give the positions 0, 1 and 2 of m, mods and the terminal. Both ASTs and the
	 * Factory's children array must follow this order.
	 */
	public static final int i_m = 0;
	public static final int i_mods = 1;
	public static final int i__G_0 = 2;
	/**
	 * The classes follow the child order. The third child is a terminal class rather than a
	 * nonterminal.
	 */
	public static final Class<?>[] childTypes = {silver.definition.core.NModuleName.class, silver.modification.copper.NParserComponentModifiers.class, silver.definition.core.TSemi_t.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_modification_copper_parserComponent;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NParserComponent.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NParserComponent.num_syn_attrs];
	/**
	 * There is one row per child. Only rows 0 and 1 are allocated below, so row 2, for the
	 * terminal, stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		// m gets slots sized by ModuleName's inherited attribute count.
		childInheritedAttributes[0] = new Lazy[silver.definition.core.NModuleName.num_inh_attrs];
		// mods gets slots sized by the modifier list's inherited count, which the nil-modifier
		// production shares through its nonterminal.
		childInheritedAttributes[1] = new Lazy[silver.modification.copper.NParserComponentModifiers.num_inh_attrs];
	}

	/**
	 * Each child field holds the constructor value until its getter stores the demanded result in
	 * its place.
	 */
	private Object child_m;
	private Object child_mods;
	private Object child__G_0;

	public PparserComponent(final Object c_m, final Object c_mods, final Object c__G_0, final Object a_core_location) {
		super(a_core_location);
		this.child_m = c_m;
		this.child_mods = c_mods;
		this.child__G_0 = c__G_0;
	}

	public final silver.definition.core.NModuleName getChild_m() {
		// The demanded value is written back, then cast to NModuleName. Later calls reuse the
		// stored value.
		return (silver.definition.core.NModuleName) (this.child_m = Util.demand(this.child_m));
	}
	public final silver.modification.copper.NParserComponentModifiers getChild_mods() {
		// mods is demanded and cast to the modifier nonterminal class. An empty modifier list is
		// still a node here, not null.
		return (silver.modification.copper.NParserComponentModifiers) (this.child_mods = Util.demand(this.child_mods));
	}
	public final silver.definition.core.TSemi_t getChild__G_0() {
		// The terminal child is demanded like the others and cast to TSemi_t.
		return (silver.definition.core.TSemi_t) (this.child__G_0 = Util.demand(this.child__G_0));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			// Indices 0 to 2 force their children through the getters, and any other index returns
			// null.
			case 0: return getChild_m();
			case 1: return getChild_mods();
			case 2: return getChild__G_0();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// This returns the three stored fields exactly as they are, without forcing them.
			case 0: return this.child_m;
			case 1: return this.child_mods;
			case 2: return this.child__G_0;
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
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		// This production does not forward, as hasForward states. Calling this throws.
		throw new SilverInternalError("Production silver:modification:copper:parserComponent erroneously claimed to forward");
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
	public String getName() { return "silver:modification:copper:parserComponent"; }

	@Override
	public final BaseTypeRep getType() {
		try {
			// m is checked first against ModuleName, so a failure there stops the checks before
			// mods or the terminal is forced.
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:ModuleName", new TypeRep[0]), Reflection.getType(getChild_m()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'm' of production 'silver:modification:copper:parserComponent'", e);
		}
		try {
			// mods must unify with ParserComponentModifiers. PnilParserComponentModifier.getType
			// returns exactly that type.
			if(!TypeRep.unify(new BaseTypeRep("silver:modification:copper:ParserComponentModifiers", new TypeRep[0]), Reflection.getType(getChild_mods()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'mods' of production 'silver:modification:copper:parserComponent'", e);
		}
		try {
			// The terminal type is built with the one-argument BaseTypeRep constructor, unlike the
			// nonterminal types that pass an empty TypeRep array.
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			// Each child's check has its own wrapper, so the trace names the failing child: here
			// _G_0.
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:modification:copper:parserComponent'", e);
		}
		// The result is reached only after all three children unify.
		return new BaseTypeRep("silver:modification:copper:ParserComponent", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
	}

	public static PparserComponent reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:modification:copper:ParserComponent", new TypeRep[0]);
		// A requested type that does not unify with ParserComponent is reported before the child
		// count is looked at.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:modification:copper:parserComponent AST.");
		}
		// Exactly three child ASTs must be present before the indexed reads below.
		if(childASTs.length != 3) {
			throw new SilverError("Production silver:modification:copper:parserComponent expected 3 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {"core:location"};
		// The name array must match {"core:location"} exactly, so a component with no annotation
		// is rejected.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:modification:copper:parserComponent expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_m = null;
		try {
			// Children are reified in order m, mods, _G_0, and the first failure stops the rest.
			c_m = Reflection.reify(new BaseTypeRep("silver:definition:core:ModuleName", new TypeRep[0]), childASTs[0]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:copper:parserComponent", "m", 3, 0, e);
		}
		Object c_mods = null;
		try {
			// mods is reified against the modifier-list type. An AST for the nil production passes
			// PnilParserComponentModifier.reify's type check here.
			c_mods = Reflection.reify(new BaseTypeRep("silver:modification:copper:ParserComponentModifiers", new TypeRep[0]), childASTs[1]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:copper:parserComponent", "mods", 3, 1, e);
		}
		Object c__G_0 = null;
		try {
			// The terminal is reified with the same one-argument terminal type that getType uses.
			c__G_0 = Reflection.reify(new BaseTypeRep("silver:definition:core:Semi_t"), childASTs[2]);
		} catch(final SilverException e) {
			// The trace records child _G_0 at index 2 of 3.
			throw new ChildReifyTraceException("silver:modification:copper:parserComponent", "_G_0", 3, 2, e);
		}
		Object a_core_location = null;
		try {
			// The location is reified only after all three children have succeeded.
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch(final SilverException e) {
			throw new AnnotationReifyTraceException("silver:modification:copper:parserComponent", "core:location", e);
		}
		// The constructor receives the children in the same order they were reified, followed by
		// the location.
		return new PparserComponent(c_m, c_mods, c__G_0, a_core_location);
	}

	public static final NodeFactory<NParserComponent> factory = new Factory();

	public static final class Factory extends NodeFactory<NParserComponent> {
		@Override
		public final NParserComponent invoke(final Object[] children, final Object[] annotations) {
			// Three children and one annotation are read by position. The order must match the
			// constants at the top of the class.
			return new PparserComponent(children[0], children[1], children[2], annotations[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// There are three positional parameters, ModuleName, ParserComponentModifiers and the
			// Semi_t terminal, plus a named core:location of type core:Location.
			return new FunctionTypeRep(new BaseTypeRep("silver:modification:copper:ParserComponent", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:definition:core:ModuleName", new TypeRep[0]), new BaseTypeRep("silver:modification:copper:ParserComponentModifiers", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Semi_t")}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
		}
		@Override
		public final String toString() {
			return "silver:modification:copper:parserComponent";
		}
	}
}
