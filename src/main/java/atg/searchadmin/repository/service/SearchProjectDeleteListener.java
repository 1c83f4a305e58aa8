/*
 * Callback contract for reacting to a search project deletion; the event carries only the project
 * id.
 */
package atg.searchadmin.repository.service;

public interface SearchProjectDeleteListener {

    /** Class version string */
    public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/repository/service/SearchProjectDeleteListener.java#2 $$Change: 651448 $";

    public void onDeleteProject (SearchProjectDeleteEvent pEvent);
}
