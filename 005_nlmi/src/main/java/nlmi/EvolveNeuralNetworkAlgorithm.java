package nlmi;

import renrelix.RenreLix;
import renrelix.database.EvoDatabase;
import renrelix.graph.hypergraph.textfloat.FloatHypernode;
import renrelix.graph.hypergraph.textfloat.TextFloatHypergraph;
import renrelix.type.DatabaseType;
import renrelix.type.VectorConstantRangeSizeType;
import renrelix.type.VectorConstantSizeType;
import renrelix.type.VectorType;

import dorritia.GigaCode;
import dorritia.GigaStack;
import dorritia.GigaType;
import dorritia.type.FloRangeType;
import dorritia.type.NodeType;
import dorritia.util.VectorHome;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Evolves node types (data structs) and code for them, starting from the data in a TextFloatHypergraph.
 */
public class EvolveNeuralNetworkAlgorithm{

	/**
	 * there can be multiple edge types here, which let it specify different types of children.
	 */
	public final NodeType nodeTypeOfRequiredData;
	
	private final List<NodeType> dataStructs = new ArrayList();
	
	private final Map<NodeType,List<GigaCode>> mapDataStructToSetOfEvolvedCode = new HashMap();
	
	private final Set<GigaCode> evolvedCodes = new HashSet();

	private final TextFloatHypergraph data;
	
	/**
	 * Edge types corresponding to each child list position in the node type
	 */
	private final List<FloatHypernode> edgeTypesToUseAsChildList;
	
	/**
	 * Root node of the copied database
	 */
	private final FloatHypernode startNode;
	
	private final int minChildsPerList, maxChildsPerList;
	
	private static final Random rand = new Random();

	/**
	 * @param edgeTypesToUseAsChildList each one becomes a child list in nodeTypeOfRequiredData
	 */
	public EvolveNeuralNetworkAlgorithm(TextFloatHypergraph data, FloatHypernode startNode, int minChildsPerList, int maxChildsPerList, FloatHypernode... edgeTypesToUseAsChildList){
		this.data = data;
		this.startNode = startNode;
		this.minChildsPerList = minChildsPerList;
		this.maxChildsPerList = maxChildsPerList;
		this.edgeTypesToUseAsChildList = VectorHome.immutableList(edgeTypesToUseAsChildList);
		nodeTypeOfRequiredData = new NodeType();
		VectorConstantRangeSizeType type = new VectorConstantRangeSizeType(nodeTypeOfRequiredData, minChildsPerList, maxChildsPerList);
		List<GigaType> dataTypes = new ArrayList();
		for(int i=0;i<edgeTypesToUseAsChildList.length;i++){
			dataTypes.add(type);
		}
		nodeTypeOfRequiredData.setTypes(Collections.unmodifiableList(dataTypes));
		addDataStruct(nodeTypeOfRequiredData);
	}
	
	private void addDataStruct(NodeType newNodeType){
		if(mapDataStructToSetOfEvolvedCode.containsKey(newNodeType))
			throw new RuntimeException("Duplicate type: "+newNodeType);
		mapDataStructToSetOfEvolvedCode.put(newNodeType, new ArrayList());
		dataStructs.add(newNodeType);
	}
	
	private void addEvolvedCode(NodeType dataStruct, GigaCode evolvedCode){
		if(evolvedCodes.contains(evolvedCode))
			throw new RuntimeException("Tried to add duplicate evolved code: "+evolvedCode);
		mapDataStructToSetOfEvolvedCode.get(dataStruct).add(evolvedCode);
		evolvedCodes.add(evolvedCode);
	}
	
	/**
	 * Copy of original data where each node is an Object[] with its id at index 0 and one child array per edge type after that.
	 * @return EvoDatabase copied from the hypergraph, with nodes indexed by id.
	 */
	public EvoDatabase newCopyOfData(NodeType nodeType){
		// Only nodeTypeOfRequiredData is accepted, so each node holds exactly its id and one child
		// array per edge type.
		if(nodeType!=nodeTypeOfRequiredData) throw new RuntimeException("TODO extra indexs in each node above the required data");
		int howManyChildLists = edgeTypesToUseAsChildList.size();
		// Two passes: every Object[] node exists before any child array is filled, so a child
		// resolves whether it comes before or after its parent in data.nodes.
		Map<FloatHypernode,Object[]> hypernodeToNode = new HashMap<FloatHypernode,Object[]>();
		int maxId = -1;
		for(FloatHypernode hypernode : data.nodes){
			Object[] node = new Object[1+howManyChildLists];
			node[0] = new int[]{hypernode.id}; //node id
			maxId = Math.max(maxId, hypernode.id);
			hypernodeToNode.put(hypernode, node);
		}
		for(FloatHypernode hypernode : data.nodes){
			Object[] node = hypernodeToNode.get(hypernode);
			for(int i=0;i<edgeTypesToUseAsChildList.size();i++){
				FloatHypernode edgeType = edgeTypesToUseAsChildList.get(i);
				// Every node in data is expected to have a child list for each edge type in
				// edgeTypesToUseAsChildList.
				FloatHypernode childListAsHypernode = hypernode.childs[hypernode.indexOfId(edgeType.id)];
				Object[] childArray = new Object[childListAsHypernode.size];
				for(int j=0;j<childListAsHypernode.size;j++){
					FloatHypernode childHypernode = childListAsHypernode.childs[j];
					// A child that is not in data.nodes has no entry in hypernodeToNode and
					// becomes null.
					childArray[j] = hypernodeToNode.get(childHypernode);
				}
				node[1+i] = childArray;
			}
		}
		GigaStack stack = new GigaStack(10*1000, 1000);
		DatabaseType dbType = new DatabaseType(nodeType);
		// Nodes are indexed directly by id, so ids must be non-negative. Unused ids leave null
		// slots: ids 0, 2 and 5 give length 6 with slots 1, 3 and 4 null. Empty data leaves maxId
		// at -1 and gives length 0.
		Object[][] nodes = new Object[maxId+1][];
		for(Object[] node : hypernodeToNode.values()){
			int nodeId = ((int[])node[0])[0];
			nodes[nodeId] = node;
		}
		// The root is looked up by id in nodes, so startNode's id should be one of the ids in
		// data.
		int idOfRootNode = startNode.id;//this index always contains a start/root node
		return new EvoDatabase(stack, dbType, nodes, idOfRootNode);
	}
	
