package it.zenviro.transformer.exc;

import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.transformer.TelbetixDataStructure;

import java.util.List;

/**
 * The result of an EXC FUN: its data, whether that is a link or a document, and the debug info.
 */
public interface TelbetixEXC extends TelbetixDataStructure {

    String getDebugInfo();

    void setDebugInfo(String debugInfo);

    void setMessages(List<TelbeTixMessage> msgs);

    String getData();

    void setData(String data);

    boolean isLink();

    void setLink(boolean link);

    boolean isDocument();

    void setDocument(boolean document);

}
