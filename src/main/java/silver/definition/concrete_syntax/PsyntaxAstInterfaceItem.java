/*
 * Builds and reads a Silver production node that turns one child, a list of SyntaxDcl values, into
 * an InterfaceItem. The child is stored as given and forced on first read through getChild_val,
 * which caches the forced value back into the same field. The attribute tables are static arrays
 * shared by every instance and indexed by Init constants. initProductionAttributeDefinitions
 * installs the base equation for the maybeSyntaxAst collection attribute, and the synthesized
 * lookups find that attribute only after it has run. reify rebuilds a node from a reflected AST
 * after checking its type, child count and annotations, while Factory builds one straight from a
 * children array.
 */
package silver.definition.concrete_syntax;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.Pjust;
import core.reflect.NAST;

import java.util.Arrays;

import silver.driver.util.NInterfaceItem;

public final class PsyntaxAstInterfaceItem extends NInterfaceItem {

	public static final int i_val = 0;
	public static final Class<?> [] childTypes = {DecoratedNode.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_concrete_syntax_syntaxAstInterfaceItem;
	/**
	 * Sized by the local attribute count; getNameOfLocalAttr reads names from it by the same key
	 * used for localAttributes.
	 */
	public static final String [] occurs_local = new String[PsyntaxAstInterfaceItem.num_local_attrs];
	public static final Lazy [] forwardInheritedAttributes = new Lazy[NInterfaceItem.num_inh_attrs];
	public static final Lazy [] synthesizedAttributes = new Lazy[NInterfaceItem.num_syn_attrs];
	/**
	 * One row per child, and this production has exactly one; the inner arrays are not allocated
	 * in this class.
	 */
	public static final Lazy [][] childInheritedAttributes = new Lazy[1][]; 
	public static final Lazy [] localAttributes = new Lazy[PsyntaxAstInterfaceItem.num_local_attrs];
	public static final Lazy [][] localInheritedAttributes = new Lazy[PsyntaxAstInterfaceItem.num_local_attrs][];
	
	/**
	 * Holds either the unevaluated child or, after getChild_val has run, its forced value.
	 */
	private Object val;

	public PsyntaxAstInterfaceItem(final Object val) {
		this.val = val;
	}

	public final ConsCell getChild_val() {
		// Util.demand evaluates the child, and assigning the result back means later calls do not
		// evaluate it again; a forced value that is not a ConsCell fails the cast.
		return (ConsCell) (this.val = Util.demand(this.val));
	}

	@Override
	public Object getChild(final int index) {
		// Index 0 is the only child; any other index yields null rather than an exception.
		switch(index) {
			case 0: return getChild_val();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the field without forcing it, so the caller gets a thunk or a value
			// depending on whether getChild_val ran first.
			case 0: return this.val;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return PsyntaxAstInterfaceItem.synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PsyntaxAstInterfaceItem.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PsyntaxAstInterfaceItem.childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// hasForward returns false, so reaching this method means a caller ignored that answer.
		throw new SilverInternalError("Production silver:definition:concrete_syntax:syntaxAstInterfaceItem erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return PsyntaxAstInterfaceItem.forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return PsyntaxAstInterfaceItem.localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PsyntaxAstInterfaceItem.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PsyntaxAstInterfaceItem.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:definition:concrete_syntax:syntaxAstInterfaceItem";
	}

	@Override
	public final BaseTypeRep getType() {
		try {
			// Forces the child and checks that its runtime type unifies with a list of SyntaxDcl
			// before reporting InterfaceItem.
			if(!TypeRep.unify(new ListTypeRep(new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxDcl", new TypeRep[0])), Reflection.getType(this.getChild_val())))
				throw new SilverInternalError("Unification failed.");
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'val' of production 'silver:definition:concrete_syntax:syntaxAstInterfaceItem'", e);
		}
		return new BaseTypeRep("silver:driver:util:InterfaceItem", new TypeRep[0]);
	}
	
	static void initProductionAttributeDefinitions() {
		// The attribute object is created only when the slot is empty, so repeated calls keep the
		// same object, while setBase below installs a fresh base each time.
		if(PsyntaxAstInterfaceItem.synthesizedAttributes[Init.silver_definition_concrete_syntax_maybeSyntaxAst__ON__silver_driver_util_InterfaceItem] == null) { PsyntaxAstInterfaceItem.synthesizedAttributes[Init.silver_definition_concrete_syntax_maybeSyntaxAst__ON__silver_driver_util_InterfaceItem] = new CAmaybeSyntaxAst(Init.silver_definition_concrete_syntax_maybeSyntaxAst__ON__silver_driver_util_InterfaceItem); }
		((CollectionAttribute) PsyntaxAstInterfaceItem.synthesizedAttributes[Init.silver_definition_concrete_syntax_maybeSyntaxAst__ON__silver_driver_util_InterfaceItem]).setBase(new Lazy() {

@Override
public final Object eval(final DecoratedNode context) {
		// The child is taken as-is and lazily, so building the just value does not force the
		// declaration list.
		return new Pjust(context.childAsIsLazy(0));
	}
		});

	}

	public static PsyntaxAstInterfaceItem reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Checked only when assertions are enabled; the name comparison below still runs without
		// them.
		assert(annotationNames.length == annotationASTs.length);

		final TypeRep givenType = new BaseTypeRep("silver:driver:util:InterfaceItem", new TypeRep[0]);
		// A resultType of InterfaceItem, or an unresolved type variable that unifies with it,
		// passes; any other type is rejected.
		if (!TypeRep.unify(resultType, givenType)) {throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:concrete_syntax:syntaxAstInterfaceItem AST.");}
		if(childASTs.length != 1) { throw new SilverError("Production silver:definition:concrete_syntax:syntaxAstInterfaceItem expected 1 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = {};
		// The expected name list is empty, so any annotation at all, even one, causes an error.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:definition:concrete_syntax:syntaxAstInterfaceItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		Object val = null;
		// The arguments name the production and child and give one child in total at index 0, so a
		// failure inside the list is reported against this child.
		try { val = Reflection.reify(new ListTypeRep(new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxDcl", new TypeRep[0])), childASTs[0]); } catch(final SilverException e) { throw new ChildReifyTraceException("silver:definition:concrete_syntax:syntaxAstInterfaceItem", "val", 1, 0, e); }
		return new PsyntaxAstInterfaceItem(val);
	}

	public static final NodeFactory<NInterfaceItem> factory = new Factory();

	public static final class Factory extends NodeFactory<NInterfaceItem> {

		public Factory() { }

		@Override
		public final NInterfaceItem invoke(final Object[] children, final Object[] annotations) {
			// The child is stored unforced and the annotations array is ignored, since this
			// production has none.
			return new PsyntaxAstInterfaceItem(children[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Describes a function from one list-of-SyntaxDcl argument to InterfaceItem, with no
			// annotation names or types.
			return new FunctionTypeRep(
				new BaseTypeRep("silver:driver:util:InterfaceItem", new TypeRep[0]),
				new TypeRep[] {
					new ListTypeRep(new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxDcl", new TypeRep[0]))
				},
				new String[0],
				new TypeRep[0]
			);
		}
		
		@Override
		public final String toString() {
			return "silver:definition:concrete_syntax:syntaxAstInterfaceItem";
		}
	}
}
