/*
 * Represents a parsed "unrestricted inherited attribute Name<tl> :: Type;" declaration as an
 * attribute-grammar node with eight children. It gives meaning to it by forwarding to an ordinary
 * inherited-attribute declaration built from the same name, type list and type. Children are
 * stored lazily and forced once through the typed getters, which getChild, getType and unparse all
 * reach. Static tables indexed by attribute number hold the production's equations, and
 * initProductionAttributeDefinitions fills the unparse slot; until it runs, getSynthesized returns
 * null there. reify builds a node from reflected ASTs, and Factory builds one from positional
 * child and annotation arrays.
 */
package silver.extension.implicit_monads;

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

import core.PbogusLoc;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NAGDcl;
import silver.definition.core.NName;
import silver.definition.core.PattributeDclInh;
import silver.definition.core.TAttribute_kwd;
import silver.definition.core.TColonColon_t;
import silver.definition.core.TInherited_kwd;
import silver.definition.core.TSemi_t;
import silver.definition.type.syntax.NBracketedOptTypeExprs;
import silver.definition.type.syntax.NTypeExpr;

public final class PattributeDclInh_Unrestricted extends NAGDcl {
  /**
   * Child positions 0 to 7, in the order used by childTypes, the constructor, getChild and reify:
   * i_a (3) is the attribute name, i_tl (4) the bracketed type list and i_te (6) the type.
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
   * Runtime classes of the children, listed in the same index order as the i_ constants; a
   * reordering here must be matched in getChild, getChildLazy, getType, reify and Factory.
   */
  public static final Class<?>[] childTypes = new Class<?>[] {
    TUnrestricted_kwd.class, TInherited_kwd.class, TAttribute_kwd.class, NName.class, NBracketedOptTypeExprs.class, TColonColon_t.class, NTypeExpr.class, TSemi_t.class
  };

  /**
   * The local count comes from Init and sizes the local tables below; occurs_local maps a local
   * index to the name that getNameOfLocalAttr returns.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_implicit_monads_attributeDclInh_Unrestricted;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static, so every instance of this production shares one set of equations,
   * indexed by global attribute number.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One slot per child index, but only the nonterminal children 3, 4 and 6 get an array; slots 0,
   * 1, 2, 5 and 7 (terminals) stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
  static {
    // Each array is sized by that child's own count of inherited attributes, so an index from a
    // different nonterminal would be out of range.
    childInheritedAttributes[3] = new Lazy[NName.num_inh_attrs];
    childInheritedAttributes[4] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
    childInheritedAttributes[6] = new Lazy[NTypeExpr.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  /**
   * The outer array has one entry per local, and no inner arrays are created here, so each lookup
   * yields null unless set elsewhere.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Each child field holds either an unevaluated thunk or its forced value; the getters overwrite
   * it with the forced value so evaluation happens at most once.
   */
  private Object child_kwdUnrestricted;
  private Object child_kwdInherited;
  private Object child_kwdAttribute;
  private Object child_a;
  private Object child_tl;
  private Object child_colonColon;
  private Object child_te;
  private Object child_semi;

  /**
   * Stores the children exactly as given without forcing them; the location goes to NAGDcl, which
   * evalForward later reads back through getAnno_core_location.
   */
  public PattributeDclInh_Unrestricted(final Object c_kwdUnrestricted, final Object c_kwdInherited, final Object c_kwdAttribute, final Object c_a, final Object c_tl, final Object c_colonColon, final Object c_te, final Object c_semi, Object a_core_location) {
    super(a_core_location);

    this.child_kwdUnrestricted = c_kwdUnrestricted;
    this.child_kwdInherited = c_kwdInherited;
    this.child_kwdAttribute = c_kwdAttribute;
    this.child_a = c_a;
    this.child_tl = c_tl;
    this.child_colonColon = c_colonColon;
    this.child_te = c_te;
    this.child_semi = c_semi;
  }

  public final TUnrestricted_kwd getChild__G_7() {
    // Assigning the result of Util.demand back to the field caches it: the first call forces the
    // thunk, later calls find the value already in place. The cast fails if the child has a
    // different runtime class.
    return (TUnrestricted_kwd) (child_kwdUnrestricted = Util.demand(child_kwdUnrestricted));
  }

  public final TInherited_kwd getChild__G_6() {
    return (TInherited_kwd) (child_kwdInherited = Util.demand(child_kwdInherited));
  }

  public final TAttribute_kwd getChild__G_5() {
    return (TAttribute_kwd) (child_kwdAttribute = Util.demand(child_kwdAttribute));
  }

  public final NName getChild_a() {
    return (NName) (child_a = Util.demand(child_a));
  }

