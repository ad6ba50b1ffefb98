package it.zenviro.transformer;

import java.io.Serializable;

/**
 * The service that made a grid, as its "Griglia" element names it (attribute Servizio).
 */
public class Service implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String name;

  public Service(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

}
