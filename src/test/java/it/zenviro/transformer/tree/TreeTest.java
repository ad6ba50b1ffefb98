/*
 * Builds trees through FUNToTelbetixTreeNode over a connection whose server function returns fixed
 * XML. Checks the nodes and the rows, setup, messages and other results they carry, when a node is
 * a leaf, how node text is chosen, and that failures become ConversionException. The last test
 * reads trees straight from an XMLEventReader, once stopping at a closing tag so that a second
 * read goes on from there.
 */
package it.zenviro.transformer.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import it.zenviro.loocup.connector.Connection;
import it.zenviro.setup.SetupKey;
import it.zenviro.transformer.ConversionException;
import it.zenviro.transformer.Xml;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.xml.stream.XMLEventReader;

import org.junit.Test;

public class TreeTest {

  /**
   * Two nested objects under a grid with service SERV. QTY is an output number and NOTE a hidden
   * column with no class. The root also gets a setup, a variable, a popup, an action and a
   * gravity-50 message.
   */
  private static final String ANSWER = "<Risposta><Setup><TRE NodeText='Text'/></Setup>"
      + "<Variabili><Variabile Nome='W$ANNO' Valore='2026'/></Variabili><Popup Titolo='Note' Testo='Saved'/>"
      + "<Azioni><Azione Exec='F(EXB;SERV;MET)'/></Azioni><Messaggi><Messaggio Gravita='50' Testo='Blocked'/></Messaggi>"
      + "<Griglia Servizio='SERV'><Colonna Cod='QTY' Ogg='NR' IO='O'/><Colonna Cod='NOTE' IO='H'/></Griglia>"
      + "<Oggetto Tipo='CN' Parametro='COL' Codice='A1' Testo='Alpha' QTY='12.5'>"
      + "<Oggetto Tipo='CN' Parametro='COL' Codice='A2' Testo='Beta' Leaf='Yes' QTY='3'/></Oggetto></Risposta>";

  private static FUNToTelbetixTreeNode transformer(Function<String, String> server) {
    final FUNToTelbetixTreeNode transformer = new FUNToTelbetixTreeNode();
    transformer.setConnection(new Connection(server));
    return transformer;
  }

  private static TelbetixTreeNode tree(String answer) {
    return transformer(fun -> answer).transform("F(TRE;SERV;MET)");
  }

  private static List<Boolean> leaves(TelbetixTreeNode root) {
    return root.getChildren().stream().map(TelbetixTreeNode::isLeaf).collect(Collectors.toList());
  }

  /**
   * Builds one object A1 with text Alpha under the given setup and returns the text made from its
   * text and code.
   */
  private static String text(String setup) {
    final TelbetixTreeNode node = tree("<R>" + setup + "<Oggetto Codice='A1' Testo='Alpha'/></R>").getChildren().get(0);
    node.prepareText(node.getUserObject().getTesto(), node.getUserObject().getCodice());
    return node.getText();
  }

  @Test
  public void treeFromFun() {
    final TelbetixTreeNode root = tree(ANSWER);
    final TelbetixTreeNode alpha = root.getChildren().get(0);
    final TelbetixTreeNode beta = alpha.getChildren().get(0);
    assertEquals(1, root.getChildCount());
    assertEquals("CN;COL;A1", alpha.getUserObject().getCanonicalForm());
    // Alpha's QTY keeps 12.5 as written. Beta's QTY is typed NR from the grid column, and Beta
    // carries the grid's service too.
    assertEquals("12.5", alpha.getRow().get("QTY").getCodice());
    assertEquals("NR;;3", beta.getRow().get("QTY").getCanonicalForm());
    assertEquals("SERV", beta.getService().getName());
    assertEquals("Blocked", root.getMessages().get(0).getTesto());
    assertEquals("Text", root.getSetup().getAttributes(SetupKey.TRE).get("NodeText"));
    assertEquals("2026", root.getVariables().get("W$ANNO"));
    assertEquals("Note", root.getUIPopup().getTitolo());
    assertEquals("F(EXB;SERV;MET)", root.getActions().get(0).getExec());
    assertTrue(root.getDebugInfo().contains("F(TRE;SERV;MET)"));
    beta.prepareText("Beta", "A2");
    assertEquals("Beta", beta.getText());
  }

  @Test
  public void completingAgainReplacesTheChildren() {
    final FUNToTelbetixTreeNode transformer = transformer(fun -> ANSWER);
    final TelbetixTreeNode root = transformer.transform("F(TRE;SERV;MET)");
    // Completing the root again reruns the FUN and replaces the children instead of adding to
    // them, so both counts stay at 1.
    transformer.complete(root);
    assertEquals(1, root.getChildCount());
    assertEquals(1, root.getChildren().get(0).getChildCount());
  }

