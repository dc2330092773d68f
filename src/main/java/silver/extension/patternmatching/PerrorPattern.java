/*
 * Defines the error pattern node, which holds a list of messages and a location annotation. It is
 * built directly, through its factory, or by reify from an abstract syntax tree, which checks
 * types and annotation names first. Its attribute equations live in static tables shared by every
 * instance, so the tables must be filled by initProductionAttributeDefinitions before decorated
 * nodes ask for them. The node never forwards. Every pattern query gets a fixed answer: no
 * variables, no sub-patterns and the sort key "error". Its own messages become its errors.
 */
package silver.extension.patternmatching;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.Pnothing;
import core.reflect.NAST;

import java.util.Arrays;

import silver.langutil.CAerrors;
import silver.langutil.PmessagesToString;

/**
 * The one child is the message list at index 0, and the location goes to the superclass.
 */
public final class PerrorPattern extends NPattern {

  public static final int i_msg = 0;
  public static final Class<?>[] childTypes= {DecoratedNode.class};

  /**
   * The local attribute tables take their size from this count, so the name array and the equation
   * array stay the same length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_patternmatching_errorPattern;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These arrays are static, so every instance of the production shares one set of equations,
   * indexed by the attribute numbers kept in Init.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NPattern.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NPattern.num_syn_attrs];
  /**
   * There is one slot, for the only child, and each slot holds that child's inherited-attribute
   * equations.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * This holds either a delayed value or the message list it was forced to, and getChild_msg swaps
   * one for the other.
   */
  private Object child_msg;

  public PerrorPattern(final Object parent_msg, final Object _location) {
    super(_location);
    child_msg = parent_msg;
  }

  public final ConsCell getChild_msg() {
    // The forced value is written back into the field, so later calls reuse the list and do not
    // demand the child again.
    return (ConsCell) (child_msg = Util.demand(child_msg));
  }

  public Object getChild(int index) {
    switch(index) {
      // Any index other than 0 falls through and gives null.
      case 0: return this.getChild_msg();
    }
    return null;
  }

