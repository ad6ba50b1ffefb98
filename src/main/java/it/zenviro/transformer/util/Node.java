package it.zenviro.transformer.util;

/**
 * A node of a tree that holds a content.
 */
public interface Node<T> {

  T getContent();

  void setContent(T content);

}
