package it.zenviro.loocup.connector.reader;

import java.util.Map;

import javax.xml.stream.XMLEventReader;

/**
 * Stand-in for the connector's popup reader: collects the "Popup" element (Titolo, Testo).
 */
public class UIPopupEventReader extends CollectingEventReader {

  private UIPopup popup;

  public UIPopupEventReader(XMLEventReader reader) {
    super(reader);
  }

  @Override
  void collect(String name, Map<String, String> attributes) {
    if ("Popup".equals(name)) {
      popup = new UIPopup(attributes.get("Titolo"), attributes.get("Testo"));
    }
  }

  /** The answer's popup, null when it has none. */
  public UIPopup getUIPopup() {
    return popup;
  }

}
