/*
 * Declaration record with five children: a string, a location and three more strings. Children are
 * held unforced, and each getter demands its child once and caches the result in the same field.
 * Attribute equations are kept in static tables that every instance shares, and the instance
 * methods only index into them. initProductionAttributeDefinitions fills the synthesized table and
 * must run before any attribute is demanded, or lookups return null. Factory builds instances from
 * a children array, and reify builds one from ASTs after checking the result type, the child count
 * and the annotations.
 */
package silver.extension.autoattr;

import common.Lazy;
import common.StringCatter;

import core.NLocation;
import core.reflect.NAST;

import silver.definition.env.NDclInfo;

public final class PunificationSynPartialDcl extends NDclInfo {
  /**
   * These child indices match the getChild switch cases and the order of childTypes.
   */
  final public static int i_sg = 0;
  final public static int i_sl = 1;
  final public static int i_inh = 2;
  final public static int i_synPartial = 3;
  final public static int i_syn = 4;
  /**
   * Runtime classes of the five children in index order, where only index 1 is a location.
   */
  final public static Class<?>[] childTypes = new Class<?>[] {StringCatter.class, NLocation.class, StringCatter.class, StringCatter.class, StringCatter.class};
  /**
   * This count sizes occurs_local, localAttributes and localInheritedAttributes, so all three
   * share one index range.
   */
  final public static int num_local_attrs = Init.count_local__ON__silver_extension_autoattr_unificationSynPartialDcl;
  final public static String[] occurs_local = new String[PunificationSynPartialDcl.num_local_attrs];
  /**
   * The table is shared by all instances and sized to the DclInfo inherited attribute count, and
   * getForwardInheritedAttributes returns whatever sits in a slot, including null.
   */
  final public static common.Lazy[] forwardInheritedAttributes =  new common.Lazy[NDclInfo.num_inh_attrs] ;
  final public static common.Lazy[] synthesizedAttributes =  new common.Lazy[NDclInfo.num_syn_attrs] ;
  /**
   * There is one row per child. Only row 1, the location child, is allocated here, sized to
   * NLocation's inherited attribute count.
   */
  final public static common.Lazy[][] childInheritedAttributes =  new common.Lazy[5][];
  static {
    childInheritedAttributes[1] = new common.Lazy[core.NLocation.num_inh_attrs];
  }
  final public static common.Lazy[] localAttributes =  new common.Lazy[PunificationSynPartialDcl.num_local_attrs] ;
  final public static common.Lazy[][] localInheritedAttributes = new common.Lazy[PunificationSynPartialDcl.num_local_attrs][];

