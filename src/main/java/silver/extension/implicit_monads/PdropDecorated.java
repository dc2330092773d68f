/*
 * Implements a one-argument function on types that strips a decorated wrapper. A decorated type
 * yields the type it wraps, a list type is rebuilt around its element, and anything else comes
 * back as the argument's own undecorated node. invoke wraps the argument in a fresh node and
 * decorates it. It then pattern-matches on the decorated child, following forwards until a
 * production matches or none remain. The static arrays describe child and local attribute slots
 * shared by all instances, and Factory exposes invoke with a Type-to-Type signature.
 */
package silver.extension.implicit_monads;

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
import silver.definition.type.PdecoratedType;
import silver.extension.list.PlistType;

public final class PdropDecorated extends FunctionNode {
  /**
   * Child index of the type argument; the lookups below use the literal 0 for the same slot.
   */
  public static final int i_ty=0;
  public static final Class<?> [] childTypes=new Class<?>[] {NType.class};
  /**
   * The local-attribute count comes from Init and sizes occurs_local, localAttributes and
   * localInheritedAttributes alike.
   */
  public static final int num_local_attrs=Init.count_local__ON__silver_extension_implicit_monads_dropDecorated;
  public static final String[] occurs_local=new String[PdropDecorated.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes=new Lazy[1][];
  static {
    
    // The single child is an NType, so its inherited-attribute slots are sized by NType's
    // inherited-attribute count.
    childInheritedAttributes[0]=new Lazy[NType.num_inh_attrs];
  }
  public static final Lazy[] localAttributes=new Lazy[PdropDecorated.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes=new Lazy[PdropDecorated.num_local_attrs][];
  /**
   * Holds the argument as passed in until getChild_ty runs, after which it holds the demanded
   * value.
   */
  private Object child_ty;
  public PdropDecorated(final Object c_ty) {
    super();
    this.child_ty=c_ty;
  }
  public final NType getChild_ty() {
    // The demanded result is written back into the field, so later calls and getChildLazy return
    // it instead of the original lazy value.
    return (NType)(this.child_ty=Util.demand(this.child_ty));
  }
  @Override public Object getChild(final int index) {
    switch (index) {
    case 0:
      return getChild_ty();
    default:
      // Any index other than 0 yields null rather than throwing.
      return null;
    }
  }
  @Override public Object getChildLazy(final int index) {
    switch (index) {
    case 0:
      return this.child_ty;
    default:
      return null;
    }
  }
  @Override public final int getNumberOfChildren() {
    return 1;
  }
  @Override public Lazy[] getLocalInheritedAttributes(final int key) {
    // These tables are static and shared by every instance; a key outside the array bounds throws
    // ArrayIndexOutOfBoundsException.
    return PdropDecorated.localInheritedAttributes[key];
  }
  @Override public Lazy[] getChildInheritedAttributes(final int key) {
    return PdropDecorated.childInheritedAttributes[key];
  }
  @Override public Lazy getLocal(final int key) {
    return PdropDecorated.localAttributes[key];
  }
  @Override public final int getNumberOfLocalAttrs() {
    return PdropDecorated.num_local_attrs;
  }
  @Override public final String getNameOfLocalAttr(final int index) {
    return PdropDecorated.occurs_local[index];
  }
  @Override public String getName() {
    return "silver:extension:implicit_monads:dropDecorated";
  }
  public static NType invoke(final Object c_ty) {
    try {
      // Decorating the fresh node gives the context whose childDecorated(0) serves both as the
      // scrutinee and as the fallback's source.
      final DecoratedNode context=(new PdropDecorated(c_ty)).decorate();
      return (NType)(new Thunk(new Thunk.Evaluable()
        {
          @Override public final NType eval() {
            // Fallback for when no pattern matches: it returns the argument undecorated, so an
            // unmatched type passes through unchanged.
            final Thunk<NType> fail=(new Thunk(new Thunk.Evaluable()
              {
                @Override public final NType eval() {
                  return (NType)(new Thunk(new Thunk.Evaluable()
                    {
                      @Override public final NType eval() {
                        // the error thunk is built but never evaluated
                        new Thunk(new Thunk.Evaluable()
                          {
                            @Override public final NType eval() {
                              return (NType)Perror.invoke(new StringCatter("Error: pattern match failed at silver:extension:implicit_monads Util.sv:65:9\n"));
                            }
                          });
                        return (NType)(new Thunk(new Thunk.Evaluable()
                          {
                            @Override public final NType eval() {
                              final Thunk<DecoratedNode> childDecorated=(new Thunk(new Thunk.Evaluable()
                                {
                                  @Override public final DecoratedNode eval() {
                                    return context.childDecorated(0);
                                  }
                                }));
                              return (NType)((DecoratedNode)childDecorated.eval()).undecorate();
                            }
                          })).eval();
                      }
                    })).eval();
                }
              }));
            return (NType)(new Thunk(new Thunk.Evaluable()
              {
                @Override public final NType eval() {
                  // The decorated argument is computed once here and handed to the matcher as its
                  // starting scrutinee.
                  final Thunk<DecoratedNode> currMatch=(new Thunk(new Thunk.Evaluable()
                    {
                      @Override public final DecoratedNode eval() {
                        return context.childDecorated(0);
                      }
                    }));
                  return (new PatternLazy<DecoratedNode, NType>()
                    {
                      @Override public final NType eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                        // Each pass tests one node. For example, a production that forwards to a
                        // decorated type fails both tests on the first pass, the loop moves to its
                        // forward, and the second pass matches PdecoratedType.
                        while(true) {
                          final DecoratedNode scrutinee=scrutineeIter;
                          final Node scrutineeNode=scrutinee.undecorate();
                          // Decorated type: the result is its first child, the wrapped type,
                          // returned undecorated.
                          if(scrutineeNode instanceof PdecoratedType) {
                              final Thunk<DecoratedNode> pvType=(new Thunk(new Thunk.Evaluable()
                                {
                                  @Override public final DecoratedNode eval() {
                                    return scrutinee.childDecorated(0);
                                  }
                                }));
                              return (NType)(new Thunk(new Thunk.Evaluable()
                                {
                                  @Override public final NType eval() {
                                    final Thunk<DecoratedNode> innerType=(new Thunk(new Thunk.Evaluable()
                                      {
                                        @Override public final DecoratedNode eval() {
                                          return (DecoratedNode)pvType.eval();
                                        }
                                      }));
                                    return (NType)((DecoratedNode)innerType.eval()).undecorate();
                                  }
                                })).eval();
                          } else {
                            // List type: a new list type is built from the undecorated element
                            // child; the element itself is not stripped any further.
                            if(scrutineeNode instanceof PlistType) {
                                final Thunk<DecoratedNode> pvList=(new Thunk(new Thunk.Evaluable()
                                  {
                                    @Override public final DecoratedNode eval() {
                                      return scrutinee.childDecorated(0);
                                    }
                                  }));
                                return (NType)(new Thunk(new Thunk.Evaluable()
                                  {
                                    @Override public final NType eval() {
                                      final Thunk<DecoratedNode> innerList=(new Thunk(new Thunk.Evaluable()
                                        {
                                          @Override public final DecoratedNode eval() {
                                            return (DecoratedNode)pvList.eval();
                                          }
                                        }));
                                      return new PlistType(Thunk.transformUndecorate(innerList));
                                    }
                                  })).eval();
                            } else {
                              // Without a forward no later pass could match, so the fallback
                              // result is returned.
                              if(!scrutineeIter.undecorate().hasForward()) {
                                return (NType)fail.eval();
                              } else {
                                // Only the iterator advances; scrutinee is re-declared final on
                                // each pass so the thunks above stay bound to the node tested in
                                // that pass.
                                scrutineeIter=scrutineeIter.forward();
                              }
                            }
                          }
                        }
                      }
                    }).eval(context, (DecoratedNode)currMatch.eval());
                }
              })).eval();
          }
        })).eval();
    } catch(final Throwable t) {
      // Any failure, including a failed cast, is rethrown wrapped with the function's name so the
      // trace shows where it arose.
      throw new TraceException("Error while evaluating function " + "silver:extension:implicit_monads:dropDecorated", t);
    }
  }
  public static final class Factory extends NodeFactory<NType>
  {
    /**
     * Only the first child is used; annotations are ignored because the function takes none.
     */
    public final NType invoke(final Object[] children, final Object[] annotations) {
      return PdropDecorated.invoke(children[0]);
    }
    public final FunctionTypeRep getType() {
      // The declared signature is one Type argument returning a Type, with no named parameters.
      return new FunctionTypeRep(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:definition:type:Type", new TypeRep[0])}, new String[0], new TypeRep[0]);
    }
    public final String toString() {
      return "silver:extension:implicit_monads:dropDecorated";
    }
  }
  /**
   * A single shared factory instance through which callers reach invoke by name.
   */
  public static final NodeFactory<? extends NType> factory=new Factory();
}
