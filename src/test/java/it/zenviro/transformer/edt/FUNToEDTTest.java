/*
 * Runs FUNToEDT over a connection whose server function answers each FUN. Checks the messages read
 * back, the debug text and the two ways the call can fail.
 */
package it.zenviro.transformer.edt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import it.zenviro.loocup.connector.Connection;
import it.zenviro.loocup.connector.TelbeTixException;
import it.zenviro.transformer.ConversionException;

import org.junit.Test;

public class FUNToEDTTest {

  /**
   * A FUN that contains BAD gets an answer that opens Messaggi and never closes it. Any other FUN
   * gets a setup and two messages, Saved with gravity 50 ahead of Sent with gravity 10.
   */
  private static final Connection CONNECTION = new Connection(fun -> fun.contains("BAD") ? "<R><Messaggi>"
      : "<R><Setup><TRE/></Setup><Messaggi><Messaggio Gravita='50' Testo='Saved'/><Messaggio Gravita='10' Testo='Sent'/></Messaggi></R>");

  @Test
  public void edtFromFun() {
    final EDTData data = new FUNToEDT(CONNECTION).transform("F(EDT;S;M)");
    assertEquals(2, data.getMessages().size());
    assertEquals("Sent", data.getMessages().get(1).getTesto());
    assertEquals("50", data.getMessages().get(0).getGravita());
    assertTrue(data.getDebugInfo().contains("F(EDT;S;M)"));
  }

  @Test(expected = TelbeTixException.class)
  public void aBlankFunThrows() {
    // The statement refuses a blank FUN before the server function is called, and the test expects
    // that TelbeTixException to reach the caller as it is.
    new FUNToEDT(CONNECTION).transform(" ");
  }

  @Test(expected = ConversionException.class)
  public void aBrokenAnswerGivesConversionException() {
    new FUNToEDT(CONNECTION).transform("F(EDT;BAD;M)");
  }

}
