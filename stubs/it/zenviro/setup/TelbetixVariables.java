package it.zenviro.setup;

import java.util.LinkedHashMap;

/**
 * Stand-in for the setup module's variables: an answer's variables, name to value.
 */
public class TelbetixVariables extends LinkedHashMap<String, String> {

  private static final long serialVersionUID = 1L;

}
