/*
 * A syntax-tree node for a declaration that unparses as "unrestricted synthesized attribute", a
 * name, a bracketed type list, "::", a type and ";". It holds eight children, each possibly
 * deferred until first read, and keeps all attribute equations in static tables that every
 * instance shares. Attributes with no equation here are answered by forwarding to a
 * PattributeDclSyn that reuses the name, type-list and type children but drops the leading
 * keyword. reify and Factory are the other ways to build the node: one from reflective ASTs with
 * full checks, one from positional arrays. initProductionAttributeDefinitions must run before the
 * unparse lookup returns anything but null.
 */
package silver.extension.implicit_monads;

import silver.definition.core.NAGDcl;
import silver.definition.core.NName;
import silver.definition.core.PattributeDclSyn;
import silver.definition.core.TAttribute_kwd;
import silver.definition.core.TColonColon_t;
import silver.definition.core.TSemi_t;
import silver.definition.core.TSynthesized_kwd;
import silver.definition.type.syntax.NBracketedOptTypeExprs;
import silver.definition.type.syntax.NTypeExpr;

public final class PattributeDclSyn_Unrestricted extends NAGDcl {

  /**
   * Slot indexes for the eight children, in the order that the constructor, getChild,
   * getChildLazy, childTypes and reify all follow. Tokens sit in slots 0, 1, 2, 5 and 7, and the
   * three nonterminal children sit in 3 (a), 4 (tl) and 6 (te).
   */
  public static final int i__G_7 = 0;
  public static final int i__G_6 = 1;
  public static final int i__G_5 = 2;
  public static final int i_a = 3;
  public static final int i_tl = 4;
  public static final int i__G_2 = 5;
  public static final int i_te = 6;
  public static final int i__G_0 = 7;
  /**
   * Child classes in slot order, so childTypes[i_te], which is childTypes[6], is NTypeExpr.class.
   */
  public static final Class<?>[] childTypes = {TUnrestricted_kwd.class, TSynthesized_kwd.class, TAttribute_kwd.class, NName.class, NBracketedOptTypeExprs.class, TColonColon_t.class, NTypeExpr.class, TSemi_t.class};

