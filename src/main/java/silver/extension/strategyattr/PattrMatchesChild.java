/*
 * Decides whether an attribute name matches any input of a block's signature. invoke decorates a
 * node holding the environment, the name and the block context, then takes the input elements of
 * that context's signature. It maps each element to a call of attrMatchesFrame, passing the same
 * environment and name plus that element's type, and gives the resulting list of Booleans to any.
 * The answer is true when at least one input element matches. Failures are rethrown as a
 * TraceException naming the function.
 */
package silver.extension.strategyattr;

import common.DecoratedNode;

import core.Pany;
import core.Pmap;

@SuppressWarnings({ "unused", "unchecked" })
public final class PattrMatchesChild extends common.FunctionNode {
  public static final int i_env = 0;
  public static final int i_attrName = 1;
  // Index 2 is the block context whose signature supplies the input elements.
  public static final int i_frame = 2;
  public final static Class<?> childTypes[] = new Class<?>[] {
    common.DecoratedNode.class, 
    common.StringCatter.class, 
    silver.definition.core.NBlockContext.class
  };
  public final static int num_local_attrs = silver.extension.strategyattr.Init.count_local__ON__silver_extension_strategyattr_attrMatchesChild;
  public final static String[] occurs_local = new String[silver.extension.strategyattr.PattrMatchesChild.num_local_attrs];
  // There is one row per child, but only row 2 is filled, in the static block below.
  public final static common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  public final static common.Lazy[] localAttributes = new common.Lazy[silver.extension.strategyattr.PattrMatchesChild.num_local_attrs];
  public final static common.Lazy[][] localInheritedAttributes = new common.Lazy[silver.extension.strategyattr.PattrMatchesChild.num_local_attrs][];

  private Object child_env;
  private Object child_attrName;
  private Object child_frame;

  public PattrMatchesChild(final Object e_env, final Object e_attrName, final Object e_frame) {
    super();
    child_env = e_env;
    child_attrName = e_attrName;
    child_frame = e_frame;
  }

  public final common.DecoratedNode getChild_env() {
    // Forces the lazily supplied child and caches it in the field, so repeated calls do not
    // evaluate it again.
    return (common.DecoratedNode)(child_env = common.Util.demand(child_env));
  }

  public final common.StringCatter getChild_attrName() {
    return (common.StringCatter)(child_attrName = common.Util.demand(child_attrName));
  }

  public final silver.definition.core.NBlockContext getChild_frame() {
    return (silver.definition.core.NBlockContext)(child_frame = common.Util.demand(child_frame));
  }

  public Object getChild(final int i) {
    switch (i) {
    case 0: return getChild_env();
    case 1: return getChild_attrName();
    case 2: return getChild_frame();
    default: return null;
    }
  }

  public Object getChildLazy(final int i) {
    switch (i) {
    case 0: return child_env;
    case 1: return child_attrName;
    case 2: return child_frame;
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 3;
  }

  public common.Lazy[] getLocalInheritedAttributes(int key) {
    return localInheritedAttributes[key];
  }

  public common.Lazy[] getChildInheritedAttributes(int key) {
    return childInheritedAttributes[key];
  }

  static {
    // The frame child is a nonterminal decorated through childDecorated, so its row needs one slot
    // per BlockContext inherited attribute. The other two children get no row.
    childInheritedAttributes[2] = new common.Lazy[silver.definition.core.NBlockContext.num_inh_attrs];
  }

  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:extension:strategyattr:attrMatchesChild";
  }

  

public static Boolean invoke(final Object c_env, final Object c_attrName, final Object c_frame) {try {
// Decorating first makes the children reachable through context for both the lambda and the
// signature thunk below.
final DecoratedNode context = (new PattrMatchesChild(c_env, c_attrName, c_frame)).decorate();
// True if the attribute matches the type of any input element of the frame's signature
return (Boolean) (Pany.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
// Each call of this factory handles one signature element, taken from args[0], and forces it only
// when its type is needed.
return Pmap.invoke(new common.NodeFactory<Boolean>() {public final Boolean invoke(final Object[] args, final Object[] namedArgs) { final Object element = ((Object[])args)[0];
// The env and attrName children are passed on unforced. PattrMatchesFrame.i_env and i_attrName are
// 0 and 1, the same positions as this class's env and name, so the right children are read.
return PattrMatchesFrame.invoke(context.childAsIsLazy(PattrMatchesFrame.i_env), context.childAsIsLazy(PattrMatchesFrame.i_attrName), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
// The element is decorated with no inherited attributes, and its typerep becomes the type argument
// of attrMatchesFrame.
return (silver.definition.type.NType) (((silver.definition.env.NNamedSignatureElement) common.Util.<Object>demand(element)).decorate(((DecoratedNode) context), ((common.Lazy[]) (null))).synthesized(silver.definition.env.Init.silver_definition_type_typerep__ON__silver_definition_env_NamedSignatureElement));
}
}));
}

// Describes the lambda as taking one NamedSignatureElement and returning a Boolean.
public final common.FunctionTypeRep getType() {
return new common.FunctionTypeRep(
   new common.BaseTypeRep("Boolean"),
   new common.TypeRep[] {
     new common.BaseTypeRep("silver:definition:env:NamedSignatureElement", new common.TypeRep[] {})
   },
   new String[] {},
   new common.TypeRep[] {}
 );
}
public final String toString() { return "lambda at silver:extension:strategyattr:StrategyExpr.sv:997:8"; }
}, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
// Builds the list to map over: the frame child is decorated, its signature is synthesized, and
// that signature is decorated with no inherited attributes so its inputElements can be read.
return (common.ConsCell) (((silver.definition.env.NNamedSignature) context.childDecorated(i_frame).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(((DecoratedNode) context), ((common.Lazy[]) (null))).synthesized(silver.definition.env.Init.silver_definition_env_inputElements__ON__silver_definition_env_NamedSignature));
}
}));
}
})));
} catch (final Throwable t) {throw new common.exceptions.TraceException("Error while evaluating function silver:extension:strategyattr:attrMatchesChild", t);}}

  public static final common.NodeFactory<? extends Boolean> factory = new Factory();

  public static final class Factory extends common.NodeFactory<Boolean> {
    public final Boolean invoke(final Object[] children, final Object[] namedNotApplicable) {
      // Arguments are positional: environment, attribute name, then block context.
      return PattrMatchesChild.invoke(children[0], children[1], children[2]);
    }

    public final common.FunctionTypeRep getType() {
      return new common.FunctionTypeRep(
        new common.BaseTypeRep("Boolean"),
        new common.TypeRep[] {
          new common.BaseTypeRep("Decorated silver:definition:env:Env", new common.TypeRep[] {}),
          new common.BaseTypeRep("String"),
          new common.BaseTypeRep("silver:definition:core:BlockContext", new common.TypeRep[] {})
        },
        new String[] {},
        new common.TypeRep[] {}
      );
    }
    public final String toString() { return "silver:extension:strategyattr:attrMatchesChild"; }
  }
}
