/*
 * Builds the declaration record for a functor attribute as a DclInfo node with four children: a
 * source grammar string, a source location, a full name string and a type variable. A node is made
 * through the constructor, through the Factory's invoke, or through reify, which rebuilds one from
 * AST values after checking the result type, the child count and the annotations. Attribute values
 * live in shared static Lazy tables rather than on each node, and each evaluator reads children
 * from the DecoratedNode it is given. initProductionAttributeDefinitions fills those tables; until
 * it runs, getSynthesized returns null for every slot.
 */
package silver.extension.autoattr;

import common.BaseTypeRep;
import common.TypeRep;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

public final class PfunctorDcl extends silver.definition.env.NDclInfo {
  /**
   * Child indices, used by getChild, getChildLazy and the attribute evaluators, which read
   * children by position (0 to 3).
   */
  public static final int i_sg = 0;
  public static final int i_sl = 1;
  public static final int i_fn = 2;
  public static final int i_tyVar = 3;
  /**
   * Java classes of the four children, in the same index order as the i_ constants.
   */
  public static final Class<?>[] childTypes = new Class<?>[] {common.StringCatter.class,core.NLocation.class,common.StringCatter.class,silver.definition.type.NTyVar.class};
  /**
   * Local attribute count comes from Init; occurs_local and the two local tables are sized by it
   * and indexed by local key.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_autoattr_functorDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.definition.env.NDclInfo.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.definition.env.NDclInfo.num_syn_attrs];
  /**
   * One slot per child; a slot stays null unless the static block below fills it.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  static {
    // Only the Location and TyVar children get inherited-attribute arrays; the String children at
    // 0 and 2 keep null slots, so getChildInheritedAttributes(0) returns null.
    childInheritedAttributes[1] = new common.Lazy[core.NLocation.num_inh_attrs];
    childInheritedAttributes[3] = new common.Lazy[silver.definition.type.NTyVar.num_inh_attrs];
  }

  // Constructor
  public PfunctorDcl(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_tyVar) {
    // Children are stored as given, possibly unevaluated, with no type check; getType is where
    // their types are checked.
    super();
    this.child_sg = c_sg;
    this.child_sl = c_sl;
    this.child_fn = c_fn;
    this.child_tyVar = c_tyVar;
  }

  // Children
  private Object child_sg;
  public final common.StringCatter getChild_sg() {
    // The result of demand is written back into the field, so later calls and getChildLazy see the
    // demanded value instead of the original argument.
    return (common.StringCatter) (child_sg = common.Util.demand(child_sg));
  }
  private Object child_sl;
  public final core.NLocation getChild_sl() {
    return (core.NLocation) (child_sl = common.Util.demand(child_sl));
  }
  private Object child_fn;
  public final common.StringCatter getChild_fn() {
    return (common.StringCatter) (child_fn = common.Util.demand(child_fn));
  }
  private Object child_tyVar;
  public final silver.definition.type.NTyVar getChild_tyVar() {
    return (silver.definition.type.NTyVar) (child_tyVar = common.Util.demand(child_tyVar));
  }

  // Child Access
  public Object getChild(final int index) {
    switch(index) {
      case i_sg: return getChild_sg();
      case i_sl: return getChild_sl();
      case i_fn: return getChild_fn();
      case i_tyVar: return getChild_tyVar();
      // An index outside 0 to 3 yields null rather than an exception.
      default: return null;
    }
  }
  /**
   * Returns the field as it currently stands, which stays the constructor argument until the
   * matching getter has run once.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_sg: return child_sg;
      case i_sl: return child_sl;
      case i_fn: return child_fn;
      case i_tyVar: return child_tyVar;
      default: return null;
    }
  }
  public final int getNumberOfChildren() { return 4; }

  // Synthesized Access
  public common.Lazy getSynthesized(final int synIndex) { return synthesizedAttributes[synIndex]; }
  public common.Lazy[] getLocalInheritedAttributes(final int localKey) { return localInheritedAttributes[localKey]; }
  public common.Lazy[] getChildInheritedAttributes(final int childIndex) { return childInheritedAttributes[childIndex]; }

  // Forward Access
  public boolean hasForward() { return false; }
  /**
   * hasForward returns false, so this is reached only if a caller ignores that and asks for a
   * forward anyway.
   */
  public common.Node evalForward(final common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Production silver:extension:autoattr:functorDcl erroneously claimed to forward"); }
  public common.Lazy getForwardInheritedAttributes(final int i) { return forwardInheritedAttributes[i]; }

  // Locals access
  public common.Lazy getLocal(final int localKey) { return localAttributes[localKey]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

  public String getName() { return "silver:extension:autoattr:functorDcl"; }
  /**
   * Demands each child in turn and unifies its runtime type with the declared one; a failed
   * unification throws SilverInternalError, which is wrapped in a TraceException naming the child,
   * so the first bad child stops the check.
   */
  public final common.BaseTypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_sg())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'sg' of production 'silver:extension:autoattr:functorDcl'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("core:Location", new common.TypeRep[] { }), common.Reflection.getType(getChild_sl())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'sl' of production 'silver:extension:autoattr:functorDcl'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_fn())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:extension:autoattr:functorDcl'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:type:TyVar", new common.TypeRep[] { }), common.Reflection.getType(getChild_tyVar())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'tyVar' of production 'silver:extension:autoattr:functorDcl'", e);
    }
    // Reached only when all four children unify; the production's own type is DclInfo with no type
    // arguments.
    return new common.BaseTypeRep("silver:definition:env:DclInfo", new common.TypeRep[] { });
  }

  static void initProductionAttributeDefinitions() {
    // sourceGrammar is child 0 returned as stored, with no decoration.
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_sourceGrammar__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      @Override public final Object eval(final common.DecoratedNode context) {
        return (common.StringCatter) context.childAsIs(0);
      }
    };
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_sourceLocation__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      @Override public final Object eval(final common.DecoratedNode context) {
        // Child 1 is decorated and then undecorated, so the attribute yields a plain Location
        // value.
        return (core.NLocation) context.childDecorated(1).undecorate();
      }
    };
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      @Override public final Object eval(final common.DecoratedNode context) {
        // fullName is child 2 returned as stored.
        return (common.StringCatter) context.childAsIs(2);
      }
    };
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_typeScheme__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      @Override public final Object eval(final common.DecoratedNode context) {
        // typeScheme is a polyType built from two thunks that both read child 3 lazily, so the
        // TyVar is not demanded until the scheme's parts are used.
        return new silver.definition.type.PpolyType(new common.Thunk(new common.Thunk.Evaluable() {
          @Override public final Object eval() {
            // Bound variables are a one-element list holding the tyVar; for a variable a the list
            // is [a].
            return core.Pcons.invoke(common.Thunk.transformUndecorate(context.childDecoratedLazy(3)), common.ConsCell.nil);
          }}
          ), new common.Thunk(new common.Thunk.Evaluable() {
            @Override public final Object eval() {
              // The body is the variable itself, so with a variable a the scheme quantifies over a
              // and has type a.
              return new silver.definition.type.PvarType(common.Thunk.transformUndecorate(context.childDecoratedLazy(3)));
            }}
            ));
      }
    };
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_isSynthesized__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      @Override public final Object eval(final common.DecoratedNode context) {
        // This declaration always reports itself as synthesized.
        return true;
      }
    };
    synthesizedAttributes[silver.definition.core.Init.silver_definition_core_decoratedAccessHandler__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      @Override public final Object eval(final common.DecoratedNode context) {
        // Each dispatcher below returns a partial application of a factory rather than a result;
        // callers supply the remaining arguments.
        return silver.definition.core.PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    synthesizedAttributes[silver.definition.core.Init.silver_definition_core_undecoratedAccessHandler__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      @Override public final Object eval(final common.DecoratedNode context) {
        // The undecorated handler wraps the same synDecoratedAccessHandler partial used for the
        // decorated handler, passed inside a Thunk as the argument given to accessBounceDecorate.
        return silver.definition.core.PaccessBounceDecorate.factory.invokePartial(new int[] {0}, new Object[] {new common.Thunk(new common.Thunk.Evaluable() {
          @Override public final Object eval() {
            return silver.definition.core.PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
          }}
          )});
      }
    };
    synthesizedAttributes[silver.definition.core.Init.silver_definition_core_attrDefDispatcher__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      @Override public final Object eval(final common.DecoratedNode context) {
        return silver.definition.core.PsynthesizedAttributeDef.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    synthesizedAttributes[silver.definition.core.Init.silver_definition_core_attributionDispatcher__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      @Override public final Object eval(final common.DecoratedNode context) {
        // Attribution of this attribute goes to functorAttributionDcl rather than to a shared
        // synthesized attribution handler.
        return silver.extension.autoattr.PfunctorAttributionDcl.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
        
    synthesizedAttributes[silver.extension.autoattr.Init.silver_extension_autoattr_propagateDispatcher__ON__silver_definition_env_DclInfo] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
            // Propagation is handled by propagateFunctor.
            return silver.extension.autoattr.PpropagateFunctor.factory.invokeNamedPartial(new int[] {0}, null, null);
        }
    };
  }

  /**
   * Checks run in a fixed order: result type, child count, annotation names, then each child in
   * index order; the first failure throws and no node is built.
   */
  public static PfunctorDcl reify(
    final common.TypeRep resultType,
    final core.reflect.NAST[] childASTs,
    final String[] annotationNames,
    final core.reflect.NAST[] annotationASTs
  ) {
    // Only checked when Java assertions are enabled.
    assert(annotationNames.length == annotationASTs.length);
    TypeRep givenType = new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[0]);
    // resultType must unify with DclInfo; for example asking for a String fails here before any
    // child is looked at.
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:autoattr:functorDcl AST.");
    }
    // With three child ASTs this throws "expected 4 child(ren), but got 3.".
    if (childASTs.length != 4) {
      throw new SilverError("Production silver:extension:autoattr:functorDcl expected " + 4 + " child(ren), but got " + childASTs.length + ".");
    }
    // No annotations are expected, so any annotation name at all makes Arrays.equals false and
    // raises the error.
    String[] expectedAnnotationNames = new String[]{};
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:extension:autoattr:functorDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }

    // Each child AST is reified against its declared type; a failure is rethrown with the
    // production name, the child name, the child count 4 and the failing index.
    Object c_sg = null;
    Object c_sl;
    try {
      c_sg = common.Reflection.reify(new BaseTypeRep("String"), childASTs[0]);
      c_sl = null;
    } catch (SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:functorDcl", "sg", 4, 0, e);
    }
    
    Object c_fn;
    try {
      c_sl = common.Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), childASTs[1]);
      c_fn = null;
    } catch (SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:functorDcl", "sl", 4, 1, e);
    }
    
    Object c_tyVar;
    try {
      c_fn = common.Reflection.reify(new BaseTypeRep("String"), childASTs[2]);
      c_tyVar = null;
    } catch (SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:functorDcl", "fn", 4, 2, e);
    }
    
    try {
      c_tyVar = common.Reflection.reify(new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[0]), childASTs[3]);
    } catch (SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:functorDcl", "tyVar", 4, 3, e);
    }
    
    // All four values are fully reified here, so the new node's getters have nothing pending
    // beyond what demand returns for them.
    return new PfunctorDcl(c_sg, c_sl, c_fn, c_tyVar);
  }

  /**
   * One shared Factory instance that builds this production from positional children.
   */
  public static final common.NodeFactory<silver.definition.env.NDclInfo> factory = new Factory();

  public static final class Factory extends common.NodeFactory<silver.definition.env.NDclInfo> {
    // Constructor
    public Factory() { super(); }
    @Override public final silver.definition.env.NDclInfo invoke(final Object[] children, final Object[] annotations) {
      // Children are taken by position 0 to 3; the annotations array is not read, since this
      // production has none.
      return new PfunctorDcl(children[0], children[1], children[2], children[3]);
    }
    @Override public final common.FunctionTypeRep getType() {
      // Function type with four positional parameters in child order, no annotation names and no
      // annotation types, returning DclInfo.
      return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:env:DclInfo", new common.TypeRep[] { }), new common.TypeRep[] {new common.BaseTypeRep("String"),new common.BaseTypeRep("core:Location", new common.TypeRep[] { }),new common.BaseTypeRep("String"),new common.BaseTypeRep("silver:definition:type:TyVar", new common.TypeRep[] { })}, new String[] { }, new common.TypeRep[] { });
    }
    @Override public final String toString() {
      return "silver:extension:autoattr:functorDcl";
    }
  }

}
