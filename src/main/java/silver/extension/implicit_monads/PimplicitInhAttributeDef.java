/*
 * Defines a production statement that gives a value to an inherited attribute on the left-hand
 * side, where the right-hand expression may have a monadic type. It holds three children: a
 * decorated DefLHS, a decorated QNameAttrOccur and an undecorated Expr. These are kept unevaluated
 * until a getter forces them. Static tables of Lazy evaluators, filled by
 * initProductionAttributeDefinitions, give the unparse string, the substitutions and expected
 * monad passed down to the expression, and a local forward tree that evalForward returns
 * undecorated. That forward tree is an ordinary inherited attribute definition, either with the
 * rewritten expression used as is or wrapped in the monad's return, or an error definition when
 * the expression's merrors list is not empty. reify and Factory build instances from ASTs or from
 * argument arrays.
 */
package silver.extension.implicit_monads;

import common.DecoratedNode;
import common.Thunk;

import core.Pfst;
import core.Ploc;
import core.Pnull;
import core.reflect.NAST;

import silver.definition.core.NExpr;
import silver.definition.core.NProductionStmt;

@SuppressWarnings("unused")
public final class PimplicitInhAttributeDef extends NProductionStmt {
  /**
   * Child indices that match getChild and childTypes; only i_e (2) gets its own
   * inherited-attribute slot array below.
   */
  public static final int i_dl = 0;
  public static final int i_attr = 1;
  public static final int i_e = 2;
  /**
   * The first two children arrive already decorated, so only the expression child needs inherited
   * attributes supplied by this node.
   */
  public static final Class<?>[] childTypes = {DecoratedNode.class, DecoratedNode.class, NExpr.class};
  /**
   * Sizes the local tables below; the fwd local used by evalForward is one of these slots.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_implicit_monads_implicitInhAttributeDef;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NProductionStmt.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NProductionStmt.num_syn_attrs];
  /**
   * Only index 2 is filled in the static block, so getChildInheritedAttributes returns null for
   * keys 0 and 1.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  static {
    
    // Sized by NExpr.num_inh_attrs so the Init indices of Expr inherited attributes can be used
    // directly as slots.
    childInheritedAttributes[2] = new common.Lazy[NExpr.num_inh_attrs];
  }
  public static final common.NodeFactory<NProductionStmt> factory = new Factory();
  
  /**
   * Each child field holds whatever the constructor received until its getter runs. The getter
   * then stores back the result of common.Util.demand, so later calls reuse the forced value.
   */
  private Object child_dl;
  private Object child_attr;
  private Object child_e;
  
