/*
 * Builds the strategy-expression node for a single print-term token as a StrategyExpr_c node that
 * does not forward. The node keeps its one child as given, possibly a thunk, and forces it on
 * first access. Static tables indexed by Init constants hold the attribute definitions that all
 * instances share. initProductionAttributeDefinitions fills two of these: unparse gives the fixed
 * text "printTerm", and ast builds a PprintTerm from the node's location and its inherited
 * givenGenName. Instances come from the constructor, from Factory with positional arrays, or from
 * reify, which rebuilds one from reflected ASTs after checking the type, the child count and the
 * annotation names.
 */
package silver.extension.strategyattr;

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

public final class Pp_silver_extension_strategyattr_ConcreteSyntax_sv_100_0 extends NStrategyExpr_c {
  /**
   * Position of the only child in the child arrays and in getChild.
   */
  public static final int i__G_0 = 0;
  /**
   * Java class of each child, by position; the one entry is the print-term token.
   */
  public static final Class<?>[] childTypes = new Class<?>[] {TPrintTerm_t.class};
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_100_0;
  public static final String[] occurs_local = new String[Pp_silver_extension_strategyattr_ConcreteSyntax_sv_100_0.num_local_attrs];
  /**
   * These static tables are sized from Init counts and are shared by every instance, so
   * definitions stored in them apply to all nodes of this production.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr_c.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr_c.num_syn_attrs];
  /**
   * Only the outer array is allocated, so the slot for child 0 stays null and no inherited
   * attribute is defined for the token child.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[Pp_silver_extension_strategyattr_ConcreteSyntax_sv_100_0.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Pp_silver_extension_strategyattr_ConcreteSyntax_sv_100_0.num_local_attrs][];

  /**
   * Holds either the token or a thunk; getChild__G_0 replaces it with the evaluated value.
   */
  private Object printTerm;

  public Pp_silver_extension_strategyattr_ConcreteSyntax_sv_100_0(final Object printTerm, final Object coreLocation) {
    super(coreLocation);
    // Store parameters that may be thunks, to be evaluated on demand
    this.printTerm = printTerm;
  }

  public final TPrintTerm_t getChild__G_0() {
    // The demanded value is written back into the field, so the thunk is evaluated once and later
    // calls return the stored token.
    return (TPrintTerm_t)(printTerm = Util.demand(printTerm));
  }


  @Override
  public Object getChild(final int index) {
    // Only index 0 is valid; any other index yields null rather than an exception.
    switch (index) {
      case 0: return getChild__G_0();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      // Returns the stored value without forcing it, so callers may receive an unevaluated thunk.
      case 0: return printTerm;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy getSynthesized(int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller asked for a forward regardless.
    throw new SilverInternalError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_100_0 erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(int index) {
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
    return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_100_0";
  }

  @Override
  public final BaseTypeRep getType() {
    try {
      // Forces the child to check that its runtime type unifies with PrintTerm_t; a failure is
      // rethrown as a TraceException that names child '_G_0'.
      if (!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:PrintTerm_t"), Reflection.getType(getChild__G_0())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_100_0'", e);
    }
    return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]);
  }

  static void initProductionAttributeDefinitions()
  {
    // The unparse text is constant and does not read the child token.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() { 
      public final Object eval(final DecoratedNode context)
      {
        return 
            new StringCatter("printTerm");
      }
    };

    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() { 
      public final Object eval(final DecoratedNode context)
      {
        // The location is wrapped in a Thunk, so the annotation is read only when the PprintTerm
        // uses it, and givenGenName is passed lazily from this node's inherited attributes.
        return 
            new PprintTerm(new Thunk(new Thunk.Evaluable() {public final Object eval()
              { return ((NStrategyExpr_c)context.undecorate()).getAnno_core_location(); 
              }}), context.contextInheritedLazy(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c));
      }
    };
    

  }

  public static Pp_silver_extension_strategyattr_ConcreteSyntax_sv_100_0 reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert(annotationNames.length == annotationASTs.length);
    int coreLocationIndex = 0;
    TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]);
    // The requested result type must unify with StrategyExpr_c, otherwise reify rejects the AST.
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_100_0 AST.");
    }
    if (childASTs.length != 1) {
      throw new SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_100_0 expected 1 child(ren), but got " + childASTs.length + ".");
    }
    String[] expectedAnnotationNames = new String[] {"core:location",};
    // Annotation names must equal exactly one entry, "core:location"; an empty array or any extra
    // name is rejected.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_100_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
    Object printTerm = null;
    Object coreLocation;
    try {
      // A failure while reifying the child is wrapped with the production name, the child name,
      // the child count 1 and the index 0.
      printTerm = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:PrintTerm_t"), childASTs[0]);
      coreLocation = null;
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_100_0", "_G_0", 1, 0, e);
    }
    try {
      // Index 0 matches the single expected annotation name checked above.
      coreLocation = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
    } catch (SilverException e) {
      throw new AnnotationReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_100_0", "core:location", e);
    }
    return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_100_0(printTerm, coreLocation);
  }


  /**
   * Single shared factory instance for building nodes from positional arrays.
   */
  public static final NodeFactory<NStrategyExpr_c> factory = new Factory();

  public static final class Factory extends NodeFactory<NStrategyExpr_c> {
    @Override
    public final NStrategyExpr_c invoke(final Object[] children, final Object[] annotations) {
      // Uses the first child and the first annotation without checking the array lengths, so both
      // arrays must have at least one element.
      return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_100_0(children[0], annotations[0]);
    }
    @Override
    public final FunctionTypeRep getType() {
      // Signature: one PrintTerm_t child, one core:location annotation of type core:Location, and
      // the result type StrategyExpr_c.
      return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:extension:strategyattr:PrintTerm_t")}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
    }
    @Override
    public final String toString() {
      return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_100_0";
    }
  }
}
