// Stand-in for the search engine's atg.search.routing.command.indexing.LanguageLoadParser: reads
// the language configuration XML written by LanguageLoad.toXML() (format described there).
package atg.search.routing.command.indexing;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class LanguageLoadParser {
  private LanguageLoadParser() {
  }

  /**
   * Parses a language configuration. The root must be languageLoad; elements other than those of
   * the format are ignored. enabled defaults to true, main and display to false. External entities
   * are not read.
   */
  public static LanguageLoad parseLanguageConfig(InputStream pIn)
      throws ParserConfigurationException, SAXException, IOException {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(false);
    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    DocumentBuilder builder = factory.newDocumentBuilder();
    Document doc = builder.parse(pIn);
    Element root = doc.getDocumentElement();
    if (!"languageLoad".equals(root.getTagName()))
      throw new SAXException("Root element must be languageLoad, not " + root.getTagName());
    LanguageLoad load = new LanguageLoad();
    for (Element langEl : children(root, "language")) {
      LanguageConfig config = new LanguageConfig();
      config.setEnabled(bool(langEl, "enabled", true));
      for (Element nameEl : children(langEl, "name")) {
        config.addName(new LanguageName(nameEl.getTextContent().trim(), bool(nameEl, "main", false),
            bool(nameEl, "display", false)));
      }
      for (Element adaptorEl : children(langEl, "adaptor")) {
        config.getAdaptorFiles().add(new LanguageAdaptorFile(attr(adaptorEl, "name"), attr(adaptorEl, "file")));
      }
      for (Element bridgeEl : children(langEl, "bridge")) {
        config.getBridgeFiles().add(new LanguageBridgeFile(attr(bridgeEl, "target"), attr(bridgeEl, "file")));
      }
      load.addLanguage(config);
    }
    return load;
  }

  private static java.util.List<Element> children(Element pParent, String pName) {
    java.util.List<Element> result = new java.util.ArrayList<>();
    NodeList nodes = pParent.getChildNodes();
    for (int i = 0; i < nodes.getLength(); i++) {
      Node node = nodes.item(i);
      if (node instanceof Element && pName.equals(((Element) node).getTagName()))
        result.add((Element) node);
    }
    return result;
  }

  private static String attr(Element pEl, String pName) {
    return pEl.hasAttribute(pName) ? pEl.getAttribute(pName) : null;
  }

  private static boolean bool(Element pEl, String pName, boolean pDefault) {
    String value = attr(pEl, pName);
    return value == null ? pDefault : Boolean.parseBoolean(value.trim());
  }
}
