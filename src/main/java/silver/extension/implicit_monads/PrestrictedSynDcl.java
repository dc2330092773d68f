/*
 * PrestrictedSynDcl is a DclInfo tree node with five children: a grammar string, a location, a
 * full-name string, a list of type variables and a type. Each child is stored as given, possibly
 * as a thunk, and is forced and cached the first time its getter runs. The attribute equations
 * live in static Lazy arrays indexed by attribute numbers from the Init classes, and
 * initProductionAttributeDefinitions fills them. The node never forwards. It reports itself as
 * synthesized and not inherited, and its type scheme is a polyType over the bound variables and
 * the type. reify rebuilds a node from AST children after checking the result type, the child
 * count and the annotations.
 */
package silver.extension.implicit_monads;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.ListTypeRep;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.TraceException;

import core.NLocation;
import core.reflect.NAST;

import silver.definition.core.PaccessBounceDecorate;
import silver.definition.core.PdefaultAttributionDcl;
import silver.definition.core.PsynDecoratedAccessHandler;
import silver.definition.env.NDclInfo;
import silver.definition.type.NType;
import silver.definition.type.PpolyType;

public final class PrestrictedSynDcl extends NDclInfo {

  /**
   * Stores the arguments unevaluated, so building a node forces none of its children.
   */
  public PrestrictedSynDcl(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_bound, final Object c_ty) {
    super();
    child_sg = c_sg;
    child_sl = c_sl;
    child_fn = c_fn;
    child_bound = c_bound;
    child_ty = c_ty;
  }

  /**
   * Holds one entry per child position, in the same order as the i_ index constants below.
   */
  public static final Class<?>[] childTypes = {StringCatter.class, NLocation.class, StringCatter.class, DecoratedNode.class, NType.class};

  private Object child_sg;
  public static final int i_sg = 0;
  public final StringCatter getChild_sg() {
    // Util.demand evaluates a pending child, and the assignment stores the result back, so later
    // calls return the cached value without evaluating it again.
    return (StringCatter) (child_sg = common.Util.demand(child_sg));
  }
  private Object child_sl;
  public static final int i_sl = 1;
  public final NLocation getChild_sl() {
    return (NLocation) (child_sl = common.Util.demand(child_sl));
  }
  private Object child_fn;
  public static final int i_fn = 2;
  public final StringCatter getChild_fn() {
    return (StringCatter) (child_fn = common.Util.demand(child_fn));
  }
  private Object child_bound;
  public static final int i_bound = 3;
  public final ConsCell getChild_bound() {
    return (ConsCell) (child_bound = common.Util.demand(child_bound));
  }
  private Object child_ty;
  public static final int i_ty = 4;
  public final NType getChild_ty() {
    return (NType) (child_ty = common.Util.demand(child_ty));
  }
  /**
   * Forces the requested child; an index outside 0..4 returns null rather than throwing.
   */
  public Object getChild(final int i) {
    switch(i) {
      case i_sg: return getChild_sg();
      case i_sl: return getChild_sl();
      case i_fn: return getChild_fn();
      case i_bound: return getChild_bound();
      case i_ty: return getChild_ty();
      default: return null;
    }
  }

  /**
   * Returns the stored child without forcing it, so the result may still be an unevaluated thunk.
   */
  public Object getChildLazy(final int i) {
    switch(i) {
      case i_sg: return child_sg;
      case i_sl: return child_sl;
      case i_fn: return child_fn;
      case i_bound: return child_bound;
      case i_ty: return child_ty;
      default: return null;
    }
  }

  public static final int num_local_attrs = Init.count_local__ON__silver_extension_implicit_monads_restrictedSynDcl;
  /**
   * Sized to the local-attribute count; each entry stays null until something assigns it.
   */
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final common.Lazy[] forwardInheritedAttributes;
  public static final common.Lazy[] synthesizedAttributes;
  public static final common.Lazy[][] localInheritedAttributes;
  public static final common.Lazy[] localAttributes;
  public static final common.Lazy[][] childInheritedAttributes;

