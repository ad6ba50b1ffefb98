package it.zenviro.transformer;

import it.zenviro.loocup.connector.reader.Action;
import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.loocup.connector.reader.UIPopup;
import it.zenviro.setup.TelbetixVariables;

import java.io.Serializable;
import java.util.List;

/**
 * What every result of a FUN carries besides its own data: setup, messages, variables, popup, the
 * FUN and its actions.
 */
public interface TelbetixDataStructure extends Serializable {

  Setup getSetup();

  void setSetup(Setup setup);

  List<TelbeTixMessage> getMessages();

  TelbetixVariables getVariables();

  void setVariables(TelbetixVariables telbetixVariables);

  UIPopup getUIPopup();

  void setUIPopup(UIPopup popup);

  String getFun();

  void setFun(String fun);

  List<Action> getActions();

  void setActions(List<Action> actions);

}
