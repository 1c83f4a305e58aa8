// Stand-in for the search engine's atg.search.routing.utils.SearchMessageParser: parses an XML
// message from the engine into a tree of SearchMessageNodes.
package atg.search.routing.utils;

import java.io.CharArrayReader;
import java.util.ArrayDeque;
import java.util.Deque;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

public class SearchMessageParser {
  private SearchMessageNode mRoot;

  private SearchMessageParser() {
  }

  /**
   * Parses the message. A message that is not well-formed XML (or is null) gives a parser whose
   * root is null; nothing is thrown. External entities are not read.
   */
  public static SearchMessageParser parseMessage(char[] pMessage) {
    SearchMessageParser result = new SearchMessageParser();
    if (pMessage == null)
      return result;
    try {
      SAXParserFactory factory = SAXParserFactory.newInstance();
      factory.setNamespaceAware(false);
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      SAXParser parser = factory.newSAXParser();
      final Deque<SearchMessageNode> stack = new ArrayDeque<>();
      final SearchMessageNode[] root = new SearchMessageNode[1];
      parser.parse(new InputSource(new CharArrayReader(pMessage)), new DefaultHandler() {
        @Override
        public void startElement(String pUri, String pLocal, String pQName, Attributes pAttrs) {
          SearchMessageNode node = new SearchMessageNode(pQName);
          for (int i = 0; i < pAttrs.getLength(); i++)
            node.addAttribute(pAttrs.getQName(i), pAttrs.getValue(i));
          if (stack.isEmpty())
            root[0] = node;
          else
            stack.peek().addChild(node);
          stack.push(node);
        }

        @Override
        public void endElement(String pUri, String pLocal, String pQName) {
          stack.pop();
        }

        @Override
        public void characters(char[] pCh, int pStart, int pLength) {
          if (!stack.isEmpty())
            stack.peek().appendText(new String(pCh, pStart, pLength));
        }
      });
      result.mRoot = root[0];
    } catch (Exception e) {
      result.mRoot = null;
    }
    return result;
  }

  /** The message's root element, or null if the message could not be parsed. */
  public SearchMessageNode getRoot() {
    return mRoot;
  }
}