  /**
   * The count of locals comes from Init and sizes occurs_local, localAttributes and
   * localInheritedAttributes. getNameOfLocalAttr reads occurs_local directly, and its entries
   * start as null.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_implicit_monads_attributeDclSyn_Unrestricted;
  public static final String[/*count_local__ON__silver_extension_implicit_monads_attributeDclSyn_Unrestricted*/] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static, so every instance of this production shares them. Each is indexed by
   * the attribute numbers of its nonterminal, and a slot stays null unless an equation is stored
   * in it, as initProductionAttributeDefinitions does for unparse.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAGDcl.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAGDcl.num_syn_attrs];
  /**
   * The outer array has one entry per child slot (8 in all). The static block below gives inner
   * arrays only to a, tl and te, so getChildInheritedAttributes returns null for the five token
   * slots.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[8][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  static {
    childInheritedAttributes[i_a] = new common.Lazy[NName.num_inh_attrs];
    childInheritedAttributes[i_tl] = new common.Lazy[NBracketedOptTypeExprs.num_inh_attrs];
    childInheritedAttributes[i_te] = new common.Lazy[NTypeExpr.num_inh_attrs];
  }

  /**
   * Each child arrives as Object, so it may be a ready value or a deferred one that the typed
   * getters resolve. The location annotation is handed to NAGDcl.
   */
  public PattributeDclSyn_Unrestricted(final Object c_unrestrictedKwd, final Object c_synthesizedKwd, final Object c_attributeKwd, final Object c_name, final Object c_tl, final Object c_colonColons, final Object c_te, final Object c_semi, final Object a_coreLocation) {
    super(a_coreLocation);

    this.child_unrestrictedKwd = c_unrestrictedKwd;
    this.child_synthesizedKwd = c_synthesizedKwd;
    this.child_attributeKwd = c_attributeKwd;
    this.child_name = c_name;
    this.child_tl = c_tl;
    this.child_colonColons = c_colonColons;
    this.child_te = c_te;
    this.child_semi = c_semi;
  }

  /**
   * Each getter passes the field through demand and writes the result back. Later calls therefore
   * see the resolved value instead of the deferred one, and getChildLazy starts returning it too.
   */
  private Object child_unrestrictedKwd;
  public final TUnrestricted_kwd getChild__G_7() {
    return (TUnrestricted_kwd) (child_unrestrictedKwd = common.Util.demand(child_unrestrictedKwd));
  }

  private Object child_synthesizedKwd;
  public final TSynthesized_kwd getChild__G_6() {
    return (TSynthesized_kwd) (child_synthesizedKwd = common.Util.demand(child_synthesizedKwd));
  }

  private Object child_attributeKwd;
  public final TAttribute_kwd getChild__G_5() {
    return (TAttribute_kwd) (child_attributeKwd = common.Util.demand(child_attributeKwd));
  }

  private Object child_name;
  public final NName getChild_a() {
    return (NName) (child_name = common.Util.demand(child_name));
  }

  private Object child_tl;
  public final NBracketedOptTypeExprs getChild_tl() {
    return (NBracketedOptTypeExprs) (child_tl = common.Util.demand(child_tl));
  }

  private Object child_colonColons;
  public final TColonColon_t getChild__G_2() {
    return (TColonColon_t) (child_colonColons = common.Util.demand(child_colonColons));
  }

  private Object child_te;
  public final NTypeExpr getChild_te() {
    return (NTypeExpr) (child_te = common.Util.demand(child_te));
  }

  private Object child_semi;
  public final TSemi_t getChild__G_0() {
    return (TSemi_t) (child_semi = common.Util.demand(child_semi));
  }

  /**
   * Maps a slot index to its resolved child, which forces evaluation. An index outside 0..7
   * returns null instead of throwing.
   */
  public Object getChild(final int i) {
    switch (i) {
      case 0: return this.getChild__G_7();
      case 1: return this.getChild__G_6();
      case 2: return this.getChild__G_5();
      case 3: return this.getChild_a();
      case 4: return this.getChild_tl();
      case 5: return this.getChild__G_2();
      case 6: return this.getChild_te();
      case 7: return this.getChild__G_0();
      default: return null;
    }
  }

  /**
   * Returns the stored field without forcing it, so a caller can pass a deferred child along
   * unevaluated. Once a typed getter has run, the field holds the resolved value.
   */
  public Object getChildLazy(final int i) {
    switch (i) {
      case 0: return this.child_unrestrictedKwd;
      case 1: return this.child_synthesizedKwd;
      case 2: return this.child_attributeKwd;
      case 3: return this.child_name;
      case 4: return this.child_tl;
      case 5: return this.child_colonColons;
      case 6: return this.child_te;
      case 7: return this.child_semi;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 8;
  }

  /**
   * These lookups index straight into the shared static tables. They return null for an attribute
   * with no equation here and throw ArrayIndexOutOfBoundsException for an index past the table's
   * size.
   */
  public common.Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }

  public common.Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }

  public common.Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }

  /**
   * Returning true lets attribute demands with no local equation fall through to the tree built by
   * evalForward.
   */
  @Override
  public boolean hasForward() {
    return true;
  }

  /**
   * Builds a PattributeDclSyn from seven children and a location, leaving out the unrestricted
   * keyword. The "synthesized", "attribute", "::" and ";" tokens are made anew inside thunks with
   * fixed text and core.PbogusLoc locations, so each is created only if the forward tree demands
   * it. The name, type list and type are this node's decorated children, turned back into
   * undecorated trees. The location is read from this node's own annotation through
   * context.undecorate().
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    return new PattributeDclSyn(new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() { return new TSynthesized_kwd(new common.StringCatter("synthesized"), core.PbogusLoc.invoke()); }}), new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() { return new TAttribute_kwd(new common.StringCatter("attribute"), core.PbogusLoc.invoke()); }}), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_a)), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_tl)), new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() { return new TColonColon_t(new common.StringCatter("::"), core.PbogusLoc.invoke()); }}), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_te)), new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() { return new TSemi_t(new common.StringCatter(";"), core.PbogusLoc.invoke()); }}), new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() { return ((NAGDcl)context.undecorate()).getAnno_core_location(); }}));
  }

  public common.Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }

  public common.Lazy getLocal(final int i) {
    return localAttributes[i];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  /**
   * Throws ArrayIndexOutOfBoundsException for an index at or beyond num_local_attrs.
   */
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  /**
   * The same full production name appears in getType's trace messages, in reify's errors and in
   * Factory.toString.
   */
  public String getName() {
    return "silver:extension:implicit_monads:attributeDclSyn_Unrestricted";
  }

  /**
   * Unifies the runtime type of each child with its expected type in slot order, which forces all
   * eight children. The first failure raises SilverInternalError, and that error (or any
   * SilverException from unification) is wrapped in a TraceException naming the child. Because no
   * type variables are involved, the result is always the plain AGDcl type.
   */
  @Override
  public final common.BaseTypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:implicit_monads:Unrestricted_kwd"), common.Reflection.getType(getChild__G_7())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_7' of production 'silver:extension:implicit_monads:attributeDclSyn_Unrestricted'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Synthesized_kwd"), common.Reflection.getType(getChild__G_6())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_6' of production 'silver:extension:implicit_monads:attributeDclSyn_Unrestricted'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Attribute_kwd"), common.Reflection.getType(getChild__G_5())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:extension:implicit_monads:attributeDclSyn_Unrestricted'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[] {}), common.Reflection.getType(getChild_a())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:extension:implicit_monads:attributeDclSyn_Unrestricted'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[] {}), common.Reflection.getType(getChild_tl())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'tl' of production 'silver:extension:implicit_monads:attributeDclSyn_Unrestricted'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:ColonColon_t"), common.Reflection.getType(getChild__G_2())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:extension:implicit_monads:attributeDclSyn_Unrestricted'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:type:syntax:TypeExpr", new common.TypeRep[] {}), common.Reflection.getType(getChild_te())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'te' of production 'silver:extension:implicit_monads:attributeDclSyn_Unrestricted'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Semi_t"), common.Reflection.getType(getChild__G_0())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:extension:implicit_monads:attributeDclSyn_Unrestricted'", e);
    }
    return new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[] {});
  }
  /**
   * Stores the unparse equation in the AGDcl unparse slot of the shared table, and until this runs
   * getSynthesized returns null there. The name and type list are joined with no space between
   * them. For example, if a unparses to "x", tl to "<a>" and te to "[a]", the result is
   * "unrestricted synthesized attribute x<a> :: [a];".
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_AGDcl] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return new common.StringCatter(new common.StringCatter("unrestricted synthesized attribute "), new common.StringCatter((common.StringCatter)context.childDecorated(i_a).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Name), new common.StringCatter((common.StringCatter)context.childDecorated(i_tl).synthesized(silver.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_definition_type_syntax_BracketedOptTypeExprs), new common.StringCatter(new common.StringCatter(" :: "), new common.StringCatter((common.StringCatter)context.childDecorated(i_te).synthesized(silver.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_definition_type_syntax_TypeExpr), new common.StringCatter(";"))))));
      }
    };
  }

  /**
   * Checks in this order: the requested type unifies with AGDcl, there are exactly 8 children, and
   * the annotation names are exactly {"core:location"}. It then reifies each child against its
   * expected type, wrapping a failure with the child's name, the count 8 and its index. The
   * location is reified last, and the node is built only if every step succeeds.
   */
  public static PattributeDclSyn_Unrestricted reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
    // The assert runs only when assertions are enabled, so without them a length mismatch is not
    // caught here.
    assert annotationNames.length == annotationASTs.length;

    Object a_coreLocation = null;

    common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[] {});
    if (!common.TypeRep.unify(resultType, givenType))
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:implicit_monads:attributeDclSyn_Unrestricted AST.");

    if (childASTs.length != 8)
      throw new common.exceptions.SilverError("Production silver:extension:implicit_monads:attributeDclSyn_Unrestricted expected 8 child(ren), but got " + childASTs.length + ".");

    // Arrays.equals needs the same length and order, so a missing annotation, an extra one or a
    // different name all fail this check.
    String[] expectedAnnotationNames = {"core:location"};
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
      throw new common.exceptions.SilverError("Production silver:extension:implicit_monads:attributeDclSyn_Unrestricted expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

    Object c_unrestrictedKwd = null;
    try {
      c_unrestrictedKwd = common.Reflection.reify(new common.BaseTypeRep("silver:extension:implicit_monads:Unrestricted_kwd"), childASTs[i__G_7]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:implicit_monads:attributeDclSyn_Unrestricted", "_G_7", 8, i__G_7, e);
    }

    Object c_synthesizedKwd = null;
    try {
      c_synthesizedKwd = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Synthesized_kwd"), childASTs[i__G_6]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:implicit_monads:attributeDclSyn_Unrestricted", "_G_6", 8, i__G_6, e);
    }

    Object c_attributeKwd = null;
    try {
      c_attributeKwd = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Attribute_kwd"), childASTs[i__G_5]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:implicit_monads:attributeDclSyn_Unrestricted", "_G_5", 8, i__G_5, e);
    }

    Object c_name = null;
    try {
      c_name = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[] {}), childASTs[i_a]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:implicit_monads:attributeDclSyn_Unrestricted", "a", 8, i_a, e);
    }

    Object c_tl = null;
    try {
      c_tl = common.Reflection.reify(new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[] {}), childASTs[i_tl]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:implicit_monads:attributeDclSyn_Unrestricted", "tl", 8, i_tl, e);
    }

    Object c_colonColons = null;
    try {
      c_colonColons = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:ColonColon_t"), childASTs[i__G_2]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:implicit_monads:attributeDclSyn_Unrestricted", "_G_2", 8, i__G_2, e);
    }

    Object c_te = null;
    try {
      c_te = common.Reflection.reify(new common.BaseTypeRep("silver:definition:type:syntax:TypeExpr", new common.TypeRep[] {}), childASTs[i_te]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:implicit_monads:attributeDclSyn_Unrestricted", "te", 8, i_te, e);
    }

    Object c_semi = null;
    try {
      c_semi = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Semi_t"), childASTs[i__G_0]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:implicit_monads:attributeDclSyn_Unrestricted", "_G_0", 8, i__G_0, e);
    }

    try {
      // Index 0 lines up with the single annotation name already checked above.
      a_coreLocation = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[] {}), annotationASTs[0]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:extension:implicit_monads:attributeDclSyn_Unrestricted", "core:location", e);
    }

    PattributeDclSyn_Unrestricted result = new PattributeDclSyn_Unrestricted(c_unrestrictedKwd, c_synthesizedKwd, c_attributeKwd, c_name, c_tl, c_colonColons, c_te, c_semi, a_coreLocation);

    return result;
  }

  /**
   * A single shared factory instance. It builds nodes without reify's checks.
   */
  public static final common.NodeFactory<NAGDcl> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NAGDcl> {
    @Override
    public final NAGDcl invoke(final Object[] c, final Object[] a) {
      return new PattributeDclSyn_Unrestricted(c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], a[0]);
    }

    @Override
    public final common.FunctionTypeRep getType() {
      // The declared type is eight child types in slot order plus one annotation, listed under the
      // name "core:location" and typed core:Location.
      return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[] {}), new common.TypeRep[] {new common.BaseTypeRep("silver:extension:implicit_monads:Unrestricted_kwd"), new common.BaseTypeRep("silver:definition:core:Synthesized_kwd"), new common.BaseTypeRep("silver:definition:core:Attribute_kwd"), new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[] {}), new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[] {}), new common.BaseTypeRep("silver:definition:core:ColonColon_t"), new common.BaseTypeRep("silver:definition:type:syntax:TypeExpr", new common.TypeRep[] {}), new common.BaseTypeRep("silver:definition:core:Semi_t")}, new String[] {"core:location"}, new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[] {})});
    }

    /**
     * Returns the same full production name as getName.
     */
    @Override
    public final String toString() {
      return "silver:extension:implicit_monads:attributeDclSyn_Unrestricted";
    }
  }
}
