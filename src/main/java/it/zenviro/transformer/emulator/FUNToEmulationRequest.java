/*
 * Runs a FUN string as a query over a connection and parses the returned XML into an
 * EmulationRequest carrying the statement's debug info. The connection must be set through the
 * constructor or setter before transform is called. Parsing is delegated to XMLToEmulationRequest,
 * and the query's reader is closed in the finally block whenever executeQuery returned one.
 * XMLStreamException is logged and rethrown as ConversionException, while TelbeTixException is
 * logged and rethrown unchanged.
 */
package it.zenviro.transformer.emulator;

import it.zenviro.loocup.connector.Connection;
import it.zenviro.loocup.connector.PreparedStatement;
import it.zenviro.loocup.connector.TelbeTixException;
import it.zenviro.transformer.ConversionException;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;

/**
 * Transformer for FUN to Emulation Request data structure
 */
public class FUNToEmulationRequest {

    private static final Logger LOGGER = Logger.getLogger(FUNToEmulationRequest.class.getName());

    

    private Connection connection;

    public FUNToEmulationRequest() {
    }

    public FUNToEmulationRequest(Connection connection) {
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
     *
     * @return The emulation request corresponding to the given FUN
     */
    public EmulationRequest transform(String funAsString) {
        EmulationRequest request = null;
        PreparedStatement preparedStatement = getConnection().prepareStatement(funAsString);
        // Kept outside the try so finally can close it; it stays null when executeQuery throws.
        XMLEventReader xmlEventReader = null;
        try {
            xmlEventReader = preparedStatement.executeQuery();
            request = XMLToEmulationRequest.toEmulationRequest(xmlEventReader);
            // Debug info is taken from the statement only after parsing has finished.
            request.setDebugInfo(preparedStatement.getDebugInfo());
        } catch (XMLStreamException ex) {
            LOGGER.log(Level.SEVERE, null, ex);
            throw new ConversionException(ex.getMessage());
        } catch (TelbeTixException ex) {
            LOGGER.log(Level.SEVERE, null, ex);
            throw ex;
        } finally {
            // Close errors are only logged, so they never hide an exception from the try block or
            // stop the return.
            try {
                if (null != xmlEventReader) {
                    xmlEventReader.close();
                }
            } catch (XMLStreamException exception) {
                LOGGER.log(Level.SEVERE, exception.getMessage());
            }
        }

        return request;

    }
}
