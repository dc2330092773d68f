/*
 * Represents one parsed declaration of the form "propagate attrs on nts excluding ps ;" as a tree
 * node with seven children: four keyword or semicolon tokens and three name lists. The constructor
 * and Factory.invoke store the children unevaluated, and the getChild accessors force and cache
 * them. The per-production attribute tables are static and shared by every instance;
 * initProductionAttributeDefinitions fills in the unparse equation and an errors piece, and until
 * it runs those slots are null. Any other attribute comes through evalForward, which rebuilds the
 * declaration as a PpropagateOnNTListDcl from the three lists and the location. reify rebuilds a
 * node from a reflected AST after checking its type, child count and annotations.
 */
package silver.extension.autoattr;

import common.BaseTypeRep;
import common.CollectionAttribute;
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NAGDcl;
import silver.definition.core.NNameList;
import silver.definition.core.TOn_kwd;
import silver.definition.core.TSemi_t;
import silver.langutil.CAerrors;

public final class PpropagateOnNTListExcludingDcl_c extends NAGDcl {
	/**
	 * Child slot indices used by getChild, getChildLazy and the childDecorated calls below; they
	 * follow constructor argument order, so i_nts = 3 selects c_nts and i_ps = 5 selects c_ps.
	 */
	public static final int i__G_6 = 0;
	public static final int i_attrs = 1;
	public static final int i__G_4 = 2;
	public static final int i_nts = 3;
	public static final int i__G_2 = 4;
	public static final int i_ps = 5;
	public static final int i__G_0 = 6;
	/**
	 * Java class of each child slot, in the same order as the index constants and the constructor
	 * arguments.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {TPropagate_kwd.class, NNameList.class,
		TOn_kwd.class, NNameList.class, TExcluding_kwd.class, NProdNameList.class, TSemi_t.class};
	/**
	 * Sizes occurs_local, localAttributes and localInheritedAttributes, so every local attribute
	 * index must be below this count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_autoattr_propagateOnNTListExcludingDcl_c;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Static and shared by all instances, indexed by AGDcl inherited attribute index; the entries
	 * give inherited attributes to the forward tree built by evalForward.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
	/**
	 * Static and shared by all instances, indexed by AGDcl synthesized attribute index; filled by
	 * initProductionAttributeDefinitions.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
	/**
	 * One row per child. Only rows 1, 3 and 5, the name-list children, get arrays, so
	 * getChildInheritedAttributes returns null for keys 0, 2, 4 and 6.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
	static {
		childInheritedAttributes[1] = new Lazy[NNameList.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[NNameList.num_inh_attrs];
		childInheritedAttributes[5] = new Lazy[NProdNameList.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Each child field holds either an unevaluated value or, after its getter has run, the
	 * demanded result written back by that getter.
	 */
	private Object child_propagate;
	private Object child_attrs;
	private Object child_on;
	private Object child_nts;
	private Object child_excluding;
	private Object child_ps;
	private Object child_semi;
	/**
	 * dl is passed to the superclass as the location annotation; reify supplies the reified
	 * core:location value and Factory.invoke supplies a[0].
	 */
	public PpropagateOnNTListExcludingDcl_c(final Object c_propagate, final Object c_attrs, final Object c_on, final Object c_nts, final Object c_excluding, final Object c_ps, final Object c_semi, final Object dl) {
		super(dl);
		this.child_propagate = c_propagate;
		this.child_attrs = c_attrs;
		this.child_on = c_on;
		this.child_nts = c_nts;
		this.child_excluding = c_excluding;
		this.child_ps = c_ps;
		this.child_semi = c_semi;
	}

