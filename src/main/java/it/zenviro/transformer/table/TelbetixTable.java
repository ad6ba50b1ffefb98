package it.zenviro.transformer.table;

import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.transformer.Service;
import it.zenviro.transformer.TelbetixDataStructure;
import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * A table of objects: columns in order, and rows as maps from column code to object.
 */
public interface TelbetixTable extends TelbetixDataStructure {

    Collection<Column> getColumns();

    Map<String, Column> getColumnsMap();

    List<String> getColumnNames();

    int getColumnCount();

    Column getColumn(int columnIndex);

    String getColumnName(int columnIndex);

    Column getColumnByName(String columnName);

    int getColumnIndex(String columnCode);

    /** @return the column after the given one, null after the last */
    Column getNextColumn(String columnCode);

    /** @return the column before the given one, null before the first */
    Column getPrevColumn(String columnCode);

    List<Column> getVisibleColumns();

    Column getVisibleColumn(int visibleColumnIndex);

    String getVisibleColumnName(int visibleColumnIndex);

    List<List<Cell>> getVisibileCells();

    List<Map<String, TelbetixObject>> getRows();

    int getRowCount();

    List<TelbetixObject> getColumnValues(String columnName);

    List<TelbetixObject> getColumnValuesByIndex(Integer columnIndex);

    /** @return the rows ordered by the given columns, ascending; the table keeps its order */
    List<Map<String, TelbetixObject>> getRowsOrderedBy(String... indexes);

    List<Map<String, TelbetixObject>> getRowsOrderedBy(String[] cols, boolean[] descendings);

    /** Orders the table's own rows. */
    void sortBy(String[] cols, boolean[] descs);

    TelbetixObject sum(String colCode);

    TelbetixObject avg(String colCode);

    TelbetixObject count(String colCode);

    void addRow(Map<String, TelbetixObject> row);

    /** Adds an empty row with the given codes and returns it. */
    Map<String, TelbetixObject> addNewRow(Map<Column, String> map);

    Map<String, TelbetixObject> addEmptyRow();

    /** @return a row of empty objects of each column's class, not added to the table */
    Map<String, TelbetixObject> newEmptyRow();

    Service getService();

    void setService(Service service);

    Map<String, TelbetixObject> getSelection();

    void setMessages(List<TelbeTixMessage> messages);

    String getDebugInfo();

    void setDebugInfo(String debugInfo);

}
