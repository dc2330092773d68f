/*
 * A decorated node caches each result in arrays sized from the node's counts. Values start as
 * NONE, and decorated children and locals start as null. Each getter evaluates on first demand and
 * stores the result. Inherited attributes come from the given equations evaluated in the parent,
 * or else through the node this one is the forward of. Synthesized attributes come from the node's
 * equation, or else its forward, or else a default. A SilverException from any evaluation is
 * wrapped in a TraceException naming what was being evaluated. The Lazy methods return Thunks that
 * call these same cached getters.
 */
package common;

import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.TraceException;

/**
 * A node with its inherited equations, in the tree of its parent. Every attribute, local, child
 * and the forward of the node is computed on first demand and then kept.
 */
public class DecoratedNode {

	private final Node self;
	private final DecoratedNode parent;
	private final Lazy[] inheritedAttributes;
	/** The decorated node that this one is the forward of; null where it is not a forward. */
	private final DecoratedNode forwardOf;

	private final Object[] inhValues, synValues, localValues;
	private final DecoratedNode[] childValues, localDecoratedValues;
	private DecoratedNode forwardValue;

	/**
	 * A private marker that tells "not computed yet" apart from a computed value that may itself
	 * be null.
	 */
	private static final Object NONE = new Object();

	public DecoratedNode(final Node self, final DecoratedNode parent, final Lazy[] inheritedAttributes, final DecoratedNode forwardOf) {
		this.self = self;
		this.parent = parent;
		this.inheritedAttributes = inheritedAttributes;
		this.forwardOf = forwardOf;
		// A node with no self keeps no caches, so none of its getters can be used.
		if (self == null) {
			inhValues = synValues = localValues = null;
			childValues = localDecoratedValues = null;
			return;
		}
		inhValues = filled(self.getNumberOfInhAttrs());
		synValues = filled(self.getNumberOfSynAttrs());
		localValues = filled(self.getNumberOfLocalAttrs());
		childValues = new DecoratedNode[self.getNumberOfChildren()];
		localDecoratedValues = new DecoratedNode[self.getNumberOfLocalAttrs()];
	}

	private static Object[] filled(final int n) {
		final Object[] a = new Object[n];
		java.util.Arrays.fill(a, NONE);
		return a;
	}

	public Node undecorate() {
		return self;
	}

	// Children

	public <T> T childAsIs(final int index) {
		return (T) self.getChild(index);
	}

	public Object childAsIsLazy(final int index) {
		return self.getChildLazy(index);
	}

	public DecoratedNode childDecorated(final int index) {
		DecoratedNode d = childValues[index];
		if (d == null) {
			final Object c = self.getChild(index);
			// A child that is already a DecoratedNode is a reference and is used as is. Otherwise
			// it is decorated with this node as parent and with the production's equations for
			// that child.
			d = c instanceof DecoratedNode ? (DecoratedNode) c
					: ((Node) c).decorate(this, self.getChildInheritedAttributes(index));
			childValues[index] = d;
		}
		return d;
	}

	public Thunk childDecoratedLazy(final int index) {
		return new Thunk<DecoratedNode>(() -> childDecorated(index));
	}

	public Thunk<Object> childDecoratedSynthesizedLazy(final int index, final int attribute) {
		return new Thunk<Object>(() -> childDecorated(index).synthesized(attribute));
	}

	/**
	 * For a child that is already a decorated node (a reference).
	 */
	public Thunk<Object> childAsIsSynthesizedLazy(final int index, final int attribute) {
		return new Thunk<Object>(() -> this.<DecoratedNode>childAsIs(index).synthesized(attribute));
	}

	// Locals

	public <T> T localAsIs(final int index) {
		Object v = localValues[index];
		if (v == NONE) {
			final Lazy l = self.getLocal(index);
			if (l == null) {
				throw Node.missing("Local " + self.getNameOfLocalAttr(index), self);
			}
			// The local's equation is evaluated in this node's own context.
			v = Util.demand(evaluate(l, "local " + self.getNameOfLocalAttr(index)));
			localValues[index] = v;
		}
		return (T) v;
	}

