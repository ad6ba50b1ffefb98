package it.zenviro.transformer.table.form;

import it.zenviro.transformer.TelbetixDataStructure;
import it.zenviro.transformer.layout.NodeLayout;
import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.smeupobj.input.InputField;
import it.zenviro.transformer.smeupobj.input.InputFieldGroup;

import java.util.List;

/**
 * This interface implements methods for a generic telbetix form
 *
 */
public interface TelbetixForm extends TelbetixDataStructure {

    /**
     * @return inputFieldList
     */
    List<InputField> getInputFieldList();

    /**
     * @param inputFieldName
     * @return inputField
     */
    InputField getInputFieldByName(String inputFieldName);

    /**
     * @return debugInfo
     */
    String getDebugInfo();

    /**
     * @return insertEnabled
     */
    Boolean insertEnabled();

    /**
     * @return updateEnabled
     */
    Boolean updateEnabled();

    /**
     * @return deleteEnabled
     */
    Boolean deleteEnabled();

    /**
     * @return autoInit
     */
    Boolean getInitRow();

    /**
     * @return rows count
     */
    int getRowCount();

    /**
     * @return modeInsert
     */
    Boolean isInInsertMode();

    /**
     * @return modeDelete
     */
    Boolean isInDeleteMode();

    /**
     * @return modeUpdate
     */
    Boolean isInUpdateMode();

    /**
     *
     * @return lista dei campi da mostrare
     */
    List<InputField> getVisibleInputFields();

    /**
     *
     * @return commands
     */
    List<TelbetixObject> getCommands();

    /**
     * @return forms
     */
    List<NodeLayout<InputFieldGroup>> getLayouts();

    /**
     * Unlike the Boolean getters, this and isReadOnly return a primitive, so implementations must
     * yield a definite value rather than null. TelbetixFormTable answers true only when more than one
     * layout is set.
     */
    boolean isMultiFormat();

    /**
     * Callers can test this directly without a null check. Boolean getters such as isAlwaysUpdate
     * may return null, which TelbetixFormImplDSPF does, and unboxing that throws
     * NullPointerException.
     */
    boolean isReadOnly();

    /**
     * @return alwaysUpdate
     */
    Boolean isAlwaysUpdate();

    /**
     * @param alwaysUpdate
     */
    void setAlwaysUpdate(boolean alwaysUpdate);

    /**
     * @param autoInit
     */
    void setInitRow(boolean autoInit);

    /**
     * @param commands
     */
    void setCommands(List<TelbetixObject> commands);

    /**
     * @param modeDelete
     */
    void setInDeleteMode(boolean modeDelete);

    /**
     * @param modeInsert
     */
    void setInInsertMode(boolean modeInsert);

    /**
     * @param insertEnabled
     */
    void setInsertEnabled(boolean insertEnabled);

    /**
     * @param layouts
     */
    void setLayouts(List<NodeLayout<InputFieldGroup>> layouts);

    /**
     * @param updateEnabled
     */
    void setUpdateEnabled(boolean updateEnabled);

    /**
     * @param deleteEnabled
     */
    void setDeleteEnabled(boolean deleteEnabled);

    /**
     * Read only form
     * 
     */
    void setReadOnly(boolean readOnly);

}
