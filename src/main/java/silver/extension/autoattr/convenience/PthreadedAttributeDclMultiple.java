/*
 * Models a declaration that names an inherited and a synthesized threaded attribute together with
 * an occurs-on list, and expands it by forwarding. Twelve children are held as objects that may
 * still be unevaluated; the typed getters force them and cache the result in place, and getChild
 * and getChildLazy index them by positions 0 to 11 in childTypes order. evalForward turns the node
 * into an appendAGDcl of a plain threadedAttributeDcl plus two occurs declarations, one per name,
 * built over the qnames synthesized by the qs child. The static attribute tables are shared by
 * every instance, and initProductionAttributeDefinitions fills the unparse slot; reify and Factory
 * build instances from ASTs or argument arrays.
 */
package silver.extension.autoattr.convenience;

import common.Node;

import core.reflect.NAST;

import silver.definition.core.NAGDcl;
import silver.definition.core.NName;
import silver.definition.core.PappendAGDcl;
import silver.definition.core.PqNameId;
import silver.definition.core.TAttribute_kwd;
import silver.definition.core.TColonColon_t;
import silver.definition.core.TComma_t;
import silver.definition.core.TOccurs_kwd;
import silver.definition.core.TOn_kwd;
import silver.definition.core.TSemi_t;
import silver.definition.type.syntax.NBracketedOptTypeExprs;
import silver.definition.type.syntax.NTypeExpr;
import silver.definition.type.syntax.PbotlNone;
import silver.extension.autoattr.PthreadedAttributeDcl;
import silver.extension.autoattr.TThreaded_kwd;
import silver.extension.convenience.NQNames;
import silver.extension.convenience.PmakeOccursDclsHelp;
import silver.extension.convenience.PqNameWithTL;

/**
 * A production of nonterminal AGDcl whose location annotation goes to the superclass constructor,
 * while the twelve children are stored here.
 */
