/*
 * Represents a braced list of lexer classes as a tree node with three children (a left curly
 * token, a LexerClassList and a right curly token) plus a location annotation. Children may arrive
 * as unevaluated thunks; each typed getter forces its child on first access and stores the result
 * back in the field. The node defines no attribute equations of its own and instead forwards to a
 * PlexerClasses node built from the inner list, so the braces are dropped in the forward. Nodes
 * are built by the constructor, by the Factory from child and annotation arrays, or by reify from
 * AST values after checking type, child count and annotation names.
 */
package silver.modification.copper;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.Thunk;
import common.Util;

public final class PlexerClassesList extends NLexerClasses {
  /**
   * These indices follow the order of childTypes and of the getChild switch: 0 is the left curly,
   * 1 is cls and 2 is the right curly.
   */
  public static final int i__G_2 = 0;
  public static final int i_cls = 1;
  public static final int i__G_0 = 2;
  public static final Class<?>[] childTypes = new Class<?>[] {
    silver.definition.core.TLCurly_t.class,
    silver.modification.copper.NLexerClassList.class,
    silver.definition.core.TRCurly_t.class
  };
  /**
   * The local attribute count comes from Init, and occurs_local, localAttributes and
   * localInheritedAttributes are all sized by it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_modification_copper_lexerClassesList;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These static tables are shared by every instance of this production, so they hold attribute
   * definitions rather than per-node values.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NLexerClasses.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NLexerClasses.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  static {
    // Only the cls child gets an inherited-attribute array; entries 0 and 2 stay null, so
    // getChildInheritedAttributes(0) or (2) returns null.
    childInheritedAttributes[1] = new Lazy[silver.modification.copper.NLexerClassList.num_inh_attrs];
  }
  /**
   * Each child field holds either an evaluated value or a thunk, until its getter replaces it with
   * the forced value.
   */
  private Object child_lcurly;
  private Object child_cls;
  private Object child_rcurly;

  public PlexerClassesList(final Object c_lcurly, final Object c_cls, final Object c_rcurly, final Object a_core_location) {
    super(a_core_location);

    this.child_lcurly = c_lcurly;
    this.child_cls = c_cls;
    this.child_rcurly = c_rcurly;
  }

