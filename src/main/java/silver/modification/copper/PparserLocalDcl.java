/*
 * Represents a declaration record with four children: a source-grammar string, a source location,
 * a full-name string and a type. Children are kept possibly unevaluated and are forced by the
 * typed getters. initProductionAttributeDefinitions installs the synthesized attributes, which
 * every instance reads from the shared static table. Three of them return children directly, the
 * type scheme wraps the type child in a monomorphic scheme, and three dispatchers return function
 * values built from other productions' factories. reify and Factory both construct instances, and
 * neither takes any annotations.
 */
package silver.modification.copper;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.NLocation;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.env.NDclInfo;
import silver.definition.type.NType;
import silver.definition.type.PmonoType;

/**
 * The node never forwards, so its DclInfo attributes must all come from the shared
 * synthesizedAttributes table.
 */
public final class PparserLocalDcl extends NDclInfo {

  private Object sg;
  private Object sl;
  private Object fn;
  private Object ty;

  /**
   * Index constants follow constructor order and are used by reify to pick child ASTs.
   */
  public static final int i_sg = 0;
  public static final int i_sl = 1;
  public static final int i_fn = 2;
  public static final int i_ty = 3;
  /**
   * Two children are strings, one is a location and one is a type, in index order.
   */
  public static final Class<?>[] childTypes = new Class<?>[] {
    StringCatter.class,
    NLocation.class,
    StringCatter.class,
    NType.class
  };
  public static final int num_local_attrs = Init.count_local__ON__silver_modification_copper_parserLocalDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * The rows for sg and fn stay null, so getChildInheritedAttributes returns null for the two
   * string children.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  static {
    // Inherited attribute slots for the decorable children (location and type).
    childInheritedAttributes[i_sl] = new Lazy[NLocation.num_inh_attrs];
    childInheritedAttributes[i_ty] = new Lazy[NType.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * There is no location annotation, so the superclass is built with no arguments.
   */
  public PparserLocalDcl(final Object p_sg, final Object p_sl, final Object p_fn, final Object p_ty) {
    super();
    this.sg = p_sg;
    this.sl = p_sl;
    this.fn = p_fn;
    this.ty = p_ty;    
  }

  public final StringCatter getChild_sg() {
    // The forced value replaces the stored one, so later calls return it without forcing again; a
    // value of another class fails the cast.
    return (StringCatter)(this.sg = Util.demand(this.sg));
  }

  public final NLocation getChild_sl() {
    return (NLocation)(this.sl = Util.demand(this.sl));
  }

  public final StringCatter getChild_fn() {
    return (StringCatter)(this.fn = Util.demand(this.fn));
  }

  public final NType getChild_ty() {
    return (NType)(this.ty = Util.demand(this.ty));
  }

  @Override
  public Object getChild(final int index) {
    // Indexes 0 to 3 return forced children; any other index returns null instead of throwing.
    switch (index) {
      case 0: return this.getChild_sg();
      case 1: return this.getChild_sl();
      case 2: return this.getChild_fn();
      case 3: return this.getChild_ty();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the raw field, which is lazy or forced depending on whether its getter has already
    // run.
    switch (index) {
      case 0: return this.sg;
      case 1: return this.sl;
      case 2: return this.fn;
      case 3: return this.ty;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 4;
  }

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

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:modification:copper:parserLocalDcl erroneously claimed to forward");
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
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:modification:copper:parserLocalDcl";
  }

  @Override
  public final BaseTypeRep getType() {
    // Forces each of the four children and unifies its runtime type with the declared one; any
    // error is rethrown naming the child. The DclInfo type is returned only if all four checks
    // pass.
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_sg()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'sg' of production 'silver:modification:copper:parserLocalDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("core:Location", new TypeRep[] {}), Reflection.getType(this.getChild_sl()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'sl' of production 'silver:modification:copper:parserLocalDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_fn()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'fn' of production 'silver:modification:copper:parserLocalDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:type:Type", new TypeRep[] {}), Reflection.getType(this.getChild_ty()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'ty' of production 'silver:modification:copper:parserLocalDcl'", e);
    }
    return new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[] {});
  }

  /**
   * Initialization method for attribute definitions.
   */
  static void initProductionAttributeDefinitions() {
    // sourceGrammar returns child 0 as stored, without decorating it.
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_sourceGrammar__ON__silver_definition_env_DclInfo] =
    new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        return (StringCatter)context.childAsIs(0);
      }
    };
    // Child 1 is fetched decorated and then undecorated, so the attribute holds a plain location
    // node.
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_sourceLocation__ON__silver_definition_env_DclInfo] =
    new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        return (NLocation)context.childDecorated(1).undecorate();
      }
    };
    // fullName returns child 2 as stored, the same way sourceGrammar does.
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_DclInfo] =
    new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        return (StringCatter)context.childAsIs(2);
      }
    };
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_typeScheme__ON__silver_definition_env_DclInfo] =
    new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        // The type child is passed as a thunk built from the lazily decorated child, so building
        // the scheme does not by itself evaluate the type.
        return new PmonoType(Thunk.transformUndecorate(context.childDecoratedLazy(3)));
      }
    };
    synthesizedAttributes[silver.definition.core.Init.silver_definition_core_refDispatcher__ON__silver_definition_env_DclInfo] =
    new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        // Each of the three dispatchers returns a function value made by partial application of
        // another production's factory, not a node; the caller applies it later.
        return PparserAttributeReference.factory.invokeNamedPartial(new int[]{0}, null, null);
      }
    };
    synthesizedAttributes[silver.definition.core.Init.silver_definition_core_defDispatcher__ON__silver_definition_env_DclInfo] =
    new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        return PparserAttributeValueDef.factory.invokeNamedPartial(new int[]{0}, null, null);
      }
    };
    synthesizedAttributes[silver.definition.core.Init.silver_definition_core_defLHSDispatcher__ON__silver_definition_env_DclInfo] =
    new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        return PparserAttributeDefLHS.factory.invokeNamedPartial(new int[]{0}, null, null);
      }
    };
  }

  /**
   * Reification method for production PparserLocalDcl
   */
  public static PparserLocalDcl reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Checks run in order: the result type must unify with DclInfo, there must be exactly four
    // child ASTs, and the annotation list must be empty. For example, five child ASTs raise
    // "expected 4 child(ren), but got 5." before any child is reified.
    assert (annotationNames.length == annotationASTs.length);

    final TypeRep givenType = new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[] {});
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found "+ givenType.toString() + " production silver:modification:copper:parserLocalDcl AST.");
    }

    if (childASTs.length != 4) {
      throw new SilverError("Production silver:modification:copper:parserLocalDcl expected 4 child(ren), but got " + childASTs.length + ".");
    }

    // Arrays.equals against an empty array rejects any supplied annotation.
    final String[] expectedAnnotationNames = new String[] {  };
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:modification:copper:parserLocalDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }

    Object sg;
    Object sl;
    Object fn;
    Object ty;

    sg = null;
    try {
      // Each child is reified against its declared type, strings as String; a failure is wrapped
      // with the child's name, the count 4 and its position.
      sg = Reflection.reify(new BaseTypeRep("String"), childASTs[i_sg]);
      sl = null;
    } catch (SilverException silver_exc_) {
      throw new ChildReifyTraceException("silver:modification:copper:parserLocalDcl", "sg", 4, 0, silver_exc_);
    }
    try {
      sl = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[] {}), childASTs[i_sl]);
      fn = null;
    } catch (SilverException silver_exc_) {
      throw new ChildReifyTraceException("silver:modification:copper:parserLocalDcl", "sl", 4, 1, silver_exc_);
    }
    try {
      fn = Reflection.reify(new BaseTypeRep("String"), childASTs[i_fn]);
      ty = null;
    } catch (SilverException silver_exc_) {
      throw new ChildReifyTraceException("silver:modification:copper:parserLocalDcl", "fn", 4, 2, silver_exc_);
    }
    try {
      ty = Reflection.reify(new BaseTypeRep("silver:definition:type:Type", new TypeRep[] {}), childASTs[i_ty]);
    } catch (SilverException silver_exc_) {
      throw new ChildReifyTraceException("silver:modification:copper:parserLocalDcl", "ty", 4, 3, silver_exc_);
    }

    return new PparserLocalDcl(sg, sl, fn, ty);
  }

  /**
   * One shared factory instance serves every caller.
   */
  public static final NodeFactory<NDclInfo> factory = new Factory();

  public static final class Factory extends NodeFactory<NDclInfo> {
    public Factory() {}

    @Override
    public final NDclInfo invoke(final Object[] children, final Object[] annotations) {
      // The annotations argument is ignored; children map positionally, and arrays shorter than
      // four throw ArrayIndexOutOfBoundsException.
      return new PparserLocalDcl(children[0], children[1], children[2], children[3]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // Both annotation arrays are empty, which agrees with reify accepting no annotations.
      return new FunctionTypeRep(new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[] {}),
                                 new TypeRep[] {
                                        new BaseTypeRep("String"),
                                        new BaseTypeRep("core:Location", new TypeRep[] {}),
                                        new BaseTypeRep("String"),
                                        new BaseTypeRep("silver:definition:type:Type", new TypeRep[] {})
                                       },
                                 new String[] {
                                       },
                                 new TypeRep[] {
                                       });
    }

    public final String toString() {
      return "silver:modification:copper:parserLocalDcl";
    }
  }
}
