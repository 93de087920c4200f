/*
 * Finalizes a class object. If CLASS-FINALIZED-P is already true it returns NIL at once. Otherwise
 * it computes and stores the class precedence list and then the slot definitions, using the STD-
 * functions when STD-CLASS-P is true and the generic ones otherwise. It then walks the slots,
 * numbering instance slots from zero and giving each class slot a (name . value) cell. It builds
 * and stores a new layout from the instance slot names and those cells, stores the computed
 * default initargs, and sets the finalized flag to T. Every call goes through the current thread,
 * and thread._values is cleared after most calls so extra values from one call are dropped.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ### std-finalize-inheritance
public final class clos_76 extends CompiledPrimitive
{
    static final Symbol STD_CLASS_P = Lisp.internInPackage("STD-CLASS-P", "MOP");
    static final Symbol STD_COMPUTE_CLASS_PRECEDENCE_LIST =
        Lisp.internInPackage("STD-COMPUTE-CLASS-PRECEDENCE-LIST", "MOP");
    static final Symbol COMPUTE_CLASS_PRECEDENCE_LIST =
        Lisp.internInPackage("COMPUTE-CLASS-PRECEDENCE-LIST", "MOP");
    static final Symbol CLASS_PRECEDENCE_LIST = Symbol.CLASS_PRECEDENCE_LIST;
    static final Symbol STD_COMPUTE_SLOTS =
        Lisp.internInPackage("STD-COMPUTE-SLOTS", "MOP");
    static final Symbol COMPUTE_SLOTS =
        Lisp.internInPackage("COMPUTE-SLOTS", "MOP");
    static final Symbol CLASS_SLOTS = Symbol.CLASS_SLOTS;
    static final Symbol CLASS_LAYOUT = Symbol.CLASS_LAYOUT;
    /**
     * Fixnum zero is the location of the first instance slot and the start index for the slot
     * search near the end.
     */
    static final LispObject INITIAL_LOCATION_VALUE = Fixnum.constants[0];
    static final Symbol SLOT_DEFINITION_ALLOCATION =
        Lisp.internInPackage("SLOT-DEFINITION-ALLOCATION", "MOP");
    static final Symbol INSTANCE_KEYWORD = Keyword.INSTANCE;
    static final LispObject SLOT_DEFINITION_LOCATION_NAME =
        Lisp.readObjectFromString("SLOT-DEFINITION-LOCATION");
    static final Symbol SLOT_DEFINITION_NAME =
        Lisp.internInPackage("SLOT-DEFINITION-NAME", "MOP");
    static final Symbol CLASS_KEYWORD = Lisp.internKeyword("CLASS");
    static final Symbol SLOT_DEFINITION_LOCATION =
        Lisp.internInPackage("SLOT-DEFINITION-LOCATION", "MOP");
    static final Symbol SLOT_DEFINITION_ALLOCATION_CLASS =
        Lisp.internInPackage("SLOT-DEFINITION-ALLOCATION-CLASS", "MOP");
    static final Symbol SLOT_DEFINITION_INITFUNCTION =
        Lisp.internInPackage("SLOT-DEFINITION-INITFUNCTION", "MOP");
    static final Symbol SLOT_UNBOUND_MARKER = Lisp._SLOT_UNBOUND_;
    static final Symbol SLOT_LOCATION =
        Lisp.internInPackage("SLOT-LOCATION", "MOP");
    static final Symbol LAYOUT_SLOT_LOCATION =
        Lisp.internInPackage("LAYOUT-SLOT-LOCATION", "SYSTEM");
    static final Symbol LIST_FIND =
        Lisp.internInPackage("LIST-FIND*", "SYSTEM");
    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol VECTOR_FIND =
        Lisp.internInPackage("VECTOR-FIND*", "SYSTEM");
    static final Symbol MAKE_LAYOUT =
        Lisp.internInPackage("MAKE-LAYOUT", "SYSTEM");
    static final Symbol COMPUTE_DEFAULT_INITARGS =
        Lisp.internInPackage("COMPUTE-DEFAULT-INITARGS", "MOP");
    static final Symbol CLASS_DEFAULT_INITARGS =
        Lisp.internInPackage("CLASS-DEFAULT-INITARGS", "MOP");
    static final Symbol CLASS_FINALIZED_P = Symbol.CLASS_FINALIZED_P;
    /**
     * Assigned in the constructor, not at class load, so execute needs a constructed instance
     * before it runs.
     */
    static LispObject SETF_SLOT_DEFINITION_LOCATION;

    @Override
    public final LispObject execute(LispObject arg)
    {
        final LispThread thread = LispThread.currentThread();
        // Already finalized, so nothing is recomputed and the caller gets NIL instead of the
        // setter's result.
        LispObject result =  thread.execute(CLASS_FINALIZED_P, arg);
        thread._values = null;
        if (result != NIL) {
            thread._values = null;
            return NIL;
        }
        result =  thread.execute(STD_CLASS_P, arg);
        thread._values = null;
        // The precedence list is computed and stored before the slots are computed below.
        result =
            thread.execute(result != NIL ? STD_COMPUTE_CLASS_PRECEDENCE_LIST.getSymbolFunctionOrDie() : COMPUTE_CLASS_PRECEDENCE_LIST.getSymbolFunctionOrDie(), arg);
        thread._values = null;
        // Setf functions take the new value first and the class second.
        thread.execute(CLASS_PRECEDENCE_LIST.getSymbolSetfFunctionOrDie(), result, arg);
        result =  thread.execute(STD_CLASS_P, arg);
        thread._values = null;
        result =
            thread.execute(result != NIL ? STD_COMPUTE_SLOTS.getSymbolFunctionOrDie() : COMPUTE_SLOTS.getSymbolFunctionOrDie(), arg);
        thread._values = null;
        thread.execute(CLASS_SLOTS.getSymbolSetfFunctionOrDie(), result, arg);
        // The layout from before this call is read here, before the new layout replaces it, and is
        // used only by the reinitialization pass after the loop.
        final LispObject layout =  thread.execute(CLASS_LAYOUT, arg);
        // Instance slots are numbered in CLASS-SLOTS order. For slots a (:instance), b (:class)
        // and c (:instance), a gets 0 and c gets 1. instance_slots builds up as (c a) and is
        // reversed to (a c) before MAKE-LAYOUT.
        LispObject location = INITIAL_LOCATION_VALUE;
        LispObject instance_slots = NIL;
        LispObject layout_slots = NIL;
        thread._values = null;
        result =  thread.execute(CLASS_SLOTS, arg);
        thread._values = null;
        LispObject slots = result;
        while (!slots.endp()) {
            final LispObject slot = slots.car();
            slots = slots.cdr();
            result =  thread.execute(SLOT_DEFINITION_ALLOCATION, slot);
            thread._values = null;
            // A slot whose allocation is neither :instance nor :class gets no location and appears
            // in neither list.
            if (result == INSTANCE_KEYWORD) {
                thread.execute(SETF_SLOT_DEFINITION_LOCATION, location, slot);
                location = location.incr();
                result =  thread.execute(SLOT_DEFINITION_NAME, slot);
                thread._values = null;
                instance_slots = new Cons(result, instance_slots);
            } else if (result == CLASS_KEYWORD) {
                result =  thread.execute(SLOT_DEFINITION_LOCATION, slot);
                thread._values = null;
                // Only a class slot without a location yet gets one assigned. A slot that already
                // has a location keeps its cell.
                if (result == NIL) {
                    result =  thread.execute(SLOT_DEFINITION_ALLOCATION_CLASS, slot);
                    thread._values = null;
                    // The slot is allocated by this class, so a new cell is made. Its value comes
                    // from the initfunction if there is one, otherwise from the value of the
                    // unbound-marker symbol.
                    if (result == arg) {
                        result =  thread.execute(SLOT_DEFINITION_INITFUNCTION, slot);
                        thread._values = null;
                        final LispObject initfn = result;
                        final LispObject slot_name =  thread.execute(SLOT_DEFINITION_NAME, slot);
                        result =
                            (initfn != NIL ? thread.execute(initfn)  : SLOT_UNBOUND_MARKER.getSymbolValue());
                        thread._values = null;
                        result = new Cons(slot_name, result);
                        thread.execute(SETF_SLOT_DEFINITION_LOCATION, result, slot);
                    } else {
                    	// The slot is allocated by another class, so its location is taken from
                    	// SLOT-LOCATION on that class and the slot name.
                    	final Symbol slot_location = SLOT_LOCATION;
                        // result still holds the allocation class here
                        final LispObject slot_name =  thread.execute(SLOT_DEFINITION_NAME, slot);
                        thread._values = null;
                        result =  thread.execute(slot_location, result, slot_name);
                        thread._values = null;
                        thread.execute(SETF_SLOT_DEFINITION_LOCATION, result, slot);
                    }
                }
                // The location is read again so that both new cells and cells that already existed
                // are collected into layout_slots.
                result =  thread.execute(SLOT_DEFINITION_LOCATION, slot);
                thread._values = null;
                layout_slots = new Cons(result, layout_slots);
            }
            // Checked once per slot so that a pending interrupt is handled while the slot list is
            // being walked.
            if (interrupted)
                handleInterrupt();
        }
        // With no earlier layout this pass is skipped, and every cell keeps the value set above.
        if (layout != NIL) {
            LispObject alist = layout_slots;
            while (!alist.endp()) {
                final LispObject entry = alist.car();
                alist = alist.cdr();
                final LispObject slot_name = entry.car();
                result =  thread.execute(LAYOUT_SLOT_LOCATION, layout, slot_name);
                thread._values = null;
                // The earlier layout has no location for this name, so the cell's value is reset
                // from the slot's initfunction. setCdr changes the same cons the slot definition
                // holds as its location. Without an initfunction the cell is left as it is.
                if (result == NIL) {
                    result =  thread.execute(CLASS_SLOTS, arg);
                    thread._values = null;
                    LispObject defs = result;
                    // The slot definition is found by comparing SLOT-DEFINITION-NAME with the name
                    // from index 0 to the length, using the list or vector search depending on how
                    // the slots are stored.
                    result =  defs.listp() ? thread.execute(LIST_FIND, slot_name, defs, NIL, NIL, NIL, INITIAL_LOCATION_VALUE, thread.execute(LENGTH, defs), SLOT_DEFINITION_NAME)
                    		              :  thread.execute(VECTOR_FIND, slot_name, defs, NIL, NIL, NIL, INITIAL_LOCATION_VALUE, thread.execute(LENGTH, defs), SLOT_DEFINITION_NAME);
                    result =  thread.execute(SLOT_DEFINITION_INITFUNCTION, result);
                    thread._values = null;
                    LispObject initfn = result;
                    if (initfn != NIL) {
                        result =  thread.execute(initfn);
                        thread._values = null;
                        entry.setCdr(result);
                    }
                }
                if (interrupted)
                    handleInterrupt();
            }
        }
        // Both lists were consed here in reverse, so the destructive nreverse restores CLASS-SLOTS
        // order before the layout is made.
        layout_slots = layout_slots.nreverse();
        result =  thread.execute(MAKE_LAYOUT, arg, instance_slots.nreverse(), layout_slots);
        thread._values = null;
        thread.execute(CLASS_LAYOUT.getSymbolSetfFunctionOrDie(), result, arg);
        result =  thread.execute(COMPUTE_DEFAULT_INITARGS, arg);
        thread._values = null;
        thread.execute(CLASS_DEFAULT_INITARGS.getSymbolSetfFunctionOrDie(), result, arg);
        thread._values = null;
        Symbol rv = T;
        // The result of setting the finalized flag to T is returned, whereas an already finalized
        // class returns NIL.
        return thread.execute(CLASS_FINALIZED_P.getSymbolSetfFunctionOrDie(), rv, arg);
    }

    public clos_76()
    {
        super(Lisp.internInPackage("STD-FINALIZE-INHERITANCE", "MOP"), Lisp.readObjectFromString("(CLASS)"));
        // The setf function for SLOT-DEFINITION-LOCATION is looked up and resolved once, so the
        // slot loop does not repeat the lookup.
        SETF_SLOT_DEFINITION_LOCATION =
            ((Symbol)SLOT_DEFINITION_LOCATION_NAME).getSymbolSetfFunctionOrDie().resolve();
    }
}
