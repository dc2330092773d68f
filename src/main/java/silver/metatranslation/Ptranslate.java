/*
 * Ptranslate turns a reflected AST into an Expr by reading the AST's translation attribute. invoke
 * decorates a fresh node holding loc and ast. Decorating child 1 then gives the AST the inherited
 * equations stored in this class's table for that child, where the metatranslation Init places one
 * that returns child 0 as givenLocation. The result is the synthesized translation of the
 * decorated AST, cast to Expr. Any Throwable is wrapped in a TraceException naming the function.
 */
package silver.metatranslation;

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
 * Type: Expr ::= loc::Location ast::AST
 * The expression that builds the value the AST describes: the translation of the AST, decorated with
 * givenLocation = loc (equation in Init).
 */
public final class Ptranslate extends FunctionNode {

  public static final int i_loc = 0;
  public static final int i_ast = 1;
  /**
   * Both children are Object here; getChild_ast casts the AST, and the location is never cast.
   */
  public static final Class<?>[] childTypes = new Class<?>[]{Object.class, Object.class};

  public static final int num_local_attrs = Init.count_local__ON__silver_metatranslation_translate;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
  static {
    // Only the AST child gets an inherited array, sized by AST's inherited count so the
    // givenLocation index claimed on AST fits. The location child keeps a null entry. Init first
    // touches this field when it stores its equation, so this block has already run by then.
    childInheritedAttributes[1] = new Lazy[core.reflect.NAST.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  private Object child_loc;
  private Object child_ast;

  public Ptranslate(final Object c_loc, final Object c_ast) {
    super();
    this.child_loc = c_loc;
    this.child_ast = c_ast;
  }

  public final Object getChild_loc() {
    // Forced and cached without a cast.
    return (this.child_loc = Util.demand(this.child_loc));
  }

  public final core.reflect.NAST getChild_ast() {
    // Forces the AST, caches it and casts it to NAST; any other value throws ClassCastException.
    return (core.reflect.NAST) (this.child_ast = Util.demand(this.child_ast));
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_loc();
    case 1: return this.getChild_ast();
    // Indexes other than 0 and 1 give null.
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.child_loc;
    case 1: return this.child_ast;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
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
    return "silver:metatranslation:translate";
  }

  public static silver.definition.core.NExpr invoke(final Object c_loc, final Object c_ast) {
    try {
      final DecoratedNode context = new Ptranslate(c_loc, c_ast).decorate();
      // For example, translate(loc, ast) decorates ast with givenLocation equal to loc and returns
      // ast.translation. The attribute is looked up by the index that Init claimed on AST.
      return (silver.definition.core.NExpr) (context.childDecorated(1).synthesized(silver.metatranslation.Init.silver_metatranslation_translation__ON__core_reflect_AST));
    } catch (final Throwable t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:metatranslation:translate", t);
    }
  }

  public static final NodeFactory<silver.definition.core.NExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.definition.core.NExpr> {
    @Override
    public final silver.definition.core.NExpr invoke(final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is the location and children[1] the AST; named arguments are ignored.
      return Ptranslate.invoke(children[0], children[1]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // The declared type is Location and AST to Expr, with no named parameters.
      return new FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[] {}), new TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[] {}), new common.BaseTypeRep("core:reflect:AST", new common.TypeRep[] {})}, new String[] {}, new TypeRep[] {});
    }

    @Override
    public final String toString() {
      return "silver:metatranslation:translate";
    }
  }
}
