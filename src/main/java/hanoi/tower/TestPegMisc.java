/*
 * Exercises Peg through its public methods. test1 checks that peekAt indexes disks from the
 * bottom, returns null for an empty slot within capacity, and throws for an index of -1 or max.
 * test2 checks legalMove in four setups. run calls test1 and then test2, and each setup builds new
 * pegs, so no state carries over between cases.
 */
package hanoi.tower;

import cursus.tests.ITest;
import cursus.tests.TestUtils;

import java.io.PrintStream;

public class TestPegMisc implements ITest {

	/** Run this test from the command line */
	public static void main(String[] args) {
		ITest test = new TestPegMisc();
		TestUtils.harness(test);
	}

	/** Run this test, reporting to the given stream */
	public static boolean harness(PrintStream ps) {
		ITest test = new TestPegMisc();
		return TestUtils.harness(test, ps);
	}

	 /** The body of the test */
	@Override
	public void run(PrintStream ps) {
		try {
			test1();
			test2();
		}
		catch (TestUtils.FailedException fail) { 
			throw fail;
		}
		catch (Throwable th) {
			TestUtils.failed(th, "Something went wrong:");
		}
		TestUtils.passed();
	}

	// test peek
	static void test1() {

		// create a peg
		int max = 3;
		Peg peg = new Peg(max);
		
		Disk d0 = new Disk(3);
		Disk d1 = new Disk(2);
		peg.push(d0);
		peg.push(d1);
		// With capacity 3 and two pushes, slot 0 holds d0 (size 3), slot 1 holds d1 (size 2) and
		// slot 2 is empty. Index 2 must give null rather than throw, while index 3 (equal to max)
		// is out of range.
		TestUtils.ensure(d0 == peg.peekAt(0));
		TestUtils.ensure(d1 == peg.peekAt(1));
		TestUtils.ensure(null == peg.peekAt(2));
		try {
			peg.peekAt(max);
			TestUtils.failed("peekAt does not check bounds!");
		}
		catch (TestUtils.FailedException fail) {
			throw fail;
		}
		catch (Throwable cannotPeekOffTheEdge) {

		}
		try {
			peg.peekAt(-1);
			TestUtils.failed("peekAt does not check bounds!");
		}
		catch (TestUtils.FailedException fail) {
			throw fail;
		}
		catch (Throwable cannotPeekNegative) {

		}
	}

	// test legal move
	static void test2() {
		// capacity of each peg
		int max = 3;

		try {
			Peg peg1 = new Peg(max);
			Peg peg2 = new Peg(max);
			// An empty source peg must give false, not throw, because any other throwable is
			// treated as a failure by the handler at the end.
			if (peg1.legalMove(peg2)) {
				TestUtils.failed("Not a legal move from an empty peg.");
			}
			peg1 = new Peg(max);
			peg2 = new Peg(max);
			peg1.push(new Disk(3));
			if (!peg1.legalMove(peg2)) {
				TestUtils.failed("A disk can always be moved to an empty peg.");
			}
			
			peg1 = new Peg(max);
			peg2 = new Peg(max);
			peg1.push(new Disk(3));
			// A size-3 disk may go onto a size-4 disk. The next case reverses this, and a size-4
			// disk onto a size-2 disk must be refused.
			peg2.push(new Disk(4));
			if (!peg1.legalMove(peg2)) {
				TestUtils.failed("A disk[size=3] can be moved on top of a disk[size=4].");
			}
			peg1 = new Peg(max);
			peg2 = new Peg(max);
			peg1.push(new Disk(4));
			peg2.push(new Disk(2));
			if (peg1.legalMove(peg2)) {
				TestUtils.failed("A disk[size=4] cannot be moved on top of a disk[size=2].");
			}
		}
		catch (TestUtils.FailedException fail) {
			throw fail;
		}
		catch (Throwable throwable) {
			// Any other throwable raised inside the block above ends up here.
			TestUtils.failed(throwable, "Legal move should never raise an exception.");
		}

	}

}