	/**
	 * Unifies each child's runtime type with the type its slot expects, in child order, and wraps
	 * any failure in a TraceException naming the child, so the first child that does not match
	 * stops the check.
	 */
	@Override
	public final common.BaseTypeRep getType() {
		// propagate _G_6;
		try {
		if (!common.TypeRep
				.unify(new common.BaseTypeRep("silver:extension:autoattr:Propagate_kwd"),
				       common.Reflection.getType(getChild__G_6()))) {
			throw new common.exceptions.SilverInternalError(
					"Unification failed.");
		}
		} catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_6' of production 'silver:extension:autoattr:propagateOnNTListExcludingDcl_c'", e); }

		// attrs::NameList;
		try {
		if (!common.TypeRep
				.unify(new common.BaseTypeRep("silver:definition:core:NameList",
				                              new common.TypeRep[]{}),
				       common.Reflection.getType(getChild_attrs()))) {
			throw new common.exceptions.SilverInternalError(
					"Unification failed.");
		}
		} catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'attrs' of production 'silver:extension:autoattr:propagateOnNTListExcludingDcl_c'", e); }

		// _G_4;
		try {
		if (!common.TypeRep
				.unify(new common.BaseTypeRep("silver:definition:core:On_kwd"),
				       common.Reflection.getType(getChild__G_4()))) {
			throw new common.exceptions.SilverInternalError(
					"Unification failed.");
		}
		} catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:extension:autoattr:propagateOnNTListExcludingDcl_c'", e); }

		// nts::NameList;
		try {
		if (!common.TypeRep
				.unify(new common.BaseTypeRep("silver:definition:core:NameList",
				                              new common.TypeRep[]{}),
				       common.Reflection.getType(getChild_nts()))) {
			throw new common.exceptions.SilverInternalError(
					"Unification failed.");
		}
		} catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'nts' of production 'silver:extension:autoattr:propagateOnNTListExcludingDcl_c'", e); }

		// _G_2;
		try {
		if (!common.TypeRep
				.unify(new common.BaseTypeRep("silver:extension:autoattr:Excluding_kwd"),
				       common.Reflection.getType(getChild__G_2()))) {
			throw new common.exceptions.SilverInternalError(
					"Unification failed.");
		}
		} catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:extension:autoattr:propagateOnNTListExcludingDcl_c'", e); }

		// ps::ProdNameList;
		try {
		if (!common.TypeRep
				.unify(new common.BaseTypeRep("silver:extension:autoattr:ProdNameList",
				                              new common.TypeRep[]{}),
				       common.Reflection.getType(getChild_ps()))) {
			throw new common.exceptions.SilverInternalError(
					"Unification failed.");
		}
		} catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'ps' of production 'silver:extension:autoattr:propagateOnNTListExcludingDcl_c'", e); }

		// _G_0;
		try {
		if (!common.TypeRep
				.unify(new common.BaseTypeRep("silver:definition:core:Semi_t"),
				       common.Reflection.getType(getChild__G_0()))) {
			throw new common.exceptions.SilverInternalError(
					"Unification failed.");
		}
		} catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:extension:autoattr:propagateOnNTListExcludingDcl_c'", e); }

		// Reached only when all seven children unify; the node's own type is AGDcl with no type
		// arguments.
		return new common.BaseTypeRep("silver:definition:core:AGDcl",
		                              new common.TypeRep[]{});
	}

