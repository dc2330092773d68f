/*
 * Represents one declaration record for an equality-style synthesized attribute, as a DclInfo node
 * with four children: a grammar name string, a source Location, and two attribute-name strings.
 * Children are stored unevaluated and forced by their getters on first use. Attribute values come
 * from static Lazy tables shared by all instances, filled by initProductionAttributeDefinitions;
 * some pass a child through, some are constants, and the dispatcher attributes partially apply
 * other productions' factories. Instances are built either by reify from reflected ASTs, with
 * type, arity and annotation checks, or by Factory.invoke from a plain child array.
 */
package silver.extension.autoattr;

import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.Util;

import core.NLocation;

import java.util.Arrays;

import silver.definition.core.PaccessBounceDecorate;
import silver.definition.core.PdefaultAttributionDcl;
import silver.definition.core.PsynDecoratedAccessHandler;
import silver.definition.core.PsynthesizedAttributeDef;
import silver.definition.env.NDclInfo;
import silver.definition.type.PboolType;
import silver.definition.type.PmonoType;

public final class PequalitySynDcl extends NDclInfo {
	/**
	 * Child indices; they must match the order of childTypes, the getChild switches and the
	 * constructor parameters, and the attribute equations use them with context.childAsIs.
	 */
	public static final int i_sg = 0;
	public static final int i_sl = 1;
	public static final int i_inh = 2;
	public static final int i_syn = 3;
	public static final Class<?>[] childTypes= {StringCatter.class,NLocation.class,StringCatter.class,StringCatter.class};

	/**
	 * Fields are typed Object so they can hold a not-yet-evaluated child; each getter writes the
	 * result of Util.demand back into its field, so later calls see the stored value.
	 */
	private Object child_sg;
	private Object child_sl;
	private Object child_inh;
	private Object child_syn;

	public final StringCatter getChild_sg() {
		// If the demanded value is not a StringCatter, this cast throws ClassCastException.
		return (StringCatter) (child_sg = Util.demand(child_sg));
	}

	public final NLocation getChild_sl() {
		return (NLocation) (child_sl = Util.demand(child_sl));
	}

	public final StringCatter getChild_inh() {
		return (StringCatter) (child_inh = Util.demand(child_inh));
	}

	public final StringCatter getChild_syn() {
		return (StringCatter) (child_syn = Util.demand(child_syn));
	}

	@Override
	public Object getChild(final int i) {
		switch (i) {
		case 0: return getChild_sg();
		case 1: return getChild_sl();
		case 2: return getChild_inh();
		case 3: return getChild_syn();
		// An index outside 0..3 yields null instead of an exception.
		default: return null;
		}
	}

