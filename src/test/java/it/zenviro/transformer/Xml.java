package it.zenviro.transformer;

import it.zenviro.transformer.table.TelbetixTableImpl;
import it.zenviro.transformer.table.TelbetixTableUtils;

import java.io.StringReader;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;

/** Test helper: readers over short XML, and tables read from a grid and rows of "Oggetto". */
public final class Xml {

  public static XMLEventReader reader(String xml) throws XMLStreamException {
    return XMLInputFactory.newInstance().createXMLEventReader(new StringReader(xml));
  }

  /** A table with the columns of the grid and a row from each "Oggetto" element. */
  public static TelbetixTableImpl table(String grid, String... rows) throws XMLStreamException {
    final TelbetixTableImpl table = new TelbetixTableImpl();
    table.getColumnsMap().putAll(TelbetixTableUtils.extractColumns(reader("<Griglia>" + grid + "</Griglia>"), "Oggetto"));
    for (String row : rows) {
      table.addRow(TelbetixTableUtils.toRow(null, table.getColumns(), reader(row).nextTag().asStartElement()));
    }
    return table;
  }

}
