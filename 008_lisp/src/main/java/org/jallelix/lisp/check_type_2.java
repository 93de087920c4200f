/*
 * Signals a SIMPLE-TYPE-ERROR for a CHECK-TYPE failure under a STORE-VALUE restart and returns the
 * replacement value. The restart's function, its report function and the final value function are
 * closures over one array of three bindings. These bindings hold the place form, the argument list
 * given to the restart, and a fresh object that marks this call's tagbody. Invoking the restart
 * stores its arguments and throws a Go aimed at that marker. The catch here recognises the Go by
 * identity, unwinds special bindings and returns the stored value.
 */
package org.jallelix.lisp;

public final class check_type_2 extends CompiledPrimitive
{

  public check_type_2() {
    super(Lisp.internInPackage("CHECK-TYPE-ERROR", "SYSTEM"), Lisp.readObjectFromString("(PLACE PLACE-VALUE TYPE TYPE-STRING)"));
  }

  static final Symbol MAKE_CONDITION = Symbol.MAKE_CONDITION;
  static final Symbol SIMPLE_TYPE_ERROR = Symbol.SIMPLE_TYPE_ERROR;
  static final Symbol DATUM = Keyword.DATUM;
  static final Symbol EXPECTED_TYPE = Keyword.EXPECTED_TYPE;
  static final Symbol FORMAT_CONTROL = Keyword.FORMAT_CONTROL;
  static final AbstractString REPORT_FORMAT_EXPECTED = new SimpleString("The value of ~S is ~S, which is not ~A.");
  static final Symbol FORMAT_ARGUMENTS = Keyword.FORMAT_ARGUMENTS;
  static final AbstractString REPORT_FORMAT_NOT = new SimpleString("The value of ~S is ~S, which is not of type ~S.");
  static final Symbol MAKE_RESTART = Lisp.internInPackage("MAKE-RESTART", "SYSTEM");
  static final Symbol NAME_KEY = Keyword.NAME;
  static final Symbol STORE_VALUE = Symbol.STORE_VALUE;
  static final Symbol FUNCTION_KEY = Lisp.internKeyword("FUNCTION");
  static final Symbol REPORT_FUNCTION_KEY = Lisp.internKeyword("REPORT-FUNCTION");
  static final Symbol INTERACTIVE_FUNCTION_KEY = Lisp.internKeyword("INTERACTIVE-FUNCTION");
  static final Symbol READ_EVALUATED_FORM = Lisp.internInPackage("READ-EVALUATED-FORM", "SYSTEM");
  static final Symbol RESTART_CLUSTERS = Lisp.internInPackage("*RESTART-CLUSTERS*", "SYSTEM");
  static final Symbol COERCE_TO_CONDITION = Lisp.internInPackage("COERCE-TO-CONDITION", "SYSTEM");
  static final Symbol LIST = Symbol.LIST;
  static final Symbol SIMPLE_ERROR = Symbol.SIMPLE_ERROR;
  static final Symbol ERROR = Symbol.ERROR;
  static final Symbol APPEND = Symbol.APPEND;
  static final Symbol ASSQL = Lisp.internInPackage("ASSQL", "EXTENSIONS");
  static final Symbol CONDITION_RESTARTS = Lisp.internInPackage("*CONDITION-RESTARTS*", "SYSTEM");
  static final Symbol APPLY = Symbol.APPLY;
  /**
   * The restart closure fetches the same uninterned symbol, so the tag it throws matches here by
   * identity.
   */
  static final Symbol RESTART_TAG = (Symbol)Load.getUninternedSymbol(2);
  static final LispObject VALUE_CLOSURE = new check_type_6();
  static final LispObject REPORT_CLOSURE = new check_type_4();
  static final LispObject RESTART_CLOSURE = new check_type_3();
  public final LispObject execute(LispObject place, LispObject placeValue, LispObject type, LispObject typeString){
    final LispThread thread = LispThread.currentThread();
    // Shared with the closures: place, the values given to STORE-VALUE, and the tagbody
    ClosureBinding[] closureBinding = {new ClosureBinding(place), new ClosureBinding(null), new ClosureBinding(null)};
    // (MAKE-CONDITION 'SIMPLE-TYPE-ERROR :DATUM placeValue :EXPECTED-TYPE type
          // :FORMAT-CONTROL ... :FORMAT-ARGUMENTS ...)
    LispObject condition;
    // A given type string is printed with ~A in place of the type: for place X, value 1.5 and no
    // string, the report is: The value of X is 1.5, which is not of type INTEGER.
    if(typeString != Lisp.NIL) {
      condition = thread.execute(MAKE_CONDITION, new LispObject[]{SIMPLE_TYPE_ERROR, DATUM,
                        placeValue, EXPECTED_TYPE, type,
                        FORMAT_CONTROL, REPORT_FORMAT_EXPECTED, FORMAT_ARGUMENTS,
                        new Cons(closureBinding[0].value, new Cons(placeValue, new Cons(typeString)))});
    } else {
      condition = thread.execute(MAKE_CONDITION, new LispObject[]{SIMPLE_TYPE_ERROR, DATUM,
                        placeValue, EXPECTED_TYPE, type,
                        FORMAT_CONTROL, REPORT_FORMAT_NOT, FORMAT_ARGUMENTS,
                        new Cons(closureBinding[0].value, new Cons(placeValue, new Cons(type)))});
    }
    thread._values = null;
    // Binding 1 starts as NIL and holds the restart's arguments once the restart runs; binding 2
    // gets a new object, so only Go throws aimed at this call match.
    closureBinding[1] = new ClosureBinding(Lisp.NIL);
    closureBinding[2] = new ClosureBinding(new LispObject());
    // Resetting to this mark when a Go arrives drops both special bindings made inside the try.
    final SpecialBindingsMark mark = thread.markSpecialBindings();
    try {
      final SpecialBindingsMark restartMark = thread.markSpecialBindings();
      // (MAKE-RESTART :NAME 'STORE-VALUE :FUNCTION ... :REPORT-FUNCTION ...
              // :INTERACTIVE-FUNCTION #'READ-EVALUATED-FORM)
      LispObject restart = thread.execute(MAKE_RESTART, NAME_KEY,
                                     STORE_VALUE, FUNCTION_KEY,
                                     Lisp.makeCompiledClosure(RESTART_CLOSURE, new ClosureBinding[]{closureBinding[0], closureBinding[1], closureBinding[2]}),
                                     REPORT_FUNCTION_KEY,
                                     Lisp.makeCompiledClosure(REPORT_CLOSURE, new ClosureBinding[]{closureBinding[0], closureBinding[1], closureBinding[2]}),
                                     INTERACTIVE_FUNCTION_KEY, READ_EVALUATED_FORM.getSymbolFunctionOrDie());
      // Pushes a cluster holding only this restart; the binding is kept so its cluster can be read
      // back below.
      SpecialBinding restartClusters = thread.bindSpecial(RESTART_CLUSTERS, new Cons(new Cons(restart), RESTART_CLUSTERS.symbolValue(thread)));
      thread._values = null;
      LispObject coerced = thread.execute(COERCE_TO_CONDITION, condition, thread.execute(LIST),
                            SIMPLE_ERROR, ERROR);
      thread._values = null;
      // The condition's entry in *CONDITION-RESTARTS* lists the new cluster's restarts before
      // those already found for it with ASSQL.
      final SpecialBindingsMark conditionMark = thread.markSpecialBindings();
      // Associate the new restarts with the condition
      thread.bindSpecial(CONDITION_RESTARTS, new Cons(new Cons(coerced, thread.execute(APPEND, restartClusters.value.car(),
                            thread.execute(ASSQL, coerced, CONDITION_RESTARTS.symbolValue(thread)).cdr())),
                            CONDITION_RESTARTS.symbolValue(thread)));
      // If ERROR returns, its value is returned after both inner marks are reset.
      LispObject result = thread.execute(ERROR, coerced);
      thread.resetSpecialBindings(conditionMark);
      thread.resetSpecialBindings(restartMark);
      return result;
    } catch (Go go) {
      while (true) {
        // A Go whose tagbody is not this call's marker belongs to another frame and is rethrown.
        if (closureBinding[2].value == go.tagbody) {
          LispObject tag = go.tag;
          thread.resetSpecialBindings(mark);
          if (tag == RESTART_TAG) {
            // STORE-VALUE was invoked: return the value it was given
            try {
              thread._values = null;
              // APPLY spreads the stored list into the one-parameter identity closure. So
              // (STORE-VALUE 5) makes this call return 5, which the SETF built by CHECK-TYPE's
              // expansion writes into the place.
              return thread.execute(APPLY, Lisp.makeCompiledClosure(VALUE_CLOSURE, new ClosureBinding[]{closureBinding[0], closureBinding[1], closureBinding[2]}),
                                    closureBinding[1].value);
            } catch (Go go3) {
              // A Go thrown while applying is checked by the same loop, since it may target this
              // call again.
              go = go3;
              continue;
            } catch (Throwable t) {
              closureBinding[2].value = null;
              throw t;
            }
          }
        }
        // Every exit path sets the marker to null, so the closures no longer hold the object this
        // frame compared against.
        closureBinding[2].value = null;
        throw go;
      }
    } catch (Throwable t) {
      closureBinding[2].value = null;
      throw t;
    }
  }
};
