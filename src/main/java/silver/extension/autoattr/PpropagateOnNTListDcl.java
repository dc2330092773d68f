/*
 * Implements a declaration that applies one set of attribute propagations to a whole list of
 * nonterminal names, excluding the listed productions, by forwarding to simpler declarations. The
 * forward matches the nonterminal list: a multi-name list becomes an append of a
 * single-nonterminal declaration for the head and a new list declaration for the tail, and a
 * one-name list becomes the single-nonterminal declaration directly. The attribute list and
 * excluded-production list are passed unchanged to every generated declaration. The class also
 * supplies the production's unparse string, type checking of its children, reflective
 * reconstruction from an AST, and a factory.
 */
package silver.extension.autoattr;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.PatternLazy;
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

import core.Perror;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NAGDcl;
import silver.definition.core.NNameList;
import silver.definition.core.NQName;
import silver.definition.core.PappendAGDcl;
import silver.definition.core.PnameListCons;
import silver.definition.core.PnameListOne;
import silver.definition.core.TComma_t;

/**
 * Tree node with three children stored lazily; each field holds either an unevaluated value or the
 * value it was forced to.
 */
public final class PpropagateOnNTListDcl extends NAGDcl  {

  /**
   * Child indices shared by getChild, getChildLazy, childInheritedAttributes and the
   * context.childDecorated calls in the forward; attrs is 0, nts is 1, ps is 2.
   */
  public static final int i_attrs = 0;
  public static final int i_nts = 1;
  public static final int i_ps = 2;
  /**
   * Declared types of the children, in the same order as the index constants.
   */
  public static final Class<?>[] childTypes = new Class<?>[] { NNameList.class, NNameList.class, NProdNameList.class };
  /**
   * Local attribute count comes from the package Init table, and sizes both occurs_local and the
   * local attribute tables below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_autoattr_propagateOnNTListDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static, so one set of attribute definitions is shared by every instance of
   * the production.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child, each sized by that child's nonterminal inherited-attribute count, so rows 0
   * and 1 use NameList's count and row 2 uses ProdNameList's.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  static {
    childInheritedAttributes[0] = new Lazy[NNameList.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NNameList.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NProdNameList.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  /**
   * Indexed first by local attribute key, then by inherited attribute; rows are left null here.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  private Object attrs;
  private Object nts;
  private Object ps;
  /**
   * Children and the location annotation may be passed as thunks; nothing is evaluated at
   * construction time.
   */
  public PpropagateOnNTListDcl(final Object attrs, final Object nts, final Object ps, final Object coreLocation) {
    super(coreLocation);
    this.attrs = attrs;
    this.nts = nts;
    this.ps = ps;
  }

