/*
 * Maps a type and a source location to either a message (Left) or an expression naming a fail
 * value for that type (Right). Factory's type gives the result as Either of String and Expr.
 * invoke decorates a new node for its two children, then matches the type node by production,
 * following forwards until a case fits. Decorated types recurse on their inner type. List types,
 * Maybe, and two-argument Either types with an accepted first argument yield an application of a
 * core:monad fail function to one of this node's local attributes. IOMonad and State give Left
 * messages, and every other type reaches a shared path that calls Perror with the unparsed
 * location.
 */
package silver.extension.implicit_monads;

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

import core.NEither;
import core.NLocation;
import core.Perror;
import core.Pleft;
import core.Ploc;
import core.Pright;

import silver.definition.core.PapplicationExpr;
import silver.definition.core.PbaseExpr;
import silver.definition.core.PnameIdLower;
import silver.definition.core.PoneAppExprs;
import silver.definition.core.PpresentAppExpr;
import silver.definition.core.PqNameCons;
import silver.definition.core.PqNameId;
import silver.definition.core.TColon_t;
import silver.definition.core.TIdLower_t;
import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;
import silver.definition.type.NType;
import silver.definition.type.PboolType;
import silver.definition.type.PdecoratedType;
import silver.definition.type.PfloatType;
import silver.definition.type.PintType;
import silver.definition.type.PnonterminalType;
import silver.definition.type.PprettyType;
import silver.definition.type.PstringType;
import silver.extension.list.PlistType;

/**
 * Node for one call of the function. It holds the type and location children lazily and exposes
 * them to the decoration machinery by index. It also serves the static local-attribute tables
 * whose locals supply the argument expressions built in invoke. invoke makes one instance per call
 * and decorates it at once; Factory reaches the function only through invoke.
 */
public final class PmonadFail extends FunctionNode {

  /**
   * Child index of the type being matched. getChild, getChildLazy and the static
   * childInheritedAttributes table all key on it, so it must stay 0 to line up with the first
   * entry of childTypes and with the first slot filled in the static block.
   */
  public static final int i_ty = 0;
  /**
   * Child index of the Location. invoke reads child 1 to build the message of the shared fail
   * path, and passes the same child on unchanged when it recurses through a decorated type. It
   * must match the second entry of childTypes.
   */
  public static final int i_l = 1;

  /**
   * Runtime classes of the children in index order: position 0 holds the NType to match and
   * position 1 the NLocation, matching i_ty and i_l and the two cases in getChild.
   */
  public static final Class<?> [] childTypes = {NType.class, NLocation.class};
  /**
   * Number of local attributes, read from Init. Every local table below is sized by it. The local
   * indices invoke reads (bool, float, int, unit, string and list) must each fall below this
   * count, or the table lookups throw.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_implicit_monads_monadFail;
  /**
   * Names of the local attributes, read by getNameOfLocalAttr. The array is created here with null
   * entries, so a lookup returns null for any index whose name has not been stored.
   */
  public static final String [] occurs_local = new String [num_local_attrs];
  /**
   * One inherited-attribute table per child, indexed by i_ty and i_l. The outer length of 2 must
   * equal getNumberOfChildren; the inner arrays are allocated in the static block below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  /**
   * Definitions of the local attributes by index, returned by getLocal. The array is static, so
   * every PmonadFail node shares the same definitions and only the decorated values differ per
   * call.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  /**
   * Per-local tables of inherited attributes, one slot per local, returned by
   * getLocalInheritedAttributes; each slot stays null until something is stored in it.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  static {
    // Sizes each child's table by the inherited-attribute count of that child's nonterminal, so
    // the Type child gets NType.num_inh_attrs slots and the Location child gets
    // NLocation.num_inh_attrs slots. Changing childTypes without changing these sizes would leave
    // the tables out of step.
    childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
  }
  /**
   * Holds either an evaluated NType or a deferred value. getChild_ty replaces it with the
   * evaluated result on first demand, so the field's content changes kind over the node's life.
   */
  private Object child_ty;
  private Object child_l;
  /**
   * Stores both children without evaluating them, so building the node costs nothing until a child
   * is asked for. invoke passes its arguments straight through, thunks included, so a caller's
   * deferred type is only forced when matching starts.
   */
  public PmonadFail(final Object child_ty, final Object child_l) {
    this.child_ty = child_ty;
    this.child_l = child_l;
  }

  /**
   * Forces the type child through Util.demand and writes the result back into the field. A
   * deferred value is therefore evaluated at most once, and later calls return the stored NType
   * directly. The cast throws ClassCastException if the demanded value is not an NType.
   */
  public final NType getChild_ty() 
  {
    // Industrial Strength Laziness
    // We only allow other nodes to see us evaluated.
    return (NType) (this.child_ty = Util.demand(this.child_ty));
  }
  /**
   * Uses the same demand-and-store step for the location child. getChild(i_l) goes through here,
   * so after the first call the field holds the evaluated NLocation.
   */
  public final NLocation getChild_l() 
  {
    // Industrial Strength Laziness
    // We only allow other nodes to see us evaluated.
    return (NLocation) (this.child_l = Util.demand(this.child_l));
  }

