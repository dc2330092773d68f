/*
 * Represents a flow definition that names a nonterminal and an attribute as two string children,
 * and exposes its synthesized attributes through static per-production tables. Children may be
 * kept unevaluated and are cached once forced by the typed getters.
 * initProductionAttributeDefinitions must fill the table before these attributes are asked for.
 * reify checks an AST before constructing, while the factory constructs directly. Only
 * hostSynTreeContribs carries content; prodGraphContribs is empty and asking for flowEdges raises
 * an error.
 */
package silver.definition.flow.ast;

import common.BaseTypeRep;
import common.ConsCell;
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

import core.Pcons;
import core.Perror;
import core.Ppair;
import core.reflect.NAST;

import java.util.Arrays;

public final class PhostSynFlowDef extends NFlowDef  {
/**
 * Child positions: nt is 0 and attr is 1, matching getChild, getChildLazy and childAsIsLazy(0)
 * below.
 */
public static final int i_nt = 0;
public static final int i_attr = 1;
public static final Class<?> [] childTypes = new Class<?> [] {common.StringCatter.class, common.StringCatter.class};
/**
 * The local table length comes from Init, and the three local tables share it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_ast_hostSynFlowDef;
public static final String[] occurs_local = new String [num_local_attrs];
/**
 * Shared by all instances and indexed by attribute numbers from Init; childInheritedAttributes has
 * one row per child, each starting null.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy [num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy [num_syn_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy [2][];
public static final Lazy[] localAttributes = new Lazy [num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy [num_local_attrs][];

  private Object child_nt;
  private Object child_attr;
  public PhostSynFlowDef(final Object c_nt, final Object c_attr) {
    super();
    this.child_nt = c_nt;
    this.child_attr = c_attr;
  }

  public final StringCatter getChild_nt() {
    // Stores the demanded value back into the field, so later reads skip demanding and
    // getChildLazy returns the forced value.
    return (StringCatter) (child_nt = common.Util.demand(child_nt));
  }
  public final StringCatter getChild_attr() {
    return (StringCatter) (child_attr = common.Util.demand(child_attr));
  }
  /**
   * Forces through the typed getters; indices other than 0 and 1 return null.
   */
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_nt();
    case 1: return this.getChild_attr();
    default: return null;
    }
  }
  /**
   * Returns the stored child as is, whether or not it has been forced.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return child_nt;
    case 1: return child_attr;
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 2;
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
   * Never forwards; evalForward exists only to throw if a caller ignores this.
   */
  public boolean hasForward() {
     return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:definition:flow:ast:hostSynFlowDef erroneously claimed to forward");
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
  return "silver:definition:flow:ast:hostSynFlowDef";
}

/**
 * Forces nt and then attr, unifying each with String. A SilverException in either step is
 * rewrapped with the child name, and the result is always FlowDef.
 */
public final BaseTypeRep getType() {
  try {
    if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_nt()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (SilverException e) {
    throw new TraceException("While constructing type of child 'nt' of production 'silver:definition:flow:ast:hostSynFlowDef'", e);
  }
  try {
    if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_attr()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (SilverException e) {
    throw new TraceException("While constructing type of child 'attr' of production 'silver:definition:flow:ast:hostSynFlowDef'", e);
  }
  return new BaseTypeRep("silver:definition:flow:ast:FlowDef", new TypeRep[0]);
}

/**
 * Assigns three synthesized slots of the shared table; until this is called, getSynthesized gives
 * null for them.
 */
static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_definition_flow_ast_hostSynTreeContribs__ON__silver_definition_flow_ast_FlowDef] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // hostSynTreeContribs is a one-element list pairing the unforced nt child with the
        // undecorated node.
        return Pcons.invoke(new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return new Ppair(context.childAsIsLazy(0), (NFlowDef) context.undecorate());
          } }), (ConsCell) ConsCell.nil);
      }
      };
    synthesizedAttributes[Init.silver_definition_flow_ast_prodGraphContribs__ON__silver_definition_flow_ast_FlowDef] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // An empty list, so this def adds nothing to production graphs.
        return (ConsCell) ConsCell.nil;
      }
      };
    synthesizedAttributes[Init.silver_definition_flow_ast_flowEdges__ON__silver_definition_flow_ast_FlowDef] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Demanding flowEdges goes to Perror with this message, so this def must not reach code
        // that collects edges; the cast only matches the attribute's list type.
        return (ConsCell) Perror.invoke(new common.StringCatter("Internal compiler error: this sort of def should not be in a context where edges are requested."));
      }
      };
}
/**
 * Checks that the requested type unifies with FlowDef, that exactly 2 children are given and that
 * there are no annotations. It then reifies both children as String, wrapping a failure with the
 * child name, the count 2 and the child's index.
 */
public static PhostSynFlowDef reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
assert annotationNames.length == annotationASTs.length;
TypeRep givenType = new BaseTypeRep("silver:definition:flow:ast:FlowDef", new TypeRep[0]);
if (!TypeRep.unify(resultType, givenType)) {
throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:flow:ast:hostSynFlowDef AST.");
}
if (childASTs.length != 2) {
throw new SilverError("Production silver:definition:flow:ast:hostSynFlowDef expected 2 child(ren), but got " + childASTs.length+".");
}
String[] expectedAnnotationNames = {};
if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
throw new SilverError("Production silver:definition:flow:ast:hostSynFlowDef expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
}
Object c_nt = null;
try {
c_nt = Reflection.reify(new BaseTypeRep("String"), childASTs[0]);
} catch (SilverException e) {
throw new ChildReifyTraceException("silver:definition:flow:ast:hostSynFlowDef", "nt", 2, 0, e);
}
Object c_attr = null;
try {
c_attr = Reflection.reify(new BaseTypeRep("String"), childASTs[1]);
} catch (SilverException e) {
throw new ChildReifyTraceException("silver:definition:flow:ast:hostSynFlowDef", "attr", 2, 1, e);
}
return new PhostSynFlowDef(c_nt, c_attr);
}
public static final NodeFactory<NFlowDef> factory = new Factory();
public static final class Factory extends NodeFactory<NFlowDef> {
public Factory() { super(); }
/**
 * Uses children[0] and children[1] unforced and unchecked; annotations are ignored.
 */
public final NFlowDef invoke(final Object[] children, final Object[] annotations) {
  return new PhostSynFlowDef(children[0], children[1]);
}
public final FunctionTypeRep getType() {
return new FunctionTypeRep(new BaseTypeRep("silver:definition:flow:ast:FlowDef", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("String"), new BaseTypeRep("String")}, new String[] {}, new TypeRep[] {});
}
public final String toString() { return "silver:definition:flow:ast:hostSynFlowDef"; }
}
}
