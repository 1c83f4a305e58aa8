package atg.searchadmin.adapter.content;

/**
 * This is a class containing information about a markup property.
 */
public class MarkupProperty {
    /**
     * Class version string.
     */
  public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/content/MarkupProperty.java#2 $$Change: 651448 $";

    //---------------------------------------
    /**---------------------------------------
     * Implementation variables.
     */

    /**
     * This is the markup operation to perform
     */
    MarkupOperation mMarkupOperation;

    /**
     * This is the name of the property to be affected by the markup
     */
    String mName;

    /**
     * The value of the property to set/add.
     */
    String mValue;

    /**
     * The old value of the property to remove/replace.
     */
    String mOldValue;


    //---------------------------------------
    /**---------------------------------------
     * Accessors.
     */

    //------------------------------------
    /**
     * Get the markup operation for the property.
     *
     * @return The markup operation for the property.
     */
    public MarkupOperation getMarkupOperation () {
        // This returns whatever was passed to the constructor or to setMarkupType, so it may be
        // null.
        return mMarkupOperation;
    }

    //------------------------------------
    /**
     * Set the markup operation for the property.
     *
     * @param markupOperation The markup operation
     * to perform on the property.
     */
    public void setMarkupType (MarkupOperation markupOperation) {
        // This is the setter for the value read by getMarkupOperation, despite the different name.
        mMarkupOperation = markupOperation;
    }

    //------------------------------------
    /**
     * Set the name of the property.
     *
     * @param name The property name.
     */
    public void setName (String name) {
        mName = name;
    }

    //------------------------------------
    /**
     * Get the name of the property.
     *
     * @return The property name.
     */
    public String getName () {
        return mName;
    }

    //------------------------------------
    /**
     * Get the new value of the property.
     *
     * @return The property value.
     */
    public String getValue () {
        return mValue;
    }

    //------------------------------------
    /**
     * Set the new value of the property. This method
     * should be called if the markup operation is
     * one of:
     * <ul>
     * <li>EReplaceProperty</li>
     * <li>EReplaceAllProperty</li>
     * <li>EAddProperty</li>
     * </ul>
     *
     * @param value The property value.
     */
    public void setValue (String value) {
        // The value is stored for any operation. Nothing here checks that the operation actually
        // uses it.
        mValue = value;
    }

    //------------------------------------
    /**
     * Get the old value of the property.
     *
     * @return The property's old value.
     */
    public String getOldValue () {
        return mOldValue;
    }

    //------------------------------------
    /**
     * Set the old value of the property. This method
     * should be called if the markup operation is
     * one of:
     * <ul>
     * <li>EReplaceProperty</li>
     * <li>EReplaceAllProperty</li>
     * <li>ERemoveProperty</li>
     * </ul>
     *
     * @param oldValue The property value that is currently assigned to
     * it.
     */
    public void setOldValue (String oldValue) {
        // The old value is stored as given for any operation. Nothing here checks that it matches
        // the operation or the current property value.
        mOldValue = oldValue;
    }

    //---------------------------------------
    /**---------------------------------------
     * Interface.
     */

    //---------------------------------------
    /**
     * This is the constructor for the markup property.
     */
    public MarkupProperty (MarkupOperation markupOperation,
                           String name,
                           String value,
                           String oldValue) {
        // All four arguments are stored unchecked, so any may be null. A value or old value the
        // operation does not need may be passed as null.
        mMarkupOperation = markupOperation;
        mName = name;
        mValue = value;
        mOldValue = oldValue;
    }
}
