/*
 * Represents one parsed terminal-modifier node that holds two String-list children, terms and
 * grams, plus a location annotation. Each child may be stored unevaluated and is forced on first
 * access. All instances share static tables of attribute definitions, which
 * initProductionAttributeDefinitions fills in: unparse renders the modifier as text,
 * terminalModifiers contributes one PtermUsePrefixSeperatorFor built from the two children, and
 * errors contributes an empty list. Nodes are built either directly, through reify from reflective
 * ASTs, or through Factory, and these paths check the same shape that getType reports.
 */
package silver.modification.copper;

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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import core.Pcons;
import core.Pimplode;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.concrete_syntax.ast.PtermUsePrefixSeperatorFor;

public final class PterminalModifierUsePrefixSeperatorFor extends silver.definition.concrete_syntax.NTerminalModifier {
  /**
   * Child positions used by getChild, getChildLazy and reify; terms is child 0 and grams is child
   * 1.
   */
  public static final int i_terms = 0;
  public static final int i_grams = 1;
  public static final Class<?>[] childTypes = {DecoratedNode.class, DecoratedNode.class};

  private Object child_terms;
  public final ConsCell getChild_terms() {
    // Util.demand's result is written back into the field, so later calls return the stored value
    // without demanding it again.
    child_terms = Util.demand(child_terms);
    return (ConsCell) child_terms;
  }

  private Object child_grams;
  public final ConsCell getChild_grams() {
    child_grams = Util.demand(child_grams);
    return (ConsCell) child_grams;
  }

