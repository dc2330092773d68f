/*
 * Turns a pair of a name string and an expression into a named-argument annotation expression.
 * invoke decorates a wrapper node around the pair and returns a PannoExpr whose four arguments are
 * thunks over that decorated pair, so the pair's parts are read only when one is demanded. The
 * name becomes a qName from the pair's first element, the equals token gets a bogus location, and
 * the value wraps the second element in PpresentAppExpr. The qName, the value and the whole result
 * all take the second element's location, and Factory exposes the function through NodeFactory
 * while ignoring annotations.
 */
package silver.definition.core;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import core.NPair;
import core.PbogusLoc;

/**
 * Function: <code>silver:definition:core:mkAnnoExpr</code>
 * <p>
 * Signature: <code>AnnoExpr ::= Pair<String Expr></code>
 */
public final class PmkAnnoExpr extends FunctionNode {
	public static final int i_p = 0;
	public static final Class<?>[] childTypes = new Class<?>[] {
		NPair.class
	};

	public static final int num_local_attrs = Init.count_local__ON__silver_definition_core_mkAnnoExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		// The single child, the pair, gets an inherited-attribute table sized for Pair.
		childInheritedAttributes[0] = new Lazy[NPair.num_inh_attrs];
	}

	private Object child_p;

	public PmkAnnoExpr(final Object c_p) {
		super();
		child_p = c_p;
	}

	@SuppressWarnings("unchecked")
	public final NPair getChild_p() {
		// Forces the deferred pair and stores it back, so later reads skip Util.demand's work.
		return (NPair) (child_p = Util.demand(child_p));
	}

	public Object getChild(final int index) {
		switch (index) {
		case i_p:
			return getChild_p();
		default:
			return null;
		}
	}

	public Object getChildLazy(final int index) {
		switch (index) {
		case i_p:
			return child_p;
		default:
			return null;
		}
	}

	public final int getNumberOfChildren() {
		return 1;
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:definition:core:mkAnnoExpr";
	}

	/**
	 * Builds an annotation expression "name = value" from a (name, expression) pair,
	 * located at the expression's location.
	 */
	public static NAnnoExpr invoke(final Object a_p) {
		try {

		// The decorated node is captured by every thunk below; childDecorated(0) is the pair,
		// whose fst is the name and snd the expression.
		final DecoratedNode context = new PmkAnnoExpr(a_p).decorate();
		return new PannoExpr(new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				// The qName's location is the expression's location (the pair's snd), and its text
				// is the pair's fst passed lazily.
				return PqName.invoke(new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return ((NExpr)context.childDecorated(0).synthesized(core.Init.core_snd__ON__core_Pair)).getAnno_core_location();
					}
				}), context.childDecoratedSynthesizedLazy(0, core.Init.core_fst__ON__core_Pair));
			}
		}), new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				// The "=" token has no source position, so it gets PbogusLoc.
				return new TEqual_t(new StringCatter("="), PbogusLoc.invoke()
				);
			}
		}), new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				// The value part wraps the pair's snd expression, again located at that
				// expression.
				return new PpresentAppExpr(context.childDecoratedSynthesizedLazy(0, core.Init.core_snd__ON__core_Pair), new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return ((NExpr)context.childDecorated(0).synthesized(core.Init.core_snd__ON__core_Pair)).getAnno_core_location();
					}
				})
				);
			}
		}), new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				// The annotation expression as a whole is also located at the value expression.
				return ((NExpr)context.childDecorated(0).synthesized(core.Init.core_snd__ON__core_Pair)).getAnno_core_location();
			}
		})
		);

		} catch (Throwable t) {
			throw new TraceException("Error while evaluating function silver:definition:core:mkAnnoExpr", t);
		}
	}

	
	public static final NodeFactory<? extends NAnnoExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NAnnoExpr> {

		@Override
		public final NAnnoExpr invoke(final Object[] children, final Object[] annotations) {
			// annotations is ignored, and children[0] must be the pair.
			return PmkAnnoExpr.invoke(children[0]);
		}

		@Override
		public final FunctionTypeRep getType(){
			// Signature AnnoExpr ::= Pair<String Expr>, with no annotations.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:AnnoExpr", new TypeRep[0]), new TypeRep [] {new BaseTypeRep("core:Pair", new TypeRep [] {new BaseTypeRep("String"), new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]) }) } , new String[]{}, new TypeRep[]{});
		}

		@Override
		public final String toString() {
			return "silver:definition:core:mkAnnoExpr";
		}

	}

}
