/*
 * A terminal modifier with no children. Its only attribute work is to give the marking collection
 * attribute a base value of true. Like its sibling productions, it relies on
 * initProductionAttributeDefinitions having filled the static synthesized table before decoration.
 * Reflective reification accepts only an AST with zero children and no annotations.
 */
package silver.definition.concrete_syntax.ast;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import core.reflect.NAST;

import java.util.Arrays;

public final class PtermMarking extends NSyntaxTerminalModifier {
  public static final Class<?> [] childTypes = new Class<?> [] {};
  public static final int num_local_attrs = Init.count_local__ON__silver_definition_concrete_syntax_ast_termMarking;
  public static final String[] occurs_local = new String [PtermMarking.num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NSyntaxTerminalModifier.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NSyntaxTerminalModifier.num_syn_attrs];
  /**
   * This is empty because the production has no children, so there are no child
   * inherited-attribute tables to index.
   */
  public static final Lazy[][] childInheritedAttributes = {};
  public static final Lazy[] localAttributes = new Lazy[PtermMarking.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PtermMarking.num_local_attrs][];

  public PtermMarking() {
    super();

  }

  /**
   * Both child accessors return null for every index, since the child count is always 0.
   */
  @Override
  public Object getChild(final int i) {
    switch(i) {
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int i) {
    switch(i) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 0;
  }

  @Override
  public Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  @Override
  public boolean hasForward(){
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:definition:concrete_syntax:ast:termMarking erroneously claimed to forward");
  }
  @Override
  public Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }
  @Override
  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PtermMarking.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int i) {
    return PtermMarking.occurs_local[i];
  }
  @Override
  public String getName() {
    return "silver:definition:concrete_syntax:ast:termMarking";
  }

  public final BaseTypeRep getType() {
    return new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxTerminalModifier");
  }

  static void initProductionAttributeDefinitions() {
    // The marking collection object is created only if the slot is still null, so an existing
    // instance is kept and only its base is set here.
    if (((Lazy[])PtermMarking.synthesizedAttributes)[Init.silver_definition_concrete_syntax_ast_marking__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) {
      ((Lazy[])PtermMarking.synthesizedAttributes)[Init.silver_definition_concrete_syntax_ast_marking__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new CAmarking(Init.silver_definition_concrete_syntax_ast_marking__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier);
    }
    ((CollectionAttribute)((Lazy[])PtermMarking.synthesizedAttributes)[Init.silver_definition_concrete_syntax_ast_marking__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Every termMarking node contributes the constant true, regardless of its context.
        return true;

      }
    });
  }

  /**
   * This validates the reflective AST against the production's shape. The result type must unify
   * with SyntaxTerminalModifier, the child array must be empty and the annotation names must be
   * empty, or a SilverError is thrown.
   */
  public static PtermMarking reify(final TypeRep resultType, final NAST[] childASTs, final String[] annoNames, final NAST[] annos){
    assert(annoNames.length == annos.length);
    final TypeRep givenType = new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxTerminalModifier");

    if(!TypeRep.unify(resultType, givenType))
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:concrete_syntax:ast:termMarking AST.");

    if(childASTs.length != 0)
      throw new SilverError("Production silver:definition:concrete_syntax:ast:termMarking expected 0 child(ren), but got " + childASTs.length + ".");

    final String[] protoAnnoNames = new String []{};
    if(!Arrays.equals(annoNames, protoAnnoNames))
      throw new SilverError("Production silver:definition:concrete_syntax:ast:termMarking expected " + Util.namesToString(protoAnnoNames, "no") + " annotation(s), but got " + Util.namesToString(annoNames, "none") + ".");

    return new PtermMarking();
  }

  public static final NodeFactory<NSyntaxTerminalModifier> factory = new Factory();

  public static final class Factory extends NodeFactory<NSyntaxTerminalModifier> {
    public Factory() {}
    @Override
    public final NSyntaxTerminalModifier invoke(final Object[] children, final Object[] annotations) {
      // Children and annotations are both ignored, since each node is identical and carries no
      // data.
      return new PtermMarking();
    }
    /**
     * The factory's declared type is a function with no parameters that returns
     * SyntaxTerminalModifier.
     */
    public final FunctionTypeRep getType() { return new FunctionTypeRep(new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxTerminalModifier"), new TypeRep[0], new String[0], new TypeRep[0]); }
    @Override
    public final String toString() {
      return "silver:definition:concrete_syntax:ast:termMarking";
    }
  }

}
