package atg.searchadmin.audit;

import atg.xml.XMLFile;
import atg.xml.XMLFileException;

import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Instances of this class are used to parse Index review description XML file.
 */
public class AuditDataParser extends DefaultHandler {
  public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/audit/AuditDataParser.java#2 $$Change: 651448 $";

  /**
   * Owner IndexReviewService instance.
   */
  private IndexReviewService mService;

  /**
   * Current element group while the parsing is in progress.
   */
  private AuditGroup mGroup;

  /** &lt;group&gt; element tag name. */
  protected static final String GROUP_EL = "group";
  /** &lt;element&gt; tag name. */
  protected static final String ELEMENT_EL = "element";
  /** &lt;elementSet&gt; tag name. */
  protected static final String ELEMENT_SET_EL = "elementSet";
  /** "name" attribute name. */
  protected static final String NAME_ATTR = "name";
  /** "type" attribute name. */
  protected static final String TYPE_ATTR = "type";
  /** "class" attribute name. */
  protected static final String CLASS_ATTR = "class";

  /**
   * The owner service receives every parsed group and element; this parser keeps no other state
   * except the group currently open.
   */
  public AuditDataParser(IndexReviewService pService) {
    mService = pService;
  }

  /**
   * Parses the given XML file and adds its contents to
   * the owner IndexReviewService instance.
   *
   * @param pXML
   *          XML file to parse
   */
  public void parse(XMLFile pXML) {
    // Every failure is logged through the owner service and swallowed. A bad definition file
    // therefore still leaves the service with whatever was added before the error.
    try {
      SAXParserFactory saxFactory = SAXParserFactory.newInstance();
      saxFactory.setNamespaceAware(false);
      saxFactory.setValidating(false);
      // do not resolve external entities
      saxFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      saxFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      SAXParser saxParser = saxFactory.newSAXParser();
      // The parser is its own SAX handler. startElement and endElement fill the owner's group list
      // and element map as tags stream past.
      saxParser.parse(new InputSource(pXML.getAsStream()), this);
    } catch (SAXException e) {
      mService.logError(e);
    } catch (IOException e) {
      mService.logError(e);
    } catch (ParserConfigurationException e) {
      mService.logError(e);
    } catch (XMLFileException e) {
      mService.logError(e);
    }
  }

  /*
   * (non-Javadoc)
   * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String,
   *      org.xml.sax.Attributes)
   */
  @Override
  public void startElement(String pUri, String pLocalName, String pQName, Attributes pAttributes)
      throws SAXException {
    // Tags are matched on the qualified name, which the parser always supplies because namespace
    // awareness is off above.
    if (GROUP_EL.equals(pQName)) {
      mGroup = new AuditGroup();
      mGroup.setName(pAttributes.getValue(NAME_ATTR));
      mGroup.setElements(new ArrayList<AuditElement>());
      // A group joins the owner's list when its tag opens, so groups keep document order and an
      // empty group is still listed.
      mService.getGroups().add(mGroup);
    } else {
      AuditElement el = null;
      if (ELEMENT_EL.equals(pQName)) {
        el = new AuditElement();
      } else if (ELEMENT_SET_EL.equals(pQName)) {
        try {
          // The class attribute must name an AuditElement type with a public no-argument
          // constructor. If loading, instantiating or casting fails, the error is logged and the
          // tag is skipped.
          el = (AuditElement)Class.forName(pAttributes.getValue(CLASS_ATTR)).newInstance();
        } catch (Exception e) {
          mService.logError(e);
        }
      }
      if (el != null) {
        el.setName(pAttributes.getValue(NAME_ATTR));
        el.setType(pAttributes.getValue(TYPE_ATTR));
        // The map is keyed by name, so a later element with the same name replaces the earlier map
        // entry. Both still stay in their groups' lists.
        mService.getElements().put(el.getName(), el);
        // Elements outside any group are registered by name only.
        if (mGroup != null) {
          mGroup.getElements().add(el);
        }
      }
    }
  }

  /*
   * (non-Javadoc)
   * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
   */
  @Override
  public void endElement(String pUri, String pLocalName, String pQName) throws SAXException {
    if (GROUP_EL.equals(pQName)) {
      // Groups do not nest: any closing group tag ends membership, so later elements of an
      // enclosing group are not added to it.
      mGroup = null;
    }
  }
}
