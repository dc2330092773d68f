/*
 * Renames every element of a list by mapping a substitution-based function over it with the core
 * map function. invoke wraps its two arguments in a node and decorates it. It then builds a
 * function value and hands that, with the undemanded list child, to Pmap. The function is
 * mapNamedArgType with its first argument fixed to performRenaming, which in turn has its second
 * argument fixed to the undecorated substitution child. Factory exposes the same entry to generic
 * NodeFactory callers and reports a list of NamedArgType plus a Substitution in, and a list of
 * NamedArgType out.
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

public final class PmapNamedRenameSubst extends  FunctionNode {
 /**
  * Child slot indices read by getChild, getChildLazy and the context lookups in invoke; they must
  * follow the constructor argument order and childTypes.
  */
 public static final int i_np = 0;
 public static final int i_s = 1;
  public static final Class<?>[] childTypes = {DecoratedNode.class,NSubstitution.class };
  public static final int num_local_attrs = Init.count_local__ON__silver_definition_type_mapNamedRenameSubst;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  static { childInheritedAttributes[1] = new Lazy[NSubstitution.num_inh_attrs]; }
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

  private Object child_np;
  private Object child_s;
  
  public PmapNamedRenameSubst(final Object c_np, final Object c_s) {
    
    this.child_np = c_np;
    this.child_s = c_s;
  }
  
  
  public final ConsCell getChild_np() {
    // Forces the stored value and writes the result back into the field, so later calls see the
    // forced value instead of the original thunk.
    return (ConsCell) (child_np = Util.demand(child_np));
  }
  public final NSubstitution getChild_s() {
    return (NSubstitution) (child_s = Util.demand(child_s));
  }
  public Object getChild(final int index) {
    switch (index) {
    case i_np:
      return getChild_np();
    case i_s:
      return getChild_s();
    default:
      // Any index outside the two child slots yields null rather than an exception.
      return null;
    }
  }
  
  public Object getChildLazy(final int index) {
    switch (index) {
    case i_np:
      return child_np;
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
    return "silver:definition:type:mapNamedRenameSubst";
  }
  
  public static ConsCell invoke(final Object c_np, final Object c_s) {
    try {
    // The thunks below capture this decorated context, so nothing inside them runs until Pmap
    // forces the function value.
    final DecoratedNode context = new PmapNamedRenameSubst(c_np, c_s).decorate();
    
    // The list child is passed lazily and as-is, so Pmap decides when it is demanded.
    return (ConsCell) Pmap.invoke(new Thunk(new Thunk.Evaluable() {
      
      public final Object eval() {
        // Fills position 0 of mapNamedArgType with the renaming function, leaving its other
        // parameters open for Pmap to supply per element.
        return PmapNamedArgType.factory.invokePartial(new int[]{0}, new Object[]{new Thunk(new Thunk.Evaluable() {
          
          public final Object eval() {
            // Fills position 1 of performRenaming with the substitution, leaving position 0 open;
            // transformUndecorate supplies the undecorated substitution instead of the decorated
            // child.
            return PperformRenaming.factory.invokePartial(new int[]{1}, new Object[]{Thunk.transformUndecorate(context.childDecoratedLazy(i_s))});
          }
        }
        )});
      }
    }
    ), context.childAsIsLazy(i_np));
    } catch(Throwable t) {
      // Any Throwable raised during this call is wrapped with the function's name so the trace
      // shows where it arose.
      throw new TraceException("Error while evaluating function silver:definition:type:mapNamedRenameSubst", t);
    }
  }
  
  public static final class Factory extends NodeFactory<ConsCell> {
    public final ConsCell invoke(final Object[] children, final Object[] namedNotApplicable) {
      // Named arguments are ignored because the function declares none; children arrive
      // positionally as list, then substitution.
      return PmapNamedRenameSubst.invoke(children[0], children[1]);
    }
    
    public final FunctionTypeRep getType() {
      // Result type first, then parameter types in order; the empty arrays mean no named
      // parameters.
      return new FunctionTypeRep(new ListTypeRep(new BaseTypeRep("silver:definition:type:NamedArgType")), new TypeRep[]{new ListTypeRep(new BaseTypeRep("silver:definition:type:NamedArgType")), new BaseTypeRep("silver:definition:type:Substitution")}, new String[]{}, new TypeRep[]{});
    }
    
    public final String toString() {
      return "silver:definition:type:mapNamedRenameSubst";
    }
    
  }
  
  public static final NodeFactory<? extends ConsCell> factory = new Factory();
}
