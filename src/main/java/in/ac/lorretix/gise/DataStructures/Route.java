package in.ac.lorretix.gise.DataStructures;

import java.util.ArrayList;

/**
 * A path from a start node: the node list holds the start node and then one node per hop; the
 * edge, departure and arrival lists hold one entry per hop.
 */
public class Route {

	private ArrayList<Node> routeNodeList;
	private ArrayList<Edge> routeEdgeList;
	private ArrayList<Integer> departureTime;
	private ArrayList<Integer> arrivalTime;
	private int routeTravelTime;

	public Route() {
		routeNodeList = new ArrayList<Node>();
		routeEdgeList = new ArrayList<Edge>();
		departureTime = new ArrayList<Integer>();
		arrivalTime = new ArrayList<Integer>();
	}

	/**
	 * Copies the lists, so adding to the copy leaves the original unchanged.
	 */
	public static Route createCopy(Route route) {
		Route copy = new Route();
		copy.routeNodeList.addAll(route.routeNodeList);
		copy.routeEdgeList.addAll(route.routeEdgeList);
		copy.departureTime.addAll(route.departureTime);
		copy.arrivalTime.addAll(route.arrivalTime);
		copy.routeTravelTime = route.routeTravelTime;
		return copy;
	}

	public ArrayList<Node> getRouteNodeList() {
		return routeNodeList;
	}

	public ArrayList<Edge> getRouteEdgeList() {
		return routeEdgeList;
	}

	public ArrayList<Integer> getDepartureTime() {
		return departureTime;
	}

	public ArrayList<Integer> getArrivalTime() {
		return arrivalTime;
	}

	public int getRouteTravelTime() {
		return routeTravelTime;
	}

	public void setRouteTravelTime(int routeTravelTime) {
		this.routeTravelTime = routeTravelTime;
	}
}
