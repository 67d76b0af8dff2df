/*
 * Stand-in for the cursus.tests test framework, written from its callers in hanoi.tower.
 */
package cursus.tests;

import java.io.PrintStream;

/**
 * A test that TestUtils.harness runs.
 */
public interface ITest {

	/** The body of the test, reporting to the given stream */
	void run(PrintStream ps);
}
