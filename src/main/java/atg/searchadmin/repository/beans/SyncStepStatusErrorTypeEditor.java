/*
 * Lets JavaBeans property sheets edit the type property as a choice of three tags. Chosen text is
 * turned back into the shared instance through the tag map, which initialize must already have
 * built.
 */
package atg.searchadmin.repository.beans;

import atg.repository.tojava.runtime.RJSupport;

import java.beans.PropertyEditorSupport;

public class SyncStepStatusErrorTypeEditor extends PropertyEditorSupport {
 
        public SyncStepStatusErrorTypeEditor() {
        }
    
        public String[] getTags() {
            return SyncStepStatusErrorType.sTags;
        }

        public void setAsText(String text) {
            Object val = RJSupport.getEnumerationByValue(text, SyncStepStatusErrorType.sInstanceByTag, "atg.searchadmin.repository.beans.SyncStepStatusErrorType", "type", "atg.searchadmin.repository.beans.SyncStepStatusError");
            setValue(val);
        }


}
