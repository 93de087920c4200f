/*
 * Clones the versions in slot 1 of a catalogue and stores the result back with
 * SET-CATALOGUE-VERSIONS. It returns what VERSION-MINUS gives for the new versions against the
 * list read before cloning. Only CLONE's primary value is used.
 */
package org.jallelix.lisp;

// ### clonef-orig
public final class CloneFOrig extends CompiledPrimitive
{
  public CloneFOrig()
  {
    super(Lisp.internInPackage("CLONEF-ORIG", "FCDB"),
          Lisp.readObjectFromString("(CAT V)"));
  }

  static final Symbol REQUIRE_TYPE_SYMBOL =
    Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
  static final Symbol CATALOGUE_SYMBOL =
    Lisp.internInPackage("CATALOGUE", "FCDB");
  static final Symbol CLONE_SYMBOL = Lisp.internInPackage("CLONE", "FCDB");
  static final Symbol SET_CATALOGUE_VERSIONS_SYMBOL =
    Lisp.internInPackage("SET-CATALOGUE-VERSIONS", "FCDB");
  static final Symbol VERSION_MINUS_SYMBOL =
    Lisp.internInPackage("VERSION-MINUS", "FCDB");

  @Override
  public final LispObject execute(LispObject cat, LispObject v)
  {
    LispObject version_id2;
    LispThread thread = LispThread.currentThread();
    thread.execute(REQUIRE_TYPE_SYMBOL, cat, CATALOGUE_SYMBOL);
    // Read into a local before the update so VERSION-MINUS below receives this list rather than
    // the newly stored one.
    LispObject versions = cat.getSlotValue_1();
    version_id2 = thread.execute(CLONE_SYMBOL, versions, v);
    thread._values = null;
    // Store the cloned versions in the catalogue
    thread.execute(SET_CATALOGUE_VERSIONS_SYMBOL, cat, version_id2);
    thread._values = null;
    // New versions come first and the earlier list second; swapping them changes which side is
    // subtracted.
    return thread.execute(VERSION_MINUS_SYMBOL, version_id2, versions);
  }
}
