/*
 * Builds the chain S-A-B-C with BasicCCRP, then sets by hand the labels a forward search from S
 * would leave, so BacktrackInfo.backtrack can be checked on its own against a queue ordered by
 * level. When the hop starts at A, which S reached directly, backtrack returns the same object
 * with the full route from S, and queues nothing. When the hop starts further out, at B, it
 * returns null and queues one child for the hop A to B, with itself as that child's parent.
 */
package in.ac.lorretix.gise.Algorithms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import in.ac.lorretix.gise.DataStructures.Graph;
import in.ac.lorretix.gise.DataStructures.Node;
import in.ac.lorretix.gise.DataStructures.Route;

import java.util.Arrays;
import java.util.Comparator;
import java.util.PriorityQueue;

import org.junit.Test;

public class BacktrackInfoTest {

	@Test
	public void backtrackCompletesNextToSourceAndQueuesChildrenFurtherOut() {
		BasicCCRP basicCCRP = new BasicCCRP();
		// Node type 0 marks the source, 2 a plain node and 1 the destination; S holds 4 + 0
		// people.
		basicCCRP.addNodeToGraph("1", "S", 0, 0, 10, 0, 5, 4, 0);
		basicCCRP.addNodeToGraph("2", "A", 0, 0, 10, 2, 9, 0, 0);
		basicCCRP.addNodeToGraph("3", "B", 0, 0, 10, 2, 9, 0, 0);
		basicCCRP.addNodeToGraph("4", "C", 0, 0, 10, 1, 9, 0, 0);
		basicCCRP.addEdgeToGraph(1, "SA", "S", "A", 10, 2);
		basicCCRP.addEdgeToGraph(2, "AB", "A", "B", 10, 3);
		basicCCRP.addEdgeToGraph(3, "BC", "B", "C", 10, 3);
		Graph graph = basicCCRP.getGraph();
		Node s = graph.getNodeByName("S"), a = graph.getNodeByName("A");
		Node b = graph.getNodeByName("B"), c = graph.getNodeByName("C");
		// The labels a forward search from S leaves: S at 0, A at 2, B at 5, C at 8.
		Route start = new Route();
		start.getRouteNodeList().add(s);
		s.setRouteUptoNode(start);
		s.setMinimumArrivalTime(0);
		// B and C keep minimumArrivalTime at Integer.MAX_VALUE; only their per-neighbour arrival
		// entries are set.
		a.getArrivalTimeMap().put(s, 2);
		a.setMinimumArrivalTime(2);
		b.getArrivalTimeMap().put(a, 5);
		c.getArrivalTimeMap().put(b, 8);
		PriorityQueue<BacktrackInfo> queue = new PriorityQueue<BacktrackInfo>(
				Comparator.comparingInt(BacktrackInfo::getLevel));

		BacktrackInfo nextToSource = new BacktrackInfo(a, b, a.getAdjacentEdgeArray().get(b), true,
				5, null, 0, 0, false, s);
		assertSame(nextToSource, nextToSource.backtrack(queue));
		Route route = nextToSource.getRoute();
		assertEquals(Arrays.asList(s, a, b), route.getRouteNodeList());
		// S leaves at 0 and reaches A at 2 (travel 2), then A leaves at 2 and reaches B at 5
		// (travel 3).
		assertEquals(Arrays.asList(0, 2), route.getDepartureTime());
		assertEquals(Arrays.asList(2, 5), route.getArrivalTime());
		// The start route still holds only S, so backtrack built a new route instead of adding to
		// S's own.
		assertEquals(1, start.getRouteNodeList().size());
		assertEquals(0, queue.size());

		BacktrackInfo furtherOut = new BacktrackInfo(b, c, b.getAdjacentEdgeArray().get(c), true,
				8, null, 0, 0, false, s);
		// The 8 matches C's arrival label from B.
		assertNull(furtherOut.backtrack(queue));
		BacktrackInfo child = queue.poll();
		assertSame(a, child.getU());
		assertSame(b, child.getV());
		assertEquals(5, child.getReadyToAcceptAtV());
		assertSame(furtherOut, child.getParent());
		assertNull(queue.poll());
	}
}
