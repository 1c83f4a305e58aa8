/*
 * Exposes the content source tags to JavaBeans property editing and turns entered text into a
 * shared ContentSourceType instance.
 */
package atg.searchadmin.repository.beans;

import atg.repository.tojava.runtime.RJSupport;

public class ContentSourceTypeEditor extends java.beans.PropertyEditorSupport 
{

  public String[] getTags()
  {
    return ContentSourceType.sTags;
  }
  public void setAsText(String text)
  {
    // Looks the text up in sInstanceByTag, which ContentSourceType.initialize fills, so initialize
    // must have run before this is called.
    setValue(RJSupport.getEnumerationByValue(text, ContentSourceType.sInstanceByTag, "atg.searchadmin.repository.beans.ContentSourceType", "type", "atg.searchadmin.repository.beans.ContentSource"));
  }

}
