package it.zenviro.loocup.connector.reader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;

/**
 * Stand-in for the connector's message reader: collects each "Messaggio" (Gravita, Testo).
 */
public class MessageEventReader extends CollectingEventReader {

  private final List<TelbeTixMessage> messages = new ArrayList<>();

  public MessageEventReader(XMLEventReader reader) {
    super(reader);
  }

  @Override
  void collect(String name, Map<String, String> attributes) {
    if ("Messaggio".equals(name)) {
      messages.add(new TelbeTixMessage(attributes.get("Gravita"), attributes.get("Testo")));
    }
  }

  /** Reads the rest of the stream, so that every reader of the chain has seen all of it. */
  public void flush() throws XMLStreamException {
    while (hasNext()) {
      nextEvent();
    }
  }

  public List<TelbeTixMessage> getMessages() {
    return messages;
  }

}
