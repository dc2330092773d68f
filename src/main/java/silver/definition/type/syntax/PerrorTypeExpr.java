/*
 * Defines a TypeExpr tree node that carries exactly one child, a list of Message values, and never
 * forwards. Its behaviour lives in static attribute tables that every instance shares:
 * initProductionAttributeDefinitions fills the slots for unparse, typerep, errors and
 * lexicalTypeVariables, and each slot reads the child through the DecoratedNode context. Nodes can
 * be built three ways: directly through the constructor, through the Factory from plain arrays, or
 * through reify. Reify rebuilds a node from reflected ASTs after checking the result type, the
 * child count and the annotations.
 */
package silver.definition.type.syntax;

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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.type.PerrorType;
import silver.langutil.CAerrors;
import silver.langutil.PmessagesToString;

public final class PerrorTypeExpr extends NTypeExpr {
  /**
   * Position of child e; getChild, getChildLazy and the attribute definitions all use slot 0 for
   * it.
   */
  public static final int i_e = 0;
  public static final Class<?> [] childTypes = new Class<?> [] {DecoratedNode.class};
  /**
   * The count comes from Init, and it sizes occurs_local, localAttributes and
   * localInheritedAttributes.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_definition_type_syntax_errorTypeExpr;
  public static final String []occurs_local = new String [PerrorTypeExpr.num_local_attrs];
  /**
   * These tables are static, so one set of Lazy definitions serves every instance; the instance
   * accessors below only index into them.
   */
  public static final Lazy [] forwardInheritedAttributes =  new Lazy [NTypeExpr.num_inh_attrs];
  public static final Lazy [] synthesizedAttributes =  new Lazy [NTypeExpr.num_syn_attrs];
  public static final Lazy [][] childInheritedAttributes =  new Lazy [1][];
  public static final Lazy [] localAttributes =  new Lazy [PerrorTypeExpr.num_local_attrs];
  public static final Lazy [][] localInheritedAttributes =  new Lazy [PerrorTypeExpr.num_local_attrs][];

  /**
   * Starts as whatever the caller passed, which may be an unevaluated thunk, and is replaced by
   * the evaluated value on first access.
   */
  private Object child_e;

  // Constructor for fully undecorated trees
  public PerrorTypeExpr(final Object child_e, final Object coreLocation) {
    super(coreLocation);

    this.child_e = child_e;
  }

  // Accessors for children
  public final ConsCell getChild_e() {
    // Writing the demanded value back into the field means later calls skip evaluation; the cast
    // assumes the child is a list (ConsCell).
    return (ConsCell) (this.child_e =
                         Util.demand(this.child_e));
  }

  // Getters for all children
  public Object getChild(final int index) {
    switch (index) {
        case 0: return getChild_e();
        // Any index other than 0 yields null instead of throwing.
        default: return null;
      }
    }

  // Getters for all children as lazy Object's
  public Object getChildLazy(final int index) {
    switch (index) {
        // Unlike getChild, this returns the field as stored, possibly still unevaluated.
        case 0: return this.child_e;
        default: return null;
      }
    }

  // Child counter
  public final int getNumberOfChildren() {
    return 1;
  }

