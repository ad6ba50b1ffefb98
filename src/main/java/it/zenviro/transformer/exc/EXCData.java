/*
 * Holds the messages, setup and variables of an EXC result behind the TelbetixDataStructure
 * interface; popup, FUN and actions are not stored, so their getters return null and their setters
 * ignore the argument.
 */
package it.zenviro.transformer.exc;

import it.zenviro.loocup.connector.reader.Action;
import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.loocup.connector.reader.UIPopup;
import it.zenviro.setup.TelbetixVariables;
import it.zenviro.transformer.TelbetixDataStructure;

import java.util.List;

public class EXCData implements TelbetixDataStructure {

    private static final long serialVersionUID = 1L;

    /**
     * Null until setMessages is called; the list is stored as given.
     */
    private List<TelbeTixMessage> messages;

    private Setup setup;

    private TelbetixVariables variables;

    @Override
    public Setup getSetup() {
        return setup;
    }

    @Override
    public void setSetup(Setup setup) {
        this.setup = setup;
    }

    @Override
    public List<TelbeTixMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<TelbeTixMessage> messages) {
        this.messages = messages;
    }

    @Override
    public TelbetixVariables getVariables() {
        return variables;
    }

    @Override
    public void setVariables(TelbetixVariables telbetixVariables) {
        this.variables=telbetixVariables;
    }


    /**
     * Always null: this structure carries no popup, and setUIPopup discards its argument.
     */
    @Override
    public UIPopup getUIPopup() {
        return null;
    }

    @Override
    public void setUIPopup(UIPopup popup) {

    }

    @Override
    public void setFun(String fun) {

    }

    /**
     * Always null because setFun keeps nothing; the same holds for getActions and setActions
     * below.
     */
    @Override
    public String getFun() {
        return null;
    }

    @Override
    public void setActions(List<Action> actions) {

    }

    @Override
    public List<Action> getActions() {
        return null;
    }

}
