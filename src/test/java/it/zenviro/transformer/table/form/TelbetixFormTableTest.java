/*
 * Puts a TelbetixFormTable over row 1 of a twelve-column table and checks the input fields it
 * makes. The tests cover their kinds, when they are disabled, how values move to and from the
 * cells of that row, and the limits, sizes and extension attributes read from the columns. setUp
 * builds a fresh table and form for each test, with updates enabled.
 */
package it.zenviro.transformer.table.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import it.zenviro.transformer.Xml;
import it.zenviro.transformer.layout.NodeLayout;
import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.smeupobj.input.InputFieldGroup;
import it.zenviro.transformer.smeupobj.input.InputFieldTelbetixTable;
import it.zenviro.transformer.table.TelbetixTableImpl;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;

public class TelbetixFormTableTest {

  /**
   * Each column exercises one rule. Obb marks NAME mandatory even when empty; Lun, Dec and LunNum
   * size QTY; the D8 parameter sets the date layout; IO C makes a combo; GraphComp and Extension
   * shape CAL and SLD; IO O and H give a read-only and a hidden field.
   */
  private static final String GRID = "<Colonna Cod='NAME' Ogg='CNCOL' IO='I' Obb=''/>"
      + "<Colonna Cod='QTY' Ogg='NR' IO='I' Lun='7' Dec='2' LunNum='9'/><Colonna Cod='DAY' Ogg='D8*YYMD' IO='I'/>"
      + "<Colonna Cod='DMY' Ogg='D8*DMYY' IO='I'/><Colonna Cod='TIM' Ogg='I1' IO='I'/><Colonna Cod='CHK' Ogg='V2SI/NO' IO='I'/>"
      + "<Colonna Cod='CMB' Ogg='CNCOL' IO='C'/><Colonna Cod='MEM' Ogg='J1STR' IO='I' Lun='200'/>"
      + "<Colonna Cod='CAL' Ogg='CNCOL' IO='I' GraphComp='Cal'/>"
      + "<Colonna Cod='SLD' Ogg='NRP' IO='I' GraphComp='Sld' Extension='SldMax(50) Foo(a,b)'/>"
      + "<Colonna Cod='OUT' Ogg='CNCOL' IO='O'/><Colonna Cod='HID' Ogg='CNCOL' IO='H'/>";

  private TelbetixTableImpl table;
  private TelbetixFormTable form;

  @Before
  public void setUp() throws Exception {
    // Row 0 leaves most cells unset. Row 1, which the form edits, fills the dates, the time, the
    // check and a two-code combo value.
    table = Xml.table(GRID, "<Oggetto NAME='A' QTY='1' CMB='U'/>", "<Oggetto NAME='B' QTY='12.50' DAY='20260305'"
        + " DMY='05032026' TIM='143005' CHK='1' CMB='X,Y'/>");
    form = new TelbetixFormTable(table, 1);
    form.setUpdateEnabled(true);
  }

  private InputFieldTelbetixTable field(String name) {
    return (InputFieldTelbetixTable) form.getInputFieldByName(name);
  }

  private String cell(int row, String name) {
    return table.getRows().get(row).get(name).getCodice();
  }

  @Test
  public void formOverTable() throws Exception {
    // One field per column, twelve in all; only HID is left out of the visible ones.
    assertEquals(12, form.getInputFieldList().size());
    assertEquals(11, form.getVisibleInputFields().size());
    assertEquals("B", field("NAME").getValue());
    assertNull(form.getInputFieldByName("NONE"));
    assertTrue(form.isInUpdateMode());
    // Insert mode turns update mode off even with updates enabled.
    form.setInInsertMode(true);
    assertFalse(form.isInUpdateMode());
    // More than one layout makes the form multi-format; a single layout does not.
    form.setLayouts(Arrays.asList(new NodeLayout<InputFieldGroup>(), new NodeLayout<InputFieldGroup>()));
    assertTrue(form.isMultiFormat());
    form.setLayouts(Collections.singletonList(new NodeLayout<InputFieldGroup>()));
    assertFalse(form.isMultiFormat());
    // The form shows the table's debug text until it gets its own, and setting its own leaves the
    // table's unchanged.
    table.setDebugInfo("table");
    assertEquals("table", form.getDebugInfo());
    form.setDebugInfo("form");
    assertEquals("form", form.getDebugInfo());
    assertEquals("table", table.getDebugInfo());
    // Reloading replaces all the fields with those of the new table, read from the given row
    // index.
    form.reloadTelbetixTable(Xml.table("<Colonna Cod='X' Ogg='NR' IO='I'/>", "<Oggetto X='4'/>"), 0);
    assertEquals("4", ((InputFieldTelbetixTable) form.getInputFieldList().get(0)).getValue());
    assertEquals(1, form.getInputFieldList().size());
  }

