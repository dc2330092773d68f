/*
 * Defines a StrategyExpr production that wraps one Expr child as an antiquote and carries a
 * location and a genName annotation. The child is kept lazily and forced when first asked for. Its
 * unparse text wraps the child's unparse in "$StrategyExpr{...}". The static tables hold the
 * attribute equations that Init fills in. The class can be built three ways: the constructor, the
 * Factory with positional arrays, or reify, which checks a reflected AST before rebuilding the
 * node.
 */
package silver.extension.strategyattr.construction;

import common.BaseTypeRep;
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

import core.Perror;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NExpr;
import silver.extension.strategyattr.NStrategyExpr;

public final class PantiquoteStrategyExpr extends NStrategyExpr {
  /**
   * Index of the only child. getChild and the unparse equation use it to find e.
   */
  public static final int i_e = 0;
  public static final Class<?>[] childTypes = new Class<?>[] {NExpr.class};
  /**
   * Holds either the child as passed in or, after getChild_e, the value that Util.demand produced
   * from it.
   */
  private Object childE;
  /**
   * Copied from the Init counter once, when the class loads. With the counter's starting value of
   * 0, occurs_local, localAttributes and localInheritedAttributes are all empty.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_construction_antiquoteStrategyExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Both tables are sized by the attribute counts that NStrategyExpr defines and are indexed by
   * those attribute numbers.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One slot per child. The static block below sizes slot 0 to NExpr's count of inherited
   * attributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public PantiquoteStrategyExpr(final Object in_childE, final Object annLoc, final Object anngenName) {
    super(annLoc, anngenName);
    this.childE = in_childE;
  }

  public final NExpr getChild_e() {
    // The demanded result is written back to the field, so later calls and getChildLazy see the
    // evaluated child.
    return (NExpr) (this.childE = Util.demand(this.childE));
  }


  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_e();
      // Any index other than 0 yields null rather than an exception. getChildLazy behaves the same
      // way.
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.childE;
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

  static {
      childInheritedAttributes[0] = new Lazy[NExpr.num_inh_attrs];}

  @Override
  public boolean hasForward() {
    return true;
  }

  @Override
  public Node evalForward(final DecoratedNode dn) {
    // The forward is whatever Perror.invoke returns for the message "no forward", cast to
    // NStrategyExpr.
    return (NStrategyExpr)Perror.invoke(new StringCatter("no forward"));
  }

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
    return "silver:extension:strategyattr:construction:antiquoteStrategyExpr";
  }

  @Override
  public final BaseTypeRep getType() {
    // The child is forced and its type unified with Expr. A mismatch raises SilverInternalError,
    // and any SilverException is wrapped in a TraceException that names child 'e'. The result is
    // always StrategyExpr with no type arguments.
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]),
          Reflection.getType(this.getChild_e()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:extension:strategyattr:construction:antiquoteStrategyExpr'", e);
    }
    return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]);
  }


  @SuppressWarnings("unchecked")
  static void initProductionAttributeDefinitions() {
      // The unparse equation reads the unparse attribute of the decorated child at i_e. For
      // example, a child that unparses to "x" gives "$StrategyExpr{x}".
      synthesizedAttributes[silver.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          return new StringCatter(new StringCatter("$StrategyExpr{"), new StringCatter((StringCatter)((DecoratedNode)context.childDecorated(
           i_e)).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr), new StringCatter("}")));
        }
      };
  }

  @SuppressWarnings("unchecked")
  public static PantiquoteStrategyExpr reify(final TypeRep typerep, final NAST [] children, final String [] annotationNames, final NAST[] annotations) {
    // The assertion is only checked when the JVM runs with assertions enabled. The checks below
    // always run.
    assert(annotationNames.length == annotations.length);
    TypeRep expectedTypeRep;
    TypeRep givenTypeRep;
    int cIndex = 0;
    int aIndex;
    Object reified_childE = null;
    Object reified_annLoc = null;
    Object reified_anngenName = null;
    expectedTypeRep = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]);
    // The checks run in this order: the requested type, then the child count, then the annotation
    // names, and only then is anything reified.
    if (!TypeRep.unify(typerep, expectedTypeRep)) {
      throw new SilverError("reify is constructing " + typerep.toString() +", but found " + expectedTypeRep.toString() + " production silver:extension:strategyattr:construction:antiquoteStrategyExpr AST.");
    }
    if (children.length != 1) {
      throw new SilverError("Production silver:extension:strategyattr:construction:antiquoteStrategyExpr expected 1 child(ren), but got " + children.length + ".");
    }
    String [] expectedAnnotationNames = {"core:location", "silver:extension:strategyattr:genName"};
    // Arrays.equals demands the exact order: location first, then genName. Reversed names are
    // rejected even when both are present.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:extension:strategyattr:construction:antiquoteStrategyExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
    // reify child e
    try {
      // cIndex++ reads children[0] and leaves cIndex at 1, so on failure the exception receives 1
      // and cIndex - 1, which is 0.
      reified_childE = (Object)Reflection.reify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), children[cIndex++]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:extension:strategyattr:construction:antiquoteStrategyExpr", "e", 1, cIndex - 1, e);
    }
    // reify annotation core:location
    aIndex = 0;
    try {
      // aIndex starts at 0, and the annotations are consumed in the same order as
      // expectedAnnotationNames: location, then genName.
      reified_annLoc = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotations[aIndex++]);
    } catch (SilverException e) {
      throw new AnnotationReifyTraceException("silver:extension:strategyattr:construction:antiquoteStrategyExpr", "core:location", e);
    }
    // reify annotation silver:extension:strategyattr:genName
    try {
      reified_anngenName = Reflection.reify(new BaseTypeRep("String"), annotations[aIndex++]);
    } catch (SilverException e) {
      throw new AnnotationReifyTraceException("silver:extension:strategyattr:construction:antiquoteStrategyExpr", "silver:extension:strategyattr:genName", e);
    }
    return new PantiquoteStrategyExpr(reified_childE, reified_annLoc, reified_anngenName);
  }

  /**
   * A single shared Factory instance that callers can use to build this production from generic
   * arrays.
   */
  public static final NodeFactory<NStrategyExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NStrategyExpr> {
    public Factory() {}

    @Override
    public final NStrategyExpr invoke(final Object[] children, final Object[] annotations) {
      // The arrays are positional. children[0] is e, annotations[0] is location and annotations[1]
      // is genName, the same order getType lists them in.
      return new PantiquoteStrategyExpr(children[0], annotations[0], annotations[1]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // The function type takes one Expr argument and returns StrategyExpr. Its annotations are
      // location of type Location and genName of type String.
      return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0])},
        new String[] {"core:location", "silver:extension:strategyattr:genName"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0]), new BaseTypeRep("String")});
    }

    @Override
    public final String toString() {
      return "silver:extension:strategyattr:construction:antiquoteStrategyExpr";
    }

  }
}
