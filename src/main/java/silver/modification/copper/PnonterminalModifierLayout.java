/*
 * Models a nonterminal modifier written as the layout keyword followed by a term list in curly
 * braces. It defines how that modifier contributes to unparsing, to the concrete-syntax modifier
 * list and to error reporting. The four children are stored possibly unevaluated and forced on
 * first access by the typed getters, which write the forced value back into the field. Attribute
 * equations live in static tables shared by all instances and are filled by
 * initProductionAttributeDefinitions; the two collection attributes there keep any collection
 * object already in their slot and only set its base. reify and the factory both build instances
 * from a fixed order: keyword, left curly, terms, right curly, then the location annotation.
 */
package silver.modification.copper;

import core.Pcons;

import silver.definition.core.NNonterminalModifier;
import silver.definition.core.TLCurly_t;
import silver.definition.core.TRCurly_t;

public final class PnonterminalModifierLayout extends NNonterminalModifier {
	
	/**
	 * Positions of the four children, used by getChild, getChildLazy and context.childDecorated;
	 * they must agree with the order in childTypes, the constructor, the factory and reify.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_terms = 2;
	public static final int i__G_0 = 3;
	
	public static final Class<?>[] childTypes = {TLayout_kwd.class,TLCurly_t.class,NTermList.class,TRCurly_t.class};
	
	/**
	 * Each field holds whatever the constructor received, possibly not yet evaluated; the typed
	 * getters below replace it with the demanded result.
	 */
	private Object childLayoutKwd;
	private Object childLCurly;
	private Object childTerms;
	private Object childRCurly;
	public PnonterminalModifierLayout(final Object cLayoutKwd, final Object cLCurly, final Object cTerms, final Object cRCurly, final Object aCoreLocation) {
		super(aCoreLocation);
		this.childLayoutKwd = cLayoutKwd;
		this.childLCurly = cLCurly;
		this.childTerms = cTerms;
		this.childRCurly = cRCurly;
	}
	
	public final TLayout_kwd getChild__G_3()  {
		// The result of common.Util.demand is written back to the field before the cast, so later
		// calls pass the already demanded value; a child of another class fails here with
		// ClassCastException.
		return (TLayout_kwd)(this.childLayoutKwd = common.Util.demand(  this.childLayoutKwd  ));
	}
	public final TLCurly_t getChild__G_2()  {
		return (TLCurly_t)(this.childLCurly = common.Util.demand(  this.childLCurly  ));
	}
	public final NTermList getChild_terms()  {
		return (NTermList)(this.childTerms = common.Util.demand(  this.childTerms  ));
	}
	public final TRCurly_t getChild__G_0()  {
		return (TRCurly_t)(this.childRCurly = common.Util.demand(  this.childRCurly  ));
	}
	
	/**
	 * Forces the child through its typed getter; indices outside 0 to 3 give null.
	 */
	public Object getChild(final int i) {
		switch (i) {
		case 0:
			return getChild__G_3();
		case 1:
			return getChild__G_2();
		case 2:
			return getChild_terms();
		case 3:
			return getChild__G_0();
		default: return null;
		}
	}
	
	/**
	 * Returns the stored field as is, without demanding it, unlike getChild.
	 */
	public Object getChildLazy(final int i) {
		switch (i) {
		case 0:
			return this.childLayoutKwd;
		case 1:
			return this.childLCurly;
		case 2:
			return this.childTerms;
		case 3:
			return this.childRCurly;
		default: return null;
		}
	}
	
	public final int getNumberOfChildren() {
		return 4;
	}
	
	public static final int num_local_attrs = Init.count_local__ON__silver_modification_copper_nonterminalModifierLayout;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	// Production attribute values
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * Only the terms child, at index 2, gets a table, sized to NTermList.num_inh_attrs; the three
	 * terminal children at indices 0, 1 and 3 have null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[][] {
		null, null, new common.Lazy[NTermList.num_inh_attrs], null
	};
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	
	public common.Lazy[] getLocalInheritedAttributes(final int index) {
		return localInheritedAttributes[index];
	}
	