  public final NBracketedOptTypeExprs getChild_tl() {
    return (NBracketedOptTypeExprs) (child_tl = Util.demand(child_tl));
  }

  public final TColonColon_t getChild__G_2() {
    return (TColonColon_t) (child_colonColon = Util.demand(child_colonColon));
  }

  public final NTypeExpr getChild_te() {
    return (NTypeExpr) (child_te = Util.demand(child_te));
  }

  public final TSemi_t getChild__G_0() {
    return (TSemi_t) (child_semi = Util.demand(child_semi));
  }

  /**
   * Maps a child index to its typed getter, forcing that child; an index outside 0 to 7 yields
   * null instead of throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild__G_7();
      case 1: return getChild__G_6();
      case 2: return getChild__G_5();
      case 3: return getChild_a();
      case 4: return getChild_tl();
      case 5: return getChild__G_2();
      case 6: return getChild_te();
      case 7: return getChild__G_0();
      default: return null;
    }
  }

  /**
   * Returns the stored child without forcing it, so callers can pass it on lazily; before the
   * first getter call this may still be a thunk.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.child_kwdUnrestricted;
      case 1: return this.child_kwdInherited;
      case 2: return this.child_kwdAttribute;
      case 3: return this.child_a;
      case 4: return this.child_tl;
      case 5: return this.child_colonColon;
      case 6: return this.child_te;
      case 7: return this.child_semi;
      default: return null;
    }
  }

  /**
   * Must agree with the length of childTypes and the cases handled by both switch statements
   * above.
   */
  public final int getNumberOfChildren() {
    return 8;
  }

  /**
   * Plain lookup in the shared static table: an unset slot returns null, and an index beyond
   * num_syn_attrs throws ArrayIndexOutOfBoundsException.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  /**
   * The key is a child index; for the terminal children 0, 1, 2, 5 and 7 this returns null, as set
   * up in the static block.
   */
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * Returning true means attributes with no equation in this production are answered by the node
   * that evalForward builds.
   */
  @Override
  public boolean hasForward() {
    return true;
  }

