/*
 * Groups the concrete XML customization item classes, each tying one CustomizationType to the
 * loader command that uploads it. Each nested class has a file-backed and an in-memory constructor
 * and implements the two factory methods that the base acquireCustomizations chooses between. The
 * path factory is used when the item was built from a VirtualFile that is a LocalFile. Otherwise
 * the content factory receives the text from getXMLContent. Most factories build a fresh command
 * and set either the file path or the file content on its specific search engine request. The term
 * weights item also guarantees a Language on its request by parsing the root element of the XML.
 */
package atg.searchadmin.adapter.customization;

import atg.search.adapter.customization.CustomizationType;
import atg.search.adapter.exception.AdapterException;
import atg.search.adapter.loader.LoaderCommand;
import atg.search.adapter.loader.command.AddRefinement;
import atg.search.adapter.loader.command.GetTopicInfo;
import atg.search.adapter.loader.command.LoadAuxiliaryData;
import atg.search.adapter.loader.command.LoadQueryRule;
import atg.search.adapter.loader.command.LoadRankConfig;
import atg.search.adapter.loader.command.LoadStopWords;
import atg.search.adapter.loader.command.LoadTerms;
import atg.search.routing.command.indexing.StopWordLoad;
import atg.search.routing.utils.Language;
import atg.vfs.VirtualFile;

import java.io.StringReader;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 *
 * A class intended to hold instances of the various "customization item" types.
 */
public class XmlCustomizationItems {
  public static String CLASS_VERSION =
  "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/customization/XmlCustomizationItems.java#2 $$Change: 651448 $";

  /**
   * Uploads DICTIONARY customizations with a LoadTerms command, sending either the local path or
   * the XML text.
   */
  public static class TermDictionaryXmlCustomizationItem extends XmlCustomizationItem {

  public static final String CLASS_VERSION =
  "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/customization/XmlCustomizationItems.java#2 $$Change: 651448 $";

    /**
     * File-backed form: the base keeps the VirtualFile and leaves mXmlContents null, so
     * acquireCustomizations sends a path for a LocalFile and the decoded text for any other
     * VirtualFile.
     */
    public TermDictionaryXmlCustomizationItem(String pId, VirtualFile pXmlFile) {
      super(pId, pXmlFile);
    }
    /**
     * In-memory form: non-null contents make acquireCustomizations skip the path lookup, so new
     * TermDictionaryXmlCustomizationItem("d", "<x/>") always reaches
     * createLoaderCommandForXMLContent("<x/>"), with no VirtualFile needed.
     */
    public TermDictionaryXmlCustomizationItem(String pId, String pXmlContents) {
      super(pId, pXmlContents);
    }
  
    /** Returns a LoaderCommand used to load the .xml file. */
    protected LoaderCommand createLoaderCommandForXMLFilePath(String pXmlFilePath)
        throws AdapterException {
      LoadTerms cli = new LoadTerms();
  
      // Only the absolute path goes into the request; nothing is read or decoded here, so
      // getCharset plays no part in this branch.
      cli.getSpecificSearchEngineRequest().setFilePath(pXmlFilePath);
  
      return cli;
    }
  
    /** Returns a LoaderCommand used to load the .xml data. */
    protected LoaderCommand createLoaderCommandForXMLContent(String pXmlContent)
        throws AdapterException {
      LoadTerms cli = new LoadTerms();
  
      // The text arrives already decoded by getXMLContent, which uses getCharset for file items
      // and falls back to utf-8 when that returns null.
      cli.getSpecificSearchEngineRequest().setFileContent(pXmlContent);
  
      return cli;
    }
    public CustomizationType getCustomizationType() {
      return CustomizationType.DICTIONARY;
    }
  }
  
  /**
   * Uploads TERM_WEIGHTS customizations as a LoadStopWords command. Unlike the other items, its
   * request must carry a Language, taken from the XML's root element when the request has none.
   */
  public static class TermWeightsXmlCustomizationItem extends XmlCustomizationItem {
  
  public static final String CLASS_VERSION =
  "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/customization/XmlCustomizationItems.java#2 $$Change: 651448 $";

