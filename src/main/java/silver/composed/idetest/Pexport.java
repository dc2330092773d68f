/*
 * Export function node: checks two IO-valued locals in turn, then either reports an error or
 * copies a jar and refreshes the project. invoke decorates a fresh node and tests the iovalue of
 * fileExists, then of jarExists. Each failed check returns an IOVal whose io is that check's token
 * and whose value is a one-element error list. On success it copies jarFile to targetFile starting
 * from the jarExists token, then refreshes the project with the copy's resulting token. In that
 * case the message list is empty. Threading the IO token this way orders each step after the one
 * before it.
 */
package silver.composed.idetest;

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

import core.NIOVal;
import core.Pcons;
import core.PcopyFile;
import core.Pioval;

import ide.PrefreshProject;

import silver.langutil.Perr;

public final class Pexport extends FunctionNode {
	
	/**
	 * Child positions, used by childAsIsLazy(Pexport.i_project) below.
	 */
	public static final int i_project = 0;
	public static final int i_args = 1;
	public static final int i_i = 2;
	public static final Class<?>[] childTypes = new Class<?>[] { Object.class, DecoratedNode.class, IOToken.class };
	
	/**
	 * All three local tables are sized by Init's count and indexed by Init's local constants, such
	 * as jarFile and targetFile.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_composed_idetest_export;
	public static final String[] occurs_local = new String[Pexport.num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[Pexport.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[Pexport.num_local_attrs][];
	
	private Object child_project;
	private Object child_args;
	private Object child_i;
	
	public Pexport(final Object c_project, final Object c_args, final Object c_i) {
		super();
		this.child_project = c_project;
		this.child_args = c_args;
		this.child_i = c_i;
	}
	
	public final Object getChild_project() {
		// The forced value replaces the stored one, so the field holds the demanded result after
		// the first read.
		return this.child_project = Util.demand(this.child_project);
	}
	public final ConsCell getChild_args() {
		return (ConsCell)(this.child_args = Util.demand(this.child_args));
	}
	public final IOToken getChild_i() {
		return (IOToken)(this.child_i = Util.demand(this.child_i));
	}
	
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_project();
		case 1: return this.getChild_args();
		case 2: return this.getChild_i();
		default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		// Returns the child as stored, without forcing it.
		switch(index) {
			case 0: return this.child_project;
			case 1: return this.child_args;
			case 2: return this.child_i;
			default:  return null;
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
		return Pexport.num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return Pexport.occurs_local[index];
	}
	
	@Override
	public String getName() {
		return "silver:composed:idetest:export";
	}
	
	public static NIOVal invoke(final Object c_project, final Object c_args, final Object c_i) {
		try {
			final DecoratedNode context = (new Pexport(c_project, c_args, c_i)).decorate();
			// First test: if fileExists's value is false, the result is ioval(fileExists.io,
			// [err(...)]). Taking the token from that same check keeps its effects ordered before
			// the result.
			return (!((Boolean)context.localDecorated(Init.fileExists__ON__silver_composed_idetest_export).<Boolean>synthesized(core.Init.core_iovalue__ON__core_IOVal)).booleanValue()?(NIOVal)(new Pioval(new Thunk(new Thunk.Evaluable() {
			
				// core:IO
				public final Object eval() {
					// Lazily yields the token produced by the build.xml existence check.
					return (IOToken)context.localDecorated(Init.fileExists__ON__silver_composed_idetest_export).<IOToken>synthesized(core.Init.core_io__ON__core_IOVal);
				}
			
			}),new Thunk(new Thunk.Evaluable() {
			
				// core:List<silver:langutil:Message>
				public final Object eval() {
					// Builds a one-element list, cons(err, nil).
					return (ConsCell)Pcons.invoke(new Thunk(new Thunk.Evaluable() {
					
						// silver:langutil:Message
						public final Object eval() {
							// The error is attached to Init.system_location, not to a source
							// position.
							return new Perr(Init.system_location,new StringCatter("build.xml doesn't exist. Has the project been successfully built before?"));
						}
					
					}),ConsCell.nil);
				}
			
			}))):(!((Boolean)context.localDecorated(Init.jarExists__ON__silver_composed_idetest_export).<Boolean>synthesized(core.Init.core_iovalue__ON__core_IOVal)).booleanValue()?(NIOVal)(new Pioval(new Thunk(new Thunk.Evaluable() {
			
				// core:IO
				public final Object eval() {
					// Second failure path, reached only when fileExists was true: jarExists
					// reported false, so that check's token is returned with a jar error.
					return (IOToken)context.localDecorated(Init.jarExists__ON__silver_composed_idetest_export).<IOToken>synthesized(core.Init.core_io__ON__core_IOVal);
				}
			
			}),new Thunk(new Thunk.Evaluable() {
			
				// core:List<silver:langutil:Message>
				public final Object eval() {
					return (ConsCell)Pcons.invoke(new Thunk(new Thunk.Evaluable() {
					
						// silver:langutil:Message
						public final Object eval() {
							return new Perr(Init.system_location,new StringCatter("Ant failed to generate the jar."));
						}
					
					}),ConsCell.nil);
				}
			
			}))):(NIOVal)(new Pioval(new Thunk(new Thunk.Evaluable() {
			
				// core:IO
				public final Object eval() {
					// Success path: refreshProject takes the project lazily and the IO token
					// produced by the copy, so the refresh follows the copy. The value half is
					// ConsCell.nil, so no messages are returned.
					return PrefreshProject.invoke(context.childAsIsLazy(Pexport.i_project),new Thunk(new Thunk.Evaluable() {
					
						// core:IO
						public final Object eval() {
							// Both paths are passed as lazy locals. The copy's input token is the
							// jarExists token, so the copy runs after both checks.
							return PcopyFile.invoke(context.localAsIsLazy(Init.jarFile__ON__silver_composed_idetest_export),context.localAsIsLazy(Init.targetFile__ON__silver_composed_idetest_export),new Thunk(new Thunk.Evaluable() {
							
								// core:IO
								public final Object eval() {
									return (IOToken)context.localDecorated(Init.jarExists__ON__silver_composed_idetest_export).<IOToken>synthesized(core.Init.core_io__ON__core_IOVal);
								}
							
							}));
						}
					
					}));
				}
			
			}),ConsCell.nil))));
		} catch(final Throwable t) {
			// Every Throwable from the branches or thunks is wrapped with the function name.
			throw new TraceException("Error while evaluating function silver:composed:idetest:export", t);
		}
	}
	
	public static final NodeFactory<? extends NIOVal> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NIOVal> {
		public Factory() { super(); }
		@Override
		public final NIOVal invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Arguments are positional in the same order as analyze: project, property list, IO
			// token.
			return Pexport.invoke(children[0], children[1], children[2]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Signature: (IdeProject, [IdeProperty], IO) -> IOVal<[Message]>, the same type as
			// analyze and generate.
			return new FunctionTypeRep(
				new BaseTypeRep("core:IOVal", new TypeRep[] { new ListTypeRep(new BaseTypeRep("silver:langutil:Message")) }),
				new TypeRep[] { new BaseTypeRep("ide:IdeProject"), new ListTypeRep(new BaseTypeRep("ide:IdeProperty")), new BaseTypeRep("core:IO") },
				new String[] {  },
				new TypeRep[] {  });
		}
		@Override
		public final String toString() {
			return "silver:composed:idetest:export";
		}
	}
}
