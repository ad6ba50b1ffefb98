/*
 * Carries the data of a 'Feedback Documentale' (messages, setup, variables, debug info and FUN)
 * through TelbetixDataStructure, each held in a plain field read and written by its own accessor.
 * Unlike the EXC structures it keeps the FUN, but popup and actions are still dropped: their
 * setters ignore the argument and their getters return null.
 */
package it.zenviro.transformer.fbk;

import it.zenviro.loocup.connector.reader.Action;
import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.loocup.connector.reader.UIPopup;
import it.zenviro.setup.TelbetixVariables;
import it.zenviro.transformer.TelbetixDataStructure;

import java.util.List;

/**
 *
 *
 * Class that contains the data of a 'Feedback Documentale'.
 *
 */
public class FBKData implements TelbetixDataStructure {

    private static final long serialVersionUID = 1L;

    private List<TelbeTixMessage> messages;

    private Setup setup;

    private TelbetixVariables variables;

    private String debugInfo;

    /**
     * Null until setFun is called; stored untouched, with no trimming or validation.
     */
    private String fun;

    public String getDebugInfo() {
        return debugInfo;
    }

    @Override
    public String getFun() {
        return fun;
    }

	@Override
    public List<TelbeTixMessage> getMessages() {
        return messages;
    }

	@Override
    public Setup getSetup() {
        return setup;
    }

    @Override
    public UIPopup getUIPopup() {
        // Always null; setUIPopup keeps nothing, so a popup passed to it is lost.
        return null;
    }

    @Override
    public TelbetixVariables getVariables() {
        return variables;
    }


    public void setDebugInfo(String debugInfo) {
        this.debugInfo = debugInfo;
    }

	@Override
    public void setFun(String fun) {
        this.fun = fun;
    }

    public void setMessages(List<TelbeTixMessage> messages) {
        this.messages = messages;
    }

	@Override
    public void setSetup(Setup setup) {
        this.setup = setup;
    }

    @Override
    public void setUIPopup(UIPopup popup) {

    }

    @Override
    public void setVariables(TelbetixVariables telbetixVariables) {
        this.variables=telbetixVariables;
    }

    @Override
    public void setActions(List<Action> actions) {

    }

    @Override
    public List<Action> getActions() {
        return null;
    }
}
