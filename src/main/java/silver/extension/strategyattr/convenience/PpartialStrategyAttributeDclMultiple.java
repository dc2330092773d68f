/*
 * Represents a declaration that defines a partial strategy attribute from a strategy expression
 * and makes it occur on a list of names. The ten children are held unevaluated, and each typed
 * getter forces its child through Util.demand and caches it; getChild and getChildLazy map the
 * index constants onto those getters or the raw stored values. The node's meaning comes from
 * forwarding: evalForward lazily builds an append of the single-attribute declaration with occurs
 * declarations derived from the qs child's qnames attribute. Attribute equation tables are static
 * and shared by every instance, and initProductionAttributeDefinitions fills the unparse entry.
 * reify rebuilds a node from reflected ASTs after checking result type, child count and annotation
 * names, while Factory builds one from plain arrays.
 */
package silver.extension.strategyattr.convenience;

import common.BaseTypeRep;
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
import silver.definition.core.PappendAGDcl;
import silver.definition.core.PqNameId;
import silver.definition.core.TAttribute_kwd;
import silver.definition.core.TEqual_t;
import silver.definition.core.TOccurs_kwd;
import silver.definition.core.TOn_kwd;
import silver.definition.core.TSemi_t;
import silver.definition.type.syntax.PbotlNone;
import silver.extension.convenience.NQNames;
import silver.extension.convenience.PmakeOccursDclsHelp;
import silver.extension.convenience.PqNameWithTL;
import silver.extension.strategyattr.NStrategyExpr_c;
import silver.extension.strategyattr.PpartialStrategyAttributeDcl;
import silver.extension.strategyattr.TPartial_kwd;
import silver.extension.strategyattr.TStrategy_kwd;

public final class PpartialStrategyAttributeDclMultiple extends NAGDcl {
    /**
     * Child positions, in the same order as childTypes and the constructor parameters: 0 is the
     * TPartial_kwd child, 3 the NName child a, 5 the NStrategyExpr_c child e, 8 the NQNames child
     * qs and 9 the TSemi_t child.
     */
    public static final int i__G_9 = 0;
    public static final int i__G_8 = 1;
    public static final int i__G_7 = 2;
    public static final int i_a = 3;
    public static final int i__G_5 = 4;
    public static final int i_e = 5;
    public static final int i__G_3 = 6;
    public static final int i__G_2 = 7;
    public static final int i_qs = 8;
    public static final int i__G_0 = 9;

    /**
     * Indexed by the i_ constants above, so its length (10) must agree with getNumberOfChildren
     * and with the child count that reify checks.
     */
    public static final Class<?>[] childTypes = {TPartial_kwd.class, TStrategy_kwd.class, TAttribute_kwd.class, NName.class, TEqual_t.class, NStrategyExpr_c.class, TOccurs_kwd.class, TOn_kwd.class, NQNames.class, TSemi_t.class};

    /**
     * Sizes occurs_local, localAttributes and localInheritedAttributes, so every local attribute
     * key must be below this count.
     */
    public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_convenience_partialStrategyAttributeDclMultiple;

    public static final String[] occurs_local = new String[PpartialStrategyAttributeDclMultiple.num_local_attrs];
    /**
     * These tables are static, so every node of this production shares one set of equations; a
     * null entry means this class defines no equation for that index.
     */
    public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
    public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
    /**
     * One slot per child; only the nonterminal children get an array below, so the slots for
     * keyword and punctuation terminals stay null.
     */
    public static final Lazy[][] childInheritedAttributes = new Lazy[10][];
    public static final Lazy[] localAttributes = new Lazy[PpartialStrategyAttributeDclMultiple.num_local_attrs];
    public static final Lazy[][] localInheritedAttributes = new Lazy[PpartialStrategyAttributeDclMultiple.num_local_attrs][];

