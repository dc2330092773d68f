/*
 * Builds one indented zipfileset element line: invoke decorates a single-child node, demands the
 * string child and concatenates it between fixed prefix and suffix text ending in a newline.
 */
package silver.translation.java.driver;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

/**
 * Type: String
 */
public final class Pzipfileset extends FunctionNode {

  /**
   * Only child position; getChild, getChildLazy and childAsIs(0) all rely on it.
   */
  public static final int i_s = 0;
  public static final Class<?>[] childTypes = {
     StringCatter.class
  };

  /**
   * Sizes the local-attribute tables; the node itself defines no per-instance locals.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_translation_java_driver_zipfileset;
  public static final /*container for occurs on name*/String[] /*nonterminal attribute*/occurs_local = new String[Pzipfileset.num_local_attrs];
  public static final /*single constructor childInheritedAttributes*/Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final /*single constructor localAttributes*/Lazy[] localAttributes = new Lazy[Pzipfileset.num_local_attrs];
  public static final /*single constructor localInheritedAttributes*/Lazy[][] localInheritedAttributes = new Lazy[Pzipfileset.num_local_attrs][];

  /**
   * Holds either a thunk or an already forced StringCatter.
   */
  private /*children*/Object child_s;

  public Pzipfileset(final Object c_s) {
    super();
    this.child_s = c_s;
  }

  /**
   * Forcing replaces the stored thunk with its value so later calls skip evaluation.
   */
  public final StringCatter getChild_s() {
    return (StringCatter) (this.child_s = Util.demand(this.child_s));
  }

  public Object getChild(final int index) {
    switch (index) {
      case 0: return this.getChild_s();
      default: return null;
    }
  }

  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.child_s;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return Pzipfileset.localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return Pzipfileset.childInheritedAttributes[key];
  }

  public Lazy getLocal(final int key) {
    return Pzipfileset.localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return Pzipfileset.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return Pzipfileset.occurs_local[index];
  }

  public String getName() {
    return "silver:translation:java:driver:zipfileset";
  }

  /**
   * Returns a StringCatter built from nested concatenations rather than a flattened string.
   */
  public static StringCatter invoke(final Object c_s) {
    try {
      final DecoratedNode context = new Pzipfileset(c_s).decorate();

      return new StringCatter(new StringCatter("      <zipfileset src='"), new StringCatter((StringCatter) context.childAsIs(0), new StringCatter("' excludes='META-INF/*' />\n")));
    } catch(final Throwable t) {
      // Errors from forcing or casting the child are rewrapped with this function's name.
      throw new TraceException("Error while evaluating function silver:translation:java:driver:zipfileset", t);
    }
  }

  public final static NodeFactory<? extends StringCatter> factory = new Factory();

  public final static class Factory extends NodeFactory<StringCatter> {
    public Factory() { super(); }
    public final StringCatter invoke(final Object[] children, final Object[] namedNotApplicable) {
      // Takes only the first element of children; the named-argument array is ignored.
      return Pzipfileset.invoke(children[0]);
    }
    public final FunctionTypeRep getType() {
      // Declared signature: one String in, String out, with no named parameters.
      return new FunctionTypeRep(new BaseTypeRep("String"), new TypeRep[]{
        new BaseTypeRep("String")
      }, new String[]{}, new TypeRep[]{});
    }
    public final String toString() {
      return "silver:translation:java:driver:zipfileset";
    }
  }

}
