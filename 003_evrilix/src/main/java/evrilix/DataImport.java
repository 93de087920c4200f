/*
 * Loads a WordNet noun text file from a zip in the JSelfModify root mount and parses it into
 * word-to-definition maps. wordnetZip tries "/anyfiles/" first and falls back to the root path;
 * the no-argument methods unzip it and read "/wordnetNouns.txt" from the result. Both parsers keep
 * only lines that start with two numbers and contain a '|'. They take the fifth
 * whitespace-separated token as the word and the text after the first '|' as its ';'-separated
 * definitions.
 */
package evrilix;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

import jselfmodify.JSelfModify;
import jselfmodify.Mount;
import jselfmodify.mount.Zip;
import jselfmodify.util.S;

/**
 * Imports WordNet noun data from a zip file found in the jselfmodify tree.
 */
public class DataImport {
	
	private DataImport(){}
	
	
	public static Mount wordnetZip() throws Exception{
		
		String location1 = "/anyfiles/wordnetNouns.txt.zip";
		String location2 = "/wordnetNouns.txt.zip";
		
		InputStream wholeZipBytesInStream;
		try{
			// Only the first location's failure is caught; if the fallback also fails, its
			// exception goes to the caller.
			wholeZipBytesInStream = JSelfModify.root.getInStream(JSelfModify.rootUser, location1, 0, -1);
		}catch(Exception e){
			JSelfModify.log("Could not find "+location1+" Trying other location: "+location2);
			wholeZipBytesInStream = JSelfModify.root.getInStream(JSelfModify.rootUser, location2, 0, -1);
		}
		
		
		return Zip.unzip(wholeZipBytesInStream);
	}
	
	
	public static Map<String,String> getWordNetWordsAndDefinitions() throws Exception{
		Mount mount = wordnetZip();
			
		return getWordNetWordsAndDefinitions(mount, "/wordnetNouns.txt");
	}
	
	/**
	 * Extract the noun words and their first definition from WordNet data.
	 * 
	 * @return map from word to its first definition.
	 */
	public static Map<String,String> getWordNetWordsAndDefinitions(Mount mount, String locationInMount) throws Exception{
		byte[] b = (byte[]) mount.get(JSelfModify.rootUser, locationInMount);
		
		String s = S.bytesToStr(b);
		s = S.normNewLines(s);
		
		StringTokenizer st = new StringTokenizer(s,"\n");
		
		Map<String,String> map = new Hashtable<String,String>();
		
		Pattern startsWithDigits = Pattern.compile("^[0-9]+ [0-9]+.+?\\|.*");
		
		while(st.hasMoreTokens()){
			String line = st.nextToken().trim();
			
			if(!startsWithDigits.matcher(line).matches()){
				continue;
			}
			
			// For a line like "123 05 n 01 hot_dog 0 | a sausage; ...", token index 4 is
			// "hot_dog", and filtering to letters and spaces makes it "hotdog".
			String word = line.split("\\s")[4].trim().toLowerCase().replaceAll("[^a-z ]", "");
			
			// Only the first ';'-separated definition is kept. A later line with the same word
			// overwrites the earlier entry in the map.
			String definition = line.split("\\|")[1].split(";")[0].trim().toLowerCase().replaceAll("[^a-z ]", "");
			
			map.put(word,definition);
		}
		
		return map;
	}
	
	public static Map<String,List<String>> getWordnetWordsAndAllDefinitionsForEachWord() throws Exception{
		Mount mount = wordnetZip();
		return getWordnetWordsAndAllDefinitionsForEachWord(mount, "/wordnetNouns.txt");
	}
	
	
	public static Map<String,List<String>> getWordnetWordsAndAllDefinitionsForEachWord(Mount mount, String locationInMount) throws Exception{
		byte[] b = (byte[]) mount.get(JSelfModify.rootUser, locationInMount);
		
		String s = S.bytesToStr(b);
		s = S.normNewLines(s);
		
		StringTokenizer st = new StringTokenizer(s,"\n");
		
		Map<String,List<String>> map = new Hashtable<String,List<String>>();
		
		Pattern startsWithDigits = Pattern.compile("^[0-9]+ [0-9]+.+?\\|.*");
		
		while(st.hasMoreTokens()){
			String line = st.nextToken().trim();
			
			if(!startsWithDigits.matcher(line).matches()){
				continue;
			}
			
			// Unlike the single-definition parser, underscores are kept here, so "hot_dog" stays
			// "hot_dog".
			String nounWord = line.split("\\s")[4].trim().toLowerCase().replaceAll("[^a-z_ ]", "");
			
			List<String> listOfDefinitions = map.get(nounWord);
			// The list is created the first time a word is seen, so repeated lines for one word
			// add to the same list.
			if(listOfDefinitions==null) map.put(nounWord, listOfDefinitions = new ArrayList<String>());
			
			String partOfLineBeforeDefinitions = line.split("\\|")[1].trim();
			for(String defAndSomeOtherChars : partOfLineBeforeDefinitions.split(";")){
				//only lowercase alphabet, underscore and space
				String definition = defAndSomeOtherChars.trim().toLowerCase().replaceAll("[^a-z_ ]", "").trim();
				listOfDefinitions.add(definition);
			}
			
		}
		
		return map;
	}
	
	
	
}
