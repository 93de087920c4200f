/*
 * Implements Model by forwarding each call unchanged to the FilesystemFC given to the constructor,
 * returning its results and letting its exceptions propagate.
 */
package com.fensavio.platform.fc;

import java.util.List;

/**
 * Passes calls through to a FilesystemFC instance.
 *
 */
class RealModel implements Model {
	/**
	 * Every call goes to this target; the constructor does not check it, so a null here fails on
	 * the first call.
	 */
	FilesystemFC fs;
	public RealModel(FilesystemFC fs) {
		this.fs = fs;
	}

	@Override
	public List<String> ls(String path) {
		return fs.ls(path);
	}

	@Override
	public Header loadHeader(String path) {
		return fs.loadHeader(path);
	}

	@Override
	public byte[] fcNamei(String path) {
		return fs.fcNamei(path);
	}

	@Override
	public void mkdir(String path) {
		fs.mkdir(path);
	}

	@Override
	public void cp(String srcpath, String destpath) {
		fs.cp(srcpath,destpath);
	}

	@Override
	public void rm(String path) {
		fs.rm(path);
	}

	@Override
	public void exportRec(String entity, String physDest) {
		fs.exportRec(entity,physDest);
	}

	@Override
	public void importRec(String phys, String dest) {
		fs.importRec(phys,dest);
	}

}
