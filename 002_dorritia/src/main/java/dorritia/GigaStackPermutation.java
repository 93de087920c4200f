/*
 * Reorders the stack slot indexes of a P, given one from/to move, an array, a list or a map; each
 * form returns a P.
 */
package dorritia;

import java.util.List;
import java.util.Map;

public interface GigaStackPermutation<P extends GigaStackPermutation<P>>{

	public int permutationSize();

	public P permutateOne(int from, int to);

	public P permutateArray(int[] permutation);

	/**
	 * See permutateArray.
	 */
	public P permutateList(List<Integer> permutation);

	public P permutateMap(Map<Integer,Integer> permutation);

}
