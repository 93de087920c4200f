package com.fensavio.platform.fc;

/**
 * Filesystem wrapper which refers to a reference-counted FilesystemFC.
 */
class FilesystemFCHolder extends FilesystemFCDecorator {
  private final FilesystemFC delegate;
  private int /* guarded by `this' */ refs;

  public FilesystemFCHolder(FilesystemFC delegate) {
    setRefs(0);
    this.delegate = delegate;
  }

  synchronized private void setRefs(int refs) { this.refs = refs; }

  protected FilesystemFC delegate() { return delegate; }

  /**
   * Returns this so callers can chain it.
   */
  synchronized FilesystemFCHolder incRefs() {
    refs++;
    return this;
  }

  public synchronized FilesystemFCHolder copy() {
      return new FilesystemFCHolder(super.copy());
  }

  /** CoW
   *
   * Returns a private copy if this holder is shared, otherwise this holder itself.
   */
  synchronized FilesystemFCHolder copyForWrite() {
    // If shared, the caller gets a private copy holding one reference and gives up its own
    // reference here.
    if (refs > 1) {
      FilesystemFCHolder result = copy();
      result.setRefs(1);
      refs--;
      return result;
    } else {
      return this;
    }
  }

  public synchronized void delete() {
    // The wrapped filesystem is freed only when the last reference goes.
    if (--refs == 0) {
      super.delete();
    }
  }
}
