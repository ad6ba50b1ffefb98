/*
 * Checks how an emulation request is read: the stack code, the raw buffer and the FUN found inside
 * the buffer, both through a connection and straight from a reader.
 */
package it.zenviro.transformer.emulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import it.zenviro.loocup.connector.Connection;
import it.zenviro.loocup.connector.TelbeTixException;
import it.zenviro.transformer.ConversionException;
import it.zenviro.transformer.Xml;

import org.junit.Test;

public class EmulationRequestTest {

  private static EmulationRequest request(String buffer) throws Exception {
    return XMLToEmulationRequest.toEmulationRequest(Xml.reader("<R><Buffer>" + buffer + "</Buffer></R>"));
  }

  @Test
  public void emulationRequestFromFun() {
    // HEAD padded to 41 characters and *ACTION padded to 28 put the FUN text at offset 69. The
    // expected FUN has the spaces around it dropped.
    final String buffer = String.format("%-41s%-28s%s", "HEAD", "*ACTION", "  F(EXB;S;M) 1(CN;COL;A1)  ");
    final FUNToEmulationRequest transformer = new FUNToEmulationRequest(new Connection(
        fun -> "<R><StackCode>S1</StackCode><Buffer>" + buffer + "</Buffer></R>"));
    final EmulationRequest request = transformer.transform("F(EMU;S;M)");
    assertEquals("S1", request.getStack());
    assertEquals(buffer, request.getBuffer());
    assertEquals("F(EXB;S;M) 1(CN;COL;A1)", request.getFun());
    assertTrue(request.getDebugInfo().contains("F(EMU;S;M)"));
  }

  @Test
  public void funFromTheBuffer() throws Exception {
    // In an 80-character buffer the expected FUN runs from offset 3 to the end, trailing padding
    // included. A 70-character buffer, or one with no F(, gives null.
    final String buffer = String.format("%-80s", "xx F(A;B;C) 1(D;E;F)");
    assertEquals(buffer.substring(3), request(buffer).getFun());
    assertNull(request(String.format("%-70s", "xx F(A;B;C)")).getFun());
    assertNull(request(String.format("%-80s", "no fun")).getFun());
  }

  @Test
  public void textSplitAtEntitiesComesBackWhole() throws Exception {
    // A StAX reader may report text around &amp; and &lt; as several events, so these values check
    // that the pieces are joined.
    final EmulationRequest request = XMLToEmulationRequest.toEmulationRequest(
        Xml.reader("<R><StackCode>S&amp;1</StackCode><Buffer>A&amp;B&lt;C</Buffer></R>"));
    assertEquals("S&1", request.getStack());
    assertEquals("A&B<C", request.getBuffer());
  }

  @Test(expected = TelbeTixException.class)
  public void anUnanswerableFunIsRethrown() {
    // The stub throws TelbeTixException when the server function answers null, and the transformer
    // is expected to let it through unwrapped.
    new FUNToEmulationRequest(new Connection(fun -> null)).transform("F(EMU;S;M)");
  }

  @Test(expected = ConversionException.class)
  public void aBrokenAnswerGivesConversionException() {
    new FUNToEmulationRequest(new Connection(fun -> "<R><Buffer>")).transform("F(EMU;S;M)");
  }

}
