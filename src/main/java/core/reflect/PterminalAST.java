/*
 * Defines the reflected AST node for a terminal, which holds the terminal name, its lexeme and a
 * Location. Children are kept as received and are demanded and cached on first typed access. The
 * attribute tables are static arrays shared by every instance and sized from counts in Init, and
 * the instance methods only index into them. Nodes come from the constructor, from Factory.invoke
 * with raw child objects, or from reify, which checks the wanted type, the child count and the
 * annotation names before reifying each child against its declared type.
 */
package core.reflect;

import common.NodeFactory;

public final class PterminalAST extends core.reflect.NAST {
  /**
   * Child positions; constructor parameters, childTypes, the getChild switches and the reify child
   * array all follow this order, so they must change together.
   */
  public static final int i_terminalName = 0;
  public static final int i_lexeme = 1;
  public static final int i_location = 2;
  // Child     Name: terminalName     Type: String
  // Child     Name: lexeme     Type: String
  // Child     Name: location     Type: Location
  public static final Class<?> childTypes[] = {common.StringCatter.class, common.StringCatter.class, core.NLocation.class};
    /**
     * Count from Init that sizes occurs_local and both local attribute tables; valid local keys
     * run from 0 to num_local_attrs minus 1.
     */
    public static final int num_local_attrs = core.reflect.Init.count_local__ON__core_reflect_terminalAST;
  public static final String occurs_local[] = new String[num_local_attrs];
  /**
   * Static and shared by all instances of this production; this class never fills them, so unset
   * entries read as null.
   */
  public static final common.Lazy forwardInheritedAttributes[] = new common.Lazy[core.reflect.NAST.num_inh_attrs];
  public static final common.Lazy synthesizedAttributes[] = new common.Lazy[core.reflect.NAST.num_syn_attrs];

  /**
   * Only the location child gets an allocated row, sized by the Location inherited attribute
   * count; the rows for terminalName and lexeme stay null, so those keys return null from
   * getChildInheritedAttributes.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
    static {
      childInheritedAttributes[i_location] = new common.Lazy[core.NLocation.num_inh_attrs];
    }

  public static final common.Lazy[] localAttributes    = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * Each field holds the raw constructor argument until its typed getter replaces it with the
   * demanded value.
   */
  private Object child_terminalName;
  private Object child_lexeme;
  private Object child_location;
  public PterminalAST(final Object c_terminalName, final Object c_lexeme, final Object c_location) {
    super();
    this.child_terminalName = c_terminalName;
    this.child_lexeme = c_lexeme;
    this.child_location = c_location;
  }
  public final common.StringCatter getChild_terminalName() {
    return (common.StringCatter)(child_terminalName = common.Util.demand(child_terminalName));
  }
  public final common.StringCatter getChild_lexeme() {
    return (common.StringCatter)(child_lexeme = common.Util.demand(child_lexeme));
  }
  /**
   * Demands and caches the location like the string getters do; a value that is not an NLocation
   * fails with ClassCastException.
   */
  public final core.NLocation getChild_location() {
    return (core.NLocation)(child_location = common.Util.demand(child_location));
  }

