/*
 * Defines the production for an empty-list pattern of type silver:rewrite:ASTPattern, with no
 * children, no forward and no annotations. The pp equation prints []. The substitution equation
 * matches the reflected AST supplied through the inherited matchWith attribute against an empty
 * list. A match gives just an empty substitution list, and any other shape gives nothing. The
 * static equation arrays are shared by all instances and must be filled by
 * initProductionAttributeDefinitions before any attribute is evaluated. reify and Factory are the
 * two ways to construct a node.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.TypeRep;

import core.Perror;

public final class PnilListASTPattern extends NASTPattern {
  public static final Class<?>[] childTypes = {};
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_nilListASTPattern;
  public static final String[] occurs_local = new String[num_local_attrs];
  @SuppressWarnings("unchecked") public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  @SuppressWarnings("unchecked") public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  @SuppressWarnings("unchecked") public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
  @SuppressWarnings("unchecked") public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  @SuppressWarnings("unchecked") public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * With no children, every index returns null, including indexes out of range.
   */
  public Object getChild(final int i) {
    switch(i) {
    
      default: return null;
    }
  }
  
  @Override
  public common.Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }
  
  public common.Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }
  
  public common.Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  
  public Object getChildLazy(final int i) {
    switch(i) {
    
      default: return null;
    }
  }
  
  
  /**
   * Because this returns false, both attribute lookup and the pattern loops in this file treat
   * this node as final.
   */
  public boolean hasForward() {return false;}
  
  
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:nilListASTPattern erroneously claimed to forward");
  }
  
  @Override
  public common.Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }
  
  @Override
  public common.Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  
  public String getName() {
    return "silver:rewrite:nilListASTPattern";
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 0;
  }
  
  @Override
  public final common.BaseTypeRep getType() {
    return new common.BaseTypeRep("silver:rewrite:ASTPattern", new common.TypeRep[] {});
  }
  
  static void initProductionAttributeDefinitions() {
    // The pretty-print is the literal text [], the same text the empty list expression production
    // prints.
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        return new silver.langutil.pp.Ptext(new common.StringCatter("[]"));
      }
    };
    // The substitution is a Maybe: just an empty list when matchWith is listAST(nilAST()), and
    // nothing otherwise. Trace for listAST(nilAST()): the outer matcher sees a PlistAST, decorates
    // child 0, the inner matcher sees a PnilAST, and the result is just([]).
    synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        return new common.Thunk<core.NMaybe>(new common.Thunk.Evaluable<core.NMaybe>() {
          public final core.NMaybe eval() {
            // This is the failure branch that both nested matchers fall back on. Evaluating it
            // gives a Pnothing, so a mismatch produces nothing instead of raising an exception.
            final common.Thunk<core.NMaybe> fail = new common.Thunk<core.NMaybe>(new common.Thunk.Evaluable<core.NMaybe>() {
              public final core.NMaybe eval() {
                return (core.NMaybe) new common.Thunk<core.NMaybe>(new common.Thunk.Evaluable<core.NMaybe>() {
                  public final core.NMaybe eval() {
                    new common.Thunk<core.NMaybe>(new common.Thunk.Evaluable<core.NMaybe>() {
                      public final core.NMaybe eval() {
                        return (core.NMaybe) Perror.invoke(new common.StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:52:4\n"));
                      }
                    });
                    return new core.Pnothing();
                  }
                }).eval();
                
              }
            });
            return (core.NMaybe) new common.Thunk<core.NMaybe>(new common.Thunk.Evaluable<core.NMaybe>() {
              public final core.NMaybe eval() {
                // This is lazy because matchWith is an inherited attribute read from context, and
                // it is demanded only when the outer matcher starts below.
                final common.Thunk<core.reflect.NAST> currMatch = new common.Thunk<core.reflect.NAST>(new common.Thunk.Evaluable<core.reflect.NAST>() {
                  public final core.reflect.NAST eval() {
                    return (core.reflect.NAST) context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern);
                  }
                });
                // Before the matched AST becomes the outer matcher's first scrutinee, it is
                // decorated with this context and a null inherited-attribute array.
                return new common.PatternLazy<common.DecoratedNode,core.NMaybe>() {
                  public final core.NMaybe eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                    // The loop follows forwards. If the scrutinee is not a listAST but its
                    // production forwards, the match is retried on the forward tree, and only a
                    // mismatch with no forward reaches fail.
                    while (true) {
                      final common.DecoratedNode scrutinee = scrutineeIter;
                      common.Node scrutineeNode = scrutinee.undecorate();
                      if (scrutineeNode instanceof core.reflect.PlistAST) {
                        // Child 0 of listAST holds the list contents. It is decorated only when
                        // the thunk is demanded, which happens after the listAST test has passed.
                        final common.Thunk<common.DecoratedNode> headRef = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                          public final common.DecoratedNode eval() {
                            return (common.DecoratedNode) scrutinee.childDecorated(0);
                          }
                        });
                        
                        return (core.NMaybe) new common.Thunk<core.NMaybe>(new common.Thunk.Evaluable<core.NMaybe>() {
                          public final core.NMaybe eval() {
                            final common.Thunk<common.DecoratedNode> head = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                              public final common.DecoratedNode eval() {
                                return (common.DecoratedNode) headRef.eval();
                              }
                            });
                            return new common.PatternLazy<common.DecoratedNode,core.NMaybe>() {
                              public final core.NMaybe eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                                while (true) {
                                  final common.DecoratedNode scrutinee = scrutineeIter;
                                  common.Node scrutineeNode = scrutinee.undecorate();
                                  // On success the result is an empty ConsCell list, since a nil
                                  // pattern binds no variables.
                                  if (scrutineeNode instanceof core.reflect.PnilAST) {
                                    return new core.Pjust(common.ConsCell.nil);
                                    
                                  } else {
                                    // The same forward-following rule applies to the list
                                    // contents. For example, listAST(consAST(...)) fails here
                                    // unless that consAST node forwards to a nilAST.
                                    if (scrutineeIter.undecorate().hasForward()) {
                                      scrutineeIter = scrutineeIter.forward();
                                    } else {
                                      return (core.NMaybe) fail.eval();
                                      
                                    }
                                  }
                                }
                              }
                            }.eval(context, (common.DecoratedNode) head.eval());
                            
                          }
                        }).eval();
                        
                      } else {
                        if (scrutineeIter.undecorate().hasForward()) {
                          scrutineeIter = scrutineeIter.forward();
                        } else {
                          return (core.NMaybe) fail.eval();
                          
                        }
                      }
                    }
                  }
                }.eval(context, ((core.reflect.NAST) currMatch.eval()).decorate(context, (common.Lazy[]) null));
              }
            }).eval();
            
          }
        }).eval();
      }
    };
    
  }
  
  
  
  /**
   * Checks run in this order: the type must unify with ASTPattern, there must be exactly zero
   * children, and the annotation names must equal an empty array. Each failure throws SilverError.
   */
  public static PnilListASTPattern reify(common.TypeRep reified_type, final core.reflect.NAST[] reified_children, final String[] reified_annotationNames, final core.reflect.NAST[] reified_annotations) {
    assert reified_annotationNames.length == reified_annotations.length;
    
    // Make sure we're reifying at the right type.
    common.TypeRep node_type = new common.BaseTypeRep("silver:rewrite:ASTPattern", new common.TypeRep[] {});
    if (!common.TypeRep.unify(reified_type, node_type)) {
      throw new common.exceptions.SilverError("reify is constructing " + reified_type.toString() + ", but found " + node_type.toString() + " production silver:rewrite:nilListASTPattern AST.");
    }
    
    // Check children count can be correct.
    if (reified_children.length != 0) {
      throw new common.exceptions.SilverError("Production silver:rewrite:nilListASTPattern expected 0 child(ren), but got " + reified_children.length + ".");
    }
    
    // Check annotations match exactly. Note that order matters.
    String[] annotation_names_expected = new String[] {};
    if (!java.util.Arrays.equals(reified_annotationNames, annotation_names_expected)) {
      throw new common.exceptions.SilverError("Production silver:rewrite:nilListASTPattern expected " + common.Util.namesToString(annotation_names_expected, "no") + " annotation(s), but got " + common.Util.namesToString(reified_annotationNames, "none") + ".");
    }
    
    return new PnilListASTPattern();
  }
  
  public static final NodeFactory<NASTPattern> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NASTPattern> {
    /**
     * Children and annotations are ignored, because the production stores neither.
     */
    public final NASTPattern invoke(final Object[] children, final Object[] annotations) {
      return new PnilListASTPattern();
    }
    
    @Override
    public final FunctionTypeRep getType() {
      return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:ASTPattern", new TypeRep[] {}), new TypeRep[] {}, new String[] {}, new TypeRep[] {});
    }
    
    @Override
    public final String toString() {
      return "silver:rewrite:nilListASTPattern";
    }
  }
}
