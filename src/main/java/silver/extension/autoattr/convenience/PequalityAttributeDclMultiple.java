/*
 * Represents the syntax "equality attribute inh, syn occurs on qs;" as a tree node with nine
 * children. It gives that syntax meaning mainly by forwarding; its only equation of its own is an
 * unparse string. Children are stored possibly unevaluated, and the typed getters force them on
 * first access and cache the result back in the field. The forward joins a one-attribute equality
 * declaration, built from the two names, the keywords and the punctuation, with two occurs
 * declarations, one for inh and one for syn, each given the qnames attribute of qs. Attribute
 * equation tables are static, shared by every instance and read through a decorated context. The
 * nested Factory and reify build instances from a children array or from reflected ASTs.
 */
package silver.extension.autoattr.convenience;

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

import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NAGDcl;
import silver.definition.core.NName;
import silver.definition.core.PappendAGDcl;
import silver.definition.core.PqNameId;
import silver.definition.core.TAttribute_kwd;
import silver.definition.core.TComma_t;
import silver.definition.core.TOccurs_kwd;
import silver.definition.core.TOn_kwd;
import silver.definition.core.TSemi_t;
import silver.definition.type.syntax.PbotlNone;
import silver.extension.autoattr.PequalityAttributeDcl;
import silver.extension.autoattr.TEquality_kwd;
import silver.extension.convenience.NQNames;
import silver.extension.convenience.PmakeOccursDclsHelp;
import silver.extension.convenience.PqNameWithTL;

/**
 * Extends the AGDcl nonterminal class, so an instance can stand wherever an AGDcl is expected;
 * getType confirms this by returning AGDcl after its child checks.
 */
public final class PequalityAttributeDclMultiple extends NAGDcl {

/**
 * Child positions, in the same order as childTypes, the constructor parameters and both switches
 * below; for example i_qs = 7 selects the QNames child, and the _G_ entries are the unnamed
 * terminal children. Changing one without the others makes context lookups read the wrong child.
 */
public static final int i__G_8 = 0;
public static final int i__G_7 = 1;
public static final int i_inh = 2;
public static final int i__G_5 = 3;
public static final int i_syn = 4;
public static final int i__G_3 = 5;
public static final int i__G_2 = 6;
public static final int i_qs = 7;
public static final int i__G_0 = 8;

/**
 * Entries 2, 4 and 7 are nonterminals and the rest are terminals, which is why only those three
 * slots receive child inherited-equation arrays in the static block.
 */
public static final Class<?>[] childTypes = {TEquality_kwd.class, TAttribute_kwd.class, NName.class, TComma_t.class, NName.class, TOccurs_kwd.class, TOn_kwd.class, NQNames.class, TSemi_t.class};

/**
 * Read from the package Init when the class loads; it sizes occurs_local, localAttributes and
 * localInheritedAttributes.
 */
public static final int num_local_attrs = silver.extension.autoattr.convenience.Init.count_local__ON__silver_extension_autoattr_convenience_equalityAttributeDclMultiple;

/**
 * Returns the inherited attribute equations supplied to the local attribute with the given index.
 * 
 * @param key  the local attribute's index
 * @return the {@code Lazy[]} array of inherited attribute equations for that local attribute
 */
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
/**
 * Each child field holds either a finished value or a deferred one until a getter forces it.
 */
private Object equalityKwd;
private Object attributeKwd;
private Object inh;
private Object comma;
private Object syn;
private Object occursKwd;
private Object onKwd;
private Object qs;
private Object semi;
/**
 * Stores the children without evaluating them; the location annotation goes to the NAGDcl
 * superclass, where getAnno_core_location later reads it.
 */
public PequalityAttributeDclMultiple(final Object parEqualityKwd, final Object parAttributeKwd, final Object parInh, final Object parComma, final Object parSyn, final Object parOccursKwd, final Object parOnKwd, final Object parQs, final Object parSemi, final Object parAnno_core_location){
	super(parAnno_core_location);

	this.equalityKwd = parEqualityKwd;
	this.attributeKwd = parAttributeKwd;
	this.inh = parInh;
	this.comma = parComma;
	this.syn = parSyn;
	this.occursKwd = parOccursKwd;
	this.onKwd = parOnKwd;
	this.qs = parQs;
	this.semi = parSemi;
}
public final TEquality_kwd getChild__G_8() {
	// Util.demand forces a deferred value; writing the result back means later calls skip the
	// evaluation, and getChildLazy returns the forced value from then on.
	return (TEquality_kwd)(equalityKwd = Util.demand(equalityKwd));
}
public final TAttribute_kwd getChild__G_7() {
	return (TAttribute_kwd)(attributeKwd = Util.demand(attributeKwd));
}
public final NName getChild_inh() {
	return (NName)(inh = Util.demand(inh));
}
public final TComma_t getChild__G_5() {
	return (TComma_t)(comma = Util.demand(comma));
}
public final NName getChild_syn() {
	return (NName)(syn = Util.demand(syn));
}
public final TOccurs_kwd getChild__G_3() {
	return (TOccurs_kwd)(occursKwd = Util.demand(occursKwd));
}
public final TOn_kwd getChild__G_2() {
	return (TOn_kwd)(onKwd = Util.demand(onKwd));
}
public final NQNames getChild_qs() {
	return (NQNames)(qs = Util.demand(qs));
}
public final TSemi_t getChild__G_0() {
	return (TSemi_t)(semi = Util.demand(semi));
}
/**
 * Forces and returns the child at a position from 0 to 8; any other index yields null rather than
 * throwing.
 */
@Override
public Object getChild(final int index) {
	switch (index) {
	case 0:
		return getChild__G_8();
	case 1:
		return getChild__G_7();
	case 2:
		return getChild_inh();
	case 3:
		return getChild__G_5();
	case 4:
		return getChild_syn();
	case 5:
		return getChild__G_3();
	case 6:
		return getChild__G_2();
	case 7:
		return getChild_qs();
	case 8:
		return getChild__G_0();
	default:
		return null;
	}
}


/**
 * Unlike getChild, returns the stored field as it stands, so a child that no getter has demanded
 * comes back still deferred.
 */
@Override
public Object getChildLazy(final int index) {
	switch (index) {
	case 0:
		return equalityKwd;
	case 1:
		return attributeKwd;
	case 2:
		return inh;
	case 3:
		return comma;
	case 4:
		return syn;
	case 5:
		return occursKwd;
	case 6:
		return onKwd;
	case 7:
		return qs;
	case 8:
		return semi;
	default:
		return null;
	}
}
@Override
public final int getNumberOfChildren() {
	// Must agree with the length of childTypes and with the cases of both switches.
	return 9;
}

/**
 * Local attribute names by index, read by getNameOfLocalAttr; like the tables below, one array
 * serves every instance.
 */
public static final String[] occurs_local = new String[PequalityAttributeDclMultiple.num_local_attrs];

@Override
public Lazy getSynthesized(final int index) {
	// Indexed by the AGDcl synthesized attribute number; a slot that has no equation in this
	// production holds null.
	return synthesizedAttributes[index];
}

/**
 * Only positions 2, 4 and 7 have a table; asking for a terminal position returns null.
 */
public Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}

