/*
 * Represents a non-empty list of production names: a head qualified name, a comma token and a tail
 * list of the same kind. Children are stored exactly as passed in and are replaced in their fields
 * by Util.demand's result when a getter first reads them. All instances share the static attribute
 * tables, and initProductionAttributeDefinitions fills them; it must run before any decorated node
 * asks for unparse, names or errors. The equations build unparse text and a list of full names
 * from the head plus the tail's results, and gather lookup errors for the head. reify and Factory
 * build instances from reflected ASTs or from raw argument arrays.
 */
package silver.extension.autoattr;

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

import core.Pappend;
import core.Pcons;
import core.Perror;

import silver.definition.core.NQName;
import silver.definition.core.TComma_t;
import silver.definition.env.NDclInfo;
import silver.langutil.Perr;

public final class PprodNameListCons extends NProdNameList {
  /**
   * The index constants give each child's position, and getChild, getChildLazy and childTypes all
   * use the same order: 0 head name, 1 comma, 2 tail.
   */
  public static final int i_h = 0;
  public static final int i__G_1 = 1;
  public static final int i_t = 2;
  /**
   * The order must match the constructor parameters and the index constants, or children would be
   * checked against the wrong classes.
   */
  public static final Class<?> [] childTypes = new Class<?> [] {NQName.class,TComma_t.class,NProdNameList.class};

  /**
   * occurs_local, localAttributes and localInheritedAttributes are all sized by this count, so a
   * key passed to the local getters must be below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_autoattr_prodNameListCons;
  public static final String [] occurs_local = new String[PprodNameListCons.num_local_attrs];

  /**
   * Sized by the nonterminal's inherited-attribute count and indexed by inherited-attribute index;
   * hasForward returns false, so these entries are not reached through a forward of this
   * production.
   */
  public static final Lazy [] forwardInheritedAttributes = new Lazy[NProdNameList.num_inh_attrs];

