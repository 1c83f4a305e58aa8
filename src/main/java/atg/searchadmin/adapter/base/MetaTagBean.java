package atg.searchadmin.adapter.base;

/**
 * Represents an HTML META tag bean.
 */
public class MetaTagBean {
    public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/base/MetaTagBean.java#2 $$Change: 651448 $";

    /**
     * This is the property or name that one would want indexed for this MetaTagBean.
     */
    private String mProperty;

    /**
     * This is the property or name that one would want indexed for this MetaTagBean.
     */
    public String getProperty() {
        // Filled by setName, so a bound "name" value shows up here.
        return mProperty;
    }

    /**
     * Named setName so that a "name" key can be bound, but it stores the value read by
     * getProperty.
     */
    public void setName(String pProperty) {
        mProperty = pProperty;
    }

    /**
     * The value of a given HTML META tag.
     */
    private String mValue;

    /**
     * The value of a given HTML META tag.
     */
    public String getValue() {
        return mValue;
    }

    public void setValue(String pValue) {
        mValue = pValue;
    }
}
