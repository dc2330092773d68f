/*
 * Builds the StrategyExpr_c node for the form try( s ), with four children: a Try_t token, a left
 * paren, a nested strategy expression s, and a right paren, plus a location annotation. Each child
 * is stored as given, possibly a thunk, and its getter forces it and caches the result.
 * initProductionAttributeDefinitions puts three definitions into shared static tables. unparse
 * wraps the nested unparse in "try(" and ")", ast builds a Ptry from the nested ast, the location
 * and givenGenName, and the nested child inherits givenGenName with a suffix added. reify and
 * Factory rebuild the node from reflected ASTs or from positional arrays, in the same child order
 * the constructor uses.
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

public final class Pp_silver_extension_strategyattr_ConcreteSyntax_sv_105_0 extends NStrategyExpr_c {
  /**
   * Child index constants: the generated names run opposite to position, so _G_3 is index 0 and
   * _G_0 is index 3.
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_s = 2;
  public static final int i__G_0 = 3;
  /**
   * Java class of each child, by position; index 2 is the only nonterminal child.
   */
  public static final Class<?>[] childTypes = new Class<?>[] {TTry_t.class, silver.definition.core.TLParen_t.class, NStrategyExpr_c.class, silver.definition.core.TRParen_t.class};
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_105_0;
  public static final String[] occurs_local = new String[Pp_silver_extension_strategyattr_ConcreteSyntax_sv_105_0.num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr_c.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr_c.num_syn_attrs];
  /**
   * Only the outer array is allocated here; the static block below fills slot 2 alone, so the
   * token children have no inherited definitions.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[Pp_silver_extension_strategyattr_ConcreteSyntax_sv_105_0.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Pp_silver_extension_strategyattr_ConcreteSyntax_sv_105_0.num_local_attrs][];

  /**
   * Each field holds a child or a thunk until its getter replaces it with the evaluated value.
   */
  private Object tryKw;
  private Object lparen;
  private Object s;
  private Object rparen;

  static {
    // Allocates the inherited table for child s. Class initialization runs this before
    // initProductionAttributeDefinitions can store into slot 2; without it, that store would throw
    // a NullPointerException.
    childInheritedAttributes[2] = new Lazy[NStrategyExpr_c.num_inh_attrs];
  }

  public Pp_silver_extension_strategyattr_ConcreteSyntax_sv_105_0(final Object tryKw, final Object lparen, final Object s, final Object rparen, final Object coreLocation) {
    super(coreLocation);
    // Store parameters that may be thunks, to be evaluated on demand
    this.tryKw = tryKw;
    this.lparen = lparen;
    this.s = s;
    this.rparen = rparen;
  }

  public final TTry_t getChild__G_3() {
    // The demanded value is written back, so the thunk is evaluated at most once per node.
    return (TTry_t)(tryKw = Util.demand(tryKw));
  }

  public final silver.definition.core.TLParen_t getChild__G_2() {
    return (silver.definition.core.TLParen_t)(lparen = Util.demand(lparen));
  }

  public final NStrategyExpr_c getChild_s() {
    // Forcing s may build the whole nested strategy expression.
    return (NStrategyExpr_c)(s = Util.demand(s));
  }

  public final silver.definition.core.TRParen_t getChild__G_0() {
    return (silver.definition.core.TRParen_t)(rparen = Util.demand(rparen));
  }


  @Override
  public Object getChild(final int index) {
    switch (index) {
      // Positions 0 to 3 map to the four getters; any other index yields null.
      case 0: return getChild__G_3();
      case 1: return getChild__G_2();
      case 2: return getChild_s();
      case 3: return getChild__G_0();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      // Returns the stored values unforced; these may still be thunks.
      case 0: return tryKw;
      case 1: return lparen;
      case 2: return s;
      case 3: return rparen;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // Must agree with the four entries in childTypes and the switch cases above.
    return 4;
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
    // hasForward returns false, so this is reached only if a caller asks for a forward regardless.
    throw new SilverInternalError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_105_0 erroneously claimed to forward");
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
    return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_105_0";
  }

  @Override
  public final BaseTypeRep getType() {
    try {
      // Children are checked in position order, and each check forces its child; the first failed
      // unification stops the check and is rethrown as a TraceException that names that child.
      if (!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:Try_t"), Reflection.getType(getChild__G_3())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_3' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_105_0'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:LParen_t"), Reflection.getType(getChild__G_2())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_105_0'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), Reflection.getType(getChild_s())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 's' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_105_0'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:RParen_t"), Reflection.getType(getChild__G_0())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_105_0'", e);
    }
    return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]);
  }

  static void initProductionAttributeDefinitions()
  {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() { 
      public final Object eval(final DecoratedNode context)
      {
        // childDecorated(2) decorates s with the inherited attributes defined below before its
        // unparse is read. For example, if the child unparses to "printTerm", the result is
        // "try(printTerm)". The cast assumes the child's unparse is a StringCatter.
        return 
            new StringCatter(new StringCatter("try("), new StringCatter((StringCatter)context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c), new StringCatter(")")));
      }
    };

    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() { 
      public final Object eval(final DecoratedNode context)
      {
        // The nested ast is passed lazily through childDecoratedSynthesizedLazy, and the location
        // is passed in a Thunk, so neither is computed until Ptry needs it.
        return 
            new Ptry(context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c), new Thunk(new Thunk.Evaluable() {public final Object eval()
              { return ((NStrategyExpr_c)context.undecorate()).getAnno_core_location(); 
              }}), context.contextInheritedLazy(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c));
      }
    };
    
    // The child's givenGenName is the parent's value with "_try_arg" added. For example, a parent
    // value "x" gives the child "x_try_arg", and a try nested inside it gives "x_try_arg_try_arg",
    // so each level adds its own suffix.
    childInheritedAttributes[2][Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() { 
      public final Object eval(final DecoratedNode context)
      {
        return 
            new StringCatter((StringCatter)context.inherited(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c), new StringCatter("_try_arg"));
      }
    };

  }

  public static Pp_silver_extension_strategyattr_ConcreteSyntax_sv_105_0 reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert(annotationNames.length == annotationASTs.length);
    int coreLocationIndex = 0;
    // The requested result type must unify with StrategyExpr_c, otherwise reify fails.
    TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]);
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_105_0 AST.");
    }
    // Exactly four child ASTs are required, one per position.
    if (childASTs.length != 4) {
      throw new SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_105_0 expected 4 child(ren), but got " + childASTs.length + ".");
    }
    String[] expectedAnnotationNames = new String[] {"core:location",};
    // Annotation names must be exactly ["core:location"]; a missing or extra name is rejected
    // before any child is reified.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_105_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
    Object tryKw = null;
    Object lparen;
    // Children are reified in position order. Each failure is wrapped with the child's name, the
    // child count 4 and its index, so the error points to the child that failed.
    try {
      tryKw = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:Try_t"), childASTs[0]);
      lparen = null;
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_105_0", "_G_3", 4, 0, e);
    }
    Object s;
    try {
      lparen = Reflection.reify(new BaseTypeRep("silver:definition:core:LParen_t"), childASTs[1]);
      s = null;
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_105_0", "_G_2", 4, 1, e);
    }
    Object rparen;
    try {
      // s is reified as a StrategyExpr_c, which recursively rebuilds the nested expression from
      // its AST.
      s = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), childASTs[2]);
      rparen = null;
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_105_0", "s", 4, 2, e);
    }
    Object coreLocation;
    try {
      rparen = Reflection.reify(new BaseTypeRep("silver:definition:core:RParen_t"), childASTs[3]);
      coreLocation = null;
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_105_0", "_G_0", 4, 3, e);
    }
    try {
      // The single annotation AST is reified as a core:Location at index 0, matching the name
      // check above.
      coreLocation = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
    } catch (SilverException e) {
      throw new AnnotationReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_105_0", "core:location", e);
    }
    return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_105_0(tryKw, lparen, s, rparen, coreLocation);
  }


  /**
   * Single shared factory instance for building nodes from positional arrays.
   */
  public static final NodeFactory<NStrategyExpr_c> factory = new Factory();

  public static final class Factory extends NodeFactory<NStrategyExpr_c> {
    @Override
    public final NStrategyExpr_c invoke(final Object[] children, final Object[] annotations) {
      // Array positions map onto the constructor in order: keyword, left paren, s, right paren.
      // The lengths are not checked, so children needs four elements and annotations needs one.
      return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_105_0(children[0], children[1], children[2], children[3], annotations[0]);
    }
    @Override
    public final FunctionTypeRep getType() {
      // Signature: Try_t, LParen_t, StrategyExpr_c and RParen_t children, one core:location
      // annotation of type core:Location, and the result type StrategyExpr_c.
      return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:extension:strategyattr:Try_t"), new BaseTypeRep("silver:definition:core:LParen_t"), new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), new BaseTypeRep("silver:definition:core:RParen_t")}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
    }
    @Override
    public final String toString() {
      return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_105_0";
    }
  }
}
