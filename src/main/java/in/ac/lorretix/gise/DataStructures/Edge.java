package in.ac.lorretix.gise.DataStructures;

import java.util.ArrayList;

/**
 * One road segment in the evacuation graph. Capacity is tracked per section, and
 * edgeCapacityAtTimeInstance holds one EdgeCapacityAtThisTime per time step, indexed by absolute
 * time.
 */
public class Edge {

	private Node source;
	private Node target;
	private int travelTime;
	private int maxIntakeCapacity;
	private String edgeName;
	private int edgeID;
	private int edgeLength;
	private ArrayList<Integer> edgeCapacity;

	private ArrayList<Integer> edgeCapacityFro;
	private ArrayList<Integer> tempEdgeCapacity;
	/* Incorporating Dynamic Evacuation Paths */
	private ArrayList<EdgeCapacityAtThisTime> edgeCapacityAtTimeInstance;
	/**
	 * Template for every new time step; it must be set before the per-time list is first grown.
	 */
	private EdgeCapacityAtThisTime edgeMaxCapacityTimeInstance;
	private boolean Uturnallowed;

	private ArrayList<Integer> edgeCapacityAtSrc;// seat matrix at src
	private ArrayList<Integer> edgeCapacityAtTarget;// seat matrix at target

	public boolean virtualedge = false;

	public boolean isUturnallowed() {
		return Uturnallowed;
	}

	public void setUturnallowed(boolean uturnallowed) {
		Uturnallowed = uturnallowed;
	}

	public ArrayList<EdgeCapacityAtThisTime> getEdgeCapacityAtTimeInstance() {
		return edgeCapacityAtTimeInstance;
	}

	public void setEdgeCapacityAtTimeInstance(
			ArrayList<EdgeCapacityAtThisTime> edgeCapacityAtTimeInstance) {
		this.edgeCapacityAtTimeInstance = edgeCapacityAtTimeInstance;
	}

	public int getEdgeLength() {
		return edgeLength;
	}

	public void setEdgeLength(int edgeLength) {
		this.edgeLength = edgeLength;
	}

	public EdgeCapacityAtThisTime getEdgeMaxCapacityTimeInstance() {
		return edgeMaxCapacityTimeInstance;
	}

	public void setEdgeMaxCapacityTimeInstance(
			EdgeCapacityAtThisTime edgeMaxCapacityTimeInstance) {
		this.edgeMaxCapacityTimeInstance = edgeMaxCapacityTimeInstance;
	}

	public boolean isVirtualedge() {
		return virtualedge;
	}

	public void setVirtualedge(boolean virtualedge) {
		this.virtualedge = virtualedge;
	}

	public ArrayList<Integer> getEdgeCapacityAtSrc() {
		return edgeCapacityAtSrc;
	}

	public void setEdgeCapacityAtSrc(ArrayList<Integer> edgeCapacity) {
		this.edgeCapacityAtSrc = edgeCapacity;
	}

	public ArrayList<Integer> getEdgeCapacityAtTarget() {
		return edgeCapacityAtTarget;
	}

	public void setEdgeCapacityAtTarget(ArrayList<Integer> edgeCapacityAtTarget) {
		this.edgeCapacityAtTarget = edgeCapacityAtTarget;
	}

	/**
	 * Requires edgeCapacityAtSrc to be set first, because unlike the per-time list it is not
	 * created on demand; the same holds for the other add methods below.
	 */
	public void addEdgeCapacityAtSrc() {
		edgeCapacityAtSrc.add(maxIntakeCapacity);
	}

	public void addEdgeCapacityAtTarget() {
		edgeCapacityAtTarget.add(maxIntakeCapacity);
	}

	public ArrayList<Integer> getEdgeCapacity() {
		return edgeCapacity;
	}

	public void setEdgeCapacity(ArrayList<Integer> edgeCapacity) {
		this.edgeCapacity = edgeCapacity;
	}

	public void addEdgeCapacity() {
		edgeCapacity.add(maxIntakeCapacity);
	}

	public void addEdgeCapacityFro() {
		edgeCapacityFro.add(maxIntakeCapacity);
	}

	public ArrayList<Integer> getTempEdgeCapacity() {
		return tempEdgeCapacity;
	}

	public void setTempEdgeCapacity(ArrayList<Integer> tempEdgeCapacity) {
		this.tempEdgeCapacity = tempEdgeCapacity;
	}

	public void addTempEdgeCapacity() {
		tempEdgeCapacity.add(maxIntakeCapacity);
	}

