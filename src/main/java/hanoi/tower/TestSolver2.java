/*
 * Runs TestSolver's structural checks, then solves 4-disk and 5-disk puzzles on a worker thread,
 * which must finish within 2 seconds. checkHanoi reads the fields nmoves and pegC after solve(). A
 * wrong result, an error in the worker or a timeout ends the JVM with status -1 instead of
 * reporting through TestUtils.
 */
package hanoi.tower;

import cursus.tests.ITest;
import cursus.tests.TestUtils;

import java.io.PrintStream;
import java.lang.reflect.Field;

public class TestSolver2 implements ITest {

	/** Run this test from the command line */
	public static void main(String[] args) {
		ITest test = new TestSolver2();
		TestUtils.harness(test);
	}

	/** Run this test, reporting to the given stream */
	public static boolean harness(PrintStream ps) {
		ITest test = new TestSolver2();
		return TestUtils.harness(test, ps);
	}

	 /** The body of the test */
	@Override
	public void run(PrintStream ps) {
		try {
			TestSolver.test1(ps);
			// An exception in the worker does not reach run's handlers on the other thread, so the
			// worker prints the error and ends the process itself.
			Thread worker = new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						test2();
					}
					catch (Throwable th) {
						System.err.println("Something went wrong:");
						th.printStackTrace(System.err);
						System.exit(-1);
					}
				}
			});
			worker.start();
			// The wait is at most 2000 ms. If the worker is still alive it counts as too slow, and
			// System.exit ends the process with the thread still running.
			worker.join(2000);
			if (worker.isAlive()) {
				System.err.println("You puzzle is not solving fast enough...");
				System.exit(-1);
			}
		}
		catch (TestUtils.FailedException fail) { 
			throw fail;
		}
		catch (Throwable th) {
			TestUtils.failed(th, "Something went wrong:");
		}
		TestUtils.passed();
	}

	static void checkHanoi(int ndisks) throws Exception {
		Solver solver = new Solver(ndisks);
		solver.solve();
		// check the number of moves
		Class cls = Solver.class;
		Field field = cls.getDeclaredField("nmoves");
		field.setAccessible(true);
		int nmoves = field.getInt(solver);
		// The minimum number of moves is 2^n − 1: for 4 disks, 1<<4 = 16 gives 15, and for 5 disks
		// it gives 31.
		if (nmoves != (1 << ndisks) - 1) {
			System.err.printf("A puzzle (ndisks=%d) solved in %d moves, should have solved in %d moves", ndisks, nmoves, (1 << ndisks) - 1);
			System.exit(-1);
		}

		// check for all disks on pegC
		field = cls.getDeclaredField("pegC");
		field.setAccessible(true);
		Peg peg = (Peg) field.get(solver);
		// Only the number of disks on pegC is compared with ndisks; their order is not inspected.
		if (peg.size() != ndisks) {
			System.err.printf("A puzzle (ndisks=%d) did not solve with all disks on pegC.", ndisks);
			System.exit(-1);
		}
	}

	static void test2() throws Exception {
		checkHanoi(4);
		checkHanoi(5);
	}


}
