/*
 * Builds five result holders from the transformer packages and checks, with plain setters and
 * getters, which values each keeps. The EXC and FBK data differ on the FUN: the first is expected
 * to give null after a set, while the second returns what was set.
 */
package it.zenviro.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import it.zenviro.loocup.connector.reader.Action;
import it.zenviro.transformer.exc.EXCData;
import it.zenviro.transformer.exc.TelbetixEXCImpl;
import it.zenviro.transformer.fbk.FBKData;
import it.zenviro.transformer.table.form.InputPanelResponse;
import it.zenviro.transformer.table.form.TelbetixFormImplDSPF;

import org.junit.Test;

public class ResultHoldersTest {

  @Test
  public void resultHoldersKeepWhatTheyAreMeantTo() {
    final EXCData exc = new EXCData();
    exc.setFun("F(A;B;C)");
    assertNull(exc.getFun());
    final TelbetixEXCImpl excImpl = new TelbetixEXCImpl();
    excImpl.setData("offer.pdf");
    excImpl.setLink(true);
    // A link is expected not to count as a document, and its actions start as null. The input
    // panel response below instead starts with a list that can be added to.
    assertTrue(excImpl.isLink() && !excImpl.isDocument());
    assertNull(excImpl.getActions());
    final FBKData fbk = new FBKData();
    fbk.setFun("F(A;B;C)");
    assertEquals("F(A;B;C)", fbk.getFun());
    final InputPanelResponse response = new InputPanelResponse();
    response.getActions().add(new Action("F(A;B;C)"));
    assertEquals(1, response.getActions().size());
    final TelbetixFormImplDSPF dspf = new TelbetixFormImplDSPF();
    assertFalse(dspf.isReadOnly());
    dspf.setReadOnly(true);
    assertTrue(dspf.isReadOnly());
    // A new DSPF form starts writable and already reports one row.
    assertEquals(1, dspf.getRowCount());
  }

}
