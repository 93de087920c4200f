/*
 * Turns code strings and/or trees into a GigaCode of type C. DorriTia.parse uses a lang's first
 * parser, and the self test expects parsing the same text twice to return the same object.
 */
package dorritia;

import dorritia.type.BooleanStateless;

import java.util.List;

/**
 * Parses code strings and/or trees into a GigaCode.
 */
public interface GigaParser<C extends GigaCode>{

	public String parserName();
	public List<GigaLang> langs();
	public C parse(BooleanStateless isStateless, Object... codeStringsAndOrTrees) throws Exception;
	public C parseStateless(Object... codeStringsAndOrTrees) throws Exception;
	public List<String> parseVars(String code) throws Exception;

	public double chanceWholeTextIsParsable(String text) throws Exception;
	public double chanceSubsetTextIsParsable(String text) throws Exception;
	public double chanceStartTextIsParsable(String text) throws Exception;
	public double chanceEndTextIsParsable(String text) throws Exception;

}
