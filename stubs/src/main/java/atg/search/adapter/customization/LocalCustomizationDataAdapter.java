// Stand-in for the search module's local customization data adapter: serves the XML files of a
// folder as customization items. The file <folder>/<type>/<id>.xml is the item <id> of the
// CustomizationType whose name is <type> (e.g. dictionary/products.xml), served as the module's
// XmlCustomizationItems item of that type. Only the items a selection names apply.
package atg.search.adapter.customization;

import atg.nucleus.GenericService;
import atg.search.adapter.exception.CustomizationItemNotFoundException;
import atg.searchadmin.adapter.customization.XmlCustomizationItems;
import atg.vfs.VirtualFile;
import atg.vfs.file.LocalFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class LocalCustomizationDataAdapter extends GenericService implements CustomizationDataAdapter {
  private File mFolder;

  public void setFolder(File pFolder) { mFolder = pFolder; }

  public boolean isAutoApplyAll() {
    return false;
  }

  public CustomizationItem getCustomizationItem(CustomizationType pType, String pId)
      throws CustomizationItemNotFoundException {
    File file = new File(new File(mFolder, pType.toString()), pId + ".xml");
    if (!file.isFile())
      throw new CustomizationItemNotFoundException("No " + pType + " item " + pId + " in " + mFolder, null, pId);
    VirtualFile xml = new LocalFile(file);
    switch (pType) {
      case LANGUAGE_CONFIGURATION: return new XmlCustomizationItems.LanguageXmlCustomizationItem(pId, xml);
      case PROJECT_TEXT_PROCESSING_OPTIONS: return new XmlCustomizationItems.ProjectTPOXmlCustomizationItem(pId, xml);
      case CONTENT_SET_TEXT_PROCESSING_OPTIONS: return new XmlCustomizationItems.ContentSetTPOXmlCustomizationItem(pId, xml);
      case DICTIONARY: return new XmlCustomizationItems.TermDictionaryXmlCustomizationItem(pId, xml);
      case TERM_WEIGHTS: return new XmlCustomizationItems.TermWeightsXmlCustomizationItem(pId, xml);
      case RANK_CONFIG: return new XmlCustomizationItems.RankConfigXmlCustomizationItem(pId, xml);
      case PREFERRED_ANSWERS: return new XmlCustomizationItems.PreferredAnswerXmlCustomizationItem(pId, xml);
      case AUXILIARY_DATA: return new XmlCustomizationItems.AuxillaryDataXmlCustomizationItem(pId, xml);
      case QUERY_RULES: return new XmlCustomizationItems.QueryRuleXmlCustomizationItem(pId, xml);
      case TOPIC_SET: return new XmlCustomizationItems.TopicXmlCustomizationItem(pId, xml);
      default: return new XmlCustomizationItems.RefinementXmlCustomizationItem(pId, xml);
    }
  }

  public Collection getSupportedCustomizationTypes() {
    return Arrays.asList(CustomizationType.values());
  }

  /** The ids of the type's files. */
  public List enumerateAutoApplyCustomizationItemsByTypeAndProject(CustomizationType pType, String pProjectId) {
    List<String> ids = new ArrayList<String>();
    File[] files = new File(mFolder, pType.toString()).listFiles();
    if (files != null)
      for (File file : files)
        if (file.getName().endsWith(".xml"))
          ids.add(file.getName().substring(0, file.getName().length() - ".xml".length()));
    return ids;
  }
}
