/*
 * Represents the expression deserialize(fileName, text) as an NExpr node with six children
 * (keyword, left paren, the fileName expression, comma, the text expression, right paren) and a
 * location annotation. Type checking requires both operand expressions to have type String. The
 * type substitution is threaded from this node through fileName, then text, then two String
 * checks, and each failed check becomes one error message. When there are no errors, the node
 * forwards to a case expression over deserializeAST(fileName, text); otherwise it forwards to an
 * error expression carrying the messages. Shared static Lazy tables hold the attribute equations
 * used by every instance, and reify and Factory rebuild a node from an AST or from argument
 * arrays.
 */
package silver.extension.reflection;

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

import core.Pappend;
import core.Pcons;
import core.Ploc;
import core.Pnull;
import core.reflect.NAST;

import java.util.Arrays;

import silver.analysis.typechecking.core.Pcheck;
import silver.definition.core.NExpr;
import silver.definition.core.PapplicationExpr;
import silver.definition.core.PbaseExpr;
import silver.definition.core.PerrorExpr;
import silver.definition.core.PexprRef;
import silver.definition.core.PexprsSingle;
import silver.definition.core.PnameIdLower;
import silver.definition.core.PoneAppExprs;
import silver.definition.core.PpresentAppExpr;
import silver.definition.core.PqNameId;
import silver.definition.core.PreifyFunctionLiteral;
import silver.definition.core.PsnocAppExprs;
import silver.definition.core.TComma_t;
import silver.definition.core.TIdLower_t;
import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;
import silver.definition.core.TReify_kwd;
import silver.definition.type.NSubstitution;
import silver.definition.type.PstringType;
import silver.extension.patternmatching.PcaseExpr_c;
import silver.extension.patternmatching.PmRuleList_cons;
import silver.extension.patternmatching.PmRuleList_one;
import silver.extension.patternmatching.PmatchRule_c;
import silver.extension.patternmatching.PpatternList_one;
import silver.extension.patternmatching.PprodAppPattern;
import silver.extension.patternmatching.PvarPattern;
import silver.extension.patternmatching.TArrow_kwd;
import silver.extension.patternmatching.TCase_kwd;
import silver.extension.patternmatching.TOf_kwd;
import silver.extension.patternmatching.TOpt_Vbar_t;
import silver.extension.patternmatching.TVbar_kwd;
import silver.langutil.Perr;
import silver.modification.let_fix.TEnd_kwd;

/**
 * Expression production node. Instances hold only their six children and, through the NExpr
 * constructor, the location; every attribute equation lives in the static tables below and is
 * shared by all instances.
 */
public final class PdeserializeFunction extends NExpr  {

	/**
	 * Child positions 0 to 5, in source order: keyword, left paren, fileName, comma, text, right
	 * paren. The same positions index childTypes, getChild, getChildLazy, childInheritedAttributes
	 * and the childASTs array given to reify.
	 */
	public static final int i__G_5 = 0;
	public static final int i__G_4 = 1;
	public static final int i_fileName = 2;
	public static final int i__G_2 = 3;
	public static final int i_text = 4;
	public static final int i__G_0 = 5;
	/**
	 * Runtime classes of the children in position order. Only positions 2 and 4 are expressions;
	 * the other four are tokens.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {
		TDeserialize_kwd.class,
		TLParen_t.class,
		NExpr.class,
		TComma_t.class,
		NExpr.class,
		TRParen_t.class
	};
	/**
	 * Count of local attributes, taken from Init. It sizes occurs_local, localAttributes and
	 * localInheritedAttributes, so the Init index constants for errCheck1, errCheck2, localErrors
	 * and fwrd must stay below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_reflection_deserializeFunction;
	/**
	 * Local attribute names returned by getNameOfLocalAttr; this class does not write any entry of
	 * it.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Equations for inherited attributes supplied to the forward, indexed by NExpr inherited
	 * attribute numbers; this class sets none of its entries.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	/**
	 * Synthesized attribute equations indexed by NExpr attribute numbers; of these, only the
	 * unparse equation is set in this class.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	/**
	 * One inherited-equation table per child position. Only positions 2 and 4 receive arrays (in
	 * the static block), so the entries for the four token positions stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	/**
	 * Local attribute equations, filled with the two String checks, the combined error list and
	 * the forward tree.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/**
	 * Per-local tables of inherited equations for locals that are decorated themselves; here they
	 * feed finalSubst and downSubst to the two checks.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	
	/**
	 * Each child field first holds whatever the constructor received, which may be an unevaluated
	 * thunk; the typed getters overwrite it with the demanded value.
	 */
	private Object child_keyword;
	private Object child_lParen;
	private Object child_fileName;
	private Object child_comma;
	private Object child_text;
	private Object child_rParen;
	
	static {
		// Sized by NExpr's inherited attribute count, so that the downSubst equations for the
		// fileName and text expressions can be stored in these arrays.
		childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
		// Same as above, for the text expression at position 4.
		childInheritedAttributes[4] = new Lazy[NExpr.num_inh_attrs];
	}
	
