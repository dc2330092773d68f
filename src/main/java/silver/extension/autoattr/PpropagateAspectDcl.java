/*
 * Defines an attribute-grammar declaration node whose meaning comes entirely from its forward: an
 * aspect of the production described by child d, with a body that propagates the attributes named
 * in child attrs. evalForward builds that forward tree for `aspect production <fullName>
 * <lhs>::<type> ::= <inputs> { propagate <attrs>; }` out of Thunks, so no piece is computed until
 * it is demanded. initProductionAttributeDefinitions installs the errors equation. It reads the
 * forward's errors and, if there are any, wraps them under one nested message. Instances are built
 * through the constructor, reify or the shared Factory, each taking children in d, attrs order
 * plus a location annotation. Attribute tables are static and shared by every instance.
 */
package silver.extension.autoattr;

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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.PbogusLoc;
import core.Pcons;
import core.Pfoldr;
import core.Pmap;
import core.Pnull;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NAGDcl;
import silver.definition.core.NAspectRHS;
import silver.definition.core.NAspectRHSElem;
import silver.definition.core.NNameList;
import silver.definition.core.PaspectProductionDcl;
import silver.definition.core.PaspectProductionLHSFull;
import silver.definition.core.PaspectProductionSignature;
import silver.definition.core.PaspectRHSElemCons;
import silver.definition.core.PaspectRHSElemFull;
import silver.definition.core.PaspectRHSElemNil;
import silver.definition.core.Pname;
import silver.definition.core.PproductionBody;
import silver.definition.core.PproductionStmtsNil;
import silver.definition.core.PproductionStmtsSnoc;
import silver.definition.core.PqName;
import silver.definition.core.TAspect_kwd;
import silver.definition.core.TCCEQ_t;
import silver.definition.core.TLCurly_t;
import silver.definition.core.TProduction_kwd;
import silver.definition.core.TRCurly_t;
import silver.definition.core.TSemi_t;
import silver.definition.env.NDclInfo;
import silver.definition.env.NNamedSignature;
import silver.definition.env.NNamedSignatureElement;
import silver.definition.type.NType;
import silver.langutil.CAerrors;
import silver.langutil.Pnested;

/**
 * Production silver:extension:autoattr:propagateAspectDcl
 * <p>
 * Forwards to an aspect of the production described by d whose body propagates attrs.
 * Errors of the forward are nested under a message naming attrs and the production.
 */
public final class PpropagateAspectDcl extends NAGDcl {

	/**
	 * Child indices, which must agree with childTypes, getChild, getChildLazy, the childASTs order
	 * in reify and the _c order in Factory.invoke; reordering one means reordering all of them.
	 */
	public static final int i_d = 0;
	public static final int i_attrs = 1;
	public static final Class<?>[] childTypes;

	static {
		// Element order follows the index constants: slot 0 is the DclInfo child d and slot 1 is
		// the NameList child attrs.
		childTypes = new Class<?>[] { NDclInfo.class, NNameList.class };
	}

	/**
	 * The local-attribute count comes from Init; occurs_local, localAttributes and
	 * localInheritedAttributes are all sized by it, so getNameOfLocalAttr and getLocal accept
	 * indices 0 to num_local_attrs - 1.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_autoattr_propagateAspectDcl;
	public static final java.lang.String[] occurs_local = new java.lang.String[num_local_attrs];
	/**
	 * These tables are static, so every PpropagateAspectDcl shares them and indexes them by
	 * attribute number; the errors slot of synthesizedAttributes is filled by
	 * initProductionAttributeDefinitions.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAGDcl.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAGDcl.num_syn_attrs];
	/**
	 * One inner table per child, two in all; the inner arrays are allocated in the static block
	 * below.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	static {
		// Each inner array is sized by that child's own nonterminal inherited-attribute count, not
		// by the count on this production's nonterminal.
		childInheritedAttributes[i_d] = new common.Lazy[NDclInfo.num_inh_attrs];
		childInheritedAttributes[i_attrs] = new common.Lazy[NNameList.num_inh_attrs];
	}

	/**
	 * Each child field holds either an unevaluated value or its result; the typed getters force it
	 * on first use.
	 */
	private java.lang.Object child_d;
	private java.lang.Object child_attrs;
	public PpropagateAspectDcl(final java.lang.Object c_d, final java.lang.Object c_attrs, final java.lang.Object a_core_location) {
		super(a_core_location);
		this.child_d = c_d;
		this.child_attrs = c_attrs;
	}

