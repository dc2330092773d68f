/*
 * Models a `layout { terms };` parser component as a node with five children and a `location`
 * annotation. Each child is forced through `Util.demand` when first read by its getter. All
 * instances share static `Lazy` tables indexed by attribute numbers from `Init`, and
 * `initProductionAttributeDefinitions` must fill them before decoration evaluates `unparse` or
 * `customLayout`. `reify` rebuilds a node from a reflective AST after checking result type, child
 * count and annotation names, while `Factory` builds one straight from positional arrays.
 * `getType` unifies each child's runtime type with its declared type before reporting
 * `ParserComponent`.
 */
package silver.modification.copper;

import common.BaseTypeRep;
import common.CollectionAttribute;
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.Pjust;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.concrete_syntax.ast.CAcustomLayout;
import silver.definition.core.TLCurly_t;
import silver.definition.core.TRCurly_t;
import silver.definition.core.TSemi_t;

// Production extends NParserComponent

/**
 * Prod: <code>parserComponentLayout</code>
 * <ul>
 * 		<li><code>_G_4: Layout_kwd</code>
 * 		<li><code>_G_3: LCurly_t</code>
 * 		<li><code>terms: TermList</code>
 * 		<li><code>_G_1: RCurly_t</code>
 * 		<li><code>_G_0: Semi_t</code>
 * </ul>
 */
public final class PparserComponentLayout extends NParserComponent {
	/**
	 * Child positions in constructor order; `getChild`, `getChildLazy`, `reify`, `Factory.invoke`
	 * and the `childInheritedAttributes` row all rely on this same numbering.
	 */
	public static final int i__G_4 = 0;
	public static final int i__G_3 = 1;
	public static final int i_terms = 2;
	public static final int i__G_1 = 3;
	public static final int i__G_0 = 4;
	/**
	 * Listed in index order, so `childTypes[i_terms]` is `NTermList.class`.
	 */
	public static final Class<?>[] childTypes =
		{ TLayout_kwd.class, TLCurly_t.class, NTermList.class, TRCurly_t.class, TSemi_t.class };

	/**
	 * Sizes both the local-name array and the two local attribute tables below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_modification_copper_parserComponentLayout;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * These tables are static, so an equation stored in one slot applies to every node of this
	 * production.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child (five); only row `i_terms` is allocated in the static block, so the other
	 * rows stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Each child field holds whatever was passed in until its getter stores the result of
	 * `Util.demand` back into it, after which later reads start from that stored result.
	 */
	private Object child_layoutKwd;
	private Object child_lCurly;
	private Object child_terms;
	private Object child_rCurly;
	private Object child_semi;


	/**
	 * Construct a new <code>parserComponentLayout</code> node.
	 * @param _layoutKwd  Child of type <code>Layout_kwd</code>.
	 * @param _lCurly  Child of type <code>LCurly_t</code>.
	 * @param _terms  Child of type <code>TermList</code>.
	 * @param _rCurly  Child of type <code>RCurly_t</code>.
	 * @param _semi  Child of type <code>Semi_t</code>.
	 * @param _location  Annotation <code>location</code> of type <code>Location</code>.
	 */
	public PparserComponentLayout(final Object _layoutKwd, final Object _lCurly, final Object _terms, final Object _rCurly, final Object _semi, final Object _location) {
		// The location annotation is handed to the superclass; this class keeps only the children.
		super(_location);
		this.child_layoutKwd = _layoutKwd;
		this.child_lCurly = _lCurly;
		this.child_terms = _terms;
		this.child_rCurly = _rCurly;
		this.child_semi = _semi;

	}

	public final TLayout_kwd getChild__G_4() {
		this.child_layoutKwd = Util.demand(this.child_layoutKwd);
		return (TLayout_kwd) this.child_layoutKwd;
	}

	public final TLCurly_t getChild__G_3() {
		this.child_lCurly = Util.demand(this.child_lCurly);
		return (TLCurly_t) this.child_lCurly;
	}

	public final NTermList getChild_terms() {
		this.child_terms = Util.demand(this.child_terms);
		return (NTermList) this.child_terms;
	}

	public final TRCurly_t getChild__G_1() {
		this.child_rCurly = Util.demand(this.child_rCurly);
		return (TRCurly_t) this.child_rCurly;
	}

	public final TSemi_t getChild__G_0() {
		this.child_semi = Util.demand(this.child_semi);
		return (TSemi_t) this.child_semi;
	}

