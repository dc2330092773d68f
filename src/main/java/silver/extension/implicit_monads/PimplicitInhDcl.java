/*
 * Represents the environment declaration for an inherited attribute as a tree node with five
 * children: a grammar name string, a source location, a full name string, a list of bound type
 * variables and a type. Children are kept exactly as passed in until a typed getter replaces them
 * with the result of Util.demand; getChild, getType and reify all rely on those getters. Attribute
 * equations live in static per-production tables shared by every instance.
 * initProductionAttributeDefinitions fills them, and getSynthesized and the other table accessors
 * read them back. Instances come from the constructor, from Factory.invoke with a positional child
 * array, or from reify, which rebuilds one from AST values after checking its shape.
 */
package silver.extension.implicit_monads;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.ListTypeRep;
import common.Node;
import common.NodeFactory;
import common.TypeRep;

import core.NLocation;

import silver.definition.env.NDclInfo;
import silver.definition.type.NType;

@SuppressWarnings("unused")

public final class PimplicitInhDcl extends NDclInfo
{
  /**
   * Child positions used by the constructor order, getChild, getChildLazy, the Factory array
   * layout and the equations that read children from a DecoratedNode; changing one index means
   * changing all of them together.
   */
  public static final int i_sg = 0;
  public static final int i_sl = 1;
  public static final int i_fn = 2;
  public static final int i_bound = 3;
  public static final int i_ty = 4;
  public static final Class<?>[] childTypes = new Class<?>[] { common.StringCatter.class, core.NLocation.class, common.StringCatter.class, common.DecoratedNode.class, silver.definition.type.NType.class };
  /**
   * Sized from a count kept in Init; occurs_local, localAttributes and localInheritedAttributes
   * all use this length, so a local index is valid for all three or for none.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_implicit_monads_implicitInhDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * This class writes no entries here, consistent with hasForward returning false, so
   * getForwardInheritedAttributes yields null for every key unless something else fills the table.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.definition.env.NDclInfo.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.definition.env.NDclInfo.num_syn_attrs];
  /**
   * One slot per child position. Only the location and type positions receive an array in the
   * static block below, so getChildInheritedAttributes returns null for the two string children
   * and the bound list.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * Each child field holds whatever was passed in until its typed getter overwrites it with the
   * result of Util.demand, so later getter calls reuse that stored result.
   */
  private Object child_sg;
  private Object child_sl;
  private Object child_fn;
  private Object child_bound;
  private Object child_ty;

  static {
    // Each array is sized by the child nonterminal's own inherited-attribute count, so equations
    // can be indexed by that nonterminal's attribute numbers.
    childInheritedAttributes[i_sl] = new common.Lazy[NLocation.num_inh_attrs];
    childInheritedAttributes[i_ty] = new common.Lazy[NType.num_inh_attrs];
  }

  /**
   * Stores the children without evaluating or checking them; a wrong-typed child only surfaces
   * when a getter casts it or getType unifies it.
   */
  public PimplicitInhDcl(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_bound, final Object c_ty) {
    super();
    this.child_sg = c_sg;
    this.child_sl = c_sl;
    this.child_fn = c_fn;
    this.child_bound = c_bound;
    this.child_ty = c_ty;
  }

  public final common.StringCatter getChild_sg() {
    return (common.StringCatter) (this.child_sg = common.Util.demand(this.child_sg));
  }

  public final core.NLocation getChild_sl() {
    return (core.NLocation) (this.child_sl = common.Util.demand(this.child_sl));
  }

  public final common.StringCatter getChild_fn() {
    return (common.StringCatter) (this.child_fn = common.Util.demand(this.child_fn));
  }

  /**
   * The stored bound value is cast to ConsCell after demand; a value of another class fails here
   * with ClassCastException.
   */
  public final common.ConsCell getChild_bound() {
    return (common.ConsCell) (this.child_bound = common.Util.demand(this.child_bound));
  }

  public final silver.definition.type.NType getChild_ty() {
    return (silver.definition.type.NType) (this.child_ty = common.Util.demand(this.child_ty));
  }

