package hanoi.tower;

import cursus.tests.ITest;
import cursus.tests.TestUtils;

import java.io.PrintStream;

/**
 * Checks push and pop order, plus the three errors: pop on empty, push on full, and larger on
 * smaller.
 */
public class TestPegPushPop implements ITest {

	/** Run this test from the command line */
	public static void main(String[] args) {
		ITest test = new TestPegPushPop();
		TestUtils.harness(test);
	}

	/** Run this test, reporting to the given stream */
	public static boolean harness(PrintStream ps) {
		ITest test = new TestPegPushPop();
		return TestUtils.harness(test, ps);
	}

	 /** The body of the test */
	@Override
	public void run(PrintStream ps) {
		try {
			test1();
			test2();
			test3();
		}
		catch (TestUtils.FailedException fail) { 
			throw fail;
		}
		catch (Throwable th) {
			TestUtils.failed(th, "Something went wrong:");
		}
		TestUtils.passed();
	}

	static void test1() {
		Peg peg = new Peg(2);
		Disk disk = new Disk(1);
		peg.push(disk); // successful push
		// pop must return the very instance that was pushed.
		TestUtils.ensure(disk == peg.pop()); // successful pop
		Peg peg1 = new Peg(2);
		// disk was popped off peg, so it is free to go onto another peg.
		peg1.push(disk); // Can push a disk on many pegs
		try {
			// The same disk is already on peg1, so a second push must be refused.
			peg1.push(disk); // cannot push a disk twice
			TestUtils.failed("Pushing a disk twice does not throw an exception.");
		}
		catch (TestUtils.FailedException fail) {
			throw fail;
		}
		catch (Throwable honest) {
			// exception expected
		}
	}

	static void test2() {
		// pop an empty peg
		try {
			Peg peg = new Peg(2);
			peg.pop(); // testing a POP on an empty peg
			TestUtils.failed("Pop on an empty peg does not throw an exception.");
		}
		catch (TestUtils.FailedException fail) { 
			throw fail;
		}
		catch (Throwable th) { // exception expected
		}
		// push onto a full peg
		try {
			Peg peg = new Peg(2);
			peg.push(new Disk(3));
			peg.push(new Disk(2));
			// Capacity is 2, so the third push must fail even though the sizes decrease.
			peg.push(new Disk(1)); // testing a PUSH on a full peg
			TestUtils.failed("Pushing on a full peg does not throw an exception.");
		}
		catch (TestUtils.FailedException fail) {
			throw fail;
		}
		catch (Throwable th) { // exception expected
		}
		// push larger over smaller
		try {
			Peg peg = new Peg(2);
			peg.push(new Disk(2));
			// The peg is not full here; only the size order forbids this push.
			peg.push(new Disk(3)); // testing a PUSH of a larger disk on a smaller one
			TestUtils.failed("Pushing a larger disk on a smaller does not throw an exception.");
		}
		catch (TestUtils.FailedException fail) {
			throw fail;
		}
		catch (Throwable th) { // exception expected
		}
	}

	static void test3() {
		int max = 5;
		Peg peg = new Peg(max);
		Disk disks[] = new Disk[max];
		// Sizes run 5, 4, 3, 2, 1, so each push lands on a larger disk.
		for (int i = 0; i < max; ++i) { disks[i] = new Disk(max - i); }
		for (int i = 0; i < max; ++i) { peg.push(disks[i]); }
		// Popping in reverse push order checks last-in, first-out.
		for (int i = max-1; i >= 0; --i) {
			TestUtils.ensure(disks[i] == peg.pop());
		}
	}
}
