/*
 * Runs a node's fun through the connection and fills the node with the answer. The statement's XML
 * event stream is wrapped by a chain of readers for setup, variables, UI popup, actions and
 * messages, and the tree builder reads through the outermost one. Once the tree is built, the data
 * each reader gathered is copied onto the node. A connection must be set before complete or
 * transform is called. Stream and connector errors are logged and rethrown as ConversionException.
 */
package it.zenviro.transformer.tree;

import it.zenviro.loocup.connector.Connection;
import it.zenviro.loocup.connector.PreparedStatement;
import it.zenviro.loocup.connector.TelbeTixException;
import it.zenviro.loocup.connector.reader.ActionsEventReader;
import it.zenviro.loocup.connector.reader.MessageEventReader;
import it.zenviro.loocup.connector.reader.SetupEventReader;
import it.zenviro.loocup.connector.reader.UIPopupEventReader;
import it.zenviro.loocup.connector.reader.VariablesEventReader;
import it.zenviro.transformer.ConversionException;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;

public class FUNToTelbetixTreeNode {

  private static final Logger LOGGER = Logger.getLogger(FUNToTelbetixTreeNode.class.getName());

  private Connection connection;

  public FUNToTelbetixTreeNode() {
  }

  public void complete(TelbetixTreeNode treeNode) {
    // The fun comes from the node; if it was never set, getFun falls back to the user object's
    // exec.
    final PreparedStatement preparedStatement = getConnection().prepareStatement(treeNode.getFun());
    // Old children are dropped so that calling complete again rebuilds the subtree instead of
    // appending to it.
    treeNode.removeAllChildren();

    MessageEventReader messageEventReader = null;
    try {
      XMLEventReader xmlEventReader = preparedStatement.executeQuery();

      final SetupEventReader setupXMLEventReader = new SetupEventReader(xmlEventReader);
      final VariablesEventReader varXMLEventReader = new VariablesEventReader(
          setupXMLEventReader);
      final UIPopupEventReader popupEventReader = new UIPopupEventReader(varXMLEventReader);
      final ActionsEventReader actionsEventReader = new ActionsEventReader(popupEventReader);

      // Each reader wraps the previous one, so reading from messageEventReader pulls every event
      // through all five readers.
      messageEventReader = new MessageEventReader(actionsEventReader);

      XMLToTelbetixTreeNode.complete(treeNode, messageEventReader);

      // The flush happens before any gathered data is read from the readers.
      messageEventReader.flush();

      treeNode.setMessages(messageEventReader.getMessages());
      treeNode.setSetup(setupXMLEventReader.getSetup());
      treeNode.setDebugInfo(preparedStatement.getDebugInfo());
      treeNode.setActions(actionsEventReader.getActions());
      treeNode.setVariables(varXMLEventReader.getSetupVariables());
      treeNode.setUIPopup(popupEventReader.getUIPopup());
    } catch (XMLStreamException ex) {
      LOGGER.log(Level.SEVERE, null, ex);
      throw new ConversionException(ex.getMessage());
    } catch (TelbeTixException ex) {
      LOGGER.log(Level.SEVERE, null, ex);
      throw new ConversionException(ex.getMessage());
    } finally {
      try {
        // The reader is still null if executeQuery or a reader constructor threw, so there is
        // nothing to close.
        if (null != messageEventReader) {
          messageEventReader.close();
        }
      } catch (XMLStreamException exception) {
        LOGGER.log(Level.SEVERE, exception.getMessage());
      }
    }
  }

  public Connection getConnection() {
    return connection;
  }

  public void setConnection(Connection connection) {
    this.connection = connection;
  }

  /**
   * Takes a valid fun as parameter and returns a root {@link TelbetixTreeNode Telbetix node}
   * completed with the result of the fun.
   *
   * @param funAsString a valid fun string
   * @return a root {@link TelbetixTreeNode Telbetix node}
   */
  public TelbetixTreeNode transform(String funAsString) {
    // The root has no parent, so the setup stored on it is the one getSetup returns for every
    // descendant.
    final TelbetixTreeNode rootNode = new TelbetixTreeNode();
    rootNode.setFun(funAsString);
    complete(rootNode);
    return rootNode;
  }

}