public final class PthreadedAttributeDclMultiple extends NAGDcl {
  /**
   * Child positions, in the same order as childTypes, the constructor parameters and the getChild
   * switch; for example i_qs is 10, the slot where getChild returns the NQNames child, and i__G_0
   * is 11, the last slot.
   */
  public static final int i__G_11 = 0;
  public static final int i__G_10 = 1;
  public static final int i_inh = 2;
  public static final int i__G_8 = 3;
  public static final int i_syn = 4;
  public static final int i_tl = 5;
  public static final int i__G_5 = 6;
  public static final int i_te = 7;
  public static final int i__G_3 = 8;
  public static final int i__G_2 = 9;
  public static final int i_qs = 10;
  public static final int i__G_0 = 11;
  /**
   * Runtime classes of the twelve children by position: terminals at 0, 1, 3, 6, 8, 9 and 11,
   * nonterminals at 2, 4, 5, 7 and 10.
   */
  public static final Class<?>[] childTypes = {TThreaded_kwd.class, TAttribute_kwd.class, NName.class, TComma_t.class, NName.class, NBracketedOptTypeExprs.class, TColonColon_t.class, NTypeExpr.class, TOccurs_kwd.class, TOn_kwd.class, NQNames.class, TSemi_t.class};
  /**
   * Count of local attributes on this production, taken from Init; it sizes occurs_local,
   * localAttributes and localInheritedAttributes.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_autoattr_convenience_threadedAttributeDclMultiple;
  /**
   * Names of local attributes indexed by local attribute number, read back by getNameOfLocalAttr.
   */
  public static final String[] occurs_local = new String[PthreadedAttributeDclMultiple.num_local_attrs];
  /**
   * Inherited equations supplied to the forward tree, one slot per AGDcl inherited attribute, read
   * by getForwardInheritedAttributes.
   */
  final public static common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAGDcl.num_inh_attrs];

  /**
   * Synthesized equations for this production, one slot per AGDcl synthesized attribute; this file
   * fills only the unparse slot, so other indexes resolve through the forward.
   */
  final public static common.Lazy[] synthesizedAttributes = new common.Lazy[NAGDcl.num_syn_attrs];

  /**
   * One row per child position (12 rows); only the nonterminal children get an array of inherited
   * equations, and the rows for terminal children stay null.
   */
  final public static common.Lazy[][] childInheritedAttributes = new common.Lazy[12][];
  static {
    // Each row is sized by the inherited attribute count of that child's own nonterminal, so the
    // two NName children at 2 and 4 get same-sized but separate rows.
    childInheritedAttributes[2] = new common.Lazy[NName.num_inh_attrs];
    childInheritedAttributes[4] = new common.Lazy[NName.num_inh_attrs];
    childInheritedAttributes[5] = new common.Lazy[NBracketedOptTypeExprs.num_inh_attrs];
    childInheritedAttributes[7] = new common.Lazy[NTypeExpr.num_inh_attrs];
    childInheritedAttributes[10] = new common.Lazy[NQNames.num_inh_attrs];
  }
  /**
   * Equations for local attributes indexed by local number, returned by getLocal.
   */
  public static final common.Lazy[] localAttributes = new common.Lazy[PthreadedAttributeDclMultiple.num_local_attrs];

  /**
   * Inherited equations for each local attribute; the inner arrays are not allocated in this file.
   */
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PthreadedAttributeDclMultiple.num_local_attrs][];

  /**
   * Each child field starts as whatever the constructor received, possibly a thunk, and is
   * overwritten with the forced value the first time its typed getter runs.
   */
  private Object childThreadedKw;
  private Object childAttributeKw;
  private Object child_inh;
  private Object childComma;
  private Object child_syn;
  private Object child_tl;
  private Object childColonColons;
  private Object child_te;
  private Object childOccursKw;
  private Object childOnKw;
  private Object child_qs;
  private Object childSemi;


  /**
   * Stores the children without evaluating any of them, so lazy arguments stay deferred until a
   * getter or getChild forces them.
   */
  public PthreadedAttributeDclMultiple(final Object c_threadedKw, final Object c_attributeKw, final Object c_inh, final Object c_comma, final Object c_syn, final Object c_tl, final Object c_colonColons, final Object c_te, final Object c_occursKw, final Object c_onKw, final Object c_qs, final Object c_semi, final Object a_core_location) {
    super(a_core_location);
    this.childThreadedKw = c_threadedKw;
    this.childAttributeKw = c_attributeKw;
    this.child_inh = c_inh;
    this.childComma = c_comma;
    this.child_syn = c_syn;
    this.child_tl = c_tl;
    this.childColonColons = c_colonColons;
    this.child_te = c_te;
    this.childOccursKw = c_occursKw;
    this.childOnKw = c_onKw;
    this.child_qs = c_qs;
    this.childSemi = c_semi;
  }

  /**
   * demand forces the stored object and the result is written back into the field, so later calls
   * return the cached value without re-evaluating; the same pattern repeats in every typed getter
   * below.
   */
  public final TThreaded_kwd getChild__G_11() {
    this.childThreadedKw = common.Util.<TThreaded_kwd>demand(this.childThreadedKw);
    return (TThreaded_kwd) this.childThreadedKw;
  }

  public final TAttribute_kwd getChild__G_10() {
    this.childAttributeKw = common.Util.<TAttribute_kwd>demand(this.childAttributeKw);
    return (TAttribute_kwd) this.childAttributeKw;
  }

  public final NName getChild_inh() {
    this.child_inh = common.Util.<NName>demand(this.child_inh);
    return (NName) this.child_inh;
  }

  public final TComma_t getChild__G_8() {
    this.childComma = common.Util.<TComma_t>demand(this.childComma);
    return (TComma_t) this.childComma;
  }

  public final NName getChild_syn() {
    this.child_syn = common.Util.<NName>demand(this.child_syn);
    return (NName) this.child_syn;
  }

  public final NBracketedOptTypeExprs getChild_tl() {
    this.child_tl = common.Util.<NBracketedOptTypeExprs>demand(this.child_tl);
    return (NBracketedOptTypeExprs) this.child_tl;
  }

  public final TColonColon_t getChild__G_5() {
    this.childColonColons = common.Util.<TColonColon_t>demand(this.childColonColons);
    return (TColonColon_t) this.childColonColons;
  }

  public final NTypeExpr getChild_te() {
    this.child_te = common.Util.<NTypeExpr>demand(this.child_te);
    return (NTypeExpr) this.child_te;
  }

  public final TOccurs_kwd getChild__G_3() {
    this.childOccursKw = common.Util.<TOccurs_kwd>demand(this.childOccursKw);
    return (TOccurs_kwd) this.childOccursKw;
  }

  public final TOn_kwd getChild__G_2() {
    this.childOnKw = common.Util.<TOn_kwd>demand(this.childOnKw);
    return (TOn_kwd) this.childOnKw;
  }

  public final NQNames getChild_qs() {
    this.child_qs = common.Util.<NQNames>demand(this.child_qs);
    return (NQNames) this.child_qs;
  }

  public final TSemi_t getChild__G_0() {
    this.childSemi = common.Util.<TSemi_t>demand(this.childSemi);
    return (TSemi_t) this.childSemi;
  }

  /**
   * Forces the child at the given position through its typed getter, so calling this has the same
   * caching side effect; positions outside 0 to 11 return null instead of throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0:
        return this.getChild__G_11();
      case 1:
        return this.getChild__G_10();
      case 2:
        return this.getChild_inh();
      case 3:
        return this.getChild__G_8();
      case 4:
        return this.getChild_syn();
      case 5:
        return this.getChild_tl();
      case 6:
        return this.getChild__G_5();
      case 7:
        return this.getChild_te();
      case 8:
        return this.getChild__G_3();
      case 9:
        return this.getChild__G_2();
      case 10:
        return this.getChild_qs();
      case 11:
        return this.getChild__G_0();
      default:
        return null;
    }
  }

  /**
   * Returns the raw field without forcing it, so the result is a thunk or an already evaluated
   * value depending on whether a getter ran earlier; out-of-range positions return null.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return this.childThreadedKw;
      case 1:
        return this.childAttributeKw;
      case 2:
        return this.child_inh;
      case 3:
        return this.childComma;
      case 4:
        return this.child_syn;
      case 5:
        return this.child_tl;
      case 6:
        return this.childColonColons;
      case 7:
        return this.child_te;
      case 8:
        return this.childOccursKw;
      case 9:
        return this.childOnKw;
      case 10:
        return this.child_qs;
      case 11:
        return this.childSemi;
      default:
        return null;
    }
  }

  /**
   * Fixed at 12 to match childTypes and both switch statements.
   */
  public final int getNumberOfChildren() {
    return 12;
  }

  /**
   * Indexes the shared synthesized table directly; a null result means this production has no
   * equation for that attribute.
   */
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  /**
   * key is a local attribute number; the row is whatever localInheritedAttributes holds, which
   * this file leaves unallocated.
   */
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return PthreadedAttributeDclMultiple.localInheritedAttributes[key];
  }

  /**
   * key is a child position; rows for the terminal positions 0, 1, 3, 6, 8, 9 and 11 are null.
   */
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return PthreadedAttributeDclMultiple.childInheritedAttributes[key];
  }

  /** Returns whether this production forwards. */
  public boolean hasForward() {
    // Always true, so every attribute without its own equation here is answered by the tree from
    // evalForward.
    return true;
  }

  /** Returns the tree to forward to as a tree.
   */
  public Node evalForward(final common.DecoratedNode context) {
    // Builds appendAGDcl(threadedAttributeDcl(children 0 to 7 and the semicolon 11, this
    // location), appendAGDcl(occurs for inh, occurs for syn)), so the keywords occurs, on and qs
    // are left out of the first part. Each occurs part calls makeOccursDclsHelp with the threaded
    // keyword's location, a qNameWithTL of the undecorated name (located at that name) with
    // botlNone, and the qnames synthesized by child 10. Given names a and b on X and Y, that
    // yields a plain declaration plus occurs declarations of a and of b on the same qnames. Every
    // step is wrapped in a thunk, so no child is touched until the forward tree is examined.
    return new PappendAGDcl(new common.Thunk<Node>(new common.Thunk.Evaluable<Node>() { public final Node eval() { return new PthreadedAttributeDcl(context.childAsIsLazy(0), context.childAsIsLazy(1), common.Thunk.<NName>transformUndecorate(context.childDecoratedLazy(2)), context.childAsIsLazy(3), common.Thunk.<NName>transformUndecorate(context.childDecoratedLazy(4)), common.Thunk.<NBracketedOptTypeExprs>transformUndecorate(context.childDecoratedLazy(5)), context.childAsIsLazy(6), common.Thunk.<NTypeExpr>transformUndecorate(context.childDecoratedLazy(7)), context.childAsIsLazy(11), new common.Thunk<core.NLocation>(new common.Thunk.Evaluable<core.NLocation>() { public final core.NLocation eval() { return ((NAGDcl)context.undecorate()).getAnno_core_location(); } })); } }), new common.Thunk<Node>(new common.Thunk.Evaluable<Node>() { public final Node eval() { return new PappendAGDcl(new common.Thunk<Node>(new common.Thunk.Evaluable<Node>() { public final Node eval() { return PmakeOccursDclsHelp.invoke(((TThreaded_kwd)context.childAsIs(0)).location, new common.Thunk<Node>(new common.Thunk.Evaluable<Node>() { public final Node eval() { return new PqNameWithTL(new common.Thunk<Node>(new common.Thunk.Evaluable<Node>() { public final Node eval() { return new PqNameId(common.Thunk.<NName>transformUndecorate(context.childDecoratedLazy(2)), new common.Thunk<core.NLocation>(new common.Thunk.Evaluable<core.NLocation>() { public final core.NLocation eval() { return ((NName)context.childDecorated(2).undecorate()).getAnno_core_location(); } })); } }), new common.Thunk<Node>(new common.Thunk.Evaluable<Node>() { public final Node eval() { return new PbotlNone(new common.Thunk<core.NLocation>(new common.Thunk.Evaluable<core.NLocation>() { public final core.NLocation eval() { return ((NAGDcl)context.undecorate()).getAnno_core_location(); } })); } })); } }), context.<NQNames>childDecoratedSynthesizedLazy(10, silver.extension.convenience.Init.silver_extension_convenience_qnames__ON__silver_extension_convenience_QNames)); } }), new common.Thunk<Node>(new common.Thunk.Evaluable<Node>() { public final Node eval() { return PmakeOccursDclsHelp.invoke(((TThreaded_kwd)context.childAsIs(0)).location, new common.Thunk<Node>(new common.Thunk.Evaluable<Node>() { public final Node eval() { return new PqNameWithTL(new common.Thunk<Node>(new common.Thunk.Evaluable<Node>() { public final Node eval() { return new PqNameId(common.Thunk.<NName>transformUndecorate(context.childDecoratedLazy(4)), new common.Thunk<core.NLocation>(new common.Thunk.Evaluable<core.NLocation>() { public final core.NLocation eval() { return ((NName)context.childDecorated(4).undecorate()).getAnno_core_location(); } })); } }), new common.Thunk<Node>(new common.Thunk.Evaluable<Node>() { public final Node eval() { return new PbotlNone(new common.Thunk<core.NLocation>(new common.Thunk.Evaluable<core.NLocation>() { public final core.NLocation eval() { return ((NAGDcl)context.undecorate()).getAnno_core_location(); } })); } })); } }), context.<NQNames>childDecoratedSynthesizedLazy(10, silver.extension.convenience.Init.silver_extension_convenience_qnames__ON__silver_extension_convenience_QNames)); } }), new common.Thunk<core.NLocation>(new common.Thunk.Evaluable<core.NLocation>() { public final core.NLocation eval() { return ((NAGDcl)context.undecorate()).getAnno_core_location(); } })); } }), new common.Thunk<core.NLocation>(new common.Thunk.Evaluable<core.NLocation>() { public final core.NLocation eval() { return ((NAGDcl)context.undecorate()).getAnno_core_location(); } })); }

  /**
   * Indexed by AGDcl inherited number; slots without an equation return null.
   */
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  /**
   * key is a local attribute number into the shared localAttributes table.
   */
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  /**
   * Comes from Init, so it agrees with the sizes of every local table above.
   */
  public final int getNumberOfLocalAttrs() {
    return PthreadedAttributeDclMultiple.num_local_attrs;
  }

  /**
   * Reads occurs_local, which is sized here but never filled in this file.
   */
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  /**
   * Same full production name used in the factory's toString and in every error message of getType
   * and reify.
   */
  public String getName() {
    return "silver:extension:autoattr:convenience:threadedAttributeDclMultiple";
  }

  /**
   * Forces all twelve children in position order and unifies each one's runtime type with its
   * expected type; the first mismatch, or any SilverException raised while forcing, is rethrown as
   * a TraceException naming that child.
   */
  public final common.BaseTypeRep getType() {
    try {
      // Calling the getter here forces and caches the child, so getType has the same side effect
      // as getChild on every position.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:autoattr:Threaded_kwd"), common.Reflection.getType(this.getChild__G_11())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_11\' of production \'silver:extension:autoattr:convenience:threadedAttributeDclMultiple\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Attribute_kwd"), common.Reflection.getType(this.getChild__G_10())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_10\' of production \'silver:extension:autoattr:convenience:threadedAttributeDclMultiple\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[] {}), common.Reflection.getType(this.getChild_inh())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'inh\' of production \'silver:extension:autoattr:convenience:threadedAttributeDclMultiple\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Comma_t"), common.Reflection.getType(this.getChild__G_8())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_8\' of production \'silver:extension:autoattr:convenience:threadedAttributeDclMultiple\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[] {}), common.Reflection.getType(this.getChild_syn())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'syn\' of production \'silver:extension:autoattr:convenience:threadedAttributeDclMultiple\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[] {}), common.Reflection.getType(this.getChild_tl())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'tl\' of production \'silver:extension:autoattr:convenience:threadedAttributeDclMultiple\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:ColonColon_t"), common.Reflection.getType(this.getChild__G_5())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_5\' of production \'silver:extension:autoattr:convenience:threadedAttributeDclMultiple\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:type:syntax:TypeExpr", new common.TypeRep[] {}), common.Reflection.getType(this.getChild_te())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'te\' of production \'silver:extension:autoattr:convenience:threadedAttributeDclMultiple\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Occurs_kwd"), common.Reflection.getType(this.getChild__G_3())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_3\' of production \'silver:extension:autoattr:convenience:threadedAttributeDclMultiple\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:On_kwd"), common.Reflection.getType(this.getChild__G_2())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_2\' of production \'silver:extension:autoattr:convenience:threadedAttributeDclMultiple\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:convenience:QNames", new common.TypeRep[] {}), common.Reflection.getType(this.getChild_qs())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'qs\' of production \'silver:extension:autoattr:convenience:threadedAttributeDclMultiple\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Semi_t"), common.Reflection.getType(this.getChild__G_0())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_0\' of production \'silver:extension:autoattr:convenience:threadedAttributeDclMultiple\'", e);
    }
    // Reached only when all twelve checks pass; the production's type is AGDcl with no type
    // arguments.
    return new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[] {});
  }

  /**
   * Installs this production's equations into the shared static tables; until it runs the unparse
   * slot of synthesizedAttributes is null.
   */
  static void initProductionAttributeDefinitions() {
    // Concatenates the pieces of the surface syntax: inh uses its unparse, but syn uses its name
    // attribute, and tl's unparse follows syn with no separator. With inh unparsing to a, syn
    // named b, tl to T, te to E and qs to Q, the result is "threaded attribute a, bT :: E occurs
    // on Q;".
    PthreadedAttributeDclMultiple.synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) { return new common.StringCatter(new common.StringCatter("threaded attribute "), new common.StringCatter((common.StringCatter)context.childDecorated(2).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Name), new common.StringCatter(new common.StringCatter(", "), new common.StringCatter((common.StringCatter)context.childDecorated(4).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_Name), new common.StringCatter((common.StringCatter)context.childDecorated(5).synthesized(silver.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_definition_type_syntax_BracketedOptTypeExprs), new common.StringCatter(new common.StringCatter(" :: "), new common.StringCatter((common.StringCatter)context.childDecorated(7).synthesized(silver.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_definition_type_syntax_TypeExpr), new common.StringCatter(new common.StringCatter(" occurs on "), new common.StringCatter((common.StringCatter)context.childDecorated(10).synthesized(silver.extension.convenience.Init.silver_langutil_unparse__ON__silver_extension_convenience_QNames), new common.StringCatter(";")))))))))); }};
  }

  /**
   * Rebuilds a node from an AST: it checks the requested type, the child count and the exact
   * annotation list first, then reifies the children in position order and finally the location
   * annotation.
   */
  public static PthreadedAttributeDclMultiple reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Names and annotation ASTs are parallel arrays, so they must be the same length.
    assert annotationNames.length == annotationASTs.length;
    // Position of core:location in annotationASTs; it is 0 because it is the only accepted
    // annotation.
    int ia_core_location = 0;
    {
      final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[] {});
      // Rejects a request for any type that does not unify with AGDcl before any child is reified.
      if(!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:autoattr:convenience:threadedAttributeDclMultiple AST.");
    }
    // Exactly 12 child ASTs are required; for example 11 gives "expected 12 child(ren), but got
    // 11."
    if(childASTs.length != 12)
      throw new common.exceptions.SilverError("Production silver:extension:autoattr:convenience:threadedAttributeDclMultiple expected 12 child(ren), but got " + childASTs.length + ".");
    {
      final String[] expectedAnnotationNames = { "core:location" };
      // Arrays.equals checks both order and length, so only the exact list {"core:location"}
      // passes; an empty or longer list is rejected with both lists in the message.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:extension:autoattr:convenience:threadedAttributeDclMultiple expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }

    // Defining variables to hold all children and annotations.
    Object c_threadedKw = null;
    Object c_attributeKw;
    // Reifying child _G_11 from AST node.
    try {
      // Children are reified in position order, so the first child that fails stops the whole
      // reify and no later child is attempted.
      c_threadedKw = common.Reflection.reify(new common.BaseTypeRep("silver:extension:autoattr:Threaded_kwd"), childASTs[0]);
      c_attributeKw = null;
    } catch (common.exceptions.SilverException e) {
      // The trace carries the production name, the child name, the total of 12 and the failing
      // index, here 0, so the error points at the exact slot.
      throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:threadedAttributeDclMultiple", "_G_11", 12, 0, e);
    }
    Object c_inh;
    // Reifying child _G_10 from AST node.
    try {
      c_attributeKw = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Attribute_kwd"), childASTs[1]);
      c_inh = null;
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:threadedAttributeDclMultiple", "_G_10", 12, 1, e);
    }
    Object c_comma;
    // Reifying child inh from AST node.
    try {
      c_inh = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[] {}), childASTs[2]);
      c_comma = null;
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:threadedAttributeDclMultiple", "inh", 12, 2, e);
    }
    Object c_syn;
    // Reifying child _G_8 from AST node.
    try {
      c_comma = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Comma_t"), childASTs[3]);
      c_syn = null;
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:threadedAttributeDclMultiple", "_G_8", 12, 3, e);
    }
    Object c_tl;
    // Reifying child syn from AST node.
    try {
      c_syn = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[] {}), childASTs[4]);
      c_tl = null;
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:threadedAttributeDclMultiple", "syn", 12, 4, e);
    }
    Object c_colonColons;
    // Reifying child tl from AST node.
    try {
      c_tl = common.Reflection.reify(new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[] {}), childASTs[5]);
      c_colonColons = null;
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:threadedAttributeDclMultiple", "tl", 12, 5, e);
    }
    Object c_te;
    // Reifying child _G_5 from AST node.
    try {
      c_colonColons = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:ColonColon_t"), childASTs[6]);
      c_te = null;
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:threadedAttributeDclMultiple", "_G_5", 12, 6, e);
    }
    Object c_occursKw;
    // Reifying child te from AST node.
    try {
      c_te = common.Reflection.reify(new common.BaseTypeRep("silver:definition:type:syntax:TypeExpr", new common.TypeRep[] {}), childASTs[7]);
      c_occursKw = null;
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:threadedAttributeDclMultiple", "te", 12, 7, e);
    }
    Object c_onKw;
    // Reifying child _G_3 from AST node.
    try {
      c_occursKw = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Occurs_kwd"), childASTs[8]);
      c_onKw = null;
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:threadedAttributeDclMultiple", "_G_3", 12, 8, e);
    }
    Object c_qs;
    // Reifying child _G_2 from AST node.
    try {
      c_onKw = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:On_kwd"), childASTs[9]);
      c_qs = null;
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:threadedAttributeDclMultiple", "_G_2", 12, 9, e);
    }
    Object c_semi;
    // Reifying child qs from AST node.
    try {
      c_qs = common.Reflection.reify(new common.BaseTypeRep("silver:extension:convenience:QNames", new common.TypeRep[] {}), childASTs[10]);
      c_semi = null;
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:threadedAttributeDclMultiple", "qs", 12, 10, e);
    }
    Object a_core_location;
    // Reifying child _G_0 from AST node.
    try {
      c_semi = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Semi_t"), childASTs[11]);
      a_core_location = null;
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:threadedAttributeDclMultiple", "_G_0", 12, 11, e);
    }

    // Reifying annotation core:location from AST node.
    try {
      // The location is reified as core:Location from annotationASTs at index 0, after all twelve
      // children have succeeded.
      a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[] {}), annotationASTs[ia_core_location]);
    } catch (common.exceptions.SilverException e) {
      // A failure here is reported as an annotation error rather than a child error, naming
      // core:location.
      throw new common.exceptions.AnnotationReifyTraceException("silver:extension:autoattr:convenience:threadedAttributeDclMultiple", "core:location", e);
    }

    // Arguments follow the constructor order: twelve children by position, then the location
    // annotation.
    return new PthreadedAttributeDclMultiple(c_threadedKw, c_attributeKw, c_inh, c_comma, c_syn, c_tl, c_colonColons, c_te, c_occursKw, c_onKw, c_qs, c_semi, a_core_location);
  }

  /**
   * Lets generic code construct this production from argument arrays without going through reify.
   */
  public static final class Factory extends common.NodeFactory<NAGDcl> {

    /**
     * Does no type or count checking, unlike reify: children must hold the twelve values in
     * position order and annotations[0] must be the location, or Java's array indexing throws.
     */
    public final NAGDcl invoke(final Object[] children, final Object[] annotations) {
      return new PthreadedAttributeDclMultiple(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], children[10], children[11], annotations[0]);
    }

    /**
     * Parameter types are listed in the same position order as childTypes and reify, and the
     * result type is AGDcl with no type arguments.
     */
    public final common.FunctionTypeRep getType() {
      // The factory type lists the annotation by the full name "core:location", as reify expects.
      return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[] {}), new common.TypeRep[] {new common.BaseTypeRep("silver:extension:autoattr:Threaded_kwd"), new common.BaseTypeRep("silver:definition:core:Attribute_kwd"), new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[] {}), new common.BaseTypeRep("silver:definition:core:Comma_t"), new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[] {}), new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[] {}), new common.BaseTypeRep("silver:definition:core:ColonColon_t"), new common.BaseTypeRep("silver:definition:type:syntax:TypeExpr", new common.TypeRep[] {}), new common.BaseTypeRep("silver:definition:core:Occurs_kwd"), new common.BaseTypeRep("silver:definition:core:On_kwd"), new common.BaseTypeRep("silver:extension:convenience:QNames", new common.TypeRep[] {}), new common.BaseTypeRep("silver:definition:core:Semi_t")}, new String[] {"core:location"}, new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[] {})});
    }

    /**
     * Returns the full production name, the same string that getName returns.
     */
    public final String toString() {
      return "silver:extension:autoattr:convenience:threadedAttributeDclMultiple";
    }

  }

  /**
   * One shared factory instance serves every caller, since Factory keeps no state of its own.
   */
  public static final common.NodeFactory<NAGDcl> factory = new PthreadedAttributeDclMultiple.Factory();

}
