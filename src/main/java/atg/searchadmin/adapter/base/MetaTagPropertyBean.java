package atg.searchadmin.adapter.base;

/**
 * Represents the high level configuration for a given meta tag property. It indicates it the property is either a date or a string, string by default, and
 * whether the property is docset. It also provides the property name, @see {@link MetaTagBean#getProperty()}
 *
 * The configuration json file has the following format:
 * <p>
 *
 * <pre>
 * {
 *   "metaTagProperties" : [
 *         {
 *             "docset": true,
 *             "name": "ATG-Rules-category-url-segment",
 *             "type": "date"
 *         }
 *     ]
 *  }
 * </pre>
 *
 */
public class MetaTagPropertyBean {
    /**
     * Plain configuration holder. Nothing here checks type or name, and unset fields stay null
     * (docset stays false).
     */
    public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/base/MetaTagPropertyBean.java#2 $$Change: 651448 $";

    /**
     * String or date
     */
    private String mType;

    /**
     * The property or meta name provided by the tag itself. If a configuration witht this name is not found the property is simply treated as a string.
     */
    private String mName;

    /**
     * String or date
     */
    public String getType() {
        // Returned exactly as set. The class applies no "string" default and does not check the
        // value.
        return mType;
    }

    public void setType(String pType) {
        mType = pType;
    }

    /**
     * The property or meta name provided by the tag itself. If a configuration witht this name is not found the property is simply treated as a string.
     */
    public String getName() {
        return mName;
    }

    public void setName(String pName) {
        mName = pName;
    }

    /**
     * Docset or any other property or metatag?
     */
    private boolean mDocset;

    /**
     * Docset or any other property or metatag?
     */
    public boolean isDocset() {
        return mDocset;
    }

    public void setDocset(boolean pDocset) {
        mDocset = pDocset;
    }

    /**
     * Not part of the JSON format shown above; it is set separately, like any other bean property.
     */
    private String mValue;

    public String getValue() {
        return mValue;
    }

    public void setValue(String pValue) {
        mValue = pValue;
    }
}