    public TermWeightsXmlCustomizationItem(String pId, VirtualFile pXmlFile) {
      super(pId, pXmlFile);
    }
    public TermWeightsXmlCustomizationItem(String pId, String pXmlContents) {
      super(pId, pXmlContents);
    }
  
    /** Returns a LoaderCommand used to load the .xml file. */
    protected LoaderCommand createLoaderCommandForXMLFilePath(String pXmlFilePath)
        throws AdapterException {
  
      LoadStopWords cli = new LoadStopWords();
      // The typed StopWordLoad request is held so its language can be read and set after the path
      // is stored.
      StopWordLoad loadRequest = cli.getSpecificSearchEngineRequest();  
      loadRequest.setFilePath(pXmlFilePath);
      
      // If the adapter has not set the language, fall back to reading it
      // from the XML content.
      if (loadRequest.getLanguage() == null) {
        // Even in the path branch this parses the file, because determineLanguage reads the text
        // through getXMLContent, decoding the LocalFile with getCharset.
        Language lang = determineLanguage();
        // A null here means the root element has no language attribute. The exception is thrown
        // before any command reaches the session.
        if (lang == null) {
          throw new AdapterException("Required language attribute not supplied in term weight xml file '" + 
            pXmlFilePath + "'");
        }
        loadRequest.setLanguage(lang);
      }
     
      return cli;
    }
    
    /** Returns a LoaderCommand used to load the .xml data. */
    protected LoaderCommand createLoaderCommandForXMLContent(String pXmlContent)
        throws AdapterException {
      LoadStopWords cli = new LoadStopWords();
      StopWordLoad loadRequest = cli.getSpecificSearchEngineRequest();  
      // The content form follows the same steps as the path form, with the text stored on the
      // request in place of a path.
      loadRequest.setFileContent(pXmlContent);
      
      // If the adapter has not set the language, fall back to reading it
      // from the XML content.
      if (loadRequest.getLanguage() == null) {
        // determineLanguage fetches the text again through getXMLContent rather than parsing
        // pXmlContent. For a file item that is reached here, this reads the same VirtualFile a
        // second time.
        Language lang = determineLanguage();
        if (lang == null) {
          // The message embeds the whole XML text, not a file name, so for large content it is as
          // long as the content.
          throw new AdapterException("Required language attribute not supplied in term weight xml file '" + 
            pXmlContent + "'");
        }
        loadRequest.setLanguage(lang);
      }

      return cli;
    }
    
    /** Tries to determine the content language of the term weights file. */
    protected Language determineLanguage() throws AdapterException {
      // getXMLContent returns mXmlContents if set, else the decoded VirtualFile text, and throws
      // AdapterException when neither exists.
      String xmlContent = super.getXMLContent();
      if (xmlContent == null) {
        return null;
      } else {
        StringReader stringReader = new StringReader(xmlContent);
        // A new reader is made on each call, so no parser state is shared between items or calls.
        SAXReader reader = new SAXReader();
        // Resolve every external entity to empty content so none is fetched.
        reader.setEntityResolver(new EntityResolver() {
          public InputSource resolveEntity(String pPublicId, String pSystemId) {
            // A document whose DOCTYPE names an external DTD still parses, but with no
            // declarations from that DTD.
            return new InputSource(new StringReader(""));
          }
        });
        try {
          // Malformed XML makes read throw DocumentException, which the catch below wraps in an
          // AdapterException.
          Document document = reader.read(stringReader);
          Element rootElement  = document.getRootElement();
          // Only the root element is checked. For a root written as <weights language="X"> the
          // lookup yields "X", while a language attribute on a nested element is ignored and the
          // method returns null.
          Attribute languageAttr = rootElement.attribute("language");
          if (languageAttr == null) {
            return null;
          } else {
            String languageName = languageAttr.getValue();
            // The attribute text is passed to Language.valueOf exactly as written, with no
            // trimming or case change. Only DocumentException is caught here, so any other
            // exception from this call propagates unwrapped.
            Language language = Language.valueOf(languageName); 
            return language;
          }
        } catch (DocumentException e) {
          // The cause is kept, and the message repeats the full content that failed to parse.
          throw new AdapterException("Error parsing term weight customization xml content:\n" + xmlContent, e);
        }
      }        
    }
    
