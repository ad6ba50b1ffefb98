package it.zenviro.sico.fun.parser;

/**
 * Stand-in for the FUN parser module: reads the "F(programma;...)" group of a FUN such as
 * {@code F(TRE;SERV;MET) 1(CN;COL;A1)}.
 */
public class FUNParser {

  public ParsedFUN parse(String fun) {
    final int start = fun.indexOf("F(");
    final int end = start < 0 ? -1 : fun.indexOf(')', start);
    return new ParsedFUN(end < 0 ? "" : fun.substring(start + 2, end).split(";", -1)[0].trim());
  }

  /** A parsed FUN. */
  public static class ParsedFUN {

    private final String programma;

    ParsedFUN(String programma) {
      this.programma = programma;
    }

    /** The first entry of the F group, empty when the FUN has none. */
    public String getProgramma() {
      return programma;
    }

  }

}
