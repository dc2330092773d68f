/*
 * Recursively walks the candidate list and builds the result lazily. Each call decorates a fresh
 * node so the per-node local newEdges, defined in Init, can read the children. The call then
 * appends that local to a thunk that repeats the call on the tail, passing the graph child along
 * unchanged. Children may arrive as unevaluated thunks; the getters force them once and cache the
 * value. The static attribute tables are shared by every instance of the class, and the Factory
 * lets generic callers reach the same invoke by position.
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
 * Type: [Pair<String String>] ::= candidates::[Pair<String [String]>] currentFlowType::Graph<String>
 * The edges (syn, inh) of the candidates that the current flow type does not have yet: the local
 * newEdges for the head candidate, then those of the rest.
 */
public final class PfindBrandNewEdges extends FunctionNode {

  /**
   * Positions of the children; they must agree with the case numbers in getChild and getChildLazy
   * and with the order Factory.invoke reads its array.
   */
  public static final int i_candidates = 0;
  public static final int i_currentFlowType = 1;
  /**
   * Its length, two, sizes childInheritedAttributes, so adding a child means extending this array
   * too.
   */
  public static final Class<?>[] childTypes = new Class<?>[]{Object.class, Object.class};

  /**
   * Every local table below is sized from this Init count, so any key passed to getLocal,
   * getNameOfLocalAttr or getLocalInheritedAttributes must be below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_driver_findBrandNewEdges;
  /**
   * These arrays are static, so all instances share one table; their entries stay null until
   * something stores into them.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  private Object child_candidates;
  private Object child_currentFlowType;

  /**
   * Arguments are stored as given, without forcing, so building the node never evaluates either
   * input.
   */
  public PfindBrandNewEdges(final Object c_candidates, final Object c_currentFlowType) {
    super();
    this.child_candidates = c_candidates;
    this.child_currentFlowType = c_currentFlowType;
  }

  public final ConsCell getChild_candidates() {
    // Util.demand forces the value and the assignment caches it, so a thunk is evaluated at most
    // once per node; a value that is not a list fails the ConsCell cast.
    return (ConsCell) (this.child_candidates = Util.demand(this.child_candidates));
  }

  public final Object getChild_currentFlowType() {
    return (this.child_currentFlowType = Util.demand(this.child_currentFlowType));
  }

  @Override
  public Object getChild(final int index) {
    // Indices other than 0 and 1 yield null rather than throwing.
    switch (index) {
    case 0: return this.getChild_candidates();
    case 1: return this.getChild_currentFlowType();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored value, forced or not, so a caller can pass a child on without evaluating
    // it.
    switch (index) {
    case 0: return this.child_candidates;
    case 1: return this.child_currentFlowType;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    // The key indexes the shared static table directly; a key outside its range throws
    // ArrayIndexOutOfBoundsException.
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
    return "silver:definition:flow:driver:findBrandNewEdges";
  }

  public static ConsCell invoke(final Object c_candidates, final Object c_currentFlowType) {
    try {
      final DecoratedNode context = new PfindBrandNewEdges(c_candidates, c_currentFlowType).decorate();
      // An empty list gives nil. Otherwise the recursive call sits inside a Thunk, so the rest is
      // built only when Pappend demands it. For candidates [a, b] the result is append(newEdges
      // for a, thunk(invoke([b], g))), which unfolds to append(newEdges for b, thunk(invoke([],
      // g))) and ends at nil.
      return (ConsCell) (((Boolean) core.Pnull.invoke(context.childAsIsLazy(0))).booleanValue() ? ConsCell.nil : core.Pappend.invoke(context.localAsIsLazy(silver.definition.flow.driver.Init.newEdges__ON__silver_definition_flow_driver_findBrandNewEdges), new Thunk(new Thunk.Evaluable() { public final Object eval() {
        return PfindBrandNewEdges.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() { return core.Ptail.invoke(context.childAsIsLazy(0)); }}), context.childAsIsLazy(1));
      }})));
    } catch (final Throwable t) {
      // Any failure, including one raised later inside the nested calls, is wrapped with this
      // function's name, so a trace lists each level it passed through.
      throw new common.exceptions.TraceException("Error while evaluating function silver:definition:flow:driver:findBrandNewEdges", t);
    }
  }

  /**
   * One shared factory instance; it holds no state, so reuse is fine.
   */
  public static final NodeFactory<ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<ConsCell> {
    @Override
    public final ConsCell invoke(final Object[] children, final Object[] namedNotApplicable) {
      // Children are read by position in the order of i_candidates and i_currentFlowType; the
      // named-argument array is not read.
      return PfindBrandNewEdges.invoke(children[0], children[1]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // Builds the runtime type from the Type line above; it must stay in step with invoke's
      // parameters and result if either changes.
      return new FunctionTypeRep(new common.ListTypeRep(new common.BaseTypeRep("core:Pair", new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("String")})), new TypeRep[] {new common.ListTypeRep(new common.BaseTypeRep("core:Pair", new common.TypeRep[] {new common.BaseTypeRep("String"), new common.ListTypeRep(new common.BaseTypeRep("String"))})), new common.BaseTypeRep("silver:util:raw:graph:Graph", new common.TypeRep[] {new common.BaseTypeRep("String")})}, new String[] {}, new TypeRep[] {});
    }

    @Override
    public final String toString() {
      // Returns the same qualified name as getName, so both views of the function print alike.
      return "silver:definition:flow:driver:findBrandNewEdges";
    }
  }
}
