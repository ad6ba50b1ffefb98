package it.zenviro.transformer.smeupobj;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

/**
 * An object of the application: its class (tipo and parametro), codice, testo, exec and leaf.
 * <p>
 * The rules of the classes: tipo NR is a number, written with '.' for decimals and ',' for
 * grouping, and it is a positive number when its parametro is "P"; tipo D8 is a date, its codice
 * written as its parametro says (*YYMD yyyyMMdd, *DMYY ddMMyyyy); every other tipo that is not
 * blank, "*" or "**" is an object.
 */
public class TelbetixObject implements Serializable {

  private static final long serialVersionUID = 1L;

  private static final char DECIMAL_SEPARATOR = '.';
  private static final char GROUPING_SEPARATOR = ',';

  private TelbetixClass telbetixClass;
  private String codice;
  private String testo;
  private String exec;
  private String leaf;

  public TelbetixObject() {
    this("", "", "");
  }

  /**
   * @param canonicalForm "tipo;parametro;codice", missing parts taken as empty
   */
  public TelbetixObject(String canonicalForm) {
    final String[] parts = canonicalForm.split(";", 3);
    this.telbetixClass = new TelbetixClass(parts[0], parts.length > 1 ? parts[1] : "");
    this.codice = parts.length > 2 ? parts[2] : "";
  }

  public TelbetixObject(String tipo, String parametro, String codice) {
    this.telbetixClass = new TelbetixClass(tipo, parametro);
    this.codice = codice;
  }

  public String getTipo() {
    return telbetixClass.getTipo();
  }

  public String getParametro() {
    return telbetixClass.getParametro();
  }

  public TelbetixClass getTelbetixClass() {
    return telbetixClass;
  }

  public void setTelbetixClass(TelbetixClass telbetixClass) {
    this.telbetixClass = telbetixClass;
  }

  public String getCodice() {
    return codice;
  }

  public void setCodice(String codice) {
    this.codice = codice;
  }

  public String getTesto() {
    return testo;
  }

  public void setTesto(String testo) {
    this.testo = testo;
  }

  public String getExec() {
    return exec;
  }

  public void setExec(String exec) {
    this.exec = exec;
  }

  public String getLeaf() {
    return leaf;
  }

  public void setLeaf(String leaf) {
    this.leaf = leaf;
  }

  public String getCanonicalForm() {
    return getTipo() + ";" + getParametro() + ";" + codice;
  }

  public char getDecimalseparator() {
    return DECIMAL_SEPARATOR;
  }

  public char getGroupingSeparator() {
    return GROUPING_SEPARATOR;
  }

  public boolean isNumber() {
    return "NR".equals(getTipo());
  }

  public boolean isPositiveNumber() {
    return isNumber() && "P".equals(getParametro());
  }

  public boolean isDate() {
    return "D8".equals(getTipo());
  }

  public boolean isObject() {
    final String tipo = getTipo().trim();
    return !isNumber() && !isDate() && !tipo.isEmpty() && !"*".equals(tipo) && !"**".equals(tipo);
  }

  /**
   * @return the codice as a number, zero when it is blank
   */
  public BigDecimal asNumber() {
    final String number = null == codice ? "" : codice.trim().replace(String.valueOf(GROUPING_SEPARATOR), "");
    return number.isEmpty() ? BigDecimal.ZERO : new BigDecimal(number);
  }

  public void setCodiceFromNumber(BigDecimal number) {
    this.codice = null == number ? "" : number.toPlainString();
  }

  /**
   * @return the codice as a date, null when it is no date, blank, zero or not in the parametro's
   *         format
   */
  public Date asDate() {
    final String pattern = "*YYMD".equalsIgnoreCase(getParametro()) ? "yyyyMMdd"
        : "*DMYY".equalsIgnoreCase(getParametro()) ? "ddMMyyyy" : null;
    if (!isDate() || null == pattern || null == codice || codice.trim().replace("0", "").isEmpty()) {
      return null;
    }
    final SimpleDateFormat format = new SimpleDateFormat(pattern);
    format.setLenient(false);
    try {
      return format.parse(codice.trim());
    } catch (ParseException e) {
      return null;
    }
  }

  /** Two objects are equal when they have the same class and the same codice. */
  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof TelbetixObject)) {
      return false;
    }
    final TelbetixObject other = (TelbetixObject) obj;
    return Objects.equals(telbetixClass, other.telbetixClass) && Objects.equals(codice, other.codice);
  }

  @Override
  public int hashCode() {
    return Objects.hash(telbetixClass, codice);
  }

  @Override
  public String toString() {
    return getCanonicalForm();
  }

}
