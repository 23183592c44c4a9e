/*
 * Writes the logging page's files under the folder given as the first argument. Each file's
 * position in the paths array sets the generator selector it is given, so the order of the array
 * matters.
 */
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;
import cat.gencat.ctti.canigo.plugin.generator.modules.operation.LoggingTextGenerator;

/**
 * Writes the five files of the logging web page under the folder given as first argument.
 */
public class GenerateLoggingFiles {

	public static void main(String[] args) throws Exception {
		Path out = Paths.get(args[0]);
		GeneratorInterface generator = LoggingTextGenerator.create(System.lineSeparator());
		String[] files = { "css/logging.css", "js/main.js", "js/jquery.highlight.js", "js/messageHandler.js", "index.html" };
		for (int i = 0; i < files.length; i++) {
			Path file = out.resolve(files[i]);
			Files.createDirectories(file.getParent());
			// Selectors start at 1, hence i + 1. For example, index 4 sends selector 5, and that
			// text becomes index.html.
			Files.write(file, generator.generate(i + 1).getBytes(StandardCharsets.UTF_8));
			System.out.println("wrote " + file);
		}
	}

}
