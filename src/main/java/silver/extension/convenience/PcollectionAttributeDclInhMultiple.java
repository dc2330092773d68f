/*
 * Defines the syntax-tree node for an inherited collection attribute declaration that also lists
 * several nonterminals it occurs on. Its twelve children are stored as possibly-unevaluated values
 * and forced on first access through typed getters. The node forwards to a pair of declarations: a
 * single collection attribute declaration built from most of its children, and the occurs
 * declarations produced from the `qs` child's qualified names. Attribute equations are held in
 * static arrays shared by every instance and filled once by `initProductionAttributeDefinitions`.
 * `reify` rebuilds a node from reflected ASTs, checking the type, the child count and the
 * annotation names before converting each part.
 */
package silver.extension.convenience;

import common.BaseTypeRep;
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
import silver.definition.core.NName;
import silver.definition.core.PappendAGDcl;
import silver.definition.core.PqNameId;
import silver.definition.core.TAttribute_kwd;
import silver.definition.core.TColonColon_t;
import silver.definition.core.TInherited_kwd;
import silver.definition.core.TOccurs_kwd;
import silver.definition.core.TOn_kwd;
import silver.definition.core.TSemi_t;
import silver.definition.core.TWith_kwd;
import silver.definition.type.syntax.NBracketedOptTypeExprs;
import silver.definition.type.syntax.NTypeExpr;
import silver.modification.collection.NNameOrBOperator;
import silver.modification.collection.PcollectionAttributeDclInh;

/**
 * Production node whose children run, in order, through the inherited keyword, attribute keyword,
 * name, type parameters, colons, type, with keyword, operator, occurs keyword, on keyword,
 * qualified names and semicolon.
 */
public final class PcollectionAttributeDclInhMultiple extends NAGDcl {
	/**
	 * Child index constants; each matches the constructor's argument position, the order of
	 * `childTypes` and the cases in `getChild` and `getChildLazy`.
	 */
	public static final int i__G_11 = 0;
	public static final int i__G_10 = 1;
	public static final int i_a = 2;
	public static final int i_tl = 3;
	public static final int i__G_7 = 4;
	public static final int i_te = 5;
	public static final int i__G_5 = 6;
	public static final int i_q = 7;
	public static final int i__G_3 = 8;
	public static final int i__G_2 = 9;
	public static final int i_qs = 10;
	public static final int i__G_0 = 11;
	/**
	 * Runtime class of each child, indexed by the constants above, so slot 10 must stay `NQNames`
	 * to agree with `i_qs`.
	 */
	public static final Class<?>[] childTypes = {TInherited_kwd.class,TAttribute_kwd.class,NName.class,NBracketedOptTypeExprs.class,TColonColon_t.class,NTypeExpr.class,TWith_kwd.class,NNameOrBOperator.class,TOccurs_kwd.class,TOn_kwd.class,NQNames.class,TSemi_t.class};
	/**
	 * The local-attribute count comes from the generated `Init` table, and the two local arrays
	 * below are sized from it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_convenience_collectionAttributeDclInhMultiple;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * The attribute arrays are static, so one set of equations serves every instance; the per-node
	 * tree supplies the values they read.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
	/**
	 * One slot per child; only nonterminal children get an inner array, and the terminal slots
	 * stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[12][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final NodeFactory<NAGDcl> factory;
	static {
		// Inner arrays exist for children 2, 3, 5, 7 and 10, the name, type parameters, type,
		// operator and qualified names, each sized by that nonterminal's inherited-attribute
		// count.
		childInheritedAttributes[2] = new Lazy[NName.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
		childInheritedAttributes[5] = new Lazy[NTypeExpr.num_inh_attrs];
		childInheritedAttributes[7] = new Lazy[NNameOrBOperator.num_inh_attrs];
		childInheritedAttributes[10] = new Lazy[NQNames.num_inh_attrs];
		factory = new Factory();
	}

	/**
	 * Each child field first holds whatever the constructor got, possibly a thunk, and is
	 * overwritten by the forced value once its getter runs.
	 */
	private Object child_inh;
	private Object child_attr;
	private Object child_a;
	private Object child_tl;
	private Object child_colons;
	private Object child_te;
	private Object child_with;
	private Object child_q;
	private Object child_occurs;
	private Object child_on;
	private Object child_qs;
	private Object child_semi;

