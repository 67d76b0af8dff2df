/*
 * Stand-in for the cursus.tests test framework, written from its callers in hanoi.tower.
 */
package cursus.tests;

import java.io.PrintStream;

/**
 * Runs an ITest and tells whether it passed: a test passes when it reaches passed() without
 * a failure being thrown.
 */
public class TestUtils {

	/** Thrown by a failed check; the tests catch and rethrow it */
	public static class FailedException extends RuntimeException {
		FailedException(String message, Throwable cause) {
			super(message, cause);
		}
	}

	/** Whether the running test reached passed() */
	private static boolean passed;

	/** Fails the running test */
	public static void failed() {
		failed(null, "Test failed");
	}

	/** Fails the running test with the given message */
	public static void failed(String message) {
		failed(null, message);
	}

	/** Fails the running test with the given cause and message */
	public static void failed(Throwable cause, String message) {
		throw new FailedException(message, cause);
	}

	/** Fails the running test, saying where the check stands, when the condition is false */
	public static void ensure(boolean condition) {
		if (!condition) {
			StackTraceElement check = new Throwable().getStackTrace()[1];
			failed("Check failed at " + check.getFileName() + ":" + check.getLineNumber());
		}
	}

	/** Fails the running test with the given message when the condition is false */
	public static void ensure(boolean condition, String message) {
		if (!condition) {
			failed(message);
		}
	}

	/** Records that the running test reached its end */
	public static void passed() {
		passed = true;
	}

	/** Runs the test, reporting to System.out; a failure ends the JVM with a non-zero status */
	public static void harness(ITest test) {
		if (!harness(test, System.out)) {
			System.exit(-1);
		}
	}

	/** Runs the test, reporting to the given stream, and returns whether it passed */
	public static boolean harness(ITest test, PrintStream ps) {
		String name = test.getClass().getSimpleName();
		passed = false;
		try {
			test.run(ps);
		}
		catch (FailedException fail) {
			ps.println(name + ": FAILED: " + fail.getMessage());
			if (fail.getCause() != null) {
				fail.getCause().printStackTrace(ps);
			}
			return false;
		}
		ps.println(name + (passed ? ": passed" : ": FAILED: the test did not reach its end"));
		return passed;
	}
}
