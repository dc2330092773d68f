/*
 * Models one parsed partial strategy attribute declaration as a tree node with seven children
 * (three keyword tokens, a Name, an equals token, a strategy expression and a semicolon) and a
 * location annotation. Children are stored as given and forced on first access by the typed
 * getters, which write the forced value back. Attribute equations live in static tables shared by
 * every instance and are filled by initProductionAttributeDefinitions. Decorating the node
 * forwards to a PstrategyAttributeDcl built from the name child and the strategy expression's ast.
 * reify and Factory are the two other ways to build a node, from a reflective AST or from plain
 * arrays.
 */
package silver.extension.strategyattr;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NAGDcl;
import silver.definition.core.NName;
import silver.definition.core.TAttribute_kwd;
import silver.definition.core.TEqual_t;
import silver.definition.core.TSemi_t;

public final class PpartialStrategyAttributeDcl extends NAGDcl {
      /**
       * Child positions used by getChild, getChildLazy and the reify error reports; they run 0 to
       * 6 in constructor order, so the _G_ suffixes count down while the indices count up.
       */
      public static final int i__G_6 = 0;
      public static final int i__G_5 = 1;
      public static final int i__G_4 = 2;
      public static final int i_a = 3;
      public static final int i__G_2 = 4;
      public static final int i_e = 5;
      public static final int i__G_0 = 6;
      /**
       * Declared class of each child, in the same order as the index constants above.
       */
      public static final Class<?>[] childTypes = new Class<?>[]{TPartial_kwd.class, TStrategy_kwd.class, TAttribute_kwd.class, NName.class, TEqual_t.class, NStrategyExpr_c.class, TSemi_t.class};
      /**
       * Count of local attributes, taken from Init; it sizes the three local tables below, so all
       * three share one index space.
       */
      public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_partialStrategyAttributeDcl;
      public static final String[] occurs_local = new String[num_local_attrs];
      /**
       * Shared by all instances and indexed by NAGDcl's inherited-attribute numbers; slots with no
       * entry stay null.
       */
      public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
      public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
      /**
       * One slot per child; only the Name child and the strategy expression child get arrays in
       * the static block, so the slots for the five token children stay null.
       */
      public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
      public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
      public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
      static {
            // Sized by each child's own inherited-attribute count, since
            // initProductionAttributeDefinitions stores equations here by that child's attribute
            // index.
            childInheritedAttributes[3] = new Lazy[NName.num_inh_attrs];
            childInheritedAttributes[5] = new Lazy[NStrategyExpr_c.num_inh_attrs];
      }
      /**
       * Each child field holds whatever the constructor received until its getter demands it,
       * after which it holds the demanded value.
       */
      private Object childPartial;
      private Object childStrategy;
      private Object childAttribute;
      private Object childA;
      private Object childEqual;
      private Object childE;
      private Object childSemi;
      /**
       * Children are stored without being evaluated; only the location annotation goes to the
       * superclass.
       */
      public PpartialStrategyAttributeDcl(final Object _ch_partial, final Object _ch_strategy, final Object _ch_attribute, final Object _ch_a, final Object _ch_equal, final Object _ch_e, final Object _ch_semi, final Object _anno_core_location) {
            super(_anno_core_location);
            this.childPartial = _ch_partial;
            this.childStrategy = _ch_strategy;
            this.childAttribute = _ch_attribute;
            this.childA = _ch_a;
            this.childEqual = _ch_equal;
            this.childE = _ch_e;
            this.childSemi = _ch_semi;
      }
      public final TPartial_kwd getChild__G_6() {
            // Writing the demanded value back means later calls skip evaluation; the cast throws
            // ClassCastException if the child is not the expected token type.
            TPartial_kwd _localDemand = (TPartial_kwd) Util.demand(this.childPartial);
            this.childPartial = _localDemand;
            return _localDemand;
      }
      public final TStrategy_kwd getChild__G_5() {
            TStrategy_kwd _localDemand = (TStrategy_kwd) Util.demand(this.childStrategy);
            this.childStrategy = _localDemand;
            return _localDemand;
      }
      public final TAttribute_kwd getChild__G_4() {
            TAttribute_kwd _localDemand = (TAttribute_kwd) Util.demand(this.childAttribute);
            this.childAttribute = _localDemand;
            return _localDemand;
      }
      /**
       * The Name child is the one the attribute equations and the forward read, via child index 3.
       */
      public final NName getChild_a() {
            NName _localDemand = (NName) Util.demand(this.childA);
            this.childA = _localDemand;
            return _localDemand;
      }
      public final TEqual_t getChild__G_2() {
            TEqual_t _localDemand = (TEqual_t) Util.demand(this.childEqual);
            this.childEqual = _localDemand;
            return _localDemand;
      }
      /**
       * The strategy expression child, index 5, supplies both the unparse text and the forwarded
       * ast.
       */
      public final NStrategyExpr_c getChild_e() {
            NStrategyExpr_c _localDemand = (NStrategyExpr_c) Util.demand(this.childE);
            this.childE = _localDemand;
            return _localDemand;
      }
      public final TSemi_t getChild__G_0() {
            TSemi_t _localDemand = (TSemi_t) Util.demand(this.childSemi);
            this.childSemi = _localDemand;
            return _localDemand;
      }
      /**
       * Forces the child through its typed getter, so the stored field is replaced as a side
       * effect; an index outside 0 to 6 returns null instead of throwing.
       */
      public Object getChild(final int i) {
            switch (i) {
                  case 0:  {
                        return this.getChild__G_6();
                  }
                  case 1:  {
                        return this.getChild__G_5();
                  }
                  case 2:  {
                        return this.getChild__G_4();
                  }
                  case 3:  {
                        return this.getChild_a();
                  }
                  case 4:  {
                        return this.getChild__G_2();
                  }
                  case 5:  {
                        return this.getChild_e();
                  }
                  case 6:  {
                        return this.getChild__G_0();
                  }
                  default: 
                        return null;
            }
      }
      /**
       * Returns the stored object without forcing it, so the result is the raw constructor
       * argument or the demanded value depending on whether getChild ran first.
       */
      public Object getChildLazy(final int i) {
            switch (i) {
                  case 0:  {
                        return this.childPartial;
                  }
                  case 1:  {
                        return this.childStrategy;
                  }
                  case 2:  {
                        return this.childAttribute;
                  }
                  case 3:  {
                        return this.childA;
                  }
                  case 4:  {
                        return this.childEqual;
                  }
                  case 5:  {
                        return this.childE;
                  }
                  case 6:  {
                        return this.childSemi;
                  }
                  default: 
                        return null;
            }
      }
      /**
       * Must agree with childTypes and with the child count checked in reify.
       */
      public final int getNumberOfChildren() {
            return 7;
      }
      /**
       * Reads the static table, so a slot with no equation here yields null, and an index past the
       * table size throws ArrayIndexOutOfBoundsException.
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
      /**
       * Always true, so this production forwards whenever it is decorated.
       */
      public boolean hasForward() {
            return true;
      }
      /**
       * Builds the forward from context: false, the undecorated Name child, two empty lists, the
       * lazily synthesized ast of child 5 and a thunk for the location; the keyword and
       * punctuation children are not passed on.
       */
      public Node evalForward(final DecoratedNode context) {
            return new PstrategyAttributeDcl(false, Thunk.transformUndecorate(context.childDecoratedLazy(3)), ConsCell.nil, ConsCell.nil, context.childDecoratedSynthesizedLazy(5, Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c), new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                        // Evaluated only when the location is demanded, and read from the
                        // undecorated node rather than copied at forward time.
                        return ((NAGDcl) context.undecorate()).getAnno_core_location();
                  }
            }));
      }
      public Lazy getForwardInheritedAttributes(final int i) {
            return forwardInheritedAttributes[i];
      }
      public Lazy getLocal(final int i) {
            return localAttributes[i];
      }
      public final int getNumberOfLocalAttrs() {
            return num_local_attrs;
      }
      /**
       * Index shares the local numbering from Init; occurs_local is filled elsewhere, so slots not
       * set there stay null.
       */
      public final String getNameOfLocalAttr(final int i) {
            return occurs_local[i];
      }
      /**
       * The same qualified name appears in every error message and in Factory.toString.
       */
      public String getName() {
            return "silver:extension:strategyattr:partialStrategyAttributeDcl";
      }
      /**
       * Unifies each child's runtime type with its expected type in child order; every getter call
       * forces that child, so calling this evaluates all seven. A failure in any step is wrapped
       * in a TraceException naming the child, so the first bad child stops the check.
       */
      public final BaseTypeRep getType() {
            try {
                  if (!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:Partial_kwd"), Reflection.getType(this.getChild__G_6()))) {
                        throw new SilverInternalError("Unification failed.");
                  }
            } catch (SilverException ex) {
                  throw new TraceException("While constructing type of child \'_G_6\' of production \'silver:extension:strategyattr:partialStrategyAttributeDcl\'", ex);
            }
      
            try {
                  if (!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:Strategy_kwd"), Reflection.getType(this.getChild__G_5()))) {
                        throw new SilverInternalError("Unification failed.");
                  }
            } catch (SilverException ex) {
                  throw new TraceException("While constructing type of child \'_G_5\' of production \'silver:extension:strategyattr:partialStrategyAttributeDcl\'", ex);
            }
      
            try {
                  if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Attribute_kwd"), Reflection.getType(this.getChild__G_4()))) {
                        throw new SilverInternalError("Unification failed.");
                  }
            } catch (SilverException ex) {
                  throw new TraceException("While constructing type of child \'_G_4\' of production \'silver:extension:strategyattr:partialStrategyAttributeDcl\'", ex);
            }
      
            try {
                  if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), Reflection.getType(this.getChild_a()))) {
                        throw new SilverInternalError("Unification failed.");
                  }
            } catch (SilverException ex) {
                  throw new TraceException("While constructing type of child \'a\' of production \'silver:extension:strategyattr:partialStrategyAttributeDcl\'", ex);
            }
      
            try {
                  if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Equal_t"), Reflection.getType(this.getChild__G_2()))) {
                        throw new SilverInternalError("Unification failed.");
                  }
            } catch (SilverException ex) {
                  throw new TraceException("While constructing type of child \'_G_2\' of production \'silver:extension:strategyattr:partialStrategyAttributeDcl\'", ex);
            }
      
            try {
                  if (!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), Reflection.getType(this.getChild_e()))) {
                        throw new SilverInternalError("Unification failed.");
                  }
            } catch (SilverException ex) {
                  throw new TraceException("While constructing type of child \'e\' of production \'silver:extension:strategyattr:partialStrategyAttributeDcl\'", ex);
            }
      
            try {
                  if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) {
                        throw new SilverInternalError("Unification failed.");
                  }
            } catch (SilverException ex) {
                  throw new TraceException("While constructing type of child \'_G_0\' of production \'silver:extension:strategyattr:partialStrategyAttributeDcl\'", ex);
            }
      
            // The production's result type, AGDcl with no type arguments, matching the result in
            // Factory.getType and the check in reify.
            return new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[0]);
      }
      /**
       * Fills the shared static tables; until it runs, the unparse and givenGenName slots are null
       * for every instance.
       */
      static void initProductionAttributeDefinitions() {
            // Unparse joins fixed text with the children's unparses; a name unparsing as foo and
            // an expression unparsing as s give "strategy attribute foo=s;".
            synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_AGDcl] = new Lazy() {
                  public final Object eval(final DecoratedNode context) {
                        return new StringCatter(new StringCatter("strategy attribute "), new StringCatter((StringCatter) context.childDecorated(3).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Name), new StringCatter(new StringCatter("="), new StringCatter((StringCatter) context.childDecorated(5).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c), new StringCatter(";")))));
                  }
            };
      
            // The strategy expression child inherits givenGenName equal to the Name child's name
            // attribute, so a declaration naming foo gives the expression the string foo.
            childInheritedAttributes[5][Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() {
                  public final Object eval(final DecoratedNode context) {
                        return (StringCatter) context.childDecorated(3).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_Name);
                  }
            };
      
      }
      /**
       * Checks run in a fixed order: the requested type, then the child count, then the annotation
       * names, then each child from index 0 to 6, then the location annotation; the first failure
       * throws and nothing is built.
       */
      public static PpartialStrategyAttributeDcl reify(final TypeRep reifyType, final NAST[] reifyChildren, final String[] reifyAnnoNames, final NAST[] reifyAnnoValues) {
            // Only checked when assertions are enabled; otherwise mismatched arrays reach the
            // later checks.
            assert reifyAnnoNames.length == reifyAnnoValues.length;
            final int reifyLocationChild_core_location = 0;
            final TypeRep reifyTypeSubst = new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[0]);
            // Unifying the requested type with AGDcl rejects any request for another nonterminal
            // before any child is examined.
            if (!TypeRep.unify(reifyType, reifyTypeSubst)) {
                  throw new SilverError("reify is constructing " + reifyType.toString() + ", but found " + reifyTypeSubst.toString() + " production silver:extension:strategyattr:partialStrategyAttributeDcl AST.");
            } else {
                  if (reifyChildren.length != 7) {
                        throw new SilverError("Production silver:extension:strategyattr:partialStrategyAttributeDcl expected " + "7" + " child(ren), but got " + reifyChildren.length + ".");
                  } else {
                        final String[] reifyAnnoNamesExp = new String[]{"core:location"};
                        // Arrays.equals needs the same length and order, so a missing, extra or
                        // misnamed annotation fails here.
                        if (!Arrays.equals(reifyAnnoNames, reifyAnnoNamesExp)) {
                              throw new SilverError("Production silver:extension:strategyattr:partialStrategyAttributeDcl expected " + Util.namesToString(reifyAnnoNamesExp, "no") + " annotation(s), but got " + Util.namesToString(reifyAnnoNames, "none") + ".");
                        } else {
                              Object tmp_partial = null;
                              Object tmp_strategy;
                              try {
                                    tmp_partial = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:Partial_kwd"), reifyChildren[0]);
                                    tmp_strategy = null;
                              } catch (SilverException reifyExn_partial) {
                                    // The exception carries the production name, the child's name,
                                    // the child count and its index, so the trace points at the
                                    // exact child that failed.
                                    throw new ChildReifyTraceException("silver:extension:strategyattr:partialStrategyAttributeDcl", "_G_6", 7, i__G_6, reifyExn_partial);
                              }
                              Object tmp_attribute;
                              try {
                                    tmp_strategy = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:Strategy_kwd"), reifyChildren[1]);
                                    tmp_attribute = null;
                              } catch (SilverException reifyExn_strategy) {
                                    throw new ChildReifyTraceException("silver:extension:strategyattr:partialStrategyAttributeDcl", "_G_5", 7, i__G_5, reifyExn_strategy);
                              }
                              Object tmp_a;
                              try {
                                    tmp_attribute = Reflection.reify(new BaseTypeRep("silver:definition:core:Attribute_kwd"), reifyChildren[2]);
                                    tmp_a = null;
                              } catch (SilverException reifyExn_attribute) {
                                    throw new ChildReifyTraceException("silver:extension:strategyattr:partialStrategyAttributeDcl", "_G_4", 7, i__G_4, reifyExn_attribute);
                              }
                              Object tmp_equal;
                              try {
                                    tmp_a = Reflection.reify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), reifyChildren[3]);
                                    tmp_equal = null;
                              } catch (SilverException reifyExn_a) {
                                    throw new ChildReifyTraceException("silver:extension:strategyattr:partialStrategyAttributeDcl", "a", 7, i_a, reifyExn_a);
                              }
                              Object tmp_e;
                              try {
                                    tmp_equal = Reflection.reify(new BaseTypeRep("silver:definition:core:Equal_t"), reifyChildren[4]);
                                    tmp_e = null;
                              } catch (SilverException reifyExn_equal) {
                                    throw new ChildReifyTraceException("silver:extension:strategyattr:partialStrategyAttributeDcl", "_G_2", 7, i__G_2, reifyExn_equal);
                              }
                              Object tmp_semi;
                              try {
                                    tmp_e = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), reifyChildren[5]);
                                    tmp_semi = null;
                              } catch (SilverException reifyExn_e) {
                                    throw new ChildReifyTraceException("silver:extension:strategyattr:partialStrategyAttributeDcl", "e", 7, i_e, reifyExn_e);
                              }
                              Object tmp_core_location;
                              try {
                                    tmp_semi = Reflection.reify(new BaseTypeRep("silver:definition:core:Semi_t"), reifyChildren[6]);
                                    tmp_core_location = null;
                              } catch (SilverException reifyExn_semi) {
                                    throw new ChildReifyTraceException("silver:extension:strategyattr:partialStrategyAttributeDcl", "_G_0", 7, i__G_0, reifyExn_semi);
                              }
                              try {
                                    // Index 0 is safe because the name check above allowed exactly
                                    // one annotation, core:location.
                                    tmp_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), reifyAnnoValues[0]);
                              } catch (SilverException reifyExn_core_location) {
                                    throw new AnnotationReifyTraceException("silver:extension:strategyattr:partialStrategyAttributeDcl", "core:location", reifyExn_core_location);
                              }
                              // The reified values go to the constructor in child order, with the
                              // location last.
                              return new PpartialStrategyAttributeDcl(tmp_partial, tmp_strategy, tmp_attribute, tmp_a, tmp_equal, tmp_e, tmp_semi, tmp_core_location);
                        }
                  }
            }
      }
      /**
       * One shared factory instance for building this production from arrays.
       */
      public static final NodeFactory<NAGDcl> factory = new Factory();
      public static final class Factory extends NodeFactory<NAGDcl> {
            public Factory() {
            }
            /**
             * Reads children by position 0 to 6 and the location from annotations[0] with no
             * length check, so shorter arrays throw ArrayIndexOutOfBoundsException.
             */
            public final NAGDcl invoke(final Object[] children, final Object[] annotations) {
                  return new PpartialStrategyAttributeDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
            }
            public final FunctionTypeRep getType() {
                  // Seven parameter types in child order returning AGDcl, plus one core:location
                  // annotation of type core:Location; these match the types checked in getType and
                  // reify.
                  return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[0]), new TypeRep[]{new BaseTypeRep("silver:extension:strategyattr:Partial_kwd"), new BaseTypeRep("silver:extension:strategyattr:Strategy_kwd"), new BaseTypeRep("silver:definition:core:Attribute_kwd"), new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Equal_t"), new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Semi_t")}, new String[]{"core:location"}, new TypeRep[]{new BaseTypeRep("core:Location", new TypeRep[0])});
            }
            public final String toString() {
                  // Returns the same qualified name as getName.
                  return "silver:extension:strategyattr:partialStrategyAttributeDcl";
            }
      }
}
