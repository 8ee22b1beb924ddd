/*
 * Keeps one integer capacity per section of an edge, indexed from zero. The copy constructor
 * builds a separate list with the same values, so setcapacityatindex on either object leaves the
 * other unchanged.
 */
package in.ac.lorretix.gise.DataStructures;

import java.util.ArrayList;
import java.util.Iterator;

public class EdgeCapacityAtThisTime {
	private ArrayList<Integer>  capacityOfSection;
	//Constructors
	public EdgeCapacityAtThisTime(int capacity, int length) {
		// The argument only presizes storage; the loop creates the entries, so length 0 gives an
		// empty list.
		capacityOfSection = new ArrayList<Integer>(length);
		for (int i = 0; i < length; i++) {
			capacityOfSection.add(capacity);
		}
	}
	public EdgeCapacityAtThisTime() {
		capacityOfSection = new ArrayList<Integer>();
			
	}
	public EdgeCapacityAtThisTime(EdgeCapacityAtThisTime edgeCapacityAtThisTime) {
		this.capacityOfSection = new ArrayList<Integer>();
		Iterator<Integer> itr=edgeCapacityAtThisTime.getCapacityOfSection().iterator();
		while (itr.hasNext())
	     {
	        this.capacityOfSection.add(itr.next());
	     }
		
	}
	//Getters
	public ArrayList<Integer> getCapacityOfSection() {
		return capacityOfSection;
	}
	
	//Setters
	public void setCapacityOfSection(ArrayList<Integer> capacityOfSection) {
		// Stores the caller's list itself, so the caller's later edits show up here.
		this.capacityOfSection = capacityOfSection;
	}
	public int getcapacityatindex(int i)
	{
		return capacityOfSection.get(i);
	}
	public void setcapacityatindex(int i,int cap)
	{
		// Replaces an existing entry only; an i outside 0 to size-1 throws
		// IndexOutOfBoundsException.
		this.capacityOfSection.set(i,cap);
	}
}
