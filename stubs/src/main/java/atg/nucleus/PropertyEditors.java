// Stand-in for the container's atg.nucleus.PropertyEditors: the plain-string editor.
package atg.nucleus;

import java.beans.PropertyEditorSupport;

public class PropertyEditors {
  public static class StringPropertyEditor extends PropertyEditorSupport {
    @Override
    public void setAsText(String pText) { setValue(pText); }

    @Override
    public String getAsText() { return getValue() == null ? null : getValue().toString(); }
  }
}