	/**
	 * An index outside 0–4 yields null instead of an exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case i__G_4: return this.getChild__G_4();
		case i__G_3: return this.getChild__G_3();
		case i_terms: return this.getChild_terms();
		case i__G_1: return this.getChild__G_1();
		case i__G_0: return this.getChild__G_0();
		default: return null;
		}
	}

	/**
	 * Returns the field as currently stored, without calling `Util.demand`, so it may differ from
	 * what `getChild` would return for the same index.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case i__G_4: return this.child_layoutKwd;
		case i__G_3: return this.child_lCurly;
		case i_terms: return this.child_terms;
		case i__G_1: return this.child_rCurly;
		case i__G_0: return this.child_semi;
		default: return null;
		}
	}

	/**
	 * Matches the five index constants and the five rows of `childInheritedAttributes`.
	 */
	public final int getNumberOfChildren() { return 5; }

	/**
	 * A slot with no equation assigned by `initProductionAttributeDefinitions` returns null.
	 */
	public Lazy getSynthesized(final int index) { return PparserComponentLayout.synthesizedAttributes[index]; }

	public Lazy[] getLocalInheritedAttributes(final int key) { return PparserComponentLayout.localInheritedAttributes[key]; }

	public Lazy[] getChildInheritedAttributes(final int key) { return PparserComponentLayout.childInheritedAttributes[key]; }

	/** This production does not forward. */
	@Override
	public boolean hasForward() { return false; }

	/** As this production does not forward, this method is never invoked. */
	public Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production silver:modification:copper:parserComponentLayout erroneously claimed to forward"); }

	public Lazy getForwardInheritedAttributes(final int index) { return PparserComponentLayout.forwardInheritedAttributes[index]; }

	public Lazy getLocal(final int key) { return PparserComponentLayout.localAttributes[key]; }

	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	public final String getNameOfLocalAttr(final int index) { return PparserComponentLayout.occurs_local[index]; }

	public String getName() { return "silver:modification:copper:parserComponentLayout"; }

