/*
 * Converts run-time values into core:reflect ASTs and back, and works out the run-time types of
 * values. reflect walks a value recursively, making nonterminal, terminal, list and primitive AST
 * nodes and wrapping anything else in anyAST. reify goes the other way: it unifies the expected
 * TypeRep with what each AST node shows, finds production and terminal classes by name through
 * Java reflection, and throws SilverError on a mismatch. reifyChecked and applyAST catch
 * SilverException and return left(message) instead; applyAST reifies a function and its arguments,
 * then calls it or builds a partial application. getType and reflectTypeName share typeOf.
 */
package common;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import core.NEither;
import core.NLocation;
import core.NMaybe;
import core.reflect.NAST;
import core.reflect.PanyAST;
import core.reflect.PbooleanAST;
import core.reflect.PconsAST;
import core.reflect.PconsNamedAST;
import core.reflect.PfloatAST;
import core.reflect.PintegerAST;
import core.reflect.PlistAST;
import core.reflect.PnamedAST;
import core.reflect.PnilAST;
import core.reflect.PnilNamedAST;
import core.reflect.PnonterminalAST;
import core.reflect.PstringAST;
import core.reflect.PterminalAST;

/**
 * Converts values to ASTs (core:reflect:AST) and back, and gives the run-time types of values.
 */
public final class Reflection {

	private Reflection() {}

	// Values to ASTs

	public static NAST reflect(final Object value) {
		// demand forces thunks, so a lazy value is reflected by its content rather than as a
		// Thunk.
		final Object o = Util.demand(value);
		// A FunctionNode is not reflected as a nonterminal; it goes on to the later branches and
		// becomes anyAST unless one of them matches.
		if (o instanceof Node && !(o instanceof FunctionNode)) {
			final Node n = (Node) o;
			final List<Object> children = new ArrayList<>();
			for (int i = 0; i < n.getNumberOfChildren(); i++) {
				children.add(reflect(n.getChild(i)));
			}
			Object annotations = new PnilNamedAST();
			final String[] names = n.getAnnoNames();
			// Walking the names backwards and consing onto the front keeps getAnnoNames order:
			// names [a, b] give cons(a, cons(b, nil)).
			for (int i = names.length - 1; i >= 0; i--) {
				annotations = new PconsNamedAST(new PnamedAST(new StringCatter(names[i]), reflect(n.getAnno(names[i]))), annotations);
			}
			return new PnonterminalAST(new StringCatter(n.getName()), asts(children), annotations);
		} else if (o instanceof Terminal) {
			final Terminal t = (Terminal) o;
			return new PterminalAST(new StringCatter(t.getName()), t.lexeme, t.location);
		} else if (o instanceof ConsCell) {
			final List<Object> elems = new ArrayList<>();
			for (final Object e : (ConsCell) o) {
				elems.add(reflect(e));
			}
			return new PlistAST(asts(elems));
		} else if (o instanceof StringCatter) {
			return new PstringAST(o);
		} else if (o instanceof Integer) {
			return new PintegerAST(o);
		} else if (o instanceof Float) {
			return new PfloatAST(o);
		} else if (o instanceof Boolean) {
			return new PbooleanAST(o);
		}
		// Any other value, a NodeFactory function for example, is wrapped unchanged, so it can
		// only come back out through the anyAST branch of reify.
		return new PanyAST(o);
	}

	/**
	 * Builds from the back for the same reason as the annotations; an empty list gives a bare nil
	 * AST.
	 */
	private static Object asts(final List<Object> list) {
		Object result = new PnilAST();
		for (int i = list.size() - 1; i >= 0; i--) {
			result = new PconsAST(list.get(i), result);
		}
		return result;
	}

	// ASTs to values

