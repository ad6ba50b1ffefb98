package it.zenviro.loocup.connector;

/**
 * Stand-in for the connector's exception: the FUN could not be run or the server gave no answer.
 */
public class TelbeTixException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  public TelbeTixException(String message) {
    super(message);
  }

  public TelbeTixException(String message, Throwable cause) {
    super(message, cause);
  }

}
