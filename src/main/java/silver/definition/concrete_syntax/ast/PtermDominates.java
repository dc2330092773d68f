/*
 * A concrete-syntax terminal modifier node whose single child is a list of terminal or lexer class
 * names. Decorating it computes two locals. allDoms merges those names with what lookupStrings
 * returns for them from the inherited subClasses. domRefs looks each merged name up in the
 * inherited cstEnv. The node adds two contributions to collection attributes: an error string for
 * each name whose lookup came back empty, and the concatenated XML references built from the first
 * declaration found for each name. initProductionAttributeDefinitions must run before any instance
 * is decorated, since it fills the shared static attribute tables.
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
import core.Phead;
import core.Pimplode;
import core.Pmap;
import core.Pnull;
import core.Ppair;
import core.PstringEq;
import core.PunionsBy;
import core.PzipWith;
import core.reflect.NAST;

import java.util.Arrays;

public final class PtermDominates extends NSyntaxTerminalModifier {
  public static final int i_dom = 0;
  public static final Class<?> [] childTypes = new Class<?> [] {DecoratedNode.class};
  /**
   * The number of local attribute slots comes from Init, so allDoms and domRefs index into
   * localAttributes by their Init constants.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_definition_concrete_syntax_ast_termDominates;
  public static final String[] occurs_local = new String [PtermDominates.num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NSyntaxTerminalModifier.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NSyntaxTerminalModifier.num_syn_attrs];
  /**
   * There is one entry for the single child, left null because no inherited equations are supplied
   * to the name list.
   */
  public static final Lazy[][] childInheritedAttributes = {null};
  public static final Lazy[] localAttributes = new Lazy[PtermDominates.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PtermDominates.num_local_attrs][];
  /**
   * This holds either an unevaluated thunk or, after getChild_dom, the demanded list itself.
   */
  private Object dom;

  public PtermDominates(final Object dom) {
    super();
    this.dom = dom;

  }

  /**
   * Util.demand forces the value, and storing it back in dom caches it, so later calls skip
   * re-evaluation; the cast assumes the child is a cons list.
   */
  public final ConsCell getChild_dom() {
    return (ConsCell)(dom = Util.demand(dom));
  }
  @Override
  public Object getChild(final int i) {
    switch(i) {
      case 0: return getChild_dom();
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int i) {
    // This returns dom as stored, which may still be an unforced thunk, unlike getChild.
    switch(i) {
      case 0: return dom;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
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
    throw new SilverInternalError("Production silver:definition:concrete_syntax:ast:termDominates erroneously claimed to forward");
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
    return PtermDominates.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int i) {
    return PtermDominates.occurs_local[i];
  }
  @Override
  public String getName() {
    return "silver:definition:concrete_syntax:ast:termDominates";
  }

  /**
   * This forces the child and checks that its runtime type unifies with [String]; a unification
   * failure or any Silver exception is rethrown as a TraceException naming child 'dom'.
   */
  public final BaseTypeRep getType() {
    try{
      if(!(TypeRep.unify(new ListTypeRep(new BaseTypeRep("String")), Reflection.getType(this.getChild_dom())))){
        throw new SilverInternalError("Unification failed.");
      }
    }catch (SilverException e){
      throw new TraceException("While constructing type of child 'dom' of production 'silver:definition:concrete_syntax:ast:termDominates'", e);
    }
    return new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxTerminalModifier");
  }

  static void initProductionAttributeDefinitions() {
    // allDoms applies unionsBy with string equality to a list headed by the dom names, followed by
    // lookupStrings of those names against subClasses, giving one merged name list; both arguments
    // stay lazy until demanded.
    localAttributes[Init.allDoms__ON__silver_definition_concrete_syntax_ast_termDominates] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return PunionsBy.invoke(PstringEq.factory, new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() { return
             Pcons.invoke(context.childAsIsLazy(0), new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() { return
                     PlookupStrings.invoke(context.childAsIsLazy(0), context.contextInheritedLazy(Init.silver_definition_concrete_syntax_ast_subClasses__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier));
}})); }}));
      }
    };
    // domRefs is derived from allDoms, not from dom, so names pulled in through subClasses are
    // looked up in cstEnv too.
    localAttributes[Init.domRefs__ON__silver_definition_concrete_syntax_ast_termDominates] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return PlookupStrings.invoke(context.localAsIsLazy(Init.allDoms__ON__silver_definition_concrete_syntax_ast_termDominates), context.contextInheritedLazy(Init.silver_definition_concrete_syntax_ast_cstEnv__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier));
      }
    };
    // The collection object is created only when this slot is still empty, so one already placed
    // there is reused and setBase adds this production's base value to it.
    if (((Lazy[])PtermDominates.synthesizedAttributes)[Init.silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) {
      ((Lazy[])PtermDominates.synthesizedAttributes)[Init.silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new CAcstErrors(Init.silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier);
    }
    ((CollectionAttribute)((Lazy[])PtermDominates.synthesizedAttributes)[Init.silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // This lambda maps each (name, lookup results) pair to a list of zero or one error
        // strings, which flatMap then concatenates.
        return PflatMap.invoke(new NodeFactory<ConsCell>() {
          public final ConsCell invoke(final Object[] _values, final Object[] _anno) {
            
            final Object pair = _values[0];
            // A non-empty lookup list means the name was found, so the result is nil; only an
            // empty list produces a message.
            return !Pnull.invoke(new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return /* core:snd */((NPair)Util.demand(pair)).decorate(context, (Lazy[])null).synthesized(core.Init.core_snd__ON__core_Pair);
              }
            })).booleanValue() ? ConsCell.nil : Pcons.invoke(new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                // For example, pair ("X", []) on terminal T yields "Terminal / Lexer Class X was
                // referenced but this grammar was not included in this parser. (Referenced from
                // dominates clause on terminal T)".
                return new StringCatter(new StringCatter("Terminal / Lexer Class "), new StringCatter((StringCatter)/* core:fst */((NPair)Util.demand(pair)).decorate(context, (Lazy[])null).synthesized(core.Init.core_fst__ON__core_Pair),
                   new StringCatter(new StringCatter(" was referenced but "), new StringCatter(new StringCatter("this grammar was not included in this parser. (Referenced from dominates clause on terminal "), new StringCatter((StringCatter)context.inherited(Init.silver_definition_concrete_syntax_ast_terminalName__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier), new StringCatter(")"))))));
              }
            }), ConsCell.nil);
            
          }
          // The lambda's declared type is Pair<String, [Decorated SyntaxDcl]> to [String],
          // matching how it is used with the pairs built below.
          public final FunctionTypeRep getType() {
            return new FunctionTypeRep(new ListTypeRep(new BaseTypeRep("String")), new TypeRep[] {new BaseTypeRep("core:Pair", new BaseTypeRep("String"), new ListTypeRep(new BaseTypeRep("Decorated silver:definition:concrete_syntax:ast:SyntaxDcl")))}, new String[0], new TypeRep[0]);
          }
          public final String toString() {
            return "lambda at silver:definition:concrete_syntax:ast:TerminalModifiers.sv:156:27";
          }
        }, new Thunk(new Thunk.Evaluable() {
          // zipWith pairs the allDoms names with domRefs. Since domRefs is built from allDoms,
          // which is dom followed by the subclass names, both lists have the same length, so
          // every name, subclass names included, is matched with the lookup at the same position.
          @Override
          public final Object eval() { return
             PzipWith.invoke(Ppair.factory, context.localAsIsLazy(Init.allDoms__ON__silver_definition_concrete_syntax_ast_termDominates), context.localAsIsLazy(Init.domRefs__ON__silver_definition_concrete_syntax_ast_termDominates));
}}));
      }
    });
    // This is the same create-if-absent pattern as cstErrors, applied to the dominatesXML
    // collection slot.
    if (((Lazy[])PtermDominates.synthesizedAttributes)[Init.silver_definition_concrete_syntax_ast_dominatesXML__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) {
      ((Lazy[])PtermDominates.synthesizedAttributes)[Init.silver_definition_concrete_syntax_ast_dominatesXML__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new CAdominatesXML(Init.silver_definition_concrete_syntax_ast_dominatesXML__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier);
    }
    ((CollectionAttribute)((Lazy[])PtermDominates.synthesizedAttributes)[Init.silver_definition_concrete_syntax_ast_dominatesXML__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The XML pieces are joined with an empty separator, so the contribution is their plain
        // concatenation in domRefs order.
        return Pimplode.invoke(new StringCatter(""), new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() { return
             Pmap.invoke(PxmlCopperRef.factory, new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() { return
                     Pmap.invoke(Phead.factory, context.localAsIsLazy(Init.domRefs__ON__silver_definition_concrete_syntax_ast_termDominates));
}}));
}}));
      }
    });
  }

  /**
   * This rebuilds the node from a reflective AST. It checks that the requested type unifies with
   * SyntaxTerminalModifier, that there is exactly one child and that there are no annotations, and
   * throws a SilverError for each mismatch.
   */
  public static PtermDominates reify(final TypeRep resultType, final NAST[] childASTs, final String[] annoNames, final NAST[] annos){
    assert(annoNames.length == annos.length);
    final TypeRep givenType = new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxTerminalModifier");

    if(!TypeRep.unify(resultType, givenType))
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:concrete_syntax:ast:termDominates AST.");

    if(childASTs.length != 1)
      throw new SilverError("Production silver:definition:concrete_syntax:ast:termDominates expected 1 child(ren), but got " + childASTs.length + ".");

    final String[] protoAnnoNames = new String []{};
    if(!Arrays.equals(annoNames, protoAnnoNames))
      throw new SilverError("Production silver:definition:concrete_syntax:ast:termDominates expected " + Util.namesToString(protoAnnoNames, "no") + " annotation(s), but got " + Util.namesToString(annoNames, "none") + ".");

    final Object dom;
    Object dom0 = null;
    try{
      // The child is reified as [String]; a failure is wrapped in a ChildReifyTraceException that
      // records the child name "dom", the child count 1 and its index 0.
      dom0 = Reflection.reify(new ListTypeRep(new BaseTypeRep("String")), childASTs[0]);
    }catch (SilverException child0){
      throw new ChildReifyTraceException("silver:definition:concrete_syntax:ast:termDominates", "dom", 1, 0, child0);
    }
    dom = dom0;

    return new PtermDominates(dom);
  }

  public static final NodeFactory<NSyntaxTerminalModifier> factory = new Factory();

  public static final class Factory extends NodeFactory<NSyntaxTerminalModifier> {
    public Factory() {}
    @Override
    public final NSyntaxTerminalModifier invoke(final Object[] children, final Object[] annotations) {
      // Only children[0] is used; annotations are ignored because the production declares none.
      return new PtermDominates(children[0]);
    }
    /**
     * The declared factory type is a function from [String] to SyntaxTerminalModifier, with no
     * annotations.
     */
    public final FunctionTypeRep getType() { return new FunctionTypeRep(new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxTerminalModifier"), new TypeRep[] {new ListTypeRep(new BaseTypeRep("String"))}, new String[0], new TypeRep[0]); }
    @Override
    public final String toString() {
      return "silver:definition:concrete_syntax:ast:termDominates";
    }
  }

}