	@Override
	public final BaseTypeRep getType() {
		// Children are checked in index order; a false `unify` result throws `SilverInternalError`
		// inside the same `try`, so it is caught and rewrapped with the child's name like any
		// other `SilverException`.
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:modification:copper:Layout_kwd"), Reflection.getType(this.getChild__G_4())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:modification:copper:parserComponentLayout'", e);
		}

		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:LCurly_t"), Reflection.getType(this.getChild__G_3())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:modification:copper:parserComponentLayout'", e);
		}

		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:modification:copper:TermList", new TypeRep[0]), Reflection.getType(this.getChild_terms())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'terms' of production 'silver:modification:copper:parserComponentLayout'", e);
		}

		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:RCurly_t"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:modification:copper:parserComponentLayout'", e);
		}

		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:modification:copper:parserComponentLayout'", e);
		}

		// Only reached when all five unifications succeed; the result type has no type arguments.
		return new BaseTypeRep("silver:modification:copper:ParserComponent", new TypeRep[0]);
	}

	/**
	 * Must run once before any node is decorated, because the shared `synthesizedAttributes` table
	 * is empty until then.
	 */
	static void initProductionAttributeDefinitions() {
		// Builds the text from three pieces: `layout {`, the terms child's own `unparse`, then
		// `};`; for a term list unparsing to `a, b` this gives `layout {a, b};`.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_modification_copper_ParserComponent] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new StringCatter(new StringCatter("layout {"), new StringCatter((StringCatter)context.childDecorated(PparserComponentLayout.i_terms).synthesized(Init.silver_langutil_unparse__ON__silver_modification_copper_TermList), new StringCatter("};")));
			}
		};
		// The collection object is created only when its slot is empty, so pieces already added to
		// it are kept rather than replaced.
		if(synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_customLayout__ON__silver_modification_copper_ParserComponent] == null)
			synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_customLayout__ON__silver_modification_copper_ParserComponent] = new CAcustomLayout(Init.silver_definition_concrete_syntax_ast_customLayout__ON__silver_modification_copper_ParserComponent);
		((CollectionAttribute)synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_customLayout__ON__silver_modification_copper_ParserComponent]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Wraps the terms child's `termList` attribute in `Pjust`, so this production
				// always supplies a present value rather than an empty one.
				return new Pjust(context.childDecoratedSynthesizedLazy(PparserComponentLayout.i_terms, Init.silver_modification_copper_termList__ON__silver_modification_copper_TermList));
			}
		});
	}

	public static PparserComponentLayout reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Checked only when Java assertions are enabled; otherwise mismatched lengths go through
		// to the name check below.
		assert annotationNames.length == annotationASTs.length;

		int coreLocationIndex = 0;

		TypeRep givenType = new BaseTypeRep("silver:modification:copper:ParserComponent", new TypeRep[0]);
		// Rejects an AST whose requested type cannot unify with `ParserComponent` before any child
		// is touched.
		if(!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:modification:copper:parserComponentLayout AST.");

		if(childASTs.length != 5)
			throw new SilverError("Production silver:modification:copper:parserComponentLayout expected 5 child(ren), but got " + childASTs.length + ".");

		// `Arrays.equals` requires exactly one name, `core:location`, so `annotationASTs[0]` is
		// known to be the location below.
		final String[] expectedAnnotationNames = {"core:location"};
		if(!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:modification:copper:parserComponentLayout expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

		Object _layoutKwd = null;
		Object _lCurly = null;
		Object _terms = null;
		Object _rCurly = null;
		Object _semi = null;
		Object _location = null;

		// Children are reified in index order, and the first failure stops the method with a
		// `ChildReifyTraceException` that carries the child's name, the count 5 and its index.
		try {
			_layoutKwd = Reflection.reify(new BaseTypeRep("silver:modification:copper:Layout_kwd"), childASTs[i__G_4]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:copper:parserComponentLayout", "_G_4", 5, i__G_4, e);
		}

		try {
			_lCurly = Reflection.reify(new BaseTypeRep("silver:definition:core:LCurly_t"), childASTs[i__G_3]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:copper:parserComponentLayout", "_G_3", 5, i__G_3, e);
		}

		try {
			_terms = Reflection.reify(new BaseTypeRep("silver:modification:copper:TermList", new TypeRep[0]), childASTs[i_terms]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:copper:parserComponentLayout", "terms", 5, i_terms, e);
		}

		try {
			_rCurly = Reflection.reify(new BaseTypeRep("silver:definition:core:RCurly_t"), childASTs[i__G_1]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:copper:parserComponentLayout", "_G_1", 5, i__G_1, e);
		}

		try {
			_semi = Reflection.reify(new BaseTypeRep("silver:definition:core:Semi_t"), childASTs[i__G_0]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:copper:parserComponentLayout", "_G_0", 5, i__G_0, e);
		}

		try {
			// The annotation is reified last, against `core:Location`, and its failure is reported
			// separately from child failures.
			_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch(final SilverException e) {
			throw new AnnotationReifyTraceException("silver:modification:copper:parserComponentLayout", "core:location", e);
		}

		return new PparserComponentLayout(_layoutKwd, _lCurly, _terms, _rCurly, _semi, _location);
	}

	/**
	 * Builds nodes from positional arrays without checking their lengths or types:
	 * `children[0..4]` follow the index constants and `annotations[0]` is the location.
	 */
	public static final class Factory extends NodeFactory<NParserComponent> {
		@Override
		public final NParserComponent invoke(final Object[] children, final Object[] annotations) {
			return new PparserComponentLayout(children[0], children[1], children[2], children[3], children[4], annotations[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// The signature mirrors `getType`: five child types in index order, one annotation
			// `core:location` of type `Location`, and the result `ParserComponent`.
			return new FunctionTypeRep(new BaseTypeRep("silver:modification:copper:ParserComponent", new TypeRep[0]),
				new TypeRep[] { new BaseTypeRep("silver:modification:copper:Layout_kwd"), new BaseTypeRep("silver:definition:core:LCurly_t"), new BaseTypeRep("silver:modification:copper:TermList", new TypeRep[0]), new BaseTypeRep("silver:definition:core:RCurly_t"), new BaseTypeRep("silver:definition:core:Semi_t") },
				new String[] { "core:location" },
				new TypeRep[] { new BaseTypeRep("core:Location", new TypeRep[0]) });
		}

		@Override
		public final String toString() { return "silver:modification:copper:parserComponentLayout"; }

	}
	/**
	 * A single shared instance, usable wherever a `NodeFactory<NParserComponent>` is expected.
	 */
	public static final NodeFactory<NParserComponent> factory = new Factory();

	static {
		// Sized to the inherited-attribute count of `NTermList`, so inherited equations for the
		// terms child can be stored by attribute number.
		childInheritedAttributes[2] = new Lazy[NTermList.num_inh_attrs];
	}}
