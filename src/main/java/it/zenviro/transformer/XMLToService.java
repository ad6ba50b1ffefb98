package it.zenviro.transformer;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

public class XMLToService {

  /**
   * Reads up to the start of {@code tag} and returns the service it names. Returns null at the end
   * of the stream, or when the start of {@code stopTag} comes first, which is then left unread.
   */
  public static Service extractService(XMLEventReader reader, String tag, String stopTag) throws XMLStreamException {
    while (reader.hasNext()) {
      final XMLEvent event = reader.peek();
      if (event.isStartElement() && stopTag.equals(event.asStartElement().getName().getLocalPart())) {
        return null;
      }
      reader.nextEvent();
      if (event.isStartElement() && tag.equals(event.asStartElement().getName().getLocalPart())) {
        final Attribute servizio = event.asStartElement().getAttributeByName(new QName("Servizio"));
        return new Service(null == servizio ? null : servizio.getValue());
      }
    }
    return null;
  }

}