/**
 * Storage for forward inherited attributes.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];

/**
 * Storage for synthesized attributes.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];

/**
 * Storage for inherited attribute equations on the children.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[9][];
static  {
		// Each array is sized by the inherited-attribute count of that child's nonterminal; the
		// six terminal slots stay null.
		childInheritedAttributes[2] = new Lazy[NName.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[NName.num_inh_attrs];
		childInheritedAttributes[7] = new Lazy[NQNames.num_inh_attrs];
}

/**
 * Storage for local attribute values.
 */
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

/**
 * Storage for inherited attributes of local attributes.
 */
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

@Override
public boolean hasForward() {
	// Pairs with evalForward, which supplies the tree this production forwards to.
	return true;
}
/**
 * The whole forward is assembled from thunks, so no child is decorated or undecorated until
 * something demands an attribute of the forward. Its shape is append(equalityAttributeDcl(...),
 * append(occurs decls for inh, occurs decls for syn)).
 */
@Override
public Node evalForward(final DecoratedNode context) {
	return new PappendAGDcl(new Thunk(new Thunk.Evaluable() {
	@Override

		public final Object eval(){

			// The single declaration receives the equality and attribute keywords, both names
			// undecorated from their decorated children, the comma and the semicolon; the occurs
			// keyword, on keyword and qs are not passed, and its location is this node's own
			// location annotation.
			return  new PequalityAttributeDcl(context.childAsIsLazy(i__G_8), context.childAsIsLazy(i__G_7), Thunk.transformUndecorate(context.childDecoratedLazy(i_inh)), context.childAsIsLazy(i__G_5), Thunk.transformUndecorate(context.childDecoratedLazy(i_syn)), context.childAsIsLazy(i__G_0), new Thunk(new Thunk.Evaluable() {
	@Override

				public final Object eval(){

					return ((NAGDcl) context.undecorate()).getAnno_core_location();
				}
			}));
		}
	}),new Thunk(new Thunk.Evaluable() {
	@Override

		public final Object eval(){

			return  new PappendAGDcl(new Thunk(new Thunk.Evaluable() {
	@Override

		public final Object eval(){

			// Occurs declarations for inh: they take the equality keyword's terminal location, a
			// qualified name built from inh with no type arguments, and the qnames synthesized
			// attribute of qs, which is fetched lazily from the decorated child.
			return  PmakeOccursDclsHelp.invoke(((TEquality_kwd)context.childAsIs(i__G_8)).location, new Thunk(new Thunk.Evaluable() {
	@Override

		public final Object eval(){

			return  new PqNameWithTL(new Thunk(new Thunk.Evaluable() {
	@Override

		public final Object eval(){

			// The qualified name wraps the undecorated inh Name and takes its location from that
			// Name's own annotation, so it points at where inh was written rather than at the
			// whole declaration.
			return  new PqNameId(Thunk.transformUndecorate(context.childDecoratedLazy(i_inh)), new Thunk(new Thunk.Evaluable() {
	@Override

				public final Object eval(){

					return ((NName) context.childDecorated(i_inh).undecorate()).getAnno_core_location();
				}
			}));
		}
	}), new Thunk(new Thunk.Evaluable() {
	@Override

		public final Object eval(){

			// The empty type-argument list carries the whole declaration's location, not the
			// name's.
			return  new PbotlNone(new Thunk(new Thunk.Evaluable() {
	@Override

				public final Object eval(){

					return ((NAGDcl) context.undecorate()).getAnno_core_location();
				}
			}));
		}
	}));
		}
	}),context.childDecoratedSynthesizedLazy(i_qs,silver.extension.convenience.Init.silver_extension_convenience_qnames__ON__silver_extension_convenience_QNames));
		}
	}),new Thunk(new Thunk.Evaluable() {
	@Override

		public final Object eval(){

			// Same construction as the inh branch but for syn; both branches read the same qnames
			// attribute of the same decorated qs child, so the two attributes get the same target
			// list.
			return  PmakeOccursDclsHelp.invoke(((TEquality_kwd)context.childAsIs(i__G_8)).location, new Thunk(new Thunk.Evaluable() {
	@Override

		public final Object eval(){

			return  new PqNameWithTL(new Thunk(new Thunk.Evaluable() {
	@Override

		public final Object eval(){

			return  new PqNameId(Thunk.transformUndecorate(context.childDecoratedLazy(i_syn)), new Thunk(new Thunk.Evaluable() {
	@Override

				public final Object eval(){

					return ((NName) context.childDecorated(i_syn).undecorate()).getAnno_core_location();
				}
			}));
		}
	}), new Thunk(new Thunk.Evaluable() {
	@Override

		public final Object eval(){

			return  new PbotlNone(new Thunk(new Thunk.Evaluable() {
	@Override

				public final Object eval(){

					return ((NAGDcl) context.undecorate()).getAnno_core_location();
				}
			}));
		}
	}));
		}
	}),context.childDecoratedSynthesizedLazy(i_qs,silver.extension.convenience.Init.silver_extension_convenience_qnames__ON__silver_extension_convenience_QNames));
		}
	}),new Thunk(new Thunk.Evaluable() {
	// The inner append of the two occurs groups uses this node's location annotation, as does the
	// outer append below.
	@Override

		public final Object eval(){

			return  ((NAGDcl) context.undecorate()).getAnno_core_location();
		}
	}));
		}
	}),new Thunk(new Thunk.Evaluable() {
	@Override

		public final Object eval(){

			return  ((NAGDcl) context.undecorate()).getAnno_core_location();
		}
	}));
}
/**
 * Reads the static table, so the equation returned at an index is the same for every instance.
 */
