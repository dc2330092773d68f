/*
 * Defines the node type for a production with three children: a String terminal name and two
 * ASTExpr children, one for the lexeme and one for the location. Children are stored as given,
 * possibly unevaluated, and are forced and cached the first time a typed getter reads them. Static
 * attribute tables are shared by every instance and filled by initProductionAttributeDefinitions
 * with two synthesized attributes: a pretty-printed form, and a value that reifies both ASTExpr
 * children and builds a PterminalAST. reify and Factory build instances from reflected ASTs or
 * from positional children.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;

import core.reflect.PterminalAST;

import java.util.Arrays;

import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

	/**
	 * Node representing production <code>silver:rewrite:terminalASTExpr</code>, whose type is <code>NASTExpr</code>.
	 */
	public final class PterminalASTExpr extends NASTExpr {
		/**
		 * Child positions used by getChild and by the attribute code through context.childAsIsLazy
		 * and childDecoratedSynthesizedLazy; they must match the constructor argument order and
		 * the childASTs order checked in reify.
		 */
		public static final int i_terminalName = 0;
		public static final int i_lexeme = 1;
		public static final int i_location = 2;
		/**
		 * Declared Java classes of the children in index order: position 0 holds a string,
		 * positions 1 and 2 hold ASTExpr nodes.
		 */
		public static final Class<?>[] childTypes = {common.StringCatter.class,NASTExpr.class,NASTExpr.class};
			/**
			 * Local-attribute count from Init, which sizes occurs_local, localAttributes and
			 * localInheritedAttributes; getLocal and getNameOfLocalAttr index these arrays by the
			 * same key.
			 */
			public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_terminalASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by num_inh_attrs even though hasForward returns false, so
	 * getForwardInheritedAttributes only reads whatever is stored here.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child, but the static block fills only slots 1 and 2; slot 0 stays null because
	 * the terminalName child is a string rather than a node, so getChildInheritedAttributes(0)
	 * returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		childInheritedAttributes[1] = new Lazy[num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[num_inh_attrs];
		
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	

		/**
		 * Each field holds either a ready value or an unforced thunk until the matching getter
		 * demands it.
		 */
		private Object child_terminalName;
		private Object child_lexeme;
		private Object child_location;

		/**
		 * Stores the arguments without forcing them, so a child that is never read is never
		 * evaluated.
		 */
		public PterminalASTExpr(final Object c_terminalName, final Object c_lexeme, final Object c_location) {
			super();
	
			this.child_terminalName = c_terminalName;
			this.child_lexeme = c_lexeme;
			this.child_location = c_location;

		}
	public final common.StringCatter getChild_terminalName() {
		// The demanded result is written back to the field, so later calls reuse it instead of
		// evaluating the thunk again.
		return (common.StringCatter) (child_terminalName = Util.demand(child_terminalName));
	}
	public final NASTExpr getChild_lexeme() {
		return (NASTExpr) (child_lexeme = Util.demand(child_lexeme));
	}
	public final NASTExpr getChild_location() {
		return (NASTExpr) (child_location = Util.demand(child_location));
	}
	/**
	 * Forces the requested child through its getter; any index other than 0, 1 or 2 returns null
	 * instead of throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0:
				return getChild_terminalName();
			case 1:
				return getChild_lexeme();
			case 2:
				return getChild_location();
			default:
				return null;
		}
	}
	/**
	 * Returns the field as currently stored, so before any getter has run, index 1 gives back
	 * exactly the c_lexeme object passed to the constructor.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0:
				return child_terminalName;
			case 1:
				return child_lexeme;
			case 2:
				return child_location;
			default:
				return null;
		}
	}
	
	public final int getNumberOfChildren() {
		return 3;
	}
	
	/**
	 * Reads the shared static table; a slot stays null until initProductionAttributeDefinitions
	 * has filled it.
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
	/**
	 * Always false, so callers must not call evalForward, which only throws.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
			throw new common.exceptions.SilverInternalError("Production silver:rewrite:terminalASTExpr erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs(){
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index){
		return occurs_local[index];
	}
	public String getName() {
		return "silver:rewrite:terminalASTExpr";
	}
	/**
	 * Forces all three children and checks that each one's runtime type unifies with its declared
	 * type: String for terminalName, ASTExpr for the other two. A failed check is wrapped in a
	 * TraceException naming the offending child. The result is always ASTExpr.
	 */
	public final BaseTypeRep getType() {
		try {
	if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_terminalName()))) {
	throw new common.exceptions.SilverInternalError("Unification failed.");
	}
	} catch(common.exceptions.SilverException se) {
		throw new common.exceptions.TraceException("While constructing type of child 'terminalName' of production 'silver:rewrite:terminalASTExpr'",se);
	}
	try {
	if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr",new TypeRep[]{}), Reflection.getType(getChild_lexeme()))) {
	throw new common.exceptions.SilverInternalError("Unification failed.");
	}
	} catch(common.exceptions.SilverException se) {
		throw new common.exceptions.TraceException("While constructing type of child 'lexeme' of production 'silver:rewrite:terminalASTExpr'",se);
	}
	try {
	if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr",new TypeRep[]{}), Reflection.getType(getChild_location()))) {
	throw new common.exceptions.SilverInternalError("Unification failed.");
	}
	} catch(common.exceptions.SilverException se) {
		throw new common.exceptions.TraceException("While constructing type of child 'location' of production 'silver:rewrite:terminalASTExpr'",se);
	}
		return new BaseTypeRep("silver:rewrite:ASTExpr",new TypeRep[]{});
	}
	
	
	
		/**
		 * Fills the pp and value slots of synthesizedAttributes; this must run before
		 * getSynthesized is asked for either index, or the lookup returns null.
		 */
		static void initProductionAttributeDefinitions() {
			{
				// Builds a right-nested Pcat chain: "terminal(", the name, ", ", the lexeme
				// child's pp, ", ", the location child's pp, ")". For example, the name X with
				// children printing as a and b gives terminal(X, a, b). Every piece sits in a
				// Thunk, so nothing is built until the document is demanded.
				synthesizedAttributes[silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() /*syntheticAttribute*/ {
					public final Object eval(final DecoratedNode context) {
						return 
					new Pcat(new Thunk(new Thunk.Evaluable()
			{
					public final Object eval()
					{
						return 
					new Ptext(
						new common.StringCatter("terminal(")
					);

					}
			}
			),new Thunk(new Thunk.Evaluable()
			{
					public final Object eval()
					{
						return 
					new Pcat(new Thunk(new Thunk.Evaluable()
			{
					public final Object eval()
					{
						return 
					new Ptext(
						context.childAsIsLazy(silver.rewrite.PterminalASTExpr.i_terminalName)
					);

					}
			}
			),new Thunk(new Thunk.Evaluable()
			{
					public final Object eval()
					{
						return 
					new Pcat(new Thunk(new Thunk.Evaluable()
			{
					public final Object eval()
					{
						return 
					new Ptext(
						new common.StringCatter(", ")
					);

					}
			}
			),new Thunk(new Thunk.Evaluable()
			{
					public final Object eval()
					{
						// Pulls the lexeme child's own pp attribute lazily, so the child is
						// decorated and printed only when this part of the output is needed.
						return 
					new Pcat(context.childDecoratedSynthesizedLazy(silver.rewrite.PterminalASTExpr.i_lexeme, silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr),new Thunk(new Thunk.Evaluable()
			{
					public final Object eval()
					{
						return 
					new Pcat(new Thunk(new Thunk.Evaluable()
			{
					public final Object eval()
					{
						return 
					new Ptext(
						new common.StringCatter(", ")
					);

					}
			}
			),new Thunk(new Thunk.Evaluable()
			{
					public final Object eval()
					{
						return 
					new Pcat(context.childDecoratedSynthesizedLazy(silver.rewrite.PterminalASTExpr.i_location, silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr),new Thunk(new Thunk.Evaluable()
			{
					public final Object eval()
					{
						return 
					new Ptext(
						new common.StringCatter(")")
					);

					}
			}
			));

					}
			}
			));

					}
			}
			));

					}
			}
			));

					}
			}
			));
					}
			}
			));
					}
				};
				// Computes the value attribute in two nested matches. It reifies the lexeme
				// child's value attribute as Either<String, String> and the location child's as
				// Either<String, Location>. When both yield Right, it builds a PterminalAST. Any
				// other outcome ends in failThunk.
				synthesizedAttributes[silver.rewrite.Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() /*syntheticAttribute*/ {
					public final Object eval(final DecoratedNode context) {
						return 
					new Thunk(new Thunk.Evaluable()
			{
					public final core.reflect.NAST eval()
					{
						//Match failure base case
						final Thunk<core.reflect.NAST> failThunk = new Thunk(new Thunk.Evaluable()
			{
					public final core.reflect.NAST eval()
					{
						return (core.reflect.NAST)new Thunk(new Thunk.Evaluable()
			{
					public final core.reflect.NAST eval()
					{
						new Thunk(new Thunk.Evaluable()
			{
					public final core.reflect.NAST eval()
					{
						return (core.reflect.NAST)core.Perror.invoke(
						new common.StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:82:4\n")
					);
					}
			}
			);
					// The error raised by failThunk, which both the outer and the inner match fall
					// back on when no Right is found.
					return (core.reflect.NAST)core.Perror.invoke(
						new common.StringCatter("Invalid values to terminal constructor")
					);

					}
			}
			).eval();
					}
			}
			);
						return (core.reflect.NAST)new Thunk(new Thunk.Evaluable()
			{
					public final core.reflect.NAST eval()
					{
						// core:Either<String String>
						final Thunk<core.NEither> currMatch = new Thunk(new Thunk.Evaluable()
			{
					public final core.NEither eval()
					{
						// Builds a one-off reify function and applies it to the lexeme child's
						// value attribute; reifyChecked is given String as the target type, and
						// the declared function type maps an AST to Either<String, String>.
						return new common.NodeFactory<core.NEither>()
			{
					public final core.NEither invoke(final Object[] children, final Object[] annotations)
					{
						assert(children != null && children.length == 1);
						assert(annotations == null || annotations.length == 0);
						final common.TypeRep resultType = new common.BaseTypeRep("String");
						return (core.NEither)common.Reflection.reifyChecked(resultType, (core.reflect.NAST) common.Util.demand(children[0]));
					}
					public final common.FunctionTypeRep getType()
			{

			{
	return new common.FunctionTypeRep(
			new common.BaseTypeRep("core:Either",
			
				new common.BaseTypeRep("String"),
				new common.BaseTypeRep("String")
			
			
		),
		
		new common.TypeRep[]{new common.BaseTypeRep("core:reflect:AST")},
		
		
		
		
		new String[]{},
		
		
		
		new common.TypeRep[0]
	);
	}
			}

					public final String toString()
			{
						return "reify";
					}
			}
			.invoke(new Object[]{context.childDecoratedSynthesizedLazy(silver.rewrite.PterminalASTExpr.i_lexeme, silver.rewrite.Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr)}, null);
					}
			}
			);
						// Pattern matcher over the decorated reify result; the while loop lets a
						// non-matching node be replaced by its forward and retried without
						// recursion.
						return new common.PatternLazy<DecoratedNode, core.reflect.NAST >()
			{
					public final core.reflect.NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter)
					{
						while (true) /*Allow tail calling*/
			{
		final DecoratedNode scrutinee = scrutineeIter;
		final Node scrutineeNode = scrutineeIter.undecorate();
		// A Right constructor matches; its child 0 is bound lazily as the lexeme string and read
		// only when the PterminalAST needs it.
		if (scrutineeNode instanceof core.Pright)
				{final Thunk<common.StringCatter> pvString = new Thunk(new Thunk.Evaluable()
			{
					public final common.StringCatter eval()
					{
						return (common.StringCatter)scrutinee.childAsIs(0);
					}
			}
			);
				return (core.reflect.NAST)new Thunk(new Thunk.Evaluable()
			{
					public final core.reflect.NAST eval()
					{
						// core:Either<String core:Location>
						final Thunk<core.NEither> currMatchInner = new Thunk(new Thunk.Evaluable()
			{
					public final core.NEither eval()
					{
						// Same reify step for the location child, this time with target type
						// Location, so the Right branch carries a core Location node.
						return new common.NodeFactory<core.NEither>()
			{
					public final core.NEither invoke(final Object[] children, final Object[] annotations)
					{
						assert(children != null && children.length == 1);
						assert(annotations == null || annotations.length == 0);
						final common.TypeRep resultType = new common.BaseTypeRep("core:Location",new common.TypeRep[]{});
						return (core.NEither)common.Reflection.reifyChecked(resultType, (core.reflect.NAST) common.Util.demand(children[0]));
					}
					public final common.FunctionTypeRep getType()
			{

			{
	return new common.FunctionTypeRep(
			new common.BaseTypeRep("core:Either",
			
				new common.BaseTypeRep("String"),
				new common.BaseTypeRep("core:Location",new common.TypeRep[]{})
			
			
		),
		
		new common.TypeRep[]{new common.BaseTypeRep("core:reflect:AST")},
		
		
		
		
		new String[]{},
		
		
		
		new common.TypeRep[0]
	);
	}
			}

					public final String toString()
			{
						return "reify";
					}
			}
			.invoke(new Object[]{context.childDecoratedSynthesizedLazy(silver.rewrite.PterminalASTExpr.i_location, silver.rewrite.Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr)}, null);
					}
			}
			);
						return new common.PatternLazy<DecoratedNode, core.reflect.NAST >()
			{
					public final core.reflect.NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter)
					{
						while (true) /*Allow tail calling*/
			{
		final DecoratedNode scrutinee = scrutineeIter;
		final Node scrutineeNode = scrutineeIter.undecorate();
		// Only a Right matches here as well; pvLocation reads child 0 as a Location when forced.
		if (scrutineeNode instanceof core.Pright)
				{final Thunk<core.NLocation> pvLocation = new Thunk(new Thunk.Evaluable()
			{
					public final core.NLocation eval()
					{
						return (core.NLocation)scrutinee.childAsIs(0);
					}
			}
			);
				return (core.reflect.NAST)new Thunk(new Thunk.Evaluable()
			{
					public final core.reflect.NAST eval()
					{
						// core:Location
						final Thunk<core.NLocation> location = new Thunk(new Thunk.Evaluable()
			{
					public final core.NLocation eval()
					{
						return pvLocation.eval();
					}
			}
			);
						return (core.reflect.NAST)new Thunk(new Thunk.Evaluable()
			{
					public final core.reflect.NAST eval()
					{
						// common:StringCatter
						final Thunk<common.StringCatter> lexeme = new Thunk(new Thunk.Evaluable()
			{
					public final common.StringCatter eval()
					{
						return pvString.eval();
					}
			}
			);
						// The terminal name is passed as the unforced child, while the lexeme and
						// the location come from the two matched Right values.
						return new PterminalAST(context.childAsIsLazy(silver.rewrite.PterminalASTExpr.i_terminalName),lexeme,location);
					}
			}
			).eval();
					}
			}
			).eval();
				}
		// A node that is not a Right and has no forward fails the match; one that does forward is
		// replaced by its forward and tested again on the next loop pass.
		if (!scrutineeIter.undecorate().hasForward()) {
			return failThunk.eval();
		}
		scrutineeIter = scrutineeIter.forward();
					}
			}
			}
			.eval(context, currMatchInner.eval().decorate(context, (Lazy[])null));
					}
			}
			).eval();
				}
		// Same fallback for the outer lexeme match: fail if there is no forward, otherwise follow
		// the forward and loop.
		if (!scrutineeIter.undecorate().hasForward()) {
			return failThunk.eval();
		}
		scrutineeIter = scrutineeIter.forward();
					}
			}
			}
			.eval(context, currMatch.eval().decorate(context, (Lazy[])null));
					}
			}
			).eval();
					}
			}
			).eval();
					}
				};
			}
		}
		/**
		 * Reify an AST of this production into a node of this type.
		 */
		public static PterminalASTExpr reify(
				final common.TypeRep resultType,
				final core.reflect.NAST[] childASTs,
				final String[] annotationNames,
				final core.reflect.NAST[] annotationASTs) {
			// Annotation names and ASTs must pair one to one; this production accepts no
			// annotations, which the check further down enforces.
			assert(annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr",new TypeRep[]{});
			// The requested result type must unify with ASTExpr; for example, asking for String
			// here raises a SilverError naming both types.
			if (!TypeRep.unify(resultType, givenType)) throw new common.exceptions.SilverError("reify is constructing "+ resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:terminalASTExpr AST.");
			// Exactly three child ASTs are required, in the order terminalName, lexeme, location.
			if (childASTs.length != 3) throw new common.exceptions.SilverError("Production silver:rewrite:terminalASTExpr expected 3 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[]{};
			// Compares against an empty array, so any annotation name at all, such as a single
			// name x, is rejected with a message listing the names received.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:rewrite:terminalASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		Object c_terminalName = null;
		try {
	// Each child is reified against its declared type on its own; a failure is rethrown as a
	// ChildReifyTraceException carrying the child name, the child count 3 and the child's index.
	c_terminalName = common.Reflection.reify(new common.BaseTypeRep("String"), childASTs[0]);
	} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.ChildReifyTraceException("silver:rewrite:terminalASTExpr", "terminalName", 3, 0, e);
	}
		Object c_lexeme = null;
		try {
	c_lexeme = common.Reflection.reify(new common.BaseTypeRep("silver:rewrite:ASTExpr",new TypeRep[]{}), childASTs[1]);
	} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.ChildReifyTraceException("silver:rewrite:terminalASTExpr", "lexeme", 3, 1, e);
	}
		Object c_location = null;
		try {
	c_location = common.Reflection.reify(new common.BaseTypeRep("silver:rewrite:ASTExpr",new TypeRep[]{}), childASTs[2]);
	} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.ChildReifyTraceException("silver:rewrite:terminalASTExpr", "location", 3, 2, e);
	}
			return new PterminalASTExpr(c_terminalName, c_lexeme, c_location);
		}
			/**
			 * Shared factory instance that lets callers build this production by position without
			 * naming the class.
			 */
			public static final NodeFactory<NASTExpr> factory = new Factory();
			public static final class Factory extends NodeFactory<NASTExpr> {
				/**
				 * Passes the children through unforced and ignores the annotations; the children
				 * array must hold at least three entries or indexing throws.
				 */
				public final NASTExpr invoke(final Object[] children, final Object[] annotations) {
					return new PterminalASTExpr(children[0], children[1], children[2]);
				}
				/**
				 * Function type String × ASTExpr × ASTExpr → ASTExpr with no annotations, matching
				 * the child order of the constructor.
				 */
				public final FunctionTypeRep getType() {
	
	{
	return new common.FunctionTypeRep(
			new common.BaseTypeRep("silver:rewrite:ASTExpr",new common.TypeRep[]{}),
			
			new common.TypeRep[]{
				new common.BaseTypeRep("String"),
				new common.BaseTypeRep("silver:rewrite:ASTExpr",new common.TypeRep[]{}),
				new common.BaseTypeRep("silver:rewrite:ASTExpr",new common.TypeRep[]{})
			}
			,
		
		
		
		
		new String[]{},
		
		
		
		new common.TypeRep[0]
	);
	}
				}
				public final String toString() {
					return "silver:rewrite:terminalASTExpr";
				}
			}
		
}
