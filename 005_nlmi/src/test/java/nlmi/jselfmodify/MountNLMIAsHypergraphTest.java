/*
 * Mounts a MountNLMIAsHypergraph over two link lines and checks its LIST path and two single-word
 * paths.
 */
package nlmi.jselfmodify;

import static org.junit.Assert.*;

import jselfmodify.JSelfModify;

import org.junit.Test;

public class MountNLMIAsHypergraphTest{
	
	@Test public void listAndOneWord() throws Exception{
		JSelfModify.root.put(JSelfModify.rootUser, "/website/nlmih", new MountNLMIAsHypergraph("cat animal pet\ndog animal\n"));
		assertEquals("animal cat dog pet", JSelfModify.root.get(JSelfModify.rootUser, "/website/nlmih/LIST"));
		// A word's path gives the word, then FROM_ each word whose line lists it, or TO_ each word
		// its own line lists.
		assertEquals("animal FROM_cat FROM_dog", JSelfModify.root.get(JSelfModify.rootUser, "/website/nlmih/animal"));
		assertEquals("cat TO_animal TO_pet", JSelfModify.root.get(JSelfModify.rootUser, "/website/nlmih/cat"));
	}
	
}
