/*
 * Stores the pieces of an EXC result that TelbetixEXC exposes: debug info, messages, setup,
 * variables, a data string and the link and document flags. Each accessor reads or writes its
 * field directly with no checks, and object fields stay null until set. Popup, FUN and actions are
 * not kept: their getters return null and their setters do nothing.
 */
package it.zenviro.transformer.exc;

import it.zenviro.loocup.connector.reader.Action;
import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.loocup.connector.reader.UIPopup;
import it.zenviro.setup.TelbetixVariables;

import java.util.List;

public class TelbetixEXCImpl implements TelbetixEXC {

    private static final long serialVersionUID = 1L;

    private String debugInfo;

    private List<TelbeTixMessage> messages;

    private Setup setup;

    private TelbetixVariables variables;

    /**
     * Stored as given; nothing here parses it or ties it to the link and document flags.
     */
    private String data;
    
    /**
     * Both flags stay false until their setters are called.
     */
    private boolean link;

    private boolean document;

    @Override
    public TelbetixVariables getVariables() {
        return variables;
    }

    @Override
    public void setVariables(TelbetixVariables telbetixVariables) {
        this.variables=telbetixVariables;
    }

    @Override
    public Setup getSetup() {
        return setup;
    }

    @Override
    public void setSetup(Setup setup) {
        this.setup = setup;
    }

    @Override
    public String getDebugInfo() {
        return debugInfo;
    }

    @Override
    public void setDebugInfo(String debugInfo) {
        this.debugInfo = debugInfo;
    }

    @Override
    public void setMessages(List<TelbeTixMessage> msgs) {
        this.messages = msgs;
    }

    @Override
    public List<TelbeTixMessage> getMessages() {
        return this.messages;
    }

    @Override
    public void setData(String data) {
        this.data = data;
    }


    @Override
    public String getData() {
        return this.data;
    }

    @Override
    public boolean isLink() {
        return link;
    }

    @Override
    public void setLink(boolean link) {
        this.link = link;
    }

    @Override
    public boolean isDocument() {
        return document;
    }

    @Override
    public void setDocument(boolean document) {
        this.document = document;
    }

    @Override
    public UIPopup getUIPopup() {
        // Always null; setUIPopup below drops its argument, as setFun and setActions do with
        // theirs.
        return null;
    }

    @Override
    public void setUIPopup(UIPopup popup) {

    }

    @Override
    public void setFun(String fun) {

    }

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
