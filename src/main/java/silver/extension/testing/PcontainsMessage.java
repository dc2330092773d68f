/*
 * Checks a list of messages for one whose severity equals a given integer and whose output matches
 * a given text. Children are held lazily and forced on demand by the typed getters. The static
 * invoke builds and decorates a node from its three arguments. It then passes a per-message lambda
 * and the message list to Pmap, and hands the mapped result to Pany. Factory lets the function be
 * called from an argument array.
 */
package silver.extension.testing;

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

import core.Pany;
import core.PindexOf;
import core.Pmap;

import silver.langutil.NMessage;

public final class PcontainsMessage extends FunctionNode {
  public static final int i_text = 0;
  public static final int i_severity = 1;
  public static final int i_msgs = 2;
  /**
   * Entries follow the i_text, i_severity, i_msgs index order.
   */
  public static final Class<?>[] childTypes = { StringCatter.class, Integer.class, DecoratedNode.class };
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_testing_containsMessage;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot per child, matching the three children.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  
  /**
   * Each child holds either a still-unevaluated lazy value or its forced result.
   */
  private Object child_text;
  private Object child_severity;
  private Object child_msgs;
  
  public PcontainsMessage(final Object child_text, final Object child_severity, final Object child_msgs) {
    super();
    this.child_text = child_text;
    this.child_severity = child_severity;
    this.child_msgs = child_msgs;
    
  }
  public final StringCatter getChild_text() {
    // Util.demand's result is written back to the field, so later calls reuse the value instead of
    // forcing it again.
    return (StringCatter) (child_text = Util.demand(child_text));
  }
  public final Integer getChild_severity() {
    return (Integer) (child_severity = Util.demand(child_severity));
  }
  public final ConsCell getChild_msgs() {
    return (ConsCell) (child_msgs = Util.demand(child_msgs));
  }
  public final Object getChild(final int i) {
    switch (i) {
      case i_text: return getChild_text();
      case i_severity: return getChild_severity();
      case i_msgs: return getChild_msgs();
      // An index outside 0 to 2 yields null rather than throwing.
      default: return null;
    }
  }
  /**
   * Returns the stored object without forcing it, so the caller may get a thunk.
   */
  public final Object getChildLazy(final int i) {
    switch (i) {
      case i_text: return child_text;
      case i_severity: return child_severity;
      case i_msgs: return child_msgs;
      default: return null;
    }
  }
  public final int getNumberOfChildren() { return 3; }
  public final Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i];}
  public final Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i];}
  public final Lazy getLocal(final int i) { return localAttributes[i]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
  public final String getName() {
    return "silver:extension:testing:containsMessage";
  }
  
  public static Boolean invoke(final Object text, final Object severity, final Object msgs) {
    try {
      DecoratedNode context;
      // The decorated node lets the lambda read the children through childAsIs and serves as the
      // parent when each message is decorated.
      context = new PcontainsMessage(text, severity, msgs).decorate();
      return Pany.invoke(
    new Thunk(new Thunk.Evaluable() {
        public final Object eval() {
          return (Object) Pmap.invoke(new NodeFactory<Boolean>() {
            public final Boolean invoke(final Object[] children, final Object[] annotations) {
              final Object x = children[0];
              // Because of &&, the text search runs only when severities match; a message of
              // severity 2 checked against severity 1 gives false without computing that message's
              // output.
              return ((Integer) ((NMessage) Util.demand(x)).decorate(context, (Lazy[]) null).synthesized(silver.langutil.Init.silver_langutil_severity__ON__silver_langutil_Message)).intValue() == ((Integer) context.childAsIs(i_severity)).intValue() &&
              PindexOf.invoke(
    context.childAsIsLazy(i_text),
    new Thunk(new Thunk.Evaluable() {
        public final Object eval() {
          // The output attribute is read inside a thunk, so it is only computed if PindexOf forces
          // it.
          return (StringCatter) ((NMessage) Util.demand(x)).decorate(context, (Lazy[]) null).synthesized(silver.langutil.Init.silver_langutil_output__ON__silver_langutil_Message);
        }
      })) != -1;

            }
            @Override
            public final FunctionTypeRep getType() {
              return new FunctionTypeRep(new BaseTypeRep("Boolean"), new TypeRep[] { new BaseTypeRep("silver:langutil:Message", new TypeRep[] {}) }, new String[] { }, new TypeRep[] { });
            }
            @Override
            public final String toString() {
              return "lambda at silver:extension:testing:WrongCode.sv:13:18";
            }
          }, context.childAsIsLazy(i_msgs));
        }
      })
    );
    } catch (final Throwable t) {
      // Any failure is rethrown with this function's name, including one raised inside the lambda
      // or while forcing a child.
      throw new TraceException("Error while evaluating function silver:extension:testing:containsMessage", t);
    }
  }
  
  public static final NodeFactory<? extends Boolean> factory = new Factory();
  
  // The function factory
  public static final class Factory extends NodeFactory<Boolean> {
    public final Boolean invoke(final Object[] children, final Object[] annotations) {
      // The array must hold the arguments in the order given by i_text, i_severity and i_msgs.
      return PcontainsMessage.invoke(children[i_text], children[i_severity], children[i_msgs]);
    }
    @Override
    public final FunctionTypeRep getType() {
      // Describes a function from String, Integer and a list of Message to Boolean.
      return new FunctionTypeRep(new BaseTypeRep("Boolean"), new TypeRep[] { new BaseTypeRep("String"), new BaseTypeRep("Integer"), new ListTypeRep(new BaseTypeRep("silver:langutil:Message", new TypeRep[] {})) }, new String[] { }, new TypeRep[] { });
    }
    @Override
    public final String toString() {
      return "silver:extension:testing:containsMessage";
    }
  }
}