    static {
        // Each array is sized by that child type's own inherited-attribute count, so inherited
        // equations for a, e and qs are stored by that type's indices.
        PpartialStrategyAttributeDclMultiple.childInheritedAttributes[PpartialStrategyAttributeDclMultiple.i_a] = new Lazy[NName.num_inh_attrs];
        PpartialStrategyAttributeDclMultiple.childInheritedAttributes[PpartialStrategyAttributeDclMultiple.i_e] = new Lazy[NStrategyExpr_c.num_inh_attrs];
        PpartialStrategyAttributeDclMultiple.childInheritedAttributes[PpartialStrategyAttributeDclMultiple.i_qs] = new Lazy[NQNames.num_inh_attrs];
    }

    /**
     * Children are typed Object because each may still be an unevaluated value until its getter
     * demands it.
     */
    private Object child_partialKwd;
    private Object child_strategyKwd;
    private Object child_attributeKwd;
    private Object child_a;
    private Object child_equalT;
    private Object child_e;
    private Object child_occursKwd;
    private Object child_onKwd;
    private Object child_qs;
    private Object child_semiT;
    /**
     * The constructor only stores its arguments without forcing them; the location is handed to
     * the NAGDcl constructor.
     */
    public PpartialStrategyAttributeDclMultiple(Object p_partialKwd, Object p_strategyKwd, Object p_attributeKwd, Object p_a, Object p_equalT, Object p_e, Object p_occursKwd, Object p_onKwd, Object p_qs, Object p_semiT, final Object a_core_location) {
        super(a_core_location);

        child_partialKwd = p_partialKwd;
        child_strategyKwd = p_strategyKwd;
        child_attributeKwd = p_attributeKwd;
        child_a = p_a;
        child_equalT = p_equalT;
        child_e = p_e;
        child_occursKwd = p_occursKwd;
        child_onKwd = p_onKwd;
        child_qs = p_qs;
        child_semiT = p_semiT;    }

	/**
	 * Util.demand forces the stored value and the result is written back into the field, so later
	 * calls skip re-evaluation; a value of another type fails at the cast.
	 */
	public final TPartial_kwd getChild__G_9() {
		return (TPartial_kwd) (child_partialKwd = Util.demand(child_partialKwd));
	}

    public final TStrategy_kwd getChild__G_8() {
		return (TStrategy_kwd) (child_strategyKwd = Util.demand(child_strategyKwd));
	}

    public final TAttribute_kwd getChild__G_7() {
		return (TAttribute_kwd) (child_attributeKwd = Util.demand(child_attributeKwd));
	}

    public final NName getChild_a() {
		return (NName) (child_a = Util.demand(child_a));
	}

    public final TEqual_t getChild__G_5() {
		return (TEqual_t) (child_equalT = Util.demand(child_equalT));
	}

    public final NStrategyExpr_c getChild_e() {
		return (NStrategyExpr_c) (child_e = Util.demand(child_e));
	}

    public final TOccurs_kwd getChild__G_3() {
		return (TOccurs_kwd) (child_occursKwd = Util.demand(child_occursKwd));
	}

    public final TOn_kwd getChild__G_2() {
		return (TOn_kwd) (child_onKwd = Util.demand(child_onKwd));
	}

    public final NQNames getChild_qs() {
		return (NQNames) (child_qs = Util.demand(child_qs));
	}

    public final TSemi_t getChild__G_0() {
		return (TSemi_t) (child_semiT = Util.demand(child_semiT));
	}

    /**
     * Forces the chosen child through its typed getter; an index outside 0..9 returns null instead
     * of throwing.
     */
    public Object getChild(final int index) {
		switch (index) {
            case i__G_9: return getChild__G_9();
		    case i__G_8: return getChild__G_8();
		    case i__G_7: return getChild__G_7();
		    case i_a: return getChild_a();
		    case i__G_5: return getChild__G_5();
		    case i_e: return getChild_e();
		    case i__G_3: return getChild__G_3();
		    case i__G_2: return getChild__G_2();
		    case i_qs: return getChild_qs();
		    case i__G_0: return getChild__G_0();
		    default: return null;
		}
	}

