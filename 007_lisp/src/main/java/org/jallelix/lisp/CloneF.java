/*
 * Clones the versions held in slot 1 of a catalogue and writes the rebuilt tree back with
 * SET-CATALOGUE-VERSIONS. It then returns CLONE's second and third values as a two-element list.
 */
package org.jallelix.lisp;

// ### clonef
public final class CloneF extends CompiledPrimitive
{
  static final Symbol CLONE_SYMBOL = Lisp.internInPackage("CLONE", "FCDB");
  static final Symbol REQUIRE_TYPE_SYMBOL =
    Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
  static final Symbol CATALOGUE_SYMBOL =
    Lisp.internInPackage("CATALOGUE", "FCDB");
  static final Symbol SET_CATALOGUE_VERSIONS_SYMBOL =
    Lisp.internInPackage("SET-CATALOGUE-VERSIONS", "FCDB");

  public CloneF()
  {
    super(Lisp.internInPackage("CLONEF", "FCDB"),
          Lisp.readObjectFromString("(CAT V)"));
  }

  @Override
  public final LispObject execute(LispObject cat, LispObject v)
  {
    LispThread thread = LispThread.currentThread();
    thread._values = null;
    Symbol is_fn = CLONE_SYMBOL;

    thread.execute(REQUIRE_TYPE_SYMBOL,
                             cat, CATALOGUE_SYMBOL);
    LispObject maxVersion =
      thread.execute(is_fn, cat.getSlotValue_1(), v);
    // The extra values must be read straight after CLONE, before any other call replaces them.
    LispObject[] values = thread._values;
    if (values == null || values.length < 3)
    {
      // When no extra values are recorded, the array is rebuilt from the primary value so that
      // three entries can be read below.
      values = thread.getValues(maxVersion, 3);
    }
    LispObject version_id2 = values[0];
    LispObject new_versions_u = values[1];
    LispObject max_version_catalogue = values[2];

    thread._values = null;
    // Store the cloned versions in the catalogue
    thread.execute(SET_CATALOGUE_VERSIONS_SYMBOL, cat, version_id2);
    // Leaves no stale values behind, so the caller sees only the list returned here.
    thread._values = null;

    // Answer the second and third values of CLONE as a list
    return new Cons(new_versions_u, new Cons(max_version_catalogue));
  }
}
