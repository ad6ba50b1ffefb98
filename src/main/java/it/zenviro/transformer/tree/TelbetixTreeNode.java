package it.zenviro.transformer.tree;

import it.zenviro.loocup.connector.reader.Action;
import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.loocup.connector.reader.UIPopup;
import it.zenviro.setup.SetupKey;
import it.zenviro.setup.TelbetixVariables;
import it.zenviro.sico.fun.parser.FUNParser;
import it.zenviro.transformer.Service;
import it.zenviro.transformer.TelbetixDataStructure;
import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.table.Column;
import it.zenviro.transformer.util.Node;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Tree node backed by a TelbetixObject. Setup is taken from the root, and text, leaf state and fun
 * are derived from it.
 */
public class TelbetixTreeNode extends DefaultMutableTreeNode implements TelbetixDataStructure, Node<TelbetixObject> {

  private static final long serialVersionUID = 1L;

  /**
   * Caching is on by default, so once the children have been retrieved an empty result counts as a
   * leaf.
   */
  private boolean cacheChildren = true;
  private boolean childrenRetrieved;

  private String fun;
  private String debugInfo;
  private String resolvedText;
  private String resolvedCode;
  private List<TelbeTixMessage> messages;
  private Setup setup;
  private TelbetixVariables variables;
  private UIPopup uiPopup;
  private List<Action> actions;

  private Service service;
  private Map<String, TelbetixObject> row;
  private Map<String, Column> columnsMap;

  public TelbetixTreeNode() {
    super();
  }

  public TelbetixTreeNode(TelbetixObject userObject) {
    super(userObject);
  }

  /**
   * This cast assumes every child is a TelbetixTreeNode.
   */
  @SuppressWarnings("unchecked")
  public List<TelbetixTreeNode> getChildren() {
    return Collections.list(children());
  }

  public Collection<Column> getColumns() {
    return Collections.unmodifiableCollection(getColumnsMap().values());
  }

  public Map<String, Column> getColumnsMap() {
    // Created lazily and never returned as null. LinkedHashMap keeps the columns in insertion
    // order.
    if (null == columnsMap) {
      columnsMap = new LinkedHashMap<>();
    }
    return columnsMap;
  }

  public List<Column> getVisibleColumns() {
    return getColumnsMap().values().stream()
        .filter(column -> !column.isHidden())
        .collect(Collectors.toList());
  }

  @Override
  public TelbetixObject getContent() {
    return getUserObject();
  }

  public String getDebugInfo() {
    return debugInfo;
  }

  @Override
  public String getFun() {
    // Falls back to the exec of the user object and caches it once it is non-null. A null exec is
    // looked up again on the next call.
    if (null == fun) {
      fun = Optional.ofNullable(getUserObject())
          .map(o -> o.getExec())
          .orElse(null);
    }
    return fun;
  }

  @Override
  public List<TelbeTixMessage> getMessages() {
    return messages;
  }

  @Override
  public TelbetixTreeNode getParent() {
    return (TelbetixTreeNode) super.getParent();
  }

  public Map<String, TelbetixObject> getRow() {
    if (null == row) {
      row = new LinkedHashMap<>();
    }
    return row;
  }

  public Service getService() {
    return service;
  }

  @Override
  public Setup getSetup() {
    // Only the root's own setup is ever returned. Calling setSetup on a child has no effect on
    // what getSetup returns.
    return getParent() != null ? getParent().getSetup() : setup;
  }

  private Optional<String> getNodeText() {
    final String key = "NodeText";
    Optional<String> text = Optional.empty();

    final Setup currentSetup = getSetup();
    final TelbetixTreeNode parent = getParent();

    if (null == currentSetup) {
      if (null != parent) {
        text = parent.getNodeText();
      }
    } else {
      // TRE attributes win. ACC is used only when TRE has no attributes at all.
      final Map<String, String> attributes = currentSetup.getAttributes(SetupKey.TRE).isEmpty() ? currentSetup.getAttributes(SetupKey.ACC) : currentSetup.getAttributes(SetupKey.TRE);
      text = Optional.ofNullable(attributes.get(key))
          .map(value -> value.trim());

      // A missing or blank value is looked up on the parent. The recursion stops at the root,
      // whose parent is null.
      if ((!text.isPresent() || text.get().isEmpty()) && null != parent) {
        text = parent.getNodeText();
      }
    }

    return text;
  }

  public void prepareText(String testo, String codice) {
    this.resolvedText = testo;
    this.resolvedCode = codice;
  }

