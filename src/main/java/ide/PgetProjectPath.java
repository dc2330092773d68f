/*
 * Wraps the function ide:getProjectPath as a node with a project child and an IO-token child,
 * either possibly unevaluated. Getters force a child once through common.Util.demand and keep the
 * forced value, while getChildLazy exposes the field as is. The static invoke forces both
 * arguments and delegates to the IDE utility getAbsoluteProjectPath. The Factory connects
 * positional arguments to invoke and supplies the type rep.
 */
package ide;

/**
 * getProjectPath(proj, io):
 * Return the absolute path of the project.
 */
public final class PgetProjectPath extends common.FunctionNode {

    /**
     * Position constants for the project child and the IO-token child.
     */
    public static final int i_proj = 0;
    public static final int i_i = 1;

    public static final Class<?> childTypes[] = new Class<?>[] {Object.class, common.IOToken.class};

    /**
     * Sized by Init's count for this function; a count of zero leaves all local tables empty.
     */
    public static final int num_local_attrs = Init.count_local__ON__ide_getProjectPath;
    public static final String[] occurs_local = new String[num_local_attrs];
    public static final common.Lazy[][] childInheritedAttributes  = new common.Lazy[2][];
    public static final common.Lazy[] localAttributes  = new common.Lazy[num_local_attrs];
    public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

    private Object child_proj;
    private Object child_i;

    public PgetProjectPath(final Object c_proj, final Object c_i) {
        this.child_proj = c_proj;
        this.child_i = c_i;
    }

	public final Object getChild_proj() {
        // Replacing the thunk with its value means later reads of the field skip evaluation.
        return child_proj = common.Util.demand(child_proj);
    }

    @SuppressWarnings("unchecked")
	public final common.IOToken getChild_i() {
        // Forces the token, caches it, then casts; a forced value of another class throws here.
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
        	// Unknown indexes yield null.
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
        return "ide:getProjectPath";
    }

    public static core.NIOVal invoke(final Object c_proj, final Object c_i) {
        try {
            // The delegate called is getAbsoluteProjectPath; the project is forced before the
            // token.
            return edu.umn.cs.melt.ide.util.Util.getAbsoluteProjectPath(common.Util.demand(c_proj), (common.IOToken)common.Util.demand(c_i));
        } catch (Throwable t) {
            // Every failure is wrapped in a TraceException carrying the function name.
            throw new common.exceptions.TraceException("Error while evaluating function ide:getProjectPath", t);
        }
    }

    public static final common.NodeFactory<? extends core.NIOVal> factory = new Factory();

    public static final class Factory extends common.NodeFactory<core.NIOVal> {
        public final core.NIOVal invoke(final Object[] children, final Object[] namedNotApplicable) {
            // Maps children[0] to the project and children[1] to the IO token; named arguments go
            // unused.
            return PgetProjectPath.invoke(children[0], children[1]);
        }

        public final common.FunctionTypeRep getType() {
            // Declares (ide:IdeProject, core:IO) -> core:IOVal<String>.
            return new common.FunctionTypeRep(new common.BaseTypeRep("core:IOVal", new common.TypeRep[] {new common.BaseTypeRep("String")}),
                    new common.TypeRep[] {new common.BaseTypeRep("ide:IdeProject", new common.TypeRep[] {}), new common.BaseTypeRep("core:IO", new common.TypeRep[] {})},
                    new String[] {},
                    new common.TypeRep[] {});
        }

        public final String toString() {
            return "ide:getProjectPath";
        }
    }
}
