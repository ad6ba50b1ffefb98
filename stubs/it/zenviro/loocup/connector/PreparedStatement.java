/*
 * Runs one FUN through the server function held by its connection and returns a StAX reader over
 * the answer, refusing blank FUNs.
 */
package it.zenviro.loocup.connector;

import java.io.StringReader;
import java.util.function.Function;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;

/**
 * Stand-in for the connector's statement: runs one FUN through the server function of its
 * {@link Connection} and reads the answer with StAX.
 */
public class PreparedStatement {

  private final Function<String, String> server;
  private final String fun;
  private String debugInfo;

  PreparedStatement(Function<String, String> server, String fun) {
    this.server = server;
    this.fun = fun;
  }

  public XMLEventReader executeQuery() throws XMLStreamException {
    if (null == fun || fun.trim().isEmpty()) {
      throw new TelbeTixException("No FUN to run");
    }
    final String answer;
    try {
      answer = server.apply(fun);
    } catch (RuntimeException ex) {
      throw new TelbeTixException("The server failed on " + fun + ": " + ex.getMessage(), ex);
    }
    if (null == answer) {
      throw new TelbeTixException("The server gave no answer to " + fun);
    }
    debugInfo = "FUN " + fun + " answered " + answer.length() + " characters";
    return XMLInputFactory.newInstance().createXMLEventReader(new StringReader(answer));
  }

  public String getDebugInfo() {
    return debugInfo;
  }

}
