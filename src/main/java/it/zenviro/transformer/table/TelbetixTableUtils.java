package it.zenviro.transformer.table;

import it.zenviro.transformer.Service;
import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

public class TelbetixTableUtils {

    private static final String COLUMN_TAG_NAME = "Colonna";

    private static final String GRID_TAG_NAME = "Griglia";

    private static String attribute(StartElement element, String name) {
        final Attribute attribute = element.getAttributeByName(new QName(name));
        return null == attribute ? null : attribute.getValue();
    }

    /**
     * Reads the "Colonna" elements that follow, up to the start of {@code stopTag} or the closing
     * tag of the grid, which are left unread. An attribute the element lacks stays null.
     *
     * @return the columns by code, in the order they come
     */
    public static LinkedHashMap<String, Column> extractColumns(XMLEventReader reader, String stopTag) throws XMLStreamException {
        final LinkedHashMap<String, Column> columns = new LinkedHashMap<>();
        while (reader.hasNext()) {
            final XMLEvent event = reader.peek();
            if ((event.isStartElement() && stopTag.equals(event.asStartElement().getName().getLocalPart()))
                    || (event.isEndElement() && GRID_TAG_NAME.equals(event.asEndElement().getName().getLocalPart()))) {
                break;
            }
            reader.nextEvent();
            if (event.isStartElement() && COLUMN_TAG_NAME.equals(event.asStartElement().getName().getLocalPart())) {
                final StartElement element = event.asStartElement();
                final Column column = new Column(attribute(element, "Cod"), attribute(element, "Txt"), attribute(element, "Ogg"));
                column.setIO(attribute(element, "IO"));
                column.setLun(attribute(element, "Lun"));
                column.setDecimalPrecision(attribute(element, "Dec"));
                column.setLunNum(attribute(element, "LunNum"));
                column.setObb(attribute(element, "Obb"));
                column.setGraphComp(attribute(element, "GraphComp"));
                column.setETxt(attribute(element, "ETxt"));
                column.setExtension(attribute(element, "Extension"));
                columns.put(column.getCode(), column);
            }
        }
        return columns;
    }

    /**
     * @return one object of each column's class, its codice taken from the element's attribute of
     *         the column's code (empty where it has none)
     */
    public static Map<String, TelbetixObject> toRow(Service service, Collection<Column> columns, StartElement startElement) {
        final Map<String, TelbetixObject> row = new LinkedHashMap<>();
        for (Column column : columns) {
            final String codice = attribute(startElement, column.getCode());
            row.put(column.getCode(), new TelbetixObject(column.getCanonicalForm() + ";" + (null == codice ? "" : codice)));
        }
        return row;
    }

}
