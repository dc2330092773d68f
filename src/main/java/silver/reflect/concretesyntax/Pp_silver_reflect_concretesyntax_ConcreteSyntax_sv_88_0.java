/*
 * Defines a tree node with one integer-token child and a core:location annotation, plus three
 * synthesized attributes for it: the raw text as unparse, an abstract-syntax integer parsed from
 * that text, and an error collection whose base is empty. The attribute tables are static arrays
 * shared by every instance and are filled by initProductionAttributeDefinitions, which must run
 * before getSynthesized returns these definitions. Nodes come from the constructor, the nested
 * factory, or reify, which validates a generic AST first.
 */
package silver.reflect.concretesyntax;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;
import core.reflect.PintegerAST;

import java.util.Arrays;

import silver.langutil.CAerrors;

public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0 extends NAST_c {
  /**
   * Position of child i; every child accessor in this class uses index 0 for it.
   */
  public static final int i_i = 0;
  public static final Class<?>[] childTypes = new Class<?>[] {TInt_t.class};
  public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Has one row for the single child; a key other than 0 in getChildInheritedAttributes throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Holds the child as given, possibly unforced, until getChild_i stores the forced value here.
   */
  private Object child_i;
  public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0(final Object c_i, final Object a_core_location) {
    super(a_core_location);
    child_i = c_i;
  }

  public final TInt_t getChild_i() {
    // Forcing and writing back means later calls skip re-evaluation; a forced value that is not a
    // TInt_t fails the cast with ClassCastException.
    return (TInt_t) (child_i = Util.demand(child_i));
  }

  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_i();
    default: return null;
    }
  }

  public Object getChildLazy(final int index) {
    switch (index) {
    // Returns the child without forcing it, unlike getChild.
    case 0: return this.child_i;
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * Always false, so evalForward only throws and is never part of normal evaluation.
   */
  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0 erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(int index) {
    return forwardInheritedAttributes[index];
  }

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
    return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0";
  }

  @Override public final BaseTypeRep getType() {
    // Forces the child to confirm that its runtime type unifies with Int_t; a SilverException from
    // this check is rethrown as a trace naming child i. The returned type is always AST_c with no
    // type arguments.
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:Int_t"), Reflection.getType(this.getChild_i())))
      throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'i' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0'", e);
    }
    return new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[]{});
  }

  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Unparsing yields the integer token's lexeme unchanged.
        return ((TInt_t) context.childAsIs(0)).lexeme;
      }
    }
    ;
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Parsing happens inside a thunk, so it occurs only when the AST's value is demanded. For
        // lexeme 42 the value is 42. Text that is not a decimal int, or that lies outside the int
        // range such as 2147483648, makes Integer.valueOf throw NumberFormatException at that
        // moment.
        return new PintegerAST(new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return (Object)(Integer.valueOf(((TInt_t) context.childAsIs(0)).lexeme.toString()));
          }
        }));
      }
    }
    ;
    // Creates the errors collection only if none is installed yet, and otherwise keeps the
    // existing one and just sets its base.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null)((Object[])synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    });
  }

  /**
   * Checks run in a fixed order: result type, exactly one child, exactly the core:location
   * annotation, then child and annotation reification. The first check that fails ends the call
   * with its error.
   */
  public static Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0 reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert annotationNames.length == annotationASTs.length;
    final Object ia_core_location;
    final TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[]{});
    if(!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0 AST.");
    }
    if(childASTs.length != 1) {
      throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0 expected 1 child(ren), but got " +
        childASTs.length + ".");
    }
    final String[] expectedAnnotationNames = new String[] {"core:location"};
    // Passes only when the names array is exactly the one-element array holding core:location.
    if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0 expected " +
        Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
        Util.namesToString(annotationNames, "none") + ".");
    }
    final Object c_i;
    try {
      // A failure while rebuilding the child is wrapped in a trace naming child i.
      c_i = Reflection.reify(new BaseTypeRep("silver:reflect:concretesyntax:Int_t"), childASTs[0]);
    } catch(SilverException e) {
      throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0", "i", 1, 0, e);
    }
    try {
      // Indexing annotationASTs[0] relies on the name check having confirmed one annotation; equal
      // array lengths are only asserted.
      ia_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[]{}), annotationASTs[0]);
    } catch(SilverException e) {
      throw new AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0", "core:location", e);
    }
    return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0(c_i, ia_core_location);
  }

  public static final NodeFactory<NAST_c> factory = new Factory();

  public static final class Factory extends NodeFactory<NAST_c> {
    public Factory() {}

    /**
     * Performs no checks, unlike reify; it takes element 0 of each array and keeps the child
     * unforced.
     */
    public final NAST_c invoke(final Object[] children, final Object[] annotations) {
      return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0(children[0], annotations[0]);
    }

    public final FunctionTypeRep getType() {
      // Describes the constructor's signature: one Int_t child and a core:location annotation of
      // type Location, producing AST_c.
      return new FunctionTypeRep(new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[]{}), new TypeRep[]{new BaseTypeRep("silver:reflect:concretesyntax:Int_t")}, new String[]{"core:location"}, new TypeRep[]{new BaseTypeRep("core:Location", new TypeRep[]{})});
    }

    public final String toString() {
      return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0";
    }
  }

}
