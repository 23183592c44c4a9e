/*
 * Checks that selectors 1 to 5 each give their own file and that other numbers give empty text.
 * Also checks that missing or wrongly typed arguments throw, and that each instance keeps its own
 * line separator.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

public class LoggingTextGeneratorTest {

	private final GeneratorInterface generator = LoggingTextGenerator.create("\n");

	@Test
	public void eachSelectorGivesItsOwnFile() {
		assertTrue(generator.generate(1).startsWith(".logName{"));
		assertTrue(generator.generate(2).contains("url:\"api/logs/list\""));
		assertTrue(generator.generate(3).contains("jQuery.fn.highlight="));
		assertTrue(generator.generate(3).contains("#\\s]/g,\"\\\\$&\")"));
		assertTrue(generator.generate(4).contains("function addLogMessage("));
		assertTrue(generator.generate(4).contains(":contains(\\\"\"+t.replace(/[\"\\\\]/g,\"\\\\$&\")+\"\\\")\")"));
		String page = generator.generate(5);
		// The page must name each asset by the same quoted relative path that the file-writing
		// program uses.
		for (String file : new String[] { "css/logging.css", "js/main.js", "js/messageHandler.js", "js/jquery.highlight.js" }) {
			assertTrue(file, page.contains("\"" + file + "\""));
		}
	}

	@Test
	public void otherSelectorsGiveEmptyTextAndBadArgumentsThrow() {
		assertEquals("", generator.generate(0));
		assertEquals("", generator.generate(6));
		// An empty argument list, a String and null each throw, so callers must pass an Integer
		// selector.
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> generator.generate());
		assertThrows(ClassCastException.class, () -> generator.generate("1"));
		assertThrows(NullPointerException.class, () -> generator.generate((Object) null));
	}

	@Test
	public void createSetsTheSeparatorOnlyForItsOwnInstance() {
		// The separator given to create goes into the NL field of that instance only. The
		// no-argument constructor uses the system line separator.
		assertEquals("X", LoggingTextGenerator.create("X").NL);
		assertEquals(System.getProperty("line.separator"), new LoggingTextGenerator().NL);
	}

}
