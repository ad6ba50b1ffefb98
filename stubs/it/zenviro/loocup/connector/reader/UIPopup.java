package it.zenviro.loocup.connector.reader;

import java.io.Serializable;

/**
 * Stand-in for the connector's popup: the "Popup" element of the answer.
 */
public class UIPopup implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String titolo;
  private final String testo;

  public UIPopup(String titolo, String testo) {
    this.titolo = titolo;
    this.testo = testo;
  }

  public String getTitolo() {
    return titolo;
  }

  public String getTesto() {
    return testo;
  }

}
