package it.zenviro.transformer.smeupobj.input;

import java.io.Serializable;

/**
 * A group of input fields in a form layout.
 */
public class InputFieldGroup implements Serializable {

  private static final long serialVersionUID = 1L;

}