  @Test
  public void aNodeCompletedWithNoObjectIsALeaf() {
    // With DynExpand, a node with an Exec is not a leaf. Completing it runs F(EXP;S;M), whose
    // answer has no object, so the node becomes a leaf.
    final FUNToTelbetixTreeNode transformer = transformer(fun -> fun.startsWith("F(TRE")
        ? "<R><Setup><TRE DynExpand='Yes'/></Setup><Oggetto Codice='A1' Exec='F(EXP;S;M)'/></R>" : "<R/>");
    final TelbetixTreeNode node = transformer.transform("F(TRE;S;M)").getChildren().get(0);
    assertFalse(node.isLeaf());
    transformer.complete(node);
    assertTrue(node.isLeaf());
  }

  @Test
  public void leafRules() {
    // Without DynExpand, Leaf empty or Yes gives a leaf and No does not, but an Exec makes even
    // Leaf No a leaf. With DynExpand, Leaf empty is not a leaf, and an Exec to an EXP FUN is not a
    // leaf while an Exec to a TRE FUN is.
    assertEquals(Arrays.asList(true, false, true, true),
        leaves(tree("<R><Oggetto Leaf=''/><Oggetto Leaf='No'/><Oggetto Leaf='Yes'/><Oggetto Leaf='No' Exec='F(EXP;S;M)'/></R>")));
    assertEquals(Arrays.asList(false, true, true, false),
        leaves(tree("<R><Setup><TRE DynExpand='Yes'/></Setup><Oggetto Leaf=''/><Oggetto Leaf='Yes'/>"
            + "<Oggetto Exec='F(TRE;S;M)'/><Oggetto Exec='F(EXP;S;M)'/></R>")));
  }

  @Test
  public void nodeText() {
    // TRE's NodeText wins over ACC's. ACC's Text is used under an empty TRE, but not under a TRE
    // with DynExpand. With neither, the text is the code, a colon, then the text.
    assertEquals("Alpha", text("<Setup><TRE NodeText='Text'/><ACC NodeText='Code'/></Setup>"));
    assertEquals("A1", text("<Setup><TRE NodeText='Code'/></Setup>"));
    assertEquals("Alpha", text("<Setup><TRE/><ACC NodeText='Text'/></Setup>"));
    assertEquals("A1: Alpha", text("<Setup><TRE DynExpand='Yes'/><ACC NodeText='Text'/></Setup>"));
    assertEquals("A1: Alpha", text(""));
  }

  @Test
  public void nodeRules() {
    final TelbetixTreeNode root = tree(ANSWER.replace("Leaf='Yes'", "Exec='F(EXP;S;M)'"));
    final TelbetixTreeNode alpha = root.getChildren().get(0);
    final TelbetixTreeNode beta = alpha.getChildren().get(0);
    // Every node shares the root's setup object. Only the node with an Exec reports an action and
    // that FUN, and the hidden NOTE column is left out.
    assertSame(root.getSetup(), beta.getSetup());
    assertEquals("F(EXP;S;M)", beta.getFun());
    assertTrue(beta.hasAction());
    assertFalse(alpha.hasAction());
    assertEquals(Arrays.asList("QTY"), beta.getVisibleColumns().stream().map(c -> c.getCode()).collect(Collectors.toList()));
  }

  @Test
  public void anUnanswerableFunOrABrokenAnswerGivesConversionException() {
    // A null answer, a server function that throws and an unclosed Oggetto are all expected as
    // ConversionException, unlike the emulation transformer, which lets TelbeTixException through.
    final List<Function<String, String>> servers = Arrays.asList(fun -> null, fun -> {
      throw new IllegalStateException("down");
    }, fun -> "<R><Oggetto Codice='A1'></R>");
    for (Function<String, String> server : servers) {
      try {
        transformer(server).transform("F(TRE;S;M)");
        fail();
      } catch (ConversionException expected) {
        // expected
      }
    }
  }

  @Test
  public void treeFromXmlBeingRead() throws Exception {
    final TelbetixTreeNode root = new TelbetixTreeNode();
    // Reading straight from a reader takes the service from Griglia and fills each child's row
    // from the grid columns.
    XMLToTelbetixTreeNode.complete(root, Xml.reader("<R><Griglia Servizio='S'><Colonna Cod='C' Ogg='NR'/></Griglia>"
        + "<Oggetto Codice='A' C='1'/></R>"));
    assertEquals("S", root.getService().getName());
    assertEquals("1", root.getChildren().get(0).getRow().get("C").getCodice());

    final XMLEventReader reader = Xml.reader("<R><G><Oggetto Codice='A'><Oggetto Codice='B'/></Oggetto></G><Oggetto Codice='C'/></R>");
    final TelbetixTreeNode first = new TelbetixTreeNode();
    // Given the tag G, reading ends at its closing tag. The first tree gets A with B under it, and
    // the reader, left after G, gives C to the second call.
    XMLToTelbetixTreeNode.completeNoService(first, reader, "G");
    assertEquals(1, first.getChildCount());
    assertEquals("B", first.getChildren().get(0).getChildren().get(0).getUserObject().getCodice());
    final TelbetixTreeNode rest = new TelbetixTreeNode();
    XMLToTelbetixTreeNode.completeNoService(rest, reader);
    assertEquals("C", rest.getChildren().get(0).getUserObject().getCodice());
  }

}
