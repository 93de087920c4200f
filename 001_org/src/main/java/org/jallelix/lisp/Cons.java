/*
 * A mutable cons cell with list operations that walk cdr links until NIL: length, indexing,
 * copying, reversal and printing. equal and equalp compare structure by recursing through car and
 * cdr.
 */
package org.jallelix.lisp;

import java.util.ArrayList;
import java.util.List;

/** A cons cell. */
public final class Cons extends LispObject {
    public LispObject car;
    public LispObject cdr;

    public Cons(LispObject car, LispObject cdr) {
        this.car = car;
        this.cdr = cdr;
    }

    public Cons(LispObject car) {
        this(car, NIL);
    }

    @Override
    LispObject typeOf() {
        return Symbol.CONS;
    }

    @Override
    public LispObject typep(LispObject type) {
        if (type == Symbol.LIST || type == Symbol.SEQUENCE)
            return T;
        return super.typep(type);
    }

    @Override
    public LispObject car() {
        return car;
    }

    @Override
    public LispObject cdr() {
        return cdr;
    }

    @Override
    public LispObject setCar(LispObject obj) {
        car = obj;
        return obj;
    }

    @Override
    public LispObject setCdr(LispObject obj) {
        cdr = obj;
        return obj;
    }

    @Override
    public boolean endp() {
        return false;
    }

    @Override
    public boolean listp() {
        return true;
    }

    @Override
    public int length() {
        int n = 0;
        // Each cell up to the terminating NIL counts once, so (a b c) has length 3.
        for (LispObject list = this; list != NIL; list = list.cdr())
            n++;
        return n;
    }

    @Override
    public LispObject elt(int index) {
        LispObject list = this;
        // The walk stops early at a non-cons tail. Index 2 of (a b) ends on NIL and is reported as
        // out of range, as is any negative index.
        for (int i = 0; i < index && list instanceof Cons; i++)
            list = list.cdr();
        if (index < 0 || !(list instanceof Cons))
            return error("TYPE-ERROR", "The index " + index + " is out of range for " + printObject() + ".");
        return list.car();
    }

    @Override
    public LispObject reverse() {
        LispObject result = NIL;
        for (LispObject list = this; list != NIL; list = list.cdr())
            result = new Cons(list.car(), result);
        return result;
    }

    @Override
    public LispObject nreverse() {
        LispObject result = NIL;
        LispObject list = this;
        while (list != NIL) {
            LispObject next = list.cdr();
            // Each cell's cdr is turned to point at the cells already reversed. The old head ends
            // up last, so callers must use the returned list.
            list.setCdr(result);
            result = list;
            list = next;
        }
        return result;
    }

    @Override
    public LispObject[] copyToArray() {
        List<LispObject> elements = new ArrayList<>();
        for (LispObject list = this; list != NIL; list = list.cdr())
            elements.add(list.car());
        return elements.toArray(new LispObject[0]);
    }

    @Override
    public boolean equal(LispObject obj) {
        return this == obj
            || (obj instanceof Cons && car.equal(((Cons) obj).car) && cdr.equal(((Cons) obj).cdr));
    }

    @Override
    public boolean equalp(LispObject obj) {
        return this == obj
            || (obj instanceof Cons && car.equalp(((Cons) obj).car) && cdr.equalp(((Cons) obj).cdr));
    }

    @Override
    String printObject() {
        return print(true);
    }

    @Override
    public String princToString() {
        return print(false);
    }

    /**
     * escape selects printObject, which writes strings quoted, or princToString, which writes them
     * bare.
     */
    private String print(boolean escape) {
        // A two-element list headed by QUOTE prints in reader shorthand, so (quote x) prints as
        // 'x.
        if (car == Symbol.QUOTE && cdr instanceof Cons && cdr.cdr() == NIL)
            return "'" + (escape ? cdr.car().printObject() : cdr.car().princToString());
        StringBuilder sb = new StringBuilder("(");
        LispObject list = this;
        while (list instanceof Cons) {
            LispObject element = list.car();
            sb.append(escape ? element.printObject() : element.princToString());
            list = list.cdr();
            if (list != NIL)
                sb.append(' ');
        }
        // A non-NIL tail prints after a dot, so a cons of a and b prints as (a . b).
        if (list != NIL)
            sb.append(". ").append(escape ? list.printObject() : list.princToString());
        return sb.append(')').toString();
    }
}