  /**
   * Forces the child through its getter; any index other than 0 or 1 yields null instead of
   * throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_terms();
      case 1: return getChild_grams();
      default: return null;
    }
  }

  /**
   * Returns the field as stored, without forcing it, so the value may still be unevaluated unless
   * the matching getter has already run.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_terms;
      case 1: return child_grams;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  public PterminalModifierUsePrefixSeperatorFor(final Object c_terms, final Object c_grams, final Object annotation_location) {
    super(annotation_location);

    this.child_terms = c_terms;
    this.child_grams = c_grams;
  }

  /**
   * These tables are static and so shared by every instance; they are sized from the nonterminal's
   * attribute counts, so they must be indexed with its Init constants.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.definition.concrete_syntax.NTerminalModifier.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[silver.definition.concrete_syntax.NTerminalModifier.num_syn_attrs];
  public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  /**
   * One row per child, both null at first, so getChildInheritedAttributes returns null for a child
   * with no row assigned.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  /**
   * This production never forwards, so evalForward is only reached if a caller ignores hasForward.
   */
  public boolean hasForward() { return false; }
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:modification:copper:terminalModifierUsePrefixSeperatorFor erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  /**
   * occurs_local, localAttributes and localInheritedAttributes all share the index space set by
   * this Init count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_modification_copper_terminalModifierUsePrefixSeperatorFor;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:modification:copper:terminalModifierUsePrefixSeperatorFor";
  }

  /**
   * Forces both children and checks that each unifies with [String]; a failure is rethrown as a
   * TraceException naming the child, and success yields the fixed TerminalModifier type.
   */
  public final BaseTypeRep getType() {
    try {

      if (!TypeRep.unify(new ListTypeRep(new BaseTypeRep("String")), Reflection.getType(getChild_terms()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'terms' of production 'silver:modification:copper:terminalModifierUsePrefixSeperatorFor'", e);
    }
    try {

      if (!TypeRep.unify(new ListTypeRep(new BaseTypeRep("String")), Reflection.getType(getChild_grams()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'grams' of production 'silver:modification:copper:terminalModifierUsePrefixSeperatorFor'", e);
    }
    return new BaseTypeRep("silver:definition:concrete_syntax:TerminalModifier", new TypeRep[0]);
  }

  static void initProductionAttributeDefinitions() {
    // For terms ["a","b"] and grams ["g"], the unparse is "use prefix separator for {a, b} {g}";
    // childAsIsLazy passes each child to Pimplode as it is, without decorating it.
    synthesizedAttributes[silver.definition.concrete_syntax.Init.silver_langutil_unparse__ON__silver_definition_concrete_syntax_TerminalModifier] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter(new StringCatter("use prefix separator for {"), new StringCatter(Pimplode.invoke(new StringCatter(", "), context.childAsIsLazy(0)), new StringCatter(new StringCatter("} {"), new StringCatter(Pimplode.invoke(new StringCatter(", "), context.childAsIsLazy(1)), new StringCatter("}")))));
      }
    };
    // The collection attribute object is created only if the slot is still empty, so an existing
    // object and any contributions already made to it are kept before this production sets its
    // base.
    if (synthesizedAttributes[silver.definition.concrete_syntax.Init.silver_definition_concrete_syntax_terminalModifiers__ON__silver_definition_concrete_syntax_TerminalModifier] == null) {
      synthesizedAttributes[silver.definition.concrete_syntax.Init.silver_definition_concrete_syntax_terminalModifiers__ON__silver_definition_concrete_syntax_TerminalModifier] = new silver.definition.concrete_syntax.CAterminalModifiers(silver.definition.concrete_syntax.Init.silver_definition_concrete_syntax_terminalModifiers__ON__silver_definition_concrete_syntax_TerminalModifier);
    }
    ((CollectionAttribute) synthesizedAttributes[silver.definition.concrete_syntax.Init.silver_definition_concrete_syntax_terminalModifiers__ON__silver_definition_concrete_syntax_TerminalModifier]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Yields a one-element list whose head is a Thunk, so the PtermUsePrefixSeperatorFor node
        // is built only when that element is demanded.
        return Pcons.invoke(new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return new PtermUsePrefixSeperatorFor(context.childAsIsLazy(0), context.childAsIsLazy(1));
          }
        }), ConsCell.nil);
      }
    }
    );
    if (synthesizedAttributes[silver.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_definition_concrete_syntax_TerminalModifier] == null) {
      synthesizedAttributes[silver.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_definition_concrete_syntax_TerminalModifier] = new silver.langutil.CAerrors(silver.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_definition_concrete_syntax_TerminalModifier);
    }
    ((CollectionAttribute) synthesizedAttributes[silver.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_definition_concrete_syntax_TerminalModifier]).setBase(new Lazy() {
      // The base of errors is empty, so this production reports no errors of its own.
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    }
    );
  }

  /**
   * Checks run in this order: result type, child count, annotation names, then each child and the
   * annotation are reified. Any failure throws, and reify failures are wrapped with the child's
   * name and position.
   */
  public static PterminalModifierUsePrefixSeperatorFor reify(TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
    assert(annotationNames.length == annotationASTs.length);
    int locationIndex = 0;
    final TypeRep givenType = new BaseTypeRep("silver:definition:concrete_syntax:TerminalModifier", new TypeRep[0]);
    if(!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:modification:copper:terminalModifierUsePrefixSeperatorFor AST.");
    }
    if(childASTs.length != 2) {
      throw new common.exceptions.SilverError("Production silver:modification:copper:terminalModifierUsePrefixSeperatorFor expected " + Integer.toString(2) + " child(ren), but got " + childASTs.length + ".");
    }
    final String[] expectedAnnotationNames = {"core:location"};
    // Arrays.equals needs the exact same length and order, so an extra, missing or renamed
    // annotation is rejected.
    if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:modification:copper:terminalModifierUsePrefixSeperatorFor expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none")  + ".");
    }
    Object terms, grams;
    // Attempt to reify child[0] [terms]
    terms = null;
    try {
      // Both children are reified as [String], which matches the types that getType and
      // Factory.getType state.
      terms = Reflection.reify(new ListTypeRep(new BaseTypeRep("String")), childASTs[0]);
    } catch(common.exceptions.SilverException e) {
      throw new ChildReifyTraceException("silver:modification:copper:terminalModifierUsePrefixSeperatorFor", "terms", 2, 0, e);
    }
    // Attempt to reify child[1] [grams]
    grams = null;
    try {
      grams = Reflection.reify(new ListTypeRep(new BaseTypeRep("String")), childASTs[1]);
    } catch(common.exceptions.SilverException e) {
      throw new ChildReifyTraceException("silver:modification:copper:terminalModifierUsePrefixSeperatorFor", "grams", 2, 1, e);
    }
    Object location;
    // Attempt to reify annotation core:Location [location]
    location = null;
    try {
      // Only annotation slot 0 is read, which is safe because the names check has already pinned
      // the list to a single core:location.
      location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
    } catch(common.exceptions.SilverException e) {
      throw new AnnotationReifyTraceException("silver:modification:copper:terminalModifierUsePrefixSeperatorFor", "core:location", e);
    }
    // Create node and return
    return new PterminalModifierUsePrefixSeperatorFor(terms, grams, location);
  }

  /**
   * A single shared factory instance for building this production from arrays of children and
   * annotations.
   */
  public static final NodeFactory<silver.definition.concrete_syntax.NTerminalModifier> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.definition.concrete_syntax.NTerminalModifier> {
    /**
     * Children and annotations are read by position (terms, grams, location), and their array
     * lengths are not checked here.
     */
    public final silver.definition.concrete_syntax.NTerminalModifier invoke(final Object[] children, final Object[] annotations) {
      return new PterminalModifierUsePrefixSeperatorFor(children[0], children[1], annotations[0]);
    }

    public final FunctionTypeRep getType() {
      // This type must agree with getType and reify: two [String] children and a single
      // "core:location" annotation of type core:Location.
      return new FunctionTypeRep(new BaseTypeRep("silver:definition:concrete_syntax:TerminalModifier", new TypeRep[0]), new TypeRep[] {new ListTypeRep(new BaseTypeRep("String")),new ListTypeRep(new BaseTypeRep("String"))}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
    }

    public final String toString() {
      return "silver:modification:copper:terminalModifierUsePrefixSeperatorFor";
    }
  }
}
