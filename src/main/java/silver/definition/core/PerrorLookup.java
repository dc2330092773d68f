/*
 * Represents a lookup result of the QNameLookup kind that holds no declarations and carries a list
 * of messages as its only child. Its attribute definitions are stored in static tables that all
 * instances share, and initProductionAttributeDefinitions fills them, so it must run before any
 * instance's attributes are evaluated. Instances come from the constructor, from the shared
 * factory, or from reify, which rebuilds one from a reflected AST after checking its type, child
 * count and annotations. The message child may stay unevaluated until getChild_msg forces it.
 */
package silver.definition.core;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import core.Perror;
import core.reflect.NAST;

import silver.definition.env.NDclInfo;
import silver.definition.type.PerrorType;
import silver.definition.type.PmonoType;
import silver.langutil.CAerrors;

public final class PerrorLookup extends NQNameLookup {

	/**
	 * Index of the message child, used by getChild, getChildLazy and the per-child
	 * inherited-attribute table.
	 */
	public static final int i_msg = 0;
	/**
	 * One entry per child, in the same order as the child indices.
	 */
	public static final Class<?>[] childTypes = { common.DecoratedNode.class };

	/**
	 * Sized from a count in Init; every instance reads the local-attribute tables below, which
	 * share this size.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_core_errorLookup;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Outer size 1 gives one slot for the single child, matching getNumberOfChildren.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Holds either an unevaluated value or its result; getChild_msg replaces it with the forced
	 * value.
	 */
	private Object child_msg;

	public PerrorLookup(final Object c_msg) {
		this.child_msg = c_msg;
	}

	public final ConsCell getChild_msg() {
		// Demanding forces the child once and stores the result back, so later calls skip
		// re-evaluation; the cast assumes the child is a list cell.
		return (ConsCell) (this.child_msg = common.Util.demand(this.child_msg));
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return this.getChild_msg();
		default:
			// Out-of-range indices return null rather than throwing.
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			// Returns the stored object without forcing it, so it may still be unevaluated.
			return this.child_msg;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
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
		// With no forward, evalForward is not expected to be called, and it throws if it is.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:definition:core:errorLookup erroneously claimed to forward");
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
		return "silver:definition:core:errorLookup";
	}

	@Override
	public final BaseTypeRep getType() {
		// Forcing the child and unifying its runtime type with a list of Message checks the
		// child's type; a failure of either step is rethrown with the child and production named.
		try {
			if (!TypeRep.unify(
					new ListTypeRep(new BaseTypeRep("silver:langutil:Message", new TypeRep[0])), 
					common.Reflection.getType(this.getChild_msg()))
			) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'msg' of production 'silver:definition:core:errorLookup'", e);
		}

		return new BaseTypeRep("silver:definition:core:QNameLookup", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {

		// No declarations are offered, so dcls is the empty list.
		synthesizedAttributes[Init.silver_definition_core_dcls__ON__silver_definition_core_QNameLookup] =
		new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};

		synthesizedAttributes[Init.silver_definition_core_found__ON__silver_definition_core_QNameLookup] =
		new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// found is true even though dcls is empty, so the two attributes disagree for this
				// production.
				return true;
			}
		};

		synthesizedAttributes[Init.silver_definition_env_dcl__ON__silver_definition_core_QNameLookup] =
		new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// There is no declaration to return, so demanding dcl calls Perror with a message
				// instead of building one.
				return (NDclInfo) Perror.invoke(new StringCatter("dcl demanded from errorLookup"));
			}
		};

		synthesizedAttributes[Init.silver_definition_env_fullName__ON__silver_definition_core_QNameLookup] =
		new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new StringCatter("err");
			}
		};

		synthesizedAttributes[Init.silver_definition_env_typeScheme__ON__silver_definition_core_QNameLookup] =
		new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The type scheme is a mono type whose inner error type is built lazily inside a
				// Thunk.
				return new PmonoType(
				new Thunk(
								new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new PerrorType();
									}
								}
							)

);
			}
		};



		// The collection attribute slot may already hold an object, so a new CAerrors is created
		// only when it is empty.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_definition_core_QNameLookup] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_definition_core_QNameLookup] = new CAerrors(Init.silver_langutil_errors__ON__silver_definition_core_QNameLookup);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_definition_core_QNameLookup]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// childAsIs returns child 0 without decorating it, which is enough because a
				// message list is passed on unchanged.
				return (ConsCell)(context.childAsIs(0));
			}
		});


	}

	public static PerrorLookup reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// This check runs only when Java assertions are enabled.
		assert annotationNames.length == annotationASTs.length;

		final TypeRep givenType = new BaseTypeRep("silver:definition:core:QNameLookup", new TypeRep[0]);

		// The requested result type must unify with QNameLookup, otherwise reify reports both
		// types.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:core:errorLookup AST.");
		}

		// Exactly one child AST is accepted, for the message list.
		if (childASTs.length != 1) {
			throw new common.exceptions.SilverError("Production silver:definition:core:errorLookup expected 1 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {  };
		// The expected list is empty, so Arrays.equals passes only when no annotation names are
		// given.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:definition:core:errorLookup expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}

		Object c_msg = null;
		try {
			// The child is reified as a list of Message; a failure is wrapped with the production
			// name, child name "msg", child count 1 and index 0.
			c_msg = common.Reflection.reify(new ListTypeRep(new BaseTypeRep("silver:langutil:Message", new TypeRep[0])), childASTs[0]);
		} catch (final SilverException e) {
			throw new ChildReifyTraceException("silver:definition:core:errorLookup", "msg", 1, 0, e);
		}

		return new PerrorLookup(c_msg);
	}

	/**
	 * A single factory instance is shared by all callers.
	 */
	public static final NodeFactory<NQNameLookup> factory = new Factory();

	public static final class Factory extends NodeFactory<NQNameLookup> {
		@Override
		public final NQNameLookup invoke(final Object[] children, final Object[] annotations) {
			// Stores children[0] as is, without forcing it; annotations are ignored.
			return new PerrorLookup(children[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Describes a function taking one list of Message and returning QNameLookup, with no
			// annotations.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:QNameLookup", new TypeRep[0]), new TypeRep[] {
					new ListTypeRep(new BaseTypeRep("silver:langutil:Message", new TypeRep[0])), },
					new String[0], new TypeRep[0]);
		}

		@Override
		public final String toString() {
			return "silver:definition:core:errorLookup";
		}
	}

}
