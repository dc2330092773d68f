/*
 * Represents a pattern that applies a named production to positional and named sub-patterns, with
 * six children: a qualified name, a left paren, a positional PatternList, a comma, a
 * NamedPatternList and a right paren. Each instance holds its children as possibly unevaluated
 * objects and forces each one on first access, caching the result in the same field. Attribute
 * equations live in static Lazy tables shared by every instance;
 * initProductionAttributeDefinitions fills them, and the getSynthesized, getLocal and
 * getChildInheritedAttributes lookups index into them. reify rebuilds an instance from reflective
 * ASTs after checking the result type, child count and annotation names, while Factory builds one
 * straight from argument arrays.
 */
package silver.extension.patternmatching;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;

import core.Pnothing;
import core.reflect.NAST;

import silver.definition.core.NQName;
import silver.definition.core.TComma_t;
import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;
import silver.definition.type.NPolyType;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

@SuppressWarnings({"unused", "unchecked"})
public final class PprodAppPattern_named extends NPattern {
  // Indices of the six children in constructor order; getChild, getChildLazy, childTypes and
  // childInheritedAttributes all use this same numbering, so reordering one breaks the others.
  public static final int i_prod = 0;
  public static final int i__G_4 = 1;
  public static final int i_ps = 2;
  public static final int i__G_2 = 3;
  public static final int i_nps = 4;
  public static final int i__G_0 = 5;
  // Expected Java class of each child, listed by the index constants above.
  public static final Class<?> [] childTypes = new Class<?> [] {NQName.class, TLParen_t.class, NPatternList.class, TComma_t.class, NNamedPatternList.class, TRParen_t.class};
  // The count of local attributes sizes occurs_local, localAttributes and
  // localInheritedAttributes, so a local index from Init must stay below it.
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_patternmatching_prodAppPattern_named;
  public static final String[] occurs_local = new String[num_local_attrs];
  // Sized by the inherited-attribute count of the Pattern nonterminal, so any inherited index
  // valid for Pattern fits here.
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  // The outer array has one slot per child, but only the prod, ps and nps slots get inner arrays
  // below; the three token slots stay null, so getChildInheritedAttributes returns null for
  // indices 1, 3 and 5.
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[6][];
  static {
    // Each inner array is sized by that child's own inherited-attribute count, because the indices
    // stored into it come from that child's nonterminal.
    childInheritedAttributes[i_prod] = new common.Lazy[silver.definition.core.NQName.num_inh_attrs];
    childInheritedAttributes[i_ps] = new common.Lazy[NPatternList.num_inh_attrs];
    childInheritedAttributes[i_nps] = new common.Lazy[NNamedPatternList.num_inh_attrs];
  }
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  // Each child field starts as whatever the constructor received, which may be an unevaluated
  // thunk, and its getter overwrites it with the forced value.
  private Object child_prod;
  private Object child_lParen;
  private Object child_ps;
  private Object child_comma;
  private Object child_nps;
  private Object child_rParen;
  
  // Children are stored without being forced; the location object goes to the superclass and
  // serves as the core:location annotation that reify supplies.
  public PprodAppPattern_named(final Object c_prod, final Object c_lParen, final Object c_ps, final Object c_comma, final Object c_nps, final Object c_rParen, final Object __location) {
    super(__location);
    this.child_prod = c_prod;
    this.child_lParen = c_lParen;
    this.child_ps = c_ps;
    this.child_comma = c_comma;
    this.child_nps = c_nps;
    this.child_rParen = c_rParen;
    
  }
  
  // Util.demand forces the stored value and the assignment writes it back, so later calls skip
  // re-evaluation; the cast fails with ClassCastException if the forced child is not a QName.
  public final NQName getChild_prod() {
    return (NQName)(child_prod = common.Util.demand(child_prod));
  }
  public final TLParen_t getChild__G_4() {
    return (TLParen_t)(child_lParen = common.Util.demand(child_lParen));
  }
  public final NPatternList getChild_ps() {
    return (NPatternList)(child_ps = common.Util.demand(child_ps));
  }
  public final TComma_t getChild__G_2() {
    return (TComma_t)(child_comma = common.Util.demand(child_comma));
  }
  public final NNamedPatternList getChild_nps() {
    return (NNamedPatternList)(child_nps = common.Util.demand(child_nps));
  }
  public final TRParen_t getChild__G_0() {
    return (TRParen_t)(child_rParen = common.Util.demand(child_rParen));
  }
  
