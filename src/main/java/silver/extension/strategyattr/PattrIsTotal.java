/*
 * Decides whether the attribute name has a total type. invoke decorates a node holding the
 * environment and the name, reads that node's local list of declarations, and looks only at the
 * first one. An empty list gives false. Otherwise the declaration's type scheme is unpacked to a
 * type, and its forwarding chain is followed until a nonterminal type appears. Only a nonterminal
 * named core:Maybe gives false; any other nonterminal, or a type that never reaches one, gives
 * true. Any failure is rethrown as a TraceException carrying the function's name.
 */
package silver.extension.strategyattr;

import common.DecoratedNode;

import core.Perror;

@SuppressWarnings({ "unused", "unchecked" })
public final class PattrIsTotal extends common.FunctionNode {
  // Child positions: index 0 holds the decorated environment and index 1 the attribute name.
  // getChild, getChildLazy and the factory all rely on this order.
  public static final int i_env = 0;
  public static final int i_attrName = 1;
  public final static Class<?> childTypes[] = new Class<?>[] {
    common.DecoratedNode.class, 
    common.StringCatter.class
  };
  // The count comes from the shared Init registry, and the local arrays below are sized by it, so
  // they stay in step with whatever is registered there.
  public final static int num_local_attrs = silver.extension.strategyattr.Init.count_local__ON__silver_extension_strategyattr_attrIsTotal;
  public final static String[] occurs_local = new String[silver.extension.strategyattr.PattrIsTotal.num_local_attrs];
  // There is one row per child, and neither row is filled here, so no inherited attributes are
  // supplied to either child.
  public final static common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public final static common.Lazy[] localAttributes = new common.Lazy[silver.extension.strategyattr.PattrIsTotal.num_local_attrs];
  public final static common.Lazy[][] localInheritedAttributes = new common.Lazy[silver.extension.strategyattr.PattrIsTotal.num_local_attrs][];

  // Each field holds either an unevaluated thunk or, once demanded, the forced value.
  private Object child_env;
  private Object child_attrName;

  public PattrIsTotal(final Object e_env, final Object e_attrName) {
    super();
    child_env = e_env;
    child_attrName = e_attrName;
  }

  public final common.DecoratedNode getChild_env() {
    // demand forces a thunk, and the result is written back into the field, so later calls reuse
    // the forced value instead of evaluating again.
    return (common.DecoratedNode)(child_env = common.Util.demand(child_env));
  }

  public final common.StringCatter getChild_attrName() {
    return (common.StringCatter)(child_attrName = common.Util.demand(child_attrName));
  }

  public Object getChild(final int i) {
    switch (i) {
    case 0: return getChild_env();
    case 1: return getChild_attrName();
    // Indices other than 0 and 1 yield null rather than throwing.
    default: return null;
    }
  }

