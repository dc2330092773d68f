/*
 * Represents a lexer-class list built from a single qualified name, carrying a location
 * annotation. It installs no attribute equations of its own. Instead, hasForward returns true and
 * evalForward rebuilds the node as lexerClassListMain holding the name followed by an empty
 * lexerClassListNull. The child is stored as given and is only demanded on first request through
 * getChild_n, which both getChild and getType use. As in the empty-list production, reify checks a
 * reflected AST's type, child count and annotation names before rebuilding the child and the
 * location, while the factory builds the node directly from its arguments.
 */
package silver.modification.copper;

import common.DecoratedNode;
import common.Lazy;
import common.Node;

public final class PlexerClassListOne extends NLexerClassList {
  /**
   * Index of child n, matching the case in getChild and getChildLazy and the single row of
   * childInheritedAttributes.
   */
  public static final int i_n = 0;

  public static final Class<?>[] childTypes = {silver.definition.core.NQName.class};

  public static final int num_local_attrs = Init.count_local__ON__silver_modification_copper_lexerClassListOne;

  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[] forwardInheritedAttributes = new Lazy[NLexerClassList.num_inh_attrs];

  public static final Lazy[] synthesizedAttributes = new Lazy[NLexerClassList.num_syn_attrs];

  /**
   * There is one row for the single child, sized by the number of inherited attributes NQName
   * carries, so each of those attributes has a slot for this child.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  static {
    childInheritedAttributes[0] = new Lazy[silver.definition.core.NQName.num_inh_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Holds whatever the constructor received until getChild_n replaces it with the demanded result.
   */
  private Object child_n;
  public final silver.definition.core.NQName getChild_n() {
    // The result of common.Util.demand is written back into child_n before the cast, so later
    // calls, and getChildLazy, return that result instead of the original object.
    return (silver.definition.core.NQName) (child_n = common.Util.demand(child_n));
  }

  public PlexerClassListOne(final Object c_n, final Object a_core_location) {
    super(a_core_location);

    this.child_n = c_n;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0: return getChild_n();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    // Returns the stored object without demanding it, unlike getChild.
    case 0: return child_n;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public boolean hasForward() {
    return true;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // The forward takes the name child undecorated and lazily, and it builds the tail list only
    // when needed, as a lexerClassListNull located where the name is. The outer list gets the same
    // location, so for a name n at location L the forward is lexerClassListMain(n,
    // lexerClassListNull at L) at L. The two location thunks each read the child's annotation
    // separately.
    return new silver.modification.copper.PlexerClassListMain(common.Thunk.<silver.definition.core.NQName>transformUndecorate(context.childDecoratedLazy(0)), new common.Thunk<silver.modification.copper.NLexerClassList>(new common.Thunk.Evaluable<silver.modification.copper.NLexerClassList>() {
      @Override
      public final silver.modification.copper.NLexerClassList eval() {
        return new silver.modification.copper.PlexerClassListNull(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((silver.definition.core.NQName) context.childDecorated(0).undecorate()).getAnno_core_location();
          }
        }));
      }
    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        return ((silver.definition.core.NQName) context.childDecorated(0).undecorate()).getAnno_core_location();
      }
    }));
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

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
    return "silver:modification:copper:lexerClassListOne";
  }

  @Override
  public final common.BaseTypeRep getType() {
    try {
      // Calling getChild_n demands the child. If its type does not unify with QName, or reflection
      // throws a SilverException, the error is rethrown as a TraceException naming child 'n' and
      // this production.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:QName"), common.Reflection.getType(this.getChild_n()))) throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'n' of production 'silver:modification:copper:lexerClassListOne'", e);
    }
    return new common.BaseTypeRep("silver:modification:copper:LexerClassList");
  }

  /**
   * No equations are installed, so every slot of synthesizedAttributes stays null for this
   * production.
   */
  static void initProductionAttributeDefinitions() {
  }

  public static PlexerClassListOne reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
    assert annotationNames.length == annotationASTs.length;
    int ia_core_location = 0;

    final common.TypeRep givenType = new common.BaseTypeRep("silver:modification:copper:LexerClassList");
    if (!common.TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:modification:copper:lexerClassListOne AST.");
    }

    // Exactly one child AST is required, since it is read as childASTs[0] below.
    if (childASTs.length != 1) {
      throw new common.exceptions.SilverError("Production silver:modification:copper:lexerClassListOne expected 1 child(ren), but got " + childASTs.length + ".");
    }

    final String[] expectedAnnotationNames =
        {"core:location", };
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:modification:copper:lexerClassListOne expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }

    Object c_n = null;
    Object a_core_location = null;
    // The child is reified before the annotation, so a malformed child is reported first even when
    // the location AST is also bad.
    try {
      c_n = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:QName"), childASTs[0]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:modification:copper:lexerClassListOne", "n", 1, 0, e);
    }
    try {
      a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location"), annotationASTs[0]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:modification:copper:lexerClassListOne", "core:location", e);
    }

    return new PlexerClassListOne(c_n, a_core_location);
  }

  public static final common.NodeFactory<NLexerClassList> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NLexerClassList> {
    public Factory() {}

    @Override
    public final NLexerClassList invoke(final Object[] children, final Object[] annotations) {
      // Stores the child and location positionally without checks. getChild_n demands the child
      // when it is first read.
      return new PlexerClassListOne(children[0], annotations[0]);
    }

    @Override
    public final common.FunctionTypeRep getType() {
      return new common.FunctionTypeRep(new common.BaseTypeRep("silver:modification:copper:LexerClassList"), new common.TypeRep[] {new common.BaseTypeRep("silver:definition:core:QName")}, new String[] {"core:location"}, new common.TypeRep[] {new common.BaseTypeRep("core:Location")});
    }

    @Override
    public final String toString() {
      return "silver:modification:copper:lexerClassListOne";
    }
  }

}