	/**
	 * Children arrive in the same order as the index constants. They may be thunks and are not
	 * type-checked here; a wrong type shows up later, as a cast failure in a getter or in getType.
	 */
	public PdeserializeFunction(final Object c_keyword, final Object c_lParen, final Object c_fileName, 
		final Object c_comma, final Object c_text, final Object c_rParen,
		Object a_core_location) {
	 	// The location goes to NExpr; evalForward and the error messages later read it back
	 	// through getAnno_core_location.
	 	super(a_core_location);
	 	 	 	 	 	 
	 	// Children are stored unevaluated, so building a node forces none of its subtrees.
	 	child_keyword = c_keyword;
	 	child_lParen = c_lParen;
	 	child_fileName = c_fileName;
	 	child_comma = c_comma;
	 	child_text = c_text;
	 	child_rParen = c_rParen;
	}
	
	/**
	 * Demands the keyword child and writes the result back into the field, so later calls start
	 * from the demanded value. A child of another class fails the cast with ClassCastException.
	 */
	public final TDeserialize_kwd getChild__G_5() {
		return (TDeserialize_kwd)(this.child_keyword = Util.demand(this.child_keyword));
	}
	
	/**
	 * Same demand-and-store pattern, for the left paren at position 1.
	 */
	public final TLParen_t getChild__G_4() {
		return (TLParen_t)(this.child_lParen = Util.demand(this.child_lParen));
	}
	
	/**
	 * Demands the fileName expression at position 2. Attribute equations read it in decorated form
	 * through context.childDecorated(2), not through this getter.
	 */
	public final NExpr getChild_fileName() {
		return (NExpr)(this.child_fileName = Util.demand(this.child_fileName));
	}
	
	/**
	 * Same demand-and-store pattern, for the comma token at position 3.
	 */
	public final TComma_t getChild__G_2() {
		return (TComma_t)(this.child_comma = Util.demand(this.child_comma));
	}
	
	/**
	 * Demands the text expression at position 4, the second operand that must type as a String.
	 */
	public final NExpr getChild_text() {
		return (NExpr)(this.child_text = Util.demand(this.child_text));
	}
	
	/**
	 * Same demand-and-store pattern, for the closing paren at position 5.
	 */
	public final TRParen_t getChild__G_0() {
		return (TRParen_t)(this.child_rParen = Util.demand(this.child_rParen));
	}
	
	/**
	 * Maps a position to its typed getter, so every child obtained this way is demanded. An index
	 * outside 0 to 5 returns null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case i__G_5: return this.getChild__G_5();
		case i__G_4: return this.getChild__G_4();
		case i_fileName: return this.getChild_fileName();
		case i__G_2: return this.getChild__G_2();
		case i_text: return this.getChild_text();
		case i__G_0: return this.getChild__G_0();
		// Unknown positions fall through to null, so callers must check before using the result.
		default: return null;
		}
	}
	/**
	 * Uses the same mapping but returns the stored field without demanding it, so the result may
	 * still be a thunk. An unknown index again yields null.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case i__G_5: return this.child_keyword;
		case i__G_4: return this.child_lParen;
		case i_fileName: return this.child_fileName;
		case i__G_2: return this.child_comma;
		case i_text: return this.child_text;
		case i__G_0: return this.child_rParen;
		default: return null;
		}
	}
	/**
	 * Fixed at six, matching childTypes and the child count that reify requires.
	 */
	public final int getNumberOfChildren() {
		return 6;
	}
	/**
	 * Plain lookups into the shared static tables, with no bounds check of their own; an index
	 * past an array's end throws ArrayIndexOutOfBoundsException.
	 */
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	/**
	 * For the token positions 0, 1, 3 and 5 this returns null, because only positions 2 and 4 were
	 * allocated.
	 */
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/* Production forward. */

	public boolean hasForward() { return true; }

	/**
	 * Chooses the forward from the localErrors list, so it depends on both String checks having
	 * been evaluated first.
	 */
	public Node evalForward (final DecoratedNode context) {
		// Pnull is true for an empty list. For example, if both operands type as String, both
		// checks contribute nil and the node forwards to the undecorated fwrd tree. If either
		// check fails, the node forwards to a PerrorExpr that carries the messages.
		return Pnull.invoke(context.localAsIsLazy(Init.localErrors__ON__silver_extension_reflection_deserializeFunction)).booleanValue() ?
		(NExpr)context.localDecorated(Init.fwrd__ON__silver_extension_reflection_deserializeFunction).undecorate() :
		/* Otherwise, collect up any errors we might have and propagate them */
		new PerrorExpr(context.localAsIsLazy(Init.localErrors__ON__silver_extension_reflection_deserializeFunction),
			new Thunk(new Thunk.Evaluable() {
				// The error expression takes the location of this whole deserialize node, read
				// from its undecorated form.
				public final Object eval() { return ((NExpr)context.undecorate()).getAnno_core_location(); }
			}));
	}
	