    /**
     * The type reported for term weights differs from the stop-word command class used to upload
     * them.
     */
    public CustomizationType getCustomizationType() {
      return CustomizationType.TERM_WEIGHTS;
    }
  }
  
  public static class PreferredAnswerXmlCustomizationItem extends XmlCustomizationItem {
  
  public static final String CLASS_VERSION =
  "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/customization/XmlCustomizationItems.java#2 $$Change: 651448 $";

    public PreferredAnswerXmlCustomizationItem(String pId, VirtualFile pXmlFile) {
      super(pId, pXmlFile);
    }
    public PreferredAnswerXmlCustomizationItem(String pId, String pXmlContents) {
      super(pId, pXmlContents);
    }
  
    /** Returns a LoaderCommand used to load the .xml file. */
    protected LoaderCommand createLoaderCommandForXMLFilePath(String pXmlFilePath)
        throws AdapterException {
      throw new AdapterException("Not Implemented yet");
    }
  
    /** Returns a LoaderCommand used to load the .xml data. */
    protected LoaderCommand createLoaderCommandForXMLContent(String pXmlContent)
        throws AdapterException {
      throw new AdapterException("Not Implemented yet");
    }
    public CustomizationType getCustomizationType() {
      return CustomizationType.PREFERRED_ANSWERS;
    }
  }
  
  /**
   * Uploads QUERY_RULES customizations with a LoadQueryRule command, setting only the path or only
   * the content on its request.
   */
  public static class QueryRuleXmlCustomizationItem extends XmlCustomizationItem {
  
  public static final String CLASS_VERSION =
  "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/customization/XmlCustomizationItems.java#2 $$Change: 651448 $";

    public QueryRuleXmlCustomizationItem(String pId, VirtualFile pXmlFile) {
      super(pId, pXmlFile);
    }
    public QueryRuleXmlCustomizationItem(String pId, String pXmlContents) {
      super(pId, pXmlContents);
    }
  
    /** Returns a LoaderCommand used to load the .xml file. */
    protected LoaderCommand createLoaderCommandForXMLFilePath(String pXmlFilePath)
        throws AdapterException {
      LoadQueryRule cli = new LoadQueryRule();
      cli.getSpecificSearchEngineRequest().setFilePath(pXmlFilePath);
      return cli;
    }
  
    /** Returns a LoaderCommand used to load the .xml data. */
    protected LoaderCommand createLoaderCommandForXMLContent(String pXmlContent)
        throws AdapterException {
      LoadQueryRule cli = new LoadQueryRule();
      cli.getSpecificSearchEngineRequest().setFileContent(pXmlContent);
      return cli;
    }
    public CustomizationType getCustomizationType() {
      return CustomizationType.QUERY_RULES;
    }
  }
  
  /**
   * Handles TOPIC_SET customizations with a GetTopicInfo command built the same way as the other
   * file or content requests.
   */
  public static class TopicXmlCustomizationItem extends XmlCustomizationItem {
  
  public static final String CLASS_VERSION =
  "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/customization/XmlCustomizationItems.java#2 $$Change: 651448 $";

    public TopicXmlCustomizationItem(String pId, VirtualFile pXmlFile) {
      super(pId, pXmlFile);
    }
    public TopicXmlCustomizationItem(String pId, String pXmlContents) {
      super(pId, pXmlContents);
    }
  
    /** Returns a LoaderCommand used to load the .xml file. */
    protected LoaderCommand createLoaderCommandForXMLFilePath(String pXmlFilePath) {
      GetTopicInfo cli = new GetTopicInfo();
      cli.getSpecificSearchEngineRequest().setFilePath(pXmlFilePath);
      return cli;
    }
  
    /** Returns a LoaderCommand used to load the .xml data. */
    protected LoaderCommand createLoaderCommandForXMLContent(String pXmlContent) {
      GetTopicInfo cli = new GetTopicInfo();
      cli.getSpecificSearchEngineRequest().setFileContent(pXmlContent);
      return cli;
    }
    public CustomizationType getCustomizationType() {
      return CustomizationType.TOPIC_SET;
    }
  }
  
