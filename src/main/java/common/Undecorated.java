package common;

/**
 * The static type given to a value taken out of its decoration where the generated code names no
 * more exact one (a type argument of {@link Thunk#transformUndecorate}).
 */
public interface Undecorated {
}
