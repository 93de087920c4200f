/*
 * Gives every Lisp datum a default for each list, sequence, number, equality, structure, call and
 * printing operation, so that callers can invoke any of them on any object without casting. The
 * typed defaults call type_error with the type they need. Type-neutral operations such as eql,
 * typep, push and printing work on any object. Derived operations are written once here in terms
 * of a few primitives: cadr and nthcdr use car and cdr, the comparison family uses compareTo, and
 * the slot shortcuts use getSlotValue. A subclass that overrides a primitive therefore gets the
 * derived forms as well. The uppercase methods turn a Java boolean into T or NIL through
 * getInstance.
 */
package org.jallelix.lisp;

/**
 * The root of all Lisp data. Each operation here is the generic case: it signals a type error
 * naming the type the operation needs, and the subclasses that are of that type override it.
 */
public class LispObject extends Lisp {

    public LispObject() {
    }

    /** The type name that TYPEP, CLASS-OF and printing use. */
    LispObject typeOf() {
        // Every object is at least of type T; subclasses return a narrower symbol, which typep and
        // classOf then use.
        return internInPackage("T", "COMMON-LISP");
    }

    // Lists

    public LispObject car() {
        return type_error(this, Symbol.LIST);
    }

    public LispObject cdr() {
        return type_error(this, Symbol.LIST);
    }

    public LispObject cadr() {
        // Built from car and cdr, so a subclass that overrides those gets cadr, cddr and caddr
        // too. On NIL each step stays NIL, so the cadr of (a) is NIL.
        return cdr().car();
    }

    public LispObject cddr() {
        return cdr().cdr();
    }

    public LispObject caddr() {
        return cddr().car();
    }

    public LispObject setCar(LispObject obj) {
        return type_error(this, Symbol.CONS);
    }

    public LispObject setCdr(LispObject obj) {
        return type_error(this, Symbol.CONS);
    }

    public LispObject push(LispObject obj) {
        // Conses obj onto this without checking that this is a list, so pushing 1 onto the fixnum
        // 2 yields the dotted pair (1 . 2).
        return new Cons(obj, this);
    }

    public boolean endp() {
        // type_error is called for its signal; the false after it is there only because the method
        // must return a boolean, and the same holds for the other return values that follow a
        // type_error call.
        type_error(this, Symbol.LIST);
        return false;
    }

    public boolean listp() {
        return false;
    }

    public LispObject LISTP() {
        // getInstance turns the Java boolean into T or NIL; the other uppercase predicates below
        // follow the same pattern.
        return getInstance(listp());
    }

    public LispObject nthcdr(int n) {
        LispObject list = this;
        // Stops early at NIL, so asking for more cdrs than the list has yields NIL: nthcdr(5) on
        // (a b) takes two steps and returns NIL. An n of zero or less returns this unchanged. A
        // dotted tail that is not a list signals through its own cdr.
        for (int i = 0; i < n && list != NIL; i++)
            list = list.cdr();
        return list;
    }

    public LispObject NTH(int n) {
        // Past the end nthcdr gives NIL and NIL's car is NIL, so NTH(5) of (a b) is NIL.
        return nthcdr(n).car();
    }

    public LispObject reverse() {
        return type_error(this, Symbol.SEQUENCE);
    }

    public LispObject nreverse() {
        return type_error(this, Symbol.SEQUENCE);
    }

    public LispObject[] copyToArray() {
        type_error(this, Symbol.SEQUENCE);
        return null;
    }

    // Sequences and arrays

    public int length() {
        type_error(this, Symbol.SEQUENCE);
        return 0;
    }

    public LispObject LENGTH() {
        // Boxes the int from length(), so a subclass only needs to override length for both forms
        // to work.
        return Fixnum.getInstance(length());
    }

    public LispObject elt(int index) {
        return type_error(this, Symbol.SEQUENCE);
    }

    public LispObject AREF(int index) {
        return type_error(this, internInPackage("ARRAY", "COMMON-LISP"));
    }

    public int aref(int index) {
        // Goes through the boxed AREF, so an element that is not an integer makes intValue signal
        // a type error for INTEGER.
        return AREF(index).intValue();
    }

    public long aref_long(int index) {
        return AREF(index).longValue();
    }

    public LispObject aset(int index, LispObject value) {
        return type_error(this, internInPackage("ARRAY", "COMMON-LISP"));
    }

    public LispObject aset(int index, int value) {
        // Boxes value as a Fixnum and defers to the LispObject form, which is the one subclasses
        // override.
        return aset(index, Fixnum.getInstance(value));
    }

    public LispObject SVREF(int index) {
        return type_error(this, Symbol.SIMPLE_VECTOR);
    }

    public LispObject svset(int index, LispObject value) {
        return type_error(this, Symbol.SIMPLE_VECTOR);
    }

    public LispObject CHAR(int index) {
        return type_error(this, Symbol.STRING);
    }

    public LispObject SCHAR(int index) {
        return type_error(this, Symbol.SIMPLE_STRING);
    }

    public LispObject vectorPushExtend(LispObject element) {
        return type_error(this, internInPackage("VECTOR", "COMMON-LISP"));
    }

