/*
 * Turns the start of an Oggetto element into a TelbetixObject by reading six attributes by name.
 * attribute() maps a missing attribute to the empty string, so none of the six fields is left
 * null. Tipo, Parametro and Codice go to the constructor, and Testo, Exec and Leaf are set
 * afterwards.
 */
package it.zenviro.transformer.smeupobj;

import java.util.function.Function;

import javax.xml.namespace.QName;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;

/**
 * Reads an "Oggetto" element: Tipo, Parametro, Codice, Testo, Exec and Leaf, each empty where the
 * element has none.
 */
public class XMLToTelbetixObject implements Function<StartElement, TelbetixObject> {

  private static String attribute(StartElement element, String name) {
    final Attribute attribute = element.getAttributeByName(new QName(name));
    return null == attribute ? "" : attribute.getValue();
  }

  @Override
  public TelbetixObject apply(StartElement element) {
    final TelbetixObject object = new TelbetixObject(attribute(element, "Tipo"), attribute(element, "Parametro"), attribute(element, "Codice"));
    object.setTesto(attribute(element, "Testo"));
    object.setExec(attribute(element, "Exec"));
    object.setLeaf(attribute(element, "Leaf"));
    return object;
  }

}