	public Node getSource() {
		return source;
	}

	public void setSource(Node source) {
		this.source = source;
	}

	public Node getTarget() {
		return target;
	}

	public void setTarget(Node target) {
		this.target = target;
	}

	public int getTravelTime() {
		return travelTime;
	}

	public void setTravelTime(int travelTime) {
		this.travelTime = travelTime;
	}

	public int getMaxIntakeCapacity() {
		return maxIntakeCapacity;
	}

	public void setMaxIntakeCapacity(int maxIntakeCapacity) {
		this.maxIntakeCapacity = maxIntakeCapacity;
	}

	public String getEdgeName() {
		return edgeName;
	}

	public void setEdgeName(String edgeName) {
		this.edgeName = edgeName;
	}

	public int getEdgeID() {
		return edgeID;
	}

	public void setEdgeID(int edgeID) {
		this.edgeID = edgeID;
	}


/**
 * True when every section the group would cover, starting at time ttime and advancing d sections
 * per time step, still has capacity above zero.
 */
public boolean checkEdgeHasCapacity(boolean directionSame,
		double d, int ttime)
{
	double sections=d;
	if(directionSame)
	{
		for (int i = 0; i < getTravelTime();) {

			// Grow the timeline so that indexes ttime and ttime+1 exist; each new step starts from
			// the max-capacity template.
			while (getEdgeCapacityAtTimeInstance().size() < ttime + 2)
				addEdgeCapacityAtNextTimeInstance();

			for (; i < (int) Math.ceil(sections)
					&& i < getTravelTime(); 	// ####### PROTECTION FROM INDEX OUT OF BOUNDS EXCEPTION
			i++) {
				// Zero or a negative value (reductions have no floor) counts as a full section.
				if (getEdgeCapacityAtTimeInstance().get(ttime).getCapacityOfSection().get(i) <= 0)
					return false;
			}
			sections += d;
			ttime++;
		}
	}
	else 
	{
		// Against the direction, sections are walked down from the last index, and the bound
		// starts at the section count of the template.
		sections =getEdgeMaxCapacityTimeInstance().getCapacityOfSection().size();
		for (int i = getTravelTime()-1; i >= 0;) {

			while (getEdgeCapacityAtTimeInstance().size() < ttime + 2)
				addEdgeCapacityAtNextTimeInstance();

			for (; i >= (int) Math.floor(sections)
					&& i >= 0; 	// ####### PROTECTION FROM INDEX OUT OF BOUNDS EXCEPTION
			i--) {
				if (getEdgeCapacityAtTimeInstance().get(ttime).getCapacityOfSection().get(i) <= 0)
					return false;
			}
			sections -= d;
			ttime++;
		}
		
	}
	return true;
}
/**
 * Returns the first time step, counted from departtime, at which the first ceil(speed) sections
 * all hold at least the evacuee width, or Integer.MAX_VALUE when no time step ever can.
 */
public int checkedgeavailability(boolean directionSame,Node node,int departtime,int choose,EvacueeInfo temp_info)
{
	double temp_speed=temp_info.getEvacueeSpeed();
	int temp_width=temp_info.getEvacueeWidth();
	int nofs=this.edgeLength;
	int i=0,j=0;
	boolean go=true;
	// The direction argument is overwritten here, so the first branch is the one that runs.
	directionSame=true;

	if(directionSame)
	{
		while(go)
		{
		// The search ends when some time step qualifies, or when a section is narrower than the
		// group even in the max-capacity template, as then no time step ever will.
		for (i = departtime; ;i++) {

			for (j =  0; j < temp_speed;j++	) {

				while (getEdgeCapacityAtTimeInstance().size() < i 
						+ j + 2)
					addEdgeCapacityAtNextTimeInstance();
				// One narrow section is enough to move the search on to the next time step.
				if (getEdgeCapacityAtTimeInstance().get(i)
						.getCapacityOfSection().get(j) < temp_width)
				{
					if (getEdgeMaxCapacityTimeInstance().getCapacityOfSection().get(j) < temp_width)
						return Integer.MAX_VALUE;
					break;
				}
				else if (j >= temp_speed - 1)
				{
					go=false;
				}
			}
			if (go==false)
			{
				break;
			}
		}
		}
	}
	else
	{
		while(go)
		{
		for (i = departtime;; i++) {
			for (j = 0; j < temp_speed; j++) {

				while (getEdgeCapacityAtTimeInstance().size() < i 
						+ j + 2)
					addEdgeCapacityAtNextTimeInstance();
				if (getEdgeCapacityAtTimeInstance().get(i)
						.getCapacityOfSection()
						.get(nofs- j ) < temp_width)
				{
					break;
				}
				else if (j >= temp_speed - 1)
				{
					go=false;
				}
			}
			if (go==false)
			{
				break;
			}
		}
	}
	}

	// This is an absolute time step, not an offset from departtime.
	return i;
}
/**
 * Simulates the group as a window of sections [r, q) moving along the edge and returns the time
 * step at which it has left.
 */
public int timetotraveledge(Node node,int departtime,int choose,EvacueeInfo temp_info)
{
	double temp_speed=temp_info.getEvacueeSpeed();
	int temp_length=temp_info.getEvacueeLength();
	int temp_width=temp_info.getEvacueeWidth();
	int k=0,nofs,r=0,q=0;
	int tmpdis=0;
	int ttime=departtime;
	nofs=getEdgeLength();
	int tt;
	boolean directionSame=true;
	if(directionSame)
	{
		// For example, with nofs=10, speed 3 and length 4, head q goes 3, 6, 9, 10 and tail r goes
		// 0, 2, 5, 8; the loop then stops with ttime equal to departtime+4.
		while(tmpdis <= nofs-temp_speed)
		{

			// tt is zero or negative once the timeline already reaches ttime+1, and then nothing
			// is added.
			tt = ttime - getEdgeCapacityAtTimeInstance().size() + 2;
			for (k = 0; k < tt; k++) {
				addEdgeCapacityAtNextTimeInstance();
			}
			// Only the section at the front of the next stride is tested before the window moves.
			if (getEdgeCapacityAtTimeInstance().get(ttime)
						.getCapacityOfSection().get((tmpdis + (int) temp_speed-1))>=temp_width)
			{
			q+=(int) temp_speed;
			if(q>=nofs)
			{
				q=nofs;
			}
			// Once the head is clamped at the end, the tail advances by the full stride. Before
			// that, it trails the head by the evacuee length, except for an initial stage where a
			// short group keeps its tail at 0.
			if(q>=nofs) // r jaha se start ho represents stage (0h) we add temp_info.getSpeed()
				r+=(int) temp_speed;
			else if(r!=0 || q-r>temp_length) // no initial free stage
				r=q-temp_length; // allow number of ppl equal to length of the stage
			ttime++;
			tmpdis=r; //start
			}
			else
			{
				// When blocked, the group waits one time step in place; tmpdis stays at the tail.
				ttime++;
				tmpdis=r;
			}
			if (tmpdis>=nofs)
				return ttime;
		} 
	}
	else
	{
		tmpdis=nofs;	
	while (tmpdis>=temp_speed) 
	{	
				tt = ttime - getEdgeCapacityAtTimeInstance().size() + 2;
			for (k = 0; k < tt; k++) {
								addEdgeCapacityAtNextTimeInstance();
			}
			if (getEdgeCapacityAtTimeInstance().get(ttime)
						.getCapacityOfSection().get((tmpdis - (int) temp_speed-1))>=temp_width)
			{
			q+=(int) temp_speed;
			if(q>=nofs)
			{
				q=nofs;
			}
			if(q>=nofs) // r jaha se start ho represents stage (0h) we add temp_info.getSpeed()
				r+=(int) temp_speed;
			else if(r!=0 || q-r>temp_length) // no initial free stage
				r=q-temp_length; // allow number of ppl equal to length of the stage
					
					ttime++;
					tmpdis=nofs-r;
				}
			else
				ttime++;
			if (tmpdis<=0)
				break;
				}		
	}
	return ttime;
}


/* Incorporating Dynamic Evacuation Paths */
public int getMinimumCapacitynew(Node node,int departtime,int choose,EvacueeInfo temp_info)
		{
	// Same window walk as timetotraveledge, but it returns the smallest capacity seen under the
	// window. It gives Integer.MAX_VALUE if the window never moves.
	double temp_speed=temp_info.getEvacueeSpeed();
	int temp_length=temp_info.getEvacueeLength();
	int temp_width=temp_info.getEvacueeWidth();
	int i=0,nofs,r=0,q=0;
	int mincap=Integer.MAX_VALUE;
	int tmpdis=0;
	int ttime=departtime;
	nofs=getEdgeLength();
	boolean directionSame=true;
	if(directionSame)
	{
		
		while(tmpdis <= nofs-temp_speed-1)
		{
			// This method does not grow the timeline, so every time step it reaches must already
			// exist.
			if (getEdgeCapacityAtTimeInstance().get(ttime)
						.getCapacityOfSection().get((tmpdis + (int) temp_speed))>=temp_width)
			{
			q+=(int) temp_speed;
			if(q>=nofs)
			{
				q=nofs;
			}
			if(q>=nofs) // r jaha se start ho represents stage (0h) we add temp_info.getSpeed()
				r+=(int) temp_speed;
			else if(r!=0 || q-r>temp_length) // no initial free stage
				r=q-temp_length; // allow number of ppl equal to length of the stage
			
			// Only cells under the current window [r, q) at this time step are considered.
			for (i = r; i < q; i++) {
								if(getEdgeCapacityAtTimeInstance().get(ttime)
												.getCapacityOfSection().get(i)<mincap)
									{
									mincap=getEdgeCapacityAtTimeInstance().get(ttime)
											.getCapacityOfSection().get(i);
									}
						}
					ttime++;
					tmpdis=r; //start
			}
			else
				ttime++;
				// This assignment runs on both paths, not only under the else.
				tmpdis=r; //start
			
			if (tmpdis>=nofs)
				return mincap; //directly return cap
				}	
	}
	else
	{
		tmpdis=nofs;	
	while (tmpdis>=temp_speed) 
	{
			if (getEdgeCapacityAtTimeInstance().get(ttime)
						.getCapacityOfSection().get((tmpdis - (int) temp_speed))>=temp_width)
			{
			q+=(int) temp_speed;
			if(q>=nofs)
			{
				q=nofs;
			}
			if(q>=nofs) // r jaha se start ho represents stage (0h) we add temp_info.getSpeed()
				r+=(int) temp_speed;
			else if(r!=0 || q-r>temp_length) // no initial free stage
				r=q-temp_length; // allow number of ppl equal to length of the stage
			for (i = r; i < q; i++) {
								if(getEdgeCapacityAtTimeInstance().get(ttime)
												.getCapacityOfSection().get(i)<mincap)
								{
								mincap=getEdgeCapacityAtTimeInstance().get(ttime)
										.getCapacityOfSection().get(i);
								}
							}
					ttime++;
					tmpdis=nofs-r;
			}
			else
				ttime++;
				tmpdis=nofs-r;
			if (tmpdis<=0)
				break;
			
			}
	}
	return mincap;
		}

