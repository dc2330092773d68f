/*
 * Defines the tree node for one DriverAction built from three children: a, a decorated CmdArgs;
 * specs, a list of decorated RootSpec; and silverGen, a string. Children are kept as given and
 * forced on first access through the typed getters, which store the forced value back. The
 * equation tables are static and shared by every instance, so looking up an attribute reads an
 * array slot by index. Nodes come from the constructor or factory unchecked, or from reify after
 * it validates an AST.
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
 * Driver action that writes the generated Java of the grammars to translate under silverGen. Its
 * run equation (and the local pr) belong to the driver-action attributes, which are not in this
 * build.
 */
public final class PgenJava extends silver.driver.util.NDriverAction {
	/**
	 * Child positions used consistently by getChild, getChildLazy, reify and the factory's
	 * argument order.
	 */
	public static final int i_a = 0;
	public static final int i_specs = 1;
	public static final int i_silverGen = 2;

	public static final Class<?> [] childTypes = {Object.class, Object.class, Object.class};

	public static final int num_local_attrs = Init.count_local__ON__silver_translation_java_driver_genJava;
	public static final String[] occurs_local = new String[PgenJava.num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.driver.util.NDriverAction.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.driver.util.NDriverAction.num_syn_attrs];
	/**
	 * One inner slot per child; none is filled here, so no child receives inherited attributes
	 * from this production.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[PgenJava.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PgenJava.num_local_attrs][];

	private Object child_a;
	private Object child_specs;
	private Object child_silverGen;

	public PgenJava(final Object c_a, final Object c_specs, final Object c_silverGen) {
		super();
		this.child_a = c_a;
		this.child_specs = c_specs;
		this.child_silverGen = c_silverGen;
	}

	public final DecoratedNode getChild_a() {
		// The child is expected to be an already decorated tree; the forced value replaces the
		// stored one, so later calls skip Util.demand's work.
		return (DecoratedNode) (this.child_a = Util.demand(this.child_a));
	}

	public final ConsCell getChild_specs() {
		// A Silver list is represented as a ConsCell, whose elements are decorated RootSpec trees
		// according to reify's type.
		return (ConsCell) (this.child_specs = Util.demand(this.child_specs));
	}

	public final StringCatter getChild_silverGen() {
		return (StringCatter) (this.child_silverGen = Util.demand(this.child_silverGen));
	}

	@Override
	public Object getChild(final int index) {
		// Only indexes 0 to 2 are valid; anything else gives null.
		switch (index) {
		case 0: return getChild_a();
		case 1: return getChild_specs();
		case 2: return getChild_silverGen();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns each child as stored, so unlike getChild it does not trigger evaluation.
		switch (index) {
		case 0: return this.child_a;
		case 1: return this.child_specs;
		case 2: return this.child_silverGen;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// An index beyond DriverAction's synthesized count throws ArrayIndexOutOfBoundsException,
		// and an empty slot returns null.
		return PgenJava.synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PgenJava.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PgenJava.childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		// Has no forward; evalForward throws if it is ever asked for one.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:translation:java:driver:genJava erroneously called forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return PgenJava.forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return PgenJava.localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PgenJava.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PgenJava.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:translation:java:driver:genJava";
	}

	@Override
	public final BaseTypeRep getType() {
		return new BaseTypeRep("silver:driver:util:DriverAction", new TypeRep[0]);
	}

	/**
	 * Adds no equation to the static tables.
	 */
	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Validates the result type, the child count (exactly three), and that there are no
	 * annotations, then converts each child AST to its declared type; the first mismatch throws.
	 */
	public static PgenJava reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:driver:util:DriverAction", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:translation:java:driver:genJava AST.");
		}
		if(childASTs.length != 3) {
			throw new SilverError("Production silver:translation:java:driver:genJava expected " + 3 + " child(ren), but got " + childASTs.length + ".");
		}
		String[] expectedAnnotationNames = new String[] {};
		// Arrays.equals against an empty array rejects any annotation name at all.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:translation:java:driver:genJava expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_a = null;
		try {
			// Child 0 is converted as a decorated CmdArgs; a failure is reported with child name
			// a, arity 3 and index 0.
			c_a = Reflection.reify(new common.BaseTypeRep("Decorated silver:util:cmdargs:CmdArgs", new common.TypeRep[] {}), childASTs[0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:translation:java:driver:genJava", "a", 3, 0, e);
		}
		Object c_specs = null;
		try {
			// Child 1 is converted as a list type, which is what lets getChild_specs cast it to
			// ConsCell.
			c_specs = Reflection.reify(new common.ListTypeRep(new common.BaseTypeRep("Decorated silver:driver:util:RootSpec", new common.TypeRep[] {})), childASTs[1]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:translation:java:driver:genJava", "specs", 3, 1, e);
		}
		Object c_silverGen = null;
		try {
			c_silverGen = Reflection.reify(new common.BaseTypeRep("String"), childASTs[2]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:translation:java:driver:genJava", "silverGen", 3, 2, e);
		}
		return new PgenJava(c_a, c_specs, c_silverGen);
	}

	public static final NodeFactory<silver.driver.util.NDriverAction> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.driver.util.NDriverAction> {
		public Factory() {}
		@Override
		public final silver.driver.util.NDriverAction invoke(final Object[] children, final Object[] annotations) {
			// Argument order must match the child positions; annotations are ignored, and no type
			// check happens here, unlike in reify.
			return new PgenJava(children[0], children[1], children[2]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Parameter types are listed in child order: decorated CmdArgs, list of decorated
			// RootSpec, and String.
			return new FunctionTypeRep(new BaseTypeRep("silver:driver:util:DriverAction", new TypeRep[0]), new TypeRep[] {new common.BaseTypeRep("Decorated silver:util:cmdargs:CmdArgs", new common.TypeRep[] {}), new common.ListTypeRep(new common.BaseTypeRep("Decorated silver:driver:util:RootSpec", new common.TypeRep[] {})), new common.BaseTypeRep("String")}, new String[] {}, new TypeRep[] {});
		}
		@Override
		public final String toString() {
			return "silver:translation:java:driver:genJava";
		}
	}
}
