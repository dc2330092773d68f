/*
 * Defines a qualified strategy name node made of a strategy-name token, a colon token and a nested
 * qualified name, with a location annotation. It does not forward. Its only equation, installed by
 * initProductionAttributeDefinitions into a shared static table, gives the ast synthesized
 * attribute a PqNameCons. That PqNameCons pairs a Pname built from the token's lexeme and location
 * with the colon token and the nested child's own ast, so the result is built recursively down the
 * chain of nested names. reify and Factory build the node from serialized or parser input and must
 * keep the child order id, colon, qn.
 */
package silver.extension.strategyattr;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.Pname;
import silver.definition.core.PqNameCons;
import silver.definition.core.TColon_t;

public final class PstrategyQNameCons extends NStrategyQName {

  /**
   * Child indices follow the constructor and childTypes order: token, colon, nested name.
   */
  public static final int i_id = 0;

  public static final int i__G_1 = 1;

  public static final int i_qn = 2;

  
      /**
       * Runtime classes of the three children, in index order.
       */
      public static final Class<?>[] childTypes = {
        TStrategyName_t.class, 
        TColon_t.class, 
        NStrategyQName.class
      };
  public static final int num_local_attrs =
  Init.count_local__ON__silver_extension_strategyattr_strategyQNameCons;
  public static final String[] occurs_local = new String[PstrategyQNameCons.num_local_attrs];
    /**
     * Shared by all instances and never filled here, since the production does not forward.
     */
    public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyQName.num_inh_attrs];
  
      /**
       * One slot per synthesized attribute of StrategyQName; only the ast slot is set below, and
       * the rest stay null.
       */
      public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyQName.num_syn_attrs];
  
  
      /**
       * One row per child; only index 2 gets an array, and rows 0 and 1, for the two tokens,
       * remain null.
       */
      public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  

  
      static {
        
        
        
        
          childInheritedAttributes[2] = new Lazy[NStrategyQName.num_inh_attrs];
        
        
      }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Each child field holds the value or an unforced thunk until its getter demands it.
   */
  private Object child_id;

  private Object child__G_1;

  private Object child_qn;

  public PstrategyQNameCons(final Object c_id, final Object c__G_1, final Object c_qn, final Object a_core_location) {
    super(a_core_location);

    this.child_id = c_id;
    this.child__G_1 = c__G_1;
    this.child_qn = c_qn;
  }

  // Child access by name
  
      public final TStrategyName_t getChild_id() {
        // Forcing writes the result back into the field, so a second call returns it without
        // evaluating again.
        return (TStrategyName_t) (child_id =
          Util.demand(child_id));
      }
  
  
      public final TColon_t getChild__G_1() {
        return (TColon_t) (child__G_1 =
          Util.demand(child__G_1));
      }
  
  
      public final NStrategyQName getChild_qn() {
        return (NStrategyQName) (child_qn =
          Util.demand(child_qn));
      }
  

  // Child access by index
  @Override
  public Object getChild(final int index) {
    // Indexes 0 to 2 force the matching child; any other index returns null.
    switch (index) {
      
          case 0: return this.getChild_id();
        
          case 1: return this.getChild__G_1();
        
          case 2: return this.getChild_qn();
          default: return null;
    }
  }

  // Child access, laziness-agnostic variant
  @Override
  public Object getChildLazy(final int index) {
    // Returns stored values without forcing them, so thunks may come back.
    switch (index) {
      
          case 0: return this.child_id;
        
          case 1: return this.child__G_1;
        
          case 2: return this.child_qn;
          default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  // Synthesized accessor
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

  // Forwarding
  @Override
  public boolean hasForward() {
    // With false, evalForward is not expected to be called; if it is, it only throws.
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {

    throw new SilverInternalError("Production silver:extension:strategyattr:strategyQNameCons erroneously claimed to forward");
  }

  // Forward inherited attribute equations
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
    return "silver:extension:strategyattr:strategyQNameCons";
  }

  @Override
  public final BaseTypeRep getType() {
    // Some of these types may contain type variables.
    // We need them to agree with the declared/expected type.
    try {
      // Checks each child in the order id, colon, qn, forcing each one; the first mismatch ends
      // the method with a TraceException naming that child.
      if (!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyName_t"),
          Reflection.getType(this.getChild_id()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'id' of production 'silver:extension:strategyattr:strategyQNameCons'", e);
    }
  
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Colon_t"),
          Reflection.getType(this.getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:extension:strategyattr:strategyQNameCons'", e);
    }
  
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyQName", new TypeRep[0]),
          Reflection.getType(this.getChild_qn()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'qn' of production 'silver:extension:strategyattr:strategyQNameCons'", e);
    }
  
    return new BaseTypeRep("silver:extension:strategyattr:StrategyQName", new TypeRep[0]);

  }

  // Initialize the attributes for this production.
  static void initProductionAttributeDefinitions() {
     
        
  //[[silver:extension:strategyattr;strategyQNameCons.silver:langutil:ast]]
  
  synthesizedAttributes[
    Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyQName
  ] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Every part is lazy: the Pname thunk reads child 0 as-is, since a token is not decorated,
        // and takes its lexeme and location, e.g. a lexeme "foo" gives a name "foo" at the token's
        // location. The colon child is passed through unforced, and the rest of the qualified name
        // is the ast attribute requested lazily from decorated child 2.
        return (new PqNameCons((new Thunk(new Thunk.Evaluable() {
      @Override
      public final java.lang.Object eval() {
        return (Pname.invoke(
        ((TStrategyName_t)
  context.childAsIs(
  
    0
  )).
  lexeme
,
        ((TStrategyName_t)
  context.childAsIs(
  
    0
  )).
  location
));
      }
    })),context.childAsIsLazy(1),context.childDecoratedSynthesizedLazy(
  
    2
  ,
  Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyQName),(new Thunk(new Thunk.Evaluable() {
      @Override
      public final java.lang.Object eval() {
        // The built PqNameCons carries this node's own location annotation.
        return (((NStrategyQName)
        context.undecorate()).getAnno_core_location());
      }
    }))));
      }
    };

      
  }

  /**
   * Reify an instance of this node from a deserializer
   *
   * @param resultType  The caller-provided expected type of the object.
   *                    ({@code reify} verifies that this is consistent with itself)
   * @param childASTs   Serialized children (lexed concrete children are {@code ILexerToken}s)
   * @param annotationNames Names of the serialized annotations
   * @param annotationASTs  Annotations will serialized concrete values
   * @return An instance of this node
   */
  public static PstrategyQNameCons reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // The two arrays are read pairwise, so names and values must have the same length.
    assert (annotationNames.length == annotationASTs.length);
    final int ia_core_location = 0;

    final BaseTypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyQName", new TypeRep[0]);

    // Only StrategyQName is accepted; a resultType that does not unify with it throws SilverError.
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError( "reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:strategyQNameCons AST." );
    }

    // Exactly three children are required: id, colon and qn.
    if (childASTs.length != 3) {
      throw new SilverError( "Production silver:extension:strategyattr:strategyQNameCons expected " + 3 + " child(ren), but got " + childASTs.length + "." );
    }

    final String[] expectedAnnotationNames = new String[]{"core:location"};
    // Only the single name core:location is allowed; any other list, including an empty one, is
    // rejected.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError( "Production silver:extension:strategyattr:strategyQNameCons expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }

    Object c_id = null;
  
    Object c__G_1 = null;
  
    Object c_qn = null;
  
    Object a_core_location = null;
  
      try {
        // Children are reified in index order against their declared types, and failures are
        // wrapped with the production, child name, child count of 3 and index.
        c_id = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyName_t"), childASTs[
              0]
          );
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:strategyQNameCons", "id", 3, 0, e);
      }

      try {
        c__G_1 = Reflection.reify(new BaseTypeRep("silver:definition:core:Colon_t"), childASTs[
              1]
          );
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:strategyQNameCons", "_G_1", 3, 1, e);
      }

      try {
        c_qn = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyQName", new TypeRep[0]), childASTs[
              2]
          );
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:strategyQNameCons", "qn", 3, 2, e);
      }

      try {
      // The location is reified from the only annotation slot, index 0.
      a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[ia_core_location]);
    } catch (common.exceptions.SilverException e) {
  	  throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:strategyQNameCons", "core:location", e);
	}
    // Children are now concrete values, passed in constructor order followed by the location.
    return new PstrategyQNameCons(c_id, c__G_1, c_qn, 
    a_core_location);
  }

  // The factory, for use in the grammar
  public static final NodeFactory<NStrategyQName> factory = new PstrategyQNameCons.Factory();
  public static final class Factory extends NodeFactory<NStrategyQName> {
    @Override
    public final NStrategyQName invoke(final Object[] children, final Object[] annotations) {
      // Children map in order to id, colon and qn; the single annotation is the location.
      return new PstrategyQNameCons(children[0], children[1], children[2], annotations[0]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // The parameter types list the name token, the colon and the nested StrategyQName, matching
      // childTypes and the constructor order.
      return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyQName", new TypeRep[0]), new TypeRep[]{
        new BaseTypeRep("silver:extension:strategyattr:StrategyName_t"),
        new BaseTypeRep("silver:definition:core:Colon_t"),
        new BaseTypeRep("silver:extension:strategyattr:StrategyQName", new TypeRep[0])}, new String[]{
        "core:location"}, new TypeRep[]{
        new BaseTypeRep("core:Location", new TypeRep[0])});
    }

    @Override
    public final java.lang.String toString() {
      return "silver:extension:strategyattr:strategyQNameCons";
    }
  }
}