  /**
   * Indices 0 to 2 are evaluated and cached through the typed getters, and any other index returns
   * null.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_terminalName();
      case 1: return getChild_lexeme();
      case 2: return getChild_location();
      default: return null;
    }
  }

  /**
   * Returns the fields as stored, possibly unevaluated, and leaves them unchanged; out-of-range
   * indices give null.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_terminalName;
      case 1: return child_lexeme;
      case 2: return child_location;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * Direct lookups into the static tables, so an index outside a table throws
   * ArrayIndexOutOfBoundsException.
   */
  @Override
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  // Production terminalAST does not forward
  @Override
  public boolean hasForward() { return false; }
  /**
   * Always throws; since hasForward is false, callers check it first.
   */
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production core:reflect:terminalAST erroneously claimed to forward");
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public common.Lazy getLocal(final int key) {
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
  public String getName(){return "core:reflect:terminalAST";}
  /**
   * Forces every child and checks in order that terminalName and lexeme unify with String and
   * location with Location; the first failure is wrapped in a TraceException naming that child,
   * and otherwise the type is AST.
   */
  @Override
  public final common.BaseTypeRep getType() {
    try {
    if(!common.TypeRep.unify(
       new common.BaseTypeRep("String"),
       common.Reflection.getType(getChild_terminalName()))) {
     throw new common.exceptions.SilverInternalError("Unification failed.");
    }
  } catch(common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child 'terminalName' of production 'core:reflect:terminalAST'", e);
  }
    try {
    if(!common.TypeRep.unify(
       new common.BaseTypeRep("String"),
       common.Reflection.getType(getChild_lexeme()))) {
     throw new common.exceptions.SilverInternalError("Unification failed.");
    }
  } catch(common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child 'lexeme' of production 'core:reflect:terminalAST'", e);
  }
    // Location is checked as a type with zero type arguments, the same form reify uses for it.
    try {
    if(!common.TypeRep.unify(
       new common.BaseTypeRep("core:Location", new common.TypeRep[0]),
       common.Reflection.getType(getChild_location()))) {
     throw new common.exceptions.SilverInternalError("Unification failed.");
    }
  } catch(common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child 'location' of production 'core:reflect:terminalAST'", e);
  }
        return new common.BaseTypeRep("core:reflect:AST", new common.TypeRep[0]);
  }
  
  // Initialize attribute definitions for this production
  static void initProductionAttributeDefinitions() {}
  
  // Reify Factory
  public static PterminalAST reify(
    common.TypeRep resultType,
    core.reflect.NAST[] childASTs,
    String[] annotationNames,
    core.reflect.NAST[] annotationASTs
  ) {
    // Effective only with assertions enabled; after it, the order is result type, then arity, then
    // annotations, so a wrongly typed request is reported before a bad child count.
    assert(annotationNames.length == annotationASTs.length);
    
    // Check result type unification
    common.TypeRep givenType = new common.BaseTypeRep("core:reflect:AST", new common.TypeRep[0]);
    if(!common.TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing "
        + resultType.toString() +
        ", but found " + givenType.toString() +
        " production core:reflect:terminalAST AST.");}
    
    // Check arity
    if(childASTs.length != 3) {
      // Example: four child ASTs give the message expected 3 child(ren), but got 4.
      throw new common.exceptions.SilverError(
        "Production core:reflect:terminalAST expected 3 child(ren), but got "
          + childASTs.length + ".");}
    
    // Check annotation names
    String[] expectedAnnotationNames = new String[0];
    
    // With no declared annotations, any non-empty names array differs from the empty expected
    // array and is rejected.
    if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError(
        "Production core:reflect:terminalAST expected " +
        common.Util.namesToString(expectedAnnotationNames, "no") +
        " annotation(s), but got " +
        common.Util.namesToString(annotationNames, "none") + ".");}
    
    // Each child is reified in index order against its type; the first failure stops the rest and
    // is rethrown with the child's name, count 3 and its index.
    Object
    	c_terminalName = null,c_lexeme = null,c_location = null;
    
    // Reify each child AST
    try {c_terminalName = common.Reflection.reify(
      new common.BaseTypeRep("String"),
      childASTs[0]);
    }
    catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("core:reflect:terminalAST", "terminalName", 3, 0, e);}
    try {c_lexeme = common.Reflection.reify(
      new common.BaseTypeRep("String"),
      childASTs[1]);
    }
    catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("core:reflect:terminalAST", "lexeme", 3, 1, e);}
    try {c_location = common.Reflection.reify(
      new common.BaseTypeRep("core:Location", new common.TypeRep[0]),
      childASTs[2]);
    }
    catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("core:reflect:terminalAST", "location", 3, 2, e);}
    
    // The node is only built once all checks and child reifies have passed.
    return new PterminalAST(c_terminalName,c_lexeme,c_location);
  }
  
  public static final NodeFactory<NAST> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NAST> {
    @Override
    public final NAST invoke(final Object[] children, final Object[] annotations) {
      // Stores the first three children unforced and ignores annotations; children needs at least
      // three entries.
      return new PterminalAST(children[0],children[1],children[2]);
    }
    @Override
    public final common.FunctionTypeRep getType() {
        // Types the production as a function from two Strings and a Location to AST, with no named
        // parameters.
        return new common.FunctionTypeRep(new common.BaseTypeRep("core:reflect:AST", new common.TypeRep[0]),
                   new common.TypeRep[]{
                         new common.BaseTypeRep("String")
                         	,new common.BaseTypeRep("String")
                         	,new common.BaseTypeRep("core:Location", new common.TypeRep[0])
                         }, new String[]{}, new common.TypeRep[]{});
    }
    @Override
    public final String toString() { return "core:reflect:terminalAST";}
  }
}
