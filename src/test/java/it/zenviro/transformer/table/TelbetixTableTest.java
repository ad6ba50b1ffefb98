/*
 * Builds a three-row table through the test helper, wraps it in TelbetixTableWrapper and checks
 * columns, ordering, sorting, totals, neighbouring columns, new rows and visible cells.
 */
package it.zenviro.transformer.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import it.zenviro.transformer.Service;
import it.zenviro.transformer.Xml;
import it.zenviro.transformer.smeupobj.TelbetixClass;
import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;

public class TelbetixTableTest {

  /**
   * NAME is an input column, QTY an output number and DAY a hidden day-first date. The Ogg value
   * splits into class and parameter, as D8 and *DMYY.
   */
  private static final String GRID = "<Colonna Cod='NAME' Ogg='CNCOL' IO='I'/><Colonna Cod='QTY' Ogg='NR' IO='O'/>"
      + "<Colonna Cod='DAY' Ogg='D8*DMYY' IO='H'/>";

  /**
   * Rows in this order: B, A and C, with quantities 10, 9 and 100.
   */
  private static TelbetixTable table() throws Exception {
    return new TelbetixTableWrapper(Xml.table(GRID, "<Oggetto NAME='B' QTY='10' DAY='01022026'/>",
        "<Oggetto NAME='A' QTY='9' DAY='15012026'/>", "<Oggetto NAME='C' QTY='100' DAY='20012026'/>"));
  }

  private static List<String> column(List<Map<String, TelbetixObject>> rows, String code) {
    return rows.stream().map(row -> row.get(code).getCodice()).collect(Collectors.toList());
  }

  @Test
  public void tableThroughWrapper() throws Exception {
    final TelbetixTableWrapper table = (TelbetixTableWrapper) table();
    table.setService(new Service("SERV"));
    assertEquals(Arrays.asList("NAME", "QTY", "DAY"), table.getColumnNames());
    assertEquals("QTY", table.getColumn(1).getCode());
    assertEquals(2, table.getColumnIndex("DAY"));
    assertEquals("D8;*DMYY", table.getColumnByName("DAY").getCanonicalForm());
    assertEquals(3, table.getRowCount());
    assertEquals(Arrays.asList("B", "A", "C"), column(table.getRows(), "NAME"));
    // Column index 1 is QTY and row 1 is A, so the cell is 9 with class NR and an empty parameter.
    assertEquals("NR;;9", table.getColumnValuesByIndex(1).get(1).getCanonicalForm());
    assertEquals("SERV", table.getService().getName());
    // Swapping in another wrapped table drops the rows, and the service set earlier is expected to
    // go with them.
    table.setWrapped(Xml.table(GRID));
    assertEquals(0, table.getRowCount());
    assertNull(table.getService());
  }

  @Test
  public void rowsOrderedByValue() throws Exception {
    final TelbetixTable table = table();
    // QTY compares as a number, giving 9, 10, 100 rather than the text order 10, 100, 9.
    // getRowsOrderedBy leaves the table's own order alone, while sortBy below reorders the table.
    assertEquals(Arrays.asList("9", "10", "100"), column(table.getRowsOrderedBy("QTY"), "QTY"));
    assertEquals(Arrays.asList("100", "10", "9"), column(table.getRowsOrderedBy(new String[] {"QTY"}, new boolean[] {true}), "QTY"));
    assertEquals(Arrays.asList("B", "A", "C"), column(table.getRows(), "NAME"));
    // DAY compares as a date, not as text. Read day first, A comes before C and C before B,
    // whereas as strings B would come first.
    table.sortBy(new String[] {"DAY"}, new boolean[] {false});
    assertEquals(Arrays.asList("A", "C", "B"), column(table.getRows(), "NAME"));
    // true asks for descending order, so the names run C, B, A.
    table.sortBy(new String[] {"NAME"}, new boolean[] {true});
    assertEquals(Arrays.asList("C", "B", "A"), column(table.getRows(), "NAME"));
  }

  @Test
  public void sumAverageAndCountPassOverBlankCells() throws Exception {
    final TelbetixTable table = table();
    // The blank row is skipped. The sum is 10 + 9 + 100 = 119 and the count is 3, so the average
    // is 119 / 3, not 119 / 4.
    table.addEmptyRow();
    assertEquals("119", table.sum("QTY").getCodice());
    assertEquals("3", table.count("QTY").getCodice());
    assertEquals("39.66666666666667", table.avg("QTY").getCodice());
    // With no rows, the average has an empty code rather than zero.
    assertEquals("", Xml.table(GRID).avg("QTY").getCodice());
  }

  @Test
  public void nextAndPreviousColumn() throws Exception {
    final TelbetixTable table = table();
    assertEquals("QTY", table.getNextColumn("NAME").getCode());
    assertEquals("QTY", table.getPrevColumn("DAY").getCode());
    // Asking past either end, or for a column that is not there, gives null.
    assertNull(table.getNextColumn("DAY"));
    assertNull(table.getPrevColumn("NAME"));
    assertNull(table.getNextColumn("NONE"));
  }

  @Test
  public void newRowsHoldObjectsOfTheColumnsClass() throws Exception {
    final TelbetixTable table = table();
    // newEmptyRow types each cell by its column but does not add the row. addNewRow does add it,
    // filling QTY from the map and leaving NAME as an empty CN;COL object.
    final Map<String, TelbetixObject> empty = table.newEmptyRow();
    assertEquals(new TelbetixClass("D8", "*DMYY"), empty.get("DAY").getTelbetixClass());
    assertEquals(3, table.getRowCount());
    final Map<String, TelbetixObject> row = table.addNewRow(Collections.singletonMap(table.getColumnByName("QTY"), "5"));
    assertEquals("NR;;5", row.get("QTY").getCanonicalForm());
    assertEquals("CN;COL;", row.get("NAME").getCanonicalForm());
    assertEquals(4, table.getRowCount());
  }

  @Test
  public void visibleColumnsAndCellsSkipHiddenOnes() throws Exception {
    // DAY is hidden, so two columns are visible. Row 1 (A) has two cells, with QTY second.
    final TelbetixTable table = table();
    assertEquals(2, table.getVisibleColumns().size());
    assertEquals("QTY", table.getVisibleColumnName(1));
    final List<Cell> cells = table.getVisibileCells().get(1);
    assertEquals(2, cells.size());
    assertEquals("QTY", cells.get(1).getColumn().getCode());
    assertEquals("9", cells.get(1).getValue().getCodice());
  }

}
