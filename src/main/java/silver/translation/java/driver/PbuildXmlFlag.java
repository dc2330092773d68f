/*
 * Represents one --build-xml-location option together with the arguments after it, as a CmdArgs
 * node that forwards to its rest child. Its only equation of its own sets buildXmlLocation to the
 * option's string consed onto the rest's list. A chain of these nodes therefore collects every
 * location in order, and all other attributes are left to the forward. getType checks the rest
 * child's run-time type. reify rebuilds the node from an AST after checking the result type, the
 * child count and the annotations.
 */
package silver.translation.java.driver;

import common.BaseTypeRep;
import common.ConsCell;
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

import core.reflect.NAST;

import java.util.Arrays;

/**
 * Command-line option --build-xml-location <file>: adds the file to buildXmlLocation and
 * forwards everything else to the remaining arguments.
 */
public final class PbuildXmlFlag extends silver.util.cmdargs.NCmdArgs {
	/**
	 * Child indices: s holds the option's value and rest holds the remaining arguments.
	 */
	public static final int i_s = 0;
	public static final int i_rest = 1;

	public static final Class<?> [] childTypes = {Object.class, silver.util.cmdargs.NCmdArgs.class};

	public static final int num_local_attrs = Init.count_local__ON__silver_translation_java_driver_buildXmlFlag;
	public static final String[] occurs_local = new String[PbuildXmlFlag.num_local_attrs];

	/**
	 * No entries of this table are assigned in this class, so no inherited attribute is given to
	 * the forward here.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.util.cmdargs.NCmdArgs.num_inh_attrs];
	/**
	 * Indexed by CmdArgs synthesized slot. Only buildXmlLocation is filled, by
	 * initProductionAttributeDefinitions; every other entry stays null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.util.cmdargs.NCmdArgs.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		// Only rest, a CmdArgs, gets a table of inherited-attribute equations; s is a string, so
		// its row stays null.
		PbuildXmlFlag.childInheritedAttributes[i_rest] = new Lazy[silver.util.cmdargs.NCmdArgs.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[PbuildXmlFlag.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PbuildXmlFlag.num_local_attrs][];

	private Object child_s;
	private Object child_rest;

	public PbuildXmlFlag(final Object c_s, final Object c_rest) {
		super();
		this.child_s = c_s;
		this.child_rest = c_rest;
	}

	public final StringCatter getChild_s() {
		return (StringCatter) (this.child_s = Util.demand(this.child_s));
	}

	public final silver.util.cmdargs.NCmdArgs getChild_rest() {
		// Forces rest on first use and caches the result in the field.
		return (silver.util.cmdargs.NCmdArgs) (this.child_rest = Util.demand(this.child_rest));
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_s();
		case 1: return getChild_rest();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.child_s;
		case 1: return this.child_rest;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return PbuildXmlFlag.synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PbuildXmlFlag.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PbuildXmlFlag.childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		return true;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// The forward is the rest child's undecorated node, so any attribute this production does
		// not define comes from the remaining arguments.
		return (silver.util.cmdargs.NCmdArgs) context.childDecorated(1).undecorate();
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return PbuildXmlFlag.forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return PbuildXmlFlag.localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PbuildXmlFlag.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PbuildXmlFlag.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:translation:java:driver:buildXmlFlag";
	}

	@Override
	public final BaseTypeRep getType() {
		try {
			// Forces rest and unifies its run-time type with CmdArgs, so a child of the wrong type
			// is caught here. A failed unification raises an internal error, and any
			// SilverException is wrapped with the production and the child named.
			if(!TypeRep.unify(new common.BaseTypeRep("silver:util:cmdargs:CmdArgs", new common.TypeRep[] {}), Reflection.getType(getChild_rest()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'rest' of production 'silver:translation:java:driver:buildXmlFlag'", e);
		}
		return new BaseTypeRep("silver:util:cmdargs:CmdArgs", new TypeRep[0]);
	}

	/**
	 * Until this runs, the buildXmlLocation slot of synthesizedAttributes is null, and
	 * getSynthesized returns null for it.
	 */
	static void initProductionAttributeDefinitions() {
		// The option's value goes in front of the values that the rest of the arguments give.
		PbuildXmlFlag.synthesizedAttributes[Init.silver_translation_java_driver_buildXmlLocation__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Both arguments are passed in lazy form. For a node with s = "a" whose rest is
				// another of these nodes with s = "b", the list starts a, b and continues with the
				// innermost rest's list.
				return core.Pcons.invoke(context.childAsIsLazy(0), context.childDecoratedSynthesizedLazy(1, Init.silver_translation_java_driver_buildXmlLocation__ON__silver_util_cmdargs_CmdArgs));
			}
		};
	}

	public static PbuildXmlFlag reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Annotation names and ASTs are parallel arrays; this production accepts neither.
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:util:cmdargs:CmdArgs", new TypeRep[0]);
		// Fails if the requested type cannot unify with CmdArgs, before any child is looked at.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:translation:java:driver:buildXmlFlag AST.");
		}
		if(childASTs.length != 2) {
			throw new SilverError("Production silver:translation:java:driver:buildXmlFlag expected " + 2 + " child(ren), but got " + childASTs.length + ".");
		}
		String[] expectedAnnotationNames = new String[] {};
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:translation:java:driver:buildXmlFlag expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		// Each child is reified against its declared type in order. A failure reports the
		// production, the child's name, the child count 2 and the child's index.
		Object c_s = null;
		try {
			c_s = Reflection.reify(new common.BaseTypeRep("String"), childASTs[0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:translation:java:driver:buildXmlFlag", "s", 2, 0, e);
		}
		Object c_rest = null;
		try {
			c_rest = Reflection.reify(new common.BaseTypeRep("silver:util:cmdargs:CmdArgs", new common.TypeRep[] {}), childASTs[1]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:translation:java:driver:buildXmlFlag", "rest", 2, 1, e);
		}
		return new PbuildXmlFlag(c_s, c_rest);
	}

	public static final NodeFactory<silver.util.cmdargs.NCmdArgs> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.util.cmdargs.NCmdArgs> {
		public Factory() {}
		@Override
		public final silver.util.cmdargs.NCmdArgs invoke(final Object[] children, final Object[] annotations) {
			// Builds the node straight from the two children without forcing them; annotations are
			// ignored because the production has none.
			return new PbuildXmlFlag(children[0], children[1]);
		}
		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs", new TypeRep[0]), new TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("silver:util:cmdargs:CmdArgs", new common.TypeRep[] {})}, new String[] {}, new TypeRep[] {});
		}
		@Override
		public final String toString() {
			return "silver:translation:java:driver:buildXmlFlag";
		}
	}
}