    /**
     * Returns the stored value without forcing it, so the caller may receive an unevaluated value
     * or an already demanded one, depending on earlier getter calls.
     */
    public Object getChildLazy(final int index) {
        switch (index) {
            case i__G_9: return child_partialKwd;
		    case i__G_8: return child_strategyKwd;
		    case i__G_7: return child_attributeKwd;
		    case i_a: return child_a;
		    case i__G_5: return child_equalT;
		    case i_e: return child_e;
		    case i__G_3: return child_occursKwd;
		    case i__G_2: return child_onKwd;
		    case i_qs: return child_qs;
		    case i__G_0: return child_semiT;
		    default: return null;
		}
	}

    /**
     * Fixed at 10 to match childTypes and the children read by reify and Factory.invoke.
     */
    public final int getNumberOfChildren() {
		return 10;
	}

    /**
     * Reads the shared table; an index past NAGDcl.num_syn_attrs throws
     * ArrayIndexOutOfBoundsException rather than returning null.
     */
    public Lazy getSynthesized(final int index) {
		return PpartialStrategyAttributeDclMultiple.synthesizedAttributes[index];
	}

    public Lazy[] getLocalInheritedAttributes(final int key) {
        return PpartialStrategyAttributeDclMultiple.localInheritedAttributes[key];
    }

    public Lazy[] getChildInheritedAttributes(final int key) {
        return PpartialStrategyAttributeDclMultiple.childInheritedAttributes[key];
    }

	/**
	 * Always true, so evalForward is the route to the node's meaning beyond the equations this
	 * class defines itself.
	 */
	public boolean hasForward() {
		return true;
	}

	// Forwards to the single-attribute declaration appended with occurs-on declarations for each listed name.
	public Node evalForward(final DecoratedNode context) {
        // The append takes three lazy arguments (the first declaration, the occurs declarations
        // and the location), so none of the forwarded tree is built until something demands it.
        return new PappendAGDcl(
               new Thunk(new Thunk.Evaluable() {
            public final Object eval() {
                // Children 0, 1, 2, 4 and 9 are reused as they stand, while the name and the
                // strategy expression are undecorated from their decorated forms; the occurs and
                // on keywords and the qs list take no part in this declaration.
                return new PpartialStrategyAttributeDcl(
                       context.childAsIsLazy(0),
                       context.childAsIsLazy(1),
                       context.childAsIsLazy(2),
                       Thunk.transformUndecorate(context.childDecoratedLazy(3)),
                       context.childAsIsLazy(4),
                       Thunk.transformUndecorate(context.childDecoratedLazy(5)),
                       context.childAsIsLazy(9),
                       new Thunk(new Thunk.Evaluable() {
                    public final Object eval() {
                        // The single declaration's location is the attribute name's location, not
                        // the location of the whole multiple declaration.
                        return ((NName)context.childDecorated(3).undecorate()).getAnno_core_location();
                    }
                }));
            }
        }),
               new Thunk(new Thunk.Evaluable() {
            public final Object eval() {
                // Builds the occurs declarations at the partial keyword's location, from a
                // qualified name for attribute a and the list that child 8 synthesizes as its
                // qnames attribute.
                return PmakeOccursDclsHelp.invoke(
                       ((silver.extension.strategyattr.TPartial_kwd)context.childAsIs(0)).location,
                       new Thunk(new Thunk.Evaluable() {
                    public final Object eval() {
                        // Pairs the qualified attribute name with a PbotlNone, which is placed at
                        // the location of the whole declaration.
                        return new PqNameWithTL(
                               new Thunk(new Thunk.Evaluable() {
                            public final Object eval() {
                                // The qualified name wraps the undecorated attribute name child a
                                // and carries that name's own location, as the first declaration
                                // does.
                                return new PqNameId(
                                       Thunk.transformUndecorate(context.childDecoratedLazy(3)),
                                       new Thunk(new Thunk.Evaluable() {
                                    public final Object eval() {
                                        return ((NName)context.childDecorated(3).undecorate()).getAnno_core_location();
                                    }
                                }));
                            }
                        }),
                               new Thunk(new Thunk.Evaluable() {
                            public final Object eval() {
                                return new PbotlNone(
                                       new Thunk(new Thunk.Evaluable() {
                                    public final Object eval() {
                                        return ((NAGDcl)context.undecorate()).getAnno_core_location();
                                    }
                                }));
                            }
                        }));
                    }
                }),
                       context.childDecoratedSynthesizedLazy(8, silver.extension.convenience.Init.silver_extension_convenience_qnames__ON__silver_extension_convenience_QNames));
            }
        }),
               new Thunk(new Thunk.Evaluable() {
            public final Object eval() {
                // The append itself carries the location annotation of this whole declaration.
                return ((NAGDcl)context.undecorate()).getAnno_core_location();
            }
        }));
    }

