package it.zenviro.loocup.connector;

import java.util.function.Function;

/**
 * Stand-in for the connector to the application server, which is not to be had here. The server is
 * not rebuilt: it is the function given to the constructor, which answers a FUN with an XML
 * document.
 */
public class Connection {

  private final Function<String, String> server;

  public Connection(Function<String, String> server) {
    this.server = server;
  }

  public PreparedStatement prepareStatement(String fun) {
    return new PreparedStatement(server, fun);
  }

}
