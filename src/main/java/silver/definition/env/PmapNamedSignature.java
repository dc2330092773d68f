/*
 * Builds a copy of a NamedSignature in which a caller-supplied Type-to-Type function has been
 * applied to the types inside it, while child 0 of the signature is carried over unchanged. invoke
 * decorates a fresh PmapNamedSignature node that holds the function f and the signature ns. It
 * then matches ns, or a node ns forwards to, against PnamedSignature and rebuilds it. The two list
 * children are rewritten with Pmap over a partial application of PmapNamedSignatureElement, and
 * the single element child is handed to PmapNamedSignatureElement directly, so all type rewriting
 * happens in that function. Factory exposes the same call to code that holds functions as
 * NodeFactory values.
 */
package silver.definition.env;

import common.BaseTypeRep;
import common.ConsCell;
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
import core.Pmap;

import silver.definition.type.NType;

public final class PmapNamedSignature extends FunctionNode {
  /**
   * Child slot order: i_f is the mapping function and i_ns the signature; childTypes, getChild and
   * getChildLazy follow this order, and getNumberOfChildren reports 2 to match.
   */
  public static final int i_f = 0;
  public static final int i_ns = 1;
  public static final Class<?>[] childTypes = new Class<?>[]
        {NodeFactory.class, NNamedSignature.class};

  /**
   * The local-attribute tables are sized from Init's count and share one key space: occurs_local
   * gives names, localAttributes the equations and localInheritedAttributes the per-local
   * inherited arrays, all starting as nulls.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_definition_env_mapNamedSignature;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Only the signature slot gets an inherited-attribute array, sized by
   * NNamedSignature.num_inh_attrs; the i_f slot stays null, and this file reads that child only
   * with childAsIsLazy, never decorating it.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1 + 1][]; static {childInheritedAttributes[i_ns] = new Lazy[NNamedSignature.num_inh_attrs];};
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Each child field first holds whatever the caller passed, possibly an unevaluated thunk; the
   * getChild_ accessors overwrite it with the demanded value so later reads skip evaluation.
   */
  private Object f;
  private Object ns;
  public static final NodeFactory<? extends NNamedSignature> factory;

  public PmapNamedSignature(final Object f, final Object ns) {
    super();
    this.f = f;
    this.ns = ns;
  }
  public final NodeFactory<NType> getChild_f() {
    f = Util.demand(f);
    return (NodeFactory<NType>)f;
  }
  public final NNamedSignature getChild_ns() {
    ns = Util.demand(ns);
    return (NNamedSignature)ns;
  }

