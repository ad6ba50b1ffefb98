/*
 * Keeps a table in memory: columnsMap orders the columns by code, and rows is a list of maps from
 * column code to TelbetixObject. Index lookups rebuild a list from the map on every call.
 * getRowsOrderedBy sorts a copy of the rows and sortBy sorts the rows themselves, both with one
 * comparator chained over the chosen columns. sum, count and avg fold one column's codici into NR
 * objects.
 */
package it.zenviro.transformer.table;

import it.zenviro.loocup.connector.reader.Action;
import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.loocup.connector.reader.UIPopup;
import it.zenviro.setup.TelbetixVariables;
import it.zenviro.transformer.Service;
import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * A table held in memory. Columns are added through {@link #getColumnsMap()}, in order, and rows
 * through addRow or the other add methods.
 */
public class TelbetixTableImpl implements TelbetixTable {

    private static final long serialVersionUID = 1L;

    /**
     * Insertion order here sets the column indexes, next and previous columns, and the key order
     * of newEmptyRow. getColumnsMap hands this map out live, and that is how columns get added.
     */
    private final LinkedHashMap<String, Column> columnsMap = new LinkedHashMap<>();
    /**
     * getRows returns this list live, and sortBy reorders it in place; addRow accepts any map, so
     * a row need not hold every column code.
     */
    private final List<Map<String, TelbetixObject>> rows = new ArrayList<>();
    private Service service;
    private Map<String, TelbetixObject> selection;
    private Setup setup;
    private List<TelbeTixMessage> messages;
    private TelbetixVariables variables;
    private UIPopup uiPopup;
    private String fun;
    private List<Action> actions;
    private String debugInfo;

    /** Numbers and dates compare by value, the rest by code; a blank date comes first. */
    private static int compare(TelbetixObject a, TelbetixObject b) {
        // The left object's tipo picks the rule. For NR both sides compare by asNumber, so "1,200"
        // ranks above "950" (1200 against 950), where a string compare would put it below.
        if (a.isNumber()) {
            return a.asNumber().compareTo(b.asNumber());
        } else if (a.isDate()) {
            // asDate gives null for blank, all-zero or unparsable codici, and nullsFirst places
            // those before every real date.
            return Comparator.nullsFirst(Comparator.<Date>naturalOrder()).compare(a.asDate(), b.asDate());
        }
        // Other tipi compare codici as strings, so "10" sorts before "9".
        return a.getCodice().compareTo(b.getCodice());
    }

    private static Comparator<Map<String, TelbetixObject>> order(String[] cols, boolean[] descendings) {
        // Starting from a comparator that finds every pair equal lets each column chain on with
        // thenComparing. With no columns, the stable List.sort keeps the current order.
        Comparator<Map<String, TelbetixObject>> order = (a, b) -> 0;
        for (int i = 0; i < cols.length; i++) {
            final String col = cols[i];
            // Copying into col lets each lambda keep its own column. reversed flips only that
            // column: cols {"A","B"} with descendings {false,true} sorts A ascending, then B
            // descending among equal A. descendings needs at least cols.length entries.
            final Comparator<Map<String, TelbetixObject>> byColumn = (a, b) -> compare(a.get(col), b.get(col));
            order = order.thenComparing(descendings[i] ? byColumn.reversed() : byColumn);
        }
        return order;
    }

    private static TelbetixObject number(BigDecimal value) {
        // Results have tipo NR and an empty parametro. setCodiceFromNumber writes toPlainString,
        // and a null value leaves the codice empty, which is how avg reports that there is no
        // value.
        final TelbetixObject number = new TelbetixObject("NR", "", "");
        number.setCodiceFromNumber(value);
        return number;
    }

    @Override
    public Collection<Column> getColumns() {
        return columnsMap.values();
    }

    @Override
    public Map<String, Column> getColumnsMap() {
        return columnsMap;
    }

    @Override
    public List<String> getColumnNames() {
        return new ArrayList<>(columnsMap.keySet());
    }

    @Override
    public int getColumnCount() {
        return columnsMap.size();
    }

    @Override
    public Column getColumn(int columnIndex) {
        // The values are copied into a new list just to reach one index, so looping over every
        // index costs quadratic time in the column count.
        return new ArrayList<>(columnsMap.values()).get(columnIndex);
    }

    @Override
    public String getColumnName(int columnIndex) {
        return getColumn(columnIndex).getCode();
    }

    @Override
    public Column getColumnByName(String columnName) {
        return columnsMap.get(columnName);
    }

    @Override
    public int getColumnIndex(String columnCode) {
        return getColumnNames().indexOf(columnCode);
    }

    @Override
    public Column getNextColumn(String columnCode) {
        final int index = getColumnIndex(columnCode);
        // For columns A, B and C, C has index 2 and 2+1 is not below 3, so the result is null; an
        // unknown code (-1) also gives null.
        return index < 0 || index + 1 >= getColumnCount() ? null : getColumn(index + 1);
    }

    @Override
    public Column getPrevColumn(String columnCode) {
        final int index = getColumnIndex(columnCode);
        // index < 1 covers both an unknown code (-1) and the first column (0).
        return index < 1 ? null : getColumn(index - 1);
    }

    @Override
    public List<Column> getVisibleColumns() {
        // Only IO "H" hides a column; a null IO counts as visible.
        return columnsMap.values().stream().filter(column -> !column.isHidden()).collect(Collectors.toList());
    }

    @Override
    public Column getVisibleColumn(int visibleColumnIndex) {
        return getVisibleColumns().get(visibleColumnIndex);
    }

    @Override
    public String getVisibleColumnName(int visibleColumnIndex) {
        return getVisibleColumn(visibleColumnIndex).getCode();
    }

    @Override
    public List<List<Cell>> getVisibileCells() {
        final List<Column> visible = getVisibleColumns();
        // Each inner list follows the order of the visible columns, not the key order of the row
        // map.
        return rows.stream()
                .map(row -> visible.stream().map(column -> new Cell(column, row.get(column.getCode()))).collect(Collectors.toList()))
                .collect(Collectors.toList());
    }

    @Override
    public List<Map<String, TelbetixObject>> getRows() {
        return rows;
    }

    @Override
    public int getRowCount() {
        return rows.size();
    }

    @Override
    public List<TelbetixObject> getColumnValues(String columnName) {
        return rows.stream().map(row -> row.get(columnName)).collect(Collectors.toList());
    }

    @Override
    public List<TelbetixObject> getColumnValuesByIndex(Integer columnIndex) {
        return getColumnValues(getColumnName(columnIndex));
    }

    @Override
    public List<Map<String, TelbetixObject>> getRowsOrderedBy(String... indexes) {
        return getRowsOrderedBy(indexes, new boolean[indexes.length]);
    }

    @Override
    public List<Map<String, TelbetixObject>> getRowsOrderedBy(String[] cols, boolean[] descendings) {
        // Sorting a copy leaves the order of rows untouched, but the row maps in it are the same
        // objects.
        final List<Map<String, TelbetixObject>> ordered = new ArrayList<>(rows);
        ordered.sort(order(cols, descendings));
        return ordered;
    }

    @Override
    public void sortBy(String[] cols, boolean[] descs) {
        rows.sort(order(cols, descs));
    }

    /** Blank cells are no value: the sum passes them over. */
    @Override
    public TelbetixObject sum(String colCode) {
        // asNumber reads a blank codice as zero, so codici "2", " " and "3,000" sum to 3002. A
        // codice that is not numeric once commas are removed makes BigDecimal throw
        // NumberFormatException.
        return number(getColumnValues(colCode).stream().map(TelbetixObject::asNumber).reduce(BigDecimal.ZERO, BigDecimal::add));
    }

    /** The average of the cells that are not blank; blank when there is none. */
    @Override
    public TelbetixObject avg(String colCode) {
        // With codici "2", " " and "4", count is 2 and sum is 6, so avg is 3. DECIMAL64 rounds to
        // 16 digits, so a repeating quotient such as 1/3 gives a result instead of an
        // ArithmeticException. A count of zero yields an empty codice.
        final BigDecimal count = count(colCode).asNumber();
        return number(count.signum() == 0 ? null : sum(colCode).asNumber().divide(count, MathContext.DECIMAL64));
    }

    /** The number of cells of the column that are not blank. */
    @Override
    public TelbetixObject count(String colCode) {
        // Blank means empty after trim, so a codice "0" still counts.
        return number(BigDecimal.valueOf(getColumnValues(colCode).stream().filter(value -> !value.getCodice().trim().isEmpty()).count()));
    }

    @Override
    public void addRow(Map<String, TelbetixObject> row) {
        rows.add(row);
    }

    @Override
    public Map<String, TelbetixObject> addNewRow(Map<Column, String> map) {
        final Map<String, TelbetixObject> row = newEmptyRow();
        // Lookup goes by each Column's code, so only columns whose code is in columnsMap have an
        // entry to set in the new row.
        map.forEach((column, codice) -> row.get(column.getCode()).setCodice(codice));
        rows.add(row);
        return row;
    }

    @Override
    public Map<String, TelbetixObject> addEmptyRow() {
        final Map<String, TelbetixObject> row = newEmptyRow();
        rows.add(row);
        return row;
    }

    @Override
    public Map<String, TelbetixObject> newEmptyRow() {
        final Map<String, TelbetixObject> row = new LinkedHashMap<>();
        // Appending ';' supplies an empty codice, so Ogg "D8*YYMD" yields "D8;*YYMD;". Each call
        // makes fresh objects, so no two rows share a cell.
        columnsMap.values().forEach(column -> row.put(column.getCode(), new TelbetixObject(column.getCanonicalForm() + ";")));
        return row;
    }

    @Override
    public Service getService() {
        return service;
    }

    @Override
    public void setService(Service service) {
        this.service = service;
    }

    @Override
    public Map<String, TelbetixObject> getSelection() {
        return selection;
    }

    public void setSelection(Map<String, TelbetixObject> selection) {
        this.selection = selection;
    }

    @Override
    public Setup getSetup() {
        return setup;
    }

    @Override
    public void setSetup(Setup setup) {
        this.setup = setup;
    }

    @Override
    public List<TelbeTixMessage> getMessages() {
        return messages;
    }

    @Override
    public void setMessages(List<TelbeTixMessage> messages) {
        this.messages = messages;
    }

    @Override
    public TelbetixVariables getVariables() {
        return variables;
    }

    @Override
    public void setVariables(TelbetixVariables telbetixVariables) {
        this.variables = telbetixVariables;
    }

    @Override
    public UIPopup getUIPopup() {
        return uiPopup;
    }

    @Override
    public void setUIPopup(UIPopup popup) {
        this.uiPopup = popup;
    }

    @Override
    public String getFun() {
        return fun;
    }

    @Override
    public void setFun(String fun) {
        this.fun = fun;
    }

    @Override
    public List<Action> getActions() {
        return actions;
    }

    @Override
    public void setActions(List<Action> actions) {
        this.actions = actions;
    }

    @Override
    public String getDebugInfo() {
        return debugInfo;
    }

    @Override
    public void setDebugInfo(String debugInfo) {
        this.debugInfo = debugInfo;
    }

}
