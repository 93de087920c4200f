/*
 * Builds a word graph from text and answers path queries with words or word sequences. The
 * constructor reads the text twice: the first pass creates a node for the first non-URL token of
 * each line, and the second pass links that token to the rest of the line. Node creation order
 * sets each node's index and importance, so it must finish before the links are weighted. get then
 * uses the node count and child arrays to return children, a shortest path, or a suggested next
 * word.
 */
package nlmi.jselfmodify;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.StringTokenizer;

import jselfmodify.JSelfModify;
import jselfmodify.User;
import jselfmodify.mount.AbstractMount;
import jselfmodify.util.S;

import nlmi.shortestpath.FindAllShortestPathsFromNode;
import nlmi.shortestpath.Node;

public class MountNLMI extends AbstractMount{

	/**
	 * One node per distinct token, shared by both passes and every query.
	 */
	Map<String,Node> stringToNode = new HashMap();
	/**
	 * Index of each node, in the order the nodes were created
	 */
	Map<Node,Integer> nodeToInt = new HashMap();
	
	/**
	 * Position in this list always equals the node's value in nodeToInt, because node() adds to
	 * both maps together; the path search relies on this to map result indexes back to nodes.
	 */
	List<Node> listOfNodes = new ArrayList();
	int totalNodes = 0;
	
	boolean stringExist(String s){
		return stringToNode.containsKey(s);
	}
	
	/**
	 * Returns the existing node or creates one, so calling it with an unseen token also grows
	 * every index map.
	 */
	Node node(String s){
		Node n = stringToNode.get(s);
		if(n==null){
			stringToNode.put(s, n=new Node(s));
			nodeToInt.put(n, totalNodes++);
			listOfNodes.add(n);
		}
		return n;
	}
	
	String string(Node n){
		return n.data.toString();
	}
	
	int indexOfNode(Node n){
		return nodeToInt.get(n);
	}
	
	/**
	 * 1 for the first created node, down to 0 for the last
	 */
	float importanceOfNode(Node n){
		int i = nodeToInt.get(n);
		int max = nodeToInt.size()-1;
		// Example with 5 nodes: index 1 gives (4-1)/4 = 0.75. The denominator is the current node
		// count, so scores shift as the second pass adds nodes.
		return (float)(max-i)/max;
	}
	
	static Random rand = new Random();
	
	public MountNLMI(String data) throws Exception{
		/**
		 * create all nodes
		 */
		BufferedReader br = new BufferedReader(new StringReader(data));
		String line;
		while((line=br.readLine())!=null){
			line = line.trim();
			if(line.length()==0) continue;
			StringTokenizer st = new StringTokenizer(line);
			String tokenBeingDefined = null;
			while(st.hasMoreTokens()){
				String token = st.nextToken();
				// URL tokens are never treated as the word being defined or as a link target.
				if(token.startsWith("http://")) continue; //skip http urls
				if(tokenBeingDefined!=null)
					break; //skip rest of line
				tokenBeingDefined = token;
				//add node for first token on line that isnt a url
				node(tokenBeingDefined);
			}
		}
		/**
		 * now add links to things
		 */
		br = new BufferedReader(new StringReader(data));
		while((line=br.readLine())!=null){
			line = line.trim();
			if(line.length()==0) continue;
			StringTokenizer st = new StringTokenizer(line);
			String tokenBeingDefined = null;
			while(st.hasMoreTokens()){
				String token = st.nextToken();
				if(token.startsWith("http://")) continue; //skip http urls
				if(tokenBeingDefined==null){
					tokenBeingDefined = token;
					continue;
				}
				//add link from fromNode to toNode
				Node fromNode = node(tokenBeingDefined);
				Node toNode = node(token);
				float fromImportance = importanceOfNode(fromNode);
				float toImportance = importanceOfNode(toNode);
				float f = (float) Math.log(1f/(0.1f+fromImportance*toImportance));
				// The link weight depends only on the source's importance and ranges from 1 to 2.
				fromNode.put(toNode, 1f+fromImportance);
			}
		}
	}
	
	public boolean exist(User u, String[] pathParts) throws Exception{
		return false;
	}

