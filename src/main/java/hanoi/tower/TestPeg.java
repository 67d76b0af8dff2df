package hanoi.tower;

import cursus.tests.ITest;
import cursus.tests.TestUtils;

import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Random;

/**
 * Checks Peg's private fields disks and ndisks, its single public int constructor, and the state
 * of a freshly built peg.
 */
public class TestPeg implements ITest {

	/** Run this test from the command line */
	public static void main(String[] args) {
		ITest test = new TestPeg();
		TestUtils.harness(test);
	}

	/** Run this test, reporting to the given stream */
	public static boolean harness(PrintStream ps) {
		ITest test = new TestPeg();
		return TestUtils.harness(test, ps);
	}

	 /** The body of the test */
	@Override
	public void run(PrintStream ps) {
		try {
			// find the class Peg
			Class cls = null;
			try { cls = Peg.class; }
			catch (Throwable th) {
				ps.println("Could not find the class Peg");
				ps.println(" are you compiling to ./bin directory?");
				ps.println(" Please check your build path.");
				TestUtils.failed();
			}
			// find the fields 'disks' and 'ndisks'
			int modifiers = cls.getModifiers();
			TestUtils.ensure( Modifier.isPublic(modifiers) );
			Field fields[] = cls.getDeclaredFields();
			TestUtils.ensure( fields.length >= 2 );

			// check the field 'disks'
			Field field = cls.getDeclaredField("disks");
			checkFieldDisks(field);

			// check the field 'ndisks'
			field = cls.getDeclaredField("ndisks");
			checkFieldNDisks(field);

			Constructor ctors[] = cls.getDeclaredConstructors();
			TestUtils.ensure( ctors.length == 1 );
			checkConstructor(ctors[0]);

			// create a Peg
			Random rnd = new Random();
			// nextInt(100) gives 0..99, so the capacity is 1..100. A random value keeps a
			// hard-coded array length from passing.
			int max = rnd.nextInt(100) + 1;
			Peg peg = new Peg(max);

			// check the field size
			field = cls.getDeclaredField("disks");
			// disks is private, so reading it reflectively needs setAccessible first.
			field.setAccessible(true); // force access to this private field
			Disk disks[] = (Disk[]) field.get(peg);
			// The array must be allocated with exactly the requested capacity.
			TestUtils.ensure(disks.length == max);

			field = cls.getDeclaredField("ndisks");
			field.setAccessible(true);
			int ndisks = field.getInt(peg);
			TestUtils.ensure(ndisks == 0); // ZERO disks on an empty peg

			// check for invalid values
			try {
				// Any throwable counts as rejecting -1. Returning normally fails the test.
				peg = new Peg(-1);
				TestUtils.failed("You didn't check for illegal size values!");
			}
			catch (TestUtils.FailedException fail) {
				throw fail;
			}
			catch (Throwable skip) { } // this is okay
		}
		catch (TestUtils.FailedException fail) { 
			// Rethrown so an already reported failure is not wrapped again by the handler below.
			throw fail;
		}
		catch (Throwable th) {
			TestUtils.failed(th, "Something went wrong:");
		}
		TestUtils.passed();
	}

	/**
	 * ndisks must be declared as a private int.
	 */
	private static void checkFieldNDisks(Field field) {
		try {
			Class type = field.getType();
			TestUtils.ensure( type == int.class );
			int modifiers = field.getModifiers();
			TestUtils.ensure( Modifier.isPrivate(modifiers) );
		}
		catch (Throwable th) {
			System.err.println("Something is wrong with the field ndisks!");
			System.err.println("It must be declared like this:");
			System.err.println("   private int ndisks; ");
			th.printStackTrace(System.err);
			TestUtils.failed(th, "Something went wrong:");
		}
	}

	/**
	 * disks must be declared exactly as a private Disk array.
	 */
	private static void checkFieldDisks(Field field) {
		try {
			Class type = field.getType();
			Class expectedType = Disk[].class;
			TestUtils.ensure( expectedType != null );
			TestUtils.ensure( type == expectedType );
			int modifiers = field.getModifiers();
			TestUtils.ensure( Modifier.isPrivate(modifiers) );
		}
		catch (Throwable th) {
			System.err.println("Something is wrong with the field disks!");
			System.err.println("It must be declared like this:");
			System.err.println("   private Disk[] disks; ");
			th.printStackTrace(System.err);
			TestUtils.failed(th, "Something went wrong:");
		}
	}

	/**
	 * The single constructor must be public and take exactly one int.
	 */
	private static void checkConstructor(Constructor ctor) {
		try {
			Class types[] = ctor.getParameterTypes();
			TestUtils.ensure(types.length == 1);
			TestUtils.ensure(types[0] == int.class);
			// check the constructor modifiers
			int modifiers = ctor.getModifiers();
			TestUtils.ensure(Modifier.isPublic(modifiers));
		}
		catch (Throwable th) {
			System.err.println("Something is wrong with the constructor!");
			System.err.println("It must be declared like this:");
			System.err.println("   public Peg(int max); ");
			TestUtils.failed(th, "Something went wrong:");
		}
	}
}
