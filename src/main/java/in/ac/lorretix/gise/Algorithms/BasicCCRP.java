package in.ac.lorretix.gise.Algorithms;

import in.ac.lorretix.gise.DataStructures.Edge;
import in.ac.lorretix.gise.DataStructures.Graph;
import in.ac.lorretix.gise.DataStructures.Node;
import in.ac.lorretix.gise.DataStructures.Route;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.PriorityQueue;

/**
 * Capacity Constrained Route Planner. Capacities are kept per time step: an edge's intake in
 * edgeCapacityAtSrc (leaving its source end) or edgeCapacityAtTarget (leaving its target end), and
 * a node's free capacity in nodeCapacityAtTime. Lists grow on demand with full capacity.
 */
public class BasicCCRP {

	private Graph graph = new Graph();

	public Graph getGraph() {
		return graph;
	}

	/**
	 * x and y are not used by the planner.
	 */
	public void addNodeToGraph(String nodeId, String nodeName, double x,
			double y, int maxCapacity, int nodeType, int deadline,
			int independentPeople, int helpPeople) {
		graph.getNodeList().add(new Node(nodeId, nodeName, maxCapacity, nodeType,
				deadline, independentPeople, helpPeople));
	}

	/**
	 * Finds both end nodes by name and enters the edge at both, as roads are two-way.
	 */
	public void addEdgeToGraph(int edgeID, String edgeName, String sourceName,
			String targetName, int maxCapacity, int travelTime) {
		Node source = graph.getNodeByName(sourceName);
		Node target = graph.getNodeByName(targetName);
		Edge edge = new Edge();
		edge.setEdgeID(edgeID);
		edge.setEdgeName(edgeName);
		edge.setSource(source);
		edge.setTarget(target);
		edge.setMaxIntakeCapacity(maxCapacity);
		edge.setTravelTime(travelTime);
		edge.setEdgeCapacityAtSrc(new ArrayList<Integer>());
		edge.setEdgeCapacityAtTarget(new ArrayList<Integer>());
		source.getAdjacentEdgeArray().put(target, edge);
		target.getAdjacentEdgeArray().put(source, edge);
	}

	/**
	 * Routes the people of each source, earliest deadline first, one group at a time along the
	 * earliest-arriving route that still has capacity, and prints each group and the totals.
	 */
	public void CCRPEvacuationPlanner() {
		PriorityQueue<Node> sources = new PriorityQueue<Node>(new PriorityQueueComparator());
		for (Node n : graph.getNodeList()) {
			if (n.getNodeType() == 0 && n.getCurrentOccupancy() > 0) {
				sources.add(n);
			}
		}
		int totalPeople = 0, egressTime = 0;
		while (!sources.isEmpty()) {
			Node s = sources.poll();
			Node destination = findEarliestDestination(s);
			if (destination == null) {
				System.out.println("Source " + s.getNodeName() + " cannot be evacuated");
				continue;
			}
			Route route = destination.getRouteUptoNode();
			int flow = s.getCurrentOccupancy(), i;
			for (i = 0; i < route.getRouteEdgeList().size(); i++) {
				flow = Math.min(flow, intakeList(route.getRouteEdgeList().get(i),
						route.getRouteNodeList().get(i)).get(route.getDepartureTime().get(i)));
				flow = Math.min(flow, route.getRouteNodeList().get(i + 1)
						.getNodeCapacityAtTime().get(route.getArrivalTime().get(i)));
			}
			String path = s.getNodeName();
			for (i = 0; i < route.getRouteEdgeList().size(); i++) {
				ArrayList<Integer> intake = intakeList(route.getRouteEdgeList().get(i),
						route.getRouteNodeList().get(i));
				int departure = route.getDepartureTime().get(i);
				intake.set(departure, intake.get(departure) - flow);
				Node entered = route.getRouteNodeList().get(i + 1);
				int arrival = route.getArrivalTime().get(i);
				entered.getNodeCapacityAtTime().set(arrival,
						entered.getNodeCapacityAtTime().get(arrival) - flow);
				path += " -> " + entered.getNodeName();
			}
			s.setCurrentOccupancy(s.getCurrentOccupancy() - flow);
			System.out.println(path + " : " + flow + " people, depart "
					+ route.getDepartureTime().get(0) + ", arrive "
					+ route.getRouteTravelTime());
			totalPeople += flow;
			egressTime = Math.max(egressTime, route.getRouteTravelTime());
			if (s.getCurrentOccupancy() > 0) {
				sources.add(s);
			}
		}
		System.out.println("Total people evacuated : " + totalPeople);
		System.out.println("Evacuation egress time : " + egressTime);
	}

