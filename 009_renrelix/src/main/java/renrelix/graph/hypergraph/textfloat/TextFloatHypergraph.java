package renrelix.graph.hypergraph.textfloat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * One node per token, with ids 0 to tokens-1 in sorted token order. Each token node has one child list for each of
 * the two edge types: WORDSINDEFINITION (the words a word's line lists after it) and WORDSBEINGDEFINED (the words
 * whose lines list it).
 */
public class TextFloatHypergraph {
    
    /**
     * The token nodes, by id.
     */
    public final List<FloatHypernode> nodes;
    
    /**
     * Used here only for their ids; nothing is added to these two nodes.
     */
    public final FloatHypernode WORDSBEINGDEFINED, WORDSINDEFINITION;
    
    private final Map<String,FloatHypernode> tokenToNode = new HashMap<String,FloatHypernode>();
    
    private final String[] idToToken;
    
    public TextFloatHypergraph(final Set<String> tokens) {
        // TreeSet sorts and drops duplicates. Example: {pet, cat, animal, dog} gives animal 0, cat
        // 1, dog 2, pet 3, and edge types 4 and 5.
        idToToken = new TreeSet<String>(tokens).toArray(new String[0]);
        // Edge types take the ids after the tokens.
        WORDSBEINGDEFINED = new FloatHypernode(idToToken.length);
        WORDSINDEFINITION = new FloatHypernode(idToToken.length + 1);
        List<FloatHypernode> list = new ArrayList<FloatHypernode>();
        for(int id = 0; id < idToToken.length; id++) {
            FloatHypernode node = new FloatHypernode(id);
            // Index 0 is WORDSBEINGDEFINED and 1 WORDSINDEFINITION, though lookups go by
            // indexOfId.
            node.add(new FloatHypernode(WORDSBEINGDEFINED.id));
            node.add(new FloatHypernode(WORDSINDEFINITION.id));
            tokenToNode.put(idToToken[id], node);
            list.add(node);
        }
        // Only the list is read-only; the nodes in it stay mutable.
        nodes = Collections.unmodifiableList(list);
    }
    
    public FloatHypernode tokenToNode(final String token) {
        return tokenToNode.get(token);
    }
    
    public String nodeToToken(final FloatHypernode node) {
        // An edge type's id is past the token ids and throws here.
        return idToToken[node.id];
    }
    
    /**
     * @return every whitespace-separated token in the UTF-8 text.
     */
    public static Set<String> streamToGetSetOfTokens(final InputStream in) throws IOException {
        Set<String> tokens = new HashSet<String>();
        BufferedReader br = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        while((line = br.readLine()) != null) {
            for(String token : line.trim().split("\\s+")) {
                if(token.length() > 0) tokens.add(token);
            }
        }
        return tokens;
    }
    
    /**
     * Each line is a word followed by the words in its definition, in any order. Adds an edge from the word to each
     * of them (WORDSINDEFINITION) and back (WORDSBEINGDEFINED), once per line. Every token must have a node.
     */
    public static void streamLinesOfWordFollowedByUnorderedWordsInItsDefinition(final InputStream in, final TextFloatHypergraph graph) throws IOException {
        BufferedReader br = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        while((line = br.readLine()) != null) {
            String[] tokens = line.trim().split("\\s+");
            // A blank line splits to {""} and is skipped.
            if(tokens[0].length() == 0) continue;
            FloatHypernode word = node(graph, tokens[0]);
            Set<String> linked = new HashSet<String>();
            for(int i = 1; i < tokens.length; i++) {
                // A word listing itself, as in "cat cat", ends up in both its own child lists.
                if(!linked.add(tokens[i])) continue;
                FloatHypernode defWord = node(graph, tokens[i]);
                word.childs[word.indexOfId(graph.WORDSINDEFINITION.id)].add(defWord);
                defWord.childs[defWord.indexOfId(graph.WORDSBEINGDEFINED.id)].add(word);
            }
        }
    }
    
    private static FloatHypernode node(final TextFloatHypergraph graph, final String token) {
        FloatHypernode node = graph.tokenToNode(token);
        // The graph must be built from tokens covering this stream, such as streamToGetSetOfTokens
        // gives for the same text.
        if(node == null) throw new IllegalArgumentException("Token has no node: " + token);
        return node;
    }

}
