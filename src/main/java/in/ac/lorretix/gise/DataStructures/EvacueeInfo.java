/*
 * Holds an evacuee's width, length, pri, speed and count, each read and written through its own
 * getter and setter with no range checks.
 */
package in.ac.lorretix.gise.DataStructures;

public class EvacueeInfo {
	
	/**
	 * All fields start at zero until a setter is called.
	 */
	private int EvacueeWidth;
	private int EvacueeLength;
	private int EvacueePri;
	/**
	 * Speed is the only fractional field; the others are whole numbers.
	 */
	private double EvacueeSpeed;
	private int NoEvacuee;
	public int getEvacueeWidth() {
		return EvacueeWidth;
	}
	public void setEvacueeWidth(int evacueeWidth) {
		EvacueeWidth = evacueeWidth;
	}
	public int getEvacueeLength() {
		return EvacueeLength;
	}
	public void setEvacueeLength(int evacueeLength) {
		EvacueeLength = evacueeLength;
	}
	public int getEvacueePri() {
		return EvacueePri;
	}
	public void setEvacueePri(int evacueePri) {
		EvacueePri = evacueePri;
	}
	public double getEvacueeSpeed() {
		return EvacueeSpeed;
	}
	public void setEvacueeSpeed(double evacueeSpeed) {
		EvacueeSpeed = evacueeSpeed;
	}
	public int getNoEvacuee() {
		return NoEvacuee;
	}
	public void setNoEvacuee(int noEvacuee) {
		NoEvacuee = noEvacuee;
	}	
}
