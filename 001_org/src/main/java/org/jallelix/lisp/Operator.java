package org.jallelix.lisp;

/** Something that can be called: the functions. */
public abstract class Operator extends LispObject {
}
