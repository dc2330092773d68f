/*
 * Declaration record for a lexer class: three children (a grammar string, a location and a
 * full-name string) that answer DclInfo attributes. hasForward is false, and evalForward throws if
 * it is ever called. initProductionAttributeDefinitions fills the shared static synthesized table.
 * Source grammar, location and full name are read straight from the children. The type scheme is a
 * fixed monotype of a list of terminal identifiers. The three dispatchers are partial applications
 * of factories. reify and Factory build instances from ASTs or argument arrays, and neither uses
 * annotations.
 */
package silver.modification.copper;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import core.NLocation;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.env.NDclInfo;
import silver.definition.type.PmonoType;
import silver.definition.type.PterminalIdType;
import silver.extension.list.PlistType;

public final class PlexerClassDcl extends NDclInfo {
  /**
   * Child positions. They match childTypes, the constructor, the getChild switches and the
   * childASTs indices in reify.
   */
  public static final int i_sg = 0;
  public static final int i_sl = 1;
  public static final int i_fn = 2;
  public static final Class<?>[] childTypes = new Class<?>[] {StringCatter.class, NLocation.class, StringCatter.class};
  public static final int num_local_attrs = Init.count_local__ON__silver_modification_copper_lexerClassDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NDclInfo.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NDclInfo.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  static {
    // Only the location child, index 1, gets an inherited-attribute array; the two String children
    // keep null entries.
    childInheritedAttributes[1] = new common.Lazy[NLocation.num_inh_attrs];
  }
  private Object child_sg;
  private Object child_sl;
  private Object child_fn;
  
  /**
   * Unlike productions with a location annotation, the superclass constructor gets no arguments.
   */
  public PlexerClassDcl(final Object c_sg, final Object c_sl, final Object c_fn) {
    super();
    this.child_sg = c_sg;
    this.child_sl = c_sl;
    this.child_fn = c_fn;
  }
  public final StringCatter getChild_sg() {
    // The forced child is written back to the field, so demand runs at most once per child.
    return (StringCatter)(child_sg = common.Util.demand(child_sg));
  }
  public final NLocation getChild_sl() {
    return (NLocation)(child_sl = common.Util.demand(child_sl));
  }
  public final StringCatter getChild_fn() {
    return (StringCatter)(child_fn = common.Util.demand(child_fn));
  }
  
  /**
   * Forces the child; an index other than 0 to 2 returns null.
   */
  public Object getChild(final int i) {
    switch (i) {
      case 0: {
        return this.getChild_sg();
      }
      case 1: {
        return this.getChild_sl();
      }
      case 2: {
        return this.getChild_fn();
      }
      default: {
        return null;
      }
    }
  }
  /**
   * Returns the stored child without forcing it.
   */
  public Object getChildLazy(final int i) {
    switch (i) {
      case 0: {
        return this.child_sg;
      }
      case 1: {
        return this.child_sl;
      }
      case 2: {
        return this.child_fn;
      }
      default: {
        return null;
      }
    }
  }
  public final int getNumberOfChildren() {
    return 3;
  }
  
