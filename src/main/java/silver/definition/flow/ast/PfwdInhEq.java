/*
 * Represents a flow definition holding a production name, an attribute name and a list of flow
 * vertices, and supplies its synthesized attributes from static per-production tables. Children
 * may be stored unevaluated and are forced on first typed access, which caches the forced value
 * back into the field. initProductionAttributeDefinitions fills the synthesized-attribute slots.
 * reify and the nested factory are the two construction paths: the first checks an AST's type,
 * arity and annotations, and the second takes children unchecked. This production never forwards.
 */
package silver.definition.flow.ast;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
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

import core.Pcons;
import core.Pmap;
import core.Ppair;
import core.reflect.NAST;

import java.util.Arrays;

public final class PfwdInhEq extends NFlowDef  {
/**
 * Child positions used by getChild, getChildLazy and the childAsIsLazy calls below: prod is 0,
 * attr is 1, deps is 2.
 */
public static final int i_prod = 0;
public static final int i_attr = 1;
public static final int i_deps = 2;
public static final Class<?> [] childTypes = new Class<?> [] {common.StringCatter.class, common.StringCatter.class, common.DecoratedNode.class};
/**
 * The local table length comes from Init, so occurs_local, localAttributes and
 * localInheritedAttributes all share it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_ast_fwdInhEq;
public static final String[] occurs_local = new String [num_local_attrs];
/**
 * Static tables shared by every instance, indexed by attribute numbers from Init; an entry stays
 * null until something assigns it.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy [num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy [num_syn_attrs];
/**
 * One row per child, three in all, each row starting null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy [3][];
public static final Lazy[] localAttributes = new Lazy [num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy [num_local_attrs][];

  /**
   * Each child field may hold an unevaluated value until a typed getter replaces it with its
   * demanded result.
   */
  private Object child_prod;
  private Object child_attr;
  private Object child_deps;
  public PfwdInhEq(final Object c_prod, final Object c_attr, final Object c_deps) {
    super();
    this.child_prod = c_prod;
    this.child_attr = c_attr;
    this.child_deps = c_deps;
  }

  public final StringCatter getChild_prod() {
    // Writing the demanded value back means later calls skip demanding, and getChildLazy then
    // returns the forced value too.
    return (StringCatter) (child_prod = common.Util.demand(child_prod));
  }
  public final StringCatter getChild_attr() {
    return (StringCatter) (child_attr = common.Util.demand(child_attr));
  }
  public final ConsCell getChild_deps() {
    return (ConsCell) (child_deps = common.Util.demand(child_deps));
  }
  /**
   * Forces the child through its typed getter; an index outside 0..2 gives null rather than an
   * exception.
   */
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_prod();
    case 1: return this.getChild_attr();
    case 2: return this.getChild_deps();
    default: return null;
    }
  }
  /**
   * Returns the stored child without forcing it, so it is still unevaluated only if nothing has
   * demanded it yet.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return child_prod;
    case 1: return child_attr;
    case 2: return child_deps;
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 3;
  }

  public Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }

  public Lazy[] getLocalInheritedAttributes(final int i){
    return localInheritedAttributes[i];
  }
  public Lazy[] getChildInheritedAttributes(final int i){
    return childInheritedAttributes[i];
  }

  /**
   * Returning false tells callers not to reach evalForward, which only throws.
   */
  public boolean hasForward() {
     return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:definition:flow:ast:fwdInhEq erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }

  public Lazy getLocal(final int index) {
    return localAttributes[index];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

public String getName() {
  return "silver:definition:flow:ast:fwdInhEq";
}

/**
 * Forces the children in the order prod, attr, deps and unifies each runtime type with its
 * declared one. Any SilverException, including one raised while forcing, is wrapped in a
 * TraceException naming the child. The result type is fixed to FlowDef.
 */
public final BaseTypeRep getType() {
  try {
    if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_prod()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (SilverException e) {
    throw new TraceException("While constructing type of child 'prod' of production 'silver:definition:flow:ast:fwdInhEq'", e);
  }
  try {
    if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_attr()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (SilverException e) {
    throw new TraceException("While constructing type of child 'attr' of production 'silver:definition:flow:ast:fwdInhEq'", e);
  }
  try {
    if (!TypeRep.unify(new ListTypeRep(new BaseTypeRep("silver:definition:flow:ast:FlowVertex", new TypeRep[0])), Reflection.getType(getChild_deps()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (SilverException e) {
    throw new TraceException("While constructing type of child 'deps' of production 'silver:definition:flow:ast:fwdInhEq'", e);
  }
  return new BaseTypeRep("silver:definition:flow:ast:FlowDef", new TypeRep[0]);
}

/**
 * Fills three synthesized slots of the shared table; until this runs, getSynthesized returns null
 * for them.
 */
static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_definition_flow_ast_fwdInhTreeContribs__ON__silver_definition_flow_ast_FlowDef] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // fwdInhTreeContribs is a one-element list: a pair of Pcrossnames applied to the unforced
        // prod and attr children, together with this node stripped of its decoration.
        return Pcons.invoke(new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return new Ppair(new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return Pcrossnames.invoke(context.childAsIsLazy(0), context.childAsIsLazy(1));
              }
            }), (NFlowDef) context.undecorate());
          } }), (ConsCell) ConsCell.nil);
      }
      };
    synthesizedAttributes[Init.silver_definition_flow_ast_prodGraphContribs__ON__silver_definition_flow_ast_FlowDef] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return Pcons.invoke(new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            // prodGraphContribs is a one-element list pairing the unforced prod child with the
            // undecorated node.
            return new Ppair(context.childAsIsLazy(0), (NFlowDef) context.undecorate());
          } }), (ConsCell) ConsCell.nil);
      }
      };
    synthesizedAttributes[Init.silver_definition_flow_ast_flowEdges__ON__silver_definition_flow_ast_FlowDef] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // flowEdges maps a partially applied Ppair, with its first argument fixed to forwardVertex
        // of attr, over deps. For example, deps [a, b] becomes [pair(v, a), pair(v, b)], where v
        // is that forward vertex.
        return Pmap.invoke(new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return Ppair.factory.invokePartial(new int [] {0}, new Object [] {new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return PforwardVertex.invoke(context.childAsIsLazy(1));
              } })});
          } }), context.childAsIsLazy(2));
      }
      };
}
/**
 * Checks, in order, that the requested type unifies with FlowDef, that there are exactly 3
 * children and that there are no annotations. Each child is then reified against its declared
 * type, and a failure is wrapped with the child name, the child count and its index.
 */
