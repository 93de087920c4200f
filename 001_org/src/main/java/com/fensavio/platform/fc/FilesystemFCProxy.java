/*
 * Wraps a filesystem that is created lazily: no FilesystemFCImpl exists until the first delegated
 * call. Until then, copy returns another empty proxy, delete does nothing, and fcNamei("/")
 * returns a fixed constant.
 */
package com.fensavio.platform.fc;

/** Provides optimizations for handling an empty filesystem
 */
class FilesystemFCProxy extends FilesystemFCDecorator {
  private static final byte[] NEW_FS_HASH =
    { 75, 3, -118, -69, 22, 55, -7, 66,
      -15, 59, 119, 125, -6, -32, 36, 48,
      -111, -79, 25, -61, 5, 42, 74, 51,
      -126, -44, -1, -49, -50, 38, -100, -93 };

  private FilesystemFC /* guarded by `this' */ real;

  /**
   * Creates the real filesystem on first use; being synchronized, concurrent callers get the same
   * instance.
   */
  protected synchronized FilesystemFC delegate() {
    FilesystemFC real;
    if (this.real != null)
      real = this.real;
    else
      this.real = real = new FilesystemFCImpl();
    return real;
  }

  /**
   * Reads the field without creating a filesystem, so callers can test for laziness.
   */
  private synchronized FilesystemFC syncedReal() { return real; }

  /** Copies preserve lazyness
   */
  public FilesystemFC copy() {
    return syncedReal() == null ? new FilesystemFCProxy() : super.copy();
  }

  public void delete() {
    if (syncedReal() != null) {
      super.delete();
    }
  }

  public byte[] fcNamei(String path) {
    FilesystemFC real = syncedReal();
    // Only the root of an unmaterialized filesystem is answered from NEW_FS_HASH; every other path
    // goes to super, which creates the real filesystem.
    return (real == null && path.equals("/")) ? NEW_FS_HASH : super.fcNamei(path);
  }
}
