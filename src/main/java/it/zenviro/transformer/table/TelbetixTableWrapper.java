/*
 * Presents any TelbetixTable through the same interface by forwarding each overridden method,
 * unchanged, to the table held in the wrapped field, so a subclass can replace single methods and
 * inherit the rest. Every forwarded call reaches that table through getWrapped() rather than the
 * field, and setWrapped can swap the target at any time. Only the reference is kept here: setup,
 * messages, variables, rows and the other state live in the wrapped table. TelbetixFormTable in
 * this document builds on it, adding form state while table queries keep going to the wrapped
 * table.
 */
package it.zenviro.transformer.table;

import it.zenviro.loocup.connector.reader.Action;
import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.loocup.connector.reader.UIPopup;
import it.zenviro.setup.TelbetixVariables;
import it.zenviro.transformer.Service;
import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * A class to wrap TelbetixTable instances
 *
 * Concrete subclasses of this can override TelbetixTable methods at will.
 */
public class TelbetixTableWrapper implements TelbetixTable {
    private static final long serialVersionUID = 1L;

    /** The wrapped TelbetixTable instance */
    private TelbetixTable wrapped;

    /**
     * Only the reference is stored. A null table is accepted here, but every forwarded call then
     * throws NullPointerException when it dereferences getWrapped().
     */
    public TelbetixTableWrapper(TelbetixTable wrappedTable) {

        wrapped = wrappedTable;

    }

    @Override
    public Setup getSetup() {
        // Forwarding goes through getWrapped() and not the field, so a subclass that overrides
        // getWrapped redirects all of these methods at once.
        return getWrapped().getSetup();
    }

    @Override
    public Column getColumn(int columnIndex) {
        return getWrapped().getColumn(columnIndex);
    }

    @Override
    public List<Map<String, TelbetixObject>> getRowsOrderedBy(String... indexes) {
        // The varargs array is passed on as it is, so getRowsOrderedBy("A", "B") reaches the
        // wrapped table's varargs overload and not the two-array overload below.
        return getWrapped().getRowsOrderedBy(indexes);
    }

    @Override
    public List<Map<String, TelbetixObject>> getRowsOrderedBy(String[] cols, boolean[] descendings) {
        return getWrapped().getRowsOrderedBy(cols, descendings);
    }

    @Override
    public Column getColumnByName(String columnName) {
        return getWrapped().getColumnByName(columnName);
    }

    @Override
    public int getColumnCount() {
        return getWrapped().getColumnCount();
    }

    @Override
    public String getColumnName(int columnIndex) {
        return getWrapped().getColumnName(columnIndex);
    }

    @Override
    public List<String> getColumnNames() {
        return getWrapped().getColumnNames();
    }

    @Override
    public Collection<Column> getColumns() {
        return getWrapped().getColumns();
    }

    @Override
    public Map<String, Column> getColumnsMap() {
        return getWrapped().getColumnsMap();
    }

    @Override
    public List<TelbetixObject> getColumnValues(String columnName) {
        return getWrapped().getColumnValues(columnName);
    }

    @Override
    public List<Map<String, TelbetixObject>> getRows() {
        return getWrapped().getRows();
    }

    @Override
    public List<Column> getVisibleColumns() {
        return getWrapped().getVisibleColumns();
    }

    @Override
    public int getRowCount() {
        return getWrapped().getRowCount();
    }

    @Override
    public int getColumnIndex(String columnCode) {
        return getWrapped().getColumnIndex(columnCode);
    }

    @Override
    public Column getNextColumn(String columnCode) {
        return getWrapped().getNextColumn(columnCode);
    }

    @Override
    public Column getPrevColumn(String columnCode) {
        return getWrapped().getPrevColumn(columnCode);
    }

    @Override
    public Service getService() {
        return getWrapped().getService();
    }

    @Override
    public Map<String, TelbetixObject> getSelection() {
        return getWrapped().getSelection();
    }

    @Override
    public List<TelbeTixMessage> getMessages() {
        return getWrapped().getMessages();
    }

    @Override
    public void setMessages(List<TelbeTixMessage> messages) {
        // Setters write into the wrapped table, not into this object. After setWrapped, values set
        // earlier stay with the old table and are not seen through this wrapper.
        getWrapped().setMessages(messages);
    }

    @Override
    public String getDebugInfo() {
        return getWrapped().getDebugInfo();
    }

    @Override
    public void setDebugInfo(String debugInfo) {
        getWrapped().setDebugInfo(debugInfo);
    }

    /**
     * The single access point that every forwarded method uses to reach the target table.
     */
    public TelbetixTable getWrapped() {
        return wrapped;
    }

    /**
     * Replaces the target without copying any state across. TelbetixFormTable.reloadTelbetixTable
     * calls this and then rebuilds its input fields from the new table's columns.
     */
    public void setWrapped(TelbetixTable wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void setSetup(Setup setup) {
        getWrapped().setSetup(setup);
    }

    @Override
    public TelbetixObject sum(String colCode) {
        // Aggregates are computed entirely by the wrapped table. Nothing is cached here, so the
        // result follows the rows that table holds at the time of the call.
        return getWrapped().sum(colCode);
    }

    @Override
    public TelbetixObject avg(String colCode) {
        return getWrapped().avg(colCode);
    }

    @Override
    public TelbetixObject count(String colCode) {
        return getWrapped().count(colCode);
    }

    @Override
    public TelbetixVariables getVariables() {
        return getWrapped().getVariables();
    }

    @Override
    public void setVariables(TelbetixVariables telbetixVariables) {
        getWrapped().setVariables(telbetixVariables);
    }

    @Override
    public List<TelbetixObject> getColumnValuesByIndex(Integer columnIndex) {
        return getWrapped().getColumnValuesByIndex(columnIndex);
    }

    @Override
    public UIPopup getUIPopup() {
        return getWrapped().getUIPopup();
    }

    @Override
    public void setUIPopup(UIPopup popup) {
        getWrapped().setUIPopup(popup);
    }

    @Override
    public void setFun(String fun) {
        getWrapped().setFun(fun);
    }

    @Override
    public String getFun() {
        return getWrapped().getFun();
    }

    @Override
    public void setService(Service service) {
        getWrapped().setService(service);
    }

    @Override
    public void addRow(Map<String, TelbetixObject> row) {
        // Row changes are made in the wrapped table; this wrapper keeps no rows of its own.
        getWrapped().addRow(row);
    }

    @Override
    public Map<String, TelbetixObject> addNewRow(Map<Column, String> map) {
        return getWrapped().addNewRow(map);
    }

    @Override
    public Map<String, TelbetixObject> addEmptyRow() {
        return getWrapped().addEmptyRow();
    }

    @Override
    public Map<String, TelbetixObject> newEmptyRow() {
        return getWrapped().newEmptyRow();
    }

    @Override
    public void sortBy(String[] cols, boolean[] descs) {
        getWrapped().sortBy(cols, descs);
    }

    @Override
    public String getVisibleColumnName(int visibleColumnIndex) {
        return getWrapped().getVisibleColumnName(visibleColumnIndex);
    }

    @Override
    public Column getVisibleColumn(int visibleColumnIndex) {
        return getWrapped().getVisibleColumn(visibleColumnIndex);
    }

    @Override
    public List<List<Cell>> getVisibileCells() {
        return getWrapped().getVisibileCells();
    }

    @Override
    public void setActions(List<Action> actions) {
        getWrapped().setActions(actions);
    }

    @Override
    public List<Action> getActions() {
        return getWrapped().getActions();
    }


}
