package org.jallelix.lisp;

//; takes a db statement, splits it into whitespace separated tokens and
//; dispatches on the first token (the verb):
//; 1. a statement starting with a dot is returned without the dot;
//; 2. if the verb is one of the statement keywords -- "select", "update",
//; "insert", "delete", "create" and "drop" -- the statement is converted to a
//; versioned statement for the current version;
//; 3. otherwise the api verbs "version", "versions", "clone", "prune" and
//; "break" are handled.
//; anything else is returned unchanged, wrapped in a list.
public final class ApiExec extends CompiledPrimitive {
    static final AbstractString EMPTY_STRING = new SimpleString("");
    static final Symbol REMOVE            = Symbol.REMOVE;
    static final Symbol SPLIT             = Lisp.internInPackage("SPLIT", "CL-PPCRE");
    static final LispObject SPLIT_SCANNER = Lisp.loadTimeValue(Lisp.readObjectFromString("(CREATE-SCANNER \"[ \\\\t\\\\n]+\")"));
    static final Symbol TEST              = Keyword.TEST;
    static final LispInteger ZERO         = Fixnum.getInstance(0);
    static final Symbol POSITION          = Symbol.POSITION;
    static final LispCharacter DOT        = LispCharacter.getInstance('.');
    static final Symbol SUBSEQ            = Symbol.SUBSEQ;
    static final LispInteger ONE          = Fixnum.getInstance(1);
    static final LispObject STATEMENT_KEYWORDS =
        Lisp.readObjectFromString("(\"SELECT\" \"UPDATE\" \"INSERT\" \"DELETE\" \"CREATE\" \"DROP\")");
    static final Symbol LIST_FIND    = Lisp.internInPackage("LIST-FIND*", "SYSTEM");
    static final Symbol STRING_EQUAL = Symbol.STRING_EQUAL;
    static final Symbol LENGTH       = Symbol.LENGTH;
    static final Symbol VECTOR_FIND  = Lisp.internInPackage("VECTOR-FIND*", "SYSTEM");
    static final Symbol API_VERSIONED_SQL = Lisp.internInPackage("API-VERSIONED-SQL", "FCDB");
    static final Symbol VER = Lisp.internInPackage("*VER*", "FCDB");
    static final AbstractString VERSION_NAME = new SimpleString("VERSION");
    static final Symbol RETURN_VALS = Lisp.internInPackage("RETURN-VALS", "FCDB");
    static final AbstractString VERSIONS_NAME = new SimpleString("VERSIONS");
    static final Symbol PRINC_TO_STRING = Symbol.PRINC_TO_STRING;
    static final Symbol CAT        = Lisp.internInPackage("*CAT*", "FCDB");
    static final Symbol REQUIRE_TYPE  = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol CATALOGUE     = Lisp.internInPackage("CATALOGUE", "FCDB");
    static final AbstractString CLONE_NAME = new SimpleString("CLONE");
    static final Symbol API_CLONE_VERSION = Lisp.internInPackage("API-CLONE-VERSION", "FCDB");
    static final AbstractString PRUNE_NAME = new SimpleString("PRUNE");
    static final Symbol API_DELETE_VERSION =
        Lisp.internInPackage("API-DELETE-VERSION", "FCDB");
    static final AbstractString BREAK_NAME = new SimpleString("BREAK");
    static final Symbol BREAK   = Symbol.BREAK;
    static final LispObject TOKS_VER_FN  = new ToksVer();
    static final LispObject PARSE_INT_FN = new ParseInt();
    static LispObject EQUAL_FN;

