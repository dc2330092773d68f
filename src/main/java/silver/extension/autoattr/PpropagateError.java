/*
 * Defines the syntax-tree node used when an attribute named in a propagate statement cannot be
 * propagated. It takes an already-decorated qualified name and a location. Its only behaviour is
 * the forward, which replaces it with an error statement carrying one message placed at that name.
 * It defines no attributes of its own; the static tables, getters, Factory and reify follow the
 * same per-production pattern as the other productions.
 */
package silver.extension.autoattr;

import common.BaseTypeRep;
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

import core.Pcons;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NProductionStmt;
import silver.definition.core.NQName;
import silver.definition.core.PerrorProductionStmt;
import silver.langutil.Perr;

// abstract production silver:extension:autoattr:propagateError
public final class PpropagateError extends NProductionStmt {
	/**
	 * Position of the sole child, the decorated name.
	 */
	public static final int i_attr = 0;
	/**
	 * Builds a PpropagateError from its children and annotations.
	 */
	public static final NodeFactory<NProductionStmt> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NProductionStmt> {
		public Factory() {}
		/**
		 * Expects one child, already decorated, and the location at annotations[0].
		 */
		public final NProductionStmt invoke(final Object[] children, final Object[] annotations) {
			return new PpropagateError(children[0], annotations[0]);
		}
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]), new TypeRep[]{new BaseTypeRep("Decorated silver:definition:core:QName", new TypeRep[0])}, new String[]{"core:location"}, new TypeRep[]{new BaseTypeRep("core:Location", new TypeRep[0])});
		}
		public final String toString() {
			return "silver:extension:autoattr:propagateError";
		}
	}
	
	private Object child_attr;
	/**
	 * The child is held as a decorated node, so its attributes can be read without decorating it
	 * again.
	 */
	public static final Class<?>[] childTypes = new Class<?>[]{DecoratedNode.class};
	public static final int num_local_attrs = silver.extension.autoattr.Init.count_local__ON__silver_extension_autoattr_propagateError;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Inherited attribute definitions supplied to the forward.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];
	/**
	 * Synthesized attribute definitions of this production.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
	/**
	 * Inherited attribute definitions for the children, indexed by child.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	/**
	 * Definitions of the locals on this production.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/**
	 * Inherited attribute definitions for the locals on this production.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	
	/**
	 * Keeps the child unforced until getChild_attr or the forward needs it.
	 */
	public PpropagateError(Object c_attr, Object a_core_location) {
		super(a_core_location);
		
		child_attr = c_attr;
	}
	
	public final DecoratedNode getChild_attr() {
		// Stores the demanded value back so later calls reuse it.
		return (DecoratedNode)(child_attr = Util.demand(child_attr));
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0:
				return getChild_attr();
			default:
				return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0:
				return child_attr;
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
		return true;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		// Replaces this node with an error statement whose message list is built lazily, so the
		// name's attributes are read only when the errors are demanded.
		return new PerrorProductionStmt(new Thunk(new Thunk.Evaluable() {
		
			@Override
			public final Object eval() {
				// Conses one message onto the empty list, so the error statement always reports
				// exactly one error.
				return Pcons.invoke(new Thunk(new Thunk.Evaluable() {
				
					@Override
					public final Object eval() {
						return new Perr(new Thunk(new Thunk.Evaluable() {
						
							@Override
							public final Object eval() {
								// The message is placed at the name's own location, not at the
								// statement's, so it points at the offending attribute.
								return ((NQName)((DecoratedNode)context.childAsIs(0)).undecorate()).getAnno_core_location();
							}
						}), new Thunk(new Thunk.Evaluable() {
						
							@Override
							public final Object eval() {
								// Reads the name attribute of the decorated name; for a name "foo"
								// the text is "Attribute foo cannot be propagated".
								return new StringCatter(new StringCatter("Attribute "), new StringCatter((StringCatter)((DecoratedNode)context.childAsIs(0)).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_QName), new StringCatter(" cannot be propagated")));
							}
						}));
					}
				}), ConsCell.nil);
			}
		}), new Thunk(new Thunk.Evaluable() {
		
			@Override
			public final Object eval() {
				// The error statement itself keeps the location of this propagate statement.
				return ((NProductionStmt)context.undecorate()).getAnno_core_location();
			}
		}));
	}
	@Override
	public Lazy getForwardInheritedAttributes(int index) {
		return forwardInheritedAttributes[index];
	}
	@Override
	public Lazy getLocal(int key) {
		return localAttributes[key];
	}
	
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}
	
	@Override
	public String getName() {
		return "silver:extension:autoattr:propagateError";
	}
	/**
	 * Checks the child against the decorated-name type and wraps any failure with the child name
	 * attr.
	 */
	@Override
	public final BaseTypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("Decorated silver:definition:core:QName", new TypeRep[0]), Reflection.getType(getChild_attr()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException se) {
			throw new TraceException("While constructing type of child 'attr' of production 'silver:extension:autoattr:propagateError'", se);
		}
		return new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]);
	}
	/**
	 * Left empty, so this production contributes no synthesized or inherited definitions of its
	 * own.
	 */
	static void initProductionAttributeDefinitions() {
	
	}
	/**
	 * Rebuilds a node from reflected ASTs after checking the result type, the single child and the
	 * annotation names.
	 */
	public static PpropagateError reify(TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		// Ensure the result type is correct
		int ia_core_location = 0;
		TypeRep givenType = new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]);
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:autoattr:propagateError AST.");
		}
		// Check that the number of children and annotations match
		if (childASTs.length != 1) {
			throw new SilverError("Production silver:extension:autoattr:propagateError expected " + 1 + " child(ren), but got " + childASTs.length + ".");
		}
		{
			String[] expectedAnnotationNames = new String[]{"core:location"};
			// The annotation names must be exactly core:location, in that order and with nothing
			// extra.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:extension:autoattr:propagateError expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
		}
		Object c_attr = null;
		Object a_core_location = null;
		
		try {
			c_attr = (Object)Reflection.reify(new BaseTypeRep("Decorated silver:definition:core:QName", new TypeRep[0]), childASTs[0]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:autoattr:propagateError", "attr", 1, 0, e);
		}
		try {
			a_core_location = (Object)Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch (SilverException e) {
			throw new AnnotationReifyTraceException("silver:extension:autoattr:propagateError", "core:location", e);
		}
		// Both values are reified before construction, so a failure in either stops the build
		// before a node exists.
		return new PpropagateError(c_attr, a_core_location);
	}

}