	/**
	 * Walks the same cells as checkEdgeHasCapacity and returns their minimum. With a travel time
	 * of 0 it returns Integer.MAX_VALUE.
	 */
	public int getMinimumEdgeCapacity(boolean directionSame,
			double d, int ttime)
	{
		double sections=d;
		int minval=Integer.MAX_VALUE;
		if(directionSame)
		{
			for (int i = 0; i < getTravelTime();) {

				while (getEdgeCapacityAtTimeInstance().size() < ttime + 2)
					addEdgeCapacityAtNextTimeInstance();

				for (; i < (int) Math.ceil(sections)
						&& i < getTravelTime(); 	// ####### PROTECTION FROM INDEX OUT OF BOUNDS EXCEPTION
				i++) {
					if (getEdgeCapacityAtTimeInstance().get(ttime).getCapacityOfSection().get(i) <= minval)
					{
						minval=getEdgeCapacityAtTimeInstance().get(ttime).getCapacityOfSection().get(i);
					}
				}
				sections += d;
				ttime++;
			}
		}
		else 
		{
			sections =getEdgeMaxCapacityTimeInstance().getCapacityOfSection().size();
			for (int i = getTravelTime()-1; i >= 0;) {

				while (getEdgeCapacityAtTimeInstance().size() < ttime + 2)
					addEdgeCapacityAtNextTimeInstance();

				for (; i >= (int) Math.floor(sections)
						&& i >= 0; 	// ####### PROTECTION FROM INDEX OUT OF BOUNDS EXCEPTION
				i--) {
					if (getEdgeCapacityAtTimeInstance().get(ttime).getCapacityOfSection().get(i) <= minval)
					{
						minval=getEdgeCapacityAtTimeInstance().get(ttime).getCapacityOfSection().get(i);
					}
				}
				sections -= d;
				ttime++;
			}

		}
		return minval;
	}

	
	
