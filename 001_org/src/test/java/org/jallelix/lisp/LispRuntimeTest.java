/*
 * Runs compiled Lisp code classes against the runtime: a macro expander, closures with optional
 * and keyword arguments, a special binding around a call and a non-local exit, reader round trips,
 * two tree walks and a character mapping. Where compiled code calls other Lisp functions, the test
 * first installs small Java Functions on those symbols, so each result depends only on the code
 * under test. The symbol functions and values set here are not restored afterwards.
 */
package org.jallelix.lisp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LispRuntimeTest {

    @Test
    public void compiledMacroExpanderExpandsAFormReadByTheReader() {
        // The expander takes the whole form and an environment, NIL here, and wraps the body forms
        // a and b in a single progn under fcdb::aif.
        LispObject expansion = new AifBodyExpander().execute(Lisp.readObjectFromString("(aif x a b)"), Lisp.NIL);
        // equal compares list structure, because the expansion is a freshly built list and not the
        // object read here.
        assertTrue(expansion.equal(Lisp.readObjectFromString("(fcdb::aif x (progn a b))")));
    }

    @Test
    public void compiledClosuresMatchOptionalAndKeywordArguments() {
        Function identity = new Function() {
            @Override
            public LispObject execute(LispObject x) {
                return x;
            }
        };
        // Gives IDENTITY a known function, so the closure built without a key argument can be
        // recognised by what its ctx[1] holds.
        Symbol.IDENTITY.setSymbolFunction(identity);
        CompiledClosure factory = new SearchFunctionFactory();
        LispObject item = new SimpleString("x");
        // When a key is passed, ctx[1] of the returned closure holds it.
        assertSame(Symbol.CAR, ((CompiledClosure) factory.execute(item, Symbol.CAR)).ctx[1].value);
        // With no key, the slot holds the function installed on IDENTITY above.
        assertSame(identity, ((CompiledClosure) factory.execute(item)).ctx[1].value);
        // A third argument is more than the factory accepts, so it raises LispError.
        assertThrows(LispError.class, () -> factory.execute(item, Symbol.CAR, Symbol.CAR));

        // STANDARD-DEVIATION passes its :BIASED argument (default T) to VARIANCE, then takes SQRT.
        Lisp.internInPackage("VARIANCE", "ALEXANDRIA.0.DEV").setSymbolFunction(new Function() {
            @Override
            public LispObject execute(LispObject sequence, LispObject key, LispObject biased) {
                // Returning biased shows which :BIASED value STANDARD-DEVIATION passed on.
                return biased;
            }
        });
        // With SQRT as identity, the deviation returns whatever VARIANCE returned, which here is
        // the :BIASED value.
        Symbol.SQRT.setSymbolFunction(identity);
        LispObject deviation = new numbers_tmpE0AHUNBT_12();
        Symbol biased = Lisp.internKeyword("BIASED");
        // With no keyword argument, :BIASED defaults to T.
        assertSame(Lisp.T, deviation.execute(Lisp.NIL));
        assertSame(Lisp.NIL, deviation.execute(Lisp.NIL, biased, Lisp.NIL));
        // An unknown keyword such as :UNBIASED raises LispError.
        assertThrows(LispError.class, () -> deviation.execute(Lisp.NIL, Lisp.internKeyword("UNBIASED"), Lisp.NIL));
        // The sequence argument is required.
        assertThrows(LispError.class, () -> deviation.execute());
    }

    @Test
    public void specialBindingIsSeenInsideACallAndUndoneAfterIt() {
        Symbol tableDef = Lisp.internInPackage("*TABLE-DEF*", "FCDB");
        Symbol transformN = Lisp.internInPackage("TRANSFORM-N", "FCDB");
        LispObject[] seen = new LispObject[1];
        LispObject block = new SimpleString("block");
        // T is the outer value the binding must hide during the call and bring back after it.
        tableDef.setSymbolValue(Lisp.T);
        // PHYS-INSERT binds *TABLE-DEF* to NIL around its call of TRANSFORM-N.
        transformN.setSymbolFunction(new Function() {
            @Override
            public LispObject execute(LispObject tree, LispObject rules) {
                seen[0] = tableDef.symbolValue();
                // For a NIL tree, the stub leaves through Lisp.nonLocalReturn to the tag block,
                // which drives the exit case below.
                return tree == Lisp.NIL ? Lisp.nonLocalReturn(block, Lisp.NIL, Lisp.T) : tree;
            }
        });
        LispObject physInsert = new rename_tmpDKV60IC8_19();
        // The stub returns its tree, CAR, unchanged, and that value comes back as the car of
        // PHYS-INSERT's result.
        assertSame(Symbol.CAR, physInsert.execute(Symbol.CAR).car());
        assertSame(Lisp.NIL, seen[0]);
        // After a normal return, the binding has been undone.
        assertSame(Lisp.T, tableDef.symbolValue());

        // A RETURN-FROM out of the call unwinds to the bindings of the block it returns to.
        LispThread thread = LispThread.currentThread();
        // The mark is taken before the call, so whatever the throw leaves bound can be reset to
        // it.
        SpecialBindingsMark mark = thread.markSpecialBindings();
        seen[0] = null;
        Return exit = assertThrows(Return.class, () -> physInsert.execute(Lisp.NIL));
        // No block here catches the Return, so the test resets the bindings to the mark itself, in
        // place of the receiving block.
        thread.resetSpecialBindings(mark);
        assertSame(block, exit.tag);
        // The stub ran before the throw and saw NIL, so the binding was in force at that point.
        assertSame(Lisp.NIL, seen[0]);
        assertSame(Lisp.T, tableDef.symbolValue());
    }

    @Test
    public void readerReadsLiteralsBackAsWritten() {
        // Each string must print back exactly, covering a dotted tail, a package-qualified symbol,
        // a keyword, a character, and a string with escaped quote and backslash.
        for (String s : new String[] { "(A (B) . C)", "(FCDB::AIF :KEY X)", "#\\a", "\"a\\\"b\\\\c\"" })
            assertEquals(s, Lisp.readObjectFromString(s).toString());
        // #1= labels the first (x) and #1# reuses that same object, while the third (x) is read as
        // a separate list.
        LispObject shared = Lisp.readObjectFromString("(#1=(x) #1# (x))");
        assertSame(shared.car(), shared.cadr());
        assertTrue(shared.car() != shared.caddr());
    }

    @Test
    public void compiledTreeWalksGiveTheLeavesOfTheirRecursiveVersions() {
        Symbol.APPEND.setSymbolFunction(new Function() {
            @Override
            public LispObject execute(LispObject a, LispObject b) {
                // A plain recursive APPEND is all the tree walks need to build their results.
                return a == Lisp.NIL ? b : new Cons(a.car(), execute(a.cdr(), b));
            }
        });
        // INVERT-TREE-TEST's tree: each leaf followed by its ancestors, the marker popping a level.
        Lisp.internInPackage("*MARKER5*", "FCDB").setSymbolValue(Lisp.gensym(LispThread.currentThread()));
        // Leaf 3 lies under 2, which lies under 1, giving (3 2 1); leaf 5 lies directly under 1,
        // giving (5 1).
        assertTrue(new lattice_tmp1YZXH62I_8().execute(Lisp.readObjectFromString("(1 (2 (3) (4)) (5))"))
                   .equal(Lisp.readObjectFromString("((3 2 1) (4 2 1) (5 1))")));
        // Like LEAVES-ORIG, LEAVES finds no leaf in an empty subtree.
        assertTrue(new transforms_tmp1MMGY0Z2_68().execute(Lisp.readObjectFromString("(1 (2 3 4) () (5 6))"))
                   .equal(Lisp.readObjectFromString("(3 4 6)")));
    }

    @Test
    public void regexEscapeOfFOrPIsFormFeed() {
        LispObject fixEscapeChar = new parser_tmpTWZSEZ84_4();
        // f, F and p all map to the form feed character.
        for (char c : new char[] { 'f', 'F', 'p' })
            assertSame(LispCharacter.getInstance('\f'), fixEscapeChar.execute(LispCharacter.getInstance(c)));
        // Any other character comes back as the same cached instance, which assertSame relies on.
        assertSame(LispCharacter.getInstance('x'), fixEscapeChar.execute(LispCharacter.getInstance('x')));
    }
}
