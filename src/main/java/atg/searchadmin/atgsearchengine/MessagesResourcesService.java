package atg.searchadmin.atgsearchengine;

import atg.nucleus.GenericService;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Provides the Search Admin messages from a resource bundle, by default
 * atg.searchadmin.atgsearchengine.MessagesResources.
 *
 */
public class MessagesResourcesService extends GenericService implements MessagesResourcesConfigurator {

  private String mBundleName = "atg.searchadmin.atgsearchengine.MessagesResources";

  /**
   * Returns the base name of the resource bundle.
   */
  public String getBundleName() {
    return mBundleName;
  }

  /**
   * Sets the base name of the resource bundle.
   */
  public void setBundleName(String pBundleName) {
    mBundleName = pBundleName;
  }

  /**
   * Returns the message, with the parameters put in its {n} places when there are any.
   * @return null if the message doesn't exist
   */
  public String getMessageFromBundle(Locale pLocale, String pKey, Object... pParams) {
    ResourceBundle bundle = getResourceBundle(pLocale);
    if (!bundle.containsKey(pKey)) {
      return null;
    }
    String message = bundle.getString(pKey);
    if (pParams == null || pParams.length == 0) {
      return message;
    }
    return new MessageFormat(message, bundle.getLocale()).format(pParams);
  }

  /**
   * Returns the resource bundle for a specified locale; the default locale when none is given.
   */
  public ResourceBundle getResourceBundle(Locale pLocale) {
    return ResourceBundle.getBundle(getBundleName(), pLocale == null ? Locale.getDefault() : pLocale);
  }
}
