// Part of the search engine stand-in (atg.search.routing.engine): one customization data set
// loaded into a logical partition (a dictionary, term weight list, query rule set, topic set,
// refinement configuration, auxiliary data set or rank configuration): its key (the request's item
// description, which names the customization item), its XML text, and for term weight lists the
// language. Its words are the text and attribute values of its XML elements.
package atg.search.routing.engine;

import atg.search.routing.utils.Language;

import java.io.StringReader;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

class DataSet {
  private final String mKey;
  private final String mContent;
  private final Language mLanguage;
  private final String mName;
  private final Set<String> mWords;

  private DataSet(String pKey, String pContent, Language pLanguage, String pName, Set<String> pWords) {
    mKey = pKey;
    mContent = pContent;
    mLanguage = pLanguage;
    mName = pName;
    mWords = Collections.unmodifiableSet(pWords);
  }

  /**
   * Parses the XML text; an IllegalArgumentException says why it is not a well-formed XML
   * document. External entities and DOCTYPE declarations are refused.
   */
  static DataSet parse(String pKey, String pContent, Language pLanguage) {
    if (pContent == null || pContent.trim().isEmpty())
      throw new IllegalArgumentException("the data set is empty");
    Document doc;
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      factory.setExpandEntityReferences(false);
      DocumentBuilder builder = factory.newDocumentBuilder();
      builder.setErrorHandler(new DefaultHandler()); // fails on fatal errors without printing them
      doc = builder.parse(new InputSource(new StringReader(pContent)));
    } catch (Exception e) {
      throw new IllegalArgumentException("the data set is not well-formed XML: " + e.getMessage(), e);
    }
    Element root = doc.getDocumentElement();
    Set<String> words = new LinkedHashSet<>();
    collectWords(root, words);
    String name = root.hasAttribute("name") ? root.getAttribute("name") : null;
    return new DataSet(pKey, pContent, pLanguage, name, words);
  }

  private static void collectWords(Node pNode, Set<String> pWords) {
    if (pNode.getNodeType() == Node.TEXT_NODE || pNode.getNodeType() == Node.CDATA_SECTION_NODE) {
      pWords.addAll(TextUtil.words(pNode.getNodeValue()));
      return;
    }
    NamedNodeMap attributes = pNode.getAttributes();
    if (attributes != null)
      for (int i = 0; i < attributes.getLength(); i++)
        pWords.addAll(TextUtil.words(attributes.item(i).getNodeValue()));
    for (Node child = pNode.getFirstChild(); child != null; child = child.getNextSibling())
      collectWords(child, pWords);
  }

  /** The key the data set is loaded under; loading again under the same key replaces it. */
  public String getKey() { return mKey; }

  public String getContent() { return mContent; }

  /** The language of a term weight list, else null. */
  public Language getLanguage() { return mLanguage; }

  /** The root element's name attribute, or the key when it has none. */
  public String getName() { return mName != null ? mName : mKey; }

  /** The distinct lower-case words of the data. */
  public Set<String> getWords() { return mWords; }
}