  @Override
  public Object getChild(final int i) {
    // Forces the requested child; an index outside 0 to 5, such as 6 or -1, yields null instead of
    // throwing.
    switch(i) {
      case 0: return getChild_prod();
      case 1: return getChild__G_4();
      case 2: return getChild_ps();
      case 3: return getChild__G_2();
      case 4: return getChild_nps();
      case 5: return getChild__G_0();
      default: return null;
    }
  }
  
  @Override
  public Object getChildLazy(final int i) {
    // Returns the raw field without forcing it, so the result may still be an unevaluated thunk if
    // the matching getter has not run yet.
    switch(i) {
      case 0: return child_prod;
      case 1: return child_lParen;
      case 2: return child_ps;
      case 3: return child_comma;
      case 4: return child_nps;
      case 5: return child_rParen;
      default: return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() {
    // Fixed at six, matching childTypes and the switch cases above.
    return 6;
  }
  
  @Override
  public common.Lazy getSynthesized(final int i) {
    // Reads the shared static table, so the entry is null until initProductionAttributeDefinitions
    // has set an equation for that index.
    return synthesizedAttributes[i];
  }
  
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }
  
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  
  @Override
  public boolean hasForward() {
    // No forwarding here, so callers must check this before evalForward, which only throws.
    return false;
  }
  
  @Override
  public Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:extension:patternmatching:prodAppPattern_named erroneously claimed to forward");
  }
  
