package in.ac.lorretix.gise.DataStructures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import in.ac.lorretix.gise.Algorithms.testedge;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class EdgeTest {

	/**
	 * An edge of the given number of sections, each holding 10, with travel time and length equal
	 * to that number and the given number of time steps laid out.
	 */
	private static Edge sectionEdge(int sections, int timeSteps) {
		Edge edge = new Edge();
		edge.setEdgeMaxCapacityTimeInstance(new EdgeCapacityAtThisTime(10, sections));
		edge.setTravelTime(sections);
		edge.setEdgeLength(sections);
		for (int t = 0; t < timeSteps; t++) {
			edge.addEdgeCapacityAtNextTimeInstance();
		}
		return edge;
	}

	private static ArrayList<Integer> at(Edge edge, int time) {
		return edge.getEdgeCapacityAtTimeInstance().get(time).getCapacityOfSection();
	}

	@Test
	public void testedgePrintsFirstSectionCapacity() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			testedge.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertEquals("code run" + System.lineSeparator() + "data is:10" + System.lineSeparator(),
				printed.toString());
	}

	@Test
	public void sectionCapacityFollowsTheGroupOneSectionPerStep() {
		// With d = 1 the group covers section i at time i.
		Edge edge = sectionEdge(4, 1);
		edge.checkEdgeHasCapacity(true, 1, 0);
		at(edge, 1).set(1, 0);
		assertFalse(edge.checkEdgeHasCapacity(true, 1, 0));
		at(edge, 1).set(1, 3);
		at(edge, 0).set(1, 0);
		assertTrue(edge.checkEdgeHasCapacity(true, 1, 0));
		assertEquals(3, edge.getMinimumEdgeCapacity(true, 1, 0));
		edge.reduceEdgeCapacity(true, 1, 0, 2);
		assertEquals(Arrays.asList(8, 0, 10, 10), at(edge, 0));
		assertEquals(Arrays.asList(10, 1, 10, 10), at(edge, 1));
		assertEquals(Arrays.asList(10, 10, 8, 10), at(edge, 2));
		assertEquals(Arrays.asList(10, 10, 10, 8), at(edge, 3));
		// Against the direction the group walks down from the last section.
		Edge back = sectionEdge(4, 1);
		back.getMinimumEdgeCapacity(false, 1, 0);
		at(back, 2).set(2, 4);
		assertEquals(4, back.getMinimumEdgeCapacity(false, 1, 0));
	}

	@Test(timeout = 10000)
	public void groupMovesAsAWindowAlongTheEdge() {
		EvacueeInfo info = new EvacueeInfo();
		info.setEvacueeWidth(2);
		info.setEvacueeLength(2);
		info.setEvacueeSpeed(2);
		Node node = new Node("1", "S", 10, 0, 5, 4, 0);
		node.Evacueewidth.add(2);
		node.Evacueelength.add(2);
		node.getSpeed().add(2.0);

		Edge edge = sectionEdge(6, 1);
		at(edge, 0).set(0, 1);
		assertEquals(1, edge.checkedgeavailability(true, node, 0, 0, info));
		assertEquals(4, sectionEdge(6, 1).timetotraveledge(node, 0, 0, info));
		edge = sectionEdge(6, 1);
		edge.timetotraveledge(node, 0, 0, info);
		at(edge, 1).set(1, 0);
		// Blocked at time 1, the group waits one step.
		assertEquals(5, edge.timetotraveledge(node, 0, 0, info));

		edge = sectionEdge(6, 5);
		at(edge, 1).set(3, 5);
		assertEquals(5, edge.getMinimumCapacitynew(node, 0, 0, info));
		edge.reduceEdgeCapacitynew(node, 0, 1, 0);
		assertEquals(Arrays.asList(8, 8, 10, 10, 10, 10), at(edge, 0));
		assertEquals(Arrays.asList(10, 10, 8, 3, 10, 10), at(edge, 1));
		assertEquals(Arrays.asList(10, 10, 10, 10, 8, 8), at(edge, 2));

		edge = sectionEdge(6, 5);
		assertEquals(2, edge.partialreduce(true, 0, 2, info));
		assertEquals(Arrays.asList(10, 10, 10, 10, 8, 8), at(edge, 0));
		assertEquals(Arrays.asList(10, 10, 10, 10, 10, 10), at(edge, 1));

		// Ten sections at speed 3: the tail passes length minus speed before the group leaves.
		info.setEvacueeLength(4);
		info.setEvacueeSpeed(3);
		node.Evacueewidth.add(2);
		node.Evacueelength.add(4);
		node.getSpeed().add(3.0);
		edge = sectionEdge(10, 5);
		edge.reduceEdgeCapacitynew(node, 0, 1, 1);
		assertEquals(Arrays.asList(10, 10, 10, 10, 10, 10, 10, 10, 8, 8), at(edge, 3));
		assertEquals(2, sectionEdge(10, 5).partialreduce(true, 0, 2, info));
		// Against the direction the booking is the same, counted from the far end.
		edge = sectionEdge(10, 5);
		assertEquals(2, edge.partialreduce(false, 0, 2, info));
		assertEquals(Arrays.asList(10, 8, 8, 8, 8, 10, 10, 10, 10, 10), at(edge, 0));
		assertEquals(Arrays.asList(8, 8, 10, 10, 10, 10, 10, 10, 10, 10), at(edge, 1));
		// A group wider than a section at full capacity never gets a time step.
		info.setEvacueeWidth(11);
		assertEquals(Integer.MAX_VALUE, sectionEdge(10, 1).checkedgeavailability(true, node, 0, 0, info));
	}
}
