/*
 * Turns a list of argument strings into a CmdArgs node by matching each argument against a table
 * of (name, Flag) pairs. The work is done directly in invoke: one pass sorts the arguments into
 * switches to apply and plain arguments to keep. A second pass then builds the node from the
 * innermost end outward with each switch's factory. An unknown switch or a trailing option stops
 * at once with a left value. The static attribute tables are sized here, but this file writes no
 * entries into them.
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
 * Function interpretCmdArgs: reads the arguments with a table of switches (name, what it does). A switch
 * made with flag applies its production to the rest of the command line, one made with option
 * applies it to the next argument and the rest; every other argument is kept, in order, in the
 * endCmdArgs at the end. The result is left(message) for an unknown switch or an option without
 * its value, else right(the CmdArgs).
 */
public final class PinterpretCmdArgs extends FunctionNode {

	/**
	 * Child 0 is the switch table and child 1 the argument list, both passed as cons lists.
	 */
	public static final int i_flags = 0;
	public static final int i_args = 1;
	public static final Class<?>[] childTypes = {ConsCell.class, ConsCell.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_driver_interpretCmdArgs;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Both lists are stored as given and demanded by their getters on first use.
	 */
	private Object child_flags;
	private Object child_args;

	public PinterpretCmdArgs(final Object c_flags, final Object c_args) {
		super();
		this.child_flags = c_flags;
		this.child_args = c_args;
	}

	public final ConsCell getChild_flags() {
		// Demands the table and writes the result back into the field, so later calls reuse it.
		return (ConsCell)(this.child_flags = Util.demand(this.child_flags));
	}

	public final ConsCell getChild_args() {
		return (ConsCell)(this.child_args = Util.demand(this.child_args));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_flags();
			case 1: return this.getChild_args();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_flags;
			case 1: return this.child_args;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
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
		return "silver:driver:interpretCmdArgs";
	}

	public static core.NEither invoke(final Object c_flags, final Object c_args) {
		try {
			// The node is decorated only to get a context whose childAsIs gives the two lists.
			final DecoratedNode context = new PinterpretCmdArgs(c_flags, c_args).decorate();
			// plain keeps non-switch arguments in order. applied keeps, for each switch, an array
			// of its factory and, for an option, its value.
			final java.util.ArrayList<Object> plain = new java.util.ArrayList<Object>();
			final java.util.ArrayList<Object[]> applied = new java.util.ArrayList<Object[]>();
			// Walks the argument list once. When an option is matched, the body advances l an
			// extra step so that its value is not read as another argument.
			for(ConsCell l = (ConsCell)context.childAsIs(i_args); !l.nil(); l = l.tail()) {
				final String arg = l.head().toString();
				common.Node found = null;
				// Stops at the first entry whose name equals the argument by exact string
				// comparison, so with duplicate names the earlier entry wins.
				for(ConsCell f = (ConsCell)context.childAsIs(i_flags); !f.nil() && found == null; f = f.tail()) {
					final common.Node entry = (common.Node)f.head();
					// Child 0 of each entry is treated as the name and child 1 as the Flag, and
					// both are demanded before use.
					if(Util.demand(entry.getChild(0)).toString().equals(arg)) {
						found = (common.Node)Util.demand(entry.getChild(1));
					}
				}
				if(found instanceof silver.util.cmdargs.Poption) {
					// An option takes the argument after it as its value.
					if(l.tail().nil()) {
						// For example, args ending in -o, where -o is an option, give
						// left("Missing value for option -o").
						return new core.Pleft(new StringCatter("Missing value for option " + arg));
					}
					l = l.tail();
					// The value is kept as the list's head object, not its string form.
					applied.add(new Object[] {((silver.util.cmdargs.Poption)found).getChild_prod(), l.head()});
				} else if(found != null) {
					// Any found entry that is not an option is cast to a flag and stored with its
					// factory alone. The array length later tells the two kinds apart.
					applied.add(new Object[] {((silver.util.cmdargs.Pflag)found).getChild_prod()});
				} else if(arg.startsWith("-")) {
					return new core.Pleft(new StringCatter("Unknown flag: " + arg));
				} else {
					plain.add(l.head());
				}
			}
			// The switches are applied from the last to the first, so the first one given is the outermost.
			Object result = new silver.util.cmdargs.PendCmdArgs(ConsCell.fromList(plain));
			// Example: args [-I, a, --help, x.sv] give applied [include with "a", help] and plain
			// [x.sv]. Applying from the end builds includeFlag("a", helpFlag(endCmdArgs([x.sv]))).
			for(int i = applied.size() - 1; i >= 0; i--) {
				final Object[] a = applied.get(i);
				final NodeFactory<?> prod = (NodeFactory<?>)a[0];
				// A one-element array means a flag with only the inner node as its child;
				// otherwise the value goes first. The annotation argument is null, which the
				// factories of helpFlag, includeFlag and outFlag do not read.
				result = a.length == 1 ? prod.invoke(new Object[] {result}, null) : prod.invoke(new Object[] {a[1], result}, null);
			}
			return new core.Pright(result);
		} catch(final Throwable t) {
			// Any Throwable raised while reading the lists or calling the factories is rethrown
			// with this function's name. A left value is returned, not thrown.
			throw new TraceException("Error while evaluating function silver:driver:interpretCmdArgs", t);
		}
	}

	public static final NodeFactory<? extends core.NEither> factory = new Factory();

	public static final class Factory extends NodeFactory<core.NEither> {

		public Factory() {
			super();
		}

		@Override
		public final core.NEither invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Runs the function eagerly on the two children as given. The named-argument array is
			// ignored.
			return PinterpretCmdArgs.invoke(children[0], children[1]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// The type takes a list of Pair of String and Flag and a list of String, and gives
			// Either of String and CmdArgs.
			return new FunctionTypeRep(new BaseTypeRep("core:Either", new TypeRep[] {new BaseTypeRep("String"), new BaseTypeRep("silver:util:cmdargs:CmdArgs", new TypeRep[0])}), new TypeRep[] {new ListTypeRep(new BaseTypeRep("core:Pair", new TypeRep[] {new BaseTypeRep("String"), new BaseTypeRep("silver:util:cmdargs:Flag", new TypeRep[0])})), new ListTypeRep(new BaseTypeRep("String"))}, new String[0], new TypeRep[0]);
		}

		@Override
		public final String toString() {
			return "silver:driver:interpretCmdArgs";
		}
	}
}
