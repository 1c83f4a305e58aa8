package atg.searchadmin.adapter.base.filetrack;

import atg.search.routing.command.indexing.DocType;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Provides helper methods and constants to deal with file extensions to
 * DOC type suppression config properties.
 * 
 */
public class FileMappingSuppressHelper {

  /**
   * ClassVersion string
   */
  public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/base/filetrack/FileMappingSuppressHelper.java#2 $$Change: 651448 $";
  
  /** Separator between a file name and its extension */
  private static final String FILE_EXTENSION_SEPARATOR = ".";
  /** White-space separator for the file extensions list */
  private static final String SEPARATOR = " ";

  /**
   * Obtains a map of DOC types associated with valid file extensions from
   * the given "ContentExtSkipMap" style string
   * @param pExtensionToDocType the ContentExtSkipMap config property
   * @return a map of doc types which value is a list of file extensions divided by white-space
   */
  public static Map<String, String> getDocTypesToExtensionsFromString(String pExtensionToDocType)
  {
    // Values are built from input like "txt=text,log=text", giving {"text" -> "txt log"}.
    // Extensions are lowercased and doc type names are kept as written.
    Map<String, String> result = new HashMap<String, String>();
    if (pExtensionToDocType != null) {
      // Pairs are comma separated. A repeated extension under one doc type is appended again, not
      // merged.
      String docExtensionTypes [] = pExtensionToDocType.split(",");
      for (String type : docExtensionTypes) {
        String docExtensionType [] = type.split("=");
        String docExtension = docExtensionType [0];
        // Raises a ArrayIndexOutOfBoundsException if the docType is missing
        // for the docExtensionsType.
        String docType = docExtensionType [1];
        String value = "";
        if (result.containsKey(docType)) {
          // Extensions for one doc type are joined by a single space, in input order.
          value = result.get(docType) + SEPARATOR;
        }
        result.put(docType, value + docExtension.toLowerCase());
      }
    }
    return result;
  }

  /**
   * Obtains a map of Extension types associated with valid DOC types from
   * the given "ContentExtSkipMap" style string.
   * @param pExtensionToDocType the ContentExtSkipMap config property
   * @return a map of extensions which value is the DOC types
   */
  public static Map<String, DocType> getExtensionsToDocTypesFromString(String pExtensionToDocType)
  {
    Map<String, DocType> result = new HashMap<String, DocType>();
    if (pExtensionToDocType != null) {
      // Treating ',' and '=' alike means tokens are taken two at a time, as extension then type.
      // Empty tokens are skipped, so "a==b" still pairs a with b.
      StringTokenizer st = new StringTokenizer(pExtensionToDocType, ",=");
      String ext;
      while (st.hasMoreTokens()) {
        ext = st.nextToken();
        if (st.hasMoreTokens()) {
          String type = st.nextToken();
          // A later pair for the same extension replaces the earlier one. Keys are lowercased to
          // match the lowercased lookup in findDocTypeByExtension.
          result.put(ext.toLowerCase(), DocType.getDocTypeForName(type));
          continue;
        }
        // Cope with bad input. Do nothing.
      }
    }

    return result;
  }

  /**
   * Returns a string formatted like "ContentExtSkipMap" given a map of extension to doc types
   * @param pExtensionToDocTypes a map of extension to DOC types
   * @return a string representation of the extensionToDocTypes as "ContentExtSkipMap" value
   */
  public static String getExtensionToDocTypesAsString(Map<String, String> pExtensionToDocTypes) {
    StringBuilder result = new StringBuilder();
    for (String type : pExtensionToDocTypes.keySet()) {
      String extensions = pExtensionToDocTypes.get(type);
      // Runs of spaces leave empty pieces, which the length check below drops. Output order
      // follows the given map's key iteration.
      String extensionsArray [] = extensions.split(SEPARATOR);
      for (String extension : extensionsArray) {
        if (extension != null && extension.length() > 0) {
          if (result.length() > 0) {
            result.append(',');
          }
          result.append(extension).append('=').append(type);
        }
      }
    }
    
    return result.toString();
  }


  /** 
   * Retrieves the file extension from a file name
   * @param pFileName a file name as String
   * @return return the file name extension or null if no extension found
   */
  public static String getFileExtension(String pFileName) {
    String result = null;
    if (pFileName != null) {
      // The last dot is used, so "a.tar.gz" gives ".gz"; the result keeps the dot.
      int extIndex = pFileName.lastIndexOf(FILE_EXTENSION_SEPARATOR);
      if (extIndex != -1) {
        result = pFileName.substring(extIndex);
      }
    }
    return result;
  }
  
  /**
   * Finds the DocType associated with the given extension among a list of
   * extensions which are associated with a DocType
   * @param pExtensionToDocTypeMap the Map of Extension (String) to a DocType instance
   * @param pExtension a file name extension as String
   * @return the DocType associated with the given extension, or "unknown" if the map or
   * the extension is null
   */
  public static DocType findDocTypeByExtension(Map<String, DocType> pExtensionToDocTypeMap, String pExtension) {
    if ((pExtensionToDocTypeMap != null) && (pExtension != null)) {
      // Returns null for an extension that is not in the map; UNKNOWN is returned only for a null
      // map or extension.
      return pExtensionToDocTypeMap.get(pExtension.toLowerCase());
    }
    return DocType.UNKNOWN;
  }

  
  /**
   * looks for a string instance in the given array without considering the case of the string
   * @param pStringToFind a string to look for
   * @param pDstArray the array of strings which the string is searched in
   * @return true if the given string is in the array disregarding character case, false otherwise. If the given string
   * is null false is returned.
   */
  public static boolean findStringInArray(String pStringToFind, String[] pDstArray) {    
    for (int i=0; i < pDstArray.length; i++) {
      String currentInArray = pDstArray[i];

      // Called on the array element, so a null pStringToFind gives false; the array and its
      // elements must be non-null.
      if (currentInArray.equalsIgnoreCase(pStringToFind)) {
        return true;
      }
    }
    return false;
  }
  
}