  /**
   * Each getter forces the stored child through Util.demand and writes the result back into the
   * field, so later calls reuse the evaluated value instead of forcing again.
   */
  public final NNameList getChild_attrs() {
    return (NNameList)(this.attrs = Util.demand(this.attrs)); }
  public final NNameList getChild_nts() {
    return (NNameList)(this.nts = Util.demand(this.nts)); }
  public final NProdNameList getChild_ps() {
    return (NProdNameList)(this.ps = Util.demand(this.ps)); }
  /**
   * Returns the forced child for a valid index; any index other than 0, 1 or 2 yields null rather
   * than an exception.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case i_attrs: return getChild_attrs();
      case i_nts: return getChild_nts();
      case i_ps: return getChild_ps();
    }
    return null;
  }
  /**
   * Unlike getChild, returns the field as currently stored, which may still be unevaluated, and
   * does not cache anything.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_attrs: return this.attrs;
      case i_nts: return this.nts;
      case i_ps: return this.ps;
    }
    return null;
  }
  /**
   * Fixed at three, matching childTypes and the index constants.
   */
  public final int getNumberOfChildren() {
    return 3;
  }
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  /**
   * Always true because the production gives its meaning only through the forward built in
   * evalForward.
   */
  @Override
  public boolean hasForward() {
    return true;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    return (Node)
    new Thunk(
      new Thunk.Evaluable() {
        // The outer thunk is evaluated immediately at the end, so evalForward returns a concrete
        // node rather than a deferred one.
        public final NAGDcl eval() {
          // Match on the nonterminal name list
          return new PatternLazy<DecoratedNode, NAGDcl>() {
            // Loops so that a scrutinee whose constructor is neither cons nor one can be replaced
            // by its forward and matched again.
            public final NAGDcl eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
              while (true) {
                // Captured for the inner thunks, which read children of the current scrutinee even
                // after scrutineeIter is reassigned.
                DecoratedNode scrutinee = scrutineeIter;
                Node scrutineeNode = scrutineeIter.undecorate();

                // cons case: propagate on the head, then recurse on the rest
                if (scrutineeNode instanceof PnameListCons) {
                  // cons head
                  final Thunk<DecoratedNode> headName = (Thunk<DecoratedNode>)
                    new Thunk(
                      new Thunk.Evaluable() {
                        // Child 0 of a cons list is the first name.
                        public final DecoratedNode eval() {
                          return
                            scrutinee.childDecorated(
                                0);
                        }}
                    );

                  // comma
                  new Thunk(
                    new Thunk.Evaluable() {
                      public final TComma_t eval() {
                        return
                          (TComma_t)
                          scrutinee.childAsIs(
                              1);
                      }}
                  );

                  // cons tail
                  final Thunk<DecoratedNode> tailNames = (Thunk<DecoratedNode>)
                    new Thunk(
                      new Thunk.Evaluable() {
                        // Child 2 of a cons list is the remaining name list.
                        public final DecoratedNode eval() {
                          return
                            scrutinee.childDecorated(
                                2);
                        }}
                    );

                  // Example with nts = a, b, c: this produces an append of a one-nonterminal
                  // declaration for a with a list declaration for b, c; that list forwards in turn
                  // to an append for b and a list for c, which hits the one-name case below.
                  return (NAGDcl)
                    new Thunk(
                      new Thunk.Evaluable() {
                        public final NAGDcl eval() {
                          // Rebinds the tail thunk so the recursive list declaration receives it
                          // without forcing it here.
                          final Thunk<DecoratedNode> tail = (Thunk<DecoratedNode>)
                            new Thunk(
                              new Thunk.Evaluable() {
                                public final DecoratedNode eval() {
                                  return
                                    (DecoratedNode)
                                    tailNames.eval();
                                }}
                            );

                          return (NAGDcl)
                            new Thunk(
                              new Thunk.Evaluable() {
                                public final NAGDcl eval() {
                                  // Not final, but still captured by the inner anonymous classes,
                                  // which is allowed because it is never reassigned.
                                  Thunk<DecoratedNode> head = (Thunk<DecoratedNode>)
                                    new Thunk(
                                      new Thunk.Evaluable() {
                                        public final DecoratedNode eval() {
                                          return
                                            (DecoratedNode)
                                            headName.eval();
                                        }}
                                    );

                                  // The append's first half handles the head nonterminal, the
                                  // second half recurses on the tail, and the append itself
                                  // carries the outer declaration's location.
                                  return
                                    new PappendAGDcl(
                                      new Thunk(
                                        new Thunk.Evaluable() {
                                          public final Object eval() {
                                            // Undecorates each child because the new production
                                            // takes plain nodes, not decorated ones.
                                            return
                                              new PpropagateOnOneNTDcl(
                                                Thunk.transformUndecorate(context.childDecoratedLazy(0)),
                                                Thunk.transformUndecorate(head),
                                                Thunk.transformUndecorate(context.childDecoratedLazy(2)),
                                                // location of the head name
                                                new Thunk(
                                                  new Thunk.Evaluable() {
                                                    public final Object eval() {
                                                      return
                                                        ((NQName)((DecoratedNode)head.eval()).undecorate()).getAnno_core_location();
                                                    }}
                                                )
                                              );
                                          }}
                                      ),
                                      new Thunk(
                                        new Thunk.Evaluable() {
                                          public final Object eval() {
                                            // Recursing with the same attrs and ps but only the
                                            // tail names guarantees each recursion is on a shorter
                                            // list, ending at the one-name case.
                                            return
                                              new PpropagateOnNTListDcl(
                                                Thunk.transformUndecorate(context.childDecoratedLazy(0)),
                                                Thunk.transformUndecorate(tail),
                                                Thunk.transformUndecorate(context.childDecoratedLazy(2)),
                                                new Thunk(
                                                  new Thunk.Evaluable() {
                                                    // The recursive list has no single name of its own,
                                                    // so it reuses the location of the declaration being
                                                    // forwarded.
                                                    public final Object eval() {
                                                      return
                                                        ((NAGDcl)context.undecorate()).getAnno_core_location();
                                                    }}
                                                )
                                              );
                                          }}
                                      ),
                                      new Thunk(
                                        new Thunk.Evaluable() {
                                          // Location for the append node, also taken from the
                                          // enclosing declaration.
                                          public final Object eval() {
                                            return ((NAGDcl)context.undecorate()).getAnno_core_location();
                                          }}
                                      ));
                                }}
                            ).eval();
                        }}
                    ).eval();
                }

                // one case: propagate on the single name
                if (scrutineeNode instanceof PnameListOne) {
                  // one name
                  final Thunk<DecoratedNode> onlyName = (Thunk<DecoratedNode>)
                    new Thunk(
                      new Thunk.Evaluable() {
                        // Child 0 of a one-name list is its only name.
                        public final DecoratedNode eval() {
                          return
                            scrutinee.childDecorated(
                                0);
                        }}
                    );

                  // A one-name list needs no append; the single-nonterminal declaration is the
                  // whole forward.
                  return (NAGDcl)
                    new Thunk(
                      new Thunk.Evaluable() {
                        public final NAGDcl eval() {
                          final Thunk<DecoratedNode> name = (Thunk<DecoratedNode>)
                            new Thunk(
                              new Thunk.Evaluable() {
                                public final DecoratedNode eval() {
                                  return
                                    (DecoratedNode)
                                    onlyName.eval();
                                }}
                            );

                          // Same argument layout as the head declaration in the cons case, with
                          // the name's own location as annotation.
                          return
                            new PpropagateOnOneNTDcl(
                              Thunk.transformUndecorate(context.childDecoratedLazy(0)),
                              Thunk.transformUndecorate(name),
                              Thunk.transformUndecorate(context.childDecoratedLazy(2)),
                              // location of the name
                              new Thunk(
                                new Thunk.Evaluable() {
                                  // Undecorates the name and reads its location annotation, so
                                  // errors from the generated declaration point at that name.
                                  public final Object eval() {
                                    return
                                      ((NQName)((DecoratedNode)name.eval()).undecorate()).getAnno_core_location();
                                  }}
                              ));
                        }}
                    ).eval();
                }
                // no case matched: try the forward before failing
                if (scrutineeIter.undecorate().hasForward()) {
                  // Replaces the scrutinee with its forward and restarts the match on the new
                  // node.
                  scrutineeIter = scrutineeIter.forward();
                  continue;
                }
                // Reached only when the node matches neither constructor and has no forward; the
                // result of the core error function is cast to satisfy the return type.
                return (NAGDcl)
                  Perror.invoke(new StringCatter("Error: pattern match failed at silver:extension:autoattr Propagate.sv:27:4\n"));
              }
            }
          }.eval(context, (DecoratedNode)
            new Thunk(
              new Thunk.Evaluable() {
                // The scrutinee passed to the match is the decorated nts child, index 1.
                public final DecoratedNode eval() {
                  return
                    context.childDecorated(
                      1);
                }}
            )
          .eval());
        }}
    ).eval();
  }

  /**
   * Reads from the shared static table, so the result depends on what the initialization code
   * stored there.
   */
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  /**
   * Index must be below num_local_attrs, or the array access throws.
   */
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  @Override
  public String getName() {
    return "silver:extension:autoattr:propagateOnNTListDcl";
  }
  /**
   * Checks each child against its declared nonterminal by unification, in order attrs, nts, ps,
   * and wraps any failure in a TraceException naming the child that failed.
   */
  @Override
  public final BaseTypeRep getType() {
    try {
      // Calling the getter here forces the child, so type checking also evaluates any lazy child.
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:NameList"), Reflection.getType(this.getChild_attrs()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException __SV_exn) {
      throw new TraceException("While constructing type of child 'attrs' of production 'silver:extension:autoattr:propagateOnNTListDcl'", __SV_exn);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:NameList"), Reflection.getType(this.getChild_nts()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException __SV_exn) {
      throw new TraceException("While constructing type of child 'nts' of production 'silver:extension:autoattr:propagateOnNTListDcl'", __SV_exn);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:extension:autoattr:ProdNameList"), Reflection.getType(this.getChild_ps()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException __SV_exn) {
      throw new TraceException("While constructing type of child 'ps' of production 'silver:extension:autoattr:propagateOnNTListDcl'", __SV_exn);
    }
    // Reached only when all three checks pass; the production's result type is AGDcl.
    return new BaseTypeRep("silver:definition:core:AGDcl");
  }

  /**
   * Fills the shared synthesized table; the unparse entry must be set before any instance's
   * unparse attribute is demanded.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_AGDcl] = new Lazy() {
              public final Object eval(final DecoratedNode context) {
                // Concatenates the children's unparse strings, giving, for example, "propagate x
                // on A, B excluding p;" when the three children unparse as "x", "A, B" and "p".
                return new StringCatter(new StringCatter("propagate "), new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_NameList), new StringCatter(new StringCatter(" on "), new StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_NameList), new StringCatter(new StringCatter(" excluding "), new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.extension.autoattr.Init.silver_langutil_unparse__ON__silver_extension_autoattr_ProdNameList), new StringCatter(";")))))));
              }
            };
  }
  /**
   * Rebuilds the node from reflective ASTs, checking the result type, child count and annotation
   * names before reifying children, and wrapping each child or annotation failure in an exception
   * that names the failing part.
   */
  public static PpropagateOnNTListDcl reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert annotationNames.length == annotationASTs.length;
    // Only one annotation is accepted, so its index is always 0.
    int coreLocationIndex = 0;

    TypeRep givenType = new BaseTypeRep("silver:definition:core:AGDcl");
    // Unification lets a caller request a type that matches AGDcl; anything else is rejected with
    // both types in the message.
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:autoattr:propagateOnNTListDcl AST.");
    }

    // Child count must be exactly three; extra or missing ASTs are rejected before any
    // reification.
    if (childASTs.length != 3) {
      throw new SilverError("Production silver:extension:autoattr:propagateOnNTListDcl expected 3 child(ren), but got " + childASTs.length + ".");
    }

    String[] expectedAnnotationNames = new String[] { "core:location" };
    // Annotation names must equal exactly core:location, so an extra, missing or differently named
    // annotation fails here.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:extension:autoattr:propagateOnNTListDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }

    // Children are reified in order and against the same types that getType checks, so an AST that
    // reifies here also passes those checks.
    Object c_attrs = null;
    try {
      c_attrs = Reflection.reify(new BaseTypeRep("silver:definition:core:NameList"), childASTs[0]);
    } catch (SilverException __SV_ex) {
      throw new ChildReifyTraceException("silver:extension:autoattr:propagateOnNTListDcl", "attrs", 3, 0, __SV_ex);
    }

    Object c_nts = null;
    try {
      c_nts = Reflection.reify(new BaseTypeRep("silver:definition:core:NameList"), childASTs[1]);
    } catch (SilverException __SV_ex) {
      throw new ChildReifyTraceException("silver:extension:autoattr:propagateOnNTListDcl", "nts", 3, 1, __SV_ex);
    }

    Object c_ps = null;
    try {
      c_ps = Reflection.reify(new BaseTypeRep("silver:extension:autoattr:ProdNameList"), childASTs[2]);
    } catch (SilverException __SV_ex) {
      throw new ChildReifyTraceException("silver:extension:autoattr:propagateOnNTListDcl", "ps", 3, 2, __SV_ex);
    }

    // Uses the index checked above, which is safe because the names array was verified to have
    // exactly one entry.
    Object a_core_location = null;
    try {
      a_core_location = Reflection.reify(new BaseTypeRep("core:Location"), annotationASTs[coreLocationIndex]);
    } catch (SilverException __SV_ex) {
      throw new AnnotationReifyTraceException("silver:extension:autoattr:propagateOnNTListDcl", "core:location", __SV_ex);
    }

    // Children are passed as already reified values, so the getters' demand calls have nothing
    // left to evaluate.
    PpropagateOnNTListDcl prod = new PpropagateOnNTListDcl(c_attrs, c_nts, c_ps, a_core_location);
    return prod;
  }
  /**
   * Shared factory instance for building this production from positional children and annotations.
   */
  public static final NodeFactory<NAGDcl> factory = new Factory();
  public static final class Factory extends NodeFactory<NAGDcl> {
    /**
     * Expects at least three children and one annotation in the arrays, in the same order as the
     * constructor.
     */
    public final NAGDcl invoke(final Object[] children, final Object[] annotations) {
      return new PpropagateOnNTListDcl(children[0], children[1], children[2], annotations[0]);
    }
    /**
     * The type of the production: three list children in declared order, a core:location
     * annotation, and an AGDcl result.
     */
    public final FunctionTypeRep getType() {
      return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:AGDcl"), new TypeRep[] { new BaseTypeRep("silver:definition:core:NameList"), new BaseTypeRep("silver:definition:core:NameList"), new BaseTypeRep("silver:extension:autoattr:ProdNameList") }, new String[] { "core:location" }, new TypeRep[] { new BaseTypeRep("core:Location") });
    }
    public final String toString() {
      return "silver:extension:autoattr:propagateOnNTListDcl";
    }
  }
}
