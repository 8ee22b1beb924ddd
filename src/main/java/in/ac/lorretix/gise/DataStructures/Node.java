package in.ac.lorretix.gise.DataStructures;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One place in the evacuation graph: a source (type 0), a destination (type 1) or any other node
 * (type 2). The maps are keyed by neighbour and hold the labels of the latest route search.
 */
public class Node {

	private String nodeId;
	private String nodeName;
	private int maxCapacity;
	private int nodeType;
	private int deadline;
	private int currentOccupancy;
	private ArrayList<Integer> nodeCapacityAtTime;// free capacity per time step
	private HashMap<Node, Integer> arrivalTimeMap;// arrival time coming from each neighbour
	private HashMap<Node, Route> routeArray;// route reaching this node through each neighbour
	private HashMap<Node, Edge> adjacentEdgeArray;// edge to each neighbour
	private int minimumArrivalTime;
	private Route routeUptoNode;
	private ArrayList<Double> speed;

	public ArrayList<Integer> Evacueewidth;
	public ArrayList<Integer> Evacueelength;

	public Node(String nodeId, String nodeName, int maxCapacity, int nodeType,
			int deadline, int independentPeople, int helpPeople) {
		this.nodeId = nodeId;
		this.nodeName = nodeName;
		this.maxCapacity = maxCapacity;
		this.nodeType = nodeType;
		this.deadline = deadline;
		this.currentOccupancy = independentPeople + helpPeople;
		this.nodeCapacityAtTime = new ArrayList<Integer>();
		this.arrivalTimeMap = new HashMap<Node, Integer>();
		this.routeArray = new HashMap<Node, Route>();
		this.adjacentEdgeArray = new HashMap<Node, Edge>();
		this.minimumArrivalTime = Integer.MAX_VALUE;
		this.speed = new ArrayList<Double>();
		this.Evacueewidth = new ArrayList<Integer>();
		this.Evacueelength = new ArrayList<Integer>();
	}

	public String getNodeId() {
		return nodeId;
	}

	public String getNodeName() {
		return nodeName;
	}

	public int getMaxCapacity() {
		return maxCapacity;
	}

	public void setMaxCapacity(int maxCapacity) {
		this.maxCapacity = maxCapacity;
	}

	public int getNodeType() {
		return nodeType;
	}

	public int getDeadline() {
		return deadline;
	}

	public int getCurrentOccupancy() {
		return currentOccupancy;
	}

	public void setCurrentOccupancy(int currentOccupancy) {
		this.currentOccupancy = currentOccupancy;
	}

	public ArrayList<Integer> getNodeCapacityAtTime() {
		return nodeCapacityAtTime;
	}

	public HashMap<Node, Integer> getArrivalTimeMap() {
		return arrivalTimeMap;
	}

	public HashMap<Node, Route> getRouteArray() {
		return routeArray;
	}

	public HashMap<Node, Edge> getAdjacentEdgeArray() {
		return adjacentEdgeArray;
	}

	public int getMinimumArrivalTime() {
		return minimumArrivalTime;
	}

	public void setMinimumArrivalTime(int minimumArrivalTime) {
		this.minimumArrivalTime = minimumArrivalTime;
	}

	public Route getRouteUptoNode() {
		return routeUptoNode;
	}

	public void setRouteUptoNode(Route routeUptoNode) {
		this.routeUptoNode = routeUptoNode;
	}

	public ArrayList<Double> getSpeed() {
		return speed;
	}
}
