/*
 * Defines the reflected AST node for a nonterminal production, which holds a production name
 * string, a list of child ASTs and a list of named annotation ASTs. Children are stored as
 * received, possibly unevaluated. The typed getters evaluate them on first access and write the
 * result back into the field. The attribute tables are static arrays shared by every instance and
 * sized from counts in Init, and the instance methods only index into them. Nodes come from the
 * constructor, from Factory.invoke with raw child objects, or from reify, which checks the wanted
 * type, the child count and the annotation names before reifying each child from its own AST.
 */
package core.reflect;

import common.NodeFactory;

public final class PnonterminalAST extends core.reflect.NAST {
  /**
   * Positions of the three children; they match the constructor parameters, childTypes, the
   * getChild switches and the reify child array, so changing one order means changing all of them.
   */
  public static final int i_prodName = 0;
  public static final int i_children = 1;
  public static final int i_annotations = 2;
  // Child     Name: prodName     Type: String
  // Child     Name: children     Type: ASTs
  // Child     Name: annotations     Type: NamedASTs
  public static final Class<?> childTypes[] = {common.StringCatter.class, core.reflect.NASTs.class, core.reflect.NNamedASTs.class};
    /**
     * Taken from Init; it sizes occurs_local, localAttributes and localInheritedAttributes and is
     * what getNumberOfLocalAttrs reports, so valid local keys run from 0 to num_local_attrs minus
     * 1.
     */
    public static final int num_local_attrs = core.reflect.Init.count_local__ON__core_reflect_nonterminalAST;
  public static final String occurs_local[] = new String[num_local_attrs];
  /**
   * These tables are static, so all instances of this production share one set of attribute
   * definitions; nothing in this class fills them, and unset entries read as null.
   */
  public static final common.Lazy forwardInheritedAttributes[] = new common.Lazy[core.reflect.NAST.num_inh_attrs];
  public static final common.Lazy synthesizedAttributes[] = new common.Lazy[core.reflect.NAST.num_syn_attrs];

  /**
   * One row per child, indexed by the i_ constants; the static block allocates rows only for
   * children and annotations, so the prodName row stays null and
   * getChildInheritedAttributes(i_prodName) returns null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
    static {
      childInheritedAttributes[i_children] = new common.Lazy[core.reflect.NASTs.num_inh_attrs];
      childInheritedAttributes[i_annotations] = new common.Lazy[core.reflect.NNamedASTs.num_inh_attrs];
    }

  public static final common.Lazy[] localAttributes    = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * Each field first holds exactly what the constructor was given and is replaced by the demanded
   * value the first time its typed getter runs.
   */
  private Object child_prodName;
  private Object child_children;
  private Object child_annotations;
  public PnonterminalAST(final Object c_prodName, final Object c_children, final Object c_annotations) {
    super();
    this.child_prodName = c_prodName;
    this.child_children = c_children;
    this.child_annotations = c_annotations;
  }
  /**
   * Demands the stored value, stores the result back so later calls reuse it, then casts; a value
   * of any other class fails with ClassCastException.
   */
  public final common.StringCatter getChild_prodName() {
    return (common.StringCatter)(child_prodName = common.Util.demand(child_prodName));
  }
  public final core.reflect.NASTs getChild_children() {
    return (core.reflect.NASTs)(child_children = common.Util.demand(child_children));
  }
  public final core.reflect.NNamedASTs getChild_annotations() {
    return (core.reflect.NNamedASTs)(child_annotations = common.Util.demand(child_annotations));
  }

  /**
   * Indices 0 to 2 go through the typed getters, so the child is evaluated and cached; any other
   * index, negative ones included, yields null instead of an exception.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_prodName();
      case 1: return getChild_children();
      case 2: return getChild_annotations();
      default: return null;
    }
  }

  /**
   * Returns the field as stored, without demanding it and without changing it, so the result may
   * still be unevaluated; out-of-range indices give null.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_prodName;
      case 1: return child_children;
      case 2: return child_annotations;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * The lookups below index the static tables directly, so an index outside a table throws
   * ArrayIndexOutOfBoundsException rather than returning null.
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
  // Production nonterminalAST does not forward
  @Override
  public boolean hasForward() { return false; }
  /**
   * Always throws; hasForward returns false, so callers check it before asking for a forward.
   */
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production core:reflect:nonterminalAST erroneously claimed to forward");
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
  public String getName(){return "core:reflect:nonterminalAST";}
  /**
   * Forces all three children, then checks in declared order that each runtime type unifies with
   * String, ASTs and NamedASTs; the first mismatch stops the checks, and any error is wrapped in a
   * TraceException naming that child.
   */
  @Override
  public final common.BaseTypeRep getType() {
    try {
    if(!common.TypeRep.unify(
       new common.BaseTypeRep("String"),
       common.Reflection.getType(getChild_prodName()))) {
     throw new common.exceptions.SilverInternalError("Unification failed.");
    }
  } catch(common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child 'prodName' of production 'core:reflect:nonterminalAST'", e);
  }
    try {
    if(!common.TypeRep.unify(
       new common.BaseTypeRep("core:reflect:ASTs", new common.TypeRep[0]),
       common.Reflection.getType(getChild_children()))) {
     throw new common.exceptions.SilverInternalError("Unification failed.");
    }
  } catch(common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child 'children' of production 'core:reflect:nonterminalAST'", e);
  }
    try {
    if(!common.TypeRep.unify(
       new common.BaseTypeRep("core:reflect:NamedASTs", new common.TypeRep[0]),
       common.Reflection.getType(getChild_annotations()))) {
     throw new common.exceptions.SilverInternalError("Unification failed.");
    }
  } catch(common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child 'annotations' of production 'core:reflect:nonterminalAST'", e);
  }
        return new common.BaseTypeRep("core:reflect:AST", new common.TypeRep[0]);
  }
  