	/**
	 * Reads the field without calling Util.demand, so it may return an unforced child, or the
	 * forced one if a getter has already run.
	 */
	public Object getChildLazy(final int i) {
		switch (i) {
		case 0: return this.child_sg;
		case 1: return this.child_sl;
		case 2: return this.child_inh;
		case 3: return this.child_syn;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
	}

	/**
	 * The table is static, so every instance shares the same equations; an index with no equation
	 * assigned returns null.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	//default attribute forward
	@Override public boolean hasForward() { return false; }
	/**
	 * hasForward returns false, so this is reached only if a caller ignores that answer; it then
	 * fails with an internal error.
	 */
	@Override public Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:extension:autoattr:equalitySynDcl erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	/**
	 * The local-attribute count is fixed at class load from Init, and occurs_local starts with
	 * that many null names.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_autoattr_equalitySynDcl;
	public static final String occurs_local[] = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.definition.env.NDclInfo.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.definition.env.NDclInfo.num_syn_attrs];
	/**
	 * One slot per child, in child order; only the sl slot gets an array in the static block
	 * below, so getChildInheritedAttributes returns null for the three String children.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {

		// The Location child is sized by NLocation's inherited-attribute count so inherited
		// equations for it have a place to go.
		childInheritedAttributes[1] = new common.Lazy[core.NLocation.num_inh_attrs]; 

	}
	public String getName() {
		return "silver:extension:autoattr:equalitySynDcl";
	}


	@Override
	public final common.BaseTypeRep getType() {

		try {
			// Each check forces the child through its getter and unifies its runtime type with the
			// declared one; checks run sg, sl, inh, syn, and the first failure is wrapped in a
			// TraceException naming that child.
			if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_sg())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'sg' of production 'silver:extension:autoattr:equalitySynDcl'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("core:Location", new common.TypeRep[]{}), common.Reflection.getType(this.getChild_sl())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'sl' of production 'silver:extension:autoattr:equalitySynDcl'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_inh())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'inh' of production 'silver:extension:autoattr:equalitySynDcl'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_syn())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'syn' of production 'silver:extension:autoattr:equalitySynDcl'", e);
		}
		// After all four checks pass, the result is always the parameterless DclInfo type.
		return new common.BaseTypeRep("silver:definition:env:DclInfo", new common.TypeRep[]{});
	}

	static void initProductionAttributeDefinitions() {
		// Fills the shared equation tables; until it runs every entry is null, so attribute
		// lookups on any instance find no equation.
		synthesizedAttributes[silver.definition.env.Init.silver_definition_env_sourceGrammar__ON__silver_definition_env_DclInfo] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// sourceGrammar is the sg child taken as-is, without decoration.
				return (StringCatter) context.childAsIs(i_sg);
			}
		};
		synthesizedAttributes[silver.definition.env.Init.silver_definition_env_sourceLocation__ON__silver_definition_env_DclInfo] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// The Location child is decorated and then undecorated, which hands back a plain
				// NLocation value.
				return (NLocation) context.childDecorated(i_sl).undecorate();
			}
		};
		synthesizedAttributes[silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_DclInfo] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// fullName comes from the syn child, not from inh.
				return (StringCatter) context.childAsIs(i_syn);
			}
		};
		synthesizedAttributes[silver.definition.env.Init.silver_definition_env_typeScheme__ON__silver_definition_env_DclInfo] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// The declared type is a monomorphic Bool; the PboolType is built inside a Thunk,
				// so only when it is demanded.
				return new PmonoType(new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return new PboolType();
					}
				}));
			}
		};
		synthesizedAttributes[silver.definition.env.Init.silver_definition_env_isSynthesized__ON__silver_definition_env_DclInfo] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// Every declaration built by this production reports itself as synthesized.
				return true;
			}
		};
		synthesizedAttributes[silver.definition.core.Init.silver_definition_core_decoratedAccessHandler__ON__silver_definition_env_DclInfo] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// A fresh partial application of the synthesized decorated-access handler is built
				// on each evaluation, with index array {0} and null arguments.
				return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		synthesizedAttributes[silver.definition.core.Init.silver_definition_core_undecoratedAccessHandler__ON__silver_definition_env_DclInfo] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// The undecorated handler wraps the same decorated handler, supplied lazily
				// through a Thunk as argument 0 of PaccessBounceDecorate's partial application.
				return PaccessBounceDecorate.factory.invokePartial(new int[] {0}, new Object[] {
				new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
					}
				})});
			}
		};
		synthesizedAttributes[silver.definition.core.Init.silver_definition_core_attrDefDispatcher__ON__silver_definition_env_DclInfo] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// Definitions of this attribute are dispatched through the ordinary
				// synthesized-attribute definition production.
				return PsynthesizedAttributeDef.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		synthesizedAttributes[silver.definition.core.Init.silver_definition_core_attributionDispatcher__ON__silver_definition_env_DclInfo] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return PdefaultAttributionDcl.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		synthesizedAttributes[Init.silver_extension_autoattr_propagateDispatcher__ON__silver_definition_env_DclInfo] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// The inh child is passed with childAsIsLazy, so the inherited attribute name is
				// not forced while building the dispatcher; the partial result is then partially
				// applied again the same way as the other dispatchers.
				return PpropagateEqualitySyn.factory.invokePartial(new int[] {0}, new Object[] {
				context.childAsIsLazy(i_inh)}).invokeNamedPartial(new int[] {0}, null, null);
			}
		};	}

	/**
	 * Arguments are stored unchecked and may be unevaluated; getType or the getters are where a
	 * wrong type surfaces.
	 */
	public PequalitySynDcl(final Object c_sg, final Object c_sl, final Object c_inh, final Object c_syn) {
		super();
		child_sg = c_sg;
		child_sl = c_sl;
		child_inh = c_inh;
		child_syn = c_syn;
	}
	/**
	 * Checks run in order: result type must unify with DclInfo, exactly four children, no
	 * annotations, then each child is reified against its declared type; a child failure is
	 * rethrown with the child name, the count 4 and its index.
	 */
	public static PequalitySynDcl reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
		// This assert only runs when assertions are enabled; otherwise mismatched lengths reach
		// the comparison below.
		assert annotationNames.length == annotationASTs.length;
		final common.TypeRep givenType =  new common.BaseTypeRep( "silver:definition:env:DclInfo", new common.TypeRep[] {});
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:autoattr:equalitySynDcl AST.");
		}
		if (childASTs.length != 4) {
			throw new common.exceptions.SilverError("Production silver:extension:autoattr:equalitySynDcl expected 4 child(ren), but got " + childASTs.length + ".");
		}
		// The expected list is empty, so any supplied annotation name makes Arrays.equals false
		// and reify throws.
		final String[] expectedAnnotationNames = {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:extension:autoattr:equalitySynDcl expected " + Util.namesToString(expectedAnnotationNames, "no") +" annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_sg = null;
		try {
			c_sg = common.Reflection.reify(new common.BaseTypeRep("String"), childASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:equalitySynDcl", "sg", 4, 0, e);
		}
		Object c_sl = null;
		try {
			c_sl = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[]{}), childASTs[1]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:equalitySynDcl", "sl", 4, 1, e);
		}
		Object c_inh = null;
		try {
			c_inh = common.Reflection.reify(new common.BaseTypeRep("String"), childASTs[2]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:equalitySynDcl", "inh", 4, 2, e);
		}
		Object c_syn = null;
		try {
			c_syn = common.Reflection.reify(new common.BaseTypeRep("String"), childASTs[3]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:equalitySynDcl", "syn", 4, 3, e);
		}
		// Children are passed already reified, so the getters' demand calls receive concrete
		// values.
		return new PequalitySynDcl(c_sg, c_sl, c_inh, c_syn);
	}

	public static final NodeFactory<NDclInfo> factory = new Factory();

	public static final class Factory extends NodeFactory<NDclInfo> {
		public final NDclInfo invoke(final Object[] children, final Object[] annotations) {
			// Annotations are ignored and the array length is not checked; fewer than four
			// children throw ArrayIndexOutOfBoundsException.
			return new PequalitySynDcl(children[0], children[1], children[2], children[3]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// Describes the constructor as a function from (String, Location, String, String) to
			// DclInfo with no named parameters, matching childTypes order.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:env:DclInfo", new common.TypeRep[]{}), new common.TypeRep[]{new common.BaseTypeRep("String"), new common.BaseTypeRep("core:Location", new common.TypeRep[]{}), new common.BaseTypeRep("String"), new common.BaseTypeRep("String")}, new String[] {}, new common.TypeRep[] {});
		}

		@Override
		public final String toString() {
			// Returns the fully qualified production name, the same string getName returns.
			return "silver:extension:autoattr:equalitySynDcl";
		}
	}
}
