/*
 * Represents a declaration that an attribute occurs on a nonterminal. It has four children: an
 * already-decorated attribute name, that attribute's bracketed type arguments, the nonterminal's
 * name, and the nonterminal's type arguments. Children are held as unevaluated values and forced
 * on first access through the typed getters. Its meaning comes from forwarding to a default
 * attribution declaration, while unparse and moduleNames are defined in static tables shared by
 * every instance. initProductionAttributeDefinitions fills those tables, and the Factory and reify
 * build instances from child arrays or from ASTs.
 */
package silver.extension.autoattr;

import core.reflect.NAST;

import java.util.Arrays;

public final class PfunctorAttributionDcl extends silver.definition.core.NAGDcl {
  /**
   * Child slot indices, in the same order used by the constructor, getChild, the Factory and
   * reify; the unparse equation reads children through them.
   */
  public static final int i_at = 0;
	public static final int i_attl = 1;
	public static final int i_nt = 2;
	public static final int i_nttl = 3;

	/**
	 * Child 0 is a DecoratedNode because the attribute name arrives already decorated; the other
	 * three are undecorated nonterminals.
	 */
	public static final Class<?> [] childTypes = new Class<?> [] {common.DecoratedNode.class, silver.definition.type.syntax.NBracketedOptTypeExprs.class, silver.definition.core.NQName.class, silver.definition.type.syntax.NBracketedOptTypeExprs.class};

	public static final int num_local_attrs = silver.extension.autoattr.Init.count_local__ON__silver_extension_autoattr_functorAttributionDcl;

	/**
	 * Local attribute names indexed by local slot, read by getNameOfLocalAttr; sized by the same
	 * count as localAttributes.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];

	

	/**
	 * Shared by all instances and indexed by the AGDcl inherited-attribute number;
	 * getForwardInheritedAttributes reads it.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.definition.core.NAGDcl.num_inh_attrs];

	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.definition.core.NAGDcl.num_syn_attrs];
	/**
	 * One row per child; the static block below allocates rows 1 to 3 only, because child 0 is
	 * supplied already decorated.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	static {
		// Each row is sized by the inherited-attribute count of that child's nonterminal type.
		childInheritedAttributes[1] = new common.Lazy[silver.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
		childInheritedAttributes[2] = new common.Lazy[silver.definition.core.NQName.num_inh_attrs];
		childInheritedAttributes[3] = new common.Lazy[silver.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
	}

	/**
	 * Each field holds either a not-yet-evaluated value or the forced result after its getter has
	 * run.
	 */
	private Object childAt;
	private Object childAttl;
	private Object childNt;
	private Object childNttl;

public PfunctorAttributionDcl(final Object c_at, final Object c_attl, final Object c_nt, final Object c_nttl, final Object a_core_location) {
		super(a_core_location);
		this.childAt = c_at;
		this.childAttl = c_attl;
		this.childNt = c_nt;
		this.childNttl = c_nttl;
	}
	public final common.DecoratedNode getChild_at(){
		// Stores what demand returns back into the field, so later calls and getChildLazy see the
		// forced value instead of re-evaluating.
		return (common.DecoratedNode) (this.childAt = common.Util.demand(this.childAt));
	}
	public final silver.definition.type.syntax.NBracketedOptTypeExprs getChild_attl(){
		return (silver.definition.type.syntax.NBracketedOptTypeExprs) (this.childAttl = common.Util.demand(this.childAttl));
	}
	public final silver.definition.core.NQName getChild_nt(){
		return (silver.definition.core.NQName) (this.childNt = common.Util.demand(this.childNt));
	}
	public final silver.definition.type.syntax.NBracketedOptTypeExprs getChild_nttl(){
		return (silver.definition.type.syntax.NBracketedOptTypeExprs) (this.childNttl = common.Util.demand(this.childNttl));
	}

