/*
 * Represents a some(s) strategy expression over one child strategy, kept unforced until read.
 * initProductionAttributeDefinitions fills only the unparse slot of the shared synthesized table.
 * That equation reads the child's own unparse through the decorated context, so the child must
 * have an unparse equation that yields a StringCatter. getType forces the child and checks that it
 * is a StrategyExpr; reify and Factory build nodes from reflective ASTs or from argument arrays.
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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;
import core.reflect.NAST;
import java.util.Arrays;

/**
 * Node for the strategy expression some(s), which has exactly one child strategy s. It does not
 * forward.
 */
public final class PsomeTraversal extends NStrategyExpr {
	public static final int i_s = 0;
	public static final Class<?> [] childTypes = {NStrategyExpr.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_someTraversal;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		// The single child is an NStrategyExpr, so its row is sized with the unqualified
		// num_inh_attrs, the same count used for this node's own tables.
		childInheritedAttributes[0] = new Lazy[num_inh_attrs];
	}
	private Object child_s;
	public PsomeTraversal(final Object c_s, final Object a_core_location, final Object a_silver_extension_strategyattr_genName) {
		super(a_core_location, a_silver_extension_strategyattr_genName);
		this.child_s = c_s;
	}
	public final NStrategyExpr getChild_s() {
		// The forced value replaces the field, so getChildLazy returns it after the first call.
		return (NStrategyExpr) (this.child_s = Util.demand(this.child_s));
	}
	@Override public Object getChild(final int index) {
		switch (index) {
		// The literal 0 equals i_s; any other index yields null.
		case 0: return this.getChild_s();
		default: return null;
		}
	}
	@Override public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.child_s;
		default: return null;
		}
	}
	@Override public final int getNumberOfChildren() {
		return 1;
	}
	@Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * This must agree with evalForward, which only throws.
	 */
	@Override public boolean hasForward() {
		return false;
	}
	@Override public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:extension:strategyattr:someTraversal erroneously claimed to forward");
	}
	@Override public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	@Override public Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	@Override public String getName() { return "silver:extension:strategyattr:someTraversal"; }
	/**
	 * Forces the child. A SilverException raised while forcing or checking it is rewrapped as a
	 * TraceException naming child 's', and the returned type is StrategyExpr in every passing
	 * case.
	 */
	@Override public final BaseTypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr"),
					Reflection.getType(this.getChild_s())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException s) {
			throw new TraceException("While constructing type of child 's' of production 'silver:extension:strategyattr:someTraversal'", s);
		}
		return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr");
	}
	/**
	 * Only the unparse is registered; someTraversal defines no other equation.
	 */
	static void initProductionAttributeDefinitions() {
		// The equation sits in a static slot and is shared by all nodes, so it reaches the child
		// through context rather than through a field.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
			// The cast requires the child's unparse to be a StringCatter, otherwise a
			// ClassCastException is thrown. For a child that unparses to id, the result reads
			// some(id), built as "some(" joined with "id" joined with ")".
			@Override public final Object eval(final DecoratedNode context) {
				// Unparses as "some(" + unparse of the child + ")", as the concrete form does.
				return new StringCatter(new StringCatter("some("), new StringCatter((StringCatter)context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr), new StringCatter(")")));
			}
		};
	}
	/**
	 * Checks run in order: result type, exactly one child AST, annotation names in order, then the
	 * child, location and genName, and the first failure throws. For example, zero child ASTs give
	 * "expected 1 child(ren), but got 0."
	 */
	public static PsomeTraversal reify(final TypeRep resultType, final NAST [] childASTs, final String [] annotationNames, final NAST [] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);
		final int ia_core_location = 0;
		final int ia_silver_extension_strategyattr_genName = 1;
		final TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr");
		if(!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:someTraversal AST.");
		if(childASTs.length != 1)
			throw new SilverError("Production silver:extension:strategyattr:someTraversal expected 1 child(ren), but got " + childASTs.length + ".");
		final String [] expectedAnnotationNames = {"core:location", "silver:extension:strategyattr:genName"};
		if(!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:extension:strategyattr:someTraversal expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		Object c_s = null;
		Object a_core_location;
		try {
			 // A failure here is reported as child s, with count 1 and index 0.
			 c_s = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr"), childASTs[0]);
			a_core_location = null;
		} catch (SilverException s) {
			throw new ChildReifyTraceException("silver:extension:strategyattr:someTraversal", "s", 1, 0, s);
		}
		Object a_silver_extension_strategyattr_genName;
		try {
			 // The location is reified from annotationASTs[0], and failures name core:location.
			 a_core_location = Reflection.reify(new BaseTypeRep("core:Location"), annotationASTs[0]);
			a_silver_extension_strategyattr_genName = null;
		} catch (SilverException s) {
			throw new AnnotationReifyTraceException("silver:extension:strategyattr:someTraversal", "core:location", s);
		}
		try {
			 // genName is reified as a String from annotationASTs[1].
			 a_silver_extension_strategyattr_genName = Reflection.reify(new BaseTypeRep("String"), annotationASTs[1]);
		} catch (SilverException s) {
			throw new AnnotationReifyTraceException("silver:extension:strategyattr:someTraversal", "silver:extension:strategyattr:genName", s);
		}
		// Constructor order is the child, then location, then genName.
		return new PsomeTraversal(c_s, a_core_location, a_silver_extension_strategyattr_genName);
	}
	public static final NodeFactory<NStrategyExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NStrategyExpr> {
		@Override public final NStrategyExpr invoke(final Object[] children, final Object[] annotations) {
			// children[0] must be the strategy, and annotations must hold the location then
			// genName. Nothing is checked here, so a non-strategy child only fails when getChild_s
			// casts it.
			return new PsomeTraversal(children[0], annotations[0], annotations[1]);
		}
		@Override public final FunctionTypeRep getType() {
			// One StrategyExpr argument and two annotations, each paired with its type by
			// position.
			return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr"), new TypeRep[] {
				new BaseTypeRep("silver:extension:strategyattr:StrategyExpr")
			}, new String[] {
				"core:location",
				"silver:extension:strategyattr:genName"
			}, new TypeRep[] {
				new BaseTypeRep("core:Location"),
				new BaseTypeRep("String")
			});
		}
		@Override public final String toString() {
			return "silver:extension:strategyattr:someTraversal";
		}
	}
}
