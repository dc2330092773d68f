/*
 * Builds the empty named-pattern list, which carries only a source location and has no children.
 * Its equations give neutral results: empty unparse text and nil for errors, pattern variables and
 * the named-pattern list, so as the tail of a PnamedPatternList_more it adds nothing to any of
 * those concatenations. Having no children, it defines no child inherited attributes, including no
 * patternVarEnv. reify and Factory build instances from a reflected AST or from an annotation
 * array.
 */
package silver.extension.patternmatching;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.TypeRep;

import core.reflect.NAST;

import silver.langutil.CAerrors;

public final class PnamedPatternList_nil extends NNamedPatternList {

public static final Class<?>[] childTypes = new Class<?>[] {};

public static final int num_local_attrs = Init.count_local__ON__silver_extension_patternmatching_namedPatternList_nil;
public static final String[] occurs_local = new String[num_local_attrs];

public static final Lazy[] forwardInheritedAttributes = new Lazy[NNamedPatternList.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NNamedPatternList.num_syn_attrs];
/**
 * Zero-length, so any getChildInheritedAttributes call throws ArrayIndexOutOfBoundsException
 * rather than returning null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

public PnamedPatternList_nil(final Object a_core_location) {
	super(a_core_location);
}

/**
 * Every index gives null, since the node has no children.
 */
public final Object getChild(final int index) {
	switch (index) {
	default: return null;
	}
}

public final Object getChildLazy(final int index) {
	switch (index) {
	default: return null;
	}
}

public final int getNumberOfChildren() { return 0; }

public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

public final boolean hasForward() { return false; }

public final Node evalForward(final DecoratedNode ctx)
{ throw new common.exceptions.SilverInternalError("Production silver:extension:patternmatching:namedPatternList_nil erroneously claimed to forward"); }

public final Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

public final Lazy getLocal(final int key) { return localAttributes[key]; }

public final int getNumberOfLocalAttrs() { return num_local_attrs; }
public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }

public final String getName() { return "silver:extension:patternmatching:namedPatternList_nil"; }

@Override
public final BaseTypeRep getType() {
	return new BaseTypeRep("silver:extension:patternmatching:NamedPatternList", new TypeRep[] {});
}
static void initProductionAttributeDefinitions() {
	synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_patternmatching_NamedPatternList] = new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				// The empty string makes the tail's part of a non-empty list's unparse vanish,
				// leaving only the trailing ", " added by the node above.
				return new StringCatter("");
			}
		};
	// Reuses an existing CAerrors in the slot if there is one, otherwise creates it, and then sets
	// its base value.
	if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_patternmatching_NamedPatternList] == null) {
		((Object[])synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_extension_patternmatching_NamedPatternList] = new CAerrors(Init.silver_langutil_errors__ON__silver_extension_patternmatching_NamedPatternList);
	}
	((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_patternmatching_NamedPatternList]).setBase(
		new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				// No errors originate in the empty list.
				return ConsCell.nil;
			}
		}
	);
	synthesizedAttributes[Init.silver_extension_patternmatching_patternVars__ON__silver_extension_patternmatching_NamedPatternList] = new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				// Binds no pattern variables, so the last non-empty node's patternVars are just
				// its head's.
				return ConsCell.nil;
			}
		};
	synthesizedAttributes[Init.silver_extension_patternmatching_namedPatternList__ON__silver_extension_patternmatching_NamedPatternList] = new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
}

public static PnamedPatternList_nil reify(final common.TypeRep __expected, final NAST[] childASTs, final String[] annoNames, final NAST[] annoASTs) {
	assert(annoNames.length == annoASTs.length);
	int iaCoreLocation = 0;


	final BaseTypeRep __given = new BaseTypeRep("silver:extension:patternmatching:NamedPatternList", new TypeRep[] {});
	if (!common.TypeRep.unify(__expected, __given)) {
		throw new common.exceptions.SilverError("reify is constructing " + __expected.toString() + ", but found " + __given.toString() + " production silver:extension:patternmatching:namedPatternList_nil AST.");
	}

	// Any child AST at all is rejected, because the node takes none.
	if (childASTs.length != 0) {
		throw new common.exceptions.SilverError("Production silver:extension:patternmatching:namedPatternList_nil expected 0 child(ren), but got " + childASTs.length + ".");
	}

	final String[] expectedAnnoNames = new String[] {"core:location"};
	if (!java.util.Arrays.equals (annoNames, expectedAnnoNames)) {
		throw new common.exceptions.SilverError("Production silver:extension:patternmatching:namedPatternList_nil expected " + common.Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " + common.Util.namesToString(annoNames, "none") + ".");
	}
	Object a_core_location = null;
	try {
		// The sole annotation AST is the location, guaranteed by the name check above.
		a_core_location = common.Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[] {}), annoASTs[0]);
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.AnnotationReifyTraceException("silver:extension:patternmatching:namedPatternList_nil", "core:location", e);
	}

	return new PnamedPatternList_nil(a_core_location);
}

public static final NodeFactory<NNamedPatternList> factory = new Factory();

public static final class Factory extends NodeFactory<NNamedPatternList> {
	public Factory() {}

@Override
	public final NNamedPatternList invoke(final Object[] c, final Object[] a) {
		// The children array is ignored; only a[0], the location, is used.
		return new PnamedPatternList_nil(a[0]);
	}

@Override
	public final FunctionTypeRep getType() {
		// Describes a function with no children to NamedPatternList and one core:location
		// annotation of type Location.
		return new FunctionTypeRep(new BaseTypeRep("silver:extension:patternmatching:NamedPatternList", new TypeRep[] {}), new TypeRep[] {}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[] {})});
	}

@Override
	public final String toString() { return "silver:extension:patternmatching:namedPatternList_nil"; }
}}
