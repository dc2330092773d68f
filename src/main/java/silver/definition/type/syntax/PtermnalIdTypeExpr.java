/*
 * Builds one node of the TypeExpr nonterminal whose only child is a TerminalId_tkwd, held lazily
 * until first demanded. Static tables indexed by Init attribute numbers hold the attribute
 * equations, and initProductionAttributeDefinitions fills the synthesized table: unparse gives
 * "TerminalId", typerep gives a new PterminalIdType, and errors and lexicalTypeVariables are empty
 * lists. reify rebuilds a node from an AST after checking its type, child count and annotation
 * names, while Factory builds one from positional arrays. The node never forwards, so evalForward
 * throws.
 */
package silver.definition.type.syntax;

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
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.type.PterminalIdType;
import silver.langutil.CAerrors;

public final class PtermnalIdTypeExpr extends NTypeExpr {

	/**
	 * Index of the sole child; it matches case 0 in getChild and getChildLazy.
	 */
	public static final int i__G_0 = 0;

	public static final Class<?>[] childTypes = new Class<?>[] { TTerminalId_tkwd.class };

	/**
	 * occurs_local and both local tables are sized from this count, so getLocal,
	 * getLocalInheritedAttributes and getNameOfLocalAttr all take the same key range.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_type_syntax_termnalIdTypeExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NTypeExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NTypeExpr.num_syn_attrs];
	/**
	 * One row per child, here only index 0; a row stays null until something assigns it, and
	 * getChildInheritedAttributes returns it as is.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Holds either the value passed to the constructor or, after getChild__G_0, whatever
	 * Util.demand returned for it.
	 */
	private Object terminalId;

	public PtermnalIdTypeExpr(final Object c_terminalId, final Object a_core_location) {
		super(a_core_location);

		this.terminalId = c_terminalId;
	}

	public final TTerminalId_tkwd getChild__G_0() {
		// The field is overwritten with the demanded result, so getChildLazy afterwards returns
		// that result; the cast throws ClassCastException if the child is not a TTerminalId_tkwd.
		this.terminalId = Util.demand(this.terminalId);
		return (TTerminalId_tkwd) this.terminalId;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild__G_0();
		// Any index other than 0 yields null instead of throwing.
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		// Returns the stored child without demanding it.
		case 0: return this.terminalId;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// The index must be an Init synthesized attribute number below NTypeExpr.num_syn_attrs; a
		// slot that was never assigned returns null.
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
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// hasForward returns false, so a caller that checks it first never reaches this.
		throw new SilverInternalError("Production silver:definition:type:syntax:termnalIdTypeExpr erroneously claimed to forward");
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
		return "silver:definition:type:syntax:termnalIdTypeExpr";
	}

	@Override
	public final BaseTypeRep getType() {
		try {
			// Demands the child so its runtime type can be unified with TerminalId_tkwd; a failed
			// unification, or a SilverException from demanding, is wrapped in a TraceException
			// naming child _G_0.
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:type:syntax:TerminalId_tkwd"), Reflection.getType(this.getChild__G_0()))) { throw new SilverInternalError("Unification failed."); }
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:definition:type:syntax:termnalIdTypeExpr'", e);
		}
		return new BaseTypeRep("silver:definition:type:syntax:TypeExpr");
	}

	static void initProductionAttributeDefinitions() {
		// [silver:langutil:unparse] on silver:definition:type:syntax:TypeExpr
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_definition_type_syntax_TypeExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new StringCatter("TerminalId");
			}
		};

		// [silver:definition:type:typerep] on silver:definition:type:syntax:TypeExpr
		synthesizedAttributes[Init.silver_definition_type_typerep__ON__silver_definition_type_syntax_TypeExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new PterminalIdType();
			}
		};

		// [silver:langutil:errors] on silver:definition:type:syntax:TypeExpr
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_definition_type_syntax_TypeExpr] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_definition_type_syntax_TypeExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_definition_type_syntax_TypeExpr);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_definition_type_syntax_TypeExpr]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});

		// [silver:definition:type:syntax:lexicalTypeVariables] on silver:definition:type:syntax:TypeExpr
		synthesizedAttributes[Init.silver_definition_type_syntax_lexicalTypeVariables__ON__silver_definition_type_syntax_TypeExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};

	}

	public static PtermnalIdTypeExpr reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Annotation names and their ASTs are paired by position.
		assert annotationNames.length == annotationASTs.length;
		int ia_location = 0;
		final TypeRep givenType = new BaseTypeRep("silver:definition:type:syntax:TypeExpr");
		// For example, a request for TypeExpr passes, while a request for any other nonterminal
		// throws a SilverError that quotes both types.
		if(!TypeRep.unify(resultType, givenType)) {
		throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:type:syntax:termnalIdTypeExpr AST.");
		}
		if(childASTs.length != 1) {
			throw new SilverError("Production silver:definition:type:syntax:termnalIdTypeExpr expected 1 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {"core:location"};
		// Arrays.equals needs exactly ["core:location"] in that order, so an empty array or any
		// extra annotation fails.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:definition:type:syntax:termnalIdTypeExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}

		final Object c_terminalId;
		final Object a_core_location;
		try {
			c_terminalId = Reflection.reify(new BaseTypeRep("silver:definition:type:syntax:TerminalId_tkwd"), childASTs[0]);
		} catch(final SilverException e) {
			// The arguments name the production, the child _G_0, the expected count of 1 and the
			// failing index 0.
			throw new ChildReifyTraceException("silver:definition:type:syntax:termnalIdTypeExpr", "_G_0", 1, 0, e);
		}
		try {
			// Position 0 is the location annotation, as the name check above requires.
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location"), annotationASTs[0]);
		} catch(final SilverException e) {
			throw new AnnotationReifyTraceException("silver:definition:type:syntax:termnalIdTypeExpr", "core:location", e);
		}

		return new PtermnalIdTypeExpr(c_terminalId, a_core_location);
	}

	// CLASS CONSTANTS AND ROUTINES
	public static final NodeFactory<NTypeExpr> factory = new Factory();
	/**
	 * Takes children and annotations by position: children[0] is the terminal id and
	 * annotations[0] is the location, the same signature that getType reports.
	 */
	public static final class Factory extends NodeFactory<NTypeExpr> {
		@Override
		public final NTypeExpr invoke(final Object[] children, final Object[] annotations) {
			return new PtermnalIdTypeExpr(children[0], annotations[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:type:syntax:TypeExpr"), new TypeRep[] {new BaseTypeRep("silver:definition:type:syntax:TerminalId_tkwd")}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location")});
		}
		@Override
		public final String toString() { return "silver:definition:type:syntax:termnalIdTypeExpr"; }
	}

}