	public Object get(User u, String[] pathParts) throws Exception{
		// With no path parts, the mount object itself is returned.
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
				Set<String> set = new HashSet();
				// Picks up to 10 random nodes; the set drops repeated picks, so fewer than 10
				// words may be returned.
				for(int i=0;i<10 && !listOfNodes.isEmpty();i++)
					set.add(string(listOfNodes.get(rand.nextInt(listOfNodes.size()))));
				String[] s = set.toArray(S.EMPTY);
				if(s.length==0) return "ERROR: Could not find any random words.";
				return S.join(s, " ");
			}else if(!stringExist(from)){
				return "ERROR: string not found: "+from;
			}else{
				/**
				 * the word followed by its children
				 */
				Node fromNode = node(from);
				StringBuilder sb = new StringBuilder(from);
				for(int i=0;i<fromNode.size;i++)
					sb.append(' ').append(string(fromNode.nodes[i]));
				return sb.toString();
			}
		}else if(words.length==2){
			String from = words[0];
			String to = words[words.length-1];
			if(!stringExist(from)){
				return "ERROR: string not found: "+from;
			}else if(!stringExist(to)){
				return "ERROR: string not found: "+to;
			}else{
				Node[] allNodes = listOfNodes.toArray(new Node[0]);
				Node fromNode = node(from);
				Node toNode = node(to);
				// These indexes also position the nodes in allNodes, which is the array the
				// shortest-path search works over.
				int fromInt = indexOfNode(fromNode);
				int toInt = indexOfNode(toNode);
				FindAllShortestPathsFromNode findPaths = new FindAllShortestPathsFromNode(allNodes, fromInt);
				findPaths.findPaths();
				int[] pathInts = findPaths.pathToIndex(toInt);
				if(pathInts.length==0) return "ERROR: No path from "+from+" to "+to;
				StringBuilder sb = new StringBuilder();
				for(int i=0;i<pathInts.length;i++){
					if(i!=0) sb.append(' ');
					sb.append(string(allNodes[pathInts[i]]));
				}
				return sb.toString();
			}
		}else{
			// Three or more words: score every child of the known input words and suggest the best
			// one.
			Map<Node,Float> mapNodeToWeight = new HashMap();
			Set<Node> startNodes = new HashSet();
			for(int i=0;i<words.length;i++){
				Node n = stringToNode.get(words[i]);
				// Unknown words are skipped, and a repeated input word is counted only once.
				if(n!=null && !startNodes.contains(n)){
					startNodes.add(n);
					for(int j=0;j<n.size;j++){
						Node child = n.nodes[j];
						Float weight = mapNodeToWeight.get(child);
						// A child starts at 1 and gains 1 for each distinct input word that points
						// to it, so a child shared by two input words reaches 3.
						if(weight==null) weight = 1f;
						weight++;
						mapNodeToWeight.put(child, weight);
					}
				}
			}
			for(Map.Entry<Node,Float> entry : mapNodeToWeight.entrySet()){
				Node child = entry.getKey();
				if(startNodes.contains(child)) continue;
				/**
				 * Triple the weight for each child of this child that is one of the startNodes.
				 */
				for(int j=0;j<child.size;j++){
					Node childOfChild = child.nodes[j];
					if(startNodes.contains(childOfChild))
						entry.setValue(entry.getValue()*3);
				}
			}
			/**
			 * Get the child with the highest weight that isnt one of the starting nodes, return it.
			 */
			Map.Entry<Node,Float> maxThatsNotInStartNodes = null;
			for(Map.Entry<Node,Float> entry : mapNodeToWeight.entrySet()){
				if(startNodes.contains(entry.getKey())) continue;
				// Strict greater-than keeps the first entry found when weights tie, and HashMap
				// iteration order decides which entry that is.
				if(maxThatsNotInStartNodes==null || entry.getValue() > maxThatsNotInStartNodes.getValue())
					maxThatsNotInStartNodes = entry;
				System.out.println("nlmi. map entry="+entry);
			}
			if(maxThatsNotInStartNodes==null){
				// If no candidate exists outside the input words, the sentence is echoed back
				// unchanged.
				return sentenceCreatedByMouseMovementsInTheWebpage;
			}else{
				return sentenceCreatedByMouseMovementsInTheWebpage +' '+string(maxThatsNotInStartNodes.getKey());
			}
		}
	}

	public String[] list(User u, String[] pathParts) throws Exception{
		String[] words = stringToNode.keySet().toArray(S.EMPTY);
		// Sorted so the listing order does not depend on HashMap order.
		Arrays.sort(words);
		/**
		 * Escape each path part
		 */
		for(int i=0;i<words.length;i++)
			words[i] = "/"+JSelfModify.escapePathPart(words[i]);
		return words;
	}
	
}
