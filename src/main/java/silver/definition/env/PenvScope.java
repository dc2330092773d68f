/*
 * Defines a tree node with exactly one child, a list of maps from String to some value type, and a
 * single production-defined synthesized attribute, envTrees, which hands that child back
 * unchanged. The child is kept as whatever was passed in and is only demanded on first access
 * through getChild_trees. Attribute tables are static arrays shared by every instance and filled
 * in by initProductionAttributeDefinitions. Nodes come either from reify, which checks an AST's
 * type, child count and annotations first, or from Factory, which builds directly from positional
 * children.
 */
package silver.definition.env;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

import java.util.Arrays;

public final class PenvScope extends NEnvScope {
  /**
   * Index of the trees child; getChild, getChildLazy and childTypes all use position 0.
   */
  public static final int i_trees = 0;

  public static final Class<?>[] childTypes = {
    DecoratedNode.class
  };

  public static final int num_local_attrs = Init.count_local__ON__silver_definition_env_envScope;

  /**
   * These static tables are shared by all instances and sized from counts held elsewhere; slots
   * not filled by initialization code stay null.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NEnvScope.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NEnvScope.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Holds either an unevaluated value or the demanded result, depending on whether getChild_trees
   * has run yet.
   */
  private Object trees;

  public PenvScope(final Object c_trees) {
    super();
    this.trees = c_trees;
  }

  public final ConsCell getChild_trees() {
    // Assigning the demanded value back caches it, so later calls skip re-evaluation; the cast
    // requires the child to be a ConsCell.
    return (ConsCell)(trees = Util.demand(trees));
  }

  public Object getChild(final int index) {
    switch (index) {
      case 0:
        return getChild_trees();
      default:
        // Any index other than 0 yields null instead of throwing.
        return null;
    }
  }

  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        // Returns the stored object without demanding it, unlike getChild.
        return trees;
      default:
        return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    // hasForward always returns false, so reaching this method means a caller ignored that answer.
    throw new SilverInternalError("Production silver:definition:env:envScope erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public static final String[] occurs_local = new String[num_local_attrs];

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:definition:env:envScope";
  }

  public final BaseTypeRep getType() {
    // A fresh type variable is used per call; it appears both in the pattern unified against the
    // child's actual type and in the returned type, so whatever unification binds it to carries
    // into the result. Computing this demands the child.
    final VarTypeRep tv0 = new VarTypeRep();

    try {
      if(!TypeRep.unify(
        new ListTypeRep(
          new BaseTypeRep("silver:util:raw:treemap:Map", new TypeRep[] {new BaseTypeRep("String"), tv0})
        ),
        Reflection.getType(getChild_trees())
      )) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException e) {
      // A SilverException raised while reflecting on or unifying the child is wrapped with a
      // message naming the child and production.
      throw new TraceException("While constructing type of child 'trees' of production 'silver:definition:env:envScope'", e);
    }

    return new BaseTypeRep("silver:definition:env:EnvScope", new TypeRep[] {tv0});
  }

  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_definition_env_envTrees__ON__silver_definition_env_EnvScope] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The envTrees attribute returns child 0 through childAsIs and casts it to ConsCell.
        return (ConsCell)context.childAsIs(0);
      }};

  }

  // Reify constructor.
  public static PenvScope reify(final TypeRep type, final NAST[] children, final String[] annotationNames, final NAST[] annotationValues) {
    // This is a Java assert, so it is checked only when assertions are enabled.
    assert(annotationNames.length == annotationValues.length);

    // The same tv0 is unified with the requested type and then used when reifying the child, so a
    // value type fixed by the caller constrains how the child is rebuilt.
    final VarTypeRep tv0 = new VarTypeRep();

    {
      final TypeRep expected = type;  //The type we're constructing.
      final TypeRep specified = new BaseTypeRep("silver:definition:env:EnvScope", new TypeRep[] {tv0});  //The type of this production.

      if(!TypeRep.unify(expected, specified)) {
        throw new SilverError("reify is constructing " + expected.toString() + ", but found " + specified.toString() + " production silver:definition:env:envScope AST.");
      }
    }

    // Check number of children is correct before accessing them.
    if(children.length != 1) {
      throw new SilverError("Production silver:definition:env:envScope expected " + 1 + " child(ren), but got " + children.length + ".");
    }

    // Check annotations are correct before accessing them.
    { final String[] expectedAnnotationNames = new String[] {};
      // No annotations are allowed, so any non-empty annotationNames array fails this check.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:definition:env:envScope expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
    }

    Object trees = null;

    try {
      trees = Reflection.reify(new ListTypeRep(new BaseTypeRep("silver:util:raw:treemap:Map", new TypeRep[] {new BaseTypeRep("String"), tv0})), children[0]);
    } catch(final SilverException e) {
      throw new ChildReifyTraceException("silver:definition:env:envScope", "trees", 1, 0, e);
    }

   return new PenvScope(trees);
  }

  public static final NodeFactory<NEnvScope> factory = new Factory();

  public static final class Factory extends NodeFactory<NEnvScope> {
    public final NEnvScope invoke(final Object[] children, final Object[] annotations) {
      // No type or count checks happen here; annotations are ignored and children[0] is stored as
      // given.
      return new PenvScope(children[0]);
    }
    public final FunctionTypeRep getType() {
      // A fresh variable shared by the result type and the single parameter type ties the map
      // value type to the EnvScope type argument.
      final VarTypeRep tv0 = new VarTypeRep();

      return new FunctionTypeRep(
        new BaseTypeRep("silver:definition:env:EnvScope", new TypeRep[] {tv0}),
        new TypeRep[] {
          new ListTypeRep(new BaseTypeRep("silver:util:raw:treemap:Map", new TypeRep[] {new BaseTypeRep("String"), tv0}))
        },
        new String[] {},
        new TypeRep[] {}
      );
      
    }
    public final String toString() { return "silver:definition:env:envScope"; }
  }
}