	public static Object reify(final TypeRep resultType, final NAST ast) {
		if (ast instanceof PnonterminalAST) {
			// Child 0 is the production name, child 1 the cons list of child ASTs, and child 2 the
			// cons list of named annotation ASTs.
			final String prodName = ast.getChild(0).toString();
			final List<NAST> children = new ArrayList<>();
			// The walk stops at the first node that is not a cons, which is the nil at the end.
			for (Node l = (Node) ast.getChild(1); l instanceof PconsAST; l = (Node) l.getChild(1)) {
				children.add((NAST) l.getChild(0));
			}
			final List<String> names = new ArrayList<>();
			final List<NAST> values = new ArrayList<>();
			for (Node l = (Node) ast.getChild(2); l instanceof PconsNamedAST; l = (Node) l.getChild(1)) {
				final Node named = (Node) l.getChild(0);
				names.add(named.getChild(0).toString());
				values.add((NAST) named.getChild(1));
			}
			final Method reify;
			try {
				// The production class must have a static reify taking the result type, the child
				// ASTs, and the annotation names and values as parallel arrays.
				reify = Class.forName(className(prodName, "P")).getMethod("reify", TypeRep.class, NAST[].class, String[].class, NAST[].class);
			} catch (final ReflectiveOperationException e) {
				throw new SilverError("Undefined production " + prodName);
			}
			return call(reify, resultType, children.toArray(new NAST[0]), names.toArray(new String[0]), values.toArray(new NAST[0]));
		} else if (ast instanceof PterminalAST) {
			final String name = ast.getChild(0).toString();
			// The type is checked before the class is loaded, so a type mismatch is reported as
			// such even for a terminal that also has no class.
			check(resultType, new BaseTypeRep(name), "terminal " + name);
			try {
				// Children 1 and 2 of a terminal AST are its lexeme and location, which match the
				// (StringCatter, NLocation) constructor.
				return Class.forName(className(name, "T")).getConstructor(StringCatter.class, NLocation.class)
						.newInstance(ast.getChild(1), ast.getChild(2));
			} catch (final ClassNotFoundException | NoSuchMethodException e) {
				throw new SilverError("Undefined terminal " + name);
			} catch (final ReflectiveOperationException e) {
				throw new SilverInternalError("Could not construct terminal " + name, e);
			}
		} else if (ast instanceof PlistAST) {
			// A fresh variable stands for the element type. If resultType is [Integer], check
			// binds it to Integer; if resultType is itself unbound, the first element's check
			// binds it and every later element must unify with that.
			final TypeRep elemType = new VarTypeRep();
			check(resultType, new ListTypeRep(elemType), "list");
			final List<Object> elems = new ArrayList<>();
			for (Node l = (Node) ast.getChild(0); l instanceof PconsAST; l = (Node) l.getChild(1)) {
				elems.add(reify(elemType, (NAST) l.getChild(0)));
			}
			return ConsCell.fromList(elems);
		} else if (ast instanceof PstringAST) {
			return primitive(resultType, "String", ast);
		} else if (ast instanceof PintegerAST) {
			return primitive(resultType, "Integer", ast);
		} else if (ast instanceof PfloatAST) {
			return primitive(resultType, "Float", ast);
		} else if (ast instanceof PbooleanAST) {
			return primitive(resultType, "Boolean", ast);
		} else if (ast instanceof PanyAST) {
			// The wrapped value is returned as it is, once its run-time type unifies with the
			// expected one.
			final Object o = ast.getChild(0);
			check(resultType, getType(o), "anyAST");
			return o;
		}
		throw new SilverInternalError("Unknown AST production " + ast.getName());
	}

	private static Object primitive(final TypeRep resultType, final String name, final NAST ast) {
		check(resultType, new BaseTypeRep(name), name);
		return ast.getChild(0);
	}

