/*
 * Defines one node kind of the AST_c tree whose six children are a QName token, a left paren, an
 * ASTs_c list, a comma, a NamedASTs_c list and a right paren, plus a core:location annotation.
 * Nodes are built either positionally through the Factory or from reflected NAST values by reify,
 * which first checks the result type, the child count and the annotation names. Children are
 * stored as given and forced only on first access through the typed getters. Attribute equations
 * live in static Lazy tables shared by every instance, so initProductionAttributeDefinitions has
 * to run before unparse, ast or errors are demanded on any node of this kind.
 */
package silver.reflect.concretesyntax;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.Pappend;
import core.Pfoldr;
import core.reflect.NAST;
import core.reflect.NASTs;
import core.reflect.NNamedASTs;
import core.reflect.PconsAST;
import core.reflect.PconsNamedAST;
import core.reflect.PnilAST;
import core.reflect.PnilNamedAST;
import core.reflect.PnonterminalAST;

import java.util.Arrays;

import silver.langutil.CAerrors;

// Class Def:
public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0 extends NAST_c {
  // Number of Children:
  private static final int childnum = 6;

  // Child indexes:
  public static final int i_prodName = 0;
  /**
   * Indices 1, 3 and 5 select the punctuation tokens; these constants also pick the slots in
   * getChild, getChildLazy and reify, so they must stay 0 to 5 in constructor-parameter order.
   */
  public static final int i__G_4 = 1;
  public static final int i_children = 2;
  public static final int i__G_2 = 3;
  public static final int i_annotations = 4;
  public static final int i__G_0 = 5;

  // Child types by child index
  public static final Class<?>[] childTypes = new Class<?>[] {
      TQName_t.class,
      TLParen_t.class,
      NASTs_c.class,
      TComma_t.class,
      NNamedASTs_c.class,
      TRParen_t.class
  };

  // Number of all local attributes
  public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0;

  /**
   * Indexed by the same local-attribute key as localAttributes and read by getNameOfLocalAttr; no
   * entry is assigned in this class.
   */
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Tables shared by all instances of the production: each slot is indexed by an attribute number
   * from Init and holds the Lazy that computes that attribute, and slots never assigned stay null.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAST_c.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NAST_c.num_syn_attrs];
  /**
   * One outer entry per child position; an inner array is allocated only where a child can take
   * inherited attributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[childnum][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  // childInheritedAttributes initialization:

  static {
    // Only the two nonterminal children get inherited-attribute tables; positions 0, 1, 3 and 5
    // are tokens and keep null, so getChildInheritedAttributes returns null for them.
    childInheritedAttributes[i_children] = new Lazy[NASTs_c.num_inh_attrs];

    childInheritedAttributes[i_annotations] = new Lazy[NNamedASTs_c.num_inh_attrs];

  }

  /**
   * Installs the synthesized equations into the shared table; each Lazy reads children through the
   * DecoratedNode handed to eval, so one object serves every node of this production.
   */
  static void initProductionAttributeDefinitions() {
    // Builds the text as prodName lexeme, "(", the children list's unparse, ", ", the annotations'
    // unparse, ")"; for example lexeme "foo", children "a, b" and annotations "x=1" give "foo(a,
    // b, x=1)". The comma and separator are always emitted, even when a list unparses to an empty
    // string.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
      return new StringCatter(((TQName_t)context.childAsIs(i_prodName)).lexeme, new StringCatter(new StringCatter("("), new StringCatter(((StringCatter) context.childDecorated(i_children).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_ASTs_c)), new StringCatter(new StringCatter(", "), new StringCatter(((StringCatter) context.childDecorated(i_annotations).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedASTs_c)), new StringCatter(")"))))));
    }};

    // Produces a reflective nonterminal AST named by the prodName lexeme; both argument lists are
    // wrapped in Thunks, so they are built only if the resulting AST is inspected.
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
      return new PnonterminalAST(((TQName_t)context.childAsIs(i_prodName)).lexeme, new Thunk(new Thunk.Evaluable() { @Override public final Object eval() {
      // Folding right with PconsAST as the step and PnilAST as the seed rebuilds the children's
      // ast list as an NASTs chain, e.g. [a, b] becomes PconsAST(a, PconsAST(b, PnilAST())); an
      // empty list yields just PnilAST.
      return (NASTs) Pfoldr.invoke(PconsAST.factory, new Thunk(new Thunk.Evaluable() { @Override public final Object eval() {
      return new PnilAST();
      }}), context.childDecoratedSynthesizedLazy(i_children, Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_ASTs_c));
      }}), new Thunk(new Thunk.Evaluable() { @Override public final Object eval() {
      // Same right fold for annotations, turning the list into a PconsNamedAST chain ending in
      // PnilNamedAST.
      return (NNamedASTs) Pfoldr.invoke(PconsNamedAST.factory, new Thunk(new Thunk.Evaluable() { @Override public final Object eval() {
      return new PnilNamedAST();
      }}), context.childDecoratedSynthesizedLazy(i_annotations, Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedASTs_c));
      }}) );
    }};

    // errors is a collection attribute: the slot is created only if still empty so that an
    // existing CAerrors object, and any contributions already added to it, is reused instead of
    // replaced.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null)
      { synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c); }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(new Lazy() { @Override public final Object eval(final DecoratedNode context) {
      // Base value appends the children's errors before the annotations' errors, e.g. [e1] and
      // [e2, e3] give [e1, e2, e3]; both arguments are passed lazily, so neither list is computed
      // until append demands it.
      return Pappend.invoke(context.childDecoratedSynthesizedLazy(i_children, Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c), context.childDecoratedSynthesizedLazy(i_annotations, Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c));
    }});

  }

  // Children:
  private Object child_prodName;

  private Object child_lparen;

  private Object child_children;

  private Object child_comma;

  private Object child_annotations;

  private Object child_rparen;

  // Factory for constructing this node
  public static final NodeFactory<NAST_c> factory = new Factory();

  /**
   * Construct a node of this production. All children are explicitly
   * typed as Object, and are evaluated on demand by Util.demand
   * if not already evaluated.
   */
  public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0(final Object prodName, final Object lparen, final Object children, final Object comma, final Object annotations, final Object rparen, final Object coreLocation) {
    // Passes the location annotation to the NAST_c superclass; the children are stored unforced,
    // so building a node does not evaluate any thunk it was given.
    super(coreLocation);
    this.child_prodName = prodName;
    this.child_lparen = lparen;
    this.child_children = children;
    this.child_comma = comma;
    this.child_annotations = annotations;
    this.child_rparen = rparen;
  }

  /**
   * Access the child prodName of type TQName_t
   */
  public final TQName_t getChild_prodName() {
    // Util.demand forces a pending value and the result is written back into the field, so later
    // calls reuse it without re-evaluating; the cast fails with ClassCastException if the stored
    // value is not a TQName_t.
    return (TQName_t) (this.child_prodName = Util.demand(this.child_prodName));
  }

  /**
   * Access the child _G_4 of type TLParen_t
   */
  public final TLParen_t getChild__G_4() {
    // Same force-and-cache pattern; note the field is child_lparen while the accessor and index
    // use _G_4.
    return (TLParen_t) (this.child_lparen = Util.demand(this.child_lparen));
  }

  /**
   * Access the child children of type NASTs_c
   */
  public final NASTs_c getChild_children() {
    return (NASTs_c) (this.child_children = Util.demand(this.child_children));
  }

  /**
   * Access the child _G_2 of type TComma_t
   */
  public final TComma_t getChild__G_2() {
    return (TComma_t) (this.child_comma = Util.demand(this.child_comma));
  }

  /**
   * Access the child annotations of type NNamedASTs_c
   */
  public final NNamedASTs_c getChild_annotations() {
    return (NNamedASTs_c) (this.child_annotations = Util.demand(this.child_annotations));
  }

  /**
   * Access the child _G_0 of type TRParen_t
   */
  public final TRParen_t getChild__G_0() {
    return (TRParen_t) (this.child_rparen = Util.demand(this.child_rparen));
  }

  /**
   * Returns forced children through the typed getters, so calling this evaluates the child; any
   * index outside 0 to 5 yields null instead of throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case i_prodName:
        return this.getChild_prodName();
      case i__G_4:
        return this.getChild__G_4();
      case i_children:
        return this.getChild_children();
      case i__G_2:
        return this.getChild__G_2();
      case i_annotations:
        return this.getChild_annotations();
      case i__G_0:
        return this.getChild__G_0();
      default: return null;
    }
  }

  /**
   * Returns the stored value without forcing it, which may still be an unevaluated thunk, or the
   * forced value once a getter has already run.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_prodName:
        return this.child_prodName;
      case i__G_4:
        return this.child_lparen;
      case i_children:
        return this.child_children;
      case i__G_2:
        return this.child_comma;
      case i_annotations:
        return this.child_annotations;
      case i__G_0:
        return this.child_rparen;
      default: return null;
    }
  }

  /**
   * {@inheritDoc}
   */
  public final int getNumberOfChildren() {
    // Always 6, matching childTypes and the index constants.
    return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0.childnum;
  }

  public Lazy getSynthesized(final int index) {
    // The index comes from Init; an attribute with no equation here returns null.
    return synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    // Keyed by child index; returns null for the token positions as noted in the static block.
    return childInheritedAttributes[key];
  }

  @Override
  public boolean hasForward() {
    // This production computes its attributes directly rather than forwarding, so evalForward is
    // never expected to run.
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    // Reaching here means a caller ignored hasForward() returning false, which is treated as an
    // internal error.
    throw new common.exceptions.SilverInternalError("Production " + getName() + " erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int index) {
    // Indexed by inherited-attribute number; with no forward, no slot is filled here.
    return forwardInheritedAttributes[index];
  }

  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0.num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    // The index is a local-attribute key below num_local_attrs; larger values throw
    // ArrayIndexOutOfBoundsException.
    return occurs_local[index];
  }

  public String getName () {
    return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0";
  }

  /**
   * Static reification function to reify and return the appropriate class.
   * @params resultType The expected result type.
   * @params childASTs The reified children of this class (NAST).
   * @params annotationNames The names of the provided annotations on this class.
   * @params annotationASTs The reified annotation values (NAST).
   */
  public static Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0 reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Names and ASTs pair up by position; this check only runs when the JVM has assertions
    // enabled.
    assert annotationNames.length == annotationASTs.length;

    // Always 0, because core:location is the only annotation accepted below.
    int coreLocationIndex = 0;
    final TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[0]);
    // Unification lets a caller that asks for a compatible or partly unknown type still get this
    // production; an incompatible request fails before any child is touched.
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0" + " AST.");
    }
    // A wrong count, e.g. 5 or 7 ASTs, is rejected here so the fixed indexing below cannot overrun
    // the array.
    if (childASTs.length != Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0.childnum) {
      throw new SilverError("Production " + "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0" + " expected " + Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0.childnum + " child(ren), but got " + childASTs.length + ".");
    }

    final String[] expectedAnnotationNames = new String[] { "core:location" };
    // Arrays.equals needs exact length and order: ["core:location"] passes, while [] or
    // ["core:location", "x"] fail with a message listing both sets.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production " + "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }

    Object prodName = null;
    try {
      // Each child is reified against the type its slot expects, in index order, and the first
      // failure stops the build; the rethrow names the child, the child count and its index so the
      // trace points at the failing position.
      prodName = Reflection.reify(new BaseTypeRep("silver:reflect:concretesyntax:QName_t"), childASTs[i_prodName]);
    } catch (final SilverException e) {
      throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0", "prodName", Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0.childnum, i_prodName, e);
    }
    Object lparen = null;
    try {
      lparen = Reflection.reify(new BaseTypeRep("silver:reflect:concretesyntax:LParen_t"), childASTs[i__G_4]);
    } catch (final SilverException e) {
      throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0", "_G_4", Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0.childnum, i__G_4, e);
    }
    Object children = null;
    try {
      // The two list children are reified as ASTs_c and NamedASTs_c with no type arguments,
      // matching childTypes.
      children = Reflection.reify(new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c", new TypeRep[0]), childASTs[i_children]);
    } catch (final SilverException e) {
      throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0", "children", Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0.childnum, i_children, e);
    }
    Object comma = null;
    try {
      comma = Reflection.reify(new BaseTypeRep("silver:reflect:concretesyntax:Comma_t"), childASTs[i__G_2]);
    } catch (final SilverException e) {
      throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0", "_G_2", Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0.childnum, i__G_2, e);
    }
    Object annotations = null;
    try {
      annotations = Reflection.reify(new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c", new TypeRep[0]), childASTs[i_annotations]);
    } catch (final SilverException e) {
      throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0", "annotations", Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0.childnum, i_annotations, e);
    }
    Object rparen = null;
    try {
      rparen = Reflection.reify(new BaseTypeRep("silver:reflect:concretesyntax:RParen_t"), childASTs[i__G_0]);
    } catch (final SilverException e) {
      throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0", "_G_0", Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0.childnum, i__G_0, e);
    }

    Object coreLocation = null;
    try {
      // Reified as core:Location from the single annotation slot; a failure is rewrapped with the
      // annotation name rather than a child index.
      coreLocation = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[coreLocationIndex]);
    } catch (final SilverException e) {
      throw new AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0", "core:location", e);
    }

    // The reified values go through the normal constructor, so they get the same lazy-forcing
    // behaviour as positionally built nodes.
    return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0(prodName, lparen, children, comma, annotations, rparen, coreLocation);
  }

  @Override
  public final BaseTypeRep getType() {
      try {
        // Forces each child through its getter and checks its runtime type against the declared
        // one; any mismatch or reflection error becomes a TraceException naming the child, so type
        // construction fails at the first bad child.
        if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:QName_t"), Reflection.getType(getChild_prodName()))) {
          throw new SilverInternalError("Unification failed.");
        }
      } catch (final SilverException e) {
        throw new TraceException("While constructing type of child 'prodName' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0'", e);
      }
      try {
        if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:LParen_t"), Reflection.getType(getChild__G_4()))) {
          throw new SilverInternalError("Unification failed.");
        }
      } catch (final SilverException e) {
        throw new TraceException("While constructing type of child '_G_4' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0'", e);
      }
      try {
        if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c", new TypeRep[0]), Reflection.getType(getChild_children()))) {
          throw new SilverInternalError("Unification failed.");
        }
      } catch (final SilverException e) {
        throw new TraceException("While constructing type of child 'children' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0'", e);
      }
      try {
        if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:Comma_t"), Reflection.getType(getChild__G_2()))) {
          throw new SilverInternalError("Unification failed.");
        }
      } catch (final SilverException e) {
        throw new TraceException("While constructing type of child '_G_2' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0'", e);
      }
      try {
        if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c", new TypeRep[0]), Reflection.getType(getChild_annotations()))) {
          throw new SilverInternalError("Unification failed.");
        }
      } catch (final SilverException e) {
        throw new TraceException("While constructing type of child 'annotations' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0'", e);
      }
      try {
        if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:RParen_t"), Reflection.getType(getChild__G_0()))) {
          throw new SilverInternalError("Unification failed.");
        }
      } catch (final SilverException e) {
        throw new TraceException("While constructing type of child '_G_0' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0'", e);
      }
    // Once every child checks out the result is fixed, since AST_c takes no type parameters.
    return new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[0]);
  }

  public static final class Factory extends NodeFactory<NAST_c> {
    @Override
    public final NAST_c invoke(final Object[] children, final Object[] annotations) {
      // Maps array positions straight to constructor parameters, so callers must supply at least
      // six children in index order and at least one annotation, the location, at position 0.
      return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // The signature lists the six children in index order and one annotation, named
      // "core:location", of type core:Location.
      final FunctionTypeRep ft = new FunctionTypeRep(new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[0]), new TypeRep[] {
        new BaseTypeRep("silver:reflect:concretesyntax:QName_t"),
        new BaseTypeRep("silver:reflect:concretesyntax:LParen_t"),
        new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c", new TypeRep[0]),
        new BaseTypeRep("silver:reflect:concretesyntax:Comma_t"),
        new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c", new TypeRep[0]),
        new BaseTypeRep("silver:reflect:concretesyntax:RParen_t")
      }, new String[] { "core:location" }, new TypeRep[] { new BaseTypeRep("core:Location", new TypeRep[0]) });
      return ft;
    }

    @Override
    public final String toString() {
      // Same fully qualified name that getName returns for instances.
      return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0";
    }
  }

}
