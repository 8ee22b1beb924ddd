/*
 * Holds one step of a backward search through time: reaching node v over an edge from node u at a
 * given time, linked to the step it extends. backtrack tries to finish a route from this step. It
 * either joins a route that already arrives at v within a capacity window, or reaches the source
 * node. Otherwise it adds one new step per feasible neighbour and arrival time to the caller's
 * priority queue and returns null. Capacity lists on nodes and edges are lengthened in place as
 * times are probed.
 */
package in.ac.lorretix.gise.Algorithms;

import in.ac.lorretix.gise.DataStructures.Edge;
import in.ac.lorretix.gise.DataStructures.Node;
import in.ac.lorretix.gise.DataStructures.Route;

import java.util.ArrayList;
import java.util.PriorityQueue;

public class BacktrackInfo {

	private Node u;
	private Node v;
	private Edge edge;
	/**
	 * For steps made by backtrack, this is true when the edge's stored source is u, so the edge is
	 * used in its stored direction.
	 */
	private boolean direction;
	private Route route;
	/**
	 * Time the step arrives at v; the edge therefore leaves u at this value minus the edge's
	 * travel time.
	 */
	private int readyToAcceptAtV;
	/**
	 * Step whose u is this step's v; null marks the root, the step nearest the route's end.
	 */
	private BacktrackInfo parent;
	private int level;
	/**
	 * For steps made by backtrack, how far t lies after the earliest accepted time at u; for
	 * example, a window starting at 4 with t at 6 gives 2.
	 */
	private int timedelay;
	/**
	 * When true, backtrack widens the waiting window backward over times with spare capacity
	 * instead of using only the exact time.
	 */
	private boolean rangeCheck;
	/**
	 * Node whose getRouteUptoNode seeds a completed route; reaching it as a neighbour ends the
	 * search.
	 */
	private Node src;

	public BacktrackInfo() {

	}

	public BacktrackInfo(Node u, Node v, Edge edge, boolean direction,
			int readyToAcceptAtV, BacktrackInfo parent, int level, int delay,
			boolean rangeCheck, Node src) {
		this.u = u;
		this.v = v;
		this.edge = edge;
		this.direction = direction;
		this.readyToAcceptAtV = readyToAcceptAtV;
		this.parent = parent;
		this.level = level;
		this.timedelay = delay;
		this.rangeCheck = rangeCheck;
		this.src = src;
	}

	public Node getSrc() {
		return src;
	}

	public void setSrc(Node src) {
		this.src = src;
	}

	public boolean getRangeCheck() {
		return rangeCheck;
	}

