/*
 * Callback contract whose single method takes a SearchProjectUpdateEvent holding a project id and
 * a set of search environments.
 */
package atg.searchadmin.repository.service;

public interface SearchProjectUpdateListener {

    /** Class version string */
    public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/repository/service/SearchProjectUpdateListener.java#2 $$Change: 651448 $";

    public void onAfterIndexingTask (SearchProjectUpdateEvent pEvent);
}
