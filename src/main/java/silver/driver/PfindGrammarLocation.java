/*
 * Searches the grammar path for the grammar's folder, all inside invoke. For each folder in order
 * it builds a candidate by joining the folder, given a trailing "/" when it lacks one, with the
 * grammar's relative path. It lists the candidate and tests each entry ending in ".sv" with
 * isFile; the first entry that is a file returns just(candidate) at once. The IO of each listing
 * and test is passed to the next, and the result carries the IO of the last one done.
 */
package silver.driver;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.IOToken;
import common.Lazy;
import common.ListTypeRep;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

/**
 * Function findGrammarLocation: the first folder of the grammar path (in order) that holds the grammar,
 * that is, whose sub-folder for the grammar (its path, as grammarToPath gives it) has at least one
 * source file (name ending in ".sv"); that sub-folder, with a trailing "/", or nothing.
 */
public final class PfindGrammarLocation extends FunctionNode {

	public static final int i_grammarPath = 0;
	public static final int i_searchPath = 1;
	public static final int i_ioin = 2;
	public static final Class<?>[] childTypes = {StringCatter.class, ConsCell.class, IOToken.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_driver_findGrammarLocation;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_grammarPath;
	private Object child_searchPath;
	private Object child_ioin;

	public PfindGrammarLocation(final Object c_grammarPath, final Object c_searchPath, final Object c_ioin) {
		super();
		this.child_grammarPath = c_grammarPath;
		this.child_searchPath = c_searchPath;
		this.child_ioin = c_ioin;
	}

	public final StringCatter getChild_grammarPath() {
		return (StringCatter)(this.child_grammarPath = Util.demand(this.child_grammarPath));
	}

	public final ConsCell getChild_searchPath() {
		return (ConsCell)(this.child_searchPath = Util.demand(this.child_searchPath));
	}

	public final IOToken getChild_ioin() {
		return (IOToken)(this.child_ioin = Util.demand(this.child_ioin));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_grammarPath();
			case 1: return this.getChild_searchPath();
			case 2: return this.getChild_ioin();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_grammarPath;
			case 1: return this.child_searchPath;
			case 2: return this.child_ioin;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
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
		return "silver:driver:findGrammarLocation";
	}

	public static core.NIOVal invoke(final Object c_grammarPath, final Object c_searchPath, final Object c_ioin) {
		try {
			final DecoratedNode context = new PfindGrammarLocation(c_grammarPath, c_searchPath, c_ioin).decorate();
			// The grammar's relative path, as the caller built it with grammarToPath; it is
			// appended unchanged to every folder.
			final StringCatter sub = (StringCatter)context.childAsIs(i_grammarPath);
			Object io = context.childAsIsLazy(i_ioin);
			for(final Object dir : (ConsCell)context.childAsIs(i_searchPath)) {
				final String d = Util.demand(dir).toString();
				// Example: the folders "lib" and "lib/" both become "lib/" followed by sub.
				final StringCatter candidate = new StringCatter(new StringCatter(d.endsWith("/") ? d : d + "/"), sub);
				final DecoratedNode files = core.PlistContents.invoke(candidate, io).decorate(context, (Lazy[])null);
				// The IO is taken lazily from each step, so the calls chain in order without being
				// forced here.
				io = files.contextSynthesizedLazy(core.Init.core_io__ON__core_IOVal);
				for(final Object f : (ConsCell)files.synthesized(core.Init.core_iovalue__ON__core_IOVal)) {
					// Entries whose names do not end in ".sv" are skipped without any IO step.
					if(!Util.demand(f).toString().endsWith(".sv")) {
						continue;
					}
					// The tested path is the candidate directly followed by the entry name. An
					// entry ending in ".sv" that is not a file does not count.
					final DecoratedNode isFile = core.PisFile.invoke(new StringCatter(candidate, (StringCatter)Util.demand(f)), io).decorate(context, (Lazy[])null);
					io = isFile.contextSynthesizedLazy(core.Init.core_io__ON__core_IOVal);
					if(((Boolean)isFile.synthesized(core.Init.core_iovalue__ON__core_IOVal)).booleanValue()) {
						// Returns on the first source file found; later entries and folders are
						// not examined.
						return new core.Pioval(io, new core.Pjust(candidate));
					}
				}
			}
			// Reached when no folder holds a source file, including an empty path; in that case
			// the IO is the input IO unchanged.
			return new core.Pioval(io, new core.Pnothing());
		} catch(final Throwable t) {
			throw new TraceException("Error while evaluating function silver:driver:findGrammarLocation", t);
		}
	}

	public static final NodeFactory<? extends core.NIOVal> factory = new Factory();

	public static final class Factory extends NodeFactory<core.NIOVal> {

		public Factory() {
			super();
		}

		@Override
		public final core.NIOVal invoke(final Object[] children, final Object[] namedNotApplicable) {
			// The children are positional: grammar path, search path, then IO.
			return PfindGrammarLocation.invoke(children[0], children[1], children[2]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Takes a String, a list of String and an IO; gives an IOVal of Maybe String.
			return new FunctionTypeRep(new BaseTypeRep("core:IOVal", new TypeRep[] {new BaseTypeRep("core:Maybe", new TypeRep[] {new BaseTypeRep("String")})}), new TypeRep[] {new BaseTypeRep("String"), new ListTypeRep(new BaseTypeRep("String")), new BaseTypeRep("core:IO", new TypeRep[0])}, new String[0], new TypeRep[0]);
		}

		@Override
		public final String toString() {
			return "silver:driver:findGrammarLocation";
		}
	}
}
