package it.zenviro.transformer.util;

import java.util.ArrayDeque;
import java.util.Deque;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.XMLEvent;

public class XMLToNestedNode {

  /**
   * Each start of {@code tag} becomes a node under the node whose element is still open, so nested
   * elements give nested nodes; other elements are passed over. Reads to the end of the stream.
   */
  public static <C, N> void complete(XMLEventReader reader, NestedTagTransformer<C, N> transformer, N parent, String tag) throws XMLStreamException {
    complete(reader, transformer, parent, tag, null);
  }

  /**
   * As above, but ends once the closing tag {@code endIfCloseTag} is read while no {@code tag}
   * element is open.
   */
  public static <C, N> void complete(XMLEventReader reader, NestedTagTransformer<C, N> transformer, N parent, String tag, String endIfCloseTag) throws XMLStreamException {
    final Deque<N> open = new ArrayDeque<>();
    open.push(parent);
    while (reader.hasNext()) {
      final XMLEvent event = reader.nextEvent();
      if (event.isStartElement() && tag.equals(event.asStartElement().getName().getLocalPart())) {
        open.push(transformer.transform(event.asStartElement(), open.peek()));
      } else if (event.isEndElement()) {
        final String name = event.asEndElement().getName().getLocalPart();
        if (open.size() > 1 && tag.equals(name)) {
          open.pop();
        } else if (name.equals(endIfCloseTag)) {
          return;
        }
      }
    }
  }

}
