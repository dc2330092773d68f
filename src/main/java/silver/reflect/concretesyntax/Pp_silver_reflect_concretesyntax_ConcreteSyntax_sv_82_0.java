/*
 * Defines a tree node with one string-token child and a core:location annotation, plus three
 * synthesized attributes for it: the raw text as unparse, an abstract-syntax string value built
 * from the token's inner text, and an error collection whose base is empty. The attribute tables
 * are static arrays shared by every instance. initProductionAttributeDefinitions fills them, and
 * it must run before getSynthesized returns these definitions. Nodes are built directly, through
 * the nested factory, or by reify, which validates a generic AST before constructing.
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

import core.Psubstring;
import core.PunescapeString;
import core.reflect.NAST;
import core.reflect.PstringAST;

import java.util.Arrays;

import silver.langutil.CAerrors;

public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0 extends NAST_c {
  /**
   * Position of child s; getChild, getChildLazy and context.childAsIs(0) all address it as index
   * 0.
   */
  public static final int i_s = 0;
  public static final Class<?>[] childTypes = new Class<?>[] {TString_t.class};
  public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Has one row for the single child, so getChildInheritedAttributes with any key other than 0
   * throws ArrayIndexOutOfBoundsException.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Holds the child as passed in, possibly unforced, until getChild_s replaces it with the forced
   * value.
   */
  private Object child_s;
  public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0(final Object c_s, final Object a_core_location) {
    super(a_core_location);
    child_s = c_s;
  }

  public final TString_t getChild_s() {
    // Forces the child and stores the result back in the field so later calls reuse it; the cast
    // throws ClassCastException if the forced value is not a TString_t.
    return (TString_t) (child_s = Util.demand(child_s));
  }

  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_s();
    default: return null;
    }
  }

  public Object getChildLazy(final int index) {
    switch (index) {
    // Returns the stored child without forcing it, so a pending value can be passed along
    // unevaluated.
    case 0: return this.child_s;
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
   * Always false, so evalForward is reached only by a caller that ignores this answer, and it then
   * throws.
   */
  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0 erroneously claimed to forward");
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
    return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0";
  }

  @Override public final BaseTypeRep getType() {
    // Forces the child and checks that its runtime type unifies with String_t; a SilverException
    // raised while doing so is rethrown as a trace naming child s. The returned type is always
    // AST_c with no type arguments.
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:String_t"), Reflection.getType(this.getChild_s())))
      throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 's' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0'", e);
    }
    return new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[]{});
  }

  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Unparsing yields the token's lexeme unchanged.
        return ((TString_t) context.childAsIs(0)).lexeme;
      }
    }
    ;
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Every step is wrapped in a thunk, so nothing is computed until the string AST's value is
        // demanded. The substring call starts at 1 and ends at the lexeme length minus 1, which
        // drops the first and last characters; for a lexeme of length 6 the end argument is 5. The
        // result is then unescaped.
        return new PstringAST(new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return (Object)(PunescapeString.invoke(new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return (Object)(Psubstring.invoke(1, new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return (Object)(Integer.valueOf(((TString_t) context.childAsIs(0)).lexeme.length()).intValue() - 1);
                  }
                }), ((TString_t) context.childAsIs(0)).lexeme));
              }
            })));
          }
        }));
      }
    }
    ;
    // Creates the errors collection only when the slot is empty, so a collection that is already
    // installed is kept and only its base is set.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null)((Object[])synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    });
  }

  /**
   * Checks run in a fixed order: result type, child count, annotation names, then child
   * reification and annotation reification. The first check that fails determines the error
   * thrown.
   */
  public static Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0 reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert annotationNames.length == annotationASTs.length;
    final Object ia_core_location;
    final TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[]{});
    if(!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0 AST.");
    }
    if(childASTs.length != 1) {
      throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0 expected 1 child(ren), but got " +
        childASTs.length + ".");
    }
    final String[] expectedAnnotationNames = new String[] {"core:location"};
    // Arrays.equals accepts only the exact array holding core:location; a missing, extra or
    // differently named annotation fails the check.
    if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0 expected " +
        Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
        Util.namesToString(annotationNames, "none") + ".");
    }
    final Object c_s;
    try {
      // A failure while rebuilding the child is wrapped in a trace that names child s of this
      // production.
      c_s = Reflection.reify(new BaseTypeRep("silver:reflect:concretesyntax:String_t"), childASTs[0]);
    } catch(SilverException e) {
      throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0", "s", 1, 0, e);
    }
    try {
      // Indexing annotationASTs[0] relies on the name check having confirmed exactly one
      // annotation, and on both arrays having equal length, which is only asserted.
      ia_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[]{}), annotationASTs[0]);
    } catch(SilverException e) {
      throw new AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0", "core:location", e);
    }
    return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0(c_s, ia_core_location);
  }

  public static final NodeFactory<NAST_c> factory = new Factory();

  public static final class Factory extends NodeFactory<NAST_c> {
    public Factory() {}

    /**
     * Unlike reify, it checks neither types nor counts; it takes element 0 of each array and
     * passes the child to the constructor without forcing it.
     */
    public final NAST_c invoke(final Object[] children, final Object[] annotations) {
      return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0(children[0], annotations[0]);
    }

    public final FunctionTypeRep getType() {
      // Describes the constructor's signature: one String_t child and a core:location annotation
      // of type Location, producing AST_c.
      return new FunctionTypeRep(new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[]{}), new TypeRep[]{new BaseTypeRep("silver:reflect:concretesyntax:String_t")}, new String[]{"core:location"}, new TypeRep[]{new BaseTypeRep("core:Location", new TypeRep[]{})});
    }

    public final String toString() {
      return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0";
    }
  }

}
