/*
 * Takes one path segment and turns it into a point in the shared main space of
 * Server_OBSOLETE_USE_ServerBody_AND_ServerBrain_INSTEAD. It refreshes that space's distance cache
 * around the point and finds the nearest point other than the input. It returns the data of that
 * point's dimensions, joined by single spaces.
 */
package evrilix;

import renrelix.manydimension.Dimension;
import renrelix.manydimension.DistCache;
import renrelix.manydimension.Point;
import renrelix.manydimension.Space;

import java.util.Random;

import jselfmodify.JSelfModify;

public class DefaultStringProcessingAction implements StringInStringOut{

	final Space space;
	
	public DefaultStringProcessingAction(Space startFromThisSpace_mayBeEmpty) {
		this.space = startFromThisSpace_mayBeEmpty;
	}
	
	static Random rand = new Random();

	public String stringInStringOut(String inputString) throws Exception {
		
		// The leading "/" lets parsePath treat the input as a path. Input such as "a/b" yields two
		// parts and is rejected.
		String path ="/"+inputString;

		String[] pathParts = JSelfModify.parsePath(path);
		
		if(pathParts.length!=1){
			throw new Exception("Not a size 1 path: "+path+" Size 1 is required because this function finds the points near that 1 point.");
		}
		
		inputString = pathParts[0];
		
		String wordsRaw[] = inputString.trim().split("\\s+");
		
		for(int i=0; i<wordsRaw.length; i++){
			wordsRaw[i] = wordsRaw[i].toLowerCase().trim();
		}
		
		// The point is built from the whole parsed segment, not from the split words.
		Point p = Server_OBSOLETE_USE_ServerBody_AND_ServerBrain_INSTEAD.getOrCreatePointFromString(inputString);
		
		Server_OBSOLETE_USE_ServerBody_AND_ServerBrain_INSTEAD.theMainSpace.addPoint(p);
		
		// The cache must be filled before it is read; otherwise the lookups below can return null
		// and throw.
		Server_OBSOLETE_USE_ServerBody_AND_ServerBrain_INSTEAD.theMainSpace.updateCacheRecursivelyToDepth2StartingAtPoint(p, Server_OBSOLETE_USE_ServerBody_AND_ServerBrain_INSTEAD.theMainDistFunc);
		
		DistCache distCache = Server_OBSOLETE_USE_ServerBody_AND_ServerBrain_INSTEAD.theMainSpace.distFuncToCache.get(Server_OBSOLETE_USE_ServerBody_AND_ServerBrain_INSTEAD.theMainDistFunc);
		
		if(distCache==null)
			throw new Exception("No "+DistCache.class.getName()+" for "+Server_OBSOLETE_USE_ServerBody_AND_ServerBrain_INSTEAD.theMainDistFunc);
		
		DistCache.ForPoint cacheForPoint = distCache.mapPointToListOfClosePoints.get(p);
		
		if (cacheForPoint==null) throw new Exception("No "+DistCache.ForPoint.class.getName()+" for "
				+
				Server_OBSOLETE_USE_ServerBody_AND_ServerBrain_INSTEAD.pointToStr(p, Server_OBSOLETE_USE_ServerBody_AND_ServerBrain_INSTEAD.theMainSpace, true));
		
		//TODO may or may not want to loop multiple times here.
		for(int i=0; i<100; i++){
			// The cache is recomputed 100 times from the same point before the nearest neighbour
			// is read.
			Server_OBSOLETE_USE_ServerBody_AND_ServerBrain_INSTEAD.theMainSpace.updateCacheRecursivelyToDepth2StartingAtPoint(p, Server_OBSOLETE_USE_ServerBody_AND_ServerBrain_INSTEAD.theMainDistFunc);
		}
		
		//Skip the closest point if it is the point that we started from.
		Point pointToRet = cacheForPoint.points[0];
		// The input point can be listed first in its own neighbour list, so index 1 is taken
		// instead. This needs at least two cached points.
		if(p==pointToRet) pointToRet = cacheForPoint.points[1]; 
		
		StringBuilder sb = new StringBuilder();
		for(int i=0; i<pointToRet.dims.length; i++){
			
			// The dims entries are integer keys into intToDim. For example, dims {3, 7} returns
			// the data of dimension 3, a space, then the data of dimension 7.
			int dimIndex = pointToRet.dims[i];
			Dimension dim = Server_OBSOLETE_USE_ServerBody_AND_ServerBrain_INSTEAD.theMainSpace.intToDim.get(dimIndex);
			
			if(dim==null) throw new Exception("No Dimension for dimIndex="+dimIndex+" in space "+Server_OBSOLETE_USE_ServerBody_AND_ServerBrain_INSTEAD.theMainSpace);
			
			String dimString = dim.data.toString();
			
			if(i!=0) sb.append(' ');
			
			sb.append(dimString);
		}
		
		return sb.toString();
	}

	
	
	
}
