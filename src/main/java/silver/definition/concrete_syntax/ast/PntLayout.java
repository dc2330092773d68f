/*
 * Represents a layout clause on a nonterminal, holding one lazily forced child: a list of
 * terminal-name strings. Attribute behaviour is shared by all instances through static Lazy tables
 * indexed by Init constants, which stay empty until initProductionAttributeDefinitions fills them.
 * The local termRefs runs lookupStrings over the names and the inherited cstEnv. cstErrors zips
 * each name with its lookup result and flat-maps an error over every pair whose result is empty.
 * customLayout wraps the unforced name list in just; reify and Factory both build instances, the
 * former after checking a reflective AST.
 */
package silver.definition.concrete_syntax.ast;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.NPair;
import core.Pcons;
import core.PflatMap;
import core.Pjust;
import core.Pnull;
import core.Ppair;
import core.PzipWith;
import core.reflect.NAST;

import java.util.Arrays;

public final class PntLayout extends NSyntaxNonterminalModifier {
  /**
   * Position of the terms child, matching case 0 in getChild and getChildLazy.
   */
  public static final int i_terms = 0;
  public static final Class<?>[] childTypes = {DecoratedNode.class};
  public static final int num_local_attrs = Init.count_local__ON__silver_definition_concrete_syntax_ast_ntLayout;
  public static final String[] occurs_local = new String[PntLayout.num_local_attrs];
  /**
   * These tables are static, so every ntLayout node shares one set of attribute definitions,
   * addressed by the attribute numbers held in Init.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NSyntaxNonterminalModifier.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NSyntaxNonterminalModifier.num_syn_attrs];
  /**
   * One outer slot for the single child; its inner array is not allocated here.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[PntLayout.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PntLayout.num_local_attrs][];
  /**
   * Holds either an unevaluated thunk or the forced value, since getChild_terms overwrites it with
   * its own result.
   */
  private Object child_terms;
  public PntLayout(final Object child_terms) {
    super();
    this.child_terms = child_terms;
  }
  /**
   * Util.demand forces the thunk and the field keeps the result, so later calls skip evaluation;
   * the cast assumes a cons list.
   */
  public final ConsCell getChild_terms() {
    return (ConsCell) (child_terms = Util.demand(child_terms));
  }
  /**
   * Index 0 forces the child; any other index yields null because the production has only one
   * child.
   */
  public Object getChild(final int i) {
    switch (i) {
      case 0: return this.getChild_terms();
      default: return null;
    }
  }
  /**
   * Returns the field as stored, possibly still a thunk, so callers can pass the child on without
   * evaluating it.
   */
  public Object getChildLazy(final int i) {
    switch (i) {
      case 0: return child_terms;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  public Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }
  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  public boolean hasForward() {
    return false;
  }
  /**
   * Unreachable while hasForward returns false; reaching it means a caller ignored that answer.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:definition:concrete_syntax:ast:ntLayout erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }
  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  public final int getNumberOfLocalAttrs() {
    return PntLayout.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  public String getName() {
    return "silver:definition:concrete_syntax:ast:ntLayout";
  }
  /**
   * Checks that the child's runtime type unifies with [String], which forces the child; a
   * SilverException is rethrown as a TraceException naming the child terms.
   */
  public final BaseTypeRep getType() {
    try {
      if (!TypeRep.unify(new ListTypeRep(new BaseTypeRep("String")), Reflection.getType(this.getChild_terms()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException s) {
      throw new TraceException("While constructing type of child 'terms' of production 'silver:definition:concrete_syntax:ast:ntLayout'", s);
    }
    return new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxNonterminalModifier", new TypeRep[0]);
  }
  /**
   * For each collection attribute the CA object is created only when its slot is still empty, so
   * an instance already placed there is kept; setBase then installs this production's own
   * contribution.
   */
  static void initProductionAttributeDefinitions() {
    PntLayout.localAttributes[Init.termRefs__ON__silver_definition_concrete_syntax_ast_ntLayout] = new PntLayout.Init_localdef_0_termRefs();
    if (PntLayout.synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxNonterminalModifier] == null) {
      ((Object[]) PntLayout.synthesizedAttributes)[Init.silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxNonterminalModifier] = new CAcstErrors(Init.silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxNonterminalModifier);
    }
    ((CollectionAttribute)PntLayout.synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxNonterminalModifier]).setBase(new PntLayout.Init_syndef_0_cstErrors());
    if (PntLayout.synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_customLayout__ON__silver_definition_concrete_syntax_ast_SyntaxNonterminalModifier] == null) {
      ((Object[]) PntLayout.synthesizedAttributes)[Init.silver_definition_concrete_syntax_ast_customLayout__ON__silver_definition_concrete_syntax_ast_SyntaxNonterminalModifier] = new CAcustomLayout(Init.silver_definition_concrete_syntax_ast_customLayout__ON__silver_definition_concrete_syntax_ast_SyntaxNonterminalModifier);
    }
    ((CollectionAttribute)PntLayout.synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_customLayout__ON__silver_definition_concrete_syntax_ast_SyntaxNonterminalModifier]).setBase(new PntLayout.Init_syndef_1_customLayout());
  }
  /**
   * Rebuilds the node from a reflective AST, checking the type, the child count and the
   * annotations in that order before reifying the child.
   */
  public static PntLayout reify(final TypeRep type, final NAST[] children, final String[] annotationNames, final NAST[] annotations) {
    // Checked only when Java assertions are enabled.
    assert(annotationNames.length == annotations.length);
    {
      final TypeRep given = new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxNonterminalModifier", new TypeRep[0]);
      // Fails when the requested type cannot unify with SyntaxNonterminalModifier, the only type
      // this production builds.
      if (!TypeRep.unify(type, given)) {
        throw new SilverError("reify is constructing " + type.toString() + ", but found " + given.toString() + " production silver:definition:concrete_syntax:ast:ntLayout AST.");
      }
    }
    if (children.length != 1) {
      throw new SilverError("Production silver:definition:concrete_syntax:ast:ntLayout expected " + 1 + " child(ren), but got " + children.length + ".");
    }
    {
      // The expected list is empty, so any supplied annotation name makes Arrays.equals false and
      // raises an error.
      final String[] expectedAnnotationNames = new String[0];
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:definition:concrete_syntax:ast:ntLayout expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
    }
    Object child_terms = null;
    try {
      // A reify failure is wrapped with the production name, child name "terms", child count 1 and
      // index 0.
      child_terms = Reflection.reify(new ListTypeRep(new BaseTypeRep("String")), children[0]);
    } catch (SilverException s) {
      throw new ChildReifyTraceException("silver:definition:concrete_syntax:ast:ntLayout", "terms", 1, 0, s);
    }
    final PntLayout result = new PntLayout(child_terms);
    return result;
  }
  private static final class Init_localdef_0_termRefs implements Lazy {
    public Init_localdef_0_termRefs() {
    }
    public final Object eval(final DecoratedNode context) {
      // Both the child and cstEnv are passed lazily, so neither is evaluated until lookupStrings
      // needs it.
      return PlookupStrings.invoke(context.childAsIsLazy(0), context.contextInheritedLazy(Init.silver_definition_concrete_syntax_ast_cstEnv__ON__silver_definition_concrete_syntax_ast_SyntaxNonterminalModifier));
    }
  }
  private static final class Init_syndef_0_cstErrors implements Lazy {
    public Init_syndef_0_cstErrors() {
    }
    public final Object eval(final DecoratedNode context) {
      // The pair list is wrapped in a Thunk, so the zip is built only when flatMap demands it.
      return PflatMap.invoke(new Init_lambda_fun52_0_PntLayout_syndef_0_cstErrors(context), new Thunk(new Init_lambda_fun59_1_PntLayout_syndef_0_cstErrors(context)));
    }
  }
  // Produces an error for each terminal name whose lookup found no declarations.
  private static final class Init_lambda_fun52_0_PntLayout_syndef_0_cstErrors extends NodeFactory<ConsCell> {
    final DecoratedNode context;
    public Init_lambda_fun52_0_PntLayout_syndef_0_cstErrors(final DecoratedNode context) {
      this.context = context;
    }
    /**
     * If snd of the pair is non-empty the name resolved and nil is returned. For ("Foo", []) on
     * nonterminal Bar, one message is produced: Terminal Foo was referenced but this grammar was
     * not included in this parser. (Referenced from layout clause on nonterminal Bar).
     */
    public final ConsCell invoke(final Object[] args, final Object[] namedArgs) {
      final Object pair = args[0];
      // The pair is decorated with the enclosing context only so that its fst and snd synthesized
      // attributes can be read.
      return !Pnull.invoke(new Thunk(new Thunk.Evaluable() {
        public final Object eval() {
          return (ConsCell) ((NPair) Util.demand(pair)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_snd__ON__core_Pair);
        }
      })).booleanValue() ? ConsCell.nil : Pcons.invoke(new Thunk(new Thunk.Evaluable() {
        public final Object eval() {
          return new StringCatter(new StringCatter("Terminal "), new StringCatter((StringCatter) ((NPair) Util.demand(pair)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_fst__ON__core_Pair), new StringCatter(new StringCatter(" was referenced but "), new StringCatter(new StringCatter("this grammar was not included in this parser. (Referenced from layout clause on nonterminal "), new StringCatter((StringCatter) context.inherited(Init.silver_definition_core_nonterminalName__ON__silver_definition_concrete_syntax_ast_SyntaxNonterminalModifier), new StringCatter(")"))))));
        }
      }), ConsCell.nil);
    }
    /**
     * Describes the lambda as taking Pair<String, [Decorated SyntaxDcl]> and returning [String].
     */
    public final FunctionTypeRep getType() {
      return new FunctionTypeRep(new ListTypeRep(new BaseTypeRep("String")), new TypeRep[] {new BaseTypeRep("core:Pair", new TypeRep[] {new BaseTypeRep("String"), new ListTypeRep(new BaseTypeRep("Decorated silver:definition:concrete_syntax:ast:SyntaxDcl", new TypeRep[0]))})}, new String[0], new TypeRep[0]);
    }
    public final String toString() {
      return "lambda at silver:definition:concrete_syntax:ast:NonterminalModifiers.sv:41:27";
    }
  }
  /**
   * Builds the list that cstErrors flat-maps over, pairing each terminal name with the lookup
   * result at the same position in termRefs.
   */
  private static final class Init_lambda_fun59_1_PntLayout_syndef_0_cstErrors implements Thunk.Evaluable {
    final DecoratedNode context;
    public Init_lambda_fun59_1_PntLayout_syndef_0_cstErrors(final DecoratedNode context) {
      this.context = context;
    }
    public final Object eval() {
      // Ppair.factory acts as the combining function; both lists are passed lazily.
      return PzipWith.invoke(Ppair.factory,context.childAsIsLazy(0),context.localAsIsLazy(Init.termRefs__ON__silver_definition_concrete_syntax_ast_ntLayout));
    }
  }
  private static final class Init_syndef_1_customLayout implements Lazy {
    public Init_syndef_1_customLayout() {
    }
    /**
     * The base value is just(child), taken as-is and unforced, so reading customLayout never
     * evaluates the name list.
     */
    public final Object eval(final DecoratedNode context) {
      return new Pjust(context.childAsIsLazy(0));
    }
  }
  public static final NodeFactory<NSyntaxNonterminalModifier> factory = new Factory();  public static final class Factory extends NodeFactory<NSyntaxNonterminalModifier> {
    public Factory() {}
    /**
     * Annotations are ignored, and children[0] is stored unforced, exactly as reify does after
     * reifying it.
     */
    public final NSyntaxNonterminalModifier invoke(final Object[] children, final Object[] annotations) {
      return new PntLayout(children[0]);
    }
    public final FunctionTypeRep getType() {
      // Constructor type: [String] -> SyntaxNonterminalModifier, with no annotations.
      return new FunctionTypeRep(new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxNonterminalModifier", new TypeRep[0]), new TypeRep[] {new ListTypeRep(new BaseTypeRep("String"))}, new String[0], new TypeRep[0]);
    }
    public final String toString() {
      return "silver:definition:concrete_syntax:ast:ntLayout";
    }
  }
}
