/*
 * Represents one declaration node whose unparse has the form "monoid attribute a tl :: te with e,
 * q occurs on qs;" and holds fourteen children that are forced only when first asked for. Apart
 * from that unparse equation, the node's meaning comes from forwarding. evalForward joins two
 * declarations into one PappendAGDcl: a PmonoidAttributeDcl rebuilt from the same children, and
 * the occurs declarations that PmakeOccursDclsHelp builds from the names in qs. Attribute
 * equations sit in static tables that every instance shares, and
 * initProductionAttributeDefinitions fills them. Factory and reify build instances from a child
 * array or from reflected ASTs.
 */
package silver.extension.autoattr.convenience;

import common.StringCatter;

import silver.definition.core.NAGDcl;
import silver.definition.core.NExpr;
import silver.definition.core.NName;
import silver.definition.core.PqNameId;
import silver.definition.core.TAttribute_kwd;
import silver.definition.core.TColonColon_t;
import silver.definition.core.TComma_t;
import silver.definition.core.TOccurs_kwd;
import silver.definition.core.TOn_kwd;
import silver.definition.core.TSemi_t;
import silver.definition.core.TWith_kwd;
import silver.definition.type.syntax.NBracketedOptTypeExprs;
import silver.definition.type.syntax.NTypeExpr;
import silver.definition.type.syntax.PbotlNone;
import silver.extension.autoattr.PmonoidAttributeDcl;
import silver.extension.autoattr.TMonoid_kwd;
import silver.extension.convenience.NQNames;
import silver.extension.convenience.PmakeOccursDclsHelp;
import silver.extension.convenience.PqNameWithTL;
import silver.modification.collection.NNameOrBOperator;

/**
 * An AGDcl node. All of its equation tables are static, so per-instance state is limited to the
 * fourteen child slots and the location passed to the superclass.
 */
