package it.zenviro.transformer.edt;

import it.zenviro.loocup.connector.reader.TelbeTixMessage;

import java.io.Serializable;
import java.util.List;

/**
 * The result of an EDT FUN: the messages of its answer and the debug info of the run.
 */
public class EDTData implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<TelbeTixMessage> messages;

    private String debugInfo;

    public List<TelbeTixMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<TelbeTixMessage> messages) {
        this.messages = messages;
    }

    public String getDebugInfo() {
        return debugInfo;
    }

    public void setDebugInfo(String debugInfo) {
        this.debugInfo = debugInfo;
    }

}
