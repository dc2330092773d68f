/*
 * Represents the "all marking" alternative of a TerminalPrefixItems syntax node, which has no
 * children and carries only a core:location annotation. Its attribute tables are static arrays
 * shared by every instance, and initProductionAttributeDefinitions must fill them before any
 * synthesized attribute is demanded. Three synthesized attributes are defined: the unparse text,
 * an empty list of prefix item names, and an all-marking flag set to true. Nodes are built either
 * by reify, which checks a reflected AST against this production's shape, or through the shared
 * factory.
 */
package silver.modification.copper;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import core.reflect.NAST;

import java.util.Arrays;

public final class PallMarkingTerminalPrefixItems extends NTerminalPrefixItems {
  /**
   * Empty because the production declares no children.
   */
  public static final Class<?>[] childTypes = new Class<?>[]{};

  public PallMarkingTerminalPrefixItems(final Object location) {
    super(location);

  }

  @Override
  public Object getChild(final int i) {
    // With zero children every index reaches the default branch and yields null; getChildLazy
    // behaves the same way.
    switch (i) {
      default: return null;
    }
  }
  public Object getChildLazy(final int i) {
    switch (i) {
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 0; 
  }

  /**
   * The local-attribute count is taken from Init's index table, and occurs_local is sized to match
   * so getNameOfLocalAttr can index it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_modification_copper_allMarkingTerminalPrefixItems;
  public static final String[] occurs_local = new String[num_local_attrs];
  
  /**
   * The index i is one of Init's synthesized-attribute indices for TerminalPrefixItems, and any
   * slot not set in initProductionAttributeDefinitions stays null.
   */
  public Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }

  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  @Override
  public boolean hasForward() {
    return false;
  }

  /**
   * Reachable only if a caller ignores hasForward returning false, so it fails loudly rather than
   * returning a node.
   */
  public Node evalForward(final DecoratedNode dn) {
    throw new SilverInternalError("Production silver:modification:copper:allMarkingTerminalPrefixItems erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }
  /**
   * These tables are static, so every instance of this production shares the same attribute
   * definitions.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NTerminalPrefixItems.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NTerminalPrefixItems.num_syn_attrs];
  /**
   * No rows are allocated, which matches the zero children.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  
  public String getName() {
    return "silver:modification:copper:allMarkingTerminalPrefixItems";
  }
  @Override public final BaseTypeRep getType() {
    return new BaseTypeRep("silver:modification:copper:TerminalPrefixItems", new TypeRep[]{});
  }
  /**
   * Fills only three slots of the shared synthesized table; the rest remain null.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_modification_copper_TerminalPrefixItems] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return new StringCatter("all_marking");
      }
    };
    synthesizedAttributes[Init.silver_modification_copper_prefixItemNames__ON__silver_modification_copper_TerminalPrefixItems] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The empty list shows that this production names no individual prefix items.
        return ConsCell.nil;
      }
    };
    synthesizedAttributes[Init.silver_modification_copper_isAllMarking__ON__silver_modification_copper_TerminalPrefixItems] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return true;
      }
    };
  }

  public static PallMarkingTerminalPrefixItems reify(TypeRep rt, NAST[] cs, String[] anns_names, NAST[] anns) {
    // Checked only when assertions are enabled; the two arrays are read as parallel name and value
    // lists.
    assert anns_names.length == anns.length;

    int i = 0;

    // Verify this reify is correct
    TypeRep t = new BaseTypeRep("silver:modification:copper:TerminalPrefixItems", new TypeRep[]{});
    // The expected type must unify with the fixed TerminalPrefixItems type, otherwise reification
    // of this AST is rejected.
    if (!TypeRep.unify(rt, t))
      throw new SilverError("reify is constructing " + rt.toString() + ", but found " + t.toString() + " production silver:modification:copper:allMarkingTerminalPrefixItems AST.");
    // Check the number of children match
    if (cs.length != 0)
      throw new SilverError("Production silver:modification:copper:allMarkingTerminalPrefixItems expected 0 child(ren), but got " + cs.length + ".");
    // Arrays.equals requires exactly one name, "core:location", so anns[0] below always exists
    // once this check passes.
    final String[] expected_anns = new String[] { "core:location" };
    if (!Arrays.equals(anns_names, expected_anns)) {
      throw new SilverError(
        "Production silver:modification:copper:allMarkingTerminalPrefixItems expected " + Util.namesToString(expected_anns, "no") + " annotation(s), " +
        "but got " + Util.namesToString(anns_names, "none") + ".");
    }

    Object ann_core_location = null;
    try {
      // A failure while converting the location is rethrown with the production and annotation
      // names, which places the error in the trace.
      ann_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[]{}), anns[0]);
    } catch(SilverException e) {
      throw new AnnotationReifyTraceException("silver:modification:copper:allMarkingTerminalPrefixItems", "core:location", e);
    }
    return new PallMarkingTerminalPrefixItems(ann_core_location);
  }

  public static final NodeFactory<NTerminalPrefixItems> factory = new Factory();

  public static final class Factory extends NodeFactory<NTerminalPrefixItems> {
    public Factory() {}

    @Override
    public final NTerminalPrefixItems invoke(final Object[] children, final Object[] annotations) {
      // Children are ignored since none exist, and annotations[0] is taken as the location.
      return new PallMarkingTerminalPrefixItems(annotations[0]);
    }

    @Override
    public final FunctionTypeRep getType() {
      // Describes a constructor with no positional parameters and a single core:location
      // annotation of type core:Location.
      return new FunctionTypeRep(new BaseTypeRep("silver:modification:copper:TerminalPrefixItems", new TypeRep[]{}), new TypeRep[]{}, new String[]{ "core:location" }, new TypeRep[]{ new BaseTypeRep("core:Location", new TypeRep[]{}) });
    }

    @Override
    public final String toString() {
      return "silver:modification:copper:allMarkingTerminalPrefixItems";
    }
  }
}
