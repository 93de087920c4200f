/*
 * Filesystem operations on string paths: listing, headers, name lookup returning bytes, mkdir,
 * copy, remove, and recursive export and import.
 */
package com.fensavio.platform.fc;

import java.util.List;

interface Model {
	List<String> ls(String path);
	Header loadHeader(String path);
	byte[] fcNamei(String path);
	void mkdir(String path);
	void cp(String srcpath, String destpath);
	void rm(String path);
	void exportRec(String entity,String physDest);
	void importRec(String phys,String dest);
}
