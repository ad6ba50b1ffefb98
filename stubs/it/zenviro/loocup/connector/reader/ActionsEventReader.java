/*
 * Collects an Action from the Exec of each Azione element read.
 */
package it.zenviro.loocup.connector.reader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLEventReader;

/**
 * Stand-in for the connector's actions reader: collects each "Azione" (Exec).
 */
public class ActionsEventReader extends CollectingEventReader {

  private final List<Action> actions = new ArrayList<>();

  public ActionsEventReader(XMLEventReader reader) {
    super(reader);
  }

  @Override
  void collect(String name, Map<String, String> attributes) {
    if ("Azione".equals(name)) {
      actions.add(new Action(attributes.get("Exec")));
    }
  }

  public List<Action> getActions() {
    return actions;
  }

}
