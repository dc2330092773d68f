/*
 * Defines a production of nonterminal Root whose node keeps ten children and forwards to a plain
 * core root built from them. evalForward passes the grammar declaration and the module statements
 * through unchanged, but fills the import and declaration slots from two local attributes. The
 * import local places an import of child m ahead of child is. The declaration local lists a
 * jar-name declaration from parserName, a parser declaration named extendedParser built from m and
 * ms, and a main function that calls driver. initProductionAttributeDefinitions installs these
 * locals into the static localAttributes array by Init key, and they must be there before a
 * decorated node asks for them.
 */
package silver.extension.constructparser;

import common.BaseTypeRep;
import common.NodeFactory;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import silver.definition.core.NRoot;

/**
 * A final NRoot subclass whose only per-instance state is its ten children and the location handed
 * to NRoot. Every attribute equation lives in the static arrays below, so all construct_c nodes
 * share one set of equations.
 */
public final class Pconstruct_c extends silver.definition.core.NRoot
{
	/**
	 * Child slot indices 0 to 9, used by getChild, getChildLazy, the context's childDecoratedLazy
	 * lookups and childInheritedAttributes. They follow the constructor's argument order, so
	 * reordering them without also changing the constructor, reify and Factory.invoke breaks every
	 * positional lookup. i__G_6, i__G_4, i__G_2 and i__G_1 select the fields child_constructKwd,
	 * child_asKwd, child_translatorKwd and child_usingKwd.
	 */
	public static final int i_gdcl = 0;
	public static final int i_mStmts = 1;
	public static final int i_is = 2;
	public static final int i__G_6 = 3;
	public static final int i_parserName = 4;
	public static final int i__G_4 = 5;
	public static final int i_m = 6;
	public static final int i__G_2 = 7;
	public static final int i__G_1 = 8;
	public static final int i_ms = 9;
	/**
	 * Java classes of the ten children in index order, so childTypes[i_m] is NQName.class. Four
	 * entries are token classes (TConstruct_t, TAs_kwd, TTranslator_t, TUsing_t), and the other
	 * six are nonterminal classes.
	 */
	public static final Class<?> [] childTypes = { silver.definition.core.NGrammarDcl.class, silver.definition.core.NModuleStmts.class, silver.definition.core.NImportStmts.class, silver.extension.constructparser.TConstruct_t.class, silver.definition.core.NName.class, silver.definition.core.TAs_kwd.class, silver.definition.core.NQName.class, silver.extension.constructparser.TTranslator_t.class, silver.extension.constructparser.TUsing_t.class, silver.modification.copper.NParserComponents.class };
	/**
	 * Size of the local-attribute arrays below, read from Init. It bounds the keys that getLocal,
	 * getNameOfLocalAttr and getLocalInheritedAttributes accept before an
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_constructparser_construct_c;
	/**
	 * Names of locals by key, read by getNameOfLocalAttr. The array is created with every entry
	 * null, and this class writes none of them itself.
	 */
	public static final String [] occurs_local = new String [num_local_attrs];
	/**
	 * Inherited-attribute equations for the forward tree, one slot per inherited attribute of
	 * NRoot, read by getForwardInheritedAttributes. The array is static, so one table serves every
	 * instance.
	 */
	public static final common.Lazy [] forwardInheritedAttributes = new common.Lazy [silver.definition.core.NRoot.num_inh_attrs];
	/**
	 * Synthesized-attribute equations, one slot per synthesized attribute of NRoot, read by
	 * getSynthesized. A slot with no equation stays null.
	 */
	public static final common.Lazy [] synthesizedAttributes = new common.Lazy [silver.definition.core.NRoot.num_syn_attrs];
	/**
	 * Per-child tables of inherited equations, with one outer slot for each of the 10 children.
	 * The static block gives inner tables only to the six nonterminal children, so slots 3, 5, 7
	 * and 8 stay null.
	 */
	public static final common.Lazy [][] childInheritedAttributes = new common.Lazy [10][];
	/**
	 * Local-attribute equations by Init key, filled by initProductionAttributeDefinitions and
	 * returned by getLocal. The forward reads two of them, importStmts and agDcls.
	 */
	public static final common.Lazy [] localAttributes = new common.Lazy [num_local_attrs];
	/**
	 * Inherited equations for locals, with one outer slot per local key. No inner array is created
	 * here, so every slot starts null.
	 */
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy [num_local_attrs][];
	static {
		// Sizes each nonterminal child's table from that child's own num_inh_attrs. The token
		// slots i__G_6, i__G_4, i__G_2 and i__G_1 are left without a table.
		childInheritedAttributes[i_gdcl] = new common.Lazy [silver.definition.core.NGrammarDcl.num_inh_attrs];
		childInheritedAttributes[i_mStmts] = new common.Lazy [silver.definition.core.NModuleStmts.num_inh_attrs];
		childInheritedAttributes[i_is] = new common.Lazy [silver.definition.core.NImportStmts.num_inh_attrs];
		childInheritedAttributes[i_parserName] = new common.Lazy [silver.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[i_m] = new common.Lazy [silver.definition.core.NQName.num_inh_attrs];
		childInheritedAttributes[i_ms] = new common.Lazy [silver.modification.copper.NParserComponents.num_inh_attrs];
	}

	/**
	 * Children are held as Object because the value stored may still be waiting to be demanded.
	 * The typed getters below force and cast them.
	 */
	private Object child_gdcl;
	private Object child_mStmts;
	private Object child_is;
	private Object child_constructKwd;
	private Object child_parserName;
	private Object child_asKwd;
	private Object child_m;
	private Object child_translatorKwd;
	private Object child_usingKwd;
	private Object child_ms;
	/**
	 * Stores the ten children in the same positional order as the index constants and passes
	 * location to NRoot. No child is checked or forced here, so a wrong or failing child shows up
	 * only when a getter, getChild or getType demands it.
	 */
	public Pconstruct_c(final Object c_gdcl, final Object c_mStmts, final Object c_is, final Object c_constructKwd, final Object c_parserName, final Object c_asKwd, final Object c_m, final Object c_translatorKwd, final Object c_usingKwd, final Object c_ms, final Object location)
	{
		// NRoot keeps this location, and every location thunk in this file reads it back through
		// getAnno_core_location.
		super(location);

		this.child_gdcl = c_gdcl;
		this.child_mStmts = c_mStmts;
		this.child_is = c_is;
		this.child_constructKwd = c_constructKwd;
		this.child_parserName = c_parserName;
		this.child_asKwd = c_asKwd;
		this.child_m = c_m;
		this.child_translatorKwd = c_translatorKwd;
		this.child_usingKwd = c_usingKwd;
		this.child_ms = c_ms;
	}
	/**
	 * Demands the stored value through Util.demand, casts it, and writes the result back into the
	 * field. Later calls and getChildLazy therefore see the forced value instead of evaluating it
	 * again. A value of the wrong class fails here with ClassCastException.
	 */
	public final silver.definition.core.NGrammarDcl getChild_gdcl()
	{
		return (silver.definition.core.NGrammarDcl)(child_gdcl = (silver.definition.core.NGrammarDcl)common.Util.demand(child_gdcl));
	}
	public final silver.definition.core.NModuleStmts getChild_mStmts()
	{
		return (silver.definition.core.NModuleStmts)(child_mStmts = (silver.definition.core.NModuleStmts)common.Util.demand(child_mStmts));
	}
	public final silver.definition.core.NImportStmts getChild_is()
	{
		return (silver.definition.core.NImportStmts)(child_is = (silver.definition.core.NImportStmts)common.Util.demand(child_is));
	}
	/**
	 * Index i__G_6 reads and writes the field child_constructKwd. The getter's name follows the
	 * index constant, not the field.
	 */
	public final silver.extension.constructparser.TConstruct_t getChild__G_6()
	{
		return (silver.extension.constructparser.TConstruct_t)(child_constructKwd = (silver.extension.constructparser.TConstruct_t)common.Util.demand(child_constructKwd));
	}
	public final silver.definition.core.NName getChild_parserName()
	{
		return (silver.definition.core.NName)(child_parserName = (silver.definition.core.NName)common.Util.demand(child_parserName));
	}
	/**
	 * Reads and writes child_asKwd. The same demand, cast and write-back pattern holds for each
	 * token getter.
	 */
	public final silver.definition.core.TAs_kwd getChild__G_4()
	{
		return (silver.definition.core.TAs_kwd)(child_asKwd = (silver.definition.core.TAs_kwd)common.Util.demand(child_asKwd));
	}
	public final silver.definition.core.NQName getChild_m()
	{
		return (silver.definition.core.NQName)(child_m = (silver.definition.core.NQName)common.Util.demand(child_m));
	}
	public final silver.extension.constructparser.TTranslator_t getChild__G_2()
	{
		return (silver.extension.constructparser.TTranslator_t)(child_translatorKwd = (silver.extension.constructparser.TTranslator_t)common.Util.demand(child_translatorKwd));
	}
	public final silver.extension.constructparser.TUsing_t getChild__G_1()
	{
		return (silver.extension.constructparser.TUsing_t)(child_usingKwd = (silver.extension.constructparser.TUsing_t)common.Util.demand(child_usingKwd));
	}
	public final silver.modification.copper.NParserComponents getChild_ms()
	{
		// Last child, index 9. Its forced value is also what the prsr local reaches through
		// childDecoratedLazy(i_ms).
		return (silver.modification.copper.NParserComponents)(child_ms = (silver.modification.copper.NParserComponents)common.Util.demand(child_ms));
	}

	@Override
	public Object getChild(final int index)
	{
		// Maps each index constant to its forcing getter, so a call here can run the child's
		// delayed computation. An index outside 0 to 9 returns null instead of throwing.
		switch(index)
		{
			case i_gdcl:
				return getChild_gdcl();
			case i_mStmts:
				return getChild_mStmts();
			case i_is:
				return getChild_is();
			case i__G_6:
				return getChild__G_6();
			case i_parserName:
				return getChild_parserName();
			case i__G_4:
				return getChild__G_4();
			case i_m:
				return getChild_m();
			case i__G_2:
				return getChild__G_2();
			case i__G_1:
				return getChild__G_1();
			case i_ms:
				return getChild_ms();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index)
	{
		// Returns the stored field without forcing it, so a child that has not been demanded comes
		// back in its delayed form. It uses the same index mapping as getChild and also returns
		// null for an unknown index.
		switch(index)
		{
			case i_gdcl:
				return child_gdcl;
			case i_mStmts:
				return child_mStmts;
			case i_is:
				return child_is;
			case i__G_6:
				return child_constructKwd;
			case i_parserName:
				return child_parserName;
			case i__G_4:
				return child_asKwd;
			case i_m:
				return child_m;
			case i__G_2:
				return child_translatorKwd;
			case i__G_1:
				return child_usingKwd;
			case i_ms:
				return child_ms;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren()
	{
		// Fixed at 10, matching childTypes.length, the constructor arity and the count that reify
		// checks.
		return 10;
	}

	@Override
	public common.Lazy getSynthesized(final int index)
	{
		// Direct array read: an index at or above NRoot.num_syn_attrs throws
		// ArrayIndexOutOfBoundsException, and an attribute with no equation yields null.
		return synthesizedAttributes[index];
	}

	@Override
	public common.Lazy [] getLocalInheritedAttributes(final int key)
	{
		// Every outer slot of localInheritedAttributes starts null, and this class assigns none,
		// so each key in range yields null.
		return localInheritedAttributes[key];
	}

	@Override
	public common.Lazy [] getChildInheritedAttributes(final int key)
	{
		// For the token indices 3, 5, 7 and 8 this returns null, because the static block
		// allocates tables only for the six nonterminal children.
		return childInheritedAttributes[key];
	}


	@Override
	public boolean hasForward()
	{
		// Returns true, telling callers that evalForward supplies a forward tree for this node.
		return true;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context)
	{
		// Builds the forward root in four slots. gdcl and mStmts are passed through undecorated.
		// The import slot takes the local importStmts instead of child is, and the declaration
		// slot takes the local agDcls. transformUndecorate keeps each argument delayed, so neither
		// local is computed until the root demands it.
		return new silver.definition.core.Proot(common.Thunk.transformUndecorate(context.childDecoratedLazy(i_gdcl)), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_mStmts)), common.Thunk.transformUndecorate(context.localDecoratedLazy(Init.importStmts__ON__silver_extension_constructparser_construct_c)), common.Thunk.transformUndecorate(context.localDecoratedLazy(Init.agDcls__ON__silver_extension_constructparser_construct_c)), new common.Thunk(new common.Thunk.Evaluable()
		{

			@Override
				public final Object eval()
				{
					// Copies this node's own location annotation onto the root. The same read
					// gives the location of every nonterminal node built by the locals below.
					return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
				}
		}));
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int index)
	{
		// Direct read from the static table, shared by all instances; null where no forward
		// equation is set.
		return forwardInheritedAttributes[index];
	}

	@Override
	public common.Lazy getLocal(final int key)
	{
		// Returns the equation stored by initProductionAttributeDefinitions, or null if that
		// method has not run for this key.
		return localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs()
	{
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index)
	{
		// Reads occurs_local, so it returns null for a key whose name was never stored.
		return occurs_local[index];
	}

	@Override
	public String getName()
	{
		// Full production name. The same text appears as a literal in getType's and reify's error
		// messages and in Factory.toString, so a rename must touch all of them.
		return "silver:extension:constructparser:construct_c";
	}

	@Override
	public final common.BaseTypeRep getType()
	{
		// Checks the children in index order by unifying each child's runtime type with its
		// declared type, forcing every child along the way. A false unify throws
		// SilverInternalError. A SilverException raised in the try block is rethrown as a
		// TraceException naming the child, so the first failing child ends the walk.
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:GrammarDcl", new common.TypeRep[0]), common.Reflection.getType(getChild_gdcl())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'gdcl' of production 'silver:extension:constructparser:construct_c'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:ModuleStmts", new common.TypeRep[0]), common.Reflection.getType(getChild_mStmts())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'mStmts' of production 'silver:extension:constructparser:construct_c'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:ImportStmts", new common.TypeRep[0]), common.Reflection.getType(getChild_is())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'is' of production 'silver:extension:constructparser:construct_c'", e);
		}
		try {
			// Token types are built from the name alone, and nonterminal types with an empty
			// parameter array. reify and Factory.getType use the same split.
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:constructparser:Construct_t"), common.Reflection.getType(getChild__G_6())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_6' of production 'silver:extension:constructparser:construct_c'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]), common.Reflection.getType(getChild_parserName())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'parserName' of production 'silver:extension:constructparser:construct_c'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:As_kwd"), common.Reflection.getType(getChild__G_4())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:extension:constructparser:construct_c'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:QName", new common.TypeRep[0]), common.Reflection.getType(getChild_m())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'm' of production 'silver:extension:constructparser:construct_c'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:constructparser:Translator_t"), common.Reflection.getType(getChild__G_2())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:extension:constructparser:construct_c'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:constructparser:Using_t"), common.Reflection.getType(getChild__G_1())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:extension:constructparser:construct_c'", e);
		}
		try {
			// Last of the ten checks: the user's parser components must unify with
			// ParserComponents.
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:modification:copper:ParserComponents", new common.TypeRep[0]), common.Reflection.getType(getChild_ms())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'ms' of production 'silver:extension:constructparser:construct_c'", e);
		}
		// Once all ten checks pass, returns the fixed Root type whatever the children are.
		return new common.BaseTypeRep("silver:definition:core:Root", new common.TypeRep[0]);
	}

	/**
	 * Installs the five local equations into localAttributes at their Init keys. Each equation
	 * receives the decorated context and returns a tree built from nested thunks. Nothing is built
	 * until the local is demanded, and each subtree is built only when its parent demands it.
	 * Until this method runs, getLocal returns null for these keys and evalForward has no locals
	 * to read.
	 */
	static void initProductionAttributeDefinitions()
	{
		// agDcls is a three-entry declaration list in the order setJarName, prsr and main, closed
		// by nilAGDcls. Each entry comes from the decorated local of the same name through
		// localDecoratedLazy and is then undecorated, so it is not built a second time here.
		Pconstruct_c.localAttributes[Init.agDcls__ON__silver_extension_constructparser_construct_c] = new common.Lazy() { @Override public final Object eval(final common.DecoratedNode context) {
			return new silver.definition.core.PconsAGDcls(common.Thunk.transformUndecorate(context.localDecoratedLazy(Init.setJarName__ON__silver_extension_constructparser_construct_c)), new common.Thunk(new common.Thunk.Evaluable()
			{

				@Override
				public final Object eval()
				{
					// Second cons cell, holding the parser declaration from the local prsr.
					return new silver.definition.core.PconsAGDcls(common.Thunk.transformUndecorate(context.localDecoratedLazy(Init.prsr__ON__silver_extension_constructparser_construct_c)), new common.Thunk(new common.Thunk.Evaluable()
					{

						@Override
						public final Object eval()
						{
							// Third cons cell, holding the main function from the local main.
							return new silver.definition.core.PconsAGDcls(common.Thunk.transformUndecorate(context.localDecoratedLazy(Init.main__ON__silver_extension_constructparser_construct_c)), new common.Thunk(new common.Thunk.Evaluable()
							{

								@Override
								public final Object eval()
								{
									// Empty tail. Its location, like each cons cell's, is this
									// node's location annotation.
									return new silver.definition.core.PnilAGDcls(new common.Thunk(new common.Thunk.Evaluable()
									{

										@Override
										public final Object eval()
										{
											return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
										}
									}));
								}
							}), new common.Thunk(new common.Thunk.Evaluable()
						{

							@Override
							public final Object eval()
							{
								return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
							}
						}));
						}
					}), new common.Thunk(new common.Thunk.Evaluable()
				{

					@Override
					public final Object eval()
					{
						return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
					}
				}));
				}
			}), new common.Thunk(new common.Thunk.Evaluable()
		{

			@Override
			public final Object eval()
			{
				return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
			}
		}));
		} };
		Pconstruct_c.localAttributes[Init.setJarName__ON__silver_extension_constructparser_construct_c] = new common.Lazy() { @Override public final Object eval(final common.DecoratedNode context) {
			// setJarName is a jar-name declaration whose name is child parserName, passed through
			// undecorated.
			return new silver.definition.core.PjarNameDcl(common.Thunk.transformUndecorate(context.childDecoratedLazy(i_parserName)), new common.Thunk(new common.Thunk.Evaluable()
			{

				@Override
				public final Object eval()
				{
					return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
				}
			}));
		} };
		Pconstruct_c.localAttributes[Init.prsr__ON__silver_extension_constructparser_construct_c] = new common.Lazy() { @Override public final Object eval(final common.DecoratedNode context) {
			// prsr is a parser declaration equivalent to parser extendedParser :: Root { m; ms }.
			// Child m is the first component, taking no modifiers, and the components in child ms
			// follow it. The name must match the extendedParser identifier in main's body, which
			// refers to this parser by that string.
			return new silver.modification.copper.PparserDcl(new common.Thunk(new common.Thunk.Evaluable()
			{

				@Override
				public final Object eval()
				{
					// Keyword tokens built here carry core.PbogusLoc rather than this node's
					// location. The nonterminal nodes around them take the location annotation.
					return new silver.modification.copper.TParser_kwd(new common.StringCatter("parser"), core.PbogusLoc.invoke());
				}
			}), new common.Thunk(new common.Thunk.Evaluable()
		{

			@Override
			public final Object eval()
			{
				// Parser name. The identifier in main's return expression repeats it, so changing
				// one string without the other leaves main naming something other than this
				// parser.
				return silver.definition.core.Pname.invoke(new common.StringCatter("extendedParser"), new common.Thunk(new common.Thunk.Evaluable()
				{

					@Override
					public final Object eval()
					{
						return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
					}
				}));
			}
		}), new common.Thunk(new common.Thunk.Evaluable()
		{

			@Override
			public final Object eval()
			{
				// The :: token separating the parser name from its start type.
				return new silver.definition.core.TColonColon_t(new common.StringCatter("::"), core.PbogusLoc.invoke());
			}
		}), new common.Thunk(new common.Thunk.Evaluable()
		{

			@Override
			public final Object eval()
			{
				// Start type Root, written as a nominal type with botlNone, that is, no
				// type-argument list.
				return new silver.definition.type.syntax.PnominalTypeExpr(new common.Thunk(new common.Thunk.Evaluable()
				{

					@Override
					public final Object eval()
					{
						return new silver.definition.core.PqNameTypeId(new common.Thunk(new common.Thunk.Evaluable()
						{

							@Override
							public final Object eval()
							{
								// Upper-case identifier token naming the type Root, with a
								// placeholder location.
								return new silver.definition.core.TIdUpper_t(new common.StringCatter("Root"), core.PbogusLoc.invoke());
							}
						}), new common.Thunk(new common.Thunk.Evaluable()
						{

							@Override
							public final Object eval()
							{
								return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
							}
						}));
					}
				}), new common.Thunk(new common.Thunk.Evaluable()
				{

					@Override
					public final Object eval()
					{
						return new silver.definition.type.syntax.PbotlNone(new common.Thunk(new common.Thunk.Evaluable()
						{

							@Override
							public final Object eval()
							{
								return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
							}
						}));
					}
				}), new common.Thunk(new common.Thunk.Evaluable()
				{

					@Override
					public final Object eval()
					{
						return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
					}
				}));
			}
		}), new common.Thunk(new common.Thunk.Evaluable()
		{

			@Override
			public final Object eval()
			{
				// Opening brace of the component block. The block holds the component built from
				// child m followed by child ms.
				return new silver.definition.core.TLCurly_t(new common.StringCatter("{"), core.PbogusLoc.invoke());
			}
		}), new common.Thunk(new common.Thunk.Evaluable()
		{

			@Override
			public final Object eval()
			{
				// Conses the module component onto child ms, which is the tail, so m's entry
				// always comes before the user's components.
				return new silver.modification.copper.PconsParserComponent(new common.Thunk(new common.Thunk.Evaluable()
				{

					@Override
					public final Object eval()
					{
						return new silver.modification.copper.PparserComponent(new common.Thunk(new common.Thunk.Evaluable()
						{

							@Override
							public final Object eval()
							{
								// Component module name taken from child m, the same QName that
								// importStmts imports as a whole.
								return new silver.definition.core.PmoduleName(common.Thunk.transformUndecorate(context.childDecoratedLazy(i_m)), new common.Thunk(new common.Thunk.Evaluable()
								{

									@Override
									public final Object eval()
									{
										return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
									}
								}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable()
						{

							@Override
							public final Object eval()
							{
								// Empty modifier list for this component. The semicolon token
								// follows it.
								return new silver.modification.copper.PnilParserComponentModifier(new common.Thunk(new common.Thunk.Evaluable()
								{

									@Override
									public final Object eval()
									{
										return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
									}
								}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable()
						{

							@Override
							public final Object eval()
							{
								return new silver.definition.core.TSemi_t(new common.StringCatter(";"), core.PbogusLoc.invoke());
							}
						}), new common.Thunk(new common.Thunk.Evaluable()
						{

							@Override
							public final Object eval()
							{
								return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
							}
						}));
					}
				}), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_ms)), new common.Thunk(new common.Thunk.Evaluable()
				{

					@Override
					public final Object eval()
					{
						return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
					}
				}));
			}
		}), new common.Thunk(new common.Thunk.Evaluable()
		{

			@Override
			public final Object eval()
			{
				// Closing brace of the parser declaration, with a placeholder location like the
				// other keyword tokens.
				return new silver.definition.core.TRCurly_t(new common.StringCatter("}"), core.PbogusLoc.invoke());
			}
		}), new common.Thunk(new common.Thunk.Evaluable()
		{

			@Override
			public final Object eval()
			{
				return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
			}
		}));
		} };
		Pconstruct_c.localAttributes[Init.main__ON__silver_extension_constructparser_construct_c] = new common.Lazy() { @Override public final Object eval(final common.DecoratedNode context) {
			// main is a function declaration equivalent to function main IOVal<Integer> ::=
			// args::[String] ioIn::IO { return driver(args, ioIn, extendedParser); }. The names
			// args and ioIn appear once in the signature and once in the call, and both copies
			// must agree.
			return new silver.definition.core.PfunctionDcl(new common.Thunk(new common.Thunk.Evaluable()
			{

				@Override
				public final Object eval()
				{
					return new silver.definition.core.TFunction_kwd(new common.StringCatter("function"), core.PbogusLoc.invoke());
				}
			}), new common.Thunk(new common.Thunk.Evaluable()
		{

			@Override
			public final Object eval()
			{
				// Function name main, located at this node's location annotation.
				return silver.definition.core.Pname.invoke(new common.StringCatter("main"), new common.Thunk(new common.Thunk.Evaluable()
				{

					@Override
					public final Object eval()
					{
						return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
					}
				}));
			}
		}), new common.Thunk(new common.Thunk.Evaluable()
		{

			@Override
			public final Object eval()
			{
				// Signature: return type on the left, then the ::= token, then the parameter list
				// built as a cons list that ends in productionRHSNil.
				return new silver.definition.core.PfunctionSignature(new common.Thunk(new common.Thunk.Evaluable()
				{

					@Override
					public final Object eval()
					{
						return new silver.definition.core.PfunctionLHS(new common.Thunk(new common.Thunk.Evaluable()
						{

							@Override
							public final Object eval()
							{
								// Return type IOVal<Integer>: a nominal type whose argument list
								// holds exactly one type.
								return new silver.definition.type.syntax.PnominalTypeExpr(new common.Thunk(new common.Thunk.Evaluable()
								{

									@Override
									public final Object eval()
									{
										return new silver.definition.core.PqNameTypeId(new common.Thunk(new common.Thunk.Evaluable()
										{

											@Override
											public final Object eval()
											{
												return new silver.definition.core.TIdUpper_t(new common.StringCatter("IOVal"), core.PbogusLoc.invoke());
											}
										}), new common.Thunk(new common.Thunk.Evaluable()
										{

											@Override
											public final Object eval()
											{
												return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
											}
										}));
									}
								}), new common.Thunk(new common.Thunk.Evaluable()
								{

									@Override
									public final Object eval()
									{
										return new silver.definition.type.syntax.PbotlSome(new common.Thunk(new common.Thunk.Evaluable()
										{

											@Override
											public final Object eval()
											{
												return new silver.definition.core.TLT_t(new common.StringCatter("<"), core.PbogusLoc.invoke());
											}
										}), new common.Thunk(new common.Thunk.Evaluable()
										{

											@Override
											public final Object eval()
											{
												// A single-element type list containing the Integer
												// type, which gives IOVal its one argument.
												return new silver.definition.type.syntax.PtypeListSingle(new common.Thunk(new common.Thunk.Evaluable()
												{

													@Override
													public final Object eval()
													{
														return new silver.definition.type.syntax.PintegerTypeExpr(new common.Thunk(new common.Thunk.Evaluable()
														{

															@Override
															public final Object eval()
															{
																return new silver.definition.type.syntax.TInteger_tkwd(new common.StringCatter("Integer"), core.PbogusLoc.invoke());
															}
														}), new common.Thunk(new common.Thunk.Evaluable()
														{

															@Override
															public final Object eval()
															{
																return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
															}
														}));
													}
												}), new common.Thunk(new common.Thunk.Evaluable()
												{

													@Override
													public final Object eval()
													{
														return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
													}
												}));
											}
										}), new common.Thunk(new common.Thunk.Evaluable()
										{

											@Override
											public final Object eval()
											{
												return new silver.definition.core.TGT_t(new common.StringCatter(">"), core.PbogusLoc.invoke());
											}
										}), new common.Thunk(new common.Thunk.Evaluable()
										{

											@Override
											public final Object eval()
											{
												return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
											}
										}));
									}
								}), new common.Thunk(new common.Thunk.Evaluable()
								{

									@Override
									public final Object eval()
									{
										return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
									}
								}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable()
						{

							@Override
							public final Object eval()
							{
								return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
							}
						}));
					}
				}), new common.Thunk(new common.Thunk.Evaluable()
				{

					@Override
					public final Object eval()
					{
						// The ::= token between return type and parameters, with a placeholder
						// location.
						return new silver.definition.core.TCCEQ_t(new common.StringCatter("::="), core.PbogusLoc.invoke());
					}
				}), new common.Thunk(new common.Thunk.Evaluable()
				{

					@Override
					public final Object eval()
					{
						// First parameter, args, of list type [String].
						return new silver.definition.core.PproductionRHSCons(new common.Thunk(new common.Thunk.Evaluable()
						{

							@Override
							public final Object eval()
							{
								return new silver.definition.core.PproductionRHSElem(new common.Thunk(new common.Thunk.Evaluable()
								{

									@Override
									public final Object eval()
									{
										return silver.definition.core.Pname.invoke(new common.StringCatter("args"), new common.Thunk(new common.Thunk.Evaluable()
										{

											@Override
											public final Object eval()
											{
												return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
											}
										}));
									}
								}), new common.Thunk(new common.Thunk.Evaluable()
								{

									@Override
									public final Object eval()
									{
										return new silver.definition.core.TColonColon_t(new common.StringCatter("::"), core.PbogusLoc.invoke());
									}
								}), new common.Thunk(new common.Thunk.Evaluable()
								{

									@Override
									public final Object eval()
									{
										// List type built from bracket tokens around the String
										// type. Both brackets use placeholder locations.
										return new silver.extension.list.PlistTypeExpr(new common.Thunk(new common.Thunk.Evaluable()
										{

											@Override
											public final Object eval()
											{
												return new silver.extension.list.TLSqr_t(new common.StringCatter("["), core.PbogusLoc.invoke());
											}
										}), new common.Thunk(new common.Thunk.Evaluable()
										{

											@Override
											public final Object eval()
											{
												return new silver.definition.type.syntax.PstringTypeExpr(new common.Thunk(new common.Thunk.Evaluable()
												{

													@Override
													public final Object eval()
													{
														return new silver.definition.type.syntax.TString_tkwd(new common.StringCatter("String"), core.PbogusLoc.invoke());
													}
												}), new common.Thunk(new common.Thunk.Evaluable()
												{

													@Override
													public final Object eval()
													{
														return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
													}
												}));
											}
										}), new common.Thunk(new common.Thunk.Evaluable()
										{

											@Override
											public final Object eval()
											{
												return new silver.extension.list.TRSqr_t(new common.StringCatter("]"), core.PbogusLoc.invoke());
											}
										}), new common.Thunk(new common.Thunk.Evaluable()
										{

											@Override
											public final Object eval()
											{
												return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
											}
										}));
									}
								}), new common.Thunk(new common.Thunk.Evaluable()
								{

									@Override
									public final Object eval()
									{
										return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
									}
								}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable()
						{

							@Override
							public final Object eval()
							{
								// Second parameter, ioIn, of nominal type IO with no type
								// arguments. The parameter list ends after it.
								return new silver.definition.core.PproductionRHSCons(new common.Thunk(new common.Thunk.Evaluable()
								{

									@Override
									public final Object eval()
									{
										return new silver.definition.core.PproductionRHSElem(new common.Thunk(new common.Thunk.Evaluable()
										{

											@Override
											public final Object eval()
											{
												return silver.definition.core.Pname.invoke(new common.StringCatter("ioIn"), new common.Thunk(new common.Thunk.Evaluable()
												{

													@Override
													public final Object eval()
													{
														return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
													}
												}));
											}
										}), new common.Thunk(new common.Thunk.Evaluable()
										{

											@Override
											public final Object eval()
											{
												return new silver.definition.core.TColonColon_t(new common.StringCatter("::"), core.PbogusLoc.invoke());
											}
										}), new common.Thunk(new common.Thunk.Evaluable()
										{

											@Override
											public final Object eval()
											{
												return new silver.definition.type.syntax.PnominalTypeExpr(new common.Thunk(new common.Thunk.Evaluable()
												{

													@Override
													public final Object eval()
													{
														return new silver.definition.core.PqNameTypeId(new common.Thunk(new common.Thunk.Evaluable()
														{

															@Override
															public final Object eval()
															{
																return new silver.definition.core.TIdUpper_t(new common.StringCatter("IO"), core.PbogusLoc.invoke());
															}
														}), new common.Thunk(new common.Thunk.Evaluable()
														{

															@Override
															public final Object eval()
															{
																return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
															}
														}));
													}
												}), new common.Thunk(new common.Thunk.Evaluable()
												{

													@Override
													public final Object eval()
													{
														return new silver.definition.type.syntax.PbotlNone(new common.Thunk(new common.Thunk.Evaluable()
														{

															@Override
															public final Object eval()
															{
																return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
															}
														}));
													}
												}), new common.Thunk(new common.Thunk.Evaluable()
												{

													@Override
													public final Object eval()
													{
														return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
													}
												}));
											}
										}), new common.Thunk(new common.Thunk.Evaluable()
										{

											@Override
											public final Object eval()
											{
												return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
											}
										}));
									}
								}), new common.Thunk(new common.Thunk.Evaluable()
								{

									@Override
									public final Object eval()
									{
										// Closes the parameter list, so main takes exactly two
										// parameters.
										return new silver.definition.core.PproductionRHSNil(new common.Thunk(new common.Thunk.Evaluable()
										{

											@Override
											public final Object eval()
											{
												return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
											}
										}));
									}
								}), new common.Thunk(new common.Thunk.Evaluable()
								{

									@Override
									public final Object eval()
									{
										return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
									}
								}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable()
						{

							@Override
							public final Object eval()
							{
								return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
							}
						}));
					}
				}), new common.Thunk(new common.Thunk.Evaluable()
				{

					@Override
					public final Object eval()
					{
						return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
					}
				}));
			}
		}), new common.Thunk(new common.Thunk.Evaluable()
		{

			@Override
			public final Object eval()
			{
				// Function body holding exactly one statement. productionStmtsSnoc appends the
				// return onto an empty statement list.
				return new silver.definition.core.PproductionBody(new common.Thunk(new common.Thunk.Evaluable()
				{

					@Override
					public final Object eval()
					{
						return new silver.definition.core.TLCurly_t(new common.StringCatter("{"), core.PbogusLoc.invoke());
					}
				}), new common.Thunk(new common.Thunk.Evaluable()
				{

					@Override
					public final Object eval()
					{
						return new silver.definition.core.PproductionStmtsSnoc(new common.Thunk(new common.Thunk.Evaluable()
						{

							@Override
							public final Object eval()
							{
								return new silver.definition.core.PproductionStmtsNil(new common.Thunk(new common.Thunk.Evaluable()
								{

									@Override
									public final Object eval()
									{
										return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
									}
								}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable()
						{

							@Override
							public final Object eval()
							{
								// Return statement whose expression is the call driver(args, ioIn,
								// extendedParser).
								return new silver.definition.core.PreturnDef(new common.Thunk(new common.Thunk.Evaluable()
								{

									@Override
									public final Object eval()
									{
										return new silver.definition.core.TReturn_kwd(new common.StringCatter("return"), core.PbogusLoc.invoke());
									}
								}), new common.Thunk(new common.Thunk.Evaluable()
								{

									@Override
									public final Object eval()
									{
										// Applies the name driver to a three-argument list, placed
										// between parenthesis tokens.
										return new silver.definition.core.PapplicationExpr(new common.Thunk(new common.Thunk.Evaluable()
										{

											@Override
											public final Object eval()
											{
												return new silver.definition.core.PbaseExpr(new common.Thunk(new common.Thunk.Evaluable()
												{

													@Override
													public final Object eval()
													{
														return new silver.definition.core.PqNameId(new common.Thunk(new common.Thunk.Evaluable()
														{

															@Override
															public final Object eval()
															{
																return new silver.definition.core.PnameIdLower(new common.Thunk(new common.Thunk.Evaluable()
																{

																	@Override
																	public final Object eval()
																	{
																		// Identifier tokens in this call carry fixed
																		// core.Ploc values naming Construct.sv instead of
																		// PbogusLoc. The nodes wrapping them reuse those
																		// same values instead of this node's location
																		// annotation.
																		return new silver.definition.core.TIdLower_t(new common.StringCatter("driver"), new core.Ploc(new common.StringCatter("Construct.sv"), 64, 26, 64, 32, 2730, 2736));
																	}
																}), new common.Thunk(new common.Thunk.Evaluable()
																{

																	@Override
																	public final Object eval()
																	{
																		return new core.Ploc(new common.StringCatter("Construct.sv"), 64, 26, 64, 32, 2730, 2736);
																	}
																}));
															}
														}), new common.Thunk(new common.Thunk.Evaluable()
														{

															@Override
															public final Object eval()
															{
																return new core.Ploc(new common.StringCatter("Construct.sv"), 64, 26, 64, 32, 2730, 2736);
															}
														}));
													}
												}), new common.Thunk(new common.Thunk.Evaluable()
												{

													@Override
													public final Object eval()
													{
														return new core.Ploc(new common.StringCatter("Construct.sv"), 64, 26, 64, 32, 2730, 2736);
													}
												}));
											}
										}), new common.Thunk(new common.Thunk.Evaluable()
										{

											@Override
											public final Object eval()
											{
												return new silver.definition.core.TLParen_t(new common.StringCatter("("), new core.Ploc(new common.StringCatter("Construct.sv"), 64, 32, 64, 33, 2736, 2737));
											}
										}), new common.Thunk(new common.Thunk.Evaluable()
										{

											@Override
											public final Object eval()
											{
												// The argument list is built as a snoc list from
												// left to right: oneAppExprs starts with args, then
												// ioIn is appended, then extendedParser. This gives
												// the order args, ioIn, extendedParser.
												return new silver.definition.core.PsnocAppExprs(new common.Thunk(new common.Thunk.Evaluable()
												{

													@Override
													public final Object eval()
													{
														return new silver.definition.core.PsnocAppExprs(new common.Thunk(new common.Thunk.Evaluable()
														{

															@Override
															public final Object eval()
															{
																return new silver.definition.core.PoneAppExprs(new common.Thunk(new common.Thunk.Evaluable()
																{

																	@Override
																	public final Object eval()
																	{
																		// Each argument is a presentAppExpr around a base
																		// expression that names a variable by a lower-case
																		// identifier.
																		return new silver.definition.core.PpresentAppExpr(new common.Thunk(new common.Thunk.Evaluable()
																		{

																			@Override
																			public final Object eval()
																			{
																				return new silver.definition.core.PbaseExpr(new common.Thunk(new common.Thunk.Evaluable()
																				{

																					@Override
																					public final Object eval()
																					{
																						return new silver.definition.core.PqNameId(new common.Thunk(new common.Thunk.Evaluable()
																						{

																							@Override
																							public final Object eval()
																							{
																								return new silver.definition.core.PnameIdLower(new common.Thunk(new common.Thunk.Evaluable()
																								{

																									@Override
																									public final Object eval()
																									{
																										return new silver.definition.core.TIdLower_t(new common.StringCatter("args"), new core.Ploc(new common.StringCatter("Construct.sv"), 64, 33, 64, 37, 2737, 2741));
																									}
																								}), new common.Thunk(new common.Thunk.Evaluable()
																								{

																									@Override
																									public final Object eval()
																									{
																										return new core.Ploc(new common.StringCatter("Construct.sv"), 64, 33, 64, 37, 2737, 2741);
																									}
																								}));
																							}
																						}), new common.Thunk(new common.Thunk.Evaluable()
																						{

																							@Override
																							public final Object eval()
																							{
																								return new core.Ploc(new common.StringCatter("Construct.sv"), 64, 33, 64, 37, 2737, 2741);
																							}
																						}));
																					}
																				}), new common.Thunk(new common.Thunk.Evaluable()
																				{

																					@Override
																					public final Object eval()
																					{
																						return new core.Ploc(new common.StringCatter("Construct.sv"), 64, 33, 64, 37, 2737, 2741);
																					}
																				}));
																			}
																		}), new common.Thunk(new common.Thunk.Evaluable()
																		{

																			@Override
																			public final Object eval()
																			{
																				return new core.Ploc(new common.StringCatter("Construct.sv"), 64, 33, 64, 37, 2737, 2741);
																			}
																		}));
																	}
																}), new common.Thunk(new common.Thunk.Evaluable()
																{

																	@Override
																	public final Object eval()
																	{
																		return new core.Ploc(new common.StringCatter("Construct.sv"), 64, 33, 64, 37, 2737, 2741);
																	}
																}));
															}
														}), new common.Thunk(new common.Thunk.Evaluable()
														{

															@Override
															public final Object eval()
															{
																return new silver.definition.core.TComma_t(new common.StringCatter(","), new core.Ploc(new common.StringCatter("Construct.sv"), 64, 37, 64, 38, 2741, 2742));
															}
														}), new common.Thunk(new common.Thunk.Evaluable()
														{

															@Override
															public final Object eval()
															{
																// Second argument, ioIn, matching the second
																// parameter's name.
																return new silver.definition.core.PpresentAppExpr(new common.Thunk(new common.Thunk.Evaluable()
																{

																	@Override
																	public final Object eval()
																	{
																		return new silver.definition.core.PbaseExpr(new common.Thunk(new common.Thunk.Evaluable()
																		{

																			@Override
																			public final Object eval()
																			{
																				return new silver.definition.core.PqNameId(new common.Thunk(new common.Thunk.Evaluable()
																				{

																					@Override
																					public final Object eval()
																					{
																						return new silver.definition.core.PnameIdLower(new common.Thunk(new common.Thunk.Evaluable()
																						{

																							@Override
																							public final Object eval()
																							{
																								return new silver.definition.core.TIdLower_t(new common.StringCatter("ioIn"), new core.Ploc(new common.StringCatter("Construct.sv"), 64, 39, 64, 43, 2743, 2747));
																							}
																						}), new common.Thunk(new common.Thunk.Evaluable()
																						{

																							@Override
																							public final Object eval()
																							{
																								return new core.Ploc(new common.StringCatter("Construct.sv"), 64, 39, 64, 43, 2743, 2747);
																							}
																						}));
																					}
																				}), new common.Thunk(new common.Thunk.Evaluable()
																				{

																					@Override
																					public final Object eval()
																					{
																						return new core.Ploc(new common.StringCatter("Construct.sv"), 64, 39, 64, 43, 2743, 2747);
																					}
																				}));
																			}
																		}), new common.Thunk(new common.Thunk.Evaluable()
																		{

																			@Override
																			public final Object eval()
																			{
																				return new core.Ploc(new common.StringCatter("Construct.sv"), 64, 39, 64, 43, 2743, 2747);
																			}
																		}));
																	}
																}), new common.Thunk(new common.Thunk.Evaluable()
																{

																	@Override
																	public final Object eval()
																	{
																		return new core.Ploc(new common.StringCatter("Construct.sv"), 64, 39, 64, 43, 2743, 2747);
																	}
																}));
															}
														}), new common.Thunk(new common.Thunk.Evaluable()
														{

															@Override
															public final Object eval()
															{
																return new core.Ploc(new common.StringCatter("Construct.sv"), 64, 33, 64, 43, 2737, 2747);
															}
														}));
													}
												}), new common.Thunk(new common.Thunk.Evaluable()
												{

													@Override
													public final Object eval()
													{
														return new silver.definition.core.TComma_t(new common.StringCatter(","), new core.Ploc(new common.StringCatter("Construct.sv"), 64, 43, 64, 44, 2747, 2748));
													}
												}), new common.Thunk(new common.Thunk.Evaluable()
												{

													@Override
													public final Object eval()
													{
														// Third argument, extendedParser, which names the
														// parser declared in prsr.
														return new silver.definition.core.PpresentAppExpr(new common.Thunk(new common.Thunk.Evaluable()
														{

															@Override
															public final Object eval()
															{
																return new silver.definition.core.PbaseExpr(new common.Thunk(new common.Thunk.Evaluable()
																{

																	@Override
																	public final Object eval()
																	{
																		return new silver.definition.core.PqNameId(new common.Thunk(new common.Thunk.Evaluable()
																		{

																			@Override
																			public final Object eval()
																			{
																				return new silver.definition.core.PnameIdLower(new common.Thunk(new common.Thunk.Evaluable()
																				{

																					@Override
																					public final Object eval()
																					{
																						// Must stay equal to the parser name given in the
																						// prsr local.
																						return new silver.definition.core.TIdLower_t(new common.StringCatter("extendedParser"), new core.Ploc(new common.StringCatter("Construct.sv"), 64, 45, 64, 59, 2749, 2763));
																					}
																				}), new common.Thunk(new common.Thunk.Evaluable()
																				{

																					@Override
																					public final Object eval()
																					{
																						return new core.Ploc(new common.StringCatter("Construct.sv"), 64, 45, 64, 59, 2749, 2763);
																					}
																				}));
																			}
																		}), new common.Thunk(new common.Thunk.Evaluable()
																		{

																			@Override
																			public final Object eval()
																			{
																				return new core.Ploc(new common.StringCatter("Construct.sv"), 64, 45, 64, 59, 2749, 2763);
																			}
																		}));
																	}
																}), new common.Thunk(new common.Thunk.Evaluable()
																{

																	@Override
																	public final Object eval()
																	{
																		return new core.Ploc(new common.StringCatter("Construct.sv"), 64, 45, 64, 59, 2749, 2763);
																	}
																}));
															}
														}), new common.Thunk(new common.Thunk.Evaluable()
														{

															@Override
															public final Object eval()
															{
																return new core.Ploc(new common.StringCatter("Construct.sv"), 64, 45, 64, 59, 2749, 2763);
															}
														}));
													}
												}), new common.Thunk(new common.Thunk.Evaluable()
												{

													@Override
													public final Object eval()
													{
														return new core.Ploc(new common.StringCatter("Construct.sv"), 64, 33, 64, 59, 2737, 2763);
													}
												}));
											}
										}), new common.Thunk(new common.Thunk.Evaluable()
										{

											@Override
											public final Object eval()
											{
												return new silver.definition.core.TRParen_t(new common.StringCatter(")"), new core.Ploc(new common.StringCatter("Construct.sv"), 64, 59, 64, 60, 2763, 2764));
											}
										}), new common.Thunk(new common.Thunk.Evaluable()
										{

											@Override
											public final Object eval()
											{
												return new core.Ploc(new common.StringCatter("Construct.sv"), 64, 26, 64, 60, 2730, 2764);
											}
										}));
									}
								}), new common.Thunk(new common.Thunk.Evaluable()
								{

									@Override
									public final Object eval()
									{
										// The statement's closing semicolon goes back to
										// PbogusLoc, unlike the call tokens.
										return new silver.definition.core.TSemi_t(new common.StringCatter(";"), core.PbogusLoc.invoke());
									}
								}), new common.Thunk(new common.Thunk.Evaluable()
								{

									@Override
									public final Object eval()
									{
										return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
									}
								}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable()
						{

							@Override
							public final Object eval()
							{
								return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
							}
						}));
					}
				}), new common.Thunk(new common.Thunk.Evaluable()
				{

					@Override
					public final Object eval()
					{
						return new silver.definition.core.TRCurly_t(new common.StringCatter("}"), core.PbogusLoc.invoke());
					}
				}), new common.Thunk(new common.Thunk.Evaluable()
				{

					@Override
					public final Object eval()
					{
						return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
					}
				}));
			}
		}), new common.Thunk(new common.Thunk.Evaluable()
		{

			@Override
			public final Object eval()
			{
				return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
			}
		}));
		} };
		// importStmts conses an import of module m onto the user's import list from child is. The
		// forward root's import list therefore always begins with import m; and the user's imports
		// follow in their own order.
		Pconstruct_c.localAttributes[Init.importStmts__ON__silver_extension_constructparser_construct_c] = new common.Lazy() { @Override public final Object eval(final common.DecoratedNode context) {
			return new silver.definition.core.PconsImportStmts(new common.Thunk(new common.Thunk.Evaluable()
			{

				@Override
				public final Object eval()
				{
					return new silver.definition.core.PimportStmt(new common.Thunk(new common.Thunk.Evaluable()
					{

						@Override
						public final Object eval()
						{
							return new silver.definition.core.TImport_kwd(new common.StringCatter("import"), core.PbogusLoc.invoke());
						}
					}), new common.Thunk(new common.Thunk.Evaluable()
					{

						@Override
						public final Object eval()
						{
							// Imports module m as a whole through moduleAll, using the same child
							// that names the parser component.
							return new silver.definition.core.PmoduleAll(common.Thunk.transformUndecorate(context.childDecoratedLazy(i_m)), new common.Thunk(new common.Thunk.Evaluable()
							{

								@Override
								public final Object eval()
								{
									return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
								}
							}));
						}
					}), new common.Thunk(new common.Thunk.Evaluable()
					{

						@Override
						public final Object eval()
						{
							return new silver.definition.core.TSemi_t(new common.StringCatter(";"), core.PbogusLoc.invoke());
						}
					}), new common.Thunk(new common.Thunk.Evaluable()
					{

						@Override
						public final Object eval()
						{
							return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
						}
					}));
				}
			}), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_is)), new common.Thunk(new common.Thunk.Evaluable()
			{

				@Override
				public final Object eval()
				{
					return ((silver.definition.core.NRoot)context.undecorate()).getAnno_core_location();
				}
			}));
		} };
	}

	/**
	 * Rebuilds this production from a reflected AST. It checks the requested type, the child count
	 * and the annotation names first. It then reifies each child against its declared type and the
	 * location last, and builds the node only when every step succeeds.
	 */
	public static Pconstruct_c reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
		// Java assert, active only when assertions are enabled.
		assert annotationNames.length == annotationASTs.length;
		int locationIndex = 0;

		// Check the type of this NAST.
		TypeRep givenType = new BaseTypeRep("silver:definition:core:Root", new TypeRep[0]);
		// Fails with SilverError when the requested result type cannot unify with Root. The
		// message names both types.
		if(!TypeRep.unify(resultType, givenType))
			throw new SilverError(
				"reify is constructing " + resultType.toString() + ", " +
				"but found " + givenType.toString() + " production " +
				"silver:extension:constructparser:construct_c AST."
			);
		// Check this NAST has 10 children.
		if(childASTs.length != 10)
			throw new SilverError(
				"Production silver:extension:constructparser:construct_c expected 10 child(ren), but got " +
				childASTs.length + "."
			);
		// Check this NAST has 1 annotation named 'core:location'.
		String[] expectedAnnotationNames = {"core:location"};
		// Arrays.equals demands exactly one name, core:location, in that single position. A
		// missing or extra annotation fails here, and Util.namesToString spells out both lists,
		// using no or none for an empty one.
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError(
				"Production silver:extension:constructparser:construct_c expected " +
				Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
				Util.namesToString(annotationNames, "none") + "."
			);

		Object gdcl = null;
		try {
			// Each child is reified against the type getType checks for that index. A failure is
			// wrapped with the production name, child name, child count 10 and the index (here 0),
			// so the trace points to the failing child.
			gdcl = (Object) Reflection.reify(new BaseTypeRep("silver:definition:core:GrammarDcl", new TypeRep[0]), childASTs[0]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException(
				"silver:extension:constructparser:construct_c",
				"gdcl", 10, 0, e
			);
		}

		Object mStmts = null;
		try {
			mStmts = (Object) Reflection.reify(new BaseTypeRep("silver:definition:core:ModuleStmts", new TypeRep[0]), childASTs[1]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException(
				"silver:extension:constructparser:construct_c",
				"mStmts", 10, 1, e
			);
		}

		Object is = null;
		try {
			is = (Object) Reflection.reify(new BaseTypeRep("silver:definition:core:ImportStmts", new TypeRep[0]), childASTs[2]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException(
				"silver:extension:constructparser:construct_c",
				"is", 10, 2, e
			);
		}

		Object constructKwd = null;
		try {
			// Token child reified with a name-only type, matching the token form used in getType.
			// Error messages use the index name _G_6, not constructKwd.
			constructKwd = (Object) Reflection.reify(new BaseTypeRep("silver:extension:constructparser:Construct_t"), childASTs[3]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException(
				"silver:extension:constructparser:construct_c",
				"_G_6", 10, 3, e
			);
		}

		Object parserName = null;
		try {
			parserName = (Object) Reflection.reify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), childASTs[4]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException(
				"silver:extension:constructparser:construct_c",
				"parserName", 10, 4, e
			);
		}

		Object asKwd = null;
		try {
			asKwd = (Object) Reflection.reify(new BaseTypeRep("silver:definition:core:As_kwd"), childASTs[5]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException(
				"silver:extension:constructparser:construct_c",
				"_G_4", 10, 5, e
			);
		}

		Object m = null;
		try {
			m = (Object) Reflection.reify(new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]), childASTs[6]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException(
				"silver:extension:constructparser:construct_c",
				"m", 10, 6, e
			);
		}

		Object translatorKwd = null;
		try {
			translatorKwd = (Object) Reflection.reify(new BaseTypeRep("silver:extension:constructparser:Translator_t"), childASTs[7]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException(
				"silver:extension:constructparser:construct_c",
				"_G_2", 10, 7, e
			);
		}

		Object usingKwd = null;
		try {
			usingKwd = (Object) Reflection.reify(new BaseTypeRep("silver:extension:constructparser:Using_t"), childASTs[8]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException(
				"silver:extension:constructparser:construct_c",
				"_G_1", 10, 8, e
			);
		}

		Object ms = null;
		try {
			// Last child, index 9. A failure here is reported as ms at position 9 of 10.
			ms = (Object) Reflection.reify(new BaseTypeRep("silver:modification:copper:ParserComponents", new TypeRep[0]), childASTs[9]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException(
				"silver:extension:constructparser:construct_c",
				"ms", 10, 9, e
			);
		}

		Object location = null;
		try {
			// The location is reified last, as core:Location from annotationASTs[0], the slot
			// whose name the earlier check fixed.
			location = (Object) Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch (SilverException e) {
			throw new AnnotationReifyTraceException(
				"silver:extension:constructparser:construct_c",
				"core:location", e
			);
		}
		// Arguments are passed in constructor order. The local variable names mirror the fields,
		// not the _G_ index names used in the error messages.
		return new silver.extension.constructparser.Pconstruct_c(gdcl, mStmts, is, constructKwd, parserName, asKwd, m, translatorKwd, usingKwd, ms, location);
	}

	/**
	 * Shared factory instance that builds this production from positional arrays.
	 */
	public static final NodeFactory<NRoot> factory = new Factory();
	public static final class Factory extends NodeFactory<NRoot>
	{

		public Factory()
		{}

		@Override
		public final NRoot invoke(final Object[] children, final Object[] annotations)
		{
			// No arity or type checks are made. children must hold at least ten entries in index
			// order, and annotations must hold the location first. A shorter array throws
			// ArrayIndexOutOfBoundsException, and wrong values surface only when a getter forces
			// them.
			return new Pconstruct_c(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], annotations[0]);
		}

		@Override
		public final common.FunctionTypeRep getType()
		{
			// Function type from the ten child types, in index order, plus the core:location
			// annotation of type core:Location, to Root. It lists the same types that getType and
			// reify check.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:Root", new common.TypeRep[0]),
				new common.TypeRep[] {new common.BaseTypeRep("silver:definition:core:GrammarDcl", new common.TypeRep[0]),new common.BaseTypeRep("silver:definition:core:ModuleStmts", new common.TypeRep[0]),new common.BaseTypeRep("silver:definition:core:ImportStmts", new common.TypeRep[0]),new common.BaseTypeRep("silver:extension:constructparser:Construct_t"),new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]),new common.BaseTypeRep("silver:definition:core:As_kwd"),new common.BaseTypeRep("silver:definition:core:QName", new common.TypeRep[0]),new common.BaseTypeRep("silver:extension:constructparser:Translator_t"),new common.BaseTypeRep("silver:extension:constructparser:Using_t"),new common.BaseTypeRep("silver:modification:copper:ParserComponents", new common.TypeRep[0])},
				new String[] {"core:location"}, new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[0])});
		}

		@Override
		public final String toString()
		{
			// Same production name as getName, repeated as a literal.
			return "silver:extension:constructparser:construct_c";
		}
	}
}