	@Override
	public Object getChild(final int i) {
		// Forces the child through its getter; an index outside 0 to 3 yields null rather than an
		// exception.
		switch (i) {
		case 0: return getChild_at();
		case 1: return getChild_attl();
		case 2: return getChild_nt();
		case 3: return getChild_nttl();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		// Returns the stored value without forcing it, which may still be unevaluated.
		switch (i) {
		case 0: return this.childAt;
		case 1: return this.childAttl;
		case 2: return this.childNt;
		case 3: return this.childNttl;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 4;
	}
	@Override
	public common.Lazy getSynthesized(final int i) {
		// Reads the shared static table; an index beyond num_syn_attrs throws
		// ArrayIndexOutOfBoundsException.
		return synthesizedAttributes[i];
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	@Override
	public boolean hasForward() {
		// Always true, so attributes with no equation here are answered by the tree built in
		// evalForward.
		return true;
	}

	// Forwards to a default attribution; if the attribute has no type arguments, <nt nttl> is supplied instead.
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// The default attribution gets child 0 as-is, the chosen attribute type arguments, nt and
		// nttl undecorated, and this node's location. Each argument is a thunk, so nothing is
		// built until the forward tree demands it.
		return new silver.definition.core.PdefaultAttributionDcl(context.childAsIsLazy(0), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		// Keeps attl when its types list is non-empty; otherwise builds <nt nttl>. For example, an
		// empty attl with nt Foo and nttl <a> forwards attribute type arguments <Foo<a>>.
		return ((Integer) core.PlistLength.invoke(context.childDecoratedSynthesizedLazy(1, silver.definition.type.syntax.Init.silver_definition_type_syntax_types__ON__silver_definition_type_syntax_BracketedOptTypeExprs))).intValue() > 0
		? ((silver.definition.type.syntax.NBracketedOptTypeExprs) context.childDecorated(1).undecorate())
		: new silver.definition.type.syntax.PbotlSome(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		// The synthesized < and > tokens carry bogusLoc, while the built type nodes reuse this
		// declaration's location annotation.
		return new silver.definition.core.TLT_t(new common.StringCatter("<"), core.PbogusLoc.invoke());
	}
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return new silver.definition.type.syntax.PtypeListSingle(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return new silver.definition.type.syntax.PnominalTypeExpr(context.childDecoratedSynthesizedLazy(2, silver.definition.core.Init.silver_definition_core_qNameType__ON__silver_definition_core_QName), common.Thunk.transformUndecorate(context.childDecoratedLazy(3)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		// Location of the nominal type node is this declaration's core:location annotation.
		return ((silver.definition.core.NAGDcl) context.undecorate()).getAnno_core_location();
	}
}));
	}
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		// Location of the single-element type list, again taken from this declaration.
		return ((silver.definition.core.NAGDcl) context.undecorate()).getAnno_core_location();
	}
}));
	}
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return new silver.definition.core.TGT_t(new common.StringCatter(">"), core.PbogusLoc.invoke());
	}
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		// Location of the bracketed type-argument node built for the empty case.
		return ((silver.definition.core.NAGDcl) context.undecorate()).getAnno_core_location();
	}
}));
	}
}), common.Thunk.transformUndecorate(context.childDecoratedLazy(2)), common.Thunk.transformUndecorate(context.childDecoratedLazy(3)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		// Location annotation of the forwarded default attribution declaration itself.
		return ((silver.definition.core.NAGDcl) context.undecorate()).getAnno_core_location();
	}
}));
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}

	/**
	 * Reads the shared local table; not marked as an override, unlike the neighbouring accessors.
	 */
	public common.Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		// Taken from the Init count, so it matches the sizes of occurs_local, localAttributes and
		// localInheritedAttributes.
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	@Override
	public String getName() {
		// Same fully qualified production name used in the type-error and reify messages below.
		return "silver:extension:autoattr:functorAttributionDcl";
	}
	@Override
	public final common.BaseTypeRep getType() {
		// Forces each child and unifies its runtime type with the declared one; a failure in any
		// step is rethrown as a TraceException naming the child. The checks run in child order, so
		// the first mismatch stops the rest.
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("Decorated silver:definition:core:QName", new common.TypeRep[] {}), common.Reflection.getType(getChild_at())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child 'at' of production 'silver:extension:autoattr:functorAttributionDcl'", s);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[] {}), common.Reflection.getType(getChild_attl())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child 'attl' of production 'silver:extension:autoattr:functorAttributionDcl'", s);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:QName", new common.TypeRep[] {}), common.Reflection.getType(getChild_nt())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child 'nt' of production 'silver:extension:autoattr:functorAttributionDcl'", s);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[] {}), common.Reflection.getType(getChild_nttl())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child 'nttl' of production 'silver:extension:autoattr:functorAttributionDcl'", s);
		}
		// Reached only if all four unifications succeed; the production always yields an AGDcl.
		return new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[] {});
	}

	static void initProductionAttributeDefinitions() {
		// Concatenates unparse text of each child. For example, children a, <x>, Foo and empty
		// give "attribute a<x> occurs on Foo;". Child 0 is read with childAsIs because it is
		// already decorated; the rest are decorated through childDecorated.
		synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_AGDcl] = new common.Lazy() {
	@Override
	public final Object eval(final common.DecoratedNode context) {
		return new common.StringCatter(new common.StringCatter("attribute "), new common.StringCatter(((common.StringCatter) ((common.DecoratedNode)context.childAsIs(silver.extension.autoattr.PfunctorAttributionDcl.i_at)).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QName)), new common.StringCatter(((common.StringCatter) ((common.DecoratedNode)context.childDecorated(silver.extension.autoattr.PfunctorAttributionDcl.i_attl)).synthesized(silver.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_definition_type_syntax_BracketedOptTypeExprs)), new common.StringCatter(new common.StringCatter(" occurs on "), new common.StringCatter(((common.StringCatter) ((common.DecoratedNode)context.childDecorated(silver.extension.autoattr.PfunctorAttributionDcl.i_nt)).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QName)), new common.StringCatter(((common.StringCatter) ((common.DecoratedNode)context.childDecorated(silver.extension.autoattr.PfunctorAttributionDcl.i_nttl)).synthesized(silver.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_definition_type_syntax_BracketedOptTypeExprs)), new common.StringCatter(";")))))));
	}
};
		// Creates the moduleNames collection only if none is present, so an existing collection
		// object in the slot is kept rather than replaced.
		if(synthesizedAttributes[silver.definition.core.Init.silver_definition_env_moduleNames__ON__silver_definition_core_AGDcl] == null)
			synthesizedAttributes[silver.definition.core.Init.silver_definition_env_moduleNames__ON__silver_definition_core_AGDcl] = new silver.definition.env.CAmoduleNames(silver.definition.core.Init.silver_definition_env_moduleNames__ON__silver_definition_core_AGDcl);
		((common.CollectionAttribute)synthesizedAttributes[silver.definition.core.Init.silver_definition_env_moduleNames__ON__silver_definition_core_AGDcl]).setBase(new common.Lazy() {
	@Override
	public final Object eval(final common.DecoratedNode context) {
		return common.ConsCell.nil;
	}
});
	}

	/**
	 * One shared Factory instance used to build this production from arrays of children and
	 * annotations.
	 */
	public static final common.NodeFactory<silver.definition.core.NAGDcl> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.definition.core.NAGDcl> {
		@Override
		public final silver.definition.core.NAGDcl invoke(final Object[] children, final Object[] annotations) {
			// Children must be in at, attl, nt, nttl order; annotations[0] is the core:location
			// annotation.
			return new PfunctorAttributionDcl(children[0], children[1], children[2], children[3], annotations[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// Result type is AGDcl, with four child types in slot order and the single annotation
			// core:location of type Location.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[] {}), new common.TypeRep[] {new common.BaseTypeRep("Decorated silver:definition:core:QName", new common.TypeRep[] {}), new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[] {}), new common.BaseTypeRep("silver:definition:core:QName", new common.TypeRep[] {}), new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[] {})}, new String[] {"core:location"}, new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[] {})});
		}

		@Override
		public final String toString() {
			return "silver:extension:autoattr:functorAttributionDcl";
		}
	}

	/**
	 * Checks that the requested type unifies with AGDcl, that there are exactly four children, and
	 * that the annotation names are exactly core:location, then reifies each child in slot order.
	 * Any child or annotation failure is wrapped with the production name, the child name and its
	 * index.
	 */
	public static PfunctorAttributionDcl reify(final common.TypeRep resType, final NAST[] inh, final String[] inhLocNames, final NAST[] inhLocs) {
		assert inhLocNames.length == inhLocs.length;
		// Holds the current child index so the error for a failed child reports its position out
		// of 4.
		int i = 0;
		common.TypeRep expect = new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[] {});
		if (!common.TypeRep.unify(resType, expect)) throw new common.exceptions.SilverError("reify is constructing " + resType.toString() + ", but found " + expect.toString() + " production silver:extension:autoattr:functorAttributionDcl AST.");
		if (inh.length != 4) throw new common.exceptions.SilverError("Production silver:extension:autoattr:functorAttributionDcl expected 4 child(ren), but got " + inh.length + ".");
		String[] expAnnos = { "core:location" };
		// Arrays.equals checks order and length, so an extra, missing or differently named
		// annotation is rejected here.
		if (!Arrays.equals(inhLocNames, expAnnos)) throw new common.exceptions.SilverError("Production silver:extension:autoattr:functorAttributionDcl expected " + common.Util.namesToString(expAnnos, "no") + " annotation(s), but got " + common.Util.namesToString(inhLocNames, "none") + ".");

		Object c_at = null;
		i = 0;
		try {
			c_at = common.Reflection.reify(new common.BaseTypeRep("Decorated silver:definition:core:QName", new common.TypeRep[] {}), inh[i]);
		} catch (common.exceptions.SilverException s) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:functorAttributionDcl", "at", 4, i, s);
		}
		Object c_attl = null;
		i = 1;
		try {
			c_attl = common.Reflection.reify(new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[] {}), inh[i]);
		} catch (common.exceptions.SilverException s) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:functorAttributionDcl", "attl", 4, i, s);
		}
		Object c_nt = null;
		i = 2;
		try {
			c_nt = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:QName", new common.TypeRep[] {}), inh[i]);
		} catch (common.exceptions.SilverException s) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:functorAttributionDcl", "nt", 4, i, s);
		}
		Object c_nttl = null;
		i = 3;
		try {
			c_nttl = common.Reflection.reify(new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[] {}), inh[i]);
		} catch (common.exceptions.SilverException s) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:functorAttributionDcl", "nttl", 4, i, s);
		}

		Object a_core_location = null;
		try {
			// Index 0 exists once the name check has passed; the assert at the top ties the length
			// of inhLocs to the names when assertions are enabled.
			a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[] {}), inhLocs[0]);
		} catch (common.exceptions.SilverException s) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:autoattr:functorAttributionDcl", "core:location", s);
		}

		// Reified children are passed already evaluated, so the getters have nothing left to
		// force.
		return new PfunctorAttributionDcl(c_at, c_attl, c_nt, c_nttl, a_core_location);
	}
}
