package atg.searchadmin.adapter.base;

/**
 * <code>CustomizationDataStore</code> defines a simple store for collection data,
 * on a per-instance basis. So that multiple instances of relocatd content sources
 * can be defined with different configurations.
 */
 public interface CustomizationDataStore
{

    //-------------------------------------
    /** Class version string */
    public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/base/CustomizationDataStore.java#2 $$Change: 651448 $";


    //---------------------------------------------------------------------------
    /**
     * store the provided string until retrieved by customization
     */
    public void store( String pContentSourceAdapterId, int pCustomizationKey, String pCustomizationData );
    /**
     * get the provided string previously stored by the provided id
     */
    public String retrieveById( String pId );
    /**
     * remove a previously provided string from the store
     */
    public String removeById( String pId );

    /**
     * the previously provided string from the store
     */
    public java.util.List list();

} // end interface
