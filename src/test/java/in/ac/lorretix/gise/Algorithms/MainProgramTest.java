/*
 * Writes node and edge CSV files to a temporary folder and runs MainProgram.main on them, with
 * stdout and stderr captured, then checks the printed plan line by line. Other tests cover
 * changeNodeCap, which updates capacities in the graph main built, and graphcontainNode, which
 * looks a node up by its id.
 */
package in.ac.lorretix.gise.Algorithms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import in.ac.lorretix.gise.DataStructures.Graph;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainProgramTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String errors;

	private String write(String name, String text) throws Exception {
		File file = folder.newFile(name);
		Files.write(file.toPath(), text.getBytes());
		return file.getPath();
	}

	/**
	 * Runs main on the given node and edge paths and returns what it printed; errors keeps stderr.
	 */
	private String run(String nodeFile, String edgeFile) {
		// These are static fields and keep their values across tests in the same JVM, so they are
		// reset before each run.
		MainProgram.sum = 0;
		MainProgram.count = 0;
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream(), errPrinted = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		System.setErr(new PrintStream(errPrinted));
		try {
			MainProgram.main(new String[] { nodeFile, edgeFile });
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		errors = errPrinted.toString();
		return printed.toString();
	}

	@Test
	public void mainPlansGroupsFromTheCsvFiles() throws Exception {
		// In the edge rows the fifth column is travel time and the sixth is intake capacity; E1
		// "2,10" has travel 2 and capacity 10. The average is (10+15+20+20+5)/5 = 14.
		String printed = run(write("nodes.csv", "1,S1,0,0,100,S,10,20,5\n2,S2,0,4,100,S,20,8,2\n"
				+ "3,N1,2,0,30,I,0,0,0\n4,N2,2,4,30,I,0,0,0\n5,D1,4,0,200,D,0,0,0\n6,D2,4,4,200,D,0,0,0\n"),
				write("edges.csv", "1,E1,S1,N1,2,10\n2,E2,N1,D1,3,15\n3,E3,S2,N2,1,20\n"
						+ "4,E4,N2,D2,2,20\n5,E5,N1,N2,2,5\n"));
		// S1 (deadline 10) sorts ahead of S2 (deadline 20) each time it is put back on the queue.
		// Its 25 people leave 10, 10 and 5 at times 0, 1 and 2, and each group takes 2+3 to reach
		// D1, arriving at 5, 6 and 7.
		assertTrue(printed.contains("average Edge Cap :14"));
		// E1 takes 10 a time step, so S1's 25 people leave in three groups.
		assertTrue(printed.contains("S1 -> N1 -> D1 : 10 people, depart 0, arrive 5\n"
				+ "S1 -> N1 -> D1 : 10 people, depart 1, arrive 6\n"
				+ "S1 -> N1 -> D1 : 5 people, depart 2, arrive 7\n"
				+ "S2 -> N2 -> D2 : 10 people, depart 0, arrive 3\n"
				+ "Total people evacuated : 35\nEvacuation egress time : 7\n"));
	}

	@Test
	public void plannerRoutesEarlierDeadlineFirstAndReportsUnreachableSource() throws Exception {
		// S3 has no edges and has the earliest deadline, so it is reported first. S2 then fills
		// edge C, which takes 6, at time 1. That makes S1's group wait at N until time 2, so it
		// reaches D at 3, while still showing depart 0.
		String printed = run(write("nodes.csv", "1,S1,0,0,100,S,20,6,0\n2,S2,0,0,100,S,5,6,0\n"
				+ "3,N,0,0,100,I,0,0,0\n4,D,0,0,100,D,0,0,0\n5,S3,0,0,100,S,1,4,0\n"),
				write("edges.csv", "1,A,S1,N,1,10\n2,B,S2,N,1,10\n3,C,N,D,1,6\n"));
		assertTrue(printed.contains("Source S3 cannot be evacuated\n"
				+ "S2 -> N -> D : 6 people, depart 0, arrive 2\n"
				+ "S1 -> N -> D : 6 people, depart 0, arrive 3\n"
				+ "Total people evacuated : 12\nEvacuation egress time : 3\n"));
	}

	@Test
	public void missingInputFileIsReportedAndNobodyMoves() throws Exception {
		// The missing node file makes main print the exception to stderr; it goes on with an empty
		// graph and prints zero totals.
		String printed = run(new File(folder.getRoot(), "missing.csv").getPath(), write("edges.csv", ""));
		assertTrue(errors.contains("java.io.FileNotFoundException"));
		assertTrue(printed.contains("average Edge Cap :0"));
		assertTrue(printed.contains("Total people evacuated : 0\nEvacuation egress time : 0\n"));
	}

	@Test
	public void changeNodeCapSetsTheNamedNodesCapacity() throws Exception {
		run(write("nodes.csv", "1,S1,0,0,100,S,10,5,0\n2,N1,0,0,30,I,0,0,0\n"), write("edges.csv", ""));
		MainProgram.changeNodeCap(write("caps.csv", "2,N1,0,7\n"));
		// basicCCRP is a private static field, so it is read by reflection with a null target.
		Field field = MainProgram.class.getDeclaredField("basicCCRP");
		field.setAccessible(true);
		Graph graph = ((BasicCCRP) field.get(null)).getGraph();
		assertEquals(7, graph.getNodeByName("N1").getMaxCapacity());
		assertEquals(100, graph.getNodeByName("S1").getMaxCapacity());
	}

	@Test
	public void graphcontainNodeMatchesNodeId() {
		BasicCCRP basicCCRP = new BasicCCRP();
		basicCCRP.addNodeToGraph("1", "S1", 0, 0, 10, 0, 5, 1, 0);
		// The lookup matches the id column, so the name "S1" does not count as a match.
		assertTrue(new MainProgram().graphcontainNode(basicCCRP.getGraph(), "1"));
		assertFalse(new MainProgram().graphcontainNode(basicCCRP.getGraph(), "S1"));
	}
}
