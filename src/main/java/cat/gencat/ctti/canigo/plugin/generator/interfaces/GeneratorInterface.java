package cat.gencat.ctti.canigo.plugin.generator.interfaces;

/**
 * A generator that produces the text of a file
 * from the arguments its caller hands in.
 *
 */
public interface GeneratorInterface {

	/**
	 * Generate the content selected by the arguments.
	 */
	String generate(Object... args);

}
