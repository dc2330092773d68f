/*
 * Builds a two-child strategy node with a head strategy and a tail strategy, and defines its
 * attributes. Its pretty-printed form is "traverse (h :: t)". Its result is computed by a local
 * attribute named term, which is bound to the inherited term being rewritten and decorated with
 * the two undecorated child strategies as headStrategy and tailStrategy. The Maybe-valued result
 * is then read from that local's consListCongruenceResult. The shared static tables hold these
 * definitions by index and are filled by initProductionAttributeDefinitions. Factory and reify
 * build instances, the second after checking the reflected AST.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import core.NMaybe;
import core.reflect.NAST;

import java.util.Arrays;

import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class PconsListCongruence extends NStrategy {

/**
 * Child positions; local inherited definitions and the Factory's argument order rely on head being
 * 0 and tail 1.
 */
public static final int i_h = 0;
public static final int i_t = 1;


/**
 * Util.demand's result is stored back into child_h, so from then on the field holds the demanded
 * strategy.
 */
public final NStrategy getChild_h() {
  return (NStrategy)(child_h = common.Util.demand(child_h));
}

private Object child_h;

public final NStrategy getChild_t() {
  return (NStrategy)(child_t = common.Util.demand(child_t));
}

/**
 * Holds the tail strategy as given, or the demanded value once getChild_t has been called.
 */
private Object child_t;


/**
 * Constructs a new occurrence of PconsListCongruence.
 *
 * Corresponds to production:
 * consListCongruence(h::Strategy, t::Strategy )
 *
 */
public PconsListCongruence(final Object c_h, final Object c_t) {
  super();
  
  
  // Children are kept unevaluated here; the getters force them on first use.
  child_h = c_h;
  child_t = c_t;
}


public static final Class<?>[] childTypes = {
  NStrategy.class,
  NStrategy.class
};


public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_consListCongruence;
public static final String[] occurs_local = new String[num_local_attrs];

/**
 * Indexed by inherited attribute number and returned by getForwardInheritedAttributes.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

/**
 * One slot per local attribute. The term local's row is created by the shared sizing code and then
 * receives the headStrategy and tailStrategy definitions.
 */
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
static {
  childInheritedAttributes[i_h] = new Lazy[num_inh_attrs];
  childInheritedAttributes[i_t] = new Lazy[num_inh_attrs];
}

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

/**
 * Demands and returns child 0 or 1; any other index yields null.
 */
public final Object getChild(final int index) {
  switch (index) {
    case i_h: return getChild_h();
    case i_t: return getChild_t();
    default: return null;
  }
}
/**
 * Returns the stored child without forcing it.
 */
public final Object getChildLazy(final int index) {
  switch (index) {
    case i_h: return child_h;
    case i_t: return child_t;
    default: return null;
  }
}

public final int getNumberOfChildren() { return 2; }

/**
 * Does not forward; evalForward only throws, as it should never be called when hasForward is
 * false.
 */
@Override
public final boolean hasForward() { return false; }
public final Node evalForward(final DecoratedNode context) {
  throw new common.exceptions.SilverInternalError("Production silver:rewrite:consListCongruence erroneously claimed to forward");
}
public final Lazy getForwardInheritedAttributes(final int i) { return forwardInheritedAttributes[i]; }

public final Lazy getLocal(final int key) { return localAttributes[key]; }
public final int getNumberOfLocalAttrs() { return num_local_attrs; }
public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
public final String getName() { return "silver:rewrite:consListCongruence"; }

/**
 * Unifies each child's runtime type with the strategy type before returning it. A mismatch raises
 * an internal error, which is wrapped with the child's name.
 */
@Override
public final BaseTypeRep getType() {
  try {
    if (!common.TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0]), common.Reflection.getType(getChild_h())))     {
      throw new common.exceptions.SilverInternalError("Unification failed.");
    }
  }
 catch ( common.exceptions.    SilverException e) {
    throw new common.exceptions.    TraceException("While constructing type of child 'h' of production 'silver:rewrite:consListCongruence'", e);
  }
  try {
    if (!common.TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0]), common.Reflection.getType(getChild_t())))     {
      throw new common.exceptions.SilverInternalError("Unification failed.");
    }
  }
 catch ( common.exceptions.    SilverException e) {
    throw new common.exceptions.    TraceException("While constructing type of child 't' of production 'silver:rewrite:consListCongruence'", e);
  }
  return new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0]);
}


/**
 * Must run before the attributes are evaluated, since the tables are otherwise left with null
 * entries.
 */
