/*
 * Builds a tree node with one Strategy child. It prints as "one(" followed by the child's printout
 * and ")". Its result comes from decorating the inherited term with the child as the given
 * strategy and reading that term's oneResult. The static Lazy tables are shared by every instance,
 * are indexed by slot numbers from Init, and hold null entries until
 * initProductionAttributeDefinitions fills them. Instances come either from reify, which checks an
 * AST first, or from the Factory, which takes an argument array without checks.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.NMaybe;
import core.reflect.NAST;

import java.util.Arrays;

import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class Pone extends NStrategy {
  /**
   * Slot of the single child; getChild, the context lookups and reify all address the child
   * through this index.
   */
  public static final int i_s = 0;

  public static final Class<?>[] childTypes = {
    NStrategy.class
  };

  /**
   * Count of local attributes, taken from Init; occurs_local, localAttributes and
   * localInheritedAttributes are all sized by it, so local keys must stay below it.
   */
  public static final int num_local_attrs = 
    Init.count_local__ON__silver_rewrite_one;


  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[] forwardInheritedAttributes = 
    new Lazy[NStrategy.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes =
    new Lazy[NStrategy.num_syn_attrs];
  /**
   * One row per child. Row 0 is allocated in the static block below with one slot per inherited
   * attribute of Strategy.
   */
  public static final Lazy[][] childInheritedAttributes =
    new Lazy[1][];
  public static final Lazy[] localAttributes =
    new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes =
    new Lazy[num_local_attrs][];

  static {
    childInheritedAttributes[0] = 
      new Lazy[NStrategy.num_inh_attrs];
  }

  /**
   * Holds either a thunk or an already computed value; getChild_s swaps in the demanded value so
   * that it is computed at most once.
   */
  private Object child_s;

  public Pone(final Object c_s) {
    super();
    this.child_s = c_s;
  }

  public final NStrategy getChild_s() {
    // The assignment caches the forced value, so later calls and getChildLazy see the evaluated
    // child rather than the thunk.
    return (NStrategy)(this.child_s = Util.demand(this.child_s));
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return this.getChild_s();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      // Returns the stored form without forcing it, so it may be a thunk if getChild_s has not run
      // yet.
      case 0: return this.child_s;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    return this.synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return this.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return this.childInheritedAttributes[key];
  }

  /**
   * With false here, the evaluator never calls evalForward; if it ever did, evalForward throws an
   * internal error.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:rewrite:one erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return this.forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(final int key) {
    return this.localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return this.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:rewrite:one";

  }

  /**
   * Forces the child and checks that its runtime type unifies with Strategy. A mismatch is
   * rethrown as a TraceException naming child 's'. The node's own type is Strategy in every case.
   */
  @Override
  public final BaseTypeRep getType() {
    try {
      if(!TypeRep.unify(
        new BaseTypeRep("silver:rewrite:Strategy"),
        Reflection.getType(getChild_s())
      ))
        throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 's' of production 'silver:rewrite:one'", e);
    }

    return new BaseTypeRep(
      "silver:rewrite:Strategy"
      );
  }

  static void initProductionAttributeDefinitions() {
    // Pretty-print is Pcat of "one(" and Pcat of the child's lazily fetched printout and ")"; the
    // thunks defer each piece until the document is rendered.
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new Lazy() {
          @Override
          public final Object eval(final DecoratedNode context) {
            return new Pcat(((Thunk)(new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                return new Ptext(new common.StringCatter("one("));
              }
            }))),((Thunk)(new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                return new Pcat(context.childDecoratedSynthesizedLazy(Pone.i_s, Init.silver_langutil_pp__ON__silver_rewrite_Strategy),((Thunk)(new Thunk(new Thunk.Evaluable() {
                  @Override
                  public final Object eval() {
                    return new Ptext(new common.StringCatter(")"));
                  }
                })))
                  );
              }
            }))));
          }
        };

    // Local term is the term this Strategy node inherits, that is, the AST being rewritten.
    localAttributes[Init.term__ON__silver_rewrite_one] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return (NAST)(context.inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy));
      }
    };

    // When the local term is decorated it receives the child strategy, undecorated, as
    // givenStrategy, so the term itself can apply that strategy to its own children.
    localInheritedAttributes[Init.term__ON__silver_rewrite_one][Init.silver_rewrite_givenStrategy__ON__core_reflect_AST] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return (NStrategy)(((NStrategy)(context.childDecorated(Pone.i_s).undecorate())));
      }
    };

    // Result is the local term's oneResult attribute, a Maybe. Any success or failure of the
    // rewrite is decided inside that attribute, not here.
    synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return (NMaybe)(context.localDecorated(Init.term__ON__silver_rewrite_one).synthesized(Init.silver_rewrite_oneResult__ON__core_reflect_AST));
      }
    };
  }

  public static Pone reify(
    final TypeRep resultType,
    final NAST[] childASTs,
    final String[] annotationNames,
    final NAST[] annotationASTs
    ) {
    // Only checked when JVM assertions are on; otherwise the name and AST arrays are assumed to
    // have equal length.
    assert(annotationNames.length == annotationASTs.length);
    
    TypeRep givenType =
      new BaseTypeRep("silver:rewrite:Strategy");

    // The requested type must unify with Strategy, so a request for any other nonterminal type
    // fails before the children are looked at.
    if(!TypeRep.unify(resultType, givenType))
      throw new SilverError("reify is constructing " + resultType.toString() +
                            ", but found " + givenType.toString() +
                            " production silver:rewrite:one AST.");

    // Exactly one child AST is accepted; for example, two children give "expected 1 child(ren),
    // but got 2."
    if(childASTs.length != 1)
      throw new SilverError("Production silver:rewrite:one expected 1 child(ren)" +
                            ", but got " + childASTs.length + ".");



    String[] expectedAnnotationNames = new String[]
      {};

    // No annotations are expected, so any non-empty name array is rejected.
    if(!Arrays.equals(annotationNames, expectedAnnotationNames))
      throw new SilverError("Production silver:rewrite:one expected " +
                            Util.namesToString(expectedAnnotationNames, "no") +
                            " annotation(s), but got " +
                            Util.namesToString(annotationNames, "none") + ".");

    Object c_s = null;
    try {
      c_s = Reflection.reify(
        new BaseTypeRep("silver:rewrite:Strategy"),
        
        childASTs[Pone.i_s]
        );
    } catch(SilverException e) {
      // Wraps the child failure with the production name, child name, child count 1 and index 0 so
      // that the trace shows where reification broke.
      throw new ChildReifyTraceException("silver:rewrite:one", "s", 1, Pone.i_s, e);
    }


    return new Pone(
           c_s
           );
  }

  /**
   * A single shared factory that builds nodes from argument arrays.
   */
  public static final NodeFactory<NStrategy> factory = new Factory();

  public static final class Factory extends NodeFactory<NStrategy> {
    public Factory() { super(); }
    @Override
    public final NStrategy invoke(final Object[] children, final Object[] annotations) {
      // The annotations argument is ignored; children[0] is stored as given, so it may stay
      // unevaluated until it is first demanded.
      return new Pone(
             children[0]
             );
    }

    @Override
    public final FunctionTypeRep getType() {
      // Type is Strategy -> Strategy, with empty annotation name and type lists.
      return new FunctionTypeRep(new BaseTypeRep(
        "silver:rewrite:Strategy"
        ),new TypeRep[] {
          new BaseTypeRep(
          "silver:rewrite:Strategy"
          )        }, new String[] {
        }, new TypeRep[] {
        }
      );
    }

    @Override
    public final String toString() {
      return "silver:rewrite:one";
    }
  }
}
