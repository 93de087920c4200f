/*
 * Defines NIL, which acts both as a symbol and as the empty list: the list operations answer as
 * for an empty list, and typep adds its extra types.
 */
package org.jallelix.lisp;

/** NIL: the symbol that is also the empty list. */
public final class Nil extends Symbol {
    Nil() {
        super("NIL", Packages.findOrCreate("COMMON-LISP"));
        ((Package) pkg).add(this);
        // NIL's value is itself, so evaluating NIL yields NIL.
        value = this;
    }

    @Override
    LispObject typeOf() {
        return internInPackage("NULL", "COMMON-LISP");
    }

    @Override
    public LispObject typep(LispObject type) {
        // NIL is of these four types in addition to NULL, which super.typep matches through
        // typeOf.
        if (type == Symbol.LIST || type == Symbol.SYMBOL || type == Symbol.BOOLEAN || type == Symbol.SEQUENCE)
            return T;
        return super.typep(type);
    }

    @Override
    public LispObject car() {
        // car and cdr of NIL are NIL, so cadr and nthcdr on a short list reach NIL instead of
        // signalling.
        return this;
    }

    @Override
    public LispObject cdr() {
        return this;
    }

    @Override
    public boolean endp() {
        return true;
    }

    @Override
    public boolean listp() {
        return true;
    }

    @Override
    public int length() {
        return 0;
    }

    @Override
    public LispObject reverse() {
        return this;
    }

    @Override
    public LispObject nreverse() {
        return this;
    }

    @Override
    public LispObject[] copyToArray() {
        return new LispObject[0];
    }

    @Override
    public LispObject elt(int index) {
        return error("TYPE-ERROR", "The index " + index + " is out of range for the empty list.");
    }
}
