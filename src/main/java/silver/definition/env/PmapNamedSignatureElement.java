/*
 * Rewrites one NamedSignatureElement by applying a Type-to-Type function to its type while keeping
 * the value at child position 0. invoke decorates a fresh PmapNamedSignatureElement node over f
 * and nse, then matches nse, or a node it forwards to, against PnamedSignatureElement. It builds a
 * new PnamedSignatureElement whose type child is a thunk that calls f on the old type in
 * undecorated form. PmapNamedSignature calls this function both directly and, partially applied,
 * through Factory for the list children of a signature.
 */
package silver.definition.env;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import core.Perror;

import silver.definition.type.NType;

public final class PmapNamedSignatureElement extends FunctionNode {
  public static final int i_f = 0;
  /**
   * Child slot order used by childTypes, getChild and getChildLazy: i_f is the function and i_nse
   * the element; getNumberOfChildren reports 2 to match.
   */
  public static final int i_nse = 1;
  public static final Class<?>[] childTypes = new Class<?>[]
        {NodeFactory.class, NNamedSignatureElement.class};

  public static final int num_local_attrs = Init.count_local__ON__silver_definition_env_mapNamedSignatureElement;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Only the i_nse slot gets an inherited-attribute array, sized by
   * NNamedSignatureElement.num_inh_attrs; i_f stays null and is read only with childAsIs.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1 + 1][]; static {childInheritedAttributes[i_nse] = new Lazy[NNamedSignatureElement.num_inh_attrs];};
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Child fields start as the caller's possibly lazy values and are overwritten by getChild_f and
   * getChild_nse with the demanded result.
   */
  private Object f;
  private Object nse;
  public static final NodeFactory<? extends NNamedSignatureElement> factory;

  public PmapNamedSignatureElement(final Object f, final Object nse) {
    super();
    this.f = f;
    this.nse = nse;
  }
  public final NodeFactory<NType> getChild_f() {
    f = Util.demand(f);
    return (NodeFactory<NType>)f;
  }
  public final NNamedSignatureElement getChild_nse() {
    nse = Util.demand(nse);
    return (NNamedSignatureElement)nse;
  }

  public Object getChild(final int index) {
    switch (index) {
      case i_f:
        return this.getChild_f();
      case i_nse:
        return this.getChild_nse();
    }
    return null;
  }
  /**
   * Hands back the field as stored, lazy or already demanded; indices other than i_f and i_nse
   * give null.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_f:
        return f;
      case i_nse:
        return nse;
    }
    return null;
  }

  public final int getNumberOfChildren() {
    return 2;
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public Lazy getLocal(final int key){
    return localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

  @Override
  public String getName() {
    return "silver:definition:env:mapNamedSignatureElement";
  }
  public static NNamedSignatureElement invoke(final Object f, final Object nse) {
    try {

      // A fresh decorated node per call; every thunk below reads f from this context.
      final DecoratedNode context = new PmapNamedSignatureElement(f, nse).decorate();

    return (NNamedSignatureElement)(new Thunk(new Thunk.Evaluable() {
      @Override
      public final NNamedSignatureElement eval() {
        final Thunk<DecoratedNode> currMatch = new Thunk<DecoratedNode>(new Thunk.Evaluable() {
          @Override
          public final DecoratedNode eval() {
            // Forced as soon as the pattern is entered, so nse is decorated during invoke.
            return context.childDecorated(i_nse);
          }
        });
        return (new PatternLazy<DecoratedNode, NNamedSignatureElement>() {
          @Override
          public final NNamedSignatureElement eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
            // try the scrutinee, then each node it forwards to, until the pattern matches
            while (true) {
              final DecoratedNode scrutinee = scrutineeIter;
                  Node scrutineeNode = scrutinee.undecorate();

              // Position 0 is bound as-is and position 1 decorated; neither is read until a thunk
              // bound here is forced.
              if (scrutineeNode instanceof PnamedSignatureElement) {
                final Thunk<StringCatter> pvN = new Thunk<StringCatter>(new Thunk.Evaluable() {
                  @Override
                  public final StringCatter eval() {
                    return (StringCatter)scrutinee.childAsIs(0);
                  }
                });
                final Thunk<DecoratedNode> pvTy = new Thunk<DecoratedNode>(new Thunk.Evaluable() {
                  @Override
                  public final DecoratedNode eval() {
                    return scrutinee.childDecorated(1);
                  }
                });
                // These two immediately evaluated Thunks only bind ty and n to forwarding thunks,
                // so the new element is built as soon as the match succeeds.
                return (NNamedSignatureElement)(new Thunk(new Thunk.Evaluable() {
                  @Override
                  public final NNamedSignatureElement eval() {
                    final Thunk<DecoratedNode> ty = new Thunk<DecoratedNode>(new Thunk.Evaluable() {
                      @Override
                      public final DecoratedNode eval() {
                        return (DecoratedNode)pvTy.eval();
                      }
                    });
                    return (NNamedSignatureElement)(new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final NNamedSignatureElement eval() {
                        final Thunk<StringCatter> n = new Thunk<StringCatter>(new Thunk.Evaluable() {
                          @Override
                          public final StringCatter eval() {
                            return (StringCatter)pvN.eval();
                          }
                        });
                        // The value at position 0 passes through unchanged; only the type child is
                        // replaced.
                        return (NNamedSignatureElement)(new PnamedSignatureElement(n, new Thunk(new Thunk.Evaluable() {
                          @Override
                          public final Object eval() {
                            // f is fetched with childAsIs and called through NodeFactory.invoke
                            // with one argument, the old type made undecorated by
                            // transformUndecorate, and null for named arguments; the call sits
                            // inside a thunk, so f runs only when this child is evaluated.
                            return (Object)((NType)((NodeFactory<NType>)context.childAsIs(i_f)).invoke(new Object[]{Thunk.<DecoratedNode>transformUndecorate(ty) }, null));
                          }
                        })));
                      }
                    })).eval();
                  }
                })).eval();
              }
              // With no match and no forward, Perror is returned with the fixed message; a
              // forwarding node is first replaced by its forward and tested again before this
              // check can fail.
              if (!scrutineeIter.undecorate().hasForward()) {
                return (NNamedSignatureElement)(Perror.invoke(new StringCatter("Error: pattern match failed at silver:definition:env NamedSignature.sv:116:9\n")));
              }
              scrutineeIter = scrutineeIter.forward();
            }
          }}).eval(context, (DecoratedNode)currMatch.eval());
      }
    })).eval();
    } catch(final Throwable t) {
      // Any Throwable raised inside the try is rethrown wrapped with this function's name, so the
      // trace records the failing function.
      throw new TraceException("Error while evaluating function silver:definition:env:mapNamedSignatureElement", t);
    }
  }

  /**
   * Lets mapNamedSignatureElement be used as a value, as PmapNamedSignature does via
   * invokePartial; children[0] is f, children[1] the element, and the named-argument array is
   * ignored.
   */
  public static final class Factory extends NodeFactory<NNamedSignatureElement> {
    @Override
    public final NNamedSignatureElement invoke(final Object[] children, final Object[] namedNotApplicable) {
      return PmapNamedSignatureElement.invoke(children[0], children[1]);
    }
    @Override
    public final FunctionTypeRep getType() {
      // Function type: a Type-to-Type function and a NamedSignatureElement in, a
      // NamedSignatureElement out, no named parameters.
      return new FunctionTypeRep(new BaseTypeRep("silver:definition:env:NamedSignatureElement", new TypeRep[]{}), new TypeRep[]{new FunctionTypeRep(new BaseTypeRep("silver:definition:type:Type", new TypeRep[]{}), new TypeRep[]{new BaseTypeRep("silver:definition:type:Type", new TypeRep[]{})}, new String[]{}, new TypeRep[]{}), new BaseTypeRep("silver:definition:env:NamedSignatureElement", new TypeRep[]{})}, new String[]{}, new TypeRep[]{});
    }
    @Override
    public final String toString() {
      return "silver:definition:env:mapNamedSignatureElement";
    }
  }
  static {
    // The one shared Factory instance, created during class initialisation.
    factory = new Factory();
  }
}// PmapNamedSignatureElement
