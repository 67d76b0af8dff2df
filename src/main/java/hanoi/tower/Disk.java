package hanoi.tower;

/**
 * A disk of the puzzle: its size, and the peg it is on.
 */
public class Disk {

	private int size;

	/** The peg this disk is on, null while it is on none */
	public Peg peg;

	/** A disk of the given size, on no peg */
	public Disk(int size) {
		if (size < 0) {
			throw new IllegalArgumentException("A disk cannot have a negative size: " + size);
		}
		this.size = size;
	}

	/** The size of this disk */
	public int size() {
		return size;
	}
}
