/*
 * Builds a function-application expression from a callee expression, a list of positional argument
 * expressions and a list of (String, Expr) pairs for annotation arguments. `invoke` wraps its four
 * arguments in a node and decorates it. It then hands `Papplication` one thunk per part: the
 * callee, the parenthesis and comma tokens, and two argument lists. Each list is built by mapping
 * its elements into argument nodes and then left-folding them onto an empty list that carries the
 * location. Work runs only when a thunk is demanded, so most of the building happens after
 * `invoke` has returned.
 */
package silver.definition.core;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import core.NLocation;
import core.PbogusLoc;
import core.Pfoldl;
import core.Pmap;

public final class PmkFullFunctionInvocation extends FunctionNode {
  /**
   * Child slot indices; `getChild`, `getChildLazy` and the decorated context's
   * `childDecoratedLazy`/`childAsIsLazy` all use them, so they must match the constructor's
   * argument order.
   */
  public static final int i_l = 0;
  public static final int i_e = 1;
  public static final int i_es = 2;
  public static final int i_ans = 3;
  /**
   * The two list children are typed as `DecoratedNode`, and the static block gives no
   * inherited-attribute row to either of them.
   */
  public static final Class<?>[] childTypes = new Class<?>[] {NLocation.class, NExpr.class, DecoratedNode.class, DecoratedNode.class};
  /**
   * Count of local attributes, taken from `Init`; it sizes the three local arrays below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_definition_core_mkFullFunctionInvocation;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One row per child index, but only rows `i_l` and `i_e` are filled in, so rows `i_es` and
   * `i_ans` stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  static {
    childInheritedAttributes[i_l] = new Lazy[NLocation.num_inh_attrs];
    childInheritedAttributes[i_e] = new Lazy[NExpr.num_inh_attrs];
  }
  /**
   * Each field holds its child either as an unevaluated thunk or as the value already computed.
   */
  private Object location;
  private Object expr;
  private Object exprs;
  private Object annoExprs;
  public PmkFullFunctionInvocation(final Object location, final Object expr, final Object exprs, final Object annoExprs) {
    super();
    this.location = location;
    this.expr = expr;
    this.exprs = exprs;
    this.annoExprs = annoExprs;
  }
  @SuppressWarnings("unchecked")
  public final NLocation getChild_l() {
    // `Util.demand` forces the value, and the assignment stores it back, so later calls skip the
    // evaluation.
    return (NLocation)(this.location = Util.demand(this.location));
  }
  @SuppressWarnings("unchecked")
  public final NExpr getChild_e() {
    return (NExpr)(this.expr = Util.demand(this.expr));
  }
  @SuppressWarnings("unchecked")
  public final ConsCell getChild_es() {
    return (ConsCell)(this.exprs = Util.demand(this.exprs));
  }
  @SuppressWarnings("unchecked")
  public final ConsCell getChild_ans() {
    return (ConsCell)(this.annoExprs = Util.demand(this.annoExprs));
  }
  /**
   * An index outside 0..3 yields null instead of an exception.
   */
  public Object getChild(final int index) {
    switch (index) {
    case i_l: return this.getChild_l();
    case i_e: return this.getChild_e();
    case i_es: return this.getChild_es();
    case i_ans: return this.getChild_ans();
    default: return null;
    }
  }
  /**
   * Returns the stored object without forcing it, so the caller may get a thunk or a value.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case i_l: return this.location;
    case i_e: return this.expr;
    case i_es: return this.exprs;
    case i_ans: return this.annoExprs;
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 4;
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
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
    return "silver:definition:core:mkFullFunctionInvocation";
  }
  // Builds "e(es..., name=value...)" with positional and annotation arguments folded into argument lists.
  public static NExpr invoke(final Object location, final Object expr, final Object exprs, final Object annoExprs) {
    try {
      PmkFullFunctionInvocation node = new PmkFullFunctionInvocation(location, expr, exprs, annoExprs);
      // Decorating gives a context through which the children are read; every thunk below captures
      // it.
      final DecoratedNode context = node.decorate();
      // Argument order is the callee, "(", the positional list, ",", the annotation list, ")" and
      // finally the location.
      return new Papplication(Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), new Thunk(
          new Thunk.Evaluable() {
        @SuppressWarnings("unchecked")
        public final TLParen_t eval() {
          // The tokens get `PbogusLoc` rather than the child location `l`.
          return new TLParen_t(new StringCatter("("), PbogusLoc.invoke());
        }
      }), new Thunk(new Thunk.Evaluable() {
        @SuppressWarnings("unchecked")
        public final NAppExprs eval() {
          // Left fold over the mapped arguments. For es = [a, b] it gives snoc(snoc(empty, ",",
          // a'), ",", b'), which keeps the order a, b. An empty es gives just the empty seed.
          return (NAppExprs)Pfoldl.invoke(new Thunk(
              new Thunk.Evaluable() {
            @SuppressWarnings("unchecked")
            public final Object eval() {
              // Fixes positional slot 1 to a comma token and passes the location as a named
              // argument. The fold then fills the remaining slots with the accumulator and the
              // next element.
              return PsnocAppExprs.factory.invokePartial(new int[]{1}, new Object[]{new Thunk(
                  new Thunk.Evaluable() {
                @SuppressWarnings("unchecked")
                public final TComma_t eval() {
                  return new TComma_t(new StringCatter(","), PbogusLoc.invoke());
                }
              })}).invokeNamedPartial(null, new int[]{0}, new Object[]{Thunk.transformUndecorate(context.childDecoratedLazy(i_l))});
            }
          }), new Thunk(
              new Thunk.Evaluable() {
            @SuppressWarnings("unchecked")
            public final NAppExprs eval() {
              // Seed of the fold, and the whole result when es is empty.
              return new PemptyAppExprs(Thunk.transformUndecorate(context.childDecoratedLazy(i_l)));
            }
          }), new Thunk(
              new Thunk.Evaluable() {
            @SuppressWarnings("unchecked")
            public final ConsCell eval() {
              // `childAsIsLazy` passes the list as it is; each `Expr` is wrapped as a present
              // argument.
              return (ConsCell)Pmap.invoke(new Thunk(
                  new Thunk.Evaluable() {
                @SuppressWarnings("unchecked")
                public final Object eval() {
                  // Only the location is bound here; `Pmap` supplies each expression.
                  return PpresentAppExpr.factory.invokeNamedPartial(null, new int[]{0}, new Object[]{Thunk.transformUndecorate(context.childDecoratedLazy(i_l))});
                }
              }), context.childAsIsLazy(i_es));
            }
          }));
        }
      }), new Thunk(
          new Thunk.Evaluable() {
        @SuppressWarnings("unchecked")
        public final TComma_t eval() {
          // This comma between the positional and annotation lists is added unconditionally, even
          // when either list is empty.
          return new TComma_t(new StringCatter(","), PbogusLoc.invoke());
        }
      }), new Thunk(new Thunk.Evaluable() {
        @SuppressWarnings("unchecked")
        public final NAnnoAppExprs eval() {
          // Same fold shape as the positional list, built with the annotation node types.
          return (NAnnoAppExprs)Pfoldl.invoke(new Thunk(
              new Thunk.Evaluable() {
            @SuppressWarnings("unchecked")
            public final Object eval() {
              return PsnocAnnoAppExprs.factory.invokePartial(new int[]{1}, new Object[]{new Thunk(
                  new Thunk.Evaluable() {
                @SuppressWarnings("unchecked")
                public final TComma_t eval() {
                  return new TComma_t(new StringCatter(","), PbogusLoc.invoke());
                }
              })}).invokeNamedPartial(null, new int[]{0}, new Object[]{Thunk.transformUndecorate(context.childDecoratedLazy(i_l))});
            }
          }), new Thunk(
              new Thunk.Evaluable() {
            @SuppressWarnings("unchecked")
            public final NAnnoAppExprs eval() {
              return new PemptyAnnoAppExprs(Thunk.transformUndecorate(context.childDecoratedLazy(i_l)));
            }
          }), new Thunk(
              new Thunk.Evaluable() {
            @SuppressWarnings("unchecked")
            public final ConsCell eval() {
              // `PmkAnnoExpr` is applied to each (String, Expr) pair in `ans`.
              return (ConsCell)Pmap.invoke(PmkAnnoExpr.factory, context.childAsIsLazy(i_ans));
            }
          }));
        }
      }), new Thunk(
          new Thunk.Evaluable() {
        @SuppressWarnings("unchecked")
        public final TRParen_t eval() {
          return new TRParen_t(new StringCatter(")"), PbogusLoc.invoke());
        }
      }), Thunk.transformUndecorate(context.childDecoratedLazy(i_l)));
    } catch (final Throwable t) {
      // Only failures raised while building the node and its thunks are caught here; thunks forced
      // later throw outside this `try`.
      throw new TraceException("Error while evaluating function silver:definition:core:mkFullFunctionInvocation", t);
    }
  }
  /**
   * Lets the function be called generically with a positional child array; named arguments are
   * ignored.
   */
  public static final class Factory extends NodeFactory<NExpr> {
    public final NExpr invoke(final Object[] children, final Object[] namedNotApplicable) {
      // Array order must be l, e, es, ans.
      return PmkFullFunctionInvocation.invoke(children[0], children[1], children[2], children[3]);
    }
    public final FunctionTypeRep getType() {
      // Type Location × Expr × [Expr] × [Pair<String, Expr>] → Expr, with no named parameters.
      return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[]{}), new TypeRep[]{new BaseTypeRep("core:Location", new TypeRep[]{}), new BaseTypeRep("silver:definition:core:Expr", new TypeRep[]{}), new ListTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[]{})), new ListTypeRep(new BaseTypeRep("core:Pair", new TypeRep[]{new BaseTypeRep("String"), new BaseTypeRep("silver:definition:core:Expr", new TypeRep[]{})}))}, new String[]{}, new TypeRep[]{});
    }
    public final String toString() {
      return "silver:definition:core:mkFullFunctionInvocation";
    }
  }
  /**
   * Shared instance for places that need this function as a value.
   */
  public static final NodeFactory<? extends NExpr> factory = new Factory();
}
