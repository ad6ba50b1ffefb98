/*
 * Runs a FUN string as a query over a connection and turns the resulting XML event stream into an
 * EDTData holding the messages and the statement's debug info. The connection comes from the
 * constructor or the setter and must be set before transform is called, or prepareStatement is
 * invoked on null. In transform the query's reader is wrapped first in a SetupEventReader and then
 * in a MessageEventReader, drained to the end, and only then asked for its messages. Stream errors
 * are logged and rethrown as ConversionException, TelbeTixException is logged and rethrown
 * unchanged, and the setup reader is closed whenever it was created.
 */
package it.zenviro.transformer.edt;

import it.zenviro.loocup.connector.Connection;
import it.zenviro.loocup.connector.PreparedStatement;
import it.zenviro.loocup.connector.TelbeTixException;
import it.zenviro.loocup.connector.reader.MessageEventReader;
import it.zenviro.loocup.connector.reader.SetupEventReader;
import it.zenviro.transformer.ConversionException;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;

/**
 * Transformer for FUN to EDT data structure
 */
public class FUNToEDT {

    private static final Logger LOGGER = Logger.getLogger(FUNToEDT.class.getName());
    
    private Connection connection;

    /**
     * Pulls and discards every remaining event, leaving the reader exhausted; an already-exhausted
     * reader returns at once.
     */
    private static void readAll(XMLEventReader telbetixXMLEventReader) throws XMLStreamException {
        while (telbetixXMLEventReader.hasNext()) {
            telbetixXMLEventReader.nextEvent();
        }
    }

    public FUNToEDT() {
    }

    public FUNToEDT(Connection connection) {
        this.connection = connection;
    }

    /**
     *
     * @return The connection
     */
    public Connection getConnection() {
        return connection;
    }

    /**
     *
     * @param connection The connection to use
     */
    public void setConnection(Connection connection) {
        this.connection = connection;
    }

    /**
     *
     * @param funAsString the FUN as String
     * @return the data for the given FUN
     */
    public EDTData transform(String funAsString) {
        EDTData edtData = new EDTData();
        LOGGER.log(Level.FINEST, "Transforming fun: {0}", funAsString);
        PreparedStatement preparedStatement = getConnection().prepareStatement(funAsString);
        // Declared outside the try so the finally block can close it; it stays null if
        // executeQuery throws, which the null check guards.
        SetupEventReader setupEventReader = null;
        try {
            XMLEventReader xmlEventReader = preparedStatement.executeQuery();
            setupEventReader = new SetupEventReader(xmlEventReader);
            MessageEventReader messageEventReader = new MessageEventReader(setupEventReader);
            readAll(messageEventReader);
            // Messages are read only after readAll has consumed the whole stream.
            edtData.setMessages(messageEventReader.getMessages());
            edtData.setDebugInfo(preparedStatement.getDebugInfo());
        } catch (XMLStreamException ex) {
            LOGGER.log(Level.SEVERE, null, ex);
            throw new ConversionException(ex.getMessage());
        } catch (TelbeTixException ex) {
            LOGGER.log(Level.SEVERE, null, ex);
            throw ex;
        } finally {
            // A failure while closing is logged and swallowed, so it neither replaces an exception
            // thrown from the try nor prevents the normal return.
            try {
                if (null != setupEventReader) {
                    setupEventReader.close();
                }
            } catch (XMLStreamException exception) {
                LOGGER.log(Level.SEVERE, exception.getMessage());
            }
        }
        return edtData;

    }
}