	/* Forward inherited attributes. */
	public Lazy getForwardInheritedAttributes(final int index) {
		// A direct table read; since this class sets no entry, the result here is whatever the
		// table holds at that index.
		return forwardInheritedAttributes[index];
	}
	
	/* Access to `local` attributes */

	public Lazy getLocal(final int key) {
		// Returns the shared equation for a local attribute; the key is an Init constant such as
		// fwrd or localErrors.
		return localAttributes[key];
	}
	
	/**
	 * Both methods report from the static tables sized by num_local_attrs.
	 */
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	
	/**
	 * The fully qualified production name. reify and getType spell out the same text literally in
	 * their messages, so all of them must change together.
	 */
	public String getName() { return "silver:extension:reflection:deserializeFunction"; }

	/**
	 * Unifies each child's runtime type with its declared type, in position order, so the first
	 * mismatching child is the one reported. A failed unification throws, and any SilverException
	 * raised while demanding or unifying a child is rethrown as a TraceException naming that
	 * child.
	 */
	public final BaseTypeRep getType() {
		try {
			// Demanding the child here can force its thunk, so a failure inside the child's
			// construction is reported under this child's name.
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:reflection:Deserialize_kwd"), Reflection.getType(this.getChild__G_5())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException se) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:extension:reflection:deserializeFunction'", se);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:LParen_t"), Reflection.getType(this.getChild__G_4())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException se) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:extension:reflection:deserializeFunction'", se);
		}
		try {
			// The operand expressions are checked only as Expr trees here; their String typing is
			// handled by the attribute equations, not by this method.
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[] {}), Reflection.getType(this.getChild_fileName())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException se) {
			throw new TraceException("While constructing type of child 'fileName' of production 'silver:extension:reflection:deserializeFunction'", se);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Comma_t"), Reflection.getType(this.getChild__G_2())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException se) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:reflection:deserializeFunction'", se);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[] {}), Reflection.getType(this.getChild_text())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException se) {
			throw new TraceException("While constructing type of child 'text' of production 'silver:extension:reflection:deserializeFunction'", se);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:RParen_t"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException se) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:reflection:deserializeFunction'", se);
		}
		// Once all six children unify, the result is always a plain Expr type with no type
		// arguments.
		return new BaseTypeRep("silver:definition:core:Expr", new TypeRep[] {});
	}

	/**
	 * Fills the shared equation tables. Each Lazy receives the DecoratedNode of the instance being
	 * evaluated, so one equation object serves every node of this production.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse rebuilds the source text from the two operands' own unparse results. The tokens
		// are not consulted; the keyword and punctuation are fixed text.
		synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr] = new Lazy() { 
			public final Object eval(final DecoratedNode context) {
				// For example, operands that unparse as "a.sv" and s give deserialize("a.sv", s),
				// with exactly one space after the comma.
				return new StringCatter(
				new StringCatter("deserialize("),
				new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr),
				new StringCatter(
				new StringCatter(", "),
				new StringCatter((StringCatter)context.childDecorated(4).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr),
				new StringCatter(
				")"))))); }
		};
		// First check: Pcheck compares the fileName expression's typerep, read lazily from child
		// 2, against a fresh String type.
		localAttributes[Init.errCheck1__ON__silver_extension_reflection_deserializeFunction] = new Lazy() { 
			public final Object eval(final DecoratedNode context) {
				// The typerep is passed as a lazy reference, so the operand's type is computed
				// only when the check's results are demanded.
				return new Pcheck(context.childDecoratedSynthesizedLazy(2, silver.definition.core.Init.silver_definition_type_typerep__ON__silver_definition_core_Expr), 
				new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PstringType(); }}));
			};
		};
		// The check's finalSubst is this expression's own finalSubst, so its type error and leftpp
		// are judged against the substitution the whole expression ends with.
		localInheritedAttributes[Init.errCheck1__ON__silver_extension_reflection_deserializeFunction][silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_finalSubst__ON__silver_analysis_typechecking_core_TypeCheck] =  new Lazy() { 
			public final Object eval(final DecoratedNode context) {
				return (NSubstitution)context.inherited(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_finalSubst__ON__silver_definition_core_Expr);
			}
		};
		// Second check: the same String comparison, applied to the text expression at child 4.
		localAttributes[Init.errCheck2__ON__silver_extension_reflection_deserializeFunction] = new Lazy() { 
			public final Object eval(final DecoratedNode context) {
				return new Pcheck(context.childDecoratedSynthesizedLazy(4, silver.definition.core.Init.silver_definition_type_typerep__ON__silver_definition_core_Expr), 
				new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PstringType(); }}));
			};
		};
		// Shares this expression's finalSubst, like the first check.
		localInheritedAttributes[Init.errCheck2__ON__silver_extension_reflection_deserializeFunction][silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_finalSubst__ON__silver_analysis_typechecking_core_TypeCheck] =  new Lazy() { 
			public final Object eval(final DecoratedNode context) {
				return (NSubstitution)context.inherited(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_finalSubst__ON__silver_definition_core_Expr);
			}
		};
		// Starts the substitution chain: the fileName expression receives this node's incoming
		// downSubst unchanged.
		childInheritedAttributes[2][silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_Expr] =  new Lazy() { 
			public final Object eval(final DecoratedNode context) {
				return (NSubstitution)context.inherited(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_Expr);
			}
		};
		// The text expression starts from fileName's upSubst, so type variables solved while
		// typing fileName are already applied when text is typed.
		childInheritedAttributes[4][silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_Expr] =  new Lazy() { 
			public final Object eval(final DecoratedNode context) {
				return (NSubstitution)context.childDecorated(2).synthesized(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_upSubst__ON__silver_definition_core_Expr);
			}
		};
		// The first check starts only after both operands, from text's upSubst. Feeding it an
		// earlier substitution would drop solutions found inside text.
		localInheritedAttributes[Init.errCheck1__ON__silver_extension_reflection_deserializeFunction][silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_downSubst__ON__silver_analysis_typechecking_core_TypeCheck] =  new Lazy() { 
			public final Object eval(final DecoratedNode context) {
				return (NSubstitution)context.childDecorated(4).synthesized(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_upSubst__ON__silver_definition_core_Expr);
			}
		};
		// The second check starts from the first check's upSubst, which completes the order: this
		// node, fileName, text, errCheck1, errCheck2.
		localInheritedAttributes[Init.errCheck2__ON__silver_extension_reflection_deserializeFunction][silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_downSubst__ON__silver_analysis_typechecking_core_TypeCheck] =  new Lazy() { 
			public final Object eval(final DecoratedNode context) {
				return (NSubstitution)context.localDecorated(Init.errCheck1__ON__silver_extension_reflection_deserializeFunction).synthesized(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_upSubst__ON__silver_analysis_typechecking_core_TypeCheck);
			}
		};
		// Collects the error messages as the append of two lists, each holding either one Perr or
		// nil, so the result has zero, one or two entries in operand order.
		localAttributes[Init.localErrors__ON__silver_extension_reflection_deserializeFunction] = new Lazy() { 
			public final Object eval(final DecoratedNode context) {
				// For example, if fileName types as Integer and text as String, the first thunk
				// yields one Perr at fileName's location with the text "First operand ... instead
				// it is " followed by the first check's leftpp rendering, and the second yields
				// nil, giving a one-element list.
				return Pappend.invoke(
				new Thunk(new Thunk.Evaluable() { public final Object eval() { return ((Boolean)context.localDecorated(Init.errCheck1__ON__silver_extension_reflection_deserializeFunction).synthesized(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_typeerror__ON__silver_analysis_typechecking_core_TypeCheck)).booleanValue() ? 
					Pcons.invoke(
					new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Perr(
						new Thunk(new Thunk.Evaluable() { public final Object eval() { return ((NExpr)context.childDecorated(2).undecorate()).getAnno_core_location(); }}),
						new Thunk(new Thunk.Evaluable() { public final Object eval() { return new StringCatter(
							new StringCatter("First operand to 'deserialize(fileName, text)' must be a String, instead it is "),
							(StringCatter)context.localDecorated(Init.errCheck1__ON__silver_extension_reflection_deserializeFunction).synthesized(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_leftpp__ON__silver_analysis_typechecking_core_TypeCheck)
						); }}));}}),
					ConsCell.nil
				) : 
					ConsCell.nil
				; }}),
				new Thunk(new Thunk.Evaluable() { public final Object eval() { return ((Boolean)context.localDecorated(Init.errCheck2__ON__silver_extension_reflection_deserializeFunction).synthesized(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_typeerror__ON__silver_analysis_typechecking_core_TypeCheck)).booleanValue() ? 
					Pcons.invoke(
					new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Perr(
						new Thunk(new Thunk.Evaluable() { public final Object eval() { return ((NExpr)context.childDecorated(4).undecorate()).getAnno_core_location(); }}),
						new Thunk(new Thunk.Evaluable() { public final Object eval() { return new StringCatter(
							new StringCatter("Second operand to 'deserialize(fileName, text)' must be a String, instead it is "),
							(StringCatter)context.localDecorated(Init.errCheck2__ON__silver_extension_reflection_deserializeFunction).synthesized(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_leftpp__ON__silver_analysis_typechecking_core_TypeCheck)
						); }}));}}),
					ConsCell.nil
				) : 
					ConsCell.nil
				; }})
				)
			;}
		};
		// Builds the forward tree: case deserializeAST(fileName, text) of | left(msg) -> left(msg)
		// | right(ast) -> reify(ast) end. Every position in this tree is a fixed Ploc naming
		// BuiltinFunctions.sv, independent of this node's own location.
		localAttributes[Init.fwrd__ON__silver_extension_reflection_deserializeFunction] = new Lazy() { 
			public final Object eval(final DecoratedNode context) {
				// Every part is wrapped in a Thunk, so the tree is built only as far as it is
				// demanded. The two operands enter through PexprRef on childDecoratedLazy(2) and
				// childDecoratedLazy(4), which refer to this node's decorated children instead of
				// holding new copies.
				return 
				new PcaseExpr_c(new Thunk(new Thunk.Evaluable() { public final Object eval() { return new TCase_kwd((new StringCatter("case")), new Ploc((new StringCatter("BuiltinFunctions.sv")), Integer.valueOf(61), Integer.valueOf(6), Integer.valueOf(61), Integer.valueOf(10), Integer.valueOf(2256), Integer.valueOf(2260))); }}),
					new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PexprsSingle(
						new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PapplicationExpr(
							new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PbaseExpr(
								new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PqNameId(
									new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PnameIdLower(
										new Thunk(new Thunk.Evaluable() { public final Object eval() { return new TIdLower_t((new StringCatter("deserializeAST")), new Ploc((new StringCatter("BuiltinFunctions.sv")), Integer.valueOf(61), Integer.valueOf(11), Integer.valueOf(61), Integer.valueOf(25), Integer.valueOf(2261), Integer.valueOf(2275)));}}),
										new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 61, 11, 61, 25, 2261, 2275);}}));}}),
									new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 61, 11, 61, 25, 2261, 2275);}}));}}),
								new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 61, 11, 61, 25, 2261, 2275);}}));}}),
							new Thunk(new Thunk.Evaluable() { public final Object eval() { return new TLParen_t((new StringCatter("(")), new Ploc((new StringCatter("BuiltinFunctions.sv")), Integer.valueOf(61), Integer.valueOf(25), Integer.valueOf(61), Integer.valueOf(26), Integer.valueOf(2275), Integer.valueOf(2276)));}}),
							new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PsnocAppExprs(
								new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PoneAppExprs(
									new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PpresentAppExpr(
										new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PexprRef(context.childDecoratedLazy(2), Init.builtin); }}),
										new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 61, 26, 61, 69, 2276, 2319);}}));}}),
									new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 61, 26, 61, 69, 2276, 2319);}}));}}),
								new Thunk(new Thunk.Evaluable() { public final Object eval() { return new TComma_t((new StringCatter(",")), new Ploc((new StringCatter("BuiltinFunctions.sv")), Integer.valueOf(61), Integer.valueOf(69), Integer.valueOf(61), Integer.valueOf(70), Integer.valueOf(2319), Integer.valueOf(2320)));}}),
								new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PpresentAppExpr(
									new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PexprRef(context.childDecoratedLazy(4), Init.builtin); }}),
									new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 61, 71, 61, 110, 2321, 2360);}}));}}),
								new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 61, 26, 61, 110, 2276, 2360);}}));}}),
							new Thunk(new Thunk.Evaluable() { public final Object eval() { return new TRParen_t((new StringCatter(")")), new Ploc((new StringCatter("BuiltinFunctions.sv")), Integer.valueOf(61), Integer.valueOf(110), Integer.valueOf(61), Integer.valueOf(111), Integer.valueOf(2360), Integer.valueOf(2361)));}}),
							new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 61, 11, 61, 111, 2261, 2361);}}));}}),
						new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 61, 11, 61, 111, 2261, 2361);}}));}}),
					new Thunk(new Thunk.Evaluable() { public final Object eval() { return new TOf_kwd((new StringCatter("of")), new Ploc((new StringCatter("BuiltinFunctions.sv")), Integer.valueOf(61), Integer.valueOf(112), Integer.valueOf(61), Integer.valueOf(114), Integer.valueOf(2362), Integer.valueOf(2364)));}}),
					new Thunk(new Thunk.Evaluable() { public final Object eval() { return new TOpt_Vbar_t((new StringCatter("|")), new Ploc((new StringCatter("BuiltinFunctions.sv")), Integer.valueOf(62), Integer.valueOf(6), Integer.valueOf(62), Integer.valueOf(7), Integer.valueOf(2371), Integer.valueOf(2372)));}}),
					new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PmRuleList_cons(
						new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PmatchRule_c(
							new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PpatternList_one(
								new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PprodAppPattern(
									new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PqNameId(
										new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PnameIdLower(
											new Thunk(new Thunk.Evaluable() { public final Object eval() { return new TIdLower_t((new StringCatter("left")), new Ploc((new StringCatter("BuiltinFunctions.sv")), Integer.valueOf(62), Integer.valueOf(8), Integer.valueOf(62), Integer.valueOf(12), Integer.valueOf(2373), Integer.valueOf(2377)));}}),
											new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 62, 8, 62, 12, 2373, 2377);}}));}}),
										new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 62, 8, 62, 12, 2373, 2377);}}));}}),
									new Thunk(new Thunk.Evaluable() { public final Object eval() { return new TLParen_t((new StringCatter("(")), new Ploc((new StringCatter("BuiltinFunctions.sv")), Integer.valueOf(62), Integer.valueOf(12), Integer.valueOf(62), Integer.valueOf(13), Integer.valueOf(2377), Integer.valueOf(2378)));}}),
									new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PpatternList_one(
										new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PvarPattern(
											new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PnameIdLower(
												new Thunk(new Thunk.Evaluable() { public final Object eval() { return new TIdLower_t((new StringCatter("msg")), new Ploc((new StringCatter("BuiltinFunctions.sv")), Integer.valueOf(62), Integer.valueOf(13), Integer.valueOf(62), Integer.valueOf(16), Integer.valueOf(2378), Integer.valueOf(2381)));}}),
												new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 62, 13, 62, 16, 2378, 2381);}}));}}),
											new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 62, 13, 62, 16, 2378, 2381);}}));}}),
										new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 62, 13, 62, 16, 2378, 2381);}}));}}),
									new Thunk(new Thunk.Evaluable() { public final Object eval() { return new TRParen_t((new StringCatter(")")), new Ploc((new StringCatter("BuiltinFunctions.sv")), Integer.valueOf(62), Integer.valueOf(16), Integer.valueOf(62), Integer.valueOf(17), Integer.valueOf(2381), Integer.valueOf(2382)));}}),
									new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 62, 8, 62, 17, 2373, 2382);}}));}}),
								new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 62, 8, 62, 17, 2373, 2382);}}));}}),
							new Thunk(new Thunk.Evaluable() { public final Object eval() { return new TArrow_kwd((new StringCatter("->")), new Ploc((new StringCatter("BuiltinFunctions.sv")), Integer.valueOf(62), Integer.valueOf(18), Integer.valueOf(62), Integer.valueOf(20), Integer.valueOf(2383), Integer.valueOf(2385)));}}),
							new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PapplicationExpr(
								new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PbaseExpr(
									new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PqNameId(
										new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PnameIdLower(
											new Thunk(new Thunk.Evaluable() { public final Object eval() { return new TIdLower_t((new StringCatter("left")), new Ploc((new StringCatter("BuiltinFunctions.sv")), Integer.valueOf(62), Integer.valueOf(21), Integer.valueOf(62), Integer.valueOf(25), Integer.valueOf(2386), Integer.valueOf(2390)));}}),
											new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 62, 21, 62, 25, 2386, 2390);}}));}}),
										new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 62, 21, 62, 25, 2386, 2390);}}));}}),
									new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 62, 21, 62, 25, 2386, 2390);}}));}}),
								new Thunk(new Thunk.Evaluable() { public final Object eval() { return new TLParen_t((new StringCatter("(")), new Ploc((new StringCatter("BuiltinFunctions.sv")), Integer.valueOf(62), Integer.valueOf(25), Integer.valueOf(62), Integer.valueOf(26), Integer.valueOf(2390), Integer.valueOf(2391)));}}),
								new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PoneAppExprs(
									new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PpresentAppExpr(
										new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PbaseExpr(
											new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PqNameId(
												new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PnameIdLower(
													new Thunk(new Thunk.Evaluable() { public final Object eval() { return new TIdLower_t((new StringCatter("msg")), new Ploc((new StringCatter("BuiltinFunctions.sv")), Integer.valueOf(62), Integer.valueOf(26), Integer.valueOf(62), Integer.valueOf(29), Integer.valueOf(2391), Integer.valueOf(2394)));}}),
													new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 62, 26, 62, 29, 2391, 2394);}}));}}),
												new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 62, 26, 62, 29, 2391, 2394);}}));}}),
											new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 62, 26, 62, 29, 2391, 2394);}}));}}),
										new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 62, 26, 62, 29, 2391, 2394);}}));}}),
									new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 62, 26, 62, 29, 2391, 2394);}}));}}),
								new Thunk(new Thunk.Evaluable() { public final Object eval() { return new TRParen_t((new StringCatter(")")), new Ploc((new StringCatter("BuiltinFunctions.sv")), Integer.valueOf(62), Integer.valueOf(29), Integer.valueOf(62), Integer.valueOf(30), Integer.valueOf(2394), Integer.valueOf(2395)));}}),
								new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 62, 21, 62, 30, 2386, 2395);}}));}}),
							new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 62, 8, 62, 30, 2373, 2395);}}));}}),
						new Thunk(new Thunk.Evaluable() { public final Object eval() { return new TVbar_kwd((new StringCatter("|")), new Ploc((new StringCatter("BuiltinFunctions.sv")), Integer.valueOf(63), Integer.valueOf(6), Integer.valueOf(63), Integer.valueOf(7), Integer.valueOf(2402), Integer.valueOf(2403)));}}),
						new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PmRuleList_one(
							new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PmatchRule_c(
								new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PpatternList_one(
									new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PprodAppPattern(
										new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PqNameId(
											new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PnameIdLower(
												new Thunk(new Thunk.Evaluable() { public final Object eval() { return new TIdLower_t((new StringCatter("right")), new Ploc((new StringCatter("BuiltinFunctions.sv")), Integer.valueOf(63), Integer.valueOf(8), Integer.valueOf(63), Integer.valueOf(13), Integer.valueOf(2404), Integer.valueOf(2409)));}}),
												new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 63, 8, 63, 13, 2404, 2409);}}));}}),
											new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 63, 8, 63, 13, 2404, 2409);}}));}}),
										new Thunk(new Thunk.Evaluable() { public final Object eval() { return new TLParen_t((new StringCatter("(")), new Ploc((new StringCatter("BuiltinFunctions.sv")), Integer.valueOf(63), Integer.valueOf(13), Integer.valueOf(63), Integer.valueOf(14), Integer.valueOf(2409), Integer.valueOf(2410)));}}),
										new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PpatternList_one(
											new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PvarPattern(
												new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PnameIdLower(
													new Thunk(new Thunk.Evaluable() { public final Object eval() { return new TIdLower_t((new StringCatter("ast")), new Ploc((new StringCatter("BuiltinFunctions.sv")), Integer.valueOf(63), Integer.valueOf(14), Integer.valueOf(63), Integer.valueOf(17), Integer.valueOf(2410), Integer.valueOf(2413)));}}),
													new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 63, 14, 63, 17, 2410, 2413);}}));}}),
												new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 63, 14, 63, 17, 2410, 2413);}}));}}),
											new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 63, 14, 63, 17, 2410, 2413);}}));}}),
										new Thunk(new Thunk.Evaluable() { public final Object eval() { return new TRParen_t((new StringCatter(")")), new Ploc((new StringCatter("BuiltinFunctions.sv")), Integer.valueOf(63), Integer.valueOf(17), Integer.valueOf(63), Integer.valueOf(18), Integer.valueOf(2413), Integer.valueOf(2414)));}}),
										new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 63, 8, 63, 18, 2404, 2414);}}));}}),
									new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 63, 8, 63, 18, 2404, 2414);}}));}}),
								new Thunk(new Thunk.Evaluable() { public final Object eval() { return new TArrow_kwd((new StringCatter("->")), new Ploc((new StringCatter("BuiltinFunctions.sv")), Integer.valueOf(63), Integer.valueOf(19), Integer.valueOf(63), Integer.valueOf(21), Integer.valueOf(2415), Integer.valueOf(2417)));}}),
								new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PapplicationExpr(
									new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PreifyFunctionLiteral(
										new Thunk(new Thunk.Evaluable() { public final Object eval() { return new TReify_kwd((new StringCatter("reify")), new Ploc((new StringCatter("BuiltinFunctions.sv")), Integer.valueOf(63), Integer.valueOf(22), Integer.valueOf(63), Integer.valueOf(27), Integer.valueOf(2418), Integer.valueOf(2423)));}}),
										new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 63, 22, 63, 27, 2418, 2423);}}));}}),
									new Thunk(new Thunk.Evaluable() { public final Object eval() { return new TLParen_t((new StringCatter("(")), new Ploc((new StringCatter("BuiltinFunctions.sv")), Integer.valueOf(63), Integer.valueOf(27), Integer.valueOf(63), Integer.valueOf(28), Integer.valueOf(2423), Integer.valueOf(2424)));}}),
									new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PoneAppExprs(
										new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PpresentAppExpr(
											new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PbaseExpr(
												new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PqNameId(
													new Thunk(new Thunk.Evaluable() { public final Object eval() { return new PnameIdLower(
														new Thunk(new Thunk.Evaluable() { public final Object eval() { return new TIdLower_t((new StringCatter("ast")), new Ploc((new StringCatter("BuiltinFunctions.sv")), Integer.valueOf(63), Integer.valueOf(28), Integer.valueOf(63), Integer.valueOf(31), Integer.valueOf(2424), Integer.valueOf(2427)));}}),
														new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 63, 28, 63, 31, 2424, 2427);}}));}}),
													new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 63, 28, 63, 31, 2424, 2427);}}));}}),
												new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 63, 28, 63, 31, 2424, 2427);}}));}}),
											new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 63, 28, 63, 31, 2424, 2427);}}));}}),
										new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 63, 28, 63, 31, 2424, 2427);}}));}}),
									new Thunk(new Thunk.Evaluable() { public final Object eval() { return new TRParen_t((new StringCatter(")")), new Ploc((new StringCatter("BuiltinFunctions.sv")), Integer.valueOf(63), Integer.valueOf(31), Integer.valueOf(63), Integer.valueOf(32), Integer.valueOf(2427), Integer.valueOf(2428)));}}),
									new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 63, 22, 63, 32, 2418, 2428);}}));}}),
								new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 63, 8, 63, 32, 2404, 2428);}}));}}),
							new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 63, 8, 63, 32, 2404, 2428);}}));}}),
						new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 62, 8, 63, 32, 2373, 2428);}}));}}),
					new Thunk(new Thunk.Evaluable() { public final Object eval() { return new TEnd_kwd((new StringCatter("end")), new Ploc((new StringCatter("BuiltinFunctions.sv")), Integer.valueOf(64), Integer.valueOf(6), Integer.valueOf(64), Integer.valueOf(9), Integer.valueOf(2435), Integer.valueOf(2438)));}}),
					new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc((new StringCatter("BuiltinFunctions.sv")), 61, 6, 64, 9, 2256, 2438);}}))
				;}
		};
		
	}
	
	/**
	 * Rebuilds a node from reflected ASTs. It first checks the requested type, the child count and
	 * the annotation names, then reifies each child and the location in turn, so the first failure
	 * stops the rebuild.
	 */
	public static PdeserializeFunction reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Java asserts run only when assertions are enabled; without them, the pairing of
		// annotationNames and annotationASTs is assumed here, not checked.
		assert annotationNames.length == annotationASTs.length;
		int ia_core_location = 0;
		
		// The only type this production yields; the caller's resultType must unify with it.
		final TypeRep givenType = new BaseTypeRep("silver:definition:core:Expr", new TypeRep[] {});
		// For example, a caller expecting a String gets a SilverError naming both types.
		if(!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:reflection:deserializeFunction AST.");
		// Exactly six child ASTs are required, one per position constant.
		if(childASTs.length != 6)
			throw new SilverError("Production silver:extension:reflection:deserializeFunction expected 6 child(ren), but got " + childASTs.length + ".");
		// The one allowed annotation name. Arrays.equals compares element by element, so an extra,
		// missing or differently named annotation fails the check.
		final String[] expectedAnnotationNames = new String[] { "core:location" };
		if(!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:extension:reflection:deserializeFunction expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		
		// Each child is reified against its declared type. A failure is rethrown as a
		// ChildReifyTraceException carrying the production name, the child name, the expected
		// count of 6 and the child's index.
		Object c_keyword = null;
		try {
			c_keyword = Reflection.reify(new BaseTypeRep("silver:extension:reflection:Deserialize_kwd"), childASTs[0]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:reflection:deserializeFunction", "_G_5", 6, 0, e);
		}
		Object c_lParen = null;
		try {
			c_lParen = Reflection.reify(new BaseTypeRep("silver:definition:core:LParen_t"), childASTs[1]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:reflection:deserializeFunction", "_G_4", 6, 1, e);
		}
		Object c_fileName = null;
		try {
			// The fileName AST only has to reify as an Expr; its String typing is not checked
			// during reify.
			c_fileName = Reflection.reify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[] {}), childASTs[2]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:reflection:deserializeFunction", "fileName", 6, 2, e);
		}
		Object c_comma = null;
		try {
			c_comma = Reflection.reify(new BaseTypeRep("silver:definition:core:Comma_t"), childASTs[3]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:reflection:deserializeFunction", "_G_2", 6, 3, e);
		}
		Object c_text = null;
		try {
			c_text = Reflection.reify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[] {}), childASTs[4]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:reflection:deserializeFunction", "text", 6, 4, e);
		}
		Object c_rParen = null;
		try {
			c_rParen = Reflection.reify(new BaseTypeRep("silver:definition:core:RParen_t"), childASTs[5]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:reflection:deserializeFunction", "_G_0", 6, 5, e);
		}
		// The location is the only annotation, so it is always at index 0 once the name check has
		// passed.
		Object a_core_location = null;
		try {
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[] {}), annotationASTs[0]);
		} catch (SilverException e) {
			// Annotation failures use their own exception type and carry the qualified annotation
			// name.
			throw new AnnotationReifyTraceException("silver:extension:reflection:deserializeFunction", "core:location", e);
		}
		// Children are passed already reified, in the constructor's position order.
		return new PdeserializeFunction(c_keyword, c_lParen, c_fileName, c_comma, c_text, c_rParen, a_core_location);
	}
	
	/**
	 * Shared factory instance for building this production from arrays of children and
	 * annotations.
	 */
	public static final NodeFactory<NExpr> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NExpr> {
		/**
		 * Does no count or type checks. Arrays shorter than six children or one annotation throw
		 * ArrayIndexOutOfBoundsException, and the elements are stored as given, thunks included.
		 */
		public final NExpr invoke(final Object[] children, final Object[] annotations) {
			return new PdeserializeFunction(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}
		/**
		 * Describes the constructor as a function: an Expr result, six parameters in child
		 * position order, and one named annotation of type Location.
		 */
		public final FunctionTypeRep getType() {
			// The annotation is listed here by its qualified name "core:location", the same name
			// that reify expects.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[] {}), new TypeRep[] { new BaseTypeRep("silver:extension:reflection:Deserialize_kwd"), new BaseTypeRep("silver:definition:core:LParen_t"), new BaseTypeRep("silver:definition:core:Expr", new TypeRep[] {}), new BaseTypeRep("silver:definition:core:Comma_t"), new BaseTypeRep("silver:definition:core:Expr", new TypeRep[] {}), new BaseTypeRep("silver:definition:core:RParen_t") }, new String[] { "core:location" }, new TypeRep[] { new BaseTypeRep("core:Location", new TypeRep[] {}) });
		}
		/**
		 * Prints the qualified production name, matching getName.
		 */
		public final String toString() { return "silver:extension:reflection:deserializeFunction"; }
	}
}