    /**
     * Runs on the calling thread; tokens come from stmt, but the dot test and the versioned and
     * fallback results all use the whole original stmt string.
     */
    public final LispObject execute(LispObject stmt) {
            LispThread thread = LispThread.currentThread();
            final Symbol remove      = REMOVE;
            final AbstractString emptyString = EMPTY_STRING;
            final Symbol split       = SPLIT;
            final LispObject splitScanner = SPLIT_SCANNER;
            // split on whitespace and drop empty tokens.
          thread._values = null;
          LispObject words = thread.execute(split, splitScanner, stmt);
          thread._values = null;
          // REMOVE with EQUAL drops the empty strings SPLIT leaves when stmt has leading
          // whitespace, so the verb is the first real word. An empty or all-whitespace stmt leaves
          // toks as NIL and the verb NIL.
          LispObject toks = thread.execute(remove, emptyString, words, TEST, EQUAL_FN);
          LispObject verb = toks.car();
          final Symbol position    = POSITION;
          // 1. statement starts with a '.', so return it without the dot.
          if (ZERO.equal(thread.execute(position, DOT, stmt)))
            {
              final Symbol subseq      = SUBSEQ;
              return
                new Cons(thread.execute(subseq, stmt, ONE));
            }
          else {
              // 2. find out if verb is one of the keywords. if so then treat it as a
              // versioned statement and return the new statement.
              final LispObject statementKeywords = STATEMENT_KEYWORDS;
              final LispObject listFind = LIST_FIND;
              final Symbol stringEqual = STRING_EQUAL;
              final Symbol length      = LENGTH;
              // STATEMENT_KEYWORDS is a list, so the LIST-FIND* branch is the one taken;
              // STRING-EQUAL makes "select" and "SELECT" both match.
              LispObject find = (statementKeywords).listp()
                  ? thread.execute(listFind, verb, statementKeywords, Lisp.NIL, stringEqual.getSymbolFunctionOrDie(), Lisp.NIL, ZERO,
                                   thread.execute(length, statementKeywords), Lisp.NIL)
                  : thread.execute(VECTOR_FIND, verb, statementKeywords, Lisp.NIL, stringEqual.getSymbolFunctionOrDie(), Lisp.NIL, ZERO,
                                   thread.execute(length, statementKeywords), Lisp.NIL);
              if (Lisp.NIL != find) {
                  // Passed the untokenised stmt and the current *VER*; its result is returned as
                  // is, not passed through RETURN-VALS.
                  return thread.execute(API_VERSIONED_SQL, stmt, VER.symbolValue(thread));
              }
          }
          //; now for the other api verbs.
          // 3. version: set the current version from the second token, or keep it.
          {
          final AbstractString version = VERSION_NAME;
          final Symbol returnVals  = RETURN_VALS;
          final Symbol ver         = VER;
          // Each verb test uses STRING-EQUAL, so verbs match regardless of case. Tests run in
          // order and the first match returns.
          LispObject isVersion = thread.execute(STRING_EQUAL, version, verb);
          thread._values = null;
          if (isVersion != Lisp.NIL) {
                  LispObject newVersion = TOKS_VER_FN.execute(toks);
                  thread._values = null;
                  // setSpecialVariable returns the value it stores, so the caller gets the new
                  // version back, wrapped in a one-element list.
                  return
                    thread.execute(returnVals, new Cons(thread.setSpecialVariable(ver, newVersion)));
                  }
              }
      // 4. versions: return the catalogue's versions as a string.
          {
              final AbstractString versions = VERSIONS_NAME;
              final Symbol returnVals = RETURN_VALS;
              final Symbol princToString = PRINC_TO_STRING;
              final Symbol cat       = CAT;
              LispObject isVersions = thread.execute(STRING_EQUAL, versions, verb);
              thread._values = null;
              if (isVersions != Lisp.NIL) {
                      final Symbol requireType = REQUIRE_TYPE;
                      final Symbol catalogue = CATALOGUE;
                      // *CAT* must hold a CATALOGUE; REQUIRE-TYPE signals an error otherwise,
                      // before slot 1 is read.
                      final LispObject currentCat = cat.symbolValue(thread);
                      thread.execute(requireType, currentCat, catalogue);
                      // Slot 1 is printed with PRINC-TO-STRING, so strings in it come out without
                      // quotes and cannot be read back exactly.
                      final Cons list = new Cons(thread.execute(princToString, currentCat.getSlotValue_1()));
                      thread._values = null;
                      return
                        thread.execute(returnVals, list);
                  }
              }
      // 5. clone: clone the given (or current) version.
              {
              final AbstractString clone = CLONE_NAME;
              final Symbol returnVals  = RETURN_VALS;
              final Symbol apiCloneVersion = API_CLONE_VERSION;
              LispObject isClone = thread.execute(STRING_EQUAL, clone, verb);
              thread._values = null;
              if (isClone != Lisp.NIL) {
                      final LispObject cloneVersion = TOKS_VER_FN.execute(toks);
                      thread._values = null;
                      // With no second token this clones the current *VER*.
                      final LispObject newVersion = thread.execute(apiCloneVersion, cloneVersion);
                      thread._values = null;
                      return
                          thread.execute(returnVals, newVersion);
                  }
              }
      // 6. prune: delete the given (or current) version.
              {
              final AbstractString prune = PRUNE_NAME;
              final Symbol apiDeleteVersion = API_DELETE_VERSION;
              LispObject isPrune = thread.execute(STRING_EQUAL, prune, verb);
              thread._values = null;
              if (isPrune != Lisp.NIL) {
                  final LispObject pruneVersion = TOKS_VER_FN.execute(toks);
                  thread._values = null;
                  // Unlike the other verbs, the delete result is returned without RETURN-VALS.
                  return
                    thread.execute(apiDeleteVersion, pruneVersion);
                  }
              }
      // 7. break: enter the debugger.
              {
              final AbstractString breax = BREAK_NAME;
              final Symbol bp = BREAK;
              LispObject isBreak = thread.execute(STRING_EQUAL, breax, verb);
              thread._values = null;
              if (isBreak != Lisp.NIL) {
                  return
                    thread.execute(bp);
                  }
              }
    // Any other verb, including an empty statement, gives stmt unchanged in a one-element list.
    return new Cons(stmt);
    }


public ApiExec() {
super(Lisp.internInPackage("API-EXEC", "FCDB"),
Lisp.readObjectFromString("(STMT)"));
// Set from the constructor, so execute relies on an instance existing before EQUAL_FN is used.
EQUAL_FN = Symbol.EQUAL.getSymbolFunctionOrDie().resolve();
}
}
