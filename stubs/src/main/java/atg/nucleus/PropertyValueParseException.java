// Stand-in for the container's atg.nucleus.PropertyValueParseException (checked).
package atg.nucleus;

public class PropertyValueParseException extends Exception {
  public PropertyValueParseException(String pMessage) { super(pMessage); }
}
