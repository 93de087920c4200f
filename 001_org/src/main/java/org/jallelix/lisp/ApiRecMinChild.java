/*
 * Takes the version data from slot 1 of the CATALOGUE in *cat* and narrows it with VERSION-SUBTREE
 * to the given version. It returns REC-MIN-CHILD of that subtree and neither binds nor stores
 * anything.
 */
package org.jallelix.lisp;

/** applies rec-min-child to the subtree of the catalogue's versions
    rooted at the given version.
*/
public final class ApiRecMinChild extends CompiledPrimitive {
 static final Symbol VERSION_SUBTREE = Lisp.internInPackage("VERSION-SUBTREE", "FCDB");
 static final Symbol CAT = Lisp.internInPackage("*CAT*", "FCDB");
 static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
 static final Symbol CATALOGUE = Lisp.internInPackage("CATALOGUE", "FCDB");
 static final Symbol REC_MIN_CHILD = Lisp.internInPackage("REC-MIN-CHILD", "FCDB");
 public final LispObject execute(LispObject version) {
     final LispThread thread = LispThread.currentThread();
     final LispObject cat = CAT.symbolValue(thread);
     // Fails before any slot is read if *cat* is not a CATALOGUE.
     thread.execute(REQUIRE_TYPE, cat, CATALOGUE);
     final LispObject subtree = thread.execute(VERSION_SUBTREE, version, cat.getSlotValue_1());
     // Drops any multiple values left by VERSION-SUBTREE before the final call.
     thread._values = null;
     return
         thread.execute(REC_MIN_CHILD, subtree);
 }

 public ApiRecMinChild() {
  super(Lisp.internInPackage("API-REC-MIN-CHILD", "FCDB"),
        Lisp.readObjectFromString("(VERSION)"));
 }
}