public static PfwdInhEq reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
assert annotationNames.length == annotationASTs.length;
TypeRep givenType = new BaseTypeRep("silver:definition:flow:ast:FlowDef", new TypeRep[0]);
if (!TypeRep.unify(resultType, givenType)) {
throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:flow:ast:fwdInhEq AST.");
}
if (childASTs.length != 3) {
throw new SilverError("Production silver:definition:flow:ast:fwdInhEq expected 3 child(ren), but got " + childASTs.length+".");
}
String[] expectedAnnotationNames = {};
if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
throw new SilverError("Production silver:definition:flow:ast:fwdInhEq expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
}
Object c_prod = null;
try {
c_prod = Reflection.reify(new BaseTypeRep("String"), childASTs[0]);
} catch (SilverException e) {
throw new ChildReifyTraceException("silver:definition:flow:ast:fwdInhEq", "prod", 3, 0, e);
}
Object c_attr = null;
try {
c_attr = Reflection.reify(new BaseTypeRep("String"), childASTs[1]);
} catch (SilverException e) {
throw new ChildReifyTraceException("silver:definition:flow:ast:fwdInhEq", "attr", 3, 1, e);
}
Object c_deps = null;
try {
c_deps = Reflection.reify(new ListTypeRep(new BaseTypeRep("silver:definition:flow:ast:FlowVertex", new TypeRep[0])), childASTs[2]);
} catch (SilverException e) {
throw new ChildReifyTraceException("silver:definition:flow:ast:fwdInhEq", "deps", 3, 2, e);
}
return new PfwdInhEq(c_prod, c_attr, c_deps);
}
public static final NodeFactory<NFlowDef> factory = new Factory();
public static final class Factory extends NodeFactory<NFlowDef> {
public Factory() { super(); }
/**
 * Takes children as given, unforced and unchecked, and ignores annotations; the array must hold at
 * least 3 entries.
 */
public final NFlowDef invoke(final Object[] children, final Object[] annotations) {
  return new PfwdInhEq(children[0], children[1], children[2]);
}
public final FunctionTypeRep getType() {
return new FunctionTypeRep(new BaseTypeRep("silver:definition:flow:ast:FlowDef", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("String"), new BaseTypeRep("String"), new ListTypeRep(new BaseTypeRep("silver:definition:flow:ast:FlowVertex", new TypeRep[0]))}, new String[] {}, new TypeRep[] {});
}
public final String toString() { return "silver:definition:flow:ast:fwdInhEq"; }
}
}