    public String getStringValue() {
        type_error(this, Symbol.STRING);
        return null;
    }

    public LispObject STRING() {
        return type_error(this, Symbol.STRING);
    }

    // Numbers

    public boolean numberp() {
        return false;
    }

    public LispObject NUMBERP() {
        return getInstance(numberp());
    }

    public boolean integerp() {
        return false;
    }

    public LispObject COMPLEXP() {
        return NIL;
    }

    public int intValue() {
        type_error(this, Symbol.INTEGER);
        return 0;
    }

    public long longValue() {
        type_error(this, Symbol.INTEGER);
        return 0;
    }

    public boolean zerop() {
        type_error(this, internInPackage("NUMBER", "COMMON-LISP"));
        return false;
    }

    public LispObject ZEROP() {
        return getInstance(zerop());
    }

    public boolean plusp() {
        type_error(this, Symbol.REAL);
        return false;
    }

    public LispObject PLUSP() {
        return getInstance(plusp());
    }

    public boolean minusp() {
        type_error(this, Symbol.REAL);
        return false;
    }

    public LispObject add(LispObject obj) {
        return type_error(this, internInPackage("NUMBER", "COMMON-LISP"));
    }

    public LispObject add(int n) {
        // The int overloads of add, subtract and multiplyBy box n as a Fixnum and defer to the
        // LispObject form; incr is add(1).
        return add(Fixnum.getInstance(n));
    }

    public LispObject incr() {
        return add(1);
    }

    public LispObject subtract(LispObject obj) {
        return type_error(this, internInPackage("NUMBER", "COMMON-LISP"));
    }

    public LispObject subtract(int n) {
        return subtract(Fixnum.getInstance(n));
    }

    public LispObject multiplyBy(LispObject obj) {
        return type_error(this, internInPackage("NUMBER", "COMMON-LISP"));
    }

    public LispObject multiplyBy(int n) {
        return multiplyBy(Fixnum.getInstance(n));
    }

    public LispObject divideBy(LispObject obj) {
        return type_error(this, internInPackage("NUMBER", "COMMON-LISP"));
    }

    public LispObject negate() {
        return type_error(this, internInPackage("NUMBER", "COMMON-LISP"));
    }

    public LispObject MOD(LispObject divisor) {
        return type_error(this, Symbol.INTEGER);
    }

    public LispObject ash(int shift) {
        return type_error(this, Symbol.INTEGER);
    }

    public LispObject LOGAND(int n) {
        return type_error(this, Symbol.INTEGER);
    }

    public LispObject LOGIOR(LispObject obj) {
        return type_error(this, Symbol.INTEGER);
    }

    /** Compares two reals: negative, zero or positive as this is less, equal or greater. */
    int compareTo(LispObject obj) {
        // All the comparison predicates below reduce to this one method, so a real type needs to
        // override only compareTo.
        type_error(this, Symbol.REAL);
        return 0;
    }

    public boolean isEqualTo(LispObject obj) {
        // Only the sign of compareTo matters: a result of -3 makes isLessThan true and isEqualTo
        // false.
        return compareTo(obj) == 0;
    }

    public boolean isEqualTo(int n) {
        // The int overloads box n as a Fixnum before comparing, so isEqualTo(0) compares against
        // fixnum zero.
        return compareTo(Fixnum.getInstance(n)) == 0;
    }

    public boolean isLessThan(LispObject obj) {
        return compareTo(obj) < 0;
    }

    public boolean isLessThan(int n) {
        return compareTo(Fixnum.getInstance(n)) < 0;
    }

    public boolean isLessThanOrEqualTo(LispObject obj) {
        return compareTo(obj) <= 0;
    }

    public boolean isLessThanOrEqualTo(int n) {
        return compareTo(Fixnum.getInstance(n)) <= 0;
    }

    public boolean isGreaterThan(LispObject obj) {
        return compareTo(obj) > 0;
    }

    public boolean isGreaterThan(int n) {
        return compareTo(Fixnum.getInstance(n)) > 0;
    }

    public boolean isGreaterThanOrEqualTo(LispObject obj) {
        return compareTo(obj) >= 0;
    }

    public boolean isGreaterThanOrEqualTo(int n) {
        return compareTo(Fixnum.getInstance(n)) >= 0;
    }

    public LispObject IS_E(LispObject obj) {
        return getInstance(isEqualTo(obj));
    }

    public LispObject IS_LT(LispObject obj) {
        return getInstance(isLessThan(obj));
    }

    public LispObject IS_LE(LispObject obj) {
        return getInstance(isLessThanOrEqualTo(obj));
    }

    public LispObject IS_GE(LispObject obj) {
        return getInstance(isGreaterThanOrEqualTo(obj));
    }

    // Equality

    public boolean eql(LispObject obj) {
        // Identity is the default: two objects are eql only if they are the same Java object,
        // unless a subclass overrides this.
        return this == obj;
    }

    public boolean eql(char c) {
        // An object that does not override these overloads never counts as eql to a raw char or
        // int.
        return false;
    }

