/*
 * Implements a list-driven file writer as a lazily evaluated function node: invoke decorates a
 * node holding a base path, a list of (name, contents) string pairs and an IO token, then walks
 * the list recursively. An empty list hands back the incoming token; otherwise the head pair
 * becomes one PwriteFile call whose IO argument is the result of processing the tail. All
 * arguments stay unevaluated thunks until demanded, and the static attribute tables are sized from
 * Init counts shared with the node runtime.
 */
package silver.translation.java.driver;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.IOToken;
import common.Lazy;
import common.ListTypeRep;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import core.NPair;
import core.Phead;
import core.Pnull;
import core.Ptail;
import core.PwriteFile;

/**
 * Type: IO
 */
public final class PwriteFiles extends FunctionNode {

  /**
   * Child positions used by getChild, getChildLazy and the childAsIs calls in invoke; they must
   * match the order of childTypes and the constructor parameters.
   */
  public static final int i_path = 0;
  public static final int i_s = 1;
  public static final int i_i = 2;
  public static final Class<?>[] childTypes = {
     StringCatter.class,DecoratedNode.class,IOToken.class
  };

  /**
   * Every local-attribute table below is sized by this Init count, so indexing any of them beyond
   * it throws.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_translation_java_driver_writeFiles;
  public static final /*container for occurs on name*/String[] /*nonterminal attribute*/occurs_local = new String[PwriteFiles.num_local_attrs];
  public static final /*single constructor childInheritedAttributes*/Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final /*single constructor localAttributes*/Lazy[] localAttributes = new Lazy[PwriteFiles.num_local_attrs];
  public static final /*single constructor localInheritedAttributes*/Lazy[][] localInheritedAttributes = new Lazy[PwriteFiles.num_local_attrs][];

  /**
   * Children may hold unevaluated thunks until a getter demands them.
   */
  private /*children*/Object child_path;
  private /*children*/Object child_s;
  private /*children*/Object child_i;

  public PwriteFiles(final Object c_path, final Object c_s, final Object c_i) {
    super();
    this.child_path = c_path;
    this.child_s = c_s;
    this.child_i = c_i;
  }

  /**
   * Demanding the child overwrites the field with the forced value, so later calls reuse it
   * instead of re-evaluating.
   */
  public final StringCatter getChild_path() {
    return (StringCatter) (this.child_path = Util.demand(this.child_path));
  }
  public final ConsCell getChild_s() {
    return (ConsCell) (this.child_s = Util.demand(this.child_s));
  }
  public final IOToken getChild_i() {
    return (IOToken) (this.child_i = Util.demand(this.child_i));
  }

  /**
   * Indices outside 0 to 2 yield null rather than throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return this.getChild_path();
      case 1: return this.getChild_s();
      case 2: return this.getChild_i();
      default: return null;
    }
  }

  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.child_path;
      case 1: return this.child_s;
      case 2: return this.child_i;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 3;
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PwriteFiles.localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PwriteFiles.childInheritedAttributes[key];
  }

  public Lazy getLocal(final int key) {
    return PwriteFiles.localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return PwriteFiles.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return PwriteFiles.occurs_local[index];
  }

  public String getName() {
    return "silver:translation:java:driver:writeFiles";
  }

  public static IOToken invoke(final Object c_path, final Object c_s, final Object c_i) {
    try {
      final DecoratedNode context = new PwriteFiles(c_path, c_s, c_i).decorate();

      // Base case: with no pairs left nothing is written and the caller's IO token passes straight
      // through.
      if ((Boolean) Pnull.invoke(context.childAsIsLazy(1))) {
        return (IOToken) context.childAsIs(2);
      } else {
        // Each of the three arguments is wrapped in a Thunk, so the head pair is only read and
        // decorated when PwriteFile demands it.
        return PwriteFile.invoke(new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                // The file name is the plain concatenation of path and the pair's first element
                // with no separator, e.g. path "out/" and fst "A.java" give "out/A.java".
                return new StringCatter(
                  (StringCatter) context.childAsIs(0),
                  (StringCatter) ((NPair) Phead.invoke(context.childAsIsLazy(1)))
                    .decorate(context, (Lazy[]) null).synthesized(core.Init.core_fst__ON__core_Pair)
                );
              }
        }), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                // The head is decorated again here rather than shared with the file-name thunk, so
                // fst and snd each trigger their own decoration.
                return (StringCatter) ((NPair) Phead.invoke(context.childAsIsLazy(1)))
                  .decorate(context, (Lazy[]) null).synthesized(core.Init.core_snd__ON__core_Pair);
              }
        }), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                // The recursive call over the tail becomes the IO argument of the head's write,
                // nesting the token chain one level per list element.
                return PwriteFiles.invoke(
                  context.childAsIsLazy(0),
                  new Thunk(new Thunk.Evaluable() {
                        public final Object eval() {
                          return Ptail.invoke(context.childAsIsLazy(1));
                        }
                  }
                ),
                context.childAsIsLazy(2)
                );
              }
        }));
      }
    } catch(final Throwable t) {
      // Any failure, including a bad cast, is wrapped so the trace names this function.
      throw new TraceException("Error while evaluating function silver:translation:java:driver:writeFiles", t);
    }
  }

  public final static NodeFactory<? extends IOToken> factory = new Factory();

  public final static class Factory extends NodeFactory<IOToken> {
    public Factory() { super(); }
    public final IOToken invoke(final Object[] children, final Object[] namedNotApplicable) {
      return PwriteFiles.invoke(children[0], children[1], children[2]);
    }
    public final FunctionTypeRep getType() {
      // Declared signature: String, list of Pair of String and String, and IO in; IO out.
      return new FunctionTypeRep(new BaseTypeRep("core:IO", new TypeRep[0]), new TypeRep[]{
        new BaseTypeRep("String"),
        new ListTypeRep(new BaseTypeRep("core:Pair", new TypeRep[]{
          new BaseTypeRep("String"), new BaseTypeRep("String")
        })),
        new BaseTypeRep("core:IO", new TypeRep[0])
      }, new String[]{}, new TypeRep[]{});
    }
    public final String toString() {
      return "silver:translation:java:driver:writeFiles";
    }
  }

}
