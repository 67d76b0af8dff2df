package hanoi.tower;

/**
 * Solves the puzzle: moves ndisks disks from pegA to pegC in the least number of moves.
 */
public class Solver {

	private Peg pegA;
	private Peg pegB;
	private Peg pegC;
	private int nmoves;
	private int ndisks;

	/** A puzzle of ndisks disks, all on pegA, largest at the bottom */
	public Solver(int ndisks) {
		this.ndisks = ndisks;
		pegA = new Peg(ndisks);
		pegB = new Peg(ndisks);
		pegC = new Peg(ndisks);
		for (int size = ndisks; size >= 1; --size) {
			pegA.push(new Disk(size));
		}
	}

	/** Moves every disk from pegA to pegC */
	public void solve() {
		move(ndisks, pegA, pegC, pegB);
	}

	/** Moves the top n disks of from onto to, through via */
	private void move(int n, Peg from, Peg to, Peg via) {
		if (n == 0) {
			return;
		}
		move(n - 1, from, via, to);
		to.push(from.pop());
		++nmoves;
		move(n - 1, via, to, from);
	}
}
