/*
 * Prints the version identifier "4.2" when run and returns it from id().
 */
package junit.runner;

public class Version {
	private Version() {
		// don't instantiate
	}

	public static String id() {
		return "4.2";
	}

	public static void main(String[] args) {
		System.out.println(id());
	}
}
