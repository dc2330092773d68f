/*
 * Maps a full colon-separated name to a Java class name: the text before the last colon goes
 * through PmakeName, and the text after it is prefixed with ".CA". invoke wraps the argument in a
 * node, decorates it, reads the child back and computes the result from its string form. The
 * Factory offers the same call to generic callers, with a String-to-String type.
 */
package silver.modification.collection.java;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.NodeFactory;
import common.StringCatter;
import common.TypeRep;
import common.Util;

/**
 * Type: String ::= String
 * The Java class name of the collection attribute with the given full name.
 */
public final class PmakeCAClassName extends FunctionNode {
	public static final int i_s = 0;
	/**
	 * The single child is a StringCatter; the arrays below follow the usual node layout even
	 * though invoke reads no attributes.
	 */
	public static final Class<?>[] childTypes = {StringCatter.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_modification_collection_java_makeCAClassName;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	private Object child_s;

	public PmakeCAClassName(final Object c_s) {
		super();
		this.child_s = c_s;
	}

	public final StringCatter getChild_s() {
		return (StringCatter) (this.child_s = Util.demand(this.child_s));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_s();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_s;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 1; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() { return "silver:modification:collection:java:makeCAClassName"; }

	/**
	 * Empty, so the function has no attribute equations.
	 */
	static void initProductionAttributeDefinitions() {
	}

	public static StringCatter invoke(final Object c_s) {
		try {
			// The argument is read back through the decorated node rather than used directly, and
			// it must be a StringCatter there for the cast to succeed.
			final DecoratedNode context = new PmakeCAClassName(c_s).decorate();
			// "a:b:c:attr" gives "a.b.c.CAattr": the package of the declaring grammar and the class
			// "CA" + short name that collectionAttributeDclSyn/Inh write for the attribute.
			final String s = ((StringCatter) context.childAsIs(0)).toString();
			// With no colon, i is -1 and substring(0, -1) throws StringIndexOutOfBoundsException,
			// which the catch below wraps; a trailing colon gives a class part of just ".CA".
			final int i = s.lastIndexOf(':');
			return new StringCatter(silver.translation.java.core.PmakeName.invoke(new StringCatter(s.substring(0, i))), new StringCatter(".CA" + s.substring(i + 1)));
		} catch(final Throwable t) {
			// Catches every Throwable, errors included, and rethrows it with this function's name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:modification:collection:java:makeCAClassName", t);
		}
	}

	public static final NodeFactory<StringCatter> factory = new Factory();

	public static final class Factory extends NodeFactory<StringCatter> {
		@Override
		public final StringCatter invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Named arguments are ignored; only children[0] is used.
			return PmakeCAClassName.invoke(children[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("String"), new TypeRep[] {new BaseTypeRep("String")}, new String[0], new TypeRep[0]);
		}
		@Override
		public final String toString() {
			return "silver:modification:collection:java:makeCAClassName";
		}
	}
}