  @Override
  public common.Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }
  
   // Indexed by local-attribute number; parms is the only local this class's equations set.
   public common.Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  @Override
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  
  @Override
  public String getName() {
    return "silver:extension:patternmatching:prodAppPattern_named";
  }
  
  @Override
  public final common.BaseTypeRep getType() {
    // Unify children with their expected types
    try {
      // Each child's runtime type is unified with its declared type, in child order, so the first
      // failing child is the one reported; a false result becomes SilverInternalError, and that
      // error or any other SilverException is wrapped in a TraceException naming the child.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:QName", new common.TypeRep[0]), common.Reflection.getType(this.getChild_prod())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'prod' of production 'silver:extension:patternmatching:prodAppPattern_named'", e);
    }
    try {
      // Token types are built with the single-argument constructor and take no type arguments,
      // unlike the nonterminal types.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:LParen_t"), common.Reflection.getType(this.getChild__G_4())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:extension:patternmatching:prodAppPattern_named'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:patternmatching:PatternList", new common.TypeRep[0]), common.Reflection.getType(this.getChild_ps())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ps' of production 'silver:extension:patternmatching:prodAppPattern_named'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Comma_t"), common.Reflection.getType(this.getChild__G_2())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:extension:patternmatching:prodAppPattern_named'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:patternmatching:NamedPatternList", new common.TypeRep[0]), common.Reflection.getType(this.getChild_nps())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'nps' of production 'silver:extension:patternmatching:prodAppPattern_named'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:RParen_t"), common.Reflection.getType(this.getChild__G_0())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:extension:patternmatching:prodAppPattern_named'", e);
    }
    // Get the expected type of the production
    return new common.BaseTypeRep("silver:extension:patternmatching:Pattern", new common.TypeRep[0]);
  }
  
  // One shared factory instance serves every construction through NodeFactory.
  public static final NodeFactory<NPattern> factory = new Factory();
  
  // Stores every equation of this production into the static tables; until it runs those slots
  // hold null, and most equations read children lazily through the decorated context passed to
  // eval.
  static void initProductionAttributeDefinitions() {
    // Unparse concatenates child 0's unparse, "(", child 2's unparse and ")"; for a name unparsing
    // as foo and a list unparsing as a, b the result is foo(a, b).
    synthesizedAttributes[silver.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_extension_patternmatching_Pattern] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
      return new StringCatter(new StringCatter((common.StringCatter)context.childDecorated(0).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QName), new StringCatter("(")), new StringCatter((common.StringCatter)context.childDecorated(2).synthesized(silver.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_extension_patternmatching_PatternList), new StringCatter(")")));
    }}
    ;
    // The errors attribute is a collection: a CAerrors object is created only when the slot is
    // empty, so another definition that already placed one there is kept and its pieces accumulate
    // with the ones added here.
    if(synthesizedAttributes[silver.extension.patternmatching.Init.silver_langutil_errors__ON__silver_extension_patternmatching_Pattern] == null) ((Object[])(synthesizedAttributes))[silver.extension.patternmatching.Init.silver_langutil_errors__ON__silver_extension_patternmatching_Pattern] = new CAerrors(silver.extension.patternmatching.Init.silver_langutil_errors__ON__silver_extension_patternmatching_Pattern);
    ((CollectionAttribute)(synthesizedAttributes[silver.extension.patternmatching.Init.silver_langutil_errors__ON__silver_extension_patternmatching_Pattern])).setBase(new common.Lazy() { public final Object eval(final DecoratedNode context) {
      // The base value is the positional list's errors followed by the named list's errors, both
      // fetched lazily so neither child is decorated until the list is needed.
      return core.Pappend.invoke(((Object)(context.childDecoratedSynthesizedLazy(i_ps, silver.extension.patternmatching.Init.silver_langutil_errors__ON__silver_extension_patternmatching_PatternList))), ((Object)(context.childDecoratedSynthesizedLazy(i_nps, silver.extension.patternmatching.Init.silver_langutil_errors__ON__silver_extension_patternmatching_NamedPatternList))));
    }}
    );
    // The local parms is the arity of the looked-up production: the name's lookup gives a type
    // scheme, which is decorated with this node as parent and no inherited attributes so its arity
    // can be read.
    localAttributes[silver.extension.patternmatching.Init.parms__ON__silver_extension_patternmatching_prodAppPattern_named] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
      return (Integer)((NPolyType)(((DecoratedNode)(context.childDecorated(i_prod).synthesized(silver.definition.core.Init.silver_definition_core_lookupValue__ON__silver_definition_core_QName))).synthesized(silver.definition.core.Init.silver_definition_env_typeScheme__ON__silver_definition_core_QNameLookup))).decorate((common.DecoratedNode) context, (common.Lazy[])null).synthesized(silver.definition.type.Init.silver_definition_type_arity__ON__silver_definition_type_PolyType);
    }}
    ;
    // Same guard as before; the slot is already filled at this point, so the existing collection
    // is kept and the piece below is added to it.
    if(synthesizedAttributes[silver.extension.patternmatching.Init.silver_langutil_errors__ON__silver_extension_patternmatching_Pattern] == null) ((Object[])(synthesizedAttributes))[silver.extension.patternmatching.Init.silver_langutil_errors__ON__silver_extension_patternmatching_Pattern] = new CAerrors(silver.extension.patternmatching.Init.silver_langutil_errors__ON__silver_extension_patternmatching_Pattern);
    // Report an error when a known production's arity differs from the number of positional patterns
    ((CollectionAttribute)(synthesizedAttributes[silver.extension.patternmatching.Init.silver_langutil_errors__ON__silver_extension_patternmatching_Pattern])).addPiece(new common.Lazy() { public final Object eval(final DecoratedNode context) {
      // Because the && short-circuits, parms and the arity lookup are only evaluated when dcls is
      // non-empty; the piece is a one-element error list when the counts differ and nil otherwise,
      // and named patterns are not part of the count.
      return (!core.Pnull.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      
        @SuppressWarnings("unchecked")public final Object eval() {
          // Wrapped in a thunk so that Pnull forces the declaration list only when it evaluates
          // the argument.
          return (common.ConsCell)(((DecoratedNode)(context.childDecorated(i_prod).synthesized(silver.definition.core.Init.silver_definition_core_lookupValue__ON__silver_definition_core_QName))).synthesized(silver.definition.core.Init.silver_definition_core_dcls__ON__silver_definition_core_QNameLookup));
        }}
        )).booleanValue() && (core.PlistLength.invoke(context.childDecoratedSynthesizedLazy(i_ps, silver.extension.patternmatching.Init.silver_extension_patternmatching_patternList__ON__silver_extension_patternmatching_PatternList)).intValue()) != (((Integer)(context.localAsIs(silver.extension.patternmatching.Init.parms__ON__silver_extension_patternmatching_prodAppPattern_named))).intValue())) ? core.Pcons.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      
        public final Object eval() {
          // The error's location and message are both thunks, so neither is computed unless the
          // error is actually read.
          return new Perr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          
            public final Object eval() {
              // The location is read from the undecorated name node, where the core:location
              // annotation is stored.
              return ((silver.definition.core.NQName)(context.childDecorated(0).undecorate())).getAnno_core_location();
            }}
            ), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          
            public final Object eval() {
              // For a name foo with parms 3 and two positional patterns the message reads: foo has
              // 3 parameters but 2 patterns were provided.
              return new StringCatter(new StringCatter((common.StringCatter)context.childDecorated(0).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_QName), new StringCatter(" has ")), new StringCatter(new StringCatter(new StringCatter(String.valueOf(((Integer)(context.localAsIs(silver.extension.patternmatching.Init.parms__ON__silver_extension_patternmatching_prodAppPattern_named))))), new StringCatter(" parameters but ")), new StringCatter(new StringCatter(String.valueOf(core.PlistLength.invoke(context.childDecoratedSynthesizedLazy(i_ps, silver.extension.patternmatching.Init.silver_extension_patternmatching_patternList__ON__silver_extension_patternmatching_PatternList)))), new StringCatter(" patterns were provided"))));
            }}
            ));
        }}
        ), ConsCell.nil) : ConsCell.nil;
    }}
    );
    // Pattern variables keep their source order: every variable bound in the positional list comes
    // before those bound in the named list.
    synthesizedAttributes[silver.extension.patternmatching.Init.silver_extension_patternmatching_patternVars__ON__silver_extension_patternmatching_Pattern] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
      return core.Pappend.invoke(((Object)(context.childDecoratedSynthesizedLazy(i_ps, silver.extension.patternmatching.Init.silver_extension_patternmatching_patternVars__ON__silver_extension_patternmatching_PatternList))), ((Object)(context.childDecoratedSynthesizedLazy(i_nps, silver.extension.patternmatching.Init.silver_extension_patternmatching_patternVars__ON__silver_extension_patternmatching_NamedPatternList))));
    }}
    ;
    // The named list's environment is the environment the positional list receives, followed by
    // the variables the positional list binds; with an incoming env of [x] and positional
    // variables [y, z] the named list sees [x, y, z].
    childInheritedAttributes[i_nps][silver.extension.patternmatching.Init.silver_extension_patternmatching_patternVarEnv__ON__silver_extension_patternmatching_NamedPatternList] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
      return core.Pappend.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      
        @SuppressWarnings("unchecked")public final Object eval() {
          return (common.ConsCell)(context.childDecorated(i_ps).inherited(silver.extension.patternmatching.Init.silver_extension_patternmatching_patternVarEnv__ON__silver_extension_patternmatching_PatternList));
        }}
        ), ((Object)(context.childDecoratedSynthesizedLazy(i_ps, silver.extension.patternmatching.Init.silver_extension_patternmatching_patternVars__ON__silver_extension_patternmatching_PatternList))));
    }}
    ;
    // A production application is never a bare variable pattern, so this is false and the variable
    // name below is nothing.
    synthesizedAttributes[silver.extension.patternmatching.Init.silver_extension_patternmatching_patternIsVariable__ON__silver_extension_patternmatching_Pattern] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
    return false;
    }}
    ;
    synthesizedAttributes[silver.extension.patternmatching.Init.silver_extension_patternmatching_patternVariableName__ON__silver_extension_patternmatching_Pattern] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
    return new Pnothing();
    }}
    ;
    // Sub-patterns are taken from the positional list's patternList only; the named ones are
    // exposed separately below.
    synthesizedAttributes[silver.extension.patternmatching.Init.silver_extension_patternmatching_patternSubPatternList__ON__silver_extension_patternmatching_Pattern] = new common.Lazy() { @SuppressWarnings("unchecked")public final Object eval(final DecoratedNode context) {
    return (common.ConsCell)(context.childDecorated(i_ps).synthesized(silver.extension.patternmatching.Init.silver_extension_patternmatching_patternList__ON__silver_extension_patternmatching_PatternList));
    }}
    ;
    synthesizedAttributes[silver.extension.patternmatching.Init.silver_extension_patternmatching_patternNamedSubPatternList__ON__silver_extension_patternmatching_Pattern] = new common.Lazy() { @SuppressWarnings("unchecked")public final Object eval(final DecoratedNode context) {
    return (common.ConsCell)(context.childDecorated(i_nps).synthesized(silver.extension.patternmatching.Init.silver_extension_patternmatching_namedPatternList__ON__silver_extension_patternmatching_NamedPatternList));
    }}
    ;
    // The sort key is the full name of the resolved production, so every application of the same
    // production yields the same key.
    synthesizedAttributes[silver.extension.patternmatching.Init.silver_extension_patternmatching_patternSortKey__ON__silver_extension_patternmatching_Pattern] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
    return (StringCatter)(((DecoratedNode)(context.childDecorated(i_prod).synthesized(silver.definition.core.Init.silver_definition_core_lookupValue__ON__silver_definition_core_QName))).synthesized(silver.definition.core.Init.silver_definition_env_fullName__ON__silver_definition_core_QNameLookup));
    }}
    ;
  }
  // Rebuilds a node from reflective ASTs: the result type, child count and annotation names are
  // checked first, then each child is reified in order, then the location annotation.
  public static PprodAppPattern_named reify(TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
    // This check only runs when Java assertions are enabled; otherwise a length mismatch surfaces
    // later through annotationASTs[0] or the name comparison.
    assert annotationNames.length == annotationASTs.length;
    final String[] annotationsForNonterminal = new String[] {"core:location"};
    final TypeRep[] annotationTypes = new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])};
    final int coreLocationIndex = 0;
    
    TypeRep requiredType = new BaseTypeRep("silver:extension:patternmatching:Pattern", new TypeRep[0]);
    // A result type that cannot unify with Pattern fails here, before any child AST is touched.
    if (!TypeRep.unify(resultType, requiredType)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + requiredType.toString() + " production silver:extension:patternmatching:prodAppPattern_named AST.");
    }
    
    // Exactly six child ASTs are required, matching the constructor.
    if (childASTs.length != 6)
      throw new SilverError("Production silver:extension:patternmatching:prodAppPattern_named expected 6 child(ren), but got " + childASTs.length + ".");
    // Arrays.equals needs the same length and order, so a missing or extra annotation, or any name
    // other than core:location, is rejected.
    if (!java.util.Arrays.equals(annotationNames, annotationsForNonterminal))
      throw new SilverError("Production silver:extension:patternmatching:prodAppPattern_named expected " + Util.namesToString(annotationsForNonterminal, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    Object c_prod = null, c_lParen = null, c_ps = null, c_comma = null, c_nps = null, c_rParen = null;
    Object annotation_core_location;
    try {
      // Each child is reified against its declared type; the first failure stops the process and
      // is wrapped with the child's name, the total of 6 and its index, such as index 2 for ps.
      c_prod = common.Reflection.reify(new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]), childASTs[0]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:patternmatching:prodAppPattern_named", "prod", 6, 0, e);
    }
    try {
      c_lParen = common.Reflection.reify(new BaseTypeRep("silver:definition:core:LParen_t"), childASTs[1]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:patternmatching:prodAppPattern_named", "_G_4", 6, 1, e);
    }
    try {
      c_ps = common.Reflection.reify(new BaseTypeRep("silver:extension:patternmatching:PatternList", new TypeRep[0]), childASTs[2]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:patternmatching:prodAppPattern_named", "ps", 6, 2, e);
    }
    try {
      c_comma = common.Reflection.reify(new BaseTypeRep("silver:definition:core:Comma_t"), childASTs[3]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:patternmatching:prodAppPattern_named", "_G_2", 6, 3, e);
    }
    try {
      c_nps = common.Reflection.reify(new BaseTypeRep("silver:extension:patternmatching:NamedPatternList", new TypeRep[0]), childASTs[4]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:patternmatching:prodAppPattern_named", "nps", 6, 4, e);
    }
    try {
      c_rParen = common.Reflection.reify(new BaseTypeRep("silver:definition:core:RParen_t"), childASTs[5]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:extension:patternmatching:prodAppPattern_named", "_G_0", 6, 5, e);
    }
    try {
      // The single annotation AST is reified as a Location, matching the one name accepted above.
      annotation_core_location = common.Reflection.reify(annotationTypes[0], annotationASTs[0]);
    } catch (common.exceptions.SilverException e) {
	throw new common.exceptions.AnnotationReifyTraceException("silver:extension:patternmatching:prodAppPattern_named", "core:location", e);
    }
    
    // The reified location is passed last, in the same position the constructor uses for the
    // annotation.
    return new PprodAppPattern_named(c_prod, c_lParen, c_ps, c_comma, c_nps, c_rParen, annotation_core_location);
    }
  // Builds nodes from positional arrays without checking lengths, so a children array shorter than
  // six or an empty annotations array throws ArrayIndexOutOfBoundsException.
  public static final class Factory extends common.NodeFactory<NPattern> {
    /**
     * Children map by index 0 to 5 onto the constructor parameters, and annotations[0] becomes the
     * location.
     */
    public final NPattern invoke(final Object[] children, final Object[] annotations) { return new PprodAppPattern_named(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]); }
    public final FunctionTypeRep getType() {
      // The function type lists the six child types in constructor order, returns Pattern and
      // takes one annotation named "core:location".
      return new FunctionTypeRep(new BaseTypeRep("silver:extension:patternmatching:Pattern", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]), new BaseTypeRep("silver:definition:core:LParen_t"), new BaseTypeRep("silver:extension:patternmatching:PatternList", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Comma_t"), new BaseTypeRep("silver:extension:patternmatching:NamedPatternList", new TypeRep[0]), new BaseTypeRep("silver:definition:core:RParen_t") }, new String[] { "core:location" }, new TypeRep[] { new BaseTypeRep("core:Location", new TypeRep[0])});
    }
    /**
     * Returns the same production name as getName.
     */
    public final String toString() { return "silver:extension:patternmatching:prodAppPattern_named"; }
  }
}
