package it.zenviro.setup;

/**
 * Stand-in for the setup module's keys: the parts of an answer's "Setup" element.
 */
public enum SetupKey {
  TRE, ACC
}
