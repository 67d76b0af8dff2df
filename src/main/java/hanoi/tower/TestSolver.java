/*
 * Checks by reflection that Solver is public, declares fields pegA, pegB and pegC typed as Peg and
 * int fields nmoves and ndisks, and has exactly one public constructor taking an int. All of these
 * checks live in test1, which is static and package-visible so that TestSolver2 can run it before
 * it times the solver.
 */
package hanoi.tower;

import cursus.tests.ITest;
import cursus.tests.TestUtils;

import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class TestSolver implements ITest {

	/** Run this test from the command line */
	public static void main(String[] args) {
		ITest test = new TestSolver();
		TestUtils.harness(test);
	}

	/** Run this test, reporting to the given stream */
	public static boolean harness(PrintStream ps) {
		ITest test = new TestSolver();
		return TestUtils.harness(test, ps);
	}

	 /** The body of the test */
	@Override
	public void run(PrintStream ps) {
		try {
			test1(ps);
		}
		catch (TestUtils.FailedException fail) { 
			throw fail;
		}
		catch (Throwable th) {
			TestUtils.failed(th, "Something went wrong:");
		}
		TestUtils.passed();
	}

	static void checkPegField(Class cls, String name) throws Exception {
		// getDeclaredField throws NoSuchFieldException for a missing name, and that exception
		// propagates through the throws clause to the Throwable handler in run.
		Field field = cls.getDeclaredField(name);
		if (field == null) {
			System.err.println("Could not find the field " + name);
			System.exit(-1);
		}
		else {
			Class type = field.getType();
			// The type is matched by its simple name, so any class named Peg passes regardless of
			// its package. Field modifiers are not checked.
			if (!"Peg".equals(type.getSimpleName())) {
				TestUtils.failed("The field " + name + " is not typed as a Peg!");
			}
		}
	}

	static void checkIntField(Class cls, String name) throws Exception {
		Field field = cls.getDeclaredField(name);
		if (field == null) {
			TestUtils.failed("Could not find the field " + name);
		}
		else {
			Class type = field.getType();
			// The type must be exactly the primitive int; Integer fails.
			if (type != int.class) {
				TestUtils.failed("The field " + name + " is not typed as an integer (int)!\n");
			}
		}
	}

	/**
	 * Unlike the checks in TestDisk, this has no local handler, so a failed ensure goes straight
	 * to the caller without a printed hint.
	 */
	private static void checkConstructor(Constructor ctor) throws Exception {
		Class types[] = ctor.getParameterTypes();
		TestUtils.ensure(types.length == 1);
		TestUtils.ensure(types[0] == int.class);
		// check the constructor modifiers
		int modifiers = ctor.getModifiers();
		TestUtils.ensure(Modifier.isPublic(modifiers));
	}

	static void test1(PrintStream ps) throws Exception {
		Class cls = null;
		try {
			cls = Solver.class;
		}
		catch (Throwable th) {
			ps.println("Could not find the class Hanoi");
			ps.println(" are you compiling to ./bin directory?");
			ps.println(" Check your build path.");
			TestUtils.failed();
		}
		int modifiers = cls.getModifiers();
		TestUtils.ensure( Modifier.isPublic(modifiers) );
		checkPegField(cls, "pegA");
		checkPegField(cls, "pegB");
		checkPegField(cls, "pegC");
		// nmoves and ndisks are checked for type only, in the same way as the peg fields above.
		checkIntField(cls, "nmoves");
		checkIntField(cls, "ndisks");
		Constructor ctors[] = cls.getDeclaredConstructors();
		// Exactly one declared constructor is allowed, so it is the only one inspected.
		TestUtils.ensure( ctors.length == 1);
		checkConstructor(ctors[0]);
	}
}
