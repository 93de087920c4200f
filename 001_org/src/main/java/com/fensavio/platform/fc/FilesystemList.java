package com.fensavio.platform.fc;

/** List of Filesystem objects.
 *
 * Objects in this list can be looked up by long ID.
 */
class FilesystemList extends ResourceList<FilesystemFC> {
  /**
   * Adapts ResourceList to filesystems, mapping them to and from long ids.
   */
  FilesystemList(String tbl) { super(tbl); }
  FilesystemFC oldInstance(long id) { return FilesystemFC._oldInstance(id); }
  long getId(FilesystemFC fs) { return fs._getId(); }
  FilesystemFC newInstance() { return FilesystemFC.newInstance(); }
}
