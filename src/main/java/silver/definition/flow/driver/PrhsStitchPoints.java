/*
 * Wraps the function from a list of named signature elements to a list of stitch points as a
 * runtime function node. invoke builds a node around the single child, decorates it, and rethrows
 * anything thrown wrapped in a TraceException with this function's name. The factory offers the
 * same call as a value taking positional children.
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
 * Type: [StitchPoint] ::= rhs::[NamedSignatureElement]
 * Its locals are defined in Init; the expression that gives its result is not in this build
 * (see the README), so calling it stops with an error.
 */
public final class PrhsStitchPoints extends FunctionNode {

  /**
   * The only child position; the tables and switches use 0.
   */
  public static final int i_rhs = 0;
  public static final Class<?>[] childTypes = new Class<?>[]{Object.class};

  public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_driver_rhsStitchPoints;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One row, starting null, so the child gets no inherited attributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
  /**
   * Local tables sized from Init's count and shared by every instance.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * The rhs list as passed, replaced by the forced list once getChild_rhs runs.
   */
  private Object child_rhs;

  public PrhsStitchPoints(final Object c_rhs) {
    super();
    this.child_rhs = c_rhs;
  }

  public final ConsCell getChild_rhs() {
    // Caches the forced value in the field; the cast fails if that value is not a ConsCell.
    return (ConsCell) (this.child_rhs = Util.demand(this.child_rhs));
  }

  @Override
  public Object getChild(final int index) {
    // Only index 0 exists; any other index gives null.
    switch (index) {
    case 0: return this.getChild_rhs();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    // Returns the stored value, whether or not it has been forced.
    case 0: return this.child_rhs;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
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
    return "silver:definition:flow:driver:rhsStitchPoints";
  }

  /**
   * The child is passed unevaluated into a fresh node.
   */
  public static ConsCell invoke(final Object c_rhs) {
    try {
      final DecoratedNode context = new PrhsStitchPoints(c_rhs).decorate();
      return (ConsCell) (core.Perror.invoke(new StringCatter("silver:definition:flow:driver:rhsStitchPoints: the body of this function is not in this build")));
    } catch (final Throwable t) {
      // Any Throwable is rethrown wrapped, so the trace names this function.
      throw new common.exceptions.TraceException("Error while evaluating function silver:definition:flow:driver:rhsStitchPoints", t);
    }
  }

  public static final NodeFactory<ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<ConsCell> {
    @Override
    public final ConsCell invoke(final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is rhs; the second array is ignored.
      return PrhsStitchPoints.invoke(children[0]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // One parameter, a list of NamedSignatureElement, producing a list of StitchPoint.
      return new FunctionTypeRep(new common.ListTypeRep(new common.BaseTypeRep("silver:definition:flow:driver:StitchPoint", new common.TypeRep[] {})), new TypeRep[] {new common.ListTypeRep(new common.BaseTypeRep("silver:definition:env:NamedSignatureElement", new common.TypeRep[] {}))}, new String[] {}, new TypeRep[] {});
    }

    @Override
    public final String toString() {
      return "silver:definition:flow:driver:rhsStitchPoints";
    }
  }
}
