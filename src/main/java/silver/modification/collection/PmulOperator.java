/*
 * Represents the `*` operator as a `NameOrBOperator` node whose one child is a `Multiply_t` token,
 * with a source location passed to the superclass. All instances share static attribute tables,
 * which `initProductionAttributeDefinitions` fills and which must be filled before any attribute
 * is evaluated. `unparse` yields `*`, `operation` yields a new `PmulOperation`, and the `errors`
 * collection gets a base value. That base value is empty when the inherited `operatorForType`
 * resolves to an integer type, and otherwise holds one error at the node's location. `reify` and
 * `Factory` build instances from a reflected AST or from plain child and annotation arrays.
 */
package silver.modification.collection;

public final class PmulOperator extends NNameOrBOperator {
public static final int i__G_0 = 0;
/**
 * Class of the only child, at index `i__G_0`.
 */
public static final Class<?>[] childTypes = {silver.definition.core.TMultiply_t.class};
public static final int num_local_attrs = Init.count_local__ON__silver_modification_collection_mulOperator;
/**
 * Names of local attributes, indexed by local key and read by `getNameOfLocalAttr`.
 */
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * These tables are static, so every instance shares one set of attribute definitions rather than
 * holding its own.
 */
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NNameOrBOperator.num_inh_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NNameOrBOperator.num_syn_attrs];
/**
 * One row per child; nothing here fills the row, so `getChildInheritedAttributes(0)` returns null
 * unless it is set elsewhere.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
/**
 * Holds either the value as passed in or, after `getChild__G_0` runs once, its demanded result.
 */
private Object child;

public PmulOperator(final Object c__G_0, final Object anno_core_location) {
	super(anno_core_location);
	this.child = c__G_0;
}

public final silver.definition.core.TMultiply_t getChild__G_0() {
	// Demands the child and stores the result back into the field, so later calls do not evaluate
	// it again.
	return (silver.definition.core.TMultiply_t) (child = common.Util.demand(child));
}

/**
 * Only index 0 is a child; any other index returns null rather than throwing.
 */
public Object getChild(final int index) {
	switch(index) {
	case i__G_0:
		return getChild__G_0();
	default: return null;
	}
}
/**
 * Returns the field without demanding it, so the result may still be unevaluated if
 * `getChild__G_0` has not run yet.
 */
public Object getChildLazy(final int index) {
	switch(index) {
	case i__G_0:
		return child;
	default: return null;
	}
}

public final int getNumberOfChildren() {
	return 1;
}
/**
 * Returns null for a slot no definition filled, and throws for an index outside the table.
 */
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
 * No forward exists, so callers must not call `evalForward`, which only throws.
 */
public boolean hasForward() {
	return false;
}

public common.Node evalForward(final common.DecoratedNode forwardScrutinee) {
	throw new common.exceptions.SilverInternalError("Production silver:modification:collection:mulOperator erroneously claimed to forward");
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
	return "silver:modification:collection:mulOperator";
}

/**
 * Checks that the demanded child unifies with `Multiply_t` before reporting the node type. Any
 * failure is rethrown with context naming child `_G_0`, so a bad child surfaces here, not later.
 */
public final common.BaseTypeRep getType() {
	try {
		if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Multiply_t"), common.Reflection.getType(getChild__G_0())))
			throw new common.exceptions.SilverInternalError("Unification failed.");
	} catch (final common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:modification:collection:mulOperator'", e);
	}
	return new common.BaseTypeRep("silver:modification:collection:NameOrBOperator", new common.TypeRep[]{});
}
/**
 * Writes into the shared static tables; run it once before any instance evaluates these
 * attributes.
 */