public final class PmonoidAttributeDclMultiple extends NAGDcl {
	/**
	 * Child positions, numbered in constructor order. These same numbers index childTypes,
	 * getChild, getChildLazy, childInheritedAttributes, Factory.invoke and reify, so reordering
	 * one set means reordering all of them.
	 */
	public static final int i__G_13 = 0;
	public static final int i__G_12 = 1;
	public static final int i_a = 2;
	public static final int i_tl = 3;
	public static final int i__G_9 = 4;
	public static final int i_te = 5;
	public static final int i__G_7 = 6;
	public static final int i_e = 7;
	public static final int i__G_5 = 8;
	public static final int i_q = 9;
	public static final int i__G_3 = 10;
	public static final int i__G_2 = 11;
	public static final int i_qs = 12;
	public static final int i__G_0 = 13;
	/**
	 * Java class of each child, in the order set by the index constants above. Entry 0 is the
	 * monoid keyword and entry 12 is the NQNames list.
	 */
	public static final Class<?> [] childTypes = { TMonoid_kwd.class, TAttribute_kwd.class, NName.class, NBracketedOptTypeExprs.class, TColonColon_t.class, NTypeExpr.class, TWith_kwd.class, NExpr.class, TComma_t.class, NNameOrBOperator.class, TOccurs_kwd.class, TOn_kwd.class, NQNames.class, TSemi_t.class };
	/**
	 * Local attribute count comes from Init. It sizes occurs_local, localAttributes and
	 * localInheritedAttributes, so these three arrays always have the same length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_autoattr_convenience_monoidAttributeDclMultiple;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Inherited equations given to the forward tree, indexed by NAGDcl inherited-attribute number
	 * and shared by every instance.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAGDcl.num_inh_attrs];
	/**
	 * Synthesized equations indexed by NAGDcl synthesized-attribute number. Slots that no equation
	 * was registered for stay null.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAGDcl.num_syn_attrs];
	/**
	 * One slot per child. Only the six nonterminal children (a, tl, te, e, q, qs) get an array in
	 * the static block, so the terminal slots 0, 1, 4, 6, 8, 10, 11 and 13 stay null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[14][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		// Each child's array is sized by that child's own nonterminal inherited count, since
		// equations for child a are indexed by NName attribute numbers.
		childInheritedAttributes[i_a] = new common.Lazy[NName.num_inh_attrs];
		childInheritedAttributes[i_tl] = new common.Lazy[NBracketedOptTypeExprs.num_inh_attrs];
		childInheritedAttributes[i_te] = new common.Lazy[NTypeExpr.num_inh_attrs];
		childInheritedAttributes[i_e] = new common.Lazy[NExpr.num_inh_attrs];
		childInheritedAttributes[i_q] = new common.Lazy[NNameOrBOperator.num_inh_attrs];
		childInheritedAttributes[i_qs] = new common.Lazy[NQNames.num_inh_attrs];
	}
	/**
	 * Each child field starts as whatever the constructor was given, possibly a thunk, and is
	 * overwritten with the forced value the first time its getter runs.
	 */
	private Object childMonoidKwd;
	private Object childAttributeKwd;
	private Object child_a;
	private Object child_tl;
	private Object childColonColons;
	private Object child_te;
	private Object childWithKwd;
	private Object child_e;
	private Object childComma;
	private Object child_q;
	private Object childOccursKwd;
	private Object childOnKwd;
	private Object child_qs;
	private Object childSemi;
	/**
	 * Stores every child unforced, so building the node evaluates nothing. The location goes to
	 * NAGDcl as the core:location annotation.
	 */
	public PmonoidAttributeDclMultiple(final Object c_monoidKwd, final Object c_attributeKwd, final Object c_a, final Object c_tl, final Object c_colonColons, final Object c_te, final Object c_withKwd, final Object c_e, final Object c_comma, final Object c_q, final Object c_occursKwd, final Object c_onKwd, final Object c_qs, final Object c_semi, final Object a_core_location) {
		super(a_core_location);
		this.childMonoidKwd = c_monoidKwd;
		this.childAttributeKwd = c_attributeKwd;
		this.child_a = c_a;
		this.child_tl = c_tl;
		this.childColonColons = c_colonColons;
		this.child_te = c_te;
		this.childWithKwd = c_withKwd;
		this.child_e = c_e;
		this.childComma = c_comma;
		this.child_q = c_q;
		this.childOccursKwd = c_occursKwd;
		this.childOnKwd = c_onKwd;
		this.child_qs = c_qs;
		this.childSemi = c_semi;
	}
	/**
	 * Each getter passes the field through common.Util.demand and writes the result back, so the
	 * field then holds the evaluated child. The cast throws ClassCastException if that value is
	 * not the expected class.
	 */
	@SuppressWarnings("unchecked")
	public final TMonoid_kwd getChild__G_13() {
		return (TMonoid_kwd)(this.childMonoidKwd = common.Util.demand(this.childMonoidKwd));
	}
	@SuppressWarnings("unchecked")
	public final TAttribute_kwd getChild__G_12() {
		return (TAttribute_kwd)(this.childAttributeKwd = common.Util.demand(this.childAttributeKwd));
	}
	@SuppressWarnings("unchecked")
	public final NName getChild_a() {
		return (NName)(this.child_a = common.Util.demand(this.child_a));
	}
	@SuppressWarnings("unchecked")
	public final NBracketedOptTypeExprs getChild_tl() {
		return (NBracketedOptTypeExprs)(this.child_tl = common.Util.demand(this.child_tl));
	}
	@SuppressWarnings("unchecked")
	public final TColonColon_t getChild__G_9() {
		return (TColonColon_t)(this.childColonColons = common.Util.demand(this.childColonColons));
	}
	@SuppressWarnings("unchecked")
	public final NTypeExpr getChild_te() {
		return (NTypeExpr)(this.child_te = common.Util.demand(this.child_te));
	}
	@SuppressWarnings("unchecked")
	public final TWith_kwd getChild__G_7() {
		return (TWith_kwd)(this.childWithKwd = common.Util.demand(this.childWithKwd));
	}
	@SuppressWarnings("unchecked")
	public final NExpr getChild_e() {
		return (NExpr)(this.child_e = common.Util.demand(this.child_e));
	}
	@SuppressWarnings("unchecked")
	public final TComma_t getChild__G_5() {
		return (TComma_t)(this.childComma = common.Util.demand(this.childComma));
	}
	@SuppressWarnings("unchecked")
	public final NNameOrBOperator getChild_q() {
		return (NNameOrBOperator)(this.child_q = common.Util.demand(this.child_q));
	}
	@SuppressWarnings("unchecked")
	public final TOccurs_kwd getChild__G_3() {
		return (TOccurs_kwd)(this.childOccursKwd = common.Util.demand(this.childOccursKwd));
	}
	@SuppressWarnings("unchecked")
	public final TOn_kwd getChild__G_2() {
		return (TOn_kwd)(this.childOnKwd = common.Util.demand(this.childOnKwd));
	}
	@SuppressWarnings("unchecked")
	public final NQNames getChild_qs() {
		return (NQNames)(this.child_qs = common.Util.demand(this.child_qs));
	}
	@SuppressWarnings("unchecked")
	public final TSemi_t getChild__G_0() {
		return (TSemi_t)(this.childSemi = common.Util.demand(this.childSemi));
	}
	/**
	 * Returns the forced child for positions 0 to 13, matching the index constants. Any other
	 * index gives null, not an exception.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild__G_13();
		case 1: return this.getChild__G_12();
		case 2: return this.getChild_a();
		case 3: return this.getChild_tl();
		case 4: return this.getChild__G_9();
		case 5: return this.getChild_te();
		case 6: return this.getChild__G_7();
		case 7: return this.getChild_e();
		case 8: return this.getChild__G_5();
		case 9: return this.getChild_q();
		case 10: return this.getChild__G_3();
		case 11: return this.getChild__G_2();
		case 12: return this.getChild_qs();
		case 13: return this.getChild__G_0();
		default: return null;
		}
	}
	/**
	 * Returns the stored field as it is. That may be an unforced thunk or, after the matching
	 * getter has run, the evaluated child.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.childMonoidKwd;
		case 1: return this.childAttributeKwd;
		case 2: return this.child_a;
		case 3: return this.child_tl;
		case 4: return this.childColonColons;
		case 5: return this.child_te;
		case 6: return this.childWithKwd;
		case 7: return this.child_e;
		case 8: return this.childComma;
		case 9: return this.child_q;
		case 10: return this.childOccursKwd;
		case 11: return this.childOnKwd;
		case 12: return this.child_qs;
		case 13: return this.childSemi;
		default: return null;
		}
	}
	/**
	 * Fixed at 14, matching the length of childTypes and the child count that reify checks.
	 */
	public final int getNumberOfChildren() {
		return 14;
	}
	/**
	 * Plain table lookup. An index whose slot was never filled returns null.
	 */
	public common.Lazy getSynthesized(final int index) {
		return this.synthesizedAttributes[index];
	}
	/**
	 * Looks up the inherited-equation array for a local attribute key; the arrays are created
	 * empty-slotted, sized by num_local_attrs.
	 */
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return this.localInheritedAttributes[key];
	}
	/**
	 * Gives a child's inherited-equation array by child index. For terminal children this is null,
	 * since the static block never allocated it.
	 */
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return this.childInheritedAttributes[key];
	}
	/**
	 * Always true, so the tree evaluator asks evalForward for a tree to answer every attribute
	 * this node has no equation for.
	 */
	public boolean hasForward() {
		return true;
	}
	// Forwards to a single monoid attribute declaration followed by occurs-on declarations for each listed nonterminal.
	public common.Node evalForward(final common.DecoratedNode context) {
		// Nothing here is evaluated eagerly. The three arguments are thunks for the left
		// declaration, the right declaration, and the location of the appended node, and each runs
		// only if the forward tree demands it.
		return
				new silver.definition.core.PappendAGDcl(
				new common.Thunk(new common.Thunk.Evaluable() {
					@SuppressWarnings("unchecked")
					public final Object eval() {
						// Eleven of the fourteen children are reused. Terminals are passed lazily
						// as they are. Nonterminals are taken decorated and then undecorated
						// through transformUndecorate, so the new production decorates fresh
						// copies. The occurs and on keywords and qs are left out, and the same
						// semicolon child ends the single declaration.
						return 
								new PmonoidAttributeDcl(
								context.childAsIsLazy(i__G_13),
								context.childAsIsLazy(i__G_12),
								common.Thunk.transformUndecorate(((common.Thunk<?>)(context.childDecoratedLazy(i_a)))),
								common.Thunk.transformUndecorate(((common.Thunk<?>)(context.childDecoratedLazy(i_tl)))),
								context.childAsIsLazy(i__G_9),
								common.Thunk.transformUndecorate(((common.Thunk<?>)(context.childDecoratedLazy(i_te)))),
								context.childAsIsLazy(i__G_7),
								common.Thunk.transformUndecorate(((common.Thunk<?>)(context.childDecoratedLazy(i_e)))),
								context.childAsIsLazy(i__G_5),
								common.Thunk.transformUndecorate(((common.Thunk<?>)(context.childDecoratedLazy(i_q)))),
								context.childAsIsLazy(i__G_0),
								new common.Thunk(new common.Thunk.Evaluable() {
									@SuppressWarnings("unchecked")
									public final Object eval() {
										// The rebuilt declaration is located at name a rather than
										// at the whole construct, so messages from it point at the
										// attribute name.
										return ((NName)(context.childDecorated(i_a).undecorate())).getAnno_core_location();
									}
								}));
					}
				}),
				new common.Thunk(new common.Thunk.Evaluable() {
					@SuppressWarnings("unchecked")
					public final Object eval() {
						// Forces the monoid keyword child to read its location. That location, a
						// qualified name built from a, and the qnames list read from qs go to
						// PmakeOccursDclsHelp, which produces the occurs declarations.
						return 
								PmakeOccursDclsHelp.invoke(
								((TMonoid_kwd)(context.childAsIs(i__G_13))).location,
								new common.Thunk(new common.Thunk.Evaluable() {
									@SuppressWarnings("unchecked")
									public final Object eval() {
										// Pairs the attribute's name with an empty type-argument
										// list (PbotlNone). Child tl is not used when building
										// this reference.
										return new PqNameWithTL(
												new common.Thunk(new common.Thunk.Evaluable() {
													@SuppressWarnings("unchecked")
													public final Object eval() {
														// Builds a qualified-name node from a's undecorated
														// name, again located at a.
														return new PqNameId(
																common.Thunk.transformUndecorate(((common.Thunk<?>)(context.childDecoratedLazy(i_a)))),
																new common.Thunk(new common.Thunk.Evaluable() {
																	@SuppressWarnings("unchecked")
																	public final Object eval() {
																		return ((NName)(context.childDecorated(i_a).undecorate())).getAnno_core_location();
																	}
																}));
													}
												}),
												new common.Thunk(new common.Thunk.Evaluable() {
													@SuppressWarnings("unchecked")
													public final Object eval() {
														return 
																new PbotlNone(
																new common.Thunk(new common.Thunk.Evaluable() {
																	@SuppressWarnings("unchecked")
																	public final Object eval() {
																		// Undecorates this node to read its core:location
																		// annotation.
																		return ((NAGDcl)(context.undecorate())).getAnno_core_location();
																	}
																}));
													}
												}));
									}
								}),
								context.childDecoratedSynthesizedLazy(i_qs, silver.extension.convenience.Init.silver_extension_convenience_qnames__ON__silver_extension_convenience_QNames));
					}
				}),
				new common.Thunk(new common.Thunk.Evaluable() {
					@SuppressWarnings("unchecked")
					public final Object eval() {
						// The appended pair carries this declaration's own location, so errors on
						// the combined forward point at the whole construct.
						return ((NAGDcl)(context.undecorate())).getAnno_core_location();
					}
				}));
	}
	/**
	 * Inherited equations for the forward tree are looked up in the shared static table by
	 * attribute index.
	 */
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return this.forwardInheritedAttributes[index];
	}
	/**
	 * Local attribute equation by key. The key must be below num_local_attrs or the array access
	 * throws.
	 */
	public common.Lazy getLocal(final int key) {
		return this.localAttributes[key];
	}
	/**
	 * Returns the Init-supplied count, so it is the same for every instance.
	 */
	public final int getNumberOfLocalAttrs() {
		return this.num_local_attrs;
	}
	/**
	 * Local attribute name by index, read from the static occurs_local table.
	 */
	public final String getNameOfLocalAttr(final int index) {
		return this.occurs_local[index];
	}
	/**
	 * Full production name. The same string appears in every error and trace message in getType
	 * and reify.
	 */
	public String getName() {
		return "silver:extension:autoattr:convenience:monoidAttributeDclMultiple";
	}
	/**
	 * Forces all fourteen children through their getters, in index order, and unifies each one's
	 * runtime type with its expected type. So calling getType evaluates every child. Any
	 * SilverException raised while checking a child is wrapped in a TraceException that names the
	 * child and this production. The result is always AGDcl with no type arguments.
	 */
	public final common.BaseTypeRep getType() {
		try{
			// Terminal types such as Monoid_kwd are built without a type-argument array, while
			// nonterminal types such as Name below are given an empty one.
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:autoattr:Monoid_kwd"), common.Reflection.getType(this.getChild__G_13()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_13' of production 'silver:extension:autoattr:convenience:monoidAttributeDclMultiple'", e);
		}
		try{
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Attribute_kwd"), common.Reflection.getType(this.getChild__G_12()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_12' of production 'silver:extension:autoattr:convenience:monoidAttributeDclMultiple'", e);
		}
		try{
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[] { }), common.Reflection.getType(this.getChild_a()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:extension:autoattr:convenience:monoidAttributeDclMultiple'", e);
		}
		try{
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[] { }), common.Reflection.getType(this.getChild_tl()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'tl' of production 'silver:extension:autoattr:convenience:monoidAttributeDclMultiple'", e);
		}
		try{
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:ColonColon_t"), common.Reflection.getType(this.getChild__G_9()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_9' of production 'silver:extension:autoattr:convenience:monoidAttributeDclMultiple'", e);
		}
		try{
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:type:syntax:TypeExpr", new common.TypeRep[] { }), common.Reflection.getType(this.getChild_te()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'te' of production 'silver:extension:autoattr:convenience:monoidAttributeDclMultiple'", e);
		}
		try{
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:With_kwd"), common.Reflection.getType(this.getChild__G_7()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_7' of production 'silver:extension:autoattr:convenience:monoidAttributeDclMultiple'", e);
		}
		try{
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[] { }), common.Reflection.getType(this.getChild_e()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:extension:autoattr:convenience:monoidAttributeDclMultiple'", e);
		}
		try{
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Comma_t"), common.Reflection.getType(this.getChild__G_5()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:extension:autoattr:convenience:monoidAttributeDclMultiple'", e);
		}
		try{
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:modification:collection:NameOrBOperator", new common.TypeRep[] { }), common.Reflection.getType(this.getChild_q()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'q' of production 'silver:extension:autoattr:convenience:monoidAttributeDclMultiple'", e);
		}
		try{
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Occurs_kwd"), common.Reflection.getType(this.getChild__G_3()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:extension:autoattr:convenience:monoidAttributeDclMultiple'", e);
		}
		try{
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:On_kwd"), common.Reflection.getType(this.getChild__G_2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:extension:autoattr:convenience:monoidAttributeDclMultiple'", e);
		}
		try{
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:convenience:QNames", new common.TypeRep[] { }), common.Reflection.getType(this.getChild_qs()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'qs' of production 'silver:extension:autoattr:convenience:monoidAttributeDclMultiple'", e);
		}
		try{
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Semi_t"), common.Reflection.getType(this.getChild__G_0()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:extension:autoattr:convenience:monoidAttributeDclMultiple'", e);
		}
		// Reached only after all fourteen checks pass.
		return new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[] { });
	}
	/**
	 * Registers this node's only synthesized equation, unparse, in the shared table. It must run
	 * before any instance's unparse is demanded, or getSynthesized returns null for that slot.
	 */
	static void initProductionAttributeDefinitions() {
		// The slot index is AGDcl's unparse attribute number, so this equation answers unparse on
		// any decorated instance of this node.
		synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_AGDcl] = new common.Lazy() {
			public Object eval(final common.DecoratedNode context) {
				// Joins fixed text and the unparse of a, tl, te, e, q and qs into one right-nested
				// StringCatter chain, with no space between a and tl. For example, if a unparses
				// as "sum", tl as empty, te as "Integer", e as "0", q as "+" and qs as "Foo", the
				// result is "monoid attribute sum :: Integer with 0, + occurs on Foo;".
				return 
						new StringCatter(
						new StringCatter("monoid attribute "),
						new StringCatter(
						((StringCatter)(context.childDecorated(i_a).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Name))),
						new StringCatter(
						((StringCatter)(context.childDecorated(i_tl).synthesized(silver.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_definition_type_syntax_BracketedOptTypeExprs))),
						new StringCatter(
						new StringCatter(" :: "),
						new StringCatter(
						((StringCatter)(context.childDecorated(i_te).synthesized(silver.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_definition_type_syntax_TypeExpr))),
						new StringCatter(
						new StringCatter(" with "),
						new StringCatter(
						((StringCatter)(context.childDecorated(i_e).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr))),
						new StringCatter(
						new StringCatter(", "),
						new StringCatter(
						((StringCatter)(context.childDecorated(i_q).synthesized(silver.modification.collection.Init.silver_langutil_unparse__ON__silver_modification_collection_NameOrBOperator))),
						new StringCatter(
						new StringCatter(" occurs on "),
						new StringCatter(
						((StringCatter)(context.childDecorated(i_qs).synthesized(silver.extension.convenience.Init.silver_langutil_unparse__ON__silver_extension_convenience_QNames))),
						new StringCatter(";"))))))))))));
			}
		};
	}
	/**
	 * Builds nodes positionally from a child array and an annotation array. Unlike reify, it
	 * checks neither lengths nor types.
	 */
	public static final class Factory extends common.NodeFactory<NAGDcl> {
		public final NAGDcl invoke(final Object[] children, final Object[] annotations) {
			// children[0] to children[13] map straight onto the index constants, and
			// annotations[0] is taken as core:location.
			return new PmonoidAttributeDclMultiple(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], children[10], children[11], children[12], children[13], annotations[0]);
		}
		/**
		 * Function type from the fourteen child types, in index order, to AGDcl, with one named
		 * annotation, core:location, of type core:Location.
		 */
		public final common.FunctionTypeRep getType() {
			return 
					new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[] { }), new common.TypeRep[] { 
					new common.BaseTypeRep("silver:extension:autoattr:Monoid_kwd"),
					new common.BaseTypeRep("silver:definition:core:Attribute_kwd"),
					new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[] { }),
					new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[] { }),
					new common.BaseTypeRep("silver:definition:core:ColonColon_t"),
					new common.BaseTypeRep("silver:definition:type:syntax:TypeExpr", new common.TypeRep[] { }),
					new common.BaseTypeRep("silver:definition:core:With_kwd"),
					new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[] { }),
					new common.BaseTypeRep("silver:definition:core:Comma_t"),
					new common.BaseTypeRep("silver:modification:collection:NameOrBOperator", new common.TypeRep[] { }),
					new common.BaseTypeRep("silver:definition:core:Occurs_kwd"),
					new common.BaseTypeRep("silver:definition:core:On_kwd"),
					new common.BaseTypeRep("silver:extension:convenience:QNames", new common.TypeRep[] { }),
					new common.BaseTypeRep("silver:definition:core:Semi_t") }, new String[] { "core:location" }, new common.TypeRep[] { 
					new common.BaseTypeRep("core:Location", new common.TypeRep[] { }) });
		}
		public final String toString() {
			return "silver:extension:autoattr:convenience:monoidAttributeDclMultiple";
		}
	}
	/**
	 * One shared factory instance serves every construction through the NodeFactory interface.
	 */
	public static final common.NodeFactory<NAGDcl> factory = new Factory();
	/**
	 * Rebuilds a node from reflected ASTs. It first checks the requested result type, then the
	 * child count, then the annotation names. After that it reifies each child against its
	 * expected type in index order, and the first failure stops the rest.
	 */
	public static PmonoidAttributeDclMultiple reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
		// Checked only when assertions are enabled. Otherwise mismatched annotation arrays surface
		// later, when annotationASTs[0] is read.
		assert annotationNames.length == annotationASTs.length;
		final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[] { });
		// resultType may hold type variables. Unification must succeed against AGDcl, or a
		// SilverError names both types.
		if(!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:autoattr:convenience:monoidAttributeDclMultiple AST.");
		}
		// Example: passing 13 ASTs gives "expected 14 child(ren), but got 13." before any child is
		// reified.
		if(childASTs.length != 14) {
			throw new common.exceptions.SilverError("Production silver:extension:autoattr:convenience:monoidAttributeDclMultiple expected 14 child(ren), but got " + childASTs.length + ".");
		}
		final String [] expectedAnnotationNames = new String[] { "core:location" };
		// Arrays.equals checks both order and length, so a missing, extra or renamed annotation is
		// rejected. For example, an empty name array produces the message with "none".
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:extension:autoattr:convenience:monoidAttributeDclMultiple expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		final Object c_monoidKwd;
		Object c_monoidKwd_temp = null;
		try {
			// Child 0 must reify as Monoid_kwd. On failure, the wrapper records the production,
			// the child name, the total of 14 and position 0.
			c_monoidKwd_temp = common.Reflection.reify(new common.BaseTypeRep("silver:extension:autoattr:Monoid_kwd"), childASTs[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:monoidAttributeDclMultiple", "_G_13", 14, 0, e);
		}
		c_monoidKwd = c_monoidKwd_temp;
		final Object c_attributeKwd;
		Object c_attributeKwd_temp = null;
		try {
			c_attributeKwd_temp = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Attribute_kwd"), childASTs[1]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:monoidAttributeDclMultiple", "_G_12", 14, 1, e);
		}
		c_attributeKwd = c_attributeKwd_temp;
		final Object c_a;
		Object c_a_temp = null;
		try {
			// Name a is reified as a nonterminal with no type arguments. The same pattern repeats
			// for tl, te, e, q and qs.
			c_a_temp = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[] { }), childASTs[2]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:monoidAttributeDclMultiple", "a", 14, 2, e);
		}
		c_a = c_a_temp;
		final Object c_tl;
		Object c_tl_temp = null;
		try {
			c_tl_temp = common.Reflection.reify(new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[] { }), childASTs[3]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:monoidAttributeDclMultiple", "tl", 14, 3, e);
		}
		c_tl = c_tl_temp;
		final Object c_colonColons;
		Object c_colonColons_temp = null;
		try {
			c_colonColons_temp = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:ColonColon_t"), childASTs[4]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:monoidAttributeDclMultiple", "_G_9", 14, 4, e);
		}
		c_colonColons = c_colonColons_temp;
		final Object c_te;
		Object c_te_temp = null;
		try {
			c_te_temp = common.Reflection.reify(new common.BaseTypeRep("silver:definition:type:syntax:TypeExpr", new common.TypeRep[] { }), childASTs[5]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:monoidAttributeDclMultiple", "te", 14, 5, e);
		}
		c_te = c_te_temp;
		final Object c_withKwd;
		Object c_withKwd_temp = null;
		try {
			c_withKwd_temp = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:With_kwd"), childASTs[6]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:monoidAttributeDclMultiple", "_G_7", 14, 6, e);
		}
		c_withKwd = c_withKwd_temp;
		final Object c_e;
		Object c_e_temp = null;
		try {
			c_e_temp = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[] { }), childASTs[7]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:monoidAttributeDclMultiple", "e", 14, 7, e);
		}
		c_e = c_e_temp;
		final Object c_comma;
		Object c_comma_temp = null;
		try {
			c_comma_temp = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Comma_t"), childASTs[8]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:monoidAttributeDclMultiple", "_G_5", 14, 8, e);
		}
		c_comma = c_comma_temp;
		final Object c_q;
		Object c_q_temp = null;
		try {
			// q is checked against NameOrBOperator, the type getType also expects for position 9.
			c_q_temp = common.Reflection.reify(new common.BaseTypeRep("silver:modification:collection:NameOrBOperator", new common.TypeRep[] { }), childASTs[9]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:monoidAttributeDclMultiple", "q", 14, 9, e);
		}
		c_q = c_q_temp;
		final Object c_occursKwd;
		Object c_occursKwd_temp = null;
		try {
			c_occursKwd_temp = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Occurs_kwd"), childASTs[10]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:monoidAttributeDclMultiple", "_G_3", 14, 10, e);
		}
		c_occursKwd = c_occursKwd_temp;
		final Object c_onKwd;
		Object c_onKwd_temp = null;
		try {
			c_onKwd_temp = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:On_kwd"), childASTs[11]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:monoidAttributeDclMultiple", "_G_2", 14, 11, e);
		}
		c_onKwd = c_onKwd_temp;
		final Object c_qs;
		Object c_qs_temp = null;
		try {
			// qs must reify as QNames, the list whose qnames attribute the forward later reads.
			c_qs_temp = common.Reflection.reify(new common.BaseTypeRep("silver:extension:convenience:QNames", new common.TypeRep[] { }), childASTs[12]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:monoidAttributeDclMultiple", "qs", 14, 12, e);
		}
		c_qs = c_qs_temp;
		final Object c_semi;
		Object c_semi_temp = null;
		try {
			c_semi_temp = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Semi_t"), childASTs[13]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:monoidAttributeDclMultiple", "_G_0", 14, 13, e);
		}
		c_semi = c_semi_temp;
		final Object a_core_location;
		Object a_core_location_temp = null;
		try {
			// The single annotation is reified as core:Location. A failure is reported with
			// AnnotationReifyTraceException, not the child variant.
			a_core_location_temp = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[] { }), annotationASTs[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:autoattr:convenience:monoidAttributeDclMultiple", "core:location", e);
		}
		a_core_location = a_core_location_temp;
		// Every piece has been reified by now, so the constructor receives evaluated values rather
		// than thunks.
		return new PmonoidAttributeDclMultiple(c_monoidKwd, c_attributeKwd, c_a, c_tl, c_colonColons, c_te, c_withKwd, c_e, c_comma, c_q, c_occursKwd, c_onKwd, c_qs, c_semi, a_core_location);
	}
}