	/**
	 * Shared lookup, like getSynthesized; entries this class never sets read as null.
	 */
	public Lazy getForwardInheritedAttributes(final int index) {
		return PpartialStrategyAttributeDclMultiple.forwardInheritedAttributes[index];
	}

    /**
     * Keys index the shared localAttributes table, so they must be below num_local_attrs.
     */
    public Lazy getLocal(final int key) {
        return PpartialStrategyAttributeDclMultiple.localAttributes[key];
    }

    public final int getNumberOfLocalAttrs() {
        return PpartialStrategyAttributeDclMultiple.num_local_attrs;
    }

    /**
     * Names come from occurs_local by the same local attribute key used in getLocal.
     */
    public final String getNameOfLocalAttr(final int index) {
        return PpartialStrategyAttributeDclMultiple.occurs_local[index];
    }

	/**
	 * The same full production name appears in the type-check and reify error messages and in
	 * Factory.toString.
	 */
	public String getName() {
		return "silver:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple";
	}

	/**
	 * Checks each child against its expected type before reporting AGDcl; because it calls the
	 * typed getters, it forces every still-unevaluated child.
	 */
	public final BaseTypeRep getType() {
		try {
             // A unification failure becomes SilverInternalError, and any SilverException is
             // wrapped in a TraceException that names the child, so a bad child is reported by its
             // name.
             if (!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:Partial_kwd"), Reflection.getType(this.getChild__G_9()))) { throw new SilverInternalError("Unification failed."); }
        } catch (SilverException e) {throw new TraceException("While constructing type of child '_G_9' of production 'silver:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple'", e); }

		try {
             if (!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:Strategy_kwd"), Reflection.getType(this.getChild__G_8()))) { throw new SilverInternalError("Unification failed."); }
        } catch (SilverException e) {throw new TraceException("While constructing type of child '_G_8' of production 'silver:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple'", e); }

		try {
             if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Attribute_kwd"), Reflection.getType(this.getChild__G_7()))) { throw new SilverInternalError("Unification failed."); }
        } catch (SilverException e) {throw new TraceException("While constructing type of child '_G_7' of production 'silver:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple'", e); }

		try {
             // Nonterminal types such as Name are built with an empty type-argument array, while
             // terminal types like those above use the single-argument form.
             if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), Reflection.getType(this.getChild_a()))) { throw new SilverInternalError("Unification failed."); }
        } catch (SilverException e) {throw new TraceException("While constructing type of child 'a' of production 'silver:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple'", e); }

		try {
             if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Equal_t"), Reflection.getType(this.getChild__G_5()))) { throw new SilverInternalError("Unification failed."); }
        } catch (SilverException e) {throw new TraceException("While constructing type of child '_G_5' of production 'silver:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple'", e); }