  // Initialize attribute definitions for this production
  static void initProductionAttributeDefinitions() {}
  
  // Reify Factory
  public static PnonterminalAST reify(
    common.TypeRep resultType,
    core.reflect.NAST[] childASTs,
    String[] annotationNames,
    core.reflect.NAST[] annotationASTs
  ) {
    // Takes effect only when Java assertions are enabled; the checks then run as result type,
    // child count, annotation names, so a call with a wrong type and two children reports the type
    // error.
    assert(annotationNames.length == annotationASTs.length);
    
    // Check result type unification
    common.TypeRep givenType = new common.BaseTypeRep("core:reflect:AST", new common.TypeRep[0]);
    // This production only builds AST, so a request for, for example, String fails here before any
    // child is looked at.
    if(!common.TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing "
        + resultType.toString() +
        ", but found " + givenType.toString() +
        " production core:reflect:nonterminalAST AST.");}
    
    // Check arity
    if(childASTs.length != 3) {
      // Example: passing two child ASTs gives the message expected 3 child(ren), but got 2.
      throw new common.exceptions.SilverError(
        "Production core:reflect:nonterminalAST expected 3 child(ren), but got "
          + childASTs.length + ".");}
    
    // Check annotation names
    String[] expectedAnnotationNames = new String[0];
    
    // No annotations are declared, so the names must equal an empty array and even a single
    // supplied name is rejected.
    if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError(
        "Production core:reflect:nonterminalAST expected " +
        common.Util.namesToString(expectedAnnotationNames, "no") +
        " annotation(s), but got " +
        common.Util.namesToString(annotationNames, "none") + ".");}
    
    // Children are reified in index order against their declared types; the first failure stops
    // the rest and is rethrown with the production name, child name, child count 3 and failing
    // index.
    Object
    	c_prodName = null,c_children = null,c_annotations = null;
    
    // Reify each child AST
    try {c_prodName = common.Reflection.reify(
      new common.BaseTypeRep("String"),
      childASTs[0]);
    }
    catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("core:reflect:nonterminalAST", "prodName", 3, 0, e);}
    try {c_children = common.Reflection.reify(
      new common.BaseTypeRep("core:reflect:ASTs", new common.TypeRep[0]),
      childASTs[1]);
    }
    catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("core:reflect:nonterminalAST", "children", 3, 1, e);}
    try {c_annotations = common.Reflection.reify(
      new common.BaseTypeRep("core:reflect:NamedASTs", new common.TypeRep[0]),
      childASTs[2]);
    }
    catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("core:reflect:nonterminalAST", "annotations", 3, 2, e);}
    
    // The node is only built after every check and every child reify succeeded, so a failure
    // leaves no partly built node.
    return new PnonterminalAST(c_prodName,c_children,c_annotations);
  }
  
  public static final NodeFactory<NAST> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NAST> {
    @Override
    public final NAST invoke(final Object[] children, final Object[] annotations) {
      // Stores the first three entries unforced and never reads annotations; children needs at
      // least three entries, and any extra ones are ignored.
      return new PnonterminalAST(children[0],children[1],children[2]);
    }
    @Override
    public final common.FunctionTypeRep getType() {
        // Types the production as a function from String, ASTs and NamedASTs to AST, with empty
        // arrays for named parameters because it takes no annotations.
        return new common.FunctionTypeRep(new common.BaseTypeRep("core:reflect:AST", new common.TypeRep[0]),
                   new common.TypeRep[]{
                         new common.BaseTypeRep("String")
                         	,new common.BaseTypeRep("core:reflect:ASTs", new common.TypeRep[0])
                         	,new common.BaseTypeRep("core:reflect:NamedASTs", new common.TypeRep[0])
                         }, new String[]{}, new common.TypeRep[]{});
    }
    @Override
    public final String toString() { return "core:reflect:nonterminalAST";}
  }
}
