/*
 * Compares two nodes by getDeadline alone, so a queue using it yields the smallest deadline first
 * and equal deadlines have no order.
 */
package in.ac.lorretix.gise.Algorithms;

import in.ac.lorretix.gise.DataStructures.Node;

import java.util.Comparator;

/**
 * Orders nodes by ascending deadline.
 */
class PriorityQueueComparator implements Comparator<Node> {

	@Override
	public int compare(Node x, Node y) {
		if (x.getDeadline() < y.getDeadline()) {
			return -1;
		}
		if (x.getDeadline() > y.getDeadline()) {
			return 1;
		}
		return 0;
	}
}
