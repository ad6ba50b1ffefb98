/*
 * Gives a minimal TelbetixForm that keeps only three pieces of state: the message list, the setup
 * and a read-only flag. The row count is fixed at one. Some getters return null. Many other
 * getters and setters throw UnsupportedOperationException, so callers must not reach them with
 * this class. setFun, setUIPopup and setActions discard their argument.
 */
package it.zenviro.transformer.table.form;

import it.zenviro.loocup.connector.reader.Action;
import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.loocup.connector.reader.UIPopup;
import it.zenviro.setup.TelbetixVariables;
import it.zenviro.transformer.layout.NodeLayout;
import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.smeupobj.input.InputField;
import it.zenviro.transformer.smeupobj.input.InputFieldGroup;

import java.util.List;

public class TelbetixFormImplDSPF implements TelbetixForm {

    private static final long serialVersionUID = 1L;
    private List<TelbeTixMessage> messages;
    private Setup setup;
    /**
     * Boxed, so a form never set stays null. isReadOnly maps that null to false.
     */
    private Boolean readOnly;

    @Override
    public Boolean deleteEnabled() {
        // Throws rather than returning a value. Capability checks must not be sent to this class.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<TelbetixObject> getCommands() {
        // Returns null and not an empty list, so callers must check for null before they iterate.
        return null;
    }

    @Override
    public String getDebugInfo() {
        return null;
    }

    @Override
    public String getFun() {
        return null;
    }

    @Override
    public Boolean getInitRow() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public InputField getInputFieldByName(String inputFieldName) {
        // Returns null for every name, which is the same result TelbetixFormTable gives when no
        // field matches.
        return null;
    }

    @Override
    public List<InputField> getInputFieldList() {
        return null;
    }

    @Override
    public List<NodeLayout<InputFieldGroup>> getLayouts() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<TelbeTixMessage> getMessages() {
        return messages;
    }

    @Override
    public int getRowCount() {
        // A constant that does not depend on any content held by this object.
        return 1;
    }

    @Override
    public Setup getSetup() {
        return setup;
    }

    @Override
    public UIPopup getUIPopup() {
        return null;
    }

    @Override
    public TelbetixVariables getVariables() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<InputField> getVisibleInputFields() {

        return null;
    }

    @Override
    public Boolean insertEnabled() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Boolean isAlwaysUpdate() {
        return null;
    }

    @Override
    public Boolean isInDeleteMode() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Boolean isInInsertMode() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Boolean isInUpdateMode() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean isReadOnly() {
        // Tests for null before unboxing. A form never set gives false, and after
        // setReadOnly(true) it gives true.
        return readOnly != null && readOnly;
    }

    @Override
    public void setAlwaysUpdate(boolean alwaysUpdate) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setCommands(List<TelbetixObject> commands) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setDeleteEnabled(boolean deleteEnabled) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * The argument is discarded, so getFun keeps returning null.
     */
    @Override
    public void setFun(String fun) {
    }

    @Override
    public void setInDeleteMode(boolean modeDelete) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setInInsertMode(boolean modeInsert) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setInitRow(boolean autoInit) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setInsertEnabled(boolean insertEnabled) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setLayouts(List<NodeLayout<InputFieldGroup>> layouts) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setMessages(List<TelbeTixMessage> messages) {
        // Stores the reference as given. getMessages returns null until this is called.
        this.messages = messages;
    }

    @Override
    public void setReadOnly(boolean readOnly) {
        // Autoboxed into the field. After the first call it is never null again.
        this.readOnly = readOnly;
    }

    @Override
    public void setSetup(Setup setup) {
        this.setup = setup;
    }

    /**
     * The popup is discarded, so getUIPopup always returns null.
     */
    @Override
    public void setUIPopup(UIPopup popup) {
    }

    @Override
    public void setUpdateEnabled(boolean updateEnabled) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setVariables(TelbetixVariables telbetixVariables) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Boolean updateEnabled() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean isMultiFormat() {
        // Unlike the other primitive getter, isReadOnly, this has no value to give and throws.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * The actions are discarded. getActions returns null and not the list passed in.
     */
    @Override
    public void setActions(List<Action> actions) {
    }

    @Override
    public List<Action> getActions() {
        return null;
    }

}