  /**
   * Kinds come from the column. V2SI/NO gives a check box, D8 a date, I1 a time, IO C a combo, NR
   * a number and a plain CNCOL a search. GraphComp Cal turns CAL into a date and not a search.
   */
  @Test
  public void inputKinds() {
    assertTrue(field("CHK").isCheckbox());
    assertTrue(field("DAY").isDate());
    assertTrue(field("TIM").isTime());
    assertTrue(field("CMB").isCombo());
    assertFalse(field("NAME").isCombo());
    assertTrue(field("QTY").isNumber());
    assertTrue(field("NAME").isSearch());
    assertTrue(field("CAL").isDate());
    assertFalse(field("CAL").isSearch());
    // MEM is a memo at length 200, but not once its length drops to 50.
    assertTrue(field("MEM").isMemo());
    field("MEM").setLength("50");
    assertFalse(field("MEM").isMemo());
    assertEquals(Arrays.asList("NAME"), form.getInputFieldList().stream().map(f -> (InputFieldTelbetixTable) f)
        .filter(InputFieldTelbetixTable::isMandatory).map(InputFieldTelbetixTable::getName).collect(Collectors.toList()));
  }

  /**
   * An output column is disabled. A Key field is disabled in update mode but not in insert mode.
   * With updates off, or with the form read-only, the input is disabled. Over a table with no
   * rows, the field stays disabled until inserts are enabled.
   */
  @Test
  public void disabledFields() throws Exception {
    final InputFieldTelbetixTable name = field("NAME");
    assertFalse(name.isDisabled());
    assertTrue(field("OUT").isDisabled());
    name.setUseAs("Key");
    assertTrue(name.isDisabled());
    form.setInInsertMode(true);
    assertFalse(name.isDisabled());
    name.setUseAs(null);
    form.setInInsertMode(false);
    form.setUpdateEnabled(false);
    assertTrue(name.isDisabled());
    form.setUpdateEnabled(true);
    form.setReadOnly(true);
    assertTrue(name.isDisabled());
    final TelbetixFormTable empty = new TelbetixFormTable(Xml.table(GRID), 0);
    empty.setUpdateEnabled(true);
    final InputFieldTelbetixTable field = (InputFieldTelbetixTable) empty.getInputFieldByName("NAME");
    assertTrue(field.isDisabled());
    empty.setInsertEnabled(true);
    assertFalse(field.isDisabled());
  }

  @Test
  public void valuesAreReadAndWrittenOnTheFieldsRow() {
    // Writes reach only row 1, the form's row; row 0 keeps A and U.
    field("NAME").setValue("Z");
    assertEquals("Z", cell(1, "NAME"));
    assertEquals("A", cell(0, "NAME"));
    // The combo cell X,Y is split at the comma into two objects. A list written back is joined
    // into one cell, P,Q.
    assertEquals(Arrays.asList("CN;COL;X", "CN;COL;Y"), field("CMB").getTelbetixObjectList().stream()
        .map(TelbetixObject::getCanonicalForm).collect(Collectors.toList()));
    field("CMB").setTelbetixObjectList(Arrays.asList(new TelbetixObject("CN", "COL", "P"), new TelbetixObject("CN", "COL", "Q")));
    assertEquals("CN;COL;P,Q", table.getRows().get(1).get("CMB").getCanonicalForm());
    assertEquals("U", cell(0, "CMB"));
    final TelbetixObject other = new TelbetixObject("AR", "", "R1");
    other.setTesto("Other");
    // An object of another class keeps the column's CN;COL class and takes only its code R1 and
    // its text. Setting null clears the code.
    field("NAME").setTelbetixObject(other);
    assertEquals("CN;COL;R1", table.getRows().get(1).get("NAME").getCanonicalForm());
    assertEquals("Other", table.getRows().get(1).get("NAME").getTesto());
    field("NAME").setTelbetixObject(null);
    assertEquals("", cell(1, "NAME"));
  }