	/**
	 * Earliest-arrival search from s at time 0, waiting allowed. Leaves each reached node's
	 * arrivalTimeMap, routeArray, minimumArrivalTime and routeUptoNode set, and returns the first
	 * destination settled, or null if none can be reached.
	 */
	private Node findEarliestDestination(Node s) {
		for (Node n : graph.getNodeList()) {
			n.getArrivalTimeMap().clear();
			n.getRouteArray().clear();
			n.setMinimumArrivalTime(Integer.MAX_VALUE);
			n.setRouteUptoNode(null);
		}
		Route start = new Route();
		start.getRouteNodeList().add(s);
		s.setMinimumArrivalTime(0);
		s.setRouteUptoNode(start);
		HashSet<Node> settled = new HashSet<Node>();
		while (true) {
			Node u = null;
			for (Node n : graph.getNodeList()) {
				if (!settled.contains(n) && n.getMinimumArrivalTime() < Integer.MAX_VALUE
						&& (u == null || n.getMinimumArrivalTime() < u.getMinimumArrivalTime())) {
					u = n;
				}
			}
			if (u == null || u.getNodeType() == 1) {
				return u;
			}
			settled.add(u);
			for (Node v : u.getAdjacentEdgeArray().keySet()) {
				if (settled.contains(v)) {
					continue;
				}
				Edge e = u.getAdjacentEdgeArray().get(v);
				int departure = firstDeparture(e, u, v, u.getMinimumArrivalTime());
				if (departure < 0) {
					continue;
				}
				int arrival = departure + e.getTravelTime();
				Route r = Route.createCopy(u.getRouteUptoNode());
				r.getRouteNodeList().add(v);
				r.getRouteEdgeList().add(e);
				r.getDepartureTime().add(departure);
				r.getArrivalTime().add(arrival);
				r.setRouteTravelTime(arrival);
				v.getArrivalTimeMap().put(u, arrival);
				v.getRouteArray().put(u, r);
				if (arrival < v.getMinimumArrivalTime()) {
					v.setMinimumArrivalTime(arrival);
					v.setRouteUptoNode(r);
				}
			}
		}
	}

	/**
	 * The first time t >= readyAtU at which e takes people from u and v has room at
	 * t + travelTime, or -1. Past every slot already in the lists, all slots hold their full
	 * defaults, so a hop that fails there fails for good.
	 */
	private int firstDeparture(Edge e, Node u, Node v, int readyAtU) {
		ArrayList<Integer> intake = intakeList(e, u);
		for (int t = readyAtU;; t++) {
			int arrival = t + e.getTravelTime();
			boolean reserved = t < intake.size() || arrival < v.getNodeCapacityAtTime().size();
			while (intake.size() <= t) {
				if (e.getSource() == u) {
					e.addEdgeCapacityAtSrc();
				} else {
					e.addEdgeCapacityAtTarget();
				}
			}
			while (v.getNodeCapacityAtTime().size() <= arrival) {
				v.getNodeCapacityAtTime().add(v.getMaxCapacity() - v.getCurrentOccupancy());
			}
			if (intake.get(t) > 0 && v.getNodeCapacityAtTime().get(arrival) > 0) {
				return t;
			}
			if (!reserved) {
				return -1;
			}
		}
	}

	/**
	 * The intake list of e for people leaving from node from.
	 */
	private ArrayList<Integer> intakeList(Edge e, Node from) {
		return e.getSource() == from ? e.getEdgeCapacityAtSrc() : e.getEdgeCapacityAtTarget();
	}
}
