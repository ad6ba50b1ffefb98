/*
 * Immutable pairing of a Column and one TelbetixObject. getVisibileCells in TelbetixTableImpl
 * builds one per visible column of each row, and the value is null where the row lacks that code.
 */
package it.zenviro.transformer.table;

import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.io.Serializable;

/**
 * A visible cell of a table: its column and its value.
 */
public class Cell implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Column column;
    private final TelbetixObject value;

    public Cell(Column column, TelbetixObject value) {
        this.column = column;
        this.value = value;
    }

    public Column getColumn() {
        return column;
    }

    public TelbetixObject getValue() {
        return value;
    }

}
