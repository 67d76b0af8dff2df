package hanoi.tower;

/**
 * A peg holding at most max disks, each smaller than or equal to the one below it.
 */
public class Peg {

	private Disk[] disks;
	private int ndisks;

	/** An empty peg with room for max disks */
	public Peg(int max) {
		if (max < 0) {
			throw new IllegalArgumentException("A peg cannot have a negative capacity: " + max);
		}
		disks = new Disk[max];
	}

	/** How many disks are on this peg */
	public int size() {
		return ndisks;
	}

	/** Puts the disk on top of this peg */
	public void push(Disk disk) {
		if (ndisks == disks.length) {
			throw new IllegalStateException("The peg is full.");
		}
		if (disk.peg != null) {
			throw new IllegalArgumentException("The disk is already on a peg.");
		}
		if (ndisks > 0 && disk.size() > disks[ndisks - 1].size()) {
			throw new IllegalArgumentException("A larger disk cannot go on a smaller one.");
		}
		disks[ndisks++] = disk;
		disk.peg = this;
	}

	/** Takes the top disk off this peg and returns it */
	public Disk pop() {
		if (ndisks == 0) {
			throw new IllegalStateException("The peg is empty.");
		}
		Disk disk = disks[--ndisks];
		disks[ndisks] = null;
		disk.peg = null;
		return disk;
	}

	/** The disk in slot i, counted from the bottom, null for an empty slot */
	public Disk peekAt(int i) {
		return disks[i];
	}

	/** Whether the top disk of this peg may be moved onto the given peg */
	public boolean legalMove(Peg to) {
		if (ndisks == 0) {
			return false;
		}
		if (to.ndisks == 0) {
			return true;
		}
		return disks[ndisks - 1].size() < to.disks[to.ndisks - 1].size();
	}
}