  /**
   * Dates are read and written in each column's layout. *YYMD stores year, month, day as given,
   * while *DMYY stores the same value day first.
   */
  @Test
  public void datesTimesBooleansAndNumbers() throws Exception {
    final SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
    assertEquals(format.parse("20260305"), field("DAY").getFieldAsDate());
    assertEquals(format.parse("20260305"), field("DMY").getFieldAsDate());
    field("DAY").setFieldAsDate(format.parse("20261231"));
    assertEquals("20261231", cell(1, "DAY"));
    assertEquals(format.parse("20261231"), field("DAY").getFieldAsDate());
    form.getInputFieldByName("DMY").setFieldAsDate(format.parse("20261217"));
    assertEquals("17122026", cell(1, "DMY"));
    assertEquals(format.parse("20261217"), form.getInputFieldByName("DMY").getFieldAsDate());
    field("DAY").setFieldAsDate(null);
    assertNull(field("DAY").getFieldAsDate());
    assertEquals("143005", new SimpleDateFormat("HHmmss").format(field("TIM").getFieldAsTime()));
    // A time of 000000 reads as null, and setting a null time clears the cell.
    field("TIM").setValue("000000");
    assertNull(field("TIM").getFieldAsTime());
    field("TIM").setFieldAsTime(null);
    assertEquals("", cell(1, "TIM"));
    assertTrue(field("CHK").getFieldAsBoolean());
    field("CHK").setFieldAsBoolean(false);
    assertFalse(field("CHK").getFieldAsBoolean());
    // BigDecimal equality counts scale, so the value must come back as 12.50, not 12.5.
    assertEquals(new BigDecimal("12.50"), field("QTY").getFieldAsNumber());
    field("QTY").setFieldAsNumber(new BigDecimal("3.5"));
    assertEquals("3.5", cell(1, "QTY"));
    field("QTY").setFieldAsInt(7);
    assertEquals(7, field("QTY").getFieldAsInt());
  }

  /**
   * For QTY, Lun 7 with Dec 2 leaves five integer digits, so the maximum is 99999.99; its minimum
   * is minus Integer.MAX_VALUE and LunNum 9 gives its size. SLD, an NRP column, starts at 0. NAME
   * has no Lun, gets 15 for both length and size, and has no maximum.
   */
  @Test
  public void modifiedLimitsAndSizes() {
    assertFalse(field("NAME").isModified());
    field("NAME").setValue("Z");
    assertTrue(field("NAME").isModified());
    assertEquals("99999.99", field("QTY").getMaxValueAsString());
    assertEquals("", field("NAME").getMaxValueAsString());
    assertEquals("-2147483647", field("QTY").getMinValueAsString());
    assertEquals("0", field("SLD").getMinValueAsString());
    assertEquals("7", field("QTY").getLength());
    assertEquals("9", field("QTY").getSize());
    assertEquals("15", field("NAME").getLength());
    assertEquals("15", field("NAME").getSize());
  }

  /**
   * From SldMax(50) Foo(a,b), Max under Sld is 50 and Min falls back to 0. A column with no
   * extension gets 100 for Max. Foo's arguments come back joined by a space, and a missing
   * attribute gives an empty string.
   */
  @Test
  public void extensionAttributes() {
    assertEquals("50", field("SLD").getExtAttributeByName("Sld", "Max"));
    assertEquals("0", field("SLD").getExtAttributeByName("Sld", "Min"));
    assertEquals("100", field("NAME").getExtAttributeByName("Sld", "Max"));
    assertEquals("a b", field("SLD").getExtAttributeByName("Foo"));
    assertEquals("", field("NAME").getExtAttributeByName("Foo"));
  }

}