  /**
   * Returns the evaluated child for an index, forcing it first if needed. Any index other than 0
   * or 1 yields null instead of throwing, so callers must check the result for an unknown index.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case i_ty: return getChild_ty();
    case i_l: return getChild_l();
    default: return null;
    }
  }
  /**
   * Returns the stored child without forcing it, so a caller may receive a thunk. Once getChild
   * has run for that index, the getters will have overwritten the field, and this returns the
   * evaluated node instead.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case i_ty: return this.child_ty;
    case i_l: return this.child_l;
    default: return null;
    }
  }
  /**
   * Fixed at 2, matching the length of childTypes, the outer size of childInheritedAttributes, and
   * the two indices getChild accepts.
   */
  public final int getNumberOfChildren() {
    return 2;
  }
  /**
   * Plain lookup in the static table. An index at or above num_local_attrs throws
   * ArrayIndexOutOfBoundsException rather than returning null.
   */
  @Override
  public Lazy[] getLocalInheritedAttributes(final int index) {
    return localInheritedAttributes[index];
  }
  /**
   * Returns the inherited-attribute table for child index 0 or 1, as allocated in the static
   * block. Any other index throws from the array access.
   */
  @Override
  public Lazy[] getChildInheritedAttributes(final int index) {
    return childInheritedAttributes[index];
  }
  /**
   * Returns the static definition for local number index, shared by all nodes of this class.
   * Out-of-range indices throw.
   */
  @Override
  public Lazy getLocal(final int index) {
    return localAttributes[index];
  }
  /**
   * Reports num_local_attrs, the common size of every local table above.
   */
  public final int getNumberOfLocalAttrs()
  { return num_local_attrs; }
  /**
   * Returns the stored name for local i, which is null if no name was set for it.
   */
  public final String getNameOfLocalAttr(final int i)
  { return occurs_local[i]; }
  /**
   * Fully qualified function name. Factory.toString and the TraceException message in invoke use
   * the same text.
   */
  @Override
  public String getName() {
    return "silver:extension:implicit_monads:monadFail";
  }
  /**
   * Builds and decorates a node for the two children, sets up the shared fail value, then matches
   * the type child and returns the resulting NEither. Arguments may be thunks, and nothing is
   * forced until the match needs it. A Right result carries its expression inside a thunk, so the
   * tree is built when a caller demands it, which can be after this method has returned.
   */
  public static NEither invoke(final Object child_ty, final Object child_l) {
    try {
      // Decorating here gives the DecoratedNode that the branches below read. childDecorated(0) is
      // the type to match, childDecorated(1) is the location, and localDecoratedLazy supplies the
      // argument expressions. Every anonymous class below captures this single context.
      final DecoratedNode context = (new PmonadFail(child_ty, child_l)).decorate();

      // Shared result for types that have no fail value. The thunk is built once but evaluated
      // only from branches that call fail.eval(), so a type that matches never computes this
      // message. Evaluating it calls Perror instead of returning a Pleft, so the three
      // argument-list checks for Either and every unknown name or production end on the error path
      // rather than in a recoverable Left.
      final Thunk<NEither> fail = new Thunk<NEither>(new Thunk.Evaluable<NEither>() { public final NEither eval() {
        return (new Thunk<NEither>(new Thunk.Evaluable<NEither>() { public final NEither eval() {
          new Thunk<NEither>(new Thunk.Evaluable<NEither>() { public final NEither eval() {
            return (NEither) Perror.invoke(new StringCatter("Error: pattern match failed at silver:extension:implicit_monads Util.sv:236:9\n"));
          }});
          // Builds the message inside its own thunk and appends the location's unparse attribute,
          // read from decorated child 1. For a location that unparses to some text X, the message
          // reads "Tried to get the fail for a non-monadic type at X".
          return (NEither) Perror.invoke(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
            return new StringCatter(new StringCatter("Tried to get the fail for a non-monadic type at "), (StringCatter) context.childDecorated(1).synthesized(silver.langutil.Init.silver_langutil_unparse__ON__core_Location));

          }}));
        }})).eval();
      }});

      // Outer match on the type child. The thunk is evaluated immediately, so its result is this
      // method's return value.
      return (new Thunk<NEither>(new Thunk.Evaluable<NEither>() { public final NEither eval() {
        // Deferred handle on the decorated type child, forced when it is handed to the pattern
        // below.
        final Thunk<DecoratedNode> currMatch = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
          return context.childDecorated(0);

        }});

        // Matches the decorated type by the class of its undecorated node. The scrutinee parameter
        // is reassigned inside the loop, so forwarding can retry the same tests on the forwarded
        // node without recursion.
        return (new PatternLazy<DecoratedNode, NEither>() { public final NEither eval(DecoratedNode context, DecoratedNode scrutineeIter) {
          // Each pass tests the current node against decorated, nonterminal and list types. A node
          // of any other production moves one step along its forward chain and loops again, and a
          // node with no forward stops at fail. For example, a production that forwards once to a
          // list type matches the list branch on the second pass.
          while (true) {
          final DecoratedNode scrutinee = scrutineeIter;
          // Undecorating exposes the production class that the instanceof tests below dispatch on.
          final Node scrutineeNode = scrutinee.undecorate();
          // A decorated type has no fail of its own, so the result is whatever its inner type
          // yields.
          if (scrutineeNode instanceof PdecoratedType) {
            // Deferred inner type of the decorated type, taken from its child 0.
            final Thunk<DecoratedNode> innerScrut = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
              return scrutinee.childDecorated(0);

            }});

            // Evaluated immediately, so the recursive result becomes this branch's result.
            return (new Thunk<NEither>(new Thunk.Evaluable<NEither>() { public final NEither eval() {
              final Thunk<DecoratedNode> innerDec = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                return innerScrut.eval();

              }});

              // Recursive call with the inner type and this node's own location child, both passed
              // lazily and undecorated. A Decorated wrapper around Maybe therefore gives the same
              // result as Maybe itself. Nested wrappers unwrap one level per call, and the new
              // call's TraceException wraps inside this one's if it throws.
              return PmonadFail.invoke(Thunk.transformUndecorate(innerDec), Thunk.transformUndecorate(context.childDecoratedLazy(1)));
            }})).eval();
          } else if (scrutineeNode instanceof PnonterminalType) {
            // Child 0 of a nonterminal type, taken as-is: the full name string matched below.
            final Thunk<StringCatter> nameStr = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
              return (StringCatter) scrutinee.childAsIs(0);

            }});
            // Child 1 taken as-is: the list of type arguments. Only the core:Either branch reads
            // it.
            final Thunk<ConsCell> argList = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
              return (ConsCell) scrutinee.childAsIs(1);

            }});

            // Matches on the nonterminal's name. The names are compared in order: core:Either,
            // then core:Maybe, then core:monad:IOMonad, then core:monad:State. Any other name
            // falls to fail.
            return (new Thunk<NEither>(new Thunk.Evaluable<NEither>() { public final NEither eval() {
              final Thunk<StringCatter> nameMatch = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
                return nameStr.eval();

              }});

              // The scrutinee here is the name string, compared with equals against full qualified
              // names. A name written without its qualifier would not match any case.
              return (new PatternLazy<StringCatter, NEither>() { public final NEither eval(DecoratedNode context, final StringCatter scrutinee) {
                // Either is the one case whose answer depends on a type argument. The argument
                // list must have exactly two entries, and the first of them decides which local is
                // passed to failEither.
                if (scrutinee.equals("core:Either")) {
                  return (new Thunk<NEither>(new Thunk.Evaluable<NEither>() { public final NEither eval() {
                    // Deferred argument list, forced when it is handed to the first list check.
                    final Thunk<ConsCell> argsMatch = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                      return argList.eval();

                    }});

                    // First list check: an empty argument list goes to fail. Otherwise the head is
                    // the left type and the tail is matched next.
                    return (new PatternLazy<ConsCell, NEither>() { public final NEither eval(DecoratedNode context, final ConsCell scrutineeIter) {
                      final ConsCell scrutinee = scrutineeIter;
                      if (!scrutineeIter.nil()) {
                        // Left type argument, the head of the list, which later picks the fail
                        // argument.
                        final Thunk<NType> leftType = new Thunk<NType>(new Thunk.Evaluable<NType>() { public final NType eval() {
                          return (NType) scrutinee.head();

                        }});
                        // Remaining arguments after the left type.
                        final Thunk<ConsCell> restList1 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                          return scrutinee.tail();

                        }});

                        // Evaluated immediately, so the result of the second list check becomes
                        // this branch's result.
                        return (new Thunk<NEither>(new Thunk.Evaluable<NEither>() { public final NEither eval() {
                          final Thunk<ConsCell> restMatch1 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                            return restList1.eval();

                          }});

                          // Second list check on the tail: it must be non-empty, and its head is
                          // the second type argument.
                          return (new PatternLazy<ConsCell, NEither>() { public final NEither eval(DecoratedNode context, final ConsCell scrutineeIter) {
                            final ConsCell scrutinee = scrutineeIter;
                            if (!scrutineeIter.nil()) {
                              // Second type argument of the Either, taken from the head of the
                              // tail.
                              final Thunk<NType> rightType = new Thunk<NType>(new Thunk.Evaluable<NType>() { public final NType eval() {
                                return (NType) scrutinee.head();

                              }});
                              final Thunk<ConsCell> restList2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                                return scrutinee.tail();

                              }});

                              // Evaluated immediately; the third check decides whether matching
                              // goes on to the left argument.
                              return (new Thunk<NEither>(new Thunk.Evaluable<NEither>() { public final NEither eval() {
                                final Thunk<ConsCell> restMatch2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                                  return restList2.eval();

                                }});

                                // Third list check: the list after two heads must be empty. For
                                // Either with two arguments, the tail of the tail is nil and
                                // matching goes on. A list of one fails at the second check, and a
                                // list of three fails here, both through fail.
                                return (new PatternLazy<ConsCell, NEither>() { public final NEither eval(DecoratedNode context, final ConsCell scrutineeIter) {
                                  final ConsCell scrutinee = scrutineeIter;
                                  // Only the exact two-argument shape reaches the left-argument
                                  // match below.
                                  if (scrutinee.nil()) {
                                    return (new Thunk<NEither>(new Thunk.Evaluable<NEither>() { public final NEither eval() {
                                      new Thunk<NType>(new Thunk.Evaluable<NType>() { public final NType eval() {
                                        return rightType.eval();

                                      }});
                                      return (new Thunk<NEither>(new Thunk.Evaluable<NEither>() { public final NEither eval() {
                                        // Left argument, kept lazy until it is decorated for
                                        // matching.
                                        final Thunk<NType> leftArg = new Thunk<NType>(new Thunk.Evaluable<NType>() { public final NType eval() {
                                          return leftType.eval();

                                        }});

                                        return (new Thunk<NEither>(new Thunk.Evaluable<NEither>() { public final NEither eval() {
                                          // Left result for an Either whose left argument is not
                                          // accepted. Unlike fail, it is a Pleft value, so the
                                          // caller receives a message instead of an error. The
                                          // thunk is evaluated only by branches that call
                                          // innerFail.eval().
                                          final Thunk<NEither> innerFail = new Thunk<NEither>(new Thunk.Evaluable<NEither>() { public final NEither eval() {
                                            return (new Thunk<NEither>(new Thunk.Evaluable<NEither>() { public final NEither eval() {
                                              new Thunk<NEither>(new Thunk.Evaluable<NEither>() { public final NEither eval() {
                                                return (NEither) Perror.invoke(new StringCatter("Error: pattern match failed at silver:extension:implicit_monads Util.sv:241:11\n"));
                                              }});
                                              return new Pleft(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                // Message pieces are joined with nested StringCatter
                                                // nodes. PprettyType renders leftArg, so the text
                                                // names the type that was rejected.
                                                return new StringCatter(new StringCatter("Tried to get monadFail for too complex or generic an "), new StringCatter(new StringCatter("argument type for Either (type "), new StringCatter(PprettyType.invoke(leftArg), new StringCatter(new StringCatter(" given; "), new StringCatter("must be int, float, bool, list, or unit)")))));

                                              }}));
                                            }})).eval();

                                          }});

                                          // Evaluated immediately; the left-argument match result
                                          // becomes the result for the whole Either case.
                                          return (new Thunk<NEither>(new Thunk.Evaluable<NEither>() { public final NEither eval() {
                                            final Thunk<NType> leftArgMatch = new Thunk<NType>(new Thunk.Evaluable<NType>() { public final NType eval() {
                                              return leftArg.eval();

                                            }});

                                            // Matches the left argument by production class and
                                            // follows forwards the same way the outer match does.
                                            // The argument is decorated with this context and no
                                            // inherited attributes before matching. A node that
                                            // matches no case and has no forward gives innerFail.
                                            return (new PatternLazy<DecoratedNode, NEither>() { public final NEither eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                                              while (true) {
                                              final DecoratedNode scrutinee = scrutineeIter;
                                              // Undecorating exposes the production class used by
                                              // the tests in this loop.
                                              final Node scrutineeNode = scrutinee.undecorate();
                                              // Each accepted left type yields Right of an
                                              // application expression: core:monad:failEither
                                              // applied to one local of this node chosen by the
                                              // type. This branch uses the bool local; the
                                              // following branches use the float, int, unit,
                                              // string and list locals.
                                              if (scrutineeNode instanceof PboolType) {
                                                // The payload is passed to Pright as a thunk, so the
                                                // expression tree is not built here but when the
                                                // Right's value is demanded.
                                                return new Pright(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                  // Application node made of four parts in order: the
                                                  // function expression, the opening parenthesis
                                                  // token, the single-argument list and the closing
                                                  // parenthesis token, followed by the location of the
                                                  // whole application.
                                                  return new PapplicationExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                    // Function part: the qualified name
                                                    // core:monad:failEither wrapped as a base
                                                    // expression.
                                                    return new PbaseExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                      // Qualified names nest to the right: core, a colon,
                                                      // then a nested name holding monad, a colon, and
                                                      // finally failEither.
                                                      return new PqNameCons(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                        return new PnameIdLower(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                          // Identifier token with its text and a location
                                                          // built from fixed literals. Every node in this tree
                                                          // carries constant locations, independent of the
                                                          // location child, which is read only by fail and
                                                          // passed on in recursion.
                                                          return new TIdLower_t(new StringCatter("core"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(245), Integer.valueOf(47), Integer.valueOf(245), Integer.valueOf(51), Integer.valueOf(8231), Integer.valueOf(8235)));

                                                        }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                          return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(245), Integer.valueOf(47), Integer.valueOf(245), Integer.valueOf(51), Integer.valueOf(8231), Integer.valueOf(8235));

                                                        }}));
                                                      }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                        // Colon token between the first two parts of the
                                                        // qualified name.
                                                        return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(245), Integer.valueOf(51), Integer.valueOf(245), Integer.valueOf(52), Integer.valueOf(8235), Integer.valueOf(8236)));

                                                      }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                        // Nested qualified name holding monad and the
                                                        // function name.
                                                        return new PqNameCons(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                          return new PnameIdLower(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                            return new TIdLower_t(new StringCatter("monad"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(245), Integer.valueOf(52), Integer.valueOf(245), Integer.valueOf(57), Integer.valueOf(8236), Integer.valueOf(8241)));

                                                          }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                            return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(245), Integer.valueOf(52), Integer.valueOf(245), Integer.valueOf(57), Integer.valueOf(8236), Integer.valueOf(8241));

                                                          }}));
                                                        }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                          return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(245), Integer.valueOf(57), Integer.valueOf(245), Integer.valueOf(58), Integer.valueOf(8241), Integer.valueOf(8242)));

                                                        }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                          // Last part of the qualified name, a plain PqNameId,
                                                          // which ends the right-nested chain.
                                                          return new PqNameId(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                            return new PnameIdLower(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                              return new TIdLower_t(new StringCatter("failEither"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(245), Integer.valueOf(58), Integer.valueOf(245), Integer.valueOf(68), Integer.valueOf(8242), Integer.valueOf(8252)));

                                                            }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                              return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(245), Integer.valueOf(58), Integer.valueOf(245), Integer.valueOf(68), Integer.valueOf(8242), Integer.valueOf(8252));

                                                            }}));
                                                          }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                            return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(245), Integer.valueOf(58), Integer.valueOf(245), Integer.valueOf(68), Integer.valueOf(8242), Integer.valueOf(8252));

                                                          }}));
                                                        }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                          return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(245), Integer.valueOf(52), Integer.valueOf(245), Integer.valueOf(68), Integer.valueOf(8236), Integer.valueOf(8252));

                                                        }}));
                                                      }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                        return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(245), Integer.valueOf(47), Integer.valueOf(245), Integer.valueOf(68), Integer.valueOf(8231), Integer.valueOf(8252));

                                                      }}));
                                                    }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                      return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(245), Integer.valueOf(47), Integer.valueOf(245), Integer.valueOf(68), Integer.valueOf(8231), Integer.valueOf(8252));

                                                    }}));
                                                  }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                    // Opening parenthesis token of the call.
                                                    return new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(245), Integer.valueOf(68), Integer.valueOf(245), Integer.valueOf(69), Integer.valueOf(8252), Integer.valueOf(8253)));

                                                  }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                    // Argument list holding exactly one argument.
                                                    return new PoneAppExprs(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                      // The argument is this node's bool local, taken
                                                      // lazily from the decorated context and undecorated
                                                      // into an expression node. The local is not computed
                                                      // until the argument is needed.
                                                      return new PpresentAppExpr(Thunk.transformUndecorate(context.localDecoratedLazy(Init.bool__ON__silver_extension_implicit_monads_monadFail)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                        return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(245), Integer.valueOf(69), Integer.valueOf(245), Integer.valueOf(80), Integer.valueOf(8253), Integer.valueOf(8264));

                                                      }}));
                                                    }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                      return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(245), Integer.valueOf(69), Integer.valueOf(245), Integer.valueOf(80), Integer.valueOf(8253), Integer.valueOf(8264));

                                                    }}));
                                                  }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                    // Closing parenthesis token, followed by the span of
                                                    // the whole application.
                                                    return new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(245), Integer.valueOf(80), Integer.valueOf(245), Integer.valueOf(81), Integer.valueOf(8264), Integer.valueOf(8265)));

                                                  }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                    return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(245), Integer.valueOf(47), Integer.valueOf(245), Integer.valueOf(81), Integer.valueOf(8231), Integer.valueOf(8265));

                                                  }}));
                                                }}));
                                              } else if (scrutineeNode instanceof PfloatType) {
                                                // Float left argument: the same failEither
                                                // application, with the float local as its argument.
                                                return new Pright(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                  return new PapplicationExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                    return new PbaseExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                      return new PqNameCons(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                        return new PnameIdLower(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                          return new TIdLower_t(new StringCatter("core"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(244), Integer.valueOf(48), Integer.valueOf(244), Integer.valueOf(52), Integer.valueOf(8145), Integer.valueOf(8149)));

                                                        }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                          return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(244), Integer.valueOf(48), Integer.valueOf(244), Integer.valueOf(52), Integer.valueOf(8145), Integer.valueOf(8149));

                                                        }}));
                                                      }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                        return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(244), Integer.valueOf(52), Integer.valueOf(244), Integer.valueOf(53), Integer.valueOf(8149), Integer.valueOf(8150)));

                                                      }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                        return new PqNameCons(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                          return new PnameIdLower(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                            return new TIdLower_t(new StringCatter("monad"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(244), Integer.valueOf(53), Integer.valueOf(244), Integer.valueOf(58), Integer.valueOf(8150), Integer.valueOf(8155)));

                                                          }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                            return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(244), Integer.valueOf(53), Integer.valueOf(244), Integer.valueOf(58), Integer.valueOf(8150), Integer.valueOf(8155));

                                                          }}));
                                                        }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                          return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(244), Integer.valueOf(58), Integer.valueOf(244), Integer.valueOf(59), Integer.valueOf(8155), Integer.valueOf(8156)));

                                                        }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                          return new PqNameId(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                            return new PnameIdLower(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                              return new TIdLower_t(new StringCatter("failEither"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(244), Integer.valueOf(59), Integer.valueOf(244), Integer.valueOf(69), Integer.valueOf(8156), Integer.valueOf(8166)));

                                                            }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                              return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(244), Integer.valueOf(59), Integer.valueOf(244), Integer.valueOf(69), Integer.valueOf(8156), Integer.valueOf(8166));

                                                            }}));
                                                          }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                            return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(244), Integer.valueOf(59), Integer.valueOf(244), Integer.valueOf(69), Integer.valueOf(8156), Integer.valueOf(8166));

                                                          }}));
                                                        }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                          return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(244), Integer.valueOf(53), Integer.valueOf(244), Integer.valueOf(69), Integer.valueOf(8150), Integer.valueOf(8166));

                                                        }}));
                                                      }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                        return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(244), Integer.valueOf(48), Integer.valueOf(244), Integer.valueOf(69), Integer.valueOf(8145), Integer.valueOf(8166));

                                                      }}));
                                                    }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                      return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(244), Integer.valueOf(48), Integer.valueOf(244), Integer.valueOf(69), Integer.valueOf(8145), Integer.valueOf(8166));

                                                    }}));
                                                  }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                    return new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(244), Integer.valueOf(69), Integer.valueOf(244), Integer.valueOf(70), Integer.valueOf(8166), Integer.valueOf(8167)));

                                                  }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                    return new PoneAppExprs(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                      // The float local fills the single argument slot.
                                                      return new PpresentAppExpr(Thunk.transformUndecorate(context.localDecoratedLazy(Init.float__ON__silver_extension_implicit_monads_monadFail)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                        return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(244), Integer.valueOf(70), Integer.valueOf(244), Integer.valueOf(82), Integer.valueOf(8167), Integer.valueOf(8179));

                                                      }}));
                                                    }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                      return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(244), Integer.valueOf(70), Integer.valueOf(244), Integer.valueOf(82), Integer.valueOf(8167), Integer.valueOf(8179));

                                                    }}));
                                                  }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                    return new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(244), Integer.valueOf(82), Integer.valueOf(244), Integer.valueOf(83), Integer.valueOf(8179), Integer.valueOf(8180)));

                                                  }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                    return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(244), Integer.valueOf(48), Integer.valueOf(244), Integer.valueOf(83), Integer.valueOf(8145), Integer.valueOf(8180));

                                                  }}));
                                                }}));
                                              } else if (scrutineeNode instanceof PintType) {
                                                // Int left argument: failEither applied to the int
                                                // local.
                                                return new Pright(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                  return new PapplicationExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                    return new PbaseExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                      return new PqNameCons(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                        return new PnameIdLower(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                          return new TIdLower_t(new StringCatter("core"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(243), Integer.valueOf(46), Integer.valueOf(243), Integer.valueOf(50), Integer.valueOf(8060), Integer.valueOf(8064)));

                                                        }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                          return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(243), Integer.valueOf(46), Integer.valueOf(243), Integer.valueOf(50), Integer.valueOf(8060), Integer.valueOf(8064));

                                                        }}));
                                                      }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                        return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(243), Integer.valueOf(50), Integer.valueOf(243), Integer.valueOf(51), Integer.valueOf(8064), Integer.valueOf(8065)));

                                                      }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                        return new PqNameCons(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                          return new PnameIdLower(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                            return new TIdLower_t(new StringCatter("monad"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(243), Integer.valueOf(51), Integer.valueOf(243), Integer.valueOf(56), Integer.valueOf(8065), Integer.valueOf(8070)));

                                                          }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                            return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(243), Integer.valueOf(51), Integer.valueOf(243), Integer.valueOf(56), Integer.valueOf(8065), Integer.valueOf(8070));

                                                          }}));
                                                        }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                          return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(243), Integer.valueOf(56), Integer.valueOf(243), Integer.valueOf(57), Integer.valueOf(8070), Integer.valueOf(8071)));

                                                        }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                          return new PqNameId(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                            return new PnameIdLower(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                              return new TIdLower_t(new StringCatter("failEither"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(243), Integer.valueOf(57), Integer.valueOf(243), Integer.valueOf(67), Integer.valueOf(8071), Integer.valueOf(8081)));

                                                            }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                              return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(243), Integer.valueOf(57), Integer.valueOf(243), Integer.valueOf(67), Integer.valueOf(8071), Integer.valueOf(8081));

                                                            }}));
                                                          }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                            return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(243), Integer.valueOf(57), Integer.valueOf(243), Integer.valueOf(67), Integer.valueOf(8071), Integer.valueOf(8081));

                                                          }}));
                                                        }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                          return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(243), Integer.valueOf(51), Integer.valueOf(243), Integer.valueOf(67), Integer.valueOf(8065), Integer.valueOf(8081));

                                                        }}));
                                                      }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                        return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(243), Integer.valueOf(46), Integer.valueOf(243), Integer.valueOf(67), Integer.valueOf(8060), Integer.valueOf(8081));

                                                      }}));
                                                    }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                      return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(243), Integer.valueOf(46), Integer.valueOf(243), Integer.valueOf(67), Integer.valueOf(8060), Integer.valueOf(8081));

                                                    }}));
                                                  }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                    return new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(243), Integer.valueOf(67), Integer.valueOf(243), Integer.valueOf(68), Integer.valueOf(8081), Integer.valueOf(8082)));

                                                  }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                    return new PoneAppExprs(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                      // The int local fills the argument slot.
                                                      return new PpresentAppExpr(Thunk.transformUndecorate(context.localDecoratedLazy(Init.int__ON__silver_extension_implicit_monads_monadFail)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                        return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(243), Integer.valueOf(68), Integer.valueOf(243), Integer.valueOf(78), Integer.valueOf(8082), Integer.valueOf(8092));

                                                      }}));
                                                    }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                      return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(243), Integer.valueOf(68), Integer.valueOf(243), Integer.valueOf(78), Integer.valueOf(8082), Integer.valueOf(8092));

                                                    }}));
                                                  }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                    return new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(243), Integer.valueOf(78), Integer.valueOf(243), Integer.valueOf(79), Integer.valueOf(8092), Integer.valueOf(8093)));

                                                  }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                    return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(243), Integer.valueOf(46), Integer.valueOf(243), Integer.valueOf(79), Integer.valueOf(8060), Integer.valueOf(8093));

                                                  }}));
                                                }}));
                                              } else if (scrutineeNode instanceof PnonterminalType) {
                                                // For a nonterminal left argument, its name decides:
                                                // only core:Unit is accepted, and anything else
                                                // gives innerFail.
                                                final Thunk<StringCatter> nameStr2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
                                                  return (StringCatter) scrutinee.childAsIs(0);

                                                }});
                                                new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                                                  return (ConsCell) scrutinee.childAsIs(1);

                                                }});

                                                // Evaluated immediately, so the name match result
                                                // becomes this branch's result.
                                                return (new Thunk<NEither>(new Thunk.Evaluable<NEither>() { public final NEither eval() {
                                                  final Thunk<StringCatter> nameMatch2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
                                                    return nameStr2.eval();

                                                  }});

                                                  return (new PatternLazy<StringCatter, NEither>() { public final NEither eval(DecoratedNode context, final StringCatter scrutinee) {
                                                    // Exact name comparison; a Unit type written under
                                                    // another name would not match.
                                                    if (scrutinee.equals("core:Unit")) {
                                                      // Unit case: failEither applied to the unit local.
                                                      return new Pright(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                        return new PapplicationExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                          return new PbaseExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                            return new PqNameCons(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                              return new PnameIdLower(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                                return new TIdLower_t(new StringCatter("core"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(248), Integer.valueOf(33), Integer.valueOf(248), Integer.valueOf(37), Integer.valueOf(8436), Integer.valueOf(8440)));

                                                              }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                                return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(248), Integer.valueOf(33), Integer.valueOf(248), Integer.valueOf(37), Integer.valueOf(8436), Integer.valueOf(8440));

                                                              }}));
                                                            }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                              return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(248), Integer.valueOf(37), Integer.valueOf(248), Integer.valueOf(38), Integer.valueOf(8440), Integer.valueOf(8441)));

                                                            }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                              return new PqNameCons(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                                return new PnameIdLower(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                                  return new TIdLower_t(new StringCatter("monad"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(248), Integer.valueOf(38), Integer.valueOf(248), Integer.valueOf(43), Integer.valueOf(8441), Integer.valueOf(8446)));

                                                                }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                                  return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(248), Integer.valueOf(38), Integer.valueOf(248), Integer.valueOf(43), Integer.valueOf(8441), Integer.valueOf(8446));

                                                                }}));
                                                              }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                                return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(248), Integer.valueOf(43), Integer.valueOf(248), Integer.valueOf(44), Integer.valueOf(8446), Integer.valueOf(8447)));

                                                              }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                                return new PqNameId(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                                  return new PnameIdLower(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                                    return new TIdLower_t(new StringCatter("failEither"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(248), Integer.valueOf(44), Integer.valueOf(248), Integer.valueOf(54), Integer.valueOf(8447), Integer.valueOf(8457)));

                                                                  }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                                    return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(248), Integer.valueOf(44), Integer.valueOf(248), Integer.valueOf(54), Integer.valueOf(8447), Integer.valueOf(8457));

                                                                  }}));
                                                                }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                                  return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(248), Integer.valueOf(44), Integer.valueOf(248), Integer.valueOf(54), Integer.valueOf(8447), Integer.valueOf(8457));

                                                                }}));
                                                              }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                                return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(248), Integer.valueOf(38), Integer.valueOf(248), Integer.valueOf(54), Integer.valueOf(8441), Integer.valueOf(8457));

                                                              }}));
                                                            }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                              return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(248), Integer.valueOf(33), Integer.valueOf(248), Integer.valueOf(54), Integer.valueOf(8436), Integer.valueOf(8457));

                                                            }}));
                                                          }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                            return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(248), Integer.valueOf(33), Integer.valueOf(248), Integer.valueOf(54), Integer.valueOf(8436), Integer.valueOf(8457));

                                                          }}));
                                                        }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                          return new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(248), Integer.valueOf(54), Integer.valueOf(248), Integer.valueOf(55), Integer.valueOf(8457), Integer.valueOf(8458)));

                                                        }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                          return new PoneAppExprs(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                            // The unit local fills the argument slot.
                                                            return new PpresentAppExpr(Thunk.transformUndecorate(context.localDecoratedLazy(Init.unit__ON__silver_extension_implicit_monads_monadFail)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                              return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(248), Integer.valueOf(55), Integer.valueOf(248), Integer.valueOf(66), Integer.valueOf(8458), Integer.valueOf(8469));

                                                            }}));
                                                          }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                            return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(248), Integer.valueOf(55), Integer.valueOf(248), Integer.valueOf(66), Integer.valueOf(8458), Integer.valueOf(8469));

                                                          }}));
                                                        }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                          return new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(248), Integer.valueOf(66), Integer.valueOf(248), Integer.valueOf(67), Integer.valueOf(8469), Integer.valueOf(8470)));

                                                        }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                          return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(248), Integer.valueOf(33), Integer.valueOf(248), Integer.valueOf(67), Integer.valueOf(8436), Integer.valueOf(8470));

                                                        }}));
                                                      }}));
                                                    } else {
                                                      // A nonterminal left argument other than Unit, such
                                                      // as Maybe or Either, gives the Left message rather
                                                      // than an error.
                                                      return innerFail.eval();
                                                    }
                                                  }}).eval(context, nameMatch2.eval());
                                                }})).eval();
                                              } else if (scrutineeNode instanceof PstringType) {
                                                // String left argument: failEither applied to the
                                                // string local.
                                                return new Pright(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                  return new PapplicationExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                    return new PbaseExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                      return new PqNameCons(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                        return new PnameIdLower(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                          return new TIdLower_t(new StringCatter("core"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(242), Integer.valueOf(49), Integer.valueOf(242), Integer.valueOf(53), Integer.valueOf(7974), Integer.valueOf(7978)));

                                                        }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                          return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(242), Integer.valueOf(49), Integer.valueOf(242), Integer.valueOf(53), Integer.valueOf(7974), Integer.valueOf(7978));

                                                        }}));
                                                      }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                        return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(242), Integer.valueOf(53), Integer.valueOf(242), Integer.valueOf(54), Integer.valueOf(7978), Integer.valueOf(7979)));

                                                      }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                        return new PqNameCons(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                          return new PnameIdLower(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                            return new TIdLower_t(new StringCatter("monad"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(242), Integer.valueOf(54), Integer.valueOf(242), Integer.valueOf(59), Integer.valueOf(7979), Integer.valueOf(7984)));

                                                          }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                            return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(242), Integer.valueOf(54), Integer.valueOf(242), Integer.valueOf(59), Integer.valueOf(7979), Integer.valueOf(7984));

                                                          }}));
                                                        }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                          return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(242), Integer.valueOf(59), Integer.valueOf(242), Integer.valueOf(60), Integer.valueOf(7984), Integer.valueOf(7985)));

                                                        }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                          return new PqNameId(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                            return new PnameIdLower(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                              return new TIdLower_t(new StringCatter("failEither"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(242), Integer.valueOf(60), Integer.valueOf(242), Integer.valueOf(70), Integer.valueOf(7985), Integer.valueOf(7995)));

                                                            }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                              return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(242), Integer.valueOf(60), Integer.valueOf(242), Integer.valueOf(70), Integer.valueOf(7985), Integer.valueOf(7995));

                                                            }}));
                                                          }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                            return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(242), Integer.valueOf(60), Integer.valueOf(242), Integer.valueOf(70), Integer.valueOf(7985), Integer.valueOf(7995));

                                                          }}));
                                                        }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                          return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(242), Integer.valueOf(54), Integer.valueOf(242), Integer.valueOf(70), Integer.valueOf(7979), Integer.valueOf(7995));

                                                        }}));
                                                      }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                        return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(242), Integer.valueOf(49), Integer.valueOf(242), Integer.valueOf(70), Integer.valueOf(7974), Integer.valueOf(7995));

                                                      }}));
                                                    }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                      return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(242), Integer.valueOf(49), Integer.valueOf(242), Integer.valueOf(70), Integer.valueOf(7974), Integer.valueOf(7995));

                                                    }}));
                                                  }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                    return new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(242), Integer.valueOf(70), Integer.valueOf(242), Integer.valueOf(71), Integer.valueOf(7995), Integer.valueOf(7996)));

                                                  }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                    return new PoneAppExprs(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                      // The string local fills the argument slot; the
                                                      // Maybe case and the top-level list case use it as
                                                      // well.
                                                      return new PpresentAppExpr(Thunk.transformUndecorate(context.localDecoratedLazy(Init.string__ON__silver_extension_implicit_monads_monadFail)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                        return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(242), Integer.valueOf(71), Integer.valueOf(242), Integer.valueOf(84), Integer.valueOf(7996), Integer.valueOf(8009));

                                                      }}));
                                                    }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                      return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(242), Integer.valueOf(71), Integer.valueOf(242), Integer.valueOf(84), Integer.valueOf(7996), Integer.valueOf(8009));

                                                    }}));
                                                  }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                    return new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(242), Integer.valueOf(84), Integer.valueOf(242), Integer.valueOf(85), Integer.valueOf(8009), Integer.valueOf(8010)));

                                                  }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                    return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(242), Integer.valueOf(49), Integer.valueOf(242), Integer.valueOf(85), Integer.valueOf(7974), Integer.valueOf(8010));

                                                  }}));
                                                }}));
                                              } else if (scrutineeNode instanceof PlistType) {
                                                new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                                                  return scrutinee.childDecorated(0);

                                                }});

                                                // List left argument: failEither applied to the list
                                                // local. The list's element type does not affect the
                                                // result.
                                                return new Pright(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                  return new PapplicationExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                    return new PbaseExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                      return new PqNameCons(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                        return new PnameIdLower(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                          return new TIdLower_t(new StringCatter("core"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(246), Integer.valueOf(48), Integer.valueOf(246), Integer.valueOf(52), Integer.valueOf(8317), Integer.valueOf(8321)));

                                                        }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                          return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(246), Integer.valueOf(48), Integer.valueOf(246), Integer.valueOf(52), Integer.valueOf(8317), Integer.valueOf(8321));

                                                        }}));
                                                      }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                        return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(246), Integer.valueOf(52), Integer.valueOf(246), Integer.valueOf(53), Integer.valueOf(8321), Integer.valueOf(8322)));

                                                      }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                        return new PqNameCons(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                          return new PnameIdLower(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                            return new TIdLower_t(new StringCatter("monad"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(246), Integer.valueOf(53), Integer.valueOf(246), Integer.valueOf(58), Integer.valueOf(8322), Integer.valueOf(8327)));

                                                          }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                            return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(246), Integer.valueOf(53), Integer.valueOf(246), Integer.valueOf(58), Integer.valueOf(8322), Integer.valueOf(8327));

                                                          }}));
                                                        }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                          return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(246), Integer.valueOf(58), Integer.valueOf(246), Integer.valueOf(59), Integer.valueOf(8327), Integer.valueOf(8328)));

                                                        }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                          return new PqNameId(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                            return new PnameIdLower(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                              return new TIdLower_t(new StringCatter("failEither"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(246), Integer.valueOf(59), Integer.valueOf(246), Integer.valueOf(69), Integer.valueOf(8328), Integer.valueOf(8338)));

                                                            }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                              return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(246), Integer.valueOf(59), Integer.valueOf(246), Integer.valueOf(69), Integer.valueOf(8328), Integer.valueOf(8338));

                                                            }}));
                                                          }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                            return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(246), Integer.valueOf(59), Integer.valueOf(246), Integer.valueOf(69), Integer.valueOf(8328), Integer.valueOf(8338));

                                                          }}));
                                                        }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                          return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(246), Integer.valueOf(53), Integer.valueOf(246), Integer.valueOf(69), Integer.valueOf(8322), Integer.valueOf(8338));

                                                        }}));
                                                      }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                        return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(246), Integer.valueOf(48), Integer.valueOf(246), Integer.valueOf(69), Integer.valueOf(8317), Integer.valueOf(8338));

                                                      }}));
                                                    }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                      return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(246), Integer.valueOf(48), Integer.valueOf(246), Integer.valueOf(69), Integer.valueOf(8317), Integer.valueOf(8338));

                                                    }}));
                                                  }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                    return new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(246), Integer.valueOf(69), Integer.valueOf(246), Integer.valueOf(70), Integer.valueOf(8338), Integer.valueOf(8339)));

                                                  }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                    return new PoneAppExprs(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                      // The list local fills the argument slot.
                                                      return new PpresentAppExpr(Thunk.transformUndecorate(context.localDecoratedLazy(Init.list__ON__silver_extension_implicit_monads_monadFail)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                        return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(246), Integer.valueOf(70), Integer.valueOf(246), Integer.valueOf(81), Integer.valueOf(8339), Integer.valueOf(8350));

                                                      }}));
                                                    }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                      return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(246), Integer.valueOf(70), Integer.valueOf(246), Integer.valueOf(81), Integer.valueOf(8339), Integer.valueOf(8350));

                                                    }}));
                                                  }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                    return new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(246), Integer.valueOf(81), Integer.valueOf(246), Integer.valueOf(82), Integer.valueOf(8350), Integer.valueOf(8351)));

                                                  }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                                    return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(246), Integer.valueOf(48), Integer.valueOf(246), Integer.valueOf(82), Integer.valueOf(8317), Integer.valueOf(8351));

                                                  }}));
                                                }}));
                                              } else {
                                                // No case matched: follow the forward of the left
                                                // argument and retry the loop, or give innerFail
                                                // when there is none.
                                                if (scrutineeIter.undecorate().hasForward()) {
                                                  scrutineeIter = scrutineeIter.forward();
                                                } else {
                                                  // The end of a forward chain is reported as a Left
                                                  // message, not through fail.
                                                  return innerFail.eval();
                                                }
                                              }}
                                            }}).eval(context, ((NType) leftArgMatch.eval()).decorate(context, (Lazy[]) null));
                                          }})).eval();

                                        }})).eval();

                                      }})).eval();

                                    }})).eval();
                                  }
                                  // Reached when the argument list still has entries after two
                                  // heads.
                                  return fail.eval();

                                }}).eval(context, restMatch2.eval());

                              }})).eval();
                            }
                            // Reached when the Either has only one type argument.
                            return fail.eval();

                          }}).eval(context, restMatch1.eval());

                        }})).eval();
                      }
                      // Reached when the Either has no type arguments.
                      return fail.eval();

                    }}).eval(context, argsMatch.eval());

                  }})).eval();

                } else {
                  // Maybe needs no argument check: the result is core:monad:failMaybe applied to
                  // the string local, whatever Maybe's element type is.
                  if (scrutinee.equals("core:Maybe")) {
                    // Built the same way as the failEither trees, with the same lazy payload and
                    // fixed locations.
                    return new Pright(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                      return new PapplicationExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                        return new PbaseExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                          return new PqNameCons(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                            return new PnameIdLower(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                              return new TIdLower_t(new StringCatter("core"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(238), Integer.valueOf(31), Integer.valueOf(238), Integer.valueOf(35), Integer.valueOf(7735), Integer.valueOf(7739)));

                            }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                              return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(238), Integer.valueOf(31), Integer.valueOf(238), Integer.valueOf(35), Integer.valueOf(7735), Integer.valueOf(7739));

                            }}));
                          }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                            return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(238), Integer.valueOf(35), Integer.valueOf(238), Integer.valueOf(36), Integer.valueOf(7739), Integer.valueOf(7740)));

                          }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                            return new PqNameCons(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                              return new PnameIdLower(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                return new TIdLower_t(new StringCatter("monad"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(238), Integer.valueOf(36), Integer.valueOf(238), Integer.valueOf(41), Integer.valueOf(7740), Integer.valueOf(7745)));

                              }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(238), Integer.valueOf(36), Integer.valueOf(238), Integer.valueOf(41), Integer.valueOf(7740), Integer.valueOf(7745));

                              }}));
                            }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                              return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(238), Integer.valueOf(41), Integer.valueOf(238), Integer.valueOf(42), Integer.valueOf(7745), Integer.valueOf(7746)));

                            }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                              return new PqNameId(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                return new PnameIdLower(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                  // The final name part is failMaybe instead of failEither.
                                  return new TIdLower_t(new StringCatter("failMaybe"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(238), Integer.valueOf(42), Integer.valueOf(238), Integer.valueOf(51), Integer.valueOf(7746), Integer.valueOf(7755)));

                                }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                  return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(238), Integer.valueOf(42), Integer.valueOf(238), Integer.valueOf(51), Integer.valueOf(7746), Integer.valueOf(7755));

                                }}));
                              }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(238), Integer.valueOf(42), Integer.valueOf(238), Integer.valueOf(51), Integer.valueOf(7746), Integer.valueOf(7755));

                              }}));
                            }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                              return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(238), Integer.valueOf(36), Integer.valueOf(238), Integer.valueOf(51), Integer.valueOf(7740), Integer.valueOf(7755));

                            }}));
                          }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                            return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(238), Integer.valueOf(31), Integer.valueOf(238), Integer.valueOf(51), Integer.valueOf(7735), Integer.valueOf(7755));

                          }}));
                        }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                          return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(238), Integer.valueOf(31), Integer.valueOf(238), Integer.valueOf(51), Integer.valueOf(7735), Integer.valueOf(7755));

                        }}));
                      }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                        return new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(238), Integer.valueOf(51), Integer.valueOf(238), Integer.valueOf(52), Integer.valueOf(7755), Integer.valueOf(7756)));

                      }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                        return new PoneAppExprs(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                          // Maybe passes the string local, the same local the string case of
                          // Either uses.
                          return new PpresentAppExpr(Thunk.transformUndecorate(context.localDecoratedLazy(Init.string__ON__silver_extension_implicit_monads_monadFail)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                            return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(238), Integer.valueOf(52), Integer.valueOf(238), Integer.valueOf(65), Integer.valueOf(7756), Integer.valueOf(7769));

                          }}));
                        }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                          return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(238), Integer.valueOf(52), Integer.valueOf(238), Integer.valueOf(65), Integer.valueOf(7756), Integer.valueOf(7769));

                        }}));
                      }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                        return new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(238), Integer.valueOf(65), Integer.valueOf(238), Integer.valueOf(66), Integer.valueOf(7769), Integer.valueOf(7770)));

                      }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                        return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(238), Integer.valueOf(31), Integer.valueOf(238), Integer.valueOf(66), Integer.valueOf(7735), Integer.valueOf(7770));

                      }}));
                    }}));
                  } else {
                    // IOMonad and State are recognized names without a fail value. They return
                    // Left messages, so callers get a result they can report instead of hitting
                    // the error path that fail takes.
                    if (scrutinee.equals("core:monad:IOMonad")) {
                      // Fixed message, with no location included.
                      return new Pleft(new StringCatter("Fail undefined for IOMonad"));
                    } else {
                      if (scrutinee.equals("core:monad:State")) {
                        // Same kind of fixed Left message, for State.
                        return new Pleft(new StringCatter("Fail undefined for State monad"));
                      } else {
                        // Any other nonterminal name, including types that are not monads, goes to
                        // the shared fail.
                        return fail.eval();
                      }
                    }
                  }
                }
              }}).eval(context, nameMatch.eval());
            }})).eval();

          } else if (scrutineeNode instanceof PlistType) {
            new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
              return scrutinee.childDecorated(0);

            }});

            // A list type at the top level yields core:monad:failList applied to the string local.
            // The element type is not inspected, so every list type gives the same expression.
            return new Pright(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
              return new PapplicationExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                return new PbaseExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                  return new PqNameCons(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                    return new PnameIdLower(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                      return new TIdLower_t(new StringCatter("core"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(261), Integer.valueOf(31), Integer.valueOf(261), Integer.valueOf(35), Integer.valueOf(9169), Integer.valueOf(9173)));

                    }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                      return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(261), Integer.valueOf(31), Integer.valueOf(261), Integer.valueOf(35), Integer.valueOf(9169), Integer.valueOf(9173));

                    }}));
                  }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                    return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(261), Integer.valueOf(35), Integer.valueOf(261), Integer.valueOf(36), Integer.valueOf(9173), Integer.valueOf(9174)));

                  }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                    return new PqNameCons(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                      return new PnameIdLower(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                        return new TIdLower_t(new StringCatter("monad"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(261), Integer.valueOf(36), Integer.valueOf(261), Integer.valueOf(41), Integer.valueOf(9174), Integer.valueOf(9179)));

                      }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                        return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(261), Integer.valueOf(36), Integer.valueOf(261), Integer.valueOf(41), Integer.valueOf(9174), Integer.valueOf(9179));

                      }}));
                    }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                      return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(261), Integer.valueOf(41), Integer.valueOf(261), Integer.valueOf(42), Integer.valueOf(9179), Integer.valueOf(9180)));

                    }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                      return new PqNameId(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                        return new PnameIdLower(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                          // failList is the last name part for list types.
                          return new TIdLower_t(new StringCatter("failList"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(261), Integer.valueOf(42), Integer.valueOf(261), Integer.valueOf(50), Integer.valueOf(9180), Integer.valueOf(9188)));

                        }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                          return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(261), Integer.valueOf(42), Integer.valueOf(261), Integer.valueOf(50), Integer.valueOf(9180), Integer.valueOf(9188));

                        }}));
                      }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                        return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(261), Integer.valueOf(42), Integer.valueOf(261), Integer.valueOf(50), Integer.valueOf(9180), Integer.valueOf(9188));

                      }}));
                    }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                      return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(261), Integer.valueOf(36), Integer.valueOf(261), Integer.valueOf(50), Integer.valueOf(9174), Integer.valueOf(9188));

                    }}));
                  }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                    return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(261), Integer.valueOf(31), Integer.valueOf(261), Integer.valueOf(50), Integer.valueOf(9169), Integer.valueOf(9188));

                  }}));
                }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                  return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(261), Integer.valueOf(31), Integer.valueOf(261), Integer.valueOf(50), Integer.valueOf(9169), Integer.valueOf(9188));

                }}));
              }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                return new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(261), Integer.valueOf(50), Integer.valueOf(261), Integer.valueOf(51), Integer.valueOf(9188), Integer.valueOf(9189)));

              }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                return new PoneAppExprs(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                  // failList receives the string local as its only argument.
                  return new PpresentAppExpr(Thunk.transformUndecorate(context.localDecoratedLazy(Init.string__ON__silver_extension_implicit_monads_monadFail)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                    return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(261), Integer.valueOf(51), Integer.valueOf(261), Integer.valueOf(64), Integer.valueOf(9189), Integer.valueOf(9202));

                  }}));
                }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                  return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(261), Integer.valueOf(51), Integer.valueOf(261), Integer.valueOf(64), Integer.valueOf(9189), Integer.valueOf(9202));

                }}));
              }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                return new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("Util.sv"), Integer.valueOf(261), Integer.valueOf(64), Integer.valueOf(261), Integer.valueOf(65), Integer.valueOf(9202), Integer.valueOf(9203)));

              }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                return new Ploc(new StringCatter("Util.sv"), Integer.valueOf(261), Integer.valueOf(31), Integer.valueOf(261), Integer.valueOf(65), Integer.valueOf(9169), Integer.valueOf(9203));

              }}));
            }}));

          } else {
            // Same forwarding rule as for the left argument: step along the forward chain and
            // retry the outer match, or fail when the chain ends.
            if (scrutineeIter.undecorate().hasForward()) {
              scrutineeIter = scrutineeIter.forward();
            } else {
              // A production with no match and no forward ends at the shared fail, which calls
              // Perror with the location text.
              return fail.eval();
            }
          }}
        }}).eval(context, currMatch.eval());
      }})).eval();

    } catch (Throwable t) {
      // Any throwable raised while this method runs, including whatever Perror throws and failures
      // from recursive calls, is rethrown wrapped with this function's name. Each nested call
      // therefore adds one frame to the trace. Thunks in a returned Right are forced outside this
      // block, so errors raised there are not wrapped here.
      throw new TraceException("Error while evaluating function silver:extension:implicit_monads:monadFail", t);
    }
  }

  /**
   * Lets callers apply the function generically: arguments arrive as an array, and getType
   * describes the argument and result types.
   */
  public static final class Factory extends NodeFactory<NEither> {
    /**
     * Takes the first two entries of c as the type and the location, in the order of i_ty and i_l;
     * a is not read.
     */
    public final NEither invoke(final Object[] c, final Object[] a) {
      return PmonadFail.invoke(c[0], c[1]);
    }
    public final FunctionTypeRep getType() {
      // Describes the function as taking a Type and a Location and returning core:Either of String
      // and Expr, matching the Pleft message and Pright expression results that invoke produces.
      return new FunctionTypeRep(new BaseTypeRep("core:Either", new TypeRep[] {new BaseTypeRep("String"), new BaseTypeRep("silver:definition:core:Expr", new TypeRep [] {})}), new TypeRep[] {new BaseTypeRep("silver:definition:type:Type", new TypeRep [] {}), new BaseTypeRep("core:Location", new TypeRep [] {})}, new String[] {}, new TypeRep[] {});
    }
    /**
     * Same qualified name that getName returns.
     */
    public final String toString() {
      return "silver:extension:implicit_monads:monadFail";
    }
  }

  /**
   * Single shared factory instance for this function.
   */
  public static final NodeFactory<? extends NEither> factory = new Factory();
}
