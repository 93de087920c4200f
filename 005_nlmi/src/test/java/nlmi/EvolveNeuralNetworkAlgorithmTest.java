/*
 * Builds a four-token hypergraph from two link lines, then checks the database copy that
 * EvolveNeuralNetworkAlgorithm makes of it and the node type that the algorithm evolves next.
 */
package nlmi;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;

import renrelix.database.EvoDatabase;
import renrelix.graph.hypergraph.textfloat.TextFloatHypergraph;
import renrelix.type.VectorConstantSizeType;

import dorritia.type.NodeType;

import org.junit.Test;

public class EvolveNeuralNetworkAlgorithmTest{
	
	@Test public void copyOfDataAndNextDataStruct() throws Exception{
		String links = "cat animal pet\ndog animal\n";
		// The text is read twice: first to collect the tokens that fix the node ids, then to add
		// the edges.
		TextFloatHypergraph g = new TextFloatHypergraph(TextFloatHypergraph.streamToGetSetOfTokens(new ByteArrayInputStream(links.getBytes("UTF-8"))));
		TextFloatHypergraph.streamLinesOfWordFollowedByUnorderedWordsInItsDefinition(new ByteArrayInputStream(links.getBytes("UTF-8")), g);
		int cat = g.tokenToNode("cat").id, animal = g.tokenToNode("animal").id, pet = g.tokenToNode("pet").id;
		EvolveNeuralNetworkAlgorithm e = new EvolveNeuralNetworkAlgorithm(g, g.tokenToNode("cat"), 0, 10, g.WORDSINDEFINITION, g.WORDSBEINGDEFINED);
		
		EvoDatabase db = e.newCopyOfData(e.nodeTypeOfRequiredData);
		// There is one entry per token, and sorted order gives animal, cat, dog and pet the ids 0
		// to 3.
		assertEquals(4, db.nodesById.length);
		assertEquals(cat, db.idOfRootNode);
		// Slot 1 holds cat's first child array, the words its line lists. Slot 2 holds the words
		// whose lines list cat, and it is empty.
		assertArrayEquals(new Object[]{db.nodesById[animal], db.nodesById[pet]}, (Object[]) db.nodesById[cat][1]);
		assertEquals(0, ((Object[]) db.nodesById[cat][2]).length);
		assertArrayEquals(new Object[]{db.nodesById[cat]}, (Object[]) db.nodesById[pet][2]);
		
		NodeType t = e.evolveNextDataStruct();
		assertEquals(3, t.stackFrameSize());
		assertTrue(t.gigaTypeAt(2) instanceof VectorConstantSizeType);
	}
	
}
