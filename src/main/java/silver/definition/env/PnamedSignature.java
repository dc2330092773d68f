/*
 * Builds one NamedSignature node from four children fn, inputElements, outputElement and
 * namedInputElements, stored as given and forced once through the typed getters. Each synthesized
 * attribute simply returns one child as stored, once initProductionAttributeDefinitions has filled
 * the static table shared by every instance, and the node never forwards. getType forces each
 * child in order and checks it against its declared type. reify builds a node from reflected ASTs
 * after checking type, child count and annotations, and Factory builds one from an argument array
 * with no checks.
 */
package silver.definition.env;

import common.BaseTypeRep;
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

import java.util.Arrays;

/**
 * Production namedSignature: the signature of the production or function fn, with its input
 * elements, its output element and its named (annotation) inputs.
 */
public final class PnamedSignature extends NNamedSignature {
	/**
	 * Child indexes; childTypes, getChild, getChildLazy, the constructor, reify and the attribute
	 * definitions all assume this order.
	 */
	public static final int i_fn = 0;
	public static final int i_inputElements = 1;
	public static final int i_outputElement = 2;
	public static final int i_namedInputElements = 3;
	/**
	 * Positions 1 and 3 are ConsCell lists, position 2 a single NNamedSignatureElement node, and
	 * fn a StringCatter.
	 */
	public static final Class<?>[] childTypes = { StringCatter.class, ConsCell.class, NNamedSignatureElement.class, ConsCell.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_env_namedSignature;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Nothing is assigned into this table in this class, so forward lookups return null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NNamedSignature.num_inh_attrs];
	/**
	 * Every slot is null until initProductionAttributeDefinitions fills it; reading one earlier
	 * through getSynthesized yields null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NNamedSignature.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	static {
		// Only outputElement, the one nonterminal child, gets a row, sized by
		// NNamedSignatureElement.num_inh_attrs; the string and both lists have none.
		childInheritedAttributes[2] = new Lazy[NNamedSignatureElement.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_fn;
	private Object child_inputElements;
	private Object child_outputElement;
	private Object child_namedInputElements;
	public PnamedSignature(final Object c_fn, final Object c_inputElements, final Object c_outputElement, final Object c_namedInputElements) {
		super();
		this.child_fn = c_fn;
		this.child_inputElements = c_inputElements;
		this.child_outputElement = c_outputElement;
		this.child_namedInputElements = c_namedInputElements;
	}
	public final StringCatter getChild_fn() {
		// Replaces the stored object with the demanded one, so the next call and getChildLazy see
		// the forced value.
		this.child_fn = Util.demand(this.child_fn);
		return (StringCatter)this.child_fn;
	}
	public final ConsCell getChild_inputElements() {
		this.child_inputElements = Util.demand(this.child_inputElements);
		return (ConsCell)this.child_inputElements;
	}
	public final NNamedSignatureElement getChild_outputElement() {
		this.child_outputElement = Util.demand(this.child_outputElement);
		return (NNamedSignatureElement)this.child_outputElement;
	}
	public final ConsCell getChild_namedInputElements() {
		this.child_namedInputElements = Util.demand(this.child_namedInputElements);
		return (ConsCell)this.child_namedInputElements;
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_fn();
		case 1: return this.getChild_inputElements();
		case 2: return this.getChild_outputElement();
		case 3: return this.getChild_namedInputElements();
		// Indexes outside 0 to 3 return null.
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.child_fn;
		case 1: return this.child_inputElements;
		case 2: return this.child_outputElement;
		case 3: return this.child_namedInputElements;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 4;
	}
	@Override
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * No forward exists; evalForward below only raises SilverInternalError.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:definition:env:namedSignature erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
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
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	@Override
	public String getName() {
		return "silver:definition:env:namedSignature";
	}
	@Override
	public final BaseTypeRep getType() {
		try {
			// Forces fn and checks that its runtime type unifies with String; a mismatch raises
			// inside the try.
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fn()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			// The failure surfaces as a TraceException naming child fn, so the trace shows which
			// child broke.
			throw new TraceException("While constructing type of child 'fn' of production 'silver:definition:env:namedSignature'", e);
		}
		try {
			// inputElements and namedInputElements are both checked as lists of
			// NamedSignatureElement; outputElement alone is a single element.
			if(!TypeRep.unify(new ListTypeRep(new BaseTypeRep("silver:definition:env:NamedSignatureElement", new TypeRep[0])), Reflection.getType(getChild_inputElements()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'inputElements' of production 'silver:definition:env:namedSignature'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:env:NamedSignatureElement", new TypeRep[0]), Reflection.getType(getChild_outputElement()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'outputElement' of production 'silver:definition:env:namedSignature'", e);
		}
		try {
			if(!TypeRep.unify(new ListTypeRep(new BaseTypeRep("silver:definition:env:NamedSignatureElement", new TypeRep[0])), Reflection.getType(getChild_namedInputElements()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'namedInputElements' of production 'silver:definition:env:namedSignature'", e);
		}
		// Reached only when all four checks pass in child order; the first failing check stops the
		// rest, so later children stay unforced by getType.
		return new BaseTypeRep("silver:definition:env:NamedSignature", new TypeRep[0]);
	}
	static void initProductionAttributeDefinitions() {
		// Every attribute here copies one child as stored; fullName is child 0.
		synthesizedAttributes[Init.silver_definition_env_fullName__ON__silver_definition_env_NamedSignature] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return (StringCatter)context.childAsIs(0);
			}
		};
		synthesizedAttributes[Init.silver_definition_env_inputElements__ON__silver_definition_env_NamedSignature] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return (ConsCell)context.childAsIs(1);
			}
		};
		synthesizedAttributes[Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// outputElement comes back through childAsIs, the child as stored, not decorated
				// through the context.
				return (NNamedSignatureElement)context.childAsIs(2);
			}
		};
		synthesizedAttributes[Init.silver_definition_env_namedInputElements__ON__silver_definition_env_NamedSignature] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// namedInputElements is child 3 as stored, a separate list from inputElements.
				return (ConsCell)context.childAsIs(3);
			}
		};
	}
	public static PnamedSignature reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Checked only with Java assertions enabled; annotation names and ASTs must pair up by
		// position.
		assert(annotationNames.length == annotationASTs.length);
		final TypeRep givenType = new BaseTypeRep("silver:definition:env:NamedSignature", new TypeRep[0]);
		// A requested type that does not unify with NamedSignature fails before any child AST is
		// reified.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:env:namedSignature AST.");
		}
		// Exactly four child ASTs are needed; with five, the message reads expected 4 child(ren),
		// but got 5.
		if(childASTs.length != 4) {
			throw new SilverError("Production silver:definition:env:namedSignature expected 4 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {};
		// No annotations are accepted, so any name in annotationNames fails this comparison.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:definition:env:namedSignature expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_fn = null;
		Object c_inputElements = null;
		Object c_outputElement = null;
		Object c_namedInputElements = null;
		try {
			// Children are reified in index order against their declared types; a failure becomes
			// a ChildReifyTraceException with the child name, the count 4 and the index.
			c_fn = Reflection.reify(new BaseTypeRep("String"), childASTs[0]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:definition:env:namedSignature", "fn", 4, 0, e);
		}
		try {
			c_inputElements = Reflection.reify(new ListTypeRep(new BaseTypeRep("silver:definition:env:NamedSignatureElement", new TypeRep[0])), childASTs[1]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:definition:env:namedSignature", "inputElements", 4, 1, e);
		}
		try {
			// Only outputElement is reified as a single NamedSignatureElement; positions 1 and 3
			// expect lists.
			c_outputElement = Reflection.reify(new BaseTypeRep("silver:definition:env:NamedSignatureElement", new TypeRep[0]), childASTs[2]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:definition:env:namedSignature", "outputElement", 4, 2, e);
		}
		try {
			c_namedInputElements = Reflection.reify(new ListTypeRep(new BaseTypeRep("silver:definition:env:NamedSignatureElement", new TypeRep[0])), childASTs[3]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:definition:env:namedSignature", "namedInputElements", 4, 3, e);
		}
		// Builds the node from the reified values with no further checking.
		return new PnamedSignature(c_fn, c_inputElements, c_outputElement, c_namedInputElements);
	}
	public static final class Factory extends NodeFactory<NNamedSignature> {
		@Override
		public final NNamedSignature invoke(final Object[] children, final Object[] annotations) {
			// Passes the four entries positionally, unforced and unchecked; the annotations array
			// is ignored.
			return new PnamedSignature(children[0], children[1], children[2], children[3]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// String, a list of elements, one element and a list of elements give NamedSignature,
			// with no named parameters.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:env:NamedSignature", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("String"), new ListTypeRep(new BaseTypeRep("silver:definition:env:NamedSignatureElement", new TypeRep[0])), new BaseTypeRep("silver:definition:env:NamedSignatureElement", new TypeRep[0]), new ListTypeRep(new BaseTypeRep("silver:definition:env:NamedSignatureElement", new TypeRep[0])) }, new String[] {  }, new TypeRep[] {  });
		}
		@Override
		public final String toString() {
			return "silver:definition:env:namedSignature";
		}
	}
	/**
	 * Shared, stateless factory for this production.
	 */
	public static final NodeFactory<NNamedSignature> factory = new Factory();
}