	/**
	 * Stores the children without evaluating them, so building a node never forces its subtrees;
	 * the location goes to the `NAGDcl` annotation.
	 */
	public PcollectionAttributeDclInhMultiple(final Object c_inh, final Object c_attr, final Object c_a, final Object c_tl, final Object c_colons, final Object c_te, final Object c_with, final Object c_q, final Object c_occurs, final Object c_on, final Object c_qs, final Object c_semi, final Object a_core_location) {
		super(a_core_location);
		this.child_inh = c_inh;
		this.child_attr = c_attr;
		this.child_a = c_a;
		this.child_tl = c_tl;
		this.child_colons = c_colons;
		this.child_te = c_te;
		this.child_with = c_with;
		this.child_q = c_q;
		this.child_occurs = c_occurs;
		this.child_on = c_on;
		this.child_qs = c_qs;
		this.child_semi = c_semi;
	}

	/**
	 * Each getter forces its child through `Util.demand` and writes the result back into the
	 * field, so the work happens at most once per child and the cast runs on the forced value.
	 */
	public final TInherited_kwd getChild__G_11() {
		return (TInherited_kwd) (this.child_inh = Util.demand(this.child_inh));
	}

	public final TAttribute_kwd getChild__G_10() {
		return (TAttribute_kwd) (this.child_attr = Util.demand(this.child_attr));
	}

	/**
	 * The name child; its own location is reused in `evalForward` for the qualified name it
	 * builds.
	 */
	public final NName getChild_a() {
		return (NName) (this.child_a = Util.demand(this.child_a));
	}

	public final NBracketedOptTypeExprs getChild_tl() {
		return (NBracketedOptTypeExprs) (this.child_tl = Util.demand(this.child_tl));
	}

	public final TColonColon_t getChild__G_7() {
		return (TColonColon_t) (this.child_colons = Util.demand(this.child_colons));
	}

	public final NTypeExpr getChild_te() {
		return (NTypeExpr) (this.child_te = Util.demand(this.child_te));
	}

	public final TWith_kwd getChild__G_5() {
		return (TWith_kwd) (this.child_with = Util.demand(this.child_with));
	}

	public final NNameOrBOperator getChild_q() {
		return (NNameOrBOperator) (this.child_q = Util.demand(this.child_q));
	}

	public final TOccurs_kwd getChild__G_3() {
		return (TOccurs_kwd) (this.child_occurs = Util.demand(this.child_occurs));
	}

	public final TOn_kwd getChild__G_2() {
		return (TOn_kwd) (this.child_on = Util.demand(this.child_on));
	}

	/**
	 * The qualified-names child; its `qnames` synthesized attribute drives the occurs declarations
	 * in the forward.
	 */
	public final NQNames getChild_qs() {
		return (NQNames) (this.child_qs = Util.demand(this.child_qs));
	}

	public final TSemi_t getChild__G_0() {
		return (TSemi_t) (this.child_semi = Util.demand(this.child_semi));
	}

	/**
	 * Forces and returns the child at index `i`; an index outside 0 to 11 yields null rather than
	 * an exception.
	 */
	public Object getChild(final int i) {
		switch(i) {
		case i__G_11:
			return this.getChild__G_11();
		case i__G_10:
			return this.getChild__G_10();
		case i_a:
			return this.getChild_a();
		case i_tl:
			return this.getChild_tl();
		case i__G_7:
			return this.getChild__G_7();
		case i_te:
			return this.getChild_te();
		case i__G_5:
			return this.getChild__G_5();
		case i_q:
			return this.getChild_q();
		case i__G_3:
			return this.getChild__G_3();
		case i__G_2:
			return this.getChild__G_2();
		case i_qs:
			return this.getChild_qs();
		case i__G_0:
			return this.getChild__G_0();
		default:
			return null;
		}
	}

