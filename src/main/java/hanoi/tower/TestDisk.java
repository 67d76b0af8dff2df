/*
 * Checks by reflection that Disk is a public class, that any declared fields named size and peg
 * have the required type and modifiers, and that it has exactly one public constructor taking an
 * int. It then builds a Disk of size 4 and expects a size of -1 to be rejected with
 * IllegalArgumentException. main and harness both hand a fresh instance to TestUtils.harness;
 * harness also passes a report stream and returns the boolean result.
 */
package hanoi.tower;

import cursus.tests.ITest;
import cursus.tests.TestUtils;

import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class TestDisk implements ITest {

	/** Run this test from the command line */
	public static void main(String[] args) {
		ITest test = new TestDisk();
		TestUtils.harness(test);
	}

	/** Run this test, reporting to the given stream */
	public static boolean harness(PrintStream ps) {
		ITest test = new TestDisk();
		return TestUtils.harness(test, ps);
	}

	 /** The body of the test */
	@Override
	public void run(PrintStream ps) {
		try {
			// find the class Disk
			Class cls = null;
			// Taking Disk.class inside a try lets a class that cannot be loaded be reported with
			// build-path hints instead of escaping as a bare error.
			try { cls = Disk.class; }
			catch (Throwable th) {
				ps.println("Could not find the class Disk");
				ps.println(" are you compiling to ./bin directory?");
				ps.println(" Please check your build path.");
				TestUtils.failed();
			}
			// check the class modifiers and its fields
			int modifiers = cls.getModifiers();
			TestUtils.ensure( Modifier.isPublic(modifiers) );
			Field fields[] = cls.getDeclaredFields();
			// The loop below checks only fields named size and peg and ignores any others, so the
			// count of at least two is the only check that such fields exist.
			TestUtils.ensure( fields.length >= 2 );
			for (int i = 0; i < fields.length; ++i) {
				if (fields[i].getName().equals("size")) { checkFieldSize(fields[i]); }
				else if (fields[i].getName().equals("peg")) { checkFieldPeg(fields[i]); }
			}
			Constructor ctors[] = cls.getDeclaredConstructors();
			// Exactly one declared constructor is allowed, so ctors[0] is the only one checked; a
			// second overload of any visibility fails here.
			TestUtils.ensure( ctors.length == 1 );
			checkConstructor(ctors[0]);
			// create a disk
			Disk disk = new Disk(4);

			// check for invalid values
			try {
				// Only IllegalArgumentException passes. Any other throwable goes to the second
				// handler and fails with its own message, and returning normally fails as well.
				disk = new Disk(-1);
				ps.println("You didn't check for illegal disk size values!");
				TestUtils.failed();
			}
			catch (IllegalArgumentException skip) {
				// this catch is okay
			}
			catch (Throwable th) {
				// the wrong exception was thrown?
				TestUtils.failed(th, "You didn't check for illegal disk size values properly!");
			}
		}
		catch (TestUtils.FailedException fail) { 
			// Rethrowing keeps a failure raised inside the block from being caught by the
			// Throwable handler below and reported a second time.
			throw fail;
		}
		catch (Throwable th) {
			TestUtils.failed(th, "Something went wrong:");
		}
		TestUtils.passed();
	}

	private static void checkFieldSize(Field field) {
		Class type = field.getType();
		// This is an exact comparison with the primitive class, so a field declared as Integer
		// fails.
		if (type != int.class) {
			TestUtils.failed("The field 'size' in the class Disk is not declared as an int.");
		}
		int modifiers = field.getModifiers();
		if (!Modifier.isPrivate(modifiers)) {
			TestUtils.failed("The field 'size' in the class Disk is not declared as private.");
		}
	}

	private static void checkFieldPeg(Field field) {
		try {
			Class type = field.getType();
			Class<Peg> expectedType = null;
			try { expectedType = Peg.class; }
			catch (Throwable th) { // Peg class not found!
				System.err.println("The class Peg cannot be found.");
				System.err.println(" are you compiling to sprint3/bin/ directory? Check your build path.");
				TestUtils.failed(th, "Something went wrong:");
			}
			// Class objects are compared with ==, so the field must be declared exactly as Peg; a
			// subclass or supertype fails.
			TestUtils.ensure( type == expectedType );
			int modifiers = field.getModifiers();
			TestUtils.ensure( Modifier.isPublic(modifiers), "The field 'peg' in the class Disk is not public");
		}
		catch (Throwable th) {
			System.err.println("Something is wrong with the 'peg' field!");
			System.err.println("It must be declared like this:");
			System.err.println("   Peg peg; ");
			th.printStackTrace(System.err);
			TestUtils.failed(th, "Something went wrong:");
		}
	}

	private static void checkConstructor(Constructor ctor) {
		try {
			Class types[] = ctor.getParameterTypes();
			// Exactly one parameter, and it must be the primitive int.
			TestUtils.ensure(types.length == 1);
			TestUtils.ensure(types[0] == int.class);
			// check the constructor modifiers
			int modifiers = ctor.getModifiers();
			TestUtils.ensure(Modifier.isPublic(modifiers));
		}
		catch (Throwable th) {
			System.err.println("Something is wrong with the Peg constructor!");
			System.err.println("It must be declared like this:");
			System.err.println("   public Peg(int maxSize)  ");
			TestUtils.failed(th, "Something went wrong:");
		}
	}
}
