package it.zenviro.transformer.table.form;

import it.zenviro.loocup.connector.reader.Action;
import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.setup.TelbetixVariables;

import java.util.LinkedList;
import java.util.List;

/**
 * Object that contains response for input panel requests
 *
 */
public class InputPanelResponse {

    /** True to update the displayed panel; false otherwise */
    boolean update = false;

    /** True to reload layout; false otherwise */
    boolean reloadlayout = false;

    /** Contains new variables of queries */
    TelbetixVariables variables;

    /** String for debug */
    String debuginfo;

    /** List of messages for the table */
    private List<TelbeTixMessage> messages = new LinkedList<>();

    /**
     * Final and without a setter: callers fill this same list through getActions.
     */
    private final List<Action> actions = new LinkedList<>();

    /**
     * Constructor
     */
    public InputPanelResponse() {
    }

    /**
     * Returns the internal list, not a copy, so actions added by the caller become part of this
     * response.
     */
    public List<Action> getActions() {
        return actions;
    }

    
    /**
     * Get debug info
     *
     * @return Debug string
     */
    public String getDebugInfo() {

        return debuginfo;
    }

    /**
     * Get messages
     *
     * @return Messages for displayed table
     */
    public List<TelbeTixMessage> getMessages() {

        return messages;
    }

    public TelbetixVariables getVariables() {

        return variables;
    }

    /**
     * Reload layouts?
     *
     * @return True to reload layouts; false otherwise
     */
    public boolean isReloadLayout() {
        return reloadlayout;
    }

    /**
     * Are variables updated
     *
     * @return true if variables are changed
     */
    public boolean isUpdate() {
        return update;
    }

    /**
     * Set string for debug
     *
     * @param debuginfo String for debug
     */
    public void setDebugInfo(String debuginfo) {
        this.debuginfo = debuginfo;
    }

    /**
     * Set messages
     *
     * @param messages Messages for displayed table
     */
    public void setMessages(List<TelbeTixMessage> messages) {
        // Replaces the list outright; a null argument makes getMessages return null afterwards.
        this.messages = messages;
    }

    /**
     * Set reload layout
     *
     * @param reload True to reload layouts
     */
    public void setReloadLayout(boolean reload) {
        reloadlayout = reload;
    }

    /**
     * Update variables
     *
     * @param update True to update Variables
     */
    public void setUpdate(boolean update) {
        this.update = update;
    }

    /**
     * Set Telbetix variables
     *
     * @param variables Variables to set
     */
    public void setVariables(TelbetixVariables variables) {
        this.variables = variables;
    }

    @Override
    public String toString() {
        // Only update and variables are printed; reloadlayout, messages, actions and debuginfo are
        // left out.
        return "InputPanelResponse{" + "update=" + update + ", variables=" + variables + '}';
    }

}
