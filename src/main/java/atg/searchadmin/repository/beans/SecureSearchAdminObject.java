package atg.searchadmin.repository.beans;

/**
 * 
 * <p>Name extension interface.  All derived Interfaces
 * and derived classes will implement this interface.
 */
public interface SecureSearchAdminObject
{

	/**
	 * Every type that implements this interface inherits this constant.
	 */
	public final static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/repository/beans/SecureSearchAdminObject.java#2 $$Change: 651448 $";

}
