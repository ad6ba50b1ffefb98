package it.zenviro.transformer.layout;

import java.io.Serializable;

/**
 * A layout of a form, over items of type T.
 */
public class NodeLayout<T> implements Serializable {

  private static final long serialVersionUID = 1L;

}