	public void setRangeCheck(boolean rangeCheck) {
		this.rangeCheck = rangeCheck;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getTimedelay() {
		return timedelay;
	}

	public void setTimedelay(int timedelay) {
		this.timedelay = timedelay;
	}

	public Node getU() {
		return u;
	}

	public void setU(Node u) {
		this.u = u;
	}

	public Node getV() {
		return v;
	}

	public void setV(Node v) {
		this.v = v;
	}

	public Edge getEdge() {
		return edge;
	}

	public void setEdge(Edge edge) {
		this.edge = edge;
	}

	public boolean isDirection() {
		return direction;
	}

	public void setDirection(boolean direction) {
		this.direction = direction;
	}

	public Route getRoute() {
		return route;
	}

	public void setRoute(Route route) {
		this.route = route;
	}

	public int getReadyToAcceptAtV() {
		return readyToAcceptAtV;
	}

	public void setReadyToAcceptAtV(int readyToAcceptAtV) {
		this.readyToAcceptAtV = readyToAcceptAtV;
	}

	public BacktrackInfo getParent() {
		return parent;
	}

	public void setParent(BacktrackInfo parent) {
		this.parent = parent;
	}

	public BacktrackInfo backtrack(PriorityQueue<BacktrackInfo> priorityQueue) {
		BacktrackInfo bti;
		Route nRoute;
		Route newRoute;
		int departureTimeFromV = this.readyToAcceptAtV;
		int windowStart = departureTimeFromV;
		// Pad v's per-time capacity list with fresh capacity (max minus current occupancy) so
		// indexes up to windowStart + 1 exist.
		while (this.v.getNodeCapacityAtTime().size() < windowStart + 2) {
			this.v.getNodeCapacityAtTime().add(
					this.v.getMaxCapacity() - this.v.getCurrentOccupancy());
		}
		// Walk back while v has spare capacity, then step forward once, giving the earliest time
		// of the unbroken run ending at departureTimeFromV. For example, spare capacity at times 3
		// to 5 and none at 2, with departure at 5, gives 3. No spare capacity at 5 gives 6, an
		// empty window.
		if (this.rangeCheck) {
			while (this.v.getNodeCapacityAtTime().get(windowStart) > 0) {
				windowStart--;
				if (windowStart == -1)
					break;
			}
			windowStart++;
		} else {
			windowStart = departureTimeFromV;
		}
		int minArrivalTime = Integer.MAX_VALUE, i;
		int parentDepartureTimeFromU;
		// To store Arrival time instances of node v
		ArrayList<Node> list = new ArrayList<Node>(this.v.getArrivalTimeMap()
				.keySet());

		boolean resultFound = false;
		Node resultNode = null;

		// For a non-root entry, look for a route already arriving at v within
		// the available time window.
		if (this.getParent() != null)
			for (i = 0; i < list.size(); i++) {
				Node n = list.get(i);
				int arrival = this.v.getArrivalTimeMap().get(n);
				if (arrival < minArrivalTime) {
					minArrivalTime = arrival;
				}
				// The first stored arrival in the window wins, not the earliest one, and
				// minArrivalTime then covers only the entries scanned so far.
				if (arrival >= windowStart
						&& arrival <= departureTimeFromV) {
					resultFound = true;
					resultNode = n;
					break;
				}
			}
		if (resultFound == true) {
			nRoute = this.v.getRouteArray().get(resultNode);
			newRoute = Route.createCopy(nRoute);
			// Append the edges of the parent chain to the route
			for (bti = this.parent; bti != null; bti = bti.getParent()) {
				newRoute.getDepartureTime().add(
						bti.getReadyToAcceptAtV() - bti.getEdge().getTravelTime());
				newRoute.getArrivalTime().add(bti.getReadyToAcceptAtV());
				newRoute.getRouteEdgeList().add(bti.getEdge());
				newRoute.getRouteNodeList().add(bti.getV());
				// Each pass overwrites the travel time, so it ends as the arrival time of the root
				// step.
				newRoute.setRouteTravelTime(bti.getReadyToAcceptAtV());
			}
	
			// This step's own edge is left out because the joined route already ends at v; the
			// first hop added is the parent's edge out of v.
			this.route = newRoute;
			return this;
		}

		if (windowStart < minArrivalTime) {
			windowStart = minArrivalTime;
		}
		list = new ArrayList<Node>(this.u.getArrivalTimeMap().keySet());
		for (i = 0; i < list.size(); i++) {
			// Candidates are u's recorded neighbours other than v that have been reached (finite
			// minimum arrival) or are the source itself.
			if (list.get(i) != this.v
					&& (list.get(i).getMinimumArrivalTime() < Integer.MAX_VALUE || list
							.get(i) == this.src)) {
				// Time this step's edge must leave u.
				parentDepartureTimeFromU = this.readyToAcceptAtV
						- this.edge.getTravelTime();
				int readyToAcceptAtU, t;
				readyToAcceptAtU = parentDepartureTimeFromU;
				// Same backward widening as at v, but bounded below by when this neighbour reaches
				// u. For example, departure at 7, arrival at 5 and spare capacity throughout give
				// 5.
				if (this.rangeCheck) {
					while (this.u.getNodeCapacityAtTime().get(
							readyToAcceptAtU) > 0) {
						readyToAcceptAtU--;
						if (readyToAcceptAtU < this.u.getArrivalTimeMap().get(
								list.get(i))) {
							break;
						}
					}
					readyToAcceptAtU++;
				}
				// Only the first child added for each neighbour keeps range checking; the flag is
				// reset after each add.
				boolean newRangeCheck = false;
				if (this.rangeCheck) {
					newRangeCheck = true;
				}
				// Try each arrival time at u in the window; t is when the parent edge must deliver
				// to u.
				for (t = readyToAcceptAtU; t <= parentDepartureTimeFromU; t++) {
					int timeToSendFromParent;
					int timeInstancesToAddAtSrc;
					int timeInstancesToAddAtTarget;
					int x;
					Node parentNode = list.get(i);
					Edge parentEdge = this.u.getAdjacentEdgeArray().get(list.get(i));
					boolean fromParent = false;
					if (parentEdge.getSource() == parentNode) {
						fromParent = true;
					}
					// For example, t at 9 with a travel time of 4 gives a send time of 5.
					timeToSendFromParent = t - parentEdge.getTravelTime();
					if (timeToSendFromParent < 0) {
						System.out.println("Time to send from parent is less than 0 -" + timeToSendFromParent);
						System.out.println("u : " + this.u.getNodeName());
						System.out.println("parent : " + parentNode.getNodeName());
						System.out.println("edge : " + parentEdge.getEdgeName());
					} else {
						if (fromParent) {
							// Lengthen the edge's per-end capacity lists to reach the send time at
							// the departing end and t at the arriving end; a negative count adds
							// nothing.
							timeInstancesToAddAtSrc = timeToSendFromParent - parentEdge.getEdgeCapacityAtSrc().size() + 2;
							timeInstancesToAddAtTarget = t - parentEdge.getEdgeCapacityAtTarget().size() + 2;
							for (x = 0; x < timeInstancesToAddAtSrc; x++) {
								parentEdge.addEdgeCapacityAtSrc();
							}
							for (x = 0; x < timeInstancesToAddAtTarget; x++) {
								parentEdge.addEdgeCapacityAtTarget();
							}
	
							// Skip times where the edge has no room to depart at its source end.
							if (parentEdge.getEdgeCapacityAtSrc().get(
									timeToSendFromParent) <= 0) {
								continue;
							}
							while (parentNode.getNodeCapacityAtTime().size() < timeToSendFromParent + 2) {
								parentNode.getNodeCapacityAtTime().add(parentNode.getMaxCapacity() - parentNode.getCurrentOccupancy());
							}
							// The source node is exempt from the node-capacity test.
							if (parentNode != this.src) {
								if (parentNode.getNodeCapacityAtTime().get(timeToSendFromParent) <= 0) {
									continue;
								}
							}
						} else {
							// Reverse use: the edge departs from its target end, so the target
							// list is the one checked at the send time.
							timeInstancesToAddAtSrc = t - parentEdge.getEdgeCapacityAtSrc().size() + 2;
							timeInstancesToAddAtTarget = timeToSendFromParent	- parentEdge.getEdgeCapacityAtTarget().size() + 2;
							for (x = 0; x < timeInstancesToAddAtSrc; x++) {
								parentEdge.addEdgeCapacityAtSrc();
							}
							for (x = 0; x < timeInstancesToAddAtTarget; x++) {
								parentEdge.addEdgeCapacityAtTarget();
							}
							if (parentEdge.getEdgeCapacityAtTarget().get(
									timeToSendFromParent) <= 0) {
								continue;
							}
							while (parentNode.getNodeCapacityAtTime().size() < timeToSendFromParent + 2) {
								parentNode.getNodeCapacityAtTime().add(parentNode.getMaxCapacity() - parentNode.getCurrentOccupancy());
							}
							if (parentNode != this.src) {
								if (parentNode.getNodeCapacityAtTime().get(	timeToSendFromParent) <= 0) {
									continue;
								}
							}
						}
						// Reaching the source completes a route: src's route so far, the hop into
						// u, then this step and all ancestors up to the root.
						if (parentNode == src) {
							nRoute = parentNode.getRouteUptoNode();
							newRoute = Route.createCopy(nRoute);
							newRoute.getDepartureTime()
									.add(timeToSendFromParent);
							newRoute.getArrivalTime().add(t);
							newRoute.getRouteEdgeList().add(parentEdge);
							newRoute.getRouteNodeList().add(this.u);
							newRoute.setRouteTravelTime(t);

							for (bti = this; bti != null; bti = bti.getParent()) {
								newRoute.getDepartureTime().add(
										bti.getReadyToAcceptAtV()
												- bti.getEdge().getTravelTime());
								newRoute.getArrivalTime().add(
										bti.getReadyToAcceptAtV());
								newRoute.getRouteEdgeList()
										.add(bti.getEdge());
								newRoute.getRouteNodeList()
										.add(bti.getV());
								newRoute.setRouteTravelTime(bti
										.getReadyToAcceptAtV());
							}
							this.route = newRoute;
							return this;
						}
						// Otherwise queue a step one level deeper, in which parentNode's edge must
						// deliver into u at t.
						BacktrackInfo child = new BacktrackInfo(parentNode, this.u,
								parentEdge, fromParent, t, this,
								this.getLevel() + 1, t - readyToAcceptAtU,
								newRangeCheck, this.src);
						priorityQueue.add(child);
						newRangeCheck = false;
					}
				}
			}
		}
		// Null tells the caller that no route was finished by this step.
		return null;
	}

}