	/**
	 * @return first index at or after startIndex whose type is null, else the larger of stack frame size and startIndex
	 */
	private static int firstUnusedIndex(NodeType t, int startIndex){
		int end = t.stackFrameSize();
		for(int i=startIndex;i<end;i++){
			if(t.gigaTypeAt(i)==null)
				return i;
		}
		// When no slot at or after startIndex is null, the result is one past the frame, so
		// callers append instead of overwriting.
		return Math.max(end,startIndex);
	}

	private static int[] indexsOfVectorTypes(NodeType t){
		List<Integer> indexs = new ArrayList();
		int end = t.stackFrameSize();
		for(int i=0;i<end;i++){
			if(t.gigaTypeAt(i) instanceof VectorType)
				indexs.add(i);
		}
		int[] intIndexs = new int[indexs.size()];
		for(int i=0;i<intIndexs.length;i++)
			intIndexs[i] = indexs.get(i);
		return intIndexs;
	}
	
	/**
	 * Copies a random parent type and puts a new constant size vector of floats in -1 to 1 at its first unused index.
	 */
	public NodeType evolveNextDataStruct(){
		int howManyParents = 1;
		if(howManyParents==1){
			// Any registered type can be a parent, including earlier mutants, since dataStructs
			// only grows.
			NodeType parentType = dataStructs.get(rand.nextInt(dataStructs.size()));
			int indexOfNewDoubleHypernode = firstUnusedIndex(parentType,0);
			GigaType hypercubeFloType = new FloRangeType(-1.0,+1.0);
			int min = 2;
			int median = 5;
			int max = 20;
			// Each branch is taken half the time: the first gives 2..4 (2 plus nextInt(3)), the
			// second gives 5..20 (5 plus nextInt(16)).
			int constantSize = rand.nextBoolean()?
				min+rand.nextInt(median-min):
				median+rand.nextInt(max-median+1);
			VectorConstantSizeType type = new VectorConstantSizeType(hypercubeFloType, constantSize);
			List<GigaType> types = new ArrayList();
			for(int i=0;i<parentType.stackFrameSize();i++)
				types.add(parentType.gigaTypeAt(i));
			// The index equals the size when the frame has no null slot or is empty; otherwise the
			// new vector fills the first null slot.
			if(indexOfNewDoubleHypernode==types.size()) //also handles if its 0
				types.add(type);
			else
				types.set(indexOfNewDoubleHypernode,type);
			types = Collections.unmodifiableList(types);
			NodeType mutatedType = new NodeType(types);
			// addDataStruct throws if the map already holds this type.
			addDataStruct(mutatedType);
			return mutatedType;
		}else 
			throw new RuntimeException("TODO");
	}

	/**
	 * Chooses whether to use 1 or 2 parent evolvedCodes of the given nodeType.
	 */
	public GigaCode evolveNextFuncForDataStruct(NodeType nodeType){
		List<GigaCode> evolvedCodesForThatType = mapDataStructToSetOfEvolvedCode.get(nodeType);
		/**
		 * 20% of the time it uses 1 parent, else it crossovers 2 parents
		 */
		int howManyParents = rand.nextFloat()<0.2 ? 1 : 2;
		// The count is capped by the number of stored codes, so a type with no codes yet takes the
		// zero branch.
		howManyParents = Math.min(howManyParents, evolvedCodesForThatType.size());
		if(howManyParents==0){ //no evolvedCodes yet for this datastruct, start from the default codes
			RenreLix.getDefaultHypercubeCodesToEvolve();
			throw new RuntimeException("TODO");
		}else if(howManyParents==1){
			throw new RuntimeException("TODO");
		}else{
			throw new RuntimeException("TODO");
		}
	}
	
}
