/*
 * Standalone check that builds an Edge, gives it a time-instance capacity object built from 10 and
 * 5, appends the next instance, and prints instance zero's first section capacity.
 */
package in.ac.lorretix.gise.Algorithms;

import in.ac.lorretix.gise.DataStructures.Edge;
import in.ac.lorretix.gise.DataStructures.EdgeCapacityAtThisTime;

public class testedge {

	public static void main(String[] args) {
		Edge edge = new Edge();
		
		EdgeCapacityAtThisTime temp = new EdgeCapacityAtThisTime(10,5);
		edge.setEdgeMaxCapacityTimeInstance(temp);
		edge.addEdgeCapacityAtNextTimeInstance();
		System.out.println("code run");
		System.out.println("data is:"+edge.getEdgeCapacityAtTimeInstance().get(0).getCapacityOfSection().get(0));
		
	}
}
