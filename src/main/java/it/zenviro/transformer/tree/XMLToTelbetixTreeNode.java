package it.zenviro.transformer.tree;

import it.zenviro.transformer.Service;
import it.zenviro.transformer.XMLToService;
import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.smeupobj.XMLToTelbetixObject;
import it.zenviro.transformer.table.Column;
import it.zenviro.transformer.table.TelbetixTableUtils;
import it.zenviro.transformer.util.NestedTagTransformer;
import it.zenviro.transformer.util.XMLToNestedNode;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

/**
 * Turns "Oggetto" elements into nested TelbetixTreeNodes, optionally preceded by a "Griglia" header
 * carrying the service and columns.
 */
public class XMLToTelbetixTreeNode {

  /* Telbetix Tree Node transformer */
  public static final NestedTagTransformer<TelbetixObject, TelbetixTreeNode> TELBETIX_TREE_NODE_TRANSFORMER = new NestedTagTransformer<TelbetixObject, TelbetixTreeNode>() {

    private TelbetixTreeNode createTelbetixTreeNode(Service service, Map<String, Column> columnsMap, final StartElement startElement) {
      final TelbetixTreeNode node = new TelbetixTreeNode();
      // Content comes from the start element itself, which is why no content transformer is set.
      node.setUserObject(new XMLToTelbetixObject().apply(startElement));
      node.setService(service);
      // Each child gets its own map filled from the parent's entries, so columns added to it later
      // do not reach the parent.
      node.getColumnsMap().putAll(columnsMap);
      return node;
    }

    @Override
    public Function<XMLEventReader, TelbetixObject> getContentTransformer() {
      return null;
    }

    @Override
    public void setContentTransformer(Function<XMLEventReader, TelbetixObject> contentTransformer) {
    }

    @Override
    public TelbetixTreeNode transform(StartElement startElement, TelbetixTreeNode parent) {
      final TelbetixTreeNode telbetixTreeNode = createTelbetixTreeNode(parent.getService(), parent.getColumnsMap(), startElement);
      parent.add(telbetixTreeNode);
      telbetixTreeNode.setRow(TelbetixTableUtils.toRow(telbetixTreeNode.getService(), telbetixTreeNode.getColumns(), startElement));
      // A parent is marked retrieved when a child is built; the completed node itself is marked
      // by complete and completeNoService, even when the answer has no "Oggetto".
      parent.setChildrenRetrieved(true);
      return telbetixTreeNode;
    }

  };

  private static final String NODE_TAG_NAME = "Oggetto";

  public static void complete(TelbetixTreeNode parentNode, XMLEventReader reader) throws XMLStreamException {

    // check for Service and Columns
    Service service = XMLToService.extractService(reader, "Griglia", NODE_TAG_NAME);
    // if there is a service, store it and add the extracted columns, if any
    if (null != service) {
      parentNode.setService(service);

      // check for Columns informations
      final LinkedHashMap<String, Column> columns = TelbetixTableUtils.extractColumns(reader, NODE_TAG_NAME);
      // Merged into the parent's map, overwriting same-named columns. Children created afterwards
      // copy this map.
      if (null != columns && !columns.isEmpty()) {
        parentNode.getColumnsMap().putAll(columns);
      }

      // skip the closing tag of the grid "Griglia", if present
      XMLEvent event = reader.peek();
      // Only peeked, so any other event stays in the stream for the nested parser.
      if (null != event && event.isEndElement() && "Griglia".equals(event.asEndElement().getName().getLocalPart())) {
        reader.nextEvent();
      }
    }

    // complete the node with the remaining data nodes
    XMLToNestedNode.complete(reader, TELBETIX_TREE_NODE_TRANSFORMER, parentNode, NODE_TAG_NAME);
    parentNode.setChildrenRetrieved(true);

  }

  /**
   * Skips the service and column lookup. Children inherit whatever service and columns the parent
   * already has.
   */
  public static void completeNoService(TelbetixTreeNode parentNode, XMLEventReader reader) throws XMLStreamException {

    // complete the node
    XMLToNestedNode.complete(reader, TELBETIX_TREE_NODE_TRANSFORMER, parentNode, NODE_TAG_NAME);
    parentNode.setChildrenRetrieved(true);

  }

  public static void completeNoService(TelbetixTreeNode parentNode, XMLEventReader reader, String endIfCloseTag) throws XMLStreamException {

    // complete the node
    XMLToNestedNode.complete(reader, TELBETIX_TREE_NODE_TRANSFORMER, parentNode, NODE_TAG_NAME, endIfCloseTag);
    parentNode.setChildrenRetrieved(true);

  }

}
