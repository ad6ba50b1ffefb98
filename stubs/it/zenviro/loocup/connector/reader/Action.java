package it.zenviro.loocup.connector.reader;

import java.io.Serializable;

/**
 * Stand-in for the connector's action: one "Azione" of the answer, the FUN it runs.
 */
public class Action implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String exec;

  public Action(String exec) {
    this.exec = exec;
  }

  public String getExec() {
    return exec;
  }

}