	// Ordinary children:
	public final NDclInfo getChild_d() {
		// The forced value is written back into the field, so later calls return it without
		// re-evaluating; getChildLazy afterwards also sees the forced value.
		return (NDclInfo) (child_d = common.Util.demand(child_d));
	}

	public final NNameList getChild_attrs() {
		return (NNameList) (child_attrs = common.Util.demand(child_attrs));
	}

	// Reflective access to children:
	@Override public java.lang.Object getChild(final int i) {
		// Any index other than the two child indices yields null instead of throwing.
		switch(i) {
	case i_d: return getChild_d(); 
	case i_attrs: return getChild_attrs(); 
	default: return null;
}
	}

	
	/**
	 * Unlike getChild this returns the field as stored, so a pending thunk stays unforced.
	 */
	public java.lang.Object getChildLazy(final int i) {
		switch(i) {
	case i_d: return child_d; 
	case i_attrs: return child_attrs; 
	default: return null;
}
	}

	
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	
	public common.Lazy getSynthesized(final int i) {
		// No bounds check: an index outside NAGDcl.num_syn_attrs throws
		// ArrayIndexOutOfBoundsException, and an attribute with no equation here returns null.
		return synthesizedAttributes[i];
	}

	
	public common.Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}

	
	public common.Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	
	@Override
	public boolean hasForward() {
		// Always true, so evalForward must supply the tree that attributes without an equation
		// here are taken from.
		return true;
	}

	
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// Assembles the forward from its parts in this order: aspect keyword, production keyword,
		// qualified name, signature, then body. Keyword and punctuation tokens get PbogusLoc,
		// while every non-token node is annotated with this node's own location, read from the
		// undecorated node in each thunk.
		return new PaspectProductionDcl(new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		return new TAspect_kwd(new StringCatter("aspect"), PbogusLoc.invoke());
	}
}
), new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		return new TProduction_kwd(new StringCatter("production"), PbogusLoc.invoke());
	}
}
), new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		// The production being aspected is named by the fullName synthesized on the decorated d
		// child, passed lazily so it is computed only if the name is used.
		return PqName.invoke(new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		return ((NAGDcl) context.undecorate()).getAnno_core_location();
	}
}
), context.childDecoratedSynthesizedLazy(i_d, silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_DclInfo));
	}
}
), new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		return new PaspectProductionSignature(new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		return new PaspectProductionLHSFull(new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		// The left-hand-side name is the elementName of the outputElement of d's namedSignature.
		// Each intermediate value is decorated with this context and a null inherited-attribute
		// array before reading the next synthesized attribute.
		return Pname.invoke(new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		return (StringCatter)((silver.definition.env.NNamedSignatureElement)((silver.definition.env.NNamedSignature)context.childDecorated(i_d).synthesized(silver.definition.env.Init.silver_definition_env_namedSignature__ON__silver_definition_env_DclInfo)).decorate(context, (common.Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement);
	}
}
), new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		return ((NAGDcl) context.undecorate()).getAnno_core_location();
	}
}
));
	}
}
), new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		// The left-hand-side type is the typerep of that same output element, reached through the
		// same chain as the name.
		return (NType)((silver.definition.env.NNamedSignatureElement)((silver.definition.env.NNamedSignature)context.childDecorated(i_d).synthesized(silver.definition.env.Init.silver_definition_env_namedSignature__ON__silver_definition_env_DclInfo)).decorate(context, (common.Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_type_typerep__ON__silver_definition_env_NamedSignatureElement);
	}
}
), new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		return ((NAGDcl) context.undecorate()).getAnno_core_location();
	}
}
));
	}
}
), new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		return new TCCEQ_t(new StringCatter("::="), PbogusLoc.invoke());
	}
}
), new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		// The right-hand side is a foldr over the mapped input elements, with aspectRHSElemCons as
		// the step and aspectRHSElemNil as the base, so order is kept. For example, inputs [a::A,
		// b::B] become Cons(a::A, Cons(b::B, Nil)).
		return (NAspectRHS)Pfoldr.invoke(new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		// Named-partial application fixes only annotation 0, the location, leaving the two
		// children for foldr to supply on each step.
		return PaspectRHSElemCons.factory.invokeNamedPartial(null, new int[]{0}, new Object[]{new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		return ((NAGDcl) context.undecorate()).getAnno_core_location();
	}
})});
	}
}
), new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		return new PaspectRHSElemNil(new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		return ((NAGDcl) context.undecorate()).getAnno_core_location();
	}
}
));
	}
}
), new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		// Maps each NamedSignatureElement of the input list to an aspectRHSElemFull that carries
		// that element's own name and type, both located at this node.
		return Pmap.invoke(new common.NodeFactory<NAspectRHSElem>() {
	@Override
	public final NAspectRHSElem invoke(final java.lang.Object[] children, final java.lang.Object[] annotations) {
		// The element may be unevaluated; each use below demands it and decorates it afresh with
		// this context.
		final java.lang.Object element = children[0];
		return new PaspectRHSElemFull(new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		return Pname.invoke(new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		return (StringCatter)((silver.definition.env.NNamedSignatureElement)common.Util.demand(element)).decorate(context, (common.Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement);
	}
}
), new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		return ((NAGDcl) context.undecorate()).getAnno_core_location();
	}
}
));
	}
}
), new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		return (NType)((silver.definition.env.NNamedSignatureElement)common.Util.demand(element)).decorate(context, (common.Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_type_typerep__ON__silver_definition_env_NamedSignatureElement);
	}
}
), new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		return ((NAGDcl) context.undecorate()).getAnno_core_location();
	}
}
));
	}

	@Override
	public final common.FunctionTypeRep getType() {
		// Describes the mapping function as taking one NamedSignatureElement to an AspectRHSElem,
		// with no named parameters.
		return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:AspectRHSElem", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("silver:definition:env:NamedSignatureElement", new common.TypeRep[0]) }, new String[0], new common.TypeRep[0]);
	}

	@Override
	public final String toString() {
		// Names the lambda by its source position.
		return "lambda at silver:extension:autoattr:Propagate.sv:87:12";
	}
}, new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		// The list being mapped is the inputElements of d's namedSignature, decorated the same way
		// as for the output element.
		return (ConsCell)((silver.definition.env.NNamedSignature)context.childDecorated(i_d).synthesized(silver.definition.env.Init.silver_definition_env_namedSignature__ON__silver_definition_env_DclInfo)).decorate(context, (common.Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_env_inputElements__ON__silver_definition_env_NamedSignature);
	}
}
));
	}
}
));
	}
}
), new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		return ((NAGDcl) context.undecorate()).getAnno_core_location();
	}
}
));
	}
}
), new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		// The body holds exactly one statement, built as Snoc(Nil, stmt), between literal
		// curly-brace tokens.
		return new PproductionBody(new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		return new TLCurly_t(new StringCatter("{"), PbogusLoc.invoke());
	}
}
), new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		return new PproductionStmtsSnoc(new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		return new PproductionStmtsNil(new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		return ((NAGDcl) context.undecorate()).getAnno_core_location();
	}
}
));
	}
}
), new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		// The propagate statement takes the attrs child undecorated, transformed lazily from the
		// decorated child, so the forward decorates it again in its own context.
		return new PpropagateAttrList(new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		return new TPropagate_kwd(new StringCatter("propagate"), PbogusLoc.invoke());
	}
}
), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_attrs)), new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke());
	}
}
), new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		return ((NAGDcl) context.undecorate()).getAnno_core_location();
	}
}
));
	}
}
), new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		return ((NAGDcl) context.undecorate()).getAnno_core_location();
	}
}
));
	}
}
), new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		return new TRCurly_t(new StringCatter("}"), PbogusLoc.invoke());
	}
}
), new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		return ((NAGDcl) context.undecorate()).getAnno_core_location();
	}
}
));
	}
}
), new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		return ((NAGDcl) context.undecorate()).getAnno_core_location();
	}
}
));
	}

	
	@Override
	public common.Lazy getForwardInheritedAttributes(final int i) {
		// Shared-table lookup for inherited attributes given to the forward; no bounds check.
		return forwardInheritedAttributes[i];
	}

	
	@Override
	public common.Lazy getLocal(final int i) {
		// Shared-table lookup for local equations; indices run from 0 to num_local_attrs - 1.
		return localAttributes[i];
	}

	
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	
	@Override
	public final java.lang.String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	
	public java.lang.String getName() {
		// Fully qualified production name, the same string used in reify's and getType's error
		// messages.
		return "silver:extension:autoattr:propagateAspectDcl";
	}

	
	@Override
	public final common.BaseTypeRep getType() {
		// Unifies each child's runtime type with its declared nonterminal, d first and then attrs.
		// Any SilverException, including a failed unification, is rethrown as a TraceException
		// naming the child. Only when both succeed is AGDcl returned.
		try {
			if (!TypeRep.unify(new common.BaseTypeRep("silver:definition:env:DclInfo", new common.TypeRep[0]), Reflection.getType(getChild_d()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'd' of production 'silver:extension:autoattr:propagateAspectDcl'", e);
		}
		try {
			if (!TypeRep.unify(new common.BaseTypeRep("silver:definition:core:NameList", new common.TypeRep[0]), Reflection.getType(getChild_attrs()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'attrs' of production 'silver:extension:autoattr:propagateAspectDcl'", e);
		}
		return new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[0]);
	}

	
	static void initProductionAttributeDefinitions() {
	// The collection attribute is created only when the slot is empty; setBase is then applied to
	// whichever collection is present.
	if(synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] == null) {
		synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] = new CAerrors(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl);
		}
		((CollectionAttribute)synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				// If the forward reports no errors the base is the empty list. Otherwise it is a
				// one-element list holding a nested error at this node's location that carries the
				// forward's full error list. For example, attrs unparsing to U and a production
				// named F give the message "In propagate of U for production F:".
				return Pnull.invoke(new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		// The forward's errors are read here for the emptiness test and again inside the nested
		// error; both reads go through context.forward().
		return (ConsCell)context.forward().synthesized(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl);
	}
})).booleanValue() ? ConsCell.nil : Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		return new Pnested(new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		return ((NAGDcl) context.undecorate()).getAnno_core_location();
	}
}
), new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		// The message is built from StringCatter pieces: the unparse of attrs, then the fullName
		// of d, with a trailing colon.
		return new StringCatter(new StringCatter("In propagate of "), new StringCatter((StringCatter)context.childDecorated(i_attrs).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_NameList), new StringCatter(new StringCatter(" for production "), new StringCatter((StringCatter)context.childDecorated(i_d).synthesized(silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_DclInfo), new StringCatter(":")))));
	}
}
), new common.Thunk(new common.Thunk.Evaluable() {
	

	public final java.lang.Object eval() {
		return (ConsCell)context.forward().synthesized(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl);
	}
}
));
	}
}
), ConsCell.nil);
			}
		});
	}


	
	
	/**
	 * Checks run in this order: result type, child count, then annotation names. The two children
	 * are reified next, then the location. Each stage's failure is reported with its own exception
	 * naming the production and the child or annotation involved.
	 */
	public static PpropagateAspectDcl reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		int i_anno_core_location = 0;
		TypeRep _expectedProductionType = new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[0]);
		// Unification failure means the AST describes a production of a type other than AGDcl.
		if (!TypeRep.unify(resultType, _expectedProductionType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + _expectedProductionType.toString() + " production silver:extension:autoattr:propagateAspectDcl AST.");
		}
		// Exactly two child ASTs are accepted; more or fewer are rejected before any child is
		// reified.
		if (childASTs.length != 2) {
			throw new SilverError("Production silver:extension:autoattr:propagateAspectDcl expected 2 child(ren), but got " + childASTs.length + ".");
		}

		String[] _expectedAnnoNames = new String[] { "core:location" };
		// Arrays.equals compares in order and length, so the annotation list must be exactly
		// ["core:location"]; an empty list or any extra name is rejected.
		if (!Arrays.equals(annotationNames, _expectedAnnoNames)) {
			throw new SilverError("Production silver:extension:autoattr:propagateAspectDcl expected " + Util.namesToString(_expectedAnnoNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		java.lang.Object child_d = null;
		java.lang.Object child_attrs = null;
		java.lang.Object anno_core_location = null;
		try {
			child_d = Reflection.reify(new common.BaseTypeRep("silver:definition:env:DclInfo", new common.TypeRep[0]), childASTs[0]);
		} catch (SilverException e) {
			// The arguments 2 and 0 are the child count and the index of the failing child, 0 here
			// for d.
			throw new ChildReifyTraceException("silver:extension:autoattr:propagateAspectDcl", "d", 2, 0, e);
		}
		try {
			child_attrs = Reflection.reify(new common.BaseTypeRep("silver:definition:core:NameList", new common.TypeRep[0]), childASTs[1]);
		} catch (SilverException e) {
			// Same as for d, with index 1 for attrs.
			throw new ChildReifyTraceException("silver:extension:autoattr:propagateAspectDcl", "attrs", 2, 1, e);
		}
		try {
			// The single location annotation is reified as core:Location from annotationASTs[0],
			// already known to be named core:location.
			anno_core_location = Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
		} catch (SilverException e) {
			throw new AnnotationReifyTraceException("silver:extension:autoattr:propagateAspectDcl", "core:location", e);
		}
		return new PpropagateAspectDcl(child_d, child_attrs, anno_core_location);
	}

	/**
	 * Builds instances from positional arrays: _c[0] is d, _c[1] is attrs and _a[0] is the
	 * location; array lengths are not checked.
	 */
	public static final class Factory extends NodeFactory<NAGDcl> {	public Factory() { }
		@Override
		public final NAGDcl invoke(final Object[] _c, final Object[] _a) {
			return new PpropagateAspectDcl(_c[0], _c[1], _a[0]);
		}
		@Override
		public final common.FunctionTypeRep getType() {
			// Function type (DclInfo, NameList) to AGDcl, with one named annotation core:location
			// of type Location, matching reify's checks.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[0]), new common.TypeRep[] { new common.BaseTypeRep("silver:definition:env:DclInfo", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:NameList", new common.TypeRep[0]) }, new String[] { "core:location" }, new common.TypeRep[] { new common.BaseTypeRep("core:Location", new common.TypeRep[0]) });
		}
		@Override
		public final String toString() {
			return "silver:extension:autoattr:propagateAspectDcl";
		}
		}
		/**
		 * Single shared factory instance; Factory holds no state, so one instance serves every
		 * caller.
		 */
		public static final NodeFactory<NAGDcl> factory = new Factory();
	}
