// Stand-in for the container's atg.xml.XMLFileException: an XML file could not be read or is not
// well-formed XML.
package atg.xml;

public class XMLFileException extends Exception {
  public XMLFileException(String pMessage) { super(pMessage); }
  public XMLFileException(String pMessage, Throwable pCause) { super(pMessage, pCause); }
}
