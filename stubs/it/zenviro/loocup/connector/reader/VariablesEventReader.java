/*
 * Puts each Variabile element read into a map, Nome to Valore.
 */
package it.zenviro.loocup.connector.reader;

import it.zenviro.setup.TelbetixVariables;

import java.util.Map;

import javax.xml.stream.XMLEventReader;

/**
 * Stand-in for the connector's variables reader: collects each "Variabile" (Nome, Valore).
 */
public class VariablesEventReader extends CollectingEventReader {

  private final TelbetixVariables variables = new TelbetixVariables();

  public VariablesEventReader(XMLEventReader reader) {
    super(reader);
  }

  @Override
  void collect(String name, Map<String, String> attributes) {
    if ("Variabile".equals(name)) {
      variables.put(attributes.get("Nome"), attributes.get("Valore"));
    }
  }

  public TelbetixVariables getSetupVariables() {
    return variables;
  }

}
