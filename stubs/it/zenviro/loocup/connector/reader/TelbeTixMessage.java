/*
 * Holds gravita and testo, printed joined by one space.
 */
package it.zenviro.loocup.connector.reader;

import java.io.Serializable;

/**
 * Stand-in for the connector's message: one "Messaggio" of the answer.
 */
public class TelbeTixMessage implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String gravita;
  private final String testo;

  public TelbeTixMessage(String gravita, String testo) {
    this.gravita = gravita;
    this.testo = testo;
  }

  public String getGravita() {
    return gravita;
  }

  public String getTesto() {
    return testo;
  }

  @Override
  public String toString() {
    return gravita + " " + testo;
  }

}