  /**
   * Builds an attributeDclInh node that omits the unrestricted keyword: the three fixed tokens and
   * the semicolon are created fresh, while children 3, 4 and 6 are reused. Every argument is a
   * thunk, so nothing is built until the forward actually demands it.
   */
  public Node evalForward(final common.DecoratedNode context) {
    // The new keyword tokens take their text literally and use PbogusLoc, because they do not
    // appear at any position in the source.
    return new PattributeDclInh(new Thunk<TInherited_kwd>(new Thunk.Evaluable<TInherited_kwd>() {
      public final TInherited_kwd eval() {
        return new TInherited_kwd(new StringCatter("inherited"), PbogusLoc.invoke());
      }
    }), new Thunk<TAttribute_kwd>(new Thunk.Evaluable<TAttribute_kwd>() {
      public final TAttribute_kwd eval() {
        return new TAttribute_kwd(new StringCatter("attribute"), PbogusLoc.invoke());
      }
    }), Thunk.<NName>transformUndecorate(context.childDecoratedLazy(3)), Thunk.<NBracketedOptTypeExprs>transformUndecorate(context.childDecoratedLazy(4)), new Thunk<TColonColon_t>(new Thunk.Evaluable<TColonColon_t>() {
      public final TColonColon_t eval() {
        return new TColonColon_t(new StringCatter("::"), PbogusLoc.invoke());
      }
    }), Thunk.<NTypeExpr>transformUndecorate(context.childDecoratedLazy(6)), new Thunk<TSemi_t>(new Thunk.Evaluable<TSemi_t>() {
      public final TSemi_t eval() {
        return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke());
      }
    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        // Reads the location annotation from this node's undecorated tree, so the forward reports
        // positions at the original declaration.
        return ((NAGDcl) context.undecorate()).getAnno_core_location();
      }
    }));
  }

  /**
   * Static lookup indexed by inherited attribute number; an unset slot yields null.
   */
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  /**
   * Key is a local attribute index, below num_local_attrs.
   */
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  /**
   * Reads the name table; the index must be below num_local_attrs.
   */
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  /**
   * Fully qualified production name, the same string used in the error messages and in
   * Factory.toString.
   */
  public String getName() {
    return "silver:extension:implicit_monads:attributeDclInh_Unrestricted";
  }

  /**
   * Forces every child in index order and unifies its runtime type with the expected one. A false
   * result becomes SilverInternalError, and any SilverException is wrapped in a TraceException
   * naming the child, so the first mismatching child stops the check. Returns the AGDcl type.
   */
  public final BaseTypeRep getType() {
    try {
      // The Unrestricted_kwd terminal belongs to this extension's package, while the other
      // terminals come from the core definitions; nonterminal types carry an empty type-argument
      // array.
      if(!TypeRep.unify(new BaseTypeRep("silver:extension:implicit_monads:Unrestricted_kwd"), Reflection.getType(getChild__G_7()))) {
        // Thrown inside the try so that the catch below adds the child name to the trace.
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException s_u36) {
      throw new TraceException("While constructing type of child '_G_7' of production 'silver:extension:implicit_monads:attributeDclInh_Unrestricted'", s_u36);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Inherited_kwd"), Reflection.getType(getChild__G_6()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException s_u37) {
      throw new TraceException("While constructing type of child '_G_6' of production 'silver:extension:implicit_monads:attributeDclInh_Unrestricted'", s_u37);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Attribute_kwd"), Reflection.getType(getChild__G_5()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException s_u38) {
      throw new TraceException("While constructing type of child '_G_5' of production 'silver:extension:implicit_monads:attributeDclInh_Unrestricted'", s_u38);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), Reflection.getType(getChild_a()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException s_u39) {
      throw new TraceException("While constructing type of child 'a' of production 'silver:extension:implicit_monads:attributeDclInh_Unrestricted'", s_u39);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new TypeRep[0]), Reflection.getType(getChild_tl()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException s_u40) {
      throw new TraceException("While constructing type of child 'tl' of production 'silver:extension:implicit_monads:attributeDclInh_Unrestricted'", s_u40);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:ColonColon_t"), Reflection.getType(getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException s_u41) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:implicit_monads:attributeDclInh_Unrestricted'", s_u41);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[0]), Reflection.getType(getChild_te()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException s_u42) {
      throw new TraceException("While constructing type of child 'te' of production 'silver:extension:implicit_monads:attributeDclInh_Unrestricted'", s_u42);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException s_u43) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:implicit_monads:attributeDclInh_Unrestricted'", s_u43);
    }
    return new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[0]);
  }

  /**
   * Installs equations into the shared static tables; it must have run before any decorated
   * instance demands unparse.
   */
  static void initProductionAttributeDefinitions() {
    // Unparse concatenates the keywords, the name's unparse, the type list's unparse with no space
    // in between, " :: ", the type's unparse and ";". For name x and type Integer with a type list
    // that unparses as "<a>", the result is "unrestricted inherited attribute x<a> :: Integer;".
    synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_AGDcl] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            return new StringCatter(((StringCatter) new StringCatter("unrestricted inherited attribute ")), ((StringCatter) new StringCatter(((StringCatter) context.childDecorated(3).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Name)), ((StringCatter) new StringCatter(((StringCatter) context.childDecorated(4).synthesized(silver.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_definition_type_syntax_BracketedOptTypeExprs)), ((StringCatter) new StringCatter(((StringCatter) new StringCatter(" :: ")), ((StringCatter) new StringCatter(((StringCatter) context.childDecorated(6).synthesized(silver.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_definition_type_syntax_TypeExpr)), ((StringCatter) new StringCatter(";")))))))))));
          }
        };
  }

  /**
   * Rebuilds a node from a reflected AST after checking the result type, the child count (exactly
   * 8) and the annotation names. It then reifies each child against its expected type, and the
   * first failure is reported with its name, the count 8 and its index.
   */
  public static PattributeDclInh_Unrestricted reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Only checked when assertions are enabled; otherwise a shorter annotationASTs would fail
    // later at the index-0 access.
    assert (annotationNames.length == annotationASTs.length);
    int coreLocationIndex = 0;
    final TypeRep givenType = new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[0]);
    // Fails when the caller expects a type that cannot unify with AGDcl, naming both types in the
    // message.
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:implicit_monads:attributeDclInh_Unrestricted AST." );
    }
    if (childASTs.length != 8) {
      throw new SilverError("Production silver:extension:implicit_monads:attributeDclInh_Unrestricted expected 8 child(ren), but got " + childASTs.length + "." );
    }
    final String[] expectedAnnotationNames = new String[] { "core:location" };
    // Arrays.equals compares by length and order, so an empty array, an extra annotation or a
    // differently spelled name is rejected.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:extension:implicit_monads:attributeDclInh_Unrestricted expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "." );
    }
    Object c_kwdUnrestricted = null, c_kwdInherited = null, c_kwdAttribute = null, c_a = null, c_tl = null, c_colonColon = null, c_te = null, c_semi = null, a_core_location = null;
    // Children are reified in positional order, so an error always concerns the first child that
    // fails, and later children are not attempted.
    try {
      c_kwdUnrestricted = Reflection.reify(new BaseTypeRep("silver:extension:implicit_monads:Unrestricted_kwd"), childASTs[0]);
    } catch (SilverException s_up17) {
      throw new ChildReifyTraceException("silver:extension:implicit_monads:attributeDclInh_Unrestricted", "_G_7", 8, 0, s_up17);
    }
    try {
      c_kwdInherited = Reflection.reify(new BaseTypeRep("silver:definition:core:Inherited_kwd"), childASTs[1]);
    } catch (SilverException s_up18) {
      throw new ChildReifyTraceException("silver:extension:implicit_monads:attributeDclInh_Unrestricted", "_G_6", 8, 1, s_up18);
    }
    try {
      c_kwdAttribute = Reflection.reify(new BaseTypeRep("silver:definition:core:Attribute_kwd"), childASTs[2]);
    } catch (SilverException s_up19) {
      throw new ChildReifyTraceException("silver:extension:implicit_monads:attributeDclInh_Unrestricted", "_G_5", 8, 2, s_up19);
    }
    try {
      c_a = Reflection.reify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), childASTs[3]);
    } catch (SilverException s_up20) {
      throw new ChildReifyTraceException("silver:extension:implicit_monads:attributeDclInh_Unrestricted", "a", 8, 3, s_up20);
    }
    try {
      c_tl = Reflection.reify(new BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new TypeRep[0]), childASTs[4]);
    } catch (SilverException s_up21) {
      throw new ChildReifyTraceException("silver:extension:implicit_monads:attributeDclInh_Unrestricted", "tl", 8, 4, s_up21);
    }
    try {
      c_colonColon = Reflection.reify(new BaseTypeRep("silver:definition:core:ColonColon_t"), childASTs[5]);
    } catch (SilverException s_up22) {
      throw new ChildReifyTraceException("silver:extension:implicit_monads:attributeDclInh_Unrestricted", "_G_2", 8, 5, s_up22);
    }
    try {
      c_te = Reflection.reify(new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[0]), childASTs[6]);
    } catch (SilverException s_up23) {
      throw new ChildReifyTraceException("silver:extension:implicit_monads:attributeDclInh_Unrestricted", "te", 8, 6, s_up23);
    }
    try {
      c_semi = Reflection.reify(new BaseTypeRep("silver:definition:core:Semi_t"), childASTs[7]);
    } catch (SilverException s_up24) {
      throw new ChildReifyTraceException("silver:extension:implicit_monads:attributeDclInh_Unrestricted", "_G_0", 8, 7, s_up24);
    }
    try {
      // Index 0 is safe here because the name check above has already required exactly one
      // annotation.
      a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
    } catch (SilverException s_up25) {
      throw new AnnotationReifyTraceException("silver:extension:implicit_monads:attributeDclInh_Unrestricted", "core:location", s_up25);
    }
    // Arguments are passed in the same order as the constructor's parameters and childTypes.
    return new PattributeDclInh_Unrestricted(c_kwdUnrestricted, c_kwdInherited, c_kwdAttribute, c_a, c_tl, c_colonColon, c_te, c_semi, a_core_location);
  }

  /**
   * Builds nodes from positional arrays without checking them: children 0 to 7 map in order and
   * annotations[0] is the location, so shorter arrays throw ArrayIndexOutOfBoundsException.
   */
  public final static class Factory extends NodeFactory<NAGDcl> {
    public final NAGDcl invoke(final Object[] children, final Object[] annotations) {
      return new PattributeDclInh_Unrestricted(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
    }

    /**
     * Describes the production as a function from the eight child types, in index order, to AGDcl,
     * with a single annotation of type core:Location.
     */
    public final FunctionTypeRep getType() {
      // Keep this signature in step with childTypes, reify and the constructor. The annotation is
      // listed under the qualified name "core:location" here, the name reify matches.
      return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("silver:extension:implicit_monads:Unrestricted_kwd"), new BaseTypeRep("silver:definition:core:Inherited_kwd"), new BaseTypeRep("silver:definition:core:Attribute_kwd"), new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), new BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new TypeRep[0]), new BaseTypeRep("silver:definition:core:ColonColon_t"), new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Semi_t") }, new String[] { "core:location" }, new TypeRep[] { new BaseTypeRep("core:Location", new TypeRep[0]) });
    }

    /**
     * Gives the same qualified name as getName, so a factory prints as the production it builds.
     */
    public final String toString() {
      return "silver:extension:implicit_monads:attributeDclInh_Unrestricted";
    }
  }

  /**
   * A single shared instance, usable wherever a NodeFactory for AGDcl is expected.
   */
  public static final NodeFactory<NAGDcl> factory = new PattributeDclInh_Unrestricted.Factory();
}
