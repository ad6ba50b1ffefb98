package it.zenviro.transformer.smeupobj.input;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The default attribute values of the graphical components, read from Defaults.properties beside
 * this class, where each key is "component.attribute".
 */
public class Defaults {

	private static Defaults defaults;

	private final Map<String, Map<String, String>> values = new HashMap<>();

	private Defaults(Properties properties) {
		for (String key : properties.stringPropertyNames()) {
			final int dot = key.indexOf('.');
			values.computeIfAbsent(key.substring(0, dot), k -> new HashMap<>()).put(key.substring(dot + 1), properties.getProperty(key));
		}
	}

	public static synchronized Defaults defaults() {
		if (null == defaults) {
			final Properties properties = new Properties();
			try (InputStream in = Defaults.class.getResourceAsStream("Defaults.properties")) {
				properties.load(in);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			defaults = new Defaults(properties);
		}
		return defaults;
	}

	/**
	 * @return the default attributes of the component, an empty map for a component with none
	 */
	public Map<String, String> get(String comp) {
		return values.getOrDefault(comp, Collections.emptyMap());
	}

}
