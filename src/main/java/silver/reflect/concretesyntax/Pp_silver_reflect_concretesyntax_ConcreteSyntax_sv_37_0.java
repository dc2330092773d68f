/*
 * Represents one concrete-syntax form, a qualified name followed by a parenthesized list of child
 * ASTs, as a node whose type is AST_c. The four children are stored as given and forced on first
 * access through the typed getters, which write the forced value back. Static tables hold the
 * attribute equations shared by every instance; getSynthesized returns null for an index until
 * initProductionAttributeDefinitions has filled it. The equations derive unparse text, a
 * PnonterminalAST and errors from the children list. Factory builds nodes from positional arrays,
 * while reify rebuilds one from reflected ASTs after checking result type, child count and
 * annotation names.
 */
package silver.reflect.concretesyntax;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;

import core.Pfoldr;
import core.reflect.NAST;
import core.reflect.NASTs;
import core.reflect.PconsAST;
import core.reflect.PnilAST;
import core.reflect.PnilNamedAST;
import core.reflect.PnonterminalAST;

import silver.langutil.CAerrors;

/**
 * Has no forward, so its attributes come only from the equations installed in the static tables
 * below.
 */
public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0 extends NAST_c {

    /**
     * Child indices follow source order; _G_2 is the left parenthesis and _G_0 the right one,
     * despite the numbering.
     */
    public static final int i_prodName = 0;
    public static final int i__G_2 = 1;
    public static final int i_children = 2;
    public static final int i__G_0 = 3;
    /**
     * Entries line up with the index constants above, so childTypes[i] is the class of the child
     * at index i.
     */
    public static final Class<?>[] childTypes = {
        TQName_t.class,
        TLParen_t.class,
        NASTs_c.class,
        TRParen_t.class
    };
    /**
     * occurs_local and the local tables are indexed by local key and sized by this count.
     */
    public static final int num_local_attrs = silver.reflect.concretesyntax.Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0;
    public static final String[] occurs_local = new String[num_local_attrs];

    public static final Lazy[] forwardInheritedAttributes = new Lazy[NAST_c.num_inh_attrs];

    public static final Lazy [] synthesizedAttributes = new Lazy[NAST_c.num_syn_attrs];

    /**
     * Has one slot per child; only slot 2, the ASTs_c child, gets an inherited-attribute array,
     * and the three token slots stay null.
     */
    public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
    static {
        childInheritedAttributes[2] = new Lazy[silver.reflect.concretesyntax.NASTs_c.num_inh_attrs];
    }

    public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
    public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

    /**
     * Each field holds whatever the constructor or reify passed in until its getter first runs and
     * overwrites it with the demanded result.
     */
    private Object child_prodName;
    private Object child_lParen;
    private Object child_children;
    private Object child_rParen;
    public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0(final Object c_prodName, final Object c_lParen, final Object c_children, final Object c_rParen, final Object a_core_location) {
        super(a_core_location);

        this.child_prodName = c_prodName;
        this.child_lParen = c_lParen;
        this.child_children = c_children;
        this.child_rParen = c_rParen;
    }
    public final TQName_t getChild_prodName() {
        // The cast and the write-back happen in one expression, so later calls read the stored
        // result instead of demanding it again.
        return (TQName_t) (this.child_prodName = common.Util.demand(this.child_prodName));
    }
    public final TLParen_t getChild__G_2() {
        return (TLParen_t) (this.child_lParen = common.Util.demand(this.child_lParen));
    }
    public final NASTs_c getChild_children() {
        return (NASTs_c) (this.child_children = common.Util.demand(this.child_children));
    }
    public final TRParen_t getChild__G_0() {
        return (TRParen_t) (this.child_rParen = common.Util.demand(this.child_rParen));
    }

    @Override
    public Object getChild(final int index) {
        // Forces the requested child; any index outside 0 to 3 yields null rather than an
        // exception.
        switch (index) {
            case i_prodName:
                return this.getChild_prodName();
            case i__G_2:
                return this.getChild__G_2();
            case i_children:
                return this.getChild_children();
            case i__G_0:
                return this.getChild__G_0();
            default:
                return null;
        }
    }
    @Override
    public Object getChildLazy(final int index) {
        // Returns the stored object unforced, which may still be unevaluated if no getter has run
        // for that child.
        switch (index) {
            case i_prodName:
                return this.child_prodName;
            case i__G_2:
                return this.child_lParen;
            case i_children:
                return this.child_children;
            case i__G_0:
                return this.child_rParen;
            default:
                return null;
        }
    }
    @Override
    public final int getNumberOfChildren() {
        // Must stay equal to the length of childTypes and to the number of cases in getChild.
        return 4;
    }
    @Override
    public Lazy getSynthesized(final int index) {
        return synthesizedAttributes[index];
    }
    @Override
    public Lazy[] getLocalInheritedAttributes(final int key) {
        return localInheritedAttributes[key];
    }
    @Override
    public Lazy[] getChildInheritedAttributes(final int key) {
        return childInheritedAttributes[key];
    }

    @Override
    public boolean hasForward() {
        // Because this is false, evalForward is not expected to be reached, and it throws if it
        // is.
        return false;
    }
    @Override
    public Node evalForward(final DecoratedNode context) {
        throw new common.exceptions.SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0 erroneously claimed to forward");
    }
    @Override
    public Lazy getForwardInheritedAttributes(final int index) {
        return forwardInheritedAttributes[index];
    }

    @Override
    public Lazy getLocal(final int key) {
        return localAttributes[key];
    }
    @Override
    public final int getNumberOfLocalAttrs() {
        return num_local_attrs;
    }
    @Override
    public final String getNameOfLocalAttr(final int index) {
        return occurs_local[index];
    }
    @Override
    public String getName() {
        return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0";
    }
    @Override
    public final common.BaseTypeRep getType() {
        // Type check children and throw an exception
        try {
            // Each child is checked against its declared type in index order, and the first
            // failure stops the method. Any SilverException raised while forcing or unifying a
            // child is rewrapped in a TraceException that names that child.
            if (!common.TypeRep.unify(new common.BaseTypeRep("silver:reflect:concretesyntax:QName_t"), Reflection.getType(this.getChild_prodName()))) {
                throw new common.exceptions.SilverInternalError("Unification failed.");
            }
        } catch (common.exceptions.SilverException e) {
            throw new common.exceptions.TraceException("While constructing type of child 'prodName' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0'", e);
        }
        try {
            if (!common.TypeRep.unify(new common.BaseTypeRep("silver:reflect:concretesyntax:LParen_t"), Reflection.getType(this.getChild__G_2()))) {
                throw new common.exceptions.SilverInternalError("Unification failed.");
            }
        } catch (common.exceptions.SilverException e) {
            throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0'", e);
        }
        try {
            if (!common.TypeRep.unify(new common.BaseTypeRep("silver:reflect:concretesyntax:ASTs_c", new common.TypeRep[] {}), Reflection.getType(this.getChild_children()))) {
                throw new common.exceptions.SilverInternalError("Unification failed.");
            }
        } catch (common.exceptions.SilverException e) {
            throw new common.exceptions.TraceException("While constructing type of child 'children' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0'", e);
        }
        try {
            if (!common.TypeRep.unify(new common.BaseTypeRep("silver:reflect:concretesyntax:RParen_t"), Reflection.getType(this.getChild__G_0()))) {
                throw new common.exceptions.SilverInternalError("Unification failed.");
            }
        } catch (common.exceptions.SilverException e) {
            throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0'", e);
        }

        // Is reached only after all four children have unified with their declared types.
        return new common.BaseTypeRep("silver:reflect:concretesyntax:AST_c", new common.TypeRep[] {});
    }

    /**
     * Fills the shared static tables once for the production; every instance reads the same Lazy
     * objects, which get their node-specific data from the DecoratedNode context.
     */
    static void initProductionAttributeDefinitions() {
        // Define all equations
        synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = new common.Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                // Joins the name token's lexeme, "(", the children list's own unparse result and
                // ")". For example, lexeme core:pair with children unparsing to 1, 2 gives
                // core:pair(1, 2).
                return new StringCatter(((TQName_t) context.childAsIs(i_prodName)).lexeme, new StringCatter(new StringCatter("("), new StringCatter((StringCatter) context.childDecorated(i_children).synthesized(silver.reflect.concretesyntax.Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_ASTs_c), new StringCatter(")"))));
            }
        };
        synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = new common.Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                // Builds the abstract node lazily: the name is the lexeme, the children come from
                // folding PconsAST over PnilAST across the children list's ast attribute, and
                // named annotations are empty. A list of two ASTs a and b becomes consAST(a,
                // consAST(b, nilAST())).
                return new PnonterminalAST(((TQName_t) context.childAsIs(i_prodName)).lexeme, new common.Thunk(new common.Thunk.Evaluable() {
                    public final Object eval() {
                        return (NASTs) Pfoldr.invoke(PconsAST.factory, new common.Thunk(new common.Thunk.Evaluable() {
                            public final Object eval() {
                                return new PnilAST();
                            }
                        }), context.childDecoratedSynthesizedLazy(i_children, silver.reflect.concretesyntax.Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_ASTs_c));
                    }
                }), new common.Thunk(new common.Thunk.Evaluable() {
                    public final Object eval() {
                        return new PnilNamedAST();
                    }
                }));
            }
        };
        // Creates the errors collection only when the slot is empty, so an attribute object
        // already installed there is kept and only its base is set below.
        if (synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null)
            synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new CAerrors(silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
        ((CollectionAttribute)synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(new common.Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                return (ConsCell)context.childDecorated(i_children).synthesized(silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c);
            }
        });
    }
    public static final class Factory extends NodeFactory<NAST_c> {
        /**
         * Maps the arrays by position: children 0 to 3 are name, left parenthesis, child list and
         * right parenthesis, and annotations[0] is the location.
         */
        public final NAST_c invoke(final Object[] children, final Object[] annotations) {
            return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0(children[0], children[1], children[2], children[3], annotations[0]);
        }
        public final FunctionTypeRep getType() {
            // Describes the constructor as a function from the four child types, plus the
            // core:location annotation of type core:Location, to AST_c.
            return new FunctionTypeRep(new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new common.TypeRep[] {}), new common.TypeRep[] {new BaseTypeRep("silver:reflect:concretesyntax:QName_t"), new BaseTypeRep("silver:reflect:concretesyntax:LParen_t"), new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c", new common.TypeRep[] {}), new BaseTypeRep("silver:reflect:concretesyntax:RParen_t")}, new String[] {"core:location", }, new common.TypeRep[] {new BaseTypeRep("core:Location", new common.TypeRep[] {})});
        }
        public final String toString() {
            return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0";
        }
    }
    public static final NodeFactory<NAST_c> factory = new Factory();

    /**
     * Checks every input before building anything, then reifies the children and the location and
     * returns a new node; each failure is reported as a Silver error naming this production.
     */
    public static Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0 reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
        // Java asserts run only when enabled, so with assertions off, mismatched array lengths are
        // not caught here.
        assert annotationNames.length == annotationASTs.length;
        
        // Are annotations required? Are required inherited attributes present?
        int locationIndex = 0;
        
        // Type-check matches result type
        final TypeRep givenType = new common.BaseTypeRep("silver:reflect:concretesyntax:AST_c", new common.TypeRep[] {});
        // Fails when the caller asked for a type that does not unify with AST_c.
        if (!common.TypeRep.unify(resultType, givenType))
            throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0 AST.");
        
        // Do we have the correct number of children?
        if (4 != childASTs.length)
            throw new common.exceptions.SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0 expected 4 child(ren), but got " + childASTs.length + ".");
        
        // Do we have all required annotations and inherited attributes, and no more?
        String [] expectedAnnotationNames = new String[] {
            "core:location",
        };
        // Arrays.equals compares length and order, so the names must be exactly core:location and
        // nothing more; an empty array or an extra name is rejected.
        if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
            throw new common.exceptions.SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0 expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
        
        // Reify children
        Object c_prodName = null;
        // Children are reified in index order against their declared types. A failure is wrapped
        // with the production name, the child's name, the total of 4 and the failing index, so
        // later children are not attempted.
        try {
            c_prodName = Reflection.reify(new common.BaseTypeRep("silver:reflect:concretesyntax:QName_t"), childASTs[0]);
        } catch (common.exceptions.SilverException s) {
            throw new common.exceptions.ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0", "prodName", 4, 0, s);
        }
        Object c_lParen = null;
        try {
            c_lParen = Reflection.reify(new common.BaseTypeRep("silver:reflect:concretesyntax:LParen_t"), childASTs[1]);
        } catch (common.exceptions.SilverException s) {
            throw new common.exceptions.ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0", "_G_2", 4, 1, s);
        }
        Object c_children = null;
        try {
            c_children = Reflection.reify(new common.BaseTypeRep("silver:reflect:concretesyntax:ASTs_c", new common.TypeRep[] {}), childASTs[2]);
        } catch (common.exceptions.SilverException s) {
            throw new common.exceptions.ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0", "children", 4, 2, s);
        }
        Object c_rParen = null;
        try {
            c_rParen = Reflection.reify(new common.BaseTypeRep("silver:reflect:concretesyntax:RParen_t"), childASTs[3]);
        } catch (common.exceptions.SilverException s) {
            throw new common.exceptions.ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0", "_G_0", 4, 3, s);
        }
        
        // Reify annotations
        Object location = null;
        try {
            // The location annotation is reified as core:Location from the slot the name check
            // fixed at index 0.
            location = Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[] {}), annotationASTs[locationIndex]);
        } catch (common.exceptions.SilverException s) {
            throw new common.exceptions.AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0", "core:location", s);
        }
        
        // Passes the reified values straight to the constructor, so the getters later demand these
        // results rather than raw ASTs.
        return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0(c_prodName, c_lParen, c_children, c_rParen, location);
    }
}
