/*
 * Serves a word-definition hypergraph as a read-only mount. The constructor gathers every token,
 * rejects reserved words and prefixes, and precomputes the sorted LIST reply. It then reads the
 * data a second time to add the definition edges to the hypergraph. For a single word, get reports
 * the words that point to it and the words it points to.
 */
package nlmi.jselfmodify;

import renrelix.graph.hypergraph.textfloat.FloatHypernode;
import renrelix.graph.hypergraph.textfloat.TextFloatHypergraph;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Random;
import java.util.Set;

import jselfmodify.JSelfModify;
import jselfmodify.User;
import jselfmodify.mount.AbstractMount;
import jselfmodify.util.S;

public class MountNLMIAsHypergraph extends AbstractMount {
	
	TextFloatHypergraph hypergraph;
	
	Set<String> tokens;
	String LIST;
	
	static Random rand = new Random();

	public MountNLMIAsHypergraph(String data) throws Exception{
		InputStream in = new ByteArrayInputStream(S.strToBytes(data));
		Set<String> tokens = TextFloatHypergraph.streamToGetSetOfTokens(in);
		// Rejecting these words keeps the LIST query and the FROM_, TO_ and THIS_ labels in
		// replies from ever colliding with a data token.
		String[] reservedTokens = {"LIST","FROM","TO","THIS"};
		String[] reservedPrefixes = {"FROM_","TO_","THIS_"};
		for(String reservedToken : reservedTokens){
			if(tokens.contains(reservedToken))
				throw new Exception("Can not include a reserved token in the data: "+reservedToken);
		}
		String[] tokensArray = tokens.toArray(new String[0]);
		// Sorting makes the LIST reply deterministic, whatever order the token set iterates in.
		Arrays.sort(tokensArray);
		StringBuilder sb = new StringBuilder();
		for(String token : tokensArray){
			for(String reservedPrefix : reservedPrefixes){
				if(token.startsWith(reservedPrefix))
					throw new Exception("Token starts with reserved prefix: "+reservedPrefix+" Token: "+token);
			}
			if(sb.length()>0) sb.append(' ');
			sb.append(JSelfModify.escapePathPart(token));
		}
		this.LIST = sb.toString();
		// The graph's nodes come from the token set, so they exist before the second pass adds
		// edges between them.
		hypergraph = new TextFloatHypergraph(tokens);
		
		/**
		 * second pass over the data to add the edges
		 */
		in = new ByteArrayInputStream(S.strToBytes(data));
		TextFloatHypergraph.streamLinesOfWordFollowedByUnorderedWordsInItsDefinition(in, hypergraph);
		this.tokens = tokens;
	}
	
	public boolean exist(User u, String[] pathParts) throws Exception{
		return false;
	}

	public Object get(User u, String[] pathParts) throws Exception{
		if(pathParts.length==0) return this;
		if(pathParts.length>1) throw new Exception("Has more than 1 pathPart, but Natural Language Mouse Interface expects a string-literal containing a sequence of words, "
			+"separated by whitespace. bad path: "+JSelfModify.joinPathParts(pathParts));
		String sentenceCreatedByMouseMovementsInTheWebpage = pathParts[0];
		String[] words = S.split(sentenceCreatedByMouseMovementsInTheWebpage.trim(), "\\s");
		if(words.length==0) throw new Exception("Expected a path whose last part is a string literal containing a sentence. "
			+"Found no words in path: "+JSelfModify.joinPathParts(pathParts));
		if(words.length==1){
			String from = words[0];
			if(from.equals("?")){
				throw new Exception("ERROR. TODO return 10 random words for question mark input: "
						+JSelfModify.joinPathParts(pathParts));
			}else if(from.equals("LIST")){
				// Returns the precomputed space-separated list of escaped tokens; it cannot be a
				// data word because LIST is reserved.
				return LIST;
			}else if(!tokens.contains(from)){
				return "ERROR: string not found: "+from;
			}else{
				/**
				 * the word followed by its reverse children (FROM_) and forward children (TO_)
				 */
				StringBuilder sb = new StringBuilder(from);
				FloatHypernode node = hypergraph.tokenToNode(from);
				// indexOfId gives -1 when a node has no child list for that edge type, so each
				// list is read only when present.
				int reverseChildsIndex = node.indexOfId(hypergraph.WORDSBEINGDEFINED.id);
				if(reverseChildsIndex!=-1){
					FloatHypernode reverseChilds = node.childs[reverseChildsIndex];
					for(int i=0;i<reverseChilds.size;i++){
						// The FROM_ prefix marks words that contain this word in their definition.
						sb.append(" FROM_").append(hypergraph.nodeToToken(reverseChilds.childs[i]));
					}
				}
				int forwardChildsIndex = node.indexOfId(hypergraph.WORDSINDEFINITION.id);
				if(forwardChildsIndex!=-1){
					FloatHypernode forwardChilds = node.childs[forwardChildsIndex];
					for(int i=0;i<forwardChilds.size;i++){
						// The TO_ prefix marks words that appear in this word's definition.
						sb.append(" TO_").append(hypergraph.nodeToToken(forwardChilds.childs[i]));
					}
				}
				return sb.toString();
			}
		}else if(words.length==2){
			throw new Exception("Too many words: "+JSelfModify.joinPathParts(pathParts));
		}else{
			throw new Exception("TODO clustering because theres 3 or more input words: "
					+JSelfModify.joinPathParts(pathParts));
		}
	}
	
    public String[] list(User u, String[] pathParts) throws Exception{
		String[] words = tokens.toArray(S.EMPTY);
		// Sorted, then each word is escaped and prefixed with a slash so it can be used as a child
		// path.
		Arrays.sort(words);
		/**
		 * Escape each path part
		 */
		for(int i=0;i<words.length;i++)
			words[i] = "/"+JSelfModify.escapePathPart(words[i]);
		return words;
	}
	
}
