/*
 * Models a sequential strategy node that applies s1 and then applies s2 to s1's output. It prints
 * as (s1 <* s2) and yields a Maybe holding the rewritten AST. The parent's term is inherited by
 * s1, and s2's term is s1's result unwrapped with fromJust. The node's result binds over s1's
 * result, so s2's result is reached only through s1 having produced a value. Equations sit in
 * static tables shared by every instance and are filled by initProductionAttributeDefinitions,
 * while reify and Factory build instances.
 */
package silver.rewrite;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;

import core.NMaybe;
import core.monad.PbindMaybe;
import core.reflect.NAST;

import java.util.Arrays;

import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

@SuppressWarnings({"unchecked", "static-method", "unused"})
public final class Psequence extends NStrategy {

	// Child indices for the first strategy (0) and the second (1); both children are strategies,
	// as childTypes records.
	public static final int i_s1 = 0;
	public static final int i_s2 = 1;
	public static final Class<?>[] childTypes = {NStrategy.class, NStrategy.class};

	// Static and shared across all sequence nodes; slots stay null until
	// initProductionAttributeDefinitions assigns them.
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_sequence;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	// Row 0 holds the equations feeding s1 and row 1 those feeding s2, both sized by the Strategy
	// inherited-attribute count since both children are strategies.
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[0] = new Lazy[NStrategy.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NStrategy.num_inh_attrs];
	}

	// These fields hold either a thunk or a node; the typed getters force a thunk once and
	// overwrite the field with the forced node.
	private Object child_s1;
	private Object child_s2;
	public Psequence(final Object parent_s1, final Object parent_s2) {
		super();
		this.child_s1 = parent_s1;
		this.child_s2 = parent_s2;
	}
	public final NStrategy getChild_s1() { return (NStrategy) (child_s1 = common.Util.demand(child_s1)); }
	public final NStrategy getChild_s2() { return (NStrategy) (child_s2 = common.Util.demand(child_s2)); }
	// Forces the requested child; indices other than 0 and 1 return null.
	public Object getChild(final int i) {
		switch (i) {
			case 0: return this.getChild_s1();
			case 1: return this.getChild_s2();
			default: return null;
		}
	}
	// Returns the child exactly as stored, possibly still unevaluated, so inspecting it does not
	// trigger evaluation.
	public Object getChildLazy(final int i) {
		switch (i) {
			case 0: return this.child_s1;
			case 1: return this.child_s2;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}
	@Override
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode dn) {
		throw new common.exceptions.SilverInternalError("Production silver:rewrite:sequence erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	@Override
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public String getName() {
		return "silver:rewrite:sequence";
	}

	@Override
	public final common.BaseTypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0]), common.Reflection.getType(this.getChild_s1()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 's1' of production 'silver:rewrite:sequence'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0]), common.Reflection.getType(this.getChild_s2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 's2' of production 'silver:rewrite:sequence'", e);
		}

		return new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0]);
	}

	// Assigns the pretty-print, the two term equations and the result equation; it must run before
	// decoration uses them.
	static void initProductionAttributeDefinitions() {
		// The printed form nests lazily: s1 printing a and s2 printing b give (a <* b), and
		// neither child's pp is demanded until its part of the document is rendered.
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return new Pcat(new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return new Ptext(new StringCatter("("));
					}
				}), 
				new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return new Pcat(context.childDecoratedSynthesizedLazy(Psequence.i_s1, Init.silver_langutil_pp__ON__silver_rewrite_Strategy), 
				new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return new Pcat(new Thunk(new Thunk.Evaluable() {
								public final Object eval() {
									return new Ptext(new StringCatter(" <* "));
								}
							}), 
							new Thunk(new Thunk.Evaluable() {
								public final Object eval() {
									return new Pcat(context.childDecoratedSynthesizedLazy(Psequence.i_s2, Init.silver_langutil_pp__ON__silver_rewrite_Strategy), 
				new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return new Ptext(new StringCatter(")"));
					}
				}));
								}
							}));
				}
			}));
					}
				}));
		} };
		// The first strategy is applied to the same term this sequence received.
		childInheritedAttributes[0][Init.silver_rewrite_term__ON__silver_rewrite_Strategy] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return (NAST) (context.inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy));
		} };
		// The second strategy is applied to the first strategy's output: s1's Maybe result is
		// decorated and unwrapped with fromJust, so this term only makes sense when s1 succeeded.
		childInheritedAttributes[1][Init.silver_rewrite_term__ON__silver_rewrite_Strategy] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return (NAST) (((NMaybe) (context.childDecorated(Psequence.i_s1).synthesized(Init.silver_rewrite_result__ON__silver_rewrite_Strategy))).decorate(context, (Lazy[]) null).synthesized(core.Init.core_fromJust__ON__core_Maybe));
		} };
		// Binds over s1's result, and the continuation returns s2's result unchanged. The bound
		// value v is not read here, because s2 already receives s1's output through its inherited
		// term. When s1 yields no value, the bind does not reach s2.
		synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return PbindMaybe.invoke(context.childDecoratedSynthesizedLazy(Psequence.i_s1, Init.silver_rewrite_result__ON__silver_rewrite_Strategy), new NodeFactory<NMaybe>() { public final NMaybe invoke(final Object[] params, final Object[] namedNodes) {
			final Object v = params[0];
			return (NMaybe) (context.childDecorated(Psequence.i_s2).synthesized(Init.silver_rewrite_result__ON__silver_rewrite_Strategy));
		} 
			// Declares the continuation as AST -> Maybe AST, matching the value bound from s1's
			// result.
			public final common.FunctionTypeRep getType() {
				return new common.FunctionTypeRep(new common.BaseTypeRep("core:Maybe", new common.TypeRep[]{new common.BaseTypeRep("core:reflect:AST", new common.TypeRep[0])}), new common.TypeRep[]{new common.BaseTypeRep("core:reflect:AST", new common.TypeRep[0])}, new String[0], new common.TypeRep[0]);
			}
			
			@Override
			public final String toString() {
				return "lambda at silver:rewrite:Strategy.sv:36:36";
			}
		});
	} };
	}

	// Rebuilds a sequence from reflected ASTs. The requested type must unify with Strategy,
	// exactly two children must be supplied, and no annotations are accepted; passing one child,
	// for example, fails with "expected 2 child(ren), but got 1."
	public static Psequence reify(final common.TypeRep reifiedType, final NAST[] reifiedChildren, final String[] annoNames, final NAST[] annoNodes) {
		assert annoNames.length == annoNodes.length;
		final common.TypeRep tmpReifiedType = new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0]);
		if (!common.TypeRep.unify(reifiedType, tmpReifiedType)) throw new common.exceptions.SilverError("reify is constructing " + reifiedType.toString() + ", but found " + tmpReifiedType.toString() + " production silver:rewrite:sequence AST.");
		if (reifiedChildren.length != 2) throw new common.exceptions.SilverError("Production silver:rewrite:sequence expected 2 child(ren), but got " + reifiedChildren.length + ".");
		final String[] tmpAnnoNames = new String[]{
			
		};
		if (!Arrays.equals(annoNames, tmpAnnoNames)) throw new common.exceptions.SilverError("Production silver:rewrite:sequence expected " + common.Util.namesToString(tmpAnnoNames, "no") + " annotation(s), but got " + common.Util.namesToString(annoNames, "none") + ".");

		Object c_s1 = null;
		Object c_s2 = null;

		// Both children are reified as Strategy, s1 before s2; an error is rethrown as a
		// ChildReifyTraceException carrying the child's name and index out of two.
		try {
			c_s1 = common.Reflection.reify(new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0]), reifiedChildren[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:sequence", "s1", 2, 0, e);
		}
		try {
			c_s2 = common.Reflection.reify(new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0]), reifiedChildren[1]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:sequence", "s2", 2, 1, e);
		}

		return new Psequence(c_s1, c_s2);
	}

	// Shared factory: invoke builds a node from the two children without forcing them and ignores
	// annotations, while getType reports (Strategy, Strategy) -> Strategy.
	public static final NodeFactory<NStrategy> factory = new Factory();
	public static final class Factory extends NodeFactory<NStrategy> {
		public final NStrategy invoke(final Object[] children, final Object[] annotations) {
			return new Psequence(children[0], children[1]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0]), new common.TypeRep[]{new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0]), new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0])}, new String[0], new common.TypeRep[0]);
		}

		public final String toString() {
			return "silver:rewrite:sequence";
		}
	}
}
