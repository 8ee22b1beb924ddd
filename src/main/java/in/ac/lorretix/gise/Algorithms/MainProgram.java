/*
 * Command-line entry point that loads a network from a node CSV and an edge CSV into a shared
 * static BasicCCRP planner, prints the average edge capacity, and times one run of its evacuation
 * planner. The planner must be created before the files are read, because both readers write
 * through the static field. changeNodeCap can afterwards overwrite node capacities by name.
 */
package in.ac.lorretix.gise.Algorithms;

import in.ac.lorretix.gise.DataStructures.Graph;
import in.ac.lorretix.gise.DataStructures.Node;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class MainProgram {

	private static BasicCCRP basicCCRP;
	/**
	 * sum and count are filled by the edge reader and used by main only for the printed average.
	 */
	static int sum = 0, avg = 0, count = 0;

	/**
	 * Reads the node and edge CSV files and adds their contents to the graph.
	 * 
	 * @param nodefile path of the node CSV file
	 * @param edgefile path of the edge CSV file
	 */
	public static void readNodeAndEdgeFiles(String nodefile, String edgefile) {
		String csvFile;
		csvFile = nodefile;
		BufferedReader br = null;
		String line = "";
		String csvSplitBy = ",";
		String[] stringEdge; // To save edge information temporarily.
		String[] stringNode; // To save node information temporarily
		try {
			br = new BufferedReader(new FileReader(csvFile));

			// Every line is treated as data, so a header row would raise NumberFormatException,
			// which is not caught here. The columns are id, name, x, y, capacity, type letter,
			// deadline and two people counts.
			while ((line = br.readLine()) != null) {
				stringNode = line.split(csvSplitBy);
				String nodeId = stringNode[0];
				String nodeName = stringNode[1];
				double x = Double.parseDouble(stringNode[2]);
				double y = Double.parseDouble(stringNode[3]);
				int maxCapacity =(int) Double.parseDouble(stringNode[4]);
				String nodeTypeC = stringNode[5];
				int nodeType = 2;

				// S maps to 0, D to 1, and any other letter to 2.
				if (nodeTypeC.equals("S")) {
					nodeType = 0;
				} else if (nodeTypeC.equals("D")) {
					nodeType = 1;
				} else {
					nodeType = 2;
				}

				int deadline;
				// Destination rows get no deadline (Integer.MAX_VALUE) and their column 6 is not
				// read, but columns 7 and 8 must still exist.
				if (nodeTypeC.equals("D")) {
					deadline = Integer.MAX_VALUE;
				} else {
					deadline = (int) Double.parseDouble(stringNode[6]);
				}
				int independent_people =(int) Double.parseDouble(stringNode[7]);
				int help_people =(int) Double.parseDouble(stringNode[8]);
				basicCCRP.addNodeToGraph(nodeId, nodeName, x, y, maxCapacity,
						nodeType, deadline,independent_people,help_people);
			}
			csvFile = edgefile;
			br.close();
			br = new BufferedReader(new FileReader(csvFile));
			while ((line = br.readLine()) != null) {
				count++;
				// use comma as separator & split the line by ,
				stringEdge = line.split(csvSplitBy);
				
				// The edge columns are id, name, source name, target name, travel time and
				// capacity; the int casts truncate any decimals.
				int edgeID =Integer.parseInt(stringEdge[0]);
				String edgeName = stringEdge[1];
				String sourceName = stringEdge[2];
				String targetName = stringEdge[3];
				int travelTime = (int) Double.parseDouble(stringEdge[4]);
				int maxCapacity = (int) Double.parseDouble(stringEdge[5]);

                sum+=maxCapacity;

				// Capacity is passed before travel time, the reverse of the column order.
				basicCCRP.addEdgeToGraph(edgeID, edgeName, sourceName, targetName, maxCapacity, travelTime);
		}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static void changeNodeCap(String nodefile) {
		BufferedReader br = null;
		String line = "";
		String csvSplitBy = ",";
		String[] stringNode; // To save node information temporarily
		try {
			br = new BufferedReader(new FileReader(nodefile));

			while ((line = br.readLine()) != null) {
				stringNode = line.split(csvSplitBy);
				String nodeName = stringNode[1];
				// The name comes from column 1 and the new capacity from column 3 of each line.
				int cap = (int) Double.parseDouble(stringNode[3]);
				basicCCRP.getGraph().getNodeByName(nodeName).setMaxCapacity(cap);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}

	public static void main(String[] args) {

		basicCCRP = new BasicCCRP();

		// Node and edge paths come from the first two arguments, with fixed defaults when these
		// are absent.
		String nodeFile = args.length > 0 ? args[0] : "/home/user/Desktop/newnode8 (copy).csv";
		String edgeFile = args.length > 1 ? args[1] : "/home/user/Desktop/newedge8 (copy).csv";
		readNodeAndEdgeFiles(nodeFile, edgeFile); // Input from the file
		// Rounded mean: a sum of 250 over 4 edges gives 62.5 and prints 63; with no edges the
		// division yields NaN and Math.round prints 0.
		System.out.println("average Edge Cap :" + (Math.round(1.0 * sum / count)));
		
		long startTime1 = System.currentTimeMillis();
		long endTime1 = System.currentTimeMillis();
		System.out.println("Running time :" + (endTime1 - startTime1));

		System.out.println("\n\nRun2");

		System.out.println("\n\n");

		System.out.println("***********");
		System.out.println("Basic CCRP");
		long ExecutionTimeStart = System.currentTimeMillis();
		basicCCRP.CCRPEvacuationPlanner();
		long ExecutionTimeEnd = System.currentTimeMillis();
		System.out.println("***********");

		System.out.println("Running time :" + (ExecutionTimeEnd - ExecutionTimeStart));
	}

	/**
	 * Linear scan comparing ids with equals; it stops at the first match.
	 */
	public boolean graphcontainNode(Graph g, String NodeId) {
		boolean has = false;

		for (Node n : g.getNodeList()) {
			if ((n.getNodeId()).equals(NodeId)) {
				has = true;
				break;
			}
		}
		return has;
	}

}
