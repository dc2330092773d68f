/*
 * Builds and evaluates a named-pattern list node that holds exactly one named pattern as a lazily
 * demanded child, plus a location annotation. Static attribute tables are shared by every instance
 * and filled by initProductionAttributeDefinitions. The unparse, patternVars and namedPatternList
 * attributes each return the same attribute of the decorated child at index 0, and the errors
 * collection takes the child's errors as its base. The node never forwards. reify rebuilds an
 * instance from an AST after checking its type, child count and annotation names, while the nested
 * Factory builds one from positional children and annotations arrays.
 */
package silver.extension.patternmatching;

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

import silver.langutil.CAerrors;

// production silver:extension:patternmatching:namedPatternList_one
public final class PnamedPatternList_one extends NNamedPatternList {
  /**
   * Position of child p. It matches case 0 in getChild and getChildLazy, row 0 of
   * childInheritedAttributes, and the 0 passed to childDecorated.
   */
  public static final int i_p = 0;

  public static final Class<?>[] childTypes = {NNamedPattern.class};

  /**
   * The local attribute count comes from Init, and it sizes occurs_local, localAttributes and
   * localInheritedAttributes alike.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_patternmatching_namedPatternList_one;

  public static final String[] occurs_local = new String [num_local_attrs];

  /**
   * Indexed by the inherited attribute indices of NNamedPatternList and read through
   * getForwardInheritedAttributes.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NNamedPatternList.num_inh_attrs];

  // Synthesized attribute definitions of this production, indexed by attribute.
  public static final Lazy[] synthesizedAttributes = new Lazy[NNamedPatternList.num_syn_attrs];

  /**
   * One row per child. The static block sizes row 0, for child p, to NNamedPattern's inherited
   * attribute count.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  static {
    childInheritedAttributes[0] = new Lazy[NNamedPattern.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Holds either a pending lazy value or, once getChild_p has run, the demanded NNamedPattern.
   * getChildLazy returns whatever is stored without forcing it.
   */
  private Object child_p;

  public PnamedPatternList_one(final Object a_p, final Object a__location) {
    super(a__location);
    child_p = a_p;
  }

