package it.zenviro.loocup.connector.reader;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;
import javax.xml.stream.util.EventReaderDelegate;

/**
 * Stand-in for the connector's event readers, the base of the five of them: passes every event on
 * unchanged and hands each start element that is read through it to {@link #collect}.
 */
abstract class CollectingEventReader extends EventReaderDelegate {

  CollectingEventReader(XMLEventReader reader) {
    super(reader);
  }

  /** Takes this reader's part from an element of the answer. */
  abstract void collect(String name, Map<String, String> attributes);

  /** Called at each closing tag; only the setup reader needs it. */
  void end(String name) {
  }

  @Override
  public XMLEvent nextEvent() throws XMLStreamException {
    final XMLEvent event = super.nextEvent();
    if (event.isStartElement()) {
      final StartElement element = event.asStartElement();
      final Map<String, String> attributes = new LinkedHashMap<>();
      for (Iterator<?> it = element.getAttributes(); it.hasNext();) {
        final Attribute attribute = (Attribute) it.next();
        attributes.put(attribute.getName().getLocalPart(), attribute.getValue());
      }
      collect(element.getName().getLocalPart(), attributes);
    } else if (event.isEndElement()) {
      end(event.asEndElement().getName().getLocalPart());
    }
    return event;
  }

}