    public boolean eql(int n) {
        return false;
    }

    public LispObject EQL(LispObject obj) {
        return getInstance(eql(obj));
    }

    public boolean equal(LispObject obj) {
        // Without overrides, equal and equalp both come down to identity through eql.
        return eql(obj);
    }

    public LispObject EQUAL(LispObject obj) {
        return getInstance(equal(obj));
    }

    public boolean equalp(LispObject obj) {
        return equal(obj);
    }

    public static LispObject getInstance(boolean b) {
        // Maps true to T and false to NIL; every uppercase predicate in this class returns its
        // answer through this method.
        return b ? T : NIL;
    }

    // Types and structures

    public LispObject typep(LispObject type) {
        // Only an exact match counts: T, the COMMON-LISP symbol T, or this object's own typeOf
        // symbol. Supertypes are not recognized here, so a subclass that belongs to more types
        // must override this, as NIL does for LIST and SEQUENCE.
        return getInstance(type == T || type == internInPackage("T", "COMMON-LISP") || type == typeOf());
    }

    public LispObject classOf() {
        // Looks up the class by the typeOf symbol, so the class follows whatever typeOf a subclass
        // returns.
        return LispClass.classNamed(typeOf());
    }

    public LispObject getSlotValue(int index) {
        return type_error(this, internInPackage("STRUCTURE-OBJECT", "COMMON-LISP"));
    }

    public LispObject getSlotValue_0() {
        // Fixed-index shortcuts that each call getSlotValue with their own index, so a structure
        // only needs to override getSlotValue.
        return getSlotValue(0);
    }

    public LispObject getSlotValue_1() {
        return getSlotValue(1);
    }

    public LispObject getSlotValue_2() {
        return getSlotValue(2);
    }

    public LispObject getSlotValue_3() {
        return getSlotValue(3);
    }

    public int getFixnumSlotValue(int index) {
        // The slot's value must be an integer; otherwise intValue signals a type error for
        // INTEGER.
        return getSlotValue(index).intValue();
    }

    public LispObject SLOT_VALUE(LispObject slotName) {
        return type_error(this, internInPackage("STANDARD-OBJECT", "COMMON-LISP"));
    }

    public LispObject setSlotValue(LispObject slotName, LispObject value) {
        return type_error(this, internInPackage("STANDARD-OBJECT", "COMMON-LISP"));
    }

    // Functions

    public LispObject getSymbolFunctionOrDie() {
        return type_error(this, Symbol.SYMBOL);
    }

    /** The function to call for this object; an autoloading function would load itself here. */
    public LispObject resolve() {
        return this;
    }

    public LispObject execute() {
        // Each arity from zero to eight has its own overload, with an array form for any count. A
        // callable subclass overrides the arities it accepts, and the rest fall back to these type
        // errors.
        return type_error(this, Symbol.FUNCTION);
    }

    public LispObject execute(LispObject a) {
        return type_error(this, Symbol.FUNCTION);
    }

    public LispObject execute(LispObject a, LispObject b) {
        return type_error(this, Symbol.FUNCTION);
    }

    public LispObject execute(LispObject a, LispObject b, LispObject c) {
        return type_error(this, Symbol.FUNCTION);
    }

    public LispObject execute(LispObject a, LispObject b, LispObject c, LispObject d) {
        return type_error(this, Symbol.FUNCTION);
    }

    public LispObject execute(LispObject a, LispObject b, LispObject c, LispObject d, LispObject e) {
        return type_error(this, Symbol.FUNCTION);
    }

    public LispObject execute(LispObject a, LispObject b, LispObject c, LispObject d, LispObject e,
                              LispObject f) {
        return type_error(this, Symbol.FUNCTION);
    }

    public LispObject execute(LispObject a, LispObject b, LispObject c, LispObject d, LispObject e,
                              LispObject f, LispObject g) {
        return type_error(this, Symbol.FUNCTION);
    }

    public LispObject execute(LispObject a, LispObject b, LispObject c, LispObject d, LispObject e,
                              LispObject f, LispObject g, LispObject h) {
        return type_error(this, Symbol.FUNCTION);
    }

    public LispObject execute(LispObject[] args) {
        return type_error(this, Symbol.FUNCTION);
    }

    // Java side

    @SuppressWarnings("unchecked")
    public <T> T javaInstance() {
        // The cast is unchecked because of erasure: a wrong T is not caught here but raises
        // ClassCastException where the caller uses the result as T.
        return (T) this;
    }

    // Printing

    /** The printed form with escapes, as PRIN1 writes it. */
    String printObject() {
        // The hex identity hash tells apart distinct objects of the same type in printed output;
        // the type name comes from typeOf's own princToString.
        return "#<" + typeOf().princToString() + " {" + Integer.toHexString(System.identityHashCode(this)) + "}>";
    }

    /** The printed form without escapes, as PRINC writes it. */
    public String princToString() {
        // Without an override, PRINC and PRIN1 output are the same, and toString below reuses the
        // escaped form.
        return printObject();
    }

    @Override
    public String toString() {
        return printObject();
    }
}
