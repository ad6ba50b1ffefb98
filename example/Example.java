/*
 * Runs one FUN through FUNToTelbetixTreeNode, whose connection is built from a function that
 * returns the fixed ANSWER for any FUN. It then prints the tree depth first, giving each node's
 * text, codice and row cells, and after that the gravita and testo of each of the root's messages.
 */
import it.zenviro.loocup.connector.Connection;
import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.tree.FUNToTelbetixTreeNode;
import it.zenviro.transformer.tree.TelbetixTreeNode;

import java.util.Map;

/**
 * Builds the tree of a FUN through a stand-in connection whose server answers a small XML document,
 * then prints each node's text and row, and the answer's messages.
 * Run after the build: java -cp target/classes example/Example.java
 */
public class Example {

  /**
   * ANSWER holds a setup, one message of gravita 50, a grid from service SERV with one NR column
   * QTY, and object A1 wrapping object A2, which has Leaf Yes.
   */
  private static final String ANSWER = "<Risposta>"
      + "<Setup><TRE NodeText=\"Text\"/></Setup>"
      + "<Messaggi><Messaggio Gravita=\"50\" Testo=\"Customer A2 blocked\"/></Messaggi>"
      + "<Griglia Servizio=\"SERV\"><Colonna Cod=\"QTY\" Txt=\"Quantity\" Ogg=\"NR\" Lun=\"7\" Dec=\"2\" IO=\"O\"/></Griglia>"
      + "<Oggetto Tipo=\"CN\" Parametro=\"COL\" Codice=\"A1\" Testo=\"Alpha\" QTY=\"12.5\">"
      + "<Oggetto Tipo=\"CN\" Parametro=\"COL\" Codice=\"A2\" Testo=\"Beta\" Leaf=\"Yes\" QTY=\"3\"/>"
      + "</Oggetto>"
      + "</Risposta>";

  public static void main(String[] args) {
    final FUNToTelbetixTreeNode transformer = new FUNToTelbetixTreeNode();
    transformer.setConnection(new Connection(fun -> ANSWER));
    final TelbetixTreeNode root = transformer.transform("F(TRE;SERV;MET) 1(CN;COL;A1)");
    // print starts at the root's children, so the root itself is never printed, and each level
    // down adds two spaces of indent.
    print(root, "");
    for (TelbeTixMessage message : root.getMessages()) {
      System.out.println("message " + message.getGravita() + ": " + message.getTesto());
    }
  }

  private static void print(TelbetixTreeNode parent, String indent) {
    for (TelbetixTreeNode node : parent.getChildren()) {
      node.prepareText(node.getUserObject().getTesto(), node.getUserObject().getCodice());
      final StringBuilder row = new StringBuilder();
      for (Map.Entry<String, TelbetixObject> cell : node.getRow().entrySet()) {
        // For example, a cell QTY with codice 3 appends " QTY=3".
        row.append(' ').append(cell.getKey()).append('=').append(cell.getValue().getCodice());
      }
      System.out.println(indent + node.getText() + " (" + node.getUserObject().getCodice() + ")" + row);
      print(node, indent + "  ");
    }
  }

}