static void initProductionAttributeDefinitions() {
  
  // Pretty-print: "traverse (", the head's pp, " :: ", the tail's pp and ")", each built lazily;
  // e.g. heads "s1" and "s2" give "traverse (s1 :: s2)".
  synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      return new Pcat(
        new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return 
            new Ptext(new common.StringCatter("traverse ("));
            
          }
        }),
        new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return new Pcat(
              context.childDecoratedSynthesizedLazy(i_h, Init.silver_langutil_pp__ON__silver_rewrite_Strategy),
              new Thunk(new Thunk.Evaluable() {
                @Override
                public final Object eval() {
                  return new Pcat(
                    new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final Object eval() {
                        return 
                        new Ptext(new common.StringCatter(" :: "));
                        
                      }
                    }),
                    new Thunk(new Thunk.Evaluable() {
                      @Override
                      public final Object eval() {
                        return new Pcat(
                          context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_pp__ON__silver_rewrite_Strategy),
                          new Thunk(new Thunk.Evaluable() {
                            @Override
                            public final Object eval() {
                              return 
                              new Ptext(new common.StringCatter(")"));
                              
                            }
                          })
                        );
                        
                      }
                    })
                  );
                }
              })
            );
          }
        })
      );
      
    }
  };
  
  
  // The term local is just the inherited term this strategy is applied to, and is decorated below
  // as an AST.
  localAttributes[Init.term__ON__silver_rewrite_consListCongruence] = new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      return (NAST)(context.<NAST>inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy));
    }
  };
  
  
  
  // Supplies the head child, undecorated, as the headStrategy inherited attribute of the decorated
  // term.
  localInheritedAttributes[Init.term__ON__silver_rewrite_consListCongruence][Init.silver_rewrite_headStrategy__ON__core_reflect_AST] = new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      return (NStrategy)(context.childDecorated(i_h).<NStrategy>undecorate());
    }
  };
  
  // Supplies the tail child, undecorated, as tailStrategy; together with headStrategy it is what
  // the term's congruence result is computed from.
  localInheritedAttributes[Init.term__ON__silver_rewrite_consListCongruence][Init.silver_rewrite_tailStrategy__ON__core_reflect_AST] = new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      return (NStrategy)(context.childDecorated(i_t).<NStrategy>undecorate());
    }
  };
  
  
  // The strategy's result is taken entirely from the decorated term's consListCongruenceResult,
  // which is a Maybe.
  synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      return 
      (NMaybe)(context.localDecorated(Init.term__ON__silver_rewrite_consListCongruence).synthesized(Init.silver_rewrite_consListCongruenceResult__ON__core_reflect_AST));
    }
  };
  
}



  // Factory for instances of this node
  public static final NodeFactory<NStrategy> factory = new Factory();
  /**
   * Positional factory: children[0] becomes the head strategy and children[1] the tail, and
   * annotations are not read.
   */
  public static final class Factory extends NodeFactory<NStrategy> {
    public Factory() {}
    @Override
    public final NStrategy invoke(final Object[] children, final Object[] annotations) {
      return new PconsListCongruence(children[0], children[1]);
    }
    @Override
    public final FunctionTypeRep getType() {
      // Function type: two strategies produce a strategy, with no annotations.
      return new FunctionTypeRep(
        new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0]),
        new TypeRep[]{
          new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0]),
          new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0])
        },
        new String[]{},
        new TypeRep[]{}
      );
    }
    @Override
    public final String toString() {
      return "silver:rewrite:consListCongruence";
    }
  }




  // Reify method for AST
  public static PconsListCongruence reify(
  final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
    assert(annotationNames.length == annotationASTs.length);
    // Check that types match to prevent type confusion.
    final common.TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0]);
    // The requested result type must unify with the strategy type, or reify fails before looking
    // at any child.
    if (!common.TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:consListCongruence AST.");
    }
    
    // Check the number of children
    if (childASTs.length != 2) {
      throw new SilverError("Production silver:rewrite:consListCongruence expected 2 child(ren), but got " + childASTs.length + '.');
    }
    
    // Check the number and names of annotations
    final String[] expectedAnnotationNames = new String[]{};
    // Any annotation name at all fails this check, because the expected list is empty.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:rewrite:consListCongruence expected " + Util.namesToString(expectedAnnotationNames, "no")  + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + '.');
    }
    
    // Each child is reified as a strategy; the error thrown on failure names the child together
    // with its index and the child count.
    final Object[] reifiedChildren = new Object[2];
    try {
      reifiedChildren[0] = common.Reflection.reify(new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0]), childASTs[0]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:rewrite:consListCongruence", "h", 2, 0, e);
    }
    try {
      reifiedChildren[1] = common.Reflection.reify(new BaseTypeRep("silver:rewrite:Strategy", new TypeRep[0]), childASTs[1]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:rewrite:consListCongruence", "t", 2, 1, e);
    }
    return new PconsListCongruence(reifiedChildren[0], reifiedChildren[1]);
  }
}
