/*
 * Wraps the function ide:getAbsolutePath as a node with a resource child and an IO-token child,
 * each stored possibly unevaluated. Each typed getter forces its child once and caches the value
 * in the field, while getChildLazy returns the field as it currently stands. The static invoke
 * forces both arguments and passes them to the IDE utility getAbsolutePath, and the Factory maps a
 * positional argument array onto that call.
 */
package ide;

/**
 * getAbsolutePath(resource, io):
 * Return the absolute path of the resource.
 */
public final class PgetAbsolutePath extends common.FunctionNode {

    public static final int i_res = 0;
    public static final int i_i = 1;

    /**
     * Expected class per child position; the resource accepts any Object, while position 1 must be
     * an IOToken.
     */
    public static final Class<?> childTypes[] = new Class<?>[] {Object.class, common.IOToken.class};

    /**
     * Sized from the per-function count in Init; getNameOfLocalAttr and getLocal index these
     * arrays directly.
     */
    public static final int num_local_attrs = Init.count_local__ON__ide_getAbsolutePath;
    public static final String[] occurs_local = new String[num_local_attrs];
    public static final common.Lazy[][] childInheritedAttributes  = new common.Lazy[2][];
    public static final common.Lazy[] localAttributes  = new common.Lazy[num_local_attrs];
    public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

    private Object child_res;
    private Object child_i;

    public PgetAbsolutePath(final Object c_res, final Object c_i) {
        this.child_res = c_res;
        this.child_i = c_i;
    }

	public final Object getChild_res() {
        // After the first call the field holds the forced resource, so demand is not re-run on a
        // thunk.
        return child_res = common.Util.demand(child_res);
    }

    @SuppressWarnings("unchecked")
	public final common.IOToken getChild_i() {
        return (common.IOToken)(child_i = common.Util.demand(child_i));
    }

    public Object getChild(final int index) {
        switch(index) {
        case 0: return getChild_res();
        case 1: return getChild_i();
        default: return null;
        }
    }

    public Object getChildLazy(final int index) {
        switch(index) {
        case 0:
        	return child_res;
        case 1:
        	return child_i;
        	// Out-of-range indexes return null, as in getChild.
        	default: return null;
        }
    }

    public final int getNumberOfChildren() {
        return 2;
    }

    public common.Lazy[] getLocalInheritedAttributes(int key) {
        // A key outside the array bounds throws ArrayIndexOutOfBoundsException.
        return localInheritedAttributes[key];
    }

    public common.Lazy[] getChildInheritedAttributes(int key) {
        return childInheritedAttributes[key];
    }

    public common.Lazy getLocal(int key) {
        return localAttributes[key];
    }

    public final int getNumberOfLocalAttrs() {
        return num_local_attrs;
    }

    public final String getNameOfLocalAttr(int index) {
        return occurs_local[index];
    }

    public String getName() {
        return "ide:getAbsolutePath";
    }

    public static core.NIOVal invoke(final Object c_res, final Object c_i) {
        try {
            // The resource is forced first, then the IO token, which is cast to IOToken.
            return edu.umn.cs.melt.ide.util.Util.getAbsolutePath(common.Util.demand(c_res), (common.IOToken)common.Util.demand(c_i));
        } catch (Throwable t) {
            // Any Throwable, including a failed cast, is wrapped in a TraceException naming this
            // function.
            throw new common.exceptions.TraceException("Error while evaluating function ide:getAbsolutePath", t);
        }
    }

    public static final common.NodeFactory<? extends core.NIOVal> factory = new Factory();

    public static final class Factory extends common.NodeFactory<core.NIOVal> {
        public final core.NIOVal invoke(final Object[] children, final Object[] namedNotApplicable) {
            // Reads only children[0] and children[1]; the named-argument array is not consulted.
            return PgetAbsolutePath.invoke(children[0], children[1]);
        }

        public final common.FunctionTypeRep getType() {
            // Declares (ide:IdeResource, core:IO) -> core:IOVal<String>.
            return new common.FunctionTypeRep(new common.BaseTypeRep("core:IOVal", new common.TypeRep[] {new common.BaseTypeRep("String")}),
                    new common.TypeRep[] {new common.BaseTypeRep("ide:IdeResource", new common.TypeRep[] {}), new common.BaseTypeRep("core:IO", new common.TypeRep[] {})},
                    new String[] {},
                    new common.TypeRep[] {});
        }

        public final String toString() {
            return "ide:getAbsolutePath";
        }
    }
}
