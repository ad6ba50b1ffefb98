package it.zenviro.transformer.util;

import java.util.function.Function;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.events.StartElement;

/**
 * Turns the start of a nested element into a node of type N under its parent; C is the content of
 * the nodes.
 */
public interface NestedTagTransformer<C, N> {

  Function<XMLEventReader, C> getContentTransformer();

  void setContentTransformer(Function<XMLEventReader, C> contentTransformer);

  /** Makes the node of the element and puts it under the parent. */
  N transform(StartElement startElement, N parent);

}