  public static final Lazy [] synthesizedAttributes = new Lazy[NProdNameList.num_syn_attrs];
  /**
   * There is one slot per child, but the static block fills only slots 0 and 2, so slot 1 for the
   * comma token stays null and getChildInheritedAttributes(1) returns null.
   */
  public static final Lazy [][] childInheritedAttributes = new Lazy[3][];
  static {
    childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NProdNameList.num_inh_attrs];
  }

  // Note: these arrays are sized 0 if there are no attributes to fill that role
  public static final Lazy [] localAttributes = new Lazy[PprodNameListCons.num_local_attrs];
  /**
   * This returns an entry from a static table, so every instance shares the same local equations.
   */
  public Lazy getLocal(int key) { return localAttributes[key]; }
  public static final Lazy [][] localInheritedAttributes = new Lazy[PprodNameListCons.num_local_attrs][];

  /**
   * Each field first holds the constructor argument and, after its getter runs, the value
   * Util.demand returned for it.
   */
  private Object childH;
  private Object childComma;
  private Object childT;

  public PprodNameListCons(final Object _childH, final Object _childComma, final Object _childT, final Object a) {
    super(a);
    this.childH = _childH;
    this.childComma = _childComma;
    this.childT = _childT;
  }

  public final NQName getChild_h() {
    // The field is overwritten so that later calls, and getChildLazy, see the demanded value
    // rather than the original argument.
    this.childH = Util.demand(this.childH);
    return (NQName)this.childH;
  }

  public final TComma_t getChild__G_1() {
    this.childComma = Util.demand(this.childComma);
    return (TComma_t)this.childComma;
  }

  public final NProdNameList getChild_t() {
    this.childT = Util.demand(this.childT);
    return (NProdNameList)this.childT;
  }

  @Override
  public final Object getChild(final int i) {
    switch (i) {
    case 0: return this.getChild_h();
    case 1: return this.getChild__G_1();
    case 2: return this.getChild_t();
    default: return null;
    }
  }

  @Override
  public final Object getChildLazy(final int i) {
    switch (i) {
    case 0: return this.childH;
    case 1: return this.childComma;
    case 2: return this.childT;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() { return 3; }

  @Override
  public final Lazy getSynthesized(final int index) { return PprodNameListCons.synthesizedAttributes[index]; }
  @Override
  public final Lazy[] getLocalInheritedAttributes(int key) { return PprodNameListCons.localInheritedAttributes[key]; }
  @Override
  public final Lazy[] getChildInheritedAttributes(int key) { return PprodNameListCons.childInheritedAttributes[key]; }

  @Override
  public boolean hasForward() { return false; }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:extension:autoattr:prodNameListCons erroneously claimed to forward");
  }

  @Override
  public final Lazy getForwardInheritedAttributes(final int index) { return PprodNameListCons.forwardInheritedAttributes[index]; }

  @Override
  public final int getNumberOfLocalAttrs() { return PprodNameListCons.num_local_attrs; }

  @Override
  public final String getNameOfLocalAttr(int index) { return PprodNameListCons.occurs_local[index]; }

  @Override
  public final String getName() { return "silver:extension:autoattr:prodNameListCons"; }

  @Override
  public final BaseTypeRep getType() {
    try {
    if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]), Reflection.getType(this.getChild_h()))) {
      throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    
    } catch(common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:extension:autoattr:prodNameListCons'", e);
    }
    try {
    if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Comma_t"), Reflection.getType(this.getChild__G_1()))) {
      throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    
    } catch(common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:extension:autoattr:prodNameListCons'", e);
    }
    try {
    if (!TypeRep.unify(new BaseTypeRep("silver:extension:autoattr:ProdNameList", new TypeRep[0]), Reflection.getType(this.getChild_t()))) {
      throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    
    } catch(common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:extension:autoattr:prodNameListCons'", e);
    }
    return new BaseTypeRep("silver:extension:autoattr:ProdNameList", new TypeRep[0]);
  }

  // Silver-level attribute definitions for this production
  static void initProductionAttributeDefinitions() {
        PprodNameListCons.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_autoattr_ProdNameList] = new Lazy() {
          // unparse
          @Override
          public final Object eval(final DecoratedNode context) {
            // The unparse text is the head's unparse, then ", ", then the tail's unparse. For the
            // list a, b ending in the nil production, the inner cons gives "b" + ", " + "" = "b,
            // ", and the outer one gives "a, b, ".
            return (StringCatter)(new StringCatter(((StringCatter)((DecoratedNode)context.childDecorated(0)).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QName)), new StringCatter(new StringCatter(", "), ((StringCatter)((DecoratedNode)context.childDecorated(2)).synthesized(Init.silver_langutil_unparse__ON__silver_extension_autoattr_ProdNameList))))); 
          }
        };
        PprodNameListCons.synthesizedAttributes[Init.silver_definition_core_names__ON__silver_extension_autoattr_ProdNameList] = new Lazy() {
          // names
          @Override
          public final Object eval(final DecoratedNode context) {
            // The names list is a one-element list holding the full name found by the head's
            // lookup, appended to the tail's names. The tail is read lazily through
            // childDecoratedSynthesizedLazy, so the tail is not decorated until the append needs
            // it. For example, a head resolving to x:p and a tail with names [x:q] gives [x:p,
            // x:q].
            return (Pappend.invoke(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { // thunk eval_fun
                  public final ConsCell eval() {
                    return (Pcons.invoke(new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { // thunk eval_fun
                          public final StringCatter eval() {
                            return ((StringCatter)((DecoratedNode)((DecoratedNode)context.childDecorated(0)).synthesized(silver.definition.core.Init.silver_definition_core_lookupValue__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_definition_env_fullName__ON__silver_definition_core_QNameLookup)); 
                          }}), ConsCell.nil)); 
                  }}), context.childDecoratedSynthesizedLazy(2, Init.silver_definition_core_names__ON__silver_extension_autoattr_ProdNameList))); 
          }
        };
        // errors is a collection attribute: the first contribution creates the CAerrors holder and
        // later ones reuse it. The null check is repeated before each addPiece, so either block
        // can run first without replacing the pieces already added.
        if (PprodNameListCons.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_autoattr_ProdNameList] == null) {
          PprodNameListCons.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_autoattr_ProdNameList] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_extension_autoattr_ProdNameList);
        }
        ((CollectionAttribute)PprodNameListCons.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_autoattr_ProdNameList]).addPiece(new Lazy() {
          // errors of the name lookup
          @Override
          public final Object eval(final DecoratedNode context) {
            // The first piece is the error list that the head's lookup reports itself, for example
            // when the name is not found.
            return (ConsCell)((DecoratedNode)((DecoratedNode)context.childDecorated(0)).synthesized(silver.definition.core.Init.silver_definition_core_lookupValue__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_QNameLookup); 
          }
        });
        if (PprodNameListCons.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_autoattr_ProdNameList] == null) {
          PprodNameListCons.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_autoattr_ProdNameList] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_extension_autoattr_ProdNameList);
        }
        ((CollectionAttribute)PprodNameListCons.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_autoattr_ProdNameList]).addPiece(new Lazy() {
          // error if a found name is not a production
          @Override
          public final Object eval(final DecoratedNode context) {
            // The second piece is computed only when the lookup found a declaration; otherwise it
            // is empty, so an unknown name reports only the lookup's own errors. When a
            // declaration was found, it is matched against a production declaration: a match adds
            // nothing, and any other declaration adds one error at the head's location.
            return (((Boolean)((DecoratedNode)((DecoratedNode)context.childDecorated(0)).synthesized(silver.definition.core.Init.silver_definition_core_lookupValue__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_definition_core_found__ON__silver_definition_core_QNameLookup)).booleanValue()? (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { // thunk eval_fun
                  public final ConsCell eval() {
                    // This is the non-match result: a single err, placed at the head's location
                    // annotation, whose message is the head's name followed by " is not a
                    // production".
                    final Thunk<ConsCell> fail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { // thunk eval_fun
                          public final ConsCell eval() {
                            return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { // thunk eval_fun
                                  public final ConsCell eval() {
                                    new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { // thunk eval_fun
                                          public final ConsCell eval() {
                                            return (ConsCell)Perror.invoke(new StringCatter("Error: pattern match failed at silver:extension:autoattr Propagate.sv:183:6\n"));
                                          }}); 
                                    return (Pcons.invoke(new Thunk<Object>(new Thunk.Evaluable<Object>() { // thunk eval_fun
                                          public final Object eval() {
                                            return (new Perr(new Thunk<Object>(new Thunk.Evaluable<Object>() { // thunk eval_fun
                                                  public final Object eval() {
                                                    return (Object)((NQName)context.childDecorated(0).undecorate()).getAnno_core_location(); 
                                                  }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { // thunk eval_fun
                                                  public final Object eval() {
                                                    return (StringCatter)(new StringCatter(((StringCatter)((DecoratedNode)context.childDecorated(0)).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_QName)), new StringCatter(" is not a production"))); 
                                                  }}))); 
                                          }}), ConsCell.nil)); }}).eval(); }}); 
                    return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { // thunk eval_fun
                          public final ConsCell eval() {
                            // This is the declaration found by the head's lookup. It is decorated
                            // with the current context and a null inherited-attribute array before
                            // it is matched.
                            final Thunk<NDclInfo> currMatch = new Thunk<NDclInfo>(new Thunk.Evaluable<NDclInfo>() { // thunk eval_fun
                                  public final NDclInfo eval() {
                                    return (NDclInfo)((DecoratedNode)((DecoratedNode)context.childDecorated(0)).synthesized(silver.definition.core.Init.silver_definition_core_lookupValue__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_definition_env_dcl__ON__silver_definition_core_QNameLookup); 
                                  }});  // thunk decl end
                            return (ConsCell)new common.PatternLazy<DecoratedNode, ConsCell>(){  
                              public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {      
                                // If the declaration is not a PprodDcl but forwards, the loop
                                // moves to its forward and tests again, so a declaration that
                                // forwards to a production declaration still counts as a
                                // production.
                                while(true) {
                                  final DecoratedNode scrutinee = scrutineeIter;
                                  final Node scrutineeNode = (Node)scrutinee.undecorate();

                                  if (scrutineeNode instanceof silver.definition.env.PprodDcl) 
                              { 
                                      new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { // thunk case eval_fun
                                            public final StringCatter eval() {
                                              return (StringCatter)scrutinee.childAsIs(0); 
                                            }}); // thunk case decl end
                                      new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { // thunk case eval_fun
                                            public final DecoratedNode eval() {
                                              return (DecoratedNode)scrutinee.childDecorated(1); 
                                            }}); // thunk case decl end
                                      new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { // thunk case eval_fun
                                            public final DecoratedNode eval() {
                                              return (DecoratedNode)scrutinee.childDecorated(2); 
                                            }}); // thunk case decl end
                                      new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { // thunk case eval_fun
                                            public final Boolean eval() {
                                              return (Boolean)scrutinee.childAsIs(3); 
                                            }}); // thunk case decl end
                                      return ConsCell.nil; 
                                  }  // case end
                                  // When no forward is left, the non-match result is used.
                                  if (!scrutineeIter.undecorate().hasForward()) return (ConsCell)fail.eval(); 
                          scrutineeIter = scrutineeIter.forward();
                        }  // case forwarding
                  }  }. 
                          eval(context,((NDclInfo)currMatch.eval()).decorate(context, (Lazy[])null))
              ; }}).eval(); }}).eval(): ConsCell.nil); 
          }
        });
  }

  /**
   * The checks run in a fixed order before anything is built: the expected type must unify with
   * ProdNameList, there must be exactly 3 child ASTs, and the annotation names must be exactly the
   * single core:location entry. Each failure throws a SilverError that names this production.
   */
  public static PprodNameListCons reify(final TypeRep expectedType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
    assert (annotationNames.length == annotationASTs.length);

    int aI = 0;

    // Verify the type matches...

    final TypeRep givenType = new BaseTypeRep("silver:extension:autoattr:ProdNameList", new TypeRep[0]);
    if (!TypeRep.unify(expectedType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + expectedType.toString() + ", but found " + givenType.toString() + " production silver:extension:autoattr:prodNameListCons AST.");
    }

    // Verify we have the right number of children and annotations ...

    if (childASTs.length != 3) { 
      throw new common.exceptions.SilverError("Production silver:extension:autoattr:prodNameListCons expected 3 child(ren), but got " + childASTs.length + ".");
    }

    final String[] expectedAnnotationNames = new String[]{"core:location"};
    // Arrays.equals compares both length and order, so a missing or extra annotation is rejected
    // here.
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) { 
      throw new common.exceptions.SilverError("Production silver:extension:autoattr:prodNameListCons expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }

    // Cast all the child values appropriately (but values may be decorated syntax trees)...

    Object _pchildH = null;
    try {
      // Each child is reified at its declared type. A failure is rethrown with the child's name,
      // the total of 3 children and its position, so a maintainer can see which child failed.
      _pchildH = Reflection.reify(new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]), childASTs[0]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:prodNameListCons", "h", 3, 0, e);
    }
    Object _pchildComma = null;
    try {
      _pchildComma = Reflection.reify(new BaseTypeRep("silver:definition:core:Comma_t"), childASTs[1]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:prodNameListCons", "_G_1", 3, 1, e);
    }
    Object _pchildT = null;
    try {
      _pchildT = Reflection.reify(new BaseTypeRep("silver:extension:autoattr:ProdNameList", new TypeRep[0]), childASTs[2]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:prodNameListCons", "t", 3, 2, e);
    }

    // Cast all the annotation values appropriately ...

    Object _location = null;
    try {
      // Index 0 is safe here because the name check above guarantees exactly one annotation.
      _location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:extension:autoattr:prodNameListCons", "core:location", e);
    }

    // The reified values go straight into the fields, so each getter demands them the first time
    // it is called.
    return new PprodNameListCons(_pchildH, _pchildComma, _pchildT, _location);
  }

   /**
    * This is a single shared factory instance for building this production from argument arrays.
    */
   public static final NodeFactory<NProdNameList> factory = new Factory();

  public static final class Factory extends NodeFactory<NProdNameList> {
    public Factory() {}
    @Override
    public final NProdNameList invoke(final Object[] children, final Object[] annotations) {
      // Unlike reify, this performs no checks: children needs at least 3 entries and annotations
      // at least 1, or Java throws ArrayIndexOutOfBoundsException.
      return new PprodNameListCons(children[0], children[1], children[2], annotations[0]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // The function type takes QName, Comma_t and ProdNameList and returns ProdNameList, with a
      // core:location annotation of type Location; it matches the types used by reify and getType.
      return (FunctionTypeRep)(new FunctionTypeRep(new BaseTypeRep("silver:extension:autoattr:ProdNameList", new TypeRep[0]), new TypeRep[]{new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]),new BaseTypeRep("silver:definition:core:Comma_t"),new BaseTypeRep("silver:extension:autoattr:ProdNameList", new TypeRep[0])}, new String[]{"core:location"}, new TypeRep[]{new BaseTypeRep("core:Location", new TypeRep[0])})); 
    }

    @Override
    public final String toString() { return "silver:extension:autoattr:prodNameListCons"; }
  }
}
