package hanoi.tower;

import static org.junit.Assert.assertTrue;

import cursus.tests.TestUtils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * Runs each program's harness as another program would, and checks that a checker can still fail.
 */
public class ProgramsTest {

	private final ByteArrayOutputStream report = new ByteArrayOutputStream();
	private final PrintStream ps = new PrintStream(report, true);

	/** The harness returned true and its report says the program passed */
	private void assertPassed(String program, boolean result) {
		assertTrue(report.toString(), result);
		assertTrue(report.toString(), report.toString().contains(program + ": passed"));
	}

	@Test
	public void diskPasses() {
		assertPassed("TestDisk", TestDisk.harness(ps));
	}

	@Test
	public void pegPasses() {
		assertPassed("TestPeg", TestPeg.harness(ps));
	}

	@Test
	public void pegMiscPasses() {
		assertPassed("TestPegMisc", TestPegMisc.harness(ps));
	}

	@Test
	public void pegPushPopPasses() {
		assertPassed("TestPegPushPop", TestPegPushPop.harness(ps));
	}

	@Test
	public void solverPasses() {
		assertPassed("TestSolver", TestSolver.harness(ps));
	}

	@Test
	public void solver2Passes() {
		assertPassed("TestSolver2", TestSolver2.harness(ps));
	}

	@Test(expected = TestUtils.FailedException.class)
	public void solverFieldCheckRefusesWrongType() throws Exception {
		TestSolver.checkIntField(Disk.class, "peg");
	}
}
