/*
 * Pairs a tipo with a parametro as an immutable value. Equality and hash both use the two fields
 * through null-tolerant Objects calls, so classes built separately from the same strings match as
 * map keys. toString joins the fields with ';', giving "NR;P" for tipo NR and parametro P.
 */
package it.zenviro.transformer.smeupobj;

import java.io.Serializable;
import java.util.Objects;

/**
 * The class of an object of the application: its tipo and parametro.
 */
public class TelbetixClass implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String tipo;
  private final String parametro;

  public TelbetixClass(String tipo, String parametro) {
    this.tipo = tipo;
    this.parametro = parametro;
  }

  public String getTipo() {
    return tipo;
  }

  public String getParametro() {
    return parametro;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof TelbetixClass)) {
      return false;
    }
    final TelbetixClass other = (TelbetixClass) obj;
    return Objects.equals(tipo, other.tipo) && Objects.equals(parametro, other.parametro);
  }

  @Override
  public int hashCode() {
    return Objects.hash(tipo, parametro);
  }

  @Override
  public String toString() {
    return tipo + ";" + parametro;
  }

}