  /**
   * Uploads REFINEMENT_CONFIGURATION customizations with an AddRefinement command. Like the topic
   * item, its factories declare no checked exception.
   */
  public static class RefinementXmlCustomizationItem extends XmlCustomizationItem {
  
  public static final String CLASS_VERSION =
  "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/customization/XmlCustomizationItems.java#2 $$Change: 651448 $";

    public RefinementXmlCustomizationItem(String pId, VirtualFile pXmlFile) {
      super(pId, pXmlFile);
    }
    public RefinementXmlCustomizationItem(String pId, String pXmlContents) {
      super(pId, pXmlContents);
    }
  
    /** Returns a LoaderCommand used to load the .xml file. */
    protected LoaderCommand createLoaderCommandForXMLFilePath(String pXmlFilePath) {
      AddRefinement cli = new AddRefinement();
      cli.getSpecificSearchEngineRequest().setFilePath(pXmlFilePath);
      return cli;
    }
  
    /** Returns a LoaderCommand used to load the .xml data. */
    protected LoaderCommand createLoaderCommandForXMLContent(String pXmlContent) {
      AddRefinement cli = new AddRefinement();
      cli.getSpecificSearchEngineRequest().setFileContent(pXmlContent);
      return cli;
    }
    public CustomizationType getCustomizationType() {
      return CustomizationType.REFINEMENT_CONFIGURATION;
    }
  }
  
  public static class ProjectTPOXmlCustomizationItem extends XmlCustomizationItem {
  
  public static final String CLASS_VERSION =
  "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/customization/XmlCustomizationItems.java#2 $$Change: 651448 $";

    public ProjectTPOXmlCustomizationItem(String pId, VirtualFile pXmlFile) {
      super(pId, pXmlFile);
    }
    public ProjectTPOXmlCustomizationItem(String pId, String pXmlContents) {
      super(pId, pXmlContents);
    }
  
    /** Returns a LoaderCommand used to load the .xml file. */
    protected LoaderCommand createLoaderCommandForXMLFilePath(String pXmlFilePath)
        throws AdapterException {
      throw new AdapterException("Not Implemented yet");
    }
  
    /** Returns a LoaderCommand used to load the .xml data. */
    protected LoaderCommand createLoaderCommandForXMLContent(String pXmlContent)
        throws AdapterException {
      throw new AdapterException("Not Implemented yet");
    }
    public CustomizationType getCustomizationType() {
      return CustomizationType.PROJECT_TEXT_PROCESSING_OPTIONS;
    }
  }
  
  public static class ContentSetTPOXmlCustomizationItem extends XmlCustomizationItem {
  
  public static final String CLASS_VERSION =
  "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/customization/XmlCustomizationItems.java#2 $$Change: 651448 $";

    public ContentSetTPOXmlCustomizationItem(String pId, VirtualFile pXmlFile) {
      super(pId, pXmlFile);
    }
    public ContentSetTPOXmlCustomizationItem(String pId, String pXmlContents) {
      super(pId, pXmlContents);
    }
  
    /** Returns a LoaderCommand used to load the .xml file. */
    protected LoaderCommand createLoaderCommandForXMLFilePath(String pXmlFilePath)
        throws AdapterException {
      throw new AdapterException("Not Implemented yet");
    }
  
    /** Returns a LoaderCommand used to load the .xml data. */
    protected LoaderCommand createLoaderCommandForXMLContent(String pXmlContent)
        throws AdapterException {
      throw new AdapterException("Not Implemented yet");
    }
    public CustomizationType getCustomizationType() {
      return CustomizationType.CONTENT_SET_TEXT_PROCESSING_OPTIONS;
    }
  }
  
  /**
   * Uploads AUXILIARY_DATA customizations with a LoadAuxiliaryData command that carries either the
   * path or the content.
   */
  public static class AuxillaryDataXmlCustomizationItem extends XmlCustomizationItem {
  
  public static final String CLASS_VERSION =
  "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/customization/XmlCustomizationItems.java#2 $$Change: 651448 $";

    public AuxillaryDataXmlCustomizationItem(String pId, VirtualFile pXmlFile) {
      super(pId, pXmlFile);
    }
    public AuxillaryDataXmlCustomizationItem(String pId, String pXmlContents) {
      super(pId, pXmlContents);
    }
  
