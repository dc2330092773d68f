/*
 * Produces Java source text for a lazy value by wrapping a decorated expression's translation
 * attribute in an anonymous class. invoke builds a node of this function holding the expression
 * and decorates it. It reads the translation through the Expr slot recorded in Init and
 * concatenates it between a fixed prefix and suffix. Any failure during that evaluation is
 * rethrown as a TraceException that names the function.
 */
package silver.translation.java.core;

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
 * Type: String ::= Decorated Expr
 * The Java text of a lazy equation whose value is the translation of the expression: an anonymous
 * common.Lazy whose eval returns it, in the form every equation of the generated classes has.
 */
public final class PwrapLazy extends FunctionNode {

  public static final int i_e = 0;
  /**
   * The child must already be a decorated Expr, because invoke reads a synthesized attribute from
   * it directly.
   */
  public static final Class<?>[] childTypes = new Class<?>[]{DecoratedNode.class};

  public static final int num_local_attrs = Init.count_local__ON__silver_translation_java_core_wrapLazy;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  private Object child_e;

  public PwrapLazy(final Object c_e) {
    super();
    this.child_e = c_e;
  }

  public final DecoratedNode getChild_e() {
    // Forces the child on first use and caches it in the field.
    return (DecoratedNode) (this.child_e = Util.demand(this.child_e));
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_e();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.child_e;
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
    return "silver:translation:java:core:wrapLazy";
  }

  public static StringCatter invoke(final Object c_e) {
    try {
      final DecoratedNode context = new PwrapLazy(c_e).decorate();
      // The result nests three StringCatters: the prefix, then the translation followed by the
      // suffix. If the expression's translation is "x", the text is the prefix ending in "return
      // ", then "x", then "; } }", which gives a class whose eval returns x. The generated eval
      // names its parameter context, so translation text that refers to context uses that
      // parameter.
      return (StringCatter) (new StringCatter(new StringCatter("new common.Lazy() { public final Object eval(final common.DecoratedNode context) { return "), new StringCatter((StringCatter) context.childDecorated(0).synthesized(silver.translation.java.core.Init.silver_translation_java_core_translation__ON__silver_definition_core_Expr), new StringCatter("; } }"))));
    } catch (final Throwable t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:translation:java:core:wrapLazy", t);
    }
  }

  public static final NodeFactory<StringCatter> factory = new Factory();

  public static final class Factory extends NodeFactory<StringCatter> {
    @Override
    public final StringCatter invoke(final Object[] children, final Object[] namedNotApplicable) {
      // Passes only the first child on; named arguments are not used.
      return PwrapLazy.invoke(children[0]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // Declares the parameter as Decorated silver:definition:core:Expr with no type arguments,
      // matching childTypes.
      return new FunctionTypeRep(new common.BaseTypeRep("String"), new TypeRep[] {new common.BaseTypeRep("Decorated silver:definition:core:Expr", new common.TypeRep[] {})}, new String[] {}, new TypeRep[] {});
    }

    @Override
    public final String toString() {
      return "silver:translation:java:core:wrapLazy";
    }
  }
}
