/*
 * Turns a TelbetixTable into a TelbetixForm: table queries are forwarded by the inherited wrapper,
 * while form flags, commands, layouts and debug text are held here. At construction, and again on
 * reloadTelbetixTable, one input field is built for each column of the current table. Each field
 * is bound to this form and given the same index, so the field list must be rebuilt whenever the
 * wrapped table changes. Update mode is not stored; it is derived from the insert and delete
 * flags.
 */
package it.zenviro.transformer.table.form;

import it.zenviro.transformer.layout.NodeLayout;
import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.smeupobj.input.InputField;
import it.zenviro.transformer.smeupobj.input.InputFieldGroup;
import it.zenviro.transformer.smeupobj.input.InputFieldTelbetixTable;
import it.zenviro.transformer.table.Column;
import it.zenviro.transformer.table.TelbetixTable;
import it.zenviro.transformer.table.TelbetixTableWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class TelbetixFormTable extends TelbetixTableWrapper implements TelbetixForm {

    private static final long serialVersionUID = 1L;
    /**
     * Stays null until initInputFieldList runs. A reload replaces this list rather than clearing
     * it.
     */
    List<InputField> inputFields = null;
    /**
     * Starts empty, but setCommands accepts null, so getCommands may return null afterwards.
     */
    private List<TelbetixObject> commands = new LinkedList<>();
    private boolean insertEnabled = false;
    private boolean updateEnabled = false;
    private boolean deleteEnabled = false;
    private boolean initRow = false;
    private boolean insertMode = false;
    private boolean deleteMode = false;
    private boolean alwaysUpdate = false;
    private boolean readOnly = false;
    /**
     * When set, this value overrides the wrapped table's debug info; when null, the wrapped value
     * shows through.
     */
    private String debugInfo;
    private List<NodeLayout<InputFieldGroup>> layouts;

    /**
     * The super call must come first so getColumns already delegates to telbetixTable when
     * initInputFieldList runs.
     */
    public TelbetixFormTable(TelbetixTable telbetixTable, int index) {
        super(telbetixTable);
        // Every field built here receives the same index value.
        initInputFieldList(index);
    }

    @Override
    public Boolean deleteEnabled() {
        return deleteEnabled;
    }

    @Override
    public List<TelbetixObject> getCommands() {
        return commands;
    }

    @Override
    public String getDebugInfo() {
        // Null means nothing was set locally, so the wrapped table's value is used. setDebugInfo
        // in this class stores locally and does not forward to the wrapped table.
        if (debugInfo == null) {
            return getWrapped().getDebugInfo();
        } else {
            return debugInfo;
        }
    }

    @Override
    public Boolean getInitRow() {
        return initRow;
    }

    @Override
    public InputField getInputFieldByName(String inputFieldName) {
        InputField inputField = null;
        // A linear scan that returns the first field whose name equals the argument. An empty list
        // gives null, and a null name throws NullPointerException on equals.
        Iterator<InputField> iterator = getInputFieldList().iterator();
        while (iterator.hasNext()) {
            inputField = iterator.next();
            if (inputFieldName.equals(inputField.getName())) {
                break;
            } else {
                // Reset so that, when the loop ends without a match, the last field checked is not
                // returned.
                inputField = null;
            }
        }
        return inputField;
    }

    @Override
    public List<InputField> getInputFieldList() {
        return inputFields;
    }

    @Override
    public List<NodeLayout<InputFieldGroup>> getLayouts() {
        return layouts;
    }

    @Override
    public List<InputField> getVisibleInputFields() {
        List<InputField> vf = new LinkedList<>();
        // Keeps, in list order, the fields whose IO is not "H". The result is a new list, so
        // changes to it do not affect inputFields.
        getInputFieldList().stream().filter((f)->(!f.getIO().equals("H"))).forEach((f)->{ vf.add(f); });
        return vf;
    }

    private void initInputFieldList(int index) {
        inputFields = new ArrayList<>();
        // Builds one field per column in getColumns order, hidden columns included. Each field is
        // named with the column code.
        Iterator<Column> iterator = this.getColumns().iterator();
        while (iterator.hasNext()) {
            Column column = iterator.next();
            // The field is bound to this form and not to the raw table, so what it reads goes
            // through the current delegate.
            InputFieldTelbetixTable inputField = new InputFieldTelbetixTable(this);
            inputField.setIndex(index);
            inputField.setName(column.getCode());
            // Done after the index and name are set, so the old value and the current value start
            // out equal.
            inputField.setOldValue(inputField.getValue());
            inputFields.add(inputField);
        }
    }

    @Override
    public Boolean insertEnabled() {
        return insertEnabled;
    }

    @Override
    public Boolean isAlwaysUpdate() {
        return alwaysUpdate;
    }

    @Override
    public Boolean isInDeleteMode() {
        return deleteMode;
    }

    @Override
    public Boolean isInInsertMode() {
        return insertMode;
    }

    @Override
    public Boolean isInUpdateMode() {
        // For example, insert false and delete false gives true, while insert true gives false.
        // There is no setter for update mode.
        return !isInInsertMode() && !isInDeleteMode();
    }

    @Override
    public boolean isMultiFormat() {
        // For example, null layouts give false, one layout gives false, and two give true.
        return (this.getLayouts() != null && this.getLayouts().size() > 1);
    }

    @Override
    public boolean isReadOnly() {
        return readOnly;
    }

    public void reloadTelbetixTable(TelbetixTable telbetixTable, int index) {
        // The target is swapped first so that initInputFieldList reads the new table's columns.
        // Flags, layouts and commands are kept as they are.
        this.setWrapped(telbetixTable);
        initInputFieldList(index);
    }

    @Override
    public void setAlwaysUpdate(boolean alwaysUpdate) {
        this.alwaysUpdate = alwaysUpdate;
    }

    @Override
    public void setCommands(List<TelbetixObject> commands) {
        this.commands = commands;
    }

    @Override
    public void setDebugInfo(String debugInfo) {
        this.debugInfo = debugInfo;
    }

    @Override
    public void setDeleteEnabled(boolean deleteEnabled) {
        this.deleteEnabled = deleteEnabled;
    }

    @Override
    public void setInDeleteMode(boolean modeDelete) {
        this.deleteMode = modeDelete;
    }

    @Override
    public void setInInsertMode(boolean modeInsert) {
        this.insertMode = modeInsert;
    }

    @Override
    public void setInitRow (boolean autoInit) {
        this.initRow = autoInit;
    }

    @Override
    public void setInsertEnabled(boolean insertEnabled) {
        this.insertEnabled = insertEnabled;
    }

    @Override
    public void setLayouts(List<NodeLayout<InputFieldGroup>> layouts) {
        this.layouts = layouts;
    }

    @Override
    public void setUpdateEnabled(boolean updateEnabled) {
        this.updateEnabled = updateEnabled;
    }

    @Override
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    @Override
    public String toString() {
        return "TelbetixFormImplTable{" + "inputFields=" + inputFields + ", insertEnabled=" + insertEnabled + ", updateEnabled=" + updateEnabled + ", deleteEnabled=" + deleteEnabled + ", autoInit=" + initRow + ", insertMode=" + insertMode + ", debugInfo=" + debugInfo + '}';
    }

    @Override
    public Boolean updateEnabled() {
        // This is the permission flag. It does not depend on isInUpdateMode.
        return updateEnabled;
    }
}
