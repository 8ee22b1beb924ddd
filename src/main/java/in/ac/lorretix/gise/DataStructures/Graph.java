package in.ac.lorretix.gise.DataStructures;

import java.util.ArrayList;

/**
 * The evacuation network. Edges are reached through each node's adjacentEdgeArray.
 */
public class Graph {

	private ArrayList<Node> nodeList = new ArrayList<Node>();

	public ArrayList<Node> getNodeList() {
		return nodeList;
	}

	/**
	 * Returns the first node with this name, or null if there is none.
	 */
	public Node getNodeByName(String nodeName) {
		for (Node n : nodeList) {
			if (n.getNodeName().equals(nodeName)) {
				return n;
			}
		}
		return null;
	}
}
