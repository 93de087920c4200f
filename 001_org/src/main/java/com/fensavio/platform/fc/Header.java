package com.fensavio.platform.fc;

import org.jallelix.lisp.LispInteger;
import org.jallelix.lisp.LispObject;
import org.jallelix.lisp.Symbol;

public class Header {
  public enum EntityType { FILE, DIR }

  private LispObject /* Immutable */ h;

  public Header(LispObject h) {
    this.h = h;
  }

  public EntityType type() {
    // Any type symbol other than FILE is reported as DIR.
    return ((Symbol) attr("HEADER-TYPE")).equals(Lisp.fcfsSym("FILE")) ? EntityType.FILE : EntityType.DIR;
  }
  /** Position of entity in its filesystem.
   *
   * (== (length path))
   */
  public int depth() { return ((LispInteger) attr("HEADER-DEPTH")).intValue(); }

  public long entityPlusMetadataSize() { return longAttr("HEADER-ENTITY+METADATA-SIZE"); }
  public long metadataSize() { return longAttr("HEADER-METADATA-SIZE"); }
  public long treeSize() { return longAttr("HEADER-TREE-SIZE"); }

  /**
   * The accessor must return an integer, or the cast throws ClassCastException.
   */
  private long longAttr(String name) {
    return ((LispInteger) attr(name)).longValue();
  }

  /** Applies the FCFS accessor function with the given name to the header.
   */
  private LispObject attr(String name) {
    // Calls the accessor named by the symbol, so every name used here must match one that exists.
    return Lisp.fcfsSym(name).execute(h);
  }
}