  public common.Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }
  public common.Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }
  public common.Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  
  /*
   * Forward dispatch
   */
  public boolean hasForward() {
    // Because this is false, evalForward should never be reached; if it is, it throws
    // SilverInternalError.
    return false;
  }
  
  public Node evalForward(final common.DecoratedNode context) {
    throw new SilverInternalError("Production silver:modification:copper:lexerClassDcl erroneously claimed to forward");
  }
  
  public common.Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }
  
  /*
   * Local equations
   */
  public common.Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  
  /*
   * Component meta
   */
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  public String getName() {
    return "silver:modification:copper:lexerClassDcl";
  }
  /**
   * Forces each child and unifies it with String, core:Location and String in turn. A mismatch is
   * reported through a TraceException naming the child; otherwise DclInfo is returned.
   */
  public final BaseTypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), common.Reflection.getType(this.getChild_sg()))) {
        throw new SilverInternalError("Unification failed.");
      }
    }catch (SilverException ex) {
      throw new common.exceptions.TraceException("While constructing type of child \'sg\' of production \'silver:modification:copper:lexerClassDcl\'", ex);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("core:Location", new TypeRep[] { }), common.Reflection.getType(this.getChild_sl()))) {
        throw new SilverInternalError("Unification failed.");
      }
    }catch (SilverException ex) {
      throw new common.exceptions.TraceException("While constructing type of child \'sl\' of production \'silver:modification:copper:lexerClassDcl\'", ex);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), common.Reflection.getType(this.getChild_fn()))) {
        throw new SilverInternalError("Unification failed.");
      }
    }catch (SilverException ex) {
      throw new common.exceptions.TraceException("While constructing type of child \'fn\' of production \'silver:modification:copper:lexerClassDcl\'", ex);
    }
    return new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[] { });
  }
  
  /*
   * Production Initialization
   */
  
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_sourceGrammar__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
          // childAsIs returns the String child without decorating it.
          return (StringCatter)context.childAsIs(0);
      }
    };
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_sourceLocation__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
          // The location child is decorated and then undecorated, which returns the plain
          // NLocation value rather than the decorated node.
          return (NLocation)context.childDecorated(1).undecorate();
      }
    };
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
          return (StringCatter)context.childAsIs(2);
      }
    };
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_typeScheme__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
          // The type scheme ignores all children: a monotype wrapping a list of terminal
          // identifiers, with each layer built lazily inside a Thunk.
          return
            new PmonoType(
              new Thunk<silver.definition.type.NType>(new Thunk.Evaluable<silver.definition.type.NType>() { public final silver.definition.type.NType eval() {
                return new PlistType(new Thunk<silver.definition.type.NType>(new Thunk.Evaluable<silver.definition.type.NType>() { public final silver.definition.type.NType eval() {
                  return new PterminalIdType();
                }}));
              }})
            );
      }
    };
    synthesizedAttributes[silver.definition.core.Init.silver_definition_core_refDispatcher__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
          // References go to PlexerClassReference's factory, partially applied with the int array
          // {0} and no supplied values or names.
          return silver.modification.copper.PlexerClassReference.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    synthesizedAttributes[silver.definition.core.Init.silver_definition_core_defDispatcher__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
          // Definitions dispatch to PerrorValueDef with the same partial-application pattern, and
          // left-hand sides to PerrorDefLHS just below.
          return silver.definition.core.PerrorValueDef.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    synthesizedAttributes[silver.definition.core.Init.silver_definition_core_defLHSDispatcher__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
          return silver.definition.core.PerrorDefLHS.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
  }
  /*
   * Term reification
   */
  
  public static PlexerClassDcl reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // The type must unify with DclInfo and there must be exactly 3 children. The expected
    // annotation list is empty, so any annotation name makes Arrays.equals fail and raises a
    // SilverError.
    assert annotationNames.length == annotationASTs.length;
    final TypeRep givenType = new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[] { });
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:modification:copper:lexerClassDcl AST.");
    }
    if (childASTs.length != 3) {
      throw new SilverError("Production silver:modification:copper:lexerClassDcl" + " expected " + "3" + " child(ren), but got " + childASTs.length + ".");
    }
    final String[] expectedAnnotationNames = new String[] {  };
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:modification:copper:lexerClassDcl" + " expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }
    // Children are reified in index order, and a failure names the child with its index out of 3.
    Object c_sg = null;
    try {
      c_sg = common.Reflection.reify(new BaseTypeRep("String"), childASTs[0]);
    }catch (SilverException ex) {
      throw new common.exceptions.ChildReifyTraceException("silver:modification:copper:lexerClassDcl", "sg", 3, 0, ex);
    }
    Object c_sl = null;
    try {
      c_sl = common.Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[] { }), childASTs[1]);
    }catch (SilverException ex) {
      throw new common.exceptions.ChildReifyTraceException("silver:modification:copper:lexerClassDcl", "sl", 3, 1, ex);
    }
    Object c_fn = null;
    try {
      c_fn = common.Reflection.reify(new BaseTypeRep("String"), childASTs[2]);
    }catch (SilverException ex) {
      throw new common.exceptions.ChildReifyTraceException("silver:modification:copper:lexerClassDcl", "fn", 3, 2, ex);
    }
    return new PlexerClassDcl(c_sg, c_sl, c_fn);
  }
  
  /*
   * Production Factory
   */
  
  public static final NodeFactory<NDclInfo> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NDclInfo> {
    // Factory requires no internal state.
    public Factory() { super(); }
    /**
     * The annotations array is ignored because this production declares no annotations.
     */
    public final NDclInfo invoke(final Object[] children, final Object[] annotations) {
      return new PlexerClassDcl(children[0], children[1], children[2]);
    }
    public final FunctionTypeRep getType() {
      // Takes String, Location and String, returns DclInfo, and has empty annotation name and type
      // arrays.
      return new FunctionTypeRep(new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[] { }), new TypeRep[] { new BaseTypeRep("String"), new BaseTypeRep("core:Location", new TypeRep[] { }), new BaseTypeRep("String") }, new String[] {  }, new TypeRep[] {  });
    }
    public final String toString() {
      return "silver:modification:copper:lexerClassDcl";
    }
  }
  
}
