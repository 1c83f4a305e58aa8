// Stand-in for the search engine's atg.search.routing.command.indexing.LanguageLoad: the set of
// language configurations an index is to use. toXML() writes the format LanguageLoadParser reads:
//
//   <languageLoad>
//     <language enabled="true">
//       <name main="true">english</name>      main name (identifies the language)
//       <name display="true">English</name>   name for people
//       <name>en</name>                       short name (neither main nor display)
//       <adaptor name="general" file="english/general.dict"/>
//       <bridge target="french" file="bridges/english-french.dict"/>
//     </language>
//   </languageLoad>
package atg.search.routing.command.indexing;

import java.util.ArrayList;
import java.util.List;

public class LanguageLoad extends IndexingRequest {
  private static final long serialVersionUID = 1L;

  private final List<LanguageConfig> mLanguages = new ArrayList<>();

  public RequestTagType getRequestEnum() { return RequestTagType.LANGUAGE_LOAD; }

  /** The LanguageConfig elements, in the order added. */
  public List getLanguages() { return mLanguages; }

  public void addLanguage(LanguageConfig pLanguage) { mLanguages.add(pLanguage); }

  /** The load in the XML format shown above (UTF-8 declaration, two-space indent). */
  public String toXML() {
    StringBuilder sb = new StringBuilder();
    sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<languageLoad>\n");
    for (LanguageConfig config : mLanguages) {
      sb.append("  <language enabled=\"").append(config.isEnabled()).append("\">\n");
      for (Object o : config.getNames()) {
        LanguageName name = (LanguageName) o;
        sb.append("    <name");
        if (name.getMain())
          sb.append(" main=\"true\"");
        if (name.getDisplay())
          sb.append(" display=\"true\"");
        sb.append('>').append(escape(name.getLanguage())).append("</name>\n");
      }
      if (config.getAdaptorFiles() != null) {
        for (Object o : config.getAdaptorFiles()) {
          LanguageAdaptorFile adaptor = (LanguageAdaptorFile) o;
          sb.append("    <adaptor");
          attr(sb, "name", adaptor.getName());
          attr(sb, "file", adaptor.getFile());
          sb.append("/>\n");
        }
      }
      if (config.getBridgeFiles() != null) {
        for (Object o : config.getBridgeFiles()) {
          LanguageBridgeFile bridge = (LanguageBridgeFile) o;
          sb.append("    <bridge");
          attr(sb, "target", bridge.getTargetLanguageName());
          attr(sb, "file", bridge.getFile());
          sb.append("/>\n");
        }
      }
      sb.append("  </language>\n");
    }
    sb.append("</languageLoad>\n");
    return sb.toString();
  }

  private static void attr(StringBuilder pOut, String pName, String pValue) {
    if (pValue != null)
      pOut.append(' ').append(pName).append("=\"").append(escape(pValue)).append('"');
  }

  private static String escape(String pText) {
    if (pText == null)
      return "";
    return pText.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }

  @Override
  public String toString() {
    return "LanguageLoad" + mLanguages;
  }
}
