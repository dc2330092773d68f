/*
 * Wraps the function ide:getProjectMembers as a node with a project child and an IO-token child,
 * each held lazily until requested. The getters force a child through common.Util.demand and
 * overwrite the field with the result, so evaluation happens once per node. The static invoke
 * forces both arguments and defers to the IDE utility getProjectMembers. The Factory routes
 * positional arguments to invoke and describes the function's type.
 */
package ide;

/**
 * getProjectMembers(proj, io):
 * Return the project's child members as ide resources, if available.
 */
public final class PgetProjectMembers extends common.FunctionNode {

    /**
     * Position 0 is the project and position 1 the IO token.
     */
    public static final int i_proj = 0;
    public static final int i_i = 1;

    /**
     * The project is accepted as any Object; only the token position names a concrete class.
     */
    public static final Class<?> childTypes[] = new Class<?>[] {Object.class, common.IOToken.class};

    public static final int num_local_attrs = Init.count_local__ON__ide_getProjectMembers;
    public static final String[] occurs_local = new String[num_local_attrs];
    /**
     * One inherited-attribute slot per child, so the array length 2 tracks getNumberOfChildren.
     */
    public static final common.Lazy[][] childInheritedAttributes  = new common.Lazy[2][];
    public static final common.Lazy[] localAttributes  = new common.Lazy[num_local_attrs];
    public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

    private Object child_proj;
    private Object child_i;

    public PgetProjectMembers(final Object c_proj, final Object c_i) {
        this.child_proj = c_proj;
        this.child_i = c_i;
    }

	public final Object getChild_proj() {
        // Overwrites the field with the forced project, so a later getChildLazy sees the value
        // rather than the thunk.
        return child_proj = common.Util.demand(child_proj);
    }

    @SuppressWarnings("unchecked")
	public final common.IOToken getChild_i() {
        return (common.IOToken)(child_i = common.Util.demand(child_i));
    }

    public Object getChild(final int index) {
        switch(index) {
        case 0: return getChild_proj();
        case 1: return getChild_i();
        default: return null;
        }
    }

    public Object getChildLazy(final int index) {
        switch(index) {
        case 0:
        	return child_proj;
        case 1:
        	return child_i;
        	// Any index besides 0 or 1 returns null.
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
        // Indexes the shared static table, so every instance sees the same entry.
        return localAttributes[key];
    }

    public final int getNumberOfLocalAttrs() {
        return num_local_attrs;
    }

    public final String getNameOfLocalAttr(int index) {
        return occurs_local[index];
    }

    public String getName() {
        return "ide:getProjectMembers";
    }

    public static core.NIOVal invoke(final Object c_proj, final Object c_i) {
        try {
            // Forces the project first, then the IO token, then casts the token to IOToken.
            return edu.umn.cs.melt.ide.util.Util.getProjectMembers(common.Util.demand(c_proj), (common.IOToken)common.Util.demand(c_i));
        } catch (Throwable t) {
            // A failed cast or an error from getProjectMembers surfaces as a TraceException naming
            // ide:getProjectMembers.
            throw new common.exceptions.TraceException("Error while evaluating function ide:getProjectMembers", t);
        }
    }

    public static final common.NodeFactory<? extends core.NIOVal> factory = new Factory();

    public static final class Factory extends common.NodeFactory<core.NIOVal> {
        public final core.NIOVal invoke(final Object[] children, final Object[] namedNotApplicable) {
            // Only the two positional children are passed on; named arguments are ignored.
            return PgetProjectMembers.invoke(children[0], children[1]);
        }

        public final common.FunctionTypeRep getType() {
            // Declares (ide:IdeProject, core:IO) -> core:IOVal<core:Maybe<[ide:IdeResource]>>, so
            // the result wraps an optional list of resources.
            return new common.FunctionTypeRep(new common.BaseTypeRep("core:IOVal", new common.TypeRep[] {new common.BaseTypeRep("core:Maybe", new common.TypeRep[] {new common.ListTypeRep(new common.BaseTypeRep("ide:IdeResource", new common.TypeRep[] {}))})}),
                    new common.TypeRep[] {new common.BaseTypeRep("ide:IdeProject", new common.TypeRep[] {}), new common.BaseTypeRep("core:IO", new common.TypeRep[] {})},
                    new String[] {},
                    new common.TypeRep[] {});
        }

        public final String toString() {
            return "ide:getProjectMembers";
        }
    }
}
