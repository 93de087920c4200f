/*
 * Runs a manual download scenario against a server that must already be listening on localhost
 * port 10000. It fetches /dir1 three times into fresh directories and prints the listing and file1
 * each time. The second fetch is expected to reuse chunks, and treeGetFull refetches all of them.
 */
package com.fensavio.platform.fc;

import com.fensavio.platform.fcutil.util.U;

/**
 * Manual test client that downloads a tree from a running TestServer.
 */
class TestClient {
	public static void main(String[] args) throws Exception {
		TestServer.initTestProcess();
		FCFS.mkdir("/tree-get1");
		U.p("client's directory originally: " + FCFS.ls("/tree-get1"));
		FCFS.connect("localhost", 10000);
		U.p("connected");
		FCFS.treeGet("/dir1","/tree-get1");
		U.p("client's directory, after treeGet(): " + FCFS.ls("/tree-get1"));
		U.p("file1 looks like this: " + FCFS.catS("/tree-get1/0/dir1a/file1"));
		U.p("retrieving again, hoping to re-use previously downloaded chunks");
		FCFS.mkdir("/tree-get2");
		FCFS.treeGet("/dir1","/tree-get2");
		U.p("done. here is file1 from the new download: " + FCFS.catS("tree-get2/0/dir1a/file1"));
		U.p("retrieving with treeGetFull(), which is silent but does cause a re-download of all chunks");
		FCFS.mkdir("/tree-get3");
		FCFS.treeGetFull("/dir1","/tree-get3");
		U.p("done. file1 has: " + FCFS.catS("/tree-get3/0/dir1a/file1"));
		FCFS.disconnect();
		U.p("disconnected");
	}
}
