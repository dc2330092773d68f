/*
 * Defines the named-pattern tree node, which has a qualified name child, an equals token child and
 * a sub-pattern child, plus a location annotation. The attribute equations for this node kind live
 * in static tables shared by every instance; initProductionAttributeDefinitions fills them, and
 * the getSynthesized, getLocal and child-inherited accessors read them back. The equations compute
 * an unparse string of the form name=pattern, errors made of the sub-pattern's errors plus a check
 * that the name is an annotation, the sub-pattern's variables, and a one-pair list linking the
 * resolved full name to the sub-pattern. reify and Factory build instances from an AST or from
 * argument arrays, and getType checks each child against its declared type.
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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.Pcons;
import core.Ppair;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NQName;
import silver.definition.core.TEqual_t;
import silver.definition.env.NDclInfo;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

public final class PnamedPattern extends NNamedPattern {

  /**
   * Child positions used by the getters, by childTypes and by the childInheritedAttributes rows;
   * position 1 is the equals token.
   */
  public static final int i_qn = 0;
  public static final int i__G_1 = 1;
  public static final int i_p = 2;

  /**
   * Kept in the same order as the child index constants, so entry i is the type of child i.
   */
  public static final Class<?>[] childTypes = { NQName.class, TEqual_t.class, NPattern.class };

  /**
   * occurs_local, localAttributes and localInheritedAttributes are all sized by this count, so a
   * local key indexes all three.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_patternmatching_namedPattern;

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * The node never forwards, yet this table is still sized to the full inherited-attribute count
   * so index lookups stay in range.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NNamedPattern.num_inh_attrs];

  public static final Lazy[] synthesizedAttributes = new Lazy[NNamedPattern.num_syn_attrs];

  /**
   * One row per child; the static block fills only rows 0 and 2, so the token child's row stays
   * null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Writes the equations into the static tables; any slot not set here holds no equation for this
   * node kind.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_patternmatching_NamedPattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Joins the name's unparse, a literal "=" and the sub-pattern's unparse with no spaces, so
        // a name unparsing to "x" and a pattern unparsing to "1" give "x=1".
        return new StringCatter((StringCatter) ((Object)context.childDecorated(0).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QName)), (StringCatter) ((Object)new StringCatter(new StringCatter("="), (StringCatter) ((Object)context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_extension_patternmatching_Pattern)))));
      }
    };
    // errors is a collection attribute; the collection object is created only when the slot is
    // empty, so one set up earlier keeps its base and pieces.
    if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_patternmatching_NamedPattern] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_patternmatching_NamedPattern] = new CAerrors(Init.silver_langutil_errors__ON__silver_extension_patternmatching_NamedPattern);
    ((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_patternmatching_NamedPattern]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return (ConsCell) context.childDecorated(2).synthesized(Init.silver_langutil_errors__ON__silver_extension_patternmatching_Pattern);
      }
    });
    if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_patternmatching_NamedPattern] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_patternmatching_NamedPattern] = new CAerrors(Init.silver_langutil_errors__ON__silver_extension_patternmatching_NamedPattern);
    // Reports an error when the name resolves to something that is not an annotation
    ((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_patternmatching_NamedPattern]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // An error is produced only when the lookup found a declaration whose isAnnotation is
        // false; a name that does not resolve yields nil here. The declaration is decorated with
        // no inherited attributes just to read isAnnotation.
        return ((Boolean) ((Object)((DecoratedNode) context.childDecorated(0).synthesized(silver.definition.core.Init.silver_definition_core_lookupAttribute__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_definition_core_found__ON__silver_definition_core_QNameLookup))).booleanValue() && !((Boolean) ((Object)((NDclInfo) ((DecoratedNode) context.childDecorated(0).synthesized(silver.definition.core.Init.silver_definition_core_lookupAttribute__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_definition_env_dcl__ON__silver_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_isAnnotation__ON__silver_definition_env_DclInfo))).booleanValue() ? (ConsCell) ((Object)Pcons.invoke(new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return new Perr(new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                // The error is placed at the location annotation of the undecorated name child.
                return ((NQName) context.childDecorated(0).undecorate()).getAnno_core_location();
              }
            }), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                // For a name "foo" the message reads "foo is not an annotation".
                return new StringCatter((StringCatter) ((Object)context.childDecorated(0).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_QName)), new StringCatter(" is not an annotation"));
              }
            }));
          }
        }), ConsCell.nil)) : ConsCell.nil;
      }
    });
    // Passed straight through from the sub-pattern; the name adds no pattern variables.
    synthesizedAttributes[Init.silver_extension_patternmatching_patternVars__ON__silver_extension_patternmatching_NamedPattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return (ConsCell) context.childDecorated(2).synthesized(Init.silver_extension_patternmatching_patternVars__ON__silver_extension_patternmatching_Pattern);
      }
    };
    // Builds a one-element list holding a pair: the full name from the name's attribute lookup,
    // and the lazily decorated sub-pattern, which is not decorated until the pair's second part is
    // demanded.
    synthesizedAttributes[Init.silver_extension_patternmatching_namedPatternList__ON__silver_extension_patternmatching_NamedPattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return (ConsCell) ((Object)Pcons.invoke(new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return new Ppair(new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return (StringCatter) ((Object)((DecoratedNode) context.childDecorated(0).synthesized(silver.definition.core.Init.silver_definition_core_lookupAttribute__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_definition_env_fullName__ON__silver_definition_core_QNameLookup));
              }
            }), context.childDecoratedLazy(2));
          }
        }), ConsCell.nil));
      }
    };
  }

  /**
   * Each getter forces a possibly unevaluated child and writes the forced value back into the
   * field, so later calls skip the evaluation.
   */
  public final NQName getChild_qn() {
    return (NQName) (qn = Util.demand(qn));
  }

  public final TEqual_t getChild__G_1() {
    return (TEqual_t) (equal = Util.demand(equal));
  }

  public final NPattern getChild_p() {
    return (NPattern) (p = Util.demand(p));
  }

  /**
   * Forces the child at the index; any index outside 0 to 2 returns null.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_qn();
      case 1: return getChild__G_1();
      case 2: return getChild_p();
      default: return null;
    }
  }

  /**
   * Returns the stored child as is, without forcing it; out-of-range indexes return null.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return qn;
      case 1: return equal;
      case 2: return p;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 3;
  }

  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * This production defines all its equations itself, so evalForward is never meant to be reached.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:extension:patternmatching:namedPattern erroneously claimed to forward");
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
    return "silver:extension:patternmatching:namedPattern";
  }

  /**
   * Children are stored unforced; only the location goes to the superclass.
   */
  public PnamedPattern(final Object __a1, final Object __a2, final Object __a3, final Object __location) {
    super(__location);
    this.qn = __a1;
    this.equal = __a2;
    this.p = __a3;
  }
  /**
   * Checks run in order (result type, child count, annotation names, then each child and the
   * annotation), and the first failure throws.
   */
  public static PnamedPattern reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert (annotationNames.length == annotationASTs.length);
    TypeRep givenType = new BaseTypeRep("silver:extension:patternmatching:NamedPattern", new TypeRep[0]);
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:patternmatching:namedPattern AST.");
    }

    // Exactly three child ASTs are required, matching getNumberOfChildren.
    if (childASTs.length != 3) {
      throw new SilverError("Production silver:extension:patternmatching:namedPattern expected " + Integer.toString(3) + " child(ren), but got " + Integer.toString(childASTs.length) + ".");
    }
    // Arrays.equals demands exactly one name, "core:location", so extra, missing or differently
    // named annotations are all rejected.
    String[] expectedAnnotationNames = new String[] { "core:location" };
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:extension:patternmatching:namedPattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }

    // Each child is reified against its expected type; a failure is rethrown with the production
    // name, child name, arity 3 and child index, so the trace shows which child broke.
    Object f_qn;
    try {
      f_qn = Reflection.reify(new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]), childASTs[0]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:extension:patternmatching:namedPattern", "qn", 3, 0, e);
    }

    Object f__G_1;
    try {
      f__G_1 = Reflection.reify(new BaseTypeRep("silver:definition:core:Equal_t"), childASTs[1]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:extension:patternmatching:namedPattern", "_G_1", 3, 1, e);
    }

    Object f_p;
    try {
      f_p = Reflection.reify(new BaseTypeRep("silver:extension:patternmatching:Pattern", new TypeRep[0]), childASTs[2]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:extension:patternmatching:namedPattern", "p", 3, 2, e);
    }

    Object f__location;
    try {
      // The names check ensures exactly one annotation name; the assertion above ties the AST
      // array's length to that when assertions are enabled.
      f__location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
    } catch (SilverException e) {
      throw new AnnotationReifyTraceException("silver:extension:patternmatching:namedPattern", "core:location", e);
    }

    return new PnamedPattern(f_qn, f__G_1, f_p, f__location);
  }
  /**
   * Builds nodes from positional arrays: children 0 to 2 in child-index order and annotations[0]
   * as the location.
   */
  public static final class Factory extends NodeFactory<NNamedPattern> {
    @Override
    public final NNamedPattern invoke(final Object[] children, final Object[] annotations) {
      return new PnamedPattern(children[0], children[1], children[2], annotations[0]);
    }
    @Override
    public final FunctionTypeRep getType() {
      // Describes the production as a function from the three child types, with one named
      // annotation of type Location, to NamedPattern.
      return new FunctionTypeRep(new BaseTypeRep("silver:extension:patternmatching:NamedPattern", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Equal_t"), new BaseTypeRep("silver:extension:patternmatching:Pattern", new TypeRep[0]) }, new String[] { "core:location" }, new TypeRep[] { new BaseTypeRep("core:Location", new TypeRep[0]) });
    }
    @Override
    public final String toString() { return "silver:extension:patternmatching:namedPattern"; }
  }
  /**
   * Assigned in the static block, so it exists once the class is initialized.
   */
  public static final NodeFactory<NNamedPattern> factory;

  @Override
  public final BaseTypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]), Reflection.getType(getChild_qn()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException ex) {
      throw new TraceException("While constructing type of child 'qn' of production 'silver:extension:patternmatching:namedPattern'", ex);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Equal_t"), Reflection.getType(getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException ex) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:extension:patternmatching:namedPattern'", ex);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:extension:patternmatching:Pattern", new TypeRep[0]), Reflection.getType(getChild_p()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException ex) {
      throw new TraceException("While constructing type of child 'p' of production 'silver:extension:patternmatching:namedPattern'", ex);
    }
    return new BaseTypeRep("silver:extension:patternmatching:NamedPattern", new TypeRep[0]);
  }

  /**
   * Hold children that may still be unevaluated until a getter demands them.
   */
  private Object qn;
  private Object equal;
  private Object p;

  static {
    // Each row is sized to the inherited-attribute count of that child's type, so equations can be
    // stored by attribute index.
    childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NPattern.num_inh_attrs];
    factory = new Factory();
  }

}
