package it.zenviro.transformer;

/**
 * Thrown when an answer can't be turned into the structure asked for.
 */
public class ConversionException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  public ConversionException(String message) {
    super(message);
  }

}