  public Object getChildLazy(int index) {
    switch(index) {
      // Unlike getChild, this hands back the stored value as it is, whether or not it has been
      // forced.
      case 0: return child_msg;
    }
    return null;
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  public Lazy getSynthesized(final int index) {
    // This gives null for any slot that initProductionAttributeDefinitions has not filled.
    return synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    // Reaching this call means a caller ignored hasForward, which always answers false here.
    throw new SilverInternalError("Production silver:extension:patternmatching:errorPattern erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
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
    return "silver:extension:patternmatching:errorPattern";
  }

  public final BaseTypeRep getType() {
    try{
    // The runtime type of the forced child must unify with a list of Message. The error thrown on
    // failure is caught just below and wrapped in a trace naming the child.
    if(!TypeRep.unify(new ListTypeRep(new BaseTypeRep("silver:langutil:Message")), Reflection.getType(this.getChild_msg())))
      throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) { throw new TraceException("While constructing type of child 'msg' of production 'silver:extension:patternmatching:errorPattern'", e); }
    return new BaseTypeRep("silver:extension:patternmatching:Pattern");
  }

  static void initProductionAttributeDefinitions() {
    // silver:extension:patternmatching:Pattern.silver:langutil:unparse()
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The messages are wrapped in comment braces. For example, if messagesToString gives
        // "bad", the unparse is "{-bad-}".
        return new StringCatter(new StringCatter("{-"), new StringCatter(PmessagesToString.invoke(context.childAsIsLazy(0)), new StringCatter("-}")));
      }
    };
  
    // [silver:extension:patternmatching:Pattern].silver:langutil:errors
    if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_patternmatching_Pattern] == null) {
      // The collection is created only if the slot is empty, so contributions already registered
      // in this slot are kept rather than replaced.
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_patternmatching_Pattern] = new CAerrors(Init.silver_langutil_errors__ON__silver_extension_patternmatching_Pattern);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_patternmatching_Pattern]).setBase(new Lazy() {
        public final Object eval(final DecoratedNode context) {
          // The base value of the errors collection is the node's own message list, so every
          // message it carries is reported.
          return (ConsCell) context.childAsIs(0);
        }
      });
  
    // [silver:extension:patternmatching:Pattern].silver:extension:patternmatching:patternVars
    // []
    synthesizedAttributes[Init.silver_extension_patternmatching_patternVars__ON__silver_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
  
    // [silver:extension:patternmatching:Pattern].silver:extension:patternmatching:patternIsVariable
    // True
    synthesizedAttributes[Init.silver_extension_patternmatching_patternIsVariable__ON__silver_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Error patterns report that they are variables, even though they bind no name, as the
        // nothing() below shows.
        return true;
      }
    };
  
    // [silver:extension:patternmatching:Pattern].silver:extension:patternmatching:patternVariableName
    // nothing()
    synthesizedAttributes[Init.silver_extension_patternmatching_patternVariableName__ON__silver_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new Pnothing();
      }
    };
  
    // [silver:extension:patternmatching:Pattern].silver:extension:patternmatching:patternSubPatternList
    // []
    synthesizedAttributes[Init.silver_extension_patternmatching_patternSubPatternList__ON__silver_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
  
    // [silver:extension:patternmatching:Pattern].silver:extension:patternmatching:patternSortKey
    // "error"
    synthesizedAttributes[Init.silver_extension_patternmatching_patternSortKey__ON__silver_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Every error pattern shares this key, so all of them sort together.
        return new StringCatter("error");
      }
    };
  
  }

  /**
   * This rebuilds the node from a generic syntax tree. The result type, the child count and the
   * annotation names are checked before any child is reified.
   */
  public static PerrorPattern reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert annotationNames.length == annotationASTs.length;
    int locationIndex = 0;
    final TypeRep givenType = new BaseTypeRep("silver:extension:patternmatching:Pattern");
    if(!TypeRep.unify(resultType, givenType))
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:patternmatching:errorPattern AST.");
  
    if(childASTs.length != 1)
      throw new SilverError("Production silver:extension:patternmatching:errorPattern expected 1 child(ren), but got " + childASTs.length + ".");
    final String[] expectedAnnotationNames = {"core:location",};
    // The comparison depends on order and length, so the list must hold exactly "core:location".
    // An extra or missing annotation is rejected.
    if(!Arrays.equals(annotationNames, expectedAnnotationNames))
      throw new SilverError("Production silver:extension:patternmatching:errorPattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
  
    Object child0, annotation0;
    try{
    // A failure while reifying the child is rethrown with the production name, the child name
    // "msg", the child count 1 and the index 0 added for tracing.
    child0 = Reflection.reify(new ListTypeRep(new BaseTypeRep("silver:langutil:Message")), childASTs[0]);
    } catch(SilverException e) { throw new ChildReifyTraceException("silver:extension:patternmatching:errorPattern", "msg", 1, 0, e); }
    try{
    // The annotation is reified as a Location, and any failure is wrapped to name the annotation.
    annotation0 = Reflection.reify(new BaseTypeRep("core:Location"), annotationASTs[0]);
    } catch(SilverException e) { throw new AnnotationReifyTraceException("silver:extension:patternmatching:errorPattern", "core:location", e); }
    return new PerrorPattern(child0, annotation0);
  }

  public static final NodeFactory<NPattern> factory = new Factory();

  public static final class Factory extends NodeFactory<NPattern> {

    /**
     * Unlike reify, this does no checking: it takes the first child and the first annotation as
     * they are, and the message list is left unforced until it is read.
     */
    public final NPattern invoke(final Object[] children, final Object[] annotations) {
      return new PerrorPattern(children[0], annotations[0]);
    }

    public final FunctionTypeRep getType() {
      // Type is [Message] -> Pattern, with a "core:location" annotation of type Location. This must
      // match what getType and reify enforce.
      return new FunctionTypeRep(new BaseTypeRep("silver:extension:patternmatching:Pattern"), new TypeRep[] {
        new ListTypeRep(new BaseTypeRep("silver:langutil:Message"))
      }, new String[] {
        "core:location"
      }, new TypeRep[] {
        new BaseTypeRep("core:Location")
      });
    }

    /**
     * This name is the same production name that getName reports.
     */
    public final String toString() {
      return "silver:extension:patternmatching:errorPattern";
    }

  }

}