  public final NNamedPattern getChild_p() {
    // The demanded result is written back into child_p, so later calls reuse it instead of
    // evaluating the pending value again.
    child_p = Util.demand(child_p);
    return (NNamedPattern)child_p;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_p();
      // This production has one child, so any index other than 0 yields null.
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return child_p;
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

  @Override
  public boolean hasForward() { return false; }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // hasForward returns false, so any call here means the caller ignored that answer and is
    // treated as an internal error.
    throw new SilverInternalError("Production silver:extension:patternmatching:namedPatternList_one erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

  @Override
  public Lazy getLocal(final int key) { return localAttributes[key]; }

  @Override
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }

  @Override
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

  @Override
  public String getName() { return "silver:extension:patternmatching:namedPatternList_one"; }


  @Override
  public final BaseTypeRep getType() {
    try {
      // Demanding the child forces its evaluation before its type is unified with NamedPattern.
      // Any SilverException, including the unification failure, is rethrown as a TraceException
      // that names child p.
      if (!TypeRep.unify(new BaseTypeRep("silver:extension:patternmatching:NamedPattern"), Reflection.getType(getChild_p()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException s) { throw new TraceException("While constructing type of child 'p' of production 'silver:extension:patternmatching:namedPatternList_one'", s); }
    return new BaseTypeRep("silver:extension:patternmatching:NamedPatternList");
  }


  static void initProductionAttributeDefinitions() {
    // Unparse text is the child's unparse string, unchanged.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_patternmatching_NamedPatternList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return (StringCatter)context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_extension_patternmatching_NamedPattern);
      }
    };
    // The errors slot may already hold a collection attribute, so a new CAerrors is created only
    // when the slot is empty, and existing entries are not replaced. The cast below then sets the
    // child's errors as the collection's base.
    if (null == synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_patternmatching_NamedPatternList]) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_patternmatching_NamedPatternList] = new CAerrors(Init.silver_langutil_errors__ON__silver_extension_patternmatching_NamedPatternList);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_patternmatching_NamedPatternList]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return (ConsCell)context.childDecorated(0).synthesized(Init.silver_langutil_errors__ON__silver_extension_patternmatching_NamedPattern);
      }
    });
    // Pattern variables come straight from the child.
    synthesizedAttributes[Init.silver_extension_patternmatching_patternVars__ON__silver_extension_patternmatching_NamedPatternList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return (ConsCell)context.childDecorated(0).synthesized(Init.silver_extension_patternmatching_patternVars__ON__silver_extension_patternmatching_NamedPattern);
      }
    };
    // The list value is the child's namedPatternList value, passed through unchanged.
    synthesizedAttributes[Init.silver_extension_patternmatching_namedPatternList__ON__silver_extension_patternmatching_NamedPatternList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return (ConsCell)context.childDecorated(0).synthesized(Init.silver_extension_patternmatching_namedPatternList__ON__silver_extension_patternmatching_NamedPattern);
      }
    };
  }

  public static PnamedPatternList_one reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Annotation names and ASTs are paired by position, so both arrays must have the same length.
    assert annotationNames.length == annotationASTs.length;
    int locationIndex = 0;
    final TypeRep givenType = new BaseTypeRep("silver:extension:patternmatching:NamedPatternList");
    // The requested type must unify with NamedPatternList. For example, a request for NamedPattern
    // stops here with a SilverError.
    if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:patternmatching:namedPatternList_one AST.");
    }
    if (childASTs.length != 1) {
      throw new SilverError("Production silver:extension:patternmatching:namedPatternList_one expected 1 child(ren), but got " + childASTs.length + ".");
    }
    final String[] expectedAnnotationNames = new String[]{"core:location"};
    // Arrays.equals requires exactly one annotation, named core:location. An empty names array or
    // an extra annotation fails this check.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:extension:patternmatching:namedPatternList_one expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
    Object c_p = null;
    Object a_core_location = null;
    try {
      // The single child AST is reified as a NamedPattern. On failure, the trace records the
      // production, child name p, child count 1 and index 0.
      c_p = Reflection.reify(new BaseTypeRep("silver:extension:patternmatching:NamedPattern"), childASTs[0]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:extension:patternmatching:namedPatternList_one", "p", 1, 0, e);
    }
    try {
      // Index 0 is known to exist here, because the name check above guaranteed exactly one
      // annotation.
      a_core_location = Reflection.reify(new BaseTypeRep("core:Location"), annotationASTs[0]);
    } catch (SilverException e) {
      throw new AnnotationReifyTraceException("silver:extension:patternmatching:namedPatternList_one", "core:location", e);
    }
    return new PnamedPatternList_one(
      c_p
      ,
      a_core_location
    );
  }

  // Node Factory
  public static final NodeFactory<NNamedPatternList> factory = new Factory();

  public static final class Factory extends NodeFactory<NNamedPatternList> {
    /**
     * No length checks are made on either array. Callers must supply the child at children[0] and
     * the location at annotations[0].
     */
    public final NNamedPatternList invoke(final Object[] children, final Object[] annotations) {
      return new PnamedPatternList_one(children[0]
       , annotations[0]
       );
    }
    public final FunctionTypeRep getType() {
      // Describes the constructor signature: one NamedPattern child and a core:location annotation
      // of type core:Location, producing a NamedPatternList.
      return new FunctionTypeRep(new BaseTypeRep("silver:extension:patternmatching:NamedPatternList"), new TypeRep[]{new BaseTypeRep("silver:extension:patternmatching:NamedPattern")}, new String[]{"core:location"}, new TypeRep[]{new BaseTypeRep("core:Location")});
    }
    public final String toString() { return "silver:extension:patternmatching:namedPatternList_one"; }
 }}
