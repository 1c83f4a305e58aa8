package atg.searchadmin.adapter.customization;

import atg.core.util.StringUtils;
import atg.search.adapter.customization.CustomizationItem;
import atg.search.adapter.customization.CustomizationType;

/**
 *  A base class for types which implement the CustomizationItem interface.
 */
public abstract class BaseCustomizationItem implements CustomizationItem {

  /**
   * Revision marker only. Like mId and mDisplayName below, it is not final, so it can be
   * reassigned at run time.
   */
  public static String CLASS_VERSION =
  "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/customization/BaseCustomizationItem.java#2 $$Change: 651448 $";

  /** ID, which may not be unique, but must be sortable. */
  String mId;

  /** Name suitable for display. */
  String mDisplayName;

  // --------------------------------------------------------------------------
  /** Sets the name of the customization.
  * @beaninfo description: Programmatic name of the customization item.
  *           attribute:
  */
  public void setId(String pId) {
    // The id is stored as given: null, blank or duplicate ids are not rejected here.
    // getDisplayName falls back to this value when no usable display name is set.
    mId = pId;
  }

  /** Returns the name of the customization.
  * @beaninfo description: Programmatic name of the customization item.
  */
  public String getId() {
    return mId;
  }

  // --------------------------------------------------------------------------
  /** Sets the display name of the customization.
  * @param pDisplayName 
  * @beaninfo description: Display name of the customization item.
  *           attribute:
  */
  public void setDisplayName(String pDisplayName) {
    mDisplayName = pDisplayName;
  }

  /** Returns the display name of the customization.
  * If mDisplayName is blank then defaults to getId() for display name.
  * This method is the appropriate way to read the name of the customization
  * for display to the user.
  * @beaninfo description: Display name of the customization item.
  */
  public String getDisplayName() {
    // isBlank treats null, empty and whitespace-only names alike, so any of them falls back to the
    // id. The result is null when the id was never set.
    if (!StringUtils.isBlank(mDisplayName)) {
      return mDisplayName;
    } else {
      return getId();
    }
  }
  
  /**
  * This method returns the customization type associated with the implementing
  * class.
  * 
  * @return the customization type associated with the customization item.
  */
  public abstract CustomizationType getCustomizationType();
  
  /**
   * Returns the timestamp, for a file-content based customization, provides
   * the last modified value.  If no timestamp is relevant it should return 0.
   *  
   */
  public abstract long getTimestamp();
}
