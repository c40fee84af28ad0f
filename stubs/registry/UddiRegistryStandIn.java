/*
 * Registry stand-in, for the tests and the README's runs only: not part of the library.
 * A real UDDI v2 registry, the jUDDI 2.0.1 engine over an in-memory Derby database (settings in
 * stubs/juddi.properties), behind the smallest SOAP/HTTP front, since the jUDDI jar has none. It
 * serves /uddi/inquiry and /uddi/publish on 127.0.0.1: the SOAP body's request element goes to the
 * engine through jUDDI's own handlers, and the engine's answer, or its error as a SOAP fault that
 * carries the dispositionReport, goes back as the SOAP response.
 */
package registry;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.juddi.datatype.RegistryObject;
import org.apache.juddi.error.FatalErrorException;
import org.apache.juddi.error.RegistryException;
import org.apache.juddi.error.UnsupportedException;
import org.apache.juddi.handler.HandlerMaker;
import org.apache.juddi.handler.IHandler;
import org.apache.juddi.registry.RegistryEngine;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class UddiRegistryStandIn {

    private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

    private final RegistryEngine engine;

    private final HttpServer server;

    private UddiRegistryStandIn(int port) throws IOException {
        Properties props = new Properties();
        try (InputStream in = UddiRegistryStandIn.class.getResourceAsStream("/juddi.properties")) {
            props.load(in);
        }
        engine = new RegistryEngine(props);
        engine.init();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/uddi/inquiry", this::handle);
        server.createContext("/uddi/publish", this::handle);
        server.start();
    }

    /**
     * Starts the registry on 127.0.0.1 at that port (0: a free one).
     */
    public static UddiRegistryStandIn start(int port) throws IOException {
        return new UddiRegistryStandIn(port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * Serves until stopped; the port is the first argument, 8765 by default.
     */
    public static void main(String[] args) throws IOException {
        UddiRegistryStandIn registry = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("UDDI registry stand-in at http://localhost:" + registry.getPort()
                           + "/uddi/inquiry and /uddi/publish (publishers jdoe, jdoe2); stop it with Ctrl-C");
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] answer;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document out = builder.newDocument();
            Element envelope = (Element) out.appendChild(out.createElementNS(SOAP_NS, "soapenv:Envelope"));
            Element body = (Element) envelope.appendChild(out.createElementNS(SOAP_NS, "soapenv:Body"));
            try {
                Element envelopeIn = builder.parse(exchange.getRequestBody()).getDocumentElement();
                Element request = firstElement(firstElement(envelopeIn, "Body"), null);
                if (request == null) {
                    throw new FatalErrorException("A UDDI request was not found in the SOAP message.");
                }
                IHandler handler = HandlerMaker.getInstance().lookup(request.getLocalName());
                if (handler == null) {
                    throw new UnsupportedException("Unknown UDDI operation: " + request.getLocalName());
                }
                RegistryObject result = engine.execute(handler.unmarshal(request));
                HandlerMaker.getInstance().lookup(result.getClass().getName()).marshal(result, body);
            } catch (Exception e) {
                RegistryException error = e instanceof RegistryException ? (RegistryException) e
                                          : new FatalErrorException(e.toString());
                status = 500;
                Element fault = (Element) body.appendChild(out.createElementNS(SOAP_NS, "soapenv:Fault"));
                fault.appendChild(out.createElement("faultcode")).setTextContent("soapenv:" + error.getFaultCode());
                fault.appendChild(out.createElement("faultstring")).setTextContent(error.getFaultString());
                Element detail = (Element) fault.appendChild(out.createElement("detail"));
                if (error.getDispositionReport() != null) {
                    HandlerMaker.getInstance().lookup(error.getDispositionReport().getClass().getName())
                                .marshal(error.getDispositionReport(), detail);
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(out), new StreamResult(bytes));
            answer = bytes.toByteArray();
        } catch (Exception e) {
            status = 500;
            answer = e.toString().getBytes("UTF-8");
        }
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(answer);
        }
    }

    /**
     * The first child element of parent with that local name (any name when null).
     */
    private static Element firstElement(Element parent, String name) {
        for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (name == null || name.equals(n.getLocalName()))) {
                return (Element) n;
            }
        }
        return null;
    }
}
