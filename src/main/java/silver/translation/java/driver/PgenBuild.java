/*
 * Defines the tree node for one DriverAction built from two string children: a build file location
 * and the XML text. Each child is stored as given, possibly unevaluated, and is forced the first
 * time its typed getter runs. All attribute equations live in static arrays that every instance
 * shares and that are indexed by attribute number, so a node holds only its children. Nodes come
 * from the constructor, from the factory, or from reify, which first checks an AST against this
 * production's shape.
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
 * Driver action that writes the generated build script buildXml to the file buildFileLocation. Its
 * run equation belongs to the driver-action attributes, which are not in this build.
 */
public final class PgenBuild extends silver.driver.util.NDriverAction {
	/**
	 * Child positions: getChild, getChildLazy and reify all use 0 for the location and 1 for the
	 * XML.
	 */
	public static final int i_buildFileLocation = 0;
	public static final int i_buildXml = 1;

	/**
	 * Neither child is a nonterminal, so both Java types are recorded only as Object.
	 */
	public static final Class<?> [] childTypes = {Object.class, Object.class};

	/**
	 * Count of local attributes, taken from Init; occurs_local, localAttributes and
	 * localInheritedAttributes are all sized by it, so any local key must be below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_translation_java_driver_genBuild;
	public static final String[] occurs_local = new String[PgenBuild.num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.driver.util.NDriverAction.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.driver.util.NDriverAction.num_syn_attrs];
	/**
	 * The outer length matches the two children; the inner arrays are never filled here, because
	 * neither string child is given inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[PgenBuild.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PgenBuild.num_local_attrs][];

	private Object child_buildFileLocation;
	private Object child_buildXml;

	public PgenBuild(final Object c_buildFileLocation, final Object c_buildXml) {
		super();
		this.child_buildFileLocation = c_buildFileLocation;
		this.child_buildXml = c_buildXml;
	}

	public final StringCatter getChild_buildFileLocation() {
		// The result of Util.demand is written back into the field before the cast, so later calls
		// reuse the forced value instead of demanding again; a value that is not a StringCatter
		// fails with ClassCastException.
		return (StringCatter) (this.child_buildFileLocation = Util.demand(this.child_buildFileLocation));
	}

	public final StringCatter getChild_buildXml() {
		return (StringCatter) (this.child_buildXml = Util.demand(this.child_buildXml));
	}

	@Override
	public Object getChild(final int index) {
		// Indexes 0 and 1 force their child; any other index gives null instead of throwing.
		switch (index) {
		case 0: return getChild_buildFileLocation();
		case 1: return getChild_buildXml();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored object without forcing it, so the caller may receive a value that has
		// not been evaluated yet.
		switch (index) {
		case 0: return this.child_buildFileLocation;
		case 1: return this.child_buildXml;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Looks the equation up in the shared table; an index past DriverAction's synthesized
		// count throws ArrayIndexOutOfBoundsException, and a slot with no equation gives null.
		return PgenBuild.synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PgenBuild.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PgenBuild.childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		// With no forward, lookups cannot fall back to another tree, and evalForward must never be
		// reached.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:translation:java:driver:genBuild erroneously called forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return PgenBuild.forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return PgenBuild.localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PgenBuild.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PgenBuild.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:translation:java:driver:genBuild";
	}

	@Override
	public final BaseTypeRep getType() {
		// A new parameterless type object is built on every call.
		return new BaseTypeRep("silver:driver:util:DriverAction", new TypeRep[0]);
	}

	/**
	 * Adds no equation to the static tables.
	 */
	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Checks run in order (result type, child count, annotations, then each child), and the first
	 * failure throws; for example, three child ASTs give "expected 2 child(ren), but got 3.".
	 */
	public static PgenBuild reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Checked only when assertions are enabled.
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:driver:util:DriverAction", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:translation:java:driver:genBuild AST.");
		}
		if(childASTs.length != 2) {
			throw new SilverError("Production silver:translation:java:driver:genBuild expected " + 2 + " child(ren), but got " + childASTs.length + ".");
		}
		String[] expectedAnnotationNames = new String[] {};
		// The expected list is empty, so any annotation at all is rejected.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:translation:java:driver:genBuild expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_buildFileLocation = null;
		try {
			// A failure here is rethrown with the production name, the child name, arity 2 and
			// index 0, and the original exception is kept as the cause.
			c_buildFileLocation = Reflection.reify(new common.BaseTypeRep("String"), childASTs[0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:translation:java:driver:genBuild", "buildFileLocation", 2, 0, e);
		}
		Object c_buildXml = null;
		try {
			c_buildXml = Reflection.reify(new common.BaseTypeRep("String"), childASTs[1]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:translation:java:driver:genBuild", "buildXml", 2, 1, e);
		}
		return new PgenBuild(c_buildFileLocation, c_buildXml);
	}

	public static final NodeFactory<silver.driver.util.NDriverAction> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.driver.util.NDriverAction> {
		public Factory() {}
		@Override
		public final silver.driver.util.NDriverAction invoke(final Object[] children, final Object[] annotations) {
			// Children are passed on unchecked and possibly unevaluated, and annotations are
			// ignored; an array shorter than two throws ArrayIndexOutOfBoundsException.
			return new PgenBuild(children[0], children[1]);
		}
		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:driver:util:DriverAction", new TypeRep[0]), new TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("String")}, new String[] {}, new TypeRep[] {});
		}
		@Override
		public final String toString() {
			return "silver:translation:java:driver:genBuild";
		}
	}
}
