/*
 * Represents the declaration record for a synthesized attribute as a DclInfo node with five
 * children: grammar name, location, full name, type-variable bounds and type. The constructor
 * stores each child as given, possibly unevaluated, and the typed getters demand it on first use
 * and keep the result in the field. Attribute equations are not per-instance:
 * initProductionAttributeDefinitions fills static tables shared by every instance, and
 * getSynthesized only reads them. Nodes come from the constructor, from Factory.invoke with a
 * positional array, or from reify, which checks an AST's shape and child types first.
 */
package silver.extension.implicit_monads;

import common.DecoratedNode;
import common.StringCatter;

import core.NLocation;

import silver.definition.env.NDclInfo;
import silver.definition.type.NType;

public final class PimplicitSynDcl extends NDclInfo {
  
  /**
   * Child index constants used by getChild, getChildLazy, childInheritedAttributes and reify; the
   * order matches the constructor parameters and the children[0..4] positions in Factory.invoke.
   */
  public static final int i_sg = 0;
  public static final int i_sl = 1;
  public static final int i_fn = 2;
  public static final int i_bound = 3;
  public static final int i_ty = 4;
  public final static Class<?> childTypes[] = new Class<?>[] { StringCatter.class, NLocation.class, StringCatter.class, DecoratedNode.class, NType.class };
  /**
   * Count of local attributes, taken from the grammar's Init class; it sizes occurs_local,
   * localAttributes and localInheritedAttributes, so any local index must stay below it.
   */
  public static final int num_local_attrs = silver.extension.implicit_monads.Init.count_local__ON__silver_extension_implicit_monads_implicitSynDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NDclInfo.num_inh_attrs];
  /**
   * Arguments may be finished values or unevaluated thunks; nothing is forced here, so a bad child
   * surfaces only when a getter, getType or an attribute equation first reaches it.
   */
  public PimplicitSynDcl(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_bound, final Object c_ty) {
    super();
    this.child_sg = c_sg;
    this.child_sl = c_sl;
    this.child_fn = c_fn;
    this.child_bound = c_bound;
    this.child_ty = c_ty;
  }
  private Object child_sg;
  /**
   * The result of common.Util.demand is written back into child_sg, so later calls, and
   * getChildLazy, see the already-demanded value instead of the original argument.
   */
  public final StringCatter getChild_sg() {
    return (StringCatter) (child_sg = common.Util.demand(child_sg));
  }
  private Object child_sl;
  public final core.NLocation getChild_sl() {
    return (core.NLocation) (child_sl = common.Util.demand(child_sl));
  }
  private Object child_fn;
  public final StringCatter getChild_fn() {
    return (StringCatter) (child_fn = common.Util.demand(child_fn));
  }
  private Object child_bound;
  /**
   * Returned as a ConsCell because this child is a list; getType and reify expect it to be a list
   * of TyVar.
   */
  public final common.ConsCell getChild_bound() {
    return (common.ConsCell) (child_bound = common.Util.demand(child_bound));
  }
  private Object child_ty;
  public final silver.definition.type.NType getChild_ty() {
    return (silver.definition.type.NType) (child_ty = common.Util.demand(child_ty));
  }
  /**
   * Forces the selected child through its getter; an index outside 0..4 yields null rather than an
   * exception.
   */
  public final Object getChild(final int index) {
    switch (index) {
    case i_sg: return this.getChild_sg();
    case i_sl: return this.getChild_sl();
    case i_fn: return this.getChild_fn();
    case i_bound: return this.getChild_bound();
    case i_ty: return this.getChild_ty();
    default: return null;
    }
  }
  /**
   * Returns the raw field without forcing it, which is a thunk until the matching getter has run
   * and the demanded value afterwards.
   */
  @Override
  public final Object getChildLazy(final int index) {
    switch (index) {
    case i_sg: return this.child_sg;
    case i_sl: return this.child_sl;
    case i_fn: return this.child_fn;
    case i_bound: return this.child_bound;
    case i_ty: return this.child_ty;
    default: return null;
    }
  }
  /**
   * Must stay equal to the number of i_ constants and to the outer length of
   * childInheritedAttributes.
   */
  public final int getNumberOfChildren() {
    return 5;
  }
  /**
   * One static slot per DclInfo synthesized attribute, shared by all instances and indexed by the
   * Init constants; a slot stays null until initProductionAttributeDefinitions stores its
   * equation.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NDclInfo.num_syn_attrs];
  public final common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public final common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  /**
   * Outer index is the child index; only the i_sl and i_ty rows are allocated by the static block,
   * so the rows for sg, fn and bound are null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
  public final common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  /**
   * The production defines its equations directly, so the forwarding path is off and evalForward
   * is reached only if a caller ignores this flag.
   */
  public final boolean hasForward() {
    return false;
  }
  public final common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:extension:implicit_monads:implicitSynDcl erroneously claimed to forward");
  }
  public final common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public final static common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public final common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:extension:implicit_monads:implicitSynDcl";
  }
  /**
   * Checks each child's runtime type against its declared type by unification, in the order sg,
   * sl, fn, bound, ty, which forces every child. A failed check, or any SilverException raised
   * while forcing or unifying a child, is rethrown as a TraceException naming that child. When all
   * five pass, the result is the plain DclInfo type.
   */
  @Override
  public final common.BaseTypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_sg())))
            throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    catch (final common.exceptions.SilverException sx) {
          throw new    common.exceptions.TraceException("While constructing type of child 'sg' of production 'silver:extension:implicit_monads:implicitSynDcl'", sx);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("core:Location", new common.TypeRep[] {}), common.Reflection.getType(this.getChild_sl())))
            throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    catch (final common.exceptions.SilverException sx) {
          throw new    common.exceptions.TraceException("While constructing type of child 'sl' of production 'silver:extension:implicit_monads:implicitSynDcl'", sx);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_fn())))
            throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    catch (final common.exceptions.SilverException sx) {
          throw new    common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:extension:implicit_monads:implicitSynDcl'", sx);
    }
    try {
      if (!common.TypeRep.unify(new common.ListTypeRep(new common.BaseTypeRep("silver:definition:type:TyVar", new common.TypeRep[] {})), common.Reflection.getType(this.getChild_bound())))
            throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    catch (final common.exceptions.SilverException sx) {
          throw new    common.exceptions.TraceException("While constructing type of child 'bound' of production 'silver:extension:implicit_monads:implicitSynDcl'", sx);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:type:Type", new common.TypeRep[] {}), common.Reflection.getType(this.getChild_ty())))
            throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    catch (final common.exceptions.SilverException sx) {
          throw new    common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:extension:implicit_monads:implicitSynDcl'", sx);
    }
    return new common.BaseTypeRep("silver:definition:env:DclInfo", new common.TypeRep[] {});
  }
  
  /**
   * Installs the equations this production gives for DclInfo attributes. Each Lazy is evaluated
   * against the decorated node passed as context, so child values are read through that context
   * rather than through the getters.
   */
  static void initProductionAttributeDefinitions() {
    // The attribute-definition dispatcher is a partial application of the implicitSynAttributeDef
    // production, handed back as a value for the caller to apply.
    synthesizedAttributes[silver.definition.core.Init.silver_definition_core_attrDefDispatcher__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      @Override public Object eval(final common.DecoratedNode context) {
        return silver.extension.implicit_monads.PimplicitSynAttributeDef.factory.invokeNamedPartial(new int[]{0}, null, null);
      }};
    synthesizedAttributes[silver.definition.core.Init.silver_definition_core_decoratedAccessHandler__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      @Override public Object eval(final common.DecoratedNode context) {
        return silver.definition.core.PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null);
      }};
    // The undecorated access handler is accessBounceDecorate partially applied to a thunk; that
    // thunk builds the same synDecoratedAccessHandler partial used for decorated access, but only
    // when accessBounceDecorate demands it.
    synthesizedAttributes[silver.definition.core.Init.silver_definition_core_undecoratedAccessHandler__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      @Override public Object eval(final common.DecoratedNode context) {
        return silver.definition.core.PaccessBounceDecorate.factory.invokePartial(new int[]{0}, new Object[]{new common.Thunk(new common.Thunk.Evaluable() {
          @Override public Object eval() {
            return silver.definition.core.PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null);
          }})});
      }};
    synthesizedAttributes[silver.definition.core.Init.silver_definition_core_attributionDispatcher__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      @Override public Object eval(final common.DecoratedNode context) {
        return silver.definition.core.PdefaultAttributionDcl.factory.invokeNamedPartial(new int[]{0}, null, null);
      }};
    // The source grammar is child sg taken as-is, with no decoration.
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_sourceGrammar__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      @Override public Object eval(final common.DecoratedNode context) {
        return ((StringCatter)context.childAsIs(PimplicitSynDcl.i_sg));
      }};
    // The location child has an inherited-attribute row (see the static block), so it is obtained
    // decorated and then undecorated to return a plain NLocation.
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_sourceLocation__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      @Override public Object eval(final common.DecoratedNode context) {
        return ((core.NLocation)((common.DecoratedNode)context.childDecorated(PimplicitSynDcl.i_sl)).undecorate());
      }};
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      @Override public Object eval(final common.DecoratedNode context) {
        return ((StringCatter)context.childAsIs(PimplicitSynDcl.i_fn));
      }};
    // The type scheme wraps bound and ty in a polyType using lazy child references, so neither
    // child is forced until the polyType reads it; ty is undecorated through transformUndecorate.
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_typeScheme__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      @Override public Object eval(final common.DecoratedNode context) {
        return new silver.definition.type.PpolyType(context.childAsIsLazy(PimplicitSynDcl.i_bound), common.Thunk.<silver.definition.type.NType>transformUndecorate(context.childDecoratedLazy(PimplicitSynDcl.i_ty)));
      }};
    // The constant flags isSynthesized = true and isInherited = false are what mark this
    // declaration kind apart from inherited-attribute declarations.
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_isSynthesized__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      @Override public Object eval(final common.DecoratedNode context) {
        return (Boolean)(true);
      }};
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_isInherited__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      @Override public Object eval(final common.DecoratedNode context) {
        return (Boolean)(false);
      }};
    }
  
  /**
   * Shared factory instance through which other code builds this production without naming the
   * class.
   */
  public static final common.NodeFactory<silver.definition.env.NDclInfo> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<silver.definition.env.NDclInfo> {
    public Factory() {}
    @Override
    public final silver.definition.env.NDclInfo invoke(final Object[] children, final Object[] annotations) {
      // Maps children[0..4] straight onto sg, sl, fn, bound, ty; the annotations array is not read
      // because the production declares none.
      return new silver.extension.implicit_monads.PimplicitSynDcl(children[0], children[1], children[2], children[3], children[4]);
    }
    @Override
    public final common.FunctionTypeRep getType() {
      // Signature (String, Location, String, [TyVar], Type) -> DclInfo, with no annotations; it
      // matches the checks in getType and reify.
      return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:env:DclInfo", new common.TypeRep[] {}), new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("core:Location", new common.TypeRep[] {}), new common.BaseTypeRep("String"), new common.ListTypeRep(new common.BaseTypeRep("silver:definition:type:TyVar", new common.TypeRep[] {})), new common.BaseTypeRep("silver:definition:type:Type", new common.TypeRep[] {})}, new String[] {}, new common.TypeRep[] {});
    }
    @Override
    public final String toString() {
      return "silver:extension:implicit_monads:implicitSynDcl";
    }
  }
  
  /**
   * Rebuilds a node from reflected ASTs. It first requires resultType to unify with DclInfo,
   * exactly 5 child ASTs and no annotations. It then reifies each child against its declared type
   * in index order; the first child that fails aborts the build with a ChildReifyTraceException
   * carrying the production name, the child's name and index, and the child count 5.
   */
  public static PimplicitSynDcl reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
    // Checked only when Java assertions are enabled; otherwise mismatched arrays go on to the
    // annotation comparison.
    assert annotationNames.length == annotationASTs.length;
    final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:env:DclInfo", new common.TypeRep[] {});
    if (!common.TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:implicit_monads:implicitSynDcl AST.");
    }
    if (childASTs.length != 5)
        throw new common.exceptions.SilverError("Production silver:extension:implicit_monads:implicitSynDcl expected 5 child(ren), but got " + childASTs.length + ".");
    final String[] expectedAnnotationNames = new String[] {};
    // Compared against an empty array, so any non-empty annotationNames, for example one holding a
    // single name, fails with a SilverError.
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
      throw new common.exceptions.SilverError("Production silver:extension:implicit_monads:implicitSynDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    Object c_sg = null;
    try {
      c_sg = common.Reflection.reify(new common.BaseTypeRep("String"), childASTs[PimplicitSynDcl.i_sg]);
    } catch (final common.exceptions.SilverException sx) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:implicit_monads:implicitSynDcl", "sg", 5, PimplicitSynDcl.i_sg, sx);
    }
    Object c_sl = null;
    try {
      c_sl = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[] {}), childASTs[PimplicitSynDcl.i_sl]);
    } catch (final common.exceptions.SilverException sx) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:implicit_monads:implicitSynDcl", "sl", 5, PimplicitSynDcl.i_sl, sx);
    }
    Object c_fn = null;
    try {
      c_fn = common.Reflection.reify(new common.BaseTypeRep("String"), childASTs[PimplicitSynDcl.i_fn]);
    } catch (final common.exceptions.SilverException sx) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:implicit_monads:implicitSynDcl", "fn", 5, PimplicitSynDcl.i_fn, sx);
    }
    Object c_bound = null;
    try {
      c_bound = common.Reflection.reify(new common.ListTypeRep(new common.BaseTypeRep("silver:definition:type:TyVar", new common.TypeRep[] {})), childASTs[PimplicitSynDcl.i_bound]);
    } catch (final common.exceptions.SilverException sx) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:implicit_monads:implicitSynDcl", "bound", 5, PimplicitSynDcl.i_bound, sx);
    }
    Object c_ty = null;
    try {
      c_ty = common.Reflection.reify(new common.BaseTypeRep("silver:definition:type:Type", new common.TypeRep[] {}), childASTs[PimplicitSynDcl.i_ty]);
    } catch (final common.exceptions.SilverException sx) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:implicit_monads:implicitSynDcl", "ty", 5, PimplicitSynDcl.i_ty, sx);
    }
    return new silver.extension.implicit_monads.PimplicitSynDcl(c_sg, c_sl, c_fn, c_bound, c_ty);
  }
  static {
    childInheritedAttributes[PimplicitSynDcl.i_sl] = new common.Lazy[core.NLocation.num_inh_attrs];
    childInheritedAttributes[PimplicitSynDcl.i_ty] = new common.Lazy[silver.definition.type.NType.num_inh_attrs];
  }
}