public Lazy getForwardInheritedAttributes(final int index) {
	return forwardInheritedAttributes[index];
}
@Override
public Lazy getLocal(final int key) {
	return localAttributes[key];
}
@Override
public final int getNumberOfLocalAttrs() {
	return PequalityAttributeDclMultiple.num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int index) {
	return PequalityAttributeDclMultiple.occurs_local[index];
}
@Override
public String getName()
{
	// The same qualified name appears in every error message built by getType and reify.
	return "silver:extension:autoattr:convenience:equalityAttributeDclMultiple";
}

/**
 * Checks the children in order 0 to 8 by unifying each one's runtime type with its declared type,
 * forcing each child through its getter on the way. A failed unification throws
 * SilverInternalError, and a SilverException raised during a check is rewrapped in a
 * TraceException naming the child.
 */
@Override
public final BaseTypeRep getType() {
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:extension:autoattr:Equality_kwd"), Reflection.getType(getChild__G_8()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_8' of production 'silver:extension:autoattr:convenience:equalityAttributeDclMultiple'", e);
	}

	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Attribute_kwd"), Reflection.getType(getChild__G_7()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_7' of production 'silver:extension:autoattr:convenience:equalityAttributeDclMultiple'", e);
	}

	try {
		// Name and QNames are built with an empty type-argument array, while the terminal types
		// are built without one.
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), Reflection.getType(getChild_inh()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'inh' of production 'silver:extension:autoattr:convenience:equalityAttributeDclMultiple'", e);
	}

	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Comma_t"), Reflection.getType(getChild__G_5()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:extension:autoattr:convenience:equalityAttributeDclMultiple'", e);
	}

	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), Reflection.getType(getChild_syn()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'syn' of production 'silver:extension:autoattr:convenience:equalityAttributeDclMultiple'", e);
	}

	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Occurs_kwd"), Reflection.getType(getChild__G_3()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:extension:autoattr:convenience:equalityAttributeDclMultiple'", e);
	}

	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:On_kwd"), Reflection.getType(getChild__G_2()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:extension:autoattr:convenience:equalityAttributeDclMultiple'", e);
	}

	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:extension:convenience:QNames", new TypeRep[0]), Reflection.getType(getChild_qs()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'qs' of production 'silver:extension:autoattr:convenience:equalityAttributeDclMultiple'", e);
	}

	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:extension:autoattr:convenience:equalityAttributeDclMultiple'", e);
	}

	// Reached only when all nine checks pass.
	return new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[0]);
}

	/**
	 * Installs the unparse equation for AGDcl in the shared synthesized table; this method fills
	 * no other slot of that table.
	 */
	static void initProductionAttributeDefinitions() {
		PequalityAttributeDclMultiple.synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_AGDcl] = new Lazy() {
					@Override
					public final Object eval(final DecoratedNode context) {
								// Builds "equality attribute " + inh's unparse + ", " + syn's name
								// attribute + " occurs on " + qs's unparse + ";". For example, if
								// inh unparses to a, syn's name is b and qs unparses to Expr, the
								// result is "equality attribute a, b occurs on Expr;".
								return  new StringCatter(new StringCatter("equality attribute "),new StringCatter((StringCatter) context.childDecorated(i_inh).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Name),new StringCatter(new StringCatter(", "),new StringCatter((StringCatter) context.childDecorated(i_syn).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_Name),new StringCatter(new StringCatter(" occurs on "),new StringCatter((StringCatter) context.childDecorated(i_qs).synthesized(silver.extension.convenience.Init.silver_langutil_unparse__ON__silver_extension_convenience_QNames),new StringCatter(";")))))));	}
		};
	}


	/**
	 * One shared factory for building this production from generic arrays.
	 */
	public static final NodeFactory<NAGDcl> factory = new Factory();

	public static final class Factory extends NodeFactory<NAGDcl> {
		public Factory() {}
		@Override
		public final NAGDcl invoke(final Object[] children, final Object[] annotations) {
			// Children are read positionally from 0 to 8 and only annotations[0] is used, as the
			// location, so both arrays must follow constructor order.
			return new PequalityAttributeDclMultiple(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], annotations[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Result AGDcl, nine child types in constructor order, and one annotation,
			// core:location, of type core:Location.
			return new FunctionTypeRep(
				new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[0]),
				new TypeRep[] {new BaseTypeRep("silver:extension:autoattr:Equality_kwd"), new BaseTypeRep("silver:definition:core:Attribute_kwd"), new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Comma_t"), new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Occurs_kwd"), new BaseTypeRep("silver:definition:core:On_kwd"), new BaseTypeRep("silver:extension:convenience:QNames", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Semi_t")},
				new String[] {"core:location"},
				new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
		}
		@Override
		public final String toString() {
			return "silver:extension:autoattr:convenience:equalityAttributeDclMultiple";
		}
	}
	

	/**
	 * Rebuilds an instance from reflected ASTs, checking the result type, the child count and the
	 * annotation names before any child is reified.
	 */
	public static PequalityAttributeDclMultiple reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Names and ASTs are parallel arrays, so a name's index is also its AST's index.
		assert annotationNames.length == annotationASTs.length;
		// Index of core:location in annotationASTs; it is 0 because the name check below accepts
		// only that single name.
		int ia_core_location = 0;
		final TypeRep givenType = new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[0]);
		// The requested result type must unify with AGDcl, otherwise the error reports both types
		// and this production's name.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:autoattr:convenience:equalityAttributeDclMultiple AST.");
		}
		// Exactly nine child ASTs are required; for example eight would fail here before anything
		// is reified.
		if(childASTs.length != 9) {
			throw new SilverError("Production silver:extension:autoattr:convenience:equalityAttributeDclMultiple expected 9 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[]{"core:location"};
		// Arrays.equals requires exactly one name, core:location, so an extra, missing or
		// differently named annotation is rejected; Util.namesToString renders an empty list with
		// the given word, "no" or "none".
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:extension:autoattr:convenience:equalityAttributeDclMultiple expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}

		Object child_equalityKwd_tmp = null;
		// Each child is reified against its declared type in position order, and a failure is
		// rewrapped with the child's name, the count 9 and its index, so the first bad child stops
		// the whole reify.
		try {
			child_equalityKwd_tmp = Reflection.reify(new BaseTypeRep("silver:extension:autoattr:Equality_kwd"), childASTs[0]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:autoattr:convenience:equalityAttributeDclMultiple", "_G_8", 9, 0, e);
		}

		Object child_attributeKwd_tmp = null;
		try {
			child_attributeKwd_tmp = Reflection.reify(new BaseTypeRep("silver:definition:core:Attribute_kwd"), childASTs[1]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:autoattr:convenience:equalityAttributeDclMultiple", "_G_7", 9, 1, e);
		}

		Object child_inh_tmp = null;
		try {
			child_inh_tmp = Reflection.reify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), childASTs[2]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:autoattr:convenience:equalityAttributeDclMultiple", "inh", 9, 2, e);
		}

		Object child_comma_tmp = null;
		try {
			child_comma_tmp = Reflection.reify(new BaseTypeRep("silver:definition:core:Comma_t"), childASTs[3]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:autoattr:convenience:equalityAttributeDclMultiple", "_G_5", 9, 3, e);
		}

		Object child_syn_tmp = null;
		try {
			child_syn_tmp = Reflection.reify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), childASTs[4]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:autoattr:convenience:equalityAttributeDclMultiple", "syn", 9, 4, e);
		}

		Object child_occursKwd_tmp = null;
		try {
			child_occursKwd_tmp = Reflection.reify(new BaseTypeRep("silver:definition:core:Occurs_kwd"), childASTs[5]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:autoattr:convenience:equalityAttributeDclMultiple", "_G_3", 9, 5, e);
		}

		Object child_onKwd_tmp = null;
		try {
			child_onKwd_tmp = Reflection.reify(new BaseTypeRep("silver:definition:core:On_kwd"), childASTs[6]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:autoattr:convenience:equalityAttributeDclMultiple", "_G_2", 9, 6, e);
		}

		Object child_qs_tmp = null;
		try {
			child_qs_tmp = Reflection.reify(new BaseTypeRep("silver:extension:convenience:QNames", new TypeRep[0]), childASTs[7]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:autoattr:convenience:equalityAttributeDclMultiple", "qs", 9, 7, e);
		}

		Object child_semi_tmp = null;
		try {
			child_semi_tmp = Reflection.reify(new BaseTypeRep("silver:definition:core:Semi_t"), childASTs[8]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:autoattr:convenience:equalityAttributeDclMultiple", "_G_0", 9, 8, e);
		}


		Object anno_core_location = null;
		try {
			// Reified only after all nine children succeed; a failure here is reported as an
			// annotation error rather than a child error.
			anno_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[ia_core_location]);
		} catch (SilverException e) {
			throw new AnnotationReifyTraceException("silver:extension:autoattr:convenience:equalityAttributeDclMultiple", "core:location", e);
		}
		// Arguments follow constructor order, which is also the child index order used by the i_
		// constants.
		return new PequalityAttributeDclMultiple(child_equalityKwd_tmp, child_attributeKwd_tmp, child_inh_tmp, child_comma_tmp, child_syn_tmp, child_occursKwd_tmp, child_onKwd_tmp, child_qs_tmp, child_semi_tmp, anno_core_location);
	}

}
