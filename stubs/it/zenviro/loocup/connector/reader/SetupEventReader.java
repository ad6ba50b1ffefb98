package it.zenviro.loocup.connector.reader;

import it.zenviro.setup.SetupKey;

import java.util.Map;

import javax.xml.stream.XMLEventReader;

/**
 * Stand-in for the connector's setup reader: collects the "Setup" element, whose children (TRE,
 * ACC) carry the setup attributes.
 */
public class SetupEventReader extends CollectingEventReader {

  private Setup setup;
  private boolean inSetup;

  public SetupEventReader(XMLEventReader reader) {
    super(reader);
  }

  @Override
  void collect(String name, Map<String, String> attributes) {
    if ("Setup".equals(name)) {
      setup = new Setup();
      inSetup = true;
    } else if (inSetup) {
      for (SetupKey key : SetupKey.values()) {
        if (key.name().equals(name)) {
          setup.getAttributes(key).putAll(attributes);
        }
      }
    }
  }

  @Override
  void end(String name) {
    if ("Setup".equals(name)) {
      inSetup = false;
    }
  }

  /** The answer's setup, null when it has none. */
  public Setup getSetup() {
    return setup;
  }

}