  public String getText() {
    String text = "";

    String nodeText = getNodeText().orElse("");

    // "Text" gives the text only and "Code" gives the code only. Any other value, including empty,
    // gives both: code "A1" and text "Alpha" become "A1: Alpha", and an unset part prints as
    // "null".
    switch (nodeText) {
      case "Text":
        text = resolvedText;
        break;
      case "Code":
        text = resolvedCode;
        break;
      default:
        text = resolvedCode + ": " + resolvedText;
        break;
    }

    return text;
  }

  @Override
  public UIPopup getUIPopup() {
    return uiPopup;
  }

  @Override
  public TelbetixObject getUserObject() {
    return (TelbetixObject) super.getUserObject();
  }

  @Override
  public TelbetixVariables getVariables() {
    return variables;
  }

  public boolean hasAction() {
    // Requires a user object.
    return getUserObject().getExec() != null && !getUserObject().getExec().isEmpty();
  }

  public boolean isCacheChildren() {
    return cacheChildren;
  }

  public boolean isChildrenRetrieved() {
    return childrenRetrieved;
  }

  /**
   * Tests whether this node is a leaf or not.
   * <p>
   *   The leaf status is evaluable only if the current node has no children.
   *   If the node has children, then it can't be a leaf.
   * <p>
   *   Otherwise ...
   *   <li>if the children are retrieved and cached, then it's a leaf.</li>
   *   <li>if the fun is not null and not empty, and {@code DynExpand} is not set or the fun program is 'TRE', then it's a leaf.</li>
   *   <li>if the user object is null, then it's a leaf.</li>
   *   <li>if the current setup attribute {@code DynExpand} exists, it's a leaf only if the object Leaf attribute is 'Yes'.</li>
   *   <li>otherwise, it's a leaf if the object Leaf attribute is 'Yes' or empty.</li>
   */
  @Override
  public boolean isLeaf() {
    final Setup currentSetup = getSetup();

    String userObjectLeaf = "Yes", programmaTAG = "TRE";
    // DynExpand is looked up under TRE only, never under ACC.
    boolean dynExpand = currentSetup == null ? false : currentSetup.existsAttribute(SetupKey.TRE, "DynExpand");

    // The order of the checks matters: retrieval first, then the fun, then the user object's Leaf
    // value.
    if (0 == getChildCount()) {

      if (isChildrenRetrieved() && isCacheChildren()) {
        /*
         * if the children are retrieved (means they could be an empty list) and cached,
         * then the current node is a leaf.
         */
        return true;
      } else if (null != getFun()
          && !getFun().isEmpty()
          && (!dynExpand || programmaTAG.equals(new FUNParser().parse(getFun()).getProgramma()))) {
        return true;
      } else if (null == getUserObject()) {
        return true;

      } else if (dynExpand) {
        // With DynExpand only an explicit "Yes" counts. Without it, an empty Leaf value also makes
        // a leaf.
        return userObjectLeaf.equals(getUserObject().getLeaf());
      } else {
        return userObjectLeaf.equals(getUserObject().getLeaf()) || "".equals(getUserObject().getLeaf());
      }
    } else {
      return false;
    }
  }

  public void setCacheChildren(boolean cacheChildren) {
    this.cacheChildren = cacheChildren;
  }

  public void setChildrenRetrieved(boolean childrenRetrieved) {
    this.childrenRetrieved = childrenRetrieved;
  }

  @Override
  public void setContent(TelbetixObject content) {
    setUserObject(content);
  }

  public void setDebugInfo(String debugInfo) {
    this.debugInfo = debugInfo;
  }

  @Override
  public void setFun(String fun) {
    this.fun = fun;
  }

  public void setMessages(List<TelbeTixMessage> messages) {
    this.messages = messages;
  }

  public void setRow(Map<String, TelbetixObject> row) {
    this.row = row;
  }

  public void setService(Service service) {
    this.service = service;
  }

  @Override
  public void setSetup(Setup setup) {
    this.setup = setup;
  }

  @Override
  public void setUIPopup(UIPopup popup) {
    this.uiPopup = popup;
  }

  @Override
  public void setVariables(TelbetixVariables telbetixVariables) {
    this.variables = telbetixVariables;
  }

  @Override
  public String toString() {
    String text;

    if (null == getUserObject()) {
      // With no user object, DefaultMutableTreeNode returns null here.
      text = super.toString();
    } else {
      text = getUserObject().toString();
    }

    return text;
  }

  @Override
  public List<Action> getActions() {
    return actions;
  }

  @Override
  public void setActions(List<Action> actions) {
    this.actions = actions;
  }

}