  /**
   * Goes through the typed getters, so the returned child is demanded and cached; an index outside
   * 0 to 4 yields null rather than an exception.
   */
  public Object getChild(final int index) {
    switch(index) {
      case (int) i_sg:
        return this.getChild_sg();
      case (int) i_sl:
        return this.getChild_sl();
      case (int) i_fn:
        return this.getChild_fn();
      case (int) i_bound:
        return this.getChild_bound();
      case (int) i_ty:
        return this.getChild_ty();
      default:
        return null;
    }
  }

  /**
   * Returns the field as currently stored without calling demand. Before any getter has run this
   * is whatever the constructor received; afterwards it is the cached getter result.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case (int) i_sg:
        return this.child_sg;
      case (int) i_sl:
        return this.child_sl;
      case (int) i_fn:
        return this.child_fn;
      case (int) i_bound:
        return this.child_bound;
      case (int) i_ty:
        return this.child_ty;
      default:
        return null;
    }
  }

  public final int getNumberOfChildren() {
    return 5;
  }

  /**
   * Indexed by the DclInfo synthesized-attribute numbers. The slot is null for any attribute not
   * set in initProductionAttributeDefinitions, and null for every attribute before that method has
   * run.
   */
  public common.Lazy getSynthesized(final int key) {
    return synthesizedAttributes[key];
  }

  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * Always false, so this production has no forward; evalForward accordingly throws instead of
   * building one.
   */
  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
      throw new common.exceptions.SilverInternalError("Production silver:extension:implicit_monads:implicitInhDcl erroneously claimed to forward");
  }

  public common.Lazy getForwardInheritedAttributes(final int key) {
    return forwardInheritedAttributes[key];
  }

  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  public String getName() {
    return "silver:extension:implicit_monads:implicitInhDcl";
  }

  /**
   * Checks each child's reflected runtime type against its declared type in child order, forcing
   * every child along the way, and returns the fixed DclInfo type only when all five agree. A
   * mismatch raises SilverInternalError, and any SilverException is rethrown as a TraceException
   * naming the child, so the failure reports which child was wrong.
   */
  public final common.BaseTypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_sg()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'sg\' of production \'silver:extension:implicit_monads:implicitInhDcl\'", e);
    }

    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("core:Location", new common.TypeRep[] {  }), common.Reflection.getType(this.getChild_sl()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'sl\' of production \'silver:extension:implicit_monads:implicitInhDcl\'", e);
    }

    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_fn()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'fn\' of production \'silver:extension:implicit_monads:implicitInhDcl\'", e);
    }

    try {
      // The bound child must unify with a list whose element type is TyVar; ListTypeRep wraps that
      // element type.
      if(!common.TypeRep.unify(new common.ListTypeRep(new common.BaseTypeRep("silver:definition:type:TyVar", new common.TypeRep[] {  })), common.Reflection.getType(this.getChild_bound()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'bound\' of production \'silver:extension:implicit_monads:implicitInhDcl\'", e);
    }

    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:type:Type", new common.TypeRep[] {  }), common.Reflection.getType(this.getChild_ty()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'ty\' of production \'silver:extension:implicit_monads:implicitInhDcl\'", e);
    }
    // Has no type arguments and does not depend on the children, which are only validated above.
    return new common.BaseTypeRep("silver:definition:env:DclInfo", new common.TypeRep[] {  });
  }

  /**
   * Fills the synthesizedAttributes table shared by all instances; every equation receives the
   * DecoratedNode of the instance being queried as its context.
   */
  static void initProductionAttributeDefinitions() {
    // Decorated access to the synthesized attribute silver:definition:core:attrDefDispatcher occuring on silver:definition:env:DclInfo, defined on: silver:extension:implicit_monads:implicitInhDcl
    synthesizedAttributes[silver.definition.core.Init.silver_definition_core_attrDefDispatcher__ON__silver_definition_env_DclInfo] = new common.Lazy() { 
      public final Object eval(final DecoratedNode context  ) {
        // Ignores the context. The value is what invokeNamedPartial builds from the
        // implicitInhAttributeDef factory with position array {0} and null argument arrays,
        // independent of this node's children.
        return silver.extension.implicit_monads.PimplicitInhAttributeDef.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    // Decorated access to the synthesized attribute silver:definition:core:decoratedAccessHandler occuring on silver:definition:env:DclInfo, defined on: silver:extension:implicit_monads:implicitInhDcl
    synthesizedAttributes[silver.definition.core.Init.silver_definition_core_decoratedAccessHandler__ON__silver_definition_env_DclInfo] = new common.Lazy() { 
      public final Object eval(final DecoratedNode context  ) {
        return silver.definition.core.PinhDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    // Decorated access to the synthesized attribute silver:definition:core:undecoratedAccessHandler occuring on silver:definition:env:DclInfo, defined on: silver:extension:implicit_monads:implicitInhDcl
    synthesizedAttributes[silver.definition.core.Init.silver_definition_core_undecoratedAccessHandler__ON__silver_definition_env_DclInfo] = new common.Lazy() { 
      public final Object eval(final DecoratedNode context  ) {
        // Passes a Thunk at position 0 to accessBounceDecorate; the inhDecoratedAccessHandler
        // value inside it is built only when that thunk is forced, not when this equation runs.
        return silver.definition.core.PaccessBounceDecorate.factory.invokePartial(new int[] {0}, new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          return silver.definition.core.PinhDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
        }}) });
      }
    };
    // Decorated access to the synthesized attribute silver:definition:core:attributionDispatcher occuring on silver:definition:env:DclInfo, defined on: silver:extension:implicit_monads:implicitInhDcl
    synthesizedAttributes[silver.definition.core.Init.silver_definition_core_attributionDispatcher__ON__silver_definition_env_DclInfo] = new common.Lazy() { 
      public final Object eval(final DecoratedNode context  ) {
        return silver.definition.core.PdefaultAttributionDcl.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    // Decorated access to the synthesized attribute silver:definition:env:sourceGrammar occuring on silver:definition:env:DclInfo, defined on: silver:extension:implicit_monads:implicitInhDcl.
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_sourceGrammar__ON__silver_definition_env_DclInfo] = new common.Lazy() { 
      public final Object eval(final DecoratedNode context  ) {
        // Reads the sg child as stored via childAsIs; both string children take this path, while
        // the location goes through childDecorated.
        return (common.StringCatter) context.childAsIs(i_sg);
      }
    };
    // Decorated access to the synthesized attribute silver:definition:env:sourceLocation occuring on silver:definition:env:DclInfo, defined on: silver:extension:implicit_monads:implicitInhDcl.
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_sourceLocation__ON__silver_definition_env_DclInfo] = new common.Lazy() { 
      public final Object eval(final DecoratedNode context  ) {
        // Decorates the location child and then undecorates it, so the attribute holds the plain
        // Location node rather than its decorated form.
        return (core.NLocation) context.childDecorated(i_sl).undecorate();
      }
    };
    // Decorated access to the synthesized attribute silver:definition:env:fullName occuring on silver:definition:env:DclInfo, defined on: silver:extension:implicit_monads:implicitInhDcl.
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_DclInfo] = new common.Lazy() { 
      public final Object eval(final DecoratedNode context  ) {
        return (common.StringCatter) context.childAsIs(i_fn);
      }
    };
    // Decorated access to the synthesized attribute silver:definition:env:typeScheme occuring on silver:definition:env:DclInfo, defined on: silver:extension:implicit_monads:implicitInhDcl.
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_typeScheme__ON__silver_definition_env_DclInfo] = new common.Lazy() { 
      public final Object eval(final DecoratedNode context  ) {
        // Both arguments to polyType are lazy: the bound list is passed as stored, and the type
        // child is undecorated inside its thunk via transformUndecorate, so neither is evaluated
        // until the type scheme itself is inspected.
        return new silver.definition.type.PpolyType(context.childAsIsLazy(i_bound), common.Thunk.<silver.definition.type.NType>transformUndecorate(context.childDecoratedLazy(i_ty)));
      }
    };
    // Decorated access to the synthesized attribute silver:definition:env:isSynthesized occuring on silver:definition:env:DclInfo, defined on: silver:extension:implicit_monads:implicitInhDcl.
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_isSynthesized__ON__silver_definition_env_DclInfo] = new common.Lazy() { 
      public final Object eval(final DecoratedNode context  ) {
        // Together with isInherited returning true below, these two constants classify the
        // declaration as inherited, not synthesized.
        return false;
      }
    };
    // Decorated access to the synthesized attribute silver:definition:env:isInherited occuring on silver:definition:env:DclInfo, defined on: silver:extension:implicit_monads:implicitInhDcl.
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_isInherited__ON__silver_definition_env_DclInfo] = new common.Lazy() { 
      public final Object eval(final DecoratedNode context  ) {
        return true;
      }
    };
  }

  /**
   * Shared factory instance for building this production from a child array instead of calling the
   * constructor directly.
   */
  public static final NodeFactory<NDclInfo> factory = new Factory();

  public static final class Factory extends NodeFactory<NDclInfo> {
    public Factory() {
      super();
    }

    /**
     * Maps array positions 0 to 4 onto the constructor in child order. The annotations argument is
     * ignored, and an array shorter than five throws ArrayIndexOutOfBoundsException.
     */
    public final NDclInfo invoke(final Object[] children, final Object[] annotations) {
      return new PimplicitInhDcl(children[0], children[1], children[2], children[3], children[4]);
    }

    public final FunctionTypeRep getType() {
      // Function type from the five child types, in the same order getType checks them, to
      // DclInfo, with no annotation names or types.
      return new FunctionTypeRep(new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[] {  }), new TypeRep[] { new BaseTypeRep("String"), new BaseTypeRep("core:Location", new TypeRep[] {  }), new BaseTypeRep("String"), new ListTypeRep(new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[] {  })), new BaseTypeRep("silver:definition:type:Type", new TypeRep[] {  }) }, new String[] {  }, new TypeRep[] {  });
    }

    public final String toString() {
      return "silver:extension:implicit_monads:implicitInhDcl";
    }
  }

  /**
   * Rebuilds a node from reflected ASTs after three shape checks. The requested result type must
   * unify with DclInfo, exactly five child ASTs must be given, and the annotation name list must
   * be empty.
   */
  public static PimplicitInhDcl reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
    // The assert runs only with assertions enabled; otherwise name and AST arrays of unequal
    // length pass this point.
    assert annotationNames.length == annotationASTs.length;
    final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:env:DclInfo", new common.TypeRep[] {  });
    if (!common.TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:implicit_monads:implicitInhDcl AST.");
    }

    if (childASTs.length != 5) {
      throw new common.exceptions.SilverError("Production silver:extension:implicit_monads:implicitInhDcl expected " + 5 + " child(ren), but got " + childASTs.length + ".");
    }

    final String[] expectedAnnotationNames = new String[] {  };
    // Arrays.equals against the empty array passes only when no annotation names are given, so any
    // name at all triggers the SilverError.
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:extension:implicit_monads:implicitInhDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }

    Object c_sg = null;
    Object c_sl = null;
    Object c_fn = null;
    Object c_bound = null;
    Object c_ty = null;

    try {
      // Each child is reified against its declared type in order. A failure is rethrown as
      // ChildReifyTraceException carrying the child's name, the child count 5 and its index; for
      // example, a bad fourth AST reports "bound" at index 3.
      c_sg = common.Reflection.reify(new BaseTypeRep("String"), childASTs[0]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:implicit_monads:implicitInhDcl", "sg", 5, 0, e);
    }
    try {
      c_sl = common.Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[] {  }), childASTs[1]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:implicit_monads:implicitInhDcl", "sl", 5, 1, e);
    }
    try {
      c_fn = common.Reflection.reify(new BaseTypeRep("String"), childASTs[2]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:implicit_monads:implicitInhDcl", "fn", 5, 2, e);
    }
    try {
      c_bound = common.Reflection.reify(new ListTypeRep(new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[] {  })), childASTs[3]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:implicit_monads:implicitInhDcl", "bound", 5, 3, e);
    }
    try {
      c_ty = common.Reflection.reify(new BaseTypeRep("silver:definition:type:Type", new TypeRep[] {  }), childASTs[4]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:implicit_monads:implicitInhDcl", "ty", 5, 4, e);
    }
    return new PimplicitInhDcl(c_sg, c_sl, c_fn, c_bound, c_ty);
  }

}