		try {
             if (!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), Reflection.getType(this.getChild_e()))) { throw new SilverInternalError("Unification failed."); }
        } catch (SilverException e) {throw new TraceException("While constructing type of child 'e' of production 'silver:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple'", e); }

		try {
             if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Occurs_kwd"), Reflection.getType(this.getChild__G_3()))) { throw new SilverInternalError("Unification failed."); }
        } catch (SilverException e) {throw new TraceException("While constructing type of child '_G_3' of production 'silver:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple'", e); }

		try {
             if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:On_kwd"), Reflection.getType(this.getChild__G_2()))) { throw new SilverInternalError("Unification failed."); }
        } catch (SilverException e) {throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple'", e); }

		try {
             if (!TypeRep.unify(new BaseTypeRep("silver:extension:convenience:QNames", new TypeRep[0]), Reflection.getType(this.getChild_qs()))) { throw new SilverInternalError("Unification failed."); }
        } catch (SilverException e) {throw new TraceException("While constructing type of child 'qs' of production 'silver:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple'", e); }

		try {
             if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) { throw new SilverInternalError("Unification failed."); }
        } catch (SilverException e) {throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple'", e); }

		// The result is fixed as AGDcl with no type arguments, matching the type reify unifies
		// against and the result type Factory.getType gives.
		return new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[0]);
	}

    static void initProductionAttributeDefinitions() {
        // The unparse text joins a fixed prefix, the name child's name, " occurs on ", the qs
        // child's own unparse and a semicolon; for a named foo with qs unparsing to "Expr, Stmt"
        // this gives "partial strategy attribute foo occurs on Expr, Stmt;", and the strategy
        // expression e does not appear in it.
        PpartialStrategyAttributeDclMultiple.synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_AGDcl] = new Lazy() {
                    public final Object eval(final DecoratedNode context) {
                        return new StringCatter(new StringCatter("partial strategy attribute "), new StringCatter((StringCatter)context.childDecorated(PpartialStrategyAttributeDclMultiple.i_a).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_Name), new StringCatter(new StringCatter(" occurs on "), new StringCatter((StringCatter)context.childDecorated(PpartialStrategyAttributeDclMultiple.i_qs).synthesized(silver.extension.convenience.Init.silver_langutil_unparse__ON__silver_extension_convenience_QNames), new StringCatter(";")))));
                    }
                };
    }

    /**
     * Checks run in a fixed order (result type, then child count, then annotation names) before
     * any child is reified, so a wrong shape fails before nested reification starts.
     */
    public static PpartialStrategyAttributeDclMultiple reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
        // This length check runs only when Java assertions are enabled; otherwise a mismatch shows
        // up later when annotationASTs is read.
        assert annotationNames.length == annotationASTs.length;
        // Zero because core:location is the only annotation, so its AST is the first entry.
        int locationIndex = 0;
        final TypeRep givenType = new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[0]);

        // Unifying the requested type with AGDcl lets a caller that asks for any other nonterminal
        // fail here with both type names in the message.
        if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple AST."); }

        if (childASTs.length != 10) { throw new SilverError("Production silver:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple expected 10 child(ren), but got " + childASTs.length + "."); }

        final String[] expectedAnnotationNames = new String[] {"core:location"};

        // Arrays.equals needs exactly the single name core:location, so an empty array, an extra
        // annotation or a different name all fail here.
        if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }

		Object reified_partialKwd;
        Object reified_strategyKwd;
        Object reified_attributeKwd;
        Object reified_a;
        Object reified_equalT;
        Object reified_e;
        Object reified_occursKwd;
        Object reified_onKwd;
        Object reified_qs;
        Object reified_semiT;
		Object reified_coreLocation;

		reified_partialKwd = null;
		// Each child is reified against its expected type; a failure is rethrown as
		// ChildReifyTraceException carrying the production name, the child name, the total of 10
		// and the child's position, here 0.
		try {
             reified_partialKwd = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:Partial_kwd"), childASTs[i__G_9]);
        } catch (SilverException e) {throw new ChildReifyTraceException("silver:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple", "_G_9", 10, 0, e); }

		reified_strategyKwd = null;
		try {
             reified_strategyKwd = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:Strategy_kwd"), childASTs[i__G_8]);
        } catch (SilverException e) {throw new ChildReifyTraceException("silver:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple", "_G_8", 10, 1, e); }

		reified_attributeKwd = null;
		try {
             reified_attributeKwd = Reflection.reify(new BaseTypeRep("silver:definition:core:Attribute_kwd"), childASTs[i__G_7]);
        } catch (SilverException e) {throw new ChildReifyTraceException("silver:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple", "_G_7", 10, 2, e); }

		reified_a = null;
		try {
             reified_a = Reflection.reify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), childASTs[i_a]);
        } catch (SilverException e) {throw new ChildReifyTraceException("silver:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple", "a", 10, 3, e); }

		reified_equalT = null;
		try {
             reified_equalT = Reflection.reify(new BaseTypeRep("silver:definition:core:Equal_t"), childASTs[i__G_5]);
        } catch (SilverException e) {throw new ChildReifyTraceException("silver:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple", "_G_5", 10, 4, e); }

		reified_e = null;
		try {
             reified_e = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), childASTs[i_e]);
        } catch (SilverException e) {throw new ChildReifyTraceException("silver:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple", "e", 10, 5, e); }

		reified_occursKwd = null;
		try {
             reified_occursKwd = Reflection.reify(new BaseTypeRep("silver:definition:core:Occurs_kwd"), childASTs[i__G_3]);
        } catch (SilverException e) {throw new ChildReifyTraceException("silver:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple", "_G_3", 10, 6, e); }

		reified_onKwd = null;
		try {
             reified_onKwd = Reflection.reify(new BaseTypeRep("silver:definition:core:On_kwd"), childASTs[i__G_2]);
        } catch (SilverException e) {throw new ChildReifyTraceException("silver:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple", "_G_2", 10, 7, e); }

		reified_qs = null;
		try {
             reified_qs = Reflection.reify(new BaseTypeRep("silver:extension:convenience:QNames", new TypeRep[0]), childASTs[i_qs]);
        } catch (SilverException e) {throw new ChildReifyTraceException("silver:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple", "qs", 10, 8, e); }

		reified_semiT = null;
		try {
             reified_semiT = Reflection.reify(new BaseTypeRep("silver:definition:core:Semi_t"), childASTs[i__G_0]);
        } catch (SilverException e) {throw new ChildReifyTraceException("silver:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple", "_G_0", 10, 9, e); }

		reified_coreLocation = null;
		try {
             // The location AST is reified as core:Location, and a failure names the annotation
             // rather than a child.
             reified_coreLocation = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[locationIndex]);
        } catch (SilverException e) {throw new AnnotationReifyTraceException("silver:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple", "core:location", e); }

        // Arguments follow constructor order, which is also the index order of the i_ constants.
        return new PpartialStrategyAttributeDclMultiple(reified_partialKwd, reified_strategyKwd, reified_attributeKwd, reified_a, reified_equalT, reified_e, reified_occursKwd, reified_onKwd, reified_qs, reified_semiT, reified_coreLocation);
    }
    /**
     * Builds nodes from positional arrays without any of reify's type or count checks;
     * children[0..9] follow childTypes order and annotations[0] is the location.
     */
    public static final class Factory extends NodeFactory<NAGDcl> {
        public final NAGDcl invoke(final Object[] children, final Object[] annotations) {
                    // Arrays shorter than 10 children or 1 annotation throw
                    // ArrayIndexOutOfBoundsException; extra entries are ignored.
                    return new PpartialStrategyAttributeDclMultiple(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], annotations[0]);
                }
        /**
         * The annotation is listed as "core:location" here, the name reify checks for.
         */
        public final FunctionTypeRep getType() { return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:extension:strategyattr:Partial_kwd"), new BaseTypeRep("silver:extension:strategyattr:Strategy_kwd"), new BaseTypeRep("silver:definition:core:Attribute_kwd"), new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Equal_t"), new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Occurs_kwd"), new BaseTypeRep("silver:definition:core:On_kwd"), new BaseTypeRep("silver:extension:convenience:QNames", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Semi_t")}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])}); }
        /**
         * Returns the same full production name as getName.
         */
        public final String toString() { return "silver:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple"; }
    }
    /**
     * A single shared factory instance, stateless, so one object serves all callers.
     */
    public static final NodeFactory<NAGDcl> factory = new PpartialStrategyAttributeDclMultiple.Factory();
}