	/**
	 * Books a group onto the edge by subtracting its width from each cell under the moving window
	 * at each time step. The timeline must already cover every step reached.
	 */
	public void reduceEdgeCapacitynew(Node node,int departtime,int groupsize,int choose)
	{
	// Width, speed and length are read from the node's per-choice lists at index choose; groupsize
	// is not used.
	int temp_width=node.Evacueewidth.get(choose);
	double temp_speed=node.getSpeed().get(choose);
	int temp_length=node.Evacueelength.get(choose);
	int i=0,nofs,r=0,q=0;
	int tmpdis=0;
	int ttime=departtime;
	nofs=getEdgeLength();
	int reducedCapacity;
	boolean directionSame=true;
	if(directionSame)
	{
		while(tmpdis <= nofs-(int) temp_speed)
		{
			if (getEdgeCapacityAtTimeInstance().get(ttime)
						.getCapacityOfSection().get((tmpdis + (int) temp_speed-1))>=temp_width)
			{
			q+=(int) temp_speed;
			if(q>=nofs)
			{
				q=nofs;
			}
			if(q>=nofs) // r jaha se start ho represents stage (0h) we add temp_info.getSpeed()
				r+=(int) temp_speed;
			else if(r!=0 || q-r>temp_length) // no initial free stage
				r=q-temp_length; // allow number of ppl equal to length of the stage
			for (i = r; i < q; i++) {
								 // No floor is applied, so cells can go negative; the check
								 // methods read zero or below as full.
								 reducedCapacity = getEdgeCapacityAtTimeInstance().get(ttime).getCapacityOfSection().get(i)- temp_width;
								getEdgeCapacityAtTimeInstance().get(ttime).getCapacityOfSection().set(i, reducedCapacity);
						}
			ttime++;
			tmpdis=r; //start
			}
			else
				ttime++;
				tmpdis=r;
			if (tmpdis>=nofs)
				break;
				}
	}
	else
	{
		tmpdis=nofs;	
	while (tmpdis>=0) 
			{	
			if (getEdgeCapacityAtTimeInstance().get(ttime)
						.getCapacityOfSection().get((tmpdis - (int) temp_speed))>=temp_width)
			{
			// travel first!!!!!!
			q+=(int) temp_speed;
			if(q>=nofs)
			{
				q=nofs;
			}
			if(q>=nofs) // r jaha se start ho represents stage (0h) we add temp_info.getSpeed()
				r+=(int) temp_speed;
			else if(r!=0 || q-r>temp_length) // no initial free stage
				r=q-temp_length; // allow number of ppl equal to length of the stage
			for (i = r; i < q; i++) {
								 reducedCapacity =
				getEdgeCapacityAtTimeInstance().get(ttime)
												.getCapacityOfSection().get(i)- temp_width;							
								getEdgeCapacityAtTimeInstance().get(ttime).getCapacityOfSection().set(i, reducedCapacity);
			}
				ttime++;
				tmpdis=nofs-r;
				}
			else
				ttime++;
				tmpdis=nofs-r;

			if (tmpdis<=0)
				break;
			}		
	}
	}
	/**
	 * Like reduceEdgeCapacitynew, but for a group already on the edge at section position. Returns
	 * the time step at which it leaves.
	 */
	public int partialreduce(boolean directionSame,int departtime,int position,EvacueeInfo info)
	{
	int temp_width=info.getEvacueeWidth();
	double temp_speed=info.getEvacueeSpeed();
	int temp_length=info.getEvacueeLength();
	int i=0,nofs,r=0,q=0;
	int tmpdis=0;
	int ttime=departtime;
	nofs=getEdgeLength();
	if(directionSame)
	{
		tmpdis=position;
		// The window starts spanning [position, position + length) rather than empty at section 0.
		r=position;
		q=r+temp_length;
		while(tmpdis <= nofs-(int) temp_speed)
			{
			if (getEdgeCapacityAtTimeInstance().get(ttime)
						.getCapacityOfSection().get((tmpdis + (int) temp_speed - 1))>=temp_width)
			{
			q+=(int) temp_speed;
			if(q>=nofs)
			{
				q=nofs;
			}
			if(q>=nofs) // r jaha se start ho represents stage (0h) we add temp_info.getSpeed()
				r+=(int) temp_speed;
			else if(r!=0 || q-r>temp_length) // no initial free stage
				r=q-temp_length; // allow number of ppl equal to length of the stage
			for (i = r; i < q; i++) {
								int reducedCapacity =
				getEdgeCapacityAtTimeInstance().get(ttime)
												.getCapacityOfSection().get(i)- temp_width;
								getEdgeCapacityAtTimeInstance().get(ttime).getCapacityOfSection().set(i, reducedCapacity);
			}
			ttime++;
			tmpdis=r; //start
			}
			else
				ttime++;
				tmpdis=r;
			if (tmpdis>=nofs)
				return ttime;
			}
			return ttime;
	}
	else
	{
		tmpdis=nofs-position;	
		// Here too the window starts at position, counted from the far end.
		r=position;
		q=r+temp_length;
	while (tmpdis>=(int) temp_speed) 
			{	
			if (getEdgeCapacityAtTimeInstance().get(ttime)
						.getCapacityOfSection().get((tmpdis - (int) temp_speed))>=temp_width)
			{
			// travel first!!!!!!
			q+=(int) temp_speed;
			if(q>=nofs)
			{
				q=nofs;
			}
			if(q>=nofs) // r jaha se start ho represents stage (0h) we add temp_info.getSpeed()
				r+=(int) temp_speed;
			else if(r!=0 || q-r>temp_length) // no initial free stage
				r=q-temp_length; // allow number of ppl equal to length of the stage
			// Against the direction, distance i from the far end is section nofs-1-i.
			for (i = r; i < q; i++) {
								int reducedCapacity =
				getEdgeCapacityAtTimeInstance().get(ttime)
												.getCapacityOfSection().get(nofs-1-i)- temp_width;							
								getEdgeCapacityAtTimeInstance().get(ttime).getCapacityOfSection().set(nofs-1-i, reducedCapacity);
			}
				ttime++;
				tmpdis=nofs-r;
				}
			else
				ttime++;
				tmpdis=nofs-r;
			if (tmpdis<=0)
				break;
			}
			return ttime;
	}
	}
	/**
	 * Subtracts size from exactly the cells that checkEdgeHasCapacity checks with the same d and
	 * ttime, so a check followed by this call touches the same cells.
	 */
	public void reduceEdgeCapacity(boolean directionSame,
			double d, int ttime,int size) {
		double sections = d;
		if (directionSame) {
			for (int i = 0; i < getTravelTime();) {

				while (getEdgeCapacityAtTimeInstance().size() < ttime + 2)
					addEdgeCapacityAtNextTimeInstance();

				for (; i < (int) Math.ceil(sections)
						&& i < getTravelTime(); i++) {
					int reducedCapacity =
							getEdgeCapacityAtTimeInstance().get(ttime)
									.getCapacityOfSection().get(i)- size;
					getEdgeCapacityAtTimeInstance().get(ttime)
							.getCapacityOfSection().set(i, reducedCapacity);

				}
				sections += d;
				ttime++;
			}
		}
		else 
		{
			sections =getEdgeMaxCapacityTimeInstance().getCapacityOfSection().size();
			for (int i = getTravelTime()-1; i >= 0;) {

				while (getEdgeCapacityAtTimeInstance().size() < ttime + 2)
					addEdgeCapacityAtNextTimeInstance();

				for (; i >= (int) Math.floor(sections)
						&& i >= 0; 	// ####### PROTECTION FROM INDEX OUT OF BOUNDS EXCEPTION
				i--) {
					int reducedCapacity =
							getEdgeCapacityAtTimeInstance().get(ttime)
									.getCapacityOfSection().get(i)- size;
					getEdgeCapacityAtTimeInstance().get(ttime)
							.getCapacityOfSection().set(i, reducedCapacity);

				}
				sections -= d;
				ttime++;
			}

		}
	}

	/**
	 * Appends one time step. The list itself is created lazily on first use.
	 */
	public void addEdgeCapacityAtNextTimeInstance()
	{
		if (edgeCapacityAtTimeInstance==null)
			edgeCapacityAtTimeInstance=new ArrayList<EdgeCapacityAtThisTime>();

		// Each new step is built from the max-capacity template, so later time steps start from
		// the edge's capacity rather than carrying earlier reductions.
		EdgeCapacityAtThisTime edgeCapacity=new EdgeCapacityAtThisTime(edgeMaxCapacityTimeInstance);
		edgeCapacityAtTimeInstance.add(edgeCapacity);
	}



	public ArrayList<Integer> getEdgeCapacityFro() {
		return edgeCapacityFro;
	}

	public void setEdgeCapacityFro(ArrayList<Integer> edgeCapacityFro) {
		this.edgeCapacityFro = edgeCapacityFro;
	}

}