  public Object getChild(final int index) {
    switch (index) {
      case i_f:
        return this.getChild_f();
      case i_ns:
        return this.getChild_ns();
    }
    return null;
  }
  /**
   * Returns the stored field without demanding it, so the caller gets either the original lazy
   * value or, once a getChild_ accessor has run, the evaluated one; any index other than i_f or
   * i_ns yields null.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_f:
        return f;
      case i_ns:
        return ns;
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
    return "silver:definition:env:mapNamedSignature";
  }
  /**
   * Steps run in a fixed order: decorate a new node over f and ns, take ns decorated as the match
   * subject, then rebuild it; every thunk below captures the same context and reads f from it
   * through childAsIsLazy(0).
   */
  public static NNamedSignature invoke(final Object f, final Object ns) {
    try {

      final DecoratedNode context = new PmapNamedSignature(f, ns).decorate();

    return (NNamedSignature)(new Thunk(new Thunk.Evaluable() {
      @Override
      public final NNamedSignature eval() {
        // currMatch is forced as soon as the pattern is entered, so ns is decorated during invoke
        // itself rather than later.
        final Thunk<DecoratedNode> currMatch = new Thunk<DecoratedNode>(new Thunk.Evaluable() {
          @Override
          public final DecoratedNode eval() {
            return context.childDecorated(i_ns);
          }
        });
        return (new PatternLazy<DecoratedNode, NNamedSignature>() {
          @Override
          public final NNamedSignature eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
            // try the scrutinee, then each node it forwards to, until the pattern matches
            while (true) {
              final DecoratedNode scrutinee = scrutineeIter;
                  Node scrutineeNode = scrutinee.undecorate();

              // On a match the four children are bound to thunks instead of being read now:
              // positions 0, 1 and 3 are taken as-is and position 2 is decorated, and nothing is
              // read from the scrutinee until one of these thunks is forced.
              if (scrutineeNode instanceof PnamedSignature) {
                final Thunk<StringCatter> pvFn = new Thunk<StringCatter>(new Thunk.Evaluable() {
                  @Override
                  public final StringCatter eval() {
                    return (StringCatter)scrutinee.childAsIs(0);
                  }
                });
                final Thunk<ConsCell> pvIe = new Thunk<ConsCell>(new Thunk.Evaluable() {
                  @Override
                  public final ConsCell eval() {
                    return (ConsCell)scrutinee.childAsIs(1);
                  }
                });
                final Thunk<DecoratedNode> pvOe = new Thunk<DecoratedNode>(new Thunk.Evaluable() {
                  @Override
                  public final DecoratedNode eval() {
                    return scrutinee.childDecorated(2);
                  }
                });
                final Thunk<ConsCell> pvNp = new Thunk<ConsCell>(new Thunk.Evaluable() {
                  @Override
                  public final ConsCell eval() {
                    return (ConsCell)scrutinee.childAsIs(3);
                  }
                });
                // Each nested Thunk here is created and evaluated at once, only binding one name
                // (np, oe, ie, fn) to a thunk that forwards to the matching pattern thunk; the new
                // signature node is therefore built as soon as the match succeeds, while its
                // children stay lazy.
                return (NNamedSignature)(new Thunk(new Thunk.Evaluable() {
                  @Override
                  public final NNamedSignature eval() {
                    final Thunk<ConsCell> np = new Thunk<ConsCell>(new Thunk.Evaluable() {
                      @Override
                      public final ConsCell eval() {
                        return (ConsCell)pvNp.eval();
                      }
                    });
                    return (NNamedSignature)(new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final NNamedSignature eval() {
                        final Thunk<DecoratedNode> oe = new Thunk<DecoratedNode>(new Thunk.Evaluable() {
                          @Override
                          public final DecoratedNode eval() {
                            return (DecoratedNode)pvOe.eval();
                          }
                        });
                        return (NNamedSignature)(new Thunk(new Thunk.Evaluable() {
                          @Override
                          public final NNamedSignature eval() {
                            final Thunk<ConsCell> ie = new Thunk<ConsCell>(new Thunk.Evaluable() {
                              @Override
                              public final ConsCell eval() {
                                return (ConsCell)pvIe.eval();
                              }
                            });
                            return (NNamedSignature)(new Thunk(new Thunk.Evaluable() {
                              @Override
                              public final NNamedSignature eval() {
                                final Thunk<StringCatter> fn = new Thunk<StringCatter>(new Thunk.Evaluable() {
                                  @Override
                                  public final StringCatter eval() {
                                    return (StringCatter)pvFn.eval();
                                  }
                                });
                                // The rebuilt signature keeps fn as its first child and wraps each
                                // of the other three in a thunk, so no element is mapped until
                                // that child is demanded.
                                return (NNamedSignature)(new PnamedSignature(fn, new Thunk(new Thunk.Evaluable() {
                                  @Override
                                  public final Object eval() {
                                    return Pmap.invoke(new Thunk(new Thunk.Evaluable() {
                                      @Override
                                      public final Object eval() {
                                        // invokePartial with index array {0} binds argument 0 to
                                        // this call's f, leaving a function of the element alone,
                                        // which Pmap then applies to each item of ie.
                                        return (Object)PmapNamedSignatureElement.factory.invokePartial(new int[]{0}, new Object[]{context.childAsIsLazy(0)});
                                      }
                                    }), ie);
                                  }
                                }), new Thunk(new Thunk.Evaluable() {
                                  @Override
                                  public final Object eval() {
                                    // The single element at position 2 is mapped directly rather
                                    // than through Pmap; transformUndecorate turns the decorated
                                    // oe thunk into one yielding its undecorated node, the form
                                    // PmapNamedSignatureElement stores as its nse child and
                                    // decorates itself.
                                    return (Object)PmapNamedSignatureElement.invoke(context.childAsIsLazy(0), Thunk.transformUndecorate(oe));
                                  }
                                }), new Thunk(new Thunk.Evaluable() {
                                  @Override
                                  public final Object eval() {
                                    return Pmap.invoke(new Thunk(new Thunk.Evaluable() {
                                      @Override
                                      public final Object eval() {
                                        // Same partial application as for ie, here mapped over the
                                        // list np from position 3.
                                        return (Object)PmapNamedSignatureElement.factory.invokePartial(new int[]{0}, new Object[]{context.childAsIsLazy(0)});
                                      }
                                    }), np);
                                  }
                                })));
                              }
                            })).eval();
                          }
                        })).eval();
                      }
                    })).eval();
                  }
                })).eval();
              }
              // Example: if ns is another production that forwards to a PnamedSignature, the first
              // pass fails the instanceof test, hasForward is true, and the second pass matches
              // the forward; a node that neither matches nor forwards ends the loop with Perror
              // and the fixed message.
              if (!scrutineeIter.undecorate().hasForward()) {
                return (NNamedSignature)(Perror.invoke(new StringCatter("Error: pattern match failed at silver:definition:env NamedSignature.sv:107:9\n")));
              }
              scrutineeIter = scrutineeIter.forward();
            }
          }}).eval(context, (DecoratedNode)currMatch.eval());
      }
    })).eval();
    } catch(final Throwable t) {
      // Any Throwable raised inside the try, including from the eager decoration and match above,
      // is rethrown wrapped with this function's name so the trace shows which function it came
      // from.
      throw new TraceException("Error while evaluating function silver:definition:env:mapNamedSignature", t);
    }
  }

  /**
   * Lets mapNamedSignature be passed around as a value: children[0] is f, children[1] the
   * signature, and the named-argument array is ignored.
   */
  public static final class Factory extends NodeFactory<NNamedSignature> {
    @Override
    public final NNamedSignature invoke(final Object[] children, final Object[] namedNotApplicable) {
      return PmapNamedSignature.invoke(children[0], children[1]);
    }
    @Override
    public final FunctionTypeRep getType() {
      // Describes the function type: two parameters, a Type-to-Type function and a NamedSignature,
      // a NamedSignature result, and no named parameters.
      return new FunctionTypeRep(new BaseTypeRep("silver:definition:env:NamedSignature", new TypeRep[]{}), new TypeRep[]{new FunctionTypeRep(new BaseTypeRep("silver:definition:type:Type", new TypeRep[]{}), new TypeRep[]{new BaseTypeRep("silver:definition:type:Type", new TypeRep[]{})}, new String[]{}, new TypeRep[]{}), new BaseTypeRep("silver:definition:env:NamedSignature", new TypeRep[]{})}, new String[]{}, new TypeRep[]{});
    }
    @Override
    public final String toString() {
      return "silver:definition:env:mapNamedSignature";
    }
  }
  static {
    // The one shared Factory instance, created once during class initialisation and published
    // through the static factory field.
    factory = new Factory();
  }
}// PmapNamedSignature
