/*
 * Scans an XML event stream once and fills an EmulationRequest from the text of its StackCode and
 * Buffer elements, then derives the FUN from the fixed-width buffer. Two flags track whether the
 * reader is inside each element: start and end tags set and clear them, and character events are
 * appended to whichever field is open. After the stream is exhausted the buffer is inspected: an
 * "*ACTION" operation takes the trimmed tail as the FUN, otherwise the FUN is everything from the
 * first "F(" onward.
 */
package it.zenviro.transformer.emulator;

import java.io.Serializable;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

public class XMLToEmulationRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final String STACK_TAG_NAME = "StackCode";

    private static final String BUFFER_TAG_NAME = "Buffer";

    /**
     * Consumes the reader to its end but does not close it, leaving that to the caller. Fields
     * whose element is absent stay null, and fun stays null unless the buffer rule below finds
     * one.
     */
    public static EmulationRequest toEmulationRequest(final XMLEventReader xmlEventReader) throws XMLStreamException {
        EmulationRequest request = new EmulationRequest();
        boolean inStack = false;
        boolean inBuffer = false;
        while (xmlEventReader.hasNext()) {
            XMLEvent event = xmlEventReader.nextEvent();
            if (event.isStartElement()) {
                StartElement elem = event.asStartElement();
                String tagname = elem.getName().getLocalPart();
                if (null != tagname) {
                    switch (tagname) {
                        case STACK_TAG_NAME:
                            inStack = true;
                            break;
                        case BUFFER_TAG_NAME:
                            inBuffer = true;
                            break;
                        default:
                            break;
                    }
                }
            } else if (event.isEndElement()) {
                EndElement elem = event.asEndElement();
                String tagname = elem.getName().getLocalPart();
                if (null != tagname) {
                    switch (tagname) {
                        case STACK_TAG_NAME:
                            inStack = false;
                            break;
                        case BUFFER_TAG_NAME:
                            inBuffer = false;
                            break;
                    }
                }
            } else if (event.isCharacters()) {
                if (inBuffer) {
                    // StAX may split an element's text into several chunks (at entities, for
                    // instance), so each chunk is appended; Buffer wins when both are open.
                    request.setBuffer((null == request.getBuffer() ? "" : request.getBuffer()) + event.asCharacters().getData());
                } else if (inStack) {
                    request.setStack((null == request.getStack() ? "" : request.getStack()) + event.asCharacters().getData());
                }
            }
        }
        String buffer = request.getBuffer();
        // The buffer is fixed-width: the operation sits at columns 41-50, the FUN starts at column 69
        if (buffer != null && buffer.length() > 70) {
            String operation = buffer.substring(41, 51);
            String fun = buffer.substring(69);
            // Trimming lets "*ACTION" match however it is padded within its 10-character field.
            if ("*ACTION".equals(operation.trim())) {
                request.setFun(fun.trim());
            } else {
                // The search covers the whole buffer, not just the tail, and the match runs
                // untrimmed to the buffer's end; with no "F(" present, fun stays null.
                int idx = buffer.indexOf("F(");
                if (idx > -1) {
                    request.setFun(buffer.substring(idx));
                }
            }
        }
        return request;
    }
}
