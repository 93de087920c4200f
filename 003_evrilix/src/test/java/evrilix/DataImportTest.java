/*
 * Builds an in-memory zip holding one WordNet noun file, stores it in the shared jselfmodify tree,
 * and checks what each of the two DataImport parsers reads from it. The file mixes CRLF and LF
 * line ends and opens with a header line that neither result includes.
 */
package evrilix;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import jselfmodify.JSelfModify;
import jselfmodify.util.S;

import org.junit.Test;

public class DataImportTest{
	
	@Test public void bothParsersReadTheZipFromTheTree() throws Exception{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try(ZipOutputStream zip = new ZipOutputStream(bytes)){
			zip.putNextEntry(new ZipEntry("wordnetNouns.txt"));
			zip.write(S.strToBytes("  1 a header line\r\n"
				+"00002137 03 n 01 abstraction 0 | a general concept; \"an example\"\r\n"
				+"00002138 03 n 01 living_thing 0 | a living (or once living) entity\n"));
		}
		// Not at /anyfiles/..., so wordnetZip falls back to its second location.
		JSelfModify.root.put(JSelfModify.rootUser, "/wordnetNouns.txt.zip", bytes.toByteArray());
		
		// TreeMap fixes the key order. The first parser cuts each gloss at the semicolon, drops
		// the parentheses and takes the underscore out of living_thing.
		assertEquals("{abstraction=a general concept, livingthing=a living or once living entity}",
			new TreeMap<String,String>(DataImport.getWordNetWordsAndDefinitions()).toString());
		
		// The second parser keeps the underscore and splits the gloss at the semicolon, without
		// the example's quotes.
		assertEquals("{abstraction=[a general concept, an example], living_thing=[a living or once living entity]}",
			new TreeMap<String,Object>(DataImport.getWordnetWordsAndAllDefinitionsForEachWord()).toString());
	}
	
}