  static {
    // Sized by NDclInfo's attribute counts, so a slot's position is the attribute's index, and
    // slots without an equation hold null.
    forwardInheritedAttributes = new common.Lazy[NDclInfo.num_inh_attrs];
    synthesizedAttributes = new common.Lazy[NDclInfo.num_syn_attrs];
    localAttributes = new common.Lazy[num_local_attrs];
    localInheritedAttributes = new common.Lazy[num_local_attrs][];
    // Has five slots, one per child, but only the location and type children get arrays of
    // inherited-attribute equations; the sg, fn and bound slots stay null.
    childInheritedAttributes = new common.Lazy[5][];
    childInheritedAttributes[i_sl] = new common.Lazy[core.NLocation.num_inh_attrs];
    childInheritedAttributes[i_ty] = new common.Lazy[NType.num_inh_attrs];
  }

  public final int getNumberOfChildren() {
    return 5;
  }

  @Override
  public final common.Lazy getSynthesized(final int i) {
    // Returns null for any synthesized attribute that has no equation stored at that index.
    return synthesizedAttributes[i];
  }
  @Override
  public final common.Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }
  @Override
  public final common.Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }

  @Override
  public final boolean hasForward() {
    // Because this returns false, evalForward is never meant to be reached.
    return false;
  }

  /**
   * Throws an internal error when called, since the node has no forward.
   */
  public final common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError
        ("Production silver:extension:implicit_monads:restrictedSynDcl erroneously claimed to forward");
  }

  @Override
  public final common.Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }
  @Override
  public final common.Lazy getLocal(final int i) {
    return localAttributes[i];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  public String getName() {
    return "silver:extension:implicit_monads:restrictedSynDcl";
  }

  /**
   * Forces every child and unifies its runtime type with the declared type, in child order. The
   * first mismatch raises an internal error, which is wrapped in a TraceException naming that
   * child, so a bad 'fl' child would never be checked if 'sl' failed first. On success the result
   * is the DclInfo type.
   */
  @Override
  public final BaseTypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_sg())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'sg' of production 'silver:extension:implicit_monads:restrictedSynDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("core:Location", new TypeRep[] {}), Reflection.getType(getChild_sl())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'sl' of production 'silver:extension:implicit_monads:restrictedSynDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fn())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'fn' of production 'silver:extension:implicit_monads:restrictedSynDcl'", e);
    }
    try {
      if (!TypeRep.unify(new ListTypeRep(new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[] {})), Reflection.getType(getChild_bound())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'bound' of production 'silver:extension:implicit_monads:restrictedSynDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:type:Type", new TypeRep[] {}), Reflection.getType(getChild_ty())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'ty' of production 'silver:extension:implicit_monads:restrictedSynDcl'", e);
    }
    return new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[] {});
  }

  /**
   * Shared factory that builds this production from positional children.
   */
  public static final common.NodeFactory<NDclInfo> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NDclInfo> {
    public Factory() {}
    @Override
    public final NDclInfo invoke(final Object[] children, final Object[] annotations) {
      // Passes children 0 to 4 in positional order; the annotations array is not read.
      return new PrestrictedSynDcl(children[0], children[1], children[2], children[3], children[4]);
    }
    @Override
    public final FunctionTypeRep getType() {
      return new FunctionTypeRep(new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[] {}), new TypeRep[] {new BaseTypeRep("String"), new BaseTypeRep("core:Location", new TypeRep[] {}), new BaseTypeRep("String"), new ListTypeRep(new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[] {})), new BaseTypeRep("silver:definition:type:Type", new TypeRep[] {})}, new String[] {}, new TypeRep[] {});
    }
    @Override
    public final String toString() {
      return "silver:extension:implicit_monads:restrictedSynDcl";
    }
  }

  /**
   * Fills synthesizedAttributes. It has to run before these nodes are decorated, because until
   * then getSynthesized returns null for every attribute.
   */
  static void initProductionAttributeDefinitions() {
    // The equations for the dispatcher and handler attributes ignore context and return function
    // values built from other productions' factories, not built nodes.
    synthesizedAttributes[silver.definition.core.Init.silver_definition_core_attrDefDispatcher__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        return PrestrictedSynAttributeDef.factory.invokeNamedPartial(new int[] {0}, 
            null, null);
      }
    };
    synthesizedAttributes[silver.definition.core.Init.silver_definition_core_decoratedAccessHandler__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, 
            null, null);
      }
    };
    synthesizedAttributes[silver.definition.core.Init.silver_definition_core_undecoratedAccessHandler__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        // Supplies a Thunk as the argument at index 0 of accessBounceDecorate, so the
        // decorated-access handler is built only when that function demands it.
        return PaccessBounceDecorate.factory.invokePartial(new int[] {0},
            new Object[] {
              new common.Thunk(new common.Thunk.Evaluable() {
                public final Object eval() {
                  return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
                }
              })
            });
      }
    };
    synthesizedAttributes[silver.definition.core.Init.silver_definition_core_attributionDispatcher__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        return PdefaultAttributionDcl.factory.invokeNamedPartial(new int[] {0}, 
            null, null);
      }
    };
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_sourceGrammar__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        // Returns child 0 as stored, with no decoration.
        return (StringCatter) context.childAsIs(0);
      }
    };
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_sourceLocation__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        // Decorates the location child and then strips the decoration, so the attribute is a plain
        // NLocation.
        return (NLocation) context.childDecorated(1).undecorate();
      }
    };
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        return (StringCatter) context.childAsIs(2);
      }
    };
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_typeScheme__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        // Passes the bound list and the undecorated type as lazy values, so building the type
        // scheme forces neither child.
        return new PpolyType(context.childAsIsLazy(3), common.Thunk.transformUndecorate(context.childDecoratedLazy(4)));
      }
    };
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_isSynthesized__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        // This declaration always reports itself as synthesized, and the next equation always
        // reports it as not inherited.
        return true;
      }
    };
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_isInherited__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        return false;
      }
    };
  }

  /**
   * Rejects a result type that does not unify with DclInfo, a child count other than 5, or any
   * annotation. For example, four child ASTs raise "expected 5 child(ren), but got 4." Each child
   * is then reified against its declared type in index order.
   */
  public static PrestrictedSynDcl reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // This assertion is checked only when Java assertions are enabled.
    assert annotationNames.length == annotationASTs.length;
    final TypeRep givenType = new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[] {});
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:implicit_monads:restrictedSynDcl AST.");
    }
    if (childASTs.length != 5) {throw new SilverError("Production silver:extension:implicit_monads:restrictedSynDcl expected 5 child(ren), but got " + childASTs.length + ".");}
    
    final String[] expectedAnnotationNames = new String[] {};
    // The expected list is empty, so the check passes only when no annotation names are given.
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:extension:implicit_monads:restrictedSynDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
    
    Object c_sg = null;
    Object c_sl = null;
    Object c_fn = null;
    Object c_bound = null;
    // Each labeled block leaves by break when reification succeeds and by throwing otherwise; a
    // failure names the child and its index.
    Object c_ty = null;_c: {
      try {
        c_sg = Reflection.reify(new BaseTypeRep("String"), childASTs[i_sg]);
        break _c;
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:extension:implicit_monads:restrictedSynDcl", "sg", 5, i_sg, e);
      }
    }
    _c: {
      try {
        c_sl = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[] {}), childASTs[i_sl]);
        break _c;
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:extension:implicit_monads:restrictedSynDcl", "sl", 5, i_sl, e);
      }
    }
    _c: {
      try {
        c_fn = Reflection.reify(new BaseTypeRep("String"), childASTs[i_fn]);
        break _c;
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:extension:implicit_monads:restrictedSynDcl", "fn", 5, i_fn, e);
      }
    }
    _c: {
      try {
        c_bound = Reflection.reify(new ListTypeRep(new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[] {})), childASTs[i_bound]);
        break _c;
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:extension:implicit_monads:restrictedSynDcl", "bound", 5, i_bound, e);
      }
    }
    _c: {
      try {
        c_ty = Reflection.reify(new BaseTypeRep("silver:definition:type:Type", new TypeRep[] {}), childASTs[i_ty]);
        break _c;
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:extension:implicit_monads:restrictedSynDcl", "ty", 5, i_ty, e);
      }
    }
    // The children passed in are already reified values, not thunks.
    return new PrestrictedSynDcl(c_sg, c_sl, c_fn, c_bound, c_ty);
  }

}
