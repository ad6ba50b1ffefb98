package it.zenviro.loocup.connector.reader;

import it.zenviro.setup.SetupKey;

import java.io.Serializable;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the connector's setup: the attributes the answer gives under each setup key.
 */
public class Setup implements Serializable {

  private static final long serialVersionUID = 1L;

  private final EnumMap<SetupKey, Map<String, String>> attributes = new EnumMap<>(SetupKey.class);

  /** The attributes of the key, an empty map where the answer has none. */
  public Map<String, String> getAttributes(SetupKey key) {
    return attributes.computeIfAbsent(key, k -> new LinkedHashMap<>());
  }

  public boolean existsAttribute(SetupKey key, String name) {
    return getAttributes(key).containsKey(name);
  }

}
