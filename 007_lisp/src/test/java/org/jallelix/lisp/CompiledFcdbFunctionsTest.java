/*
 * Runs two implementations of each of three Lisp functions on the same inputs, looping over both
 * so that either one failing fails the test. Each test first sets the global functions of the
 * symbols that code calls to small Java functions, and these stay set after the test ends.
 */
package org.jallelix.lisp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** 001's and 007's compiled copies of the same FCDB and regex functions. */
public class CompiledFcdbFunctionsTest {

    @Test
    public void compressedVersionsShrinkEveryChainOfTheTree() {
        Symbol.CAR.setSymbolFunction(new Function() {
            @Override
            public LispObject execute(LispObject x) {
                return x.car();
            }
        });
        Symbol.LENGTH.setSymbolFunction(new Function() {
            @Override
            public LispObject execute(LispObject x) {
                return Fixnum.getInstance(x.length());
            }
        });
        // Returns the first element of the second argument's list whose key, got by applying the
        // eighth argument, is EQL to the first argument, else NIL; item 4 with key CAR on ((1 2 3)
        // (4 6 7)) gives (4 6 7).
        Lisp.internInPackage("LIST-FIND*", "SYSTEM").setSymbolFunction(new Function() {
            @Override
            public LispObject execute(LispObject[] a) {
                for (LispObject l = a[1]; l != Lisp.NIL; l = l.cdr())
                    if (a[7].execute(l.car()).eql(a[0]))
                        return l.car();
                return Lisp.NIL;
            }
        });
        // (RCURRY f y) applied to x calls f with x first and y second.
        Lisp.internInPackage("RCURRY", "FCDB").setSymbolFunction(new Function() {
            @Override
            public LispObject execute(LispObject fn, LispObject arg) {
                return new Function() {
                    @Override
                    public LispObject execute(LispObject x) {
                        return fn.execute(x, arg);
                    }
                };
            }
        });
        Lisp.internInPackage("SHRINK-CHAIN", "FCDB").setSymbolFunction(new chains_tmpSZTLXP80_19());
        // 001's and 007's compiled COMPRESSED-VERSIONS-NORM.
        for (LispObject norm : new LispObject[] { new chains_tmpSZTLXP80_18(), new CompressedVersionsNorm() }) {
            // Rebinding the symbol on each pass routes any call made through it to the
            // implementation being checked. In the expected result 1 and 2 vanish, 4 and 6 fold
            // into 7, which keeps (8) and (9), and (5) stays under 3.
            Lisp.internInPackage("COMPRESSED-VERSIONS-NORM", "FCDB").setSymbolFunction(norm);
            // The chain (4 6 7) hangs below the end of the chain (1 2 3).
            assertEquals("(3 (7 (8) (9)) (5))",
                         norm.execute(Lisp.readObjectFromString("(1 (2 (3 (4 (6 (7 (8) (9)))) (5))))"),
                                      Lisp.readObjectFromString("((1 2 3) (4 6 7))")).printObject());
        }
    }

    @Test
    public void physDropTableUndoesItsBindingWhenTransformSignalsAnError() {
        // Starting from T lets the check after each call see whether a binding made inside that
        // call leaked out.
        Symbol tableDef = Lisp.internInPackage("*TABLE-DEF*", "FCDB");
        tableDef.setSymbolValue(Lisp.T);
        ((Symbol) Lisp.readObjectFromString("PHYS-TABLE")).setSymbolFunction(new Function() {});
        // Always signals, so each drop call exits by throwing LispError.
        Lisp.internInPackage("TRANSFORM-1", "FCDB").setSymbolFunction(new Function() {
            @Override
            public LispObject execute(LispObject tree, LispObject path, LispObject fn) {
                return Lisp.error("SIMPLE-ERROR", "no such table");
            }
        });
        for (LispObject drop : new LispObject[] { new PhysDropTablePrimitive(), new PhysDropTable() }) {
            assertThrows(LispError.class, () -> drop.execute(Lisp.NIL));
            // Still T after the throw, so the binding was undone on the error path before the next
            // implementation runs.
            assertSame(Lisp.T, tableDef.symbolValue());
        }
    }

    @Test
    public void scanWithAStartTriesEachPositionUpToTheEndItIsGiven() {
        StringBuilder tried = new StringBuilder();
        Lisp.internInPackage("MATCH-STR-ALL-PARMS", "LISPBUILDER-REGEX").setSymbolFunction(new Function() {
            @Override
            public LispObject execute(LispObject[] a) {
                // At start 2 with end 5 this logs 2+3, so the fifth argument is the count of
                // characters left from that position.
                tried.append(" ").append(a[3].printObject()).append("+").append(a[4].printObject());
                // NIL reports no match, so the scan moves on to the next position.
                return Lisp.NIL;
            }
        });
        // SCAN-STR's defaults for :START 2 on "abcde": LENGTH is the string's end, 5.
        for (LispObject scan : new LispObject[] { new regex_tmp3GQSL96S_20(), new regex_tmp3PTA0RMT_20() }) {
            tried.setLength(0);
            assertSame(Lisp.NIL, scan.execute(new LispObject[] { Lisp.NIL, new SimpleString("abcde"),
                Lisp.NIL, Fixnum.getInstance(2), Fixnum.getInstance(5), Lisp.T, Lisp.T, Lisp.NIL, Lisp.NIL }));
            // Positions 2 to 5 inclusive are tried, so the end itself is tried once, with 0 left.
            assertEquals(" 2+3 3+2 4+1 5+0", tried.toString());
        }
    }
}
