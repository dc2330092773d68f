/*
 * Turns a list of (attribute name, location) pairs into a list of error messages, one per pair,
 * each saying that the named attribute must be restricted. invoke decorates a node holding the
 * list and matches the list as cons or nil. For a cons it decorates the head pair, matches it as a
 * Ppair, and conses an Perr onto a thunk that recurses on the tail. The message, the pair fields
 * and the rest of the list are all built inside thunks, so each is evaluated only when demanded.
 * Any failure is rethrown as a TraceException naming the function.
 */
package silver.extension.implicit_monads;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.Node;
import common.NodeFactory;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import core.NLocation;
import core.NPair;
import core.Pcons;
import core.Perror;
import core.Ppair;

import silver.langutil.Perr;

public final class PbuildExplicitAttrErrors extends FunctionNode {
  /**
   * Index of the single child, the list of pairs, which invoke reads through childAsIs(0).
   */
  public static final int i_l = 0;
  public static final Class<?>[] childTypes = new Class[] {DecoratedNode.class};
  /**
   * The local attribute count comes from Init, and the arrays below are sized by it and indexed by
   * the same keys.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_implicit_monads_buildExplicitAttrErrors;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Holds either the list or an unevaluated thunk until getChild_l demands it.
   */
  private Object child_l;
  public PbuildExplicitAttrErrors(final Object c_l) {
    super();
    this.child_l = c_l;
  }
  public final ConsCell getChild_l() {
    // Demands the child and stores the result back into the field, so later calls reuse the value
    // instead of evaluating it again.
    return (ConsCell)((ConsCell)(this.child_l = Util.demand(this.child_l)));
  }
  public Object getChild(final int index) {
    switch(index) {
      case 0: return this.getChild_l();
      default: return null;
    }
    
  }
  /**
   * Returns the stored child without forcing it, so the result may still be a thunk.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.child_l;
      default: return null;
    }
    
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  /**
   * The attribute tables are static, so every instance of this function shares them.
   */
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
    return "silver:extension:implicit_monads:buildExplicitAttrErrors";
  }
  /**
   * Example: for [("x", L1), ("y", L2)] the result is [Perr at L1 "...; x is not", Perr at L2
   * "...; y is not"], and for an empty list it is nil.
   */
  public static ConsCell invoke(final Object c_l) {
    try {
      final DecoratedNode context = new PbuildExplicitAttrErrors(c_l).decorate();
      return (ConsCell)new Thunk(new Thunk.Evaluable() { public final ConsCell eval() {
        final Thunk<ConsCell> currMatch = new Thunk(new Thunk.Evaluable() { public final ConsCell eval() {
  return (ConsCell)((ConsCell)context.childAsIs(0));
}
});
        // The cons case is tested first, and its head and tail are bound as thunks so neither is
        // read unless this branch needs it.
        return new PatternLazy<ConsCell, ConsCell>() { public final ConsCell eval(final DecoratedNode context, final ConsCell scrutineeIter) {
          ConsCell scrutinee = scrutineeIter;
          if((!scrutineeIter.nil())) {
            final Thunk<NPair> tmpPv = (Thunk<NPair>)new Thunk(new Thunk.Evaluable() { public final NPair eval() {
  return (NPair)scrutinee.head();
}
});
            final Thunk<ConsCell> pvT = (Thunk<ConsCell>)new Thunk(new Thunk.Evaluable() { public final ConsCell eval() {
  return scrutinee.tail();
}
});
            return (ConsCell)new Thunk(new Thunk.Evaluable() { public final ConsCell eval() {
              final Thunk<NPair> currPairMatch = new Thunk(new Thunk.Evaluable() { public final NPair eval() {
  return (NPair)tmpPv.eval();
}
});
              // Loops because a decorated pair may forward: each pass tests the current node and,
              // when it is not a Ppair, moves on to its forward.
              return new PatternLazy<DecoratedNode, ConsCell>() { public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                while(true) {
                  DecoratedNode scrutinee = scrutineeIter;
                  Node scrutineeNode = scrutinee.undecorate();
                  if((scrutineeNode instanceof Ppair)) {
                    final Thunk<StringCatter> pvName = (Thunk<StringCatter>)new Thunk(new Thunk.Evaluable() { public final StringCatter eval() {
  return (StringCatter)scrutinee.childAsIs(0);
}
});
                    final Thunk<NLocation> pvLoca = (Thunk<NLocation>)new Thunk(new Thunk.Evaluable() { public final NLocation eval() {
  return (NLocation)scrutinee.childAsIs(1);
}
});
                    return (ConsCell)new Thunk(new Thunk.Evaluable() { public final ConsCell eval() {
                      final Thunk<ConsCell> t = new Thunk(new Thunk.Evaluable() { public final ConsCell eval() {
  return (ConsCell)pvT.eval();
}
});
                      return (ConsCell)new Thunk(new Thunk.Evaluable() { public final ConsCell eval() {
                        final Thunk<NLocation> loca = new Thunk(new Thunk.Evaluable() { public final NLocation eval() {
  return (NLocation)pvLoca.eval();
}
});
                        return (ConsCell)new Thunk(new Thunk.Evaluable() { public final ConsCell eval() {
                          final Thunk<StringCatter> name = new Thunk(new Thunk.Evaluable() { public final StringCatter eval() {
  return (StringCatter)pvName.eval();
}
});
                          return (ConsCell)Pcons.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
  return (Object)new Perr(loca, new Thunk(new Thunk.Evaluable() { public final Object eval() {
  // Builds the text by concatenation, so the name "x" gives "Attributes accessed in restricted
  // equations must be restricted; x is not".
  return new StringCatter(new StringCatter("Attributes accessed in restricted equations must be restricted; "), new StringCatter((StringCatter)name.eval(), new StringCatter(" is not")));
}
}));
}
}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
  // The recursive call on the tail runs only when the rest of the result list is demanded.
  return PbuildExplicitAttrErrors.invoke(t);
}
}));
}
}).eval();
}
}).eval();
}
}).eval();
                  }
                  
                  // A node that is neither a Ppair nor forwards leaves nothing to match, so
                  // evaluation stops with an error naming the pattern's source position.
                  if((!scrutineeIter.undecorate().hasForward())) {
                    return (ConsCell)Perror.invoke(new StringCatter("Error: pattern match failed at silver:extension:implicit_monads ProductionBody.sv:162:9\n"));
                  }
                  
                  scrutineeIter = (DecoratedNode)scrutineeIter.forward();
                }
                
              }
}.eval(context, ((NPair)currPairMatch.eval()).decorate(context, (Lazy[])null));
}
}).eval();
          }
          
          // Reached for an empty list, which returns the shared empty list.
          if(scrutinee.nil()) {
            return (ConsCell)ConsCell.nil;
          }
          
          return (ConsCell)Perror.invoke(new StringCatter("Error: pattern match failed at silver:extension:implicit_monads ProductionBody.sv:162:9\n"));
        }
}.eval(context, ((ConsCell)currMatch.eval()));
}
}).eval();
    } catch(Throwable t) { throw new TraceException("Error while evaluating function silver:extension:implicit_monads:buildExplicitAttrErrors", t);}
  }
  /**
   * Shared factory through which the function is called with an argument array, of which only the
   * first element is used.
   */
  public static final NodeFactory<? extends ConsCell> factory = new Factory();
  public static final class Factory extends NodeFactory<ConsCell> {
    public final ConsCell invoke(final Object[] children, final Object[] namedNotApplicable) {
      return PbuildExplicitAttrErrors.invoke(children[0]);
    }
    public final FunctionTypeRep getType() {
      // Declares the type as a list of Pair<String, Location> mapped to a list of
      // silver:langutil:Message.
      return new FunctionTypeRep(new ListTypeRep(new BaseTypeRep("silver:langutil:Message", new TypeRep[] {})), new TypeRep[] {new ListTypeRep(new BaseTypeRep("core:Pair", new TypeRep[] {new BaseTypeRep("String"), new BaseTypeRep("core:Location", new TypeRep[] {})}))}, new String[] {}, new TypeRep[] {});
    }
    public final String toString() {
      return "silver:extension:implicit_monads:buildExplicitAttrErrors";
    }
  }
  
}