	/**
	 * Each getter demands its child and writes the result back into the field, so later calls
	 * reuse the forced value instead of demanding it again.
	 */
	public final TPropagate_kwd getChild__G_6() {
		return (TPropagate_kwd) (child_propagate = common.Util.demand(child_propagate));
	}
	public final NNameList getChild_attrs() {
		return (NNameList) (child_attrs = common.Util.demand(child_attrs));
	}
	public final TOn_kwd getChild__G_4() {
		return (TOn_kwd) (child_on = common.Util.demand(child_on));
	}
	public final NNameList getChild_nts() {
		return (NNameList) (child_nts = common.Util.demand(child_nts));
	}
	public final TExcluding_kwd getChild__G_2() {
		return (TExcluding_kwd) (child_excluding = common.Util.demand(child_excluding));
	}
	public final NProdNameList getChild_ps() {
		return (NProdNameList) (child_ps = common.Util.demand(child_ps));
	}
	public final TSemi_t getChild__G_0() {
		return (TSemi_t) (child_semi = common.Util.demand(child_semi));
	}
	/**
	 * Forces the requested child; an index outside 0 to 6 returns null instead of throwing.
	 */
	public Object getChild(final int i) {
		switch(i) {
		case 0: return getChild__G_6();
		case 1: return getChild_attrs();
		case 2: return getChild__G_4();
		case 3: return getChild_nts();
		case 4: return getChild__G_2();
		case 5: return getChild_ps();
		case 6: return getChild__G_0();
		default: return null;
		}
	}
	/**
	 * Returns the stored child without forcing it, so the result may still be unevaluated if no
	 * getter has run for that slot.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
		case 0: return child_propagate;
		case 1: return child_attrs;
		case 2: return child_on;
		case 3: return child_nts;
		case 4: return child_excluding;
		case 5: return child_ps;
		case 6: return child_semi;
		default: return null;
		}
	}
	/**
	 * Must stay 7, matching childTypes, the switch cases and the child count reify checks.
	 */
	public final int getNumberOfChildren() {
		return 7;
	}
	/**
	 * Looks up the shared static table; an index with no equation registered yields null.
	 */
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	/**
	 * Always true, so attributes without an equation here are taken from the tree built by
	 * evalForward.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}

	/**
	 * Keeps only attrs, nts and ps, undecorated, and drops the four token children. For example,
	 * "propagate a on X excluding p;" forwards to a PpropagateOnNTListDcl built from the lists a,
	 * X and p plus this node's location.
	 */
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		return new silver.extension.autoattr.PpropagateOnNTListDcl(
			common.Thunk.<silver.definition.core.NNameList>transformUndecorate(context.childDecoratedLazy(i_attrs)),
			common.Thunk.<silver.definition.core.NNameList>transformUndecorate(context.childDecoratedLazy(i_nts)),
			common.Thunk.<silver.extension.autoattr.NProdNameList>transformUndecorate(context.childDecoratedLazy(i_ps)),
			new common.Thunk<common.Node>(new common.Thunk.Evaluable() {
								// Reads the location lazily from the undecorated node, so the
								// annotation is fetched only if the forward tree asks for it.
								@Override
								public final Object eval() { return ((silver.definition.core.NAGDcl) context.undecorate()).getAnno_core_location(); }
							})
		);
	}
	/**
	 * Indexed by inherited attribute index; returns null where no attribute is supplied to the
	 * forward.
	 */
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	/**
	 * occurs_local maps each local attribute index to its name; it is sized by num_local_attrs.
	 */
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	public String getName() {
		return "silver:extension:autoattr:propagateOnNTListExcludingDcl_c";
	}

	/**
	 * Registers equations in the shared static tables, so it affects every instance; the unparse
	 * slot is overwritten on each call, while errors gets a piece added on each call.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_AGDcl] = new Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// Concatenates the three lists' unparse strings with fixed keywords and spacing.
				// If attrs, nts and ps unparse to "a", "X" and "p", the result is "propagate a on
				// X excluding p;".
				return new common.StringCatter(new common.StringCatter("propagate "), new common.StringCatter((common.StringCatter)(context.childDecorated(i_attrs)).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_NameList), new common.StringCatter(new common.StringCatter(" on "), new common.StringCatter((common.StringCatter)(context.childDecorated(i_nts)).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_NameList), new common.StringCatter(new common.StringCatter(" excluding "), new common.StringCatter((common.StringCatter)(context.childDecorated(i_ps)).synthesized(Init.silver_langutil_unparse__ON__silver_extension_autoattr_ProdNameList), new common.StringCatter(";")))))));
			}
		};

		// errors is a collection attribute, so the collection is created only when the slot is
		// empty; an existing collection and its pieces are kept, and this production's piece is
		// appended to it.
		if (synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] == null) { synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] = new CAerrors(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl); }
		((common.CollectionAttribute)(synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl])).addPiece(new Lazy() {
					@Override
					public final Object eval(final common.DecoratedNode context) {
						// This piece passes up only the errors of the ps child; errors of attrs
						// and nts are not added here.
						common.ConsCell errors_child5 = (common.ConsCell) (context.childDecorated(i_ps).synthesized(Init.silver_langutil_errors__ON__silver_extension_autoattr_ProdNameList));
						return errors_child5;
					}
				});
	}

	/**
	 * Checks the expected type, the child count and the exact annotation names before reifying any
	 * child, then reifies each child against its slot type; failures are wrapped with the child
	 * name, the count 7 and the child index.
	 */
	public static PpropagateOnNTListExcludingDcl_c reify(final common.TypeRep expectedType, final core.reflect.NAST[] children, final String[] annotationNames, final core.reflect.NAST[] annotations) {
		assert annotationNames.length == annotations.length;
		// Only one annotation is accepted, so core:location is always at index 0 once the names
		// check has passed.
		int coreLocationIndex = 0;
		final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[]{});
		if(!common.TypeRep.unify(expectedType, givenType))
			throw new common.exceptions.SilverError("reify is constructing " + expectedType.toString() + ", but found " + givenType.toString() + " production silver:extension:autoattr:propagateOnNTListExcludingDcl_c AST.");
		if(children.length != 7)
			throw new common.exceptions.SilverError("Production silver:extension:autoattr:propagateOnNTListExcludingDcl_c expected 7 child(ren), but got " + children.length + ".");
		String[] expectedAnnotationNames = new String[]{"core:location"};
		// Arrays.equals compares length and order, so a missing, extra or differently named
		// annotation fails here, before annotations[0] is read.
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new common.exceptions.SilverError("Production silver:extension:autoattr:propagateOnNTListExcludingDcl_c expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		Object c_propagate = null;
		try {
			c_propagate = common.Reflection.reify(new common.BaseTypeRep("silver:extension:autoattr:Propagate_kwd"), children[0]);
		} catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:propagateOnNTListExcludingDcl_c", "_G_6", 7, 0, e); }

		Object c_attrs = null;
		try {
			c_attrs = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:NameList", new common.TypeRep[]{}), children[1]);
		} catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:propagateOnNTListExcludingDcl_c", "attrs", 7, 1, e); }

		Object c_on = null;
		try {
			c_on = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:On_kwd"), children[2]);
		} catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:propagateOnNTListExcludingDcl_c", "_G_4", 7, 2, e); }

		Object c_nts = null;
		try {
			c_nts = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:NameList", new common.TypeRep[]{}), children[3]);
		} catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:propagateOnNTListExcludingDcl_c", "nts", 7, 3, e); }

		Object c_excluding = null;
		try {
			c_excluding = common.Reflection.reify(new common.BaseTypeRep("silver:extension:autoattr:Excluding_kwd"), children[4]);
		} catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:propagateOnNTListExcludingDcl_c", "_G_2", 7, 4, e); }

		Object c_ps = null;
		try {
			c_ps = common.Reflection.reify(new common.BaseTypeRep("silver:extension:autoattr:ProdNameList", new common.TypeRep[]{}), children[5]);
		} catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:propagateOnNTListExcludingDcl_c", "ps", 7, 5, e); }

		Object c_semi = null;
		try {
			c_semi = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Semi_t"), children[6]);
		} catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:propagateOnNTListExcludingDcl_c", "_G_0", 7, 6, e); }

		Object coreLocation = null;
		try {
			// The reified location becomes the dl argument of the constructor.
			coreLocation = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[]{}), annotations[coreLocationIndex]);
		} catch (common.exceptions.SilverException e) { throw new common.exceptions.AnnotationReifyTraceException("silver:extension:autoattr:propagateOnNTListExcludingDcl_c", "core:location", e); }

		return new silver.extension.autoattr.PpropagateOnNTListExcludingDcl_c(c_propagate, c_attrs, c_on, c_nts, c_excluding, c_ps, c_semi, coreLocation);
	}



	/**
	 * Shared factory instance that builds this production from positional child and annotation
	 * arrays.
	 */
	public static final NodeFactory<NAGDcl> factory = new Factory();
	public static final class Factory extends NodeFactory<NAGDcl> {
		/**
		 * c must hold the seven children in slot order and a must hold the core:location value at
		 * index 0; shorter arrays raise an index error.
		 */
		public final NAGDcl invoke(final Object[] c, final Object[] a) {
			return new PpropagateOnNTListExcludingDcl_c(c[0], c[1], c[2], c[3], c[4], c[5], c[6], a[0]);
}
		/**
		 * The function type lists the children in constructor order. It takes one named
		 * annotation, "core:location", of type core:Location.
		 */
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[]{}), new TypeRep[]{new BaseTypeRep("silver:extension:autoattr:Propagate_kwd"), new BaseTypeRep("silver:definition:core:NameList", new TypeRep[]{}), new BaseTypeRep("silver:definition:core:On_kwd"), new BaseTypeRep("silver:definition:core:NameList", new TypeRep[]{}), new BaseTypeRep("silver:extension:autoattr:Excluding_kwd"), new BaseTypeRep("silver:extension:autoattr:ProdNameList", new TypeRep[]{}), new BaseTypeRep("silver:definition:core:Semi_t")}, new String[]{"core:location"}, new TypeRep[]{new BaseTypeRep("core:Location", new TypeRep[]{})});
		}
		/**
		 * Returns the production's full name, the same string getName returns.
		 */
		public final String toString() {
			return "silver:extension:autoattr:propagateOnNTListExcludingDcl_c";
		}
	}

}