	private static void check(final TypeRep resultType, final TypeRep givenType, final String what) {
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType + ", but found " + givenType + " " + what + " AST.");
		}
	}

	/**
	 * The last colon splits the package from the simple name: "a:b:c" with prefix "P" gives
	 * "a.b.Pc"; a name with no colon gives prefix plus name, as lastIndexOf returns -1.
	 */
	private static String className(final String fullName, final String prefix) {
		final int colon = fullName.lastIndexOf(':');
		return fullName.substring(0, colon + 1).replace(':', '.') + prefix + fullName.substring(colon + 1);
	}

	private static Object call(final Method m, final Object... args) {
		try {
			return m.invoke(null, args);
		} catch (final InvocationTargetException e) {
			// Unchecked exceptions from the generated reify are rethrown unchanged, so a
			// SilverError inside it still reaches the catches in reifyChecked and applyAST.
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			throw new SilverInternalError("Reify failed", e.getCause());
		} catch (final IllegalAccessException e) {
			throw new SilverInternalError("Reify failed", e);
		}
	}

	/**
	 * right(value) where the AST reifies to the type, left(message) where it does not.
	 */
	public static NEither reifyChecked(final TypeRep resultType, final NAST ast) {
		try {
			return new core.Pright(reify(resultType, ast));
		} catch (final SilverException e) {
			// Only the root cause's message is kept, not the messages of the wrapping exceptions.
			return new core.Pleft(new StringCatter(SilverException.getRootCause(e).getMessage()));
		}
	}

	/**
	 * Applies a reflected function to reflected arguments (each a Maybe: nothing leaves that
	 * argument open) and reflects the result; left(message) where it can't be applied.
	 */
	public static NEither applyAST(final NAST fnAST, final ConsCell args, final ConsCell namedArgs) {
		try {
			// A fresh variable accepts a value of any type; whether it is a function is checked
			// next.
			final Object fn = reify(new VarTypeRep(), fnAST);
			if (!(fn instanceof NodeFactory)) {
				return new core.Pleft(new StringCatter("Can't apply an AST that is not a function"));
			}
			final NodeFactory<?> f = (NodeFactory<?>) fn;
			final FunctionTypeRep type = f.getType();
			final List<Object> given = args.toList();
			// Every positional parameter needs an entry, just or nothing, so a count mismatch is a
			// left rather than a partial application.
			if (given.size() != type.params.length) {
				return new core.Pleft(new StringCatter("Function of type " + type + " expected " + type.params.length
						+ " argument(s), but got " + given.size()));
			}
			final Object[] children = new Object[type.params.length];
			final List<Integer> givenPositional = new ArrayList<>();
			for (int i = 0; i < children.length; i++) {
				// argument gives null for nothing, so the non-null entries are exactly the given
				// positions.
				children[i] = argument(type.params[i], (NMaybe) given.get(i));
				if (children[i] != null) givenPositional.add(i);
			}
			final Object[] annotations = new Object[type.namedParamNames.length];
			final List<Integer> givenNamed = new ArrayList<>();
			for (final Object p : namedArgs) {
				final String name = ((Node) p).getChild(0).toString();
				// Named arguments are matched by name; a named parameter that is never mentioned
				// stays null and so counts as open.
				final int i = java.util.Arrays.asList(type.namedParamNames).indexOf(name);
				if (i < 0) {
					return new core.Pleft(new StringCatter("Function of type " + type + " has no named parameter " + name));
				}
				annotations[i] = argument(type.namedParamTypes[i], (NMaybe) ((Node) p).getChild(1));
				if (annotations[i] != null) givenNamed.add(i);
			}
			// Only when every positional and every named parameter is given is the function
			// actually called.
			if (givenPositional.size() == children.length && givenNamed.size() == annotations.length) {
				return new core.Pright(reflect(f.invoke(children, annotations)));
			}
			// Some arguments are left open: the result is the function of those.
			final int[] bound = givenPositional.stream().mapToInt(Integer::intValue).toArray();
			// With parameters (Integer, String) and arguments [just 1, nothing], bound is [0] and
			// the result is a function of one String.
			final int[] boundNamed = givenNamed.stream().mapToInt(Integer::intValue).toArray();
			// The named arguments are bound on the already partial function; null for converted
			// means no named parameter becomes positional.
			return new core.Pright(new PanyAST(f.invokePartial(bound, givenPositional.stream().map(i -> children[i]).toArray())
					.invokeNamedPartial(null, boundNamed, givenNamed.stream().map(i -> annotations[i]).toArray())));
		} catch (final SilverException e) {
			// A SilverException raised while reifying or calling becomes a left rather than
			// escaping.
			return new core.Pleft(new StringCatter(SilverException.getRootCause(e).getMessage()));
		}
	}

	private static Object argument(final TypeRep type, final NMaybe arg) {
		return arg instanceof core.Pjust ? reify(type, (NAST) arg.getChild(0)) : null;
	}

	// Types

	public static TypeRep getType(final Object value) {
		// typeOf returns null for a class it does not know, which is an internal error here.
		final TypeRep t = typeOf(Util.demand(value));
		if (t == null) {
			throw new SilverInternalError("The type of a " + Util.demand(value).getClass().getName() + " is not known");
		}
		return t;
	}

	private static TypeRep typeOf(final Object o) {
		if (o instanceof Node && !(o instanceof FunctionNode)) {
			return ((Node) o).getType();
		} else if (o instanceof DecoratedNode) {
			// A decorated node gets the type of its undecorated node with "Decorated " added to
			// the name and the same parameters; a type that is not a BaseTypeRep gives null.
			final TypeRep t = typeOf(((DecoratedNode) o).undecorate());
			return t instanceof BaseTypeRep ? new BaseTypeRep("Decorated " + ((BaseTypeRep) t).name, ((BaseTypeRep) t).params) : null;
		} else if (o instanceof Terminal) {
			return new BaseTypeRep(((Terminal) o).getName());
		} else if (o instanceof ConsCell) {
			// Each element's type is unified into one variable; for an empty list it stays
			// unbound, and elements of different types are an error.
			final TypeRep elem = new VarTypeRep();
			for (final Object e : (ConsCell) o) {
				if (!TypeRep.unify(elem, getType(e))) {
					throw new SilverError("A list holds values of different types");
				}
			}
			return new ListTypeRep(elem);
		} else if (o instanceof StringCatter) {
			return new BaseTypeRep("String");
		} else if (o instanceof Integer) {
			return new BaseTypeRep("Integer");
		} else if (o instanceof Float) {
			return new BaseTypeRep("Float");
		} else if (o instanceof Boolean) {
			return new BaseTypeRep("Boolean");
		} else if (o instanceof NodeFactory) {
			return ((NodeFactory<?>) o).getType();
		} else if (o instanceof IOToken) {
			return new BaseTypeRep("IO");
		}
		return null;
	}

	/**
	 * just the name of the value's type, or nothing where it is not known.
	 */
	public static NMaybe reflectTypeName(final Object value) {
		// Unlike getType this returns nothing for an unknown type, but the error for a list
		// holding mixed types is still thrown.
		final TypeRep t = typeOf(Util.demand(value));
		return t == null ? new core.Pnothing() : new core.Pjust(new StringCatter(t.toString()));
	}
}
