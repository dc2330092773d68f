/*
 * Models logical negation over one AST expression child, named a. Its pretty-print puts the text
 * "!" in front of the child's pretty-print. Its value demands the child's value, decorates it, and
 * walks that node and its forwards until it finds a booleanAST, whose boolean it negates; if it
 * finds none, it raises an error. The static attribute tables are shared by all instances and
 * filled by initProductionAttributeDefinitions. reify and Factory both build a node from exactly
 * one child.
 */
package silver.rewrite;

// Production extends nonterminal
public final class PnotASTExpr extends silver.rewrite.NASTExpr {
  /**
   * Index of child a in getChild, getChildLazy and childInheritedAttributes.
   */
  public static final int i_a = 0;
  public static final Class<?>[] childTypes = {
    silver.rewrite.NASTExpr.class
  };

  public static final int num_local_attrs = silver.rewrite.Init.count_local__ON__silver_rewrite_notASTExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.rewrite.NASTExpr.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.rewrite.NASTExpr.num_syn_attrs];
  /**
   * One row for the single child, sized by the number of ASTExpr inherited attributes.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[][] {
  new common.Lazy[silver.rewrite.NASTExpr.num_inh_attrs]
    };
  public static final common.Lazy[] localAttributes = new common.Lazy[PnotASTExpr.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PnotASTExpr.num_local_attrs][];
  private Object child_a;
  /**
   * Stores the result of common.Util.demand back into child_a, so later calls reuse the forced
   * value instead of demanding it again.
   */
  public final silver.rewrite.NASTExpr getChild_a() { return (silver.rewrite.NASTExpr) (child_a = common.Util.demand(child_a)); }
  public Object getChild(final int index) {
    switch(index) {
      case 0: return this.getChild_a();
      default: return null;
    }
  }
  /**
   * Returns the stored field as is, which may be unforced, unlike getChild, which forces it.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_a;
      default: return null;
    }
  }
  public final int getNumberOfChildren() { return 1; }
  public common.Lazy getSynthesized(final int index) { return this.synthesizedAttributes[index]; }
  public common.Lazy[] getLocalInheritedAttributes(final int key) { return this.localInheritedAttributes[key]; }
  public common.Lazy[] getChildInheritedAttributes(final int key) { return this.childInheritedAttributes[key]; }
  public boolean hasForward() { return false; }
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:notASTExpr erroneously claimed to forward");
  }
  public common.Lazy getForwardInheritedAttributes(final int index) { return this.forwardInheritedAttributes[index]; }
  public common.Lazy getLocal(final int key) { return this.localAttributes[key]; }
  public final int getNumberOfLocalAttrs() { return PnotASTExpr.num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  public String getName() { return "silver:rewrite:notASTExpr"; }

  // match rule: notASTExpr(a<silver:rewrite:NASTExpr>)

  // Constructor
  public PnotASTExpr(Object c_a) {
  super();
      this.child_a = c_a;
    }

  /**
   * Demands child a and requires its type to unify with ASTExpr. Any SilverException, including
   * the "Unification failed" error, is rethrown wrapped in a TraceException that names child 'a'.
   */
  public final common.BaseTypeRep getType() {
  try {
     if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"), common.Reflection.getType(getChild_a())))
       throw new common.exceptions.SilverInternalError("Unification failed.");
  } catch(common.exceptions.SilverException silver_exception) {
   throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:rewrite:notASTExpr'", silver_exception);
  }
    return new common.BaseTypeRep("silver:rewrite:ASTExpr");
  }

  static void initProductionAttributeDefinitions() {

    // Built lazily: the "!" text is wrapped in a Thunk, and the child's pp is taken as a lazy
    // synthesized value, so neither is evaluated until the document is rendered.
    synthesizedAttributes[silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
  public final Object eval(final common.DecoratedNode context) {
    return new silver.langutil.pp.Pcat(new common.Thunk<Object>(new common.Thunk.Evaluable() {
    public final Object eval() {
      return new silver.langutil.pp.Ptext(new common.StringCatter("!"));
    }
  }), context.childDecoratedSynthesizedLazy(0, silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr));
  }
};
    // Computes the negated boolean AST. The child's value is demanded, decorated with no inherited
    // attributes, and then matched.
    synthesizedAttributes[silver.rewrite.Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
  public final Object eval(final common.DecoratedNode context) {
    return new common.Thunk<Object>(new common.Thunk.Evaluable() {
    public final core.reflect.NAST eval() {
      // Fallback reached when no booleanAST is found. It calls core.Perror with "Invalid values"
      // instead of returning an AST.
      common.Thunk<core.reflect.NAST> fail = new common.Thunk<core.reflect.NAST>(new common.Thunk.Evaluable() {
    public final core.reflect.NAST eval() {      return new common.Thunk<core.reflect.NAST>(new common.Thunk.Evaluable() {
    public final core.reflect.NAST eval() {      new common.Thunk<Object>(new common.Thunk.Evaluable() {
    public final core.reflect.NAST eval() {      return (core.reflect.NAST) core.Perror.invoke(new common.StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:154:4\n"));
    }
  });
      return (core.reflect.NAST) core.Perror.invoke(new common.StringCatter("Invalid values"));
  }
}).eval();
  }
});
      return new common.Thunk<core.reflect.NAST>(new common.Thunk.Evaluable() {
    // Deferred until the match runs, so the child's value is not computed when the enclosing Thunk
    // is created.
    public final core.reflect.NAST eval() {      common.Thunk<core.reflect.NAST> currMatch = new common.Thunk<core.reflect.NAST>(new common.Thunk.Evaluable() {
    public final core.reflect.NAST eval() {
      return (core.reflect.NAST) context.childDecorated(0).synthesized(silver.rewrite.Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr);
  }
});
          return new common.PatternLazy<common.DecoratedNode, core.reflect.NAST>() {
      public final core.reflect.NAST eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
        // Loops over the decorated node and then each of its forwards in turn. For example, if the
        // value is an AST that forwards to booleanAST(true), the first pass fails the instanceof
        // check, follows the forward, and the second pass matches.
        while(true) {
      final common.DecoratedNode scrutinee = scrutineeIter;
      final common.Node scrutineeNode = scrutinee.undecorate();
      // Only booleanAST matches. Its first child, read as is through childAsIs(0), is the Boolean
      // to negate.
      if (scrutineeNode instanceof core.reflect.PbooleanAST) {
        final common.Thunk<Boolean> patternX = new common.Thunk<Boolean>(new common.Thunk.Evaluable() {
    public final Boolean eval() {
      return (java.lang.Boolean)scrutinee.childAsIs(0);
  }
});
        return new common.Thunk<core.reflect.NAST>(new common.Thunk.Evaluable() {
    public final core.reflect.NAST eval() {      final common.Thunk<Boolean> x = new common.Thunk<Boolean>(new common.Thunk.Evaluable() {
    public final Boolean eval() {
      return (java.lang.Boolean) patternX.eval();
  }
});
      // Wraps the negation lazily. With x equal to true, the result is booleanAST(false).
      return new core.reflect.PbooleanAST(new common.Thunk<Object>(new common.Thunk.Evaluable() {
    public final Object eval() { return !(java.lang.Boolean) x.eval();
}
}));
  }
}).eval();
      }
      // A node that neither matches nor forwards ends the search with fail.
      if (!scrutineeIter.undecorate().hasForward()) {
        return (core.reflect.NAST) fail.eval();
      }
      scrutineeIter = scrutineeIter.forward();
    }}}.eval(context, (((core.reflect.NAST)currMatch.eval()).decorate(context, (common.Lazy[]) null)));
  }
}).eval();
  }
}).eval();
  }
};
  }

  /**
   * Checks run in this order: type unification against ASTExpr, a child count of exactly 1, and no
   * annotation names. The count check runs before origChildren[0] is read, so an empty array
   * raises SilverError instead of an index exception.
   */
  public static PnotASTExpr reify(common.TypeRep resultType, core.reflect.NAST[] origChildren, String[] names, core.reflect.NAST[] annotations) {
    assert names.length == annotations.length;
    


    common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTExpr");

    if (!common.TypeRep.unify(resultType, givenType))
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:notASTExpr AST.");





    if (origChildren.length != 1)
      throw new common.exceptions.SilverError("Production silver:rewrite:notASTExpr expected 1 child(ren), but got " + origChildren.length + ".");



    String[] expectedAnnotationNames = new String[] { };
    if (!java.util.Arrays.equals(names, expectedAnnotationNames))
      throw new common.exceptions.SilverError("Production silver:rewrite:notASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(names, "none") + ".");



    Object c_a = null;
    { // produces: Object
      try {
        // Reifies the single child as an ASTExpr. A failure is wrapped in a
        // ChildReifyTraceException that carries the child name "a", a child count of 1 and the
        // index 0.
        c_a = common.Reflection.reify(new common.BaseTypeRep("silver:rewrite:ASTExpr"),
        		origChildren[0]);
        } catch (common.exceptions.SilverException silver_exception) {
          throw new common.exceptions.ChildReifyTraceException("silver:rewrite:notASTExpr", "a", 1, 0, silver_exception);
        }
      }












    return new PnotASTExpr(c_a);
  }

  public static final common.NodeFactory<silver.rewrite.NASTExpr> factory = new Factory();

// Factory to create nodes of this type
public static final class Factory extends common.NodeFactory<silver.rewrite.NASTExpr> {
  public Factory() {}
  public final silver.rewrite.NASTExpr invoke(final Object[] children, final Object[] annotations) {
    // Uses children[0] as child a and ignores annotations, so children must hold at least one
    // element.
    return new PnotASTExpr(children[0]);
  }
  /**
   * Describes a function from one ASTExpr to ASTExpr with no annotations.
   */
  public final common.FunctionTypeRep getType() {
    return new common.FunctionTypeRep(  // result type
    new common.BaseTypeRep("silver:rewrite:ASTExpr"),
    // child types - it has children
    new common.TypeRep[] {
      // child types
      new common.BaseTypeRep("silver:rewrite:ASTExpr")
    },
    // no annotation names
    new String[]{}, // NO ANNO TYPES
      new common.TypeRep[0]
      );
  }
  public final String toString() { return "silver:rewrite:notASTExpr"; }
}
}
