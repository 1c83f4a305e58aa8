package atg.searchadmin.repository.beans.methods;

import atg.searchadmin.repository.beans.ContentSource;
import atg.searchadmin.repository.beans.ContentSourceType;

/**
This class provides accessor methods for the ContentSource class.
*/
public class ContentSourceMethods{
  
  public static final String CLASS_VERSION =
    "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/repository/beans/methods/ContentSourceMethods.java#2 $$Change: 651448 $";
  
  
  public static final String DOCSET_PREFIX_STRUCTURED="/Solutions";
  public static final String DOCSET_PREFIX_UNSTRUCTURED="/Documents";
  
  public ContentSourceMethods(){
    
  }
  
  

  /**
   * @return the prefix to prepend to the starting point before indexing.
   *  
   */
  public String getDocsetPrefix(Boolean pItemIsStructured, ContentSource pContentSource){
    // A null content source throws NullPointerException here. The type itself may be null.
    ContentSourceType structured = pContentSource.getType();

    boolean bIsStructured=false;
    // Precedence: with an item flag, a forced source type beats that flag. With no item flag, the
    // source type decides. With neither, the result is unstructured.
    if (pItemIsStructured!=null){
      // structured flag set on this content set
      // forceStructured flag set on the content set
      // pItemIsStructured flag set.
      if  ((structured != null) && pContentSource.isForceContentType()){
          if (structured.equals(ContentSourceType.getUnstructured())){ // if unstructured
            bIsStructured=false;                                 // then always force unstructured
          }else if (structured.equals(ContentSourceType.getStructured())){  // if structured
            bIsStructured=true;                                  // then always force structured
          } else {
            // Only a forced type with an item flag throws on an unknown value; the branch below
            // leaves an unknown type as unstructured.
            throw new RuntimeException("Unknown type value: "+structured);
          }
      } else { // use item's structured flag
        // Unboxing is safe here because the flag was checked for null above.
        bIsStructured=(pItemIsStructured);
      }
    } else if (structured!=null){ // no item flag, use the content source's type if available
      if (structured.equals(ContentSourceType.getUnstructured())){
        bIsStructured=false;
      } else if (structured.equals(ContentSourceType.getStructured())){
        bIsStructured=true;
      }
    }    
    
    String strBase = bIsStructured?DOCSET_PREFIX_STRUCTURED:DOCSET_PREFIX_UNSTRUCTURED;
    String strSubpath = pContentSource.getDocSetSubPath();

    // With no subpath, the result is just the base, for example "/Solutions".
    if ( strSubpath == null ){
      return strBase;
    } else {
      /*
        constructor provides a hint of the required capacity:
        strBase.length() -- for the base
        strSubpath.length() -- for the subpath
        + 1 -- for the separator

        In fact, the actual length isn't known, but this metric is easy
        to compute and is a good hint for the 'best-minimum' value.
       */
      StringBuffer strbuf=new StringBuffer(strBase.length() +
                                           strSubpath.length() +
                                           1);
      strbuf.append(strBase);

      // Adds exactly one separator when neither side has one. Both "abc" and "/abc" give
      // "/Solutions/abc". If both sides have one, the result is a double slash.
      if (!strBase.endsWith("/") &&
          !strSubpath.startsWith("/")){
        strbuf.append("/");
      }
      strbuf.append(strSubpath);
      return strbuf.toString();
    }
  }

}