	public common.Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}
	
	public boolean hasForward() {
		return false;
	}
	
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production " + "silver:modification:copper:nonterminalModifierLayout" + " erroneously claimed to forward");
	}
	
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	
	public common.Lazy getLocal(final int index) {
		return localAttributes[index];
	}
	
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	public String getName() {
		return "silver:modification:copper:nonterminalModifierLayout";
	}
	
	/**
	 * Checks each child in turn by unifying its runtime type with the declared one, which forces
	 * all four children; once every check passes the result is always NonterminalModifier.
	 */
	public final common.BaseTypeRep getType() {
		try {
			final common.TypeRep knownType0 = new common.BaseTypeRep("silver:modification:copper:Layout_kwd");
			if(!common.TypeRep.unify(knownType0, common.Reflection.getType(this.getChild__G_3()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		}
		catch(common.exceptions.SilverException e) {
			// Wraps the failure with the name of the child whose check failed, so the error points
			// at _G_3 rather than giving a bare unification message.
			throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:modification:copper:nonterminalModifierLayout'", e);
		}
		try {
			final common.TypeRep knownType1 = new common.BaseTypeRep("silver:definition:core:LCurly_t");
			if(!common.TypeRep.unify(knownType1, common.Reflection.getType(this.getChild__G_2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		}
		catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:modification:copper:nonterminalModifierLayout'", e);
		}
		try {
			final common.TypeRep knownType2 = new common.BaseTypeRep("silver:modification:copper:TermList", new common.TypeRep[0]);
			if(!common.TypeRep.unify(knownType2, common.Reflection.getType(this.getChild_terms()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		}
		catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'terms' of production 'silver:modification:copper:nonterminalModifierLayout'", e);
		}
		try {
			final common.TypeRep knownType3 = new common.BaseTypeRep("silver:definition:core:RCurly_t");
			if(!common.TypeRep.unify(knownType3, common.Reflection.getType(this.getChild__G_0()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		}
		catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:modification:copper:nonterminalModifierLayout'", e);
		}
		return new common.BaseTypeRep("silver:definition:core:NonterminalModifier", new common.TypeRep[0]);
	}
	
	// Functions for managing collection attributes
	static void initProductionAttributeDefinitions() {
		// Synthesized Attributes
		synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_NonterminalModifier] = new common.Lazy() {public final Object eval(final common.DecoratedNode context) {
			// Concatenates three pieces: for a terms child whose unparse is X, the result is
			// layout {X} with no spaces added around X.
			return new common.StringCatter(new common.StringCatter("layout {"), new common.StringCatter(((common.StringCatter) context.childDecorated(i_terms).synthesized(Init.silver_langutil_unparse__ON__silver_modification_copper_TermList)), new common.StringCatter("}")));
		}
		};
		// A collection object may already be in this slot; one is created only when the slot is
		// still null, so an existing object is kept rather than overwritten.
		if(synthesizedAttributes[silver.definition.concrete_syntax.Init.silver_definition_concrete_syntax_nonterminalModifiers__ON__silver_definition_core_NonterminalModifier] == null) {
			synthesizedAttributes[silver.definition.concrete_syntax.Init.silver_definition_concrete_syntax_nonterminalModifiers__ON__silver_definition_core_NonterminalModifier] = new silver.definition.concrete_syntax.CAnonterminalModifiers(silver.definition.concrete_syntax.Init.silver_definition_concrete_syntax_nonterminalModifiers__ON__silver_definition_core_NonterminalModifier);
		}
		((common.CollectionAttribute)synthesizedAttributes[silver.definition.concrete_syntax.Init.silver_definition_concrete_syntax_nonterminalModifiers__ON__silver_definition_core_NonterminalModifier]).setBase(new common.Lazy() {          public final Object eval(final common.DecoratedNode context) {
			  // Builds a one-element list whose head is a thunk, so PntLayout is constructed only
			  // when the head is demanded; the termList attribute of the terms child is passed in
			  // lazily too.
			  return Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
					  return new silver.definition.concrete_syntax.ast.PntLayout(context.childDecoratedSynthesizedLazy(i_terms, Init.silver_modification_copper_termList__ON__silver_modification_copper_TermList));
				  }
			  }
					  ), common.ConsCell.nil);
		  }
		  });
		// Same pattern as nonterminalModifiers: reuse an existing collection object for errors or
		// create one.
		if(synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_NonterminalModifier] == null) {
			synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_NonterminalModifier] = new silver.langutil.CAerrors(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_NonterminalModifier);
		}
		((common.CollectionAttribute)synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_NonterminalModifier]).setBase(new common.Lazy() {          public final Object eval(final common.DecoratedNode context) {
			  // The base errors are exactly the terms child's errors, so this production adds none
			  // of its own at the base.
			  return ((common.ConsCell) context.childDecorated(i_terms).synthesized(Init.silver_langutil_errors__ON__silver_modification_copper_TermList));
		  }
		  });
		
	}
	// Reify our children
	public static PnonterminalModifierLayout reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
		// Active only with assertions enabled; annotationASTs is later indexed from 0 on the
		// strength of the name check.
		assert annotationNames.length == annotationASTs.length;
		
		int i = 0;
		
		final common.TypeRep knownType = new common.BaseTypeRep("silver:definition:core:NonterminalModifier", new common.TypeRep[0]);
		// The requested type must unify with NonterminalModifier; otherwise the error reports both
		// types.
		if(!common.TypeRep.unify(resultType, knownType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + knownType.toString() + " production " + "silver:modification:copper:nonterminalModifierLayout" + " AST.");
		}
		
		// Exactly four child ASTs, one per child in declared order.
		if(childASTs.length != 4) {
			throw new common.exceptions.SilverError("Production " + "silver:modification:copper:nonterminalModifierLayout" + " expected " + 4 + " child(ren), but got " + childASTs.length + ".");
		}
		
		// Only the single name core:location in that exact position passes Arrays.equals; an empty
		// array or extra names fail.
		if(!java.util.Arrays.equals(annotationNames, new String[] {
	"core:location"
})) {
			throw new common.exceptions.SilverError("Production " + "silver:modification:copper:nonterminalModifierLayout" + " expected " + common.Util.namesToString(new String[] {
	"core:location"
}, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		
		// Each child is reified against its declared type in order; a failure is rewrapped with
		// the production, child name, child count 4 and the index, for example terms at index 2.
		Object cLayoutKwd = null;
		try {
			cLayoutKwd = common.Reflection.reify(new common.BaseTypeRep("silver:modification:copper:Layout_kwd"), childASTs[0]);
		}
		catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:modification:copper:nonterminalModifierLayout", "_G_3", 4, 0, e);
		}
		Object cLCurly = null;
		try {
			cLCurly = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:LCurly_t"), childASTs[1]);
		}
		catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:modification:copper:nonterminalModifierLayout", "_G_2", 4, 1, e);
		}
		Object cTerms = null;
		try {
			cTerms = common.Reflection.reify(new common.BaseTypeRep("silver:modification:copper:TermList", new common.TypeRep[0]), childASTs[2]);
		}
		catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:modification:copper:nonterminalModifierLayout", "terms", 4, 2, e);
		}
		Object cRCurly = null;
		try {
			cRCurly = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:RCurly_t"), childASTs[3]);
		}
		catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:modification:copper:nonterminalModifierLayout", "_G_0", 4, 3, e);
		}
		// The location annotation is reified last, after all four children have succeeded.
		Object coreLocation = null;
		try {
			coreLocation = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
		}
		catch(common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:modification:copper:nonterminalModifierLayout", "core:location", e);
		}
		// Argument order matches the constructor: keyword, left curly, terms, right curly,
		// location.
		return new PnonterminalModifierLayout(cLayoutKwd, cLCurly, cTerms, cRCurly, coreLocation);
	}
	// Factory for creating nodes
	public static final common.NodeFactory<NNonterminalModifier> factory = new Factory();
	
	// Factory for creating nodes
	public static final class Factory extends common.NodeFactory<NNonterminalModifier> {
		public final NNonterminalModifier invoke(final Object[] children, final Object[] annotations) {
			// No length check: children needs at least four entries and annotations at least one,
			// or Java throws ArrayIndexOutOfBoundsException.
			return new PnonterminalModifierLayout(children[0], children[1], children[2], children[3], annotations[0]);
		}
		
		/**
		 * Declares four positional parameters in child order plus the core:location annotation,
		 * returning NonterminalModifier.
		 */
		public final common.FunctionTypeRep getType() {
			return new common.FunctionTypeRep(
					new common.BaseTypeRep("silver:definition:core:NonterminalModifier", new common.TypeRep[0]),
					new common.TypeRep[] {
							new common.BaseTypeRep("silver:modification:copper:Layout_kwd"),
							new common.BaseTypeRep("silver:definition:core:LCurly_t"),
							new common.BaseTypeRep("silver:modification:copper:TermList", new common.TypeRep[0]),
							new common.BaseTypeRep("silver:definition:core:RCurly_t")},
					new String[] {
									"core:location"},
					new common.TypeRep[] {
							new common.BaseTypeRep("core:Location", new common.TypeRep[0])});
		}
		public final String toString() { return "silver:modification:copper:nonterminalModifierLayout"; }
	}
	
}