  public final silver.definition.core.TLCurly_t getChild__G_2() {
    // Util.demand forces the stored value and the assignment caches the result, so a second call
    // does not evaluate it again; the cast throws ClassCastException if the child has another
    // type.
    return (silver.definition.core.TLCurly_t) (this.child_lcurly = Util.demand(this.child_lcurly));
  }
  public final silver.modification.copper.NLexerClassList getChild_cls() {
    return (silver.modification.copper.NLexerClassList) (this.child_cls = Util.demand(this.child_cls));
  }
  public final silver.definition.core.TRCurly_t getChild__G_0() {
    return (silver.definition.core.TRCurly_t) (this.child_rcurly = Util.demand(this.child_rcurly));
  }
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild__G_2();
      case 1: return getChild_cls();
      case 2: return getChild__G_0();
      // An index outside 0 to 2 yields null rather than an exception.
      default: return null;
    }
  }
  /**
   * Unlike getChild, this returns the stored value without forcing it, so it may still be a thunk.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.child_lcurly;
      case 1: return this.child_cls;
      case 2: return this.child_rcurly;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 3;
  }

  public Lazy getSynthesized(final int index) {
    // Lookups into the static tables throw ArrayIndexOutOfBoundsException for an index outside the
    // table size.
    return synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override
  public boolean hasForward() {
    return true;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    // The forward keeps only child 1, undecorated lazily; its location is a thunk read from this
    // node's own annotation when demanded, so both nodes report the same location.
    return new PlexerClasses(Thunk.transformUndecorate(context.childDecoratedLazy(1)), new Thunk(new Thunk.Evaluable() {

      public final Object eval() {
        return ((NLexerClasses)context.undecorate()).getAnno_core_location();
      }
    }));
  }
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:modification:copper:lexerClassesList";
  }
  public static final common.NodeFactory<NLexerClasses> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NLexerClasses> {
    public final NLexerClasses invoke(final Object[] children, final Object[] annotations) {
      // Children must be given in the order left curly, cls, right curly, and annotations[0] must
      // be the location.
      return new PlexerClassesList(children[0], children[1], children[2], annotations[0]);
    }
    public final common.FunctionTypeRep getType() {
      // The type reads as a function from (LCurly_t, LexerClassList, RCurly_t) with a
      // core:location annotation of type Location to LexerClasses.
      return new common.FunctionTypeRep(new common.BaseTypeRep("silver:modification:copper:LexerClasses", new common.TypeRep[0]),
      new common.TypeRep[] {new common.BaseTypeRep("silver:definition:core:LCurly_t"), new common.BaseTypeRep("silver:modification:copper:LexerClassList", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:RCurly_t")}, new String[] { "core:location" }, new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[0])});
    }
    public final String toString() {
      return "silver:modification:copper:lexerClassesList";
    }
  }

  public final common.BaseTypeRep getType() {
    // Each child is forced and unified with its declared type in order; the first failure is
    // wrapped in a TraceException naming that child, so later children are not checked.
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:LCurly_t"), common.Reflection.getType(getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:modification:copper:lexerClassesList'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:modification:copper:LexerClassList", new common.TypeRep[0]), common.Reflection.getType(getChild_cls()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'cls' of production 'silver:modification:copper:lexerClassesList'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:RCurly_t"), common.Reflection.getType(getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:modification:copper:lexerClassesList'", e);
    }
    return new common.BaseTypeRep("silver:modification:copper:LexerClasses", new common.TypeRep[0]);
  }
  /**
   * Empty, so this production registers no attribute equations.
   */
  static void initProductionAttributeDefinitions() { }
  public static PlexerClassesList reify(common.TypeRep resultType, core.reflect.NAST[] childASTs, String[] annotationNames, core.reflect.NAST[] annotationASTs) {
    // This assert runs only when assertions are enabled; otherwise a length mismatch is not caught
    // here.
    assert annotationNames.length == annotationASTs.length;
    int ia_core_location = 0;
    common.TypeRep givenType = new common.BaseTypeRep("silver:modification:copper:LexerClasses", new common.TypeRep[0]);
    // The requested result type is unified with LexerClasses before any child is reified, so a
    // wrong target fails fast.
    if (!common.TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:modification:copper:lexerClassesList AST.");
    }
    // Exactly three child ASTs are required; for example two children fail here with the count in
    // the message.
    if (childASTs.length != 3) {
      throw new common.exceptions.SilverError("Production silver:modification:copper:lexerClassesList expected 3 child(ren), but got " + childASTs.length + ".");
    }
    String[] expectedAnnotationNames = new String[] { "core:location"};
    // Arrays.equals compares order and exact names, so only the single name core:location passes,
    // and an empty or extra annotation is rejected.
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:modification:copper:lexerClassesList expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }
    Object c_lcurly = null, c_cls = null, c_rcurly = null, a_core_location = null;
    try {
      // Each child is reified against its declared type; a failure names the child, the child
      // count 3 and its index.
      c_lcurly = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:LCurly_t"), childASTs[0]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:modification:copper:lexerClassesList", "_G_2", 3, 0, e);
    }
    try {
      c_cls = common.Reflection.reify(new common.BaseTypeRep("silver:modification:copper:LexerClassList", new common.TypeRep[0]), childASTs[1]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:modification:copper:lexerClassesList", "cls", 3, 1, e);
    }
    try {
      c_rcurly = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:RCurly_t"), childASTs[2]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:modification:copper:lexerClassesList", "_G_0", 3, 2, e);
    }
    try {
      a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:modification:copper:lexerClassesList", "core:location", e);
    }
    // Values built here are already reified, so the getters' demand calls find no pending thunks.
    return new PlexerClassesList(c_lcurly, c_cls, c_rcurly, a_core_location);
  }
}
