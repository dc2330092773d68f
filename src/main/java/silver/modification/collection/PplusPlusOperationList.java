/*
 * Represents an `Operation` node with no children and no annotations. Its
 * `initProductionAttributeDefinitions` adds nothing, so the shared static tables stay as allocated
 * unless filled elsewhere. `reify` accepts only an empty child list and an empty annotation list,
 * while `Factory` builds a new node whatever arrays it is given.
 */
package silver.modification.collection;

public final class PplusPlusOperationList extends NOperation {
public static final Class<?>[] childTypes = {};
public static final int num_local_attrs = Init.count_local__ON__silver_modification_collection_plusPlusOperationList;
public static final String[] occurs_local = new String[num_local_attrs];
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NOperation.num_inh_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NOperation.num_syn_attrs];
/**
 * Zero rows because there are no children, so `getChildInheritedAttributes` throws for any key.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public PplusPlusOperationList() {
	super();
}

/**
 * With no cases, every index returns null.
 */
public Object getChild(final int index) {
	switch(index) {
	default: return null;
	}
}
/**
 * Same as `getChild`: null for every index, since nothing is stored.
 */
public Object getChildLazy(final int index) {
	switch(index) {
	default: return null;
	}
}

public final int getNumberOfChildren() {
	return 0;
}
public common.Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];
}
public common.Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}
public common.Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}
/**
 * No forward, so `evalForward` is never valid and only throws.
 */
public boolean hasForward() {
	return false;
}

public common.Node evalForward(final common.DecoratedNode forwardScrutinee) {
	throw new common.exceptions.SilverInternalError("Production silver:modification:collection:plusPlusOperationList erroneously claimed to forward");
}

public common.Lazy getForwardInheritedAttributes(final int index) {
	return forwardInheritedAttributes[index];
}
public common.Lazy getLocal(final int key) {
	return localAttributes[key];
}

public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}

public final String getNameOfLocalAttr(final int i) {
	return occurs_local[i];
}

public String getName() {
	return "silver:modification:collection:plusPlusOperationList";
}

/**
 * With no children there is nothing to unify; the node type is returned directly.
 */
public final common.BaseTypeRep getType() {
	return new common.BaseTypeRep("silver:modification:collection:Operation", new common.TypeRep[]{});
}
/**
 * Empty body: this production defines no attributes of its own.
 */
static void initProductionAttributeDefinitions() {
}

/**
 * Checks that `ty` unifies with `Operation` and that `c` is empty. `annoNames` must also equal an
 * empty array, so any annotation name is rejected. For example, a `c` of length 1 raises "expected
 * 0 child(ren), but got 1."
 */
public static PplusPlusOperationList reify(final common.TypeRep ty, final core.reflect.NAST[] c, final String annoNames[], final core.reflect.NAST[] a) {
	assert annoNames.length == a.length;

	final common.TypeRep expectedTy = new common.BaseTypeRep("silver:modification:collection:Operation", new common.TypeRep[]{});
	if (!common.TypeRep.unify(ty, expectedTy)) throw new common.exceptions.SilverError("reify is constructing " + ty.toString() + ", but found " + expectedTy.toString() + " production silver:modification:collection:plusPlusOperationList AST.");
	if (c.length != 0) throw new common.exceptions.SilverError("Production silver:modification:collection:plusPlusOperationList expected 0 child(ren), but got " + c.length + ".");
	final String expectedAnnoNames[] = new String[] {  };
	if (!java.util.Arrays.equals(annoNames, expectedAnnoNames)) throw new common.exceptions.SilverError("Production silver:modification:collection:plusPlusOperationList expected " + common.Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " + common.Util.namesToString(annoNames, "none") + ".");

	return new PplusPlusOperationList();
}

public static final common.NodeFactory<NOperation> factory = new Factory();

public static final class Factory extends common.NodeFactory<NOperation> {
	public Factory() {}
	/**
	 * Ignores both arrays, so any lengths or contents are accepted.
	 */
	public final NOperation invoke(final Object[] children, final Object[] annotations) {
		return new PplusPlusOperationList();
	}
	/**
	 * Function type with no parameters and no annotations, returning `Operation`.
	 */
	public final common.FunctionTypeRep getType() {
		return new common.FunctionTypeRep(new common.BaseTypeRep("silver:modification:collection:Operation", new common.TypeRep[]{}), new common.TypeRep[]{}, new String[]{}, new common.TypeRep[]{});
	}

	public final String toString() {
		return "silver:modification:collection:plusPlusOperationList";
	}
}

}
