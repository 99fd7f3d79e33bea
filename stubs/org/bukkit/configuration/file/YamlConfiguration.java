// Stand-in for Bukkit's YamlConfiguration: values under dotted paths, saved and loaded through SnakeYAML.
// Locations are written as maps tagged "==: org.bukkit.Location", the way Bukkit serializes them.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	private static final String LOCATION = "org.bukkit.Location";
	private final Map<String, Object> root = new LinkedHashMap<>();

	/**
	 * A file that is not valid YAML throws here, whereas Bukkit logs the error and returns a
	 * configuration.
	 */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
				Object data = new Yaml().load(in);
				if (data instanceof Map) config.root.putAll(fromYaml((Map<?, ?>) data));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return config;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			section = (Map<String, Object>) section.computeIfAbsent(keys[i], k -> new LinkedHashMap<String, Object>());
		}
		section.put(keys[keys.length - 1], value);
	}

	public Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	/**
	 * Every element becomes text here, whereas Bukkit keeps only strings and primitive wrappers.
	 */
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (get(path) instanceof List) {
			for (Object o : (List<?>) get(path)) list.add(String.valueOf(o));
		}
		return list;
	}

	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(toYaml(root), out);
		}
	}

	private static Object toYaml(Object value) {
		if (value instanceof Location) {
			Map<String, Object> map = new LinkedHashMap<>();
			map.put("==", LOCATION);
			map.putAll(((Location) value).serialize());
			return map;
		}
		if (!(value instanceof Map)) return value;
		Map<String, Object> map = new LinkedHashMap<>();
		for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) map.put(String.valueOf(e.getKey()), toYaml(e.getValue()));
		return map;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> fromYaml(Map<?, ?> yaml) {
		Map<String, Object> map = new LinkedHashMap<>();
		for (Map.Entry<?, ?> e : yaml.entrySet()) {
			Object value = e.getValue();
			if (value instanceof Map) {
				value = LOCATION.equals(((Map<?, ?>) value).get("==")) ? Location.deserialize((Map<String, Object>) value) : fromYaml((Map<?, ?>) value);
			}
			map.put(String.valueOf(e.getKey()), value);
		}
		return map;
	}
}
