/*
 * Maps a renaming over a list with the core map function, using a Substitution as the fixed
 * argument. invoke decorates a node holding both arguments and then builds a thunk for the
 * function value. That function is performRenaming with its second argument set to the undecorated
 * substitution. Pmap applies it across the lazily passed list child. Factory routes generic
 * NodeFactory calls here, and its type is a list of Type plus a Substitution in, and a list of
 * Type out.
 */
package silver.definition.type;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.NodeFactory;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import core.Pmap;

public final class PmapRenameSubst extends  FunctionNode {
 /**
  * Slot indices shared by the child accessors and the context lookups in invoke; they must follow
  * the constructor argument order and childTypes.
  */
 public static final int i_tes = 0;
 public static final int i_s = 1;
  public static final Class<?>[] childTypes = {DecoratedNode.class,NSubstitution.class };
  public static final int num_local_attrs = Init.count_local__ON__silver_definition_type_mapRenameSubst;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  static { childInheritedAttributes[1] = new Lazy[NSubstitution.num_inh_attrs]; }
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

  private Object child_tes;
  private Object child_s;
  
  public PmapRenameSubst(final Object c_tes, final Object c_s) {
    
    this.child_tes = c_tes;
    this.child_s = c_s;
  }
  
  
  public final ConsCell getChild_tes() {
    // Util.demand forces a pending value, and storing it back means later calls return the already
    // forced child.
    return (ConsCell) (child_tes = Util.demand(child_tes));
  }
  public final NSubstitution getChild_s() {
    return (NSubstitution) (child_s = Util.demand(child_s));
  }
  public Object getChild(final int index) {
    switch (index) {
    case i_tes:
      return getChild_tes();
    case i_s:
      return getChild_s();
    default:
      // Unknown indices return null instead of throwing.
      return null;
    }
  }
  
  public Object getChildLazy(final int index) {
    switch (index) {
    case i_tes:
      return child_tes;
    case i_s:
      return child_s;
    default:
      return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 2;
  }
  
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  public String getName() {
    return "silver:definition:type:mapRenameSubst";
  }
  
  public static ConsCell invoke(final Object c_tes, final Object c_s) {
    try {
    // Decorating first gives the context the thunk reads; the thunk captures it and runs only when
    // Pmap forces the function.
    final DecoratedNode context = new PmapRenameSubst(c_tes, c_s).decorate();
    
    return (ConsCell) Pmap.invoke(new Thunk(new Thunk.Evaluable() {
      
      public final Object eval() {
        // Partial application fixes position 1 of performRenaming to the undecorated substitution,
        // so the resulting function takes the remaining position 0 from each mapped element.
        return PperformRenaming.factory.invokePartial(new int[]{1}, new Object[]{Thunk.transformUndecorate(context.childDecoratedLazy(i_s))});
      }
    }
    ), context.childAsIsLazy(i_tes));
    } catch(Throwable t) {
      // Wraps any Throwable raised here with the function's name for error traces.
      throw new TraceException("Error while evaluating function silver:definition:type:mapRenameSubst", t);
    }
  }
  
  public static final class Factory extends NodeFactory<ConsCell> {
    public final ConsCell invoke(final Object[] children, final Object[] namedNotApplicable) {
      // Positional children map to list then substitution; the named-argument array goes unused
      // since none are declared.
      return PmapRenameSubst.invoke(children[0], children[1]);
    }
    
    public final FunctionTypeRep getType() {
      // The first argument is the result type, the array holds the parameter types, and the empty
      // arrays mean no named parameters.
      return new FunctionTypeRep(new ListTypeRep(new BaseTypeRep("silver:definition:type:Type")), new TypeRep[]{new ListTypeRep(new BaseTypeRep("silver:definition:type:Type")), new BaseTypeRep("silver:definition:type:Substitution")}, new String[]{}, new TypeRep[]{});
    }
    
    public final String toString() {
      return "silver:definition:type:mapRenameSubst";
    }
    
  }
  
  public static final NodeFactory<? extends ConsCell> factory = new Factory();
}