    /** Returns a LoaderCommand used to load the .xml file. */
    protected LoaderCommand createLoaderCommandForXMLFilePath(String pXmlFilePath)
        throws AdapterException {
      LoadAuxiliaryData cli = new LoadAuxiliaryData();
      cli.getSpecificSearchEngineRequest().setFilePath(pXmlFilePath);
      return cli;
    }
  
    /** Returns a LoaderCommand used to load the .xml data. */
    protected LoaderCommand createLoaderCommandForXMLContent(String pXmlContent)
        throws AdapterException {
      LoadAuxiliaryData cli = new LoadAuxiliaryData();
      cli.getSpecificSearchEngineRequest().setFileContent(pXmlContent);
      return cli;
    }
    public CustomizationType getCustomizationType() {
      return CustomizationType.AUXILIARY_DATA;
    }
  }
  
  /**
   * Builds the same LoadAuxiliaryData command as AuxillaryDataXmlCustomizationItem; only
   * getCustomizationType differs. Given the same XML, the two classes produce commands of the same
   * class with the same request fields.
   */
  public static class LanguageXmlCustomizationItem extends XmlCustomizationItem {
  
  public static final String CLASS_VERSION =
  "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/customization/XmlCustomizationItems.java#2 $$Change: 651448 $";

    public LanguageXmlCustomizationItem(String pId, VirtualFile pXmlFile) {
      super(pId, pXmlFile);
    }
    public LanguageXmlCustomizationItem(String pId, String pXmlContents) {
      super(pId, pXmlContents);
    }
  
    /** Returns a LoaderCommand used to load the .xml file. */
    protected LoaderCommand createLoaderCommandForXMLFilePath(String pXmlFilePath)
        throws AdapterException {
      // For LANGUAGE_CONFIGURATION, the loader command itself does not mark the data as language
      // configuration. Only the item's CustomizationType tells the two kinds apart.
      LoadAuxiliaryData cli = new LoadAuxiliaryData();
      cli.getSpecificSearchEngineRequest().setFilePath(pXmlFilePath);
      return cli;
    }
  
    /** Returns a LoaderCommand used to load the .xml data. */
    protected LoaderCommand createLoaderCommandForXMLContent(String pXmlContent)
        throws AdapterException {
      LoadAuxiliaryData cli = new LoadAuxiliaryData();
      cli.getSpecificSearchEngineRequest().setFileContent(pXmlContent);
      return cli;
    }
    public CustomizationType getCustomizationType() {
      return CustomizationType.LANGUAGE_CONFIGURATION;
    }
  }
  
  /**
   * Uploads RANK_CONFIG customizations with a LoadRankConfig command, setting only the path or
   * only the content on its request.
   */
  public static class RankConfigXmlCustomizationItem extends XmlCustomizationItem {
  
  public static final String CLASS_VERSION =
  "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/customization/XmlCustomizationItems.java#2 $$Change: 651448 $";

    public RankConfigXmlCustomizationItem(String pId, VirtualFile pXmlFile) {
      super(pId, pXmlFile);
    }
    public RankConfigXmlCustomizationItem(String pId, String pXmlContents) {
      super(pId, pXmlContents);
    }
  
    /** Returns a LoaderCommand used to load the .xml file. */
    protected LoaderCommand createLoaderCommandForXMLFilePath(String pXmlFilePath)
        throws AdapterException {
      // acquireCustomizations treats any response code other than EDone for this command as a
      // failure and throws AdapterException, the same as for every other item here.
      LoadRankConfig cli = new LoadRankConfig();
      cli.getSpecificSearchEngineRequest().setFilePath(pXmlFilePath);
      return cli;
    }
  
    /** Returns a LoaderCommand used to load the .xml data. */
    protected LoaderCommand createLoaderCommandForXMLContent(String pXmlContent)
        throws AdapterException {
      LoadRankConfig cli = new LoadRankConfig();
      cli.getSpecificSearchEngineRequest().setFileContent(pXmlContent);
      return cli;
    }
    public CustomizationType getCustomizationType() {
      return CustomizationType.RANK_CONFIG;
    }
  }
}