  public PimplicitInhAttributeDef(final Object c_dl, final Object c_attr, final Object c_e, final Object a_core_location) {
    super(a_core_location);
    
    
    
    this.child_dl = c_dl;
    this.child_attr = c_attr;
    this.child_e = c_e;
  }
  public final common.DecoratedNode getChild_dl() {
    return (common.DecoratedNode)(child_dl = common.Util.<common.DecoratedNode>demand(child_dl));
  }
  public final common.DecoratedNode getChild_attr() {
    return (common.DecoratedNode)(child_attr = common.Util.<common.DecoratedNode>demand(child_attr));
  }
  public final NExpr getChild_e() {
    return (NExpr)(child_e = common.Util.<NExpr>demand(child_e));
  }
  /**
   * Forces the requested child. Any index other than 0 to 2 returns null instead of throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
      case 0:
      {
        return getChild_dl();
      }
      case 1:
      {
        return getChild_attr();
      }
      case 2:
      {
        return getChild_e();
      }
    }
    return null;
  }
  /**
   * Returns the raw field. It is still unforced unless the matching getter has already run.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0:
      {
        return child_dl;
      }
      case 1:
      {
        return child_attr;
      }
      case 2:
      {
        return child_e;
      }
    }
    return null;
  }
  public final int getNumberOfChildren() {
    return 3;
  }
  /**
   * A slot that initProductionAttributeDefinitions did not set yields null, and an index outside
   * num_syn_attrs throws ArrayIndexOutOfBoundsException.
   */
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  /**
   * Always true, so evalForward is consulted for this node.
   */
  public boolean hasForward() {
    return true;
  }
  /**
   * Reads the fwd local through the decorated context, then undecorates it so a bare
   * ProductionStmt tree is returned.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    return (NProductionStmt)(context.<NProductionStmt>localDecorated(Init.fwd__ON__silver_extension_implicit_monads_implicitInhAttributeDef).undecorate());
  }
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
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
    return "silver:extension:implicit_monads:implicitInhAttributeDef";
  }
  /**
   * Forces and checks each child in the order dl, attr, e against its declared type. A failed
   * unification raises SilverInternalError, which is wrapped in a TraceException that names the
   * child. Only after all three pass does it return the fixed ProductionStmt type.
   */
  public final common.BaseTypeRep getType() {
    
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("Decorated silver:definition:core:DefLHS", new common.TypeRep[0]), common.Reflection.getType(this.getChild_dl()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'dl' of production 'silver:extension:implicit_monads:implicitInhAttributeDef'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("Decorated silver:definition:core:QNameAttrOccur", new common.TypeRep[0]), common.Reflection.getType(this.getChild_attr()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'attr' of production 'silver:extension:implicit_monads:implicitInhAttributeDef'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), common.Reflection.getType(this.getChild_e()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:extension:implicit_monads:implicitInhAttributeDef'", e);
    }

    return new common.BaseTypeRep("silver:definition:core:ProductionStmt", new common.TypeRep[0]);
  }
  /**
   * Until this runs, the Lazy tables hold nulls, so nodes decorated earlier would find no
   * definitions.
   */
  static void initProductionAttributeDefinitions() {
    // Joins the pieces as lhs "." attr " = " expr ";". For example, unparses "top", "env" and "x"
    // give "top.env = x;".
    synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_ProductionStmt] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      common.StringCatter result = null;
      result = new common.StringCatter(((common.StringCatter)((common.DecoratedNode)context.childAsIs(0)).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_DefLHS)), (new common.StringCatter(new common.StringCatter("."), (new common.StringCatter(((common.StringCatter)((common.DecoratedNode)context.childAsIs(1)).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QNameAttrOccur)), (new common.StringCatter(new common.StringCatter(" = "), (new common.StringCatter(((common.StringCatter)context.childDecorated(2).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr)), (new common.StringCatter(";")))))))))));
      return result;
    }};
    
    // The statement's incoming downSubst passes unchanged to the expression.
    childInheritedAttributes[2][silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      silver.definition.type.NSubstitution result = null;
      result = ((silver.definition.type.NSubstitution)context.<silver.definition.type.NSubstitution>inherited(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_ProductionStmt));
      return result;
    }};
    // The monadic pass on the expression starts from the same substitution as the ordinary pass,
    // the statement's downSubst.
    childInheritedAttributes[2][Init.silver_extension_implicit_monads_mDownSubst__ON__silver_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      silver.definition.type.NSubstitution result = null;
      result = ((silver.definition.type.NSubstitution)context.<silver.definition.type.NSubstitution>inherited(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_ProductionStmt));
      return result;
    }};
    // The expression's finalSubst is its own mUpSubst, the substitution left after its monadic
    // typing, rather than one from the statement.
    childInheritedAttributes[2][silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_finalSubst__ON__silver_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      silver.definition.type.NSubstitution result = null;
      result = ((silver.definition.type.NSubstitution)context.childDecorated(2).synthesized(Init.silver_extension_implicit_monads_mUpSubst__ON__silver_definition_core_Expr));
      return result;
    }};
    // The attribute's declared type becomes the monad the expression is expected to produce.
    childInheritedAttributes[2][Init.silver_extension_implicit_monads_expectedMonad__ON__silver_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      silver.definition.type.NType result = null;
      result = ((silver.definition.type.NType)((common.DecoratedNode)context.childAsIs(1)).synthesized(silver.definition.core.Init.silver_definition_type_typerep__ON__silver_definition_core_QNameAttrOccur));
      return result;
    }};
    
    
    
    // Builds the forward tree. The evaluator choosing the branch reads only the children's
    // attributes, and the location thunks call context.undecorate() only if they are evaluated.
    localAttributes[Init.fwd__ON__silver_extension_implicit_monads_implicitInhAttributeDef] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      // Without errors: use the rewritten expression directly if the monads match, else wrap it in the monad's return
      common.Node result = null;
      // Pnull is true when merrors is empty. Only then is monadsMatch asked, with the attribute
      // type, the expression's mtyperep and mUpSubst, and Pfst takes the first element of its
      // result as the Boolean. A non-empty merrors list selects PerrorAttributeDef, which carries
      // those errors along with the children and the rewritten expression.
      result = Pnull.invoke(context.childDecoratedSynthesizedLazy(2, Init.silver_extension_implicit_monads_merrors__ON__silver_definition_core_Expr)).booleanValue()
        ? (((Boolean)Pfst.invoke(new Thunk(new Thunk.Evaluable() {
              // The three arguments are passed as lazy attribute references, so monadsMatch forces
              // only the ones it needs.
              public final Object eval() { return silver.extension.implicit_monads.PmonadsMatch.invoke(context.childAsIsSynthesizedLazy(1, silver.definition.core.Init.silver_definition_type_typerep__ON__silver_definition_core_QNameAttrOccur), context.childDecoratedSynthesizedLazy(2, Init.silver_extension_implicit_monads_mtyperep__ON__silver_definition_core_Expr), context.childDecoratedSynthesizedLazy(2, Init.silver_extension_implicit_monads_mUpSubst__ON__silver_definition_core_Expr)); }
            }))).booleanValue()
          ? new silver.definition.core.PinheritedAttributeDef(context.childAsIsLazy(0), context.childAsIsLazy(1), context.childDecoratedSynthesizedLazy(2, Init.silver_extension_implicit_monads_monadRewritten__ON__silver_definition_core_Expr), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return ((NProductionStmt)context.undecorate()).getAnno_core_location(); }}))
          : new silver.definition.core.PinheritedAttributeDef(context.childAsIsLazy(0), context.childAsIsLazy(1), (new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                // On a mismatch the right-hand side becomes an application, with the monadReturn
                // for the attribute's type as the function and the rewritten expression as its
                // single argument.
                return new silver.definition.core.PapplicationExpr((new Thunk(new Thunk.Evaluable() {
                    public final Object eval() {
                      // The monadReturn expression takes this statement's location, while the
                      // parentheses and argument below carry fixed positions in ProductionBody.sv.
                      return silver.extension.implicit_monads.PmonadReturn.invoke(context.childAsIsSynthesizedLazy(1, silver.definition.core.Init.silver_definition_type_typerep__ON__silver_definition_core_QNameAttrOccur), (new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return ((NProductionStmt)context.undecorate()).getAnno_core_location(); }})));
                    }
                  })), (new Thunk(new Thunk.Evaluable() {
                    public final Object eval() {
                      return new silver.definition.core.TLParen_t((new common.StringCatter("(")), (new Ploc((new common.StringCatter("ProductionBody.sv")), 249, 60, 249, 61, 9248, 9249)));
                    }
                  })), (new Thunk(new Thunk.Evaluable() {
                    public final Object eval() {
                      // PoneAppExprs wraps exactly one present argument, the expression's
                      // monadRewritten result.
                      return new silver.definition.core.PoneAppExprs((new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            return new silver.definition.core.PpresentAppExpr(context.childDecoratedSynthesizedLazy(2, Init.silver_extension_implicit_monads_monadRewritten__ON__silver_definition_core_Expr), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return new Ploc((new common.StringCatter("ProductionBody.sv")), 249, 61, 249, 85, 9249, 9273); }}));
                          }
                        })), (new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return new Ploc((new common.StringCatter("ProductionBody.sv")), 249, 61, 249, 85, 9249, 9273);}})));
                    }
                  })), (new Thunk(new Thunk.Evaluable() {
                    public final Object eval() {
                      return new silver.definition.core.TRParen_t((new common.StringCatter(")")), (new Ploc((new common.StringCatter("ProductionBody.sv")), 249, 85, 249, 86, 9273, 9274)));
                    }
                  })), (new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return new Ploc((new common.StringCatter("ProductionBody.sv")), 248, 56, 249, 86, 9140, 9274); }})));
              }
            })), (new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return ((NProductionStmt)context.undecorate()).getAnno_core_location(); }}))))
        : new silver.definition.core.PerrorAttributeDef(context.childDecoratedSynthesizedLazy(2, Init.silver_extension_implicit_monads_merrors__ON__silver_definition_core_Expr), context.childAsIsLazy(0), context.childAsIsLazy(1), context.childDecoratedSynthesizedLazy(2, Init.silver_extension_implicit_monads_monadRewritten__ON__silver_definition_core_Expr), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return ((NProductionStmt)context.undecorate()).getAnno_core_location(); }}));
      // The tree is returned undecorated and becomes the fwd local that evalForward reads.
      return result;
    }};
  }
  
  /**
   * Checks run in order: result type, child count, annotation names, then each child and the
   * location annotation. The first failure throws, so later children are not reified. The assert
   * on array lengths is checked only when assertions are enabled.
   */
  public static PimplicitInhAttributeDef reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert annotationNames.length == annotationASTs.length;

    Object c_dl;
    Object c_attr;
    Object c_e;
    Object a_core_location = null;
    
    final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:ProductionStmt", new common.TypeRep[0]);
    // resultType must unify with ProductionStmt. For example, asking for an Expr here raises a
    // SilverError naming both types.
    if (!common.TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:implicit_monads:implicitInhAttributeDef AST.");
    }
    // Exactly three child ASTs are required, in the order dl, attr, e.
    if (childASTs.length != 3) {
      throw new common.exceptions.SilverError("Production silver:extension:implicit_monads:implicitInhAttributeDef expected 3 child(ren), but got " + childASTs.length + ".");
    }
    final String[] expectedAnnotationNames = {"core:location"};
    // Arrays.equals needs the same length and order, so a missing or extra annotation fails. The
    // expected name is the full "core:location".
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:extension:implicit_monads:implicitInhAttributeDef expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }
    c_dl = null;
    try {
      // The child is reified at the Decorated type. A failure is rethrown as
      // ChildReifyTraceException with the child name, the count 3 and its index.
      c_dl = common.Reflection.reify(new common.BaseTypeRep("Decorated silver:definition:core:DefLHS", new common.TypeRep[0]), childASTs[0]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:implicit_monads:implicitInhAttributeDef", "dl", 3, 0, e);
    }
    c_attr = null;
    try {
      c_attr = common.Reflection.reify(new common.BaseTypeRep("Decorated silver:definition:core:QNameAttrOccur", new common.TypeRep[0]), childASTs[1]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:implicit_monads:implicitInhAttributeDef", "attr", 3, 1, e);
    }
    c_e = null;
    try {
      c_e = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), childASTs[2]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:implicit_monads:implicitInhAttributeDef", "e", 3, 2, e);
    }
    
    try {
      // annotationASTs[0] pairs with the single name matched above.
      a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:extension:implicit_monads:implicitInhAttributeDef", "core:location", e);
    }
    return new PimplicitInhAttributeDef(c_dl, c_attr, c_e, a_core_location);
  }

  /**
   * Builds nodes straight from arrays with no type or count checks. children must be ordered dl,
   * attr, e, and annotations[0] must be the location.
   */
  public static final class Factory extends common.NodeFactory<NProductionStmt> {
    public final NProductionStmt invoke(final Object[] children, final Object[] annotations) {
      return new PimplicitInhAttributeDef(children[0], children[1], children[2], annotations[0]);
    }
    public final common.FunctionTypeRep getType() {
      // The annotation appears here under the full name "core:location", the name reify matches.
      return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:ProductionStmt", new common.TypeRep[0]), new common.TypeRep[]{new common.BaseTypeRep("Decorated silver:definition:core:DefLHS", new common.TypeRep[0]), new common.BaseTypeRep("Decorated silver:definition:core:QNameAttrOccur", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0])}, new String[]{"core:location"}, new common.TypeRep[]{new common.BaseTypeRep("core:Location", new common.TypeRep[0])});
    }
    /**
     * Gives the production's full name, the same string that getName returns.
     */
    public final String toString() {
      return "silver:extension:implicit_monads:implicitInhAttributeDef";
    }
  }
}
