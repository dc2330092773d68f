/*
 * Represents the concrete-syntax production `someTopDown ( s )` for a strategy expression. It has
 * four children (the keyword terminal, a left paren, a nested strategy expression and a right
 * paren) plus a location annotation. The constructor may store children unevaluated, and each
 * getter forces its child on first use and writes the result back. Static tables shared by all
 * instances hold the attribute equations, and `initProductionAttributeDefinitions` fills them:
 * unparse rebuilds the text, ast builds a `PsomeTopDown` from the child's ast, and the child
 * inherits an extended `givenGenName`. `reify` and `Factory` are two more ways to construct the
 * node, and `reify` checks types and counts first.
 */
package silver.extension.strategyattr;

import common.BaseTypeRep;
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
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;

public final class Pp_silver_extension_strategyattr_ConcreteSyntax_sv_167_0 extends NStrategyExpr_c {
	/**
	 * Child indices in declaration order. `getChild`, `getChildLazy` and
	 * `childInheritedAttributes` are all keyed by them, and they match the constructor's argument
	 * order and the `childASTs` and `children` positions, e.g. `i_s` = 2 selects `childASTs[2]`
	 * and `children[2]`.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_s = 2;
	public static final int i__G_0 = 3;
	/**
	 * Lists the child classes in the same index order as the constants above.
	 */
	public static final Class<?>[] childTypes = {TSomeTopDown_t.class,TLParen_t.class,NStrategyExpr_c.class,TRParen_t.class};
	// Attribute definitions
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_167_0;
	/**
	 * Local-attribute names and equations are sized from the count kept in `Init`;
	 * `getNameOfLocalAttr` and `getLocal` read these arrays directly.
	 */
	public static final String [] occurs_local = new String[Pp_silver_extension_strategyattr_ConcreteSyntax_sv_167_0.num_local_attrs];
	/**
	 * Nothing in this class assigns entries here because the production never forwards, so
	 * `getForwardInheritedAttributes` returns null for every valid index.
	 */
	public static final Lazy [] forwardInheritedAttributes = new Lazy[NStrategyExpr_c.num_inh_attrs];
	public static final Lazy [] synthesizedAttributes = new Lazy[NStrategyExpr_c.num_syn_attrs];
	/**
	 * Holds one row per child, four in all. Only the `i_s` row is allocated, so
	 * `getChildInheritedAttributes` returns null for the three terminal children.
	 */
	public static final Lazy [][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy [] localAttributes = new Lazy[Pp_silver_extension_strategyattr_ConcreteSyntax_sv_167_0.num_local_attrs];
	public static final Lazy [][] localInheritedAttributes = new Lazy[Pp_silver_extension_strategyattr_ConcreteSyntax_sv_167_0.num_local_attrs][];
	static {
		// Only the nonterminal child 's' receives inherited attributes
		childInheritedAttributes[i_s] = new Lazy[NStrategyExpr_c.num_inh_attrs];
	}
	
	
	
		
	// Children
	private Object childSomeTopDown;
	/**
	 * Each child field holds either the child itself or a deferred computation until its getter
	 * forces it.
	 */
	private Object childLParen;
	private Object child_s;
	private Object childRParen;
	
	/**
	 * Stores the children without forcing them and passes the location annotation to the
	 * superclass.
	 */
	public Pp_silver_extension_strategyattr_ConcreteSyntax_sv_167_0(final Object cSomeTopDown, final Object cLParen, final Object c_s, final Object cRParen, final Object a_core_location) {
		super(a_core_location);
		this.childSomeTopDown = cSomeTopDown;
		this.childLParen = cLParen;
		this.child_s = c_s;
		this.childRParen = cRParen;
	}
	
	// Accessors for children
	public final TSomeTopDown_t getChild__G_3() {
		// `Util.demand` forces the stored value, and assigning it back means later calls skip
		// re-evaluation; a value of the wrong class makes the cast throw `ClassCastException`.
		return (TSomeTopDown_t)(childSomeTopDown = Util.<Object>demand(childSomeTopDown));
	}
	public final TLParen_t getChild__G_2() {
		return (TLParen_t)(childLParen = Util.<Object>demand(childLParen));
	}
	public final NStrategyExpr_c getChild_s() {
		return (NStrategyExpr_c)(child_s = Util.<Object>demand(child_s));
	}
	public final TRParen_t getChild__G_0() {
		return (TRParen_t)(childRParen = Util.<Object>demand(childRParen));
	}
	
	// Attribute Accessors
	public Object getChild(final int index) {
		// Forces the selected child; any index outside 0 to 3 yields null rather than an
		// exception.
		switch (index) {
			case i__G_3: return getChild__G_3();
			case i__G_2: return getChild__G_2();
			case i_s: return getChild_s();
			case i__G_0: return getChild__G_0();
			default: return null;
		}
	}
	
	/**
	 * Returns the stored state without forcing it, so the result is a deferred value or an already
	 * forced child depending on whether the matching getter has run.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			case i__G_3: return childSomeTopDown;
			case i__G_2: return childLParen;
			case i_s: return child_s;
			case i__G_0: return childRParen;
			default: return null;
		}
	}
	
	public final int getNumberOfChildren() {
		return 4; 
	}
	
	@Override
	public Lazy getSynthesized(final int index) {
		// The index is an attribute slot number from `Init`. Slots without an equation return
		// null, and indices past the array length throw `ArrayIndexOutOfBoundsException`.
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
		// Because this returns false, callers are expected never to reach `evalForward`.
		return false;
	}
	
	@Override
	public Node evalForward(final DecoratedNode context) {
		// Fails loudly instead of returning a node, since no forward equation exists.
		throw new SilverInternalError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_167_0 erroneously claimed to forward");
	}
	
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		// The count is static and identical for every instance.
		return this.num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_167_0";
	}
	
	public final BaseTypeRep getType() {
		try {
			// Forces each child in order and unifies its runtime type with the expected one. A
			// failed unification, or any `SilverException` raised while forcing, is rethrown as a
			// `TraceException` naming that child, so later children are not checked.
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:SomeTopDown_t"), Reflection.getType(this.getChild__G_3()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(final common.exceptions.SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_167_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:LParen_t"), Reflection.getType(this.getChild__G_2()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(final common.exceptions.SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_167_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), Reflection.getType(this.getChild_s()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(final common.exceptions.SilverException e) {
			throw new TraceException("While constructing type of child 's' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_167_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:RParen_t"), Reflection.getType(this.getChild__G_0()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(final common.exceptions.SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_167_0'", e);
		}
		// Reached only when all four children unify; the result type has no type arguments.
		return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]);
	}
	
	/**
	 * Fills the static equation tables once for all instances, and each `Lazy` gets the decorated
	 * node as its context when evaluated. Until this runs, `getSynthesized` and the `i_s`
	 * inherited row return null entries.
	 */
	static void initProductionAttributeDefinitions() {
		
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() { 
		public final Object eval(final DecoratedNode context) {
			// The keyword and paren terminals are not read; fixed literals surround the child's
			// unparse, e.g. a child unparse of `fail` gives `someTopDown(fail)`.
			return new StringCatter(
				new StringCatter ("someTopDown("),
				new StringCatter ((StringCatter) context.childDecorated(i_s).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c),
				new StringCatter(")")));
		}
		}; 
		

		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() { 
		public final Object eval(final DecoratedNode context) {
						// The child's ast, this node's location and its `givenGenName` are all
						// passed lazily, so none of them is evaluated when the `PsomeTopDown` is
						// built, only when it asks for them.
						return new PsomeTopDown(context.childDecoratedSynthesizedLazy(i_s, Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c), 
						
						
						new Thunk(new Thunk.Evaluable() {
						public final Object eval() {
						
							// The location annotation lives on the undecorated node, so the
							// context is undecorated before reading it.
							return ((NStrategyExpr_c) context.undecorate()).getAnno_core_location();
							}
							}), context.contextInheritedLazy(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c));
		}
		}; 
	
	
		// The child's generated name is this node's givenGenName with a suffix appended
   childInheritedAttributes[i_s][Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() { 
	public final Object eval(final DecoratedNode context) {
		// For example, an inherited name of `x` becomes `x_someTopDown_arg` for child `s`.
		return new StringCatter((StringCatter)context.inherited(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c),
				new StringCatter("_someTopDown_arg"));
	}
   }; 
	}
	
	public static Pp_silver_extension_strategyattr_ConcreteSyntax_sv_167_0 reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// This check runs only with assertions enabled; otherwise mismatched lengths surface later
		// as index errors or failed name checks.
		assert(annotationNames.length == annotationASTs.length);
		final int ia_core_location = 0;
		final TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]);
		// The requested type is checked first, so a mismatch fails before any child is examined.
		if (!TypeRep.unify(resultType, givenType))
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_167_0 AST.");
		// Exactly four child ASTs are required, one per child index.
		if(childASTs.length != 4) {
					throw new common.exceptions.SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_167_0 expected 4 child(ren), but got " + childASTs.length + ".");
				}
		{
		final String[] expectedAnnotationNames = new String[]{"core:location"};
		// `Arrays.equals` demands the exact list `["core:location"]`, so a missing, extra or
		// renamed annotation is rejected.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) 
			throw new common.exceptions.SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_167_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
			Object cSomeTopDown;
			{
			cSomeTopDown = null;
			try {
				// Each child is reified against its expected type. A failure is wrapped with the
				// production name, child name, child count 4 and the child's position, and
				// reification stops at the first failing child.
				cSomeTopDown = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:SomeTopDown_t"), childASTs[0]);
			} catch(final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_167_0", "_G_3", 4, 0, e);
			}
			}
			Object cLParen;
			{
			cLParen = null;
			try {
				cLParen = Reflection.reify(new BaseTypeRep("silver:definition:core:LParen_t"), childASTs[1]);
			} catch(final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_167_0", "_G_2", 4, 1, e);
			}
			}
			Object c_s;
			{
			c_s = null;
			try {
				c_s = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), childASTs[2]);
			} catch(final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_167_0", "s", 4, 2, e);
			}
			}
			Object cRParen;
			{
			cRParen = null;
			try {
				cRParen = Reflection.reify(new BaseTypeRep("silver:definition:core:RParen_t"), childASTs[3]);
			} catch(final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_167_0", "_G_0", 4, 3, e);
			}
			}
			Object a_core_location;
			{
			a_core_location = null;
			try {
				// The annotation check above guarantees that position 0 holds the location AST.
				a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
			} catch(final common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_167_0", "core:location", e);
			}
			}
		// The children passed here are already reified values, so the getters find nothing left to
		// force.
		return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_167_0(cSomeTopDown, cLParen, c_s, cRParen, a_core_location);
	}
	
	public static final class Factory extends NodeFactory<NStrategyExpr_c> {
		@Override
		public final NStrategyExpr_c invoke(final Object[] children, final Object[] annotations) {
			// Arguments are taken purely by position with no length check, so arrays shorter than
			// four children or one annotation throw `ArrayIndexOutOfBoundsException`.
			return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_167_0(children[0], children[1], children[2], children[3], annotations[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// The single annotation is listed as "core:location" here, as reify expects.
			return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), new TypeRep[]{new BaseTypeRep("silver:extension:strategyattr:SomeTopDown_t"), new BaseTypeRep("silver:definition:core:LParen_t"), new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), new BaseTypeRep("silver:definition:core:RParen_t")}, new String[]{"core:location"}, new TypeRep[]{new BaseTypeRep("core:Location", new TypeRep[0])});
		}
		@Override
		public final String toString() {
			return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_167_0";
		}
	}
	
	/**
	 * One factory instance shared by all users; it holds no state of its own.
	 */
	public static final NodeFactory<NStrategyExpr_c> factory = new Factory();
}
