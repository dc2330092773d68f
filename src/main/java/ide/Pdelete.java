/*
 * Wraps the function ide:delete as a node with two children, a resource and an IO token, either of
 * which may still be an unevaluated thunk. Child getters force a child with common.Util.demand and
 * store the result back. The static invoke forces both arguments and calls the IDE utility
 * deleteResource. The nested Factory routes positional arguments to invoke and reports the
 * function's type.
 */
package ide;

/**
 * delete(resource, io):
 * Delete the resource from its backing support.
 */
public final class Pdelete extends common.FunctionNode {

    /**
     * Child positions matching the getChild cases: 0 is the resource and 1 is the IO token.
     */
    public static final int i_res = 0;
    public static final int i_i = 1;

    public static final Class<?> childTypes[] = new Class<?>[] {Object.class, common.IOToken.class};

    /**
     * Attribute tables are static, so every instance shares them; childInheritedAttributes has one
     * slot per child.
     */
    public static final int num_local_attrs = Init.count_local__ON__ide_delete;
    public static final String[] occurs_local = new String[num_local_attrs];
    public static final common.Lazy[][] childInheritedAttributes  = new common.Lazy[2][];
    public static final common.Lazy[] localAttributes  = new common.Lazy[num_local_attrs];
    public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

    private Object child_res;
    private Object child_i;

    public Pdelete(final Object c_res, final Object c_i) {
        this.child_res = c_res;
        this.child_i = c_i;
    }

	public final Object getChild_res() {
        // Writing the forced value back replaces the thunk, so later calls return it without
        // evaluating again.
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
        // Any index other than 0 or 1 yields null instead of throwing.
        default: return null;
        }
    }

    public Object getChildLazy(final int index) {
        switch(index) {
        case 0:
        	// Returns the stored field unchanged, which stays a thunk until the matching getter
        	// has run.
        	return child_res;
        case 1:
        	return child_i;
        	default: return null;
        }
    }

    public final int getNumberOfChildren() {
        return 2;
    }

    public common.Lazy[] getLocalInheritedAttributes(int key) {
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
        return "ide:delete";
    }

    public static core.NIOVal invoke(final Object c_res, final Object c_i) {
        try {
            // Arguments are evaluated left to right, so the resource is forced before the IO token
            // is forced and cast.
            return edu.umn.cs.melt.ide.util.Util.deleteResource(common.Util.demand(c_res), (common.IOToken)common.Util.demand(c_i));
        } catch (Throwable t) {
            // A failed cast or an error inside deleteResource is rethrown wrapped with the
            // function name.
            throw new common.exceptions.TraceException("Error while evaluating function ide:delete", t);
        }
    }

    public static final common.NodeFactory<? extends core.NIOVal> factory = new Factory();

    public static final class Factory extends common.NodeFactory<core.NIOVal> {
        public final core.NIOVal invoke(final Object[] children, final Object[] namedNotApplicable) {
            return Pdelete.invoke(children[0], children[1]);
        }

        public final common.FunctionTypeRep getType() {
            // Declares (ide:IdeResource, core:IO) -> core:IOVal<Boolean>, with no named
            // parameters.
            return new common.FunctionTypeRep(new common.BaseTypeRep("core:IOVal", new common.TypeRep[] {new common.BaseTypeRep("Boolean")}),
                    new common.TypeRep[] {new common.BaseTypeRep("ide:IdeResource", new common.TypeRep[] {}), new common.BaseTypeRep("core:IO", new common.TypeRep[] {})},
                    new String[] {},
                    new common.TypeRep[] {});
        }

        public final String toString() {
            return "ide:delete";
        }
    }
}