	public Thunk<Object> localAsIsLazy(final int index) {
		return new Thunk<Object>(() -> localAsIs(index));
	}

	public DecoratedNode localDecorated(final int index) {
		DecoratedNode d = localDecoratedValues[index];
		if (d == null) {
			final Object v = localAsIs(index);
			d = v instanceof DecoratedNode ? (DecoratedNode) v
					: ((Node) v).decorate(this, self.getLocalInheritedAttributes(index));
			localDecoratedValues[index] = d;
		}
		return d;
	}

	public Thunk localDecoratedLazy(final int index) {
		return new Thunk<DecoratedNode>(() -> localDecorated(index));
	}

	// Attributes

	public <T> T inherited(final int attribute) {
		Object v = inhValues[attribute];
		if (v == NONE) {
			v = Util.demand(evalInherited(attribute));
			inhValues[attribute] = v;
		}
		return (T) v;
	}

	private Object evalInherited(final int attribute) {
		// A null array means no equations were given, so the forward fallback or the error
		// applies.
		final Lazy l = inheritedAttributes == null ? null : inheritedAttributes[attribute];
		if (l != null) {
			return evaluate(l, parent, "inherited attribute " + self.getNameOfInhAttr(attribute));
		}
		// For a forward, the forwarding node's forward equations for this attribute come first.
		// Failing those, the forwarding node's own inherited value at the same index is used.
		if (forwardOf != null) {
			final Lazy f = forwardOf.self.getForwardInheritedAttributes(attribute);
			if (f != null) {
				return evaluate(f, forwardOf, "forward inherited attribute " + self.getNameOfInhAttr(attribute));
			}
			return forwardOf.inherited(attribute);
		}
		throw new SilverError("Inherited attribute " + self.getNameOfInhAttr(attribute) + " was not given to " + self.getName());
	}

	public Thunk<Object> contextInheritedLazy(final int attribute) {
		return new Thunk<Object>(() -> inherited(attribute));
	}

	public <T> T synthesized(final int attribute) {
		Object v = synValues[attribute];
		if (v == NONE) {
			v = Util.demand(evalSynthesized(attribute));
			synValues[attribute] = v;
		}
		return (T) v;
	}

	private Object evalSynthesized(final int attribute) {
		final Lazy l = self.getSynthesized(attribute);
		if (l != null) {
			return evaluate(l, "synthesized attribute " + self.getNameOfSynAttr(attribute));
		}
		// A forward takes precedence over a default equation, so a default applies only to
		// non-forwarding nodes without an equation.
		if (self.hasForward()) {
			return forward().synthesized(attribute);
		}
		final Lazy d = self.getDefaultSynthesized(attribute);
		if (d != null) {
			return evaluate(d, "synthesized attribute " + self.getNameOfSynAttr(attribute));
		}
		throw Node.missing("Synthesized attribute " + self.getNameOfSynAttr(attribute), self);
	}

	public Thunk<Object> contextSynthesizedLazy(final int attribute) {
		return new Thunk<Object>(() -> synthesized(attribute));
	}

	// Forwarding

	public DecoratedNode forward() {
		if (forwardValue == null) {
			final Node f = (Node) Util.demand(evaluateForward());
			// The forward is decorated with this node as parent, with no inherited array, and with
			// this node as forwardOf. Its inherited attributes therefore take the forwarding path
			// in evalInherited.
			forwardValue = new DecoratedNode(f, this, null, this);
		}
		return forwardValue;
	}

	private Object evaluateForward() {
		try {
			return self.evalForward(this);
		} catch (final SilverException e) {
			throw new TraceException("While evaluating the forward of " + self.getName(), e);
		}
	}

	private Object evaluate(final Lazy l, final String what) {
		return evaluate(l, this, what);
	}

	private Object evaluate(final Lazy l, final DecoratedNode context, final String what) {
		try {
			// The context is this node for synthesized attributes and locals, and the parent or
			// forwarding node for inherited ones.
			return l.eval(context);
		} catch (final SilverException e) {
			throw new TraceException("While evaluating " + what + " in " + self.getName(), e);
		}
	}

	@Override
	public String toString() {
		return "Decorated " + self;
	}
}
