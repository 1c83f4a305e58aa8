/*
 * JavaBeans property editor for the option type: it offers the shared tag list as choices and
 * turns text into an instance through the tag map.
 */
package atg.searchadmin.repository.beans;

import atg.repository.tojava.runtime.RJSupport;

import java.beans.PropertyEditorSupport;

public class SyncStepOptionOptionTypeEditor extends PropertyEditorSupport {
   public String[] getTags() {
      return SyncStepOptionOptionType.sTags;
   }

   /**
    * Only works after SyncStepOptionOptionType.initialize() has filled sInstanceByTag. Before
    * that, a null map is passed to the helper.
    */
   public void setAsText(String pText) {
      this.setValue(RJSupport.getEnumerationByValue(pText, SyncStepOptionOptionType.sInstanceByTag, "atg.searchadmin.repository.beans.SyncStepOptionOptionType", "optionType", "atg.searchadmin.repository.beans.SyncStepOption"));
   }
}
