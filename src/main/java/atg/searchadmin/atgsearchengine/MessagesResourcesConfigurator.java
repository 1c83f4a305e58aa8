package atg.searchadmin.atgsearchengine;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * An interface to provide locale-specific resources of the Search Admin
 * application.
 *
 */
public interface MessagesResourcesConfigurator {
  /** Class version string */
  public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/atgsearchengine/MessagesResourcesConfigurator.java#2 $$Change: 651448 $";

  /**
   * Returns the message from a translation bundle's specific locale
   * @param pKey is the resource key
   * @return null if the message doesn't exist
   */
  public String getMessageFromBundle(Locale pLocale, String pKey, Object... pParams);

  /**
   * Returns the resource bundle for a specified locale.
   * @return resource bundle
   */
  public ResourceBundle getResourceBundle(Locale pLocale);
}