  // Returns the stored object without forcing it, which may still be a thunk.
  public Object getChildLazy(final int i) {
    switch (i) {
    case 0: return child_env;
    case 1: return child_attrName;
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  public common.Lazy[] getLocalInheritedAttributes(int key) {
    return localInheritedAttributes[key];
  }

  public common.Lazy[] getChildInheritedAttributes(int key) {
    return childInheritedAttributes[key];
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
    return "silver:extension:strategyattr:attrIsTotal";
  }

  

public static Boolean invoke(final Object c_env, final Object c_attrName) {try {
// Decorating the node first makes the local dcls attribute reachable through context; everything
// below reads from it.
final DecoratedNode context = (new PattrIsTotal(c_env, c_attrName)).decorate();
return (Boolean) (new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
// The thunk delays reading the declaration list until the pattern match demands it.
common.Thunk<common.ConsCell> dcls = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
return (common.ConsCell) (context.localAsIs(Init.dcls__ON__silver_extension_strategyattr_attrIsTotal));
}
});
return new common.PatternLazy<common.ConsCell, Boolean>() {
public final Boolean eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
common.ConsCell scrutinee = scrutineeIter;
// For a non-empty list, only the head declaration decides the result.
if(!scrutineeIter.nil()) {
common.Thunk<silver.definition.env.NDclInfo> pvDcl = new common.Thunk<silver.definition.env.NDclInfo>(new common.Thunk.Evaluable<silver.definition.env.NDclInfo>() {
public final silver.definition.env.NDclInfo eval() {
return (silver.definition.env.NDclInfo) scrutinee.head();
}
});
common.Thunk<common.ConsCell> pvRest = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
return (common.ConsCell) scrutinee.tail();
}
});
return (Boolean) (new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
common.Thunk<silver.definition.env.NDclInfo> d = new common.Thunk<silver.definition.env.NDclInfo>(new common.Thunk.Evaluable<silver.definition.env.NDclInfo>() {
public final silver.definition.env.NDclInfo eval() {
return (silver.definition.env.NDclInfo) pvDcl.eval();
}
});
return (Boolean) (new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
// Any type other than core:Maybe counts as total
common.Thunk<Boolean> fail = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean) (new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
common.Thunk<Boolean> matchError = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean) (Perror.invoke(((common.StringCatter) new common.StringCatter("Error: pattern match failed at silver:extension:strategyattr StrategyExpr.sv:976:6\n"))));
}
});
return true;
}
}).eval());
}
});
return (Boolean) (new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
common.Thunk<silver.definition.type.NType> typ = new common.Thunk<silver.definition.type.NType>(new common.Thunk.Evaluable<silver.definition.type.NType>() {
public final silver.definition.type.NType eval() {
// The declaration is decorated with givenNonterminalType bound to a lazy that raises an error if
// it is ever evaluated, so this succeeds only while typeScheme never reads it. The resulting
// PolyType is decorated with no inherited attributes, and its typerep is read.
return (silver.definition.type.NType) (((silver.definition.type.NPolyType)(((silver.definition.env.NDclInfo) d.eval()).decorate(((DecoratedNode) context), ((common.Lazy[]) (common.Util.populateInh(silver.definition.env.NDclInfo.num_inh_attrs,
new int[] {silver.definition.env.Init.silver_definition_env_givenNonterminalType__ON__silver_definition_env_DclInfo},
new common.Lazy[] {new common.Lazy() { public final Object eval(DecoratedNode context) { return (silver.definition.type.NType)(((silver.definition.type.NType) (Perror.invoke(((common.StringCatter) new common.StringCatter("Not actually needed"))))));}}})))).synthesized(silver.definition.env.Init.silver_definition_env_typeScheme__ON__silver_definition_env_DclInfo))).decorate(((DecoratedNode) context), ((common.Lazy[]) (null))).synthesized(silver.definition.type.Init.silver_definition_type_typerep__ON__silver_definition_type_PolyType));
}
});
return new common.PatternLazy<common.DecoratedNode, Boolean>() {
public final Boolean eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
// Each pass tests the current decorated type for a nonterminalType node. If it is not one,
// scrutineeIter is replaced by its forward and the test repeats.
while(true) {
common.DecoratedNode scrutinee = scrutineeIter;
common.Node scrutineeNode = ((common.DecoratedNode)scrutinee).undecorate();
// Child 0 of a nonterminalType is its name and child 1 its type arguments; only the name is
// compared.
if(scrutineeNode instanceof silver.definition.type.PnonterminalType) {
common.Thunk<common.StringCatter> name = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
public final common.StringCatter eval() {
return (common.StringCatter) (((common.DecoratedNode)scrutinee).childAsIs(0));
}
});
common.Thunk<common.ConsCell> children = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
return (common.ConsCell) (((common.DecoratedNode)scrutinee).childAsIs(1));
}
});
return (Boolean) (new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
common.Thunk<common.StringCatter> nameMatch = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
public final common.StringCatter eval() {
return (common.StringCatter) name.eval();
}
});
return new common.PatternLazy<common.StringCatter, Boolean>() {
public final Boolean eval(final common.DecoratedNode context, final common.StringCatter scrutineeIter) {
common.StringCatter scrutinee = scrutineeIter;
// The test is an exact string comparison on the full name. A type named core:Maybe gives false,
// while a nonterminal named, for example, foo:Bar falls through to fail and gives true.
if(scrutinee.equals("core:Maybe")) {
return false;
}
return (Boolean) fail.eval();
}
}.eval(((DecoratedNode) context), ((common.StringCatter) nameMatch.eval()));
}
}).eval());
}
// A type that is neither a nonterminalType nor forwarding ends the loop through fail, so such
// types also count as total.
if(!(((common.DecoratedNode)scrutineeIter).undecorate().hasForward())) {
return (Boolean) fail.eval();
}
scrutineeIter = ((common.DecoratedNode)scrutineeIter).forward();
}
}
}.eval(((DecoratedNode) context), ((silver.definition.type.NType) typ.eval()).decorate(((DecoratedNode) context), ((common.Lazy[]) (null))));
}
}).eval());
}
}).eval());
}
}).eval());
}
// When no declarations are found, the result is false.
if(scrutinee.nil()) {
return false;
}
return (Boolean) (Perror.invoke(((common.StringCatter) new common.StringCatter("Error: pattern match failed at silver:extension:strategyattr StrategyExpr.sv:973:4\n"))));
}
}.eval(((DecoratedNode) context), ((common.ConsCell) dcls.eval()));
}
}).eval());
} catch (final Throwable t) {throw new common.exceptions.TraceException("Error while evaluating function silver:extension:strategyattr:attrIsTotal", t);}}

  // The shared factory lets callers apply this function to an argument array instead of calling
  // invoke directly.
  public static final common.NodeFactory<? extends Boolean> factory = new Factory();

  public static final class Factory extends common.NodeFactory<Boolean> {
    public final Boolean invoke(final Object[] children, final Object[] namedNotApplicable) {
      // children[0] must be the decorated environment and children[1] the name; named arguments
      // are ignored.
      return PattrIsTotal.invoke(children[0], children[1]);
    }

    public final common.FunctionTypeRep getType() {
      // Describes the runtime signature: a Boolean result from a decorated Env and a String, with
      // no named parameters.
      return new common.FunctionTypeRep(
        new common.BaseTypeRep("Boolean"),
        new common.TypeRep[] {
          new common.BaseTypeRep("Decorated silver:definition:env:Env", new common.TypeRep[] {}),
          new common.BaseTypeRep("String")
        },
        new String[] {},
        new common.TypeRep[] {}
      );
    }
    public final String toString() { return "silver:extension:strategyattr:attrIsTotal"; }
  }
}
