/*
 * Asks the attribute-occurrence machinery whether an attribute name fits a given type. invoke
 * decorates a node holding the environment, the name and the type. It then builds a qNameAttrOccur
 * from a qualified name wrapping the attribute name, decorates it with the environment and the
 * type as inherited attributes, and returns its matchesFrame synthesized attribute.
 * attrMatchesChild calls this once per signature input, turning a per-type test into a
 * per-signature one. Failures are rethrown as a TraceException naming the function.
 */
package silver.extension.strategyattr;

import common.DecoratedNode;

import core.Ploc;

@SuppressWarnings({ "unused", "unchecked" })
public final class PattrMatchesFrame extends common.FunctionNode {
  public static final int i_env = 0;
  public static final int i_attrName = 1;
  // Index 2 holds the type the attribute occurrence is checked against.
  public static final int i_attrFor = 2;
  public final static Class<?> childTypes[] = new Class<?>[] {
    common.DecoratedNode.class, 
    common.StringCatter.class, 
    silver.definition.type.NType.class
  };
  public final static int num_local_attrs = silver.extension.strategyattr.Init.count_local__ON__silver_extension_strategyattr_attrMatchesFrame;
  public final static String[] occurs_local = new String[silver.extension.strategyattr.PattrMatchesFrame.num_local_attrs];
  public final static common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  public final static common.Lazy[] localAttributes = new common.Lazy[silver.extension.strategyattr.PattrMatchesFrame.num_local_attrs];
  public final static common.Lazy[][] localInheritedAttributes = new common.Lazy[silver.extension.strategyattr.PattrMatchesFrame.num_local_attrs][];

  private Object child_env;
  private Object child_attrName;
  private Object child_attrFor;

  public PattrMatchesFrame(final Object e_env, final Object e_attrName, final Object e_attrFor) {
    super();
    child_env = e_env;
    child_attrName = e_attrName;
    child_attrFor = e_attrFor;
  }

  public final common.DecoratedNode getChild_env() {
    // Forces the lazily supplied child and stores the result back, so later calls skip the
    // evaluation.
    return (common.DecoratedNode)(child_env = common.Util.demand(child_env));
  }

  public final common.StringCatter getChild_attrName() {
    return (common.StringCatter)(child_attrName = common.Util.demand(child_attrName));
  }

  public final silver.definition.type.NType getChild_attrFor() {
    return (silver.definition.type.NType)(child_attrFor = common.Util.demand(child_attrFor));
  }

  public Object getChild(final int i) {
    switch (i) {
    case 0: return getChild_env();
    case 1: return getChild_attrName();
    case 2: return getChild_attrFor();
    default: return null;
    }
  }

  // Returns the child as stored, possibly still an unevaluated thunk.
  public Object getChildLazy(final int i) {
    switch (i) {
    case 0: return child_env;
    case 1: return child_attrName;
    case 2: return child_attrFor;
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
    // The attrFor child is a Type read through childDecorated, so its row gets one slot per Type
    // inherited attribute. Nothing here fills those slots.
    childInheritedAttributes[2] = new common.Lazy[silver.definition.type.NType.num_inh_attrs];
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
    return "silver:extension:strategyattr:attrMatchesFrame";
  }

  

public static Boolean invoke(final Object c_env, final Object c_attrName, final Object c_attrFor) {try {
final DecoratedNode context = (new PattrMatchesFrame(c_env, c_attrName, c_attrFor)).decorate();
// Decorate an attribute occurrence for the name against the given type and read its matchesFrame
return (Boolean) (((silver.definition.core.NQNameAttrOccur)(new silver.definition.core.PqNameAttrOccur(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
// The qualified name wraps the attrName child lazily, so the name is forced only when the
// occurrence needs it.
return silver.definition.core.PqName.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
// Each numeric argument is (-(1)) + 0, which is -1; together with an empty file name, this gives
// the location used for the qualified name.
return new Ploc(new common.StringCatter(""), ((- (1)) + 0), (-(1) + 0), (-(1) + 0), (-(1) + 0), (-(1) + 0), (-(1) + 0));
}
}), context.childAsIsLazy(i_attrName));
}
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
// A second location with the same values (empty file name and -1 in all six numeric fields) is
// built for the occurrence node itself.
return new Ploc(new common.StringCatter(""), ((- (1)) + 0), (-(1) + 0), (-(1) + 0), (-(1) + 0), (-(1) + 0), (-(1) + 0));
}
})))).decorate(((DecoratedNode) context), ((common.Lazy[]) (common.Util.populateInh(silver.definition.core.NQNameAttrOccur.num_inh_attrs,
new int[] {silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_QNameAttrOccur,
           silver.definition.core.Init.silver_definition_core_attrFor__ON__silver_definition_core_QNameAttrOccur},
new common.Lazy[] {new common.Lazy() { public final Object eval(DecoratedNode context) { return (common.DecoratedNode)(context.childAsIs(i_env));}}, new common.Lazy() { public final Object eval(DecoratedNode context) { return (silver.definition.type.NType)(((silver.definition.type.NType)(context.childDecorated(i_attrFor).undecorate())));}}})))).synthesized(Init.silver_extension_strategyattr_matchesFrame__ON__silver_definition_core_QNameAttrOccur));
} catch (final Throwable t) {throw new common.exceptions.TraceException("Error while evaluating function silver:extension:strategyattr:attrMatchesFrame", t);}}

  // The shared factory lets callers apply this function to an argument array, as attrMatchesChild
  // does through invoke.
  public static final common.NodeFactory<? extends Boolean> factory = new Factory();

  public static final class Factory extends common.NodeFactory<Boolean> {
    public final Boolean invoke(final Object[] children, final Object[] namedNotApplicable) {
      // Arguments are positional: environment, attribute name, type. Named arguments are ignored.
      return PattrMatchesFrame.invoke(children[0], children[1], children[2]);
    }

    public final common.FunctionTypeRep getType() {
      // Describes the runtime signature: a Boolean result from a decorated Env, a String and a
      // Type.
      return new common.FunctionTypeRep(
        new common.BaseTypeRep("Boolean"),
        new common.TypeRep[] {
          new common.BaseTypeRep("Decorated silver:definition:env:Env", new common.TypeRep[] {}),
          new common.BaseTypeRep("String"),
          new common.BaseTypeRep("silver:definition:type:Type", new common.TypeRep[] {})
        },
        new String[] {},
        new common.TypeRep[] {}
      );
    }
    public final String toString() { return "silver:extension:strategyattr:attrMatchesFrame"; }
  }
}