	/**
	 * Returns the stored child without forcing it, which may be a thunk or an already forced value
	 * depending on whether its getter has run; out-of-range indexes give null.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
		case i__G_11:
			return this.child_inh;
		case i__G_10:
			return this.child_attr;
		case i_a:
			return this.child_a;
		case i_tl:
			return this.child_tl;
		case i__G_7:
			return this.child_colons;
		case i_te:
			return this.child_te;
		case i__G_5:
			return this.child_with;
		case i_q:
			return this.child_q;
		case i__G_3:
			return this.child_occurs;
		case i__G_2:
			return this.child_on;
		case i_qs:
			return this.child_qs;
		case i__G_0:
			return this.child_semi;
		default:
			return null;
		}
	}

	public final int getNumberOfChildren() {
		return 12;
	}

	/**
	 * Looks up the shared equation for synthesized attribute `i`; a slot with no equation set
	 * returns null, and an out-of-range index throws.
	 */
	public Lazy getSynthesized(final int i) {
		return PcollectionAttributeDclInhMultiple.synthesizedAttributes[i];
	}

	public Lazy[] getLocalInheritedAttributes(final int i) {
		return PcollectionAttributeDclInhMultiple.localInheritedAttributes[i];
	}

	/**
	 * For a terminal child index such as 0 this returns null, because only nonterminal slots were
	 * given arrays in the static block.
	 */
	public Lazy[] getChildInheritedAttributes(final int i) {
		return PcollectionAttributeDclInhMultiple.childInheritedAttributes[i];
	}

	/**
	 * Always true, since every instance builds a forward tree in `evalForward`.
	 */
	public boolean hasForward() {
		return true;
	}