  /**
   * These are typed Object because they may hold an unforced thunk until a getter replaces it with
   * the demanded value.
   */
  private Object child_sg;
  private Object child_sl;
  private Object child_inh;
  private Object child_synPartial;
  private Object child_syn;
  /**
   * Stores the children without forcing them, so any error inside a child surfaces only when it is
   * first demanded.
   */
  public PunificationSynPartialDcl(final Object c_sg, final Object c_sl, final Object c_inh, final Object c_synPartial, final Object c_syn) {
    super();
    this.child_sg = c_sg;
    this.child_sl = c_sl;
    this.child_inh = c_inh;
    this.child_synPartial = c_synPartial;
    this.child_syn = c_syn;

  }
  @Override
  public final int getNumberOfChildren() {
    return 5;
  }
  public final StringCatter getChild_sg() {
    // Writing the demanded value back means later calls, and getChildLazy, see the forced object
    // rather than re-evaluating a thunk.
    return (StringCatter)(child_sg = common.Util.demand(child_sg));
  }
  public final NLocation getChild_sl() {
    return (NLocation)(child_sl = common.Util.demand(child_sl));
  }
  public final StringCatter getChild_inh() {
    return (StringCatter)(child_inh = common.Util.demand(child_inh));
  }
  public final StringCatter getChild_synPartial() {
    return (StringCatter)(child_synPartial = common.Util.demand(child_synPartial));
  }
  public final StringCatter getChild_syn() {
    return (StringCatter)(child_syn = common.Util.demand(child_syn));
  }
  @Override
  public Object getChild(final int index) {
    // Indices 0 to 4 force and return the child, and any other index yields null instead of
    // throwing.
    switch(index) {
      case 0: return getChild_sg();
      case 1: return getChild_sl();
      case 2: return getChild_inh();
      case 3: return getChild_synPartial();
      case 4: return getChild_syn();
    }
    return null;
  }
  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored object as is, which is a thunk before the first getter call and the
    // forced value after it.
    switch(index) {
      case 0: return child_sg;
      case 1: return child_sl;
      case 2: return child_inh;
      case 3: return child_synPartial;
      case 4: return child_syn;
    }
    return null;
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PunificationSynPartialDcl.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    // An index at or above num_local_attrs throws ArrayIndexOutOfBoundsException.
    return PunificationSynPartialDcl.occurs_local[index];
  }
  @Override
  public Lazy getSynthesized(final int index) {
    // A slot with no equation yields null, so callers must treat null as a missing equation.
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
  @Override
  public boolean hasForward() {
    // Because this returns false, evalForward is reached only by a caller that ignores this flag.
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:extension:autoattr:unificationSynPartialDcl erroneously claimed to forward");
  }
  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return PunificationSynPartialDcl.forwardInheritedAttributes[index];
  }
  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public String getName() {
    return "silver:extension:autoattr:unificationSynPartialDcl";
  }
  @Override
  public final common.BaseTypeRep getType() {
    // getType forces all five children in index order and unifies each with its declared type. A
    // false result becomes a SilverInternalError, which the catch wraps in a TraceException naming
    // the child, so the first failing child stops the check.
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_sg()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'sg' of production 'silver:extension:autoattr:unificationSynPartialDcl'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("core:Location",  new common.TypeRep[] {}), common.Reflection.getType(getChild_sl()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'sl' of production 'silver:extension:autoattr:unificationSynPartialDcl'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_inh()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'inh' of production 'silver:extension:autoattr:unificationSynPartialDcl'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_synPartial()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'synPartial' of production 'silver:extension:autoattr:unificationSynPartialDcl'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_syn()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'syn' of production 'silver:extension:autoattr:unificationSynPartialDcl'", e);
    }
    // Each call returns a new DclInfo type with no type arguments.
    return new common.BaseTypeRep("silver:definition:env:DclInfo",  new common.TypeRep[] {});
  }
  
  /**
   * Every equation reads its children through the DecoratedNode passed to eval, so one shared
   * closure serves all instances.
   */
  static void initProductionAttributeDefinitions() {
    
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_sourceGrammar__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        // sourceGrammar is child 0 taken as is, without decoration.
        return (StringCatter) context.childAsIs(0);
      }
    };
    
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_sourceLocation__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        // Child 1 is fetched decorated and then undecorated, so the attribute yields the plain
        // location node.
        return (core.NLocation)((common.DecoratedNode)context.childDecorated(1)).undecorate();
      }
    };
    
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        // fullName comes from child 3, while child 4 feeds only the propagate dispatcher.
        return (StringCatter) context.childAsIs(3);
      }
    };
    
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_typeScheme__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        // typeScheme is a monomorphic Bool type, and the thunk defers building the PboolType until
        // it is demanded.
        return new silver.definition.type.PmonoType (new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            return new silver.definition.type.PboolType();
          }
        }));
      }
    };
    
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_isSynthesized__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        return true;
      }
    };
    
    synthesizedAttributes[silver.definition.core.Init.silver_definition_core_decoratedAccessHandler__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        // Returns the decorated-access handler factory applied through invokeNamedPartial with
        // index array {0} and null arguments.
        return silver.definition.core.PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null);
      }
    };
    
    synthesizedAttributes[silver.definition.core.Init.silver_definition_core_undecoratedAccessHandler__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        // Wraps the same handler used for decorated access in accessBounceDecorate, passing it as
        // a thunk so it is built only when used.
        return silver.definition.core.PaccessBounceDecorate.factory.invokePartial(new int[]{0},  new Object[] {new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            return silver.definition.core.PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null);
          }
        })});
      }
    };
    
    synthesizedAttributes[silver.definition.core.Init.silver_definition_core_attrDefDispatcher__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        return silver.definition.core.PsynthesizedAttributeDef.factory.invokeNamedPartial(new int[]{0}, null, null);
      }
    };
    
    synthesizedAttributes[silver.definition.core.Init.silver_definition_core_attributionDispatcher__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        return silver.definition.core.PdefaultAttributionDcl.factory.invokeNamedPartial(new int[]{0}, null, null);
      }
    };
    
    synthesizedAttributes[Init.silver_extension_autoattr_propagateDispatcher__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        // Fills positions 0 and 2 of propagateUnificationSynPartial with children 2 and 4,
        // unforced through childAsIsLazy, then applies invokeNamedPartial with index {0} to the
        // result. Child 3 is not passed.
        return PpropagateUnificationSynPartial.factory.invokePartial(new int[]{0, 2},  new Object[] {context.childAsIsLazy(2), context.childAsIsLazy(4)}).invokeNamedPartial(new int[]{0}, null, null);
      }
    };
    
  }
  
  public static final class Factory extends common.NodeFactory<NDclInfo> {
    public final NDclInfo invoke(final Object[] children, final Object[] annotations) {
      // Reads exactly children[0] to children[4] positionally and ignores annotations, so a
      // shorter array throws.
      return new PunificationSynPartialDcl(children[0], children[1], children[2], children[3], children[4]);
    }
    
    public final common.FunctionTypeRep getType() {
      // Declares five parameters (String, Location, String, String, String) returning DclInfo,
      // with no named parameters.
      return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:env:DclInfo",  new common.TypeRep[] {}),  new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("core:Location",  new common.TypeRep[] {}), new common.BaseTypeRep("String"), new common.BaseTypeRep("String"), new common.BaseTypeRep("String")}, new String[] {}, new common.TypeRep[] {});
    }
    
    public final String toString() {
      return "silver:extension:autoattr:unificationSynPartialDcl";
    }
    
  }
  
  /**
   * Single shared factory through which callers build this production.
   */
  static public final common.NodeFactory<NDclInfo> factory = new Factory();
  
  public static PunificationSynPartialDcl reify(common.TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
    // This length check runs only when assertions are enabled.
    assert annotationNames.length == annotationASTs.length;
    common.TypeRep givenType = new common.BaseTypeRep("silver:definition:env:DclInfo",  new common.TypeRep[] {});
    // The requested type must unify with DclInfo, or reify reports both types.
    if(!common.TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:autoattr:unificationSynPartialDcl AST.");
    }
    // Exactly five child ASTs are accepted, so four or six both raise SilverError.
    if(childASTs.length != 5) {
      throw new common.exceptions.SilverError("Production silver:extension:autoattr:unificationSynPartialDcl expected 5 child(ren), but got " + childASTs.length + ".");
    }
    String[] expectedAnnotationNames = new String[]{};
    // The expected list is empty, so any supplied annotation name makes the arrays differ and
    // fails.
    if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:extension:autoattr:unificationSynPartialDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }
    Object c_sg = null;
    Object c_sl = null;
    Object c_inh = null;
    Object c_synPartial = null;
    Object c_syn = null;
    
    try {
      // Each child is reified against its declared type in index order. A failure is wrapped with
      // the child's name, the total of 5 and its index, so the first bad child stops construction.
      c_sg = common.Reflection.reify(new common.BaseTypeRep("String"), childASTs[0]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:unificationSynPartialDcl", "sg", 5, 0, e);
    }
    
    try {
      c_sl = common.Reflection.reify(new common.BaseTypeRep("core:Location",  new common.TypeRep[] {}), childASTs[1]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:unificationSynPartialDcl", "sl", 5, 1, e);
    }
    
    try {
      c_inh = common.Reflection.reify(new common.BaseTypeRep("String"), childASTs[2]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:unificationSynPartialDcl", "inh", 5, 2, e);
    }
    
    try {
      c_synPartial = common.Reflection.reify(new common.BaseTypeRep("String"), childASTs[3]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:unificationSynPartialDcl", "synPartial", 5, 3, e);
    }
    
    try {
      c_syn = common.Reflection.reify(new common.BaseTypeRep("String"), childASTs[4]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:unificationSynPartialDcl", "syn", 5, 4, e);
    }
    
    // Children are passed already reified, so the getters' demand calls find values rather than
    // thunks.
    return new PunificationSynPartialDcl(c_sg, c_sl, c_inh, c_synPartial, c_syn);
  }
}
