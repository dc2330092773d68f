/*
 * Function node for refreshProject, holding two children lazily: a project and an IO token. The
 * static invoke does the work. It forces the project, discards the value and returns the forced
 * token unchanged, so both arguments are evaluated before the call returns. The Factory passes its
 * first two array entries straight to invoke.
 */
package ide;

import common.FunctionTypeRep;
import common.NodeFactory;
import common.TypeRep;

/**
 * refreshProject(proj, io):
 * Bring the host's view of the project up to date with its folder. A project here is a folder of
 * this machine, read afresh at every call, so there is nothing to update and the token is returned.
 */
public final class PrefreshProject extends common.FunctionNode {
	public final static int i_proj = 0;
	public final static int i_i = 1;
	/**
	 * proj is typed Object here, though the factory declares it as ide:IdeProject; its getter
	 * returns it without a cast.
	 */
	public final static Class<?> childTypes[] = {Object.class, common.IOToken.class};
	public final static int num_local_attrs = ide.Init.count_local__ON__ide_refreshProject;
	public final static String[] occurs_local = new String [num_local_attrs];
	/**
	 * One row per child; the rows start null.
	 */
	public final static common.Lazy[][] childInheritedAttributes = new common.Lazy [2][];
	public final static common.Lazy[] localAttributes = new common.Lazy [num_local_attrs];
	public final static common.Lazy[][] localInheritedAttributes = new common.Lazy [num_local_attrs][];

	private Object child_proj;
	private Object child_i;

	public PrefreshProject(Object c_proj, Object c_i) {
		super();
		this.child_proj = c_proj;
		this.child_i = c_i;
	}

	public final Object getChild_proj() {
		child_proj = common.Util.demand(child_proj);
		return child_proj;
	}

	/**
	 * Demands the token and stores it back; the cast throws ClassCastException for a value that is
	 * not an IOToken.
	 */
	public final common.IOToken getChild_i() {
		child_i = common.Util.demand(child_i);
		return (common.IOToken) child_i;
	}

	@Override
	public Object getChild(int index) {
		switch (index) {
			case 0 : return this.getChild_proj();
			case 1 : return this.getChild_i();
			default : return null;
		}
	}

	@Override
	public Object getChildLazy(int index) {
		switch (index) {
			case 0 : return this.child_proj;
			case 1 : return this.child_i;
			default : return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public common.Lazy getLocal(int key) {
		return localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "ide:refreshProject";
	}

	public static common.IOToken invoke(final Object c_proj, final Object c_i) {
		try {
			// The result is unused. Demanding it forces any pending computation of the project, so
			// an error there surfaces from this call.
			common.Util.demand(c_proj);
			return (common.IOToken) common.Util.demand(c_i);
		} catch (Throwable e) {
			throw new common.exceptions.TraceException("Error while evaluating function ide:refreshProject", e);
		}
	}

	public static final NodeFactory<? extends common.IOToken> factory = new Factory();

	public static final class Factory extends NodeFactory<common.IOToken> {
		public Factory() { super(); }

		@Override
		public final common.IOToken invoke(final Object[] c, final Object[] annotations) {
			// Uses positions 0 and 1 only; a shorter array throws ArrayIndexOutOfBoundsException
			// before invoke runs.
			return PrefreshProject.invoke(c[0], c[1]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Takes ide:IdeProject and core:IO, returns core:IO, with no annotations.
			return new FunctionTypeRep(new common.BaseTypeRep("core:IO", new TypeRep[] {}), new TypeRep[] {new common.BaseTypeRep("ide:IdeProject", new TypeRep[] {}), new common.BaseTypeRep("core:IO", new TypeRep[] {})}, new String[] {}, new TypeRep[] {});
		}

		@Override
		public final String toString() {
			return "ide:refreshProject";
		}
	}
}
