package in.ac.lorretix.gise.Algorithms;

import in.ac.lorretix.gise.DataStructures.Node;

import java.util.Comparator;

/**
 * Orders nodes by ascending deadline. Anything that is not a Node throws ClassCastException.
 */
class PriorityQueueComparator implements Comparator<Object> {

	@Override
	public int compare(Object x, Object y) {
		if (((Node) x).getDeadline() < ((Node) y).getDeadline()) {
			return -1;
		}
		if (((Node) x).getDeadline() > ((Node) y).getDeadline()) {
			return 1;
		}
		return 0;
	}
}