  // Attribute accessors
  public Lazy getSynthesized(final int index) {
    // The index is an attribute slot number from Init; a slot that was never defined returns null.
    return this.synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(final int attr) {
    return this.localInheritedAttributes[attr];
  }

  public Lazy[] getChildInheritedAttributes(final int inhSetIndex) {
    return this.childInheritedAttributes[inhSetIndex];
  }

  // Forwarding
  public boolean hasForward() { return false; }

  public Node evalForward(final DecoratedNode context) {
    // Because hasForward returns false, reaching this means a caller ignored that answer.
    throw new SilverInternalError("Production silver:definition:type:syntax:errorTypeExpr erroneously claimed to forward");
  }

  // Inherited attribute accessors
  public Lazy getForwardInheritedAttributes(final int index) {
    return this.forwardInheritedAttributes[index];
  }

  // Locals accessor
  public Lazy getLocal(final int index) {
    return this.localAttributes[index];
  }

  // Locals counter
  public final int getNumberOfLocalAttrs() {
    return PerrorTypeExpr.num_local_attrs;
  }

  // Local name accessor
  public final String getNameOfLocalAttr(final int index) {
    return PerrorTypeExpr.occurs_local[index];
  }

  // Prod name and type functions
  public String getName() { return "silver:definition:type:syntax:errorTypeExpr"; }

  public final BaseTypeRep getType() {
    // Check that the child's type matches the declared child type
    try {
      // Forces the child and checks that its runtime type unifies with a list of Message; a
      // mismatch becomes an internal error wrapped in a trace that names child e.
      if (!TypeRep.unify(new ListTypeRep(new BaseTypeRep("silver:langutil:Message", new TypeRep[0])), Reflection.getType(this.getChild_e()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:definition:type:syntax:errorTypeExpr'", e);
    }
    return new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[0]);
  }

  // Attribute definitions
  static void initProductionAttributeDefinitions() {
    // The unparse result is the prefix "{- Errors:\n", then messagesToString applied to child 0,
    // then " -}".
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_definition_type_syntax_TypeExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
      return new StringCatter(new StringCatter("{- Errors:\n"), new StringCatter(PmessagesToString.invoke(context.childAsIsLazy(0)), new StringCatter(" -}"))); } };
    synthesizedAttributes[Init.silver_definition_type_typerep__ON__silver_definition_type_syntax_TypeExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
      return new PerrorType(); } };
    // Defining this here makes sure the collection attribute is present, but does not override any definitions.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_definition_type_syntax_TypeExpr] == null) {
      ((Object[]) synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_definition_type_syntax_TypeExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_definition_type_syntax_TypeExpr);
    }
    ((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_definition_type_syntax_TypeExpr]).setBase(new Lazy() {
        // The base of the errors collection is the child list itself, so this node reports exactly
        // the messages it was built with as its own errors.
        public final Object eval(final DecoratedNode context) {
          return (ConsCell) (((ConsCell) (context.childAsIs(0)))); }});
    // Contributes no lexical type variables: always the empty list.
    synthesizedAttributes[Init.silver_definition_type_syntax_lexicalTypeVariables__ON__silver_definition_type_syntax_TypeExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
      return ConsCell.nil; } };

  }

  /**
   * Validation runs in a fixed order: result type, child count, annotation names, then the child,
   * then the annotation; each failure raises a SilverError or a trace exception.
   */
  @SuppressWarnings("unchecked")
  public static PerrorTypeExpr reify(final TypeRep resultType, final NAST []childASTs, final String []annotationNames, final NAST []annotationASTs) {
    assert(annotationNames.length == annotationASTs.length);

    // Check that the resultType is valid.
    TypeRep rewritten = new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[0]);
    // Rejects a request to reify anything that does not unify with TypeExpr.
    if (!TypeRep.unify(resultType, rewritten)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + rewritten.toString() + " production silver:definition:type:syntax:errorTypeExpr AST.");
    }

    // Check arities (we could also rely on array index checks)
    if (childASTs.length != 1)
      throw new SilverError("Production silver:definition:type:syntax:errorTypeExpr expected 1 child(ren), but got " + childASTs.length + ".");

    // Arrays.equals compares both length and order, so a missing, extra or differently named
    // annotation is rejected.
    String []expectAnnoNames = (String []) new String [] {"core:location"};
    if (!Arrays.equals(annotationNames, expectAnnoNames))
      throw new SilverError("Production silver:definition:type:syntax:errorTypeExpr expected " + Util.namesToString(expectAnnoNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

    // Declare children
    Object child_e = null;
    Object coreLocation = null;

    // Reify children

    try {
      // The child is reified at type list of Message; on failure the trace records the production,
      // the child name, the child count 1 and index 0.
      child_e = Reflection.reify(new ListTypeRep(new BaseTypeRep("silver:langutil:Message", new TypeRep[0])), childASTs[0]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:definition:type:syntax:errorTypeExpr", "e", 1, 0, e);
    }

    // Reify annotations

    try {
      // Taking index 0 is sound because the name check above guaranteed a single core:location
      // entry.
      coreLocation = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
    } catch (SilverException e) {
      throw new AnnotationReifyTraceException("silver:definition:type:syntax:errorTypeExpr", "core:location", e);
    }

    // Build new node from children and annotations
    return new PerrorTypeExpr(child_e, coreLocation);
  }

  // Factory for abstract nodes.
  public static final NodeFactory<NTypeExpr> factory = new Factory();

  /**
   * Builds nodes from positional arrays without the type checks that reify performs; children[0]
   * is e and annotations[0] is the location.
   */
  public static final class Factory extends NodeFactory<NTypeExpr> {
    public final NTypeExpr invoke(final Object[] children, final Object[] annotations) {
      return new PerrorTypeExpr(children[0], annotations[0]);
    }
    public final FunctionTypeRep getType() {
      // Describes the constructor signature: one list-of-Message parameter, the core:location
      // annotation of type Location, and a TypeExpr result.
      return new FunctionTypeRep(new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[0]), new TypeRep[] {new ListTypeRep(new BaseTypeRep("silver:langutil:Message", new TypeRep[0]))}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
    }

    /**
     * Prints the production's full name, the same string getName returns.
     */
    public final String toString() { return "silver:definition:type:syntax:errorTypeExpr"; }
  }
}