	/**
	 * Builds the forward as `PappendAGDcl` of three thunks, so neither declaration nor the
	 * location is computed until something demands it. The first thunk makes a single
	 * `PcollectionAttributeDclInh` from this node's children; the second makes the occurs
	 * declarations for each name in `qs`; the third supplies this node's location.
	 */
	public Node evalForward(final DecoratedNode context) {
		return new PappendAGDcl(new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
				// Terminal children are passed as-is, while nonterminal children are taken
				// decorated and then undecorated, so the new node gets plain trees to decorate
				// itself; the occurs, on and qs children are not passed here, and the semicolon
				// token is.
				return new PcollectionAttributeDclInh(context.childAsIsLazy(PcollectionAttributeDclInhMultiple.i__G_11), context.childAsIsLazy(PcollectionAttributeDclInhMultiple.i__G_10), Thunk.transformUndecorate(context.childDecoratedLazy(PcollectionAttributeDclInhMultiple.i_a)), Thunk.transformUndecorate(context.childDecoratedLazy(PcollectionAttributeDclInhMultiple.i_tl)), context.childAsIsLazy(PcollectionAttributeDclInhMultiple.i__G_7), Thunk.transformUndecorate(context.childDecoratedLazy(PcollectionAttributeDclInhMultiple.i_te)), context.childAsIsLazy(PcollectionAttributeDclInhMultiple.i__G_5), Thunk.transformUndecorate(context.childDecoratedLazy(PcollectionAttributeDclInhMultiple.i_q)), context.childAsIsLazy(PcollectionAttributeDclInhMultiple.i__G_0), new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						// The new declaration reuses this node's own location annotation, read
						// from the undecorated node.
						return ((NAGDcl) context.undecorate()).getAnno_core_location();
					}
				}));
			}
		}), new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
				// `PmakeOccursDclsHelp` receives the declaration location, the attribute's
				// qualified name with its type parameters, and the list of qualified names from
				// `qs`.
				return PmakeOccursDclsHelp.invoke(new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return ((NAGDcl) context.undecorate()).getAnno_core_location();
					}
				}), new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						// The attribute name becomes a `PqNameId` wrapped with the `tl` type
						// parameters into a `PqNameWithTL`.
						return new PqNameWithTL(new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								return new PqNameId(Thunk.transformUndecorate(context.childDecoratedLazy(PcollectionAttributeDclInhMultiple.i_a)), new Thunk(new Thunk.Evaluable() {
									public final Object eval() {
										// This location is taken from the name child itself, not
										// from the whole declaration.
										return ((NName) context.childDecorated(PcollectionAttributeDclInhMultiple.i_a).undecorate()).getAnno_core_location();
									}
								}));
							}
						}), Thunk.transformUndecorate(context.childDecoratedLazy(PcollectionAttributeDclInhMultiple.i_tl)));
					}
				}), context.childDecoratedSynthesizedLazy(PcollectionAttributeDclInhMultiple.i_qs, Init.silver_extension_convenience_qnames__ON__silver_extension_convenience_QNames));
			}
		}), new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
				// The outer append node also carries this declaration's location.
				return ((NAGDcl) context.undecorate()).getAnno_core_location();
			}
		}));
	}

	public Lazy getForwardInheritedAttributes(final int i) {
		return PcollectionAttributeDclInhMultiple.forwardInheritedAttributes[i];
	}

	/**
	 * Local attribute lookups share the static array like the other attribute tables.
	 */
	public Lazy getLocal(final int i) {
		return PcollectionAttributeDclInhMultiple.localAttributes[i];
	}

	public final int getNumberOfLocalAttrs() {
		return PcollectionAttributeDclInhMultiple.num_local_attrs;
	}

	/**
	 * Returns the name registered for local attribute `i`, which is null unless set elsewhere in
	 * `occurs_local`.
	 */
	public final String getNameOfLocalAttr(final int i) {
		return PcollectionAttributeDclInhMultiple.occurs_local[i];
	}

	/**
	 * Full production name, the same string used in the type and reify error messages.
	 */
	public String getName() {
		return "silver:extension:convenience:collectionAttributeDclInhMultiple";
	}

	/**
	 * Checks each child in turn against its expected type by unification, forcing every child on
	 * the way; the first failure throws a `TraceException` naming that child, and success returns
	 * `AGDcl`.
	 */
	public final BaseTypeRep getType() {
		try {
			// A false result from unification is turned into an internal error so that the catch
			// below can wrap it with the child's name.
			if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Inherited_kwd"), Reflection.getType(this.getChild__G_11())))
				throw new SilverInternalError("Unification failed.");

		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_11' of production 'silver:extension:convenience:collectionAttributeDclInhMultiple'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Attribute_kwd"), Reflection.getType(this.getChild__G_10())))
				throw new SilverInternalError("Unification failed.");

		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_10' of production 'silver:extension:convenience:collectionAttributeDclInhMultiple'", e);
		}
		try {
			// Nonterminal types are built with an empty type-argument array, while terminal types
			// such as the keywords are built with the name only.
			if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), Reflection.getType(this.getChild_a())))
				throw new SilverInternalError("Unification failed.");

		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'a' of production 'silver:extension:convenience:collectionAttributeDclInhMultiple'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new TypeRep[0]), Reflection.getType(this.getChild_tl())))
				throw new SilverInternalError("Unification failed.");

		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'tl' of production 'silver:extension:convenience:collectionAttributeDclInhMultiple'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:ColonColon_t"), Reflection.getType(this.getChild__G_7())))
				throw new SilverInternalError("Unification failed.");

		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_7' of production 'silver:extension:convenience:collectionAttributeDclInhMultiple'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[0]), Reflection.getType(this.getChild_te())))
				throw new SilverInternalError("Unification failed.");

		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'te' of production 'silver:extension:convenience:collectionAttributeDclInhMultiple'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:With_kwd"), Reflection.getType(this.getChild__G_5())))
				throw new SilverInternalError("Unification failed.");

		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:extension:convenience:collectionAttributeDclInhMultiple'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:modification:collection:NameOrBOperator", new TypeRep[0]), Reflection.getType(this.getChild_q())))
				throw new SilverInternalError("Unification failed.");

		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'q' of production 'silver:extension:convenience:collectionAttributeDclInhMultiple'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Occurs_kwd"), Reflection.getType(this.getChild__G_3())))
				throw new SilverInternalError("Unification failed.");

		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:extension:convenience:collectionAttributeDclInhMultiple'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:On_kwd"), Reflection.getType(this.getChild__G_2())))
				throw new SilverInternalError("Unification failed.");

		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:convenience:collectionAttributeDclInhMultiple'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:extension:convenience:QNames", new TypeRep[0]), Reflection.getType(this.getChild_qs())))
				throw new SilverInternalError("Unification failed.");

		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'qs' of production 'silver:extension:convenience:collectionAttributeDclInhMultiple'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");

		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:convenience:collectionAttributeDclInhMultiple'", e);
		}
		// The result type is fixed, so it does not depend on the children once they have unified.
		return new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[0]);
	}

	/**
	 * Installs the shared `unparse` equation; it must run before any instance's `unparse` is
	 * demanded, or the slot is still null.
	 */
	static void initProductionAttributeDefinitions() {
		// Builds text from a nested `StringCatter` chain: "inherited attribute ", the name, the
		// unparsed type parameters, " :: ", the unparsed type, " with ", the unparsed operator and
		// " ;", so `a`, `<b>`, `T` and `++` give "inherited attribute a<b> :: T with ++ ;" when
		// `tl` unparses to `<b>`.
		PcollectionAttributeDclInhMultiple.synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter(new StringCatter("inherited attribute "), new StringCatter((StringCatter) context.childDecorated(PcollectionAttributeDclInhMultiple.i_a).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_Name), new StringCatter((StringCatter) context.childDecorated(PcollectionAttributeDclInhMultiple.i_tl).synthesized(silver.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_definition_type_syntax_BracketedOptTypeExprs), new StringCatter(new StringCatter(" :: "), new StringCatter((StringCatter) context.childDecorated(PcollectionAttributeDclInhMultiple.i_te).synthesized(silver.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_definition_type_syntax_TypeExpr), new StringCatter(new StringCatter(" with "), new StringCatter((StringCatter) context.childDecorated(PcollectionAttributeDclInhMultiple.i_q).synthesized(silver.modification.collection.Init.silver_langutil_unparse__ON__silver_modification_collection_NameOrBOperator), new StringCatter(" ;"))))))));
			}
		};

	}

	/**
	 * Factory used for generic construction; children are taken by position and the sole
	 * annotation by index 0.
	 */
	public static final class Factory extends NodeFactory<NAGDcl> {
		public final NAGDcl invoke(final Object[] children, final Object[] annotations) {
			// Expects at least 12 children and one annotation, in the same order as the
			// constructor; shorter arrays throw.
			return new PcollectionAttributeDclInhMultiple(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], children[10], children[11], annotations[0]);
		}

		/**
		 * Function type from the twelve child types and one named `core:location` annotation of
		 * type `core:Location` to `AGDcl`.
		 */
		public final FunctionTypeRep getType() {
			// The annotation is named "core:location" here, as in reify. This must stay
			// consistent with how the runtime matches annotation names.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("silver:definition:core:Inherited_kwd"), new BaseTypeRep("silver:definition:core:Attribute_kwd"), new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), new BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new TypeRep[0]), new BaseTypeRep("silver:definition:core:ColonColon_t"), new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[0]), new BaseTypeRep("silver:definition:core:With_kwd"), new BaseTypeRep("silver:modification:collection:NameOrBOperator", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Occurs_kwd"), new BaseTypeRep("silver:definition:core:On_kwd"), new BaseTypeRep("silver:extension:convenience:QNames", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Semi_t") }, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
		}

		/**
		 * Prints the production name rather than the default object text.
		 */
		public final String toString() {
			return "silver:extension:convenience:collectionAttributeDclInhMultiple";
		}
	}

	/**
	 * Rebuilds a node from reflected ASTs by checking the result type, the child count and the
	 * annotation names, then converting each child and the location in order; the first failure
	 * stops with an exception naming that part.
	 */
	public static PcollectionAttributeDclInhMultiple reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// The names and annotation ASTs are read by matching positions, so their lengths must
		// agree.
		assert annotationNames.length == annotationASTs.length;
		// The location is read from position 0, which is valid because the name check below
		// demands exactly one annotation named `core:location`.
		final int coreLocationIndex = 0;

		// Identify this production's type
		final TypeRep givenType = new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[0]);
		// Unification lets a caller ask for a type variable or exactly `AGDcl`; any other
		// requested type is rejected before any child is touched.
		if (!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:convenience:collectionAttributeDclInhMultiple AST.");
	
		// Check the children AST length
		if (childASTs.length != 12)
			throw new SilverError("Production silver:extension:convenience:collectionAttributeDclInhMultiple expected 12 child(ren), but got " + childASTs.length + ".");

		// Check the annotation names
		final String[] expectedAnnotationNames = {"core:location"};
		// `Arrays.equals` demands the same count and order, so no annotations, an extra one, or a
		// different name all fail here.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:extension:convenience:collectionAttributeDclInhMultiple expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

		// Reify child _G_11
		Object c_inh = null;
		// Each child is converted to its expected type, and a failure is rewrapped with the
		// production name, child name, child count 12 and its index, 0 for this one.
		try {
			c_inh = Reflection.reify(new BaseTypeRep("silver:definition:core:Inherited_kwd"), childASTs[0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:convenience:collectionAttributeDclInhMultiple", "_G_11", 12, 0, e);
		}

		// Reify child _G_10
		Object c_attr = null;
		try {
			c_attr = Reflection.reify(new BaseTypeRep("silver:definition:core:Attribute_kwd"), childASTs[1]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:convenience:collectionAttributeDclInhMultiple", "_G_10", 12, 1, e);
		}

		// Reify child a
		Object c_a = null;
		try {
			c_a = Reflection.reify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), childASTs[2]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:convenience:collectionAttributeDclInhMultiple", "a", 12, 2, e);
		}

		// Reify child tl
		Object c_tl = null;
		try {
			c_tl = Reflection.reify(new BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new TypeRep[0]), childASTs[3]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:convenience:collectionAttributeDclInhMultiple", "tl", 12, 3, e);
		}

		// Reify child _G_7
		Object c_colons = null;
		try {
			c_colons = Reflection.reify(new BaseTypeRep("silver:definition:core:ColonColon_t"), childASTs[4]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:convenience:collectionAttributeDclInhMultiple", "_G_7", 12, 4, e);
		}

		// Reify child te
		Object c_te = null;
		try {
			c_te = Reflection.reify(new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[0]), childASTs[5]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:convenience:collectionAttributeDclInhMultiple", "te", 12, 5, e);
		}

		// Reify child _G_5
		Object c_with = null;
		try {
			c_with = Reflection.reify(new BaseTypeRep("silver:definition:core:With_kwd"), childASTs[6]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:convenience:collectionAttributeDclInhMultiple", "_G_5", 12, 6, e);
		}

		// Reify child q
		Object c_q = null;
		try {
			c_q = Reflection.reify(new BaseTypeRep("silver:modification:collection:NameOrBOperator", new TypeRep[0]), childASTs[7]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:convenience:collectionAttributeDclInhMultiple", "q", 12, 7, e);
		}

		// Reify child _G_3
		Object c_occurs = null;
		try {
			c_occurs = Reflection.reify(new BaseTypeRep("silver:definition:core:Occurs_kwd"), childASTs[8]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:convenience:collectionAttributeDclInhMultiple", "_G_3", 12, 8, e);
		}

		// Reify child _G_2
		Object c_on = null;
		try {
			c_on = Reflection.reify(new BaseTypeRep("silver:definition:core:On_kwd"), childASTs[9]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:convenience:collectionAttributeDclInhMultiple", "_G_2", 12, 9, e);
		}

		// Reify child qs
		Object c_qs = null;
		try {
			// The qualified names child is reified as `QNames`, which must match the type
			// `getType` checks for index 10.
			c_qs = Reflection.reify(new BaseTypeRep("silver:extension:convenience:QNames", new TypeRep[0]), childASTs[10]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:convenience:collectionAttributeDclInhMultiple", "qs", 12, 10, e);
		}

		// Reify child _G_0
		Object c_semi = null;
		try {
			c_semi = Reflection.reify(new BaseTypeRep("silver:definition:core:Semi_t"), childASTs[11]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:convenience:collectionAttributeDclInhMultiple", "_G_0", 12, 11, e);
		}

		// Reify annotations
		Object coreLocation = null;
		try {
			// The location AST is converted to `core:Location`, and a failure is reported as an
			// annotation error rather than a child error.
			coreLocation = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[coreLocationIndex]);
		} catch (SilverException e) {
			throw new AnnotationReifyTraceException("silver:extension:convenience:collectionAttributeDclInhMultiple", "core:location", e);
		}

		// Children reach the constructor already converted, so the getters' forcing does nothing
		// new for a reified node.
		return new PcollectionAttributeDclInhMultiple(c_inh, c_attr, c_a, c_tl, c_colons, c_te, c_with, c_q, c_occurs, c_on, c_qs, c_semi, coreLocation);
	}

}
