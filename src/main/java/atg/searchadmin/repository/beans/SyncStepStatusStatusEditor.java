/*
 * Offers the seven status tags to a JavaBeans property editor and converts chosen text to the
 * shared SyncStepStatusStatus through the tag map, which initialize must already have filled.
 */
package atg.searchadmin.repository.beans;

import atg.repository.tojava.runtime.RJSupport;

import java.beans.PropertyEditorSupport;

public class SyncStepStatusStatusEditor extends PropertyEditorSupport {
 
        public SyncStepStatusStatusEditor() {
        }
    
        public String[] getTags() {
            return SyncStepStatusStatus.sTags;
        }

        public void setAsText(String text) {
            Object val = RJSupport.getEnumerationByValue(text, SyncStepStatusStatus.sInstanceByTag, "atg.searchadmin.repository.beans.SyncStepStatusStatus", "status", "atg.searchadmin.repository.beans.SyncStepStatus");
            setValue(val);
        }


}
