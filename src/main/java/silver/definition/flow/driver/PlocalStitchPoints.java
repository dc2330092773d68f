/*
 * A function node over a nonterminal name and a list of flow definitions, with a list of stitch
 * points as its declared result. invoke decorates a fresh node over the two children and returns
 * whatever core.Perror.invoke gives for a fixed message, cast to a list. Failures are wrapped in a
 * TraceException naming the function. The static arrays hold the equation slots shared by all
 * instances, and the Factory maps an argument array onto invoke.
 */
package silver.definition.flow.driver;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;

/**
 * Type: [StitchPoint] ::= nt::String defs::[FlowDef]
 * Its locals are defined in Init; the expression that gives its result is not in this build
 * (see the README), so calling it stops with an error.
 */
public final class PlocalStitchPoints extends FunctionNode {

  public static final int i_nt = 0;
  public static final int i_defs = 1;
  /**
   * Both children are held as Object because they may arrive as thunks; the getters cast them to
   * StringCatter and ConsCell once demanded.
   */
  public static final Class<?>[] childTypes = new Class<?>[]{Object.class, Object.class};

  public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_driver_localStitchPoints;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * No rows are filled in, so getChildInheritedAttributes returns null for both children; neither
   * the String nor the list child is decorated by this node.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  private Object child_nt;
  private Object child_defs;

  public PlocalStitchPoints(final Object c_nt, final Object c_defs) {
    super();
    this.child_nt = c_nt;
    this.child_defs = c_defs;
  }

  public final StringCatter getChild_nt() {
    // Writes the demanded value back into the field, so getChildLazy afterwards sees that value
    // rather than the original argument.
    return (StringCatter) (this.child_nt = Util.demand(this.child_nt));
  }

  public final ConsCell getChild_defs() {
    return (ConsCell) (this.child_defs = Util.demand(this.child_defs));
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_nt();
    case 1: return this.getChild_defs();
    // Indexes outside 0 and 1 return null.
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.child_nt;
    case 1: return this.child_defs;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    // key must be below num_local_attrs; a larger key throws ArrayIndexOutOfBoundsException.
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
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
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:definition:flow:driver:localStitchPoints";
  }

  public static ConsCell invoke(final Object c_nt, final Object c_defs) {
    try {
      final DecoratedNode context = new PlocalStitchPoints(c_nt, c_defs).decorate();
      return (ConsCell) (core.Perror.invoke(new StringCatter("silver:definition:flow:driver:localStitchPoints: the body of this function is not in this build")));
    } catch (final Throwable t) {
      // Any Throwable from decoration or from the call is rethrown as a TraceException carrying
      // the function's full name.
      throw new common.exceptions.TraceException("Error while evaluating function silver:definition:flow:driver:localStitchPoints", t);
    }
  }

  public static final NodeFactory<ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<ConsCell> {
    @Override
    public final ConsCell invoke(final Object[] children, final Object[] namedNotApplicable) {
      // Named arguments are ignored; children[0] is nt and children[1] is defs.
      return PlocalStitchPoints.invoke(children[0], children[1]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // Signature [StitchPoint] ::= String [FlowDef] with no named parameters; the result is
      // wrapped in a ListTypeRep.
      return new FunctionTypeRep(new common.ListTypeRep(new common.BaseTypeRep("silver:definition:flow:driver:StitchPoint", new common.TypeRep[] {})), new TypeRep[] {new common.BaseTypeRep("String"), new common.ListTypeRep(new common.BaseTypeRep("silver:definition:flow:ast:FlowDef", new common.TypeRep[] {}))}, new String[] {}, new TypeRep[] {});
    }

    @Override
    public final String toString() {
      return "silver:definition:flow:driver:localStitchPoints";
    }
  }
}
