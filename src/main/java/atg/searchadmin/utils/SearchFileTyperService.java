package atg.searchadmin.utils;

import atg.nucleus.GenericService;
import atg.nucleus.ServiceException;
import atg.search.routing.command.indexing.DocType;
import atg.search.util.SearchFileTyper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Implements the SearchFileTyper by mapping file extensions to
 * search document types.
 */
public class SearchFileTyperService
  extends GenericService
  implements SearchFileTyper
{
  public static String CLASS_VERSION =
  "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/utils/SearchFileTyperService.java#2 $$Change: 651448 $";
  
  public static final String SUPPRESS = "suppress";

  public static final String UNSPECIFIED_EXTENSION_MAPPING = "UnspecifiedExtensionsMapping";
  public static final String BLANK_EXTENSION_MAPPING = "BlankExtensionsMapping";
  public static final String SUPPRESION_EXTENSIONS = "SuppressedExtensionsMapping";
  public static final String SUPPRESION_FILES = "SuppressedFilesMapping";
  public static final String EXTENSION_TO_DOC_TYPES = "ExtensionToDocTypes";

  Map mExtensionToDocType;

  private String  mBlankExtensionsMapping;
  private String  mUnspecifiedExtensionsMapping;
  private String  mSuppressedExtensionsMapping;
  private String  mSuppressedFilesMapping;
  
  //------------------------------------
  /**
   * Returns mBlankExtensionsMapping
   * 
   * @return java.lang.String
   */
  public String getBlankExtensionsMapping() 
  {
    return mBlankExtensionsMapping;
  }

  //------------------------------------
  /**
   * Sets mBlankExtensionsMapping
   * 
   * @param pBlankExtensionsMapping
   */
  public void setBlankExtensionsMapping(String pBlankExtensionsMapping) 
  {
    mBlankExtensionsMapping = pBlankExtensionsMapping;
  }

  //------------------------------------
  /**
   * Returns mUnspecifiedExtensionsMapping
   * 
   * @return java.lang.String
   */
  public String getUnspecifiedExtensionsMapping() 
  {
    return mUnspecifiedExtensionsMapping;
  }

  //------------------------------------
  /**
   * Sets mUnspecifiedExtensionsMapping
   * 
   * @param pUnspecifiedExtensionsMapping
   */
  public void setUnspecifiedExtensionsMapping(String pUnspecifiedExtensionsMapping) 
  {
    mUnspecifiedExtensionsMapping = pUnspecifiedExtensionsMapping;
  }

  //------------------------------------
  /**
   * Returns mSuppressedExtensionsMapping
   * 
   * @return java.lang.String
   */
  public String getSuppressedExtensionsMapping() 
  {
    return mSuppressedExtensionsMapping;
  }

  //------------------------------------
  /**
   * Sets mSuppressedExtensionsMapping
   * 
   * @param pSuppressedExtensionsMapping
   */
  public void setSuppressedExtensionsMapping(String pSuppressedExtensionsMapping) 
  {
    mSuppressedExtensionsMapping = pSuppressedExtensionsMapping;
  }

  //------------------------------------
  /**
   * Returns mSuppressedFilesMapping
   * 
   * @return java.lang.String
   */
  public String getSuppressedFilesMapping() 
  {
    return mSuppressedFilesMapping;
  }

  //------------------------------------
  /**
   * Sets mSuppressedFilesMapping
   * 
   * @param pSuppressedFilesMapping
   */
  public void setSuppressedFilesMapping(String pSuppressedFilesMapping) 
  {
    mSuppressedFilesMapping = pSuppressedFilesMapping;
  }

  /**
   * Returns the current extension to document type mapping as String.
   *
   * @return Current extension to document type mapping as String.
   */
  public String getExtensionDocTypesAsString () {
    // Gives "" when there is no mapping or it is empty; otherwise "ext=type" pairs joined by
    // commas, in the map's iteration order.
    String result = "";
    if (mExtensionToDocType != null) {
      Set keySets = mExtensionToDocType.keySet();
      for (Iterator it = keySets.iterator(); it.hasNext(); ) {
        String ext = (String)it.next();
        if (! result.equals(""))
          result += ",";
        result += ext + "=" + mExtensionToDocType.get(ext);
      }
    }
    return result;
  }

  /**
   * Registers mapping of file extension to a search document type. Key should be a String (the file
   * extension) and the value should be  <a href=DocType>DocType</a>. This
   * method also accepts a String whose value is the DocType name.
   *
   * @param pExtensionToDocType Key is the file extension, value the document type.
   *
   */
  public synchronized void setExtensionToDocType(Map pExtensionToDocType) 
  {
    // A null argument clears the mapping. Every later lookup then logs an error and returns
    // DocType.UNKNOWN.
    if (pExtensionToDocType == null)
      mExtensionToDocType = null;
    else
    {
      // Keys are lowercased, as the lookups are. Entries with a null value are dropped silently,
      // and unknown type names are logged and dropped, so the new map holds only DocType values.
      Map mapNew = new HashMap();
      // we have to build a new map because we might get something other than a
      // DocType, which we need to map to a DocType.
      Iterator iterEntries = pExtensionToDocType.entrySet().iterator();
      while (iterEntries.hasNext())
      {
        Map.Entry entryCur = (Map.Entry) iterEntries.next();
        if (entryCur.getValue() != null)
        {
          DocType docType = null;
          // allow type to be a DocType or a string
          if (entryCur.getValue() instanceof DocType)
          {
            // DocType values are used as they are; any other value is resolved by its toString()
            // name.
            mapNew.put(entryCur.getKey().toString().toLowerCase(), entryCur.getValue());
          }
          else
            {
            String strValue = entryCur.getValue().toString();
            docType = DocType.getDocTypeForName(strValue);
            if (docType == null)
              logError("Unknown search document type of " + strValue);
            else
              mapNew.put(entryCur.getKey().toString().toLowerCase(), docType);
          }
        }
      }
      // The field is assigned only after the copy is complete. Callers of the synchronized getter
      // therefore see either the previous map or the whole new one, never a partly built map.
      mExtensionToDocType = mapNew;
    }
  }

  public synchronized Map getExtensionToDocType() 
  {
    return(mExtensionToDocType);
  }

  //------------------------------------
  /**
   * Determine which SearchDocument implementation should be used to
   * handle the file based on the extension of the file path.
   *
   * @param pPath The full path of the file to be searched (should have a file extension).
   *
   * @returns The DocType, or DocType.UNKNOWN if none is found.
   */
  public DocType getSearchDocumentType(String pPath) 
  {
    // UNKNOWN is returned for a null path, a missing mapping, a path with no period, or an
    // extension with no entry.
    DocType docType = DocType.UNKNOWN;
    Map mapExtToDocType = getExtensionToDocType();
    
    if (pPath != null) 
    {
      if (mapExtToDocType == null)
      {
        logError("No extensions to document types registered.");
      } 
      else 
      {
        // Only the last period counts, so "a.tar.gz" yields ".gz".
        int idxPeriod = pPath.lastIndexOf(".");
        // The warning depends on the logging level, so the extraction below has its own check
        // instead of being an else branch.
        if ((idxPeriod == -1) && (isLoggingWarning()))
        {
          String strMsg = "Did not find DocType, because file path has no extension: " + pPath;
          logWarning(strMsg);
        }
        if (idxPeriod != -1)
        {
          // The extension keeps its leading period, and the lookup below lowercases it. For
          // "/docs/Report.PDF" the key looked up is ".pdf", so mapping keys must include the period
          // to ever match.
          String strExtension = pPath.substring(idxPeriod);
          DocType docTypeFound = (DocType) mapExtToDocType.get(strExtension.toLowerCase());
          if (docTypeFound != null)
            docType = docTypeFound;
          else if (isLoggingWarning()) 
          {
            String strMsg = "Did not find DocType, because no docType associated with extension: " + strExtension;
            logWarning(strMsg);
          }
        }
      }
    }
    
    if (isLoggingDebug())
      logDebug("Returning " + docType + " for " + pPath);

    return docType;
  }

  String mDebugTypeFile;

  /**
   * Stores the name of the DocType determined for the given file path.
   */
  public void setDebugTypeFile(String pDebugTypeFile) 
  {
    // Stores the name of the resolved type rather than the path, so setting a path shows the type
    // that path maps to.
    mDebugTypeFile = getSearchDocumentType(pDebugTypeFile).toString();
  }

  public String getDebugTypeFile() 
  {
    return(mDebugTypeFile);
  }

  //------------------------------------
  /**
   * Starts the service.
   */
  @Override
  public void doStartService() 
    throws ServiceException
  {
    super.doStartService();
  }
}  // end of class SearchFileTyperService