static void initProductionAttributeDefinitions() {
	synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_modification_collection_NameOrBOperator] =
		new common.Lazy() {
		public final Object eval(final common.DecoratedNode context) {
			return new common.StringCatter("*");
		}
	};

	synthesizedAttributes[Init.silver_modification_collection_operation__ON__silver_modification_collection_NameOrBOperator] =
		new common.Lazy() {
		public final Object eval(final common.DecoratedNode context) {
			return new PmulOperation();
		}
	};

	// `errors` is a collection attribute. An existing attribute object in the slot is reused, so
	// contributions already attached to it are not replaced; only the base value is set below.
	if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_modification_collection_NameOrBOperator] == null)
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_modification_collection_NameOrBOperator] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_modification_collection_NameOrBOperator);

	((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_modification_collection_NameOrBOperator]).setBase(
		new common.Lazy() {
		public final Object eval(final common.DecoratedNode context) {
			return new common.Thunk<>(
				new common.Thunk.Evaluable<common.ConsCell>() {
				public final common.ConsCell eval() {
					// Built lazily, so the error list and the location lookup only happen when the
					// type match fails.
					final common.Thunk<common.ConsCell> failThunk =
						new common.Thunk<>(
						new common.Thunk.Evaluable<common.ConsCell>() {
						public final common.ConsCell eval() {
							return new common.Thunk<>(
								new common.Thunk.Evaluable<common.ConsCell>() {
								public final common.ConsCell eval() {
									new common.Thunk<common.ConsCell>(
										new common.Thunk.Evaluable<common.ConsCell>() {
										public final common.ConsCell eval() {
											return (common.ConsCell) core.Perror.invoke(new common.StringCatter("Error: pattern match failed at silver:modification:collection Collection.sv:112:16\n"));
										}
									});
									return (common.ConsCell) core.Pcons.invoke((((new common.Thunk<silver.langutil.Perr>(
										new common.Thunk.Evaluable<silver.langutil.Perr>() {
										public final silver.langutil.Perr eval() {
											return (silver.langutil.Perr) (new silver.langutil.Perr((((new common.Thunk<Object>(
												new common.Thunk.Evaluable<Object>() {
												public final Object eval() {
													// The location comes from the undecorated node's
													// `core:location` annotation, which is given to the
													// constructor.
													return (((silver.modification.collection.NNameOrBOperator) (context.undecorate())).getAnno_core_location());
												}
											})))), (new common.StringCatter("* operator will only work for collections of type Integer"))));
										}
									})))), (common.ConsCell.nil));
								}
							}).eval();
						}
					});
					return (common.ConsCell) new common.Thunk<common.ConsCell>(
						new common.Thunk.Evaluable<common.ConsCell>() {
						public final common.ConsCell eval() {
							// Reads the inherited `operatorForType` only when the match below
							// needs it.
							final common.Thunk<silver.definition.type.NType> currMatch =
								new common.Thunk<silver.definition.type.NType>(
								new common.Thunk.Evaluable<silver.definition.type.NType>() {
								public final silver.definition.type.NType eval() {
									return (silver.definition.type.NType) ((context.inherited(silver.modification.collection.Init.silver_modification_collection_operatorForType__ON__silver_modification_collection_NameOrBOperator)));
								}
							});

							// Walks the type node along its forwarding chain. At each step an int
							// type yields an empty error list. A node with no forward yields the
							// `failThunk` error. Any other node moves to its forward and tries
							// again. For example, a type that forwards once to an int type gives
							// an empty list on the second pass.
							class InternalPatternSwitch extends common.PatternLazy<common.DecoratedNode, common.ConsCell> {
								public final common.ConsCell eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
									do {
										final common.DecoratedNode scrutinee = scrutineeIter;
										final common.Node scrutineeNode = scrutinee.undecorate();
										if (scrutineeNode instanceof silver.definition.type.PintType) {
											return (common.ConsCell) common.ConsCell.nil;
										}
										if (!scrutineeIter.undecorate().hasForward()) return (common.ConsCell) failThunk.eval();
										scrutineeIter = scrutineeIter.forward();
									} while (true);
								}
							}

							// The type is decorated with no inherited attributes (null array)
							// before the match starts.
							return new InternalPatternSwitch().eval(context, ((silver.definition.type.NType) currMatch.eval()).decorate(context, (common.Lazy[]) null));
						}
					}).eval();
				}
			}).eval();
		}
	});
}

/**
 * Rebuilds a node from reflected parts. `ty` must unify with `NameOrBOperator`, and there must be
 * exactly one child. The annotation names must equal `{"core:location"}` exactly, in order. A
 * failure while reifying the child or the location is wrapped in an exception naming the part that
 * failed.
 */
public static PmulOperator reify(final common.TypeRep ty, final core.reflect.NAST[] c, final String annoNames[], final core.reflect.NAST[] a) {
	// Checked only when Java assertions are enabled; otherwise a length mismatch shows up later,
	// for example in `a[0]`.
	assert annoNames.length == a.length;

	int iter = 0;
	final common.TypeRep expectedTy = new common.BaseTypeRep("silver:modification:collection:NameOrBOperator", new common.TypeRep[]{});
	if (!common.TypeRep.unify(ty, expectedTy)) throw new common.exceptions.SilverError("reify is constructing " + ty.toString() + ", but found " + expectedTy.toString() + " production silver:modification:collection:mulOperator AST.");
	if (c.length != 1) throw new common.exceptions.SilverError("Production silver:modification:collection:mulOperator expected 1 child(ren), but got " + c.length + ".");
	final String expectedAnnoNames[] = new String[] { "core:location" };
	if (!java.util.Arrays.equals(annoNames, expectedAnnoNames)) throw new common.exceptions.SilverError("Production silver:modification:collection:mulOperator expected " + common.Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " + common.Util.namesToString(annoNames, "none") + ".");

	Object child = null;
	
	Object location = null;
	try {child = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Multiply_t"), c[0]);} catch (final common.exceptions.SilverException e) {throw new common.exceptions.ChildReifyTraceException("silver:modification:collection:mulOperator", "_G_0", 1, 0, e);}
	try {location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[]{}), a[0]);} catch (final common.exceptions.SilverException e) {throw new common.exceptions.AnnotationReifyTraceException("silver:modification:collection:mulOperator", "core:location", e);}
	return new PmulOperator(child, location);
}

/**
 * Shared factory instance for building this node generically.
 */
public static final common.NodeFactory<NNameOrBOperator> factory = new Factory();

public static final class Factory extends common.NodeFactory<NNameOrBOperator> {
	public Factory() {}
	/**
	 * Reads `children[0]` and `annotations[0]` without checking array lengths; shorter arrays
	 * throw `ArrayIndexOutOfBoundsException`.
	 */
	public final NNameOrBOperator invoke(final Object[] children, final Object[] annotations) {
		return new PmulOperator(children[0], annotations[0]);
	}
	/**
	 * Describes the constructor as a function: one `Multiply_t` parameter and a `core:location`
	 * annotation of type `Location`, returning `NameOrBOperator`.
	 */
	public final common.FunctionTypeRep getType() {
		return new common.FunctionTypeRep(new common.BaseTypeRep("silver:modification:collection:NameOrBOperator", new common.TypeRep[]{}), new common.TypeRep[]{new common.BaseTypeRep("silver:definition:core:Multiply_t")}, new String[]{"core:location",}, new common.TypeRep[]{new common.BaseTypeRep("core:Location", new common.TypeRep[]{})});
	}

	public final String toString() {
		return "silver:modification:collection:mulOperator";
	}
}

}
