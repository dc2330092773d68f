/*
 * Models one InterfaceItem node whose single child is a list of lists of strings. The child is
 * stored unevaluated and only forced when read through getChild_val, getChild or getType.
 * Attribute tables are static arrays shared by every instance and filled by
 * initProductionAttributeDefinitions. Nodes are built either through the Factory or by reify,
 * which checks an AST's type, child count and annotations before reifying the child.
 */
package silver.driver.util;

import common.BaseTypeRep;
import common.CollectionAttribute;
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

import core.reflect.NAST;

public final class PcondBuildInterfaceItem extends NInterfaceItem {
	/**
	 * Index of the only child; it matches case 0 in getChild and getChildLazy.
	 */
	public static final int i_val = 0;

	// children types
	public static final Class<?>[] childTypes = new Class<?>[]{DecoratedNode.class};

	// Constructor
	private Object child_val;

	/**
	 * The argument is kept as given, possibly an unevaluated value, and is not forced here.
	 */
	public PcondBuildInterfaceItem(final Object c_val) {
		super();
		this.child_val = c_val;
	}

	// Children

	public final ConsCell getChild_val() {
		// The field is overwritten with the demanded result, so the first call does the evaluation
		// and later calls return the stored value; a non-ConsCell result fails at the cast.
		return (ConsCell) (this.child_val = Util.demand(this.child_val));
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_val();
			// Any index other than 0 yields null instead of throwing.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			// Returns the stored value without forcing it, so it may still be unevaluated.
			case 0: return this.child_val;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	// Synthesized Accessors

	public static final Lazy[] synthesizedAttributes = new Lazy[NInterfaceItem.num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		// Reads the static table shared by all instances; an index outside
		// NInterfaceItem.num_syn_attrs throws ArrayIndexOutOfBoundsException.
		return synthesizedAttributes[index];
	}

	// Local Inherited Accessors

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	/**
	 * One row per child; only row 0 exists.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		// Because this returns false, evalForward below is never expected to run and throws if it
		// is.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:driver:util:condBuildInterfaceItem erroneously claimed to forward");
	}

	// Forward Inherited Attribute Accessors

	public static final Lazy[] forwardInheritedAttributes = new Lazy[NInterfaceItem.num_inh_attrs];

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	// Local Attribute Accessors

	public static final int num_local_attrs = Init.count_local__ON__silver_driver_util_condBuildInterfaceItem;

	/**
	 * Holds local attribute names by local index; getNameOfLocalAttr reads from it.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] localAttributes = new Lazy[PcondBuildInterfaceItem.num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[PcondBuildInterfaceItem.num_local_attrs][];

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
    return "silver:driver:util:condBuildInterfaceItem";
  }

	// Type of this production
	@Override
	public final BaseTypeRep getType() {
		try {
			// Forces the child and unifies its runtime type with [[String]]; a mismatch, or any
			// SilverException raised while forcing, ends up wrapped in the TraceException below.
			if(!TypeRep.unify(new ListTypeRep(new ListTypeRep(new BaseTypeRep("String"))), Reflection.getType(this.getChild_val()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'val' of production 'silver:driver:util:condBuildInterfaceItem'", e);
		}
		return new BaseTypeRep("silver:driver:util:InterfaceItem", new TypeRep[0]);
	}

	// Attribute Definitions
	static void initProductionAttributeDefinitions() {
		// The collection attribute is created only when the slot is empty, so repeated calls keep
		// the same object, while setBase below still replaces its base on every call.
		if (synthesizedAttributes[Init.silver_driver_util_maybeCondBuild__ON__silver_driver_util_InterfaceItem] == null) {
			synthesizedAttributes[Init.silver_driver_util_maybeCondBuild__ON__silver_driver_util_InterfaceItem] =
				new CAmaybeCondBuild(Init.silver_driver_util_maybeCondBuild__ON__silver_driver_util_InterfaceItem);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_driver_util_maybeCondBuild__ON__silver_driver_util_InterfaceItem]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The base contribution is core.Pjust around child 0 taken lazily and as is, so
				// the child is not evaluated when the base is built.
				return new core.Pjust(context.childAsIsLazy(0));
			}});
	}

	// Reflection
	// only annotation names are checked, not annotation types
	public static PcondBuildInterfaceItem reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
		// This check only runs when Java assertions are enabled.
		assert(annotationNames.length == annotationASTs.length);

		final TypeRep givenType = new BaseTypeRep("silver:driver:util:InterfaceItem", new TypeRep[0]);
		// The requested result type must unify with InterfaceItem; for example, asking for a
		// String result fails here.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:driver:util:condBuildInterfaceItem AST.");
		}

		if(childASTs.length != 1) {
			throw new common.exceptions.SilverError("Production silver:driver:util:condBuildInterfaceItem expected 1 child(ren), but got " + childASTs.length + ".");
		}

		final String[] expectedAnnotationNames = new String[]{};
		// The expected list is empty, so any annotation at all fails; annotationNames {"x"} gives
		// an error naming "x".
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:driver:util:condBuildInterfaceItem expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}

		Object c_val = null;
		try {
			// The child AST is reified against [[String]]; on failure the wrapper records the
			// production, the child name "val", one child and index 0.
			c_val = Reflection.reify(new ListTypeRep(new ListTypeRep(new BaseTypeRep("String"))), childASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:driver:util:condBuildInterfaceItem", "val", 1, 0, e);
		}
		return new PcondBuildInterfaceItem(c_val);
	}

	// To Construct Node
	public static final NodeFactory<NInterfaceItem> factory = new Factory();

	public static final class Factory extends NodeFactory<NInterfaceItem> {
		@Override
		public final NInterfaceItem invoke(final Object[] children, final Object[] annotations) {
			// Annotations and any children beyond the first are ignored, and children[0] is stored
			// unforced.
			return new PcondBuildInterfaceItem(children[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Describes a constructor taking one [[String]] argument and no annotations and
			// returning InterfaceItem.
			return new FunctionTypeRep(new BaseTypeRep("silver:driver:util:InterfaceItem", new TypeRep[0]), new TypeRep[]{new ListTypeRep(new ListTypeRep(new BaseTypeRep("String")))}, new String[]{}, new TypeRep[]{});
		}

		@Override
		public final String toString() {
			return "silver:driver:util:condBuildInterfaceItem";
		}
	}
}
